package com.ibm.datatools.om.datamovement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Class DataMovement - This class does the data movement from source Connection to target Connection.
 * 
 */
public class DataMovement extends AbstractDataMovement  {
	
	private DataMovementConfig dmConfig = null;
	private String resultMsg = "";
	private boolean replaceRows = false;
	/**
	 * These are keyed by table name, so two tables with the same name in different schemas share
	 * one filter and one row limit.
	 */
	private HashMap<String, String> tabFilters = new HashMap<String, String>();
	private HashMap<String, String> tabRowLimits = new HashMap<String, String>();
    
	public boolean isReplaceRows() {
		return replaceRows;
	}

	public void setReplaceRows(boolean replaceRows) {
		this.replaceRows = replaceRows;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public DataMovementConfig getDmConfig() {
		return dmConfig;
	}

	public void setDmConfig(DataMovementConfig dmConfig) {
		this.dmConfig = dmConfig;
	}

	/**
	 * <p>DataMovement constructor</p>
	 * @param sourceConn the source database connection
	 * @param sourceSchema the source schema from which data is to be moved.
	 * @param sourceObjects the tables for which data is to be moved.
	 */
	public DataMovement(ConnectionInfo sourceConn, SchemaImpl sourceSchema,SQLObject[] sourceObjects ) {
		super(sourceConn,sourceSchema,sourceObjects);
	}
	
	/**
	 * This method is driver method to do actual data movement using source table Select Query and populating target tables.
	 * @throws Exception Exception
	 */
	public void doDataMovement() throws Exception {
		boolean resultSetNotEmpty=false;
		String count = null;
		int index = 0;
		boolean isWhereClauseExisting = false;
		
		
		// filters and rowLimits are matched to allTables by position, so both must have at least
		// as many entries as allTables. Otherwise the array index goes out of bounds.
		if(allTables != null && !allTables.isEmpty())
		{
			Iterator<Table> tabIterator = allTables.iterator(); 
			Object[] filterArray = filters.toArray();
			Object[] rowLimitArray = rowLimits.toArray();
			//Add filters to hashmaps for retrieval during source query creation
			while (tabIterator.hasNext())
			{
				Table tab = (Table)tabIterator.next();
				tabFilters.put(tab.getName(),filterArray[index].toString());
				tabRowLimits.put(tab.getName(), rowLimitArray[index].toString());
				index++;
			}
		}
		
		for(int i=0;i<this.dataObjects.length;i++){

			// Only persistent tables are moved; any other object is skipped silently.
			if(this.dataObjects[i] instanceof PersistentTable){

				targetTable = (Table)this.dataObjects[i];

				if(isReplaceRows()) {
					// With replaceRows set, existing rows are deleted before copying. The delete
					// is not committed here and relies on later commits on the same connection.
					deleteExisitingRows(targetTable.getName());
				}

				// The same table name is used for source and target, so the source schema must
				// hold a table named like the target table.
				sourceSQL = "SELECT * FROM "+this.srcSchema.getName()+"."+((Table)this.dataObjects[i]).getName();

				//Apply filter conditions if they exist
				if(!tabFilters.isEmpty() && !"".equals(tabFilters.get(targetTable.getName())) && tabFilters.get(targetTable.getName())!= null)
				{
					sourceSQL = sourceSQL + " " + tabFilters.get(targetTable.getName());
					isWhereClauseExisting = true;
				}

				
				//Generate and apply the appropriate select query to retrieve a limited number of rows if the user entered a limit other than 0
				if(tabRowLimits.get(targetTable.getName()) != null && !tabRowLimits.isEmpty() && Integer.parseInt(tabRowLimits.get(targetTable.getName()))!= 0)
				{
					// The flag tells the vendor clause whether a filter was already appended, so
					// it can join correctly.
					String fetchString = SourceTargetFactory.getInstance(this.srcConnection.getDatabaseDefinition()).fetchLimitedRowsClause(Integer.parseInt(tabRowLimits.get(targetTable.getName())), isWhereClauseExisting);
					sourceSQL = sourceSQL + " " + fetchString;

				}

				//Initialize data movement information for UI
				initializeDMConfig();

				//Execute the source query
				ResultSet rs = copyData(); 

				//Populate the temporary table with the result set from executing the above query
				resultSetNotEmpty=populateTempTableData(rs);

				//Populate the target table with data from the temporary table
				if(resultSetNotEmpty){
					populateTargetTable();
				}
				//Get the number of rows at the source
				count = rowsAtSource(((Table)this.dataObjects[i]).getName());
				String resultMsg = this.resultMsg;
				this.resultMsg = resultMsg + printResult(count);
			}
			// The flag is reset for every object so one table's filter does not affect the next
			// table's limit clause.
			isWhereClauseExisting = false;
		}
	}
	
	/**
	 * <p>  initializeDMConfig:
	 * This method initializes the object which will be used to store the summary of data movement operation.</p>		
	 */
	public void initializeDMConfig() 
	{
	dmConfig = new DataMovementConfig();
	// With no target schema, the summary shows a placeholder label instead of a schema name.
	String schemaName = (this.targetSchema == null) ? "DEFAULT USER SCHEMA" : this.targetSchema.getName();
	dmConfig.setTargetSchemaName(schemaName);
	dmConfig.setTargetTabName(targetTable.getName());
	dmConfig.setTargetDBName(this.targetConnection.getDatabaseName());
	dmConfig.setSrcDBName(this.srcConnection.getDatabaseName());
	dmConfig.setSrcSchemaName(this.srcSchema.getName());
	// The source table name is recorded from the target table, since both share one name here.
	dmConfig.setSrcTabName(targetTable.getName());
	dmConfig.setSrcVendor(this.srcConnection.getDatabaseDefinition().getProduct());
	dmConfig.setTargetVendor(this.targetConnection.getDatabaseDefinition().getProduct());
	}

	/**
	 * <p>  getTotalRowsAtSource: This method executes the specified SQL Statement and returns the total number of rows at the source</p>
	 * @param String sql SQL to be executed
	 * @return String Number of rows returned by the SQL
	 * @throws SQLException SQLException
	 */
	public String getTotalRowsAtSource(String sql) throws SQLException{

		Statement allRowsSrcCountStatement = null;
		ResultSet srcCountResultSet = null;

		allRowsSrcCountStatement = this.srcConnection.getSharedConnection().createStatement();
		try {
		srcCountResultSet = allRowsSrcCountStatement.executeQuery(sql);

		// move the cursor to the first row before reading it
		srcCountResultSet.next();

		return srcCountResultSet.getString(1);
		} finally {
			if (srcCountResultSet != null) srcCountResultSet.close();
			allRowsSrcCountStatement.close();
		}

	}

	/**
	 * <p>  printResult: This method prints the Data Movement operation Status like no of rows affected.
	 * Operation Status like no of rows affected is displayed to UI by extending this method.</p>
	 * @param String count Number of rows at the source.
	 * @return String Status message.
	 */
	public String printResult(String count){
		// Returns nothing here; subclasses override this to produce the per-table status text.
		return "";
	}

	/**
	 * <p>  rowsAtSource: This method returns the total number of rows at the source</p>
	 * @param String tabname Source table name
	 * @return String Number of rows returned by the SQL
	 * @throws SQLException SQLException
	 */
	public String rowsAtSource(String tabname) throws SQLException{
		String sql = "SELECT COUNT(*) FROM "+this.srcSchema.getName()+"."+tabname;

		//get Source total row count
		Statement countStmt = null;
		ResultSet countResultSet = null;
		String count = null;

		countStmt = this.srcConnection.getSharedConnection().createStatement();
		try {
		countResultSet = countStmt.executeQuery(sql);
		// If the count query returns several rows, the last value read is kept; with no rows it
		// returns null.
		while (countResultSet.next()) {
			count = countResultSet.getString(1);

		}	
		} finally {
			if (countResultSet != null) countResultSet.close();
			countStmt.close();
		}
		return count;
	}
	/**
	 * <p>  deleteExisitingRows: 
	 *  This method is used to delete existing rows from target table.</p>		
	 * @param String tabname Target table name
	 * @return boolean result of Statement.execute for the delete query
	 * @throws SQLException SQLException
	 */
	public boolean deleteExisitingRows(String tabname) throws SQLException{
		String deleteStmt = (this.targetSchema != null)
				? "DELETE FROM "+this.targetSchema.getName()+"."+tabname
				: "DELETE FROM "+tabname;
		Statement delStmt = this.targetConnection.getSharedConnection().createStatement();
		// Returns false for a DELETE because it yields no result set, not because the delete
		// failed.
		try {
			return delStmt.execute(deleteStmt);
		} finally {
			delStmt.close();
		}
	}

}
