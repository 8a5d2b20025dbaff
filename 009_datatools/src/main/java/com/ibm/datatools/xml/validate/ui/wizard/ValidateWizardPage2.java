/*
 * Builds a wizard page where the user chooses how XML values are validated against a registered
 * XML schema, then copies those choices into a ColumnData. One of the init methods must run before
 * createControl, because the allValidateOptions flag it sets decides which widgets exist. With
 * that flag the page offers implicit or explicit schema, an optional element name and namespace;
 * without it the page offers a single schema combo. An optional radio lets the user skip
 * validation. Each time the page is shown, setVisible restores earlier choices; widgetSelected and
 * fieldModifyListener then keep widget enablement and page completion in step through
 * validatePage, and updateColumnData writes the result back.
 */
package com.ibm.datatools.xml.validate.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.validate.ui.nls.UIMessages;
import com.ibm.datatools.xml.validate.ColumnData;
import com.ibm.datatools.xml.validate.sql.XmlSchemaList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.ITableDataEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of second page in wizard for Validate Options
 *
 */

public class ValidateWizardPage2 extends WizardPage implements SelectionListener {
  
  // editor
  ITableDataEditor editor;
  protected Button btnXMLElement;
  protected Button rootNamespace;
  protected Button noNamespace;
  protected Button specifyURI;
  protected Button implicitXSchema;
  protected Button selectXSchema = null;
  protected Button btnNoSchemaValidation;
  protected Text xschemaText;
  protected Text elementNameField;
  protected Text nsURIText;
  protected Combo xmlSchemas;
  protected Label xSchema;
  protected Label elementName;
  protected Label namespaceLabel;
  protected Label elementLabel;
  
  // List of XSchemas
  protected ArrayList xschemas = new ArrayList();
  protected ColumnData colData;
  /**
   * Sorted, trimmed schema names built from xschemas; once set, later loads reuse it instead of
   * rebuilding it.
   */
  protected String[] nameList;
  /**
   * Schema ID restored from the column's earlier settings; null or empty makes initSchemaField
   * pick the first list entry instead.
   */
  protected String schemaID = null;
  /**
   * Used to fetch the schema list when the page was set up through init(ConnectionInfo) rather
   * than with an editor.
   */
  protected ConnectionInfo conInfo;
  protected DB2Version db2Version;
  /**
   * True only when the connection's DB2Version reports isUNO; it picks between the full option set
   * and the single combo, and createControl reads it, so an init method must run first.
   */
  protected boolean allValidateOptions;
  /**
   * Adds a radio for skipping validation, which starts selected; while it is offered, earlier
   * radio states are not restored.
   */
  protected boolean includeNoValidationOption;
  
  /**
   * Constructor for page2
   * @param pageName
   */
  public ValidateWizardPage2(String pageName) {
    // Pages built this way offer no radio for skipping validation.
    this (pageName, false);
  }
  
  public ValidateWizardPage2(String pageName, boolean includeNoValidationOption) {
    super(pageName);
    setTitle(UIMessages.XML_VALIDATE_WIZ_PG2_TITLE);
    setDescription(UIMessages.XML_VALIDATE_WIZ_PG2_DESC);
    this.includeNoValidationOption = includeNoValidationOption;
  }

  /**
   * Initialize Xmlpage2
   * @param ae the active editor
   */
  public void init(ITableDataEditor ae) {
    this.editor = ae;
    // The version comes from the table's catalog connection, so the editor's table must be an
    // ICatalogObject for this cast to succeed.
    db2Version = new DB2Version(((ICatalogObject)editor.getSqlTable()).getConnection());
    if (db2Version.isUNO())
    	allValidateOptions = true;
    else
    	allValidateOptions = false;
  }

