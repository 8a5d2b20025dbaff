// Stand-in for org.eclipse.gmf.runtime.common.ui.dialogs.SaveAllDirtyEditorsDialog of the graphical modelling
// runtime (not served): lists the workbench's unsaved editors and asks whether to save them.
package org.eclipse.gmf.runtime.common.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;

public class SaveAllDirtyEditorsDialog extends ListDialog {

	public SaveAllDirtyEditorsDialog(Shell parent) {
		super(parent);
		setTitle("Save All Modified Resources"); //$NON-NLS-1$
		setMessage("These resources have unsaved changes. Save them to continue?"); //$NON-NLS-1$
		setContentProvider(new ArrayContentProvider());
		setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return ((IEditorPart) element).getTitle();
			}

			public Image getImage(Object element) {
				return ((IEditorPart) element).getTitleImage();
			}
		});
		setInput(getDirtyEditors());
	}

	/**
	 * The unsaved editors of all the workbench's windows and pages.
	 */
	public static IEditorPart[] getDirtyEditors() {
		List<IEditorPart> dirty = new ArrayList<IEditorPart>();
		IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
		for (IWorkbenchWindow window : windows) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorPart editor : page.getDirtyEditors()) {
					dirty.add(editor);
				}
			}
		}
		return dirty.toArray(new IEditorPart[dirty.size()]);
	}
}
