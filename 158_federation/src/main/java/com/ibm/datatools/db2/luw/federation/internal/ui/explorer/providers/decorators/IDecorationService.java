/*
 * Asks a decorator to repaint the decoration of one element.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.decorators;

public interface IDecorationService {
	
	public void refreshDecoration(Object element);

}
