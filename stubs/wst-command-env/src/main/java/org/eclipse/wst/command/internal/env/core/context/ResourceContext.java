// Stand-in for org.eclipse.wst.command.internal.env.core.context.ResourceContext (web tools command environment):
// whether commands may overwrite files and create folders.
package org.eclipse.wst.command.internal.env.core.context;

public interface ResourceContext {

	boolean isOverwriteFilesEnabled();

	boolean isCreateFoldersEnabled();
}
