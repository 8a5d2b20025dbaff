/*
 * Walks every query block of a CSQuery's explained query, gives each simple predicate a numeric
 * kind, and stores each predicate with a positive kind on the CSQuery as a SignificantPredicate.
 * analyze drives the loops and applies the volatile-table filter. classifyPredicate tests an
 * ordered chain of conditions on the operator, negation, marker flag, right-hand side and table
 * types, and the first match decides the kind. addSignificantPredicate wraps and stores the
 * result. The class keeps no per-call state, only a static class name used for tracing.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.util.SignificantPredicateConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

/**
 * Significant Predicate Analyzer, classifies the simple predicates of a query by kind.
 *
 */
public class PredicateAnalyzer implements SignificantPredicateConstants
{
	/**
	 * Class name passed to every trace entry and exit call in this class.
	 */
	private static String className = PredicateAnalyzer.class.getName();
	
	/**
	 * Adds significant predicates to aQuery in query-block order, and within each block in
	 * predicate order.
	 */
	public void analyze(CSQuery aQuery, SAParameters parameters)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "analyze", null);
		
		Query query = aQuery.getQuery();
		QueryBlocks queryBlocks = query.getQueryBlocks();
		QueryBlockIterator qbIt = queryBlocks.iterator();
		
		while (qbIt.hasNext())
		{
			Predicates predicates = qbIt.next().getPredicates();
			PredicateIterator pIt = predicates.iterator();
			
			while (pIt.hasNext())
			{
				Predicate p = pIt.next();
				
				TableRef left = p.getLeftTable();
				TableRef right = p.getRightTable();	
				
				
				Table leftTable = left == null? null: left.getTable();
				Table rightTable = right == null? null : right.getTable();
                
				boolean leftVolatile = leftTable == null? false : leftTable.getVolatile();
				boolean rightVolatile = rightTable == null ? false : rightTable.getVolatile();
				
				// With volatile-table skipping turned off, every predicate passes this test. With
				// it on, a predicate is skipped if either side's table is volatile. A missing side
				// or a side with no table counts as not volatile.
				if (!parameters.isVolatileTableDisabled() || (!leftVolatile && !rightVolatile))
				{
				    //Here we should only count the simple predicate.
				    if (p.getType()!= PredicateType.SIMPLE)
				            continue;
					// Only simple predicates get this far. The query's version is passed on so
					// that the version-8 LIKE rule can apply, and kind 0 means not significant, so
					// nothing is stored for it.
					int k = classifyPredicate(p, parameters.isXMLDisabled(), aQuery.getVersion());
				
					if (k > 0)
						addSignificantPredicate(aQuery, p, k);
				}
			}
		}
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "analyze", null);
	}

	/**
	 * Fixes the version at 9, so the version-8 LIKE rule never fires through this overload.
	 */
	public int classifyPredicate(Predicate p, boolean isXMLDisabled)
	{
		return classifyPredicate(p, isXMLDisabled, 9);
	}
	
	/**
	 * Returns the kind of the first branch that matches, so the order of the branches matters. For
	 * example, col = 5 on a TABLE or MQT, not negated, with no marker and a VALUE right side gives
	 * 1; the same predicate negated gives 2; col = ? with a marker fails both and reaches 101.
	 */
	public int classifyPredicate(Predicate p, boolean isXMLDisabled, int version)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "classifyPredicate", null);

		// Stays 0 when no branch matches.
		int kind = 0;

		TableRef lt = p.getLeftTable();
		TableRef rt = p.getRightTable();
		TabTypeInAccessPath ltype = lt==null? null : lt.getTableType();
		TabTypeInAccessPath rtype = rt==null? null : rt.getTableType();
		PredicateOperator type = p.getOperator();
		SideType rhs = p.getRHS();
		// Starts empty so that the wildcard checks on it still work when the predicate has no
		// literals.
		String literal = "";
		if (p.getLiterals()!=null && p.getLiterals().length>0)
			literal = p.getLiterals()[0];
		// Kinds 1 to 6 require no right table and no marker; every branch up to kind 110 also
		// requires no right table. Only the kind-7 branch skips the left table-type test. The
		// version-8 branch treats LIKE with no % or _ in the first literal as an equality (kind
		// 1); otherwise LIKE falls through to 110. The RANGE branches (5, 105) do not test
		// negation, and kinds 106 to 110 ignore both negation and the marker. Kind 111 is an
		// equality between two different table references where either side is a TABLE or MQT.
		if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.EQUAL
				&& !p.getNegation() && rt == null
				&& !p.getMarker() && rhs == SideType.VALUE)
			kind = 1;
		else if (version == 8 && lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.LIKE && rt == null
				&& rhs == SideType.VALUE
				&& literal.indexOf('%') == -1
				&& literal.indexOf('_') == -1)
			kind = 1;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.EQUAL
				&& p.getNegation() && rt == null
				&& !p.getMarker()
				&& rhs == SideType.VALUE)
			kind = 2;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.IN && !p.getNegation() && rt == null
				&& !p.getMarker()
				&& rhs == SideType.VALUE)
			kind = 3;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.IN
				&& p.getNegation() && rt == null
				&& !p.getMarker()
				&& rhs == SideType.VALUE)
			kind = 4;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.RANGE && rt == null
				&& !p.getMarker()
				&& rhs == SideType.VALUE)
			kind = 5;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.EQUAL
				&& rt == null
				&& !p.getMarker()
				&& rhs == SideType.NULL)
			kind = 6;
		else if (lt != null
				&& (type == PredicateOperator.OTHERS || type == PredicateOperator.RANGE)
				&& rt == null
				&& rhs == SideType.NULL 
				&& p.getNegation()
				&& !p.getMarker())
			kind = 7;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.EQUAL
				&& !p.getNegation()
				&& rt == null
				&& rhs == SideType.VALUE
				&& p.getMarker())
			kind = 101;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.EQUAL
				&& p.getNegation()
				&& rt == null
				&& rhs == SideType.VALUE
				&& p.getMarker())
			kind = 102;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.IN
				&& !p.getNegation()
				&& rt == null
				&& rhs == SideType.VALUE
				&& p.getMarker())
			kind = 103;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.IN
				&& p.getNegation()
				&& rt == null
				&& rhs == SideType.VALUE
				&& p.getMarker())
			kind = 104;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.RANGE
				&& rt == null
				&& rhs == SideType.VALUE
				&& p.getMarker())
			kind = 105;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.EQUAL
				&& rt == null 
				&& rhs == SideType.NONCOLEXP )
			kind = 106;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.EQUAL
				&& rt == null 
				&& rhs == SideType.NONCORSUB)
			kind = 107;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.IN
				&& rt == null 
				&& rhs == SideType.NONCOLEXP)
			kind = 108;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.IN
				&& rt == null 
				&& rhs == SideType.NONCORSUB)
			kind = 109;
		else if (lt != null
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& (type == PredicateOperator.LIKE || type == PredicateOperator.BETWEEN)
				&& rt == null 
				&& rhs == SideType.VALUE )
			kind = 110;
		else if (lt != null && rt != null
				&& type == PredicateOperator.EQUAL
				&& ( (ltype == TabTypeInAccessPath.TABLE) || (ltype == TabTypeInAccessPath.MQT) || (rtype == TabTypeInAccessPath.TABLE )|| (rtype == TabTypeInAccessPath.MQT) )
				&& lt!=rt)
			kind = 111;
		else if (lt != null 
				&& (ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.XEXISTS 
				&& rt == null )
		{
			// Once the XEXISTS branch matches, no later branch is tried, so with XML disabled the
			// kind stays 0.
			if (!isXMLDisabled)
			{
				kind = 112;				
			}
		}
		else if (lt != null &&
				(ltype == TabTypeInAccessPath.TABLE || ltype == TabTypeInAccessPath.MQT)
				&& type == PredicateOperator.NXEXIST
				&& rt == null)
		{
			 // Same rule as the XEXISTS branch: with XML disabled, NXEXIST predicates keep kind 0.
			 if(!isXMLDisabled) kind = 113;
		}
		
		 
		// This check runs after every branch, so a left column numbered 0 overrides any kind,
		// including the XML kinds.
		Column leftCol = p.getLeftColumn();
		
		// a left column numbered 0 makes the predicate not significant
		if (leftCol != null && leftCol.getNo() == 0)
			kind = 0;
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "classifyPredicate", null);
		
		return kind;
	}
	
	/**
	 * Pairs the predicate with its kind and hands it to the query, which owns the collected list.
	 */
	private void addSignificantPredicate(CSQuery aQuery, Predicate p, int k)
	{
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "addSignificantPredicate", null);
		
		SignificantPredicate predicate = new SignificantPredicate(p, k);
		aQuery.addSignificantPredicate(predicate);
		
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "addSignificantPredicate", null);
	}
}
