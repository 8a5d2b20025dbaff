/*
 * Static helpers for laying out SQL text with catalog-statistics annotations and for grouping
 * related lines. Search conditions are split into AND or OR operand lists, and predicates are
 * ranked into local, join, other or unknown buckets so they can be sorted. Column and table
 * statistics become "name=value" annotation strings, which are stored on the line in a line buffer
 * where the predicate or table starts. That lookup uses the source start line number as a list
 * index, so buffer positions must equal line numbers, as they do in the list from
 * formatWithoutModel. The inner Context class carries layout state (next line, indent, prefix,
 * flags, shared maps) that callers copy for a nested pass and merge back afterwards.
 */
package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.LoadStatsFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;

import java.math.BigInteger;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateExists;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantified;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;

/**
 * Every member is static except the inner Context class, so the helper keeps no state of its own
 * between calls.
 */
public class SourceWriterHelper {
	/**
	 * Source name passed to every trace entry, exit and error call in this class.
	 */
	private static final String CLASS_NAME = SourceWriterHelper.class.getName();

	// Private class constants for predicate ranking
    private static final int QF_PREDICATE_LOCAL = 2;        
    /**
     * Rank for a predicate whose columns span more than one table; getPredicateRanking returns 2
     * for single-table predicates, 4 for joins, 5 for other shapes and 99 when the predicate kind
     * is not handled.
     */
    private static final int QF_PREDICATE_JOIN = 4;        
    /**
     * Rank for subquery-based predicates and for operand shapes that fit neither the local nor the
     * join test.
     */
    private static final int QF_PREDICATE_OTHER = 5;
    
    /**
     * Rank for predicate classes that none of the branches in getPredicateRanking handle, and for
     * IN lists whose counts do not add up.
     */
    private static final int QF_PREDICATE_UNKNOWN = 99;        
	
	/**
	 * Appends the operands of searchCondition to predicateList and returns the operator that joins
	 * them, AND or OR. A bare Predicate or a nested condition is handled by the AND branch. When
	 * predicateList is null, a local list is filled instead, so the caller gets back only the
	 * operator.
	 */
	protected static SearchConditionCombinedOperator getConditionList(
			QuerySearchCondition searchCondition,
			List<QuerySearchCondition> predicateList) {

		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getConditionList(QuerySearchCondition)", searchCondition.getSQL());

		SearchConditionCombinedOperator op = null;
		if (predicateList == null) predicateList = new ArrayList<QuerySearchCondition>();
		try {
			// && binds tighter than ||, so this reads as (combined with AND) or nested or plain
			// predicate; only combined OR conditions reach the next branch.
			if ((searchCondition instanceof SearchConditionCombined)
					&& ((SearchConditionCombined) searchCondition)
							.getCombinedOperator().equals(
							SearchConditionCombinedOperator.AND_LITERAL)
					|| searchCondition instanceof SearchConditionNested
					|| searchCondition instanceof Predicate) {
				// op == AND
				PredicateHelper.breakDownAND(searchCondition, predicateList);
				op = SearchConditionCombinedOperator.AND_LITERAL;

			} else if ((searchCondition instanceof SearchConditionCombined)
					&& ((SearchConditionCombined) searchCondition)
							.getCombinedOperator().equals(
									SearchConditionCombinedOperator.OR_LITERAL)) {
				// op == OR
				if (isTopSearchConditionCombined((SearchConditionCombined) searchCondition)) {
					// set !(a=1) to be (a<>1)
					// do not do the change if the SearchCombined is under  SearchNested
					QuerySearchCondition opCondition = ((SearchConditionCombined) searchCondition)
							.getLeftCondition();
					// The NOT rewrite is applied to the left and right operands of an OR only when
					// it is the outermost combined condition. isTopSearchConditionCombined returns
					// false when the OR sits inside another combined condition, even through
					// parentheses.
					PredicateHelper.handleNOT(opCondition);
					opCondition = ((SearchConditionCombined) searchCondition)
							.getRightCondition();
					PredicateHelper.handleNOT(opCondition);
				}
				// The operator is returned only after breakDownOR has filled the list, so the list
				// and the returned OR always come from the same call.
				PredicateHelper.breakDownOR(searchCondition, predicateList);
				op = SearchConditionCombinedOperator.OR_LITERAL;
			} else {
				// Any other condition type cannot be split. It is traced, logged and thrown as
				// UnknownObjectException, with the condition name as the message token.
				String[] token = new String[] { searchCondition.getName()};
				if (AnnoTracer.isTraceEnabled())
   			AnnoTracer.traceError(CLASS_NAME,
					"getConditionList(QuerySearchCondition)","Unable to recognize object for predicate sorting: " + token[0]);
				ParseLUWUtilPlugin.writeLog(4, 0,
						"Unable to recognize object for predicate sorting: "
								+ token[0], null);
				OSCMessage message = new OSCMessage("16010402",token);
				throw new UnknownObjectException(null, message);
			}
		} catch (UnknownObjectException uoe) {
			String[] token = new String[] { searchCondition.getName() };
			if (AnnoTracer.isTraceEnabled())
   			AnnoTracer.traceError(CLASS_NAME,
					"getConditionList(QuerySearchCondition)","Unable to recognize object for predicate sorting: " + token[0]);
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Unable to recognize object for predicate sorting: " + token[0], null);

			// The checked exception is wrapped in an unchecked RuntimeException with an empty
			// message, so callers need no throws clause; the original is kept as the cause.
			throw new RuntimeException("", uoe);
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getConditionList(QuerySearchCondition)");
		
		return op;
	}

	/**
	 * A Predicate always takes the AND branch of getConditionList. The first element that branch
	 * yields is cast back to Predicate and returned, so the list must hold at least one entry.
	 */
	protected static Predicate notPushDownForPredicate(Predicate predicate) {
		QuerySearchCondition condition = null;
		List<QuerySearchCondition> conditionList = new ArrayList<QuerySearchCondition>();
		getConditionList(predicate, conditionList);
		condition = conditionList.get(0);
		return (Predicate) condition;
	}

	/**
	 * Walks up eContainer links, skipping SearchConditionNested parents, and stops at the first
	 * ancestor of any other kind. If that ancestor is a combined condition the result is false; if
	 * it is anything else the result is true. Example: in "WHERE a=1 OR b=2" the parent is not a
	 * condition, giving true. In "x=1 AND (a=1 OR b=2)" the nested parent is skipped and the AND
	 * above it gives false. A condition with no container also gives false.
	 */
	protected static boolean isTopSearchConditionCombined(
			SearchConditionCombined condition) {

	    if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "isTopSearchConditionCombined(SearchConditionCombined)", condition.getSQL());

	    boolean isTop = false;
		SQLQueryObject parent = (SQLQueryObject) condition.eContainer();

		while (parent != null) {
			if (parent instanceof SearchConditionNested) {
				parent = (SQLQueryObject) parent.eContainer();
			} else if (parent instanceof SearchConditionCombined) {
				isTop = false;
				break;
			} else { // otherwise, it is the top SearchConditionCombined
				
		    	isTop = true;
				break;

			}
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "isTopSearchConditionCombined(SearchConditionCombined)", String.valueOf(isTop));
		
		return isTop;
	}

