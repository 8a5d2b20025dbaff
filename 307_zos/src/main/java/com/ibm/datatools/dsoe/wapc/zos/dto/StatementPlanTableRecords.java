/*
 * Collects the plan table rows for one statement, each row a map of string keys to string values,
 * under a key built from collection ID, package name, query number and expansion reason. The list
 * starts empty. addPlantableRecords appends in call order without checking for duplicates, and
 * getPlantableRecords returns the live list rather than a copy.
 */
package com.ibm.datatools.dsoe.wapc.zos.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatementPlanTableRecords
{
	private String packageName;
	private int queryNo;
	private String collectionID;
	private String expansionReason = "";
	private List<Map<String, String>> plantableRecords = new ArrayList<Map<String,String>>();

	public String getPackageName() {
		return packageName;
	}

	public int getQueryNo() {
		return queryNo;
	}

	public List<Map<String, String>> getPlantableRecords() {
		return plantableRecords;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setQueryNo(int queryNo) {
		this.queryNo = queryNo;
	}

	public String getCollectionID() {
		return collectionID;
	}

	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}

	public void addPlantableRecords(Map<String, String> plantableRecord)
	{
		plantableRecords.add(plantableRecord);
	}

	public String getExpansionReason() {
		return expansionReason;
	}

	public void setExpansionReason(String expansionReason) {
		this.expansionReason = expansionReason;
	}

	public String getIdentifier()
	{
		// Same "#"-joined format as PackageStatement.getIdentifier, with packageName in the name
		// slot; an empty reason gives keys such as "COLL1#PKGA#12#".
		return new StringBuilder(String.valueOf(this.collectionID)).append("#").append(this.packageName).append("#").append(this.queryNo).append("#").append(this.expansionReason).toString().trim();
	}
}
