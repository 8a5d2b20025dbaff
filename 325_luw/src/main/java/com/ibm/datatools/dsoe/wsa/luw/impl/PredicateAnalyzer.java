/*
 * Classifies how SQL predicates use the columns of one WSATableImpl and records statement metrics
 * on it. analyze(WSATableImpl, TAMInfo) fetches the table's accesses by creator and name. It
 * dispatches each referenced TAM predicate by kind, and it also parses the statement's other
 * predicates from their SQL text. Parsed conditions go through processOtherPredicate, which
 * recurses through OR and AND and passes each leaf to the local-literal, local, join, LIKE or IN
 * handler. A handler looks the column up in the table and may set a point-skew, range-skew,
 * uniform or like flag, with a reason code, before adding the column to the table's interesting
 * columns. computeMetrics then sets the reference count and cumulative weight from the statement
 * IDs gathered.
 */
package com.ibm.datatools.dsoe.wsa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.modelhelper.luw.ExpressionHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;

public class PredicateAnalyzer {

	/**
	 * Passed as the class argument of every Tracer call in this class.
	 */
	private static String className = PredicateAnalyzer.class.getName();
	/**
	 * This method is to analyze table accesses.
	 */
	public static void analyze(WSATableImpl table, TAMInfo tamInfo) {

		// Holds distinct statement IDs. A statement that reaches the table through several
		// accesses, such as two aliases, is stored once, so computeMetrics counts and weights it
		// once.
		HashSet<Integer> stmtHash = new HashSet<Integer>();
		TAMTableAccess[] tamTableAccesses = tamInfo.getTAMTableAccesses(table.getCreator(), table.getName());

		for (TAMTableAccess tableAccess : tamTableAccesses) {
			for (TAMPredicate p : tableAccess.getReferencedPredicates()) {
				if (p instanceof TAMPredicateLocal) {
					processLocalPredicate(table, (TAMPredicateLocal) p);
				} else if (p instanceof TAMPredicateJoin) {
					processJoinPredicate(table, (TAMPredicateJoin) p);
				} else if (p instanceof TAMPredicateOther) {
					// Other predicates carry only SQL text, so they are parsed and matched against
					// the correlation name of the access being visited.
					processOtherPredicate(table, (TAMPredicateOther) p, tableAccess.getCorrelateName());
				}
			}
			TAMStatement tamStatement = tableAccess.getTAMStatement();
			stmtHash.add(new Integer(tamStatement.getStmtID()));
			// Statement-level other predicates are visited once per access, each time with that
			// access's correlation name. The parsed handlers only mark columns qualified by that
			// name, so a statement with two aliases of the table is checked once under each alias.
			for (TAMPredicateOther p : tamStatement.getOtherPredicates()) {
				processOtherPredicate(table, p, tableAccess.getCorrelateName());
			}
		}
		// Runs after the loop so that stmtHash already holds every statement that accesses the
		// table.
		computeMetrics(table, stmtHash, tamInfo);
	}

