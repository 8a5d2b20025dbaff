package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.common.util.SQLUtils;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.vph.core.IVPHCallback;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides a utility to explain the SQL.
 * 
 */
public class ZOSExplainUtility {

	/** The name of this class. */
	private static final String className = ZOSExplainUtility.class.getName();

	/**
	 * Explains the SQL statement with user-specified Properties. If no complete hint identifier
	 * is given, the statement is explained without existing optimization hint. Otherwise the
	 * given hint must exist; it is copied to a default hint for VPH use if needed, used for the
	 * explain, and the default hint is deleted afterwards.
	 * 
	 * @param con
	 *            the connection
	 * @param sql
	 *            the SQL
	 * @param propertiesExp
	 *            the properties
	 * @param callback
	 *            the callback handler
	 * @throws DSOEException
	 *             if any error occurred when explaining the SQL
	 */
	public static void explainSQLWithExplainer(Connection con, SQL sql, Properties propertiesExp,
			IVPHCallback callback) throws DSOEException {
		String methodName = "public void explainSQL(...)";

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName, "Began to Explain SQL.");
		if (sql == null) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exitLogTrace(className, methodName,
						"Exit from the method. An IllegalArgumentException is raised because the given SQL object is null.");
			throw new IllegalArgumentException("SQL object is null.");
		}
		if (con == null) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exitLogTrace(
						className,
						methodName,
						"The following tasks assigned by configuration parameters did not complete successfully, because the connection to the database failed: {0} Connect to the database and try again. ");
			String[] tokens = new String[] {};
			OSCMessage msg = new OSCMessage("12000003", tokens);
			throw new VPHCoreException(null, msg);
		}
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, "The initial properties for Explain: "
					+ propertiesExp);
		Properties properties = new Properties();
		if (propertiesExp != null) {
			Enumeration<Object> keys = propertiesExp.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				properties.put(key, propertiesExp.get(key));
			}
		}

		try {

			String useLocalExplain = properties.getProperty("USE_LOCAL_EXPLAIN_INFO");
			boolean useLocalExplainBoolean = false;
			if (useLocalExplain != null && useLocalExplain.trim().equalsIgnoreCase("YES")) {
				useLocalExplainBoolean = true;
			}
			if (!useLocalExplainBoolean) {
				String oldSQL = sql.getText();
				sql.setText(SQLCleaner.cleanForExplain(sql.getText())); // decode the sql
				String queryno = properties.getProperty("QUERYNO");
				String applname = properties.getProperty("APPLNAME");
				String progname = properties.getProperty("PROGNAME");
				String collid = properties.getProperty("COLLID");
				String version = properties.getProperty("VERSION");
				String hintname = properties.getProperty("HINTNAME");
				String reExplain = (String) properties.get("REEXPLAIN");
				if (reExplain != null && reExplain.trim().equalsIgnoreCase("NO")) {
					// in the NO RE-EXPLAIN case, transfer the queryno from the properties
					// to sql attribute.
					sql.setAttr("QUERYNO", queryno + "");
				}

				HintIdentifier hintIdentifier = null;

				if (queryno != null && applname != null && collid != null && version != null
						&& hintname != null && progname != null) {
					// the explain needs to be based on the existing hint.
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName,
								"Use hint to generate join graph and join sequence graph.");
					hintIdentifier = new HintIdentifier();

					hintIdentifier.setQueryno(Integer.parseInt(queryno));

					hintIdentifier.setApplName(applname);

					hintIdentifier.setProgName(progname);

					hintIdentifier.setCollid(collid);

					hintIdentifier.setVersion(version);

					hintIdentifier.setHintName(hintname);

					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName, "Hint: "
								+ hintIdentifier.toString());
				}

				HintIdentifier defaultIdentifier = null;
				if (hintIdentifier == null) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName,
								"Explain the SQL without existing optimization hint.");
					properties.put("HINT", "");
				} else {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName,
								"Explain the SQL using existing optimization hint.");
					boolean hintExised = hintIdentifier.isHintExist(con);
					if (!hintExised) {
						if (VPHLogTracer.isTraceEnabled())
							VPHLogTracer.errorLogTrace(className, methodName, "The hint ,"
									+ hintIdentifier.toString() + " doesn't exist.");

						String[] tokens = new String[] { hintIdentifier.getHintName(),
								hintIdentifier.getQueryno() + "", hintIdentifier.getApplName(),
								hintIdentifier.getProgName(), hintIdentifier.getCollid(),
								hintIdentifier.getVersion() };
						OSCMessage msg = new OSCMessage("12000005",
								tokens);
						throw new VPHCoreException(null, msg);
					} else {
						// 1. Create default hint.
						// 2. Copy the hint to default hint.
						// 3. Use default hint to explain statement.
						// 4. Delete default hint after explain.

						// Get the default hint identifer
						defaultIdentifier = HintIdentifier.generateDefaultIdentifierUsedForVPH(
								con, hintIdentifier.getQueryno(), hintIdentifier.getHintName(),
								propertiesExp);
						if (defaultIdentifier == null) {
							if (VPHLogTracer.isTraceEnabled())
								VPHLogTracer.errorLogTrace(className, methodName,
										"Failed to get default hint identifier.");
							throw new RuntimeException("Failed to get default hint identifier.");
						}
						if (defaultIdentifier.equals(hintIdentifier)) {
							if (VPHLogTracer.isTraceEnabled())
								VPHLogTracer
										.infoLogTrace(className, methodName,
												"The given hint can be used directly by VPH.");
						} else {
							if (VPHLogTracer.isTraceEnabled())
								VPHLogTracer
										.infoLogTrace(
												className,
												methodName,
												"The given hint can't be used directly by VPH. So VPH will make a copy of this hint for VPH use.");
							// Copy the hint to the default hint
							HintIdentifier.copyPlanHintForVPH(con, hintIdentifier, defaultIdentifier);
						}
					}
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.infoLogTrace(className, methodName, "The hint ,"
								+ hintIdentifier.toString() + ", existed.");

					properties.put("HINT", hintIdentifier.getHintName());
					properties.put("QUERYNO", hintIdentifier.getQueryno() + "");

				}
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName,
							"The used properties for Explain: " + properties);

				Explainer explainProcessor = new Explainer();
				try {
					explainProcessor.process(con, sql, properties);
				} finally {
					// the sql object is used to generate input and text,
					// require to restore original text
					sql.setText(oldSQL);
					if (defaultIdentifier != null && !defaultIdentifier.equals(hintIdentifier)) {
						// Delete the default hint.
						HintIdentifier.deletePlanHintForVPH(con, defaultIdentifier);
					}
				}
			} else {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className, methodName, "Use RE-EXPLAIN");
				// re explain with old data, nothing is required to do in explain phase.
			}
		} catch (DSOEException e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			throw e;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			throw new DSOEException(e);
		}
	}

	/**
	 * Explains SQL.
	 * 
	 * @param conn
	 *            the connection
	 * @param queryNo
	 *            the queryno to be explained
	 * @param sql
	 *            the SQL
	 * @param hintName
	 *            the name of the existing hint to be used to explain the sql
	 * @param props
	 *            the specific properties for explain
	 * @return the SQLWarning returned from statement.getWarnings() after explaining the SQL
	 * @throws DSOEException
	 *             if any error occurred when explaining the SQL
	 */
	public static SQLWarning explainSQLWithVPH(Connection conn, int queryNo, String sql,
			String hintName, Properties props) throws DSOEException {
		String methodName = "explain()";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryTraceOnly(className, methodName, "Starts to EXPLAIN SQL.");

		if (conn == null) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exitLogTrace(
						className,
						methodName,
						"The following tasks assigned by configuration parameters did not complete successfully, because the connection to the database failed: {0} Connect to the database and try again. ");
			String[] tokens = new String[] {};
			OSCMessage msg = new OSCMessage("12000003", tokens);
			throw new ConnectionFailException(null, msg);
		}

		boolean stimeFlag = false;
		boolean btimeFlag = false;
		boolean archiveFlag = false;

		boolean stimeChanged = false;
		boolean btimeChanged = false;
		boolean archiveChanged = false;

		// SQL needs to be restored for SQL error
		String explainSQLText = sql;
		String explainSQL;
		Statement statement = null;
		DynamicSQLExecutor dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ResultSet rsRegister = null;

		Properties oldProperties = new Properties();

		SQLWarning warnings = null;
		boolean explained = false;
		try {
			dSQLExecutor.setSQLStatement("select CURRENT OPTIMIZATION HINT from sysibm.sysdummy1");
			rsRegister = dSQLExecutor.executeQuery();
			rsRegister.next();
			String oldHint = rsRegister.getString(1);
			oldProperties.put("HINT", oldHint);

			if (props != null) {

				// collect SQLID and set SQLID
				String SQLID = props.getProperty("SQLID");

				if (null != SQLID) {

					dSQLExecutor.setSQLStatement("select CURRENT SQLID from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldSqlID = rsRegister.getString(1);
					rsRegister.close();
					oldProperties.put("SQLID", oldSqlID);
				}

				// collect SCHEMA and set SCHEMA
				String SCHEMA = props.getProperty("SCHEMA");
				if (null != SCHEMA && !isV8CM(conn)) {
					dSQLExecutor.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldSchema = rsRegister.getString(1);
					oldProperties.put("SCHEMA", oldSchema);
				}

				// collect DEGREE and set DEGREE
				String DEGREE = props.getProperty("DEGREE");
				if (null != DEGREE) {

					dSQLExecutor.setSQLStatement("select CURRENT DEGREE from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldDegree = rsRegister.getString(1).trim();// strip the surrounding
																		// spaces
					oldProperties.put("DEGREE", oldDegree);
				}

				// collect MQT and set MQT
				String MQT = props.getProperty("MQT");
				if (null != MQT) {
					dSQLExecutor
							.setSQLStatement("select CURRENT MAINTAINED TABLE TYPES from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldMqt = rsRegister.getString(1);
					oldProperties.put("MQT", oldMqt);

				}

				// collect CURRENT REFRESH AGE and set CURRENT REFRESH AGE
				String MQT_AGE = props.getProperty("MQT_AGE");
				if (null != MQT_AGE) {
					dSQLExecutor
							.setSQLStatement("select CURRENT REFRESH AGE from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldMqtAge = rsRegister.getLong(1) + "";
					oldProperties.put("MQT_AGE", oldMqtAge);
					rsRegister.close();

				}

				if (isV11(conn) && !ConnectionFactory.isV11NFMCompWithV10R1(conn)) {
					stimeFlag = true;
					btimeFlag = true;
					archiveFlag = true;
				}

				if (stimeFlag) {
					// collect TEMPORAL_SYSTIME_TIME and set TEMPORAL_SYSTIME_TIME
					String stime = props
							.getProperty("TEMPORAL_SYSTIME_TIME");
					if (null != stime) {

						dSQLExecutor
								.setSQLStatement("select CURRENT TEMPORAL SYSTEM_TIME from sysibm.sysdummy1");
						rsRegister = dSQLExecutor.executeQuery();
						rsRegister.next();
						String oldStime = rsRegister.getString(1);

						if (null != oldStime) {
							// the special register has a SYSTEM_TIME value,
							// store it before updating.
							if (!stime.equalsIgnoreCase(oldStime)) {
								oldProperties
										.put("TEMPORAL_SYSTIME_TIME",
												oldStime);
								dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME "
												+ transformTime(stime));
								dSQLExecutor.executeUpdate();
								stimeChanged = true;
							}
						}
						// the special register has no SYSTEM_TIME value,
						// update it.
						else {
							if (!stime.equalsIgnoreCase("NULL")) {
								dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME "
												+ transformTime(stime));
								dSQLExecutor.executeUpdate();
								stimeChanged = true;
							}
						}
					}
				}

				if (btimeFlag) {
					// collect TEMPORAL_BUSINESS_TIME and set TEMPORAL_BUSINESS_TIME
					String btime = props
							.getProperty("TEMPORAL_BUSINESS_TIME");
					if (null != btime) {
						dSQLExecutor
								.setSQLStatement("select CURRENT TEMPORAL BUSINESS_TIME from sysibm.sysdummy1");
						rsRegister = dSQLExecutor.executeQuery();
						rsRegister.next();
						String oldBtime = rsRegister.getString(1);
						if (null != oldBtime) {
							// the special register has a BUSINESS_TIME value,
							// store it before updating.
							if (!btime.equalsIgnoreCase(oldBtime)) {
								oldProperties
										.put("TEMPORAL_BUSINESS_TIME",
												oldBtime);
								dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME "
												+ transformTime(btime));
								dSQLExecutor.executeUpdate();
								btimeChanged = true;
							}
						} else {
							// the special register has no BUSINESS_TIME value,
							// update it.
							if (!btime.equalsIgnoreCase("NULL")) {
								dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME "
												+ transformTime(btime));
								dSQLExecutor.executeUpdate();
								btimeChanged = true;
							}
						}
					}
				}

				if (archiveFlag) {
					// collect GET_ARCHIVE and set GET_ARCHIVE
					String getArchive = props.getProperty("GET_ARCHIVE");
					if (null != getArchive) {
						dSQLExecutor
								.setSQLStatement("select SYSIBMADM.GET_ARCHIVE from sysibm.sysdummy1");
						rsRegister = dSQLExecutor.executeQuery();
						rsRegister.next();
						String oldGetArc = rsRegister.getString(1);
						if (null != oldGetArc) {
							// the variable has a GET_ARCHIVE value,
							// store it before updating.
							if (!getArchive.equalsIgnoreCase(oldGetArc)) {
								oldProperties.put("GET_ARCHIVE",
										oldGetArc);
								dSQLExecutor.setSQLStatement("SET SYSIBMADM.GET_ARCHIVE = '"
										+ escapeStringLiteral(getArchive) + "'");
								dSQLExecutor.executeUpdate();
								archiveChanged = true;
							}
						} else {
							// the variable has no GET_ARCHIVE value,
							// update it.
							if (!getArchive.equalsIgnoreCase("NULL")) {
								dSQLExecutor.setSQLStatement("SET SYSIBMADM.GET_ARCHIVE = '"
										+ escapeStringLiteral(getArchive) + "'");
								dSQLExecutor.executeUpdate();
								archiveChanged = true;
							}
						}
					}
				}

				if (null != SQLID) {
					dSQLExecutor.setSQLStatement("SET CURRENT SQLID = '" + escapeStringLiteral(SQLID) + "'");
					dSQLExecutor.executeUpdate();
				}
				if (null != SCHEMA && !isV8CM(conn)) {
					dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = \"" + escapeIdentifier(SCHEMA) + "\"");
					dSQLExecutor.executeUpdate();
				}

				// the current degree value is only set when valid,
				// it can only be 'ANY' or '1'
				if (null != DEGREE && (DEGREE.equals("ANY") || DEGREE.equals("1"))) {
					dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + DEGREE + "'");
					dSQLExecutor.executeUpdate();
				}

				// the maintained table types value is only set when valid
				if (null != MQT
						&& (MQT.equals("ALL") || MQT.equals("NONE") || MQT.equals("SYSTEM") || MQT
								.equals("USER"))) {
					dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES " + MQT);
					dSQLExecutor.executeUpdate();

				}
				// the refresh age value is only set when valid
				if (null != MQT_AGE
						&& (MQT_AGE.equals("ANY") || MQT_AGE.equals("0") || MQT_AGE.equals("99999999999999"))) {
					dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE " + MQT_AGE);
					dSQLExecutor.executeUpdate();
				}

			}

			if (hintName != null) {
				dSQLExecutor.setSQLStatement("SET CURRENT OPTIMIZATION HINT ='" + escapeStringLiteral(hintName) + "'");
				dSQLExecutor.executeUpdate();
			}

			// decode the sql
			explainSQLText = SQLCleaner.cleanForExplain(sql);
			explainSQL = "EXPLAIN PLAN SET QUERYNO = " + queryNo + " FOR " + explainSQLText;

			statement = conn.createStatement();
			statement.clearWarnings();

			statement.executeUpdate(explainSQL);
			warnings = statement.getWarnings();
			explained = true;

		} catch (SQLException e) {
			final int sqlErrorCode = e.getErrorCode();
			final String sqlState = e.getSQLState();

			if ((DSOEConstants.SWITCH_DOUBLE_SINGE_QUOTE && -206 == sqlErrorCode && "42703".equals(sqlState))
					|| (-104 == sqlErrorCode && "42601".equals(sqlState) && -1 != explainSQLText
							.indexOf("\""))) {

				explainSQLText = SQLUtils.switchDoubleQuotesWithSingle(explainSQLText);

				explainSQL = "EXPLAIN PLAN SET QUERYNO = " + queryNo + " FOR " + explainSQLText;

				try {

					statement.clearWarnings();
					statement.executeUpdate(explainSQL);
					warnings = statement.getWarnings();
					explained = true;

				} catch (SQLException se) {

					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage()
								+ "");
					}
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(),
							e.getSQLState());

				}
			} else {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage() + "");
				}
				throw new OSCSQLException(e, new OSCMessage(
						"04010201"), e.getErrorCode(),
						e.getSQLState());
			}

		} finally {
			DSOEException restoreException = null;
			try {
			// set the special registers back
			if (oldProperties != null) {

				String SQLID = oldProperties.getProperty("SQLID");
				if (null != SQLID) {
					dSQLExecutor.setSQLStatement("SET CURRENT SQLID = '" + escapeStringLiteral(SQLID) + "'");
					dSQLExecutor.executeUpdate();
				}

				String SCHEMA = oldProperties.getProperty("SCHEMA");
				if (null != SCHEMA && !isV8CM(conn)) {
					dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = \"" + escapeIdentifier(SCHEMA) + "\"");
					dSQLExecutor.executeUpdate();
				}

				String DEGREE = oldProperties.getProperty("DEGREE");
				if (null != DEGREE) {
					dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + DEGREE + "'");
					dSQLExecutor.executeUpdate();

				}
				String MQT = oldProperties.getProperty("MQT");
				if (null != MQT) {
					dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES " + MQT);
					dSQLExecutor.executeUpdate();
				}

				String MQT_AGE = oldProperties.getProperty("MQT_AGE");
				if (null != MQT_AGE) {
					dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE " + MQT_AGE);
					dSQLExecutor.executeUpdate();
				}

				boolean isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(conn);
				if (stimeChanged) {
					String oldStime = oldProperties
							.getProperty("TEMPORAL_SYSTIME_TIME");
					if (oldStime != null) {
						dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME "
								+ transformTime(oldStime));
						dSQLExecutor.executeUpdate();
					} else {
						dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME NULL");
						dSQLExecutor.executeUpdate();
					}
				}

				if (btimeChanged) {
					String oldBtime = oldProperties
							.getProperty("TEMPORAL_BUSINESS_TIME");
					if (oldBtime != null) {
						dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME "
								+ transformTime(oldBtime));
						dSQLExecutor.executeUpdate();
					} else {
						dSQLExecutor.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME NULL");
						dSQLExecutor.executeUpdate();
					}
				}

				if (archiveChanged || !isV11NFMCompWithV10R1) {
					String oldArc = oldProperties
							.getProperty("GET_ARCHIVE");
					if (oldArc != null) {
						dSQLExecutor.setSQLStatement("SET SYSIBMADM.GET_ARCHIVE = '" + escapeStringLiteral(oldArc)
								+ "'");
						dSQLExecutor.executeUpdate();
					}
				}
				String HINT = oldProperties.getProperty("HINT");

				if (null != HINT) {
					dSQLExecutor.setSQLStatement("SET CURRENT OPTIMIZATION HINT = '" + escapeStringLiteral(HINT) + "'");
					dSQLExecutor.executeUpdate();
				}
			}
			} catch (DSOEException re) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exceptionTraceOnly(re, className, methodName, re.getMessage() + "");
				}
				restoreException = re;
			} finally {

			SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);

			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.exceptionTraceOnly(e, className, methodName, e.getMessage()
								+ "");
					}
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			}
			}
			if (restoreException != null && explained) {
				throw restoreException;
			}

		}
		return warnings;
	}

	/**
	 * Adds quotes to the time string unless it starts with a non-digit character.
	 * 
	 * @param time
	 *            the time string
	 * @return the transformed time string
	 */
	public static String transformTime(String time) {

		if (time == null || time.trim().isEmpty())
			return time;
		else {
			Pattern pt1 = null;
			Matcher mc1 = null;

			pt1 = Pattern.compile("[^0-9](.)*");
			mc1 = pt1.matcher(time);

			if (mc1.matches())
				return time;
			else
				return "\'" + escapeStringLiteral(time) + "\'";
		}
	}

	private static String escapeStringLiteral(String value) {
		return value.replace("'", "''");
	}

	private static String escapeIdentifier(String value) {
		return value.replace("\"", "\"\"");
	}

	/**
	 * Checks if it is CM in V8 environment.
	 * 
	 * @param conn
	 *            the connection
	 * @return true when the db is V8CM, false otherwise
	 */
	public static boolean isV8CM(Connection conn) throws OSCSQLException {
		if (ConnectionFactory.getDBVersion(conn) == 8) {
			if (ConnectionFactory.getDbMode(conn) < 5) {
				return true;
			}
		}
		return false;
	}

	private static boolean isV11(Connection con) {
		if (con == null) {
			return false;
		} else {
			int dbVersion = ConnectionFactory.getDBVersion(con);
			if (dbVersion > 10) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Converts the timestamp to the string.
	 * 
	 * @param timestamp
	 *            the timestamp
	 * @return the timestamp as a string
	 */
	public static String getTimestampString(Timestamp timestamp) {
		String time = timestamp.toString();

		return time.replace(':', '.').replace(' ', '-');
	}

	/**
	 * Returns a list of names of all columns of the PLAN_TABLE qualified by the given sqlid.
	 * 
	 * @param con
	 *            the connection
	 * @param sqlid
	 *            the sqlid
	 * @return a list of names of all columns of the PLAN_TABLE qualified by the given sqlid
	 * @throws ConnectionFailException
	 *             if can't make a connection to the database
	 * @throws OSCSQLException
	 *             if failed to get the sql result
	 * @throws SQLException
	 *             if failed to read the result set metadata
	 */
	public static List<String> getPlanTableColNames(Connection con, String sqlid)
			throws ConnectionFailException, OSCSQLException, SQLException {
		DynamicSQLExecutor executor = null;
		try {
			List<String> planTableColNames = new ArrayList<String>();

			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);

			executor.setSQLStatement("SELECT * FROM " + Constants.getSQLIDPrefix(sqlid)
					+ "PLAN_TABLE WHERE 1=2");
			ResultSet rs = executor.executeQuery();

			int columnCount = rs.getMetaData().getColumnCount();

			for (int i = 0; i < columnCount; i++) {
				// starts from 1
				planTableColNames.add(rs.getMetaData().getColumnName(i + 1));
			}
			return planTableColNames;
		} finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

	}

}
