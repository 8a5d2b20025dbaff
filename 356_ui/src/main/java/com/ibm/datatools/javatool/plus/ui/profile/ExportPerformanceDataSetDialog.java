package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides a Dialog for specifying the location and name of a performance data set archive 
 * to create when exporting performance data sets.
 */
public class ExportPerformanceDataSetDialog {
	private FileDialog dlg;
	
	/**
	 * Constructs an instance of the ExportPerformanceDataSetDialog
	 * @param parentShell the parent shell
	 * @param exportPerformanceDataHandler the export performance data handler 
	 */
	public ExportPerformanceDataSetDialog(Shell parentShell, ExportPerformanceDataHandler exportPerformanceDataHandler) {
		// SAVE style lets the user name a file that does not exist yet.
		dlg = new FileDialog(parentShell, SWT.SAVE);
	    dlg.setText(PlusResourceLoader.Profile_Export_Title );
	    String[] extensions = new String[1];
		extensions[0] = "*.zip"; //$NON-NLS-1$
		dlg.setFilterExtensions(extensions);
	}
	
	/**
	 * Displays the dialog and returns the absolute path file name that should be used to export the performance data to
	 * @return the absolute path file name that should be used to export the performance data to
	 */
	public String open() {
		String filename = null;
	    // Returns null when the user cancels, and callers rely on this to abort the export.
	    filename = dlg.open();
	    return filename;
	}
}
