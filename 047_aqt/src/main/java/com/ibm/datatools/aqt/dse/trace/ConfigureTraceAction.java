package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;

import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * This action launches a job that configures the trace of the selected
 * accelerator.
 *
 */
public class ConfigureTraceAction extends BaseSelectionListenerAction {
	private IJobChangeListener mJobListener;

	/**
	 * Creates a new trace configuration action that acts on accelerators.
	 */
	public ConfigureTraceAction() {
		super(DSEMessages.CONFIGURE_TRACE_PPP);
		setEnabled(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.actions.BaseSelectionListenerAction#updateSelection(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected boolean updateSelection(final IStructuredSelection selection) {
		// The action is enabled only for a selection of exactly one element that is an
		// Accelerator; empty or multiple selections disable it.
		boolean isValid = super.updateSelection(selection);
		if (isValid && selection.size() == 1) {
			// We only support this action on one accelerator at a time.
			if (selection.getFirstElement() instanceof Accelerator) {
				isValid = true;
			} else {
				isValid = false;
			}
		} else {
			isValid = false;
		}
		return isValid;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The type is checked again because run can be called while the selection differs from the
		// one that enabled the action.
		if (getStructuredSelection().getFirstElement() instanceof Accelerator) {
			final Accelerator aNode = (Accelerator) getStructuredSelection()
					.getFirstElement();
			final ConfigureTraceJob2 job = new ConfigureTraceJob2(getText(), aNode);
			// As a user job, it is shown to the user with its progress; the optional listener must
			// be attached before schedule so no state change is missed.
			job.setUser(true);
			if (mJobListener != null) {
				job.addJobChangeListener(mJobListener);
			}
			job.schedule();
		}
	}

	/**
	 * @return the listener
	 */
	public IJobChangeListener getListener() {
		return mJobListener;
	}

	/**
	 * @param listener
	 *            the listener to set
	 */
	public void setJobListener(final IJobChangeListener listener) {
		this.mJobListener = listener;
	}
}
