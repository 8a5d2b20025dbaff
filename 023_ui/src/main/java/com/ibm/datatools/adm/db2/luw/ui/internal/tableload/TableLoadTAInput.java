/*
 * Holds the options chosen in the table-load dialog for one LUWTable and turns them into DB2
 * command text. Most setters store an option as a ready-made clause fragment with its leading
 * space and then call updated(); a few only store a flag or an SWT widget. generateCommands first
 * rebuilds the column mapping for the current input format from the DEL tree, the ASC table or the
 * IXF table, and rebuilds the format-option strings. DEL and IXF map all table columns in order
 * when no widget is set. It then joins every fragment into one LOAD statement, optionally followed
 * by a SET INTEGRITY statement. isValid checks the same state for required values, and two
 * PartitionedInstance models supply the OUTPUT_DBPARTNUMS and PARTITIONING_DBPARTNUMS lists.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.tableload;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.properties.DB2LuwTableLoadModePage;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.io.FileReader;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Extends PartitionedTAInput; the constructor fills its inherited taName, isValid, selectedObj and
 * instanceModel fields.
 */
public class TableLoadTAInput extends PartitionedTAInput{
	
    // type of loading properties
    private String m_operationType="INSERT";
    /**
     * Raw input path that generateCommands wraps in double quotes; it is not used for CURSOR
     * loads, which take m_query instead.
     */
    private String m_inputFiles="";
    /**
     * Complete MESSAGES clause with its leading space, so generateCommands appends it unchanged.
     */
    private String m_progressMessages=" MESSAGES ON SERVER";
    private String m_colPosition="";
    private String m_colName="";
    private String m_preserveOrder="";
    private String m_warningCount="";
    private String m_cpuParallelism="";
    private String m_diskParallelism="";
    private String m_dataBuffer="";
    private String m_tempFilesPath="";
    private String m_forException="";
    /**
     * Raw dump-file path; generateCommands quotes it as DUMPFILE="..." after MODIFIED BY.
     */
    private String m_dumpFile="";
    private String m_noRowWarnings="";
    /**
     * getRecoveryField overwrites this on each call before returning it, so the value returned
     * comes from m_recoveryOption and not from this initial text.
     */
    private String m_recoveryField="COPY NO";
    private String m_noUniqueExc="";
    private String m_noRangeExc="";
	private String m_readAccess="";
	private String m_targetLocation="";
	/**
	 * Defaults give a DEL load with COPY NO; the target option only matters once the copy option
	 * is chosen.
	 */
	private inputFormats m_inputFormat=inputFormats.DEL;
	private recoveryOptions m_recoveryOption=recoveryOptions.RecoverableNoCopy;
	private targetOptions m_targetOption=targetOptions.Directory;
	private int m_numTivoliSessions=1;
	private int m_numLibrarySessions=1;
	private String m_vedorLibraryLocation="";
	/**
	 * DEL column-mapping tree, where text 0 of an item is the file position and text 1 is the
	 * table column name; while it is null, generateDELMapping maps every column in order.
	 */
	private Tree m_tree=null;
	private LUWTable m_table;
	private String m_query="";
	private boolean m_implieddecimal=false;
	private boolean m_noeofchar=false;
	private boolean m_usegraphiccodepage=false;
	private boolean m_delprioritychar=false;
	private boolean m_decplusblank=false;
	private boolean m_keepblanks=false;
	private boolean m_nodoubledel=false;
	private boolean m_dateiso=false;
	private String m_codepage="";
	private String m_dateformat="";
	private String m_timeformat="";
	private String m_timestampformat="";
	private String m_coldel="";
	private String m_chardel="";
	private String m_decpt="";
	/**
	 * Raw SAVECOUNT text; it is emitted only while m_SaveCountFlag is set and the format is not
	 * CURSOR.
	 */
	private String m_SaveCountRows="";
	private boolean m_SaveCountFlag=false;
	private boolean m_SetIntegrity=false;
	/**
	 * IXF mapping table: text 0 is the table column, text 1 the file position and text 2 the file
	 * column name.
	 */
	private Table ixf_table=null;
	/**
	 * ASC mapping table: text 0 is the column name, texts 1 and 2 are the start and end positions,
	 * and text 3 is the null-indicator position.
	 */
	private Table asc_table=null;
	/**
	 * Either "P" (map by position) or "N" (map by file column name); getColPositionsPart and
	 * generateIXFMapping branch on it.
	 */
	private String m_IXFMethod="P";
	/**
	 * Comma-separated null-indicator positions, one per checked ASC row, with "0" for an empty
	 * cell.
	 */
	private String m_nullIndicator="";
	private String m_ascColPosition="";
	// indicates whether the ASC start/end positions are populated 
	// with valid values (start position less than end position)
	private boolean ascColPositionPopulated=true; 
	private String m_ixfColPosition="";
	private String m_ixfFileColName="";
	private boolean m_RECLEN=false;
	/**
	 * Emitted as RECLEN=value only while m_RECLEN is set.
	 */
	private Integer m_RECLENValue=255;
	/**
	 * Only the first non-blank character is emitted, as NULLINDCHAR.
	 */
	private String m_NullIndChar="Y";
	private boolean m_StripTBlanks=false;
	private boolean m_StripTNulls=false;
	private boolean m_BinaryNumerics=false;
	private boolean m_ZonedDecimal=false;
	private boolean m_PackedDecimal=false;
	/**
	 * Both strings are rebuilt by generateFormatOptions on each generateCommands call, so values
	 * set directly here would be overwritten.
	 */
	private String m_DELFormatOptions="";
	private String m_ASCFormatOptions="";
	
	//Load mode properties
	private final String DEFAULT = "<Default>";
	private String m_MODE = DEFAULT;
	private String m_PART_FILE_LOCATION="";
	private String m_MAX_NUM_PART_AGENTS="";
	private String m_ISOLATE_PART_ERRS=DEFAULT;
	private String m_STATUS_INTERVAL="";
	private String m_MAP_FILE_INPUT="";
	private String m_MAP_FILE_OUTPUT="";
	private String m_TRACE="";
	private String m_DISTFILE="";
	private String m_RUN_STAT_DBPARTNUM=DEFAULT;
	private Boolean m_CHECK_TRUNCATION=false;
	private Boolean m_NEWLINE=false;
	private Boolean m_OMIT_HEADER=false;
	/**
	 * Partitions chosen for OUTPUT_DBPARTNUMS.
	 */
	private PartitionedInstance m_instanceModel1;
	/**
	 * Partitions chosen for PARTITIONING_DBPARTNUMS.
	 */
	private PartitionedInstance m_instanceModel2;
	private DB2LuwTableLoadModePage m_LoadModePage = null;
	
