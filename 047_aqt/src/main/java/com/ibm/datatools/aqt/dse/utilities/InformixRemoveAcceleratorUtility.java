/*
 * Drops an accelerator on an Informix server: doDrop hands the connection, the name of the
 * accelerator parent's profile and the accelerator's own name to a stored-procedure helper, with
 * null as the last argument.
 */
package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.martmodel.utilities.sp.InformixStoredProcUtilities;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Drop Accelerator (Data Warehouse Accelerator only)
 * 
 */
public class InformixRemoveAcceleratorUtility extends RemoveAcceleratorUtility {
    public InformixRemoveAcceleratorUtility(Accelerator accel, Connection conn) {
        super(accel, conn);
    }

    @Override
    public void doDrop(IProgressMonitor monitor) throws Exception {
        new InformixStoredProcUtilities().callAccelRemoveDWA(this.conn, this.accel.getParent().getProfile().getName(), this.accel.getName(), null);

    }
}
