/*
 * Builds the XML options page of the table import task assistant and turns its widgets into DB2
 * import clauses stored on the shared ImportTableTAInput. The constructor first reads tablespace
 * and schema names from the model database. It then creates three stacked groups in a fixed order:
 * the XML check box with whitespace and document-type combos; the validation radios with their
 * text boxes, ignore list and mapping table; and a table of catalog XML schemas filled by a SYSCAT
 * query. The page is its own selection and modify listener, so widgetSelected and modifyText route
 * user actions to the input's XDS, XDSIgnore, XDSMapping, whitespace and modifier setters. Browse
 * and add buttons read the highlighted schema row through getXMLSchema into m_sqlSchema and
 * m_sqlName, which later steps join as schema.name.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.ImportTableTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ImportTableXmlOptionsPage extends AbstractGUIElement implements
		SelectionListener, ModifyListener {

	/**
	 * Returns a constant legal notice string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-$1$
	}

	/**
	 * Base gap in pixels between controls; many attachments use multiples of it, such as spacing *
	 * 3 = 15 above each radio.
	 */
	private final int spacing = 5;

	/**
	 * Fixed width in pixels of the three top-level groups; the mapping info label derives its hint
	 * from it as groupWidth - 30 = 770.
	 */
	@SuppressWarnings("unused")
	private final int groupWidth = 800;

	/**
	 * A percentage, not pixels: FormAttachment(comboBoxSpacing, spacing) puts each combo's left
	 * edge at 60% of the group's width plus 5 pixels.
	 */
	@SuppressWarnings("unused")
	private final int comboBoxSpacing = 60;

	/**
	 * Pixel width given to the whitespace and document-type combos.
	 */
	@SuppressWarnings("unused")
	private final int delimiterspacing = 165;

	/**
	 * Pixel width of the two schema text boxes; the ignore list is drawn 15 pixels narrower, at
	 * 375.
	 */
	private final int textBoxWidth = 390;

	/**
	 * Mode codes for populateXDSMapping: ORIGINAL starts a mapping row, SUBSTITUTE completes the
	 * selected row, REMOVE deletes it.
	 */
	public final static int ORIGINAL = 0;

	public final static int SUBSTITUTE = 1;

	public final static int REMOVE = 2;

	/**
	 * Static, so one copy is shared by every instance of the page; getIndexSchema and
	 * getTableSpaceInfo overwrite them on each construction, and each tablespace array starts with
	 * an empty entry at index 0.
	 */
	private static String[] indexSchemaTypes, regularTableSpaces,
			largeTableSpaces;

// PHYSICAL FILE
	@SuppressWarnings("unused")
	private static final String[] modeTypes = new String[] { "INSERT",
			"INSERT_UPDATE", "REPLACE" };

	@SuppressWarnings("unused")
	private static final String[] ixfModeTypes = new String[] { "INSERT",
			"INSERT_UPDATE", "REPLACE", "REPLACE_CREATE", "CREATE" };

	@SuppressWarnings("unused")
	private static final String[] indexIXFModeType = new String[] { "REPLACE",
			"REPLACE_CREATE" };

	@SuppressWarnings("unused")
	private static final String[] dateTypes = new String[] { "", "DD/MM/YYYY",
			"YYYY.MM.DD", "D-M-YYYY", "MM.DD.YYYY", "YYYYDDD", "MM-DD" };

	@SuppressWarnings("unused")
	private static final String[] timeTypes = new String[] { "", "HH:MM:SS",
			"H:MM:SS TT", "H.MM TT", "SSSSS" };

	@SuppressWarnings("unused")
	private static final String[] timestampTypes = new String[] { "",
			"YYYY/MM/DD HH:MM:SS.UUUUUU", "YYYY/MM/DD HH",
			"YYYY-MM-DD HH:MM:SS TT", "MMM DD YYYY HH:MM:SS:UUUTT",
			"MMM DD YYYY HH:MM:SSTT" };

	@SuppressWarnings("unused")
	private static final String[] coldelTypes = new String[] { "", "\"", "%",
			"&", "'", "(", ")", "*", ",", ".", "/", ":", ";", "<", "=", ">",
			"?", "|", "_", "[Tab]" };

	@SuppressWarnings("unused")
	private static final String[] chardelTypes = new String[] { "", "\"", "%",
			"&", "'", "(", ")", "*", ",", "/", ":", ";", "<", "=", ">", "?",
			"|", "_", "No Character Delimiter" };

	@SuppressWarnings("unused")
	private static final String[] decptTypes = new String[] { "", "\"", "%",
			"&", "'", "(", ")", "*", ",", ".", "/", ":", ";", "<", "=", ">",
			"?", "|", "_" };

