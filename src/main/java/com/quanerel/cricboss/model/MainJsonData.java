/*
 * Wraps the object under the key jsondata, the only field the second parse of a match's jsondata
 * text fills.
 */
package com.quanerel.cricboss.model;

/**
 * The JSON text that a match carries in its jsondata field, parsed a second time.
 */
public class MainJsonData {

    private Jsondata jsondata;

    public Jsondata getJsondata() {
        return jsondata;
    }
}
