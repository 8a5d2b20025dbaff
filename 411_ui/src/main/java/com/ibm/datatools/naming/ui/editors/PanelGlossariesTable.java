/*
 * Shows a list of glossaries in a two-column editable table (name and abstract) with a toolbar for
 * opening, creating and deleting glossaries. The rows are the glossaries of a NamingStandard input
 * or the sub-glossaries of a Glossary input. The constructor builds the toolbar and then the table
 * through createContents, so setInput must come after construction. Selection changes in the
 * viewer drive the Open and Delete buttons and the editor's global actions. Add, remove and paste
 * each build an action on the viewer's input object, run it and then refresh the viewer so the
 * table shows the changed model.
 */
package com.ibm.datatools.naming.ui.editors;

import com.ibm.datatools.naming.ui.actions.AbstractAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.AddGlossaryAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.AddMultiGlossariesAction;
import com.ibm.datatools.naming.ui.actions.tableglossaries.RemoveGlossaryAction;
import com.ibm.datatools.naming.ui.table.ColumnAbstract;
import com.ibm.datatools.naming.ui.table.ColumnName;
import com.ibm.datatools.naming.ui.table.IColumn;
import com.ibm.datatools.naming.ui.table.ModelTable;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchSite;

public class PanelGlossariesTable {
	/**
	 * Shared loader for the icon fields below; it is declared first because static initializers
	 * run in textual order, and the images would otherwise query a null loader.
	 */
	protected static ResourceLoader _resourceLoader = ResourceLoader.getResourceLoader();

	private static final Image _IMAGE_CREATE_NEW_GLOSSARY = _resourceLoader
			.queryImage("com/ibm/datatools/naming/ui/util/icons/new.gif");

	private static final Image _IMAGE_DELETE_GLOSSARY = _resourceLoader
			.queryImage("com/ibm/datatools/naming/ui/util/icons/delete.gif");

	private static final Image _IMAGE_OPEN_GLOSSARY = _resourceLoader
			.queryImage("com/ibm/datatools/naming/ui/util/icons/open_glossary.gif");

	/**
	 * Constants
	 */
	private static final int NUM_DISP_TABLE_ROWS = 9;

	/**
	 * Member variables
	 */
	GlossaryEditor _glossaryEditor = null;

	private ToolBar _toolbar;

	private ToolItem _newBtnToolbarItem;

	private ToolItem _deleteBtnToolbarItem;
	
	private ToolItem _openGlossaryToolbarItem;

	private ModelTable _table;

	// Text offset of the last selected Glossary within the table content
	private org.eclipse.swt.graphics.Point _selectionPoint;

	/**
	 * Constructor
	 */
	public PanelGlossariesTable(GlossaryEditor glossaryEditor, Composite composite, String name) {
		// The toolbar and table listeners call back into this editor, so it is stored before
		// createContents registers them.
		_glossaryEditor = glossaryEditor;
		createContents(composite, name);
	}

	/**
	 * set focus to the table.
	 * 
	 */
	public void forceFocus() {
		_table.getTable().forceFocus();
	}

	/**
	 * Method setInput.
	 * 
	 * @param sqlObject
	 */
	public void setInput(SQLObject sqlObject) {
		// The input is set first because setDefaultSelection reads the table's item count, which
		// is only filled once the viewer has input.
		_table.getTableViewer().setInput(sqlObject);
		setDefaultSelection();
	}

	/**
	 * Get the table control
	 */
	public Table getTable() {
		return _table.getTable();
	}

	/**
	 * Get the table viewer.
	 */
	public TableViewer getTableViewer() {
		return _table.getTableViewer();
	}

	/**
	 * Get the table cursor.
	 */
	public GlossaryTableCursor getTableCursor() {
		return _table.getCursor();
	}

	/**
	 * Get the input object of the table viewer (Glossary
	 * or NamingStandard)
	 */
	public SQLObject getInputObject() {
		// Returns null when the viewer has no input or a non-SQLObject input, and callers pass
		// that value straight into the add and remove actions.
		Object obj = _table.getTableViewer().getInput();
		if (obj instanceof SQLObject) {
			return (SQLObject) obj;
		}
		return null;
	}

