package com.ibm.datatools.uom.migration;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A class that holds the target and source tables
 */
public class CopyDataPair {
	/**
	 * Either table may be null; the name getters return an empty string in that case.
	 */
	private Table m_sourceTable;
	private Table m_targetTable;
	/**
	 * Stays null until setTargetSchemasForPasteOper is called; the getter returns the list as
	 * stored.
	 */
	private ArrayList<Schema> m_targetSchemasForPaste;
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	
	public CopyDataPair(Table srcTable, Table trgTable)
	{
		this.setSourceTable(srcTable);
		this.setTargetTable(trgTable);
	}
	public static String copyright() {
		return "Licensed Materials - Property of Example Co. 5724-X85 \ufffd Copyright Example Co. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co."; //$NON-NLS-1$
	}
	/**
	 * Sets the target table
	 * @param trgTable
	 */
	public void setTargetTable(Table trgTable)
	{
		this.m_targetTable = trgTable;
	}
	/**
	 * Sets the source table
	 * @param srcTable
	 * 		table representing the source
	 */
	public void setSourceTable(Table srcTable)
	{
		
		this.m_sourceTable = srcTable;
	}
	
	/**
	 * @return the target table
	 */
	public Table getTargetTable()
	{
		return this.m_targetTable;
	}

	/**
	 * @return the source table
	 */
	public Table getSourceTable()
	{
		return this.m_sourceTable;
	}
	
	/**
	 * @return the name of the target table
	 */
	public String getTargetTableName()
	{
		String trgTblName = EMPTY_STRING;
		
		if (this.m_targetTable != null)
		{
			// Qualified as schema.table when the table has a schema, e.g. "S1.T1"; otherwise just
			// the table name.
			trgTblName = this.m_targetTable.getSchema() != null ? this.m_targetTable.getSchema().getName() + "." + this.m_targetTable.getName(): this.m_targetTable.getName(); //$NON-NLS-1$
		}
		
		return trgTblName;
	}
	
	/**
	 * @return the name of the source table
	 */
	public String getSourceTableName()
	{
		String srcTblName = EMPTY_STRING;
		if (this.m_sourceTable != null)
		{
			// Same qualification as the target name: "schema.table" when a schema is set, plain
			// name otherwise.
			srcTblName = this.m_sourceTable.getSchema() != null ? this.m_sourceTable.getSchema().getName() + "." + this.m_sourceTable.getName(): this.m_sourceTable.getName(); //$NON-NLS-1$
		}
		
		return srcTblName;
	}
	
	/**
	 * sets the list of schemas to be used in the paste operation
	 * @param p_schemas
	 * 		the list of schemas to be used in paste
	 */
	public void setTargetSchemasForPasteOper(ArrayList<Schema> p_schemas)
	{
		m_targetSchemasForPaste = p_schemas;		
	}

	/**
	 * @return the list of schemas used in the paste
	 */
	public ArrayList<Schema> getTargetSchemasForPasteOper()
	{
		return this.m_targetSchemasForPaste;
	}

}
