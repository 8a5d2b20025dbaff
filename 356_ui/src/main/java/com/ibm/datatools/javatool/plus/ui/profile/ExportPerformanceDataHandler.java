package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;

import java.io.FileOutputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;

/**
 * Provides logic for exporting performance data
 */
public class ExportPerformanceDataHandler implements SelectionListener {
	private PerformanceDataSetActionBar actionBar;

	/**
	 * Constructs an instance of the ExportPerformanceDataHandler.
	 * @param actionBar the performance data action bar that the handler is called from
	 */
	public ExportPerformanceDataHandler(PerformanceDataSetActionBar actionBar) {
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
		ExportPerformanceDataSetDialog dialog = new ExportPerformanceDataSetDialog(Display.getCurrent().getActiveShell(), this);
		// A null filename means the user cancelled the file dialog, so nothing is written.
		String filename = dialog.open();
		if (filename == null) {
			return;
		}
		try {
			// The suffix is forced to .zip so the archive keeps that extension even when the user
			// types a bare name, for example "data" becomes "data.zip".
			if (!filename.endsWith(".zip")) { //$NON-NLS-1$
				filename = filename + ".zip"; //$NON-NLS-1$
			}
			save(filename);
		} catch (Exception exception) {
			// Any failure, including an I/O error while creating the file, is reported in an error
			// dialog rather than propagated to the caller.
			IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.plus.ui", 0, exception.getLocalizedMessage(), null); //$NON-NLS-1$
			ErrorDialog.openError(Display.getCurrent().getActiveShell(), PlusResourceLoader.Profile_Export_Performance_Data_Dialog_Title, PlusResourceLoader.Profile_Export_Performance_Data_Dialog_Error_Message, status);
		}			
	}
	
	/**
	 * Exports a selected performance data set 
	 * @param filename the absolute path file name to export the performance data to
	 * @throws Exception
	 */
	public void save(String filename) throws Exception {
		DataManager manager = actionBar.getManager();
		ZipOutputStream zos = null;
		FileOutputStream os = null;
		try {
			// The file is created or truncated even when no data set is selected, so a null
			// selection still leaves an empty zip archive on disk.
			os = new FileOutputStream(filename);
			zos = new ZipOutputStream(os);
			
			DataInfo info = actionBar.getComboASelection();
			if (info != null) { 
				manager.exportData(info, zos);
			}
		} finally {
			// Closing the ZipOutputStream also closes the wrapped FileOutputStream, so os is
			// closed directly only when the zip wrapper was never created.
			if (zos != null) {
				zos.close();
			} else if (os != null) {
				os.close();
			}
		}
	}

}