// XML

	@SuppressWarnings("unused")
	private static final String[] documentTypes = new String[] {
			IAManager.ImportTableIntroductionPage_Unicode,
			IAManager.ImportTableIntroductionPage_Character,
			IAManager.ImportTableIntroductionPage_Graphic };

	/**
	 * Items of the whitespace combo; choosing the leading empty entry makes widgetSelected call
	 * resetXMLWhiteSpace instead of storing a value.
	 */
	@SuppressWarnings("unused")
	private static final String[] whitespaceTypes = new String[] {
			"",
			IAManager.ImportTableIntroductionPage_StripWhiteSpace,
			IAManager.ImportTableIntroductionPage_PreserveWhiteSpace };

	/**
	 * The task input this page writes its clauses and modifiers to, cast from the
	 * TaskAssistantInput given to the constructor.
	 */
	private ImportTableTAInput m_input;

	/**
	 * Taken once from the RDB core plug-in when the class is loaded.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin
			.getDefault().getContainmentService();

	/**
	 * Model database behind the catalog query and the name lists; it stays null when the
	 * constructor's selection is not a Table, and queryXMLSchema then returns at once.
	 */
	@SuppressWarnings("unused")
	private Database m_database;

	@SuppressWarnings("unused")
	private Table m_table;

	/**
	 * The database's tablespaces as an array, filled by getTableSpaceInfo only when the database
	 * is an LUWDatabase.
	 */
	@SuppressWarnings("unused")
	private LUWTableSpace m_allTbsps[] = null;

	// -- Get the SQL Schema --//
	@SuppressWarnings("unused")
	private String m_sqlSchema = "";

	// -- Get the SQL Name --//
	@SuppressWarnings("unused")
	private String m_sqlName = "";

	// -- Get the DB Version --//
	@SuppressWarnings("unused")
	private String m_version = "";

	// -- Form -- //
	private FormToolkit toolkit;

	/**
	 * Hosts the whole page; disposing it also disposes the toolkit through the listener added in
	 * the constructor.
	 */
	private Form l_Form;

	/**
	 * The form body; all three groups and the description label are its children.
	 */
	private Composite body;

	/**
	 * Wrapping description label; the main XML group is attached below it.
	 */
	private Label detail1;

	// -- Advance Group Sections -- //
	@SuppressWarnings("unused")
	private Group l_XMLSchemaSelection;

	@SuppressWarnings("unused")
	private GridLayout XMLSchemaSelectionGridLayout;

	/**
	 * Validation options group, hidden until the XML check box is selected.
	 */
	private Group l_XMLValidationOptions;

	// --Options Section --//
	private Button validateSchemaHintsButton;

	/**
	 * Radio that validates against one named schema, entered in the text box below it.
	 */
	private Button validateSpecificButton;

	private Text validateSpecificTextBox;

	/**
	 * Error marker beside the specific-schema box, shown while that box is empty and hidden once
	 * it holds text.
	 */
	private ControlDecoration validateSpecTDec;

	private Button validateSpecificBButton;

	/**
	 * Radio for validation through the XDS; it is the only choice that enables the default box,
	 * the ignore list button and the mapping buttons.
	 */
	private Button validateDataSpecifierButton;

	/**
	 * Default schema box; modifyText turns its contents into the DEFAULT part of the XDS clause.
	 */
	private Text validateSpecifierTextBox;

	private Button validateSpecifierBButton;

	/**
	 * Schemas to ignore; updateXDSIgnoreList joins all its items into the IGNORE clause.
	 */
	private List validateDataSchemaIgnoreList;

	private Button validateDataSchemaIgnoreAddButton;

	private Button validateDataSchemaIgnoreRemoveButton;

	// --Table Selection Section --//
	@SuppressWarnings("unused")
	private GridLayout XMLSchemaTableGridLayout;

	/**
	 * Two-column table of original and substitute schema pairs; updateXDSMapList joins its rows
	 * into the MAP clause.
	 */
	private org.eclipse.swt.widgets.Table XMLSchemaMappingTable;

	private Button validateTableSelAddOriginal;

	private Button validateTableSelAddSubstitute;

	private Button validateTableSelectionRemove;

	/**
	 * Top XML group holding the check box and the two combos; showHideGroups shows it only for
	 * certain file formats.
	 */
	private Group l_SubXMLGroup;

	// *XML Section
	private Button vidButton;

	private Combo whitespaceCombo;

	private Combo documentCombo;

	@SuppressWarnings("unused")
	private boolean isXml = false;

	// -- Query Schemas -- //
	private org.eclipse.swt.widgets.Table XMLSchemaSelectionTable;

	/**
	 * Row created by the last ORIGINAL step; the mapping listener reselects it while its
	 * substitute is still pending.
	 */
	@SuppressWarnings("unused")
	private TableItem subItem;

	/**
	 * Lets populateXDSMapping register its mapping-table listener on its first call only.
	 */
	private boolean mappingListenerAdded = false;

	/**
	 * Updates the UI with the specified ModelObject.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		// Runs before the type check so visibility follows the current format even for a null or
		// non-table object; a Table is then passed on with readOnly forced to true, whatever the
		// caller asked.
		showHideGroups();
		if (obj != null) {
			if (obj instanceof Table) {
				super.update(obj, true);
			}
		}
	}

	/**
	 * Builds the whole page at once. The database comes from the task input only when p_sel is a
	 * Table; otherwise m_database stays null, which queryXMLSchema tolerates. The setup order
	 * matters: each group is attached below the one created before it, and the schema selection
	 * group's query enables or disables vidButton, which setupLSubXMLGroup must already have
	 * created.
	 */
	public ImportTableXmlOptionsPage ( Composite p_composite ,
			TabbedPropertySheetWidgetFactory p_factory , Control p_attachedControl ,
			SQLObject p_sel , TaskAssistantInput input )
		{
		m_input = (ImportTableTAInput)input;
		if (p_sel instanceof Table)
		{
			m_table = (Table)p_sel;
			m_database = m_input.getDb();
			m_version = m_database.getVersion();
		}

		// Both run before any widget exists; they fill the static name arrays from the model
		// database and print, rather than throw, any exception they hit.
		getTableSpaceInfo();
		getIndexSchema();

		// Initialize the layout
		toolkit = new FormToolkit(p_composite.getDisplay());
		l_Form = toolkit.createForm(p_composite);
		// The toolkit owns resources for the widgets it creates, so it is disposed together with
		// the form.
		l_Form.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				toolkit.dispose();
			}
		});
		FormLayout layout = new FormLayout();
		l_Form.getBody().setLayout(layout);
		l_Form.setText(IAManager.Import_Table_XmlOptions_Title);
		toolkit.decorateFormHeading(l_Form);
		toolkit.createLabel(l_Form.getBody(), "");

		// Form Description
		body = l_Form.getBody();

		detail1 = toolkit.createLabel(body ,
			IAManager.Import_Table_XmlOptions_Description , SWT.WRAP );
		FormData detail1Data = new FormData();
		detail1Data.width = 400;
		// Pinned 5 pixels from the body's top-left corner and wrapped at a width of 400 pixels.
		detail1Data.top = new FormAttachment ( 0 , spacing );
		detail1Data.left = new FormAttachment ( 0, spacing );
		detail1.setLayoutData(detail1Data);

		toolkit.createLabel(l_Form.getBody(), "");

		// -- Set the Main XML Group -- //
		setupLSubXMLGroup ( ) ;

		// -- Sub-Section -- //
		// -- Set the XML Validation Group -- //
		setupXmlValidationGroup ( );

		// -- Sub-Section -- //
		// -- Set the XML Schema Selection Group -- //
		setupXmlSchemaSelectionGroup ( ) ;

		}

	/**
	 * Builds the hidden five-column table of catalog XML schemas; getXMLSchema reads columns 0 and
	 * 1 of its selected row for every browse and add button on the page.
	 */
	private void setupXmlSchemaSelectionGroup() {
		l_XMLSchemaSelection = new Group ( l_Form.getBody() , SWT.SHADOW_NONE );

		FormData XMLSchemaSelectionData = new FormData();
		// SWT.LEFT is not a top or bottom alignment, so the top edge is attached to the adjacent
		// bottom side of the validation group plus 5 pixels, stacking this group beneath it.
		XMLSchemaSelectionData.top = new FormAttachment ( l_XMLValidationOptions , spacing , SWT.LEFT );
		XMLSchemaSelectionData.left = new FormAttachment ( l_XMLValidationOptions , 0 , SWT.LEFT );
		XMLSchemaSelectionData.width = groupWidth;
		l_XMLSchemaSelection.setLayoutData(XMLSchemaSelectionData);

		XMLSchemaSelectionGridLayout = new GridLayout();
		XMLSchemaSelectionGridLayout.numColumns = 2;
		l_XMLSchemaSelection.setLayout(XMLSchemaSelectionGridLayout);

		l_XMLSchemaSelection.setText(IAManager.Import_Table_File_XMLSchemaSelection_Title);

		// Single selection means one schema is highlighted at a time, which is the row
		// getXMLSchema reads.
		XMLSchemaSelectionTable = new org.eclipse.swt.widgets.Table ( l_XMLSchemaSelection,
				SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL );

		XMLSchemaSelectionTable.setLinesVisible(true);
		XMLSchemaSelectionTable.setHeaderVisible(true);
		GridData xml_gridData = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		xml_gridData.verticalSpan = 2;

		// -- Columns -- //
		// -- Column 1 Schema -- //
		TableColumn schemaTC = new TableColumn ( XMLSchemaSelectionTable , SWT.CENTER );
		schemaTC.setText(IAManager.Import_Table_File_XMLSchemaSelection_schema);
		schemaTC.setWidth(90);
		schemaTC.setResizable(true);

		// -- Column 2 Name -- //
		TableColumn nameTC = new TableColumn ( XMLSchemaSelectionTable , SWT.CENTER );
		nameTC.setText(IAManager.Import_Table_File_XMLSchemaSelection_name);
		nameTC.setWidth(90);
		nameTC.setResizable(true);

		// -- Column 3 Namespace -- //
		TableColumn namespaceTC = new TableColumn ( XMLSchemaSelectionTable ,
				SWT.CENTER );
		namespaceTC.setText(IAManager.Import_Table_File_XMLSchemaSelection_namespace);
		namespaceTC.setWidth(90);
		namespaceTC.setResizable(true);

		// -- Column 4 Location -- //
		TableColumn locationTC = new TableColumn ( XMLSchemaSelectionTable , SWT.CENTER );
		locationTC.setText(IAManager.Import_Table_File_XMLSchemaSelection_location);
		locationTC.setWidth(90);
		locationTC.setResizable(true);

		// -- Column 5 Comment -- //
		TableColumn commentTC = new TableColumn ( XMLSchemaSelectionTable , SWT.CENTER );
		commentTC.setText(IAManager.Import_Table_File_XMLSchemaSelection_comment);
		commentTC.setWidth(90);
		commentTC.setResizable(true);

		XMLSchemaSelectionTable.setLayoutData(xml_gridData);

		// Rows are filled before the selection call below, so the first catalog schema starts
		// highlighted whenever the query returned rows.
		queryXMLSchema();

		XMLSchemaSelectionTable.setSelection (0);

		toolkit.adapt(l_XMLSchemaSelection);

		// Hidden until clearXMLSchemaPanes shows it together with the validation group.
		l_XMLSchemaSelection.setVisible (false);

	} // End private void setupXmlSchemaSelectionGroup()

	/**
	 * Builds the validation group: three radios with their own wrapping labels, the
	 * specific-schema box with its error marker, the XDS default box, the ignore list with add and
	 * remove buttons, and a nested group holding the mapping table and its buttons. Only the hints
	 * radio starts selected, and every push button starts disabled; widgetSelected enables them as
	 * the radios and selections change.
	 */
	private void setupXmlValidationGroup() {
		// XML Validation Group Object
		l_XMLValidationOptions = new Group ( l_Form.getBody() , SWT.SHADOW_ETCHED_OUT );

		// Set the text for the XML Validation Group

		l_XMLValidationOptions.setText(IAManager.Import_Table_File_XMLValidationOptions_Title);

		FormLayout XMLValidationOptionsLayout = new FormLayout ( );
		l_XMLValidationOptions.setLayout ( XMLValidationOptionsLayout ) ;

		FormData XMLValidationOptionsData = new FormData();
		// Placed below the main XML group and left-aligned with it, using the same top-attachment
		// rule as the other groups.
		XMLValidationOptionsData.top = new FormAttachment ( l_SubXMLGroup , spacing , SWT.LEFT );
		XMLValidationOptionsData.left = new FormAttachment ( l_SubXMLGroup , 0 , SWT.LEFT );
		XMLValidationOptionsData.width = groupWidth;
		l_XMLValidationOptions.setLayoutData(XMLValidationOptionsData);

		/*=============================*
		Instruction Label*/
		Label schemaInstructions = toolkit.createLabel(l_XMLValidationOptions,
				IAManager.Import_Table_File_XMLValidationOptions_Insructions,
				SWT.WRAP);
		FormData schemaLData = new FormData();
		schemaLData.top = new FormAttachment(0, spacing);
		schemaLData.left = new FormAttachment(0, spacing);
		schemaLData.right = new FormAttachment(100, 0);
		schemaInstructions.setLayoutData(schemaLData);

		/*=============================*
		Validate Using Schema Location Hints Button*/
		validateSchemaHintsButton = toolkit.createButton(
				l_XMLValidationOptions, "", SWT.RADIO);
		// Hints is the starting choice, matching the clause clearXMLSchemaPanes sets when the
		// check box is turned on.
		validateSchemaHintsButton.setSelection(true);
		validateSchemaHintsButton.addSelectionListener(this);
		FormData validateSchemaHintsBData = new FormData();
		validateSchemaHintsBData.top = new FormAttachment(schemaInstructions,
				spacing * 3, SWT.BOTTOM);
		validateSchemaHintsBData.left = new FormAttachment(schemaInstructions,
				0, SWT.LEFT);
		validateSchemaHintsButton.setLayoutData(validateSchemaHintsBData);

		// Additional Label//
		Label validateSchemaHintsButtonLabel = toolkit.createLabel(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_ValidateSchemaHintsButton, SWT.WRAP);
		// The radios carry no text; each separate label is attached to the right of its radio and
		// stretched to the group's right edge so long descriptions wrap there.
		FormData validateSchemaHintsButtonLabelData = new FormData();
		validateSchemaHintsButtonLabelData.top = new FormAttachment(
				validateSchemaHintsButton, 0, SWT.TOP);
		validateSchemaHintsButtonLabelData.left = new FormAttachment(
				validateSchemaHintsButton, 5, SWT.RIGHT);
		validateSchemaHintsButtonLabelData.right = new FormAttachment(100, 0);
		validateSchemaHintsButtonLabel.setLayoutData(validateSchemaHintsButtonLabelData);
		/*=============================*
		Validate using specific XML Schema*/

		validateSpecificButton = toolkit.createButton(l_XMLValidationOptions,
				"", SWT.RADIO);
		validateSpecificButton.setSelection(false);
		validateSpecificButton.addSelectionListener(this);
		FormData validateSpecificBData = new FormData();
		validateSpecificBData.top = new FormAttachment(
				validateSchemaHintsButtonLabel, spacing * 3, SWT.BOTTOM);
		validateSpecificBData.left = new FormAttachment(
				validateSchemaHintsButton, 0, SWT.LEFT);
		validateSpecificButton.setLayoutData(validateSpecificBData);

		// Additional Label//
		Label validateSpecificButtonLabel = toolkit.createLabel(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_ValidateSpecificButton, SWT.WRAP);
		FormData validateSpecificButtonLabelData = new FormData();
		validateSpecificButtonLabelData.top = new FormAttachment(
				validateSpecificButton, 0, SWT.TOP);
		validateSpecificButtonLabelData.left = new FormAttachment(
				validateSpecificButton, 5, SWT.RIGHT);
		validateSpecificButtonLabelData.right = new FormAttachment(100, 0);
		validateSpecificButtonLabel.setLayoutData(validateSpecificButtonLabelData);

		/*=============================*
		Text to specific XML Schema Specify TextBox*/
		validateSpecificTextBox = toolkit.createText(l_XMLValidationOptions,
				"", SWT.BORDER);
		FormData validateSpecificTBData = new FormData();
		validateSpecificTBData.top = new FormAttachment(validateSpecificButton,
				spacing, SWT.BOTTOM);
		validateSpecificTBData.left = new FormAttachment(
				validateSpecificButton, spacing, SWT.LEFT);
		validateSpecificTBData.width = textBoxWidth;
		validateSpecificTextBox.setLayoutData(validateSpecificTBData);
		// Edits reach modifyText, which rebuilds the SCHEMA clause from this box.
		validateSpecificTextBox.addModifyListener(this);

		// Error decoration shown while no schema is specified
		validateSpecTDec = new ControlDecoration(validateSpecificTextBox,
				SWT.LEFT);
		// The marker starts visible because the box starts empty.
		Image imageVS = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif");
		validateSpecTDec.setImage(imageVS);
		validateSpecTDec.setDescriptionText(IAManager.Validation_FileLocation);
		validateSpecTDec.show();

		/*=============================*
		Browse XML Schema Button for Specify XML Schema */
		validateSpecificBButton = toolkit.createButton(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_ValidateDataSchemaButton,
				SWT.PUSH);
		validateSpecificBButton
				.setToolTipText(IAManager.Import_Table_File_ValidateDataSchemaButton_Tooltip);
		FormData validateSpecificBBData = new FormData();
		validateSpecificBBData.top = new FormAttachment(validateSpecificButton,
				spacing, SWT.BOTTOM);
		validateSpecificBBData.left = new FormAttachment(
				validateSpecificTextBox, spacing, SWT.RIGHT);
		validateSpecificBButton.setLayoutData(validateSpecificBBData);
		// Enabled only while the specific-schema radio is selected.
		validateSpecificBButton.setEnabled(false);
		validateSpecificBButton.addSelectionListener(this);

		/*===========================================*
		Validate using XML Schemas (XDS)
		*===========================================*/
		validateDataSpecifierButton = toolkit.createButton(
				l_XMLValidationOptions, "", SWT.RADIO);
		validateDataSpecifierButton.setSelection(false);
		validateDataSpecifierButton.addSelectionListener(this);
		FormData validateDataSpecifierBData = new FormData();
		// Attached below the specific text box rather than its label, so that box sits inside the
		// second radio's block.
		validateDataSpecifierBData.top = new FormAttachment(
				validateSpecificTextBox, spacing * 3, SWT.BOTTOM);
		validateDataSpecifierBData.left = new FormAttachment(
				validateSpecificButton, 0, SWT.LEFT);
		validateDataSpecifierButton.setLayoutData(validateDataSpecifierBData);

		Label validateDataSpecifierButtonLabel = toolkit.createLabel(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_ValidateDataSpecifierButton,
				SWT.WRAP);
		FormData validateDataSpecifierButtonLabelData = new FormData();
		validateDataSpecifierButtonLabelData.top = new FormAttachment(
				validateDataSpecifierButton, 0, SWT.TOP);
		validateDataSpecifierButtonLabelData.left = new FormAttachment(
				validateDataSpecifierButton, 5, SWT.RIGHT);
		validateDataSpecifierButtonLabelData.right = new FormAttachment(100, 0);
		validateDataSpecifierButtonLabel.setLayoutData(validateDataSpecifierButtonLabelData);

		/*===========================================*
		Label for Default Schema Specify
		*===========================================*/
		Label validateDataDefaultSchemaLabel = toolkit.createLabel(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_XMLSchemaMappingTable_defaultSchema,
				SWT.WRAP);
		FormData validateDataDefaultSchemaData = new FormData();
		validateDataDefaultSchemaData.top = new FormAttachment(validateDataSpecifierButtonLabel,
				spacing * 2, SWT.BOTTOM);
		validateDataDefaultSchemaData.left = new FormAttachment(
				validateDataSpecifierButton, spacing, SWT.LEFT);
		validateDataDefaultSchemaData.right = new FormAttachment(100, 0);
		validateDataDefaultSchemaLabel.setLayoutData(validateDataDefaultSchemaData);

		/*=============================*
			 Text to Default Schema Specify
			 *=============================*/

		validateSpecifierTextBox = toolkit.createText(l_XMLValidationOptions,
				"", SWT.BORDER);
		FormData validateSpecifierTBData = new FormData();
		validateSpecifierTBData.top = new FormAttachment(validateDataDefaultSchemaLabel,
				spacing, SWT.BOTTOM);
		validateSpecifierTBData.left = new FormAttachment(
				validateSpecificTextBox, 0, SWT.LEFT);
		validateSpecifierTBData.width = textBoxWidth;
		validateSpecifierTextBox.setLayoutData(validateSpecifierTBData);
		// modifyText builds the XDS clause from this box on every change.
		validateSpecifierTextBox.addModifyListener(this);

		/*=============================*
			 Browse XML Schema Button *=============================*/
		validateSpecifierBButton = toolkit.createButton(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_ValidateDataSchemaButton,
				SWT.PUSH);
		validateSpecifierBButton
				.setToolTipText(IAManager.Import_Table_File_ValidateDataSchemaButton_Tooltip);
		FormData validateSpecifierBBData = new FormData();
		validateSpecifierBBData.top = new FormAttachment(validateDataDefaultSchemaLabel,
				spacing, SWT.BOTTOM);
		validateSpecifierBBData.left = new FormAttachment(
				validateSpecifierTextBox, spacing, SWT.RIGHT);
		validateSpecifierBButton.setLayoutData(validateSpecifierBBData);

		// Enabled only while the XDS radio is selected.
		validateSpecifierBButton.setEnabled(false);
		validateSpecifierBButton.addSelectionListener(this);

		/*===========================================*
		Label for Schema Specify to Ignore *
		 *===========================================*/
		Label validateDataSchemaIgnoreLabel = toolkit.createLabel(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_XMLSchemaMappingTable_schemasIgnored,
				SWT.WRAP);
		FormData validateDataSchemaIgnoreData = new FormData();
		validateDataSchemaIgnoreData.top = new FormAttachment(validateSpecifierTextBox,
				spacing, SWT.BOTTOM);
		validateDataSchemaIgnoreData.left = new FormAttachment(
				validateDataDefaultSchemaLabel, 0, SWT.LEFT);
		validateDataSchemaIgnoreData.right = new FormAttachment(100, 0);
		validateDataSchemaIgnoreLabel.setLayoutData(validateDataSchemaIgnoreData);

		/*=============================*
			 List to Schema to Ignore
			 *=============================*/

		validateDataSchemaIgnoreList = new List (l_XMLValidationOptions ,
				SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		FormData validateDataSchemaIgnoreCData = new FormData();
		validateDataSchemaIgnoreCData.top = new FormAttachment(validateDataSchemaIgnoreLabel,
				spacing, SWT.BOTTOM);
		validateDataSchemaIgnoreCData.left = new FormAttachment(
				validateSpecificTextBox, 0, SWT.LEFT);
		// Fifteen pixels narrower than the text boxes: 390 - 15 = 375.
		validateDataSchemaIgnoreCData.width = textBoxWidth - 15;

		validateDataSchemaIgnoreList.setLayoutData(validateDataSchemaIgnoreCData);
		// List selections drive the remove button's enabled state in widgetSelected.
		validateDataSchemaIgnoreList.addSelectionListener(this);


		/*=============================*
			 Button to Specify Schema to Ignore
			 *=============================*/

		validateDataSchemaIgnoreAddButton = toolkit.createButton(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_XMLSchemaMappingTable_addSchema,
				SWT.PUSH);
		validateDataSchemaIgnoreAddButton
				.setToolTipText(IAManager.Import_Table_File_ValidateDataSchemaButton_Tooltip);
		FormData validateDataSchemaIgnoreAddBData = new FormData();
		validateDataSchemaIgnoreAddBData.top = new FormAttachment(validateDataSchemaIgnoreLabel,
				spacing, SWT.BOTTOM);
		validateDataSchemaIgnoreAddBData.left = new FormAttachment(
				validateDataSchemaIgnoreList, spacing, SWT.RIGHT);
		validateDataSchemaIgnoreAddButton.setLayoutData(validateDataSchemaIgnoreAddBData);

		// Enabled only while the XDS radio is selected.
		validateDataSchemaIgnoreAddButton.setEnabled(false);
		validateDataSchemaIgnoreAddButton.addSelectionListener(this);

		/*=============================*
			Button to Remove Schema to Ignore *=============================*/
		validateDataSchemaIgnoreRemoveButton = toolkit.createButton(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_XMLSchemaMappingTable_removeSchema,
				SWT.PUSH);
		validateDataSchemaIgnoreRemoveButton
				.setToolTipText(IAManager.Import_Table_File_ValidateDataSchemaButton_Tooltip);
		FormData validateDataSchemaIgnoreDelBData = new FormData();
		validateDataSchemaIgnoreDelBData.top = new FormAttachment(validateDataSchemaIgnoreAddButton,
				spacing, SWT.BOTTOM);
		validateDataSchemaIgnoreDelBData.left = new FormAttachment(
				validateDataSchemaIgnoreList, spacing, SWT.RIGHT);
		validateDataSchemaIgnoreRemoveButton
		.setLayoutData(validateDataSchemaIgnoreDelBData);

		// Enabled only once an item in the ignore list is selected.
		validateDataSchemaIgnoreRemoveButton.setEnabled(false);
		validateDataSchemaIgnoreRemoveButton.addSelectionListener(this);

		Label validateDataSchemaMappingsLabel = toolkit.createLabel(
				l_XMLValidationOptions,
				IAManager.Import_Table_File_XMLSchemaMappingTable_schemaMappings,
				SWT.WRAP);
		FormData validateDataSchemaMappingsData = new FormData();
		validateDataSchemaMappingsData.top = new FormAttachment(validateDataSchemaIgnoreList,
				spacing, SWT.BOTTOM);
		validateDataSchemaMappingsData.left = new FormAttachment(
				validateDataDefaultSchemaLabel, 0, SWT.LEFT);
		validateDataSchemaMappingsData.right = new FormAttachment(100, 0);
		validateDataSchemaMappingsLabel.setLayoutData(validateDataSchemaMappingsData);

		/*=============================*
		Schema Table *=============================*/
		Group l_XMLTableSelectionGroup = new Group ( l_XMLValidationOptions, SWT.NO_BACKGROUND );
		FormLayout XMLSchemaTableLayout = new FormLayout ( );
		l_XMLTableSelectionGroup.setLayout ( XMLSchemaTableLayout ) ;

		FormData XMLSchemaTableData = new FormData();
		XMLSchemaTableData.top = new FormAttachment ( validateDataSchemaMappingsLabel , spacing , SWT.BOTTOM );
		XMLSchemaTableData.left = new FormAttachment ( validateDataSchemaMappingsLabel , 0 , SWT.LEFT );
		l_XMLTableSelectionGroup.setLayoutData(XMLSchemaTableData);



		// Replaces the FormLayout set just above; the grid's two columns put the mapping table on
		// the left and its buttons on the right, while the group itself is still placed by
		// FormData because its parent uses a form layout.
		XMLSchemaTableGridLayout = new GridLayout();
		XMLSchemaTableGridLayout.numColumns = 2;
		l_XMLTableSelectionGroup.setLayout(XMLSchemaTableGridLayout);
		Label schemaMappingInfoLabel = toolkit.createLabel(
				l_XMLTableSelectionGroup,
				IAManager.Import_Table_File_XMLSchemaMappingTable_schemaMappingInfo,
				SWT.WRAP);
		GridData schemaMappingInfoLabelData = new GridData();
		// Spans both columns so the info text sits above the table and the buttons.
		schemaMappingInfoLabelData.horizontalSpan = 2;
		schemaMappingInfoLabelData.widthHint = groupWidth - 30;
		schemaMappingInfoLabel.setLayoutData(schemaMappingInfoLabelData);

		//Table for Schema Mapping
		XMLSchemaMappingTable = new org.eclipse.swt.widgets.Table ( l_XMLTableSelectionGroup,
				SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL );
		XMLSchemaMappingTable.setLinesVisible(true);
		XMLSchemaMappingTable.setHeaderVisible(true);
		GridData schema_gridData = new GridData( GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL );
		// The table spans four grid rows, so the add-original, add-substitute, spacer label and
		// remove cells stack beside it in the second column.
		schema_gridData.verticalSpan = 4;

		// -- Columns -- //
		// -- Column 1 -- //
		// Schema Mapping Table Original XML Schema
		TableColumn originalTC = new TableColumn ( XMLSchemaMappingTable, SWT.LEFT );
		originalTC.setText(IAManager.Import_Table_File_XMLSchemaMappingTable_original);
		originalTC.setWidth(182);
		originalTC.setResizable(true);

		// -- Column 2 -- //
		// Schema Mapping Table Substitute XML Schema
		TableColumn substituteTC = new TableColumn ( XMLSchemaMappingTable  , SWT.LEFT );
		substituteTC.setText(IAManager.Import_Table_File_XMLSchemaMappingTable_substitute);
		substituteTC.setWidth(182);
		substituteTC.setResizable(true);


		// Schema Mapping Table Add Original XML Schema

		validateTableSelAddOriginal = toolkit.createButton(
				l_XMLTableSelectionGroup,
				IAManager.Import_Table_File_XMLSchemaMappingTable_addOriginal,
				SWT.PUSH);
		validateTableSelAddOriginal.setToolTipText(IAManager.Import_Table_File_ValidateDataSchemaButton_Tooltip);
		validateTableSelAddOriginal.addSelectionListener(this);
		GridData AOButtonData = new GridData( GridData.VERTICAL_ALIGN_BEGINNING );
		AOButtonData.horizontalIndent = spacing;
		validateTableSelAddOriginal.setLayoutData(AOButtonData);
		// Enabled by the XDS radio; populateXDSMapping then alternates it with the substitute
		// button.
		validateTableSelAddOriginal.setEnabled(false);

		// Schema Mapping Table Add Substitute XML Schema

		validateTableSelAddSubstitute = toolkit.createButton(
				l_XMLTableSelectionGroup,
				IAManager.Import_Table_File_XMLSchemaMappingTable_addSubstitute,
				SWT.PUSH);
		validateTableSelAddSubstitute.setToolTipText(IAManager.Import_Table_File_ValidateDataSchemaButton_Tooltip);
		validateTableSelAddSubstitute.addSelectionListener(this);
		GridData ASButtonData = new GridData( GridData.VERTICAL_ALIGN_BEGINNING );
		ASButtonData.horizontalIndent = spacing;
		validateTableSelAddSubstitute.setLayoutData(ASButtonData);
		// Enabled only by an ORIGINAL step, so a substitute is always written into a row that
		// already has an original.
		validateTableSelAddSubstitute.setEnabled(false);

		// Schema Mapping Table Remove Schemas

		toolkit.createLabel(l_XMLTableSelectionGroup, "");

		// The empty label created just before fills the third cell of the button column, leaving a
		// gap above this button.
		validateTableSelectionRemove = toolkit.createButton(
				l_XMLTableSelectionGroup,
				IAManager.Import_Table_File_XMLSchemaMappingTable_removeSchema,
				SWT.PUSH);
		validateTableSelectionRemove.setToolTipText(IAManager.Import_Table_File_ValidateDataSchemaButton_Tooltip);
		validateTableSelectionRemove.addSelectionListener(this);
		GridData mdbuttonData = new GridData( GridData.VERTICAL_ALIGN_BEGINNING );
		mdbuttonData.horizontalIndent = spacing;
		validateTableSelectionRemove.setLayoutData( mdbuttonData );
		// Enabled by selecting a row in the mapping table.
		validateTableSelectionRemove.setEnabled(false);

		XMLSchemaMappingTable.setLayoutData(schema_gridData);
		// Row clicks reach widgetSelected, which enables the remove button.
		XMLSchemaMappingTable.addSelectionListener(this);
		toolkit.adapt(l_XMLTableSelectionGroup);

	toolkit.adapt(l_XMLValidationOptions);

	// Hidden until the XML check box is selected.
	l_XMLValidationOptions.setVisible(false);
	}

	/**
	 * Builds the first group: the XML validation check box and the whitespace and document-type
	 * combos, each label attached under the control above it and each combo starting at 60% of the
	 * group's width.
	 */
	private void setupLSubXMLGroup() {
		// -- Main XML Group -- //
		// Holds the XML validation check box and the whitespace and
		// document type selections.
		l_SubXMLGroup = new Group ( l_Form.getBody() , SWT.SHADOW_ETCHED_OUT );

		// Group Object Layout
		FormLayout SubXMLLayout = new FormLayout ( );
		l_SubXMLGroup.setLayout ( SubXMLLayout ) ;

		// Set the text for the group
		l_SubXMLGroup.setText(IAManager.Import_Table_File_DelimitedOptions_XML_Title);

		FormData xmlGData = new FormData();
		xmlGData.top = new FormAttachment ( detail1 , spacing , SWT.LEFT );
		xmlGData.left = new FormAttachment ( detail1 , 0 , SWT.LEFT );
		xmlGData.width = groupWidth;
		l_SubXMLGroup.setLayoutData(xmlGData);

		// Validate XML check box
		vidButton = toolkit.createButton ( l_SubXMLGroup ,
				IAManager.Import_Table_File_DelimitedOptions_XML_XDS, SWT.CHECK );
		// Toggling it calls clearXMLSchemaPanes, which shows or hides both schema groups and sets
		// or clears the XDS clause.
		vidButton.addSelectionListener(this);
		FormData delimitedVIDData = new FormData();
		delimitedVIDData.top = new FormAttachment ( 0 , spacing );
		delimitedVIDData.left = new FormAttachment ( 0, spacing );
		vidButton.setLayoutData(delimitedVIDData);

		// Whitespace selection
		Label whiteSpaceLabel = toolkit.createLabel ( l_SubXMLGroup , IAManager.Import_Table_File_DelimitedOptions_XML_Whitespace);
		FormData delimitedWSLData = new FormData();
		delimitedWSLData.top = new FormAttachment ( vidButton , spacing * 2 , SWT.LEFT );
		delimitedWSLData.left = new FormAttachment ( vidButton, 0 , SWT.LEFT );
		whiteSpaceLabel.setLayoutData(delimitedWSLData);

		// Read-only, so its text is one of whitespaceTypes, or empty before any choice.
		whitespaceCombo = new Combo ( l_SubXMLGroup , SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI ) ;
		whitespaceCombo.setItems(whitespaceTypes);
		FormData delimitedWSCData = new FormData();
		delimitedWSCData.top = new FormAttachment ( vidButton , spacing , SWT.LEFT ) ;
		delimitedWSCData.left = new FormAttachment ( comboBoxSpacing , spacing );
		delimitedWSCData.width = delimiterspacing ;
		whitespaceCombo.setLayoutData(delimitedWSCData);
		whitespaceCombo.addSelectionListener(this);

		// -- Document type selection -- //
		Label documentLabel = toolkit.createLabel ( l_SubXMLGroup ,
				IAManager.Import_Table_File_DelimitedOptions_XML_Document);
		FormData delimitedDLData = new FormData();
		delimitedDLData.top = new FormAttachment ( whiteSpaceLabel , spacing * 2 , SWT.LEFT );
		delimitedDLData.left = new FormAttachment ( whiteSpaceLabel, 0 , SWT.LEFT );
		documentLabel.setLayoutData(delimitedDLData);

		documentCombo = new Combo ( l_SubXMLGroup , SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI ) ;
		// Items are the Unicode, Character and Graphic labels that widgetSelected compares against
		// to pick document modifiers.
		documentCombo.setItems(documentTypes);
		FormData delimitedDOCData = new FormData();
		delimitedDOCData.top = new FormAttachment ( whiteSpaceLabel , spacing , SWT.LEFT ) ;
		delimitedDOCData.left = new FormAttachment ( comboBoxSpacing , spacing );
		delimitedDOCData.width = delimiterspacing ;
		documentCombo.setLayoutData(delimitedDOCData);
		documentCombo.addSelectionListener(this);



		toolkit.adapt(l_SubXMLGroup);
		}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Dispatches by the widget that fired. Buttons change which controls are enabled and which XDS
	 * pieces are set, the combos set the document-type modifiers and the whitespace option, and
	 * the ignore list and mapping table toggle their remove buttons. The sections run one after
	 * another, each checking for its own widget.
	 */
	public void widgetSelected(SelectionEvent e) {
		// Format key passed to setModifyBy and delModifyBy, so the XML document modifiers are
		// stored per file format.
		String i_format = m_input.getFormat();
		Control c = (Control)e.widget;

		Button b = null;
		Spinner spinner = null;
		List L = null;
		org.eclipse.swt.widgets.Table T = null;

		if ( c instanceof Button )
		{
			b = (Button)c ;
		}
		else if ( c instanceof Spinner )
		{
			spinner = (Spinner) c;
		}
		else if ( c instanceof List )
		{
			L = (List)c;
		}
		else if ( c instanceof org.eclipse.swt.widgets.Table )
		{
			T = (org.eclipse.swt.widgets.Table)c;
		}

		if ( b != null )
		{
			// XDS
			if ( b.equals(vidButton) )
			{
				// -- Advance Options -- //
				clearXMLSchemaPanes ( ) ;
			}

			// -- Validate Schema Hints Button -- //
			else if ( b.equals(validateSchemaHintsButton) )
			{
				// Radios in one group are exclusive, so this branch may run for the button being
				// cleared as well; the false case below clears the clause.
				if ( validateSchemaHintsButton.getSelection()== true )
				{
					// Hints needs no schema name, so the entry boxes and add buttons of the other
					// two choices are disabled.
					m_input.setXDS ( "XMLVALIDATE USING SCHEMALOCATION HINTS" ) ;

					validateSpecificTextBox.setEnabled(false);
					validateSpecificBButton.setEnabled(false);
					validateSpecifierTextBox.setEnabled(false);
					validateSpecifierBButton.setEnabled(false);
					validateDataSchemaIgnoreAddButton.setEnabled(false);
					validateTableSelAddOriginal.setEnabled(false);
					}

				if ( validateSchemaHintsButton.getSelection() == false )
				{
					m_input.setXDS ( "" );
				}

			}

			// -- Validate Specific Button -- //
			else if ( b.equals(validateSpecificButton) )
			{
				if ( validateSpecificButton.getSelection() == true )
				{
					validateSpecificTextBox.setEnabled(true);
					validateSpecificBButton.setEnabled(true);

					validateSpecifierTextBox.setEnabled(false);
					validateSpecifierBButton.setEnabled(false);
					validateDataSchemaIgnoreAddButton.setEnabled(false);
					validateTableSelAddOriginal.setEnabled(false);

					// Shows the marker when no schema has been entered yet.
					if ( validateSpecificTextBox.getText().isEmpty() == false )
					{
						// Writing the same text back raises a Modify event, so modifyText builds
						// the SCHEMA clause now that this radio is selected.
						validateSpecificTextBox.setText ( validateSpecificTextBox.getText() );
						validateSpecTDec.hide() ;
					}
					else
					{
						validateSpecTDec.show() ;
					}
				}
				if ( validateSpecificButton.getSelection() == false )
				{
					m_input.setXDS ( "" );
				}
			}

			// -- Browse validate Specific Button -- //
			else if ( b.equals(validateSpecificBButton) )
			{
				// Reads the highlighted row of the schema selection table; with none highlighted,
				// the previous schema and name are reused.
				getXMLSchema ( ) ;
				// This setText also reaches modifyText, which turns schema.name into the SCHEMA
				// clause when the specific radio is selected.
				validateSpecificTextBox.setText ( this.m_sqlSchema + "." + this.m_sqlName ) ;

			}

			// -- Validate Specifier Button -- //
			else if ( b.equals(validateDataSpecifierButton) )
			{
				if ( validateDataSpecifierButton.getSelection() == true )
				{
					validateSpecifierTextBox.setEnabled(true);
					validateSpecifierBButton.setEnabled(true);
					// Only this choice enables the ignore list button and the mapping buttons.
					validateDataSchemaIgnoreAddButton.setEnabled(true);
					validateTableSelAddOriginal.setEnabled(true);

					validateSpecificTextBox.setEnabled(false);
					validateSpecificBButton.setEnabled(false);

					// Rewriting the text sends it through modifyText, which sets the DEFAULT form
					// of the clause for a non-empty box.
					validateSpecifierTextBox.setText ( validateSpecifierTextBox.getText() ) ;
					if ( validateSpecifierTextBox.getText().isEmpty() )
					{
						// An empty default box means plain XDS validation with no default schema.
						m_input.setXDS( "XMLVALIDATE USING XDS" ) ;
					}
					else // Use The Contents of the textBox
					{
						validateSpecifierTextBox.setText ( validateSpecifierTextBox.getText() );
					}
				}
				if ( validateDataSpecifierButton.getSelection() == false)
				{
					m_input.setXDS ( "" ) ;
				}
			}

			// -- Browse Default XML Schema Button -- //
			else if ( b.equals(validateSpecifierBButton) )
			{
				getXMLSchema ( ) ;
				// As with the specific box, the new text reaches modifyText, which adds it as the
				// DEFAULT schema of the XDS clause.
				validateSpecifierTextBox.setText ( this.m_sqlSchema + "." + this.m_sqlName ) ;

			}

			// -- Add XML Schema Schema Ignore -- //
			else if ( b.equals(validateDataSchemaIgnoreAddButton) )
			{
				getXMLSchema ( ) ;

				// A new entry is added only if it is not listed already.
				if ( validateDataSchemaIgnoreList.getItemCount() != 0 )
				{
					@SuppressWarnings("unused")
					int i;
					int j =0;
					// Each pass asks the same indexOf question, so j ends at the item count when
					// the entry is already listed and at 0 when it is not; for a list of A.X and
					// B.Y and an added A.X, j is 2 and nothing is added.
					for (i = 0; i < validateDataSchemaIgnoreList.getItemCount(); i++ )
					{
						if ( validateDataSchemaIgnoreList.indexOf ( this.m_sqlSchema + "." + this.m_sqlName ) != -1 )
						{ j++; }
					}
					if ( j == 0 )
					{
						validateDataSchemaIgnoreList.add ( this.m_sqlSchema + "." + this.m_sqlName ) ;
					}
				}
				else
				{
					// The first entry fills the empty list directly.
					validateDataSchemaIgnoreList.setItems ( new String [] { this.m_sqlSchema + "." + this.m_sqlName } ) ;
				}
				// Republishes the IGNORE clause from the whole list after each add.
				updateXDSIgnoreList () ;


			}

			// -- Remove XML Schema Schema Ignore -- //
			else if ( b.equals(validateDataSchemaIgnoreRemoveButton) )
			{
				// The list branch below enables this button only while an item is selected, so
				// there is a selected item to remove here.
				validateDataSchemaIgnoreList.remove ( validateDataSchemaIgnoreList.getSelectionIndex() ) ;
				if ( validateDataSchemaIgnoreList.getSelectionIndex() == -1 )
				{
					validateDataSchemaIgnoreRemoveButton.setEnabled(false);
				}
				updateXDSIgnoreList () ;
			}

			// -- Add Original XML Schema Schema Options -- //
			else if ( b.equals(validateTableSelAddOriginal) )
			{
				getXMLSchema ( ) ;
				// Starts a new row with the highlighted schema as its original; the next Add
				// Substitute click fills the other cell.
				populateXDSMapping ( ORIGINAL ) ;
			}

			// -- Add Substitute XML Schema Schema Options -- //
			else if ( b.equals(validateTableSelAddSubstitute) )
			{
				getXMLSchema ( ) ;
				populateXDSMapping ( SUBSTITUTE ) ;
			}
			// Remove XML Schema Schema Options
			else if ( b.equals(validateTableSelectionRemove) )
			{
				// Removes the selected mapping row and republishes the MAP clause; the button
				// stays off until another row is picked.
				populateXDSMapping ( REMOVE ) ;
				validateTableSelectionRemove.setEnabled(false);
			}
		}

		if ( c != null )
		{
			// -- Document Type -- //
			if ( c.equals(documentCombo) )
			{
				// The three choices keep at most one of XMLCHAR and XMLGRAPHIC set: each sets its
				// own modifier and removes the other, and Unicode removes both.
				if (documentCombo.getText().equals( IAManager.ImportTableIntroductionPage_Character ) )
				{
					m_input.setModifyBy ( "XMLCHAR" ,i_format  ) ;
					m_input.delModifyBy ( "XMLGRAPHIC" ,i_format  ) ;
				}

				if (documentCombo.getText().equals(IAManager.ImportTableIntroductionPage_Graphic ) )
				{
					m_input.setModifyBy ( "XMLGRAPHIC" ,i_format  ) ;
					m_input.delModifyBy ( "XMLCHAR" ,i_format  ) ;
				}

				if (documentCombo.getText().equals(IAManager.ImportTableIntroductionPage_Unicode ) )
				{
					m_input.delModifyBy ( "XMLCHAR" ,i_format  ) ;
					m_input.delModifyBy ( "XMLGRAPHIC" ,i_format  ) ;
				}
			}
			// -- Whitespace -- //
			if ( c.equals(whitespaceCombo) )
			{
				// The empty first item removes any whitespace setting instead of storing an empty
				// value.
				if ( !whitespaceCombo.getText().isEmpty() )
				{
					m_input.setXMLWhiteSpace(whitespaceCombo.getText()) ;
				}
				else
				{
					m_input.resetXMLWhiteSpace() ;
				}
			}
		}

		// -- Resets the state of remove schema button if nothing is selected -- //
		if ( ( L != null ) && ( L.equals(validateDataSchemaIgnoreList) ) )
		{

			// Keeps the remove button enabled exactly while a list item is selected.
			if ( validateDataSchemaIgnoreList.getSelectionIndex() == -1 )
			{
				validateDataSchemaIgnoreRemoveButton.setEnabled(false);
			}
			else
			{
				validateDataSchemaIgnoreRemoveButton.setEnabled(true);
			}
		}

		// -- Resets the state of remove schema button if nothing is selected -- //
		if ( ( T != null ) && ( T.equals(XMLSchemaMappingTable) ) )
		{

			if ( XMLSchemaMappingTable.getItems().equals(null) )
			{
				validateTableSelectionRemove.setEnabled(false);
			}
			else
			{
				validateTableSelectionRemove.setEnabled(true);
			}

		}
	}

	/**
	 * Rebuilds the XDS clause whenever either schema box changes, including changes made by
	 * setText in the browse and radio branches. For example, S1.X1 typed in the specific box with
	 * its radio selected gives XMLVALIDATE USING SCHEMA S1.X1, and S1.X1 in the default box gives
	 * XMLVALIDATE USING XDS DEFAULT S1.X1.
	 */
	public void modifyText(ModifyEvent e) {

		m_input.getFormat();
		Text t = null;

		Control c = (Control)e.widget;

		if ( c instanceof Text )
		{
			t = (Text) e.widget;
		}

		if ( t != null )
		{
			if ( t.equals(validateSpecificTextBox))
			{
				// With another radio selected, edits to this box clear the clause.
				if ( validateSpecificButton.getSelection() == true )
				{
					m_input.setXDS ( "XMLVALIDATE USING SCHEMA " + validateSpecificTextBox.getText() ) ;
					validateSpecTDec.hide() ;
				}
				else
				{
					m_input.setXDS ( "" ) ;
				}

				// Checked after the radio test, so an empty box overrides it: the marker shows and
				// the clause is cleared even while the radio is selected, rather than leaving the
				// SCHEMA keyword with no name.
				if ( validateSpecificTextBox.getText().isEmpty() == true)
				{
					validateSpecTDec.show() ;
					m_input.setXDS ( "" ) ;
				}
				else
				{
					validateSpecTDec.hide() ;
				}
			}
			else if ( t.equals(validateSpecifierTextBox) )
			{
				// This branch does not look at the radios; any change to the box sets an XDS
				// clause, the plain form when the box is empty and the DEFAULT form when it is
				// not.
				if ( validateSpecifierTextBox.getText().isEmpty() == true)
				{
					m_input.setXDS ( "XMLVALIDATE USING XDS" ) ;
				}
				else
				{
					m_input.setXDS ( "XMLVALIDATE USING XDS DEFAULT " + validateSpecifierTextBox.getText() ) ;
				}
			}
		}
	}

	/* Get the List of Available XML Schema */
	void queryXMLSchema( )
	{
		// Without a database the table stays empty and vidButton keeps whatever enabled state it
		// had.
		if ( m_database == null ) return;
		// The connection belongs to the catalog database object; only the statement and result set
		// opened here are closed in the finally block.
		Connection connection = ((ICatalogObject)m_database).getConnection();
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = connection.createStatement();

			// Selects five columns in the same order as the five table columns, filtered to object
			// type 'S'.
			String query = "SELECT objectschema, objectname, targetnamespace, schemalocation, remarks FROM SYSCAT.XSROBJECTS WHERE objecttype in ('S' )";
			rs = stmt.executeQuery(query);
			ResultSetMetaData rsmetadata = rs.getMetaData();
			int numColumns = rsmetadata.getColumnCount();
			// Disabled before reading and re-enabled for each row, so the XML check box stays
			// usable only when the catalog returned at least one row.
			vidButton.setEnabled(false);
			while (rs.next()){
				String[] row = new String [numColumns];
				for (int i = 0 ; i < numColumns ; i++)
				{
					// JDBC columns are 1-based, so column i+1 fills row[i].
					row[i] = rs.getString(i+1 );
				}

				TableItem XMLTableItem = new TableItem ( XMLSchemaSelectionTable , SWT.NONE );
				XMLTableItem.setText ( new String [] { row [ 0 ] ,
													   row [ 1 ] ,
													   row [ 2 ] ,
													   row [ 3 ] ,
													   row [ 4 ]
												   } ) ;
				vidButton.setEnabled(true);
			}
		} catch (SQLException e) {e.printStackTrace();}
		finally
		{
			// Each close has its own try, so a failing result-set close still lets the statement
			// be closed.
			try { if ( rs != null ) rs.close(); } catch (SQLException e) {e.printStackTrace();}
			try { if ( stmt != null ) stmt.close(); } catch (SQLException e) {e.printStackTrace();}
		}
	}


	/* Get the Content of Selected XML Schema */
	void getXMLSchema ()
	{
		try
		{
			// With no highlighted row, m_sqlSchema and m_sqlName keep their earlier values; any
			// exception is printed rather than passed on.
			if ( XMLSchemaSelectionTable.getSelectionIndex() >= 0 )
			{
				TableItem XMLTableItem = XMLSchemaSelectionTable.getItem(XMLSchemaSelectionTable.getSelectionIndex());

				// Column 0 holds the schema and column 1 the name, matching the first two columns
				// of the catalog query.
				this.appendXMLSchema ( XMLTableItem.getText( 0 )  ) ;
				this.appendXMLName ( XMLTableItem.getText( 1 )  ) ;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the delimited XML schema SQL schema
	 * @param p_xmlSchema the schema to set
	 */
	public void appendXMLSchema ( String p_xmlSchema )
	{
		// Callers join this value with m_sqlName as schema.name in the XDS clauses and lists.
		m_sqlSchema = ModelPrimitives.delimitedIdentifier ( p_xmlSchema ) ;
	}

	/**
	 * Sets the delimited XML schema name
	 * @param p_xmlName the name to set
	 */
	public void appendXMLName( String p_xmlName )
	{
		m_sqlName = ModelPrimitives.delimitedIdentifier( p_xmlName );
	}



	/**
	 * Collects the names of REGULAR and LARGE tablespaces whose names do not start with SYS into
	 * the static arrays, in two passes: the first counts, the second fills. Index 0 of each array
	 * holds an empty string, so the counters start at 1; with two qualifying REGULAR tablespaces A
	 * and B, the regular array becomes an empty entry followed by A and B.
	 */
	void getTableSpaceInfo()
	{
		try
		{
			// Other database types, or a null one, end in an exception from the casts in the loops
			// below; the catch prints it, and the static arrays keep their earlier contents.
			if ( m_database instanceof LUWDatabase )
			{
				m_allTbsps = (LUWTableSpace[]) ((LUWDatabase)m_database).getTablespaces().toArray(new LUWTableSpace[0]);
			}
			int i_rts = 1;
			int i_lts = 1;

			for(int i = 0; i<((LUWDatabase)m_database).getTablespaces().toArray().length; i++ )
			{
				LUWTableSpace m_tablespace = (LUWTableSpace)((LUWDatabase)m_database).getTablespaces().get(i);
				// Compares the array entry with the list entry at the same index; both come from
				// the same list in the same order.
				if ( m_allTbsps[i].equals(m_tablespace) )
				{
					// The tablespace type is matched by its name, and tablespaces named with a SYS
					// prefix are left out of both arrays.
					if (m_allTbsps[i].getTablespaceType().getName().equals("REGULAR")
							&& !(m_tablespace.getName().startsWith("SYS")))
					{
						i_rts++;
					}
					if (m_allTbsps[i].getTablespaceType().getName().equals("LARGE")
							&& !(m_tablespace.getName().startsWith("SYS")))
					{
						i_lts++;
					}
				}
			}

			regularTableSpaces = new String [i_rts];
			largeTableSpaces =new String [i_lts];

			regularTableSpaces[0]="";
			largeTableSpaces[0]="";
			// The counters restart at 1 so the second pass writes after the empty entry, with the
			// same tests as the counting pass so the sizes match.
			i_rts=1;
			i_lts=1;
			for(int i = 0; i<((LUWDatabase)m_database).getTablespaces().toArray().length; i++ )
			{
				LUWTableSpace m_tablespace = (LUWTableSpace)((LUWDatabase)m_database).getTablespaces().get(i);

				if ( m_allTbsps[i].equals(m_tablespace) )
				{
					if (m_allTbsps[i].getTablespaceType().getName().equals("REGULAR")
							&& !(m_tablespace.getName().startsWith("SYS")))
					{
						regularTableSpaces[i_rts]=m_tablespace.getName();
						i_rts++;

					}
					if (m_allTbsps[i].getTablespaceType().getName().equals("LARGE")
							&& !(m_tablespace.getName().startsWith("SYS")))
					{
						largeTableSpaces[i_lts]=m_tablespace.getName();
						i_lts++;
					}
				}
			}

		}
		catch(Exception ex)
		{
			ex.printStackTrace();

		}
	}

	/**
	 * Copies the name of each schema of the model database, in list order, into the static
	 * indexSchemaTypes array; a null database makes the first dereference throw, and the catch
	 * prints it.
	 */
	void getIndexSchema()
	{
		try
		{
			indexSchemaTypes = new String[((Database)m_database).getSchemas().toArray().length];

			for(int i = 0; i<((Database)m_database).getSchemas().toArray().length; i++ )
			{
				Schema schema = (Schema)m_database.getSchemas().get(i);
				indexSchemaTypes[i] =  schema.getName();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Syncs the validation and schema selection groups with the XML check box: checked shows both
	 * and resets the clause to schema location hints, unchecked hides both and clears it. The
	 * hints clause is set whichever radio happens to be selected at the time.
	 */
	void clearXMLSchemaPanes()
	{
		// Validate XML
		if ( vidButton.getSelection()  == true )
		{
			l_XMLValidationOptions.setVisible(true);
			l_XMLSchemaSelection.setVisible (true);

			m_input.setXDS ( "XMLVALIDATE USING SCHEMALOCATION HINTS" ) ;
		}
		if ( vidButton.getSelection()  == false )
		{
			l_XMLValidationOptions.setVisible(false);
			l_XMLSchemaSelection.setVisible (false);

			m_input.setXDS ( "" ) ;
		}
	}

	/**
	 * Joins the ignore list into the IGNORE clause: items A.X and B.Y build A.X ,B.Y , and cutting
	 * the last two characters gives IGNORE ( A.X ,B.Y ). An empty list leaves i at 0 and clears
	 * the clause.
	 */
	void updateXDSIgnoreList ()
	{
		String items = "";
		int i;
		for (i = 0; i < validateDataSchemaIgnoreList.getItemCount(); i++ )
		{
			items = items + validateDataSchemaIgnoreList.getItem ( i ) + " ," ;
		}
		if ( i == 0 )
		{
			m_input.setXDSIgnore( "" ) ;
		}
		else
		{
			items = items.substring( 0 , items.length()-2 );
			m_input.setXDSIgnore(" IGNORE ( " + items + " )" ) ;
		}

	}

	/**
	 * Edits the mapping table for one of the three mode codes. SUBSTITUTE and REMOVE republish the
	 * MAP clause; an ORIGINAL step does not, so a new row first reaches the clause with a later
	 * SUBSTITUTE or REMOVE step. The add buttons alternate: after ORIGINAL only Add Substitute is
	 * enabled, after SUBSTITUTE only Add Original.
	 */
	void populateXDSMapping ( int addType )
	{
		TableEditor editor = new TableEditor ( XMLSchemaMappingTable ) ;
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		String itemsString = "";
		switch (addType)
		{
		case ORIGINAL:
		{
			// The new row holds the original schema and an empty substitute cell.
			TableItem newItem = new TableItem ( XMLSchemaMappingTable , SWT.NONE) ;
			itemsString = "";
			newItem.setText( new String [] { this.m_sqlSchema + "." +this.m_sqlName,
											 itemsString.toString( ) });
			XMLSchemaMappingTable.setSelection ( newItem ) ;

			// Remembered so the listener below can hold the selection on this row until its
			// substitute is added.
			subItem = XMLSchemaMappingTable.getItem(XMLSchemaMappingTable.getSelectionIndex());

			validateTableSelAddOriginal.setEnabled(false);
			validateTableSelAddSubstitute.setEnabled(true);

			break;
		}

		case SUBSTITUTE:
		{
			// Fills column 1 of the selected row, which the listener keeps on the pending
			// original.
			TableItem item = XMLSchemaMappingTable.getItem ( XMLSchemaMappingTable.getSelectionIndex() ) ;

			item.setText( new String [] { item.getText(0),
										  this.m_sqlSchema + "." +this.m_sqlName});

			validateTableSelAddOriginal.setEnabled(true);
			validateTableSelAddSubstitute.setEnabled(false);
			updateXDSMapList() ;

			break ;
		}

		case REMOVE:
		{
			XMLSchemaMappingTable.remove ( XMLSchemaMappingTable.getSelectionIndex() ) ;
			updateXDSMapList() ;
			break ;
		}
		default:
			break;

		}
		// Without the flag, each mapping step would register another copy of this listener.
		if ( !mappingListenerAdded )
		{
		mappingListenerAdded = true;
		XMLSchemaMappingTable.addListener ( SWT.Selection, new Listener ()
			{
				public void handleEvent(Event event)
				{
					TableItem item = (TableItem) event.item;
					int index = XMLSchemaMappingTable.indexOf(item);
					validateTableSelectionRemove.setEnabled(index != XMLSchemaMappingTable.getItemCount()) ;
					// Keep the pending original selected until its substitute is added
					if (validateTableSelAddSubstitute.isEnabled() )
					{
						XMLSchemaMappingTable.setSelection(subItem) ;
						validateTableSelectionRemove.setEnabled(false) ;
					}
				}
			}
		);
		}
	}

	/**
	 * Joins each row as (original ,substitute): rows A.X with B.Y and C.Z with D.W give MAP ((A.X
	 * ,B.Y) ,(C.Z ,D.W)) once the trailing space and comma are cut; an empty table clears the
	 * mapping.
	 */
	void updateXDSMapList ()
	{
		String items = "";
		int i = 0;
		TableItem item;

		for (i = 0; i < XMLSchemaMappingTable.getItemCount(); i++ )
		{
			item = XMLSchemaMappingTable.getItem ( i ) ;
			items = items + "(" + item.getText(0) + " ," + item.getText(1) + ") ," ;
		}

		if (i == 0 )
		{
			m_input.setXDSMapping ("") ;
		}
		else
		{

			items = items.substring( 0 , items.length()-2 );
			m_input.setXDSMapping(" MAP (" + items + ")" ) ;
		}
	}
	/**
	 * Shows the XML group only for the "del", "ixfI" and "asc" formats. It then resynchronizes the
	 * validation panes and the XDS clause with the check box, unless validation is on with a
	 * choice other than hints, whose clause is kept.
	 */
	public void showHideGroups(){
		// Exact, case-sensitive format keys; any other format hides the XML group.
		boolean visibile = ((m_input.getFormat().equals("del"))
				||(m_input.getFormat().equals("ixfI"))
				||(m_input.getFormat().equals("asc")));

		l_SubXMLGroup.setVisible(visibile);
		// With the check box off, clearXMLSchemaPanes hides the panes and empties the clause even
		// while the XML group stays visible.
		if ( !vidButton.getSelection() || validateSchemaHintsButton.getSelection() )
		{
			clearXMLSchemaPanes();
		}
	}
}
