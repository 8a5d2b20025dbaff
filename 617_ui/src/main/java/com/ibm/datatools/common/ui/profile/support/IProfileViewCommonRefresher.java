package com.ibm.datatools.common.ui.profile.support;

import org.eclipse.core.resources.IProject;

/** Refreshes the SQL outline of a project, in full or for what changed only. */
public interface IProfileViewCommonRefresher {
	void refresh(IProject project, boolean incrementalRefresh);
}
