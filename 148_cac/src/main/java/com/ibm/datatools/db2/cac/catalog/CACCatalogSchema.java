/*
 * Lazily loads one schema's catalog contents from a mainframe data-access server's system tables
 * into the EMF data model: base tables and views, procedures, indexes, and two capture-table
 * lists. Each getter checks a loaded flag and, if it is false, calls a synchronized loader that
 * queries the catalog through the owning database's JDBC connection, builds catalog objects and
 * fills the list with EMF notifications switched off. refresh clears every loaded list so the next
 * getter reads again. Static helpers load a table's columns, arrays, indexes and privileges.
 * Arrays are read before columns so columns can link to them, and control columns are resolved
 * only after all columns exist.
 */
package com.ibm.datatools.db2.cac.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACAdabasTable;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACIDMSTable;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.DBMSType;
import com.ibm.db.models.db2.cac.IndexFileNameType;
import com.ibm.db.models.db2.cac.impl.CACSchemaImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumberDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.GenerateType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 *
 * This is the database catalog object corresponding to the first connection level
 * database.
 */
public class CACCatalogSchema extends CACSchemaImpl implements ICatalogObject {
public CACCatalogSchema() {
	super();
}
/**
 * Drops the lazily loaded contents so they are read again on next access
 */
public synchronized void refresh()
{
    // Reset the lazily loaded lists of this instance
    if (tablesLoaded) {
       // Only lists that were loaded are cleared, and the flag is reset with them, so the next
       // getter call runs its loader again instead of returning the emptied list.
       tablesLoaded = false;
           tables.clear();
    }  
    if (routinesLoaded) {
       routinesLoaded = false;
           routines.clear();
    }  
    if (indicesLoaded) {
       indicesLoaded = false;
           indices.clear();
    } 
    if (liteCaptureTablesLoaded) { 
       liteCaptureTablesLoaded = false;
           liteCaptureTables.clear();
    }
    if (vsamCaptureTablesLoaded) { 
        vsamCaptureTablesLoaded = false;
        vsamCaptureTables.clear();
     }

    // Notification is sent after all the lists are cleared, so listeners that read the schema see
    // the reset state.
    RefreshManager.getInstance().referesh(this);

}

/*
 * @see ICatalogObject#isSystemObject()
 */
public boolean isSystemObject() {
	return false; //no system owned schema in the current implementation;
}
/**
 * Gets the connection for this object
 */
public Connection getConnection() {
    // just return the connection associated with
    // with the database this schema is a child of
    Database database = (Database) getDatabase();
    // The parent database must be a CACCatalogDatabase; any other Database type makes this cast
    // throw ClassCastException.
    return ((CACCatalogDatabase)database).getConnection();
}
/**
 * Retrieves the database of this catalog
 */
public Database getCatalogDatabase() {
    return (Database)getDatabase();
}
/**
 * Retrieves this schemas base tables
 * @vpj-overridden
 */
public EList getTables() {
	// This getter is not synchronized, but loadTables is and checks the flag again, so concurrent
	// callers run the query only once when it succeeds.
	if (!tablesLoaded)
		loadTables();
	return tables;

}
/**
 * Retrieves this schemas routines
 * @vpj-overridden
 */
public EList getRoutines() {
	if (!routinesLoaded)
		loadRoutines();
	return routines;
}
/**
 * Retrieves this schemas indexes
 * @vpj-overridden
 */
public synchronized EList getIndices() {
	// Indices are loaded by asking each indexed table for its indexes, which in turn loads this
	// schema's tables through getTable.
	if (!indicesLoaded)
		loadIndices();
	return indices;
}
/**
 * Retrieves this mainframe schemas CACCatalogLiteCaptureTable
 * @vpj-overridden
 */
public List getLiteCaptureTables(CACCatalogDatabase database) {
	// The connection comes from the database passed in, not from this schema's parent, and the
	// result is a plain list, so it raises no EMF notifications.
	if (!liteCaptureTablesLoaded)
		loadLiteCaptureTables(database);
	return liteCaptureTables;
}
/**
 * Retrieves this mainframe schemas CACCatalogVSAMTables
 * @vpj-overridden
 */
public List getVsamCaptureTables(CACCatalogDatabase database) {
	if (!vsamCaptureTablesLoaded)
		loadVsamCaptureTables(database);
	return vsamCaptureTables;
}
/**
 * @see EObject#eIsSet(EStructuralFeature)
 * @vpj-overridden
 */
// Forces the lazily loaded tables, indices and routines to load before they are checked
public boolean eIsSet(EStructuralFeature eFeature) {
	// Each matching feature id triggers its loader before super.eIsSet inspects the list, so a
	// list that has not been loaded is not reported as unset merely because it is still empty.
	int id = eDerivedStructuralFeatureID(eFeature);
	if (id == 10)
	    	getTables();
	else if (id == 9)
	    	getIndices();
	else if (id == 17)
	    	getRoutines();
	return super.eIsSet(eFeature);
}
/**
 * Load the tables contained in this schema 
 *  
 */
private synchronized void loadTables()
{
	String schema = this.getName();
	// The flag is checked again under the lock because another thread may have finished loading
	// while this one waited.
	if (tablesLoaded){
		return;
	}
	// Emptying the inherited list first makes a reload replace the earlier contents instead of
	// appending duplicates.
	EList tableList = super.getTables();
		tableList.toArray(); //force it to load
		tableList.clear();
	Connection connection = this.getConnection();
	// Notifications are switched off for the bulk load and later restored to their previous value,
	// not simply turned back on.
	boolean deliver = eDeliver();
	eSetDeliver(false);
	String query = "SELECT NAME,TYPE,REMARKS, LABEL,EDPROC, VALPROC,DBNAME, DATACAPTURE " + //$NON_NLS_1$
		" FROM SYSIBM.SYSTABLES  WHERE CREATOR=?";//$NON_NLS_1$ //$NON_NLS_2$
		//remember whether or not the default filter exists so it can be dropped down when the DTP filters come into play
		tableHasFilter = false;
        // A schema-qualified filter key such as "MYSCHEMA::DatatoolsTableFilterPredicate" is tried
        // first and the unqualified key second.
        ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this.getDatabase());
        //concatenate the qualified name to do a lookup
		ConnectionFilter tableFilter = (ConnectionFilter)info.getFilter(schema + "::" + "DatatoolsTableFilterPredicate"); //$NON_NLS_1$
		if (tableFilter == null)
		{
			//attempt to do a filter lookup for an unqualified name (ie. for local connections)
			tableFilter = (ConnectionFilter)info.getFilter("DatatoolsTableFilterPredicate"); //$NON_NLS_1$
		}
		if (tableFilter != null)
		{
			tableHasFilter = true;
		    tableFilterPredicateStr = tableFilter.getPredicate();
	        // The predicate is appended as SQL text after NAME, so with predicate "LIKE 'A%'" the
	        // clause becomes " AND ( TYPE = 'V' OR NAME LIKE 'A%' )", which filters base tables
	        // while letting every view through.
	        query = query + " AND ( TYPE = 'V' OR NAME " +tableFilterPredicateStr + " )"; //$NON_NLS_1$   
		}
		else
		{
		    tableFilterPredicateStr = ""; // default in case a filter is attached lower //$NON_NLS_1$
		}
		
