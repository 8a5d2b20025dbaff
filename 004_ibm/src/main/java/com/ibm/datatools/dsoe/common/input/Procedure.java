package com.ibm.datatools.dsoe.common.input;

/**
 * A procedure stored in a DBMS.
 */
public interface Procedure
{

	/**
	 * @return the schema of this procedure
	 */
	public String getSchema();

	/**
	 * @return the owner of this procedure
	 */
	public String getOwner();

	/**
	 * @return the collection ID
	 */
	public String getCollID();

	/**
	 * @return the name of this procedure
	 */
	public String getName();

	/**
	 * @return the version of this procedure
	 */
	public String getVersion();

	/**
	 * @return the count of parameters
	 */
	public int getParmCount();

	/**
	 * @return the origin of this SQL procedure
	 */
	public String getOrigin();

	/**
	 * @return the external name of this SQL procedure
	 */
	public String getExternalName();

}
