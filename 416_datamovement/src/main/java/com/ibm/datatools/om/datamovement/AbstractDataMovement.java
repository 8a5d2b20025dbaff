package com.ibm.datatools.om.datamovement;

import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ApproximateNumericDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.BinaryStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.CharacterStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ExactNumericDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.FixedPrecisionDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.IntegerDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.PredefinedDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * class AbstractDataMovement  - This class does the data movement from source Connection to target Connection.
 * 
 */
public abstract class AbstractDataMovement{
	
	protected ConnectionInfo srcConnection;
		
	protected ConnectionInfo targetConnection = null;

	protected SchemaImpl srcSchema;
	
	protected SchemaImpl targetSchema = null;
	
	protected String sourceSQL = "";

	/**
	 * @return the sourceSQL
	 */
	public String getSourceSQL() {
		return sourceSQL;
	}

	/**
	 * @param sourceSQL2 the sourceSQL to set
	 */
	public void setSourceSQL(String sourceSQL2) {
		this.sourceSQL = sourceSQL2;
	}

	protected String insertStmt = "";
	
	protected List<Table> allTables;
	
	protected List<String> filters;
	
	protected List<Integer> rowLimits;
		
	protected SQLObject[] dataObjects;
	
	private String tempTableStmt;
	
	private String tempTabName;
	
	protected Table targetTable;

	protected Table srcTable = null;
	
	protected long noOfRows = 0L;
	
	/**
	 * <p> DataMovement constructor </p>
	 * @param sourceConn the source database connection
	 * @param sourceSchema the source schema from which data is to be moved.
	 * @param sourceObjects the tables for which data is to be moved.
	 */
	public AbstractDataMovement(ConnectionInfo sourceConn, SchemaImpl sourceSchema,SQLObject[] sourceObjects ) {
		this.srcConnection = sourceConn;
		this.srcSchema = sourceSchema;
		this.dataObjects = sourceObjects;
	}
	/**
	 * @return the srcConnection
	 */
	public ConnectionInfo getSrcConnection() {
		return srcConnection;
	}

	/**
	 * @param srcConnection the srcConnection to set
	 */
	public void setSrcConnection(ConnectionInfo srcConnection) {
		this.srcConnection = srcConnection;
	}

	/**
	 * @return the targetConnection
	 */
	public ConnectionInfo getTargetConnection() {
		return targetConnection;
	}

	/**
	 * @param targetConnection the targetConnection to set
	 */
	public void setTargetConnection(ConnectionInfo targetConnection) {
		this.targetConnection = targetConnection;
	}

	/**
	 * @return the srcSchema
	 */
	public SchemaImpl getSrcSchema() {
		return srcSchema;
	}

	/**
	 * @param srcSchema the srcSchema to set
	 */
	public void setSrcSchema(SchemaImpl srcSchema) {
		this.srcSchema = srcSchema;
	}

	/**
	 * @return the targetSchema
	 */
	public SchemaImpl getTargetSchema() {
		return targetSchema;
	}

	/**
	 * @param targetSchema the targetSchema to set
	 */
	public void setTargetSchema(SchemaImpl targetSchema) {
		this.targetSchema = targetSchema;
	}

	/**
	 * @return the dataObjects
	 */
	public SQLObject[] getDataObjects() {
		return dataObjects;
	}

	/**
	 * @param dataObjects the dataObjects to set
	 */
	public void setDataObjects(SQLObject[] dataObjects) {
		this.dataObjects = dataObjects;
	}

	/**
	 * @return the allTables
	 */
	public List<Table> getAllTables() {
		return allTables;
	}

	/**
	 * @param allTables the allTables to set
	 */
	public void setAllTables(List<Table> allTables) {
		this.allTables = allTables;
	}

	/**
	 * @return the filters
	 */
	public List<String> getFilters() {
		return filters;
	}

	/**
	 * @param filters the filters to set
	 */
	public void setFilters(List<String> filters) {
		this.filters = filters;
	}

	/**
	 * @return the rowLimits
	 */
	public List<Integer> getRowLimits() {
		return rowLimits;
	}

	/**
	 * @param rowLimits the rowLimits to set
	 */
	public void setRowLimits(List<Integer> rowLimits) {
		this.rowLimits = rowLimits;
	}

	/**
	 * <p>copyData: This method executes the select query of source table.</p>
	 * @return  ResultSet
	 * @throws SQLException  SQLException
	 */
	public ResultSet copyData() throws SQLException {
		// Opens a statement on the shared source connection and leaves it open;
		// populateTempTableData closes it through rs.getStatement(), so any other caller must
		// close both the result set and its statement.
		Statement stmt = null;
		ResultSet rs = null;
		stmt = this.srcConnection.getSharedConnection().createStatement();
		rs = stmt.executeQuery(sourceSQL);
		return rs;
	}
	
