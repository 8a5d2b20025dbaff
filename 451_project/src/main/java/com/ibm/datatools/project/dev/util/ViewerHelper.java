/*
 * Gives static access to the project explorer viewer held by the singleton project explorer
 * content provider.
 */
package com.ibm.datatools.project.dev.util;

import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;

public class ViewerHelper {
	
	public static ProjectExplorerViewer getViewer() {
		return ProjectExplorerContentProvider.getInstance().getViewer();
	}
	
}
