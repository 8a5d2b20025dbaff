/*
 * Models a FOR UPDATE clause that holds at most one column. buildComponent reads the clause's XML
 * node, collecting its text and turning a COLUMN child into an FMColumn, and keeps the shared
 * lookup maps it was given. setAnnotation then passes the annotation mappings down to that column
 * and gathers its table references. formatModel writes the clause into the line-keyed text map,
 * placing the column after the keyword. getDistinctColumns exposes the column as a one-element
 * list that is built on first call and then cached.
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
import com.ibm.datatools.dsoe.parse.zos.UpdateClause;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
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

public class UpdateClauseImpl extends AdditionalClauseImpl implements UpdateClause
{
	private static String CLASS_NAME = UpdateClauseImpl.class.getName();
	
	/**
	 * Set by buildComponent from the COLUMN child. It stays null when the clause names no column,
	 * which makes formatModel emit a bare FOR UPDATE and the other methods skip the column. If
	 * several COLUMN children appear, each replaces the previous one, so only the last is kept.
	 */
	private FMColumn column;

    /**
     * Releases the superclass state first, then the column, and finally hands this object back to
     * FormatObjectFactory. Clearing the field keeps a later dispose from releasing the column a
     * second time.
     */
    public void dispose()
    {
        super.dispose();

        if (column != null)
        {
            ((FMColumnImpl) column).dispose();
            column = null;
        }

        FormatObjectFactory.drop(this);
    }

    public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection connection,
            int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash,
            HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
            WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage,
            IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString,
            String stmtType, Properties paras, HashMap tnoQBNOHash, HashMap qblockHash,
            HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit)
            throws DSOEException
    {
        // Used only as a label in the trace calls below.
        final String METHOD_NAME = "public void buildComponent(" + "Node, " + "Connection, int, "
                + "Timestamp, HashMap, HashMap, HashMap, String) " + "throws "
                + "OSCException";
        if(FormatConst.isTraceEnabled())
        	FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build UpdateClause");

        // True for every statement type other than SELECT. stmtType must be non-null, since equals
        // is called on it.
        this.withinSelect = !stmtType.equals("SELECT");

        String tagName = new String();
        // Only direct children are read. Text nodes add their trimmed content plus a space to
        // text, and COLUMN builds the column. Any other tag aborts the build with
        // MalformedException message 16010501, which carries the parent tag and the offending tag.
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
        {
            tagName = child.getNodeName();
            if (tagName.equals("#text"))
            {
                this.text += child.getNodeValue().trim() + " ";
            }
            else if (tagName.equals("COLUMN"))
            {
                column = (FMColumn) FormatObjectFactory.generate(FMColumnImpl.class.getName());
                ((FMColumnImpl) column).buildComponent(sqlObj, rootNode, child, connection, queryNo, timestamp,
                		viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash,
						workfileHash, columnList, etnoTabRefHash, queryStage, classIndex,
						subPredQuery, fileName, xmlString, stmtType, paras, tnoQBNOHash, qblockHash,predicateSet,
						viewDegree, disableAutoCommit);
                // The column's own text is appended once it is built, so text keeps the clause in
                // document order, each piece followed by one space.
                this.text += column.getText() + " ";
            }
            else
            {
                String[] token = new String[2];
                token[0] = node.getNodeName();
                token[1] = tagName;
                if(FormatConst.isTraceEnabled())
                	FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0]
                        + ">" + "followed by " + "XML tag<" + token[1] + ">");
                throw new MalformedException(null, new OSCMessage("16010501",
                        token));
            }
        }
        // The maps are stored only after every child has parsed, so a malformed child throws
        // before any of them is kept.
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
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build UpdateClause");
	}

    public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap,
            PredicateMapping predmap, boolean setAnnotation, String queryStage,
            Properties saDefaultValues)
    {
        
        if (column != null)
        {

            ((FMColumnImpl) column).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation,
                    queryStage, saDefaultValues);
            
            // Runs after the column's own setAnnotation, so its tabRefSet is already filled; the
            // column's table references are merged into this clause's set.
            this.tabRefSet.addAll(((FMColumnImpl)column).tabRefSet);
            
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
	    lines.clear();
        this.startPosition = startPosition;
        this.endPosition = startPosition;
        this.startLine = startLine;
        // temp + 1 equals startLine. The clause starts on that line, appending to any text already
        // stored there.
        int temp = startLine - 1;
        String line = (String) textHash.get(new Integer(temp + 1));
        if (line == null)
        {
            line = new String();
        }
        if (column != null)
        {
            // Pads the line out to column startPosition before the keyword. "FOR UPDATE OF " is 14
            // characters, so with startPosition 6 the keyword fills columns 6 to 19 and the column
            // is formatted from column 20.
            line += FormatUtil.getBlanks(startPosition - line.length()) + "FOR UPDATE OF ";
            textHash.put(new Integer(temp + 1), line);
            ((FMColumnImpl) column).formatModel(startPosition + 14, temp + 1, textHash,
                    annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, inUpdate,
                    true, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery,
                    opp, annotionStage, false, false, false, relevantRowHash, viewDegree,
                    clauseEndLineHash, isTopOrBranch, colStatsHash, dataSkewedColumnsHash,
                    defaultValueColumnsHash);
            // endPosition ends as the larger of startPosition and the column's end position.
            int tempEndPosition = ((FMColumnImpl) column).getEndPosition();
            if (this.endPosition < tempEndPosition)
            {
                this.endPosition = tempEndPosition;
            }
            // Relies on the column having recorded at least one line. The column's lines become
            // this clause's lines.
            int length = ((FMColumnImpl) column).getLines().size();
            temp = ((Integer) ((FMColumnImpl) column).getLines().get(length - 1)).intValue();
			lines.addAll(((FMColumnImpl) column).getLines());
        }
        else
        {
            // Without a column the clause fits on its start line, which is the only line recorded.
            line += FormatUtil.getBlanks(startPosition - line.length()) + "FOR UPDATE";
            textHash.put(new Integer(temp + 1), line);
            lines.add(new Integer(temp + 1));
        }
    }
	
	public FMColumn getColumn()
	{
		return column;
	}
	
	public FMColumns getDistinctColumns()
	{
		// Built once and cached, so a column set later is not reflected. With no column the list
		// is empty rather than null.
		if (distinctColumns == null)
        {
            distinctColumns = (FMColumns) FormatObjectFactory
                    .generate(FMColumnsImpl.class.getName());
            if (column != null)
            {
                ((FMColumnsImpl)distinctColumns).add(column);
            }
        }
        
        return distinctColumns;
	}
}
