/*
 * Provides a JFace title-area dialog for editing an XML pattern: the user either types an
 * XPath-style expression or loads an XML file into a tree and builds the expression from a
 * selected node. Each toolbar button calls traverseTree, which walks from the selected tree item
 * up to its top-level item, and then writes the path, plus an optional suffix, into the pattern
 * field. A modify listener copies that field into value, and getResult returns value together with
 * the loaded file path. The dialog can also check that the pattern compiles as XPath and validate
 * the loaded file against a workspace schema picked from a combo. createDialogArea must build the
 * widgets before create() enables the OK button and before enableValidateButton reads the tree
 * input.
 */
package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.providers.XMLNodeContentProvider;
import com.ibm.datatools.core.internal.ui.providers.XMLNodeLabelProvider;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.xerces.dom.DeferredAttrImpl;
import org.apache.xerces.dom.DeferredTextImpl;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

public class XMLIndexDialog extends TitleAreaDialog{
	
	/**
	 * Fetched in createDialogArea just before the toolbar images are queried from its registry.
	 */
	private ResourceLoader resourceLoader;
	private ToolBar toolBar;
    /**
     * Each pattern tool builds its text from the current tree selection through traverseTree, and
     * the tree selection listener switches which tools are enabled according to the selected
     * node's kind.
     */
    private ToolItem elementOnly;
    private ToolItem attributeChild;
    private ToolItem attributeDescendants;
    private ToolItem textChild;
    private ToolItem textDescendants;
    private ToolItem attributeOnly;

    /**
     * Its input is the parsed DOM Document, or null when no file is loaded or parsing failed;
     * enableValidateButton reads that input.
     */
    private TreeViewer treeViewer;
    
    private Button fileBrowse;
    private Button validateButton;
    private Text xmlPatternText;
    private Text xmlFileText;
	
	/**
	 * When true, selecting any tree node disables all six pattern tools.
	 */
	private Boolean isReadOnly = false;
	/**
	 * Replaced by the constructor argument; each entry is cast to String when the schema combo is
	 * filled.
	 */
	private List schemaList = new ArrayList();
	/**
	 * Kept equal to the pattern field by its modify listener and returned as getResult()[0].
	 */
	private String value; //default xml pattern
	/**
	 * A workspace-relative path resolved with findMember in handleValidate; set from combo
	 * selections and by enableValidateButton.
	 */
	private String selectedXSD ="";
	private Combo xsdCombo;
	/**
	 * Path of the chosen XML file; may stay null when none was given or browsed, and is returned
	 * as getResult()[1].
	 */
	private String xmlFileString;
	String fileExtFilter[] = { "*.xml" };
	private static final String PLUGIN_ID = "com.ibm.datatools.core.ui"; 

	
	/**
	 * A null pattern becomes "" so that setText in createDialogArea and the length check in
	 * create() get a string. The schema list is stored as passed, and a non-empty xmlFile is
	 * parsed once the tree exists.
	 */
	public XMLIndexDialog(Shell parentShell, String value, List xsdList, String xmlFile) {
		super(parentShell);
		schemaList = xsdList;
		this.value = value;
		if (this.value == null) {
			this.value = "";
		}
		xmlFileString = xmlFile;
	}
	
	/*
	 * @see Window#create()
	 */
	public void create() {
		// The OK button only exists after super.create() has built the button bar, so the
		// enablement check has to follow it.
		super.create();
		// enable the OK button only when a pattern is present
		getButton(IDialogConstants.OK_ID).setEnabled(xmlPatternText.getText().length() > 0);
	}
	
