/*
 * Holds the tree items that were last cut or copied, together with the mode, cut or copy, that
 * they were stored with.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.swt.widgets.TreeItem;

public class RepositoryClipboard
{
	public static int CUT_MODE = 1;
	public static int COPY_MODE = 2;

	/**
	 * Starts with no items in copy mode, so a read before any setObjects returns an empty array.
	 */
	private TreeItem[] objects = new TreeItem[0];
	private int mode = COPY_MODE;
	
	public RepositoryClipboard()
	{
	}
	
	public void setObjects(TreeItem[] objects, int mode)
	{
		this.objects = objects;
		this.mode = mode;
	}

	public int getMode()
	{
		return mode;
	}
	
	public TreeItem[] getObjects()
	{
		return objects;
	}
}
