/*
 * Summary page variant that appends a read-only text area showing the SELECT statement built on
 * the where page, refreshed each time this page is shown.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TableIDMSSummaryWherePage extends TableIDMSWizardSummaryPage {

	private Text whereText;
	
	public TableIDMSSummaryWherePage(String pageName) {
		super(pageName);
	}

	public TableIDMSSummaryWherePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		super.createControl(parent);  
		Composite container = (Composite)getControl();
		
		// The label and the text both span two grid columns of the container built by the base
		// page.
		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.TableCopybookSummaryPage_9);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		whereText = new Text(container, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.verticalSpan = 5;
		whereText.setLayoutData(gd);
		whereText.setEditable(false);

	}
	
	/**
	 * Rebuilds the statement from the current schema and table names on each show; the wizard
	 * reaches this page only from the where page, so that page exists by then.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		TableFromSchemaWizard idmsWizard = (TableFromSchemaWizard)this.getWizard();
		TableCopybookWherePage wherePage = idmsWizard.getWhereClausePage();
		whereText.setText(wherePage.getSelectStatement(idmsWizard.getFirstPage().getSelectedSchemaName(), idmsWizard.getThirdPage().getTableName()));
	}
	
	/**
	 * Next stays disabled, so from here the user can only finish or go back.
	 */
	public boolean canFlipToNextPage()
	{
		return false;
	}
}