  /**
   * Initialize Xmlpage2
   */
  public void init(ConnectionInfo conInfo) {
    this.conInfo = conInfo;
    // Same decision as the editor variant; the stored conInfo is used later to fetch the schema
    // list.
    db2Version = new DB2Version(conInfo);
    if (db2Version.isUNO())
    	allValidateOptions = true;
    else
    	allValidateOptions = false;
  }

  /**
   * Set page visibility
   * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
   */
  public void setVisible(boolean visible) {
	super.setVisible(visible);
	// Earlier settings are restored before the groups are enabled, because both enabling methods
	// read the radio and checkbox states just set.
	if (allValidateOptions) {
		initAllSettingsFromPrevious();
		initSchemaSelectionGroup();
		initXMLElementGroup();
	}
	else if (!includeNoValidationOption) {
		// Single-combo page without the no-validation radio: refill the combo and preselect the
		// earlier schema. With that radio nothing happens here, and the combo stays disabled until
		// the explicit radio is chosen.
		initSchemaIDFromPrevious();
		initSchemaField();
	} 
  }

  /**
   * Creates wizard page2
   * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
   */
  public void createControl(Composite parent) {
    
    Composite comp = new Composite(parent, SWT.NONE);
    comp.setFont(parent.getFont());
    GridLayout parentLayout = new GridLayout();
    comp.setLayout(parentLayout);
    GridData gData = new GridData(GridData.FILL_BOTH);
    comp.setLayoutData(gData);
    // Only the chosen layout's widgets are created; the others stay null, which the null checks in
    // getXMLElementName, getNamespaceURIText and validatePage allow for.
    if (allValidateOptions) {
    	// Create Explicit XML Schema Selection
    	createXMLSchemaSelectionGroup(comp);
    	createXMLElementGroup(comp);
    } else {
    	createSingleXMLSchemaSelection(comp);
    }
    if (!includeNoValidationOption)
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(comp , "com.ibm.datatools.xml.validate.infopop.doc_validation");
    else {
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(comp , "com.ibm.datatools.xml.populate.ui.xml_schema_selection"); //$NON-NLS-N$
    	// The no-validation radio exists in both layouts when the option is on, and it starts
    	// selected, so a new page validates nothing until the user picks otherwise.
    	btnNoSchemaValidation.setSelection(true);
    }
     
    setControl(comp);
  }

  private void createSingleXMLSchemaSelection(Composite composite) {
	  Composite xSchemaGroup = new Composite(composite, SWT.NONE);
	  GridLayout layout2 = new GridLayout();
	  // One column stacks the two radios above the combo; two columns put the label beside the
	  // combo.
	  if (includeNoValidationOption)
		  layout2.numColumns = 1;
	  else
		  layout2.numColumns = 2;
	  layout2.marginWidth = 0;
	  xSchemaGroup.setLayout(layout2);
	  GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
	  xSchemaGroup.setLayoutData(gd1);
			 
	  if (includeNoValidationOption)  {
		  createNoValidationOptionButton(xSchemaGroup);
		  createExplicitValidationButton(xSchemaGroup);  
	  } else {
		  xSchema = new Label(xSchemaGroup, SWT.NONE);
		  xSchema.setText(UIMessages.XML_VALIDATE_WIZ_PG2_SPECIFY);
		  xSchema.setFont(composite.getFont());
	  }
	 
	  xmlSchemas = new Combo(xSchemaGroup, SWT.DROP_DOWN);
	  GridData gdRegXSchema = new GridData(GridData.FILL_HORIZONTAL);
	  gdRegXSchema.horizontalSpan = 1;
	  // An indent of 18 nests the combo under the control above it.
	  gdRegXSchema.horizontalIndent = 18;
	  xmlSchemas.setLayoutData(gdRegXSchema);
	  xmlSchemas.addSelectionListener(this);
	  // Both picking an item and typing revalidate the page, so a typed schema name that is not in
	  // the list also updates completion.
	  xmlSchemas.addListener(SWT.Modify, fieldModifyListener);
	  // Stays disabled until the explicit radio is selected; widgetSelected switches it on and
	  // off.
	  if (includeNoValidationOption)
		  xmlSchemas.setEnabled(false);
  }
  
