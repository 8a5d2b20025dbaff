/*
 * Turns a "Sort" or "Merge Sort" plan line into an AegSortNode that records its Where value and
 * whether it was the merge form. Any other line gives null.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegSortNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class SortParser extends AegNodeWithEstParser<AegSortNode> {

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

	
	private static SortParser cSingleton;

	private SortParser() {
	}

	/**
	 * Singleton
	 */
	public static SortParser getIt() {

		if (cSingleton == null) {
			cSingleton = new SortParser();
		}

		return cSingleton;
	}

	@Override
	protected AegSortNode accept(final String aLine, final ParserContext aContext) {
		boolean mergeSort = false;
		// The plain "Sort" form is checked first, and a match there leaves the merge flag false.
		Where explainType = isAegNodeType(aLine, "Sort");

		if (explainType == null) {
			explainType = isAegNodeType(aLine, "Merge Sort");
			// The flag is set before the second check; if that check also fails, null is returned
			// and the flag has no effect.
			mergeSort = true;
		}

		if (explainType == null) {
			return null;
		}

		AegSortNode answer = new AegSortNode();
		answer.setWhere(explainType);
		answer.setIsMerge(mergeSort);

		return answer;
	}
}