		ConnectionFilter viewFilter = (ConnectionFilter)info.getFilter(schema + "::" + "DatatoolsViewFilterPredicate"); //$NON_NLS_1$
		if (viewFilter == null)
		{
			//attempt to do a filter lookup for an unqualified name (ie. for local connections)
			viewFilter = (ConnectionFilter)info.getFilter("DatatoolsViewFilterPredicate"); //$NON_NLS_1$
		}
		if (viewFilter != null)
		{
		    // This reads the predicate from the table filter, not the view filter, and only when a
		    // table filter exists.
		    if (tableFilter != null)
		    {
			tableHasFilter = true;
		    tableFilterPredicateStr = tableFilter.getPredicate();
		    }
	        // Mirrors the table filter: rows of type T pass unconditionally and only views are
	        // restricted by the view predicate.
	        query = query + " AND ( TYPE = 'T' OR NAME " +viewFilter.getPredicate() + " )"; //$NON_NLS_1$   
		}
		
		query = query + " ORDER BY NAME";
	PreparedStatement s = null;
	ResultSet r = null;
	try
	{
		s = connection.prepareStatement(query);
		// Only the creator is a bound parameter; the filter predicates were concatenated into the
		// query text above.
		s.setString(1, getName());
		r = s.executeQuery();  

		while (r.next())
		{ 
			String tableName = r.getString("NAME").trim(); //$NON_NLS_1$
			String type = r.getString("TYPE"); //$NON_NLS_1$
			String remarks = r.getString("REMARKS"); //$NON_NLS_1$
			String label = r.getString("LABEL"); //$NON_NLS_1$	
			String dbName = r.getString("DBNAME");  
			Table table;
			
			// For base tables the DBNAME value picks the catalog class and DBMS type; a name that
			// matches none of the listed values gets a generic table with the system DBMS type.
			if (type.equals("T"))
			{
				// The first character of DBNAME is dropped and the trimmed remainder is compared,
				// so a stored value with one leading character before "IMS" selects the IMS class.
				dbName = dbName.substring(1); 
		  	if (dbName.trim().equals("VSAM"))
		 		{
		 			table = createVSAMtable(this.getName(), tableName);
		           
		 		}
		 	else if (dbName.trim().equals("SEQUENT"))
			 		{
			 			table = new CACCatalogSeqTable(); 
			 			((CACTable)table).setDbmsType(DBMSType.SEQ_LITERAL);
			 		}
			     else if (dbName.trim().equals("IMS"))
			 		{
			 			table = new CACCatalogIMSTable(); 
			 			((CACTable)table).setDbmsType(DBMSType.IMS_LITERAL);
			 		}
			 	else if (dbName.trim().equals("IDMS"))
			 		{
			 			table = new CACCatalogIDMSTable(); 
			 			((CACTable)table).setDbmsType(DBMSType.CA_IDMS_LITERAL);
			 		}
			 	 else if (dbName.trim().equals("DATACOM"))
			 		{
			 			table = new CACCatalogDatacomTable(); 
			 			((CACTable)table).setDbmsType(DBMSType.CA_DATACOM_LITERAL);
			 		}
			 	 else if (dbName.trim().equals("ADABAS"))
			 		{
			 			table = new CACCatalogAdabasTable(); 
			 			((CACTable)table).setDbmsType(DBMSType.ADABAS_LITERAL);
			 		}
			     else if (dbName.trim().equals("DB2"))
			 		{
			 			table = new CACCatalogDB2Table(); 
			 			((CACTable)table).setDbmsType(DBMSType.DB2_LITERAL);
			 		}
		     	else
		    		{
		     		table = new CACCatalogTable();
		     		((CACTable)table).setDbmsType(DBMSType.SYSTEM_LITERAL);
		    		}
		 	 // Only a trimmed value of exactly "Y" marks the table as capturing changes; null or
		 	 // anything else gives no capture.
		 	 String dataCapture = r.getString("DATACAPTURE"); 
		 	 if (dataCapture != null && dataCapture.trim().equals("Y"))
		 	 { 
		 	     ((CACTable)table).setDataCapture(DataCaptureType.CHANGES_LITERAL);
		 	 }
		 	 else 
		 	 { 
		 	     ((CACTable)table).setDataCapture(DataCaptureType.NONE_LITERAL);
		 	 }
			}
		   else if (type.equals("V"))
		   	{
		        table = new CACCatalogView(); 
		        String dataCapture = r.getString("DATACAPTURE"); 
		      	if (dataCapture != null && dataCapture.trim().equals("Y"))
		     	    ((CACCatalogView)table).setDataCapture(DataCaptureType.CHANGES_LITERAL);
		     	 else 
		     	    ((CACCatalogView)table).setDataCapture(DataCaptureType.NONE_LITERAL);
		   	}
		   else
		  	{
		        // Rows whose type is neither T nor V are not added to the list.
		        continue;  
		   	}
		 
		      table.setName(tableName); 
		      table.setDescription(remarks); 
		      table.setLabel(label); 
		      tableList.add(table); 
		 
		 }
		
		 // The flag becomes true only after every row has been read, so a failed query leaves it
		 // false and the next getTables call retries.
		 tablesLoaded = true;
		 r.close();
		 s.close();
	}
	catch (Exception e)
	{
		 // Errors are only printed; rows added before the failure stay in the list.
		 System.out.println(e.toString());
	}
	finally
	{
		// closeQuietly runs again after the explicit closes on success; closing an already closed
		// JDBC object has no effect.
		closeQuietly(r, s);
	}
   // This runs after both the success and the caught-failure path, so notifications are always
   // restored when the loader returns normally.
   eSetDeliver(deliver); 
}

/**
 * Closes the result set and the statement in separate try blocks so a failure closing one still
 * closes the other; either argument may be null.
 */
private static void closeQuietly(ResultSet r, Statement s)
{
	try { if (r != null) r.close(); } catch (SQLException e) { System.out.println(e.toString()); }
	try { if (s != null) s.close(); } catch (SQLException e) { System.out.println(e.toString()); }
}

/**
 * Chooses between a plain VSAM table and a CICS VSAM table by looking up the table's CICS
 * transaction name in the server's VSAM system table; when that table is absent or the lookup
 * fails, a plain VSAM table is returned.
 */
