/*
 * Builds a review panel for the what-if results of test candidate indexes: a header showing
 * estimated performance improvement and disk space, above a tab folder of detail views. The
 * constructor only stores its inputs. createPartControl must run first to build the widgets; after
 * that, update or a tab selection fills the header from the WhatIfAnalysisInfo. The tab folder
 * always holds a result tab, plus an access plan tab when the SQL carries access plan graph info.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ReviewTestCandidateIndexesTab
{ 
	private IContext context;
	
	private Composite top;
	private ScrolledComposite sc;
	private ScrolledForm form;
	private FormToolkit toolkit;
	
	private WhatIfAnalysisInfo whatIfInfo;
	/**
	 * Passed unchanged to the result tab's update when the tab area is built.
	 */
	private Properties whatIfProps; 
	/**
	 * May be null; only a non-null value with attached AccessPlanGraphInfo adds the access plan
	 * tab.
	 */
	private SQL apgSQL;
	public ReviewTestCandidateIndexesTab(IContext context, WhatIfAnalysisInfo whatIfInfo, Properties props, SQL apgSQL)
	{
		this.context = context; 
		this.whatIfInfo = whatIfInfo;
		this.whatIfProps = props;
		this.apgSQL = apgSQL;
	} 

	// create GUI
	public Composite createPartControl(Composite parent, FormToolkit toolkit)
	{
		this.toolkit = toolkit;
ScrolledComposite sc = null;
		
		// In high-contrast mode top is placed inside a ScrolledComposite and that scroller is
		// returned; otherwise top goes directly into parent and is itself returned.
		if(Display.getCurrent().getHighContrast())
		{
			sc = new ScrolledComposite(parent,  SWT.H_SCROLL | SWT.V_SCROLL);
			sc.setLayoutData(GUIUtil.createGrabBoth());
			sc.setLayout(new GridLayout());
			
			top = new Composite(sc, SWT.NONE);
			sc.setContent(top);
		}
		else{
			top = new Composite(parent, SWT.NONE);
		}
		
		top.setBackground(parent.getBackground());
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());
		
		createHeader(top);
		createTabArea(top);

		// top is sized to its preferred size first, and the scroller's minimum size is taken from
		// the same computation, so scrollbars appear once the visible area is smaller than the
		// content.
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		top.layout();
		
		if(sc != null)
		{
			sc.setMinSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			sc.setExpandVertical(true);
			sc.setExpandHorizontal(true);
			return sc;
		}
		else
		{
			// The dialog-font listener is registered only on this non-scrolled path.
			FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", top);
			return top;
		}
		
	}

	
	/**
	 * Stays hidden until updateTopAndOptionArea finds a zero improvement and no recommended
	 * indexes.
	 */
	private Text messageForNonRec;
	
	private Label improvementLabel;
	private Text improvementText;
	private Label improvementPercent;
	
	private Label dasdLabel;
	private Text dasdText;
	private Label dasdMB;
	
	private void createHeader(Composite panel)
	{
		Composite section = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Three columns hold label, value and unit; the message text spans all three through
		// horizontalSpan.
		layout.numColumns = 3;
		section.setLayout(layout);
		section.setBackground(section.getParent().getBackground());
		section.setLayoutData(GUIUtil.createGrabHorizon());
		
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		
		messageForNonRec = new Text(section, SWT.LEFT | SWT.WRAP);
		messageForNonRec.setLayoutData(gd);
		messageForNonRec.setText(OSCUIMessages.QIA_TAB_NO_INPROVEMENT);
		messageForNonRec.setEditable(false);
		messageForNonRec.setForeground(ColorConstants.blue);
		messageForNonRec.setVisible(false);
		
		improvementLabel = new Label(section, SWT.LEFT);
		improvementLabel.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPROVEMENT);
		improvementText = new Text(section, SWT.READ_ONLY|SWT.RIGHT);
		improvementText.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERFORMANCE_IMPROVEMENT_TOOLTIP);
		improvementText.setText("");
		improvementText.setEditable(false);
		GridData data = new GridData();
		// High-contrast mode gets a wider value field, 150 instead of 80 pixels.
		data.widthHint = Display.getCurrent().getHighContrast() ? 150 : 80;
		improvementText.setLayoutData(data);
		
		improvementPercent  = new Label(section, SWT.LEFT);
		improvementPercent.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERCENT);
		
		dasdLabel = new Label(section, SWT.LEFT);
		dasdLabel.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_DASD_SPACE);
		dasdText = new Text(section, SWT.READ_ONLY|SWT.RIGHT);
		dasdText.setToolTipText(OSCUIMessages.WORKLOAD_IATAB_LABEL_DASD_SPACE_TOOLTIP);
		dasdText.setText("");
		dasdText.setEditable(false);
		data = new GridData();
		data.widthHint = Display.getCurrent().getHighContrast() ? 150 : 80;
		dasdText.setLayoutData(data);
		
		dasdMB = new Label(section, SWT.LEFT);
		dasdMB.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_MB);
		// Children are created with their own background, so each is given the section's colour.
		for(int i=0; i<section.getChildren().length; i++)
			section.getChildren()[i].setBackground(section.getBackground());
	}
	
	private CTabFolder tf;
	private void createTabArea(Composite panel)
	{
		Composite recommend = new Composite(panel, SWT.NONE);
		recommend.setBackground(panel.getParent().getBackground());
		recommend.setLayout(new GridLayout());
		recommend.setLayoutData(GUIUtil.createGrabBoth());
		
		tf = new CTabFolder(recommend, SWT.TOP);
		tf.setLayoutData(GUIUtil.createGrabBoth());
		tf.setBorderVisible(true);
		tf.setSelectionBackground(GUIUtil.tabColor);
		tf.setSimple(false);
		
		tf.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				// The header is refreshed only when the selected item has data attached; an item
				// without data leaves the header as it was.
				if(tf.getItemCount()>0)
				{
					CTabItem item = tf.getItem(tf.getSelectionIndex());
					if(item.getData()==null) return;
					updateTopAndOptionArea();
				}
			}
		});
		
		ReviewTestCandidateIndexesResultTab tab = new ReviewTestCandidateIndexesResultTab(context, toolkit, whatIfInfo);
		CTabItem tabItem = new CTabItem(tf,SWT.NONE);
		tabItem.setText(OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_RESULT);
		tabItem.setControl(tab.createPartControl(tf));
		// The result tab is filled at once from the stored what-if properties, before any
		// selection happens.
		tab.update(whatIfProps);
		
		// Both a non-null SQL and an access plan graph info lookup that returns non-null are
		// needed for the second tab.
		if(apgSQL!=null) {
			AccessPlanGraphInfo apgInfo = (AccessPlanGraphInfo)apgSQL.getInfo(AccessPlanGraphInfo.class.getName());
			if(apgInfo!=null) {
				ReviewTestCandidateIndexesAPGTab apgTab = new ReviewTestCandidateIndexesAPGTab(context, toolkit, apgSQL);
				CTabItem apgTabItem = new CTabItem(tf, SWT.NONE);
				apgTabItem.setText(OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_ACCESS_PLAN);
				apgTabItem.setControl(apgTab.createPartControl(tf));
				apgTab.update();
			}
		}
		
		tf.setSelection(0);
		tf.setFocus();
	}
	
	
	private void updateTopAndOptionArea()
	{
		
		// With no tabs the header values are cleared rather than computed.
		if(tf.getItemCount()<1)
		{
			improvementText.setText("");
			dasdText.setText("");
			
			return;
		}
		
		if(whatIfInfo!=null)
		{
			// truncate to three decimal places before rounding
			int value = (int)(whatIfInfo.getPerformanceImprovement()*1000.0);
			double d = value/1000.0;
		
			// The int cast truncates toward zero, so 12.3456 becomes 12345, then 12.345, which
			// Math.round turns into 12. Improvements larger than about 2,147,483 are capped at the
			// int limit by the cast.
			long l = Math.round(d);
			
			improvementText.setText(String.valueOf(l));
			
			// The no-improvement case needs both a rounded value of 0 and an empty recommendation
			// list. It then shows the message and disables every header label and field; the DASD
			// value is still written below.
			if(l==0 && whatIfInfo.getRecommendedIndexes().size()==0)
			{
				messageForNonRec.setVisible(true);
				improvementLabel.setEnabled(false);
				improvementText.setEnabled(false);
				improvementPercent.setEnabled(false);
				dasdLabel.setEnabled(false);
				dasdText.setEnabled(false);
				dasdMB.setEnabled(false);
			}
			
			// Disk usage is truncated to three decimals and not rounded, so 15.6789 is shown as
			// 15.678.
			value = (int)(whatIfInfo.getEstimatedDASDUsage()*1000.0);
			d = value/1000.0;
			
			dasdText.setText(String.valueOf(d));
		}
		else
		{
			improvementText.setText("");
			dasdText.setText("");
		}
		
	}

	/**
	 * Public refresh entry point; it only has effect after createPartControl has built the header
	 * widgets and tab folder.
	 */
	public void update()
	{
		updateTopAndOptionArea();
	}

}
