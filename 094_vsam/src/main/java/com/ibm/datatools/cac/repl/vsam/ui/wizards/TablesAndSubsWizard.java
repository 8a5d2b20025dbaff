/*
 * Multi-page wizard: the user picks a source database and schema, then a source connection, then a
 * target connection, and a selection page builds the model elements. getNextPage drives the flow.
 * Leaving the first page copies its database and schema and turns the database's vendor and
 * version into a connection filter. Leaving the source page checks that the chosen source catalog
 * has replication subscriptions before moving to the target page, which leaves out the source
 * connection. The selection page is created on the first getNextPage call and appended last, so
 * canFinish stays false until then; the tablesOnly and CICSinfo flags pick the title, page
 * behaviour and help context.
 */
package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACSchema;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * <p>
 * TablesAndSubsWizard class.
 * </p>
 * 
 */
public class TablesAndSubsWizard extends Wizard implements INewWizard {

	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE
			.getImageDescriptor("new_sub_wiz.gif");

	protected CACDatabase curDatabase = null;

	protected CACSchema curSchema = null;

	protected IDatabaseProject project;

	private ISelection selection;

	private IWorkbench workbench;

	protected TablesAndSubsWizardFirstPage firstPage;

	protected String defaultConnectionName = "";

	/**
	 * Start empty, so the first pass through the first page sets the source page's filter whenever
	 * the database reports a non-empty vendor or version.
	 */
	protected String filterProduct = "";

	protected String filterVersion = "";

	private TablesAndSubsExistingConnectionsPage sourceExistingConnectionsPage;

	private TablesAndSubsExistingConnectionsPage targetExistingConnectionsPage;

	private TablesAndSubsSelectionPage selectionPage;

	protected Connection sourceConnection = null;

	protected Connection targetConnection = null;

	/**
	 * Captured when leaving the source connections page; isReplSource reads its shared database
	 * and the target page excludes it.
	 */
	protected ConnectionInfo sourceConnectionInfo;

	protected ConnectionInfo targetConnectionInfo;

	protected IConnectionProfile sourceConnectionProfile = null;

	private boolean tablesOnly = false;

	private boolean CICSinfo = false;

	protected IDialogSettings urlLogSettings = null;

	/**
	 * <p>
	 * Constructor for TablesAndSubsWizard.
	 * </p>
	 */
	public TablesAndSubsWizard() {

	}

	/**
	 * <p>
	 * Constructor for TablesAndSubsWizard.
	 * </p>
	 * 
	 * @param w
	 *            a {@link org.eclipse.ui.IWorkbench} object.
	 * @param sel
	 *            a {@link org.eclipse.jface.viewers.IStructuredSelection}
	 *            object.
	 * @param tablesOnly
	 *            a boolean.
	 * @param cICSinfo
	 *            a boolean.
	 */
	public TablesAndSubsWizard(IWorkbench w, IStructuredSelection sel,
			boolean tablesOnly, boolean cICSinfo) {
		init(w, sel);
		this.tablesOnly = tablesOnly;
		CICSinfo = cICSinfo;
		// init already called setupWizard, but with both flags still false; this second call, made
		// after the flags are assigned, sets the final title.
		setupWizard();
	}

	/**
	 * <p>
	 * Constructor for TablesAndSubsWizard.
	 * </p>
	 * 
	 * @param curDatabase
	 *            a
	 *            {@link com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase}
	 *            object.
	 */
	public TablesAndSubsWizard(CACCatalogDatabase curDatabase) {
		// Flags keep their default false values here, so the title is TablesAndSubsWizard_2.
		setupWizard();
		sourceConnection = curDatabase.getConnection();
	}

	private void setupWizard() {
		// tablesOnly takes precedence: CICSinfo affects the title only when tablesOnly is false.
		if (tablesOnly) {
			setWindowTitle(Messages.TablesAndSubsWizard_0);
		} else {
			if (CICSinfo)
				setWindowTitle(Messages.TablesAndSubsWizard_1);
			else
				setWindowTitle(Messages.TablesAndSubsWizard_2);
		}
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
		// Both sections live in the DB2CACUIPlugin dialog settings and are created on first use.
		// The wizard's own section is "TablesAndSubsWizard", while "ImportResourceWizard" is held
		// separately for getUrlLogSettings.
		IDialogSettings masterSettings = DB2CACUIPlugin.getDefault()
				.getDialogSettings();
		IDialogSettings settings = masterSettings
				.getSection("TablesAndSubsWizard");
		if (settings == null)
			settings = masterSettings.addNewSection("TablesAndSubsWizard");
		setDialogSettings(settings);

		masterSettings = DB2CACUIPlugin.getDefault().getDialogSettings();
		settings = masterSettings.getSection("ImportResourceWizard");
		if (settings == null)
			settings = masterSettings.addNewSection("ImportResourceWizard");
		urlLogSettings = settings;
	}

