/*
 * Abstract subclass of ExplainElement that adds only a public no-argument constructor.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

abstract class CatalogTableElement extends ExplainElement {
	public CatalogTableElement() {}
}
