/*
 * Produces the access plan graph XML for a SQL statement from the explain data attached to it, and
 * on request writes HTML and text reports from that XML. initialize validates a configuration and
 * stores a normalized copy in a static field that every instance shares. process and asyncProcess
 * each take a private snapshot of that copy and resolve each option in this order: per-call
 * properties, then the snapshot, then the built-in defaults. process does the work on the caller's
 * thread and attaches the resulting AccessPlanGraphInfo to the SQL only at the end. asyncProcess
 * attaches the record first with status STARTED and lets a ProcessorThread fill it in, checking
 * for cancellation between steps and notifying the caller; initialize must have succeeded before
 * either is used.
 */
package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.apg.zos.exception.APGInfoNotFoundException;
import com.ibm.datatools.dsoe.apg.zos.exception.AddAccessPlanGraphInfoFailtureException;
import com.ibm.datatools.dsoe.apg.zos.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.apg.zos.exception.XMLFileNotGeneratedException;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DocumentImpl;
import com.ibm.datatools.dsoe.apg.zos.report.APGReportGenerator;
import com.ibm.datatools.dsoe.apg.zos.report.QBSelection;
import com.ibm.datatools.dsoe.apg.zos.report.ReportOptionInfo;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.w3c.dom.Document;

public class AccessPlanGraphGenerator implements Processor
{
	/**
	 * Source class name passed to every log and trace call in the outer class.
	 */
	private static String className = AccessPlanGraphGenerator.class.getName();
	/**
	 * Built-in fallback values for the YES/NO options, keyed by the names in allParameterKeys.
	 * getPropertyValue and getReportProperties consult it last, and both validators use it to tell
	 * a known option key from an unknown one. It is static, so each construction of the class
	 * rebuilds the one shared table.
	 */
	private static Properties defaultProperties;

	/**
	 * Option keys accepted in both the initialization and the per-call properties. The first four
	 * steer processing; the rest, down to PARALLEL_TASK_MULTIKEYS, are YES/NO choices passed on to
	 * the report generator.
	 */
	public static final String GetAPGXMLFile = "GetAPGXMLFile";
	public static final String GETACCESSPATHHTMLREPORT = "GETACCESSPATHHTMLREPORT";
	public static final String GETACCESSPATHTEXTREPORT = "GETACCESSPATHTEXTREPORT";
	public static final String SHOWATTREXPLAIN = "SHOWATTREXPLAIN";
	public static final String COLUMNS = "Columns";
	public static final String INDEXES = "Indexes";
	public static final String TABLESPACE = "Tablespace";
	public static final String TABLE_PARTITIONS = "Table_Partitions";
	public static final String MULTICOLUMN_STATS = "Multicolumn_Stats";
	public static final String MULTICOLUMN_DIST = "Multicolumn_Dist";
	public static final String INDEX_KEYS = "Indexkeys";
	public static final String TABLE = "Table";
	public static final String COLUMN_DISTRIBUTION = "Coldist";
	public static final String STAGE1_PREDICATES = "Stage1_Predicates";
	public static final String STAGE2_PREDICATES = "Stage2_Predicates";
	public static final String MATCHING_PREDICATES = "Matching_Predicates";
	public static final String SCREENING_PREDICATES = "Screening_Predicates";
	public static final String JOIN_PREDICATES = "Join_Predicates";
	public static final String AFTERJOIN_PREDICATES = "Afterjoin_Predicates";
	public static final String SORTKEYS = "Sortkeys";
	public static final String PARALLEL_TASKS = "Parallel_Tasks";
	public static final String PARALLEL_TASK_MULTIKEYS = "Parallel_Task_Multikeys";
	/**
	 * QUERYBLOCKS holds a colon-separated list of 1-based diagram numbers, and REPORTFILEPATH
	 * holds the report location. Neither has a default, so both are validated apart from the
	 * YES/NO options.
	 */
	public static final String QUERYBLOCKS = "QUERYBLOCKS";
	public static final String REPORTFILEPATH = "REPORTFILEPATH";
	/**
	 * Every YES/NO option key, in a fixed order that other code relies on: the constructor gives
	 * positions 1 and 2 the default NO and all others YES, and getReportProperties skips positions
	 * 0 to 2. "ColGroup" has no named constant but is still a valid key with default YES.
	 * Inserting a key before position 3 would shift both rules.
	 */
	private static final String[] allParameterKeys =
		{ GetAPGXMLFile, GETACCESSPATHHTMLREPORT, GETACCESSPATHTEXTREPORT, SHOWATTREXPLAIN, COLUMNS,
				INDEXES, TABLESPACE, TABLE_PARTITIONS, MULTICOLUMN_STATS, MULTICOLUMN_DIST,
				"ColGroup", INDEX_KEYS, TABLE, COLUMN_DISTRIBUTION, STAGE1_PREDICATES,
				STAGE2_PREDICATES, MATCHING_PREDICATES, SCREENING_PREDICATES, JOIN_PREDICATES,
				AFTERJOIN_PREDICATES, SORTKEYS, PARALLEL_TASKS, PARALLEL_TASK_MULTIKEYS };

	/**
	 * Fills the shared defaults table; because the field is static, each new instance replaces it
	 * with an identical table.
	 */
	public AccessPlanGraphGenerator()
	{
		/*
		 * Gets default properties settings.
		 */
		defaultProperties = new Properties();
		int count = allParameterKeys.length;
		for (int i = 0; i < count; i++)
		{
			String key = allParameterKeys[i];
			// Index 0 (GetAPGXMLFile) defaults to YES, so the XML is produced unless turned off.
			// Indexes 1 and 2, the HTML and text report switches, default to NO, so no report is
			// written unless asked for. Every later key, SHOWATTREXPLAIN included, defaults to
			// YES.
			if (i == 0)
				defaultProperties.put(key, "YES");
			else if (i == 1)
				defaultProperties.put(key, "NO");
			else if (i == 2)
				defaultProperties.put(key, "NO");
			else
				defaultProperties.put(key, "YES");
		}
	}

	/**
	 * Builds the YES/NO option set handed to ReportOptionInfo, one entry per key from
	 * SHOWATTREXPLAIN onward, each resolved as getPropertyValue does. Example: Indexes=NO in the
	 * call and Columns=NO only at initialization gives Indexes=NO, Columns=NO and YES from the
	 * defaults for every other key. Keys outside allParameterKeys, such as QUERYBLOCKS or
	 * REPORTFILEPATH, are never copied.
	 */
	private Properties getReportProperties(Properties properties, Properties clonedInitialProperties)
	{

		String methodName = "private Properties getReportProperties()";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Begin to generate the properties for access plan graph report generation.");

		}

		Properties reportProperties = new Properties();
		if (InputConst.isTraceEnabled())
		{

			InputConst.infoTraceOnly(className, methodName, "Proeprties :");

		}