	//XML lobs and table support fields
	private String lobPath = "";
	private String xmlPath = "";
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * Creates the load input for the selected table and sets up the partition models.
	 */
	public TableLoadTAInput(Object selectedObj, String contrib_id){
		super(selectedObj, contrib_id);
		// The cast throws ClassCastException when the selection is not an LUWTable.
		m_table = (LUWTable)selectedObj;
		taName = IAManager.TableloadTAName;
		
		// get database object for connection info
		ContainmentService containmentService = RDBCorePlugin.getDefault()
				.getContainmentService();
		// Walks up to the root Database only to reach the connection profile that all three
		// partition models share.
		Database database = (Database) containmentService
				.getRootElement(m_table);
		ConnectionInfo m_connInfo = (ConnectionInfo) ConnectionUtil
				.getConnectionForEObject(database);
		IConnectionProfile m_connprofile = m_connInfo
				.getConnectionProfile();
		// instanceModel is the inherited model; the two extra models keep the output and
		// partitioning selections apart.
		instanceModel = new PartitionedInstance(m_connprofile);
		m_instanceModel1 = new PartitionedInstance(m_connprofile);
		m_instanceModel2 = new PartitionedInstance(m_connprofile);
		
		if (this.selectedObj instanceof LUWTable){
			m_instanceModel1.setTable(this.m_table);
			m_instanceModel2.setTable(this.m_table);
		}
		// Each model gets its own LoadPartitionCommand, so generating one partition list does not
		// touch the other.
		LoadPartitionCommand partitionCmd1 = new LoadPartitionCommand(m_instanceModel1);
		LoadPartitionCommand partitionCmd2 = new LoadPartitionCommand(m_instanceModel2);		
		m_instanceModel1.setPartitionCommand(partitionCmd1);
		m_instanceModel2.setPartitionCommand(partitionCmd2);				
		isValid = true;
	}
	
    /**
     * Returns the LOAD statement at index 0, plus a SET INTEGRITY ... IMMEDIATE CHECKED statement
     * at index 1 when m_SetIntegrity is set. Mapping and format strings are rebuilt on every call,
     * so the result reflects the mapping widgets as they are at call time.
     */
    public String[] generateCommands(){
    	String schemaName = ModelPrimitives.delimitedIdentifier(m_table.getSchema().getName());
    	String tableName = ModelPrimitives.delimitedIdentifier(m_table.getName());
    	
		String[] commands = (String[]) null;
		
		if (m_SetIntegrity)
			commands = new String[2];
    	else
			commands = new String[1];
		
		int i = 0;
		
		// Must run before the statement is built, because getColPositionsPart,
		// getNullIndicatorPart and getColNamesPart read the strings these methods reset and
		// refill. CURSOR falls into the DEL branch and so maps through m_tree.
		if (this.m_inputFormat == inputFormats.IXF) // generate ixfColName/colPosition details
			this.generateIXFMapping();
		else if (this.m_inputFormat == inputFormats.ASC) // generate ASC startCol endCol and colName details
			this.generateASCMapping();
		else			
			// generate colName mapping details
			this.generateDELMapping();
		
		// IXF and CURSOR loads get no format options; the MODIFIED BY block below appends each
		// string only for its own format.
		if((this.m_inputFormat == inputFormats.DEL) || (this.m_inputFormat == inputFormats.ASC))
			// generate format options
			this.generateFormatOptions();
		
		// generate load command
		commands[i] = "LOAD FROM "; 
		
		// For example, a query SELECT * FROM X gives LOAD FROM (SELECT * FROM X) OF CURSOR,
		// followed by the LOB and XML clauses if set.
		if (this.m_inputFormat==inputFormats.CURSOR)
			
			commands[i] += "(" + m_query + ")" + " OF " + m_inputFormat.toString()+lobPath+xmlPath;
		else{
			commands[i] += "\""+m_inputFiles+"\""+" OF " + 
							m_inputFormat.toString()+lobPath+xmlPath;
			
			//Need to add MODIFIED BY only when other options are set
			if ((getPreserverOrder().isEmpty()==false) ||
			    (this.m_dumpFile.trim().isEmpty()==false) ||
			    (this.m_noRowWarnings.trim().isEmpty()==false) ||
			    ((this.m_inputFormat == inputFormats.DEL) && (this.m_DELFormatOptions.trim().isEmpty()==false)) ||
			    ((this.m_inputFormat == inputFormats.ASC) && (this.m_ASCFormatOptions.trim().isEmpty()==false))){
					commands[i] += " MODIFIED BY";
			    }
			commands[i] += getPreserverOrder();
			if (this.m_dumpFile.trim().isEmpty()==false)
				commands[i] += " DUMPFILE=\"" + m_dumpFile+"\"";
			// m_noRowWarnings is stored without a leading space, so one is added here.
			if (m_noRowWarnings.trim().isEmpty()==false)
				commands[i] += " "+ m_noRowWarnings;
			
			if (this.m_inputFormat == inputFormats.DEL)
				commands[i] += m_DELFormatOptions;
			if (this.m_inputFormat == inputFormats.ASC)
				commands[i] += m_ASCFormatOptions;
		}
			
		// add column mappings and the remaining clauses
		commands[i] += getColPositionsPart()+
				" "+getNullIndicatorPart()+
				m_warningCount+
				getSaveCount()+
				m_progressMessages+
				m_tempFilesPath + " " +
				m_operationType + " INTO " + schemaName + "." + tableName +
				getColNamesPart() +
				getExceptionClause() +
				getRecoveryField() +
				m_dataBuffer + 
				m_cpuParallelism + 
				m_diskParallelism + 
				" INDEXING MODE AUTOSELECT"+ " "+m_readAccess;
		
		// MODE and ISOLATE_PART_ERRS are left out while they hold the DEFAULT sentinel; the string
		// options further down are left out while they are empty.
		if (!this.m_MODE.equals(DEFAULT))
			commands[i] += " MODE " + m_MODE;			
		if (!m_PART_FILE_LOCATION.isEmpty())
			commands[i] += " PART_FILE_LOCATION " + m_PART_FILE_LOCATION;			
		
		// for output dbpartnum clause
		if (this.isPartitioned() && m_instanceModel1.getNumOperatedOn()>0) {
			commands[i] += " OUTPUT_DBPARTNUMS ";
			String partitionClause[] = m_instanceModel1.generateCommands();
			commands[i] += partitionClause[0];
		}

		// for partitioning dbpartnum clause
		if (this.isPartitioned() && m_instanceModel2.getNumOperatedOn()>0) {
				commands[i] += " PARTITIONING_DBPARTNUMS ";
				String partitionClause[] = m_instanceModel2.generateCommands();
				commands[i] += partitionClause[0];
		}
		
		if (!this.m_MAX_NUM_PART_AGENTS.isEmpty())
			commands[i] += " MAX_NUM_PART_AGENTS " + m_MAX_NUM_PART_AGENTS;						
		if (!this.m_ISOLATE_PART_ERRS.equals(DEFAULT))
			commands[i] += " ISOLATE_PART_ERRS " + m_ISOLATE_PART_ERRS;	
		if (!this.m_STATUS_INTERVAL.isEmpty())
			commands[i] += " STATUS_INTERVAL " + m_STATUS_INTERVAL;
		if (!this.m_MAP_FILE_INPUT.isEmpty())
			commands[i] += " MAP_FILE_INPUT " + m_MAP_FILE_INPUT;
		if (!this.m_MAP_FILE_OUTPUT.isEmpty())
			commands[i] += " MAP_FILE_OUTPUT " + m_MAP_FILE_OUTPUT;
		if (!this.m_TRACE.isEmpty())
			commands[i] += " TRACE " + m_TRACE;
		if (!this.m_DISTFILE.isEmpty())
			commands[i] += " DISTFILE " + m_DISTFILE;
		if (!this.m_RUN_STAT_DBPARTNUM.equals(DEFAULT))
			commands[i] += " RUN_STAT_DBPARTNUM " + m_RUN_STAT_DBPARTNUM;
		if (this.m_CHECK_TRUNCATION)
			commands[i] += " CHECK_TRUNCATION";
		if (this.m_NEWLINE)
			commands[i] += " NEWLINE";
		if (this.m_OMIT_HEADER)
			commands[i] += " OMIT_HEADER";
		
		// i moves to 1, which matches the two-element array allocated when m_SetIntegrity is set.
		if (this.m_SetIntegrity){
			i++;
			commands[i] = "SET INTEGRITY FOR " + schemaName + "." + tableName + 
			" IMMEDIATE CHECKED";
		}
		
    	return commands;
    }
	
