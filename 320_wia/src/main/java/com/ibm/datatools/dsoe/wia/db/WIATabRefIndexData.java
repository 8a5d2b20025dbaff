/*
 * Holds one row linking a table reference, an index and a group-by/order-by/distinct entry within
 * a session, together with column counts and column locations. The linked objects and their
 * numeric IDs are kept side by side. setForeignKeyValues copies IDs from the linked objects into
 * the ID fields, and clear resets the holder for reuse.
 */
package com.ibm.datatools.dsoe.wia.db;

public class WIATabRefIndexData {
	private int id;
	private int sessionID;
	private int tableRefID;
	private int indexID;
	private int gbObDistID;
	private int numberOfLocalEqualCols;
	private int numberOfJoinCols;
	private int rangeColLoc;
	private int inColLoc;
	private int numberOfScreeningCols;
	private int numberOfSortAvoidCols;
	/**
	 * Null after clear.
	 */
	private RecommendIndexType recommendIndexType;
	private String constraintName;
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

	public RecommendIndexType getRecommendIndexType() {
		return recommendIndexType;
	}

	public void setRecommendIndexType(RecommendIndexType recommendType) {
		this.recommendIndexType = recommendType;
	}

	/**
	 * Copies the ID of each linked object that is set into its matching foreign key field. For a
	 * link that is null, the existing ID is left as it is rather than reset. Call it after the
	 * linked objects have their own IDs, so the current keys are copied.
	 */
	public void setForeignKeyValues() {
		if (tableRefData != null)
			tableRefID = tableRefData.getID();
		if (indexData != null)
			indexID = indexData.getID();
		if (gbObDistData != null)
			gbObDistID = gbObDistData.getID();
	}

	/**
	 * Sets IDs and the two column locations to -1, counts to 0, and references to null. A new
	 * instance starts with all int fields at 0 instead, so -1 appears only after clear has been
	 * called.
	 */
	public void clear() {
		id = -1;
		sessionID = -1;
		tableRefID = -1;
		indexID = -1;
		gbObDistID = -1;
		numberOfLocalEqualCols = 0;
		numberOfJoinCols = 0;
		rangeColLoc = -1;
		inColLoc = -1;
		numberOfScreeningCols = 0;
		numberOfSortAvoidCols = 0;
		recommendIndexType = null;
		constraintName = null;
		tableRefData = null;
		indexData = null;
		gbObDistData = null;
	}

}
