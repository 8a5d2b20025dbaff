/*
 * Accepts a drop on one pane of the mapping editor only as a copy and collects the workspace files
 * it carries. Each file is turned into resource specifications, which are resolved in the editor's
 * resource set. One compound command then adds them all to the side named by position. From the
 * file system, a path counts only when it maps to an existing workspace file; from a local
 * selection, only IFile elements count. A file that fails is logged and skipped, and a drop
 * yielding no specification changes nothing.
 */
package org.eclipse.emf.mapping.presentation.viewer;

import com.ibm.datatools.metadata.mapping.edit.command.AddSchemaCommand;
import com.ibm.datatools.metadata.mapping.edit.command.AddSchemaCompoundCommand;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.ui.wizards.MSLRootHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;

/**
 * Model files dropped on the source (position 1) or target (position 2) pane of the mapping editor, from the
 * workspace (a selection of files) or the file system (files inside the workspace), are added to that side of
 * the mapping as schemas, in one undoable step.
 */
public class SchemaDropListener extends DropTargetAdapter {

	protected final MSLEditor editor;

	protected final int position;

	public SchemaDropListener(MSLEditor editor, int position) {
		this.editor = editor;
		this.position = position;
	}

	public void dragEnter(DropTargetEvent event) {
		// Offers a copy whenever the drag source allows one and refuses the drop otherwise, so a
		// move or a link is never accepted.
		event.detail = (event.operations & DND.DROP_COPY) != 0 ? DND.DROP_COPY : DND.DROP_NONE;
	}

	/**
	 * Runs the same check again when the user changes the operation during the drag, so a switch
	 * to move becomes a copy or is refused.
	 */
	public void dragOperationChanged(DropTargetEvent event) {
		dragEnter(event);
	}

	public void drop(DropTargetEvent event) {
		List files = new ArrayList();
		// A file-system drop carries absolute paths. getFileForLocation maps each one to the
		// workspace file at that location and returns null for a path outside the workspace; such
		// paths, and files that do not exist in the workspace, are left out.
		if (FileTransfer.getInstance().isSupportedType(event.currentDataType) && event.data instanceof String[]) {
			String[] paths = (String[]) event.data;
			for (int i = 0; i < paths.length; i++) {
				IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(paths[i]));
				if (file != null && file.exists()) {
					files.add(file);
				}
			}
		} else if (LocalSelectionTransfer.getTransfer().isSupportedType(event.currentDataType)) {
			// With this transfer the event carries no usable data; the selection is read from the
			// transfer object itself.
			ISelection selection = LocalSelectionTransfer.getTransfer().getSelection();
			if (selection instanceof IStructuredSelection) {
				for (Iterator i = ((IStructuredSelection) selection).iterator(); i.hasNext();) {
					Object o = i.next();
					if (o instanceof IFile) {
						files.add(o);
					}
				}
			}
		}
		// Called even when no file matched; addSchemas then returns before building any command.
		addSchemas(files);
	}

	/** Adds the model files to the listener's side of the mapping. */
	protected void addSchemas(List files) {
		ResourceSet resourceSet = editor.getMappingDomain().getResourceSet();
		List specifications = new ArrayList();
		for (Iterator i = files.iterator(); i.hasNext();) {
			IFile file = (IFile) i.next();
			try {
				// One file may give several specifications. Each one is resolved in the shared
				// resource set before it is queued.
				List created = MSLRootHelper.createMSLResource(file.getFullPath().toString(), null, null, resourceSet);
				for (Iterator j = created.iterator(); j.hasNext();) {
					MSLResourceSpecification spec = (MSLResourceSpecification) j.next();
					ModelResolver.resolveResource(spec, null, resourceSet);
					specifications.add(spec);
				}
			} catch (CoreException e) {
				// Only this file is skipped; the loop goes on, so the remaining files are still
				// added.
				MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), e);
			}
		}
		if (specifications.isEmpty()) {
			return;
		}
		// The compound command gets the whole list and one AddSchemaCommand per specification, in
		// the order the files came, and runs on the stack as a single entry.
		AddSchemaCompoundCommand command = new AddSchemaCompoundCommand(specifications, editor, position);
		for (Iterator i = specifications.iterator(); i.hasNext();) {
			command.append(new AddSchemaCommand(editor, position, (MSLResourceSpecification) i.next()));
		}
		editor.getMappingDomain().getCommandStack().execute(command);
	}
}