	/**
	 * This method is to analyze WSA local predicates.
	 */
	private static void processLocalPredicate(WSATableImpl wsatable, TAMPredicateLocal p) {
		TAMPredicateOperator op = p.getPredComparisonOP();
		// Type stays -1 when the predicate has no table access. That value matches no case below,
		// so such a predicate changes no column.
		int type = -1;
		String colName = "";
		String correlationName = null;

		// Without a table access the predicate has no type and no column
		if (p.getTableAccess() != null) {
			type = p.getExpressionType().getExpressionType();
			colName = p.getColumnAccess().getTAMColumn().getName();
			correlationName = p.getTableAccess().getCorrelateName();
		}

		// Missing operator, skip this predicate
		if (op == null) {
			return;
		}

		// If the column is not found, nothing is marked. Cases 6 and 7 re-parse the text and
		// resolve their own column, but they are still reached only when this lookup succeeds.
		WSAColumnImpl col = (WSAColumnImpl) wsatable.getColumn(colName);

		QuerySearchCondition qsc = null;
		if (col != null) {
			// The expression type of the predicate decides how the column is marked
			switch (type) {

			// Expression type 1: EQUAL or NOT_EQUAL sets point skew with reason 6. The four range
			// operators set range skew with reason 4. Any other operator leaves the column
			// untouched.
			case 1: {
				if (op == TAMPredicateOperator.EQUAL || op == TAMPredicateOperator.NOT_EQUAL) {
					col.setPointSkew(true);
					col.setPointSkewReason(6);
					wsatable.addInterestingCol(col);
				} else if (op == TAMPredicateOperator.GREATER || op == TAMPredicateOperator.GREATER_OR_EQUAL
						|| op == TAMPredicateOperator.LESS || op == TAMPredicateOperator.LESS_OR_EQUAL) {
					col.setRangeSkew(true);
					col.setRangeSkewReason(4);
					wsatable.addInterestingCol(col);
				}
			}
				break;

			// Expression type 2 marks the column uniform for any of the six comparison operators,
			// and for nothing else.
			case 2: {
				if (op == TAMPredicateOperator.EQUAL || op == TAMPredicateOperator.GREATER
						|| op == TAMPredicateOperator.GREATER_OR_EQUAL || op == TAMPredicateOperator.LESS
						|| op == TAMPredicateOperator.LESS_OR_EQUAL || op == TAMPredicateOperator.NOT_EQUAL) {
					col.setUniform(true);
					wsatable.addInterestingCol(col);
				}
			}
				break;

			// Expression type 3 marks the column uniform only for EQUAL.
			case 3: {
				if (op == TAMPredicateOperator.EQUAL) {
					col.setUniform(true);
					wsatable.addInterestingCol(col);
				}
			}
				break;

			// Expression types 4 and 5 share this block and mark the column uniform whatever the
			// operator.
			case 4:
			case 5: {
				col.setUniform(true);
				wsatable.addInterestingCol(col);
			}

				break;

			// Expression type 6 parses the predicate text. A parse failure prints the stack trace
			// and leaves qsc null, so nothing is marked. Only LIKE and IN forms are delegated; any
			// other parsed form is ignored.
			case 6: {
				try {
					qsc = ModelHelper.buildPredicateParseTree(p.getText());
				} catch (DSOEException e) {
					e.printStackTrace();
				}
				if (qsc != null) {
					if (PredicateHelper.isLIKEOrNOTLIKE(qsc)) {
						processLikePredicate(qsc, wsatable, correlationName);
					} else if (PredicateHelper.isINOrNOTIN(qsc)) {
						processInPredicate(qsc, wsatable, correlationName);
					}
				}
			}
				break;

			// Expression type 7 parses the text too. The condition goes to the parsed local
			// handler only when PredicateHelper classifies it as local.
			case 7: {
				try {
					qsc = ModelHelper.buildPredicateParseTree(p.getText());
				} catch (DSOEException e) {
					e.printStackTrace();
				}
				if (qsc != null && PredicateHelper.isLocalPredicate(qsc)) {
					processLocalPredicate(qsc, wsatable, correlationName);
				}
			}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * This method is to analyze WSA join predicates.
	 */
	private static void processJoinPredicate(WSATableImpl wsatable, TAMPredicateJoin p) {
		TAMTable LHSTable = p.getLHSTableAccess().getTAMTable();
		TAMTable RHSTable = p.getRHSTableAccess().getTAMTable();
		String colName = "";
		// Matching is by schema and table name. For a self-join where both sides name this table,
		// both the left-hand and the right-hand columns are marked.
		if (LHSTable.getSchema().equals(wsatable.getCreator()) && LHSTable.getName().equals(wsatable.getName())) {
			// The left side matched this table, so its column is taken. For a self-join the right
			// column is also marked here, because the else-if below would not be reached.
			colName = p.getLHSColumnAccess().getTAMColumn().getName();
			if (RHSTable.getSchema().equals(wsatable.getCreator()) && RHSTable.getName().equals(wsatable.getName())) {
				WSAColumnImpl rhsCol = (WSAColumnImpl) wsatable.getColumn(p.getRHSColumnAccess().getTAMColumn().getName());
				if (rhsCol != null) {
					rhsCol.setPointSkew(true);
					rhsCol.setPointSkewReason(8);
					wsatable.addInterestingCol(rhsCol);
				}
			}
		} else if (RHSTable.getSchema().equals(wsatable.getCreator()) && RHSTable.getName().equals(wsatable.getName())) {
			colName = p.getRHSColumnAccess().getTAMColumn().getName();
		} else {
			// neither side of the join refers to this table
			return;
		}
		// The join operator is not consulted on this path. Any join touching the table marks its
		// column with point skew and reason 8, provided the column exists in the table.
		WSAColumnImpl col = (WSAColumnImpl) wsatable.getColumn(colName);
		if (col != null) {
			col.setPointSkew(true);
			col.setPointSkewReason(8);
			wsatable.addInterestingCol(col);
		}

	}

	/**
	 * This method is to analyze WSA other predicates.
	 */
	private static void processOtherPredicate(WSATableImpl wsatable, TAMPredicateOther p, String correlationName) {

		QuerySearchCondition qsc;
		try {
			// Parse failures are caught and printed, so analysis carries on with the table's
			// remaining predicates.
			qsc = ModelHelper.buildPredicateParseTree(p.getText());
			if (qsc != null) {
				processOtherPredicate(qsc, wsatable, correlationName);
			}
		} catch (DSOEException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is to analyze a parsed predicate, breaking down OR and AND predicates.
	 */
	public static void processOtherPredicate(QuerySearchCondition searchCondition, WSATableImpl wsatable, String correlationName)
			throws UnknownObjectException {

		// The order of tests matters. A condition that passes several tests is handled only by the
		// first one, so local-literal forms never reach the general local handler. Shapes that
		// match no test are ignored.
		if (PredicateHelper.isLocalLiteralPredicate(searchCondition))
			processLocalLiteralPredicate(searchCondition, wsatable, correlationName);
		else if (PredicateHelper.isLocalPredicate(searchCondition))
			processLocalPredicate(searchCondition, wsatable, correlationName);
		else if (PredicateHelper.isJoin(searchCondition))
			processJoinPredicate(searchCondition, wsatable, correlationName);
		else if (PredicateHelper.isLIKEOrNOTLIKE(searchCondition))
			processLikePredicate(searchCondition, wsatable, correlationName);
		else if (PredicateHelper.isINOrNOTIN(searchCondition))
			processInPredicate(searchCondition, wsatable, correlationName);
		else if (PredicateHelper.isOR(searchCondition)) {
			// OR is split into its disjuncts, and each one is sent back through this dispatcher.
			// Nested AND or OR inside a disjunct is therefore broken down recursively. Null
			// entries are skipped.
			List<QuerySearchCondition> predicateList = PredicateHelper.getPredicatesBreakDownOR(searchCondition);

			Iterator<QuerySearchCondition> iter = predicateList.iterator();
			while (iter.hasNext()) {
				QuerySearchCondition scond = (QuerySearchCondition) iter.next();

				if (scond != null)
					processOtherPredicate(scond, wsatable, correlationName);

			}

		} else if (PredicateHelper.isAND(searchCondition)) {
			// AND is handled the same way as OR: each conjunct is recursed on, so every leaf
			// comparison under the AND is classified on its own.
			List<QuerySearchCondition> predicateList = PredicateHelper.getPredicatesBreakDownAND(searchCondition);
			Iterator<QuerySearchCondition> iter = predicateList.iterator();
			while (iter.hasNext()) {
				QuerySearchCondition scond = (QuerySearchCondition) iter.next();

				if (scond != null)
					processOtherPredicate(scond, wsatable, correlationName);

			}

		}

	}

	/**
	 * This method is to analyze all the local-literal predicates.
	 */
	public static void processLocalLiteralPredicate(QuerySearchCondition searchCondition, WSATableImpl wsatable, String corrleationName) {
		QueryValueExpression columnExprLHS = null;
		QueryValueExpression columnExprRHS = null;
		QueryValueExpression columnExpr = null;
		ValueExpressionColumn column = null;

		columnExprLHS = PredicateHelper.getLHSExpression((Predicate) searchCondition);
		columnExprRHS = PredicateHelper.getRHSExpression((Predicate) searchCondition);

		// Whichever side is a column reference is treated as the column. The opposite side is kept
		// in columnExpr for the literal test. If neither side is a column, nothing happens.
		if (ExpressionHelper.isColumnReference(columnExprLHS)) {
			column = ExpressionHelper.getColumnReference(columnExprLHS);
			columnExpr = columnExprRHS;
		} else if (ExpressionHelper.isColumnReference(columnExprRHS)) {
			column = ExpressionHelper.getColumnReference(columnExprRHS);
			columnExpr = columnExprLHS;
		}

		if (column != null) {
			String colName = column.getName();
			TableExpression te = column.getTableExpr();
			// The column must be qualified by a table expression named exactly as the correlation
			// name. Unqualified columns and other aliases return early. A null correlation name
			// also always returns, since String.equals(null) is false.
			if (te == null || !te.getName().equals(corrleationName)) {
				return;
			}
			WSAColumnImpl col = null;
			col = (WSAColumnImpl) wsatable.getColumn(colName);
			if (col == null)
				return;

			// The IS NOT NULL or not-equal-NULL test runs before any operator check and marks the
			// column uniform.
			if (PredicateHelper.isIsNotNULLOrNotEqualNULL(searchCondition)) {
				col.setUniform(true);
				wsatable.addInterestingCol(col);
				if (Tracer.isEnabled()) {
					Tracer.trace(7, className, "processLocalLiteralPredicate", "its COL_IS_NULL_OR_NOT_NULL,col=" + colName); //$NON-NLS-1$
				}
			} else if (PredicateHelper.isComparison(searchCondition)) {
				// Against a literal, operator values 0 and 1, which the trace labels
				// COL_EQ_LIT/COL_NOT_EQ_LIT, give point skew with reason 6. Other operator values
				// give range skew with reason 4. A non-literal operand marks the column uniform
				// instead.
				int operator = PredicateHelper.getComparisonOperator(searchCondition).getValue();
				if (ExpressionHelper.isLiteral(columnExpr)) {
					if ((operator == 0)
							|| (operator == 1)) {
						col.setPointSkew(true);
						col.setPointSkewReason(6);
						wsatable.addInterestingCol(col);
						if (Tracer.isEnabled()) {
							Tracer.trace(7, className, "processLocalLiteralPredicate", "its COL_EQ_LIT/COL_NOT_EQ_LIT,col=" + colName); //$NON-NLS-1$
						}
					} else {
						col.setRangeSkew(true);
						col.setRangeSkewReason(4);
						wsatable.addInterestingCol(col);
						if (Tracer.isEnabled()) {
							Tracer.trace(7, className, "processLocalLiteralPredicate", "its COL_OP_LIT,col=" + colName); //$NON-NLS-1$
						}
					}
				} else {
					col.setUniform(true);
					wsatable.addInterestingCol(col);
					if (Tracer.isEnabled()) {
						Tracer.trace(7, className, "processLocalLiteralPredicate",
								"its COL_OP_PARAMETER_OR_HOST_VARIABLE,col=" + colName); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * This method is to analyze all the general local predicates.
	 */
	public static void processLocalPredicate(QuerySearchCondition searchCondition,
			WSATableImpl wsatable, String corrleationName) {
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "processLocalPredicate", //$NON-NLS-1$
					"Begin to analyze local predicate"); //$NON-NLS-1$
		}
		QueryValueExpression columnExpr = null;
		ValueExpressionColumn valExpColumn = null;
		QueryValueExpression columnExprLHS = PredicateHelper.getLHSExpression((Predicate) searchCondition);
		QueryValueExpression columnExprRHS = PredicateHelper.getRHSExpression((Predicate) searchCondition);
		// Decides between the function-wrapped path and the plain column-versus-expression path
		// below.
		boolean isLocalWithIgornableFunctionPredicate = PredicateHelper
				.isLocalWithIgornableFunctionPredicate(searchCondition);
		if (isLocalWithIgornableFunctionPredicate) {
			if (ExpressionHelper.isColumnReference(columnExprLHS)) {
				valExpColumn = ExpressionHelper.getColumnReference(columnExprLHS);
				columnExpr = columnExprRHS;
			} else if (ExpressionHelper.isColumnReference(columnExprRHS)) {
				valExpColumn = ExpressionHelper.getColumnReference(columnExprRHS);
				columnExpr = columnExprLHS;
			}
			if (valExpColumn != null) {
				TableExpression te = valExpColumn.getTableExpr();
				// Same correlation-name rule as the other handlers: the column must be qualified
				// by this access's alias, or nothing is marked.
				if (te == null || !te.getName().equals(corrleationName)) {
					return;
				}
				WSAColumnImpl wsaColumn = null;
				String colName = valExpColumn.getName();
				wsaColumn = (WSAColumnImpl) wsatable.getColumn(colName);
				if (wsaColumn != null && PredicateHelper.isComparison(searchCondition)) {
					int operator = PredicateHelper.getComparisonOperator(searchCondition).getValue();
					// Only an internal function whose argument type is LITERAL or HOST_VARIABLE
					// counts. Any other function argument leaves the column unmarked. The operator
					// split that follows is the same as for plain literals: 0 or 1 means reason 6,
					// otherwise reason 4.
					if ((ExpressionHelper.isInternalFunction(columnExpr) == ExpressionHelper.InternalFunctionArgumentType.LITERAL)
							|| (ExpressionHelper.isInternalFunction(columnExpr) == ExpressionHelper.InternalFunctionArgumentType.HOST_VARIABLE)) {
						if ((operator == 0) || (operator == 1)) {
							wsaColumn.setPointSkew(true);
							wsaColumn.setPointSkewReason(6);
							wsatable.addInterestingCol(wsaColumn);
							if (Tracer.isEnabled()) {
								Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
										"its COL_EQ_LIT/COL_NOT_EQ_LIT in ORA_VARCHAR/BIT_STRING" //$NON-NLS-1$
												+ ", col=" + colName); //$NON-NLS-1$
							}
						} else {
							wsaColumn.setRangeSkew(true);
							wsaColumn.setRangeSkewReason(4);
							wsatable.addInterestingCol(wsaColumn);
							if (Tracer.isEnabled()) {
								Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
										"its COL_OP_LIT in ORA_VARCHAR/BIT_STRING, col=" + colName); //$NON-NLS-1$
							}
						}
					}
				}
			}
		} else {
			boolean isLHSColumnReference = ExpressionHelper.isColumnReference(columnExprLHS);
			boolean isRHSColumnReference = ExpressionHelper.isColumnReference(columnExprRHS);
			boolean isComparisonOperator = PredicateHelper.isComparison(searchCondition);
			// In a column-to-column comparison, both columns must be qualified by this correlation
			// name and both must exist in the table. Then both are marked uniform. If either
			// lookup fails, neither column is marked.
			if (isLHSColumnReference && isRHSColumnReference && isComparisonOperator) {
				ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
				ValueExpressionColumn columnRHS = ExpressionHelper.getColumnReference(columnExprRHS);
				TableExpression teLHS = columnLHS.getTableExpr();
				TableExpression teRHS = columnRHS.getTableExpr();
				if (teLHS == null || !teLHS.getName().equals(corrleationName)
						|| teRHS == null || !teRHS.getName().equals(corrleationName)) {
					return;
				}

				WSAColumnImpl colLHS = null;
				WSAColumnImpl colRHS = null;
				String colLHSName = columnLHS.getName();
				String colRHSName = columnRHS.getName();
				colLHS = (WSAColumnImpl) wsatable.getColumn(colLHSName);
				colRHS = (WSAColumnImpl) wsatable.getColumn(colRHSName);
				if (colLHS != null && colRHS != null) {
					colLHS.setUniform(true);
					wsatable.addInterestingCol(colLHS);
					colRHS.setUniform(true);
					wsatable.addInterestingCol(colRHS);
					if (Tracer.isEnabled()) {
						Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
								"its COL_OP_COL" + ",col1=" + colLHSName + ",col2=" + colRHSName); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			} else if (isLHSColumnReference) {
				ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
				TableExpression te = columnLHS.getTableExpr();
				if (te == null || !te.getName().equals(corrleationName)) {
					return;
				}

				WSAColumnImpl col = null;
				String colName = columnLHS.getName();
				col = (WSAColumnImpl) wsatable.getColumn(colName);
				if (col != null) {
					// The NULL test is checked before the comparison branches, as in
					// processLocalLiteralPredicate.
					if (PredicateHelper.isIsNotNULLOrNotEqualNULL(searchCondition)) {
						col.setUniform(true);
						wsatable.addInterestingCol(col);
						if (Tracer.isEnabled()) {
							Tracer.trace(7, className, "processLocalLiteralPredicate", //$NON-NLS-1$
									"its COL_IS_NULL_OR_NOT_NULL,col=" + colName); //$NON-NLS-1$
						}
					} else if (isComparisonOperator) {
						int operator = PredicateHelper.getComparisonOperator(searchCondition).getValue();
						// Right operand literal: operator 0 or 1 gives point skew with reason 6,
						// any other operator gives range skew with reason 4. A host variable or
						// parameter marker marks the column uniform.
						if (ExpressionHelper.isLiteral(columnExprRHS)) {
							if ((operator == 0)
									|| (operator == 1)) {
								col.setPointSkew(true);
								col.setPointSkewReason(6);
								wsatable.addInterestingCol(col);
								if (Tracer.isEnabled()) {
									Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
											"its COL_EQ_LIT/COL_NOT_EQ_LIT,col=" + colName); //$NON-NLS-1$
								}
							} else {
								col.setRangeSkew(true);
								col.setRangeSkewReason(4);
								wsatable.addInterestingCol(col);
								if (Tracer.isEnabled()) {
									Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
											"its COL_OP_LIT,col=" + colName); //$NON-NLS-1$
								}
							}
						} else if (ExpressionHelper.isHostVariableOrMarker(columnExprRHS)) {
							col.setUniform(true);
							wsatable.addInterestingCol(col);
							if (Tracer.isEnabled()) {
								Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
										"its COL_OP_PARAMETER_OR_HOST_VARIABLE,col=" //$NON-NLS-1$
												+ colName);
							}
						} else if (columnExprRHS instanceof ValueExpressionFunction) {
							if ((operator == 0)) {
								col.setUniform(true);
								wsatable.addInterestingCol(col);
								if (Tracer.isEnabled())
									Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
											"its COL_EQ_NONCOLEXP,col=" + colName); //$NON-NLS-1$
							}
						}
					}
				}
			} else if (isRHSColumnReference) {
				ValueExpressionColumn columnRHS = ExpressionHelper.getColumnReference(columnExprRHS);
				TableExpression te = columnRHS.getTableExpr();
				if (te == null || !te.getName().equals(corrleationName)) {
					return;
				}
				WSAColumnImpl col = null;
				String colName = columnRHS.getName();
				col = (WSAColumnImpl) wsatable.getColumn(colName);
				if (col != null) {
					if (PredicateHelper.isIsNotNULLOrNotEqualNULL(searchCondition)) {
						col.setUniform(true);
						wsatable.addInterestingCol(col);
						if (Tracer.isEnabled()) {
							Tracer.trace(7, className, "processLocalLiteralPredicate", //$NON-NLS-1$
									"its COL_IS_NULL_OR_NOT_NULL,col=" + colName); //$NON-NLS-1$
						}
					} else if (isComparisonOperator) {
						int operator = PredicateHelper.getComparisonOperator(searchCondition).getValue();
						if (ExpressionHelper.isLiteral(columnExprLHS)) {
							if ((operator == 0)
									|| (operator == 1)) {
								col.setPointSkew(true);
								col.setPointSkewReason(6);
								wsatable.addInterestingCol(col);
								if (Tracer.isEnabled()) {
									Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
											"its COL_EQ_LIT/COL_NOT_EQ_LIT,col=" + colName); //$NON-NLS-1$
								}
							} else {
								col.setRangeSkew(true);
								col.setRangeSkewReason(4);
								wsatable.addInterestingCol(col);
								if (Tracer.isEnabled()) {
									Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
											"its COL_OP_LIT,col=" + colName); //$NON-NLS-1$
								}
							}
						} else if (ExpressionHelper.isHostVariableOrMarker(columnExprLHS)) {
							col.setUniform(true);
							wsatable.addInterestingCol(col);
							if (Tracer.isEnabled()) {
								Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
										"its COL_OP_PARAMETER_OR_HOST_VARIABLE,col=" //$NON-NLS-1$
												+ colName);
							}
						} else if (columnExprLHS instanceof ValueExpressionFunction) {
							if ((operator == 0)) {
								col.setUniform(true);
								wsatable.addInterestingCol(col);
								if (Tracer.isEnabled())
									Tracer.trace(7, className, "processLocalPredicate", //$NON-NLS-1$
											"its COL_EQ_NONCOLEXP,col=" + colName); //$NON-NLS-1$
							}
						}
					}
				}
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "processLocalPredicate", //$NON-NLS-1$
					"Exit after analyzing local predicate"); //$NON-NLS-1$
		}
	}

