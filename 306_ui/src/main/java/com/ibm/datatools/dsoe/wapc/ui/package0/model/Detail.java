/*
 * A plain data holder: only the owning summary is fixed by the constructor, and every other value
 * starts at its Java default (null, 0, 0.0, false) until its setter is called. Nothing ties type
 * to whichever of the summary's two detail slots holds this object, so the code that builds it
 * must keep the two matching.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.model;

import java.sql.Timestamp;

/**
 * One side (source or target) of a compared package pair: its collection, version, bind time,
 * costs and statement count, with the package summary it belongs to.
 */
public class Detail {

	public enum Type {
		SOURCE, TARGET
	}

	private final Summary packageSummary;
	private Type type;
	private Timestamp bindTime;
	private String version;
	private String collectionID;
	private long cpuCost;
	/**
	 * Kept apart from totalCost because a totalCost of 0.0 alone cannot tell an unset cost from a
	 * real zero.
	 */
	private boolean hasTotalCost;
	private double totalCost;
	private int statementCount;

	/**
	 * The back reference cannot change later. The summary learns of this detail only when its
	 * setSourcePackageDetail or setTargetPackageDetail is called.
	 */
	public Detail(Summary packageSummary) {
		this.packageSummary = packageSummary;
	}

	public Summary getPackageSummary() { return packageSummary; }
	public Type getType() { return type; }
	public void setType(Type type) { this.type = type; }
	public Timestamp getBindTime() { return bindTime; }
	public void setBindTime(Timestamp bindTime) { this.bindTime = bindTime; }
	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getCollectionID() { return collectionID; }
	public void setCollectionID(String collectionID) { this.collectionID = collectionID; }
	public long getCpuCost() { return cpuCost; }
	public void setCpuCost(long cpuCost) { this.cpuCost = cpuCost; }
	public boolean isHasTotalCost() { return hasTotalCost; }
	public void setHasTotalCost(boolean hasTotalCost) { this.hasTotalCost = hasTotalCost; }
	public double getTotalCost() { return totalCost; }
	public void setTotalCost(double totalCost) { this.totalCost = totalCost; }
	public int getStatementCount() { return statementCount; }
	public void setStatementCount(int statementCount) { this.statementCount = statementCount; }
}
