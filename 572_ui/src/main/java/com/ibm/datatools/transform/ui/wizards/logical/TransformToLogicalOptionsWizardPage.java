package com.ibm.datatools.transform.ui.wizards.logical;

import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.db.models.logical.Package;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Defines a set of widgets that allow the user to specify various declaration
 * and miscellaneous transform options.
 */
public class TransformToLogicalOptionsWizardPage extends WizardPage {
	/**
	 * These strings are the keys under which the page's choices are read from the plug-in dialog
	 * settings.
	 */
	public static String UPPER_NAME_CASE = "TransformWizard_SelectedUpperNameCase";
	public static String LOWER_NAME_CASE = "TransformWizard_SelectedLowerNameCase";
	public static String TITLE_NAME_CASE = "TransformWizard_SelectedTitleNameCase";
	public static String EXISTING_NAME_CASE = "TransformWizard_SelectedExistingNameCase";
	public static String NAME_SOURCE = "TransformWizard_SelectedNameSource";
	public static String LABEL_SOURCE = "TransformWizard_SelectedLabelSource";
	public static String NAME_AS_LABEL_SOURCE = "TransformWizard_SelectedNameAsLabelSource";
	public static String LABEL_AS_LABEL_SOURCE = "TransformWizard_SelectedLabelAsLabelSource";
	public static String NAME_AS_ABBREVIATION_SOURCE = "TransformWizard_SelectedNameAsAbbreviationSource";
	public static String DEFAULT_DATATYPE = "TransformWizard_SelectedDefaultDataType";
	public static String DEFAULT_LENGTH = "TransformWizard_SelectedDefaultLength";
	public static String DEFAULT_PRECISION = "TransformWizard_SelectedDefaultPrecision";
	public static String DEFAULT_SCALE = "TransformWizard_SelectedDefaultScale";
	public static String COMMENTS = "TransformWizard_SelectedComments";
	public static String ANNOTATIONS = "TransformWizard_SelectedAnnotations";
	public static String URLS = "TransformWizard_SelectedURLs";
	public static String DEPENDENCIES = "TransformWizard_SelectedDependencies";
	public static String DIAGRAMS = "TransformWizard_SelectedCreateDiagrams";
	public static String TRACEABILITY = "TransformWizard_SelectedCreateTraceability";
	/**
	 * This key holds the same string as TRACEABILITY, so the exclude-non-tables choice and the
	 * traceability choice read and write one dialog setting; giving either its own value would
	 * split them.
	 */
	public static String EXCLUDE_NON_TABLES = "TransformWizard_SelectedCreateTraceability";
	public static String PACKAGE_NAME = "TransformWizard_SelectedPackageName";
	public static String LOGICAL_TARGET_MODEL = "TransformWizard_SelectedTargetLogicalModel";

	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	private ISelection selection = null;

	private Button upperCaseNameButton;
	private Button lowerCaseNameButton;
	private Button capitalCaseNameButton;
	private Button existingCaseNameButton;
	
	private Button nameAsNameSourceButton;
	private Button labelAsNameSourceButton;

	private Button nameAsLabelSourceButton;
	private Button labelAsLabelSourceButton;

	private Button nameAsAbbreviationSourceButton;
	
	private Text defaultDataTypeText;
	private Text defaultLengthText;
	private Text defaultPrecisionText;
	private Text defaultScaleText;
	
	private Button commentsButton;
	private Button annotationsButton;
	private Button urlsButton;
	private Button dependenciesButton;
	private Button traceabilityButton;
	private Button nonTablesButton;

	private Text packageNameText;

	private Package targetPackage;
	
    private ScrolledComposite scrolled;

	/**
	 * Constructor for TransformToLogicalOptionsWizardPage.
	 * 
	 * @param pageName The name of the page to use.
	 * @param selection The current workbench selection.
	 */
	protected TransformToLogicalOptionsWizardPage(String pageName,
			ISelection selection) {
		super(pageName);
		setTitle(resourceLoader.queryString("TRANSFORM_OPTIONS_PAGE_TITLE")); //$NON-NLS-1$
		setDescription(resourceLoader.queryString("TRANSFORM_OPTIONS_PAGE_TEXT")); //$NON-NLS-1$
		this.selection = selection;
	}
		
