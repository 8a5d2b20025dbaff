package com.ibm.datatools.validation.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * The Analyze Model wizard: the rules to validate the selected model objects against (by
 * category), then, when the naming standard rule is chosen, the glossaries it checks names
 * with. Finish stores the choices; the caller then runs the validation.
 */
public class ValidationWizard extends Wizard {

	private final IProject project;
	private final List selection = new ArrayList();
	private ValidationOptionsPage optionsPage;
	private GlossaryReferencePage glossaryPage;
	private boolean namingStandardEnabled;

	public ValidationWizard(IProject project) {
		this.project = project;
		setWindowTitle(Messages.com_ibm_datatools_validation_ui_analyzeModel_title);
		IWorkbenchWindow window = PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getActiveWorkbenchWindow() : null;
		ISelection current = window == null ? null : window.getSelectionService().getSelection();
		if (current instanceof IStructuredSelection) {
			for (Iterator it = ((IStructuredSelection) current).iterator(); it.hasNext();) {
				Object next = it.next();
				Object object = next instanceof IAdaptable ? ((IAdaptable) next).getAdapter(SQLObject.class) : null;
				if (object == null && next instanceof SQLObject) {
					object = next;
				}
				if (object != null) {
					selection.add(object);
				}
			}
		}
	}

	public void addPages() {
		optionsPage = new ValidationOptionsPage(this);
		glossaryPage = new GlossaryReferencePage(this);
		addPage(optionsPage);
		addPage(glossaryPage);
	}

	/** The project of the model objects validated. */
	public IProject getProject() {
		return project;
	}

	/** The model objects to validate (the workbench selection when the wizard opened). */
	public List getSelection() {
		return selection;
	}

	public ValidationOptionsPage getValidationOptionPage() {
		return optionsPage;
	}

	public void setIsNamingStandardEnabled(boolean enabled) {
		this.namingStandardEnabled = enabled;
	}

	public boolean isNamingStandardEnabled() {
		return namingStandardEnabled;
	}

	public boolean performFinish() {
		optionsPage.getConstraintsPreferencePage().performOk();
		if (namingStandardEnabled && glossaryPage.getControl() != null && project != null) {
			glossaryPage.performOk();
		}
		return true;
	}
}
