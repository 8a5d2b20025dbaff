package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBCSCreateWizard;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page listing the connection-string options of the chosen OLE DB provider, with the value
 * column editable in place.
 */
public class OLEDBCSOptionsPage extends WizardPage {
	// table of option names and values
	private Table myTable;
	/**
	 * Index of the value column; the editor and populateOptions also write to column 1 directly,
	 * so changing this alone does not move editing.
	 */
	private final int EDITABLECOLUMN = 1;
	// in-place editor of the value column, created on the first showing
	private TableEditor myEditor;

	/**
	 * @param name
	 */
	public OLEDBCSOptionsPage(String name) {
		super(name);
	}

	/**
	 * @param name
	 * @param title
	 */
	public OLEDBCSOptionsPage(String name, String title) {
		super(name);
		setTitle(title);
	}

	/**
	 * @param name
	 * @param title
	 * @param imageDes
	 */
	public OLEDBCSOptionsPage(String name, String title, ImageDescriptor imageDes) {
		super(name, title, imageDes);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// create a composite for this page
		Composite control = new Composite(parent, SWT.NONE);

		// layout the items on the page in only 1 columns
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		control.setLayout(layout);
		
		// set the description of the page
		setDescription(OLEDBMessages.OLEDB_CSOPTIONS_PAGE_DESCRIPTION);

		// create the controls in the page
		createOptionsTable(control);		
		
		// call setControl at the end, otherwise addListeners on items in the page
		// will not work
		setControl(control);		
	}
	
	/**
	 * 
	 * @param parent
	 */
	protected void createOptionsTable(Composite parent) {
		myTable = new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL );
		GridData gridData = new GridData();
    	gridData.verticalAlignment = GridData.BEGINNING;	
    	myTable.setLayoutData(gridData);
		myTable.setLinesVisible(true);
		myTable.setHeaderVisible(true);
		
		TableColumn col = new TableColumn(myTable, SWT.NONE, 0);
		col.setText(OLEDBMessages.OLEDB_OPTIONS_PAGE_NAME);		
		col.setWidth(300);
		col.setResizable(true);

		col = new TableColumn(myTable, SWT.NONE, EDITABLECOLUMN);
		col.setText(OLEDBMessages.COMMON_SUMMARY_PAGE_OPTVALUE);
		col.setResizable(true);
		col.setWidth(300);	
	}	
	
	protected void populateOptions() {
		try {
			// Element 0 holds the option names and element 1 the values, matched by position; the
			// values list must be at least as long as the names list.
			List [] options = getInitialProperties();
			List nameOption = options[0];
			List valueOption = options[1];
			TableItem item ;
			// populate the table in the first column with the found property names
			for(int i=0; i < nameOption.size(); i++) {
				item = new TableItem (myTable, SWT.NONE);
				item.setText(0, (String)nameOption.get(i));
				// populate the value of the property
				item.setText(1, (String)valueOption.get(i));
			}
			// A fixed pixel size is set after filling because the layout data gives no explicit
			// width or height hint.
			myTable.setSize(590,300);
		} 
		catch(SQLException ex) {
			// A failed lookup leaves the table empty and only informs the user; the page still
			// becomes visible.
			MessageDialog.openInformation(getShell(),OLEDBMessages.OLEDB_OPTIONS_PAGE_TITLE, ex.getMessage());
		}
	}
	
	/**
	 * Called on the first showing of the page to add the editor and selection listener to the
	 * table.
	 */
	protected void addTableEditor() {
		// make the value field editable
		final TableEditor editor = new TableEditor(myTable);
		myEditor = editor;
		//The editor must have the same size as the cell and must
		//not be any smaller than 50 pixels.
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		editor.minimumWidth = 50;	
		// editing the second column
		myTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				// Clean up any previous editor control
				Control oldEditor = editor.getEditor();
				// Only one editor Text exists at a time; the previous one is disposed before a new
				// row is edited.
				if (oldEditor!= null) {
					oldEditor.dispose();
				}
				// Identify the selected row
				TableItem item = (TableItem) evt.item;
				// A selection event with no item, such as one caused by deselection, opens no
				// editor.
				if (item == null)
					return;

				// The control that will be the editor must be a child of the Table
				Text newEditor = new Text(myTable, SWT.NONE);
				newEditor.setText(item.getText(1));

				// add listener on the editor
				// upon text modification set the item
				newEditor.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
							//value changed
						Text text = (Text)editor.getEditor();
						// Each keystroke is copied straight into the row's value cell, so the
						// table always holds the current value without a commit step.
						editor.getItem().setText(1, text.getText());
					}
				});
				newEditor.selectAll();
				newEditor.setFocus();
				// Attaching after the text is set and selected puts the editor over column 1 with
				// the full old value highlighted.
				editor.setEditor(newEditor, item, 1);
			}
		});		
	}
	
	/**
	 * 
	 * @return the option names and the option values
	 */
	public List [] getInitialProperties() throws SQLException {
		OLEDBCSCreateWizard csWizard = (OLEDBCSCreateWizard)getWizard();
		String providerCLSID = csWizard.getProviderType();
		String userName = csWizard.getUserID();
		String password = csWizard.getPassword();
		boolean allowSave = csWizard.isUseDefaultID();
		String dataSource = csWizard.getDataSource(providerCLSID);	
		String initCatalog = csWizard.getInitialCatalog();

		// Options are read from the live provider using the wizard's current credentials, so they
		// reflect whatever was entered on earlier pages.
		return csWizard.getAssist().getCSOptions(providerCLSID,
				dataSource,initCatalog,userName, password, allowSave);
	}	
	
	 /**
	  * Rows are reloaded on every showing after clearing the table; the editor is added once.
	  */
	 public void setVisible(boolean visible) {
		 if(visible) {
			if (myEditor != null && myEditor.getEditor() != null) {
				myEditor.getEditor().dispose();
			}
			myTable.removeAll();
			populateOptions();
			if (myEditor == null) {
				addTableEditor();
			}
		 }
		 super.setVisible(visible);
	 }	
}