    /**
	 * Indicates whether dialog settings are valid for command execution.
	 * 
	 * @return true, if table load settings are valid
	 */
	@Override
	public boolean isValid(){
		// Fails when any of these holds: a file format with an empty file path; an ASC mapping
		// with a bad start/end range; a CURSOR load with a blank query; PARTITION_ONLY, LOAD_ONLY
		// or LOAD_ONLY_VERIFY_PART without a part-file location; ANALYZE without a map output
		// file; or no column checked. A null m_inputFiles does not fail the first test.
		if (	((m_inputFormat != inputFormats.CURSOR)&&(m_inputFiles!=null && m_inputFiles.isEmpty())) ||
				(m_inputFormat == inputFormats.ASC && (ascColPositionPopulated==false)) ||
				(m_inputFormat == inputFormats.CURSOR && (m_query.trim().isEmpty())) ||
				(m_PART_FILE_LOCATION.trim().isEmpty() && m_MODE.equals("PARTITION_ONLY")) ||
				(m_PART_FILE_LOCATION.trim().isEmpty() && m_MODE.equals("LOAD_ONLY")) ||
				(m_PART_FILE_LOCATION.trim().isEmpty() && m_MODE.equals("LOAD_ONLY_VERIFY_PART")) ||
				(m_MAP_FILE_OUTPUT.trim().isEmpty() && m_MODE.equals("ANALYZE"))
				 ||(isColumnSelected()==false)	
						)
			return false;
		else 
			return true;			
	}
	

	/**
	 * The parentheses are always written, so an empty mapping gives " ()".
	 */
	private String getColNamesPart(){		
			return " (" + m_colName +")";		
	}

	/**
	 * An IXF method other than "N" or "P" falls through to the last return and uses m_colPosition.
	 */
	private String getColPositionsPart(){
		// output method P or N for IXF
		if (m_inputFormat == inputFormats.IXF) {
				if (m_IXFMethod.equals("N"))
					return " METHOD N ("+m_ixfFileColName+")";
				else if(m_IXFMethod.equals("P"))
					return " METHOD P ("+ m_ixfColPosition+")";
		}
		// output method L for ASC file format
		if (m_inputFormat == inputFormats.ASC){
			return " METHOD L ("+ m_ascColPosition + ")";			
		}
			
		// output method P for DEL/other file formats		
		return " METHOD P ("+ m_colPosition+")";		
	}
	
	/**
	 * With no tree and columns A and B, m_colPosition becomes "1, 2" and m_colName the two
	 * delimited names joined by ", ". With a tree, the items are read by table-column index, so
	 * the tree needs one item per column, and only checked items are mapped.
	 */
	private void generateDELMapping(){
		Object[] colArray = m_table.getColumns().toArray();
		
		m_colName="";
		m_colPosition="";
		boolean firstSelectedCol = true;
		
		for (int i=0;i<colArray.length;i++){
			// Case when the wizard's mapping dialog was not used: map all columns in order
			if (m_tree==null){
				if (firstSelectedCol==false ) { // do not append a comma in front of the first element
					appendColPosition(", ");
					appendColName(", ");
				}
				appendColPosition(Integer.valueOf(i+1).toString());
				appendColName(ModelPrimitives.delimitedIdentifier(((LUWColumn)colArray[i]).getName()));
				firstSelectedCol = false;
				continue;
			}
			
			// Case when the wizard's mapping dialog was used
			TreeItem item =m_tree.getItem(i);
			if (item.getChecked()){
				if (firstSelectedCol==false ) { // do not append a comma in front of the first element
					appendColPosition(", ");
					appendColName(", ");
				}
				appendColPosition(item.getText(0));
				appendColName(ModelPrimitives.delimitedIdentifier(item.getText(1)));
				firstSelectedCol = false;
			}
		}
	}
    
    /**
	 * Sets the operation type of the load command (e.g. INSERT).
	 * 
	 * @param p_optype 
	 */
	public void setOperationType(String p_optype ) {		
			m_operationType=p_optype;
			updated();
	}
	
	/**
	 * Sets the input files path.
	 * 
	 * @param p_inputFiles
	 */
	public void setInputFiles(String p_inputFiles){
		m_inputFiles = p_inputFiles;
		updated();
	}
	
	
	/**
	 * Sets the progress messages field to either "ON SERVER" or to a custom file
	 * 
	 * @param p_progressMessages
	 */
	public void setProgressMessages(String p_progressMessages){
		
		// On a database whose version text starts with "V8", the argument becomes a quoted message
		// file; on any other version the argument is ignored and ON SERVER is used.
		if (getDb().getVersion().startsWith("V8")){
			m_progressMessages=" MESSAGES \"" + p_progressMessages + "\"";
		}
		else
			m_progressMessages=" MESSAGES ON SERVER";
		
		updated();
	}
	
	
	/**
	 * Appends to the current m_colPosition
	 * 
	 * @param p_colPosition
	 */
	public void appendColPosition(String p_colPosition){
		// Public, but generateDELMapping clears m_colPosition before appending, so text added from
		// outside is lost at the next generateCommands.
		m_colPosition = m_colPosition + p_colPosition;
	}
	
