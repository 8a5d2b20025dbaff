package com.ibm.datatools.aqt.martmodel.utilities.sp;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Registry of listeners that are notified when a new mart has been created.
 */
public class DeployMartRegistry {

    /**
     * The instance is created lazily without synchronization, so two threads calling getInstance
     * at the same time can each create a registry.
     */
    private static DeployMartRegistry theRegistry = null;

    /**
     * Returns the shared registry, creating it on first use.
     */
    public static DeployMartRegistry getInstance() {
        if (theRegistry == null) {
            theRegistry = new DeployMartRegistry();
        }
        return theRegistry;
    }

    /**
     * Listeners are kept in registration order and notifyAll calls them in that order.
     */
    private final List<IDeployMartListener> mListeners = new LinkedList<IDeployMartListener>();

    public void addListener(IDeployMartListener listener) {
        // Adding a listener that is already registered (by equals) does nothing, so each listener
        // is notified once per call.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(IDeployMartListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Notifies all listeners, stopping at the first one that returns a status
     * that is not OK.
     * 
     * @param database
     * @param acceleratorName
     * @param martName
     * @param monitor
     * @return the last status returned by a listener, or OK if there are none
     */
    public IStatus notifyAll(Database database, String acceleratorName,
            String martName, IProgressMonitor monitor) {
        IStatus status = Status.OK_STATUS;
        // Once a listener returns a status that is not OK, the listeners after it are not called
        // at all.
        for (IDeployMartListener listener : mListeners) {
            status = listener.newMartCreated(database, acceleratorName,
                    martName, monitor);
            if (!status.isOK()) {
                break;
            }
        }
        return status;
    }
}
