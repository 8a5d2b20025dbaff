/*
 * Holds one compared package's values as plain fields that callers set and read one by one. No
 * setter checks or derives anything, so a field stays null or zero until set.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.pkg.Package;

import java.sql.Timestamp;

/**
 * A compared package: its collection, name, version, bind time, costs and statement count.
 */
public class PackageImpl implements Package {

	private String collectionID;
	private String name;
	private String version;
	private Timestamp bindTime;
	private long procms;
	private long procsu;
	private double totalCost;
	/**
	 * Set apart from totalCost; neither setter touches the other, so whoever stores a cost must
	 * also set this flag for it to read as present.
	 */
	private boolean hasTotalCost;
	private int stmtCount;

	public String getCollectionID() {
		return collectionID;
	}

	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Timestamp getBindTime() {
		return bindTime;
	}

	public void setBindTime(Timestamp bindTime) {
		this.bindTime = bindTime;
	}

	public long getProcms() {
		return procms;
	}

	public void setProcms(long procms) {
		this.procms = procms;
	}

	public long getProcsu() {
		return procsu;
	}

	public void setProcsu(long procsu) {
		this.procsu = procsu;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public boolean isHasTotalCost() {
		return hasTotalCost;
	}

	public void setHasTotalCost(boolean hasTotalCost) {
		this.hasTotalCost = hasTotalCost;
	}

	/**
	 * Reads the field that setStmtCount writes; the getter and setter names differ.
	 */
	public int getStatementCount() {
		return stmtCount;
	}

	public void setStmtCount(int stmtCount) {
		this.stmtCount = stmtCount;
	}
}
