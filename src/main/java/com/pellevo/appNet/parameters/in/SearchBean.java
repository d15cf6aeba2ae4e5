/*
 * Pairs a list of YyghYyks entries with one DocInfo for JSON transfer, skipping unknown incoming
 * properties and omitting either part when it is null; the two parts are set independently and
 * never cross-checked.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SearchBean implements Serializable {

    private List<YyghYyks> yyysList;
    private DocInfo docInfo;

    public List<YyghYyks> getYyysList() {
        return yyysList;
    }

    public void setYyysList(List<YyghYyks> yyysList) {
        this.yyysList = yyysList;
    }

    public DocInfo getDocInfo() {
        return docInfo;
    }

    public void setDocInfo(DocInfo docInfo) {
        this.docInfo = docInfo;
    }
}
