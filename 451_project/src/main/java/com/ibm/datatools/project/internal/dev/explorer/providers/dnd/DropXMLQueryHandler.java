/*
 * Handles drops in an Eclipse common navigator: validateDrop accepts only XML query folders or
 * database development projects as targets, and handleDrop passes the current operation, dropped
 * data and target to run. run asks TransferFactory for a transfer for each selected element and
 * executes each non-null one, and the result becomes OK or CANCEL status.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.dnd;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IXMLQueryFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.TransferFactory;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class DropXMLQueryHandler extends CommonDropAdapterAssistant implements DataDevDnDHandler {

	public boolean run(int aCurrentOperation, Object source, Object target) {
		boolean rtn = false; 
		// Dropped data that is not a structured selection leaves the result false, so handleDrop
		// reports CANCEL.
		if(source instanceof IStructuredSelection){
			Iterator iter = ((IStructuredSelection)source).iterator();
			while(iter.hasNext()){
				ITransfer transfer = TransferFactory.getTransfer(aCurrentOperation, iter.next(), target);
				// Elements without a transfer are skipped; one executed transfer is enough for
				// true, e.g. one of three elements.
				if(transfer !=null){
					transfer.execute();
					rtn = true;
				}
			}
		}
		
		return rtn; 
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#handleDrop(org.eclipse.ui.navigator.CommonDropAdapter, org.eclipse.swt.dnd.DropTargetEvent, java.lang.Object)
	 */
	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		boolean b = run(aDropAdapter.getCurrentOperation(), aDropTargetEvent.data, aTarget);
		return b?Status.OK_STATUS:Status.CANCEL_STATUS;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		// Any other target, including null, is rejected; operation and transfer type are not
		// checked here.
		boolean b =(target instanceof IXMLQueryFolder)||(target instanceof IDatabaseDevelopmentProject);
		return b?Status.OK_STATUS:Status.CANCEL_STATUS;

	}

}
