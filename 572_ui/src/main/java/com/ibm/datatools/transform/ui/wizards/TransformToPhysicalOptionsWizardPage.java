package com.ibm.datatools.transform.ui.wizards;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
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
 * Transformation wizard OPTIONS page.  This page obtains options for the
 * behavior of one of the transformation dialogs. 
 */
public class TransformToPhysicalOptionsWizardPage extends WizardPage {
	/**
	 * The stored value of the "pdmDiagramNotation" preference is compared against this text, so it
	 * must match that stored value character for character.
	 */
	private static final String PREFERENCE_PDM_DIAGRAM_NOTATION_IE = "IE (Information Engineering)";
	// Dialog settings keys
	public static String UPPER_NAME_CASE = "TransformWizard_SelectedUpperNameCase"; //$NON-NLS-1$
	public static String LOWER_NAME_CASE = "TransformWizard_SelectedLowerNameCase"; //$NON-NLS-1$
	public static String TITLE_NAME_CASE = "TransformWizard_SelectedTitleNameCase"; //$NON-NLS-1$
	public static String EXISTING_NAME_CASE = "TransformWizard_SelectedExistingNameCase"; //$NON-NLS-1$
	public static String NAME_SOURCE = "TransformWizard_SelectedNameSource"; //$NON-NLS-1$
	public static String LABEL_SOURCE = "TransformWizard_SelectedLabelSource"; //$NON-NLS-1$
	public static String NAME_AS_LABEL_SOURCE = "TransformWizard_SelectedNameAsLabelSource"; //$NON-NLS-1$
	public static String LABEL_AS_LABEL_SOURCE = "TransformWizard_SelectedLabelAsLabelSource"; //$NON-NLS-1$
	public static String DEFAULT_DATATYPE = "TransformWizard_SelectedDefaultDataType"; //$NON-NLS-1$
	public static String DEFAULT_LENGTH = "TransformWizard_SelectedDefaultLength"; //$NON-NLS-1$
	public static String DEFAULT_PRECISION = "TransformWizard_SelectedDefaultPrecision"; //$NON-NLS-1$
	public static String DEFAULT_SCALE = "TransformWizard_SelectedDefaultScale"; //$NON-NLS-1$
	public static String IDENTITY_COLUMN = "TransformWizard_SelectedIdentityColumn"; //$NON-NLS-1$
	public static String SEQUENCE = "TransformWizard_SelectedSequence"; //$NON-NLS-1$
	public static String COMMENTS = "TransformWizard_SelectedComments"; //$NON-NLS-1$
	public static String DIAGRAMS = "TransformWizard_SelectedCreateDiagrams"; //$NON-NLS-1$
	public static String TRACEABILITY = "TransformWizard_SelectedCreateTraceability"; //$NON-NLS-1$
	public static String ANNOTATIONS = "TransformWizard_SelectedAnnotations"; //$NON-NLS-1$
	public static String URLS = "TransformWizard_SelectedURLs"; //$NON-NLS-1$
	public static String DEPENDENCIES = "TransformWizard_SelectedDependencies"; //$NON-NLS-1$
	public static String SCHEMA_NAME = "TransformWizard_SelectedSchemaName"; //$NON-NLS-1$
	public static String JOIN_TABLE_SEPARATOR = "TransformWizard_SelectedJoinTableName"; //$NON-NLS-1$
	public static String TYPE_TABLE_SUFFIX = "TransformWizard_SelectedTypeTableSuffix"; //$NON-NLS-1$
	public static String KEY_COLUMN_ORDER = "TransformWizard_SelectedKeyColumnOrder"; //$NON-NLS-1$
	public static String APPEND_NEW_COLUMNS = "TransformWizard_SelectedAppendNewColumns"; //$NON-NLS-1$
	
	/**
	 * Resource manager
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Input selection
	 */
	private ISelection selection = null;
	
	// Wizard page controls
	private Button upperCaseNameButton, lowerCaseNameButton, capitalCaseNameButton, existingCaseNameButton;
	private Button nameAsNameSourceButton, labelAsNameSourceButton;
	private Button nameAsLabelSourceButton, labelAsLabelSourceButton;
	private Text defaultDataTypeText, defaultLengthText, defaultPrecisionText, defaultScaleText;
	private Button identityColumnButton, sequenceButton;
	private Button commentsButton, traceabilityButton, diagramsButton, annotationsButton, urlsButton, dependenciesButton;
	private Text schemaNameText, joinTableSeparatorText, typeTableSuffixText;
	private Button keyColumnOrderButton;
	private Button appendNewColumnsButton;
	/**
	 * The target schema stays null until setTargetSchema is called or a schema is picked with the
	 * browse button.
	 */
	private Schema targetSchema;
	private Button browseButton;
	/**
	 * This starts false, so the first setIsRetransform(true) is the first call that changes the
	 * diagram label.
	 */
	private boolean isRetransform = false;
	private ScrolledComposite scrolled;
	
	/**
	 * Constructor
	 * 
	 */
	protected TransformToPhysicalOptionsWizardPage(String pageName, ISelection selection) {
		super(pageName);
		// Title and description are looked up once, when the page is constructed.
		setTitle(resourceLoader.queryString("TRANSFORM_OPTIONS_PAGE_TITLE")); //$NON-NLS-1$
		setDescription(resourceLoader.queryString("TRANSFORM_OPTIONS_PAGE_TEXT")); //$NON-NLS-1$
		// The selection is kept as given; nothing on this page reads it.
		this.selection = selection;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// Content larger than the page gets scroll bars instead of being clipped.
		scrolled = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		final Composite composite = new Composite(scrolled, SWT.NONE);

		
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// GridLayout reads numColumns when it lays out, so setting it after setLayout still takes
		// effect.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		// With expand enabled, the content grows to fill the page whenever there is more room than
		// the minimum size.
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);