  private void createXMLSchemaSelectionGroup(Composite composite) {
	  // Create Explicit XML Schema Selection
	  Composite xSchemaButtonGroup = new Composite(composite, SWT.NONE);
	  GridLayout layout = new GridLayout();
	  layout.numColumns = 1;
	  layout.marginWidth = 0;
	  xSchemaButtonGroup.setLayout(layout);
	  GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	  xSchemaButtonGroup.setLayoutData(gd);
	  if (includeNoValidationOption)
		  createNoValidationOptionButton(xSchemaButtonGroup);
	  implicitXSchema = new Button(xSchemaButtonGroup, SWT.RADIO);
	  implicitXSchema.setText(UIMessages.XML_VALIDATE_WIZ_PG2_IMPLICIT);
	  implicitXSchema.addSelectionListener(this);
	  
	  createExplicitValidationButton(xSchemaButtonGroup);
	  // The combo's enabled state is set later by initSchemaSelectionGroup when the page becomes
	  // visible.
	  xmlSchemas = new Combo(xSchemaButtonGroup, SWT.DROP_DOWN);
	  GridData gdRegXSchema = new GridData(GridData.FILL_HORIZONTAL);
	  gdRegXSchema.horizontalSpan = 1;
	  gdRegXSchema.horizontalIndent = 18;
	  xmlSchemas.setLayoutData(gdRegXSchema);
	  xmlSchemas.addSelectionListener(this);
	  xmlSchemas.addListener(SWT.Modify, fieldModifyListener);
  }
  
  private void createNoValidationOptionButton(Composite parent) {
	  btnNoSchemaValidation = new Button(parent, SWT.RADIO);
	  btnNoSchemaValidation.setText(UIMessages.ValidateWizardPage2_noValidationLabel);
	  btnNoSchemaValidation.addSelectionListener(this);
  }
  
  private void createExplicitValidationButton(Composite parent) {
	  selectXSchema = new Button(parent, SWT.RADIO);
	  selectXSchema.setText(UIMessages.XML_VALIDATE_WIZ_PG2_SPECIFY);
	  selectXSchema.addSelectionListener(this);
  }
    
  private void createXMLElementGroup(Composite composite) {
	  // Checkbox that unlocks the element name and namespace fields, but only together with the
	  // explicit-schema radio (see initXMLElementGroup).
	  btnXMLElement = new Button(composite, SWT.CHECK);
	  btnXMLElement.setText(UIMessages.XML_VALIDATE_WIZ_PG2_SPEC_ELEMENT);
	  GridData data = new GridData(GridData.FILL_HORIZONTAL);
	  data.horizontalSpan = 1;
	  data.horizontalIndent = 18;
	  btnXMLElement.setLayoutData(data);
	  btnXMLElement.addSelectionListener(this);
	  addElementName(composite);
	  addElementNamespaceOptions(composite);
  }
  
  private void addElementName(Composite parentComp) {
	  Composite elemNameGroup = new Composite(parentComp, SWT.NONE);
	  GridLayout layout2 = new GridLayout();
	  layout2.numColumns = 2;
	  layout2.marginWidth = 0;
	  elemNameGroup.setLayout(layout2);
	  GridData gd1 = new GridData(GridData.FILL_HORIZONTAL);
	  // add namespace buttons with indentation 36 - appear below edittext label
	  gd1.horizontalIndent = 36; 
	  elemNameGroup.setLayoutData(gd1);
	  
	  elementLabel = new Label(elemNameGroup, SWT.NONE);
	  elementLabel.setText(UIMessages.XML_VALIDATE_WIZ_PG2_ENAME);
	  elementLabel.setFont(parentComp.getFont());
	  
	  elementNameField = new Text(elemNameGroup, SWT.BORDER);
	  GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
	  elementNameField.setLayoutData(gd2);
	  elementNameField.setFont(parentComp.getFont());
	  elementNameField.addListener(SWT.Modify, fieldModifyListener);
  }

