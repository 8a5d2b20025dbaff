package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class WorkloadControlCenterZOS extends
		AbstractWorkloadControlCenter {
    /**
     * Builds a workload from an exported definition document. The root element must be "workload"
     * and must contain at least one "source" element. Each source becomes one filter. A bad
     * structure, or a monitor source on a V8 subsystem, or a source type that no filter can be
     * built for, is reported as XMLParserFailException with message 14010902 naming
     * originalFileName.
     */
    private Workload importWLDef(Document doc, String workloadName,
			Connection con, String zipFileName, String originalFileName)
			throws XMLParserFailException, DataAccessException,
			DuplicateNameException, InSufficientPrivilegeException {
		String methodName = "importWLDef(Document doc, String workloadName,Connection con)"
				+ "String fileName, WorkloadGranularityType importGranularity)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to import workload definaton from Document. ");

		Element workloadElement = doc.getDocumentElement();

		// Any other root element means the file is not a workload export, so nothing is defined.
		if (!"workload".equals(workloadElement.getNodeName())) {
			// if not well format, throw XMLParserFailException
			XMLParserFailException xfe = new XMLParserFailException(
					null, new OSCMessage(
							"14010902",
							new String[] { originalFileName }));
			WCCConst.exceptionTraceOnly(xfe,
					"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					methodName);
			throw xfe;
		}

		// get workload description
		NamedNodeMap workloadAttrs = workloadElement.getAttributes();
		String wlDescription = XMLUtility
				.replaceXMLStringToString(workloadAttrs
						.getNamedItem("description"));
		if (wlDescription == null)
			wlDescription = "";

		// iterate all the sources (filters)
		ArrayList filters = new ArrayList();
		// getElementsByTagName matches descendants at any depth, in document order, so source
		// elements nested deeper are picked up too.
		NodeList srcList = workloadElement
				.getElementsByTagName("source");
		if (srcList.getLength() <= 0) {
			// no source to import, throw XMLParserFailException
			XMLParserFailException xfe = new XMLParserFailException(
					null, new OSCMessage(
							"14010902",
							new String[] { originalFileName }));
			WCCConst.exceptionTraceOnly(xfe,
					"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					methodName);
			throw xfe;
		}

		for (int i = 0; i < srcList.getLength(); i++) {
			Element thisSrc = (Element) srcList.item(i);
			NamedNodeMap srcAttrs = thisSrc.getAttributes();
			String srcName = XMLUtility
					.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
			// A placeholder source named "fake source" is skipped and yields no filter. If every
			// source is a placeholder, defineWorkload is called with an empty filter list.
			if(srcName!=null && srcName.equals("fake source"))
				continue;
			
			String srcDesc = XMLUtility
					.replaceXMLStringToString(srcAttrs
							.getNamedItem("description"));
			if (srcDesc == null)
				srcDesc = "";

			String srcType = XMLUtility
					.replaceXMLStringToString(srcAttrs.getNamedItem("type"));
			// A missing type attribute means a file source. A non-numeric type throws
			// NumberFormatException, which this method does not catch.
			int srcTypeInt = SourceType.FILEDIR.toInt().intValue(); // default
			// is file
			// type

			if (srcType != null)
				srcTypeInt = new Integer(srcType).intValue();

			// for file source, we need check whether qualifier is specified
			boolean fileQualifierExist = false;
			// for file source, we need check whether path is specified
			boolean filePathExist = false;

			// iterate all the conditions
			List srcConditions = new ArrayList();

			NodeList srcDtls = thisSrc
					.getElementsByTagName("source_detail");
			int stmtRuntimeGranularity = 0;
			int objectRuntimeGranularity = 0;
			int explainGranularity = 0;
			int monitorType = 0;

			int srcDtlLength = 0;
			// When srcDtls is null the length stays 0, so the source is built with no conditions
			// and all settings left at 0.
			if (srcDtls != null) {
				srcDtlLength = srcDtls.getLength();
			}

			for (int j = 0; j < srcDtlLength; j++) {
				Element thisDtl = (Element) srcDtls.item(j);
				NamedNodeMap thisDtlAttrs = thisDtl.getAttributes();
				String condition = XMLUtility
						.replaceXMLStringToString(
								thisDtlAttrs.getNamedItem("condition"))
						.trim();
				String operator = XMLUtility.replaceXMLStringToString(
						thisDtlAttrs.getNamedItem("operator")).trim();
				String value = XMLUtility
						.replaceXMLStringToString(thisDtlAttrs
								.getNamedItem("value"));

				// Records whether the file source supplied QUALIFIER or PATH, so the defaults
				// below are added only when missing. Matching is case-sensitive after the trim.
				if (srcTypeInt == SourceType.FILEDIR.toInt()
						.intValue()
						&& condition.equals("QUALIFIER")) {
					fileQualifierExist = true;
				}

				if (srcTypeInt == SourceType.FILEDIR.toInt()
						.intValue() && condition.equals("PATH")) {
					filePathExist = true;
				}

				// Granularity values are strings of binary digits parsed in radix 2, so "101"
				// gives 5. Any other digit throws NumberFormatException. These settings are
				// consumed here and never kept as conditions.
				if (condition.equals("STMT_RUNTIME_GRANULARITY")) {
					stmtRuntimeGranularity = Integer.valueOf(
							value, 2).intValue();
				} else if (condition.equals("OBJECT_RUNTIME_GRANULARITY")) {
					objectRuntimeGranularity = Integer.valueOf(
							value, 2).intValue();
				} else if (condition.equals("EXPLAIN_GRANULARITY")) {
					explainGranularity = Integer.valueOf(value, 2)
							.intValue();
				} else if (condition.equals("MONITOR_TYPE")) {
					// MONITOR_TYPE, unlike the granularities, is a decimal number.
					monitorType = new Integer(value).intValue();
				} else {
					// Every other detail passes through as a condition. Its value is not trimmed,
					// unlike the condition name and the operator.
					Condition thisCondition = new Condition(condition,
							operator, value);
					srcConditions.add(thisCondition);
				}
			}

			// assemble the source conditions
			try {
				// construct filter and add to filter list
				Filter thisFilter = null;

				// for monitor source, construct monitor filter
				if (srcTypeInt == SourceType.MONITOR.toInt()
						.intValue()) {
					// This check runs before any filter is built for this source. A V8 connection
					// therefore fails the whole import at the first monitor source, and filters
					// built for earlier sources are discarded.
					if (WCCConst.isDB2V8(con)) {
						String[] token = new String[] { originalFileName };
						XMLParserFailException xfe = new XMLParserFailException(
								null, new OSCMessage(
										"14010902",
										token));
						if (WCCConst.isLogEnabled()
								|| WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(
									xfe,
									"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
									methodName,
									"can't migrate monitor workload to v8 subsystem");
						throw xfe;

					}
					
					// Only monitor sources use the monitor type and granularities parsed above.
					// Other source types ignore them.
					thisFilter = WCCFilterManager.createMonitorFilter(srcName,
							srcDesc, MonitorType.getType(monitorType),
							STMTRuntimeInfoGranularityType
									.getType(stmtRuntimeGranularity),
							ObjectRuntimeInfoGranularityType
									.getType(objectRuntimeGranularity),
							ExplainInfoGranularityType
									.getType(explainGranularity),
							srcConditions);

					filters.add(thisFilter);
				} else if (srcTypeInt == SourceType.FILEDIR.toInt()
						.intValue()) {
					// construct the filter and add to filter list
					if (!filePathExist) {
						// if path such a condition is missing, we set it to a
						// default value, i.e. C:\\TEMP
						// care of the special handling of back slash in
						// Windows platform
						Condition defaultFilePath = new Condition("PATH",
								"=", "C:\\TEMP");
						srcConditions.add(defaultFilePath);
					}

					if (!fileQualifierExist) {
						// if qualifier such a condition is missing, we set it
						// to a
						// default value,i.e.current WCC connected user
						String defaultQualifier = SecurityManager
								.getCurrentUser(con).getName();
						Condition defaultFileQualifier = new Condition(
								"QUALIFIER", "=", defaultQualifier);
						srcConditions.add(defaultFileQualifier);
					}

					thisFilter = WCCFilterManager.createFilter(srcName, srcDesc,
							SourceType.getSourceType(srcTypeInt),
							srcConditions);
					filters.add(thisFilter);
				} else {
					thisFilter = WCCFilterManager.createFilter(srcName, srcDesc,
							SourceType.getSourceType(srcTypeInt),
							srcConditions);
					filters.add(thisFilter);
				}

			} catch (FilterCreateFailException e) {
				// filters describes source types that are not supported yet
				String[] token = new String[] { originalFileName };
				XMLParserFailException xfe = new XMLParserFailException(
						null, new OSCMessage(
								"14010902", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(xfe,
							"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"the source type doesn't supported");

				throw xfe;
			}
		}
		// construct and return the workload
		WorkloadImpl wl = (WorkloadImpl) defineWorkload(con, workloadName,
				wlDescription, filters);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					new StringBuilder(
							"succeeds to import workload defination to workload:")
							.append(workloadName).toString());

		return wl;
	}
    public void unlockStatementCacheTable(Connection con)
			throws DataAccessException {
		String methodName = "unlockStatementCacheTable(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName, "starts to  unlock statement cache table");
		StaticSQLExecutor executor = null;
		try {
			// The executor is released in the finally block on every path, including failures.
			executor = WCCConst.newStaticSQLExecutor(con);
			int taskId = 0;
			ParaType[] hvType = new ParaType[1];
			Object[] hvData = new Object[1];
			hvType[0] = ParaType.VARCHAR;
			hvData[0] = "DSN_STATEMENT_CACHE_TABLE";
			// The query takes the table name as its only parameter. If it returns several rows,
			// the last row's TASKID wins. If it returns no rows, taskId stays 0.
			ResultSet rs = executor
					.executeQuery(
							1157,
							hvType, hvData);
			while (rs.next()) {
				taskId = rs.getInt("TASKID");
			}
			rs.close();
			// 0 means no task holds the table, so the update runs only when a holding task id was
			// found.
			if (taskId != 0) {
				hvType[0] = ParaType.INTEGER;
				hvData[0] = new Integer(taskId);
				executor.executeUpdate(
						4002,
						hvType, hvData);
			}
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));

		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to unlock statement cache table because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to unlock statement cache table because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName, "succeeds to  unlock statement cache table");

	}
	
	/**
	 * Returns the task that holds the statement cache table, or null if no task holds it or
	 * getTasks finds nothing for that id. If the iterator yields several tasks, the last one is
	 * returned.
	 */
	public Task getTaskLockStatementCacheTable(Connection con)
			throws DataAccessException {
		String methodName = "getTaskLockStatementCacheTable(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to gets the capture task locking the statement cache table");
		Task captureTask = null;
		int taskId = 0;
		StaticSQLExecutor executor = null;
		try {
			executor = WCCConst.newStaticSQLExecutor(con);

			ParaType[] hvType = new ParaType[1];
			Object[] hvData = new Object[1];
			hvType[0] = ParaType.VARCHAR;
			hvData[0] = "DSN_STATEMENT_CACHE_TABLE";
			ResultSet rs = executor
					.executeQuery(
							1157,
							hvType, hvData);
			while (rs.next()) {
				taskId = rs.getInt("TASKID");
			}
			rs.close();
			// This test uses > 0 where unlockStatementCacheTable uses != 0. A negative id is
			// treated as "no lock" here but would still be passed to the unlock update.
			if (taskId > 0) {
				List taskIds = new ArrayList();
				taskIds.add(new Integer(taskId));
				TaskCollection tasks = getTasks(con, taskIds);
				TaskIterator taskIterator = tasks.iterator();
				while (taskIterator.hasNext()) {
					captureTask = taskIterator.next();
				}
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));

		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get the capture task locking the statement cache table because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get the capture task locking the statement cache table because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to gets the capture task locking the statement cache table");
		return captureTask;

	}

	/**
	 * Reads connection properties cached per database alias and makes no database call. The result
	 * is true only when the value is exactly "Y". An alias with no cached properties gives false.
	 */
	public boolean isAdminSchedulerEnabled(Connection con) {
		String methodName = "isAdminSchedulerEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to check whether admin scheduler is ready for scheduling wcc stored procedure");
		boolean adminSchedulerEnabled = false;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
					&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals(
							"Y")) {
				adminSchedulerEnabled = true;
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to check whether admin scheduler is ready for scheduling wcc stored procedure");
		return adminSchedulerEnabled;
	}

	/**
	 * Same rule as isAdminSchedulerEnabled, applied to the WCC_SP_ENABLED property.
	 */
	public boolean isWCCSPEnabled(Connection con) {
		String methodName = "isWCCSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to check whether wcc stored procedure is installed");
		boolean WCCSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null && conProperties.get("WCC_SP_ENABLED").equals("Y")) {
				WCCSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to check whether wcc stored procedure is installed");
		return WCCSPEnabled;
	}
	/**
	 * Same rule as isAdminSchedulerEnabled, applied to the EXPLAIN_SP_ENABLED property.
	 */
	public boolean isExplainSPEnabled(Connection con) {
		String methodName = "isExplainSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to check whether explain stored procedure is installed");
		boolean ExplainSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("EXPLAIN_SP_ENABLED") != null && conProperties.get("EXPLAIN_SP_ENABLED").equals("Y")) {
				ExplainSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to check whether explain stored procedure is installed");
		return ExplainSPEnabled;
	}

	/**
	 * Returns null when the alias has no cached properties or EXPLAIN_SP_NAME is absent. Callers
	 * must handle null.
	 */
	public String getExplainSPName(Connection con) {
		String methodName = "getExplainSPName(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to get the name of explain stored procedure");
		String ExplainSPName = null;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			ExplainSPName  = (String) (conProperties.get("EXPLAIN_SP_NAME"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to get the name of explain stored procedure");
		return ExplainSPName;
	}

}