	/**
	 * Method getSelectionPoint.
	 * 
	 * @return Point
	 */
	public Point getSelectionPoint() {
		// The point is recomputed only while a row is selected; with no selection the last
		// computed point is returned, which is null if none was ever computed.
		TableItem[] items = _table.getTable().getSelection();
		if (items.length > 0) {
			TableItem item = items[0];
			setSelectionPoint(item);
		}
		return _selectionPoint;
	}

	private void setSelectionPoint(TableItem item) {
		// The x offset is the sum, over each row up to and including the selected one, of its name
		// length plus its non-empty abstract length, and y stays 0. For example, rows "ab" with
		// abstract "xyz" and "c" with no abstract give x = 2 + 3 + 1 = 6 when "c" is selected.
		// Every row element is cast to Glossary.
		Glossary glossary = (Glossary) item.getData();
		_selectionPoint = new org.eclipse.swt.graphics.Point(0, 0);
		// Add up Glossary name and description (abstract) of all
		// preceding Glossarys.
		int count = _table.getTable().getItemCount();
		for (int i = 0; i < count; i++) {
			Glossary aGlossary = (Glossary) getTableViewer().getElementAt(i);
			_selectionPoint.x += aGlossary.getName().length();
			String sDescAbstract = TransferableGlossary.getAbstractColumnText(aGlossary);
			if (sDescAbstract != null && sDescAbstract.length() > 0) {
				_selectionPoint.x += sDescAbstract.length();
			}
			// Use the equals method of the Glossaries as comparator
			if (aGlossary.equals(glossary))
				break;
		}
	}

	/**
	 * Create the table control and its toolbar.
	 */
	public void createContents(Composite composite, String label) {
		// Add a toolbar
		_toolbar = new ToolBar(composite, SWT.FLAT);
		_toolbar.setBackground(composite.getBackground());
		_toolbar.setSize(new org.eclipse.swt.graphics.Point(64, 32));
		GridData gridDataToolbar = new GridData();
		gridDataToolbar.horizontalAlignment = GridData.BEGINNING;
		_toolbar.setLayoutData(gridDataToolbar);

		// Open Glossary
		_openGlossaryToolbarItem = new ToolItem(_toolbar, SWT.NONE);
		_openGlossaryToolbarItem.setImage(_IMAGE_OPEN_GLOSSARY);
		_openGlossaryToolbarItem.setToolTipText(NamingUIResources.TOOLTIP_OPEN_GLOSSARY);
		// Open starts disabled and is enabled by updateOpenGlossaryButton only while exactly one
		// row is selected.
		_openGlossaryToolbarItem.setEnabled(false);
		_openGlossaryToolbarItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do here.
			}

