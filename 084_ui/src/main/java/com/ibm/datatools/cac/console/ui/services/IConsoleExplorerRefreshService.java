package com.ibm.datatools.cac.console.ui.services;

/*
 * provides access to console explorer refresh
 */
public interface IConsoleExplorerRefreshService {
	/**
	 * Refreshes the console explorer for the given source object.
	 */
	public void refresh(Object source);
}
