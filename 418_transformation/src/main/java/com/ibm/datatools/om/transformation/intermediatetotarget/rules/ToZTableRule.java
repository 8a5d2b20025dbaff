package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.db.models.db2.zSeries.CCSIDType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Z target table rule. It replaces the LUW behaviour for table space, database, storage group and
 * encoding.
 */
public class ToZTableRule extends ToLUWTableRule {
	
	private static ToZTableRule _INSTANCE = null;
	
	/**
	 * no-arg constructor
	 */
	protected ToZTableRule(){}
	
	/**
	 * Get the singleton
	 * @return The singleton table rule for the Z target
	 */
	public static ToZTableRule getInstance(){
		// Created on the first call. getSharedInstance returns this same instance.
		if (_INSTANCE == null){
			_INSTANCE = new ToZTableRule();
		}
		return _INSTANCE;
	}
	
	/* ************************************************************************************
	 * 
	 *  Z-Series specific method overrides
	 *  
	 */
	
	
	/**
	 * Set the table space
	 * 
	 * @param value name of the table space
	 * @param table The target table
	 */
	@Override
	public void setTablespace(Object value, org.eclipse.datatools.modelbase.sql.tables.Table table) {
		ZSeriesTable zTable = (ZSeriesTable)table;
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getSharedInstance();
		// Set the name of the table space
		ZSeriesTableSpace tablespace = (ZSeriesTableSpace)trgtFactory.createTablespaceModel();
		// A new table space is created on every call and replaces the table's current one. Any
		// database already attached to the old table space is dropped.
		tablespace.setName((String)value);
		zTable.setTableSpace(tablespace);
	}
	
	
	/**
	 * @param value name of the database
	 * @param table The target table
	 */
	@Override
	public void setDatabaseName(Object value, org.eclipse.datatools.modelbase.sql.tables.Table table){
		ZSeriesTable zTable = (ZSeriesTable)table;
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getSharedInstance();
		// Set the name of the database
		ZSeriesDatabaseInstance dataBase = (ZSeriesDatabaseInstance)trgtFactory.createDatabaseModel();
		dataBase.setName((String)value);
		// Requires setTablespace to have run first. Without a table space this throws
		// NullPointerException.
		zTable.getTableSpace().setDatabaseInstance(dataBase);
	}
	
	/**
	 * @param value
	 * @param table
	 */
	@Override
	public void setStoGroupName(Object value, org.eclipse.datatools.modelbase.sql.tables.Table table){
		ZSeriesTable zTable = (ZSeriesTable)table;
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getSharedInstance();
		// Set the name of the storage group
		ZSeriesStorageGroup zStoGroup = (ZSeriesStorageGroup)trgtFactory.createStoGroupModel();
		zStoGroup.setName((String)value);
		// Requires a table space with a database already attached, so the order must be
		// tablespace, then database, then storage group.
		zTable.getTableSpace().getDatabaseInstance().setStorageGroup(zStoGroup);
	}
	
	/**
	 * The encoding scheme can be one of ASCII, EBCDIC, or Unicode
	 * @param value
	 * @param table
	 */
	@Override
	public void setEncodingScheme(Object value, Table table){
		ZSeriesTable zTable = (ZSeriesTable) table;
		String encodingScheme = (String) value;
		// The match ignores case. Any other text, including an empty string, maps to Unicode. A
		// null value throws NullPointerException.
		if (encodingScheme.equalsIgnoreCase("ASCII")){//NLS-1
			zTable.setEncoding(CCSIDType.ASCII_LITERAL);
		} else if (encodingScheme.equalsIgnoreCase("EBCDIC")){//NLS-1
			zTable.setEncoding(CCSIDType.EBCDIC_LITERAL);
		} else {
			zTable.setEncoding(CCSIDType.UNICODE_LITERAL);
		}
	}
	
	/**
	 * @return The singleton, typed as the LUW table rule
	 */
	public static ToLUWTableRule getSharedInstance(){
		return getInstance();
	}

}
