package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;

/**
 * Links a table reference to an index and to a group-by, order-by or distinct entry, each held
 * both as an object and as an integer ID.
 */
public class WIATabRefIndexData
{
	private int id;
	
	private int sessionID;
	
	private int tableRefID;
	
	private int indexID;
	
	private int gbObDistID;
	
	// count of columns referenced by this
	// index for local predicates
	private int numberOfLocalEqualCols;
	
	// count of columns referenced by this
	// index for join predicates
	private int numberOfJoinCols;
	
	// the location in the index of the column with a range predicate
	private int rangeColLoc;
	
	// the location in the index of the column with an IN predicate
	private int inColLoc;

	//Number of columns in the index screening predicates can use
	private int numberOfScreeningCols;

	//Number of columns in the index that avoid sorts for order by and group by
	private int numberOfSortAvoidCols;
	
	//recommend reason
	private WIAIndexRecommendReason recommendIndexType;

	//specified constraint name
	private String constraintName;
	
	/**
	 * The three object references below are the source for tableRefID, indexID and gbObDistID when
	 * setForeignKeyValues runs.
	 */
	private WIATableRefData tableRefData;
	
	private WIAIndexData indexData;

	private WIAGBOBDistData gbObDistData;

	public String getConstraintName() {
		return constraintName;
	}

	public void setConstraintName(String constraintName) {
		this.constraintName = constraintName;
	}

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public int getInColLoc() {
		return inColLoc;
	}

	public void setInColLoc(int inColLoc) {
		this.inColLoc = inColLoc;
	}

	public WIAIndexData getIndexData() {
		return indexData;
	}

	public void setIndexData(WIAIndexData indexData) {
		this.indexData = indexData;
	}

	public int getIndexID() {
		return indexID;
	}

	public void setIndexID(int indexID) {
		this.indexID = indexID;
	}

	public int getNumberOfJoinCols() {
		return numberOfJoinCols;
	}

	public void setNumberOfJoinCols(int numberOfJoinCols) {
		this.numberOfJoinCols = numberOfJoinCols;
	}

	public int getNumberOfLocalEqualCols() {
		return numberOfLocalEqualCols;
	}

	public void setNumberOfLocalEqualCols(int numberOfLocalEqualCols) {
		this.numberOfLocalEqualCols = numberOfLocalEqualCols;
	}

	public int getNumberOfScreeningCols() {
		return numberOfScreeningCols;
	}

	public void setNumberOfScreeningCols(int numberOfScreeningCols) {
		this.numberOfScreeningCols = numberOfScreeningCols;
	}

	public int getNumberOfSortAvoidCols() {
		return numberOfSortAvoidCols;
	}

	public void setNumberOfSortAvoidCols(int numberOfSortAvoidCols) {
		this.numberOfSortAvoidCols = numberOfSortAvoidCols;
	}

	public int getRangeColLoc() {
		return rangeColLoc;
	}

	public void setRangeColLoc(int rangeColLoc) {
		this.rangeColLoc = rangeColLoc;
	}

	public WIAGBOBDistData getGBOBDistData() {
		return gbObDistData;
	}

	public void setGBOBDistData(WIAGBOBDistData selGBOBData) {
		this.gbObDistData = selGBOBData;
	}

	public int getGBOBDistID() {
		return gbObDistID;
	}

	public void setGBOBDistID(int gbObDistID) {
		this.gbObDistID = gbObDistID;
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public WIATableRefData getTableRefData() {
		return tableRefData;
	}

	public void setTableRefData(WIATableRefData tableRefData) {
		this.tableRefData = tableRefData;
	}

	public int getTableRefID() {
		return tableRefID;
	}

	public void setTableRefID(int tableRefID) {
		this.tableRefID = tableRefID;
	}
	
	public WIAIndexRecommendReason getRecommendIndexType()
	{
		return this.recommendIndexType;
	}

	public void setRecommendIndexType(WIAIndexRecommendReason recommendType)
	{
		this.recommendIndexType = recommendType;
	}

	// copies the IDs of the referenced objects into the foreign key fields
	public void setForeignKeyValues() 
	{
		if (this.tableRefData != null)
			this.tableRefID = this.tableRefData.getID();
		if (this.indexData != null)
			this.indexID = this.indexData.getID();
		if (this.gbObDistData != null)
			this.gbObDistID = this.gbObDistData.getID();
	}
}
