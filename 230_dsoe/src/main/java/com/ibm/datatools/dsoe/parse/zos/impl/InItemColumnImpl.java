/*
 * Represents one IN-list item that is a single column reference. buildComponent creates an
 * FMColumnImpl through FormatObjectFactory, has it build itself from the same nodes and shared
 * maps, appends its text, and keeps references to those maps. After a build, setAnnotation passes
 * the mappings to the column and collects its table references, and formatModel lays the column
 * out and takes its end position and lines. dispose releases the column and hands this object back
 * to the factory.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.InItemColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class InItemColumnImpl extends InItemImpl implements InItemColumn {
	
	/**
	 * Used only as the class name in trace entry and exit records.
	 */
	private static String CLASS_NAME = InItemColumnImpl.class.getName();
	/**
	 * The one column this item wraps; it stays null until buildComponent runs and is set back to
	 * null by dispose.
	 */
	private FMColumn column;

	/**
	 * Releases inherited state first, then the column, then returns this object to
	 * FormatObjectFactory; after this, getColumn returns null.
	 */
	public void dispose() {
		super.dispose();
		if (this.column != null) {
			((FMColumnImpl) column).dispose();
			this.column = null;
		}
		FormatObjectFactory.drop(this);
	}
	
	public FMColumn getColumn() {
		return column;
	}

	/**
	 * build the component
	 * 
	 * @throws DSOEException
	 */
	public void buildComponent(SQL sqlObj,Node rootNode, Node valueListNode, Connection connection, int queryType, Timestamp statementTimestamp,
			HashMap view_def_hash, TabRefHashMap currentTabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap wfHash,List columnList ,HashMap etnoTabRefHash,String queryStage, IndexClass classIndex, Subquery sub, String queryCaptureFileFile,StringBuffer queryStartXpath,String statementType, Properties queryStageValues, HashMap cteQBlockHash, HashMap qbHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutommit) throws DSOEException {

		// Serves only as the method label passed to the trace logger.
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if (FormatConst.isTraceEnabled()==true) 
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build InItemColumn");

		// The check is an exact, case-sensitive match: "SELECT" gives false, while "INSERT" or
		// "select" give true; a null statementType throws NullPointerException here, before
		// anything is built.
		this.withinSelect = !statementType.equals("SELECT");
		// The column must exist before the delegated build below, because every later method reads
		// its text, end position, lines or table references.
		this.column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());

		((FMColumnImpl) this.column).buildComponent(sqlObj, rootNode, valueListNode, connection, queryType, statementTimestamp,
				view_def_hash, currentTabRefHash, subqueryHash,tabColHash, cteHash, wfHash,columnList,etnoTabRefHash,queryStage, classIndex, sub, queryCaptureFileFile, queryStartXpath, statementType,queryStageValues, cteQBlockHash, qbHash, predicateSet, viewDegree, disableAutommit);
	
		// The column's text is added after whatever text this item already had, so a build on a
		// fresh item with empty text and column text "T1.C1" leaves "T1.C1".
		String text = this.text;
		this.text = text + this.column.getText();
		// The shared maps and collections are stored by reference, not copied, so later changes
		// made by other components through them are visible here.
		this.tabRefHash = currentTabRefHash;
		this.tnoQBNOHash = cteQBlockHash;
		this.viewDefHash=view_def_hash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = wfHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qbHash;
		this.predicateSet = predicateSet;

		if (FormatConst.isTraceEnabled()==true) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build InItemColumn");
		}
	}

	/**
	 * Builds on first call, then caches a list holding just this item's column; later calls return
	 * that same list object.
	 */
	public FMColumns getDistinctColumns() {
		if (this.distinctColumns == null) {
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			FMColumnsImpl columnsImpl = (FMColumnsImpl)this.distinctColumns;
			columnsImpl.add(this.column);
		}
		return this.distinctColumns;
	}

	public void setAnnotation(TableRefMapping tablerefmap, ColumnMapping colmap,
			QueryBlockMapping qbmap, PredicateMapping prmap, boolean transform, String queryStage, Properties queryStageValues) {
		// Before buildComponent has run there is no column, so the call does nothing and tabRefSet
		// stays unchanged.
		if(this.column != null){
			((FMColumnImpl) this.column).setAnnotation(tablerefmap, colmap,
					qbmap, prmap, transform, queryStage, queryStageValues);
			// Adding the column's table references lets whatever holds this item learn which
			// tables the IN list touches.
			this.tabRefSet.addAll(((FMColumnImpl) this.column).tabRefSet);
		}
	}
	
	public void formatModel(int startStartPosition,int startLineOfThisArgument, HashMap viewRefHash, HashMap tabRefHash,
			HashMap subqLineHash, HashMap viewColHash, HashMap ctnromeaSubqLineHash, HashMap annotationTextLengthHash,
			boolean isCompleteDB2Parser, boolean superAndInsensitive, Properties queryStageValues, boolean type, SQL sqlObject, Connection connection,
			boolean isTopPredicate, boolean isEtnoSubquery, PredicateBasicOperator basicOperator, QueryStage qs, boolean rowChange, boolean isRowChangeColumn, boolean isTopLevelExpression, HashMap relevantRowHash, int viewDegree,HashMap queryBlocks,
			boolean isOnClause, HashMap columnStats, HashMap dataSkewedColumns, HashMap defaultColumns){
		
		// Lines from an earlier format pass are dropped, so formatting twice does not repeat
		// output.
		lines.clear();
		this.startPosition = startStartPosition;
		// The end starts equal to the start, so with no column the item has zero width; for
		// example, start 10 gives end 10.
		this.endPosition = startStartPosition;
		this.startLine = startLineOfThisArgument;
		// Subtracting one here and adding one in the call below puts the column on this item's own
		// start line.
		int endLineOfThisArgument = startLineOfThisArgument - 1;
		
		// The caller's rowChange, isRowChangeColumn and isTopLevelExpression values are not passed
		// on; the column is always formatted with all three false.
		if(this.column != null){
			((FMColumnImpl)this.column).formatModel(startStartPosition,endLineOfThisArgument+1, viewRefHash, tabRefHash, 
					subqLineHash, viewColHash, ctnromeaSubqLineHash, annotationTextLengthHash,
					isCompleteDB2Parser, superAndInsensitive, queryStageValues, type, sqlObject, connection, 
					isTopPredicate, isEtnoSubquery, basicOperator, qs,false, false, false, relevantRowHash, viewDegree,queryBlocks, isOnClause, columnStats, dataSkewedColumns, defaultColumns);
			int columnEndPosition = ((FMColumnImpl)this.column).getEndPosition();
			// Only a larger column end moves the end forward: start 10 and column end 18 give 18,
			// while a column end of 8 leaves 10.
			if(this.endPosition<columnEndPosition){
				this.endPosition = columnEndPosition;
			}
			// This item's output is exactly the column's formatted lines.
			this.lines.addAll(((FMColumnImpl)this.column).getLines());
		}
	}
	
	/**
	 * A column item is never reported as a parameter marker.
	 */
	public boolean isParameterMarker() {
		return false;
	}
}
