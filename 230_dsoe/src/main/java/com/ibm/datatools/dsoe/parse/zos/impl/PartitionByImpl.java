/*
 * Holds the items of a window's PARTITION BY list and lays them out as text after "OVER(PARTITION
 * BY ". buildComponent walks the children of a DOM node in document order. It turns COLUMN, LIT
 * and FUNCTION elements into built column, literal and function objects stored in partItems, and
 * it accumulates the clause text in the inherited text field. formatModel can only lay out what
 * buildComponent has collected, so buildComponent must run first. formatModel writes the prefix
 * into the shared line map, then formats each item after it, separated by commas, each continuing
 * on the last line of the one before. getPartitionColumns exposes only the column items.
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
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.PartitionBy;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Node;

public class PartitionByImpl extends AnnotationImpl implements PartitionBy, BuildProcess, FormatInterface,SetAnnotationInterface
{
	private static String CLASS_NAME = PartitionByImpl.class.getName();

	/**
	 * Column, literal and function items in source order. This list is only appended to, so each
	 * buildComponent call adds to what earlier calls built.
	 */
	private List partItems = new ArrayList();
	
	public void buildComponent(SQL sql, Node root, Node current, Connection jdbcConn, int queryNo,
			Timestamp timestamp, HashMap viewDefHash, TabRefHashMap allTabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List tablePredicates, HashMap etnoTabRefHash,
			String queryStage, IndexClass iic, Subquery subq, String xmlFile,
			StringBuffer xmlFileString, String tagHeader, Properties prop, 
			HashMap tnoQBNoHash, HashMap qblockHash, HashSet setPredicate, int viewDegree, 
			StringBuffer disableAutoCommit) throws DSOEException
	{
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, " +
				"HashMap, HashMap, HashMap, String) throws OSCException";

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME,METHOD_NAME,"Began to build PartitionByImpl");

		for (Node n = current.getFirstChild(); n != null; n = n.getNextSibling())
		{
			String value = n.getNodeName();

			// Text nodes are trimmed and followed by one space, while item texts and other
			// elements' text content are appended with no separator.
			if (value.equals("#text"))
				text = text + n.getNodeValue().trim() + " ";
			else if (value.equals("COLUMN"))
			{
				// Each item is built with the same context arguments this clause received, with
				// the child node as its current node.
				FMColumn pi = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
				((FMColumnImpl) pi).buildComponent(sql, root, n, jdbcConn, queryNo, timestamp,
						viewDefHash, allTabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						tablePredicates, etnoTabRefHash, queryStage, iic, subq, xmlFile,
						xmlFileString, tagHeader, prop, tnoQBNoHash, qblockHash, 
						 setPredicate, viewDegree, disableAutoCommit);
				text += pi.getText();
				partItems.add(pi);
			}
			else if (value.equals("LIT"))
			{
				Literal pi = (Literal) FormatObjectFactory
						.generate(LiteralImpl.class.getName());
				((LiteralImpl) pi).buildComponent(sql, root, n, jdbcConn, queryNo, timestamp,
						viewDefHash, allTabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						tablePredicates, etnoTabRefHash, queryStage, iic, subq, xmlFile,
						xmlFileString, tagHeader, prop, tnoQBNoHash, qblockHash, 
						 setPredicate, viewDegree, disableAutoCommit);
				text += pi.getText();
				partItems.add(pi);
			}
			else if (value.equals("FUNCTION"))
			{
				Function pi = (Function) FormatObjectFactory
						.generate(FunctionImpl.class.getName());
				((FunctionImpl) pi).buildComponent(sql, root, n, jdbcConn, queryNo, timestamp,
						viewDefHash, allTabRefHash, subqueryHash, tabColHash, cteHash, workfileHash,
						tablePredicates, etnoTabRefHash, queryStage, iic, subq, xmlFile,
						xmlFileString, tagHeader, prop, tnoQBNoHash, qblockHash, 
						 setPredicate, viewDegree, disableAutoCommit);
				text += pi.getText();
				partItems.add(pi);

			}
			else
				text = text + n.getTextContent();

		}

		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"Finished to build PartitionBy");
		return;
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash,
			HashMap annotationHash, HashMap subqueryEndLineHash, HashMap relatedQBStartLineHash,
			HashMap relatedQBEndLineHash, HashMap relatedQBSubQHash, boolean isSubQOfDet,
			boolean autoFormat, Properties prop, boolean isTopFormatting, SQL sqlObject,
			Connection contn, boolean formatInsert, boolean formatDelete,
			PredicateBasicOperator turnONPredicate, QueryStage queryStage, boolean isTopSelect,
			boolean inOrderBy, boolean inSelect, HashMap toBeConverted, int viewDegree,
			HashMap qbInviewHash, boolean isLeadingCols, HashMap qbHasAPPENDHash,
			HashMap propagatedColumnMapHash, HashMap identityColumnHash)
	{
		// Clearing lines keeps a repeated format from accumulating old line numbers. endPosition
		// starts at startPosition, so a clause with no items ends where it began.
		lines.clear();
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;

		String line;
		// temp + 1 is always the line currently being written; it begins at startLine and is moved
		// to each item's last line.
		int temp = startLine - 1;

		line = (String) textHash.get(new Integer(temp + 1));

		if (line == null)
			line = new String();

		// Pads the existing line out to startPosition before the prefix. For example,
		// startPosition 4 on an empty line gives four blanks then "OVER(PARTITION BY ".
		line = line + FormatUtil.getBlanks(startPosition - line.length()) + "OVER(PARTITION BY ";
		textHash.put(new Integer(temp + 1), line);

		for (int i = 0; i < partItems.size(); i++)
		{
			FormatInterface col = (FormatInterface) partItems.get(i);
			if (i > 0)
			{
				line = (String) textHash.get(new Integer(temp + 1));

				if (line == null)
					line = new String();

				// 18 is the length of "OVER(PARTITION BY ", so items and commas line up just after
				// the prefix. With startPosition 4, they start at column 22.
				line = line + FormatUtil.getBlanks(startPosition + 18 - line.length()) + ", ";
				textHash.put(new Integer(temp + 1), line);
			}

			// Items are formatted as not top-level select, not in ORDER BY and not in a select
			// list, whatever this clause's own flags are.
			col.formatModel(startPosition + 18, temp + 1, textHash, annotationHash,
					subqueryEndLineHash, relatedQBStartLineHash, relatedQBEndLineHash,
					relatedQBSubQHash, isSubQOfDet, autoFormat, prop, isTopFormatting, sqlObject,
					contn, formatInsert, formatDelete, turnONPredicate, queryStage, false, false,
					false, toBeConverted, viewDegree, qbInviewHash, isLeadingCols, qbHasAPPENDHash,
					propagatedColumnMapHash, identityColumnHash);

			// Default propagation of endPosition
			int tempEndPosition = col.getEndPosition();
			// The clause's end position is the largest end position among its items, not
			// necessarily the last item's.
			if (endPosition < tempEndPosition)
				endPosition = tempEndPosition;

			// continue on the last line of this item
			int length = col.getLines().size();
			// The last entry of an item's lines is taken as the line where the next comma goes, so
			// each item must report at least one line.
			temp = ((Integer) col.getLines().get(length - 1)).intValue();
			lines.addAll(col.getLines());
		}

	}

	/**
	 * Builds a new list on every call, keeping source order and skipping literal and function
	 * items.
	 */
	public List<FMColumn> getPartitionColumns()
	{
           List<FMColumn> columns = new ArrayList<FMColumn>();
		   for(int i=0;i<partItems.size();i++)
			   if (partItems.get(i) instanceof FMColumn)
				   columns.add((FMColumn)partItems.get(i));
		  
		   return columns;
	}
	
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, 
			PredicateMapping predmap, boolean inOB, String queryStage, Properties prop) 
	{
			
	}

}
