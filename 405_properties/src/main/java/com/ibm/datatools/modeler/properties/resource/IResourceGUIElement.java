package com.ibm.datatools.modeler.properties.resource;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This interface defines behavior for all GUI elements representing a property.
 * 
 */
public interface IResourceGUIElement {

	
	/**
	 * Called when the selection changes; the flag is passed through to the element so it can
	 * decide how to refresh itself.
	 */
	public void update(IWorkbenchPart part, ISelection selection, boolean condition);

	public void EnableControls(boolean enable);

	public boolean IsActive();

	public Control getAttachedControl();

	
}
