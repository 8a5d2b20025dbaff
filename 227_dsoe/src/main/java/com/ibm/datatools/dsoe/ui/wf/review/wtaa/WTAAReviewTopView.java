/*
 * Shows a read-only summary of workload table-organization results: estimated savings and
 * estimated runtime cost, plus CPU savings and elapsed runtime when DSOEConstants.WTAA_PROTOTYPE_2
 * is on. buildContent must run before updateData, because it creates the Text fields that
 * updateData fills. The values come from the business model's domain object, not from the argument
 * passed to updateData. The same flag picks both the grid shape and which fields exist, so the two
 * methods stay in step.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class WTAAReviewTopView extends WTAAReviewSubView
{
    private static CommonLogger log = CommonLogger.getLogger(WTAAReviewTopView.class);

    /**
     * Estimated savings. Created in both layouts and filled by updateData.
     */
    private Text improvementText;

    private Text runtimeText;
    
    /**
     * Created and filled only when WTAA_PROTOTYPE_2 is on, and null otherwise.
     */
    private Text CPUImprovementText;

    private Text runtimeELAPText;

    public WTAAReviewTopView(Object parent, Context context, UIConfig config)
    {
        super(parent, context, config);
        // Passes GUIUtil's general decimal scale to StringUtils before any cost is formatted.
        StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
    }

    public void updateData(Object data)
    {
        // The data argument is ignored. The values shown always come from the domain object of the
        // shared business model.
        WTAAInfo wtaaInfo = (WTAAInfo) getWTAABusinessModel().getDomainObj();

        // A result counts as loaded only when both the info and its table list exist. Otherwise
        // the view drops back to its initial status and the text fields keep their old contents.
        if (wtaaInfo != null && wtaaInfo.getWTAATables() != null)
        {
            setStatus(STATUS_VIEW);

            // The cast needs the concrete WTAAInfoImpl, because the eligible-cost getters are read
            // from it. Any other WTAAInfo implementation would throw ClassCastException here.
            improvementText.setText(StringUtils.format(((WTAAInfoImpl) wtaaInfo)
                .getEligibleTotalEstimatedCost()));

            runtimeText.setText(StringUtils.format(((WTAAInfoImpl) wtaaInfo).getEligibleSTAT_CPUCost()));
            
            // Guarded by the same flag that decided in buildContent whether these two fields were
            // created.
            if (DSOEConstants.WTAA_PROTOTYPE_2)
            {
                CPUImprovementText.setText(StringUtils.format(((WTAAInfoImpl) wtaaInfo)
                    .getEligibleTotalEstimatedCPUCost()));

                runtimeELAPText.setText(StringUtils.format(((WTAAInfoImpl) wtaaInfo).getEligibleSTAT_ELAPCost()));
            }
        }
        else
        {
            log.warn("the domain model is null");
            setStatus(STATUS_INIT);
        }
    }

    public void buildContent(Composite panel)
    {
        panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        Composite topComp = new Composite(panel, SWT.NONE);
        
        // Four columns hold two label/value pairs per row: savings with elapsed runtime, then CPU
        // savings with runtime. Two columns hold one pair per row.
        if (DSOEConstants.WTAA_PROTOTYPE_2){
            topComp.setLayout(new GridLayout(4, false));
        }else {
            topComp.setLayout(new GridLayout(2, false));
        }

        topComp.setLayoutData(GUIUtil.createGrabHorizon());
        if (DSOEConstants.WTAA_PROTOTYPE_2)
        {
            Label improvement = WidgetHelper.createLabel(topComp, OSCUIMessages.WTAA_SAVINGS, SWT.LEFT);
            improvement.setToolTipText(OSCUIMessages.WTAA_SAVINGS_TOOLTIP);
            improvementText = WidgetHelper.createText(topComp, SWT.READ_ONLY | SWT.RIGHT, "");

            Label runtimeELAP = WidgetHelper
                .createLabel(topComp, OSCUIMessages.WTAA_VIEW_ESTIMATED_RUNTIME_ELAP_COST, SWT.LEFT);
            runtimeELAP.setToolTipText(OSCUIMessages.WTAA_VIEW_ESTIMATED_RUNTIME_ELAP_COST_TOOLTIP);
            runtimeELAPText = WidgetHelper.createText(topComp, SWT.READ_ONLY | SWT.RIGHT, "");
            
            Label CPUImprovement = WidgetHelper.createLabel(topComp, OSCUIMessages.WTAA_CPU_SAVINGS, SWT.LEFT);
            CPUImprovement.setToolTipText(OSCUIMessages.WTAA_CPU_SAVINGS_TOOLTIP);
            CPUImprovementText = WidgetHelper.createText(topComp, SWT.READ_ONLY | SWT.RIGHT, "");

            Label runtime = WidgetHelper
                .createLabel(topComp, OSCUIMessages.WTAA_VIEW_ESTIMATED_RUNTIME_COST, SWT.LEFT);
            runtime.setToolTipText(OSCUIMessages.WTAA_VIEW_ESTIMATED_RUNTIME_COST_TOOLTIP);
            runtimeText = WidgetHelper.createText(topComp, SWT.READ_ONLY | SWT.RIGHT, "");
        }
        else
        {
            Label improvement = WidgetHelper.createLabel(topComp, OSCUIMessages.WTAA_SAVINGS, SWT.LEFT);
            improvement.setToolTipText(OSCUIMessages.WTAA_SAVINGS_TOOLTIP);
            improvementText = WidgetHelper.createText(topComp, SWT.READ_ONLY | SWT.RIGHT, "");

            Label runtime = WidgetHelper
                .createLabel(topComp, OSCUIMessages.WTAA_VIEW_ESTIMATED_RUNTIME_COST, SWT.LEFT);
            runtime.setToolTipText(OSCUIMessages.WTAA_VIEW_ESTIMATED_RUNTIME_COST_TOOLTIP);
            runtimeText = WidgetHelper.createText(topComp, SWT.READ_ONLY | SWT.RIGHT, "");
        }
    }

}