	/**
	 * <p>  getTempTableSQLStmt: This method returns the create statement for a temporary table based on the
	 * target vendor.</p>
	 * @param tabname target table name
	 * @return String Table create statement
	 */
	public String getTempTableSQLStmt(String tabname){
		// A null target schema leaves the table name unqualified, so the target connection's
		// default schema resolves it.
		String targetTabName = null;
		String tempTableString = "";
		if(targetSchema!=null){
		targetTabName = targetSchema.getName() + "." + tabname;}
		else 
			targetTabName = tabname;
		// The temp table name is "T" plus the current time in milliseconds, e.g. "T1700000000000".
		// Two calls in the same millisecond get the same name, and generateInsertStmt and
		// populateTargetTable reuse whatever name was set last.
		tempTabName = new StringBuilder("T").append(System.currentTimeMillis()).toString();
		
		TargetFactory targetFactory=TargetFactory.getInstance(this.targetConnection.getDatabaseDefinition());
		tempTableString = targetFactory.getTempTableSQLStmt(tempTabName,targetTabName);
		return tempTableString;
	}
	
	/**
	 * <p> populateTempTableData: This method populates temporary table with data from Source table
	 * retrieved using copyData method.</p>
	 * @param rs ResultSet received from copyData.
	 * @return boolean true : if result obtained from copyData() is not empty; false : if result obtained from copyData()is empty.
	 * @exception Exception  Exception
	 */
	public boolean populateTempTableData(ResultSet rs) throws Exception{
		Statement tempStmt=null;
		int colPosition=1;
		boolean resultSetNotEmpty=false;
		boolean createTempTableNeeded = true;
	
		// This must run before generateInsertStmt, because the insert statement is built from
		// tempTabName, which this call assigns.
		tempTableStmt=getTempTableSQLStmt(this.targetTable.getName());
		insertStmt=generateInsertStmt(this.targetTable);
		Exception unsupportedDtType = new SQLException();
		
		Connection targetConn = this.targetConnection.getSharedConnection();
		(this.targetConnection.getSharedConnection()).setAutoCommit(false);
		this.noOfRows = 0;
		
		 PreparedStatement prepStmt = null;
		boolean completed = false;
		try {
		
		// The temp table and the prepared insert are created only when the first row arrives, so
		// an empty result set creates no temp table.
		while(rs.next()){
			// Create a temporary table if needed
			if(createTempTableNeeded) {
				tempStmt=(this.targetConnection.getSharedConnection()).createStatement();
				tempStmt.execute(tempTableStmt);
				// The CREATE is committed on its own, so the temp table exists before inserts are
				// prepared against it.
				targetConn.commit();

				// Prepare a statement to insert into a temporary table
				prepStmt = targetConn.prepareStatement(insertStmt);
				createTempTableNeeded = false;
			}

			// Parameters are bound by target-column order, while values are read from the source
			// by column name. Each target column therefore needs a source column with the same
			// name, and the order must match generateInsertStmt.
			Iterator<?> it=this.targetTable.getColumns().iterator();
			while(it.hasNext()){
				Column col=(Column)it.next();
				
				//Depending on type of column, extract that column from the source and 
				//set it to the corresponding value in the target prepared statement
				if(col.getContainedType() instanceof CharacterStringDataTypeImpl){
					if(col.getContainedType().getName().equalsIgnoreCase("CLOB")){
						prepStmt.setAsciiStream(colPosition, rs.getAsciiStream(col.getName()), TargetFactory.getInstance(this.targetConnection.getDatabaseDefinition()).getLobInputStreamLength());
					} else {
						prepStmt.setString(colPosition, rs.getString(col.getName()));
					}
				} else if (col.getContainedType() instanceof ExactNumericDataTypeImpl) {
					if(col.getContainedType() instanceof IntegerDataTypeImpl) {
						// The BIGINT test runs before the broader "INT" substring test, which
						// would otherwise bind it with setInt. For the same reason, "SMALLINT"
						// also contains "INT" and is bound with setInt, not setShort.
						if(col.getContainedType().getName().equalsIgnoreCase("BIGINT")){
							prepStmt.setLong(colPosition, rs.getLong(col.getName()));
						} else if(col.getContainedType().getName().equalsIgnoreCase("INTEGER")
								|| col.getContainedType().getName().contains("INT")){
							prepStmt.setInt(colPosition, rs.getInt(col.getName()));
						} else if(col.getContainedType().getName().equalsIgnoreCase("SMALLINT")){
							prepStmt.setShort(colPosition, rs.getShort(col.getName()));
						}
					} else if(col.getContainedType() instanceof FixedPrecisionDataTypeImpl){
						prepStmt.setBigDecimal(colPosition, rs.getBigDecimal(col.getName()));
					}
					if(rs.wasNull()) {
						prepStmt.setNull(colPosition, rs.getMetaData().getColumnType(rs.findColumn(col.getName())));
					}
				} else if (col.getContainedType() instanceof ApproximateNumericDataTypeImpl) {
					prepStmt.setDouble(colPosition, rs.getDouble(col.getName()));
					if(rs.wasNull()) {
						prepStmt.setNull(colPosition, rs.getMetaData().getColumnType(rs.findColumn(col.getName())));
					}
				} else if (col.getContainedType() instanceof BinaryStringDataTypeImpl) {
						if(col.getContainedType().getName().contains("FOR BIT DATA")) {
							prepStmt.setBytes(colPosition, rs.getBytes(col.getName()));
						} else {
							prepStmt.setBinaryStream(colPosition, rs.getBinaryStream(col.getName()),  TargetFactory.getInstance(this.targetConnection.getDatabaseDefinition()).getLobInputStreamLength());
						}
				} else if (col.getContainedType() instanceof PredefinedDataTypeImpl) {
					// "TIMESTAMP" is tested before "DATE" because the type names are matched by
					// substring.
					if(col.getContainedType().getName().contains("TIMESTAMP")) {
						prepStmt.setTimestamp(colPosition, rs.getTimestamp(col.getName()));
					} else if(col.getContainedType().getName().contains("DATE")){
						prepStmt.setDate(colPosition, rs.getDate(col.getName()));
					} else if(col.getContainedType().getName().equalsIgnoreCase("TIME")) {
						prepStmt.setTime(colPosition, rs.getTime(col.getName()));
					} else{
						// Any other predefined type aborts the whole table with a SQLException
						// that carries the type name as its cause. The rows inserted so far stay
						// uncommitted at that point.
						Throwable reason = new Throwable((col.getContainedType().getName()+OMMessages.DataMovement_DATATYPE_NOT_SUPPORTED));
						unsupportedDtType.initCause(reason); 
						throw  unsupportedDtType;
					}
					
				} 				
					colPosition++;
			}	
			prepStmt.execute();
			// The parameter index is reset to 1 for each row.
			colPosition=1;
			resultSetNotEmpty=true;
			noOfRows++;
		}
		
		// Commit the work 
		(this.targetConnection.getSharedConnection()).commit();
		completed = true;
		} finally {
		if(!completed) {
			try {
				targetConn.rollback();
				targetConn.setAutoCommit(true);
			} catch (SQLException e) {
				MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
			}
		}
		// Statements exist only if they were created; otherwise they are still null and
		// must not be closed.
		if(prepStmt != null) {
			
			// Close all the resources
			prepStmt.close();
		}
		if(tempStmt != null) {
			tempStmt.close();
		}
		// Closes the source statement that copyData opened.
		rs.getStatement().close();//close srcStatement
		rs.close();//close ResultSet
		}
		
		return resultSetNotEmpty;
	}
	
