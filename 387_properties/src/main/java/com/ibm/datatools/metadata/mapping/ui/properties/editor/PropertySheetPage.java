/*
 * Tabbed property sheet page that points the workbench's global Undo and Redo commands at the
 * mapping editor's own undo and redo actions. The constructor keeps the contributor as a workbench
 * part. Setting action bars unwraps that part to reach the editor's action bar contributor, then
 * registers its actions.
 */
package com.ibm.datatools.metadata.mapping.ui.properties.editor;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorActionBarContributor;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.modeler.properties.DataToolsTabbedPropertySheetPage;

import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

public class PropertySheetPage
extends DataToolsTabbedPropertySheetPage {

	public static String CONTRIBUTOR_ID = "com.ibm.datatools.properties"; //$NON-NLS-1$
	
	private IWorkbenchPart workbenchPart;
	
	public PropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor) {
		super(tabbedPropertySheetPageContributor);		
		// The contributor must also be an IWorkbenchPart, or this cast throws ClassCastException
		// during construction.
		this.workbenchPart = (IWorkbenchPart) tabbedPropertySheetPageContributor;
	}
	
	public void setActionBars(IActionBars actionBars) {
		super.setActionBars(actionBars);
		// Each cast must hold: the part is a MSLEditorAdapterFactory.WorkbenchPartAdapter, its
		// source an MSLEditor, and that editor's contributor a MappingEditorActionBarContributor,
		// or this throws ClassCastException.
		MappingEditorActionBarContributor mappingEditorActionBarContr =
			(MappingEditorActionBarContributor)((MSLEditor)((MSLEditorAdapterFactory.WorkbenchPartAdapter)workbenchPart).getSource()).getActionBarContributor();
		UndoAction undoAction = mappingEditorActionBarContr.getUndoAction(); 
		RedoAction redoAction = mappingEditorActionBarContr.getRedoAction();

		// Undo and Redo in the property sheet then run the editor's actions.
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(),
										  undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(),
										  redoAction);
	}
}
