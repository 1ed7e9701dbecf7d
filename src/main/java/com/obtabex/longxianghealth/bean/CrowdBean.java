package com.obtabex.longxianghealth.bean;

import java.io.Serializable;

/**
 * Serializable holder for one crowd option. The constructor sets id and crowdname, while ischecked
 * stays null until setIschecked is called, and every getter turns null into "".
 */
public class CrowdBean  implements Serializable{

    private   String id;
    private   String crowdname;
    private   String ischecked;


    /**
     * No other constructor is declared, so each instance needs an id and a name up front; either
     * may be null.
     */
    public CrowdBean(String id ,String crowdname){
        this.id=id;
        this.crowdname=crowdname;
    }

    public String getId() {
        return id ==null?"": id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCrowdname() {
        return crowdname ==null?"": crowdname;
    }

    public void setCrowdname(String crowdname) {
        this.crowdname = crowdname;
    }

    public String getIschecked() {
        return ischecked==null?"":ischecked;
    }

    public void setIschecked(String ischecked) {
        this.ischecked = ischecked;
    }
}