	/*
	 * @see Dialog#configureShell(Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ResourceLoader.XMLINDEX_DIALOG_TITLE);
	}
	
	/*
	 * @see Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		// Four columns: the pattern row uses a label, the text spanning two columns and the
		// validate button, and the group below spans all four.
		Composite topLevel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		topLevel.setLayout(layout);
		topLevel.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL | 
				GridData.FILL_VERTICAL));
		
		Label xmlPatternLabel = new Label(topLevel, SWT.NONE);
		xmlPatternLabel.setText(ResourceLoader.XMLINDEX_DIALOG_PATTERN);
		xmlPatternLabel.setLayoutData(new GridData());
		
		xmlPatternText = new Text(topLevel, SWT.BORDER | SWT.SINGLE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		xmlPatternText.setText(value);
		gd.horizontalSpan = 2;
		xmlPatternText.setLayoutData(gd);
		
		// Fires for typing and for setText from the toolbar tools, so value always follows the
		// field; an empty pattern disables OK.
		xmlPatternText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				value = xmlPatternText.getText();
				getButton(IDialogConstants.OK_ID).setEnabled(xmlPatternText.getText().length() > 0);
			}
		});
		
		final Button validateXPath = new Button(topLevel, SWT.PUSH);
        validateXPath.setText(ResourceLoader.XMLINDEX_DIALOG_VALIDATE_XML_PATTERN);
        gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		validateXPath.setLayoutData(gd);
        validateXPath.setLayoutData (new GridData (GridData.HORIZONTAL_ALIGN_END));
        
        // Only checks that the pattern compiles as XPath; it is not evaluated against the loaded
        // document.
        validateXPath.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event event) {
				validateXPath();
			}
		});

        // Reports the button's tooltip as its accessible name for the control itself; when the
        // tooltip is null the default name is left in place.
        validateXPath.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					// only provide toolTip text for the control itself
					return;
				}
				String toolTip = validateXPath.getToolTipText();
				if (toolTip != null) {
					e.result = toolTip;
				}
			}
		});
        
		Group xmlGroup = new Group(topLevel, SWT.NONE);
		xmlGroup.setText(ResourceLoader.XMLINDEX_DIALOG_PATTERN_GENERATION);
		gd = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL | 
				GridData.FILL_VERTICAL);
		gd.horizontalSpan = 4;
		GridLayout xmlGroupLayout = new GridLayout();
		xmlGroupLayout.numColumns = 4;
		
		xmlGroup.setLayout(xmlGroupLayout);
		xmlGroup.setLayoutData(gd);
		
		Text xmlPatternInstructions = new Text(xmlGroup, SWT.READ_ONLY | SWT.WRAP | SWT.MULTI);
		xmlPatternInstructions.setText(ResourceLoader.XMLINDEX_DIALOG_PATTERN_INSTRUCTIONS);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		xmlPatternInstructions.setLayoutData(gd);
		
		Label xmlFileLabel = new Label(xmlGroup, SWT.NONE);
		xmlFileLabel.setText(ResourceLoader.XMLINDEX_DIALOG_XML_FILE);
		// Read-only, so the path only changes through the browse button.
		xmlFileText = new Text(xmlGroup, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		xmlFileText.setLayoutData(gd);
		if (xmlFileString != null) {
			xmlFileText.setText(xmlFileString);
		}
		
		fileBrowse = new Button(xmlGroup, SWT.PUSH);
		fileBrowse.setText(ResourceLoader.XMLINDEX_DIALOG_IMPORT_XML);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 61;
		fileBrowse.setLayoutData(gd);
		
		// A cancelled FileDialog returns null and nothing changes. setXMLInput shows its own error
		// dialog and does not throw, so the path is recorded either way while the tree input may
		// become null; enableValidateButton runs after loading because it depends on that input.
		fileBrowse.addListener (SWT.Selection, new Listener () {
			public void handleEvent (Event event) {
				FileDialog dialog= new FileDialog(fileBrowse.getShell(), SWT.NULL);
				dialog.setFilterExtensions(fileExtFilter);
				String fileName = dialog.open();
				if(fileName != null){
					setXMLInput(fileName);
					xmlFileText.setText(fileName);
					enableValidateButton();
					xmlFileString = fileName;
				}
			}
		});
		
		fileBrowse.setLayoutData (new GridData (GridData.HORIZONTAL_ALIGN_END));
		
		fileBrowse.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					// only provide toolTip text for the control itself
					return;
				}
				String toolTip = fileBrowse.getToolTipText();
				if (toolTip != null) {
					e.result = toolTip;
				}
			}
		});
		
		Label xsdIDLabel = new Label(xmlGroup, SWT.NONE);
		xsdIDLabel.setText(ResourceLoader.XMLINDEX_DIALOG_XSD_LOCATION);
		// Filled from schemaList; select(0) shows the first schema, and since a programmatic
		// select sends no selection event, enableValidateButton is what copies it into
		// selectedXSD.
		xsdCombo = new Combo(xmlGroup, SWT.BORDER | SWT.READ_ONLY);
		for(int i=0; i<schemaList.size(); i++) {
			xsdCombo.add((String)schemaList.get(i));
		}
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		xsdCombo.setText("");
		xsdCombo.setLayoutData(gd);
		// A user choice in the combo updates selectedXSD directly.
		xsdCombo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String newXSD = xsdCombo.getText();
				setXSD(newXSD);
			}
		});
		xsdCombo.select(0);
		
		validateButton = new Button(xmlGroup, SWT.PUSH);
		validateButton.setText(ResourceLoader.XMLINDEX_DIALOG_VALIDATE_XML);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 61;
		validateButton.setLayoutData(gd);
		
		validateButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleValidate();
			}
		});
		
		validateButton.setLayoutData (new GridData (GridData.HORIZONTAL_ALIGN_END));
        
		validateButton.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					// only provide toolTip text for the control itself
					return;
				}
				String toolTip = validateButton.getToolTipText();
				if (toolTip != null) {
					e.result = toolTip;
				}
			}
		});
		
		Text xmlTreeText = new Text(xmlGroup, SWT.READ_ONLY | SWT.WRAP | SWT.MULTI);
		xmlTreeText.setText(ResourceLoader.XMLINDEX_DIALOG_PATTERN_BUILDER_INSTRUCTIONS);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		xmlTreeText.setLayoutData(gd);
		
		// For individual tool items the accessible name is that item's tooltip; for the toolbar
		// itself the handler returns early and leaves the default.
		toolBar = new ToolBar(xmlGroup, SWT.FLAT | SWT.WRAP | SWT.RIGHT);
		toolBar.setBackground(xmlGroup.getBackground());
		toolBar.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID == ACC.CHILDID_SELF) {
					// aggregate case: pass up to container for a result
					return;
				}
				
				ToolItem item = ((ToolBar)toolBar).getItem(e.childID);
				if (item == null) {
					return;
				}
				String toolTip = item.getToolTipText();
				if (toolTip != null) {
					e.result = toolTip;
				}
			}
		});

		resourceLoader = ResourceLoader.getResourceLoader();
		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		toolBar.setLayoutData(gd);
		// traverseTree returns null when nothing is selected, and then the pattern is left
		// unchanged. Example: attribute id under element item under root catalog gives
		// "/catalog/item/@id".
		elementOnly = new ToolItem(toolBar, SWT.PUSH | SWT.MULTI);
		elementOnly.setText(ResourceLoader.XMLINDEX_DIALOG_ELEMENT_ONLY);
		elementOnly.setImage(resourceLoader.queryImageFromRegistry("tbar_element_norm.gif")); //$NON-NLS-1$
		elementOnly.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event  event) {
				String item = traverseTree();
				if(item != null)
					xmlPatternText.setText(item); 
			}
		});
		
		// Appends "/@*", all attributes of the selected element: "/catalog/item" becomes
		// "/catalog/item/@*".
		attributeChild = new ToolItem(toolBar, SWT.PUSH | SWT.MULTI);
		attributeChild.setText(ResourceLoader.XMLINDEX_DIALOG_ATTRIBUTE_CHILDREN);
		attributeChild.setImage(resourceLoader.queryImageFromRegistry("tbar_attribChild_norm.gif")); //$NON-NLS-1$
		attributeChild.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event  event) {
				String item = traverseTree();
				if(item != null)
					xmlPatternText.setText(item + "/@*"); 
			}
		});
		
		// Appends "//@*", attributes of the element and of every element below it.
		attributeDescendants = new ToolItem(toolBar, SWT.PUSH | SWT.MULTI);
		attributeDescendants.setText(ResourceLoader.XMLINDEX_DIALOG_ATTRIBUTE_DESCENDANTS);
		attributeDescendants.setImage(resourceLoader.queryImageFromRegistry("tbar_attribDecend_norm.gif")); //$NON-NLS-1$
		attributeDescendants.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event  event) {
				String item = traverseTree();
				if(item != null)
					xmlPatternText.setText(item + "//@*"); 
			}
		});
		
		// For a selected text node traverseTree returns only the parent element's path, so this
		// yields, for example, "/catalog/item/text()".
		textChild = new ToolItem(toolBar, SWT.PUSH | SWT.MULTI);
		textChild.setText(ResourceLoader.XMLINDEX_DIALOG_TEXT_CHILDREN);
		textChild.setImage(resourceLoader.queryImageFromRegistry("tbar_textChild_norm.gif")); //$NON-NLS-1$
		textChild.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event  event) {
				String item = traverseTree();
				if(item != null)
					xmlPatternText.setText(item + "/text()"); 
			}
		});
		
		// Appends "//text()", text nodes at any depth below the selected element.
		textDescendants = new ToolItem(toolBar, SWT.PUSH | SWT.MULTI);
		textDescendants.setText(ResourceLoader.XMLINDEX_DIALOG_TEXT_DESCENDANTS);
		textDescendants.setImage(resourceLoader.queryImageFromRegistry("tbar_textDecend_norm.gif")); //$NON-NLS-1$
		textDescendants.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event  event) {
				String item = traverseTree();
				if(item != null)
					xmlPatternText.setText(item + "//text()"); 
			}
		});
		
		attributeOnly = new ToolItem(toolBar, SWT.PUSH | SWT.MULTI);
		attributeOnly.setText(ResourceLoader.XMLINDEX_DIALOG_ATTRIBUTE_ONLY);
		attributeOnly.setImage(resourceLoader.queryImageFromRegistry("tree_attribute.gif")); //$NON-NLS-1$
		attributeOnly.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event  event) {
				String item = traverseTree();
				if(item != null)
					xmlPatternText.setText(item); 
			}
		});
		
		
		// The label provider's text for each item is what traverseTree uses as a path step, so the
		// generated patterns follow those labels.
		treeViewer = new TreeViewer(xmlGroup, SWT.H_SCROLL | SWT.BORDER);
		treeViewer.setContentProvider(new XMLNodeContentProvider());
		treeViewer.setLabelProvider(new XMLNodeLabelProvider());
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		gd.heightHint = 300;
		treeViewer.getTree().setLayoutData(gd);
		
		// Only the first selected item decides the state. Text nodes allow only the text-child
		// tool, attribute nodes only the attribute-only tool, and any other node allows every tool
		// except attribute-only.
		treeViewer.getTree().addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event  event) {
				TreeItem treeItems[] = treeViewer.getTree().getSelection();
				TreeItem aNode = treeItems[0];
				if(isReadOnly) {
					// in view mode all pattern tools are disabled; the tree can still be traversed
					elementOnly.setEnabled(false);
					attributeChild.setEnabled(false);
					attributeDescendants.setEnabled(false);
					textChild.setEnabled(false);
					textDescendants.setEnabled(false);
					attributeOnly.setEnabled(false);
				}
				else if(aNode.getData() instanceof DeferredTextImpl){
					textChild.setEnabled(true);
					elementOnly.setEnabled(false);
					attributeChild.setEnabled(false);
					attributeDescendants.setEnabled(false);
					textDescendants.setEnabled(false);
					attributeOnly.setEnabled(false);
				}
				else if(aNode.getData() instanceof DeferredAttrImpl){
					elementOnly.setEnabled(false);
					attributeChild.setEnabled(false);
					attributeDescendants.setEnabled(false);
					textChild.setEnabled(false);
					textDescendants.setEnabled(false);
					attributeOnly.setEnabled(true);
				}
				else {
					elementOnly.setEnabled(true);
					attributeChild.setEnabled(true);
					attributeDescendants.setEnabled(true);
					textChild.setEnabled(true);
					textDescendants.setEnabled(true);
					attributeOnly.setEnabled(false);
				}
			}
		});
		
		// Runs after the tree viewer exists, because setXMLInput sets its input.
		if(xmlFileString!= null && xmlFileString.length() >0) setXMLInput(xmlFileString);
		
		// Called after any initial load, so validation starts enabled only when there is at least
		// one schema and a parsed document.
		enableValidateButton();
		setMessage(ResourceLoader.XMLINDEX_DIALOG_INSTRUCTIONS);
		return parent;
	}
	
	/**
	 * Inherited createButtonBar() from TitleAreaDialog
	 */
	protected Control createButtonBar(Composite parent) {
		return super.createButtonBar(parent);
	}
	
