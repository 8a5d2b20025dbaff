package com.ibm.datatools.adm.expertassistant.db2.luw.highperformanceunload;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.expertassistant.util.ExpertAssistantExecutionPreferencesFactory;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;
import com.ibm.datatools.core.connection.information.ConnectionInformationService;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.CLPScriptExecutionPreferences;
import com.ibm.datatools.core.runner.clp.script.execution.preferences.IRemoteCommandOutputProcessor;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.common.ConnectionService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.datatools.modelbase.sql.schema.helper.SchemaHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Thin HPU Model Helper
 */
@SuppressWarnings("restriction")
public class LUWHighPerformanceUnloadCommandModelHelper extends LUWGenericCommandModelHelper {

	private static String WINDOWS_OS = "WINDOWS";
	private static String UNIX_OS = "UNIX";
	
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
	
	
	@Override
	public void initializeModel() {

		super.initializeModel();
		
		initializeHighPerformanceUnloadCommandValues();

		//Operating System
		//This attribute is automatically set by the base class as it is a common attribute among other models.
	}

	/**
	 * Initialize values for the admin command
	 */
	private void initializeHighPerformanceUnloadCommandValues() {
		//Unload file name
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadFileName(),
				"table" + ((LUWHighPerformanceUnloadCommand)adminCommand).getSourceTable().getName() + "_unload.txt");
		
