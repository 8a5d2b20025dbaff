package com.ibm.datatools.db2.internal.ui.explorer.providers.content.alias;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IProfileListener;
import org.eclipse.datatools.connectivity.ProfileManager;

import com.ibm.datatools.db2.ui.UiPlugin;

/**
 * Remembers the virtual connections (alias profiles) that the user deletes, so that alias discovery
 * (DB2AliasManager) does not make them again unless restoring deleted aliases is enabled: a deleted
 * alias's "deletedAlias" workspace mark turns from "not_deleted" to "deleted".
 */
public class DB2AliasDeletedNames implements IProfileListener {
	private static final String DELETED_ALIAS = "com.ibm.datatools.db2.ui.deletedAlias"; //$NON-NLS-1$

	public void addListener() {
		ProfileManager.getInstance().addProfileListener(this);
	}

	public void profileDeleted(IConnectionProfile profile) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		QualifiedName qName = new QualifiedName(DELETED_ALIAS, profile.getName());
		try {
			// only the profiles that alias discovery made carry the mark
			if ("not_deleted".equals(root.getPersistentProperty(qName))) { //$NON-NLS-1$
				root.setPersistentProperty(qName, "deleted"); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			UiPlugin.log(e);
		}
	}

	public void profileAdded(IConnectionProfile profile) {
	}

	public void profileChanged(IConnectionProfile profile) {
	}
}
