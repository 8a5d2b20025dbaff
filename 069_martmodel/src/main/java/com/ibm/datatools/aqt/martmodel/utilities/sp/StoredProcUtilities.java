package com.ibm.datatools.aqt.martmodel.utilities.sp;

import com.ibm.datatools.aqt.martmodel.CControlCommand;
import com.ibm.datatools.aqt.martmodel.CControlResult;
import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.LMartList;
import com.ibm.datatools.aqt.martmodel.MMessageControl;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.SPackage;
import com.ibm.datatools.aqt.martmodel.SSoftwareMaintenanceCommand;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.osgi.util.NLS;

/**
 * Utility and convenience class to handle JDBC calls to stored procedures.
 * 
 */
public class StoredProcUtilities extends AbstractStoredProcUtilities {

	/**
	 * name of sysprocedure to create an accelerated data mart
	 */
	public static final String 	SYSPROC_SYSDWA_CREATE_MART = "\"SYSPROC\".\"ACCEL_CREATE_MART\"";
	
	// stored procedure calls
	private static final String CALL_ACCEL_LIST_MARTS = "CALL SYSPROC.ACCEL_LIST_MARTS ( ?, ?, ? )";
	private static final String CALL_ACCEL_SETUP_CONNECTION = "CALL SYSPROC.ACCEL_SETUP_CONNECTION ( ?, ?, ?, ?, ? )";
	private static final String CALL_ACCEL_LOAD_MART = "CALL SYSPROC.ACCEL_LOAD_MART ( ?, ?, ?, ?)";
	private static final String CALL_ACCEL_DROP_MART = "CALL SYSPROC.ACCEL_DROP_MART ( ?, ?, ? )";
	private static final String CALL_ACCEL_SET_MART_ACCELERATION = "CALL SYSPROC.ACCEL_SET_MART_ACCELERATION ( ?, ?, ?, ? )";
	private static final String CALL_ACCEL_CONTROL_ACCELERATOR = "CALL SYSPROC.ACCEL_CONTROL_ACCELERATOR ( ?, ?, ?, ? )";
	private static final String CALL_ACCEL_UPDATE_SOFTWARE = 
			   "CALL SYSPROC.ACCEL_UPDATE_SOFTWARE (?, ?, ?)";
	// UDF listing the available software packages
	private static final String SELECT_ACCEL_LIST_SOFTWARE =
			"select file_name, manifest_content from table (dsnaqt.accel_list_software(cast (NULL as CHAR(1)))) t";
			
	private static final String	CALL_ACCEL_GET_MART_INFO = "CALL SYSPROC.ACCEL_GET_MART_INFO (?, ?, ?, ?, ?)";

	public final LMartList callAccelListMartsSP(Connection connection, String userName, String accelerator, MMessageControl msgControl, MMessageOutput[] msgOuts) 
	throws IOException, SQLException
	{		
		LMartList result = null;
		CallableStatement stmt = null;
		try {
			if (msgControl == null)
				msgControl = createDefaultMsgIn(userName, accelerator);

			MartFactory factory = MartFactory.eINSTANCE;
			DocumentRoot xmlHeaderIn = factory.createDocumentRoot();
			xmlHeaderIn.setMessageControl(msgControl);
			
			stmt = connection.prepareCall(CALL_ACCEL_LIST_MARTS);
			stmt.setString(1, accelerator);
			stmt.registerOutParameter(2, Types.CLOB);
			// The message control travels in an in/out parameter: it is sent as XML and the same
			// position returns the message output.
			stmt.setObject(3, convertModelToXml(xmlHeaderIn), Types.CLOB);
			stmt.registerOutParameter(3, Types.CLOB);
			stmt.execute();

			// the 'noErrors' var bears the information if the call to the SP
			// returned errors in the msg output
			boolean noErrors = true;

			// process the MessageOutput 
			Clob clob = stmt.getClob(3); 
			// The message output is handed back only through a holder array of exactly one
			// element. With a null or differently sized array it is ignored, and noErrors stays
			// true.
			if (clob != null && msgOuts != null && msgOuts.length == 1)
			{
				msgOuts[0] = createMsgOut(clob.getCharacterStream());
				noErrors = !containsErrors(msgOuts[0]);
			}
			
			// process the Output
			clob = stmt.getClob(2); 
			// A version-only request yields no mart list, so the output parameter is not parsed
			// and the method returns null.
			if (clob != null && !msgControl.isVersionOnly())
			{
				try {
					// Parsing is skipped when the server returned no output CLOB, and the method
					// then returns null.
					DocumentRoot messageHeader = convertXmlToModel(clob.getCharacterStream());
					result = messageHeader.getMartList();
				} catch (IOException e) {
					// if there were no errors, the XML parsing should not have failed and thus IOEx is re-thrown
					// otherwise the unparsable XML is silently ignored
					if (noErrors) 
						throw e;
				}
			}
			
			// save SYSPROC trace
			ResultSet rs = stmt.getResultSet();
			saveSpTrace(rs, userName, accelerator);			
		} 
		finally {closeStmtSecure(stmt);}
		return result;
	}
	
