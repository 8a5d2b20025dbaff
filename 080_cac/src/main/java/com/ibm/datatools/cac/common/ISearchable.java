package com.ibm.datatools.cac.common;

/**
 * Interface implemented by nodes mark as searchable to provide search
 * functionality.
 * 
 *
 */
public interface ISearchable {

	/**
	 * Returns the search string.
	 * 
	 * @param type the type of the search string.
	 * @return the search string.
	 */
	public String getSearchText(int type);

	/**
	 * @return the search count.
	 */
	public int getSearchCount();

}
