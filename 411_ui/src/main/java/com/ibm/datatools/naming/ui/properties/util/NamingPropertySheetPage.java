/*
 * Makes the workbench Undo and Redo commands run the glossary editor's own actions while this
 * property sheet page is active. The constructor keeps the contributor as a workbench part.
 * setActionBars later casts that part to NamingModelEditorAdapterFactory.WorkbenchPartAdapter and
 * takes its source as a GlossaryEditor, so the contributor must be such an adapter wrapping that
 * editor, or the casts throw ClassCastException.
 */
package com.ibm.datatools.naming.ui.properties.util;

import com.ibm.datatools.core.ui.properties.PropertySheetPage;
import com.ibm.datatools.naming.ui.editors.GlossaryEditor;

import org.eclipse.gmf.runtime.common.ui.action.global.GlobalAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

public class NamingPropertySheetPage extends PropertySheetPage {
	private IWorkbenchPart workbenchPart;
	
	public NamingPropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor) {
		super(tabbedPropertySheetPageContributor);
		workbenchPart = (IWorkbenchPart)tabbedPropertySheetPageContributor;
	}

	public void setActionBars(IActionBars actionBars) {
		super.setActionBars(actionBars);
		
		GlossaryEditor glossaryEditor = (GlossaryEditor)((NamingModelEditorAdapterFactory.WorkbenchPartAdapter)workbenchPart).getSource();
		GlobalAction undoAction = glossaryEditor.getUndoAction();
		GlobalAction redoAction = glossaryEditor.getRedoAction();
		
		// These calls come after super.setActionBars, so the editor's undo and redo actions are
		// the handlers left for these two ids, replacing any set earlier for the same id.
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), undoAction);
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), redoAction);
	}
}
