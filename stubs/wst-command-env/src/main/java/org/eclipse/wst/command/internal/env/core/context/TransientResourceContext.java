// Stand-in for org.eclipse.wst.command.internal.env.core.context.TransientResourceContext (web tools command
// environment): a resource context of one run, not saved: files are overwritten and folders created.
package org.eclipse.wst.command.internal.env.core.context;

public class TransientResourceContext implements ResourceContext {

	public boolean isOverwriteFilesEnabled() {
		return true;
	}

	public boolean isCreateFoldersEnabled() {
		return true;
	}
}
