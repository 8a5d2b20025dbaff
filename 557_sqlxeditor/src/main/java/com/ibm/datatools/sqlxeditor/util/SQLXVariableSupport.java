package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.execute.ParameterMarkers;
import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.XQueryRecognizer;

import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorInput;

/**
 * 
 * This class provides support for SQL variables
 * 
 */
public class SQLXVariableSupport {

	private List<SQLXVariable> existingVarList = new ArrayList();
	
	private Connection conn = null;
	private com.ibm.datatools.sqlxeditor.SQLXEditor sqlxEditor;
	private List<String> stmtList;
	private String stmtTerminator = "";
	private boolean continueExecution = true;
	private ConnectionInfo connInfo = null;
	private IConnectionProfile connProfile = null;
	private PreparedStatement stmt;
	private String[] hostVarPreceding = {"=", "\\(", " ", ","};
	String delimiter = null;

	/**
	 * Constructor - setup the variable support
	 * 
	 * @param sqlxEditor
	 */
	public SQLXVariableSupport(com.ibm.datatools.sqlxeditor.SQLXEditor sqlxEditor) {
		this.sqlxEditor = sqlxEditor;
		setHostDelimiter();
		this.connProfile = sqlxEditor.getConnectionProfile();
	}

	/**
	 * Constructor - setup the variable support
	 * 
	 * @param stmtList
	 * @param connectionInfo
	 */
	public SQLXVariableSupport(List<String> stmtList, ConnectionInfo connectionInfo) {

		this.stmtList = stmtList;
		this.connInfo = connectionInfo;
		if (this.connInfo != null) {
			this.connProfile = this.connInfo.getConnectionProfile();
		}
		setHostDelimiter();
	}

	/**
	 * Saves the outgoing variable value list
	 * 
	 * @param parmMarkers
	 */
	public void setVariableValues(Vector<SQLXVariable> parmMarkers) {
		existingVarList.clear();
		existingVarList.addAll(parmMarkers);
	}

	/**
	 * Generate list of variables from statements in passed in statement list and show dialog to ask for parameters.
	 * 
	 * @param stmtList
	 */
	public void setParameters(List<String> stmtList) {
		
		List<SQLXVariable>variableList = buildVariableList(stmtList);
		ParameterMarkers parmMarkers = new ParameterMarkers(stmtList);
		parmMarkers.setExistingVariables(this.existingVarList);
		parmMarkers.setParameters(variableList);
		parmMarkers.setDatabaseDefinition(getDBDef(this.connProfile));

		// Prompt the user for the parameters and values
		getVariableValues(parmMarkers);

	}

	/*
	 *  Get the database definition from passed in connection profile
	 */
	public DatabaseDefinition getDBDef(IConnectionProfile profile) {
		if (profile==null && this.connInfo!=null) {
			profile = this.connInfo.getConnectionProfile();
		}
		return SQLXDBUtils.getDatabaseDefinition(profile);
	}

	
	/**
	 * Build array of variables from a list of statements
	 * 
	 * @param stmtList
	 * @return array list of variables
	 */
	public List<SQLXVariable> buildVariableList(List<String> stmtList) {
		return buildVariableList(stmtList, null);
	}
	
	/**
	 * Build array of variables from a list of statements
	 * 
	 * @param stmtList
	 *                   and in approprate case a SQLException if one is found
	 * @return array list of variables
	 */
	public List<SQLXVariable> buildVariableList(List<String> stmtList, SQLXScriptExecutionException exception) {
		
		Iterator<String> stmtListIter = stmtList.iterator();
		ParseSQLForVariables parseSQL = new ParseSQLForVariables(this.delimiter);
		parseSQL.setConnectionProfile(this.connProfile);
		List<SQLXVariable> variableList = new ArrayList<SQLXVariable>();
		List<String> sqlList = new ArrayList<String>();
		while (stmtListIter.hasNext()){
			StringBuffer sqlBuff = new StringBuffer();

			// take the first statement out of the Iterator and then add to
			// array/vector. This way it will be in same order as Iterator
			sqlBuff.append(stmtListIter.next());
			String sqlOnly = sqlBuff.toString();
			sqlList.add(sqlOnly);
			// The terminator goes only into the parsed text. sqlList keeps the bare statement so
			// it can be prepared as-is.
			sqlBuff.append(this.stmtTerminator);
			
			parseSQL.addStmt(sqlBuff.toString());
			// visit is called after each addStmt so variable positions are recorded per statement,
			// numbered in list order.
			parseSQL.visit();
		}
		variableList = getVariableList(parseSQL, sqlList, exception);
		return variableList;
	}

