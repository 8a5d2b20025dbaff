/*
 * Default behaviour for resource property elements: no attached control unless a subclass supplies
 * one, so enabling does nothing, and an element counts as active until its attached control is
 * disposed.
 */
package com.ibm.datatools.modeler.properties.resource;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractResourceGUIElement implements IResourceGUIElement {

	public final static int STANDARD_LABEL_WIDTH = 105;
	public final static int STANDARD_LABEL_HEIGHT = 25;


	public void clearControls() {
	}
	
	public boolean IsActive(){
		if(this.getAttachedControl() !=null){
			return(!this.getAttachedControl().isDisposed());
		}
		// With no attached control there is nothing that can be disposed, so the element is
		// treated as active.
		return true;
	}
	public void EnableControls(boolean enable) {
		if(this.getAttachedControl() !=null){
			this.getAttachedControl().setEnabled(enable);
		}
	}
    public Control getAttachedControl(){
        return null;
    }
    
    protected Object getElement(IStructuredSelection ss){
    	return ss.getFirstElement();
    }
  
}
