package com.ibm.datatools.visualexplain.data;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.userexit.IAPGModifier;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class provides the APG generator.
 * 
 * 
 */
public class AccessPlanGenerator
{

	/**
	 * Used as the class name in error traces.
	 */
	private static String classname = AccessPlanGenerator.class.getSimpleName();

	/**
	 * Generate and retrieve the APG information
	 * 
	 * @param conn
	 *            the {@link Connection} object
	 * @param props
	 *            the needed properties
	 * @return the generated APG information (in XML format), or null.
	 * @throws SQLException
	 *             if the related SQL error occurs
	 * @throws DSOEException
	 *             if the related error occurs
	 */
	public synchronized String getAPGInformation(Connection conn, Properties props)
			throws SQLException, DSOEException
	{

		// Both stay null until explain runs; the method either returns the XML or throws.
		String xml = null;
		ExplainInfo info = null;

		// step 1: get sql
		if (props.get("SQL_TEXT") == null
				|| props.getProperty("SQL_TEXT").trim().length() == 0)
		{
			// A missing or blank SQL_TEXT fails here before any trace setup, so no trace records
			// this failure.
			OSCMessage message = new OSCMessage("88010109");
			throw new DSOEException(new Exception(message.getString()));
		}

		// step 2: set up trace and root
		if (props.get("INSTALL_PATH") != null)
			setupRoot((String) props.get("INSTALL_PATH"));

		// Defaults are written back into the caller's Properties, so the same object holds them
		// after the call.
		if (props.get("SOURCE") == null)
			props.put("SOURCE", "OSC"); // a default source if not set

		if (props.get("REEXPLAIN") == null)
		{
			// reexplain parameter
			props.put("REEXPLAIN", "YES");
		}

		if (props.get("QUERYNO") == null)
		{
			props.put("QUERYNO", "100");
		}

		// Only the exact string "Y" turns tracing on; "y" or "YES" turn it off, and the tracer is
		// reinitialized on every call either way.
		if (props.get("TRACE") != null && props.get("TRACE").equals("Y"))
		{
			// Trace = Y
			setupTrace(true, props);
		}
		else
		{
			setupTrace(false, props);
		}
		// step 3: do explain
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly("Time consumption", "", "Begin APG SP");
		// The SQL text is passed untrimmed; trimming applies only to the emptiness check above.
		String stmt = (String) props.getProperty("SQL_TEXT");
		HashMap sqlAttributes = new HashMap();
		SQL sqlObject = com.ibm.datatools.dsoe.common.input.SQLManager.create(stmt, sqlAttributes);
		try
		{
		Explainer explainer = new Explainer();
		explainer.initialize(props);
		// Explainer writes rows into the explain tables; the ExplainInfo is read back from the SQL
		// object afterwards.
		explainer.process(conn, sqlObject, props);
		info = (ExplainInfo) sqlObject.getInfo(ExplainInfo.class.getName());
		xml = ExplainUtil.getApgXml(info);
		// Registered modifiers see the XML after ExplainUtil builds it and before explain rows are
		// deleted, so they can still query those rows by schema, query number and time.
		xml = invokeExtensionsThatModifyAPG(xml, conn, stmt, info.getExplainTableSchema(), info
				.getQuery().getQueryNo(), info.getQuery().getExplainTime());
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly("Time consumption", "", "Finish generating APG XML");

		// Step 4 - Delete the records in explain table
		if (props.get("RETAIN") == null || !props.get("RETAIN").equals("Y"))
			removeExplainData(conn, String.valueOf(info.getNo()),
					getTimestampString(info.getQuery().getExplainTime()), info.getExplainTableSchema());
		// Rows are kept only when RETAIN is exactly "Y"; otherwise they are deleted using the
		// query number and explain time of this run.
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly("Time consumption", "", "After Explainer");

		return xml;
		}
		finally
		{
			// The SQL object is released on every path, including when an exception is thrown.
			sqlObject.release();
		}
	}

	/**
	 * Loaded lazily once per class and shared by all instances; it is never reloaded, so modifiers
	 * registered later are not picked up.
	 */
	private static volatile Set<IAPGModifier> extensions = null;

	private static final String USER_EXIT_ID = "com.ibm.datatools.dsoe.common.userexit";

