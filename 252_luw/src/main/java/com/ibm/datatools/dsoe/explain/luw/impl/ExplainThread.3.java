package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.luw.helper.NameResolution;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.luw.util.SPUtil;
import com.ibm.datatools.dsoe.explain.luw.util.XMLUtil;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

public class ExplainThread extends Thread {
	private static final String className = ExplainThread.class.getName();
	private Connection conn;
	boolean isAsychronous = false;
	boolean isLoadFromFile = false;
	private DynamicSQLExecutor dSQLExecutor;
	private ExplainParameters epParas;
	private ExplainInfoImpl epInfo;
	private SQL sql;
	private String oldSchema;
	//backup the parameter of database environment
	private String oldProfile;
	private String oldMqt;
	private String oldMqtAge;
	private String oldDegree;
	private String oldPath;
	private String oldQueryOpt;
	private String oldIsolation;
	//the locale of user requested
	private String requestedLocale = Locale.getDefault().toString();
	private String userName = "";
	private boolean isAllExpTableAuth = false;
	private boolean isAllExpTableSys = false;
	private ExplainStatementImpl expStatement;
	CorrelationNameMaps nameMaps = null;

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal. For example O'HARA
	 * becomes O''HARA. A null input gives null, which the callers then join in as the text "null".
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the plist XML_INPUT passed to EXPLAIN_SQL. Exactly one source is chosen, in this
	 * order: executable ID, then activity actuals, then SQL text with detail, then plain SQL text.
	 * The choice is stored on epInfo as the detail-mode flag, and later steps depend on it.
	 */
	private String buildXMLInput(boolean spTrace, boolean retainExplainData) {
		String methodName = "String buildXMLInput(boolean spTrace, boolean retainExplainData)";
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<plist version=\"1.0\">\n");
		sb.append("<dict>\n");
		sb.append("<key>MAJOR_VERSION</key>\n");
		sb.append("<integer>1</integer>\n");
		sb.append("<key>MINOR_VERSION</key>\n");
		sb.append("<integer>0</integer>\n");

		sb.append("<key>REQUESTED_LOCALE</key>\n");
		sb.append("<string>").append(this.requestedLocale).append("</string>\n");
		sb.append("<key>RETAIN</key>\n");
		sb.append("<string>");
		if (retainExplainData)
			sb.append("Y");
		else
			sb.append("N");

		sb.append("</string>\n");
		sb.append("<key>TRACE</key>\n");
		sb.append("<string>");
		if (spTrace)
			sb.append("Y");
		else
			sb.append("N");

		sb.append("</string>\n");
		sb.append("<key>STMT_DELIM</key>\n");
		sb.append("<string>;</string>\n");
		sb.append("<key>RETURN_COLUMN_STATS</key>\n");
		sb.append("<string>");
		if (this.epParas.isRETURNCOLUMNSTATS())
			sb.append("Y");
		else
			sb.append("N");

		sb.append("</string>\n");

