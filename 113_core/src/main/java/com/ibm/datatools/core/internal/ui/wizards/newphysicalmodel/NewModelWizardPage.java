/*
 * Collects where and how a new physical model file is made. createControl builds a three-column
 * grid and fills the database combo from the database definition registry. Each change of the
 * folder, file name or version reruns validate, which sets at most one error and the page's
 * completeness. The wizard reads the result through the public getters after the page is created;
 * before then they give empty text, false or null.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/**
 * First page of the new physical model wizard: the folder (in a data design project) and file
 * name of the model, its database type and version, and whether it starts from a template or
 * from reverse engineering. Controls contributed at the extension point
 * com.ibm.datatools.core.ui.newModelControls ({@link IAddControls}) are added below.
 */
public class NewModelWizardPage extends WizardPage {

	/**
	 * The model file extension, without the dot; names typed without an extension get it appended.
	 */
	private static final String EXTENSION = "dbm"; //$NON-NLS-1$
	/**
	 * The nature a project must have for validate to accept a folder in it.
	 */
	private static final String DATA_PROJECT_DESIGN_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature"; //$NON-NLS-1$

	private ISelection selection;
	private Text containerText;
	private Text fileText;
	private Combo databaseCombo;
	private Combo versionCombo;
	private Button reverseEngineerButton;
	/**
	 * The contributed IAddControls, in registry order; null until createControl runs.
	 */
	private Collection loaded;

