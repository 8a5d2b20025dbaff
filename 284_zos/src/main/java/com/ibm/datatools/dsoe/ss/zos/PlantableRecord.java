/*
 * Holds a plan table query number and timestamp, both fixed at construction, plus an INSERT
 * statement string that is filled in later through setInsertStr.
 */
package com.ibm.datatools.dsoe.ss.zos;

/**
 * PlanTable Record
 * 
 *  
 */
class PlantableRecord
{

	private int queryNo;

	private String timestamp;

	private String insertStr;

	PlantableRecord(int queryNo, String timestamp)
	{
		this.queryNo = queryNo;
		this.timestamp = timestamp;
	}

	String getInsertStr()
	{
		return insertStr;
	}

	void setInsertStr(String insertStr)
	{
		this.insertStr = insertStr;
	}

	int getQueryNo()
	{
		return queryNo;
	}

	String getTimestamp()
	{
		return timestamp;
	}

}