	/**
	 * <p>
	 * addPages.
	 * </p>
	 */
	public void addPages() {

		// Insertion order sets the default Next chain used by super.getNextPage: first page,
		// source connections, target connections, then the selection page once getNextPage appends
		// it.
		firstPage = new TablesAndSubsWizardFirstPage(selection, tablesOnly,
				CICSinfo);
		addPage(firstPage);

		// TablesAndSubsExistingConnectionsPage picks its message by checking whether its name
		// equals "NewTargetExistingConnectionsPage", so these names decide which message each page
		// shows.
		sourceExistingConnectionsPage = new TablesAndSubsExistingConnectionsPage(
				"NewSourceExistingConnectionsPage",
				Messages.TablesAndSubsWizard_3);
		addPage(sourceExistingConnectionsPage);

		targetExistingConnectionsPage = new TablesAndSubsExistingConnectionsPage(
				"NewTargetExistingConnectionsPage",
				Messages.TablesAndSubsWizard_4);
		addPage(targetExistingConnectionsPage);

	}

	/**
	 * <p>
	 * init.
	 * </p>
	 * 
	 * @param w
	 *            a {@link org.eclipse.ui.IWorkbench} object.
	 * @param sel
	 *            a {@link org.eclipse.jface.viewers.IStructuredSelection}
	 *            object.
	 */
	public void init(IWorkbench w, IStructuredSelection sel) {
		selection = sel;
		workbench = w;
		setupWizard();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.Wizard#getNextPage(org.eclipse.jface.wizard
	 * .IWizardPage)
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		// Appended after the two connection pages, so from the target page super.getNextPage
		// returns this page.
		if (selectionPage == null) {
			selectionPage = new TablesAndSubsSelectionPage(
					"TablesAndSubsSelectionPage", tablesOnly, CICSinfo);
			addPage(selectionPage);
		}