	/*
	 * Get parameter values by showing the prompt
	 */
	private void getVariableValues(ParameterMarkers parmMarkers) {
		parmMarkers.showParameterDialog();
		if (parmMarkers.getContinueExecution()) {
			setVariableValues(parmMarkers.getParmMarkers());
			this.continueExecution = true;
		} else {
			this.continueExecution = false;
		}
	}
	
	
	/*
	 * This method fills the arrayList with variable objects found in parse object and initializes
	 * the objects with values from function parameters
	 */
	
	private List<SQLXVariable> getVariableList(ParseSQLForVariables parseSQL, List<String>sqlList, SQLXScriptExecutionException exception) {

		List<SQLXVariable> varList = parseSQL.getHostVars();
		varList = addDataType(varList);
		
		if (varList.size() >0) {	
			if (this.conn ==null) {
				setupConnection();
			}

			try {
				if (this.conn != null) {
					
					boolean hasRealParm = false;

					for (int j = 0; j < sqlList.size(); j++) {
						String sql = sqlList.get(j);

						String newSql = replaceHostVars(sql);
						// create the prepared statement with the sql, and get parameterinfo from parameter meta data							
						Properties prop = this.connProfile.getBaseProperties();
						String connectionProps = prop.getProperty("org.eclipse.datatools.connectivity.db.connectionProperties"); //$NON-NLS-1$
						ParameterMetaData md = null;
						try {
							if (this.stmt != null)
								this.stmt.close();
						} catch (SQLException e) {
							// nothing here
						}
						this.stmt = this.conn.prepareStatement(newSql);
					
						int parmCount = 0;
						// Both branches prepare the statement; only this one tolerates a driver
						// that cannot describe parameters. The exception is logged and md stays
						// null. parmCount stays 0, so no type info is copied, yet hasRealParm is
						// still set so the variables are kept.
						if (connectionProps != null && connectionProps.contains("sendDataAsIs=true")) { //$NON-NLS-1$
							hasRealParm = true;
							try{
								md = this.stmt.getParameterMetaData();
							} catch (SQLException e) {
								SQLXEditorPluginActivator.getDefault().writeLog(IStatus.OK, 0, e.getMessage(), null);
							}
						}else {
							md = this.stmt.getParameterMetaData();
							parmCount = md.getParameterCount();
						}

						for (int i = 0; i < parmCount; i++) {
							hasRealParm = true;
							// iterate over the variable array and match up var name and position
							// with the info in the parameter metadata to get info on datatype, mode & typename
							for (int k = 0; k < varList.size(); k++) {

								SQLXVariable sqlxVar =(SQLXVariable)varList.get(k);
								List <SQLXVariablePosition>varPositions = sqlxVar.getCount();

								for (int l = 0; l < varPositions.size(); l++) {

									SQLXVariablePosition varPos = (SQLXVariablePosition)varPositions.get(l);
									// Statement numbers in SQLXVariablePosition are 1-based while
									// j is 0-based, so statement 1 is j == 0. The same holds for
									// parameter positions, which match i + 1.
									if (varPos.getStatement() == (j + 1)) {
										int stmtNum = j+1;
										int parmPos = i+1;
										if (varPos.getStatement() == stmtNum && 
												varPos.getPosition() == parmPos ){
											// we have the same statement #'s and the same parm positions
											// so go ahead and set the type info
											sqlxVar.setMode(md.getParameterMode(parmPos));
											// Type name and type code are copied only when the
											// driver reports a type name, so the default set by
											// addDataType survives a null.
											if (md.getParameterTypeName(parmPos)!=null){
												sqlxVar.setDataTypeName(md.getParameterTypeName(parmPos));
												sqlxVar.setDataType(md.getParameterType(parmPos));
											}
										}

									}
								}
							}
						}
					}

					// No statement had a parameter the driver recognised, so none of the parsed
					// names are real host variables and an empty list is returned.
					if (!hasRealParm) {
						varList = new ArrayList<SQLXVariable>();
					}
				}
			} catch (Exception ex) {
				SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), null);
				varList.clear();
				if (exception!=null) {
					exception.setSQLException(new SQLException(ex));
				}
				try {
					if (this.stmt != null)
						this.stmt.close();
				} catch (SQLException e) {
					// nothing here
				}
				return varList;
			}
		}
		// close the statement
		try {
			if (this.stmt != null)
				this.stmt.close();
		} catch (SQLException e) {
			// nothing here
		}
		// return populated arrayList
		return varList;
	}

	
	private List<SQLXVariable> addDataType(List inList) {
		List<SQLXVariable> newList = new ArrayList<SQLXVariable>();
		for (int i=0; i<inList.size();i++){
			SQLXVariable variable = (SQLXVariable) inList.get(i);
			// Every variable starts as VARCHAR, or VARCHAR2 for an Oracle product, until parameter
			// metadata overrides it.
			if (getDBDef(this.connProfile).getProduct().contains("Oracle")) {
				variable.setDataTypeName("VARCHAR2");
			} else {
				variable.setDataTypeName("VARCHAR");

			}
			newList.add(variable);
		}
		return newList;
	}
	/**
	 * Method used to replace all instances of host variables in statement with ? 
	 * @param statement - statement to replace host variables with ? with
	 * @param variableList - list of the host variables to replace 
	 * @return string statement with host variables replaced with ?
	 */
	public String replaceHostVars(String statement, List<SQLXVariable> variableList) {

		boolean inLiteral = false;
		boolean inDelimited = false;
		boolean inHostVar = false;
		
		String hostVarDelimiter = getHostVarDelimiter();
		if (hostVarDelimiter == null ) {
			return null;
		}
		
		if (statement == null) {
			return null;
		}
		
		char delimiter = hostVarDelimiter.charAt(0);
		
		int fullLength = statement.length();
		StringBuffer tempString = new StringBuffer(fullLength);
		for (int i=0; i<fullLength; i++) {
			char thisChar = statement.charAt(i);

			// Inside a quoted literal, a doubled quote ('') is copied whole and skipped, so it
			// does not end the literal.
			if (inLiteral) {
				if (thisChar=='\'') {
					if (i==(fullLength-1)) {
						inLiteral = false;
					} else {  // i < (fullLength-1)
						char nextChar = statement.charAt(i+1);
						if (nextChar == '\'') {
								tempString.append(thisChar);
								i++;
						} else {
							inLiteral = false;
						}
					}
				}
				// The quote or character itself is always copied; only the state changes.
				tempString.append(thisChar);
				
			} else if (inDelimited) {
				if (thisChar=='"') {
					if (i==(fullLength-1)) {
						inDelimited = false;
					} else {  // i < (fullLength-1)
						char nextChar = statement.charAt(i+1);
						if (nextChar == '"') {
							tempString.append(thisChar);
							i++;
						} else {
							inDelimited = false;
						}
					}
				}
				tempString.append(thisChar);
			} else if (inHostVar){
				// A space, comma, right parenthesis, '|' or ';' ends the variable
				// TODO need to verify other parentheses.
				// TODO what about the rest of the stuff.
				// Oracle special characters:  whitespace, decimal character, group separator, local currency symbol, local currency symbol, plus sign, minus sign
				if (thisChar == ' ' || thisChar == ',' || thisChar == ')' || thisChar == '|' || thisChar == ';') {
					inHostVar = false;
					tempString.append(thisChar);
				}
			}			
			 else {
				if (thisChar=='\'') {
					inLiteral = true;
					tempString.append(thisChar);
				} else if (thisChar=='"') {
					inDelimited = true;
					tempString.append(thisChar);
				} else {
					if (thisChar == delimiter) {
						// Check if the Colon is actually a hostVariable of has it been escaped.
						inHostVar = isHostVar (i, statement, variableList);
						if (inHostVar) {
							// it is a hostVariable - replace variable with ?  	
							tempString.append('?');
						} else {
							// The host variable has been escaped so put in what was entered.
							tempString.append(thisChar);
						}
					} else {
						tempString.append(thisChar);
					}
				}
			}			
		}
		String newString = new String(tempString);
		return newString;
	}	

	/**
	 * Method used to replace all instances of host variables in statement with ? 
	 * This method uses regex to replace all instances of host variables with ?
	 * 
	 * @param statement - statement to replace host variables with ? with
	 * @return string statement with host variables replaced with ?
	 */
	public String replaceHostVars(String statement) {
		
		String hostVarDelimiter = this.delimiter;
		
		if (hostVarDelimiter == null ) {
			return null;
		}
		
		if (statement == null) {
			return null;
		}
		// XQuery text is returned untouched, so its colons are never taken for host variables.
		XQueryRecognizer xqueryRec = new XQueryRecognizer(statement);
		if (xqueryRec.getIsXQuery()){
			return statement;
		}
		
		IDocument doc = new Document(statement);
		SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
		setupParticipant.setup(doc);
		StringBuffer stmtBuf = new StringBuffer();
		ITypedRegion regions[] = SQLXPartitionScanner.getDocumentRegions(doc);
		for (int i=0; i<regions.length; i++){
			ITypedRegion region = regions[i];
			int regionOffset = region.getOffset();
			int regionLength = region.getLength();
			String stmtPart = "";
			try {
				stmtPart = doc.get(regionOffset, regionLength);
			}catch (BadLocationException e){
				// do nothing
			}
			// literals, delimited identifiers and comments are kept unchanged
			if (region.getType().equals("__sql_quoted_literal__") ||
					region.getType().equals("__sql_delimited_identifier__") ||
					region.getType().equals("__sql_comment__") ||
					region.getType().equals("__sql_multiline_comment__")){
				stmtBuf.append(stmtPart);
			} else {
				// replace other variables first
				for (int j=0; j<this.hostVarPreceding.length; j++){
					String beforeHostVar = this.hostVarPreceding[j];
					String startString = beforeHostVar;
					if (isOracleConnection()){
						// These look-aheads keep the trigger pseudo-records :new./:old. from being
						// replaced.
						startString = "(?!:new\\.)(?!:old\\.)(?!:NEW\\.)(?!:OLD\\.)"+startString;
					}
					// The name starts with a letter or $ and may have dotted parts. For example,
					// with ':' the text ",:t.col" becomes ",?".
					String varRegEx = startString + hostVarDelimiter + "(\\p{L}|\\$)(\\p{Alnum}|_|-|\\p{L})*(\\.(\\p{L}|\\$)(\\p{Alnum}|_|-|\\p{L})*)*";
					Pattern pattern = Pattern.compile(varRegEx, Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher(stmtPart);
					while (matcher.find()) {
						stmtPart = matcher.replaceAll(beforeHostVar+'?');
					}
					// Numbered markers such as ?1 or ?1.x are also normalised to a plain '?'.
					varRegEx = beforeHostVar+"(\\?\\p{Digit}+\\.[a-zA-Z\\$](\\p{Alnum}|_)*|\\?\\p{Digit}+)";
					pattern = Pattern.compile(varRegEx, Pattern.CASE_INSENSITIVE);
					matcher = pattern.matcher(stmtPart);
					while (matcher.find()) {
						stmtPart = matcher.replaceAll(beforeHostVar+'?');
					}
				}
				stmtBuf.append(stmtPart);
			}
		}
		return stmtBuf.toString();
	}	
	
	/**
	 * Checks whether the host variable marker at the given location is one of the known variables
	 * 
	 * @param loc
	 * @param statement
	 * @param varList
	 * @return true if a known variable starts at the given location
	 */
	private boolean isHostVar(int loc, String statement, List<SQLXVariable>varList) {
		int location = loc;
		String statementSrc = statement;
		List<SQLXVariable> variableList = varList;
		boolean isHostVar= false;
		
		// The name runs from the delimiter itself, so varName includes it. It is compared with
		// getName and getStartLocation as stored by the parser.
		String afterHostVar = statementSrc.substring(location);
		// Find end of host variable
		int endHostVarLoc = findHostVarEnd (afterHostVar);
		 if (endHostVarLoc != -1) {
			// assume host variable name
			String varName = afterHostVar.substring(0, endHostVarLoc);
			// Check if same name host variable name
			for (int i=0; i<variableList.size(); i++) { 
				SQLXVariable sqlxVar = (SQLXVariable)variableList.get(i);
				
				if (sqlxVar.getName().equals(varName)) {
					// have same name.  now check if same location in statement
					List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
					
					for (int j=0; j<varPosList.size(); j++ ){
						SQLXVariablePosition varPos = (SQLXVariablePosition)varPosList.get(j);
						
						if(location == varPos.getStartLocation()){
							isHostVar = true;
							return isHostVar;
						}
					}
				}
			}
		}
		return isHostVar;
	}
	
	/*
	 * Determine location of the end of the host variable
	 */
	private int findHostVarEnd (String source){
		char thisChar;
		int location = -1;
		
		// Returns the index of the first space, comma, ')', '|' or ';'. If none is found, it
		// returns the source length, for example 3 for ":ab". It returns -1 only for an empty
		// string.
		for (int i=0; i<source.length(); i++) {
			thisChar = source.charAt(i);
			// A space, comma, right parenthesis, '|' or ';' ends the variable
			// TODO need to verify other parentheses.
			// Oracle special characters:  whitespace, decimal character, group separator, local currency symbol, local currency symbol, plus sign, minus sign
			if (thisChar == ' ' || thisChar == ',' || thisChar == ')' || thisChar == '|' || thisChar == ';') {
					location = i;
					break;
			} else if (i==(source.length()-1)) {
				// This is the last character in source - so this is location of variable end
					location = i+1;
					break;
			}
		}
		
		return location;
	}
	
	private List<String> getStatementList() {
		List<String> stmtList = new ArrayList<String>();
		String text;
		if (this.sqlxEditor !=null) {
			if (this.stmtTerminator.equals("")) {
				setupStatementTerminator();
			}
			SQLXStatementSupport stmtSupport = sqlxEditor.getSQLStatementSupport();
			setStatementTerminator(stmtSupport.getStatementTerminator());
			ISelectionProvider selectionProvider = this.sqlxEditor.getSelectionProvider();
			ISelection selection = selectionProvider.getSelection();
			
			// A non-empty text selection is split into its own statements. If that yields nothing,
			// the whole editor's statement list is used.
			if (!selection.isEmpty() && selection instanceof ITextSelection){
				ITextSelection textSelection = (ITextSelection) selection;
			
				text = textSelection.getText();
				if (text.length() > 0) {
					IDocument doc = new Document(text);
					SQLXEditorDocumentSetupParticipant setupParticipant = new SQLXEditorDocumentSetupParticipant();
					setupParticipant.setup(doc);
					SQLXStatementSupport textStmtSupport = new SQLXStatementSupport(doc); 
					IEditorInput editorInput = this.sqlxEditor.getEditorInput();
					IFile file = SQLXUtility.getFileFromEditorInput(editorInput);
					textStmtSupport.setStatementTerminator(file); 
					stmtList = textStmtSupport.getStatementList(); 
				}
			}
			if (stmtList.size()==0){
				stmtList = stmtSupport.getStatementList(); 
			}
		} else {
			stmtList = this.stmtList;
		}
		return stmtList;
	}

	/*
	 * Method used to compare 2 lists to determine if variables in first list 
	 * are in second list,  If a variable is already in the second list then use 
	 * its value
	 */
	private List<SQLXVariable> compareTwoLists(List<SQLXVariable> newVarList, List<SQLXVariable> existingVarList){
		
		List<SQLXVariable> newVariableList = newVarList;
		String defaultValue = "";
		String defaultType = "";
		
		for (int i=0; i<newVariableList.size(); i++) {
			defaultType = null;
			
			// With no earlier values, every variable is reset to an empty value.
			if (existingVarList.size()==0) {
				defaultValue = "";
			} else { // look for matching var name
				SQLXVariable sqlxVariable = newVariableList.get(i);
				// Named variables take the last earlier value with the same name. Positional ones
				// (type 1) reuse the earlier value only at the same index and with the same name.
				if (sqlxVariable.getType() != 1) {  // TODO put in constants
					defaultValue = "";
					for (int j=0; j<existingVarList.size(); j++){
						SQLXVariable oldVar = existingVarList.get(j);
						String oldVarName = oldVar.getName();
						if(sqlxVariable.getName().equals(oldVarName)) {
							defaultValue = oldVar.getValueIN();
							defaultType = oldVar.getDataTypeName();
						}
					}
				}  else { // we are dealing with a positional parameter so we'll just match up with the old parameter if there is one.
					if (existingVarList.size() > i) {
						SQLXVariable sqlxVar =existingVarList.get(i);
						if (sqlxVariable.getName().equals(sqlxVar.getName())) {
							defaultValue = sqlxVar.getValueIN();
						} else {
							defaultValue = "";
						}
					} else {
						defaultValue = "";
					}
				}
			}
			newVariableList.get(i).setValueIN(defaultValue);
			// The data type is taken only from a matching earlier variable; otherwise the
			// current type is kept.
			if (defaultType != null) {
				newVariableList.get(i).setDataTypeName(defaultType);
			}
		}
		return newVariableList;
	}
	
	private void setupConnection (){
		Connection conn = null;
		// The user is asked for a connection only when neither this object nor the editor has one.
		// A refused request leaves conn null.
		if (getConnectionInfo()==null && this.sqlxEditor!=null) {
			ConnectionInfo connInfo = this.sqlxEditor.getConnectionInfo();
			if (connInfo==null){
				connInfo = this.sqlxEditor.requestConnectionFromUser();
				if (connInfo!=null) {
					this.sqlxEditor.setConnectionInfo(connInfo);
					setConnectionInfo(connInfo);
				} 
			}
		}
		if (getConnectionInfo() != null) {
			// Test for valid connection and re-establish if needed.
			boolean connected = SQLXDBUtils.reestablishConnection(this.connInfo);
			if (connected) { // Open a connection based on connection info object
				conn = this.connInfo.getSharedConnection();
			} 
		}
		setConnection(conn);
	}
	public void setConnection(Connection inConnection){
		this.conn = inConnection;
	}
	/**
	 * Sets the connection info
	 * 
	 * @param inConnInfo
	 *                   connection info
	 */
	public void setConnectionInfo(ConnectionInfo inConnInfo) {
		this.connInfo = inConnInfo;
		if (this.connInfo!=null){
			this.connProfile = this.connInfo.getConnectionProfile();
		}
	}
	/**
	 * Retrieves the connection info.
	 * 
	 * @return the connection info
	 */
	public ConnectionInfo getConnectionInfo() {
		return this.connInfo;
	}
	
	public List<SQLXVariable> getVariables(){
		if (this.conn == null) {
			setupConnection();
		}
		List<String> statementList = getStatementList();
		List<SQLXVariable> variableList = buildVariableList(statementList);
		return compareTwoLists(variableList, this.existingVarList);
	}
	public void showVariableDialog(){
		if (this.conn == null) {
			setupConnection();
		}
		if (this.stmtTerminator == "") {
				setupStatementTerminator();
		}
		setParameters(getStatementList());
	}
	
	/**
	 * @param terminator the stmtTerminator to set
	 */
	public void setStatementTerminator(String terminator) {
		this.stmtTerminator = terminator;
	}

	private void setupStatementTerminator(){
		SQLXStatementSupport stmtSupport = this.sqlxEditor.getSQLStatementSupport();
		setStatementTerminator(stmtSupport.getStatementTerminator());
	}

	public List<SQLXVariable> getVarList() {
		return this.existingVarList;
	}

	public boolean getContinueExecution() {
		return this.continueExecution;
	}
	
	public String getHostVarDelimiter(){
		String variableDelimiter = ":";
		if (this.connInfo != null) {
			// The database definition's marker replaces ':' whenever connection info exists, even
			// if the marker is null. A null delimiter makes replaceHostVars return null.
			variableDelimiter = this.connInfo.getDatabaseDefinition().getHostVariableMarker();
		}
			
		return variableDelimiter;
	}
	
	private void setHostDelimiter(){
		
		String hostVarDelimiter = this.getHostVarDelimiter();
		if (hostVarDelimiter!=null) {
			setHostVariableDelimiter(hostVarDelimiter);
		}
	}
	
	private void setHostVariableDelimiter(String inDelimiter) {
		this.delimiter = inDelimiter;
	}

	private boolean isOracleConnection() {
		
		boolean isOracle = false;
		if (this.connProfile!=null){
			
			String product = getDBDef(this.connProfile).getProduct();
			String version = getDBDef(this.connProfile).getVersion();

			DatabaseTypeAndVersion dbTypeVer = new DatabaseTypeAndVersion(product, version);

			// Oracle, and DB2 UDB at 9.7 or later, both take the :new/:old exclusion. Version 10+
			// qualifies at any release.
			if (dbTypeVer.isOracle() || ( dbTypeVer.isDB2_UDB() && ((dbTypeVer.getVersion() >=10) || (dbTypeVer.getVersion() >=9 && dbTypeVer.getRelease() >= 7)))){
				isOracle = true;
			} 
		}
		return isOracle;
	}
}
