/*
 * Lets IIDSet implementations attach workbench help: setHelp maps the numeric id through
 * getHelpContextID and registers the result on the control.
 */
package com.ibm.datatools.metadata.mapping.editor;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public abstract class AbstractIDSet implements IIDSet {

	public void setHelp(Control control, int id) {
		String contextID = getHelpContextID(id);
		// A null context ID means no help, so the control is left unchanged.
		if( contextID != null ){
			IWorkbench bench = PlatformUI.getWorkbench();
			IWorkbenchHelpSystem help = bench.getHelpSystem();
			help.setHelp(control, contextID);
		}		
	}
	
}