		// The minimum size is recalculated from the content's preferred size on each resize, so
		// scroll bars appear once the page becomes smaller than the controls.
		scrolled.addControlListener( new ControlAdapter() {
			public void controlResized( ControlEvent e ) {
				scrolled.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			}
		});
		
		scrolled.setContent(composite);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.transform.ui.infopop.trans_options"); //$NON-NLS-1$

		//create the name group
		Group nameGroup = new Group(composite, SWT.NONE);
		nameGroup.setLayout(new GridLayout());
		nameGroup.setText(resourceLoader.queryString("NAME_OPTIONS_GROUP_TITLE")); //$NON-NLS-1$
		GridLayout nameGroupLayout = new GridLayout();
		// This replaces the layout set two lines above. The three columns place the name case,
		// name source and label source groups side by side.
		nameGroup.setLayout(nameGroupLayout);
		nameGroupLayout.numColumns = 3;
		
		nameGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		//create group for name case options within name group
		Group nameCaseGroup = new Group(nameGroup, SWT.NONE);
		nameCaseGroup.setLayout(new GridLayout());
		nameCaseGroup.setText(resourceLoader.queryString("NAME_CASE_OPTION_TEXT")); //$NON-NLS-1$
		GridLayout nameCaseLayout = new GridLayout();
		nameCaseGroup.setLayout(nameCaseLayout);
 		// Two columns put the four case buttons in a 2 by 2 grid.
 		nameCaseLayout.numColumns = 2;
 		nameCaseGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
 		
