/*
 * Holds two independent strings, each getter returning an empty string for null; sing_number is
 * stored as text, so nothing here treats it as a number.
 */
package com.obtabex.longxianghealth.bean;

public class PersonHomeBean {

    private String unsigned;
    private String sing_number;

    public String getUnsigned() {
        return unsigned==null?"":unsigned;
    }

    public void setUnsigned(String unsigned) {
        this.unsigned = unsigned;
    }

    public String getSing_number() {
        return sing_number==null?"":sing_number;
    }

    public void setSing_number(String sing_number) {
        this.sing_number = sing_number;
    }
}
