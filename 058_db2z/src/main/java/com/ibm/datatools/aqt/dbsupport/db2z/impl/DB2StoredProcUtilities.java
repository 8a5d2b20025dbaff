/*
 * Calls the accelerator administration stored procedures on a Db2 for z/OS connection over JDBC
 * and turns their XML output into model objects. Nearly every call method follows the same order.
 * It tags the connection's client info with the accelerator name and builds a default
 * message-control object when none is given. It wraps the input model objects in fresh
 * DocumentRoot instances and serializes them into CLOB parameters, then executes the call, parses
 * the in/out message CLOB and saves any SP trace result set. Finally it wraps the message in a
 * MessageResult that carries the procedure, accelerator, profile and help-topic parameters.
 * StoredProcVersion chooses between older and newer procedure signatures and supplies model
 * version strings, and long table lists are sent in calls of 900 tables, either inline or through
 * the generic callSP helper and its SpParameter descriptors. Statements and result sets are closed
 * in finally blocks, and the connection is left open for the caller.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CControlResult;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticOutput;
import com.ibm.datatools.aqt.isaomodel2.DTestConnect;
import com.ibm.datatools.aqt.isaomodel2.DTestNetworkSpeed;
import com.ibm.datatools.aqt.isaomodel2.DTestVersion;
import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.isaomodel2.QQueryList;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelection;
import com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceResult;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdate;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateResult;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInput;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadLockMode;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableSet;
import com.ibm.datatools.aqt.isaomodel2.TTableSetDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplication;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchema;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * Db2 for z/OS implementation of the stored-procedure layer. Each overridden call method binds
 * parameters by 1-based position to one of the CALL strings below, so the order of its set and
 * register calls must match that procedure's signature exactly.
 */
@SuppressWarnings("restriction")
public class DB2StoredProcUtilities extends StoredProcUtilities {

	/**
	 * Fully qualified procedure name, unlike the private constants below, which are complete CALL
	 * statements with parameter markers.
	 */
	public static final String SYSPROC_SYSDWA_CREATE_MART = "SYSPROC.ACCEL_CREATE_MART";

	/**
	 * Each CALL string fixes the number of parameter markers, and the methods bind by position.
	 * Adding or reordering a marker means changing every setString, setObject and
	 * registerOutParameter index that uses the constant. The same strings are also stored as the
	 * STORED_PROCEDURE parameter of returned MessageResults and passed to convertModelToXml2.
	 */
	private static final String CALL_ACCEL_TEST_CONNECTION = "CALL SYSPROC.ACCEL_TEST_CONNECTION ( ?, ?, ? )";
	private static final String CALL_ACCEL_ADD_ACCELERATOR = "CALL SYSPROC.ACCEL_ADD_ACCELERATOR ( ?, ?, ?, ?, ?, ? )";
	/**
	 * The second signature has seven markers instead of six: position 6 becomes the
	 * accelerator-options CLOB and the message-control CLOB moves to position 7.
	 */
	private static final String CALL_ACCEL_ADD_ACCELERATOR2 = "CALL SYSPROC.ACCEL_ADD_ACCELERATOR2 ( ?, ?, ?, ?, ?, ?, ? )";
	private static final String CALL_ACCEL_MIGRATE = "CALL SYSPROC.ACCEL_MIGRATE ( ?, ?, ? )";
	private static final String CALL_ACCEL_CONTROL_ACCELERATOR = "CALL SYSPROC.ACCEL_CONTROL_ACCELERATOR ( ?, ?, ?, ? )";
	/**
	 * Both update-software signatures take four markers: cluster or accelerator name, input
	 * document, result CLOB and message control.
	 */
	private static final String CALL_ACCEL_UPDATE_SOFTWARE = "CALL SYSPROC.ACCEL_UPDATE_SOFTWARE (?, ?, ?, ?)";
	private static final String CALL_ACCEL_UPDATE_SOFTWARE2 = "CALL SYSPROC.ACCEL_UPDATE_SOFTWARE2 (?, ?, ?, ?)";
	private static final String CALL_ACCEL_ADD_TABLES = "CALL SYSPROC.ACCEL_ADD_TABLES ( ?, ?, ? )";
	private static final String CALL_ACCEL_ALTER_TABLES = "CALL SYSPROC.ACCEL_ALTER_TABLES ( ?, ?, ? )";
	private static final String CALL_ACCEL_REMOVE_ACCELERATOR = "CALL SYSPROC.ACCEL_REMOVE_ACCELERATOR ( ?, ? )";
	private static final String CALL_ACCEL_GET_TABLES_INFO = "CALL SYSPROC.ACCEL_GET_TABLES_INFO ( ?, ?, ? )";
	private static final String CALL_ACCEL_GET_TABLES_DETAILS = "CALL SYSPROC.ACCEL_GET_TABLES_DETAILS ( ?, ?, ? )";
	private static final String CALL_ACCEL_REMOVE_TABLES = "CALL SYSPROC.ACCEL_REMOVE_TABLES ( ?, ?, ? )";
	private static final String CALL_ACCEL_LOAD_TABLES = "CALL SYSPROC.ACCEL_LOAD_TABLES ( ?, ?, ?, ? )";
	private static final String CALL_ACCEL_ARCHIVE_TABLES = "CALL SYSPROC.ACCEL_ARCHIVE_TABLES ( ?, ?, ? )";
	private static final String CALL_ACCEL_RESTORE_ARCHIVE_TABLES = "CALL SYSPROC.ACCEL_RESTORE_ARCHIVE_TABLES ( ?, ?, ? )";
	private static final String CALL_ACCEL_SET_TABLES_ACCELERATION = "CALL SYSPROC.ACCEL_SET_TABLES_ACCELERATION ( ?, ?, ?, ? )";
	/**
	 * The older query-list call has four markers, with the query list as its own output at
	 * position 3 and messages at 4. The newer one has three, with messages at 3 and the list
	 * delivered as a result set.
	 */
	private static final String CALL_ACCEL_GET_QUERIES = "CALL SYSPROC.ACCEL_GET_QUERIES ( ?, ?, ?, ? )";
	private static final String CALL_ACCEL_GET_QUERIES2 = "CALL SYSPROC.ACCEL_GET_QUERIES2 ( ?, ?, ? )";
	private static final String CALL_ACCEL_GET_QUERY_DETAILS = "CALL SYSPROC.ACCEL_GET_QUERY_DETAILS ( ?, ?, ? )";
	private static final String CALL_ACCEL_GET_QUERY_DETAILS2 = "CALL SYSPROC.ACCEL_GET_QUERY_DETAILS2 ( ?, ?, ? )";
	private static final String CALL_ACCEL_UPDATE_CREDENTIALS = "CALL SYSPROC.ACCEL_UPDATE_CREDENTIALS ( ?, ? )";
	/**
	 * The schema of the two job procedures is read once, when the class is initialized, from the
	 * system property com.ibm.datatools.aqt.DSNAQT, with DSNAQT as the fallback. Setting the
	 * property later does not change these strings.
	 */
	private static final String CALL_ACCEL_GET_JOBS = "CALL " + System.getProperty("com.ibm.datatools.aqt.DSNAQT", "DSNAQT") + ".ACCEL_GET_JOBS ( ? )";
	private static final String CALL_ACCEL_GET_JOB_OUTPUT = "CALL " + System.getProperty("com.ibm.datatools.aqt.DSNAQT", "DSNAQT") + ".ACCEL_GET_JOB_OUTPUT ( ?, ?, ? )";

	/**
	 * Counts the catalog rows for ACCEL_GET_JOBS in the same property-derived schema, so a count
	 * above zero means that routine is catalogued there.
	 */
	private static final String SELECT_COUNT_FROM_SYSROUTINES
	= "SELECT COUNT(*) FROM SYSIBM.SYSROUTINES "
			+ " WHERE NAME = 'ACCEL_GET_JOBS'"
			+ "    AND SCHEMA = '" + System.getProperty("com.ibm.datatools.aqt.DSNAQT", "DSNAQT") + "'";

	private static final String CALL_ACCEL_SYNCHRONIZE_SCHEMA = "CALL SYSPROC.ACCEL_SYNCHRONIZE_SCHEMA ( ?, ?, ? )";
	/**
	 * SYSIBM.SYSDUMMY1 has exactly one row, so a successful query yields a single version value.
	 */
	private static final String SELECT_ACCEL_GETVERSION = "SELECT DSNAQT.ACCEL_GETVERSION() FROM SYSIBM.SYSDUMMY1";

	/**
	 * The four reference-table procedures share one shape: accelerator name, grantee, table-set
	 * XML and the in/out message-control CLOB.
	 */
	private static final String CALL_ACCEL_CREATE_REFERENCE_TABLES= "CALL SYSPROC.ACCEL_CREATE_REFERENCE_TABLES ( ?, ?, ?, ?)";
	private static final String CALL_ACCEL_GRANT_TABLES_REFERENCE= "CALL SYSPROC.ACCEL_GRANT_TABLES_REFERENCE ( ?, ?, ?, ?)";
	private static final String CALL_ACCEL_REMOVE_REFERENCE_TABLES= "CALL SYSPROC.ACCEL_REMOVE_REFERENCE_TABLES ( ?, ?, ?, ?)";
	private static final String CALL_ACCEL_REVOKE_TABLES_REFERENCE= "CALL SYSPROC.ACCEL_REVOKE_TABLES_REFERENCE ( ?, ?, ?, ?)";