	/**
	 * Creates the top level control for this wizard page.
	 * 
	 * @param parent the parent control.
	 */
	public void createControl(Composite parent) {

        // Scroll bars let the options stay reachable when the wizard dialog is smaller than the
        // full set of groups.
        scrolled = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        
		Composite composite = new Composite(scrolled, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// numColumns is set after setLayout, which still works because the layout reads it on each
		// layout pass.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        scrolled.setExpandHorizontal(true);
        scrolled.setExpandVertical(true);

        // Each resize recomputes the content's preferred size as the scroll minimum, so the scroll
        // bars appear once the page is smaller than the options it holds.
        scrolled.addControlListener(new ControlAdapter() {
            public void controlResized(ControlEvent e){
                scrolled.setMinSize(composite.computeSize(
                    SWT.DEFAULT,SWT.DEFAULT));
            }
        });
        
        scrolled.setContent(composite);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
				"com.ibm.datatools.transform.ui.trans_ldm_options"); //$NON-NLS-1$

		/*
		 * Name Title Group
		 */
		Group nameGroup = new Group(composite, SWT.NONE);
		nameGroup.setLayout(new GridLayout());
		nameGroup.setText(resourceLoader.queryString("LOGICAL_NAME_OPTIONS_GROUP_TITLE")); //$NON-NLS-1$
		GridLayout nameGroupLayout = new GridLayout();
		nameGroup.setLayout(nameGroupLayout);
		// Four columns put the case, name source, label source and abbreviation groups side by
		// side in one row.
		nameGroupLayout.numColumns = 4;
		nameGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		/*
		 * Name Case Group
		 */
		Group nameCaseGroup = new Group(nameGroup, SWT.NONE);
		nameCaseGroup.setLayout(new GridLayout());
		nameCaseGroup.setText(resourceLoader.queryString("NAME_CASE_OPTION_TEXT")); //$NON-NLS-1$
		GridLayout nameCaseLayout = new GridLayout();
		nameCaseGroup.setLayout(nameCaseLayout);		
		nameCaseLayout.numColumns = 2;
		nameCaseGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		upperCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		upperCaseNameButton.setText(resourceLoader.queryString("NAME_UPPERCASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData upperCaseNameGridData = new GridData();
		upperCaseNameButton.setLayoutData(upperCaseNameGridData);
		
		lowerCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		lowerCaseNameButton.setText(resourceLoader.queryString("NAME_LOWERCASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData lowerCaseNameGridData = new GridData();
		lowerCaseNameButton.setLayoutData(lowerCaseNameGridData);

		capitalCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		capitalCaseNameButton.setText(resourceLoader.queryString("NAME_CAPITALCASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData capitalCaseNameGridData = new GridData();
		capitalCaseNameButton.setLayoutData(capitalCaseNameGridData);

		existingCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		existingCaseNameButton.setText(resourceLoader.queryString("NAME_EXISTING_CASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData existingCaseNameGridData = new GridData();
		existingCaseNameButton.setLayoutData(existingCaseNameGridData);
		
		upperCaseNameButton.setSelection(true);
		
		/*
		 * Name Source Group
		 */
		Group nameOriginGroup = new Group(nameGroup, SWT.NONE);
		nameOriginGroup.setLayout(new GridLayout());
		nameOriginGroup.setText(resourceLoader.queryString("NAME_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		nameOriginGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		nameAsNameSourceButton = new Button(nameOriginGroup, SWT.RADIO);
		nameAsNameSourceButton.setText(resourceLoader.queryString("NAME_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		nameAsNameSourceButton.setLayoutData(new GridData());
		
		labelAsNameSourceButton = new Button(nameOriginGroup, SWT.RADIO);
		labelAsNameSourceButton.setText(resourceLoader.queryString("LABEL_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		labelAsNameSourceButton.setLayoutData(new GridData());
		
		nameAsNameSourceButton.setSelection(true);

		/*
		 * Label Source Group
		 */
		Group labelOriginGroup = new Group(nameGroup, SWT.NONE);
		labelOriginGroup.setLayout(new GridLayout());
		labelOriginGroup.setText(resourceLoader.queryString("LABEL_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		labelOriginGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		nameAsLabelSourceButton = new Button(labelOriginGroup, SWT.RADIO);
		nameAsLabelSourceButton.setText(resourceLoader.queryString("NAME_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		nameAsLabelSourceButton.setLayoutData(new GridData());
		
		labelAsLabelSourceButton = new Button(labelOriginGroup, SWT.RADIO);
		labelAsLabelSourceButton.setText(resourceLoader.queryString("LABEL_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		labelAsLabelSourceButton.setLayoutData(new GridData());
		
		labelAsLabelSourceButton.setSelection(true);
		
		/*
		 * Abbreviation Source Group
		 */
		Group abbreviationOriginGroup = new Group(nameGroup, SWT.NONE);
		abbreviationOriginGroup.setLayout(new GridLayout());
		abbreviationOriginGroup.setText(resourceLoader.queryString("ABBREVIATION_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		abbreviationOriginGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		nameAsAbbreviationSourceButton = new Button(abbreviationOriginGroup, SWT.CHECK);
		nameAsAbbreviationSourceButton.setText(resourceLoader.queryString("NAME_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		nameAsAbbreviationSourceButton.setLayoutData(new GridData());
		
		// Unlike the other source choices this is a single check box, so it may be off with
		// nothing else selected.
		nameAsAbbreviationSourceButton.setSelection(false);

		/*
		 * Default Datatype Group
		 */
		Group datatypeKeyGroup = new Group(composite, SWT.NONE);
		datatypeKeyGroup.setText(resourceLoader.queryString("DATATYPE_GROUP_OPTIONS_TITLE")); //$NON-NLS-1$
		GridLayout datatypeKeyGroupLayout = new GridLayout();
		datatypeKeyGroup.setLayout(datatypeKeyGroupLayout);
		// Four columns hold two label and text pairs per row: data type and length, then precision
		// and scale.
		datatypeKeyGroupLayout.numColumns = 4;
		datatypeKeyGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label defaultDataTypeLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultDataTypeLabel.setText(resourceLoader.queryString("DEFAULT_DATATYPE_OPTION_TEXT")); //$NON-NLS-1$

		defaultDataTypeText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultDataTypeGridData = new GridData();
		// A width hint is needed because a new Text with no layout data would size itself to its
		// initial contents.
		defaultDataTypeGridData.widthHint = 100;
		defaultDataTypeText.setLayoutData(defaultDataTypeGridData);

		Label defaultLengthLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultLengthLabel.setText(resourceLoader.queryString("DEFAULT_LENGTH_OPTION_TEXT")); //$NON-NLS-1$

		defaultLengthText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultLengthGridData = new GridData();
		defaultLengthGridData.widthHint = 100;
		defaultLengthText.setLayoutData(defaultLengthGridData);

		Label defaultPrecisionLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultPrecisionLabel.setText(resourceLoader.queryString("DEFAULT_PRECISION_OPTION_TEXT")); //$NON-NLS-1$

		defaultPrecisionText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultPrecisionGridData = new GridData();
		defaultPrecisionGridData.widthHint = 100;
		defaultPrecisionText.setLayoutData(defaultPrecisionGridData);

		Label defaultScaleLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultScaleLabel.setText(resourceLoader.queryString("DEFAULT_SCALE_OPTION_TEXT")); //$NON-NLS-1$

		defaultScaleText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultScaleGridData = new GridData();
		defaultScaleGridData.widthHint = 100;
		defaultScaleText.setLayoutData(defaultScaleGridData);
		
		defaultDataTypeText.setText("CHAR"); //$NON-NLS-1$
		defaultLengthText.setText("10"); //$NON-NLS-1$
		defaultPrecisionText.setText("5"); //$NON-NLS-1$
		defaultScaleText.setText("2"); //$NON-NLS-1$

		/*
		 * Miscellaneous Group
		 */
		Group miscellaneousGroup = new Group(composite, SWT.NONE);
		miscellaneousGroup.setText(resourceLoader.queryString("MISCELLANEOUS_OPTIONS_GROUP_TITLE")); //$NON-NLS-1$
		GridLayout miscellaneousGroupLayout = new GridLayout();
		miscellaneousGroupLayout.numColumns = 1;
		miscellaneousGroup.setLayout(miscellaneousGroupLayout);
		GridData miscellaneousGroupData = new GridData(GridData.FILL_HORIZONTAL);
		miscellaneousGroup.setLayoutData(miscellaneousGroupData);
		
		Group copyNameGroup = new Group(miscellaneousGroup, SWT.NONE);
		copyNameGroup.setText(resourceLoader.queryString("MISCELLANEOUS_COPY_GROUP_TITLE")); //$NON-NLS-1$
		GridLayout copyNameGroupLayout = new GridLayout();
		copyNameGroupLayout.numColumns = 2;
		copyNameGroup.setLayout(copyNameGroupLayout);
		GridData copyNameGroupData = new GridData(GridData.FILL_HORIZONTAL);
		copyNameGroup.setLayoutData(copyNameGroupData);
		
		commentsButton = new Button(copyNameGroup, SWT.CHECK);
		commentsButton.setText(resourceLoader.queryString("MISCELLANEOUS_COMMENTS_OPTION_TEXT")); //$NON-NLS-1$
		commentsButton.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		annotationsButton = new Button(copyNameGroup, SWT.CHECK);
		annotationsButton.setText(resourceLoader.queryString("MISCELLANEOUS_ANNOTATIONS_OPTION_TEXT")); //$NON-NLS-1$
		annotationsButton.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		urlsButton = new Button(copyNameGroup, SWT.CHECK);
		urlsButton.setText(resourceLoader.queryString("MISCELLANEOUS_URLS_OPTION_TEXT")); //$NON-NLS-1$
		urlsButton.setLayoutData(new GridData(GridData.FILL_BOTH));

		dependenciesButton = new Button(copyNameGroup, SWT.CHECK);
		dependenciesButton.setText(resourceLoader.queryString("MISCELLANEOUS_DEPENDENCIES_OPTION_TEXT")); //$NON-NLS-1$
		dependenciesButton.setLayoutData(new GridData(GridData.FILL_BOTH));

		Group miscellaneousOtherGroup = new Group(miscellaneousGroup, SWT.NONE);
		GridLayout miscellaneousOtherGroupLayout = new GridLayout();
		miscellaneousOtherGroup.setLayout(miscellaneousOtherGroupLayout);
		GridData miscellaneousOtherGroupData = new GridData(GridData.FILL_HORIZONTAL);
		miscellaneousOtherGroup.setLayoutData(miscellaneousOtherGroupData);

		traceabilityButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
		traceabilityButton.setText(resourceLoader.queryString("MISCELLANEOUS_TRACEABILITY_OPTION_TEXT")); //$NON-NLS-1$
		traceabilityButton.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		nonTablesButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
		nonTablesButton.setText(resourceLoader.queryString("MISCELLANEOUS_NON_TABLES_OPTION_TEXT")); //$NON-NLS-1$
		nonTablesButton.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Group miscellaneousNameGroup = new Group(miscellaneousGroup, SWT.NONE);
		GridLayout miscellaneousNameGroupLayout = new GridLayout();
		miscellaneousNameGroup.setLayout(miscellaneousNameGroupLayout);
		// Three columns keep the label, the package text and the Browse button on one row.
		miscellaneousNameGroupLayout.numColumns = 3;
		GridData miscellaneousNameGroupData = new GridData(GridData.FILL_BOTH);
		miscellaneousNameGroup.setLayoutData(miscellaneousNameGroupData);
		
		Label packageNameLabel = new Label(miscellaneousNameGroup, SWT.NONE);
		packageNameLabel.setText(resourceLoader.queryString("MISCELLANEOUS_PACKAGE_NAME_TEXT")); //$NON-NLS-1$

		packageNameText = new Text(miscellaneousNameGroup, SWT.BORDER);
		GridData packageNameGridData = new GridData();
		packageNameGridData.widthHint = 100;
		packageNameText.setLayoutData(packageNameGridData);

		Button browseButton = new Button(miscellaneousNameGroup, SWT.PUSH);
		browseButton.setText(resourceLoader.queryString("BROWSE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});

		// The scrolled composite, not the inner composite, is the page control, so the wizard
		// sizes the scroller and the options scroll inside it.
		setControl(scrolled);

		// These defaults are set before initialize, which then overrides them from the stored
		// dialog settings.
		traceabilityButton.setSelection(false);
		commentsButton.setSelection(true);
		annotationsButton.setSelection(true);
		urlsButton.setSelection(true);
		dependenciesButton.setSelection(true);
		
		packageNameText.setText("Package");
		
		// Restoring the settings must come after every widget exists, because initialize sets the
		// selection or text of each one.
		initialize();
	}
	
	/**
	 * Returns the status of the 'Upper Case Name' option.
	 * 
	 * @return <code>true</code> if upper case name option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isUpperCaseNameSelected() {
		return upperCaseNameButton.getSelection();
	}
	
	/**
	 * Returns the status of the 'Lower Case Name' option.
	 * 
	 * @return <code>true</code> if lower case name option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isLowerCaseNameSelected() {
		return lowerCaseNameButton.getSelection();
	}
	
	/**
	 * Returns the status of the 'Capital Case Name' option.
	 * 
	 * @return <code>true</code> if capital case name option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isCapitalCaseNameSelected() {
		return capitalCaseNameButton.getSelection();
	}
	
	/**
	 * Returns the status of the 'Existing Case Name' option.
	 * 
	 * @return <code>true</code> if existing case name option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isExistingCaseNameSelected() {
		return existingCaseNameButton.getSelection();
	}

	/**
	 * Returns the status of the 'Name as Name Source' option.
	 * 
	 * @return <code>true</code> if name as source option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isNameAsNameSourceSelected() {
		return nameAsNameSourceButton.getSelection();
	}	
	
	/**
	 * Returns the status of the 'Label as Name Source' option.
	 * 
	 * @return <code>true</code> if label as name source option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isLabelAsNameSourceSelected() {
		return labelAsNameSourceButton.getSelection();
	}	
	
	/**
	 * Returns the status of the 'Name as Label Source' option.
	 * 
	 * @return <code>true</code> if name as label source option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isNameAsLabelSourceSelected() {
		return nameAsLabelSourceButton.getSelection();
	}
		
	/**
	 * Returns the status of the 'Label as Label Source' option.
	 * 
	 * @return <code>true</code> if label as source option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isLabelAsLabelSourceSelected() {
		return labelAsLabelSourceButton.getSelection();
	}
	
	/**
	 * Returns the status of the 'Name as Abbreviation Source' option.
	 * 
	 * @return <code>true</code> if name as abbreviation source option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isNameAsAAbbreviationSourceSelected() {
		return nameAsAbbreviationSourceButton.getSelection();
	}
	
	/**
	 * Returns the status of the 'Default Datatype' option.
	 * 
	 * @return The default datatype.
	 */
	public String getDefaultDataType() {
		return defaultDataTypeText.getText();
	}
	
	/**
	 * Returns the status of the 'Default Length' option.
	 * 
	 * @return The default length.
	 */
	public String getDefaultLength() {
		return defaultLengthText.getText();
	}

	/**
	 * Returns the status of the 'Default Precision' option.
	 * 
	 * @return The default precision.
	 */
	public String getDefaultPrecision() {
		return defaultPrecisionText.getText();
	}	
	
	/**
	 * Returns the status of the 'Default Scale' option.
	 * 
	 * @return The default scale.
	 */
	public String getDefaultScale() {
		return defaultScaleText.getText();
	}	
	
	/**
	 * Returns the status of the 'Comments' option.
	 * 
	 * @return <code>true</code> if comments option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isCommentsSelected() {
		return commentsButton.getSelection();
	}	
	
	/**
	 * Returns the status of the 'Create Traceability' option.
	 * 
	 * @return <code>true</code> if traceability option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isCreateTraceabilitySelected() {
		return traceabilityButton.getSelection();
	}	
	
	/**
	 * Returns the status of the 'Exclude Non-Tables' option.
	 * 
	 * @return <code>true</code> if exclude non-tables option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isExcludeNonTablesSelected() {
		return nonTablesButton.getSelection();
	}	
	
	/**
	 * Returns the status of the 'Annotations' option.
	 * 
	 * @return <code>true</code> if annotations option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isAnnotationsSelected() {
		return annotationsButton.getSelection();
	}	
	
	/**
	 * Returns the status of the 'URLs' option.
	 * 
	 * @return <code>true</code> if URLs option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isURLsSelected() {
		return urlsButton.getSelection();
	}	
	
	/**
	 * Returns the status of the 'Dependencies' option.
	 * 
	 * @return <code>true</code> if dependencies option is selected and
	 *         <code>false</code> otherwise.
	 */
	public boolean isDependenciesSelected() {
		return dependenciesButton.getSelection();
	}	
	
	/**
	 * Returns the specified logical package name path
	 * 
	 * @return package name
	 */
	public String getPackageName() {
		return packageNameText.getText();
	}
	
	/**
	 * Collects the transform options defined by this page.
	 * 
	 * @return the options for this page.
	 */
	public TransformToLogicalOptions getOptions() {
		TransformToLogicalOptions options = new TransformToLogicalOptions();

		// Each case flag is passed on its own; with radio buttons at most one should be true, but
		// the options object receives all four values.
		options.setNameAsUpperCase(isUpperCaseNameSelected());		
		options.setNameAsLowerCase(isLowerCaseNameSelected());		
		options.setNameAsCapitalCase(isCapitalCaseNameSelected());
		options.setNameAsExistingChangeCase(isExistingCaseNameSelected());
		
		options.setNameAsNameSource(isNameAsNameSourceSelected());
		options.setLabelAsNameSource(isLabelAsNameSourceSelected());

		options.setNameAsLabelSource(isNameAsLabelSourceSelected());
		options.setLabelAsLabelSource(isLabelAsLabelSourceSelected());
		
		options.setNameAsAbbreviationSource(isNameAsAAbbreviationSourceSelected());
		
		options.setDefaultDatatype(getDefaultDataType());
		options.setDefaultLength(getDefaultLength());
		options.setDefaultPrecision(getDefaultPrecision());
		options.setDefaultScale(getDefaultScale());
		
		options.carryOverComments(isCommentsSelected());
		options.carryOverAnnotations(isAnnotationsSelected());
		options.carryOverURLs(isURLsSelected());
		options.carryOverDependencies(isDependenciesSelected());
		
		// Traceability and exclude-non-tables are read from separate buttons here even though they
		// are restored from one shared settings key.
		options.createTraceability(isCreateTraceabilitySelected());

		options.excludeNonTables(isExcludeNonTablesSelected());
		
		options.setPackageName(getPackageName());
		// The model name and new-model flag come from the owning wizard, so this page must be
		// hosted by a TransformToLogicalModelWizard or the cast fails.
		options.setModelName(((TransformToLogicalModelWizard) getWizard()).getTargetModelName());
		options.setNewModelSelected(((TransformToLogicalModelWizard) getWizard()).isNewModelSelected());

		return options;
	}

	/**
	 * Lets the user pick the target package from a tree dialog.
	 */
	private void handleBrowse() {
		// The content provider is built from the current targetPackage, so the tree the user
		// browses depends on the package set before the button is pressed.
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(getShell(), new PackageTreeLabelProvider(), new PackageTreeContentProvider(targetPackage));
		// The input is an empty string because the tree content comes from the content provider
		// built above, not from this input object.
		dlg.setInput("");
		dlg.setTitle(resourceLoader.queryString("DEFAULT_PACKAGE_NAME_TEXT")); //$NON-NLS-1$
		dlg.setAllowMultiple(false);
		dlg.open();
		if (dlg.getReturnCode() == Window.OK) {
			Object[] results = dlg.getResult();
			// Only the first result is read, since setAllowMultiple(false) limits the dialog to a
			// single choice; results that are not a Package are ignored and leave the text field
			// and targetPackage as they were.
			if (results[0] instanceof Package) {
				targetPackage = (Package)results[0];
				packageNameText.setText(targetPackage.getName());
			}
		}
	}
	
	public Package getTargetPackage() {
		return targetPackage;
	}

	public void setTargetPackage(Package targetPackage) {
		this.targetPackage = targetPackage;
		// The text field exists only after createControl has run; before that only the package is
		// stored, and initialize copies its name into the field later. The package passed in must
		// not be null, since its name is read at once.
		if (packageNameText != null)
			packageNameText.setText(targetPackage.getName());
	}
	
	/**
	 * Returns the next page in the wizard sequence.
	 */
	public IWizardPage getNextPage() {
		// The wizard, not this page, decides the page order.
		IWizardPage wp = getWizard().getNextPage(this);
		
		// Moving on to the output page triggers creation of the logical model, so it runs each
		// time the wizard asks for the next page while this page is current; any exception is only
		// printed, and the page is still returned so navigation goes on.
		if (TransformToLogicalModelWizard.TRANSFORM_TO_LOGICAL_OUTPUT_PAGE_NAME.equals(wp.getName())) {
			try {
				((TransformToLogicalModelWizard)getWizard()).createLogicalModel();
			}
			catch (Exception e) {
				System.out.println(resourceLoader.queryString("PHYSICAL_MODEL_CREATION_ERROR_TEXT") + e.getMessage()); 
			}
		}

		return wp;
	}

	/**
	 * Returns the previous page in the wizard sequence.
	 */
	public IWizardPage getPreviousPage() {
		return getWizard().getPreviousPage(this);
	}

	/**
	 * Specifies that this page can flip to the next page.
	 */
	public boolean canFlipToNextPage() {
		// Always allows Next, whatever the fields hold; the default text fields are passed on
		// unchecked as strings.
		return true;
	}

	/**
	 * Initialize the dialog gadgets from the stored dialog settings
	 */
	private void initialize() {
		IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();
		
		// A null result means the key was never stored; only then does the page fall back to its
		// built-in default, because getBoolean would give false for a missing key and clear the
		// default choice.
		String upperCaseNameSelected = settings.get(UPPER_NAME_CASE);
		if (upperCaseNameSelected != null) {
			upperCaseNameButton.setSelection((new Boolean(upperCaseNameSelected)).booleanValue());
		}
		else upperCaseNameButton.setSelection(true);
		// The other case buttons use getBoolean, which gives false when nothing is stored, so on a
		// first run only the upper-case button stays selected.
		lowerCaseNameButton.setSelection(settings.getBoolean(LOWER_NAME_CASE));
		capitalCaseNameButton.setSelection(settings.getBoolean(TITLE_NAME_CASE));
		existingCaseNameButton.setSelection(settings.getBoolean(EXISTING_NAME_CASE));
		
		// As with upper case, name-as-name is the default source when nothing has been stored, and
		// label-as-name falls back to false.
		String nameSourceSelected = settings.get(NAME_SOURCE);
		if (nameSourceSelected != null) {
			nameAsNameSourceButton.setSelection((new Boolean(nameSourceSelected)).booleanValue());
		}
		else nameAsNameSourceButton.setSelection(true);
		labelAsNameSourceButton.setSelection(settings.getBoolean(LABEL_SOURCE));

		nameAsLabelSourceButton.setSelection(settings.getBoolean(NAME_AS_LABEL_SOURCE));
		// Label source is a two-way choice: when a stored value exists, the name button is set to
		// its opposite so exactly one of the pair stays selected; with nothing stored, the label
		// button becomes the opposite of the stored name choice, so a first run with no settings
		// selects the label.
		String labelSourceSelected = settings.get(LABEL_AS_LABEL_SOURCE);
		if (labelSourceSelected != null) {
			labelAsLabelSourceButton.setSelection((new Boolean(labelSourceSelected)).booleanValue());
			nameAsLabelSourceButton.setSelection(!labelAsLabelSourceButton.getSelection());
		}
		else labelAsLabelSourceButton.setSelection(!nameAsLabelSourceButton.getSelection());
		
		nameAsAbbreviationSourceButton.setSelection(settings.getBoolean(NAME_AS_ABBREVIATION_SOURCE));
		
		// Each text field keeps the literal default set in createControl (CHAR, 10, 5, 2) unless a
		// stored value replaces it; an empty stored string still replaces it.
		String defaultDataType = settings.get(DEFAULT_DATATYPE);
		if (defaultDataType != null) {
			defaultDataTypeText.setText(defaultDataType);			
		}
		
		String defaultLength = settings.get(DEFAULT_LENGTH);
		if (defaultLength != null) {
			defaultLengthText.setText(defaultLength);
		}

		String defaultPrecision = settings.get(DEFAULT_PRECISION);
		if (defaultPrecision != null) {
			defaultPrecisionText.setText(defaultPrecision);
		}
		
		String defaultScale = settings.get(DEFAULT_SCALE);
		if (defaultScale != null) {
			defaultScaleText.setText(defaultScale);
		}

		String commentsSelected = settings.get(COMMENTS);
		if (commentsSelected != null) {
			commentsButton.setSelection((new Boolean(commentsSelected)).booleanValue());
		}
		else commentsButton.setSelection(true);

		// TRACEABILITY and EXCLUDE_NON_TABLES share one settings key, so both buttons here are
		// restored from the same stored value.
		String traceabilitySelected = settings.get(TRACEABILITY);
		if (traceabilitySelected != null) {
			traceabilityButton.setSelection((new Boolean(traceabilitySelected)).booleanValue());
		}
		else traceabilityButton.setSelection(false);

		String nonTablesSelected = settings.get(EXCLUDE_NON_TABLES);
		if (nonTablesSelected != null) {
			nonTablesButton.setSelection((new Boolean(nonTablesSelected)).booleanValue());
		}
		else nonTablesButton.setSelection(false);
		
		String annotationsSelected = settings.get(ANNOTATIONS);
		if (annotationsSelected != null) {
			annotationsButton.setSelection((new Boolean(annotationsSelected)).booleanValue());
		}
		else annotationsButton.setSelection(true);
		
		String urlsSelected = settings.get(URLS);
		if (urlsSelected != null) {
			urlsButton.setSelection((new Boolean(urlsSelected)).booleanValue());
		}
		else urlsButton.setSelection(true);

		String dependenciesSelected = settings.get(DEPENDENCIES);
		if (dependenciesSelected != null) {
			dependenciesButton.setSelection((new Boolean(dependenciesSelected)).booleanValue());
		}
		else dependenciesButton.setSelection(true);
		
		// The package text is replaced only when a target package with a non-empty name exists, so
		// otherwise the "Package" default stays.
		if (targetPackage != null) {
			String packageName = targetPackage.getName();
			if (packageName != null && packageName.length() > 0) {
				packageNameText.setText(packageName);
			}
		}
	}

    /**
     * Lays out the scrolled composite again, for callers that change the page contents after it is
     * built.
     */
    public void layout(){
        scrolled.layout();
    }
}
