/*
 * Shows a checkbox tree of a project's objects and collects what is needed to create a new XML
 * schema: the checked objects, a root element name, an element-naming choice and a .xsd file name.
 * createDialogArea stacks a label, the inherited tree, two radio buttons and two text fields.
 * Every tree check change and text edit runs updateOKStatus, which enables OK only when something
 * is checked, the root name is not blank, and the file name ends in xsd and does not already exist
 * in the project. buttonPressed copies the inputs into fields on OK, and the getters return them
 * after the dialog closes.
 */
package com.ibm.datatools.project.integration.ui.dialog;

import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;

/**
 * Dialog for the Integration Project that lets the user check the objects to put into
 * a new XML schema and enter the root element name and the schema file name.
 */
public class TargetXMLSchemaDialog extends CheckedTreeSelectionDialog{
	
	private final String SCHEMA_TITLE = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_TITLE;
	private final String SCHEMA_DESCRIPTION = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_DESCRIPTION;
	private final String SCHEMA_LABEL = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_LABEL;
	private final String SELECT_OBJECTS = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_SELECT_OBJECTS;
	private final String ROOT_ELEMENT = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ROOT_ELEMENT;
	private final String ROOT_ELEMENT_NEW = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ROOT_ELEMENT_NEW;
	private final String ELEMENT_NAMES = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ELEMENT_NAMES;
	private final String ELEMENT_NAME_SQL = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ELEMENT_NAMES_USE_SQL;
	private final String ELEMENT_NAME_GENERATE = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ELEMENT_NAMES_GENERATE;
	
	/**
	 * Stays null unless OK was pressed.
	 */
	protected Object[] finalResult;
	protected boolean fileName_ok = true;
	protected boolean itemchecked = false;
	protected Text schemaXMLText;
	protected String xmlSchemaFileName;
	
	/**
	 * Leaf elements recorded as checked by setCheckedState; a leaf is removed again when it is
	 * found unchecked.
	 */
	private List checkedItems = new ArrayList();
	
	/**
	 * Compared case-insensitively, so "a.XSD" is accepted as well as "a.xsd".
	 */
	public static final String FILE_EXTENSION_XSD = "xsd"; //$NON-NLS-1$

	/**
	 * File names are resolved relative to this project's root, both for validation and for the
	 * default name.
	 */
	private IProject fProject;
	/**
	 * Read and cleared only in the no-selection branch of updateOKStatus, so the first validation
	 * with nothing checked disables OK without showing an error.
	 */
	private boolean firstEntry = true;
	
	protected Text rootElementText;
	protected String rootElementName;
	private Button btnElementSQL;
	private Button btnElementGenerate;
	/**
	 * Copied from the generate radio button on OK; false means the SQL-names button was selected.
	 */
	protected boolean generateNewElementName = false;

	
	/**
	 * Container mode makes checking a parent also check its children in the tree, which
	 * setCheckedState relies on when it reads the leaf states.
	 */
	public TargetXMLSchemaDialog(Shell parentShell, ITreeContentProvider provider,
	        ILabelProvider labelProvider, IProject aProject) {
		super(parentShell, labelProvider, provider);
		fProject = aProject;
		setMessage(SELECT_OBJECTS);
		setTitle(SCHEMA_TITLE);
		setContainerMode(true);
	}
	
	/**
	 * Widgets are created top to bottom in display order. The inherited tree is placed between the
	 * description label and the element-naming group by calling super.createDialogArea on the same
	 * one-column composite.
	 */
	protected Control createDialogArea(Composite parent) {
		
		Composite parentComposite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		parentComposite.setLayout(gridLayout);
		
		GridData data= new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.FILL_BOTH);
		parentComposite.setLayoutData(data);
		
		// Create a label
		Composite labelComposite = new Composite(parentComposite, SWT.NONE);
		GridLayout labelCompositeGridLayout = new GridLayout(1, false);
		labelCompositeGridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		labelCompositeGridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		labelComposite.setLayout(labelCompositeGridLayout);
		labelComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label selectLabel = new Label(labelComposite, SWT.NONE);
		selectLabel.setText(SCHEMA_DESCRIPTION);
		
		
		//Create Tree Viewer
		super.createDialogArea(parentComposite);

		//Create groups for element tags
		GridData gd = null;

		Group elementGroup = new Group(parentComposite, SWT.NONE);
		elementGroup.setText(ELEMENT_NAMES);

		GridLayout elementgridLayout = new GridLayout();
		elementgridLayout.numColumns = 4;
		elementgridLayout.verticalSpacing = 5;
		elementGroup.setLayout(elementgridLayout);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 4;
		elementGroup.setLayoutData(gd);

		// create element radio buttons
		btnElementSQL = new Button(elementGroup, SWT.RADIO);  
		btnElementSQL.setText(ELEMENT_NAME_SQL);
		// SQL names are the default choice; the two radio buttons share a group, so selecting one
		// clears the other.
		btnElementSQL.setSelection(true);
		gd = new GridData();
		gd.horizontalSpan = 4;
		btnElementSQL.setLayoutData(gd);

