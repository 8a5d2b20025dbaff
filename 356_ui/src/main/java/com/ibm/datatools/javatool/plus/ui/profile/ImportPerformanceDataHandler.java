package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.appmgmt.metadata.datatransfer.DataInfo;
import com.ibm.datatools.appmgmt.metadata.datatransfer.DataManager;
import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;

import java.io.FileInputStream;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Display;

/**
 * Provides logic for importing performance data from an archive file
 * 
 */
public class ImportPerformanceDataHandler implements SelectionListener {
	private PerformanceDataSetActionBar actionBar;
	
	/**
	 * Constructs an instance of the ImportPerformanceDataHandler
	 * 
	 * @param actionBar the performance data action bar that the handler is called from
	 */
	public ImportPerformanceDataHandler(PerformanceDataSetActionBar actionBar) {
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
		// Only the profiler and OPM data types open an import dialog; any other type does nothing.
		if (actionBar.getCurrentPerfDataType() == DataInfo.PerformanceDataType._profiler) {
			DataManager manager = DataManager.getInstance();
			List<DataInfo> savedDataInfoList = manager.listData(false);
				
			ImportPerformanceDataSetDialog dialog = new ImportPerformanceDataSetDialog(Display.getCurrent().getActiveShell(), savedDataInfoList, this);
			dialog.open();
		} else if (actionBar.getCurrentPerfDataType() == DataInfo.PerformanceDataType._OPM) {
			ImportOPMPerformanceDataSetDialog dialog = new ImportOPMPerformanceDataSetDialog(Display.getCurrent().getActiveShell(), this);
			dialog.open();
		}
	}
	
	/**
	 * Import data from an archive file
	 * @param name display name for the imported performance data set
	 * @param filename path to the archived performance data set
	 * @throws Exception 
	 */
	public void importData(String name, String filename) throws Exception {
		ZipInputStream zipInputStream = null;
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(filename);
			zipInputStream = new ZipInputStream(fileInputStream);
			DataManager.getInstance().importData(name, zipInputStream);
			// The combos are refreshed after a successful import so the new data set appears in
			// the action bar.
			actionBar.populateComboBoxes();
		} finally {
			// The file stream is closed before the zip wrapper; closing the wrapper afterwards
			// closes the already-closed stream again.
			if (fileInputStream != null) {
				fileInputStream.close();
			}
			if (zipInputStream != null) {
				zipInputStream.close();
			}
		}
	}
	
	public PerformanceDataSetActionBar getActionBar() {
		return actionBar;
	}

}
