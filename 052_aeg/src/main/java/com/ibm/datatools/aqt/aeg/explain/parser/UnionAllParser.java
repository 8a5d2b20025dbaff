/*
 * Turns an "Append Nodes" plan line into an AegUnionAllNode. Each node number listed in quotes is
 * taken out of the context map and added as a child, in the order it appears. Later estimate lines
 * are read through EstimatedParser.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegUnionAllNode;
import com.ibm.datatools.aqt.aeg.model.Where;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parse "Append Nodes" lines; the quoted node numbers listed in the line become the children of
 * the new node.
 * 
 */
public class UnionAllParser extends AegNodeParser<AegUnionAllNode> {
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

	private static UnionAllParser cSingleton;

	/**
	 * Matches a comma, a space, a quote and digits; the closing quote is not required.
	 */
	private final Pattern mPattern = Pattern.compile(", \"(\\d+)");

	private UnionAllParser() {
	}

	/**
	 * Singleton
	 */
	public static UnionAllParser getIt() {

		if (cSingleton == null) {
			cSingleton = new UnionAllParser();
		}

		return cSingleton;
	}

	@Override
	protected AegUnionAllNode accept(final String aLine, final ParserContext aContext) { 
		Where explainType = isAegNodeType(aLine, "Append Nodes");

		if (explainType == null) {
			return null;
		}

		AegUnionAllNode answer = new AegUnionAllNode();
		answer.setWhere(explainType);

		Matcher matcher = mPattern.matcher(aLine);
		// For the line in main, the matches are 2, 4, 6 and 8, in that order.
		while (matcher.find()) {
			String childNodeNo = matcher.group(1);

			AegNode child = aContext.removeNode(Integer.valueOf(childNodeNo));
			// A listed number with no node in the map is skipped, so the child count can be lower
			// than the number of entries.
			if(child != null) {
				answer.addChild(child);
			}
		}
		return answer;
	}

	@Override
	protected void handleNextLines(final String aLine, final AegUnionAllNode aNode, final ParserContext aContext) {
		
		// Only estimate lines are acted on here; EstimatedParser returns null for any other line,
		// and such a line is ignored.
		EstimatedParser.Result estimatedResult = EstimatedParser.getIt().parse(aContext);
		if(estimatedResult != null) {
			setEstimated(aNode, estimatedResult);
		}
	}

	/**
	 * Prints each number the pattern finds in a sample line; this version of the pattern also
	 * requires the closing quote.
	 */
	public static void main(String[] args) {
		String aStr = "  [SPU Append Nodes: , \"2\", \"4\", \"6\", \"8\" {}]";

		Matcher aMatcher = Pattern.compile(", \"(\\d+)\"").matcher(aStr);
		while (aMatcher.find()) {
			System.out.println("Group: [" + aMatcher.group(1) + "]");
		}
	}
}
