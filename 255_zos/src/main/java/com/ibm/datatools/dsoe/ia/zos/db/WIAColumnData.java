/*
 * Holds one column of a table within a session. It carries the column's identity (column, session
 * and table IDs, name, column number), its descriptive attributes (length, type, nullability,
 * cardinality) and two groups of doubles: per-predicate weights and the basic WRC values.
 * setColumnType also derives the vary-length flag from the type. clearWRC and clear reset
 * different subsets of fields. equals matches columns by session, table and column number instead
 * of by ID.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

public class WIAColumnData {
	/**
	 * A fresh object starts with 0 in all three IDs. clear sets them to -1, which equals treats as
	 * unset.
	 */
	private int columnID;
	private int sessionID;
	private int tableID;

	private String name;
	private int columnNo;
	private int length;
	private ColumnType columnType;
	private boolean isNullable;
	private boolean isVaryLength;
	private double cardinality;

	/**
	 * These weights and the stage weights below are sent in the insert and WRC update parameter
	 * lists of the column manager.
	 */
	private double equalPredWeight;
	private double rangePredWeight;
	private double inPredWeight;
	private double gbOBDistWeight;
	private double joinPredWeight;
	private double stage1PredWeight;
	private double stage2PredWeight;
	private double selectWeight;

	/**
	 * The six basic WRC values pair with the first six weights: equal, range, in,
	 * group-by/order-by/distinct, join and select.
	 */
	private double basicEqualWRC;
	private double basicRangeWRC;
	private double basicInWRC;
	private double basicJoinWRC;
	private double basicGBOBDistWRC;
	private double basicSelectWRC;
	/**
	 * Owning table. setForeignKeyValues copies its ID into tableID, and equals compares its
	 * creator and name when the table IDs do not match.
	 */
	private WIATableData tableData;

	public int getID() {
		return columnID;
	}

	public void setID(int columnID) {
		this.columnID = columnID;
	}

	public int getColumnNo() {
		return this.columnNo;
	}

	public void setColumnNo(int columnNo) {
		this.columnNo = columnNo;
	}

	public double getEqualPredWeight() {
		return equalPredWeight;
	}

	public void setEqualPredWeight(double equalPredWeight) {
		this.equalPredWeight = equalPredWeight;
	}

	public double getInPredWeight() {
		return inPredWeight;
	}

	public void setInPredWeight(double inPredWeight) {
		this.inPredWeight = inPredWeight;
	}

	public double getJoinPredWeight() {
		return joinPredWeight;
	}

	public void setJoinPredWeight(double joinPredWeight) {
		this.joinPredWeight = joinPredWeight;
	}

	public double getStage1PredWeight() {
		return stage1PredWeight;
	}

	public void setStage1PredWeight(double stage1PredWeight) {
		this.stage1PredWeight = stage1PredWeight;
	}

	public double getStage2PredWeight() {
		return stage2PredWeight;
	}

	public void setStage2PredWeight(double stage2PredWeight) {
		this.stage2PredWeight = stage2PredWeight;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getRangePredWeight() {
		return rangePredWeight;
	}

	public void setRangePredWeight(double rangePredWeight) {
		this.rangePredWeight = rangePredWeight;
	}

	public double getGBOBDistWeight() {
		return gbOBDistWeight;
	}

	public void setGBOBDistWeight(double selGBOBWeight) {
		this.gbOBDistWeight = selGBOBWeight;
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public WIATableData getTableData() {
		return tableData;
	}

	public void setTableData(WIATableData tableData) {
		this.tableData = tableData;
	}

	public int getTableID() {
		return tableID;
	}

	public void setTableID(int tableID) {
		this.tableID = tableID;
	}

	public double getBasicEqualWRC() {
		return basicEqualWRC;
	}

	public void setBasicEqualWRC(double basicEqualWRC) {
		this.basicEqualWRC = basicEqualWRC;
	}

	public double getBasicGBOBDistWRC() {
		return basicGBOBDistWRC;
	}

	public void setBasicGBOBDistWRC(double basicGBOBDistWRC) {
		this.basicGBOBDistWRC = basicGBOBDistWRC;
	}

	public double getBasicInWRC() {
		return basicInWRC;
	}

	public void setBasicInWRC(double basicInWRC) {
		this.basicInWRC = basicInWRC;
	}

	public double getBasicJoinWRC() {
		return basicJoinWRC;
	}

	public void setBasicJoinWRC(double basicJoinWRC) {
		this.basicJoinWRC = basicJoinWRC;
	}

	public double getBasicRangeWRC() {
		return basicRangeWRC;
	}

	public void setBasicRangeWRC(double basicRangeWRC) {
		this.basicRangeWRC = basicRangeWRC;
	}

	public double getBasicSelectWRC() {
		return basicSelectWRC;
	}

	public void setBasicSelectWRC(double basicSelectWRC) {
		this.basicSelectWRC = basicSelectWRC;
	}

	public double getSelectWeight() {
		return selectWeight;
	}

	public void setSelectWeight(double selectWeight) {
		this.selectWeight = selectWeight;
	}

	/**
	 * @return the length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @param length
	 *            the length to set
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * @return the columnType
	 */
	public ColumnType getColumnType() {
		return columnType;
	}

	/**
	 * @param columnType
	 *            the columnType to set
	 */
	public void setColumnType(ColumnType columnType) {
		// Overwrites isVaryLength every time. Five types give true; any other type, including
		// null, gives false. A later setVaryLength call can override the result until
		// setColumnType runs again.
		this.columnType = columnType;
		if (this.columnType == ColumnType.VARCHAR || this.columnType == ColumnType.LONGVAR
				|| this.columnType == ColumnType.VARG || this.columnType == ColumnType.LONGVARG
				|| this.columnType == ColumnType.VARBINARY) {
			isVaryLength = true;
		} else {
			this.isVaryLength = false;
		}
	}

	/**
	 * @return the isNullable
	 */
	public boolean isNullable() {
		return isNullable;
	}

	/**
	 * @param isNullable
	 *            the isNullable to set
	 */
	public void setNullable(boolean isNullable) {
		this.isNullable = isNullable;
	}

	/**
	 * @return the isVaryLength
	 */
	public boolean isVaryLength() {
		return isVaryLength;
	}

	/**
	 * @param isVaryLength
	 *            the isVaryLength to set
	 */
	public void setVaryLength(boolean isVaryLength) {
		this.isVaryLength = isVaryLength;
	}

	/**
	 * @return the cardinality
	 */
	public double getCardinality() {
		return cardinality;
	}

	/**
	 * @param cardinality
	 *            the cardinality to set
	 */
	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	/**
	 * Resets the six weights and the six basic WRC values. Unlike clear, it leaves
	 * stage1PredWeight, stage2PredWeight, the IDs, the name and the table reference untouched.
	 */
	public void clearWRC() {
		this.equalPredWeight = 0.0;
		this.rangePredWeight = 0.0;
		this.inPredWeight = 0.0;
		this.gbOBDistWeight = 0.0;
		this.joinPredWeight = 0.0;
		this.selectWeight = 0.0;
		this.basicEqualWRC = 0.0;
		this.basicRangeWRC = 0.0;
		this.basicInWRC = 0.0;
		this.basicGBOBDistWRC = 0.0;
		this.basicJoinWRC = 0.0;
		this.basicSelectWRC = 0.0;
	}

	/**
	 * Does nothing when tableData is null, so tableID keeps its old value. The manager's insert
	 * sends getTableID(), so this must run first when only tableData has been set.
	 */
	public void setForeignKeyValues() {
		if (tableData != null)
			this.tableID = tableData.getID();
	}

	/**
	 * Puts the IDs back to -1 so equals no longer matches on them, and the weights to 0; length,
	 * type, nullability and cardinality keep their values.
	 */
	public void clear() {
		// With sessionID at -1, equals can no longer succeed on field values, so a cleared object
		// equals only itself.
		this.columnID = -1;
		this.sessionID = -1;
		this.tableID = -1;

		this.name = null;
		this.columnNo = 0;
		this.equalPredWeight = 0.0;
		this.rangePredWeight = 0.0;
		this.inPredWeight = 0.0;
		this.gbOBDistWeight = 0.0;
		this.joinPredWeight = 0.0;
		this.stage1PredWeight = 0.0;
		this.stage2PredWeight = 0.0;
		this.selectWeight = 0.0;
		this.basicEqualWRC = 0.0;
		this.basicRangeWRC = 0.0;
		this.basicInWRC = 0.0;
		this.basicGBOBDistWRC = 0.0;
		this.basicJoinWRC = 0.0;
		this.basicSelectWRC = 0.0;
		this.tableData = null;
	}

	/**
	 * Two columns match when they have the same non-(-1) session ID, the same table, and the same
	 * positive column number. The table counts as the same when the IDs are equal and not -1, or
	 * when both table objects are present with equal creator and name. For example, session 3,
	 * table IDs -1 and -1, tables both A.T, and column number 2 on both sides gives true.
	 */
	@Override
	public boolean equals(Object obj) {

		if (obj != null && obj instanceof WIAColumnData) {
			WIAColumnData col = (WIAColumnData) obj;
			// Both session IDs must be equal, and this side's must not be -1. Since they are
			// equal, the other side is not -1 either.
			if (col.getSessionID() == this.sessionID && this.sessionID != -1) {
				// The name comparison only runs when the ID test fails, so two columns with
				// different numeric table IDs still match if their tables share creator and name.
				if ((col.getTableID() == this.tableID && this.tableID != -1) || (col.getTableData() != null
						&& this.tableData != null
						&& (tableData.getCreator().equals(col.getTableData().getCreator()))
						&& (tableData.getName().equals(col.getTableData().getName())))) {
					// A column number of 0, the value after clear or construction, never matches
					// here.
					if (col.getColumnNo() == this.columnNo && this.columnNo > 0) {
						return true;
					}
				}
			}
		}
		// Every case that fails the field checks falls back to Object identity.
		return super.equals(obj);

	}

}