private Table createVSAMtable(String schema, String tableName)
{
	Table newVSAMTable = null;
	
	if (((CACCatalogDatabase)this.getCatalogDatabase()).isVsamSystemTablesExist())
		{
		   	String transName = "";
		   	PreparedStatement s = null;
		   	ResultSet r = null;
		   	String query = "SELECT CICS_TRANSACTION_NAME FROM SYSCAC.SYSVSAMTABLES  WHERE CREATOR = ? AND NAME = ?";
		   	try
		   	{
		   		s = getConnection().prepareStatement(query);
				s.setString(1, schema);
				s.setString(2, tableName);
		   		r = s.executeQuery();
		   		if (r.next())
		   		{
		   			transName = r.getString("CICS_TRANSACTION_NAME");
		   		}
			 	// No matching row, a null name or an empty name all give a plain VSAM table; any
			 	// other name gives the CICS variant.
			 	if (transName == null  || transName.equals(""))
			 	    {
			 	   	newVSAMTable = new CACCatalogVSAMTable(); 
			   	  	((CACTable)newVSAMTable).setDbmsType(DBMSType.VSAM_LITERAL);
			 	    }
		   		
		   		else
			 	    {
			           	newVSAMTable = new CACCatalogCICSVSAMTable(); 
			           	((CACTable)newVSAMTable).setDbmsType(DBMSType.CICS_VSAM_LITERAL);
			 	    }
		   		r.close();
		   		s.close();
		   	}
		   	catch (Exception e)
		   	{
		   		System.out.println(e.toString());	
		   	}
		   	finally
		   	{
		   		closeQuietly(r, s);
		   	}
		}
	// Covers the case where the VSAM system tables are absent and the case where the query threw
	// before a table was created.
	if (newVSAMTable == null)
	{
		newVSAMTable = new CACCatalogVSAMTable();
		((CACTable)newVSAMTable).setDbmsType(DBMSType.VSAM_LITERAL);
	}
	return newVSAMTable;	
	
	
	
}

/**
 * Load the lite capture tables 
 *
 */
private synchronized void loadLiteCaptureTables(CACCatalogDatabase database)
{
	String schema = this.getName();
	// The same double-checked flag pattern as loadTables, and the flag again becomes true only
	// after a full read.
	if (liteCaptureTablesLoaded){
	return;
}
 liteCaptureTables.clear();
Connection connection = database.getConnection();
boolean deliver = eDeliver();
eSetDeliver(false);
String query = "SELECT NAME, DBNAME,TYPE  FROM SYSIBM.SYSTABLES WHERE DATACAPTURE = 'Y'  AND CREATOR=? ORDER BY NAME";//$NON_NLS-1$//$NON_NLS_2$
PreparedStatement s = null;
ResultSet r = null;
try
{
	s = connection.prepareStatement(query);
	s.setString(1, getName());
	r = s.executeQuery();  

	while (r.next())
	{ 
		String tableName = r.getString("NAME").trim(); //$NON_NLS_1$		
		String dbName = r.getString("DBNAME");  
		String type = r.getString("TYPE"); //$NON_NLS_1$
		Table table = null;
		// Only IMS, IDMS, ADABAS and VSAM base tables are kept, and VSAM here is always the plain
		// class with no CICS lookup; the objects get a name and nothing else.
		if (type.equals("T"))
		{
		   dbName = dbName.substring(1); 
		   if (dbName.trim().equals("IMS"))
			 		{
		       table = new CACCatalogIMSTable(); 
			 		}  
		   else if (dbName.trim().equals("IDMS"))
		 		{
			       table = new CACCatalogIDMSTable(); 
		 		}
		   else if (dbName.trim().equals("ADABAS"))
	 				{
	 		       table = new CACCatalogAdabasTable(); 
	 				}
		   else if (dbName.trim().equals("VSAM"))
				{
			       table = new CACCatalogVSAMTable(); 
				} 
		    else
		    { 
		    	continue; 
				}
			 		
		 
		}
		// Views with data capture are added as CACCatalogView objects that carry only their name.
		if (type.equals("V"))
		      {
			   table = new CACCatalogView(); 
		      }  
		 
		 table.setName(tableName); 
		 liteCaptureTables.add(table); 
		 
		 }   
		
		 liteCaptureTablesLoaded = true;
		 r.close();
		 s.close(); 
		 
	}
	
	catch (Exception e)
	  {
	   		 System.out.println(e.toString());
	  }
	finally
	  {
	   		 closeQuietly(r, s);
	  }
	eSetDeliver(deliver);
}

/**
 * Load the VSAM CaptureTables 
 */
private synchronized void loadVsamCaptureTables(CACCatalogDatabase database)
{
	String schema = this.getName();
	if (vsamCaptureTablesLoaded){
	return;
}
vsamCaptureTables.clear();
Connection connection = database.getConnection();
boolean deliver = eDeliver();
eSetDeliver(false);
// Without the VSAM system tables the list is marked as loaded while still empty, so later calls do
// not query again.
if (!database.isVsamSystemTablesExist())
{
	vsamCaptureTablesLoaded = true;
	eSetDeliver(deliver);
	return;
}

// A table is returned once per matching column row, because the join keeps only rows where a
// column of that table has USE_RECORD_LENGTH = 1.
String query = "SELECT A.NAME FROM SYSCAC.SYSVSAMTABLES A,  SYSCAC.SYSVSAMCOLUMNS B " + //$NON_NLS-1$
	"WHERE A.DATA_CAPTURE = 'Y'  AND A.CREATOR=?" +  //$NON_NLS-1$ //$NON_NLS_2$
	" AND A.CREATOR = B.TBCREATOR AND " +        	 //$NON_NLS-1$
	" A.NAME = B.TBNAME AND B.USE_RECORD_LENGTH = 1 ORDER BY A.NAME";//$NON_NLS_2$
try
{
	PreparedStatement s = connection.prepareStatement(query);
	try {
	s.setString(1, getName());
	ResultSet r = s.executeQuery();  

	while (r.next())
	{ 
		String tableName = r.getString("NAME").trim(); 
		CACCatalogVSAMTable table = new CACCatalogVSAMTable();  	
	    table.setName(tableName); 		 
	    vsamCaptureTables.add(table); 		 		 
	}   
	// Set before the result set is closed; the statement is closed in the finally block whether or
	// not reading succeeds.
	vsamCaptureTablesLoaded = true;
	r.close();
	} finally {
		s.close();
	}
}
	
catch (Exception e)
{
   System.out.println(e.toString());
}
eSetDeliver(deliver);
}
/**
 * Load the indices (if any) contained in this schema 
 */
private synchronized void loadIndices()
{
	if (indicesLoaded){
		return;
	}
	// Unlike the other loaders, the flag is set before the query, so a failed load is not retried
	// until refresh resets it.
	indicesLoaded = true;
	EList indexList = super.getIndices();
	indexList.toArray(); //force it to load
	indexList.clear();
	Connection connection = this.getConnection();
	boolean deliver = eDeliver();
	eSetDeliver(false);
	String query  = "SELECT DISTINCT TBCREATOR, TBNAME FROM SYSIBM.SYSINDEXES WHERE CREATOR=? ";//$NON_NLS-1$ //$NON_NLS_2$
	// The stored table predicate is applied to TBNAME only when loadTables has already run on this
	// instance and found a table filter; on a first call before any table load both fields still
	// hold their defaults.
	if (tableHasFilter)
	{
		query = query + "AND (TBNAME " + tableFilterPredicateStr + ")";		
	}
	try
	{
  		PreparedStatement s = connection.prepareStatement(query);
  		try {
  		s.setString(1, getName());
  		ResultSet r = s.executeQuery();  
  
  		while (r.next())
  		{ 
		      String tabSchema = r.getString("TBCREATOR");		//$NON_NLS-1$
		      String tabName = r.getString("TBNAME");		  //$NON_NLS-1$
		      // Each index is not added here; asking the owning table for its indexes makes that
		      // table load them. A table outside the loaded list gives null and is skipped.
		      Table table = getTable(tabSchema, tabName);
		      if (table != null)
		      	table.getIndex();
		  }
  		 r.close();
  		} finally {
  			s.close();
  		}
	}
	catch (Exception e)
	{
		 System.out.println(e.toString());
	}
	eSetDeliver(deliver); 

}
/**
 * Load the routines (if any) contained in this schema 
 * This method may be called explicitly if the routines for a specific 
 * schema need to be reloaded. This method will replace any objects in
 * the input list with objects in the specified schema.
 *
 * @param connection the database connection that will be used
 * @param routineList  the list of routines to replace
 * @param schema the schema to load the routines into
 */
