/*
 * Contract between a details section and its GUI elements: the section checks IsActive, then
 * passes the current model object and read-only flag to an update overload.
 */
package com.ibm.datatools.cac.console.ui.properties;

import com.ibm.datatools.cac.models.server.cacserver.CACObject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Control;

public interface IGUIElement
{
    public abstract void update (CACObject obj, boolean readOnly);
    
    public abstract void update (EObject obj, boolean readOnly);
    
    public abstract void EnableControls (boolean enable);
    
    public abstract boolean IsActive ();
    
    public abstract Control getAttachedControl ();
}