	private String invokeExtensionsThatModifyAPG(String result, Connection conn, String stmt,
			String explainTableSchema, int queryNo, Timestamp explainTime) throws DSOEException
	{

		String modifiedAPG = result;
		// Unsynchronized first check; initExtensions checks again under its own lock.
		if (extensions == null)
		{
			initExtensions();
		}

		for (IAPGModifier extension : extensions)
		{
			if (InputConst.isTraceEnabled())
				InputConst.traceOnly("Time consumption", "",
						"Invoking user exit to modify APG");

			// Modifiers are chained, each one getting the previous one's output; HashSet iteration
			// order is not defined, so the chain order is not fixed.
			modifiedAPG = extension.modifyAPGInformation(modifiedAPG, conn, stmt, explainTableSchema,
					queryNo, explainTime);

			if (InputConst.isTraceEnabled())
				InputConst.traceOnly("Time consumption", "",
						"Finished user exit to modify APG");

		}

		return modifiedAPG;
	}

	/**
	 * Synchronizes on the class, matching the static extensions field, so only one generator
	 * instance runs the initialization.
	 */
	private static synchronized void initExtensions() throws DSOEException
	{
		if (extensions == null)
		{
			// The set is published only after it is filled; if one element fails, nothing is
			// published and a later call tries again.
			Set<IAPGModifier> loaded = new HashSet<IAPGModifier>();
			IExtensionRegistry reg = Platform.getExtensionRegistry();

			IConfigurationElement[] configElements = reg
					.getConfigurationElementsFor(USER_EXIT_ID);
			for (IConfigurationElement configElement : configElements)
			{
				try
				{
					// Only the class of the created extension is kept; a second instance is built
					// through its public no-argument constructor, so modifiers need one.
					Class<?> apgModifierClass = configElement.createExecutableExtension("class")
							.getClass();
					if (apgModifierClass != null)
					{
						IAPGModifier apgModifier = (IAPGModifier) apgModifierClass
								.getConstructor(new Class[0]).newInstance(new Object[0]);
						if (apgModifier != null)
						{
							loaded.add(apgModifier);
						}
					}
				}
				catch (Exception e)
				{
					throw new DSOEException(e);
				}
			}
			extensions = loaded;
		}
	}

	/**
	 * Generate and retrieve the APG information
	 * 
	 * @param conn
	 *            the {@link Connection} object
	 * @param props
	 *            the needed properties
	 * @param info
	 *            the input {@link ExplainInfo}
	 * @return the generated APG information (in XML format), or null.
	 * @throws SQLException
	 *             if the related SQL error occurs
	 * @throws DSOEException
	 *             if the related error occurs
	 */
	public synchronized String getAPGByExplainInfo(Connection conn, Properties props,
			ExplainInfo info) throws SQLException, DSOEException
	{
		String methodName = "getAPGInformation";
		String xml = null;

		// A null ExplainInfo is reported with ExplainInfoNotFoundException, unlike the generic
		// DSOEException used for missing SQL.
		if (info == null)
		{
			OSCMessage message = new OSCMessage("05010105");
			if (InputConst.isTraceEnabled())
				InputConst.errorTrace(classname, methodName, "ExplainInfo isn't found.");
			throw new ExplainInfoNotFoundException(null, message);
		}

		// step 1: get sql
		if (props.get("SQL_TEXT") == null
				|| props.getProperty("SQL_TEXT").trim().length() == 0)
		{
			OSCMessage message = new OSCMessage("88010109");
			throw new DSOEException(new Exception(message.getString()));
		}

		// step 2: get the XML directly
		xml = ExplainUtil.getApgXml(info);
		if (InputConst.isTraceEnabled())
			InputConst.traceOnly("Time consumption", "", "Finish generating APG XML");

		// there is no need to delete the records in explain table
		return xml;
	}

	static final String PLANTABLE = "PLAN_TABLE";

	static final String STMTTABLE = "DSN_STATEMNT_TABLE";

	static final String FUNCTABLE = "DSN_FUNCTION_TABLE";

	static final String COSTTABLE = "DSN_DETCOST_TABLE";

	static final String PREDTABLE = "DSN_PREDICAT_TABLE";

	static final String STRUCTABLE = "DSN_STRUCT_TABLE";

	final static String FILTABLE = "DSN_FILTER_TABLE";

