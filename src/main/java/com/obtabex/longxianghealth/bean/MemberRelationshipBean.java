/*
 * Pairs two strings supplied through its only constructor, so no instance exists without both
 * being passed.
 */
package com.obtabex.longxianghealth.bean;

public class MemberRelationshipBean {
    private String empi;
    private String socialRelations;

    public MemberRelationshipBean(String empi, String socialRelations) {
        this.empi = empi;
        this.socialRelations = socialRelations;
    }

    /**
     * Both getters here return a null field as null rather than converting it to an empty string
     * as the other beans do.
     */
    public String getEmpi() {
        return empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getSocialRelations() {
        return socialRelations;
    }

    public void setSocialRelations(String socialRelations) {
        this.socialRelations = socialRelations;
    }
}
