// Stand-in for org.eclipse.wst.command.internal.env.core.context.TransientResourceContext (web tools command
// environment): a resource context of one run, not saved.
package org.eclipse.wst.command.internal.env.core.context;

public class TransientResourceContext implements ResourceContext {
}
