/*
 * Builds a combined SQL predicate, two operands joined by an AND or OR operator, from an XML parse
 * tree, and writes it out as indented text lines in textHash, keyed by line number. buildComponent
 * reads the node's LHS, OP and RHS children. It turns chains of parenthesised left-hand predicates
 * into a left-leaning tree using a loop and buildOPandRHS, then keeps the parse maps it received
 * in inherited fields. getChildren flattens same-operator, non-negated operands into one list,
 * which the static and merged layouts of formatModel and setAnnotation walk. The tree layout of
 * formatModel, getDistinctColumns and getPredicates use the binary left/right form instead.
 * Children, distinct columns, predicates and the sorted list are computed on first use and then
 * reused.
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
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateCombinedOperator;
import com.ibm.datatools.dsoe.parse.zos.exception.MalformedException;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.CompPredicate;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PredicateCombinedImpl extends FMPredicateImpl implements PredicateCombined
{

    /**
     * Class name passed to the trace logger on entry, info and exit.
     */
    private static String CLASS_NAME = PredicateCombinedImpl.class.getName();

    /**
     * After buildComponent it is the operand built from the innermost LHS, wrapped once per nested
     * "( PREDICATE" level; getChildren and getPredicates dereference it without a null check.
     */
    private FMPredicate left; // recursively built as a tree for combined predicates

    /**
     * Parsed from the OP element's text by PredicateCombinedOperator.getOperator; its toString is
     * what formatModel prints and what getChildren compares with operand operators when
     * flattening.
     */
    private PredicateCombinedOperator op; // AND or OR

    /**
     * Right operand, taken from the RHS element's predicate; may be null, which getChildren,
     * getDistinctColumns and formatModel's tree layout check for but getPredicates does not.
     */
    private FMPredicate right;

	/**
	 * Single list instance reused by sortPredicates: later calls clear and refill it, so a list
	 * returned earlier changes along with them.
	 */
	private FMPredicates sortPredicates;
	
	/**
	 * Columns on either side of basic predicates directly under this node when op is AND, gathered
	 * by setAnnotation; created lazily, so it stays null when none are found, and released in
	 * dispose.
	 */
	private FMColumns cols;
	

    /**
     * Build the Component of this class.
     */
    @Override
    public void buildComponent(SQL sqlObj, Node rootNode, Node node, Connection con, int queryNo,
            Timestamp scTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash,
            HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
            FMPredicate parentPredicate, String queryStage, IndexClass idxcls, 
            Subquery subPredQuery, String flag, StringBuffer xml, String mqs, Properties pps, 
            HashMap tnoQBNOHash, HashMap qblockHash, HashSet predSet, int viewD, StringBuffer keepDynamic)   
            throws DSOEException
    {
        // Signature text used only as the method label in trace output.
        final String METHOD_NAME =
                "public void buildComponent(Node, Connection, int, Timestamp, "
                        + "HashMap, HashMap, HashMap, FMPredicate, String)"
                        + " throws OSCException";
        if (FormatConst.isTraceEnabled()) {
            FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Began to build PredicateCombined");
        }

        // A node without attributes skips buildAttribute entirely.
        NamedNodeMap attrs = node.getAttributes();
        if (attrs != null) {
            buildAttribute(attrs, con, queryNo, scTimestamp, viewDefHash, tabRefHash, subqueryHash, tnoQBNOHash, qblockHash);
        }
        // True for every mqs value other than "SELECT"; mqs must be non-null because equals is
        // called on it.
        this.withinSelect = !mqs.equals("SELECT");
        // Advancing the shared counter before reading it gives each predicate built from this
        // tree, including those made through buildOPandRHS, its own uniqueNumber in creation
        // order.
        idxcls.increase(true);
        this.uniqueNumber = idxcls.getIndex(true);
        // Registers this node in the caller's set of all predicates, so the nested combined nodes
        // created below also end up there.
        predSet.add(this);

        this.predSubquery = subPredQuery;

        String childName = "";
        // Children are handled in document order, so text accumulates in the order the SQL
        // appears; any other child, element or not (a comment node is named "#comment"), ends the
        // build with a MalformedException.
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            childName = childNode.getNodeName();
            if (childName.equals("#text")) {
                // Each text fragment is trimmed and followed by one space, so " ( " contributes "(
                // ".
                this.text = this.text + childNode.getNodeValue().trim() + " ";
            }
            else if (childName.equals("LHS")) {
            	
            	// descend through nested "( PREDICATE" left-hand sides, remembering each level
            	ArrayList<Node> lhsNodeList= new ArrayList<Node>();
            	// predNodeList[i] is the PREDICATE element found inside lhsNodeList[i], so both
            	// lists grow together and share indexes.
            	ArrayList<Node> predNodeList= new ArrayList<Node>();
            	
            	// Walks down while each LHS starts with a "(" node directly followed by a
            	// PREDICATE element, moving to that predicate's first child; the first node that
            	// breaks the pattern is the innermost operand. Example: LHS("(" P1(LHS("("
            	// P2(LHS(a) OP AND RHS b)) OP OR RHS c)) records two levels and stops at LHS(a).
            	boolean isPair = true;
            	Node lhsNode = childNode;
            	while(isPair){
            		if(lhsNode!=null ){
            			if(lhsNode.getNodeName().equals("LHS")){
            				Node leftPareNode = lhsNode.getFirstChild();
            				if(leftPareNode != null ){
            					if(leftPareNode.getNodeValue() != null 
            						&& leftPareNode.getNodeValue().equals("(")){
            						Node predNode = leftPareNode.getNextSibling();
                					if(predNode != null && predNode.getNodeName().equals("PREDICATE")){
                						lhsNodeList.add(lhsNode);
                						predNodeList.add(predNode);
                						lhsNode = predNode.getFirstChild();
                					}else{
                						isPair = false;
                					}
            					}else{
            						isPair = false;
            					}
            				}else{
            					isPair = false;
            				}
            			}else{
            				isPair = false;
            			}
            		}
            	}
            	LHSImpl templhs = null;
                // If the walk stopped on a node that is not an LHS element, left is not set by
                // this branch.
                if (lhsNode.getNodeName().equals("LHS")) {
                    templhs = (LHSImpl) new LHSImpl();
                    ((LHSImpl) templhs).buildComponentAsPredicate(sqlObj, rootNode, lhsNode, con, queryNo, scTimestamp, viewDefHash, 
                            tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, this, queryStage, 
                            idxcls, subPredQuery, flag, xml, mqs, pps, tnoQBNOHash, qblockHash, predSet, viewD, keepDynamic);
                    this.text = this.text + templhs.getText();
                    this.left = templhs.getPredicate();
                	int temp;
                	// Rebuilds from the innermost level outward: each pass wraps the current left
                	// in a new combined predicate that takes OP and RHS from that level's
                	// PREDICATE. In the example, the first pass gives (a AND b) and the second ((a
                	// AND b) OR c), which ends up as this node's left.
                	for(temp = lhsNodeList.size()-1; temp >= 0 ; temp--){
                		Node tempPredNode = (Node)predNodeList.get(temp);
                		// Created through FormatObjectFactory, matching the
                		// FormatObjectFactory.drop call in dispose.
                		PredicateCombinedImpl predicate = (PredicateCombinedImpl)FormatObjectFactory.generate(
                				PredicateCombinedImpl.class.getName());
                		predicate.setLeft(this.left);
                		// Only OP and RHS are read from the PREDICATE element; its LHS is skipped
                		// because left already holds the deeper level. This node is passed as the
                		// parent predicate.
                		predicate.buildOPandRHS(sqlObj, rootNode, tempPredNode, con, queryNo, scTimestamp, viewDefHash, tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, this, queryStage, 
                                idxcls, subPredQuery, flag, xml, mqs, pps, tnoQBNOHash, qblockHash, predSet, viewD, keepDynamic);
                        
                		templhs = null;
                		Node tempLHSNode = (Node)lhsNodeList.get(temp);
                		templhs = new LHSImpl();
                		// A fresh LHSImpl is given the new predicate and builds its text from this
                		// level's LHS element; that text is appended too, so this node's text
                		// grows by one fragment per level.
                		templhs.setPredicate(predicate);
                		templhs.buildText(tempLHSNode);
                		this.text = this.text + templhs.getText();
                		this.left = templhs.getPredicate();
                	}
                }
            }
            else if (childName.equals("OP")) {
                // Expects the OP element to have a text first child; its trimmed value selects the
                // operator.
                String temp = childNode.getFirstChild().getNodeValue().trim();
                this.text = this.text + temp + " ";
                this.op = PredicateCombinedOperator.getOperator(temp);
            }
            else if (childName.equals("RHS")) {

                RHS rhs = new RHSImpl();
                ((RHSImpl) rhs).buildComponentAsPredicate(sqlObj, rootNode, childNode, con, queryNo, scTimestamp, viewDefHash, 
                                        tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, this, queryStage, 
                                        idxcls, subPredQuery, flag, xml, mqs, pps, tnoQBNOHash, qblockHash, predSet, viewD, keepDynamic);
                this.text = this.text + rhs.getText();
                // The RHS element is built as a nested predicate, and right becomes whatever
                // predicate it produced.
                this.right = ((RHSImpl) rhs).getPredicate();
                rhs = null;
            }
            else {
                String[] token = new String[2];
                token[0] = node.getNodeName();
                token[1] = childName;
                if (FormatConst.isTraceEnabled()) {
                    FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "XML tag<" + token[0] + ">"
                            + "followed by " + "XML tag<" + token[1] + ">");
                }
                // Message 16010501 receives the parent tag name and the unexpected child's name as
                // its two tokens.
                throw new MalformedException(null, new OSCMessage("16010501",
                        token));
            }
        }

        // These references are stored only after every child has been built; the children got the
        // same maps as arguments rather than from this object.
        this.parentPredicate = parentPredicate;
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
        this.predicateSet = predSet;
        if (FormatConst.isTraceEnabled()) {
            FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finished to build PredicateCombined");
        }
    }

    /**
     * Reduced form of buildComponent for a nested PREDICATE element whose left operand was set
     * beforehand through setLeft. It takes a unique number and registers in predSet the same way,
     * then reads only OP and RHS children and ignores all others, including text and LHS. Unlike
     * buildComponent it neither processes attributes nor stores the parse maps.
     */
    private void buildOPandRHS(SQL sqlObj, Node rootNode, Node node, Connection con, int queryNo,
            Timestamp scTimestamp, HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash,
            HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
            FMPredicate parentPredicate, String queryStage, IndexClass idxcls, 
            Subquery subPredQuery, String flag, StringBuffer xml, String mqs, Properties pps, HashMap tnoQBNOHash, 
            HashMap qblockHash, HashSet predSet, int viewD, StringBuffer keepDynamic)   
            throws DSOEException{
		this.withinSelect = !mqs.equals("SELECT");
        idxcls.increase(true);
        this.uniqueNumber = idxcls.getIndex(true);
        predSet.add(this);
        this.predSubquery = subPredQuery;

        String childName = "";
        for (Node childNode = node.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
            childName = childNode.getNodeName();
            if (childName.equals("OP")) {
                String temp = childNode.getFirstChild().getNodeValue().trim();
                this.text = this.text + temp + " ";
                this.op = PredicateCombinedOperator.getOperator(temp);
            }
            else if (childName.equals("RHS")) {

                RHS rhs = new RHSImpl();
                ((RHSImpl) rhs).buildComponentAsPredicate(sqlObj, rootNode, childNode, con, queryNo, scTimestamp, viewDefHash,
                						tabRefHash, subqueryHash, tabColHash, cteHash, workfileHash, columnList, etnoTabRefHash, this, queryStage, 
                						idxcls, subPredQuery, flag, xml, mqs, pps, tnoQBNOHash, qblockHash, predSet, viewD, keepDynamic);
                this.text = this.text + rhs.getText();
                this.right = ((RHSImpl) rhs).getPredicate();
                rhs = null;
            }
        }
		
	}

	/**
	 * Tags every predicate with the SORTFACTORS property, orders a copy with CompPredicate, and
	 * copies the result into the reused sortPredicates list. Collections.sort is stable, so
	 * predicates the comparator rates equal keep their incoming order.
	 */
	public FMPredicates sortPredicates(FMPredicates predicates, Properties parameters) {

        List tempList = new ArrayList();
        CompPredicate tempPredicate = new CompPredicate();

        FMPredicateIterator pIter = predicates.iterator();

        while (pIter.hasNext()) {
            FMPredicate predicate = pIter.next();
            ((FMPredicateImpl) predicate).setSortFactors(parameters.getProperty("SORTFACTORS"));
            tempList.add(predicate);
        }

        Collections.sort(tempList, tempPredicate);
		
    	// On later calls the list handed out before is emptied here; on the first call a new one
    	// is created through the factory.
    	if(this.sortPredicates!=null){
    		((PredicatesImpl)this.sortPredicates).elements.clear();
    	}else{
            this.sortPredicates = (FMPredicates)FormatObjectFactory.generate(
                    PredicatesImpl.class.getName());            		
    	}
    	Iterator iter = tempList.iterator();
        while (iter.hasNext()) {
            final FMPredicate predicate = (FMPredicate) iter.next();
            ((PredicatesImpl)this.sortPredicates).add(predicate);
        }

        return this.sortPredicates;
    }

    /**
     * Dispose the complete tree against current element.
     */
    @Override
	public void dispose()
    {
        // Releases inherited state first, then this node's columns, both operands recursively and
        // the sorted list, before passing the object to FormatObjectFactory.drop.
        super.dispose();
        if(cols != null)
		{
			((FMColumnsImpl) cols).dispose();
			cols = null;
		}
        if (left != null) {
            ((FMPredicateImpl) left).dispose();
            left = null;
        }

        op = null;

        if (right != null) {
            ((FMPredicateImpl) right).dispose();
            right = null;
        }

        if (sortPredicates != null) {
            ((PredicatesImpl) sortPredicates).dispose();
            sortPredicates = null;
        }
        FormatObjectFactory.drop(this);
    }

    /**
     * Traverse the complete tree and fill in the startPosition and startLine and endPosition of all the elements.
     */
    @Override
	public void formatModel(int start, int line, HashMap textHash, HashMap annotationHash,
            HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName,
            boolean isUodate, boolean isFollowingUpdate, Properties parameters, boolean isDynaicFormatter, SQL sqlObject,
            Connection contn, boolean isLocalIndex, boolean isTopSubquery, PredicateBasicOperator targetPredicateOperator,
            QueryStage annotionStage, boolean isTargetPredicate, boolean checkValidityTag, boolean incompatibleTag, HashMap relevantRowHash,
            int viewDegree, HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash,  HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
    {
        // The list is rebuilt on every call, so it holds only line numbers written by this pass.
        lines.clear();

		// This predicate's annotation is appended to any annotation already recorded for the same
		// line, so predicates starting on one line share one entry.
		if(!isDynaicFormatter){
			String temp=generateAnnotation(parameters);
			String value=(String)annotationHash.get(new Integer(line));
			if(value!=null)
			{
				annotationHash.put(new Integer(line), value+temp);
			}
			else
			{
				annotationHash.put(new Integer(line), temp);
			}
		}
		
        this.startPosition = start;
        this.endPosition = start;
        this.startLine = line;

        // tempLine tracks the last line already written; tempLine + 1 is where the next output
        // goes, which starts out as line itself.
        int tempLine = this.startLine - 1;
        String tmp = (String) textHash.get(new Integer(tempLine + 1));
        if (tmp == null) {
            tmp = new String();
        }
        // An odd number of unary operators means the predicate is negated, since NOTs cancel in
        // pairs; the line is padded to startPosition and "NOT" is written there, shifting later
        // output by three columns.
        if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
        	tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition - tmp.length())).append("NOT").toString();
        }else{
        	tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition - tmp.length())).toString();
        }
        textHash.put(new Integer(tempLine + 1), tmp);

		
		// Static layout: flattened children, sorted, one per line, each after the first preceded
		// by the operator, inside "( " and ")" unless there is only one child.
		if(!isDynaicFormatter){
			
			boolean singleton = false;
			
            FMPredicates predicates = getChildren();
            
            // A single flattened child is printed without parentheses of its own and starting at
            // the same column.
            if(predicates.size() == 1){
            	singleton = true;
            }
			
			FMPredicates predicatesSorted = sortPredicates(predicates,parameters);
			if(predicatesSorted != null){
				FMPredicateIterator pIter = predicatesSorted.iterator();
				
			    if (pIter.hasNext()) {
			    	if(!singleton){
						tmp = (String) textHash.get(new Integer(tempLine + 1));
				        if (tmp == null) {
				            tmp = new String();
				        }
						// No padding is needed here, because the line was already padded to
						// startPosition, and followed by "NOT" when negated, above.
						tmp = (new StringBuilder(String.valueOf(tmp))).append("( ").toString();
						textHash.put(new Integer(tempLine + 1), tmp);	
			    	}
					
					FMPredicateImpl par = (FMPredicateImpl) pIter.next();
					
					if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
						// start + 5 skips "NOT( ", which is five characters; otherwise the child
						// starts after "( " (2 columns) or, for a singleton, at start itself.
						par.formatModel(start + 5, tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery,
							null, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
							colStatsHash , dataSkewedColumnsHash,  defaultValueColumnsHash);
					}else{
						par.formatModel(start + (singleton? 0 : 2), tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName, isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery,
								null, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
								colStatsHash , dataSkewedColumnsHash,  defaultValueColumnsHash);
					}
			        // endPosition keeps the widest column that any part of this predicate reaches.
			        int tempEndPosition = par.getEndPosition();
			        if (this.endPosition < tempEndPosition) {
			            this.endPosition = tempEndPosition;
			        }
			        // The next output goes on the line after the child's last line, which requires
			        // each child to report at least one line.
			        int i = par.getLines().size();
			        tempLine = ((Integer) par.getLines().get(i - 1)).intValue();
			        this.lines.addAll(par.getLines());
			    }
			    while (pIter.hasNext()) {
			        tmp = (String) textHash.get(new Integer(tempLine + 1));
			        if (tmp == null) {
			            tmp = new String();
			        }
					// The operator starts at startPosition + 2, under the text after "( ", or at
					// +5 after "NOT( "; subtracting the current length pads only what the line
					// still lacks.
					if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
						tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition + 5 - tmp.length()))
						.append(this.op.toString()).append(" ").toString();
					}else{
						tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition + 2 - tmp.length()))
								.append(this.op.toString()).append(" ").toString();
					}
			        textHash.put(new Integer(tempLine + 1), tmp);
			        FMPredicateImpl par = (FMPredicateImpl) pIter.next();
					
					if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
				        // The child starts right after the operator: for AND, "( AND " is 6
				        // characters, so start + 6, and "NOT( AND " gives start + 9; for OR the
				        // offsets are 5 and 8.
				        par.formatModel(("NOT( "+this.op.toString()+" ").length() + this.startPosition, tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName,
				                isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery, null, annotionStage, 
				                false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch,
				                colStatsHash , dataSkewedColumnsHash,  defaultValueColumnsHash);
					}else{
						par.formatModel(("( "+this.op.toString()+" ").length() + this.startPosition, tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash, viewName,
				                isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery, null, annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash , dataSkewedColumnsHash,  defaultValueColumnsHash);
					}
			        int tempEndPosition = par.getEndPosition();
			        if (this.endPosition < tempEndPosition) {
			            this.endPosition = tempEndPosition;
			        }
			        int i = par.getLines().size();
			        tempLine = ((Integer) par.getLines().get(i - 1)).intValue();
			        this.lines.addAll(par.getLines());
			    }
			    // The closing parenthesis goes on its own line after the last child, at
			    // startPosition, or at startPosition + 3 under a NOT so it lines up with the "("
			    // of "NOT( ".
			    if(!singleton){
			    	tempLine++;
					tmp = (String) textHash.get(new Integer(tempLine));
			        if (tmp == null) {
			            tmp = new String();
			        }
					if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
						// The blank count is not reduced by the existing text length, so the
						// placement relies on this line still being empty.
						tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition + 3)).append(")").toString();
					}else{
						tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition)).append(")").toString();
					}
			        if (this.endPosition < tmp.length()) {
			            this.endPosition = tmp.length();
			        }
					textHash.put(new Integer(tempLine), tmp);
					this.lines.add(new Integer(tempLine));
			    }
			}
		}else if ("YES".equals(parameters.getProperty("MERGEOPERATOR"))){

			FMPredicates predicates = getChildren();

			// When getChildren returns null, the method ends with only the padded first line
			// written.
			if (predicates != null) {
				FMPredicateIterator pIter = predicates.iterator();

				if (pIter.hasNext()) {
					tmp = (String) textHash.get(new Integer(tempLine + 1));
					if (tmp == null) {
						tmp = new String();
					}
					tmp = (new StringBuilder(String.valueOf(tmp))).append("( ").toString();
					textHash.put(new Integer(tempLine + 1), tmp);

					FMPredicateImpl par = (FMPredicateImpl) pIter.next();

					if (this.unaryOps != null && this.unaryOps.size() % 2 != 0) {
						par.formatModel(start + 5, tempLine + 1, textHash, annotationHash, subqueryEndLineHash,
								typeHash, nameHash, viewName, isUodate, isFollowingUpdate, parameters,
								isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery, null,
								annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash,
								isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					} else {
						par.formatModel(start + 2, tempLine + 1, textHash, annotationHash, subqueryEndLineHash,
								typeHash, nameHash, viewName, isUodate, isFollowingUpdate, parameters,
								isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery, null,
								annotionStage, false, false, false, relevantRowHash, viewDegree, clauseEndLineHash,
								isTopOrBranch, colStatsHash, dataSkewedColumnsHash, defaultValueColumnsHash);
					}
					int tempEndPosition = par.getEndPosition();
					if (this.endPosition < tempEndPosition) {
						this.endPosition = tempEndPosition;
					}
					int i = par.getLines().size();
					tempLine = ((Integer) par.getLines().get(i - 1)).intValue();
					this.lines.addAll(par.getLines());
				}
				while (pIter.hasNext()) {
					tmp = (String) textHash.get(new Integer(tempLine + 1));
					if (tmp == null) {
						tmp = new String();
					}
					if (this.unaryOps != null && this.unaryOps.size() % 2 != 0) {
						tmp = (new StringBuilder(String.valueOf(tmp))).append(
								FormatUtil.getBlanks(this.startPosition + 5 - tmp.length())).append(this.op.toString()).append(
								" ").toString();
					} else {
						tmp = (new StringBuilder(String.valueOf(tmp))).append(
								FormatUtil.getBlanks(this.startPosition + 2 - tmp.length())).append(this.op.toString()).append(
								" ").toString();
					}
					textHash.put(new Integer(tempLine + 1), tmp);

					FMPredicateImpl par = (FMPredicateImpl) pIter.next();

					if (this.unaryOps != null && this.unaryOps.size() % 2 != 0) {
						par.formatModel(("NOT( " + this.op.toString() + " ").length() + this.startPosition,
								tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash,
								viewName, isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject,
								contn, isLocalIndex, isTopSubquery, null, annotionStage, false, false, false,
								relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
								dataSkewedColumnsHash, defaultValueColumnsHash);
					} else {
						par.formatModel(("( " + this.op.toString() + " ").length() + this.startPosition,
								tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash,
								viewName, isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject,
								contn, isLocalIndex, isTopSubquery, null, annotionStage, false, false, false,
								relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash,
								dataSkewedColumnsHash, defaultValueColumnsHash);
					}
					int tempEndPosition = par.getEndPosition();
					if (this.endPosition < tempEndPosition) {
						this.endPosition = tempEndPosition;
					}
					int i = par.getLines().size();
					tempLine = ((Integer) par.getLines().get(i - 1)).intValue();
					this.lines.addAll(par.getLines());
				}

				// tempLine is not advanced, so " )" is appended to the last child's line and no
				// extra line number is added to lines.
				tmp = (String) textHash.get(new Integer(tempLine));
				if (tmp == null) {
					tmp = new String();
				}
				tmp = (new StringBuilder(String.valueOf(tmp))).append(" )").toString();
				if (this.endPosition < tmp.length()) {
					this.endPosition = tmp.length();
				}
				textHash.put(new Integer(tempLine), tmp);
				// Returns so that nothing further runs for this predicate.
				return;
			}
		}else{
			
		    // Tree layout: uses the binary left/right form directly. It writes "( " and the left
		    // operand first, the operator on the next line at the left operand's start column, the
		    // right operand on that same line after the operator, then ")" on a line of its own.
		    tmp = (String) textHash.get(new Integer(tempLine + 1));
	        if (tmp == null) {
	            tmp = new String();
	        }			
			if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
		        // Since the line was already padded to startPosition, plus "NOT" when negated, the
		        // computed blank count is normally zero here.
		        tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition + 3 - tmp.length())).append("( ").toString();
			}else{
				tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition - tmp.length())).append("( ").toString();
			}
	        textHash.put(new Integer(tempLine + 1), tmp);		    

			if (this.left != null) {
				if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
					((FMPredicateImpl) this.left).formatModel(this.startPosition + 5, tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery, null, annotionStage,false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash , dataSkewedColumnsHash,  defaultValueColumnsHash);
				}else{
					((FMPredicateImpl) this.left).formatModel(this.startPosition + 2, tempLine + 1, textHash, annotationHash, subqueryEndLineHash, typeHash, nameHash,
						viewName, isUodate, isFollowingUpdate, parameters, isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery, null, annotionStage,false, false, false,
						relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash , dataSkewedColumnsHash,  defaultValueColumnsHash);
				}

				int tempEndPosition = ((FMPredicateImpl) this.left).getEndPosition();
				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}
				int i = ((FMPredicateImpl) this.left).getLines().size();
				tempLine = ((Integer) ((FMPredicateImpl) this.left).getLines().get(i - 1)).intValue();
				this.lines.addAll(((FMPredicateImpl) this.left).getLines());
			}
			
			if (this.op != null) {
				
				tmp = (String) textHash.get(new Integer(tempLine + 1));
		        if (tmp == null) {
		            tmp = new String();
		        }
		        // Example: with the left operand at column 10 and op AND, "AND" fills columns 10
		        // to 12 and the right operand starts at 10 + 3 + 1 = 14.
		        tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(((FMPredicateImpl)this.left).getStartPosition() - tmp.length()))
		        		.append(this.op.toString().trim()).toString();
				textHash.put(new Integer(tempLine + 1), tmp);
				
				
		        // The end candidate is the left start plus one plus the operator length, 14 in the
		        // example above.
		        int tempEndPosition = ((FMPredicateImpl)this.left).getStartPosition() + (" ").length() + this.op.toString().trim().length();
		        if (this.endPosition < tempEndPosition) {
		            this.endPosition = tempEndPosition;
		        }
				// The operator line counts as one of this predicate's lines; tempLine now points
				// at it, so the right operand is written onto that same line.
				this.lines.add(new Integer(tempLine + 1));
				tempLine++;
			}
			// The right operand's column is computed from left and op, so this branch relies on
			// both being set.
			if (this.right != null) {
				((FMPredicateImpl) this.right).formatModel(((FMPredicateImpl)this.left).getStartPosition() + this.op.toString().trim().length() + 1 , 
						tempLine, textHash, annotationHash,
						subqueryEndLineHash, typeHash, nameHash, viewName, isUodate, isFollowingUpdate, parameters, 
						isDynaicFormatter, sqlObject, contn, isLocalIndex, isTopSubquery, null, annotionStage,
						false, false, false, relevantRowHash, viewDegree, clauseEndLineHash, isTopOrBranch, colStatsHash , dataSkewedColumnsHash,  defaultValueColumnsHash);

				int tempEndPosition = ((FMPredicateImpl) this.right).getEndPosition();
				if (this.endPosition < tempEndPosition) {
					this.endPosition = tempEndPosition;
				}
				int i = ((FMPredicateImpl) this.right).getLines().size();
				tempLine = ((Integer) ((FMPredicateImpl) this.right).getLines().get(i - 1)).intValue();
				// The closing parenthesis goes on the line after the right operand's last line.
				tempLine++;   	
				
		        tmp = (String) textHash.get(new Integer(tempLine));
	            if (tmp == null) {
	                tmp = new String();
	            }
				if(this.unaryOps!=null && this.unaryOps.size()%2!=0){
			        tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition + 3)).append(")").toString();
				}else{
					tmp = (new StringBuilder(String.valueOf(tmp))).append(FormatUtil.getBlanks(this.startPosition)).append(")").toString();
				}
				textHash.put(new Integer(tempLine), tmp);

	            if (this.endPosition < tmp.length()) {
	                this.endPosition = tmp.length();
	            }
			    
				this.lines.addAll(((FMPredicateImpl) this.right).getLines());
				this.lines.add(new Integer(tempLine));
			}
		}
    }

    /**
     * Builds and caches the flattened operand list on first call. An operand whose operator text
     * equals this node's, and that is not negated, contributes its own flattened children instead
     * of itself. So (a AND b) AND c gives [a, b, c], while (a OR b) AND c or NOT(a AND b) AND c
     * keep the bracketed operand as one entry. Adopted predicates get this node as parent; hidden
     * (isVTHide) ones do too but are left out of the list.
     */
    @Override
    public FMPredicates getChildren(){
        if(this.children == null){
            children = (FMPredicates) FormatObjectFactory.generate(PredicatesImpl.class.getName());
			// A hidden node returns an empty list, and that empty list stays cached.
			if(isVTHide)
			{
                return this.children;
			}

            // flatten children that share this operator
            FMPredicates lefts = left.getChildren();
            String leftop = ((FMPredicateImpl)left).getOperatorToString();
            if(op.toString().equals(leftop) && !left.isNegative())
            {
                FMPredicateIterator pIter = lefts.iterator();
                while (pIter.hasNext()) {
                    FMPredicate tempPredicate = pIter.next();
    				((FMPredicateImpl) tempPredicate).setParent(this);
    				if(!((FMPredicateImpl) tempPredicate).isVTHide)
    				{
                    ((PredicatesImpl) children).add(tempPredicate);				
    				}
                }                       	
            }else{
				((FMPredicateImpl) left).setParent(this);
				if(!((FMPredicateImpl) left).isVTHide)
				{
                ((PredicatesImpl) children).add(left);	
				}
            }

            // right may be null, in which case only the left side contributes.
            if(right != null){
	            FMPredicates rights = right.getChildren();
	            String rightop = ((FMPredicateImpl)right).getOperatorToString();
	            if(op.toString().equals(rightop) && !right.isNegative())
	            {
	                FMPredicateIterator pIter = rights.iterator();
	                while (pIter.hasNext()) {
	                    FMPredicate tempPredicate = pIter.next();				
	    				((FMPredicateImpl) tempPredicate).setParent(this);
	    				if(!((FMPredicateImpl) tempPredicate).isVTHide)
	    				{
	                    ((PredicatesImpl) children).add(tempPredicate);				
	    				}
	                }                       	
	            }else{
	    			((FMPredicateImpl) right).setParent(this);
	    			if(!((FMPredicateImpl) right).isVTHide)
	    			{
	                ((PredicatesImpl) children).add(right);	
	    			}
	            }
            }
        }
        return children;
    }

    /**
     * Collects both operands' columns on first call, left first, keeping the first column seen for
     * each table number and column name pair. The key is their string concatenation, so TNO 2 and
     * column C1 give "2C1". The result is cached, and a hidden node caches an empty list.
     */
    @Override
    public FMColumns getDistinctColumns(){
        if(distinctColumns == null){
        	distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());			
			
			if(isVTHide)
				return distinctColumns;
        	
            HashSet hSet = new HashSet();
            if(this.left != null){
                // This local cols shadows the field cols, which is not touched here.
                FMColumns cols = ((FMPredicateImpl) this.left).getDistinctColumns();
                FMColumnIterator cIter = cols.iterator();
                while(cIter.hasNext()){
                    FMColumn col = cIter.next();
                    if(!hSet.contains(col.getTabRef().getTNO() + col.getName()))
                    {
	                    ((FMColumnsImpl) this.distinctColumns).add(col);
	                    hSet.add(col.getTabRef().getTNO() + col.getName());
                    }
                }
            }
            if(this.right != null){
                FMColumns cols = ((FMPredicateImpl) this.right).getDistinctColumns();
                FMColumnIterator cIter = cols.iterator();
                while(cIter.hasNext()){
                    FMColumn col = cIter.next();
                    if(!hSet.contains(col.getTabRef().getTNO() + col.getName()))
                    {
	                    ((FMColumnsImpl) this.distinctColumns).add(col);
	                    hSet.add(col.getTabRef().getTNO() + col.getName());
                    }
                }
            }
        }
        return this.distinctColumns;
    }

    @Override
    public FMPredicate getLeft()
    {
        return left;
    }

    @Override
    public PredicateCombinedOperator getOperator()
    {
        return op;
    }

    /**
     * A parent's getChildren compares this with its own operator text to decide whether to flatten
     * this node; it requires op to be set.
     */
    @Override
    protected String getOperatorToString()
    {
        return this.op.toString();
    }

    /**
     * Lists every predicate node in the subtree in preorder on first call: this node, then all of
     * the left subtree, then all of the right, so combined nodes appear alongside their leaves.
     * Both left and right are dereferenced without a null check.
     */
    @Override
    public FMPredicates getPredicates(){
        if(this.predicates == null){
            this.predicates = (FMPredicates) FormatObjectFactory.generate(PredicatesImpl.class.getName());
            ((PredicatesImpl) this.predicates).add(this);
            FMPredicates lefts = this.left.getPredicates();
            FMPredicates rights = this.right.getPredicates();
            if(lefts != null){
                FMPredicateIterator pIter = lefts.iterator();
                while(pIter.hasNext()){
                    ((PredicatesImpl) this.predicates).add(pIter.next());
                }
            }
            if(rights != null){
                FMPredicateIterator pIter = rights.iterator();
                while(pIter.hasNext()){
                    ((PredicatesImpl) this.predicates).add(pIter.next());
                }
            }
        }
        return this.predicates;
    }

    @Override
    public FMPredicate getRight()
    {
        return right;
    }
    
    /**
     * Matches this node to a predicate from the explain tables, records its filter factor, type,
     * join locality and stage, then recurses into the flattened children and collects their table
     * references. A node keeps its own annotation flag only on a leaf call when it is matched, the
     * explain predicate is a simple IN and this op is OR. In that case every child's flag is
     * cleared before the child is processed.
     */
    @Override
    public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, 
			QueryBlockMapping qbmap, PredicateMapping predmap, boolean leaf, String flag, Properties pps)
	{
    	//only OR leaf nodes of predicates within 1 predicate IN list can be handled;
    	this.isAddAnnotation = isAddAnnotation && leaf;
		// Without a mapping, tpred is null, so no match is recorded and the annotation flag is
		// cleared.
		Predicate tpred = predmap==null?null:predmap.getPredInExplainTable(this);
		if(tpred!=null)
		{
			this.isMatched = true;
			if(!tpred.getType().equals(PredicateType.SIMPLE) 
					|| !tpred.getOperator().equals(PredicateOperator.IN) || !this.op.equals(PredicateCombinedOperator.OR))
			{
				this.isAddAnnotation = false;
			}
			// The filter factor annotation is added whenever a match exists, whatever the flag
			// says.
			addAnnotation(AnnotationName.PREDICATE_FF,tpred.getFilterFactor()+"");

            this.a_typeAnnotation = tpred.getType() ;
            this.a_isLocalAnnotation = !tpred.getJoin();
            this.a_stageAnnotation = getStage(tpred);
            this.a_ffAnnotation  = tpred.getFilterFactor();
		}
		else 
		{
			this.isAddAnnotation = false;
		}
		FMPredicates children = this.getChildren();
		if(children!=null){
			FMPredicateIterator pIter = children.iterator();
			while(pIter.hasNext())
			{
				// Each child's own setAnnotation runs after its flag may have been cleared here,
				// and its table references are merged into this node's set only after that call.
				FMPredicateImpl tpImpl = (FMPredicateImpl)pIter.next();
				//mark closest two parents to check relationship of predicates
				if(this.isAddAnnotation)
				{
					tpImpl.isAddAnnotation = false;
				}
				// Under AND, columns on either side of each direct basic child are gathered into
				// cols; combined children add nothing.
				if(this.op.equals(PredicateCombinedOperator.AND))
				{
					if(tpImpl instanceof PredicateBasic)
					{
						LHS plhs = ((PredicateBasic)tpImpl).getLHS();
						if(plhs!=null && plhs.isColumn())
						{
							if(this.cols==null)
							{
								this.cols = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());
							}
							((FMColumnsImpl)(this.cols)).add(plhs.getColumn());
						}

						RHS prhs = ((PredicateBasic)tpImpl).getRHS();
						if(prhs!=null && prhs.isColumn())
						{
							if(this.cols==null)
							{
								this.cols = (FMColumns)FormatObjectFactory.generate(FMColumnsImpl.class.getName());
							}
							((FMColumnsImpl)(this.cols)).add(prhs.getColumn());						
						}
					}
				}
				//end of marking closest parents
				
				tpImpl.setAnnotation(tmap, cmap, qbmap, predmap, leaf, flag, pps);			

				(this.tabRefSet).addAll(tpImpl.tabRefSet);
			}
		}

		// Only the first table reference the set yields is used to look up qualified rows; with an
		// empty set tref stays null and is still passed to the mapping.
		Iterator iter = this.tabRefSet.iterator();
		TabRef tref = null;
		if(iter.hasNext())
		{
			tref = (TabRef)iter.next();
		}
		TableRef eTabRef = tmap==null?null:tmap.getTableRefInExplainTable(tref);
		if(eTabRef!=null)
		{
		this.a_qualifiedrowAnnotation = eTabRef.getQualifiedRows();
		}

	}
    
    /**
     * Returns the list from the latest sortPredicates call, or null before the first call.
     */
    public FMPredicates getSortPredicates() {
		return sortPredicates;
	}

	/**
	 * buildComponent uses this to give each nested combined predicate its left operand before
	 * buildOPandRHS runs.
	 */
	public void setLeft(FMPredicate left) {
		this.left = left;
	}

	/**
	 * Replaces the right operand; children, distinct columns and predicates already cached are not
	 * rebuilt.
	 */
	public void setRight(FMPredicate right) {
		this.right = right;
	}

	/**
	 * Replaces the operator; children already flattened under the previous operator stay cached.
	 */
	public void setOp(PredicateCombinedOperator op) {
		this.op = op;
	}
    

}
