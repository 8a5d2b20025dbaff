package com.ibm.datatools.aqt.dse.acceleditor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Input specialization for Installation Log Editor.
 */
public class InstallationLogEditorInput extends AcceleratorEditorInput {
    /** id of the installation log viewer. */
    public static final String ACCEL_LOGVIEWER_ID = "com.ibm.datatools.aqt.installationLogEditor"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.aqt.dse.acceleditor.AcceleratorEditorInput#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // Compares class names with != on Strings, so the check depends on reference identity of
        // the names. A null argument throws here instead of returning false.
        if (this.getClass().getName() != obj.getClass().getName()) {
            return false;
        }
        // The superclass check already requires the same class.
        return super.equals(obj);
    }

    /**
     * Creates input for the installation log viewer.
     * 
     * @param profile
     *            connection profile for current server
     * @param accel
     *            the accelerator
     */
    public InstallationLogEditorInput(final IConnectionProfile profile, final AbstractAccelerator accel) {
        super(profile, accel);
    }
}
