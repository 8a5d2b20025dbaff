package com.ibm.datatools.dsoe.annotation.zos.common;

import java.sql.Timestamp;

/**
 * This interface defines the common base method used by its derived classes. The methods in this
 * interface generally return plan table information.
 * 
 */
public interface QueryObjectMapping
{
	/**
	 * Get the explain_time from explain table that is used to build the query object mapping
	 * instance
	 * 
	 * @return the explain time
	 */
	public Timestamp getExplainTime();

	/**
	 * To release resources used by this mapping instance.
	 */
	public void dispose();

	/**
	 * To dump the content of this mapping instance in XML string and return the XML string.
	 * 
	 * @return the XML string representing the content of this mapping instance.
	 */
	public String toXMLString();
}
