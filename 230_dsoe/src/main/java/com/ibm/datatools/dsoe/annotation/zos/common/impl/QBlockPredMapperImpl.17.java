package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.ListItemLiteral;
import com.ibm.datatools.dsoe.parse.zos.ListItemSubquery;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.TableFunction;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;

public class QBlockPredMapperImpl implements QBlockPredMapper {
	private Subquery qmUnionBranchSubquery = null;

	private boolean isDistributedTable = false;
	private static final String CLASS_NAME = QBlockPredMapperImpl.class
			.getName();

	/**
	 * column is a column for a table live in a table expression nested
	 * subquery, expSide is a side for a predicate in execution plan parse info,
	 * expPred is a predict in execution plan parse info. This method return if
	 * they represent the same information
	 */
	private boolean compareSide(FMColumn qmTabExprCol, SideType expSide,
			Predicate expPred) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "compareSide(FMColumn,SideType,Predicate)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to compare " + expSide.toString()
							+ " after QST with column " + qmTabExprCol.getName()
							+ " before QST: " + qmTabExprCol.getText()
							+ " in predicate no." + expPred.getNo()
							+ " after QST: " + expPred.getText());

		TabRef qmTabRef = qmTabExprCol.getTabRef();
		// Only columns of nested table expressions or common table expressions can be traced to a
		// select item; any other column returns false here.
		if (!(qmTabRef instanceof TableExpr)
				&& !(qmTabRef instanceof CommonTableExpr)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns false for column " + qmTabExprCol.getName()
								+ " is not a table expression column: "
								+ qmTabExprCol.getText());
			return false;
		}

		Subquery topSubq = null;
		ListItem selItem = null;
		ListItems selItems = null;
		if (qmTabRef instanceof TableExpr) {
			TableExpr nte = (TableExpr) qmTabRef;
			topSubq = nte.getTopSubquery();
			selItems = nte.getListItemsFromColumn(qmTabExprCol);
		} else {
			CommonTableExpr cte = (CommonTableExpr) qmTabRef;
			topSubq = cte.getTopSubquery();
			selItems = cte.getListItemsFromColumn(qmTabExprCol);
		}

		/**
		 * Select list in a nested table expression can be top level of either
		 * subselect or fullselect
		 */
		if (topSubq instanceof SubqueryCombined) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"top subquery no." + topSubq.getQBNO()
								+ " is a fullselect in table expression "
								+ qmTabRef.getInternalName() + ": "
								+ qmTabRef.getText());
			boolean isUnionBranch = false;
			// With no recorded union branch subquery, isUnionBranch stays false and a fullselect
			// table expression never matches.
			if (qmUnionBranchSubquery != null) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"get global union branch subquery no."
									+ qmUnionBranchSubquery.getQBNO());
				isUnionBranch = true;
				Subquery parentSubq = topSubq.getParentSubquery();
				// Walks up from the fullselect's parent; if the recorded union branch subquery is
				// an ancestor, the table expression sits inside that branch and is not treated as
				// a union branch match.
				while (parentSubq != null && isUnionBranch) {
					if (parentSubq.getQBNO() == qmUnionBranchSubquery.getQBNO()) {
						isUnionBranch = false;
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"table expression "
											+ qmTabRef.getInternalName()
											+ " is under global unoin branch subquery no."
											+ qmUnionBranchSubquery.getQBNO());
					}
					parentSubq = parentSubq.getParentSubquery();
				}
			}
			if (!isUnionBranch) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false for " + expSide.toString()
									+ " after QST but column "
									+ qmTabExprCol.getName()
									+ " of table expression "
									+ qmTabRef.getInternalName()
									+ " before QST " + qmTabRef.getText()
									+ " in predicate no." + expPred.getNo()
									+ " after QST: " + expPred.getText());
				return false;
			}
			// Only reached when a union branch subquery is recorded and is not an ancestor of this
			// fullselect; the select item is taken from that branch, and a null result ends in the
			// false branch below.
			selItem = getSelListItemInUnionBranch(qmTabExprCol, topSubq,
					qmUnionBranchSubquery);
		} else {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"top subquery no." + topSubq.getQBNO()
								+ " is a subselect in table expression "
								+ qmTabRef.getInternalName() + ": "
								+ qmTabRef.getText());
			// A null item list for a subselect is treated as incomplete parse info and thrown,
			// while an empty list would fail on next() below.
			if (selItems == null) {
				if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
					QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Cannot get corresponding select items for column "
									+ qmTabExprCol.getText()
									+ " in ParseInfo, throwing exception...");
				throw new QAParseTreeInfoMissingException(null);
			}
			// A subselect table expression must map a column to exactly one select item; more than
			// one is reported as missing parse info rather than guessing which item applies.
			if (selItems.size() > 1) {
				if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
					QATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Internal Error: can more than one corresponding item in a subselect table expression for column "
											+ qmTabExprCol.getName()
											+ " in table expression "
											+ qmTabRef.getInternalName() + ": "
											+ qmTabRef.getText());
				throw new QAParseTreeInfoMissingException(null);
			}
			selItem = selItems.iterator().next();
		}

		if (selItem != null) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(CLASS_NAME, METHOD_NAME,
								"get corresponding select list item "
										+ selItem.getText()
										+ " for column "
										+ qmTabExprCol.getName()
										+ " of table expression "
										+ qmTabRef.getInternalName() + ": "
										+ qmTabRef.getText());

			boolean matching = false;
			if (selItem instanceof ListItemColumn) {
				// a plain column item is followed down to the column it refers to
				FMColumn colInTabExpr = ((ListItemColumn) selItem).getColumn();
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"going to compare " + expSide.toString()
									+ " after QST with corresponding column "
									+ colInTabExpr.getName()
									+ " in table expression "
									+ qmTabRef.getInternalName()
									+ " for table expression column before QST: "
									+ qmTabExprCol.getText());
				// The select item is a bare column, so recurse on the column it names; this
				// follows nested table expressions down until a non-column item or a
				// non-table-expression column is reached.
				return compareSide(colInTabExpr, expSide, expPred);
			} else if (((selItem instanceof ListItemCase) || (selItem instanceof ListItemCast)
					|| (selItem instanceof ListItemExpr) || (selItem instanceof ListItemFunction))
					&& (expSide == SideType.EXPRESSION
							|| expSide == SideType.COLEXP
							|| expSide == SideType.NONCOLEXP || expSide == SideType.VALUE)) {
				// case, cast, expression and function items match any
				// expression or value side after QST
				matching = true;
			} else if (selItem instanceof ListItemSubquery
					&& expSide == SideType.VALUE) {
				matching = true;
			} else if (selItem instanceof ListItemLiteral
					&& expSide == SideType.VALUE) {
				String qmLit = ((ListItemLiteral) selItem).getLiteral()
						.getValue();
				// Plain substring test on the predicate text, so a literal such as 1 also matches
				// a predicate containing 10 or 21.
				if (expPred.getText().indexOf(qmLit) >= 0) {
					matching = true;
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"literal " + qmLit
										+ " before QST is found in predicate after QST: "
										+ expPred.getText());
				} else {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME, "literal "
										+ qmLit
										+ " before QST is not found in predicate after QST: "
										+ expPred.getText());
				}
			}
			if (matching) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns true for corresponding select list item "
											+ selItem.getText()
											+ " before QST and "
											+ expSide.toString()
											+ " after QST in predicate no."
											+ expPred.getNo() + " after QST: "
											+ expPred.getText());
				return true;
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false for corresponding select list item "
											+ selItem.getText()
											+ " before QST and "
											+ expSide.toString()
											+ " after QST in predicate no."
											+ expPred.getNo() + " after QST: "
											+ expPred.getText());
				return false;
			}
		} else {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false because cannot get corresponding select list item for column "
										+ qmTabExprCol.getName()
										+ " of table expression "
										+ qmTabRef.getInternalName()
										+ " before QST: " + qmTabRef.getText());
			return false;
		}
	}

	/**
	 * qmTayRef is a table reference live in the original query, expTabRef is a
	 * table reference live in the target execution plan(candidate), return if
	 * the two table references represent the same information
	 */
	protected boolean compareTabRef(TabRef qmTabRef, TableRef expTabRef, TabRef realTabRefInView) {
		final String METHOD_NAME = "compareTabRef(TabRef,TableRef)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to compare table reference before QST "
							+ qmTabRef.getText()
							+ " and table reference after QST "
							+ expTabRef.getTable().getCreator()
							+ "."
							+ expTabRef.getTable().getName());

		boolean isSameType = false;

		// Checked before realTabRefInView, so a view matched by name and creator to a work file
		// returns true even when realTabRefInView is set.
		if (qmTabRef.getType() == FMTableType.VIEW
				&& expTabRef.getTableType() == TabTypeInAccessPath.WORK_FILE) {
			// a materialized view matches the work file of the same name
			if (qmTabRef.getInternalName().equals(
					expTabRef.getTable().getName())
					&& ((FMTable) qmTabRef).getCreator().equals(
							expTabRef.getTable().getCreator()))
				return true;
		}
		
		// When a real table reference inside a view is given, only its name is compared, plus the
		// work file type for a nested view; correlation, creator and table number checks below are
		// skipped and the method ends in true.
		if (realTabRefInView != null) {
			if (realTabRefInView.getType() == FMTableType.VIEW) {
				if (!realTabRefInView.getInternalName().equals(
						expTabRef.getTable().getName())
						|| expTabRef.getTableType() != TabTypeInAccessPath.WORK_FILE) {
					return false;
				}
			} else { 
				if (!realTabRefInView.getInternalName().equals(
						expTabRef.getTable().getName())) {
					return false;
				}
			}

		} else {
			/*
			 * check if table reference type before QST and after QST are the
			 * same
			 */
			String qmCreator = null;
			String qmTabName = null;
			TabTypeInAccessPath expTabType = expTabRef.getTableType();
			if (qmTabRef instanceof FMTable
					&& (expTabType == TabTypeInAccessPath.TABLE || expTabType == TabTypeInAccessPath.MQT)) {
				isSameType = true;
				FMTable qmTable = (FMTable) qmTabRef;
				qmCreator = qmTable.getCreator();
				qmTabName = qmTable.getInternalName();
				// Delimited names are undelimited before comparing, since the plan side is
				// compared as stored without quotes.
				if (qmCreator.startsWith("\"") && qmCreator.endsWith("\""))
					qmCreator = QualifierUtil.getUnDelimited(qmCreator);
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof TableExpr
					&& (expTabType == TabTypeInAccessPath.WORK_FILE || expTabType == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				isSameType = true;
				TableExpr qmTabExpr = (TableExpr) qmTabRef;
				qmTabName = qmTabExpr.getInternalName();
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof CommonTableExpr
					&& (expTabType == TabTypeInAccessPath.WORK_FILE
							|| expTabType == TabTypeInAccessPath.CTE || expTabType == TabTypeInAccessPath.RCTE)) {
				isSameType = true;
				CommonTableExpr qmCommonTabExpr = (CommonTableExpr) qmTabRef;
				qmTabName = qmCommonTabExpr.getInternalName();
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof TableFunction
					&& expTabType == TabTypeInAccessPath.TABLE_FUNCTION) {
				isSameType = true;
				TableFunction qmTabFunc = (TableFunction) qmTabRef;
				qmTabName = qmTabFunc.getInternalName();
				if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
					qmTabName = QualifierUtil.getUnDelimited(qmTabName);
			} else if (qmTabRef instanceof FinalTable
					&& (expTabType == TabTypeInAccessPath.BUFFERS_INSERT_IN_SELECT
							|| expTabType == TabTypeInAccessPath.WORK_FILE)) {
				isSameType = true;
				FinalTable qmFinalTab = (FinalTable) qmTabRef;
				// An empty internal name leaves qmTabName null, which makes the comparison return
				// false further down.
				if (qmFinalTab.getInternalName().length() > 0) {
					qmTabName = qmFinalTab.getInternalName();
					if (qmTabName.startsWith("\"") && qmTabName.endsWith("\""))
						qmTabName = QualifierUtil.getUnDelimited(qmTabName);
				}
			} else if (qmTabRef instanceof WorkFile
					&& (expTabType == TabTypeInAccessPath.WORK_FILE || expTabType == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				isSameType = true;
				// Work file creator and name are taken as is, without removing delimiters.
				WorkFile qmWorkfile = (WorkFile) qmTabRef;
				qmCreator = qmWorkfile.getCreator();
				qmTabName = qmWorkfile.getInternalName();
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"different table type after QST "
									+ expTabType.toString()
									+ " with table reference before QST: "
									+ qmTabRef.getText());
			}

			if (isSameType) {
				// Table numbers are compared only for non-distributed tables; isDistributedTable
				// is never set in this class, so the check runs unless a subclass changes it.
				if (!isDistributedTable) {
					int qmTNO, expTNO;
					// A final table takes its table number from the target table of its INSERT
					// statement, which assumes getStatement() returns an Insert.
					if (qmTabRef instanceof FinalTable) {
						qmTNO = ((Insert) ((FinalTable) qmTabRef).getStatement())
								.getTabRef().getTNO();
						expTNO = expTabRef.getTabNo();
					} else {
						qmTNO = qmTabRef.getTNO();
						expTNO = expTabRef.getTabNo();
					}
					if (qmTNO != expTNO) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false for different table number before QST: "
											+ qmTabRef.getTNO() + " and after QST: "
											+ expTabRef.getTabNo());
						return false;
					}
				}

				// The creator is compared only for base tables, MQTs and work files; other types
				// leave qmCreator null and skip this check.
				if (qmCreator != null) {
					if (!qmCreator.equals(expTabRef.getTable().getCreator())) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns false for different table creator before QST: "
											+ qmCreator + " and after QST: "
											+ expTabRef.getTable().getCreator());
						return false;
					}
				}

				if (qmTabName == null) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										"Returns false for table name is not available for table reference before QST: "
												+ qmTabRef.getText());
					return false;
				}

				// A final table skips the name comparison, as its internal name need not equal the
				// plan table name.
				if (!qmTabName.equals(expTabRef.getTable().getName())
						&& !(qmTabRef instanceof FinalTable)) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns false for different table name before QST: "
										+ qmTabName + " and after QST: "
										+ expTabRef.getTable().getName());
					return false;
				}

				if (qmTabRef.getTabCorr() != null) {
					// A correlation name equal to the table's own internal name counts as no real
					// alias; otherwise it must equal the plan correlation name, ignoring case.
					if (!qmTabRef.getTabCorr().getName().equalsIgnoreCase(
							qmTabRef.getInternalName())
							&& !qmTabRef.getTabCorr().getName()
									.equalsIgnoreCase(
											expTabRef.getCorrelationName())) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger
									.traceExit(
											CLASS_NAME,
											METHOD_NAME,
											"Returns false for different correlation name before QST: "
													+ qmTabRef.getTabCorr()
															.getName()
													+ " and after QST: "
													+ expTabRef
															.getCorrelationName());
						return false;
					}
				}

				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns true for same table reference before QST "
									+ qmTabRef.getText()
									+ " and table reference after QST "
									+ expTabRef.getTable().getCreator()
									+ "."
									+ expTabRef.getTable().getName());
				return true;
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							"Returns false for different table reference before QST "
									+ qmTabRef.getText()
									+ " and table reference after QST "
									+ expTabRef.getTable().getCreator()
									+ "."
									+ expTabRef.getTable().getName());
				return false;
			}

		}
		return true;
	}

}
