/*
 * Clears the dirty flag on the metadata of each selected web service folder, ignoring other
 * selected items. It also gathers each distinct parent folder of those services into a list that
 * is cleared at the start of each run.
 */
package com.ibm.datatools.dsws.tooling.ui.actions;

import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServicesFolder;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;

public class ResetDirtyAction extends AbstractDSWSAction 
{
	/**
	 * Each parent folder is added at most once per run, checked with contains before adding.
	 */
	private ArrayList<WebServicesFolder> webServicesFolders = new ArrayList<WebServicesFolder>();

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) 
	{
		webServicesFolders.clear();
		Object[] objs = getSelectedObjects();
		for (int i = 0; i < objs.length; i++) 
		{
			Object obj = objs[i];
			if (obj instanceof WebServiceFolder) 
			{
				run((WebServiceFolder) obj);
			}
		}
	}

	private void run(WebServiceFolder folder)
	{
		folder.getMetadata().setDirty( false );
		if (webServicesFolders.contains(folder.getWebServicesFolder()) == false) 
		{
			webServicesFolders.add(folder.getWebServicesFolder());
		}
	}

}
