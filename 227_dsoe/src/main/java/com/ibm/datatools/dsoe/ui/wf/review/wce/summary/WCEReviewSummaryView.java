/*
 * Provides the shared base for the summary tables in the workload review. Each table gets a
 * double-click action and a context menu, and every action calls showStmts with a category string.
 * showStmts paints the selected rows dark green and turns previously viewed rows back to white. It
 * then asks the parent view to build the second-layer table for that category and stores the
 * selected rows' data in the parent view's currentViewedSummaryData list. That list is the state
 * shared between summary views. buildTable must run before showStmts or getCurrentViewedItems,
 * because it is the only place that sets the table viewer.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce.summary;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSubView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEBusinessModel;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEReviewController;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEReviewView;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEViewModelFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TableItem;

public abstract class WCEReviewSummaryView extends AbstractSubView
{

    /**
     * Assigned only in buildTable; every method that reads it needs buildTable to have run first.
     */
    private TableViewer tableViewer;

    /**
     * Holds the list of summary data currently shown in the second layer, which this class reads
     * and replaces.
     */
    private WCEReviewView parentView;
    
    /**
     * Walks every row in table order and keeps those whose data object is in the parent's
     * currentViewedSummaryData. The result is an empty array when that list is null or when no row
     * matches.
     */
    public TableItem[] getCurrentViewedItems()
    {
        List<TableItem> viewedItems = new ArrayList<TableItem>();
        TableItem[] allTableItems = tableViewer.getTable().getItems();
        for(TableItem item : allTableItems)
        {
            if(parentView.currentViewedSummaryData != null && parentView.currentViewedSummaryData.contains(item.getData()))
            {
                viewedItems.add(item);
            }
        }
        return viewedItems.toArray(new TableItem[0]);
    }

    public WCEReviewSummaryView(Object parent, Context context)
    {
        this(parent, context, null);
    }

    public WCEReviewSummaryView(Object parent, Context context, UIConfig config)
    {
        super(parent, context, config);
        // The context must already hold the parent view under this key when a summary view is
        // built; the value is cast without a check.
        this.parentView = (WCEReviewView) context.get(WCEReviewView.class.getName());
    }

    @Override
    protected Controller initController()
    {
        return new WCEReviewController(getContext());
    }

    @Override
    protected Object initModel()
    {
        return new WCEBusinessModel();
    }
    
    public WCEBusinessModel getWCEBusinessModel()
    {
        return (WCEBusinessModel)getModel();
    }
    
    public void setModel(Object model)
    {
        super.setModel(model);
        if(model instanceof WCEBusinessModel)
        {
        }
    }
    
    /**
     * type picks which second-layer table the parent builds ("STMT", "TABLEREF",
     * "INTERESTINGCOLGROUP" or "JOIN"). withVar (null, true or false) is passed on unchanged.
     */
    protected void showStmts(String type, Boolean withVar)
    {
        TableItem[] selections = tableViewer.getTable().getSelection();
        
        // Second-layer tabs are disposed only when the new selection differs from the rows already
        // viewed; reselecting exactly the same rows keeps them open.
        if(parentView.currentViewedSummaryData != null)
        {
            if(!isSameSelection(parentView.currentViewedSummaryData, selections))
            {
                parentView.diposeSecondLayerTabs();
            }
        }
        
        // The old highlight is cleared before the new one is painted, so rows that are no longer
        // selected go back to white.
        if(parentView.currentViewedSummaryData != null)
        {
            for(TableItem item : getCurrentViewedItems())
            {
                item.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
            }  
            
            parentView.deHighlightCurrentViewedData();
        }
        
        Color bgcolor = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
        for(TableItem item : selections)
        {
            item.setBackground(bgcolor);
        }
        
        // The parent builds this table while currentViewedSummaryData still holds the previous
        // selection, because the list is replaced only after this call.
        parentView.buildSecondlayerTable(type, withVar);
        
        // A fresh list replaces the old one. For example, selecting two rows leaves a two-element
        // list holding those rows' data objects.
        parentView.currentViewedSummaryData = new ArrayList();
        for(TableItem item : selections)
        {
            parentView.currentViewedSummaryData.add(item.getData());
        }
        // Only the table-reference label provider receives the data to highlight; for other
        // providers, the row backgrounds set above are the only highlight.
        IBaseLabelProvider labelProvider = tableViewer.getLabelProvider();
        if(labelProvider instanceof WCEViewModelFactory.WCETableReferenceSummaryLabelProvider)
        {
            ((WCEViewModelFactory.WCETableReferenceSummaryLabelProvider)labelProvider).setNeedHighlightData(parentView.currentViewedSummaryData);
        }
    }
    
    /**
     * Returns true only when both arguments are non-null, the sizes match and every selected row's
     * data is in the list. For example, data [A,B] with selection B,A gives true because order is
     * ignored, while a selection of A alone fails the size check.
     */
    private boolean isSameSelection(List data, TableItem[] selected)
    {
        if(data != null && selected != null)
        {
            if(data.size() != selected.length)
            {
                return false;
            }
            else
            {
                for(TableItem item : selected)
                {
                    if(!data.contains(item.getData()))
                    {
                        return false;
                    }
                }
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Creates the viewer and stores it in the field. It wires double-click and a context menu to
     * showStmts, with menu labels that depend on type, and registers the viewer in the context.
     */
    public TableViewer buildTable(Composite panel, TableViewModel viewModel, final String type)
    {
        TableViewer tableViewer = TableViewerHelper.createTableViewer(panel, viewModel, true);
        this.tableViewer = tableViewer;
        tableViewer.addDoubleClickListener(new IDoubleClickListener()
        {
            public void doubleClick(DoubleClickEvent event)
            {
                // A double-click always opens the statement view with a null withVar, whatever the
                // table's type.
                showStmts("STMT", null);
            }
        });

        Menu menu = new Menu(tableViewer.getTable().getShell());
        tableViewer.getTable().setMenu(menu);
        String menuText = "Show Statements";
        // For "STMT" only the label changes; the action still calls showStmts("STMT", null).
        if (type.equals("STMT"))
            menuText = "Show All Statements";
        MenuItem showStmtItem = new MenuItem(menu, SWT.PUSH);
        showStmtItem.setText(menuText);

        showStmtItem.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                showStmts("STMT",null);
            }

        });
        showStmtItem.setImage(ImageEntry.createImage("viewQueries.gif"));
        // Only the statement summary gets the with-vars and without-vars entries, which are framed
        // by separators.
        if (type.equals("STMT"))
        {
            new MenuItem(menu, SWT.SEPARATOR);
            MenuItem showStmtItemWVar = new MenuItem(menu, SWT.PUSH);
            showStmtItemWVar.setText("Show Statements With Vars");

            showStmtItemWVar.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    showStmts("STMT",true);
                }

            });
            showStmtItemWVar.setImage(ImageEntry.createImage("viewQueries.gif"));

            MenuItem showStmtItemWOVar = new MenuItem(menu, SWT.PUSH);
            showStmtItemWOVar.setText("Show Statements Without Vars");

            showStmtItemWOVar.addSelectionListener(new SelectionAdapter()
            {

                public void widgetSelected(SelectionEvent e)
                {
                    showStmts("STMT",false);
                }

            });
            showStmtItemWOVar.setImage(ImageEntry.createImage("viewQueries.gif"));
            
            new MenuItem(menu, SWT.SEPARATOR);
        }
        MenuItem showRefTable = new MenuItem(menu, SWT.PUSH);
        String menuTextTableReference = "Show Referenced Tables"; 
        // Only the label differs for the table-reference summary; the action is still "TABLEREF".
        if (type.equals("TableReference"))
            menuTextTableReference = "Show Related Table References";
        showRefTable.setText(menuTextTableReference);

        showRefTable.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                showStmts("TABLEREF",null);
            }

        });
        showRefTable.setImage(ImageEntry.createImage("view.gif"));

        MenuItem showIterestingColGroups = new MenuItem(menu, SWT.PUSH);
        showIterestingColGroups.setText("Show Interesting Column Groups");

        showIterestingColGroups.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                showStmts("INTERESTINGCOLGROUP",null);
            }

        });

        showIterestingColGroups.setImage(ImageEntry.createImage("wkLoadStatReport_sm.gif"));

        MenuItem showJoinTopology = new MenuItem(menu, SWT.PUSH);
        showJoinTopology.setText("Show Join Topology");

        showJoinTopology.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
                showStmts("JOIN",null);
            }

        });

        showJoinTopology.setImage(ImageEntry.createImage("LaunchPlanManagementDialog.gif"));

        MenuItem createWorkload = new MenuItem(menu, SWT.PUSH);
        createWorkload.setText("Create a Workload on Selected Summary Entry");
        createWorkload.addSelectionListener(new SelectionAdapter()
        {

            public void widgetSelected(SelectionEvent e)
            {
            }

        });

        createWorkload.setImage(ImageEntry.createImage("refineworkload.gif"));
        
        // Published under "tableViewer" so other code sharing this context can reach the viewer.
        getContext().put("tableViewer", tableViewer);
        return tableViewer;
    }

}