		// The executable-ID path takes priority over the SQL text, so the statement text is never
		// sent in this case.
		if (SPUtil.isUsingEXECUTABLE_ID(this.sql, this.epInfo)) {

			sb.append("<key>EXECUTABLE_ID</key>\n");
			sb.append("<string>").append((Object) this.sql.getAttr("EXECUTABLE_ID"))
					.append("</string>\n");
			sb.append("<key>SECTION_SOURCE_TYPE</key>\n");

			sb.append("<string>M</string>\n");
			sb.append("<key>SECTION_SOURCE_NAME</key>\n");

			sb.append("<string></string>\n");
			sb.append("<key>DBPARTITIONNUM</key>\n");
			sb.append("<integer>-1</integer>\n");
			sb.append("<key>SHOW_DETAIL</key>\n");
			sb.append("<string>Y</string>\n");
			sb.append("<key>CURRENT EXPLAIN MODE</key>\n");
			sb.append("<string>YES</string>\n");

			this.epInfo.setIsExplainedWithDetailMode(true);
		} else if ((this.epParas.isCOLLECTACTUALS())
				&& (this.epParas.getAPPL_ID() != null)
				&& (this.epParas.getUOW_ID() >= 0L)
				&& (this.epParas.getACTIVITY_ID().longValue() >= 0L)
				&& (this.epParas.getACTIVITY_EVMON_NAME() != null)) {
			sb.append("<key>APPL_ID</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getAPPL_ID());
			sb.append("</string>\n");
			sb.append("<key>UOW_ID</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getUOW_ID());
			sb.append("</string>\n");
			sb.append("<key>ACTIVITY_ID</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getACTIVITY_ID());
			sb.append("</string>\n");
			sb.append("<key>ACTIVITY_EVMON_NAME</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getACTIVITY_EVMON_NAME());
			sb.append("</string>\n");
			sb.append("<key>SHOW_DETAIL</key>\n");
			sb.append("<string>Y</string>\n");
			sb.append("<key>CURRENT EXPLAIN MODE</key>\n");
			sb.append("<string>YES</string>\n");
			this.epInfo.setIsExplainedWithDetailMode(true);
		} else if (this.epParas.isExplainWithDetailMode()) {
			sb.append("<key>SQL_TEXT</key>\n");

			sb.append("<string>");
			// The SQL text is cleaned of characters that are not allowed in XML, because it is
			// placed in the plist without a CDATA section.
			sb.append(XMLUtil.replacePartIllegalChar(this.sql.getText()));
			sb.append("</string>\n");
			sb.append("<key>SHOW_DETAIL</key>\n");
			sb.append("<string>Y</string>\n");
			sb.append("<key>CURRENT EXPLAIN MODE</key>\n");
			sb.append("<string>YES</string>\n");
			this.epInfo.setIsExplainedWithDetailMode(true);
		} else {
			sb.append("<key>SQL_TEXT</key>\n");

			sb.append("<string>");
			sb.append(XMLUtil.replacePartIllegalChar(this.sql.getText()));
			sb.append("</string>\n");
			this.epInfo.setIsExplainedWithDetailMode(false);
		}

		sb.append("</dict>\n");
		sb.append("</plist>\n");
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(methodName, methodName,
					"the XML_INPUT for calling EXPLAIN_SQL is:\n"
							+ sb.toString());
		return sb.toString();
	}

	/**
	 * Ends the transaction, then puts back the special registers saved in the old* fields. A
	 * closed connection, or a failure from isClosed(), is only traced and never thrown, so the
	 * caller cannot tell whether anything was restored.
	 */
	private void reSetDBEnviroment(boolean isSuccess) throws ExplainException {
		String methodName = "reSetDBEnviroment(boolean isSuccess)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to reset the environment parameters for LUW database.");
		}

		try {
			if (!this.conn.isClosed()) {
				// The transaction is ended before any SET statement, so the restore statements run
				// outside the explain work's unit of work.
				endTransaction(isSuccess);
				if (this.dSQLExecutor == null) {
					this.dSQLExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(this.conn);
				}

				// token names the register being restored, so the error message can say which SET
				// statement failed; it stays null if the failure is not tied to one of them.
				String token = null;
				try {
					//restore the current schema
					if (this.oldSchema != null) {
						token = "SCHEMA";
						this.dSQLExecutor
								.setSQLStatement("SET CURRENT SCHEMA = '"
										+ escapeQuotes(this.oldSchema) + "'");
						this.dSQLExecutor.executeUpdate();
					}

					// The other registers are restored only on re-explain, since only that path is
					// expected to have changed them; the schema is restored in every case.
					if (this.epParas.isREEXPLAIN()) {
						if (this.oldDegree != null) {
							token = "CURRENT DEGREE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT DEGREE = '"
											+ escapeQuotes(this.oldDegree) + "'");
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldProfile != null) {
							token = "CURRENT OPTIMIZATION PROFILE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT OPTIMIZATION PROFILE = '"
											+ escapeQuotes(this.oldProfile) + "'");
							this.dSQLExecutor.executeUpdate();
						}

						// These values are joined to the statement without quotes or escaping, so
						// they must already be valid SQL fragments, as saved from the register,
						// and not quoted literals.
						if (this.oldMqt != null) {
							token = "CURRENT MAINTAINED TABLE TYPES";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
											+ this.oldMqt);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldMqtAge != null) {
							token = "CURRENT REFRESH AGE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT REFRESH AGE "
											+ this.oldMqtAge);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldPath != null) {
							token = "CURRENT PATH";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT PATH "
											+ this.oldPath);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldQueryOpt != null) {
							token = "CURRENT QUERY OPTIMIZATION";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT QUERY OPTIMIZATION "
											+ this.oldQueryOpt);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldIsolation != null) {
							token = "CURRENT ISOLATION";
							// An empty saved isolation stands for "no isolation was set", which is
							// restored with RESET because SET CURRENT ISOLATION does not accept an
							// empty value.
							if (!this.oldIsolation.equals("")) {
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT ISOLATION "
												+ this.oldIsolation);
							} else
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT ISOLATION RESET");
							this.dSQLExecutor.executeUpdate();
						}
					}
				} catch (OSCSQLException e) {
					String[] tokens = { token, e.getSqlCode(), e.getSqlState() };

					OSCMessage msg = new OSCMessage("03010503", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				} catch (ConnectionFailException e) {
					OSCMessage msg = new OSCMessage("03010504");
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				}
			} else if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"the connection has closed");
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"call conn.isClosed() meet exception, error code:"
								+ e.getErrorCode() + " sqlState:"
								+ e.getSQLState() + " msg:" + e.getMessage());
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to re-set environment parameters of the database.");
	}

	private void buildLUWExplainModel() throws DSOEException {
		String methodName = "buildLUWExplainModel()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to build LUW explain model.");
		}
		try {
			boolean schemaSet = false;
			String boundBy = null;
			String expTabSchema = null;
			if ((!this.isLoadFromFile) && (this.conn != null)) {

				if (this.dSQLExecutor == null) {
					this.dSQLExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(this.conn);
				}

				// Schema selection for reading the explain tables: on re-explain, the
				// authorization ID is tried before SYSTOOLS. Otherwise, the package binder is used
				// for LUW package statements, and the recorded EXPTABLE_SCHEMA for DSOE
				// statements.
				if (this.epInfo.IsAllExpTablesExist()) {
					if (this.epParas.isREEXPLAIN()) {
						if (this.isAllExpTableAuth) {
							// The authorization ID is upper-cased and stored back into the field,
							// so later uses also see the upper-case form.
							this.userName = this.userName.toUpperCase();
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT SCHEMA = '"
											+ escapeQuotes(this.userName) + "'");
							schemaSet = true;
							expTabSchema = this.userName;
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer.infoLogTrace(className, methodName,
										"REEXPLAIN=YES, Set current Schema to Authorization ID:"
												+ this.userName);
						} else if (this.isAllExpTableSys) {
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT SCHEMA = 'SYSTOOLS'");
							schemaSet = true;
							expTabSchema = "SYSTOOLS";
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer
										.infoLogTrace(className, methodName,
												"REEXPLAIN=YES, Set current Schema to 'SYSTOOLS'.");
						}
					} else if (this.isAllExpTableAuth) {
						String source = (String) this.sql.getAttr("SOURCE");
						if ((source != null) && source.equals(FilterType.LUWPACKAGE.toString())) {
							boundBy = (String) this.sql.getAttr("BOUNDBY");
							if (boundBy != null) {
								boundBy = boundBy.trim().toUpperCase();
								this.dSQLExecutor
										.setSQLStatement(
												"SET CURRENT SCHEMA = '"
														+ escapeQuotes(boundBy) + "'");
								schemaSet = true;
								expTabSchema = boundBy;
							}

							if (EPLogTracer.isTraceEnabled())
								EPLogTracer
										.infoLogTrace(
												className,
												methodName,
												"REEXPLAIN=NO, Set current Schema to boundby ID:"
														+ (String) this.sql
																.getAttr("BOUNDBY"));
						} else if ((source != null) && (source.equals(ExplainSource.DSOE.toString()))) {
							expTabSchema = (String) this.sql
									.getAttr("EXPTABLE_SCHEMA");
							if (expTabSchema != null) {
								expTabSchema = expTabSchema.trim().toUpperCase();
								this.dSQLExecutor.setSQLStatement(
										"SET CURRENT SCHEMA = '" + escapeQuotes(expTabSchema)
												+ "'");
								schemaSet = true;
							}
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer
										.infoLogTrace(
												className,
												methodName,
												"REEXPLAIN=NO, Set current Schema to EXPTABLE_SCHEMA:"
														+ (String) this.sql
																.getAttr("EXPTABLE_SCHEMA"));
						}
					}
					// This runs whenever all explain tables exist, even when no branch above set a
					// statement, so it executes whatever statement the executor last held; any new
					// branch that skips setSQLStatement re-runs that earlier statement.
					this.dSQLExecutor.executeUpdate();
					// expTabSchema stays null when no schema branch applied, e.g. REEXPLAIN=NO
					// with a SOURCE that is neither an LUW package nor DSOE, so the recorded
					// explain table schema can be null.
					this.epInfo.setExplainTableSchema(expTabSchema);
				}

			}

			extractLUWExplainInfo();

			extractCatalogInfo();

			buildRelationsExpCata();

			// schemaSet is true only when a SET CURRENT SCHEMA was built above; without this guard
			// the schema would be overwritten even when it was never switched.
			if (schemaSet) {
				this.dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '"
						+ escapeQuotes(this.epParas.getSCHEMA()) + "'");
				this.dSQLExecutor.executeUpdate();
			}
			// A cancel requested during extraction is only noticed here, after all the extraction
			// steps and the schema restore have already run.
			if ((this.isAsychronous) && (this.epInfo.isCanceling())) {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				return;
			}
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
			String[] tokens = { String.valueOf(e.getErrorCode()),
					e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			throw new ExtractExplainDataException(e, msg);
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}
			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e) {
			String[] tokens = { e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}
			throw new ExtractExplainDataException(e, msg);
		}
	}

	/**
	 * Builds the query model and then the column frequency histograms. Each lower-level SQL or
	 * connection error is wrapped as an ExtractExplainDataException, and one that is already of
	 * that type is passed on unchanged.
	 */
	private void buildLUWExplainModelNoNeedSync() throws DSOEException {
		String methodName = "buildLUWExplainModelNoNeedSync()";
		try {

			buildQueryModel();

			extractColumnFreqHistogram();
		} catch (ExtractExplainDataException e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, e.getMessages());
			}

			throw e;
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}

			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e) {
			String[] tokens = { e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}

			throw new ExtractExplainDataException(e, msg);
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
			String[] tokens = { String.valueOf(e.getErrorCode()),
					e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			throw new ExtractExplainDataException(e, msg);
		}
	}

	private void buildQueryModel() throws ExtractExplainDataException {
		String methodName = "buildQueryModel()";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to build query search condition model for predicates");

		TableRefs tableRefs = this.expStatement.getTableRefs();
		if ((tableRefs != null) && (tableRefs.size() > 0)) {
			buildQueryModelReferenceTable(tableRefs);
		}

		// In detail mode the predicates are parsed without correlation-name maps, and the sort
		// columns are not resolved.
		if (this.epInfo.isExplainedWithDetailMode()) {
			buildPredicateParseTree(null);
		} else {
			// The maps are built from the same table references used above. They are stored on the
			// field nameMaps so they can be used after this method returns.
			nameMaps = NameResolution.buildCorrelationNameMaps(tableRefs);
			buildPredicateParseTree(nameMaps);

			resolveNamesInSortColumns(nameMaps,
					this.expStatement.getTableRefs());
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of building query search condition model for predicates");
	}

	/**
	 * Resolves names in both the sort keys and the GROUP BY columns of every operator; a null or
	 * empty list is skipped.
	 */
	private void resolveNamesInSortColumns(CorrelationNameMaps nameMaps,
			TableRefs tableObjects) {
		String methodName = "resolveNamesInSortColumns(CorrelationNameMaps, TableRefs)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to resolve names in sort columns");

		ExplainOperators expOperators = this.expStatement.getExplainOperators();
		ExplainOperatorIterator operatorIT = expOperators.iterator();
		while (operatorIT.hasNext()) {
			ExplainOperator expOperator = operatorIT.next();
			SortColumns sortColumns = expOperator.getSortKeys();
			if ((sortColumns != null) && (sortColumns.size() > 0)) {
				NameResolution.resolveSortColumns(sortColumns, nameMaps,
						tableObjects);
			}
			sortColumns = expOperator.getGroupByColumns();
			if ((sortColumns != null) && (sortColumns.size() > 0)) {
				NameResolution.resolveSortColumns(sortColumns, nameMaps,
						tableObjects);
			}
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of resolving names in sort columns");
	}
}
