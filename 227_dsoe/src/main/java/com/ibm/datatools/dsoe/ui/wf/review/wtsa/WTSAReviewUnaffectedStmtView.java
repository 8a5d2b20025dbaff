/*
 * Lists the workload statements that no recommended table change touches. An initStmtData event
 * stores the analysis info in the business model and computes the statement list. setModel
 * subscribes this view to the model's STMT_DATA property, so propertyChange passes a new list to
 * updateData, which reloads the table viewer. buildContent creates the toolbar and the statement
 * table with its context menu, selection handler and double-click handler, and these handlers push
 * the selection into the model; a double-click also asks for the statement text to be shown.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wtsa.luw.WTCTOInfoForLUW;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This class is used for displaying unaffected statements. It is a tabble view.
 * It inherits from WTSAReviewSubView.
 */
public class WTSAReviewUnaffectedStmtView extends WTSAReviewSubView
{

    private static CommonLogger log = CommonLogger.getLogger(WTSAReviewUnaffectedStmtView.class);
    
    private TableViewer tableViewer;
    
    private boolean dataInited = false;
    
    /**
     * constructor
     * 
     * @param parent
     * @param context
     * @param config
     */
    public WTSAReviewUnaffectedStmtView(Object parent, Context context, UIConfig config)
    {
        super(parent, context, config);
        // Pairs the command name with the method name initStmtData, so the public method below
        // must keep that name.
        this.registerCommand("initStmtData", "initStmtData");
    }
    
    public void initStmtData(Event event)
    {
        // The event data is an array whose second element is the analysis info; a null array
        // returns without touching the model.
        Object[] datas = (Object[]) event.getData();
        if (datas == null)
        {
            return;
        }
        WorkloadWTSAAnalysisInfo wtsaInfo = (WorkloadWTSAAnalysisInfo) datas[1];
        // The domain object is set even when the info is null, so the model always reflects the
        // latest event.
        this.getWTSABusinessModel().setDomainObj(wtsaInfo);
        //init data
        if (wtsaInfo != null)
        {
            // When the model reports this as an STMT_DATA change, propertyChange passes the list
            // on to updateData.
            this.getWTSABusinessModel().setSTMTsData(this.getUnaffectedStmtList(wtsaInfo));
        }
        else
        {
            // updateData ignores a null value, so if this reaches the view, the table keeps the
            // rows it showed before.
            this.getWTSABusinessModel().setSTMTsData(null);
        }
    }
    
    /**
     * Get unaffected statements.
     * It is the statements which are not related to the tables with recommendation organizaitons to column.
     * @param info
     * @return Collection<WTSAStatement>
     */
    private Collection<WTSAStatement> getUnaffectedStmtList(WorkloadWTSAAnalysisInfo info)
    {
        Collection<WTSAStatement> stmts = new ArrayList<WTSAStatement>();
        HashSet<Integer> relatedIDs = new HashSet<Integer>(); // relatedIDs contains the IDs of statement which related to the tables with "to columns" recommendation.
        // For CTO info, the statements of every table count as related; otherwise only tables
        // changing from row (1) to column (2) organization add their statement IDs.
        for (WTSATable table : info.getTables())
        {
            if (info instanceof WTCTOInfoForLUW)
            {
                //for CTO, collect the statements of all tables.
                relatedIDs.addAll(table.getRelatedStmtIDs()); 
            }
            else if(table.getCurrentOrganization() == 1 && table.getRecommendOrganization() == 2)
            {
                //else collect all statements which with row-column organization change recommendation.
                relatedIDs.addAll(table.getRelatedStmtIDs());
            }
        }
        
        // Example: T1 goes 1→2 with statements {3,5} and T2 goes 1→1 with {5,7}; over statements
        // 3, 5, 7 and 9 this gives related {3,5} and the result {7,9}.
        if (!relatedIDs.isEmpty())
        {
            //remove all statements from the full list, which should be in the relatedIDs.
            //The rest statements are return.
            for (WTSAStatement stmt : info.getStatements())
            {
                if (!relatedIDs.contains(stmt.getInstanceID()))
                {
                    stmts.add(stmt);
                }
            }
            return stmts;
        }
        else
        {
            // When nothing is related, the result of getStatements is returned as it is, with no
            // filtering.
            stmts = info.getStatements();
            return stmts;
        }
    }

