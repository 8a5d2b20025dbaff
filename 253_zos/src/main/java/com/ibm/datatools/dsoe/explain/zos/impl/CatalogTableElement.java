package com.ibm.datatools.dsoe.explain.zos.impl;

/**
 * For the element which is extracted from catalog tables.
 */
abstract class CatalogTableElement extends ExplainElement {

	/**
	 * Constructor
	 *
	 */
	public CatalogTableElement ()
	{
		//call super
		super ();		
	};

}
