/*
 * Lists workload statements in a single-selection table whose columns come from the saved default
 * workload statement view, or from a new view when none is saved. Column headers are taken from
 * TabHandler4WIARelatedSQLStatemens.messages. createPartControl builds the empty viewer, and
 * initialize must follow it; initialize may be called again. Each call rebuilds the columns and
 * the label provider, reads the statements for the given instance IDs, sorts them by the view's
 * sort columns and packs each column. If the read fails, an error dialog appears and the table
 * keeps only the rows collected before the failure.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.TabHandler4WIARelatedSQLStatemens;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.StaticSQLComparator;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewManager;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The related statements tab of the index advisor and test candidate indexes reviews: the workload's
 * statements an index serves (the instance IDs the related SQL dialog's Show in Statements hands on),
 * in the columns of the workload statement view, as the workload editor's
 * TabHandler4WIARelatedSQLStatemens shows them.
 */
public class ReviewWIARelatedSQLTab
{
    /**
     * When the workload is null, initialize still builds the columns but shows no rows.
     */
    private Workload workload;

    private TableViewer viewer;

    public ReviewWIARelatedSQLTab(IContext context, Workload workload)
    {
        this.workload = workload;
    }

    public Composite createPartControl(Composite parent)
    {
        Composite top = new Composite(parent, SWT.NONE);
        top.setLayout(new GridLayout());
        // No columns are made here; initialize creates them on each call.
        viewer = new TableViewer(top, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.SINGLE);
        viewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
        viewer.getTable().setHeaderVisible(true);
        viewer.getTable().setLinesVisible(true);
        // The input is the List of SQL rows built in initialize.
        viewer.setContentProvider(ArrayContentProvider.getInstance());
        return top;
    }

    /** shows the workload's statements of these instance IDs */
    public void initialize(int[] instanceIDs)
    {
        Table table = viewer.getTable();
        // The old columns are disposed so that a repeated initialize does not append a second set.
        for (TableColumn col : table.getColumns())
        {
            col.dispose();
        }
        // Loads the view saved under the name DEFAULT_VIEW.
        View view = ViewManager.loadView(ViewType.WORKLOAD_STMT, "DEFAULT_VIEW"); //$NON-NLS-1$
        if (view == null)
        {
            // no default view saved yet: the statement columns of a new one
            view = ViewManager.createView(ViewType.WORKLOAD_STMT, 0);
        }
        final String[] columns = view.viewColumns;
        for (String key : columns)
        {
            TableColumn column = new TableColumn(table, SWT.NONE);
            // A key with no message still gets a column, but its header is empty.
            Object text = TabHandler4WIARelatedSQLStatemens.messages.get(key);
            column.setText(text == null ? "" : String.valueOf(text)); //$NON-NLS-1$
            // Moving a column changes only its display order. SWT passes the creation index to
            // getColumnText, so the label provider's lookup stays aligned.
            column.setMoveable(true);
            // The column stores its view key in its data so that each column can be traced back to
            // its attribute.
            column.setData(key);
        }
        // A new provider is built on each call, over the same array the columns were made from, so
        // index i maps to the key of column i.
        viewer.setLabelProvider(new StatementLabelProvider(columns));

        List<SQL> rows = new ArrayList<SQL>();
        // A null ID array gives an empty table that still has its columns.
        if (workload != null && instanceIDs != null)
        {
            // The IDs are boxed for getStatements; for example, {4, 9} becomes the list [4, 9].
            List<Integer> ids = new ArrayList<Integer>();
            for (int id : instanceIDs)
            {
                ids.add(id);
            }
            try
            {
                SQLCollection sqls = workload.getStatements(ids);
                for (SQLIterator it = sqls.iterator(); it.hasNext();)
                {
                    rows.add(it.next());
                }
            }
            catch (DataAccessException e)
            {
                // The trace is written only when tracing is enabled, while the error dialog below
                // is shown in every failure case.
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionTraceOnly(e, ReviewWIARelatedSQLTab.class.getName(), "initialize(int[])", //$NON-NLS-1$
                            "failed to read the related statements of the workload"); //$NON-NLS-1$
                }
                OSCMessageDialog.showErrorDialog(e);
            }
        }
        // Sorting also runs after a failure, whether the list is partial or empty.
        Collections.sort(rows, new StaticSQLComparator(view.sortColumns));
        viewer.setInput(rows);
        for (TableColumn col : table.getColumns())
        {
            // Packing happens after the input is set so that each width fits both its header and
            // its content.
            col.pack();
        }
    }

    private static class StatementLabelProvider extends LabelProvider implements ITableLabelProvider
    {
        private final String[] columns;

        StatementLabelProvider(String[] columns)
        {
            this.columns = columns;
        }

        public Image getColumnImage(Object element, int columnIndex)
        {
            return null;
        }

        public String getColumnText(Object element, int columnIndex)
        {
            // Anything that is not an SQL row shows blank cells.
            return element instanceof SQL ? SQLUtil.getAttrInString((SQL) element, columns[columnIndex]) : ""; //$NON-NLS-1$
        }
    }
}