	public final MMessageOutput callAccelDropMartSP(Connection connection, String userName, String accelerator, String martName, MMessageControl msgControl) 
	throws IOException, SQLException
	{		
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;
		try {
			if (msgControl == null)
				msgControl = createDefaultMsgIn(userName, accelerator);
	
			MartFactory factory = MartFactory.eINSTANCE;
			DocumentRoot xmlHeaderIn = factory.createDocumentRoot();
			xmlHeaderIn.setMessageControl(msgControl);
				
			// call stored procedure
			stmt = connection.prepareCall(CALL_ACCEL_DROP_MART);
			stmt.setString(1, accelerator);
			stmt.setString(2, martName);
			stmt.setObject(3, convertModelToXml(xmlHeaderIn), Types.CLOB);
			stmt.registerOutParameter(3, Types.CLOB);
			stmt.execute();
				
			// process the MessageOutput
			Clob clob = stmt.getClob(3); 
			if (clob != null)
				msgOut = createMsgOut(clob.getCharacterStream());
	
			// save SYSPROC trace
			ResultSet rs = stmt.getResultSet();
			saveSpTrace(rs, userName, accelerator);			
	
			// if no msg output has been received, look for SQLWarnings
			if (msgOut == null)
			{
				SQLWarning sqlWarn = stmt.getWarnings();
				if (sqlWarn != null)
					throw sqlWarn;
			}
		}
		finally {closeStmtSecure(stmt);}
		return msgOut;
	}
	
	public final MMessageOutput callAccelSetMartAccelerationSP(Connection connection, String userName, String accelerator, 
		String martName, boolean enable, MMessageControl msgControl) 
	throws IOException, SQLException
	{
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;
		try {
			if (msgControl == null)
				msgControl = createDefaultMsgIn(userName, accelerator);
	
			MartFactory factory = MartFactory.eINSTANCE;
			DocumentRoot xmlHeaderIn = factory.createDocumentRoot();
			xmlHeaderIn.setMessageControl(msgControl);
				
			// call stored procedure
			stmt = connection.prepareCall(CALL_ACCEL_SET_MART_ACCELERATION);
			stmt.setString(1, accelerator);
			stmt.setString(2, martName);
			stmt.setString(3, enable ? "ON" : "OFF");
			stmt.setObject(4, convertModelToXml(xmlHeaderIn), Types.CLOB);
			stmt.registerOutParameter(4, Types.CLOB);
			stmt.execute();
				
			// process the MessageOutput
			Clob clob = stmt.getClob(4); 
			if (clob != null)
				msgOut = createMsgOut(clob.getCharacterStream());
	
			// save SYSPROC trace
			ResultSet rs = stmt.getResultSet();
			saveSpTrace(rs, userName, accelerator);			
	
			// if no msg output has been received, look for SQLWarnings
			if (msgOut == null)
			{
				SQLWarning sqlWarn = stmt.getWarnings();
				if (sqlWarn != null)
					throw sqlWarn;
			}
		} 
		finally {closeStmtSecure(stmt); }

		return msgOut;
	}