    /**
     * property change event handler
     */
    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
        super.propertyChange(event);
        // Only STMT_DATA changes reload the table; all other properties are handled by the
        // superclass alone.
        if (WTSABusinessModel.STMT_DATA.equals((event.getPropertyName())))
        {
            this.updateData(event.getNewValue());
        }
    }

    /**
     * Update Data originated from propertyChange.
     */
    @Override
    public void updateData(Object data)
    {
        // Anything that is not a collection, including null, is ignored and the current rows stay.
        if (data instanceof Collection)
        {
            @SuppressWarnings("unchecked")
            Collection<WTSAStatement> stmts = (Collection<WTSAStatement>) data;
            // Cached item contents are cleared before the new input is set, and refresh then
            // redraws the rows from the new list.
            this.tableViewer.getTable().clearAll();
            this.tableViewer.setInput(stmts);
            this.tableViewer.refresh();
        }
    }

    /**
     * Set up screen elements
     */
    @Override
    public void buildContent(Composite panel)
    {
        this.buildToolBar(panel);
        this.buildStmtTable(panel);
        WidgetHelper.setChildrenBackground(panel);
    }

    @Override
    public void setModel(Object model)
    {
        super.setModel(model);
        if (model instanceof WTSABusinessModel)
        {
            WTSABusinessModel businessModel = (WTSABusinessModel) model;
            // Only STMT_DATA is subscribed; a model that is not a WTSABusinessModel never drives
            // updateData.
            businessModel.addPropertyChangeListener(WTSABusinessModel.STMT_DATA, this);
        }
    }

    public TableViewer getTableViewer()
    {
        return this.tableViewer;
    }

    private void buildToolBar(Composite panel)
    {
        // Reuses the affected-statement toolbar, and further down the affected-statement context
        // menu, for this table.
        WTSAActionFactory.createAffectedStmtToolBar(panel, this.getContext());
    }

    private void buildStmtTable(Composite panel)
    {
        this.tableViewer = TableViewerHelper.createTableViewer(panel, WTSAViewModelFactory.getUnaffectedStmtViewModel());
        this.tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());
        WTSAActionFactory.createAffectedStmtContextMenu(this.tableViewer.getTable(), this.getContext());
        this.tableViewer.getTable().addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // The clicked row is stored on the table under CURRENT_ROW, alongside the full
                // viewer selection passed to the model.
                WTSAReviewUnaffectedStmtView.this.tableViewer.getTable().setData("CURRENT_ROW", e.item);
                getWTSABusinessModel().setSelectedData(WTSAReviewUnaffectedStmtView.this.tableViewer.getSelection());
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
            }
        });

        this.tableViewer.getTable().addMouseListener(new MouseListener()
        {
            public void mouseDoubleClick(MouseEvent e)
            {
                getWTSABusinessModel().setSelectedData(WTSAReviewUnaffectedStmtView.this.tableViewer.getSelection());
                // The selection is updated first so the showStatementText handler works on the
                // statement that was double-clicked.
                UIContextHelper.getEventDispatcher(getContext()).sendEvent("showStatementText", UIContextHelper.getModel(getContext()),  WTSAReviewUnaffectedStmtView.this.getContext());
            }

            public void mouseDown(MouseEvent e)
            {
            }

            public void mouseUp(MouseEvent e)
            {
            }
        });

        Table table = this.tableViewer.getTable();
        // This layout data replaces the grab-both data set right after creation; the height hint
        // asks for about ten rows and the width hint for 400 pixels.
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint = table.getItemHeight() * 10;
        data.widthHint = 400;
        table.setLayoutData(data);
        TableColumn sortCol = null;
        for (TableColumn col : table.getColumns())
        {
            // The weight column is found by its header text, so that text must match the caption
            // used by the view model.
            if (col.getText().equals(OSCUIMessages.WTSA_TABLE_COL_WEIGHT))
            {
                sortCol = col;
                break;
            }
        }
        if (sortCol != null)
        {
            // In SWT these calls only draw a descending indicator on the column; the order of the
            // rows comes from the viewer input.
            table.setSortColumn(sortCol);
            table.setSortDirection(SWT.DOWN);
        }
    }

}
