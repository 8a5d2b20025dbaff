package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;
import com.ibm.datatools.javatool.plus.ui.editors.dialogs.SaveCaptureDialog;
import com.ibm.datatools.javatool.plus.ui.util.CaptureFileUtil;
import com.ibm.datatools.javatool.plus.ui.util.MergeHelper;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

/**
 * This class performs merge when user selects a pureQuery file
 */
public class MergeIntoPureQueryXMLAction {
	/**
	 * Base capture file the merge starts from; it is always the first entry passed to the merge.
	 */
	private IFile seedFile;
	/**
	 * A single filter entry with a semicolon-separated list, so .pdqxml and .xml files are listed
	 * together.
	 */
	private String[] filterExt = { "*.pdqxml;*.xml" }; //$NON-NLS-1$
	protected MessageConsole console;
	
	public MergeIntoPureQueryXMLAction(IFile seedFile) {
		this.seedFile = seedFile;
	}
	
	public void run() {
		// Must be set before any message is printed, because printMessages shows this console.
		console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		
		//Should not get here, but if user somehow opens a non-base pureQuery XML file, warn about this not permitted
		if(!fileIsBasePureQuerXML(seedFile)){
			String msg = NLS.bind(PQEditorResourceLoader.Merge_Error_Not_a_base_pureQueryXML, seedFile.getName());
			printMessages(msg);
			return;
		}
		
		// 1a. Get capture files
		// Open FileDialog to choose capture files
		FileDialog openDiag = new FileDialog(PQEditorPlugin.getShell(), SWT.OPEN | SWT.MULTI);

		IProject project = seedFile.getProject();
		// The dialog opens in the project's pureQueryFolder by default, but the user may browse
		// elsewhere.
		IPath savePath = project.getLocation().append("pureQueryFolder"); //$NON-NLS-1$
		openDiag.setFilterPath(savePath.toOSString());
		openDiag.setFilterExtensions(filterExt);
		// With SWT.MULTI, open() returns the full path of the first selected file, or null on
		// cancel.
		String selectedFile = openDiag.open();
		if (selectedFile == null) {
			return;
		}
		IPath selectedFilePath = new Path(selectedFile);
		// getFileNames() gives bare names only, so they are joined to this folder. For example, a
		// selection of C:\ws\p\pureQueryFolder\a.pdqxml gives the folder C:\ws\p\pureQueryFolder.
		IPath folderPath = selectedFilePath.removeLastSegments(1);
		
		String[] captureFiles = openDiag.getFileNames();
		ArrayList<String> captureFileNames = new ArrayList<String>();
		// add the seed file
		captureFileNames.add(seedFile.getLocation().toOSString());
		
		// add the other selected files
		for (String fileName : captureFiles) {
			captureFileNames.add(folderPath.append(new Path(fileName)).toOSString());
		}
		
		// 1b. Get output file fileName
		SaveCaptureDialog diag = new SaveCaptureDialog(PQEditorPlugin.getShell(), project);
		// A null target means the user cancelled, so nothing is merged.
		String targetFileName = diag.open();
		if (targetFileName == null) {
			return;
		}
			
		
		// 2. Reestablish connection
		IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);

		// No merge is attempted without a live connection.
		ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, false);
		if (conInfo == null) {
			return;
		}				
		
		// 3.Call MergeHelper.merge()
		MergeHelper.merge(project, conInfo, captureFileNames, true, targetFileName);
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
		
		// A base file is a capture file that is not a base increment.
		isBaseCaptureFile = isCaptureFile && !isBaseIncrement;
		return isBaseCaptureFile;
	}
	
	private void printMessages(String message) {
		// open console if needed
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		PluginUtil.writeMessageLn(message);
	}

	
}
