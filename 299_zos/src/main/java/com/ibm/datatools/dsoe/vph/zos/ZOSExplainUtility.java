/*
 * Runs DB2 for z/OS EXPLAIN in two ways and provides helpers for it. explainSQLWithExplainer
 * copies the caller's properties and cleans the SQL text. When a complete hint is named, it checks
 * the hint and may copy it to a default identifier. It then hands everything to Explainer.process,
 * restoring the text and deleting any hint copy afterwards. explainSQLWithVPH reads the special
 * registers named in props, sets them, issues EXPLAIN PLAN directly and writes the saved values
 * back in its finally block. The remaining helpers detect version 8 with a low mode value, format
 * timestamps and list plan table columns.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.vph.core.IVPHCallback;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.util.SQLCleaner;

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

public class ZOSExplainUtility {
	/**
	 * Passed as the source class to every VPHLogTracer call.
	 */
	private static final String className = ZOSExplainUtility.class.getName();
	
	/**
	 * The SQL object must be non-null, otherwise IllegalArgumentException is thrown. The
	 * connection must be non-null, otherwise VPHCoreException with message 12000003 is thrown.
	 * When USE_LOCAL_EXPLAIN_INFO is YES nothing is explained and the method only traces.
	 */
	public static void explainSQLWithExplainer(Connection con, SQL sql, Properties propertiesExp, IVPHCallback callback) throws DSOEException {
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
				VPHLogTracer.exitLogTrace(className, methodName,
						"The following tasks assigned by configuration parameters did not complete successfully, because the connection to the database failed: {0} Connect to the database and try again. ");

			String[] tokens = new String[0];
			OSCMessage msg = new OSCMessage("12000003", tokens);
			throw new VPHCoreException(null, msg);
		}

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, "The initial properties for Explain: " + propertiesExp);
		// Working on a fresh copy means the later HINT and QUERYNO puts leave the caller's object
		// untouched. The uncopied propertiesExp is still what generateDefaultIdentifierUsedForVPH
		// receives.
		Properties properties = new Properties();
		if (propertiesExp != null) {
			Enumeration keys = propertiesExp.keys();
			while (keys.hasMoreElements()) {
				String key = (String)keys.nextElement();
				properties.put(key, propertiesExp.get(key));
			}
		}
		try {
			String useLocalExplain = properties.getProperty("USE_LOCAL_EXPLAIN_INFO");	
			boolean useLocalExplainBoolean = false;
			// The value is trimmed and compared ignoring case, so " yes " also selects the local
			// path.
			if (useLocalExplain!=null && useLocalExplain.trim().equalsIgnoreCase("YES")) {
				useLocalExplainBoolean = true;
			}
						
			if (!useLocalExplainBoolean) {

			
			//cleanup for explain
			String oldSQL = sql.getText();
			// The text is cleaned only for EXPLAIN. The original is restored once process
			// returns or throws.
			sql.setText(SQLCleaner.cleanForExplain(sql.getText()));
								
			String queryno = properties.getProperty("QUERYNO");
			String applname= properties.getProperty("APPLNAME");
			String progname= properties.getProperty("PROGNAME");
			String collid= properties.getProperty("COLLID");
			String version = properties.getProperty("VERSION");
			String hintname = properties.getProperty("HINTNAME");
			String reExplain = (String)properties.get("REEXPLAIN");
			
			// String concatenation turns a missing QUERYNO into the text "null" here.
			if (reExplain!=null && reExplain.trim().equalsIgnoreCase("NO")){
				sql.setAttr("QUERYNO", queryno + "");
			}
			
			HintIdentifier hintIdentifier = null;
			// All six properties must be present to use a hint; if any one is missing the SQL is
			// explained without a hint. A non-numeric QUERYNO makes parseInt throw, and the outer
			// catch wraps that in a DSOEException.
			if (queryno!=null && applname!=null && collid!=null && version!=null && hintname!=null && progname!=null){

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName, "Use hint to generate join graph and join sequence graph.");
				}

				hintIdentifier = new HintIdentifier();
				hintIdentifier.setQueryno(Integer.parseInt(queryno));
				hintIdentifier.setApplName(applname);
				hintIdentifier.setProgName(progname);
				hintIdentifier.setCollid(collid);
				hintIdentifier.setVersion(version);
				hintIdentifier.setHintName(hintname);
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName, "Hint: " + hintIdentifier.toString());
				}
			}
			HintIdentifier defaultIdentifier = null;
			if (hintIdentifier == null) {

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName, "Explain the SQL without existing optimization hint.");
				}
				// An empty HINT tells Explainer that no optimization hint applies.
				properties.put("HINT","");				
			} else {

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName,  "Explain the SQL using existing optimization hint.");
				}

				// A hint that is not found is reported as VPHCoreException 12000005. Its tokens
				// are, in order: hint name, query number, application name, program name,
				// collection id and version.
				boolean hintExised = hintIdentifier.isHintExist(con);
				if (!hintExised) {
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.errorLogTrace(className, methodName, "The hint ," + hintIdentifier.toString()
								+ " doesn't exist.");
					}

					String[] tokens = new String[6];
					tokens[0] = hintIdentifier.getHintName();
					tokens[1] = hintIdentifier.getQueryno() + "";
					tokens[2] = hintIdentifier.getApplName();
					tokens[3] = hintIdentifier.getProgName();
					tokens[4] = hintIdentifier.getCollid();
					tokens[5] = hintIdentifier.getVersion();
					OSCMessage msg = new OSCMessage("12000005", tokens);
					throw new VPHCoreException(null, msg);
				}

				// There are three outcomes. A null identifier raises a RuntimeException, which the
				// outer catch wraps in a DSOEException. An identifier equal to the given one means
				// the hint is used as is. A different identifier gets a copy of the plan hint,
				// which the finally block below deletes.
				defaultIdentifier = HintIdentifier.generateDefaultIdentifierUsedForVPH(con,
						hintIdentifier.getQueryno(), hintIdentifier.getHintName(),propertiesExp);
				if (defaultIdentifier==null){
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.errorLogTrace(className, methodName,
								"Failed to get default hint identifier.");
					}
					throw new RuntimeException(
							"Failed to get default hint identifier.");
				}else if (defaultIdentifier.equals(hintIdentifier)){
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.infoLogTrace(className, methodName,
								"The given hint can be used directly by VPH.");
					}
				}else{//copy the hint for VPH use
					if (VPHLogTracer.isTraceEnabled()) {
						VPHLogTracer.infoLogTrace(className, methodName,
								"The given hint can't be used directly by VPH. So VPH will make a copy of this hint for VPH use.");
					}

					HintIdentifier.copyPlanHintForVPH(con, hintIdentifier, defaultIdentifier);
				}

				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName, "The hint ," + hintIdentifier.toString() + ", existed.");
				}
				

				// HINT and QUERYNO come from the caller's identifier, not from the default
				// identifier.
				properties.put("HINT",hintIdentifier.getHintName());
				properties.put("QUERYNO", hintIdentifier.getQueryno()+"");

			}

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.infoLogTrace(className, methodName, "The used properties for Explain: " + properties);
			}
			Explainer explainProcessor = new Explainer();
			// The finally block runs even when process throws, so the caller's SQL always gets its
			// text back. The temporary hint copy is deleted only when one was made, that is, when
			// the two identifiers differ.
			try {
				explainProcessor.process(con, sql, properties);
			} finally {
				// recover original query text
				sql.setText(oldSQL);

				if (defaultIdentifier!=null && !defaultIdentifier.equals(hintIdentifier)){
					HintIdentifier.deletePlanHintForVPH(con, defaultIdentifier);
				}
			}
			}
			else {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.infoLogTrace(className, methodName, "Use RE-EXPLAIN");
				}
			}
		} catch (DSOEException e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw e;
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			}
			throw new DSOEException(e);
		}

	}

	
	/**
	 * Returns the warnings raised by the EXPLAIN statement alone, or null if it raised none. A
	 * null connection yields ConnectionFailException with message 12000003.
	 */
	public static SQLWarning explainSQLWithVPH(Connection conn, int queryNo, String sql,String hintName, Properties props) throws DSOEException {
		String methodName = "explain()";

		if (VPHLogTracer.isTraceEnabled()) {
			VPHLogTracer.entryTraceOnly(className,methodName, "Starts to EXPLAIN SQL.");
		}
		
		if (conn == null) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exitLogTrace(className, methodName,
						"The following tasks assigned by configuration parameters did not complete successfully, because the connection to the database failed: {0} Connect to the database and try again. ");
			}
			String[] tokens = new String[0];
			OSCMessage msg = new OSCMessage("12000003", tokens);
			throw new ConnectionFailException(null, msg);
		}

		Statement statement = null;
		DynamicSQLExecutor dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		ResultSet rsRegister = null;

		Properties oldProperties = new Properties();
		boolean explained = false;

		try {
			// The current optimization hint is read before anything else is changed on the
			// connection.
			dSQLExecutor.setSQLStatement("select CURRENT OPTIMIZATION HINT from sysibm.sysdummy1");
			rsRegister = dSQLExecutor.executeQuery();
			rsRegister.next();
			String oldHint = rsRegister.getString(1);// CURRENT OPTIMIZATION HINT
			oldProperties.put("HINT", oldHint);
			if (props != null) {
				// From here only the registers whose keys appear in props are read and saved, so
				// the finally block restores just those.
				oldProperties = new Properties();
				// SQLID
				String SQLID = props.getProperty("SQLID");
				if (SQLID != null) {
					dSQLExecutor.setSQLStatement("select CURRENT SQLID from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldSqlID = rsRegister.getString(1);// CURRENT SQLID
					rsRegister.close();
					oldProperties.put("SQLID", oldSqlID);
				}

				// SCHEMA
				String SCHEMA = props.getProperty("SCHEMA");
				// SCHEMA is skipped whenever isV8CM is true; the same test guards both the SET and
				// the restore.
				if (SCHEMA != null && !isV8CM(conn)) {
					dSQLExecutor.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldSchema = rsRegister.getString(1);// CURRENT SCHEMA
					oldProperties.put("SCHEMA", oldSchema);
				}
				// DEGREE
				String DEGREE = props.getProperty("DEGREE");
				if (DEGREE != null) {
					dSQLExecutor.setSQLStatement("select CURRENT DEGREE from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					// The value is trimmed so the restore quotes it without padding.
					String oldDegree = rsRegister.getString(1).trim();// CURRENT DEGREE
					oldProperties.put("DEGREE", oldDegree);
				}
				// MQT
				String MQT = props.getProperty("MQT");
				if (MQT != null) {
					dSQLExecutor.setSQLStatement("select CURRENT MAINTAINED TABLE TYPES from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String oldMqt = rsRegister.getString(1);// CURRENT MAINTAINED TABLE TYPES
					oldProperties.put("MQT", oldMqt);
				}

				// MQT_AGE
				String MQT_AGE = props.getProperty("MQT_AGE");
				if (MQT_AGE != null) {
					dSQLExecutor.setSQLStatement("select CURRENT REFRESH AGE from sysibm.sysdummy1");
					rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					// The refresh age is read as a long and saved as decimal text, because the
					// restore inserts it unquoted.
					String oldMqtAge = String.valueOf(rsRegister.getLong(1));// CURRENT REFRESH AGE
					oldProperties.put("MQT_AGE", oldMqtAge);
					rsRegister.close();
				}

				// SQLID
				if (SQLID != null) {
					// Doubling each single quote keeps the value a single literal: O'NEIL becomes
					// 'O''NEIL'.
					dSQLExecutor.setSQLStatement("SET CURRENT SQLID = '" + SQLID.replace("'", "''") + "'");
					dSQLExecutor.executeUpdate();
				}
				// SCHEMA
				if (SCHEMA != null && !isV8CM(conn)) {
					dSQLExecutor.setSQLStatement("SET SCHEMA = '" + SCHEMA.replace("'", "''") + "'");
					dSQLExecutor.executeUpdate();
				}
				// DEGREE
				if (DEGREE != null && (DEGREE.equals("ANY") || DEGREE.equals("1"))) {
					dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + DEGREE + "'");
					dSQLExecutor.executeUpdate();
				}
				// MQT
				if (MQT != null && (MQT.equals("ALL") || MQT.equals("NONE") || MQT.equals("SYSTEM") || MQT.equals("USER"))) {
					dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES " + MQT);
					dSQLExecutor.executeUpdate();
				}
				// MQT_AGE
				if (MQT_AGE != null && (MQT_AGE.equals("ANY") || MQT_AGE.equals("0") || MQT_AGE.equals("99999999999999"))) {
					dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE " + MQT_AGE);
					dSQLExecutor.executeUpdate();
				}
			}

			// When hintName is null the optimization hint register is left as it is.
			if (hintName != null) {
				dSQLExecutor.setSQLStatement("SET CURRENT OPTIMIZATION HINT ='" + hintName.replace("'", "''") + "'");
				dSQLExecutor.executeUpdate();
			}

			// cleanup for explain
			String explainSQLText = SQLCleaner.cleanForExplain(sql);

			// For example, queryNo 5 with cleaned text SELECT 1 FROM T produces EXPLAIN PLAN SET
			// QUERYNO = 5 FOR SELECT 1 FROM T.
			String explainSQL = "EXPLAIN PLAN SET QUERYNO = " + queryNo + " FOR " + explainSQLText;

			// execute explain
			statement = conn.createStatement();
			// Clearing first makes getWarnings report only what the EXPLAIN itself produced.
			statement.clearWarnings();
			statement.executeUpdate(explainSQL);
			SQLWarning warnings = statement.getWarnings();
			// This flag decides whether a failure while restoring registers is thrown or only
			// traced.
			explained = true;
			return warnings;

		} catch (SQLException e) {
			e.printStackTrace();

			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionTraceOnly(e, className,methodName, e.getMessage() + "");
			}
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
		} finally {
			try {
			// Restores only the keys saved earlier, using the same quoting and the same SCHEMA
			// version test as the SET statements.
			if (oldProperties != null) {
				String SQLID = oldProperties.getProperty("SQLID");
				if (SQLID != null) {
					dSQLExecutor.setSQLStatement("SET CURRENT SQLID = '" + SQLID.replace("'", "''") + "'");
					dSQLExecutor.executeUpdate();
				}

				// SCHEMA
				String SCHEMA = oldProperties.getProperty("SCHEMA");
				if (SCHEMA != null && !isV8CM(conn)) {
					dSQLExecutor.setSQLStatement("SET SCHEMA = '" + SCHEMA.replace("'", "''") + "'");
					dSQLExecutor.executeUpdate();
				}
				// DEGREE
				String DEGREE = oldProperties.getProperty("DEGREE");
				if (DEGREE != null) {
					dSQLExecutor.setSQLStatement("SET CURRENT DEGREE = '" + DEGREE + "'");
					dSQLExecutor.executeUpdate();
				}
				// MQT
				String MQT = oldProperties.getProperty("MQT");
				if (MQT != null) {
					dSQLExecutor.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES " + MQT);
					dSQLExecutor.executeUpdate();
				}
				// MQT_AGE
				String MQT_AGE = oldProperties.getProperty("MQT_AGE");
				if (MQT_AGE != null) {
					dSQLExecutor.setSQLStatement("SET CURRENT REFRESH AGE " + MQT_AGE);
					dSQLExecutor.executeUpdate();
				}
			}
			} catch (DSOEException re) {
				if (VPHLogTracer.isTraceEnabled()) {
					VPHLogTracer.exceptionTraceOnly(re, className, methodName, re.getMessage() + "");
				}
				// A restore failure is thrown only after a successful EXPLAIN. Otherwise it is
				// swallowed, so the exception from the try block keeps propagating.
				if (explained) {
					throw re;
				}
			} finally {
				// The executor is released on every path; the statement is closed only if it was
				// created, and a close failure is thrown as an OSCSQLException.
				SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
				if (statement != null) {
					try {
						statement.close();
					} catch (SQLException e) {
						if (VPHLogTracer.isTraceEnabled()) {
							VPHLogTracer.exceptionTraceOnly(e,className, methodName,e.getMessage() + "");
						}
						throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
					}
				}
			}

		}
	}
	
	/**
	 * Returns true only when the database version is 8 and the mode value is below 5.
	 */
	public static boolean isV8CM(Connection conn) throws OSCSQLException {
		if (ConnectionFactory.getDBVersion(conn) == 8 && ConnectionFactory.getDbMode(conn) < 5) {// V8
			return true;
		}
		return false;
	}
	
	/**
	 * A value printed as yyyy-mm-dd hh:mm:ss.f becomes yyyy-mm-dd-hh.mm.ss.f. A null timestamp
	 * throws a NullPointerException.
	 */
	public static String getTimestampString(Timestamp timestamp) {
		String time = timestamp.toString();

		return time.replace(':', '.').replace(' ', '-');
	}
 
	/**
	 * The predicate 1=2 returns no rows, so only the result set metadata is used. Column indexes
	 * in JDBC start at 1, hence the i + 1. The executor is released in finally.
	 */
	public static List<String> getPlanTableColNames(Connection con,String sqlid) throws ConnectionFailException, OSCSQLException, SQLException {
		DynamicSQLExecutor executor = null;
		try {
			List<String> planTableColNames = new ArrayList<String>();
			executor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			// The table name is qualified with the prefix that Constants.getSQLIDPrefix builds
			// from sqlid.
			executor.setSQLStatement("SELECT * FROM " + Constants.getSQLIDPrefix(sqlid) + "PLAN_TABLE WHERE 1=2");
			ResultSet rs = executor.executeQuery();
			int columnCount = rs.getMetaData().getColumnCount();
			for (int i = 0; i < columnCount; i++) {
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
