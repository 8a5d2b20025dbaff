/*
 * Shows a routine's parameters in a five-column editable table (name, data type, length qualifier,
 * mode, locator), with a toolbar to add, delete and reorder them. The constructor builds the
 * toolbar and table, gives each column its cell editor, and attaches SPLabelProvider,
 * SPCellModifier and a content provider that lists the routine's parameters. update(SQLObject,
 * boolean) must then be called to set the routine as viewer input and fill the data-type and
 * qualifier combos. Toolbar handlers run commands through the DataToolsPlugin command manager,
 * then call onColumnTableItemSelectionChanged to reset button enablement and the
 * CommonTableCursor. The combo item lists are shared state: the reset methods replace them, the
 * add methods prepend to them, and getChoices reads them by column label.
 */
package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.AutoCompleteComboBoxCellEditor;
import com.ibm.datatools.modeler.properties.common.TextCellEditorWrapper;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.PropertyUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SPPage extends AbstractGUIElement{
	private Table m_table;
	private TableViewer m_tableViewer;
	private CommonTableCursor m_cursor; 
	private Routine m_routine;
	/**
	 * The four combo editors stay null until addColumns runs inside the constructor; the other
	 * methods rely on them being set by then.
	 */
	private AutoCompleteComboBoxCellEditor m_datatypeEditor = null;
	private AutoCompleteComboBoxCellEditor m_lengthQualifierEditor = null;
	private ComboBoxCellEditor m_modeEditor = null;
	private ComboBoxCellEditor m_locatorEditor = null;
	/**
	 * Column indexes that match positions in COLUMN_LABELS and m_editors, so an index picks both a
	 * label and its editor.
	 */
	public final int NAME_COLUMN        = 0;
	public final int TYPE_COLUMN          = 1;
	public final int QUALIFIER_COLUMN   = 2;
	public final int MODE_COLUMN      = 3;
	public final int LOCATOR_COLUMN          = 4;
	/**
	 * Used as the first length-qualifier choice, so the user can pick no qualifier.
	 */
	private static String EMPTY_STRING = "";; 


	/**
	 * One editor slot per column, indexed by the *_COLUMN constants; addColumns fills it before
	 * the constructor hands it to the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[5];
	
	private Image m_newColumnImage = null;
	private Image m_deleteColumnImage = null;
	private Image m_upMoveColumnImage = null;
	private Image m_downMoveColumnImage = null;
	private ToolItem m_newColumnToolItem = null;
	private ToolItem m_deleteColumnToolItem = null;
	private ToolItem m_upMoveToolItem = null;
	private ToolItem m_downMoveToolItem = null;
	/**
	 * Holds a row index, not a column: the row to select after an add, delete or move.
	 */
	private int m_selectedCol = 0;
	/**
	 * These labels are also the viewer's column properties, so SPCellModifier and getChoices
	 * receive these strings as property keys.
	 */
	public static String [] COLUMN_LABELS = {
			 ResourceLoader.COL_NAME_TEXT, 		 	// NAME
			 ResourceLoader.COL_DATATYPE_TEXT,	 	// DATATYPE
			 ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT,		// LENGTH QUALIFIER
			 ResourceLoader.COL_MODE_TEXT,		// MODE
			 ResourceLoader.COL_LOCATOR_TEXT 		// LOCATOR

	};
	
	/** The positions of the table's columns, as COLUMN_LABELS orders them (read by SPLabelProvider). */
	public final int PARAM_NAME = 0, PARAM_TYPE = 1, PARAM_LENGTH = 2, PARAM_MODE = 3, PARAM_LOCATOR = 4;

	/**
	 * Order matters here: addColumns must fill m_editors before setCellEditors, and the cursor is
	 * built last, once the viewer is set up. Delete and the two move items start disabled until a
	 * row is selected; New is left enabled.
	 */
	public SPPage(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		super();
		
		GridLayout compositeLayout = new GridLayout(1, false);
		parent.setLayout(compositeLayout);

		m_selectedCol = 0;
		ToolBar toolbar = new ToolBar(parent, SWT.FLAT);
		toolbar.setBackground(parent.getBackground());

		AccessibilityUtils.enableToolTipsAccForToolBar(toolbar);
		
		m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_newColumnToolItem.setToolTipText(ResourceLoader.NEW_TOOLTIP);
		m_newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
		m_newColumnToolItem.setImage(m_newColumnImage);
		m_newColumnToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent event)
			{
				
			}
	
			public void widgetSelected(SelectionEvent event)
			{
				onNewSelected(event);
			}
	
		});
	
		m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
		m_deleteColumnToolItem.setEnabled(false);
		m_deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		m_deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
		m_deleteColumnToolItem.setImage(m_deleteColumnImage);
		m_deleteColumnToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent event)
			{
				
			}
	
			public void widgetSelected(SelectionEvent event)
			{
				onDeleteSelected(event);
			}
	
		});
		
		m_upMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_upMoveToolItem.setEnabled(false);
		m_upMoveToolItem.setToolTipText(ResourceLoader.MOVE_UP_TOOLTIP);
		m_upMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/uparrow.gif");
		m_upMoveToolItem.setImage(m_upMoveColumnImage);
		m_upMoveToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent event)
			{
				
			}
	
			public void widgetSelected(SelectionEvent event)
			{
				onUpMoveSelected(event);
			}
	
		});
		
		m_downMoveToolItem = new ToolItem(toolbar, SWT.NONE);
		m_downMoveToolItem.setEnabled(false);
		m_downMoveToolItem.setToolTipText(ResourceLoader.MOVE_DOWN_TOOLTIP);
		m_downMoveColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/downarrow.gif");
		m_downMoveToolItem.setImage(m_downMoveColumnImage);
		m_downMoveToolItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent event)
			{
				
			}
	
			public void widgetSelected(SelectionEvent event)
			{
				onDownMoveSelected(event);
			}
	
		});
	
		// SWT.SINGLE allows at most one selected row, so getSelectionIndex identifies the row that
		// delete and the move handlers act on.
		m_table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);

		m_table.setHeaderVisible(true);
		m_table.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		m_tableViewer = new TableViewer(m_table);
		// Hash lookup lets the viewer find a row from its Parameter element, which setSelection
		// and editElement do after an add.
		m_tableViewer.setUseHashlookup(true);
		m_tableViewer.setColumnProperties(COLUMN_LABELS);
		
		m_table.addSelectionListener(new SelectionListener() {
	
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}
	
			public void widgetDefaultSelected(SelectionEvent event) {	
			}
		});
		
		addColumns();
		
		// Replaces the layout data set earlier; the small hints keep the table's preferred size
		// small while FILL_BOTH still lets it grow.
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 50;
		gd.heightHint = 50;
		m_table.setLayoutData(gd);
		m_tableViewer.setCellEditors(m_editors);
		m_tableViewer.setLabelProvider(new SPLabelProvider(this));
		m_tableViewer.setCellModifier(new SPCellModifier(this));
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			
			public Object[] getElements(Object inputElement) {
				// Expects the input to be a Routine and returns its parameters in list order, so a
				// row index equals the parameter's position, which the move commands depend on.
				return ((Routine) inputElement).getParameters().toArray();
			}
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
			public void dispose() {
			}
		});
		
		m_cursor = new CommonTableCursor(m_tableViewer);
	}

	/**
	 * Reuses any columns the table already has and creates the rest, then gives each column its
	 * editor by index. The type and qualifier combos start empty and read-only, and update fills
	 * them.
	 */
	private void addColumns() {

		TableColumn[] columns = m_table.getColumns();
		
		for (int column = 0; column < COLUMN_LABELS.length; column++) {

			String columnLabel = COLUMN_LABELS[column];
			if (columnLabel != null) {
				TableColumn tc = null;
				if (column < columns.length) {
					tc = columns[column];
				} else {
					tc = new TableColumn(m_table, SWT.NULL);
				}
				tc.setText(columnLabel);
				
				if (column == NAME_COLUMN) {
					m_editors[column] = new TextCellEditorWrapper(m_table);
				} else if (column == TYPE_COLUMN) {
					m_editors[column] = m_datatypeEditor = new AutoCompleteComboBoxCellEditor(m_table, new String[0], SWT.DROP_DOWN | SWT.READ_ONLY);
				} else if (column == QUALIFIER_COLUMN) {
					m_editors[column] = m_lengthQualifierEditor = new AutoCompleteComboBoxCellEditor(m_table, new String[0], SWT.DROP_DOWN | SWT.READ_ONLY);
				} else if (column == MODE_COLUMN) {
					// Initially lists the first three ParameterMode values in VALUES order;
					// resetModeComboValues replaces them with the sorted names from getModes.
					m_editors[column] = m_modeEditor = new ComboBoxCellEditor(m_table, new String[] {ParameterMode.VALUES.get(0).toString(),
					 ParameterMode.VALUES.get(1).toString(), ParameterMode.VALUES.get(2).toString()}, 
					 SWT.DROP_DOWN);
				} else if (column == LOCATOR_COLUMN) {
					m_editors[column] = m_locatorEditor = new ComboBoxCellEditor(m_table, new String[] {ResourceLoader.COL_TRUE_STRING, ResourceLoader.COL_FALSE_STRING}, 
							SWT.DROP_DOWN);
				}

			}
		}


		// Weights total 120, so the name column gets 40/120, one third of the width, and cannot be
		// resized; each other column gets one sixth and can be.
		ColumnLayoutData c1Layout = new ColumnWeightData(40, false);
		ColumnLayoutData c2Layout = new ColumnWeightData(20, true);
		ColumnLayoutData c3Layout = new ColumnWeightData(20, true);
		ColumnLayoutData c4Layout = new ColumnWeightData(20, true);
		ColumnLayoutData c5Layout = new ColumnWeightData(20, true);
	
		TableLayout layout = new TableLayout();
		layout.addColumnData(c1Layout);
		layout.addColumnData(c2Layout);
		layout.addColumnData(c3Layout);
		layout.addColumnData(c4Layout);
		layout.addColumnData(c5Layout);
		m_table.setLayout(layout);

	}

	public void resetDatatypeComboValues() {
		m_datatypeEditor.setItems(getDatatypes());
	}

	/**
	 * The qualifier choices depend on the given parameter's data type, so this must be called
	 * again whenever a different row is edited.
	 */
	public void resetLengthQualifierComboValues(Parameter param) {
		m_lengthQualifierEditor.setItems(getLengthTypeQualifiers(param));
	}

	public void resetModeComboValues() {
		m_modeEditor.setItems(getModes());
	}
	
	/**
	 * Prepends the new item, so items [A, B] become [datatype, A, B]. Duplicates are not checked,
	 * and any exception is printed and swallowed.
	 */
	public void addDatatype(String datatype) {
		try {
			String[] currentItems = m_datatypeEditor.getItems();
			int currentItemsCount = currentItems.length;
				String[] newItems = new String[currentItems.length + 1];
				newItems[0] = datatype;
				for (int index = 0; index < currentItemsCount; index++) {
					newItems[index + 1] = currentItems[index];
				}
				m_datatypeEditor.setItems(newItems);					
		
		}
		catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Same prepend scheme as addDatatype, applied to the length-qualifier combo.
	 */
	public void addLengthQualifier(String qualifier) {
		try {
			String[] currentItems = m_lengthQualifierEditor.getItems();
			int currentItemsCount = currentItems.length;
				String[] newItems = new String[currentItems.length + 1];
				newItems[0] = qualifier;
				for (int index = 0; index < currentItemsCount; index++) {
					newItems[index + 1] = currentItems[index];
				}
				m_lengthQualifierEditor.setItems(newItems);					
		
		}
		catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Same prepend scheme as addDatatype, applied to the mode combo.
	 */
	public void addMode(String mode) {
		try {
			String[] currentItems = m_modeEditor.getItems();
			int currentItemsCount = currentItems.length;
				String[] newItems = new String[currentItems.length + 1];
				newItems[0] = mode;
				for (int index = 0; index < currentItemsCount; index++) {
					newItems[index + 1] = currentItems[index];
				}
				m_modeEditor.setItems(newItems);					
		
		}
		catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * The cast assumes the auto-complete editor's control is a CCombo.
	 */
	public CCombo getDatatypeCombo() {
		return  (CCombo) m_datatypeEditor.getControl();
	}

	public CCombo getLengthQualifierCombo() {
		return  (CCombo) m_lengthQualifierEditor.getControl();
	}
	
	/**
	 * The property is matched against the column label strings. The name column, or any other
	 * string, yields an empty array.
	 */
	public String[] getChoices(String property) {	
		String[] choices = new String[0];
		if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {
			if (m_datatypeEditor != null) {
				choices = m_datatypeEditor.getItems();
			}
		}
		else if (property.equals(ResourceLoader.COL_MODE_TEXT)) {
			if (m_modeEditor != null) {
				choices = m_modeEditor.getItems();
			}
		}
		else if (property.equals(ResourceLoader.COL_LOCATOR_TEXT)) {
			choices = m_locatorEditor.getItems();
		}
		else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)) {
			choices = m_lengthQualifierEditor.getItems();			
		}

		return choices;
	}
	
	/**
	 * Returns at once when the page cannot be modified, so the state set by update stays in place.
	 * Down needs a row below and Up a row above: with 3 rows and row 2 selected, Down is disabled
	 * and Up is enabled.
	 */
	public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		
		if (!canModify()) {
			return;
		}
		
		if (m_table.getSelectionCount() > 0) {
			m_deleteColumnToolItem.setEnabled(true);
			
			if (m_table.getSelectionIndex() < m_table.getItemCount() - 1) {
				m_downMoveToolItem.setEnabled(true);
			}
			else {
				m_downMoveToolItem.setEnabled(false);				
			}
	
			if (m_table.getSelectionIndex() > 0) {
				m_upMoveToolItem.setEnabled(true);
			}
			else {
				m_upMoveToolItem.setEnabled(false);				
			}

			// A click on the Add tool item moves the cursor to the name column. Any other source,
			// or a null event from the delete and move handlers, keeps the cursor's current
			// column.
			if ((event != null) && (event.getSource().equals(m_newColumnToolItem))) {
				m_cursor.setSelection(m_table.getSelectionIndex(), NAME_COLUMN);  // Start from first column after hitting Add
			} else {
				m_cursor.setSelection(m_table.getSelectionIndex(), m_cursor.getColumn());
			}

		} else {
			m_deleteColumnToolItem.setEnabled(false);
			m_upMoveToolItem.setEnabled(false);
			m_downMoveToolItem.setEnabled(false);
		}
	}

	/**
	 * Routines that PropertyUtility flags are forced read-only whatever the argument says.
	 * m_readOnly is stored before canModify is checked below, so the check sees the new value.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		if (PropertyUtility.shouldDisableRoutineProperty((Routine) obj)) readOnly = true;
		m_readOnly = readOnly;
		m_routine = (Routine) obj;
		// On a disposed table the routine is still recorded, but the widgets are left untouched.
		if (m_table.isDisposed())
			return;

		// A null routine leaves the viewer's previous input in place.
		if (m_routine != null ) {
			m_tableViewer.setInput(m_routine);
		}

		if (canModify()) {
			m_tableViewer.getCellEditors();
			m_datatypeEditor.setItems(getDatatypes());

			// The qualifier combo is filled from the first row's parameter. On an empty table
			// getElementAt returns null, and getLengthTypeQualifiers returns an empty array for
			// null.
			m_lengthQualifierEditor.setItems(getLengthTypeQualifiers((Parameter) m_tableViewer.getElementAt(0)));
				
			// setup the button enablement
			m_newColumnToolItem.setEnabled(true);
		}
		else {
			// In read-only mode all four tool items are disabled, including New.
			EnableButtons(false);
		}
	}
	
	/**
	 * Refreshes only the given element's row, for the listed column properties.
	 */
	public void update(Object obj, String[] properties) {
		m_tableViewer.update(obj, properties);
	}
	
	/**
	 * Collects the first name of each predefined type in the database definition, plus each
	 * user-defined type. A user-defined type is written as schema.name when its schema has a
	 * non-empty name, so type MONEY in schema FIN gives FIN.MONEY. The result is sorted in
	 * case-sensitive String order and is empty when there is no routine or database.
	 */
	private String[] getDatatypes() {
		
		Vector datatypesNamesTemp = new Vector();
		
		if (m_routine != null && SQLObjectUtilities.getDatabase(m_routine) != null) {
			Iterator datatypeIterator = getDBDefinition(SQLObjectUtilities.getDatabase(m_routine)).getPredefinedDataTypes();

			while (datatypeIterator.hasNext()) {
				Object type = datatypeIterator.next();
				if (type instanceof PredefinedDataTypeDefinition)
				{
					PredefinedDataTypeDefinition pdf= ((PredefinedDataTypeDefinition) type);
					datatypesNamesTemp.add(pdf.getName().get(0));
				}
			}
	
			Iterator userDefinedItor = SQLObjectUtilities.getDatabase(m_routine).getUserDefinedTypes().iterator();
			while (userDefinedItor.hasNext()) {
				Object type = userDefinedItor.next();
				UserDefinedType udt = (UserDefinedType)type;
				String udtName = udt.getName();
				if(udt.getSchema() != null)
				{
					if(!udt.getSchema().getName().equals(""))
						udtName = udt.getSchema().getName()+"."+udtName;
				}
				datatypesNamesTemp.add(udtName);  //Datatype should be DistinctDataType or StructuredDataType
			}	
		}

		String[] datatypeNamesArray = new String[datatypesNamesTemp.size()];
		datatypesNamesTemp.copyInto(datatypeNamesArray);
		Arrays.sort(datatypeNamesArray);
		return datatypeNamesArray;
	}

	/**
	 * Only parameters with a predefined type can have qualifiers. The type's definition is looked
	 * up by name, and if it lists length semantics the result is an empty choice followed by each
	 * one in order: semantics s1, s2 give ["", s1, s2]. Every other case returns an empty array.
	 */
	private String[] getLengthTypeQualifiers(Parameter parameter) {

		if (m_routine != null && SQLObjectUtilities.getDatabase(m_routine) != null) {

			if (parameter == null) {
				return new String[0];
			}
			
			if (parameter.getDataType() == null) {
				return new String[0];
			}
			
			if (!(parameter.getDataType() instanceof PredefinedDataType)) {
				return new String[0];
			}
			
			DataType type = parameter.getDataType();
			Database db = SQLObjectUtilities.getDatabase(m_routine);
			getDBDefinition(db);
			if (type != null) {
				PredefinedDataTypeDefinition pdtDef =
					AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(type.getName());
				
				EList semanticList = pdtDef.getLengthSemantic();
				
				if (semanticList != null && semanticList.size() > 0) {
					String[] lengthQualifiers = new String[semanticList.size() + 1];
					lengthQualifiers[0] = EMPTY_STRING;
					Iterator semanticListIterator = semanticList.iterator();
					int i = 1;
					while (semanticListIterator.hasNext()) {
						lengthQualifiers[i] = (String) semanticListIterator.next();
						i++;
					}
					return lengthQualifiers;
				}
			}	
		}	

		return new String[0];
	}
	
	/**
	 * Returns the names of all ParameterMode values in alphabetical order, not declaration order.
	 */
	private String[] getModes() {
		
		Vector modeNamesTemp = new Vector();
		
		Iterator itor = ParameterMode.VALUES.listIterator();
		while (itor.hasNext()) {
			Object mode = itor.next();
			modeNamesTemp.add(((ParameterMode) mode).getName());
		}
		String[] modeNamesArray = new String[modeNamesTemp.size()];
		modeNamesTemp.copyInto(modeNamesArray);
		Arrays.sort(modeNamesArray);
		return modeNamesArray;
	}

	/**
	 * Returns the routine recorded by the last update, or null before any update.
	 */
	protected Routine GetProcedure()
	{
		return m_routine;
	}
	/**
	 * Does nothing when there is no routine. It first commits any open cell edit, so a half-typed
	 * value is applied before the parameter list changes. It then selects the added parameter and
	 * opens its name cell for editing.
	 */
	public void onNewSelected(SelectionEvent event){

		if (m_routine != null) {
			saveEditorValue();
			// The row count before the add.
			m_selectedCol = m_table.getItemCount();
			IDataToolsCommand cmd = CommandFactory.INSTANCE.createAddParameterCommand(ResourceLoader.ADDDATATYPE_CHANGE, m_routine);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			m_table.setFocus();
			m_tableViewer.setSelection(new	StructuredSelection(cmd.getAffectedObjects()));
			m_tableViewer.editElement(cmd.getAffectedObjects().iterator().next(), NAME_COLUMN);
			// The Add tool item's selection event resets the cursor to the name column; a null
			// event would keep its current column.
			onColumnTableItemSelectionChanged(event);
		}
	}
 
	/**
	 * Unlike add, this discards any open edit instead of committing it. Exceptions are printed and
	 * swallowed.
	 */
	public void onDeleteSelected(SelectionEvent event) {

		try {
			m_tableViewer.cancelEditing();

			int count = m_table.getItemCount();
			if (m_table.getSelectionCount() > 0) {
				int selectedItemIndex = m_table.getSelectionIndex();

				// Chooses the row to select after the delete. Deleting the last row moves the
				// selection up one (3 rows, delete index 2, select 1); otherwise the index stays,
				// landing on the row that moved up into it.
				if (selectedItemIndex == count - 1) {
					m_selectedCol = selectedItemIndex - 1;
				}
				else {
					m_selectedCol = selectedItemIndex;
				}

				Parameter attr = (Parameter) m_table.getSelection()[0].getData();
				ICommand cmd = CommandFactory.INSTANCE.createDeleteCommand(ResourceLoader.REMOVECOLUMN_CHANGE, attr);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_table.setFocus();

				// When the only row was deleted, the table is empty and no row is selected, so the
				// index of -1 computed above is never applied.
				if (m_table.getItemCount() > 0) {
					m_table.setSelection(m_selectedCol);

					m_cursor.setSelection(m_selectedCol, m_cursor.getColumn());
				} 
				m_cursor.redraw();
				onColumnTableItemSelectionChanged(null);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * With no selection getSelectionIndex is -1, which passes the check below whenever rows exist.
	 * The selection-count test inside catches that case.
	 */
	public void onDownMoveSelected(SelectionEvent event)
	{
		m_tableViewer.cancelEditing();
		
		if (m_table.getSelectionIndex() < m_table.getItemCount() - 1) {
		
			int newSelectionIndex = m_table.getSelectionIndex();
	
			if (m_table.getSelectionCount() > 0) 
			{
				// The routine's structural feature is looked up by index 18 and passed to the
				// command together with the row index.
				EStructuralFeature feature= m_routine.eClass().getEStructuralFeature(18);
				ICommand cmd = CommandFactory.INSTANCE.createMoveDownCommand(ResourceLoader.MOVEDOWN_CHANGE, m_routine, feature, newSelectionIndex);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// The selection follows the moved parameter: row i becomes row i + 1.
				m_selectedCol = newSelectionIndex + 1;
				m_table.setSelection(m_selectedCol);
				m_table.setFocus();
				onColumnTableItemSelectionChanged(null);
			}
		}
	}
	
	/**
	 * The index > 0 test excludes both "no selection" (-1) and the first row, which cannot move
	 * up.
	 */
	public void onUpMoveSelected(SelectionEvent event)
	{
		m_tableViewer.cancelEditing();

		if (m_table.getSelectionIndex() > 0) {
		
			int newSelectionIndex = m_table.getSelectionIndex();
	
			if (m_table.getSelectionCount() > 0) 
			{
				EStructuralFeature feature= m_routine.eClass().getEStructuralFeature(18);
				ICommand cmd = CommandFactory.INSTANCE.createMoveUpCommand(ResourceLoader.MOVEUP_CHANGE, m_routine, feature, newSelectionIndex);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				// The selection follows the moved parameter: row i becomes row i - 1.
				m_selectedCol = newSelectionIndex - 1;
				m_table.setSelection(m_selectedCol);
				m_table.setFocus();
				onColumnTableItemSelectionChanged(null);
			}
		}
	}

	/**
	 * Returns a fixed-size list backed by COLUMN_LABELS, so writing to it changes the shared
	 * labels.
	 */
	public List getColumnNames()
	{
		return Arrays.asList(COLUMN_LABELS);
	}

	public Table getTable()
	{
		return m_table;
	}

	/**
	 * Sets all four tool items to the same state; update calls it with false in read-only mode.
	 */
	private void EnableButtons(boolean modify)
	{
		m_newColumnToolItem.setEnabled(modify);
		m_deleteColumnToolItem.setEnabled(modify);

		m_upMoveToolItem.setEnabled(modify);
		m_downMoveToolItem.setEnabled(modify);
	}

	/**
	 * True only when the entry's key equals the row's first column text and its value equals the
	 * second column text.
	 */
	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest)
	{
		if (src.getTypedKey().compareTo(dest.getText()) == 0 &&
			src.getTypedValue().compareTo(dest.getText(1)) == 0)
		{
			return true;
		}
		return false;
	}

	/**
	 * Acts only while the viewer reports an active editor. Each active text editor first fires its
	 * apply, so the typed value reaches the cell modifier, and is then deactivated. Active combo
	 * editors are deactivated without an apply.
	 */
	protected void saveEditorValue() 
	{
		
		if (m_tableViewer.isCellEditorActive()) {

			// Give the major controls for cell editors a chance to clean themselves up
			CellEditor[] editors = m_tableViewer.getCellEditors();
			
			for (int edNum = 0; edNum < editors.length; edNum++) {

				CellEditor editor = editors[edNum];
				if (editor.isActivated()) {
					if(editor instanceof TextCellEditorWrapper) ((TextCellEditorWrapper) editor).fireApplyEditorValue();
					editor.deactivate();
				}
			}
		}
	}
}