	/**
	 * This method is used to sort predicates in a list according to their ranking
	 * by the sort keys
	 * @param conditionList
	 * @param sortKeys
	 * @return
	 */
	protected static List<QuerySearchCondition> sortConditionList(List<QuerySearchCondition> conditionList, String sortKeys) {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "sortConditionList(List)");
		
		ComparePredicates conditionSorter = null;

		// The conditions are copied into a new list so that sorting leaves the caller's list in
		// its original order.
		List<QuerySearchCondition> sortedCondList = new ArrayList<QuerySearchCondition>();
		conditionSorter = new ComparePredicates(sortKeys);
		
		for (QuerySearchCondition originalCond : conditionList) {
			sortedCondList.add(originalCond);
		}

		// Collections.sort is stable, so conditions that the comparator rates as equal keep their
		// original relative order.
		Collections.sort(sortedCondList, conditionSorter);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "sortConditionList(List)");
		
		return sortedCondList;
	}

	/**
	 * Collects the distinct table expressions behind every column reference in the predicate.
	 * Columns with no table expression are skipped. The size of the set is what isPredicateJoin
	 * tests.
	 */
	protected static HashSet<TableExpression> findTableReferencesInPredicate(Predicate predicate) {	
		
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "findTableReferencesInPredicate(Predicate)", predicate.getSQL());
		
		HashSet<TableExpression> tableReferenceSet = new HashSet<TableExpression>();

		Set<ValueExpressionColumn> columnReferenceSet = null;
		// The predicate must be non-null: the trace call above and the isEmpty check below both
		// dereference it or its column set.
		if (predicate != null) columnReferenceSet = TableHelper.findColumnReferencesInPredicate(predicate);
		
		if (!columnReferenceSet.isEmpty()) { 
			for (ValueExpressionColumn column : columnReferenceSet) {
				TableExpression tableExpr = column.getTableExpr();
				if (tableExpr != null) {
					tableReferenceSet.add(tableExpr);
				}
			}
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "findTableReferencesInPredicate(Predicate)");
		
		return tableReferenceSet;
	}	
	
	/**
	 * A predicate counts as a join when its columns come from two or more distinct tables. For
	 * example, T1.C1 = T2.C2 gives 2 and is a join, while T1.C1 = T1.C2 gives 1 and is not.
	 */
	private static boolean isPredicateJoin(HashSet<TableExpression> predTableRefSet) {
		return predTableRefSet.size() > 1 ? true : false;
	}	
	
	/**
	 * Maps a predicate to one of the rank constants. Basic and IS NULL predicates go through
	 * PredicateHelper checks, subquery forms rank as other, LIKE, BETWEEN and IN-list go to
	 * getPredicateRankingHelper, and every other class gets QF_PREDICATE_UNKNOWN.
	 */
	protected static int getPredicateRanking(Predicate pred) {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "getPredicateRanking(Predicate)", pred.getSQL());
	
		if ((pred instanceof PredicateBasic) || (pred instanceof PredicateIsNull)) {			
			
			// The checks run in order and the first match wins. Both local tests give LOCAL, both
			// join tests give JOIN, and a predicate that passes none of them ranks as OTHER.
			if (PredicateHelper.isLocalLiteralPredicate(pred)) {
				return QF_PREDICATE_LOCAL;
			} else if (PredicateHelper.isLocalPredicate(pred)) {
				return QF_PREDICATE_LOCAL;
			} else if (PredicateHelper.isSimpleJoin(pred)) {
				return QF_PREDICATE_JOIN;
			} else if (PredicateHelper.isJoin(pred)) {
				return QF_PREDICATE_JOIN;
			} else {
				return QF_PREDICATE_OTHER;
			}
			
		// others
		} else if ((pred instanceof PredicateQuantified) || (pred instanceof PredicateExists) ||
				(pred instanceof PredicateInValueRowSelect) || (pred instanceof PredicateInValueSelect)) {
			// Quantified, EXISTS and IN-subselect predicates compare against a query rather than a
			// column, so they are always ranked OTHER without looking at their operands.
			return QF_PREDICATE_OTHER;

		// special handling for LIKE, BETWEEN, IN 
		} else if ((pred instanceof PredicateLike) || (pred instanceof PredicateBetween) || (pred instanceof PredicateInValueList)){
			
			return getPredicateRankingHelper(pred);	

		// if it is other type of predicates	
		} else {
			return QF_PREDICATE_UNKNOWN;
		}
	}


	/**
	 * helper method to rank predicate like, between and in type
	 * @param predicate
	 * @return
	 */
	private static int getPredicateRankingHelper(Predicate predicate) {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "getPredicateRankingHelper(Predicate)", predicate.getSQL());

		QueryValueExpression LHSExpr = null;
		QueryValueExpression RHSExpr = null;

		// Each branch first tries the local pattern (a column against literals, host variables or
		// markers). It then tries the simple-expression pattern, which counts referenced tables.
		// Anything else ranks as OTHER.
		if (predicate != null) {
			if (predicate instanceof PredicateLike) {
				LHSExpr = PredicateHelper.getLHSExpression(predicate);
				RHSExpr = ((PredicateLike) predicate).getPatternValueExpr();
				// LIKE is local when one side is a column and the other side is a literal, host
				// variable or marker, on either side. For example, "C1 LIKE 'A%'" and "? LIKE C1"
				// are both local.
				if ((ExpressionHelper.isColumnReference(LHSExpr) && (ExpressionHelper.isLiteral(RHSExpr)||ExpressionHelper.isHostVariableOrMarker(RHSExpr))) ||
					(ExpressionHelper.isColumnReference(RHSExpr) && (ExpressionHelper.isLiteral(LHSExpr)||ExpressionHelper.isHostVariableOrMarker(LHSExpr)))) 
					return QF_PREDICATE_LOCAL;
				else if (PredicateHelper.isSimpleExpression(LHSExpr) && PredicateHelper.isSimpleExpression(RHSExpr)) {

					// predicate like "T2.C3 LIKE T1.C6" is a join predicate
					HashSet<TableExpression> predTableRefSet = findTableReferencesInPredicate(predicate);
					// Both sides are simple, so the distinct-table count decides: T2.C3 LIKE T1.C6
					// gives 2 tables and JOIN, while T1.C3 LIKE T1.C6 gives 1 table and LOCAL.
					return isPredicateJoin(predTableRefSet) ? QF_PREDICATE_JOIN : QF_PREDICATE_LOCAL;
				} else
					return QF_PREDICATE_OTHER;
			} else if (predicate instanceof PredicateBetween) {
				LHSExpr = PredicateHelper.getLHSExpression(predicate);
				QueryValueExpression RHSValueExpr1 = ((PredicateBetween)predicate).getRightValueExpr1();
				QueryValueExpression RHSValueExpr2 = ((PredicateBetween)predicate).getRightValueExpr2();
				
				// BETWEEN is local when exactly one of the three operands is a column and the
				// other two are literals, host variables or markers. For example, "C1 BETWEEN 5
				// AND ?" and "7 BETWEEN C1 AND 9" are both local.
				if ((ExpressionHelper.isColumnReference(LHSExpr) && (ExpressionHelper.isLiteral(RHSValueExpr1)||ExpressionHelper.isHostVariableOrMarker(RHSValueExpr1)) && 
				  (ExpressionHelper.isLiteral(RHSValueExpr2)||ExpressionHelper.isHostVariableOrMarker(RHSValueExpr2))) || 
					(ExpressionHelper.isColumnReference(RHSValueExpr1) && (ExpressionHelper.isLiteral(LHSExpr)||ExpressionHelper.isHostVariableOrMarker(LHSExpr)) && 
					  (ExpressionHelper.isLiteral(RHSValueExpr2)||ExpressionHelper.isHostVariableOrMarker(RHSValueExpr2))) || 
					(ExpressionHelper.isColumnReference(RHSValueExpr2) && (ExpressionHelper.isLiteral(LHSExpr)||ExpressionHelper.isHostVariableOrMarker(LHSExpr)) && 
					  (ExpressionHelper.isLiteral(RHSValueExpr1)||ExpressionHelper.isHostVariableOrMarker(RHSValueExpr1))))
					return QF_PREDICATE_LOCAL;
				else if (PredicateHelper.isSimpleExpression(LHSExpr) && PredicateHelper.isSimpleExpression(RHSValueExpr1) && 
						PredicateHelper.isSimpleExpression(RHSValueExpr2)) {
					// predicate like "T2.C3 BETWEEN T1.C6 AND 7" is a join predicate
					HashSet<TableExpression> predTableRefSet = findTableReferencesInPredicate(predicate);
					// When all three operands are simple, the table count decides. "T2.C3 BETWEEN
					// T1.C6 AND 7" touches two tables and is a join.
					return isPredicateJoin(predTableRefSet) ? QF_PREDICATE_JOIN : QF_PREDICATE_LOCAL;
				}
				else
					return QF_PREDICATE_OTHER;
			} else if (predicate instanceof PredicateInValueList) {
				LHSExpr = PredicateHelper.getLHSExpression(predicate);
				// Each IN-list element is classified against the left operand on its own; the
				// counts are then compared with the list size.
				List<QueryValueExpression> inList = ((PredicateInValueList) predicate).getValueExprList();
				// An empty value list leaves both counts at 0, which equals the size 0, so the
				// result is LOCAL.
				int localCount = 0;
				int joinCount = 0;
				for (QueryValueExpression RHSElement : inList) {
					// An element that is neither local nor simple ends the loop at once with
					// OTHER, whatever the earlier elements were.
					if ((ExpressionHelper.isColumnReference(LHSExpr) && (ExpressionHelper.isLiteral(RHSElement)||ExpressionHelper.isHostVariableOrMarker(RHSElement))) ||
						ExpressionHelper.isColumnReference(RHSElement) && (ExpressionHelper.isLiteral(LHSExpr) || ExpressionHelper.isHostVariableOrMarker(LHSExpr))) { 
						localCount++;
					} else if (PredicateHelper.isSimpleExpression(LHSExpr) && PredicateHelper.isSimpleExpression(RHSElement)) {
						// predicate like "T2.C3 IN (T1.C6, 7) is a join predicate
						HashSet<TableExpression> predTableRefSet = findTableReferencesInPredicate(predicate);					
						// The table set comes from the whole predicate, not from the element.
						// Trace for "T2.C3 IN (T1.C6, 7)": 7 is a literal, so local is 1; T1.C6 is
						// simple and the predicate spans {T2, T1}, so join is 1. Then 1 + 1 = 2
						// equals the size, so the result is JOIN.
						if (isPredicateJoin(predTableRefSet))
							joinCount++;
						else
							localCount++;
						}
					else
						return QF_PREDICATE_OTHER; 
					}
				// all - local, all - join, mixed

				if (localCount == inList.size()) return QF_PREDICATE_LOCAL;
				else if (joinCount == inList.size() ||
						localCount + joinCount == inList.size()) return QF_PREDICATE_JOIN;

				else
					return QF_PREDICATE_UNKNOWN; 
			} else
				return QF_PREDICATE_UNKNOWN;
		}

		// A null predicate falls through to UNKNOWN.
		return QF_PREDICATE_UNKNOWN;
	}

	/**
	 * Annotations are built only when a connection is given. The result goes to the buffer entry
	 * at the predicate's start line number, so that index must exist, and the entry must be an
	 * AnnotateLineValueImpl for the cast to succeed.
	 */
	protected static void setAnnotationForPredicate(Predicate predicate, List<AnnotateLineValue> lineBuffer, boolean refreshDB, Connection conn) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "setAnnotationForPredicate(Predicate)");
		
		if (conn != null) {
			String predAnnotation = loadAnnotationForPredicate(predicate, refreshDB, conn);		
			AnnotateLineValueImpl predStartLine = (AnnotateLineValueImpl)lineBuffer.get(predicate.getSourceInfo().getLineNumberStart());
			predStartLine.setAnnotations(predAnnotation);
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "setAnnotationForPredicate(Predicate)");
	}	
	
	/**
	 * 
	 * @param predicate
	 * @return
	 */
	protected static String loadAnnotationForPredicate(Predicate predicate, boolean refreshDB, Connection conn) {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "loadAnnotationForPredicate(Predicate)", predicate.getSQL());

		//Simple expression assumed
		// get the metadata from catalog
		StringBuffer annotationSb = new StringBuffer();
				
		// Each side's values start empty, and empty values are left out by appendAnntationtoSB. A
		// side with no expression, or one whose statistics are missing and that is not a view
		// column, adds nothing to the result.
		List LHSColStatList = null;
		List RHSColStatList = null;
		String LHSColCardValue = "";
		String RHSColCardValue = "";
		String LHSMaxFreqValue = "";
		String RHSMaxFreqValue = "";
		String LHSLow2KeyValue = "";
		String RHSLow2KeyValue = "";
		String LHSHigh2KeyValue = "";
		String RHSHigh2KeyValue = "";
		
		QueryValueExpression LHSExpression = PredicateHelper.getLHSExpression(predicate);
		QueryValueExpression RHSExpression = PredicateHelper.getRHSExpression(predicate);
		
		try {	
			// The left and right sides are loaded one after the other. If the right side throws,
			// the left-side values already set are kept and still written below.
			if (LHSExpression != null) {
				LHSColStatList = ExpressionHelper.getColumnStatsForQueryValueExpression(LHSExpression, refreshDB, conn);

				// if col stats cannot be loaded and the LHS operand is a column reference not from a base table,
				// show "(not applicable)"; otherwise leave the values empty.
				if (LHSColStatList != null) {
					// The four getters return a value or "(missing)" and never an empty string. So
					// once a side has a statistics list, all four entries get a value for that
					// side.
					LHSColCardValue = getCOLCARD(LHSColStatList);
					LHSMaxFreqValue = getMAXFREQ(LHSColStatList);
					LHSLow2KeyValue = getLOW2KEY(LHSColStatList);
					LHSHigh2KeyValue = getHIGH2KEY(LHSColStatList);
					
				} else { 
					// With no statistics, a column from a view, or one whose table cannot be
					// resolved, shows "(not applicable)" for all four values instead of being left
					// out.
					if (isPredicateAnnotationNotApplicable(LHSExpression)) {
						// set all of them to be "(not applicable)" 
						LHSColCardValue = "(not applicable)";
						LHSMaxFreqValue = "(not applicable)";
						LHSLow2KeyValue = "(not applicable)";
						LHSHigh2KeyValue = "(not applicable)";
					} 				
				} 
			} 
			
			if (RHSExpression != null) {
			 	 RHSColStatList = ExpressionHelper.getColumnStatsForQueryValueExpression(RHSExpression, refreshDB, conn);
	
				 // if col stats cannot be loaded and the RHS operand is a column reference not from a base table,
				 // show "(not applicable)"; otherwise leave the values empty.
				 if (RHSColStatList != null) {
					 RHSColCardValue = getCOLCARD(RHSColStatList);
					 RHSMaxFreqValue = getMAXFREQ(RHSColStatList);
					 RHSLow2KeyValue = getLOW2KEY(RHSColStatList);
					 RHSHigh2KeyValue = getHIGH2KEY(RHSColStatList);
					 
				} else { 
					if (isPredicateAnnotationNotApplicable(RHSExpression)) {
						RHSColCardValue = "(not applicable)";
						RHSMaxFreqValue = "(not applicable)";
						RHSLow2KeyValue = "(not applicable)";
						RHSHigh2KeyValue = "(not applicable)";
					} 
				} 
			} 
			
		} catch (LoadStatsFailureException e) {
			if (AnnoTracer.isTraceEnabled())			
			AnnoTracer.traceError(CLASS_NAME, "loadAnnotationForPredicate(Predicate)", "Failed to load column stats for: " + LHSExpression.getSQL());
		}		

		// The four entries are joined with ";" in a fixed order (COLCARD, MAX_FREQ, LOW2KEY,
		// HIGH2KEY), giving "name=left/right" or "name=value". If neither side has values, the
		// buffer stays blank, no semicolons are added and the result is "".
		appendAnntationtoSB(annotationSb, FormatConst.COLCARD, LHSColCardValue, RHSColCardValue);
		appendSemicolontoSB(annotationSb);
		appendAnntationtoSB(annotationSb, FormatConst.MAX_FREQ, LHSMaxFreqValue, RHSMaxFreqValue);
		appendSemicolontoSB(annotationSb);
		appendAnntationtoSB(annotationSb, FormatConst.LOW2KEY, LHSLow2KeyValue, RHSLow2KeyValue);
		appendSemicolontoSB(annotationSb);
		appendAnntationtoSB(annotationSb, FormatConst.HIGH2KEY, LHSHigh2KeyValue, RHSHigh2KeyValue);
		
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "loadAnnotationForPredicate(Predicate)", annotationSb.toString());
		
		return annotationSb.toString();
	}

	/**
	 * 
	 * @param valueExpr
	 * @return : if valueExpression is column reference 
	 *               if the referenced table is a base table (not a view) - applicable (return false)
	 *               otherwise - not applicable (return true)
	 *           if valueExpression is not column reference - return false  
	 */
	private static boolean isPredicateAnnotationNotApplicable(QueryValueExpression valueExpr) {
		// Returns true only for a column reference whose table is a view or cannot be resolved
		// (null). Non-column expressions and base-table columns return false.
		boolean isNotApplicable = false;
		
		boolean isValueExpressionColumn = false;
		boolean isFromBaseTable = false;
		
		if (ExpressionHelper.isColumnReference(valueExpr)) {
			isValueExpressionColumn = true;
			TableInDatabase table  = ((ValueExpressionColumn) valueExpr).getTableInDatabase();
			if (table != null) {
				// a view table is not applicable
				if (!ExpressionHelper.isView(table)) {
					isFromBaseTable = true;                  
				} else {
					isFromBaseTable = false;                  
				}
			}
		}
		
		if (isValueExpressionColumn && !isFromBaseTable) { 
			isNotApplicable = true;
		}
		return isNotApplicable;
	}
	
	
	/**
	 * Missing, empty or negative COLCARD gives "(missing)". The sign check uses signum(), so a
	 * value of any size is checked without wrapping. A
	 * non-numeric string throws NumberFormatException.
	 */
	private static String getCOLCARD(List colStatsList) {

		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getCOLCARD(List)");

		BigInteger colCardValue = null;
		StringBuffer annotationSb = new StringBuffer();
				
		if (colStatsList != null) {
			String colCardString = "";
			colCardString = ModelHelper.findStatsValueInCatalogStatisticsList(
					"COLCARD", colStatsList);
			// A null or blank catalog value is treated like an absent one. Only non-blank text is
			// parsed as BigInteger.
			if (colCardString != null && !colCardString.trim().equals("")) {
				colCardValue = new BigInteger(colCardString.trim());
			}
		}
		if (colCardValue != null) {
			// signum() > -1 accepts zero, so a COLCARD of 0 is shown as "0", not as "(missing)".
			if (colCardValue.signum() > -1) 
				annotationSb.append(colCardValue.toString()); 
			else 
				annotationSb.append("(missing)");
		} else {
			annotationSb.append("(missing)");
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getCOLCARD(List)", annotationSb.toString());
		
		return annotationSb.toString();
	}

	/**
	 * 
	 * @param colStatsList
	 * @return
	 */
	private static String getMAXFREQ(List colStatsList) {

		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getMAXFREQ(List)");

		Float maxFreqValue = null;
		StringBuffer annotationSb = new StringBuffer();
				
		if (colStatsList != null) {
			String maxFreqString = "";
			maxFreqString = ModelHelper.findStatsValueInCatalogStatisticsList(
					"MAXFREQ", colStatsList);
			if (maxFreqString != null && !maxFreqString.trim().equals("")) {
				// A non-numeric MAXFREQ string makes new Float throw NumberFormatException, which
				// propagates out of this method.
				maxFreqValue = new Float(maxFreqString.trim());
			}
		}
		
		// This uses the default locale's number format, cast to DecimalFormat, so grouping and
		// decimal separators follow that locale.
		DecimalFormat decf = (DecimalFormat) NumberFormat.getInstance();
		// The pattern groups thousands and keeps one to three decimals. For example, 0.5 becomes
		// 50 and is shown as "50.0%", and 0.25 is shown as "25.0%".
		decf.applyPattern("#,##0.0##");
		
		if (maxFreqValue != null) {
			// Zero is treated as missing here, unlike the cardinality getters, which show 0.
			// Negative values are also shown as "(missing)".
			if (maxFreqValue > 0) {
				annotationSb.append(decf.format(maxFreqValue * 100) + "%"); 
			} else {
				annotationSb.append("(missing)");
			}
		} else {
			annotationSb.append("(missing)");
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getMAXFREQ(List)", annotationSb.toString());
		
		return annotationSb.toString();
	}

	
	/**
	 * 
	 * @param colStatsList
	 * @return
	 */
	private static String getLOW2KEY(List colStatsList) {
		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getLOW2KEY(List)");

		String low2KeyValue = "";
		String content = "";
		
		StringBuffer annotationSb = new StringBuffer();
				
		if (colStatsList != null) {
			low2KeyValue = ModelHelper.findStatsValueInCatalogStatisticsList(
					"LOW2KEY", colStatsList);
		} 
		
		// Only a value wrapped in single quotes is used; the quotes are stripped. An unquoted
		// value, or a null one, leaves content empty and gives "(missing)". For example, "'ABC '"
		// becomes "ABC" after trimming.
		if (low2KeyValue != null && 
				low2KeyValue.startsWith("'") &&
				low2KeyValue.endsWith("'")) 
				content = low2KeyValue.substring(1, low2KeyValue.length() - 1);
		
		
		if ((content == null) || (content.length() == 0) || (content.trim().equals(""))) { 
			annotationSb.append("(missing)"); 
		} else {
			annotationSb.append(content.trim());
		}
			
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getLOW2KEY(List)", annotationSb.toString());
		
		return annotationSb.toString();
	}

	/**
	 * 
	 * @param colStatsList
	 * @return
	 */
	private static String getHIGH2KEY(List colStatsList) {
		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getHIGH2KEY(List)");

		String high2KeyValue = "";
		String content = "";

		StringBuffer annotationSb = new StringBuffer();
				
		if (colStatsList != null) {
			high2KeyValue = ModelHelper.findStatsValueInCatalogStatisticsList(
					"HIGH2KEY", colStatsList);
		}
		
		// Same quote handling as LOW2KEY: a quoted value such as "' Z'" is stripped and trimmed to
		// "Z", and an unquoted one gives "(missing)".
		if (high2KeyValue != null && 
				high2KeyValue.startsWith("'") &&
				high2KeyValue.endsWith("'")) 
				content = high2KeyValue.substring(1, high2KeyValue.length() - 1);

		if ((content == null) || (content.length() == 0) || (content.trim().equals(""))) { 
			annotationSb.append("(missing)"); 
		} else {
			annotationSb.append(content.trim());
		}
		
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getHIGH2KEY(List)", annotationSb.toString());
		
		return annotationSb.toString();
	}
	
	/**
	 * Writes "name=L/R" when both values are valid, "name=L" or "name=R" when only one is, and
	 * nothing when neither is or the name is null. When sb is null, a local buffer is created and
	 * nothing reaches the caller.
	 */
	private static void appendAnntationtoSB (final StringBuffer sb, String annotationName, String LHSAnnotationValue, String RHSAnnotationValue) {
		boolean hasName = false;
		boolean hasLHS = false;
		boolean hasRHS = false;
		boolean hasDivider = false;
		
		// check if any conditions are met - 
		// 1.  annotationName must be provided and at least one of the LHS/RHS value is provided 
		// 2.  devider:  if LHS/RHS both provided, then need to contain a devider character
		
		if (isContentValid(LHSAnnotationValue)) hasLHS = true;
		if (isContentValid(RHSAnnotationValue)) hasRHS = true;
		if (annotationName != null && (hasLHS || hasRHS)) hasName = true;
		// The "/" divider is written only between two valid values, so a one-sided entry never has
		// a stray slash.
		if (hasLHS && hasRHS) hasDivider = true; 
		
		StringBuffer annSB = sb;

		if (annSB == null ) {
			annSB = new StringBuffer();
		} else {
			if (hasName) {
				annSB.append(annotationName); 
				annSB.append("=");
					
				if (hasLHS) 
					annSB.append(LHSAnnotationValue);
				if (hasDivider)
					annSB.append("/");
				if (hasRHS) 
					annSB.append(RHSAnnotationValue);
			}
		}
	}
	
	/**
	 * A value is valid when it is non-null and not just whitespace. The equalsIgnoreCase call
	 * against "" behaves the same as a plain emptiness check.
	 */
	public static boolean isContentValid(String content) {
		boolean isValid = false;
		
		if ((content != null) && !((content.trim()).equalsIgnoreCase(""))) 
				isValid = true;
		return isValid;
	}			
	
	/**
	 * A semicolon is added only after some non-blank content, so the annotation never starts with
	 * ";".
	 */
	private static void appendSemicolontoSB (final StringBuffer sb) {
		if (sb != null && !(sb.toString().trim().equals(""))) {
			sb.append(";");
		}
	}	
			
			
	/**
	 * 
	 * @param table
	 * @return
	 */
	protected static void setAnnotationForTable(TableReference table, List<AnnotateLineValue> lineBuffer, boolean refreshDB, Connection conn) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "setAnnotationForTable(TableReference table)");	

		// The connection only decides whether an annotation is written. loadAnnotationForTable
		// itself does not take the connection.
		if (conn != null) {
			String tableAnnotation = loadAnnotationForTable(table, refreshDB);
			AnnotateLineValueImpl tableStartLine = (AnnotateLineValueImpl)lineBuffer.get(table.getSourceInfo().getLineNumberStart());
			tableStartLine.setAnnotations(tableAnnotation);
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "setAnnotationForTable(TableReference table)");
	}

	/**
	 * 
	 * @param table
	 * @return
	 */
	protected static String loadAnnotationForTable(TableReference table, boolean refreshDB) {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "loadAnnotationForTable(TableReference)", table.getName());
	
		StringBuffer annotationSb = new StringBuffer();							
		String tableCardValue = "";
		String npagesValue = "";					 
		List tableStatList = null;
		
		// get the metadata from catalog
		try {
			// Both load failures are traced only. They leave tableStatList null, so both values
			// stay empty and the method returns "".
			tableStatList = ExpressionHelper.getTableStatsForTableReference(table, refreshDB);
		} catch (LoadStatsFailureException lsfe) {
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(lsfe,	CLASS_NAME, "loadAnnotationForTable(TableReference)", table.getName() + "Failed to load statistics for: " + table.getName());
		} catch (UnknownObjectException uoe) {
			if (AnnoTracer.isTraceEnabled()) 
				AnnoTracer.traceException(uoe, CLASS_NAME, "loadAnnotationForTable(TableReference)", table.getName() + " is not a base table; stats can not be loaded.");
		}

		if (tableStatList != null) { 
			tableCardValue = getCARD(tableStatList);
			npagesValue = getNPAGES(tableStatList);
		} 		
								
		// Tables have one operand only, so the value goes in the left slot with a null right. The
		// result is "CARD=x;NPAGES=y", or "" when no statistics were loaded.
		appendAnntationtoSB(annotationSb, FormatConst.CARD, tableCardValue, null);
		appendSemicolontoSB(annotationSb);
		appendAnntationtoSB(annotationSb, FormatConst.NPAGES, npagesValue, null);
		
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "loadAnnotationForTable(TableReference)", annotationSb.toString());
		
		return annotationSb.toString();
	}
	
	/**
	 * Same handling as COLCARD: null, blank or negative give "(missing)", and the signum() sign
	 * check does not wrap for large values.
	 */
	private static String getCARD(List tableStatsList) {

		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getCARD(List)");

		BigInteger tableCardValue = null;
		StringBuffer annotationSb = new StringBuffer();
				
		if (tableStatsList != null) {
			String tableCardString = "";
			tableCardString = ModelHelper.findStatsValueInCatalogStatisticsList(
					"CARD", tableStatsList);
			if (tableCardString != null && !tableCardString.trim().equals("")) {
				tableCardValue = new BigInteger(tableCardString.trim());
			}
		}
		if (tableCardValue != null) {
			if (tableCardValue.signum() > -1) 
				annotationSb.append(tableCardValue.toString()); 
			else 
				annotationSb.append("(missing)");
		} else {
			annotationSb.append("(missing)");
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getCARD(List)", annotationSb.toString());
		
		return annotationSb.toString();
	}

	
	/**
	 * Same rules as CARD: a null or blank value gives "(missing)", as does a negative one, while
	 * zero is shown as "0". A non-numeric value throws NumberFormatException.
	 */
	private static String getNPAGES(List tableStatsList) {

		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getNPAGES(List)");

		BigInteger npagesValue = null;
		StringBuffer annotationSb = new StringBuffer();
		
		if (tableStatsList != null) {
			String npagesString = "";
			npagesString = ModelHelper.findStatsValueInCatalogStatisticsList(
					"NPAGES", tableStatsList);
			if (npagesString != null && !npagesString.trim().equals("")) {
				npagesValue = new BigInteger(npagesString.trim());
			}
		}
		
		if (npagesValue != null) {
			if (npagesValue.signum() > -1)
				annotationSb.append(npagesValue.toString()); 
			else 
				annotationSb.append("(missing)");
		} else {
			annotationSb.append("(missing)");
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getNPAGES(List)", annotationSb.toString());
		
		return annotationSb.toString();
	}
	
   protected static void loadTableCatalogInfo(TableReference tableRef, boolean refreshDB) {
	   
	   if (AnnoTracer.isTraceEnabled())
	   AnnoTracer.traceEntry(CLASS_NAME, "loadTableCatalogInfo(TableReference)");
	   
	   // Only TableInDatabase references have a catalog table to load. Other table expressions are
	   // left untouched.
	   if (ExpressionHelper.isTableInDatabase(tableRef)) {			
			try {
				ModelHelper.loadTableCatInfo(((TableInDatabase)tableRef).getDatabaseTable(), refreshDB, false);
			} catch (UnknownObjectException e) {
				// This trace call is not guarded by isTraceEnabled, unlike the other trace calls
				// in this class.
				AnnoTracer.traceException(e, CLASS_NAME, "loadTableCatalogInfo(TableReference)", tableRef.getName() + " is not a base table; catalog info can not be loaded.");
			}	
	   }
	   
	   if (AnnoTracer.isTraceEnabled())
		   AnnoTracer.traceExit(CLASS_NAME, "loadTableCatalogInfo(TableReference)");
   }
	
	/**
	 * Turns a map from each table to the lines it touches into a map from each line to its related
	 * lines. Every buffer line with an entry then gets those related lines in ascending order. A
	 * null map or buffer, or no entries, leaves every line unchanged.
	 */
	protected static void setRelevantRows(HashMap<TableReference, HashSet<Integer>> relevantRowsMap, List<AnnotateLineValue> lineBuffer) {
		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "setRelevantRows(List)");

		HashMap<Integer, HashSet<Integer>> relevantRowHash = new HashMap<Integer, HashSet<Integer>>(); 
		if (relevantRowsMap != null && lineBuffer != null) {
			processRelevantRowHash(relevantRowsMap, relevantRowHash);				
			if (relevantRowHash.size() != 0) {
				Integer lineNo;
				for (AnnotateLineValue eachLine : lineBuffer) {
					lineNo = eachLine.getLineNo();
					AnnotateLineValueImpl line = (AnnotateLineValueImpl)eachLine; 
					if (relevantRowHash.get(lineNo) != null) {
						
						// The set is copied into a list so it can be sorted; the order of a
						// HashSet is not defined.
						List<Integer> relevantRowsList = new ArrayList<Integer>(relevantRowHash.get(lineNo));
						
						// sort - small to large
						Collections.sort(relevantRowsList);
						line.setRelevantRows(relevantRowsList);
				     }
			     }	
		      }	 
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "setRelevantRows(List)");		
	}		

	
	/**
	 * Fills relevantRowHash in three passes. First, each line is classed as local (found in one
	 * table's set) or join (found in two or more). Next, each local line gets its one table's set.
	 * Last, each join line gets the intersection of the sets of all tables containing it. Example:
	 * T1={1,2,3} and T2={1,3,4} give local {2,4} and join {1,3}, so 2→{1,2,3}, 4→{1,3,4}, 1→{1,3}
	 * and 3→{1,3}.
	 */
	private static void processRelevantRowHash(HashMap<TableReference, HashSet<Integer>> relevantRowsMap, HashMap<Integer, HashSet<Integer>> relevantRowHash) {
		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "processRelevantRowHash");
		
		Set<Integer> localLineNoSet = new HashSet<Integer>();
		Set<Integer> joinLineNoSet = new HashSet<Integer>();		
		if (relevantRowsMap != null && relevantRowHash != null) {
		       Set<TableReference> tabRefSet = relevantRowsMap.keySet();			
			   Iterator<TableReference> tabRefIter = tabRefSet.iterator();
			   TableReference tabRef;
			   Set<Integer> relevantRowSet; 			   
			   Iterator<Integer> relevantRowLineIter;
			   Integer lineNo;
			   
			   // Pass 1:  
		  	   // Put a line possessing a set of relevant rows in localLineNoSet 
		       // In the meanwhile, put those lines with more joined tables in joinLineNoSet  						  
			   // TableRef1 = {1, 2, 3, 4, 5}, table2 = {1, 6, 7} => localLineNoSet = {2, 3, 4, 5, 6, 7}   joinLineNoSet = {1}
			   if (tabRefIter.hasNext()) {
				   // The first table's lines all start as local, since no other table has been
				   // seen yet.
				   tabRef = tabRefIter.next();
				   relevantRowSet = relevantRowsMap.get(tabRef);
				   localLineNoSet.addAll(relevantRowSet);
				   }
				   // For each later table, a line already in local moves to join, and a line new
				   // to both sets becomes local. A line already in join stays there, however many
				   // more tables contain it.
				   while (tabRefIter.hasNext()) {
					   tabRef = tabRefIter.next();
					   relevantRowSet = relevantRowsMap.get(tabRef);
					   relevantRowLineIter = relevantRowSet.iterator();
					   while (relevantRowLineIter.hasNext()) {
					   lineNo = relevantRowLineIter.next();
					   if (joinLineNoSet.contains(lineNo))
						   continue;
					   else if (localLineNoSet.contains(lineNo)) {
					       joinLineNoSet.add(lineNo);
					       localLineNoSet.remove(lineNo);
					   } else
					       localLineNoSet.add(lineNo);  
					 }
				}
				
			   // Pass 2  
		       // For each local line, take the relevant rows of the first table containing it  
			   //   Construct a hash - key (lineNo), value - (hash set of relevantRows)
		       //             HashMap<Integer, HashSet<Integer>>			   
			   Iterator<Integer> lineNoIter = localLineNoSet.iterator();
			   // A local line occurs in exactly one table's set, so the first match in the loop
			   // below is the only match, and HashMap iteration order does not change the result.
			   Integer localLineNo;
			   HashSet<Integer> tempSet;			   
			   while (lineNoIter.hasNext()) {
                   localLineNo = lineNoIter.next();
                   tabRefIter = tabRefSet.iterator();
                   while (tabRefIter.hasNext()) {
                	   tabRef = tabRefIter.next();
                	   relevantRowSet = relevantRowsMap.get(tabRef);
                	   if (relevantRowSet.contains(localLineNo)) {
                           tempSet = relevantRowHash.get(localLineNo);                          
                           if (tempSet == null) 
                               tempSet = new HashSet<Integer>();
                      		   // The whole set of the matching table is added, so a local line
                      		   // lists every line of its table, including itself.
                      		   tempSet.addAll(relevantRowSet);  
                      		   relevantRowHash.put(localLineNo, tempSet);                      					
                      		   break;
                	    } 
			      }
			   }			
			
			   // Pass 3
			   // For each join line No, obtain it relevant rows.   
			   // Construct a hash - key (lineNo), value - (hash set of relevantRows)
		       //             HashMap<Integer, HashSet<Integer>>
			   //  TableRef1 = {1, 2, 3, 4, 5}, table2 = {1, 6} => join line no = {1}
			   //  TableRef2 = {2, 7}, table4 = {2, 7} => local line no {2, 7}
			   Iterator<Integer> joinLineNoIter = joinLineNoSet.iterator();
			   Integer joinLineNo;
			   Set<TableReference> joinTabRefSet;
		       Set<Integer> commonLineNoSet;
		       Set<Integer> tempCommonLineNoSet;
		       Iterator<Integer> relevantRowLineNoIterator;
			   // For each join line, the tables containing it are gathered first, and then their
			   // sets are intersected.
			   while (joinLineNoIter.hasNext()) {
			        joinLineNo = joinLineNoIter.next();   
			        joinTabRefSet = new HashSet<TableReference>();
			        tabRefIter = tabRefSet.iterator();
			        while (tabRefIter.hasNext() ) {
			        	tabRef = tabRefIter.next();
	                	relevantRowSet = relevantRowsMap.get(tabRef);
	                	if (relevantRowSet.contains(joinLineNo)){
		                    joinTabRefSet.add(tabRef);	
		                }	
	               }
                   commonLineNoSet = new HashSet<Integer>();
	               tempCommonLineNoSet = new HashSet<Integer>();
	               tabRefIter = joinTabRefSet.iterator();
	               if (tabRefIter.hasNext()) {
	                   tabRef = tabRefIter.next();
	                   // The intersection starts from the first containing table's set. A separate
	                   // copy is kept for iteration so that removing from commonLineNoSet does not
	                   // disturb the iterator.
	                   commonLineNoSet.addAll(relevantRowsMap.get(tabRef));
	                   tempCommonLineNoSet.addAll(relevantRowsMap.get(tabRef));
	                   }
				   while (tabRefIter.hasNext()) {
					   tabRef = tabRefIter.next();
					   relevantRowSet = relevantRowsMap.get(tabRef);                                        
					   // A line from the first table's set is removed when any later containing
					   // table's set lacks it. What is left is the set of lines common to all
					   // tables that share the join line.
					   relevantRowLineNoIterator = tempCommonLineNoSet.iterator();
					   while (relevantRowLineNoIterator.hasNext()) {
						   lineNo = relevantRowLineNoIterator.next();
						   if (!relevantRowSet.contains(lineNo))
							     commonLineNoSet.remove(lineNo);
                        }
				   }
				   tempSet = relevantRowHash.get(joinLineNo);
				   if (tempSet == null) 
					   tempSet = new HashSet<Integer>();
                   tempSet.addAll(commonLineNoSet);
                   relevantRowHash.put(joinLineNo, tempSet);    
				}
		}
		
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "processRelevantRowHash");								
	}	
	
	/**
	 * Appends the given number of spaces and returns the same buffer so calls can be chained. Zero
	 * or a negative count appends nothing.
	 */
	protected static StringBuffer appendSpaces(final StringBuffer sb, int noOfSpacesToAppend) {
		for (int i=0; i<noOfSpacesToAppend; i++)
			sb.append(' ');
		
		return sb;
	}

	/**
	 * A non-static inner class, so each instance needs an enclosing SourceWriterHelper instance.
	 * It holds the layout position and shared maps passed between formatting steps.
	 */
	public  class Context {	
				
		/**
		 * Index of the buffer line the next output goes to; stayAtCurrentLine moves it back by
		 * one.
		 */
		private int nextLineNo;  //  next line No
		private int indent; //  from line start
		private String prefix;   //  from line start
		private boolean isTop;
        private boolean isParentQuerySelectStmt;	

		/**
		 * Not set by the constructor, so it starts as false. getCopy does not carry it over, so
		 * each copy starts with it false.
		 */
		private boolean isStayAtCurrentLineForList;
		
		public boolean isStayAtCurrentLineForList() {
			return isStayAtCurrentLineForList;
		}

		public void setStayAtCurrentLineForList(boolean isStayAtCurrentLineForList) {
			this.isStayAtCurrentLineForList = isStayAtCurrentLineForList;
		}

		//        relevantRowsMap, used to store the relevant rows of a source string contributed by the tables  
		private HashMap<TableReference, HashSet<Integer>> relevantRowsMap;
		
		//        view mqt map, used to store the query parse result after view/materialized query table expansion
		private HashMap<String,SQLQueryParseResult> viewMQTMap;
		
		public Context () {
			// init values
			nextLineNo = 0;
			indent = 0;
			prefix = "";
			isTop = true;
            isParentQuerySelectStmt = false;
            relevantRowsMap = null;	
            viewMQTMap = null;
		}
		
		public int getNextLineNo() {
			return nextLineNo;
		}
		public void setNextLineNo(int lineNo) {
			nextLineNo = lineNo;
		}
		public int getIndent() {
			return indent;
		}
		public void setIndent(int indent) {
			this.indent = indent;
		}
		public String getPrefix() {
			return prefix;
		}
		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}
		
		/**
		 * Copies the position, indent, prefix and flags. The two maps are shared by reference, so
		 * rows or view results added through the copy are also seen by this context.
		 */
		public Context getCopy() {
			Context context = new Context();
			context.setIndent(this.indent);
			context.setNextLineNo(this.nextLineNo);
			context.setPrefix(this.prefix);
			context.setIsTop(this.isTop);
            context.setIsParentQuerySelectStmt(this.isParentQuerySelectStmt);	
            context.setRelevantRowsMap(this.relevantRowsMap);
            context.setViewMQTMap(this.viewMQTMap);
			
			return context;
		}		
		
		/**
		 * Only the line position and the map references are taken back. Indent, prefix and flags
		 * stay as they were here, so a nested pass can change its own indentation without changing
		 * the parent's.
		 */
		public void updateFromCopy(Context contextCopy) {
			//update the context
			this.nextLineNo = contextCopy.getNextLineNo();
			this.relevantRowsMap = contextCopy.getRelevantRowsMap();
			this.viewMQTMap = contextCopy.getViewMQTMap();
		}
		
		public boolean getIsTop() {
			return this.isTop;
		}
		public void setIsTop(boolean isTop) {
			this.isTop = isTop;
		}   		
		
        public boolean getIsParentQuerySelectStmt() {
		    return isParentQuerySelectStmt;
	    }		
	
        public void setIsParentQuerySelectStmt(boolean isParentQuerySelectStmt) {
	        this.isParentQuerySelectStmt = isParentQuerySelectStmt;
        }		

        public HashMap<TableReference, HashSet<Integer>> getRelevantRowsMap() {
		    return this.relevantRowsMap;
	    }				
	        
        public void setRelevantRowsMap(HashMap<TableReference, HashSet<Integer>> rowMap) {
    	    this.relevantRowsMap = rowMap;
        }
        
        public HashMap<String,SQLQueryParseResult> getViewMQTMap() {
        	return this.viewMQTMap;
        }
        
        public void setViewMQTMap(HashMap<String,SQLQueryParseResult> viewMQTMap) {
        	this.viewMQTMap = viewMQTMap;
        }
		
	}
	
	/**
	 * Moves the next line back by one so the next write goes to the current line, for example from
	 * 5 to 4. At 0 this gives -1.
	 */
	public static void stayAtCurrentLine(Context context) {
		context.setNextLineNo(context.getNextLineNo() -1);
	}

	/**
	 * Returns false when any element's name is null. A null or empty list gives true. Each element
	 * must be an SQLObject, or the cast throws ClassCastException.
	 */
	public static boolean noColNameIsNull(List colList) {
		if (colList != null) {
			Iterator it = colList.iterator();
			while (it.hasNext()) {
				SQLObject sqlObject = (SQLObject) it.next();
				if (sqlObject.getName() != null)
					continue;
				else 
					return false;
			}
		}
		return true;
	}
	
	/**
	 * 
	 * @param schema
	 * @param defaultSchema
	 * @return
	 */
	protected static boolean isDefaultSchema(String schema, String defaultSchema) {		
		// A null default schema always gives false. Otherwise the comparison is case-sensitive,
		// and schema must be non-null.
		if (defaultSchema != null && schema.equals(defaultSchema))
			return true;
		else
			return false;
	}	

   /**
    * Writes the start and end line numbers into the source info only when refreshSourceInfo is
    * true; otherwise the info is left unchanged.
    */
   public static void updateSQLSourceInfo(SQLQuerySourceInfo srcInfo, int startLineNo, int endLineNo, boolean refreshSourceInfo) {
	   if (refreshSourceInfo) {
		   srcInfo.setLineNumberStart(startLineNo);
		   srcInfo.setLineNumberEnd(endLineNo);
	   }
   }	
  			  
	/**
	 * Builds a line buffer straight from the text, without a query model. Each line is numbered
	 * from 0 so that its number equals its list index, which the annotation setters rely on.
	 */
	public static List<AnnotateLineValue> formatWithoutModel(String sql) {
		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "formatWithoutModel(String)", sql);

        List<AnnotateLineValue> lines = new ArrayList<AnnotateLineValue>();
		if (sql != null && !sql.trim().equals("")) {
		    // String.split treats the separator as a regular expression and drops trailing empty
		    // strings, so blank lines at the end of the text produce no entries.
		    String[] splitLines = sql.split (FormatConst.NEW_LINE_STRING);
		    List<String> formattedLines = new ArrayList<String>();
		    for (String eachLine : splitLines) {
			    // Carriage returns are removed, so text with CRLF line ends gives the same lines
			    // as text with LF only.
			    String line = eachLine.replaceAll("\r", ""); //$NON-NLS-1$ //$NON-NLS-2$
			    formattedLines.add(line);
		    }

		    int lineNo = 0;
		    for (String eachLine : formattedLines) {
			    AnnotateLineValueImpl line = new AnnotateLineValueImpl();
			    line.setLineNo(lineNo);
			    line.setText(eachLine);
			    lines.add(line);
			    lineNo++;
		    }
		} 						
	    if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceExit(CLASS_NAME, "formatWithoutModel(String)");


		return lines;
	} 
	
	/**
	 * util method - to resolve mv/view
	 * 
	 * @param table:  view or mv to be expanded
	 * @param connection:  input from client 
	 * @param defaultSchemaName:  default schema name
	 * @param omitDefaultSchemaName
	 * @param refreshDB
	 * @param viewMQTMap:  use view/mqt name as the key, value is the parse result
	 * @return the parse result, or null if the view/mqt is already in the map or cannot be resolved
	 */
	protected static SQLQueryParseResult getQueryModelForViewMQT(TableInDatabase table, Connection connection, String defaultSchemaName, boolean omitDefaultSchemaName, boolean refreshDB, HashMap<String, SQLQueryParseResult> viewMQTMap) {  
		if (AnnoTracer.isTraceEnabled())
	    	AnnoTracer.traceEntry(CLASS_NAME, "getQueryModelForViewMQT(TableInDatabase)", table.getName());
		
		SQLQueryParseResult defnParseResult = null;
		String name = null;
		String fullName = ExpressionHelper.getFullyQualifiedTableName(table);
		// The map is keyed by the fully qualified table name. A name that is already present is
		// not expanded again, and the method returns null for it.
		if (!viewMQTMap.containsKey(fullName)) {
			if (connection != null) { 
				// The generator adds the parse result to viewMQTMap and returns its key. The
				// result is then read back from the map under that key; a null key leaves the
				// result null.
				name = ModelHelper.generateQueryModelForViewMQT(table, connection, defaultSchemaName, false, refreshDB, viewMQTMap);
			} else {
				name = ModelHelper.generateQueryModelForViewMQT(table, viewMQTMap);
			}
			if (name != null) 
				// name is the schemaName.TableName 
				defnParseResult = viewMQTMap.get(name);	
		} 
		
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "getQueryModelForViewMQT(TableInDatabase)");
		
		return defnParseResult;

	}	
	 
}
