package com.ibm.datatools.data.extensions.load;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;

/**
 * Implemented by a loader contributed through the extension point; ExternalTableDataLoad calls all
 * four setters before doLoad.
 */
public interface IExternalDB2LoadData {
	
	/** Take the data input and load to database
	 *  
	 * @param outputAdapter  output adapter for message displaying
	 * @return return code 
	 */
	public int doLoad(Output outputAdapter);
	
	/** Set a Table object that defines a database table
	 * 
	 * @param aTable
	 */
	public void setTable(Table aTable);
	
	/**
	 * Set the full path to the input flat file
	 * 
	 * @param aFilePath
	 */
	public void setFilePath(String aFilePath);
	
	/** Define the column and string delimiters
	 * @param colDelim
	 * @param stDelim
	 */
	public void setDelimiters(String colDelim, String stDelim);
	
	/** Define the flag that determines how data should be loaded
	 *  
	 * @param aFlag
	 */
	public void setReplace(boolean aFlag);

}
