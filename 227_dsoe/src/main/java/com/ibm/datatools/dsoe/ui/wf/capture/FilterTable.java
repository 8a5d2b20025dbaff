/*
 * Builds an SWT table of filter conditions, one row per template condition, with editable operator
 * and value columns and a read-only comment column. Rows are new Condition copies: for each
 * template column the matching given condition is copied, or a placeholder with "=" and an empty
 * value is made. The cell modifier writes each edit into the row's Condition, refreshes the viewer
 * and passes column, operator, value and looked-up data type to the shared validator.
 * getConditions reads the displayed text back and keeps only rows that have a value. opMap
 * supplies each column's operator choices and commentMap its comment text.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class FilterTable
{

	private Composite parent;

	public TableViewer tableViewer;

	public Table filterTable;

	/**
	 * Index 1 holds the operator combo and index 2 the value text editor; indexes 0 and 3 stay
	 * null, so those columns get no editor.
	 */
	private CellEditor[] cellEditors;

	// Create array of columns properties
	private static final String[] COLUMNS_PROPS = new String[] { "COLUMN", "OPERATOR", "VALUE", "COMMENT" };

	// Create the array of column names
	private static final String[] COLUMN_NAMES =
	{ OSCUIMessages.FILTER_TABLE_COLUMN_NAME, OSCUIMessages.FILTER_TABLE_OPERATOR, OSCUIMessages.FILTER_TABLE_VALUE, OSCUIMessages.FILTER_TABLE_COMMENT };

	/**
	 * Column name to its array of allowed operators; every shown column needs an entry, because
	 * canModify and getValueIndex read it directly.
	 */
	private HashMap opMap = new HashMap(); // operators

	private HashMap commentMap = new HashMap(); // comments

	/**
	 * Its length and order fix the rows of the table.
	 */
	private Condition[] template;

	/**
	 * The copies shown in the table; edits change these, not the arrays passed in.
	 */
	private Condition[] input;

	private OSCWizardPage page;

	private FilterTableValidator validator;

	private FilterType type;

	/**
	 * Read by canModify on each edit attempt, so a change takes effect on the next edit.
	 */
	private boolean editable = true;

	/**
	 * The value editor's text control; listeners from setModifyListener and setFocusListener
	 * attach here, so createContent must have run first.
	 */
	private Text text;

	/**
	 * A table of the template's conditions as they stand (the filter pages give the view's
	 * conditions after, through update).
	 */
	public FilterTable(Composite parent, HashMap opMap, HashMap commentMap, Condition[] template, OSCWizardPage page, FilterType type, FilterTableValidator validator)
	{
		this(parent, template, opMap, commentMap, template, page, type, validator);
	}

	public FilterTable(Composite parent, Condition[] conditions, HashMap opMap, HashMap commentMap, Condition[] template, OSCWizardPage page, FilterType type, FilterTableValidator validator)
	{
		this.parent = parent;
		this.page = page;
		this.type = type;
		this.validator = validator;

		// Names run parallel to conditions, so indexOf finds the first condition for a column; a
		// later duplicate is ignored, and conditions whose column is not in the template are
		// dropped.
		List names = new ArrayList();
		for (int i = 0; i < conditions.length; i++)
		{
			names.add(conditions[i].getLhs());
		}

		this.opMap = opMap;
		this.commentMap = commentMap;
		this.template = template;
		this.input = new Condition[template.length];

		for (int i = 0; i < template.length; i++)
		{
			String name = template[i].getLhs();
			int index = names.indexOf(name);
			if (index == -1)
			{
				input[i] = new Condition(template[i].getLhs(), "=", "");
			} else
			{
				input[i] = new Condition(conditions[index].getLhs(), conditions[index].getOp(), conditions[index].getRhs());
			}
		}

		// createContent hands input to the viewer, so input must be filled before this call.
		createContent();
	}

	public void setEditable(boolean isEditable)
	{
		editable = isEditable;
	}

	/**
	 * Rebuilds the rows the same way as the constructor while keeping the template. Old validation
	 * errors referred to the old values, so the validator and the page error are cleared.
	 */
	public void update(Condition[] conditions)
	{
		input = new Condition[template.length];
		List names = new ArrayList();
		for (int i = 0; i < conditions.length; i++)
		{
			names.add(conditions[i].getLhs());
		}
		for (int i = 0; i < template.length; i++)
		{
			String name = template[i].getLhs();
			int index = names.indexOf(name);
			if (index == -1)
			{
				input[i] = new Condition(template[i].getLhs(), "=", "");
			} else
			{
				input[i] = new Condition(conditions[index].getLhs(), conditions[index].getOp(), conditions[index].getRhs());
			}
		}
		tableViewer.setInput(input);
		validator.clear();
		page.setErrorMessage(null);
	}

	public void createContent()
	{

		// Single selection matters because canModify takes the operator list from the first
		// selected row.
		tableViewer = new TableViewer(parent, SWT.V_SCROLL | SWT.SINGLE | SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		filterTable = tableViewer.getTable();
		filterTable.setToolTipText(""); //$NON-NLS-1$

		filterTable.setLinesVisible(true);
		filterTable.setHeaderVisible(true);

		GridData data = new GridData(GridData.FILL_BOTH);
		// Asks for room for about twenty rows.
		data.heightHint = filterTable.getItemHeight() * 20;
		data.widthHint = 600;
		filterTable.setLayoutData(data);

		// Create the columns
		for (int i = 0; i < COLUMN_NAMES.length; i++)
		{
			TableColumn column = new TableColumn(filterTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
		}

		// create cell editors for operator and value
		cellEditors = new CellEditor[COLUMN_NAMES.length];
		// The combo starts empty; canModify loads the selected row's operators before each edit.
		cellEditors[1] = new ComboBoxCellEditor(filterTable, new String[0], SWT.READ_ONLY);
		cellEditors[2] = new TextCellEditor(filterTable);
		text = (Text) cellEditors[2].getControl();
		// Any non-blank text marks the page complete while typing; when the value is applied, the
		// validator marks the page incomplete again if the value fails. Blank text leaves the
		// completion state unchanged.
		text.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				Text source = (Text) e.getSource();
				if (source.getText().trim().length() > 0)
				{
					page.setPageComplete(true);
				}
			}
		});

		tableViewer.setContentProvider(new FilterContentProvider());
		tableViewer.setLabelProvider(new FilterLabelProvider());
		tableViewer.setColumnProperties(COLUMNS_PROPS);
		tableViewer.setCellModifier(new OperatorCellModifier(tableViewer));
		tableViewer.setCellEditors(cellEditors);

		tableViewer.setInput(input);
		TableColumn[] columns = filterTable.getColumns();

		// The dialog font is applied before packing, so packed widths match the font that is
		// shown.
		Dialog.applyDialogFont(parent);

		columns[0].pack();
		columns[1].setWidth(100);
		columns[2].setWidth(100);
		columns[3].pack();

		GUIUtil.enableKeyboardEdit(tableViewer);
	}

	private class OperatorCellModifier implements ICellModifier
	{

		private TableViewer viewer;

		public OperatorCellModifier(TableViewer viewer)
		{
			this.viewer = viewer;
		}

		public boolean canModify(Object element, String property)
		{
			// The operator list comes from the selected row rather than the element argument; with
			// no selection, the operator cannot be edited.
			if (editable && property.equals(COLUMNS_PROPS[1]))
			{
				if (filterTable.getSelectionCount() <= 0)
				{
					return false;
				}
				TableItem item = filterTable.getSelection()[0];
				String lhs = ((Condition) item.getData()).getLhs();

				((ComboBoxCellEditor) cellEditors[1]).setItems((String[]) opMap.get(lhs));
				return true;
			}
			if (editable && property.equals(COLUMNS_PROPS[2]))
			{
				return true;
			}
			return false;
		}

		public Object getValue(Object element, String property)
		{
			if (element instanceof Condition)
			{
				Condition item = (Condition) element;
				if (property.equals(COLUMNS_PROPS[1]))
				{
					return getValueIndex(item.getLhs(), item.getOp());
				}
				else if (property.equals(COLUMNS_PROPS[2]))
				{
					return item.getRhs();
				}
			}

			return null;
		}

		/**
		 * Gives the position of op in the column's list, or 0 when it is absent, so such a row
		 * opens with the first operator chosen.
		 */
		private Integer getValueIndex(String lhs, String op)
		{
			String[] ops = (String[]) opMap.get(lhs);
			for (int i = 0; i < ops.length; i++)
			{
				if (ops[i].equals(op))
				{
					return new Integer(i);
				}
			}
			return new Integer(0);
		}

		public void modify(Object element, String property, Object value)
		{
			// JFace passes the TableItem here, not the Condition, so the Condition is read from
			// the item's data.
			if (element instanceof TableItem)
			{
				TableItem item = (TableItem) element;

				Condition condition = (Condition) item.getData();
				if (property.equals(COLUMNS_PROPS[1]))
				{ // change op oper
					// The combo's value is an index into the same column list loaded in canModify.
					int index = (Integer) value;
					String stringValue = ((String[]) opMap.get(condition.getLhs()))[index];
					if (stringValue != null)
					{
						condition.setOp(stringValue);
						viewer.refresh();

						String dataType = "";
						// If the type lookup fails, the empty type makes the validator accept the
						// value.
						try
						{
							dataType = FilterManager.getColumnDataType(type, condition.getLhs());
						}
						catch (FilterManagerInitializeFailException e)
						{
						}
						validator.validate(condition.getLhs(), stringValue, condition.getRhs(), dataType);
					}
				}
				else if (property.equals(COLUMNS_PROPS[2]))
				{ // change value oper
					if (value instanceof String)
					{
						// The value is trimmed before storing, so the display and the validator
						// both see the trimmed text.
						String stringValue = ((String) value).trim();
						condition.setRhs(stringValue);
						viewer.refresh();

						String lhs = condition.getLhs();
						String op = condition.getOp();
						String dataType = "";
						try
						{
							dataType = FilterManager.getColumnDataType(type, condition.getLhs());
						}
						catch (FilterManagerInitializeFailException e)
						{
						}
						validator.validate(lhs, op, stringValue, dataType);
					}
				}
			}
		}

	}

	private class FilterContentProvider implements IStructuredContentProvider
	{
		/**
		 * Any input other than a Condition array gives an empty table.
		 */
		public Object[] getElements(Object element)
		{
			if (element instanceof Condition[]) { return (Condition[]) element; }
			return new Object[0];
		}

		public void dispose()
		{

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{

		}
	}

	private class FilterLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int column_index)
		{
			return null;
		}

		public String getColumnText(Object element, int column_index)
		{

			if (element instanceof Condition)
			{
				Condition condition = (Condition) element;
				// Column 0 strips one of four catalog table prefixes for display. getConditions
				// reads this text, so its conditions carry the short name, not the full lhs.
				if (column_index == 0)
				{
					String name = condition.getLhs();
					if (name.startsWith("SYSIBM.SYSPACKAGE."))
					{
						return name.substring("SYSIBM.SYSPACKAGE.".length());
					} else if (name.startsWith("SYSIBM.SYSPLAN."))
					{
						return name.substring("SYSIBM.SYSPLAN.".length());
					} else if (name.startsWith("SYSIBM.SYSPACKSTMT."))
					{
						return name.substring("SYSIBM.SYSPACKSTMT.".length());
					} else if (name.startsWith("SYSIBM.SYSSTMT."))
					{
						return name.substring("SYSIBM.SYSSTMT.".length());
					} else
					{
						return condition.getLhs();
					}
				} else if (column_index == 1)
				{
					return condition.getOp();
				} else if (column_index == 2)
				{
					return condition.getRhs();
				} else
				{
					// The comment column comes from commentMap and is null for a column without an
					// entry.
					return (String) commentMap.get(condition.getLhs());
				}
			}

			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Built from the visible cell text, not from input, and skips rows with an empty value.
	 * Example: three rows where only one has value "5" give a one-element list.
	 */
	public List getConditions()
	{
		List list = new ArrayList();
		TableItem[] items = filterTable.getItems();
		for (int i = 0; i < items.length; i++)
		{
			TableItem item = items[i];
			if (!(item.getText(2).equals("")))
			{
				Condition cond = new Condition(item.getText(0), item.getText(1), item.getText(2));
				list.add(cond);
			}
		}
		return list;
	}

	/**
	 * A null listener is ignored.
	 */
	public void setModifyListener(ModifyListener modifyListener)
	{
		if (modifyListener != null)
			text.addModifyListener(modifyListener);
	}

	public void setFocusListener(FocusListener focusListener)
	{
		if (focusListener != null)
			text.addFocusListener(focusListener);
	}

}
