/*
 * Drives the whole explain parse. Each line is offered first to InitPlanParser and then to
 * ExplainNodeParser. Sub-query blocks are collected in a separate list, while plain nodes build up
 * in the context's node map keyed by number. When input ends, that map is folded into one chain
 * from the lowest node number upward. The node left at the end gets the sub-queries, provided it
 * is an AegQueryNode.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegNodeW1c;
import com.ibm.datatools.aqt.aeg.model.AegQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegSubQueryNode;

import java.util.ArrayList;
import java.util.List;

public class Parser implements IParser<AegNode> {

	private static Parser cSingleton;

	@SuppressWarnings("unused")
	private static final String COPYRIGHT =
				"*************************************************************\n" +
				"Licensed Materials - Property of IBM\n" +
				"5697-DA6\n" +
				"(C) Copyright IBM Corp. 2010, 2016.\n" +
				"US Government Users Restricted Rights -\n" +
				"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
				"Contract with IBM Corporation\n" +
				"*************************************************************";
	
	 

	public static Parser getIt() {

		if (cSingleton == null) {
			cSingleton = new Parser();
		}

		return cSingleton;
	}

	private Parser() {}

	/**
	 * Parses the NPS explain plain text lines into a tree structure, and return the tree source
	 * node.
	 */
	@Override
	public AegNode parse(ParserContext context) {
		
		List<AegSubQueryNode> subQueryList = new ArrayList<AegSubQueryNode>();

		String currentLine = context.getNextLine();
		while (currentLine != null) {
			
			AegSubQueryNode anSubQueryNode = InitPlanParser.getIt().parse(context);
			if(anSubQueryNode != null) {
				subQueryList.add(anSubQueryNode);
			}else {
				// currentLine is refreshed only when neither parser accepts the line, so the loop
				// ends only when such a line is followed by end of input.
				Integer aNodeNo = ExplainNodeParser.getIt().parse(context);
				if(aNodeNo == null) {
					currentLine = context.getNextLine();
				}
			}
		}

		// With map keys {1,2,3}, node 1 is removed and placed below the deepest first child of 2,
		// then 2 below that of 3, leaving 3 as the root. A removed node is dropped when the
		// deepest node found is not an AegNodeW1c.
		while(context.sizeOfNodeMap() > 1) {
			//remove from first position
			AegNode aChild = context.removeNode(context.firstNodeNo());
			AegNode aParent = context.getNode(context.firstNodeNo());
			while (aParent.getChildCount() > 0) {
				aParent = aParent.getChild(0);
			}

			if (aParent instanceof AegNodeW1c) {
				((AegNodeW1c) aParent).setChild(aChild);
			}
		}
		
		// When no node was parsed, firstKey on the empty TreeMap throws NoSuchElementException.
		AegNode firstNode = context.getNode(context.firstNodeNo());

		if (firstNode instanceof AegQueryNode && !subQueryList.isEmpty()) {
			((AegQueryNode) firstNode).addAllSubQueries(subQueryList);
		}

		return firstNode;
	}
}
