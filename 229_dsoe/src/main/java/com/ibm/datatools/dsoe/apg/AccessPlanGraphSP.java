/*
 * Implements a DB2 stored procedure that asks AccessPlanGeneratorForSP for an access plan graph
 * XML string over the server's default connection, then returns it through out-parameters and
 * result sets. The XML is split into VARCHAR rows of at most 32000 characters and returned as rs1.
 * A property-list XML holding the row count and the generator's output map goes to xml_output, and
 * all collected messages and exceptions become an XML blob in xml_message. When tracing is on, the
 * trace file is read back as rs2. Each step records its failure in one list and carries on, and
 * temporary trace and log files are then deleted unless the generator retains them.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/** 
 * 
 * This class is the stored procedure implementation of APG Stored Procedure
 *
 */
public class AccessPlanGraphSP {

	//Name of this class
	private static final String classname = "AccessPlanGraphSP";
	/**
	 * Maximum characters per returned VARCHAR row, used both to split text in getResultSet and to
	 * count NUM_OUTPUT_ROWS.
	 */
	private static final int RECORD_LENGTH_LIMIT = 32000;

	/**
	 * Counter for generic message IDs, reset by getXMLMessage and incremented by genMsgID.
	 */
	private static int ID = 0;

	public static final String STORED_PROCEDURE_DEFAULT_ENCODING = "UTF-8";
	/**
	 * Severity suffixes appended to each message key built in getXMLMessage.
	 */
	private static final String FATAL_EXCEPTION = "F";
	private static final String ERROR = "E";
	private static final String WARNING = "W";
	private static final String INFORMATION = "I";

	/**
	 * The APG stored procedure defination, which is following DB2 stored procedure standards.
	 * @param major_version
	 * @param minor_version
	 * @param requested_locale
	 * @param xml_input
	 * @param xml_filter
	 * @param xml_output
	 * @param xml_message
	 * @param rs1
	 * @param rs2
	 */
	public static void OSC_ACCESS_PLAN_GRAPH_GENERATION_TASK(int[] major_version, int[] minor_version, String requested_locale,
			Blob xml_input, Blob xml_filter, Blob[] xml_output,
			Blob[] xml_message, ResultSet[] rs1, ResultSet[] rs2) {
		Connection conndb2 = null;

		String apgXML = null;
		List message = new ArrayList();

		Hashtable xmloutput = new Hashtable();
		String xml_outputStr = null;

		AccessPlanGeneratorForSP sp = null;
		try {
		try {
			// jdbc:default:connection is the JDBC URL for the connection of the calling stored
			// procedure context.
			conndb2 = DriverManager.getConnection("jdbc:default:connection");

			if (!conndb2.getAutoCommit())
				conndb2.setAutoCommit(true);

			sp = new AccessPlanGeneratorForSP();
			// The filter blob may be null and is then passed as null, while the input blob is
			// always read; both are decoded as UTF-8, and the generator fills xmloutput and
			// message as side outputs.
			apgXML = sp.getAPGInformation(major_version[0], minor_version[0], requested_locale, 
					xml_filter == null ? null : new String(xml_filter.getBytes(1,(int)xml_filter.length()),STORED_PROCEDURE_DEFAULT_ENCODING), 
							new String(xml_input.getBytes(1,(int) xml_input.length()),STORED_PROCEDURE_DEFAULT_ENCODING) , conndb2, xmloutput, message);
		}
		catch (SQLException e) {
			// On SQLException apgXML stays null, so later steps still run and report zero output
			// rows.
			message.add(e);
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(e, classname, "OSC_ACCESS_PLAN_GRAPH_GENERATION_TASK", e.getMessage());
		}

		major_version[0] = 1;
		minor_version[0] = 0;

		int num_output = 0;

		// Ceiling division by 32000: 70000 characters gives 2 remainder 6000, so 3 rows; exactly
		// 64000 gives 2; null XML gives 0.
		if (apgXML != null) {
			if ((apgXML.length() % RECORD_LENGTH_LIMIT) != 0)
				num_output = apgXML.length() / RECORD_LENGTH_LIMIT + 1;
			else
				num_output = apgXML.length() / RECORD_LENGTH_LIMIT;
		}

		try {
			xml_outputStr = getXMLOutput(xmloutput, num_output);
		}
		catch (ConfigurationException e) {
			message.add(e);
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(e, classname, "OSC_ACCESS_PLAN_GRAPH_GENERATION_TASK", e.getMessage());
		}
		// The output is encoded with STORED_PROCEDURE_DEFAULT_ENCODING.
		xml_output[0] = xml_outputStr == null ? null : DB2LobFactory.createBlob(xml_outputStr.getBytes(STORED_PROCEDURE_DEFAULT_ENCODING));

		try {
			// A null apgXML is treated as empty text, whose single row is removed by the
			// empty-string filter in getResultSet.
			rs1[0] = getResultSet(conndb2, apgXML);
		}
		catch (SQLException e) {
			message.add(e);
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(e, classname, "OSC_ACCESS_PLAN_GRAPH_GENERATION_TASK", e.getMessage());
		}

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly("Time consumption", "", "Finish APG SP");

		if (InputConst.isTraceEnabled()) {
			try {
				// Reads the trace file named with the generator's appendix; any failure here,
				// including IOException, is added to the message list.
				String trace = getTrace(sp.getTraceAppendix());
				rs2[0] = getResultSet(conndb2, trace);
			}
			catch (Exception e) {
				message.add(e);
				InputConst.exceptionTraceOnly(e, classname, "OSC_ACCESS_PLAN_GRAPH_GENERATION_TASK", e.getMessage());
			}
		}
		else {
			rs2[0] = null;
		}

		String msgs = null;
		try {
			// Messages are serialized last so that errors from every earlier step are included.
			msgs = getXMLMessage(message);
			xml_message[0] = msgs == null ? null : DB2LobFactory.createBlob(msgs.getBytes(STORED_PROCEDURE_DEFAULT_ENCODING));
		}
		catch (ConfigurationException e) {
			// On failure the message list is replaced by just this exception.
			setMessage(xml_message, e);
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(e, classname, "OSC_ACCESS_PLAN_GRAPH_GENERATION_TASK", e.getMessage());
		}
		}
		catch (Throwable e) {
			// Any unexpected Throwable replaces xml_message with a reply holding only itself;
			// outputs already assigned are kept.
			setMessage(xml_message, e);
			if (InputConst.isTraceEnabled())
				InputConst.exceptionTraceOnly(e, classname, "OSC_ACCESS_PLAN_GRAPH_GENERATION_TASK", e.getMessage());
		}
		// Runs after success or failure; the file paths match the one read by getTrace, and
		// deletion errors are ignored.
		if(sp!=null&&!sp.isRetainTrace()){
			try{
				File trace_file = new File(System.getProperty("java.io.tmpdir") + "/log/trace.txt." + sp.getTraceAppendix());
				trace_file.delete();
				File log_file =  new File(System.getProperty("java.io.tmpdir") + "/log/log.txt");
				log_file.delete();
			}catch(Exception t){

			}
		}
	}

