/*
 * Carries a signing result as a single status string, which reads back as "" when the field is
 * null.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: 医生签约结果
 */
@SuppressWarnings({"unused", "AliControlFlowStatementWithoutBraces"})
public class DoctorSigningContractBean {

    private String status;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
