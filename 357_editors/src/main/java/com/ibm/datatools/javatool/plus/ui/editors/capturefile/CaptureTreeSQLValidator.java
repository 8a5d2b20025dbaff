package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This will check the sql in the SQLViewer against the JDBC metadata for the
 * processedSQL and update that against the originalSQL TreeNode if the metadata
 * is compatible.
 * 
 */
public class CaptureTreeSQLValidator implements ISQLValidator {

	/**
	 * a list of errors collected while validating the sql against the
	 * statment's result set meta data and/or parameter meta data
	 */
	protected String errorMessages;

	/**
	 * a list of warnings collected while validating the sql against the
	 * statment's result set meta data and/or parameter meta data
	 */
	protected String warningMessages;

	/**
	 * the qualified editor
	 */
	protected PDQXMLEditor editor;

	/**
	 * the selected tree item
	 */
	protected TreeItem statementTreeItem;

	// existing connection setting in db
	protected ConnectionSettings existingConSettings;

	protected ConnectionInfo conInfo;

	protected boolean closeConnection;

	protected boolean isOracle = false;

	/**
	 * Creates a validator for the given editor.
	 * 
	 * @param editor
	 */
	public CaptureTreeSQLValidator(PDQXMLEditor editor) {
		this.editor = editor;
		
		// determine from the project's connection profile whether the database is Oracle
		
	IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(editor.getProject());
		
	if(conProfile!= null)
	{
		 // Decided once per validator; the non-Oracle path is used when the project has no
		 // connection profile.
		 isOracle = DB2Version.isOracle(ConnectionProfileUtility.getDatabaseDefinition(conProfile));
	}
	
	}



	/**
	 * Check the SQL if it's valid - get the SQL from the SQLViewer and validate
	 * the sql against the original SQL. If updateSQL is set, the result is
	 * passed on to the XML, else errors are shown on the tree item. Returns
	 * whether or not the existing prepared sql is valid, or true if no
	 * statement is selected.
	 */
	public boolean validateSQL(String sql, boolean updateSQL) {
		Element statementElem = null;
		String prepareSQL = null;
		boolean preparedSQLValid = false;
		boolean compatibleSQL = false;
		Connection con = null;
		CaptureTreeViewer captureTreeViewer = editor.getCaptureTreeViewer();
		clearErrorMessages();
		clearWarningMessages();

		if (statementTreeItem != null) {
			try {
				
				
				statementElem = captureTreeViewer.getStatementElement(statementTreeItem);
				prepareSQL = captureTreeViewer.getPreparedSql(statementElem);
				if (sql == null) {
					// With no SQL given, the statement's stored processed SQL is validated again.
					sql = captureTreeViewer.getProcessedSql(statementElem);
				}
				// establishConnection will have to provide a connection
				// if one is unavailable
				con = getConnection();
				if (con != null) {
					// isSQLValid either returns true or throws, so preparedSQLValid stays false
					// only when the existing SQL fails to prepare.
					if (isSQLValid(statementTreeItem, con)) {
						/*
						 * if existing prepared sql is valid, then set
						 * preparedSQLValid to true so validation of new sql
						 * can proceed
						 */
						preparedSQLValid = true;
					}
					// remove errors if there was a prepared stmt associated
					// with the processed sql selected
					captureTreeViewer.removePreparedStmtErrorsFromList(statementTreeItem);

					// The new SQL is checked only when the processed statement has text; otherwise
					// compatibleSQL stays false.
					if (captureTreeViewer.processedStatementHasTextNode(statementTreeItem)) {
						// remove processed statement's errors
						captureTreeViewer.removeProcessedStmtErrorsFromList(statementTreeItem);

						compatibleSQL = isInsertedSQLValid(prepareSQL, sql, con);
					}
				} 
				else {
					/*
					 * There is no db connection, so we must assume that the new
					 * sql is valid SQL.
					 */
					compatibleSQL = true;
				}

			} catch (SQLException e) {
				addErrorMessage(e.getMessage());
				PQEditorPlugin.writeLog(e);
			} finally {
				// Closed before the tree is updated, so a failed check still releases or restores
				// the connection.
				closeConnection(con);
				if (updateSQL) {
					captureTreeViewer.updateSQL(sql, compatibleSQL, getErrorMessages(), getWarningMessages());
					editor.getSqlViewer().setDirty(false);
				} else {

					// The error check compares by reference with the empty literal;
					// clearErrorMessages assigns that literal, but addErrorMessage builds a new
					// string through trim, so once any message has been added the reference test
					// no longer matches "".
					if (preparedSQLValid && !compatibleSQL && !(getErrorMessages() == "")) {
						// existing statement was valid, but inserted statement
						// has
						// error
						// show the error message
						captureTreeViewer.showError(getErrorMessages(),
								captureTreeViewer.getProcessedTreeItem(statementTreeItem));
					}
				}
			}
			// Reports whether the existing prepared SQL is valid, not whether the new SQL is
			// compatible.
			return (preparedSQLValid);
		}
		return true;
	}

