/*
 * Carries one department's own descriptive fields, the hospital it belongs to and a list of Depart
 * entries, all mapped to and from JSON, with unknown input skipped and null values dropped on
 * output. No method links the list to the flat fields, so whoever builds the object fills each
 * part on its own.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SearchDepartResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Public as well as reachable through getDepartment/setDepartment, so code can read or replace
     * the list without going through the accessors.
     */
    public List<Depart> department;

    private String deptCode;
    private String deptName;
    private String deptPic;
    private String deptDesc;
    private String hosid;
    private String hosName;
    /**
     * A String rather than a boolean, so no set of values is enforced; any text, null included,
     * passes through unchanged.
     */
    private String enable;

    public List<Depart> getDepartment() {
        return department;
    }

    public void setDepartment(List<Depart> department) {
        this.department = department;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptPic() {
        return deptPic;
    }

    public void setDeptPic(String deptPic) {
        this.deptPic = deptPic;
    }

    public String getDeptDesc() { return deptDesc;}

    public void setDeptDesc(String deptDesc) {this.deptDesc = deptDesc;}

    public String getHosid() {
        return hosid;
    }

    public void setHosid(String hosid) {
        this.hosid = hosid;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getEnable() { return enable;}

    public void setEnable(String enable) { this.enable = enable;}


}
