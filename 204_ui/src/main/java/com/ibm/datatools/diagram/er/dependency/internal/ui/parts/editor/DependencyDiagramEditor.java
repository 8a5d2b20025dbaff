/*
 * Provides the editor for dependency diagrams. setInput records the name of the incoming diagram,
 * and init applies whatever name is stored at that point as the tab title. Property sheet and undo
 * adapters are resolved through class objects that are looked up by name once and cached. The Find
 * action is installed only for the matching editor id. Saving is disabled and the editor never
 * reports itself dirty.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.parts.editor;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.properties.PropertySheetPage;
import com.ibm.datatools.diagram.internal.core.dialogs.FindReplaceDialog;
import com.ibm.datatools.diagram.internal.core.findreplace.FindReplaceTarget;
import com.ibm.datatools.diagram.internal.core.parts.AbstractDataDiagramEditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditorInput;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;

public class DependencyDiagramEditor extends AbstractDataDiagramEditor {
	
	private String diagramName;
	
	IFindReplaceTarget target = new FindReplaceTarget(this);
	
	/**
	 * Removes this editor as a command stack listener before the superclass teardown.
	 */
	public void dispose()
	{
		getCommandStack().removeCommandStackListener(this);
		super.dispose();
	}

	static Class propertySheetPageClass;
	
	static Class undoContextClass;

	/**
	 * Each call returns a new property sheet page, while undo-context requests get the shared
	 * context from the plugin's command manager. Any other type goes to the superclass.
	 */
	public Object getAdapter(Class type) {
		if (type == (propertySheetPageClass == null ? propertySheetPageClass = DependencyDiagramEditor.lookupClass("org.eclipse.ui.views.properties.IPropertySheetPage")
				: propertySheetPageClass)) {
			return new PropertySheetPage(this);
		}
		
		if (type == (undoContextClass == null ? undoContextClass = DependencyDiagramEditor.lookupClass("org.eclipse.core.commands.operations.IUndoContext")
				: undoContextClass)) {
			return DataToolsPlugin.getDefault().getCommandManager().getUndoContext();
		}
		return super.getAdapter(type);
	}
	
	public void init(final IEditorSite site, IEditorInput input) throws PartInitException{
		super.init(site, input);
		setPartName(diagramName);
		// This is the same id that the action bar contributor returns and that DiagramAction opens
		// with.
		if (site.getId().equals("DataDependencyDiagramEditor")) {
			getEditorSite().getActionBars().setGlobalActionHandler(
					ActionFactory.FIND.getId(),  new Action() {
						public void run() {
							 FindReplaceDialog findDialog = new FindReplaceDialog();
							findDialog.updateTarget(target, true);
				        	findDialog.open();
						}		
			});
			getEditorSite().getActionBars().updateActionBars();
		}
	}

	public String getContributorId() {
		return PropertySheetPage.CONTRIBUTOR_ID;
	}
	
	/**
	 * Remembers the diagram name when the input is a diagram editor input.
	 */
	public void setInput(IEditorInput input) {
		super.setInput(input);
        // Any other input type leaves diagramName unchanged.
        if (input instanceof DiagramEditorInput) {
			DiagramEditorInput diaEditInput = (DiagramEditorInput) input;
			Diagram diagram = diaEditInput.getDiagram();
			diagramName = diagram.getName();
		}		
	}


	/**
	 * The palette content is the diagram itself.
	 */
	protected Object getDefaultPaletteContent() {
		return super.getDiagram();
	}

	/**
	 * A missing class becomes a NoClassDefFoundError, so callers need no checked handling.
	 */
	static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Save As is not supported for this editor.
	 * 
	 * @return <code>false</code> to disable the action.
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}
	
	/**
	 * Save and Save As do nothing, which fits isDirty always returning false.
	 */
	public void doSave(IProgressMonitor progressMonitor) {
	}
	
	public void doSaveAs() {
	}
	
	public boolean isDirty() {
		return false;
	}
}
