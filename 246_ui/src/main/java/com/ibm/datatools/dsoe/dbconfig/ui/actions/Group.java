package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import java.util.HashMap;
import java.util.Map;

/**
 * A group identified by alias and name, holding its members.
 * 
 */
public class Group {

	private String alias;

	private String name;

	private String desc;

	private Map<String, GroupMember> memberMap = new HashMap<String, GroupMember>();

	/**
	 * A group counts as new until both name and alias are set.
	 */
	public boolean isNew() {

		if (this.name != null && this.alias != null)
			return false;
		else
			return true;

	}

	/**
	 * get the member map of the group
	 * 
	 * @return map of GroupMember
	 */
	public Map<String, GroupMember> getMemberMap() {
		return memberMap;
	}

	/**
	 * set the member map of the group
	 * 
	 * @param memberList
	 */
	public void setMemberList(Map<String, GroupMember> memberList) {
		// Replaces the map reference itself, so later changes made through the caller's map are
		// seen here.
		this.memberMap = memberList;
	}

	/**
	 * get the alias of the group
	 * 
	 * @return String alias
	 */
	public String getAlias() {
		// Alias is returned upper-cased while stored as given; null stays null.
		if (alias != null)
			return alias.toUpperCase();
		else
			return alias;
	}

	/**
	 * set the alias of the group
	 * 
	 * @param String
	 *            alias
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * get the name of the group
	 * 
	 * @return String name
	 */
	public String getName() {
		// Name is returned upper-cased while stored as given; null stays null.
		if (name != null)
			return name.toUpperCase();
		else
			return name;
	}

	/**
	 * set the name of the group
	 * 
	 * @param String
	 *            sourceName
	 */
	public void setName(String sourceName) {
		this.name = sourceName;
	}

	/**
	 * get the description of the group
	 * 
	 * @return String description
	 */
	public String getDesc() {
		// The description is returned as given, so mixed case set here is kept on
		// read.
		return desc;
	}

	/**
	 * set the description of the group
	 * 
	 * @param String
	 *            description
	 */
	public void setDesc(String description) {
		this.desc = description;
	}

}
