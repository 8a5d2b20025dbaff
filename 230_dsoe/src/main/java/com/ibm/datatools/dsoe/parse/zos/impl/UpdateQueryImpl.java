/*
 * Wraps the single subquery of a parsed statement tree node. buildComponent picks a basic or
 * combined subquery implementation from the node name, builds it, appends its text, and keeps the
 * caller's lookup maps on this instance. setAnnotation and formatModel then hand off to that
 * subquery, so buildComponent must run first. formatModel writes the subquery's lines into
 * textHash between an opening "( " and a closing ")" line. dispose releases the subquery and the
 * objects the factory made for this instance.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.UpdateQuery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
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

public class UpdateQueryImpl extends UpdateSourceImpl implements UpdateQuery {
	
	private static String CLASS_NAME = UpdateQueryImpl.class.getName();
	
	/**
	 * Set only by buildComponent; it stays null when the node is neither SUBQUERY nor UNION, and
	 * then annotation and formatting do nothing.
	 */
	private Subquery subquery;

	public UpdateQueryImpl() {
		super();
	}
	
	/**
	 * Parent state is released first, and the field is nulled so a second call does not dispose
	 * the subquery again.
	 */
	public void dispose()
	{
		super.dispose();
		
		if(subquery != null)
		{
			((SubqueryImpl)subquery).dispose();
			subquery = null;
		}
		
		//drop all objects created by this instance
		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, Node rootNode, Node curNode, Connection contn,
			int tabNamePosition, Timestamp qCapTS, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash,
			HashMap cteHash, WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String queryStage, IndexClass indexObj, Subquery basicSubq,
			String XXCOLID, StringBuffer whereClause,String stmtType, Properties sqlAttrValues,
			HashMap tnoQBNOHash, HashMap qblockHash,HashSet predicateSet, int viewCount, 
			StringBuffer xmlExist) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if(FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build UpdateQuery");
		
		// True for every statement type except "SELECT"; stmtType must not be null, or equals
		// throws.
		this.withinSelect = !stmtType.equals("SELECT")?true:false;
		String name = curNode.getNodeName();
		if(name.equals("SUBQUERY"))
		{
			subquery = (Subquery) FormatObjectFactory.generate(SubqueryBasicImpl.class.getName());
			((SubqueryImpl)subquery).buildComponent(sqlObj, rootNode, curNode, contn,
					tabNamePosition, qCapTS, viewDefHash,
					tabRefHash, subqueryHash, tabColHash,
					cteHash, workfileHash, columnList,
					etnoTabRefHash, queryStage, indexObj, basicSubq,
					XXCOLID, whereClause, stmtType,sqlAttrValues, tnoQBNOHash, qblockHash, predicateSet, viewCount, 
					xmlExist);
			text = text + subquery.getText();
		}
		else if(name.equals("UNION"))
		{
			subquery = (Subquery) FormatObjectFactory.generate(SubqueryCombinedImpl.class.getName());
			((SubqueryImpl)subquery).buildComponent(sqlObj, rootNode, curNode, contn,
					tabNamePosition, qCapTS, viewDefHash,
					tabRefHash, subqueryHash, tabColHash,
					cteHash, workfileHash, columnList,
					etnoTabRefHash, queryStage, indexObj, basicSubq,
					XXCOLID, whereClause, stmtType,sqlAttrValues, tnoQBNOHash, qblockHash, predicateSet, viewCount, 
					xmlExist);
			// A UNION node with no operator holds one branch only, so its left child replaces the
			// combined wrapper and supplies the text.
			if(((SubqueryCombined)subquery).getOperator() == null )
				subquery = ((SubqueryCombinedImpl)subquery).getLeft();
			text = text + subquery.getText();
		}
		// The same map references the subquery was built with are kept here, so this object and
		// the subquery share them.
		this.tabRefHash = tabRefHash;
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
		
		if(FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Began to build UpdateQuery");
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean needMap, String currentPlanNo, Properties planHash)
	{
		// Without a subquery there is nothing to annotate and tabRefSet is left unchanged.
		if(subquery == null)
			return;

		((SubqueryImpl)subquery).setAnnotation(tmap, cmap, qbmap, predmap, needMap, currentPlanNo, planHash);

		//merge sub-element table ref set too
		tabRefSet.addAll(((SubqueryImpl)subquery).tabRefSet);
	}
	
	
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, 
			HashMap viewNameHash,boolean inUpdate, boolean format_query_options, Properties sqlAttrValues, boolean formatting, SQL sqlObj,Connection contn,
			boolean isTopPredicate, boolean isTopSubquery, PredicateBasicOperator predBasicOperator, QueryStage stage,boolean subqueryInOnClause, boolean isXMLChange, 
			boolean isXMLExist, HashMap relevantRCRHash, int viewLayer, HashMap clauseEndLinHash, boolean singleSubqueryInHaving ,HashMap clCol, HashMap tabLocCardHash, HashMap mutlLocHash)
	{
		// Line numbers are rebuilt on each call, so repeated formatting does not pile up old
		// entries.
		lines.clear();
		
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		
		this.startLine = startLine;
		int currentLineno = startLine - 1;
		
		String lineText = "";
		
		if(subquery != null)
		{
			// The opening parenthesis goes on startLine, padded up to column startPosition; for
			// example, existing text of length 10 with startPosition 14 gets four blanks, then "(
			// ", and the subquery starts at column 16.
			lineText = (String)textHash.get(new Integer(currentLineno + 1)); //update t1 (pos, line)
			if(lineText == null)
				lineText = new String();
			
			lineText += FormatUtil.getBlanks(startPosition - lineText.length()) + "( ";
			textHash.put(new Integer(currentLineno + 1), lineText);
			
			((SubqueryImpl)subquery).formatModel(startPosition + 2, currentLineno + 1, textHash, 
					annotationHash, subqueryEndLineHash, typeHash, nameHash,viewNameHash,inUpdate, format_query_options, sqlAttrValues, formatting, sqlObj, contn, isTopPredicate, isTopSubquery, predBasicOperator, stage, 
					false, false, false,relevantRCRHash, viewLayer, clauseEndLinHash, singleSubqueryInHaving,clCol, tabLocCardHash, mutlLocHash);
			lines.addAll(((SubqueryImpl)subquery).getLines());
			
			// endPosition only grows, so it is never below startPosition.
			int tmp = ((SubqueryImpl)subquery).getEndPosition();
			if(endPosition < tmp)
				endPosition = tmp;
			
			int i = ((SubqueryImpl)subquery).getLines().size();
			currentLineno = (Integer)((SubqueryImpl)subquery).getLines().get(i - 1) ;  //update t2 (pos, line)
			currentLineno ++ ;
			lines.add(new Integer(currentLineno));
			
			lineText = (String)textHash.get(new Integer(currentLineno));
			if(lineText == null)
				lineText = new String();
			
			// startPosition blanks are added after any text already on that line, not padded to a
			// column as on the opening line.
			lineText += FormatUtil.getBlanks(startPosition) + ")";
			
			textHash.put(new Integer(currentLineno), lineText);
		}
	}
	
	public FMColumns getDistinctColumns()
	{
		// Computed once; with a subquery, the newly generated empty list is replaced by the
		// subquery's own distinct columns.
		if(this.distinctColumns == null)
		{
			distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			//merge sub-element's distinct columns
			if(subquery != null)
				distinctColumns = ((SubqueryImpl)subquery).getDistinctColumns();
		}
		return distinctColumns;
	}

	public Subquery getSubquery()
	{
		return this.subquery;
	}

}