		btnElementGenerate = new Button(elementGroup, SWT.RADIO); 
		btnElementGenerate.setText(ELEMENT_NAME_GENERATE);
		gd = new GridData();
		gd.horizontalSpan = 4;
		btnElementGenerate.setLayoutData(gd);
		
		
		// Create root element label and text box
		Composite rootElementComposite = new Composite(parentComposite, SWT.NONE);
		GridLayout rootElementCompositeGridLayout = new GridLayout(1, false);
		rootElementCompositeGridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		rootElementCompositeGridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		rootElementComposite.setLayout(rootElementCompositeGridLayout);
		rootElementComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label rootElementLabel = new Label(rootElementComposite, SWT.NONE);
		rootElementLabel.setText(ROOT_ELEMENT);
		
		rootElementText = new Text(rootElementComposite, SWT.SINGLE | SWT.BORDER);
		rootElementText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// The default text is set before the modify listener is attached, so no validation runs
		// yet. updateOKStatus reads schemaXMLText and the OK button, and neither exists at this
		// point.
		rootElementText.setText(ROOT_ELEMENT_NEW); 
		
		rootElementText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) { 
				updateOKStatus();
			}
		});
		
		// Create an xmlschema file Name label and text box
		Composite schemaXMLComposite = new Composite(parentComposite, SWT.NONE);
		GridLayout schemaXMLCompositeGridLayout = new GridLayout(1, false);
		schemaXMLCompositeGridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		schemaXMLCompositeGridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		schemaXMLComposite.setLayout(schemaXMLCompositeGridLayout);
		schemaXMLComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label schemaXMLLabel = new Label(schemaXMLComposite, SWT.NONE);
		schemaXMLLabel.setText(SCHEMA_LABEL);
		
		schemaXMLText = new Text(schemaXMLComposite, SWT.SINGLE | SWT.BORDER);
		schemaXMLText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Set before its listener for the same reason, to the first file name not yet present in
		// the project.
		schemaXMLText.setText(getNewFileName()); 
		
		schemaXMLText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) { 
				updateOKStatus();
			}
		});

		// Attaches the context help id to the whole dialog area.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite,
				"com.ibm.datatools.project.integration.ui.new_xml_schma"); //$NON-NLS-1$
				
		return parentComposite;
	}
	
	protected CheckboxTreeViewer createTreeViewer(Composite composite) {
		// expandToLevel(2) opens the top-level items so their children are visible when the dialog
		// appears.
		CheckboxTreeViewer treeViewer = super.createTreeViewer(composite);
		
		//        Expand to a certain level
        treeViewer.expandToLevel(2);
		
        treeViewer.addCheckStateListener(new ICheckStateListener(){
    		public void checkStateChanged(CheckStateChangedEvent event) {
    			// Records the new leaf states before revalidating, so checkedItems matches the
    			// tree when the OK status is computed.
    			setCheckedState(getTreeViewer(), event.getElement());
    			updateOKStatus();
    		}
    	});
        
        return treeViewer;
	}

	/**
	 * For a parent element, walks every leaf below it and syncs each leaf's current check state
	 * into checkedItems; container mode has already changed the check on those leaves. Example:
	 * checking parent P with leaves A and B adds A and B. For a leaf, only that element is synced.
	 */
	void setCheckedState(CheckboxTreeViewer noRelViewer, Object element) {
		ITreeContentProvider provider = (ITreeContentProvider) noRelViewer
				.getContentProvider();
		
		// record the checked status of all leaf children of the selection
		if (provider.hasChildren(element)) {
			Iterator runner = getAllChildren(element, provider).iterator();
			while (runner.hasNext()) {
				Object o = runner.next();
				if (noRelViewer.getChecked(o)) {
					checkedItems.add(o);
				} else {
					checkedItems.remove(o);
				}
			}
		} else {
			// a leaf element
			if (noRelViewer.getChecked(element)) {
				checkedItems.add(element);
			} else {
				checkedItems.remove(element);
			}
		}
		
	}

	/**
	 * Recursively collects leaf descendants only; an element without children returns a list
	 * holding itself. Example: P with children Q (leaves A, B) and C yields [A, B, C]. The initial
	 * capacity is just the direct child count.
	 */
	private List getAllChildren(Object element, ITreeContentProvider provider) {
		if (provider.hasChildren(element)) {
			Object[] children = provider.getChildren(element);
			List elementList = new ArrayList(children.length);
			for (int i = 0; i < children.length; i++) {
				elementList.addAll(getAllChildren(children[i], provider));
			}
			return elementList;
		} 
			
		return Collections.singletonList(element);
	}
	
    protected void buttonPressed(int buttonId) {
		// Values are read here, before super.buttonPressed closes the dialog and disposes the text
		// widgets and buttons.
		if (buttonId == IDialogConstants.OK_ID) {
			// Get the filename that was entered
			finalResult = new Object[getTreeViewer().getCheckedElements().length];
			xmlSchemaFileName = schemaXMLText.getText().trim();
			rootElementName = rootElementText.getText().trim();
			generateNewElementName = btnElementGenerate.getSelection();
			// Get the finalResult
			finalResult = getTreeViewer().getCheckedElements();
		}
		// Lets the base dialog handle OK or Cancel, including closing.
		super.buttonPressed(buttonId);
	}
	
	/**
	 * Holds the elements checked in the tree when OK was pressed, including parents checked
	 * through container mode.
	 */
	public Object[] getFinalResult() {
		return finalResult;
	}
	
	/**
	 * Meaningful only after OK; false otherwise.
	 */
	public boolean generateNewElementName(){
		return generateNewElementName;
	}
	
	/**
	 * Trimmed text of the root element field at OK, or null if the dialog was cancelled.
	 */
	public String getRootElementName(){
		return rootElementName;
	}
	
	public String getXMLSchemaFileName(){
		return xmlSchemaFileName;
	}
	
	/**
	 * Has no effect before the dialog area is built. Afterwards setText fires the modify listener,
	 * so the new name is validated at once.
	 */
	public void setXMLSchemaFileName(String xmlschemaFile){
		if (null != schemaXMLText)
		    schemaXMLText.setText(xmlschemaFile);
	}

	/**
	 * Checks run in a fixed order, and the first failure disables OK and sets its error. Example:
	 * with items checked, root "r" and file "s.xml" that does not exist, the exists check passes
	 * and the extension check reports a wrong extension. A blank file name skips the exists check
	 * because of the length guard and fails in the extension branch.
	 */
	protected void updateOKStatus() {
		
		// The base class sets its own status first; each branch below then replaces that status.
		super.updateOKStatus();
		
		if (getTreeViewer().getCheckedElements().length == 0) {
			// No selections
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			if (firstEntry == false) { // only report an error after first time through the loop
			  updateStatus(new Status(IStatus.ERROR,  "com.ibm.datatools.project.integration.ui", 4, //$NON-NLS-1$
					IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ERROR_NO_SELECTION,null));
			}
			// Cleared only after this branch, so later selections that empty the tree do show the
			// error.
			firstEntry = false;
		} else if (rootElementText.getText().trim().length() == 0) {
			// Invalid root element
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			updateStatus(new Status(IStatus.ERROR,  "com.ibm.datatools.project.integration.ui", 4, //$NON-NLS-1$
					IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ERROR_EMPTY_ROOT,null));
		} else if (schemaXMLText.getText().trim().length() > 0 && getNewTargetFile().exists()) {
			// filename that already exists
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			updateStatus(new Status(IStatus.ERROR,  "com.ibm.datatools.project.integration.ui", 4, //$NON-NLS-1$
					NLS.bind(IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ERROR_FILE_EXISTS,
					new String[]{schemaXMLText.getText().trim()}), null));
		} else if (schemaXMLText.getText().trim().length() == 0 || getNewTargetFile().getFileExtension() == null || !getNewTargetFile().getFileExtension().equalsIgnoreCase(TargetXMLSchemaDialog.FILE_EXTENSION_XSD)) {
			// Wrong Extension
			getButton(IDialogConstants.OK_ID).setEnabled(false);
			updateStatus(new Status(IStatus.ERROR,  "com.ibm.datatools.project.integration.ui", 4, //$NON-NLS-1$
					IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_ERROR_WRONG_EXTENSION,null));
		} else {
			// Everything is OK!
			getButton(IDialogConstants.OK_ID).setEnabled(true);
			// An OK status with an empty message clears any error shown earlier.
			updateStatus(new Status(IStatus.OK, "com.ibm.datatools.project.integration.ui", 0, "", null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}	

	
	//	 Returns the file representing the target XMLSchema file to be created
	public IFile getNewTargetFile(){
		// The trimmed text may include folder segments; it is resolved beneath the project root.
		return fProject.getProject().getFile(schemaXMLText.getText().trim());
	}
	
	/**
	 * Tries the base name with .xsd, then inserts 1, 2, … before the extension until a name is
	 * free in the project. Example: if base.xsd and base1.xsd exist, the loop yields base1.xsd,
	 * then base2.xsd, and returns base2.xsd.
	 */
	public String getNewFileName() {
		String newFileName = ""; //$NON-NLS-1$
		
		int index = 1;
		newFileName = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_NEW_FILENAME +"."+FILE_EXTENSION_XSD; //$NON-NLS-1$
		// The file handle is checked for null before exists() is called on it.
		while( fProject.getProject().getFile(newFileName) != null && fProject.getProject().getFile(newFileName).exists() ){
			newFileName = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_CREATE_XML_SCHEMA_NEW_FILENAME + index + "."+FILE_EXTENSION_XSD; //$NON-NLS-1$
			index++;
		}
			
		return newFileName;
	}
}
