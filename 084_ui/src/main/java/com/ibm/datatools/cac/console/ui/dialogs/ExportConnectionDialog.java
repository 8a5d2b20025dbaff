package com.ibm.datatools.cac.console.ui.dialogs;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.DirectoryValidationRule;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.cac.common.FilenameValidationRule;
import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.console.ui.explorer.providers.ConsoleExplorerManager;
import com.ibm.datatools.cac.console.ui.util.ImportExportConnectionHandler;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.console.ui.virtual.IRootNode;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.util.ArrayList;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ExportConnectionDialog extends ExtendedDialog 
{
	/*
	 * Stores the panel which all the widgits will be contained in.
	 */
	private Composite container = null;
	
	/*
	 * Displays the connections that will be copied
	 */
	private CheckboxTableViewer connectionsViewer;
	
	/*
	 * The ID for the help that corisponds to this dialog.
	 */
	private static final String HELP_ID = "export_connections";  //$NON-NLS-1$

	/*
	 * The width of the connection list.
	 */
	private static final int SIZING_SELECTION_WIDGET_WIDTH = 400;
	
	/*
	 * This list holds the names of all the connections that can be exported.
	 */
	private ArrayList<String> connectionsList = new ArrayList<String>();
	
	/*
	 * The field to specify the name of the export file.
	 */
	private Text fileNameText;
	
	/*
	 * The handler of the field that allows you to to specify the export file name.
	 */
	private ControlDecorationHandler fileNameHandler;
	
	/*
	 * The handler of the field for the export directory.
	 */
	private ControlDecorationHandler directoryNameHandler;
	
	/*
	 * Validates that at least one connection has been selected.
	 */
	private ControlDecorationHandler connectionListHandler;
	
	/*
	 * Selects the directory for the export file.
	 */
	private Combo directoryNameField;
	
	/**
	 * Public constructor
	 * @param parent
	 */
	public ExportConnectionDialog (Shell parent)
	{
		super (parent);
	}
	
	/**
	 * Returns the help id for the dialog.
	 */
	public String getHelpId()
	{
		return HELP_ID;
	}
	
	  /**
     * This method creates a custom title for the dialog window.
     */
    protected void configureShell(Shell shell) {
    	super.configureShell(shell);
		shell.setText(Messages.EXPORT_CONNECTIONS_DIALOG_TITLE);
	}
    
    /**
     * Create the contents of the dialog.  This overrides the default and uses a "grid" layout
     * manager.  This layout is like the HTML table layout and very powerful.
     */
    public Control createDialogArea(Composite parent) 
    {
    	/*
    	 * Get the default panel from the model.
    	 */
    	container = (Composite) super.createDialogArea(parent);
    	// The dialog area has two parts: a group holding the checkbox list with select and
    	// deselect buttons, and a three-column row for the directory and file name.
    	GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		container.setLayout(gridLayout);  
		
		
		/*
		 * Start a panel that the Export Connections selection components are stored.
		 */
		final Group exportConnectionGroup = new Group(container, SWT.NONE);
		exportConnectionGroup.setText(Messages.EXPORT_CONNECTIONS_DIALOG_GROUP);
		exportConnectionGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout exportConnectionGroupGridLayout = LayoutUtilities.getDefaultGroupGridLayout();
		exportConnectionGroupGridLayout.numColumns = 2;
		exportConnectionGroup.setLayout(exportConnectionGroupGridLayout);
		
		/*
		 * This viewer will contain the connections that exist. The user will check the connections
		 * that he wants to export.
		 */
		connectionsViewer = CheckboxTableViewer.newCheckList(
				exportConnectionGroup, SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
		connectionsViewer.getTable().setLayoutData(data);
		connectionsViewer.setLabelProvider(new ConnectionListLabelProvider());
		IStructuredContentProvider contentProvider = new ConnectionListContentProvider();
		connectionsViewer.setContentProvider(contentProvider);
		
		Font font = parent.getFont();
		container.setFont(font);
		connectionsViewer.getControl().setFont(font);
		
		/*
		 * This makes sure that the connections will be sorted alphabetically.		
		 */
		connectionsViewer.setSorter(new ViewerSorter());
		
		/**
		 * This manages the error/decoration image that will be in the top corner of the widget.
		 */
		connectionListHandler = FieldHandler.createDecorator(getFieldHandler(), Messages.EXPORT_CONNECTIONS_DIALOG_NO_CONNECTIONS, connectionsViewer.getTable(), new ConnectionTableValidationRule());
		
		/**
		 * This validates that the user has at least one connection checked.
		 */
		connectionsViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				connectionListHandler.doValidation();
			}
		});		
		
		Button selectAllButton = new Button (exportConnectionGroup, SWT.NONE);
		selectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				connectionsViewer.setAllChecked(true);
				connectionListHandler.doValidation();
			}
		});
        selectAllButton.setText(Messages.EXPORT_CONNECTIONS_DIALOG_SELECT_ALL);
        GridData selectAllGridData = new GridData();
		selectAllGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(selectAllButton);
		selectAllGridData.verticalIndent = 5;
		selectAllButton.setLayoutData(selectAllGridData);
			
		Button deselectAllButton = new Button (exportConnectionGroup, SWT.NONE);
		deselectAllButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				connectionsViewer.setAllChecked(false);
				connectionListHandler.doValidation();
			}
		});
		deselectAllButton.setText(Messages.EXPORT_CONNECTIONS_DIALOG_DESELECT_ALL);
        GridData deselectAllGridData = new GridData();
		deselectAllGridData.widthHint = LayoutUtilities.getPreferredButtonWidth(deselectAllButton);
		deselectAllGridData.verticalIndent = 5;
		deselectAllButton.setLayoutData(deselectAllGridData);
			
		/*
		 * This section is for the label, combo box and browse button that selects where
		 * the connections will be exported to.
		 */
		Composite directoryGroup = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        directoryGroup.setLayout(layout);
        directoryGroup.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));  

        final Label destinationLabel = new Label (directoryGroup, SWT.NONE);
	    destinationLabel.setText(Messages.EXPORT_CONNECTIONS_DIALOG_DIRECTORY);
        
        directoryNameField = new Combo (directoryGroup, SWT.DROP_DOWN | SWT.BORDER);
  	    GridData data2 = new GridData (GridData.FILL_HORIZONTAL);
  	    data2.widthHint = 95;
	    directoryNameField.setLayoutData(data2);	
	    
		/*
		 * This manages the decoration of the directory field.
		 * Add a decoration to the field for validation of directory.
		 */
		directoryNameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.DIRECTORY_VALIDATION_RULE_INVALID, directoryNameField);
		DirectoryValidationRule rule = new DirectoryValidationRule(directoryNameField);
		directoryNameHandler.addValidationRule(rule);

		/*
		 * Validates the widget when the value in it changes.
		 */
		directoryNameField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				directoryNameHandler.doValidation();
			}
		});		
		
		GridData gridData = new GridData();
		Button browseButton = new Button(directoryGroup, SWT.PUSH);
		browseButton.setText(Messages.EXPORT_CONNECTIONS_DIALOG_BROWSE);
		browseButton.setLayoutData(gridData);
		// The width hint is set after the button text, so the preferred width is measured with the
		// final label; the data object is already attached, so the later change still takes
		// effect.
		gridData.widthHint = LayoutUtilities.getPreferredButtonWidth(browseButton);
		FieldHandler.adjustForRequiredIcon(browseButton);
		browseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handlebrowseButtonPressed();
			}
		});
		
		final Label fileLabel = new Label (directoryGroup, SWT.NONE);
		fileLabel.setText(Messages.EXPORT_CONNECTIONS_DIALOG_FILE_NAME);
		fileLabel.setLayoutData(new GridData());
		
		// The style is given as a raw value rather than named SWT constants.
		fileNameText = new Text (directoryGroup, 2052);
		FieldHandler.adjustForRequiredIcon(fileNameText);
		GridData gd = new GridData(SWT.FILL, GridData.CENTER, true, false);
	    fileNameText.setLayoutData (gd);
	    
		/*
		 * This manages the decoration of the file name widget.
		 */
		fileNameHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.FILENAME_VALIDATION_RULE_REQUIRED, fileNameText );
		// Add a decoration to the textfield for validation of the file name.
		FilenameValidationRule fileValidationRule = new FilenameValidationRule(fileNameText);
		fileNameHandler.addValidationRule(fileValidationRule);
		
		/*
		 * Validates the widget when the value in it changes.
		 */
		fileNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				fileNameHandler.doValidation();
			}
		});
		
		// The viewer is filled last, after the sorter and the label and content providers are in
		// place, so the first display is already sorted and labelled.
		initializeViewer();
		return container;
    }
    
    /**
     * Method to populate the viewer.
     */
    private void initializeViewer()
    {
		ConsoleExplorerManager consoleExplorerManager = ConsoleExplorerManager.INSTANCE;
		IRootNode knownServer = consoleExplorerManager.getRootKnownServerNode();
		if(knownServer != null)
		{
			// Only display names are listed; they are mapped back to nodes on export by matching
			// names, so two servers with the same display name are both exported when that name is
			// checked.
			int n = knownServer.getChildrenArray().length;
			for(int i = 0; i < n; i++)
			{
				IOperatorNode server = (IOperatorNode)knownServer.getChildrenArray()[i];
				connectionsList.add(server.getDisplayName());
			}
		}
		// With no known-server root the list stays empty, so the list rule blocks OK.
		connectionsViewer.setInput(connectionsList);
    }

    /**
     * This method returns a list with all the connections that were checked for export.
     * @return a list of selected connections
     */
    private ArrayList<IOperatorNode> getSelectedConnections()
    {
    	// Each known server is compared with every checked name, a nested scan proportional to
    	// servers times selections; nodes come back in tree order, not in the sorted display
    	// order.
    	Object[] selections = connectionsViewer.getCheckedElements();
    	ArrayList<IOperatorNode> selectedOperatorNodes = new ArrayList<IOperatorNode>();
		ConsoleExplorerManager consoleExplorerManager = ConsoleExplorerManager.INSTANCE;
		IRootNode knownServer = consoleExplorerManager.getRootKnownServerNode();
		if(knownServer != null)
		{
		int n = knownServer.getChildrenArray().length;
			for(int i = 0; i < n; i++)
			{
				IOperatorNode server = (IOperatorNode)knownServer.getChildrenArray()[i];
				String curName = server.getDisplayName();
				for (Object o : selections) {
					if (o instanceof String) {
						String curSelectedConnection = (String) o;
						if (curSelectedConnection.equals(curName)) {
							selectedOperatorNodes.add(server);
						}
					}
				}
			}
	
			return selectedOperatorNodes;
		}
		return selectedOperatorNodes;
    }
    
    /**
     * Returns the directory path that the connections will be exported to.
     * @return the desired directory path
     */
    protected String getDestinationValue()
	{
		return directoryNameField.getText().trim();
	}
	
    /**
     * This code gets called when the user presses the browse button to select the folder. This method
     * opens up a directory dialog and displays the selected folder.
     */
	protected void handlebrowseButtonPressed() 
	{
		DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SAVE );
		dialog.setMessage(Messages.EXPORT_CONNECTIONS_DIALOG_DIRECTORY_EXPORT_DESC);
		dialog.setText(Messages.EXPORT_CONNECTIONS_DIALOG_TITLE);
		// The browse dialog opens at the current directory text; if the user cancels, the field is
		// left unchanged but is still validated.
		dialog.setFilterPath(getDestinationValue());
		String selectedDirectoryName = dialog.open();
		if (selectedDirectoryName != null)
		{
			directoryNameField.setText(selectedDirectoryName);
		}
		directoryNameHandler.doValidation();
	}
	
	protected void okPressed ()
	{
		FieldHandler fhandler = getFieldHandler();
		// All field rules are checked first; if any fails the dialog stays open and nothing is
		// saved.
		if (!fhandler.validateInput(true))
		{
			return;
		}

		// Directory and file name are trimmed, matching the value getDestinationValue returns.
		ImportExportConnectionHandler.saveConnections(getSelectedConnections(), directoryNameField.getText().trim(), fileNameText.getText().trim());
		
		super.okPressed();
	}
	
	/**
	 * This is the class that checks to see makes sure that at least one element is checked in a viewer.
	 */
	private class ConnectionTableValidationRule implements IValidationRule
	{

		/* (non-Javadoc)
		 * @see com.ibm.datatools.cac.common.IValidationRule#validateText(java.lang.String)
		 */
		public ValidationMessage validateText(String text) 
		{
			if (connectionsViewer.getCheckedElements().length < 1)
			{
				return new ValidationMessage(Messages.EXPORT_CONNECTIONS_DIALOG_NO_CONNECTIONS);
			}
			
			return null;
		}	
	}

	
	
	/**
	 * Shows connection names as they are; any element that is not a String is shown as an empty
	 * label.
	 */
	private class ConnectionListLabelProvider extends LabelProvider implements ILabelProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
		 */
		public String getText(Object element) {
			if (element instanceof String) {
				return (String) element;
			}
			return "";
		}

	}

	private class ConnectionListContentProvider implements IStructuredContentProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Only an ArrayList input produces elements; any other input makes this return null.
			if (inputElement instanceof ArrayList<?>) {
				ArrayList<String> list = (ArrayList<String>) inputElement;
				return list.toArray();
			}
			return null;
		}


		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}
}
