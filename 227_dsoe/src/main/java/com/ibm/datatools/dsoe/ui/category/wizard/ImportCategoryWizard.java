/*
 * An Eclipse import wizard that copies the SQL categories, views and filters chosen on one
 * ImportCategoryWizardPage into local folders named by WizardUtils. init builds the page, addPages
 * registers it, and canFinish defers to the page's completeness. performFinish switches to the
 * query tuner perspective, reads the three selections from the page, and runs one
 * WorkspaceModifyOperation for each non-empty selection, in the order categories, views, filters.
 * Each operation creates its target folder when missing, unzips archives through
 * WizardFileManager.importZipFile and refreshes the workspace. Failures are logged when logging or
 * tracing is on and are shown in an error dialog.
 */
package com.ibm.datatools.dsoe.ui.category.wizard;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class ImportCategoryWizard extends Wizard implements IImportWizard
{
	/**
	 * Created in init and read by every import method, so init must run before addPages, canFinish
	 * or performFinish.
	 */
	protected ImportCategoryWizardPage importWizardPage;

	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish()
	{	
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		try
		{
			// A failed perspective switch is only traced, and the import still goes ahead.
			PlatformUI.getWorkbench().showPerspective("com.ibm.datatools.querytuner.perspective.id", window);
		}
		catch (WorkbenchException e)
		{
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, ImportCategoryWizard.class.getName(),
						"performFinish", e.getMessage());
		}
		
		// Each selection drives one import below, and an empty selection starts no operation at
		// all.
		Set<String> importSqlCategories=importWizardPage.getSelectedSqlCategory();
		Set<String> importViews=importWizardPage.getSelectedView();
		HashMap<String,List<String>> importFilters=importWizardPage.getSelectedFilter();

		// Each create method catches its own errors, so a failed category import still lets the
		// view and filter imports run.
		if (importSqlCategories.size() > 0)
			createCategory(importSqlCategories);
		if (importViews.size() > 0)
		    createView(importViews);
		if (importFilters.size() > 0)
			createFilter(importFilters);
		// Returns true even after a failed import, because errors are already reported inside the
		// create methods, so the wizard always closes.
		return true;
	}

	/**
	 * Import selected SQL Categories.
	 */
	private void createCategory(final Set<String> sqlCategories) {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				if (sqlCategories != null && sqlCategories.size() > 0) {
					try {
						Object[] importCategoryNames = sqlCategories.toArray();
						// The total is the name count plus 3, while the loop reports one unit per
						// name, so for 2 categories the total is 5 and 2 units are worked before
						// done() in the finally block ends the task.
						monitor.beginTask("", importCategoryNames.length + 3); //$NON-NLS-1$
						if (monitor.isCanceled()) {
							// Cancellation is checked only once, before any folder or file work
							// starts.
							throw new OperationCanceledException();
						}
						if (importCategoryNames != null && importCategoryNames.length>0){
							File sqlCatpath = new File(WizardUtils.SQL_CATEGORY_PATH);
							if (!sqlCatpath.exists())
							{
								// File.mkdir creates only the last path element, and its result is
								// not checked.
								sqlCatpath.mkdir();
							}
						}
						for (int i = 0; i < importCategoryNames.length; i++) {
							monitor
									.subTask(OSCUIMessages.WIZARD_IMPORTPROJECT_TASK_DESC
											+ importCategoryNames[i]);
							// The archive path comes from the page's map keyed by category name.
							String zipName = (String) importWizardPage
									.getZipSqlCategoryPath().get(
											importCategoryNames[i]);
							String path = WizardUtils.SQL_CATEGORY_PATH;
							// Every category archive is unpacked into the same fixed folder, and
							// categories pass true where views and filters pass false.
							WizardFileManager.importZipFile(zipName,path, true);
							monitor.worked(1);
						}
						// The refresh runs after all archives are unpacked, so the workspace sees
						// the new files.
						refreshWorkspace();
					}
					finally {
						monitor.done();
					}
				}
			}
		};
		try {
			// fork=true runs the operation off the UI thread and cancelable=true enables the
			// monitor's cancel button; errors from execute arrive here as
			// InvocationTargetException.
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().toString(),
						"import SQL Category and Filters",
						"error in importing SQL Category file");
			OSCMessageDialog.showErrorDialog(e);
		} catch (InvocationTargetException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().toString(),
						"import SQL Category and Filters",
						"error in importing SQL Category file");
			OSCMessageDialog.showErrorDialog(e);
		}
	}
	
	/**
	 * Import selected views.
	 */
	private void createView(final Set<String> views) {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				if (views != null && views.size() > 0) {
					try {
						Object[] importViewNames = views.toArray();
						monitor.beginTask("", importViewNames.length + 3); //$NON-NLS-1$
						if (monitor.isCanceled()) {
							throw new OperationCanceledException();
						}
						if (importViewNames != null && importViewNames.length>0){
							File viewpath = new File(WizardUtils.SQL_VIEW_PATH);
							if (!viewpath.exists())
							{
								viewpath.mkdir();
							}
						}
						for (int i = 0; i < importViewNames.length; i++) {
							monitor
									.subTask(OSCUIMessages.WIZARD_IMPORTPROJECT_TASK_DESC
											+ importViewNames[i]);
							String viewname = (String) importViewNames[i];
							if (viewname != null){
							// Each view is resolved in two steps: view name to its Properties,
							// then VIEW_TYPE_NAME to the archive path for that type.
							Properties props = (Properties) importWizardPage.getViewItems().get(viewname);
							if (props != null) {
								String viewtype = (String) props.get("VIEW_TYPE_NAME");
								if (viewtype != null) {
									String zipName = (String)importWizardPage.getZipViewTypePath().get(viewtype);
									// The type is appended with no separator added, so the result
									// is a folder per view type; two selected views of the same
									// type unpack the same archive twice.
									String path=WizardUtils.SQL_VIEW_PATH+viewtype;
									// path is never null after concatenation, so only a missing
									// archive skips the import, and the unit is still counted as
									// worked.
									if (path != null && zipName != null)
									WizardFileManager.importZipFile(zipName,path, false);
									monitor.worked(1);
								}

							}
							}
						}
						refreshWorkspace();
					}
					finally {
						monitor.done();
					}
				}
			}
		};
		try {
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().toString(),
						"import SQL Category and Filters",
						"error in importing views.");
			OSCMessageDialog.showErrorDialog(e);
		} catch (InvocationTargetException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().toString(),
						"import SQL Category and Filters",
						"error in importing views.");
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * Import SQL Filters.
	 */
	private void createFilter(final HashMap<String,List<String>> filters) {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				if (filters != null && filters.size() > 0) {
					try {
						Set<String> filterTypes = filters.keySet();
				        if (filterTypes!=null && filterTypes.size()>0){
				        	File filterpath = new File(WizardUtils.SQL_FILTER_PATH);
							if (!filterpath.exists())
							{
								filterpath.mkdir();
							}
				        }
				        // The task total counts every file across all filter types, plus 3.
				        int totalFiles = 0;
				        for (List<String> typeFiles : filters.values())
				        	totalFiles += typeFiles.size();
				        monitor.beginTask("", totalFiles + 3); //$NON-NLS-1$
				        for (int i=0; i<filterTypes.size(); i++){
				        	// The key array is rebuilt on each pass, and index i picks the i-th
				        	// key in the set's iteration order.
				        	String filterType = (String) filterTypes.toArray()[i];
				        	List<String> files =  filters.get(filterType);
                            Object[] importFilterNames = files.toArray();
						// Unlike the other imports, cancellation is checked once per filter type.
						if (monitor.isCanceled()) {
							throw new OperationCanceledException();
						}

						for (int j = 0; j < importFilterNames.length; j++) {
							monitor.subTask(OSCUIMessages.WIZARD_IMPORTPROJECT_TASK_DESC+ importFilterNames[j]);
							// The archive name depends only on the filter type and not on the file
							// at index j, so a type listing three files unpacks the same archive
							// three times.
							String zipName = importWizardPage.getImportDirName()+File.separator+ "Filter"+File.separator+filterType + OSCUIMessages.WIZARD_EXPORT_IMPORT_EXTENSION;
							String path=WizardUtils.SQL_FILTER_PATH+filterType;
							if (path != null && zipName != null)
							WizardFileManager.importZipFile(zipName, path, false);
							monitor.worked(1);
						}
						// The refresh sits inside the type loop, so it runs once per filter type
						// rather than once at the end.
						refreshWorkspace();
				       }
					}
					finally {
						monitor.done();
					}
				}
			}
		};
		try {
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().toString(),
						"import SQL Category and Filters",
						"error in importing SQL Filter file");
			OSCMessageDialog.showErrorDialog(e);
		} catch (InvocationTargetException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().toString(),
						"import SQL Category and Filters",
						"error in importing SQL Filter file");
			OSCMessageDialog.showErrorDialog(e);
		}
	}
	

	/**
	 * refresh workspace
	 * 
	 */
	private void refreshWorkspace() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		try {
			// Refreshes the whole workspace tree with no progress monitor, so this step adds no
			// ticks to the task.
			root.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, getClass().toString(),
						"import SQL Category and Filters",
						"error in import SQL Category and Filter file(refresh workspace)");
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(OSCUIMessages.WIZARD_IMPORT_OECATEGORY_TITLE);
		// Needed so that the container's run in the create methods can show progress and
		// cancellation.
		setNeedsProgressMonitor(true);
		importWizardPage = new ImportCategoryWizardPage();
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		super.addPages();
		addPage(importWizardPage);
	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {
		// Finish is enabled by the page's own completeness alone, whatever the selections contain.
		return importWizardPage.isPageComplete();
	}

}
