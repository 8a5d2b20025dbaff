/*
 * Shows the result summary of a WTSA analysis. buildContent lays out read-only text fields in a
 * seven-column grid and then calls updateData. updateData reads the analysis info from the
 * business model and fills in the overall improvement, the table counts and the workload and IUD
 * costs. The constructor reads the WTSA_IUD_IMPACT preference once, and that setting decides
 * whether the non-adjusted cost fields are created at all; updateData skips any cost field that
 * buildContent did not create. buildContent must run before updateData, because the improvement
 * and table fields are written without null checks.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTCTOInfoForLUWImpl;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Top view for WTSA review, displays performance improvment and table information.
 */
public class WTSAReviewTopView extends WTSAReviewSubView
{

    private static CommonLogger log = CommonLogger.getLogger(WTSAReviewTopView.class);
    /**
     * performanceImprovementText
     */
    private Text improvementText;
    /**
     * table number label
     */
    private Label allTableLabel;
    /**
     * table number text
     */
    private Text allTableText;
    /**
     * table recommended number text
     */
    private Text recommendedTableText;
    
    /**
     * "non-adjusted workload cost" value
     */  
    private Text nonAdjustedWLCost;
    
    /**
     * "non-adjusted IUD cost" value
     */
    private Text nonAdjustedIUDCost;
    
    /**
     * "adjusted workload cost" value
     */
    private Text adjustedWLCost;
    
    /**
     * "adjusted IUD cost" value
     */
    private Text adjustedIUDCost;
    
    /**
     * flag, if true, the labels "non-adjusted workload cost", 
     * "non-adjusted IUD cost", "adjusted workload cost" will
     * be displayed in the "Result Summary", the "adjusted IUD cost"
     * label value will show as "#value (X%)".
     * if false, the labels are not displayed in the "Result Summary",
     * the "IUD cost" value will be show as "#value".
     */
    private boolean showAdjustedLabels;
    
    /**
     * preferences for wtsa
     */
    private Properties preference;

    /**
     *  constructor
     * @param parent parent
     * @param context context
     * @param config config
     * @param preference preference 
     */
    public WTSAReviewTopView(Object parent, Context context, UIConfig config, Properties preference)
    {
        super(parent, context, config);
        this.preference = preference;
        if(preference != null)
        {
            // If there is no preference object or no WTSA_IUD_IMPACT key, showAdjustedLabels keeps
            // its default of false.
            String value = preference.getProperty("WTSA_IUD_IMPACT");
            if(value != null)
            {
                try
                {
                    // Any positive integer turns the extra labels on: "2" gives true, while "0",
                    // "-1" or a non-numeric value such as "abc" give false through the catch
                    // below.
                    int iudImpactValue = Integer.parseInt(value);  
                    showAdjustedLabels = iudImpactValue > 0; 
                }
                catch(NumberFormatException e)
                {
                    showAdjustedLabels = false;
                }
            }
        }
    }

