/*
 * Models the list of expressions on the source side of an update. buildComponent walks a run of
 * sibling XML nodes, builds one UpdateItem per recognised expression tag, and keeps the items in
 * order along with the shared lookup maps. setAnnotation pushes the annotation mappings into every
 * item and unions their table references. formatModel lays the items out in the line-keyed text
 * map, wrapping two or more in parentheses with one item per line. getDistinctColumns merges the
 * items' columns without duplicates, and removeQuotes pairs the given columns with items by
 * position.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.UpdateItem;
import com.ibm.datatools.dsoe.parse.zos.UpdateList;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.UpdateItems;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.UpdateItemsImpl;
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

public class UpdateListImpl extends UpdateSourceImpl implements UpdateList
{
	private static String CLASS_NAME = UpdateListImpl.class.getName();
	
	/**
	 * Created lazily when the first item is built, so it is null, not empty, when no item was
	 * parsed. Every method here that reads it checks for null, except removeQuotes.
	 */
	private UpdateItems updateItems;

	/**
	 * Walks the columns and items in lockstep, handing the i-th column to the i-th item. It needs
	 * updateItems to be non-null and to hold at least as many items as there are columns. Items
	 * beyond the last column are left untouched.
	 */
	public void removeQuotes(FMColumns columns)
	{
		FMColumnIterator colIter = columns.iterator();
		UpdateItemIterator itemIter = updateItems.iterator();
		while (colIter.hasNext())
		{
			FMColumn col = colIter.next();
			UpdateItem item = itemIter.next();
			((UpdateItemImpl)item).removeQuotes(col);
		}
	}
	
	/**
	 * Releases the superclass state, then the item list, then returns this object to
	 * FormatObjectFactory. Nulling the field stops a repeated dispose from reaching the items
	 * again.
	 */
	public void dispose()
    {
        super.dispose();

        if (updateItems != null)
        {
            ((UpdateItemsImpl) updateItems).dispose();
            updateItems = null;
        }

        FormatObjectFactory.drop(this);
    }

	public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
            int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
            HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
            WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
            String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName,
            StringBuffer xmlString, String stmtType, ArrayList unaryOps, Properties paras,
            HashMap tnoQBNOHash, HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
            throws DSOEException
    {
        final String METHOD_NAME = "public void buildComponent(" + "Node, " + "Connection, int, "
                + "Timestamp, HashMap, HashMap, HashMap, String) " + "throws "
                + "OSCException";
		if(FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build UpdateList");

        // True for any statement type other than SELECT; stmtType must not be null.
        this.withinSelect = !stmtType.equals("SELECT");

        // Unlike UpdateClauseImpl, the walk starts at node itself and follows its siblings. Here
        // node is the first element of the list rather than a parent whose children are read.
        for (Node child = node; child != null; child = child.getNextSibling())
        {

            String tagName = child.getNodeName();
            if (tagName.equals("#text"))
            {
                this.text += child.getNodeValue().trim() + " ";
            }
            else if (tagName.equals("LHS") || tagName.equals("LIT") || tagName.equals("FUNCTION")
                || tagName.equals("CAST") || tagName.equals("XMLCAST") || tagName.equals("CASE")
                || tagName.equals("UDF"))
            {
                // Each of the seven expression tags becomes its own UpdateItem, built from that
                // node. Items are appended in document order, and formatModel and removeQuotes
                // depend on that order for positions.
                UpdateItem updateItem = (UpdateItem) FormatObjectFactory
                        .generate(UpdateItemImpl.class.getName());
                ((UpdateItemImpl) updateItem).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp, viewDefHash,
                		tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, unaryOps, paras,
						tnoQBNOHash, qblockHash, predicateSet, viewDegree, disableAutoCommit);
                // The item's text is appended with no trailing space, whereas text nodes get one.
                this.text += updateItem.getText();
                if (this.updateItems == null)
                {
                    this.updateItems = (UpdateItems) FormatObjectFactory
                            .generate(UpdateItemsImpl.class.getName());
                }
                ((UpdateItemsImpl) this.updateItems).add(updateItem);
            }
            else
            {
                // token[0] is the name of the starting node itself, not of a parent, because the
                // walk began at node.
                String[] token = new String[2];
                token[0] = node.getNodeName();
                token[1] = tagName;
                if(FormatConst.isTraceEnabled())
                	FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
                        + ">" + "followed by " + "XML tag<" + token[1] + ">");
                throw new MalformedException(null, new OSCMessage("16010501",
                        token));
            }
            // an LHS item covers its siblings up to the RHS node, so skip ahead to it
            if (tagName.equals("LHS"))
            {
                // The loop stops on the RHS node, and the for step then moves past it, so the next
                // item starts at the sibling after RHS. For example, LHS, text, RHS, LIT yields an
                // LHS item and then a LIT item. Every LHS needs a later RHS sibling, since child
                // is dereferenced on each step.
                while (!child.getNodeName().equals("RHS"))
                {
                    child = child.getNextSibling();
                }
            }
        }
        // Stored only after every node has parsed, so a malformed node leaves these fields unset.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Began to build UpdateList");

    }
    
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
			PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues)
	{
        
		// Each item is annotated before its tabRefSet is read, so the union reflects the mappings
		// just applied. With no items nothing changes.
		if (this.updateItems != null)
		{
	        UpdateItemIterator pIter = this.updateItems.iterator();
	        while(pIter.hasNext())
	        {
			    UpdateItemImpl par = (UpdateItemImpl) pIter.next();
				par.setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage, saDefaultValues);
                this.tabRefSet.addAll(par.tabRefSet);
	        }
		}
	}
    
	public void formatModel(int startPosition, int startLine, HashMap textHash,
            HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash,
            HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters,
            boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred,
            boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage,
            boolean inRowChange, boolean inXMLExists, boolean isTopLevel, HashMap relevantRowHash,
            int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,
            HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
    {
	    // lines is rebuilt on every call. It ends as the item lines in order, plus the closing
	    // line for a parenthesised list that spans several lines.
	    lines.clear();
        this.startPosition = startPosition;
        this.endPosition = startPosition;
        this.startLine = startLine;
        // temp tracks the last line written. temp + 1 is startLine for the first item and
        // afterwards the line after the previous item, so each later item starts a new line.
        int temp = startLine - 1;
		if (this.updateItems != null)
		{
            UpdateItemIterator pIter = this.updateItems.iterator();
            if(pIter.hasNext())
            {
    			String line = (String) textHash.get(new Integer(temp + 1));
    	        if (line == null)
    	        {
    	            line = new String();
    	        }
    	        // With two or more items the list is wrapped in parentheses: "( " is padded to
    	        // startPosition and the first item follows two columns later. A single item gets
    	        // no parentheses and starts at startPosition itself.
    	        if (this.updateItems.size()> 1)
    	        {
    	            line += FormatUtil.getBlanks(startPosition - line.length()) + "( ";
    	        }
    	        textHash.put(new Integer(temp + 1), line);

    		    UpdateItemImpl par = (UpdateItemImpl) pIter.next();
    	        if(this.updateItems.size() > 1)
    	        {
                    par.formatModel(startPosition + 2, temp + 1, textHash, 
                            annotationHash, subqueryEndLineHash, typeHash, 
                            nameHash, viewName, inUpdate, onlyOutputColumnName, 
                            parameters, isForFormatter, sqlObject, contn, 
                            isTopPred, isTopSubquery, opp, annotionStage, 
                            false, false, false, relevantRowHash, viewDegree, 
                            clauseEndLineHash, isTopOrBranch,
                            colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
    	        }
    	        else
    	        {
                    par.formatModel(startPosition, temp + 1, textHash, 
                            annotationHash, subqueryEndLineHash, typeHash, 
                            nameHash, viewName, inUpdate, onlyOutputColumnName, 
                            parameters, isForFormatter, sqlObject, contn, 
                            isTopPred, isTopSubquery, opp, annotionStage,
                            false, false, false, relevantRowHash, viewDegree, 
                            clauseEndLineHash, isTopOrBranch,
                            colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
    	        }
    	        // endPosition keeps the largest end position of the items seen, starting from
    	        // startPosition.
    	        int tempEndPosition = par.getEndPosition();
    	        if (this.endPosition < tempEndPosition)
    	        {
    	            this.endPosition = tempEndPosition;
    	        }
    	        // Relies on each item recording at least one line. Its last line becomes the
    	        // anchor for the next separator.
    	        int length = par.getLines().size();
    	        temp = ((Integer) par.getLines().get(length - 1)).intValue();
    	        lines.addAll(par.getLines());
    
            }
	        while(pIter.hasNext())
	        {
				String line = (String) textHash.get(new Integer(temp + 1));
	   	        if (line == null)
		        {
		            line = new String();
		        }
		        // Each later item begins a new line with ", " at startPosition + 2 and the item
		        // itself at startPosition + 4. For example, startPosition 10 gives "( " at 10 and
		        // item one at 12, then ", " at 12 with items two and three at 14.
		        if (this.updateItems.size() > 1)
		        {
		            line += FormatUtil.getBlanks(startPosition + 2 - line.length()) + ", ";
		        }
		        else
		        {
		            line += FormatUtil.getBlanks(startPosition - line.length()) + ", ";
		        }
		        textHash.put(new Integer(temp + 1), line);

		        UpdateItemImpl par = (UpdateItemImpl) pIter.next();
				if(this.updateItems.size() > 1)
				{
	                par.formatModel(startPosition + 4, temp + 1, textHash, 
	                        annotationHash, subqueryEndLineHash, typeHash, 
	                        nameHash, viewName, inUpdate, onlyOutputColumnName, 
	                        parameters, isForFormatter, sqlObject, contn, 
	                        isTopPred, isTopSubquery, opp, annotionStage, 
	                        false, false, false, relevantRowHash, viewDegree, 
	                        clauseEndLineHash, isTopOrBranch,
	                        colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				}
				else
				{
	                par.formatModel(startPosition, temp + 1, textHash, 
	                            annotationHash, subqueryEndLineHash, typeHash, 
	                            nameHash, viewName, inUpdate, onlyOutputColumnName, 
	                            parameters, isForFormatter, sqlObject, contn, 
	                            isTopPred, isTopSubquery, opp, annotionStage, 
	                            false, false, false, relevantRowHash, viewDegree, 
	                            clauseEndLineHash, isTopOrBranch,
	                            colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				}
		        int tempEndPosition = par.getEndPosition();
		        if (this.endPosition < tempEndPosition)
		        {
		            this.endPosition = tempEndPosition;
		        }
		        int length = par.getLines().size();
		        temp = ((Integer) par.getLines().get(length - 1)).intValue();
		        lines.addAll(par.getLines());

	        }
            // The closing parenthesis goes on its own new line, which is added to lines, when
            // getLineNumbers reports more than one entry. That line gets startPosition blanks, so
            // on an empty line ")" lands under the opening parenthesis. Otherwise " )" is appended
            // to the last item's line.
            if (this.updateItems.size() > 1)
	        {
	        	String line;
				if(this.getLineNumbers().length>1)
				{
				    temp++ ;
					lines.add(new Integer(temp));
				    
				    line = (String) textHash.get(new Integer(temp));
				    if (line == null)
				    {
				        line = new String();
				    }
				   line += FormatUtil.getBlanks(startPosition) + ")";
				}
				else
				{
				    line = (String) textHash.get(new Integer(temp));
				    if (line == null)
				    {
				        line = new String();
				    }
				    line += " )";
				}

	            textHash.put(new Integer(temp), line);
	        }
		}

    }
	
	public FMColumns getDistinctColumns()
	{
        // Built once and cached. Columns from all items are kept in first-seen order. A column is
        // dropped when its table number and name, joined into one key, match an earlier one; TNO 2
        // with name C1 gives key 2C1, so that column appears once even if two items use it. Every
        // column needs a non-null table reference.
        if (distinctColumns == null)
        {
            distinctColumns = (FMColumns) FormatObjectFactory
                    .generate(FMColumnsImpl.class.getName());
            HashSet hSet = new HashSet(); 

            if (this.updateItems != null)
            {
                UpdateItemIterator uIter = this.updateItems.iterator();
                while (uIter.hasNext())
                {
                    UpdateItem uItem = uIter.next();
                    FMColumns cols = ((UpdateItemImpl) uItem).getDistinctColumns();
                    FMColumnIterator colIter = cols.iterator();
                    while (colIter.hasNext())
                    {
                        FMColumn col = colIter.next();
                        if(!hSet.contains(col.getTabRef().getTNO()+col.getName())){
                            ((FMColumnsImpl) distinctColumns).add(col);
                            hSet.add(col.getTabRef().getTNO()+col.getName()); 
                        }
                    }
                }
            }
        }
        
        return distinctColumns;
	}
	
	/**
	 * Null when no item was parsed.
	 */
	public UpdateItems getUpdateItems()
	{
		return updateItems;
	}
}
