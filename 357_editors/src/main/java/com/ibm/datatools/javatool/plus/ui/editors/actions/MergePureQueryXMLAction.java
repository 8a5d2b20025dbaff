package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.editors.dialogs.SaveCaptureDialog;
import com.ibm.datatools.javatool.plus.ui.util.CaptureFileUtil;
import com.ibm.datatools.javatool.plus.ui.util.MergeHelper;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

/**
 * This class performs merge when user selects a pureQuery file
 */
public class MergePureQueryXMLAction implements IObjectActionDelegate {
	/**
	 * Files of the current selection, refreshed on every selectionChanged call. Only the first one
	 * is used by run.
	 */
	private ArrayList<IFile> selectedObjects;
	private String[] filterExt = { "*.pdqxml;*.xml" }; //$NON-NLS-1$
	protected MessageConsole console;
	
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		// No code necessary
	}

	public void run(IAction action) {
		if (selectedObjects == null || selectedObjects.isEmpty()) {
			return;
		}
		boolean hasSeed = false;
		ArrayList<String> lstCaptureFiles = new ArrayList<String>();
		
		// Only the first selected file is checked and used as the seed. The rest of the selection
		// is not merged.
		IFile firstFile = selectedObjects.get(0);
		// Must be set before any message is printed, because printMessages shows this console.
		console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		if(fileIsBasePureQuerXML(firstFile)){
			hasSeed = true;
		} else {
			String msg = NLS.bind(PQEditorResourceLoader.Merge_Error_Not_a_base_pureQueryXML, firstFile.getName());
			printMessages(msg);
			return;
		}
		//Use the same project for the seed and the other selected objects, that the selected objects are in
		IProject project = firstFile.getProject();

		// 1a. Get capture files
		// Open FileDialog to choose capture files
		FileDialog openDiag = new FileDialog(PQEditorPlugin.getShell(), SWT.OPEN | SWT.MULTI);

		IPath savePath = project.getLocation().append("pureQueryFolder"); //$NON-NLS-1$
		openDiag.setFilterPath(savePath.toOSString());
		openDiag.setFilterExtensions(filterExt);
		String selectedFile = openDiag.open();
		if (selectedFile == null) {
			//User cancelled out of file selection dialog, so end processing
			return;
		}
		
		IPath baseFile = new Path(selectedObjects.get(0).getLocation().toOSString());
		// After open(), the filter path is the folder the user ended in. The bare names from
		// getFileNames() are joined to it.
		IPath diagFolderPath = new Path(openDiag.getFilterPath());
		// add the seed file
		lstCaptureFiles.add(baseFile.toOSString());
		
		String[] captureFiles = openDiag.getFileNames();
		// add the other selected files
		for (String fileName : captureFiles) {
			lstCaptureFiles.add(diagFolderPath.append(new Path(fileName)).toOSString());
		}
		
		// 1b. Get output file fileName
		SaveCaptureDialog diag = new SaveCaptureDialog(PQEditorPlugin.getShell(), project);
		String targetFileName = diag.open();
		//User did not select the 'ok' button from the file save dialog, so just return
		if (targetFileName == null) {
			return;
		}
		
		// 2. Reestablish connection
		IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);

		ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, false);
		if (conInfo == null) {
			return;
		}				
		
		// 3.Call MergeHelper.merge()
		MergeHelper.merge(project, conInfo, lstCaptureFiles, hasSeed, targetFileName);
	}

	/**
	 * @param iFile
	 * @return true if the file is a capture file that is not a base increment
	 */
	private boolean fileIsBasePureQuerXML(IFile iFile) {
		// The defaults count the file as a base capture file. They stand when loadFile returns
		// normally; a read failure counts the file as not a capture file.
		boolean isBaseCaptureFile = true;
		FileInputStream fis = null;
		File file = null;
		boolean isCaptureFile = true;
		boolean isBaseIncrement = false;
		String filePath = ""; //$NON-NLS-1$
		try {
    		filePath = iFile.getLocation().toOSString();
			file = new File(filePath);
			fis = new FileInputStream(file);
			CaptureFileUtil captureUtil = new CaptureFileUtil();
			try {
				captureUtil.loadFile(fis);
			} catch (CaptureFileUtil.DoneParsingException dpe) {
				// loadFile signals that it is done parsing by throwing this exception. Only then
				// are the capture and base-increment flags read.
				isCaptureFile = captureUtil.isCaptureFile();
				if (isCaptureFile) {
					isBaseIncrement = captureUtil.isBaseIncrement();
				}
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch(Exception fisCloseEx) {
						// just continue
					}
				}
				file = null;
				captureUtil = null;
			}
		} catch (Exception ex) {
			// Read failures are logged and swallowed, so the method never throws.
			PQEditorPlugin.writeLog(4,
					0,
					"###Error..MultiPageEditor():fileIsBasePureQuerXML()", //$NON-NLS-1$
					ex);
			isCaptureFile = false;
		} finally {
			// Also closes the stream when the failure happened before the inner try began.
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception fisExCloseEx) {
					// just continue
				}
			}
		}
		
		isBaseCaptureFile = isCaptureFile && !isBaseIncrement;
		return isBaseCaptureFile;
	}

	private void printMessages(String message) {
		// open console if needed
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		PluginUtil.writeMessageLn(message);
	}
	
	/**
	 * Stores the selection for run and may disable the action. This method only ever disables it
	 * and never enables it again.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Check whether the action should be enabled
		selectedObjects = getSelection(selection);
		
		if (selectedObjects == null || selectedObjects.isEmpty()) {
			return;
		}
		
		// Only the first file's project decides whether the action is enabled.
		IProject project = selectedObjects.get(0).getProject();
		
		if (project != null && ProjectHelper.projectHasDataNature(project)) {
			// The action is disabled when there is no connection profile or the database does not
			// support static SQL.
			IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project,
					true);
			if (conProfile == null
					|| !ModelHelper.isStaticSQLSupportedDB(ConnectionProfileUtility
							.getDatabaseDefinition(conProfile))) {
				action.setEnabled(false);
			}
		}
		return;
	}
	
	/**
	 * This gets a list of IFiles that are included in the selection.
	 * 
	 * @param selection
	 * @return list <IFile>
	 */
	protected ArrayList<IFile> getSelection(ISelection selection) {
		
		// A null selection yields null; any other selection yields a list, possibly empty.
		if (selection == null) {
			return null;
		}
		
		ArrayList<IFile> objects = new ArrayList<IFile>();
		
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection)selection;
			for (Iterator<?> it = strucSelection.iterator(); it.hasNext();) {
				Object obj = it.next();
				// Elements that are not IFiles are skipped, so the list may be shorter than the
				// selection.
				if (obj != null && obj instanceof IFile) {
					objects.add((IFile)obj);
				} 
			}
			return objects;
		}
		return objects;
	}
}
