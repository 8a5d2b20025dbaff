// Stand-in for org.eclipse.wst.command.internal.env.core.context.ResourceContext (web tools command environment):
// the resource context a command environment is made with (nothing here reads its settings).
package org.eclipse.wst.command.internal.env.core.context;

public interface ResourceContext {
}
