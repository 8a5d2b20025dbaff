package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.common.input.SQL;

/**
 * Defines the methods to get and update container for new SQL API.
 * 
 * 
 */
public interface ISQLContainerHandler extends INodeHandler
{

	/**
	 * Each implementation decides where the SQL is read from and stored.
	 */
	public SQL loadSQL();

	public void saveSQL(SQL sql);

	public void loadSQLInfo(SQL sql);

	public void setFresh(boolean fresh);

}
