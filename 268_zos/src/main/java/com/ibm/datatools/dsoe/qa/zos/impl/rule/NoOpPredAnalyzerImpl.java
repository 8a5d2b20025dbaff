/*
 * Flags predicates in which one side is COALESCE applied twice to the same column, which returns
 * that column unchanged. analyze walks each query block's top-level WHERE predicates from the
 * explain data and maps each one to its parsed form through qrInfoImpl's predicate mapping. It
 * then hands any COALESCE side to processCoalescePredicate, which picks a rewrite, builds the
 * message through transformOnSameColumn or transformOnTwoSides, and uses isSameColumn to match an
 * explain column against a parsed one. The helpers read inherited state such as qrInfoImpl, rule,
 * parseInfo and explainInfo, so prepare must run first.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.FunctionColumn;
import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.SQLObject;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameters;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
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

public class NoOpPredAnalyzerImpl extends AbstractRuleAnalyzerImpl {
	
	public NoOpPredAnalyzerImpl() {
		CLASS_NAME = NoOpPredAnalyzerImpl.class.getName();
	}
	
	@Override
	public QueryRewriteZOSWarnings analyze(Connection conn,
			ExplainInfo explainInfo, ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts No-op predicate analysis by ExplainInfo began at ").append(explainInfo.getBeginTime())
				.append(" with query no.").append(explainInfo.getNo()).append(" and ParseInfo began at ").append(parseInfo.getBeginTime())
					.append(" with explain timestamp ").append(explainInfo.getQuery().getExplainTime()).toString());
		// Must run before anything reads the inherited fields, because processCoalescePredicate
		// later uses parseInfo, explainInfo and rule without receiving them as arguments.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl,
				qrAnalysisInfoImpl);
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// Pruned queries are not analysed and get the empty warnings collection.
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			try {
				// Must run before the query block and predicate mappings are read from qrInfoImpl.
				// If it reports an unsupported DB2 version, the analysis returns no warnings
				// instead of failing.
				getQBlockPredMapping();
			} catch (QAUnsupportedDB2VersionException usve) {
				QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
						"not supported DB2 version is found by Query Annotation");
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning for internal error occurs");
				return warnings;
			}

			QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
			// Without a query block mapping no predicate can be matched, so the empty result is
			// returned.
			if (qbMap == null) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning by without query block mapping");
				return warnings;
			}
			// Each query block of the explained query is examined on its own, and warnings from
			// all blocks go into one collection.
			QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks()
					.iterator();
			while (qbItr.hasNext()) {
				QueryBlock qb = qbItr.next();
				// Get the predicates from an query block
				Predicate whereRoot = qb.getWhereRootPredicate();
				// Only an AND root, split into its children by getActualChildren, or a single
				// SIMPLE root is examined. Any other root type, or a block with no WHERE
				// predicate, leaves this null and the block is skipped.
				Predicate[] btChildPreds = null;
				if (whereRoot != null
						&& whereRoot.getType() == PredicateType.AND) {
					btChildPreds = getActualChildren(qb.getWhereRootPredicate());
				} else if (whereRoot != null && whereRoot.getType() == PredicateType.SIMPLE) {
					btChildPreds = new Predicate[] { whereRoot };
				}
				if (btChildPreds == null || btChildPreds.length < 1) {
					continue;
				}	
				for (int i = 0; i < btChildPreds.length; i++) {
					Predicate pred = btChildPreds[i];
					
					// Maps the explain predicate to its parsed counterpart. A null result, or a
					// predicate that is not a PredicateBasicImpl, is ignored because only that
					// type exposes the LHS and RHS read below.
					FMPredicate fmPred = qrInfoImpl.getPredicateMapping().getPredInQueryModel(pred);
					
					if (fmPred != null && fmPred instanceof PredicateBasicImpl) {
						
						LHS lhs = ((PredicateBasicImpl)fmPred).getLHS();
						RHS rhs = ((PredicateBasicImpl)fmPred).getRHS();
						// Set once the left side yields a warning. This way a predicate with
						// COALESCE on both sides, such as COALESCE(A,A) = COALESCE(B,B), is
						// reported once and not twice.
						boolean duplicated = false;
						//Processing COALESCE function located in LHS 
						if (lhs != null && lhs.getFunction() != null && lhs.getFunction().getName().equalsIgnoreCase("COALESCE")) {
							// The opposite side is passed in three forms: its side type and column
							// from the explain predicate, and its parsed object, because different
							// branches of processCoalescePredicate need each of them.
							Function coal = lhs.getFunction();
							
							QueryRewriteZOSWarning warning = processCoalescePredicate(fmPred,
									coal, pred.getRHS() , rhs, pred.getRightColumn());
							if (warning != null) {
								duplicated = true;
								warnings.add(warning);
							}
						}
						//Processing COALESCE function located in RHS 
						if ((!duplicated) && rhs != null && rhs.getFunction() != null && rhs.getFunction().getName().equalsIgnoreCase("COALESCE")) {
							// Mirror of the left-side case, with the left side now passed as the
							// opposite side.
							Function coal = rhs.getFunction();
							warnings.add(processCoalescePredicate(fmPred, coal, pred.getLHS(),
										lhs, pred.getLeftColumn()));
						}
					}
				}
			}
		}
		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finishes No-op predicate analysis by ExplainInfo began at ").append(explainInfo.getBeginTime())
				.append(" with query no.").append(explainInfo.getNo()).append(" and ParseInfo began at ").append(parseInfo.getBeginTime())
					.append(" with explain timestamp ").append(explainInfo.getQuery().getExplainTime()).toString());
		return warnings;
	}

	/**
	 * Returns a warning only when coal has exactly two parameters that are both columns with the
	 * same text, case ignored, such as COALESCE(C1, c1). In every other case it returns null.
	 */
	private QueryRewriteZOSWarning processCoalescePredicate(FMPredicate fmPred, Function coal, SideType otherSideType, SQLObject otherSide, 
							Column otherSideCol) {
		String METHOD_NAME = "processCoalescePredicate";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		QueryRewriteZOSWarningImpl warning = null;
		FunctionParameters paras = coal.getFunctionParameters();
		if (paras.size() == 2) {
			FunctionParameterIterator paraIter = paras.iterator();
			FunctionParameter para1 = paraIter.next();
			FunctionParameter para2 = paraIter.next();		
			if (para1 instanceof FunctionColumn && para2 instanceof FunctionColumn 
					&& para1.getText().equalsIgnoreCase(para2.getText())) {					
				// The opposite side is that very column, e.g. COALESCE(C1,C1) = C1. The message
				// depends on C1's nullability, and the method returns at once.
				if (otherSideType.equals(SideType.COLUMN) && isSameColumn(otherSideCol, ((FunctionColumn)para1).getColumn())) {
						warning = generateWarning();
						warning.setWarningSeverity(rule.getWarningSeverity());
						OSCMessage msg = transformOnSameColumn(otherSideCol, fmPred, coal);
						warning.setMessage(msg);
						warning.setLineNumbers(fmPred.getLineNumbers());	
						QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");	
						return warning;					
				} else {
					// Otherwise, check whether the opposite side is itself a COALESCE call in its
					// parsed form.
					Function otherCoalFun = null;
					if (otherSide instanceof LHS && ((LHS)otherSide).getFunction() != null && ((LHS)otherSide).getFunction().getName().equalsIgnoreCase("COALESCE")) {
						otherCoalFun = ((LHS)otherSide).getFunction();
					} else if (otherSide instanceof RHS && ((RHS)otherSide).getFunction() != null && ((RHS)otherSide).getFunction().getName().equalsIgnoreCase("COALESCE")) {
						otherCoalFun = ((RHS)otherSide).getFunction();
					} 
					if (otherCoalFun != null) {
						FunctionParameters otherCoalParas = otherCoalFun.getFunctionParameters();
						if (otherCoalParas.size() == 2) {
							FunctionParameterIterator otherParaIter = otherCoalParas.iterator();
							FunctionParameter paraA = otherParaIter.next();
							FunctionParameter paraB = otherParaIter.next();
							// Both sides are COALESCE of one repeated column each, e.g.
							// COALESCE(C1,C1) = COALESCE(C2,C2).
							if (paraA instanceof FunctionColumn && paraB instanceof FunctionColumn &&
									paraA.getText().equalsIgnoreCase(paraB.getText()))  {

								// Same column text on both sides. The parsed column is mapped to
								// its explain-table column so that transformOnSameColumn can read
								// its nullability.
								if (paraA.getText().equalsIgnoreCase(para1.getText())) {
									MappingUtil mapUtil = new MappingUtil();
									ColumnMapping colMap = mapUtil.getColumnMapping(parseInfo, explainInfo, "BEFORE");
									Column epCol = colMap.getColumnInExplainTable(((FunctionColumn)para1).getColumn());
									warning = generateWarning();
									warning.setWarningSeverity(rule.getWarningSeverity());
									OSCMessage msg = transformOnSameColumn(epCol, fmPred, coal);
									warning.setMessage(msg);
									warning.setLineNumbers(fmPred.getLineNumbers());
								} else {
									// Different columns: the suggestion pairs the two parameters'
									// text, giving 'C1 = C2'.
									warning = generateWarning();
									warning.setWarningSeverity(rule.getWarningSeverity());
									OSCMessage msg = transformOnTwoSides(para1.getText(), paraA.getText(), fmPred, coal);
									warning.setMessage(msg);																
									warning.setLineNumbers(fmPred.getLineNumbers());
								}					
							} else {
								// The opposite COALESCE does not repeat a single column. The first
								// column is compared with the whole opposite side, e.g. 'C1 =
								// COALESCE(C2, 0)'.
								warning = generateWarning();
								warning.setWarningSeverity(rule.getWarningSeverity());
								OSCMessage msg = transformOnTwoSides(para1.getText(), otherSide.getText(), fmPred, coal);
								warning.setMessage(msg);																
								warning.setLineNumbers(fmPred.getLineNumbers());
							}
						} else {
							// The opposite COALESCE has a parameter count other than two, so the
							// same fallback as above applies.
							warning = generateWarning();
							warning.setWarningSeverity(rule.getWarningSeverity());
							OSCMessage msg = transformOnTwoSides(para1.getText(), otherSide.getText(), fmPred, coal);
							warning.setMessage(msg);																
							warning.setLineNumbers(fmPred.getLineNumbers());						
						}					
					} else {
						// The opposite side is no COALESCE, e.g. a constant, an expression or a
						// different column. The suggestion equates para1's text with the opposite
						// side's text, so COALESCE(C1,C1) = 5 gives 'C1 = 5'.
						warning = generateWarning();
						warning.setWarningSeverity(rule.getWarningSeverity());
						OSCMessage msg = transformOnTwoSides(para1.getText(), otherSide.getText(), fmPred, coal);
						warning.setMessage(msg);																
						warning.setLineNumbers(fmPred.getLineNumbers());							
					}			
				}			
			}	
		}	
		
		// Null here when the COALESCE arguments failed the two-equal-columns test; otherwise this
		// holds the warning built in one of the branches above.
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");	
		return warning;
	}

	/**
	 * 
	 * Provide the new predicate by replacing the coalesce function
	 * 
	 * @param x
	 * @param y
	 * @param orginalPredicate
	 * @param coal
	 * @return the message describing the rewritten predicate
	 */
	private OSCMessage transformOnTwoSides(String x, String y, FMPredicate orginalPredicate, Function coal) {
		// Builds NO_OP_PREDICATE_1 with three tokens: the original predicate text, the replacement
		// 'x = y', and the COALESCE text. For x 'T.A' and y 'T.B' the replacement is 'T.A = T.B'.
		String METHOD_NAME = "transformOnTwoColumns";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, ""); // $NON-NLS-1$
		String[] tokens = new String[3];
		tokens[0] = orginalPredicate.getText();
		tokens[1] = new StringBuilder(String.valueOf(x)).append(" = ").append(y).toString(); //$NON-NLS-1$		
		tokens[2] = coal.getText();
		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				new StringBuilder("the predicate ").append(tokens[0]).append("can be changed to ").append(tokens[1]).toString());
		return new OSCMessage(QueryRewriteZOSMessageID.NO_OP_PREDICATE_1.toString(), tokens);

	}
	
	/**
	 * Chooses the message by the explain column's nullability. For a nullable C1, COALESCE(C1,C1)
	 * = C1 is true exactly when C1 is not null, so NO_OP_PREDICATE_1 suggests 'C1 IS NOT NULL'.
	 * For a non-nullable column NO_OP_PREDICATE_2 carries only the original text, marking the
	 * predicate as removable.
	 */
	private OSCMessage transformOnSameColumn(Column column, FMPredicate orginalPredicate, Function coal) {
		String METHOD_NAME = "transformOnSameColumn";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, ""); // $NON-NLS-1$
		OSCMessage msg = null;
		if (column.getNullable()) {
			String[] tokens = new String[3];
			tokens[0] = orginalPredicate.getText();
			tokens[1] = new StringBuilder(String.valueOf(column.getName())).append(" IS NOT NULL").toString(); //$NON-NLS-1$
			tokens[2] = coal.getText();
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,new StringBuilder("the predicate ").append(tokens[0]).append("can be changed to ").append(tokens[1]).toString());
			msg =  new OSCMessage(QueryRewriteZOSMessageID.NO_OP_PREDICATE_1.toString(), tokens);
		} else {
			String[] tokens = new String[1];
			tokens[0] = orginalPredicate.getText();
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,new StringBuilder("this predicate ").append(tokens[0]).append(" is a redundant predicate, can be removed").toString());
			msg =  new OSCMessage(QueryRewriteZOSMessageID.NO_OP_PREDICATE_2.toString(), tokens);
		}
		QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, ""); // $NON-NLS-1$
		return msg;

	}
	
	/**
	 * Requires an exact, case-sensitive name match, then a parsed reference that is an FMTable
	 * whose creator and name equal those of the explain column's table. A table reference of any
	 * other kind gives false.
	 */
	private boolean isSameColumn(Column epColumn, FMColumn fmColumn) {
		String METHOD_NAME = "isSameColumn";
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, ""); // $NON-NLS-1$
		if (epColumn.getName().equals(fmColumn.getName())) {
			TabRef fmTab = fmColumn.getTabRef();
			if (fmTab instanceof FMTable && ((FMTable)fmTab).getCreator().equals(epColumn.getTable().getCreator()) 
					                      && ((FMTable)fmTab).getName().equals(epColumn.getTable().getName())) {
				QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "True"); // $NON-NLS-1$
				return true;
			}
		}
		QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "False"); // $NON-NLS-1$
		return false;
	}

}
