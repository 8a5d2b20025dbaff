/*
 * Handles a "Sub-query" plan line, which points to a node that was parsed earlier. The number
 * given in 'Node "n"' is read, and that node is removed from the context map and returned, so it
 * ends up wherever the caller places this result. handleNextLines does nothing.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

public class SubQueryParser extends AegNodeParser<AegNode> {
	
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

	
	private static SubQueryParser cSingleton;

	private SubQueryParser() {
	}

	/**
	 * Singleton
	 */
	public static SubQueryParser getIt() {

		if (cSingleton == null) {
			cSingleton = new SubQueryParser();
		}

		return cSingleton;
	}

	@Override
	protected AegNode accept(final String aLine, final ParserContext aContext) {
		if (isAegNodeType(aLine, "Sub-query") == null) {
			return null;
		}

		String token = "Node \"";
		int nodeIdStartPos = aLine.indexOf(token);
		// An index of 0 is treated like -1 (not found), since the token must follow other text on
		// the line.
		if (nodeIdStartPos <= 0) {
			return null;
		}

		int beginPos = nodeIdStartPos + token.length();
		int endPos = aLine.indexOf("\"", beginPos);

		// For 'Node "12"', beginPos is the index just after the opening quote and endPos is the
		// closing quote, which gives "12". An empty or unclosed number gives null.
		if (endPos <= beginPos) {
			return null;
		}

		String nodeNo = aLine.substring(beginPos, endPos);

		// Integer.valueOf throws NumberFormatException when the quoted text is not a number, and
		// null is returned when no node has that number.
		return aContext.removeNode(Integer.valueOf(nodeNo));
	}

	@Override
	protected void handleNextLines(final String aLine, final AegNode aNode, final ParserContext aContext) {
		// no implementation
	}
}
