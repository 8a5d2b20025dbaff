/*
 * Collects the target model and schema, a COBOL copybook or PL/I include file, a mapping usage and
 * a view choice, then parses that file into the element tree that later pages map. The constructor
 * reads the workbench selection before any control exists, and createControl builds the controls
 * with validation held off, then validates once. CopybookValidationRule resolves the typed name,
 * records the file and its reference type, sets copybookChanged and clears parsingResult.
 * parseCOBOLCopybook then uses those values to pick the COBOL or PL/I parser, and the text
 * listener, the rule and the parse share these three flags.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.cobol.parser.ParseCopybook;
import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.pl1.parser.ParsePL1Include;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.nature.CopyBook;
import com.ibm.datatools.db2.cac.ui.nature.IncludeFile;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACSchema;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The first page of the wizards that map a table from a copybook (COBOL) or an include file
 * (PL/I): the classic model and schema the table goes into, the data definition, the mapping
 * usage (query only, query and update, change capture) and whether a view is made over it.
 */
public class TableCopybookWizardFirstPage extends WizardPageWithHelp {

	/** Reference type of a COBOL copybook (.cpy); any other file is a PL/I include file. */
	public static final int COBOL_REF = 2;
	public static final int PL1_REF = 3;

	/**
	 * The selection is read only while the page is constructed, to preset the model, the project
	 * and the data definition.
	 */
	private ISelection selection;
	private int dbmsType;
	/**
	 * Holds the folder of a selected data definition, or else the model choice's project path. The
	 * browse dialog starts there, and typed names are resolved against it.
	 */
	private String curProjectPath = null;
	/**
	 * The path of a selected data definition, put into the file field once its controls exist.
	 */
	private String initCopybookName = null;

	private ClassicModelChoice modelChoice;
	private Text fileText;
	/**
	 * Set only when the rule accepts a name; later edits of the field do not clear it.
	 */
	private IFile copybookFile = null;
	/**
	 * Caches the rule's outcome so that it does not resolve the file again; every edit of the
	 * field clears it.
	 */
	private boolean copybookIsValid = false;
	private boolean copybookChanged = false;
	private boolean parsingResult = false;
	/**
	 * Stays COBOL until a file passes validation, and is then decided by that file's extension.
	 */
	private int refType = COBOL_REF;

	/**
	 * The parsers are kept after parsing so that the wizard can reach them through getParser and
	 * getPl1Parser.
	 */
	private ParseCopybook parser = null;
	private ParsePL1Include pl1Parser = null;
	private CopybookElement copybookTree = null;

	private Button queryOnlyButton;
	private Button queryUpdateButton;
	private Button dataCaptureButton;
	private final ClassicViewChoice viewChoice = new ClassicViewChoice();

	public TableCopybookWizardFirstPage(ISelection selection, int dbmsType, String helpId) {
		this("TableCopybookWizardFirstPage", selection, dbmsType, helpId); //$NON-NLS-1$
	}

	protected TableCopybookWizardFirstPage(String pageName, ISelection selection, int dbmsType, String helpId) {
		super(pageName, helpId);
		setTitle(Messages.TableCopybookWizardFirstPage_1);
		setDescription(Messages.TableCopybookWizardFirstPage_2);
		setPageComplete(false);
		this.selection = selection;
		this.dbmsType = dbmsType;
		// The model choice must exist before initializeFromSelection, which asks it first; changes
		// in it rerun this page's validation.
		modelChoice = new ClassicModelChoice(this, () -> dialogChanged());
		initializeFromSelection();
		// Only a selected data definition sets the project path, so a selected model, database or
		// schema falls back to the model choice's project.
		if (curProjectPath == null) {
			curProjectPath = modelChoice.getProjectPath();
		}
		modelChoice.setProjectPath(curProjectPath);
	}

	/**
	 * The selection gives as much as it can reach: a schema its database, a database its model
	 * file, a model its project; a copybook or include file gives the data definition.
	 */
	private void initializeFromSelection() {
		// Any other kind of selection leaves the model choice, project and file at their defaults.
		if (!(selection instanceof IStructuredSelection)) {
			return;
		}
		Object object = ((IStructuredSelection) selection).getFirstElement();
		if (object instanceof CopyBook) {
			object = ((CopyBook) object).getResource();
		} else if (object instanceof IncludeFile) {
			object = ((IncludeFile) object).getResource();
		}
		// The model choice gets the first chance; only an object it does not take is tried as a
		// data definition file.
		if (!modelChoice.initializeFrom(object)) {
			IResource resource = null;
			if (object instanceof IResource) {
				resource = (IResource) object;
			} else if (object instanceof IAdaptable) {
				resource = (IResource) ((IAdaptable) object).getAdapter(IResource.class);
			}
			// Only a file with a data definition extension counts. For /P/books/EMP.CPY the field
			// gets that path, and the project path becomes that of /P/books.
			if (resource != null && resource.getType() == IResource.FILE && isDataDefinitionName(resource.getName())) {
				initCopybookName = resource.getFullPath().toOSString();
				curProjectPath = resource.getParent().getFullPath().toOSString();
			}
		}
	}

