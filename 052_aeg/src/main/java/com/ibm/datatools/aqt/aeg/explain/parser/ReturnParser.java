package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegLimitNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegReturnNode;
import com.ibm.datatools.aqt.aeg.model.AegRowCountAndSizeProviderNodeWsetterW1c;
import com.ibm.datatools.aqt.aeg.model.Where;

public class ReturnParser extends AegNodeParser<AegNode> {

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

	private static ReturnParser cSingleton;

	/**
	 * Singleton
	 */
	public static ReturnParser getIt() {

		if (cSingleton == null) {
			cSingleton = new ReturnParser();
		}

		return cSingleton;
	}

	private ReturnParser() {}

	/**
	 * Accepts the "Return" line and returns a new AegQueryNode (coordinator) or AegReturnNode
	 * (worker). Else just returns null. If the last node at context is a Limit node, it is removed,
	 * its row count and size are copied to the new node, and its child becomes the child of the new
	 * node.
	 */
	@Override
	protected AegNode accept(final String aLine, final ParserContext aContext) {
		final Where explainType = isAegNodeType(aLine, "Return");

		if (explainType == null) {
			return null;
		}

		AegRowCountAndSizeProviderNodeWsetterW1c answer = null;
		
		// Only coordinator and worker types are expected; for any other type answer stays null and
		// the assert documents this, though with assertions disabled setWhere throws a
		// NullPointerException.
		switch(explainType) {
		case COORDINATOR:
			answer = new AegQueryNode();
			break;
		
		case WORKER:
			answer = new AegReturnNode();
			break;
			
		default:
			break;
		}
		assert answer != null;
		
		answer.setWhere(explainType);

		// Retrieve the last node. If it is an AegLimitNode, then copy its
		// rowCount and size.
		Integer lastNodeNo = aContext.lastNodeNo();
		AegNode currentNode = aContext.getNode(lastNodeNo);

		if (currentNode instanceof AegLimitNode) {
			// The Limit node is removed so the Return node takes its place in the chain, and its
			// estimates replace any the Return node would carry.
			aContext.removeNode(lastNodeNo);
			
			AegLimitNode limitNode = (AegLimitNode) currentNode;
			answer.setRowCount(limitNode.getRowCount());
			answer.setSize(limitNode.getSize());
			
			final AegNode limitNodeChild = limitNode.getChild();
			if(limitNodeChild != null) {
				answer.setChild(limitNodeChild);
			}
		}

		return answer;

	}

	/**
	 * No handling
	 */
	@Override
	protected void handleNextLines(final String aLine, final AegNode aNode, final ParserContext aContext) {
		// no implementation
	}
}
