/*
 * Keeps the conditions as a list of two-element arrays, operator label and value, that is both the
 * table viewer's input and what the getters read, so every edit changes the list and then
 * refreshes the viewer. initializeValues parses the filter's predicate into rows with a regular
 * expression; getOperators, getValues and isAnded hand them back in row order for the page to
 * rebuild the predicate. Each add, delete, edit or mode change ends in changed(), which updates
 * the wizard's page state.
 */
package com.ibm.datatools.filter.ui;

import com.ibm.datatools.filter.ui.i18n.IAManager;
import com.ibm.datatools.filter.ui.wizard.FilterWizard;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The conditions of a name filter: rows of an operator (starts with, contains, ends with the
 * characters, or not) and a value, met all (AND) or any (OR), with New and Delete buttons. Filled
 * from the filter's predicate ("LIKE 'A%'", or "{0} LIKE 'A%' AND {1} NOT LIKE '%B'"); the filter
 * page builds the predicate again from the operators and values. A change tells the wizard, if any.
 */
public class ColumnTable {

	private static final String PREDICATE = "predicate"; //$NON-NLS-1$
	private static final String VALUE = "value"; //$NON-NLS-1$
	/**
	 * Group 1 is a NOT prefix and group 2 the LIKE pattern up to the next single quote; "{0} LIKE
	 * 'A%' AND {1} NOT LIKE '%B'" yields two matches, (null, A%) and (NOT , %B).
	 */
	private static final Pattern CONDITION = Pattern.compile("(NOT\\s+)?LIKE\\s+'([^']*)'"); //$NON-NLS-1$

	/**
	 * The order is relied on: 0 to 2 are starts with, contains and ends with, 3 to 5 their NOT
	 * forms, since toRow adds 3 for NOT and the combo editor works with indices into this array.
	 */
	private final String[] operatorLabels = { IAManager.STARTS_WITH_COMBO_LABEL, IAManager.CONTAINS_COMBO_LABEL,
			IAManager.ENDS_WITH_COMBO_LABEL, IAManager.NOT_START_WITH_COMBO_LABEL, IAManager.NOT_CONTAIN_COMBO_LABEL,
			IAManager.NOT_END_WITH_COMBO_LABEL };

	private final FilterWizard wizard;
	private final ConnectionFilter connFilter;
	/**
	 * Rows are matched by array identity, as arrays don't override equals, so removal and
	 * editElement find exactly the row they were given.
	 */
	private final List<String[]> rows = new ArrayList<String[]>();
	private final TableViewer viewer;
	private final Button meetAllButton;
	private final Button meetAnyButton;

	public ColumnTable(Composite parent, FilterWizard wizard, ConnectionFilter connFilter) {
		this.wizard = wizard;
		this.connFilter = connFilter;

		Composite radios = new Composite(parent, SWT.NONE);
		GridData radiosData = new GridData(GridData.FILL_HORIZONTAL);
		radiosData.horizontalSpan = 3;
		radios.setLayoutData(radiosData);
		radios.setLayout(new GridLayout(2, false));
		meetAllButton = new Button(radios, SWT.RADIO);
		meetAllButton.setText(IAManager.MEET_ALL_CONDITION_BUTTON);
		meetAllButton.setSelection(true);
		meetAnyButton = new Button(radios, SWT.RADIO);
		meetAnyButton.setText(IAManager.MEET_ANY_CONDITION_BUTTON);

		Table table = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		GridData tableData = new GridData(GridData.FILL_BOTH);
		tableData.horizontalSpan = 2;
		tableData.heightHint = 100;
		table.setLayoutData(tableData);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn predicateColumn = new TableColumn(table, SWT.LEFT);
		predicateColumn.setText(IAManager.PREDICATE_COLUMN_LABEL);
		predicateColumn.setWidth(220);
		TableColumn valueColumn = new TableColumn(table, SWT.LEFT);
		valueColumn.setText(IAManager.VALUE_COLUMN_LABEL);
		valueColumn.setWidth(200);

		viewer = new TableViewer(table);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new RowLabelProvider());
		viewer.setColumnProperties(new String[] { PREDICATE, VALUE });
		// The combo editor's value is an index into operatorLabels and it is read-only, so no free
		// text is typed; column 1 edits the value as text.
		viewer.setCellEditors(new CellEditor[] { new ComboBoxCellEditor(table, operatorLabels, SWT.READ_ONLY),
				new TextCellEditor(table) });
		viewer.setCellModifier(new RowCellModifier());
		// The viewer does not observe the list, so each change to rows is followed by a refresh.
		viewer.setInput(rows);