  private void addElementNamespaceOptions(Composite composite) {
	  Composite namespaceButtonGroup = new Composite(composite, SWT.NONE);
	  GridLayout layout = new GridLayout();
	  layout.numColumns = 1;
	  layout.marginWidth = 0;
	  namespaceButtonGroup.setLayout(layout);
	  GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	  // An indent of 36 lines these radios up with the element-name row above.
	  gd.horizontalIndent = 36;  
	  gd.horizontalSpan = 1;
	  namespaceButtonGroup.setLayoutData(gd);
	  rootNamespace = new Button(namespaceButtonGroup, SWT.RADIO);
	  rootNamespace.setText(UIMessages.XML_VALIDATE_WIZ_PG2_ROOT_NAMESPACE_SPEC);
	  rootNamespace.addSelectionListener(this);
	  // Root namespace is the default among the three namespace radios.
	  rootNamespace.setSelection(true);
	  noNamespace = new Button(namespaceButtonGroup, SWT.RADIO);
	  noNamespace.setText(UIMessages.XML_VALIDATE_WIZ_PG2_NONAMESPACE_SPEC);
	  noNamespace.addSelectionListener(this);
	  specifyURI = new Button(namespaceButtonGroup, SWT.RADIO);
	  specifyURI.setText(UIMessages.XML_VALIDATE_WIZ_PG2_NAMESPACE_SPEC);
	  specifyURI.addSelectionListener(this);
	  
	  Composite nsURIGroup = new Composite(namespaceButtonGroup, SWT.NONE);
	  GridLayout layout2 = new GridLayout();
	  layout2.numColumns = 2;
	  layout2.marginWidth = 0;
	  nsURIGroup.setLayout(layout2);
	  GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
	  // A further indent of 18 nests the URI row under the specifyURI radio.
	  gd2.horizontalIndent = 18; 
	  nsURIGroup.setLayoutData(gd2);
	   
	  namespaceLabel = new Label(nsURIGroup, SWT.NONE);
	  namespaceLabel.setText(UIMessages.XML_VALIDATE_WIZ_PG2_XML_URI);
	  nsURIText = new Text(nsURIGroup, SWT.BORDER);
	  GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
	  nsURIText.setLayoutData(gd3);
	  nsURIText.setFont(composite.getFont());
	  // Starts disabled because specifyURI starts unselected.
	  nsURIText.setEnabled(specifyURI.getSelection());
	  nsURIText.addListener(SWT.Modify, fieldModifyListener);
	    
  }

  /**
   * Display a warning if the current element name or
   * namespace URI is null
   */
  private Listener fieldModifyListener = new Listener() {
    public void handleEvent(Event e) {
      // Runs on every text change in the combo, element name and URI fields, so the error message
      // and page completion follow each keystroke.
      setPageComplete(validatePage());
    }
  };

