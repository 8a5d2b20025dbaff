/*
 * Builds the export wizard's first page and keeps, in lists indexed like the table list, each
 * table's reference flag, filter and row limit, plus a map from each foreign key between listed
 * tables to its selected state. createControl reads the tables from the wizard's diagram
 * selection, fills the lists through setTables, then loads the viewer and start-table combo in
 * that same order, so a combo index is also a list index. The label and cell-modifier objects get
 * the page itself, and the relationship labels read the key map. Each change to the start table,
 * schema or file reruns validate, which sets the page's completion.
 */
package com.ibm.datatools.optim.ui.wizards.export;

import com.ibm.datatools.optim.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * The first page of the export: the tables of the physical diagram with, for each, whether it is a
 * reference table, its filter (WHERE clause) and row limit; the start table, the target schema and
 * the export file. The foreign keys between the diagram's tables are gathered here for the
 * relationships page, all selected at first.
 */
public class TablesWizardPage extends WizardPage {

	/**
	 * Property names of the viewer's five columns, in column order; the viewer passes them to its
	 * cell modifier to tell which column is edited.
	 */
	public static final String[] COL_PROPETIES = { "table", "reference", "filter", "rowLimit", "documentation" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	/**
	 * Drawn once when the class is loaded and shared with RelationshipLabelProvider for its select
	 * column.
	 */
	public static final Image CHECKED_ICON = checkBox(true);
	public static final Image UNCHECKED_ICON = checkBox(false);

	/**
	 * m_isRefTable, m_filters and m_rowLimits hold one entry per table at the same index as this
	 * list, and setTables keeps them in step.
	 */
	ArrayList<Table> m_allTables = new ArrayList<Table>();
	ArrayList<Boolean> m_isRefTable = new ArrayList<Boolean>();
	ArrayList<String> m_filters = new ArrayList<String>();
	ArrayList<Integer> m_rowLimits = new ArrayList<Integer>();
	/**
	 * Maps keys between two listed tables to whether each is exported; a key missing from the map
	 * reads as not exported in the relationship labels.
	 */
	Hashtable<ForeignKey, Boolean> m_allFKs = new Hashtable<ForeignKey, Boolean>();

	TableViewer exportTableViewer;
	private Combo m_startTableCombo;
	private Text m_targetSchemaText;
	private Text m_exportFileText;

	public TablesWizardPage() {
		super(ResourceLoader.ExportTablesDialogTitle);
		setTitle(ResourceLoader.ExportTablesDialogTitle);
		setDescription(ResourceLoader.ExportTablesDialogDesc);
		setPageComplete(false);
	}

	/** A check box image drawn for the reference column (the plug-in ships none). */
	private static Image checkBox(boolean checked) {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Image image = new Image(display, 13, 13);
		GC gc = new GC(image);
		gc.setBackground(display.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		gc.fillRectangle(0, 0, 13, 13);
		gc.setForeground(display.getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		// A 13-pixel image spans 0 to 12, so the border is drawn with width and height 12 to keep
		// its right and bottom edges inside.
		gc.drawRectangle(0, 0, 12, 12);
		if (checked) {
			gc.setLineWidth(2);
			gc.drawPolyline(new int[] { 3, 6, 5, 9, 10, 3 });
		}
		gc.dispose();
		return image;
	}

	/** The tables shown on the diagram, in the diagram's order, each once. */
	static List<Table> diagramTables(DiagramEditPart diagram) {
		List<Table> tables = new ArrayList<Table>();
		// With no diagram or diagram view the list is empty, which leaves the page without tables
		// and incomplete.
		if (diagram == null || diagram.getDiagramView() == null)
			return tables;
		for (Iterator it = diagram.getDiagramView().getChildren().iterator(); it.hasNext();) {
			// Only top-level views are read; a table shown twice is added once, and views of other
			// elements are skipped.
			Object element = ((View) it.next()).getElement();
			if (element instanceof Table && !tables.contains(element))
				tables.add((Table) element);
		}
		return tables;
	}

	/** Fills the page's lists from the tables: no reference tables, no filters or limits, every key between two of them selected. */
	void setTables(List<Table> tables) {
		// Copies the list so later changes to the caller's list don't reach the page; the other
		// lists are cleared and refilled so that every index matches.
		m_allTables = new ArrayList<Table>(tables);
		m_isRefTable.clear();
		m_filters.clear();
		m_rowLimits.clear();
		m_allFKs.clear();
		for (Table table : tables) {
			m_isRefTable.add(Boolean.FALSE);
			m_filters.add(""); //$NON-NLS-1$
			m_rowLimits.add(Integer.valueOf(0));
			if (table instanceof BaseTable) {
				for (Iterator it = ((BaseTable) table).getForeignKeys().iterator(); it.hasNext();) {
					ForeignKey fk = (ForeignKey) it.next();
					// A key is kept only if its parent table, found through its unique constraint
					// or unique index, is also in the list; a key with no resolvable parent is
					// left out.
					if (tables.contains(RelationshipLabelProvider.parentTable(fk)))
						m_allFKs.put(fk, Boolean.TRUE);
				}
			}
		}
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(composite, SWT.NONE).setText(ResourceLoader.StartTableLabel);
		m_startTableCombo = new Combo(composite, SWT.READ_ONLY | SWT.DROP_DOWN);
		m_startTableCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE).setText(ResourceLoader.TargetSchemaLabel);
		m_targetSchemaText = new Text(composite, SWT.BORDER);
		m_targetSchemaText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE).setText(ResourceLoader.ExportLoacationLabel);
		m_exportFileText = new Text(composite, SWT.BORDER);
		m_exportFileText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button browse = new Button(composite, SWT.PUSH);
		browse.setText(ResourceLoader.BrowseButtonText);
		browse.addListener(SWT.Selection, e -> {
			FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
			dialog.setFileName(m_exportFileText.getText());
			String file = dialog.open();
			if (file != null)
				m_exportFileText.setText(file);
		});

		org.eclipse.swt.widgets.Table exportTables = new org.eclipse.swt.widgets.Table(composite,
				SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		exportTables.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 3;
		exportTables.setLayoutData(gd);
		String[] titles = { ResourceLoader.TableColumnTitle, ResourceLoader.RefTblColumnTitle, ResourceLoader.FilterColumnTitle,
				ResourceLoader.RowLimitColumnTitle, ResourceLoader.DocumentationColumnTitle };
		int[] widths = { 160, 70, 200, 70, 150 };
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(exportTables, SWT.LEFT);
			column.setText(titles[i]);
			column.setWidth(widths[i]);
		}
		exportTableViewer = new TableViewer(exportTables);
		exportTableViewer.setColumnProperties(COL_PROPETIES);
		// Only the reference, filter and row-limit columns are editable, while the table and
		// documentation columns have no editor.
		exportTableViewer.setCellEditors(new CellEditor[] { null, new CheckboxCellEditor(exportTables), new TextCellEditor(exportTables),
				new TextCellEditor(exportTables), null });
		exportTableViewer.setLabelProvider(new TableLabelProvider(this));
		exportTableViewer.setCellModifier(new ColCellModifier(this));

		// Outside the export wizard no selection is read, and the page starts with no tables.
		ExportToOptimWizard wizard = getWizard() instanceof ExportToOptimWizard ? (ExportToOptimWizard) getWizard() : null;
		setTables(diagramTables(wizard == null ? null : wizard.getSelection()));
		for (Table table : m_allTables) {
			exportTableViewer.add(table);
			// Tables go into the viewer and the combo in list order, which getStartTable relies on
			// to turn the combo index into a table.
			m_startTableCombo.add(table.getName());
		}
		if (!m_allTables.isEmpty()) {
			m_startTableCombo.select(0);
			// The first table becomes the start table, and its schema name becomes the default
			// target schema.
			if (m_allTables.get(0).getSchema() != null)
				m_targetSchemaText.setText(m_allTables.get(0).getSchema().getName());
		}

		m_startTableCombo.addListener(SWT.Selection, e -> validate());
		m_targetSchemaText.addListener(SWT.Modify, e -> validate());
		m_exportFileText.addListener(SWT.Modify, e -> validate());
		validate();
		setControl(composite);
	}

	/** Complete with a start table, a target schema and an export file; the message names what is missing. */
	void validate() {
		String message = null;
		// The checks run in order, so only the first missing item is named: start table, then
		// schema, then file.
		if (getStartTable() == null)
			message = ResourceLoader.SelectTableMsg;
		else if (getTargetSchema().length() == 0)
			message = ResourceLoader.TargetSchemaMsg;
		else if (getExportFile().length() == 0)
			message = ResourceLoader.ExportLocationMsg;
		setErrorMessage(message);
		setPageComplete(message == null);
	}

	void setTargetSchema(String schema) {
		m_targetSchemaText.setText(schema);
	}

	void setExportFile(String file) {
		m_exportFileText.setText(file);
	}

	public Table getStartTable() {
		// Before createControl there is no combo and so no start table.
		int i = m_startTableCombo == null ? -1 : m_startTableCombo.getSelectionIndex();
		return i < 0 ? null : m_allTables.get(i);
	}

	public ArrayList<Table> getAllTables() {
		return m_allTables.isEmpty() ? null : m_allTables;
	}

	public String getTargetSchema() {
		// The text is trimmed, so a schema of blanks counts as missing in validate; before the
		// control exists the answer is an empty string.
		return m_targetSchemaText == null ? "" : m_targetSchemaText.getText().trim(); //$NON-NLS-1$
	}

	public String getExportFile() {
		return m_exportFileText == null ? "" : m_exportFileText.getText().trim(); //$NON-NLS-1$
	}

	public Hashtable<ForeignKey, Boolean> getAllFks() {
		// Returns the page's own map, so changes made by the caller change the page's selections.
		return m_allFKs;
	}

	public ArrayList<String> getFilters() {
		return m_filters;
	}

	public ArrayList<Boolean> getIsRefTable() {
		return m_isRefTable;
	}

	public ArrayList<Integer> getRoeLimits() {
		return m_rowLimits;
	}
}
