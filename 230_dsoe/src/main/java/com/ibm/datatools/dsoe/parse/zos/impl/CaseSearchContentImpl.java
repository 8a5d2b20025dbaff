/*
 * Models one WHEN ... THEN branch of a searched CASE: a condition predicate, an optional NOT
 * before it, and a result expression. buildComponent reads the predicate from the children of the
 * given XML node and the result from a THEN element among that node's following siblings. Each
 * part is built through FormatObjectFactory, and the text of each part is added to the inherited
 * text. After building, getDistinctColumns merges the columns of both parts, formatModel writes
 * WHEN and THEN into the shared line map, and setAnnotation passes mappings down and gathers table
 * references. All three methods work on whichever of predicate and resultExpr are non-null.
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
import com.ibm.datatools.dsoe.parse.zos.CaseSearchContent;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.ValueExpr;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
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

/**
 * Model of CASE Search Content.
 * @see com.ibm.datatools.dsoe.parse.zos.CaseSearchContent
 *
 */
public class CaseSearchContentImpl extends AnnotationImpl implements CaseSearchContent, BuildProcess, FormatInterface, SetAnnotationInterface {

	private static String CLASS_NAME = CaseSearchContentImpl.class.getName();
	
	/**
	 * Predicate component.
	 */
	public FMPredicate predicate;
	
	/**
	 * Result expression component.
	 */
	public ValueExpr resultExpr;
	
	/**
	 * A NOT prefix to the first Predicate
	 */
	private boolean isPrefixedWithNOT = false;
	
	/**
	 * Dispose.
	 */
	public void dispose() {
		super.dispose();
		if(predicate != null) {
			((FMPredicateImpl)predicate).dispose();
			predicate = null;
		}
		if(resultExpr != null) {
			((ValueExprImpl)resultExpr).dispose();
			resultExpr = null;
		}
		FormatObjectFactory.drop(this);	
	}
	
	/**
	 * @see com.ibm.datatools.dsoe.parse.zos.CaseSearchContent#getPredicate()
	 */
	public FMPredicate getPredicate() {
		return predicate;
	}

	/**
	 * @see com.ibm.datatools.dsoe.parse.zos.CaseSearchContent#getResultExpr()
	 */
	public ValueExpr getResultExpr() {
		return resultExpr;
	}