static public void loadRoutines(Connection connection, EList routineList, Schema schema) throws SQLException{
	// The old contents are kept as an array so that existing routine objects can be found and
	// reused instead of being recreated.
	Object[] oldList = routineList.toArray();
	routineList.clear();
	String query  = "SELECT NAME, ROUTINETYPE FROM SYSIBM.SYSROUTINES WHERE OWNER=?";//$NON_NLS-1$
	//DTP -> Show only those Routines which satisfy the Table/View/SP/UDF Filter Criteria
	/* START: Filters on Table, View, Stored Procedures and UDFs */
    ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(schema.getDatabase());
	// Filters are looked up by the schema-qualified key first and then by the unqualified key, as
	// for tables.
	ConnectionFilter spfilter = (ConnectionFilter) info.getFilter(schema.getName() + "::" + "DatatoolsSPFilterPredicate"); //$NON_NLS-1$
	if (spfilter == null)
	{
	    spfilter = (ConnectionFilter) info.getFilter("DatatoolsSPFilterPredicate"); //$NON_NLS-1$
	}
	ConnectionFilter udffilter = (ConnectionFilter) info.getFilter(schema.getName() + "::" + "DatatoolsUDFFilterPredicate"); //$NON_NLS-1$
    if (udffilter == null)
	{
	    udffilter = (ConnectionFilter) info.getFilter("DatatoolsUDFFilterPredicate"); //$NON_NLS-1$
	}
	String filterStr = "";	//$NON_NLS-1$

	if(spfilter!=null)
	{
		// Only procedures are filtered: with predicate "LIKE 'P%'" the clause keeps procedures
		// whose names match plus every routine whose type is not P.
		filterStr = filterStr +  " AND ( (NAME " + spfilter.getPredicate() + " AND ROUTINETYPE='P' ) OR ROUTINETYPE <> 'P')";
	}

	query = query + filterStr;
	/* END: Filters on Table, View, Stored Procedures and UDFs */
	PreparedStatement s = connection.prepareStatement(query);
	ResultSet r;
	try
	{
		s.setString(1, schema.getName());
		r = s.executeQuery();  
	}
	catch (SQLException e)
	{
		s.close();
		throw e;
	}
	try
	{
		while (r.next()){
			String routineName = r.getString("NAME"); 
			String routineType = r.getString("ROUTINETYPE");
			EClass metaclass = null;
			// Procedures are matched against the procedure metaclass; other routine types search
			// with a null metaclass.
			if (routineType.equals("P"))				
				metaclass =  SQLRoutinesPackage.eINSTANCE.getProcedure();			
			// A reused routine is refreshed and put back into the list, which keeps references
			// that other model objects hold to it.
			Object element = findElement(oldList, routineName, metaclass);
			Routine routine;
			if (element != null){
				routine = (Routine)element;
				((ICatalogObject)routine).refresh();
			}
			else{
				if (routineType.equals("P")){
					routine = new CACCatalogProcedure();
					routine.setName(routineName);
				}
				else{
					// New objects are created only for procedures; other routine rows without a
					// reusable match are not added.
					continue;
				}
			}			
			// Every routine added here, reused or new, gets an empty specific name.
			routine.setSpecificName("");//$NON_NLS-1$
			routineList.add(routine);
		}	

	}
	catch (Exception e){
			 System.out.println(e.toString());
		
	}
	// These closes sit outside the try, so they run after a failure in row reading; an exception
	// from execute closes the statement before it propagates.
	r.close();
	
	s.close();

}
/**
 * Load the routines (if any) contained in this schema 
 */
private synchronized void loadRoutines(){
	// Delegates to the static loader with this schema's inherited routine list, so a failure there
	// leaves whatever routines were added before it.
	if (routinesLoaded){
		return;
	}	
	EList routineList = super.getRoutines();
	boolean deliver = eDeliver();
	eSetDeliver(false);		
	Connection connection = this.getConnection();
	try{
		loadRoutines(connection, routineList, this);
	}
	catch (Exception e){
			 System.out.println(e.toString());		
	}
	// The flag is set even when loading threw, so a failed load is not retried until refresh.
	routinesLoaded = true;
	eSetDeliver(deliver); 

}
/**
 * Get the Table of this schema based on its table name.
 */
Table getTable(String table){
	// Exact, untrimmed name match within this schema's tables, which loads them on first use;
	// returns null when nothing matches.
	Iterator it = getTables().iterator();
	while (it.hasNext()){
		Table t = (Table)it.next();
		if (t.getName().equals(table)){
			return t;
		}
	}
	return  null;	
}
/**
 * Get the Table based on it's schema name and table name.
 */
private Table getTable(String schema, String table){
	// The creator may name another schema of the same database; a name that matches no schema
	// gives null.
	Schema s = getSchema(schema);
	if (s == null)
		return null;
	// Catalog names can carry trailing blanks, so the name is trimmed before an exact match
	// against loaded table names, which loadTables also trimmed.
	table = table.trim();
	Iterator it = s.getTables().iterator();
	while (it.hasNext()){
		Table t = (Table)it.next();
		if (t.getName().equals(table)){
			return t;
		}
	}
	return  null;	
}
/**
 * Get the Schema
 */
private Schema getSchema(String schemaName){
	Schema s;
	// Only the requested name is trimmed; the names of this schema and the others are compared
	// exactly as stored.
	schemaName = schemaName.trim();
	if (this.getName().equals(schemaName))
	{
		return this;
	}
	
		
	Iterator it = this.getDatabase().getSchemas().iterator();
	
	while (it.hasNext()){
			s = (Schema)it.next();
			if (s.getName().equals(schemaName)){
				return s;
			}
		
	}
	return  null;	
}
/**
 *  Finds element in the list based on the name
 */		
private static Object findElement(Object[] list, String name, EClass metaclass){
	// Returns the first element whose name matches and whose EClass is the same object as the
	// given metaclass, or null when none does.
	Object object = null;
	for (int i=0; i < list.length; i++){
		SQLObject sqlObject = (SQLObject)list[i];
		if (sqlObject.getName().equals(name) && sqlObject.eClass() == metaclass) {
				object = list[i];
				break;
		}
	}
	return object;	
}		
/**
 * Load all the CACTable columns from DB
 * 
 */
