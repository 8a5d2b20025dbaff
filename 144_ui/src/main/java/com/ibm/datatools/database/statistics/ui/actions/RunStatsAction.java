/*
 * Builds and runs a DB2 RUNSTATS for one selected catalog object and reports progress and outcome
 * in the SQL results view. selectionChanged enables the action only when isSelectionOK accepts a
 * single supported object, and that check also stores in dbType whether the object is handled as
 * LUW or z/OS; runStats later branches on that stored value. LUW tables, indexes and columns fill
 * the placeholders of an ADMIN_CMD call, LUW nicknames go through NNSTAT, and z/OS objects fill a
 * utility control statement that runDB2ZosUtility passes to DSNUTILS. Each runner opens a
 * results-view entry through getOutputItem and getResultsViewAPI, appends messages and sets a
 * final status. Identifiers are formatted by convertDBID, using the connection info that runStats
 * sets first.
 */
package com.ibm.datatools.database.statistics.ui.actions;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogColumn;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogIndex;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.database.statistics.ui.util.resources.ResourceLoader;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogColumn;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogIndex;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.regex.Matcher;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Action that updates the statistics (RUNSTATS) of the selected catalog object.
 */
public class RunStatsAction extends AbstractAction
{
	/**
	 * Shared loader for message texts such as RUNSTATS_START, RUNSTATS_SUCCESSFUL and
	 * RUNSTATS_RETURN_CODE, which are appended to the results view.
	 */
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private final static String EXECUTION_START = "_UI_MSG_EXE_STARTING"; //$NON-NLS-1$		
	
	/**
	 * runStats replaces %TABLE, %COLUMN and %INDEX; for table S.T the result is "...RUNSTATS ON
	 * TABLE S.T  ON ALL COLUMNS  AND DETAILED INDEXES ALL')", because the template's spaces stay
	 * and both clauses below bring their own leading space.
	 */
	private static final String SQL = "CALL SYSPROC.ADMIN_CMD('RUNSTATS ON TABLE %TABLE %COLUMN %INDEX')"; //$NON-NLS-1$
	
	private static final String ALL_COLUMNS = " ON ALL COLUMNS"; //$NON-NLS-1$
	
	private static final String ALL_INDEXES = " AND DETAILED INDEXES ALL"; //$NON-NLS-1$
	
	/**
	 * Parameters 1 and 4 are passed null, 2 and 3 carry the nickname's schema and name, 5 is a
	 * VARCHAR out parameter and 6 an INTEGER out parameter that runDB2LUWUtilityForNicknames reads
	 * as the return code.
	 */
	private static final String SQL_NICKNAME_8 = "CALL SYSPROC.NNSTAT(?, ?, ?, ?, ?, ?)";
	
	// z/OS
	private static final String Z_TABLE_WITH_INDEX ="RUNSTATS TABLESPACE(%TS) TABLE(%TABLE) COLUMN(ALL) INDEX(ALL) REPORT NO UPDATE ALL HISTORY ALL"; //$NON-NLS-1$
	/**
	 * In the z/OS templates %TS becomes instance.tablespace, %TABLE becomes schema.table, %COL a
	 * column name and %INDEX schema.index; runDB2ZosUtility chooses DSNUTILS parameter 5 from
	 * whether the filled text starts with "RUNSTATS TABLESPACE" or "RUNSTATS INDEX".
	 */
	private static final String Z_TABLE_WITHOUT_INDEX = "RUNSTATS TABLESPACE(%TS) TABLE(%TABLE) COLUMN(ALL) REPORT NO UPDATE ALL HISTORY ALL"; //$NON-NLS-1$
	private static final String Z_INDEX ="RUNSTATS INDEX(%INDEX) REPORT NO UPDATE ALL HISTORY ALL"; //$NON-NLS-1$
	private static final String Z_COLUMN ="RUNSTATS TABLESPACE(%TS) TABLE(%TABLE) COLUMN(%COL) REPORT NO UPDATE ALL HISTORY ALL"; //$NON-NLS-1$
	private static final String Z_TABLESPACE ="RUNSTATS TABLESPACE(%TS) TABLE INDEX REPORT NO UPDATE ALL HISTORY ALL";	//$NON-NLS-1$