	public final CControlResult callAccelControlAcceleratorSPGetInfo(Connection connection, String userName, String accelerator, 
		MMessageControl msgIn, MMessageOutput[] msgOuts) 
	throws IOException, SQLException
	{	
		// prepare input
		CControlCommand ctrlIn = MartFactory.eINSTANCE.createCControlCommand();
		// An empty any-type element is enough to select the get-info command.
		ctrlIn.setGetInfo(XMLTypeFactory.eINSTANCE.createAnyType()); 
		
		// call stored procedure
		return callAccelControlAcceleratorSP(connection, userName, accelerator, ctrlIn, msgIn, msgOuts, null, null);
	}
	
	public final CControlResult callAccelControlAcceleratorSP(Connection connection, String userName, String accelerator, 
			CControlCommand ctrlIn, MMessageControl msgIn, MMessageOutput[] msgOuts) 
	throws IOException, SQLException
	{	
		return callAccelControlAcceleratorSP(connection, userName, accelerator, ctrlIn, msgIn, msgOuts, null, null);
	}


	public final CControlResult callAccelControlAcceleratorSP(Connection connection, String userName, String accelerator, 
		CControlCommand ctrlIn, MMessageControl msgIn, MMessageOutput[] msgOuts, String ctrlTraceLoc, File[] ctrlTraceFile) 
	throws IOException, SQLException
	{	
		CControlResult ctrlOut = null;
		CallableStatement stmt = null;

		try {
			MartFactory factory = MartFactory.eINSTANCE;
		
			// generate default values
			if (msgIn == null)
				msgIn = createDefaultMsgIn(userName, accelerator);

			// prepare input							
			DocumentRoot msgHeaderIn = factory.createDocumentRoot();
			msgHeaderIn.setMessageControl(msgIn);
			
			DocumentRoot ctrlHeaderIn = factory.createDocumentRoot();
			ctrlHeaderIn.setControlCommand(ctrlIn);

			// call stored procedure
			stmt = connection.prepareCall(CALL_ACCEL_CONTROL_ACCELERATOR);
			stmt.setString(1, accelerator);
			stmt.setObject(2, convertModelToXml(ctrlHeaderIn), Types.CLOB);
			stmt.registerOutParameter(3, Types.CLOB);
			stmt.setObject(4, convertModelToXml(msgHeaderIn), Types.CLOB);
			stmt.registerOutParameter(4, Types.CLOB);
			
			stmt.execute();
				
			// the 'noErrors' var bears the information if the call to the SP
			// returned errors in the msg output
			boolean noErrors = true;

			// process the MessageOutput
			Clob clob = stmt.getClob(4); 
			if (clob != null) {
				MMessageOutput msgOut = createMsgOut(clob.getCharacterStream());
				noErrors = !containsErrors(msgOut);
				// Unlike the mart list call, the message output is parsed and checked for errors
				// even when the caller passes no holder array. The result then governs both the
				// parse failure handling and the trace handling.
				if (msgOuts != null && msgOuts.length == 1)
					msgOuts[0] = msgOut;
			}
				
			// process the Output if returned: this is the 'ControlResult'
			clob = stmt.getClob(3); 
			if (clob != null) 
			{
				Reader reader = clob.getCharacterStream();
				if (reader != null)
				{
					try {
					  DocumentRoot ctrlHeaderOut = convertXmlToModel(reader);
					  if (ctrlHeaderOut != null)
						  ctrlOut = ctrlHeaderOut.getControlResult();
					} catch (IOException e) {
						// if there were no errors, the XML parsing should not have failed and thus IOEx is re-thrown
						// otherwise the unparsable XML is silently ignored
						if (noErrors) 
							throw e;
					}
				}
			} 
			
			// process the command trace if needed
			boolean hasMoreResults = true;
			// The command trace result set is read only when both the location and a non-empty
			// holder array are given and the message output showed no errors. Otherwise the first
			// result set is taken to be the SYSPROC trace.
			if (ctrlTraceLoc != null && ctrlTraceFile != null && ctrlTraceFile.length > 0 && noErrors)
			{
				ctrlTraceFile[0] = saveAccelTrace(stmt.getResultSet(), ctrlTraceLoc);
				// After the command trace has been consumed, the SYSPROC trace is the next result
				// set. If the procedure returned no further result set, the trace step below is
				// skipped.
				hasMoreResults = stmt.getMoreResults();
			}
			
			// save SYSPROC trace
			if (hasMoreResults) {
				ResultSet rs = stmt.getResultSet();
				saveSpTrace(rs, userName, accelerator);		
			}
		} 
		finally {closeStmtSecure(stmt); }

		return ctrlOut;
	}

	
	public final MMessageOutput callAccelUpdateSoftware(Connection connection, String user, String accel, SSoftwareMaintenanceCommand softwareMaintCmdIn, 
			MMessageControl msgIn) throws IOException, SQLException
	{		
		// The default message control is created outside the try. A failure there therefore
		// happens before any statement exists.
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;
		if (msgIn == null)
			msgIn = createDefaultMsgIn(user, accel);

		try {
			MartFactory factory = MartFactory.eINSTANCE;

			// prepare input
			DocumentRoot msgHeaderIn = factory.createDocumentRoot();
			msgHeaderIn.setMessageControl(msgIn);
			
			DocumentRoot softwareMaintainCmdHeaderIn = factory.createDocumentRoot();
			softwareMaintainCmdHeaderIn.setSoftwareMaintenanceCommand(softwareMaintCmdIn);

			// call stored procedure
			stmt = connection.prepareCall(CALL_ACCEL_UPDATE_SOFTWARE);
			stmt.setString(1, accel);
			stmt.setObject(2, convertModelToXml(softwareMaintainCmdHeaderIn), Types.CLOB);
			stmt.setObject(3, convertModelToXml(msgHeaderIn), Types.CLOB);
			stmt.registerOutParameter(3, Types.CLOB);
			stmt.execute();
				
			// process the MessageOutput
			Clob clob = stmt.getClob(3); 
			if (clob != null)
				msgOut = createMsgOut(clob.getCharacterStream());
	
			// save SYSPROC trace
			ResultSet rs = stmt.getResultSet();
			saveSpTrace(rs, user, accel);			

			// if no message output has been received, look for SQLWarnings
			if (msgOut == null)
			{
				SQLWarning sqlWarn = stmt.getWarnings();
				if (sqlWarn != null)
					throw sqlWarn;
			}
		}
		finally {closeStmtSecure(stmt); }

		return msgOut;
	}	
	