static public void genericLoadColumns(Connection connection, EList columnList, CACTable table) throws SQLException{
	// Fills columnList for one table from the server's column metadata, ordered by column number,
	// after reloading the table's arrays.
	CACColumn column = null;
	Schema schema = table.getSchema();
	Database database = schema.getDatabase();
    DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();	
	// Arrays must be loaded first because each column links to its arrays through the returned
	// map, keyed by fragment id.
	Hashtable arrayHash = genericLoadArrays(connection, factory, schema, table);	
	EList arrayList = table.getArrays(); 
	columnList.clear();		
	String query  = "SELECT NAME, REMARKS," +
	"COLTYPE, LENGTH," +
	"SCALE,NULLS, " +
	"DEFAULT,FOREIGNKEY," +
	"LABEL, COLNO, " +
	"FIELD_OFFSET, FIELD_LENGTH, NATIVE_DATA_TYPE, SIGNED, " +
	"NULL_DATA_LENGTH,  NULLABLE, NULL_DATA_LENGTH, " +
	"HEX(NULL_VALUE) NULL_VALUE, USE_RECORD_LENGTH, FRAGMENT_LEVEL, FIELD_PROCEDURE_NAME,  FRAGMENT_ID  " +
	"FROM SYSCAC.SYSMETACOLUMNS WHERE TBCREATOR=?"+
	" AND TBNAME=?" +" ORDER BY COLNO";
	PreparedStatement s = connection.prepareStatement(query);
	s.setString(1, schema.getName());
	s.setString(2, table.getName());
	ResultSet r = s.executeQuery();  
	try{
		while (r.next()){
			// The column class follows the table's model type; tables of any other kind, including
			// VSAM and DB2, get the generic column class.
			if (table instanceof CACAdabasTable){
				column = new CACCatalogAdabasColumn();
			}
			else if (table instanceof CACDatacomTable){
				column = new CACCatalogDatacomColumn();
			}
			else if (table instanceof CACIDMSTable){
				column = new CACCatalogIDMSColumn();
			}
			else if (table instanceof CACIMSTable){
				column = new CACCatalogIMSColumn();
			}  
			else {
				column = new CACCatalogColumn(); 
			} 
				// setGenericColumnProperties catches its own errors, so a column whose properties
				// failed part-way is still added.
				setGenericColumnProperties(factory, databaseDefinition, table, column, arrayHash, r);
				columnList.add(column);
		}
	}	
	catch (Exception e)
	{
		// A failure while iterating stops the loop; columns already added are kept and the control
		// columns are still resolved below.
		System.out.println(e.toString());
	}
	r.close();
	s.close();
	// Runs last because it looks columns up by name in the finished list.
	setArrayControlColumns(arrayList, columnList);	
}
/**
 * Set the occursDependingOn and null columns once all of the arrays and columns are loaded into memory
 * @param arrayList EList all the arrays for a table
 * @param columnList EList all the columns for a table
 * 
 */
static public void setArrayControlColumns(EList arrayList, EList columnList){
	// Links each array to its control column by the array's name, which genericLoadArrays took
	// from CONTROL_COLUMN.
	CACArray cacArray;
	int nullRule;
	for (Iterator i = arrayList.iterator(); i.hasNext();){
		cacArray = (CACArray)i.next();
		nullRule = cacArray.getNullIsRule();
		// Rule 1 sets the occurs-depending-on column; rules 2 and 3 set the null column; other
		// rules link nothing, and a name with no matching column sets null.
		if (nullRule == 1){
			cacArray.setOccursDependingOn(findColumn(cacArray.getName(), columnList));
		}
		else if (nullRule == 2 || nullRule == 3){
			cacArray.setNullColumn(findColumn(cacArray.getName(), columnList));
		}
	}
}

/**
 * Get table's arrays
 * @param connection SQL 
 * @param DataModelElementFactory 
 * @param Schema schema
 * @param CACTable table
 * @return a hash of all the array with they key being the array ID
 */
static public Hashtable genericLoadArrays(Connection connection, DataModelElementFactory factory, Schema schema, CACTable table) throws SQLException{
	// Reads the table's array fragments (TYPE 'E') in id order, replacing the table's array list,
	// and returns them in a map from the id as a string, for example "3", to the array.
	Hashtable arrayHash = new Hashtable();
	EList arrayList = table.getArrays(); 
	arrayList.clear();
	String query  = "SELECT ID, LEVEL, OFFSET, LENGTH, MAXIMUM_OCCURRENCES," +
	"CONTROL_COLUMN,  NULLIS_RULE,NULL_LENGTH,HEX(NULL_VALUE) NULL_VALUE" +
	" FROM SYSCAC.SYSMETAFRAGMENTS WHERE TBCREATOR=?"+
	" AND TBNAME=?"+ 
	" AND TYPE = 'E'" +
	" ORDER BY ID";
	PreparedStatement s = connection.prepareStatement(query);
	s.setString(1, schema.getName());
	s.setString(2, table.getName());
	ResultSet r = s.executeQuery();  
	try{
		while (r.next()){
			CACArray colArray = (CACArray)factory.create(CACModelPackage.eINSTANCE.getCACArray());
			colArray.setFragmentID(r.getInt("ID"));
			colArray.setLevel(r.getInt("LEVEL"));
			colArray.setLength(r.getInt("LENGTH"));
			colArray.setOffset(r.getInt("OFFSET"));
			colArray.setMaxOccurs(r.getInt("MAXIMUM_OCCURRENCES"));
			int nullRule = 0;
			// The rule is read as a string first so that a null or blank value leaves the rule at
			// 0 instead of being parsed.
			String sNullRule = r.getString("NULLIS_RULE");
			if (sNullRule != null && !sNullRule.trim().equals("")){
				nullRule = r.getInt("NULLIS_RULE");
			}
			colArray.setNullIsRule(nullRule);
			// Rules 3 and 5 mark the array as null-all, and only rules 1 to 3 name a control
			// column; for rule 3 both apply.
			if (nullRule == 3 || nullRule == 5){
				colArray.setNullAll(true);
			}				
			if (nullRule > 0 && nullRule < 4){
				colArray.setName(r.getString("CONTROL_COLUMN"));
			}

			// With NULL_LENGTH 3 and NULL_VALUE "ABCDEF0102", the first 6 characters are kept and
			// the value becomes "x'ABCDEF'"; a length of 0 or less gives an empty null value.
			int nullLen = r.getInt("NULL_LENGTH");
			if (nullLen > 0){
				String nullValue = r.getString("NULL_VALUE");
				if (nullValue == null){
					nullValue = "4040404040404040404040404040404040404040404040404040404040404040";
				}
				nullValue = nullValue.substring(0,(nullLen*2));
				colArray.setNullValue("x'" +nullValue+ "'");
			}
			else{
				colArray.setNullValue("");
			}
			arrayList.add(colArray);
			// The key is the decimal string of the fragment id, which setGenericColumnProperties
			// rebuilds with Integer.toString when linking columns.
			arrayHash.put(Integer.toString(colArray.getFragmentID()), colArray);
			
		}
	}
	catch (Exception e){
		System.out.println(e.toString());
	}
	r.close();
	s.close();
	return arrayHash;
}
/**
 * Load privileges for table or view if there's any...
 * @param EList list of privilege
 * @param Table table 
 * 
 */
