/*
 * Detects Cartesian joins in an explained SQL statement and reports them as rule warnings. For
 * each query block of a query that is not PRUNED, analyze collects the table references that take
 * part in a join and those that plan steps access without such a predicate. Join evidence is a
 * column-to-column predicate across two tables, a column compared with a subquery block, or a
 * parse-model predicate whose columns span several tables. Candidates never marked as joined are
 * mapped back to the parse model, work files are dropped, and generateWarning turns what remains
 * into at most one warning per query block. The inherited prepare and getQBlockPredMapping calls
 * must run first, because the loop reads the predicate mapping they leave in qrInfoImpl.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateClause;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.TabRefsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.ParserHelper;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSMessageID;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CartesianJoinAnalyzerImpl extends AbstractRuleAnalyzerImpl {

	/**
	 * CLASS_NAME is inherited and is only used as the class label in trace output.
	 */
	public CartesianJoinAnalyzerImpl() {
		this.CLASS_NAME = CartesianJoinAnalyzerImpl.class.getName();
	}

	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts Cartesian join analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no."
							+ explainInfo.getNo() + " and ParseInfo began at "
							+ parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());
		}

		// Must run before anything else here, since later steps read the inherited qrInfoImpl and
		// rule state that it sets up.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);

		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		// only need to report warning for !PRUNED query block
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			try {
				// Builds the query block and predicate mapping that is later read through
				// qrInfoImpl.getPredicateMapping() for every plan predicate. An unsupported DB2
				// version ends the analysis with an empty warning list rather than an exception.
				getQBlockPredMapping();
			} catch (QAUnsupportedDB2VersionException usve) {

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
							"not supported DB2 version is found by Query Annotation");

				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns no warning for internal error occurs");
				return warnings;

			}
			QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
			if (qbMap == null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"Returns no warning by RI join predicate analysis without query block mapping");
				return warnings;
			}
			MappingUtil mu = new MappingUtil();
			// Maps explain table references to parse-model TabRefs in both directions. It is
			// needed to follow predicate columns back to explain tables and to name the isolated
			// tables in the message, so without it no warning can be produced.
			TableRefMapping tableRefMap = mu
					.getTableRefMapping(parseInfo, explainInfo, "BEFORE");
			if (tableRefMap == null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									"Returns no warning by Cartesian join predicate analysis without tableRef mapping");
				return warnings;
			}

			QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks()
					.iterator();

			MappingUtil mapUtil = new MappingUtil();
			mapUtil.getColumnMapping(parseInfo, explainInfo, "BEFORE");
			while (qbItr.hasNext()) {
				// These collections are rebuilt for each query block, so joins and isolated tables
				// are judged only within one block. tableRefs holds one entry per table number,
				// isolateTableRefSet holds candidates, and connectedTableRefSet holds every
				// reference seen on either side of a join.
				TabRefsImpl tableRefs = new TabRefsImpl();
				HashSet<TableRef> isolateTableRefSet = new HashSet<TableRef>();
				HashSet<Integer> countedTabNoSet = new HashSet<Integer>();
				HashSet connectedTableRefSet = new HashSet();
				List<Predicate> onPredicates=new ArrayList<Predicate>();

				QueryBlock qb = qbItr.next();
				Predicates preds = qb.getPredicates();
				PredicateIterator predItr=preds.iterator();
				// First pass over the block's own predicates. A column-to-column predicate joins
				// two references only when the two sides are different objects, so a comparison
				// between two columns of one table connects nothing. A column compared with a
				// subquery block marks only its left table as connected.
				while (predItr.hasNext()) {
					Predicate pred = predItr.next();
					if(pred.getClause()==PredicateClause.ON)
					{
						onPredicates.add(pred);
					}
					if (pred.getLeftColumn() != null
							&& pred.getRightColumn() != null) {
						TableRef leftT = pred.getLeftTable();  
						TableRef rightT = pred.getRightTable();
						
						if(leftT!=rightT)
						{
						connectedTableRefSet.add(leftT);
						connectedTableRefSet.add(rightT);
						}
						
					} else if (pred.getLeftColumn() != null
							&& pred.getRightQueryBlock() != null) {						
						TableRef leftT = pred.getLeftTable();
						connectedTableRefSet.add(leftT);
					}
				}
				
				// Applies the same column-to-column rule to the ON-clause predicates gathered in
				// the pass above.
				for(int i=0;i<onPredicates.size();i++)
				{
					Predicate onPred=onPredicates.get(i);
					if (onPred.getLeftColumn() != null
					&& onPred.getRightColumn() != null) {
					TableRef leftT = onPred.getLeftTable();  
					TableRef rightT = onPred.getRightTable();
					if(leftT!=rightT)
					{
					connectedTableRefSet.add(leftT);
					connectedTableRefSet.add(rightT);
					}
				}
				}

				// Second pass, over the plan steps. Each table a step accesses is counted, then
				// either proven connected through the step's predicates or recorded as an
				// isolation candidate.
				PlanIterator planItr = qb.getPlans().iterator();
				while (planItr.hasNext()) {
					Plan pl = planItr.next();
					TableRef tr = pl.getTableRef();
					if (tr != null) {
						// Each table number counts once toward the number of joining tables, though
						// several plan steps may access it. This count chooses the message form in
						// generateWarning.
						if (countedTabNoSet.add(tr.getTabNo()))
							tableRefs.add(tr);					
						preds = pl.getPredicates();
						Table t = tr.getTable();
						// A step with no predicates, or whose reference has no base Table, makes
						// its table a candidate at once. Candidates are only reported later if no
						// predicate anywhere in the block connected them.
						if (preds == null || preds.size() < 1 || t == null) {
							isolateTableRefSet.add(tr);
						} else {
							predItr=preds.iterator();
							while (predItr.hasNext())
							{
								Predicate pred=predItr.next();
								// Looked up before the column checks, but only used when the
								// explain predicate has neither a column pair nor a subquery side.
								FMPredicate fmPred= qrInfoImpl.getPredicateMapping().getPredInQueryModel(pred);
								
								if (pred.getLeftColumn() != null
										&& pred.getRightColumn() != null) {
									TableRef leftT = pred.getLeftTable();  
									TableRef rightT = pred.getRightTable();
									
									if(leftT!=rightT)
									{
									connectedTableRefSet.add(leftT);
									connectedTableRefSet.add(rightT);
									}
									
								} else if (pred.getLeftColumn() != null
										&& pred.getRightQueryBlock() != null) {						
									
									TableRef leftT = pred.getLeftTable();									
									connectedTableRefSet.add(leftT);	
								}
							else if(fmPred instanceof PredicateBasic)
									{								
									// For other basic predicates, every column referenced at any
									// depth is mapped to its explain reference. For example, a
									// predicate using columns of A and B connects both A and B.
									// Columns all from one table leave the step's table as a
									// candidate. If no column set is returned, the predicate is
									// ignored.
									Set refcolsSet=ParserHelper.getReferencesRecursively((PredicateBasic)fmPred, FMColumn.class);
									if(refcolsSet!=null){
									Iterator refCols=refcolsSet.iterator();
									List<TableRef> refTables=new ArrayList<TableRef>();
								
									while(refCols.hasNext())
									{
										FMColumn fmCol=(FMColumn)refCols.next();
										TabRef fmTabRef=fmCol.getTabRef();
										TableRef epTabRef=				 tableRefMap.getTableRefInExplainTable(fmTabRef);
										refTables.add(epTabRef);											
									}
									if(isJoinPredicate(refTables))
									{
										for(int i=0;i<refTables.size();i++)
										{
											connectedTableRefSet.add(refTables.get(i));
										}
									}
									else
									{
										for(int i=0;i<refTables.size();i++)
										{
											TableRef ref=refTables.get(i);
											
										// The candidate added is the step's table tr, not the
										// referenced table; the set keeps a single copy however
										// many columns there are.
										isolateTableRefSet.add(tr);
										
										}
									}
									}
								}
								else
								{
									// Predicates that are not basic in the parse model give no
									// join evidence, so the step's table stays a candidate.
									isolateTableRefSet.add(tr);								
								}
							}
						}
					}
				}
				
				// get the tableRef that is not predicted in connectedTableRefs

				Iterator trItr = isolateTableRefSet.iterator();
				// Holds parse-model TabRefs, not explain references, because generateWarning reads
				// correlation names and line numbers from them.
				LinkedList isolateTabRefList=new LinkedList ();
				while (trItr.hasNext()) {
					TableRef tableRef = (TableRef) trItr.next();
					// A candidate connected through any predicate in the block is not isolated.
					// Candidates with no parse-model counterpart, and work files, are left out.
					if (!connectedTableRefSet.contains(tableRef)) {
						TabRef tabRefInParse = tableRefMap
								.getTabRefInQueryModel(tableRef);
						if (tabRefInParse != null) {
							if (tabRefInParse instanceof WorkFile)
								continue;
						isolateTabRefList.add(tabRefInParse);
						}
					}
				}
				
				// Called for every query block, so a statement can receive one warning for each
				// block with a Cartesian join.
				generateWarning(warnings, isolateTabRefList, tableRefs);
			}
		}

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes Cartesian join analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no."
							+ explainInfo.getNo() + " and ParseInfo began at "
							+ parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());
		return warnings;

	}

	// true when the referenced columns come from more than one table reference
	private boolean isJoinPredicate(List<TableRef> refTables) {
		// Compares by reference identity. A reference unequal to the first entry is appended, and
		// the inner loop then stops when it meets the appended copy, so the list may hold repeats
		// and only its size matters. Example: [A, A] stays at size 1 and gives false; [A, B, A]
		// grows to [A, B] and gives true; an empty list gives false.
		List<TableRef> distinctTabRefList = new ArrayList<TableRef>();

		for (int i = 0; i < refTables.size(); i++) {
			TableRef currentTabRef = refTables.get(i);

			if (distinctTabRefList.size() == 0)
				distinctTabRefList.add(currentTabRef);

			for (int j = 0; j < distinctTabRefList.size(); j++) {
				TableRef existingTabRef = distinctTabRefList.get(j);
				if (existingTabRef == currentTabRef)
					break;
				else
					distinctTabRefList.add(currentTabRef);
			}

		}

		if (distinctTabRefList.size() > 1)
			return true;
		else
			return false;
		

	}

	/**
	 * Builds at most one warning for a query block from its isolated parse-model references and
	 * the distinct tables its plan steps access.
	 */
	private void generateWarning(
			QueryRewriteZOSWarningsImpl warnings,
			Collection tabRefWithoutJoinPredicat,
			TabRefs allTabRef) {

		final String METHOD_NAME = "generateWarning(warnings, tabRefWithoutJoinPredicat, numberOfJoiningTables)";

		// Counts distinct table numbers, because analyze adds one entry per table number no matter
		// how many plan steps touch it.
		int numberOfJoiningTables = allTabRef.size();
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts generating warning for the "
							+ numberOfJoiningTables + " tables join with "
							+ tabRefWithoutJoinPredicat.size()
							+ " tables without join predicates");
		}

		// A lone table cannot form a Cartesian join, so at least two joining tables and at least
		// one isolated table are required.
		if (tabRefWithoutJoinPredicat.size() > 0 && allTabRef.size() > 1) {
			QueryRewriteZOSWarningImpl warning = generateWarning();

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								tabRefWithoutJoinPredicat.size()
										+ " tables don't have any join predicate pointing to them. Generating a warning.");
			}

			// A severity chosen by the user wins. SYSDEFAULT means none was chosen, so the rule's
			// own severity is used.
			if (rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT) {
				warning.setWarningSeverity(rule
						.getUserSpecifiedSeverity());
			} else {
				warning.setWarningSeverity(rule.getWarningSeverity());
			}

			// Each isolated reference adds one display name and all of its source line numbers.
			// The line numbers are merged, in iteration order, into the single warning.
			String[] tabRefNames = new String[tabRefWithoutJoinPredicat.size()];
			LinkedList lineNumbers = new LinkedList();

			Iterator itr = tabRefWithoutJoinPredicat.iterator();
			for (int i = 0; i < tabRefNames.length; i++) {
				TabRef tabRef = (TabRef) itr.next();
				int[] lns = tabRef.getLineNumbers();
				if (lns != null) {
					for (int j = 0; j < lns.length; j++) {
						lineNumbers.add(new Integer(lns[j]));
					}
				}
				// Display name order of preference: correlation name, then creator.name for a
				// TabRefImpl that has a creator, then the bare name.
				if (tabRef.getTabCorr() != null)
					tabRefNames[i] = tabRef.getTabCorr().getName();
				else {
					if (tabRef instanceof TabRefImpl) {
						TabRefImpl trI = (TabRefImpl) tabRef;
						if (trI.getCreator() == null)
							tabRefNames[i] = trI.getName();
						else
							tabRefNames[i] = trI.getCreator() + "."
									+ trI.getName();
					} else
						tabRefNames[i] = tabRef.getName();
				}
			}

			String[] tokens = null;
			QueryRewriteZOSMessageID msgId = null;

			// The message form depends on the table count and the isolated count. With 2 tables
			// and 2 isolated, both names are given. Otherwise a single isolated table (2 tables or
			// more) gets the one-table message.
			if (numberOfJoiningTables == 2) {
				if (tabRefNames.length != 2) { // 2 tab join with only 1
												// isolated table
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"There are two tables join but only 1 isolated table.");
					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_ONE_ISOLATED_TABLE;
					// The one-table message takes two tokens, and both are filled with the same
					// name.
					String[] t = { tabRefNames[0], tabRefNames[0] };
					tokens = t;
				} else {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"There are two tables join. Neither of them has join predicate.");
					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_TWO_TABLES;
					String[] t = { tabRefNames[0], tabRefNames[1] };
					tokens = t;
				}
			} else {
				// With 3 or more tables and more than one isolated, the names are joined into one
				// token. For example, ["T1", "T2", "T3"] becomes "T1, T2, T3".
				if (tabRefNames.length != 1) { // 3 or more tab join with 2 or
												// more isolated table
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"There are " + numberOfJoiningTables
										+ " tables join with "
										+ tabRefNames.length + " isolated tables.");
					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_MULTI_ISOLATED_TABLES;
					String[] s = new String[1];
					for (int i = 0; i < tabRefNames.length; i++) {
						if (s[0] == null)
							s[0] = tabRefNames[i];
						else
							s[0] = s[0] + ", " + tabRefNames[i];
					}
					tokens = s;
				} else { // 3 or more tab join with only 1 isolated table
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"There are " + numberOfJoiningTables
										+ " tables join with 1 isolated table.");
					msgId = QueryRewriteZOSMessageID.CARTESIAN_JOIN_ONE_ISOLATED_TABLE;
					String[] t = { tabRefNames[0], tabRefNames[0] };
					tokens = t;
				}
			}
			// The message ID's string form is the key for the message text, and tokens supplies
			// its parameters.
			OSCMessage msg = new OSCMessage(msgId.toString(), tokens);
			warning.setMessage(msg);
			// Unboxes the collected line numbers into the int array that the warning takes,
			// keeping their order.
			int[] lineNumbersArray = new int[lineNumbers.size()];
			for (int i = 0; i < lineNumbersArray.length; i++) {
				lineNumbersArray[i] = ((Integer) lineNumbers.get(i)).intValue();
			}
			warning.setLineNumbers(lineNumbersArray);

			warnings.add(warning);
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								"A  warning for cartesian join is added to the warning list with: Severity="
										+ warning.getWarningSeverity());
			}
		}
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish generating a  warning for Cartesian join");
		}

	}

}
