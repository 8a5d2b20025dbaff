package com.ibm.datatools.adm.expertassistant.ui.view;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the DBA watch tree: the entry's name; validation entries carry the error, warning or
 * information image of their severity.
 */
public class DBAWatchLabelProvider extends LabelProvider {

	public String getText(Object element) {
		return element instanceof DBAWatchEntry ? ((DBAWatchEntry) element).getName() : super.getText(element);
	}

	public Image getImage(Object element) {
		if (element instanceof DBAWatchValidationEntry && PlatformUI.isWorkbenchRunning()) {
			int severity = ((DBAWatchValidationEntry) element).getSeverity();
			String key = severity >= IStatus.ERROR ? ISharedImages.IMG_OBJS_ERROR_TSK
					: severity == IStatus.WARNING ? ISharedImages.IMG_OBJS_WARN_TSK
							: ISharedImages.IMG_OBJS_INFO_TSK;
			return PlatformUI.getWorkbench().getSharedImages().getImage(key);
		}
		return null;
	}
}
