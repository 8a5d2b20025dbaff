// Stand-in for org.eclipse.wst.common.frameworks.datamodel.IDataModelOperation (web tools data model framework).
package org.eclipse.wst.common.frameworks.datamodel;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * Only execute is declared here, unlike the web tools interface.
 */
public interface IDataModelOperation {

	IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException;
}
