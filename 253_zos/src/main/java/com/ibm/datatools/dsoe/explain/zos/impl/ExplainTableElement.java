package com.ibm.datatools.dsoe.explain.zos.impl;

/**
 * Parent of the EXPLAIN table element classes.
 */

abstract class ExplainTableElement extends ExplainElement {

	public ExplainTableElement() {
	}

}
