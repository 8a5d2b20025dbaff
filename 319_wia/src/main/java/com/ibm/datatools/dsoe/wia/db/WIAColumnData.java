/*
 * Holds one column's record for an analysis session. The record has its session, table and column
 * ids, per-kind predicate weights with their basic WRC values, and catalog attributes such as
 * length, type, nullability and cardinality. The linked WIATableData object and the numeric
 * tableID are kept separately. setForeignKeyValues copies the object's ID into tableID, so it
 * should run after that table has its ID. clearWRC and clear reset values so the object can be
 * reused. equals matches columns by session, table and column number, not by columnID.
 */
package com.ibm.datatools.dsoe.wia.db;

public class WIAColumnData {
	
	//database column para
	private int columnID;
	/**
	 * Set to -1 by clear; equals never matches two columns whose sessionID is -1.
	 */
	private int sessionID;
	private int tableID;
	private String name;
	private int columnNo;
	private double equalPredWeight;
	private double rangePredWeight;
	private double inPredWeight;
	private double gbOBDistWeight;
	private double joinPredWeight;
	private double stage1PredWeight;
	private double stage2PredWeight;
	private double selectWeight;
	private double basicEqualWRC;
	private double basicRangeWRC;
	private double basicInWRC;
	private double basicJoinWRC;
	private double basicGBOBDistWRC;
	private double basicSelectWRC;
		
	//table column para
	private int length;
	/**
	 * Stored as a plain Object and set only through the two setColumnType overloads, which also
	 * set isVaryLength.
	 */
	private Object columnType;
	private boolean isNullable;
	private boolean isVaryLength;	
	private double cardinality;
	
	//java object
	private WIATableData tableData;
	
	public int getID()
	{
		return columnID;
	}

	public void setID(int columnID)
	{
		this.columnID = columnID;
	}

	public int getColumnNo()
	{
		return columnNo;
	}

	public void setColumnNo(int columnNo)
	{
		this.columnNo = columnNo;
	}

	public double getEqualPredWeight()
	{
		return equalPredWeight;
	}

	public void setEqualPredWeight(double equalPredWeight)
	{
		this.equalPredWeight = equalPredWeight;
	}

	public double getInPredWeight()
	{
		return inPredWeight;
	}

	public void setInPredWeight(double inPredWeight)
	{
		this.inPredWeight = inPredWeight;
	}

	public double getJoinPredWeight()
	{
		return joinPredWeight;
	}

	public void setJoinPredWeight(double joinPredWeight)
	{
		this.joinPredWeight = joinPredWeight;
	}

	public double getStage1PredWeight()
	{
		return stage1PredWeight;
	}

	public void setStage1PredWeight(double stage1PredWeight)
	{
		this.stage1PredWeight = stage1PredWeight;
	}

	public double getStage2PredWeight()
	{
		return stage2PredWeight;
	}

