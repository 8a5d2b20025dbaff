/*
 * Turns a "Result" plan line into an AegResultNode that keeps the Where value found by
 * isAegNodeType. Any other line gives null, so the caller can try another parser. Estimate
 * handling is left to the AegNodeWithEstParser base class.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegResultNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class ResultParser extends AegNodeWithEstParser<AegResultNode> {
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

	private static ResultParser cSingleton = null;

	private ResultParser() {
		
	}

	/**
	 * Singleton
	 */
	public static ResultParser getIt() {
		if (cSingleton == null) {
			cSingleton = new ResultParser();
		}

		return cSingleton;
	}

    @Override
    protected AegResultNode accept(String aDataLine, ParserContext aContext) {
        // A null Where means the line is not a Result node, and nothing is created.
        final Where explainType = isAegNodeType(aDataLine, "Result");

        if (explainType == null) {
            return null;
        }

        AegResultNode answer = new AegResultNode();
        answer.setWhere(explainType);
        return answer;
    }
}
