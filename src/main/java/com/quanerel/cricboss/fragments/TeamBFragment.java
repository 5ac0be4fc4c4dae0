package com.quanerel.cricboss.fragments;

/**
 * TeamAFragment's twin for side B: shows the players that PlayingXiFragment hands to
 * updatePlayerList.
 */
public class TeamBFragment extends TeamAFragment {
}
