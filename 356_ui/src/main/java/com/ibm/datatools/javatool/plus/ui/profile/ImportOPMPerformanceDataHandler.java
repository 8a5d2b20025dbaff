package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMRepositoryManager;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.util.RepositoryUtil;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;

/**
 * Provides logic for importing performance data from an OPM repository into the application perspective
 */
public class ImportOPMPerformanceDataHandler implements SelectionListener {
	private PerformanceDataSetActionBar actionBar;
	protected HandleCurrentPerformanceDataDialog handleCurrentPerfDSDialog;
	/**
	 * This path is relative to the project root and is used both as an IFolder path and as a
	 * file-system path under the project location.
	 */
	public static final String OPM_DIRECTORY = "pureQueryFolder" + File.separator + "exec";//$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Constructs an instance of the ImportOPMPerformanceDataHandler
	 * @param actionBar the performance data action bar that the handler is called from
	 */
	public ImportOPMPerformanceDataHandler(PerformanceDataSetActionBar actionBar) {
		this.actionBar = actionBar;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

	}

	/**
	 * Extracts data from an OPM repository.  Creates a .epd file in the selected project.
	 * @param targetProject the input target project
	 * @param opmManager the OPM repository manager object
	 * @param monitoredDatabase a monitoredDatabase within the OPM repository
	 * @param aggregationInterval the aggregation interval
	 * @param startTime the start time
	 * @param endTime the end time
	 */
	public void extractOPMdata(final IProject targetProject, final OPMRepositoryManager opmManager, final OPMMonitoredDatabase monitoredDatabase,
			final OPMRepositoryManager.AggregationInterval aggregationInterval, 
			final long startTime, final long endTime) 
	{
		IFolder perfFolder = targetProject.getFolder(OPM_DIRECTORY);
		// Check if there is already data here. 
		if(perfFolder.exists()) {
			try {
				IResource[] resources = perfFolder.members();
				ArrayList<IFile> perfDatasets = new ArrayList<IFile>();
				for (IResource resource : resources) {
					if (resource instanceof IFile) {
						IFile file = (IFile) resource;
						// Only direct children with the epd extension count as existing data.
						// Subfolders and their contents are not checked.
						if ("epd".equals(file.getFileExtension())) {//$NON-NLS-1$
							perfDatasets.add(file);
						}
					}
				}
				if (!perfDatasets.isEmpty()) {
					// This runs on the UI thread, because it needs the current display. Cancelling
					// the dialog aborts the extraction before any job is scheduled.
					handleCurrentPerfDSDialog = new HandleCurrentPerformanceDataDialog(Display.getCurrent().getActiveShell(), perfDatasets, targetProject, actionBar);
					int rc = handleCurrentPerfDSDialog.open();
					if (rc == Dialog.CANCEL) {
						return;
					}
				}
			} catch (CoreException e) {
				// If the folder members cannot be read, the failure is logged and the extraction
				// still goes ahead.
				PlusUIPlugin.writeLog(e);
			}			
		}

		// The extraction runs in a background job so the UI thread is not blocked. An unknown
		// amount of work (-1) makes the progress bar indeterminate.
		Job uploadJob = new Job("Import performance data") { //$NON-NLS-1$
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask("Import performance data", -1); //$NON-NLS-1$
				extractOPMdataJob(targetProject, opmManager, monitoredDatabase, aggregationInterval, startTime, endTime);
			    monitor.done();
			    // The job always reports OK; failures inside extractOPMdataJob are only written to
			    // the log.
			    return Status.OK_STATUS;
			}
		};
		uploadJob.setUser(true);
		uploadJob.schedule();		
	}
	
	/**
	 * Extracts data from an OPM repository into a performance data set in the selected project 
	 * @param targetProject the input target project
	 * @param opmManager the OPM repository manager object
	 * @param monitoredDatabase a monitoredDatabase within the OPM repository
	 * @param aggregationInterval the aggregation interval
	 * @param startTime the start time
	 * @param endTime the end time
	 */
	public void extractOPMdataJob(IProject targetProject, OPMRepositoryManager opmManager, 
			OPMMonitoredDatabase monitoredDatabase, OPMRepositoryManager.AggregationInterval aggregationInterval, 
			long startTime, long endTime) 
	{
		File dirPath = new File(targetProject.getLocation() + File.separator + OPM_DIRECTORY);
		boolean createPath = dirPath.exists() && dirPath.isDirectory();
		if (!createPath) {
			// mkdir creates only the last folder level, so if pureQueryFolder is missing, creation
			// fails and opening the output file below throws.
			createPath = dirPath.mkdir();
		}

		boolean writeDebugInfo = false;
		OutputStream outs = null;
		try {
			// The file name is the same for every interval, so each extraction overwrites the
			// previous OPM_extract.epd.
			String outputFile = dirPath.getAbsolutePath()+File.separator+getAggregationIntervalFileName(aggregationInterval);
			outs = new FileOutputStream(outputFile);	
			writeDebugInfo = RepositoryUtil.isTraceProfileData();

			opmManager.createEPDData(monitoredDatabase, aggregationInterval, outs, startTime, endTime, writeDebugInfo); 

			outs.flush();
				
			IFolder execFolder = targetProject.getFolder(OPM_DIRECTORY);
			// The workspace is refreshed so that the newly written file becomes visible as a
			// resource.
			execFolder.refreshLocal(IResource.DEPTH_INFINITE, null);				
		} catch (Exception e) {
			PlusUIPlugin.writeLog(e);
		} finally {
			if (null != outs) {
				try {
					outs.close();	
				} catch (IOException e) {	}
			}
		}
	}
	
	/**
	 * Returns a file name for the extracted OPM data
	 * @param aggregationInterval the aggregation interval
	 * @return a file name for the extracted OPM data
	 */
	protected String getAggregationIntervalFileName(OPMRepositoryManager.AggregationInterval aggregationInterval) {
		return "OPM_extract.epd"; //$NON-NLS-1$
	}

}
