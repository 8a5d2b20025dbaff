package com.ibm.datatools.dsoe.dbconfig.ui.status;

import java.util.ArrayList;

/**
 * The configuration status of a database for tuning, as the status cache keeps it: the database
 * (platform, connection name, version, licence, default SQLID), its summary status, when it was
 * last checked and the tool version that checked it, and the status of each of its packages,
 * tuning tables, explain tables and stored procedures.
 */
public class DBConfigInfo {

	private final String platform;
	private final String name;
	private final String version;
	private final String license;
	private final String defaultSqlid;
	private String status;
	private final String lastChecked;
	private final String qtVersion;

	private ArrayList<DBConfigPackage> packages;
	private ArrayList<DBConfigQTTable> qtTables;
	private ArrayList<DBConfigExplainTable> explainTables;
	private ArrayList<DBConfigProcedure> procedures;

	public DBConfigInfo(String platform, String name, String version, String license, String defaultSqlid,
			String status, String lastChecked, String qtVersion) {
		this.platform = platform;
		this.name = name;
		this.version = version;
		this.license = license;
		this.defaultSqlid = defaultSqlid;
		this.status = status;
		this.lastChecked = lastChecked;
		this.qtVersion = qtVersion;
	}

	public String getDB_TYPE() {
		return platform;
	}

	public String getDB_NAME() {
		return name;
	}

	public String getDB_VERSION() {
		return version;
	}

	public String getDB_LICENSE() {
		return license;
	}

	public String getDB_SQLID() {
		return defaultSqlid;
	}

	public String getDB_STATUS() {
		return status;
	}

	public void setDB_STATUS(String status) {
		this.status = status;
	}

	public String getDB_LASTCHECKED() {
		return lastChecked;
	}

	public String getQT_VERSION() {
		return qtVersion;
	}

	public ArrayList<DBConfigPackage> getPackages() {
		return packages;
	}

	public void setPackages(ArrayList<DBConfigPackage> packages) {
		this.packages = packages;
	}

	public ArrayList<DBConfigQTTable> getQtTables() {
		return qtTables;
	}

	public void setQtTables(ArrayList<DBConfigQTTable> qtTables) {
		this.qtTables = qtTables;
	}

	public ArrayList<DBConfigExplainTable> getExplainTables() {
		return explainTables;
	}

	public void setExplainTables(ArrayList<DBConfigExplainTable> explainTables) {
		this.explainTables = explainTables;
	}

	public ArrayList<DBConfigProcedure> getStoredProcedures() {
		return procedures;
	}

	public void setProcedures(ArrayList<DBConfigProcedure> procedures) {
		this.procedures = procedures;
	}
}
