// Stand-in for org.eclipse.wst.common.environment.IEnvironment (web tools command environment): what the commands of a
// web service wizard run in; its callers only hand it on and see that one is there.
package org.eclipse.wst.common.environment;

public interface IEnvironment {
}
