/*
 * Walks every index-scan operator of an explained statement and turns each suspect scan into an
 * access path warning. analyze stores the explain data in the shared explainInfo field, then calls
 * genNonMatchIndexScanWarnings, which reads that field, so the field must be set first. A scan
 * that ExplainHelper reports as non-matching gets a HIGH warning when a nearby nested-loop join is
 * found, and a default warning otherwise. A matching scan goes to missingColumns, which finds
 * index key columns with no predicate that sit between keys that do have predicates. One or two
 * such gap columns give a LOW warning, and the jump-scan explanation is used when a positioning
 * predicate sits on a gap key.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWWarningImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * This class implements non-matching index scan analysis.
 */
public class NonMatchingIndexScanAnalyzerImpl extends AbstractRuleLUWAnalyzerImpl implements APARuleLUWAnalyzer {

	/**
	 * Instantiates a new non matching index scan analyzer impl.
	 */
	public NonMatchingIndexScanAnalyzerImpl() {
		// CLASS_NAME is an inherited field, set here so that every trace entry and exit from this
		// class carries its class name.
		CLASS_NAME = NonMatchingIndexScanAnalyzerImpl.class.getName();
	}

	/**
	 * Builds a fresh warnings container and fills it with the collection from
	 * genNonMatchIndexScanWarnings; only explainInfo is taken from the arguments.
	 */
	@Override
	public AccessPathWarnings analyze(ExplainInfo explainInfo, AccessPathLUWAnalysisInforImpl apaAnalysisInfoImpl) throws APAException {
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,AccessPathAnalysisInfoImpl)";
		// The trace text is built only when tracing is on, so no string work is done when tracing
		// is off.
		if (APATraceLogger.isTraceEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("Starts analysis for Non_Match index scan by ");
			sb.append(ExplainInfo.class.getSimpleName());
			sb.append(" began at ");
			sb.append(explainInfo.getBeginTime());
			sb.append(" with query no.");
			sb.append(explainInfo.getQueryNo());
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, sb.toString());
		}

		// The inner collection is added as a whole to the outer container that analyze returns.
		AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

		//set input
		this.explainInfo = explainInfo;

		//check non-matching Index Scan
		warnings.add(this.genNonMatchIndexScanWarnings());

		if (APATraceLogger.isTraceEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("Finishes analysis for Non-Matching Index Scan by ");
			sb.append(ExplainInfo.class.getSimpleName());
			sb.append(" began at ");
			sb.append(explainInfo.getBeginTime());
			sb.append(" with query no.");
			sb.append(explainInfo.getQueryNo());
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, sb.toString());
		}

		return warnings;
	}

	/**
	 * Gen non match index scan warnings.
	 * 
	 * @return the access path warnings
	 */
	private AccessPathWarnings genNonMatchIndexScanWarnings() {
		final String METHOD_NAME = "genNonMatchIndexScanWarnings()";
		if (APATraceLogger.isTraceEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("Starts to generate warnings for Nonmatch Index Scan in query no.");
			sb.append(this.explainInfo.getQueryNo());
			sb.append(" explained on ");
			sb.append(this.explainInfo.getEndTime());
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, sb.toString());
		}

		AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

		//get all operators
		ExplainStatement statement = this.explainInfo.getExplainStatement();
		// Every operator of the statement is visited in iterator order, but only index scans are
		// examined further.
		ExplainOperators operators = statement.getExplainOperators();
		ExplainOperatorIterator opItr = operators.iterator();

		//if no server index defined, no non-matching index scan
		if (statement.getExplainRefIndexes().size() > 0) {
			while (opItr.hasNext()) {
				ExplainOperator operator = opItr.next();
				// Operators of any type other than IXSCAN produce no warning.
				if (operator.getType().equals(OperatorType.IXSCAN)) {
					// The try wraps one operator, so an exception while examining one scan drops
					// only that scan's warning and the loop moves on to the next operator.
					try {
						//check non-matching index scan
						if (!ExplainHelper.indexMatchingScan(operator)) {

							//check whether on inner table of NLJOIN
							boolean issueHighWarning = false;
							ExplainOperator innerJoinOperator = null;
							// With a single table reference no join context is searched, so a
							// single-table statement can only get the default warning on this
							// path.
							if (statement.getTableRefs().size() > 1) { //if multiple tables
								ArrayList<ExplainOperator> innerJoinOperators = ExplainHelper.getNearestJoinOperators(operator, true, true, true);
								if (innerJoinOperators.size() > 0) {
									// The first NLJOIN in the returned list wins because of the
									// break; if none is an NLJOIN, innerJoinOperator is left on
									// the last element but is not used, since issueHighWarning
									// stays false.
									for (int i = 0; i < innerJoinOperators.size(); i++) {
										innerJoinOperator = innerJoinOperators.get(i);
										if (innerJoinOperator.getType().equals(OperatorType.NLJOIN)) {
											issueHighWarning = true;
											break;
										}
									}
								}
							}

							if (issueHighWarning) {
								//generate HIGH warning
								ExplainOperator[] warningOperators = { operator, innerJoinOperator };
								AccessPathWarning warning = this.issueWarning(warningOperators);
								((AccessPathLUWWarningImpl) warning).setExplanation(APAExplanation.NONMATCHINGIXSCAN_ON_NLJ_INNERTABLE);
								((AccessPathLUWWarningImpl) warning).setWarningSeverity(AccessPathWarningSeverity.HIGH);

								// These tokens reverse the order used by getMessageToken. For
								// operator ID 5 on SCH.T they are "(Operator ID = 5)" then
								// "SCH.T".
								String[] tokens = new String[2];
								tokens[0] = new StringBuilder().append("(Operator ID = ").append(operator.getID()).append(")").toString();
								tokens[1] = this.getFullTableName(operator);

								((AccessPathLUWWarningImpl) warning).setMessage(new OSCMessage(AccessPathAnalysisMessageID.NONMATCHINGIXSCAN_ON_NLJ_INNERTABLE.toString(),
										tokens));

								warnings.add(warning);
							}
							else {
								//generate LOW warning
								ExplainOperator[] warningOperators = { operator };
								// The non-join case passes the getMessageToken tokens (table name
								// first, then operator ID) to the inherited three-argument
								// issueWarning.
								warnings.add(this.issueWarning(warningOperators, null, this.getMessageToken(operator)));
							}
						}
						else {
							//check potential missing column
							ArrayList<Column> middleMissingCols = this.missingColumns(operator);

							// Only one or two gap columns raise a warning; an empty list, or three
							// or more gap columns, produce nothing.
							if (middleMissingCols.size() > 0 && middleMissingCols.size() <= 2) {
								ExplainOperator[] warningOperators = { operator };
								// tokens2 copies the table name and operator ID and adds a third
								// token listing the gap column names; gap columns B and C give "B,
								// C".
								String[] tokens1 = this.getMessageToken(operator);
								String[] tokens2 = new String[3];
								Array.set(tokens2, 0, tokens1[0]);
								Array.set(tokens2, 1, tokens1[1]);
								tokens2[2] = "";
								Iterator<Column> colItr = middleMissingCols.iterator();
								int i = 0;
								boolean isJumpScan = false;
								while (colItr.hasNext()) {
									Column c = colItr.next();
									int columnPosition = c.getNo();
									// The result is OR-accumulated, so a single gap column with a
									// positioning predicate turns the whole warning into the
									// jump-scan kind.
									isJumpScan |= isMissingColumnUsedInJumpscan(operator, columnPosition);
									// i counts the names already written, so the ", " separator is
									// put only before the second and later names.
									if (i > 0) {
										tokens2[2] = new StringBuilder(tokens2[2]).append(", ").append(c.getName()).toString();
									}
									else {
										tokens2[2] = new StringBuilder(tokens2[2]).append(c.getName()).toString();
									}
									i++;
								}
								//a jump scan on the missing column gets its own explanation; both warnings are low severity
								if (isJumpScan) {
									AccessPathWarning warning = this.issueWarning(warningOperators);
									((AccessPathLUWWarningImpl) warning).setExplanation(APAExplanation.JUMPSCANMISSINGMATCHINGCOLUMNS);
									((AccessPathLUWWarningImpl) warning).setWarningSeverity(AccessPathWarningSeverity.LOW);
									((AccessPathLUWWarningImpl) warning).setMessage(new OSCMessage(AccessPathAnalysisMessageID.JUMPSCANMISSINGMATCHINGCOLUMNS.toString(), tokens2));
									warnings.add(warning);
								}
								else {
									AccessPathWarning warning = this.issueWarning(warningOperators);
									((AccessPathLUWWarningImpl) warning).setExplanation(APAExplanation.MISSINGMATCHINGCOLUMNS);
									((AccessPathLUWWarningImpl) warning).setWarningSeverity(AccessPathWarningSeverity.LOW);
									((AccessPathLUWWarningImpl) warning).setMessage(new OSCMessage(AccessPathAnalysisMessageID.MISSINGMATCHINGCOLUMNS.toString(), tokens2));
									warnings.add(warning);
								}

							}
						}
					}
					catch (ExplainInfoException e) {
						// The message built here is only traced; no warning is issued and nothing
						// is rethrown, so the scan is silently dropped from the result.
						String[] tokens = { this.rule.getID().toString() };
						OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), tokens);
						if (APATraceLogger.isTraceEnabled()) {
							APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Throws exception ").append(APAException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
						}

					}
					catch (APAException e) {

					}

				}
			}
		}

		if (APATraceLogger.isTraceEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("Finishes generating warnings for Nonmatch Index Scan in query no.");
			sb.append(this.explainInfo.getQueryNo());
			sb.append(" explained on ");
			sb.append(this.explainInfo.getEndTime());
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, sb.toString());
		}

		// Warnings come back in operator iteration order.
		return warnings;
	}

	/**
	 * Returns the table name first and the operator ID second, for example "SCH.T" and "(Operator
	 * ID = 5)"; the table token is empty when the index cannot be found.
	 */
	@Override
	protected String[] getMessageToken(ExplainOperator operator) {
		String[] tokens = new String[2];
		tokens[0] = this.getFullTableName(operator);
		tokens[1] = new StringBuilder().append("(Operator ID = ").append(operator.getID()).append(")").toString();
		return tokens;
	}

	/**
	 * Gets the full table name.
	 * 
	 * @param operator the operator
	 * @return the full table name
	 */
	protected String getFullTableName(ExplainOperator operator) {
		// Stays empty when the index lookup throws or returns null, so callers always get a string
		// back.
		String fullTbName = "";
		Index index = null;
		// An ExplainInfoException is swallowed here, so message building never fails because of a
		// missing index.
		try {
			index = ExplainHelper.getIndexForIXScan(operator);
		}
		catch (ExplainInfoException e) {

		}

		Table table = null;
		if (index != null) {
			table = index.getTable();
			// Schema SCH and table ORDERS give "SCH.ORDERS".
			fullTbName = new StringBuilder().append(table.getSchema()).append('.').append(table.getName()).toString();
		}
		return fullTbName;
	}

	/**
	 * Missing columns
	 * 
	 * @param operator the ixscan operator
	 * @return the arraylist of missing Column
	 * @throws ExplainInfoException
	 * @throws APAException
	 */
	@SuppressWarnings("null")
	private ArrayList<Column> missingColumns(ExplainOperator operator) throws ExplainInfoException, APAException {

		final String METHOD_NAME = "missingColumns(ExplainOperator)";

		// trailingCols counts keys with predicates that follow the gap; it decides at the end
		// whether the gap is reported.
		int trailingCols = 0;

		ArrayList<Column> middleMissingCols = new ArrayList<Column>();

		// Maps a column name to the comparison used on it. The comparison and OR branches keep the
		// first entry they see for a name, but IS NULL always overwrites.
		HashMap<String, PredicateComparisonOperator> columnsInPredicates = new HashMap<String, PredicateComparisonOperator>();
		ExplainPredicates predicates = operator.getExplainPredicates();
		ExplainPredicateIterator predicateItr = predicates.iterator();

		Index index = ExplainHelper.getIndexForIXScan(operator);
		Table table = index.getTable();
		Keys keys = index.getKeys();

		// An index with a single key skips all checks; trailingCols stays 0, so the returned list
		// is empty.
		if (keys.size() > 1) {
			//go through predicates
			while (predicateItr.hasNext()) {
				ExplainPredicate current = predicateItr.next();

				ParsedPredicate parsedPredicate = current.getParsedPredicate();

				// A predicate with no parsed form is skipped unless it is the
				// positioning-predicate case below, which aborts.
				if (parsedPredicate != null) {

					QuerySearchCondition searchCondition = parsedPredicate.getSearchCondition();

					if (searchCondition != null) {
						// Each column of a comparison that belongs to the scanned table is
						// recorded with that comparison's operator. Table and schema names are
						// compared ignoring case, so columns of other tables, such as the far side
						// of a join predicate, are ignored.
						if (PredicateHelper.isComparison(searchCondition)) {
							List<ValueExpressionColumn> columns = PredicateHelper.getAllColumns(searchCondition);

							PredicateComparisonOperator compOp = PredicateHelper.getComparisonOperator(searchCondition);
							Iterator<ValueExpressionColumn> colItr = columns.iterator();

							while (colItr.hasNext()) {
								ValueExpressionColumn column = colItr.next();

								TableInDatabase tableInDatabase = column.getTableInDatabase();
								// Missing table or schema data in the parse tree raises
								// APAException, which ends the check for this operator;
								// genNonMatchIndexScanWarnings catches it and issues no warning.
								if (tableInDatabase == null || tableInDatabase.getDatabaseTable() == null || tableInDatabase.getDatabaseTable().getSchema() == null) {
									//tokens
									String[] tokens = { this.rule.getID().toString() };
									OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), tokens);
									if (APATraceLogger.isTraceEnabled()) {
										APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
												new StringBuilder("Throws exception ").append(APAException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
									}
									throw new APAException(null, msg);
								}
								if (table.getName().equalsIgnoreCase(tableInDatabase.getName()) && table.getSchema().equalsIgnoreCase(tableInDatabase.getDatabaseTable().getSchema().getName())) {
									if (!columnsInPredicates.containsKey(column.getName())) {
										columnsInPredicates.put(column.getName(), compOp);
									}
								}
							}

						}
						else if (PredicateHelper.isOR(searchCondition)) {
							//check how applied
							AppliedType[] howApplieds = current.getHowApplieds(operator.getID());

							// Counts how many times this OR predicate is applied as START or STOP
							// on this scan; exactly 2 (for example one START and one STOP) records
							// its columns as equality, and any other count records them as
							// not-equal.
							int nullEQNull = 0;
							for (int i = 0; i < howApplieds.length; i++) {
								if (howApplieds[i].equals(AppliedType.START) || howApplieds[i].equals(AppliedType.STOP)) {
									nullEQNull++;
								}
							}
							List<ValueExpressionColumn> columns = PredicateHelper.getAllColumns(searchCondition);
							Iterator<ValueExpressionColumn> colItr = columns.iterator();
							while (colItr.hasNext()) {
								ValueExpressionColumn column = colItr.next();

								TableInDatabase tableInDatabase = column.getTableInDatabase();
								if (tableInDatabase == null || tableInDatabase.getDatabaseTable() == null || tableInDatabase.getDatabaseTable().getSchema() == null) {
									//tokens
									String[] tokens = { this.rule.getID().toString() };
									OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), tokens);
									if (APATraceLogger.isTraceEnabled()) {
										APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
												new StringBuilder("Throws exception ").append(APAException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
									}
									throw new APAException(null, msg);
								}
								if (table.getName().equalsIgnoreCase(tableInDatabase.getName()) && table.getSchema().equalsIgnoreCase(tableInDatabase.getDatabaseTable().getSchema().getName())) {
									if (!columnsInPredicates.containsKey(column.getName())) {
										if (nullEQNull == 2) {
											columnsInPredicates.put(column.getName(), PredicateComparisonOperator.EQUAL_LITERAL);
										}
										else {
											columnsInPredicates.put(column.getName(), PredicateComparisonOperator.NOT_EQUAL_LITERAL);
										}
									}
								}
							}
						}
						else if (PredicateHelper.isISNULL(searchCondition)) {
							// IS NULL counts as an equality, so an IS NULL on the first key column
							// lets the key walk continue.
							ValueExpressionColumn column = PredicateHelper.getColumnForLocalLiteralPrd(searchCondition);
							// A column without a name cannot be matched to an index key, so the
							// analysis of this operator is aborted.
							if (column.getName() == null) {
								//tokens
								String[] tokens = { this.rule.getID().toString() };
								OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), tokens);
								if (APATraceLogger.isTraceEnabled()) {
									APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
											new StringBuilder("Throws exception ").append(APAException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
								}
								throw new APAException(null, msg);
							}
							columnsInPredicates.put(column.getName(), PredicateComparisonOperator.EQUAL_LITERAL);
						}
					}
					else {
						//tokens
						String[] tokens = { this.rule.getID().toString() };
						OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), tokens);
						if (APATraceLogger.isTraceEnabled()) {
							APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Throws exception ").append(APAException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
						}
						throw new APAException(null, msg);
					}
				}
				else if (current.getText().equals("Positioning predicate") && current.getID() != -1) {
					//tokens
					String[] tokens = { this.rule.getID().toString() };
					// An unparsed predicate whose text is "Positioning predicate" and whose ID is
					// not -1 is treated as missing parse data and aborts the check for this
					// operator.
					OSCMessage msg = new OSCMessage(AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), tokens);
					if (APATraceLogger.isTraceEnabled()) {
						APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Throws exception ").append(APAException.class.getName()).append(" with message ").append(msg.getResourceID()).toString());
					}
					throw new APAException(null, msg);
				}
			}

			//go through index key
			boolean stillLeading = true;
			// Walks the keys through the leading, middle and trailing states. For index (A,B,C,D)
			// with A=, C> and D=: A has an equality, B has no predicate so it starts the middle
			// and is collected, C starts the trailing part, and D adds to trailingCols, so the
			// result is [B].
			boolean middle = false;
			boolean trailing = false;
			KeyIterator keyItr = keys.iterator();
			while (keyItr.hasNext()) {
				Key key = keyItr.next();
				Column column = key.getColumn();

				PredicateComparisonOperator compOp = columnsInPredicates.get(column.getName());

				// The sequence-1 key must carry an equality; otherwise the walk stops at once with
				// nothing collected, and the result is empty.
				if (key.getSequence() == 1) {
					if (compOp != null && compOp.equals(PredicateComparisonOperator.EQUAL_LITERAL)) {
						continue;
					}
					else {
						break;
					}
				}

				// A leading key with any recorded operator, not only equality, keeps the walk in
				// the leading state; the first key without one becomes the first gap column.
				if (stillLeading) { //beginning of index key
					if (compOp == null) {
						stillLeading = false;
						middle = true;
						middleMissingCols.add(column);
					}
					continue;
				}
				// Further keys without predicates extend the gap, and the first key with one ends
				// it and starts the trailing part.
				if (middle) { //middle index key
					if (compOp == null) {
						middleMissingCols.add(column);
						continue;
					}
					else {
						middle = false;
						trailing = true;
						trailingCols++;
						continue;
					}
				}
				// The trailing part ends at the first key with no predicate, and any later keys
				// are not looked at.
				if (trailing) { //trailing index key
					if (compOp == null) {
						trailing = false;
						break;
					}
					else {
						trailingCols++;
						continue;
					}
				}
			}

		}

		// A gap with no predicate-covered key after it is not reported. With only A= and B= on
		// (A,B,C,D), C and D are collected and then cleared here.
		if (trailingCols == 0) {
			middleMissingCols.clear();
		}

		return middleMissingCols;
	}

	/**
	 * Check if there is jumpscan specified on the missing column
	 * 
	 * @param operator the ixscan operator
	 * @param missingColumnPosition the missing column position
	 * @return isJumpScan
	 */
	private boolean isMissingColumnUsedInJumpscan(ExplainOperator operator, int missingColumnPosition) {
		// Finds the key whose column number equals the given number, then checks that key's
		// sequence position; if several keys match, the last one decides.
		boolean isJumpScan = false;
		Index index = null;
		try {
			index = ExplainHelper.getIndexForIXScan(operator);
		}
		catch (ExplainInfoException e) {

		}
		Keys keys = index.getKeys();
		KeyIterator keyItr = keys.iterator();
		while (keyItr.hasNext()) {
			Key key = keyItr.next();
			int keyColumnNo = key.getColumn().getNo();
			if (keyColumnNo == missingColumnPosition) {
				int missingKeyPositionInIdx = key.getSequence();
				isJumpScan = this.isKeyPositionInIdxUsedInJumpscan(operator, missingKeyPositionInIdx);
			}
		}

		return isJumpScan;

	}

	/**
	 * Check if there is jumpscan specified on the missing key position in index
	 * 
	 * @param operator the ixscan operator
	 * @param missingKeyPositionInIdx the position in the index
	 * @return isJumpScan
	 */
	private boolean isKeyPositionInIdxUsedInJumpscan(ExplainOperator operator, int missingKeyPositionInIdx) {
		// Returns true when any predicate on this scan has index column sequence equal to the
		// given position and the text "Positioning predicate"; the loop does not stop early, but
		// the result is the same.
		boolean isJumpScan = false;
		ExplainPredicates predicates = operator.getExplainPredicates();
		ExplainPredicateIterator predicateItr = predicates.iterator();
		while (predicateItr.hasNext()) {
			ExplainPredicate current = predicateItr.next();
			int indexPosition = current.getIndexColSeq();
			if (indexPosition == missingKeyPositionInIdx && current.getText().equals("Positioning predicate")) {
				isJumpScan = true;
			}
		}
		return isJumpScan;

	}
}
