/*
 * Gathers the columns mapped by the IDMS record pages into one list, which is shown in a read-only
 * table and composed into the finishing command. The wizard registers record pages in order
 * through addCopybookPage. Each time the page is shown, the list is built again by asking every
 * page to rebuild its columns. Record-number columns are renamed apart as the list is built.
 * performFinish then composes every listed column into the caller's command. The list object is
 * the viewer's input and what getColumns returns, so it is refilled in place and never replaced.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.providers.IDMSSummaryPageLabelProvider;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The summary page of the CA-IDMS table wizard: the columns the record pages map, in page order
 * (name, type, picture, record, set, alias, occurs), which finishing adds to the new table. The
 * record number column (RRNUM) of each record after the first gets a suffix (RRNUM_1, ...).
 */
public class TableIDMSWizardSummaryPage extends WizardPage {

	/**
	 * Label that marks a record-number column; it is matched after trimming and with exact case.
	 */
	private static final String RRNUM = "RRNUM"; //$NON-NLS-1$

	/**
	 * The headings are matched to WIDTHS by index, seven each; createControl reads WIDTHS[i] for
	 * every heading, so a new heading needs a width too.
	 */
	private final String[] headings = { Messages.TableIDMSWizardSummaryPage_1, Messages.TableIDMSWizardSummaryPage_2,
			Messages.TableIDMSWizardSummaryPage_3, Messages.TableIDMSWizardSummaryPage_4, Messages.TableIDMSWizardSummaryPage_5,
			Messages.TableIDMSWizardSummaryPage_6, Messages.TableIDMSWizardSummaryPage_7 };
	private static final int[] WIDTHS = { 100, 90, 90, 90, 90, 90, 40 };

	private TableViewer tableViewer = null;
	/**
	 * Stays null until the first addCopybookPage; while it is null, initTableViewerInput leaves
	 * the list as it is.
	 */
	private Vector vCopybookPages = null;
	/**
	 * The viewer holds this object as its input, so it is cleared and filled again rather than
	 * swapped for a new Vector.
	 */
	private final Vector vColumns = new Vector();

	public TableIDMSWizardSummaryPage(String pageName) {
		super(pageName);
		setDescription(Messages.TableIDMSWizardSummaryPage_0);
		// Nothing on the page is validated, so it counts as complete from the start.
		setPageComplete(true);
	}

	public TableIDMSWizardSummaryPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		container.setLayout(layout);

		Table table = new Table(container, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		gd.heightHint = 80;
		table.setLayoutData(gd);
		for (int i = 0; i < headings.length; i++) {
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(headings[i]);
			column.setAlignment(SWT.LEFT);
			column.setResizable(true);
			column.setWidth(WIDTHS[i]);
		}

		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new SegmentContentProvider());
		// The label provider is given the wizard cast to TableFromSchemaWizard, so this page only
		// works inside that wizard.
		tableViewer.setLabelProvider(new IDMSSummaryPageLabelProvider((TableFromSchemaWizard) getWizard()));
		tableViewer.setUseHashlookup(true);
		tableViewer.setInput(vColumns);
		setControl(container);
	}

	public void setVisible(boolean visible) {
		if (visible) {
			TableFromSchemaWizard wizard = (TableFromSchemaWizard) getWizard();
			// Built each time the page appears, so renaming the schema or table on the earlier
			// pages shows here, as in "MYSCHEMA.EMP".
			setTitle(NLS.bind(Messages.TableFromSchemaWizard_9, new Object[] {
					wizard.getFirstPage().getSelectedSchemaName() + "." + wizard.getThirdPage().getTableName() })); //$NON-NLS-1$
			// The list is rebuilt before super.setVisible so the table is current when the page
			// appears.
			initTableViewerInput();
		}
		super.setVisible(visible);
	}

	public void addCopybookPage(TableIDMSCopybookColumnPage copybookPage) {
		if (vCopybookPages == null) {
			vCopybookPages = new Vector();
		}
		vCopybookPages.add(copybookPage);
	}

	/** The columns of the record pages made again, in page order, their record numbers renamed apart. */
	public void initTableViewerInput() {
		if (vCopybookPages == null) {
			return;
		}
		vColumns.clear();
		// Names already handed to record-number columns in this pass; it is made new on every
		// pass, so the suffixes start over.
		Hashtable rrnums = new Hashtable();
		for (Iterator pages = vCopybookPages.iterator(); pages.hasNext();) {
			TableIDMSCopybookColumnPage copybookPage = (TableIDMSCopybookColumnPage) pages.next();
			// Each page rebuilds its columns before they are read, so the list follows that page's
			// latest choices.
			copybookPage.initColumnsInfo();
			for (Iterator columns = copybookPage.getColumns().iterator(); columns.hasNext();) {
				CACIDMSColumn column = (CACIDMSColumn) columns.next();
				// Columns with a null label, or any other label, are listed unchanged.
				if (column.getLabel() != null && column.getLabel().trim().equals(RRNUM)) {
					String name = column.getName();
					// The suffix always goes on the column's own name. Three columns named RRNUM
					// become RRNUM, then RRNUM_1 (RRNUM is taken), then RRNUM_2 (RRNUM and RRNUM_1
					// are taken). Only record-number columns are checked against each other.
					for (int i = 1; rrnums.containsKey(name); i++) {
						name = column.getName() + "_" + i; //$NON-NLS-1$
					}
					column.setName(name);
					rrnums.put(name, column);
				}
				vColumns.add(column);
			}
		}
		// The viewer is null before createControl runs; the list is still built so performFinish
		// can use it.
		if (tableViewer != null) {
			tableViewer.refresh();
		}
	}

	public Vector getColumns() {
		return vColumns;
	}

	/** The columns added to the new table, one command each (null, with the error shown, on failure). */
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd, CACTable idmsTable,
			IProgressMonitor monitor) {
		try {
			for (Iterator it = vColumns.iterator(); it.hasNext();) {
				// Each column gets its own AddCommand under the table's columns feature; it is
				// only composed here, not executed.
				cmd.compose(new AddCommand("", idmsTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), it.next())); //$NON-NLS-1$
				// One hundred units of work per column.
				monitor.worked(100);
			}
		} catch (Exception ex) {
			setErrorMessage(ex.toString());
			setMessage(null);
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			// Null replaces the command so the caller can tell that nothing should be executed.
			cmd = null;
		}
		return cmd;
	}
}
