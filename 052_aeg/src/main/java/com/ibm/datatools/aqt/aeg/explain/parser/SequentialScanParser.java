package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegTBScanNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.Where;

/**
 * Parse "Sequential Scan" nodes. An Sequential Scan node triggered a TableNode creation.
 *
 */
public class SequentialScanParser extends AegNodeParser<AegTBScanNode> {

	private static SequentialScanParser cSingleton;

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

	private SequentialScanParser() {
	}

	/**
	 * Singleton
	 */
	public static SequentialScanParser getIt() {

		if (cSingleton == null) {
			cSingleton = new SequentialScanParser();
		}

		return cSingleton;
	}

	/**
	 * <p>
	 * Accepts a "Sequential Scan" line and returns a new {@link AegTBScanNode} with an
	 * {@link AegTableNode} child named after the first quoted name in the line. Else just returns
	 * null. An alias given as 'as "alias"' is set on the table node too.
	 */
	@Override
	protected AegTBScanNode accept(final String aLine, final ParserContext aContext) {
		Where explainType = isAegNodeType(aLine, "Sequential Scan");

		if (explainType == null) {
			return null;
		}

		AegTBScanNode answer = new AegTBScanNode();
		answer.setWhere(explainType);

		final AegTableNode aegTableNode = new AegTableNode();
		answer.setChild(aegTableNode);

		// The name begins after the first quote; if the line has no quote, index becomes 0 and the
		// name is read from the start of the line.
		int index = aLine.indexOf('\"') + 1;
		// Consecutive quotes are skipped, so the name is read from the first non-quote character
		// after the opening quote.
		while ('\"' == aLine.charAt(index)) {
			// skip further opening quotes
			++index;
		}

		// If no closing quote follows, endPos is -1 and substring throws.
		int endPos = aLine.indexOf('\"', index);
		String nodeName = aLine.substring(index, endPos);
		aegTableNode.setName(nodeName);
		aegTableNode.setNzTableName(nodeName);

		
		final String token = "as \"";
		// The alias is searched only after the table name's closing quote, so a table name
		// containing the token is not mistaken for an alias.
		final int aliasStartPos = aLine.indexOf(token, endPos + 1);
		if (aliasStartPos >= 0) {
			index = aliasStartPos + token.length();
			endPos = aLine.indexOf('\"', index);

			final String nodeAlias = aLine.substring(aliasStartPos + token.length(), endPos);
			aegTableNode.setAlias(nodeAlias);
		}

		return answer;
	}

	/**
	 * Handle "Estimated ..." and "Restrictions:" lines.
	 */
	@Override
	protected void handleNextLines(final String aLine, final AegTBScanNode aNode,
																  final ParserContext aContext) {

		// Estimate lines are tried first; a line handled as estimates is never also read as
		// restrictions.
		EstimatedParser.Result estimatedResult = EstimatedParser.getIt().parse(aContext);
		if(estimatedResult != null) {
			setEstimated(aNode, estimatedResult);
			// extents are converted to bytes at 3 MiB per extent
	    if(estimatedResult.mMaxExt >= 0) {
		    // For example 2 extents give 2 * 3145728 = 6291456 bytes; a negative value is left
		    // unset.
		    aNode.setMaxBytesReadFromDiskPerNode(estimatedResult.mMaxExt * 3145728.0d);
	    }
			if(estimatedResult.mTotalExt >= 0) {
				aNode.setTotalBytesReadFromDisk(estimatedResult.mTotalExt * 3145728.0d);
			}
			return;
		}
			
		// Restrictions:
		StringBuilder restrictionStringBuilder = RestrictionsParser.getIt().parse(aContext);

		// set aNode.predicates
		if (restrictionStringBuilder != null) {
			aNode.setPredicates(restrictionStringBuilder.toString());
			return;
		}
		
	}
}
