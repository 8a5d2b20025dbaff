/*
 * Callback that lets a cell modifier make its table redraw after an edit.
 */
package com.ibm.datatools.naming.ui.preferences;

public interface INamingPatternTable
{
	public void update();
}
