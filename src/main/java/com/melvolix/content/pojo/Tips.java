package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "tips")
public class Tips implements Serializable {

    private static final long serialVersionUID = -909003498345747728L;

    @EmbeddedId
    private TipsId tipsId;

    private String tipCategory;
    private String tipText;


    /**
     * @return the tipsId
     */
    public TipsId getTipsId() {
        return tipsId;
    }

    /**
     * @param tipsId the tipsId to set
     */
    public void setTipsId(TipsId tipsId) {
        this.tipsId = tipsId;
    }

    /**
     * @return the tipCategory
     */
    @Column(name = "tipCategory", insertable = true, updatable = true)
    public String getTipCategory() {
        return tipCategory;
    }

    /**
     * @param tipCategory the tipCategory to set
     */
    public void setTipCategory(String tipCategory) {
        this.tipCategory = tipCategory;
    }

    /**
     * @return the tipText
     */
    @Column(name = "tipText", insertable = true, updatable = true)
    public String getTipText() {
        return tipText;
    }

    /**
     * @param tipText the tipText to set
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
    }


}
