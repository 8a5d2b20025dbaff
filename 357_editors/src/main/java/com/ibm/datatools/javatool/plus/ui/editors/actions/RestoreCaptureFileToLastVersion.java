package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorResourceLoader;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFileState;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Restores a capture file from the workspace local history; the file is given at construction and
 * run() does the restore.
 */
public class RestoreCaptureFileToLastVersion {
	
	private IFile captureFile = null;
	
	// Constructor
	public RestoreCaptureFileToLastVersion(IFile captureFile) {
		super();
		this.captureFile = captureFile;
	}
	
	/**
	 * Returns a boolean value indicating if the restore was successful.
	 * 
	 * @return boolean - Value indicating if the Capture file was successfully restored to the last version
	 */
	public boolean run(){
		// Variable defining if the Capture file was successfully restored to the last version
		boolean versionFound = false;
		// Get the history of the current capture file
		IFileState [] historyFiles = null;
		try {
			historyFiles = this.captureFile.getHistory(new NullProgressMonitor());
		} catch (CoreException e) {
			PQEditorPlugin.printToConsole(PQEditorResourceLoader.Err_Restore_To_Last_Version_Msg);
		} 
		// Make sure that the last history state of the capture file exists
		if(historyFiles != null && historyFiles.length>0){
			// Get the latest version of the current capture file
			InputStream contentFromOlderVersion = null;
			try {
				// Index 0 is taken as the most recent local-history state; the file is overwritten
				// with its contents, keeping history so this restore can itself be undone.
				contentFromOlderVersion = historyFiles[0].getContents();
				this.captureFile.setContents(contentFromOlderVersion, true, true, new NullProgressMonitor());
				versionFound = true;
			} catch (CoreException e) {
				PQEditorPlugin.printToConsole(PQEditorResourceLoader.Err_Restore_To_Last_Version_Msg);
				versionFound = false;
			} 
			finally {
				// The stream is closed here whether setContents succeeded or threw, so a failed
				// restore does not leak it.
				if(contentFromOlderVersion != null)
				{
					try {
						contentFromOlderVersion.close();
					} catch (IOException e) {
						// Ignore failures while closing the stream
					}
				}
			}
		}
		else {
			// No history at all is reported with the same console message as a failure, and run()
			// returns false.
			PQEditorPlugin.printToConsole(PQEditorResourceLoader.Err_Restore_To_Last_Version_Msg);
		}
		return versionFound;
	}
}