	/**
	 * Values held in dbType to choose the LUW or z/OS branch of runStats.
	 */
	private static final int LUW = 0; // DB2 for Linux/Unix/Windows
	private static final int zSeries = 1; // DB2 for zOS
	
	/**
	 * Written by isSelectionOK and read by runStats; when an accepted object matches neither type
	 * list, the value from an earlier selection is kept.
	 */
	private int dbType = LUW;
	
	/**
	 * Uses the analyze-model icon for both image arguments and the same resource key for both text
	 * arguments of the inherited initializeAction.
	 */
	protected void initialize()
	{
		ImageDescriptor id = ImageDescription.getAnalyzeModelDescriptor();
		initializeAction(id,id, ResourceLoader.STATISTICS_UPDATE_ACTION_NAME, ResourceLoader.STATISTICS_UPDATE_ACTION_NAME);
	}
	
    /**
     * Reads the selection through the inherited selection helpers rather than from the argument.
     * It rejects more than one catalog object, a NullSelectionException or a null object, then
     * defers to isStatiticsSupported; on acceptance it sets dbType as a side effect.
     */
    private boolean isSelectionOK(ISelection selection)
    {

    	
        ICatalogObject source = null;
        try
        {
            // Get multiple selection of peer type
            List selectionList = getMultipleSelection(ICatalogObject.class);
            
        	// cannot select multiples
           	if (selectionList.size()>1)
           		return false;
           	
        	// get the object
            source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
            
        }
        catch (NullSelectionException e)
        {
        	return false;
        }
      
	    if (source == null ) return false;

	    // dbType is set only on this path, so a rejected selection leaves the previous value in
	    // place.
	    if (isStatiticsSupported(source)){
	    //	check for db2 LUW
	    	if (source instanceof com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable ||
	    		source instanceof com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogIndex ||
				source instanceof com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogColumn ||
				source instanceof com.ibm.db.models.db2.luw.LUWMaterializedQueryTable ||
				source instanceof com.ibm.db.models.db2.luw.LUWNickname){
	    		
	    		dbType = LUW;
	    	}
	    	
	    	// check for db2 zSeries
	    	 if (source instanceof com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable ||
			    	    	source instanceof com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogIndex ||
			    	    	    	source instanceof com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogColumn ||
			    	    	    		    	source instanceof com.ibm.db.models.db2.zSeries.ZSeriesTableSpace ||
			    	    	    		    	source instanceof com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable){
	    		dbType=zSeries;
	    	 	}
	    	return true;
	    }
	    else {return false;}
    }
    
    /**
     * Check if the specified object belongs to a database that UPDATE STATS supports.
     * @param obj
     * @return Checks if a RUNSTATS is supported
     * 		<li>boolean support</li>
     */
    public static boolean isStatiticsSupported(ICatalogObject obj)
    {
    	// LUW tables, materialized query tables and nicknames, and each listed z/OS type, are
    	// supported outright; an LUW column or index is supported only when its owning table is
    	// not a nickname, and any other object yields false.
    	boolean isSupported = false;

    	obj.getCatalogDatabase();
    	if ((obj instanceof com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable) ||
    		(obj instanceof com.ibm.db.models.db2.luw.LUWMaterializedQueryTable)||
    		(obj instanceof com.ibm.db.models.db2.luw.LUWNickname) ||
	    	(obj instanceof com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable) ||
	    	(obj instanceof com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogIndex) ||
	    	(obj instanceof com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogColumn) ||
	   	    (obj instanceof com.ibm.db.models.db2.zSeries.ZSeriesTableSpace) ||
    	    (obj instanceof com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable)
    	    ){
    			isSupported = true;
    	} 
    	else if (obj instanceof com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogColumn){
    		// Statistics for a nickname go through NNSTAT as a whole, so a nickname's column is
    		// rejected here.
    		Table table1 = ((com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogColumn)obj).getTable();
    		if (table1 instanceof com.ibm.db.models.db2.luw.LUWNickname){
    			isSupported = false;
    		} else {
    			isSupported = true;
    		}
    	}
    	else if (obj instanceof com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogIndex){
    		Table table1 = ((com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogIndex)obj).getTable();
    		if (table1 instanceof com.ibm.db.models.db2.luw.LUWNickname){
    			isSupported = false;
    		} else {
    			isSupported = true;
    		}
    	}
    	
    	return isSupported;
    }

