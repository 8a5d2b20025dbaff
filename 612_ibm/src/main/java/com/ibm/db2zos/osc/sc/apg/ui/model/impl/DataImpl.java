/*
 * One row of a descriptor's details: an id, a name, a group and the values shown after the name,
 * plus an optional link to another descriptor.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import java.util.ArrayList;
import java.util.List;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.Data;

/**
 * A named datum of a descriptor with its values (a name and a value row of a node's details).
 */
public class DataImpl implements Data {

	private String id;
	private String name;
	/**
	 * Empty rather than null until set; the parser always sets it from the group attribute, which
	 * is also empty when absent.
	 */
	private String group = "";
	private String descriptorLink;
	private final List<String> dataValues = new ArrayList<String>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * Returns the live list, so callers see values added later and can change it.
	 */
	public List getDataValues() {
		return dataValues;
	}

	public void addDataValue(String value) {
		dataValues.add(value);
	}

	public String getDescriptorLink() {
		return descriptorLink;
	}

	public void setDescriptorLink(String descriptorLink) {
		this.descriptorLink = descriptorLink;
	}
}
