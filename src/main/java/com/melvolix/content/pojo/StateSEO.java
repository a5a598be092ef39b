package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "state_seo")
public class StateSEO implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2288853497572714487L;
    /**
     * No constructor is declared, so the implicit public no-argument one satisfies JPA. Declaring
     * any constructor removes it unless a no-argument one is also written.
     */
    private String stateCode;
    private String stateName;
    private String stateAtAGlanceTitle;
    private String statePlacesToVisitTitle;
    private String stateMapTitle;
    private String stateBestTimeTitle;
    private String statePhotosTitle;
    private String stateFoodTitle;


    /**
     * @return the stateCode
     */
    @Id
    @Column(name = "stateCode", insertable = true, updatable = true, length = 100)
    public String getStateCode() {
        // Primary key with no generator, so callers must assign stateCode before persisting.
        return stateCode;
    }


    /**
     * @param stateCode the stateCode to set
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }


    /**
     * @return the stateName
     */
    @Column(name = "stateName", insertable = true, updatable = true, length = 100)
    public String getStateName() {
        return stateName;
    }


    /**
     * @param stateName the stateName to set
     */
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }


    /**
     * @return the stateAtAGlanceTitle
     */
    @Column(name = "stateAtAGlanceTitle", insertable = true, updatable = true, length = 100)
    public String getStateAtAGlanceTitle() {
        return stateAtAGlanceTitle;
    }


    /**
     * @param stateAtAGlanceTitle the stateAtAGlanceTitle to set
     */
    public void setStateAtAGlanceTitle(String stateAtAGlanceTitle) {
        this.stateAtAGlanceTitle = stateAtAGlanceTitle;
    }


    /**
     * @return the statePlacesToVisitTitle
     */
    @Column(name = "statePlacesToVisitTitle", insertable = true, updatable = true, length = 100)
    public String getStatePlacesToVisitTitle() {
        return statePlacesToVisitTitle;
    }


    /**
     * @param statePlacesToVisitTitle the statePlacesToVisitTitle to set
     */
    public void setStatePlacesToVisitTitle(String statePlacesToVisitTitle) {
        this.statePlacesToVisitTitle = statePlacesToVisitTitle;
    }


    /**
     * @return the stateMapTitle
     */
    @Column(name = "stateMapTitle", insertable = true, updatable = true, length = 100)
    public String getStateMapTitle() {
        return stateMapTitle;
    }


    /**
     * @param stateMapTitle the stateMapTitle to set
     */
    public void setStateMapTitle(String stateMapTitle) {
        this.stateMapTitle = stateMapTitle;
    }


    /**
     * @return the stateBestTimeTitle
     */
    @Column(name = "stateBestTimeTitle", insertable = true, updatable = true, length = 100)
    public String getStateBestTimeTitle() {
        return stateBestTimeTitle;
    }


    /**
     * @param stateBestTimeTitle the stateBestTimeTitle to set
     */
    public void setStateBestTimeTitle(String stateBestTimeTitle) {
        this.stateBestTimeTitle = stateBestTimeTitle;
    }


    /**
     * @return the statePhotosTitle
     */
    @Column(name = "statePhotosTitle", insertable = true, updatable = true, length = 100)
    public String getStatePhotosTitle() {
        return statePhotosTitle;
    }


    /**
     * @param statePhotosTitle the statePhotosTitle to set
     */
    public void setStatePhotosTitle(String statePhotosTitle) {
        this.statePhotosTitle = statePhotosTitle;
    }


    /**
     * @return the stateFoodTitle
     */
    @Column(name = "stateFoodTitle", insertable = true, updatable = true, length = 100)
    public String getStateFoodTitle() {
        return stateFoodTitle;
    }


    /**
     * @param stateFoodTitle the stateFoodTitle to set
     */
    public void setStateFoodTitle(String stateFoodTitle) {
        this.stateFoodTitle = stateFoodTitle;
    }


}
