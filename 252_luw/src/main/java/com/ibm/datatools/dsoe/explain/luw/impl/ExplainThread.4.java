package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.luw.util.ExplainUtil;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class ExplainThread extends Thread {
	
	
	private static final String className = ExplainThread.class.getName();

	boolean isAsychronous = false;

	boolean isLoadFromFile = false;

	private ExplainParameters epParas;

	private ExplainInfoImpl epInfo;

	private SQL sql;

	private Properties expKeyProp = null;

	private ResultSet rsCommon = null;

	private ExplainStatementImpl expStatement;

	private HashMap<String, ExplainObjectImpl> expObjectsHash = new HashMap<String, ExplainObjectImpl>();
	private List<ExplainObjectImpl> oneRowTableFunctions = new ArrayList<ExplainObjectImpl>();
	private List<ExplainObjectImpl> moreRowsTableFunctionsList = new ArrayList<ExplainObjectImpl>();

	private HashMap<Integer, ExplainOperatorImpl> expOperatorsHash = new HashMap<Integer, ExplainOperatorImpl>();

	HashMap<Integer, String> sqlNoTabNameHash = null;

	//store all the records explained at the current analyze
	private EPResultSet epData = null;
	
	private String[] optimizedFormattedText;
	
	private HashMap<String, QualifiedSourceColumn> derivColumnsMap = null;
	

	

	/**
	 * Each predicate is parsed once, and predicates that already have a parse tree are skipped. In
	 * detail mode, column references are resolved through derivColumnsMap, created lazily when
	 * tables are referenced. Otherwise they are resolved through the correlation name maps.
	 */
	private void buildPredicateParseTree(CorrelationNameMaps nameMaps) {
		String methodName = "buildPredicateParseTree(CorrelationNameMaps)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to build query search condition object");
		TableRefs objectReferences = this.expStatement.getTableRefs();
		ExplainOperators operators = this.expStatement.getExplainOperators();
		ExplainOperator operator = null;
		ExplainOperatorIterator operatorIT = operators.iterator();
		// If no tables are referenced in detail mode, derivColumnsMap may stay null when passed to
		// the parser.
		if (this.epInfo.isExplainedWithDetailMode() && this.derivColumnsMap == null && objectReferences.size() > 0)
			this.derivColumnsMap = new HashMap<String, QualifiedSourceColumn>();
		while (operatorIT.hasNext()) {
			operator = operatorIT.next();
			ExplainPredicates expPredicates = operator.getExplainPredicates();
			ExplainPredicateIterator expPredicateIT = expPredicates.iterator();
			while (expPredicateIT.hasNext()) {
				ExplainPredicateImpl expPredicate = (ExplainPredicateImpl) expPredicateIT
						.next();

				if (expPredicate.getID() == -1) {
					// predicates with ID -1 are not parsed
					continue;
				}
				ParsedPredicateImpl parsedPredicate = null;
				if (expPredicate.getParsedPredicate() == null) {

					try {
						if (!this.epInfo.isExplainedWithDetailMode())
							parsedPredicate = PredicateParser
									.buildPredicateParseTree(expPredicate
											.getText(), expPredicate,
											objectReferences, nameMaps);
						else
							parsedPredicate = PredicateParser
							.buildPredicateParseTree(expPredicate
									.getText(), expPredicate,
									objectReferences, derivColumnsMap);

						expPredicate.setParsedPredicate(parsedPredicate);

					} catch (ExplainException e) {
						// Unparseable predicate text gets an empty parse tree, so it is not
						// retried and the loop continues.
						parsedPredicate = new ParsedPredicateImpl();
						expPredicate.setParsedPredicate(parsedPredicate);
						EPLogTracer.infoLogTrace(expPredicate.getText(),
								methodName, "Predicate text is not a valid SQL");
					}

				}
			}
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of  build query search condition object");
	}

	
	private void extractLUWExplainInfo() throws SQLException, DSOEException {
		String methodName = "extractLUWExplainInfo()";

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.entryTraceOnly(className, methodName,
							"Starts to extract the LUW explain information from LUW explain tables.");

		// Cancellation only applies to asynchronous runs.
		if (isAsychronous && epInfo.isCanceling()) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName,
						"Explain process canceld.");
			return;
		}

		// extract information from explain table and save them into memory
		// extract the explain statement row
		if (!extractExplainStatement()) {
			return;
		}

		// The order matters. Objects and operators must be loaded before predicates, streams and
		// arguments, which refer to them. All of these use expKeyProp as completed by
		// extractExplainStatement.
		extractExplainInstance();
		extractExplainObject();
		extractExplainOperator();
		extractExplainPredicateTable();
		extractExplainStreamTable();

		extractExplainArgument();

		// determine inner/outer explain operator for NLJOIN, HSJOIN & MSJOIN
		ExplainOperatorImpl expOperator = null;
		// Join sides can only be resolved after operators, streams and arguments are all loaded.
		// Each input stream's source operator carries a JN_INPUT argument marking it INNER or
		// OUTER.
		Iterator<ExplainOperatorImpl> it = expOperatorsHash.values().iterator();
		while (it.hasNext()) {
			expOperator = (ExplainOperatorImpl) it.next();

			if (!expOperator.getType().equals(OperatorType.HSJOIN)
					&& !expOperator.getType().equals(OperatorType.NLJOIN)
					&& !expOperator.getType().equals(OperatorType.MSJOIN))
				continue;

			ExplainStreamIterator expStreams = expOperator.getInputStreams()
					.iterator();
			while (expStreams.hasNext()) {
				ExplainStream expStream = expStreams.next();
				ExplainOperatorImpl expOperatorTemp = (ExplainOperatorImpl) expStream.getSource();
				ExplainArgumentIterator expArguments = expOperatorTemp
						.getExplainArguments().iterator();
				while (expArguments.hasNext()) {
					ExplainArgumentImpl expArgument = (ExplainArgumentImpl) expArguments
							.next();
					if (expArgument.getType().equals(ArgumentType.JN_INPUT)) {
						String argumentValue = expArgument.getValue();
						if (argumentValue.equalsIgnoreCase("INNER"))
							expOperator.setInnerExpOperator(expOperatorTemp);
						else if (argumentValue.equalsIgnoreCase("OUTER"))
							expOperator.setOuterExpOperator(expOperatorTemp);
						// Only the first JN_INPUT argument of a source operator is used. Values
						// other than INNER or OUTER leave both sides unset.
						break;
					}
				}

			}
		}
	}

	private boolean extractExplainStatement() throws SQLException,
			DSOEException {
		String methodName = "extractExplainStatement()";

		// The integer keys select which query executeSQLExplainTable runs. Key 0 reads the
		// statement row by explain key, and key 8 reads it by package. Only one of the two is
		// registered, depending on REEXPLAIN.
		sqlNoTabNameHash = new HashMap<Integer, String>();
		if (this.epParas.isREEXPLAIN()) {
			this.sqlNoTabNameHash.put(0, "EXPLAIN_STATEMENT");
		} else {
			this.sqlNoTabNameHash.put(8, "EXPLAIN_STATEMENT(PKG)");
		}
		this.sqlNoTabNameHash.put(1, "EXPLAIN_INSTANCE");
		this.sqlNoTabNameHash.put(2, "EXPLAIN_OBJECT");
		this.sqlNoTabNameHash.put(3, "EXPLAIN_OPERATOR");
		this.sqlNoTabNameHash.put(4, "EXPLAIN_PREDICATE");
		this.sqlNoTabNameHash.put(5,
				"EXPLAIN_STREAM LEFT OUTER JOIN SYSCAT.INDEXES");
		this.sqlNoTabNameHash.put(6, "EXPLAIN_ARGUMENT");
		this.sqlNoTabNameHash.put(7, "SYSCAT.TABLES");
		this.sqlNoTabNameHash.put(9, "SYSCAT.COLUMNS");
		this.sqlNoTabNameHash.put(10, "SYSCAT.INDEXES");
		this.sqlNoTabNameHash.put(11, "SYSCAT.INDEXCOLUSE");
		this.sqlNoTabNameHash.put(12,
				"SYSCAT.TABLESPACES JOIN SYSCAT.BUFFERPOOLS");
		this.sqlNoTabNameHash.put(13, "SYSCAT.DATAPARTITIONS");
		this.sqlNoTabNameHash.put(14, "SYSCAT.DATAPARTITIONEXPRESSION");
		this.sqlNoTabNameHash.put(15, "SYSCAT.TABCONST");
		this.sqlNoTabNameHash.put(16, "SYSCAT.KEYCOLUSE");
		this.sqlNoTabNameHash.put(17, "SYSCAT.REFERENCES");
		this.sqlNoTabNameHash.put(18,
				"SYSCAT.KEYCOLUSE JOIN CTE_VIEW(SYSCAT.KEYCOLUSE JOIN SYSCAT.REFERENCES)");	
		this.sqlNoTabNameHash.put(19, "SYSCAT.COLGROUPCOLS JOIN SYSCAT.COLGROUPS");	
		this.sqlNoTabNameHash.put(20, "SYSCAT.INDEXES JOIN SYSCAT.INDEXCOLUSE");
		this.sqlNoTabNameHash.put(21, "SYSCAT.COLDIST");		
	    this.sqlNoTabNameHash.put(22, "SYSCAT.INDEXPARTITIONS");


		this.expStatement = (ExplainStatementImpl) EPElementFactory
				.generate(ExplainStatementImpl.class.getName());
		this.epInfo.setExplainStatement(expStatement);
		
		String source = null;
		// File loads and re-explains both read the statement row by the key properties already
		// supplied.
		if (this.isLoadFromFile) {
			this.rsCommon = this.executeSQLExplainTable(0, this.expKeyProp);
		} else if (this.epParas.isREEXPLAIN()) {
			this.rsCommon = this.executeSQLExplainTable(0, this.expKeyProp);

		} else {
			// For a package source the key is built from package name, schema, version, statement
			// and section numbers. For a DSOE source it is built from the stored explain key
			// columns. Any other source leaves rsCommon unset, so the next() call below would
			// fail.
			source = (String)this.sql.getAttr("SOURCE");
			if (source != null &&
				source.equals(FilterType.LUWPACKAGE.toString())) {
				
				this.expKeyProp = new Properties();
				this.expKeyProp.put("EXPLAIN_REQUESTER",
						this.sql.getAttr("BOUNDBY"));
				this.expKeyProp
						.put("SOURCE_NAME", this.sql.getAttr("PKGNAME"));
				this.expKeyProp.put("SOURCE_SCHEMA", this.sql
						.getAttr("PKGSCHEMA"));
				this.expKeyProp.put("SOURCE_VERSION", this.sql
						.getAttr("PKGVERSION"));
				this.expKeyProp.put("STMTNO", this.sql.getAttr("STMTNO"));

				this.expKeyProp.put("SECTNO", this.sql.getAttr("SECTNO"));
				this.rsCommon = this.executeSQLExplainTable(8, this.expKeyProp);
			} else if (source != null && source.equals(ExplainSource.DSOE.toString())) {
				this.expKeyProp = new Properties();				
				this.expKeyProp.put("EXPLAIN_REQUESTER",
						this.sql.getAttr("EXPLAIN_REQUESTER"));
				this.expKeyProp.put("EXPLAIN_TIME", this.sql.getAttr("EXPLAIN_TIME"));
				this.expKeyProp
						.put("SOURCE_NAME", this.sql.getAttr("SOURCE_NAME"));
				this.expKeyProp.put("SOURCE_SCHEMA", this.sql
						.getAttr("SOURCE_SCHEMA"));
				this.expKeyProp.put("SOURCE_VERSION", this.sql
						.getAttr("SOURCE_VERSION"));
				this.expKeyProp.put("QUERYNO", this.sql.getAttr("QUERYNO"));
				this.expKeyProp.put("QUERYTAG", this.sql.getAttr("QUERYTAG"));
				this.rsCommon = this.executeSQLExplainTable(0, this.expKeyProp);
			}
		}

		// EXPLAIN_LEVEL decides the row order. On "O" the first row holds the original text and
		// the next row holds the optimized statement. On "P" or "S" the first row is the optimized
		// statement, and the original text follows in the next row, but only when reading from the
		// database. A file load takes the original text from epInfo instead.
		if (this.rsCommon.next()) {
			String expLevel = this.rsCommon.getString("EXPLAIN_LEVEL").trim()
					.toUpperCase();
			if (expLevel.equals("O")) {
				this.expStatement.setOriginalText(this.rsCommon
						.getString("STATEMENT_TEXT"));
				// The return value of next() is not checked here. This step assumes an "O" row is
				// always followed by its optimized row.
				this.rsCommon.next();
				this.expStatement.loadData(this.rsCommon, this.epInfo);
				this.expStatement.setOptimizedText(this.rsCommon
						.getString("STATEMENT_TEXT"));				
				if (!this.isLoadFromFile)
					epData.addCurrentRecord(this.rsCommon);

			} else if (expLevel.equals("P") || expLevel.equals("S")) {
				this.expStatement.loadData(this.rsCommon, this.epInfo);
				this.expStatement.setOptimizedText(this.rsCommon
						.getString("STATEMENT_TEXT"));
				if (!this.isLoadFromFile) {
					epData.addCurrentRecord(this.rsCommon);
					this.rsCommon.next();
					this.expStatement.setOriginalText(this.rsCommon
							.getString("STATEMENT_TEXT"));
				}else {
					this.expStatement.setOriginalText(this.epInfo.getSqlText());
				}
			}

			if (this.expKeyProp == null)
				this.expKeyProp = new Properties();
			// SECTNO, STMTNO and EXPLAIN_LEVEL are added to the key so that every later
			// explain-table query selects rows for this one statement only.
			this.expKeyProp.put("SECTNO", this.expStatement.getSectNo());
			this.expKeyProp.put("STMTNO", this.expStatement.getStmtNo());
			this.expKeyProp.put("EXPLAIN_LEVEL", this.expStatement
					.getExplainLevel());
			// EXPLAIN_TIME is only known after the statement row is read when the source is a
			// package. The DSOE source already placed it in the key from the SQL attributes.
			if (!epParas.isREEXPLAIN() && source != null && source.equals(FilterType.LUWPACKAGE.toString()))
				this.expKeyProp.put("EXPLAIN_TIME", this.rsCommon.getTimestamp("EXPLAIN_TIME"));

			this.rsCommon.close();
			
			
			
			//set optimized formatted text
			if (ExplainUtil.isDB2V97FP1orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(), epInfo.getDBFixedPackID())){
				// On DB2 9.7 FP1 or higher, formatted optimized text is parsed only when loading
				// from a file. Otherwise the current field value is passed through as it is.
				if (this.isLoadFromFile && epInfo.getOptFormattedQueryTagContent()!= null){
					    optimizedFormattedText  = ExplainUtil.parseAPGXMLforFormatQuery(epInfo.getOptFormattedQueryTagContent());
				}
			  this.expStatement.setOptimizedFormattedText(optimizedFormattedText);
			}
			

			// Cancellation is checked again after the statement row is read. A false return stops
			// extractLUWExplainInfo without loading the remaining tables.
			if (this.isAsychronous && this.epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				return false;
			}
			return true;

		} else {
			// if there is no result in the explain statement table, throw
			// EXception
			if (this.isLoadFromFile) {
				// A file load whose status is not COMPLETED returns false quietly instead of
				// reporting missing explain data.
				if (!this.epInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
					return false;
				}
			}
			String[] tokens = { "*", "EXPLAIN_STATEMENT" };
			OSCMessage msg = new OSCMessage("03010202", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg
						.getEnglishString());

			throw new ExplainInfoException(null, msg);
		}

	}

	private void extractExplainInstance() throws ConnectionFailException,
			OSCSQLException, SQLException, ExplainInfoException {
		String methodName = "extractExplainInstance()";

		ExplainInstanceImpl expInstance = (ExplainInstanceImpl) EPElementFactory
				.generate(ExplainInstanceImpl.class.getName());
		this.rsCommon = this.executeSQLExplainTable(1, this.expKeyProp);

		// Only the first instance row is used. No row means the explain data is incomplete, so an
		// exception is thrown.
		if (this.rsCommon.next()) {
			// Rows are recorded into epData only when reading live tables, because file loads
			// already hold their data.
			if (!this.isLoadFromFile) {
				epData.addCurrentRecord(this.rsCommon);
			}

			expInstance.loadData(this.rsCommon, this.epInfo);
			expInstance.setExplainStatement(this.expStatement);
			this.expStatement.setExplainInstance(expInstance);

			this.rsCommon.close();
		} else {
			String[] tokens = { "*", "EXPLAIN_INSTANCE" };
			OSCMessage msg = new OSCMessage("03010202", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg
						.getEnglishString());

			throw new ExplainInfoException(null, msg);

		}

	}

	private void extractExplainObject() throws SQLException,
			ConnectionFailException, OSCSQLException {
		String methodName = "extractExplainObject()";
		this.rsCommon = this.executeSQLExplainTable(2, this.expKeyProp);

		ArrayList<ExplainObjectImpl> expObjects = new ArrayList<ExplainObjectImpl>();
		while (this.rsCommon.next()) {
			if (!this.isLoadFromFile) {
				epData.addCurrentRecord(this.rsCommon);
			}
			ExplainObjectImpl expObject = (ExplainObjectImpl) EPElementFactory
					.generate(ExplainObjectImpl.class.getName());
			expObject.loadData(this.rsCommon, this.epInfo);
			expObject.setExplainStatement(this.expStatement);
			expObjects.add(expObject);

			// The key is schema.name.type, so an object with the same schema, name and type
			// replaces the earlier map entry. The expObjects array still keeps both.
			String key = expObject.getSchema() + "." + expObject.getName()
					+ "." + expObject.getType().toString();
			this.expObjectsHash.put(key, expObject);

			// Table functions are split by estimated ROW_COUNT. A count of 0 or 1 counts as at
			// most one row, a count above 1 as more rows, and a negative count is only traced.
			if (expObject.getType().equals(RefObjectType.TABLEFUNC)) {
				if ((this.rsCommon.getInt("ROW_COUNT") == 1)
						|| (this.rsCommon.getInt("ROW_COUNT") == 0)) {
					// table function returning at most one row
					this.oneRowTableFunctions.add(expObject);

				} else if (this.rsCommon.getInt("ROW_COUNT") > 1) {
					this.moreRowsTableFunctionsList.add(expObject);
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING:  explain data error: rsCommon.getInt(\"ROW_COUNT\")="
												+ this.rsCommon
														.getInt("ROW_COUNT"));
				}
			}
		}

		this.expStatement.setExplainObjects(expObjects
				.toArray(new ExplainObjectImpl[expObjects.size()]));

		this.rsCommon.close();
	}

	public void extractExplainOperator() throws ConnectionFailException,
			OSCSQLException, SQLException {
		String methodName = "extractExplainOperator()";

		this.rsCommon = this.executeSQLExplainTable(3, this.expKeyProp);

		ArrayList<ExplainOperatorImpl> expOperators = new ArrayList<ExplainOperatorImpl>();

		ExplainOperatorImpl expOperator = null;

		while (this.rsCommon.next()) {
			if (!this.isLoadFromFile) {
				epData.addCurrentRecord(this.rsCommon);
			}
			expOperator = (ExplainOperatorImpl) EPElementFactory
					.generate(ExplainOperatorImpl.class.getName());
			expOperator.loadData(this.rsCommon, this.epInfo);
			expOperator.setExplainStatement(this.expStatement);

			expOperators.add(expOperator);
			// Operators are indexed by ID so streams and join resolution can find them. A repeated
			// ID overwrites the earlier entry.
			this.expOperatorsHash.put(Integer.valueOf(expOperator.getID()),
					expOperator);
		}

		this.expStatement.setExpOperators(expOperators
				.toArray(new ExplainOperatorImpl[expOperators.size()]));

		 // Operator ID 1 is taken as the top of the plan. If it is missing, the top operator is
		 // left unset and a warning is traced.
		 expOperator = (ExplainOperatorImpl) this.expOperatorsHash
		 .get(Integer.valueOf(1));

		if (expOperator != null) {
			this.expStatement.setTopOperator(expOperator);
		} else {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer
						.traceOnly(className, methodName,
								"WARNING: There is no TOP explain operator in the expOperatorsHash.");
		}

		this.rsCommon.close();
	}

	

}
