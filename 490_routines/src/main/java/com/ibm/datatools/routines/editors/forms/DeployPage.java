package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The Configuration (deploy) page of the routine form editor: the deploy section (build options, with
 * deploy, run and debug links; for a function its return type), the routine's language section and files
 * (from the deploy page customizer registered for its language), its parameters and its options. Saving
 * the page copies each section's values into the routine model and writes the routine to its project.
 */
public class DeployPage extends AbstractFormPage {
	public static final String ID = "com.ibm.datatools.routines.editors.forms.DeployPage"; //$NON-NLS-1$

	private DeploySection deploySection;
	private UDFReturnTypeSection returnTypeSection;
	private IFilesSection filesSection;
	private ParametersSection parametersSection;
	private OptionsSection optionsSection;

	public DeployPage(RoutineFormEditor editor) {
		super(editor, ID, RoutinesMessages.EDITOR_DEPLOY_PAGE_TITLE);
	}

	protected void fillBody(Composite body, FormToolkit toolkit) {
		RoutineFormEditor editor = getEditor();
		if (editor.isUDF()) {
			returnTypeSection = new UDFReturnTypeSection(this, body, "com.ibm.datatools.routines.udfeditor_returntype"); //$NON-NLS-1$
			getManagedForm().addPart(returnTypeSection);
		} else {
			deploySection = new DeploySection(this, body, "com.ibm.datatools.routines.speditor_build"); //$NON-NLS-1$
			getManagedForm().addPart(deploySection);
		}
		IDeployPageCustomizer customizer = DeployPageCustomizerExtensionManager.getInstance().getCustomizer(editor.getLanguage());
		if (customizer != null) {
			Composite client = customizer.populateLanguageComposite(this, body, toolkit);
			filesSection = customizer.createFileSection(this, client, toolkit);
		}
		addSeparator(body, toolkit, false);
		parametersSection = new ParametersSection(this, body, "com.ibm.datatools.routines.speditor_parameters"); //$NON-NLS-1$
		getManagedForm().addPart(parametersSection);
		addSeparator(body, toolkit, false);
		optionsSection = new OptionsSection(this, body, "com.ibm.datatools.routines.speditor_options"); //$NON-NLS-1$
		getManagedForm().addPart(optionsSection);
	}

	public boolean isDirty() {
		return (deploySection != null && deploySection.isDirty())
			|| (returnTypeSection != null && returnTypeSection.isDirty())
			|| (filesSection != null && filesSection.isDirty())
			|| (parametersSection != null && parametersSection.isDirty())
			|| (optionsSection != null && optionsSection.isDirty());
	}

	/** Copies the sections' values into the routine and saves the routine to its project. */
	public void doSave(IProgressMonitor monitor) {
		if (deploySection != null)
			deploySection.doSave();
		if (returnTypeSection != null)
			returnTypeSection.doSave();
		if (filesSection != null)
			filesSection.doSave();
		if (parametersSection != null && parametersSection.isDirty())
			parametersSection.doSave();
		if (optionsSection != null)
			optionsSection.doSave();
		DB2Routine routine = getEditor().getRoutine();
		if (routine != null)
			RoutinePersistence.save(routine, ProjectHelper.getProject(routine));
		refreshPages(true);
	}

	/** Reloads each section from the editor's routine; forced, even a section that looks unchanged. */
	public void refreshPages(boolean bForce) {
		if (deploySection != null) {
			deploySection.refreshRoutine();
			deploySection.refreshSection(bForce);
		}
		if (returnTypeSection != null)
			returnTypeSection.refreshSection(bForce);
		if (filesSection != null)
			filesSection.refreshSection(bForce);
		if (parametersSection != null)
			parametersSection.refreshSection(bForce);
		if (optionsSection != null)
			optionsSection.refreshSection(bForce);
	}
}