	/**
	 * Generate and set the XML message
	 * @param xml_message
	 * @param e
	 */
	private static void setMessage(Blob[] xml_message, Throwable e) {
		// If serialization throws ConfigurationException, msg stays null and xml_message[0] is set
		// to null.
		ArrayList list = new ArrayList();
		list.add(e);
		String msg = null;
		try{
			msg = getXMLMessage(list);
		}catch(ConfigurationException e1){
		}

		try{
			xml_message[0] = msg == null ? null : DB2LobFactory.createBlob(msg.getBytes(STORED_PROCEDURE_DEFAULT_ENCODING));
		}catch(UnsupportedEncodingException e1){
		}
	}

	/**
	 * transform a long string into one dimension table for ResultSet
	 * @param conndb2
	 * @param text
	 * @return
	 * @throws SQLException
	 */
	private static ResultSet getResultSet(Connection conndb2, String text) throws SQLException {
		// Null text becomes empty so that the single placeholder is still bound.
		if(text==null){
			text = "";
		}
		// Number of extra UNION ALL branches, giving part+1 placeholders; 70000 characters gives
		// part 2 and 3 placeholders.
		int part=text.length()/RECORD_LENGTH_LIMIT;
		StringBuffer select = new StringBuffer();

		// Column v numbers each branch so the chunks can be reordered; v2 holds one chunk.
		select.append(
				"SELECT v2 from TABLE(SELECT 1 v, CAST(? AS VARCHAR(" + RECORD_LENGTH_LIMIT+ ")) v2 "
						+ "       from SYSIBM.SYSDUMMY1");

		for (int j = 0; j < part; j++) {
			select.append(" UNION ALL "
					+ " SELECT " +
					(j+2) + " v, CAST(? AS VARCHAR(" + RECORD_LENGTH_LIMIT+ ")) v2" +
					"        from SYSIBM.SYSDUMMY1 ");
		}

		// The filter drops placeholders bound to empty padding, and ORDER BY v returns chunks in
		// their original order.
		select.append(")  AS R(V,V2) WHERE v2<>'' ORDER BY v");

		if (InputConst.isTraceEnabled())
			InputConst.traceOnly("AccessPlanGraphSP", "getResultSet", select.toString());

		PreparedStatement stmt = conndb2.prepareStatement(select.toString());

		int j=1;
		// Strict comparison keeps a final chunk of exactly 32000 characters for the bind that
		// follows; 64000 characters binds chunks 1 and 2 and leaves placeholder 3 unbound here.
		while (text.length()> RECORD_LENGTH_LIMIT){
			String chunk = text.substring(0, RECORD_LENGTH_LIMIT);
			text = text.substring(RECORD_LENGTH_LIMIT);
			stmt.setString(j, chunk);
			j++;
		}
		stmt.setString(j, text);
		// Binds empty strings to the placeholders that remain, as in the 64000-character case,
		// since every parameter must be set before execution.
		while(j<part+1){
			j++;
			stmt.setString(j, "");
		}

		// The statement is left open so the result set can be returned to the caller of the
		// procedure.
		ResultSet rs = stmt.executeQuery();

		return rs;
	}

