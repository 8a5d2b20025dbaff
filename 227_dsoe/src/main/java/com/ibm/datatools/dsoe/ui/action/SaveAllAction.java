/*
 * Defines a SaveAll action that shows an information dialog naming its own class when run, with
 * its icon taken from saveall.gif via ImageEntry.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;

public class SaveAllAction extends Action {
	public SaveAllAction(){
		 this.setText("SaveAll");
	}
	
	
	@Override
	public void run() {
		MessageDialog.openInformation(null,"Action",this.getClass().toString());

	}
	
    
	 public ImageDescriptor getImageDescriptor() {
	        return ImageEntry
	                .createImageDescriptor("saveall.gif");
	    }
}
