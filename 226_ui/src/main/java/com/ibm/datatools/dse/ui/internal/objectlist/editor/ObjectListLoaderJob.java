/*
 * Loads one container's elements in the background for an ObjectListLoader. For a FlatFolder it
 * fetches contents over the context's connection through a listener. That listener pushes partial
 * results about once a second or after every 1000 new items and drives the progress monitor. Other
 * containers go to the registered content providers in turn. Contents are stored on the job and
 * forwarded only while it is the loader's current load. run always reports the container finished
 * and returns OK, and cancelling opens an information dialog that the loader closes once the job
 * is done.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.LoadManagerStatus;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.ui.PlatformUI;

public class ObjectListLoaderJob extends Job {
	
	private static final String LOADING_OBJS = IAManager.ObjectListContentProvider_LoadingObjects;
	
	private final ObjectListLoader loader;
	private final Object container;

	/**
	 * Latest contents, partial while loading; the loader reads this field from other threads.
	 */
	public Object[] contents;
	/**
	 * True only while FlatFolder.getContents runs; the provider branch never sets it.
	 */
	public boolean loadInProgress = false;

	private MessageDialog loadingElementsJobCancel_InfoDialog;
	
	public ObjectListLoaderJob(ObjectListLoader loader, Object container, String jobname) {
		super(jobname);
		this.loader = loader;
		this.container = container;
	}
	
	/**
	 * A job whose container is no longer shown keeps its results without touching the view.
	 */
	private void setContents(Object container, Object[] contents) {
		this.contents = contents;
		if(this == loader.currentLoad)
			loader.setContents(this.container, this.contents);
	}
	
	protected IStatus run(IProgressMonitor monitor) {
		loadElements(monitor, container);
		// Reached even after cancellation, so the container is still marked loaded and listeners
		// are notified.
		loader.finishLoadJob(container);
		return Status.OK_STATUS;
	}

    public void canceling() {
		// Called by the job framework when cancel is requested; the dialog is created once and
		// reused.
		if ( loadingElementsJobCancel_InfoDialog == null ) {
			loadingElementsJobCancel_InfoDialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().
										getShell(),IAManager.LoadElementsJob_Cancel_Info_Dialog_Title,
										null,IAManager.LoadElementsJob_Cancel_Info_Dialog_Message,
										MessageDialog.INFORMATION,	
										new String[] {IDialogConstants.CLOSE_LABEL}
										, MessageDialog.OK);
		}
		loadingElementsJobCancel_InfoDialog.open();		
    }
    
	/**
	 * @return the loadingElementsJobCancel_InfoDialog
	 */
	public MessageDialog getCancelInfoDialog() {
		return loadingElementsJobCancel_InfoDialog;
	}    
	

	protected void loadElements(final IProgressMonitor monitor, Object parent) {
		if(parent instanceof FlatFolder) {
			final FlatFolder folder = (FlatFolder)parent;
			// Connection info is taken from the loader's context at the time the job runs.
			final ConnectionInfo conninfo = loader.context.getConnectionInfo();
			final ILoadManagerListener listener = new LoadElementsListener(monitor);
			loadInProgress = true;
			// update returns false once the monitor is cancelled, which is how the load learns of
			// a cancel.
			final Object[] folderContents = folder.getContents(listener, conninfo);
			setContents(parent, folderContents);
			loadInProgress = false;
		} else {
			// Writes go straight to the contents field, bypassing setContents, so nothing is
			// pushed to the loader's view from this branch.
			monitor.beginTask(IAManager.OLLoading_loading, IProgressMonitor.UNKNOWN);
			int ii;
			for(ii = 0;ii < ObjectListLoader.providers.size();ii++) {
				final IStructuredContentProvider provider = ObjectListLoader.providers.get(ii);
				contents = provider.getElements(parent);
				if(contents != null) {
					break;
				}
			}
			if(contents == null)
				contents = ObjectListContentSource.EMPTY_CONTENTS;
		}
	}
	
	private class LoadElementsListener implements ILoadManagerListener {
		
		private static final int UPDATE_INTERVAL = 1000; // update every 1000 ms
		private static final int UPDATE_COUNT = 1000; // update every 1000 objects
		
		private final IProgressMonitor monitor;
		
		private LoadManagerStatus lastdata = null;
		private int lastlevel = 0;
		private long lastupdate_time = 0;
		private int lastupdate_count = 0;
		private SubProgressMonitor levelmonitor = null;
	
		public LoadElementsListener(final IProgressMonitor monitor) {
			this.monitor = monitor;
		}
		
		public boolean update(final LoadManagerStatus data) {
			// The first status only starts the task with an unknown total; its items are not
			// shown.
			if(lastdata == null) {
				monitor.beginTask(LOADING_OBJS, -1);
			} else {
				final long now = System.currentTimeMillis();
				// Because lastupdate_time starts at zero, the second status always pushes. After a
				// push of 1000 items at time t, a status with 1500 items at t+400 ms is skipped.
				// One with 2000 items, or one arriving at t+1000 ms, pushes; completion always
				// pushes.
				if(data.complete || lastupdate_time == 0 || now >= lastupdate_time + UPDATE_INTERVAL || data.items.size() >= lastupdate_count + UPDATE_COUNT) {
					lastupdate_time = now;
					lastupdate_count = data.items.size();
					setContents(container, data.items.toArray());
					monitor.worked(1);
				}
				// On each new level the previous sub-monitor is finished and a new one worth 100
				// parent ticks is made, with the level name as subtask; completion finishes the
				// last one.
				if(data.complete || data.level != lastlevel) {
					if(levelmonitor != null)
						levelmonitor.done();
					if(!data.complete) {
						final String msg = "Loading " + data.levelname;
						levelmonitor = new SubProgressMonitor(monitor, 100);
						monitor.subTask(msg);					
					}
				}
				if(data.complete) {
					monitor.done();
				}
			}
			lastdata = data;
			lastlevel = data.level;
			// Returns false once the user has cancelled the monitor.
			return !monitor.isCanceled();
		}
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}    
}
