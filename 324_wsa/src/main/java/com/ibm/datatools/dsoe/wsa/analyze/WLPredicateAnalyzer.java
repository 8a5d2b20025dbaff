/*
 * Picks out the predicates of a query that are worth index analysis and records them, each with a
 * numeric kind, as significant predicates on the WLCSQuery. analyze walks every predicate of every
 * query block, filters by volatile tables and by predicate type, and asks classifyPredicate for a
 * kind. Zero means not significant. Any other value is wrapped by addSignificantPredicate and
 * appended to the query, where WLInterestingColumnIdentifier later reads it. Kinds 1 to 7 are
 * local predicates with no parameter marker, 101 to 110 cover markers, expressions, subqueries and
 * LIKE or BETWEEN, 111 is a join equality, and 112 and 113 are XML existence tests.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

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
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

class WLPredicateAnalyzer 
{
	private static String className = WLPredicateAnalyzer.class.getName();

	/**
	 * Parameters are read once per predicate: the volatile-table switch, the XML switch, and the
	 * query version used by the LIKE rule.
	 */
	public void analyze(WLCSQuery aQuery, WSAParameters parameters)
	{
		if(WSAConst.isTraceEnabled())
		  Tracer.entry(19, className, "analyze", null);
		
		// Reused across iterations, and always overwritten before it is read.
		int k = 0;
		
		Query query = aQuery.getQuery();
		QueryBlocks queryBlocks = query.getQueryBlocks();
		
		QueryBlockIterator qbIt = queryBlocks.iterator();
		
		while(qbIt.hasNext())
		{
			// Get the list of predicates from the query block.
			Predicates predicates = qbIt.next().getPredicates();
			
			// For each predicate in the list, classify it.
			PredicateIterator pIt = predicates.iterator();
			while(pIt.hasNext())
			{
				Predicate p = pIt.next();
				TableRef left = p.getLeftTable();
				TableRef right = p.getRightTable();
				Table leftTable  = left == null ? null : left.getTable();
				Table rightTable = right == null ? null : right.getTable();
				
				boolean leftVolatile  = leftTable  == null ? false : leftTable.getVolatile();
				boolean rightVolatile = rightTable == null ? false : rightTable.getVolatile();
				
				// Because && binds tighter than ||, every predicate passes while the volatile
				// switch is off. Once it is on, only predicates with neither side on a volatile
				// table pass.
				if((!parameters.isVolatileTableDisabled()) || !leftVolatile && !rightVolatile)
				{
					// Only predicates of type SIMPLE reach classification. All other types are
					// never recorded.
					if(p.getType() == PredicateType.SIMPLE)
					{
						k = classifyPredicate(p, parameters.isXMLDisabled(), aQuery.getVersion());
						if(k > 0)
						{
							addSignificantPredicate(aQuery, p, k);
						}
					}
				}
			}
		}
		
		if(WSAConst.isTraceEnabled())
		  Tracer.exit(19, className, "analyze", null);
	}

	/**
	 * The branches are tested in order and the first match sets the kind, so an earlier, wider
	 * rule hides a later one. A final check can reset the result to 0.
	 */
	private int classifyPredicate(Predicate p, boolean isXMLDisabled, int version)
	{
		if(WSAConst.isTraceEnabled())
		  Tracer.entry(19, className, "classifyPredicate", null);
		
		int kind = 0;
		
		TableRef lt = p.getLeftTable();
		TableRef rt = p.getRightTable();
		TabTypeInAccessPath ltype = lt == null ? null : lt.getTableType();
		TabTypeInAccessPath rtype = rt == null ? null : rt.getTableType();
		PredicateOperator type = p.getOperator();
		SideType rhs = p.getRHS();
		// Only the first literal is looked at. Without any literal the wildcard tests below find
		// nothing.
		String literal = "";
		if(null != p.getLiterals() && p.getLiterals().length > 0)
		{
			 literal = p.getLiterals()[0];
		}
		
		if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.EQUAL == type && 
				!p.getNegation() && 
				null == rt && 
				!p.getMarker() && 
				SideType.VALUE == rhs)
		{
			// Example: left table of type TABLE, EQUAL, not negated, no right table, no marker and
			// a VALUE right side gives 1. With a marker, every rule up to 101 fails, so it becomes
			// 101.
			kind = 1;
		}
		else if(8 == version && null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) &&  
				PredicateOperator.LIKE == type &&  
				null == rt && 
				SideType.VALUE == rhs && 
				literal.indexOf('%') == -1 && 
				literal.indexOf('_') == -1)
		{
			// Only at version 8, a LIKE whose first literal has neither % nor _ counts as 1. Any
			// other LIKE with a VALUE right side reaches 110.
			kind = 1;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.EQUAL == type && 
				p.getNegation() &&
				null == rt && 
				!p.getMarker() && 
				SideType.VALUE == rhs)
		{
			// A negated equality against a value.
			kind = 2;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.IN == type && 
				!p.getNegation() && 
				null == rt && 
				!p.getMarker() && 
				SideType.VALUE == rhs)
		{
			// An IN list of values with no marker.
			kind = 3;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.IN == type && 
				p.getNegation() && 
				null == rt && 
				!p.getMarker() && 
				SideType.VALUE == rhs)
		{
			kind = 4;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.RANGE == type && 
				null == rt && 
				!p.getMarker() && 
				SideType.VALUE == rhs)
		{
			// A range ignores negation. A range with a marker fails here and becomes 105.
			kind = 5;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.EQUAL == type && 
				null == rt && 
				!p.getMarker() && 
				SideType.NULL == rhs)
		{
			// A comparison with NULL on the right, whether negated or not.
			kind = 6;
		}
		else if(null != lt && 
				(PredicateOperator.OTHERS == type || PredicateOperator.RANGE == type) && 
				null == rt && 
				SideType.NULL == rhs && 
				p.getNegation() && 
				!p.getMarker())
		{
			// This rule alone does not check the left table type.
			kind = 7;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.RANGE == type && 
				null == rt && 
				SideType.VALUE == rhs &&
				p.getMarker())
		{
			kind = 105;
		}
		else if(null != lt && (TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) &&
				   (PredicateOperator.LIKE == type ||  PredicateOperator.BETWEEN == type)  &&
				   null == rt && 
				   SideType.VALUE == rhs)
		{
			// This rule has no marker test, so LIKE or BETWEEN with a marker also lands here.
			kind = 110;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.EQUAL == type && 
				!p.getNegation() &&
				null == rt && 
				SideType.VALUE == rhs &&
				p.getMarker())
		{
			kind = 101;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.EQUAL == type && 
				p.getNegation() &&
				null == rt && 
				SideType.VALUE == rhs &&
				p.getMarker())
		{
			kind = 102;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.IN == type && 
				!p.getNegation() && 
				null == rt && 
				SideType.VALUE == rhs &&
				p.getMarker())
		{
			kind = 103;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.IN == type && 
				p.getNegation() && 
				null == rt && 
				SideType.VALUE == rhs &&
				p.getMarker())
		{
			kind = 104;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.EQUAL == type &&
				null == rt &&
				SideType.NONCOLEXP == rhs)
		{
			// Kinds 106 to 109 have no negation or marker test and depend only on the operator and
			// on the right side being NONCOLEXP or NONCORSUB.
			kind = 106;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.EQUAL == type && 
				null == rt && 
				SideType.NONCORSUB == rhs)
		{
			kind = 107;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.IN == type && 
				null == rt && 
				SideType.NONCOLEXP == rhs)
		{
			kind = 108;
		}
		else if(null != lt && 
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) && 
				PredicateOperator.IN == type && 
				null == rt && 
				SideType.NONCORSUB == rhs)
		{
			kind = 109;
		}
		else if(null != lt && rt != null && 
				   PredicateOperator.EQUAL == type &&
				   (TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype ||
					TabTypeInAccessPath.TABLE == rtype || TabTypeInAccessPath.MQT == rtype) && lt != rt)
		{
			// A join equality needs two distinct table references, compared by identity, with at
			// least one of type TABLE or MQT.
			kind = 111;
		}
		else if(null != lt &&
			 (TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) &&
			 (PredicateOperator.XEXISTS == type)  && null == rt)
		{
			// With XML disabled this rule still matches first, so the predicate is dropped and not
			// tried against later rules.
			if(isXMLDisabled)
				kind = 0;
			else
				kind = 112;
		}
		else if(null != lt &&
				(TabTypeInAccessPath.TABLE == ltype || TabTypeInAccessPath.MQT == ltype) &&
				(PredicateOperator.NXEXIST == type) && null == rt){
			if(isXMLDisabled)
				kind = 0;
			else
				kind = 113;
		}
		
		//validate kind
		Column leftCol = p.getLeftColumn();
		// A left column numbered 0 cancels whatever kind was chosen, so no predicate on such a
		// column is recorded.
		if(leftCol != null){
			if(leftCol.getNo() == 0)
				kind = 0;
		}
	
		if(WSAConst.isTraceEnabled())
		  Tracer.exit(19, className, "classifyPredicate", null);
		
		// Returns 0 when no rule matched or the result was cancelled. Any positive value means the
		// caller records the predicate.
		return kind;
	}
	
	/*
	 * Add the predicate p into the significant predicate list of the query.
	 */
	private void addSignificantPredicate(WLCSQuery aQuery, Predicate p, int k)
	{
		if(WSAConst.isTraceEnabled())
		  Tracer.entry(19, className, "addSignificantPredicate", null);
		
		// A new factory object is made for each call. It holds the explain predicate and its kind
		// via setPreicate and is appended to the query's list.
		WLSignificantPredicate predicate = (WLSignificantPredicate)WSAElementFactory.generate(WLSignificantPredicate.class.getName());
		predicate.setPreicate(p, k);
		aQuery.addSignificantPredicate(predicate);
		
		if(WSAConst.isTraceEnabled())
		  Tracer.exit(19, className, "addSignificantPredicate", null);
	}
}
