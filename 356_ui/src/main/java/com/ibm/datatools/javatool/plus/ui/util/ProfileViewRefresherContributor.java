/*
 * Implements the common profile view refresher by passing each project and incremental flag
 * straight to ProfilerRefreshAction.refresh.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.ui.profile.support.IProfileViewCommonRefresher;
import com.ibm.datatools.javatool.plus.ui.actions.ProfilerRefreshAction;

import org.eclipse.core.resources.IProject;

public class ProfileViewRefresherContributor implements IProfileViewCommonRefresher {
	
	public void refresh(IProject project, boolean incrementalRefresh) {
		ProfilerRefreshAction.refresh(project,incrementalRefresh);
	}
	
}
