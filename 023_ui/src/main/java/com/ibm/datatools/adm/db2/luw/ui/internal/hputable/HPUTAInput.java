package com.ibm.datatools.adm.db2.luw.ui.internal.hputable;

import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.pages.DB2LuwHPUTableCustomizeQueryPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.fe.LuwHPUnloadChgCommand;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.internal.ConnectionService;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.beans.PropertyChangeListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * Task-assistant input for an HPU unload or migration of one table. It holds the user's choices
 * and turns them into an HPU control statement.
 */
public class HPUTAInput extends TaskAssistantInput {

	private String outputDir = "";
	private String outputFile = "";
	private String controlFile = "";
	private String outputFileFormat = "DEL";
	private Object[] columnsInQuery  = null;
	private String dbName = null;
	private String tblName = null;
	private String schemaName = null;
	private int numColumnsInTable = 0;
	private boolean controlFileOptionSelected = false;
	private boolean uploadControlFileSelected = false;
	private boolean manualControlFileSelected = false;
	private String controlFileContents = "";
	public enum operationType {UNLOAD,MIGRATION};
	private final Database db;
	private Database m_targetDatabase;
	private Table tbl;
	private Table m_targetTable = null;
	private final String delim = ";";
	// Target Variables
	private String m_targetDatabaseName = "";
	private String m_targetHostName = "";
	private String m_targetInstanceName = "";
	private String m_targetSchemaName = "";
	private String m_targetTableName = "";
	private String m_tagetBitWidth = "";
	private String m_targetDir = "";
	private String m_pathType = "WINDOWS";
	public operationType m_operationType = operationType.UNLOAD;

	public static String HPU_UNLOAD_CMD = "UNLOAD TABLESPACE";
	public static String HPU_SELECT = " SELECT ";
	public static String HPU_FROM = " FROM ";
	public static String HPU_OUTPUT = "OUTPUT (\"";
	public static String HPU_FORMAT = "FORMAT ";
	public static String HPU_ALL_COLUMNS = "*";
	
	private LinkedHashMap<String,String> sourceTargetMapping;

	private IConnectionProfile m_targetConnProfile = getCp();

	private boolean m_tableChanged = true;
	
	DB2LuwHPUTableCustomizeQueryPage m_customizeQueryPage = null;

	private boolean m_sameDatabase = true;
	
	private boolean m_validStmt = true;
	
	private String m_targetOSPath = "";
	
	private List<PropertyChangeListener> m_OperationChangeListeners = new ArrayList<PropertyChangeListener>();
	
	private boolean outPutPathValid = true;
	
	public boolean isOutPutPathValid() {
		return outPutPathValid;
	}

	public void setOutPutPathValid(boolean outPutPathValid) {
		this.outPutPathValid = outPutPathValid;
	}

	private volatile FileSystemService targetFss = null;
	
	private volatile boolean gettingTargetFss = true;
	
	private String m_sourceOSPath = "";
	
