/*
 * Prints a statement's counts and costs, then its local, join and other predicates, as plain text
 * on standard output. The statement printer walks each predicate array and hands every predicate
 * to an overload, with two blank lines after each. The local and join overloads first call the
 * shared predicate printer, then add the sides of the comparison. A static map, filled once when
 * the class loads, turns expression type codes into readable labels.
 */
package com.ibm.datatools.dsoe.tam.common.util;

import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;

import java.util.HashMap;

public class TAMPrint {
	public static String lineSeparator = System.getProperty("line.separator");
	/**
	 * Maps expression type codes 1 to 5 to labels; any other code gets null from the map, which
	 * string concatenation prints as "null".
	 */
	private static HashMap<Integer,String > expressionTypes = new HashMap<Integer,String >();
	static
	{
		expressionTypes.put(1, "value expression");
		expressionTypes.put(2,"host variables, parameter marker");
		expressionTypes.put(3,"compound expression");
		expressionTypes.put(4, "is null");
		expressionTypes.put(5, "is not null");
		
		
	}
	
	public static void print(TAMStatement statement) {
		System.out.println("-----------------begin to print statement--------------------");
		System.out.println("statement id : " + statement.getStmtID());
		System.out.println("statement type : " + statement.getType().toString());
		System.out.println("execution count : " + statement.getExecutionCount());
		System.out.println("total cost : " + statement.getTotalCost());
		System.out.println("total IO cost : " + statement.getTotalIOCost());
		System.out.println("total CPU cost : " + statement.getTotalCPUCost());
		System.out.println("quailied rows : " + statement.getQualifiedRows());
		// A section header is printed only when its array has entries, so a statement with no
		// predicates of a kind prints nothing for that kind.
		if(statement.getLocalPredicates().length > 0 ){
			System.out.println("=======local predicates========");
			for (TAMPredicateLocal localPred : statement.getLocalPredicates()) {
				print(localPred);
				System.out.println();
				System.out.println();
			}
		}
		
		if(statement.getJoinPredicates().length > 0 ){
			System.out.println("=======join predicates========");
			for (TAMPredicateJoin joinPred : statement.getJoinPredicates()) {
				print(joinPred);
				System.out.println();
				System.out.println();
			}
		}

		if(statement.getOtherPredicates().length > 0 ){
			System.out.println("=======other predicates========");
			for(TAMPredicateOther otherPred: statement.getOtherPredicates())
			{
				print(otherPred);
				System.out.println();
				System.out.println();
			}
		}	
		System.out.println("-----------------end to print statement--------------------");
	}

	/**
	 * Package-private base printer for the fields every predicate has; the subtype overloads call
	 * it before printing their own sides.
	 */
	static void print(TAMPredicate pred) {
		System.out.println("Predicate id   :"+pred.getID());
		System.out.println("Predicate text :"+pred.getText());
		System.out.println("Predicate Type : "+pred.getType());
		System.out.println("predicate operator:" + pred.getPredComparisonOP());
		System.out.println("flter factor:" + pred.getFilterFactor());		
	}
	public static void print(TAMPredicateLocal localPred) {
		// The cast makes Java pick the base overload; without it this call would resolve to this
		// same method and recurse until the stack overflows.
		print((TAMPredicate)localPred);
		
		// With no table access, the column is printed as the right side without a table prefix and
		// the expression as the left side; otherwise the column, prefixed with its table name, is
		// the left side.
		if(localPred.getTableAccess() == null) {
			int value = localPred.getExpressionType().getExpressionType();		
			System.out.println("lhs is " + expressionTypes.get(value));
			System.out.println("rhs is column reference : " + localPred.getColumnAccess().getTAMColumn().getName());
		}else{
			System.out.println("lhs is column reference : " + localPred.getTableAccess().getTAMTable().getName() + "." + localPred.getColumnAccess().getTAMColumn().getName());
			int value = localPred.getExpressionType().getExpressionType();
			System.out.println("rhs is " + expressionTypes.get(value));
		}	
	}

	public static void print(TAMPredicateJoin joinPred) {
		// Cast for the same reason as in the local overload: it reaches the base printer rather
		// than this method.
		print((TAMPredicate)joinPred);
		System.out.println("lhs table corr name : " + joinPred.getLHSTableAccess().getCorrelateName());
		System.out.println("lhs full column name : " + joinPred.getLHSTableAccess().getTAMTable().getName() + "." + joinPred.getLHSColumnAccess().getTAMColumn().getName());
		System.out.println("rhs table corr name : " + joinPred.getRHSTableAccess().getCorrelateName());
		System.out.println("rhs full column name : " + joinPred.getRHSTableAccess().getTAMTable().getName() + "." + joinPred.getRHSColumnAccess().getTAMColumn().getName());
	}
}