		int count = allParameterKeys.length;
		// Skips GetAPGXMLFile, GETACCESSPATHHTMLREPORT and GETACCESSPATHTEXTREPORT
		for (int i = 3; i < count; i++)
		{
			String key = allParameterKeys[i];
			String propertyValue = null;
			// A null per-call set means the snapshot alone decides; otherwise a per-call value
			// overrides the snapshot key by key.
			if (properties == null)
			{
				propertyValue = clonedInitialProperties.getProperty(key);
			}
			else
			{
				propertyValue = properties.getProperty(key);
				if (propertyValue == null)
				{
					propertyValue = clonedInitialProperties.getProperty(key);
				}

			}

			// Every key in this loop has an entry in defaultProperties, so propertyValue is
			// non-null from here on and the put below always gets a value.
			if (propertyValue == null)
			{
				propertyValue = (String) defaultProperties.get(key);
			}
			reportProperties.put(key, propertyValue);
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, key + " :" + propertyValue);
		}//end for

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Generates the properties for access plan graph report generation successfully.");

		}

		return reportProperties;

	}

	/**
	 * True only when the whole string parses as a decimal int. A leading or trailing space, an
	 * empty string or a number beyond the int range makes parseInt throw, giving false.
	 */
	private boolean isInteger(String value)
	{
		try
		{
			Integer.parseInt(value);
			return true;
		}
		catch (NumberFormatException ex)
		{
			return false;
		}
	}

	/**
	 * Checks a QUERYBLOCKS value: after splitting on ':' with empty pieces dropped, every piece
	 * must be an int. "1:3" and "2::5" pass, "1,3" and "1: 3" fail, and an empty string passes
	 * because it yields no pieces at all. Null fails.
	 */
	private boolean isQueryBlockSelectionPropertyFormatRight(String propertyValue)
	{
		if (propertyValue == null)
			return false;
		StringTokenizer token = new StringTokenizer(propertyValue, ":");
		while (token.hasMoreElements())
		{
			String queryBlockNo = (String) token.nextToken();
			if (this.isInteger(queryBlockNo) == false)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Validates the set given to initialize and returns the rejected keys; an empty list means the
	 * set is acceptable. Unlike checkInvalidParametersForProcess, a null set is itself an error:
	 * every known key is reported, which makes initialize throw.
	 */
	private ArrayList checkInitialInvalidParameters(Properties properties)
	{

		String methodName = "private ArrayList checkInvidParameters(Properties properties)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Begin to check which parameter in the properties is invalid");

		}

		// Filled in the order the keys are met, followed by REPORTFILEPATH when a report is
		// requested without a path.
		ArrayList invalidParameters = new ArrayList();
		if (properties == null)
		{

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.exitLogTrace(className, methodName, "Properties passed in is null.");

			}

			int count = allParameterKeys.length;
			for (int i = 0; i < count; i++)
			{
				invalidParameters.add(allParameterKeys[i]);
			}
			invalidParameters.add(QUERYBLOCKS);
			invalidParameters.add("REPORTVIEWTYPE");
			return invalidParameters;
		}

		// Each key is classified: QUERYBLOCKS must pass the block-list format check,
		// REPORTFILEPATH and REPORTVIEWTYPE only need a value, and any other key must exist in
		// defaultProperties with YES or NO as its value, in any case and with optional spaces. A
		// key missing from defaultProperties, such as a misspelt option, is reported rather than
		// ignored.
		Enumeration keys = properties.keys();
		while (keys != null && keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			String value = (String) properties.get(key);
			if (key != null && QUERYBLOCKS.equals(key.trim()))
			{
				if (!this.isQueryBlockSelectionPropertyFormatRight(value))
				{
					if (InputConst.isTraceEnabled())
					{
						InputConst.infoTraceOnly(className, methodName, QUERYBLOCKS
								+ " is invalid.");
					}
					invalidParameters.add(key);
				}

			}
			else if (key != null && REPORTFILEPATH.equals(key.trim()))
			{
				if (value == null)
				{
					invalidParameters.add(key);
				}
			}
			else if (key != null && "REPORTVIEWTYPE".equals(key.trim()))
			{
				if (value == null)
				{
					invalidParameters.add(key);
				}
			}
			else
			{
				// The lookup uses the key exactly as given, so an option name must match an entry
				// of allParameterKeys in both case and spacing to be accepted here.
				String defaultValue = (String) defaultProperties.get(key);
				if (defaultValue == null)
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, key + " is invalid.");

					}

					invalidParameters.add(key);
				}
				else if (value == null)
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, key + " is invalid.");

					}

					invalidParameters.add(key);
				}
				else if (value != null
						&& value.trim().equalsIgnoreCase("YES") == false
						&& value.trim().equalsIgnoreCase("NO") == false)
				{

					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, key + " is invalid.");

					}

					invalidParameters.add(key);
				}
			}
		}

		// Asking for either report makes REPORTFILEPATH mandatory in the same set; for example
		// HTML=YES with no REPORTFILEPATH adds REPORTFILEPATH to the list. The test groups as
		// (HTML present and YES) or (text present and YES).
		String getAccessPathHtmlReportPropValue = (String) properties
				.get(GETACCESSPATHHTMLREPORT);

		String getAccessPathTextReportPropValue = (String) properties
				.get(GETACCESSPATHTEXTREPORT);
		if (getAccessPathHtmlReportPropValue != null
				&& getAccessPathHtmlReportPropValue.trim().equalsIgnoreCase("YES")
				|| getAccessPathTextReportPropValue != null
				&& getAccessPathTextReportPropValue.trim().equalsIgnoreCase("YES"))
		{
			if (properties.get(REPORTFILEPATH) == null)
			{

				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName, REPORTFILEPATH
							+ " is not set.");

				}

				invalidParameters.add(REPORTFILEPATH);
			}
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.exitLogTrace(className, methodName, "Exit the method.");

		}

		return invalidParameters;
	}

	/**
	 * Validates per-call properties with the same per-key rules as checkInitialInvalidParameters,
	 * but a null set is not an error and yields an empty list. The report-path rule goes through
	 * getPropertyValue, so the switch and the path may each come from the call or the snapshot.
	 * HTML=YES in the call with REPORTFILEPATH set only at initialization therefore passes.
	 */
	private ArrayList checkInvalidParametersForProcess(Properties properties,
			Properties clonedInitialProperties)
	{
		String methodName = "private ArrayList checkInvalidParametersForProcess(Properties properties,Properties clonedInitialProperties)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Begin to check which parameter in the properties is invalid");

		}

		ArrayList invalidParameters = new ArrayList();
		if (properties == null)
		{
			return invalidParameters;
		}

		Enumeration keys = properties.keys();
		while (keys != null && keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			String value = (String) properties.get(key);
			if (key != null && QUERYBLOCKS.equals(key.trim()))
			{
				if (!this.isQueryBlockSelectionPropertyFormatRight(value))
				{
					if (InputConst.isTraceEnabled())
					{
						InputConst.infoTraceOnly(className, methodName, QUERYBLOCKS
								+ " is invalid.");
					}
					invalidParameters.add(key);
				}

			}
			else if (key != null && REPORTFILEPATH.equals(key.trim()))
			{
				if (value == null)
				{
					invalidParameters.add(key);
				}
			}
			else if (key != null && "REPORTVIEWTYPE".equals(key.trim()))
			{
				if (value == null)
				{
					invalidParameters.add(key);
				}
			}
			else
			{
				String defaultValue = (String) defaultProperties.get(key);
				if (defaultValue == null)
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, key + " is invalid.");

					}

					invalidParameters.add(key);
				}
				else if (value == null)
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, key + " is invalid.");

					}

					invalidParameters.add(key);
				}
				else if (value != null
						&& value.trim().equalsIgnoreCase("YES") == false
						&& value.trim().equalsIgnoreCase("NO") == false)
				{

					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, key + " is invalid.");

					}

					invalidParameters.add(key);
				}
			}
		}

		String getAccessPathHtmlReportPropValue = this.getPropertyValue(
				GETACCESSPATHHTMLREPORT, properties, clonedInitialProperties);

		String getAccessPathTextReportPropValue = this.getPropertyValue(
				GETACCESSPATHTEXTREPORT, properties, clonedInitialProperties);
		if (getAccessPathHtmlReportPropValue != null
				&& getAccessPathHtmlReportPropValue.trim().equalsIgnoreCase("YES")
				|| getAccessPathTextReportPropValue != null
				&& getAccessPathTextReportPropValue.trim().equalsIgnoreCase("YES"))
		{
			if (this.getPropertyValue(REPORTFILEPATH, properties,
					clonedInitialProperties) == null)
			{

				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName, REPORTFILEPATH
							+ " is not set.");

				}

				invalidParameters.add(REPORTFILEPATH);
			}
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.exitLogTrace(className, methodName, "Exit the method.");

		}

		return invalidParameters;
	}

	/**
	 * Normalized configuration stored by initialize and shared by every instance; null until the
	 * first successful initialize. Each later call replaces the whole object, so work that already
	 * cloned a snapshot keeps its own options.
	 */
	private static Properties initialProperties = null;

	/**
	 * Validates the configuration and, if no key is rejected, stores a normalized copy as the
	 * shared initial properties. Returns true on success; otherwise throws
	 * InvalidConfigurationException naming every rejected key. It must run before process or
	 * asyncProcess.
	 */
	public synchronized boolean initialize(Properties properties) throws DSOEException
	{
		String methodName = "public boolean initialize(Properties properties)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Begin to initialize the AccessPlanGraphGenerator.");

		}

		ArrayList invalidParameters = this.checkInitialInvalidParameters(properties);
		if (invalidParameters.size() > 0)
		{
			// Joins the rejected keys with commas for the message; for example [Indexes,
			// QUERYBLOCKS] becomes "Indexes,QUERYBLOCKS".
			StringBuffer invalidPropString = new StringBuffer();
			int invalidParameterCount = invalidParameters.size();
			for (int i = 0; i < invalidParameterCount; i++)
			{
				String item = (String) invalidParameters.get(i);
				if (i == 0)
				{
					invalidPropString.append(item);
				}
				else
				{
					invalidPropString.append("," + item);
				}
			}

			APGMessage message = new APGMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER,
					new String[]
					{ invalidPropString.toString() });
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.errorLogTrace(className, methodName,
						"Invalid parameters:" + invalidPropString.toString());

			}

			throw new InvalidConfigurationException(null, message);
		}

		// properties is non-null here, because a null set makes the validation above report every
		// key and throw.
		Enumeration keys = properties.keys();

		Properties newProperties = new Properties();

		while (keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			String value = (String) properties.get(key);
			// These three keys match regardless of case and surrounding spaces. They are stored
			// under the canonical name, so later lookups by QUERYBLOCKS, REPORTFILEPATH or
			// REPORTVIEWTYPE find them, and their text is kept as given.
			if (key.trim().equalsIgnoreCase(QUERYBLOCKS))
			{
				newProperties.put(QUERYBLOCKS, new String(value));
				continue;
			}
			if (key.trim().equalsIgnoreCase(REPORTFILEPATH))
			{
				newProperties.put(REPORTFILEPATH, new String(value));
				continue;
			}
			if (key.trim().equalsIgnoreCase("REPORTVIEWTYPE"))
			{
				newProperties.put("REPORTVIEWTYPE", new String(value));
				continue;
			}

			// Validation has already limited these values to YES or NO in any case with optional
			// spaces, so " yes " is stored as "YES" and anything else as "NO". Later code can then
			// compare against the canonical form.
			if (value.trim().equalsIgnoreCase("YES"))
			{
				newProperties.put(key, "YES");
			}
			else
			{
				newProperties.put(key, "NO");
			}
		}

		// The shared field is assigned only once the new set is complete, so it always holds a
		// fully built set.
		initialProperties = newProperties;

		if (InputConst.isTraceEnabled())
		{

			InputConst.infoTraceOnly(className, methodName,
					"The initialization parameters are: " + initialProperties.toString());

		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.exitLogTrace(className, methodName,
					"Initializes the AccessPlanGraphGenerator successfully.");

		}

		return true;
	}

	/**
	 * Decides whether the diagram at 1-based position index goes into a report. The QUERYBLOCKS
	 * value from the call wins over the snapshot, and when neither sets it every diagram is
	 * selected. With "2:4", diagrams 2 and 4 are chosen and 1, 3 and 5 are not.
	 */
	private boolean isQueryBlockSelected(int index, Properties properties,
			Properties clonedInitialProperties)
	{
		String methodName = "private boolean isQueryBlockSelected(int index)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Begin to check if the given diagram is to be selected to generate report.");

		}

		if (InputConst.isTraceEnabled())
		{

			InputConst.infoTraceOnly(className, methodName, "The given diagram index is:" + index);

		}

		// A null per-call set falls back to the initialization value.
		String selectedQueryBlocks = properties == null ? null : (String) properties
				.get(QUERYBLOCKS);
		if (InputConst.isTraceEnabled())
		{

			InputConst.infoTraceOnly(className, methodName,
					"The value of QUERYBLOCKS passed in by method process is: "
							+ selectedQueryBlocks);

		}

		if (selectedQueryBlocks == null)
			selectedQueryBlocks = (String) clonedInitialProperties.get(QUERYBLOCKS);

		if (InputConst.isTraceEnabled())
		{

			InputConst.infoTraceOnly(className, methodName,
					"The initialization value of QUERYBLOCKS is: " + selectedQueryBlocks);

		}

		if (selectedQueryBlocks == null)
		{
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.exitLogTrace(className, methodName,
						"The initialization value of QUERYBLOCKS is null or empty. Returns true to exit the method.");

			}

			return true;
		}

		// Both sources passed the format check during validation, so each token parses; the first
		// match returns true at once. An empty value yields no tokens, so no diagram is chosen and
		// the method falls through to false.
		StringTokenizer token = new StringTokenizer(selectedQueryBlocks, ":");
		while (token.hasMoreElements())
		{
			String queryBlockNo = (String) token.nextToken();
			int queryBlockIndex = Integer.parseInt(queryBlockNo);
			if (InputConst.isTraceEnabled())
			{

				InputConst.infoTraceOnly(className, methodName,
						"The selected query block index is: " + queryBlockIndex);

			}

			if (index == queryBlockIndex)
			{
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.exitLogTrace(className, methodName,
							"The given diagram is to be selected to generate report.");

				}

				return true;
			}
		}

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.exitLogTrace(className, methodName,
					"The given diagram isn't to be selected to generate report.");

		}

		return false;
	}

	/**
	 * Writes the access plan graph XML for sql to a new file under the install directory's
	 * temp_xml folder, records the path in apgInfo and returns that same object. The XML comes
	 * from the ExplainInfo stored on sql under its class name, which must be present and
	 * COMPLETED; otherwise a not-found exception is raised.
	 */
	private AccessPlanGraphInfoImpl generateAccessPathGraphXMLFile(SQL sql,
			AccessPlanGraphInfoImpl apgInfo) throws DSOEException
	{
		String methodName = "private void generateAccessPathGraphXMLFile(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Begin to processes the SQL object, and generates the access plan graph XML file.");

		}

		try
		{
			String explainInfoType = ExplainInfo.class.getName();
			// The instanceof test guards the cast below in case some other object is stored under
			// the ExplainInfo key.
			if (sql == null || sql.getInfo(explainInfoType) == null
					|| !(sql.getInfo(explainInfoType) instanceof ExplainInfo))
			{
				APGMessage notFoundExplainInfoMessage = new APGMessage(
						InputConst.NOT_FOUND_EXPLAIN_INFO);
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.errorLogTrace(className, methodName, "ExplainInfo isn't found.");

				}

				throw (new ExplainInfoNotFoundException(null, notFoundExplainInfoMessage));
			}

			ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(explainInfoType);
			// Only a COMPLETED explain has a usable plan; any other status stops the work with a
			// message that carries the SQL text.
			if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED)
			{
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.infoLogTrace(className, methodName,
							"The status of ExplainInfo is not COMPLETE.");

				}

				APGMessage notFoundAccessPlanInfo = new APGMessage(
						InputConst.NOT_FOUND_ACCESS_PATH_GRAPH, new String[]
						{ sql.getText() });
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.errorLogTrace(className, methodName,
							"ExplainInfo's status isn't COMPLETED.");

				}

				throw (new APGInfoNotFoundException(null, notFoundAccessPlanInfo));
			}

			String xml = ExplainUtil.getApgXml(explainInfo);
			// The folder is created with any missing parents on first use. If it cannot be
			// created, a RuntimeException aborts the step and the catch below wraps it in a
			// DSOEException.
			String apgTempDirectoryStr = DSOEConstants.INSTALL_PATH + File.separator + "temp_xml";
			File apgTempDirectory = new File(apgTempDirectoryStr);

			if (!apgTempDirectory.exists())
			{
				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName, "The file path, "
							+ apgTempDirectoryStr + " ,doesn't exist and create it.");

				}

				boolean success = apgTempDirectory.mkdirs();
				if (!success)
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"Failed to create the file path: " + apgTempDirectoryStr + ".");

					}

					throw new RuntimeException("Failed to create the file path: "
							+ apgTempDirectoryStr + ".");
				}
				else
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, "The file path, "
								+ apgTempDirectoryStr + " , was created successfully.");

					}

				}
			}
			// The trailing-separator test avoids a doubled separator. With an install path of
			// "/opt/app/" the name is "/opt/app/temp_xml/apg" plus the current time in
			// milliseconds plus ".xml"; with "/opt/app" the separator is inserted. The millisecond
			// stamp gives each run its own file name.
			String fileName = "";
			if (DSOEConstants.INSTALL_PATH != null
					&& DSOEConstants.INSTALL_PATH.trim().endsWith(File.separator))
			{
				fileName = DSOEConstants.INSTALL_PATH + "temp_xml" + File.separator + "apg"
						+ System.currentTimeMillis() + ".xml";
			}
			else
			{
				fileName = DSOEConstants.INSTALL_PATH + File.separator + "temp_xml" + File.separator
						+ "apg" + System.currentTimeMillis() + ".xml";
			}
			if (InputConst.isTraceEnabled())
			{

				InputConst.infoTraceOnly(className, methodName, "Saves the XML file:" + fileName);

			}

			// The file is written as UTF-8, and the finally block closes the writer, flushing its
			// buffer, even when the write throws.
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
					fileName), "UTF8"));
			try
			{
				out.write(xml);
			}
			finally
			{
				out.close();
			}
			apgInfo.setAccessPathGraphFileName(fileName);
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.exitLogTrace(className, methodName,
						"Generate XML file successfully and XML file is " + fileName);

			}

			return apgInfo;
		}
		catch (ExplainException ex)
		{
			// An ExplainException reaches the caller unchanged.
			throw ex;
		}
		catch (Exception ex)
		{
			// Any other exception, the not-found and directory errors above included, is printed,
			// traced and wrapped in a new DSOEException.
			ex.printStackTrace();

			Tracer.exception(5, className, methodName, ex);

			Tracer.trace(5, className, methodName, ex.getMessage());

			throw new DSOEException(ex, null);
		}
	}

	/**
	 * Variant that builds the XML itself through GenXML over connection, using the SQL text, query
	 * number, SQL id and explain time taken from the completed ExplainInfo, then writes it to a
	 * temp_xml file as the other overload does. A cancellation seen before or after GenXML returns
	 * apgInfo with no file name set.
	 */
	private AccessPlanGraphInfoImpl generateAccessPathGraphXMLFile(Connection connection, SQL sql,
			AccessPlanGraphInfoImpl apgInfo) throws DSOEException
	{
		String methodName = "private void generateAccessPathGraphXMLFile(...)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst.entryLogTrace(className, methodName,
					"Begin to processes the SQL object, and generates the access plan graph XML file.");

		}

		try
		{
			String explainInfoType = ExplainInfo.class.getName();
			if (sql == null || sql.getInfo(explainInfoType) == null
					|| !(sql.getInfo(explainInfoType) instanceof ExplainInfo))
			{
				APGMessage notFoundExplainInfoMessage = new APGMessage(
						InputConst.NOT_FOUND_EXPLAIN_INFO);
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.errorLogTrace(className, methodName, "ExplainInfo isn't found.");

				}

				throw (new ExplainInfoNotFoundException(null, notFoundExplainInfoMessage));
			}
			ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(explainInfoType);
			if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED)
			{
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.infoLogTrace(className, methodName,
							"The status of ExplainInfo is not COMPLETE.");

				}

				APGMessage notFoundAccessPlanInfo = new APGMessage(
						InputConst.NOT_FOUND_ACCESS_PATH_GRAPH, new String[]
						{ sql.getText() });
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.errorLogTrace(className, methodName,
							"ExplainInfo's status isn't COMPLETED.");

				}

				throw (new APGInfoNotFoundException(null, notFoundAccessPlanInfo));
			}

			// The explain time and the other values read below are GenXML's inputs, so a missing
			// query object or timestamp stops the work before any database call.
			if (explainInfo.getQuery() == null)
			{
				throw new IllegalArgumentException(
						"ExplainInfo's query object is null.");
			}
			String sqlText = sql.getText();
			int queryno = explainInfo.getNo();
			String sqlid = explainInfo.getSQLID();
			Timestamp timestamp = explainInfo.getQuery().getExplainTime();

			if (timestamp == null)
			{
				throw new IllegalArgumentException("Explain timestamp is null.");
			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.infoLogTrace(className, methodName, "SQL:" + sqlText);

			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.infoLogTrace(className, methodName, "SQLNO:" + queryno);

			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.infoLogTrace(className, methodName, "SQLID:" + sqlid);

			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.infoLogTrace(className, methodName, "Explain Time:" + timestamp);

			}

			// One-element arrays serve as output parameters: GenXML fills xml[0], error_code[0]
			// and error_token[0].
			String[] xml = new String[1];
			int[] error_code = new int[1];
			String[] error_token = new String[1];

			// Checking the record's status around the long GenXML call lets a cancel request stop
			// the work. The record then comes back without a file name, so no XML is reported.
			if (apgInfo.getStatus() == SQLInfoStatus.CANCELING)
			{
				//Cancel the action
				return apgInfo;
			}

			GenXML.GenXMLforSQLExplain(connection, sqlText, queryno, sqlid, timestamp, xml,
					error_code, error_token, apgInfo);

			if (apgInfo.getStatus() == SQLInfoStatus.CANCELING)
			{
				//Cancel the action
				return apgInfo;
			}

			// A nonzero error code becomes an XMLFileNotGeneratedException. Its text starts from
			// processError and is refined for two cases.
			if (error_code[0] != 0)
			{
				String errorMessage = InputConst.getProperties().processError(error_code[0],
						error_token[0]);

				// Both markers must appear after the first character of the token. The note naming
				// sqlid's PLAN_TABLE is added only when processError returned some text.
				if (error_token[0].indexOf("-206") > 0 && error_token[0].indexOf("TABLE_TYPE") > 0)
				{
					String errorMsg = InputConst.getProperties().getErrorStrings().getString(
							"THE_FOLLOWING_TABLES_HAVE_SAME_TABLE_NAME_AS_EXPLAIN_TABLES_BUT_WITH_DIFFERENT_TABLE_FORMAT")
							+ ": " + sqlid + ".PLAN_TABLE";
					if (errorMessage != null && errorMessage.length() > 0)
					{
						errorMessage += ", " + errorMsg;
					}

				}
				else if (error_code[0] == 101008)
				{
					// For code 101008 the token lists the missing tables separated by ';', and
					// this message replaces processError's text. "A;B;C" gives "A, B and C", "A;B"
					// gives "A and B", and "A" stays "A": the first item is appended bare, the
					// last after " and ", and the rest after ", ".
					String errorMsg = InputConst.getProperties().getErrorStrings().getString(
							"THE_FOLLOWING_EXPLAIN_TABLES_ARE_MISSING")
							+ ":";

					StringTokenizer st = new StringTokenizer(error_token[0], ";");
					ArrayList tableList = new ArrayList();
					while (st.hasMoreTokens())
					{
						tableList.add(st.nextToken());
					}
					int missingTableCount = tableList.size();
					for (int i = 0; i < missingTableCount; i++)
					{
						String missingTable = (String) tableList.get(i);
						if (i == 0)
						{
							errorMsg += missingTable;
						}
						else if (i != 0 && i == tableList.size() - 1)
						{
							errorMsg += (" and " + missingTable);
						}
						else
						{
							errorMsg += (", " + missingTable);
						}
					}

					errorMessage = errorMsg;

				}
				APGMessage xmlNotGenerateExcMessage = new APGMessage(InputConst.FILE_NOT_GENERATED,
						new String[]
						{ errorMessage });
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.errorLogTrace(className, methodName, "Errors occurs : "
							+ errorMessage);

				}

				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.exitLogTrace(className, methodName, "Failed to generate XML file.");

				}

				throw new XMLFileNotGeneratedException(null, xmlNotGenerateExcMessage);
			}

			String apgTempDirectoryStr = DSOEConstants.INSTALL_PATH + File.separator + "temp_xml";
			File apgTempDirectory = new File(apgTempDirectoryStr);
			if (!apgTempDirectory.exists())
			{
				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName, "The file path, "
							+ apgTempDirectoryStr + " ,doesn't exist and create it.");

				}

				boolean success = apgTempDirectory.mkdirs();
				if (!success)
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"Failed to create the file path: " + apgTempDirectoryStr + ".");

					}

					throw new RuntimeException("Failed to create the file path: "
							+ apgTempDirectoryStr + ".");
				}
				else
				{
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName, "The file path, "
								+ apgTempDirectoryStr + " , was created successfully.");

					}

				}
			}

			String fileName = "";
			if (DSOEConstants.INSTALL_PATH != null
					&& DSOEConstants.INSTALL_PATH.trim().endsWith(File.separator))
			{
				fileName = DSOEConstants.INSTALL_PATH + "temp_xml" + File.separator + "apg"
						+ System.currentTimeMillis() + ".xml";
			}
			else
			{
				fileName = DSOEConstants.INSTALL_PATH + File.separator + "temp_xml" + File.separator
						+ "apg" + System.currentTimeMillis() + ".xml";
			}
			if (InputConst.isTraceEnabled())
			{

				InputConst.infoTraceOnly(className, methodName, "Saves the XML file:" + fileName);

			}

			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
					fileName), "UTF8"));
			// convertToValidUTFString cleans the generated text before it is written as UTF-8.
			out.write(APGXMLParser.convertToValidUTFString(xml[0]));
			out.close();
			apgInfo.setAccessPathGraphFileName(fileName);
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.exitLogTrace(className, methodName,
						"Generate XML file successfully and XML file is " + fileName);

			}

			return apgInfo;
		}
		catch (DAException ex)
		{
			// DAException and every other exception are printed, traced and wrapped in a
			// DSOEException.
			ex.printStackTrace();

			Tracer.exception(5, className, methodName, ex);

			Tracer.trace(5, className, methodName, ex.getMessage());

			throw new DSOEException(ex, null);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();

			Tracer.exception(5, className, methodName, ex);

			Tracer.trace(5, className, methodName, ex.getMessage());

			throw new DSOEException(ex, null);
		}
	}

	/**
	 * Resolves one option by priority: the per-call properties, then the snapshot, then the
	 * built-in defaults. A GETACCESSPATHHTMLREPORT set in neither set yields the default "NO",
	 * while REPORTFILEPATH, QUERYBLOCKS and REPORTVIEWTYPE have no default and yield null. A null
	 * key returns null; clonedInitialProperties must not be null.
	 */
	private String getPropertyValue(String key, Properties properties,
			Properties clonedInitialProperties)
	{
		if (key == null)
		{
			return null;
		}
		String propertyValue = null;
		if (properties == null)
		{
			propertyValue = clonedInitialProperties.getProperty(key);
		}
		else
		{
			propertyValue = properties.getProperty(key);
			if (propertyValue == null)
			{
				propertyValue = clonedInitialProperties.getProperty(key);
			}

		}
		if (propertyValue == null)
		{
			return (String) defaultProperties.get(key);
		}
		return propertyValue;

	}

	/**
	 * Copies the properties given at initialization.
	 */
	private Properties cloneInitialProperties()
	{
		// Each run works on its own copy, so an initialize that replaces the shared set during a
		// run does not change the options that run sees. The copy is made while holding the lock
		// of the current shared object.
		Properties properties = new Properties();
		synchronized (initialProperties)
		{

			if (initialProperties == null)
			{
				throw new RuntimeException("The AccessPlanGraphGenerator isn't be initialized.");
			}
			Enumeration keys = initialProperties.keys();
			while (keys.hasMoreElements())
			{
				String key = (String) keys.nextElement();
				String propertyValue = initialProperties.getProperty(key);
				properties.put(key, new String(propertyValue));
			}

			return properties;

		}

	}

	/**
	 * 
	 * Generates access plan graph and/or report synchronously.
	 * Both access plan graph and report could be generated according to the properties.
	 * 
	 */
	public synchronized void process(Connection connection, SQL sql, Properties parameters)
			throws DSOEException
	{
		String methodName = "public void process(...)";
		// The three switches start from the same values as defaultProperties (XML on, both reports
		// off) and viewType starts from "all". The resolved options below overwrite them.
		boolean generateHTMLReport = false;
		boolean generateTEXTReport = false;
		boolean generateXMLReport = true;
		String viewType = "all";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst
					.entryLogTrace(
							className,
							methodName,
							"Begin to processes the SQL object, and generates the access plan graph and/or the report synchronously.");

		}

		// Fails at once if initialize has never succeeded.
		if (initialProperties == null)
		{
			throw new RuntimeException("The AccessPlanGraphGenerator isn't be initialized.");
		}

		Properties clonedInitialProperties = this.cloneInitialProperties();
		// The record is built locally and is passed to sql.addInfo only after every step succeeds,
		// so a failing call never attaches it.
		AccessPlanGraphInfoImpl info = new AccessPlanGraphInfoImpl();
		info.setStatus(SQLInfoStatus.STARTED);

		info.setBeginTime(new Timestamp(System.currentTimeMillis()));

		if (InputConst.isTraceEnabled())
		{
			InputConst.infoTraceOnly(className, methodName,
					"Begin to check if the properties is valid.");
		}

		// Per-call options are validated only when given; a null set means everything comes from
		// the snapshot and the defaults.
		if (parameters != null)
		{

			ArrayList invalidParameters = this.checkInvalidParametersForProcess(parameters,
					clonedInitialProperties);
			if (invalidParameters.size() > 0)
			{
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++)
				{
					String item = (String) invalidParameters.get(i);
					if (i == 0)
					{
						invalidPropString.append(item);
					}
					else
					{
						invalidPropString.append("," + item);
					}
				}

				APGMessage message = new APGMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER,
						new String[]
						{ invalidPropString.toString() });
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.errorLogTrace(className, methodName, "The properties is invalid:"
							+ invalidPropString);

				}

				throw new InvalidConfigurationException(null, message);
			}
		}

		try
		{
			// Each report switch turns on only on YES, while the XML switch turns off only on NO,
			// matching their defaults.
			String propertyValue = this.getPropertyValue(GETACCESSPATHHTMLREPORT,
					parameters, clonedInitialProperties);

			if (propertyValue != null
					&& propertyValue.trim().equalsIgnoreCase("YES"))
			{
				generateHTMLReport = true;
			}

			propertyValue = this.getPropertyValue(GETACCESSPATHTEXTREPORT, parameters,
					clonedInitialProperties);

			if (propertyValue != null
					&& propertyValue.trim().equalsIgnoreCase("YES"))
			{
				generateTEXTReport = true;
			}

			propertyValue = this.getPropertyValue(GetAPGXMLFile, parameters,
					clonedInitialProperties);
			if (propertyValue != null
					&& propertyValue.trim().equalsIgnoreCase("NO"))
			{
				generateXMLReport = false;
			}

			propertyValue = this.getPropertyValue("REPORTVIEWTYPE", parameters,
					clonedInitialProperties);
			if (propertyValue != null)
			{
				viewType = propertyValue;
			}

			// Chooses the XML source. With GetAPGXMLFile on, a fresh file is always written. With
			// it off, the file named by sql's earlier AccessPlanGraphInfo is reused if it still
			// exists on disk, and a fresh one is written only when a report needs it. With it off
			// and no report requested, no XML is written and xmlFilePath stays empty or holds the
			// earlier path.
			String xmlFilePath = "";
			if (generateXMLReport == true)
			{
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.infoLogTrace(className, methodName, "GetAPGXMLFile is setted to YES.");

				}

				info = this.generateAccessPathGraphXMLFile(sql, info);
				xmlFilePath = info.getAccessPathGraphFileName();
			}
			else
			{
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.infoLogTrace(className, methodName, "GetAPGXMLFile is setted to NO.");

				}

				// The cast assumes that whatever is stored under the AccessPlanGraphInfo class
				// name implements that interface.
				AccessPlanGraphInfo oldInfo = (AccessPlanGraphInfo) sql
						.getInfo(AccessPlanGraphInfo.class.getName());
				if (oldInfo == null)
				{
					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					{

						InputConst.infoLogTrace(className, methodName,
								"The old AccessPlanGraphInfo is null.");

					}

					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					{

						InputConst
								.infoLogTrace(
										className,
										methodName,
										"The GetAPGXMLFile is setted to true, but no AccessPlanGraphInfo was found and generate the XML file.");

					}

					if (generateTEXTReport == true || generateHTMLReport == true)
					{
						info = this.generateAccessPathGraphXMLFile(sql, info);
						xmlFilePath = info.getAccessPathGraphFileName();
					}

				}
				else
				{
					// When the earlier file is reused, its path is copied onto the new record so
					// the attached result still names its XML.
					xmlFilePath = oldInfo.getAccessPathGraphFileName();
					if (xmlFilePath != null)
					{
						if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						{

							InputConst.infoLogTrace(className, methodName,
									"The xml file path isn't null");

						}

						File xmlFile = new File(xmlFilePath);
						if (xmlFile != null && xmlFile.exists())
						{
							if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
							{

								InputConst.infoLogTrace(className, methodName,
										"The XML file exist");

							}

							info.setAccessPathGraphFileName(xmlFilePath);
						}
						else
						{
							if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
							{

								InputConst.infoLogTrace(className, methodName,
										"The XML file doesn't exist");

							}

							if (generateTEXTReport == true || generateHTMLReport == true)
							{
								info = this.generateAccessPathGraphXMLFile(sql, info);
								xmlFilePath = info.getAccessPathGraphFileName();
							}
						}
					}
					else
					{
						if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						{

							InputConst.infoLogTrace(className, methodName,
									"The xml file path is null");

						}

						if (generateTEXTReport == true || generateHTMLReport == true)
						{
							info = this.generateAccessPathGraphXMLFile(sql, info);
							xmlFilePath = info.getAccessPathGraphFileName();
						}
					}
				}
			}// End of else

			// Each report re-parses the XML and rebuilds the model on its own, so the HTML and
			// text blocks do not depend on each other.
			APGDocument apgDocument = null;
			APGXMLParser parser = null;
			APGReportGenerator reportGenerator = null;

			if (generateHTMLReport)
			{
				String reportFilePath = this.getPropertyValue(REPORTFILEPATH,
						parameters, clonedInitialProperties);
				// Validation already requires a path whenever a report is requested, so this is a
				// last guard.
				if (reportFilePath == null)
				{
					throw new RuntimeException("The report file path is null");
				}
				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName,
							"Generates HTML report for access plan graph XML file:"
									+ info.accessPathGraphFileName);

				}

				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName,
							"The report file path is :" + reportFilePath);

				}

				Properties reportProperties = this.getReportProperties(parameters,
						clonedInitialProperties);
				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName,
							"Report configuration properties:" + reportProperties);

				}

				parser = InputConst.getProperties().getXMLParser();
				// The path is given to the parser with a "file:\\" prefix. The model is built with
				// the shared InputConst properties, and the query-block diagrams for the report
				// are then listed from it.
				Document doc = APGXMLParser.parse("file:\\" + xmlFilePath);
				AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(doc,
						InputConst.getProperties());
				apgDocument = model.getAPGDocument();
				List diagrams = APGReportGenerationUtility
						.getAllQueryBlocksForReport((DocumentImpl) apgDocument);
				ArrayList arrayOfQBs = new ArrayList();
				// diagramIndex counts from 1 to match the numbers in QUERYBLOCKS. Diagrams that
				// are not selected are left out of arrayOfQBs entirely rather than added as
				// unselected.
				int diagramIndex = 0;
				for (int i = 0; diagrams != null && i < diagrams.size(); i++)
				{
					diagramIndex++;
					Diagram diagram = (Diagram) diagrams.get(i);
					if (this.isQueryBlockSelected(diagramIndex, parameters, clonedInitialProperties))
					{
						QBSelection qbSelection = new QBSelection();
						qbSelection.setDiagram(diagram);
						qbSelection.setSelected(true);
						if (InputConst.isTraceEnabled())
						{
							InputConst.infoTraceOnly(className, methodName, "Diagram("
									+ diagram.getDiagramId() + ")" + " Name:"
									+ diagram.getDiagramName());
						}
						arrayOfQBs.add(qbSelection);
					}

				}

				// Attribute explanations stay on unless SHOWATTREXPLAIN resolves to NO.
				String showAttriExplainationParameterValue = this.getPropertyValue(
						SHOWATTREXPLAIN, parameters, clonedInitialProperties);
				boolean showAttriExplaination = true;
				if (showAttriExplainationParameterValue != null
						&& showAttriExplainationParameterValue.trim().equalsIgnoreCase("NO"))
				{
					showAttriExplaination = false;
				}
				ReportOptionInfo reportOptionInfo = new ReportOptionInfo(apgDocument,
						showAttriExplaination, arrayOfQBs, reportProperties, viewType,
						reportFilePath);
				reportGenerator = new APGReportGenerator(reportOptionInfo);
				// The flags ask for the HTML output only, and its file name is recorded on the
				// result.
				reportGenerator.generateReport(true, false);
				info.setReportHtmlFileName(reportGenerator.getHtmlReport());
			}

			if (generateTEXTReport)
			{
				String reportFilePath = this.getPropertyValue(REPORTFILEPATH,
						parameters, clonedInitialProperties);
				if (reportFilePath == null)
				{
					throw new RuntimeException("The report file path is null");
				}
				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName,
							"Generates Text report for access plan graph XML file:"
									+ info.accessPathGraphFileName);

				}

				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName,
							"The report file path is :" + reportFilePath);

				}

				Properties reportProperties = this.getReportProperties(parameters,
						clonedInitialProperties);
				if (InputConst.isTraceEnabled())
				{

					InputConst.infoTraceOnly(className, methodName,
							"Report configuration properties:" + reportProperties);

				}

				if (parser == null)
					parser = InputConst.getProperties().getXMLParser();
				Document doc = APGXMLParser.parse("file:\\" + xmlFilePath);
				AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(doc,
						InputConst.getProperties());
				apgDocument = model.getAPGDocument();
				List diagrams = APGReportGenerationUtility
						.getAllQueryBlocksForReport((DocumentImpl) apgDocument);
				ArrayList arrayOfQBs = new ArrayList();
				int diagramIndex = 0;
				for (int i = 0; diagrams != null && i < diagrams.size(); i++)
				{
					diagramIndex++;
					Diagram diagram = (Diagram) diagrams.get(i);
					if (this.isQueryBlockSelected(diagramIndex, parameters, clonedInitialProperties))
					{
						QBSelection qbSelection = new QBSelection();
						qbSelection.setDiagram(diagram);
						qbSelection.setSelected(true);
						if (InputConst.isTraceEnabled())
						{
							InputConst.infoTraceOnly(className, methodName, "Diagram("
									+ diagram.getDiagramId() + ")" + " Name:"
									+ diagram.getDiagramName());
						}
						arrayOfQBs.add(qbSelection);
					}

				}

				String showAttriExplainationParameterValue = this.getPropertyValue(
						SHOWATTREXPLAIN, parameters, clonedInitialProperties);
				boolean showAttriExplaination = true;
				if (showAttriExplainationParameterValue != null
						&& showAttriExplainationParameterValue.trim().equalsIgnoreCase("NO"))
				{
					showAttriExplaination = false;
				}
				ReportOptionInfo reportOptionInfo = new ReportOptionInfo(apgDocument,
						showAttriExplaination, arrayOfQBs, reportProperties, viewType,
						reportFilePath);
				reportGenerator = new APGReportGenerator(reportOptionInfo);
				reportGenerator.generateReport(false, true);
				info.setReportTextFileName(reportGenerator.getTxtReport());
			}

			// Reached only when every requested step has finished; the record is marked COMPLETED
			// and GOOD and gets its end time before being attached.
			info.setStatus(SQLInfoStatus.COMPLETED);
			info.setHealthStatus(HealthStatus.GOOD);

			info.setEndTime(new Timestamp(System.currentTimeMillis()));

			// If sql refuses the record, the call fails with
			// AddAccessPlanGraphInfoFailtureException, even though the XML and report files may
			// already be on disk.
			boolean isAddInfoSuccess = sql.addInfo(info);
			if (!isAddInfoSuccess)
			{
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.errorLogTrace(className, methodName,
							"Failed to add AccessPlanGraphInfo into the SQL object.");

				}

				APGMessage message = new APGMessage(InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE,
						null);
				throw new AddAccessPlanGraphInfoFailtureException(null, message);
			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst
						.exitLogTrace(className, methodName,
								"Pocesses the SQL object, and generates the access plan graph and/or the report successfully.");

			}

			return;

		}
		catch (DSOEException er)
		{
			// DSOEExceptions are logged and rethrown as they are. Other exceptions, including the
			// RuntimeExceptions from the guards, are printed, logged and wrapped in a
			// DSOEException.
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());

			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst
						.exitLogTrace(className, methodName,
								"Failed to pocesse the SQL object, and generates the access plan graph and/or the report.");

			}

			throw er;
		}
		catch (Exception er)
		{
			er.printStackTrace();

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());

			}

			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst
						.exitLogTrace(className, methodName,
								"Failed to pocesse the SQL object, and generates the access plan graph and/or the report.");

			}

			throw new DSOEException(er, null);
		}
	}

	/**
	 * 
	 * Generates access plan graph and/or report asynchronously.
	 * Both access plan graph and report could be generated according to the properties.
	 * 
	 */
	public void asyncProcess(final Connection connection, final SQL sql,
			final Properties parameters, final Notifiable caller) throws DSOEException
	{
		// Configuration errors are thrown here in the calling thread, before any worker starts;
		// failures after the start reach the caller only through a FAILED notification.
		String methodName = "public void asyncProcess( ... )";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{

			InputConst
					.entryLogTrace(
							className,
							methodName,
							"Begin to processes the SQL object, and generates the access plan graph and/or the report asynchronously.");

		}

		if (initialProperties == null)
		{
			throw new RuntimeException("The AccessPlanGraphGenerator isn't be initialized.");
		}

		// The snapshot is cloned in the calling thread, so the worker keeps the options in force
		// at call time.
		final Properties clonedInitialProperties = this.cloneInitialProperties();

		final AccessPlanGraphInfoImpl apgInfo = new AccessPlanGraphInfoImpl();

		apgInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		if (InputConst.isTraceEnabled())
		{
			InputConst.infoTraceOnly(className, methodName,
					"sets status of access plan graph SQLInfo to 'STARTED'.");
		}
		apgInfo.setStatus(SQLInfoStatus.STARTED);
		if (InputConst.isTraceEnabled())
		{
			InputConst.infoTraceOnly(className, methodName,
					"Begin to check if the properties is valid.");
		}

		if (parameters != null)
		{
			ArrayList invalidParameters = this.checkInvalidParametersForProcess(parameters,
					clonedInitialProperties);
			if (invalidParameters.size() > 0)
			{
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++)
				{
					String item = (String) invalidParameters.get(i);
					if (i == 0)
					{
						invalidPropString.append(item);
					}
					else
					{
						invalidPropString.append("," + item);
					}
				}

				APGMessage message = new APGMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER,
						new String[]
						{ invalidPropString.toString() });
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{
					InputConst.errorLogTrace(className, methodName, "The properties is invalid:"
							+ invalidPropString);

				}

				throw new InvalidConfigurationException(null, message);
			}
		}

		// The earlier record is read before addInfo registers the new one. If addInfo keeps one
		// record per type, a lookup made afterwards would return the new, still empty record
		// instead of the reusable XML path.
		final AccessPlanGraphInfo oldAPGInfo = (AccessPlanGraphInfo) sql
				.getInfo(AccessPlanGraphInfo.class.getName());
		if (InputConst.isTraceEnabled())
		{
			InputConst.infoTraceOnly(className, methodName,
					"Add access plan graph SQLInfo into the SQL object.");
		}
		// The record is attached with status STARTED before the worker runs, so whoever holds sql
		// can watch its status and request cancellation while the work goes on. If it cannot be
		// attached, no thread starts.
		boolean isAddInfoSuccess = sql.addInfo(apgInfo);
		if (!isAddInfoSuccess)
		{
			APGMessage message = new APGMessage(InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE, null);
			throw new AddAccessPlanGraphInfoFailtureException(null, message);
		}

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "Runs the processor thread.");
		// The worker receives the per-call properties as given, the cloned snapshot, the optional
		// caller, the attached record and the earlier record, and resolves options with the same
		// precedence as process.
		ProcessorThread t = new ProcessorThread(connection, sql, parameters,
				clonedInitialProperties, caller, apgInfo, oldAPGInfo);
		t.start();

		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
		{
			InputConst.exitLogTrace(className, methodName, "The processor thread is started.");
		}
	}

	/**
	 * Worker thread that runs the same steps as process on the record that asyncProcess already
	 * attached to sql. It checks for cancellation between steps. Each path through run either
	 * returns early after a cancellation or a missing report path, or sets the record to COMPLETED
	 * or FAILED; exceptions are never thrown out of run.
	 */
	class ProcessorThread extends Thread
	{
		private final String className_ = ProcessorThread.class.getName();
		Connection connection;
		SQL sql;
		Notifiable caller;
		/**
		 * The record attached to sql by asyncProcess; run updates it in place and its status is
		 * what notifications report.
		 */
		AccessPlanGraphInfoImpl apgInfo = null;
		/**
		 * The record that was attached to sql before this run, used only to reuse its XML file.
		 */
		AccessPlanGraphInfo oldInfo = null;
		Properties parameters;
		Properties clonedInitialProperties;

		public ProcessorThread(Connection connection, SQL sql, Properties parameters,
				Properties clonedInitialProperties, Notifiable caller,
				AccessPlanGraphInfoImpl apgInfo, AccessPlanGraphInfo oldAPGInfo)
		{
			this.connection = connection;
			this.sql = sql;
			this.parameters = parameters;
			this.clonedInitialProperties = clonedInitialProperties;
			this.caller = caller;
			this.apgInfo = apgInfo;
			this.oldInfo = oldAPGInfo;
		}

		/**
		 * Cooperative cancellation: if the record is being cancelled, marks it CANCELLED, notifies
		 * caller when one is set and returns true; otherwise returns false. Work already under
		 * way, such as writing a report, is not interrupted; the request takes effect at the next
		 * check.
		 */
		private boolean handleCancelingAction()
		{
			String methodName = "private boolean handleCancelingAction()";
			if (apgInfo.isCanceling())
			{
				apgInfo.setStatus(SQLInfoStatus.CANCELLED);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.CANCELLED;
				notification.sender = AccessPlanGraphGenerator.this;
				if (caller != null)
					caller.notify(notification);
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.infoLogTrace(className, methodName, "The process was canceled.");

				}

				return true;
			}
			return false;
		}

		public void run()
		{
			String methodName = "public void run()";
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			{

				InputConst
						.entryLogTrace(
								className_,
								methodName,
								"Began to processes the SQL object, and generates the access plan graph and/or the report in a seperate thread.");

			}

			try
			{
				// Checked before any work, after reading the report switches, after the XML step,
				// after the HTML report and before completion.
				if (handleCancelingAction())
				{
					return;
				}
				boolean generateXMLReport = true;
				boolean generateHTMLReport = false;
				boolean generateTEXTReport = false;
				String viewType = "all";
				String propertyValue = getPropertyValue(GETACCESSPATHHTMLREPORT,
						parameters, clonedInitialProperties);
				if (propertyValue != null
						&& propertyValue.trim().equalsIgnoreCase("YES"))
				{
					if (InputConst.isTraceEnabled())
					{
						InputConst.infoTraceOnly(className, methodName,
								"The identifier to generate HTML report is set to true.");
					}
					generateHTMLReport = true;
				}

				propertyValue = getPropertyValue(GETACCESSPATHTEXTREPORT, parameters,
						clonedInitialProperties);
				if (propertyValue != null
						&& propertyValue.trim().equalsIgnoreCase("YES"))
				{
					if (InputConst.isTraceEnabled())
					{
						InputConst.infoTraceOnly(className, methodName,
								"The identifier to generate TEXT report is set to true.");
					}
					generateTEXTReport = true;
				}

				if (handleCancelingAction())
				{
					return;
				}
				propertyValue = getPropertyValue(GetAPGXMLFile, parameters,
						clonedInitialProperties);
				if (propertyValue != null
						&& propertyValue.trim().equalsIgnoreCase("NO"))
				{
					generateXMLReport = false;
				}

				propertyValue = getPropertyValue("REPORTVIEWTYPE", parameters,
						clonedInitialProperties);
				if (propertyValue != null)
				{
					viewType = propertyValue;
				}

				// Same choice of XML source as in process: a fresh file when GetAPGXMLFile is on;
				// otherwise the earlier file if it still exists, or a fresh one only when a report
				// needs it.
				String xmlFilePath = "";
				if (generateXMLReport == true)
				{
					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					{

						InputConst.infoLogTrace(className, methodName,
								"GetAPGXMLFile is setted to YES.");

					}
					// generateAccessPathGraphXMLFile returns the record it was given, so apgInfo
					// still refers to the object attached to sql.
					apgInfo = generateAccessPathGraphXMLFile(sql, apgInfo);
					xmlFilePath = apgInfo.getAccessPathGraphFileName();
				}
				else
				{
					if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
					{

						InputConst.infoLogTrace(className, methodName,
								"GetAPGXMLFile is setted to NO.");

					}

					if (oldInfo == null)
					{
						if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						{

							InputConst.infoLogTrace(className, methodName,
									"The old AccessPlanGraphInfo is null.");

						}

						if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						{

							InputConst
									.infoLogTrace(
											className,
											methodName,
											"The GetAPGXMLFile is setted to true, but no AccessPlanGraphInfo was found and generate the XML file.");

						}

						if (generateTEXTReport == true || generateHTMLReport == true)
						{
							apgInfo = generateAccessPathGraphXMLFile(sql, apgInfo);
							xmlFilePath = apgInfo.getAccessPathGraphFileName();
						}
					}
					else
					{
						xmlFilePath = oldInfo.getAccessPathGraphFileName();
						if (xmlFilePath != null)
						{
							if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
							{

								InputConst.infoLogTrace(className, methodName,
										"The xml file path isn't null");

							}

							File xmlFile = new File(xmlFilePath);
							if (xmlFile != null && xmlFile.exists())
							{
								if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
								{

									InputConst.infoLogTrace(className, methodName,
											"The XML file exist");

								}

								apgInfo.setAccessPathGraphFileName(xmlFilePath);
							}
							else
							{
								if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
								{

									InputConst.infoLogTrace(className, methodName,
											"The XML file doesn't exist");

								}

								if (generateTEXTReport == true || generateHTMLReport == true)
								{
									apgInfo = generateAccessPathGraphXMLFile(sql, apgInfo);
									xmlFilePath = apgInfo.getAccessPathGraphFileName();
								}
							}
						}
						else
						{
							if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
							{

								InputConst.infoLogTrace(className, methodName,
										"The xml file path is null");

							}

							if (generateTEXTReport == true || generateHTMLReport == true)
							{
								apgInfo = generateAccessPathGraphXMLFile(sql, apgInfo);
								xmlFilePath = apgInfo.getAccessPathGraphFileName();
							}
						}
					}
				}

				if (handleCancelingAction())
				{
					return;
				}

				APGDocument apgDocument = null;
				APGXMLParser parser = null;
				APGReportGenerator reportGenerator = null;

				if (generateHTMLReport)
				{
					String reportFilePath = getPropertyValue(REPORTFILEPATH, parameters,
							clonedInitialProperties);
					// A missing report path ends the run with the record FAILED and BAD and a
					// notification that carries no exception data.
					if (reportFilePath == null)
					{
						if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						{

							InputConst.errorLogTrace(className, methodName,
									"The report file path is null.");

						}
						apgInfo.setStatus(SQLInfoStatus.FAILED);
						apgInfo.setHealthStatus(HealthStatus.BAD);
						Notification notification = new Notification();
						notification.message = SQLInfoStatus.FAILED;
						notification.sender = AccessPlanGraphGenerator.this;
						caller.notify(notification);
						return;
					}
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"Generates HTML report for access plan graph XML file:"
										+ apgInfo.accessPathGraphFileName);

					}

					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"The report file path is :" + reportFilePath);

					}

					Properties reportProperties = getReportProperties(parameters,
							clonedInitialProperties);
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"Report configuration properties:" + reportProperties);

					}

					parser = InputConst.getProperties().getXMLParser();
					// The report reads the file named on the record, which after the XML step
					// above holds the same path as xmlFilePath.
					String fileName = apgInfo.accessPathGraphFileName;
					Document doc = APGXMLParser.parse("file:\\" + fileName);
					AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(doc,
							InputConst.getProperties());
					apgDocument = model.getAPGDocument();
					List diagrams = APGReportGenerationUtility
							.getAllQueryBlocksForReport((DocumentImpl) apgDocument);
					ArrayList arrayOfQBs = new ArrayList();
					int diagramIndex = 0;
					for (int i = 0; diagrams != null && i < diagrams.size(); i++)
					{
						diagramIndex++;
						Diagram diagram = (Diagram) diagrams.get(i);
						if (isQueryBlockSelected(diagramIndex, parameters, clonedInitialProperties))
						{
							QBSelection qbSelection = new QBSelection();
							qbSelection.setDiagram(diagram);
							qbSelection.setSelected(true);
							if (InputConst.isTraceEnabled())
							{
								InputConst.infoTraceOnly(className, methodName, "Diagram("
										+ diagram.getDiagramId() + ")" + " Name:"
										+ diagram.getDiagramName());
							}
							arrayOfQBs.add(qbSelection);
						}

					}

					String showAttriExplainationParameterValue = getPropertyValue(
							SHOWATTREXPLAIN, parameters, clonedInitialProperties);
					boolean showAttriExplaination = true;
					if (showAttriExplainationParameterValue != null
							&& showAttriExplainationParameterValue.trim().equalsIgnoreCase("NO"))
					{
						showAttriExplaination = false;
					}
					ReportOptionInfo reportOptionInfo = new ReportOptionInfo(apgDocument,
							showAttriExplaination, arrayOfQBs, reportProperties, viewType,
							reportFilePath);
					reportGenerator = new APGReportGenerator(reportOptionInfo);
					reportGenerator.generateReport(true, false);
					apgInfo.setReportHtmlFileName(reportGenerator.getHtmlReport());
				}

				if (handleCancelingAction())
				{
					return;
				}
				if (generateTEXTReport)
				{
					String reportFilePath = getPropertyValue(REPORTFILEPATH, parameters,
							clonedInitialProperties);
					if (reportFilePath == null)
					{
						if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
						{

							InputConst.errorLogTrace(className, methodName,
									"The report file path is null.");

						}
						apgInfo.setStatus(SQLInfoStatus.FAILED);
						apgInfo.setHealthStatus(HealthStatus.BAD);
						Notification notification = new Notification();
						notification.message = SQLInfoStatus.FAILED;
						notification.sender = AccessPlanGraphGenerator.this;
						caller.notify(notification);
						return;
					}
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"Generates Text report for access plan graph XML file:"
										+ apgInfo.accessPathGraphFileName);

					}

					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"The report file path is :" + reportFilePath);

					}

					Properties reportProperties = getReportProperties(parameters,
							clonedInitialProperties);
					if (InputConst.isTraceEnabled())
					{

						InputConst.infoTraceOnly(className, methodName,
								"Report configuration properties:" + reportProperties);

					}

					if (parser == null)
						parser = InputConst.getProperties().getXMLParser();
					String fileName = apgInfo.accessPathGraphFileName;
					Document doc = APGXMLParser.parse("file:\\" + fileName);
					AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(doc,
							InputConst.getProperties());
					apgDocument = model.getAPGDocument();
					List diagrams = APGReportGenerationUtility
							.getAllQueryBlocksForReport((DocumentImpl) apgDocument);
					ArrayList arrayOfQBs = new ArrayList();
					int diagramIndex = 0;
					for (int i = 0; diagrams != null && i < diagrams.size(); i++)
					{
						diagramIndex++;
						Diagram diagram = (Diagram) diagrams.get(i);
						if (isQueryBlockSelected(diagramIndex, parameters, clonedInitialProperties))
						{
							QBSelection qbSelection = new QBSelection();
							qbSelection.setDiagram(diagram);
							qbSelection.setSelected(true);
							if (InputConst.isTraceEnabled())
							{
								InputConst.infoTraceOnly(className, methodName, "Diagram("
										+ diagram.getDiagramId() + ")" + " Name:"
										+ diagram.getDiagramName());
							}
							arrayOfQBs.add(qbSelection);
						}

					}

					String showAttriExplainationParameterValue = getPropertyValue(
							SHOWATTREXPLAIN, parameters, clonedInitialProperties);
					boolean showAttriExplaination = true;
					if (showAttriExplainationParameterValue != null
							&& showAttriExplainationParameterValue.trim().equalsIgnoreCase("NO"))
					{
						showAttriExplaination = false;
					}
					ReportOptionInfo reportOptionInfo = new ReportOptionInfo(apgDocument,
							showAttriExplaination, arrayOfQBs, reportProperties, viewType,
							reportFilePath);
					reportGenerator = new APGReportGenerator(reportOptionInfo);
					reportGenerator.generateReport(false, true);
					apgInfo.setReportTextFileName(reportGenerator.getTxtReport());
				}

				if (handleCancelingAction())
				{
					return;
				}
				// Marks the run COMPLETED after the last cancellation check; this notification
				// carries no data.
				apgInfo.setStatus(SQLInfoStatus.COMPLETED);
				apgInfo.setHealthStatus(HealthStatus.GOOD);

				apgInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.COMPLETED;
				notification.sender = AccessPlanGraphGenerator.this;
				if (caller != null)
					caller.notify(notification);

				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst
							.exitLogTrace(className_, methodName,
									"Pocesses the SQL object, and generates the access plan graph and/or the report successfully.");

				}

			}
			catch (DSOEException er)
			{
				// A DSOEException is passed to caller unchanged as the notification data; in the
				// next handler other exceptions are first wrapped in a DSOEException. Either way
				// the record ends FAILED and BAD.
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());

				}

				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst
							.exitLogTrace(className_, methodName,
									"Failed to pocesse the SQL object, and generates the access plan graph and/or the report.");

				}

				apgInfo.setStatus(SQLInfoStatus.FAILED);
				apgInfo.setHealthStatus(HealthStatus.BAD);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.FAILED;
				notification.sender = AccessPlanGraphGenerator.this;
				notification.data = er;
				if (caller != null)
					caller.notify(notification);
			}
			catch (Exception er)
			{
				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());

				}

				if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
				{

					InputConst
							.exitLogTrace(className_, methodName,
									"Failed to pocesse the SQL object, and generates the access plan graph and/or the report.");

				}

				apgInfo.setStatus(SQLInfoStatus.FAILED);
				apgInfo.setHealthStatus(HealthStatus.BAD);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.FAILED;
				notification.sender = AccessPlanGraphGenerator.this;
				notification.data = new DSOEException(er, null);

				if (caller != null)
					caller.notify(notification);
			}
		}
	}

	/**
	 * Returns the shared configuration object itself rather than a copy, or null before
	 * initialize; changes made through it affect every later run.
	 */
	static Properties getInitialProperties()
	{
		return initialProperties;
	}
}
