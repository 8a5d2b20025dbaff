/*
 * Base for accelerator removal: a subclass receives the accelerator and connection once at
 * construction, keeps them final, and performs the actual drop in doDrop.
 */
package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.dse.Accelerator;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class RemoveAcceleratorUtility {

    protected final Accelerator accel;

    protected final Connection conn;

    public RemoveAcceleratorUtility(Accelerator accel, Connection conn) {
        this.accel = accel;
        this.conn = conn;
    }

    public abstract void doDrop(IProgressMonitor monitor) throws Exception;
}
