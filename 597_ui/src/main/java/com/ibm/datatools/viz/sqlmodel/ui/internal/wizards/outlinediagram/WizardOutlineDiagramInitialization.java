/*
 * Adds the outline diagram wizard's pages by asking OutlineManagement for page 1, 2, 3 and so on.
 * It stops when no page comes back or adding pages is no longer allowed.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.wizards.outlinediagram;

import com.ibm.datatools.core.internal.ui.interaction.wizards.IConfigurationData;
import com.ibm.datatools.core.internal.ui.interaction.wizards.WizardInitialization;
import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;

public class WizardOutlineDiagramInitialization extends WizardInitialization
{

	public WizardOutlineDiagramInitialization(IConfigurationData configurationData, ImageDescriptor defaultImageDescriptor, String windowTitle)
	{
		super(configurationData, defaultImageDescriptor, windowTitle);
	}

	/**
	 * Iterate through the wizard pages and add them to the wizard
	 */
	@Override
	public void addPages()
	{
		int current = 0;
		
		while(OutlineManagement.isOktoAddPages())
		{
			AbstractWizardPage page;
			// Incremented before the call, so numbering starts at 1, matching WELCOME. makePage
			// returns null past SELECT_TABLES (3), so the fourth call ends the loop.
			current++;
			page = (AbstractWizardPage) OutlineManagement.makePage(current);
			if(page != null)
			{
				addPage(page);
			}
			else // no more pages
			{
				break;
			}
		}
	}
	
}