    public void selectionChanged(SelectionChangedEvent event)
    {
        super.selectionChanged(event);
        
        // The enabled state requires a non-null, non-empty selection before isSelectionOK inspects
        // it.
        setEnabled(event.getSelection() != null
        		&& !event.getSelection().isEmpty()  
                && isSelectionOK(event.getSelection()));
    }


    public void run()
    {
        try {
        	// Get ICatalogObject
            ICatalogObject source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
            // When the selection is not a catalog object directly, it is adapted from the selected
            // IAdaptable.
            if (source == null) {
                // Get IAdaptable
                source = (ICatalogObject) ((IAdaptable) getUniqueSelection(IAdaptable.class)).getAdapter(ICatalogObject.class);
            }
            if (source != null)
            	runStats(source);
        } catch (NullSelectionException e) {
            // A missing selection is only printed; no statistics are run.
            e.printStackTrace();
        }
   }

	protected void setConnectionInfo(ConnectionInfo connectionInfo)
	{
		this.connectionInfo = connectionInfo;
	}

	/**
	 * Formats an identifier through SQLIdentifier with the current connection info; when no
	 * connection info is set the name is returned unchanged.
	 */
	protected String convertDBID(String id)
	{		
		if (connectionInfo != null)
		{
			return SQLIdentifier.toSQLFormat(id, 
					(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)connectionInfo);
		}
		return id;
	}

	
	/**
	 * Set at the start of each runStats call and read by convertDBID when names are built.
	 */
	private ConnectionInfo connectionInfo;
	
	
    /**
     * runstats based on objects from Data Explorer
     * @param obj
     */
    private void runStats(ICatalogObject obj)
    {
		Database myDatabase = obj.getCatalogDatabase();
        ConnectionInfo info = DatabaseConnectionRegistry.getConnectionForDatabase(myDatabase);
        // Must happen before any name is built, since every convertDBID call below depends on this
        // connection info.
        setConnectionInfo(info);
	
        Connection conn = obj.getConnection();
        
        // The LUW branches rewrite this copy of the template; the constant itself stays unchanged.
        String sqlString = SQL;
        try {
			if (dbType == LUW) {
				String tblName = null;
				if (obj instanceof Column) {
					((Column) obj).getTable();
				} else if (obj instanceof Index) {
					((Index) obj).getTable();
				}
				// Nicknames are handled by the NNSTAT procedure with bound parameters rather than
				// the ADMIN_CMD template.
				if (obj instanceof LUWNickname) {
					LUWNickname nn = (LUWNickname) obj;
					Schema schema = nn.getSchema();
					String schemaName = ((Schema) schema).getName();
					((Database) schema.getDatabase()).getVersion();
					tblName = ((LUWNickname) nn).getName();
					String sql = SQL_NICKNAME_8;
					// Both out parameters are registered before the call so
					// runDB2LUWUtilityForNicknames can read parameter 6 after execute.
					CallableStatement callStmt = conn.prepareCall(sql);
					callStmt.setString(1, null);
					callStmt.setString(2, schemaName);
					callStmt.setString(3, tblName);
					callStmt.setString(4, null);
					callStmt.registerOutParameter(6, java.sql.Types.INTEGER);
					callStmt.registerOutParameter(5, java.sql.Types.VARCHAR);
					runDB2LUWUtilityForNicknames(callStmt, obj, sql);

				} else {
					// handle updating the table (includes table statistics + 
					// index statistics + column statistics
					
					if (obj instanceof Table) {
						String schemaName = convertDBID(((Table) obj).getSchema().getName());
						// Builds the qualified name schema.table from the converted schema and
						// table names, e.g. S and T give "S.T".
						tblName = new StringBuilder().append(schemaName).append('.').append(convertDBID(((Table) obj).getName())).toString();
						if (!(tblName == null)) {
							// replaceAll treats the replacement as a regex replacement string, so
							// the converted name is quoted to keep a '$' or '\' literal.
							sqlString = sqlString.replaceAll("\\%TABLE", Matcher.quoteReplacement(tblName));
							// The fixed clauses contain no '$' or '\', so they are used as
							// replacement strings without quoting.
							sqlString = sqlString.replaceAll("\\%COLUMN", ALL_COLUMNS);
							sqlString = sqlString.replaceAll("\\%INDEX", ALL_INDEXES);
						}
					} else if (obj instanceof Index) {
						// handle updating the index statistics- just updating selected index on selected table
						Index ind = (Index) obj;
						// When the index has no table, the template keeps its placeholders.
						Table table = ind.getTable();
						if (!(table == null)) {
							tblName = new StringBuilder().append(convertDBID(table.getSchema().getName())).append('.').append(convertDBID(table.getName())).toString();
							sqlString = sqlString.replaceAll("\\%TABLE", Matcher.quoteReplacement(tblName));
							// index schema falls back to the table schema when not set
							String forIndex = new StringBuilder().append( "FOR DETAILED INDEXES ").append(convertDBID(ind.getSchema() == null ? table.getSchema().getName() : ind.getSchema().getName())).append('.').append(convertDBID(ind.getName())).toString();
							// For index IX on S.T the call becomes "...RUNSTATS ON TABLE S.T  FOR
							// DETAILED INDEXES S.IX')", since %COLUMN is removed below and its
							// spaces remain.
							sqlString = sqlString.replaceAll("\\%INDEX", Matcher.quoteReplacement(forIndex));
							sqlString = sqlString.replaceAll("\\%COLUMN", "");
						}
					} else if (obj instanceof Column) {
						// handle updating the column statistics- just updating selected columsn for the table
						Column col = (Column) obj;
						Table table = col.getTable();
						if (!(table == null)) {
							tblName = new StringBuilder().append(convertDBID(table.getSchema().getName())).append('.').append(convertDBID(table.getName())).toString();
							sqlString = sqlString.replaceAll("\\%TABLE", Matcher.quoteReplacement(tblName));
							// WITH DISTRIBUTION ON COLUMNS (DDL, DAY, DT, COD_CO)                                                                              
							String onColumn = new StringBuilder().append("WITH DISTRIBUTION ON COLUMNS (").append(convertDBID(col.getName())).append(')').toString();
							sqlString = sqlString.replaceAll("\\%INDEX", "");
							// For column C on S.T the text becomes "...RUNSTATS ON TABLE S.T WITH
							// DISTRIBUTION ON COLUMNS (C) ')".
							sqlString = sqlString.replaceAll("\\%COLUMN", Matcher.quoteReplacement(onColumn));
						}
					}
					
					// The filled text is passed both to prepareCall and to runDB2LUWUtility, which
					// shows it in the results view.
					CallableStatement callStmt = conn.prepareCall(sqlString);
					myDatabase = (Database) obj.getCatalogDatabase();
					
					runDB2LUWUtility(callStmt, obj, sqlString);

				}
			}
			else if (dbType == zSeries) {
				// z/OS Processing
				String objName = null;
				String utilityStmt = null;
				if (obj instanceof ZSeriesTable) { // Regular Table
					// A table with at least one index also collects index statistics through
					// INDEX(ALL); otherwise the statement names only the table and its columns.
					int indexSize = ((ZSeriesTable) obj).getIndex().size();
					if (indexSize > 0)
						utilityStmt = Z_TABLE_WITH_INDEX;
					else {
						utilityStmt = Z_TABLE_WITHOUT_INDEX;
					}
					ZSeriesTable ztb = (ZSeriesTable) obj;

					ZSeriesTableSpace zts = ztb.getTableSpace();
					// Each early return below ends runStats without running the utility or
					// refreshing the object.
					if (zts == null)
						return;
					ZSeriesDatabaseInstance inst = zts.getDatabaseInstance();
					if (inst == null)
						return;
					//Assume the instance name equals the database name
					String tsName = new StringBuilder().append(convertDBID(inst.getName())).append(".").append( 
							convertDBID(zts.getName())).toString();
					// %TS is filled with instance.tablespace, e.g. DB1 and TS1 give
					// "TABLESPACE(DB1.TS1)".
					utilityStmt = utilityStmt.replaceAll("\\%TS", tsName);

					Schema schema = ztb.getSchema();
					if (schema == null )
						return;
					objName = new StringBuilder().append(convertDBID(schema.getName())).append('.').append(convertDBID(ztb.getName())).toString();
					utilityStmt = utilityStmt.replaceAll("\\%TABLE", objName);
					
				} 
				else if (obj instanceof ZSeriesMaterializedQueryTable){
					// A materialized query table always uses the template without INDEX(ALL),
					// regardless of its indexes.
					utilityStmt = Z_TABLE_WITHOUT_INDEX;
					ZSeriesMaterializedQueryTable ztb = (ZSeriesMaterializedQueryTable) obj;
					ZSeriesTableSpace zts = ztb.getTableSpace();
					if (zts == null)
						return;
					ZSeriesDatabaseInstance inst = zts.getDatabaseInstance();
					if (inst == null)
						return;
					//Assume the instance name equals the database name
					String tsName = new StringBuilder().append(convertDBID(inst.getName())).append(".").append(
							convertDBID(zts.getName())).toString();
					utilityStmt = utilityStmt.replaceAll("\\%TS", tsName);

					Schema schema = ztb.getSchema();
					if (schema == null )
						return;
					objName = new StringBuilder().append(convertDBID(schema.getName())).append('.').append(convertDBID(ztb.getName())).toString();
				
					utilityStmt = utilityStmt.replaceAll("\\%TABLE", objName);

				}
				else if (obj instanceof Column) {
					utilityStmt = Z_COLUMN;


					Column col = (Column) obj;
					Table tbl = col.getTable();
					if (tbl == null)
						return;
					// A z/OS column belongs to either a ZSeriesTable or a materialized query table.
					Table ztb = tbl;
					// A table of any other type fails the ZSeriesTable cast, and the resulting
					// exception is printed by the catch at the end of runStats.
					ZSeriesTableSpace zts = tbl instanceof ZSeriesMaterializedQueryTable
							? ((ZSeriesMaterializedQueryTable) tbl).getTableSpace()
							: ((ZSeriesTable) tbl).getTableSpace();
					if (zts == null)
						return;

					ZSeriesDatabaseInstance inst = zts.getDatabaseInstance();
					if (inst == null)
						return;
					//Assume the instance name equals the database name
					String tsName =new StringBuilder().append(convertDBID(inst.getName())).append('.').append(convertDBID(zts.getName())).toString();
					utilityStmt = utilityStmt.replaceAll("\\%TS", tsName);

					// The schema and name come from the column's owning table, giving
					// "TABLE(schema.table)" alongside "COLUMN(name)".
					Schema schema = ztb.getSchema();
					if (schema == null )
						return;
					String tblName = new StringBuilder().append(convertDBID(schema.getName())).append('.').append(convertDBID(ztb.getName())).toString();
					utilityStmt = utilityStmt.replaceAll("\\%TABLE", tblName);

					objName = convertDBID(col.getName());
					utilityStmt = utilityStmt.replaceAll("\\%COL", objName);

				}
				else if (obj instanceof Index) {
					utilityStmt = Z_INDEX;

					Index zidx = (Index) obj;
					// The index name is qualified only by the index's own schema; a missing schema
					// stops the run.
					Schema schema = zidx.getSchema();
					if (schema == null)
						return;
					objName = new StringBuilder().append(convertDBID(schema.getName())).append('.').append(convertDBID(zidx.getName())).toString();
					utilityStmt = utilityStmt.replaceAll("\\%INDEX", objName);

				}
				else if (obj instanceof ZSeriesTableSpace) {
					// The tablespace template collects statistics for all tables and indexes in
					// the space, so only %TS is filled.
					utilityStmt = Z_TABLESPACE;

					ZSeriesTableSpace ts = (ZSeriesTableSpace) obj;
					ZSeriesDatabaseInstance inst = ts.getDatabaseInstance();
					if (inst == null)
						return;

					//Assume the instance name equals the database name
					objName = new StringBuilder().append(convertDBID(inst.getName())).append('.').append(convertDBID(ts.getName())).toString();
					utilityStmt = utilityStmt.replaceAll("\\%TS", objName);
				} 
				// SQLException from preparing the DSNUTILS call propagates here and is printed by
				// the catch below.
				runDB2ZosUtility(conn, obj, utilityStmt);


			}
			
			IDatabaseObject dbObj = (IDatabaseObject)obj;
			// Refreshes the catalog object after either branch runs.
			dbObj.refresh(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
}
   
/**
 * Opens a results entry, shows the start message and the SQL text, then executes. A returned
 * result set is read and both it and the statement are closed; the success message and status 3
 * follow, while any exception sets status 6 and shows its message. It returns execute()'s value,
 * which is true when the first result is a result set.
 */
public boolean runDB2LUWUtility(CallableStatement callStmt, ICatalogObject catalogObj, String sqlString) 
	{
		final OperationCommand oCmd = getOutputItem(sqlString, catalogObj);
		ResultsViewAPI rv = getResultsViewAPI(oCmd);
		rv.appendStatusMessage(oCmd, resourceLoader.RUNSTATS_START);
		boolean rst = false;
		rv.appendStatusMessage(oCmd, sqlString);
		
		try {
			rst = callStmt.execute();
			ResultSet rs = callStmt.getResultSet();
			if (rs != null) {
				String output = "";
				ResultSetMetaData stmtInfo = rs.getMetaData();
				if (stmtInfo!=null) {
					int numOfColumns = stmtInfo.getColumnCount();

					for (int i = 1; i <= numOfColumns; i++) {
						output += stmtInfo.getColumnLabel(i);
						if (i != numOfColumns) output += " , ";
					}
				}		
				output = output + "\n";		
				while (rs.next()) {
					// Each row is formatted from the first column as a long and the second as a
					// string, e.g. 12 and "done" give "12 , done".
					output += rs.getLong(1) +" , " + rs.getString(2) + "\n";
				}
				output += "\n";		
				if (rs != null) rs.close();		
				if (callStmt != null) callStmt.close();
			}
			rv.appendStatusMessage(oCmd,resourceLoader.RUNSTATS_SUCCESSFUL+"\n\n");		

			rv.updateStatus(oCmd, 3);	
		}
		catch ( Exception exp ) {
			String errorMsg = exp.getMessage();		
			rv.updateStatus(oCmd, 6);
			rv.appendStatusMessage(oCmd,errorMsg);
		}
		finally {
			// The statement is closed on every path; closing an already closed JDBC statement has
			// no effect.
			try { callStmt.close(); } catch (SQLException e) { }
		}
		
		
		return rst;
	}
	
/**
 * Executes the prepared NNSTAT call and reads out parameter 6 as the return code. The message
 * starts with that code, followed by any result set's labels and rows. Status is 3 for code 0, 4
 * for code 4 and 6 otherwise; an exception sets status 6, shows its message and returns 6.
 */
public int runDB2LUWUtilityForNicknames(	CallableStatement callStmt,ICatalogObject catalogObj,String sqlString) 
	{
		final OperationCommand oCmd = getOutputItem(sqlString, catalogObj);
		ResultsViewAPI rv = getResultsViewAPI(oCmd);
		rv.appendStatusMessage(oCmd, resourceLoader.RUNSTATS_START);
		
		try { 
			callStmt.execute();
         	int retCode = callStmt.getInt(6);
         	callStmt.getString(5);

         	String output = resourceLoader.RUNSTATS_RETURN_CODE+" "+retCode + "\n";

			ResultSet rs = callStmt.getResultSet();
			if (rs != null) {
				ResultSetMetaData stmtInfo = rs.getMetaData();
				if (stmtInfo!=null) {
					int numOfColumns = stmtInfo.getColumnCount();

					for (int i = 1; i <= numOfColumns; i++) {
						output += stmtInfo.getColumnLabel(i);
						if (i != numOfColumns) output += " , ";
					}
					
				}		
				output = output + "\n";
				
					
				while (rs.next()) {
					output += rs.getLong(1) +" , " + rs.getString(2) + "\n";
				}
				output += "\n";		
				if (rs != null) rs.close();		
				if (callStmt != null) callStmt.close();
			}

			// ResultsViewAPI.getInstance() is the same object as rv, since getResultsViewAPI
			// returns that instance.
			ResultsViewAPI.getInstance().appendStatusMessage(oCmd,output);
				if (retCode == 0) {			
					rv.updateStatus(oCmd, 3);
				}
				else if (retCode == 4) {
						rv.updateStatus(oCmd, 4);
				} else {
					rv.updateStatus(oCmd, 6);
				}
			return retCode;

		}
		catch ( Exception exp ) {
			String errorMsg = exp.getMessage();
			rv.updateStatus(oCmd, 6);
			ResultsViewAPI.getInstance().appendStatusMessage(oCmd,errorMsg);
			return 6;
		}
		finally {
			try { callStmt.close(); } catch (SQLException e) { }
		}
	}

/**
 * The flag is chosen by prefix: Z_TABLE_*, Z_COLUMN and Z_TABLESPACE start with "RUNSTATS
 * TABLESPACE", and Z_INDEX starts with "RUNSTATS INDEX". DSNUTILS gets 41 parameters: utility id,
 * restart "NO", the control statement, an INTEGER in/out return code, the parameter-5 text, then
 * 12 triples of empty string, empty string and short 0. The returned text holds the return-code
 * line plus any result rows.
 */
public String runDB2ZosUtility(Connection conn, ICatalogObject catalogObj, String utilityCtlStmt) throws SQLException{
	final int UNKNOWN = 0;
	final int TABLESPACE = 1;
	final int INDEX = 2;
	final String ts = "RUNSTATS TABLESPACE";
	final String idx = "RUNSTATS INDEX";
	final String uId = "RUNSTATS";
	final String restart = "NO";
	final int flag ;
	final String utilStmt = utilityCtlStmt;
	String output = "";
	String empty = ""; //empty space for null values, len(empty) = 0
	
	if (utilStmt.startsWith(ts))
		flag = TABLESPACE;
	else if (utilStmt.startsWith(idx))
		flag = INDEX;
	else
		flag = UNKNOWN;
	
	// Register the stored procedure and set the in parameters
	String sql = "CALL SYSPROC.DSNUTILS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    CallableStatement callStmt = conn.prepareCall(sql);
    try {

	callStmt.registerOutParameter(4, java.sql.Types.INTEGER);
	callStmt.setString(1, uId);
	callStmt.setString(2, restart);
	callStmt.setString(3, utilStmt);
	callStmt.setInt(4, 0);
	
	// The remaining parameters are set to empty values
	callStmt.setString(5, flag==TABLESPACE ? "RUNSTATS TABLESPACE" : "RUNSTATS INDEX");
	callStmt.setString(6, empty);
	callStmt.setString(7, empty);
	callStmt.setShort(8, (short)0);
	callStmt.setString(9, empty);
	callStmt.setString(10, empty);
	callStmt.setShort(11, (short)0);
	callStmt.setString(12, empty);
	callStmt.setString(13, empty);
	callStmt.setShort(14, (short)0);
	callStmt.setString(15, empty);
	callStmt.setString(16, empty);
	callStmt.setShort(17, (short)0);
	callStmt.setString(18, empty);
	callStmt.setString(19, empty);
	callStmt.setShort(20, (short)0);
	callStmt.setString(21, empty);
	callStmt.setString(22, empty);
	callStmt.setShort(23, (short)0);
	callStmt.setString(24, empty);
	callStmt.setString(25, empty);
	callStmt.setShort(26, (short)0);
	callStmt.setString(27, empty);
	callStmt.setString(28, empty);
	callStmt.setShort(29, (short)0);
	callStmt.setString(30, empty);
	callStmt.setString(31, empty);
	callStmt.setShort(32, (short)0);
	callStmt.setString(33, empty);
	callStmt.setString(34, empty);
	callStmt.setShort(35, (short)0);
	callStmt.setString(36, empty);
	callStmt.setString(37, empty);
	callStmt.setShort(38, (short)0);
	callStmt.setString(39, empty);
	callStmt.setString(40, empty);
	callStmt.setShort(41, (short)0);
	

	// Get Display
	final OperationCommand oCmd = getOutputItem(sql, catalogObj);
	ResultsViewAPI rv = getResultsViewAPI(oCmd);
	
	try {
 		// execute the stored procedure 
		callStmt.execute();
     	// Parameter 4 is read only after execute, when it holds the utility's return code.
     	int retCode = callStmt.getInt(4);
     	output = resourceLoader.RUNSTATS_RETURN_CODE + " "+ retCode + "\n";

     	// if we have a result set output it to the console view
		ResultSet rs = callStmt.getResultSet();
		// Without a result set, the status maps 0 to 3, 4 to 4 and any other code to 6, and only
		// the return-code line is shown.
		if (rs == null) {
			// With no result set the return code and a final status are still shown.
			rv.updateStatus(oCmd, retCode == 0 ? 3 : (retCode == 4 ? 4 : 6));
			rv.appendStatusMessage(oCmd,output);
			return output; 
		}
		
		ResultSetMetaData stmtInfo = rs.getMetaData();
		if (stmtInfo == null) {
			rv.updateStatus(oCmd, retCode == 0 ? 3 : (retCode == 4 ? 4 : 6));
			rv.appendStatusMessage(oCmd,output);
			return output;
		}
	
		int numOfColumns = stmtInfo.getColumnCount();
		// Column labels are joined with " , " into a header line, e.g. labels A and B give "A ,
		// B".
		for (int i = 1; i <= numOfColumns; i++) {
			output += stmtInfo.getColumnLabel(i);
			if (i != numOfColumns) output += " , ";
		}
		
		output = output + "\n";		
			
		while (rs.next()) {
			output += rs.getLong(1) +" , " + rs.getString(2) + "\n";
		}
		output += "\n";		
			
		// and close
		if (rs != null) rs.close();		
		if (callStmt != null) callStmt.close();
		
		// make sure that you update the status 			
		if (retCode == 0) {			
			rv.updateStatus(oCmd, 3);
		}
		else if (retCode == 4) {
			rv.updateStatus(oCmd, 4);
		} else {
			rv.updateStatus(oCmd, 6);	
		}
		rv.appendStatusMessage(oCmd,output);
		
		return output; 
	}
	catch ( Exception exp ) {
		// On an exception the status becomes 6 and the message is shown; execution then falls
		// through to return whatever output was built so far, possibly just the return-code line
		// or an empty string.
		String errorMsg = exp.getMessage();
		rv.updateStatus(oCmd, 6);
		ResultsViewAPI.getInstance().appendStatusMessage(oCmd,errorMsg);
	}
	} finally {
		try { callStmt.close(); } catch (SQLException e) { }
	}
return output;	
}
	
	
	
	

	
	/**
	 * Builds the results-view command from the constant 13, the given SQL text, the fixed label
	 * "Update Statistics", the connection profile name and the database name of the object's
	 * catalog database.
	 */
	private OperationCommand getOutputItem(String sqlString, ICatalogObject catalogObj) {
		
		Database db = catalogObj.getCatalogDatabase();
		OperationCommand oCmd = new OperationCommand(13, 
				sqlString,"Update Statistics", 
				getConnectionProfileName(db),
				db.getName()); //$NON-NLS-1$
				
		return oCmd;
	}
	
	
	/**
	 * Registers a new entry for oCmd on the shared results view and returns that same shared
	 * instance, so later messages for oCmd go to this entry.
	 */
	private ResultsViewAPI getResultsViewAPI(OperationCommand oCmd) {
		
		ResultsViewAPI.getInstance().createNewInstance(oCmd,null);
		return ResultsViewAPI.getInstance();	
	}
	
	/**
	 * Executes stmt and returns true only when it yields a result set with at least one row; a
	 * null result set or any exception gives false.
	 */
	private static boolean UtilityAvailable(Connection conn, String stmt) {
		try {
	    	CallableStatement callStmt = conn.prepareCall(stmt);
    		callStmt.execute();
    		ResultSet rs = callStmt.getResultSet();      
    	if (rs == null) 
               return false;

    	boolean status = false;

    	while (rs.next()) {
        	status = true;
    	}
    		if (rs != null) rs.close();		
    		if (callStmt != null) callStmt.close();
               return status;
		}
		catch(Exception e) {
			e.printStackTrace();
			return false;
		}

	}
	/**
	 * Looks up the connection registered for the database and returns its profile name for the
	 * results entry.
	 */
	private String getConnectionProfileName(Database database)
	{
		ConnectionInfo info = DatabaseConnectionRegistry.getConnectionForDatabase(database);
		return info.getName();
		
	}
	  
}
