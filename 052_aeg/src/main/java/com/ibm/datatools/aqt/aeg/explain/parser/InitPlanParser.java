/*
 * Parses one block that runs from a "Begin Init-Plan:" or "Begin Sub-Plan:" line to the matching
 * "End" line, and returns it as an AegSubQueryNode. Between the two markers, ExplainNodeParser is
 * called again and again: each node number it returns is recorded, and each line it does not
 * accept is skipped. Once the end line is consumed, the recorded nodes are taken out of the shared
 * ParserContext node map, so the top-level fold in Parser never sees them. They are then linked
 * into one chain that hangs below the sub-query node.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegNodeW1c;
import com.ibm.datatools.aqt.aeg.model.AegSubQueryNode;

import java.util.ArrayList;
import java.util.List;

public class InitPlanParser implements IParser<AegSubQueryNode> {

	/**
	 * Singleton
	 */
	private static InitPlanParser cSingleton;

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

	/**
	 * @return the singleton
	 */
	public static InitPlanParser getIt() {

		if (cSingleton == null) {
			cSingleton = new InitPlanParser();
		}

		return cSingleton;
	}

	private InitPlanParser() {}

	/**
	 * Parses an Init-Plan or Sub-Plan section. Returns null if the current line does not begin one.
	 * 
	 */
	@Override
	public AegSubQueryNode parse(final ParserContext context) {

		AegSubQueryNode answer = null;
		String peekLine = context.getCurrentLine();

		if (peekLine == null) {
			return answer;
		}

		if (peekLine.isEmpty()) {
			return answer;
		}

		// Only these two prefixes open a block; for any other line nothing is read, so the caller
		// can offer the same line to another parser.
		if (peekLine.startsWith("Begin Init-Plan:") || peekLine.startsWith("Begin Sub-Plan:")) {
			answer = new AegSubQueryNode();
		}
		else {
			return answer;
		}
		
		//consume "Begin Init-Plan:" line
		List<Integer> nodes = new ArrayList<Integer>();
		
		context.getNextLine();
		String aString = null;
		do {
			// A null result means the current line started no node, so the next line is read here
			// to keep the loop moving.
			Integer nodeNo = ExplainNodeParser.getIt().parse(context);

			if (nodeNo == null) {
				context.getNextLine();
			}
			else {
				// remember the node number; the nodes are linked into a chain below
				nodes.add(nodeNo);
			}

			// The loop also ends when input runs out and the current line becomes null.
			aString = context.getCurrentLine();
		}
		while (aString != null && !aString.startsWith("End Init-Plan:") && !aString.startsWith("End Sub-Plan:"));
		
		//consume "End Init-Plan:" line
		context.getNextLine();

		AegNode last = null;
		if (nodes.size() > 0) {
			List<AegNode> tmpList = new ArrayList<AegNode>(nodes.size());
			for(Integer nodeNo : nodes){
				// A number whose node is no longer in the map is dropped, so the chain may be
				// shorter than the recorded list.
				AegNode anode = context.removeNode(nodeNo);
				if(anode != null) {
					tmpList.add(anode);
				}
			}
			nodes.clear();
			AegNode parentNode = null;
			AegNode childNode = null;
			// With recorded nodes [3,5,7], node 3 goes below the deepest first child of 5, then 5
			// (carrying 3) goes below the deepest first child of 7, and 7 is left alone and
			// becomes the sub-query's child.
			while(!tmpList.isEmpty()) {
				if (tmpList.size() == 1) {
					last = tmpList.remove(0);
					answer.setChild(last);
					break;
				}else {
					// attach each node below the deepest first-child of the following node
					childNode = tmpList.remove(0);
					parentNode = tmpList.get(0);
					// Descends through first children only; the node reached is cast to
					// AegNodeW1c, so it must be of that type.
					while(parentNode.getChildCount() > 0) {
						parentNode = parentNode.getChild(0);
					}
					
					((AegNodeW1c) parentNode).setChild(childNode);
				}
			}	
		}
		return answer;
	}
}
