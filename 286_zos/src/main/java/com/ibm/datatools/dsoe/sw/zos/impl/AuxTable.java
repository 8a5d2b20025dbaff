package com.ibm.datatools.dsoe.sw.zos.impl;

/**
 * This class is for aux table object to load data from catalog, etc
 * 
 * 
 */
class AuxTable extends Table
{

	/**
	 * Constructor for AuxTable
	 * 
	 */
	AuxTable(String tableCreator, String tableName)
	{
		// Aux tables reuse the Table fields, and their DDL is built by AuxTableGenerator.
		super(tableCreator, tableName);
	}

	/**
	 * Constructor for AuxTable with no parameter
	 * 
	 */
	AuxTable()
	{
		super();
	}

}
