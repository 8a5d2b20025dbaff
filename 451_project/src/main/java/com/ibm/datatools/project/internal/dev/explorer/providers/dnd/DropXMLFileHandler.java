/*
 * Handles drops in the data development navigator onto XML-related folders and development project
 * nodes. validateDrop accepts a target by its node type alone. handleDrop passes the dragged data
 * to run, which first compares the server type of the source project's connection with the target
 * project's and shows an information dialog when they differ. It then asks TransferFactory for one
 * ITransfer per selected element and executes each. The dialog does not end the drop: the
 * transfers run after it is closed either way.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DropXMLFileHandler extends CommonDropAdapterAssistant  implements DataDevDnDHandler {



	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		// aDropTargetEvent.data carries the dragged selection; run reports true only when at least
		// one element produced a transfer, which becomes OK status.
		boolean b = run(aDropAdapter.getCurrentOperation(), aDropTargetEvent.data, aTarget);
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * Returns OK status if dropping on the target object is valid;
	 * cancel status otherwise
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		// Only the target node type is checked here; the operation and transfer type do not affect
		// the result.
		boolean b = target instanceof IXMLFolder 
				|| target instanceof IXMLDocumentsFolder 
				|| target instanceof IXSLTFolder 
				|| target instanceof IXSDFolder
				|| target instanceof IXMLMappingsFolder
				|| target instanceof IWSDLFolder
				|| target instanceof IDatabaseDevelopmentProject;
		return b ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * Returns true if handle the drop; false otherwise
	 */
	@Override
	public boolean run(int aCurrentOperation, Object source, Object target) {
		// Stays false when the source is not a structured selection or when the factory yields no
		// transfer for any element.
		boolean rtn = false;
		
		// issue message dialog if source/target are not like servers
		if (!isLikeServer(source, target)) {
			displayUnlikeServerDialog();
		}
		
		if(source instanceof IStructuredSelection){
			Iterator iter = ((IStructuredSelection)source).iterator ();
			while(iter.hasNext()){
				// A null transfer means the factory has nothing for this element and target pair,
				// so the element is skipped without a message.
				ITransfer transfer = TransferFactory.getTransfer(aCurrentOperation, iter.next(), target);
				if(transfer!=null){
					transfer.execute();
					rtn = true;
				}
			}
			return rtn;
		}
		return rtn;
	}
	
	/**
	 * Get the connection information for the target
	 *
	 * @param target aObject
	 * @return ConnectionInfo target connection info
	 */
	private ConnectionInfo targetConnectionInfo(Object target) {
		
		IProject targetProj = null;
    	
		// Resolves the workspace project by target type: a project node directly, the XML folder
		// through its parent, a raw IProject as is; any other type leaves the project null before
		// the lookup.
		if (target instanceof IDatabaseDevelopmentProject) {
			targetProj = ((IDatabaseDevelopmentProject)target).getProject();	
		} else if (target instanceof IXSLTFolder 
				|| target instanceof IXSDFolder
				|| target instanceof IXMLDocumentsFolder
				|| target instanceof IWSDLFolder
				|| target instanceof IXMLMappingsFolder) {
			// the project is the grandparent of these folders
			targetProj = ((IDatabaseDevelopmentProject)
				((IVirtual)target).getParent().getParent()).getProject();
		} else if (target instanceof IXMLFolder) {
			targetProj = ((IDatabaseDevelopmentProject)((IVirtual)target).getParent()).getProject();
		} else if (target instanceof IProject) {
			targetProj = (IProject)target;
		}
    	
		ConnectionInfo targetConInfo = ProjectHelper.getConnectionInfo(targetProj);
		
		return targetConInfo;
	}

	/**
	 * Get the connection information for the source
	 *
	 * @param source Object
	 * @return ConnectionInfo source connection info
	 */
	private ConnectionInfo sourceConnectionInfo(Object source) {
		IProject sourceProj = null;

		if (source instanceof IStructuredSelection) {
			// Only the first selected element decides the source project, and only when it is a
			// file; otherwise the project stays null.
			Object o = ((IStructuredSelection)source).getFirstElement();
			if (o instanceof IFile) {
				sourceProj = ((IFile)o).getProject();
			}
		}
		
		ConnectionInfo sourceConInfo = ProjectHelper.getConnectionInfo(sourceProj);
		
		return sourceConInfo;
	}

	/**
	 * Determine if the source and the target are from like servers
	 * 
	 * @param source Object
	 * @param target Object
	 * @return true if like servers; false otherwise
	 */
	private boolean isLikeServer(Object source, Object target) {

		ConnectionInfo sourceConInfo = sourceConnectionInfo(source);
		ConnectionInfo targetConInfo = targetConnectionInfo(target);
		
		DB2Version sourceVer = DB2Version.getSharedInstance(sourceConInfo);
		DB2Version targetVer = DB2Version.getSharedInstance(targetConInfo);
		
		// Like servers means isSameServerType holds between the versions derived from the source
		// and target connections.
		return sourceVer.isSameServerType(targetVer);
	}
	
	/**
	 * Displays a message stating that transfers between unlike servers are not supported
	 */
	public void displayUnlikeServerDialog() {
		// syncExec runs the dialog on the UI thread and blocks the calling thread until it
		// finishes, so run resumes only after the message is closed.
		Display.getDefault().syncExec(new Runnable() {
		
			@Override
			public void run() {
				 // Display message
        	  	MessageDialog md = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),  
        	  			ResourceLoader.DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_TITLE, 
              null, ResourceLoader.DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_XML, 
              MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);
				// open blocks until the single OK button is pressed or the dialog is closed.
				md.open();
			}
		});
	}

}
