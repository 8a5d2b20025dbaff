package com.ibm.datatools.opmintg.ui.scratchpad.view;

import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.ui.IAManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Base for scratchpad view actions: tracks the selected results and the owning view, and offers an
 * export file prompt.
 */
public abstract class AbstractScratchPadViewAction implements IViewActionDelegate {
	protected ArrayList<ScratchPadResult> selectedObjects; 
	protected ScratchPadView scratchPadView;
	
	public AbstractScratchPadViewAction() {
		
	}

	/**
	 * Init the view action.
	 * 
	 * @param view
	 */
	public void init(IViewPart view) {
		// Any other view leaves scratchPadView null, so subclasses that refresh the view need a
		// ScratchPadView.
		if (view instanceof ScratchPadView) {
			scratchPadView = (ScratchPadView) view;
		}
	}

	/**
	 * This method will be called when view selection is changed.
	 * 
	 * @param action
	 * @param selection
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// A fresh list on every change, so items from an earlier selection never remain;
		// non-structured selections leave it empty.
		selectedObjects = new ArrayList<ScratchPadResult>();
		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;			
			Iterator<?> i = es.iterator();
			while (i.hasNext()) {
				Object selObject = i.next();
				// Selected items of other types are skipped.
				if(selObject instanceof ScratchPadResult)
				{					
					selectedObjects.add((ScratchPadResult) selObject);
				}
				
			}
		}
	}

	/**
	 * Returns the export file name of the option selected by user in file dialog.
	 *
	 * @return selectedFile - export file name
	 */
	public String getExportFileName() {
		// Returns null if the user cancels or declines to overwrite an existing file.
		FileDialog browseFilesDlg = new FileDialog(Display.getCurrent().getActiveShell(),
				SWT.SAVE);
		browseFilesDlg.setText(IAManager.ExportAction_ExportScratchPadResults);
		String[] extensions = new String[1];
		extensions[0] = "*.xml";
		browseFilesDlg.setFilterExtensions(extensions);

		String selectedFile = browseFilesDlg.open();
		if (selectedFile != null) {
			Path p = new Path(selectedFile);
			String ext = p.getFileExtension();
			// A name with no extension gets ".xml"; "results" becomes "results.xml", while
			// "results.txt" is kept as entered.
			if (ext == null) {
				selectedFile = selectedFile + ".xml";
			}
			File exportFile = new File(selectedFile);
			// The existence check runs after the extension is added, so it tests the name that
			// will be written.
			if (exportFile.exists()) {
				// The output file already exists!
				// Ask if they want to overwrite the file or not.
				MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), 
						SWT.ICON_WARNING | SWT.YES | SWT.NO);
				mb.setText(IAManager.ExportAction_FileExists);
				mb.setMessage(NLS.bind(IAManager.ExportAction_Overwrite,
						selectedFile));
				boolean confirm = mb.open() == SWT.YES ? true : false;
				if (!confirm) {
					return null;
				}
			}
		}
		return selectedFile;
	}


}
