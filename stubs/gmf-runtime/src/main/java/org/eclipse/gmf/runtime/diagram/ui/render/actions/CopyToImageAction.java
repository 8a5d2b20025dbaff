// Stands in for org.eclipse.gmf.runtime.diagram.ui.render.actions.CopyToImageAction of the graphical modelling
// runtime (not served): Save As Image File of the active diagram editor: the file asked for (its extension
// naming the format, the default format otherwise), the diagram copied to it by CopyToImageUtil.
package org.eclipse.gmf.runtime.diagram.ui.render.actions;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.render.util.CopyToImageUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;

public class CopyToImageAction extends Action {

	private final IWorkbenchPage page;

	public CopyToImageAction(IWorkbenchPage page) {
		super("Save As Image File..."); //$NON-NLS-1$
		this.page = page;
	}

	public void init() {
		setEnabled(page != null && page.getActiveEditor() instanceof IDiagramWorkbenchPart);
	}

	public void run() {
		IEditorPart editor = page == null ? null : page.getActiveEditor();
		if (!(editor instanceof IDiagramWorkbenchPart)) {
			return;
		}
		FileDialog dialog = new FileDialog(editor.getSite().getShell(), SWT.SAVE);
		String[] extensions = new String[ImageFileFormat.VALUES.length];
		for (int i = 0; i < extensions.length; i++) {
			extensions[i] = "*." + ImageFileFormat.VALUES[i].getName(); //$NON-NLS-1$
		}
		dialog.setFilterExtensions(extensions);
		dialog.setFileName(editor.getTitle() + "." + ImageFileFormat.getDefaultImageFormat().getName()); //$NON-NLS-1$
		String file = dialog.open();
		if (file == null) {
			return;
		}
		Path path = new Path(file);
		ImageFileFormat format = ImageFileFormat.resolveImageFormat(path.getFileExtension());
		new CopyToImageUtil().copyToImage(((IDiagramWorkbenchPart) editor).getDiagramEditPart(), path,
				format != null ? format : ImageFileFormat.getDefaultImageFormat(), new NullProgressMonitor());
	}
}
