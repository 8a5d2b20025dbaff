/*
 * Turns a "Limit" plan line into an AegLimitNode that keeps the Where value found by
 * isAegNodeType. Any other line gives null, so the caller can try another parser. The shared
 * instance comes from getIt.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegLimitNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class LimitParser extends AegNodeWithEstParser<AegLimitNode> {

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
	
	private static LimitParser cSingleton;

	private LimitParser() {
	}

	/**
	 * @return the singleton
	 */
	public static LimitParser getIt() {
		if (cSingleton == null) {
			cSingleton = new LimitParser();
		}

		return cSingleton;
	}

	@Override
	protected AegLimitNode accept(final String aDataLine, final ParserContext aContext) {
		// isAegNodeType returns null when the line is not a Limit node; otherwise its Where value
		// is stored on the new node.
		Where explainType = isAegNodeType(aDataLine, "Limit");

		if (explainType == null) {
			return null;
		}

		AegLimitNode answer = new AegLimitNode();
		answer.setWhere(explainType);
		return answer;
	}
}
