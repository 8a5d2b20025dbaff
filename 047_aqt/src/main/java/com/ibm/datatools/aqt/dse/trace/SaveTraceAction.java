/*
 * A selection-driven action that saves trace data. It is enabled only for a single selected
 * element that is not a VirtualAccelerator. When run, it builds a SaveTraceJob for the selected
 * Accelerator or AcceleratorCategory, attaches the job listener set by the caller if there is one,
 * and schedules the job.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * action for save trace
 */
public class SaveTraceAction extends BaseSelectionListenerAction {
	private IJobChangeListener mJobListener;

	public SaveTraceAction() {
		super(DSEMessages.SAVE_TRACE_PPP);
		setImageDescriptor(ImageProvider.getImageDescriptor("SaveTrace-16"));
		// Starts disabled; updateSelection decides enablement once a selection arrives.
		setEnabled(false);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// Requires the base check to pass, exactly one selected element, and that element not
		// being a VirtualAccelerator; for example, selecting two accelerators disables the action.
		return super.updateSelection(selection)
				&& selection.size() == 1
				&& ! (selection.getFirstElement() instanceof VirtualAccelerator);
	}

	public void run() {
	    SaveTraceJob job;
	    Object selectedObject = getStructuredSelection().getFirstElement();
	    if(selectedObject instanceof Accelerator) {
	        job = new SaveTraceJob(NLS.bind(DSEMessages.SaveTraceAction_Accelerator,
	                ((Accelerator)selectedObject).getName(), ((Accelerator)selectedObject).getParent().getName()),
	                (Accelerator)selectedObject);
	    } else if(selectedObject instanceof AcceleratorCategory) {
	        job = new SaveTraceJob(NLS.bind(DSEMessages.SaveTraceAction_Profile, ((AcceleratorCategory)selectedObject).getName()),
	                (AcceleratorCategory)selectedObject);
	    } else {
	        // Any other element type creates no job, so the action does nothing.
	        return;
	    }
	    // Marks the job as user-initiated so the platform shows its progress to the user.
	    job.setUser(true);
	    if(mJobListener != null) {
	        job.addJobChangeListener(mJobListener);
	    }
        job.schedule();
    }

	/**
	 * @return the jobListener
	 */
	public IJobChangeListener getJobListener() {
		return mJobListener;
	}

	/**
	 * @param jobListener the jobListener to set
	 */
	public void setJobListener(IJobChangeListener jobListener) {
		this.mJobListener = jobListener;
	}
    
}
