/*
 * Collects what the new glossary model wizard needs to create a model: a template from a folder of
 * templates, a workspace folder, a file name and the reference flag. createControl builds the
 * widgets and fills in the default values in a fixed order. Only after that does it hook the
 * modify listeners, so setting the defaults does not fire them. Every later edit to the
 * destination or the file name, and every template reload, reruns dialogChanged. That method
 * checks the folder, then the name, then the template, sets the page messages and marks the page
 * complete only when all three pass. The wizard reads the result through the public getters.
 */
package com.ibm.datatools.naming.ui.wizards;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.Template;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TemplateUtil;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.TypesAndTemplatesParser;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

import java.io.File;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;

/**
 * The page of the new glossary (naming) model wizard: the template, the destination folder, the
 * file name (the .ndm extension is added) and whether the model becomes a glossary reference of its
 * project.
 */
public class NewNamingModelWizardPage extends WizardPage {

	/** the folder of the supplied glossary model templates under the templates directory */
	public static final String GLOSSARY_TEMPLATE_CATEGORY_DIR = "GlossaryModel"; //$NON-NLS-1$

	/**
	 * Appended to the typed name both for the existence check and for getFileNameWithExtension, so
	 * the user never types the extension.
	 */
	private static final String EXTENSION = "." + Template.GLOSSARY_MODEL; //$NON-NLS-1$

	private ISelection selection;
	private Table templateControl;
	private Text descriptionControl;
	private Text templateContainerText;
	private Text containerText;
	private Text fileText;
	private Button addAsReference;

	public NewNamingModelWizardPage(ISelection selection) {
		super("NewNamingModelWizardPage"); //$NON-NLS-1$
		setTitle(NamingUIResources.PAGE_TITLE);
		setDescription(NamingUIResources.PAGE_DESC);
		this.selection = selection;
	}

	public static String getGlossaryTemplateInstallLocation() {
		// The result ends with a separator after the category folder; loadTemplates hands it to
		// the parser as the default folder.
		return TemplateUtil.getSuppliedTemplateDirectory().toOSString() + GLOSSARY_TEMPLATE_CATEGORY_DIR + File.separator;
	}

	public void createControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		// Three columns: label, field and browse button; rows with no button give their field a
		// span of two.
		top.setLayout(new GridLayout(3, false));

