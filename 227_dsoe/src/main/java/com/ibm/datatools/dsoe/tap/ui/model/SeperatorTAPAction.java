package com.ibm.datatools.dsoe.tap.ui.model;

import org.eclipse.swt.graphics.Image;

/**
 * A separator between the tool bar's actions: no image, nothing to run.
 */
public class SeperatorTAPAction extends AbstractTAPAction
{
	public Image getImage()
	{
		return null;
	}

	public void run()
	{
	}

	public void dispose()
	{
	}
}