static public void genericLoadTablePrivileges(EList privilegeList, Table table) throws SQLException{
	// Adds one privilege per non-blank authority column of each SYSTABAUTH row for this table,
	// labelled Table or View by the object's class.
	CACCatalogDatabase database = (CACCatalogDatabase)table.getSchema().getDatabase();
	 
	String query = "SELECT GRANTOR, GRANTEE, DELETEAUTH, INSERTAUTH, SELECTAUTH, UPDATEAUTH" +
	" FROM SYSIBM.SYSTABAUTH " +
	" WHERE TCREATOR=?"+
	" AND TTNAME=?";
	try{
		PreparedStatement s = database.getConnection().prepareStatement(query);
		try {
		s.setString(1, table.getSchema().getName());
		s.setString(2, table.getName());
		ResultSet r = s.executeQuery();  
		while (r.next()){ 
			String grantor = r.getString(1);
			String grantee = r.getString(2);
			String delAuth = r.getString(3);
			String insAuth = r.getString(4);
			String selAuth = r.getString(5);
			String updAuth = r.getString(6);
			String name = "Table"; //$NON_NLS_1$
			if (table instanceof CACCatalogView ){
				name = "View"; //$NON_NLS_1$
			}
			// A row granting all four authorities adds four privileges, with the authority value
			// passed through for each.
			if (delAuth != null && delAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					delAuth, name, "DELETE");    	 //$NON_NLS_1$
			}
			if (insAuth != null && insAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					insAuth, name, "INSERT");    	 //$NON_NLS_1$
			} 
			if (selAuth != null && selAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					selAuth, name, "SELECT");    	 //$NON_NLS_1$
			} 
			if (updAuth != null && updAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					updAuth, name, "UPDATE");    	 //$NON_NLS_1$
			} 
		}
		r.close();
		} finally {
			s.close();
		}
	}
	catch (Exception e)
	{
		 System.out.println(e.toString());
	}	

}

/**
 * Load privileges for table or view if there's any... with filter
 * @param EList list of privilege
 * @param Table table 
 * 
 */
static public void genericGetPrivilegesWithFilter(EList privilegeList, Table table,String granteeFilter) throws SQLException{
	CACCatalogDatabase database = (CACCatalogDatabase)table.getSchema().getDatabase();
	 
	// The grantee filter is appended as raw SQL after AND, so it must be a complete condition;
	// only creator and table name are bound.
	String query = "SELECT GRANTOR, GRANTEE, DELETEAUTH, INSERTAUTH, SELECTAUTH, UPDATEAUTH" +
	" FROM SYSIBM.SYSTABAUTH " +
	" WHERE TCREATOR=?"+
	" AND TTNAME=?"+
	" AND "+granteeFilter;
	
	try{
		PreparedStatement s = database.getConnection().prepareStatement(query);
		try {
		s.setString(1, table.getSchema().getName());
		s.setString(2, table.getName());
		ResultSet r = s.executeQuery();  
		while (r.next()){ 
			String grantor = r.getString(1);
			String grantee = r.getString(2);
			String delAuth = r.getString(3);
			String insAuth = r.getString(4);
			String selAuth = r.getString(5);
			String updAuth = r.getString(6);
			String name = "Table"; //$NON_NLS_1$
	
			if (table instanceof CACCatalogView ){
				name = "View"; //$NON_NLS_1$
			}
			if (delAuth != null && delAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					delAuth, name, "DELETE");    	 //$NON_NLS_1$
			}
			if (insAuth != null && insAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					insAuth, name, "INSERT");    	 //$NON_NLS_1$
			} 
			if (selAuth != null && selAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					selAuth, name, "SELECT");    	 //$NON_NLS_1$
			} 
			if (updAuth != null && updAuth.trim().length() != 0){
					database.addPrivilege(privilegeList,grantor, grantee,   
					updAuth, name, "UPDATE");    	 //$NON_NLS_1$
			} 
		}
		r.close();
		} finally {
			s.close();
		}
	}
	catch (Exception e)
	{
		 System.out.println(e.toString());
	}	

}


 /**
  * True when the text contains "DEPENDING" anywhere; null gives false.
  */
 static boolean isOccursDependingOn(String nullRule){
	if (nullRule != null && nullRule.indexOf("DEPENDING") > -1) //$NON_NLS-1$
		return true;
	return false;
}
/**
 * True when the text contains "ALL" anywhere; null gives false.
 */
static boolean isNullAll(String nullRule){
	if (nullRule != null && nullRule.indexOf("ALL") > -1) //$NON_NLS-1$
		return true;
	return false;
}

/**
 * Find the column in the column list given it's name
 * @param the name of a column
 * @param EList the columns for a table
 */
static public CACColumn findColumn(String occursDependingOn, EList columnList){
	// Both names are trimmed before comparing, so "QTY " matches "QTY"; returns the first match or
	// null.
	CACColumn col;
	for (Iterator i = columnList.iterator(); i.hasNext();) {
	      col = (CACColumn)i.next();
	      if (col.getName().trim().equals(occursDependingOn.trim())){
	      		return col;
	      }
	}
	return null;
}

/**
 * True only for a non-null value that, once trimmed, is neither "N" nor empty; the reassignments
 * change only the local parameter.
 */
static boolean hasOccursDependingOn(String occursDependingOn){
	if (occursDependingOn != null && !occursDependingOn.trim().equals("N")) //$NON_NLS-1$
	{
		occursDependingOn = occursDependingOn.trim();
		if (occursDependingOn.length() >0){
			return true;
		}
	}
	else
		occursDependingOn = "";
		return false;
}
/**
 * Copies one result-set row into a column: name, nullability and null value, SQL data type,
 * default value, field layout, native type code and array membership. Any exception is printed and
 * the remaining properties stay unset.
 */
