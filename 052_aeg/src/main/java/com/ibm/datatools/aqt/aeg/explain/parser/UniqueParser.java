/*
 * Turns a "Unique" or "Merge Uniques" plan line into an AegUniqueNode that records its Where value
 * and whether it was the merge form. Any other line gives null.
 */
package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegUniqueNode;
import com.ibm.datatools.aqt.aeg.model.Where;

public class UniqueParser extends AegNodeWithEstParser<AegUniqueNode> {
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

	
	private static UniqueParser cSingleton;
	
	private UniqueParser(){}
	
	public static UniqueParser getIt() {
		if (null == cSingleton) {
			cSingleton = new UniqueParser();
		}
		
		return cSingleton;
	}

	@Override
	protected AegUniqueNode accept(String aDataLine, ParserContext aContext) {
		boolean mergeSort = false;
		// "Unique" is checked first, and a match there leaves the merge flag false.
		Where explainType = isAegNodeType(aDataLine, "Unique");
		
		if (explainType == null) {
			explainType = isAegNodeType(aDataLine, "Merge Uniques");
			// The flag is set before the second check; if "Merge Uniques" also fails, null is
			// returned and the flag has no effect.
			mergeSort = true;
		}
		
		if (explainType == null) {
			return null;
		}
		
		AegUniqueNode answer = new AegUniqueNode();
		answer.setWhere(explainType);
		answer.setIsMerge(mergeSort);
		
		return answer;
	}
}