		/**
	 * Appends to the current m_colName
	 * 
	 * @param p_colName
	 */
	public void appendColName(String p_colName){
		m_colName = m_colName + p_colName;
	}
	
	
	/**
	 * Sets the preserve order field in the advanced tab
	 * 
	 * @param p_preserveOrder
	 */
	public void setPreserveOrder(String p_preserveOrder){
		m_preserveOrder=p_preserveOrder;
		updated();
	}
	/**
	 * Return the actual command string for the preserve order. When a non-zero SAVECOUNT
	 * is specified, the preserve order option is not used.
	 */
	public String getPreserverOrder(){
		// Returns "" for CURSOR, for a blank option, or for a non-zero SAVECOUNT while the flag is
		// set. For example, SAVECOUNT "500" drops the option and "0" keeps it. Text that is not
		// numeric makes Integer.parseInt throw NumberFormatException to the caller.
		if (m_inputFormat==inputFormats.CURSOR || m_preserveOrder.trim().isEmpty() ||
				(m_SaveCountFlag && (!m_SaveCountRows.trim().isEmpty() && Integer.parseInt(m_SaveCountRows.trim())!=0))
				)
			return "";
		else			
			return " "+m_preserveOrder.trim();
				
	}
	
	
	/**
	 * Sets the m_recoveryOption field to "no copy"
	 */
	public void setNoCopy() {
		m_recoveryOption=recoveryOptions.RecoverableNoCopy;
		updated();
	}
		
	
	/**
	 * Sets the m_recoveryOption field to a copy op
	 */
	public void setCopy() {
			m_recoveryOption=recoveryOptions.RecoverableCopy;
		updated();
	}

	/**
	 * Sets the target location option
	 * 
	 * @param p_targetOption
	 */
	public void setTargetOption(targetOptions p_targetOption ) {		
			m_targetOption=p_targetOption;
			updated();
	}
	
	/**
	 * Sets the target location
	 * 
	 * @param p_targetLocation
	 */
	public void setTargetLocation(String p_targetLocation) {	
		// Each target setter also switches the target option, so the last target field edited
		// decides which target clause getRecoveryField writes.
		this.setTargetOption(targetOptions.Directory);
		m_targetLocation=p_targetLocation;
		updated();
	}
	
	/**
	 * Sets the number of tivoli sessions
	 * 
	 * @param p_sessionsT
	 */
	public void setSessionsTivoli(int p_sessionsT) {	
		this.setTargetOption(targetOptions.TivoliStorageManager);
		m_numTivoliSessions=p_sessionsT;
		updated();
	}
	
	/**
	 * Sets the number of sessions for the custom library selection
	 * 
	 * @param p_sessionsL
	 */
	public void setSessionsLibrary(int p_sessionsL) {	
		this.setTargetOption(targetOptions.VendorLibrary);
		m_numLibrarySessions=p_sessionsL;
		updated();
	}
	
	/**
	 * Sets the vendor library load location field
	 * 
	 * @param p_vedorLibraryLocation
	 */
	public void setVendorLibraryLocation(String p_vedorLibraryLocation) {	
		// Sets the option field directly instead of through setTargetOption, with the same effect.
		m_targetOption=targetOptions.VendorLibrary;
		m_vedorLibraryLocation=p_vedorLibraryLocation;
		updated();
	}
		
	
	/**
	 * Sets the m_recoveryOption field to "no recovery"
	 */
	public void setUnrecoverableLoad() {
		m_recoveryOption=recoveryOptions.Unrecoverable;
		updated();
	}
	
	
	/**
	 * Gets the appropriate string based on the m_recoveryOption, m_targetOption and the path, number 
	 * of sessions etc, and returns it.
	 * 
	 * @return the recovery field string
	 */
	public  String  getRecoveryField()	{
		// For example, RecoverableCopy with TivoliStorageManager and 2 sessions returns " COPY YES
		// USE TSM OPEN 2 SESSIONS"; the other two options ignore the target entirely.
		switch (m_recoveryOption){
		case Unrecoverable:
			m_recoveryField =" NONRECOVERABLE";
			break;
		
		case RecoverableNoCopy:
			m_recoveryField =" COPY NO";
			break;
			
		case RecoverableCopy:
			m_recoveryField=" COPY YES";
			switch (this.m_targetOption){
			case Directory:
				m_recoveryField+= " TO \"" + m_targetLocation.trim() + "\"";
				break;
			case TivoliStorageManager:
				m_recoveryField+= " USE TSM OPEN "+m_numTivoliSessions+" SESSIONS";
				break;
			case VendorLibrary:
				m_recoveryField+= " LOAD \"" + m_vedorLibraryLocation.trim() + "\""
				+ " OPEN "+m_numLibrarySessions+" SESSIONS";
				break;
			}
		}
		return m_recoveryField;
	}
		
	
	/**
	 * Sets the value of the warning count
	 * 
	 * @param p_warningCOunt
	 */
	public void setWarningCount(String p_warningCOunt){
		// A null or blank count clears the clause; any other text is inserted as typed.
		if (p_warningCOunt != null && !p_warningCOunt.trim().isEmpty()){
			m_warningCount=" WARNINGCOUNT "+p_warningCOunt;
		}
		else
			m_warningCount="";
		updated();
	}
	
	/**
	 * Sets the value of the cpu parallelism
	 * 
	 * @param p_cpuParallelism
	 */
	public void setCpuParallelism(String p_cpuParallelism){
		if (p_cpuParallelism != null  && !p_cpuParallelism.trim().isEmpty()){
			m_cpuParallelism=" CPU_PARALLELISM "+p_cpuParallelism;
		}
		else
			m_cpuParallelism="";
		updated();
	}
	
	/**
	 * Sets the value of the disk parallelism
	 * 
	 * @param p_diskParallelism
	 */
	public void setDiskParallelism(String p_diskParallelism){
		if (p_diskParallelism != null && !p_diskParallelism.trim().isEmpty()){
			m_diskParallelism=" DISK_PARALLELISM "+p_diskParallelism;
		}
		else
			m_diskParallelism="";
		
		updated();
	}
	