	/**
	 * Runs ACCEL_CONTROL_ACCELERATOR with an optional command and returns the parsed
	 * CControlResult, or null when the result CLOB is absent or empty. The message output is
	 * handed back only when the caller passes a one-element msgOutFile array. An accelerator trace
	 * is written to spTraceFile[0] only when a folder and array are given and the messages
	 * reported no errors.
	 */
	@Override
	protected final CControlResult callAccelControlAcceleratorSP(StoredProcVersion spv,
			Connection connection, String connectionProfile, String acceleratorName, CControlCommand command, MMessageControl msgIn, MessageResult[] msgOutFile,
			String spTraceFolderName, File[] spTraceFile) throws IOException, SQLException {
		CallableStatement stmt = null;

		CControlResult result = null;

		try {
			MMessageOutput msgOut = null;

			// Runs first so that the application name the server sees already names this
			// accelerator while the call executes.
			setAcceleratorInClientInfo(connection, acceleratorName);

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			// Callers may pass null, and a default message-control object for this profile and
			// accelerator is then built from spv.
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			DocumentRoot document;

			//	Prepare the stored procedure call
			document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_CONTROL_ACCELERATOR);
			stmt.setString(1, acceleratorName);

			// A null command is sent as a typed SQL NULL CLOB rather than as an empty document.
			if (command != null) {
				document = factory.createDocumentRoot();
				document.setControlCommand(command);
				stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_CONTROL_ACCELERATOR), Types.CLOB);
			} else {
				stmt.setObject(2, null, Types.CLOB);
			}

			// Parameter 3 is output only. Parameter 4 is both the message-control input and the
			// message output, so it is set first and then registered.
			stmt.registerOutParameter(3, Types.CLOB);

			document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);
			stmt.setObject(4, convertModelToXml2(document, CALL_ACCEL_CONTROL_ACCELERATOR), Types.CLOB);
			stmt.registerOutParameter(4, Types.CLOB);

			//	Call the stored procedure
			boolean hasResults = stmt.execute();
			boolean success = true;

			//	Process message parameter
			Clob messageClob = stmt.getClob(4);
			// Success is derived from the message output: any reported error sets it to false.
			// From then on, failures while reading the result are tolerated because the messages
			// already explain the failure.
			if (messageClob != null) {
				msgOut = createMsgOut2(messageClob.getCharacterStream());
				success = !containsErrors2(msgOut);

				// The out-array only receives a value when it has exactly one slot. A null or
				// longer array leaves the message output unreported to the caller.
				if (msgOutFile != null && msgOutFile.length == 1) {
					msgOutFile[0] = new MessageResult(msgOut);
					msgOutFile[0].setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_CONTROL_ACCELERATOR);
					msgOutFile[0].setParam(MessageResult.ACCELERATOR, acceleratorName);
					msgOutFile[0].setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
					msgOutFile[0].setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_control_accelerator");
				}
			}

			//	Process control result parameter
			Clob resultClob = stmt.getClob(3);
			if (resultClob != null) {
				Reader resultReader = resultClob.getCharacterStream();
				if (resultReader != null) {
					try
					{
						String resultXML = convertReaderToString(resultReader);
						if (resultXML != null && resultXML.length() > 0) {
							document = convertXmlToModel2(resultXML);
							if (document != null) {
								result = document.getControlResult();
							}
						}
					}
					catch (IOException e) {
						if (success) {
							throw e;
						}
					}
				}
			}

			//	Process result sets
			boolean hasMoreResults = hasResults;
			// Per JDBC, getMoreResults closes the current result set before moving on, so each set
			// must be fully consumed inside its iteration. Cursor names are matched by substring,
			// and one set may match both checks.
			while (hasMoreResults) {
				ResultSet resultSet = stmt.getResultSet();
				if (resultSet != null) {
					String cursorName = resultSet.getCursorName();

					if (cursorName.contains("ACCELERATOR_TRACE") && spTraceFolderName != null && spTraceFile != null && spTraceFile.length > 0 && success) {
						//	Only the first element of spTraceFile receives the accelerator trace file
						spTraceFile[0] = saveAccelTrace(resultSet, spTraceFolderName);
					}

					if (cursorName.contains("SP_TRACE")) {
						saveSpTrace(resultSet, connectionProfile, acceleratorName, "CONTROL_ACCELERATOR");
					}
				}
				hasMoreResults = stmt.getMoreResults();
			}

		} finally {
			// Only the statement is closed here. The result sets were already closed by
			// getMoreResults, and the connection belongs to the caller.
			closeStmtSecure(stmt);
		}
		return result;
	}

	/**
	 * Runs ACCEL_UPDATE_SOFTWARE with a maintenance command and returns the parsed
	 * SSoftwareMaintenanceResult together with a MessageResult. The result is null when the result
	 * CLOB is null, or when reading it failed after the messages reported errors. The default
	 * msgIn is built before the try block, where no statement exists yet to close.
	 */
	@Override
	public UpdateSoftwareResult callAccelUpdateSoftware(StoredProcVersion spv, Connection connection,
			String connectionProfile, String acceleratorName, SSoftwareMaintenanceCommand swCommand, MMessageControl msgIn) throws IOException, SQLException {
		CallableStatement stmt = null;
		ResultSet rs = null;

		if (msgIn == null) {
			msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
		}

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;
			String spName = CALL_ACCEL_UPDATE_SOFTWARE;
			String resultXML;
			MMessageOutput messageOutput = null;
			SSoftwareMaintenanceResult result = null;

			//	Prepare the stored procedure call
			stmt = connection.prepareCall(spName);

			//	Set accelerator name
			stmt.setString(1, acceleratorName);

			//	Set the software maintenance command
			document = factory.createDocumentRoot();
			document.setSoftwareMaintenanceCommand(swCommand);
			// The maintenance command is wrapped in its own DocumentRoot; the message control goes
			// into a second, separate document for parameter 4.
			stmt.setObject(2, convertModelToXml2(document, spName), Types.CLOB);

			//	Register output parameter for software maintenance result
			stmt.registerOutParameter(3, Types.CLOB);

			//	Set the message parameter
			document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);
			stmt.setObject(4, convertModelToXml2(document, spName), Types.CLOB);
			stmt.registerOutParameter(4, Types.CLOB);

			//	Call the stored procedure
			boolean hasResultSet = stmt.execute();

			boolean success = true;

			//	Process result message
			Clob messageHost = stmt.getClob(4);
			if (messageHost != null) {
				messageOutput = createMsgOut2(messageHost.getCharacterStream());
				success = !containsErrors2(messageOutput);
			}

			//	Process result set
			if (hasResultSet) {
				rs = stmt.getResultSet();
				saveSpTrace(rs, connectionProfile, acceleratorName, "UPDATE_SOFTWARE");
			}

			//	Process the software maintenance result
			try {
				Clob messageResult = stmt.getClob(3);
				if (messageResult != null) {
					Reader resultReader = messageResult.getCharacterStream();
					resultXML = convertReaderToString(resultReader);
					document    = convertXmlToModel2(resultXML);
					if (document != null) {
						result = document.getSoftwareMaintenanceResult();
					}
				}
			}
			catch (Exception e) {
				if (success) {
					if (e instanceof SQLException ) {
						throw (SQLException)e;
					}
					else if (e instanceof IOException) {
						throw (IOException)e;
					}

				}
			}

			// A MessageResult is built even when messageOutput is null, so callers always get a
			// non-null wrapper carrying the procedure, accelerator and profile.
			MessageResult messageResult = new MessageResult(messageOutput);
			messageResult.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_UPDATE_SOFTWARE);
			messageResult.setParam(MessageResult.ACCELERATOR, acceleratorName);
			messageResult.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			messageResult.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_update_software");

			return new UpdateSoftwareResult(result, messageResult);

		}
		finally {
			ConnectionManager.close(rs, stmt, null);
		}
	}

	/**
	 * Registers an accelerator through ACCEL_ADD_ACCELERATOR or, when spv.hasAddAccelerator2() is
	 * true, through ACCEL_ADD_ACCELERATOR2, which takes an extra options CLOB. Every later check
	 * of hasAddAccelerator2 must agree with the choice made here, because it decides where the
	 * message CLOB sits (7 or 6) and which trace name is used. Location, pin, address and port are
	 * echoed into the returned MessageResult.
	 */
	@Override
	public final MessageResult callAccelAddAccelerator(StoredProcVersion spv, Connection connection,
			String connectionProfile, String acceleratorName, String location, String pin, String ipAddress, String port,
			AAcceleratorOptions options, MMessageControl msgIn) throws IOException, SQLException {
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				// The default is built with the extra false argument, and the SP trace is then
				// switched on for it explicitly. Migrate and test-connection use the same pattern
				// when no accelerator name applies.
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName, false);
				activateSPTrace(msgIn);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			if (spv.hasAddAccelerator2()) {
				stmt = connection.prepareCall(CALL_ACCEL_ADD_ACCELERATOR2);
			}
			else {
				stmt = connection.prepareCall(CALL_ACCEL_ADD_ACCELERATOR);
			}

			// Positions 1 to 5 are common to both signatures and follow the procedure's order, not
			// the method's: name, IP address, port, pin, then location.
			stmt.setString(1, acceleratorName);
			stmt.setString(2, ipAddress);
			stmt.setString(3, port);
			stmt.setString(4, pin);
			stmt.setString(5, location);

			if (spv.hasAddAccelerator2()) {
				// Without options the sixth parameter is a typed SQL NULL CLOB; with options it is
				// their serialized XML in a separate DocumentRoot.
				if (options == null) {
					stmt.setNull(6, Types.CLOB);
				}
				else {
					DocumentRoot optionsDocument = IsaoModelFactory.eINSTANCE.createDocumentRoot();
					optionsDocument.setAcceleratorOptions(options);
					stmt.setObject(6, convertModelToXml2(optionsDocument, CALL_ACCEL_ADD_ACCELERATOR2), Types.CLOB);
				}
				stmt.setObject(7, convertModelToXml2(document, CALL_ACCEL_ADD_ACCELERATOR2), Types.CLOB);
				stmt.registerOutParameter(7, Types.CLOB);
			}
			else {
				stmt.setObject(6, convertModelToXml2(document, CALL_ACCEL_ADD_ACCELERATOR), Types.CLOB);
				stmt.registerOutParameter(6, Types.CLOB);
			}

			//	Call the stored procedure
			@SuppressWarnings("unused")
			boolean hasResults = stmt.execute();

			if (spv.hasAddAccelerator2()) {
				Clob msgClob = stmt.getClob(7);
				if (msgClob != null) {
					messageOutput = createMsgOut2(msgClob.getCharacterStream());
				}

				// Receives whatever getResultSet returns, which per JDBC is null when the call
				// produced no result set.
				saveSpTrace(stmt.getResultSet(), connectionProfile, acceleratorName, "ADD_ACCELERATOR2");

			}
			else {
				Clob msgClob = stmt.getClob(6);
				if (msgClob != null) {
					messageOutput = createMsgOut2(msgClob.getCharacterStream());
				}

				saveSpTrace(stmt.getResultSet(), connectionProfile, acceleratorName, "ADD_ACCELERATOR");
			}

			//	No message and warning ?
			if (messageOutput == null) {
				SQLWarning warning = stmt.getWarnings();
				if (warning != null) throw warning;
			}

		} finally {
			closeStmtSecure(stmt);
		}

		// Runs only when no exception escaped the try block; the MessageResult is assembled after
		// the statement has been closed.
		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, spv.hasAddAccelerator2() ? CALL_ACCEL_ADD_ACCELERATOR2 : CALL_ACCEL_ADD_ACCELERATOR);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam(MessageResult.LOCATION, location);
		result.setParam(MessageResult.PIN, pin);
		result.setParam(MessageResult.IP, ipAddress);
		result.setParam(MessageResult.PORT, port);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_add_acc");
		return result;
	}

	/**
	 * Sends a diagnostic command to ACCEL_TEST_CONNECTION and returns its DDiagnosticOutput with a
	 * MessageResult. The accelerator name comes from the connect test, else the network-speed
	 * test, else the version test; when none is present it stays null. mDDiagnosticInput is
	 * dereferenced immediately, so it must not be null, and no client info is set here.
	 */
	@Override
	public TestConnectionResult callAccelTestConnection(StoredProcVersion spv, Connection connection,
			String connectionProfile, DDiagnosticInput mDDiagnosticInput, MMessageControl msgIn) throws IOException, SQLException {
		MMessageOutput messageOutput = null;
		DDiagnosticOutput ddiagnosticOutput = null;
		String acceleratorName = null;

		CallableStatement stmt = null;
		try {
			DTestConnect testConnect = mDDiagnosticInput.getConnect();
			DTestNetworkSpeed testNetworkSpeed = mDDiagnosticInput.getNetworkSpeed();
			DTestVersion testVersion = mDDiagnosticInput.getVersion();

			if (testConnect != null) {
				acceleratorName = testConnect.getAccelerator();
			} else if (testNetworkSpeed != null) {
				acceleratorName = testNetworkSpeed.getAccelerator();
			} else if (testVersion != null) {
				acceleratorName = testVersion.getAccelerator();
			}

			if (msgIn == null) {
				// With a known non-empty accelerator name the usual default is used. Otherwise a
				// default without an accelerator is built and its SP trace is switched on, as in
				// callAccelAddAccelerator.
				if (acceleratorName != null && acceleratorName.length() > 0 ) {
					msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
				} else {
					msgIn = createDefaultMsgIn2(spv, connectionProfile, null, false);
					activateSPTrace(msgIn);
				}
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			//	Prepare call of the stored procedure
			DocumentRoot commandDocument = factory.createDocumentRoot();
			commandDocument.setDiagnosticCommand(mDDiagnosticInput);

			// Parameter order for this procedure: diagnostic command input at 1, diagnostic output
			// at 2, and in/out message control at 3.
			stmt = connection.prepareCall(CALL_ACCEL_TEST_CONNECTION);
			stmt.setObject(1, convertModelToXml2(commandDocument, CALL_ACCEL_TEST_CONNECTION), Types.CLOB);
			stmt.registerOutParameter(2, Types.CLOB);
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_TEST_CONNECTION), Types.CLOB);
			stmt.registerOutParameter(3, Types.CLOB);

			//	Call the stored procedure
			@SuppressWarnings("unused")
			boolean hasResults = stmt.execute();

			boolean success = true;

			//	Process message parameter
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				messageOutput = createMsgOut2(messageClob.getCharacterStream());
				success = !containsErrors2(messageOutput);
			}

			//	Process diagnostic output parameter
			try {
				Clob infoClob = stmt.getClob(2);
				if (infoClob != null) {
					Reader infoReader = infoClob.getCharacterStream();
					String info = convertReaderToString(infoReader);

					document = convertXmlToModel2(info);
					if (document != null) {
						ddiagnosticOutput = document.getDiagnosticOutput();
					}
				}
			}
			catch (SQLException e) {
				if (success) {
					throw e;
				}
			}
			catch (IOException e) {
				if (success) {
					throw e;
				}
			}

			//	Process result sets
			saveSpTrace(stmt.getResultSet(), connectionProfile, acceleratorName != null ? acceleratorName : "TEST_CONNECTION", "TEST_CONNECTION");

			//	No message and warning ?
			if (messageOutput == null) {
				SQLWarning warning = stmt.getWarnings();
				if (warning != null) throw warning;
			}

		} finally {
			closeStmtSecure(stmt);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_TEST_CONNECTION);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_test_connection");
		// The ACCELERATOR entry is left unset rather than filled with a placeholder when no name
		// is known; the connection profile still falls back to N/A.
		if (acceleratorName != null) {
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		}
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);

		return new TestConnectionResult(ddiagnosticOutput, result);
	}

	/**
	 * Extends the base version string with two listings. The first is every output line of the
	 * DSNUTILU utility run with DIAGNOSE DISPLAY MEPL, each on a new line from column 2. The
	 * second is the subsystem parameters from ADMIN_INFO_SYSPARM as NAME=VALUE lines. Either
	 * listing is silently left out when its call yields no result set.
	 */
	@Override
	public String getDatabaseVersionString(Connection connection) throws SQLException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			StringBuilder sb = new StringBuilder(super.getDatabaseVersionString(connection));

			// DSNUTILU parameters are the utility ID, the restart option, the utility statement
			// and an integer return code output. The return code is registered but not inspected.
			stmt = connection.prepareCall("CALL SYSPROC.DSNUTILU ( ?, ?, ?, ? )");
			stmt.setString(1, "ISAOGETMEPL");
			stmt.setString(2, "NO");
			stmt.setString(3, "DIAGNOSE DISPLAY MEPL");

			stmt.registerOutParameter(4, Types.INTEGER);

			boolean hasResultSet = stmt.execute();
			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				while (resultSet.next()) {
					sb.append("\n");
					sb.append(resultSet.getString(2));
				}
			}

			// The first statement is closed explicitly before the second is prepared, because the
			// finally block only closes the statement that stmt refers to at the end.
			stmt.close();
			stmt = null;

			stmt = connection.prepareCall("CALL SYSPROC.ADMIN_INFO_SYSPARM ( ?, ?, ? ) ");
			// The first input is passed as a VARCHAR SQL NULL. Output 2 is an integer return code
			// and output 3 a VARCHAR.
			stmt.setNull(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.INTEGER);
			stmt.registerOutParameter(3, Types.VARCHAR);

			hasResultSet = stmt.execute();
			int spResult = stmt.getInt(2);
			// Rows are listed only when the call both returned a result set and reported 0. Each
			// row contributes columns 3 and 7, trimmed: a name of "ABC " and a value of " YES"
			// give the line ABC=YES.
			if (hasResultSet && spResult == 0) {
				sb.append("\n\nOUTPUT FROM SYSPROC.ADMIN_INFO_SYSPARM:\n\n");

				resultSet = stmt.getResultSet();
				while (resultSet.next()) {
					sb.append(resultSet.getString(3).trim());
					sb.append("=");
					sb.append(resultSet.getString(7).trim());
					sb.append("\n");
				}
			}

			return sb.toString();

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

	}

	/**
	 * Adds the tables described by specs through ACCEL_ADD_TABLES. SQL and IO failures propagate
	 * unchanged. Errors the procedure reports come back only inside the returned MessageResult,
	 * and the caller must inspect it.
	 */
	@Override
	public MessageResult callAccelAddTables(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, TTableSpecifications specs, MMessageControl msgIn) throws SQLException, IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;
			DocumentRoot controlDocument;

			document = factory.createDocumentRoot();
			document.setTableSpecifications(specs);

			controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_ADD_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_ADD_TABLES), Types.CLOB); // TableSpecifications
			stmt.setObject(3, convertModelToXml2(controlDocument, CALL_ACCEL_ADD_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			MMessageOutput msgOut = null;

			//	Process the message
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				msgOut = createMsgOut2(messageReader);
			}

			// Only the first result set is treated as the SP trace; this method reads no other
			// result sets.
			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "ADD_TABLES");
			}

			MessageResult result = new MessageResult(msgOut);
			result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_ADD_TABLES);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_add_tables");
			return result;

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Same flow as callAccelAddTables, but against ACCEL_ALTER_TABLES with its own trace name and
	 * help topic. specs carries the altered table specifications.
	 */
	@Override
	public MessageResult callAccelAlterTables(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, TTableSpecifications specs, MMessageControl msgIn) throws SQLException, IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;
			DocumentRoot controlDocument;

			document = factory.createDocumentRoot();
			document.setTableSpecifications(specs);

			controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_ALTER_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_ALTER_TABLES), Types.CLOB); // TableSpecifications
			stmt.setObject(3, convertModelToXml2(controlDocument, CALL_ACCEL_ALTER_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			MMessageOutput msgOut = null;

			//	Process the message
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				msgOut = createMsgOut2(messageReader);
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "ALTER_TABLES");
			}

			MessageResult result = new MessageResult(msgOut);
			result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_ALTER_TABLES);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_alter_tables");
			return result;

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Reads table specifications and table states from ACCEL_GET_TABLES_INFO, sending a null ts as
	 * a SQL NULL CLOB. The procedure returns XML spread across the rows of named result sets.
	 * Column 2 of each row is concatenated in row order and parsed after the set is exhausted.
	 * Either part of the returned GetTablesInfoResult is null when its cursor is missing or empty.
	 */
	@Override
	public GetTablesInfoResult callAccelGetTablesInfo(StoredProcVersion spv,
			Connection connection, String connectionProfile, String acceleratorName, TTableSet ts, MMessageControl msgIn) throws SQLException,
			IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document = null;

			// Table Set parameter
			if (ts != null) {
				document = factory.createDocumentRoot();
				document.setTableSet(ts);
			}

			// Message Control parameter
			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_GET_TABLES_INFO);
			stmt.setString(1, acceleratorName); // Accelerator
			if (document != null) {
				stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_GET_TABLES_INFO), Types.CLOB); // Table Set
			} else {
				stmt.setNull(2, Types.CLOB);
			}
			stmt.setObject(3, convertModelToXml2(controlDocument, CALL_ACCEL_GET_TABLES_INFO), Types.CLOB); // Message Control
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			MMessageOutput msgOut = null;
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				msgOut = createMsgOut2(messageClob.getCharacterStream());
				if (containsErrors2(msgOut)) {
					// errors are reported through the message result
				}
			}

			// Process result sets
			TTableSpecifications tableSpec = null;
			TTableInformations tableInfo = null;

			// The builders are declared outside the loop and never cleared, so a second result set
			// with a matching cursor name would be appended to the first before parsing.
			StringBuilder specsXml = new StringBuilder();
			StringBuilder tablesXml = new StringBuilder();

			while (hasResultSet) {
				resultSet = stmt.getResultSet();
				if (resultSet != null) {
					String cursorName = resultSet.getCursorName();

					// Check for the table specifications
					if (cursorName.contains("TABLES_INFO_SPEC")) {
						while (resultSet.next()) {
							specsXml.append(resultSet.getString(2));
						}
						String info = specsXml.toString();
						// An empty concatenation is not passed to the parser. A cursor with no
						// rows yields "" and leaves tableSpec null rather than raising a parse
						// error.
						document = info.isEmpty() ? null : (DocumentRoot) convertXmlToModel2(info);
						if (document != null)
							tableSpec = document.getTableSpecifications();
					}

					// Check if is Table States
					if (cursorName.contains("TABLES_INFO_STATES")) {
						while (resultSet.next()) {
							tablesXml.append(resultSet.getString(2));
						}
						String info = tablesXml.toString();
						document = info.isEmpty() ? null : (DocumentRoot) convertXmlToModel2(info);
						if (document != null)
							tableInfo = document.getTableInformation();
					}

					if (cursorName.contains("SP_TRACE")) {
						saveSpTrace(resultSet, connectionProfile, acceleratorName, "GET_TABLES_INFO");
					}
				}
				hasResultSet = stmt.getMoreResults();
			}

			MessageResult result = new MessageResult(msgOut);
			result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_GET_TABLES_INFO);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_get_tables_info");
			return new GetTablesInfoResult(tableSpec, tableInfo, result);

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Reads change details for the given tables from ACCEL_GET_TABLES_DETAILS and returns them as
	 * TTableSetDetails. A null ts is sent as SQL NULL, and the result is null when no
	 * TABLES_DETAILS cursor with content arrives.
	 */
	@Override
	public GetTablesChangesResult callAccelGetTablesChanges(StoredProcVersion spv,
			Connection connection, String connectionProfile, String acceleratorName, TTableSet ts, MMessageControl msgIn) throws SQLException,
			IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document = null;

			// Table Set parameter
			if (ts != null) {
				document = factory.createDocumentRoot();
				document.setTableSet(ts);
			}

			// Message Control parameter
			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_GET_TABLES_DETAILS);
			stmt.setString(1, acceleratorName); // Accelerator
			if (document != null) {
				stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_GET_TABLES_DETAILS), Types.CLOB); // Table Set
			} else {
				stmt.setNull(2, Types.CLOB);
			}
			stmt.setObject(3, convertModelToXml2(controlDocument, CALL_ACCEL_GET_TABLES_DETAILS), Types.CLOB); // Message Control
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			MMessageOutput msgOut = null;
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				msgOut = createMsgOut2(messageClob.getCharacterStream());
				if (containsErrors2(msgOut)) {
					// errors are reported through the message result
				}
			}

			// Process result sets
			TTableSetDetails tableSetDetails = null;
			// Reset so that, when no details XML arrives, the earlier input table-set document is
			// not read as details in the check below.
			document = null;

			StringBuilder tablesXml = new StringBuilder();

			while (hasResultSet) {
				resultSet = stmt.getResultSet();
				if (resultSet != null) {
					String cursorName = resultSet.getCursorName();

					// Check for the table details
					if (cursorName.contains("TABLES_DETAILS")) {
						while (resultSet.next()) {
							tablesXml.append(resultSet.getString(2));
						}

						String info = tablesXml.toString();
						if (!info.isEmpty()) {
							document = (DocumentRoot) convertXmlToModel2(info);
						}
						if (document != null)
							tableSetDetails = document.getTableSetDetails();
					}

					if (cursorName.contains("SP_TRACE")) {
						saveSpTrace(resultSet, connectionProfile, acceleratorName, "GET_TABLES_DETAILS");
					}
				}
				hasResultSet = stmt.getMoreResults();
			}

			MessageResult result = new MessageResult(msgOut);
			result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_GET_TABLES_DETAILS);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_get_tables_details");
			return new GetTablesChangesResult(tableSetDetails, result);

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Removes tables through ACCEL_REMOVE_TABLES. The input is a TTableRemoveSpecifications
	 * carrying the force flag when spv.TABLE_REMOVE_SPEC_VER is set, otherwise a plain TTableSet
	 * stamped with spv.TABLE_SET_VER. When the serialized input reaches 262144 characters, the
	 * tables are sent in batches. The method then returns the MessageResult of the first batch
	 * whose messages contain errors, or else that of the last batch.
	 */
	@Override
	public MessageResult callAccelRemoveTables(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, List<TTableReference> tables, boolean force, MMessageControl msgIn)
					throws SQLException, IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			document = factory.createDocumentRoot();

			//	Without a table remove specification version, a plain table set is passed
			if (spv.TABLE_REMOVE_SPEC_VER == null) {
				TTableSet tableSet = factory.createTTableSet();
				tableSet.setVersion(spv.TABLE_SET_VER);
				for (TTableReference ref : tables) {
					tableSet.getTable().add(ref);
				}
				document.setTableSet(tableSet);
			} else {
				TTableRemoveSpecifications spec = factory.createTTableRemoveSpecifications();
				spec.setForce(force);
				spec.setVersion(spv.TABLE_REMOVE_SPEC_VER);
				for (TTableReference ref : tables) {
					spec.getTable().add(ref);
				}
				document.setTableSetForRemove(spec);
			}

			// Serialized once up front, both to measure its length and to be sent unchanged on the
			// direct path.
			String tablesXML = convertModelToXml2(document, CALL_ACCEL_REMOVE_TABLES);

			document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			// JDBC keeps parameter values bound between executions, so positions 1 and 3 are set
			// once and only position 2 changes from batch to batch.
			stmt = connection.prepareCall(CALL_ACCEL_REMOVE_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_REMOVE_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(3, Types.CLOB);

			// With 2000 tables the statement executes three times: after tables 900 and 1800
			// inside the loop, then once for the remaining 200. With exactly 1800 tables both
			// calls happen inside the loop and tablesAdded is 0 afterwards, so the second batch's
			// result is returned.
			if (tablesXML.length() >= 262144) {
				//	The list of tables is too long for one call, so the tables are removed in chunks of 900
				int tablesAdded = 0;

				StoredProcUtilities.MessageResult result = null;
				document = factory.createDocumentRoot();
				TTableSet tableSet = factory.createTTableSet();
				tableSet.setVersion(spv.TABLE_SET_VER);

				for (TTableReference ref : tables) {
					tablesAdded++;
					TTableReference tableRef;

					// Each batch entry is a new reference created by the factory and holds only
					// the schema and name of the caller's reference.
					tableRef = factory.createTTableReference();
					tableRef.setSchema(ref.getSchema());
					tableRef.setName(ref.getName());
					tableSet.getTable().add(tableRef);

					if (tablesAdded >= 900) {
						document.setTableSet(tableSet);
						stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_REMOVE_TABLES), Types.CLOB); // Table Set

						boolean hasResultSet = stmt.execute();

						MMessageOutput msgOut = null;

						//	Process the message
						Clob messageClob = stmt.getClob(3);
						if (messageClob != null) {
							Reader messageReader = messageClob.getCharacterStream();
							msgOut = createMsgOut2(messageReader);
						}

						if (hasResultSet) {
							resultSet = stmt.getResultSet();
							saveSpTrace(resultSet, connectionProfile, acceleratorName, "REMOVE_TABLES");
						}

						result = new MessageResult(msgOut);
						result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_REMOVE_TABLES);
						result.setParam(MessageResult.ACCELERATOR, acceleratorName);
						result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
						result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_remove_tables");

						// Stops at the first batch that reports errors. Earlier batches have
						// already run, so their tables are removed even though the method returns
						// early.
						if (containsErrors2(msgOut)) {
							return result;
						}

						// Starts a fresh document and table set, so the next batch carries only
						// its own tables.
						tablesAdded = 0;
						document = factory.createDocumentRoot();
						tableSet = factory.createTTableSet();
						tableSet.setVersion(spv.TABLE_SET_VER);
					}
				}

				//	Remove the remaining tables
				if (tablesAdded > 0) {
					document.setTableSet(tableSet);
					stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_REMOVE_TABLES), Types.CLOB); // Table Set

					boolean hasResultSet = stmt.execute();

					MMessageOutput msgOut = null;

					//	Process the message
					Clob messageClob = stmt.getClob(3);
					if (messageClob != null) {
						Reader messageReader = messageClob.getCharacterStream();
						msgOut = createMsgOut2(messageReader);
					}

					if (hasResultSet) {
						resultSet = stmt.getResultSet();
						saveSpTrace(resultSet, connectionProfile, acceleratorName, "REMOVE_TABLES");
					}

					result = new MessageResult(msgOut);
					result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_REMOVE_TABLES);
					result.setParam(MessageResult.ACCELERATOR, acceleratorName);
					result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile);
					result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_remove_tables");
				}

				return result;
			} else {
				//	Table set is not too long, we can use call directly.
				stmt.setObject(2, tablesXML, Types.CLOB); // TableRemoveSpecifications

				boolean hasResultSet = stmt.execute();

				MMessageOutput msgOut = null;

				//	Process the message
				Clob messageClob = stmt.getClob(3);
				if (messageClob != null) {
					Reader messageReader = messageClob.getCharacterStream();
					msgOut = createMsgOut2(messageReader);
				}

				if (hasResultSet) {
					resultSet = stmt.getResultSet();
					saveSpTrace(resultSet, connectionProfile, acceleratorName, "REMOVE_TABLES");
				}

				MessageResult result = new MessageResult(msgOut);
				result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_REMOVE_TABLES);
				result.setParam(MessageResult.ACCELERATOR, acceleratorName);
				result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile);
				result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_remove_tables");
				return result;
			}
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Loads tables through ACCEL_LOAD_TABLES with the given lock mode. SQLExceptions raised inside
	 * the try become a message output through createMsgFromSQLException, so callers see the
	 * failure inside the returned MessageResult. IOExceptions still propagate, and so does any
	 * exception from the client-info call, which runs before the try.
	 */
	@Override
	public MessageResult callAccelLoadTables(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, TTableLoadLockMode lockMode, TTableLoadSpecifications specs, MMessageControl msgIn)
					throws SQLException, IOException {
		setAcceleratorInClientInfo(connection, acceleratorName);

		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			DocumentRoot document;
			document = factory.createDocumentRoot();
			document.setTableSetForLoad(specs);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_LOAD_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			// lockMode must be non-null. The procedure receives the enum constant's name, while
			// the returned result shows its toNlsString form.
			stmt.setString(2, lockMode.name());	// Lock mode
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_LOAD_TABLES), Types.CLOB); // TableLoadSpecifications
			stmt.setObject(4, convertModelToXml2(controlDocument, CALL_ACCEL_LOAD_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(4);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				messageOutput = createMsgOut2(messageReader);
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "LOAD_TABLES");
			}

		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_LOAD_TABLES);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam(MessageResult.LOCK_MODE, lockMode.toNlsString());
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_load_tables");
		return result;
	}

	/**
	 * Called at the start of most call methods. Because it only replaces the driver default, the
	 * first accelerator name used on a connection stays in place for later calls that name other
	 * accelerators.
	 */
	protected void setAcceleratorInClientInfo(Connection connection, String acceleratorName) throws SQLException, SQLClientInfoException {
		/**
		 * The application name is replaced by the accelerator name only while it still holds
		 * the driver default "db2jcc_application".
		 */
		try {
			if (connection.getClientInfo("ApplicationName").equals("db2jcc_application")) {
				connection.setClientInfo("ApplicationName", "ACCELERATOR: " + acceleratorName);
			}
		}
		catch (java.lang.AbstractMethodError e) {
			/**
			 * Drivers that do not implement getClientInfo() end up here; the call is only logged.
			 */
			ErrorHandler.logInfo("Connection.getClientInfo() AbstractMethodError, Accelerator: " + acceleratorName);
		}
	}

	/**
	 * Archives tables through ACCEL_ARCHIVE_TABLES. The client-info call sits inside the try here,
	 * so its SQLException is also converted into the message output instead of being thrown.
	 */
	@Override
	public MessageResult callAccelArchiveTables(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, TTableArchivingSpecifications specs, MMessageControl msgIn)
					throws SQLException, IOException {
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {

			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			DocumentRoot document;
			document = factory.createDocumentRoot();
			document.setTableSetForArchiving(specs);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_ARCHIVE_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_ARCHIVE_TABLES), Types.CLOB); // TableSetForArchiving
			stmt.setObject(3, convertModelToXml2(controlDocument, CALL_ACCEL_ARCHIVE_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				messageOutput = createMsgOut2(messageReader);
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "ARCHIVE_TABLES");
			}
		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_ARCHIVE_TABLES);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_archive_tables");
		return result;
	}

	/**
	 * Synchronizes the schema of the given tables through ACCEL_SYNCHRONIZE_SCHEMA, with the same
	 * conversion of SQLExceptions into the returned message output as the archive method.
	 */
	@Override
	public MessageResult callAccelSynchronizeSchema(StoredProcVersion spv,
			Connection connection, String connectionProfile, String acceleratorName, TTableSetForSynchronizeSchema setForSynchronizeSchema,
			MMessageControl msgIn)
					throws SQLException, IOException {
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {

			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			DocumentRoot document;
			document = factory.createDocumentRoot();
			document.setTableSetForSynchronizeSchema(setForSynchronizeSchema);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_SYNCHRONIZE_SCHEMA);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_SYNCHRONIZE_SCHEMA), Types.CLOB); // TableSetForSynchronizeSchema
			stmt.setObject(3, convertModelToXml2(controlDocument, CALL_ACCEL_SYNCHRONIZE_SCHEMA), Types.CLOB); // MessageControl
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				messageOutput = createMsgOut2(messageReader);
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "SYNCHRONIZE_SCHEMA");
			}
		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_SYNCHRONIZE_SCHEMA);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_synchronize_schema");
		return result;
	}

	/**
	 * Restores archived tables through ACCEL_RESTORE_ARCHIVE_TABLES, following the archive
	 * method's flow and SQLException conversion.
	 */
	@Override
	public MessageResult callAccelArchiveRestoreTables(StoredProcVersion spv,
			Connection connection, String connectionProfile, String acceleratorName, TTableRestoreSpecifications setForRestoreArchiving,
			MMessageControl msgIn) throws SQLException, IOException {
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {

			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			DocumentRoot document;
			document = factory.createDocumentRoot();
			document.setTableSetForRestoreArchiving(setForRestoreArchiving);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_RESTORE_ARCHIVE_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_RESTORE_ARCHIVE_TABLES), Types.CLOB); // TableRestoreSpecifications
			stmt.setObject(3, convertModelToXml2(controlDocument, CALL_ACCEL_RESTORE_ARCHIVE_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				messageOutput = createMsgOut2(messageReader);
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "RESTORE_ARCHIVE_TABLES");
			}
		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_RESTORE_ARCHIVE_TABLES);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_restore_archive_tables");
		return result;
	}

	/**
	 * Switches acceleration on or off for a table set through the generic callSP helper, mapping
	 * withNewOption to ON or OFF. The parameter array is built once; its last entry sends the
	 * message-control document and receives the parsed MMessageOutput, which is read back after
	 * every call. Nothing here is inside a try block, so every exception reaches the caller.
	 */
	@Override
	public MessageResult callAccelSetTablesAcceleration(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, boolean withNewOption, TTableSet tables, MMessageControl msgIn) throws SQLException, IOException {

		setAcceleratorInClientInfo(connection, acceleratorName);

		StoredProcUtilities.MessageResult result = null;
		if (msgIn == null) {
			msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
		}

		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		DocumentRoot document = factory.createDocumentRoot();
		document.setTableSet(tables);

		DocumentRoot controlDocument = factory.createDocumentRoot();
		controlDocument.setMessageControl(msgIn);

		String tablesXML = convertModelToXml2(document, CALL_ACCEL_SET_TABLES_ACCELERATION);

		// Positions: accelerator name and ON/OFF as VARCHAR inputs, the table-set XML as a CLOB
		// input only, and the message-control DocumentRoot as an in/out CLOB flagged as XML.
		// callSP requires the message parameter to be last.
		SpParameter spParameters[] = {
			new SpParameter(Types.VARCHAR, false, acceleratorName, false), //accelerator name
			new SpParameter(Types.VARCHAR, false, withNewOption ? "ON" : "OFF", false),
			new SpParameter(Types.CLOB, true, tablesXML, false),
			new SpParameter(Types.CLOB, true, controlDocument, true),
		};

		// The list of tables is too long for one call, so it is passed in chunks of 900 tables
		if (tablesXML.length() >= 262144) {
			// Same batching as in callAccelRemoveTables: i counts the tables in the current batch,
			// and a call is made whenever it reaches 900. For example, 1000 tables give one call
			// of 900 and one of 100.
			int i = 0;
			document = factory.createDocumentRoot();
			TTableSet tableSet = factory.createTTableSet();
			tableSet.setVersion(spv.TABLE_SET_VER);
			for (Iterator<TTableReference> it = tables.getTable().iterator(); it.hasNext(); ) {
				TTableReference ref = it.next();

				i++;
				TTableReference tableRef;

				tableRef = factory.createTTableReference();
				tableRef.setSchema(ref.getSchema());
				tableRef.setName(ref.getName());
				tableSet.getTable().add(tableRef);

				// If we reach the limit of tables per call
				if (i >= 900) {
					document.setTableSet(tableSet);
					tablesXML = convertModelToXml2(document, CALL_ACCEL_SET_TABLES_ACCELERATION);

					// Only the table-set entry is replaced per batch. The message-control
					// DocumentRoot in the last entry is serialized again by callSP on each call.
					spParameters[2] = new SpParameter(Types.CLOB, true, tablesXML, false);

					// Call SP
					callSP(connection, connectionProfile, acceleratorName, CALL_ACCEL_SET_TABLES_ACCELERATION, spParameters, "SET_TABLES_ACCELERATION");
					// The last parameter's output holds the message output that callSP parsed. It
					// stays null when no message CLOB has come back.
					result = new MessageResult((MMessageOutput)spParameters[spParameters.length - 1].getOutput());
					result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_SET_TABLES_ACCELERATION);
					result.setParam(MessageResult.ACCELERATOR, acceleratorName);
					result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
					result.setParam(MessageResult.ON_OFF, withNewOption ? "ON" : "OFF");
					result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_set_tables_acceleration");

					MMessageOutput msgOut = result.getMsgOut();
					// As in the remove method, the first failing batch ends the loop, and earlier
					// batches have already taken effect.
					if (containsErrors2(msgOut) ) {
						return result;
					} else {
						i = 0;
						document = factory.createDocumentRoot();
						tableSet = factory.createTTableSet();
						tableSet.setVersion(spv.TABLE_SET_VER);
					}
				}
			}

			// Pass the remaining tables
			if (i > 0) {
				document.setTableSet(tableSet);
				tablesXML = convertModelToXml2(document, CALL_ACCEL_SET_TABLES_ACCELERATION);

				spParameters[2] = new SpParameter(Types.CLOB, true, tablesXML, false);

				callSP(connection, connectionProfile, acceleratorName, CALL_ACCEL_SET_TABLES_ACCELERATION, spParameters, "SET_TABLES_ACCELERATION");
				result = new MessageResult((MMessageOutput)spParameters[spParameters.length - 1].getOutput());
				result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_SET_TABLES_ACCELERATION);
				result.setParam(MessageResult.ACCELERATOR, acceleratorName);
				result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile);
				result.setParam(MessageResult.ON_OFF, withNewOption ? "ON" : "OFF");
				result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_set_tables_acceleration");
			}

		} else {
			callSP(connection, connectionProfile, acceleratorName, CALL_ACCEL_SET_TABLES_ACCELERATION, spParameters, "SET_TABLES_ACCELERATION");
			result = new MessageResult((MMessageOutput)spParameters[spParameters.length - 1].getOutput());
			result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_SET_TABLES_ACCELERATION);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile);
			result.setParam(MessageResult.ON_OFF, withNewOption ? "ON" : "OFF");
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_set_tables_acceleration");
			return result;
		}

		return result;
	}

	/**
	 * Turns replication on or off through ACCEL_SET_TABLES_REPLICATION. Either or both of tableSet
	 * and setForSetTablesReplication may be given. Each non-null one has its version overwritten
	 * from spv before it goes into the same input document, so the caller's objects are changed.
	 * Exceptions propagate to the caller.
	 */
	@Override
	public MessageResult callAccelSetTablesReplication(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, boolean enable, TTableSet tableSet, TTableSetForSetTablesReplication setForSetTablesReplication, MMessageControl msgIn) throws SQLException, IOException {

		MMessageOutput messageOutput = null;
		CallableStatement stmt = null;
		ResultSet resultSet = null;
		StoredProcUtilities.MessageResult result = null;
		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			// Set the model versions
			if (tableSet != null) {
				tableSet.setVersion(spv.TABLE_SET_VER);
			}
			if (setForSetTablesReplication != null) {
				setForSetTablesReplication.setVersion(spv.TABLE_SET_FOR_REPL_VER);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;

			document = factory.createDocumentRoot();
			if (tableSet != null) {
				document.setTableSet(tableSet);
			}
			if (setForSetTablesReplication != null) {
				document.setTableSetForSetTablesReplication(setForSetTablesReplication);
			}

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			String on_off = enable ? "ON" : "OFF";

			stmt = connection.prepareCall("CALL SYSPROC.ACCEL_SET_TABLES_REPLICATION ( ?, ?, ?, ? )");
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setString(2, on_off);	// Replication on or off => 'ON' or 'OFF'
			stmt.setObject(3, convertModelToXml2(document, "CALL SYSPROC.ACCEL_SET_TABLES_REPLICATION ( ?, ?, ?, ? )"), Types.CLOB); // TableSet
			stmt.setObject(4, convertModelToXml2(controlDocument, "CALL SYSPROC.ACCEL_SET_TABLES_REPLICATION ( ?, ?, ?, ? )"), Types.CLOB); // MessageControl
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob msgClob = stmt.getClob(4);
			if (msgClob != null) {
				messageOutput = createMsgOut2(msgClob.getCharacterStream());
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();

				saveSpTrace(resultSet, connectionProfile, acceleratorName, "SET_TABLES_REPLICATION");
			}

			result = new MessageResult(messageOutput);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam(MessageResult.STORED_PROCEDURE, "CALL SYSPROC.ACCEL_SET_TABLES_REPLICATION ( ?, ?, ?, ? )");
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_set_tables_replication");
			result.setParam(MessageResult.ON_OFF, on_off);

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
		return result;
	}

	/**
	 * Generic executor for a procedure whose last parameter is the in/out message-control CLOB.
	 * Parameters are bound at array index plus one: non-null inputs are set, with DocumentRoot
	 * values serialized first, and outputs are registered. After execution the message CLOB is
	 * parsed into the last parameter's output and decides success. Every other output is then
	 * read, CLOBs as strings, and isXml strings are parsed into models. Read failures are rethrown
	 * only when the messages reported no errors.
	 */
	public void callSP(Connection connection, String connectionProfile, String acceleratorName, String SP, SpParameter[] params, String spHelp) throws SQLException, IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {
			stmt = connection.prepareCall(SP);
			for (int i=0; i<params.length; i++) {
				// A parameter with null input is never set, so an output-only parameter is just
				// registered and never bound to SQL NULL.
				if (params[i].isInput()) {
					Object input = params[i].getInput();
					if (input instanceof DocumentRoot) {
						input = convertModelToXml2((DocumentRoot)input, SP);
					}
					stmt.setObject(i+1, input, params[i].getSqlType());
				}
				if (params[i].isOutput()) {
					stmt.registerOutParameter(i+1, params[i].getSqlType());
				}
			}

			boolean hasResultSet = stmt.execute();

			boolean success = true;

			//	Process the message
			Clob messageClob = stmt.getClob(params.length);
			if (messageClob != null) {
				MMessageOutput msgOut = createMsgOut2(messageClob.getCharacterStream());
				params[params.length-1].setOutput(msgOut);
				success = !containsErrors2(msgOut);
			}

			if (hasResultSet) {
				saveSpTrace(stmt.getResultSet(), connectionProfile, acceleratorName, spHelp);
			}

			// Stops before the last element, whose output was already filled from the message CLOB
			// above.
			for (int i=0; i<params.length-1; i++) {
				try {
					if (params[i].isOutput()) {
						// Non-CLOB outputs are taken through getObject as the driver returns them.
						// A null CLOB leaves that parameter's previous output in place.
						if (params[i].getSqlType() != Types.CLOB) {
							params[i].setOutput(stmt.getObject(i+1));
						} else {
							Clob resultClob = stmt.getClob(i+1);
							if (resultClob != null) {
								String value = convertReaderToString(resultClob.getCharacterStream());
								params[i].setOutput(value);
							}
						}
						if (params[i].isXml() && params[i].getOutput() instanceof String) {
							params[i].setOutput(convertXmlToModel2((String)params[i].getOutput()));
						}
					}
				} catch (SQLException e) {
					if (success) {
						throw e;
					}
				} catch (IOException e) {
					if (success) {
						throw e;
					}
				}
			}

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

	}

	/**
	 * Describes one positional stored-procedure parameter for callSP: its SQL type, whether it is
	 * an output, whether string output is XML to parse, a fixed input value and a mutable output
	 * slot filled by callSP. callAccelSetTablesAcceleration reuses instances across calls, so the
	 * output slot holds the result of the latest call.
	 */
	public static class SpParameter {
		private final int mSqlType;
		private final boolean mIsXml;
		private final boolean mIsOutput;

		private final Object mInput;
		private Object mOutput;

		/**
		 * Constructor to be used for stored procedure parameters
		 * @param sqlType The db sql type
		 * @param isXml Tells if a String output should be converted to a model instance
		 * @param input Either a String or a DocumentRoot object, or null for a pure output parameter
		 * @param isOutput Tells if the parameter is registered as output parameter
		 */
		public SpParameter(int sqlType, boolean isXml, Object input, boolean isOutput) {
			mSqlType = sqlType;
			mIsXml = isXml;
			mIsOutput = isOutput;
			mInput = input;
			mOutput = null;
		}

		public Object getOutput() {
			return mOutput;
		}

		public void setOutput(Object output) {
			mOutput = output;
		}

		public int getSqlType() {
			return mSqlType;
		}

		/**
		 * Input-ness comes only from a non-null input value; there is no separate flag, so an
		 * explicit SQL NULL input cannot be described.
		 */
		public boolean isInput() {
			if (mInput != null) {
				return true;
			}
			return false;
		}

		public boolean isOutput() {
			return mIsOutput;
		}

		public Object getInput() {
			return mInput;
		}

		public boolean isXml() {
			return mIsXml;
		}
	}

	/**
	 * Removes an accelerator through ACCEL_REMOVE_ACCELERATOR, which takes only the name and the
	 * in/out message control at position 2. SQL and IO failures propagate, and reported errors
	 * come back inside the MessageResult.
	 */
	@Override
	public MessageResult callAccelRemoveAccelerator(StoredProcVersion spv, Connection connection, String connectionProfile,
			String acceleratorName, MMessageControl msgIn) throws SQLException, IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;

			document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_REMOVE_ACCELERATOR);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_REMOVE_ACCELERATOR), Types.CLOB); // MessageControl
			stmt.registerOutParameter(2, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			MMessageOutput msgOut = null;

			//	Process the message
			Clob messageClob = stmt.getClob(2);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				msgOut = createMsgOut2(messageReader);
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "REMOVE_ACCELERATOR");
			}

			MessageResult result = new MessageResult(msgOut);
			result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_REMOVE_ACCELERATOR);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_remove_accelerator");
			return result;

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Fetches the query history selected by qs and returns a QQueryList that is never null. When
	 * spv.hasGetQueries2() is true, the list arrives as XML in the rows of a QUERY_INFO_CURSOR
	 * result set. Otherwise it arrives in output parameter 3. Failures while reading it are
	 * rethrown only when the messages showed no errors.
	 */
	@Override
	public AccelGetQueriesResult callAccelGetQueries(StoredProcVersion spv,
			Connection connection, String connectionProfile,
			String acceleratorName, QQuerySelection qs, MMessageControl msgIn)
					throws SQLException, IOException {

		CallableStatement stmt = null;
		ResultSet resultSet = null;
		QQueryList queryList = null;

		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			DocumentRoot document = factory.createDocumentRoot();
			document.setQuerySelection(qs);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			String callSP = spv.hasGetQueries2() ? CALL_ACCEL_GET_QUERIES2 : CALL_ACCEL_GET_QUERIES;
			stmt = connection.prepareCall(callSP);
			stmt.setString(1, acceleratorName); // Accelerator
			stmt.setObject(2, convertModelToXml2(document, callSP), Types.CLOB); // QuerySelection
			// The message control sits at position 3 under the newer signature and at 4 under the
			// older one; the same choice is used when reading the message back.
			stmt.setObject(spv.hasGetQueries2() ? 3 : 4, convertModelToXml2(controlDocument, callSP), Types.CLOB); // MessageControl
			// Position 3 is registered in both cases: under GET_QUERIES2 it is the message
			// parameter, under GET_QUERIES it is the query-list output.
			stmt.registerOutParameter(3, Types.CLOB);

			if (!spv.hasGetQueries2()) {
				stmt.registerOutParameter(4, Types.CLOB); // MessageControl
			}

			boolean hasResultSet = stmt.execute();

			boolean success = true;
			MMessageOutput msgOut = null;

			// Process the message
			Clob msgClob = stmt.getClob(spv.hasGetQueries2() ? 3 : 4);
			if (msgClob != null) {
				msgOut = createMsgOut2(msgClob.getCharacterStream());
				success = !containsErrors2(msgOut);
			}

			// Process result sets
			try {
				String out = null;
				// Result sets are told apart by cursor-name substrings. The trace cursor is
				// checked first, and the query list is the column-2 text of all rows joined in
				// order.
				while (hasResultSet) {
					resultSet = stmt.getResultSet();
					String cursorName = resultSet.getCursorName();
					if (cursorName.contains("SP_TRACE_CURSOR")) { // SP Trace
						saveSpTrace(resultSet, connectionProfile, acceleratorName, "GET_QUERIES");
					} else if (cursorName.contains("QUERY_INFO_CURSOR")) { // Query list as result set
						StringBuilder xmlFromRs = new StringBuilder();
						while (resultSet.next()) {
							xmlFromRs.append(resultSet.getString(2));
						}
						out = xmlFromRs.toString();
					}
					hasResultSet = stmt.getMoreResults();
				}
				// Under the older signature the output parameter supplies the list and replaces
				// anything gathered from result sets.
				if (!spv.hasGetQueries2()) { // Query list as output parameter
					Clob clob = stmt.getClob(3);
					if (clob != null) {
						out = convertReaderToString(clob.getCharacterStream());
					}
				}
				// Convert the result to the model instance
				if (out != null && !out.isEmpty()) {
					DocumentRoot docRoot = (DocumentRoot) convertXmlToModel2(out);
					if (docRoot != null) {
						queryList = docRoot.getQueryList();
					}
				}
			} catch (SQLException e) {
				e.getMessage();
				if (success) {
					throw e;
				}
			} catch (IOException e) {
				if (success) {
					throw e;
				}
			}
			// An empty QQueryList stands in when nothing could be parsed, so callers need no null
			// check.
			if (queryList == null) {
				queryList = IsaoModelFactory.eINSTANCE.createQQueryList(); //empty QueryList to keep the object structure consistent
			}
			StoredProcUtilities.MessageResult result = new MessageResult(msgOut);
			result.setParam(MessageResult.STORED_PROCEDURE, callSP);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_get_query_hist");
			return new AccelGetQueriesResult(queryList, result);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Fetches details for one query ID. The query text, plan and plan text arrive as fragments
	 * spread over rows of the QUERY_INFO, QUERY_PLAN_CURSOR and QUERY_PLANTEXT_CURSOR cursors,
	 * each concatenated from column 2. Both signatures take accelerator, query ID and message
	 * control at positions 1 to 3.
	 */
	@Override
	public AccelGetQueryDetailsResult callAccelGetQueryDetails(StoredProcVersion spv,
			Connection connection, String connectionProfile,
			String acceleratorName, int queryId, MMessageControl msgIn)
					throws SQLException, IOException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			DocumentRoot document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			String callSP = spv.hasGetQueryDetails2() ? CALL_ACCEL_GET_QUERY_DETAILS2 : CALL_ACCEL_GET_QUERY_DETAILS;
			stmt = connection.prepareCall(callSP);
			stmt.setString(1, acceleratorName); // Accelerator
			stmt.setInt(2, queryId); // queryId
			stmt.setObject(3, convertModelToXml2(document, callSP), Types.CLOB); // MessageControl
			stmt.registerOutParameter(3, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			MMessageOutput msgOut = null;
			Clob msgClob = stmt.getClob(3);
			if (msgClob != null) {
				msgOut = createMsgOut2(msgClob.getCharacterStream());
				if (containsErrors2(msgOut)) {
					// errors are reported through the message result
				}
			}

			// Process result sets
			StringBuilder queryInfoBuilder = new StringBuilder();
			StringBuilder queryPlanBuilder = new StringBuilder();
			StringBuilder queryPlantextBuilder = new StringBuilder();
			while (hasResultSet) {
				resultSet = stmt.getResultSet();
				if (resultSet != null) {
					String cursorName = resultSet.getCursorName();

					// Check for the Query info
					if (cursorName.contains("QUERY_INFO")) {
						while (resultSet.next()) {
							queryInfoBuilder.append(resultSet.getString(2));
						}
					} else if (cursorName.contains("SP_TRACE")) {
						saveSpTrace(resultSet, connectionProfile, acceleratorName, "GET_QUERY_DETAILS");
					// Check for the Query Plan
					} else if (cursorName.contains("QUERY_PLAN_CURSOR")) {
						while (resultSet.next()) {
							queryPlanBuilder.append( resultSet.getString(2));
						}
					// Check for the Query PlanText
					} else if (cursorName.contains("QUERY_PLANTEXT_CURSOR")) {
						while (resultSet.next()) {
							queryPlantextBuilder.append( resultSet.getString(2));
						}
					}
				}
				hasResultSet = stmt.getMoreResults();
			}

			String queryInfoFromResultSet = queryInfoBuilder.toString();
			// The raw query info is logged together with the current thread ID, so that concurrent
			// detail requests can be told apart in the log.
			String traceText = "Thread: " + Thread.currentThread().getId() + " \n";
			log(IStatus.INFO, "com.ibm.datatools.aqt.dbsupport.db2z", traceText + queryInfoFromResultSet);
			String parsedQuery = null,
					nzaVersionStr = null;
			// get the sql and remove the version number to not have this info in the generated query
			final int idx = queryInfoFromResultSet.indexOf("<<<<<<<<<<< NPS VERSION >>>>>>>>>>");
			if (idx == -1) {
				parsedQuery = queryInfoFromResultSet.toString();
			}	else {
				parsedQuery = queryInfoFromResultSet.substring(0, idx);
				nzaVersionStr = queryInfoFromResultSet.substring(idx + "<<<<<<<<<<< NPS VERSION >>>>>>>>>>".length());
			}

			StoredProcUtilities.MessageResult result = new MessageResult(msgOut);
			result.setParam(MessageResult.STORED_PROCEDURE, callSP);
			result.setParam(MessageResult.ACCELERATOR, acceleratorName);
			result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			result.setParam(MessageResult.PLAN_ID, Integer.toString(queryId));
			result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_update_software");
			// An empty plan or plan text is returned as null rather than as an empty string.
			return new AccelGetQueryDetailsResult(parsedQuery, nzaVersionStr, queryPlanBuilder.length() == 0 ? null : queryPlanBuilder.toString(), queryPlantextBuilder.length() == 0 ? null : queryPlantextBuilder.toString(), result);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}

	/**
	 * Runs ACCEL_UPDATE_CREDENTIALS for the accelerator, with the in/out message control at
	 * position 2. As in the add-accelerator call, a missing message document makes the statement's
	 * SQLWarning, if any, the thrown error.
	 */
	@Override
	public MessageResult callAccelUpdateCredentials(StoredProcVersion spv, Connection connection, String connectionProfile, String acceleratorName, MMessageControl msgIn) throws IOException, SQLException {
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_UPDATE_CREDENTIALS);
			stmt.setString(1, acceleratorName);
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_UPDATE_CREDENTIALS), Types.CLOB);
			stmt.registerOutParameter(2, Types.CLOB);

			//	Call the stored procedure
			@SuppressWarnings("unused")
			boolean hasResults = stmt.execute();

			//	Process message parameter
			Clob messageClob = stmt.getClob(2);
			if (messageClob != null) {
				messageOutput = createMsgOut2(messageClob.getCharacterStream());
			}

			saveSpTrace(stmt.getResultSet(), connectionProfile, acceleratorName, "UPDATE_CREDENTIALS");

			//	No message and warning ?
			if (messageOutput == null) {
				SQLWarning warning = stmt.getWarnings();
				if (warning != null) throw warning;
			}

		} finally {
			closeStmtSecure(stmt);
		}
		StoredProcUtilities.MessageResult result = new StoredProcUtilities.MessageResult(messageOutput);
		result.setParam(StoredProcUtilities.MessageResult.STORED_PROCEDURE, CALL_ACCEL_UPDATE_CREDENTIALS);
		result.setParam(StoredProcUtilities.MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(StoredProcUtilities.MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_update_credentials");
		return result;
	}

	/**
	 * Runs ACCEL_MIGRATE for the accelerator. The second parameter is always sent as a SQL NULL
	 * CLOB, and a default msgIn is built with the SP trace switched on. A missing message document
	 * leads to any pending SQLWarning being thrown.
	 */
	@Override
	public MessageResult callAccelMigrate(StoredProcVersion spv, Connection connection, String connectionProfile, String acceleratorName, MMessageControl msgIn) throws IOException, SQLException {
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		try {
			setAcceleratorInClientInfo(connection, acceleratorName);

			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName, false);
				activateSPTrace(msgIn);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_MIGRATE);
			stmt.setString(1, acceleratorName);
			stmt.setNull(2, Types.CLOB);
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_MIGRATE), Types.CLOB);
			stmt.registerOutParameter(3, Types.CLOB);

			//	Call the stored procedure
			@SuppressWarnings("unused")
			boolean hasResults = stmt.execute();

			//	Process message parameter
			Clob messageClob = stmt.getClob(3);
			if (messageClob != null) {
				messageOutput = createMsgOut2(messageClob.getCharacterStream());
			}

			saveSpTrace(stmt.getResultSet(), connectionProfile, acceleratorName, "MIGRATE");

			//	No message and warning ?
			if (messageOutput == null) {
				SQLWarning warning = stmt.getWarnings();
				if (warning != null) throw warning;
			}

		} finally {
			closeStmtSecure(stmt);
		}

		StoredProcUtilities.MessageResult result = new StoredProcUtilities.MessageResult(messageOutput);
		result.setParam(StoredProcUtilities.MessageResult.STORED_PROCEDURE, CALL_ACCEL_MIGRATE);
		result.setParam(StoredProcUtilities.MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(StoredProcUtilities.MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_migrate");
		return result;
	}

	/**
	 * Delegates to the static variant so that code without an instance can run the same version
	 * query.
	 */
	@Override
	public int selectAccelGetVersion(Connection connection) throws SQLException {
		return selectAccelGetVersionStatic(connection);
	}

	/**
	 * Executes the ACCEL_GETVERSION query.<br>
	 * <br>
	 * Returns the version, or -1 if the query returns no row. Statement and result set are closed afterwards.
	 */
	public static int selectAccelGetVersionStatic(Connection connection) throws SQLException {

		int returnValue = -1;
		Statement accelGetVersionStmt = null;
		ResultSet accelGetVersionRS = null;
		try {
			accelGetVersionStmt = connection.createStatement();
			accelGetVersionRS = accelGetVersionStmt.executeQuery(SELECT_ACCEL_GETVERSION);
			// Only the first row is read. Per JDBC, getInt returns 0 for an SQL NULL, so -1 means
			// no row at all.
			if (accelGetVersionRS.next())
				returnValue = accelGetVersionRS.getInt(1);
		} finally {
			ConnectionManager.close(accelGetVersionRS, accelGetVersionStmt, null);
		}

		return returnValue;
	}

	/**
	 * Lists z/OS jobs through ACCEL_GET_JOBS in the property-derived schema. Parameter 1 is
	 * in/out: it carries the accelerator name, or SQL NULL when none is given, and returns a
	 * string that is passed into GetJobsResult with the jobs. The jobs array stays null when no
	 * result set arrives or it has no rows, so it is never an empty array.
	 */
	@Override
	public GetJobsResult callAccelGetJobs(
			StoredProcVersion spv,
			Connection connection,
			String connectionProfile,
			String acceleratorName)
					throws  SQLException
	{
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		ZosJob[] jobs = null;
		String s;

		try {
			stmt = connection.prepareCall(CALL_ACCEL_GET_JOBS);

			if (acceleratorName != null) {
				stmt.setString(1, acceleratorName);
			}
			else {
				stmt.setNull(1, Types.VARCHAR);
			}

			stmt.registerOutParameter(1, Types.VARCHAR);

			//	Call the stored procedure
			boolean hasResultSet = stmt.execute();

			//	Process the output parameter
			s = stmt.getString(1);

			if (hasResultSet) {
				List<ZosJob> jobList = new LinkedList<ZosJob>();

				resultSet = stmt.getResultSet();
				while (resultSet.next()) {
					// Each row maps its first six columns, in order, to job ID, job name, job
					// timestamp, start timestamp, duration and state.
					String jobId = resultSet.getString(1);
					String jobName = resultSet.getString(2);
					String jobTS = resultSet.getString(3);
					String startTimestamp = resultSet.getString(4);
					String duration = resultSet.getString(5);
					String state = resultSet.getString(6);
					jobList.add(new ZosJob(jobId, jobName, jobTS, startTimestamp, duration, state));
				}

				if (!jobList.isEmpty()) {
					jobs = jobList.toArray(new ZosJob[jobList.size()]);
				}
			}

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		return new GetJobsResult(s, jobs);
	}

	public boolean isAccelGetJobsAvailable(
			StoredProcVersion spv,
			Connection connection,
			String connectionProfile)
					throws  SQLException
	{
		return false;
	}

	/**
	 * Fetches the output of one job through ACCEL_GET_JOB_OUTPUT. Accelerator name, job ID and
	 * file name go to positions 1 to 3, each as a VARCHAR SQL NULL when absent. Position 3 is also
	 * the output string returned in GetJobOutputResult. A returned result set is written under
	 * targetFolder by saveCdcJobOutput, which supplies the dataset array.
	 */
	@Override
	public GetJobOutputResult callAccelGetJobOutput(
			StoredProcVersion spv,
			Connection connection,
			String connectionProfile,
			String acceleratorName,
			String JOBID,
			File targetFolder,
			String fileName)
					throws SQLException, IOException
	{
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		String s;
		ZosJobOutDataset[] files = null;

		try {
			stmt = connection.prepareCall(CALL_ACCEL_GET_JOB_OUTPUT);

			if (acceleratorName != null) {
				stmt.setString(1, acceleratorName);
			}
			else {
				stmt.setNull(1, Types.VARCHAR);
			}

			if (JOBID != null) {
				stmt.setString(2, JOBID);
			}
			else {
				stmt.setNull(2, Types.VARCHAR);
			}

			if (fileName == null) {
				stmt.setNull(3, Types.VARCHAR);
			}
			else {
				stmt.setString(3, fileName);
			}

			stmt.registerOutParameter(3, Types.VARCHAR);

			//	Call the stored procedure
			boolean hasResultSet = stmt.execute();

			//	Process the output parameter
			s = stmt.getString(3);

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				files = saveCdcJobOutput(resultSet, targetFolder);
			}

		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		return new GetJobOutputResult(s, files);
	}

	/**
	 * Creates reference tables for a grantee through ACCEL_CREATE_REFERENCE_TABLES, sending the
	 * federated table-set input at position 3. This method does not set the client info.
	 * SQLExceptions become the message output, as in the load method.
	 */
	@Override
	public MessageResult callAccelCreateReferenceTables(StoredProcVersion spv, Connection connection, String connectionProfile, String acceleratorName, String grantee, TFederatedTableSetInput tableSet, MMessageControl msgIn) throws SQLException, IOException {
		MMessageOutput messageOutput = null;
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;

			document = factory.createDocumentRoot();
			document.setFederatedTableSetInput(tableSet);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_CREATE_REFERENCE_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setString(2, grantee);	// Grantee
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_CREATE_REFERENCE_TABLES), Types.CLOB); // FederatedTableSetInput
			stmt.setObject(4, convertModelToXml2(controlDocument, CALL_ACCEL_CREATE_REFERENCE_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(4);
			if (messageClob != null) {
				Reader messageReader = messageClob.getCharacterStream();
				messageOutput = createMsgOut2(messageReader);
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "CREATE_REFERENCE_TABLES");
			}

		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_CREATE_REFERENCE_TABLES);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_load_tables");
		return result;
	}

	/**
	 * Grants reference access on a table set to a grantee through ACCEL_GRANT_TABLES_REFERENCE.
	 * The client-info call runs before the try, so its failure propagates, while SQLExceptions
	 * inside the try become the message output.
	 */
	@Override
	public MessageResult callAccelGrantTablesReference(StoredProcVersion spv, Connection connection, String connectionProfile, String acceleratorName, String grantee, TTableSet tableSet, MMessageControl msgIn) throws SQLException, IOException {

		setAcceleratorInClientInfo(connection, acceleratorName);
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;

			document = factory.createDocumentRoot();
			document.setTableSet(tableSet);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_GRANT_TABLES_REFERENCE);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setString(2, grantee);	// Grantee
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_GRANT_TABLES_REFERENCE), Types.CLOB); // TableSet
			stmt.setObject(4, convertModelToXml2(controlDocument, CALL_ACCEL_GRANT_TABLES_REFERENCE), Types.CLOB); // MessageControl
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(4);
			if (messageClob != null)
			{
				messageOutput = createMsgOut2( messageClob.getCharacterStream());
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "GRANT_TABLES_REFERENCE");
			}
		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_GRANT_TABLES_REFERENCE);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_load_tables");
		return result;
	}

	/**
	 * Removes reference tables for a grantee through ACCEL_REMOVE_REFERENCE_TABLES, without
	 * setting client info. Its structure and SQLException conversion match the create method.
	 */
	@Override
	public MessageResult callAccelRemvoveReferenceTables(StoredProcVersion spv, Connection connection, String connectionProfile, String acceleratorName, String grantee, TTableSet tableSet, MMessageControl msgIn) throws SQLException, IOException {

		MMessageOutput messageOutput = null;
		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;

			document = factory.createDocumentRoot();
			document.setTableSet(tableSet);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_REMOVE_REFERENCE_TABLES);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setString(2, grantee);	// Grantee
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_REMOVE_REFERENCE_TABLES), Types.CLOB); // TableSet
			stmt.setObject(4, convertModelToXml2(controlDocument, CALL_ACCEL_REMOVE_REFERENCE_TABLES), Types.CLOB); // MessageControl
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(4);
			if (messageClob != null)
			{
				messageOutput = createMsgOut2( messageClob.getCharacterStream());
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "REMOVE_REFERENCE_TABLES");
			}

		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_REMOVE_REFERENCE_TABLES);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_load_tables");
		return result;
	}

	/**
	 * Revokes reference access for a grantee through ACCEL_REVOKE_TABLES_REFERENCE. Like the grant
	 * method, it sets the client info before the try and converts SQLExceptions raised inside it.
	 */
	@Override
	public MessageResult callAccelRevokeTablesReference(StoredProcVersion spv, Connection connection, String connectionProfile, String acceleratorName, String grantee, TTableSet tableSet, MMessageControl msgIn) throws SQLException, IOException {

		setAcceleratorInClientInfo(connection, acceleratorName);
		MMessageOutput messageOutput = null;

		CallableStatement stmt = null;
		ResultSet resultSet = null;
		try {
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, acceleratorName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
			DocumentRoot document;

			document = factory.createDocumentRoot();
			document.setTableSet(tableSet);

			DocumentRoot controlDocument = factory.createDocumentRoot();
			controlDocument.setMessageControl(msgIn);

			stmt = connection.prepareCall(CALL_ACCEL_REVOKE_TABLES_REFERENCE);
			stmt.setString(1, acceleratorName);	// Accelerator
			stmt.setString(2, grantee);	// Grantee
			stmt.setObject(3, convertModelToXml2(document, CALL_ACCEL_REVOKE_TABLES_REFERENCE), Types.CLOB); // TableSet
			stmt.setObject(4, convertModelToXml2(controlDocument, CALL_ACCEL_REVOKE_TABLES_REFERENCE), Types.CLOB); // MessageControl
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(4);
			if (messageClob != null)
			{
				messageOutput = createMsgOut2( messageClob.getCharacterStream());
			}

			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, acceleratorName, "REVOKE_TABLES_REFERENCE");
			}
		}
		catch (SQLException e) {
			messageOutput = createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult result = new MessageResult(messageOutput);
		result.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_REVOKE_TABLES_REFERENCE);
		result.setParam(MessageResult.ACCELERATOR, acceleratorName);
		result.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		result.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_load_tables");
		return result;
	}

	/**
	 * Installs a deployable package by wrapping it in an SSoftwareUpdate stamped with
	 * spv.SOFTWARE_UPDATE_VER and calling ACCEL_UPDATE_SOFTWARE2 for the named cluster. Only the
	 * message output is returned. Every SQLException, including those from the client-info call
	 * and the commit, is converted into that message output, which is why only IOException is
	 * declared.
	 */
	@Override
	public MessageResult callAccelUpdateSoftwareDeployPackage2(StoredProcVersion spv, Connection connection, String connectionProfile, String clusterName, SDeployablePackageType deployPackage, MMessageControl messageControl) throws IOException {

		MMessageOutput messageOutput = null;
		MMessageControl msgIn = messageControl;
		CallableStatement stmt = null;
		ResultSet resultSet = null;

		try {
			setAcceleratorInClientInfo(connection, clusterName);
			if (msgIn == null) {
				msgIn = createDefaultMsgIn2(spv, connectionProfile, clusterName);
			}

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			stmt = connection.prepareCall(CALL_ACCEL_UPDATE_SOFTWARE2);
			stmt.setString(1, clusterName);	// Cluster name

			SSoftwareUpdate sSoftwareUpdateInput = factory.createSSoftwareUpdate();
			sSoftwareUpdateInput.setVersion(spv.SOFTWARE_UPDATE_VER);
			sSoftwareUpdateInput.setDeployPackage(deployPackage);

			DocumentRoot document = factory.createDocumentRoot();
			document.setSoftwareUpdate(sSoftwareUpdateInput);

			// Software update command parameter
			stmt.setObject(2, convertModelToXml2(document, CALL_ACCEL_UPDATE_SOFTWARE2), Types.CLOB);
			// Software update result parameter
			stmt.registerOutParameter(3, Types.CLOB);

			document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			stmt.setObject(4, convertModelToXml2(document, CALL_ACCEL_UPDATE_SOFTWARE2), Types.CLOB); // MessageControl
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			//	Process the message
			Clob messageClob = stmt.getClob(4);
			if (messageClob != null)
			{
				messageOutput = createMsgOut2(messageClob.getCharacterStream());
			}

			// Save the SP trace
			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, clusterName, "UPDATE_SOFTWARE");
			}

			//	Commit and switch back to auto commit
			connection.commit();
			connection.setAutoCommit(true);
		}
		catch (SQLException e) {
			messageOutput =  createMsgFromSQLException(e);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}

		MessageResult messageResult = new MessageResult(messageOutput);
		messageResult.setParam(MessageResult.STORED_PROCEDURE, CALL_ACCEL_UPDATE_SOFTWARE2);
		messageResult.setParam(MessageResult.ACCELERATOR, clusterName);
		messageResult.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
		messageResult.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_update_software");
		return messageResult;
	}

	/**
	 * Runs ACCEL_UPDATE_SOFTWARE2 with the caller's SSoftwareUpdate sent unchanged, with no
	 * version stamping here. It returns the parsed SSoftwareUpdateResult with a MessageResult, and
	 * SQLExceptions propagate to the caller.
	 */
	@Override
	public UpdateSoftwareResult2 callAccelUpdateSoftware2(StoredProcVersion spv, Connection connection,
			String connectionProfile, String clusterName,
			SSoftwareUpdate sSoftwareUpdate, MMessageControl msgIn) throws IOException, SQLException {
		CallableStatement stmt = null;
		ResultSet resultSet = null;
		String spStatement;

		if (msgIn == null) {
			msgIn = createDefaultMsgIn2(spv, connectionProfile, clusterName);
		}

		try {
			setAcceleratorInClientInfo(connection, clusterName);

			IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;

			// Call the update software SP

			spStatement = CALL_ACCEL_UPDATE_SOFTWARE2;

			stmt = connection.prepareCall(spStatement);

			// Set cluster name
			stmt.setString(1, clusterName);

			// Set model objects
			DocumentRoot document = factory.createDocumentRoot();
			document.setSoftwareUpdate(sSoftwareUpdate);
			// Input document
			stmt.setObject(2, convertModelToXml2(document, spStatement), Types.CLOB);

			// Software update result parameter
			stmt.registerOutParameter(3, Types.CLOB);

			document = factory.createDocumentRoot();
			document.setMessageControl(msgIn);

			// Message control parameter
			stmt.setObject(4, convertModelToXml2(document, spStatement), Types.CLOB);
			stmt.registerOutParameter(4, Types.CLOB);

			boolean hasResultSet = stmt.execute();

			boolean success = true;
			MMessageOutput messageOutput = null;

			//	Process the message
			Clob messageClob = stmt.getClob(4);
			if (messageClob != null)
			{
				messageOutput = createMsgOut2( messageClob.getCharacterStream());
				success = !containsErrors2(messageOutput);
			}

			// Save the SP trace
			if (hasResultSet) {
				resultSet = stmt.getResultSet();
				saveSpTrace(resultSet, connectionProfile, clusterName, "UPDATE_SOFTWARE");
			}

			//	Process the software update result
			Reader resultReader = null;
			SSoftwareUpdateResult softwareUpdateResult = null;

			try {
				// Get the result
				Clob messageResult = stmt.getClob(3);
				if (messageResult != null) {
					resultReader = messageResult.getCharacterStream();
					String resultXML = convertReaderToString(resultReader);
					document = convertXmlToModel2(resultXML);
					if (document != null) {
						softwareUpdateResult = document.getSoftwareUpdateResult();
					}
				}
			}	catch (Exception e) {
				if (success) {
					if (e instanceof SQLException) {
						throw (SQLException) e;
					} else if (e instanceof IOException) {
						throw (IOException) e;
					}
				}
			}

			MessageResult messageResult = new MessageResult(messageOutput);
			messageResult.setParam(MessageResult.STORED_PROCEDURE, spStatement);
			messageResult.setParam(MessageResult.ACCELERATOR, clusterName);
			messageResult.setParam(MessageResult.CONNECTION_PROFILE, connectionProfile != null ? connectionProfile : AqtErrorMessages.N_A);
			messageResult.setParam("Sp_Help", "com.ibm.datatools.aqt.doc.sp_idaa_update_software");

			return new UpdateSoftwareResult2(softwareUpdateResult, messageResult);
		} finally {
			ConnectionManager.close(resultSet, stmt, null);
		}
	}
}
