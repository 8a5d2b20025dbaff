/*
 * Parser for nodes that carry row, size and cost figures: each deeper line is tried as an estimate
 * line, and a match is copied onto the node.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.CopyRight;
import com.ibm.datatools.aqt.aeg.model.AegRowCountAndSizeAndCostProviderNodeW1c;

public abstract class AegNodeWithEstParser<T extends AegRowCountAndSizeAndCostProviderNodeW1c> extends
		AegNodeParser<T> {
	private static final String COPYRIGHT = CopyRight.MESSAGE;

	@Override
	protected void handleNextLines(String pLine, final T pResult,
			ParserContext pPContext) {
		EstimatedParser.Result zRes = EstimatedParser.getIt().parse(pPContext);
		if (zRes != null) {
			setEstimated(pResult, zRes);
		}
	}
}
