/*
 * Shows the columns picked on the column page and adds them to the new table at finish.
 * createControl builds a six-column table inside a TableViewer whose input is the vColumns vector.
 * Each time the page is shown, setVisible refills that vector from the column page of the
 * TableFromCopybookWizard or CicsAndNativeVsamWizard that hosts it and refreshes the viewer.
 * performFinish then composes one AddCommand per column in the vector into the caller's command.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;
import com.ibm.datatools.db2.cac.ui.providers.VsamSummaryLabelProvider;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * 
 * Displays a page to allow users to view selected columns to be added to the
 * table.
 * 
 */
public class TableCopybookSummaryPage extends WizardPage {

	private TableViewer tableViewer = null;
	private Table table = null;

	/**
	 * One Vector is kept for the page's life and refilled in place, so the viewer input set once
	 * in createControl shows new contents after a refresh.
	 */
	private Vector vColumns = new Vector();

	private final String STD_HEADINGS[] = { 
			Messages.TableCopybookSummaryPage_0, 
			Messages.TableCopybookSummaryPage_1,
			Messages.TableCopybookSummaryPage_2, 
			Messages.TableCopybookSummaryPage_3,
			Messages.TableCopybookSummaryPage_4, 
			Messages.TableCopybookSummaryPage_5 };

	/**
	 * Constructor for TableCopybookSummaryPage.
	 */
	public TableCopybookSummaryPage() {
		super(Messages.TableCopybookSummaryPage_6);
		setTitle(Messages.TableCopybookSummaryPage_7);
		setDescription(Messages.TableCopybookSummaryPage_8);

		// Nothing is entered on this page, so it starts complete.
		setPageComplete(true);
	}

	/**
	 * Unlike the no-argument constructor, this one sets no description and leaves page completion
	 * at the WizardPage default.
	 */
	public TableCopybookSummaryPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);

		table = new Table(container, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// The grey background marks the table as read-only output.
		table.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_GRAY));

		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 45;
		table.setLayoutData(gd);

		// Add columns
		TableColumn tc0 = new TableColumn(table, SWT.NONE);
		tc0.setText(STD_HEADINGS[0]);
		tc0.setAlignment(SWT.LEFT);
		tc0.setResizable(true);
		tc0.setWidth(140);

		TableColumn tc1 = new TableColumn(table, SWT.NONE);
		tc1.setText(STD_HEADINGS[1]);
		tc1.setAlignment(SWT.LEFT);
		tc1.setResizable(true);
		tc1.setWidth(100);

		TableColumn tc2 = new TableColumn(table, SWT.NONE);
		tc2.setText(STD_HEADINGS[2]);
		tc2.setAlignment(SWT.LEFT);
		tc2.setResizable(true);
		tc2.setWidth(90);

		TableColumn tc3 = new TableColumn(table, SWT.NONE);
		tc3.setText(STD_HEADINGS[3]);
		tc3.setAlignment(SWT.RIGHT);
		tc3.setResizable(true);
		tc3.setWidth(60);

		TableColumn tc4 = new TableColumn(table, SWT.NONE);
		tc4.setText(STD_HEADINGS[4]);
		tc4.setAlignment(SWT.RIGHT);
		tc4.setResizable(true);
		tc4.setWidth(60);

		TableColumn tc5 = new TableColumn(table, SWT.NONE);
		tc5.setText(STD_HEADINGS[5]);
		tc5.setAlignment(SWT.LEFT);
		tc5.setResizable(true);
		tc5.setWidth(40);

		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new SegmentContentProvider());
		// A label provider is set only for the two known wizard types.
		if (getWizard() instanceof TableFromCopybookWizard) {
			tableViewer.setLabelProvider(new VsamSummaryLabelProvider((TableFromCopybookWizard) getWizard()));
		} else if (getWizard() instanceof CicsAndNativeVsamWizard) {
			tableViewer.setLabelProvider(new VsamSummaryLabelProvider((CicsAndNativeVsamWizard) getWizard()));
		}
		tableViewer.setUseHashlookup(true);
		tableViewer.setInput(vColumns);

		setControl(container);
	}

	public void setVisible(boolean visible) {
		if (visible) {
			try {

				// Clearing first keeps columns from piling up when the user returns to this page.
				vColumns.clear();

				// retrieve selected columns from the Columns Page
				Vector vNewColumns = null;
				if (getWizard() instanceof TableFromCopybookWizard) {
					vNewColumns = ((TableFromCopybookWizard) getWizard()).getTableCopybookColumnPage().getColumns();
				} else if (getWizard() instanceof CicsAndNativeVsamWizard) {
					vNewColumns = ((CicsAndNativeVsamWizard) getWizard()).getTableCopybookColumnPage().getColumns();
				}
				for (int i = 0; i < vNewColumns.size(); i++)
					vColumns.addElement(vNewColumns.get(i));

				tableViewer.refresh();
				setPageComplete(true);

			} catch (Exception ex) {
				// Any failure while loading becomes the page's error message and is also written
				// to the trace log.
				updateError(ex.toString());
				LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			}
		}

		super.setVisible(visible);
	}

	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd,
			CACTable newTable, IProgressMonitor monitor) {
		try {
			CACColumn cacColumn = null;
			// Create Columns
			for (int i = 0; i < vColumns.size(); i++) {
				cacColumn = (CACColumn) vColumns.get(i);

				cmd.compose(new AddCommand("", newTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), cacColumn)); //$NON-NLS-1$
				monitor.worked(100);
			}
			return cmd;
		} catch (Exception ex) {
			updateError(ex.toString());
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);

			// A null return tells the caller the command could not be built; the error is already
			// shown on the page.
			cmd = null;
			return cmd;
		}
	}

	/**
	 * Shows the error and clears any plain message so only the error is visible.
	 */
	private void updateError(String error) {
		setErrorMessage(error);
		setMessage(null);

	}

	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);
	}
}