	/**
	 * Sets the value of the data buffer
	 * 
	 * @param p_dataBuffer
	 */
	public void setDataBuffer(String p_dataBuffer){
		if (p_dataBuffer != null  && !p_dataBuffer.trim().isEmpty()){
			m_dataBuffer=" DATA BUFFER "+p_dataBuffer;
		}
		else
			m_dataBuffer="";
		updated();
	}
	
	/**
	 * Sets the value of the temporary files path
	 * 
	 * @param p_tempFilesPath
	 */
	public void setTempFilePath(String p_tempFilesPath){
		if (p_tempFilesPath != null && !p_tempFilesPath.trim().isEmpty()){
			m_tempFilesPath=" TEMPFILES PATH \""+ p_tempFilesPath+"\"";
		}
		else
			m_tempFilesPath="";
		updated();
	}
	
	/**
	 * Sets the <for exception> field in the advanced tab
	 * 
	 * @param p_forException
	 */
	public void setForException(String p_forException){
		// Stored untrimmed; getExceptionClause trims it when building the clause.
		if (!p_forException.trim().isEmpty())
			m_forException = p_forException;
		else
			m_forException="";	
		updated();
	}
	
	/**
	 * Selects/deselects NOUNIQUEEXC for the exception clause
	 * 
	 * @param flag
	 */
	public void setNoUniqueExc(boolean flag){
		// NOUNIQUEEXC and NORANGEEXC reach the command only through getExceptionClause, so they
		// have no effect unless an exception table is named.
		if (flag)
			m_noUniqueExc=" NOUNIQUEEXC";
		else
			m_noUniqueExc="";	
		updated();
	}
	
	/**
	 * Selects/deselects NORANGEEXC for the exception clause
	 * 
	 * @param flag
	 */
	public void setNoRangeExc(boolean flag){
		if (flag)
			m_noRangeExc=" NORANGEEXC";
		else
			m_noRangeExc="";	
		updated();
	}
	
	/**
	 * Gets the exception clause for the load command
	 *
	 */
	public String getExceptionClause(){
		// For example, table "S.EXC" with both flags gives " FOR EXCEPTION S.EXC NOUNIQUEEXC
		// NORANGEEXC".
		if (m_forException.trim().isEmpty()==false)
			return " FOR EXCEPTION "+ m_forException.trim()+m_noUniqueExc+m_noRangeExc;
		else
			return "";		
	}
	
	/**
	 * Sets the <dump file> field in the advanced tab
	 * 
	 * @param p_dumpFile
	 */
	public void setDumpFile(String p_dumpFile){
		m_dumpFile = p_dumpFile;
		updated();
	}
	
	/**
	 * Sets the <noRowWarnings> field in the advanced tab
	 * 
	 * @param p_noRowWarnings
	 */
	public void setNoRowWarnings(boolean p_noRowWarnings){
		// Stored without a leading space; generateCommands adds the space before the keyword.
		if (p_noRowWarnings==false)
			m_noRowWarnings ="";
		else
			m_noRowWarnings="NOROWWARNINGS";
		updated();
	}
	
	/**
	 * Sets the <SetIntegrity> field 
	 * 
	 * @param p_SetIntegrity
	 */
	public void setSetIntegrity(boolean p_SetIntegrity){
		m_SetIntegrity = p_SetIntegrity;
		updated();
	}
	
	
		
	/**
	 * Sets the <ALLOW READ ACCESS> field 
	 */
	public void setReadAccess(){
		// isReadAccess compares against this exact text, so both must change together.
		m_readAccess = "ALLOW READ ACCESS";
		updated();
	}
	/**
	 * Un Sets the <ALLOW READ ACCESS> field 
	 */
	public void unsetReadAccess(){
		m_readAccess = "";
		updated();
	}
	/**
	 * Sets the column mapping tree.
	 * 
	 * @param p_columnMappingTree the tree which holds the column mapping for the selected columns
	 */
	public void setColTree(Tree p_columnMappingTree){
		m_tree = p_columnMappingTree;
		updated();
	}
	
