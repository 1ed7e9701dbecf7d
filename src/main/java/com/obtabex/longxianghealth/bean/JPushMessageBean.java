/*
 * Carries five independent values, one int and four strings, with no shared state and no required
 * call order.
 */
package com.obtabex.longxianghealth.bean;

/**
 * ================================================
 * 功    能：极光推送message bean
 * ================================================
 */
public class JPushMessageBean {

    /**
     * A primitive int starts at 0, so getKeytype returns 0 both when it was never set and when it
     * was set to 0; unlike the string getters it has no null case.
     */
    private int keytype;
    private String keyid;
    private String state;
    private String btype;
    private String empi;

    public int getKeytype() {
        return keytype;
    }

    public void setKeytype(int keytype) {
        this.keytype = keytype;
    }

    public String getKeyid() {
        return keyid==null?"":keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getState() {
        return state==null?"":state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBtype() {
        return btype==null?"":btype;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public String getEmpi() {
        return empi==null?"":empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }
}
