/*
 * Holds the start-up reply as a list of Msg entries, each with only an image_url string.
 */
package com.quanerel.cricboss.model;

import java.util.ArrayList;

/**
 * The answer of the start-up request; the first entry's image_url is the data server's base URL.
 */
public class CategoryResponse {

    public ArrayList<Msg> msg;

    public static class Msg {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
