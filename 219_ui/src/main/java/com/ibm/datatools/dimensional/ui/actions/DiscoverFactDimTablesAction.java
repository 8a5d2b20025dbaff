/*
 * Starts dimensional discovery on selected tables or open data models, then selects the original
 * elements again when discovery ends. run turns each open data model into its first root and
 * fetches the discovery service from the workbench. It asks once per run whether hierarchies
 * should be generated and passes that answer to discover for every object. It then watches the
 * first job in the "dimensional" family and restores the selection on the UI thread. isEnabled
 * turns the action on for an open data model with dimensional modeling enabled and otherwise uses
 * the inherited rule.
 */
package com.ibm.datatools.dimensional.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.dimensional.ui.services.IDimensionalDiscoveryService;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;

import java.util.Iterator;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Action to set dimensional type of selected tables
 */
public class DiscoverFactDimTablesAction extends AbstractAction {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#run()
	 */
	public void run() {

		ISelection sel = event.getSelection();
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) sel;
			// The answer from the single dialog is reused for every later object of the same
			// selection.
			boolean generateHier = false;
			// count goes from 0 to 1 once the question has been asked, so the dialog appears at
			// most once per run, before the first discover call.
			int count = 0;
			for (Iterator iterator = selection.iterator(); iterator.hasNext();) {
				Object obj = iterator.next();
				/* obj is table or DataModel */
				if (obj instanceof IModel) {
					IModel model = (IModel) obj;
					if (model.isDataModel() && model.isOpen()) {
						// Closed models and non-data models stay IModel and fail the SQLObject
						// test below, so they are skipped. The cast assumes getRoots has at least
						// one element.
						obj = (SQLObject) model.getRoots()[0];
					}
				}

				if (obj instanceof SQLObject) {
					SQLObject sqlObj = (SQLObject) obj;

					IDimensionalDiscoveryService service = (IDimensionalDiscoveryService) PlatformUI
							.getWorkbench().getService(
									IDimensionalDiscoveryService.class);
					// If no discovery service is registered, the object is skipped and no question
					// is asked for it.
					if (service != null) {
						if (count == 0) {
							generateHier = MessageDialog
									.openQuestion(
											PlatformUI.getWorkbench()
													.getDisplay()
													.getActiveShell(),
											ResourceLoader.GENERATE_HIERARCHY_DLG_TITLE,
											ResourceLoader.GENERATE_HIERARCHY_DLG_QUESTION);
							count++;
						}
						// Each object gets its own discover call; for example, three selected
						// tables mean three calls, all with the same generateHier value.
						service.discover(sqlObj, generateHier);
						// Only the first job in the "dimensional" family is tracked. The calling
						// thread is not blocked; completion is observed through a listener.
						Job[] jobs = Job.getJobManager().find("dimensional");

						if (jobs.length > 0) {
							Job discoveryJob = jobs[0];
							// The selection captured here is the one read at the start of run, so
							// the same elements are selected again after discovery.
							final Runnable restoreSelection = new Runnable() {
								public void run() {
									event.getSelectionProvider()
											.setSelection(
													selection);
									}
							};
							discoveryJob.addJobChangeListener(new JobChangeAdapter() {
								public void done(IJobChangeEvent jobEvent) {
									// Job listeners can be notified on a background thread, so the
									// selection change is posted to the display thread.
									Display.getDefault().asyncExec(restoreSelection);
								}
							});
							// A job in state NONE is not scheduled or running, so done may never
							// be reported to the new listener; the restore is then posted
							// directly.
							if (discoveryJob.getState() == Job.NONE) {
								Display.getDefault().asyncExec(restoreSelection);
							}
						}
					}
				}
			}
		}
	}

    public boolean isEnabled() {

        ISelection sel = event.getSelection();
        if (sel instanceof IStructuredSelection) {
            IStructuredSelection selection = (IStructuredSelection) sel;
            Object obj = selection.getFirstElement();
            /* obj is DataModel */
            if (obj instanceof IModel) {
                IModel model = (IModel) obj;
                // Only the first selected element decides; the model must be an open data model
                // whose model has dimensional modeling turned on.
                if (model.isDataModel() && model.isOpen()) {
                    if (DimensionalUIHelper.isEnabledFor(model.getModel()))
                        return true;
                }
            }
        }
        // Any other selection falls back to the enablement rule inherited from AbstractAction.
        return super.isEnabled();
    }

    /*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	protected void initialize() {
		// No icon is given, and the label text is also the tooltip.
		initializeAction(null, null,
				ResourceLoader.DIM_DETECTING_ACTION_LABEL,
				ResourceLoader.DIM_DETECTING_ACTION_LABEL);
	}

}
