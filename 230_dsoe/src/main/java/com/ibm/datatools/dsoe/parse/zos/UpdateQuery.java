package com.ibm.datatools.dsoe.parse.zos;

/**
 * An update source given as a single subquery that supplies the assigned values.
 */
public interface UpdateQuery extends UpdateSource{
	/**
	 * @return the subquery
	 */
	Subquery getSubquery();
}
