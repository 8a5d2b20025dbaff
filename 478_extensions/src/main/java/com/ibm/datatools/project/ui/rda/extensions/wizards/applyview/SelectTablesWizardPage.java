/*
 * Builds a wizard page that lists, as a checklist, the base tables found under the first selected
 * element, and records how the new views are to be named. Ticking by hand, the select-unassigned
 * button and the deselect button all recompute page completion, which needs at least one ticked
 * table. The naming check box and the prefix field write straight into two fields. The public
 * getters read those fields and the viewer, so they need createControl to have run.
 * getUnassignedTables recognises earlier views only by the ending of their SQL text, so it counts
 * only views whose query ends in the quoted schema and table names.
 */
package com.ibm.datatools.project.ui.rda.extensions.wizards.applyview;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The tables of the selected database or schema that views are applied to, and how the views are named: by
 * convention (the table name and _View) or by a prefix with a number.
 */
public class SelectTablesWizardPage extends WizardPage {

	private static final String PAGE_NAME = "SelectTablesWizardPage"; //$NON-NLS-1$

	protected IStructuredSelection selection;

	private CheckboxTableViewer tablesViewer;

	private Button namingByConventionButton;

	private Text prefixText;

	/**
	 * Starts true, so the prefix field starts disabled; only the naming check box changes it.
	 */
	private boolean nameUsingConventions = true;

	/**
	 * Kept trimmed by the prefix field's modify listener, and returned even while naming by
	 * convention is on.
	 */
	private String viewPrefix = ApplyViewUtil.DEFAULT_VIEW_NAME_PREFIX;