	/**
	 * @see BuildProcess#buildComponent
	 */	
	public void buildComponent(SQL sqlObject, Node topNode, Node node, Connection con, int queryNo, Timestamp timestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, 
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash, String queryStage, IndexClass index, 
			Subquery subPredQuery, String fileName, StringBuffer xmlStringInstance, String stmtType, Properties paras, 
            HashMap qbnoHash, HashMap qbHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException {
		final String METHOD_NAME = "public void buildComponent(Node, Connection, int, Timestamp, HashMap, HashMap, HashMap, String) throws OSCException";
		if(FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build CaseSearchContent");
		}
		
		withinSelect = !stmtType.equals("SELECT");
				
		Node subnode;
		String nodeName = "";
		
		// Walks the node's children. Text is appended trimmed with a trailing space, PREDICATE or
		// XMLEXISTS builds the condition, and NOT sets the prefix flag. Any other element is
		// skipped.
		for (subnode = node.getFirstChild(); subnode != null; subnode = subnode.getNextSibling()) {
			nodeName = subnode.getNodeName();
			if(nodeName.equals("#text")) {
				text += subnode.getNodeValue().trim() + " ";
				continue;
			}
			// XMLEXISTS always yields an XML predicate. For PREDICATE, the predicate class depends
			// on the first OP child.
			if(nodeName.equals("PREDICATE") || nodeName.equals("XMLEXISTS")) {
				if(nodeName.equals("XMLEXISTS")) {
					predicate = (FMPredicate)FormatObjectFactory.generate(XMLPredicateImpl.class.getName());
				}else {
					Node tempNode;
					
					// Stops at the first OP child, whose text picks the predicate class below.
					for (tempNode = subnode.getFirstChild(); tempNode != null; tempNode = tempNode.getNextSibling()) {
						String tempOPName = tempNode.getNodeName();
						if (tempOPName.equals("OP")) {
							break;
						}
					}
	
					String temp = "";
						
					if(tempNode.getFirstChild() != null) {
						temp = tempNode.getFirstChild().getNodeValue().trim();
					}
					
					// AND or OR gives a combined predicate. Any other operator, or an OP with no
					// child (temp stays empty), gives a basic predicate.
					if (temp.equals("AND") || temp.equals("OR")) {
						predicate = (FMPredicate)FormatObjectFactory.generate(PredicateCombinedImpl.class.getName());
					} else {
						predicate = (FMPredicate)FormatObjectFactory.generate(PredicateBasicImpl.class.getName());
					}
				}
				
				((FMPredicateImpl)predicate).buildComponent(sqlObject, topNode, subnode, con, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, 
						etnoTabRefHash, null, queryStage, index, subPredQuery, fileName, xmlStringInstance, stmtType, paras, qbnoHash, qbHash, predicateSet, viewDegree, disableAutoCommit);
	
				// The predicate's text follows any text and NOT already collected from earlier
				// children.
				text += predicate.getText();
			} else if (nodeName.equals("NOT")) {
				// The flag is only recorded here and echoed into text; formatModel uses it to
				// print WHEN NOT.
				isPrefixedWithNOT = true;
				
				text += "NOT ";
			} 
		}
		
		// The THEN part is looked for among the node's following siblings, not its children. Text
		// siblings are appended. The first THEN is built and ends the loop, and any other element
		// before it throws MalformedException with message 16010501, naming both tags. If the
		// siblings run out with no THEN, resultExpr stays null.
		subnode = node.getNextSibling();
		while(subnode != null) {
			String nodeName2 = subnode.getNodeName();
			if(nodeName2.equals("#text")) {
				text += subnode.getNodeValue().trim() + " ";
				subnode = subnode.getNextSibling();
				continue;
			}
			if(nodeName2.equals("THEN") ) {
				resultExpr = (ValueExpr)FormatObjectFactory.generate(ValueExprImpl.class.getName());
				
				((ValueExprImpl)resultExpr).buildComponent(sqlObject, topNode, subnode, con, queryNo, timestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, 
						etnoTabRefHash, queryStage, true, index, subPredQuery, fileName, xmlStringInstance, stmtType, paras, qbnoHash, qbHash, predicateSet, viewDegree, disableAutoCommit);
					
				text += resultExpr.getText();
				break;
			}
			else {
				String token[] = new String[2];
				token[0] = node.getNodeName();
				token[1] = subnode.getNodeName();
				
				if(FormatConst.isTraceEnabled()) {
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">" + "followed by " + "XML tag<" + token[1] + ">");
				}
				
				throw new MalformedException(null, new OSCMessage("16010501", token));
			}
		}	
					
		// Holds references to the caller's shared maps and list, the same objects rather than
		// copies.
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = qbnoHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qbHash;
		this.predicateSet = predicateSet;
		
		if(FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build CaseSearchContent");
		}
	}
	
