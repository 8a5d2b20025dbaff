package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

/**
 * Select-list item whose expression is a CAST (or XMLCAST), with its correlation name appended as
 * "AS name" when formatted.
 */
public class ListItemCastImpl extends ListItemImpl implements
		ListItemCast {

	private static String CLASS_NAME = ListItemCastImpl.class.getName();

	private Cast cast;

	/**
	 * The CAST child is disposed and cleared before this item goes back to the factory pool.
	 */
	public void dispose() {
		super.dispose();

		//dispose cast
		if (cast != null) {
			((CastImpl) cast).dispose();
			cast = null;
		}

		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection conn, int version, Timestamp start, HashMap viewDefHash,
			TabRefHashMap tabRefhash, HashMap subqueryHash, HashMap tabColHash,
			HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String type, IndexClass classIndex, Subquery subPredQuery,
			String intent, StringBuffer hintSB, String uncomm, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) 
			throws DSOEException {

		String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
        if(FormatConst.isTraceEnabled()) FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ListItemCast");
		
		// The flag is true for every statement type other than SELECT; uncomm must not be null.
		this.withinSelect = !uncomm.equals("SELECT");

		cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
		((CastImpl) cast).buildComponent(sqlObj, rootNode, node, conn,
				version, start, viewDefHash, tabRefhash, subqueryHash,
				tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
				type, classIndex, subPredQuery, intent, hintSB, uncomm,
				paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
		text += cast.getText();

		this.tabRefHash = tabRefhash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;

        if(FormatConst.isTraceEnabled()) FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build ListItemCast");
	}
	/*
	 * columnInCTE and isCTE record the column either as a CTE column or as a table expression column
	 */
	public void buildComponentInCTEorTabExpr(SQL sqlObj, Node rootNode, Node node,
			Connection conn, int version, Timestamp start, HashMap viewDefHash,
			TabRefHashMap tabRefhash, HashMap subqueryHash, HashMap tabColHash,
			HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, FMColumn columnInCTE, boolean isCTE, String type, IndexClass classIndex, Subquery subPredQuery,
			String intent, StringBuffer hintSB, String uncomm, Properties paras,
			HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) 
			throws DSOEException {

		String METHOD_NAME = "public void buildComponentInCTEorTabExpr(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, FMColumn, boolean, String) throws OSCException";
        if(FormatConst.isTraceEnabled()) FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build ListItemCast");
		
		this.withinSelect = !uncomm.equals("SELECT");

		cast = (Cast) FormatObjectFactory.generate(CastImpl.class.getName());
		((CastImpl) cast).buildComponent(sqlObj, rootNode, node, conn,
				version, start, viewDefHash, tabRefhash, subqueryHash,
				tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash,
				type, classIndex, subPredQuery, intent, hintSB, uncomm,
				paras, tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
		text += cast.getText();
		// Only one of the two fields is set; the other keeps whatever value it already had.
		if(isCTE)
			this.columnInCTE = columnInCTE;
		else
			this.columnInTableExpr = columnInCTE;
		
		//initiate the hashmap
		this.tabRefHash = tabRefhash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;

        if(FormatConst.isTraceEnabled()) FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build ListItemCast");
	}
	public Cast getCast() {
		return cast;
	}

	/**
	 * Returns the CAST's own column collection, cached on first call; cast must already be
	 * built, or this throws.
	 */
	public FMColumns getDistinctColumns() {

		if (this.distinctColumns == null) {
			this.distinctColumns = ((CastImpl) cast).getDistinctColumns();
		}

		return this.distinctColumns;
	}
	/**
	 * Annotates the CAST and merges its table references into this item's set.
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues)
	{
		if (cast != null) 
		{
			((CastImpl) cast).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,saDefaultValues);
			tabRefSet.addAll(((CastImpl)cast).tabRefSet);
		}
	}

	public void formatModel(int startPosition, int startLine,
			HashMap textHash, HashMap annotationHash,
			HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate,
			boolean onlyOutputColumnName,Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists,boolean isTopLevel,HashMap relevantRowHash,  int viewDegree,HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {

		this.lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;

		
		// temp starts one above startLine so that temp + 1 passes startLine to the CAST.
		int temp = startLine - 1;
		if (cast != null) {
			((CastImpl) cast).formatModel(startPosition, temp + 1, textHash,
					annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,onlyOutputColumnName,parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage,false, false,false,relevantRowHash,viewDegree,clauseEndLineHash,isTopOrBranch,colStatsHash,dataSkewedColumnsHash,defaultValueColumnsHash); //cast expression will not be in xmlexists

			int tempEndPosition = ((CastImpl) cast).getEndPosition();
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;
						
			// When the item has a correlation name, " AS name" goes on the last line the CAST
			// wrote, padded out to the current end position.
			if (itemCorr != null) {
				// The CAST must have written at least one line, or get(length - 1) throws.
				int length = ((CastImpl) cast).getLines().size();
				temp = ((Integer) ((CastImpl) cast).getLines().get(
						length - 1)).intValue();

				String line = (String) textHash.get(new Integer(temp));
				if (line == null)
					line = new String();

				
				line = line + FormatUtil.getBlanks(endPosition - line.length()) +" AS " + itemCorr.getName().trim();
				// The end position grows to cover the appended alias, so callers lay out text
				// after it. For example, end 30 plus " AS X" gives 35.
				if (endPosition < line.length())
					endPosition = line.length();

				textHash.put(new Integer(temp), line);
			}

			// The CAST's lines are added after the alias is written; the alias goes on a line
			// already in that list, so no new line number is added.
			lines.addAll(((CastImpl) cast).getLines());
		}


	}
}
