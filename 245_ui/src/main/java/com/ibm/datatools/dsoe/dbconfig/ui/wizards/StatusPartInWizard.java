package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusPart;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The status part shown in the pages of the configuration wizards: the connection, current SQLID,
 * packages, explain tables, tuning tables and statistics profile tables of the subsystem, each
 * row a label, an image and its status (the pages act through their own buttons, so the rows have
 * none).
 */
public class StatusPartInWizard extends StatusPart
{
	public StatusPartInWizard(Composite parent)
	{
		super(parent);
	}

	public StatusPartInWizard(Composite parent, Subsystem subsystem)
	{
		super(parent, subsystem);
	}

	@Override
	public void createContent()
	{
		content = new Composite(parent, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		content.setLayout(layout);

		DBCUIUtil.createSpacer(content);

		statusComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 20;
		statusComposite.setLayout(layout);
		statusComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		createConnectComposite(statusComposite);
		createSQLIDComposite(statusComposite);
		createBindComposite(statusComposite);
		createExplainComposite(statusComposite);
		createTableComposite(statusComposite);
		createStatsProfileTableComposite(statusComposite);
	}
}
