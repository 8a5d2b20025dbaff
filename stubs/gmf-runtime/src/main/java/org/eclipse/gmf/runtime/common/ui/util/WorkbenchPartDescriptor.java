// Stand-in for org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor of the graphical modelling
// runtime (not served): a part's id, class and page.
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.IWorkbenchPage;

public class WorkbenchPartDescriptor implements IWorkbenchPartDescriptor {

	private final String partId;

	private final Class partClass;

	private final IWorkbenchPage partPage;

	public WorkbenchPartDescriptor(String partId, Class partClass, IWorkbenchPage partPage) {
		this.partId = partId;
		this.partClass = partClass;
		this.partPage = partPage;
	}

	public String getPartId() {
		return partId;
	}

	public Class getPartClass() {
		return partClass;
	}

	public IWorkbenchPage getPartPage() {
		return partPage;
	}
}
