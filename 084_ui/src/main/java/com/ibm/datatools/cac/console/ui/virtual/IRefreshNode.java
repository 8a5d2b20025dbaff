/*
 * Implemented by nodes that can be asked to refresh themselves.
 */
package com.ibm.datatools.cac.console.ui.virtual;

public interface IRefreshNode {
	public void refresh();
}
