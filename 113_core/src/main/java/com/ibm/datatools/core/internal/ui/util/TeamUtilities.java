package com.ibm.datatools.core.internal.ui.util;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.ibm.datatools.internal.core.resource.ValidateEditListener;

/**
 * Team support of model changes: before an object of a workspace model file is changed, the
 * workspace is asked whether the file may be edited (a team provider may check it out).
 */
public class TeamUtilities {

	/**
	 * True when the object's model may be changed: it is in no resource, its resource is no
	 * workspace file, or the workspace allows editing the file. A navigator node stands for the
	 * model object it sits under.
	 */
	public static boolean okToEdit(Object object) {
		while (object instanceof IVirtualNode) {
			object = ((IVirtualNode) object).getParent();
		}
		Resource resource = object instanceof EObject ? ((EObject) object).eResource() : null;
		if (resource == null || resource.getURI() == null || !resource.getURI().isPlatformResource()) {
			return true;
		}
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true)));
		if (!file.exists()) {
			return true;
		}
		Shell shell = null;
		if (PlatformUI.isWorkbenchRunning()) {
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			shell = window == null ? null : window.getShell();
		}
		ValidateEditListener.INSTANCE.validateEditStart(resource);
		try {
			IStatus status = ResourcesPlugin.getWorkspace().validateEdit(new IFile[] { file }, shell);
			return status.isOK();
		} finally {
			ValidateEditListener.INSTANCE.validateEditEnd(resource);
		}
	}
}
