package com.ibm.datatools.metadata.mapping.editor;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * An abstract class for scenario based IDSet 
 * classes. 
 * 
 */
public abstract class AbstractIDSet implements IIDSet {
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.editor.IIDSet#setHelp(org.eclipse.swt.widgets.Control, int)
	 */
	public void setHelp(Control control, int scenario) {
		// A null ID means this set has no help for the scenario, so the control is left unchanged.
		String helpId = getHelpContextID(scenario);
		if (helpId!=null)
			PlatformUI.getWorkbench().getHelpSystem().setHelp(control, helpId);
	}

}
