// Stand-in for org.eclipse.wst.common.environment.IEnvironment (web tools command environment): what the commands of a
// web service wizard run in: where problems are reported.
package org.eclipse.wst.common.environment;

public interface IEnvironment {

	IStatusHandler getStatusHandler();
}
