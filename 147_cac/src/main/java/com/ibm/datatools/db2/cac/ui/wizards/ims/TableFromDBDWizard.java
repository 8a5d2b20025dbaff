/*
 * Drives the new IMS table wizard. Four pages are added up front, and getNextPage builds the rest
 * as the user moves on. Leaving the first page parses the DBD in a workspace operation; on success
 * the diagram and second page are fed the parsed DBD. The first time the third page is left, one
 * copybook page per path segment is made, along with the where-clause, where-summary and summary
 * pages. copybookPageHolder holds those pages in path order and drives navigation, canFinish and
 * the segment chain. performFinish runs createModelElements in a workspace operation. It composes
 * the schema, table, columns and view into one command and executes it.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.db2.cac.ui.providers.whereclause.TableCopybookWherePage;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * New IMS table: a table over the path of segments of a DBD. The first page names the model,
 * schema and DBD (parsed on leaving it), the diagram page shows the DBD's hierarchy, the second
 * page the leaf segment (and index root) whose path the table maps, its name, usage and PSB, the
 * third its PCB selection; then a copybook page for each segment of the path, the where clause
 * and its summary when a view is made, and the summary of the columns.
 * <p>
 * The copybook pages are made for the path the second page gives the first time the third page
 * is left; the second page is then locked, so that the pages match the path.
 */
public class TableFromDBDWizard extends WizardWithHelp implements INewWizard {

	/**
	 * Help context used for the wizard, its pages and the infopop help set in createPageControls.
	 */
	public static final String HELP_ID = "new_ims_tbl"; //$NON-NLS-1$

	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("new_ims_table.gif"); //$NON-NLS-1$

	private IStructuredSelection selection;
	private TableDBDWizardFirstPage firstPage;
	private TableDBDWizardDiagrammingPage diagramPage;
	private TableDBDWizardSecondPage secondPage;
	private PcbSelectionPage thirdPage;
	private TableCopybookWherePage whereClausePage;
	private TableDBDSummaryWherePage summaryWherePage;
	private TableDBDWizardSummaryPage summaryPage;
	/**
	 * Copybook pages in path order. The list is empty until addPathPages and is never cleared, so
	 * later visits to the third page reuse it.
	 */
	private final Vector copybookPageHolder = new Vector();
	/**
	 * Written inside the operation's anonymous class and read after run returns; it is reset
	 * before each run, so a failed run reports false.
	 */
	private boolean dbdValid = false;
	/**
	 * Same pattern as dbdValid: reset in performFinish, set inside the operation, returned after
	 * it.
	 */
	private boolean finished = false;

	public TableFromDBDWizard() {
		setupWizard();
	}

	public TableFromDBDWizard(IWorkbench workbench, IStructuredSelection selection) {
		setupWizard();
		init(workbench, selection);
	}

