package com.ibm.datatools.cac.console.ui.services;

/*
 * Base decoration service refreshing the decorations of given elements
 */
public interface IDecorationService {

	/**
	 * 
	 * @param roots roots elements to refresh
	 */
	public void refreshDecoration(Object[] roots);
	
}
