package com.ibm.datatools.optim.integration.runner;

import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs an Optim job over a set of model objects. Metadata is read through the source connection
 * and saved through the target connection.
 */
public interface IOptimRunner
{
    /**
     * Executes the Optim job for the specified objects and returns the result as an IStatus object.
     * @param context is the list of objects to extract metadata from.
     * @param sourceProfile is the connection to extract metadata from
     * @param targetProfile is the connection to save metadata
     * @param shell is the parent shell for any user interaction
     * @return status report
     */
    public IStatus execute(Collection<EObject> context, IConnectionProfile sourceProfile, IConnectionProfile targetProfile, Shell shell);
}
