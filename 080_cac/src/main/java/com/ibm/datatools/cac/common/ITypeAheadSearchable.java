package com.ibm.datatools.cac.common;

/**
 * Implemented by elements that support type-ahead searching.
 */
public interface ITypeAheadSearchable {

	/**
	 * searchNext and searchPrevious also take the term, not only search.
	 */
	public boolean search(String searchTerm);

	public boolean searchNext(String searchTerm);

	public boolean searchPrevious(String searchTerm);
}
