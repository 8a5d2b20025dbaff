/*
 * Builds and refreshes an SWT panel that shows an index-advisor result: a performance change
 * marked faster or slower, and disk space marked used or saved. In the non-simple form it adds
 * total IUD cost and actual CPU time. The constructor creates every label once, and updateData
 * later writes values into them. Negative performance and disk values are shown by their
 * magnitude, with the unit label carrying the sign, while the two cost values show an N/A text
 * when negative.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.QIAWIASharedMethod;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ImprovementPanel
{
	/**
	 * When true, only the performance and disk rows are built, and iudCostVal and actualCPUTimeVal
	 * stay null; updateData checks this flag before it uses them.
	 */
	private final boolean isSimple;

	private Label performanceImpactLabel;
	private Label improvementVal;
	private Label diskStatusLabel;
	private Label dasdVal;
	private Label iudCostVal;
	private Label actualCPUTimeVal;

	public ImprovementPanel(boolean isSimple, Composite panel)
	{
		this.isSimple = isSimple;
		buildContent(panel);
	}

	/**
	 * Update data, including the zOS specific values
	 */
	public void updateData(CommonWIAInfo wiaf)
	{
		// The cast selects the shared overload, so the argument must also implement
		// QIAWIASharedMethod or a ClassCastException is thrown.
		updateData((QIAWIASharedMethod) wiaf);
		if (!isSimple && wiaf instanceof WorkloadIndexAnalysisInfoForZOS)
		{
			WorkloadIndexAnalysisInfoForZOS zwiaf = (WorkloadIndexAnalysisInfoForZOS) wiaf;

			iudCostVal.setText(formatDecimal(zwiaf.getTotalIUDCost()));
			actualCPUTimeVal.setText(formatDecimal(zwiaf.getOriginalCPUCost()));
		}
	}

	public void updateData(QIAWIASharedMethod wiaf)
	{
		updatePerformance(performanceImpactLabel, improvementVal, wiaf.getPerformanceImprovement());
		updateDasd(diskStatusLabel, dasdVal, wiaf.getEstimatedDASDUsage());
	}

	private void updatePerformance(Label performanceImpactLabel, Label improvementVal, double perf)
	{
		double p = perf;
		// Example: -12.4 is shown as 12.4 formatted with zero decimals, and the label switches to
		// the slower text; +12.4 keeps the faster text.
		if (p < 0)
		{
			p = -p;
			improvementVal.setText(StringUtils.format(p, 0));
			performanceImpactLabel.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_PERCENT_SLOWER);

		}
		else
		{
			// Zero and positive values both use the faster label; zero is formatted from the
			// literal 0d, which also turns -0.0 into plain 0.
			if (p == 0)
			{
				improvementVal.setText(StringUtils.format(0d, 0));
			}
			else
			{
				improvementVal.setText(StringUtils.format(p, 0));
			}
			performanceImpactLabel.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_PERCENT_FASTER);
		}
	}

	private void updateDasd(Label diskStatusLabel, Label dasdVal, double dasd)
	{
		double d = dasd;
		// Same sign rule as performance, but with two decimals: a negative size such as -3.5 is
		// shown as 3.5 with the saved label.
		if (d < 0)
		{
			d = -d;
			dasdVal.setText(StringUtils.format(d, 2));
			diskStatusLabel.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_DISK_SPACE_MB_SAVED);
		}
		else
		{
			if (d == 0)
			{
				dasdVal.setText(StringUtils.format(0d, 2));
			}
			else
			{
				dasdVal.setText(StringUtils.format(d, 2));
			}
			diskStatusLabel.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_DISK_SPACE_MB_USED);
		}
	}

	/**
	 * Format a decimal value for display
	 */
	private String formatDecimal(double value)
	{
		// Negative costs show the N/A message instead of a number.
		if (value < 0)
		{
			return OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_EXEC_NA;
		}
		else
		{
			if (value == 0)
			{
				return StringUtils.format(0d, 2);
			}
			else
			{
				return StringUtils.format(value, 2);
			}
		}
	}

	private void buildContent(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new GridLayout(2, false));
		panel.setBackground(parent.getBackground());
		GridData gd = new GridData();
		// The outer two-column grid is given a fixed width hint of 800 pixels.
		gd.widthHint = 800;
		panel.setLayoutData(gd);

		buildView(panel);

		// This runs after buildView so that the background reaches the labels created there.
		WidgetHelper.setChildrenBackground(panel);
	}

	/**
	 * Build the view.
	 */
	private void buildView(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NONE);
		// Each row spans three columns: caption, right-aligned value, then unit or status text.
		panel.setLayout(new GridLayout(3, false));
		panel.setLayoutData(GUIUtil.createGrabHorizon());
		WidgetHelper.createLabel(panel, OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_CHANGE, SWT.LEFT);
		improvementVal = buildValueLabel(panel);
		// The faster text is only a starting value; updatePerformance replaces it on each update.
		performanceImpactLabel = WidgetHelper.createLabel(panel, OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_PERCENT_FASTER, SWT.LEFT);

		WidgetHelper.createLabel(panel, OSCUIMessages.WORKLOAD_IATAB_LABEL_DISK_SPACE, SWT.LEFT);
		dasdVal = buildValueLabel(panel);
		diskStatusLabel = WidgetHelper.createLabel(panel, OSCUIMessages.WORKLOAD_IATAB_LABEL_DISK_SPACE_MB_SAVED, SWT.LEFT);

		// Simple panels return here, before the cost labels are created.
		if (isSimple)
		{
			return;
		}

		panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new GridLayout(3, false));
		panel.setLayoutData(GUIUtil.createGrabHorizon());
		WidgetHelper.createLabel(panel, OSCUIMessages.WIA_TAB_LABEL_TOTAL_TOTAL_IUD_COST, SWT.LEFT);
		iudCostVal = buildValueLabel(panel);
		WidgetHelper.createLabel(panel, OSCUIMessages.WIA_TAB_LABEL_TOTAL_TOTAL_IUD_COST_UNIT, SWT.LEFT);

		WidgetHelper.createLabel(panel, OSCUIMessages.WIA_TAB_L_ACTUAL_CPU, SWT.LEFT);
		actualCPUTimeVal = buildValueLabel(panel);
		// The actual CPU row reuses the IUD cost unit text.
		WidgetHelper.createLabel(panel, OSCUIMessages.WIA_TAB_LABEL_TOTAL_TOTAL_IUD_COST_UNIT, SWT.LEFT);
	}

	private Label buildValueLabel(Composite panel)
	{
		// The run of spaces gives the label a starting width before any value is set.
		Label label = WidgetHelper.createLabel(panel, "                    ", SWT.RIGHT);
		// this is to make the label right aligned
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.RIGHT;
		label.setLayoutData(gd);
		return label;
	}
}