	/**
	 * 
	 * @param newVal the query to load from
	 */
	public void setQuery(String newVal){
		m_query = newVal;
		updated();
	}
	
	
	// File format options
	public void setImplieddecimal(boolean selection){
		m_implieddecimal = selection;
		updated();
	}
	public void setNoeofchar(boolean selection){
		m_noeofchar = selection;
		updated();
	}
	public void setUsegraphiccodepage(boolean selection){
		m_usegraphiccodepage = selection;
		updated();
	}
	public void setDelprioritychar(boolean selection){
		m_delprioritychar = selection;
		updated();
	}
	public void setDecplusblank(boolean selection){
		m_decplusblank = selection;
		updated();
	}
	public void setKeepblanks(boolean selection){
		m_keepblanks = selection;
		updated();
	}
	public void setNodoubledel(boolean selection){
		m_nodoubledel = selection;
		updated();
	}
	public void setDateiso(boolean selection){
		m_dateiso = selection;
		updated();
	}
	public void setCodepage(String text){
		m_codepage = text;
		updated();
	}
	public void setDateformat(String s){
		m_dateformat = s;
		updated();
	}
	public void setTimeformat(String s){
		m_timeformat = s;
		updated();
	}
	public void setTimestampformat(String s){
		m_timestampformat = s;
		updated();
	}
	public void setColdel(String s){
		m_coldel = s;
		updated();
	}
	public void setChardel(String s){
		m_chardel = s;
		updated();
	}
	public void setDecpt(String s){
		m_decpt = s;
		updated();
	}
	
	
	//*************************************************************************************
	private void generateFormatOptions(){
		// Both strings are cleared first so options from an earlier call or format do not carry
		// over. The common options (codepage, date and time formats, IMPLIEDDECIMAL, NOEOFCHAR,
		// USEGRAPHICCODEPAGE) go after the format-specific ones.
		this.m_DELFormatOptions="";
		this.m_ASCFormatOptions="";
		String m_commonFormatOptions = "";
		
		if (m_codepage.isEmpty() == false)
		{
			m_commonFormatOptions = m_commonFormatOptions+ " CODEPAGE=" +m_codepage;
		}
		if (m_dateformat.isEmpty() == false)
		{
			m_commonFormatOptions = m_commonFormatOptions+ " DATEFORMAT=\"" +m_dateformat+"\"";
		}
		if (m_timeformat.isEmpty() == false)
		{
			m_commonFormatOptions = m_commonFormatOptions+ " TIMEFORMAT=\"" +m_timeformat+"\"";
		}
		if (m_timestampformat.isEmpty() == false)
		{
			m_commonFormatOptions = m_commonFormatOptions+ " TIMESTAMPFORMAT=\"" +m_timestampformat+"\"";
		}
		if (m_implieddecimal!=false)
		{
			m_commonFormatOptions = m_commonFormatOptions+ " IMPLIEDDECIMAL";
		}
		if (m_noeofchar!=false)
		{
			m_commonFormatOptions = m_commonFormatOptions+ " NOEOFCHAR";
		}
		if (m_usegraphiccodepage!=false)
		{
			m_commonFormatOptions = m_commonFormatOptions+ " USEGRAPHICCODEPAGE";
		}
		
		if (this.m_inputFormat==inputFormats.DEL)
		{
			if (m_delprioritychar!=false)
			{
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " DELPRIORITYCHAR";
			}
			if (m_decplusblank!=false)
			{
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " DECPLUSBLANK";
			}
			if (m_keepblanks!=false)
			{
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " KEEPBLANKS";
			}
			if (m_nodoubledel!=false)
			{
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " NODOUBLEDEL";
			}
			if (m_dateiso!=false)
			{
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " DATESISO";
			}
			if (m_coldel.isEmpty() == false)
			{
				// The delimiter is appended right after the keyword with no "=", so ";" gives "
				// COLDEL;"; CHARDEL and DECPT work the same way.
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " COLDEL"+m_coldel;
			}
			if (m_chardel.isEmpty() == false)
			{
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " CHARDEL"+m_chardel;
			}
			if (m_decpt.isEmpty() == false)
			{
				this.m_DELFormatOptions= this.m_DELFormatOptions+ " DECPT"+m_decpt;
			}
			this.m_DELFormatOptions= this.m_DELFormatOptions+ m_commonFormatOptions;
		}
		if (this.m_inputFormat==inputFormats.ASC)
		{
			if (m_StripTBlanks!=false)
			{
				this.m_ASCFormatOptions= this.m_ASCFormatOptions+ " STRIPTBLANKS";
			}
			if (m_StripTNulls!=false)
			{
				this.m_ASCFormatOptions= this.m_ASCFormatOptions+ " STRIPTNULLS";
			}
			// The binary-number options and NULLINDCHAR are written only when RECLEN is on; with
			// the defaults this gives " RECLEN=255 NULLINDCHAR=Y".
			if (m_RECLEN!=false)
			{
				this.m_ASCFormatOptions= this.m_ASCFormatOptions+ " RECLEN=" + m_RECLENValue.toString();
				
				if (m_BinaryNumerics!=false)
				{
					this.m_ASCFormatOptions= this.m_ASCFormatOptions+ " BINARYNUMERICS";
				}
				if (m_ZonedDecimal!=false)
				{
					this.m_ASCFormatOptions= this.m_ASCFormatOptions+ " ZONEDDECIMAL";
				}
				if (m_PackedDecimal!=false)
				{
					this.m_ASCFormatOptions= this.m_ASCFormatOptions+ " PACKEDDECIMAL";
				}
				if (m_NullIndChar.trim().isEmpty()==false)
				{
					this.m_ASCFormatOptions= this.m_ASCFormatOptions+ " NULLINDCHAR=" + m_NullIndChar.trim().charAt(0);
				}
			}
			this.m_ASCFormatOptions= this.m_ASCFormatOptions+ m_commonFormatOptions;
		}
			
	}
	
	/**
	 * Sets the input format to CURSOR
	 */
	public void setCursorLoadFormat(){
		
			// The format setters only switch m_inputFormat; the mapping and format strings for the
			// new format are built at the next generateCommands.
			m_inputFormat=inputFormats.CURSOR;
			updated();
	}
	public void setDelFormat(){
		m_inputFormat=inputFormats.DEL;
		updated();
	}
	public void setIXFFormat(){
		m_inputFormat=inputFormats.IXF;
		updated();
	}
	public void setASCFormat(){
		m_inputFormat=inputFormats.ASC;
		updated();
	}
	public void setSaveCountRows(String p_text){
		this.m_SaveCountRows=p_text;
		updated();
	}
	
	public void setSaveCountFlag(boolean p_flag){
		this.m_SaveCountFlag=p_flag;
		updated();
	}
	
	/**
	 * Unlike getPreserverOrder this does not test for zero, so flag on with "0" emits " SAVECOUNT
	 * 0" and keeps the preserve-order option.
	 */
	private String getSaveCount(){
		if (m_SaveCountFlag && !m_SaveCountRows.trim().isEmpty() && m_inputFormat!=inputFormats.CURSOR)
			return " SAVECOUNT "+this.m_SaveCountRows;
		else
			return "";	
	}
	
	/**
	 * Builds the METHOD L positions, column names and null indicators from the checked ASC rows.
	 * Rows 1 to 5 with an empty indicator, then 6 to 10 with indicator 3, give "1 5, 6 10" and "0,
	 * 3". Names are used as typed, with no delimitedIdentifier. With no ASC table it returns after
	 * clearing the strings and leaves ascColPositionPopulated unchanged.
	 */
	public void generateASCMapping(){
		// using just the text fields of ASC table
		Object[] colArray = m_table.getColumns().toArray();
		String m_endPosition="";
		String m_startPosition="";
		// attributes Null indicator position appended from col 4  
		m_colName="";  
		m_nullIndicator="";
		m_ascColPosition="";
		boolean onlyOneRowChecked = true;
		boolean anyRangeInvalid = false;
		
		for (int i=0;i<colArray.length;i++){
			// without the ASC column mapping table there is nothing to map
			if (asc_table==null){
				onlyOneRowChecked=false;
				return;
			}
		
			// Items are read by table-column index, so the ASC table needs one row per column.
			TableItem item =asc_table.getItem(i);
			
			if (item.getChecked()){
				if (onlyOneRowChecked) { // do not append a comma in front of the first element
					
					appendColName(item.getText(0));
					m_startPosition=item.getText(1);
					m_endPosition=item.getText(2);
					// ascColPositionPopulated is overwritten for every checked row; after the loop
					// it is cleared if any checked row was invalid.
					this.validateASCColPosition(m_startPosition,m_endPosition);
					if (!ascColPositionPopulated)
						anyRangeInvalid = true;
					
					appendASCColPosition(m_startPosition + " " + m_endPosition);
					if (item.getText(3).isEmpty())
						appendNullIndicator("0");
					else
						appendNullIndicator(item.getText(3));
					onlyOneRowChecked=false;
				}
				else {
					onlyOneRowChecked=false;
					appendColName(", "+item.getText(0));
					
					m_startPosition=item.getText(1);
					m_endPosition=item.getText(2);
					this.validateASCColPosition(m_startPosition,m_endPosition);
					if (!ascColPositionPopulated)
						anyRangeInvalid = true;
					
					appendASCColPosition(", "+m_startPosition + " " + m_endPosition);
					if (item.getText(3).isEmpty())
						appendNullIndicator(", 0");
					else
						appendNullIndicator(", "+item.getText(3));
				}
			}
		}
		// Leaves the flag false when any checked row failed, even if the last row passed.
		if (anyRangeInvalid)
			ascColPositionPopulated = false;
	}
	