public static void setGenericColumnProperties(DataModelElementFactory factory, DatabaseDefinition databaseDefinition, Table table, 
					CACColumn column, Hashtable arrayHash, ResultSet r)
{
	try
	{
		 		column.setName(r.getString("NAME").trim()); 
		 		column.setDescription(r.getString("REMARKS"));
		 		String defaultIndicator = r.getString("DEFAULT"); 
				String nulls = "N";
				// Only DB2 tables read identity settings from the DEFAULT indicator and
				// nullability from NULLS; other tables use NULLABLE.
				if (table instanceof CACDB2Table)
				{
	                if (defaultIndicator != null) {
	                    if (defaultIndicator.equals("I"))
	                    {
	                        DB2IdentitySpecifier identitySpecifier = (DB2IdentitySpecifier) factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
	                        column.setIdentitySpecifier(identitySpecifier);
	                        identitySpecifier.setGenerationType(GenerateType.ALWAYS_GENERATED_LITERAL);
	                    }
	                    else if (defaultIndicator.equals("J"))
	                    {
	                        DB2IdentitySpecifier identitySpecifier = (DB2IdentitySpecifier) factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
	                        column.setIdentitySpecifier(identitySpecifier);
	                        identitySpecifier.setGenerationType(GenerateType.DEFAULT_GENERATED_LITERAL);
	                    }
	                    else if (defaultIndicator.equals("A"))
	                    {
	                        DB2IdentitySpecifier identitySpecifier = (DB2IdentitySpecifier) factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
	                        column.setIdentitySpecifier(identitySpecifier);
	                        identitySpecifier.setGenerationType(GenerateType.ALWAYS_GENERATED_LITERAL);
	                    }
	                    else if (defaultIndicator.equals("D"))
	                    {
	                        DB2IdentitySpecifier identitySpecifier = (DB2IdentitySpecifier) factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
	                        column.setIdentitySpecifier(identitySpecifier);
	                        identitySpecifier.setGenerationType(GenerateType.DEFAULT_GENERATED_LITERAL);
	                    }
	                }
			  		nulls = r.getString("NULLS").trim(); 
				}
				else 
				{ 
		  		nulls = r.getString("NULLABLE").trim(); 
				}
			  	if (nulls.equals("Y"))
			  	{
			  		column.setNullable(true);  
			  		// With NULL_DATA_LENGTH 2 and NULL_VALUE "C1C2C3", the value becomes
			  		// "x'C1C2'"; lengths of 17 and more keep the whole string.
			  		int nullLen = r.getInt("NULL_DATA_LENGTH");
					if (nullLen > 0){
						String nullValue = r.getString("NULL_VALUE");
						if (nullValue == null){
							nullValue = "40404040404040404040404040404040";
						}
						if (nullLen < 17){
							nullValue = nullValue.substring(0,(nullLen*2));
						}
						column.setNullValue("x'" +nullValue+ "'");
					}
					else{
						column.setNullValue("");
					}
						
			  	}
			  	else
			  		{
			  		column.setNullable(false); 
			  		column.setNullValue(""); 
			  		}
			  	 
			  	String typeName = r.getString("COLTYPE").trim(); //$NON_NLS_1$
			  	int lengthOrdinal = r.findColumn("LENGTH"); //$NON_NLS_1$
			  	int scaleOrdinal = r.findColumn("SCALE"); //$NON_NLS_1$
		  	
		  	// Set before the type mapping because the LONGVAR checks below depend on it.
		  	if (r.getInt("USE_RECORD_LENGTH") == 1)
		  	{
		  		column.setUseRecordLength(true);
		  	}

			  	// FLOAT maps by byte length: length 4 gives REAL and any other length, such as 8,
			  	// gives DOUBLE.
			  	if (typeName.equalsIgnoreCase("FLOAT")) //$NON_NLS_1$
			  	{
			  		int length = r.getInt(lengthOrdinal); 
			  		if (length == 4) 
			  		{
			  			typeName = "REAL"; //$NON_NLS_1$
			  		} 
			  		else 
			  		{
			  			typeName = "DOUBLE"; //$NON_NLS_1$
			  		}
			  	}
			  	else if (column.isUseRecordLength() && (typeName.equalsIgnoreCase("LONGVAR") || 
			  			typeName.equalsIgnoreCase("LONG VARCHAR")) && (r.getInt(lengthOrdinal) == r.getInt("FIELD_LENGTH")))
			  	{
			  		// A LONGVAR or LONG VARCHAR column that uses the record length and whose
			  		// LENGTH equals FIELD_LENGTH is modelled as VARCHAR.
			  		typeName = "VARCHAR"; //$NON_NLS_1$
			  	}
			  	else if (typeName.equalsIgnoreCase("VARBIN")) //$NON_NLS_1$
			  	{
			  		typeName = "VARBINARY"; //$NON_NLS_1$
			  	} 
			  	
                // A type name the database definition does not know leaves type null, so the
                // column gets no contained type and the type-based defaults below are skipped.
                PredefinedDataTypeDefinition typeDefinition = databaseDefinition.getPredefinedDataTypeDefinition(typeName);
                 
                PredefinedDataType type = null;
			  	if (typeDefinition != null)
			  	{
			  		type = databaseDefinition.getPredefinedDataType(typeDefinition);
					    
			  		// LENGTH goes to the length feature when supported and otherwise to precision;
			  		// scale is set on its own whenever supported.
			  		if (typeDefinition.isLengthSupported()) 
			  		{
			  			int length = r.getInt(lengthOrdinal);
	                    EStructuralFeature feature = type.eClass().getEStructuralFeature("length");//$NON_NLS_1$
	                    type.eSet(feature, new Integer(length));
			  		}
					    
			  		else 
			  			if (typeDefinition.isPrecisionSupported()) 
			  			{
			  				int length = r.getInt(lengthOrdinal);
		                    EStructuralFeature feature = type.eClass().getEStructuralFeature("precision");//$NON_NLS_1$
		                    type.eSet(feature, new Integer(length));
			  			}
					    
			  		if (typeDefinition.isScaleSupported()) 
			  		{
			  			int length = r.getInt(scaleOrdinal);
		                EStructuralFeature feature = type.eClass().getEStructuralFeature("scale");//$NON_NLS_1$
		                type.eSet(feature, new Integer(length));
		  			}
					    
			  		boolean bit = typeDefinition.isBitDataSupported();			  
			  		column.setContainedType(type);
			  	} 
		
			  	// A null indicator gives an empty default; Y and B derive a default from the type,
			  	// U and S map to user and id keywords, and other values give empty.
			  	if (defaultIndicator == null)
			  	{
			  		column.setDefaultValue("");
			  	}
			  	else
			  	{ 
					// For Y on a nullable column the default is the hex NULL_VALUE, or "NULL" when
					// that is null; otherwise it follows the type as for B.
					if (defaultIndicator.equalsIgnoreCase("Y"))
						{
						if (nulls.equals("Y"))  
							{
					  		String nullValue = r.getString("NULL_VALUE"); 
					  		if (nullValue == null)
					  			column.setDefaultValue("NULL");
					  		else 
					  			column.setDefaultValue(nullValue);
							}
						   else if (type != null)
				   			{
						   	if (type instanceof CharacterStringDataType || type instanceof BinaryStringDataType)
			   					column.setDefaultValue("");    
						   	else if (type instanceof NumberDataType)
			   					column.setDefaultValue("0");    
						   	else if (type instanceof DateDataType)
			   					column.setDefaultValue("CURRENT_DATE");   
						   	else if (typeName.equals("TIME")) //$NON_NLS_1$
			   					column.setDefaultValue("CURRENT_TIME");   
						   	else if (typeName.equals("TIMESTMP")) //$NON_NLS_1$
			   					column.setDefaultValue("CURRENT_TIME_STAMP"); 
				   			}
						}
						else if (defaultIndicator.equalsIgnoreCase("B"))
						{
						  // Character and binary types default to empty, numbers to "0", dates to
						  // CURRENT_DATE; TIME and TIMESTMP are matched by type name, and other
						  // types leave the default unset.
						  if (type != null)
						    {
						   	if (type instanceof CharacterStringDataType || type instanceof BinaryStringDataType)
					   			column.setDefaultValue("");    
						   	else if (type instanceof NumberDataType)
					   			column.setDefaultValue("0");    
						   	else if (type instanceof DateDataType)
					   			column.setDefaultValue("CURRENT_DATE");   
						   	else if (typeName.equals("TIME")) //$NON_NLS_1$
					   			column.setDefaultValue("CURRENT_TIME");   
						   	else if (typeName.equals("TIMESTMP")) //$NON_NLS_1$
					   			column.setDefaultValue("CURRENT_TIME_STAMP");    
						    }
						} 
					else if (defaultIndicator.equalsIgnoreCase("U"))
						column.setDefaultValue("CURRENT_USER"); //$NON_NLS_1$
					else if (defaultIndicator.equalsIgnoreCase("S"))
						column.setDefaultValue("CURRENT_ID"); //$NON_NLS_1$
					else
						column.setDefaultValue("");
			  	}
			  	// Offset and length describe where the field sits in the record, independent of
			  	// the SQL length set above.
			  	int length = r.getInt("FIELD_OFFSET"); //$NON_NLS_1$
			  	column.setFieldOffset(length);
			  	length = r.getInt("FIELD_LENGTH"); //$NON_NLS_1$
			  	column.setFieldLength(length);  	
			  	String datatype = r.getString("NATIVE_DATA_TYPE").trim();
			  	String signString = r.getString("SIGNED");
	  			boolean signed = false;
	  			if (signString != null && signString.equals("Y"))
	  				signed = true;
	  		
			  	// Native codes are rewritten: V becomes VG for graphic varying types or VC for
			  	// record-length LONGVAR, GRAPHIC becomes G, Y becomes VB.
			  	if (datatype.equals("V"))
			  	{
			  		if (typeName.equalsIgnoreCase("VARG") || typeName.equalsIgnoreCase("LONGVARG"))
			  			datatype = "VG";
			  		else if (column.isUseRecordLength() && (typeName.equalsIgnoreCase("LONGVAR") || typeName.equalsIgnoreCase("LONG VARCHAR")))
				  	{
				  		datatype = "VC";
				  	}
			  	}
			  	else if (typeName.equalsIgnoreCase("GRAPHIC"))
					datatype = "G";				
			  	else if (datatype.equals("Y"))
			  		datatype = "VB";
			  	else if (!signed && !datatype.equals("D") && !datatype.equals("B") && !datatype.equals("V") )
			  		datatype = "U" + datatype;
			  	// An unsigned code other than D, B or V gets a U prefix, so an unsigned "F" is
			  	// stored as "UF".
			  	column.setClassicDatatype(datatype);
			  	column.setFieldProc(r.getString("FIELD_PROCEDURE_NAME"));  	
			  	
			  	int curLevel = r.getInt("FRAGMENT_LEVEL");
			  	column.setLevel(curLevel);
			  	column.setLabel(r.getString("LABEL"));  	  	
			  	EList colArrays = column.getArrays();		  		  	
			  	// Walks down from the column's fragment id, adding each array and taking its
			  	// level: with FRAGMENT_LEVEL 2 and FRAGMENT_ID 5, array 5 is added, then array 4,
			  	// and the walk returns once an array of level 1 is added.
			  	int curID = r.getInt("FRAGMENT_ID");
			  	CACArray array;
			  	if ( curLevel > 0){
			  		while(curLevel >= 1 && curID > 0){
			  			// The lookup uses the same string key that genericLoadArrays stored.
			  			array = (CACArray)arrayHash.get(Integer.toString(curID));
			  			colArrays.add(array);
			  			curID--;
			  			curLevel = array.getLevel();
			  			if (array.getLevel() == 1){
			  				return;
			  			}
			  		}
			  	}
	}
	catch (Exception e)
 	{
 		System.out.println(e.toString());
	}

}
/**
 * Load all the CACTable indexes 
 * 
 */
