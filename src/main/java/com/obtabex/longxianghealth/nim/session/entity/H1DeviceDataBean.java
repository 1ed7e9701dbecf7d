package com.obtabex.longxianghealth.nim.session.entity;

import java.util.List;

/**
 * The readings an H1 device message carries, each a type code (1 to 10) and its value.
 */
public class H1DeviceDataBean {

    private List<H1Item> h1data;

    public List<H1Item> getH1data() {
        return h1data;
    }

    public void setH1data(List<H1Item> h1data) {
        this.h1data = h1data;
    }

    public static class H1Item {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
