/*
 * Scans the explain operators of a statement that references more than one table and warns about
 * each nested loop join that has no join predicate free of residual application, treating it as a
 * Cartesian join. For each such join it finds the inner input's table by walking single-input
 * operators down to a table or index data object. It skips the warning when both inputs are proven
 * single-row through unique index scans, or when the table takes part in a star join found under
 * an IXAND operator. Other warnings are LOW severity when the output is estimated at one row or a
 * neighbouring join has a matching index scan, otherwise HIGH. The star-join lists are instance
 * state that analyze does not clear, and analyze must set explainInfo and apaInfoImpl before any
 * helper runs.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * Find nested loop joins without join predicates (Cartesian Joins) and generate warnings for them.
 */
public class CartesianJoinAnalyzerImpl extends AbstractRuleLUWAnalyzerImpl implements
		APARuleLUWAnalyzer
{

	// Tables found to take part in a star join; no Cartesian Join warning is issued for them.
	private ArrayList<Table> starJoinTables = new ArrayList<Table>();

	/**
	 * IXAND operators that isStarJoin has already accepted as star joins. Only accepted ones are
	 * recorded, so an IXAND with fewer than two NLJOIN inputs is examined again on each call.
	 */
	private ArrayList<ExplainOperator> checkedStarJoinOps = new ArrayList<ExplainOperator>();

	/**
	 * CLASS_NAME is set here so every trace call in this class reports this class's name.
	 */
	public CartesianJoinAnalyzerImpl()
	{
		this.CLASS_NAME = CartesianJoinAnalyzerImpl.class.getName();
	}

	/**
	 * Stores the explain data on the instance first, because genCartesianJoinWarnings and all its
	 * helpers read this.explainInfo and this.rule rather than taking parameters. The warnings it
	 * produces are added to a new collection, which is returned.
	 */
	@Override
	public AccessPathWarnings analyze(ExplainInfo explainInfo,
			AccessPathLUWAnalysisInforImpl apaAnalysisInfoImpl) throws APAException
	{
		// Used only to label trace entries; the text does not match the real parameter list.
		final String METHOD_NAME = "analyze(Connection,ExplainInfo,AccessPathAnalysisInfoImpl)";
		if (APATraceLogger.isTraceEnabled())
		{
			APATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder().append(
									"Starts analysis for Cartesian Join by ExplainInfo began at ")
									.append(explainInfo.getBeginTime()).append(" with query no.")
									.append(explainInfo.getQueryNo()).toString());
		}
		AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();
		// the data needed during the analysis
		this.explainInfo = explainInfo;
		this.apaInfoImpl = apaAnalysisInfoImpl;
		{
			// Must run after the two fields above are assigned.
			warnings.add(genCartesianJoinWarnings());
		}

		if (APATraceLogger.isTraceEnabled())
		{
			APATraceLogger
					.traceExit(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder().append(
									"Finishes analysis for Cartesian Join by ExplainInfo began at ")
									.append(explainInfo.getBeginTime()).append(" with query no.")
									.append(explainInfo.getQueryNo()).toString());
		}
		return warnings;
	}

	/**
	 * Check a join to see if Cartesian Join occur and generate warnings.
	 * 
	 * @return AccessPathWarnings
	 */
	private AccessPathWarnings genCartesianJoinWarnings()
	{
		// Only NLJOIN and IXAND operators are acted on. Every other operator type is passed over.
		final String METHOD_NAME = "genCartesianJoinWarnings()";
		if (APATraceLogger.isTraceEnabled())
		{
			APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Starts generating warnings for Cartesian Join in query no.").append(
					this.explainInfo.getQueryNo()).append(" explained at ").append(
					this.explainInfo.getBeginTime()).toString());
		}

		AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

		// The operators collection is also passed to inStarJoin, which iterates it again on its
		// own.
		ExplainStatement statement = this.explainInfo.getExplainStatement();
		ExplainOperators operators = statement.getExplainOperators();
		ExplainOperatorIterator opItr = operators.iterator();

		// No Cartesian Join warning for single-table query.
		if (statement.getExplainRefTables().size() > 1)
		{
			// Operators are visited in iterator order. The result does not depend on that order:
			// inStarJoin scans every IXAND itself before it decides, instead of relying on the
			// IXAND branch below having already run.
			while (opItr.hasNext())
			{
				ExplainOperator operator = (ExplainOperator) opItr.next();

				/*
				 * Get the operator type for an operator and check if it is a NLJOIN. Only
				 * NLJOIN operators are checked for Cartesian Join.
				 */
				if (operator.getType() == null)
				{
					// An operator with no type can be neither an NLJOIN nor an IXAND, so it is
					// only traced and skipped.
					if (APATraceLogger.isTraceEnabled())
					{
						APATraceLogger.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder().append(
										"No operator type is found for operator ID ").append(
										operator.getID()).toString());
					}
					continue;
				}
				// Only nested loop joins are tested for a missing join predicate.
				if (operator.getType().equals(OperatorType.NLJOIN))
				{
					// Starts by assuming a Cartesian join. An NLJOIN with no predicates at all
					// keeps this value and goes on to the table checks.
					boolean isCartJoin = true;
					ExplainPredicates predicates = operator.getExplainPredicates();
					ExplainPredicateIterator predItr = predicates.iterator();
					while (predItr.hasNext())
					{
						ExplainPredicate predicate = (ExplainPredicate) predItr.next();
						// A predicate clears the flag only if it is applied as a join predicate at
						// this very operator and has no residual application anywhere. For
						// example, T1.A = T2.B joined here and never applied as residual means
						// this is not a Cartesian join; if it is also residual, it does not count.
						try
						{
							// Check if the predicate is joinprd
							if (ExplainHelper.predicateAppliedAsType(predicate, AppliedType.JOIN)
									.contains(operator))
							{
								// Check if the predicate is residprd
								if (ExplainHelper
										.predicateAppliedAsType(predicate, AppliedType.RESID)
										.size() == 0)
								{
									isCartJoin = false;
									break;
								}
							}
						}
						catch (ExplainInfoException e)
						{
							// The message is built only for the trace. The failing predicate is
							// skipped while the rest are still checked, and isCartJoin is left as
							// it was, so a failure can never clear it.
							String[] tokens =
							{ this.rule.getID().toString() };
							OSCMessage msg = new OSCMessage(
									AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
											.toString(), tokens);
							if (APATraceLogger.isTraceEnabled())
							{
								APATraceLogger
										.traceInfo(
												CLASS_NAME,
												METHOD_NAME,
												new StringBuilder()
														.append("Throws exception ")
														.append(
																ExplainInfoException.class.getName())
														.append(" with message ").append(
																msg.getResourceID()).toString());
							}
							continue;
						}
					}

					// Find possible Cartesian Join
					if (isCartJoin)
					{

						// Any APAException thrown by the table lookup or the checks below drops
						// the warning for this operator only.
						try
						{
							// No table can be found when the inner input is missing, so no
							// warning is issued.
							if (operator.getInnerExpOperator() == null)
							{
								// Checked before getNewTableOfJoin and guaranteedOneRow, which
								// both read the inner input.
								continue;
							}
							// Get the new table in the join operator
							Table newTable = this.getNewTableOfJoin(operator);
							// Null when the walk from the inner input ends at a join, IXAND or
							// UNION, or at a data object that is neither a table nor an index.
							if (newTable == null)
							{
								continue;
							}

							// Short-circuit order: inStarJoin, which may rescan every IXAND, runs
							// only when the two inputs are not both proven single-row.
							if (guaranteedOneRow(operator) || inStarJoin(newTable, operators))
							{
								continue;
							}

							// The warning points at this single join operator.
							ExplainOperator[] warningOperators =
							{ operator };
							// Tokens are the qualified table name, such as SCHEMA1.T2, and text
							// such as "(Operator ID = 7)".
							String[] tokens =
							{ new StringBuilder().append(newTable.getSchema()).append(".").append(
									newTable.getName()).toString(),
									new StringBuilder().append("(Operator ID = ").append(
											operator.getID()).append(")").toString() };

							// Low severity warning when the join is estimated to return at most
							// one row or a neighbouring join can use a matching index scan
							if (estimatedOneRow(operator)
									|| enableNextTableIndexMatching(operator))
							{
								// A join expected to produce at most one row, or one followed by a
								// matching index scan, adds little cost, so it is reported as LOW.
								warnings.add(issueWarning(warningOperators,
										AccessPathWarningSeverity.LOW, tokens));
							}
							else
							{
								// Neither mitigating condition holds, so the unqualified row
								// product is reported as HIGH.
								warnings.add(issueWarning(warningOperators,
										AccessPathWarningSeverity.HIGH, tokens));
							}
						}
						catch (APAException apae)
						{
							// Neither message-ID branch below does anything, so every APAException
							// ends with this operator getting no warning while the loop continues.
							OSCMessage exceptionMessage = apae.getOSCMessage();
							String messageID = exceptionMessage.getResourceID();

							if (messageID
									.equalsIgnoreCase(AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
											.toString()))
							{
							}
							else if (messageID
									.equalsIgnoreCase(AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN
											.toString()))
							{

							}
						}
					}
				}
				else if (operator.getType().equals(OperatorType.IXAND))
				{
					try
					{
						// Called only for its side effect of filling starJoinTables and
						// checkedStarJoinOps. The boolean result and any APAException are
						// discarded.
						isStarJoin(operator);
					}
					catch (APAException e)
					{
					}
				}
			}
		}

		if (APATraceLogger.isTraceEnabled())
		{
			APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
					"Finishes generating warnings for Cartesian Join in query no.").append(
					this.explainInfo.getQueryNo()).append(" explained at ").append(
					this.explainInfo.getBeginTime()).toString());
		}
		// Empty when the statement references at most one table or when no join qualified.
		return warnings;
	}

	/**
	 * Determines if the two tables (outer and inner) will return a single row based on their
	 * index scans.
	 * 
	 * @param joinOperator
	 * @return
	 * @throws APAException
	 */
	private boolean guaranteedOneRow(ExplainOperator joinOperator) throws APAException
	{
		// Used only for trace text.
		final String METHOD_NAME = "guaranteedOneRow()";
		// Every path below sets the flag again, so this starting value is never returned as it
		// stands.
		boolean oneRowReturn = true;

		ExplainOperator innerOperator = joinOperator.getInnerExpOperator();
		ExplainOperator outerOperator = joinOperator.getOuterExpOperator();

		// Both inputs are needed because each must be proven single-row; a missing one is reported
		// as missing explain data.
		if ((innerOperator == null) || (outerOperator == null))
		{
			String[] tokens =
			{ this.rule.getID().toString() };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), tokens);
			if (APATraceLogger.isTraceEnabled())
			{
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
						"Throws exception ").append(APAException.class.getName()).append(
						" with message ").append(msg.getResourceID()).toString());
			}
			throw new APAException(null, msg);
		}

		try
		{
			// Only the first IXSCAN found in a preorder walk of each input is tested. The inner
			// side is checked first, and the outer side is checked only if the inner one passes.
			ExplainOperator ixscanOperator = ExplainHelper.preorderSearchForOperator(innerOperator,
					OperatorType.IXSCAN);

			// Check if IXSCAN will return a single row for the inner table
			if ((ixscanOperator != null) && oneRowReturnForIxscan(ixscanOperator))
			{
				ixscanOperator = ExplainHelper.preorderSearchForOperator(outerOperator,
						OperatorType.IXSCAN);

				// Check if IXSCAN will return a single row for the outer table
				if ((ixscanOperator != null) && oneRowReturnForIxscan(ixscanOperator))
				{
					oneRowReturn = true;
				}
				else
				{
					oneRowReturn = false;
				}
			}
			else
			{
				oneRowReturn = false;
			}
		}
		catch (ExplainInfoException fee)
		{
			String[] tokens =
			{ this.rule.getID().toString() };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), tokens);
			if (APATraceLogger.isTraceEnabled())
			{
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
						"Throws exception ").append(APAException.class.getName()).append(
						" with message ").append(msg.getResourceID()).toString());
			}
			throw new APAException(null, msg);
		}

		return oneRowReturn;
	}

	/**
	 * True when any output stream's estimated count is at most 1.0. For example, a stream
	 * estimated at 0.8 gives true, while a single stream at 1.5 gives false. An operator with no
	 * output streams gives false.
	 */
	private boolean estimatedOneRow(ExplainOperator operator)
	{
		boolean oneRowReturn = false;

		ExplainStream outputStream = null;
		ExplainStreams outputStreams = operator.getOutputStreams();
		ExplainStreamIterator outputStreamItr = outputStreams.iterator();

		while (outputStreamItr.hasNext())
		{
			outputStream = outputStreamItr.next();

			if (outputStream.getCount() <= 1.0)
			{
				oneRowReturn = true;
				break;
			}
		}

		return oneRowReturn;
	}

	/**
	 * Check if an IXSCAN below the nearest joins above the given join uses a matching index scan.
	 * 
	 * @param joinOperator
	 * @return
	 * @throws APAException
	 */
	private boolean enableNextTableIndexMatching(ExplainOperator joinOperator) throws APAException
	{
		// Used only for trace text.
		final String METHOD_NAME = "enableNextTableIndexMatching(ExplainOperator)";

		try
		{
			// First pass: for each join returned with the first flag set to true, the IXSCAN
			// searched is the one under that join's outer input.
			ArrayList<ExplainOperator> upperInnerJoinOperators = ExplainHelper
					.getNearestJoinOperators(joinOperator, true, true, true);

			// Once set, this stays true. The loops do not break, so they only run on to the end.
			boolean enable = false;
			if (upperInnerJoinOperators.size() > 0)
			{
				Iterator<ExplainOperator> joinOperatorItr = upperInnerJoinOperators.iterator();

				ExplainOperator currentJoinOperator = null;
				ExplainOperator ixscanOperator = null;

				while (joinOperatorItr.hasNext())
				{
					currentJoinOperator = joinOperatorItr.next();
					// The variable is reused to hold the outer input of the join above, which is
					// where the IXSCAN is searched for.
					currentJoinOperator = currentJoinOperator.getOuterExpOperator();

					ixscanOperator = ExplainHelper.preorderSearchForOperator(currentJoinOperator,
							OperatorType.IXSCAN);

					// A neighbouring join with no IXSCAN below it cannot enable matching, so it is
					// skipped.
					if (ixscanOperator == null)
					{
						continue;
					}

					if (ExplainHelper.indexMatchingScan(ixscanOperator))
					{
						enable = true;
					}
				}
			}

			// Second pass, run only when the first pass found nothing: joins returned with the
			// first flag set to false are checked under their inner input instead.
			if (!enable)
			{
				ArrayList<ExplainOperator> upperOuterJoinOperators = ExplainHelper
						.getNearestJoinOperators(joinOperator, false, true, true);
				if (upperOuterJoinOperators.size() > 0)
				{
					Iterator<ExplainOperator> joinOperatorItr = upperOuterJoinOperators.iterator();

					ExplainOperator currentJoinOperator = null;
					ExplainOperator ixscanOperator = null;

					while (joinOperatorItr.hasNext())
					{
						currentJoinOperator = joinOperatorItr.next();
						// Mirror of the first pass, which read the outer input instead.
						currentJoinOperator = currentJoinOperator.getInnerExpOperator();

						ixscanOperator = ExplainHelper.preorderSearchForOperator(
								currentJoinOperator, OperatorType.IXSCAN);

						if (ixscanOperator == null)
						{
							continue;
						}

						if (ExplainHelper.indexMatchingScan(ixscanOperator))
						{
							enable = true;
						}
					}
				}
			}

			return enable;
		}
		catch (ExplainInfoException e)
		{
			// Any ExplainInfoException from either pass is reported as missing explain data, and
			// the caller then skips the warning.
			String[] tokens =
			{ this.rule.getID().toString() };
			OSCMessage msg = new OSCMessage(
					AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(), tokens);
			if (APATraceLogger.isTraceEnabled())
			{
				APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
						"Throws exception ").append(APAException.class.getName()).append(
						" with message ").append(msg.getResourceID()).toString());
			}
			throw new APAException(null, msg);
		}
	}

	/**
	 * Will the IXSCAN return a single row?
	 * 
	 * @param ixscanOperator
	 * @return
	 * @throws APAException
	 */
	private boolean oneRowReturnForIxscan(ExplainOperator ixscanOperator) throws APAException
	{
		// Used only for trace text.
		final String METHOD_NAME = "oneRowReturnForIxscan()";

		ExplainPredicates predicates = ixscanOperator.getExplainPredicates();

		// Stays true only if no check below clears it. When getIndexForIXScan returns null, none
		// of the index checks run and true is returned.
		boolean oneRowReturn = true;

		// If there is no predicate applied in IXSCAN, a single row is not guaranteed.
		if (predicates.size() <= 0)
		{
			// Without predicates the scan reads a range of the index, not a single key.
			oneRowReturn = false;
		}
		else
		{
			Index index = null;
			try
			{
				index = ExplainHelper.getIndexForIXScan(ixscanOperator);
			}
			catch (ExplainInfoException e)
			{
				String[] tokens =
				{ this.rule.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(),
						tokens);
				if (APATraceLogger.isTraceEnabled())
				{
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"Throws exception ").append(APAException.class.getName()).append(
							" with message ").append(msg.getResourceID()).toString());
				}
				throw new APAException(null, msg);
			}
			if (index != null)
			{
				// Only a unique index can limit equality matches to one row.
				if (!ExplainHelper.isUniqueIndex(index))
				{
					oneRowReturn = false;
				}
				else
				{
					// For example, a unique index on (ID) with the predicate ID = 5 gives [ID];
					// the result stays true only if matchPredicateColumnsToIndex accepts that list
					// for the index.
					ArrayList<String> columnList = collectColumnsFromEqualPredicates(predicates);
					if (columnList.size() <= 0)
					{
						oneRowReturn = false;
					}
					else
					{
						if (!ExplainHelper.matchPredicateColumnsToIndex(columnList, index))
						{
							oneRowReturn = false;
						}
					}
				}
			}

		}

		return oneRowReturn;
	}

	/**
	 * Collects distinct column names from predicates that compare a column with a literal using
	 * "=". For example, A = 5, A = 7 and B > 3 give [A]. Throws when a predicate has no parse tree
	 * or no search condition.
	 */
	private ArrayList<String> collectColumnsFromEqualPredicates(ExplainPredicates predicates)
			throws APAException
	{

		final String METHOD_NAME = "collectColumnsFromEqualPredicates(ExplainPredicates)";
		ArrayList<String> columnList = new ArrayList<String>();

		ExplainPredicateIterator predicateItr = predicates.iterator();
		ExplainPredicate predicate = null;
		ParsedPredicate parsedPredicate = null;
		QuerySearchCondition searchCondition = null;
		while (predicateItr.hasNext())
		{
			predicate = (ExplainPredicate) predicateItr.next();
			parsedPredicate = predicate.getParsedPredicate();
			if (parsedPredicate == null)
			{
				String[] tokens =
				{ this.rule.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), tokens);
				if (APATraceLogger.isTraceEnabled())
				{
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"Throws exception ").append(APAException.class.getName()).append(
							" with message ").append(msg.getResourceID()).toString());
				}
				throw new APAException(null, msg);
			}
			searchCondition = parsedPredicate.getSearchCondition();

			if (searchCondition == null)
			{
				String[] tokens =
				{ this.rule.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.PARSE_TREE_MISSING_ATTR_WARN.toString(), tokens);
				if (APATraceLogger.isTraceEnabled())
				{
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"Throws exception ").append(APAException.class.getName()).append(
							" with message ").append(msg.getResourceID()).toString());
				}
				throw new APAException(null, msg);
			}

			// Check if the predicate is "="
			if (PredicateHelper.isLocalLiteralPredicate(searchCondition)
					&& PredicateHelper.isComparison(searchCondition))
			{
				// The cast follows the isComparison check on the same condition.
				PredicateBasic predicateBasic = (PredicateBasic) searchCondition;
				if (predicateBasic.getComparisonOperator().equals(
						PredicateComparisonOperator.EQUAL_LITERAL))
				{
					ValueExpressionColumn expressionColumn = PredicateHelper
							.getColumnForLocalLiteralPrd(predicateBasic);
					// Keeps each name once, so repeated equalities on one column do not inflate
					// the list.
					if (!columnList.contains(expressionColumn.getName()))
					{
						columnList.add(expressionColumn.getName());
					}
				}
			}
		}
		return columnList;
	}

	/**
	 * Treats an IXAND that has not been checked before as a star join when two or more of its
	 * input streams come straight from NLJOIN operators. For example, three inputs of which two
	 * are NLJOINs qualify, while one NLJOIN does not. Returns false for operators already
	 * recorded.
	 */
	private boolean isStarJoin(ExplainOperator operator) throws APAException
	{
		// Tables are gathered locally and merged into starJoinTables only if the IXAND qualifies.
		ArrayList<Table> possibleStarJoinTables = new ArrayList<Table>();
		if (operator.getType().equals(OperatorType.IXAND)
				&& !this.checkedStarJoinOps.contains(operator))
		{
			int nljCount = 0;
			ExplainStreams inputStreams = operator.getInputStreams();
			ExplainStreamIterator inputStreamItr = inputStreams.iterator();
			while (inputStreamItr.hasNext())
			{
				ExplainStream inputStream = (ExplainStream) inputStreamItr.next();
				if (inputStream.getSourceType().equals(ElementType.OPERATOR))
				{
					ExplainOperator current = (ExplainOperator) inputStream.getSource();
					if (current.getType().equals(OperatorType.NLJOIN))
					{
						nljCount++;
						// Each NLJOIN adds its inner table and its outer table, when found.
						ArrayList<Table> joinedTables = this.getJoinedTables(current);
						possibleStarJoinTables.addAll(joinedTables);
					}
				}
			}
			if (nljCount > 1)
			{
				Iterator<Table> itr = possibleStarJoinTables.iterator();
				while (itr.hasNext())
				{
					Table table = itr.next();
					if (!this.starJoinTables.contains(table))
					{
						this.starJoinTables.add(table);
					}
				}
				// Recording the operator stops later calls from inStarJoin or the main loop from
				// redoing this work.
				this.checkedStarJoinOps.add(operator);
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * Returns zero to two tables, inner first. A side whose walk finds no table is left out.
	 */
	private ArrayList<Table> getJoinedTables(ExplainOperator joinOperator) throws APAException
	{
		ArrayList<Table> joinedTables = new ArrayList<Table>();
		Table newTable = this.getNewTableOfJoin(joinOperator);
		if (newTable != null)
		{
			joinedTables.add(newTable);
		}
		Table compositeTable = this.getCompositeTableOfJoin(joinOperator);
		if (compositeTable != null)
		{
			joinedTables.add(compositeTable);
		}
		return joinedTables;
	}

	/**
	 * The fast path uses tables already cached. Otherwise every IXAND in the statement is
	 * evaluated, which fills the cache, and the table is then looked up again.
	 */
	private boolean inStarJoin(Table newTable, ExplainOperators operators) throws APAException
	{
		ExplainOperatorIterator operatorItr = null;
		ExplainOperator operator = null;
		if (this.starJoinTables.contains(newTable))
		{
			return true;
		}
		else
		{
			operatorItr = operators.iterator();
			while (operatorItr.hasNext())
			{
				operator = (ExplainOperator) operatorItr.next();
				if (operator.getType().equals(OperatorType.IXAND))
				{
					this.isStarJoin(operator);
				}
			}
			if (this.starJoinTables.contains(newTable))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Get referenced table of the input (inner/outer) input stream
	 * 
	 * @return
	 * @throws APAException
	 */
	private Table getReferencedTable(ExplainOperator operator) throws APAException
	{
		// Used only for trace text.
		final String METHOD_NAME = "getReferencedTable(ExplainOperator)";

		// Stays null when the start operator is itself a join, IXAND or UNION, or when the data
		// object reached is neither an index nor a table.
		Table referencedTable = null;

		ExplainOperator currentOperator = operator;

		// Follows only the first input stream of each operator, stopping at a join, IXAND or
		// UNION. An IXSCAN reading an index object resolves to the table of that index.
		while (!ExplainHelper.isJoin(currentOperator)
				&& !currentOperator.getType().equals(OperatorType.IXAND)
				&& !currentOperator.getType().equals(OperatorType.UNION))
		{
			ExplainStreams inputStreams = currentOperator.getInputStreams();
			ExplainStreamIterator inputStreamItr = inputStreams.iterator();

			ExplainStream inputStream = null;
			ExplainObject inputStreamObj = null;

			// inputStreams must have one stream
			if (inputStreamItr.hasNext())
			{
				inputStream = (ExplainStream) inputStreamItr.next();

				if (inputStream.getSourceType().equals(ElementType.OPERATOR))
				{
					// Moves one level down and tests the loop condition again with the child
					// operator.
					currentOperator = (ExplainOperator) inputStream.getSource();
				}
				else
				{
					if (inputStream.getSourceType().equals(ElementType.DATAOBJECT))
					{
						inputStreamObj = (ExplainObject) inputStream.getSource();
						if (inputStreamObj.getType().equals(RefObjectType.INDEX))
						{
							Index index = inputStreamObj.getReferencedIndex();
							if (index == null)
							{
								String[] tokens =
								{ this.rule.getID().toString() };
								OSCMessage msg = new OSCMessage(
										AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN
												.toString(), tokens);
								if (APATraceLogger.isTraceEnabled())
								{
									APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
											new StringBuilder().append("Throws exception ").append(
													APAException.class.getName()).append(
													" with message ").append(msg.getResourceID())
													.toString());
								}
								// An index object that does not point to its index cannot be
								// mapped to a table.
								throw new APAException(null, msg);
							}
							referencedTable = index.getTable();
						}
						else if (inputStreamObj.getType().equals(RefObjectType.TABLE))
						{
							referencedTable = inputStreamObj.getReferencedTable();
						}
					}
					// Any non-operator source ends the walk, even one that yielded no table.
					break;
				}
			}
			else
			{
				// An operator other than a join, IXAND or UNION is expected to have an input, so
				// having none is treated as missing explain data.
				String[] tokens =
				{ this.rule.getID().toString() };
				OSCMessage msg = new OSCMessage(
						AccessPathAnalysisMessageID.EXPLAIN_INFO_MISSING_ATTR_WARN.toString(),
						tokens);
				if (APATraceLogger.isTraceEnabled())
				{
					APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder().append(
							"Throws exception ").append(APAException.class.getName()).append(
							" with message ").append(msg.getResourceID()).toString());
				}
				throw new APAException(null, msg);
			}

		}

		return referencedTable;
	}

	/**
	 * The inner input's table is the one brought into the join. The main loop checks the inner
	 * input for null before calling this.
	 */
	private Table getNewTableOfJoin(ExplainOperator joinOperator) throws APAException
	{
		ExplainOperator innerOperator = joinOperator.getInnerExpOperator();
		return getReferencedTable(innerOperator);
	}

	/**
	 * The outer input's table, used by getJoinedTables for star-join detection.
	 */
	private Table getCompositeTableOfJoin(ExplainOperator joinOperator) throws APAException
	{
		ExplainOperator outerOperator = joinOperator.getOuterExpOperator();
		return getReferencedTable(outerOperator);
	}

	/**
	 * Supplies the operator ID as the single message token.
	 */
	@Override
	protected String[] getMessageToken(ExplainOperator operator)
	{
		String[] tokens =
		{ String.valueOf(operator.getID()) };
		return tokens;
	}
}
