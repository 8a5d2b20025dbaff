package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.routines.oledb.OLEDBMessages;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBCreateWizardAssist;
import com.ibm.datatools.routines.oledb.ui.wizard.OLEDBUdfCreateWizard;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Wizard page that maps each selected OLE DB column to a DB2 type and lets the user change that
 * type and reorder the rows.
 */
public class OLEDBColumnMappingPage extends WizardPage {
	// mapping table
	protected Table myTable;
	// three buttons in the page
	protected Button changeButton,moveUpButton, moveDownButton;
	// reference to the wizard
	private OLEDBUdfCreateWizard myWizard;
	
	/**
	 * @param name
	 * @param title
	 * @param imageDes
	 */
	public OLEDBColumnMappingPage(String name, String title,
			ImageDescriptor imageDes) {
		super(name, title, imageDes);
	}
	
	/**
	 * @param name
	 * @param title
	 */
	public OLEDBColumnMappingPage(String name, String title) {
		super(name);
		setTitle(title);
	}
	
	/**
	 * @param name
	 */
	public OLEDBColumnMappingPage(String name) {
		super(name);
	}
	
	/**
	 * Method for creating UI based on the controls in the page's model.
	 * 
	 * @param parent
	 *            parent widget
	 */
	public void createControl(Composite parent) {
		// create a composite for this page
		Composite control = new Composite(parent, SWT.NONE);

		// layout the items on the page in two columns
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		control.setLayout(layout);
		
		// set the description of the page
		setDescription(OLEDBMessages.OLEDB_MAPPING_PAGE_DESCRIPTION);

		// create the controls in the page
		createMappingLabel(control);
		createMappingTable(control);
		createButtonPanel(control);
		
		// The wizard is fetched after the table and buttons are built; that is possible because
		// their listeners only use it when they fire.
		myWizard = (OLEDBUdfCreateWizard) getWizard();
		
		// call setControl at the end, otherwise addListeners on items in the page
		// will not work
		setControl(control);		
	}
	
