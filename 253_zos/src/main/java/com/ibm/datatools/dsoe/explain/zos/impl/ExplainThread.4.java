package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.common.util.SQLUtils;
import com.ibm.datatools.dsoe.explain.zos.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

public class ExplainThread extends Thread
{
	
	private final static String className = ExplainThread.class.getName();

	boolean isAsychronous = false;

	private ExplainInfoImpl epInfo;

	private ExplainParameters epParas;

	private Connection conn;

	private SQL sql;

	private DynamicSQLExecutor dSQLExecutor;

	boolean isLoadFromFile = false;

	private String modifiedSQLText;

	private boolean isInvokedByWIA = false;

	private String source = null;

	private void explain(boolean cleanBySp) throws ConnectionFailException, ExplainException,
			ExplainStoredProcedureException
	{
		String methodName = "explain(String sqlText)";
		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to EXPLAIN SQL object. original sql Text:" + sql.getText());
		}
		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

		// Statement cache and package sources are explained directly by DB2 commands and return at
		// once; on re-explain they fall through to the text path.
		if (!epParas.isREEXPLAIN())
		{
			String source = (String) sql.getAttr("SOURCE");
			if (source != null && source.equals("CACHE"))
			{
				Integer stmtID = (Integer) sql.getAttr("STMT_ID");
				// STMT_ID must be set for CACHE sources; a missing value throws
				// NullPointerException.
				dSQLExecutor.setSQLStatement("EXPLAIN STMTCACHE STMTID " + stmtID.intValue());
				try {
					dSQLExecutor.executeUpdate();
				} catch (OSCSQLException e) {
					String[] tokens = { e.getSqlCode(), e.getSqlState() };
					OSCMessage msg = new OSCMessage("03010502", tokens);

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());

					throw new ExplainException(e, msg);
				}
				return;
			} else if (source != null && source.equals("PACKAGE"))
			{
				String pkgName = (String) sql.getAttr("NAME");
				String pkgCollId = (String) sql.getAttr("COLLID");
				String pkgVersion = (String) sql.getAttr("VERSION");
				
				String explainPkgCmdCommon = "EXPLAIN PACKAGE COLLECTION " + "'" + pkgCollId
						+ "'" + " " + " PACKAGE " + "'" + pkgName + "'";

				// With a null version no statement is set, so executeUpdate runs whatever
				// statement the executor already holds.
				if (pkgVersion != null)
				{
					// An empty version explains the package without a VERSION clause.
					if (pkgVersion.equals(""))
					{
						dSQLExecutor.setSQLStatement(explainPkgCmdCommon);
					} else
					{
						dSQLExecutor.setSQLStatement(explainPkgCmdCommon + " VERSION " + "'" + pkgVersion
								+ "'");
					}
				}
				try {
					dSQLExecutor.executeUpdate();
				} catch (OSCSQLException e) {
					String[] tokens = { e.getSqlCode(), e.getSqlState() };
					OSCMessage msg = new OSCMessage("03010502", tokens);

					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());

					throw new ExplainException(e, msg);
				}
				return;
			}
		}

		// A stored modified text takes precedence over the original and is kept in modifiedSQLText
		// even if cleaning later fails.
		String sqlText = (String) sql.getAttr("MODIFIEDSQLTEXT");
		if (sqlText != null)
			modifiedSQLText = sqlText;
		else
			sqlText = sql.getText();

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.traceOnly(className, methodName, "Starts to change sql to explainable, the input: " + sqlText);
		}

		if (!cleanBySp)
		{
			Object obj = sql.getAttr("LITERAL_REPL");
			// Only the flag value R, in any case, triggers the literal replacement cleanup.
			if (obj != null && obj.toString().equalsIgnoreCase("R"))
			{
				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, "before cleanForExplainHandleLI900, sqlText is :"
							+ sqlText);
				}

				sqlText = SQLCleaner.cleanForExplainHandleLI900(sqlText);

				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer.traceOnly(className, methodName, "after cleanForExplainHandleLI900, sqlText is :"
							+ sqlText);
				}
			}

			// First try to explain the original statement; the text is cleaned only if that fails.
			boolean isTryExpainOneTime = true;
			String source = (String) sql.getAttr("SOURCE");
			if (source != null && (source.equals("PLAN") || source.equals("PACKAGE") || source.equals("PROCEDURE")))
				isTryExpainOneTime = false;

			try
			{
				if (isTryExpainOneTime)
				{
					if (EPLogTracer.isTraceEnabled())
					{
						EPLogTracer.traceOnly(className, methodName,
								"begin to EXPLAIN SQL object by using user's original input query. ");
					}
					boolean isExplainOneTimeSucc = executeExplainCommand(sqlText);
					if (isExplainOneTimeSucc)
					{
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exitTraceOnly(className, methodName,
									"Succeeds to EXPLAIN SQL object by using user's original input query.");
						// The raw text is stored as the modified text so later steps see what was
						// actually explained.
						sql.setAttr("MODIFIEDSQLTEXT", sqlText);
						modifiedSQLText = sqlText;
						return;
					}
				}

				// Reached when the raw attempt was skipped or returned false; every failure of the
				// raw attempt also falls through to cleaning instead of being reported.
				sqlText = SQLCleaner.cleanForExplain(sqlText);

			} catch (ConnectionFailException e)
			{

				sqlText = SQLCleaner.cleanForExplain(sqlText);
			} catch (ExplainException e)
			{

				sqlText = SQLCleaner.cleanForExplain(sqlText);
			} catch (ExplainStoredProcedureException e)
			{

				sqlText = SQLCleaner.cleanForExplain(sqlText);
			}

		} else
		{
			Integer stmtnoi = (Integer) sql.getAttr("STMTNOI");
			Integer sectnoi = (Integer) sql.getAttr("SECTNOI");
			String name = (String) sql.getAttr("NAME");
			String collid = (String) sql.getAttr("COLLID");
			String version = (String) sql.getAttr("VERSION");
			String plcreator = (String) sql.getAttr("CREATOR");
			String plname = (String) sql.getAttr("PLNAME");

			try
			{
				// Missing statement and section numbers default to -1 and 0.
				sqlText = SQLCleaner.cleanForExplain(sql.getText(), stmtnoi != null ? stmtnoi.intValue() : -1,
						sectnoi != null ? sectnoi.intValue() : 0, name, plcreator, plname, collid, version, conn);
			} catch (OSCSQLException e)

			{
				// Assumes the cause is an SQLException; its message becomes the only token of
				// 03010510.
				String[] tokens = { ((SQLException) e.getCause()).getMessage() };
				OSCMessage oscMsg = new OSCMessage("03010510", tokens);
				ExplainStoredProcedureException e1 = new ExplainStoredProcedureException(e, oscMsg);
				throw e1;
			}

		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer
					.traceOnly(className, methodName, "Finishes to change sql to explainable, the output: " + sqlText);
		}
		sql.setAttr("MODIFIEDSQLTEXT", sqlText);
		modifiedSQLText = sqlText;

		try
		{
			executeExplainCommand(modifiedSQLText);
		} catch (ExplainException e)
		{
			OSCSQLException oscSQLException = null;
			// The cause is cast to OSCSQLException without a check; a cause of another type throws
			// ClassCastException here instead of the ExplainException.
			if (e.getCause() != null)
				oscSQLException = (OSCSQLException) e.getCause();
			if (oscSQLException == null)
				throw e;
			String sqlErrorCode = oscSQLException.getSqlCode();
			String sqlState = oscSQLException.getSqlState();
			// A -206/42703 or -104/42601 failure gets one more attempt after rewriting the text;
			// any other code, or no cause, is rethrown. A failure of the retry at 260 propagates
			// unchanged.
			if (("-206".equals(sqlErrorCode) && "42703".equals(sqlState))
					|| ("-104".equals(sqlErrorCode) && "42601".equals(sqlState)))
			{
				/*
				 * Switch double quotes to single ones; for -104, or for -206 when the text
				 * contains a minus sign, also apply the -104 cleanup.
				 */
				modifiedSQLText = SQLUtils.switchDoubleQuotesWithSingle(modifiedSQLText);
				// The quote switch runs first, so a minus sign is tested in the already switched
				// text; -206 alone gets only the quote switch when the text has no minus.
				if ("-104".equals(sqlErrorCode)
						|| ("-206".equals(sqlErrorCode) && modifiedSQLText.indexOf("-") != -1))
					modifiedSQLText = SQLCleaner.cleanFor104(modifiedSQLText);

				if (EPLogTracer.isTraceEnabled())
				{
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"Finishes to change sql to explainable after -206 or -104 error, "
											+ "the modifiedSQLText is: " + modifiedSQLText);
				}

				System.out.println("Modified SQL Text:" + modifiedSQLText);
				sql.setAttr("MODIFIEDSQLTEXT", modifiedSQLText);

				executeExplainCommand(modifiedSQLText);

			} else
			{
				throw e;
			}
		} catch (ExplainStoredProcedureException exceptionSP)
		{
			SQLException sqlException = null;
			// The stored procedure path wraps a plain SQLException, so the codes are read as int
			// via getErrorCode, unlike the String codes of the direct path above.
			if (exceptionSP.getCause() != null)
				sqlException = (SQLException) exceptionSP.getCause();
			if (sqlException == null)
				throw exceptionSP;
			int sqlErrorCode = sqlException.getErrorCode();
			String sqlState = sqlException.getSQLState();
			if ((-206 == sqlErrorCode && "42703".equals(sqlState))
					|| (-104 == sqlErrorCode && "42601".equals(sqlState)))
			{

				modifiedSQLText = SQLUtils.switchDoubleQuotesWithSingle(modifiedSQLText);
				if (-104 == sqlErrorCode
						|| (-206 == sqlErrorCode && modifiedSQLText.indexOf("-") != -1))
					modifiedSQLText = SQLCleaner.cleanFor104(modifiedSQLText);
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"Finishes to change sql to explainable after -206 or -104 error, "
											+ "the modifiedSQLText is: " + modifiedSQLText);
				System.out.println("Modified SQL Text:" + modifiedSQLText);
				sql.setAttr("MODIFIEDSQLTEXT", modifiedSQLText);
				executeExplainCommand(modifiedSQLText);
			} else
			{
				throw exceptionSP;
			}
		}

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to EXPLAIN SQL object.");
		}
	}

	/**
	 * Explains the given text, through the explain stored procedure or directly with EXPLAIN PLAN.
	 * 
	 * @param sqlTextToBeExplained the statement text to explain
	 * @return true when the explain succeeded
	 */
	private boolean executeExplainCommand(String sqlTextToBeExplained) throws ConnectionFailException,
			ExplainException, ExplainStoredProcedureException
	{
		String methodName = "executeExplainCommand()";

		boolean ret = false;
		if (epParas.isBYPROC())
		{
			// Only CRLF pairs and tabs become spaces; a lone CR or LF is passed through. The call
			// binds five inputs then three outputs, matching the eight markers.
			String sqlTextBk = sqlTextToBeExplained.replaceAll("\r\n", " ");
			sqlTextBk = sqlTextBk.replaceAll("\t", " ");

			String callSql = "CALL " + epParas.getPROCSCHEMA() + "." + epParas.getPROCNAME() + "(?,?,?,?,?,?,?,?)";
			dSQLExecutor.setSQLStatement(callSql);
			String schema = null;
			// A null or blank schema is sent as DEFAULT.
			if (epParas.getSCHEMA() == null || epParas.getSCHEMA().trim().equals(""))
				schema = "DEFAULT";
			else
				schema = epParas.getSCHEMA();
			ParaType[] inTypes = { ParaType.VARCHAR, ParaType.INTEGER, ParaType.CLOB, ParaType.CHAR, ParaType.VARCHAR };

			Object[] inParas = { epParas.getSQLID(), new Integer(epParas.getQUERYNO()), sqlTextBk,
					epParas.getSPParseParm(), schema };

			ParaType[] outTypes = { ParaType.INTEGER, ParaType.CHAR, ParaType.VARCHAR };

			Object[] outParas = new Object[3];

			try
			{
				dSQLExecutor.executeStoredProc(inTypes, inParas, outTypes, outParas);

				List sqlWarnings = dSQLExecutor.getWarnings();

				// here add the HINT:xx if it exists when re-explain
				if (epParas.isREEXPLAIN() && sqlWarnings.size() == 0)
				{

					String hint = epParas.getHINT();
					if (hint != null)
					{
						hint = hint.trim();
						if (!hint.equals(""))
						{
							String[] tokens = { hint };
							OSCMessage msg = new OSCMessage("03010506", tokens);
							sqlWarnings.add(msg);
						}
					}
				}

				epInfo.getWarnings().addAll(sqlWarnings);
			} catch (OSCSQLException e)
			{
				String[] tokens = { epParas.getPROCSCHEMA(), epParas.getPROCNAME(), e.getSqlCode(), e.getSqlState() };
				OSCMessage msg = new OSCMessage("03010401", tokens);

				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());

				throw new ExplainException(e, msg);
			}

			// Missing outputs count as success: code 0, empty state and message. Negative codes
			// fail, positive ones become warnings.
			int sqlCode = outParas[0] != null ? ((Integer) outParas[0]).intValue() : 0;
			String sqlState = outParas[1] != null ? outParas[1].toString() : "";
			String sqlError_str = "SQLCODE = " + sqlCode + "\r\n SQLSTATE = " + sqlState;
			String errMsg = outParas[2] != null ? outParas[2].toString() : "";
			if (sqlCode < 0)
			{
				// The state and message are joined with no separator between them.
				SQLException sqlEx = new SQLException(sqlError_str + errMsg, sqlState, sqlCode);

				String[] tokens = { epParas.getPROCSCHEMA(), epParas.getPROCNAME(), String.valueOf(sqlCode), sqlState };
				OSCMessage msg = new OSCMessage("03010401", tokens);

				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exceptionTraceOnly(sqlEx, className, methodName, msg.getEnglishString());

				throw new ExplainStoredProcedureException(sqlEx, msg);
			} else if (sqlCode > 0)
			{
				String[] token = { String.valueOf(sqlCode), sqlState };
				OSCMessage warning = new OSCMessage("04010208", token);
				epInfo.getWarnings().add(warning);
			}
			ret = true;
		} else
		{
			dSQLExecutor.setSQLStatement("EXPLAIN PLAN SET QUERYNO = " + epParas.getQUERYNO() + " FOR "
					+ sqlTextToBeExplained);

			try
			{
				dSQLExecutor.executeUpdate();

				List sqlWarnings = dSQLExecutor.getWarnings();

				// here add the HINT:xx if it exists when re-explain
				if (epParas.isREEXPLAIN() && sqlWarnings.size() == 0)
				{
					String hint = epParas.getHINT();
					if (hint != null)
					{
						hint = hint.trim();
						if (!hint.equals(""))
						{
							String[] tokens = { hint };
							OSCMessage msg = new OSCMessage("03010506", tokens);
							sqlWarnings.add(msg);
						}
					}
				}
				epInfo.getWarnings().addAll(sqlWarnings);

				ret = true;
			} catch (OSCSQLException e)
			{
				String[] tokens = { e.getSqlCode(), e.getSqlState() };
				OSCSQLException newOSE = e;
				String sqlErrorCode = e.getSqlCode();
				// Authorization failures -551 and -552 are mapped to a message with a user action;
				// the thrown exception then carries no cause, so the -206/-104 retry in explain
				// rethrows it.
				if ("-551".equals(sqlErrorCode) || "-552".equals(sqlErrorCode))
					newOSE = DBCFGExceptionMapper.mapException(e,
							DBCFGExceptionMapper.addUserActionMessage("17020182"));
				// Identity tells whether the mapper replaced the exception.
				if (e == newOSE)
				{
					OSCMessage msg = new OSCMessage("03010502", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				} else
				{
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className, methodName, newOSE.getOSCMessage()
								.getEnglishString());
					throw new ExplainException(null, newOSE.getOSCMessage());
				}
			}
		}
		return ret;
	}

	private void buildExplainModel() throws ExplainInfoException, CatalogInfoException, ExtractExplainDataException,
			ExplainException
	{
		String methodName = "buildExplainModel()";

		if (EPLogTracer.isTraceEnabled())
		{
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to build the explain model.");
		}

		try
		{
			extractExplainInfo();
			// Cancellation is only honoured in asynchronous mode and is checked after each
			// extraction step, returning with a partly built model.
			if (isAsychronous && epInfo.isCanceling())
			{
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName, "Explain process canceld.");
				return;
			}
		} catch (ConnectionFailException e)
		{
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e)
		{
			OSCMessage msg = null;
			// A cause means the failure came from below the SQL layer, so its message is shown
			// instead of SQLCODE and SQLSTATE.
			if (e.getCause() == null)
			{
				String[] tokens = { e.getSqlCode(), e.getSqlState() };
				msg = new OSCMessage("03010602", tokens);
			} else
			{
				String[] tokens = { e.getCause().getMessage() };
				msg = new OSCMessage("03010606", tokens);
			}
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (SQLException e)
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
			String[] tokens = { String.valueOf(e.getErrorCode()), e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (StaticSQLExecutorException e)
		{
			OSCMessage msg = new OSCMessage("03010605");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		}

		// getInvokeSource must not be null. WIA callers skip catalog extraction and the steps
		// depending on it.
		if (epParas.getInvokeSource().equals("WIA"))
			isInvokedByWIA = true;
		try
		{
			if (!isInvokedByWIA)
			{
				extractCatalogInfo();
				if (isAsychronous && epInfo.isCanceling())
				{
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exitTraceOnly(className, methodName, "Explain process canceld.");
					return;
				}
				// Relations need both explain and catalog data, so this must follow
				// extractCatalogInfo; the frequency value check runs last.
				buildRelationsExpCata();
				checkFreqValueValid();
			}

		} catch (ConnectionFailException e)
		{
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e)
		{
			String[] tokens = { e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString() + " isLoadFromFile: "
						+ isLoadFromFile);
			throw new ExtractExplainDataException(e, msg);
		} catch (StaticSQLExecutorException e)
		{
			OSCMessage msg = new OSCMessage("03010605");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			throw new ExtractExplainDataException(e, msg);
		} catch (SQLException e)
		{
			String[] tokens = { String.valueOf(e.getErrorCode()), e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString() + " isLoadFromFile: "
						+ isLoadFromFile);
			throw new ExtractExplainDataException(e, msg);
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to build the explain model.");
	}
}
