/*
 * Adapts the shared add-RMs page to subscription creation: every hook takes its data from
 * CreateSubWizard, mostly from the first page, instead of from an existing subscription. The
 * wizard calls setSubscription and setServers before buildIneligibleRMList, which compares against
 * those servers. RMs already used by any subscription between the same source and target endpoints
 * are marked ineligible by DBD name. The page also switches the first page's server combos on and
 * off.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO_I2I;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;

public class CreateSubWizardAddRMsPage extends SubWizardAddRMsPage
{
	/**
	 * Constructor for CreateSubWizardAddRMsPage.
	 * @param selection
	 */
	public CreateSubWizardAddRMsPage(ISelection selection) 
	{
		super(selection, false);
		setTitle(Messages.CREATE_SUB_ADD_RMS_TITLE);
		setDescription(Messages.CREATE_SUB_ADD_RMS_DESCRIPTION);
		// Complete from the start, so Next and Finish do not wait for RMs to be added.
		setPageComplete(true);
	}
	

	/**
	 * Dummy method
	 */
	public void saveRMs(){	};
	
	protected void setSubscription()
	{
		sub = ((CreateSubWizard)getWizard()).getSub();
	}
	
	protected void setServers()
	{
		sourceServer = ((CreateSubWizard)getWizard()).getSourceServer();
		targetServer = ((CreateSubWizard)getWizard()).getTargetServer();
	}
	
	/**
	 * Writes into the first page's own array. A first element of 0 means no position: all seven
	 * entries become -1 and a message string is shown. Any other first element is formatted for
	 * display.
	 */
	protected void setDefaultLogPosition()
	{
		if (((CreateSubWizard)getWizard()).useDefaultLogPosition())
		{
			defaultLogPositionArray = ((CreateSubWizard)getWizard()).getDefaultLogPosition();
			if (defaultLogPositionArray[0] == 0)
			{
				defaultLogPositionArray[0] = -1; 
				defaultLogPositionArray[1] = -1; 
				defaultLogPositionArray[2] = -1;
				defaultLogPositionArray[3] = -1; 
				defaultLogPositionArray[4] = -1; 
				defaultLogPositionArray[5] = -1;
				defaultLogPositionArray[6] = -1;
				defaultLogPositionString = Messages.CreateSubWizardAddRMsPage_0;
			}
			else
			{
				defaultLogPositionString = formatLogPosition(defaultLogPositionArray);
			}
			useDefaultLogPosition = true;
		}
		else
		{
			defaultLogPositionString = "                           "; //$NON-NLS-1$
			useDefaultLogPosition = false;
		}
	}


	protected int getDefaultApplyType()
	{
		// Gives 0 only when the first page's apply type text equals that one message, and 1 for
		// any other text.
		if (((CreateSubWizard)getWizard()).applyTypeDefault().equals(Messages.CreateSubWizardAddRMsPage_2))
			return 0;
		else
			return 1;
	}
	
	protected void uncheckGeneratePsbCheckbox() {
		((CreateSubWizard)getWizard()).uncheckGeneratePsbCheckbox();
	}
	
	/**
	 * Looks at every subscription in ProjectRoot.INSTANCE, not in the wizard's projectRoot.
	 * Servers are matched by PAA IP and port on both sides, not by object. Subscriptions with a
	 * missing side or server are skipped, and duplicate DBD names are added only once.
	 */
	protected void buildIneligibleRMList()
	{
		if (sub != null)
		{
			List<Sub> subList = ProjectRoot.INSTANCE.getSubs();
			Iterator<Sub> subItr = subList.iterator();
			
			while (subItr.hasNext())
			{
				Sub curSub = subItr.next();
				if (curSub != null && curSub.getSourceSub() != null && curSub.getSourceSub().getServer() != null &&
					curSub.getTargetSub() != null && curSub.getTargetSub().getServer() != null &&
					curSub.getSourceSub().getServer().getPaa_ip().equals(sourceServer.getPaa_ip()) && 
					curSub.getSourceSub().getServer().getPaa_port().equals(sourceServer.getPaa_port()) &&
					curSub.getTargetSub().getServer().getPaa_ip().equals(targetServer.getPaa_ip()) && 
					curSub.getTargetSub().getServer().getPaa_port().equals(targetServer.getPaa_port()))
				{
					List<SRM> srmList = curSub.getSourceSub().getSRMs();
					Iterator<SRM> srmItr = srmList.iterator();
					
					while (srmItr.hasNext()) 
					{
						SRM curRM = srmItr.next();
						if (!ineligibleRMs.contains(((SRO_I2I)curRM.getSRO()).getDbdName()))
						{
							ineligibleRMs.add(((SRO_I2I)curRM.getSRO()).getDbdName());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Writes directly to the first page's combos, so the servers cannot change while RMs depend on
	 * them.
	 */
	protected void disableServerSelection() {
		((CreateSubWizard)getWizard()).firstPage.sourceServerCombo.setEnabled(false);
		((CreateSubWizard)getWizard()).firstPage.targetServerCombo.setEnabled(false);
	}
	
	protected void enableServerSelection() {
		((CreateSubWizard)getWizard()).firstPage.sourceServerCombo.setEnabled(true);
		((CreateSubWizard)getWizard()).firstPage.targetServerCombo.setEnabled(true);
	}

}