	final static String SORTTABLE = "DSN_SORT_TABLE";

	final static String SORTKTABLE = "DSN_SORTKEY_TABLE";

	final static String GROUPTABLE = "DSN_PGROUP_TABLE";

	final static String TASKTABLE = "DSN_PTASK_TABLE";

	final static String PGRANGETABLE = "DSN_PGRANGE_TABLE";

	final static String VIEWREFTABLE = "DSN_VIEWREF_TABLE";

	private void removeExplainData(Connection con, String queryno, String timestamp,
			String explain_schema) throws SQLException
	{
		Statement stmt = con.createStatement();
		try
		{

			// Detail tables come first and PLAN_TABLE, the statement table and the function table
			// come last; each delete commits separately when autocommit is off, so a failure
			// partway leaves earlier deletes committed.
			String[] intExpTb =
			{ COSTTABLE, PREDTABLE, STRUCTABLE, FILTABLE, SORTTABLE, SORTKTABLE, GROUPTABLE,
					TASKTABLE, PGRANGETABLE, VIEWREFTABLE, PLANTABLE, STMTTABLE, FUNCTABLE };
			// PLAN_TABLE keys its timestamp as BIND_TIME while the other tables use EXPLAIN_TIME.
			String timestampCol = "EXPLAIN_TIME", timestampColInPlanTable = "BIND_TIME", querynoCol = "QUERYNO";

			for (int i = 0; i < intExpTb.length; i++)
			{
				// Values are concatenated into the SQL text, so the timestamp must already be in
				// the quoted string form that getTimestampString makes.
				String deleteQuery = new StringBuilder("DELETE FROM ").append(explain_schema)
						.append(".").append(intExpTb[i]).append(" WHERE ").append(
								(intExpTb[i].equals(PLANTABLE)) ? timestampColInPlanTable
										: timestampCol).append("='").append(timestamp).append(
								"' AND ").append(querynoCol).append("= ").append(queryno)
						.toString();
				if (InputConst.isTraceEnabled())
					InputConst.traceOnly(classname, "removeExplainData", deleteQuery);
				stmt.executeUpdate(deleteQuery);
				if (!con.getAutoCommit())
					con.commit();
			}
			stmt.close();
		}
		catch (SQLException ex)
		{
			// The statement may be closed more than once, here and in finally.
			if (stmt != null)
			{
				stmt.close();
			}
			throw ex;
		}
		finally
		{
			if (stmt != null)
			{
				stmt.close();
			}
		}
	}

	private String getTimestampString(Timestamp timestamp)
	{
		// Turns Timestamp.toString form into dotted form padded to six fractional digits, e.g.
		// "2010-05-04 13:02:07.5" becomes "2010-05-04-13.02.07.500000".
		String time = timestamp.toString();
		String timestampStr = (time.replace(':', '.')).replace(' ', '-');
		int lastPointLocation = timestampStr.lastIndexOf(".");
		// microSec includes the leading dot, so the padding substring starts past enough of
		// ".000000" to bring the fraction to six digits; more than six digits would throw.
		String microSec = timestampStr.substring(lastPointLocation);
		return timestampStr.substring(0, lastPointLocation) + microSec
				+ ".000000".substring(microSec.length());
	}

	private void setupRoot(String install_path)
	{
	}

	private void setupTrace(boolean trace, Properties inputProps)
	{
		Properties props = new Properties();
		props.setProperty("TRACE_ENABLED", String.valueOf(trace));
		// The trace file limit is always 50; INSTALL_PATH doubles as the trace directory.
		props.setProperty("TRACE_FILE_LIMIT", "50");
		if (inputProps.getProperty("INSTALL_PATH") != null)
		{
			props.setProperty("TRACE_PATH", inputProps.getProperty("INSTALL_PATH"));
		}
		if (inputProps.getProperty("TRACE_FILE_NAME") != null)
		{
			props.setProperty("TRACE_CURRENT_FILE", inputProps.getProperty("TRACE_FILE_NAME"));
		}

		Tracer.init(props);

		// Clearing happens after Tracer.init, so it applies to the trace just configured.
		if (inputProps.get("CLEAR_TRACE") != null && inputProps.get("CLEAR_TRACE").equals("Y"))
		{
			Tracer.clear();
		}
		return;
	}

}
