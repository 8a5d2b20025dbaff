package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.javatool.plus.ui.widgets.PerformanceDataSetActionBar;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog shown when a project already contains performance data (.epd) files.
 * Gives the user the opportunity to save them before new data is extracted.
 */
public class HandleCurrentPerformanceDataDialog extends Dialog {

	protected List perfDSList;
	protected java.util.List<IFile> performanceDatasets;
	protected PerformanceDataSetActionBar actionBar;
	protected SavePerformanceDataHandler saveHandler;
	protected IProject project;
	protected Button saveBtn;
	protected Button noSaveBtn;
	
	public HandleCurrentPerformanceDataDialog(Shell parentShell, java.util.List<IFile> performanceDatasets, IProject project, PerformanceDataSetActionBar actionBar) {		
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.performanceDatasets = performanceDatasets;
		this.project = project;
		this.actionBar = actionBar;
		// Each dialog gets its own save handler bound to the same action bar, so saved data sets
		// go through the bar's current manager.
		this.saveHandler = new SavePerformanceDataHandler(this.actionBar);

	}

}
