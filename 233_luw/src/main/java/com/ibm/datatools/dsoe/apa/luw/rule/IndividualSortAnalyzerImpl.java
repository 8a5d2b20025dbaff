/*
 * Scans the operators of one explained statement and raises an access path warning for each SORT
 * operator that passes two exclusion checks. The analyze method stores the ExplainInfo in an
 * inherited field, which the warning generator and both checks read, so it must be set before they
 * run. The first check walks the sort's output streams looking for a RIDSCN consumer, or a TBSCAN
 * whose own output goes to GRPBY. The second check asks ExplainHelper for the nearest join
 * operators and looks for an MSJOIN among them. Either check throws APAException when a stream
 * target is missing from the explain data, and the loop then drops that sort without a warning.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * This class provides a series of functions to coordinate an individual sort warnings are generated in query.
 * 
 */
public class IndividualSortAnalyzerImpl extends AbstractRuleLUWAnalyzerImpl implements APARuleLUWAnalyzer {

	/**
	 * Constructor, set the class name, will later be passed to APATraceLogger
	 */
	public IndividualSortAnalyzerImpl() {
		CLASS_NAME = IndividualSortAnalyzerImpl.class.getName();
	}
	
	/**
	 * Wraps the warnings from genIndividualSortWarnings in a fresh AccessPathWarningsImpl, so the
	 * caller always gets a non-null container, even when no SORT operator qualifies.
	 */
	public AccessPathWarnings analyze(ExplainInfo explainInfo,
			AccessPathLUWAnalysisInforImpl apaAnalysisInfoImpl) throws APAException {

		final String METHOD_NAME = "analyze(Connection,ExplainInfo,AccessPathAnalysisInfoImpl)";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts analysis for Indivadual Sort by ExplainInfo began at "
					+ explainInfo.getBeginTime() + " with query no."
							+ explainInfo.getQueryNo());

		AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();
		
		// Must come before the generator call: genIndividualSortWarnings, both checks and the exit
		// trace read this field, and each call to analyze overwrites the previous value.
		this.explainInfo = explainInfo;
		warnings.add(genIndividualSortWarnings());
		
		if(APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				"Finishes analysis for Individual Sort by ExplainInfo began at "
				+ explainInfo.getBeginTime() + " with query no."
						+ explainInfo.getQueryNo());