 		//create the uppercase option radio button
		upperCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		upperCaseNameButton.setText(resourceLoader.queryString("NAME_UPPERCASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData upperCaseNameGridData = new GridData();
		upperCaseNameButton.setLayoutData(upperCaseNameGridData);
 		
		//create the lower case option radio button
		lowerCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		lowerCaseNameButton.setText(resourceLoader.queryString("NAME_LOWERCASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData lowerCaseNameGridData = new GridData();
		lowerCaseNameButton.setLayoutData(lowerCaseNameGridData);
 		
		//create the capital-case option radio button
		capitalCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		capitalCaseNameButton.setText(resourceLoader.queryString("NAME_CAPITALCASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData capitalCaseNameGridData = new GridData();
		capitalCaseNameButton.setLayoutData(capitalCaseNameGridData);
		
		//create the keep existing option radio button
		existingCaseNameButton = new Button(nameCaseGroup, SWT.RADIO);
		existingCaseNameButton.setText(resourceLoader.queryString("NAME_EXISTING_CASE_OPTION_TEXT")); //$NON-NLS-1$
		GridData existingCaseNameGridData = new GridData();
		existingCaseNameButton.setLayoutData(existingCaseNameGridData);
		
		//select the uppercase option as the default    
		upperCaseNameButton.setSelection(true);
		
		//create the name source group
		Group nameOriginGroup = new Group(nameGroup, SWT.NONE);
		nameOriginGroup.setLayout(new GridLayout());
		nameOriginGroup.setText(resourceLoader.queryString("NAME_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		nameOriginGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		//create the name-as-name radio button
		nameAsNameSourceButton = new Button(nameOriginGroup, SWT.RADIO);
		nameAsNameSourceButton.setText(resourceLoader.queryString("NAME_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		nameAsNameSourceButton.setLayoutData(new GridData());
		
		//create the label-as-name radio button
		labelAsNameSourceButton = new Button(nameOriginGroup, SWT.RADIO);
		labelAsNameSourceButton.setText(resourceLoader.queryString("LABEL_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		labelAsNameSourceButton.setLayoutData(new GridData());
		
		//select the name-as-name radio button as the default
		nameAsNameSourceButton.setSelection(true);

		//create the label source group
		Group labelOriginGroup = new Group(nameGroup, SWT.NONE);
		labelOriginGroup.setLayout(new GridLayout());
		labelOriginGroup.setText(resourceLoader.queryString("LABEL_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		labelOriginGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		//create the name-as-label radio button
		nameAsLabelSourceButton = new Button(labelOriginGroup, SWT.RADIO);
		nameAsLabelSourceButton.setText(resourceLoader.queryString("NAME_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		nameAsLabelSourceButton.setLayoutData(new GridData());
		
		//create the label-as-label radio button
		labelAsLabelSourceButton = new Button(labelOriginGroup, SWT.RADIO);
		labelAsLabelSourceButton.setText(resourceLoader.queryString("LABEL_AS_SOURCE_OPTION_TEXT")); //$NON-NLS-1$
		labelAsLabelSourceButton.setLayoutData(new GridData());
		
		//select the label-as-label radio button as the default
		labelAsLabelSourceButton.setSelection(true);

		// create the datatype group
		Group datatypeKeyGroup = new Group(composite, SWT.NONE);
		datatypeKeyGroup.setText(resourceLoader.queryString("DATATYPE_GROUP_OPTIONS_TITLE")); //$NON-NLS-1$
		GridLayout datatypeKeyGroupLayout = new GridLayout();
		datatypeKeyGroup.setLayout(datatypeKeyGroupLayout);
		// Four columns give two label and text pairs per row: data type and length, then precision
		// and scale.
		datatypeKeyGroupLayout.numColumns = 4;
		datatypeKeyGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		//create the default datatype label
		Label defaultDataTypeLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultDataTypeLabel.setText(resourceLoader.queryString("DEFAULT_DATATYPE_OPTION_TEXT")); //$NON-NLS-1$
		//create the datatype entry text
		defaultDataTypeText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultDataTypeGridData = new GridData();
		// This is a width hint in pixels. The field does not limit how much text can be typed.
		defaultDataTypeGridData.widthHint = 100;
		defaultDataTypeText.setLayoutData(defaultDataTypeGridData);
		
		//create the default length label
		Label defaultLengthLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultLengthLabel.setText(resourceLoader.queryString("DEFAULT_LENGTH_OPTION_TEXT")); //$NON-NLS-1$
		//create the length entry text
		defaultLengthText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultLengthGridData = new GridData();
		defaultLengthGridData.widthHint = 100;
		defaultLengthText.setLayoutData(defaultLengthGridData);
		
		//create the default precision label
		Label defaultPrecisionLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultPrecisionLabel.setText(resourceLoader.queryString("DEFAULT_PRECISION_OPTION_TEXT")); //$NON-NLS-1$
		//create the precision entry text
		defaultPrecisionText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultPrecisionGridData = new GridData();
		defaultPrecisionGridData.widthHint = 100;
		defaultPrecisionText.setLayoutData(defaultPrecisionGridData);
		
		//create the default scale label
		Label defaultScaleLabel = new Label(datatypeKeyGroup, SWT.NONE);
		defaultScaleLabel.setText(resourceLoader.queryString("DEFAULT_SCALE_OPTION_TEXT")); //$NON-NLS-1$
		//create the scale entry text
		defaultScaleText = new Text(datatypeKeyGroup, SWT.BORDER);
		GridData defaultScaleGridData = new GridData();
		defaultScaleGridData.widthHint = 100;
		defaultScaleText.setLayoutData(defaultScaleGridData);
		
		//default to char 10(5,2)
		defaultDataTypeText.setText("CHAR");//$NON-NLS-1$
		defaultLengthText.setText("10");//$NON-NLS-1$
		defaultPrecisionText.setText("5");//$NON-NLS-1$
		defaultScaleText.setText("2");//$NON-NLS-1$

		// create the surrogate key group
		Group surrogateKeyGroup = new Group(composite, SWT.NONE);
		surrogateKeyGroup.setText(resourceLoader.queryString("SURROGATE_KEY_GROUP_OPTIONS_TITLE")); //$NON-NLS-1$
		GridLayout surrogateKeyGroupLayout = new GridLayout();
		surrogateKeyGroup.setLayout(surrogateKeyGroupLayout);
		surrogateKeyGroupLayout.numColumns = 2;
		GridData surrogateKeyData = new GridData(GridData.FILL_HORIZONTAL);
 		surrogateKeyGroup.setLayoutData(surrogateKeyData);
 		
 		//create the identity column radio button
		identityColumnButton = new Button(surrogateKeyGroup, SWT.RADIO);
		identityColumnButton.setText(resourceLoader.queryString("SURROGATE_KEY_IDENTITY_COLUMN_OPTION_TEXT")); //$NON-NLS-1$
		identityColumnButton.setLayoutData(new GridData());
		
		//create the sequence radio button
		sequenceButton = new Button(surrogateKeyGroup, SWT.RADIO);
		sequenceButton.setText(resourceLoader.queryString("SURROGATE_KEY_SEQUENCE_OPTION_TEXT")); //$NON-NLS-1$
		sequenceButton.setLayoutData(new GridData());
		
		//select the identity radio button as the default
		identityColumnButton.setSelection(true);
		
		//create miscellaneous options group
		Group miscellaneousGroup = new Group(composite, SWT.NONE);
        miscellaneousGroup.setText(resourceLoader.queryString("MISCELLANEOUS_OPTIONS_GROUP_TITLE")); //$NON-NLS-1$
        GridLayout miscellaneousGroupLayout = new GridLayout();
        miscellaneousGroupLayout.numColumns = 2;
        // Tighter rows keep the nested option groups compact.
        miscellaneousGroupLayout.verticalSpacing = 2;
        miscellaneousGroup.setLayout(miscellaneousGroupLayout);
        GridData miscellaneousGroupData = new GridData(GridData.FILL_HORIZONTAL);
        miscellaneousGroup.setLayoutData(miscellaneousGroupData);
		
        //create copy from source group
        Group copyNameGroup = new Group(miscellaneousGroup, SWT.NONE);
        copyNameGroup.setText(resourceLoader.queryString("MISCELLANEOUS_COPY_GROUP_TITLE")); //$NON-NLS-1$
        GridLayout copyNameGroupLayout = new GridLayout();
        copyNameGroupLayout.numColumns = 2;
        copyNameGroup.setLayout(copyNameGroupLayout);
		GridData copyNameGroupData = new GridData(GridData.FILL_HORIZONTAL);
		copyNameGroup.setLayoutData(copyNameGroupData);
        
		//create the comments button
		commentsButton = new Button(copyNameGroup, SWT.CHECK);
        commentsButton.setText(resourceLoader.queryString("MISCELLANEOUS_COMMENTS_OPTION_TEXT")); //$NON-NLS-1$
		commentsButton.setLayoutData(new GridData(GridData.FILL_BOTH));

        //create the annotations button
		annotationsButton = new Button(copyNameGroup, SWT.CHECK);
        annotationsButton.setText(resourceLoader.queryString("MISCELLANEOUS_ANNOTATIONS_OPTION_TEXT")); //$NON-NLS-1$
		annotationsButton.setLayoutData(new GridData(GridData.FILL_BOTH));

        //create the urls button
		urlsButton = new Button(copyNameGroup, SWT.CHECK);
        urlsButton.setText(resourceLoader.queryString("MISCELLANEOUS_URLS_OPTION_TEXT")); //$NON-NLS-1$
		urlsButton.setLayoutData(new GridData(GridData.FILL_BOTH));

        //create the dependencies button
		dependenciesButton = new Button(copyNameGroup, SWT.CHECK);
        dependenciesButton.setText(resourceLoader.queryString("MISCELLANEOUS_DEPENDENCIES_OPTION_TEXT")); //$NON-NLS-1$
		dependenciesButton.setLayoutData(new GridData(GridData.FILL_BOTH));
		        
        //create the group for the other miscellaneous options
		Group miscellaneousOtherGroup = new Group(miscellaneousGroup, SWT.NONE);
        GridLayout miscellaneousOtherGroupLayout = new GridLayout();
        miscellaneousOtherGroup.setLayout(miscellaneousOtherGroupLayout);
		GridData miscellaneousOtherGroupData = new GridData(GridData.FILL_HORIZONTAL);
		miscellaneousOtherGroup.setLayoutData(miscellaneousOtherGroupData);
        
        //create the diagrams button
		diagramsButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
		// The label states when diagrams are produced only with IE notation. The checkbox itself
		// is still created and can be checked.
		if (isPhysicalDiagramNotationIE()) {
			diagramsButton.setText(resourceLoader.queryString("MISCELLANEOUS_OVERVIEW_DIAGRAM_OPTION_TEXT")); //$NON-NLS-1$
		} else {
			diagramsButton.setText(resourceLoader.queryString("MISCELLANEOUS_OVERVIEW_DIAGRAM_OPTION_IE_ONLY_TEXT")); //$NON-NLS-1$
		}
		diagramsButton.setLayoutData(new GridData(GridData.FILL_BOTH));

        //create the traceability button
		traceabilityButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
        traceabilityButton.setText(resourceLoader.queryString("MISCELLANEOUS_TRACEABILITY_OPTION_TEXT")); //$NON-NLS-1$
		traceabilityButton.setLayoutData(new GridData(GridData.FILL_BOTH));

        //create the column::key order button
		keyColumnOrderButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
		keyColumnOrderButton.setText(resourceLoader.queryString("MISCELLANEOUS_KEYCOLUMN_ORDER_OPTION_TEXT")); //$NON-NLS-1$
		keyColumnOrderButton.setLayoutData(new GridData(GridData.FILL_BOTH));

        //create the append columns button
		appendNewColumnsButton = new Button(miscellaneousOtherGroup, SWT.CHECK);
		appendNewColumnsButton.setText(resourceLoader.queryString("MISCELLANEOUS_APPEND_NEW_COLUMNS")); //$NON-NLS-1$
		appendNewColumnsButton.setLayoutData(new GridData(GridData.FILL_BOTH));
		
        //create the group for the naming options
		Group miscellaneousNameGroup = new Group(miscellaneousGroup, SWT.NONE);
        GridLayout miscellaneousNameGroupLayout = new GridLayout();
        miscellaneousNameGroup.setLayout(miscellaneousNameGroupLayout);
        miscellaneousNameGroupLayout.numColumns = 2;
        miscellaneousNameGroupLayout.marginHeight = 2;
		GridData miscellaneousNameGroupData = new GridData(GridData.FILL_BOTH);
		miscellaneousNameGroup.setLayoutData(miscellaneousNameGroupData);
        
        //create join table separator name text field
        Label jonTableSeparatorLabel = new Label(miscellaneousNameGroup, SWT.NONE);
        jonTableSeparatorLabel.setText(resourceLoader.queryString("MISCELLANEOUS_JOIN_TABLE_SEPARATOR_TEXT")); //$NON-NLS-1$
        joinTableSeparatorText = new Text(miscellaneousNameGroup, SWT.BORDER);
        GridData joinTableSeparatorGridData = new GridData();
        joinTableSeparatorGridData.widthHint = 60;
        joinTableSeparatorText.setLayoutData(joinTableSeparatorGridData);
        
        //create type table suffix
        Label typeTableSuffixLabel = new Label(miscellaneousNameGroup, SWT.NONE);
        typeTableSuffixLabel.setText(resourceLoader.queryString("MISCELLANEOUS_TYPE_TABLE_SUFFIX_TEXT")); //$NON-NLS-1$
        typeTableSuffixText = new Text(miscellaneousNameGroup, SWT.BORDER);
        GridData typeTableSuffixGridData = new GridData();
        typeTableSuffixGridData.widthHint = 60;
        typeTableSuffixText.setLayoutData(typeTableSuffixGridData);
        
        //create miscellaneous schema name group
        Group miscellaneousTargetGroup = new Group(miscellaneousGroup, SWT.NONE);
        GridLayout miscellaneousTargetGroupLayout = new GridLayout();
        miscellaneousTargetGroup.setLayout(miscellaneousTargetGroupLayout);
        // Three columns hold the label, the text field and the browse button on one row.
        miscellaneousTargetGroupLayout.numColumns = 3;
		GridData miscellaneousTargetGroupData = new GridData(GridData.FILL_BOTH);
		miscellaneousTargetGroup.setLayoutData(miscellaneousTargetGroupData);
		
        //create schema name text field
        Label schemaNameLabel = new Label(miscellaneousTargetGroup, SWT.NONE);
        schemaNameLabel.setText(resourceLoader.queryString("MISCELLANEOUS_SCHEMA_NAME_TEXT")); //$NON-NLS-1$
        schemaNameText = new Text(miscellaneousTargetGroup, SWT.BORDER);
        GridData schemaNameGridData = new GridData();
        schemaNameGridData.widthHint = 100;
        schemaNameText.setLayoutData(schemaNameGridData);
         
        //create the browse button
		browseButton = new Button(miscellaneousTargetGroup, SWT.PUSH);
		browseButton.setText(resourceLoader.queryString("BROWSE_MENU_BUTTON_TEXT")); //$NON-NLS-1$
		//create the listener for the browse button
		browseButton.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowse();
			}
		});
        
		// Set the page control
        setControl(scrolled);
		// Diagrams follow the IE notation preference; traceability and key column order are off by default
		diagramsButton.setSelection(isPhysicalDiagramNotationIE());
		traceabilityButton.setSelection(false);
		keyColumnOrderButton.setSelection(false);
		// Select comments, annotations, urls & dependencies by default
        commentsButton.setSelection(true);
        annotationsButton.setSelection(true);
        urlsButton.setSelection(true);
        dependenciesButton.setSelection(true);
		// Set the schema name by default
		schemaNameText.setText("Schema"); //$NON-NLS-1$
		// Set the join table separator by default
		joinTableSeparatorText.setText("_x_"); //$NON-NLS-1$
		// Set the type table suffix by default
		typeTableSuffixText.setText("Type"); //$NON-NLS-1$
		// Initialize retained values
		initialize();
	}
	
	/**
	 * Returns whether the uppercase name option has been selected
	 *
	 * @return boolean
	 */
	public boolean isUpperCaseNameSelected() {
		// Like the other getters, this reads the widget directly, so it only works between
		// createControl and disposal.
		return upperCaseNameButton.getSelection();
	}

	/**
	 * Returns whether the lowercase name option has been selected
	 *
	 * @return boolean
	 */
	public boolean isLowerCaseNameSelected() {
		return lowerCaseNameButton.getSelection();
	}

	/**
	 * Returns whether the capital case name option has been selected
	 *
	 * @return boolean
	 */
	public boolean isCapitalCaseNameSelected() {
		return capitalCaseNameButton.getSelection();
	}

	/**
	 * Returns whether the keep existing case name option has been selected
	 *
	 * @return boolean
	 */
	public boolean isExistingCaseNameSelected() {
		return existingCaseNameButton.getSelection();
	}

	/**
	 * Returns whether the name-as-name source option has been selected
	 *
	 * @return boolean
	 */
	public boolean isNameAsNameSourceSelected() {
		return nameAsNameSourceButton.getSelection();
	}

	/**
	 * Returns whether the label-as-name source option has been selected
	 *
	 * @return boolean
	 */
	public boolean isLabelAsNameSourceSelected() {
		return labelAsNameSourceButton.getSelection();
	}

	/**
	 * Returns whether the name-as-label source option has been selected
	 *
	 * @return boolean
	 */
	public boolean isNameAsLabelSourceSelected() {
		return nameAsLabelSourceButton.getSelection();
	}

	/**
	 * Returns whether the label-as-label source option has been selected
	 *
	 * @return boolean
	 */
	public boolean isLabelAsLabelSourceSelected() {
		return labelAsLabelSourceButton.getSelection();
	}

	/**
	 * @return Returns the default DataType.
	 */
	public String getDefaultDataType() {
		return defaultDataTypeText.getText();
	}

	/**
	 * @return Returns the default length.
	 */
	public String getDefaultLength() {
		return defaultLengthText.getText();
	}

	/**
	 * @return Returns the default precision.
	 */
	public String getDefaultPrecision() {
		return defaultPrecisionText.getText();
	}

	/**
	 * @return Returns the default scale.
	 */
	public String getDefaultScale() {
		return defaultScaleText.getText();
	}

	
	/**
	 * Returns whether the Identity Column option has been selected.
	 * 
	 * @return boolean
	 */
	public boolean isIdentityColumnSelected() {
		return identityColumnButton.getSelection();
	}

	/**
	 * Returns whether the Sequence option has been selected.
	 * 
	 * @return boolean
	 */
	public boolean isSequenceSelected() {
		return sequenceButton.getSelection();
	}

	/**
	 * Returns whether the Comments option has been selected
	 * 
	 * @return boolean
	 */
	public boolean isCommentsSelected() {
		return commentsButton.getSelection();
	}
	
	/**
	 * Returns whether the Diagrams option has been selected
	 *  
	 * @return boolean
	 */
	public boolean isCreateDiagramSelected() {
		return diagramsButton.getSelection();
	}

	/**
	 * Returns whether the Traceability option has been selected
	 *  
	 * @return boolean
	 */
	public boolean isCreateTraceabilitySelected() {
		return traceabilityButton.getSelection();
	}
	
	/**
	 * Returns whether the key column order option has been selected
	 * 
	 * @return boolean
	 */
	public boolean isKeyColumnOrderSelected() {
		return keyColumnOrderButton.getSelection();
	}
	
	/**
	 * Returns whether the append new columns option has been selected
	 * 
	 * @return boolean
	 */
	public boolean isAppendColumnsSelected() {
		return appendNewColumnsButton.getSelection();
	}

	/**
	 * Returns whether the Annotations option has been selected
	 *  
	 * @return boolean
	 */
	public boolean isAnnotationsSelected() {
		return annotationsButton.getSelection();
	}

	/**
	 * Returns whether the URLs option has been selected
	 *  
	 * @return boolean
	 */
	public boolean isURLsSelected() {
		return urlsButton.getSelection();
	}
	
	/**
	 * Returns whether the Dependencies option has been selected
	 * 
	 * @return boolean
	 */
	public boolean isDependenciesSelected() {
		return dependenciesButton.getSelection();
	}

	/**
	 * Enable or disable the Sequence Selected option button
	 * 
	 * @param value the boolean value to enable or disable
	 */
	public void enableSequenceSelectedButton(boolean value) {
		// Disabling a button does not change its selection, so getOptions still reports a disabled
		// option that is checked.
		sequenceButton.setEnabled(value);
	}

	/**
	 * Enable or disable the Identity Column Selected option button
	 * 
	 * @param value the boolean value to enable or disable
	 */
	public void enableIdentityColumnSelectedButton(boolean value) {
		identityColumnButton.setEnabled(value);
	}

	/**
	 * Enable or disable the Diagrams Selected option button
	 * 
	 * @param value the boolean value to enable or disable
	 */
	public void enableDiagramsSelectedButton(boolean value) {
		diagramsButton.setEnabled(value);
	}

	/**
	 * Enable or disable the schema browse button
	 * 
	 * @param value the boolean value to enable or disable
	 */
	public void enableSchemaBrowseButton(boolean value) {
		browseButton.setEnabled(value);
	}
	
	/**
	 * Returns the schema name 
	 *  
	 * @return String
	 */ 
	public String getSchemaName() {
		return schemaNameText.getText();
	}
	
	/**
	 * Returns the join table separator
	 * 
	 * @return String
	 */
	 public String getJoinTableSeparator() {
	 	return joinTableSeparatorText.getText();
	 }

	/**
	 * Returns the type table suffix
	 * 
	 * @return String
	 */
	 public String getTypeTableSuffix() {
	 	return typeTableSuffixText.getText();
	 }

	/**
	 * Returns the options object 
	 *  
	 * @return TransformToPhysicalOptions containing the chosen options. 
	 */
	public TransformToPhysicalOptions getOptions() {
		// Each call builds a new options object from the current widget state. Earlier results are
		// not updated afterwards.
		TransformToPhysicalOptions options = new TransformToPhysicalOptions();
		options.setNameAsUpperCase(isUpperCaseNameSelected());
		options.setNameAsLowerCase(isLowerCaseNameSelected());
		options.setNameAsCapitalCase(isCapitalCaseNameSelected());
		options.setNameAsExistingChangeCase(isExistingCaseNameSelected());
		options.setNameAsNameSource(isNameAsNameSourceSelected());
		options.setLabelAsNameSource(isLabelAsNameSourceSelected());
		// Both members of each radio pair are passed, and consumers receive whatever combination
		// the buttons hold.
		options.setNameAsLabelSource(isNameAsLabelSourceSelected());
		options.setLabelAsLabelSource(isLabelAsLabelSourceSelected());
		options.setDefaultDatatype(getDefaultDataType());
		options.setDefaultLength(getDefaultLength());
		options.setDefaultPrecision(getDefaultPrecision());
		options.setDefaultScale(getDefaultScale());
		// Sequence is implied by false here; there is no separate sequence flag.
		options.setSurrogateAsIdentifying(isIdentityColumnSelected());
		options.carryOverComments(isCommentsSelected());
		options.createDiagrams(isCreateDiagramSelected());
		options.createTraceability(isCreateTraceabilitySelected());
		options.carryOverAnnotations(isAnnotationsSelected());
		options.carryOverURLs(isURLsSelected());
		options.carryOverDependencies(isDependenciesSelected());
		options.setSchemaName(getSchemaName());
		options.setJoinTableSeparator(getJoinTableSeparator());
		options.setTypeTableSuffix(getTypeTableSuffix());
		options.orderKeyColumns(isKeyColumnOrderSelected());
		return options;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// In JFace this is called when Next is pressed. Each call whose next page is the output
		// page runs createPhysicalModel again, so returning to this page and pressing Next
		// rebuilds the model.
		IWizardPage wp = getWizard().getNextPage(this);

 		//create the physical model before moving on to the output page
		if (TransformToPhysicalModelWizard.TRANSFORM_TO_PHYSICAL_OUTPUT_PAGE_NAME.equals(wp.getName()))
			try {
				((TransformToPhysicalModelWizard)getWizard()).createPhysicalModel();
			} catch (Exception e) {
				System.out.println(resourceLoader.queryString("PHYSICAL_MODEL_CREATION_ERROR_TEXT") + e.getMessage()); //$NON-NLS-1$
			}
		return wp;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#getPreviousPage()
	 */
	public IWizardPage getPreviousPage() {
		return getWizard().getPreviousPage(this);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		return true;
	}
	
	/**
	 * Initializes (resets) the current state of the page
	 */
	private void initialize() {
		// Retrieve the dialog settings object
		IDialogSettings settings = TransformUIPlugin.getDefault().getDialogSettings();

		// Restore the name case selection
		String upperCaseNameSelected = settings.get(UPPER_NAME_CASE);
		if (upperCaseNameSelected != null) {
			// new Boolean(String) gives true only for "true", ignoring case. Any other stored text
			// clears the selection.
			upperCaseNameButton.setSelection((new Boolean(upperCaseNameSelected)).booleanValue());		
		} else {
			upperCaseNameButton.setSelection(true);
		}
		
		// getBoolean returns false for a missing key, so these three start cleared on first use
		// while uppercase defaults to true. The four buttons are set independently, so stored
		// values with more than one true leave more than one case button selected.
		lowerCaseNameButton.setSelection(settings.getBoolean(LOWER_NAME_CASE));
		capitalCaseNameButton.setSelection(settings.getBoolean(TITLE_NAME_CASE));
		existingCaseNameButton.setSelection(settings.getBoolean(EXISTING_NAME_CASE));

		// Restore the name source selection
		String nameSourceSelected = settings.get(NAME_SOURCE);
		if (nameSourceSelected != null) {
			nameAsNameSourceButton.setSelection((new Boolean(nameSourceSelected)).booleanValue());
		} else {
			nameAsNameSourceButton.setSelection(true);
		}		
		// This is the complement of name-as-name, so the pair always ends with exactly one
		// selection no matter what was stored.
		labelAsNameSourceButton.setSelection(!nameAsNameSourceButton.getSelection());

		// Restore the label source selection
		String labelSourceSelected = settings.get(LABEL_AS_LABEL_SOURCE);
		if (labelSourceSelected != null) {
			labelAsLabelSourceButton.setSelection((new Boolean(labelSourceSelected)).booleanValue());
		} else {
			labelAsLabelSourceButton.setSelection(true);
		}		
		nameAsLabelSourceButton.setSelection(!labelAsLabelSourceButton.getSelection());

		// Restore the datatype and length selection
		String defaultDataType = settings.get(DEFAULT_DATATYPE);
		// Stored text is used as it is, so it may differ from what createControl set.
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
		
		// Restore the surrogate key methods selection
		String identityColumnSelected = settings.get(IDENTITY_COLUMN);
		// The identity key wins when present. The sequence key is read only when the identity key
		// is absent. If neither key is stored, the identity default set in createControl stays in
		// place.
		if (identityColumnSelected != null) {
			boolean identity = (new Boolean(identityColumnSelected)).booleanValue();
			identityColumnButton.setSelection(identity);
			// Setting a radio button from code does not clear its siblings in SWT, so each side of
			// a pair is set explicitly. This keeps exactly one surrogate key option selected.
			sequenceButton.setSelection(!identity);	
		} else {
			String sequenceSelected = settings.get(SEQUENCE);
			if (sequenceSelected != null) {
				boolean sequence = (new Boolean(sequenceSelected)).booleanValue();
				sequenceButton.setSelection(sequence);
				identityColumnButton.setSelection(!sequence);		
			}
		}

		// Restore the comments selection
		String commentsSelected = settings.get(COMMENTS);
		// A missing key means first use, and comments are copied by default.
		if (commentsSelected != null) {
			commentsButton.setSelection((new Boolean(commentsSelected)).booleanValue());
		} else {
			commentsButton.setSelection(true);
		}		
		
		// Restore the overview diagram selection
		String overviewDiagramSelected = settings.get(DIAGRAMS);
		// A stored diagram choice applies only while the notation is IE. Under any other notation
		// the box is forced to false, whatever was saved.
		if(overviewDiagramSelected != null && isPhysicalDiagramNotationIE()) {
			diagramsButton.setSelection((new Boolean(overviewDiagramSelected)).booleanValue());
		} else {
			diagramsButton.setSelection(isPhysicalDiagramNotationIE());
		}
		
		// Restore the traceability option selection
		String traceabilitySelected = settings.get(TRACEABILITY);
		// Traceability is off unless a stored value turns it on.
		if (traceabilitySelected != null) {
			traceabilityButton.setSelection((new Boolean(traceabilitySelected)).booleanValue());
		} else {
			traceabilityButton.setSelection(false);
		}		
		
		// Restore the key order option selection
		String positionKeyColumnsSelected = settings.get(KEY_COLUMN_ORDER);
		if (positionKeyColumnsSelected != null) {
			keyColumnOrderButton.setSelection((new Boolean(positionKeyColumnsSelected)).booleanValue());
		} else {
			keyColumnOrderButton.setSelection(false);
		}
		
		// Restore the append new columns option selection
		String appendNewColumnsSelected = settings.get(APPEND_NEW_COLUMNS);
		// Appending new columns is off by default.
		if (appendNewColumnsSelected != null) {
			appendNewColumnsButton.setSelection((new Boolean(appendNewColumnsSelected)).booleanValue());
		} else {
			appendNewColumnsButton.setSelection(false);
		}
		
		// Restore the annotations selection
		String annotationsSelected = settings.get(ANNOTATIONS);
		if (annotationsSelected != null) {
			annotationsButton.setSelection((new Boolean(annotationsSelected)).booleanValue());
		} else {
			annotationsButton.setSelection(true);
		}		
		
		// Restore the URLs selection
		String urlsSelected = settings.get(URLS);
		if (urlsSelected != null) {
			urlsButton.setSelection((new Boolean(urlsSelected)).booleanValue());
		} else {
			urlsButton.setSelection(true);
		}
		
		// Restore the Dependencies selection
		String dependenciesSelected = settings.get(DEPENDENCIES);
		if (dependenciesSelected != null) {
			dependenciesButton.setSelection((new Boolean(dependenciesSelected)).booleanValue());
		} else {
			dependenciesButton.setSelection(true);
		}
		
		// Restore the schema name, if possible
		if (targetSchema != null) {
			String schemaName = targetSchema.getName();
			if (schemaName != null) {
				if (schemaName.length() > 0) {
					schemaNameText.setText(schemaName);
				}
			}
		}
		// Restore the join table separator
		String joinTableSeparator = settings.get(JOIN_TABLE_SEPARATOR);
		// An empty string stored under this key is applied as the separator. Only a missing key
		// keeps the "_x_" default.
		if (joinTableSeparator != null) {
			joinTableSeparatorText.setText(joinTableSeparator);
		}
		// Restore the type table suffix
		String typeTableSuffix = settings.get(TYPE_TABLE_SUFFIX);
		if (typeTableSuffix != null) {
			typeTableSuffixText.setText(typeTableSuffix);
		}
	}
	
	/**
	 * Handles events when the browse button is selected for the schema
	 */
	private void handleBrowse() {
		// The tree is built from the database that owns the current target schema, so browsing
		// lists schemas of that same database.
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(getShell(),new DatabaseTreeLabelProvider(),new DatabaseTreeContentProvider(ModelHelper.getDatabase(targetSchema)));
		dlg.setInput(""); //$NON-NLS-1$
		dlg.setTitle(resourceLoader.queryString("SCHEMA_SELECTION_DIALOG_TITLE")); //$NON-NLS-1$
		dlg.setAllowMultiple(false);
		dlg.open();
		// On Cancel the target schema and the name text are left unchanged.
		if (dlg.getReturnCode() == Window.OK) {
			Object[] results = dlg.getResult();
			// Only a Schema result is accepted. Any other selected element leaves the current
			// target unchanged.
			if (results[0] instanceof Schema) {
			targetSchema = (Schema)results[0];
				schemaNameText.setText(targetSchema.getName());
			}
		}
	}

	/**
	 * Set the identity column selection 
	 * 
	 * @param identity identity column
	 */
	void setIdentitySelection(boolean identity) {
		// Selecting identity here does not clear sequence, so callers that switch methods must
		// also call setSequenceSelection.
		identityColumnButton.setSelection(identity);
	}

	/**
	 * Set the sequence selection 
	 * 
	 * @param sequence sequence
	 */
	void setSequenceSelection(boolean sequence) {
		// Like setIdentitySelection, this leaves the other surrogate key button unchanged.
		sequenceButton.setSelection(sequence);
	}

	public Schema getTargetSchema() {
		return targetSchema;
	}

	public void setTargetSchema(Schema targetSchema) {
		this.targetSchema = targetSchema;
		// Before createControl runs there is no text field, so only the field is stored.
		// initialize later copies the name into the text. The argument must be non-null because
		// its name is read directly.
		if (schemaNameText != null) {
			schemaNameText.setText(targetSchema.getName());
		}
	}

	/**
	 * Enable or disable the appendNewColumns button
	 * 
	 * @param value the boolean value to enable or disable
	 */
	public void enableAppendNewColumnsButton(boolean value) {
		appendNewColumnsButton.setEnabled(value);
	}

	/**
	 * Get the isRetransform flag
	 * 
	 * @return boolean given the Retransform flag
	 */
	public boolean isRetransform() {
		return isRetransform;
	}

	/**
	 * Set the retransform flag
	 * 
	 * @param isRetransform
	 */
	public void setIsRetransform(boolean isRetransform) {
		// Labels change only when the flag actually changes. An initial call with false does
		// nothing, so the label set in createControl remains.
		if (this.isRetransform != isRetransform) {
			this.isRetransform = isRetransform;
			
			// There are three label choices: the IE create text, the IE replace text for
			// retransform, and the IE-only text for other notations.
			if(isPhysicalDiagramNotationIE()) {
				if (!isRetransform()){
					diagramsButton.setText(resourceLoader.queryString("MISCELLANEOUS_OVERVIEW_DIAGRAM_OPTION_TEXT")); //$NON-NLS-1$
				} else {
					diagramsButton.setText(resourceLoader.queryString("MISCELLANEOUS_OVERVIEW_DIAGRAMS_REPLACE_OPTION_TEXT")); //$NON-NLS-1$
				}
			} else {
				diagramsButton.setText(resourceLoader.queryString("MISCELLANEOUS_OVERVIEW_DIAGRAM_OPTION_IE_ONLY_TEXT")); //$NON-NLS-1$
			}
			// The new label can have a different length, so the scrolled content is laid out
			// again.
			layout();
		}
	}
	
	/**
	 * This lays out the scrolled composite, not the inner content, and does not recompute the
	 * scroll minimum size.
	 */
	public void layout() {
		scrolled.layout();
	}
	
	/**
	 * The preference is read again on every call, so a change takes effect the next time labels or
	 * defaults are computed.
	 */
	boolean isPhysicalDiagramNotationIE() {
		String notation = PreferenceUtil.getString("pdmDiagramNotation"); //$NON-NLS-1$
		// A missing notation preference counts as IE. Otherwise the stored value must match the IE
		// constant exactly, case included, because compareTo is used and not a case-insensitive
		// compare.
		if ((notation == null || PREFERENCE_PDM_DIAGRAM_NOTATION_IE.compareTo(notation) == 0)) {
			return true;
		}
		return false;
	}
}
