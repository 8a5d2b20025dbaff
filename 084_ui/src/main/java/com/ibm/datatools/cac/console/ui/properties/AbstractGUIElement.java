/*
 * Base GUI element that keeps a read-only flag and enables or disables one attached control to
 * match it. Each update variant records the flag, then calls EnableControls with its inverse. With
 * no attached control, the default here, enabling does nothing and IsActive reports true.
 */
package com.ibm.datatools.cac.console.ui.properties;

import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.models.server.cacserver.CACObject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractGUIElement implements IGUIElement
{
    
    public static final int STANDARD_LABEL_WIDTH  = 105;
    
    public static final int STANDARD_LABEL_HEIGHT = 25;
    
    public static final int ADDITIONAL_APPEARANCE_LABEL_WIDTH = 55;
    
    public static final int MINIMUM_HEIGHT = -1;
    
    public static final Color HIGHLIGHT_COLOR = new Color (null, 255, 0, 0);
    
    protected static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
    
    protected Color                 defaultColor;
    
    // The read-only capability describes if the current element is not editable.
    protected boolean              readOnly      =  false;
    
	private boolean forceUpdate = false;
        
    public  void update (CACObject obj, boolean readOnly)
    {
        this.readOnly=readOnly;
        EnableControls(!readOnly);
    }
    
    public  void update (CACObject obj, boolean readOnly, boolean isDefaultValue)
    {
        this.readOnly=readOnly;        
        EnableControls(!readOnly);
    }
    
    /**
     * An EObject that is also a CACObject goes to the CACObject overload, so a subclass override
     * of that overload handles it; other EObjects only get the flag update.
     */
    public void update (EObject obj, boolean readOnly)
    {
        if(obj instanceof CACObject)
            update ((CACObject) obj, readOnly);
        else
        {
            this.readOnly=readOnly;
            EnableControls(!readOnly);
         }
    }
    
    /**
     * The default-value flag is dropped; this behaves like the two-argument EObject update.
     */
    public  void update (EObject obj, boolean readOnly, boolean isDefaultValue)
    {
        update (obj, readOnly);
    }
    
	public void setForceUpdate(boolean forceUpdate) {
	}
	
	public boolean isForceUpdate() {
		return forceUpdate;
	}
    
    public Control getAttachedControl ()
    {
        return null;
    }
    
	public void clearControls() 	{	}	

    
    public void EnableControls (boolean enable)
    {
    if (getAttachedControl()!=null)
         getAttachedControl ().setEnabled (enable);
    }
    
    
    /**
     * Active means the attached control is not disposed; an element with no control always counts
     * as active, so the section keeps updating it.
     */
    public boolean IsActive ()
    {
        if (getAttachedControl ()!=null)
            return !getAttachedControl().isDisposed ();
        else 
            return true;
    }
    
    public boolean canModify()
    {
        return !this.readOnly;
    }
    
    public void setReadOnly (boolean readOnly)
    {
        this.readOnly = readOnly;
    }

}
