package com.ibm.datatools.dsoe.common.input;

import java.util.Set;

/**
 * SQLAttributes represents the additional attributes of the sql.
 */
public interface SQLAttributes {
	/**
	 * get the value of the specified attribute.
	 * 
	 * @param name the name of the attribute
	 * @return the attribute object, null if the attribute is not in the list
	 */
	public Object get(String name);

	/**
	 * get a set of names of the attributes
	 * 
	 * @return a set of names of the attributes
	 */
	public Set getNames();

}
