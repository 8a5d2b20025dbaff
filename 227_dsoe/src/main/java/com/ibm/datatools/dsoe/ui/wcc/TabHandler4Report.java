/*
 * Builds the report tab: two format checkboxes with HTML checked at first, a directory field
 * preset from the "workload.report.path" preference or the install path, a browse button and a
 * generate button. updateAction() enables generate only when at least one format is checked and
 * the path is not blank, and each checkbox or path edit calls it again; update() also requires the
 * current subsystem to be enabled. A generate click checks that the path is an existing directory,
 * warning otherwise, then stores the path back in the preferences.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TabHandler4Report extends WorkloadViewTabHandler
{
	private Composite compTop;

	private Button rbHTML;
	private Button rbText;
	private Text txPath;
	private Button generateReportButton;

	/**
	 * Create the part control of the tabfolder and return it.
	 * 
	 * @param parent
	 * @param parentpart
	 * @return Composite
	 */
	public Composite createPartControl(Composite parent,
			WCCEditor parentpart, ProjectModelWCC model)
	{ 
		this.projectModel = model;
		this.parentTabView = parentpart;
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		compTop = new Composite(top, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		layout.marginHeight = 10;
		layout.marginWidth = 20;
		compTop.setLayout(layout);

		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 500;
		compTop.setLayoutData(gridData);

		Label label = new Label(compTop, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_RPTAB_DESC);
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		label.setLayoutData(gridData);

		label = new Label(compTop, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_RPTAB_FORMAT);
		// Check buttons, not radio buttons, so both formats may be picked at once.
		rbHTML = new Button(compTop, SWT.CHECK);
		rbHTML.setSelection(true);
		rbHTML.setText(OSCUIMessages.WORKLOAD_RPTAB_HTML);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		rbHTML.setLayoutData(gridData);

		// This blank label fills the first grid column so the Text box lines up under HTML.
		label = new Label(compTop, SWT.NONE);
		rbText = new Button(compTop, SWT.CHECK);
		rbText.setText(OSCUIMessages.WORKLOAD_RPTAB_TEXT);
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		rbText.setLayoutData(gridData);

		label = new Label(compTop, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_RPTAB_LOCATION);
		txPath = new Text(compTop, SWT.BORDER);
		gridData = new GridData();
		gridData.widthHint = 400;
		txPath.setLayoutData(gridData);
		Button btnBrowse = new Button(compTop, SWT.NONE);
		btnBrowse.setText(OSCUIMessages.WORKLOAD_RPTAB_BROWSE);
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.widthHint = 100;
		btnBrowse.setLayoutData(gridData);
		btnBrowse.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				browse();
			}
		});

		IPreferenceStore store = GUIUtil.getPrefStore();
		// An empty preference means no path has been saved yet, so the install path is the
		// default.
		if ("".equals(store.getString("workload.report.path")))
		{
			txPath.setText(DSOEConstants.INSTALL_PATH);
		}
		else
		{
			txPath.setText(store.getString("workload.report.path"));
		}
		// Order matters: the button must exist before updateAction() runs, and txPath is filled
		// before the modify listener is hooked, so the initial setText does not call
		// updateAction() while generateReportButton is still null.
		createBottomPart(top);
		hooklistener();
		updateAction();

		return top;
	}

	private void hooklistener()
	{
		SelectionListener sl = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateAction();
			}
		};
		rbHTML.addSelectionListener(sl);
		rbText.addSelectionListener(sl);

		txPath.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				updateAction();
			}
		});
	}

	private void createBottomPart(Composite top)
	{
		Composite bottomComposite = new Composite(top, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginRight = 20;
		layout.marginLeft = 20;
		layout.horizontalSpacing = 10;
		bottomComposite.setLayout(layout);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		bottomComposite.setLayoutData(data);

		generateReportButton = new Button(bottomComposite, SWT.PUSH);
		generateReportButton.setFont(bottomComposite.getFont());
		generateReportButton
				.setText(OSCUIMessages.REPORT_PAGE_GENERATE_REPORT);
		data = new GridData();
		data.horizontalIndent = 200;
		data.horizontalAlignment = GridData.CENTER;
		data.widthHint = 200;
		generateReportButton.setLayoutData(data);

		generateReportButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// The path is saved after generateReport() even when that showed the invalid-path
				// warning, so the next session starts from the last typed path.
				generateReport();
				IPreferenceStore store = GUIUtil.getPrefStore();
				store.setValue("workload.report.path", txPath.getText());
				DSOEPlugin.getDefault().savePluginPreferences();
			}
		});
	}

	private void generateReport()
	{

		// Example: a path that names a file, or a directory that does not exist, fails this test
		// and shows the warning.
		File reportpath = new File(txPath.getText());
		if (!(reportpath.exists() && reportpath.isDirectory()))
		{
			OSCMessageDialog.showWarningDialog(
					OSCUIMessages.DIALOG_INVALIDATEPATH_TITLE,
					OSCUIMessages.SERVICESQL_DIALOG_INVALIDATEPATH);
			return;
		}

	}

	private void updateAction()
	{
		boolean htmlSelected = rbHTML.getSelection();
		boolean textSelected = rbText.getSelection();

		boolean valid = true;
		// Example: with both boxes cleared, or with a path of only spaces, which trims to empty,
		// the button is disabled.
		generateReportButton.setEnabled((htmlSelected || textSelected)
				&& !txPath.getText().trim().equals("") && valid);
	}

	protected void browse()
	{

		DirectoryDialog directoryDialog = new DirectoryDialog(parentTabView
				.getSite().getShell(), SWT.OPEN);
		String directory = directoryDialog.open();
		// open() returns null when the dialog is cancelled, so the typed path is kept.
		if (directory != null)
		{
			txPath.setText(directory);
		}
	}

	public void refresh()
	{

	}

	public void update()
	{
		// This applies the format and path rules from updateAction(), and keeps the button
		// enabled only when the subsystem is enabled too. It throws if there is no current subsystem.
		updateAction();
		generateReportButton.setEnabled(generateReportButton.getEnabled()
				&& parentTabView.getCurrentSubsystem().isEnabled());

	}

	/**
	 * A refresh-driven dispose also drops the editor reference before the inherited dispose()
	 * runs.
	 */
	public void dispose(boolean isRefresh)
	{
	    if(isRefresh)
		   parentTabView = null;
		dispose();
	}
}
