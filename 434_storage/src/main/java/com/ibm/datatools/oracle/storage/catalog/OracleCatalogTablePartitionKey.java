/*
 * Lazily loads the ordered partition key columns of an Oracle partitioned table.
 * getPartitionColumn() runs the synchronized loader once. The loader queries the key-column
 * dictionary view chosen by catalog type with EMF notification off, maps each name to a column of
 * the table and restores notification. refresh() empties the list and resets the flag so a later
 * call reads again.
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

public class OracleCatalogTablePartitionKey extends OracleTablePartitionKeyImpl implements ICatalogObject 
{
	/**
	 * True once a load has started, even if it failed, until refresh() resets it.
	 */
	private boolean partitionColumnLoaded;
	
	
	public OracleCatalogTablePartitionKey()
	{
		super();
		partitionColumnLoaded = false;
	}
	
	/**
	 * The column list is cleared and the flag reset, so the next load reads the columns again.
	 */
	public synchronized void refresh() 
	{
		// The super getter is used so clearing does not first trigger a load.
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
		// The database comes from the partitioned table's schema, so that table must be set before
		// loading.
		return ((Table)getPartitionedTable()).getSchema().getDatabase();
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
	    
		// Set before the query so concurrent or repeated calls return at once.
		partitionColumnLoaded = true;
		
		EList partColumns = super.getPartitionColumn();
		
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
	    Table table = (Table)this.getPartitionedTable();
	    Database database = getCatalogDatabase();
		
	    String query = "SELECT COLUMN_NAME";
			
		// Type 1 reads ALL_PART_KEY_COLUMNS and type 2 DBA_PART_KEY_COLUMNS, filtered by owner and
		// name; other values read USER_PART_KEY_COLUMNS by name alone.
		switch (((OracleCatalogDatabase)database).getCatalogType())
		{
			case 1:
				query += " FROM ALL_PART_KEY_COLUMNS WHERE OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
						 "AND NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
				break;
			case 2:
				query += " FROM DBA_PART_KEY_COLUMNS WHERE OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
		  				 "AND NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
				break;
			default:
				query += " FROM USER_PART_KEY_COLUMNS WHERE NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
				break;
		}
		
		// OBJECT_TYPE 'TABLE' limits rows to table keys, and COLUMN_POSITION keeps key order, e.g.
		// a key on (YEAR, MONTH) yields YEAR then MONTH.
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
		catch (Exception e) {}
		
	    eSetDeliver(deliver);
	}
	
	/**
	 * Never returns null: it tries OracleCatalogTable.getColumn, then an exact name scan of the
	 * table's columns, and otherwise builds a new column.
	 */
	private Column getColumn(String columnName)
	{
		Table table = (Table) getPartitionedTable();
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
		
		// A name not found on the table, e.g. REGION, still gets a column named REGION bound to
		// the table, so every dictionary row adds one entry.
		c = new OracleCatalogColumn();
		c.setName(columnName);
		c.setTable(table);

		return c;
	}
	
}
