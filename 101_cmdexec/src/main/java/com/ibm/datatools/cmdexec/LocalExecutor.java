package com.ibm.datatools.cmdexec;

/**
 * An executor that issues its commands on the local machine, through the DB2 command line
 * processor installed there.
 */
public interface LocalExecutor extends Executor
{
	/**
	 * Checks that the DB2 command line processor can be run on the local machine.
	 * 
	 * @return true if the local DB2 command line processor answers
	 */
	public boolean isDB2CLPAvailableOnLocal();

	/**
	 * Sets the instance that commands are executed under to the local machine's current DB2
	 * instance.
	 */
	public void setDataServerInstanceNameOnLocal();

	/**
	 * Set the authorization ID given to CONNECT statements that name none.
	 * 
	 * @param authID the authorization ID
	 */
	public void setDBAuthorizationID(String authID);

	/**
	 * @return the authorization ID given to CONNECT statements
	 */
	public String getDBAuthorizationID();

	/**
	 * Set the password given to CONNECT statements that name none.
	 * 
	 * @param authPassword the password
	 */
	public void setDBAuthorizationPassword(String authPassword);

	/**
	 * @return the password given to CONNECT statements
	 */
	public String getDBAuthorizationPassword();
}
