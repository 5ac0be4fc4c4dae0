/*
 * An AppCompatActivity parent that adds nothing, so screens extending it behave as plain
 * AppCompatActivity screens.
 */
package com.quanerel.cricboss.utility;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
