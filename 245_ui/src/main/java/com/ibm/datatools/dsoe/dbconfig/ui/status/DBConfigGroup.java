/*
 * Holds one configuration group's identity (name, schema, category, required flag) together with,
 * for each object kind (tables, auxiliary tables, views, procedures), a list of object entries and
 * a status value. The constructor sets only the identity. The lists stay null and the statuses
 * stay unknown until callers fill them through the setters. The only logic is in getActSchema,
 * which falls back to the group's schema.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.status;

import java.util.ArrayList;

public class DBConfigGroup {
	
	/**
	 * Status values shared by the four per-kind status fields; every field starts as unknown.
	 */
	public enum configGroupStatus{unknown,enabled,partial,disabled,not_checked};
	private static final String className = DBConfigGroup.class.getName();
	
	String name = null;
	String schema = null;
	/**
	 * Null until setActSchema is called; while null, getActSchema answers with schema instead.
	 */
	String actSchema = null;
	String category = null;
	boolean required = false;
	
	/**
	 * Plain stored value; nothing in this class derives it from the lists.
	 */
	int count = 0;
	configGroupStatus tableStatus = configGroupStatus.unknown;
	configGroupStatus auxtableStatus = configGroupStatus.unknown;
	configGroupStatus viewStatus = configGroupStatus.unknown;
	configGroupStatus procStatus = configGroupStatus.unknown;
	
	/**
	 * All four lists are null until their setters run, so readers must handle null. Auxiliary
	 * tables and procedures keep a String array per entry rather than a single name.
	 */
	ArrayList<String> tables = null;
	ArrayList<String[]> auxtables = null;
	ArrayList<String> views = null;
	ArrayList<String[]> procedures = null;
	
	/**
	 * Leaves actSchema, count, the lists and the statuses at their defaults.
	 */
	public DBConfigGroup(String name, String schema, String category, boolean required){
		this.name = name;
		this.schema = schema;
		this.category = category;
		this.required = required;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	/**
	 * The schema the group's procedures were found under on the server (its own schema or the
	 * index advisor procedures' schema); the group's schema until one was found.
	 */
	public String getActSchema() {
		// Setting actSchema back to null restores the fallback to schema.
		return actSchema != null ? actSchema : schema;
	}

	public void setActSchema(String actSchema) {
		this.actSchema = actSchema;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this group.
	 */
	public ArrayList<String> getTables() {
		return tables;
	}

	public void setTables(ArrayList<String> tables) {
		this.tables = tables;
	}

	public ArrayList<String[]> getAuxtables() {
		return auxtables;
	}

	public ArrayList<String> getViews() {
		return views;
	}

	public configGroupStatus getViewStatus() {
		return viewStatus;
	}

	public void setAuxtables(ArrayList<String[]> auxtables) {
		this.auxtables = auxtables;
	}

	public ArrayList<String[]> getProcedures() {
		return procedures;
	}

	public void setProcedures(ArrayList<String[]> procedures) {
		this.procedures = procedures;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public configGroupStatus getTableStatus() {
		return tableStatus;
	}

	public void setTableStatus(configGroupStatus tableStatus) {
		this.tableStatus = tableStatus;
	}

	public configGroupStatus getAuxtableStatus() {
		return auxtableStatus;
	}

	public void setAuxtableStatus(configGroupStatus auxtableStatus) {
		this.auxtableStatus = auxtableStatus;
	}

	public void setViews(ArrayList<String> views) {
		this.views = views;
	}

	public void setViewStatus(configGroupStatus viewStatus) {
		this.viewStatus = viewStatus;
	}

	public configGroupStatus getProcStatus() {
		return procStatus;
	}

	public void setProcStatus(configGroupStatus procStatus) {
		this.procStatus = procStatus;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
	
}