		//Source connection name
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceConnectionName(),
				connectionProfileUtilities.getConnectionProfile().getName());

		//Source schema name
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceSchemaName(),
				((LUWHighPerformanceUnloadCommand)adminCommand).getSourceTable().getSchema().getName());

		//Source table name
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceTableName(),
				((LUWHighPerformanceUnloadCommand)adminCommand).getSourceTable().getName());

		//Target connection name
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetConnectionName(),
				connectionProfileUtilities.getConnectionProfile().getName());

		//Target schema name
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetSchemaName(),
				null);

		//Target table name
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetTableName(),
				null);

		//Selected columns
		addModelMultiplicityFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_UnloadSourceColumnsSelection(),
				LUWHighPerformanceUnloadCommandModelHelper.getSourceColumnsSelection((LUWHighPerformanceUnloadCommand)adminCommand, (LUWHighPerformanceUnloadCommandAttributes)adminCommandAttributes, 0));

		//Selected columns
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_MigrateSourceColumnsSelection(),
				null);
		
		//Target Columns
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetColumns(),
				null);

		
		
		//Target Instance, Target Database, Target Host, Target Operating System and Target Bit Width 
			IConnectionDescriptor sourceConnectionDescriptor = getConnectionProfileUtilities().getConnectionDescriptor();
			
			// Target values default to the source connection, so migration targets the same
			// instance and database until the user changes them.
			String bitWidth = getTargetBitWidth(sourceConnectionDescriptor.getConnectionProfile().getName());
			
			setModelSingleFeatureValue(adminCommand, 
					LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetInstance(),
					sourceConnectionDescriptor.getInstanceName());
			
			setModelSingleFeatureValue(adminCommand, 
					LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetDatabase(),
					sourceConnectionDescriptor.getDatabaseName());
			
			setModelSingleFeatureValue(adminCommand, 
					LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetOperatingSystem(),
					getOperatingSystemType(sourceConnectionDescriptor));
			
			setModelSingleFeatureValue(adminCommand, 
					LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetHost(),
					sourceConnectionDescriptor.getHostName());
			
			setModelSingleFeatureValue(adminCommand, 
					LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_TargetBitWidth(),
					bitWidth);
			
	
		//Default Unload Control File Contents
		String tempString = getUnloadControlInformation((LUWHighPerformanceUnloadCommand) adminCommand, true);
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultUnloadControlFileContents(),
				tempString);
		
		setModelSingleFeatureValue(adminCommandAttributes, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DefaultUnloadControlFileContents(),
				tempString);
		
		//Default Migrate Control File Contents
		tempString = getMigrateControlInformation((LUWHighPerformanceUnloadCommand) adminCommand, true);
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ModifiedDefaultMigrateControlFileContents(),
				tempString);
		
		setModelSingleFeatureValue(adminCommandAttributes, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DefaultMigrateControlFileContents(),
				tempString);
		
		//Column Selection
		setModelSingleFeatureValue(adminCommand, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_ColumnSelected(),
				LUWHighPerformanceUnloadCommandModelHelper.isColumnSelected((LUWHighPerformanceUnloadCommand) adminCommand));
	}

	
	/**
	 * Sets the operating system related values, registers the execution preferences
	 * for parsing the unload output and stores the detected HPU version.
	 */
	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		
		String os = connectionProfileUtilities.getConnectionDescriptor().getDatabaseServerOperatingSystem();
		//Flag whether the database server runs on Windows
		setModelSingleFeatureValue(adminCommandAttributes, 
				LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommandAttributes_DatabaseServerOSWindows(),
				os != null && os.toUpperCase().contains("WIN") ? true : false);


		//Set the execution preferences for parsing the output of the unload
		
		//Create the remote command output processor
		CLPScriptExecutionPreferences executionPreferences = new CLPScriptExecutionPreferences();
		executionPreferences.setRemoteCommandOutputProcessor(new LUWHighPerformanceUnloadRemoteCommandOutputProcessor());
		
		// This registers the preferences against this command so that running the unload uses the
		// HPU-specific output processor.
		ExpertAssistantExecutionPreferencesFactory.getInstance().addExecutionPreferencesToFactory(adminCommand, executionPreferences);
		
		//Store the detected HPU version in the model
		LUWHighPerformanceUnloadVersionEnum version = getHPUVersion();		
		// This runs "db2hpu -version" on the server during initialization, so it must precede
		// building the migrate control text, which reads HpuVersion.
		setModelSingleFeatureValue(adminCommand, LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_HpuVersion(), version);	
	}

	protected void addSelectedObjectsToAdminCommand() {
		
		Object selectedObject = selection.getFirstElement();
		
		if (selectedObject instanceof LUWTable) {
			setModelSingleFeatureValue(adminCommand, LUWHighPerformanceUnloadCommandPackage.eINSTANCE.getLUWHighPerformanceUnloadCommand_SourceTable(), selectedObject);		
		}
	}
	
	
	@Override
	protected AdminCommand getAdminCommand() {
		return LUWHighPerformanceUnloadCommandFactory.eINSTANCE.createLUWHighPerformanceUnloadCommand();
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWHighPerformanceUnloadCommandFactory.eINSTANCE.createLUWHighPerformanceUnloadCommandAttributes();
	}

	protected String getAdminCommandDescription() {
		return IAManager.HPU_GENERAL_DESCRIPTION;
	}

	protected String getAdminCommandName() {
		return NLS.bind(IAManager.HPU_TITLE, getReferencedObjectName());
	}

	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.HPU_TITLE, getReferencedObjectName());
	}
	

	/**
	 * Builds the column selection list for the source table, padded with empty
	 * entries up to the given size when size is not 0.
	 */
	public static EList<LUWHighPerformanceUnloadColumnSelection> getSourceColumnsSelection(LUWHighPerformanceUnloadCommand adminCommand, LUWHighPerformanceUnloadCommandAttributes adminCommandAttributes, int size){
		EList<LUWHighPerformanceUnloadColumnSelection> columnsSelectionList = new BasicEList<LUWHighPerformanceUnloadColumnSelection>();

		//Generate the selection set based on the source table
		LUWHighPerformanceUnloadColumnSelection columnSelection;
		EList<String> columns = adminCommandAttributes.getColumns(
				((LUWHighPerformanceUnloadCommand)adminCommand).getSourceConnectionName(),
				((LUWHighPerformanceUnloadCommand)adminCommand).getSourceSchemaName(),
				((LUWHighPerformanceUnloadCommand)adminCommand).getSourceTableName());

		Iterator<String> iter = columns.iterator();
		String columnName;
		while (iter.hasNext()){
			columnName = iter.next();
			columnSelection =  LUWHighPerformanceUnloadCommandFactory.eINSTANCE.createLUWHighPerformanceUnloadColumnSelection();
			columnSelection.setColumnName(columnName);
			columnsSelectionList.add(columnSelection);
		}
		
		
		//Add the fill cell to the end of the list to the end if a size has been passed
		if(0 != size){
			// This pads with unselected blank entries so the list reaches size. For example, 3
			// columns and size 5 add 2 fillers; if size is not larger than the column count,
			// nothing is added or trimmed.
			if(size > columns.size()){
				
				for(int filler = size - columns.size(); filler > 0; filler--){
					columnSelection =  LUWHighPerformanceUnloadCommandFactory.eINSTANCE.createLUWHighPerformanceUnloadColumnSelection();
					columnSelection.setColumnName("");
					columnSelection.setSelected(false);
					columnsSelectionList.add(columnSelection);
				}
			}		
		}
		return columnsSelectionList;
	}
	
	

	public static String getTargetBitWidth(String profile){
		// This default of "32" is returned when the profile is not connected, has no shared
		// database, or the query fails.
		String bitWidth = "32";
		
		IConnectionProfile targetConnectionProfile = ProfileManager.getInstance().getProfileByName(profile);
		Database targetDatabase = null;
		// The profile returned by getProfileByName is dereferenced without a check, so an unknown
		// profile name throws here.
		ConnectionInfo connectionInfo = ConnectionService.getConnectionInfo(targetConnectionProfile.getName());  //This can return null if not connected

		if(connectionInfo != null ){
			
			targetDatabase = connectionInfo.getSharedDatabase();
			
			if(targetDatabase != null){
				String query = "select inst_ptr_size from sysibmadm.env_inst_info";
				Connection targetConn = ((ICatalogObject)targetDatabase).getConnection();

				try {
					PreparedStatement stmt = targetConn.prepareStatement(query); 
					try {
					ResultSet resultSet = stmt.executeQuery();
					// If the view returns several rows, the last one wins.
					while (resultSet.next()){
						bitWidth = resultSet.getString(1);					
					}
					} finally {
						// Closing the statement also closes its result set.
						stmt.close();
					}
				} catch (Exception exception){
					Activator.getDefault().log(IStatus.ERROR, 0, exception.getMessage(), exception);
				} 
			}
		}		
		
		return bitWidth;
	}
	
	
	public static String getTargetHost(String hostname){
		
		if(!(hostname.trim()).equalsIgnoreCase("localhost")){
			return hostname;
		} else {
			try{
				// The name is resolved to an IP of the machine running the tool, presumably so the
				// target host stays meaningful when the control file runs on the server.
				return InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException e) {
				return hostname;
			}
		}
	}

	private static String getOperatingSystemType (IConnectionDescriptor connectionDescriptor){
		// Matching is case-sensitive on "WIN"; any other value, including "Windows" in mixed case,
		// maps to UNIX_OS. A null OS string throws NullPointerException.
		return connectionDescriptor.getDatabaseServerOperatingSystem().contains("WIN") ? WINDOWS_OS : UNIX_OS;
	}
	

	/**
	 * Returns the unload control file based on the model values
	 * <--SELECT *-->FROM SCHEMA_NAME.TABLE_NAME
	 * OUTFILE ("<--UNLOAD_DIRECTORY-->/<--OUTPUT_FILE-->")
	 * FORMAT <--OUTPUT_FILE_FORMAT-->;
	 * 
	 * @param hpuCommand
	 * @param isDefault
	 * @return the unload control file contents
	 */
	public static String getUnloadControlInformation( LUWHighPerformanceUnloadCommand hpuCommand, boolean isDefault){
	
		String lineSeparator = System.getProperty("line.separator");

		IConnectionProfile profile = ConnectionService.getConnectionProfile(hpuCommand.getSourceConnectionName());
		IConnectionDescriptor connectionDescriptor = ConnectionInformationService.INSTANCE.getConnectionInformation(profile);
		// The separator follows the database server's OS rather than the client's, because the
		// control file runs on the server.
		String browse = getOperatingSystemType(connectionDescriptor).equals(WINDOWS_OS) ? "\\" : "/";
		StringBuffer controlInformation = new StringBuffer();
		
		//The select query string is built by getSelectQuery(), shared with getMigrateControlInformation().
		controlInformation.append("UNLOAD TABLESPACE ");
		controlInformation.append(getSelectQuery(hpuCommand,isDefault) + lineSeparator);
		controlInformation.append("OUTFILE (\"" + hpuCommand.getUnloadDirectory() + browse + hpuCommand.getUnloadFileName() + "\")" + lineSeparator);
		controlInformation.append("FORMAT " + hpuCommand.getFileFormat().getLiteral() + ";");
		
		return controlInformation.toString();
	}
	

	/**
	 * Returns the migrate control file based on the model values
	 * GLOBAL CONNECT TO <--SOURCE_DATABASE-->
	 * UMASK "022";
	 * MIGRATE TABLESPACE LOCK NO QUIESCE YES
	 * <--SELECT *-->FROM SCHEMA_NAME.TABLE_NAME
	 * LOB IN ("<--TARGET_DIRECTORY-->") LOBFILE ("<--TABLE_NAME-->_LOBS")
	 * XML IN ("<--TARGET_DIRECTORY-->") XMLFILE ("<--TABLE_NAME-->_XML")
	 * FORMAT MIGRATION INTO [TARGET_SCHEMA_NAME].[TARGET_TABLE_NAME]
	 * [<TARGET_KEYS>]
	 * TARGET ENVIRONMENT (INSTANCE "<--TARGET_INSTANCE-->"
	 * [BITWIDTH <--TARGET_BITWIDTH-->]
	 * ON "<--TARGET_HOST-->"
	 * IN <--TARGET_DATABASE-->)
	 * WORKING IN ("<--TARGET_DIRECTORY-->" WITH FILES <--TARGET_OS--> PATH);
	 * 
	 * @param hpuCommand
	 * @param isDefault
	 * @return the migrate control file contents
	 */
	public static String getMigrateControlInformation(LUWHighPerformanceUnloadCommand hpuCommand, boolean isDefault){

		String lineSeparator = System.getProperty("line.separator");
		LUWTable luwTable = hpuCommand.getSourceTable();
		Database sourceDatabase = luwTable.getSchema().getDatabase();
		
		StringBuffer controlInformation = new StringBuffer();
		
		// The source database name is delimited, so a name needing quotes stays a single
		// identifier.
		controlInformation.append("GLOBAL CONNECT TO " + LUWGenericCommandScriptBuilder.delimitedIdentifier(sourceDatabase.getName()) + lineSeparator); 
		
		controlInformation.append("UMASK \"022\";" + lineSeparator); //Umask set to default "022"
		
		controlInformation.append("MIGRATE TABLESPACE LOCK NO QUIESCE YES" + lineSeparator);
		
		controlInformation.append(getSelectQuery(hpuCommand, isDefault) + lineSeparator); 
		
		controlInformation.append("LOB IN (\"" + hpuCommand.getTargetDirectory() + "\") LOBFILE (\"" + luwTable.getName() + "_LOBS\")" + lineSeparator);
		
		controlInformation.append("XML IN (\"" + hpuCommand.getTargetDirectory() + "\") XMLFILE (\"" + luwTable.getName() + "_XML\")" + lineSeparator);
		
		// Schema and table are delimited separately so the dot stays outside the quotes; a null
		// target name is passed to delimitedIdentifier unchanged.
		controlInformation.append("FORMAT MIGRATION INTO "); //The FORMAT MIGRATION INTO [TARGET_SCHEMA_NAME].[TARGET_TABLE_NAME] is split into 3 parts to manage the delimiters.
		controlInformation.append(LUWGenericCommandScriptBuilder.delimitedIdentifier(hpuCommand.getTargetSchemaName()));
		controlInformation.append(".");
		controlInformation.append(LUWGenericCommandScriptBuilder.delimitedIdentifier(hpuCommand.getTargetTableName()) + lineSeparator);
		
		// This appends either an empty string or a clause that already ends in "\n".
		controlInformation.append(getTargetKeysClause(hpuCommand));//This generates the target keys clause
		
		controlInformation.append("TARGET ENVIRONMENT (INSTANCE \"" + hpuCommand.getTargetInstance() + "\" ");  //TARGET_INSTANCE
		
		//The BITWIDTH clause is only generated for HPU 3.x, 4.x or an undetermined version
		if(LUWHighPerformanceUnloadVersionEnum.VERSION_UNKNOWN.equals(hpuCommand.getHpuVersion()) || 
				LUWHighPerformanceUnloadVersionEnum.VERSION_3X.equals(hpuCommand.getHpuVersion()) || 
				LUWHighPerformanceUnloadVersionEnum.VERSION_4X.equals(hpuCommand.getHpuVersion())){
			
			controlInformation.append("BITWIDTH " + hpuCommand.getTargetBitWidth() + " ");  //TARGET_BITWIDTH
		}
				
				
		controlInformation.append("ON \"" + getTargetHost(hpuCommand.getTargetHost()) + "\" "); //TARGET_HOST
		
		controlInformation.append("IN " + LUWGenericCommandScriptBuilder.delimitedIdentifier(hpuCommand.getTargetDatabase()) + ")" + lineSeparator); //TARGET_DATABASE
		
		controlInformation.append("WORKING IN (\"" + hpuCommand.getTargetDirectory() + "\" WITH FILES " + hpuCommand.getTargetOperatingSystem() + " PATH);"); //WORKING_IN
		
		return controlInformation.toString();
	}
	
	/*
	 *<---SELECT *---> is replaced in the unload and migrate methods.
	 *By default, the query always start with "SELECT * FROM". 
	 *If user selects to use column list, use the following method instead to return custom query.
	 */
	private static String getSelectQuery(LUWHighPerformanceUnloadCommand hpuCommand, boolean isDefault) {
		StringBuffer query = new StringBuffer();
		
		//Columns are written as \"<source col>\" \"<target col>\"
		Iterator<?> sourceIter = null; 
		if(hpuCommand.isUnload()){
			sourceIter = hpuCommand.getUnloadSourceColumnsSelection().iterator();
		} else {
			sourceIter = hpuCommand.getMigrateSourceColumnsSelection().iterator();
		}
		Iterator<String> targetIter = null;
		
		if(null != hpuCommand.getTargetColumns()){
			targetIter = hpuCommand.getTargetColumns().iterator(); //For the target selects			
		}
		
		String targetColumn = null;
		boolean addComma = false;
		query.append("SELECT ");
		// When isDefault is false and no column qualifies, the result is "SELECT  FROM ..." with
		// an empty column list. Callers use isColumnSelected to detect that case.
		if(!isDefault){	

			// In unload mode the loop runs over every source selection regardless of target
			// columns. In migrate mode it stops as soon as either list runs out, so a null or
			// shorter target list truncates the column list.
			while(sourceIter.hasNext() && (hpuCommand.isUnload() || (null != targetIter && targetIter.hasNext()))){
				LUWHighPerformanceUnloadColumnSelection columnSelection = (LUWHighPerformanceUnloadColumnSelection) sourceIter.next();
				if(null != targetIter && targetIter.hasNext()){
					targetColumn = targetIter.next().trim();
				} else {
					targetColumn = null;
				}
				
				if(columnSelection.isSelected()){
					if(hpuCommand.isUnload()){
						if (addComma){query.append(", ");}
						query.append("\"" + columnSelection.getColumnName() + "\"");
						addComma = true;						
					} else {
						// A migrate column is written only when both the source name and the
						// paired target name are non-blank, which skips the empty filler rows
						// added by getSourceColumnsSelection.
						if (null != columnSelection.getColumnName() && !columnSelection.getColumnName().trim().isEmpty() && 
								null != targetColumn && !targetColumn.isEmpty()){
							if (addComma){query.append(", ");}
							query.append("\"" + columnSelection.getColumnName() + "\"");
							query.append(" " + "\"" + targetColumn.trim() + "\"");
							addComma = true;						
						}
					}
				}
			}
		} else {
			query.append("*");
		}
		query.append(" FROM ");
		query.append(LUWGenericCommandScriptBuilder.delimitedIdentifier(hpuCommand.getSourceSchemaName()));
		query.append(".");
		query.append(LUWGenericCommandScriptBuilder.delimitedIdentifier(hpuCommand.getSourceTableName()));
		query.append(";");
		
		return query.toString();
	} 
	
	/*
	 *The value of the boolean hpuCommand.isColumnSelected() is updated based on 
	 *the actual selection of column/s from the view.
	 */
	public static boolean isColumnSelected(LUWHighPerformanceUnloadCommand hpuCommand){		
		Iterator<?> sourceIter = null; 
		if(hpuCommand.isUnload()){
			sourceIter = hpuCommand.getUnloadSourceColumnsSelection().iterator();
		} else {
			sourceIter = hpuCommand.getMigrateSourceColumnsSelection().iterator();
		}

		Iterator<String> targetIter = null;
		
		if(null != hpuCommand.getTargetColumns()){
			targetIter = hpuCommand.getTargetColumns().iterator(); //For the target selects			
		}
		
		String targetColumn = null;

		// This must pair source and target columns exactly as getSelectQuery does, so that it
		// returns true only when getSelectQuery would emit at least one column.
		while(sourceIter.hasNext() && (hpuCommand.isUnload() || (null != targetIter && targetIter.hasNext()))){
			LUWHighPerformanceUnloadColumnSelection columnSelection = (LUWHighPerformanceUnloadColumnSelection) sourceIter.next();
			
			if(null != targetIter && targetIter.hasNext()){
				targetColumn = targetIter.next().trim();
			} else {
				targetColumn = null;
			}
			
			if(columnSelection.isSelected()){
				if(hpuCommand.isUnload()){
					return true;
				} else {
					if(null != columnSelection.getColumnName() && !columnSelection.getColumnName().trim().isEmpty() &&
							null != targetColumn && !targetColumn.isEmpty()){
						return true;
					}
				}
			}			
		}		
		return false;
	}
	
	
	/*
	 *This is called to generate the <TARGET_KEYS> clause for the migrate control file
	 *when the target table or its database is partitioned.
	 */
	public static String getTargetKeysClause(LUWHighPerformanceUnloadCommand hpuCommand) {
		
		// With no target schema or table named, no TARGET KEYS clause is produced.
		if(null == hpuCommand.getTargetSchemaName() || hpuCommand.getTargetSchemaName().isEmpty() || 
				null == hpuCommand.getTargetTableName() || hpuCommand.getTargetTableName().isEmpty()){ 
			
			return "";
		} 
			
		IConnectionProfile profile = ConnectionService.getConnectionProfile(hpuCommand.getTargetConnectionName());
		if (null != profile) {
			
			Database targetDatabase = ConnectionProfileUtilities.getDatabaseFromProfile(profile);
			
			if(null != targetDatabase){
				Schema targetSchema = DatabaseHelper.findSchema(targetDatabase,hpuCommand.getTargetSchemaName());
				// findSchema may return null for an unknown schema, and it is passed straight to
				// findTable.
				LUWTable targetTable = (LUWTable) SchemaHelper.findTable(targetSchema, hpuCommand.getTargetTableName());
				EList<LUWDatabasePartition> targetPartitions = new BasicEList<LUWDatabasePartition>();
			
				if(null != targetTable && targetTable.getTableSpaces() != null && targetTable.getTableSpaces().size() > 0){
					// Partitions come only from the first table space's group. A table with no
					// table spaces keeps an empty list, which yields "PARTS ()" below.
					LUWTableSpace space = (LUWTableSpace) targetTable.getTableSpaces().get(0);
					targetPartitions = space.getGroup().getPartitions();					
				}
			
				if(null != targetTable){
					//Check for partition key first
				
					if (targetTable.getPartitionKey() != null){					
						// An explicit partition key takes precedence. Otherwise the first table
						// column is used as the key when the table's group or any group in the
						// database spans more than one partition.
						return "TARGET KEYS ( (" + getFlattenedValue(targetTable.getPartitionKey().getColumns()) + ") PARTS (" + getFlattenedValue(targetPartitions)
							+ ") )\n";		
					} else {
						if(targetPartitions != null && targetPartitions.size() > 1){
							return "TARGET KEYS ( (" + LUWGenericCommandScriptBuilder.delimitedIdentifier(((Column) targetTable.getColumns().get(0)).getName()) + ") PARTS (" + getFlattenedValue(targetPartitions)
							+ ") )\n";
						} else {
							// Any multi-partition group in the database triggers the clause, but
							// PARTS still lists the table's own partitions, which may hold one
							// number or none.
							Object[] groupArray = ((LUWDatabase)targetDatabase).getGroups().toArray();
							LUWPartitionGroup group;
							for(int i = 0; i < groupArray.length; i++){
								 group = (LUWPartitionGroup) groupArray[i];
								 if(group.getPartitions().size() > 1){
									 return "TARGET KEYS ( (" + LUWGenericCommandScriptBuilder.delimitedIdentifier(((Column) targetTable.getColumns().get(0)).getName()) + ") PARTS (" + getFlattenedValue(targetPartitions)
									 + ") )\n";
								 }									
							}							
						}
					}
				}
			} 
		}
		return "";
	}
	
	
	/**
	 * Generate a comma separated list of string values.  Values must belong to one of the added
	 * item handlers within this helper.
	 * 
	 * @param objects
	 * @return the comma separated values
	 */
	private static String getFlattenedValue(@SuppressWarnings("rawtypes") EList objects) {
		
		String returnString = "";
		
		// An empty list yields "", so the caller emits something like "PARTS ()".
		if(objects.size() > 0){

			returnString = getValue(objects.get(0));

			for(int i=1; i<objects.size();i++){			
				returnString += ", " + getValue(objects.get(i));
			}
			
			return returnString;
		} else {
			return returnString;
		}
	}
	

	/**
	 * Returns a string representation of the object being parsed.  
	 * 
	 * This is an extensible setup.  If there are other objects that need to be retrieved, they can be added.
	 * When being added, ensure that the object retrieved does not have a default handle by the overall method call (toString())
	 * 
	 * @param object
	 * @return the string representation
	 */
	private static String getValue(Object object) {
		if(object instanceof Column){
			return LUWGenericCommandScriptBuilder.delimitedIdentifier(((Column)object).getName());
		} else if(object instanceof LUWDatabasePartition){
			// The partition number is written as a plain decimal with no delimiting.
			return new StringBuilder().append(((LUWDatabasePartition)object).getNumber()).toString();
		} else {
			// Other types fall back to toString, so a new element type needs its own branch if
			// that form is not valid in the control file.
			return object.toString();
		}
	}
	
	//Determines the installed HPU version by running "db2hpu -version" on the server
	public LUWHighPerformanceUnloadVersionEnum getHPUVersion(){
		
		LUWHighPerformanceUnloadVersionEnum version = LUWHighPerformanceUnloadVersionEnum.VERSION_UNKNOWN;
		
		CLPScriptExecutionPreferences executionProferences = new CLPScriptExecutionPreferences();
		
		executionProferences.setRemoteCommandOutputProcessor(new IRemoteCommandOutputProcessor() {

			boolean isSucceeed; 
			public void processRemoteCommandOutput(RemoteCommandOutput remoteCommandOutput) {
				// Success depends only on a zero return code; warnings are never reported.
				isSucceeed = remoteCommandOutput.getReturnCode() == 0 ? true : false;
			}

			public boolean isSuccessful() {
				// Returns true or false based on the command result.
				return isSucceeed;
			}

			public boolean hasWarning() {
				
				return false;
			}
		});
		
		
		//Run the statements of the script as OS commands
		executionProferences.setExecuteStatementsAsOSCommands(true);
		// With both limits at 0, any non-zero return code counts as failure.
		executionProferences.setMaxSuccessReturnCode(0);   
		executionProferences.setMaxWarningReturnCode(0);
		
		IConnectionDescriptor connectionDescriptor = getConnectionProfileUtilities().getConnectionDescriptor();

        String versionString = null;
		
        // Without a connection descriptor the command is not run and VERSION_UNKNOWN is returned.
        if(connectionDescriptor !=null){

          versionString = executeCLPCommand("db2hpu -version", connectionDescriptor, executionProferences);
        }		
        
		//Check for 3, 4 and 5...
        Pattern versionPattern = Pattern.compile("(\\d+)\\.(\\d+)\\.(\\d+)");

        if(versionString != null) {
            Matcher matcher = versionPattern.matcher(versionString);
            if(matcher.find()){
              // The first version group must be exactly "03", "04" or "05"; an unpadded "3.1.0" or
              // any other major number falls through and leaves VERSION_UNKNOWN. Only the first
              // x.y.z match in the output is examined.
              if("03".equals(matcher.group(1))) {
            	return LUWHighPerformanceUnloadVersionEnum.VERSION_3X;
              } else if("04".equals(matcher.group(1))) {
            	return LUWHighPerformanceUnloadVersionEnum.VERSION_4X;
              } else if("05".equals(matcher.group(1))) {
            	return LUWHighPerformanceUnloadVersionEnum.VERSION_5X;
              }
            } 
         }
		
        return version;      
	}	
		
}
