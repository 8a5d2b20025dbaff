package com.ibm.datatools.aqt.informixadvisor.view.composites;

import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.view.ColumnSelectionAdapter;
import com.ibm.datatools.aqt.informixadvisor.view.dialogs.QueryDetailsDialog;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * 
 * QueryTableComposite is a base class for composites containing TreeTable-like viewer
 * containing set of information for queries.
 * 
 */
public class QueryTableComposite extends Composite {
    protected boolean useContainerCheckedTreeViewer;
    protected TreeViewer treeViewer;
    protected Tree tree;

    /**
     * QueryTableComposite's constructor
     */
    public QueryTableComposite(Composite parent, int style, boolean useContainerCheckedTreeViewer) {
        // createQueryTree runs inside the constructor, so a subclass override of it runs before
        // that subclass's own fields are initialized.
        super(parent, style);
        this.useContainerCheckedTreeViewer = useContainerCheckedTreeViewer;
        createQueryTree();
    }

    /**
     * Sets provided sorter as the table's sorter
     */
    public void setSorter(ViewerSorter sorter) {
        treeViewer.setSorter(sorter);
    }

    /**
     * Sets provided content provider as the table's content provider
     */
    public void setContentProvider(IContentProvider contentProvider) {
        treeViewer.setContentProvider(contentProvider);
    }

    /**
     * Sets provided label provider as the table's label provider
     */
    public void setLabelProvider(ITableLabelProvider labelProvider) {
        treeViewer.setLabelProvider(labelProvider);
    }

    /**
     * Returns table's viewer
     */
    public TreeViewer getTreeViewer() {
        return treeViewer;
    }

    /**
     * Returns table's tree instance
     */
    public Tree getTree() {
        return tree;
    }

    /**
     * Internal operation used to create tree-like content of the table
     */
    protected void createQueryTree() {
        // Setup layout
        FormData layoutData = new FormData();
        // Zero percent plus 5 and 100 percent minus 5 keep a 5-pixel margin on every edge. This
        // layout data only takes effect if the parent uses FormLayout.
        layoutData.top = new FormAttachment(0, 5);
        layoutData.left = new FormAttachment(0, 5);
        layoutData.right = new FormAttachment(100, -5);
        layoutData.bottom = new FormAttachment(100, -5);
        this.setLayout(new FormLayout());
        this.setLayoutData(layoutData);

        // Create tree control with proper settings (border, scroll bars, multi selection
        // and further style bits)
        int treeProps = 8391426;
        // Style bits are fixed when the Tree is created. SWT.CHECK must therefore be added here,
        // and ContainerCheckedTreeViewer needs a check-box tree.
        if (useContainerCheckedTreeViewer) {
            treeProps |= SWT.CHECK;
        }
        tree = new Tree(this, treeProps);
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);

        // Create TreeViewer (different class for CheckedTreeViewer)
        if (useContainerCheckedTreeViewer) {
            // Set up the CheckBoxTreeViewer for selection of queries
            treeViewer = new ContainerCheckedTreeViewer(tree);
        } else {
            treeViewer = new TreeViewer(tree);
        }
        // Hash lookup maps elements to tree items by equals and hashCode, so displayed Query and
        // QueryGroup objects must keep those stable.
        treeViewer.setUseHashlookup(true);

        // Add listener for double click. This enables display of detailed query
        // info
        treeViewer.addDoubleClickListener(new IDoubleClickListener() {
            @Override
            public void doubleClick(DoubleClickEvent event) {
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                // Only Query rows open the details dialog. Double-clicking a group row only
                // toggles nothing here.
                if (selection.getFirstElement() instanceof Query) {
                    // getActiveShell can return null when no shell is active, and the dialog then
                    // opens without a parent.
                    Shell currentShell = Display.getCurrent().getActiveShell();
                    QueryDetailsDialog queryDetailsDialog = new QueryDetailsDialog(currentShell,
                            (Query) selection.getFirstElement());
                    queryDetailsDialog.open();
                }
            }
        });

        // Set up new tree layout
        FormData treeLayoutData = new FormData();
        treeLayoutData.top = new FormAttachment(0, 5);
        treeLayoutData.left = new FormAttachment(0, 5);
        treeLayoutData.right = new FormAttachment(100, -5);
        treeLayoutData.bottom = new FormAttachment(100, -5);
        tree.setLayoutData(treeLayoutData);

        // Add columns
        String[] columnNames = new String[] { "Statement", "Executions", "Avg Time (sec)",
                "Total Time (sec)" };
        // Columns are created after the viewer because each column's listener captures treeViewer.
        // These indices must match the column numbers handled by QueryTableLabelProvider and
        // TableViewSorter.
        for (int i = 0; i < columnNames.length; i++) {
            createColumn(i, columnNames);
        }
    }

    /**
     * Internal operation used to create table's columns
     */
    protected void createColumn(int columnNumber, String[] columnNames) {
        // create column
        TreeColumn treeColumn = new TreeColumn(tree, SWT.LEFT, columnNumber);
        treeColumn.setText(columnNames[columnNumber]);
        // Packing sizes the column to its header text, and column 0 is then widened to 300 pixels.
        // The listener passes this column's index to the viewer's sorter.
        treeColumn.pack();

        // Add listener to column so tasks get sorted by column
        treeColumn.addSelectionListener(new ColumnSelectionAdapter(columnNumber, treeViewer));

        // set a fixed, wider width for the Statement column
        if (columnNumber == 0) {
            treeColumn.setWidth(300);
        }
    }
}
