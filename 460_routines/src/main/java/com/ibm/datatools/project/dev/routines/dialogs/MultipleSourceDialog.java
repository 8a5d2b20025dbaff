/*
 * Lets the user choose a source file for each routine in a String[][] whose rows hold a routine
 * name at index 0 and receive a file path at index 1. With two or more rows it shows a table with
 * a browse button in each row. With one row it shows a text field and a browse button. Chosen
 * paths are written straight into the rows of the array the caller passed, so the caller reads its
 * own array after open returns. ButtonListener serves every browse button and tells them apart by
 * the button's data.
 */
package com.ibm.datatools.project.dev.routines.dialogs;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class MultipleSourceDialog extends Dialog {
	protected Table table;
	protected TableColumn spCol, fileCol;
	/**
	 * Collect each row's TableEditor and its button as setColumnButton creates them, in row order.
	 */
	protected ArrayList editorCells = new ArrayList();
	protected ArrayList editorButtons = new ArrayList();
	protected ButtonListener listener = new ButtonListener();
	/**
	 * Held by reference, not copied; column 1 of a row is overwritten with the file the user picks
	 * for it.
	 */
	protected String[][] sourceLocations;
	protected Shell parent;
	/**
	 * True only when there are two or more rows; createDialogArea uses it to pick the table layout
	 * or the single-field layout.
	 */
	protected boolean multiLocations;
	/**
	 * Picks the header text of the single-row layout; the two-argument constructor leaves it true.
	 */
	protected boolean fromDatabase = true;

	protected static final String title = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_TITLE;
	private static final String BUTTON_TEXT = "..."; //$NON-NLS-1$

	
	/**
	 * Constructor.
	 * 
	 * @param parentShell the parent shell
	 */
	public MultipleSourceDialog(Shell parentShell, String[][] sourceLocations, boolean fromDatabase) {
		this(parentShell, sourceLocations);
		this.fromDatabase = fromDatabase;
	}

	/**
	 * Constructor.
	 * 
	 * @param parentShell the parent shell
	 */
	public MultipleSourceDialog(Shell parentShell, String[][] sourceLocations) {
		super(parentShell);
		parent = parentShell;
		this.sourceLocations = sourceLocations;
		
		// A single row and an empty array both give the single-row layout, which reads row 0, so
		// at least one row is expected.
		if (sourceLocations.length > 1) {
			multiLocations = true;
		} else {
			multiLocations = false;
		}
	}
	
	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(title);		
	}

	/**
	 * @see org.eclipse.jface.window.Window#open()
	 */
	public int open() {
		// make the dialog resizable
	    setShellStyle(getShellStyle() | SWT.RESIZE);
	    // The style is set before super.open creates the shell, because an SWT shell's style
	    // cannot change after creation.
	    return super.open();
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {	
		if (multiLocations) 
			return createMultiLocationDialog(parent);
		else
			return createSingleLocationDialog(parent);
	}
	
	/**
	 * Create and populate the widgets for a multiple source location dialog.
	 * 
	 * @param parent the parent composite
	 * @return the created widget
	 */
	protected Control createMultiLocationDialog(Composite parent){
		 
		Composite parentComposite = (Composite) super.createDialogArea(parent);
				
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;		
		composite.setLayoutData(gridData);		

		Label sourceLocationHdr = new Label(composite, SWT.WRAP);
		sourceLocationHdr.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_DESC);
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.widthHint = 400;
		sourceLocationHdr.setLayoutData(gridData);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		table = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.widthHint = 480;
		gridData.heightHint = 300;
		
		table.setLayoutData(gridData);
		
		TableLayout tableLayout = new TableLayout();
		// Weights 40 and 60 split the table width between the routine column and the path column.
		ColumnWeightData weightData = new ColumnWeightData(40, true);
		tableLayout.addColumnData(weightData);
		weightData = new ColumnWeightData(60, true);
		tableLayout.addColumnData(weightData);
		
		table.setLayout(tableLayout);
		
		spCol = new TableColumn(table, SWT.NONE);
		spCol.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_SP);
		
		fileCol = new TableColumn(table, SWT.NONE);
		fileCol.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_PATH_TBL);
		
		// Rows must exist before addColumnButtons, which attaches a button to each item already in
		// the table.
		initializeTable();
		addColumnButtons();
		
		return parentComposite;
	}

	/**
	 * Create and populate the widgets for a single source location dialog.
	 * 
	 * @param parent the parent composite
	 * @return the created widget
	 */
	protected Control createSingleLocationDialog(Composite parent){
		 
		Composite parentComposite = (Composite) super.createDialogArea(parent);
				
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridData gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;		
		composite.setLayoutData(gridData);		

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		Label sourceLocationHdr = new Label(composite, SWT.WRAP);
		if(fromDatabase) {
			// The routine name of the only row fills the message placeholder; fromDatabase picks
			// between the two message texts.
			sourceLocationHdr.setText(NLS.bind(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC, new Object[] {sourceLocations[0][0]}));
		} else {
			sourceLocationHdr.setText(NLS.bind(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC_PROJECT, new Object[] {sourceLocations[0][0]}));
		}
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.widthHint = 400;
		sourceLocationHdr.setLayoutData(gridData);

		Label sourceLocationLbl = new Label(composite, SWT.NONE);
		sourceLocationLbl.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_PATH);

		sourceLocationTxt = new Text(composite, SWT.BORDER);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;			
		sourceLocationTxt.setLayoutData(gridData);
		
		sourceLocationTxt.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				String filename = sourceLocationTxt.getText();
				// OK stays disabled until the trimmed text names an existing regular file, so a
				// bad path is never stored in sourceLocations.
				if(filename == null || filename.length() <= 0 || !new File(filename.trim()).isFile()){
					getButton(IDialogConstants.OK_ID).setEnabled(false);
				}else{
					// The text is stored trimmed, matching the file check.
					sourceLocations[0][1] = filename.trim();
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
				
			}
			
		});
		
		Button browseBtn = new Button(composite, SWT.NONE);
		browseBtn.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_BROWSE);
		browseBtn.addSelectionListener(listener);
		
		return parentComposite;
	}

	protected Text sourceLocationTxt;
	
	protected void initializeTable()
	{
		for(int i=0; i<sourceLocations.length;i++){
			TableItem item = new TableItem(table, SWT.PUSH);
			// Each item holds its row array as data, so ButtonListener can write a chosen path
			// back into sourceLocations through the item.
			item.setData(sourceLocations[i]);
			item.setText(0, sourceLocations[i][0]);
			// The path column starts empty; its cell also carries the browse button.
			item.setText(1, "");
		}
	}
	
	protected Button btnClose, btnOpen;
	
	// create Edit button for each item in table
	protected void addColumnButtons() {
		TableItem[] items = table.getItems();

		for (int i = 0; i < items.length; i++) {
			setColumnButton(i, items);
		}
	}

	// set up Edit button on table
	protected void setColumnButton(int i, TableItem[] items) {
		TableItem item = items[i];
		TableEditor tableEditor = new TableEditor(table);
		Button colButton = new Button(table, SWT.PUSH);

		colButton.setText(BUTTON_TEXT);
		colButton.setSize(colButton.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// The stored row index lets ButtonListener find the matching item; the single-row browse
		// button has no data, which marks it apart.
		colButton.setData(new Integer(i));

		tableEditor.horizontalAlignment = SWT.RIGHT;
		// Using the button's preferred width as the minimum keeps the editor from squeezing the
		// button below its natural size.
		tableEditor.minimumWidth = colButton.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).x;

		// Column 1 is the path column, so the button sits right-aligned in the path cell of its
		// row.
		tableEditor.setEditor(colButton, item, 1);

		editorCells.add(tableEditor);
		editorButtons.add(colButton);
		colButton.addSelectionListener(listener);
	}

	/**
	 * ButtonListener is the selection listener for the browse button and the
	 * buttons in the table
	 * 
	 * @see SelectionAdapter
	 */
	protected class ButtonListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			Button button = (Button) e.widget;
			
			// The first entry holds two patterns separated by a semicolon, so Java and SQLJ files
			// show under one filter.
			String[] extensions = {"*.java; *.sqlj", "*.sql", "*.*"};
			
			FileDialog fileDialog = new FileDialog(parent, SWT.NONE);
			fileDialog.setText(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_FILEDIALOG);
			
			fileDialog.setFilterPath(null);
			fileDialog.setFilterExtensions(extensions);
			
			String filename = fileDialog.open();
			// A cancelled dialog returns null and changes nothing; a name that is not an existing
			// file is ignored as well.
			if(filename != null && new File(filename.trim()).isFile()){

				// browse button clicked
				if(button.getData()==null){
					sourceLocations[0][1] = filename;
					// setText fires the ModifyListener, which checks the trimmed path, stores it
					// over the untrimmed value written above and enables OK.
					sourceLocationTxt.setText(filename);
				}else{						
					int i = ((Integer)button.getData()).intValue();
					// The item's data is the same array object as the row in sourceLocations, so
					// setting spLoc[1] updates the caller's array directly.
					String[] spLoc = (String[])table.getItem(i).getData();
					spLoc[1] = filename;
					table.getItem(i).setText(1, filename);
				}
			}
		}
	}	

}
