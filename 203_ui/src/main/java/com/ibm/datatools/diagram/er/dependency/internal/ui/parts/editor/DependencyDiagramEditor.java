/*
 * Editor for dependency diagrams that are never saved: it reports itself as never dirty, ignores
 * save requests and disallows Save As. Its part name comes from the diagram in a
 * DataDiagramEditorInput, captured in setInput and applied in init. When opened under the
 * dependency editor id, it routes the workbench Find action to a find/replace dialog aimed at this
 * editor. Properties and undo come through getAdapter, and a custom factory builds the outline
 * tree from notation views.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.parts.editor;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.er.dependency.internal.ui.util.DependencyUIConstants;
import com.ibm.datatools.diagram.internal.core.dialogs.FindReplaceDialog;
import com.ibm.datatools.diagram.internal.core.findreplace.FindReplaceTarget;
import com.ibm.datatools.diagram.internal.core.parts.AbstractDataDiagramEditor;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.modeler.properties.PropertySheetPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.diagram.core.util.ViewType;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeContainerEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * Editor used to display er data object relationships
 * 
 * 
 */
public class DependencyDiagramEditor extends AbstractDataDiagramEditor {

	/**
	 * Set by setInput from the input's diagram; it stays null for any other kind of input.
	 */
	private String diagramName;

	/**
	 * One find/replace target is reused by every Find dialog this editor opens.
	 */
	private IFindReplaceTarget target = new FindReplaceTarget(this);

	/**
	 * Stops listening to the command stack before the superclass disposes the editor.
	 */
	public void dispose() {
		getCommandStack().removeCommandStackListener(this);
		super.dispose();
	}

	/**
	 * A new property sheet page is made on each request, while undo uses the plugin command
	 * manager's undo context.
	 */
	public Object getAdapter(Class type) {
		if (type == IPropertySheetPage.class) {
			return new PropertySheetPage(this);
		}

		if (type == IUndoContext.class)
			return DataToolsPlugin.getDefault().getCommandManager()
					.getUndoContext();

		return super.getAdapter(type);
	}

	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		// Uses whatever name setInput stored; this is null if the input was not a
		// DataDiagramEditorInput.
		setPartName(diagramName);
		// Find is rebound only when the site id matches the dependency editor id; under any other
		// id the default handler stays.
		if (site.getId().equals(DependencyUIConstants.DEPENDENCY_EDITOR)) {
			getEditorSite().getActionBars().setGlobalActionHandler(
					ActionFactory.FIND.getId(), new Action() {
						public void run() {
							FindReplaceDialog dialog = new FindReplaceDialog();
							dialog.updateTarget(target, true);
							dialog.open();
						}
					});
			// Refreshes the action bars so the new Find handler takes effect.
			getEditorSite().getActionBars().updateActionBars();
		}
	}

	public String getContributorId() {
		return PropertySheetPage.CONTRIBUTOR_ID;
	}

	public void setInput(IEditorInput input) {
		super.setInput(input);

		if (input instanceof DataDiagramEditorInput) {
			Diagram diagram = ((DataDiagramEditorInput) input).getDiagram();
			diagramName = diagram.getName();
		}
	}

	protected Object getDefaultPaletteContent() {
		return super.getDiagram();
	}

	public void doSave(IProgressMonitor progressMonitor) {
	}

	public void doSaveAs() {
	}

	/**
	 * Always false, so closing the editor never prompts to save.
	 */
	public boolean isDirty() {
		return false;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * A Diagram becomes the tree root whose children are its view children, group views become
	 * containers, and any other model becomes a leaf.
	 */
	protected EditPartFactory getOutlineViewEditPartFactory() {
		return new EditPartFactory() {
			public EditPart createEditPart(EditPart context, Object model) {
				if (model instanceof Diagram)
					return new TreeDiagramEditPart(model) {
						protected List getModelChildren() {
							Object model = getModel();
							if (model instanceof View) {
								// Returns a new list, so the tree holds its own list rather than
								// the view's children list itself.
								return new ArrayList(((View) getModel())
										.getChildren());
							}
							return Collections.EMPTY_LIST;
						}

					};
				if (model instanceof View
						&& ViewType.GROUP.equals(((View) model).getType()))
					return new TreeContainerEditPart(model);
				return new TreeEditPart(model);
			}
		};
	}
}
