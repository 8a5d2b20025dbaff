/*
 * Identifies a tablespace by database and tablespace name and carries its DDL text, from which it
 * tells whether the tablespace is partition-by-growth.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

class Tablespace 
{
	//fully qualify a tablespace
	private String databaseName 	= null;
	private String tablespaceName 	= null;
	
	private String tableSpaceDDLStr = null;
	
	/**
	 * Trims both names and starts the DDL as empty, so isPBGTableSpace returns false until DDL is
	 * set.
	 */
	Tablespace(String tablespaceName, String databaseName)
	{
		this.tablespaceName = tablespaceName.trim();
		this.databaseName = databaseName.trim();
		this.tableSpaceDDLStr = "";
	}
	
	Tablespace()
	{
		
	}
	
	/**
	 * Exact, case-sensitive match on both names; other types give false.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof Tablespace)
		{
			if ((tablespaceName.equals( ((Tablespace)obj).getTablespaceName()) )&& (databaseName
	.equals( ((Tablespace)obj).getDatabaseName()) ) )
			{
				return true; 
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Concatenation without separator can collide; equals separates such cases.
	 */
	public int hashCode()
	{
		String str = databaseName+this.tablespaceName ;
		return str.hashCode();
	}
	
	String getTableSpaceDDLStr() {
		return tableSpaceDDLStr;
	}

	void setTableSpaceDDLStr(String tableSpaceDDLStr) {
		this.tableSpaceDDLStr = tableSpaceDDLStr;
	}

	String getDatabaseName()
	{
		return this.databaseName;
	}
	
	String getTablespaceName()
	{
		return this.tablespaceName;
	}	
	
    void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	/**
	 * Not trimmed, unlike the constructor.
	 */
	void setTablespaceName(String tablespaceName) {
		this.tablespaceName = tablespaceName;
	}
    
    /**
     * True only when "MAXPARTITIONS" appears at an index above zero; absent keyword yields false.
     */
    boolean isPBGTableSpace() { //PBG: Partition By Growth
    	if(tableSpaceDDLStr.indexOf("MAXPARTITIONS")>0) {
    		return true;
    	}
    	return false;
    }
}
