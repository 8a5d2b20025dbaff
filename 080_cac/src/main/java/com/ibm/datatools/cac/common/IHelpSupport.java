package com.ibm.datatools.cac.common;

/**
 * Interface for help support.
 */
public interface IHelpSupport {
	
	/**
	 * Retrieve the search expression used to find help relevant 
	 * to the given entity. Expression 
     * should be designed to appropriately narrow the search results. 
	 * @return a non-empty valid search expression
	 */
	public String getHelpSearchExpression();
	
	/**
	 * Retrieve the help id used to specify a specific help topic when help is
	 * invoked on the context of the given entity.  Note that this must correspond
	 * to a valid help context id that is declared as an element in the help 
	 * XML plugin or fragment file.
	 * @return a non-empty valid help context Id
	 */
	public String getHelpId();
}
