package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSchema;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.parser.IdmsParser;
import com.ibm.datatools.db2.cac.ui.nature.IdmsRef;
import com.ibm.datatools.db2.cac.ui.wizards.ClassicModelChoice;
import com.ibm.datatools.db2.cac.ui.wizards.ClassicViewChoice;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACSchema;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The first page of the CA-IDMS table wizard: the classic model and schema the table goes into,
 * the IDMS schema and subschema reports (files of the Classic project's IDMS References) its
 * records and sets are read from, and whether a view is made over the table. Leaving the page
 * parses the two reports into the IDMS schema model the next pages map from.
 */
public class TableIDMSWizardFirstPage extends WizardPageWithHelp {

	private static final String SCHEMA_SETTING = "TableIDMSWizardFirstPage.SCHEMA"; //$NON-NLS-1$
	private static final String SUBSCHEMA_SETTING = "TableIDMSWizardFirstPage.SUBSCHEMA"; //$NON-NLS-1$

	protected ClassicModelChoice modelChoice;
	private String curProjectPath = null;
	private String initSchemaName = null;
	private String initSubschemaName = null;

	private Text localSchemaText;
	private Text localSubschemaText;
	private Button browseSchemaButton;
	private Button browseSubschemaButton;
	private final ClassicViewChoice viewChoice = new ClassicViewChoice();

	private IdmsParser idmsParser = null;
	private CACidmsSchema cacIdmsSchema = null;

	public TableIDMSWizardFirstPage(ISelection selection) {
		this("TableIDMSWizardFirstPage", selection); //$NON-NLS-1$
	}

	protected TableIDMSWizardFirstPage(String pageName, ISelection selection) {
		super(pageName, TableFromSchemaWizard.HELP_ID);
		setTitle(Messages.TableIDMSWizardFirstPage_1);
		setDescription(Messages.TableIDMSWizardFirstPage_2);
		setPageComplete(false);
		modelChoice = new ClassicModelChoice(this, () -> dialogChanged());
		initializeFromSelection(selection);
		if (curProjectPath == null) {
			curProjectPath = modelChoice.getProjectPath();
		}
		modelChoice.setProjectPath(curProjectPath);
	}

	/**
	 * As much as the selection reaches: a schema, database or model (and its project), a project,
	 * or an IDMS reference (.sch schema or .sub subschema report).
	 */
	private void initializeFromSelection(ISelection selection) {
		if (!(selection instanceof IStructuredSelection)) {
			return;
		}
		Object object = ((IStructuredSelection) selection).getFirstElement();
		if (object instanceof IdmsRef) {
			object = ((IdmsRef) object).getResource();
		}
		if (!modelChoice.initializeFrom(object)) {
			IResource resource = null;
			if (object instanceof IResource) {
				resource = (IResource) object;
			} else if (object instanceof IAdaptable) {
				resource = (IResource) ((IAdaptable) object).getAdapter(IResource.class);
			}
			if (resource != null && resource.getType() == IResource.FILE && ("sch".equalsIgnoreCase(resource.getFileExtension()) //$NON-NLS-1$
					|| "sub".equalsIgnoreCase(resource.getFileExtension()))) { //$NON-NLS-1$
				if ("sch".equalsIgnoreCase(resource.getFileExtension())) { //$NON-NLS-1$
					initSchemaName = resource.getFullPath().toOSString();
				} else {
					initSubschemaName = resource.getFullPath().toOSString();
				}
				curProjectPath = resource.getParent().getFullPath().toOSString();
			}
		}
	}

	public void createControl(Composite parent) {
		getFieldHandler().suppressValidation(true);
		getFieldHandler().setForceFocus(false);

		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		container.setLayout(layout);

		modelChoice.createControls(container, Messages.TableIDMSWizardFirstPage_3, Messages.TableIDMSWizardFirstPage_4);

		localSchemaText = createReferenceRow(container, Messages.TableIDMSWizardFirstPage_5, Messages.TableIDMSWizardFirstPage_10, "sch"); //$NON-NLS-1$
		browseSchemaButton = lastBrowseButton;
		localSubschemaText = createReferenceRow(container, Messages.TableIDMSWizardFirstPage_6, Messages.TableIDMSWizardFirstPage_11, "sub"); //$NON-NLS-1$
		browseSubschemaButton = lastBrowseButton;

		viewChoice.createControls(container);

		restoreWidgetValues();
		if (initSchemaName != null) {
			localSchemaText.setText(initSchemaName);
		}
		if (initSubschemaName != null) {
			localSubschemaText.setText(initSubschemaName);
		}
		modelChoice.fillInitialModel();

		getFieldHandler().suppressValidation(false);
		dialogChanged();
		setControl(container);
	}

	private Button lastBrowseButton;

	/** A required reference file (its extension given) with its browse button. */
	private Text createReferenceRow(Composite container, String label, String requiredMessage, final String extension) {
		new Label(container, SWT.NULL).setText(label);
		final Text text = new Text(container, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		ControlDecorationHandler handler = FieldHandler.createRequiredDecorator(getFieldHandler(), requiredMessage, text);
		handler.addValidationRule(new IValidationRule() {
			public ValidationMessage validateText(String s) {
				return validateReference(text.getText().trim(), extension, requiredMessage);
			}
		});
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// another report is parsed anew
				cacIdmsSchema = null;
				dialogChanged();
			}
		});
		Button browse = new Button(container, SWT.PUSH);
		browse.setText(Messages.BROWSE2);
		browse.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		browse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleReferenceBrowse(text, extension);
			}
		});
		FieldHandler.adjustForRequiredIcon(browse);
		lastBrowseButton = browse;
		return text;
	}

	protected void dialogChanged() {
		setPageComplete(getFieldHandler().validateInput());
	}

	/**
	 * A reference named with its extension (e.g. EMPSCHM.sch) that the workspace holds; a bare
	 * name is taken in the project.
	 */
	private ValidationMessage validateReference(String name, String extension, String requiredMessage) {
		if (name.length() == 0) {
			return new ValidationMessage(requiredMessage);
		}
		int dot = name.lastIndexOf('.');
		if (dot == -1 || !name.substring(dot + 1).equalsIgnoreCase(extension)) {
			return new ValidationMessage(Messages.TableIDMSWizardFirstPage_12);
		}
		IFile file = ClassicModelChoice.projectFile(name, curProjectPath);
		if (file == null) {
			return new ValidationMessage(Messages.TableIDMSWizardFirstPage_13);
		}
		if (!file.exists()) {
			return new ValidationMessage(Messages.TableIDMSWizardFirstPage_14);
		}
		return null;
	}

	private void handleReferenceBrowse(Text text, final String extension) {
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false,
				curProjectPath, true);
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.db2.cac.ui.ClassicNature" }); //$NON-NLS-1$
		dialog.setFileFilter(new String[] { extension, extension.toUpperCase() });
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection sel) {
				return sel.getFirstElement() instanceof IFile ? null : Messages.TableIDMSWizardFirstPage_15;
			}
		});
		if (dialog.open() == Window.OK && dialog.getResult() != null) {
			IStructuredSelection sel = (IStructuredSelection) dialog.getResult()[0];
			text.setText(((IResource) sel.getFirstElement()).getFullPath().toOSString());
		}
	}

	/**
	 * The schema and subschema reports read into the IDMS schema model (its records, sets and
	 * their elements); false, with the page's error, when either is no report of its kind or the
	 * schema has problems. Reports parsed already are not parsed again.
	 */
	public boolean parseIdmsReference(IProgressMonitor monitor) {
		if (cacIdmsSchema != null) {
			return true;
		}
		try {
			IFile schemaFile = ClassicModelChoice.projectFile(localSchemaText.getText().trim(), curProjectPath);
			IFile subschemaFile = ClassicModelChoice.projectFile(localSubschemaText.getText().trim(), curProjectPath);
			if (schemaFile == null || subschemaFile == null) {
				updateError(Messages.TableIDMSWizardFirstPage_13);
				return false;
			}
			monitor.setTaskName(Messages.TableIDMSWizardFirstPage_16);
			// the records' copybooks are written beside the schema report when no project was chosen
			idmsParser = new IdmsParser(this, monitor, getShell(),
					curProjectPath != null ? curProjectPath : schemaFile.getParent().getFullPath().toOSString(), schemaFile);
			if (!idmsParser.isSchemaValid(schemaFile.getLocation().toOSString())) {
				updateError(Messages.TableIDMSWizardFirstPage_17);
				return false;
			}
			if (!idmsParser.isSubschemaValid(subschemaFile.getLocation().toOSString())) {
				updateError(Messages.TableIDMSWizardFirstPage_18);
				return false;
			}
			idmsParser.initCacIdmsSchema();
			cacIdmsSchema = idmsParser.getCACidmsSchema();
			if (cacIdmsSchema == null) {
				updateError(Messages.TableIDMSWizardFirstPage_19);
			}
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			updateError(ex.getMessage());
		}
		return cacIdmsSchema != null;
	}

	protected void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
	}

	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/** The references used last, offered again the next time. */
	public void saveWidgetValues() {
		IDialogSettings settings = getDialogSettings();
		if (settings != null) {
			settings.put(SCHEMA_SETTING, localSchemaText.getText().trim());
			settings.put(SUBSCHEMA_SETTING, localSubschemaText.getText().trim());
		}
	}

	protected void restoreWidgetValues() {
		IDialogSettings settings = getDialogSettings();
		if (settings != null && settings.get(SCHEMA_SETTING) != null) {
			localSchemaText.setText(settings.get(SCHEMA_SETTING));
			localSubschemaText.setText(settings.get(SUBSCHEMA_SETTING) == null ? "" : settings.get(SUBSCHEMA_SETTING)); //$NON-NLS-1$
		}
	}

	/** Once the record pages are made, the model, schema and references stay as they are. */
	public void disableLocalRemoteEntry() {
		modelChoice.setEnabled(false);
		localSchemaText.setEditable(false);
		localSubschemaText.setEditable(false);
		browseSchemaButton.setEnabled(false);
		browseSubschemaButton.setEnabled(false);
	}

	/**
	 * Where the references are: 0, files of the project (the reports this page reads); a
	 * reference on the host (1) is not offered here.
	 */
	public int getHostLevel() {
		return 0;
	}

	/** The subschema on the host (none: the references are files of the project). */
	public String getRemoteSubschema() {
		return null;
	}

	public CACDatabase getDatabase() {
		return modelChoice.getDatabase();
	}

	public CACSchema getSelectedSchema() {
		return modelChoice.getSelectedSchema();
	}

	public String getSelectedSchemaName() {
		return modelChoice.getSelectedSchemaName();
	}

	public String getProjectPath() {
		return curProjectPath;
	}

	public IdmsParser getIdmsParser() {
		return idmsParser;
	}

	public CACidmsSchema getCACidmsSchema() {
		return cacIdmsSchema;
	}

	public Text getLocalSchemaText() {
		return localSchemaText;
	}

	public Text getLocalSubschemaText() {
		return localSubschemaText;
	}

	/** A view with change capture is a view too. */
	public boolean isCreateView() {
		return viewChoice.isCreateView();
	}

	public boolean isViewDataCapture() {
		return viewChoice.isViewDataCapture();
	}
}
