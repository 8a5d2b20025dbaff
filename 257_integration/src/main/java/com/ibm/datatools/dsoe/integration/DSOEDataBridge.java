/*
 * Takes one set of query properties passed in through the bridge interface, checks them, builds an
 * SQL object from the SQL text and opens a tuning workflow editor for it. tune validates the input
 * and stores the properties and the SQL object in fields. createTuneQueryProject then reads those
 * fields, so it must run only after tune has set them. The connection comes from one of two
 * places: an existing pureQuery project named by PROJECT_NAME, or a connection profile named by
 * ALIAS with optional user and password overrides.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.bridge.IBridge;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.project.impl.ProjectHandler;
import com.ibm.datatools.dsoe.ui.project.util.IntegrationUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DSOEDataBridge implements IBridge
{

	private static final String CLASS_NAME = DSOEDataBridge.class.getName();

	/**
	 * State set by tune and read by createTuneQueryProject; info and conn are replaced on each
	 * call.
	 */
	private Properties data = null;
	private ConnectionInfo info;
	private Connection conn;
	private SQL sql = null;

	/**
	 * the input is
	 * <table border ="1">
	 * <tr><td>key</td><td>value type</td><td> memo</td></tr>
	 * <tr><td>ALIAS</td><td>String</td><td> mandatory except if PROJECT_NAME is provided</td></tr>
	 * <tr><td>USERID</td><td>String</td><td> optional</td></tr>
	 * <tr><td>PASSWORD</td><td>String</td><td> optional</td></tr>
	 * <tr><td>SCHEMA</td><td>String</td><td> optional</td></tr>
	 * <tr><td>SQLID</td><td>String</td><td> optional</td></tr>
	 * <tr><td>PROJECT_NAME</td><td>String</td><td> mandatory except if ALIAS is provided</td></tr>
	 * <tr><td>SQL</td><td>String</td><td> mandatory</td></tr>
	 * <tr><td>SOURCE_FILE</td><td>String</td><td> optional</td></tr>
	 * <tr><td>LINE_NUMBER</td><td>String</td><td> optional</td></tr>
	 * </table>
	 * 
	 */
	public void tune(List<Properties> input) throws Exception
	{

		if (IntUtil.isTraceEnabled()) {
			IntUtil.entryTraceOnly(CLASS_NAME, "tune", "Begin to tune query.");
		}
		if (input == null || input.isEmpty()) {
			if (IntUtil.isTraceEnabled()) {
				IntUtil.traceOnly(CLASS_NAME, "tune", "The input parameter is empty.");
			}
			throw new Exception(GUIUtil.getOSCMessage("99040101", new String[0]));
		}
		// Only the first Properties in the list is used; any further entries are ignored.
		Properties prop = input.get(0);

		if (IntUtil.isTraceEnabled()) {
			// The trace line lists each key=value pair followed by a semicolon and leaves out
			// PASSWORD, so the password never reaches the trace.
			Iterator<String> names = prop.stringPropertyNames().iterator();
			StringBuffer sb = new StringBuffer();
			while (names.hasNext()) {
				String name = names.next();
				if ("PASSWORD".equals(name)) {
					continue;
				}
				String value = prop.getProperty(name);
				sb.append(name).append("=").append(value).append(";");
			}
			IntUtil.traceOnly(CLASS_NAME, "tune", sb.toString());
		}
		data = prop;
		// SQL is required, plus at least one of PROJECT_NAME or ALIAS: {ALIAS, SQL} passes, while
		// {SQL} alone fails with the same message as an empty list.
		if ((!data.containsKey("PROJECT_NAME") && !data.containsKey("ALIAS"))
				|| !data.containsKey("SQL")) {
			if (IntUtil.isTraceEnabled()) {
				IntUtil.exitTraceOnly(CLASS_NAME, "tune", "The input parameter is invalid.");
			}
			throw new Exception(GUIUtil.getOSCMessage("99040101", new String[0]));
		}

		// Created here so that createTuneQueryProject can attach the input attributes to it before
		// handing it to the editor.
		sql = SQLManager.create(data.getProperty("SQL"), new HashMap<>());

		try {
			createTuneQueryProject();
		}
		catch (DSOEException e) {
			if (IntUtil.isTraceEnabled()) {
				IntUtil.exceptionTraceOnly(e, CLASS_NAME, "tune", "Failed to create a new project.");
			}
			// A DSOEException is rethrown as a plain Exception carrying its messages; other
			// exceptions from project creation pass through unchanged.
			throw new Exception(e.getMessages());
		}

		if (IntUtil.isTraceEnabled()) {
			IntUtil.exitTraceOnly(CLASS_NAME, "tune", "Succeeded to tune query.");
		}
	}

	private void createTuneQueryProject() throws DSOEException, Exception
	{
		if (IntUtil.isTraceEnabled()) {
			IntUtil.entryTraceOnly(CLASS_NAME, "createTuneQueryProject", "Begin to build tune query project.");
		}
		boolean projectExists = false;
		boolean isPQ = false;

		String projectName = data.getProperty("PROJECT_NAME");
		if (projectName != null) {
			if (IntUtil.isTraceEnabled()) {
				IntUtil.traceOnly(CLASS_NAME, "createTuneQueryProject", "The project name is " + projectName);
			}
			// Whether the project exists decides the branch below; a name that matches no project
			// falls back to ALIAS.
			projectExists = ProjectHandler.checkProject(projectName);
		}
		else {
			if (IntUtil.isTraceEnabled()) {
				IntUtil.traceOnly(CLASS_NAME, "createTuneQueryProject", "The project name is not specified.");
			}
		}

		if (!projectExists) {
			// Without an existing project, ALIAS must name a known profile. If PROJECT_NAME names
			// a missing project and ALIAS is absent, getConnectionInfo returns null and the next
			// check throws.
			info = IntUtil.getConnectionInfo(data.getProperty("ALIAS"),
					data.getProperty("USERID"), data.getProperty("PASSWORD"));
			if (info == null) {
				throw new Exception("Connection info is not available.");
			}
			conn = ConnectionFactory.buildConnection(info);

			// When SQLID is given, it is set on the new connection in both branches.
			String sqlid = data.getProperty("SQLID");
			if (sqlid != null) {
				TableManager.setCurrentSQLID(conn, sqlid);
			}

		}
		else {
			// An existing project of any other type is rejected; it does not fall back to ALIAS.
			isPQ = IntegrationUtil.checkPureQueryProject(projectName);
			if (!isPQ) {
				throw new Exception("Project type not supported. Only pureQuery project is supported.");
			}

			ConnectionProfile profile = IntegrationUtil.getConnProfileFromProject(projectName);

			info = ConnectionProfileUtility.getConnectionInfo(profile);
			conn = ConnectionFactory.buildConnection(info);

			String sqlid = data.getProperty("SQLID");
			if (sqlid != null) {
				TableManager.setCurrentSQLID(conn, sqlid);
			}

		}

		if (sql != null) {
			// Input keys missing from the properties are stored as null attributes.
			sql.setAttr("SOURCE_FILE", data.getProperty("SOURCE_FILE"));
			sql.setAttr("PROJECT_NAME", data.getProperty("PROJECT_NAME"));
			sql.setAttr("SCHEMA", data.getProperty("SCHEMA"));
			sql.setAttr("SQLID", data.getProperty("SQLID"));
			sql.setAttr("SQL", data.getProperty("SQL"));
			sql.setAttr("LINE_NUMBER", data.getProperty("LINE_NUMBER"));
		}
		ArrayList<SQL> sqls = new ArrayList<SQL>();
		sqls.add(sql);

		// The editor mode depends only on whether the pureQuery branch ran. The editor receives
		// the connection info and a one-element list.
		WorkflowEditorEntryPoint.openEditor(info, isPQ ? "OPQ" : "OPM", sqls, new Properties());

		if (IntUtil.isTraceEnabled()) {
			IntUtil.exitTraceOnly(CLASS_NAME, "createTuneQueryProject", "Succeeded to build the tune query project.");
		}
	}

}
