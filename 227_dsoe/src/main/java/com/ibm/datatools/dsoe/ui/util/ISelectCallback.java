package com.ibm.datatools.dsoe.ui.util;

/**
 * this interface defines the callback functions invoked around highlighting, selection and unselection
 *
 * 
 */
public interface ISelectCallback {

	/**
	 * do something before selection had been highted
	 * 
	 */
	public void beforeHighted();
	
	/**
	 * do something after selection had been highted
	 * 
	 */
	public void afterHighted();
	
	/**
	 * do something before selection
	 * 
	 */
	public void beforeSelect();
	
	/**
	 * do something after selection
	 * 
	 */
	public void afterSelect();
	
    /**
     * do something before unselection
     * 
     */
    public void beforeUnselect();
    
    /**
     * do something after unselection
     * 
     */
    public void afterUnselect();	
}