		if (page instanceof TablesAndSubsWizardFirstPage) {
			curDatabase = firstPage.getSourceSelectedDatabase();
			curSchema = firstPage.getSelectedSchema();
			String currentProduct = curDatabase.getVendor();
			String currentVersion = curDatabase.getVersion();
			// The source page filter is reset only when vendor or version changed; revisiting with
			// the same database keeps the current filter.
			if (!filterProduct.equals(currentProduct)
					|| !filterVersion.equals(currentVersion)) {
				filterProduct = currentProduct;
				filterVersion = currentVersion;
				sourceExistingConnectionsPage
						.setAllowedVendorVersion(filterProduct, filterVersion);
			}
			// Saved each time this branch runs, not only when the user finally leaves the page.
			firstPage.saveWidgetValues();
		} else if (page == sourceExistingConnectionsPage) {
			sourceConnectionInfo = sourceExistingConnectionsPage
					.getConnectionInfo();
			sourceConnectionProfile = sourceExistingConnectionsPage
					.getSelectedConnection();

			// Keeps the user on the source page, showing the error set by isReplSource, when the
			// chosen catalog has no replication subscriptions.
			if (!isReplSource(sourceExistingConnectionsPage)) {
				return sourceExistingConnectionsPage;
			}

			// The target list drops the chosen source connection and uses the same vendor and
			// version filter as the source list.
			targetExistingConnectionsPage
					.setExcludeConnection(sourceConnectionInfo);
			targetExistingConnectionsPage.setAllowedVendorVersion(filterProduct,
					filterVersion);

			return targetExistingConnectionsPage;
		}
		return super.getNextPage(page);
	}

	private boolean isReplSource(TablesAndSubsExistingConnectionsPage page) {

		// The cast and the call require sourceConnectionInfo to have been set from the source
		// page, as getNextPage does just before calling this.
		CACCatalogDatabase curDB = (CACCatalogDatabase) sourceConnectionInfo
				.getSharedDatabase();
		if (!curDB.isReplSubsExist()) {
			// Setting both the stored message and the current error lets the page show the error
			// again from its setVisible; the success path below clears both.
			page.setReplErrorMsg(Messages.TablesAndSubsWizard_5);
			page.setErrorMessage(Messages.TablesAndSubsWizard_5);
			return false;
		}
		if (!curDB.isReplSubsExist()) {
			page.setReplErrorMsg(Messages.TablesAndSubsWizard_6);
			page.setErrorMessage(Messages.TablesAndSubsWizard_6);
			return false;
		}
		page.setReplErrorMsg(null);
		page.setErrorMessage(null);

		return true;
	}

	/**
	 * <p>
	 * getPreviousPage.
	 * </p>
	 * 
	 * @param page
	 *            a {@link org.eclipse.jface.wizard.IWizardPage} object.
	 * @return a {@link org.eclipse.jface.wizard.IWizardPage} object, or null
	 *         for the first page.
	 */
	public IWizardPage getPreviousPage(IWizardPage page) {
		// Returning null disables Back on the first page; other pages return the predecessor JFace
		// recorded during navigation, which follows the path actually taken rather than list
		// order.
		if (page == firstPage) {
			return null;
		}
		return page.getPreviousPage();
	}

	/**
	 * <p>
	 * canFinish.
	 * </p>
	 * 
	 * @return a boolean.
	 */
	public boolean canFinish() {
		// The selection page exists only after getNextPage has been called once, so Finish stays
		// disabled until then.
		if (selectionPage == null)
			return false;
		else
			return selectionPage.isPageComplete();
	}

	/**
	 * <p>
	 * performFinish.
	 * </p>
	 * 
	 * @return a boolean.
	 */
	public boolean performFinish() {
		// A one-element array, because the anonymous operation can capture only effectively final
		// locals yet must report failure back here.
		final boolean[] failed = { false };
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse
			 * .core.runtime.IProgressMonitor)
			 */
			protected void execute(IProgressMonitor monitor) {
				try {
					// Failures are logged here and recorded for performFinish.
					selectionPage.createModelElements(monitor);
				} catch (Exception ex) {
					failed[0] = true;
					ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0,
							ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			// Runs in the UI thread with no Cancel option; an exception thrown by the container
			// itself also marks the run as failed.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			failed[0] = true;
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					ex.getMessage(), ex);
		}
		// Returns false when model creation failed, so the wizard stays open; the failure
		// appears in the log.
		return !failed[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.IWizard#performCancel()
	 */
	public boolean performCancel() {
		// When the selection page has been created, its cache is saved before the cancel closes
		// the wizard.
		if (selectionPage != null) {
			selectionPage.saveCache();

		}
		return super.performCancel();
	}

	/**
	 * <p>
	 * Getter for the field <code>selection</code>.
	 * </p>
	 * 
	 * @return a {@link org.eclipse.jface.viewers.ISelection} object.
	 */
	protected ISelection getSelection() {
		return selection;
	}

	/**
	 * <p>
	 * Getter for the field <code>firstPage</code>.
	 * </p>
	 * 
	 * @return a
	 *         {@link com.ibm.datatools.cac.repl.vsam.ui.wizards.TablesAndSubsWizardFirstPage}
	 *         object.
	 */
	public TablesAndSubsWizardFirstPage getFirstPage() {
		return firstPage;
	}

	/**
	 * <p>
	 * Getter for the field <code>urlLogSettings</code>.
	 * </p>
	 * 
	 * @return a {@link org.eclipse.jface.dialogs.IDialogSettings} object.
	 */
	public IDialogSettings getUrlLogSettings() {
		// Returns the "ImportResourceWizard" section prepared in setupWizard, not the wizard's own
		// dialog settings.
		return urlLogSettings;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets
	 * .Composite)
	 */
	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		// Chooses the help context after the controls exist: "v2cv_wiz" for the CICS variant,
		// "v2v_wiz" otherwise.
		if (CICSinfo)
			ClassicConstants.setInfopopHelp(getShell().getChildren(), "v2cv_wiz");
		else
			ClassicConstants.setInfopopHelp(getShell().getChildren(), "v2v_wiz");
	}
}
