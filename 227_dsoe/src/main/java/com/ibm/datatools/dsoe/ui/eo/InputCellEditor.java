/*
 * Edits table cells through a combo box and writes the typed text straight into the row's data
 * object: a Pred_SQLXVariable's variable value or a SpecRegData value. doSetValue records which
 * row is being edited, and table selection events record the selected row; focusLost writes back
 * only when the two agree. Choosing a combo item opens an EditVariableDialog for the selected row
 * and feeds its result back through doSetValue.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.sqlxeditor.execute.EditVariableDialog;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class InputCellEditor extends ComboBoxCellEditor implements SelectionListener {
	protected CCombo myCombo;
	private Table myTable;
	/**
	 * Both indexes use -1 for no row; lastSelectedRow follows table selection events, and
	 * lastEditedIndex is set by doSetValue.
	 */
	private int lastSelectedRow = -1;
	private int lastEditedIndex = -1;
	private VariableTableViewer myViewer;

	public InputCellEditor(Composite parent, VariableTableViewer viewer, String[] items) {
		super(parent, items);
		myViewer = viewer;
		// The parent must be the Table itself or this cast fails; listening to its selection keeps
		// lastSelectedRow current.
		myTable = (Table) parent;
		myTable.addSelectionListener(this);
	}

	@Override
	protected Control createControl(Composite parent) {
		myCombo = (CCombo) super.createControl(parent);
		myCombo.addSelectionListener(this);
		myCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String textData = myCombo.getText();
				// Writes on every keystroke, so the row's object is current before focus leaves;
				// nothing is written until doSetValue has chosen a row.
				if (lastEditedIndex != -1 && textData != null && myTable != null) {
					TableItem tabItem = myTable.getItem(lastEditedIndex);
					Object obj = tabItem.getData();

					if (obj instanceof Pred_SQLXVariable) {
						((Pred_SQLXVariable) obj).getVar().setValueIN(textData);

					} else if (obj instanceof SpecRegData) {
						SpecRegData regData = (SpecRegData) obj;
						regData.value = textData;
					}
				}

				if (myViewer != null) {
					myViewer.getInputDialog().updateButton();
				}

			}
		});
		return myCombo;
	}

	@Override
	public void focusLost() {

		// update the table
		if (lastSelectedRow != lastEditedIndex) {
			return;
		}
		String textData = myCombo.getText();
		if (lastSelectedRow != -1 && textData != null) {
			TableItem tabItem = myTable.getItem(lastSelectedRow);
			Object obj = tabItem.getData();

			if (obj instanceof Pred_SQLXVariable) {
				((Pred_SQLXVariable) obj).getVar().setValueIN(textData);
				refreshViewer();
			} else if (obj instanceof SpecRegData) {
				((SpecRegData) obj).value = textData;
				refreshViewer();
			}
		}

	}

	protected void refreshViewer() {

		// refresh the viewer later on the UI thread
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {

				myViewer.refresh();
			}
		});
		myViewer.getInputDialog().updateButton();
	}

	protected void doSetValue(Object value) {

		if (value instanceof Pred_SQLXVariable) {
			lastEditedIndex = myTable.getSelectionIndex();
			Pred_SQLXVariable ele = (Pred_SQLXVariable) value;
			this.myCombo.setText(ele.getVar().getValueIN());

		} else if (value instanceof SpecRegData) {
			lastEditedIndex = myTable.getSelectionIndex();
			SpecRegData ele = (SpecRegData) value;
			this.myCombo.setText(ele.value);
		}

	}

	protected void showInputEditor() {

		// Assumes a row is selected: with none, getSelectionIndex returns -1 and getItem throws.
		TableItem tabItem = myTable.getItem(myTable.getSelectionIndex());
		if (tabItem.getData() instanceof Pred_SQLXVariable) {
			Pred_SQLXVariable parm = (Pred_SQLXVariable) tabItem.getData();
			String initialText = parm.getVar().getValueIN();
			EditVariableDialog editDialog =
					new EditVariableDialog(Display.getDefault().getActiveShell(), parm.getVar().getValueIN(),
							initialText);
			editDialog.open();
			String text = editDialog.getText();
			parm.getVar().setValueIN(text);
			// Puts the dialog result into the combo and resets the edited row to the current
			// selection.
			this.doSetValue(parm);
		} else if (tabItem.getData() instanceof SpecRegData) {
			SpecRegData parm = (SpecRegData) tabItem.getData();
			String initialText = parm.value;
			EditVariableDialog editDialog =
					new EditVariableDialog(Display.getDefault().getActiveShell(), parm.name.toString(),
							initialText);
			editDialog.open();
			String text = editDialog.getText();
			parm.value = text;
			this.doSetValue(parm);
		}

	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		// This listener is registered on both the combo and the table, so the event source decides
		// the action.
		if (source == myCombo) {
			showInputEditor();
		} else if (source == myTable) {
			lastSelectedRow = myTable.getSelectionIndex();
		}

	}

}