	/**
	 * Loads the XML file into the tree viewer
	 * 
	 */
	private void setXMLInput(String xmlFilePath) {
		// doc stays null on any failure, so setInput(null) below clears the tree and later
		// disables validation.
		Document doc = null;
		try {
			File file = new File(xmlFilePath);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// do not resolve external entities
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			doc = db.parse(file);
			// Merges adjacent text nodes so each run of text shows as a single tree node.
			doc.getDocumentElement().normalize();
		}
		catch (SAXParseException e) {
			Status status = new Status(IStatus.ERROR, 
					PLUGIN_ID, 
					IStatus.OK, ResourceLoader.XMLINDEX_DIALOG_INVALID_XML_ERROR, null);
			ErrorDialog.openError(fileBrowse.getShell(),
					ResourceLoader.XMLINDEX_DIALOG_XML_PARSING_ERROR, null,
					status);
		}
		catch (Exception e) {
			e.printStackTrace();
			Status status = new Status(IStatus.ERROR, 
					PLUGIN_ID, 
					IStatus.OK, e.getLocalizedMessage(), null);
			ErrorDialog.openError(fileBrowse.getShell(),
					ResourceLoader.XMLINDEX_DIALOG_XML_PARSING_ERROR, null,
					status);
		}
		treeViewer.setInput(doc);
	}
	
