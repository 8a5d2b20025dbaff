// Stand-in for org.eclipse.wst.common.environment.IStatusHandler (web tools command environment): the reporting of a
// command's problems.
package org.eclipse.wst.common.environment;

import org.eclipse.core.runtime.IStatus;

public interface IStatusHandler {

	void reportError(IStatus status);

	void reportInfo(IStatus status);
}
