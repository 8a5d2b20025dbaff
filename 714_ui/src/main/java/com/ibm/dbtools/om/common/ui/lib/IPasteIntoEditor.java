package com.ibm.dbtools.om.common.ui.lib;

import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;

import java.util.ArrayList;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;

/**
 * What pastes copied database objects into a target through the paste wizard: whether the copied
 * objects can be pasted there, the order of the wizard's pages, when it can finish, and the paste.
 */
public interface IPasteIntoEditor {

	void init();

	boolean canEnablePasteMenuItem(SQLObject targetSQLObject);

	boolean isPasteValid(ArrayList<WizardPage> wizardPages);

	/** Called as the wizard opens, before its pages are given the selection. */
	void selectionInfo(PasteWizard parent, ISelection selection);

	WizardPage getStartingPage(ArrayList<WizardPage> wizardPages, IWizardPage wizardPage, IStructuredSelection currentSelection);

	WizardPage getNextPage(ArrayList<WizardPage> wizardPages, IWizardPage wizardPage, IStructuredSelection currentSelection);

	WizardPage getPreviousPage(ArrayList<WizardPage> wizardPages, WizardPage page);

	boolean canFinish(ArrayList<WizardPage> wizardPages);

	void performPaste(ISelection pasteSelection, ArrayList<WizardPage> wizardPages);

	void performCancel(ISelection selection, ArrayList<WizardPage> wizardPages);
}