	private String traverseTree() {
		TreeItem treeItems[] = treeViewer.getTree().getSelection();
		if(treeItems.length > 0) {
			TreeItem element=treeItems[0];
			String item="";
			if(((Node)element.getData()).getNodeType() == Node.ATTRIBUTE_NODE) {
				item = "/@" + element.getText().trim();
			}
			else if(((Node)element.getData()).getNodeType() == Node.TEXT_NODE){
				// a text node adds no step of its own
			}
			else {
				item = "/" + element.getText().trim();
			}
			// Stops at a top-level item. Example: text under item under catalog starts as "",
			// becomes "/item", then "/catalog/item".
			while(element.getParentItem() != null) {
				item = "/" + element.getParentItem().getText().trim() + item;
				element = element.getParentItem();
			}
			return item;
		}
		return null;
	}
	
	/**
	 * Index 0 is the pattern and index 1 the XML file path, which can be null.
	 */
	public String[] getResult() {
		String[] res = new String[2];
		res[0] = value;
		res[1] = xmlFileString;
		return res;
	}
	
	/**
	 * Validation needs at least one schema and a loaded document. When enabling, the current combo
	 * text is copied into selectedXSD, which covers the initial select(0).
	 */
	private void enableValidateButton(){
		if (xsdCombo.getItemCount() == 0 || treeViewer.getInput() == null) {
			validateButton.setEnabled(false);
		}else {
			validateButton.setEnabled(true);
			setXSD(xsdCombo.getText());
		}
	}
	
