package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key (placeCode, tipNum) of Tips. It inherits field access from Tips, so these getter
 * annotations are ignored and column names follow the field names.
 */
@Embeddable
public class TipsId implements Serializable {

    private static final long serialVersionUID = -348222522880595699L;

    private String placeCode;
    /**
     * Primitive int, so an unset key part is 0, never null.
     */
    private int tipNum;


    /**
     * @return the placeCode
     */
    @Column(name = "placeCode", insertable = true, updatable = true)
    public String getPlaceCode() {
        return placeCode;
    }

    /**
     * @param placeCode the placeCode to set
     */
    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    /**
     * @return the tipNum
     */
    @Column(name = "tipNum", insertable = true, updatable = true)
    public int getTipNum() {
        return tipNum;
    }

    /**
     * @param tipNum the tipNum to set
     */
    public void setTipNum(int tipNum) {
        this.tipNum = tipNum;
    }


}