	public SelectTablesWizardPage(IStructuredSelection selection) {
		super(PAGE_NAME);
		this.selection = selection;
		setTitle(ResourceLoader.SelectTablesWizardPage_TITLE);
		setDescription(ResourceLoader.SelectTablesWizardPage_DESCRIPTION);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Two columns: the table group and the naming check box span both, while the prefix label
		// and field sit side by side.
		composite.setLayout(new GridLayout(2, false));

		Group group = new Group(composite, SWT.NONE);
		group.setText(ResourceLoader.SelectTablesWizardPage_GROUP);
		group.setLayout(new GridLayout(1, false));
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		group.setLayoutData(data);
		tablesViewer = CheckboxTableViewer.newCheckList(group, SWT.BORDER | SWT.V_SCROLL);
		tablesViewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		tablesViewer.setContentProvider(ArrayContentProvider.getInstance());
		tablesViewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				// The viewer's input holds only tables from getTables, so each element is a Table;
				// it is shown as schema.table, for example SALES.ORDERS.
				Table table = (Table) element;
				return table.getSchema().getName() + '.' + table.getName();
			}
		});
		tablesViewer.setInput(getTables().toArray());
		// Only checks made by the user reach this listener; checks set from code do not notify it,
		// which is why both button handlers call updatePageComplete themselves.
		tablesViewer.addCheckStateListener(event -> updatePageComplete());

		Composite buttons = new Composite(group, SWT.NONE);
		// Two equal-width columns, one for each button.
		buttons.setLayout(new GridLayout(2, true));
		Button selectUnassigned = new Button(buttons, SWT.PUSH);
		selectUnassigned.setText(ResourceLoader.SelectTablesWizardPage_SELECT_ALL_UNASSIGNED_BUTTON);
		selectUnassigned.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Replaces the whole checked set, so a table ticked earlier that already has a
				// view becomes unticked.
				tablesViewer.setCheckedElements(getUnassignedTables().toArray());
				updatePageComplete();
			}
		});
		Button deselectAll = new Button(buttons, SWT.PUSH);
		deselectAll.setText(ResourceLoader.SelectTablesWizardPage_DESELECT_ALL_BUTTON);
		deselectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				tablesViewer.setAllChecked(false);
				updatePageComplete();
			}
		});

		namingByConventionButton = new Button(composite, SWT.CHECK);
		namingByConventionButton.setText(ResourceLoader.SelectTablesWizardPage_VIEW_NAMING_LABEL);
		data = new GridData();
		data.horizontalSpan = 2;
		namingByConventionButton.setLayoutData(data);
		namingByConventionButton.setSelection(nameUsingConventions);
		namingByConventionButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				nameUsingConventions = namingByConventionButton.getSelection();
				// The prefix can only be edited while naming by convention is off.
				prefixText.setEnabled(!nameUsingConventions);
			}
		});
		new Label(composite, SWT.NONE).setText(ResourceLoader.SelectTablesWizardPage_VIEW_PREFIX_LABEL);
		prefixText = new Text(composite, SWT.BORDER);
		prefixText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Set before the modify listener is added, so this initial text is not trimmed.
		prefixText.setText(viewPrefix);
		prefixText.setEnabled(!nameUsingConventions);
		// Each edit stores the trimmed text, so "  V " becomes "V".
		prefixText.addModifyListener(e -> viewPrefix = prefixText.getText().trim());

		setControl(composite);
		// Nothing is ticked yet, so the page starts incomplete.
		updatePageComplete();
	}

	private void updatePageComplete() {
		// The null test covers calls made before createControl has built the viewer.
		setPageComplete(tablesViewer != null && tablesViewer.getCheckedElements().length > 0);
	}

	/** The base tables of the selected schema, or of every schema of the selected object's database. */
	protected List<Table> getTables() {
		List<Table> tables = new ArrayList<Table>();
		// Only the first selected element counts; a null or empty selection yields an empty list.
		Object selected = selection == null ? null : selection.getFirstElement();
		List<Schema> schemas = new ArrayList<Schema>();
		if (selected instanceof Schema) {
			schemas.add((Schema) selected);
		}
		else if (selected != null) {
			// Any other element is cast to EObject, so a selected object that is not an EObject
			// throws ClassCastException; every schema of its database is scanned.
			Database db = SQLObjectUtilities.getDatabase((org.eclipse.emf.ecore.EObject) selected);
			if (db != null) {
				schemas.addAll(db.getSchemas());
			}
		}
		for (Schema schema : schemas) {
			for (Iterator it = schema.getTables().iterator(); it.hasNext();) {
				Object table = it.next();
				// Views and any other tables that are not base tables are left out, so a view is
				// never offered as the source of another view.
				if (table instanceof BaseTable) {
					tables.add((Table) table);
				}
			}
		}
		return tables;
	}

	/** The tables that no view of their schema reads as Apply View writes it (SELECT * FROM "SCHEMA"."TABLE"). */
	protected List<Table> getUnassignedTables() {
		List<Table> unassigned = new ArrayList<Table>();
		for (Table table : getTables()) {
			// For schema SALES and table ORDERS this is "SALES"."ORDERS"; the opening quote stops
			// a view over "SALES"."XORDERS" from matching ORDERS.
			String from = '"' + table.getSchema().getName() + "\".\"" + table.getName() + '"'; //$NON-NLS-1$
			boolean assigned = false;
			// Only views in the table's own schema are checked, and the !assigned test ends the
			// scan at the first match so that a later view cannot reset the flag.
			for (Iterator it = table.getSchema().getTables().iterator(); it.hasNext() && !assigned;) {
				Object other = it.next();
				if (other instanceof ViewTable && ((ViewTable) other).getQueryExpression() instanceof QueryExpressionDefault) {
					String sql = ((QueryExpressionDefault) ((ViewTable) other).getQueryExpression()).getSQL();
					// A view whose expression is not a QueryExpressionDefault, or whose SQL is
					// null, never counts.
					assigned = sql != null && sql.endsWith(from);
				}
			}
			if (!assigned) {
				unassigned.add(table);
			}
		}
		return unassigned;
	}

	public Table[] getSelectedTables() {
		// Needs createControl to have run, because tablesViewer is null before then.
		Object[] checked = tablesViewer.getCheckedElements();
		Table[] tables = new Table[checked.length];
		// Copies the checked elements into a Table array; each of them came from getTables.
		System.arraycopy(checked, 0, tables, 0, checked.length);
		return tables;
	}

	public String getViewPrefix() {
		return viewPrefix;
	}

	public boolean isTableNamingByConvention() {
		return nameUsingConventions;
	}
}
