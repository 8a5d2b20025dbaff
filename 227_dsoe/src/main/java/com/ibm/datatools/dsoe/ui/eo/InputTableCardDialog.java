/*
 * Shows tables whose cardinality entries come in as TableCardEqual0 and lets the user edit only
 * the cardinality column. An edit goes through TableCellModifier, which parses the text and either
 * stores a non-negative number into the list's own objects or shows an error. After a stored
 * value, updateButton re-evaluates OK. Values are written straight into allTCE, so the caller
 * reads the results from the list it passed in. Cancel is labelled "Skip" and is the default
 * button.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.eo.zos.db.TableCardEqual0;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Dialog in which the user enters the cardinality of tables whose
 * cardinality is 0; OK is enabled once at least one cardinality is positive.
 */
public class InputTableCardDialog extends TitleAreaDialog {

	private List<TableCardEqual0> allTCE;
	private Shell parentShell;
	/**
	 * Set in createButtonsForButtonBar; updateButton uses it, so it must not run before the button
	 * bar exists.
	 */
	private Button okButton;

	public InputTableCardDialog(Shell parentShell, List<TableCardEqual0> allTCE) {
		super(parentShell);
		this.allTCE = allTCE;
		this.parentShell = parentShell;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
	}

	protected void createButtonsForButtonBar(Composite parent) {
		okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		// Cancel is relabelled "Skip" and made the default button, so pressing Enter without edits
		// skips.
		createButton(parent, IDialogConstants.CANCEL_ID, "Skip", true);
		updateButton();
	}

	protected Control createDialogArea(Composite parent) {

		setMessage(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_TABLE_CARD);
		// The superclass returns the standard dialog area composite, and the table is built inside
		// it.
		Composite area = (Composite) super.createDialogArea(parent);
		Shell thisShell = parent.getShell();
		if (thisShell == null) {
			thisShell = createShell();
		}
		thisShell.setText(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_TABLE_CARD_TITLE);

		Composite composite = createControl(area);

		Dialog.applyDialogFont(area);
		return composite;
	}

	private Composite createControl(Composite parent) {

		Composite control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		gridLayout.numColumns = 1;
		control.setLayout(gridLayout);
		control.setLayoutData(GUIUtil.createGrabBoth());
		TableViewer tableViewer;
		tableViewer = new TableViewer(control, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		Table table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(GUIUtil.createGrabBoth());

		TableColumn column1 = new TableColumn(table, SWT.NONE);
		column1.setText(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_TABLE_CARD_COLUMN1);
		TableColumn column2 = new TableColumn(table, SWT.NONE);
		column2.setText(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_TABLE_CARD_COLUMN2);

		// Columns are packed to their header text before any rows are loaded.
		for (int i = 0, n = table.getColumnCount(); i < n; i++) {
			table.getColumn(i).pack();
		}

		// These property names identify the columns to the cell modifier; only "CARD" is accepted
		// by canModify, and the first name is used as it stands.
		tableViewer.setColumnProperties(COLUMNS_PROPS);
		tableViewer.setCellModifier(new TableCellModifier(tableViewer));
		CellEditor[] cellEditors = new CellEditor[2];
		// The first column gets a read-only editor, which matches canModify refusing edits to it.
		cellEditors[0] = new TextCellEditor(table, SWT.READ_ONLY);
		cellEditors[1] = new TextCellEditor(table);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new TableLabelProvider());
		tableViewer.setCellEditors(cellEditors);

		tableViewer.setInput(allTCE);

		return control;
	}

	private static final String[] COLUMNS_PROPS = new String[] { "TBALE", "CARD" };

	private class TableCellModifier implements ICellModifier {
		private TableViewer viewer;

		public TableCellModifier(TableViewer viewer) {
			this.viewer = viewer;
		}

		public boolean canModify(Object element, String property) {
			if (property.equals(COLUMNS_PROPS[1])) {
				return true;
			}
			return false;
		}

		public Object getValue(Object element, String property) {
			if (element instanceof TableCardEqual0) {
				TableCardEqual0 item = (TableCardEqual0) element;
				if (property.equals(COLUMNS_PROPS[1])) {
					// The editor starts from the card as a Double string, for example 0 becomes
					// "0.0".
					return Double.valueOf(item.getCard()).toString();
				}
			}
			return null;
		}

		public void modify(Object element, String property, Object value) {
			// The viewer passes the TableItem, not the model object, so the TableCardEqual0 is
			// taken from its data.
			if (element instanceof TableItem) {
				TableItem item = (TableItem) element;
				TableCardEqual0 tce = (TableCardEqual0) item.getData();
				// Empty text leaves the card unchanged, but the viewer is still refreshed below.
				if (property.equals(COLUMNS_PROPS[1]) && value.toString().length() > 0) {
					try {
						double input = Double.valueOf(value.toString());
						// Zero is stored but cannot enable OK by itself, while a negative number
						// is rejected; "250" stores 250.0 and enables OK, and "-1" or "abc" shows
						// the warning.
						if (input >= 0) {
							tce.setCard(input);
							updateButton();
						} else {
							MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
									OSCUIMessages.SELECTIVITY_WIZARD_INPUT_TABLE_CARD_WARNING);
						}
					} catch (NumberFormatException nfe) {
						MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
								OSCUIMessages.SELECTIVITY_WIZARD_INPUT_TABLE_CARD_WARNING);
					}
				}
				// Refreshes so the cell shows either the stored value or, after a rejected entry,
				// the previous one.
				viewer.refresh();
			}
		}
	}

	private void updateButton() {
		for (TableCardEqual0 tce : allTCE) {
			// Stops at the first positive card; an empty list or all-zero cards leave OK disabled.
			if (tce.getCard() > 0) {
				okButton.setEnabled(true);
				return;
			}
		}
		okButton.setEnabled(false);

	}

	private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof TableCardEqual0) {
				TableCardEqual0 ele = (TableCardEqual0) element;
				if (columnIndex == 0) {
					return ele.getTableName();
				} else if (columnIndex == 1) {
					// Shows the double as Java formats it, for example 250.0.
					return String.valueOf(ele.getCard());
				}
			}
			return "";
		}
	}
}
