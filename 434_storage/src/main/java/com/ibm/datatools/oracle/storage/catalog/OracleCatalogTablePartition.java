/*
 * Lazily loads an Oracle table partition's LOB items, LOB tablespace and subpartitions from the
 * data dictionary over the owning database's connection. Each getter checks a loaded flag and
 * calls a synchronized private loader. The loader sets the flag, turns EMF notification off, runs
 * a static query helper and restores notification. refresh() clears what was loaded and resets the
 * flags so the next getter reads again. The static helpers pick the dictionary view by the
 * database's catalog type and resolve names against the owning table; subpartitions are only
 * queried after setSubpartition(true).
 */
package com.ibm.datatools.oracle.storage.catalog;

import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogTable;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleLOBItem;
import com.ibm.db.models.oracle.OracleTablePartition;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.impl.OracleTablePartitionImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.tables.Column;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class OracleCatalogTablePartition extends OracleTablePartitionImpl implements ICatalogObject
{

	/**
	 * Guards both getLOBItems() and getLOBTablespace(), since one query fills both.
	 */
	private boolean lobItemsLoaded;
	
	private boolean subpartitonLoaded;
	
	/**
	 * Set only through setSubpartition; while false, loading subpartitions yields an empty list
	 * without touching the database.
	 */
	private boolean hasSubpartition;
	
	
	public OracleCatalogTablePartition()
	{
		super();
		lobItemsLoaded = false;
		subpartitonLoaded = false;
		hasSubpartition = false;
	}
	
	public synchronized void refresh() 
	{
		// Only lists already loaded are cleared, because calling the lazy getter on an unloaded
		// list would first run a query just to empty it.
		if (lobItemsLoaded)
		{
			this.getLOBItems().clear();
			lobItemsLoaded = false;
		}
		
		if (subpartitonLoaded)
		{
			this.getSubpartition().clear();
			subpartitonLoaded = false;
		}
		
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return  false;
	}

	/**
	 * Requires the table's database to be an OracleCatalogDatabase, or the cast fails.
	 */
	public Connection getConnection() 
	{
		Database database = getCatalogDatabase();
		return ((OracleCatalogDatabase)database).getConnection();
		
	}
 
	public Database getCatalogDatabase() {
		return ((Table)getTable()).getSchema().getDatabase();
	}

	public EList getLOBItems()
	{	
		if(!lobItemsLoaded)
		{
			loadLobItems();		
		}
		return lobItems;
	}
	
	public OracleTablespace getLOBTablespace()
	{
		if(!lobItemsLoaded)
		{
			loadLobItems();
		}
		return lobTablespace;
	}
	
	public EList getSubpartition()
	{	
		if(!subpartitonLoaded)
		{
			loadSubpartitions();		
		}
		return subpartition;
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		// Force lazy loading of the feature before checking whether it is set
		switch (eDerivedStructuralFeatureID(eFeature))
		{
		case 19:
		{
			getLOBItems();
		}break;
		case 18:
		{
			getLOBTablespace();
		}break;
		case 16:
		{
			getSubpartition();
		}break;
		}
		return super.eIsSet(eFeature);
	}
	
	private synchronized void loadLobItems() 
	{
		if(lobItemsLoaded)return;
	    
		// Set before querying, so a failed or empty load is not retried until refresh() resets the
		// flag.
		lobItemsLoaded = true;
	    boolean deliver = eDeliver();
	    // Notification is off while the lists are filled, so listeners see no change events for
	    // catalog loading; the saved state is put back afterwards.
	    eSetDeliver(false);
			
	    try 
	    {		    	    		    
			loadLobItems(getConnection(),super.getLOBItems(),this);
		}
	    catch (Exception e) {}
			
	    eSetDeliver(deliver);
	}

	private synchronized void loadSubpartitions() 
	{
		if(subpartitonLoaded)return;
	    
		subpartitonLoaded = true;
		EList subPartitions = super.getSubpartition();
		    
		// If the flag is false, the list stays empty and, since the loaded flag is already set, a
		// later setSubpartition(true) has no effect until refresh().
		if(!hasSubpartition()) return;
		    
	    boolean deliver = eDeliver();
	    eSetDeliver(false);
			
	    try 
	    {		    	    		    
			loadSubpartitions(getConnection(),subPartitions,this);
		}
	    catch (Exception e) {}
			
	    eSetDeliver(deliver);
	}
		
	public static void loadLobItems(Connection connection,EList lobItemList,OracleTablePartition partition) throws SQLException
	{
		try
		{
			String query = "SELECT COLUMN_NAME,TABLESPACE_NAME";
			Table table = (Table) partition.getTable();
		
			// Catalog type 1 reads ALL_LOB_PARTITIONS and type 2 reads DBA_LOB_PARTITIONS, both
			// filtered by owner and table; any other value reads USER_LOB_PARTITIONS, filtered by
			// table name only.
			switch (((OracleCatalogDatabase)table.getSchema().getDatabase()).getCatalogType())
			{
				case 1:
					query += " FROM ALL_LOB_PARTITIONS WHERE TABLE_OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
							 "AND TABLE_NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
					break;
				case 2:
					query += " FROM DBA_LOB_PARTITIONS WHERE TABLE_OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
					 		 "AND TABLE_NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
					break;
				default:
					query += " FROM USER_LOB_PARTITIONS WHERE TABLE_NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
					break;
			}
		
			// Rows in the partition's own tablespace are excluded, so only LOB segments stored
			// elsewhere yield items; partition.getTablespace() must be non-null here.
			query += " AND PARTITION_NAME='"+OracleUtil.getIdentifier(partition.getName())+"'"+
			 		 " AND TABLESPACE_NAME <> '"+OracleUtil.getIdentifier(partition.getTablespace().getName())+"'";
	    
			boolean setTsp = false;
	    
		    Statement s = connection.createStatement();
		    try
		    {
		    ResultSet r = s.executeQuery(query);
		    while(r.next())
		    {
		    	// Trimmed because getColumn matches names exactly.
		    	String columnName = (r.getString("COLUMN_NAME")).trim();
		    	Column column = getColumn(partition,columnName);
		    	
				// A name with no matching column produces no LOB item, but its row can still
				// supply the tablespace below.
				if (column != null)
				{
					OracleLOBItem lobItem = new OracleCatalogLOBItem();
					lobItem.setLOBColumn(column);
					lobItem.setTablePartition(partition);
				}
			    	    	
		    	// Only the first row's tablespace becomes the LOB tablespace; the tablespaces of
		    	// later rows are ignored.
		    	if(!setTsp)
		    	{
		    		String lobTsp = r.getString("TABLESPACE_NAME");	    	
		    		OracleTablespace tsp = OracleCatalogTable.getTablespace(table,lobTsp);
		    		partition.setLOBTablespace(tsp);
		    		setTsp = true;
		    	}
		    }
		    
		    r.close();
		    }
		    finally
		    {
		    	s.close();
		    }
		}
		catch (Exception e) {}
	}
	
	public static void loadSubpartitions(Connection connection,EList subpartList,OracleTablePartition partition) throws SQLException
	{
		try
		{
			String query = "SELECT SUBPARTITION_NAME,TABLESPACE_NAME";
			Table table = (Table) partition.getTable();
		
			switch (((OracleCatalogDatabase)table.getSchema().getDatabase()).getCatalogType())
			{
				case 1:
					query += " FROM ALL_TAB_SUBPARTITIONS WHERE TABLE_OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
							 "AND TABLE_NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
					break;
				case 2:
					query += " FROM DBA_TAB_SUBPARTITIONS WHERE TABLE_OWNER='"+OracleUtil.getIdentifier(table.getSchema().getName())+"' "+
					 		 "AND TABLE_NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
					break;
				default:
					query += " FROM USER_TAB_SUBPARTITIONS WHERE TABLE_NAME='"+OracleUtil.getIdentifier(table.getName())+"'";
					break;
			}
		
			// Ordering by SUBPARTITION_POSITION makes the list order follow the subpartitions'
			// positions.
			query += " AND PARTITION_NAME='"+OracleUtil.getIdentifier(partition.getName())+"'"+
			 		 " ORDER BY SUBPARTITION_POSITION";
	    			    
		    Statement s = connection.createStatement();
		    try
		    {
		    ResultSet r = s.executeQuery(query);
		    while(r.next())
		    {
		    	String subpartName = (r.getString("SUBPARTITION_NAME")).trim();
		    	// Each row becomes a new subpartition with the trimmed name and its tablespace
		    	// resolved through the owning table.
		    	OracleTablePartition subpart = new OracleCatalogTableSubPartition(); 
		    	subpart.setName(subpartName);
		    	
		    	String tspName = r.getString("TABLESPACE_NAME");	    	
		    	OracleTablespace tsp = OracleCatalogTable.getTablespace(table,tspName);
		    	subpart.setTablespace(tsp);
		    		
		    	subpartList.add(subpart);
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
	}
	
	/**
	 * Tries OracleCatalogTable.getColumn when the table is one, then an exact, case-sensitive scan
	 * of table.getColumns(); returns null when neither finds the name.
	 */
	private static Column getColumn(OracleTablePartition partition,String columnName)
	{
		Table table = (Table) partition.getTable();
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
		return null;		
	}

	public boolean hasSubpartition()
	{
		return hasSubpartition;
	}
	
	public void setSubpartition(boolean flag)
	{
		hasSubpartition = flag;
	}
	
}
