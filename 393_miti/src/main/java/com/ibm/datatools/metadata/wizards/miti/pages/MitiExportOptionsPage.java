/*
 * Wizard page that collects export bridge options and then runs a model transfer through
 * MIRModelBridgeInterface. Each time the page is built or the first page flags a bridge change, it
 * copies the selected model, project, bridge and input file from the initial export page. It then
 * rebuilds a two-column option table from that page's parameter elements, plus a validation-level
 * combo and a read-only description box. The page is its own content provider and cell modifier:
 * each row is an Object[] {display name, current value, parameter id} stored as TableItem data,
 * and possible values and descriptions sit in hashtables keyed by display name. translate() reads
 * the table back, maps values to identifiers, XML-escapes them, builds a RunMimbRequest with an
 * Import and an Export section, executes it and keeps the reply log for getLog().
 */
package com.ibm.datatools.metadata.wizards.miti.pages;

import MITI.bridges.mimb.MIRModelBridgeInterface;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.metadata.wizards.miti.MitiPlugin;
import com.ibm.datatools.metadata.wizards.miti.util.MitiLog;
import com.ibm.datatools.metadata.wizards.miti.util.MitiParameter;
import com.ibm.datatools.metadata.wizards.miti.util.ResourceLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MitiExportOptionsPage extends WizardPage implements
		Listener, ICellModifier, IStructuredContentProvider {

	boolean useDefaults = true;
	protected boolean transformComplete = false;
	protected Composite composite;
	protected Combo mitiValidityChoices;
	protected Label ValidityLabel;
	protected Text optionsText;
	protected GridLayout layout;
	protected String expFile = null;
	protected String impFile = null;
	protected String expTool = null;
	protected String impTool = null;
	protected IProject selectedProject = null;
	protected String outputFileName = null;
	protected ArrayList expOptions = null;
	/**
	 * One MitiParameter per table row, rebuilt by getRows; translate and currentIndex use it to
	 * turn a display value into its identifier.
	 */
	protected List paramList = null;
	/**
	 * Display name to list of possible value identifiers; an empty list marks a parameter with no
	 * enumerated or boolean choices, which is edited as free text.
	 */
	protected Hashtable optionValues = new Hashtable();
	/**
	 * Display name to the parameter's description attribute, copied into optionsText whenever a
	 * cell of that row is edited.
	 */
	protected Hashtable descValues = new Hashtable();
	/**
	 * Static, so the column widths are created once by the first createTable call and then shared
	 * by every instance.
	 */
	protected static ColumnLayoutData[] layouts;
	private TableViewer serverOptionsTableViewer;
	private ComboBoxCellEditor valuesEditor = null;
	private Table table = null;
	/**
	 * Language code of the default locale, passed to the bridge on every execute call.
	 */
	private String curLanguage = "";
	/**
	 * Set by translate from the combo text; if the text matches neither label it keeps its
	 * previous value, initially empty.
	 */
	private String validationLevelStr = "";
	/**
	 * Log extracted from the last parsed bridge reply; empty until translate gets a reply it can
	 * parse.
	 */
	private String replyRunRequest = "";

	private static ResourceLoader resourceLoader = ResourceLoader.INSTANCE;
	/**
	 * Page name used to look up the initial export page in the wizard.
	 */
	private String MITI_EXPORT_PAGE = resourceLoader
			.queryString("MITI_WIZARD_EXPORT_PAGE");
	private String PAGETWO_DESC = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIEXPORT_PAGETWO_DESC");
	private String PAGETWO_TITLE = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_PAGETWO_TITLE");
	private String VALIDITY = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY");
	private String VALIDITY_BASIC = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY_BASIC");
	private String VALIDITY_ADVANCED = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY_ADVANCED");
	private String VALIDITY_NO = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_VALIDITY_NO");
	private static String OPTIONS = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_OPTIONS");
	private static String POSSIBLE_VALUES = resourceLoader
			.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_POSSIBLE_VALUES");
	
	 /**
	  * Also used as the viewer's column properties, so getValue and modify tell the columns apart
	  * by comparing against these two strings.
	  */
	 protected static String[] headers = { OPTIONS,  POSSIBLE_VALUES };
	 /**
	  * Parameter elements from the first page; each carries bridgeParameterIdentifier, type and
	  * description attributes and DefaultValue or PossibleValue children.
	  */
	 private NodeList bridgeParameterList;
	 /**
	  * Linked map, so parameters are written into the request in table order, with File added
	  * last.
	  */
	 private LinkedHashMap parameterExportValueMap;
	 /**
	  * Scratch value set through setDefaultValue inside getPossibleValuesList and read by getRows
	  * right afterwards as the row's initial value.
	  */
	 private String defParmValue;
	 private CommonTableCursor cursor;
	 private MitiInitialExportPage firstPage;
	 
	/**
	 * Caches the locale language once, so later changes to the default locale do not affect the
	 * request language.
	 */
	protected MitiExportOptionsPage(String pageName) {
		super(pageName);
		setTitle(PAGETWO_TITLE);
		setDescription(PAGETWO_DESC);
		curLanguage = Locale.getDefault().getLanguage();
	}

	/**
	 * Creates the widgets for this page. This method is required by the
	 * superclass.
	 */
	public void createControl(Composite parent) {
		
		composite = new Composite(parent, SWT.NONE);
		
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(1808));

		initializeDialogUnits(composite);
		// Fills the table at once if the first page already validates; otherwise only the empty
		// composite is shown until setVisible.
		createMITIInfoGroup();
		
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
		"com.ibm.datatools.metadata.wizards.miti.mod_exp_setopt");
			
		// validatePage always returns true, so the page is complete as soon as it is created.
		setPageComplete(validatePage());
		// Show description on opening
        setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}
	
	/**
	 * Rebuilds the option widgets on the first visit and whenever the first page reports a bridge
	 * change, then clears that flag so later visits keep the user's edits.
	 */
	public void setVisible(boolean visible) {
		if (firstPage == null || firstPage.getUpdateBridge()) {
			createMITIInfoGroup();
			firstPage.setUpdateBridge(false);
		}
		super.setVisible(visible);
	}
	
	/**
	 * Copies values and rebuilds the widgets only when the first page validates; any exception is
	 * logged and traced, leaving the widgets as they were.
	 */
	private final void createMITIInfoGroup() {

		firstPage = (MitiInitialExportPage) getWizard().getPage(MITI_EXPORT_PAGE);
		 initializeDialogUnits(composite);
		 try {
			 if(firstPage.validatePage()) {
				 getValuesFromFirstPage();
				 bridgeParameterList = firstPage.getBridgeParameterList();
				 mitiOptionSetup(); // Setup for option table
			 }			 
		 }
		 catch (Exception e) {
			 MitiPlugin.getDefault().log("MITIExportOptionsPage:createMITIInfoGroup:" + e.getLocalizedMessage(), null);
			 MitiPlugin.getDefault().trace(e.getLocalizedMessage());
		    }
		 // Forces the composite to lay out the newly created children.
		 composite.layout(true);
	}

	/**
	 * translate calls this again, so the request always uses the latest first-page selection
	 * rather than the one seen when the table was built.
	 */
	private void getValuesFromFirstPage() {
		// get selected data from 1st page
		outputFileName = firstPage.getSelectedModel();
		selectedProject = firstPage.getSelectedProject();
		expTool = firstPage.getSelectedBridgeIdentifier();
		String tempExpFile = firstPage.getInputFile();
		// Escaping twice is harmless: "a&b" becomes "a&amp;b", and a second pass keeps it as
		// "a&amp;b" because the & already starts an entity reference.
		expFile = modifyXMLChars(tempExpFile);
	}
	
	/**
	 * Disposes the previous widgets first so a rebuild does not stack a second table and combo
	 * under the old ones. Creation order fixes the grid position: table, then label and combo on
	 * one row, then the description box.
	 */
	private void mitiOptionSetup() {		
		
		  if (table != null)
		    table.dispose();
		  
		  if (ValidityLabel != null)
			  ValidityLabel.dispose();
		  
		  if (mitiValidityChoices != null)
			  mitiValidityChoices.dispose();
		  
		  if (optionsText != null)
			  optionsText.dispose();
		   
		  RSCCoreUIWidgetFactory factory = RSCCoreUIWidgetFactory.INSTANCE;
		  GridData gd = new GridData(GridData.FILL_HORIZONTAL);  
		  gd.heightHint = 200;
		  createTable(factory);
		  serverOptionsTableViewer = createTableViewer();
		  // Stores the viewer on the table widget so it can be reached from the widget.
		  table.setData(serverOptionsTableViewer);
		  table.setLayoutData(gd);
		  
		  table.addListener(SWT.Selection, this);
		  gd.horizontalSpan = 2;

		  /* VALIDITY combo box */
		  gd = new GridData(GridData.FILL_HORIZONTAL);
		  gd.horizontalSpan = 1;		  
		  ValidityLabel = new Label(composite, SWT.NONE);
		  ValidityLabel.setText(VALIDITY);
		  mitiValidityChoices = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);	
		  mitiValidityChoices.add(VALIDITY_BASIC);
		  mitiValidityChoices.add(VALIDITY_NO);
		  // Basic validation is the default choice.
		  mitiValidityChoices.select(0);
		  mitiValidityChoices.setLayoutData(gd);
		  mitiValidityChoices.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					boolean valid = validatePage();
					setPageComplete(valid);
				}
			});

		  /* Set options info text box */
		  gd = new GridData(1808);
		  gd.horizontalSpan = 2;
		  optionsText = new Text(composite, SWT.MULTI |
	    		   	   		   SWT.BORDER | SWT.H_SCROLL |
	    		   	   		   SWT.V_SCROLL);	  
	       optionsText.setLayoutData(gd);
	       gd.heightHint = 200;
	       // Placeholder until a cell edit puts a parameter description here.
	       optionsText.setText(" ");	
	       optionsText.setEditable(false);

	  setControl(composite);
	  setPageComplete(validatePage());
	}
	
	  /**
	   * Builds one column per header, using the layouts entry with the same index, so headers and
	   * layouts must have the same length (two here).
	   */
	  protected Table createTable(RSCCoreUIWidgetFactory factory) {
		    table = factory.createTable(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		    
		    table.setLinesVisible(true);
		    table.setHeaderVisible(true);

		    table.setLayoutData(GridUtil.createFill());
		    TableLayout layout = new TableLayout();
		    table.setLayout(layout);
		    
		    if (headers == null)
		      headers = new String[] { OPTIONS, POSSIBLE_VALUES };

		    if (layouts == null)
		      layouts = new ColumnLayoutData[] { new ColumnPixelData(200, true), 
		          new ColumnPixelData(250, true)};

		    TableColumn[] columns = new TableColumn[headers.length];
		    for (int i = 0; i < headers.length; ++i) {
		      layout.addColumnData(layouts[i]);
		      TableColumn tc = new TableColumn(table, SWT.LEFT, i);
		      tc.setResizable(layouts[i].resizable);
		      tc.setText(headers[i]);
		      columns[i] = tc;
		    }

		    // Add an empty column for the rest of the unused space to be non-active.
		    TableColumn hiddenColumn = new TableColumn(table, SWT.NONE);
		    hiddenColumn.setResizable(false);
		    hiddenColumn.setWidth(0);

		    return table;
	  }
	  
	  /**
	   * Keeps the cell cursor on the newly selected row while staying in its current column.
	   */
	  private void tableSelectionChanged(SelectionEvent evt) 
	  {
	    cursor.setSelection(table.getSelectionIndex(), cursor.getColumn());
	  }
	  
	  /**
	   * Cell editors are indexed by column: column 0 gets a text editor and column 1 a combo whose
	   * items getValue replaces for each row edited.
	   */
	  protected TableViewer createTableViewer() {
		    TableViewer currentViewer;
		    currentViewer = new TableViewer(table);
		    currentViewer.setContentProvider(this);
		    currentViewer.setColumnProperties(headers);
		    
		    CellEditor editors[] = new CellEditor[2];
		    editors[0] = new TextCellEditor(table);
		    editors[1] = valuesEditor = new ComboBoxCellEditor(table, new String[0]);

		    currentViewer.setCellEditors(editors);

		    currentViewer.setInput(table);
		    currentViewer.setLabelProvider(new TableLabelProvider(table));
		    currentViewer.setCellModifier(this);
		    // The cursor lets the user move between cells; its selections are forwarded to
		    // tableSelectionChanged.
		    cursor = new CommonTableCursor(currentViewer);
		    cursor.addSelectionListener(new SelectionListener(){
		   	 public void widgetSelected(SelectionEvent event)
		     { 
		     tableSelectionChanged(event);
		     }
		   	public void widgetDefaultSelected(SelectionEvent event)
		     { 
		     }	
		   	});	    
		    // Rows are added as TableItems directly, each carrying its Object[] row as data, which
		    // is what getElements returns and what modify updates.
		    Vector allRows = getRows();
		    for (int i = 0; i < allRows.size(); i++) {
		      TableItem item = new TableItem(table, SWT.NONE);
		      Object[] row = (Object[]) allRows.elementAt(i);
		      item.setData(row);
		      item.setText(0, (String) row[0]);
		      
		      if(row[1] != null)
		    	  item.setText(1, (String) row[1]);
		      else 
		    	  item.setText(1, "");
		    	  
		      item.setText(2, (String) row[2]);		      
		    }
		    return currentViewer;
	  }
		  
	/**
	 * Requires mitiOptionSetup to have run, since it reads the table and the validity combo;
	 * returns false when the bridge reports an error or anything throws.
	 */
	protected boolean translate() {
		
		getValuesFromFirstPage();
		
		parameterExportValueMap = new LinkedHashMap();
		
	    TableItem[] items = null;
		if (table != null) {
			items = table.getItems();
			for (int i = 0; i < items.length; i++) {
				if (bridgeParameterList != null) {
					// Column 0 holds the display name, which getRows sets equal to the parameter
					// id, so it doubles as the bridge parameter identifier.
					String paramID = items[i].getText(0);
					String paramValue = items[i].getText(1);
					String paramValueID = "";

					paramValueID = paramValue;

					// The initial value in column 1 is a display name, which the parameter's map
					// turns into its identifier. After a combo edit the text is already an
					// identifier, and a lookup miss keeps it as is. Example: a value shown as
					// "One" whose identifier is "1" is sent as "1".
					for (int j = 0; j < paramList.size(); j++) {
						MitiParameter mitiParam = (MitiParameter) paramList
								.get(j);
						if (mitiParam.getParamID().equals(paramID)) {
							Hashtable hashTable = mitiParam.getValues();
							String pValue = (String) hashTable.get(paramValue);
							if (pValue != null)
								paramValueID = pValue;
						}

					}

					// Escaped so the value can be placed as element text in the request.
					paramValueID = modifyXMLChars(paramValueID);
					parameterExportValueMap.put(paramID, paramValueID);
				}
			}
		}
		File installpathFile = new File(Platform.getInstallLocation().getURL().getFile());
		String temppath = installpathFile.getPath();
		String installpath = modifyXMLChars(temppath);
		impFile = modifyXMLChars(outputFileName);
		LinkedHashMap parameterImportValueMap = new LinkedHashMap();
		
		// The import side is fixed: its bridge identifier and three parameters (install directory,
		// version and output file) come from constants, the platform and the first page.
		parameterImportValueMap.put("Rational Data Architect install directory", installpath);
		parameterImportValueMap.put("Version", "7.5.3");
		parameterImportValueMap.put("File", impFile);
		impTool ="IbmRationalDataArchitect";		
		// getRows skips the File parameter, so this is its only entry in the export map and it is
		// written last.
		parameterExportValueMap.put("File", expFile);
		
		Set exportMap = parameterExportValueMap.entrySet();
		Set importMap = parameterImportValueMap.entrySet();
				
		// Maps the localized combo label to the level keyword the request expects.
		if (mitiValidityChoices.getText().equals(VALIDITY_NO))
			validationLevelStr = "NONE";
		else if (mitiValidityChoices.getText().equals(VALIDITY_BASIC))
			validationLevelStr = "BASIC";
		
		// The result becomes false when execution or reply parsing throws, or when the reply's
		// root element is MimbErrorResponse.
		boolean resultCode = true;
		String runMIMBString = new String("");
		
        /*
         * Build the run request: each element goes on its own line.
         */
        runMIMBString = runMIMBString.concat("<?xml version=" +
        		"'1.0' encoding='UTF-8'" + "?>" + "\n");
        // Attribute values are single-quoted, and each element goes on its own line indented with
        // tabs.
        runMIMBString = runMIMBString.concat("<" + "RunMimbRequest " +
				"validationLevel=" + "'" + validationLevelStr + "'" + " " +
				"userIdentity=" + "'" + "system" + "'" + " " +
		        "requestLog=" + "'" + "true" + "'" +  ">" + "\n");
        runMIMBString = runMIMBString.concat("\t" + "<" + "Import" + " " +
        		        "bridgeIdentifier=" + "'" + impTool + "'" + ">" + "\n");
        
        Iterator importIterator = importMap.iterator();
        while (importIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) importIterator.next();
            // Entries with a null value are left out of the request entirely rather than sent
            // empty.
            if ((String) entry.getValue() != null) {
                // Each entry becomes a line such as <BridgeParameter
                // bridgeParameterIdentifier='File'>a&amp;b.xml</BridgeParameter>.
                runMIMBString = runMIMBString.concat(
                        "\t\t<BridgeParameter bridgeParameterIdentifier='"
                                + (String) entry.getKey() + "'>");
                runMIMBString = runMIMBString.concat((String) entry.getValue());
                runMIMBString = runMIMBString.concat(
                        "</BridgeParameter>" + "\n");
            }
        }
        
        runMIMBString = runMIMBString.concat(
                "\t" + "</Import>" + "\n");
        runMIMBString = runMIMBString.concat("\t<Export" + " " +
        	        "bridgeIdentifier=" + "'" + expTool + "'" + ">" + "\n");
        
		Iterator exportIterator = exportMap.iterator();
		while (exportIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) exportIterator.next();
			if ((String) entry.getValue() != null) {
				runMIMBString = runMIMBString.concat(
					"\t\t<BridgeParameter bridgeParameterIdentifier='" + (String) entry.getKey() + "'>");
				runMIMBString = runMIMBString.concat((String) entry.getValue());
				runMIMBString = runMIMBString.concat(
							"</BridgeParameter>" + "\n");
				}
		}
        runMIMBString = runMIMBString.concat("\t" + "</Export>" + "\n");
        runMIMBString = runMIMBString.concat("</RunMimbRequest>" + "\n");
        
        try {
		// The bridge runs synchronously and returns its reply as an XML string.
		String replyString = MIRModelBridgeInterface.execute(runMIMBString,
				curLanguage, null, null);
		//Now determine if there were any warnings or errors
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The reply is parsed with external general and parameter entities disabled.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document execDocument = builder.parse(new ByteArrayInputStream(
				replyString.getBytes("utf-8")));
		
		//need to save the log for later retrieval
		MitiLog mitiLog = new MitiLog(replyString);
    		replyRunRequest = mitiLog.getLog();
    	//now determine if there are any errors
    	Element replyRoot = execDocument.getDocumentElement();
    	// Any root other than MimbErrorResponse counts as success, including replies that carry
    	// warnings.
    	if(replyRoot.getNodeName().equals("MimbErrorResponse"))
    		resultCode = false;
	      } catch (Exception e) {
	    	  resultCode = false;
	    	  MitiPlugin.getDefault().log("MITIExportOptionsPage:translate:" + e.getLocalizedMessage(), null);
	    	  MitiPlugin.getDefault().trace(e.getLocalizedMessage());
	      }

		return resultCode;
	}
	
	/**
	 * Finds & modifies various characters depending on the pattern. 
	 * 
	 * @param inString
	 * @return
	 */
	private String modifyXMLChars(String inString) {
		/*
         * Replaces characters that are special in XML with their escape
         * sequences. An embedded & that already starts one of the predefined
         * entity references is assumed to be escaped by the user and is kept.
         */

        StringBuffer sb = new StringBuffer();
        // Example: "a<b & c&lt;" becomes "a&lt;b &amp; c&lt;". The bare & is escaped, while the
        // existing &lt; is kept; an empty string returns empty.
        for (int i = 0; i < inString.length(); i++) {
            char c = inString.charAt(i);
            switch (c) {
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '\'':
                sb.append("&apos;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '&':
                // let's look ahead
                String newString = inString.substring(i);
                // look for existing entity references
                if (newString.startsWith("&amp;") ||
                    newString.startsWith("&lt;") ||
                    newString.startsWith("&gt;") ||
                    newString.startsWith("&quot;") ||
                    newString.startsWith("&apos;")) {
                    // we already have an escape sequence, keep the &
                    sb.append(c);
                } else {
                    sb.append("&amp;");
                }
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
	}

	/**
	 * Force refresh.
	 */
	protected void refreshProj() {
		// Refreshes the selected project and all its descendants from the file system; it needs
		// selectedProject set by getValuesFromFirstPage, and a CoreException is logged and traced,
		// not thrown.
		try {
			selectedProject.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			MitiPlugin.getDefault().log("MITIExportOptionsPage:refreshProj:" + e.getLocalizedMessage(), null);
  	    	MitiPlugin.getDefault().trace(e.getLocalizedMessage());
		}
	}

	/**
	 * No condition is checked; the page is always complete.
	 */
	protected boolean validatePage() {	
		
		return true;
	}

	/**
	 * Gets the log
	 * 
	 * @return the log
	 */
	public String getLog() {
		// Returns the log from the last reply translate parsed, or an empty string if none was
		// parsed.
		return replyRunRequest;
	}
	
	  /**
	   * The viewer's input is the table itself, so the elements are the row arrays stored on its
	   * items.
	   */
	  public Object[] getElements(Object inputElement) {
		    Table table = (Table) inputElement;
		    TableItem[] items =  table.getItems();
		    Object[] elements = new Object[items.length];
		    for (int i = 0; i < items.length; i++) {
		      TableItem item = items[i];
		      elements[i] = item.getData();
		    }
		    return elements;
	  }
	  
	  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	  { 
		 
	  }
	  
	  /**
	   * Registered for table selection events, but takes no action; the cursor's listener keeps
	   * the selection in step.
	   */
	  public void handleEvent(Event e) {
	  }

	/**
	 * Every cell may be edited, but modify only stores changes to the value column, so edits to
	 * the option name are dropped.
	 */
	public boolean canModify(Object element, String property){
		 return true;
	}
	
	/**
	 * Prepares the shared combo editor for the row being edited and shows the parameter's
	 * description in the text box.
	 */
	public Object getValue(Object element, String property) 
	{
		Object[] item = (Object[]) element;
		String description = (String) descValues.get((String)(item[0]));
		
		if(property.equals(POSSIBLE_VALUES))
		{
			String key = (String) item[0];
			List values = (List) optionValues.get(key);
			String [] value = new String [values.size()];
			
			if(values.size() > 0)
			{
				for (int i = 0; i < values.size(); i++)
				{
					value[i] = (String) values.get(i);
				}
				
				// One combo editor serves every row, so its items are replaced on each edit with
				// this row's identifiers.
				valuesEditor.setItems(value);
			}
				
			if(values.size() == 0)
			{
			String str = (String) item[1];
			if(str != null)
			{
			String [] test = {str};
			// With no fixed choices the combo gets a single entry holding the current value, so
			// the user can keep it or type a new one.
			valuesEditor.setItems(test);
			}
			else
			{
			String [] test = {""}; 
			valuesEditor.setItems(test);
			}
			}
			
			optionsText.setText(description);
			// The combo editor works on item indexes; the current value's entry is selected, which
			// for free-text parameters is the single entry set just above, and the first entry when
			// the value is not in the list.
			return new Integer(values.size() == 0 ? 0 : currentIndex(item, values));
		}
		
		// The name column's text editor starts empty; modify ignores this column, so the name is
		// unchanged.
		if(property.equals(OPTIONS))
		{
			optionsText.setText(description);
			return "";
		} 
		
		// The combo editor works on item indexes; 0 selects the first entry.
		return new Integer(0);
	}

	/**
	 * Maps the row's current display value to its identifier, using the MitiParameter whose id
	 * matches row[2], and returns that identifier's position in the list. Example: list ["1","2"]
	 * with a current value that maps to "2" gives 1; an unknown or null value gives 0.
	 */
	private int currentIndex(Object[] row, List values)
	{
		String current = (String) row[1];
		if (current == null)
			return 0;
		for (int j = 0; j < paramList.size(); j++) {
			MitiParameter mitiParam = (MitiParameter) paramList.get(j);
			if (mitiParam.getParamID().equals(row[2])) {
				String id = (String) mitiParam.getValues().get(current);
				if (id != null)
					current = id;
			}
		}
		return Math.max(values.indexOf(current), 0);
	}

	/**
	 * Builds one row per bridge parameter element and, as a side effect, refills paramList,
	 * optionValues and descValues, all of which the editing methods and translate depend on.
	 */
	public Vector getRows()
	{
		Vector allRows = new Vector();
		List possibleValues = null;
		String displayName = "";
		String defValue = "";
		paramList = new ArrayList();

		for (int p = 0; p < bridgeParameterList.getLength(); p++) {
			Element node = (Element) bridgeParameterList.item(p);
			String paramID = node.getAttribute("bridgeParameterIdentifier");
			
			// translate supplies File itself from the first page's input file, so it gets no table
			// row.
			if (paramID.equals("File"))  // skip the File parameter
				continue;
			
			displayName = paramID;
			MitiParameter mitiParm = new MitiParameter(paramID, displayName);
			// Order matters: getPossibleValuesList sets defParmValue, which the next row reads as
			// its initial value.
			defValue = getDefaultValue(node);
			possibleValues = getPossibleValuesList(node, mitiParm, defValue);
			paramList.add(mitiParm);
			allRows.add(new Object[] { displayName, defParmValue, paramID});
			
	        optionValues.put(displayName, possibleValues);		
	        descValues.put(displayName, node.getAttribute("description"));
		}
		
		return allRows;
	}

	/**
	 * The viewer passes the TableItem here, and the combo value is an Integer item index, with -1
	 * when the text typed matches no item.
	 */
	public void modify(Object element, String property, Object value) 
	{
	    TableItem item = (TableItem) element;
		List possibleOptions = (List) optionValues.get(item.getText(0));
		CellEditor editor = serverOptionsTableViewer.getCellEditors()[1];
		
		if(property.equals(POSSIBLE_VALUES))
		{
			// For a parameter with choices the index picks its identifier; without choices the
			// text typed in the combo is taken.
			if (((Integer)value).intValue() > -1) 
			{
				if(possibleOptions.size() > 0)
				{
					Integer selectedIndex = (Integer)value;
					String choice = (String)possibleOptions.get(selectedIndex.intValue());
					item.setText(1, choice);
				}
			
				else
				{
					String str = ((CCombo)valuesEditor.getControl()).getText();
					item.setText(1, str);
				}
			}
			else
			{
				// Typed text that matches no item is stored only if the editor reports a value.
				if(editor.getValue() != null)
				{
				String str = ((CCombo)valuesEditor.getControl()).getText();
				item.setText(1, str);
				}
			}
			((Object[]) item.getData())[1] = item.getText(1);
		}
	}
	
	  /**
	   * Gives no images and returns the String held in the row array for columns after the first;
	   * column 0 always gets empty text from it.
	   */
	  protected class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
		    public static final String copyright = "(c) Copyright Sample Vendor 2000, 2004."; //$NON-NLS-1$
		    
		    protected Table table;
		    public TableLabelProvider(Table table) {
		      table.getColumnCount();
		      this.table = table;
		    }
		    
		    public Image getColumnImage(Object element, int columnIndex) {
		      Image image = null;
		   
		      return image;
		    }
		    
		    public String getColumnText(Object element, int columnIndex) {
		      if (columnIndex > 0) {
		        Object o = ((Object[])element)[columnIndex];
		        if (o instanceof String)
		          return (String)o;
		        if (o instanceof Integer) {
		          int i = ((Integer)o).intValue();
		          String[] states;
		          if (columnIndex == 1)
		            states = null;
		          else
		            states = null; 
		          if (i < states.length)
		            return states[i];
		        }
		      }
		      return "";
		    }
	   }

	  /**
	   * Returns the text of the first DefaultValue descendant, or an empty string when that
	   * element or its text is missing; normalize merges adjacent text nodes so the first child
	   * holds the whole text.
	   */
	  private String getDefaultValue(Element inNode) {
		  // Need to get the default
		  String defaultValue = new String("");
		  Node nodeDefaultValue = inNode.getElementsByTagName(
		              "DefaultValue").item(0);
		  if (nodeDefaultValue != null) {
		      nodeDefaultValue.normalize();
		      org.w3c.dom.Text textDefaultValue = (org.w3c.dom.Text) nodeDefaultValue.getFirstChild();               
		     if (textDefaultValue != null) {
		      	    defaultValue = textDefaultValue.getData();                 		                   
		        }
		  }
		  return defaultValue;
	  }
	  
	 /**
	  * Fills the parameter's display-to-identifier map and returns the combo choices. ENUMERATED
	  * gives the PossibleValue identifiers, and the initial value is the display name whose
	  * identifier equals the default, or empty if none matches. BOOLEAN gives True and False with
	  * the raw default; any other type gives no choices and the raw default.
	  */
	 private List getPossibleValuesList(Element inNode, MitiParameter mitiParam, String defaultVal) {
		 
		 Element node = inNode;
		 List possibleOptions = new ArrayList();
		 // Reset first so a default from the previous parameter never carries over when no
		 // possible value matches.
		 setDefaultValue("");	
		 String defValue = defaultVal;	         	         	
            	
		 if (node.getAttribute("type").equals("ENUMERATED")) {	
		         /* need to get the values for each possible value */	
		         NodeList values = node.getElementsByTagName("PossibleValue");
		         for (int q = 0; q < values.getLength(); q++) {
		        	 String paramValueIdentifier =  new String("");
		             String paramValueDisplayName =  new String("");
		             Element valuenode = (Element) values.item(q);        
		             // Get display name
		             if (valuenode != null) {
		                 valuenode.normalize();
		                 // The element's text is the display name, and its identifier attribute is
		                 // what the combo lists and the request sends.
		                 paramValueDisplayName = ((org.w3c.dom.Text) valuenode.getFirstChild()).getData();
		                 paramValueIdentifier = valuenode.getAttribute("identifier");
		                 mitiParam.addValue(paramValueDisplayName, paramValueIdentifier);
		                 possibleOptions.add(paramValueIdentifier);		                 
		                 if (paramValueIdentifier.equals(defValue))
		                	 setDefaultValue(paramValueDisplayName);
		                 }
		             }
		         } else if (node.getAttribute("type").equals("BOOLEAN")) {
			          possibleOptions.add("True");
			          possibleOptions.add("False");
			          setDefaultValue(defValue);
			          mitiParam.addValue("True", "True");
			          mitiParam.addValue("False", "False");
			      } else {
			             setDefaultValue(defValue);
			      }
		 return possibleOptions;
	  
	 }
	
	 /**
	  * Stores into defParmValue, which getRows reads right after this parameter is processed.
	  */
	 private void setDefaultValue(String inValue) {
		 defParmValue = inValue;
	 }
}
