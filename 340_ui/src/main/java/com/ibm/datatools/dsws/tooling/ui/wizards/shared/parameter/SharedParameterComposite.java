package com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter;

import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements a common composite used in the DSWS wizard and
 * properties page to select the DSWS parameters
 *
 */
public class SharedParameterComposite extends Composite implements
		KeyListener, SelectionListener {

	private Table parametersTable;

	private TableViewer tableViewer;

	//The list of parameters
	private ParameterList parameterList = new ParameterList();

	//The list of deleted parameters
	private ParameterList deletedParameterList = new ParameterList();

	private Button btnNew;

	private Button btnDelete;

	private CellEditor[] editors = null;

    private TextCellEditor nameTextCellEditor = null;

    private TextCellEditor valueTextCellEditor = null;

    private DirectoryCellEditor directoryCellEditor = null;

    private ComboBoxCellEditor comboBoxCellEditor = null;


	/**
	 * Column indexes must match the order of COLUMN_NAMES and the order the columns are created
	 * in. The cell modifier maps a column property back to its index with indexOf on COLUMN_NAMES.
	 */
	private static final int COLUMN_INDEX_ICON = 0;

	private static final int COLUMN_INDEX_NAME = 1;

	private static final int COLUMN_INDEX_VALUE = 2;

	/**
	 * Column names
	 */
	public static String[] COLUMN_NAMES = {
		"", //$NON-NLS-1$
		DSWSToolingUIMessages.CREATE_WEB_SERVICE_ADVPARAMETERS_NAME,
		DSWSToolingUIMessages.CREATE_WEB_SERVICE_ADVPARAMETERS_VALUE };

	/**
	 * Maximum length for the name cell
	 */
	private static final int LENGTH_MAX_NAME = 128;

	/**
	 * Maximum length for the value cell
	 */
	private static final int LENGTH_MAX_VALUE = 1024;

	/**
	 * String value of the last rows used when checking the page
	 */
	private String lastRows = ""; //$NON-NLS-1$

	/**
	 * Light gray color
	 */
	private static final Color COLOR_REQUIRED_ROW = new Color(null, 240, 240,
			240);

	/**
	 * Required keys
	 */
	private String[] requiredKeys = new String[0];

	/**
	 * Passed as is to the SOAP engine lookup each time the engine combo is set up, and may be
	 * null.
	 */
	protected String appServerType = null;


	/**
	 * Class constructor
	 *
	 * @param parent The parent composite
	 * @param style The composite style
	 */
	public SharedParameterComposite(Composite parent, int style) {
		super(parent, style);

		// set layout data
		GridData gd = new GridData( );
		gd.grabExcessVerticalSpace = true;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		this.setLayoutData( gd );

 		GridLayout glcontrol = new GridLayout(2, false);

		this.setLayout(glcontrol);

		// The table must be created before the buttons. The two-column grid places them side by
		// side, and checkPage needs btnNew, which exists only after createTableButtons.
		createTable(this);
		createTableButtons(this);

		this.pack();
	}

	/**
	 * Call this after construction. The listener is added to every editor that exists, so it hears
	 * events from whichever one is active.
	 */
	public void addCellEditorListener(ICellEditorListener listener){
		if (nameTextCellEditor != null){
			nameTextCellEditor.addListener(listener);
		}
		if (valueTextCellEditor != null){
			valueTextCellEditor.addListener(listener);
		}
		if (directoryCellEditor != null){
			directoryCellEditor.addListener(listener);
		}
		if (comboBoxCellEditor != null){
			comboBoxCellEditor.addListener(listener);
		}
	}
	/**
	 * <p>
	 * Initialize with properties
	 * </p>
	 * @param properties
	 */
	public void init(HashMap properties, String[] requiredKeys) {

		//set the require keys
		setRequiredKeys(requiredKeys);

		//add parameter rows
		addRow(properties, false, 0);

		//set some required keys
		processRequiredKeys();

		//sort the rows
		init();
	}

	public void init() {
		getParameterList().sort();

		//	Refresh content of table
		refreshTable();
	}

	/**
	 * <p>
	 * Set the some required keys. If a row key is contained in the list of required keys, we set the required flag
	 * </p>
	 */
	public void processRequiredKeys() {
		// This runs after the rows are added, since only rows already in the list get marked.
		// Required keys with no row are ignored, and rows added later are not marked.
		if (getRequiredKeys() != null) {
			ParameterList list = getParameterList();

			for (int i = 0; i < requiredKeys.length; i++) {
				String key = requiredKeys[i];

				ParameterRow row = list.getRow(key);

				if (row != null) {
					//we found a row. Set its required flag.
					row.setRequired(true);
				}
			}
		}
	}


	/**
	 * <p>
	 * Force the table to re-render its content
	 * </p>
	 *
	 */
	public void refreshTable() {
		if (getTableViewer() != null) {
			getTableViewer().refresh();
		}
	}

	/**
	 * Get the table viewer
	 *
	 * @return Returns the table viewer
	 */
	private TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Create the table
	 *
	 * @param parent The parent composite
	 */
	private void createTable(Composite parent) {
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION
				| SWT.FULL_SELECTION | SWT.BORDER;

		//create table
		parametersTable = new Table(parent, style);

		GridData gdtblParameters = new GridData();
		gdtblParameters.horizontalSpan = 1;
		gdtblParameters.verticalAlignment = GridData.FILL;
		gdtblParameters.horizontalAlignment = GridData.FILL;
		gdtblParameters.grabExcessHorizontalSpace = true;
		gdtblParameters.grabExcessVerticalSpace = true;
		gdtblParameters.heightHint = 86;
		gdtblParameters.widthHint = 500;
		parametersTable.setLayoutData(gdtblParameters);

		// set lines visible
		parametersTable.setLinesVisible(true);

		//set header visible
		parametersTable.setHeaderVisible(true);

		//show selection
		parametersTable.showSelection();

		//add key listener
		parametersTable.addKeyListener(this);

		parametersTable.addSelectionListener(this);

		//		 add TableLayout
		TableLayout tlayout = new TableLayout();
		// The weights follow column order: icon, name, value. Of the total 85, the value column
		// gets 50, about 59 percent of the width.
		tlayout.addColumnData(new ColumnWeightData(5, true));
		tlayout.addColumnData(new ColumnWeightData(30, true));
		tlayout.addColumnData(new ColumnWeightData(50, true));
		parametersTable.setLayout(tlayout);

		//create the columns
		TableColumn tcolIcon = new TableColumn(parametersTable,
				SWT.NONE, COLUMN_INDEX_ICON);
		tcolIcon.setText(COLUMN_NAMES[COLUMN_INDEX_ICON]);

		TableColumn tcolName = new TableColumn(parametersTable,
				SWT.LEFT, COLUMN_INDEX_NAME);
		tcolName.setText(COLUMN_NAMES[COLUMN_INDEX_NAME]);

		TableColumn tcolValue = new TableColumn(parametersTable,
				SWT.LEFT, COLUMN_INDEX_VALUE);
		tcolValue.setText(COLUMN_NAMES[COLUMN_INDEX_VALUE]);

		createTableViewer();
	}



	private void triggerEdit() {
		ParameterRow row = getSelectedRow();

		// Tab starts editing only for required rows, and only in their value column.
		if (row != null && row.isRequired()) {

			getTableViewer().editElement(row, COLUMN_INDEX_VALUE);
		}
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.swt.events.KeyListener#keyPressed(org.eclipse.swt.events.KeyEvent)
	 */
	public void keyPressed(KeyEvent e) {
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.swt.events.KeyListener#keyReleased(org.eclipse.swt.events.KeyEvent)
	 */
	public void keyReleased(KeyEvent e) {
		if (e.getSource().equals(parametersTable)) {
			switch (e.keyCode) {
			case SWT.TAB:
				triggerEdit();
				break;
			}
		}

	}

	public void widgetSelected(SelectionEvent e) {
		ParameterRow row = getSelectedRow();

		if ((btnDelete != null) && (row != null)) {
			// Required rows cannot be deleted. With no selection the button keeps its previous
			// state.
			btnDelete.setEnabled(row != null && !row.isRequired());
		}
	}

	/**
	 * <p>
	 * Get the selected row
	 * </p>
	 * @return Returns the selected row
	 */
	public ParameterRow getSelectedRow() {
		// Returns null when the viewer does not exist yet. An empty selection gives a null row.
		IStructuredSelection selection = (IStructuredSelection) getSelection();

		if (selection == null) {
			return null;
		}

		ParameterRow row = (ParameterRow) selection.getFirstElement();

		return row;
	}

	public CellEditor getCellEditor(ParameterRow row, boolean setValue){
	    String key = row.getKey();
	    // Key and value must be non-null here, since equals is called on them. Whatever setValue
	    // is, the combo's items are reset on each call to the engines supported for appServerType,
	    // and its selection is set to the row value.
	    if (key.equals("artifact.soapEngine")){ //$NON-NLS-1$
	        String[] soapEngines =
	            SOAPEngineArtifactGenerator.getSupportedSOAPEngines(appServerType);
	        comboBoxCellEditor.setItems(soapEngines);
	        comboBoxCellEditor.setSelection(row.getValue());
	        return comboBoxCellEditor;
	    }
	   else if (key.equals("artifact.soapEngineDirectory")){ //$NON-NLS-1$
	        if (setValue){
	            String value = row.getValue();
	            // The default-directory message can appear as a row value but is not handed to the
	            // directory editor; it is replaced by an empty string.
	            if (value.equals(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY)){
	                value = "";
	            }
	            directoryCellEditor.setValue(value);
	        }
	        return directoryCellEditor;
	    }
	   return valueTextCellEditor;
	}
	/**
	 * <p>
	 * Create the table viewer
	 * </p>
	 *
	 */
	private void createTableViewer() {
		tableViewer = new TableViewer(parametersTable);

		// With hash lookup the viewer finds table items by the row objects, so a row's equality
		// and hash code must not change while it is shown.
		getTableViewer().setUseHashlookup(true);

		getTableViewer().setColumnProperties(COLUMN_NAMES);

		// There is one slot per column. The icon slot stays null, so the icon column cannot be
		// edited.
		editors = new CellEditor[COLUMN_NAMES.length];
		directoryCellEditor = new DirectoryCellEditor(parametersTable);
	    comboBoxCellEditor = new ComboBoxCellEditor(parametersTable,new String[]{});

		nameTextCellEditor = new TextCellEditor(parametersTable);
		((Text) nameTextCellEditor.getControl()).setTextLimit(LENGTH_MAX_NAME);
		editors[COLUMN_INDEX_NAME] = nameTextCellEditor;

		valueTextCellEditor = new TextCellEditor(parametersTable);
		((Text) valueTextCellEditor.getControl()).setTextLimit(LENGTH_MAX_VALUE);
		editors[COLUMN_INDEX_VALUE] = valueTextCellEditor;

		getTableViewer().setCellEditors(editors);

		getTableViewer().setCellModifier(new TableCellModifier());

		getTableViewer().setContentProvider(new ParameterTableContentProvider());

		getTableViewer().setLabelProvider(new ParameterTableLabelProvider());

		// Setting the input registers the content provider as a change listener on the list, so
		// this must follow setContentProvider.
		getTableViewer().setInput(getParameterList());
	}

	/**
	 * Creates the buttons
	 *
	 * @param parent The parent composite
	 *
	 */
	private void createTableButtons(Composite parent) {
		Composite cmpButton = new Composite(parent, SWT.NONE);
		GridData gdcmpButton = new GridData();
		gdcmpButton.verticalSpan = 2;
		gdcmpButton.horizontalAlignment = GridData.FILL;
		gdcmpButton.grabExcessHorizontalSpace = true;
		gdcmpButton.verticalAlignment = SWT.TOP;
		cmpButton.setLayoutData(gdcmpButton);
		GridLayout glcmpButton = new GridLayout();
		cmpButton.setLayout(glcmpButton);

		// New button
		btnNew = new Button(cmpButton, SWT.PUSH);
		GridData gdbtnNew = new GridData();
		gdbtnNew.horizontalAlignment = GridData.FILL;
		btnNew.setLayoutData(gdbtnNew);
		btnNew
				.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_ADVPARAMETERS_NEW);

		btnNew.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// The blank row is added without sorting. checkPage runs first so the table holds
				// the new row, and then the editor opens on the last table item, which is expected
				// to be that row.
				getParameterList().addRow(new ParameterRow("", "", false, 0)); //$NON-NLS-1$ //$NON-NLS-2$

				//trigger checkpage
				checkPage();

				//edit the new empty row
				getTableViewer().editElement(
						getTableViewer().getElementAt(
								parametersTable.getItemCount() - 1),
						COLUMN_INDEX_NAME);

			}

		});

		// Delete button
		btnDelete = new Button(cmpButton, SWT.PUSH);
		GridData gdbtnDelete = new GridData();
		gdbtnDelete.horizontalAlignment = GridData.FILL;
		btnDelete.setLayoutData(gdbtnDelete);
		btnDelete.setText(DSWSToolingUIMessages.CREATE_WEB_SERVICE_ADVPARAMETERS_DELETE);
		btnDelete.setEnabled(false);

		btnDelete.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// The row goes into the deleted list before it is removed, so addRow will not
				// re-create its key from properties.
				ParameterRow row = (ParameterRow) ((IStructuredSelection) SharedParameterComposite.this.getSelection()).getFirstElement();

				if (row != null) {
					getDeletedParameterList().addRow(row);
					removeRow(row);

					//trigger checkpage
					checkPage();
				}
			}

		});
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public List getColumnNames() {
		return Arrays.asList(COLUMN_NAMES);
	}

	/**
	 * Gets the currently selected item in this viewer.
	 *
	 * @return the selected node, or <code>null</code> if there is no selection
	 */
	public ISelection getSelection() {
		if (tableViewer == null) {
			return null;
		}

		return getTableViewer().getSelection();
	}

	/**
	 * Gets the list of parameters
	 *
	 * @return Returns the list of parameters
	 */
	public ParameterList getParameterList() {
		return parameterList;
	}

	/**
	 * <p>
	 * Remove all rows
	 * </p>
	 *
	 */
	public void removeAllRows() {
		getParameterList().removeAllRows();

		// Refresh content of table
		refreshTable();
	}

	/**
	 * Sets the metadata (OperationMetadata or ServiceMetadata)
	 *
	 * @param metadata The metadata
	 */
	public void setMetadataProperties(Object metadata) {
		// Clear the properties
		if (metadata instanceof OperationMetadata) {
			((OperationMetadata) metadata).getProperties().clear();
		} else if (metadata instanceof ServiceMetadata) {
			((ServiceMetadata) metadata).getProperties().clear();
		}

		// The metadata's properties were cleared just above, so afterwards they hold exactly the
		// qualifying rows. For any other kind of object nothing is cleared or set.
		ArrayList rows = getParameterList().getRows();
		Iterator it = rows.iterator();

		// Set the row properties
		for (int i = 0; i < rows.size(); i++) {
			ParameterRow row = (ParameterRow) it.next();

			// Only rows that are type 0, valid and have a non-empty key are written. Rows added
			// with another type stay in the table but never reach the metadata.
			if ((row.getType() == 0) && row.isValid()
					&& !row.getKey().equals("")) { //$NON-NLS-1$
				if (metadata instanceof OperationMetadata) {
					((OperationMetadata) metadata).setProperty(row.getKey(),
							row.getValue());
				} else if (metadata instanceof ServiceMetadata) {
					((ServiceMetadata) metadata).setProperty(row.getKey(), row
							.getValue());
				}
			}
		}
	}

	/**
	 * These three match the cell editor listener callbacks and only recheck the page.
	 */
	public void cancelEditor() {
		//check page
		checkPage();
	}

	public void applyEditorValue() {
		//check page
		checkPage();

	}

	public void editorValueChanged(boolean valid, boolean changed) {
 		//check page
		checkPage();
	}

	/**
	 * Checks the current wizard page. Called when the the wizard changes.
	 *
	 * @return Returns true if the page is complete, false otherwise
	 */
	public boolean checkPage() {
		boolean allRowsValid = false;

		ArrayList<ParameterRow> rows = getParameterList().getRows();

		//we must remove any deleted rows from the deleted rows list
		for (ParameterRow r : rows) {
			// A key that is in the live list again, for example one re-typed by the user after a
			// delete, no longer counts as deleted.
			if (getDeletedParameterList().contains(r.getKey())) {
				getDeletedParameterList().removeRow(getDeletedParameterList().getRow(r.getKey()));
			}
		}

		// The table is refreshed only when the string form of the rows differs from the last
		// check. checkPage runs on every list change and every editor event.
		String newRows = getParameterList().getRows().toString();

		if (!lastRows.equals(newRows)) {
			refreshTable();
		}

		lastRows = newRows;

		allRowsValid = getParameterList().validate().size() == 0;

		//new button should be disabled if we have any invalid rows
		btnNew.setEnabled(allRowsValid);

		return allRowsValid;
	}

	/**
	 * <p>
	 * Add rows from a hashmap
	 * </p>
	 *
	 */
	public void addRow(HashMap properties, boolean isRequired, int type) {
		if (properties == null) {
			properties = new HashMap();
		}

		ParameterRow[] rows = ParameterRow.toParameterRowArray(properties);

		if (rows != null) {
			for (int i = 0; i < rows.length; i++) {
				ParameterRow row = rows[i];

				//set required field
				row.setRequired(isRequired);

				//set the type
				row.setType(type);

				// Keys already listed are skipped, so existing rows and user edits are kept. Keys
				// the user deleted are skipped too, so a re-init does not bring them back. For
				// example, with rows a and b and b deleted, properties {a, b, c} adds only c.
				if (!getParameterList().contains(row.getKey())) {
					if (!getDeletedParameterList().contains(row.getKey())) {
						getParameterList().addRow(row);
					}
				}
			}
		}

		getParameterList().sort();
		checkPage();
	}


	/**
	 * <p>
	 * Cause contains properties to be removed from the
	 * list
	 * </p>
	 * @param properties
	 */
	public void forceRemoval(HashMap properties) {
		// properties must not be null and its keys must be strings; only the keys are used.
		// Removed rows are not recorded as deleted, so a later addRow can add them again.
		Set keyset = properties.keySet();

		Iterator itor = keyset.iterator();

		while (itor.hasNext()) {
			String key = (String) itor.next();
			ParameterRow row = getParameterList().getRow(key);

			if (row != null) {
				removeRow(row);
			}
		}
	}

	private class ParameterTableContentProvider implements
			IStructuredContentProvider, IRowViewer {

		/**
		 * Disposes any resources
		 */
		public void dispose() {
			// Unregister for list changed events

			getParameterList().removeChangeListener(this);
		}

		/**
		 * Returns the root parameters
		 *
		 * @param parent
		 *            The parent input element
		 * @return Returns an array of objects representing the root parameters
		 */
		public Object[] getElements(Object parent) {
			return getParameterList().getRows().toArray();
		}

		/**
		 * Notifies this content provider that the given viewer's input has been
		 * switched to a different element.
		 *
		 * @param viewer
		 *            the viewer
		 * @param oldInput
		 *            the old input element, or <code>null</code> if the viewer
		 *            did not previously have an input
		 * @param newInput
		 *            the new input element; may be <code>null</code> if the
		 *            the viewer does not have an input
		 */
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
			// The provider follows the viewer's input: it listens to the new list and stops
			// listening to the old one.
			if (newInput != null) {
				((ParameterList) newInput).addChangeListener(this);
			}

			if (oldInput != null) {
				((ParameterList) oldInput).removeChangeListener(this);
			}
		}

		/**
		 * Sent when a new row is added to the list.
		 *
		 * @param row
		 *            The row that was added
		 */
		public void addRow(ParameterRow row) {
			// Refresh content of table
			checkPage();
		}

		/**
		 * Sent when a row is removed from the list.
		 *
		 * @param row
		 *            The row that was removed
		 */
		public void removeRow(ParameterRow row) {
			// Refresh content of table
			checkPage();
		}

		/**
		 * Notification that a single value of the ParameterList has changed
		 */
		public void updateRow(ParameterRow row) {
			// Refresh content of table
			checkPage();
		}
	}

	private class ParameterTableLabelProvider extends LabelProvider implements
			ITableLabelProvider, ITableColorProvider, ITableFontProvider {

		/**
		 * Returns the text for a given column
		 *
		 * @param element
		 *            The element
		 * @param columnIndex
		 *            The index of the column
		 * @return Returns the text for a given column
		 */
		public String getColumnText(Object element, int columnIndex) {
			// The icon column shows no text, only the row image.
			String result = ""; //$NON-NLS-1$
			ParameterRow row = (ParameterRow) element;

			switch (columnIndex) {
			case COLUMN_INDEX_NAME:
				result = row.getKey();
				break;
			case COLUMN_INDEX_VALUE:
				result = row.getValue();
				break;
			default:
				break;
			}

			return result;
		}

		/**
		 * Gets the image
		 *
		 * @param obj
		 *            The object
		 * @param columnIndex
		 *            The column index
		 * @return Returns the image
		 */
		public Image getColumnImage(Object obj, int columnIndex) {
			switch (columnIndex) {
			case COLUMN_INDEX_ICON:
				return ((ParameterRow) obj).getImage();

			default:
				return null;
			}
		}

		/**
		 * Gets the font for the row
		 *
		 */
		public Font getFont(Object obj, int column) {
			ParameterRow row = (ParameterRow) obj;

			// Required rows are drawn in the banner font in every column.
			if (row.isRequired()) {
				return JFaceResources.getBannerFont();
			}

			return null;
		}

		/**
		 * Gets the background color for a cell
		 *
		 */
		public Color getBackground(Object obj, int columnIndex) {
			ParameterRow row = (ParameterRow) obj;

			// Only required rows get the gray background, and only in the name and value columns;
			// the icon cell keeps the default.
			if (!row.isRequired()) {
				return null;
			}

			switch (columnIndex) {
			case COLUMN_INDEX_NAME:
			case COLUMN_INDEX_VALUE:
				if (row.isRequired()) {
					return COLOR_REQUIRED_ROW;
				}
			}

			return null;
		}

		/**
		 * Gets the foreground color for a cell
		 *
		 */
		public Color getForeground(Object obj, int columnIndex) {
			return null;
		}
	}

	private class TableCellModifier implements ICellModifier {

		public TableCellModifier() {
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
		 *      java.lang.String)
		 */
		public boolean canModify(Object element, String property) {
			ParameterRow row = (ParameterRow) element;

			//set up the correct cell editor
			int columnIndex = getColumnNames().indexOf(property);

			if ( columnIndex == COLUMN_INDEX_VALUE ) {
			    // The value column's editor is picked per row here, because the viewer calls
			    // canModify before it opens an editor. The soap engine key gets the combo, the
			    // soap engine directory key gets the directory editor, and every other key gets
			    // the text editor.
			    editors[COLUMN_INDEX_VALUE] = getCellEditor(row, true);
			}
			// Names of required rows are fixed. Every other cell reports itself editable.
			if (row.isRequired() && columnIndex == COLUMN_INDEX_NAME) {
				return false;
			}

			return true;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
		 *      java.lang.String)
		 */
		public Object getValue(Object element, String property) {
			int columnIndex = getColumnNames().indexOf(property);
			Object result = null;
			ParameterRow row = (ParameterRow) element;

			switch (columnIndex) {
			case COLUMN_INDEX_NAME:
				result = row.getKey();
				break;
			case COLUMN_INDEX_VALUE:
				result = row.getValue();

				break;
			default:
				result = ""; //$NON-NLS-1$
				break;
			}

			return result;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
		 *      java.lang.String, java.lang.Object)
		 */
		public void modify(Object element, String property, Object value) {
			// Get the numeric index of the column from the property name
			int columnIndex = getColumnNames().indexOf(property);

			// Get the row of the table the user has modified
			TableItem item = (TableItem) element;
			// The viewer passes the table item here rather than the row, so the row is read from
			// the item's data.
			ParameterRow row = (ParameterRow) item.getData();

			String valueString = ""; //$NON-NLS-1$

			if (value != null) {
				// A null value is stored as an empty string and any other value is trimmed first.
				// Only value-column edits mark the row as user modified.
				valueString = ((String) value).trim();
			}

			// Update the list of parameters
			switch (columnIndex) {
			case COLUMN_INDEX_NAME:
				row.setKey(valueString);
				break;
			case COLUMN_INDEX_VALUE:
				row.setValue(valueString);
				row.setUserModified( true );
				break;
			default:
				break;
			}

			//row changed
			getParameterList().rowChanged(row);

			//check page
			checkPage();
		}
	}

	public void setComboBoxCellEditorItems(String[] items) {
	    comboBoxCellEditor.setItems(items);
    }
	/**
	 * Gets the list of Deleted Parameters
	 *
	 * @return Returns the list of Deleted Parameters
	 */
	public ParameterList getDeletedParameterList() {
		return deletedParameterList;
	}

	/**
	 * <p>
	 * Get the required keys
	 * </p>
	 *
     * @return the requiredKeys
     */
    public String[] getRequiredKeys() {
        return requiredKeys;
    }

	/**
	 * <p>
	 * Set the required keys. It is assumed that these keys represent rows that
	 * the user edit, but not delete
	 * </p>
	 * @param requiredKeys the requiredKeys to set
	 */
	public void setRequiredKeys(String[] requiredKeys) {
		// A null array is stored as empty, so loops over the required keys need no null check.
		if (requiredKeys == null) {
			requiredKeys = new String[0];
		}

		this.requiredKeys = requiredKeys;
	}

    /**
     * <p>
     * Set the rows to exclude
     * </p>
     * @param ignoreList
     */
    public void setIgnoreList(String[] ignoreList) {
        getParameterList().setIgnoreList(ignoreList);
    }

    /**
     * <p>
     * Get the message of the first invalid row
     * </p>
     * @return First error message
     */
    public String getFirstErrorMessage() {
        // Returns null when every row validates.
        ArrayList<ParameterRow> badRows = getParameterList().validate();


        if (badRows.size() > 0) {
            ParameterRow row = badRows.get(0);
            return row.getMessage();
        }

        return null;
    }



    /**
     * @return the directoryCellEditor
     */
    public DirectoryCellEditor getDirectoryCellEditor() {
        return directoryCellEditor;
    }



    /**
     * @return the appServerType
     */
    public String getAppServerType() {
        return appServerType;
    }



    /**
     * @param appServerType the appServerType to set
     */
    public void setAppServerType(String appServerType) {
        this.appServerType = appServerType;
    }

    /**
     * <p>
     * Remove a row
     * </p>
     * @param row
     */
    public void removeRow(ParameterRow row) {
        // A null row is ignored. Rows removed here are not added to the deleted list.
        if ((getParameterList() != null) && (row != null)) {

            getParameterList().removeRow(row);
        }
    }
}