	/**
	 * Get the trace information.
	 * @return
	 * @throws IOException
	 */
	public static String getTrace(long trace_appendix) throws IOException {
		// Reads tmpdir/log/trace.txt.<appendix>, the file the procedure later deletes unless trace
		// is retained.
		FileInputStream fin = new FileInputStream(System.getProperty("java.io.tmpdir") + "/log/trace.txt." +trace_appendix);

		StringBuffer sb = new StringBuffer();
		byte[] b = new byte[1000];
		int n;

		while ((n = fin.read(b)) != -1) {
			// Each block of up to 1000 bytes is decoded with the platform default charset.
			sb.append(new String(b, 0, n));
		}
		fin.close();

		return sb.toString();
	}

	/**
	 * Generate and return the XML message
	 * @param messages
	 * @return
	 * @throws ConfigurationException
	 */
	private static synchronized String getXMLMessage(List messages) throws ConfigurationException {
		// A null or empty list yields null, which the caller stores as a null xml_message.
		if (messages == null || messages.size() == 0) return null;
		// ID is static and shared by every call in this JVM; this method is synchronized and
		// resets it so the JVM message numbers in each reply start at 00001.
		ID = 0;

		XMLPropertyListConfiguration config = new XMLPropertyListConfiguration();
			
		for (int i = 0; i < messages.size(); i++) {
			Object message = messages.get(i);
			// OSCMessage entries get suffix W, DSOEException entries E when they carry an
			// OSCMessage and F otherwise; a failed resource lookup is recorded as F under the
			// ResourceReaderException's own ID.
			if (message instanceof OSCMessage) {
				try {
						config.addProperty(genMsgID(message)+WARNING, ((OSCMessage)message).getString());
				}
				catch (ResourceReaderException e) {
					config.addProperty(genMsgID(e)+FATAL_EXCEPTION, e.toString());
				}
			}
			else if (message instanceof DSOEException) {
				OSCMessage msg = ((DSOEException) message).getOSCMessage();
				
				try {
					if(msg != null){
						config.addProperty(genMsgID(message)+ERROR, msg.getString());
					}
					else{
						config.addProperty(genMsgID(message)+FATAL_EXCEPTION, message.toString());
					}
				} catch (ResourceReaderException e) {
					config.addProperty(genMsgID(e)+FATAL_EXCEPTION, e.toString());
				}
			}
			else {
				//For java exception
				config.addProperty(genMsgID(message)+FATAL_EXCEPTION, message);
			}
		}

		StringWriter writer = new StringWriter();
		config.save(writer);
		return writer.getBuffer().toString();
	}

	/**
	 * Generate the the message ID
	 * @param message
	 * @return
	 */
	private static String genMsgID(Object message) {
		// Key prefix db2zos followed by the OSC resource ID, DSN plus the SQLState, or JVM plus
		// the counter padded to five digits, so the third generic exception becomes
		// db2zosJVM00003, and the caller adds a suffix such as F.
		String id="00000000";
		if(message instanceof OSCMessage)
			id=((OSCMessage) message).getResourceID();
		else if(message instanceof SQLException)
			id="DSN"+((SQLException)message).getSQLState();
		else{
			ID++;
			id=String.valueOf(ID);
			while(id.length()<5)
				id="0"+id;
			id="JVM"+id;
		}
		return  "db2zos" + id;
	}

	/**
	 * Generate and return the XML output
	 * @param xmloutput
	 * @param num_output
	 * @return
	 * @throws ConfigurationException
	 */
	private static String getXMLOutput(Hashtable xmloutput, int num_output) throws ConfigurationException {

		XMLPropertyListConfiguration xmloutput_config = new XMLPropertyListConfiguration();
		// NUM_OUTPUT_ROWS is always written; with an empty map it is the only property.
		xmloutput_config.addProperty("NUM_OUTPUT_ROWS", new Integer(num_output));

		StringWriter output_writer = new StringWriter();

		if (xmloutput == null || xmloutput.size() ==0) {
			xmloutput_config.save(output_writer);
			return output_writer.getBuffer().toString();
		}

		// The generator's map is saved as a nested property list whose XML text becomes the string
		// value of SQL_EXPLAIN_HANDLE; keys follow Hashtable iteration order and are cast to
		// String.
		XMLPropertyListConfiguration config = new XMLPropertyListConfiguration();

		Object[] keys = xmloutput.keySet().toArray();
		int i;
		for (i = 0; i < keys.length; i++) {
			String key = (String)keys[i];
			config.addProperty(key, xmloutput.get(key));
		}

		StringWriter writer = new StringWriter();
		config.save(writer);
		xmloutput_config.addProperty("SQL_EXPLAIN_HANDLE", writer.getBuffer().toString());

		xmloutput_config.save(output_writer);
		return output_writer.getBuffer().toString();
	}


}