	public void createControl(Composite parent) {
		// Validation is held off while the controls are made and the initial file and model are
		// filled in; it runs once at the end.
		getFieldHandler().suppressValidation(true);
		getFieldHandler().setForceFocus(false);

		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		// The three columns hold a label, a field and the browse button, and the usage group spans
		// all three.
		layout.numColumns = 3;
		container.setLayout(layout);

		createModelControls(container);

		new Label(container, SWT.NULL).setText(Messages.TableCopybookWizardFirstPage_7);
		fileText = new Text(container, SWT.BORDER | SWT.SINGLE);
		fileText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		ControlDecorationHandler fileHandler = FieldHandler.createRequiredDecorator(getFieldHandler(),
				Messages.TableCopybookWizardFirstPage_14, fileText);
		// The rule adds the file checks to the required decorator.
		fileHandler.addValidationRule(new CopybookValidationRule());
		fileText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Any edit makes the rule check the new name from scratch.
				copybookIsValid = false;
				dialogChanged();
			}
		});
		Button browseFileButton = new Button(container, SWT.PUSH);
		browseFileButton.setText(Messages.TableCopybookWizardFirstPage_8);
		browseFileButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		browseFileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleFileBrowse();
			}
		});
		FieldHandler.adjustForRequiredIcon(browseFileButton);

		createUsageControls(container);
		viewChoice.createControls(container);

		// Setting the text fires the listener, but validation is still held off at this point.
		if (initCopybookName != null) {
			fileText.setText(initCopybookName);
		}
		modelChoice.fillInitialModel();

		getFieldHandler().suppressValidation(false);
		dialogChanged();
		setControl(container);
	}

	/**
	 * The model and schema rows; the combined CICS and native wizard adds a second pair.
	 */
	protected void createModelControls(Composite container) {
		modelChoice.createControls(container, Messages.TableCopybookWizardFirstPage_5, Messages.TableCopybookWizardFirstPage_9);
	}

	private void createUsageControls(Composite container) {
		Group group = new Group(container, SWT.NULL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		group.setLayoutData(gd);
		group.setLayout(new GridLayout());
		group.setText(Messages.TableCopybookWizardFirstPage_20);

		queryOnlyButton = new Button(group, SWT.RADIO | SWT.LEFT);
		queryOnlyButton.setText(Messages.TableCopybookWizardFirstPage_22);
		// Query only is chosen at first. The three radio buttons share one group, so only one can
		// be chosen at a time.
		queryOnlyButton.setSelection(true);
		queryUpdateButton = new Button(group, SWT.RADIO | SWT.LEFT);
		queryUpdateButton.setText(Messages.TableCopybookWizardFirstPage_23);
		dataCaptureButton = new Button(group, SWT.RADIO | SWT.LEFT);
		dataCaptureButton.setText(Messages.TableCopybookWizardFirstPage_41);
	}

	protected void dialogChanged() {
		// Completeness is whatever the field handler's validateInput returns.
		setPageComplete(getFieldHandler().validateInput());
	}

	private void handleFileBrowse() {
		// The dialog starts at the current project path and shows only projects of the given
		// nature, and only files with the listed extensions in either case. It refuses a selection
		// whose first element is not a file.
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(), ResourcesPlugin.getWorkspace().getRoot(), false,
				curProjectPath, true);
		dialog.setProjectNatureFilter(new String[] { "com.ibm.datatools.db2.cac.ui.ClassicNature" }); //$NON-NLS-1$
		dialog.setFileFilter(new String[] { "cpy", "CPY", "inc", "INC", "mac", "MAC" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection sel) {
				return sel.getFirstElement() instanceof IFile ? null : Messages.TableCopybookWizardFirstPage_32;
			}
		});
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				// The chosen file's full path goes into the field, which fires the listener and
				// revalidates it.
				IStructuredSelection sel = (IStructuredSelection) result[0];
				fileText.setText(((IResource) sel.getFirstElement()).getFullPath().toOSString());
			}
		}
	}

	/**
	 * Takes the text after the last dot and compares it without regard to case. EMP.CPY and
	 * a.b.inc pass; a name with no dot, or one ending in a dot, fails.
	 */
	private static boolean isDataDefinitionName(String name) {
		int dot = name.lastIndexOf('.');
		if (dot == -1) {
			return false;
		}
		String ext = name.substring(dot + 1);
		return ext.equalsIgnoreCase("cpy") || ext.equalsIgnoreCase("inc") || ext.equalsIgnoreCase("mac"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	class CopybookValidationRule implements IValidationRule {
		/**
		 * Checks the field's trimmed text rather than the argument, in this order: empty,
		 * extension, resolved through ClassicModelChoice.projectFile, then existing. The first
		 * failure gives the message.
		 */
		public ValidationMessage validateText(String text) {
			if (copybookIsValid) {
				return null;
			}
			String name = fileText.getText().trim();
			if (name.length() == 0) {
				return new ValidationMessage(Messages.TableCopybookWizardFirstPage_14);
			}
			if (!isDataDefinitionName(name)) {
				return new ValidationMessage(Messages.TableCopybookWizardFirstPage_15);
			}
			IFile file = ClassicModelChoice.projectFile(name, curProjectPath);
			if (file == null) {
				return new ValidationMessage(Messages.TableCopybookWizardFirstPage_16);
			}
			if (!file.exists()) {
				return new ValidationMessage(Messages.TableCopybookWizardFirstPage_17);
			}
			copybookFile = file;
			// Only .cpy, in any case, is COBOL; .inc and .mac files are read as PL/I, so EMP.MAC
			// gives PL1_REF.
			refType = file.getName().toLowerCase().endsWith(".cpy") ? COBOL_REF : PL1_REF; //$NON-NLS-1$
			copybookIsValid = true;
			// A newly validated file is parsed again when the page is left.
			copybookChanged = true;
			parsingResult = false;
			return null;
		}
	}

	/**
	 * Parses the data definition (COBOL copybook or PL/I include file) into its element tree; its
	 * 01 levels become the tables the next page can map. A parsed file is not parsed again until
	 * another one is chosen.
	 */
	public boolean parseCOBOLCopybook(IProgressMonitor monitor) throws CoreException {
		// Skips the work only when the last parse succeeded and copybookChanged was cleared since.
		// A success sets copybookChanged again, so without setCopybookChanged(false) each call
		// parses anew.
		if (parsingResult && !copybookChanged) {
			return true;
		}
		boolean parseOK = false;
		// Progress is counted out of 3000, with 100 done before the parser starts; the parser gets
		// the same monitor.
		monitor.beginTask(Messages.TableCopybookWizardFirstPage_33, 3000);
		monitor.setTaskName(refType == COBOL_REF ? Messages.TableCopybookWizardFirstPage_34 : Messages.TableCopybookWizardFirstPage_45);
		monitor.worked(100);
		try {
			if (refType == COBOL_REF) {
				parser = new ParseCopybook();
				copybookTree = parser.getCopybookTree(copybookFile, getShell(), monitor, false);
			} else {
				pl1Parser = new ParsePL1Include();
				copybookTree = pl1Parser.getCopybookTree(copybookFile, getShell(), monitor, false);
			}
			// A null tree and a tree without objects each set an error on the page and leave
			// parseOK false.
			if (copybookTree == null) {
				updateError(refType == COBOL_REF ? Messages.TableCopybookWizardFirstPage_43 : Messages.TableCopybookWizardFirstPage_46);
			} else if (copybookTree.getCopybookObjects().isEmpty()) {
				updateError(NLS.bind(Messages.ValidateIncludeAction_5, new Object[] { copybookFile.getName() }));
			} else {
				parseOK = true;
				copybookChanged = true;
			}
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		// Recorded so that the early return above can skip a later call.
		parsingResult = parseOK;
		return parseOK;
	}

	/**
	 * A null message clears the error and completes the page; any other message shows as an error
	 * and makes the page incomplete.
	 */
	public void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(message == null);
	}

	/**
	 * The default also needs a next page; here only completeness decides.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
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

	/** The project of the selection or of the model (data definitions named bare are taken in it). */
	public String getProjectPath() {
		return curProjectPath;
	}

	public CopybookElement getCopybookTree() {
		return copybookTree;
	}

	public IFile getCopybookFile() {
		return copybookFile;
	}

	/** The data definition the table is mapped from, as the table's file reference. */
	public String getFileReference() {
		// Empty until a file passes validation. Otherwise it is the workspace path with forward
		// slashes, unlike the OS form put into the field.
		return copybookFile == null ? "" : copybookFile.getFullPath().toString(); //$NON-NLS-1$
	}

	public int getRefType() {
		return refType;
	}

	public int getDbmsType() {
		return dbmsType;
	}

	public ParseCopybook getParser() {
		return parser;
	}

	public ParsePL1Include getPl1Parser() {
		return pl1Parser;
	}

	/** Drops the parsers (their resources unloaded by the wizard). */
	public void setParser(ParseCopybook parser) {
		// Null clears both parsers; a non-null value replaces only the COBOL parser.
		this.parser = parser;
		if (parser == null) {
			pl1Parser = null;
		}
	}

	public boolean isCopybookChanged() {
		return copybookChanged;
	}

	public void setCopybookChanged(boolean copybookChanged) {
		this.copybookChanged = copybookChanged;
	}

	public void setParsingResult(boolean parsingResult) {
		this.parsingResult = parsingResult;
	}

	public boolean isTableDataCapture() {
		// False until the usage buttons exist.
		return dataCaptureButton != null && dataCaptureButton.getSelection();
	}

	public boolean isDataCapture() {
		return isTableDataCapture();
	}

	public boolean isQueryUpdate() {
		return queryUpdateButton != null && queryUpdateButton.getSelection();
	}

	/** A view with change capture is a view too. */
	public boolean isCreateView() {
		return viewChoice.isCreateView();
	}

	public boolean isViewDataCapture() {
		return viewChoice.isViewDataCapture();
	}
}