  /**
   * Initialize all options from previous settings for this column
   */
  protected void initAllSettingsFromPrevious() {
  	ColumnData cd = null;
    // Without an editor (the ConnectionInfo setup) there is no row to read, so cd stays null and
    // the defaults branch applies.
    if (editor != null) {
   	  IRowData rowData = editor.getOrCreateRow();
   	  // The value in the cursor's column of the current or newly created row is cast to
   	  // ColumnData.
   	  cd = ((ColumnData)rowData.getValue(editor.getCursor().getColumn()));
   	}
   	if (cd != null) {
	   // When the no-validation option is offered, the radios keep their current selection, which
	   // starts at no validation. schemaID is still restored so initSchemaField can preselect it later.
	   if (cd.isImplicitXMLSchema()) {
		   if (!includeNoValidationOption) {
			   implicitXSchema.setSelection(true);
			   selectXSchema.setSelection(false);
		   }
		   // Implicit schema clears schemaID, so initSchemaField later selects the first combo
		   // entry.
		   schemaID = null;
	   }
	   else {
		   if (!includeNoValidationOption) {
			   selectXSchema.setSelection(true);
			   implicitXSchema.setSelection(false);
		   }
		   schemaID = cd.getXmlSchemaID();
	   }
	   btnXMLElement.setSelection(cd.isXmlElementOption());
	   elementNameField.setText(cd.getXmlElementName());
	   rootNamespace.setSelection(cd.isRootNamespace());
	   noNamespace.setSelection(cd.isNoNamespace());
	   specifyURI.setSelection(cd.isUseNamespaceURI());
	   nsURIText.setText(cd.getXmlElementNamespaceURI());
   	} else if (!includeNoValidationOption) {
   		// for this column no settings exist yet - set to defaults
   		// if no previous settings, select implicit XSchema
   		implicitXSchema.setSelection(true);
   		selectXSchema.setSelection(false);
   		// Defaults when the column has no settings: implicit schema, no element option, and the
   		// root element's namespace. When the no-validation option is offered, the controls keep
   		// their current selection, which starts at these defaults with no validation.
   		btnXMLElement.setSelection(false);
   		rootNamespace.setSelection(true);
   		noNamespace.setSelection(false);
   		specifyURI.setSelection(false);
   	}
  }

  /**
   * Single-combo counterpart of initAllSettingsFromPrevious that restores only the schema ID; with
   * no editor or no value, schemaID keeps what it held.
   */
  protected void initSchemaIDFromPrevious() {
    ColumnData cd = null;
    if (editor != null) {
     	IRowData rowData = editor.getOrCreateRow();
     	cd = ((ColumnData)rowData.getValue(editor.getCursor().getColumn()));
    }
    if (cd != null)
      schemaID = cd.getXmlSchemaID();
  }

  /**
   * Load the registered XML schemas into the combo, fetching them from the
   * database if they have not been loaded yet
   */
  private void initXMLSchemaList() {
    // xschemas starts as an empty list, so the first call fetches; a null or empty result is
    // fetched again on the next call.
    if (xschemas == null || xschemas.isEmpty()) {
      // With a null display, BusyIndicator works on the current thread's display and shows a busy
      // cursor while the query runs.
      BusyIndicator.showWhile(null,
          new Runnable() {
            public void run() {
            	ConnectionInfo cInfo = null;
            	if (editor != null) {
            		editor.getSqlTable();
					// With an editor, the connection is looked up from the database that owns the
					// table's schema; otherwise the stored conInfo is used.
					cInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(editor.getSqlTable().getSchema().getDatabase());
            	}
            	else
            		cInfo = conInfo;
            	xschemas = XmlSchemaList.getXMLSchemas(cInfo);
            }
          });

      if (xschemas == null) {
    	  // A plain message rather than an error message; the combo keeps whatever items it had.
    	  setMessage(UIMessages.XML_VALIDATE_WIZ_PG2_MSGS_ERROR_SCHEMALIST);
      } else {
          setXMLSchemasToNames(xschemas);
        }
    } else if (nameList == null) {
      // Schemas already loaded but their names not yet built.
      setXMLSchemasToNames(xschemas);
    } else {
      // Both already built: the cached sorted names refill the combo.
      xmlSchemas.setItems(nameList);
    }
  }

  /**
   * Each entry is treated as a String, trimmed and sorted, so [" B", "A "] shows as A, B; the
   * names are kept in nameList for reuse.
   */
  private void setXMLSchemasToNames(ArrayList xschemas) {
    nameList = new String[xschemas.size()];
    Iterator it2 = xschemas.iterator();
    int i = 0;
    while (it2.hasNext()) {
      nameList[i] = ((String)it2.next()).trim();
      i++;
    }
    Arrays.sort(nameList);
    xmlSchemas.setItems(nameList);
  }

