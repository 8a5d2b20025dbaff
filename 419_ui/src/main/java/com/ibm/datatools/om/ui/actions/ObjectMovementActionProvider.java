package com.ibm.datatools.om.ui.actions;

import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.tabs.DSEDDLGenWizardPage;
import com.ibm.datatools.om.ui.tabs.DSETabsWizardPage;
import com.ibm.datatools.om.ui.tabs.DataSubsetAndPrivacyWizardPage;
import com.ibm.datatools.om.ui.tabs.OptimDDLGenWizardPage;
import com.ibm.datatools.om.ui.tabs.OptimTabsWizardPage;
import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;
import com.ibm.dbtools.om.common.ui.lib.IPasteIntoEditor;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * Copy and Paste of database objects in the Data Source Explorer: Copy keeps the selected objects
 * for a paste; Paste, on an object of another connection or schema that the copied objects can go
 * to, opens the paste wizard of the explorer (DSEPasteAction: the copy options, then the DDL); Paste a
 * test data subset with privacy masking opens it for a subset (OptimPasteAction: the options, the
 * data subset, then the DDL).
 */
public class ObjectMovementActionProvider extends CommonActionProvider {

	private Shell shell;

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		shell = site.getViewSite().getShell();
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		ISelection selection = getContext() == null ? null : getContext().getSelection();
		if (!(selection instanceof IStructuredSelection) || selection.isEmpty())
			return;
		final IStructuredSelection structured = (IStructuredSelection) selection;
		Action copy = new Action(IAManager.Copy_Menu_Name) {
			public void run() {
				copy(structured);
			}
		};
		copy.setEnabled(isSQLObjects(structured));
		menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, copy);

		final DSEPasteAction paste = new DSEPasteAction();
		Action pasteAction = new Action(IAManager.Paste_Menu_Name) {
			public void run() {
				openPasteWizard(paste, structured, new DSETabsWizardPage(), new DSEDDLGenWizardPage());
			}
		};
		Object target = structured.getFirstElement();
		pasteAction.setEnabled(structured.size() == 1 && target instanceof SQLObject
				&& LocalSelectionTransfer.getTransfer().getSelection() != null
				&& paste.canEnablePasteMenuItem((SQLObject) target));
		menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, pasteAction);

		final OptimPasteAction subsetPaste = new OptimPasteAction();
		Action subsetAction = new Action(IAManager.Paste_a_test_data_subset_with_privacy_masking) {
			public void run() {
				openPasteWizard(subsetPaste, structured, new OptimTabsWizardPage(), new DataSubsetAndPrivacyWizardPage(),
						new OptimDDLGenWizardPage());
			}
		};
		subsetAction.setEnabled(pasteAction.isEnabled() && subsetPaste.canEnablePasteMenuItem((SQLObject) target));
		menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, subsetAction);
	}

	/** Keeps the database objects for a paste. */
	public static void copy(IStructuredSelection selection) {
		LocalSelectionTransfer.getTransfer().setSelection(new StructuredSelection(selection.toList()));
		LocalSelectionTransfer.getTransfer().setSelectionSetTime(System.currentTimeMillis());
	}

	/** The paste wizard of the paste action on the target, the copied objects kept by Copy, with the action's pages. */
	private void openPasteWizard(IPasteIntoEditor paste, IStructuredSelection target, WizardPage... pages) {
		PasteWizard wizard = new PasteWizard(paste, target, pages);
		wizard.setWindowTitle(IAManager.Paste_Database_Obj_Title);
		new WizardDialog(shell, wizard).open();
	}

	private static boolean isSQLObjects(IStructuredSelection selection) {
		for (Iterator<?> it = selection.iterator(); it.hasNext();) {
			if (!(it.next() instanceof SQLObject))
				return false;
		}
		return true;
	}
}