	public void setStage2PredWeight(double stage2PredWeight)
	{
		this.stage2PredWeight = stage2PredWeight;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public double getRangePredWeight()
	{
		return rangePredWeight;
	}

	public void setRangePredWeight(double rangePredWeight)
	{
		this.rangePredWeight = rangePredWeight;
	}

	public double getGBOBDistWeight()
	{
		return gbOBDistWeight;
	}

	public void setGBOBDistWeight(double selGBOBWeight)
	{
		this.gbOBDistWeight = selGBOBWeight;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	public WIATableData getTableData()
	{
		return tableData;
	}

	public void setTableData(WIATableData tableData)
	{
		this.tableData = tableData;
	}

	public int getTableID()
	{
		return tableID;
	}

	public void setTableID(int tableID)
	{
		this.tableID = tableID;
	}

	public double getBasicEqualWRC()
	{
		return basicEqualWRC;
	}

	public void setBasicEqualWRC(double basicEqualWRC)
	{
		this.basicEqualWRC = basicEqualWRC;
	}

	public double getBasicGBOBDistWRC()
	{
		return basicGBOBDistWRC;
	}

	public void setBasicGBOBDistWRC(double basicGBOBDistWRC)
	{
		this.basicGBOBDistWRC = basicGBOBDistWRC;
	}

	public double getBasicInWRC()
	{
		return basicInWRC;
	}

	public void setBasicInWRC(double basicInWRC)
	{
		this.basicInWRC = basicInWRC;
	}

	public double getBasicJoinWRC()
	{
		return basicJoinWRC;
	}

	public void setBasicJoinWRC(double basicJoinWRC)
	{
		this.basicJoinWRC = basicJoinWRC;
	}

	public double getBasicRangeWRC()
	{
		return basicRangeWRC;
	}

	public void setBasicRangeWRC(double basicRangeWRC)
	{
		this.basicRangeWRC = basicRangeWRC;
	}

	public double getBasicSelectWRC()
	{
		return basicSelectWRC;
	}

	public void setBasicSelectWRC(double basicSelectWRC)
	{
		this.basicSelectWRC = basicSelectWRC;
	}

	public double getSelectWeight()
	{
		return selectWeight;
	}

	public void setSelectWeight(double selectWeight)
	{
		this.selectWeight = selectWeight;
	}

	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public Object getColumnType()
	{
		return columnType;
	}

	/**
	 * Sets the type and the varying-length flag together, so neither can be left over from a
	 * previous type.
	 */
	public void setColumnType(Object columnType, boolean isVaryLength)
	{
		this.columnType = columnType;
		this.isVaryLength = isVaryLength;
	}
	
	/**
	 * Resets isVaryLength to false. Calling setVaryLength(true) before this overload loses the
	 * flag, so call it afterwards or use the two-argument form.
	 */
	public void setColumnType(Object columnType)
	{
		this.columnType = columnType;
		this.isVaryLength = false;
	}

	public boolean isNullable()
	{
		return isNullable;
	}

	public void setNullable(boolean isNullable)
	{
		this.isNullable = isNullable;
	}

	public boolean isVaryLength()
	{
		return isVaryLength;
	}

	public void setVaryLength(boolean isVaryLength)
	{
		this.isVaryLength = isVaryLength;
	}

	public double getCardinality()
	{
		return cardinality;
	}

	public void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}
	
	/**
	 * Zeroes the six per-kind weights and the six basic WRC values. stage1PredWeight,
	 * stage2PredWeight, the ids, the catalog attributes and the table link are left as they are.
	 */
	public void clearWRC()
	{
		this.equalPredWeight = 0;
		this.rangePredWeight = 0;
		this.inPredWeight = 0;
		this.gbOBDistWeight = 0;
		this.joinPredWeight=0;
		this.selectWeight = 0;
		
		this.basicEqualWRC = 0;
		this.basicRangeWRC = 0;
		this.basicInWRC = 0;
		this.basicGBOBDistWRC = 0;
		this.basicJoinWRC = 0;
		this.basicSelectWRC = 0;
		
	}
	
	/**
	 * If no table object is linked, tableID keeps its current value, which is -1 after clear.
	 */
	public void setForeignKeyValues()
	{
		if (tableData != null)
		{
			tableID = tableData.getID();
		}
	}
	
	/**
	 * The ids go to -1 rather than 0, so equals stops matching on them. length, columnType,
	 * isNullable, isVaryLength and cardinality are not reset.
	 */
	public void clear()
	{
		this.columnID = -1;
		this.sessionID = -1;
		this.tableID = -1;
		this.name = null;
		this.columnNo = 0;
		this.equalPredWeight = 0;
		this.rangePredWeight = 0;
		this.inPredWeight = 0;
		this.gbOBDistWeight = 0;
		this.joinPredWeight=0;
		this.stage1PredWeight = 0;
		this.stage2PredWeight = 0;
		this.selectWeight = 0;
		
		this.basicEqualWRC = 0;
		this.basicRangeWRC = 0;
		this.basicInWRC = 0;
		this.basicGBOBDistWRC = 0;
		this.basicJoinWRC = 0;
		this.basicSelectWRC = 0;
		this.tableData = null;
	}
	
	/**
	 * Two columns match when all three tests pass. Their sessionIDs must be equal and not -1.
	 * Either their tableIDs are equal and not -1, or both have table objects with equal creator
	 * and name. Their columnNo values must be equal and above 0. For example, both in session 5
	 * with tableID -1, tables with the same creator and name, and columnNo 3 are equal.
	 */
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof WIAColumnData)
		{
			WIAColumnData col = (WIAColumnData) obj;
			if (col.getSessionID() == this.sessionID && this.sessionID != -1 &&
				(((col.getTableID() == this.tableID) && this.tableID != -1) ||
				  (col.getTableData() != null && this.tableData != null &&
				  this.tableData.getCreator().equals(col.getTableData().getCreator()) &&
				  this.tableData.getName().equals(col.getTableData().getName())
				  ))
				  && col.getColumnNo() == this.columnNo && this.columnNo > 0)
				return true;
		}
		// Every other case, including null, another type or a failed match, falls back to Object
		// identity, so an instance still equals itself.
		return super.equals(obj);
	}
}