	/**
	 * Copyright notice
	 * @return String - copyright notice
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

   protected static final ContainmentService containmentService =
		RDBCorePlugin.getDefault().getContainmentService();
   /**
	 * Constructor
	 * @param selectedObj - Sql Model Table
	 * @param contrib_id - Task Assistant ID
	 */
	public HPUTAInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
		taName = IAManager.HPUTAName;
		tbl = (Table)selectedObj;
		db = (Database)containmentService.getRootElement(tbl);
		// The source table's metadata and OS path are captured once, here at construction.
		setnumColumnsInTable(tbl.getColumns().size());
		settblName(tbl.getName());
		setdbName(db.getName());
		setSchemaName(((Table) tbl).getSchema().getName());
		if(m_targetConnProfile != null) {
			setTargetFss(m_targetConnProfile);
		}
		m_sourceOSPath = getOSPath(db);
	}

	/**
	 * Set the ArrayList of columns to be used in a custom select statement
	 * @param selectedColumns - Array of columns to be used in the select statement
	 */
	public void setSelectedColumns (String[] selectedColumns) {
		columnsInQuery  = selectedColumns;
		updated();
	}
	
	/**
	 * Get the ArrayList of columns to be used in a custom select statement
	 * @return - Array of columns to be used in the select statement
	 */
	public Object [] getSelectedColumns () {
		return columnsInQuery ;
	}

	/**
	 * Decides whether the query uses a control file or not
	 * @param val - boolean value indicating selection/non-selection of control file option
	 */
	public void setControlFileOptionSelected (boolean val){
		controlFileOptionSelected  = val;
		updated();
	}
	
	/**
	 * Returns if the query requires a control file
	 * @return - boolean indicating whether the query requires a control file
	 */
	public boolean getControlFileOptionSelected(){
		return controlFileOptionSelected ;
	}
	
	/**
	 * Set the name of the output dir
	 * @param dir - Name of the output Directory
	 */
	public void setOutputDir (String dir){
		
		// A separator is added only when the path does not already end in one. "/" is used if the
		// path contains any "/", otherwise "\\". For example, "C:\\out" becomes "C:\\out\\" and
		// "/tmp/out" becomes "/tmp/out/".
		if((!dir.equals("")) && (!dir.endsWith("\\")) && (!dir.endsWith("/"))){
			outputDir = dir + ((dir.indexOf("/") != -1)?"/":"\\");
		}
		else{
			outputDir = dir;
		}
		for(PropertyChangeListener listener: m_OperationChangeListeners){
			listener.propertyChange(null);
		}
		updated();
	}
	
	/**
	 * Returns the name of the output directory
	 * @return - Get the Name of the output Directory
	 */
	public String getOutputDir (){
		// Backslashes are escaped for a Windows target when the source runs on Unix
		if(m_targetOSPath.equals("WINDOWS PATH") && m_sourceOSPath.equals("UNIX PATH")){
			return outputDir.replace("\\", "\\\\");
		}
		return outputDir;
	}
	
	/**
	 * Returns the name of a default output file
	 * @return - Name of a default output file
	 */
	public String getOutputFile(){
		if(outputDir.equals(""))
			return outputDir ;
		else
			return outputDir + "default_" + schemaName + "_" + tblName + ".dat";
	}
	
	/**
	 * Set the Control File Name
	 * @param File - Name of the Control File
	 */
	public void setControlFile(String File){
		controlFile = File;
		updated();
	}
	
	/**
	 * Get the Name of the Control File
	 * @return - Name of the Control File
	 */
	public String getControlFile(){
		return controlFile;
	}
	
	/**
	 * Set the name of the database
	 * @param db - Name of the database
	 */
	public void setdbName (String db){
		dbName = db;
		updated();
	}
	
	/**
	 * Get the name of the database
	 * @return - name of the db
	 */
	public String getdbName(){
		return dbName;
	}
	
	/**
	 * Set the name of the table 
	 * @param tbl - name of the table
	 */
	public void settblName(String tbl)
	{
		tblName = tbl;
		updated();
	}
	
	/**
	 * Get the name of the schema
	 * @return - Name of the schema
	 */
	public String getSchemaName() {
		return schemaName ;
	}
	
	/**
	 * Set the name of the schema
	 * @param schema - name of the schema
	 */
	public void setSchemaName(String schema) {
		schemaName = schema ;
		updated();
	}
	
	/**
	 * Get the name of the table
	 * @return - name of the table
	 */
	public String gettblName()
	{
		return tblName;
	}
	
	/**
	 * Set the File Format
	 * @param Format - Format of the output file
	 */
	public void setOutputFileFormat(String Format){
		outputFileFormat = Format;
		
		for(PropertyChangeListener listener: m_OperationChangeListeners){
			listener.propertyChange(null);
		}
		
		updated();
		
	}
	
	/**
	 * Get the Format of the output file
	 * @return - Format of the Output file
	 */
	public String getOutputFileFormat(){
		return outputFileFormat;
	}
	
	/**
	 * Set the number of columns in the table
	 * @param numCols - number of columns in the table
	 */
	public void setnumColumnsInTable(int numCols){
		numColumnsInTable = numCols;
		updated();
	}
	
	/**
	 * return number of columns in table
	 * @return - number of columns in table
	 */
	public int setnumColumnsInTable(){
		return numColumnsInTable;
	}

	   /**
	    * Generates the commands for a change command that will update or recreate
	    * the input object.
	    *
	    * @return a String array of commands;
	    */
	   public String[] generateCommands() {
		   String[] commands = (String[]) null;

		   commands = new String[1];
		   commands[0]="";
		   
		   // Control file and migration commands are used as they are
	      	if(getControlFileOptionSelected() || getOperationType() == operationType.MIGRATION) {
	           commands[0] = (BuildQuery());  
	       }
	       // Otherwise "!" is used as the statement terminator
	       else {
	           // The SQL editor script uses "!" as its terminator because the HPU text itself
	           // contains ";".
	           commands[0] = "--<ScriptOptions statementTerminator=\"!\"/>\n"
	               + BuildQuery() + "!"; 
	       	}
	       
		   return commands;
	   }
	   
	   /**
	    * Generates the change commands that run the HPU query.
	    *
	    * @return a list of change commands;
	    */
	   public List<ChangeCommand> generateChangeCommands() {
		   List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		   LuwHPUnloadChgCommand cc = new LuwHPUnloadChgCommand(BuildQuery());
		   commands.add(cc);
		   return commands;
	   }
	   
	   /**
	    * Returns if an SQLX editor has to be opened in which
	    * the query needs to be Built 
	    * @return boolean indicating if SQLX editor has to be opened
	    */
	   public boolean showSQLXEditor(){
		   if((getOperationType() == operationType.MIGRATION) || controlFileOptionSelected)
			   return false;
		   else
			   return true;
	   }
	   
	   /**
	    * Builds the query for the selected operation
	    * @return - the HPU query
	    */
	   public String BuildQuery()
	   {
		   String unloadCmd = null;
		   
		   // For a plain unload the statement is generated fresh. Otherwise the control file text
		   // is used, and migration without a user control file regenerates it first.
		   if((!controlFileOptionSelected) && (getOperationType() != operationType.MIGRATION)){
			   if(buildSelectStatement().equals("")){
				   controlFileContents = buildUnloadBlock()+HPU_SELECT + "* " + HPU_FROM + ModelPrimitives.delimitedIdentifier(schemaName)+ "." + ModelPrimitives.delimitedIdentifier(tblName) + delim + " "+ buildOutputStatement() + " " + buildFormatStatement();	  
				   unloadCmd = controlFileContents + delim;
			   }
			   else{
			   controlFileContents = buildUnloadBlock()+buildSelectStatement()+delim + " "+ buildOutputStatement() + " " + buildFormatStatement();	   
			   unloadCmd = controlFileContents + delim;
			   }
		   }
		   else{
			   if(getOperationType() == operationType.MIGRATION){
				   if(!controlFileOptionSelected){
					   CreateDefaultControlFile();
				   }
			   }
			   unloadCmd = getControlFileContents();
			   unloadCmd.replace("\\n"," ");
		   }	   
		   
		   return unloadCmd;
	   }

	   /**
	    * @param mapping - source column name for each target column name
	    */
	   public void setSourceTargetMapping(LinkedHashMap<String,String> mapping) {
		   // With a target table and no mapping, target columns are paired with source columns by
		   // position, up to the shorter list. For example, target (A,B,C) and source (X,Y) give
		   // A->X and B->Y.
		   if(m_targetTable != null &&
			(mapping == null ||
			mapping.size() == 0)) {
			   sourceTargetMapping = new LinkedHashMap<String,String>();
			   Object[] targetCols = m_targetTable.getColumns().toArray();
			   Object[] sourceCols = tbl.getColumns().toArray();
			   for(int arrayIndex = 0; arrayIndex < targetCols.length && arrayIndex < sourceCols.length; arrayIndex++)
				   sourceTargetMapping.put(((LUWColumn)targetCols[arrayIndex]).getName(), ((LUWColumn)sourceCols[arrayIndex]).getName());			   
		   } else {
			   sourceTargetMapping = mapping;
		   }
		   // A mapping and an explicit column list are never kept at the same time. Setting one
		   // clears the other.
		   columnsInQuery = null;
	   }
	   /**
	    * Sets the array of columns in a query
	    * @param columns - array of columns to be unloaded
	    */
	   public void setColumsInQuery(Object[] columns) {
		   columnsInQuery = columns;
		   sourceTargetMapping = null;
	   }
	   
	   /**
	    * Returns the column string Used in the unload query
	    * @return - String of selected columns in the query
	    * @see HPUTAInput#buildSelectStatement()
	    */
	   public String buildColumns ()	   {
		   // In migration each pair is rendered as "source target", so for example "X" "A", "Y"
		   // "B". When there is still no mapping, because there is no target table, control falls
		   // through to "*".
		   if(m_operationType == operationType.MIGRATION) {
			   if(sourceTargetMapping == null)
				   setSourceTargetMapping(sourceTargetMapping);
			   if(sourceTargetMapping != null) {
				   String columnBuilder = "";
				   Set<String> sourceTargetSet = sourceTargetMapping.keySet();
				   for(String colPair : sourceTargetSet) {
					   if(columnBuilder.equals(""))
						   columnBuilder += ModelPrimitives.delimitedIdentifier(sourceTargetMapping.get(colPair)) + " " + ModelPrimitives.delimitedIdentifier(colPair);
					   else
						   columnBuilder += ", " + ModelPrimitives.delimitedIdentifier(sourceTargetMapping.get(colPair)) + " " + ModelPrimitives.delimitedIdentifier(colPair);
				   }
				   return columnBuilder;
			   }
			   
		   } else if ((columnsInQuery != null ) && (columnsInQuery.length != 0)) {
			   // Selecting every column gives "*" instead of a list. This check compares only the
			   // count, not the names.
			   if(numColumnsInTable != columnsInQuery.length) {
				   String columnBuilder = "";
				   for(Object column:columnsInQuery){
					   if(columnBuilder.equals(""))
						   columnBuilder += ModelPrimitives.delimitedIdentifier((String)column);
					   else
						   columnBuilder += ", " + ModelPrimitives.delimitedIdentifier((String)column);
			   		}
				   return columnBuilder;
			   }
		   }
		   return HPU_ALL_COLUMNS;
	   }
	   
	   /**
	    * Builds the proper Select Statement using the selective column
	    * set in customized query page
	    * @return - Select statement for the unload query
	    */
	   public String buildSelectStatement(){
		   String columnBuilder = "";
		   // Migration with an empty mapping yields "", and that marks the statement invalid
		   // through m_validStmt, which isValid() reads.
		   if(buildColumns().equals("")){
			   m_validStmt = false;
			   return columnBuilder;
		   }
		   m_validStmt = true;
		   columnBuilder = HPU_SELECT + buildColumns() + HPU_FROM + 
		   			ModelPrimitives.delimitedIdentifier(schemaName)+ "." +  ModelPrimitives.delimitedIdentifier(tblName);		   
		   return columnBuilder;
	   }
	   
	   /**
	    * Builds the output Statement for the unload query
	    * @return - output statement, empty if no output directory is set
	    */
	   public String buildOutputStatement(){
		   String columnBuilder = "";
		   // With no output directory the OUTPUT clause is left out, so HPU uses its own default
		   // destination.
		   if(outputDir.equals("") || (outputDir.equals("\\"))){
			   return columnBuilder;
		   }
		   // The file extension is the format name. For example, dir "/d/", schema S, table T and
		   // format DEL give "/d/S_T.DEL".
		   outputFile = outputDir + schemaName + "_" + tblName +"." + getOutputFileFormat();
		   columnBuilder = HPU_OUTPUT + outputFile + "\")" ;
		   
		   return columnBuilder;
	   }
	   
	   /**
	    * Builds the format string for the unload query
	    * @return - format statement
	    */
	   public String buildFormatStatement(){
		   String columnBuilder = "";
		   columnBuilder = HPU_FORMAT + outputFileFormat ;
		   
		   return columnBuilder;
	   }
	   
	   /**
	    * Builds the unload block for the unload query
	    * @return - unload block
	    */
	   public String buildUnloadBlock(){
		   String columnBuilder = "";
		   columnBuilder = HPU_UNLOAD_CMD;		   
		   return columnBuilder;
	   }
	   /**
	    * get the Instance Name
	    * @param selectedObj
	    * @return - Instance Name
	    */
		public String getInstance(Object selectedObj){

			String instanceName = "";
			ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(db.getName());
			instanceName = com.ibm.dbtools.common.ConnectionService.getDB2Instance(connectionInfo);
			return instanceName;
		}
	   
		/**
		 * @param uploadControlFileSelected the uploadControlFileSelected to set
		 */
		public void setUploadControlFileSelected(boolean uploadControlFileSelected) {
			this.uploadControlFileSelected = uploadControlFileSelected;
		
			updated();
		}
	
		/**
		 * @return the uploadControlFileSelected
		 */
		public boolean isUploadControlFileSelected() {
			return uploadControlFileSelected;
		}
	
		/**
		 * @param manualControlFileSelected - set manualControlFileSelected
		 */
		public void setManualControlFileSelected(boolean manualControlFileSelected) {
			this.manualControlFileSelected = manualControlFileSelected;
		
			updated();
		}
	
		/**
		 * @return the manualControlFileSelected
		 */
		public boolean isManualControlFileSelected() {
			return manualControlFileSelected;
		}
	
		/**
		 * @param controlFileContents - set controlFileContents
		 */
		public void setControlFileContents(String controlFileContents) {
			controlFileContents.replace("\\n", " ");
			this.controlFileContents = controlFileContents;
		
			updated();
		}
	
		/**
		 * @return the controlFileContents
		 */
		public String getControlFileContents() {
			return controlFileContents;
		}
		
		/**
		 * Create a default control file for the selected operation
		 */
		public void CreateDefaultControlFile (){
			String queryBuilder = "";
			
			if(getOperationType() == operationType.UNLOAD){
				queryBuilder = queryBuilder + buildGlobalBlock() + "; " + "\n";
				queryBuilder = queryBuilder + buildUnloadBlock();
				queryBuilder = queryBuilder + buildSelectStatement() + "; " ;
				if(!(buildOutputStatement().equals(""))){
					queryBuilder = queryBuilder + "\n" + 
					buildOutputStatement();
				}
				queryBuilder = queryBuilder + "\n" + buildFormatStatement() + "; " ;		
			}
			else{						
				Partition [] targetPartition = getPartitionsValue(m_targetTable);
				queryBuilder = queryBuilder + buildGlobalBlock() + "\n";
				// The MIGRATE block order is fixed: GLOBAL, UMASK, MIGRATE, SELECT, LOB/XML,
				// FORMAT, TARGET KEYS, TARGET ENVIRONMENT, WORKING IN.
				queryBuilder = queryBuilder + "UMASK "+"\""+"022"+"\""+"; \n"; 
				queryBuilder = queryBuilder + "MIGRATE TABLESPACE\n" ;
				queryBuilder = queryBuilder + "LOCK NO QUIESCE YES\n" ;
				queryBuilder = queryBuilder + buildSelectStatement().trim()  + "; "+"\n";
				queryBuilder = queryBuilder + "LOB IN (\""+ getOutputDir() + "\")\n";
				queryBuilder = queryBuilder + "LOBFILE ( \""+ m_targetTableName + "_lobs\" )\n" ;
				queryBuilder = queryBuilder + "XML IN (\""+ getOutputDir() + "\")\n" ;
				queryBuilder = queryBuilder + "XMLFILE ( \""+ m_targetTableName + "_xml\" )\n" ;
				queryBuilder = queryBuilder + getFormatClause();
				queryBuilder = queryBuilder + getTargetKeysClause(targetPartition);
				queryBuilder = queryBuilder + getTargetEnvironmentClause();
				queryBuilder = queryBuilder + getWorkingInClause() + "; "+"\n" ;
			}
			controlFileContents = queryBuilder;
		}
		
		/**
		 * Create a global block statement
		 * @return - global block string
		 */
		public String buildGlobalBlock (){
			return "GLOBAL CONNECT TO "+db.getName().toUpperCase();
		}
		
		/**
		 * @param p_targetSchemaName the targetSchemaName to set
		 */
		public void setTargetSchemaName(String p_targetSchemaName) {
			this.m_targetSchemaName = p_targetSchemaName;
			setTargetTableName(null);
		}


		/**
		 * @return the targetSchemaName
		 */
		public String getTargetSchemaName() {
			return m_targetSchemaName;
		}


		/**
		 * @return the connProfile
		 */
		public IConnectionProfile getConnProfile() {
			return m_targetConnProfile;
		}


		/**
		 * @param p_connProfile the connProfile to set
		 */
		public void setConnProfile(IConnectionProfile p_connProfile) {
			if(p_connProfile != null) {
				
				setTargetFss(p_connProfile);

				this.m_targetConnProfile = p_connProfile;
				// The name, instance and host are read first because setTargetDatabase,
				// setTargetBitWidth and getOSPath depend on the profile and the database.
				m_targetDatabaseName = com.ibm.dbtools.common.ConnectionService.getDatabaseName(m_targetConnProfile);
				m_targetInstanceName = com.ibm.dbtools.common.ConnectionService.getDB2Instance(m_targetConnProfile);
				m_targetHostName = com.ibm.dbtools.common.ConnectionService.getHostName(m_targetConnProfile);
				setTargetDatabase();
				setTargetBitWidth();
				m_targetOSPath = getOSPath(m_targetDatabase);
				// Clearing the schema also clears the target table and rebuilds the column
				// mapping.
				setTargetSchemaName(null);

				org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo sourceConnectionInfo = ConnectionUtil.getConnectionForEObject(db);
				IConnectionProfile sourceConnectionProfile = sourceConnectionInfo.getConnectionProfile();
				try {	
					// The source and target count as the same database only when they share a
					// host, or both are local, and also share both instance and database name. If
					// an exception is thrown, the previous value of m_sameDatabase is kept.
					if (m_targetHostName.equals(com.ibm.dbtools.common.ConnectionService.getHostName(sourceConnectionProfile)) ||
							(com.ibm.dbtools.common.ConnectionService.isDbLocal(getSelectedObj(), m_targetDatabase) &&
							com.ibm.dbtools.common.ConnectionService.isDbLocal(getSelectedObj(), db))) {
						if (m_targetInstanceName.equals(com.ibm.dbtools.common.ConnectionService.getDB2Instance(sourceConnectionProfile)) && m_targetDatabaseName.equals(db.getName())) {
							m_sameDatabase = true;
						} 
						else {
							m_sameDatabase = false;
						}
					} else {
						m_sameDatabase = false;
					}
				}
				catch(Exception exception) {
					Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, exception.getMessage(), exception);
				}
			}
			else {
				this.m_targetConnProfile = null;
				m_targetDatabaseName = null;
				m_targetInstanceName = null;
				m_targetHostName = null;
				m_targetDatabase = null;
				m_tagetBitWidth = "";
				m_targetOSPath = "";
				setTargetSchemaName(null);
				m_sameDatabase = false;
			}
		}
		
		/**
		 * @return the isSameDatabase
		 */
		public boolean isSameDatabase() {
			return m_sameDatabase;
		}

		
		
		/**
		 * Looks up the target database of the target connection profile
		 */
		public void setTargetDatabase(){
			ConnectionInfo conninfo = com.ibm.dbtools.common.ConnectionService.getConnectionInfo(m_targetConnProfile.getName());
			if(conninfo != null) {
				m_targetDatabase = conninfo.getSharedDatabase();
			}
			else {
				m_targetDatabase = null;
			}
		}
		
		/**
		 * @param p_targetTableName the targetTableName to set
		 */
		public void setTargetTableName(String p_targetTableName) {
			this.m_targetTableName = p_targetTableName;
			m_tableChanged = true;
			getTargetTable();
			setSourceTargetMapping(null);
			for(PropertyChangeListener listener: m_OperationChangeListeners){
				listener.propertyChange(null);
			}
			updated();
		}


		/**
		 * @return the targetTableName
		 */
		public String getTargetTableName() {
			return m_targetTableName;
		}

		public Table getTargetTable() {
			if(m_tableChanged) {
				// The lookup is cached until the table name changes. A name that is not found
				// leaves the previous m_targetTable in place and keeps the cache dirty.
				if(m_targetSchemaName != null && m_targetTableName != null && m_targetDatabase != null) {
					EList<Schema> schemas = m_targetDatabase.getSchemas();
					for(int i = 0; i < schemas.size(); i++) {
						String schemaName = schemas.get(i).getName();
						if(schemaName.equals(m_targetSchemaName)) {
							EList<Table> tables = ((Schema)schemas.get(i)).getTables();
							for(int j = 0; j < tables.size(); j++) {
								String tableName = tables.get(j).getName();
								if(tableName.equals(m_targetTableName)) {
									m_targetTable = tables.get(j); 
									m_tableChanged = false;
									return m_targetTable;
								}
								
							}
						}
					}
				} else {
					m_targetTable = null;
				}
			}
			return m_targetTable;
		}
		
		/**
		 * @param p_targetDir the targetDir to set
		 */
		public void setTargetDir(String p_targetDir) {
			this.m_targetDir = p_targetDir;
		}


		/**
		 * @return the targetDir
		 */
		public String getTargetDir() {
			return m_targetDir;
		}

		
		/**
		 * @param p_pathType the pathType to set
		 */
		public void setPathType(String p_pathType) {
			this.m_pathType = p_pathType;
		}
		
		/** 
		 * @return the pathType
		 */
		public String getPathType() {
			return m_pathType;
		}
		
		/**
		 * 
		 * @param p_operationType
		 */
		public void setOperationType(operationType p_operationType) {
			this.m_operationType = p_operationType;
			setSourceTargetMapping(null);
			updated();
			for(PropertyChangeListener listener: m_OperationChangeListeners){
				listener.propertyChange(null);
			}
		}
		public void addOperateionTypeChangeListener(PropertyChangeListener listener){
			m_OperationChangeListeners.add(listener);
		}
		public operationType getOperationType() {
			return m_operationType;
		}
		
		
		/**
		 * @return the target keys clause, empty if none is needed
		 */
		public String getTargetKeysClause(Partition[] targetPartition){
			// TARGET KEYS is emitted when the target table has a partition key. Without a key, it
			// is emitted when there is more than one partition, or when any partition group in the
			// target database has more than one partition. In those cases the first column is used
			// as the key.
			if(m_targetTable != null){
				if (((LUWTable)m_targetTable).getPartitionKey() != null){ 
					return "TARGET KEYS ( (" + getStringList(((LUWTable)m_targetTable).getPartitionKey().getColumns().toArray()) + ") PARTS ("+getStringList(targetPartition)+") )\n";
				}else {
					if(targetPartition.length > 1) {
						return "TARGET KEYS ( (" + 	ModelPrimitives.delimitedIdentifier(((Column)((LUWTable)m_targetTable).getColumns().get(0)).getName()) + ") PARTS ("+getStringList(targetPartition)+") )\n";	
					} else {
						Object[] groupArray = ((LUWDatabase)m_targetDatabase).getGroups().toArray();
						for(int i = 0; i < groupArray.length; i++) {
							LUWPartitionGroup group = (LUWPartitionGroup)groupArray[i];
							if(group.getPartitions().size() > 1)
								return "TARGET KEYS ( (" + ModelPrimitives.delimitedIdentifier(((Column)((LUWTable)m_targetTable).getColumns().get(0)).getName()) + ") PARTS ("+getStringList(targetPartition)+") )\n";
						}

					}
				}
			}
			return "";
		}
		
		
		private String getStringList(Object[] array) {
			String returnString = "";
			if(array.length > 0){
				returnString = getString(array[0]);
			}
			else
			{
				return returnString;
			}
			for(int i = 1; i < array.length; i++) {
				returnString += (", " + getString(array[i]));
			}
			return returnString;
		}
		
		private String getString(Object o) {
	    	if(o instanceof Column)
	    		return ModelPrimitives.delimitedIdentifier(((Column)o).getName());
	    	else if(o instanceof Partition)
	    		return ((Partition)o).getPartitionNum() + "";
			return o.toString();
		}
		/**
		 * @return the target environment clause
		 */
		public String getTargetEnvironmentClause(){
           // A "localhost" host name is replaced by this machine's IP address, so the clause names
           // a reachable host. The bit width comes from setTargetBitWidth(), for example "BITWIDTH
           // 64".
           return "TARGET ENVIRONMENT ( INSTANCE \"" + m_targetInstanceName + "\" "+ m_tagetBitWidth+" ON \"" + m_getTargetHostNameorIPaddress(m_targetHostName) +  "\"" +  " IN "+ m_targetDatabaseName +" )\n";
		}


		/**
		 * @return the working in clause
		 */
		public String getWorkingInClause(){
           return "WORKING IN (\""+ getOutputDir() + "\" " + optionalFileClause() + m_targetOSPath +")";
		}

		/**
		 * @return the format clause
		 */
		public String getFormatClause(){
           return "FORMAT MIGRATION INTO " + ModelPrimitives.delimitedIdentifier(getTargetSchemaName()) +"." + ModelPrimitives.delimitedIdentifier(getTargetTableName()) +"\n" ;
		}
		
		private String optionalFileClause() {
			return "WITH FILES ";
		}

		private Partition[] getPartitionsValue(Table p_table){
			//Get the already existing database partitions. 
			if(p_table != null && p_table instanceof LUWTable) {
				ModelHelper HelperModel = null;
				IConnectionProfile m_connprofile = ConnectionUtil.getConnectionForEObject(p_table).getConnectionProfile();

				HelperModel = new ModelHelper(m_connprofile);
				List<Partition> partitions = HelperModel.getPartitions((LUWTable)p_table, true);
				// An empty array means no partitions are known, so the PARTS list would be empty.
				if (partitions != null){
					return partitions.toArray(new Partition[partitions.size()]);
				}
			}
			return new Partition[0];
		}
		
		private String getOSPath (Database m_db) {
			String m_path = "";
			if (m_db != null) {
				String query = "SELECT os_name FROM SYSIBMADM.ENV_SYS_INFO";
				final Connection targetConn = ((ICatalogObject) m_db).getConnection();
				
				try (PreparedStatement stmt = targetConn.prepareStatement(query);
						ResultSet resultSet = stmt.executeQuery()) {
					while (resultSet.next()) {
						m_path = resultSet.getString(1);
					}
				}
				catch (Exception exception) {
					Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, exception.getMessage(), exception);
				}
				
				// Any OS name without "WIN" maps to "UNIX PATH", and that includes an empty name
				// after a failed query. A null database gives "".
				if (m_path.indexOf("WIN") == -1)
					m_path = "UNIX PATH";
				else
					m_path = "WINDOWS PATH";
			}			
			return m_path;
		}
		
		public void settargetOSPath (String path) {
			this.m_targetOSPath = path;
		}
		
		public boolean isValid() {
			if(controlFileOptionSelected && (getControlFileContents().isEmpty())){
				return false;
			}
			// Migration needs a target table and an output directory unless the user uploads a
			// control file.
			if (
				(getOperationType() == operationType.MIGRATION) &&
				((m_targetTable == null) 		|| 
				(outputDir.equals(""))) 
				&& (!uploadControlFileSelected)
			){
				return false;
			}
						
			if ((!uploadControlFileSelected) && (!outPutPathValid)){
				return false;
			}
								
			return m_validStmt ;
		}

		private void setTargetBitWidth() {
			if (m_targetDatabase != null) {
				// "BITWIDTH 32" is the default when the query returns no row or fails. If several
				// rows come back, the last one wins.
				m_tagetBitWidth = "BITWIDTH 32";
				String query = "select inst_ptr_size from sysibmadm.env_inst_info";
				final Connection targetConn = ((ICatalogObject) m_targetDatabase).getConnection();
				
				try (PreparedStatement stmt = targetConn.prepareStatement(query);
						ResultSet resultSet = stmt.executeQuery()) {
					while (resultSet.next()) {	
						m_tagetBitWidth = "BITWIDTH " + resultSet.getString(1);
					}
				}
				catch (Exception exception) {
					Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, exception.getMessage(), exception);
				}
			}
			else
				m_tagetBitWidth = "";

		}
		
		
		public boolean isValidPath(String p_path){
			FileSystemService fs = null;
			// A blank path is acceptable only for an unload. A path is rejected only when access
			// succeeds and the directory is missing. Note that the existence check uses
			// getOutputDir(), not p_path.
			if(!p_path.trim().isEmpty()){
				IConnectionProfile cprofile = (getOperationType() == operationType.UNLOAD) ? getCp() : getConnProfile();
				try{
					fs = ((getOperationType() == operationType.UNLOAD) ? getFss() : getTargetFss());
					if(fs != null){
						if(fs.checkAccess(cprofile, new NullProgressMonitor())){
							if(!fs.exists(cprofile,getOutputDir(), new NullProgressMonitor())){
								return false;
							}
						}
					}
				}
				catch(Exception e){
					Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
					return false;
				}
			}else{
				if(getOperationType() == operationType.UNLOAD){
					return true;
				}else{
					return false;
				}
			}
			return true;
		}
		
		public boolean prepareForExecution(){
			boolean ready = false;
			// An unload with no output directory needs no path check.
			if(((outputDir == null || outputDir.isEmpty()) && getOperationType() == operationType.UNLOAD)){
				ready = true;
			}
			else{
				if(isValidPath(outputDir)){
					return true;
				}
			}
			return ready;
		}
		
		/**
		 * @param targetFss file system service of the target database
		 */
		public void setTargetFss(FileSystemService targetFss) {
			this.targetFss = targetFss;
		}

		public void setTargetFss(IConnectionProfile targetCp)
		{
			gettingTargetFss = true;
			// The file system service is built on a background thread. gettingTargetFss stays true
			// until that finishes, and getTargetFss() polls on it. If construction throws, the
			// flag is cleared as well, so getTargetFss() stops waiting.
			Thread t = new Thread(){
				public void run() {
					try {
						setTargetFss(new FileSystemService(targetCp));
						gettingTargetFss = false;
					}
					catch(Exception e) {
						gettingTargetFss = false;
						Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
					}
				}
			};
			t.start();
		}

		/**
		 * @return file system service of the target database
		 */
	    public FileSystemService getTargetFss() {
	    	// Wait up to 120 seconds for the service to be created
	    	for(int i = 0; i < 120 && gettingTargetFss; i++) {
	    		try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
				}
	    	}
	    	return targetFss;
	    }
	    

	    private String m_getTargetHostNameorIPaddress (String hostname) {
			if(hostname.equalsIgnoreCase("localhost"))
			{	
				try {
					return InetAddress.getLocalHost().getHostAddress();
				} catch (UnknownHostException e) {
					return hostname;
				}
			}
			else{ 
				return hostname; 
			}
		}
	    
		public java.lang.String getToolTipText(){
			return IAManager.DB_HPU_TITLE + " "+ getName();
		}
	    
	}
