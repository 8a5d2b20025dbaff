/*
 * Collects everything needed to define Classic VSAM tables and subscriptions: source and target
 * .dbm models, a schema, an XM URL with log stream suffix, optional CICS connection values, data
 * set name nodes and an activation choice. The constructor uses the workbench selection to pick a
 * starting project, model or schema. createControl builds the widgets, and their modify listeners
 * funnel into dialogChanged. dialogChanged validates the fields in a fixed order, and loading a
 * valid source model also fills the schema list. restoreWidgetValues and saveWidgetValues carry
 * values between runs through dialog settings and the preference store, and the wizard reads the
 * results through the public getters.
 */
package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.widgets.IDataSelectionValidator;

/**
 * Wizard page for choosing the source and target Classic database models
 * (.dbm), the schema, the XM URL, the data set name nodes and the activation
 * option.
 */

public class TablesAndSubsWizardFirstPage extends WizardPage {

	// Declare variables.
	private ISelection selection = null;
	/**
	 * Root database of the loaded source model, set from the selection or by isSourceClassicModel;
	 * loadSchemas and getSelectedSchema dereference it, so a source model must be loaded before
	 * either runs.
	 */
	private CACDatabase sourceSelectedDatabase = null;
	/**
	 * Root database of the target model, set only when isTargetClassicModel accepts a file.
	 */
	private CACDatabase targetSelectedDatabase = null;
	/**
	 * True when the most recently loaded model reports version "V9"; source and target loading
	 * both overwrite it, so the model validated last decides, and hideLogStreamSuffix hides the
	 * suffix row while it is true.
	 */
	private boolean isV91 = true;
	/**
	 * Schema picked from the selection or resolved by name in getSelectedSchema; any edit to the
	 * schema combo resets it to null so a stale object is never returned.
	 */
	private CACSchema selectedSchema = null;
	private Combo schemaCombo;
	private IFile sourceModelFile = null;
	private IFile targetModelFile = null;
	/**
	 * Full OS path of the model taken from the selection; createControl writes it into the source
	 * text, whose listener then validates and loads that model.
	 */
	private String initModelName = null;
	/**
	 * Workspace path of the folder or project that holds the selected model, used to resolve a
	 * bare file name typed into either model field.
	 */
	private String curProjectPath = null;
	private Text sourceModelText = null;
	private Text targetModelText = null;
	/**
	 * Caches a successful source check so dialogChanged does not reopen the model on every
	 * keystroke elsewhere; every edit of the source text sets it back to false.
	 */
	private boolean sourceModelIsValid = false;
	private boolean targetModelIsValid = false;
	/**
	 * Keeps clearSchemas from emptying the combo more than once until loadSchemas fills it again.
	 */
	private boolean schemasCleared = false;
	private ModifyListener schemaModifyListener;
	protected Combo activateCombo;
	private boolean tablesOnly = false;
	/**
	 * When false, the CICS text fields and the FCT node field are never created and remain null,
	 * so every use of them is guarded by this flag.
	 */
	private boolean CICSinfo = false;
	private Text tableDSNnodeText;
	private Text fctDSNnodeText;
	private Text subDSNnodeText;
	/**
	 * Trimmed XM URL text after the last formatting pass, compared with the current text to
	 * recognise a deletion of the final character.
	 */
	private String oldXmURL = null;
	protected Combo xmURLCombo;
	protected Text serverLUText;
	protected Text luText;
	protected Text logmodeText;
	protected Text transIDText;
	private Combo logSuffixCombo;
	private Label logSuffixLabel;
	private ModifyListener logSuffixListener;

	private boolean logSuffixFormatOK = false;
	private boolean firstTimeVisible = true;
	/**
	 * Set by edits to the XM URL, log suffix and CICS fields, and cleared each time the page is
	 * shown; the wizard reads it through isUserModified.
	 */
	private boolean userModified = false;
	private boolean targetModified = false;

	// Declare private variables.
	private ModifyListener xmListener;
	/**
	 * True once the current XM URL text has passed ClassicConstants.formatXmURL; each edit resets
	 * it so moreDialogChanged formats the new text.
	 */
	protected boolean formatOK;
	private GridData gd;

	/**
	 * Creates the page and initializes it from the given selection.
	 * 
	 * @param selection
	 * @param tablesOnly
	 * @param CICSinfo
	 */
	
