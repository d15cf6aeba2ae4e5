/*
 * Request bean for a list query: private hosId, type, deptId and needScheme Strings behind plain
 * accessors, and a public service string defaulting to appdoclistv2.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class RequestHosListBean extends BaseRequest {
    private static final long serialVersionUID = 1L;
    private String hosId;
    private String type;
    private String deptId;
    /**
     * needScheme is held as a String rather than a boolean, and its setter accepts any value,
     * including null.
     */
    private String needScheme;
    public String service = "appdoclistv2";

    public String getNeedScheme() {
        return needScheme;
    }

    public void setNeedScheme(String needScheme) {
        this.needScheme = needScheme;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }


    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static, so it returns the fixed UID without needing an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
