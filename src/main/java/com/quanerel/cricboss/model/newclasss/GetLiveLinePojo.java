/*
 * Holds one element of the getLiveLineDetail list. Before use, each string is parsed a second
 * time, and the result wraps its object under a key of the same name.
 */
package com.quanerel.cricboss.model.newclasss;

/**
 * The live line of one match. jsondata and jsonruns hold JSON text, parsed again into
 * MainJsonData and MainJsonRuns.
 */
public class GetLiveLinePojo {

    private String jsondata;
    private String jsonruns;

    public String getJsondata() {
        return jsondata;
    }

    public String getJsonruns() {
        return jsonruns;
    }
}