	/**
	 * This method is to analyze all the IN predicates.
	 */
	public static void processInPredicate(QuerySearchCondition searchCondition,
			WSATableImpl wsatable, String corrleationName) {
		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "processInPredicate", //$NON-NLS-1$
					"Begin to analyze the IN predicate"); //$NON-NLS-1$
		}
		Predicate predicate = ((Predicate) searchCondition);
		// Only the value-list form of IN is analysed. Any other Predicate subclass produces just
		// the entry and exit traces.
		if (predicate instanceof PredicateInValueList) {
			QueryValueExpression columnExprLHS = PredicateHelper.getLHSExpression(predicate);
			if (ExpressionHelper.isColumnReference(columnExprLHS)) {
				ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
				TableExpression te = columnLHS.getTableExpr();
				if (te == null || !te.getName().equals(corrleationName)) {
					return;
				}
				WSAColumnImpl col = null;
				String colName = columnLHS.getName();
				col = (WSAColumnImpl) wsatable.getColumn(colName);
				if (col != null) {
					// Bit flags that record which kinds of value expression appear in the IN list.
					final int UNINTERRESTING_LIST_FLAG = 0x0;
					final int LITERAL_LIST_FLAG = 0x1;
					final int MARKER_HOST_LIST_FLAG = 0x2;
					final int FUNCTION_LIST_FLAG = 0x4;

					int flag = UNINTERRESTING_LIST_FLAG;
					Iterator<QueryValueExpression> it = ((PredicateInValueList) predicate)
							.getValueExprList().iterator();
					// Each list entry ORs in its bit. Any other kind of expression resets the flag
					// to zero and stops the loop, so the whole list is ignored. An empty list also
					// leaves the flag at zero.
					while (it.hasNext()) {
						QueryValueExpression valueExpr = it.next();
						if (valueExpr instanceof ValueExpressionSimple) {
							flag = (flag | LITERAL_LIST_FLAG);
						} else if (valueExpr instanceof ValueExpressionVariable) {
							flag = (flag | MARKER_HOST_LIST_FLAG);
						} else if (valueExpr instanceof ValueExpressionFunction) {
							flag = (flag | FUNCTION_LIST_FLAG);
						} else {
							flag = UNINTERRESTING_LIST_FLAG;
							break;
						}
					}

					// The function bit takes precedence over the marker bit, and the marker bit
					// over the literal bit. For example, ('A', ?) gives 1|2 = 3, so the column is
					// marked uniform. ('A', 'B') gives 1, which reaches the literal-only branch.
					if (flag != UNINTERRESTING_LIST_FLAG) {
						if ((flag & FUNCTION_LIST_FLAG) == FUNCTION_LIST_FLAG) {
							col.setUniform(true);
							wsatable.addInterestingCol(col);
							if (Tracer.isEnabled()) {
								Tracer.trace(7, className, "processInPredicate", //$NON-NLS-1$
										"its COL_IN_NONCOLEXP,col=" + colName); //$NON-NLS-1$
							}
						} else if ((flag & MARKER_HOST_LIST_FLAG) == MARKER_HOST_LIST_FLAG) {
							col.setUniform(true);
							wsatable.addInterestingCol(col);
							if (Tracer.isEnabled()) {
								Tracer.trace(7, className, "processInPredicate", //$NON-NLS-1$
										"its COL_IN_MARKER," + "col=" //$NON-NLS-1$ //$NON-NLS-2$
												+ colName); //$NON-NLS-1$
							}
						} else {
							// the IN list holds only literals
							col.setPointSkew(true);
							// An all-literal IN list sets point skew with reason 7, unlike the
							// equality-literal case, which uses 6.
							col.setPointSkewReason(7);
							wsatable.addInterestingCol(col);
							if (Tracer.isEnabled()) {
								Tracer.trace(7, className, "processInPredicate", //$NON-NLS-1$
										"its COL_IN_LIT,col=" + colName); //$NON-NLS-1$
							}
						}
					}
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "processInPredicate", //$NON-NLS-1$
					"Exit after analyzing the IN predicate"); //$NON-NLS-1$
		}
	}

	/**
	 * This method is to analyze all the LIKE predicates.
	 */
	public static void processLikePredicate(QuerySearchCondition searchCondition, WSATableImpl wsatable, String corrleationName) {
		Predicate predicate = ((Predicate) searchCondition);
		QueryValueExpression columnExprLHS = PredicateHelper.getLHSExpression(predicate);
		if (ExpressionHelper.isColumnReference(columnExprLHS)) {
			ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
			String colName = columnLHS.getName();
			TableExpression te = columnLHS.getTableExpr();
			if (te == null || !te.getName().equals(corrleationName)) {
				return;
			}
			WSAColumnImpl col = null;
			col = (WSAColumnImpl) wsatable.getColumn(colName);
			if (col == null)
				return;
			// The cast relies on the caller having checked isLIKEOrNOTLIKE. Only a simple value
			// pattern is examined; any other pattern expression leaves the column unmarked.
			QueryValueExpression valueExprRHS = ((PredicateLike) predicate).getPatternValueExpr();
			if (valueExprRHS instanceof ValueExpressionSimple) {
				String value = ((ValueExpressionSimple) valueExprRHS).getValue();
				// Surrounding quotes are stripped before the leading-wildcard test. For example,
				// 'ab%' becomes ab%, which sets range skew with reason 2. '%ab' becomes %ab, which
				// sets the like flag.
				if (value.startsWith("'") && value.endsWith("'")) {
					value = value.substring(1, value.length() - 1);
				}

				if (value.startsWith("%")) {
					col.setLike(true);
					wsatable.addInterestingCol(col);
				} else {
					col.setRangeSkew(true);
					col.setRangeSkewReason(2);
					wsatable.addInterestingCol(col);
				}
			}
		}
	}

	/**
	 * This method is to analyze all the join predicates.
	 */
	public static void processJoinPredicate(QuerySearchCondition searchCondition, WSATableImpl wsatable, String corrleationName) {
		Predicate predicate = ((Predicate) searchCondition);
		QueryValueExpression columnExprLHS = PredicateHelper.getLHSExpression(predicate);
		QueryValueExpression columnExprRHS = PredicateHelper.getRHSExpression(predicate);
		// Both sides must resolve to column references, or the predicate is ignored.
		ValueExpressionColumn columnLHS = ExpressionHelper.getColumnReference(columnExprLHS);
		ValueExpressionColumn columnRHS = ExpressionHelper.getColumnReference(columnExprRHS);
		if (columnLHS != null && columnRHS != null) {
			String LHSTableName = ExpressionHelper.getReferenceName(columnLHS);
			String RHSTableName = ExpressionHelper.getReferenceName(columnRHS);
			String colName = "";
			WSAColumnImpl col = null;
			// The left side is checked first. When both sides carry this correlation name, only
			// the left column is marked.
			if (LHSTableName.equals(corrleationName)) {
				colName = columnLHS.getName();
				col = (WSAColumnImpl) wsatable.getColumn(colName);
			} else if (RHSTableName.equals(corrleationName)) {
				colName = columnRHS.getName();
				col = (WSAColumnImpl) wsatable.getColumn(colName);
			} else {
				return;
			}
			if (col != null) {
				// Operator value 0 sets point skew with reason 8. Any other join operator marks
				// the column uniform.
				if (PredicateHelper.getComparisonOperator(searchCondition).getValue() == 0) {
					col.setPointSkew(true);
					col.setPointSkewReason(8);
					wsatable.addInterestingCol(col);
				} else {
					col.setUniform(true);
					wsatable.addInterestingCol(col);
				}
			}
		}
	}

	/**
	 * This method visits the statement of each access to the table.
	 */
	public static void analyze(TAMTable table, TAMInfo tamInfo) {
		TAMTableAccess[] tamTableAccesses = tamInfo
				.getTAMTableAccesses(table.getSchema(), table.getName());

		for (TAMTableAccess tableAccess : tamTableAccesses) {
			tableAccess.getTAMStatement();
		}
	}

	private static void computeMetrics(WSATableImpl wsatable, HashSet<Integer> stmtHash,
			TAMInfo tamInfo) {
		double accumulatedWeightedTotalCost = 0; // Compute cumulative product of total cost of all
													// referencing statements and its frequency
		wsatable.setRefCount(stmtHash.size());
		for (int id : stmtHash) {
			TAMStatement stmt = tamInfo.getTAMStatement(id);
			// Each statement adds its execution count times its total cost. For example,
			// statements with counts 10 and 5 and costs 2.0 and 4.0 give 20 + 20 = 40.0.
			accumulatedWeightedTotalCost += stmt.getExecutionCount()
					* stmt.getTotalCost();
		}
		wsatable.setCumulativeWeight(accumulatedWeightedTotalCost);
	}
}
