/*
 * Plain holder for one hint's summary: target DB2 version and platform, a timestamp, hint and
 * package identifiers, the query number, SQL and reason codes, the SQL text and a ZPARM status.
 * HintValidationtInfoModel fills it from a Summary element's attributes and writes it back out,
 * but that model neither reads nor writes the db2version, db2platform and timestamp held here.
 */
package com.ibm.datatools.dsoe.vph.zos.model;

import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;

import java.sql.Timestamp;

public class HintValidationBasicInfo {
	
	/**
	 * Fields are package-private, so classes in this package can set them without the setters.
	 */
	DBVersion db2version;

	DBPlatform db2platform;
	
	Timestamp timestamp;
	
	String hintName;
	
	String applName;
	
	String progName;
	
	String collid;
	
	String version;
	
	int queryno;
	
	/**
	 * SQLCODE, REASONCODE and sqlText start as empty strings rather than null, and queryno starts
	 * at 0.
	 */
	String SQLCODE="";

	String REASONCODE="";
	
	String sqlText = "";
	
	/**
	 * Defaults to 3, the same value loadFromXMLDom falls back to when ZPARMSTATUS is not an
	 * integer.
	 */
	private int zparmStatus = 3;
	
	public DBPlatform getDb2platform() {
		return db2platform;
	}

	public void setDb2platform(DBPlatform db2platform) {
		this.db2platform = db2platform;
	}

	public DBVersion getDb2version() {
		return db2version;
	}

	public void setDb2version(DBVersion db2version) {
		this.db2version = db2version;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}

	public String getApplName() {
		return applName;
	}

	public void setApplName(String applName) {
		this.applName = applName;
	}

	public String getCollid() {
		return collid;
	}

	public void setCollid(String collid) {
		this.collid = collid;
	}

	public String getHintName() {
		return hintName;
	}

	public void setHintName(String hintName) {
		this.hintName = hintName;
	}

	public String getProgName() {
		return progName;
	}

	public void setProgName(String progName) {
		this.progName = progName;
	}
	
	public int getQueryno() {
		return queryno;
	}

	public void setQueryno(int queryno) {
		this.queryno = queryno;
	}	
	
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	public String getREASONCODE() {
		return REASONCODE;
	}

	public void setREASONCODE(String reasoncode) {
		REASONCODE = reasoncode;
	}

	public String getSQLCODE() {
		return SQLCODE;
	}

	public void setSQLCODE(String sqlcode) {
		SQLCODE = sqlcode;
	}

	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	public int getZparmStatus() {
		return zparmStatus;
	}

	public void setZparmStatus(int zparmStatus) {
		this.zparmStatus = zparmStatus;
	}
}
