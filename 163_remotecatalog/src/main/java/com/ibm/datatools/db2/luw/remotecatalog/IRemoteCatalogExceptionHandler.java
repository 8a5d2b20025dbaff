package com.ibm.datatools.db2.luw.remotecatalog;

/** 
 * Handles exceptions of the remote catalog.
 */
public interface IRemoteCatalogExceptionHandler 
{
	/** 
	 * Handles an exception and provides means for higher layers to display it 
	 * to the user, if necessary.
	 * 
	 * @param t the Throwable object to be handled
	 */
	public void handleException(Throwable t);
}
