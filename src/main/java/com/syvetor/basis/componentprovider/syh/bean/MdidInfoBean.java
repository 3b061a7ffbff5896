package com.syvetor.basis.componentprovider.syh.bean;

/** The device's MSA (mdid) ids as the device service holds them: OAID and the CDID. */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
