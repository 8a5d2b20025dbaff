/*
 * Opens the files of the selected reports through QueryReportUtils.viewReports; selectionChanged
 * collects the IFile of each selected report, and run passes that list on.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.model.IReport;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class OpenReportAction implements IActionDelegate {

	private ArrayList<IFile> files;

	public OpenReportAction() {
		files = new ArrayList<IFile>();
	}

	public void selectionChanged(IAction action, ISelection sel) {
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection ss = (IStructuredSelection) sel;
			files.clear();
			Iterator iter = ss.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				// Only the report elements of the selection are collected.
				if (obj instanceof IReport) {
					// obj is instanceof IReport
					files.add(((IReport) obj).getIFile());
				}
			}

			// Enabled only when at least one report was selected.
			if (files.isEmpty())
				action.setEnabled(false);
			else
				action.setEnabled(true);
		} else
			action.setEnabled(false);
	}

	/**
	 * Passes the list from the latest selection with a null first argument.
	 */
	public void run(IAction action) {
		QueryReportUtils.viewReports(null, files);
	}

}
