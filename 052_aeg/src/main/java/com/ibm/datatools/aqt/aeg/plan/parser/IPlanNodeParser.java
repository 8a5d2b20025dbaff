/*
 * Shared entry point for parsers that turn the plan parser's current line into a tree node; the
 * result may be null.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

public interface IPlanNodeParser {

	AegNode parseNode();
	
}
