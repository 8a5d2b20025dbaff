/*
 * Offers a single-selection action that starts a filter wizard to compare the selected SQL object
 * with another. run resolves the one selected SQLObject and refuses objects in a change session
 * with an error dialog. Otherwise it passes the inherited compare input, the workbench page and
 * the selected object to a CompareWithAnotherWizard, shown in a ComparisonFilterWizardDialog.
 * isEnabled accepts a selection only when it holds exactly one item that is, or adapts to, an
 * SQLObject.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import com.ibm.datatools.compare.internal.ui.CompareWithAnotherAction;
import com.ibm.datatools.compare.internal.ui.Messages;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.extensions.filter.wizards.CompareWithAnotherWizard;
import com.ibm.datatools.compare.ui.extensions.filter.wizards.ComparisonFilterWizardDialog;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class CompareWithAnotherBasedOnFilterAction extends CompareWithAnotherAction {
	
	private static final String MENU_TEXT = Messages.CompareWithAnotherAction_label;
	private static final String MENU_TOOLTIP = Messages.CompareWithAnotherAction_tooltip;
	private static final String TITLE = CompareUIPlugin.getResourceString("compareWithAnother"); //$NON-NLS-1$
	
	protected void initialize() {
		initializeAction(null, null, MENU_TEXT, MENU_TOOLTIP);
	}
	
	public void run() {
		SQLObject selectedSQLObject = null;
		try {
			// A NullSelectionException is only printed, so selectedSQLObject stays null and the
			// null check below ends the method without any dialog.
			selectedSQLObject = (SQLObject) getUniqueSelection(SQLObject.class);			
		} catch (NullSelectionException e) {
			e.printStackTrace();
		}

		if (selectedSQLObject == null) {
			return;
		}
		// Objects that take part in a change session are not compared; the user sees the plugin's
		// in-session message instead.
		if (ChangeUtilities.isInSession(selectedSQLObject)) {
			String errorMessage = CompareUIPlugin.getInSessionErrorMessage(selectedSQLObject);
			MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, errorMessage);
			return;
		}		
		

		SQLObject selectedObject = selectedSQLObject;
		CompareWithAnotherWizard		wizard = new CompareWithAnotherWizard();
		// input and page are inherited fields; the wizard receives them as they are when run is
		// called.
		wizard.setModelComparEditorInput(input);
		wizard.setWorkbenchPage(page);
		wizard.setSelectedObject(selectedObject);
		ComparisonFilterWizardDialog 	wizardDialog = new ComparisonFilterWizardDialog(Display.getCurrent().getActiveShell(), wizard);
		wizardDialog.open();
	}

	protected boolean isEnabled(ISelection selection) {
		if(selection instanceof IStructuredSelection){
			Object[] items = ((IStructuredSelection)selection).toArray();
			// Only a one-item selection can enable the action; with two items result is null even
			// if both adapt to SQLObject.
			SQLObject result = (items.length == 1) ? getEObjectAdapter(items[0]) : null;
			if(result != null) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the item itself when it is an SQLObject, otherwise its SQLObject adapter; anything
	 * else, null included, gives null.
	 */
	protected SQLObject getEObjectAdapter(Object p_obj) {
		SQLObject result = null;
		if(p_obj instanceof SQLObject){
			result = (SQLObject) p_obj;
		} else if (p_obj instanceof IAdaptable) {
			result = (SQLObject) ((IAdaptable) p_obj).getAdapter(SQLObject.class);
		}
		return result;
	}
}
