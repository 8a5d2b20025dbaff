/*
 * Shows two groups of check boxes side by side, one for which query report sections to include
 * (table, predicate, index) and one for output formats (HTML, text), and keeps a boolean field for
 * each choice. The constructor builds the widgets and then loads their initial state from the
 * query report preferences. Each later click updates the matching field and wakes any thread
 * waiting on this composite's monitor. setDefaultProperties writes the fields, not the check
 * boxes, back to the same preferences.
 */
package com.ibm.datatools.dsoe.ui.report;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.Properties;

import org.eclipse.datatools.sqltools.sqlbuilder.util.ViewUtility;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

@SuppressWarnings("restriction")
public class ReportOptionsComposite extends Composite implements SelectionListener {
	private Button showTableReportCheckBox;
	private Button showPredicateReportCheckBox;
	private Button showIndexReportCheckBox;
	private Button htmlCheckBox;
	private Button textCheckBox;
	/**
	 * These flags are the state read by the getters and saved by setDefaultProperties; they follow
	 * the check boxes only through getDefaultProperties and widgetSelected.
	 */
	private boolean showTable;
	private boolean showPredicate;
	private boolean showIndex;
	private boolean htmlFormat;
	private boolean textFormat;
	/**
	 * No check box is bound to this flag, so it changes only when preferences are loaded or
	 * setShowLegend is called.
	 */
	private boolean showLegend;

	public ReportOptionsComposite(Composite parent, int style) {
		super(parent, style);

		// Filling both ways lets the composite stretch inside a GridLayout parent.
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		this.setLayoutData(data);

		GridLayout layout = new GridLayout();
		// Zero margins keep the groups flush with the edges of the parent.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		this.setLayout(layout);

		createReportOptionsSection(this);
		// This must follow createReportOptionsSection, because it calls setSelection on the
		// buttons made there and would hit null references otherwise.
		getDefaultProperties();
	}

	private void createReportOptionsSection(Composite parent) {
		// Two columns put the option group and the format group next to each other.
		Composite comp = ViewUtility.createComposite(parent, 2);
		Group optionGroup = ViewUtility.createGroup(comp, 1, OSCUIMessages.REPORT_OPTION, true);
		showTableReportCheckBox = ViewUtility.createCheckBox(optionGroup, OSCUIMessages.REPORT_SHOW_TABLE);
		showPredicateReportCheckBox = ViewUtility.createCheckBox(optionGroup, OSCUIMessages.REPORT_SHOW_PREDICATE);
		showIndexReportCheckBox = ViewUtility.createCheckBox(optionGroup, OSCUIMessages.REPORT_SHOW_INDEX);
		Group formatGroup = ViewUtility.createGroup(comp, 1, OSCUIMessages.REPORT_FORMATS, true);
		htmlCheckBox = ViewUtility.createCheckBox(formatGroup, OSCUIMessages.REPORT_SHOW_HTML);
		textCheckBox = ViewUtility.createCheckBox(formatGroup, OSCUIMessages.REPORT_SHOW_TXT);
		showTableReportCheckBox.setToolTipText(PrefConstants.REPORT_Showtablereport_tooltip);
		showPredicateReportCheckBox.setToolTipText(PrefConstants.REPORT_Showpredicatereport_tooltip);
		showIndexReportCheckBox.setToolTipText(PrefConstants.REPORT_Showindexreport_tooltip);
		htmlCheckBox.setToolTipText(PrefConstants.REPORT_HTML_tooltip);
		textCheckBox.setToolTipText(PrefConstants.REPORT_TEXT_tooltip);

		// Every box reports to widgetSelected, which copies its new state into the matching field.
		showTableReportCheckBox.addSelectionListener(this);
		showPredicateReportCheckBox.addSelectionListener(this);
		showIndexReportCheckBox.addSelectionListener(this);
		htmlCheckBox.addSelectionListener(this);
		textCheckBox.addSelectionListener(this);
	}

