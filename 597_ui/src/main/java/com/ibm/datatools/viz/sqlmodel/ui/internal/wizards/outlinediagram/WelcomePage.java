/*
 * Supplies the outline wizard's welcome page content to the abstract welcome page: a localized
 * description, plus a fixed title-bar image and its width and height.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.wizards.outlinediagram;

import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWelcomePage;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

import org.eclipse.swt.graphics.Image;

/**
 * The Welcome page for the wizard
 */
public class WelcomePage extends AbstractWelcomePage
{
	/**
	 * Loaded once, when the class initializes, and shared by every instance.
	 */
	private static final Image DIAGRAM_IMAGE = resourceLoader.queryImageFromRegistry("new_diagram_wizard.gif");
	
	public WelcomePage(String pageTitle)
	{
		super(pageTitle);
	}
	
	@Override
	protected String getDescriptionText()
	{
		return ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.SQLMODEL.UI.OUTLINE_WELCOME_DESCRIPTION");
	}

	@Override
	protected Image getTitleBarImage()
	{
		return DIAGRAM_IMAGE;
	}

	@Override
	protected int getTitleBarWidth()
	{
		return 85;
	}

	@Override
	protected int getTitleBarHeight()
	{
		return 52;
	}
}
