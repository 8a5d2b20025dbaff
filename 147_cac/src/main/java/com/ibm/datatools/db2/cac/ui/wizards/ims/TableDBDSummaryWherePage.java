/*
 * Extends the wizard's summary page with a read-only, multi-line field that shows the SELECT
 * statement built by the wizard's where-clause page. The field is added after the inherited
 * controls. Its text is rebuilt each time the page is shown, from the schema chosen on the first
 * page and the table name on the second, so edits made on earlier pages appear on return. Next is
 * never enabled here.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class TableDBDSummaryWherePage extends TableDBDWizardSummaryPage
{
	private Text whereText;
	public TableDBDSummaryWherePage(String pageName) {	
		super(pageName);
	}
	public TableDBDSummaryWherePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	public void createControl(Composite parent) {

		super.createControl(parent);
		
		//Add where clause
		Composite container = (Composite) getControl();
		Label label = new Label(container, SWT.NONE);
	
		label.setText(Messages.TableCopybookSummaryPage_9);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		//this is where clause text field
		whereText = new Text(container, SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.BORDER );
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.verticalSpan = 5;
		whereText.setLayoutData(gd);
		whereText.setEditable(false);
	}
	

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The page must be hosted by a TableFromDBDWizard, because the cast requires it.
		TableFromDBDWizard dbdWizard = (TableFromDBDWizard)getWizard();
		TableCopybookWherePage wherePage = dbdWizard.getWhereClausePage();
		whereText.setText(wherePage.getSelectStatement(dbdWizard.getFirstPage().getSelectedSchemaName(), 
				dbdWizard.getSecondPage().getTableName()));
	}
	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		return false;
	}
}