		return warnings;
	}

	/**
	 * Generates individual sort warnings.
	 * 
	 * @return Individual sort warnings.
	 */
	private AccessPathWarnings genIndividualSortWarnings() {

		final String METHOD_NAME = "genIndividualSortWarnings()";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate warnings for individual sort in query no." + explainInfo.getQueryNo()
					+ " explained on "
					+ explainInfo.getBeginTime() );

		AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

		ExplainStatement statement = explainInfo.getExplainStatement();

		ExplainOperators operators = statement.getExplainOperators();
		ExplainOperatorIterator opItr = operators.iterator();
		ExplainOperator operator = null;

		// Visits every operator of the statement, and only SORT operators are examined further.
		while (opItr.hasNext()) {

			operator = opItr.next();

			if (operator.getType().equals(OperatorType.SORT)) {
				try {
					String[] tokens = new String[1];

					// The single message token names the operator, so a sort with ID 5 yields
					// "(Operator ID = 5)".
					tokens[0] = "(Operator ID = " + operator.getID() + ")";

					// The && short-circuits, so the merge-join lookup runs only for sorts not
					// already excluded as feeding RID-prefetch or group by.
					if (!isSortForRidPrefetchORGroupBy(operator)
							&& !isSortInMSJoin(operator)) {
						// The warning is tied to just this one sort operator.
						ExplainOperator[] warningOperators = { operator };

						warnings.add(issueWarning(warningOperators, null,
								tokens));
					}
				} catch (APAException apae) {

					// Whatever the message ID, the exception is absorbed here, so this sort gets
					// no warning and the loop continues with the next operator.
					OSCMessage exceptionMessage = apae.getOSCMessage();
					String messageID = exceptionMessage.getResourceID();
					
					if (!messageID
							.equalsIgnoreCase(AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
									.toString())) {
						// Do nothing.
					}
					else if (messageID
							.equalsIgnoreCase(AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
									.toString())) {
						// Do nothing.
					}
				}
			}
		}
		
		if(APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				"Finishes generating warnings for individual sort in query no." + explainInfo.getQueryNo()
				+ " explained on "
				+ explainInfo.getBeginTime() );

		return warnings;
	}

	/**
	 * Gets message parameters for individual sort warning, e.g., table name,
	 * column name.
	 * 
	 * @param operator
	 *            operator which has individual sort issue
	 * @return message token array
	 */
	protected String[] getMessageToken(ExplainOperator operator) {
		
		String[] tokens = null;
		
		// Builds one "schema.table.column" token per sort key, in iterator order; for example, a
		// key on column C of table T in schema S gives "S.T.C".
		SortColumns sortKeys = operator.getSortKeys();
		SortColumnIterator sortKeyItr = sortKeys.iterator();
		SortColumn sortKey = null;
		Column column = null;
		Table table = null;
		int index = 0;
		// The array is sized from the key count, so a sort with no keys returns an empty array
		// rather than null.
		tokens = new String[sortKeys.size()];
		
		while (sortKeyItr.hasNext()) {
			sortKey = sortKeyItr.next();
			column = sortKey.getColumn();
			table = column.getTable();
			tokens[index++] = table.getSchema() + "." + table.getName()
					+ "." + column.getName();
		}
		
		return tokens; 
	}
	
	/**
	 * This is the method to verify if an sort operator generates for RID-prefetch or
	 * Group By.
	 * 
	 * @param sortOperator
	 *            it is the sort operator which needs to be verified.
	 * @return true if the sort operator generates for RID-prefetch or Group By; otherwise return false.
	 * @throws APAException
	 *             An APAException will be thrown if some attribute expected in
	 *             ExplainInfo does not exist.
	 */
	private boolean isSortForRidPrefetchORGroupBy(ExplainOperator sortOperator)
			throws APAException {

		final String METHOD_NAME = "isSortForRidPrefetchORGroupBy()";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to verify if the sort operator ID " +
					sortOperator.getID() + " is for Rid prefetch or group by process in query no." + explainInfo.getQueryNo()
					+ " explained on "
					+ explainInfo.getBeginTime() );
		
		ExplainStreams outputStreams = sortOperator.getOutputStreams();
		ExplainStreamIterator outputStreamItr = outputStreams.iterator();
		ExplainStream outputStream = null;

		// Streams are checked in iterator order and the first decisive stream ends the method, so
		// a non-operator target throws even if a later stream would have returned true.
		while (outputStreamItr.hasNext()) {

			outputStream = outputStreamItr.next();

			// Only operator targets can be inspected; any other target type falls through to the
			// exception at the else branch below.
			if (outputStream.getTargetType().equals(ElementType.OPERATOR)) {

				ExplainOperator targetOp = (ExplainOperator) outputStream
						.getTarget();

				// A sort read directly by RIDSCN counts as RID-prefetch.
				if (targetOp.getType().equals(OperatorType.RIDSCN)) {
					return true;
				} else if (targetOp.getType().equals(OperatorType.TBSCAN)) {
					ExplainStreams outputStreams1 = targetOp
							.getOutputStreams();
					ExplainStreamIterator outputStreamItr1 = outputStreams1
							.iterator();
					ExplainStream outputStream1 = null;
					// Each output of the TBSCAN is tested in order; a GRPBY consumer returns true,
					// while a non-operator target throws before any later stream is looked at.
					while (outputStreamItr1.hasNext()) {
						outputStream1 = outputStreamItr1.next();
						if (outputStream1.getTargetType().equals(
								ElementType.OPERATOR)) {
							ExplainOperator targetOp1 = (ExplainOperator) outputStream1
									.getTarget();
							if (targetOp1.getType().equals(OperatorType.GRPBY)) {
								return true;
							}
						} else {
							String[] tokens = new String[1];
							// The token carries the ID of the inherited rule, so the
							// missing-attribute message names the rule being evaluated.
							tokens[0] = rule.getID().toString();
							OSCMessage msg = new OSCMessage(
									AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
											.toString(), tokens);
							if (APATraceLogger.isTraceEnabled())
								APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception "+APAException.class.getName()+" with message "+msg.getResourceID());
							throw new APAException(null, msg);
						}
					}
				}
			} else {
				String[] tokens = new String[1];
				tokens[0] = rule.getID().toString();
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
								.toString(), tokens);
				if (APATraceLogger.isTraceEnabled())
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception "+APAException.class.getName()+" with message "+msg.getResourceID());
				throw new APAException(null, msg);
			}
		}

		if(APATraceLogger.isTraceEnabled())
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				"Finishes verifying if the sort operator ID " +
				sortOperator.getID() + " is for Rid prefetch or group by process in query no." + explainInfo.getQueryNo()
				+ " explained on "
				+ explainInfo.getBeginTime() );
		
		// Reached only when every output stream targets an operator and none leads to RIDSCN or to
		// TBSCAN then GRPBY; a sort with no output streams also lands here.
		return false;
	}
	
	/**
	 * This is the method to verify if an sort operator is for Sort Merge Join.
	 * 
	 * @param sortOperator
	 *            it is the sort operator which needs to be verified.
	 * @return true if the sort operator is for Sort Merge Join; otherwise return false.
	 * @throws APAException
	 *             An APAException will be thrown if some attribute expected in
	 *             ExplainInfo does not exist.
	 */
	private boolean isSortInMSJoin(ExplainOperator sortOperator)
			throws APAException {

		final String METHOD_NAME = "isSortInMSJoin()";
		if (APATraceLogger.isTraceEnabled())
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to verify if the sort operator ID " +
					sortOperator.getID() + " is for Sort Merge Join in query no." + explainInfo.getQueryNo()
					+ " explained on "
					+ explainInfo.getBeginTime() );
		
		Iterator<ExplainOperator> itr = null;
		ExplainOperator currentOperator = null;

		try {
			// The first lookup uses true as its first flag; a non-empty result decides the answer
			// on its own, and the second lookup is never tried.
			ArrayList<ExplainOperator> joinOperators = ExplainHelper
					.getNearestJoinOperators(sortOperator, true, true, true);
			
			if (joinOperators.size() > 0) {
				
				itr = joinOperators.iterator();
				
				while(itr.hasNext()) {
					currentOperator = itr.next();
					// Any MSJOIN among the returned joins is enough, and other join types are
					// ignored.
					if(currentOperator.getType().equals(OperatorType.MSJOIN)) {
						return true;
					}
				}
				
				return false;
			} else {
				
				// The retry happens only when the first lookup found no joins; it flips just the
				// first flag and keeps the other two.
				joinOperators = ExplainHelper
						.getNearestJoinOperators(sortOperator, false, true, true);
				
				if (joinOperators.size() > 0) {
					
					itr = joinOperators.iterator();
					
					while(itr.hasNext()) {
						currentOperator = itr.next();
						if(currentOperator.getType().equals(OperatorType.MSJOIN)) {
							return true;
						}
					}
					
					return false;
				} 
				
				// No join was found by either lookup, so the sort cannot belong to a merge-scan
				// join.
				return false;
			}

		} catch (ExplainInfoException e) {
			// An ExplainInfoException from either lookup becomes the same missing-attribute
			// APAException that the stream walk throws, so the caller handles both checks in one
			// catch.
			String[] tokens = new String[1];
			tokens[0] = rule.getID().toString();
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
							.toString(), tokens);

			if (APATraceLogger.isTraceEnabled())
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Throws exception "+APAException.class.getName()+" with message "+msg.getResourceID());

			throw new APAException(null, msg);
		}

	}

}
