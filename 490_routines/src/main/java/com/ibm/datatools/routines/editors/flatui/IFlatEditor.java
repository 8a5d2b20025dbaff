/*
 * Contract for an editor that can switch pages by index, switch read-only mode and be disposed.
 */
package com.ibm.datatools.routines.editors.flatui;

public interface IFlatEditor {
	public void dispose();
	public boolean isReadOnly();
	public void setPage(int pageIndex);
	public void setReadOnly(boolean newReadOnly);
}