    /**
     *  update Data
     */
    @Override
    public void updateData(Object data)
    {
        // The data argument is never read; values always come from the business model's domain
        // object, so a call just refreshes the fields from whatever the model currently holds.
        WorkloadWTSAAnalysisInfo wtsainfo = (WorkloadWTSAAnalysisInfo) this.getWTSABusinessModel().getDomainObj();
        // With no info or no table list the view goes back to its initial status, and every field
        // keeps the text it had before.
        if (wtsainfo == null || wtsainfo.getTables() == null)
        {
            log.warn("the domain model is null");
            this.setStatus(STATUS_INIT);
        }
        else
        {
            this.setStatus(STATUS_VIEW);

            // The improvement is formatted with scale 0 and a percent sign is appended.
            improvementText.setText(StringUtils.format(wtsainfo.getPerformanceImprovement(), 0) + "%");

            if (wtsainfo instanceof WTCTOInfoForLUWImpl)
            {
                // Only the LUW CTO info type changes the caption of the total-table count; for
                // other types the caption set in buildContent stays.
                allTableLabel.setText(OSCUIMessages.WTSA_REVIEW_LABEL_TEST_TABLE_NUMBER);
            }
            allTableText.setText(String.valueOf(wtsainfo.getTables().size()));

            // count tables recommended to change from row (1) to column (2) organization
            int n = 0;
            Iterator iterator = wtsainfo.getTables().iterator();
            while (iterator.hasNext())
            {
                WTSATable table = (WTSATable) iterator.next();
                int current = table.getCurrentOrganization();
                int recommend = table.getRecommendOrganization();
                // Only a change from row (1) to column (2) is counted: for tables going 1→2, 1→1
                // and 2→2 the count is 1.
                if (current == 1 && recommend == 2)
                {
                    n++;
                }
            }

            recommendedTableText.setText(String.valueOf(n));
            
            //for unadjusted cost update
            if(nonAdjustedWLCost != null)
            {
                // The total workload cost is the non-IUD cost plus the IUD cost, both taken before
                // adjustment.
                String nonAdjustedWLCostValue = StringUtils.format(wtsainfo.getPreAdjustmentNonIUDCost() + wtsainfo.getPreAdjustmentIUDCost(), 2);
                nonAdjustedWLCost.setText(nonAdjustedWLCostValue);
            }
            
            if(nonAdjustedIUDCost != null)
            {
                String nonAdjustedIUDCostValue = StringUtils.format(wtsainfo.getPreAdjustmentIUDCost(), 2);
                double pct = 0.0;
                double nonAdjustedWLCost = wtsainfo.getPreAdjustmentNonIUDCost() + wtsainfo.getPreAdjustmentIUDCost();
                // A zero total leaves the share at 0 instead of dividing by zero. For example, an
                // IUD cost of 25 and a non-IUD cost of 75 give 25 / 100 * 100 = 25, shown after
                // the cost in parentheses with a percent sign.
                if(nonAdjustedWLCost > 0)
                {
                    pct = wtsainfo.getPreAdjustmentIUDCost() / nonAdjustedWLCost * 100;
                }
                
                nonAdjustedIUDCost.setText(nonAdjustedIUDCostValue + "(" + StringUtils.format(pct, 0) + "%)");
            }
            
            if(adjustedWLCost != null)
            {
                String adjustedWLCostValue = StringUtils.format(wtsainfo.getPostAdjustmentNonIUDCost() + wtsainfo.getPostAdjustmentIUDCost(), 2);
                adjustedWLCost.setText(adjustedWLCostValue);
            }
            
            if(adjustedIUDCost != null)
            {
                String adjustedIUDCostValue = StringUtils.format(wtsainfo.getPostAdjustmentIUDCost(), 2);
                String iudImpact = "";
                if(preference != null)
                {
                    iudImpact = preference.getProperty("WTSA_IUD_IMPACT");
                }
                
                String pct = "";
                // The suffix is taken from the raw preference string: "1", "2" and "3" add 5%, 10%
                // and 20%. Any other value adds nothing, including a positive number such as "4"
                // that still turned the adjusted labels on in the constructor.
                if(iudImpact != null)
                {
                    if (iudImpact.equalsIgnoreCase("1"))  
                    {
                        pct = "(" + StringUtils.format(5.0, 0) + "%)";
                    }
                    else if (iudImpact.equalsIgnoreCase("2"))
                    {
                        pct = "(" + StringUtils.format(10.0, 0) + "%)";
                    }
                    else if (iudImpact.equalsIgnoreCase("3"))
                    {
                        pct = "(" + StringUtils.format(20.0, 0) + "%)";
                    }
                }
                adjustedIUDCost.setText(adjustedIUDCostValue + pct);
            }
        }
    }

