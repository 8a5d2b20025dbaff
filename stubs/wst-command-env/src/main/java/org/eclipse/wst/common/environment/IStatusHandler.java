// Stand-in for org.eclipse.wst.common.environment.IStatusHandler (web tools command environment): the reporting of a
// command's problems, given to an environment; nothing here reports through it.
package org.eclipse.wst.common.environment;

public interface IStatusHandler {
}
