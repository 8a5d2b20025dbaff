/*
 * Enables a menu action only for one selected statement group or for a project that ProjectManager
 * returns a provider for, and keeps that preference provider. When run, it opens an APAOptDialog
 * on the provider. selectionChanged must store the provider before run reads it. getRefreshElement
 * then reports what to refresh: the group's parent resource, or the project.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.preference.APAOptDialog;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class EditAPAPreferenceAction extends RefreshAction implements IActionDelegate{

    /**
     * Last provider accepted by selectionChanged; run passes it to the dialog as it stands.
     */
    private IPreferenceProvider provider;
       
	public void selectionChanged(IAction action, ISelection selection)
    {
        if (selection instanceof IStructuredSelection)
        {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            // Empty or multiple selections disable the action, so the checks below see exactly one
            // element.
            if (structuredSelection.size() != 1)
            {
                action.setEnabled(false);
                return;
            }

            if (structuredSelection.getFirstElement() != null
                && structuredSelection.getFirstElement() instanceof IStatementGroup)
            {
                provider =
                    (IPreferenceProvider) structuredSelection.getFirstElement();
                action.setEnabled(true);
                return;
            }
            else if (structuredSelection.getFirstElement() != null
                && structuredSelection.getFirstElement() instanceof IProject)
            {
                IProject proj =
                    (IProject) structuredSelection.getFirstElement();
                // The workspace project is looked up by name; if the lookup yields null, the
                // action stays disabled.
                provider = ProjectManager.getProject(proj.getName());
                action.setEnabled(provider != null);
                return;
            }
        }
        // Non-structured selections, and a single element of any other type, end here.
        action.setEnabled(false);

    }
	
	public boolean run() {
		APAOptDialog optionDlg = new APAOptDialog(GUIUtil.getShell(), provider);
		optionDlg.open();
		return false;
	}
	
	public Object getRefreshElement()
    {
		if (provider instanceof IStatementGroup)
		{
			IStatementGroup stmtGroup = (IStatementGroup) provider;

			// A group without a parent falls through to the project check below.
			if (stmtGroup.getParent() != null)
				return stmtGroup.getParent().getResource();
		}
		if (provider instanceof IProject)
		{
			IProject proj = (IProject) provider;
			return proj;
		}
        return null;
    }
}
