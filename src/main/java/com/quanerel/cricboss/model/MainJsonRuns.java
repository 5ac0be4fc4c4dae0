/*
 * Wraps the object under the key jsonruns, the only field the second parse of a match's jsonruns
 * text fills.
 */
package com.quanerel.cricboss.model;

/**
 * The JSON text that a match carries in its jsonruns field, parsed a second time.
 */
public class MainJsonRuns {

    private Jsonruns jsonruns;

    public Jsonruns getJsonruns() {
        return jsonruns;
    }
}
