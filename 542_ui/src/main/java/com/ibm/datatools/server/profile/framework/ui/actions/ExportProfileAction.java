/*
 * Exports the selected server profiles by delegating to ExportProfileViewAction, which extracts
 * the profiles from the selection and performs the export.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ExportProfileAction extends ServerProfileAction {
	
	/**
	 * Created once per action and reused for every run.
	 */
	protected ExportProfileViewAction delegate = new ExportProfileViewAction();

	public ExportProfileAction(ISelectionProvider provider) {
		super(FrameworkResourceLoader.ExportProfileAction_actionLabel, provider);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The cast assumes the provider always returns a structured selection.
		delegate.runAction(
					delegate.getSelectedProfiles(
							(IStructuredSelection)provider.getSelection() ) );
	}

}