	/**
	 * @see FMComponent#getDistinctColumns()
	 */
	public FMColumns getDistinctColumns() {
		// Built on the first call and then cached, so later changes to predicate or resultExpr do
		// not show in the returned list.
		if(distinctColumns == null) {
			distinctColumns = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());
			HashSet hSet = new HashSet();
			
			if(predicate != null) {
				FMColumns cols = ((FMPredicateImpl)predicate).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while(cIter.hasNext()) {
					FMColumn col = cIter.next();
					// Columns are de-duplicated by table number, a dot and column name, so
					// the same column seen in both the WHEN and the THEN appears only once, in the
					// order first met.
					if(!hSet.contains(col.getTabRef().getTNO() + "." + col.getName())) {
						((FMColumnsImpl)distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + "." + col.getName());
					}
				}
			}
			
			// Result columns come after predicate columns. For example, predicate columns 1.A and
			// 1.B with result columns 1.A and 2.A give A of table 1, B of table 1, then A of table
			// 2.
			if(resultExpr != null) {
				FMColumns cols = ((ValueExprImpl)resultExpr).getDistinctColumns();
				FMColumnIterator cIter = cols.iterator();
				while(cIter.hasNext()) {
					FMColumn col = cIter.next();
					if(!hSet.contains(col.getTabRef().getTNO() + "." + col.getName())) {
						((FMColumnsImpl)distinctColumns).add(col);
						hSet.add(col.getTabRef().getTNO() + "." + col.getName());
					}
				}
			}
		}
		return distinctColumns;
	}

	
	/**
	 * @see FormatInterface#formatModel
	 */	
	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, 
			boolean isInUpdate, boolean changeCommentForDisplay, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, 
			PredicateBasicOperator opp, QueryStage queryStage, boolean inRowChange, boolean inXMLExists, boolean isTopLevel, 
			HashMap relevantRowHash, int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash) {
		
		// Clears line numbers from any earlier formatting, so lines holds only the lines written
		// in this pass.
		lines.clear();
		
		this.startPosition = startPosition;
		endPosition = startPosition;
		this.startLine = startLine;
		
		// temp is the last line used so far. Starting it at startLine - 1 puts WHEN on startLine.
		int temp = startLine - 1;
		
		if(predicate != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if(line == null)
				line = new String();
			
			// Pads the existing line with blanks up to column startPosition. For example,
			// startPosition 10 on an empty line gives ten blanks then WHEN. The predicate then
			// starts at column 15, because WHEN plus its space is five characters.
			line += FormatUtil.getBlanks(startPosition - line.length()) + "WHEN ";
			
			if (isPrefixedWithNOT)
			{
				line += "NOT ";
			}
				
			// Stored back before the predicate is formatted, since the predicate writes onto the
			// same line number in textHash.
			textHash.put(new Integer(temp+1), line);
			((FMPredicateImpl)predicate).formatModel(startPosition + 5, temp+1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, isInUpdate, changeCommentForDisplay, 
					parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, queryStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, 
					isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
				
			
			// endPosition keeps the largest end column reached by either child.
			int tempEndPosition = ((FMPredicateImpl)predicate).getEndPosition();
			if(endPosition < tempEndPosition)
				endPosition = tempEndPosition;
				
			int length = ((FMPredicateImpl)predicate).getLines().size();
			temp = ((Integer) ((FMPredicateImpl)predicate).getLines().get(length - 1)).intValue();
			
			lines.addAll(((FMPredicateImpl)predicate).getLines());
		}
		
		if(resultExpr != null) {
			String line = (String) textHash.get(new Integer(temp + 1));
			if(line == null)
				line = new String();
			
			line += FormatUtil.getBlanks(startPosition - line.length()) + "THEN ";
			
			textHash.put(new Integer(temp+1), line);
			((ValueExprImpl)resultExpr).formatModel(startPosition + 5, temp+1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, isInUpdate,
					changeCommentForDisplay, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, queryStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, 
					isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
			// Same bookkeeping as for the predicate, so after the call endPosition and lines cover
			// both children.
			int tempEndPosition = ((ValueExprImpl)resultExpr).getEndPosition();
			if(endPosition < tempEndPosition)
				endPosition = tempEndPosition;
			int length = ((ValueExprImpl)resultExpr).getLines().size();
			temp = ((Integer) ((ValueExprImpl)resultExpr).getLines().get(length - 1)).intValue();
			lines.addAll(((ValueExprImpl)resultExpr).getLines());		
		}
	}	
	
	/**
	 * @see SetAnnotationInterface#setAnnotation
	 */
	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean isTopOrBranch, String analyzeType, Properties saDefaultValues) {	
			// Children always get isTopOrBranch as false, whatever value is passed in. Their table
			// references are merged into this object's tabRefSet.
			if(predicate != null) {
				((FMPredicateImpl)predicate).setAnnotation(tmap, cmap, qbmap, predmap, false, analyzeType, saDefaultValues);		
				tabRefSet.addAll(((FMPredicateImpl)predicate).tabRefSet);
			}
			if(resultExpr != null) {
				((ValueExprImpl)resultExpr).setAnnotation(tmap, cmap, qbmap, predmap, false, analyzeType, saDefaultValues);
				tabRefSet.addAll(((ValueExprImpl)resultExpr).tabRefSet);
			}
	}
}
