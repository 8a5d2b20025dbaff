package com.ibm.datatools.dsoe.annotation.zos.common.impl;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAExplainInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.ItemCorr;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.impl.FMColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.util.QualifierUtil;
import java.util.HashMap;
import java.util.Set;

public class QBlockPredMapperImpl implements QBlockPredMapper {

	private HashMap qblockNoMap;

	private Subquery qmUnionBranchSubquery = null; //the original union branch subquery for the table reference or column in the query block

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

	/**
	 * Grades a parse-tree column against an explain column and returns "true", "false" or "part".
	 * "part" means the names match but both table references belong to the extra, unresolved sets.
	 * The drillDown flag limits the check to the name and table reference; without it the code
	 * follows final tables, table expressions, unions and workfiles. Recursive calls pass
	 * isTableMatched=false, so the raw column name is used at each inner level.
	 */
	protected String compareColumn(FMColumn qmColumn, TabRef qmTabRef,
			Column expColumn, TableRef expTabRef, boolean drillDown, TabRef realTabRefInView,
			Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo, boolean isTableMatched) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "compareColumn(FMColumn,TabRef,Column,TableRef)";
		String expCol = expColumn.getName();
		String qmCol = null;
		// The name comes from the correlation mapping only when the tables are already matched.
		// Otherwise the parse name is used.
		if (!isTableMatched)
			qmCol = qmColumn.getName();
		else
			qmCol = getColumnNameByCorr(qmColumn, qmTabRef, expTabRef);
		// Delimited names are stripped of their quotes so they can be compared with explain names,
		// which are stored undelimited. Drill-down uses a case-sensitive equals, while the
		// workfile branches ignore case.
		if (qmCol.startsWith("\"") && qmCol.endsWith("\""))
			qmCol = QualifierUtil.getUnDelimited(qmCol); //get un-delimited name
		if (drillDown) {
			if (qmCol.equals(expCol) && moreTabRefInParseInfo.contains(qmTabRef) && moreTableRefInExplainInfo.contains(expTabRef)) return "part";
			if (qmCol.equals(expCol) && compareTabRef(qmTabRef, expTabRef, realTabRefInView)) return "true";
			return "false";
		}
		else {
			//first handle final table 
			if (qmTabRef instanceof FinalTable) {
				FMColumn colInFinalTab = ((FinalTable) qmTabRef).getInsideColumn(qmColumn);		
				if (colInFinalTab == null) {
					if(((FinalTable)qmTabRef).getStatement() instanceof Insert) {
						if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
							QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get corresponding insert column for column " + qmColumn.getText()
									+ " in final table " + qmTabRef.getText() + " in ParseInfo, throwing exception...");
						throw new QAParseTreeInfoMissingException(null);
					}
					else
						return "true";
				}
				else if (compareColumn(colInFinalTab, colInFinalTab.getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView, moreTabRefInParseInfo,
					moreTableRefInExplainInfo, false).equals("true")) return "true";
				return "false";
			}
			//then handle other table types 
			if (qmCol.equals(expCol) && moreTabRefInParseInfo.contains(qmTabRef) && moreTableRefInExplainInfo.contains(expTabRef)) return "part";
			if (qmCol.equals(expCol) && compareTabRef(qmTabRef, expTabRef, realTabRefInView)) {
				// This is never reached for a FinalTable, which always returns above.
				if (qmTabRef instanceof FinalTable) {
					FMColumn colInInsert = ((FinalTable) qmTabRef)
							.getInsideColumn(qmColumn);
					if (colInInsert == null) {
						if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled())
							QATraceLogger.logError(CLASS_NAME, METHOD_NAME,
									"Cannot get corresponding insert column for column "
											+ qmColumn.getText()
											+ " in final table "
											+ qmTabRef.getText()
											+ " in ParseInfo, throwing exception...");
						throw new QAParseTreeInfoMissingException(null);
					}
					if (compareColumn(colInInsert, colInInsert.getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView, 
						moreTabRefInParseInfo, moreTableRefInExplainInfo, false).equals("true")) return "true";
					return "false";
				}
				else //other table types must be true
					return "true";
			}
			// A table expression or common table expression is resolved by following the column
			// into the subquery that defines it and grading that inner column against the explain
			// column.
			if (qmTabRef instanceof TableExpr || qmTabRef instanceof CommonTableExpr) {
				Subquery topSubq = null;
				if (qmTabRef instanceof TableExpr)
					topSubq = ((TableExpr)qmTabRef).getTopSubquery();
				else
					topSubq = ((CommonTableExpr)qmTabRef).getTopSubquery();
				// For a UNION body, the column is matched only when a union branch is already
				// recorded and this expression does not sit beneath that branch. A parent chain
				// that reaches the recorded QBNO means the expression is nested below the branch,
				// so no match is tried.
				if (topSubq instanceof SubqueryCombined) { //the union table expression is in a child UNION branch, need to match the table reference in the top UNION and following child UNIONs
					boolean isUnionBranch = false;
					if (this.qmUnionBranchSubquery != null) {
						if (AnnotateConst.isTraceEnabled()) 
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get global union branch subquery no." + this.qmUnionBranchSubquery.getQBNO());
						isUnionBranch = true; //set to true first, then will set to false if it is located in a union branch below this union branch in multiple-level UNION case
						Subquery parentSubq = topSubq.getParentSubquery();
						while (parentSubq != null && isUnionBranch) { //when "isUnionBranch" is set to false or there is no union branch anymore, quit from the look loop
							if (parentSubq.getQBNO() == this.qmUnionBranchSubquery.getQBNO()) //the table/column is located in union branches below this union branch
								isUnionBranch = false;
							parentSubq = parentSubq.getParentSubquery();
						}
					}
					if (isUnionBranch) {
						ListItem selItem = getSelListItemInUnionBranch(qmColumn, topSubq, this.qmUnionBranchSubquery);
						if (selItem != null && selItem instanceof ListItemColumn) {
							ListItemColumn selItemColInUnion = (ListItemColumn)selItem;
							FMColumn colInUnion = selItemColInUnion.getColumn();
							ItemCorr colCorr = selItemColInUnion.getItemCorr();
							if (colInUnion.getName().equalsIgnoreCase(expCol) || (colCorr != null && colCorr.getName().equalsIgnoreCase(expCol))) {
								String grade = compareColumn(colInUnion, colInUnion.getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView, 
									moreTabRefInParseInfo, moreTableRefInExplainInfo, false);								
								if (grade.equals("true")) return "true";
								else return "false";
							}
						}
					}
				}
				else { //for normal table expression
					FMColumn[] colsInTabExpr = this.getColumnsInTabExpr(qmColumn, qmTabRef);
					// More than one source column is treated as ambiguous and never matches. Zero
					// source columns falls back to a drill-down compare on the expression itself,
					// and only for TableExpr.
					if (colsInTabExpr.length > 1)
						return "false";
					else if (colsInTabExpr.length == 0) {
						if (qmTabRef instanceof TableExpr) {
							String grade  = compareColumn(qmColumn, qmTabRef, expColumn, expTabRef, true, realTabRefInView,
								moreTabRefInParseInfo, moreTableRefInExplainInfo, false);
							if (grade.equals("true")) return "true";
							else if (grade.equals("part")) return "part";
							else if (grade.equals("false")) return "false";
						}
					}
					else { //count is 1
						String grade = compareColumn(colsInTabExpr[0], colsInTabExpr[0].getTabRef(), expColumn, expTabRef, drillDown, realTabRefInView,
										moreTabRefInParseInfo, moreTableRefInExplainInfo, false);	
						if (grade.equals("true")) return "true"; 
						else if (grade.equals("part")) return "part";
					}
				}
			}
			else if (qmTabRef instanceof WorkFile) {
				// A workfile column is first compared through the real table it came from. Failing
				// that, and when the explain side is a DSNWFQB workfile, the real tables behind
				// the explain workfile are tried.
				TabRef realTabRefInWorkfile = qmColumn.getRealTabRef();
				if (realTabRefInWorkfile != null) { 
					//compare original column in workfile with the column in the table thereof 
					String grade = compareColumn(qmColumn, realTabRefInWorkfile, expColumn, expTabRef, drillDown, realTabRefInView, 
										moreTabRefInParseInfo, moreTableRefInExplainInfo, false);
					if (grade.equals("true"))
						return "true";
					else if (qmCol.equalsIgnoreCase(expCol) && realTabRefInWorkfile instanceof FMTable && expTabRef.getTable().getName().startsWith("DSNWFQB")) {
						try {
							TableRef[] expRealTabRefs = getRealTableRefsInWorkfile(qmCol, expTabRef);
							for (int i=0; i<expRealTabRefs.length; i++) {
								if (compareTabRef(realTabRefInWorkfile, expRealTabRefs[i], realTabRefInView)) return "true";							
							}
						} catch (QAExplainInfoMissingException e) {
							if (AnnotateConst.isTraceEnabled())
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column name ambiguity is found in workfile " + expTabRef.getTable().getName()
										+ "for column before QST: " + qmColumn.getText());
						}						
					}
				}
				else if(qmCol.equalsIgnoreCase(expCol)) {
					// A column with no known source table still gets a partial grade when the
					// names match ignoring case.
					return "part";
				}
			}
			else if(qmTabRef instanceof FMTable && (expTabRef.getTableType() == TabTypeInAccessPath.WORK_FILE
					|| expTabRef.getTableType() == TabTypeInAccessPath.TEMP_INTERMEDIATE)) {
				// A view is matched by its internal name against the explain table name, with no
				// column check.
				if(qmTabRef.getType().equals(FMTableType.VIEW)) {  //qmColumn is from a table with type FMTableType.VIEW
					return Boolean.toString(qmTabRef.getInternalName().equals(expTabRef.getTable().getName()));
				} 
				else if(qmCol.equalsIgnoreCase(expCol) || qmUnionBranchSubquery != null) //strings are equal or the table referred here is from a union branch
				{
					try {
						TableRef[] expRealTabRefs = getRealTableRefsInWorkfile(qmCol, expTabRef);
						if(expRealTabRefs.length > 0) {
							for (int i=0; i<expRealTabRefs.length; i++) {
								if(!compareTabRef(qmTabRef, expRealTabRefs[i], realTabRefInView)) return "false";
							}
							return "true";
						}
						else return "false";
					} catch (QAExplainInfoMissingException e) {
						if (AnnotateConst.isTraceEnabled())
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column name ambiguity is found in workfile " + expTabRef.getTable().getName()
									+ "for column before QST: " + qmColumn.getText());
						// An ambiguous workfile column gives "part" only when the names match
						// ignoring case.
						if(qmCol.equalsIgnoreCase(expCol)) return "part";
						else return "false";
					} 
				}
				else
					return "false";
			}
			else if(qmTabRef instanceof FMTable && expTabRef.getTableType() == TabTypeInAccessPath.BUFFERS_INSERT_IN_SELECT) {
				// A buffered insert-in-select reference is matched by table number rather than by
				// name.
				if(qmCol.equalsIgnoreCase(expCol) && qmTabRef.getTNO() == expTabRef.getTabNo())
					return "true";
				else return "false";
			}
			return "false";
		}
	}

	/**
	 * Finds the column name the explain table uses when the parse column reaches this reference
	 * through a correlation column list. The mapping is by position: the n-th correlation column
	 * is paired with the n-th explain column, so both lists must be in the same order and the
	 * explain table must have at least as many columns. If the names are not found, the parse name
	 * is returned unchanged.
	 */
	protected String getColumnNameByCorr(FMColumn fmColumn, TabRef fmTabRef, TableRef expTabRef) { //need to figure out the name that the table references uses
		String result = fmColumn.getName();
		String fmColTableName = ((FMColumnImpl)fmColumn).getTableName();
		String fmTabRefName = fmTabRef.getInternalName();
		// When the column's own table name equals the reference's internal name, there is no
		// renaming and the parse name is used as is.
		if (fmColTableName.equals(fmTabRefName)) return result;
		TabCorr fmTabCorr = fmTabRef.getTabCorr();
		FMColumns fmColCorrs = fmTabCorr.getColumns();
		if (fmColCorrs != null) {
			FMColumnIterator fmColIter = fmColCorrs.iterator();		
			ColumnIterator expColIter = expTabRef.getTable().getColumns().iterator();
			while (fmColIter.hasNext()) {
				FMColumn fmCol = fmColIter.next();
				Column expCol = expColIter.next();
				if (fmCol.getName().equals(fmColumn.getName())) {
					result = expCol.getName();
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Workfile names look like "DSNWFQB(n)". The number between the parentheses is looked up in
	 * qblockNoMap, where slot 1 of the stored pair is the query block after QST. For example,
	 * "DSNWFQB(3)" looks up key 3. A missing key fails on qbPair and is not caught. A non-numeric
	 * value yields null.
	 */
	private QueryBlock getCorrespondingQueryBlock(TableRef workfile) {
		final String METHOD_NAME = "getCorrespondingQueryBlock(TableRef)";
		if (AnnotateConst.isTraceEnabled()) 
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get corresponding query block for workfile table reference no." + workfile.getTabNo());
		String expWFName = workfile.getTable().getName();
		if (expWFName.startsWith("DSNWFQB")) {
			int expQBNo;
			try {
				expQBNo = Integer.parseInt(expWFName.substring(expWFName.indexOf("(")+1, expWFName.indexOf(")")));
				Object[] qbPair = (Object[])qblockNoMap.get(new Integer(expQBNo));
				QueryBlock expQB = (QueryBlock)qbPair[1];
				if (expQB != null) {
					if (AnnotateConst.isTraceEnabled()) 
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns corresponding query block no." + expQB.getNo() + " for workfile " + expWFName);
					return expQB;
				} 
				else {
					if (AnnotateConst.isTraceEnabled()) 
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null because query block no." + expQBNo + " is missing after QST for workfile " + expWFName);
					return null;
				}
			}
			catch (NumberFormatException nfe) {
				if (AnnotateConst.isTraceEnabled()) 
					QATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, "cannot parse workfile name to find query block no, exception caught: " + nfe.getMessage());
				if (AnnotateConst.isTraceEnabled()) 
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for wrong workfile name " + expWFName + " which cannot find corresponding query block no");
				return null;
			}
		}
		else {
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns null for table reference no." + workfile.getTabNo() + " which is not a workfile starts with DSNWFQB");
			return null;
		}
	}
	
	/**
	 * Returns an empty array rather than null when the query block cannot be found. The
	 * QAExplainInfoMissingException is passed through from the per-block lookup.
	 */
	private TableRef[] getRealTableRefsInWorkfile(String qmColNameInWF, TableRef workfile) throws QAExplainInfoMissingException {
		final String METHOD_NAME = "getRealTableRefsInWorkfile(String,TableRef)";
		if (AnnotateConst.isTraceEnabled()) 
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to get real table reference for column " + qmColNameInWF + " in workfile table reference no." + workfile.getTabNo());
		QueryBlock wfQB = getCorrespondingQueryBlock(workfile);
		if (wfQB != null) {
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get corresponding query block no." + wfQB.getNo() + " for workfile table reference no." + workfile.getTabNo());
			TableRef[] realTableRefs = getRealTableRefsInWorkfileQB(qmColNameInWF, wfQB);
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + realTableRefs.length + " real table references for column " + qmColNameInWF + " in workfile table reference no." + workfile.getTabNo());
			return realTableRefs;
		}
		else {
			if (AnnotateConst.isTraceEnabled()) 
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no real table reference for column " + qmColNameInWF + " since corresponding query block is not found for workfile table reference no." + workfile.getTabNo());
			return new TableRef[0];
		}
	}
	
}
