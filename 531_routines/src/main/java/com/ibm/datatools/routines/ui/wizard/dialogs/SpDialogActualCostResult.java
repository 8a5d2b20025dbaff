package com.ibm.datatools.routines.ui.wizard.dialogs;

import com.ibm.datatools.common.ui.controls.MultiLineLabel;
import com.ibm.datatools.routines.RoutinesMessages;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SpDialogActualCostResult extends org.eclipse.jface.dialogs.Dialog {
	/**
	 * The caller's vector itself is kept, so Delete changes the caller's data too. Each entry is a
	 * String[] with at least seven elements.
	 */
	protected Vector vResults;
	Table tResults;
	Button btnDelete;
	Button btnClose;

	public SpDialogActualCostResult(Control cParent, Vector vResults) {
		super(cParent.getShell());
		this.vResults = vResults;
		this.setShellStyle(0x10870); // (SWT.RESIZE | SWT.CLOSE | SWT.TITLE |
		// SWT.BORDER | SWT.APPLICATION_MODAL)
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell); // framework
		newShell.setText(RoutinesMessages.ACTUALCOST_DLG_TITLE); // Title of dialog
	}

	protected Control createDialogArea(Composite cParent) {
		GridLayout gdLayout;
		Composite cWork = (Composite) super.createDialogArea(cParent); // main composite

		gdLayout = new GridLayout();
		gdLayout.numColumns = 1;
		cWork.setLayout(gdLayout);

		GridData gdDesc = new GridData();
		gdDesc.horizontalAlignment = GridData.FILL;
		gdDesc.verticalAlignment = GridData.BEGINNING;
		// Description
		MultiLineLabel tabDesc = new MultiLineLabel(cWork, SWT.WRAP);
		tabDesc.setText(RoutinesMessages.ACTUALCOST_DLG_DESC);
		tabDesc.setLayoutData(gdDesc);

		// Table column headings for the result table
		String sTableCols[] = {
				RoutinesMessages.UDFSTATEMENTPAGE_TITLE, //0
				RoutinesMessages.DC_SQL_COST_COL2, //1
				RoutinesMessages.DC_SQL_COST_COL3, //2
				RoutinesMessages.DC_SQL_COST_COL4, //3
				RoutinesMessages.DC_SQL_COST_COL5, //4
				RoutinesMessages.DC_SQL_COST_COL6, //5
		};

		GridData gridData2 = new GridData(GridData.FILL_BOTH);
		gridData2.widthHint = 450;
		gridData2.heightHint = 400;

		// TABLE WITH HEADER ##########
		tResults = new Table(cWork, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		tResults.setLinesVisible(true);
		tResults.setHeaderVisible(true);
		tResults.setLayoutData(gridData2);
		tResults.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Only enable button if another item is selected AND there are results
				if ((tResults.getSelectionIndex() > -1) && (vResults.size() > 0)) {
					btnDelete.setEnabled(true);
				} else {
					btnDelete.setEnabled(false);
				}
			}
		});

		TableLayout tLayout = new TableLayout();
		TableColumn column[] = new TableColumn[sTableCols.length];

		for (int i = 0; i < sTableCols.length; i++) {
			// Set minimum column width relative to table size
			if (i < 3) { // 2/3 for first three cols
				// The weights are 2,2,2,1,1,1, so each of the first three columns gets 2/9 of the
				// width. At the 450 width hint that is 100 pixels each, and 50 for each of the
				// others.
				tLayout.addColumnData(new ColumnWeightData(2, true));
			} else {
				tLayout.addColumnData(new ColumnWeightData(1, true)); // 1/3 for next three cols
			}

			// Setup table columns
			column[i] = new TableColumn(tResults, SWT.NONE);
			column[i].setText(sTableCols[i]);
		}
		tResults.setLayout(tLayout);

		// DELETE BUTTON
		GridData gdBtnDelete = new GridData();
		btnDelete = new Button(cWork, SWT.PUSH);
		btnDelete.setText(RoutinesMessages.ACTUALCOST_DLG_BTN_DELETE);
		btnDelete.setLayoutData(gdBtnDelete);
		btnDelete.setEnabled(false);
		btnDelete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Remove the selected items from the stored result vector, last first,
				// and then from the UI table.
				int iSelectedIndices[] = tResults.getSelectionIndices();
				for (int i = iSelectedIndices.length - 1; i >= 0; i--) {
					// Remove from the highest selected position down, so each removal leaves the
					// lower positions still pointing at the same entries. This relies on table row
					// n matching vector entry n, which showResults sets up.
					vResults.remove(tResults.getSelectionIndices()[i]);
				}
				// This must come after the vector loop, because it reads the selection that
				// removing the table rows would clear.
				tResults.remove(tResults.getSelectionIndices());

				// Only enable button if another item is selected AND there are results
				if ((tResults.getSelectionIndex() > -1) && (vResults.size() > 0)) {
					btnDelete.setEnabled(true);
				} else {
					btnDelete.setEnabled(false);
				}
			}
		});

		// POPULATE WITH RESPONSE DATA
		showResults();

		return cWork; // Return our new composite
	}

	private void showResults() {
		Iterator it = vResults.iterator();
		while (it.hasNext()) {
			String[] sResult = (String[]) it.next();
			TableItem tiItem = new TableItem(tResults, SWT.NONE);

			// Last entry first, then entries 0, 1, 4, 5 and 6
			String[] sRow = {
					sResult[(sResult.length - 1)], // Send to front of row
					sResult[0],
					sResult[1],
					sResult[4],
					sResult[5],
					sResult[6]
			};
			tiItem.setText(sRow);
		}
	}

	protected void createButtonsForButtonBar(Composite cParent) {
		// Close is the only button, and it ends the dialog with the cancel code.
		btnClose = createButton(cParent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);
	}

} // EOF