	/**
	 * Tests the sql of the selected statement to see if it's a valid prepared
	 * statement.
	 * 
	 * @return false if the validation failed with a SQLException
	 */
	public boolean isEditable() {
		boolean isValid = false;
		Connection con = null;
		try {
			con = getConnection();
			// On a non-Oracle database a null connection cannot prepare the statement, so it is
			// not editable. The connection is passed to closeConnection afterwards.
			if (con != null || isOracle) {
				isValid = isSQLValid(statementTreeItem, con);
			}

		} catch (SQLException e) {
			PQEditorPlugin.writeLog(e);
			isValid = false;
		} finally {
			closeConnection(con);
		}
		return isValid;
	}

	/**
	 * 
	 * Tests an existing sql to see if it's a valid prepared statement.
	 * Differences between the captured resultSetMetadata / parameterMetadata
	 * and the metadata of the prepared statement are reported as warnings.
	 * 
	 * @param treeItem
	 * @param con
	 * @return true; a failing prepare is reported by a SQLException
	 * @throws NumberFormatException
	 * @throws SQLException
	 * 
	 */
	public boolean isSQLValid(TreeItem treeItem, Connection connection) throws SQLException, NumberFormatException {
		CaptureTreeViewer captureTreeViewer = editor.getCaptureTreeViewer();
		Element statementElem = captureTreeViewer.getStatementElement(treeItem);
		String prepareSQL = captureTreeViewer.getPreparedSql(statementElem);
		String msg = "";

		PreparedStatement stmt = null;
		Object resultSetMetaData = null;
		Object parameterMetaData = null;

		clearWarningMessages();
		clearErrorMessages();

		// clear any previous marker if they exist and
		// then re-set marker if necessary
		editor.getCaptureTreeViewer().removePreparedStmtErrorsFromList(treeItem);

		NodeList nl = statementElem.getElementsByTagName("resultSetMetadata");

		try {
			
			// Oracle statements are not prepared through JDBC; their metadata is derived from the
			// parsed query model over conInfo, which getConnection must already have set.
			if (!isOracle) {
				try {
					stmt = connection.prepareStatement(prepareSQL);
					resultSetMetaData = stmt.getMetaData();
					parameterMetaData = stmt.getParameterMetaData();
				}

				catch (SQLException sqlEx) {
					
					/*
					 * non-compliant sql - add this message to the bottom label
					 * field and the CaptureTreeItem
					 */
					editor.getCaptureTreeViewer().showError(
							NLS.bind(PQEditorResourceLoader.pureQueryXMLEditor_Error_NotValidInCurrentContext,
									new String[] { sqlEx.getMessage() }), treeItem);
					
				
					// Rethrown after showing the error so callers treat the statement as invalid;
					// the finally block still closes any statement.
					throw sqlEx;
				}
			} else {
				
				
				ConnectionSettings newConSettings= getSqlViewer().getCurrentConnectionSettings();
				
				QueryStatement queryStmt = SQLHelper.getQueryStatement(prepareSQL, conInfo,	newConSettings);
				if (queryStmt != null) {
					resultSetMetaData = ModelHelper.getModelResultSetMetaData(queryStmt, conInfo.getDatabaseDefinition());
					parameterMetaData = ModelHelper.getModelParameterMetaData(queryStmt, conInfo.getDatabaseDefinition());

				}
			}

			if (resultSetMetaData != null && nl.getLength() > 0) {

				// Only the first resultSetMetadata element is compared.
				Element resultNode = (Element) nl.item(0);
				NodeList columns = resultNode.getElementsByTagName("column");

				// only compare if the captured metadata lists columns
				if (columns.getLength() > 0) {

					// compare the number of columns
					if (((ResultSetMetaData) resultSetMetaData).getColumnCount() == columns.getLength()) {

						// compare the attributes of each column and report
						// differences
						for (int i = 1; i <= columns.getLength(); i++) {

							// JDBC columns are 1-based while NodeList items are 0-based, so column
							// i pairs with item i - 1.
							Element column = (Element) columns.item(i - 1);

							// trim makes a null schema from the driver equal an empty or missing
							// attribute.
							if (!trim(((ResultSetMetaData) resultSetMetaData).getSchemaName(i)).equals(
									trim(column.getAttribute("databaseSchema")))) {
								msg = NLS.bind(PQEditorResourceLoader.Err_Schema_Name_mismatch_metadata,
										new String[] { String.valueOf(i) });
								addWarningMessage(msg);

							}
							if (!trim(((ResultSetMetaData) resultSetMetaData).getTableName(i)).equals(
									trim(column.getAttribute("tableName")))) {
								msg = NLS.bind(PQEditorResourceLoader.Err_Table_Name_mismatch_metadata,
										new String[] { String.valueOf(i) });
								addWarningMessage(msg);

							}

							// A missing scale attribute counts as 0; a non-numeric value throws
							// NumberFormatException out of this method.
							int tmpScale = column.hasAttribute("scale") ? Integer.parseInt(column
									.getAttribute("scale")) : 0;

							if (((ResultSetMetaData) resultSetMetaData).getScale(i) != tmpScale) {
								msg = NLS.bind(PQEditorResourceLoader.Err_SQL_scale_mismatch_metadata,
										new String[] { String.valueOf(i) });
								addWarningMessage(msg);
							}

						}
					}

					else {
						// This uses the parameter-count message for a column-count difference.
						addWarningMessage(PQEditorResourceLoader.Err_SQL_NumParams_mismatch_metadata);
					}

				}

			}

			if (parameterMetaData != null) {
				nl = statementElem.getElementsByTagName("parameterMetadata");
				if (nl.getLength() > 0) {
					Element parameterNode = (Element) nl.item(0);
					NodeList parameters = parameterNode.getElementsByTagName("parameter");

					if (parameters.getLength() > 0) {

						// compare the number of parameters
						if (((ParameterMetaData) parameterMetaData).getParameterCount() == parameters.getLength()) {

							// compare the attributes of each parameter and
							// report
							// differences
							for (int i = 1; i <= parameters.getLength(); i++) {

								Element parameter = (Element) parameters.item(i - 1);
								// check params direction
								if (((ParameterMetaData) parameterMetaData).getParameterMode(i) != getParameterMode(parameter
										.getAttribute("parameterMode"))) {
									msg = NLS.bind(PQEditorResourceLoader.Err_ParamMode_mismatch_metadata,
											new String[] { String.valueOf(i) });
									addWarningMessage(msg);
								}
								int tmpScale = parameter.hasAttribute("scale") ? Integer.parseInt(parameter
										.getAttribute("scale")) : 0;
								if (((ParameterMetaData) parameterMetaData).getScale(i) != tmpScale) {
									msg = NLS.bind(PQEditorResourceLoader.Err_ParamScale_mismatch_metadata,
											new String[] { String.valueOf(i) });
									addWarningMessage(msg);
								}

							}
						}

						else {
							msg = PQEditorResourceLoader.Err_SQL_NumParams_mismatch_metadata;
							addWarningMessage(msg);
						}
					}
				}
			}

			// Differences only produce warnings; the method still returns true, because failures
			// are reported by SQLException.
			if (getWarningMessages().length() > 0) {
				editor.getCaptureTreeViewer().showWarnings(getWarningMessages(), treeItem);
			}
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}

		// Always true when no exception is thrown, even if warnings were recorded.
		return true;
	}

