/*
 * Lazily loads the ordered subpartition key columns of an Oracle table. getPartitionColumn() calls
 * the synchronized loader once. The loader queries the subpartition key dictionary view chosen by
 * catalog type with EMF notification off, maps each name to a column of the subpartitioned table
 * and restores notification. refresh() clears the list and resets the flag so the next call
 * reloads.
 */
package com.ibm.datatools.oracle.storage.catalog;

import com.ibm.datatools.oracle.catalog.OracleCatalogColumn;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogTable;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.impl.OracleTablePartitionKeyImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.tables.Column;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class OracleCatalogTableSubPartitionKey extends OracleTablePartitionKeyImpl implements ICatalogObject 
{
	/**
	 * True from the start of the first load until refresh(), so a failed load is not repeated.
	 */
	private boolean partitionColumnLoaded;
	
	public OracleCatalogTableSubPartitionKey()
	{
		super();
		partitionColumnLoaded = false;
	}
	
	/**
	 * The flag is reset and the column list is cleared, so the next load reads the columns again.
	 */
	public synchronized void refresh() 
	{
		// Uses the super getter so clearing does not run the query first.
		super.getPartitionColumn().clear();
		partitionColumnLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}


	public boolean isSystemObject() {
		return  false;
	}

	public Connection getConnection() 
	{
		Database database = getCatalogDatabase();
		return ((OracleCatalogDatabase)database).getConnection();
		
	}
 
	public Database getCatalogDatabase() {
		// Resolves the database through the subpartitioned table's schema; that table must be set
		// first.
		return ((Table)getSubPartitionedTable()).getSchema().getDatabase();
	}

	public EList getPartitionColumn()
	{	
		if(!partitionColumnLoaded)
		{
			loadPartitionColumn();		
		}
		return partitionColumn;
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		// Force lazy loading of the partition columns before checking whether they are set
		switch (eDerivedStructuralFeatureID(eFeature))
		{
		case 1:
		{
			getPartitionColumn();
		}break;
		}
		return super.eIsSet(eFeature);
	}
	
	public synchronized void loadPartitionColumn() 
	{
		if(partitionColumnLoaded)return;
	    
		// Set before querying, so a second call during or after the load returns at once.
		partitionColumnLoaded = true;
		
		EList partColumns = super.getPartitionColumn();
		
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    Table table = (Table)this.getSubPartitionedTable();
	    Database database = getCatalogDatabase();
		
	    String query = "SELECT COLUMN_NAME";
			
		// Type 1 reads ALL_SUBPART_KEY_COLUMNS and type 2 DBA_SUBPART_KEY_COLUMNS, filtered by
		// owner and name; any other type reads USER_SUBPART_KEY_COLUMNS by name only.
		switch (((OracleCatalogDatabase)database).getCatalogType())
		{
			case 1:
				query += " FROM ALL_SUBPART_KEY_COLUMNS WHERE OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
						 "AND NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
				break;
			case 2:
				query += " FROM DBA_SUBPART_KEY_COLUMNS WHERE OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
		  				 "AND NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
				break;
			default:
				query += " FROM USER_SUBPART_KEY_COLUMNS WHERE NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
				break;
		}
		
		// Restricts rows to table keys and sorts by COLUMN_POSITION, so list order equals key
		// order, e.g. (REGION, CITY) yields REGION then CITY.
		query += " AND OBJECT_TYPE ='TABLE' ORDER BY COLUMN_POSITION";		    
		    
		try
		{
		    Statement s = getConnection().createStatement();
		    try
		    {
		    ResultSet r = s.executeQuery(query);
		    
		    while(r.next())
		    {
		    	String colName = r.getString("COLUMN_NAME");		    	
		    	partColumns.add(getColumn(colName));
		    }
		    
		    r.close();
		    }
		    finally
		    {
		    	s.close();
		    }
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	    eSetDeliver(deliver);
	    
	}
	
	/**
	 * Tries OracleCatalogTable.getColumn first, then an exact, case-sensitive scan of the table's
	 * columns; it never returns null.
	 */
	private Column getColumn(String columnName)
	{
		Table table = (Table) getSubPartitionedTable();
		Column c;		
		
		if (table instanceof OracleCatalogTable) 
		{
			c = ((OracleCatalogTable)table).getColumn(columnName);
			if (c != null)
				return c;
		}
		
		for (Iterator it=table.getColumns().iterator();it.hasNext();) 
		{
			c = (Column)it.next();
			if (c.getName().equals(columnName))
				return c;
		}
		
		// When no column matches, a new column with that name is bound to the table, so each
		// dictionary row still adds one list entry.
		c = new OracleCatalogColumn();
		c.setName(columnName);
		c.setTable(table);

		return c;
	}
	
}