  /**
   * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
   */
  public void widgetDefaultSelected(SelectionEvent e) {
  }

  /**
   * For SelectionEvent adapter, when page button pressed
   * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
   */
  public void widgetSelected(SelectionEvent e) {
    Object obj = e.getSource();
    // SWT radios send a selection event to both the button losing and the one gaining selection,
    // so every change between these radios passes here.
    if (obj == selectXSchema || obj == implicitXSchema || obj == btnNoSchemaValidation) {
    	if (allValidateOptions)
    		initSchemaSelectionGroup();
    	else if (!includeNoValidationOption)
    		initSchemaField();
    	else {
    		// Single-combo page with the no-validation radio: the combo is live only while the
    		// explicit radio is chosen, and the schema list is loaded only then.
    		if (selectXSchema.getSelection()) {
    			xmlSchemas.setEnabled(true);
    			initSchemaField();
    		}
    		else
    			xmlSchemas.setEnabled(false);
    	}
    }
    // The element fields depend on the explicit radio as well as the checkbox, so a change of that
    // radio refreshes them too.
    if (obj == selectXSchema && allValidateOptions)
    	initXMLElementGroup();
    if (obj == btnXMLElement)
    	initXMLElementGroup();
    // specifyURI also gets an event when another namespace radio takes over, which disables the
    // URI field again.
    if (obj == specifyURI)
    	nsURIText.setEnabled(specifyURI.getSelection());
	// Every selection ends in revalidation.
	setPageComplete(validatePage());
   	return;
  }

  /**
   * Enable/Disable the XML element options
   */
  private void initXMLElementGroup() {
    // Both the checkbox and the explicit-schema radio must be on; the URI field also needs
    // specifyURI.
    if (btnXMLElement.getSelection() && selectXSchema.getSelection()) {
      elementNameField.setEnabled(true);
      rootNamespace.setEnabled(true);
      noNamespace.setEnabled(true);
      specifyURI.setEnabled(true);
      nsURIText.setEnabled(specifyURI.getSelection());
      namespaceLabel.setEnabled(true);
      elementLabel.setEnabled(true);
    } else {
      disableXMLElementGroup();
    }
  }

  private void disableXMLElementGroup() {
    elementNameField.setEnabled(false);
    rootNamespace.setEnabled(false);
    noNamespace.setEnabled(false);
    specifyURI.setEnabled(false);
    nsURIText.setEnabled(false);
    namespaceLabel.setEnabled(false);
    elementLabel.setEnabled(false);
  }

  /**
   * Enable/Disable Explicit XML Schema Selection Group
   */
  private void initSchemaSelectionGroup() {
    // Explicit selection enables the combo and the element checkbox and loads the list, but leaves
    // the element fields as initXMLElementGroup set them; any other choice disables the whole
    // group.
    if (selectXSchema.getSelection()) {
      btnXMLElement.setEnabled(true);
      xmlSchemas.setEnabled(true);
      initSchemaField();
    } else {
      xmlSchemas.setEnabled(false);
      btnXMLElement.setEnabled(false);
      disableXMLElementGroup();
    }
  }

  private void initSchemaField() {
	  // The list is loaded first so the index or text chosen next applies to current items.
	  initXMLSchemaList();
	  // An empty or null schemaID selects index 0, which on an empty list has no item to choose;
	  // otherwise setText shows the ID in the drop-down even if it is not among the loaded names.
	  if (schemaID == null || schemaID.length() == 0)
		  // If no previous setting - for this column, default to first in list
		  xmlSchemas.select(0);
	  else
		  xmlSchemas.setText(schemaID);
	  xmlSchemas.setFocus();
  }