    /**
     * build content of view panel
     */
    @Override
    public void buildContent(Composite panel)
    {
        panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        Composite topView = new Composite(panel, SWT.NONE);
        // Widgets fill the seven-column grid in the order they are created, so adding or removing
        // any label, text or spacer moves every later cell.
        topView.setLayout(new GridLayout(7, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalSpan = 0;
        topView.setLayoutData(data);
        WidgetHelper.createLabel(topView, OSCUIMessages.WORKLOAD_LUW_PERFORMANCE_IMPROVE, SWT.LEFT);
        improvementText = WidgetHelper.createText(topView, SWT.RIGHT | SWT.READ_ONLY, OSCUIMessages.WTSA_TAB_LABEL_PERFORMANCE_IMPROVEMENT_TOOLTIP);
        WidgetHelper.createSpacer(topView, 5, 1);
        
        String nonAdjustedWLCostLabel = "";
        // The non-adjusted pair is created only here; when it is skipped, its two fields stay null
        // and updateData leaves them out.
        if(showAdjustedLabels)
        {
            nonAdjustedWLCostLabel = OSCUIMessages.WTSA_REVIEW_LABEL_NON_ADJUSTED_WORKLOAD_COST;
            String nonAdjustedIUDCostLabel = OSCUIMessages.WTSA_REVIEW_LABEL_NON_ADJUSTED_IUD_COST;
            
            WidgetHelper.createLabel(topView, nonAdjustedWLCostLabel, SWT.LEFT);
            nonAdjustedWLCost = WidgetHelper.createText(topView, SWT.LEFT | SWT.READ_ONLY, null);
            
            WidgetHelper.createSpacer(topView, 3,1);
            
            WidgetHelper.createLabel(topView, nonAdjustedIUDCostLabel, SWT.LEFT);
            nonAdjustedIUDCost = WidgetHelper.createText(topView, SWT.LEFT | SWT.READ_ONLY, null);       
        }
        
        String adjustedWLCostLabel = OSCUIMessages.WTSA_REVIEW_LABEL_WORKLOAD_COST;
        String adjustedIUDCostLabel = OSCUIMessages.WTSA_REVIEW_LABEL_IUD_COST;
        // The adjusted pair is always created; its captions change to the adjusted wording only
        // when the non-adjusted pair is shown beside it.
        if(showAdjustedLabels)
        {
            adjustedWLCostLabel = OSCUIMessages.WTSA_REVIEW_LABEL_ADJUSTED_WORKLOAD_COST;
            adjustedIUDCostLabel = OSCUIMessages.WTSA_REVIEW_LABEL_ADJUSTED_IUD_COST;
        }
        WidgetHelper.createLabel(topView, adjustedWLCostLabel, SWT.LEFT);
        adjustedWLCost = WidgetHelper.createText(topView, SWT.LEFT | SWT.READ_ONLY, null); 
        
        WidgetHelper.createSpacer(topView, 3,1);
        
        WidgetHelper.createLabel(topView, adjustedIUDCostLabel, SWT.LEFT);
        adjustedIUDCost = WidgetHelper.createText(topView, SWT.LEFT | SWT.READ_ONLY, null);       

        // The label is kept in a field so that updateData can change its caption for CTO info.
        allTableLabel = WidgetHelper.createLabel(topView, OSCUIMessages.WTSA_REVIEW_LABEL_ALL_TABLE_NUMBER, SWT.LEFT);
        allTableText = WidgetHelper.createText(topView, SWT.LEFT | SWT.READ_ONLY, null);
        WidgetHelper.createSpacer(topView, 3,1);
        WidgetHelper.createLabel(topView, OSCUIMessages.WTSA_REVIEW_LABEL_RECOMMENDED_TABLE_NUMBER, SWT.LEFT);
        recommendedTableText = WidgetHelper.createText(topView, SWT.LEFT | SWT.READ_ONLY, null);
    
        // Fills the fields once, right after they are created; updateData ignores the model passed
        // here and reads the business model itself.
        this.updateData(this.getModel());
    }

}
