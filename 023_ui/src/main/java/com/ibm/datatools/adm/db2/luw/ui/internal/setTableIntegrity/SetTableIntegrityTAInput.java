/*
 * Holds the options chosen in a DB2 SET INTEGRITY task assistant for one table and turns them into
 * a single command string. The constructor takes the table and schema names from the selected
 * table and, when the parent's db gives a connection, reads SYSCAT.TABLES to fill read-only state
 * fields with IAManager display text. Option setters store a value and then call updated(); the
 * state setters do not. generateCommands branches on the status value and joins the matching
 * clauses in a fixed order.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class SetTableIntegrityTAInput extends TaskAssistantInput {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	}
	public static final String immediateChecked="IMMEDIATE CHECKED";
	public static final String immediateUnchecked="IMMEDIATE UNCHECKED";
	public static final String fullAccessOption="FULL ACCESS";
	public static final String pruneOption="PRUNE";
	public static final String off="OFF";
	public static final String writeAccess="ALLOW WRITE ACCESS";
	public static final String readAccess="ALLOW READ ACCESS";
	public static final String noAccess="ALLOW NO ACCESS";
	/**
	 * The empty string means no INCREMENTAL clause: generateCommands emits the incremental value
	 * only when it differs from this constant.
	 */
	public static final String incrementalNone="";
	public static final String incrementalYes="INCREMENTAL";
	public static final String incrementalNo="NOT INCREMENTAL";
	public static final String forceGeneratedString="FORCE GENERATED";
	public static final String generateIdColumnValuesString="GENERATE IDENTITY";
	public static final String refreshDeferredString="USING REFRESH DEFERRED TABLES";
	public static final String pruneString="PRUNE";
	public static final String fullAccessString="FULL ACCESS";
	public static final String referentialConstraintsString="FOREIGN KEY";
	public static final String checkConstraintsString="CHECK";
	public static final String materializedQueryTableString="MATERIALIZED QUERY";
	public static final String generatedColumnString="GENERATED COLUMN";
	public static final String stagingString="STAGING";
	/**
	 * Same text as fullAccessString.
	 */
	public static final String tableAccessUponCompletionString=fullAccessString;
	public static final String cascadeDeferred="CASCADE DEFERRED";
	public static final String cascadeImmediate="CASCADE IMMEDIATE";
	public static final String materializedQueryTablesString="MATERIALIZED QUERY TABLES";
	public static final String foreignKeyTablesString="FOREIGN KEY TABLES";
	public static final String stagingTablesString="STAGING TABLES";
	public static final String tableAccessCompletionNoAccess="NO ACCESS";
	public static final String tableAccessCompletionReadAccess="READ ACCESS";
	
	/**
	 * With these defaults, generateCommands yields "SET INTEGRITY FOR <schema>.<table> ALLOW NO
	 * ACCESS IMMEDIATE CHECKED " with a trailing space. The booleans are false, incremental is
	 * empty and exceptionTable is ".", so every optional clause is skipped.
	 */
	private String status =immediateChecked;
	private String tableAccess =noAccess;
	private String incremental=incrementalNone;
	private boolean forceGenerated= false;
	private boolean generateIdColumnValues = false;
	private boolean refreshDeferred=false;
	private boolean prune=false;
	/**
	 * "." means no exception table. Any other value adds a FOR EXCEPTION clause.
	 */
	private String exceptionTable=".";
	private boolean fullAccess=false;
	private boolean referentialConstraints=true;
	private boolean checkConstraints=true;
	private boolean materializedQueryTable=true;
	private boolean generatedColumn=true;
	private boolean staging=true;
	private String cascadeOption=cascadeDeferred;
	private boolean materializedQueryTables=true;
	private boolean foreignKeyTables=true;
	private boolean stagingTables=true;
	private String tableAccessUponCompletionForOff=tableAccessCompletionNoAccess;
	private String tableName;
	private String schemaName;
	/**
	 * These display fields show the unknown text until populateFromDatabase replaces them. If the
	 * query returns no row or throws a SQLException, they keep that text.
	 */
	private String refIntegrity=IAManager.SETINTEGRITY_INTRO_UNKNOWN;
	private String check=IAManager.SETINTEGRITY_INTRO_UNKNOWN;
	private String mqt=IAManager.SETINTEGRITY_INTRO_UNKNOWN;
	private String genColumn=IAManager.SETINTEGRITY_INTRO_UNKNOWN;
	private String stagingTable=IAManager.SETINTEGRITY_INTRO_UNKNOWN;
	private String tableStatus=IAManager.SETINTEGRITY_INTRO_UNKNOWN;
	private String tableAccessMode=IAManager.SETINTEGRITY_INTRO_UNKNOWN;
	
	
	//	 constructor
	public SetTableIntegrityTAInput (Object selectedObj, String contrib_id) {
		// Runs first, so that selectedObj and db from TaskAssistantInput are set before they are
		// read below.
		super( selectedObj, contrib_id);
		
		this.taName = IAManager.SETINTEGRITY_TA_NAME;
		
		// note: db comes from parent class (TaskAssistantInput)
		
		Table table = (Table) this.selectedObj;
		tableName = table.getName();
		schemaName = table.getSchema().getName();
		
		Connection connection = null;

		// A connection is looked up only when the selection is a Table. Otherwise connection stays
		// null and no query runs.
		if(selectedObj instanceof Table)
			connection = ((ICatalogObject)db).getConnection();
		
		// read the current integrity state of the table
		if(connection!=null){
			populateFromDatabase(connection);
		}
	}
	
	private void populateFromDatabase(Connection conn){
		
		// The two placeholders are bound to the stored table name and schema, so the names are
		// never spliced into the SQL text.
		String query = "select status, access_mode, const_checked " +
			"from SYSCAT.TABLES where TABNAME = ?"+
			" AND TABSCHEMA = ?";
		
		try{
			// A closed connection returns early and leaves every display field unchanged.
			if(conn.isClosed())
				return;
			PreparedStatement stmt = conn.prepareStatement(query);
			try{
			stmt.setString(1, tableName);
			stmt.setString(2, schemaName);
			ResultSet rsDbm = stmt.executeQuery();
			// Each returned row overwrites the fields, so with more than one row the last row
			// wins.
			while(rsDbm.next()){
				
				String status = rsDbm.getString(1);
				// trim strips any padding around the one-letter code. A code other than C, N or X
				// leaves tableStatus at its previous value.
				if(status.trim().equals("C")){
					setTableStatus(IAManager.SETINTEGRITY_INTRO_PENDING);
				}
				else if(status.trim().equals("N")){
					setTableStatus(IAManager.SETINTEGRITY_INTRO_NORMAL);
				}
				else if(status.trim().equals("X")){
					setTableStatus(IAManager.SETINTEGRITY_INTRO_INOP);
				}
				
				String accessMode = rsDbm.getString(2);
				// Same pattern as status: D, F, N and R map to display text, and any other code
				// changes nothing.
				if(accessMode.trim().equals("D")){
					setTableAccessMode(IAManager.SETINTEGRITY_INTRO_NO_DATA_MOVE);
				}
				else if(accessMode.trim().equals("F")){
					setTableAccessMode(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_FULL);
				}
				else if(accessMode.trim().equals("N")){
					setTableAccessMode(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_NO);
				}
				else if(accessMode.trim().equals("R")){
					setTableAccessMode(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_READ);
				}
				
				String const_checked = rsDbm.getString(3);
				// The string must hold at least seven bytes, because positions 0, 1, 4, 5 and 6
				// are read. Positions 2 and 3 are not shown. getBytes uses the platform default
				// charset.
				byte[] const_checkedArray= const_checked.getBytes();
				
				setRefIntegrity(convertConstCheckedToString(const_checkedArray[0]));
				setCheck(convertConstCheckedToString(const_checkedArray[1]));
				setMqt(convertConstCheckedToString(const_checkedArray[4]));
				setGenColumn(convertConstCheckedToString(const_checkedArray[5]));
				setStagingTable(convertConstCheckedToString(const_checkedArray[6]));
				
			}
			}
			finally{
				// Closing the statement in finally also closes its ResultSet under JDBC rules,
				// even when reading a row throws.
				stmt.close();
			}
		}
		catch(SQLException e){
			
		}	
	}
	
	/**
	 * Compares the byte with each byte of "FNUWY" and returns the matching display text. For
	 * example, 'Y' gives CHECKED_BY_SYSTEM. Both 'U' and 'W' give CHECKED_BY_USER. Any other byte
	 * returns the empty string.
	 */
	private String convertConstCheckedToString(byte b){
		
		Byte byt = new Byte(b);
		String printable="";
		String vals="FNUWY"; 
		byte[] valArray = vals.getBytes();
		
		// flag values of SYSCAT.TABLES.CONST_CHECKED
		byte f= valArray[0]; //F incomplete
		byte n= valArray[1]; //N not checked
		byte u= valArray[2]; //U checked by user
		byte w= valArray[3]; //W shown as checked by user
		byte y= valArray[4]; //Y checked by system

		
		if(byt.equals(f))
			printable= IAManager.SETINTEGRITY_INTRO_INCOMPLETE;
		else if(byt.equals(n))
			printable= IAManager.SETINTEGRITY_INTRO_CHECKED_BY_NOT;
		else if(byt.equals(u))
			printable= IAManager.SETINTEGRITY_INTRO_CHECKED_BY_USER;
		else if(byt.equals(w))
			printable= IAManager.SETINTEGRITY_INTRO_CHECKED_BY_USER;
		else if(byt.equals(y))
			printable= IAManager.SETINTEGRITY_INTRO_CHECKED_BY_SYSTEM;
		
		return printable;
	}
		
	// execute the command against the database
	public static ResultSet exec(Connection conn, String command) throws SQLException {
		// The Statement is not closed here, so the caller owns the returned ResultSet and its
		// statement and must close them.
		Statement stmt = conn.createStatement();
		ResultSet result =stmt.executeQuery(command);
		return result;
	}
	

	
	// build the SET INTEGRITY command from the selected options
	@Override
	public String[] generateCommands() {
		// Always a one-element array. The whole command is built as one string with a single
		// trailing space.
		String[] commands = new String[1];
		
		String config="SET INTEGRITY FOR ";
		config = config +ModelPrimitives.delimitedIdentifier(schemaName)+"."+
			ModelPrimitives.delimitedIdentifier(tableName)+" ";
		// For IMMEDIATE CHECKED, the access mode, GENERATE IDENTITY and refresh-deferred text come
		// before the status keyword. FORCE GENERATED, PRUNE, FULL ACCESS, INCREMENTAL and the
		// exception clause come after it. For example, with READ access, prune on and INCREMENTAL,
		// the tail is "ALLOW READ ACCESS IMMEDIATE CHECKED PRUNE INCREMENTAL ".
		if(status.equalsIgnoreCase(immediateChecked)){
			config=config+tableAccess+" ";
			if(generateIdColumnValues)
				config=config+generateIdColumnValuesString+" ";
			if(refreshDeferred)
				config=config+refreshDeferredString+" ";
			
			config=config+status+" ";
			
			if(forceGenerated)
				config=config+forceGeneratedString+" ";
			if(prune)
				config=config+pruneString+" ";
			if(fullAccess)
				config=config+fullAccessString+" ";
			if(!incremental.equalsIgnoreCase(incrementalNone))
				config=config+incremental+" ";
			// The FOR EXCEPTION IN clause names this same table, delimited. The exceptionTable
			// value is appended exactly as given, without delimiting.
			if(!exceptionTable.equals("."))
				config=config+"FOR EXCEPTION IN "+ModelPrimitives.delimitedIdentifier(schemaName)+"."+
					ModelPrimitives.delimitedIdentifier(tableName)+" USE "+exceptionTable+" ";
		}
		else if(status.equalsIgnoreCase(immediateUnchecked)){
			// The integrity types selected for IMMEDIATE UNCHECKED are listed in the order CHECK,
			// FOREIGN KEY, STAGING, GENERATED COLUMN, MATERIALIZED QUERY and joined with ", ".
			// With only check and staging set, the result is "CHECK, STAGING IMMEDIATE UNCHECKED
			// ".
			ArrayList<String> uncheckedOptions = new ArrayList<String>();
			if(checkConstraints)
				uncheckedOptions.add(checkConstraintsString);
			if(referentialConstraints)
				uncheckedOptions.add(referentialConstraintsString);
			if(staging)
				uncheckedOptions.add(stagingString);
			if(generatedColumn)
				uncheckedOptions.add(generatedColumnString);
			if(materializedQueryTable)
				uncheckedOptions.add(materializedQueryTableString);
			
			for(int index=0;index<uncheckedOptions.size();index++){
				if(index!=0)
					config+=", ";
				config+=uncheckedOptions.get(index);
			}
			
			// This space is added even when the list is empty, so with no type selected the status
			// follows a double space.
			config+=" ";
			if(fullAccess)
				config+=fullAccessOption+" ";
			config=config+status+" ";
		}
		else if(status.equalsIgnoreCase(off)){
			
			// For OFF, the completion access text and then the cascade option follow the status,
			// and each is skipped when it is empty.
			config=config+status+" ";
			if(!tableAccessUponCompletionForOff.equals(""))
				config+=tableAccessUponCompletionForOff+" ";
			if(!cascadeOption.equals(""))
				config+=cascadeOption+" ";
			// The TO list is added only when the cascade option is not CASCADE DEFERRED and at
			// least one table kind is selected. With CASCADE IMMEDIATE, foreign-key and staging
			// tables, the result is "OFF NO ACCESS CASCADE IMMEDIATE TO FOREIGN KEY TABLES,
			// STAGING TABLES ".
			if((materializedQueryTables||foreignKeyTables||stagingTables)&&!cascadeOption.equals(cascadeDeferred)){
				config+="TO ";
				ArrayList<String> offTables= new ArrayList<String>();
				if(foreignKeyTables)
					offTables.add(foreignKeyTablesString);
				if(materializedQueryTables)
					offTables.add(materializedQueryTablesString);
				if(stagingTables)
					offTables.add(stagingTablesString);
				
				for(int index=0;index<offTables.size();index++){
					if(index!=0)
						config+=", ";
					config+=offTables.get(index);
				}
				
				config=config+" ";
				
			}	
		}
		else if(status.equalsIgnoreCase(fullAccessString)) {
			config=config+status+" ";
		}
		else if(status.equalsIgnoreCase(pruneString)){
			config=config+status+" ";
		}
		
		commands[0]= config;
		
		return commands;
	}

	/**
	 * Always returns true, so no combination of options is rejected before generateCommands runs.
	 */
	@Override
	public boolean isValid() {
		boolean valid=true;
		return valid;
	}
	
	/**
	 * Each option setter from here to setTableAccessUponCompletionForOff calls the parent's
	 * updated() after storing its value.
	 */
	public void setStatus(String status){
		this.status=status;
		updated();
	}
	public String getStatus(){
		return this.status;
	}
	public void setTableAccess(String tableAccess){
		this.tableAccess=tableAccess;
		updated();
	}
	public String getTableAccess(){
		return this.tableAccess;
	}
	public void setIncremental(String incremental){
		this.incremental=incremental;
		updated();
	}
	public String getIncremental(){
		return this.incremental;
	}
	public void setForceGenerated(boolean forceGenerated){
		this.forceGenerated=forceGenerated;
		updated();
	}
	public boolean isForceGenerated(){
		return this.forceGenerated;
	}
	public void setGenerateIdColumnValues(boolean generateIdColumnValues){
		this.generateIdColumnValues=generateIdColumnValues;
		updated();
	}
	public boolean isGenerateIdColumnValues(){
		return this.generateIdColumnValues;
	}
	/**
	 * The "Deffered" spelling is part of this public name, and the value is stored in
	 * refreshDeferred.
	 */
	public void setRefreshDeffered(boolean refreshDeffered){
		this.refreshDeferred=refreshDeffered;
		updated();
	}
	public boolean isRefreshDeffered(){
		return this.refreshDeferred;
	}
	public void setPrune(boolean prune){
		this.prune=prune;
		updated();
	}
	public boolean isPrune(){
		return this.prune;
	}
	public void setExceptionTable(String exceptionTable){
		this.exceptionTable=exceptionTable;
		updated();
	}
	public String getExceptionTable(){
		return this.exceptionTable;
	}
	public void setFullAccess(boolean fullAccess){
		this.fullAccess=fullAccess;
		updated();
	}
	public boolean isFullAccess(){
		return this.fullAccess;
	}
	public void setReferentialConstraints(boolean referentialConstraints){
		this.referentialConstraints=referentialConstraints;
		updated();
	}
	public boolean isReferentialConstraints(){
		return this.referentialConstraints;
			
	}
	public void setCheckConstraints(boolean checkConstraints){
		this.checkConstraints=checkConstraints;
		updated();
	}
	public boolean isCheckConstraints(){
		return this.checkConstraints;
	}
	public void setMaterializedQueryTable(boolean materializedQueryTable){
		this.materializedQueryTable=materializedQueryTable;
		updated();
	}
	public boolean isMaterializedQueryTable(){
		return this.materializedQueryTable;
	}
	public void setGeneratedColumn(boolean generatedColumn){
		this.generatedColumn=generatedColumn;
		updated();
	}
	public boolean isGeneratedColumn(){
		return this.generatedColumn;
	}
	public void setStaging(boolean staging){
		this.staging=staging;
		updated();
	}
	public boolean isStaging(){
		return this.staging;
	}
	public void setCascadeOption(String cascadeOption){
		this.cascadeOption=cascadeOption;
		updated();
	}
	public String getCascadeOption(){
		return this.cascadeOption;
	}
	public void setForeignKeyTables(boolean foreignKeyTables){
		this.foreignKeyTables=foreignKeyTables;
		updated();
	}
	public boolean isForeignKeyTables(){
		return this.foreignKeyTables;
	}
	public void setMaterializedQueryTables(boolean materializedQueryTables){
		this.materializedQueryTables=materializedQueryTables;
		updated();
	}
	public boolean isMaterializedQueryTables(){
		return this.materializedQueryTables;
	}
	public void setStagingTables(boolean stagingTables){
		this.stagingTables=stagingTables;
		updated();
	}
	public boolean isStagingTables(){
		return this.stagingTables;
	}
	public void setTableAccessUponCompletionForOff(String tableAccessUponCompletionForOff){
		this.tableAccessUponCompletionForOff=tableAccessUponCompletionForOff;
		updated();
	}
	public String getTableAccessUponCompletionForOff(){
		return this.tableAccessUponCompletionForOff;
	}
	
	/**
	 * From here on, the setters hold the state read by populateFromDatabase and do not call
	 * updated().
	 */
	public void setRefIntegrity(String refIntegrity){
		this.refIntegrity=refIntegrity;
	}
	public String getRefIntegrity(){
		return this.refIntegrity;
	}
	public void setCheck(String check){
		this.check=check;
	}
	public String getCheck(){
		return this.check;
	}
	public void setMqt(String mqt){
		this.mqt=mqt;
	}
	public String getMqt(){
		return this.mqt;
	}
	public void setGenColumn(String genColumn){
		this.genColumn=genColumn;
	}
	public String getGenColumn(){
		return this.genColumn;
	}
	public void setStagingTable(String stagingTable){
		this.stagingTable=stagingTable;
	}
	public String getStagingTable(){
		return this.stagingTable;
	}
	public void setTableStatus(String tableStatus){
		this.tableStatus=tableStatus;
	}
	public String getTableStatus(){
		return this.tableStatus;
	}
	public void setTableAccessMode(String tableAccessMode){
		this.tableAccessMode=tableAccessMode;
	}
	public String getTableAccessMode(){
		return this.tableAccessMode;
	}
	
	/**
	 * Joins the assistant title and the parent's getName() with one space.
	 */
	@Override
	public String getToolTipText() {
		return  IAManager.SETINTEGRITY_TITLE+" "+getName();
	}	
}