 /**
   * Update passed ColumnData with values from this page
   *
   * @param colData ColumnData
   * @return ColumnData with UI values set.
   */
  public ColumnData updateColumnData(ColumnData colData) {
    
    // A null colData is returned unchanged.
    if (colData != null) {
      // The schema ID is written in every mode, even when implicit schema or no validation is
      // chosen.
      colData.setXmlSchemaID(getXMLSchemaID());
      if (allValidateOptions) {
    	  // doValidation is written only when the no-validation radio exists; otherwise colData
    	  // keeps its current value.
    	  if (includeNoValidationOption)
    		  colData.setDoValidation(!btnNoSchemaValidation.getSelection());
    	  colData.setImplicitXMLSchema(implicitXSchema.getSelection());
	      colData.setSpecifyXMLSchema(selectXSchema.getSelection());
	      colData.setXmlElementOption(btnXMLElement.getSelection());
	      colData.setRootNamespace(rootNamespace.getSelection());
	      colData.setNoNamespace(noNamespace.getSelection());
	      colData.setUseNamespaceURI(specifyURI.getSelection());
	      colData.setXmlElementName(getXMLElementName());
	      colData.setXmlElementNamespaceURI(getNamespaceURIText());
      }
      else if (includeNoValidationOption) {
    	  // Single-combo page with the radio records only validation on or off and the explicit
    	  // choice; without the radio, only the schema ID is recorded.
    	  colData.setDoValidation(!btnNoSchemaValidation.getSelection());
    	  colData.setSpecifyXMLSchema(selectXSchema.getSelection());
      }
    }
    return colData;
  }

  /**
   * @return the trimmed element name, or an empty string if the field does not exist
   */
  public String getXMLElementName() {
    if (elementNameField == null) {
      return ""; //$NON-NLS-N$
    } else {
      return elementNameField.getText().trim();
    }
  }

  /**
   * @return the trimmed namespace URI, or an empty string if the field does not exist
   */
  public String getNamespaceURIText() {
    if (nsURIText == null) {
      return ""; //$NON-NLS-N$
    } else {
      return nsURIText.getText().trim();
    }
  }

  /**
   * @return the trimmed XML schema ID selected in the combo
   */
  public String getXMLSchemaID() {
	    if (xmlSchemas.getText() == null) {
	      return ""; //$NON-NLS-N$
	    } else {
	      // Trimmed, so a name typed with surrounding spaces matches the trimmed list entries.
	      return xmlSchemas.getText().trim();
	    }
	  }

  /**
   * Check we have a schemaID and an element name together
   * under the same page/Schema selection
   */
  protected boolean validatePage() {
	// Full mode: an explicit schema needs an ID; then, with the element option on, an element name
	// is needed, plus a URI when specifyURI is chosen. Implicit schema or no validation always
	// passes.
	if (allValidateOptions) {
		if (selectXSchema.getSelection() && getXMLSchemaID().length() == 0)	{
			// do not allow empty schemaID for Explicit Selection of existing xschema
			setErrorMessage(UIMessages.XML_VALIDATE_WIZ_PG2_MSGS_SCHEMAID);
			return false;
		}
		else if (btnXMLElement.getSelection() && selectXSchema.getSelection()) {
			if (getXMLElementName().length() == 0) {
				setErrorMessage(UIMessages.XML_VALIDATE_WIZ_PG2_MSGS_ELEMENT_NAME);
				return false;
			} else if (specifyURI.getSelection() && getNamespaceURIText().length() == 0) {
				setErrorMessage(UIMessages.XML_VALIDATE_WIZ_PG2_MSGS_NAMESPACE_URI);
				return false;
			}
		}
	}
	else if ((selectXSchema == null || selectXSchema.getSelection()) && getXMLSchemaID().length() == 0) {
		// Single-combo mode: with no explicit radio at all the ID is always required; with the
		// radio, only while it is selected.
		setErrorMessage(UIMessages.XML_VALIDATE_WIZ_PG2_MSGS_SCHEMAID);
		return false;
	}
    // Success clears any error message left from an earlier check.
    setErrorMessage(null);
    return true;
  }
}
