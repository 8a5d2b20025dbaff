/*
 * Builds the XML options page of the import wizard on a tabbed property sheet form, and keeps an
 * LUWImportCommand model in step with what the user picks. The constructor reads the command's XML
 * schema list and calls fillBody. fillBody lays out the whitespace combo, the document code page
 * combo and the validate check box, then calls setupXmlValidationGroup and addMappingSubGroup to
 * build the three validation radio options with their text boxes, ignore list and schema mapping
 * table. The page is the selection and modify listener of these widgets, so widgetSelected and
 * modifyText write each change straight into the command model. enableDisableWidgets and its two
 * helpers work out which widgets are enabled from the check box and radio buttons; they run at the
 * end of fillBody, after each click on the check box or a radio button, and from update, which
 * also enables the code page combo only for the DEL and ASC file formats.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <p>
 * The Import Table Wizard XML Options page class.
 * </p>
 * 
 */
public class LUWImportTableXMLOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener {
	/**Local import command object**/
    private LUWImportCommand importCommand = null;
    /**Widget factory used to create the page controls**/
    private TabbedPropertySheetWidgetFactory formToolkit = null;
    /**The core composite that holds all the controls on the wizard page**/
    private Composite formBody = null;
    /**Combo control for whitespace**/
    private Combo whitespaceCombo = null;
    /**Combo control for document code page**/
	private Combo documentCodepageCombo = null;
	/** Checkbox for Validate XML**/
	private Button validateXMLButton = null;

	/*
	 * The XML Validation options Group
	 */
	/**Validate options Group**/
	private Group XMLValidationOptionsGroup = null;
	
	/**Radio button that toggles validation using schema hints or not**/
	private Button validateUsingSchemaHintsButton = null;
	/**Radio button that toggles validation using schema hints as specified by USING SCHEMA** clause**/
	private Button validateUsingSpecifiedSchemaButton = null;
	/**TextBox that holds the value of the specified schema name in USING SCHEMA** clause**/
	private Text validateSpecificSchemaTextBox = null;
	/**Control Decoration for the textbox shown above**/
	private ControlDecoration validateSpecificSchemaBoxControlDecoration = null;
	/**Button to select schema in USING SCHEMA** clause from the catalog**/
	private Button validateSpecificSchemaSelectButton = null;
	/**Holds the list of the valid schemas**/
	private EList<LUWImportLoadXMLSchemaInformation> selectedSchemaList = null;
	
	/**Radio button to enable xml validation as specified in an xdsDetails**/
	private Button validateWithDataSpecifierButton = null;
	/**TextBox that holds the value of the default schema in xdsDetails**/
	private Text validateWithDataSpecifierDefaultSchemaTextBox = null;
	/**Selection button for default schema in xdsDetails**/
	private Button validateWithDataSpecifierDefaultSchemaSelectionButton = null;
	/**List that hold the list of ignore schemas (EList) as an xdsDetail**/
	private List validateWithDataSpecifierIgnoreList = null;
	/**Button to add schemas to the validateWithDataSpecifierIgnoreList**/
	private Button validateWithDataSpecifierIgnoreAddButton = null;
	/**Button to remove schemas to the validateWithDataSpecifierIgnoreList**/
	private Button validateWithDataSpecifierIgnoreRemoveButton = null;
	/**Table that holds the list of all the schema mapping (EList) as an xdsDetail**/
	private Table schemaMappingTable = null;
	/**Button to add schemas to the schemaMappingTable**/
	private Button schemaMappingAddButton = null;
	/**Button to remove schemas to the schemaMappingTable**/
	private Button schemaMappingRemoveButton = null;
	
	/**Populated document codepage types**/
	private final static String[] documentCodepageTypes = {
		IAManager.IMPORT_DOCUMENT_CODEPAGE_DEFAULT_COMBO_ENTRY,
		IAManager.IMPORT_DOCUMENT_CODEPAGE_CHARACTER_COMBO_ENTRY,
		IAManager.IMPORT_DOCUMENT_CODEPAGE_GRAPHIC_COMBO_ENTRY
	};
	/**Populated whitespace types**/
	private final static String[] whitespaceHandlingTypes = {
		IAManager.IMPORT_WHITESPACE_DEFAULT_COMBO_ENTRY,
		IAManager.IMPORT_WHITESPACE_STRIP_COMBO_ENTRY,
		IAManager.IMPORT_WHITESPACE_PRESERVE_COMBO_ENTRY
	};
	/**
	 * Width in pixels given to both combos through their FormData.
	 */
	private int comboWidth = 100;
    /**
     * Percentage of the form's width where labels end and combos begin. Labels attach their right
     * edge at 30% and combos attach their left edge at 30% plus 6 pixels, so each label and combo
     * pair forms two aligned columns.
     */
    private int numeratorPercentage = 30;
    /**
     * Width in pixels of the details text and the validation group. The mapping sub-group takes
     * 600-14-10 = 576 and its info text a hint of 600-21-10 = 569, which keeps them inside the
     * validation group's margins.
     */
    private int defaultWidth = 600;
    /**
     * Horizontal gap that places each caption label beside its text-less check box or radio
     * button: a label attaches at 10+20 = 30 pixels on the form body and at 7+20 = 27 pixels
     * inside the group.
     */
    private int spacingForCheckBoxAndRadioButton = 20;
    /**
     * Extra left offset for the specified schema text box. It sits at 7+7 = 14 pixels, so the
     * error decoration drawn on its left side stays inside the group.
     */
    private int DECORATORMARGIN = 7;
    /**
     * Width in pixels of both schema text boxes; the ignore list is derived from it as 400-15 =
     * 385 pixels.
     */
    private int textBoxWidth = 400;
    /**
     * Width hint in pixels for the Add and Remove push buttons of the ignore list and the mapping
     * table.
     */
    private int buttonWidth = 60;
    
    /**
     * This method is called each time the model is changed.
     * @param part EObject
     * @param update boolean
     */
	@Override
	public void update(EObject part, boolean update) {
		// The superclass update runs first. The code page combo and the validation widgets are
		// then set again from the current command and widget selections.
		super.update(part, update);
		// The file format is read with no null check, so the command must carry a file format
		// whenever update is called.
		LUWImportFileFormatEnum fileFormat = importCommand.getFileFormat();
		// Only the DEL and ASC formats enable the code page combo, which matches the tooltip set
		// in fillBody that lists IXF and WSF as incompatible with XMLCHAR/XMLGRAPHIC. Disabling
		// the combo leaves both its selection and the model's modifiers unchanged.
		if(fileFormat.equals(LUWImportFileFormatEnum.DEL) || fileFormat.equals(LUWImportFileFormatEnum.ASC)){
			documentCodepageCombo.setEnabled(true);
		}else{
			documentCodepageCombo.setEnabled(false);
		}
		// Applies the check box and radio button rules again, so the validation group reflects the
		// current selections.
		enableDisableWidgets();
	}
	
