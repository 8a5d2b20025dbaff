/*
 * A selection-driven workbench action that schedules a ConfigDDFJob for a single selected
 * Accelerator, optionally attaching a caller-supplied job change listener before the job starts.
 * Its label and image are set in the constructor, and enablement is decided in updateSelection.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.VirtualAccelerator;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class ConfigDDFAction extends BaseSelectionListenerAction 
{
	/**
	 * An optional listener supplied by the caller through setJobListener; it stays null unless
	 * set.
	 */
	private IJobChangeListener mJobListener;

	private static final String COPYRIGHT = "*************************************************************\n" +
	"Licensed Materials - Property of Example Vendor\n" +
	"5697-DA7\n" +
	"(C) Copyright Example Vendor 2010, 2017.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with Example Vendor\n" +
	"*************************************************************";
	
	public ConfigDDFAction()
	{
		super(DSEMessages.SAVE_TRACE_PPP);
		setImageDescriptor(ImageProvider.getImageDescriptor("SaveTrace-16")); //$NON-NLS-1$
		setEnabled(false);
	}

	@Override
	protected boolean updateSelection(IStructuredSelection selection)
	{
		// Enablement accepts any single element that is not a VirtualAccelerator, while run acts
		// only on an Accelerator, so other single elements enable the action but running it does
		// nothing.
		if (super.updateSelection(selection) 
				&& selection.size()==1
				&& !(selection.getFirstElement() instanceof VirtualAccelerator))
		{
			return true;
		}
		return false;
	}

	public void run()
	{
		Object firstElement = getStructuredSelection().getFirstElement();
		Job jobToSchedule = null;
		if (firstElement instanceof Accelerator)
		{
			// The job name is built from the accelerator's name and its parent's name.
			jobToSchedule = new ConfigDDFJob(
					NLS.bind("Retrieving port configurations for accelerator {0} and connection {1}", //$NON-NLS-1$
							((Accelerator)firstElement).getName(),
							((Accelerator)firstElement).getParent().getName()),
					(Accelerator)firstElement);
		}
		if (jobToSchedule != null)
		{
			jobToSchedule.setUser(true);
			// The listener is added before schedule() so that it receives every state change of
			// the job, including when it starts.
			if (this.mJobListener != null)
			{
				jobToSchedule.addJobChangeListener(this.mJobListener);
			}
			jobToSchedule.schedule();
		}
	}

	public IJobChangeListener getJobListener()
	{
		return mJobListener;
	}

	/**
	 * A listener set here applies only to jobs scheduled after this call.
	 */
	public void setJobListener(IJobChangeListener jobListener)
	{
		this.mJobListener = jobListener;
	}
}