	public TablesAndSubsWizardFirstPage(ISelection selection,
			boolean tablesOnly, boolean CICSinfo) {
		// The page starts incomplete; only dialogChanged reaching its final step marks it
		// complete.
		super("TablesAndSubsWizardFirstPage");
		setTitle(Messages.TablesAndSubsWizardFirstPage_1);
		setDescription(Messages.TablesAndSubsWizardFirstPage_2);
		this.setPageComplete(false);
		this.tablesOnly = tablesOnly;
		this.selection = selection;
		this.CICSinfo = CICSinfo;

		// Only the first selected element is examined; a virtual node is replaced by its parent so
		// selecting a folder node acts like selecting what contains it.
		if (selection instanceof IStructuredSelection) {
			Iterator selectIter = ((IStructuredSelection) selection).iterator();
			if (selectIter.hasNext()) {
				Object curSet = selectIter.next();
				if (curSet instanceof VirtualNode)
					curSet = ((VirtualNode)curSet).getParent();
				// Each branch enters the chain schema, database, model, project at a different
				// point, so a deeper selection fills more fields; selecting a column, for example,
				// sets the schema, source database, isV91, model file, initModelName and
				// curProjectPath.
				if (curSet instanceof DatabaseDesignProject) {
					DatabaseDesignProject curSetProject = (DatabaseDesignProject) curSet;
					initializeFromProject(curSetProject.getProject());
				} else if (curSet instanceof PhysicalDatabaseModel) {
					PhysicalDatabaseModel curSetModel = (PhysicalDatabaseModel) curSet;
					initializeFromModel((IFile) curSetModel.getModel());
				} else if (curSet instanceof CACDatabase) {
					initializeFromDatabase((CACDatabase) curSet);
				} else if (curSet instanceof CACSchema) {
					initializeFromSchema((CACSchema) curSet);
				} else if (curSet instanceof CACTable) {
					initializeFromSchema((CACSchema) ((CACTable) curSet)
							.getSchema());
				} else if (curSet instanceof CACIndex) {
					initializeFromSchema((CACSchema) ((CACIndex) curSet)
							.getSchema());
				} else if (curSet instanceof CACColumn) {
					initializeFromSchema((CACSchema) ((CACColumn) curSet)
							.getTable().getSchema());
				} else if (curSet instanceof IResource) {
					IResource resource = (IResource) curSet;
				} else if (curSet instanceof IAdaptable) {
					Class resourceClass;
					IAdaptable adaptable = (IAdaptable) curSet;
					// The IResource class object is looked up once and kept in the static
					// iResourceClass; a lookup failure surfaces as NoClassDefFoundError.
					if (iResourceClass == null) {
						try {
							resourceClass = Class
									.forName("org.eclipse.core.resources.IResource");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						iResourceClass = resourceClass;
					} else
						resourceClass = iResourceClass;
					IResource adapter = (IResource) adaptable
							.getAdapter(resourceClass);
				}
			}
		}
	}

	/**
	 * Records the schema so loadSchemas can preselect it, then continues with the schema's
	 * database.
	 */
	private void initializeFromSchema(CACSchema schema) {
		this.selectedSchema = schema;
		initializeFromDatabase((CACDatabase) schema.getDatabase());
	}

	private void initializeFromDatabase(CACDatabase database) {
		this.sourceSelectedDatabase = database;
		// Version must be exactly "V9" to count as a V9 model; any other string, such as "V10",
		// shows the log suffix row.
		this.isV91 = database.getVersion().equals("V9");
		// EMFUtilities maps the database's EMF resource back to its workspace file so the model
		// path can be filled in.
		initializeFromModel(EMFUtilities.getIFile(database.eResource()));
	}

	private void initializeFromModel(IFile file) {
		this.sourceModelFile = file;
		// Stored as an OS path string because createControl places it straight into the source
		// text field.
		this.initModelName = this.sourceModelFile.getFullPath().toOSString();
		initializeFromProject(this.sourceModelFile.getParent());
	}

	private void initializeFromProject(IContainer project) {
		// Any container works here, so selecting a model gives its parent folder, not necessarily
		// the project.
		this.curProjectPath = project.getFullPath().toOSString();
	}

	/**
	 * Creates the page without an initial selection.
	 * 
	 */
	public TablesAndSubsWizardFirstPage() {
		// With no selection, curProjectPath stays null, so a model name without a folder part is
		// reported as an error by dialogChanged.
		super("TablesAndSubsWizardFirstPage");
		setTitle(Messages.TablesAndSubsWizardFirstPage_4);
		setDescription(Messages.TablesAndSubsWizardFirstPage_5);
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// Declare variables.
		Composite container = new Composite(parent, SWT.NULL);
		// Three columns everywhere: label, input, and a browse button or an invisible filler label
		// that keeps rows aligned.
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		container.setLayout(layout);
		Group dbGroup;
		dbGroup = new Group(container, SWT.NONE);

		// Set up the group.
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		dbGroup.setLayout(gl);
		dbGroup.setLayoutData(gd);
		dbGroup.setText(Messages.TablesAndSubsWizardFirstPage_13);
		dbGroup.setFont(container.getFont());

		Label label = new Label(dbGroup, SWT.NULL);
		label.setText(Messages.TablesAndSubsWizardFirstPage_6);
		label.setLayoutData(new GridData());

		sourceModelText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
		// From here on this local gd is used instead of the field of the same name.
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		sourceModelText.setLayoutData(gd);
		// Editing the source path drops the cached result, revalidates, and refreshes the suffix
		// row because validation may change isV91.
		sourceModelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				sourceModelIsValid = false;
				dialogChanged();
				hideLogStreamSuffix();
			}
		});

		Button button = new Button(dbGroup, SWT.PUSH);
		button.setText(Messages.TablesAndSubsWizardFirstPage_7);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowseSource();
			}
		});
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		label = new Label(dbGroup, SWT.NULL);
		label.setText(Messages.TablesAndSubsWizardFirstPage_8);

		schemaCombo = new Combo(dbGroup, SWT.DROP_DOWN);
		// Schema names are limited to eight characters; loadSchemas marks longer model names so
		// they cannot be chosen.
		schemaCombo.setTextLimit(8);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		schemaCombo.setLayoutData(gd);
		// The listener is attached through a helper so loadSchemas and clearSchemas can detach the
		// same instance while they change the combo.
		schemaComboAddListeners();

		// Empty Space area
		label = new Label(dbGroup, SWT.NULL);
		label.setLayoutData(new GridData());
		label.setVisible(false);

		
		createLabel(dbGroup, Messages.XM_URL);
		xmURLCombo = new Combo(dbGroup, SWT.DROP_DOWN);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		xmURLCombo.setLayoutData(gd);
		// The XM URL combo accepts at most 13 characters.
		xmURLCombo.setTextLimit(13);
		xmURLCombo.setText("");
		// Marks the page modified and forces reformatting; the full check in dialogChanged runs
		// only when the URL and suffix are acceptable, and the suffix combo is enabled whenever
		// the URL has text.
		xmListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModified = true;
				formatOK = false;
				if (moreDialogChanged())
					dialogChanged();
				// Uses the untrimmed length, so text consisting only of blanks still enables the
				// suffix combo.
				enableLogStreamSuffix(xmURLCombo.getText().length());
			}
		};
		xmURLCombo.addModifyListener(xmListener);

		// Empty Space area
		label = new Label(dbGroup, SWT.NULL);
		label.setLayoutData(new GridData());
		label.setVisible(false);

		gd = new GridData(GridData.FILL_HORIZONTAL);
		logSuffixLabel = new Label(dbGroup, SWT.NULL);
		
		logSuffixLabel.setText(Messages.LOG_STREAM_SUFFIX);
		logSuffixCombo = new Combo(dbGroup, SWT.DROP_DOWN);
		logSuffixCombo.setLayoutData(gd);
		logSuffixCombo.setTextLimit(8);
		// A suffix edit resets its format flag and, when the URL and suffix pass, reruns the full
		// validation.
		logSuffixListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				userModified = true;
				logSuffixFormatOK = false;
				if (moreDialogChanged())
					dialogChanged();
			}
		};
		logSuffixCombo.addModifyListener(logSuffixListener);
		// The suffix row starts disabled until the XM URL has text.
		logSuffixCombo.setEnabled(false);
		logSuffixLabel.setEnabled(false);

		// Empty Space area
		label = new Label(dbGroup, SWT.NULL);
		label.setLayoutData(new GridData());
		label.setVisible(false);

		/*
		 * Dialog for target db model
		 */
		
		
		
		dbGroup = new Group(container, SWT.NONE);

		// Set up the group.
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 3;
		dbGroup.setLayout(gl);
		dbGroup.setLayoutData(gd);
		dbGroup.setText(Messages.TablesAndSubsWizardFirstPage_26);
		dbGroup.setFont(container.getFont());
		if (CICSinfo)
			dbGroup.setToolTipText(Messages.TablesAndSubsWizardFirstPage_26TT);

		label = new Label(dbGroup, SWT.NULL);
		label.setText(Messages.TablesAndSubsWizardFirstPage_6b);
		label.setLayoutData(new GridData());

		targetModelText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		targetModelText.setLayoutData(gd);
		// Target edits drop the cached target result and revalidate; unlike the source listener
		// this does not refresh suffix visibility.
		targetModelText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				targetModelIsValid = false;
				dialogChanged();
			}
		});

		button = new Button(dbGroup, SWT.PUSH);
		button.setText(Messages.TablesAndSubsWizardFirstPage_7b);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowseTarget();
			}
		});
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		// Each CICS field is prefilled in upper case from the plugin preference store; the server
		// LU, LU and logmode fields take up to eight characters and the transaction ID four.
		if (CICSinfo) {
			createLabel(dbGroup, Messages.CICS_SERVER_LUNAME);
			serverLUText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			serverLUText.setLayoutData(gd);
			serverLUText.setTextLimit(8);
			// These preference keys are the same ones saveWidgetValues writes on the first save.
			String applid = getPreferenceStore().getString("CICSVSAM.Applid");
			serverLUText.setText(applid.toUpperCase());
			serverLUText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					userModified = true;
				}
			});

			// Empty Space area
			label = new Label(dbGroup, SWT.NULL);
			label.setLayoutData(new GridData());
			label.setVisible(false);

			createLabel(dbGroup, Messages.CICS_LUNAME);

			luText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			luText.setLayoutData(gd);
			luText.setTextLimit(8);
			String cicsApplid = getPreferenceStore().getString(
					"CICSVSAM.CicsApplid");
			luText.setText(cicsApplid.toUpperCase());
			luText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					userModified = true;
				}
			});

			// Empty Space area
			label = new Label(dbGroup, SWT.NULL);
			label.setLayoutData(new GridData());
			label.setVisible(false);

			createLabel(dbGroup, Messages.CICS_LOGMODE);
			logmodeText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			logmodeText.setLayoutData(gd);
			logmodeText.setTextLimit(8);
			String logmode = getPreferenceStore().getString("CICSVSAM.Logmode");
			logmodeText.setText(logmode.toUpperCase());
			logmodeText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					userModified = true;
				}
			});

			// Empty Space area
			label = new Label(dbGroup, SWT.NULL);
			label.setLayoutData(new GridData());
			label.setVisible(false);

			createLabel(dbGroup, Messages.CICS_TRANSID);

			transIDText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 1;
			transIDText.setLayoutData(gd);
			transIDText.setTextLimit(4);
			String tranid = getPreferenceStore().getString("CICSVSAM.Tranid");
			transIDText.setText(tranid.toUpperCase());
			transIDText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					userModified = true;
				}
			});

			// Empty Space area
			label = new Label(dbGroup, SWT.NULL);
			label.setLayoutData(new GridData());
			label.setVisible(false);
		}

		/*
		 * Subscription Data Set Names
		 */

		dbGroup = new Group(container, SWT.NONE);

		// Set up the group.
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		gl = new GridLayout();
		gl.numColumns = 3;
		dbGroup.setLayout(gl);
		dbGroup.setLayoutData(gd);
		dbGroup.setText(Messages.TablesAndSubsWizardFirstPage_27);
		dbGroup.setFont(container.getFont());

		// The subscription node field exists only when subscriptions are created; with tablesOnly
		// it stays null and validation, save and restore skip it.
		if (!tablesOnly) {
			label = new Label(dbGroup, SWT.NULL);
			label.setText(Messages.TablesAndSubsWizardFirstPage_28);
			label.setLayoutData(new GridData());

			subDSNnodeText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			// Nodes are limited to four characters, and validateDigitNumbers further requires
			// digits only.
			subDSNnodeText.setTextLimit(4);
			subDSNnodeText.setLayoutData(gd);
			subDSNnodeText.setToolTipText(Messages.TablesAndSubsWizardFirstPage_0);
			subDSNnodeText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged();
				}
			});
		}

		label = new Label(dbGroup, SWT.NULL);
		label.setText(Messages.TablesAndSubsWizardFirstPage_29);
		label.setLayoutData(new GridData());

		tableDSNnodeText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		tableDSNnodeText.setTextLimit(4);
		tableDSNnodeText.setLayoutData(gd);
		tableDSNnodeText.setToolTipText(Messages.TablesAndSubsWizardFirstPage_35);
		tableDSNnodeText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}
		});

		// The FCT node field exists only with CICS information.
		if (CICSinfo) {
			label = new Label(dbGroup, SWT.NULL);
			label.setText(Messages.TablesAndSubsWizardFirstPage_30);
			label.setLayoutData(new GridData());

			fctDSNnodeText = new Text(dbGroup, SWT.BORDER | SWT.SINGLE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			fctDSNnodeText.setTextLimit(4);
			fctDSNnodeText.setLayoutData(gd);
			fctDSNnodeText.setToolTipText(Messages.TablesAndSubsWizardFirstPage_36);
			fctDSNnodeText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					dialogChanged();
				}
			});
		}

		/*
		 * Activation
		 */

		if (!tablesOnly) {

			dbGroup = new Group(container, SWT.NONE);

			// Set up the group.
			gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

			gd.horizontalSpan = 2;
			gl = new GridLayout();
			gl.numColumns = 3;
			dbGroup.setLayout(gl);
			dbGroup.setLayoutData(gd);
			dbGroup.setText(Messages.TablesAndSubsWizardFirstPage_37);
			dbGroup.setFont(container.getFont());

			label = new Label(dbGroup, SWT.NULL);
			label.setText(Messages.TablesAndSubsWizardFirstPage_37b);
			label.setLayoutData(new GridData());

			activateCombo = new Combo(dbGroup, SWT.DROP_DOWN | SWT.READ_ONLY);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			activateCombo.setLayoutData(gd);
			// Entry order matters: positions 0, 1 and 2 correspond to the stored codes "D", "I"
			// and "N" and to isActivateSub and isInactiveSub.
			activateCombo
					.add(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_7);
			activateCombo
					.add(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_9);
			activateCombo
					.add(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_11);
			activateCombo.select(0);
		}

		// Update controls
		if (this.initModelName == null)
			dialogChanged();
		else
			sourceModelText.setText(this.initModelName);
		// restoreWidgetValues sets text on widgets, firing their listeners, so the restored values
		// are validated as they arrive.
		setControl(container);

		// restore any remembered values from settings
		restoreWidgetValues();

		// Runs last so the suffix row's visibility reflects the model version after all restored
		// values have been validated.
		hideLogStreamSuffix();
	}

	/**
	 * Create a label with the given name.
	 * 
	 * @param container
	 * @param string
	 */
	private Label createLabel(Composite container, String string) {
		// Code to handle the label
		Label label = new Label(container, SWT.NULL);
		label.setText(string);
		label.setLayoutData(new GridData());
		return label;
	}

	/**
	 * Adds a ModifyListener to the Schema Combo
	 * 
	 */
	private void schemaComboAddListeners() {
		// Created once and reused, because removeModifyListener only detaches the very instance
		// that was added.
		if (schemaModifyListener == null) {
			schemaModifyListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					selectedSchema = null;
					dialogChanged();
				}
			};
		}
		schemaCombo.addModifyListener(schemaModifyListener);
	}

	/**
	 * Removes a ModifyListener from the Schema Combo
	 * 
	 */
	private void schemaComboRemoveListeners() {
		schemaCombo.removeModifyListener(schemaModifyListener);
	}

	/**
	 * Rebuilds the schema list from the source database with the listener detached, so the rebuild
	 * neither clears selectedSchema nor reenters dialogChanged. The previous choice is kept: a
	 * matching schema object or a name equal to the typed text is selected; otherwise typed text
	 * of one to eight characters stays as free text.
	 */
	private void loadSchemas() {
		String curSchemaName = schemaCombo.getText();
		int schemaIndex = -1;
		schemaComboRemoveListeners();
		schemaCombo.removeAll();
		Iterator schemaList = this.sourceSelectedDatabase.getSchemas()
				.iterator();
		while (schemaList.hasNext()) {
			CACSchema curElement = (CACSchema) schemaList.next();
			// Names longer than eight characters get the invalid marker appended, e.g.
			// "LONGSCHEMA" followed by the marker message; dialogChanged rejects such an entry
			// when it is selected.
			if (curElement.getName().length() <= 8)
				schemaCombo.add(curElement.getName());
			else
				schemaCombo.add(curElement.getName()
						+ " "
						+ Messages.TablesAndSubsWizardFirstPage_38);
			// A later match overwrites the index, so the last matching schema in model order wins.
			if ((curElement == selectedSchema)
					|| (curElement.getName().equals(curSchemaName)))
				schemaIndex = schemaCombo.getItemCount() - 1;
		}

		if (schemaIndex > -1)
			schemaCombo.select(schemaIndex);
		else if ((curSchemaName.length() != 0) && (curSchemaName.length() <= 8))
			schemaCombo.setText(curSchemaName);
		this.schemasCleared = false;
		schemaComboAddListeners();
	}

	/**
	 * Clears out the schema combo. Should be called when the database model
	 * changes. Saves any user entry.
	 *  
	 */
	private void clearSchemas() {
		// A selected list item is dropped with the list, while free text is kept, because a
		// selection index of -1 means the text was typed rather than picked.
		if (!schemasCleared) {
			String oldSchema = null;
			int schemaIndex = schemaCombo.getSelectionIndex();
			if (schemaIndex == -1)
				oldSchema = schemaCombo.getText();
			schemaComboRemoveListeners();
			schemaCombo.removeAll();
			if (oldSchema != null)
				schemaCombo.setText(oldSchema);
			schemaComboAddListeners();
			this.schemasCleared = true;
		}
	}

	/**
	 * Restore widget values to the previous settings.
	 */
	protected void restoreWidgetValues() {
		// URLs
		IDialogSettings settings = ((TablesAndSubsWizard) getWizard())
				.getUrlLogSettings();
		boolean valuesSet = settings.getBoolean("ExportReferenceSelectionPage.XMURL_STORE_SET"); //$NON-NLS-1$
		if (valuesSet) {
			String[] xmURLHistory = settings.getArray("ExportReferenceSelectionPage.XMURL"); //$NON-NLS-1$
			// History entries are added to the combo in sorted order.
			Arrays.sort(xmURLHistory);
			if (xmURLHistory != null) {
				for (int i = 0; i < xmURLHistory.length; i++) {
					xmURLCombo.add(xmURLHistory[i]);
				}
			}
		}

		// Log stream suffixes
		valuesSet = settings.getBoolean("ExportReferenceSelectionPage.LOGSUFFIX_STORE_SET"); //$NON-NLS-1$
		if (valuesSet) {
			String[] logSuffixHistory = settings.getArray("ExportReferenceSelectionPage.LOG_STREAM_SUFFIXES"); //$NON-NLS-1$
			Arrays.sort(logSuffixHistory);
			if (logSuffixHistory != null) {
				for (int i = 0; i < logSuffixHistory.length; i++) {
					logSuffixCombo.add(logSuffixHistory[i]);
				}
			}
		}

		// remaining values
		settings = getDialogSettings();
		// "D" is the default, selecting the first activation entry when nothing has been stored.
		String activationDefault = "D";
		valuesSet = settings.getBoolean("NewSubWizard.STORE_SET"); //$NON-NLS-1$
		if (valuesSet) {
			activationDefault = settings.get("NewSubWizard.ACTIVATION");
		}
		// The activation combo only exists when subscriptions are shown
		if (activateCombo != null) {
			if (activationDefault.equalsIgnoreCase("D")) {
				activateCombo.select(0);
			} else if (activationDefault.equalsIgnoreCase("I")) {
				activateCombo.select(1);
			} else if (activationDefault.equalsIgnoreCase("N")) {
				activateCombo.select(2);
			}
		}

		// Restored text fires each widget's listener, so the page is revalidated; the schema is
		// restored only when the selection did not already supply one.
		if (valuesSet) {
			// Get the settings from the dialog settings.
			targetModelText.setText(settings.get("NewSubWizard.TARGETDB")); //$NON-NLS-1$
			if (this.selectedSchema == null) {
				schemaCombo.setText(settings.get("NewSubWizard.SCHEMA")); //$NON-NLS-1$
			}
			if (subDSNnodeText != null)
				subDSNnodeText.setText(settings.get("NewSubWizard.SUB_DSN_NODE")); //$NON-NLS-1$
			tableDSNnodeText.setText(settings.get("NewSubWizard.TAB_DSN_NODE")); //$NON-NLS-1$
			xmURLCombo.setText(settings.get("NewSubWizard.XMURL_TEXT")); //$NON-NLS-1$
			logSuffixCombo.setText(settings.get("NewSubWizard.LOGSUFFIX_TEST")); //$NON-NLS-1$

			// CICS values are restored only after a save made with CICS information; blank stored
			// values leave the preference defaults in place.
			if (CICSinfo) {
				valuesSet = settings.getBoolean("NewSubWizard.CICSINFO_SET"); //$NON-NLS-1$
				if (valuesSet) {
					fctDSNnodeText.setText(settings.get("NewSubWizard.FCT_DSN_NODE")); //$NON-NLS-1$

					// Make sure that there is a value to restore (other than
					// blanks).
					String serverLUText = settings.get("NewSubWizard.SERVERLUTEXT"); //$NON-NLS-1$
					serverLUText = serverLUText.trim();
					if (serverLUText.length() > 0)
						this.serverLUText.setText(settings
								.get("NewSubWizard.SERVERLUTEXT")); //$NON-NLS-1$

					String luText = settings.get("NewSubWizard.LUTEXT"); //$NON-NLS-1$
					luText = luText.trim();
					if (luText.length() > 0)
						this.luText.setText(settings.get("NewSubWizard.LUTEXT")); //$NON-NLS-1$

					String LogmodeText = settings
							.get("NewSubWizard.LOGMODETEXT"); //$NON-NLS-1$
					LogmodeText = LogmodeText.trim();
					if (LogmodeText.length() > 0)
						this.logmodeText.setText(settings
								.get("NewSubWizard.LOGMODETEXT")); //$NON-NLS-1$

					String TranIDText = settings.get("NewSubWizard.TRANSIDTEXT"); //$NON-NLS-1$
					TranIDText = TranIDText.trim();
					if (TranIDText.length() > 0)
						this.transIDText.setText(settings
								.get("NewSubWizard.TRANSIDTEXT")); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Save current values for widgets to settings.
	 * 
	 */
	protected void saveWidgetValues() {
		// If this is the first save, then save the applid and cicsid
		// preferences.
		String PrefApplid = getPreferenceStore().getString("CICSVSAM.Applid");
		String PrefCicsApplid = getPreferenceStore().getString(
				"CICSVSAM.CicsApplid");
		String PrefLogmode = getPreferenceStore()
				.getString("CICSVSAM.Logmode");
		String PrefTranid = getPreferenceStore().getString("CICSVSAM.Tranid");
		String ids = new StringBuffer(PrefApplid).append(PrefCicsApplid)
				.append(PrefLogmode).append(PrefTranid).toString();

		ids = ids.trim();

		// The CICS text fields only exist when CICS information is shown
		if (CICSinfo && ids.length() == 0) {
			getPreferenceStore().putValue("CICSVSAM.Applid",
					this.serverLUText.getText().trim());
			getPreferenceStore().putValue("CICSVSAM.CicsApplid",
					this.luText.getText().trim());
			getPreferenceStore().putValue("CICSVSAM.Logmode",
					this.logmodeText.getText().trim());
			getPreferenceStore().putValue("CICSVSAM.Tranid",
					this.transIDText.getText().trim());
		}

		// URLs
		IDialogSettings settings = ((TablesAndSubsWizard) getWizard())
				.getUrlLogSettings();
		// The flag tells restoreWidgetValues that the history array has been stored.
		settings.put("ExportReferenceSelectionPage.XMURL_STORE_SET", true); //$NON-NLS-1$
		String[] xmURLHistory = settings.getArray("ExportReferenceSelectionPage.XMURL"); //$NON-NLS-1$
		if (xmURLHistory == null)
			xmURLHistory = new String[0];
		// The current URL is merged into the stored history through ClassicConstants.addToHistory
		// before being written back.
		xmURLHistory = ClassicConstants.addToHistory(xmURLHistory,
				this.xmURLCombo.getText());
		settings.put("ExportReferenceSelectionPage.XMURL", xmURLHistory); //$NON-NLS-1$

		// Log stream suffixes
		settings.put("ExportReferenceSelectionPage.LOGSUFFIX_STORE_SET", true); //$NON-NLS-1$
		String[] logSuffixHistory = settings.getArray("ExportReferenceSelectionPage.LOG_STREAM_SUFFIXES"); //$NON-NLS-1$
		if (logSuffixHistory == null)
			logSuffixHistory = new String[0];
		logSuffixHistory = ClassicConstants.addToHistory(logSuffixHistory,
				this.logSuffixCombo.getText());
		settings.put("ExportReferenceSelectionPage.LOG_STREAM_SUFFIXES",
				logSuffixHistory); //$NON-NLS-1$

		// remaining values
		settings = getDialogSettings();
		// STORE_SET is what restoreWidgetValues checks before reading any of these keys.
		settings.put("NewSubWizard.STORE_SET", true); //$NON-NLS-1$
		settings.put("NewSubWizard.TARGETDB", this.targetModelText.getText()); //$NON-NLS-1$
		settings.put("NewSubWizard.SCHEMA", this.schemaCombo.getText()); //$NON-NLS-1$

		settings.put("NewSubWizard.XMURL_TEXT", this.xmURLCombo.getText()); //$NON-NLS-1$
		// The key name must stay identical to the one restoreWidgetValues reads, or the suffix
		// will not be restored.
		settings.put("NewSubWizard.LOGSUFFIX_TEST", this.logSuffixCombo.getText()); //$NON-NLS-1$
		if (activateCombo != null) {
			// Inverse of the mapping in restoreWidgetValues: index 0 stores "D", 1 stores "I", 2
			// stores "N".
			if (activateCombo.getSelectionIndex() == 0) {
				settings.put("NewSubWizard.ACTIVATION", "D");
			} else if (activateCombo.getSelectionIndex() == 1) {
				settings.put("NewSubWizard.ACTIVATION", "I");
			} else if (activateCombo.getSelectionIndex() == 2) {
				settings.put("NewSubWizard.ACTIVATION", "N");
			}
		}

		if (this.subDSNnodeText != null)
			settings.put("NewSubWizard.SUB_DSN_NODE", this.subDSNnodeText.getText().trim()); //$NON-NLS-1$
		settings.put("NewSubWizard.TAB_DSN_NODE", this.tableDSNnodeText.getText().trim()); //$NON-NLS-1$

		if (CICSinfo) {
			// Set so restoreWidgetValues knows the CICS keys exist.
			settings.put("NewSubWizard.CICSINFO_SET", true); //$NON-NLS-1$
			settings.put("NewSubWizard.FCT_DSN_NODE", this.fctDSNnodeText.getText().trim()); //$NON-NLS-1$
			settings.put("NewSubWizard.SERVERLUTEXT", this.serverLUText.getText().trim()); //$NON-NLS-1$
			settings.put("NewSubWizard.LUTEXT", this.luText.getText().trim()); //$NON-NLS-1$
			settings.put("NewSubWizard.LOGMODETEXT", this.logmodeText.getText().trim()); //$NON-NLS-1$
			settings.put("NewSubWizard.TRANSIDTEXT", this.transIDText.getText().trim()); //$NON-NLS-1$
		}
	}

	/**
	 * Validates the model, schema, XM URL and data set name node fields.
	 */

	private void dialogChanged() {
		// Checks the page in a fixed order and stops at the first problem: source model, target
		// model, schema, XM URL and suffix, then the data set name nodes. Each failure goes
		// through updateError or updateMessage, which leave the page incomplete; only when every
		// check passes does updateError(null) mark it complete.
		String modelName = null;
		String ext = null;
		int dotLoc = -1;
		IFile file = null;

		// Skipped once the source has validated, since checking reopens the model and reloads
		// schemas.
		if (!this.sourceModelIsValid) {
			// Source model name
			modelName = this.sourceModelText.getText().trim();
			// An empty name is a prompt shown as a warning, not an error.
			if (modelName.length() == 0) {
				updateMessage(Messages.TablesAndSubsWizardFirstPage_14);
				return;
			}
			// The extension after the last dot must be "dbm" in any case: "/P/m.DBM" passes,
			// "model" has no dot and "m.txt" is rejected.
			dotLoc = modelName.lastIndexOf('.');
			if (dotLoc == -1) {
				updateError(Messages.TablesAndSubsWizardFirstPage_17);
				return;
			}
			ext = modelName.substring(dotLoc + 1);
			if (!ext.equalsIgnoreCase("dbm")) { //$NON-NLS-1$
				updateError(Messages.TablesAndSubsWizardFirstPage_16);
				return;
			} else {
				IPath newPath = new Path(modelName);
				// A bare name is resolved against curProjectPath: "Orders.dbm" with "/Proj"
				// becomes "/Proj/Orders.dbm"; without a project path an error message is set.
				if (newPath.segmentCount() == 1) {
					if (this.curProjectPath != null) {
						newPath = new Path(this.curProjectPath
								+ (char) '/' + modelName);
					} else {
						updateError(Messages.TablesAndSubsWizardFirstPage_18);
					}
				}
				// IWorkspaceRoot.getFile throws for a path it cannot treat as a file, such as one
				// with a single segment, which is reported here.
				try {
					file = ResourcesPlugin.getWorkspace().getRoot().getFile(
							newPath);
				} catch (Exception sourceFileEx) {
					updateError(Messages.TablesAndSubsWizardFirstPage_19);
					return;
				}
				if (!ResourcesPlugin.getWorkspace().getRoot().getFile(
						newPath).exists()) {
					updateError(Messages.TablesAndSubsWizardFirstPage_20);
					return;
				} else {
					// Besides answering, isSourceClassicModel stores the database, updates isV91,
					// loads schemas and caches validity.
					if (!isSourceClassicModel(file)) {
						updateError(Messages.TablesAndSubsWizardFirstPage_21);
						return;
					}
				}
			}
		}

		// Same steps as the source check, with its own empty-field prompt and the target loader.
		if (!this.targetModelIsValid) {
			// Target model name
			modelName = this.targetModelText.getText().trim();
			if (modelName.length() == 0) {
				updateMessage(Messages.TablesAndSubsWizardFirstPage_15);
				return;
			}
			dotLoc = modelName.lastIndexOf('.');
			if (dotLoc == -1) {
				updateError(Messages.TablesAndSubsWizardFirstPage_17);
				return;
			}
			ext = modelName.substring(dotLoc + 1);
			if (!ext.equalsIgnoreCase("dbm")) { //$NON-NLS-1$
				updateError(Messages.TablesAndSubsWizardFirstPage_16);
				return;
			} else {
				IPath newPath = new Path(modelName);
				if (newPath.segmentCount() == 1) {
					if (this.curProjectPath != null) {
						newPath = new Path(this.curProjectPath
								+ (char) '/' + modelName);
					} else {
						updateError(Messages.TablesAndSubsWizardFirstPage_18);
					}
				}
				try {
					file = ResourcesPlugin.getWorkspace().getRoot().getFile(
							newPath);
				} catch (Exception sourceFileEx) {
					updateError(Messages.TablesAndSubsWizardFirstPage_19);
					return;
				}
				if (!ResourcesPlugin.getWorkspace().getRoot().getFile(
						newPath).exists()) {
					updateError(Messages.TablesAndSubsWizardFirstPage_20);
					return;
				} else {
					if (!isTargetClassicModel(file)) {
						updateError(Messages.TablesAndSubsWizardFirstPage_21);
						return;
					}
				}
			}
		}

		// Index -1 means the text was typed: empty text is prompted and clears selectedSchema, and
		// text containing a blank, dot or hyphen, e.g. "MY.SCH", is rejected.
		int schemaIndex = schemaCombo.getSelectionIndex();
		if (schemaIndex == -1) {
			String schemaName = schemaCombo.getText().trim();
			if (schemaName.equals("")) {
				updateMessage(Messages.TablesAndSubsWizardFirstPage_23);
				selectedSchema = null;
				return;
			} else if ((schemaName.lastIndexOf(' ') != -1)
					|| (schemaName.lastIndexOf('.') != -1)
					|| (schemaName.lastIndexOf('-') != -1)) {
				updateError(Messages.TablesAndSubsWizardFirstPage_24);
				return;
			}
		} else {
			// A picked list item still carrying the invalid marker is rejected, and the item text
			// itself is shown as the error.
			String schemaName = schemaCombo.getText().trim();
			String sInvalid = Messages.TablesAndSubsWizardFirstPage_38;
			if (schemaName.indexOf(sInvalid) > -1) {
				updateError(schemaName);
				return;
			}
		}
		// moreDialogChanged posts its own message when it fails, so this simply stops.
		if (!moreDialogChanged())
			return;
		// Null fields pass, so node fields that were never created are not checked.
		if (!validateDigitNumbers(this.subDSNnodeText,
				Messages.TablesAndSubsWizardFirstPage_32))
			return;
		if (!validateDigitNumbers(this.tableDSNnodeText,
				Messages.TablesAndSubsWizardFirstPage_33))
			return;
		if (!validateDigitNumbers(this.fctDSNnodeText,
				Messages.TablesAndSubsWizardFirstPage_34))
			return;
		updateError(null);
	}

	/**
	 * Validates and formats the XM URL and the log stream suffix.
	 * 
	 * @return true if the remaining dialog processing may continue
	 */
	boolean moreDialogChanged() {
		// XM URL
		if (xmURLCombo.getText().trim().length() != 0 && !formatOK) {
			boolean backSpace = false;
			if (oldXmURL != null
					&& oldXmURL.length() == xmURLCombo.getText().trim()
							.length() + 1
					&& oldXmURL.substring(0, oldXmURL.length() - 1).equals(
							xmURLCombo.getText().trim()))
				backSpace = true;
			formatOK = ClassicConstants.formatXmURL(xmURLCombo, xmListener,
					backSpace);
			// Remembered after formatting so the next edit compares against the formatted text.
			oldXmURL = xmURLCombo.getText().trim();
			if (!formatOK) {
				updateMessage(Messages.XMFORMAT_ERR);
				return false;
			}
		}
		// Log Stream Suffix
		String msg = ClassicConstants.formatLogStreamSuffix(logSuffixCombo,
				logSuffixListener);
		if (msg != null) {
			updateMessage(msg);
			return false;
		}
		// This marks the page complete; the listeners then run dialogChanged, whose remaining
		// checks can withdraw it.
		updateMessage(null);
		return true; // OK to continue with other dialog processing
	}

	/**
	 * Enable the log stream suffix as appropriate based on whether or not the
	 * xm url string has length greater than 0.
	 * 
	 * @param xmURLComboLength
	 *            -- the length of the string in the xm url combo
	 */
	protected void enableLogStreamSuffix(int xmURLComboLength) {
		// Enabling follows the URL: any text enables the suffix row, and none disables it.
		if (xmURLComboLength > 0) {
			logSuffixLabel.setEnabled(true);
			logSuffixCombo.setEnabled(true);
		} else {
			logSuffixLabel.setEnabled(false);
			logSuffixCombo.setEnabled(false);
			// Clearing the text fires the suffix listener, so validation runs again.
			logSuffixCombo.setText("");
		}
	}

	/**
	 * Hide the log stream suffix for V9 models.
	 */
	protected void hideLogStreamSuffix() {
		// V9 models have no log stream suffix row; other versions show it.
		if (isV91) {
			logSuffixLabel.setVisible(false);
			logSuffixCombo.setVisible(false);
		} else {
			logSuffixLabel.setVisible(true);
			logSuffixCombo.setVisible(true);
		}
	}

	/**
	 * Forgets the source file and empties the schema list; updateError and updateMessage call this
	 * whenever the source is not valid, so any message shown in that state clears the schemas.
	 */
	private void resetModel() {
		this.sourceModelFile = null;
		clearSchemas();
	}

	private void searchForMatchingSchema(String schemaName) {
		// Looks for an exact match of the upper-cased name and selects it with the listener
		// detached, so selectedSchema is kept.
		int foundIndex = schemaCombo.indexOf(schemaName.toUpperCase());
		if (foundIndex > -1) {
			schemaComboRemoveListeners();
			schemaCombo.select(foundIndex);
			schemaComboAddListeners();
		}
	}

	/**
	 * An error replaces any informational message, and the page is complete only when the error is
	 * null.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete((message == null));
		if (!this.sourceModelIsValid)
			resetModel();
	}

	/**
	 * Non-null messages appear as warnings and still leave the page incomplete; null clears both
	 * message and error.
	 */
	private void updateMessage(String message) {
		if (message != null)
			setMessage(message, IMessageProvider.WARNING);
		else
			setMessage(message);
		setErrorMessage(null);
		setPageComplete((message == null));
		if (!this.sourceModelIsValid)
			resetModel();
	}

	/**
	 * Create the resource chooser dialog for Source database model.
	 */
	private void handleBrowseSource() {
		// The chooser lists only .dbm files in open projects with the database design nature.
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),
				ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
		dialog.showClosedProjects(false);
		dialog.setFileFilter(new String[] { "dbm" });
		dialog
				.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" });
		// The validator accepts when any selected file is a Classic model; because it calls
		// isSourceClassicModel, merely selecting a file in the chooser loads its schemas and
		// updates page state.
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection selection) {
				boolean isValid = false;
				try {
					Iterator selectionElements = selection.iterator();
					while (selectionElements.hasNext()) {
						Object curElement = selectionElements.next();
						if (curElement instanceof IFile) {
							if (isSourceClassicModel((IFile) curElement)) {
								isValid = true;
							}
						}
					}
				} catch (Exception ex) {
					isValid = false;
				}
				if (isValid)
					return null;
				else
					return Messages.TablesAndSubsWizardFirstPage_25;
			}
		});

		// Only the first element of the first result is used; setting the text fires the source
		// listener, which validates the chosen model.
		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				IStructuredSelection selection = (IStructuredSelection) result[0];
				this.sourceModelIsValid = false;
				sourceModelText.setText(((IResource) selection
						.getFirstElement()).getFullPath().toOSString());
			}
		}
	}

	/**
	 * Create the resource chooser dialog for target database model.
	 */
	private void handleBrowseTarget() {
		ResourceChooserDialog dialog = new ResourceChooserDialog(getShell(),
				ResourcesPlugin.getWorkspace().getRoot(), false, null, true);
		dialog.showClosedProjects(false);
		dialog.setFileFilter(new String[] { "dbm" });
		dialog
				.setProjectNatureFilter(new String[] { "com.ibm.datatools.core.ui.DatabaseDesignNature" });
		dialog.setValidator(new IDataSelectionValidator() {
			public String isValid(IStructuredSelection selection) {
				boolean isValid = false;
				try {
					Iterator selectionElements = selection.iterator();
					while (selectionElements.hasNext()) {
						Object curElement = selectionElements.next();
						if (curElement instanceof IFile) {
							if (isTargetClassicModel((IFile) curElement)) {
								isValid = true;
							}
						}
					}
				} catch (Exception ex) {
					isValid = false;
				}
				if (isValid)
					return null;
				else
					return Messages.TablesAndSubsWizardFirstPage_25;
			}
		});

		if (dialog.open() == Window.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				IStructuredSelection selection = (IStructuredSelection) result[0];
				this.targetModelIsValid = false;
				targetModelText.setText(((IResource) selection
						.getFirstElement()).getFullPath().toOSString());
			}
		}
	}

	/**
	 * Opens the file with FileOpenAction so its EMF resource is loaded, then accepts it only if
	 * the first root object is a CACDatabase. On success it records the database, version and
	 * file, loads schemas and caches validity; missing resources, other roots and exceptions give
	 * false, with exceptions written to the plugin log.
	 */
	private boolean isSourceClassicModel(IFile file) {
		try {
			FileOpenAction openAction = new FileOpenAction(file);
			openAction.run();
			Resource emfResource = EMFUtilities.getEMFResource(file);
			if (emfResource == null)
				return false;
			EObject[] objects = emfResource.getContents().toArray(new EObject[0]);
			if (objects.length > 0) {
				if (objects[0] instanceof CACDatabase) {
					this.sourceSelectedDatabase = (CACDatabase) objects[0];
					this.isV91 = this.sourceSelectedDatabase.getVersion()
							.equals("V9");
					loadSchemas();
					this.sourceModelFile = file;
					this.sourceModelIsValid = true;
					return true;
				}
			}
			return false;
		} catch (Exception ex) {
			ReplVsamPlugin.getDefault().writeLog(4, 0, ex.getMessage(), ex);
			return false;
		}
	}

	/**
	 * Same test for the target, without loading schemas; note it also overwrites isV91.
	 */
	private boolean isTargetClassicModel(IFile file) {
		try {
			FileOpenAction openAction = new FileOpenAction(file);
			openAction.run();
			Resource emfResource = EMFUtilities.getEMFResource(file);
			if (emfResource == null)
				return false;
			EObject[] objects = emfResource.getContents().toArray(new EObject[0]);
			if (objects.length > 0) {
				if (objects[0] instanceof CACDatabase) {
					this.targetSelectedDatabase = (CACDatabase) objects[0];
					this.isV91 = this.targetSelectedDatabase.getVersion()
							.equals("V9");
					this.targetModelFile = file;
					this.targetModelIsValid = true;
					return true;
				}
			}
			return false;
		} catch (Exception ex) {
			ReplVsamPlugin.getDefault().writeLog(4, 0, ex.getMessage(), ex);
			return false;
		}
	}

	/**
	 * Indicates whether this page can flip to the next page.
	 * 
	 * @return true if and only if the current page is complete
	 */
	public boolean canFlipToNextPage() {
		// Next is enabled exactly when the page is complete.
		return isPageComplete();
	}

	/**
	 * Shows or hides the page; showing it resets the user-modified flag.
	 * 
	 * @param visible
	 *            true means show this dialog, false means hide it
	 */
	public void setVisible(boolean visible) {
		// Each time the page is shown the modification flag starts over, so isUserModified reports
		// only edits made since then.
		super.setVisible(visible);
		if (visible) {
			this.userModified = false;
		}
	}

	/**
	 * Returns the selected schema object.
	 */
	public CACSchema getSelectedSchema() {
		// Resolves a typed name case-insensitively against the source schemas and caches the
		// match; returns null when nothing matches, and requires a loaded source database.
		if (selectedSchema == null) {
			String name = schemaCombo.getText().trim();
			Iterator schemaList = sourceSelectedDatabase.getSchemas()
					.iterator();
			while (schemaList.hasNext()) {
				CACSchema curElement = (CACSchema) schemaList.next();
				if (curElement.getName().equalsIgnoreCase(name)) {
					this.selectedSchema = curElement;
					break;
				}
			}
		}

		return this.selectedSchema;
	}

	/**
	 * Returns the selected schema name.
	 */
	public String getSelectedSchemaName() {
		// Returns the combo text upper-cased and untrimmed, whether picked or typed.
		return schemaCombo.getText().toUpperCase();
	}

	/**
	 * Indicates whether or not the user has selected to activate the
	 * subscription
	 */
	public boolean isActivateSub() {
		// Only the second activation entry counts as activate; with no combo the answer is false.
		if (activateCombo != null) {
			if (activateCombo.getSelectionIndex() == 1)
				return true;
			else
				return false;
		} else
			return false;
	}

	/**
	 * Indicates whether or not the user has selected to leave the subscription
	 * inactive
	 */
	public boolean isInactiveSub() {
		// Only the third activation entry counts as inactive; the first entry makes both queries
		// false.
		if (activateCombo != null) {
			if (activateCombo.getSelectionIndex() == 2)
				return true;
			else
				return false;
		} else
			return false;
	}

	/**
	 * Returns the preference store.
	 * 
	 * @return IPreferenceStore
	 */
	protected IPreferenceStore getPreferenceStore() {
		// The same store supplies the CICS defaults in createControl and receives them in
		// saveWidgetValues.
		return CDAPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Returns the XM URL.
	 * 
	 * @return String
	 */
	public String getXmURLCombo() {
		return xmURLCombo.getText();
	}

	/**
	 * Returns the logmode.
	 * 
	 * @return String
	 */
	public String getLogmodeText() {
		// The CICS getters work only when CICSinfo was true, because the fields are null
		// otherwise.
		return logmodeText.getText();
	}

	/**
	 * Returns the LU name.
	 * 
	 * @return String
	 */
	public String getLuText() {
		return luText.getText();
	}

	/**
	 * Returns the Server LU name.
	 * 
	 * @return String
	 */
	public String getServerLUText() {
		return serverLUText.getText();
	}

	/**
	 * Returns the transaction ID.
	 * 
	 * @return String
	 */
	public String getTransIDText() {
		return transIDText.getText();
	}

	/**
	 * Indicates whether any widgets were modified or not.
	 * 
	 * @return boolean
	 */
	public boolean isUserModified() {
		return userModified;
	}

	/**
	 * Indicates whether target model widget was modified or not.
	 * 
	 * @return boolean
	 */
	public boolean isTargetModified() {
		return targetModified;
	}

	/**
	 * Get the log stream suffix combo
	 * 
	 * @return
	 */
	public Combo getLogSuffixCombo() {
		return logSuffixCombo;
	}

	/**
	 * Indicates that the last loaded model is version 9
	 * 
	 * @return
	 */
	public boolean isV91() {
		return isV91;
	}

	/**
	 * Ensure that all characters in the text are digits.
	 * 
	 * @param text
	 * @param sNode
	 * @return boolean
	 */
	public boolean validateDigitNumbers(Text text, String sNode) {
		// Null or blank fields pass; otherwise every character of the trimmed text must be a
		// digit, so " 0012 " passes and "12A" fails with an error naming sNode.
		if (text != null) {
			String s = text.getText().trim();
			if (s.length() > 0) {
				for (int i = 0; i < s.length(); i++) {
					if (!Character.isDigit(s.charAt(i))) {
						updateError(NLS
								.bind(
										Messages.TablesAndSubsWizardFirstPage_31,
										new Object[] { sNode }));
						return false;
					}
				}
				return true;
			}
		}
		return true;
	}

	/**
	 * Get the CICS FCT DSN node name text.
	 * 
	 * @return Text
	 */
	public Text getFctDSNnodeText() {
		// Null unless CICS information is shown.
		return fctDSNnodeText;
	}

	/**
	 * Get the subscription DSN node name text.
	 * 
	 * @return Text
	 */
	public Text getSubDSNnodeText() {
		// Null when only tables are created.
		return subDSNnodeText;
	}

	/**
	 * Get the table DSN node name text.
	 * 
	 * @return Text
	 */
	public Text getTableDSNnodeText() {
		return tableDSNnodeText;
	}

	/**
	 * @return tablesOnly
	 */
	public boolean isTablesOnly() {
		return tablesOnly;
	}

	/**
	 * Accessor method for the model name on the source side.
	 * 
	 * @return
	 */
	public String getSourceModel() {
		// Returns the trimmed text as typed, not a resolved workspace path.
		return sourceModelText.getText().trim();
	}

	/**
	 * Accessor method for the model name on the Target side.
	 * 
	 * @return
	 */
	public String getTargetModel() {
		return targetModelText.getText().trim();
	}

	/**
	 * Accessor method for the SourceSelectedDatabase parameter.
	 * 
	 * @return CACDatabase
	 */
	
	public CACDatabase getSourceSelectedDatabase() {
		return sourceSelectedDatabase;
	}
	
	/**
	 * Accessor method for the TargetSelectedDatabase parameter.
	 * 
	 * @return CACDatabase
	 */
	
	public CACDatabase getTargetSelectedDatabase() {
		return targetSelectedDatabase;
	}

	/**
	 * Cache for the IResource class object, filled on first use by the constructor.
	 */
	static Class iResourceClass;
}