	private void setupWizard() {
		setWindowTitle(Messages.TableFromDBDWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
		// Each wizard keeps its own section of the plug-in's dialog settings, created the first
		// time it is missing.
		IDialogSettings settings = DB2CACUIPlugin.getDefault().getDialogSettings();
		IDialogSettings section = settings.getSection("TableFromDBDWizard"); //$NON-NLS-1$
		if (section == null) {
			section = settings.addNewSection("TableFromDBDWizard"); //$NON-NLS-1$
		}
		setDialogSettings(section);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}

	public String getHelpId() {
		return HELP_ID;
	}

	public void addPages() {
		firstPage = new TableDBDWizardFirstPage(selection);
		addPage(firstPage);
		diagramPage = new TableDBDWizardDiagrammingPage();
		addPage(diagramPage);
		secondPage = new TableDBDWizardSecondPage("TableDBDWizardSecondPage"); //$NON-NLS-1$
		addPage(secondPage);
		thirdPage = new PcbSelectionPage(HELP_ID);
		addPage(thirdPage);
	}

	public IWizardPage getNextPage(IWizardPage page) {
		if (page == firstPage) {
			if (!processDBD()) {
				// Returning the first page keeps the user on it when the DBD does not parse.
				return firstPage;
			}
			// Done on every exit from the first page, so reparsing another DBD refreshes the
			// diagram and the second page.
			diagramPage.populateDiagram(firstPage.getDBD());
			secondPage.initDbdControl(firstPage.getDBD());
			return diagramPage;
		}
		if (page == thirdPage) {
			// Only the first exit builds pages. Later exits reuse them, which is why addPathPages
			// disables the second page.
			if (copybookPageHolder.isEmpty()) {
				addPathPages();
			}
			// An empty path gives no next page.
			return copybookPageHolder.isEmpty() ? null : (IWizardPage) copybookPageHolder.get(0);
		}
		if (page instanceof TableDBDCopybookColumnPage) {
			// With three copybook pages, page 0 leads to 1 and page 1 to 2. Page 2 leads to the
			// where clause when a view is made, otherwise to the summary.
			int i = copybookPageHolder.indexOf(page);
			if (i < copybookPageHolder.size() - 1) {
				return (IWizardPage) copybookPageHolder.get(i + 1);
			}
			return firstPage.isCreateView() ? whereClausePage : summaryPage;
		}
		if (page == whereClausePage) {
			return summaryWherePage;
		}
		// Both summary pages end the page chain.
		if (page == summaryWherePage || page == summaryPage) {
			return null;
		}
		// Pages not matched above, such as the diagram and second pages, follow the default order
		// in which pages were added.
		return super.getNextPage(page);
	}

	/**
	 * A copybook page for each segment of the path (root to leaf), their segments chained in that
	 * order; then the where clause, its summary and the summary; the second page locked.
	 */
	private void addPathPages() {
		// The summary pages only exist from here on; before the path is known they are null.
		summaryPage = new TableDBDWizardSummaryPage("TableDBDWizardSummaryPage"); //$NON-NLS-1$
		summaryWherePage = new TableDBDSummaryWherePage("TableDBDSummaryWherePage"); //$NON-NLS-1$
		Vector segments = secondPage.getSegments();
		for (int i = 0; i < segments.size(); i++) {
			TableDBDCopybookColumnPage page = new TableDBDCopybookColumnPage(this, (String) segments.get(i));
			copybookPageHolder.add(page);
			addPage(page);
			// Every copybook page is registered with both summary pages, in path order.
			summaryPage.addCopybookPage(page);
			summaryWherePage.addCopybookPage(page);
		}
		whereClausePage = new TableCopybookWherePage(HELP_ID);
		addPage(whereClausePage);
		addPage(summaryWherePage);
		addPage(summaryPage);
		// Disabling the second page's control stops the path from changing under pages that are
		// already built. The control is null if that page was never shown.
		if (secondPage.getControl() != null) {
			secondPage.getControl().setEnabled(false);
		}
	}

	private boolean processDBD() {
		// Reset so a failure or exception during the run reports false.
		dbdValid = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					dbdValid = firstPage.parseDbdFile(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Not forked and not cancelable, so the parse runs on the UI thread and the page may
			// use its widgets.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		// Also false when run itself throws, because only the operation sets the flag.
		return dbdValid;
	}

	/** Whether the i-th copybook page maps arrays. */
	public boolean anyArrays(int i) {
		// The index is into copybookPageHolder, so it must be below the number of path segments.
		return ((TableDBDCopybookColumnPage) copybookPageHolder.get(i)).anyArrays();
	}

	public boolean canFinish() {
		// An empty holder means the path pages are not built yet. This check also keeps
		// whereClausePage from being read while it is still null.
		if (copybookPageHolder.isEmpty() || !firstPage.isPageComplete() || !secondPage.isPageComplete() || !thirdPage.isPageComplete()) {
			return false;
		}
		for (int i = 0; i < copybookPageHolder.size(); i++) {
			if (!((IWizardPage) copybookPageHolder.get(i)).isPageComplete()) {
				return false;
			}
		}
		// The where clause counts only when a view is made.
		return !firstPage.isCreateView() || whereClausePage.isPageComplete();
	}

	public boolean performFinish() {
		// Reset so an exception or failed run reports false.
		finished = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					finished = createModelElements(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return finished;
	}

	/**
	 * The schema (when new), the table with its segments and PCB selection (second page), its
	 * columns (summary) and the view, added as one command.
	 */
	protected boolean createModelElements(IProgressMonitor monitor) {
		// 2000 units in total; the summary page adds 100 per column.
		monitor.beginTask(Messages.TableFromDBDWizard_9, 2000);
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(Messages.TableFromDBDWizard_1);
		CACDatabase database = firstPage.getDatabase();
		CACSchema schema = firstPage.getSelectedSchema();
		DataModelElementFactory factory = getFactory();
		// A null schema means the first page names a schema that does not exist yet; it is added
		// to the database in the same command.
		if (schema == null) {
			schema = (CACSchema) factory.create(CACModelPackage.eINSTANCE.getCACSchema());
			schema.setName(firstPage.getSelectedSchemaName());
			cmd.compose(new AddCommand("", database, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(), schema)); //$NON-NLS-1$
		}
		// the segments of the path, root to leaf, each the next of the one before
		for (int i = 0; i < copybookPageHolder.size() - 1; i++) {
			// With three pages the loop runs for i = 0 and 1, so segment0 leads to segment1 and
			// segment1 to segment2. The leaf segment gets no next segment.
			CACIMSSegment segment = ((TableDBDCopybookColumnPage) copybookPageHolder.get(i)).getCACIMSSegment();
			segment.setNextSegment(((TableDBDCopybookColumnPage) copybookPageHolder.get(i + 1)).getCACIMSSegment());
		}
		// A non-empty index root choice marks the root (first) segment as the index root.
		if (secondPage.getIndexRootCombo().getText().length() > 0) {
			((TableDBDCopybookColumnPage) copybookPageHolder.get(0)).getCACIMSSegment().setIndexRoot(true);
		}
		monitor.subTask(secondPage.getTableName());
		// The second page composes the table into cmd; getTable then returns that new table.
		cmd = secondPage.performFinish(cmd, factory, schema);
		CACTable newTable = secondPage.getTable();
		// Rebuilt here so the columns reflect the copybook pages even if the summary page was
		// never shown.
		summaryPage.initTableViewerInput();
		cmd = summaryPage.performFinish(cmd, newTable, monitor);
		// A null command means adding the columns failed, so nothing is executed and the model is
		// left unchanged.
		if (cmd == null) {
			return false;
		}
		if (firstPage.isCreateView()) {
			CACView view = (CACView) factory.create(CACModelPackage.eINSTANCE.getCACView());
			view.setName(whereClausePage.getViewName());
			view.setQueryExpression((QueryExpression) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault()));
			// The view's SQL is built by the where-clause page from the schema and table names.
			view.getQueryExpression().setSQL(whereClausePage.getSelectStatement(schema.getName(), newTable.getName()));
			view.setDataCapture(firstPage.isViewDataCapture() ? DataCaptureType.CHANGES_LITERAL : DataCaptureType.NONE_LITERAL);
			// The view is added under the schema's tables feature, in the same command as the
			// table.
			cmd.compose(new AddCommand("", schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), view)); //$NON-NLS-1$
		}
		// One execute for everything composed above, so the whole creation is a single command.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		// The new table is selected and the property sheet shown only when an explorer adapter
		// service exists for it.
		if (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(newTable) != null) {
			IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(newTable).selectNode(new StructuredSelection(newTable));
			WorkbenchPartActivator.showPropertySheet();
		}
		return true;
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		ClassicConstants.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}

	public DatabaseDefinition getDatabaseDefinition() {
		// Looked up from the first page's database. getFactory depends on it, so the factory can
		// only be used once a database is chosen.
		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(firstPage.getDatabase());
	}

	protected DataModelElementFactory getFactory() {
		return getDatabaseDefinition().getDataModelElementFactory();
	}

	public Vector getCopybookPageHolder() {
		return copybookPageHolder;
	}

	public TableDBDWizardFirstPage getFirstPage() {
		return firstPage;
	}

	public TableDBDWizardSecondPage getSecondPage() {
		return secondPage;
	}

	public PcbSelectionPage getThirdPage() {
		return thirdPage;
	}

	public TableCopybookWherePage getWhereClausePage() {
		return whereClausePage;
	}
}