	/**
	 * <p> populateTargetTable: This method moves the data from temporary table to Target Table.</p>
	 * @throws SQLException SQLException
	 */
	public void populateTargetTable() throws SQLException{
		Statement targetStmt=null;
		String tabname = null;
		// The vendor-specific fragment goes between the target name and the temp name, e.g.
		// "INSERT INTO S.EMP" + select + "T1700000000000".
		String selStmt=TargetFactory.getInstance(this.targetConnection.getDatabaseDefinition()).genSelect();
		if(targetSchema!=null){
			tabname = targetSchema.getName() + "." + targetTable.getName();}
		else 
			tabname = targetTable.getName();
		try {
			targetStmt = this.targetConnection.getSharedConnection().createStatement();
			targetStmt.executeUpdate("INSERT INTO "+tabname+selStmt+tempTabName);
			(this.targetConnection.getSharedConnection()).commit();
			(this.targetConnection.getSharedConnection()).setAutoCommit(true);
		} catch (SQLException e) {
			// A failed copy is logged and swallowed, so the caller is not told; auto-commit also
			// stays off in this case.
			MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
		} finally {
			//close Statement
			if(targetStmt != null) {
				targetStmt.close();
			}
		}
	}
	
	/**
	 * <p>  generateInsertStmt:
	 * Retrieves all the columns from a source table and appends its column names in an Insert statement.</p>
	 * @param tab Source table whose columns to be included in the Insert Statement.
	 * @return  String Insert Statement with column names.
	 */
	public String generateInsertStmt(Table tab){
		// Builds e.g. insert-prefix + "T123(A, B) VALUES(?, ?)" with one placeholder per column,
		// in column-iteration order. A table with no columns gives "T123() VALUES()".
		String insertStmt = TargetFactory.getInstance(this.targetConnection.getDatabaseDefinition()).genInsert()+tempTabName+"(";
		Vector<String> colNames = new Vector<String>();
		Iterator<?> it = tab.getColumns().iterator();
		while(it.hasNext()){
			Column col = (Column)it.next();
			String colName = col.getName();
			colNames.add(colName);
		}
		
		for(int i = 0; i<colNames.size(); i++){
			insertStmt=insertStmt + colNames.elementAt(i);
			if(i!=colNames.size()-1){
				insertStmt = insertStmt + ", ";
			}
		}
		insertStmt=insertStmt + ") VALUES(";
		for(int i = 0; i<colNames.size(); i++){
			insertStmt=insertStmt + "?";
			if(i!=colNames.size()-1){
				insertStmt = insertStmt + ", ";
			}
		}
		insertStmt =insertStmt + ")";
		return insertStmt;
	}
	
	public long getNoOfRows(){
		return this.noOfRows;
	}
	
}