	/**
	 * A box is checked only when its preference is exactly "YES", so a missing key (null) or any
	 * other value leaves it unchecked. The fields are then copied from the boxes explicitly,
	 * because SWT does not fire selection events for setSelection calls.
	 */
	public void getDefaultProperties() {
		Properties properties = PrefConfiguration.getQueryReportConfiguration();
		showIndexReportCheckBox
				.setSelection("YES".equals(properties.getProperty("QUERY_SHOW_INDEX_REPORT")));
		showPredicateReportCheckBox.setSelection("YES".equals(properties
				.getProperty("QUERY_SHOW_PREDICATE_REPORT")));
		showTableReportCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_SHOW_TABLE_REPORT")));
		htmlCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_GEN_HTML")));
		textCheckBox.setSelection("YES".equals(properties.getProperty("QUERY_GEN_TEXT")));

		showTable = showTableReportCheckBox.getSelection();
		showPredicate = showPredicateReportCheckBox.getSelection();
		showIndex = showIndexReportCheckBox.getSelection();
		htmlFormat = htmlCheckBox.getSelection();
		textFormat = textCheckBox.getSelection();
		showLegend = "YES".equals(properties.getProperty("QUERY_SHOW_LEGEND"));
	}

	/**
	 * Every flag is written as "YES" or "NO", so values set through the setters are saved even
	 * when the check boxes show something else.
	 */
	public void setDefaultProperties() {
		Properties prop = PrefConfiguration.getQueryReportConfiguration();
		prop.setProperty("QUERY_SHOW_INDEX_REPORT", showIndex ? "YES" : "NO");
		prop.setProperty("QUERY_SHOW_PREDICATE_REPORT", showPredicate ? "YES" : "NO");
		prop.setProperty("QUERY_SHOW_TABLE_REPORT", showTable ? "YES" : "NO");
		prop.setProperty("QUERY_GEN_HTML", htmlFormat ? "YES" : "NO");
		prop.setProperty("QUERY_GEN_TEXT", textFormat ? "YES" : "NO");
		prop.setProperty("QUERY_SHOW_LEGEND", showLegend ? "YES" : "NO");
		PrefConfiguration.setQueryReportConfiguration(prop);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Only the field of the clicked box is updated; an event from any other source changes nothing
	 * but still reaches the notify below.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(showIndexReportCheckBox))
			showIndex = showIndexReportCheckBox.getSelection();
		else if (e.getSource().equals(showTableReportCheckBox))
			showTable = showTableReportCheckBox.getSelection();
		else if (e.getSource().equals(showPredicateReportCheckBox))
			showPredicate = showPredicateReportCheckBox.getSelection();
		else if (e.getSource().equals(htmlCheckBox))
			htmlFormat = htmlCheckBox.getSelection();
		else if (e.getSource().equals(textCheckBox))
			textFormat = textCheckBox.getSelection();
		// notifyAll must hold this object's monitor, so it is wrapped in synchronized to wake any
		// threads waiting on the composite.
		synchronized (this) {
			notifyAll();
		}
	}

	public boolean isShowTable() {
		return showTable;
	}

	public void setShowTable(boolean showTable) {
		this.showTable = showTable;
	}

	public boolean isShowPredicate() {
		return showPredicate;
	}

	public void setShowPredicate(boolean showPredicate) {
		this.showPredicate = showPredicate;
	}

	public boolean isShowIndex() {
		return showIndex;
	}

	public void setShowIndex(boolean showIndex) {
		this.showIndex = showIndex;
	}

	public boolean isHtmlFormat() {
		return htmlFormat;
	}

	public void setHtmlFormat(boolean htmlFormat) {
		this.htmlFormat = htmlFormat;
	}

	public boolean isTextFormat() {
		return textFormat;
	}

	public void setTextFormat(boolean textFormat) {
		this.textFormat = textFormat;
	}

	public boolean isShowLegend() {
		return showLegend;
	}

	public void setShowLegend(boolean showLegend) {
		this.showLegend = showLegend;
	}

	public Button getHtmlCheckBox() {
		return htmlCheckBox;
	}

	/**
	 * Replacing a box does not add a listener to the new button, so its clicks will no longer
	 * update showTable; getDefaultProperties will still set the new button.
	 */
	public void setShowTableReportCheckBox(Button showTableReportCheckBox) {
		this.showTableReportCheckBox = showTableReportCheckBox;
	}

	public void setShowPredicateReportCheckBox(Button showPredicateReportCheckBox) {
		this.showPredicateReportCheckBox = showPredicateReportCheckBox;
	}

	public void setShowIndexReportCheckBox(Button showIndexReportCheckBox) {
		this.showIndexReportCheckBox = showIndexReportCheckBox;
	}

	public void setTextCheckBox(Button textCheckBox) {
		this.textCheckBox = textCheckBox;
	}

}
