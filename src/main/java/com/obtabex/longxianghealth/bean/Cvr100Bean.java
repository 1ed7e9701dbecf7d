/*
 * Immutable holder of the fields read from an ID card. All eight strings are set once by the
 * constructor and have only getters, so another card needs a new instance. Unlike the other beans
 * here, the getters return fields exactly as stored, null included, so callers must check fields
 * that may be missing.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 读卡器读出的身份证信息
 */
public class Cvr100Bean {

    private String name;
    private String gender;
    private String nation;
    //yyyyMMdd
    private String birthDate;
    private String householdAddress;
    private String idCardNum;
    private String issuingAuthority;
    //起始日期-截止日期
    private String validity;

    /**
     * The arguments follow the field order; all eight are String, so swapping two of them still
     * compiles and goes unnoticed.
     */
    public Cvr100Bean(String name, String gender, String nation, String birthDate, String householdAddress,
                      String idCardNum, String issuingAuthority, String validity) {
        this.name = name;
        this.gender = gender;
        this.nation = nation;
        this.birthDate = birthDate;
        this.householdAddress = householdAddress;
        this.idCardNum = idCardNum;
        this.issuingAuthority = issuingAuthority;
        this.validity = validity;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getHouseholdAddress() {
        return householdAddress;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getValidity() {
        return validity;
    }
}
