package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ExplainThread extends Thread {

	private static final String className = ExplainThread.class.getName();
	private ExplainParameters epParas;
	private Connection conn;
	private SQL sql;
	private DynamicSQLExecutor dSQLExecutor;
	private String oldSqlID;
	private boolean isSQLIDbeingSet = false;
	private String oldSchema;
	private boolean isSchemabeingSet = false;
	private String oldHint;
	private boolean isHintbeingSet = false;
	private String oldMqt;
	private boolean isMqtbeingSet = false;
	private String oldMqtAge;
	private boolean isMqtAgebeingSet = false;
	private String oldQUERY_ACCELERATION;
	private boolean isQUERY_ACCELERATIONbeingSet = false;
	private String oldGET_ACCEL_ARCHIVE;
	private boolean isGET_ACCEL_ARCHIVEbeingSet = false;
	private String oldDegree;
	private boolean isDegreebeingSet = false;

	private String oldTEMPORAL_SYSTEM_TIME;
	private boolean isTEMPORAL_SYSTEM_TIMEbeingSet = false;
	private String oldTEMPORAL_BUSINESS_TIME;
	private boolean isTEMPORAL_BUSINESS_TIMEbeingSet = false;
	private String oldGET_ARCHIVE;
	private boolean isGET_ARCHIVEbeingSet = false;
	private int dbVersion;
	private int dbMode;
	private boolean isV11NFMCompWithV10R1 = false;
	private boolean isV11NFMAbove = false;

	/**
	 * check the parameters
	 * 
	 * @throws ExplainException
	 */
	private void checkParameters() throws ExplainException {
		final String methodName = "checkParameters()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to check the parameters.");
		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		String token = null;

		try {
			if (epParas.getSQLID() == null || epParas.getSQLID().length() == 0) {
				try {

					this.dSQLExecutor
							.setSQLStatement("select CURRENT SQLID from sysibm.sysdummy1 WITH UR");
					ResultSet rsRegister = dSQLExecutor.executeQuery();

					rsRegister.next();
					// The register value is trimmed before use. The CURRENT SCHEMA value at line
					// 137 is stored untrimmed.
					String defualtSQLID = rsRegister.getString(1).trim();
					this.epParas.setSQLID(defualtSQLID);

					rsRegister.close();
				} catch (SQLException e) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName,
								"Failed to get special register: CURRENT SQLID");
				}

			}

			// Runs after any SQLID lookup; if the lookup failed on an empty SQLID, getSQLID() may
			// still be null or empty here. The literal register names USER and SESSION_USER are
			// swapped for the actual user name so later SET statements get a concrete value.
			if (epParas.getSQLID().equals("USER")
					|| epParas.getSQLID().equals("SESSION_USER")) {
				try {
					this.dSQLExecutor
							.setSQLStatement("select USER from sysibm.sysdummy1 WITH UR");
					ResultSet rsRegister = dSQLExecutor.executeQuery();

					rsRegister.next();
					String defualtSQLID = rsRegister.getString(1).trim();
					this.epParas.setSQLID(defualtSQLID);

					rsRegister.close();
				} catch (SQLException e) {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.exceptionTraceOnly(e, className, methodName,
										"this.epParas.getSQLID() is " + epParas.getSQLID()
												+ " Failed to get special register: CURRENT SQLID");
				}

			}

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "the DbMode is: "
						+ dbMode);
			}
			// Version 8 below mode 5 has no CURRENT SCHEMA handling in this class, so the schema
			// just defaults to the SQLID. The reset step skips SET CURRENT SCHEMA under the same
			// condition, and the two checks must stay in step.
			if (dbVersion == 8
					&& dbMode < 5) {
				if ((epParas.getSCHEMA() == null)
						|| (epParas.getSCHEMA().length() == 0)) {
					epParas.setSCHEMA(epParas.getSQLID());

				}

			} else {

				if (epParas.getSCHEMA() == null
						|| epParas.getSCHEMA().length() == 0) {
					// For a stored procedure run, an unset schema sets the parse parameter to "N"
					// before the schema is looked up from the register.
					if (epParas.isBYPROC()) {
						epParas.setSPParseParm("N");
					}

					try {
						this.dSQLExecutor
								.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1 WITH UR");
						ResultSet rsRegister = dSQLExecutor.executeQuery();

						rsRegister.next();
						String defaultSchema = rsRegister.getString(1);
						this.epParas.setSCHEMA(defaultSchema);

						rsRegister.close();
					} catch (SQLException e) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className,
									methodName,
									"Failed to get special register: CURRENT SCHEMA");
					}

				}

				// DEFAULT is accepted here as well as USER and SESSION_USER, unlike the SQLID
				// check. All three are replaced by the USER register value.
				if ((epParas.getSCHEMA().equals("USER"))
						|| epParas.getSCHEMA().equals("SESSION_USER")
						|| epParas.getSCHEMA().equals("DEFAULT")) {

					try {
						this.dSQLExecutor
								.setSQLStatement("select USER from sysibm.sysdummy1 WITH UR");
						ResultSet rsRegister = dSQLExecutor.executeQuery();

						rsRegister.next();
						String defualtSchema = rsRegister.getString(1).trim();
						this.epParas.setSCHEMA(defualtSchema);

						rsRegister.close();
					} catch (SQLException e) {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer
									.exceptionTraceOnly(e, className,
											methodName,
											"this.epParas.getSCHEMA() is " + epParas.getSCHEMA()
													+ " Failed to get special register: CURRENT SQLID");
					}

				}

			}

		} catch (OSCSQLException e) {

			// token is never assigned in this method, so the first message token is always null.
			String[] tokens = { token, e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage(
					"03010503", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName,
						msg.getEnglishString());
			throw new ExplainException(e, msg);
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage(
					"03010504");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName,
						msg.getEnglishString());
			throw new ExplainException(e, msg);
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to set environment parameters of the database.");
	}

	/**
	 * re-set the DB enviroment
	 * 
	 * @param isSuccess
	 *            - if the explain successful or not
	 * @throws ExplainException
	 */
	private void reSetDBEnviroment(boolean isSuccess) throws ExplainException {
		final String methodName = "reSetDBEnviroment(boolean isSuccess)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to re-set environment parameters of the database.");

		try {
			// Restoring only makes sense on an open connection. If isClosed() itself throws, the
			// outer catch traces it and the method returns normally without restoring anything.
			if (!conn.isClosed()) {

				// The transaction is ended first, so the commit or rollback chosen by isSuccess
				// happens before any register is reset.
				endTransaction(isSuccess);

				if (dSQLExecutor == null)
					dSQLExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(conn);
				String token = null;

				try {
					// Each register is restored only if a prior value was saved and the matching
					// beingSet flag is true. This keeps registers this thread never changed
					// untouched.
					if (oldSqlID != null && isSQLIDbeingSet) {
						// token names the register being restored, so an OSCSQLException message
						// reports which SET failed. The first failing SET aborts the rest.
						token = "CURRENT SQLID";
						this.dSQLExecutor
								.setSQLStatement("SET CURRENT SQLID = '"
										+ oldSqlID + "'");
						dSQLExecutor.executeUpdate();
					}

					if (!(dbVersion == 8 && dbMode < 5)) {
						if (oldSchema != null && isSchemabeingSet) {
							token = "SCHEMA";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT SCHEMA = \""
											+ oldSchema + "\"");
							dSQLExecutor.executeUpdate();
						}
					}

					// Degree, hint, MQT, acceleration, archive and temporal registers are restored
					// only for automatic re-explain; otherwise they keep whatever the explain set.
					if (epParas.isREEXPLAIN()) {

						//restore these special reisgter only when it is auto re-explain

						if (oldDegree != null && isDegreebeingSet) {
							token = "CURRENT DEGREE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT DEGREE = '"
											+ oldDegree + "'");
							dSQLExecutor.executeUpdate();
						}

						if (oldHint != null && isHintbeingSet) {
							token = "CURRENT OPTIMIZATION HINT";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT OPTIMIZATION HINT = '"
											+ oldHint + "'");
							dSQLExecutor.executeUpdate();
						}

						if (!(dbVersion == 8 && dbMode < 5)) {

							if (oldMqt != null && isMqtbeingSet) {
								token = "CURRENT MAINTAINED TABLE TYPES";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
												+ oldMqt);
								dSQLExecutor.executeUpdate();
							}

							if (oldMqtAge != null && isMqtAgebeingSet) {
								token = "CURRENT REFRESH AGE";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT REFRESH AGE "
												+ oldMqtAge);
								dSQLExecutor.executeUpdate();
							}

							// The connection is asked again for acceleration support, so a SET is
							// never sent to a server without the register.
							if (oldQUERY_ACCELERATION != null
									&& isQUERY_ACCELERATIONbeingSet
									&& ConnectionFactory
											.isQueryAccelerationSupported(conn)) {
								token = "CURRENT QUERY ACCELERATION";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT QUERY ACCELERATION "
												+ oldQUERY_ACCELERATION);
								dSQLExecutor.executeUpdate();
							}

							if (oldGET_ACCEL_ARCHIVE != null
									&& isGET_ACCEL_ARCHIVEbeingSet
									&& ConnectionFactory
											.isQueryAcceACCEL_ARCHIVESupported(conn)) {
								token = "CURRENT GET_ACCEL_ARCHIVE";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT GET_ACCEL_ARCHIVE "
												+ oldGET_ACCEL_ARCHIVE);
								dSQLExecutor.executeUpdate();
							}
							
							// The temporal and archive registers need version 11 new-function mode
							// that is not running at version 10 compatibility; both flags are
							// checked.
							if (oldTEMPORAL_SYSTEM_TIME != null
									&& isTEMPORAL_SYSTEM_TIMEbeingSet
									&& isV11NFMAbove && !isV11NFMCompWithV10R1) {
								token = "CURRENT TEMPORAL_SYSTEM_TIME";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL SYSTEM_TIME '"
												+ oldTEMPORAL_SYSTEM_TIME
												+ "'");
								dSQLExecutor.executeUpdate();
							}
							
							if (oldTEMPORAL_BUSINESS_TIME != null
									&& isTEMPORAL_BUSINESS_TIMEbeingSet
									&& isV11NFMAbove && !isV11NFMCompWithV10R1) {
								token = "CURRENT TEMPORAL_BUSINESS_TIME";
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT TEMPORAL BUSINESS_TIME '"
												+ oldTEMPORAL_BUSINESS_TIME
												+ "'");
								dSQLExecutor.executeUpdate();
							}
							
							if (oldGET_ARCHIVE != null
									&& isGET_ARCHIVEbeingSet
									&& isV11NFMAbove && !isV11NFMCompWithV10R1) {
								token = "SYSIBMADM.GET_ARCHIVE";
								this.dSQLExecutor
										.setSQLStatement("SET SYSIBMADM.GET_ARCHIVE = '"
												+ oldGET_ARCHIVE
												+ "'");
								dSQLExecutor.executeUpdate();
							}
							
						}
					}
				} catch (OSCSQLException e) {
					String[] tokens = { token, e.getSqlCode(),
							e.getSqlState() };
					OSCMessage msg = new OSCMessage(
							"03010503", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				} catch (ConnectionFailException e) {
					OSCMessage msg = new OSCMessage(
							"03010504");
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				}
			} else {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							"the connection has closed");
			}
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(
						className,
						methodName,
						"call conn.isClosed() meet exception, error code:"
								+ e.getErrorCode() + " sqlState:"
								+ e.getSQLState() + " msg:" + e.getMessage());
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to re-set environment parameters of the database.");
	}

	/**
	 * explain the statement; when it fails for a statement that belongs to a
	 * package or plan, explain it once more with clean-up by the stored
	 * procedure
	 */
	private void explain() throws ConnectionFailException, ExplainException,
			ExplainStoredProcedureException {
		// The first attempt never uses stored-procedure clean-up.
		boolean cleanBySp = false;
		try {
			explain(cleanBySp);
		} catch (ExplainException e) {
			// Only a statement tied to a package (NAME) or a plan (PLNAME) gets a second attempt.
			// A failure with neither attribute is rethrown unchanged.
			String pkgName = (String) sql.getAttr("NAME");
			String plname = (String) sql.getAttr("PLNAME");
			if (pkgName == null && plname == null) {
				throw e;
			}
			cleanBySp = true;
			// The retry runs only once. An exception from it propagates with no further retry.
			explain(true);
		} catch (ExplainStoredProcedureException e) {
			String pkgName = (String) sql.getAttr("NAME");
			String plname = (String) sql.getAttr("PLNAME");
			if (pkgName == null && plname == null) {
				throw e;
			}
			cleanBySp = true;
			explain(cleanBySp);
		}
	}

}
