/*
 * Classifies explain predicates for index assessment. isJoinPredicate accepts a simple predicate
 * that is flagged as join or that refers to two different table objects. isIndexable accepts equal
 * join predicates and simple column-versus-value comparisons with certain operators.
 */
package com.ibm.datatools.dsoe.eia.zos.util;

import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;

public class PredicateUtil {

	private static final String className = PredicateUtil.class.getName();

	public static boolean isJoinPredicate(Predicate predicate) {
		String methodName = "isJoinPredicate(com.ibm.datatools.dsoe.sc.explain.Predicate predicate)"; //$NON-NLS-1$
		boolean retValue = false;

		if (PredicateType.SIMPLE.equals(predicate.getType())) {
			// The tables are compared with != rather than equals, so two distinct table objects
			// count as a join even when they describe the same table.
			if (predicate.getJoin() || (predicate.getLeftTable() != null && predicate.getRightTable() != null && predicate.getLeftTable() != predicate.getRightTable())) {
				retValue = true;
			}
		}

		if(EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, predicate.getText() + " ==> " + (retValue ? "is join." : "is NOT join."));
		}

		return retValue;
	}

	public static boolean isIndexable(Predicate predicate) {
		String methodName = "isIndexable(com.ibm.datatools.dsoe.sc.explain.Predicate predicate)"; //$NON-NLS-1$
		boolean retValue = false;

		// An equality join, such as A.X = B.Y, is indexable without the side-type checks that
		// follow.
		if (isJoinPredicate(predicate) && PredicateOperator.EQUAL.equals(predicate.getOperator())) {
			retValue = true;
		} 

		// The literals are only read when the operator is LIKE. For LIKE, the first literal must
		// exist, and 'AB%' passes while '%AB' or '_B' fails.
		String[] literals = predicate.getLiterals();
		// A LIKE pattern is indexable only when it does not start with a wildcard
		if (!retValue && 
				PredicateType.SIMPLE.equals(predicate.getType()) &&
				(PredicateOperator.EQUAL.equals(predicate.getOperator()) ||
						PredicateOperator.IN.equals(predicate.getOperator()) ||
						PredicateOperator.BETWEEN.equals(predicate.getOperator()) ||
						PredicateOperator.RANGE.equals(predicate.getOperator()) ||
						(PredicateOperator.LIKE.equals(predicate.getOperator())
								&& (literals[0].indexOf('_') != 0 && literals[0].indexOf('%') != 0)
						))
				&&

				((SideType.COLUMN.equals(predicate.getLHS()) && (SideType.VALUE.equals(predicate.getRHS()) ||
						SideType.NONCOLEXP.equals(predicate.getRHS()) ||
						SideType.NONCORSUB.equals(predicate.getRHS()) ||
						SideType.SUBQUERY.equals(predicate.getRHS()))
				) ||
						(SideType.COLUMN.equals(predicate.getRHS()) && (SideType.VALUE.equals(predicate.getLHS()) ||
								SideType.NONCOLEXP.equals(predicate.getLHS()) ||
								SideType.NONCORSUB.equals(predicate.getLHS()) ||
								SideType.SUBQUERY.equals(predicate.getLHS()))
								))
				) {
			// A column must be on one side. The other side must be a value, a non-column
			// expression, a non-correlated subquery or a subquery, in either order, so 5 = C1
			// qualifies like C1 = 5.
			retValue = true;

		}

		if(EIALogTracer.isTraceEnabled()) {
			EIALogTracer.traceOnly(className, methodName, predicate.getText() + ", type: " + predicate.getType() + "; oerator:" + predicate.getOperator() + "; LHS:" + predicate.getLHS() + "; RHS:" + predicate.getRHS() + " ==> " + (retValue ? "indexable." : "NOT indexable."));
		}

		return retValue;
	}


}
