package com.ibm.datatools.metadata.mapping.ui.wizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The open editors of a file (in every workbench window), and whether one of them has unsaved changes: the
 * mapping wizards mark such files, as the mapping would read the saved model.
 */
public class EditorPartUtil {

	public static IEditorPart[] findEditorParts(IResource resource) {
		List parts = new ArrayList();
		if (resource == null || !PlatformUI.isWorkbenchRunning()) {
			return new IEditorPart[0];
		}
		IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
		for (int w = 0; w < windows.length; w++) {
			IWorkbenchPage[] pages = windows[w].getPages();
			for (int p = 0; p < pages.length; p++) {
				IEditorReference[] references = pages[p].getEditorReferences();
				for (int r = 0; r < references.length; r++) {
					try {
						IEditorInput input = references[r].getEditorInput();
						if (input instanceof IFileEditorInput && resource.equals(((IFileEditorInput) input).getFile())) {
							IEditorPart part = references[r].getEditor(false);
							if (part != null) {
								parts.add(part);
							}
						}
					} catch (PartInitException e) {
						// an editor that failed to open holds no changes
					}
				}
			}
		}
		return (IEditorPart[]) parts.toArray(new IEditorPart[parts.size()]);
	}

	public static boolean containsDirtyEditor(IEditorPart[] parts) {
		for (int i = 0; parts != null && i < parts.length; i++) {
			if (parts[i].isDirty()) {
				return true;
			}
		}
		return false;
	}
}
