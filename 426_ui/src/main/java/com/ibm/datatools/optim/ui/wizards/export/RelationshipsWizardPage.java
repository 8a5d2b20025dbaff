/*
 * Wizard page that lists, in a five-column table, the foreign keys held as keys of the tables
 * page's `m_allFKs` map and lets the user tick which ones to export. `createControl` builds the
 * SWT table and its columns and editors. It then sets up the `TableViewer` with
 * `RelationshipLabelProvider` and `RelColCellModifier`, which read and write the same map. Only
 * after that does it add the rows. A `CommonTableCursor` follows the row the user selects.
 */
package com.ibm.datatools.optim.ui.wizards.export;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.optim.ui.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Class RelationshipsWizardPage
 */
public class RelationshipsWizardPage extends WizardPage {

	/**
	 * Shared by all instances of the page.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/** Tables wizard page holding the foreign keys to export */
	protected TablesWizardPage m_tablesPage;

	/**
	 * The SWT table wrapped by `exportRelsViewer`.
	 */
	private Table exportRels;

	/** Table Viewer */
	protected TableViewer exportRelsViewer;
	
	/**
	 * One editor per column, stored at the positions given by the `*_COL_INDEX` constants;
	 * `createColumns` fills it.
	 */
	private CellEditor[] m_editors = new CellEditor[5];

	/**
	 * Moves with row selection through `onSelectionChanged`.
	 */
	private CommonTableCursor m_cursor;
	
	/** Relationship column index */
	public static final int REL_COL_INDEX      = 0;
	
	/** Select column index  */
	public static final int SELECT_COL_INDEX = 1;
	
	/** Parent column index */
	public static final int PARENT_COL_INDEX = 2;
	
	/** Child column index*/
	public static final int CHILD_COL_INDEX = 3;
	
	/** Comment column index */
	public static final int COMMENT_COL_INDEX = 4;
	
	private static final int[] COL_INDEXES = { 
		REL_COL_INDEX,  SELECT_COL_INDEX, PARENT_COL_INDEX, 
		CHILD_COL_INDEX, COMMENT_COL_INDEX 
	};
	
	/** Table headers */
	public static final String[] COL_PROPERTIES = { 
		"relationship", "select", "parent", "child", "documentation" 
	};

	/**
	 * Constructor
	 * 
	 * @param tablesPage
	 *            <code>TablesWizardPage</code> for this dialog
	 */
	public RelationshipsWizardPage(TablesWizardPage tablesPage) {
		// The title string also serves as the page name.
		super(ResourceLoader.ExportRelationshipsDialogTitle);
		setTitle(ResourceLoader.ExportRelationshipsDialogTitle);
		setDescription(ResourceLoader.ExportRelationshipsDialogDesc);
		m_tablesPage = tablesPage;
	}

	/**
	 * Creates the top level control for this dialog page under the given parent
	 * composite.
	 * 
	 * @param parent
	 *            Parent composite
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// Setting `numColumns` after `setLayout` still takes effect, since the layout reads it
		// when controls are laid out.
		layout.numColumns = 1;

		GridData gd = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gd);

		// setup the Relationship's table 
		int rels_style = SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
		// One row can be selected at a time, with full-row highlight and both scroll bars.
		exportRels = new Table(composite, rels_style);
		exportRels.setHeaderVisible(true);
		// Only plain selection is handled; default selection (e.g. double-click or Enter) does
		// nothing.
		exportRels.addSelectionListener(new SelectionListener() {
		
			@Override
			public void widgetSelected(SelectionEvent event) {
				onSelectionChanged(event);
			}
		
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {	
			}
		
		});
	
		gd = new GridData(GridData.FILL_BOTH);
		exportRels.setLayoutData(gd);
		
		exportRelsViewer = new TableViewer(exportRels);
		// Must run before `setCellEditors`, because it is the step that fills `m_editors`.
		createColumns();
		// Property names line up with the column order, so column 1 is `"select"`, the one
		// property the cell modifier allows to change.
		exportRelsViewer.setColumnProperties(COL_PROPERTIES);
		exportRelsViewer.setCellEditors(m_editors);
		exportRelsViewer.setLabelProvider(new RelationshipLabelProvider(this));
		exportRelsViewer.setCellModifier(new RelColCellModifier(this, m_tablesPage));
		m_cursor = new CommonTableCursor(exportRelsViewer);
		
		// Runs after the label provider and modifier are set, so each added row is labelled at
		// once.
		populate();	
		
		// set contents for this (top level) control
		setControl(composite);

		// set help support
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.optim.ui.rel");
	}

	/**
	 * Creates the column for the <code>TableViewer</code> object that displays
	 * the Relationships Objects
	 */
	private void createColumns() {
		// create the Relationship column
		TableColumn tb = new TableColumn(exportRels, SWT.LEFT);
		// Each column width is fixed in pixels; the text columns use read-only editors.
		tb.setText(ResourceLoader.RelationshipColumnTitle);
		tb.setWidth(200);
		m_editors[REL_COL_INDEX] = new TextCellEditor(exportRels, SWT.READ_ONLY);
		
		// create the Select column
		tb = new TableColumn(exportRels, SWT.LEFT);
		tb.setText(ResourceLoader.SelectColumnTitle);
		tb.setWidth(50);
		// Checkbox editor for the select column; its `Boolean` values are stored in `m_allFKs`.
		m_editors[SELECT_COL_INDEX] = new CheckboxCellEditor(exportRels, SWT.READ_ONLY);

		// create the Parent column
		tb = new TableColumn(exportRels, SWT.LEFT);
		tb.setText(ResourceLoader.ParentColumnTitle);
		tb.setWidth(120);
		m_editors[PARENT_COL_INDEX] = new TextCellEditor(exportRels, SWT.READ_ONLY);
		
		// create the Child column
		tb = new TableColumn(exportRels, SWT.LEFT);
		tb.setText(ResourceLoader.ChildColumnTitle);
		tb.setWidth(200);
		m_editors[CHILD_COL_INDEX] = new TextCellEditor(exportRels, SWT.READ_ONLY);
		
		// create the Documentation column
		tb = new TableColumn(exportRels, SWT.LEFT);
		tb.setText(ResourceLoader.DocumentationColumnTitle);
		tb.setWidth(150);
		m_editors[COMMENT_COL_INDEX] = new TextCellEditor(exportRels, SWT.READ_ONLY);	
	}

	/**
	 * Adds one row per key of `m_allFKs`, in the map's iteration order; an empty map leaves the
	 * table empty. The `Boolean` values are not read here.
	 */
	private void populate() {
		exportRels.clearAll();
		Iterator fkItor = m_tablesPage.m_allFKs.keySet().iterator();
		while (fkItor.hasNext()) {
			ForeignKey fKey = (ForeignKey) fkItor.next();
			exportRelsViewer.add(fKey);
			
		}
	}

	private void onSelectionChanged(SelectionEvent evt) {
		// Keeps the cursor on the newly selected row and the current column; SWT reports -1 when
		// no row is selected.
		m_cursor.setSelection(exportRels.getSelectionIndex(), m_cursor.getColumn());
	}

}