	/**
	 * Sets ascColPositionPopulated rather than returning a value. "1","5" passes; "3","3" fails
	 * because the end must be strictly greater than the start; an empty or non-numeric value
	 * fails, and a non-numeric one also prints a stack trace.
	 */
	public void validateASCColPosition(String p_startPosition, String p_endPosition){
		int int_startPosition=0;
		int int_endPosition=0;
		if (p_startPosition.isEmpty()==true || p_endPosition.isEmpty()==true)
			this.ascColPositionPopulated=false;
		else
		{
    		try{ //p_startPosition and p_endPosition may not be integers
				int_startPosition = Integer.parseInt(p_startPosition);
				int_endPosition = Integer.parseInt(p_endPosition);
				//end position has to be greater than its start position
				if (int_startPosition<int_endPosition){
					this.ascColPositionPopulated=true;
				}
				else{
					this.ascColPositionPopulated=false;
				}		   
    		} catch (NumberFormatException nfe)
    		{
    			this.ascColPositionPopulated=false;
                nfe.printStackTrace ();
    		}
		}
	}
		
	
	public void appendASCColPosition(String p_ascColPosition){
		m_ascColPosition = m_ascColPosition + p_ascColPosition;
	}
	
	public void appendNullIndicator(String p_nullIndicator){
		m_nullIndicator = m_nullIndicator + p_nullIndicator;
	}
	
	/**
	 * Called only after a blank has been appended, so no leading space is added here.
	 */
	private String getNullIndicatorPart(){
		if (getFormat()==inputFormats.ASC)
			return "NULL INDICATORS(" + m_nullIndicator + ")";
		else
			return "";
	}

	/**
	 * With no IXF table, every column is mapped by position 1..n into m_ixfColPosition and
	 * m_colName. With a table, method P takes texts 0 and 1 of checked rows, and method N takes
	 * texts 0 and 2, skipping rows whose file name is empty. Entries are joined by "," with no
	 * space.
	 */
	private void generateIXFMapping(){
		Object[] colArray = m_table.getColumns().toArray();
		m_colName="";
		m_ixfColPosition="";
		m_ixfFileColName="";
		boolean onlyOneRowChecked = true;

		for (int i=0;i<colArray.length;i++){
			if (ixf_table==null){
				// without the IXF table all columns are mapped by position
				if (onlyOneRowChecked==false ){
					// do not append a comma in front of the first element
					appendIXFColPosition(", ");
					appendIXFColPositionName(", ");
				}
				appendIXFColPosition(Integer.valueOf(i+1).toString());
				appendIXFColPositionName(ModelPrimitives.delimitedIdentifier(((LUWColumn)colArray[i]).getName()));
				
				onlyOneRowChecked=false;
				continue;
			}
			
			TableItem item =ixf_table.getItem(i);
			if (item.getChecked()){
				// comma provides delimeter between each element
				if (onlyOneRowChecked) { // do not append a comma in front of the first element
					// Under method N, a first checked row with an empty file name leaves
					// onlyOneRowChecked true, so the next checked row is still written without a
					// leading comma.
					if (m_IXFMethod.equals("P")){
						appendIXFColPositionName(item.getText(0));
						appendIXFColPosition(item.getText(1));
						onlyOneRowChecked=false;
					}
					if (m_IXFMethod.equals("N") && !item.getText(2).isEmpty()){
						appendIXFColPositionName(item.getText(0));
						appendIXFFileColName(item.getText(2));
						onlyOneRowChecked=false;
					}
				}
				else {
					onlyOneRowChecked=false;
					if (m_IXFMethod.equals("P")){
						appendIXFColPositionName(","+item.getText(0));
						appendIXFColPosition(","+item.getText(1));
					}
					if (m_IXFMethod.equals("N") && !item.getText(2).isEmpty()){
						appendIXFColPositionName(","+item.getText(0));
						appendIXFFileColName(","+item.getText(2));
					}
								
				}
			}
		}
	}
	
	public void appendIXFColPosition(String p_colPosition){
		m_ixfColPosition = m_ixfColPosition + p_colPosition;
	}
	
	public void appendIXFColPositionName(String p_colName){
		m_colName = m_colName + p_colName;
	}

	public void appendIXFFileColName(String p_colName){
		m_ixfFileColName = m_ixfFileColName + p_colName;
	}
	/**
	 * Sets the IXF column mapping table.
	 * 
	 * @param ixf_columnMappingTable the table which holds the column mapping for the selected columns
	 */
	public void setIXFColTable(Table ixf_columnMappingTable){
		// Unlike most setters, the two table setters and the IXF and ASC option setters below do
		// not call updated().
		ixf_table = ixf_columnMappingTable;
	}
	
	public void setASCColTable(Table asc_columnMappingTable){
		asc_table = asc_columnMappingTable;
	}
	
	/**
	 * getRecoveryField maps these to NONRECOVERABLE, COPY NO and COPY YES.
	 */
	private enum recoveryOptions
	{
		Unrecoverable,
		RecoverableNoCopy,
		RecoverableCopy
	}
	public enum targetOptions
	{
		Directory,
		TivoliStorageManager,
		VendorLibrary
	}
	
	/**
	 * generateCommands writes these names after OF, so renaming a constant changes the command
	 * text.
	 */
	public enum inputFormats
	{
		ASC,
		DEL,
		IXF,
		CURSOR
	}
	
	public inputFormats getFormat(){
		return m_inputFormat;						
	}
	
	public String getInputFileLoc(){
		return m_inputFiles;						
	}
	
	
	/**
	 * Reads column names from the current input file through LoadTablePCIXFFile. An empty path,
	 * any exception or a file without proper columns gives an empty array, never null.
	 */
	public String[] getInputFileColumnNames(){
		String inputFileName = getInputFileLoc();
		String[] aColumnNames = (String[]) null;
		if (inputFileName.isEmpty()!=true){
			try {
				FileReader reader = new FileReader(inputFileName);
				LoadTablePCIXFFile pcixfFile = new LoadTablePCIXFFile(reader);
				try {
					aColumnNames = pcixfFile.getColumnNames();				
				}catch (IllegalStateException ise) {
					// Ignore exception no (proper) columns in file
				}
			} catch(Exception e) {}
		}
		if (aColumnNames ==null)
			return new String[0];
		else
			return aColumnNames;						
	}
	