	/**
	 * Tests a new inserted sql to see if it's compatible with the existing
	 * prepared statement.
	 * 
	 * @param oldSQL
	 * @param newSQL
	 * @param con
	 * @return true if the resultSetMetaData and the parameterMetaData of the
	 *         new sql are compatible with those of the old sql, or if the sql
	 *         could not be parsed for validation
	 */

	private boolean isInsertedSQLValid(String oldSQL, String newSQL, Connection con) throws SQLException {
		PreparedStatement newStmt = null;
		PreparedStatement oldStmt = null;

		Object newResultSetMetaData = null;
		Object oldResultSetMetaData = null;
		Object newParameterMetaData = null;
		Object oldParameterMetaData = null;
		boolean metadataEqual = false;
		boolean paramsEqual = false;

		try {

			if (!isOracle) {
				// Does the newSQL prepare?
				newStmt = con.prepareStatement(newSQL);

				// get the prepared statement for the oldSQL string
				oldStmt = con.prepareStatement(oldSQL);

				// get the metaData for each sql statement
				newResultSetMetaData = newStmt.getMetaData();
				oldResultSetMetaData = oldStmt.getMetaData();

				newParameterMetaData = newStmt.getParameterMetaData();
				oldParameterMetaData = oldStmt.getParameterMetaData();
			} else {

				String parseError = null;
				
				ConnectionSettings conSettings = getSqlViewer().getCurrentConnectionSettings();

				QueryStatement queryStmt = SQLHelper.getQueryStatement(newSQL, conInfo,	conSettings);
				if (queryStmt != null) {
					newResultSetMetaData = ModelHelper.getModelResultSetMetaData(queryStmt, conInfo.getDatabaseDefinition());
					newParameterMetaData = ModelHelper.getModelParameterMetaData(queryStmt, conInfo.getDatabaseDefinition());
				} else {
					// The model could not be built, so the parser is asked for the reason; the
					// first error's message is element 1 of the array.
					List<Object[]> errors = SQLHelper.parseStmt(newSQL, conInfo, conSettings, true);
					if (!errors.isEmpty()) {
						parseError = (String) errors.get(0)[1];
					}
				}

				// The old SQL is parsed only when the new SQL parsed, so at most one parse error
				// is reported.
				if (queryStmt != null) {
					queryStmt = SQLHelper.getQueryStatement(oldSQL, conInfo, conSettings);
					if (queryStmt != null) {
						oldResultSetMetaData = ModelHelper.getModelResultSetMetaData(queryStmt,
								conInfo.getDatabaseDefinition());
						oldParameterMetaData = ModelHelper.getModelParameterMetaData(queryStmt,
								conInfo.getDatabaseDefinition());
					} else if (parseError == null) {
						List<Object[]> errors = SQLHelper.parseStmt(oldSQL, conInfo, conSettings, true);
						if (!errors.isEmpty()) {
							parseError = (String) errors.get(0)[1];
						}
					}
				}

				if (parseError != null) {
					String msg = PQEditorResourceLoader.CaptureTreeViewer_CannotValidate + "\n" + parseError; // $NON-NLS-1$
					addWarningMessage(msg);
					// Returns true when the SQL cannot be parsed, so unparsable Oracle SQL is
					// accepted with only a warning.
					return true;
				}
			}

			// check if one or both metadata items are null
			if (newResultSetMetaData == null && oldResultSetMetaData == null) {
				metadataEqual = true; // both are null, sql is compatible
			} else {
				// If only one side is null, isMetadataEqual records a general error and returns
				// false.
				metadataEqual = isMetadataEqual((ResultSetMetaData) newResultSetMetaData,
						(ResultSetMetaData) oldResultSetMetaData);
			}

			// if the metadata's are equal then check the param meta data
			if (metadataEqual) {
				// check if one or both metadata items are null
				if (newParameterMetaData == null && oldParameterMetaData == null) {
					paramsEqual = true; // both are null, sql is compatible
				} else {

					paramsEqual = isParamEqual((ParameterMetaData) newParameterMetaData,
							(ParameterMetaData) oldParameterMetaData);
				}
			}
		} finally {
			if (newStmt != null) {
				newStmt.close();
			}
			if (oldStmt != null) {
				oldStmt.close();
			}
		}

		if (metadataEqual && paramsEqual) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * @param strParamMode
	 * @return int value of parameter mode
	 */
	private int getParameterMode(String strParamMode) {
		int paramMode = ParameterMetaData.parameterModeIn;
		try {
			if (strParamMode == null || strParamMode.trim().isEmpty()) {
				paramMode = ParameterMetaData.parameterModeIn;
			} else {
				paramMode = Integer.parseInt(strParamMode);
			}
		}

		catch (NumberFormatException e) {
			try {
				// Handles the textual modes; an unknown word throws again and falls back to
				// parameterModeIn.
				paramMode = getParameterDirectionNumber(strParamMode);
			} catch (NumberFormatException e1) {
				paramMode = ParameterMetaData.parameterModeIn;
			}
		}
		return paramMode;
	}

	public int getParameterDirectionNumber(String paramDirect) {

		if ("IN".equals(paramDirect))
			return ParameterMetaData.parameterModeIn;
		if ("OUT".equals(paramDirect))
			return ParameterMetaData.parameterModeOut;
		if ("INOUT".equals(paramDirect))
			return ParameterMetaData.parameterModeInOut;
		// Any other text must be numeric, or NumberFormatException reaches the caller.
		return Integer.parseInt(paramDirect);
	}

	/**
	 * 
	 * @param newParam
	 * @param oldParam
	 * @return true / false indicating whether or not the new metadata is compatible
	 *         with the old metadata
	 * @throws SQLException
	 */

	private boolean isParamEqual(ParameterMetaData newParam, ParameterMetaData oldParam) throws SQLException {
		boolean isEqual = true;
		String msg = null;

		if ((newParam == null && oldParam != null) || (newParam != null && oldParam == null)) {
			msg = PQEditorResourceLoader.Err_CompareSql_general_message;
			addErrorMessage(msg);
			return false;
		}

		if (newParam.getParameterCount() == oldParam.getParameterCount()) {

			int numOfParams = newParam.getParameterCount();
			if (numOfParams > 0) {

				for (int i = 1; i <= numOfParams; i++) {
					// Stops at the first differing parameter, so only one error message is added
					// per comparison.
					if (newParam.getParameterMode(i) != oldParam.getParameterMode(i)) {
						msg = NLS.bind(PQEditorResourceLoader.Err_ParamMode_incompatible,
								new String[] { String.valueOf(i) });
						isEqual = false;
						break;
					}

					if (newParam.getParameterType(i) != oldParam.getParameterType(i)) {
						msg = NLS.bind(PQEditorResourceLoader.Err_ParamType_incompatible,
								new String[] { String.valueOf(i) });
						isEqual = false;
						break;
					}

					if (newParam.getPrecision(i) != oldParam.getPrecision(i)) {
						msg = NLS.bind(PQEditorResourceLoader.Err_Precision_In_Params_not_compatible,
								new String[] { String.valueOf(i) });
						isEqual = false;
						break;
					}
					if (newParam.getScale(i) != oldParam.getScale(i)) {
						msg = NLS.bind(PQEditorResourceLoader.Err_Scale_In_Params_not_compatible,
								new String[] { String.valueOf(i) });
						isEqual = false;
						break;
					}

				}
			}
		} else {
			msg = PQEditorResourceLoader.Err_SQL_has_different_num_of_params;
			isEqual = false;
		}

		if (msg != null) {
			addErrorMessage(msg);
		}

		return isEqual;
	}

	/**
	 * 
	 * @param rsNew
	 * @param rsOld
	 * @return true / false indicating whether or not the new metadata is compatible
	 *         with the old metadata
	 * @throws SQLException
	 */
	private boolean isMetadataEqual(ResultSetMetaData rsNew, ResultSetMetaData rsOld) throws SQLException {

		boolean isEqual = true;
		String msg = "";

		if (rsNew == null && rsOld != null || rsNew != null && rsOld == null) {
			addErrorMessage(PQEditorResourceLoader.Err_CompareSql_general_message);
			return false;
		}

		if (rsNew.getColumnCount() == rsOld.getColumnCount()) {

			int numOfCols = rsNew.getColumnCount();
			if (numOfCols > 0) {

				for (int i = 1; i <= numOfCols; i++) {
					// Schema, table and label differences are only warnings; the driver must
					// return non-null names here, or equals throws NullPointerException.
					if (!(rsNew.getSchemaName(i)).equals(rsOld.getSchemaName(i))) {

						msg = NLS.bind(PQEditorResourceLoader.Err_Schema_Name_not_compatible,
								new String[] { String.valueOf(i) });
						addWarningMessage(msg);
					}

					if (!(rsNew.getTableName(i)).equals(rsOld.getTableName(i))) {
						msg = NLS.bind(PQEditorResourceLoader.Err_Table_Name_not_compatible,
								new String[] { String.valueOf(i) });
						addWarningMessage(msg);
					}

					if (!(rsNew.getColumnLabel(i)).equals(rsOld.getColumnLabel(i))) {
						msg = NLS.bind(PQEditorResourceLoader.Err_Column_Names_Do_Not_Match,
								new String[] { String.valueOf(i) });
						addWarningMessage(msg);
					}

					int oldColType = rsOld.getColumnType(i);
					int newColType = rsNew.getColumnType(i);
					// -5555 marks a column with no known type; that produces a warning and skips
					// the type comparison for the column.
					if (oldColType == -5555 || newColType == -5555) {
						if (oldColType == -5555) {
							msg = NLS.bind(PQEditorResourceLoader.CaptureTreeViewer_NoTypeExistingSQL,
									new String[] { String.valueOf(i) });
							addWarningMessage(msg);
						}
						if (newColType == -5555) {
							msg = NLS.bind(PQEditorResourceLoader.CaptureTreeViewer_NoTypeNewSQL,
									new String[] { String.valueOf(i) });
							addWarningMessage(msg);
						}

					} else {
						if (newColType != oldColType) {
							msg = NLS.bind(PQEditorResourceLoader.Err_Columns_Type_Do_Not_Match,
									new String[] { String.valueOf(i) });
							// A type mismatch is the only column difference that makes the SQL
							// incompatible, and the loop stops at the first one.
							addErrorMessage(msg);
							isEqual = false;
							break;
						}

					}
				}
			}
		} else {
			msg = PQEditorResourceLoader.Err_SQL_has_different_num_of_columns;
			addErrorMessage(msg);
			isEqual = false;
		}

		return isEqual;
	}

	/**
	 * helper method to deal with null values and to trim the blank space
	 * 
	 * @param str
	 * @return an empty string if the parameters value is null a String with any
	 *         whitespace removed from the beginning and the end if the parameters
	 *         value is not null or an empty string
	 */
	private String trim(String str) {
		if (str == null) {
			return "";
		} else {
			// An empty string is returned as is; any other string loses its leading and trailing
			// whitespace.
			if (str.equals("")) {
				return str;
			} else {
				return str.trim();
			}
		}
	}

	/**
	 * add the error message to the list. This method can be overridden to
	 * capture the error messages in form of array or lists etc. Default
	 * implementation puts the error in front of the current error messages.
	 * 
	 * @param msg
	 */
	public void addErrorMessage(String msg) {

		// New messages go in front, so the most recent appears first; trim removes the trailing
		// newline left when the list was empty, so one message "x" becomes "x" rather than "x\n".
		errorMessages = (msg + "\n" + errorMessages).trim();
	}

	public void clearErrorMessages() {
		errorMessages = "";
		// lblErrMsg will be editor specific
		editor.getLblErrMsg().setText("");
	}

	/**
	 * gets the list of error messages. This method can be overridden to return
	 * the error messages in form of array or lists etc. Default implementation
	 * will return the String error messages.
	 * 
	 * @return the collected error messages
	 */
	public String getErrorMessages() {
		return errorMessages;
	}

	public void addWarningMessage(String msg) {
		// Same ordering as the errors: newest first, and trim drops the trailing newline the first
		// time a message is added.
		warningMessages = (msg + "\n" + warningMessages).trim();
	}

	public void clearWarningMessages() {
		warningMessages = "";
	}

	public String getWarningMessages() {
		return warningMessages;
	}

	public void setStatementTreeItem(TreeItem selectedItem) {
		// Selecting a processedSql child resolves to its parent statement item, so validation
		// always works on the statement element.
		if (((Element) selectedItem.getData()).getNodeName().equals("processedSql")) {
			this.statementTreeItem = selectedItem.getParentItem();
		} else {
			this.statementTreeItem = selectedItem;
		}

	}

	public Connection getConnection() throws SQLException {
		Connection con = null;
		// A single space is the fallback when the profile gives no user or password, so both
		// properties are always non-empty.
		String userName = " ";
		String pwd = " ";

		// Reset on every call so that closeConnection only keeps a profile's shared connection
		// open when the fallback below was taken for this connection.
		closeConnection = true;

		if (conInfo == null) {
			conInfo = editor.establishConnection();
		}

		if (conInfo != null) {
			IConnectionProfile conProfile = conInfo.getConnectionProfile();
			if (conProfile == null) {
				return null;
			}
			String[] info = ConnectionProfileUtility.getUidPwd(conProfile);

			// Only the first two entries are read; a null or empty entry keeps the single-space
			// default.
			if (info != null && info.length >= 2) {
				userName = (info[0] == null || info[0].equals("")) ? userName : info[0];
				pwd = (info[1] == null || info[1].equals("")) ? pwd : info[1];
			}
			final String url = ConnectionProfileUtility.getURL(conProfile);
			Properties props = new Properties();
			props.put("user", userName);
			props.put("password", pwd);
			// Asks the driver to prepare immediately, so prepareStatement reports invalid SQL at
			// once instead of on first execution.
			props.put("deferPrepares", "false");
			try {
				String jdbcDriver = ConnectionProfileUtility.getDriverClass(conProfile);
				Class<?> driverClass = Class.forName(jdbcDriver);
				Driver driverInstance = (Driver) driverClass.newInstance();
				DriverManager.registerDriver(driverInstance);
				con = DriverManager.getConnection(url, props);

			} catch (Exception e) {
				// fall back to the profile's shared connection, which must not be closed
				con = ConnectionProfileUtility.getConnection(conProfile);
				// The shared connection stays open; closeConnection restores its previous schema
				// and path settings instead of closing it.
				closeConnection = false;
			}
			// Runs on either connection; the settings it returns are kept in existingConSettings
			// so closeConnection can restore a shared connection afterwards. If con is null, what
			// happens depends on CoreUtils.
			try {
				setConnectionSchemaAndPath(con, conInfo);
			} catch (SQLException e) {
				if (closeConnection && con != null) {
					con.close();
				}
				throw e;
			}
		}

		return con;
	}

	private void setConnectionSchemaAndPath(Connection connection, ConnectionInfo conInfo) throws SQLException {
		ConnectionSettings newConSettings = getSqlViewer().getCurrentConnectionSettings();
		existingConSettings = CoreUtils.updateSettingsOnDBConnection(newConSettings, conInfo, connection);
		
	}

	public void closeConnection(Connection con) {
		try {

			if (con != null) {
				if (closeConnection) {
					con.close();
				} else {
					// The profile's connection is shared, so only the session settings changed by
					// setConnectionSchemaAndPath are undone.
					CoreUtils.restoreConnectionProperties(existingConSettings, conInfo, con);
				}
			}
		} catch (SQLException e) {

		}
	}

	/**
	 * return the treeItem that was selected in the CaptureTreeViewer
	 * 
	 * @return the selected statement tree item
	 */
	public TreeItem getStatementTreeItem() {
		return statementTreeItem;
	}
	
	protected SQLViewer getSqlViewer(){
		return editor.getSqlViewer();
	}



	@Override
	public IProject getProject() {
		return editor.getProject();
	}



	@Override
	public ConnectionInfo establishConnection() {
		return editor.establishConnection();
	}
	
	public boolean hasConnection(){
		return editor.hasConnection();
	}

}
