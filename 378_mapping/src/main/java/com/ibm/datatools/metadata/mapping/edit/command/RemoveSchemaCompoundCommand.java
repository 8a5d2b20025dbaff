/*
 * Compound command that removes schema resource specifications and keeps a mapping tree viewer in
 * step. After the inherited execute or undo runs, it queues a viewer reset on the display thread
 * with asyncExec. After undo it also reselects the tree items of the restored schemas. Redo simply
 * reruns execute.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.swt.widgets.TreeItem;

public class RemoveSchemaCompoundCommand extends MappingCompoundCommand {
	protected MappableTreeViewer viewer;

	protected List schemaResourceSpecifications = new ArrayList();

	public RemoveSchemaCompoundCommand(MappingEditor mappingEditor,
			MappableTreeViewer viewer, List schemaResourceSpecifications) {
		super(mappingEditor);
		this.viewer = viewer;
		// The plural label is used only for more than one specification, so an empty or
		// single-element list gets the singular one.
		String key = (schemaResourceSpecifications.size() > 1) ? MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVESCHEMAS
				: MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVESCHEMA;
		this.schemaResourceSpecifications = schemaResourceSpecifications;
		setLabel(key);
	}

	public void execute() {
		super.execute();
		// asyncExec queues the reset on the display thread, so it runs after this method and the
		// inherited execute have returned.
		viewer.getControl().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				viewer.resetViewer();
			}
		});
	}

	public void undo() {
		super.undo();
		viewer.getControl().getShell().getDisplay().asyncExec(new Runnable() {
			public void run() {
				viewer.resetViewer();

				// Items are looked up after resetViewer in the same runnable, so they are taken
				// from the reset tree.
				List schemaTreeItemsToSelect = new ArrayList();
				Iterator x = schemaResourceSpecifications.iterator();
				while (x.hasNext()) {
					MSLResourceSpecification nextSchemaResourceSpecification = (MSLResourceSpecification) x
							.next();
					TreeItem schemaTreeItem = viewer
							.getSchemaTreeItem(nextSchemaResourceSpecification);
					// A specification without a tree item is traced and skipped. Selection still
					// goes ahead with whatever items were found, possibly none.
					if (schemaTreeItem != null) {
						schemaTreeItemsToSelect.add(schemaTreeItem);
					} else {
						MSLEditorPlugin.getPlugin().trace(
								new StringBuffer(
										"Unable to find tree item for schema ") //$NON-NLS-1$
										.append(
												nextSchemaResourceSpecification
														.getRoot()).toString());
					}
				}

				viewer.getTree()
						.setSelection(
								(TreeItem[]) schemaTreeItemsToSelect
										.toArray(new TreeItem[schemaTreeItemsToSelect
												.size()]));
			}
		});
	}

	/**
	 * Redo repeats the full execute, including the deferred viewer reset.
	 */
	public void redo() {
		execute();
	}

}
