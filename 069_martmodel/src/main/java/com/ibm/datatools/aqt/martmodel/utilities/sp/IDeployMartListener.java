package com.ibm.datatools.aqt.martmodel.utilities.sp;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Listener that is notified when a new mart has been created.
 */
public interface IDeployMartListener {

    /**
     * @param database
     * @param acceleratorName
     * @param martName
     * @param monitor
     * @return the status of the listener's processing
     */
    public IStatus newMartCreated(Database database, String acceleratorName,
            String martName, IProgressMonitor monitor);

}
