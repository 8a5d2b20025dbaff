/*
 * Lets the user pick a source file for each stored procedure in sourceLocations, an array of pairs
 * where [i][0] is the procedure name shown and [i][1] receives the chosen file path. If there is
 * more than one pair, the dialog shows a table with a "..." button in each row's path cell. If
 * there is only one pair, it shows a text field and a Browse button instead. Both layouts share
 * one ButtonListener, which opens a file chooser and writes the path back into the same String
 * arrays. The caller therefore reads the results from the array it passed in.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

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

	protected Shell parent;

	/**
	 * In single-location mode the OK button is enabled only while the text field names an existing
	 * file.
	 */
	protected Button btnClose, btnOpen;

	protected Table table;

	protected TableColumn spCol, fileCol;

	protected Text sourceLocationTxt;

	protected ArrayList editorCells = new ArrayList();

	protected ArrayList editorButtons = new ArrayList();

	protected ButtonListener listener = new ButtonListener();

	protected String[][] sourceLocations;

	/**
	 * multiLocations is decided once in the constructor; fromDatabase only chooses which header
	 * text the single-location layout shows.
	 */
	protected boolean multiLocations, fromDatabase = true;

	protected static final String title = ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_TITLE;

	private static final String BUTTON_TEXT = "..."; //$NON-NLS-1$

	/**
	 * Delegates to the other constructor, then replaces the default fromDatabase value of true.
	 */
	public MultipleSourceDialog(Shell parentShell, String[][] sourceLocations, boolean fromDatabase) {
		this(parentShell, sourceLocations);
		this.fromDatabase = fromDatabase;
	}

	public MultipleSourceDialog(Shell parentShell, String[][] sourceLocations) {
		super(parentShell);
		this.parent = parentShell;
		this.sourceLocations = sourceLocations;

		// One pair gives the text-field layout; two or more pairs give the table layout.
		if (sourceLocations.length > 1) {
			multiLocations = true;
		} else {
			multiLocations = false;
		}
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(title);
	}

	public int open() {
		// The resize style is added before super.open() so that it applies when the shell is
		// created.
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
		return super.open();
	}

	protected Control createDialogArea(Composite parent) {
		if (multiLocations)
			return createMultiLocationDialog(parent);
		return createSingleLocationDialog(parent);
	}

	protected Control createMultiLocationDialog(Composite parent) {
		// The inner composite sits inside the standard dialog-area composite, and that outer
		// composite is what gets returned.
		Composite parentComposite = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData1);

		Label sourceLocationHdr = new Label(composite, SWT.WRAP);
		sourceLocationHdr.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_DESC);
		gridData1 = new GridData();
		gridData1.horizontalSpan = 3;
		gridData1.widthHint = 400;
		sourceLocationHdr.setLayoutData(gridData1);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		table = new Table(composite, 
				  SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.widthHint = 480;
		gridData1.heightHint = 300;
		table.setLayoutData(gridData1);
		TableLayout tableLayout = new TableLayout();

		// The procedure column gets 40% of the table width and the path column 60%; for a
		// 480-pixel table that is 192 and 288 pixels.
		ColumnWeightData weightData = new ColumnWeightData(40, true);
		tableLayout.addColumnData(weightData);
		weightData = new ColumnWeightData(60, true);
		tableLayout.addColumnData(weightData);

		table.setLayout(tableLayout);
		spCol = new TableColumn(table, SWT.NONE);
		spCol.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_SP);
		fileCol = new TableColumn(table, SWT.NONE);
		fileCol.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_PATH_TBL);

		// Rows must exist before addColumnButtons runs, because each button is attached to an
		// existing TableItem.
		initializeTable();

		addColumnButtons();

		return parentComposite;
	}
	
	protected Control createSingleLocationDialog(Composite parent) {
		Composite parentComposite = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(parentComposite, SWT.NONE);
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		composite.setLayoutData(gridData1);

		GridLayout gridLayout = new GridLayout();
		// Three columns: the header spans all three, then the path label, the text field and the
		// Browse button share one row.
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		Label sourceLocationHdr = new Label(composite, SWT.WRAP);
		if (fromDatabase) 
			sourceLocationHdr.setText(NLS.bind(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC, new Object[] { sourceLocations[0][0] }));
		else
			sourceLocationHdr.setText(NLS.bind(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC_PROJECT, new Object[] { sourceLocations[0][0] }));
		gridData1 = new GridData();
		gridData1.horizontalSpan = 3;
		gridData1.widthHint = 400;
		sourceLocationHdr.setLayoutData(gridData1);

		Label sourceLocationLbl = new Label(composite, SWT.NONE);
		sourceLocationLbl.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_PATH);

		sourceLocationTxt = new Text(composite, SWT.BORDER);
		gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		sourceLocationTxt.setLayoutData(gridData1);
		sourceLocationTxt.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String filename = sourceLocationTxt.getText();
				// OK is enabled only while the text names an existing file; the trimmed text is
				// both checked and saved.
				if (filename != null && filename.length() > 0 && new File(filename.trim()).isFile()) {
					sourceLocations[0][1] = filename.trim();
					getButton(IDialogConstants.OK_ID).setEnabled(true);
				}
				else
					getButton(IDialogConstants.OK_ID).setEnabled(false);
			}
		});

		// This button carries no data, which tells ButtonListener to update the single text field
		// rather than a table row.
		Button browseBtn = new Button(composite, SWT.NONE);
		browseBtn.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_BROWSE);
		browseBtn.addSelectionListener(listener);

		return parentComposite;
	}

	protected void initializeTable() {
		for (int i = 0; i < sourceLocations.length; i++) {
			TableItem item = new TableItem(table, SWT.PUSH);
			// The row keeps a reference to the same pair array, so ButtonListener's write to that
			// pair's [1] reaches the caller's sourceLocations.
			item.setData(sourceLocations[i]);
			item.setText(0, sourceLocations[i][0]);
			// The path column starts blank; any existing [i][1] value is not displayed.
			item.setText(1, ""); //$NON-NLS-1$
		}
	}

	protected void addColumnButtons() {
		TableItem[] items = table.getItems();
		for (int i = 0; i < items.length; i++)
			setColumnButton(i, items);
	}

	/**
	 * Places a "..." button, sized to its preferred size, right-aligned in column 1 of row i. The
	 * editor is made at least as wide as the button.
	 */
	protected void setColumnButton(int i, TableItem[] items) {
		TableItem item = items[i];
		TableEditor tableEditor = new TableEditor(table);
		Button colButton = new Button(table, SWT.PUSH);
		colButton.setText(BUTTON_TEXT);
		colButton.setSize(colButton.computeSize(-1, -1));
		// The row index stored here is how ButtonListener finds which pair to update.
		colButton.setData(new Integer(i));
		tableEditor.horizontalAlignment = SWT.RIGHT;
		tableEditor.minimumWidth = colButton.computeSize(-1, -1).x;
		tableEditor.setEditor(colButton, item, 1);
		editorCells.add(tableEditor);
		editorButtons.add(colButton);

		colButton.addSelectionListener(listener);
	}

	/**
	 * Handles both the Browse button and every row's "..." button, telling them apart by the
	 * widget's data.
	 */
	protected class ButtonListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			Button button = (Button) e.widget;
			String[] extensions = new String[] { "*.java; *.sqlj", "*.sql", "*.*" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			FileDialog fileDialog = new FileDialog(parent, SWT.NONE);
			fileDialog.setText(ResourceLoader.DATATOOLS_PROJECT_DEV_MULTISRC_FILEDIALOG);
			// A null filter path leaves the chooser's starting folder to the platform.
			fileDialog.setFilterPath(null);
			fileDialog.setFilterExtensions(extensions);
			String filename = fileDialog.open();

			// A cancelled chooser returns null, and a path that is not an existing file is also
			// ignored; in either case nothing changes.
			if (filename != null && new File(filename.trim()).isFile()) {
				if (button.getData() == null) {
					// The untrimmed path is stored first. setText then fires the modify listener,
					// which re-checks the file, stores the trimmed path and updates the OK button.
					sourceLocations[0][1] = filename;
					sourceLocationTxt.setText(filename);
				} else {
					// For example, the button on row 2 carries 2, so the path is written into
					// sourceLocations[2][1] and shown in that row's second cell.
					int i = ((Integer) button.getData()).intValue();
					String spLoc[] = (String[])table.getItem(i).getData();
					spLoc[1] = filename;
					table.getItem(i).setText(1, filename);
				}
			}
		}
	}
}