	public NewModelWizardPage(String pageName, ISelection selection) {
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_description);
		this.selection = selection;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Three columns: a label, a field and, on the folder row only, a Browse button; the other
		// fields span two columns to fill the row.
		composite.setLayout(new GridLayout(3, false));
		ModifyListener validator = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validate();
			}
		};

		new Label(composite, SWT.NONE).setText(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_destinationFolderLabel);
		containerText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		containerText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_browseButton);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ContainerSelectionDialog dialog = new ContainerSelectionDialog(getShell(),
						ResourcesPlugin.getWorkspace().getRoot(), false, ResourceLoader.NewPhysicalModelWizard_ModelFilePage_destinationFolderLabel);
				// The dialog returns workspace paths. Setting the text fires the folder field's
				// listener, which revalidates.
				if (dialog.open() == Window.OK && dialog.getResult().length > 0) {
					containerText.setText(((IPath) dialog.getResult()[0]).toString());
				}
			}
		});

		new Label(composite, SWT.NONE).setText(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_fileNameLabel);
		fileText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		fileText.setLayoutData(data);

		final DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		new Label(composite, SWT.NONE).setText(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_databaseLabel);
		databaseCombo = new Combo(composite, SWT.READ_ONLY);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		databaseCombo.setLayoutData(data);
		// Products are listed in the order the registry yields them, with none selected, so the
		// version list stays empty until the user picks a database.
		for (Iterator it = registry.getProducts(); it.hasNext();) {
			databaseCombo.add((String) it.next());
		}

		new Label(composite, SWT.NONE).setText(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_versionLabel);
		versionCombo = new Combo(composite, SWT.READ_ONLY);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		versionCombo.setLayoutData(data);
		databaseCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Switching products replaces all versions and selects the last one listed, then
				// revalidates, since a new version alone may complete the page.
				versionCombo.removeAll();
				for (Iterator it = registry.getVersions(databaseCombo.getText()); it.hasNext();) {
					versionCombo.add((String) it.next());
				}
				if (versionCombo.getItemCount() > 0) {
					versionCombo.select(versionCombo.getItemCount() - 1);
				}
				validate();
			}
		});

		Button templateButton = new Button(composite, SWT.RADIO);
		templateButton.setText(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_useTemplateRadioButton);
		data = new GridData();
		data.horizontalSpan = 3;
		templateButton.setLayoutData(data);
		// Both radios share one parent, so SWT keeps exactly one selected; the template is the
		// default.
		templateButton.setSelection(true);
		reverseEngineerButton = new Button(composite, SWT.RADIO);
		reverseEngineerButton.setText(ResourceLoader.NewPhysicalModelWizard_ModelFilePage_reverseEngineerRadioButton);
		data = new GridData();
		data.horizontalSpan = 3;
		reverseEngineerButton.setLayoutData(data);

		loaded = loadAddControls();
		// Each contribution adds its widgets to this same three-column composite, after the
		// radios.
		for (Iterator it = loaded.iterator(); it.hasNext();) {
			((IAddControls) it.next()).addControls(composite);
		}

		// The folder must be filled before the file name, because getDefaultFileName numbers the
		// name against that folder. Both are set before the listeners are attached, so validation
		// runs once at the end rather than once per field.
		containerText.setText(getInitialContainer());
		fileText.setText(getDefaultFileName());
		containerText.addModifyListener(validator);
		fileText.addModifyListener(validator);
		versionCombo.addModifyListener(validator);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.core.ui.infopop.physical_wiz_name"); //$NON-NLS-1$
		setControl(composite);
		validate();
	}

	/**
	 * Contributions come in extension registry order. An object of another type is ignored, and a
	 * failing one is skipped after its stack trace prints.
	 */
	private Collection loadAddControls() {
		Collection controls = new ArrayList();
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.ibm.datatools.core.ui", "newModelControls"); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < elements.length; i++) {
			try {
				Object control = elements[i].createExecutableExtension("class"); //$NON-NLS-1$
				if (control instanceof IAddControls) {
					controls.add(control);
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		return controls;
	}

	/**
	 * The folder of the first selected resource, or nothing.
	 */
	private String getInitialContainer() {
		if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
			Object element = ((IStructuredSelection) selection).getFirstElement();
			if (element instanceof IResource) {
				IResource resource = (IResource) element;
				// A selected file gives its parent folder, and a folder or project gives itself;
				// anything that is not a resource leaves the field empty.
				IContainer container = resource instanceof IContainer ? (IContainer) resource : resource.getParent();
				return container.getFullPath().toString();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * The base file name numbered so that no file of that name is in the folder.
	 */
	private String getDefaultFileName() {
		String base = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_baseFileName;
		IContainer container = getTargetContainer();
		// With base1.dbm and base2.dbm in the folder the result is base3; with no valid folder it
		// is base1. The loop ends at the first free number.
		for (int i = 1; ; i++) {
			String name = base + i;
			if (container == null || !container.getFile(new Path(name + "." + EXTENSION)).exists()) { //$NON-NLS-1$
				return name;
			}
		}
	}

	private IContainer getTargetContainer() {
		String name = getContainerName();
		// Null when the field is empty, names nothing in the workspace, or names a file.
		if (name.length() == 0) {
			return null;
		}
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(name));
		return resource instanceof IContainer ? (IContainer) resource : null;
	}

	private void validate() {
		// The checks run in order and the first failure wins: folder given, folder accessible, its
		// project an open data design project, file name given, extension absent or dbm, file not
		// already present, database picked, version picked. For model.txt the extension message
		// shows; for model the existence check tests model.dbm.
		String message = null;
		IContainer container = getTargetContainer();
		String fileName = fileText.getText().trim();
		if (getContainerName().length() == 0) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyFolderMessage;
		} else if (container == null || !container.isAccessible()) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage;
		} else if (!hasDesignNature(container.getProject())) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyDataDesignProjectMessage;
		} else if (fileName.length() == 0) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyFileMessage;
		} else if (new Path(fileName).getFileExtension() != null && !EXTENSION.equals(new Path(fileName).getFileExtension())) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_invalidFileExtensionMessage;
		} else if (container.getFile(new Path(getFileNameWithExtension())).exists()) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_fileExistsMessage;
		} else if (getDatabaseType().length() == 0) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyDatabaseTypeMessage;
		} else if (getDatabaseVersion().length() == 0) {
			message = ResourceLoader.NewPhysicalModelWizard_ModelFilePage_specifyVersionTypeMessage;
		}
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	private static boolean hasDesignNature(IProject project) {
		try {
			// hasNature throws for a closed or missing project, so isOpen is tested first and any
			// CoreException counts as no nature.
			return project != null && project.isOpen() && project.hasNature(DATA_PROJECT_DESIGN_NATURE);
		} catch (CoreException e) {
			return false;
		}
	}

	public String getContainerName() {
		return containerText == null ? "" : containerText.getText().trim(); //$NON-NLS-1$
	}

	public String getFileNameWithExtension() {
		String fileName = fileText.getText().trim();
		// "model" becomes model.dbm and "model.dbm" stays; any other extension is kept as typed,
		// and validate rejects it. This reads the file field, so call it only after createControl.
		return new Path(fileName).getFileExtension() == null ? fileName + "." + EXTENSION : fileName; //$NON-NLS-1$
	}

	public String getDatabaseType() {
		// The read-only combo's text is empty until a product is chosen.
		return databaseCombo == null ? "" : databaseCombo.getText(); //$NON-NLS-1$
	}

	public String getDatabaseVersion() {
		return versionCombo == null ? "" : versionCombo.getText(); //$NON-NLS-1$
	}

	public boolean isReverseEngineerSelected() {
		return reverseEngineerButton != null && reverseEngineerButton.getSelection();
	}

	/**
	 * The contributed controls of the page (none before the page is created).
	 */
	public Collection getLoaded() {
		return loaded;
	}
}