	/**
	 * 
	 * @param parent
	 */
	protected void createMappingLabel(Composite parent) {
        final Label label = new Label(parent, SWT.LEFT);
        label.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_MAPPING);
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        label.setLayoutData(gd);
	}
	
	/**
	 * 
	 * @param parent
	 */
	protected void createMappingTable(Composite parent) {
		myTable = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL );
		myTable.setLinesVisible(true);
		myTable.setHeaderVisible(true);
		
		GridData gridData = new GridData();
		gridData.horizontalSpan = 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		myTable.setLayoutData(gridData);		
		myTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				enableButtons();
			}
		});
		
		TableColumn col = new TableColumn(myTable, SWT.NONE, 0);
		col.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_NAME);		
		col.setWidth(170);
		col.setResizable(true);

		col = new TableColumn(myTable, SWT.NONE, 1);
		col.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_OLEDB);
		col.setWidth(170);	
		col.setResizable(true);

		col = new TableColumn(myTable, SWT.NONE, 2);
		col.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_DB2);
		col.setWidth(170);	
		col.setResizable(true);
	}	
	
	/**
	 * Fills the mapping table with the OLEDB column name, the OLEDB type and the DB2 type
	 * of each selected column.
	 */
	protected void addTableRows() {
		// Example: columns A and B give the string 'A','B'; no columns give an empty string.
		String [] columnNames = myWizard.getSelectedColumns();
		// build a quoted, comma separated list of the selected column names
		StringBuffer strInput = new StringBuffer(300);
		for(int i=0; i < columnNames.length - 1 ; i++) {
			strInput.append("'").append(columnNames[i]).append("',");
		}
		if(columnNames.length > 0) {
			strInput.append("'").append(columnNames[columnNames.length - 1]).append("'");
		}
		try {
			List [] outputList = myWizard.getAssist().getFullColumnsInfo(myWizard.getConnectionString(), 
					myWizard.getSourceDataSQL(),strInput.toString());
			// start computing the mapping table values
			myTable.removeAll();
			TableItem item ;
			int size = outputList[0].size();
			for(int i = 0; i < size; i++) {
				// OLEDB Column Name, OLEDB Column Type, DB2 Field Definition 
				String [] values = new String[3];
				List parsedList ;
				List colProps = new ArrayList();
				values[0] = (String)outputList[0].get(i);
				values[1] = (String)outputList[1].get(i);
				// Element 1 of the parsed result is the bare DB2 type and element 2 the FOR BIT
				// DATA flag.
				parsedList = OLEDBCreateWizardAssist.parseDB2Type((String)outputList[2].get(i),
						null, false);
				String DB2Type = (String)parsedList.get(1);
				// The order of colProps is positional and getExtraFields reads it that way: name,
				// type, then the value from list 3, an empty entry, then the values from lists 4
				// and 5, then the bit flag as "true" or "false".
				colProps.add(outputList[0].get(i));
				colProps.add(DB2Type);
				colProps.add(Integer.toString(((Integer)outputList[3].get(i)).intValue()));
				colProps.add("");
				colProps.add(Integer.toString(((Integer)outputList[4].get(i)).intValue()));
				colProps.add(Integer.toString(((Integer)outputList[5].get(i)).intValue()));
				boolean fBit = ((Boolean)parsedList.get(2)).booleanValue();
				if(fBit) {
					colProps.add("true");
				}
				else {
					colProps.add("false");
				}				
				// Extra fields such as a length are appended to the bare type to form the
				// signature shown in column 2.
				DB2Type = DB2Type + myWizard.getAssist().getExtraFields(DB2Type, colProps);
				// third column is the DB2 type
				values[2] = DB2Type;
				item = new TableItem(myTable, SWT.NONE);
				item.setText(values);
			}
		}
		catch(SQLException ex) {
			MessageDialog.openInformation(getShell(),OLEDBMessages.OLEDB_MAPPING_PAGE_TITLE, ex.getMessage());		
		}
	}
		
	/**
	 * 
	 * @param parent
	 */
	protected void createButtonPanel(Composite parent) {
		Composite buttonComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		buttonComposite.setLayout(layout);
		GridData compData = new GridData();
		compData.verticalAlignment = GridData.BEGINNING;				
		buttonComposite.setLayoutData(compData);
		
		// change button
		changeButton = new Button(buttonComposite, SWT.PUSH);
		changeButton.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_CHANGE);
		GridData changeData = new GridData();
		changeData.horizontalAlignment = GridData.FILL;		
		changeButton.setLayoutData(changeData);
		changeButton.setEnabled(false);
		changeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleChange();
			}
		});		
		// move up button
		moveUpButton = new Button(buttonComposite, SWT.PUSH );
		moveUpButton.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_MOVEUP);
		GridData upData = new GridData();
		upData.horizontalAlignment = GridData.FILL;			
		moveUpButton.setLayoutData(upData);		
		moveUpButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleMoveUp();
			}
		});
		// move down button
		moveDownButton = new Button(buttonComposite, SWT.PUSH );
		moveDownButton.setText(OLEDBMessages.OLEDB_MAPPING_PAGE_MOVEDOWN);
		GridData downData = new GridData();
		downData.horizontalAlignment = GridData.FILL;					
		moveDownButton.setLayoutData(downData);		
		moveDownButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				handleMoveDown();
			}
		});		
	
	}
	
	/**
	 * Lets the user change the DB2 type of the selected row.
	 */
	protected void handleChange() {
		TableItem [] items = myTable.getSelection();
		// Only the Change button calls this, but the table may be refilled while it stays
		// enabled, so the selection can be empty.
		if(items.length == 0)
			return;
		TableItem selectedItem = items[0];
		OLEDBFieldDefView oledbFieldDefView = new OLEDBFieldDefView
			(getShell(),selectedItem.getText(0), selectedItem.getText(2));
		oledbFieldDefView.open();
		// A null signature, as when the dialog returns none, leaves the row unchanged.
		updateRow(selectedItem, oledbFieldDefView.getSQLTypeSignature());
	}
	
	protected void updateRow(TableItem item, String sqlType) {
		if(item != null && sqlType != null)
		// update the third value
			item.setText(2, sqlType);
	}

	/**
	 * Move the selected row up by one row.
	 */
	protected void handleMoveUp() {
		int index = myTable.getSelectionIndex();
		if (index > 0) {
			TableItem origItem = myTable.getItem(index);
			String[] values = new String[3];
			for (int i = 0; i < 3; i++) {
				values[i] = origItem.getText(i);
			}
			// SWT cannot move a row, so the row is copied, removed and reinserted one place
			// higher.
			myTable.remove(index);
			TableItem newItem = new TableItem(myTable, SWT.NONE, index - 1);
			newItem.setText(values);
			myTable.setSelection(index - 1);
			enableButtons();
		}
	}

	/**
	 * Moves the selected row down one row.
	 */
	protected void handleMoveDown() {
		int index = myTable.getSelectionIndex();
		// The -1 check is needed here but not in handleMoveUp, where index > 0 already excludes
		// -1.
		if (index != -1 && index < myTable.getItemCount() - 1) {
			TableItem origItem = myTable.getItem(index);
			String[] values = new String[3];
			for (int i = 0; i < 3; i++) {
				values[i] = origItem.getText(i);
			}
			myTable.remove(index);
			TableItem newItem = new TableItem(myTable, SWT.NONE, index + 1);
			newItem.setText(values);
			myTable.setSelection(index + 1);
			enableButtons();
		}
	}

	/**
	 * Ensures the state of the buttons are correct.
	 */
	protected void enableButtons() {
		int index = myTable.getSelectionIndex();
		moveUpButton.setEnabled(index > 0);		
		// With no selection (-1) and at least one row this still enables Move Down; handleMoveDown
		// then ignores the click.
		moveDownButton.setEnabled(index < myTable.getItemCount() - 1);
		changeButton.setEnabled(index != -1);
	}

	/**
	 * Determines the length of the table column type of type fixed or varying length
	 * @param aType the type signature
	 * return the length
	 **/
	protected String getDB2TypeLength(String aType) {
		// Expects the form TYPE(n); example: "VARCHAR(20)" gives "20". A type without both
		// parentheses throws.
		int index = aType.indexOf('(');
		int lastIndex = aType.indexOf(')');
		String length = aType.substring(index+1, lastIndex);
		return length;
	}
	
	/**
	 * If data Type is FOR BIT DATA set it as FOR BIT DATA column
	 * @param aType
	 * @return
	 */
	protected boolean isForBitData(String aType) {
		if(aType != null && aType.endsWith(OLEDBMessages.OLEDB_MAPPING_PAGE_FORBITDATA)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the text of every table row as a list of column values.
	 */
	public List getColumnsSummaryData() {
		List collection = new ArrayList();
		// Rows are returned in the order shown, so moves made with Move Up and Move Down carry
		// into the summary.
		int columns = myTable.getColumnCount();
		TableItem [] items = myTable.getItems();
		for(int i=0; i < items.length; i++) {
			List row = new ArrayList();
			for(int j=0; j < columns; j++) {
				row.add(items[i].getText(j));
			}
			collection.add(row);
		}
		return collection;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
		// The page counts as complete once at least one mapped row exists.
		if(myTable.getItems().length > 0) {
			return true;
		}
		return false;
	}
	
	 public void setVisible(boolean visible) {
		 if(visible)
			 addTableRows();
		 super.setVisible(visible);
	 }
}