		new Label(top, SWT.NONE).setText(NamingUIResources.TEMPLATES);
		templateControl = new Table(top, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		templateControl.setLayoutData(gd);
		templateControl.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateDescription();
			}
		});

		new Label(top, SWT.NONE).setText(NamingUIResources.DESCRIPTION_FOLDER);
		descriptionControl = new Text(top, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		// Sized to show about three lines of a template's description.
		gd.heightHint = descriptionControl.getLineHeight() * 3;
		descriptionControl.setLayoutData(gd);

		new Label(top, SWT.NONE).setText(NamingUIResources.TEMPLATE_FOLDER_TEXT);
		templateContainerText = new Text(top, SWT.SINGLE | SWT.BORDER);
		templateContainerText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button templateBrowse = new Button(top, SWT.PUSH);
		templateBrowse.setText(NamingUIResources.TEMPLATE_BROWSE_TEXT);
		templateBrowse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The dialog returns null when cancelled, and only a non-empty path replaces the
				// text; the modify listener hooked later then reloads the templates from the new
				// folder.
				String path = new DirectoryDialog(getShell(), SWT.SINGLE).open();
				if (path != null && path.length() > 0)
					templateContainerText.setText(path);
			}
		});

		new Label(top, SWT.NONE).setText(NamingUIResources.DESTINATION_FOLDER);
		containerText = new Text(top, SWT.SINGLE | SWT.BORDER);
		containerText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button browse = new Button(top, SWT.PUSH);
		browse.setText(NamingUIResources.BROWSE_LABEL);
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});

		new Label(top, SWT.NONE).setText(NamingUIResources.FILE_NAME_LABEL);
		fileText = new Text(top, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		fileText.setLayoutData(gd);

		addAsReference = new Button(top, SWT.CHECK);
		addAsReference.setText(NamingUIResources.ADD_AS_REFERENCE_MODEL);
		addAsReference.setSelection(true);
		gd = new GridData();
		gd.horizontalSpan = 3;
		addAsReference.setLayoutData(gd);

		// The destination must be filled before makeFilename runs, because that method numbers the
		// name against the files already in that folder.
		initialPopulateContainerNameField();
		templateContainerText.setText(getGlossaryTemplateInstallLocation());
		// This first load calls dialogChanged while the file name is still empty, which sets the
		// missing-name error; the call at the end of createControl replaces it once the name is
		// in.
		loadTemplates();
		fileText.setText(makeFilename());

		// Hooked only now, so the setText calls above neither reload the templates a second time
		// nor validate half-filled fields.
		templateContainerText.addModifyListener(e -> loadTemplates());
		containerText.addModifyListener(e -> dialogChanged());
		fileText.addModifyListener(e -> dialogChanged());
		dialogChanged();
		setControl(top);
	}

	/** Lists the glossary model templates (.ve definitions of ndm files) of the template folder. */
	private void loadTemplates() {
		templateControl.removeAll();
		TypesAndTemplatesParser parser = new TypesAndTemplatesParser(NamingUIResources.GLOSSARY_MODEL_PARSER_TYPE);
		parser.getFileTypes().setAllowedFileType(Template.GLOSSARY_MODEL);
		try {
			// The typed folder is used exactly as entered; whatever the parser collected before
			// any failure is still listed below.
			parser.parse(templateContainerText.getText());
		} catch (Exception e) {
			// an unreachable template folder lists no templates
		}
		// May be null when the parser found nothing, so it is checked before the loop.
		Vector templates = parser.getFileTypes().getTemplates();
		if (templates != null) {
			for (int i = 0; i < templates.size(); i++) {
				Template template = (Template) templates.elementAt(i);
				TableItem item = new TableItem(templateControl, SWT.NONE);
				item.setText(template.getTemplateName());
				// The Template is kept on its row; getSelectedTemplate reads it back from there.
				item.setData(template);
			}
		}
		// Selecting the first row gives the page a template by default; an empty list leaves none,
		// and the page cannot complete.
		if (templateControl.getItemCount() > 0)
			templateControl.setSelection(0);
		updateDescription();
		dialogChanged();
	}

	private void updateDescription() {
		Template template = getSelectedTemplate();
		descriptionControl.setText(template != null ? template.getDescription() : NamingUIResources.DESCRIPTION_LABEL);
	}

	/** The workbench selection (a container, or a file's folder) is the default destination. */
	private void initialPopulateContainerNameField() {
		if (!(selection instanceof IStructuredSelection) || ((IStructuredSelection) selection).isEmpty())
			return;
		Object object = ((IStructuredSelection) selection).getFirstElement();
		IResource resource = null;
		if (object instanceof IResource) {
			resource = (IResource) object;
		} else if (object instanceof IAdaptable) {
			// A selection that adapts to neither IResource nor IContainer leaves the destination
			// empty.
			resource = (IResource) ((IAdaptable) object).getAdapter(IResource.class);
			if (resource == null)
				resource = (IResource) ((IAdaptable) object).getAdapter(IContainer.class);
		}
		if (resource != null) {
			if (resource.getType() == IResource.FILE)
				resource = resource.getParent();
			if (resource.isAccessible())
				containerText.setText(resource.getFullPath().toString().substring(1));
		}
	}

	/** The base name, numbered from 1 when a model of that name is already in the folder. */
	private String makeFilename() {
		String base = NamingUIResources.GLOSSARY_MODEL_BASE_FILE_NAME;
		// With no valid folder there is nothing to compare against, so the plain base name is
		// used. This call also sets the page message as a side effect.
		if (!validateContainer())
			return base;
		// Tries the base name, then base1, base2 and so on, returning the first that is free; with
		// base and base1 already present it returns base2.
		for (int i = 0;; i++) {
			String name = base + (i == 0 ? "" : String.valueOf(i)); //$NON-NLS-1$
			if (!fileExists(name))
				return name;
		}
	}

	private boolean fileExists(String name) {
		// For folder "proj/models" and name "X" this builds "/proj/models/X" plus the extension.
		// The container is trimmed here but the name is not, which matches getFileName.
		IPath path = new Path("/" + containerText.getText().trim() + "/" + name + EXTENSION); //$NON-NLS-1$ //$NON-NLS-2$
		// getFile on the workspace root needs a path of at least two segments; callers reach here
		// only after validateContainer has accepted a non-empty folder.
		return ResourcesPlugin.getWorkspace().getRoot().getFile(path).exists();
	}

	private void handleBrowse() {
		ContainerSelectionDialog dialog = new ContainerSelectionDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(),
				false, NamingUIResources.FILE_CONTAINER_MESSAGE);
		dialog.showClosedProjects(false);
		if (dialog.open() == ContainerSelectionDialog.OK && dialog.getResult().length == 1) {
			// The dialog's results are workspace paths; the leading slash is removed to match the
			// form that the field holds.
			String path = ((Path) dialog.getResult()[0]).toString();
			containerText.setText(path.startsWith("/") ? path.substring(1) : path); //$NON-NLS-1$
		}
	}

	private void dialogChanged() {
		if (containerText == null || fileText == null)
			return;
		// Short-circuit order matters: a folder error wins, the name checks (which call
		// fileExists) run only for a valid folder, and the template is checked last without a
		// message of its own.
		setPageComplete(validateContainer() && validateFilename() && getSelectedTemplate() != null);
	}

	private boolean validateContainer() {
		String container = getContainerName().trim();
		// An empty folder is not treated as an error; it shows the prompt instead and keeps the
		// page incomplete.
		if (container.length() == 0) {
			setErrorMessage(null);
			setMessage(NamingUIResources.FILE_CONTAINER_MESSAGE);
			return false;
		}
		IPath path = new Path("/" + container); //$NON-NLS-1$
		IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
		// The path must exist, must be a project or folder and must be open; a file or a closed
		// project is rejected.
		if (resource == null || !(resource instanceof IContainer) || !resource.isAccessible()) {
			setErrorMessage(NamingUIResources.FILE_CONTAINER_MESSAGE);
			return false;
		}
		setErrorMessage(null);
		setMessage(null);
		return true;
	}

	private boolean validateFilename() {
		String fileName = getFileName();
		// Whitespace alone counts as empty, although a name with spaces around it is kept as
		// typed.
		if (fileName.trim().length() == 0) {
			setErrorMessage(NamingUIResources.FILE_NAME_MESSAGE);
			return false;
		}
		// The workspace rules are checked on the full name with its extension, so bad characters
		// are reported with the workspace's own message.
		IStatus status = ResourcesPlugin.getWorkspace().validateName(getFileNameWithExtension(), IResource.FILE);
		if (!status.isOK()) {
			setErrorMessage(status.getMessage());
			return false;
		}
		// An existing model of the same name in the chosen folder blocks the page rather than
		// being overwritten.
		if (fileExists(fileName)) {
			setErrorMessage(NamingUIResources.FILE_EXIST_MESSAGE);
			return false;
		}
		setErrorMessage(null);
		return true;
	}

	public String getContainerName() {
		return containerText.getText();
	}

	public String getFileName() {
		return fileText.getText();
	}

	public String getFileNameWithExtension() {
		return getFileName() + EXTENSION;
	}

	public Template getSelectedTemplate() {
		// The table allows a single selection, so only the first selected row is ever read.
		TableItem[] items = templateControl.getSelection();
		return items.length > 0 ? (Template) items[0].getData() : null;
	}

	public boolean getAddAsReference() {
		// Checked by default, as set in createControl.
		return addAsReference.getSelection();
	}
}
