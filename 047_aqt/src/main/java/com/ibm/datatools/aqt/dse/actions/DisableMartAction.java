/*
 * Disables acceleration for the selected deployed marts by scheduling one SetMartAccelerationJob.
 * The action is enabled when at least one selected mart reports canBeDisabled. Several selected
 * elements get a generic title and setMultiple; a single one gets a title with the mart's name.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.jobs.SetMartAccelerationJob;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.SelectionListenerAction;

public class DisableMartAction extends SelectionListenerAction{
	

	/**
	 * Create the action.
	 * 
	 * @param message the action text
	 */
	public DisableMartAction(String message) {
		super(message);
	}
	
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		boolean enableAction = super.updateSelection(selection);
		
		if(enableAction){
			// Enabled as soon as any element qualifies, and elements of other types are skipped;
			// for example, a table plus a disableable mart enables the action.
			for(Object obj: selection.toArray()){
				if(!(obj instanceof DeployedMart))
					continue;
				if(((DeployedMart) obj).canBeDisabled())
					return true;
			}
		}
		return false;
	}

	public void run() {
		StructuredSelection ss = (StructuredSelection)getStructuredSelection();
		SetMartAccelerationJob job = null;
		DeployedMart mart = null;
		Object[] array = ss.toArray();
		// The array stays parallel to the selection, so slots for elements that are not
		// DeployedMart remain null.
		DeployedMart[] marts = new DeployedMart[array.length];
		for(int i=0; i<array.length; i++){
			if(array[i] instanceof DeployedMart)
				marts[i] = (DeployedMart)array[i];
		}

		// The branch depends on the selection size, not on how many elements were marts.
		if(marts.length > 1){
			job = new SetMartAccelerationJob(DSEMessages.DisableMartAction_DisableMultipleMarts, marts, false,true);
			job.setMultiple();
		}else{
			mart = marts[0];
			String logTitle = DSEMessages.DisableMartAction_logInfo;
			// The single mart's name fills the placeholder in the DisableMartAction_logInfo
			// pattern.
			logTitle = NLS.bind(logTitle, mart.getName());
			job = new SetMartAccelerationJob(logTitle, marts, false, true);
		}
		// Marked as a user job and scheduled, so the disable runs in the background.
		job.setUser(true);
		job.schedule();
	}
}