		Composite buttons = new Composite(parent, SWT.NONE);
		buttons.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		buttons.setLayout(new GridLayout());
		Button newButton = new Button(buttons, SWT.PUSH);
		newButton.setText("+"); //$NON-NLS-1$
		newButton.setToolTipText(IAManager.TOOLTIP_NEW_BUTTON);
		newButton.addListener(SWT.Selection, e -> {
			String[] row = { operatorLabels[0], "" }; //$NON-NLS-1$
			rows.add(row);
			viewer.refresh();
			// Opens the value cell at once; the new row is empty, so changed() leaves the page
			// incomplete unless another row has a value.
			viewer.editElement(row, 1);
			changed();
		});
		Button deleteButton = new Button(buttons, SWT.PUSH);
		deleteButton.setText("-"); //$NON-NLS-1$
		deleteButton.setToolTipText(IAManager.TOOLTIP_DELETE_BUTTON);
		deleteButton.addListener(SWT.Selection, e -> {
			Object selected = viewer.getStructuredSelection().getFirstElement();
			if (selected != null) {
				rows.remove(selected);
				viewer.refresh();
				changed();
			}
		});
		// SWT sends Selection to both radio buttons when the choice moves, so this one listener
		// also covers picking any.
		meetAllButton.addListener(SWT.Selection, e -> changed());
	}

	/**
	 * Fills the rows from the filter's predicate when it is a LIKE expression, else starts with one
	 * empty row.
	 */
	public void initializeValues(boolean isExpression) {
		rows.clear();
		String predicate = connFilter == null ? null : connFilter.getPredicate();
		if (isExpression && predicate != null) {
			Matcher matcher = CONDITION.matcher(predicate);
			int end = 0;
			while (matcher.find()) {
				// From the second match on, text between the previous match and this one holding "
				// OR " switches to any; for "{0} LIKE 'A%' OR {1} LIKE 'B%'" the gap " OR {1} "
				// does. One OR anywhere makes the whole table any.
				if (end > 0 && predicate.substring(end, matcher.start()).contains(" OR ")) { //$NON-NLS-1$
					meetAllButton.setSelection(false);
					meetAnyButton.setSelection(true);
				}
				rows.add(toRow(matcher.group(1) != null, matcher.group(2)));
				end = matcher.end();
			}
		}
		// With no parsable condition (not an expression, no predicate, or no LIKE) one empty
		// starts-with row is still left to edit.
		if (rows.isEmpty())
			rows.add(new String[] { operatorLabels[0], "" }); //$NON-NLS-1$
		viewer.refresh();
	}

	private String[] toRow(boolean not, String pattern) {
		boolean leading = pattern.startsWith("%"); //$NON-NLS-1$
		// The length check keeps "%" from counting as both leading and trailing, where
		// substring(1, 0) would throw; it becomes ends with and an empty value. Likewise 'A%'
		// gives starts with A, '%A%' contains A, '%B' ends with B, and a pattern with no % starts
		// with the whole pattern.
		boolean trailing = pattern.length() > 1 && pattern.endsWith("%"); //$NON-NLS-1$
		String value = pattern.substring(leading ? 1 : 0, pattern.length() - (trailing ? 1 : 0));
		int operator = leading && trailing ? 1 : leading ? 2 : 0;
		return new String[] { operatorLabels[operator + (not ? 3 : 0)], value };
	}

	/** Whether some row holds a value. */
	public boolean hasExpression() {
		for (String[] row : rows) {
			if (row[1].trim().length() > 0)
				return true;
		}
		return false;
	}

	/** Whether every row holds a value (false when there is none). */
	public boolean hasEmptyExpression() {
		for (String[] row : rows) {
			if (row[1].trim().length() == 0)
				return false;
		}
		return !rows.isEmpty();
	}

	/** Whether a value holds a single or double quote. */
	public boolean hasQuoteInExpression() {
		for (String[] row : rows) {
			if (row[1].indexOf('\'') > -1 || row[1].indexOf('"') > -1)
				return true;
		}
		return false;
	}

	public String[] getOperators() {
		String[] operators = new String[rows.size()];
		for (int i = 0; i < operators.length; i++)
			operators[i] = rows.get(i)[0];
		return operators;
	}

	public String[] getValues() {
		String[] values = new String[rows.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = rows.get(i)[1];
		return values;
	}

	/** Whether all conditions must be met. */
	public boolean isAnded() {
		return meetAllButton.getSelection();
	}

	private void changed() {
		if (wizard != null) {
			wizard.setPageValidity();
			// The page counts as complete once any row has a value, even if others are blank; with
			// no wizard the table just keeps its rows.
			wizard.setPageComplete(hasExpression());
		}
	}

	private static class RowLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			return ((String[]) element)[columnIndex];
		}
	}

	private class RowCellModifier implements ICellModifier {
		public boolean canModify(Object element, String property) {
			return true;
		}

		public Object getValue(Object element, String property) {
			String[] row = (String[]) element;
			if (PREDICATE.equals(property)) {
				for (int i = 0; i < operatorLabels.length; i++) {
					if (operatorLabels[i].equals(row[0]))
						return Integer.valueOf(i);
				}
				// An unknown label maps to the first operator, since the combo needs an Integer
				// index.
				return Integer.valueOf(0);
			}
			return row[1];
		}

		public void modify(Object element, String property, Object value) {
			// JFace may pass the table item here rather than the row, so the row is taken from its
			// data.
			String[] row = (String[]) (element instanceof Item ? ((Item) element).getData() : element);
			if (PREDICATE.equals(property)) {
				int index = ((Integer) value).intValue();
				// A negative index, with nothing chosen in the combo, leaves the operator as it
				// was.
				if (index >= 0)
					row[0] = operatorLabels[index];
			} else {
				row[1] = (String) value;
			}
			viewer.update(row, null);
			changed();
		}
	}
}
