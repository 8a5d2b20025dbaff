// Stand-in for org.eclipse.gmf.runtime.common.ui.services.editor.EditorService of the graphical modelling
// runtime (not served): the editors open in the workbench's windows.
package org.eclipse.gmf.runtime.common.ui.services.editor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class EditorService {

	private static final EditorService INSTANCE = new EditorService();

	public static EditorService getInstance() {
		return INSTANCE;
	}

	/** The open (restored) editors of every page of every workbench window. */
	public List<IEditorPart> getRegisteredEditorParts() {
		List<IEditorPart> parts = new ArrayList<IEditorPart>();
		if (!PlatformUI.isWorkbenchRunning()) {
			return parts;
		}
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference ref : page.getEditorReferences()) {
					IEditorPart part = ref.getEditor(false);
					if (part != null) {
						parts.add(part);
					}
				}
			}
		}
		return parts;
	}
}