	public void setIXFMethod(String p_IXFMethod){
		m_IXFMethod = p_IXFMethod;
	}
	
	public void setRECLEN(boolean selection){
		m_RECLEN = selection;
	}
	public void setRECLENValue(int p_RECLEN){
		m_RECLENValue = p_RECLEN;
	}
	public void setNullIndChar(String p_NullIndChar){
		m_NullIndChar = p_NullIndChar;
	}
	public void setStripTBlanks(boolean selection){
		m_StripTBlanks = selection;
	}
	public void setStripTNulls(boolean selection){
		m_StripTNulls = selection;
	}
	public void setBinaryNumerics(boolean selection){
		m_BinaryNumerics = selection;
	}
	public void setZonedDecimal(boolean selection){
		m_ZonedDecimal = selection;
	}
	public void setPackedDecimal(boolean selection){
		m_PackedDecimal = selection;
	}
	
	//****************************************************************
	public void setMODE(String mode){
		m_MODE = mode;
		updated();
	}
	public void setPART_FILE_LOCATION(String part_file_location){
		m_PART_FILE_LOCATION = part_file_location;
		updated();
	}
	public void setMAX_NUM_PART_AGENTS(String max_num_part_agents){
		m_MAX_NUM_PART_AGENTS = max_num_part_agents;
		updated();
	}
	public void setISOLATE_PART_ERRS(String isolate_part_errs){
		m_ISOLATE_PART_ERRS = isolate_part_errs;
		updated();
	}
	public void setSTATUS_INTERVAL(String status_interval){
		m_STATUS_INTERVAL = status_interval;
		updated();
	}
	public void setMAP_FILE_INPUT(String map_file_input){
		m_MAP_FILE_INPUT = map_file_input;
		updated();
	}
	public void setMAP_FILE_OUTPUT(String map_file_output){
		m_MAP_FILE_OUTPUT = map_file_output;
		updated();
	}
	public void setTRACE(String trace){
		m_TRACE = trace;
		updated();
	}
	public void setDISTFILE(String distfile){
		m_DISTFILE = distfile;
		updated();
	}
	public void setRUN_STAT_DBPARTNUM(String run_stat_dbpartnum){
		m_RUN_STAT_DBPARTNUM = run_stat_dbpartnum;
		updated();
	}
	public void setCHECK_TRUNCATION(Boolean check_truncation){
		m_CHECK_TRUNCATION = check_truncation;
		updated();
	}
	public void setNEWLINE(Boolean newline){
		m_NEWLINE = newline;
		updated();
	}
	public void setOMIT_HEADER(Boolean omit_header){
		m_OMIT_HEADER = omit_header;
		updated();
	}
	
	public String getMODE(){
		return m_MODE;
	}
	public DB2LuwTableLoadModePage getLoadModePage(){
		return m_LoadModePage;
	}
	public void setLoadModePage(DB2LuwTableLoadModePage modePage){
		 m_LoadModePage=modePage;
	}
	
	public boolean isRecoverableCopy(){
		if (m_recoveryOption==recoveryOptions.RecoverableCopy)
			return true;
		return false;
	}
	public boolean isReadAccess(){
		if (m_readAccess.equals("ALLOW READ ACCESS"))
			return true;
		return false;
		
	}
	public PartitionedInstance getInstanceModel1() { return m_instanceModel1; }
	public PartitionedInstance getInstanceModel2() { return m_instanceModel2; }

	/**
	 * Slot 0 holds the "<Default>" sentinel and slots 1..n hold the partition numbers of
	 * m_instanceModel1, so the array has one more entry than there are partitions.
	 */
	public String[] getAllPartitions() {
		String[] allPartitionList = new String[m_instanceModel1.getNumberOfParts()+1];	
		allPartitionList[0] = "<Default>";
		int i = 1;
		for (Partition pm : m_instanceModel1.getParts()) {
			allPartitionList[i] = pm.getPartitionNum();
			i++;
		}
		return allPartitionList;
	}
	/**
	 * Returns false when no ASC table is set.
	 */
	public boolean isASCColumnSelected(){
		if (asc_table!=null){
			for (int i=0; i<asc_table.getItemCount();i++){
				if (asc_table.getItem(i).getChecked())
					return true;
			}
			return false;
		}
		return false;	
	}
	public boolean isDELColumnSelected(){
		if (m_tree!=null){
			for (int i=0; i<m_tree.getItemCount();i++){
				if (m_tree.getItem(i).getChecked())
					return true;
			}
			return false;
		}
		return false;	
	}
	/**
	 * Unlike the ASC and DEL checks, returns true when no IXF table is set.
	 */
	public boolean isIXFColumnSelected(){
		if (ixf_table!=null){
			for (int i=0; i<ixf_table.getItemCount();i++){
				if (ixf_table.getItem(i).getChecked())
					return true;
			}
			return false;
		}
		return true;	
	}
	/**
	 * A null DEL tree passes every format, including ASC and IXF. A CURSOR load is checked against
	 * the DEL tree, since generateCommands maps it the same way.
	 */
	private boolean isColumnSelected(){
		if (m_tree==null)
			return true;
		if ((m_inputFormat == inputFormats.DEL) && (isDELColumnSelected() == false) || 
			(m_inputFormat == inputFormats.CURSOR) && (isDELColumnSelected() == false) ||
			(m_inputFormat == inputFormats.IXF) && (isIXFColumnSelected() == false) ||				
			(m_inputFormat == inputFormats.ASC) && (isASCColumnSelected() == false)
		)
			return false;
		return true;
	}
	public void setLOBPath(String lobPath){
		if (lobPath==null || lobPath.isEmpty()==true)
			this.lobPath = "";
		else{
			// Only ", " splits paths: "a, b" gives LOBS FROM "a", "b", while "a,b" stays one
			// quoted path; setXMLPath splits the same way.
			this.lobPath=" LOBS FROM \""+lobPath.replaceAll(", ", "\", \"")+"\"";
		}
		updated();
	}
	public String getLOBPath(){
		return this.lobPath;
	}
	public void setXMLPath(String xmlPath){
		if (xmlPath==null || xmlPath.isEmpty()==true)
			this.xmlPath = "";
		else{
			this.xmlPath=" XML FROM \""+xmlPath.replaceAll(", ", "\", \"")+"\"";
		}
		updated();
	}
	public String getXMLPath(){
		return this.xmlPath;
	}
	public String getToolTipText()
    {
        // getName comes from the superclass.
        return IAManager.TableLoadTA_TableLoad+" "+getName();
    }	
}