	private void handleValidate() {
		try {
			// The W3C XML Schema language URI, so the schema file is compiled as an XSD.
			SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			
			// findMember returns null when the path names nothing in the workspace; an error is
			// shown and validation stops.
			IResource folderResource = ResourcesPlugin.getWorkspace().getRoot().findMember(selectedXSD);
			if (folderResource == null) { //if selected XSD does not exist in the workspace
				Status status = new Status(IStatus.ERROR, 
						PLUGIN_ID, 
						IStatus.OK, ResourceLoader.XMLINDEX_DIALOG_XML_SCHEMA_DOES_NOT_EXIST, null);
				ErrorDialog.openError(getShell(),
						ResourceLoader.XMLINDEX_DIALOG_XML_VALIDATION_ERROR, null,
						status);
				return;
			}
			// The workspace resource is turned into a filesystem File via getLocation, because
			// newSchema here takes a File.
			IPath fullPath = folderResource.getFullPath();
			IFile schemaLocation = ResourcesPlugin.getWorkspace().getRoot().getFile(fullPath);
			IPath path = schemaLocation.getLocation();
			String osPath = path.toOSString();
			File osFile = new File(osPath);
			Schema schema = factory.newSchema(osFile);
			Validator validator = schema.newValidator();
			// The file is re-read from the path in the text field, not taken from the DOM shown in
			// the tree.
			File xmlFile = new File(xmlFileText.getText());
			Source source = new StreamSource(xmlFile);
			validator.validate(source);
		}catch (Exception ex) {
			Status status = new Status(IStatus.ERROR, 
					PLUGIN_ID, 
					IStatus.OK, ex.getLocalizedMessage(), null);
			ErrorDialog.openError(getShell(),
					ResourceLoader.XMLINDEX_DIALOG_XML_VALIDATION_ERROR, null,
					status);
			return;
		}
		// Success is reported with an INFO status, shown through ErrorDialog.
		Status status = new Status(IStatus.INFO, 
				PLUGIN_ID, 
				IStatus.OK, ResourceLoader.XMLINDEX_DIALOG_XML_VALIDATED, null);
		ErrorDialog.openError(getShell(),
				ResourceLoader.XMLINDEX_DIALOG_XML_VALIDATION_SUCCESS, null,
				status);
	}
	
	private void setXSD(String inXSD) {
		selectedXSD = inXSD;
	}
	
	/**
	 * Uses the default JAXP XPath; compile only checks syntax, so a valid pattern may still match
	 * nothing in the file.
	 */
	private void validateXPath() {
		String xmlPattern = xmlPatternText.getText();
		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();
		try {
			xpath.compile(xmlPattern);
		}catch (XPathExpressionException xpathExc) {
			Status status = new Status(IStatus.ERROR, 
					PLUGIN_ID, 
					IStatus.OK, xpathExc.getLocalizedMessage(), null);
			ErrorDialog.openError(getShell(),
					ResourceLoader.XMLINDEX_DIALOG_XML_PATTERN_VALIDATION_ERROR, null,
					status);
			return;
		}
		MessageDialog.openInformation(getShell(),
				ResourceLoader.XMLINDEX_DIALOG_XML_PATTERN_VALIDATION_SUCCESS, //$NON-NLS-1$
				ResourceLoader.XMLINDEX_DIALOG_XML_PATTERN_VALID_XML_PATTERN); //$NON-NLS-1$
	}
}
