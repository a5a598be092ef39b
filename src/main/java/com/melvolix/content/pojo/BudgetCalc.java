/*
 * Maps one row of the budgetCalc table: a place code, a budget category string, integer costs for
 * travel, hotel, activity, food, local transport and miscellaneous, a stored total and an activity
 * note. Because @Id sits on a getter, the JPA provider uses property access and moves state
 * through the getters and setters rather than the fields. The two nested enums pair each constant
 * with a string, and nothing in the class ties them to the stored values.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "budgetCalc")
public class BudgetCalc implements Serializable{


	/**
	 * Changing this number makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -2201922363778050459L;

	public enum ListcostComponent {
		TRAVEL("travel"),
		HOTEL("hotel"),
		ACTIVITY("activity"),
		FOOD("food"),
		LOCALTRANSPORT("localTransport"),
		MISCELLANEOUS("miscellaneous"),
		TOTALEXPENSE("totalExpense");
	
		public String text;
		
		ListcostComponent(String text){
			this.text=text;
		}
		
		public String getText(){
			return text;
		}
	}
	
	/**
	 * getText gives the readable label, e.g. MIDRANGE yields "Mid Range" with a space, which
	 * differs from the constant name.
	 */
	public enum ListcategoryBudget {
		BACKPACKER("Backpacker"),
		MIDRANGE("Mid Range"),
		LUXURY("Luxury");

		public String text;

		ListcategoryBudget(String text){
			this.text=text;
		}
		
		public String getText(){
			return text;
		}
	}

	
	private int rowId;
	private String placeCode;
	private String budgetCategory;
	private int travel;
	private int hotel;
	private int activity;
	private int food;
	private int localTransport;
	private int miscellaneous;
	/**
	 * Kept as its own column; no method here sums the six costs into it, so whoever sets the costs
	 * must also set this to keep the row consistent.
	 */
	private int totalExpense;
	private String activityText;
	
	@Id
	@Column(name="rowId",insertable=true,updatable=true)
	public int getRowId() {
		return this.rowId;
	}
	
	public void setRowId(int rowId) {
		this.rowId=rowId;
	}
	
	@Column(name="placeCode",insertable=true,updatable=true)
	public String getPlaceCode() {
		return this.placeCode;
	}
	

	public void setPlaceCode(String placeCode) {
	
		this.placeCode=placeCode;
	}
	
	@Column(name="budgetCategory",insertable=true,updatable=true)
	public String getBudgetCategory() {
		return this.budgetCategory;
	}
	

	public void setBudgetCategory(String budgetCategory) {
	
		this.budgetCategory=budgetCategory;
	}
	
	@Column(name="travel",insertable=true,updatable=true)
	public int getTravel() {
		return this.travel;
	}
	

	public void setTravel(int travel) {
	
		this.travel=travel;
	}
	@Column(name="hotel",insertable=true,updatable=true)
	public int getHotel() {
		return this.hotel;
	}
	

	public void setHotel(int hotel) {
	
		this.hotel=hotel;
	}
	@Column(name="activity",insertable=true,updatable=true)
	public int getActivity() {
		return this.activity;
	}
	

	public void setActivity(int activity) {
	
		this.activity=activity;
	}
	
	@Column(name="food",insertable=true,updatable=true)
	public int getFood() {
		return this.food;
	}
	

	public void setFood(int food) {
	
		this.food=food;
	}
	@Column(name="localTransport",insertable=true,updatable=true)
	public int getLocalTransport() {
		return localTransport;
	}
	public void setLocalTransport(int localTransport) {
		this.localTransport = localTransport;
	}
	@Column(name="miscellaneous",insertable=true,updatable=true)	
	public int getMiscellaneous() {
		return miscellaneous;
	}
	public void setMiscellaneous(int miscellaneous) {
		this.miscellaneous = miscellaneous;
	}
	@Column(name="totalExpense",insertable=true,updatable=true)	
	public int getTotalExpense() {
		return totalExpense;
	}
	public void setTotalExpense(int totalExpense) {
		this.totalExpense = totalExpense;
	}
	@Column(name="activityText",insertable=true,updatable=true)	
	public String getActivityText() {
		return activityText;
	}
	public void setActivityText(String activityText) {
		this.activityText = activityText;
	}
}
