/*
 * Shows two read-only numbers in a group: an estimated performance improvement followed by a
 * percent sign, and the disk space required followed by a megabyte label. createComposite builds a
 * three-column grid of label, text field and unit, and it must run before update. update writes
 * both values and then disables the fields.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.text.DecimalFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class PerformanceImprovementPanel extends AbstractPanel
{
	/**
	 * Formats with at most two decimals and drops trailing zeros, so 12.346 becomes 12.35 and 3.0
	 * becomes 3. The instance is static and shared by every panel, and DecimalFormat is not
	 * synchronized, so it suits single-thread UI use.
	 */
	private static  DecimalFormat df = new DecimalFormat("#.##");  
	private Text txtPerforImprove;

	private Text txtDiskUsage;

	public PerformanceImprovementPanel(Composite parent, FormToolkit toolkit)
	{
		super(parent, toolkit, null);
	}

	public void createComposite()
	{
		final Group group = new Group(parent, SWT.NONE);
		toolkit.adapt(group);
		group.setText(OSCUIMessages.QIA_TAB_LABEL_PF_IMPROVEMENT);
		group.setLayoutData(GUIUtil.createGrabBoth());
		group.setLayout(new GridLayout());

		final Composite content = toolkit.createComposite(group, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Each row is label, value and unit, so three columns line the two rows up.
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = false;
		layout.marginLeft = 5;
		content.setLayout(layout);
		content.setLayoutData(GUIUtil.createGrabBoth());
		toolkit.createLabel(content, OSCUIMessages.QIA_TAB_LABEL_ESTIMATED_PF_IMPROVEMENT);
		txtPerforImprove = toolkit.createText(content, "", SWT.RIGHT | SWT.READ_ONLY | SWT.BORDER);
		GridData data = new GridData();
		// A fixed width hint keeps both value fields the same size whatever text they hold.
		data.widthHint = 60;
		txtPerforImprove.setLayoutData(data);
		toolkit.createLabel(content, "%");
		
		toolkit.createLabel(content, OSCUIMessages.QIA_TAB_DISK_SPACE_REQUIRED);
		txtDiskUsage = toolkit.createText(content, "", SWT.RIGHT | SWT.READ_ONLY | SWT.BORDER);
		data = new GridData();
		data.widthHint = 60;
		txtDiskUsage.setLayoutData(data);
		toolkit.createLabel(content, OSCUIMessages.QIA_TAB_MEGABYTE);
	}
	
	public void update(double perf, double disk)
	{
		txtPerforImprove.setText(df.format(perf));
		txtDiskUsage.setText(df.format(disk));
		// Disabling after the text is set greys both fields out. They are already read-only, so
		// the values can't be edited either way.
		txtPerforImprove.setEnabled(false);
		txtDiskUsage.setEnabled(false);
	}
}
