package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAExplainInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import java.util.LinkedList;

public class QBlockPredMapperImpl implements QBlockPredMapper {
	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();
	
	/**
	 * get real table references for a column of a workfile query block, 
	 * since the column may be referencing columns of a table expression
     * @param qmColNameInWF query mapping column name in workfile 
     * @param expWFQB query block producing the workfile
	 * */
	private TableRef[] getRealTableRefsInWorkfileQB(String qmColNameInWF,
			QueryBlock expWFQB) throws QAExplainInfoMissingException {

		final String METHOD_NAME = "getRealTableRefsInWorkfile(String,QueryBlock)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to find real table reference for column " + qmColNameInWF
							+ " in workfile produced by query block no."
							+ expWFQB.getNo());
		}		

		TableRef[] realTabRefsInWF;
			
		// For a union, each child query block produces a branch of the same workfile, so the
		// column is resolved in every branch and all the results are collected. A union with no
		// children yields an empty array.
		if(expWFQB.getType() == QBlockType.UNION || expWFQB.getType() == QBlockType.UNIONA){
			QueryBlockIterator childQBItr = expWFQB.getChildren().iterator();
			
			LinkedList realTabRefList = new LinkedList();
			while(childQBItr.hasNext()){			
				QueryBlock childQB = childQBItr.next();				
				//recursive call getRealTableRefsInWorkfileQB
				TableRef[] realTabRefs = getRealTableRefsInWorkfileQB(qmColNameInWF, childQB);
				for(int i=0; i<realTabRefs.length; i++){
					realTabRefList.add(realTabRefs[i]);
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME, "real table reference no."
								+ realTabRefs[i].getTabNo()
								+ " found for column " + qmColNameInWF
								+ " in query block no."
								+ childQB.getNo());
					}
				}
			}		
			
			// The typed array is presized to the list size, so toArray fills it in place and the
			// cast to TableRef[] holds.
			TableRef[] realTabRefs = new TableRef[realTabRefList.size()];
			realTabRefs = (TableRef[])realTabRefList.toArray(realTabRefs);
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns " + realTabRefs.length
						+ " real table reference for column " + qmColNameInWF
						+ " in workfile produced by query block no."
						+ expWFQB.getNo());
			}

			return realTabRefs;
		}
		
		// Any query block that is neither UNION nor UNIONA is resolved through its own plan rows;
		// each row that names a table reference is checked for the column.
		PlanIterator planItr = expWFQB.getPlans().iterator();

		// Starts empty so that a block whose plans never match returns a zero-length array, never
		// null.
		realTabRefsInWF = new TableRef[0];
		
		boolean found = false;
		
		while(planItr.hasNext()){
			Plan p = planItr.next();
			TableRef tabref = p.getTableRef();
			if (tabref != null) {
				Table table = tabref.getTable();
				TabTypeInAccessPath tabrefType = tabref.getTableType();

				// Only base tables and MQTs are searched by column name; plan rows of other table
				// types are skipped.
				if (tabrefType == TabTypeInAccessPath.TABLE
						|| tabrefType == TabTypeInAccessPath.MQT) {
					// look whether qmColNameInWF is a column of the base table
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"checking base table " + table.getCreator() + "."
								+ table.getName());
					}
					ColumnIterator colItr = table.getColumns().iterator();
					while (colItr.hasNext()) {
						Column col = colItr.next();
						// Names are compared without regard to case. Every column of the table is
						// scanned, so a table that holds the name twice is also treated as
						// ambiguous.
						if (col.getName().equalsIgnoreCase(qmColNameInWF)) {	
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"find a column with same name "
										+ col.getName() + " in table reference "
										+ table.getCreator() + "." + table.getName());
							}
							// A second match in the same query block means the column name cannot
							// be tied to a single table reference. Rather than guess, the lookup
							// fails with an exception instead of returning a partial result.
							if (found) { // multiple columns cannot be identified, may be column name ambiguity errors
								if (AnnotateConst.isTraceEnabled()) {
									QATraceLogger.traceExit(CLASS_NAME,
											METHOD_NAME,
											"Returns no real table reference since column name ambiguity found for column "
											+ qmColNameInWF
											+ " in workfile produced by query block no."
											+ expWFQB.getNo());
								}
								throw new QAExplainInfoMissingException(null);
							}
							// save the real table reference that contains the column
							realTabRefsInWF = new TableRef[1];
							realTabRefsInWF[0] = tabref;
							
							found = true;
						}
					}
			    } else if (tabrefType == TabTypeInAccessPath.WORK_FILE
						|| tabrefType == TabTypeInAccessPath.TEMP_INTERMEDIATE) {
		
					// Workfiles and temporary intermediate tables are resolved through the
					// separate two-argument overload, which takes the table reference instead of a
					// query block.
					TableRef[] realTabRefs = getRealTableRefsInWorkfile(qmColNameInWF, tabref);
					if (realTabRefs.length > 0) {
						
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									"column "+ qmColNameInWF+" is found in workfile "+table.getCreator() + "." + table.getName());
						}
						
						// A match here conflicts with any earlier match from a base table, MQT or
						// workfile in this block. As with base tables, the lookup fails instead of
						// picking one.
						if (found) { // multiple columns cannot be identified, may be column name ambiguity errors
							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger
										.traceExit(
												CLASS_NAME,
												METHOD_NAME,
												"Returns no real table reference since column name ambiguity found for column "
														+ qmColNameInWF
														+ " in workfile produced by query block no."
														+ expWFQB.getNo());
							}
							throw new QAExplainInfoMissingException(null);
						}
						// save the real table reference that contains the column
						realTabRefsInWF = realTabRefs;							
						found = true;
				    }
			    } 
		    }
		}
		
		if(found){
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns " + realTabRefsInWF.length
						+ " real table reference for column " + qmColNameInWF
						+ " in workfile produced by query block no."
						+ expWFQB.getNo());
			}

			return realTabRefsInWF;
			
		}else{
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns no real table reference for column " + qmColNameInWF
						+ " in workfile produced by query block no."
						+ expWFQB.getNo());
			}
			// no table reference holds the column
			return new TableRef[0]; 
		}
	}

	/**
	 * get the columns that a column of a table expression refers to
	 */
	private FMColumn[] getColumnsInTabExpr(FMColumn tabExprCol, TabRef tabRef) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "getColumnsInTabExpr(FMColumn,TabRef)";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get referenced columns for column " + tabExprCol.getText() + " in table expression "
							+ tabRef.getInternalName() + ": " + tabRef.getText());
		}		
		
		// Only table expressions and common table expressions have their own select lists to map
		// through. Any other reference is treated as a base table.
		if(tabRef instanceof TableExpr || tabRef instanceof CommonTableExpr){
			ListItems selItems = null;
			if(tabRef instanceof TableExpr){
				TableExpr tabExpr = (TableExpr)tabRef;
				selItems = tabExpr.getListItemsFromColumn(tabExprCol);
			}else{
				CommonTableExpr comnTabExpr = (CommonTableExpr)tabRef;
				selItems = comnTabExpr.getListItemsFromColumn(tabExprCol);
			}	
			
			// A missing select-item list means the parse tree cannot explain the column, so this
			// is an error and not an empty result.
			if(selItems == null){
				if(AnnotateConst.isLogEnabled()|| AnnotateConst.isTraceEnabled())
					QATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Cannot get corresponding select items for column "+ tabExprCol.getText() + " in ParseInfo, throwing exception...");
				throw new QAParseTreeInfoMissingException(null);
			}
						
			// The array is sized to the full select-item list. Every item must be a plain column,
			// or the method returns early, so when it completes the array is full.
			FMColumn[] colsInTabExpr = new FMColumn[selItems.size()];
			ListItemIterator itemItr = selItems.iterator();
			int i=0; 
			ListItem selItem = null;
			while(itemItr.hasNext()){
				selItem = itemItr.next();
				if(selItem instanceof ListItemColumn){
					ListItemColumn item = (ListItemColumn) selItem;
					colsInTabExpr[i] = item.getColumn();
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME,
								METHOD_NAME, "get column " + colsInTabExpr[i].getName()
								+ " in table expression " + tabRef.getInternalName());
					}					
					i++;
				}else{		
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								"Returns no referenced column because "
								+ selItem.getText()
								+ " in select list is not a column in table expression "
								+ tabRef.getInternalName() + ": "
								+ tabRef.getText());
					}

					// Any non-column item, such as an expression, stops the mapping altogether and
					// returns an empty array, even if earlier items were columns.
					return new FMColumn[0]; //return no referenced cols for expression
				}
			}
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns " + colsInTabExpr.length
						+ " referenced columns for column " + tabExprCol.getText()
						+ " in table expression " + tabRef.getInternalName()
						+ ": " + tabRef.getText());
			}
			
			return colsInTabExpr;
		}else{
			// base table references that does not have SELECT clauses, return itself
			
			FMColumn[] tabCol = new FMColumn[1];
			// The given column is returned unchanged as the only element, since a base table
			// column already refers to itself.
			tabCol[0] = tabExprCol;
			
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Returns the given column directly for base table " + tabRef.getText());
			}

			return tabCol;
		}
	}
}
