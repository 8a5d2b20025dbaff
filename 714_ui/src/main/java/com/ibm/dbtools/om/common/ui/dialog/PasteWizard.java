package com.ibm.dbtools.om.common.ui.dialog;

import com.ibm.dbtools.om.common.ui.lib.IPasteIntoEditor;
import com.ibm.dbtools.om.common.ui.lib.IPasteWizardPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

/**
 * The paste wizard: the objects being pasted and their target (PasteDeploymentWizardPage), then the
 * pages of the paste's editor; the editor orders the pages, tells when the wizard can finish and
 * pastes on Finish.
 */
public class PasteWizard extends Wizard {

	private final IPasteIntoEditor editor;
	private final IStructuredSelection selection;
	private final List<WizardPage> editorPages;
	private final ArrayList<WizardPage> wizPages = new ArrayList<WizardPage>();

	/**
	 * @param editor what pastes
	 * @param selection the target of the paste
	 * @param pages the editor's pages, in their order
	 */
	public PasteWizard(IPasteIntoEditor editor, IStructuredSelection selection, WizardPage... pages) {
		this.editor = editor;
		this.selection = selection;
		this.editorPages = Arrays.asList(pages);
		setWindowTitle("Paste"); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		editor.init();
		editor.selectionInfo(this, selection);
		WizardPage first = new PasteDeploymentWizardPage(selection);
		wizPages.add(first);
		addPage(first);
		for (WizardPage page : editorPages) {
			if (page instanceof IPasteWizardPage)
				((IPasteWizardPage) page).selectionInfo(this, selection);
			wizPages.add(page);
			addPage(page);
		}
	}

	/** All pages of the wizard, the first one included. */
	public ArrayList<WizardPage> wizPageList() {
		return wizPages;
	}

	@Override
	public IWizardPage getStartingPage() {
		WizardPage start = editor.getStartingPage(wizPages, super.getStartingPage(), selection);
		return start != null ? start : super.getStartingPage();
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		return editor.getNextPage(wizPages, page, selection);
	}

	@Override
	public IWizardPage getPreviousPage(IWizardPage page) {
		IWizardPage previous = super.getPreviousPage(page);
		return previous instanceof WizardPage ? editor.getPreviousPage(wizPages, (WizardPage) previous) : previous;
	}

	@Override
	public boolean canFinish() {
		return editor.isPasteValid(wizPages) && editor.canFinish(wizPages);
	}

	@Override
	public boolean performFinish() {
		editor.performPaste(selection, wizPages);
		return true;
	}

	@Override
	public boolean performCancel() {
		editor.performCancel(selection, wizPages);
		return true;
	}
}
