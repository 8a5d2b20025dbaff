/*
 * Shows a modal dialog that lists failed SQL entries, one table row each with predicate text and
 * SQL text, and only an OK button. Selecting a row copies that entry's reason into a read-only,
 * wrapping text area below the table. When the dialog opens, the first row is selected and its
 * reason is shown if the list has entries. The list given to the constructor becomes the viewer's
 * input and is first read when the dialog area is built.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class SQLFailDialog extends TitleAreaDialog {
	
	/**
	 * Reason area; the table's selection listener writes to it, and because it is created after
	 * the listener is added it must exist before any row is clicked, which holds once
	 * createDialogArea returns.
	 */
	private Text text;
	/**
	 * Rows of the table in list order; createDialogArea calls isEmpty on it, so a null list throws
	 * there.
	 */
	private List<SQLFailReasonPair> failedSQLs;

	public SQLFailDialog(Shell parent,List<SQLFailReasonPair> failedSQLs) {
		super(parent);
		this.failedSQLs = failedSQLs;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.SELECTIVITY_WIZARD_RUNSQL_PAGE_FAIL_TITLE);
	}

	/**
	 * Only OK is created, so there is no separate cancel button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
	}

	protected Control createDialogArea(Composite parent) {
		setMessage(OSCUIMessages.SELECTIVITY_WIZARD_RUNSQL_PAGE_FAIL_DESC);
		  	     
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayoutData(GUIUtil.createGrabBoth());       
        top.setLayout(new GridLayout());
        
        // FULL_SELECTION lets a click anywhere in a row select the whole row, so both columns
        // highlight together.
        TableViewer viewer = new TableViewer(top, SWT.FULL_SELECTION);
        Table table = viewer.getTable();
        table.setLayoutData(GUIUtil.createGrabBoth());
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        // Column order must match the indexes in MyLabelProvider: column 0 shows predicate text,
        // column 1 shows SQL text.
        TableColumn column1 = new TableColumn(table, SWT.NONE);        
        column1.setText(OSCUIMessages.SELECTIVITY_RUN_SQL_FAIL_COLUMN1);
        column1.setWidth(200);
        TableColumn column2 = new TableColumn(table, SWT.NONE);
        column2.setText(OSCUIMessages.SELECTIVITY_RUN_SQL_FAIL_COLUMN2);
        column2.setWidth(400);
        viewer.setContentProvider(new ArrayContentProvider());
        viewer.setLabelProvider(new MyLabelProvider());
        viewer.setInput(failedSQLs);
		table.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// The item's data is the list element that the viewer bound to that row, so the
				// instanceof check picks out real entries.
				Object obj = e.item.getData();
				if (obj instanceof SQLFailReasonPair){
					SQLFailReasonPair pair = (SQLFailReasonPair) obj;
					text.setText(pair.reason);
				}
            }			
		});
	  		
        Label desc = new Label(top, SWT.NONE);
        desc.setText(OSCUIMessages.SELECTIVITY_RUN_SQL_FAIL);
        GUIUtil.createSpacer(top);
				
		text = new Text(top, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);            
        GridData data = new GridData(GridData.FILL_BOTH);
        data.minimumHeight = 80;
        data.widthHint = 200;
        text.setLayoutData(data);
        // SWT's programmatic select sends no selection event, so the reason is set here directly;
        // for an empty list no row is selected and the reason area stays blank.
        if (!failedSQLs.isEmpty()){
            text.setText(failedSQLs.get(0).reason);        	
        	table.select(0);
        }	
        
        return top;

	}
	
    /**
     * Supplies cell text per column, with no images.
     */
    class MyLabelProvider extends LabelProvider implements ITableLabelProvider {
        public Image getColumnImage(Object element, int columnIndex) {
                return null;
        }
        public String getColumnText(Object element, int columnIndex) {
                if (element instanceof SQLFailReasonPair) {
                        SQLFailReasonPair pair = (SQLFailReasonPair) element;
                        if (columnIndex == 0){
                                return pair.predicateText;
                        }else if (columnIndex == 1) {
                                return pair.sqlText;
                        }
                }
                // Any element that is not a pair, or any column index other than 0 or 1, gets
                // null.
                return null;
        }
	}
}
