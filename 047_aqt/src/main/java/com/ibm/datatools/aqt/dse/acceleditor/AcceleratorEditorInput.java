/*
 * Wraps a connection profile and an accelerator as an Eclipse editor input, so the workbench can
 * open an editor for that pair. Identity rests on names: equals and hashCode both use the profile
 * name, the accelerator name and the exact runtime class. This lets the workbench find an editor
 * that is already open for the same accelerator on the same profile. The editor name comes from
 * the accelerator, and the tooltip joins both names. The input offers no image, persistence or
 * adapters.
 */
package com.ibm.datatools.aqt.dse.acceleditor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for editing dse accelerators.
 */
public class AcceleratorEditorInput implements IEditorInput {
    /** id of the accelerator editor. */
    public static final String ACCEL_EDITOR_ID = "com.ibm.datatools.aqt.acceleratorEditor"; //$NON-NLS-1$
    
    /**
     * Both fields are set once by the constructor and never reassigned; hashCode copes with either
     * being null by falling back to the identity hash.
     */
    private IConnectionProfile profile;
    private AbstractAccelerator accelerator;

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + accelerator.getName() + "@" + profile.getName(); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // Another input that lacks a profile or an accelerator, or this input lacking a profile,
        // is never equal, so such inputs never match an open editor.
        if (obj instanceof AcceleratorEditorInput) {
            if( ((AcceleratorEditorInput) obj).getProfile() == null || ((AcceleratorEditorInput) obj).getAccelerator() == null) {
                return false;
            }
            if (getProfile() == null) {
                return false;
            }
            // The exact class check keeps a subclass such as InstallationLogEditorInput from
            // matching an accelerator editor input with the same names, so the two kinds of editor
            // open separately.
            if (getProfile().getName().equals(((AcceleratorEditorInput) obj).getProfile().getName())
                    && getAccelerator().getName()
                        .equals(((AcceleratorEditorInput) obj).getAccelerator().getName())
                    && obj.getClass().equals(this.getClass())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Any missing name falls back to the identity hash.
        if (profile == null || profile.getName() == null) {
            return super.hashCode();
        }
        if (accelerator == null) {
            return super.hashCode();
        }
        if (accelerator.getName() == null) {
            return super.hashCode();
        }
        // Example: profile "DB2A" and accelerator "ACC1" hash the string "DB2AACC1" followed by
        // the class name; adding the class name mirrors the class check in equals.
        return (profile.getName()
                + accelerator.getName()
                + this.getClass().getName()).hashCode();

    }

    /**
     * Construct AcceleratorEditorInput with given profile and accelerator information.
     * 
     * @param connectionProfile
     *          profile to connect to
     * @param accel
     *          accelerator to edit
     */
    public AcceleratorEditorInput(final IConnectionProfile connectionProfile, final AbstractAccelerator accel) {
        this.profile = connectionProfile;
        this.accelerator = accel;
    }

    /**
     * Get connection profile.
     * 
     * @return the profile
     */
    public IConnectionProfile getProfile() {
        return profile;
    }

    /**
     * Get accelerator to edit.
     * 
     * @return the Accelerator
     */
    public AbstractAccelerator getAccelerator() {
        return accelerator;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorInput#exists()
     */
    public boolean exists() {
        // Returning false tells the workbench that no lasting resource backs this input, so it is
        // left out of the recently used list.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
     */
    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorInput#getName()
     */
    public String getName() {
        return getAccelerator().getName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorInput#getPersistable()
     */
    public IPersistableElement getPersistable() {
        // With no persistable element, the editor is not restored when the workbench restarts.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IEditorInput#getToolTipText()
     */
    public String getToolTipText() {
        // The profile name fills the message's first placeholder and the accelerator name its
        // second.
        return NLS
            .bind(DSEMessages.AcceleratorEditorInput_TooltipText, getProfile().getName(), getAccelerator().getName());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    @SuppressWarnings("rawtypes")
    public Object getAdapter(final Class adapter) {
        return null;
    }

}
