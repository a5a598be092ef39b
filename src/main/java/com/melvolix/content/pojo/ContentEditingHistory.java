/*
 * Maps one row of contentEditingHistory to a bean that holds an edit as plain strings: a table
 * name, one or two columns with their new text, a column and value used for searching, the
 * existing text, a username, a status and a timestamp. Nothing here applies the edit or checks
 * that the named table and columns exist; the class only holds the values given and lets the
 * provider persist them. Mapping annotations sit on the getters, so state is accessed through the
 * properties.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "contentEditingHistory")
public class ContentEditingHistory implements Serializable
{

	/**
	 * Fixed version id for Java serialization; changing it breaks deserialization of instances
	 * serialized under the old value.
	 */
	private static final long serialVersionUID = 3509345682058497091L;

	private int editID;
	private String pageType;
	private String tableName;
	private String existingText;
	private String updatedText;
	private String editTimestamp;
	private String updatedText2;
	private String columnUpdate;
	private String columnUpdate2;
	private String columnSearch;
	private String searchValue;
	private String username;
	private String editStatus;
	private int newSection;

	/**
	 * AUTO leaves key generation to the provider; a new object holds 0 in editID until the
	 * provider assigns a key.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "editID", length = 100, insertable = true, updatable = true)
	public int getEditID() {
		return editID;
	}
	public void setEditID(int editID) {
		this.editID = editID;
	}

	@Column(name = "pageType", insertable = true, updatable = true)
	public String getPageType() {
		return pageType;
	}
	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	@Column(name = "tableName", insertable = true, updatable = true)
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	@Column(name = "columnUpdate", insertable = true, updatable = true)
	public String getColumnUpdate() {
		return columnUpdate;
	}
	public void setColumnUpdate(String columnUpdate) {
		this.columnUpdate = columnUpdate;
	}
	
	@Column(name = "columnSearch", insertable = true, updatable = true)
	public String getColumnSearch() {
		return columnSearch;
	}
	public void setColumnSearch(String columnSearch) {
		this.columnSearch = columnSearch;
	}
	
	@Column(name = "searchValue", insertable = true, updatable = true)
	public String getSearchValue() {
		return searchValue;
	}
	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	@Column(name = "existingText", insertable = true, updatable = true)
	public String getExistingText() {
		return existingText;
	}
	public void setExistingText(String existingText) {
		this.existingText = existingText;
	}

	@Column(name = "updatedText", insertable = true, updatable = true)
	public String getUpdatedText() {
		return updatedText;
	}
	public void setUpdatedText(String updatedText) {
		this.updatedText = updatedText;
	}

	/**
	 * The timestamp is stored as a String, so its format is whatever the caller supplies, and
	 * ordering by this column compares text, which matches time order only if that format sorts
	 * that way.
	 */
	@Column(name = "editTimestamp", insertable = true, updatable = true)
	public String getEditTimestamp() {
		return editTimestamp;
	}
	public void setEditTimestamp(String editTimestamp) {
		this.editTimestamp = editTimestamp;
	}

	@Column(name = "username", insertable = true, updatable = true)
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	@Column(name = "editStatus", insertable = true, updatable = true)
	public String getEditStatus() {
		return editStatus;
	}
	public void setEditStatus(String editStatus) {
		this.editStatus = editStatus;
	}
	
	/**
	 * newSection is a primitive int, so it reads 0 when never set and cannot hold a null.
	 */
	@Column(name = "newSection", insertable = true, updatable = true)
	public int getNewSection() {
		return newSection;
	}
	public void setNewSection(int newSection) {
		this.newSection = newSection;
	}
	
	/**
	 * columnUpdate2 and updatedText2 form a second column and text pair alongside columnUpdate and
	 * updatedText; nothing in this class requires either pair to be set.
	 */
	@Column(name = "columnUpdate2", insertable = true, updatable = true)
	public String getColumnUpdate2() {
		return columnUpdate2;
	}
	public void setColumnUpdate2(String columnUpdate2) {
		this.columnUpdate2 = columnUpdate2;
	}
	
	@Column(name = "updatedText2", insertable = true, updatable = true)
	public String getUpdatedText2() {
		return updatedText2;
	}
	public void setUpdatedText2(String updatedText2) {
		this.updatedText2 = updatedText2;
	}
}
