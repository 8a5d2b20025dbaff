/*
 * Shows consolidated table references as a summary table. The "initTableReferenceData" command
 * passes an IContext and a WorkloadCharacteristicInfo, keeps only the table references with a
 * reference count above zero, and stores them in the business model. When the model's
 * TABLE_REFERENCE_DATA property changes, propertyChange passes the new value to updateData, which
 * fills the viewer created in buildContent. setModel registers that listener, and buildContent
 * must run before any data update reaches the table.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce.summary;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEBusinessModel;
import com.ibm.datatools.dsoe.ui.wf.review.wce.WCEViewModelFactory;
import com.ibm.datatools.dsoe.wce.common.api.TableReferenceConsolidation;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

public class WCEReviewTableRefSummaryView extends WCEReviewSummaryView
{
    private static CommonLogger log = CommonLogger.getLogger(WCEReviewTableRefSummaryView.class);

    /**
     * This field is separate from the base class's private viewer field. buildContent assigns it
     * from buildTable's return value, and updateData reads it.
     */
    private TableViewer tableViewer;

    public WCEReviewTableRefSummaryView(Object parent, Context context, UIConfig config)
    {
        super(parent, context, config);
        registerCommand("initTableReferenceData", "initTableReferenceData");
    }

    public void setModel(Object model)
    {
        super.setModel(model);
        // Listens only for the table-reference property, which propertyChange below checks again
        // by name.
        if (model instanceof WCEBusinessModel)
        {
            ((WCEBusinessModel) model).addPropertyChangeListener(WCEBusinessModel.TABLE_REFERENCE_DATA, this);
        }
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        super.propertyChange(event);
        if (WCEBusinessModel.TABLE_REFERENCE_DATA.equals(event.getPropertyName()))
        {
            updateData(event.getNewValue());
        }
    }

    public void updateData(Object data)
    {
        // Null clears the table. Anything else that is not a Collection is ignored, and the table
        // keeps its previous rows.
        if (data == null)
            tableViewer.setInput(new ArrayList<TableReferenceConsolidation>());
        else if (data instanceof Collection)
        {
            Collection tables = (Collection) data;
            tableViewer.setInput(tables);
            // Each row's data is set to the element at the same position in the collection, so
            // rows follow the collection's iteration order. The base class's highlight and
            // selection checks compare these data objects.
            TableItem[] items = tableViewer.getTable().getItems();
            if (items != null && tables != null)
            {
                for (int i = 0; i < items.length; i++)
                    items[i].setData(tables.toArray()[i]);
            }
        }
    }

    public void initTableReferenceData(Event event)
    {
        // Expects the array [IContext, WorkloadCharacteristicInfo]; null event data returns
        // without touching the model.
        Object[] datas = (Object[]) event.getData();
        if (datas == null)
            return;
        IContext context = ((IContext) datas[0]);
        getContext().put(IContext.class.getName(), context);
        
        getContext().put(IContext.class.getName(), context);
        WorkloadCharacteristicInfo wceInfo = (WorkloadCharacteristicInfo) datas[1];
        // The domain object is stored before filtering, even when it is null.
        getWCEBusinessModel().setDomainObj(wceInfo);
        if (wceInfo != null)
        {
            // Stays null when no entry has a positive count, so the model receives null and
            // updateData clears the table. For example, counts 0, 3, 0 give a one-element list.
            Collection tables = null;
            Iterator<TableReferenceConsolidation> itr = wceInfo.getAllEntriesByTableReferences();
            if (itr != null)
            {
                while (itr.hasNext())
                {
                    TableReferenceConsolidation table = itr.next(); 
                    if (table.getReferencCount() > 0)
                    {
                        if (tables == null)
                            tables = new ArrayList<TableReferenceConsolidation>();
                        tables.add(table);
                    }
                }
            }
            getWCEBusinessModel().setTableReferenceData(tables);
        }
        else
            getWCEBusinessModel().setTableReferenceData(null);
    }

    public void buildContent(Composite panel)
    {
        // Makes the summary panel fill the available width.
        panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        this.tableViewer = this.buildTable(panel, WCEViewModelFactory.getTableReferenceSummaryView(), "TableReference");
        // Puts this view's help context id into the shared context.
        getContext().put("help", "com.ibm.datatools.dsoe.ui.waaa_review");
    }

}
