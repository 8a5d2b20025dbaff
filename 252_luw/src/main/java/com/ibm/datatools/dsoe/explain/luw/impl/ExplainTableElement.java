package com.ibm.datatools.dsoe.explain.luw.impl;

/**
 * Base class for explain elements read from the explain tables.
 */
abstract class ExplainTableElement extends ExplainElement {
	/**
	 * Adds no state; subclasses hold the explain-table columns they read.
	 */
	public ExplainTableElement() {
	}
}
