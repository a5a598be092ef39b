/*
 * Holds several lists of EntityCategories, one for each of six attraction kinds plus one general
 * list, for callers to fill and read as a unit. It carries no persistence mapping and is not
 * Serializable. Every list is null until its setter is called.
 */
package com.melvolix.content.pojo;

import java.util.List;

public class EntityCategoryLists {

	/**
	 * Nothing in this class checks which category an element has, so the list a row goes into is
	 * decided entirely by the caller.
	 */
	private List<EntityCategories> attrBeachesList;
	private List<EntityCategories> attrHillsList;
	private List<EntityCategories> attrLakesList;
	private List<EntityCategories> attrHeritageList;
	private List<EntityCategories> attrReligiousList;
	private List<EntityCategories> attrNationalParkList;
	/**
	 * Kept separately from the six category lists; the class does not build it from them or keep
	 * it in step with them.
	 */
	private List<EntityCategories> attrALL;

	
	public List<EntityCategories> getAttrBeachesList() {
		return attrBeachesList;
	}

	/**
	 * The setter stores the caller's list reference, so later changes to that list show through
	 * the getter. The same holds for every setter here.
	 */
	public void setAttrBeachesList(List<EntityCategories> attrBeachesList) {
		this.attrBeachesList = attrBeachesList;
	}

	public List<EntityCategories> getAttrHillsList() {
		return attrHillsList;
	}

	public void setAttrHillsList(List<EntityCategories> attrHillsList) {
		this.attrHillsList = attrHillsList;
	}

	public List<EntityCategories> getAttrLakesList() {
		return attrLakesList;
	}

	public void setAttrLakesList(List<EntityCategories> attrLakesList) {
		this.attrLakesList = attrLakesList;
	}

	public List<EntityCategories> getAttrHeritageList() {
		return attrHeritageList;
	}

	public void setAttrHeritageList(List<EntityCategories> attrHeritageList) {
		this.attrHeritageList = attrHeritageList;
	}

	public List<EntityCategories> getAttrReligiousList() {
		return attrReligiousList;
	}

	public void setAttrReligiousList(List<EntityCategories> attrReligiousList) {
		this.attrReligiousList = attrReligiousList;
	}

	public List<EntityCategories> getAttrNationalParkList() {
		return attrNationalParkList;
	}

	/**
	 * The parameter is wrapped across lines, but the setter works like the others.
	 */
	public void setAttrNationalParkList(
			List<EntityCategories> attrNationalParkList) {
		this.attrNationalParkList = attrNationalParkList;
	}

	public List<EntityCategories> getAttrALL() {
		return attrALL;
	}

	public void setAttrALL(List<EntityCategories> attrALL) {
		this.attrALL = attrALL;
	}

}
