/*
 * Turns a textual query plan into a tree of Aeg nodes by reading it line by line and handing each
 * recognized line to a node-specific parser that receives this instance. Finished nodes are pushed
 * on a stack. Node parsers reach the reader, the stack and the lookup maps through the protected
 * methods here: nodes by internal ID, temp tables by ID, limits by predecessor node, and table
 * nodes by name. A "Modified plan" event line usually resets all of this state through init. When
 * the input ends, deferred scan nodes drop their detached roots from the stack, and the top entry
 * is returned as root; when it is a query node, the lower entries become its subqueries.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.Debug;
import com.ibm.datatools.aqt.aeg.Link;
import com.ibm.datatools.aqt.aeg.model.AegDeleteNode;
import com.ibm.datatools.aqt.aeg.model.AegInsertNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegSubQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegTBScanNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.AegUnionAllNode;
import com.ibm.datatools.aqt.aeg.model.IAegNode;
import com.ibm.datatools.aqt.aeg.plan.PlanBufferedReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Pattern;

public class PlanParser {

	private PlanBufferedReader reader;
	/**
	 * Maps internal node IDs used in the plan text to nodes already built; filled and emptied
	 * through registerNodeWithInternalID and removeNodeWithInternalID.
	 */
	private HashMap<Long, AegNode> internalIDs;
	/**
	 * The last element is taken as the root when parsing ends; when that root is a query node, the
	 * entries below it are wrapped as its subqueries.
	 */
	private Stack<AegNode> stack;
	/**
	 * Keyed by getNzTableName; each value heads a chain of Links, newest first, so a table seen on
	 * two lines yields a two-link chain whose head holds the later table node.
	 */
	protected Map<String, Link<AegTableNode>> tableNodesMap;
	/**
	 * Temp tables grouped by ID; several registrations with one ID share one list.
	 */
	private Map<Long, List<TempTable>> tempTablesMap;
	/**
	 * Stays null until a ProjectNode line yields a non-empty column map; empty maps never replace
	 * an earlier one.
	 */
	private HashMap<Integer, String> lastProjectNodeMap;
	/**
	 * Table node of the most recent scan line; insert lines do not update it.
	 */
	private AegTableNode lastTableNode;
	/**
	 * Keyed by each LimitNode's predecessor node, so a second limit with the same predecessor
	 * replaces the first.
	 */
	private Map<AegNode, LimitNode> limitNodesMap;
	/**
	 * Scan nodes whose stack cleanup is deferred until every line has been read.
	 */
	private List<AegTBScanNode> toRemoveLater;
	
	public PlanParser(String plan) {
		reader = new PlanBufferedReader(plan);
		init();
	}
	
	/**
	 * Called from the constructor and again from parsePlan on a modified-plan event, so nodes from
	 * earlier plan sections are dropped; the reader keeps its position.
	 */
	private void init() {
		internalIDs = new HashMap<Long, AegNode>();
		stack = new Stack<AegNode>();
		tableNodesMap = new HashMap<String, Link<AegTableNode>>();
		tempTablesMap = new HashMap<Long, List<TempTable>>();
		lastProjectNodeMap = null;
		lastTableNode = null;
		limitNodesMap = new HashMap<AegNode, LimitNode>();
		toRemoveLater = new LinkedList<AegTBScanNode>();

		if (Debug.isDebug())
			System.out.println("PlanParser.init");
	}
	
	/**
	 * Translates the whole plan statement into an AEG.
	 * @return the root of the created AEG
	 */
	public IAegNode parsePlan() {
		// Set by a "-- Prior Plans:" line and cleared by a version banner; it decides whether a
		// modified-plan event resets state.
		boolean priorPlans = false;
		AegInsertNode insertNode;
		
		// Branches that take getCurrentLine re-examine the line where the node parser stopped, so
		// that parser must have moved past the line it matched, or the same branch would repeat
		// forever.
		String currentLine = getNextLine();
		while (currentLine != null) {
			
			if (currentLine.equals("")) {
				currentLine = getNextLine();
			
			} else if (Pattern.matches(".*\\<\\<\\<\\<\\<\\<\\<\\<\\<\\<\\<\\sNPS\\sVERSION\\s\\>\\>\\>\\>\\>\\>\\>\\>\\>\\>.*", currentLine)) {
				priorPlans = false;
				currentLine = getNextLine();
			
			} else if (Pattern.matches(".*--\\sPrior\\sPlans:.*", currentLine)) {
				priorPlans = true;
				currentLine = getNextLine();
			
			} else if (Pattern.matches(".*\\(dbosEvent\\).*\\sModified\\splan.*", currentLine)){
				// State is kept only when inside prior plans and this event line directly follows
				// the Prior Plans header; in every other case everything built so far is
				// discarded.
				if (priorPlans == false || !isPreviousLinePriorPlans()){
					init();
				}
			currentLine = getNextLine();
			
			} else if (Pattern.matches(".*ScanNode\\stable\\s\".*", currentLine)) {
				ScanNodeParser np = new ScanNodeParser(this);
				AegTBScanNode scanNode = (AegTBScanNode) np.parseNode();
				pushNode(scanNode);
				
				AegTableNode tbnode = (AegTableNode) scanNode.getChild();
				Link link = new Link(tbnode);
				// put returns the previous chain head, which becomes the new link's successor, so
				// the map always points at the newest table node for a name while older ones stay
				// reachable.
				Link prev = tableNodesMap.put(tbnode.getNzTableName(), link);
				if(prev != null) {
					link.setNext(prev);
				}
				
				lastTableNode = (AegTableNode) scanNode.getChild();
				currentLine = getCurrentLine();
			
			} else if (Pattern.matches(".*ScanNode\\stable\\s(\\d+).*", currentLine)) {					
				ScanNodeWithIdParser np = new ScanNodeWithIdParser(this);
				AegNode element;
				// A null result means the line produced no node and is skipped.
				if ((element = np.parseNode()) != null) {
					if (element instanceof AegUnionAllNode) {
						// ScanNode table UNION ALL nodes (caused by an 'OR')
						// are represented directly by an AegUnionAllNode
						pushNode(element);
						currentLine = getCurrentLine();
					} else if (element instanceof AegTBScanNode) {
						AegTBScanNode scanNode = (AegTBScanNode) element;
						pushNode(element);
						
						AegTableNode tbnode = (AegTableNode) scanNode.getChild();
						Link link = new Link(tbnode);
						Link prev = tableNodesMap.put(tbnode.getNzTableName(), link);
						if(prev != null) {
							link.setNext(prev);
						}
						
						lastTableNode = (AegTableNode) scanNode.getChild();
						currentLine = getCurrentLine();
					} else {
						// Any other node type from this parser is neither pushed nor registered.
						currentLine = getNextLine();
					}
				}else{
				currentLine = getNextLine();
				}
			
			} else if (Pattern.matches(".*ProjectNode.*", currentLine)) {
				ProjectNodeParser np = new ProjectNodeParser(this);
				
				// An empty map leaves the earlier column map in place for later index lookups.
				HashMap<Integer, String> projectNodeMap = np.parseProjectNodeMap();
				if (!projectNodeMap.isEmpty())
					lastProjectNodeMap = projectNodeMap;
					
				currentLine = getCurrentLine();

			} else if (Pattern.matches(".*SaveTempNode.*", currentLine)) {
				// the parsed node is not pushed onto the stack
				new SaveTempNodeParser(this).parseNode();
				
				currentLine = getCurrentLine();
							
			} else if (Pattern.matches(".*ReturnNode.*", currentLine) && !stack.isEmpty()) {
				AegNode element;
				ReturnNodeParser rp = new ReturnNodeParser(this);
				if ((element = rp.parseNode()) != null) {
					pushNode(element);
				}
				currentLine = getNextLine();
								
			} else if ((insertNode = InsertNodeParser.getParser().parseNode(this)) != null) {
				pushNode(insertNode);
				
				AegTableNode tbnode = (AegTableNode) insertNode.getChild();
				Link link = new Link(tbnode);
				Link prev = tableNodesMap.put(tbnode.getNzTableName(), link);
				if(prev != null) {
					link.setNext(prev);
				}
				currentLine = getNextLine();
				

			} else if (Pattern.matches(".*DownloadTableNode\\sdistribute.*", currentLine)) {
				RedistributeParser rp = new RedistributeParser(this);
				pushNode(rp.parseNode());
			currentLine = getNextLine();
			

			} else if (Pattern.matches(".*DownloadTableNode\\sbroadcast.*", currentLine) && !stack.isEmpty()) {
				BroadcastParser rp = new BroadcastParser(this);
				pushNode(rp.parseNode());
				currentLine = getNextLine();
				
			} else if (Pattern.matches(".*HashJoinNode\\sdiskBased=true.*", currentLine)) {
				
				AegNode element = new AnyJoinNodeParser(this, JoinKeyword.HASHJOINNODEDISKBASED_HSJOINDISKBASED).parseNode();
				pushNode(element);
				
				currentLine = getCurrentLine();
				
				
			} else if (Pattern.matches(".*HashJoinNode.*", currentLine)) {

				AegNode element = new AnyJoinNodeParser(this, JoinKeyword.HASHJOINNODE_HSJOIN).parseNode();
				pushNode(element);
				
				currentLine = getCurrentLine();

			} else if (Pattern.matches(".*MergeJoinNode.*", currentLine)) {
				AegNode element = new AnyJoinNodeParser(this, JoinKeyword.MERGEJOINNODE_MSJOIN).parseNode();
				pushNode(element);
				
				currentLine = getCurrentLine();

			} else if (Pattern.matches(".*ExprJoinNode.*", currentLine)) {

				AegNode element = new AnyJoinNodeParser(this, JoinKeyword.EXPRJOINNODE_NLJOIN).parseNode();
				pushNode(element);
				
				currentLine = getCurrentLine();
			
			} else if (Pattern.matches(".*ExistsJoinNode.*", currentLine)) {	
				AegNode element=null;	
				AnyJoinNodeParser rp = null;
				// The keyword depends on the line before: a preceding HashNode line selects the
				// hash variant, anything else the nested-loop variant.
				if (isPreviousLineHashNode()) 
				{
					rp = new AnyJoinNodeParser(this, JoinKeyword.EXISTSJOINNODE_HSJOIN);					
				}
				else
				{
					rp = new AnyJoinNodeParser(this, JoinKeyword.EXISTSJOINNODE_NLJOIN);										
				}			
				
				element = rp.parseNode();	
				pushNode(element);
				currentLine = getCurrentLine();

			} else if (Pattern.matches(".*CrossProductNode.*", currentLine)) {
				
				AegNode element = new AnyJoinNodeParser(this, JoinKeyword.CROSSPRODUCTNODE_NLJOIN).parseNode();
				pushNode(element);
				currentLine = getCurrentLine();
			
			} else if (Pattern.matches(".*SortNode.*", currentLine)) {
				
				AegNode element = new SortNodeParser(this).parseNode();
				pushNode(element);
				
				currentLine = getCurrentLine();
			
			} else if (Pattern.matches(".*UniqueNode.*", currentLine)) {
				
				AegNode element = new UniqueNodeParser(this).parseNode();
				pushNode(element);
				
				currentLine = getCurrentLine();
				
			} else if (Pattern.matches(".*AggregateNode.*", currentLine)) {
				
				AegNode element = new AggregateNodeParser(this).parseNode();
				pushNode(element);
				
				currentLine = getCurrentLine();
				
			} else if (Pattern.matches(".*StreamAppendNode.*", currentLine)) {
				AegNode element = new StreamAppendNodeParser(this).parseNode();
				if (element != null) {
					pushNode(element);
					
					currentLine = getCurrentLine();
				} else {
					currentLine = getNextLine();
				}
				
			} else if (Pattern.matches(".*\\(dbosEvent\\)\\sDHJ\\sModified\\splan.*", currentLine)) {
				init();
				currentLine = getNextLine();
			} else if (Pattern.matches(".*LimitNode.*", currentLine)) {
				// The limit is not pushed.
				new LimitNodeParser(this).parseNode();				
				currentLine = getCurrentLine();
				
			} else if (currentLine.contains("DeleteNode")) {
				// delete node
				AegDeleteNode deleteNode = DeleteNodeParser.getParser().parseNode(this);
				
				if (deleteNode != null) {
					pushNode(deleteNode);
					currentLine = getNextLine();
				} else {
					currentLine = getNextLine();
				}
			} else { // all lines that have no detailed handling go through here
				currentLine = getNextLine();
			}
		}

		// clean up the stack for AegTBScanNodes whose handling can only be determined at the end of the parsing:
		// walk up to the topmost parent; unless it is an AegQueryNode, remove that parent
		// from the stack if it is there but not on top of it
		for (AegTBScanNode node : toRemoveLater) {
			AegNode nextParent = node;
			do {
				AegNode parent = nextParent.getParent();
				if (parent != null) {
					nextParent = parent;
				} else {
					if (!(nextParent instanceof AegQueryNode)) {
						int parentStackPosition = stack.lastIndexOf(nextParent);
						if (parentStackPosition != -1) {
							if (parentStackPosition != stack.size() - 1) {
								removeNode(nextParent);
							}
						}
					}
					break;
				}
			} while (true);
			
		}
				
		// peekNode gives null on an empty stack, which fails the instanceof test, so the dumps run
		// and null is returned.
		AegNode root = peekNode();
		// A root that is not a query node triggers these dumps whether or not debug is on.
		if(!(root instanceof AegQueryNode)){
			// DEBUG | print out the Stack
			System.out.println("\n\n=====Stack =====\n");
			printStack();
			System.out.println("\n\n===== TempTables =====\n");
			printTempTables();
			System.out.println("\n\n===== NodesWithInternalID =====\n");
			printNodesWithInternalID();
			// DEBUG END
		}else{
			if(stack.size()>1 ){
				// DEBUG | print out the Stack
				if (Debug.isDebug()) {
					System.out.println("\n\n=====Stack =====\n");
					printStack();
					System.out.println("\n\n===== TempTables =====\n");
					printTempTables();
				}
				// all nodes below the root query become its subqueries
				AegQueryNode rootquery = (AegQueryNode)root;
				// The last index is the root itself and is skipped. Example: stack [S1, S2, Q]
				// gives Q two subqueries wrapping S1 and S2, bottom to top; the stack itself is
				// not changed.
				for(int i = 0;i<stack.size()-1;i++){
					AegNode stackNode = stack.get(i);
					AegSubQueryNode subquery = new AegSubQueryNode();
					subquery.setChild(stackNode);
					rootquery.addSubQuery(subquery);
				}
				
			}
		}

		return root;
	}
	
	/**
	 * Does not advance the reader, unlike getNextLine.
	 */
	protected String getCurrentLine() {
		return reader.getCurrentLine();
	}
	
	/**
	 * Advances and returns the new line; a null result ends the parse loop in parsePlan.
	 */
	protected String getNextLine() {
		return reader.moveToNextLine();		
	}

	/**
	 * Chooses between the hash and nested-loop exists-join keywords.
	 */
	protected boolean isPreviousLineHashNode()
	{
		String previousLine = reader.getPreviousLine();
		return previousLine.matches(".*HashNode.*");
	}
	
	/**
	 * Works with priorPlans to decide whether a modified-plan event resets state.
	 */
	protected boolean isPreviousLinePriorPlans()
	{
		String previousLine = reader.getPreviousLine();
		return previousLine.matches(".*--\\sPrior\\sPlans:.*");
	}
	
	
	/**
	 * Returns null on an empty stack instead of throwing.
	 */
	protected AegNode peekNode() {
		AegNode element = null;
		
		if (!stack.empty())			
			element = (AegNode) stack.peek();
		
		return element;
	}
	
	/**
	 * Returns null on an empty stack.
	 */
	protected AegNode popNode() {
		AegNode element = null;
		
		if (!stack.empty())			
			element = (AegNode) stack.pop();
		
		if (Debug.isDebug())
			System.out.println("PlanParser.popNode: " + element.toDebugString());

		return element;
	}

	protected void pushNode(AegNode node) {
		stack.push(node);
		
		if (Debug.isDebug())
			System.out.println("PlanParser.pushNode: " + node.toDebugString());
	}

	/**
	 * Only the last occurrence is removed, so a lower duplicate stays; a node not on the stack is
	 * left alone.
	 */
	private void removeNode(AegNode node) {
		int nodeIndex = stack.lastIndexOf(node);
		boolean nodeRemoved = (nodeIndex >= 0);
		
		if (nodeRemoved) {
			stack.remove(nodeIndex);
		}
		
		if (Debug.isDebug())
			System.out.println("PlanParser.removeNode: " + node.toDebugString() + ", removed: " + nodeRemoved);
	}

	/**
	 * Removes the node and then each ancestor along the getParent chain, each at its last stack
	 * position; ancestors not on the stack are skipped.
	 */
	protected void removeNodes(AegNode node) {
		AegNode nextNode = node;
		
		if (node != null) {
			do {
				removeNode(nextNode);
				
				node = nextNode;
				nextNode = node.getParent();
				
			} while (nextNode != null);
		}
	}
	
	public int getStackSize() {
		return stack.size();
	}

	/**
	 * Maps the node to its internal ID within the plan statement.
	 * @param internalID the internal ID used within the plan statement
	 * @param node the corresponding node
	 */
	protected void registerNodeWithInternalID(long internalID, AegNode node) {
		// A second registration with the same ID replaces the earlier node.
		internalIDs.put(new Long(internalID), node);

		if (Debug.isDebug())
			System.out.println("PlanParser.registerNodeWithInternalID: " + internalID + ", node: " + node.toDebugString());
	}
	

	/**
	 * Returns the corresponding node of the internal ID or NULL if it does not exists.
	 */
	protected AegNode getNodeWithInternalID(long internalID) {
		return internalIDs.get(new Long(internalID));
	}
	
	protected void removeNodeWithInternalID(long internalID) {
		AegNode removedNode = internalIDs.remove(new Long(internalID));
		
		if (Debug.isDebug())
			System.out.println("PlanParser.removeNodeWithInternalID: " + internalID + ", removedNode: " + removedNode.toDebugString());
	}

	public void printNodesWithInternalID() {
		
		if (internalIDs.size() == 0) {
			System.out.println("<InternalIDsMap is empty>");
		} else {
			Iterator iter = internalIDs.entrySet().iterator();
		
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				System.out.println("internalID: " + entry.getKey() + ", node: " + ((AegNode) entry.getValue()).toDebugString());
			}
		}		
	}
	
	/**
	 * @return the number of AegNodes that
	 * are identified with an internal ID. This number should be
	 * zero on end of plan statement translation.
	 */    
	public int getNumberOfNodesWithInternalID() {
		return internalIDs.size();
	}
	
	/**
	 * The first registration for an ID copies Arrays.asList into an ArrayList, because the
	 * fixed-size list it returns would reject the add done for later registrations.
	 */
	protected void registerTempTable(TempTable tempTable) {
		Long key = new Long(tempTable.getId());
		
		if (tempTablesMap.containsKey(key)) {
			List list = (List) tempTablesMap.get(key);
			list.add(tempTable);
			
		} else {
			tempTablesMap.put(key, new ArrayList<TempTable>(Arrays.asList(tempTable)));
		}	

		if (Debug.isDebug())
			System.out.println("PlanParser.registerTempTable: " + key
					+ ", node: " + tempTable.getPredecessorNode().toDebugString());
	}
	
	/**
	 * Returns the temp tables registered with the temp ID or NULL if there are none.
	 */
	protected List<TempTable> getTempTablesWithId(long tempID) {
		// Callers receive the stored list itself, not a copy.
		return (List<TempTable>) tempTablesMap.get(new Long(tempID));
	}
	
	
	/**
	 * Removes every temp table registered under the ID at once.
	 */
	protected void removeTempTablesWithId(long tempID) {
		List list = (List) tempTablesMap.remove(new Long(tempID));
		
		if (Debug.isDebug()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PlanParser.removeTempTablesWithId: ");
			sb.append(tempID);
			
			if (list != null) {
				Iterator iter = list.iterator();
				
				while (iter.hasNext()) {
					TempTable tempTable = (TempTable) iter.next();
					
					sb.append(", node: ");
					sb.append(tempTable.getPredecessorNode().toDebugString());
				}
			} else {
				sb.append(", list is null");
			}
			System.out.println(sb.toString());
		}
	}
	
	/**
	 * Counts distinct IDs, not temp tables.
	 */
	public int getNumberOfTempTableIDs() {
		return tempTablesMap.size();
	}
	
	public void printTempTables() {
		if (tempTablesMap.size() == 0) {
			System.out.println("<TempTablesMap is empty>");
		} else {
			Iterator iterID = tempTablesMap.entrySet().iterator();
		
			while (iterID.hasNext()) {
				Map.Entry entry = (Map.Entry) iterID.next();
				
				System.out.print("tempID: " + entry.getKey());
				
				Iterator iterTempTable = ((List) entry.getValue()).iterator();				
				
				while (iterTempTable.hasNext()) {
					TempTable tempTable = (TempTable) iterTempTable.next();
					
					System.out.print(", node: " + tempTable.getPredecessorNode().toDebugString());
				}
				
				System.out.println();
			}
		}		
	}
	
	/**
	 * Null when no ProjectNode map exists yet or the index is absent from it.
	 */
	protected String getLastProjectNodeColumnNameByIndex(int index) {
		if (lastProjectNodeMap == null) {
			return null;
		} else {
			return (String) lastProjectNodeMap.get(new Integer(index));
		}
	}
	
	/**
	 * Null before the first scan line and again after each init.
	 */
	protected AegTableNode getLastTableNode() {
		return lastTableNode;
	}

	protected void registerLimitNode(LimitNode limitNode) {
		// Keyed by the predecessor, so getLimitNode finds a limit from the node it applies to.
		limitNodesMap.put(limitNode.getPredecessorNode(), limitNode);
	}

	protected LimitNode getLimitNode(AegNode node) {
		return limitNodesMap.get(node);
	}

	// DEBUG /////////////////////////////////////////////////////////////////////////
	public void printStack() {
		
		// Each stack entry is printed as the top of its own indented tree.
		if (stack.size() == 0) {
			System.out.println("<Stack is empty>");
		} else {
			Iterator iter = stack.iterator();
		
			while (iter.hasNext()) {
				AegNode element = (AegNode) iter.next();
				printNode("", element, null);
			}
		}
	}

	/**
	 * Indents two spaces per level and marks with " !!! " any child whose getParent differs from
	 * the node it was reached from, showing the actual parent or "null"; top-level calls pass
	 * null, so no check is made there.
	 */
	public void printNode(String margin, AegNode node, AegNode expectedParent) {
		if (expectedParent != null && node.getParent() != expectedParent) {
			String parentStr = (node.getParent() == null ? "null" : node.getParent().toDebugString());
			System.out.println(margin + node.toDebugString() + " !!! " + parentStr);			
		} else {
			System.out.println(margin + node.toDebugString());
		}
		int childCount = node.getChildCount();
		for (int idx = 0; idx < childCount; ++idx) {
			printNode(margin + "  ", node.getChild(idx), node);
		}
	}
	// END DEBUG /////////////////////////////////////////////////////////////////////////

	protected void addToRemoveLater(AegTBScanNode node) {
		// These nodes are processed by the cleanup loop at the end of parsePlan.
		toRemoveLater.add(node);
	}

} // class PlanParser