	public Map<String, SPackage> callAccelListSoftwareUDF(Connection connection) 
	throws IOException, SQLException {
		Map<String, SPackage> result = new HashMap<String, SPackage>();
		// The statement is created before the try, so a failure here leaves nothing to close. Any
		// failure inside the loop still closes the statement in the finally block.
		Statement stmt = connection.createStatement();
		try {
			// get the ResultSet
			ResultSet rs = stmt.executeQuery(SELECT_ACCEL_LIST_SOFTWARE);
			
			// process the ResultSet 
			while(rs.next()) {
				String filename = rs.getString(1);
				String xmlHeader = rs.getString(2);
				Reader reader = new StringReader(xmlHeader);
				// Parse failures here are never tolerated. One unparsable manifest makes the whole
				// listing fail with IOException.
				DocumentRoot msgHeader = convertXmlToModel(reader);
	
				SPackage pck = msgHeader.getPackage();
				pck.setPackagePath(filename);
				String version = pck.getInformation().getVersion();
				// Two packages with the same version are logged, and the later row replaces the
				// earlier one in the map. The map therefore holds one package per version.
				if (result.containsKey(version))
				{
					ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.StoredProcUtilities_DuplicateVersion, version));
				}
				result.put(version, pck);
			}
		} finally {
			stmt.close();
		}
		return result;
	}

	
	public final GetMartInfoResult callAccelGetMartInfoSP(Connection connection, String userName, String accelerator, 
			String martName, MMessageControl msgControl) 
	throws IOException, SQLException
	{
		String martInfo = null;
		FMartStatus1 martStatus = null;
		MMessageOutput msgOut = null;
					
		CallableStatement stmt = null;
		try {
			if (msgControl == null)
				msgControl = createDefaultMsgIn(userName, accelerator);
	
			MartFactory factory = MartFactory.eINSTANCE;
			DocumentRoot xmlHeaderIn = factory.createDocumentRoot();
			xmlHeaderIn.setMessageControl(msgControl);
			
			stmt = connection.prepareCall(CALL_ACCEL_GET_MART_INFO);
			stmt.setString(1, accelerator);
			stmt.setString(2, martName);
			stmt.registerOutParameter(3, Types.CLOB);
			stmt.registerOutParameter(4, Types.CLOB);
			stmt.setObject(5, convertModelToXml(xmlHeaderIn), Types.CLOB);
			stmt.registerOutParameter(5, Types.CLOB);
			stmt.execute();

			// the 'noErrors' var bears the information if the call to the SP
			// returned errors in the msg output
			boolean noErrors = true;

			// process the MessageOutput 
			Clob clob = stmt.getClob(5); 
			if (clob != null)
			{
				msgOut = createMsgOut(clob.getCharacterStream());
				noErrors = !containsErrors(msgOut);
			}
			
			// process the 'XML mart info content'
			clob = stmt.getClob(3); 
			if (clob != null) 
			{
				Reader reader = clob.getCharacterStream();
				if (reader != null)
				{
					// The mart info is kept as raw XML text rather than parsed into the model, so
					// malformed content is never reported here.
					StringBuilder sb = getStringBuilder(reader);
					if (sb != null)
						martInfo = sb.toString();
				}
			} 

			// process the 'XML mart status'
			clob = stmt.getClob(4); 
			if (clob != null)
			{
				Reader reader = clob.getCharacterStream(); 
				if (reader != null)
				{
					try {
						DocumentRoot xmlHeaderOut = convertXmlToModel(reader);
						if (xmlHeaderOut != null)
							martStatus = xmlHeaderOut.getMartStatus().getMart();
					} catch (IOException e) {
						// if there were no errors, the XML parsing should not have failed and thus IOEx is re-thrown
						// otherwise the unparsable XML is silently ignored
						if (noErrors) 
							throw e;
					}
				}
			}
			
			// save SYSPROC trace
			ResultSet rs = stmt.getResultSet();
			saveSpTrace(rs, userName, accelerator);			
		} 
		finally {closeStmtSecure(stmt);}

		// Always returns a result object, even if every part is null, because the procedure may
		// return nothing for any of its outputs.
		return new GetMartInfoResult(martInfo, martStatus, msgOut);
	}

	public final MMessageOutput callAccelSetupConnection(Connection connection, String userName, String accelerator, 
		String connectionUser, String spAdminName, String spAdminPassword)
	throws IOException, SQLException
	{
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;

		try {
			// prepare the XML input for the call
			MMessageControl msgIn = createDefaultMsgIn(userName, accelerator, false);
			// This call always uses full tracing for all components, whatever the default message
			// control specifies.
			msgIn.setTrace("level=TRACE components=ALL");
			DocumentRoot xmlHeaderIn = MartFactory.eINSTANCE.createDocumentRoot();
			xmlHeaderIn.setMessageControl(msgIn);
			
			// call stored procedure 
			stmt = connection.prepareCall(CALL_ACCEL_SETUP_CONNECTION);
			stmt.setString(1, accelerator);
			stmt.setString(2, spAdminName);
			stmt.setString(3, spAdminPassword);
			stmt.setString(4, connectionUser);
			stmt.setObject(5, convertModelToXml(xmlHeaderIn), Types.CLOB);
			stmt.registerOutParameter(5, Types.CLOB);
			stmt.execute();

			// process the MessageOutput
			Clob clob = stmt.getClob(5); 
			if (clob != null)
				msgOut = createMsgOut(clob.getCharacterStream());
	
			// save SYSPROC trace
			ResultSet rs = stmt.getResultSet();
			saveSpTrace(rs, userName, accelerator);			
	
			// if no message output has been received, look for SQLWarnings
			if (msgOut == null)
			{
				SQLWarning sqlWarn = stmt.getWarnings();
				if (sqlWarn != null)
					throw sqlWarn;
			}
		}
		finally {closeStmtSecure(stmt);}
		return msgOut;
	}
		
	public final MMessageOutput callAccelLoadMart(Connection connection, String userName, String accelerator, 
		String martName, String populationType) 
	throws IOException, SQLException
	{
		MMessageOutput msgOut = null;
		CallableStatement stmt = null;
		
		try {	
			// prepare trace option for mart loading
			MMessageControl msgIn = createDefaultMsgIn(userName, accelerator);
			String trace = msgIn.getTrace();
			// The size limit is appended only when a trace is already configured, so an empty or
			// absent trace setting stays untouched. For example, "level=BASIC" becomes
			// "level=BASIC maxSize=10".
			if (trace != null && trace.length() > 0) {
				trace += " maxSize=10";
				msgIn.setTrace(trace);
			}
		
			// prepare input
			DocumentRoot msgHeaderIn = MartFactory.eINSTANCE.createDocumentRoot();
			msgHeaderIn.setMessageControl(msgIn);

			// call stored procedure
			stmt = connection.prepareCall(CALL_ACCEL_LOAD_MART);
			stmt.setString(1, accelerator);
			stmt.setString(2, martName);
			// A null population type falls back to "MART".
			if (populationType == null)
				populationType = "MART";
			stmt.setString(3, populationType);
			stmt.setObject(4, convertModelToXml(msgHeaderIn), Types.CLOB);
			stmt.registerOutParameter(4, Types.CLOB);
			stmt.execute();
	
			// process the MessageOutput
			Clob clob = stmt.getClob(4); 
			if (clob != null)
				msgOut = createMsgOut(clob.getCharacterStream());
		
			// save SYSPROC trace
			ResultSet rs = stmt.getResultSet();
			saveSpTrace(rs, userName, accelerator);			
	
			// if no message output has been received, look for SQLWarnings
			if (msgOut == null)
			{
				SQLWarning sqlWarn = stmt.getWarnings();
				if (sqlWarn != null)
					throw sqlWarn;
			}
		}
		finally {closeStmtSecure(stmt);}
		
		return msgOut;
	}

	public IStatus callAccelCreateMartSP(String aqtAdminUrlName, String xmlAdminContent, Connection conn, String userId, String  accelerator, IProgressMonitor monitor) throws CoreException {
		
		CallableStatement stmt = null;
		try
		{
			monitor.setTaskName(com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_3);
			
			String xmlAdminUnix = xmlAdminContent;
			// Progress is reported in fixed steps of 10 and 70 units of the monitor's total.
			monitor.worked(10);
			
			monitor.setTaskName(com.ibm.datatools.aqt.utilities.Messages.DeployMartUtility_4);
			MMessageControl msgIn = createDefaultMsgIn(userId, accelerator);

			String sql = "CALL " + SYSPROC_SYSDWA_CREATE_MART + "(?, ?, ?)";
					
			//Print information about the call		
			String msgInfo = NLS.bind(AqtErrorMessages.AQT00008I, new Object[] {aqtAdminUrlName, userId, sql});
			ErrorHandler.logInfo(msgInfo);
			ErrorHandler.logInfo(xmlAdminUnix);
		
			//Prepare the stored procedure call
			stmt = conn.prepareCall(sql);
			
			//Set the accelerator name
			stmt.setString(1, accelerator);
			
			//Set the xml admin text 
			stmt.setObject(2, xmlAdminUnix, Types.CLOB);
			
			//Prepare message input that will be passed as a parameter to the stored procedure
			DocumentRoot xmlHeaderInputDocumentRoot = MartFactory.eINSTANCE.createDocumentRoot();
			xmlHeaderInputDocumentRoot.setMessageControl(msgIn);
			
			stmt.setObject(3, convertModelToXml(xmlHeaderInputDocumentRoot), Types.CLOB);
			stmt.registerOutParameter(3, Types.CLOB);
			//Execute the stored procedure
			stmt.execute();
			
			//get the result
			ResultSet rs = stmt.getResultSet();
			//save server side log
			saveSpTrace(rs, userId, accelerator);
			
			//print the result if there are any errors
			Clob clob = stmt.getClob(3);
						
			// As in the other calls, a null message output CLOB leaves no message output, which
			// createStatus reports as an error.
			MMessageOutput mmos_smRequestRoot = clob == null ? null : createMsgOut(clob.getCharacterStream());
			IStatus spStatus = createStatus(mmos_smRequestRoot,"com.ibm.datatools.aqt.martmodel");
			// No status means the message output holds no message to check.
			int statusSeverity = spStatus == null ? IStatus.OK : spStatus.getSeverity();
			// Status.OK has value 'zero' and Status.CANCEL has value 8; WARNING and ERROR are treated as failure
			if ((statusSeverity & (IStatus.WARNING | IStatus.ERROR)) > 0)
					throw new CoreException(spStatus);
			monitor.worked(70);
			
			String OKMessage =  NLS.bind(AqtErrorMessages.DeployMartUtility_OKDialogMessage, new Object[]{aqtAdminUrlName, userId});
			ErrorHandler.logInfo(OKMessage);
			IStatus OKStatus = ErrorHandler.createStatus(IStatus.OK, IStatus.OK, OKMessage, null);
			return OKStatus;
		}
		catch (SQLException sqle)
		{
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00006E, sqle));
		} catch (IOException e) {
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00001E, e));
		} finally {
			
				// Errors while closing are swallowed so that they cannot hide the exception or
				// status from the try block.
				try {
					if (stmt != null) { stmt.close(); }
				} catch (Exception e) { /* ignore close errors */ }
			
		}

		
	}

	/**
	 * Appends the module entry point list from the DB2 utility, one result row per line, to the
	 * base version string.
	 */
	public String getDatabaseVersionString(Connection conn) throws SQLException {
		// Query db bases info
		StringBuilder result = new StringBuilder(super.getDatabaseVersionString(conn));
		
		CallableStatement stmt = null;
		try {
		//Call the DB2 utility to display the module entry point list
		stmt = conn.prepareCall("CALL SYSPROC.DSNUTILU ( ?, ?, ?, ? )");
		
		stmt.setString (1, "ISAOGETMEPL");
		stmt.setString (2, "NO");
		stmt.setString (3, "DIAGNOSE DISPLAY MEPL");
		stmt.registerOutParameter (4, Types.INTEGER);
		stmt.execute();

		//get the result
		ResultSet rs = stmt.getResultSet();
		//append the result
		String line;
		while (rs.next())
		{
			// Only the second column of each row is appended, each preceded by a newline.
			line = rs.getString(2);
			result.append ("\n");
			result.append (line);
		}
		} finally {
			// The statement is closed on every path.
			if (stmt != null) { stmt.close(); }
		}
		
		return result.toString();
	}

 
}
