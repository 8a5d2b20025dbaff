/*
 * Defines a Save action that shows an information dialog naming its own class when run through the
 * Action API, with its icon taken from save.gif via ImageEntry; the delegate entry points only
 * print to the console or do nothing.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;

public class SaveAction extends Action implements IActionDelegate{
	
	   public SaveAction(){
	       
	        this.setText("Save");
	    }

	    @Override
	public void run() {
		// getClass().toString() gives "class " plus the fully qualified name, so a subclass would
		// report its own name.
		MessageDialog.openInformation(null,"Action",this.getClass().toString());		
	}
	public ImageDescriptor getImageDescriptor() {
		return ImageEntry
		.createImageDescriptor("save.gif");
	}

	public void run(IAction action) {
		
	}

	public void selectionChanged(IAction action, ISelection selection) {
		System.out.println("#save selection changed!");
		
	}
}
