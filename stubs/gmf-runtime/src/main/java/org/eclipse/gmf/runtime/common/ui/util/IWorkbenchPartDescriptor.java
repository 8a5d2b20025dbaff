// Stand-in for org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor of the graphical modelling
// runtime (not served): names a workbench part (id, class, page) without holding the part.
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.IWorkbenchPage;

public interface IWorkbenchPartDescriptor {

	String getPartId();

	Class getPartClass();

	IWorkbenchPage getPartPage();
}
