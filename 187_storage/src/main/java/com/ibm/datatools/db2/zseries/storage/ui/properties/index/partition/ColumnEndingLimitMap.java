package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * 
 * The purpose of this class is to maintain the pairing between an index column and its
 * ending limit.  It is used when displaying the data in a table.  A list of these objects
 * can be fed to the table viewer to be used as the elements. 
 * 
 * 
 */
public class ColumnEndingLimitMap {
	
	private Column column;
	private String endingLimit;
	
	public ColumnEndingLimitMap(Column c, String limit)
	{
		this.column = c;
		this.endingLimit = limit;
	}

	public String getEndingLimit()
	{
		return this.endingLimit;
	}
	
	public void setEndingLimit(String EndingLimit)
	{
		this.endingLimit = EndingLimit;
	}
	
	public Column getColumn()
	{
		return this.column;
	}
}
