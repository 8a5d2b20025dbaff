/*
 * Runs the same rename dialog, workspace refresh and rename steps as RenameAction. The demo
 * restriction is checked only when the node is a workload. After renaming, only editor part names
 * are reset; folder tabs, menu items and views are left alone.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

public class RenameAction4WorkloadStub extends RenameAction {

	@Override
	public boolean run() {	
		
		if(this.node!=null){
			
			if ( this.node instanceof IWorkload) {
					
					IWorkload workload = (IWorkload)this.node;
					IProjectModel projectModel = workload.getProjectModel();

			
					if (projectModel != null && projectModel.isDemo()) {
						MessageBox box = new MessageBox(Display.getCurrent().getShells()[0] , SWT.ICON_INFORMATION);
						box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
						box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
						box.open();
						return true;
					}
				}

	
			// Non-workload nodes skip the demo check and come straight here. This prompt uses the
			// RENAME_MESSAGE text.
			InputDialog dlg = new InputDialog(
					Display.getCurrent().getActiveShell(),
					OSCUIMessages.ACTION_MESSAGE_RENAME_TITLE,
					OSCUIMessages.ACTION_MESSAGE_RENAME_MESSAGE,
					"", //$NON-NLS-1$
					new NodeNameValidator((INode)node.getParent()));
			if (dlg.open() == Window.OK) {
				String newName = dlg.getValue().trim();
				String oldName = this.node.getName();
				try{
				// A failed refresh is ignored and the rename proceeds.
				node.getResource().getProject().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
				}catch(Exception e){}
				node.rename(newName);
		
				Utility.reSetEditorPartName(this.node,oldName);
				
				// true reports a completed rename; false below means no node or a cancelled
				// dialog.
				return true;
			}
		}
		return false;
	}
}
