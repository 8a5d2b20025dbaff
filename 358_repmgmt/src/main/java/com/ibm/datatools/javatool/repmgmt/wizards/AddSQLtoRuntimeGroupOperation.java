/*
 * Adds SQL from a script file to a runtime group's working copy by running the pureQuery XML
 * generator against a database connection and registering the result as a new incremental capture.
 * execute first creates the working copy, then generates the file into the working copy project's
 * incrementalCaptures folder, then refreshes or opens the editor. The generation step reads the
 * working copy's project, so it depends on that order. Connection settings from the wizard are
 * applied to the connection only while the generator call runs, and are then put back. Any failure
 * is logged and rethrown as an error CoreException.
 */
package com.ibm.datatools.javatool.repmgmt.wizards;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.util.GeneratePureQueryXmlHelper;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.editor.RuntimeGroupWorkingCopyEditor;
import com.ibm.datatools.javatool.repmgmt.explorer.RepositoryExplorerLinkHelper;
import com.ibm.datatools.javatool.repmgmt.explorer.actions.RuntimeGroupExtractOperation;
import com.ibm.datatools.javatool.repmgmt.model.IncrementalCapture;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.pdq.tools.GeneratePureQueryXml;

import java.io.PrintWriter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.IEditorPart;

/**
 * Operation to invoke generatePureQueryXML on a SQL file and add the XML 
 * file to the Runtime Group Working Copy 
 */
public class AddSQLtoRuntimeGroupOperation extends RuntimeGroupExtractOperation {
	
	
	/**
	 * Script path, connection and terminator are handed to the generator through
	 * GeneratePureQueryXmlHelper.getProperties; conSettings is applied to conInfo only while the
	 * generator runs.
	 */
	protected String sqlFile;
	protected ConnectionInfo conInfo;
	protected String stmtTerminator;
	protected ConnectionSettings conSettings;


	/**
	 * Constructor
	 * @param runtimeGroupVersionNode
	 * @param useExistingWorkingCopy
	 */
	public AddSQLtoRuntimeGroupOperation(RuntimeGroupVersionNode runtimeGroupVersionNode,
			boolean useExistingWorkingCopy,String sqlFile, String stmtTerminator, ConnectionInfo conInfo,
			ConnectionSettings conSettings) {
		super(runtimeGroupVersionNode, useExistingWorkingCopy, useExistingWorkingCopy);
		this.sqlFile = sqlFile;
		this.conInfo = conInfo;
		this.stmtTerminator = stmtTerminator;
		this.conSettings = conSettings;
	}
	
	
	@Override
	public void execute(IProgressMonitor monitor) throws InterruptedException,
			CoreException {
		try {
			// Must run first, because generatePureQueryXML and openEditor both use
			// runtimeGroupWorkingCopy.
			createWorkingCopy();
			generatePureQueryXML();
			openEditor();
		} 
		catch (Exception e) {
			RepMgmtPlugin.writeLog(e);
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 0, "Couldn't create pureQueryXML", e)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Generates a pureQueryXML file from the SQL file and adds it to the
	 * working copy as a new incremental capture
	 */
	protected void  generatePureQueryXML() throws Exception{
		IProject project = runtimeGroupWorkingCopy.getProject();
		IPath incrementalCapturesPath =  project.getFullPath().append("incrementalCaptures");
		IFile pureQueryXMLFile = RuntimeGroupWCHelper.generateUniquePDQXMLFileName(incrementalCapturesPath, "sql");
		// The generator writes through the file system, so it gets the absolute OS path rather
		// than the workspace path.
		String pureQueryXMLFileName = pureQueryXMLFile.getLocation().toOSString(); 
		
		// Update the Db2 connection with the passed in connection settings.
		ConnectionSettings existingConSettings = CoreUtils.updateSettingsOnDBConnection(conSettings, conInfo);
		boolean statusOK;
		PrintWriter messageWriter = null;
		try {
			String[] props = GeneratePureQueryXmlHelper.getProperties(conInfo, sqlFile, pureQueryXMLFileName, stmtTerminator);
			messageWriter = PlusUIPlugin.getConsolePrintWriter(true);
			GeneratePureQueryXml generator = new GeneratePureQueryXml();
			
			// Call the pureQuery API
			statusOK = generator.generatePureQueryXml(props,messageWriter);
		}
		finally {
			// This block runs whether or not generation throws, so the console writer is closed
			// and the connection is restored to its earlier settings in both cases.
			if (messageWriter != null)
				messageWriter.close();
			// Restore the old connection settings on the Db2 connection.
			CoreUtils.restoreSettingsOnDBConnection(existingConSettings, conInfo);
		}
		// statusOK is only read when the try block completed. A false result adds nothing and
		// raises no error, so execute still goes on to openEditor.
		if (statusOK) {
			// Update the working copy editor with the new incrementalCapture
			pureQueryXMLFile.refreshLocal(IResource.DEPTH_ZERO, null);
			IncrementalCapture ic = new IncrementalCapture(pureQueryXMLFile, null, pureQueryXMLFile.getLocalTimeStamp(), 0, null);
			
			IncrementalCapture[] icArray = runtimeGroupWorkingCopy.getIncrementalCaptures();
			// Arrays are fixed size, so the list grows by copying: with 3 existing captures the
			// new array has length 4 and the new capture lands at index 3.
			IncrementalCapture[] newIcArray = new IncrementalCapture[icArray.length+1];		
			for (int i=0;i<icArray.length;i++){
				newIcArray[i] = icArray[i];
			}
			newIcArray[icArray.length]=ic;
			runtimeGroupWorkingCopy.setIncrementalCaptures(newIcArray);
		}
		
	}

	
	/**
	 * Override to refresh contents of editor if one is open
	 */
	@Override
	protected void openEditor() {
		IEditorPart part = RepositoryExplorerLinkHelper
				.isOpenInEditor(runtimeGroupWorkingCopy);
		if (part != null) {
			((RuntimeGroupWorkingCopyEditor)part).refreshCapturedSQL();
		}
		super.openEditor();
	}
	
	
	
	
	
}
