/*
 * Hosts the WTSA review by creating one WTSAReviewDetailView in the given panel and handing it the
 * preference properties. setWTSAInfo stores the project context and the workload in the shared
 * context, then sends the detail view an initData event carrying them, so buildContent must have
 * run first. close also disposes a related SQL tab that the parent tab folder keeps in its data.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WorkloadWTSAAnalysisInfoImpl;

import java.util.Properties;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * WTSAReviewView is invoked through workload advisor workflow expert, which can review the WTSA result.
 * Inherits from AbstractSWTView.
 */
public class WTSAReviewView extends AbstractSWTView
{

    private WTSAReviewDetailView wtsaDetailView;

    private String recommendationType;

    /**
     * preferences for wtsa
     */
    private Properties preference;

    /**
     * Constructor
     * @param parent
     * @param context
     * @param config
     * @param preference
     */
    public WTSAReviewView(Object parent, Context context, UIConfig config, Properties preference)
    {
        super(parent, context, config);
        this.preference = preference;
    }

    /**
     * This method is to display the WTSA Result panel.
     */
    public void buildContent(Composite panel)
    {
        panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        this.buildWtsaDetailTab(panel);
    }

    public void setWTSAInfo(IContext context, WorkloadWTSAAnalysisInfoImpl wtsaInfo, Workload workload, String helpID)
    {
        // The context entries are stored before the event is sent, so that handlers of initData
        // can read them.
        this.getContext().put(IContext.class.getName(), context);
        this.getContext().put(Workload.class.getName(), workload);
        // The array holds, in order, the project context, the analysis info, the workload and the
        // help id.
        this.wtsaDetailView.getEventDispatcher().sendEvent("initData", new Object[] { context, wtsaInfo, workload, helpID });
    }

    private void buildWtsaDetailTab(Composite parent)
    {
        this.wtsaDetailView = new WTSAReviewDetailView(parent, this.getContext(), new UIConfig(true, false), this.preference);
        this.wtsaDetailView.buildUI(parent);
        parent.setFocus();
    }

    public WTSABusinessModel getWTSABusinessModel()
    {
        // The cast requires the detail view's model to be a WTSABusinessModel.
        return (WTSABusinessModel) this.wtsaDetailView.getModel();
    }

    public void close()
    {
        super.close();
        // The parent must be a CTabFolder; the related SQL tab is disposed only if one was stored
        // under relatedSQLTabItem.
        CTabFolder reviewFolder = (CTabFolder) this.getParent();
        CTabItem relatedSQLTabItem = (CTabItem) reviewFolder.getData("relatedSQLTabItem");
        if (relatedSQLTabItem != null)
        {
            relatedSQLTabItem.dispose();
        }
    }
}
