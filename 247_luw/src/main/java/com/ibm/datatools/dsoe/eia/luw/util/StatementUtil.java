/*
 * Detects whether an explained statement contains a UNION. It scans the operators attached to each
 * of the statement's explain predicates and only does so when the statement type is
 * StmtType.OTHERS. Every other statement type reports false without any scan.
 */
package com.ibm.datatools.dsoe.eia.luw.util;

import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.StmtType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;

public class StatementUtil
{

	private static final String className = StatementUtil.class.getName();

	// judge if union operation exists in explainStatement
	public static boolean isUnionStatement(ExplainStatement epStatement)
	{
		String methodName = "isUnionStatement(com.ibm.datatools.dsoe.explain.luw.ExplainStatement epStatement)";
		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.entryTraceOnly(className, methodName,
					"Starts to check whether the explain statement is an union statement.");
		}
		boolean isUnion = false;
		StmtType stmtType = epStatement.getStmtType();
		// The statement type gates the scan, so a UNION operator inside a statement of any other
		// type is never looked for.
		if (stmtType.equals(StmtType.OTHERS))
		{
			ExplainPredicateIterator itor = epStatement.getExplainPredicates().iterator();
			while (itor.hasNext())
			{
				ExplainPredicate epPredicate = itor.next();

				// Operators are reached only through predicates, so a UNION operator that is not
				// listed under any predicate is not seen.
				ExplainOperatorIterator opItor = epPredicate.getExplainOperators().iterator();

				while (opItor.hasNext())
				{
					if (opItor.next().getType().equals(OperatorType.UNION))
					{
						isUnion = true;
						// Exits only the inner operator loop. The outer loop still visits the
						// remaining predicates, but the result cannot turn back to false.
						break;
					}
				}
			}
		}

		if (EIALogTracer.isTraceEnabled())
		{
			EIALogTracer.traceOnly(className, methodName, new StringBuilder().append(
					"Explain statement is ").append(isUnion ? "" : "not ").append(
					"an union statement.").toString());
		}

		return isUnion;
	}
}