			public void widgetSelected(SelectionEvent e) {
				_glossaryEditor.openGlossary();
			}
		});
		
		// New Glossary
		_newBtnToolbarItem = new ToolItem(_toolbar, SWT.NONE);
		_newBtnToolbarItem.setImage(_IMAGE_CREATE_NEW_GLOSSARY);
		_newBtnToolbarItem.setToolTipText(NamingUIResources.TOOLTIP_CREATE_NEW_GLOSSARY);
		_newBtnToolbarItem.setEnabled(true);
		_newBtnToolbarItem.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
			}
		});
		_newBtnToolbarItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do here.
			}

			public void widgetSelected(SelectionEvent e) {
				onAddButtonSelected();
			}
		});

		// Delete Glossary
		_deleteBtnToolbarItem = new ToolItem(_toolbar, SWT.NONE);
		_deleteBtnToolbarItem.setImage(_IMAGE_DELETE_GLOSSARY);
		_deleteBtnToolbarItem.setToolTipText(NamingUIResources.TOOLTIP_DELETE_GLOSSARY);
		// Delete starts disabled until a selection exists, through updateDeleteButton or
		// setDefaultSelection.
		_deleteBtnToolbarItem.setEnabled(false);
		// This untyped Selection listener is added before the typed listener below, so the
		// editor's global actions are refreshed before the removal runs.
		_deleteBtnToolbarItem.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				_glossaryEditor.setGlossaryGlobalActions();
			}
		});
		_deleteBtnToolbarItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do here.
			}

			public void widgetSelected(SelectionEvent e) {
				onRemoveButtonSelected(e);
			}
		});

		// Table containing Glossaries.
		IColumn[] columns = new IColumn[] { new ColumnName(), new ColumnAbstract() };
		// Both the name and the abstract cells can be edited in place.
		columns[0].setEditable(true);
		columns[1].setEditable(true);
		_table = new ModelTable(composite, columns);
		int nTableRowItemHeight;
		// With the splitter the table fills the available space. Otherwise it is given a fixed
		// height of NUM_DISP_TABLE_ROWS rows, for example 9 × 18 px = 162 px when the item height
		// is 18.
		if (GlossaryEditor._useSplitter) {
			GridData gridDataTable = new GridData(GridData.FILL_BOTH);
			_table.getTableComposite().setLayoutData(gridDataTable);
		} else {
			GridData gridDataTable = new GridData(GridData.FILL_HORIZONTAL);
			nTableRowItemHeight = _table.getTable().getItemHeight();
			gridDataTable.heightHint = NUM_DISP_TABLE_ROWS * nTableRowItemHeight;
			_table.getTableComposite().setLayoutData(gridDataTable);
		}
		_table.setContentProvider(new TableGlossariesContentProvider());
		_table.update(getInputObject());
		addTableListeners();
		_table.getTable().forceFocus();
	}

	protected void addTableListeners() {
		if (_table == null) {
			return;
		}

		// Listeners go on the viewer rather than on the raw Table, so the events carry model
		// elements instead of widgets.
		if (_table.getTableViewer() != null) {
			_table.getTableViewer().addSelectionChangedListener(new ISelectionChangedListener() {

				public void selectionChanged(SelectionChangedEvent event) {
					onTableItemSelectionChanged();
				}
			});

			_table.getTableViewer().addDoubleClickListener(new IDoubleClickListener() {

				public void doubleClick(DoubleClickEvent event) {
					// A double-click opens a glossary only when the first element of the selection
					// is a Glossary.
					StructuredSelection s = (StructuredSelection) event.getSelection();
					Object objElement = s.getFirstElement();
					if (objElement instanceof Glossary) {
						_glossaryEditor.openGlossary();
					}
				}
			});
		}
	}

	/**
	 * This method is fired if a selection is made in the Glossaries table.
	 * The Delete button will be updated and the global actions (Edit)
	 * will be updated.
	 */
	public void onTableItemSelectionChanged() {
		// The buttons are updated before the editor's actions so that both reflect the same
		// selection.
		updateDeleteButton();
		updateOpenGlossaryButton();
		if (_glossaryEditor != null)
		{
			_glossaryEditor.setGlossaryGlobalActions();
			IWorkbenchSite workbenchSite = _glossaryEditor.getSite();
			// The table viewer is made the site's selection provider on each selection change, so
			// workbench selection listeners see the glossary rows.
			workbenchSite.setSelectionProvider(getTableViewer());
		}
		// When the cursor has no row but the table has items, the cursor is moved to the last row
		// and keeps its current column.
		if (getTableCursor().getRow() == null && getTable().getItemCount() > 0) {
			getTableCursor().setSelection(getTable().getItemCount() - 1, getTableCursor().getColumn());
		}
	}

	// Create a new glossary in the table.
	public void onAddButtonSelected() {
		// The action is built with null item data, so the new glossary gets default values. It
		// runs only if enabled, and the viewer is then refreshed so the new glossary has a row
		// before it is selected.
		AddGlossaryAction action = new AddGlossaryAction(getInputObject(), null);
		if (action.isEnabled()) {
			action.run();
		}
		Glossary aNewGlossary = action.getNewGlossary();
		_table.getTableViewer().refresh();
		StructuredSelection sel = new StructuredSelection(aNewGlossary);
		_table.getTableViewer().setSelection(sel);
		if (_table.getCursor() != null) {
			// The cursor is placed on column 0 (the name) of the new row.
			_table.getCursor().setSelection(aNewGlossary, 0, true);
		}
	}

	/**
	 * Method onPaste.
	 * Called when a paste operation is invoked.
	 * Retrieves Glossary data from the clipboard and creates Glossary objects
	 * from it.
	 */
	public void onPaste() {
		try {
			GlossaryTransfer sqlTransfer = GlossaryTransfer.INSTANCE;
			// Check contents of clipboard if compatible with Glossaries
			IGlossaryTableItemData[] pastedData = (IGlossaryTableItemData[]) _glossaryEditor._clipboard.getContents(sqlTransfer);
			if (pastedData != null) {
				// Data from a copy operation involving Glossaries is on
				// the clipboard, create the Glossaries from it
				pastedMultiGlossaries(pastedData);
			} else {
				// Nothing from last copy operation is on clipboard, check if
				// something is on the
				// clipboard in general from an 'external' copy operation.
				TextTransfer textTransfer = TextTransfer.getInstance();
				paste((String) _glossaryEditor._clipboard.getContents(textTransfer));
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	/**
	 * Each item gets and runs its own AddGlossaryAction, unlike pastedMultiGlossaries, which
	 * batches all items into one action.
	 */
	private void paste(IGlossaryTableItemData[] glossaries) {
		if (glossaries == null)
			return;

		for (int iX = 0; iX < glossaries.length; iX++) {
			AddGlossaryAction action = new AddGlossaryAction(getInputObject(), glossaries[iX]);
			action.run();
		}
	}

	private void pastedMultiGlossaries(IGlossaryTableItemData[] glossaries) {
		// Null or empty input creates nothing.
		if (glossaries == null || glossaries.length == 0)
			return;
		// Don't execute commands for each Glossary, rather combine all
		// Glossaries to be pasted in one command.
		AddMultiGlossariesAction action = new AddMultiGlossariesAction(getInputObject(), glossaries.length);
		for (int iX = 0; iX < glossaries.length; iX++) {
			action.addGlossary(glossaries[iX]);
		}
		action.run();
	}

	void paste(String text) {
		if (text == null || text.length() == 0)
			return;
		// Lines are split on the platform separator only. Where that separator is "\r\n", text
		// with bare "\n" line ends stays one line and becomes a single glossary.
		String NEWLINE = System.getProperty("line.separator");
		int idx;
		String theGlossariesString = text;
		Vector glossaries = new Vector();
		// Every non-empty line becomes a Glossary; empty lines are skipped. Text after the last
		// separator is used as well. Example: "a\nb" and "a\nb\n" both yield "a" and "b".
		while ((idx = theGlossariesString.indexOf(NEWLINE)) >= 0) {
			if (idx > 0) {
				TransferableGlossary glossary = new TransferableGlossary(theGlossariesString.substring(0, idx));
				glossaries.add(glossary);
			}
			theGlossariesString = theGlossariesString.substring(idx + NEWLINE.length());
		}
		if (theGlossariesString.length() > 0) {
			glossaries.add(new TransferableGlossary(theGlossariesString));
		}
		// The Vector is copied into a typed array because pastedMultiGlossaries takes an array.
		IGlossaryTableItemData[] pastedGlossaries = new IGlossaryTableItemData[glossaries.size()];
		for (idx = 0; idx < glossaries.size(); idx++) {
			pastedGlossaries[idx] = (TransferableGlossary) glossaries.elementAt(idx);
		}
		// An empty result returns early inside pastedMultiGlossaries, so text with only empty
		// lines creates nothing.
		pastedMultiGlossaries(pastedGlossaries);
	}

	/**
	 * Event handler for the Remove button.
	 * Deletes the current selected Glossaries
	 */
	protected void onRemoveButtonSelected(SelectionEvent btnEvent) {
		// Any open cell edit is cancelled first so that no editor stays bound to a row that is
		// about to be removed.
		_table.getTableViewer().cancelEditing();
		if (_table.getTableViewer().getSelection() != null && !_table.getTableViewer().getSelection().isEmpty()) {
			StructuredSelection theTableSelection = (StructuredSelection) _table.getTableViewer().getSelection();
			List listToDelete = theTableSelection.toList();
			// The index of a selected row is remembered so that a nearby row can be reselected
			// after the refresh.
			int nIndex = _table.getTable().getSelectionIndex();
			// Ignore anything that is not a Glossary
			ArrayList model = new ArrayList();
			for (int i = 0; i < listToDelete.size(); i++) {
				if (listToDelete.get(i) instanceof Glossary) {
					model.add(listToDelete.get(i));
				}
			}
			Glossary[] aElems = new Glossary[model.size()];
			for (int i = 0; i < model.size(); i++) {
				aElems[i] = (Glossary) model.get(i);
			}
			// Non-Glossary elements are filtered out above, so the action receives only
			// glossaries, and it runs only if enabled.
			AbstractAction action = new RemoveGlossaryAction(getInputObject(), aElems);
			if (action.isEnabled()) {
				action.run();
			}
			getTableViewer().refresh();
			getTable().deselectAll();
			int nItemsCount = getTable().getItemCount();
			// The same index is reselected if it is still in range, otherwise the one before it.
			// For example, with 3 rows and index 2 removed, 2 items remain, 2 < 2 fails and row 1
			// is selected. SWT ignores an out-of-range index such as -1 once the table is empty.
			if (nIndex < nItemsCount)
				getTable().select(nIndex);
			else
				getTable().select(nIndex - 1);
			if (_table.getCursor() != null) {
				_table.getCursor().setVisible(true);
			}
			// Delete stays enabled only while rows remain.
			enableDeleteGlossaryToolbarButton(getTable().getItemCount() > 0);
		}
	}

	public void update(SQLObject obj, boolean bFlag) {
		// The table is refreshed for obj before the buttons are recomputed, so updateDeleteButton
		// reads the new selection.
		_table.update(obj);
		// New is enabled only when obj is a Glossary, following enableDisableAddButton.
		_newBtnToolbarItem.setEnabled(enableDisableAddButton(obj));
		updateDeleteButton();
	}

	private void updateDeleteButton() {
		// Delete is enabled for any non-empty selection, and its tooltip switches to the plural
		// text when more than one row is selected.
		_deleteBtnToolbarItem.setEnabled(!_table.getTableViewer().getSelection().isEmpty());
		if (((StructuredSelection) _table.getTableViewer().getSelection()).size() > 1) {
			_deleteBtnToolbarItem.setToolTipText(NamingUIResources.TOOLTIP_DELETE_MULTI_GLOSSARIES);
		} else {
			_deleteBtnToolbarItem.setToolTipText(NamingUIResources.TOOLTIP_DELETE_GLOSSARY);
		}
	}
	
	private void updateOpenGlossaryButton() {
		// Open is enabled only for a selection of exactly one row, because openGlossary acts on a
		// single glossary.
		_openGlossaryToolbarItem.setEnabled(((StructuredSelection) _table.getTableViewer().getSelection()).size() == 1);
	}

	/**
	 * A NamingStandard or any other object returns false, so New is enabled only under a Glossary
	 * input.
	 */
	public boolean enableDisableAddButton(SQLObject selectedObject) {
		if (selectedObject == null) {
			return false;
		}
		if (selectedObject instanceof Glossary) {
			return true;
		}
		return false;
	}

	public void enableDeleteGlossaryToolbarButton(boolean bEnable) {
		_deleteBtnToolbarItem.setEnabled(bEnable);
	}

	public void enableToolbarButtonOpen(boolean bEnable) {
		_openGlossaryToolbarItem.setEnabled(bEnable);
	}

	public void setDefaultSelection() {
		// A non-empty table gets row 0 selected, the cursor at row 0 and column 0, and Delete and
		// Open enabled. An empty table leaves the button states unchanged.
		boolean bEmptyTable = (getTable().getItems().length > 0) ? false : true;
		if (!bEmptyTable) {
			getTable().select(0);
			getTableCursor().setSelection(0, 0);
			enableDeleteGlossaryToolbarButton(!bEmptyTable);
			enableToolbarButtonOpen(!bEmptyTable);
		}
	}

	// Content provider for the table showing Glossarys
	class TableGlossariesContentProvider implements IStructuredContentProvider {
		/**
		 * A NamingStandard input yields its top-level glossaries, a Glossary input yields its
		 * sub-glossaries, and any other input, including null, yields an empty array so the table
		 * shows no rows.
		 */
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof NamingStandard) {
				return ((NamingStandard) inputElement).getGlossaries() .toArray();				
			}else if (inputElement instanceof Glossary)
			{
				return ((Glossary) inputElement).getSubGlossaries().toArray();
			}
				return new Object[0];
		
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
