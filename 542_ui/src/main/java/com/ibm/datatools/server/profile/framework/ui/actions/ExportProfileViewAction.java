/*
 * Opens the profile export wizard from a view action, seeded with profiles taken from the last
 * structured selection the workbench reported. selectionChanged stores that selection, run turns
 * it into a profile list, and runAction shows the wizard modally on the active shell.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.view.nodes.ConnectionProfileNode;
import com.ibm.datatools.server.profile.framework.ui.wizard.ProfileExportWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * View action that opens the profile export wizard for the selected profiles
 */
public class ExportProfileViewAction implements IViewActionDelegate {

	/**
	 * Stays null until a structured selection arrives, and in that case run opens the wizard with
	 * an empty list.
	 */
	protected IStructuredSelection currentSelecton;
	
	public ExportProfileViewAction(){

	}
	
	public void init(IViewPart view) {
		
	}

	public void run(IAction action) {
		runAction(getSelectedProfiles());
	}

	/**
	 * @param profiles the profiles to export
	 */
	public void runAction(List<IServerProfile> profiles) {
		ProfileExportWizard exportProfileWizard = new ProfileExportWizard(profiles);
		WizardDialog wizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), exportProfileWizard);
		wizardDialog.open();	
	}
	
	protected List<IServerProfile> getSelectedProfiles(){
		return getSelectedProfiles(currentSelecton);
	}
	
	/**
	 * Keeps selection order: a profile element is added as is, a connection profile node adds all
	 * of its profiles, and other elements are skipped. Duplicates are kept, so a profile selected
	 * both directly and through its node appears twice.
	 */
	protected List<IServerProfile> getSelectedProfiles(IStructuredSelection selection){
		List<IServerProfile> result = new ArrayList<IServerProfile>();
		
		
		if(selection != null){
			for(Object o : selection.toArray()){
				if(o instanceof IServerProfile){
					result.add((IServerProfile)o);
				}else if(o instanceof ConnectionProfileNode){
					ConnectionProfileNode cpn = (ConnectionProfileNode)o;
					result.addAll(cpn.getProfiles());
				}
			}
			return result;
		}else {
			return result;
		}
		
	}

	/**
	 * A non-structured selection is ignored, so the previous structured selection stays in effect.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if(selection instanceof IStructuredSelection){
			currentSelecton = (IStructuredSelection)selection;
		}
	}

}