    /**
     * LUWImportTableXMLOptionsPage Constructor
     * @param parent Composite
     * @param formToolkit TabbedPropertySheetWidgetFactory
     * @param importCommand LUWImportCommand
     */
    public LUWImportTableXMLOptionsPage(Composite parent, TabbedPropertySheetWidgetFactory formToolkit, LUWImportCommand importCommand) {
        super();
        // Stored before fillBody so that every listener registered there writes into this command.
        this.importCommand = importCommand;
        // The schema information list from the command's attributes is kept so that every
        // SelectSchemaDialog opened from this page offers the same schemas. The cast requires the
        // command's attributes to be LUWImportCommandAttributes.
        this.selectedSchemaList = ((LUWImportCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(importCommand)).getXmlSchemaInformation();
        // Builds every control and assigns all widget fields; no other method of the page may run
        // before this call finishes.
        fillBody(parent, formToolkit);
    }

    /**
     * Creates the core composite body and controls
     * @param parent Composite
     * @param formToolkit TabbedPropertySheetWidgetFactory
     */
    private void fillBody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
        // Kept in a field because the group and sub-group builders create their controls through
        // the same factory.
        this.formToolkit = formToolkit;
        /* Create the form */
        final Form form = this.formToolkit.createForm(parent);
        formBody = form.getBody();
        // FormLayout lets each control attach to the one above it, so the page reads top to
        // bottom: details, whitespace, code page, validate check box, then the validation group.
        formBody.setLayout(new FormLayout());

        /* Create the page header */
        form.setText(IAManager.IMPORT_XML_OPTIONS_TAB_FORM_HEADER);
        this.formToolkit.decorateFormHeading(form);
        /* Set details text */
        FormText details = ExpertAssistantUIUtilities.createFormText(this.formToolkit, formBody, IAManager.IMPORT_XML_OPTIONS_TAB_FORM_DETAILS, SWT.WRAP);
        FormData detailsData = new FormData();
        // The details text is anchored 10 pixels from the top-left corner and wraps within
        // defaultWidth.
        detailsData.top = new FormAttachment(0, 10);
        detailsData.left = new FormAttachment(0, 10);
        detailsData.width = defaultWidth;
        details.setLayoutData(detailsData);
        
        /* Create and set the layout data for all the controls */
        Label whiteSpaceLabel = this.formToolkit.createLabel(formBody, IAManager.IMPORT_WHITESPACE_LABEL, SWT.WRAP);
        FormData whiteSpaceLabelData = new FormData();
        // Each label row attaches 12 pixels below the previous control, and its combo attaches to
        // the label's top so both share one row.
        whiteSpaceLabelData.top = new FormAttachment(details, 12, SWT.BOTTOM);
        whiteSpaceLabelData.left = new FormAttachment(0, 10);
        whiteSpaceLabelData.right = new FormAttachment(numeratorPercentage, 0);
        whiteSpaceLabel.setLayoutData(whiteSpaceLabelData);

        // Read-only, so only the three listed entries can be chosen; widgetSelected uses the
        // chosen index to pick the XmlParse value.
        whitespaceCombo = new Combo(formBody, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        whitespaceCombo.setItems(LUWImportTableXMLOptionsPage.whitespaceHandlingTypes);
        
        FormData whitespaceComboData = new FormData();
        whitespaceComboData.top = new FormAttachment(whiteSpaceLabel, 0, SWT.TOP);
        whitespaceComboData.left = new FormAttachment(numeratorPercentage, 6);
        whitespaceComboData.width = comboWidth;
        whitespaceCombo.setLayoutData(whitespaceComboData);
        whitespaceCombo.addSelectionListener(this);
        // Index 0 is the default entry. Selecting it in code sends no selection event, so the
        // model's XmlParse value is not written until the user picks an entry.
        whitespaceCombo.select(0);

        // This key lets SWTBot UI tests find the widget; every control on the page gets the same
        // kind of key.
        whitespaceCombo.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.whitespaceCombo");
        // Ties the label to the combo so that accessibility tools announce the label text for it.
        AccessibilityUtils.associateLabelAndText(whiteSpaceLabel, whitespaceCombo);
        
		Label documentCodepageLabel = this.formToolkit.createLabel(formBody, IAManager.IMPORT_XML_DOCUMENT_CODEPAGE_LABEL, SWT.WRAP);
        FormData documentCodepageLabelData = new FormData();
        documentCodepageLabelData.top = new FormAttachment(whiteSpaceLabel, 12, SWT.BOTTOM);
        documentCodepageLabelData.left = new FormAttachment(0, 10);
        documentCodepageLabelData.right = new FormAttachment(numeratorPercentage, 0);
        documentCodepageLabel.setLayoutData(documentCodepageLabelData);
        // NLS.bind fills the modifier names and the incompatible file formats into the localized
        // message, which explains why update can disable the combo.
        documentCodepageLabel.setToolTipText(NLS.bind(IAManager.IMPORT_INCOMPATIBLE_OPTIONS, "XMLCHAR/XMLGRAPHIC", "IXF, WSF"));
		
        documentCodepageCombo = new Combo(formBody, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER | SWT.MULTI);
        documentCodepageCombo.setItems(LUWImportTableXMLOptionsPage.documentCodepageTypes);
        // Index 0 stands for no code page modifier. As with the whitespace combo, the model is
        // written only when the user changes the selection.
        documentCodepageCombo.select(0);
        /* Set the layout data for the documentCodepageCombo */
        FormData documentCodepageComboData = new FormData();
        // Placed on the code page label's row, at the same left attachment as the whitespace
        // combo, so the two combos line up.
        documentCodepageComboData.top = new FormAttachment(documentCodepageLabel, 0, SWT.TOP);
        documentCodepageComboData.left = new FormAttachment(numeratorPercentage, 6);
        documentCodepageComboData.width = comboWidth;
        documentCodepageCombo.setLayoutData(documentCodepageComboData);
        documentCodepageCombo.addSelectionListener(this);
        
        documentCodepageCombo.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.documentCodepageCombo");
        AccessibilityUtils.associateLabelAndText(documentCodepageLabel, documentCodepageCombo);
        
        /* Create the validate XML check box button */
        this.validateXMLButton = this.formToolkit.createButton(formBody, "", SWT.CHECK);
        FormData validateXMLButtonData = new FormData();
        validateXMLButtonData.top = new FormAttachment(documentCodepageLabel, 12, SWT.BOTTOM);
        validateXMLButtonData.left = new FormAttachment(0, 10);
        validateXMLButton.setLayoutData(validateXMLButtonData);
        // Toggling this check box writes the validation type into the model and re-applies the
        // enable rules to the whole validation group.
        validateXMLButton.addSelectionListener(this);
        
        validateXMLButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateXMLButton");
        /* Label for the check box button */
        Label validateXMLLabel = this.formToolkit.createLabel(formBody, IAManager.IMPORT_VALIDATE_XML_CHECKBOX, SWT.WRAP);
        FormData validateXMLLabelData = new FormData();
        validateXMLLabelData.top = new FormAttachment(validateXMLButton, 0, SWT.TOP);
        validateXMLLabelData.left = new FormAttachment(0, 10+this.spacingForCheckBoxAndRadioButton);
        validateXMLLabelData.right = new FormAttachment(100, -10);
        validateXMLLabel.setLayoutData(validateXMLLabelData);
        // Hands the check box and its separate caption label to the UI utility that links focus
        // between them, because the caption is not part of the button.
        ExpertAssistantUIUtilities.delegateFocusToLabel(validateXMLButton, validateXMLLabel);
        // The validation group must exist before enableDisableWidgets runs below, since that
        // method touches every widget in the group.
        setupXmlValidationGroup();
        /* Set widget background color/style to match form */
        this.formToolkit.adapt(formBody);
        // The check box starts unchecked, so this call disables the three radio buttons and all
        // the schema widgets.
        enableDisableWidgets();
    }//End of method fillBody
	
    /**
     * Creates the validate XML options group
     */
	private void setupXmlValidationGroup(){
		//Create the Validation Options Group
		XMLValidationOptionsGroup = new Group(formBody, SWT.WRAP);
		XMLValidationOptionsGroup.setText(IAManager.IMPORT_VALIDATE_XML_GROUP_HEADER);
		XMLValidationOptionsGroup.setLayout(new FormLayout());
		FormData XMLValidationOptionsGroupData = new FormData();
		// Placed 12 pixels below the validate check box and sized to defaultWidth, like the
		// details text.
		XMLValidationOptionsGroupData.top = new FormAttachment(validateXMLButton, 12, SWT.BOTTOM);
		XMLValidationOptionsGroupData.left = new FormAttachment(0, 10);
		XMLValidationOptionsGroupData.width=defaultWidth;
		XMLValidationOptionsGroup.setLayoutData(XMLValidationOptionsGroupData);
		
        /* Create validate xml using schem hints  radio button */
        this.validateUsingSchemaHintsButton = this.formToolkit.createButton(XMLValidationOptionsGroup, "", SWT.RADIO);
        FormData validateUsingSchemaHintsButtonData = new FormData();
        validateUsingSchemaHintsButtonData.top = new FormAttachment(0, 7);
        validateUsingSchemaHintsButtonData.left = new FormAttachment(0,7);
        validateUsingSchemaHintsButton.setLayoutData(validateUsingSchemaHintsButtonData);
        // Schema hints is the preselected radio, so checking the validate box without touching the
        // radios yields SCHEMALOCATION_HINTS in widgetSelected.
        validateUsingSchemaHintsButton.setSelection(true);
        // SWT radio buttons in one parent are mutually exclusive, and both the newly selected and
        // the deselected button fire a selection event; widgetSelected therefore checks
        // getSelection before writing the model.
        validateUsingSchemaHintsButton.addSelectionListener(this);
        
        validateUsingSchemaHintsButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateUsingSchemaHintsButton");
        /* Label for the validate using schem hints button */
        Label validateUsingSchemaHintsLabel = this.formToolkit.createLabel(XMLValidationOptionsGroup, IAManager.IMPORT_VALIDATE_USING_SCHEMA_HINTS_LABEL, SWT.WRAP);
        FormData validateUsingSchemaHintsLabelData = new FormData();
        validateUsingSchemaHintsLabelData.top = new FormAttachment(validateUsingSchemaHintsButton, 0, SWT.TOP);
        validateUsingSchemaHintsLabelData.left = new FormAttachment(0, 7+this.spacingForCheckBoxAndRadioButton);
        validateUsingSchemaHintsLabelData.right = new FormAttachment(100, -7);
        validateUsingSchemaHintsLabel.setLayoutData(validateUsingSchemaHintsLabelData);
        ExpertAssistantUIUtilities.delegateFocusToLabel(validateUsingSchemaHintsButton, validateUsingSchemaHintsLabel);
        
        /* Create validate xml using specified schema radio button */
        this.validateUsingSpecifiedSchemaButton = this.formToolkit.createButton(XMLValidationOptionsGroup, "", SWT.RADIO);
        FormData validateUsingSpecifiedSchemaButtonData = new FormData();
        // Each radio attaches 12 pixels below the label of the option above, because those
        // wrapping labels may take more than one line.
        validateUsingSpecifiedSchemaButtonData.top = new FormAttachment(validateUsingSchemaHintsLabel, 12, SWT.BOTTOM);
        validateUsingSpecifiedSchemaButtonData.left = new FormAttachment(0,7);
        validateUsingSpecifiedSchemaButton.setLayoutData(validateUsingSpecifiedSchemaButtonData);
        validateUsingSpecifiedSchemaButton.addSelectionListener(this);
        
        validateUsingSpecifiedSchemaButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateUsingSpecifiedSchemaButton");
        /* Label for the validate using specified schema button */
        Label validateSpecificSchemaLabel = this.formToolkit.createLabel(XMLValidationOptionsGroup, IAManager.IMPORT_VALIDATE_USING_SPECIFIED_SCHEMA_LABEL, SWT.WRAP);
        FormData validateSpecificSchemaLabelData = new FormData();
        validateSpecificSchemaLabelData.top = new FormAttachment(validateUsingSpecifiedSchemaButton, 0, SWT.TOP);
        validateSpecificSchemaLabelData.left = new FormAttachment(0, 7+this.spacingForCheckBoxAndRadioButton);
        validateSpecificSchemaLabelData.right = new FormAttachment(100, -7);
        validateSpecificSchemaLabel.setLayoutData(validateSpecificSchemaLabelData);
        ExpertAssistantUIUtilities.delegateFocusToLabel(validateUsingSpecifiedSchemaButton, validateSpecificSchemaLabel);
        
        //Create the validate specified schema text box
		this.validateSpecificSchemaTextBox = this.formToolkit.createText(XMLValidationOptionsGroup, "", SWT.BORDER);
		FormData validateSpecificSchemaTextBoxData = new FormData();
		// The text box sits below its radio label so that it reads as part of that option.
		validateSpecificSchemaTextBoxData.top = new FormAttachment(validateSpecificSchemaLabel, 12, SWT.BOTTOM);
		validateSpecificSchemaTextBoxData.left = new FormAttachment(0, 7 + DECORATORMARGIN);
		validateSpecificSchemaTextBoxData.width = textBoxWidth;
		validateSpecificSchemaTextBox.setLayoutData(validateSpecificSchemaTextBoxData);
		// modifyText copies every edit into the model's Schema feature and shows or hides the
		// error decoration.
		this.validateSpecificSchemaTextBox.addModifyListener(this);
		this.validateSpecificSchemaTextBox.setData("org.eclipse.swtbot.widget.key", "LUWImportTableXMLOptionsPage.validateSpecificSchemaTextBox");
		
		/* Create the control decoration to be displayed on the specified schema text box */
		ControlDecoration validateSpecificSchemaBoxControlDecoration = new ControlDecoration(this.validateSpecificSchemaTextBox, SWT.LEFT);
		Image validateSpecificSchemaBoxControlDecorationImage = IconManager.getImage(IconManager.ERROR);
		validateSpecificSchemaBoxControlDecoration.setImage(validateSpecificSchemaBoxControlDecorationImage);
		// This description text is what modifyText pops up as hover text when the box is emptied.
		validateSpecificSchemaBoxControlDecoration.setDescriptionText(IAManager.IMPORT_SCHEMA_NAME_REQUIRED_DECORATOR_ERROR_MESSAGE);
		this.validateSpecificSchemaBoxControlDecoration = validateSpecificSchemaBoxControlDecoration;
		// Hidden at creation; enableDisableValidateUsingSpecifiedSchemaWidgets shows it only while
		// the specified schema option is enabled and the box is empty.
		validateSpecificSchemaBoxControlDecoration.hide();
		
		//Create the select schema button
		this.validateSpecificSchemaSelectButton = this.formToolkit.createButton(XMLValidationOptionsGroup, "...", SWT.PUSH);
		this.validateSpecificSchemaSelectButton.setToolTipText(IAManager.IMPORT_SELECT_SCHEMA_BUTTON_TOOLTIP);
		FormData validateSpecificSchemaSelectButtonData = new FormData();
		validateSpecificSchemaSelectButtonData.top = new FormAttachment(validateSpecificSchemaTextBox, 0, SWT.TOP);
		validateSpecificSchemaSelectButtonData.left = new FormAttachment(validateSpecificSchemaTextBox, 12, SWT.RIGHT);
		this.validateSpecificSchemaSelectButton.setLayoutData(validateSpecificSchemaSelectButtonData);
		this.validateSpecificSchemaSelectButton.addSelectionListener(this);
		validateSpecificSchemaSelectButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableXMLOptionsPage.validateSpecificSchemaSelectButton");
		
        /* Create validate xml using data specifier radio button */
        this.validateWithDataSpecifierButton = this.formToolkit.createButton(XMLValidationOptionsGroup, "", SWT.RADIO);
        FormData validateWithDataSpecifierButtonData = new FormData();
        // The third radio sits 12 pixels below the row that holds the specified schema text box
        // and its select button.
        validateWithDataSpecifierButtonData.top = new FormAttachment(validateSpecificSchemaSelectButton, 12, SWT.BOTTOM);
        validateWithDataSpecifierButtonData.left = new FormAttachment(0,7);
        validateWithDataSpecifierButton.setLayoutData(validateWithDataSpecifierButtonData);
        validateWithDataSpecifierButton.addSelectionListener(this);
        
        validateWithDataSpecifierButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateWithDataSpecifierButton");
        //Label for the validate using data specifier button
        Label validateWithDataSpecifierLabel = this.formToolkit.createLabel(XMLValidationOptionsGroup, IAManager.IMPORT_VALIDATE_USING_XSD_LABEL, SWT.WRAP);
        FormData validateDataSpecifierButtonLabelData = new FormData();
        validateDataSpecifierButtonLabelData.top = new FormAttachment(validateWithDataSpecifierButton, 0, SWT.TOP);
        validateDataSpecifierButtonLabelData.left = new FormAttachment(0, 7+this.spacingForCheckBoxAndRadioButton);
        validateDataSpecifierButtonLabelData.right = new FormAttachment(100, -7);
        validateWithDataSpecifierLabel.setLayoutData(validateDataSpecifierButtonLabelData);
        ExpertAssistantUIUtilities.delegateFocusToLabel(validateWithDataSpecifierButton, validateWithDataSpecifierLabel);
        
        //Create the Default Schema Label
        Label validateWithDataSpecifierDefaultSchemaLabel = this.formToolkit.createLabel(XMLValidationOptionsGroup, IAManager.IMPORT_XDS_DEFAULT_SCHEMA_LABEL, SWT.WRAP);
        FormData validateWithDataSpecifierDefaultSchemaLabelData = new FormData();
        validateWithDataSpecifierDefaultSchemaLabelData.top = new FormAttachment(validateWithDataSpecifierLabel, 12, SWT.BOTTOM);
        validateWithDataSpecifierDefaultSchemaLabelData.left = new FormAttachment(0, 7);
        validateWithDataSpecifierDefaultSchemaLabelData.right = new FormAttachment(100, -7);
        validateWithDataSpecifierDefaultSchemaLabel.setLayoutData(validateWithDataSpecifierDefaultSchemaLabelData);
        
		/*Create the text box for displaying the default schema for the validation using xml data specifier
		 * option*/
        validateWithDataSpecifierDefaultSchemaTextBox = this.formToolkit.createText(XMLValidationOptionsGroup, "", SWT.BORDER);
        FormData validateWithDataSpecifierDefaultSchemaTextBoxData = new FormData();
        validateWithDataSpecifierDefaultSchemaTextBoxData.top = new FormAttachment(validateWithDataSpecifierDefaultSchemaLabel, 12, SWT.BOTTOM);
        validateWithDataSpecifierDefaultSchemaTextBoxData.left = new FormAttachment(0,7);
        validateWithDataSpecifierDefaultSchemaTextBoxData.width = textBoxWidth;
        validateWithDataSpecifierDefaultSchemaTextBox.setLayoutData(validateWithDataSpecifierDefaultSchemaTextBoxData);
        // modifyText stores the trimmed text as the XDS default schema, or null when the text is
        // blank.
        this.validateWithDataSpecifierDefaultSchemaTextBox.addModifyListener(this);
        
        validateWithDataSpecifierDefaultSchemaTextBox.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateWithDataSpecifierDefaultSchemaTextBox");
        AccessibilityUtils.associateLabelAndText(validateWithDataSpecifierDefaultSchemaLabel, validateWithDataSpecifierDefaultSchemaTextBox);
        
		//Create the select schema button
		this.validateWithDataSpecifierDefaultSchemaSelectionButton = this.formToolkit.createButton(XMLValidationOptionsGroup, "...", SWT.PUSH);
		this.validateWithDataSpecifierDefaultSchemaSelectionButton.setToolTipText(IAManager.IMPORT_SELECT_SCHEMA_BUTTON_TOOLTIP);
		FormData validateWithDataSpecifierDefaultSchemaSelectionButtonData = new FormData();
		validateWithDataSpecifierDefaultSchemaSelectionButtonData.top = new FormAttachment(validateWithDataSpecifierDefaultSchemaTextBox, 0, SWT.TOP);
		validateWithDataSpecifierDefaultSchemaSelectionButtonData.left = new FormAttachment(validateWithDataSpecifierDefaultSchemaTextBox, 12, SWT.RIGHT);
		this.validateWithDataSpecifierDefaultSchemaSelectionButton.setLayoutData(validateWithDataSpecifierDefaultSchemaSelectionButtonData);
		this.validateWithDataSpecifierDefaultSchemaSelectionButton.addSelectionListener(this);
		
		validateWithDataSpecifierDefaultSchemaSelectionButton.setData("org.eclipse.swtbot.widget.key", "LUWImportTableXMLOptionsPage.validateWithDataSpecifierDefaultSchemaSelectionButton");
        		
		//Create the schema ignore list
        Label validateWithDataSpecifierIgnoreLabel = this.formToolkit.createLabel(XMLValidationOptionsGroup, IAManager.IMPORT_IGNORE_XDS_SCHEMA_LIST_LABEL, SWT.WRAP);
        FormData validateWithDataSpecifierIgnoreLabelData = new FormData();
        validateWithDataSpecifierIgnoreLabelData.top = new FormAttachment(validateWithDataSpecifierDefaultSchemaSelectionButton, 12, SWT.BOTTOM);
        validateWithDataSpecifierIgnoreLabelData.left = new FormAttachment(0, 7);
        validateWithDataSpecifierIgnoreLabelData.right = new FormAttachment(100, -7);
        validateWithDataSpecifierIgnoreLabel.setLayoutData(validateWithDataSpecifierIgnoreLabelData);
        
		//Create the list box (that contains the schema list to be ignored
        validateWithDataSpecifierIgnoreList = new List(XMLValidationOptionsGroup, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        FormData validateWithDataSpecifierIgnoreListData = new FormData();
        validateWithDataSpecifierIgnoreListData.top = new FormAttachment(validateWithDataSpecifierIgnoreLabel, 12, SWT.BOTTOM);
        validateWithDataSpecifierIgnoreListData.left = new FormAttachment(0, 7);
        // Fixed height of 60 pixels; scroll bars appear when the ignored schemas do not fit.
        validateWithDataSpecifierIgnoreListData.height = 60;
        validateWithDataSpecifierIgnoreListData.width = textBoxWidth-15;
        validateWithDataSpecifierIgnoreList.setLayoutData(validateWithDataSpecifierIgnoreListData);
        // Each selection change enables or disables the ignore list's Remove button in
        // widgetSelected.
        validateWithDataSpecifierIgnoreList.addSelectionListener(this);
        
        validateWithDataSpecifierIgnoreList.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateWithDataSpecifierSchemaIgnoreList");
        AccessibilityUtils.associateLabelAndText(validateWithDataSpecifierIgnoreLabel,validateWithDataSpecifierIgnoreList);
        
        //Create the Add button for ignore schema list
        validateWithDataSpecifierIgnoreAddButton = this.formToolkit.createButton(XMLValidationOptionsGroup, IAManager.IMPORT_IGNORE_SCHEMA_ADD_BUTTON_LABEL, SWT.PUSH);
        this.validateWithDataSpecifierIgnoreAddButton.setToolTipText(IAManager.IMPORT_IGNORE_SCHEMA_ADD_BUTTON_TOOLTIP);
		FormData validateWithDataSpecifierIgnoreAddButtonData = new FormData();
		validateWithDataSpecifierIgnoreAddButtonData.top = new FormAttachment(validateWithDataSpecifierIgnoreList, 0, SWT.TOP);
		// Add sits 12 pixels to the right of the list, aligned with its top.
		validateWithDataSpecifierIgnoreAddButtonData.left = new FormAttachment(validateWithDataSpecifierIgnoreList, 12, SWT.RIGHT);
		validateWithDataSpecifierIgnoreAddButtonData.width = buttonWidth;
		this.validateWithDataSpecifierIgnoreAddButton.setLayoutData(validateWithDataSpecifierIgnoreAddButtonData);
		this.validateWithDataSpecifierIgnoreAddButton.addSelectionListener(this);
		
        validateWithDataSpecifierIgnoreAddButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateWithDataSpecifierIgnoreAddButton");
        
        //Create the Remove button for the ignore schema list
        validateWithDataSpecifierIgnoreRemoveButton = this.formToolkit.createButton(XMLValidationOptionsGroup, IAManager.IMPORT_IGNORE_SCHEMA_REMOVE_BUTTON_LABEL, SWT.PUSH);
        validateWithDataSpecifierIgnoreRemoveButton.setToolTipText(IAManager.IMPORT_IGNORE_SCHEMA_REMOVE_BUTTON_TOOLTIP);
		FormData validateWithDataSpecifierIgnoreRemoveButtonData = new FormData();
		// Remove sits 6 pixels below Add, in the same column to the right of the list.
		validateWithDataSpecifierIgnoreRemoveButtonData.top = new FormAttachment(validateWithDataSpecifierIgnoreAddButton, 6, SWT.BOTTOM);
		validateWithDataSpecifierIgnoreRemoveButtonData.left = new FormAttachment(validateWithDataSpecifierIgnoreList, 12, SWT.RIGHT);
		validateWithDataSpecifierIgnoreRemoveButtonData.width = buttonWidth;
		this.validateWithDataSpecifierIgnoreRemoveButton.setLayoutData(validateWithDataSpecifierIgnoreRemoveButtonData);
		this.validateWithDataSpecifierIgnoreRemoveButton.addSelectionListener(this);
		
		validateWithDataSpecifierIgnoreRemoveButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.validateWithDataSpecifierIgnoreRemoveButton");
		// The mapping sub-group attaches below the ignore list, so the list must already exist.
		addMappingSubGroup();
		// Adapts only the validation group; addMappingSubGroup adapts its own sub-group.
		this.formToolkit.adapt(XMLValidationOptionsGroup);
	}
	
	/**
	 * Creates the sub-group that has all the schema mapping widgets.
	 */
	private void addMappingSubGroup(){
		/* Create a sub group to display schema mapping options under for xds details */
		Group mappingOptionsGroup = new Group(XMLValidationOptionsGroup, SWT.WRAP);
		mappingOptionsGroup.setText(IAManager.IMPORT_MAP_XDS_SCHEMA_TABLE_LABEL);
		mappingOptionsGroup.setLayout(new FormLayout());
		FormData mappingOptionsGroupData = new FormData();
		// Attached below the ignore list and to the bottom of the validation group, so the
		// validation group ends 7 pixels below this sub-group.
		mappingOptionsGroupData.top = new FormAttachment(validateWithDataSpecifierIgnoreList, 12, SWT.BOTTOM);
		mappingOptionsGroupData.left = new FormAttachment(0, 7);
		mappingOptionsGroupData.width=defaultWidth-14-10;
		mappingOptionsGroupData.bottom = new FormAttachment(100, -7);
		mappingOptionsGroup.setLayoutData(mappingOptionsGroupData);
		// Create the Grid Layout        
        GridLayout mappingOptionsGroupLayout = new GridLayout();
		mappingOptionsGroupLayout.numColumns = 2;
		// This GridLayout replaces the FormLayout set above, so the sub-group's children use
		// GridData: the table goes in column one and the buttons in column two.
		mappingOptionsGroup.setLayout(mappingOptionsGroupLayout);
		/* Label to display text for schemaMappingTable */
		FormText schemaMappingInfoLabel = ExpertAssistantUIUtilities.createFormText(this.formToolkit, mappingOptionsGroup, IAManager.IMPORT_MAP_XDS_SCHEMA_DETAILS_LABEL, SWT.WRAP);
		GridData schemaMappingInfoLabelData=new GridData();
		// Spans both columns so that the explanation sits above the table and its buttons.
		schemaMappingInfoLabelData.horizontalSpan = 2;
		schemaMappingInfoLabelData.widthHint=defaultWidth-21-10;
		schemaMappingInfoLabel.setLayoutData(schemaMappingInfoLabelData);
		

		// Create the schemaMappingTable
		schemaMappingTable = new Table(mappingOptionsGroup, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.VIRTUAL); 
		// Grid lines and headers show each row as an original and substitute pair.
		schemaMappingTable.setLinesVisible(true);
		schemaMappingTable.setHeaderVisible(true);
		GridData XMLSchemaMappingTableData = new GridData(GridData.FILL, GridData.FILL, true, true);
		// Spanning six rows of the first column lets the Add and Remove buttons stack at the top
		// of the second column beside the table.
		XMLSchemaMappingTableData.verticalSpan = 6;
		schemaMappingTable.setLayoutData(XMLSchemaMappingTableData);
		// First Column of the Schema Table
		TableColumn originalTableColumn = new TableColumn(schemaMappingTable, SWT.LEFT);
		originalTableColumn.setText(IAManager.IMPORT_ORIGINAL_SCHEMA_TABLE_COLUMN_LABEL);
		// Both columns start at 182 pixels, and the user can resize them.
		originalTableColumn.setWidth(182);
		originalTableColumn.setResizable(true);
		// Second Column of the Schema Table
		TableColumn substituteTableColumn = new TableColumn(schemaMappingTable, SWT.LEFT);
		substituteTableColumn.setText(IAManager.IMPORT_SUBSTITUTE_SCHEMA_TABLE_COLUMN_LABEL);
		substituteTableColumn.setWidth(182);
		substituteTableColumn.setResizable(true);
		// Create the schemaMappingAddButton button
		schemaMappingAddButton = this.formToolkit.createButton(mappingOptionsGroup, IAManager.IMPORT_MAP_SCHEMA_ADD_BUTTON_LABEL,SWT.PUSH);
		schemaMappingAddButton.setToolTipText(IAManager.IMPORT_MAP_SCHEMA_ADD_BUTTON_TOOLTIP);
		// VERTICAL_ALIGN_BEGINNING keeps the button at the top of its cell, beside the start of
		// the tall table.
		GridData schemaMappingAddButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		schemaMappingAddButtonData.horizontalIndent = 4;
		schemaMappingAddButtonData.widthHint=buttonWidth;          
		schemaMappingAddButton.setLayoutData(schemaMappingAddButtonData);
		schemaMappingAddButton.addSelectionListener(this);

		schemaMappingAddButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.schemaMappingAddButton");
		//Create the schemaMappingRemoveButton button
		schemaMappingRemoveButton = this.formToolkit.createButton(mappingOptionsGroup, IAManager.IMPORT_MAP_SCHEMA_REMOVE_BUTTON_LABEL,SWT.PUSH);
		schemaMappingRemoveButton.setToolTipText(IAManager.IMPORT_MAP_SCHEMA_REMOVE_BUTTON_TOOLTIP);
		GridData schemaMappingRemoveButtonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		schemaMappingRemoveButtonData.horizontalIndent = 4;
		schemaMappingRemoveButtonData.widthHint = buttonWidth;
		schemaMappingRemoveButton.setLayoutData(schemaMappingRemoveButtonData);
		schemaMappingRemoveButton.addSelectionListener(this);
		schemaMappingRemoveButton.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.schemaMappingRemoveButton");

		//Add the selection listener to the table
		schemaMappingTable.addSelectionListener(this);
		schemaMappingTable.setData("org.eclipse.swtbot.widget.key","LUWImportTableXMLOptionsPage.schemaMappingTable");
		this.formToolkit.adapt(mappingOptionsGroup);
	}//End of method addMappingSubGroup
	
	/**
	 * Invoked when widgetDefaultSelected event occurs.Stubbed at this level.
	 * 
	 * @param e SelectionEvent.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		//Stubbed
	}

	/**
	 * Invoked when widgetSelected event occurs.
	 * 
	 * @param e SelectionEvent.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// The cast requires every event source to be a Control. The source is sorted into one of
		// four typed locals, so each section below runs only for its own kind of widget.
		Control eventControl = (Control) e.widget;
		Button eventButton = null;
		List eventList = null;
		Table eventTable = null;
		Combo eventCombo = null;
		if(eventControl instanceof Button){
			eventButton = (Button) eventControl;
		}else if(eventControl instanceof List){
			eventList = (List) eventControl;
		}else if(eventControl instanceof Table){
			eventTable = (Table) eventControl;
		}else if(eventControl instanceof Combo){
			eventCombo = (Combo) eventControl;
		}
		
		// A clicked button equals at most one of the page's button fields, so exactly one section
		// below does any work for it.
		if(eventButton != null){
			if (eventButton.equals(validateXMLButton)) {
				// Re-applies the enable rules to the validation group for the new check state.
				enableDisableWidgets();
				/* Set the validation type in the model from the check box and the selected radio button */
				LUWImportLoadXMLValidateEnum validateType = LUWImportLoadXMLValidateEnum.DEFAULT;
				if(validateXMLButton.getSelection()){
					if(validateUsingSchemaHintsButton.getSelection()){
						validateType = LUWImportLoadXMLValidateEnum.SCHEMALOCATION_HINTS;
					}else if(validateUsingSpecifiedSchemaButton.getSelection()){
						validateType = LUWImportLoadXMLValidateEnum.SCHEMA;
					}else if(validateWithDataSpecifierButton.getSelection()){
						validateType = LUWImportLoadXMLValidateEnum.XDS;
					}
				}
				// setModelSingleFeatureValue writes the type into the Type feature of the
				// command's XML validation details.
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationDetails_Type(),validateType);
			} if (eventButton.equals(validateUsingSchemaHintsButton) && validateUsingSchemaHintsButton.getSelection()){
				LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationDetails_Type(), LUWImportLoadXMLValidateEnum.SCHEMALOCATION_HINTS);
			} if (eventButton.equals(validateUsingSpecifiedSchemaButton)){
				if(validateUsingSpecifiedSchemaButton.getSelection()){
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationDetails_Type(), LUWImportLoadXMLValidateEnum.SCHEMA);
				}
				enableDisableValidateUsingSpecifiedSchemaWidgets(validateUsingSpecifiedSchemaButton.getSelection());
			} if (eventButton.equals(validateWithDataSpecifierButton)){
				if(validateWithDataSpecifierButton.getSelection()){
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationDetails_Type(), LUWImportLoadXMLValidateEnum.XDS);
				}
				enableDisablevalidateWithDataSpecifierWidgets(validateWithDataSpecifierButton.getSelection());
			} if (eventButton.equals(validateSpecificSchemaSelectButton)){
				// Every dialog on the page is parented to this select button's shell and offered
				// the command's schema list. open returns an array whose first element is null
				// when nothing was chosen, and in that case nothing changes.
				SelectSchemaDialog schemaDialog = new SelectSchemaDialog(this.validateSpecificSchemaSelectButton.getShell(),this.selectedSchemaList,true);
				String selectedSchema = schemaDialog.open()[0];
				if(selectedSchema!=null){
					// setText fires a modify event, so modifyText records the schema in the model;
					// hiding the decoration here matches what modifyText does for non-empty text.
					this.validateSpecificSchemaTextBox.setText(selectedSchema);
					this.validateSpecificSchemaBoxControlDecoration.hide();
				}
			} if (eventButton.equals(validateWithDataSpecifierDefaultSchemaSelectionButton)){
				SelectSchemaDialog schemaDialog = new SelectSchemaDialog(this.validateSpecificSchemaSelectButton.getShell(),this.selectedSchemaList,true);
				String selectedSchema = schemaDialog.open()[0];
				if(selectedSchema!=null){
					// As above, setText triggers modifyText, which then stores the value as the
					// XDS default schema.
					this.validateWithDataSpecifierDefaultSchemaTextBox.setText(selectedSchema);
				}
			} if(eventButton.equals(validateWithDataSpecifierIgnoreAddButton)){
				SelectSchemaDialog schemaDialog = new SelectSchemaDialog(this.validateSpecificSchemaSelectButton.getShell(),this.selectedSchemaList,true);
				String selectedSchema = schemaDialog.open()[0];
				if(selectedSchema!=null){
					// An empty list receives the schema through setItems; otherwise the schema is
					// appended only if absent, so the list never shows a schema twice.
					if(validateWithDataSpecifierIgnoreList.getItemCount()==0){
						this.validateWithDataSpecifierIgnoreList.setItems(new String[] {selectedSchema});
					}else if (validateWithDataSpecifierIgnoreList.indexOf(selectedSchema)==-1){
						this.validateWithDataSpecifierIgnoreList.add(selectedSchema);
					}
					// The model's ignore list is checked on its own, so a schema already in the
					// model is not added again even if the UI list lacked it.
					LUWImportLoadXMLValidationXDSDetails xdsDetails = importCommand.getXmlValidate().getXdsDetails();
					if(!xdsDetails.getIgnoreSchemas().contains(selectedSchema)){
						LUWGenericCommandModelHelper.addModelMultiplicityFeatureValue(xdsDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationXDSDetails_IgnoreSchemas(), selectedSchema);
					}
				}
			} else if(eventButton.equals(validateWithDataSpecifierIgnoreRemoveButton)){
				// The selected strings are copied into a java.util.List because the model helper
				// takes a collection of values to remove.
				String[] selectedArray=this.validateWithDataSpecifierIgnoreList.getSelection();
				java.util.List<String> selectedItemList = new ArrayList<String>();
				for(int index=0;index<selectedArray.length;index++){
					selectedItemList.add(selectedArray[index]);
				}
				LUWImportLoadXMLValidationXDSDetails xdsDetails = importCommand.getXmlValidate().getXdsDetails();
				LUWGenericCommandModelHelper.removeModelMultiplicityFeatureValue(xdsDetails, LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationXDSDetails_IgnoreSchemas(), selectedItemList);
				// Rows are removed by index after the model update. Removing them clears the
				// selection, and the Remove button is then disabled.
				this.validateWithDataSpecifierIgnoreList.remove(this.validateWithDataSpecifierIgnoreList.getSelectionIndices());
				if(this.validateWithDataSpecifierIgnoreList.getSelectionIndex()==-1){
					this.validateWithDataSpecifierIgnoreRemoveButton.setEnabled(false);
				}
			} else if (eventButton.equals(schemaMappingAddButton)) {
				// This call passes false, and its result is read as a pair: element 0 fills the
				// original schema column and element 1 the substitute column.
				SelectSchemaDialog schemaDialog = new SelectSchemaDialog(this.validateSpecificSchemaSelectButton.getShell(),this.selectedSchemaList,false);
				String[] selectedSchemaMap = schemaDialog.open();
				//Add selection to the local table and schema map in the xdsDetails
				if(selectedSchemaMap[0]!=null){
					// At most one row is kept per original schema. A row with the same original
					// and substitute makes the pick do nothing; a row with the same original but a
					// different substitute is dropped and a new row appended. For example, with
					// row (A, B), picking (A, C) removes that row, appends (A, C) at the end and
					// maps A to C, while picking (A, B) again changes nothing.
					boolean sameEntryFound = false;
					for(int i=0;i<this.schemaMappingTable.getItemCount();i++){
						if(this.schemaMappingTable.getItem(i).getText(0).equals(selectedSchemaMap[0])){
							if(this.schemaMappingTable.getItem(i).getText(1).equals(selectedSchemaMap[1])){
								sameEntryFound=true;
							}else{
								this.schemaMappingTable.remove(i);
							}
							// The loop stops at the first row with a matching original, which
							// relies on the rule of one row per original schema.
							break;
						}
					}
					if(!sameEntryFound){
						TableItem newItem = new TableItem(schemaMappingTable, SWT.NONE);
						newItem.setText(new String[] { selectedSchemaMap[0],selectedSchemaMap[1] });
						schemaMappingTable.setSelection(newItem);
						//Also add it to the model
						EMap<String, String> schemaMap = importCommand.getXmlValidate().getXdsDetails().getMapSchemas();
						// put replaces any earlier substitute for the same original, so the map
						// stays aligned with the single table row.
						schemaMap.put(selectedSchemaMap[0], selectedSchemaMap[1]);
					}
				}
			}else if (eventButton.equals(schemaMappingRemoveButton)) {
				// The original schema in column 0 of each selected row is the key removed from the
				// model map before the rows leave the table.
				TableItem[] selectedArray = this.schemaMappingTable.getSelection();
				EMap<String, String> schemaMap = importCommand.getXmlValidate().getXdsDetails().getMapSchemas();
				for(int index=0;index<selectedArray.length;index++){
					schemaMap.remove(selectedArray[index].getText(0));
				}
				this.schemaMappingTable.remove(this.schemaMappingTable.getSelectionIndices());	
				if(this.schemaMappingTable.getSelectionIndex()==-1){
					schemaMappingRemoveButton.setEnabled(false);
				}
			}
		}
		// The list and table sections only keep their Remove buttons in step with whether anything
		// is selected.
		if(eventList != null && eventList.equals(validateWithDataSpecifierIgnoreList)){
			if(validateWithDataSpecifierIgnoreList.getSelectionIndex()==-1){
				validateWithDataSpecifierIgnoreRemoveButton.setEnabled(false);
			}else{
				validateWithDataSpecifierIgnoreRemoveButton.setEnabled(true);
			}
		} 
		if (eventTable!= null && eventTable.equals(schemaMappingTable)){
			if(schemaMappingTable.getSelectionIndex()==-1){
				schemaMappingRemoveButton.setEnabled(false);
			}else{
				schemaMappingRemoveButton.setEnabled(true);
			}
		}
		if(eventCombo != null){
			if(eventCombo.equals(documentCodepageCombo)){
				// Index 0 removes both the XML_CHAR and XML_GRAPHIC keys, so no code page modifier
				// remains. Index 1 puts the XML_CHAR key and index 2 the XML_GRAPHIC key, each
				// with a null value, so only the key is recorded.
				switch(documentCodepageCombo.getSelectionIndex()){
					case 0: importCommand.getImportLoadCommanFeatures().getModifiersASCDEL().removeKey(LUWImportASCDELModifierConstant.XML_CHAR.getLiteral());
						importCommand.getImportLoadCommanFeatures().getModifiersASCDEL().removeKey(LUWImportASCDELModifierConstant.XML_GRAPHIC.getLiteral());
							break;
					case 1: importCommand.getImportLoadCommanFeatures().getModifiersASCDEL().put(LUWImportASCDELModifierConstant.XML_CHAR.getLiteral(), null);
							break;
					case 2: importCommand.getImportLoadCommanFeatures().getModifiersASCDEL().put(LUWImportASCDELModifierConstant.XML_GRAPHIC.getLiteral(), null);
							break;
				}
			}if(eventCombo.equals(whitespaceCombo)){
				// Each index maps to an XmlParse value in the order of whitespaceHandlingTypes: 0
				// gives DEFAULT, 1 gives STRIP_WHITESPACE and 2 gives PRESERVE_WHITESPACE.
				switch(whitespaceCombo.getSelectionIndex()){
				case 0: LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_XmlParse(), LUWImportLoadXMLParseEnum.DEFAULT);
						break;
				case 1: LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_XmlParse(), LUWImportLoadXMLParseEnum.STRIP_WHITESPACE);
						break;
				case 2: LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand, LUWImportCommandPackage.eINSTANCE.getLUWImportCommand_XmlParse(), LUWImportLoadXMLParseEnum.PRESERVE_WHITESPACE);
						break;
				}
			}
		}
	}

	/**
	 * Invoked when modifyText event occurs.
	 * 
	 * @param e ModifyEvent.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// Only Text sources are handled; the cast to Control requires the event source to be one.
		Control eventControl = (Control) e.widget;
		Text eventText = null;
		if(eventControl instanceof Text){
			eventText  = (Text) e.widget;
		}
		if(eventText != null){
			// Trimming means a box that holds only spaces counts as empty, and empty text clears
			// the model value.
			String textString = eventText.getText().trim();
			if(eventText.equals(this.validateSpecificSchemaTextBox)){
				// Non-empty text is stored as the validation Schema and the error decoration is
				// hidden. Empty text stores null, shows the decoration and pops up its hover
				// message straight away, so the user sees that a schema name is required.
				if(!textString.isEmpty()){
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationDetails_Schema(), textString);
					this.validateSpecificSchemaBoxControlDecoration.hide();
				}else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationDetails_Schema(), null);
					this.validateSpecificSchemaBoxControlDecoration.show();
					this.validateSpecificSchemaBoxControlDecoration.showHoverText(this.validateSpecificSchemaBoxControlDecoration.getDescriptionText());
				}
			} if(eventText.equals(this.validateWithDataSpecifierDefaultSchemaTextBox)){
				// Blank text clears the XDS default schema to null rather than storing an empty
				// string.
				if(!textString.isEmpty()){
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate().getXdsDetails(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationXDSDetails_DefaultSchema(), textString);
				}else{
					LUWGenericCommandModelHelper.setModelSingleFeatureValue(importCommand.getXmlValidate().getXdsDetails(), LUWGenericCommandPackage.eINSTANCE.getLUWImportLoadXMLValidationXDSDetails_DefaultSchema(), null);
				}
			} 
		}
	}
	
	/**
	 * Enable/Disable widgets based on selection on other widgets
	 */
	private void enableDisableWidgets(){
		// When validation is unchecked, the radios and both option sections are disabled. When it
		// is checked, the radios are enabled and only the section of the selected radio is
		// enabled; for example, checked with schema hints selected leaves both the specified
		// schema widgets and the XDS widgets disabled.
		if(!this.validateXMLButton.getSelection()){
			this.validateUsingSchemaHintsButton.setEnabled(false);
			this.validateUsingSpecifiedSchemaButton.setEnabled(false);
			this.validateWithDataSpecifierButton.setEnabled(false);
			this.enableDisableValidateUsingSpecifiedSchemaWidgets(false);
			this.enableDisablevalidateWithDataSpecifierWidgets(false);
		}else{
			this.validateUsingSchemaHintsButton.setEnabled(true);
			this.validateUsingSpecifiedSchemaButton.setEnabled(true);
			this.validateWithDataSpecifierButton.setEnabled(true);
			if(this.validateUsingSpecifiedSchemaButton.getSelection()){
				this.enableDisableValidateUsingSpecifiedSchemaWidgets(true);
			}else{
				this.enableDisableValidateUsingSpecifiedSchemaWidgets(false);
			}
			if(this.validateWithDataSpecifierButton.getSelection()){
				this.enableDisablevalidateWithDataSpecifierWidgets(true);
			}else{
				this.enableDisablevalidateWithDataSpecifierWidgets(false);
			}
		}
	}
	
	/**
	 * Enable and disable logic for validate using specified schema section(widgets)
	 */
	private void enableDisableValidateUsingSpecifiedSchemaWidgets(boolean enable){
		// Enabling works out the decoration from the current text, so an empty box shows the error
		// as soon as the option becomes active; disabling always hides it.
		if(enable){
			this.validateSpecificSchemaTextBox.setEnabled(true);
			if(this.validateSpecificSchemaTextBox.getText().trim().isEmpty()){
				this.validateSpecificSchemaBoxControlDecoration.show();
			}else{
				this.validateSpecificSchemaBoxControlDecoration.hide();
			}
			//Enable Select Button
			this.validateSpecificSchemaSelectButton.setEnabled(true);
		}else{
			this.validateSpecificSchemaTextBox.setEnabled(false);
			this.validateSpecificSchemaBoxControlDecoration.hide();
			this.validateSpecificSchemaSelectButton.setEnabled(false);
		}
	}

	/**
	 * Enable and disable logic for validate with XML data specifer file widgets
	 */
	private void enableDisablevalidateWithDataSpecifierWidgets(boolean enable){
		// When enabling, each Remove button is enabled only if its list or table has a selection.
		// When disabling, every widget of the XDS section is switched off.
		if(enable){
			validateWithDataSpecifierDefaultSchemaTextBox.setEnabled(true);
			validateWithDataSpecifierDefaultSchemaSelectionButton.setEnabled(true);
			validateWithDataSpecifierIgnoreList.setEnabled(true);
			validateWithDataSpecifierIgnoreAddButton.setEnabled(true);
			if(validateWithDataSpecifierIgnoreList.getSelectionIndex()==-1){
				validateWithDataSpecifierIgnoreRemoveButton.setEnabled(false);
			}else{
				validateWithDataSpecifierIgnoreRemoveButton.setEnabled(true);
			}
			if(schemaMappingTable.getSelectionIndex()==-1){
				schemaMappingRemoveButton.setEnabled(false);
			}else{
				schemaMappingRemoveButton.setEnabled(true);
			}
			schemaMappingTable.setEnabled(true);
			schemaMappingAddButton.setEnabled(true);
		}else{
			validateWithDataSpecifierDefaultSchemaTextBox.setEnabled(false);
			validateWithDataSpecifierDefaultSchemaSelectionButton.setEnabled(false);
			validateWithDataSpecifierIgnoreList.setEnabled(false);
			validateWithDataSpecifierIgnoreAddButton.setEnabled(false);
			validateWithDataSpecifierIgnoreRemoveButton.setEnabled(false);
			schemaMappingRemoveButton.setEnabled(false);
			schemaMappingTable.setEnabled(false);
			schemaMappingAddButton.setEnabled(false);
		}
	}
	
    /**
     * Returns the copyright text.
     */
    public static String copyright() {
        // Returns a fixed legal notice string; nothing else on the page depends on it.
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
