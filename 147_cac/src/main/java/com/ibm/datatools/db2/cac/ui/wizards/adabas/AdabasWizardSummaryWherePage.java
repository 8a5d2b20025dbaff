package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * @explicitly public class AdabasWizardSummaryWherePage extends AdabasWizardColumnSummaryPage
 * <p>
 * This creates the Where Clause summary page for the ADABAS wizard. This uses
 * the where clause page from the Table copybook wizard to do the actual work.
 * What we need this page to do is update a display of the full SQL at the end
 * of the programming, so that they can see it.
 */
public class AdabasWizardSummaryWherePage extends AdabasWizardColumnSummaryPage {

	private Text whereText;

	/**
	 * @explicitly public AdabasWizardSummaryWherePage(String pageName)
	 * @param pageName
	 */
	public AdabasWizardSummaryWherePage(String pageName) {
		super(pageName);
	}

	/**
	 * @explicitly public AdabasWizardSummaryWherePage(String pageName, String
	 *             title, ImageDescriptor titleImage)
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public AdabasWizardSummaryWherePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * @explicitly public void createControl(Composite parent)
	 * @param parent
	 *            <br>
	 *            Adds a label and a read-only text box showing the SQL
	 *            statement below the controls inherited from the column
	 *            summary page.
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		// The inherited page's top control must be a Composite laid out in at least two grid
		// columns, because these widgets span 2.
		Composite container = (Composite) getControl();

		/*
		 * Here's the label. THis is where the SQL for this selected table is
		 * coming from.
		 */
		Label label = new Label(container, SWT.NONE);
		label.setText(Messages.TableCopybookSummaryPage_9);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		/*
		 * A multi-line text box that I have to just suck up what's returned to
		 * me. The "Select" in this case is . . . <em>precanned.</em> As there
		 * really isn't any option here.
		 */
		whereText = new Text(container, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.verticalSpan = 5;
		whereText.setLayoutData(gd);
		/*
		 * I really don't want to let them muck this one up. So make it
		 * read-only. This is one item that will have to be re-written on every
		 * change.
		 */
		whereText.setEditable(false);

	}

	/**
	 * @explicitly public void setVisible(boolean visible)
	 * @param visible
	 *            <br>
	 *            We change the visibility of the where clause page. We need to
	 *            do this so that when the wizard flips, we show the appropriate
	 *            SQL as it is stored in the wizard.
	 */
	public void setVisible(boolean visible) {
		// The superclass runs first. The SQL is then reloaded on every show and every hide so it
		// always reflects the current where clause, schema and table name.
		super.setVisible(visible);
		/*
		 * The page now knows enough to be able to get the schema and table
		 * names.
		 */
		AdabasWizard wizard = (AdabasWizard) getWizard();
		TableCopybookWherePage wherePage = wizard.getWhereClausePage();
		// whereText exists only after createControl, so setVisible must not be called before the
		// control is created.
		whereText.setText(wherePage.getSelectStatement(wizard.getAdabasWizardFirstPage().getSelectedSchemaName(),
				wizard.getAdabasWizardParmsPage().getTableName()));

	}
}
