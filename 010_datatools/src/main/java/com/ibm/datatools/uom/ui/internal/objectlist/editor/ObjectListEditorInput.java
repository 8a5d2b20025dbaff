package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.i18n.IAManager;

import java.lang.ref.WeakReference;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The ObjectListEditorInput class provides the structure of objects that can be used by an editor.
 */
public class ObjectListEditorInput implements IEditorInput {
    /**
     * Input object reference for the editor
     */
    private final WeakReference<Object> inputObjectRef;

    /**
     * Structured selection
     */
    public final StructuredSelection selection;

    /**
     * Connection information
     */
    private final ConnectionInfo connectionInfo;

    /**
     * Constructor
     * 
     * @param connInfo     The ConnectionInfo associated with this input
     * @param selection     Current selection
     */
    public ObjectListEditorInput(ConnectionInfo connInfo, ISelection selection) {
        connectionInfo = connInfo;
        
        // Any non-null selection that is not a StructuredSelection throws ClassCastException here.
        this.selection = (StructuredSelection) selection;
        
        Object inobj = this.selection != null ? this.selection.getFirstElement() : null;
        // Only the first selected element is kept, and only weakly, so the input does not hold it
        // in memory.
        inputObjectRef = inobj != null ? new WeakReference<Object>(inobj) : null;
    }

    /**
     * Get the object associated with this inputObjectRef.
     * 
     * @return inputObjectRef
     */
    public Object getInputObject() {
        // May be null even when an object was given, once it has been garbage collected.
        return inputObjectRef != null ? inputObjectRef.get() : null;
    }
    
    /**
     * Get the object associated with this connectionInfo.
     * 
     * @return connectionInfo
     */
    public ConnectionInfo getConnectionInfo() {
        return connectionInfo;
    }

    /**
     * Get the object associated with this profile.
     * 
     * @return profile
     */
    public IConnectionProfile getConnectionProfile() {
        return connectionInfo != null ? connectionInfo.getConnectionProfile() : null;
    }

    /**
     * Get the object associated with this managedConnection.
     * 
     * @return managedConnection
     */
    public IManagedConnection getManagedConnection() {
        IConnectionProfile profile = getConnectionProfile();
        
        // Returns the managed connection of type java.sql.Connection, or null when there is no
        // profile.
        return profile != null ? profile.getManagedConnection("java.sql.Connection") : null; //$NON-NLS-1$
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists() {
        return true;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
        // Inputs are equal when their names match, so two inputs for the same profile name open
        // one editor.
        if (o == this) return true;
        
        if (o instanceof ObjectListEditorInput) {
            ObjectListEditorInput oloei = (ObjectListEditorInput) o;
            
            if (oloei.getName().equals(getName()))
                return true;
        }
        
        return false;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Uses the same name as equals so equal inputs share a hash code.
        return getName().hashCode();
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorInput#getName()
     */
    public String getName() {
    	
        // Without a profile every input gets the same fallback name, so all such inputs count as
        // equal.
        return getConnectionProfile() != null ? getConnectionProfile().getName() : IAManager.ObjectList_connections;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() {
        return null;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText() {
        String text = getName();
        
        if (connectionInfo != null) {
            DatabaseDefinition dbdef = connectionInfo.getDatabaseDefinition();
            
            if (dbdef != null) {
                // Example: profile "SAMPLE" with product "DB2 UDB" version "V9.7" gives "SAMPLE -
                // DB2 UDB V9.7".
                text += " - " + dbdef.getProduct() + " " + dbdef.getVersion(); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        
        return text;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    public Object getAdapter(Class adapter) {
        return null;
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
