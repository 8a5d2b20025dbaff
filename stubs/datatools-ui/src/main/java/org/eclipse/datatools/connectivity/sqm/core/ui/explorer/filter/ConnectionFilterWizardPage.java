// Stand-in for org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter.ConnectionFilterWizardPage of the data
// tools UI: the page on which a connection filter of the explorer is given, either as an expression on the names
// (starts with, contains, ends with, equals, or their negations) or as a choice of names listed by the subclass
// (included or excluded); getPredicate gives the SQL predicate the catalog loaders apply to the names.
package org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public abstract class ConnectionFilterWizardPage extends WizardPage {

	/** The operators of the expression, in the combo's order, and the predicates they make. */
	static final String[] OPERATORS = { "Starts with", "Contains", "Ends with", "Equals", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"Does not start with", "Does not contain", "Does not end with", "Not equal to" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final String[] FORMS = { "LIKE '%s%%'", "LIKE '%%%s%%'", "LIKE '%%%s'", "= '%s'", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"NOT LIKE '%s%%'", "NOT LIKE '%%%s%%'", "NOT LIKE '%%%s'", "<> '%s'" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	protected ISelection selection;

	private Button disableFilter;
	private Button byExpression;
	private Button bySelection;
	private Combo operator;
	private Text value;
	private Button include;
	private Button exclude;
	private Table selectionTable;
	private boolean selectionListPopulated;
	private boolean expressionAllowed = true;
	private final List<String> chosenNames = new ArrayList<String>();

	protected ConnectionFilterWizardPage(String pageName) {
		super(pageName);
	}

	protected ConnectionFilterWizardPage(String pageName, String title, ImageDescriptor titleImage, ISelection sel) {
		super(pageName, title, titleImage);
		this.selection = sel;
	}

	/** The filter the page starts from; null for none. */
	public abstract ConnectionFilter getConnectionFilter();

	/** Lists the names a filter by selection chooses from, one table item each. */
	public abstract void populateSelectionTable(Table table);

	public void createControl(Composite parent) {
		createControl(parent, true, false);
	}

	/**
	 * Builds the page: with showDisableFilter, a check box that turns the filter off; with selectionOnly, the
	 * choice of names without the expression.
	 */
	public void createControl(Composite parent, boolean showDisableFilter, boolean selectionOnly) {
		Composite page = new Composite(parent, SWT.NONE);
		page.setLayout(new GridLayout(2, false));
		SelectionAdapter changed = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateEnablement();
			}
		};
		if (showDisableFilter) {
			disableFilter = button(page, SWT.CHECK, "Disable filter", changed); //$NON-NLS-1$
		}
		byExpression = button(page, SWT.RADIO, "Expression", changed); //$NON-NLS-1$
		operator = new Combo(page, SWT.READ_ONLY);
		operator.setItems(OPERATORS);
		operator.select(0);
		value = new Text(page, SWT.BORDER);
		value.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		value.addListener(SWT.Modify, e -> updateEnablement());
		bySelection = button(page, SWT.RADIO, "Selection", changed); //$NON-NLS-1$
		include = button(page, SWT.RADIO, "Include selected items", changed); //$NON-NLS-1$
		exclude = button(page, SWT.RADIO, "Exclude selected items", changed); //$NON-NLS-1$
		include.setSelection(true);
		selectionTable = new Table(page, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
		selectionTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		new TableColumn(selectionTable, SWT.LEFT).setWidth(300);
		selectionTable.addListener(SWT.Selection, e -> updateEnablement());
		expressionAllowed = !selectionOnly;
		startFrom(getConnectionFilter(), selectionOnly);
		setControl(page);
		updateEnablement();
	}

	private static Button button(Composite parent, int style, String text, SelectionAdapter listener) {
		Button button = new Button(parent, style);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		button.addSelectionListener(listener);
		return button;
	}

	/** Sets the page to the filter's predicate: an IN list chooses names, a LIKE or comparison fills the expression. */
	private void startFrom(ConnectionFilter filter, boolean selectionOnly) {
		String predicate = filter == null ? null : filter.getPredicate();
		Matcher in = predicate == null ? null : Pattern.compile("\\s*(NOT\\s+)?IN\\s*\\((.*)\\)\\s*", Pattern.CASE_INSENSITIVE).matcher(predicate); //$NON-NLS-1$
		if (selectionOnly || (in != null && in.matches())) {
			bySelection.setSelection(true);
			if (in != null && in.matches()) {
				exclude.setSelection(in.group(1) != null);
				include.setSelection(in.group(1) == null);
				Matcher name = Pattern.compile("'((?:[^']|'')*)'").matcher(in.group(2)); //$NON-NLS-1$
				while (name.find()) {
					chosenNames.add(name.group(1).replace("''", "'")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			populateSelectionTable();
			return;
		}
		byExpression.setSelection(true);
		if (predicate != null) {
			for (int i = 0; i < FORMS.length; i++) {
				String form = Pattern.quote(FORMS[i]).replace("%%", "%").replace("%s", "\\E((?:[^']|'')*)\\Q"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				Matcher m = Pattern.compile("\\s*" + form + "\\s*", Pattern.CASE_INSENSITIVE).matcher(predicate); //$NON-NLS-1$ //$NON-NLS-2$
				if (m.matches()) {
					operator.select(i);
					value.setText(m.group(1).replace("''", "'")); //$NON-NLS-1$ //$NON-NLS-2$
					return;
				}
			}
		}
	}

	/** Fills the selection table through the subclass, checking the names of the filter the page started from. */
	protected void populateSelectionTable() {
		selectionTable.removeAll();
		populateSelectionTable(selectionTable);
		for (TableItem item : selectionTable.getItems()) {
			item.setChecked(chosenNames.contains(item.getText()));
		}
	}

	public void setSelectionListPopulated(boolean populated) {
		this.selectionListPopulated = populated;
	}

	private void updateEnablement() {
		boolean on = disableFilter == null || !disableFilter.getSelection();
		byExpression.setEnabled(on && expressionAllowed);
		bySelection.setEnabled(on);
		boolean expression = byExpression.getSelection();
		operator.setEnabled(on && expression);
		value.setEnabled(on && expression);
		include.setEnabled(on && !expression);
		exclude.setEnabled(on && !expression);
		selectionTable.setEnabled(on && !expression);
		if (on && !expression && !selectionListPopulated) {
			populateSelectionTable();
		}
		setPageComplete(validatePage());
	}

	/** Whether the page gives a filter: not disabled, and an expression value or at least one chosen name. */
	public boolean isFilterSpecified() {
		if (disableFilter != null && disableFilter.getSelection()) {
			return false;
		}
		if (byExpression.getSelection()) {
			return value.getText().trim().length() > 0;
		}
		return checkedNames().size() > 0;
	}

	/** The SQL predicate on the names: the expression's form with its value, or (NOT) IN the chosen names; null for none. */
	public String getPredicate() {
		if (!isFilterSpecified()) {
			return null;
		}
		if (byExpression.getSelection()) {
			return String.format(FORMS[operator.getSelectionIndex()], value.getText().trim().replace("'", "''")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		StringBuilder list = new StringBuilder(exclude.getSelection() ? "NOT IN (" : "IN ("); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> names = checkedNames();
		for (int i = 0; i < names.size(); i++) {
			list.append(i == 0 ? "'" : ", '").append(names.get(i).replace("'", "''")).append('\''); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		return list.append(')').toString();
	}

	private List<String> checkedNames() {
		List<String> names = new ArrayList<String>();
		for (TableItem item : selectionTable.getItems()) {
			if (item.getChecked()) {
				names.add(item.getText());
			}
		}
		return names;
	}

	/** A selection filter needs a chosen name; an expression may be empty (no filter). */
	protected boolean validatePage() {
		boolean on = disableFilter == null || !disableFilter.getSelection();
		boolean valid = !on || byExpression.getSelection() || checkedNames().size() > 0;
		setErrorMessage(valid ? null : "Select at least one item"); //$NON-NLS-1$
		return valid;
	}
}