static public void genericLoadIndexes(Connection connection, EList indexList, Table table) throws SQLException{
	// Replaces indexList with one CACCatalogIndex per SYSINDEXES row for the table; indexes are
	// unique unless UNIQUERULE is "D", and REMARKS replaces the empty description when not blank.
	indexList.clear();
	try{
		String query  = "SELECT NAME,CREATOR, UNIQUERULE,CLUSTERING," +
	       " REMARKS " +
	       " FROM SYSIBM.SYSINDEXES WHERE TBCREATOR=?" +
	       " AND TBNAME=?";
		PreparedStatement s = connection.prepareStatement(query);
		try {
		s.setString(1, table.getSchema().getName());
		s.setString(2, table.getName());
		ResultSet r = s.executeQuery();  
		while (r.next()){
			 CACIndex index = new CACCatalogIndex();
			 String name = r.getString("NAME"); 
			 index.setName(name); 
			 index.setDescription(""); 
			 String uniqueRule = r.getString("UNIQUERULE");
			 if (!uniqueRule.equals("D")){
			 	index.setUnique(true); 
			 }
			 String indSchema = r.getString("CREATOR");
			 // The index's creator may differ from the table's schema; a creator that matches no
			 // schema of the database sets a null schema.
			 index.setSchema(getSchema(table, indSchema)); 
			 index.setFileNameType(IndexFileNameType.NONE_LITERAL); 
			 index.setFileName(""); 
			 String remark = r.getString("REMARKS");
			 if (remark != null && remark.trim().length() > 0){
			 	index.setDescription(remark);
			 }
			 index.setFillFactor(0);			 
			 indexList.add(index);
		}
		 r.close();
		} finally {
			s.close();
		}
	}
	catch (Exception e)
	 	 {
   				 System.out.println(e.toString());
	 	 }

	
}
	/**
	 * Get a schema for a table 
	 */
	private static Schema getSchema(Table table, String schemaName){
		// Names are trimmed on both sides, so "SCH " matches "SCH"; the table's own schema is
		// tried before the database's schema list.
		Schema s = table.getSchema();
		if (s.getName().trim().equals(schemaName.trim()))
			return s;
		Database d = s.getDatabase();	
		Iterator it = d.getSchemas().iterator();
		while (it.hasNext()){
			s = (Schema)it.next();
			if (s.getName().trim().equals(schemaName.trim())){
				return s;
			}
		}
		return  null;	
	}
	
	/**
	 * Loaded flags for the lazy getters; each is set by its loader and cleared only by refresh.
	 */
	private boolean tablesLoaded = false;
    private boolean routinesLoaded = false;
    private boolean indicesLoaded =false;
    private boolean liteCaptureTablesLoaded =false;
    private boolean vsamCaptureTablesLoaded =false;
    /**
     * Capture lists are plain lists owned by this schema, cleared and refilled in place by their
     * loaders.
     */
    private List liteCaptureTables = new ArrayList();
    private List vsamCaptureTables = new ArrayList();
    private static PreparedStatement arrayStmt = null;
    // System filter set by the Table/View filters
    private String tableFilterPredicateStr = ""; //$NON_NLS-1$
    /**
     * Set by loadTables and read by loadIndices, which reuses the stored predicate for the index
     * query.
     */
    private boolean tableHasFilter = false;
    
    /**
     * Default-value strings; several equal the literals that setGenericColumnProperties writes,
     * such as "NULL", "CURRENT_DATE" and "CURRENT_ID".
     */
    public interface DefaultValueTypeString
    {
    	public final static String NoDefaultValue = ""; //$NON_NLS-1$
    	public final static String SetToNULL = "NULL"; //$NON_NLS-1$
    	public final static String ConstantValue = "CONSTANT_VALUE"; //$NON_NLS-1$
    	public final static String CurrentTime = "CURRENT_TIME"; //$NON_NLS-1$
    	public final static String CurrentDate = "CURRENT_DATE"; //$NON_NLS-1$
    	public final static String CurrentTimestamp = "CURRENT_TIME_STAMP"; //$NON_NLS-1$
    	public final static String CurrentUser = "CURRENT_USER"; //$NON_NLS-1$
    	public final static String CurrentId = "CURRENT_ID"; //$NON_NLS-1$
    	public final static String Expression = "EXPRESSION"; //$NON_NLS-1$
    }
   

}
