/*
 * Hosts the review screen as a tab folder with a single recommendations tab, whose content is a
 * WTAAReviewDetailView. buildContent must run first, because it creates the detail view that
 * setWTAAInfo and getWTAABusinessModel both use. setWTAAInfo puts the project context and workload
 * into the shared Context under their class names, then hands all three objects to the detail view
 * through an "initData" event.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class WTAAReviewView extends AbstractSWTView
{
    private CTabFolder tf;

    private View wtaaDetailView;

    public WTAAReviewView(Object parent, Context context)
    {

        super(parent, context);
    }

    public void buildContent(Composite panel)
    {
        panel.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
            | GridData.FILL_BOTH));
        tf = new CTabFolder(panel, SWT.TOP | SWT.BORDER | SWT.FLAT);
        tf.setBackground(panel.getBackground());
        tf.setSelectionBackground(WidgetHelper.TAB_COLOR);
        tf.setSimple(false);
        tf.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL
            | GridData.FILL_BOTH));
        buildWtaaDetailTab(tf);
        tf.setSelection(0);
    }
    
    public void setWTAAInfo(IContext context, WTAAInfo wtaaInfo, Workload workload)
    {
        // Stored under the interface and class names, so other views that share this Context can
        // look up these objects by those keys.
        getContext().put(IContext.class.getName(), context);
        getContext().put(Workload.class.getName(), workload);

        (wtaaDetailView).getEventDispatcher().sendEvent(
            "initData",
            new Object[] {context, wtaaInfo, workload});
       
    }

    private void buildWtaaDetailTab(CTabFolder parent)
    {
        final CTabItem viewTab = new CTabItem(parent, 768);
        viewTab.setText(OSCUIMessages.WTAA_RECOMMENDATIONS);
        // Built on the field tf rather than the parent argument. This only works because
        // buildContent passes tf in.
        wtaaDetailView = new WTAAReviewDetailView(tf, getContext());
        viewTab.setControl((Composite) wtaaDetailView.getPeer());
        parent.setSelection(viewTab);
        parent.setFocus();
    }

    public WTAABusinessModel getWTAABusinessModel()
    {
        // The cast assumes the detail view's model is a WTAABusinessModel.
        return (WTAABusinessModel) wtaaDetailView.getModel();
    }

    public void close()
    {        
        super.close();
    }

}
