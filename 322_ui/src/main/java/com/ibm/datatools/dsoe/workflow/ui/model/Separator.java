package com.ibm.datatools.dsoe.workflow.ui.model;

/**
 * A line between the entries of a menu category; it has no id, name or image.
 */
public class Separator extends AbstractItemInfo
{
	public Separator()
	{
		super("", "", "", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Override
	public AbstractItemInfo getCopy()
	{
		return new Separator();
	}
}
