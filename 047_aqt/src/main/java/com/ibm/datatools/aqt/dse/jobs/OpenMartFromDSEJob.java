package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.utilities.OpenMartFromDSEDialog;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ImportMartUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.factories.SPUtilityFactory;
import com.ibm.datatools.aqt.martmodel.utilities.sp.AbstractStoredProcUtilities;
import com.ibm.datatools.aqt.project.AcceleratorProjectFactory;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The Class OpenMartFromDSEJob concretizes the
 * <code>org.eclipse.core.runtime.jobs.Job</code> class. It calls the
 * getAccelMartInfo SPROC to retrieve the mart definition from the accelerator,
 * or the virtual accelerators manager in the case of virtual accelerator.
 */
public class OpenMartFromDSEJob extends Job implements Runnable {
	/**
	 * Empty defaults are replaced by the constructor.
	 */
	private String connectionName = ""; //$NON-NLS-1$

	private String acceleratorName = ""; //$NON-NLS-1$

	private boolean acceleratorIsVirtual;

	private String defaultMartName = ""; //$NON-NLS-1$

	private OpenMartFromDSEDialog dialog;

	private IStatus status;

	private IProgressMonitor monitor;

	/**
	 * Instantiates a new open mart from DSE job.
	 * 
	 * @param name
	 *            the name
	 * @param connectionName
	 *            the connection name
	 * @param acceleratorName
	 *            the accelerator name
	 * @param acceleratorIsVirtual
	 *            whether the accelerator is virtual, which implies the
	 *            virtual accelerators manager is used to retrieve VMart info
	 * @param defaultMartName
	 *            the default mart name
	 */
	public OpenMartFromDSEJob(final String name, final String connectionName, final String acceleratorName, final boolean acceleratorIsVirtual, final String defaultMartName) {
		super(name);
		// User job, so the platform shows progress to the user.
		setUser(true);
		this.connectionName = connectionName;
		this.acceleratorName = acceleratorName;
		this.defaultMartName = defaultMartName;
		this.acceleratorIsVirtual = acceleratorIsVirtual;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected IStatus run(final IProgressMonitor monitor) {
		this.monitor = monitor;
		// All work, dialogs included, runs synchronously on the UI thread; this job thread waits
		// until it finishes.
		PlatformUI.getWorkbench().getDisplay().syncExec(this);
		if (status == null) {
			// Status stays null unless project setup fails, so cancel and lookup errors still end
			// as OK.
			return Status.OK_STATUS;
		} else {
			return status;
		}
	}

	/**
	 * Calls the getAccelMartInfo SPROC for a regular accelerator. In the
	 * case of virtual accelerator, the virtual mart XML data is read from the
	 * virtual accelerators manager and wrapped in a MartInfoResult object in
	 * order to return the same kind of object.
	 * 
	 * @return the mart info result
	 * @throws IOException
	 * @throws SQLException
	 * @throws CoreException
	 */
	private AbstractStoredProcUtilities.GetMartInfoResult callGetInfoSP() throws IOException, SQLException, CoreException {
		AbstractStoredProcUtilities.GetMartInfoResult result = null;
		// The profile is looked up by name on every call.
		final IConnectionProfile connectionProfile = DatabaseCache.findDatabaseInPlatform(connectionName);

		Connection sqlconnection = null;
		try {
			sqlconnection = ((DatabaseUtilityFactory)DatabaseUtilityFactory.FACTORY.getInstance(connectionProfile)).getConnectionManager().createSQLConnection(connectionProfile);
			
			/* to trace the 'open mart from DSE' operation in the error log when this functionality is called */
			ErrorHandler.logInfo(NLS.bind(DSEMessages.CALLING_ACCEL_GET_MART_INFO,
							new Object[] {
					defaultMartName, acceleratorName, connectionName}));
			
			if(!acceleratorIsVirtual) {

				result = ((SPUtilityFactory)SPUtilityFactory.FACTORY.getInstance(connectionProfile)).getStoredProcUtilities().callAccelGetMartInfoSP(sqlconnection,
						connectionName, acceleratorName, defaultMartName, null);
			}
			else {

				String xmlData = ((DatabaseUtilityFactory)DatabaseUtilityFactory.FACTORY.getInstance(connectionProfile)).getVirtualAcceleratorsManager(sqlconnection).getVirtualMartXmlData(acceleratorName, defaultMartName);
				// Wraps the virtual mart XML so both paths return the same result type, with no
				// message output.
				result = new AbstractStoredProcUtilities.GetMartInfoResult(xmlData, null, null);
			}
		}
		catch (SQLException e) {
            // Has no effect; the exception is rethrown as it is.
            e.getLocalizedMessage();
			throw e;
		}
		finally {
			// The connection is always closed, also when the lookup fails; close errors are
			// ignored.
			if (sqlconnection != null) {
				try {
		            sqlconnection.close();
	            } catch (SQLException ignore) {
	            	/* deliberately ignored */
	            }
			}
		}

		return result;
	}

	/**
	 * Retrieve the Xml content from an accelerator
	 */
	private String getXmlDefinitionFromSP() {
		AbstractStoredProcUtilities.GetMartInfoResult result = null;
		String xmlDefinition = null;

		try {
			result = callGetInfoSP();
		}
		catch (final Exception e) {
			// A failure is only logged; result stays null and the caller receives null.
			ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
		}

		if (result != null) {

			if (result.msgOut != null) {
				// The result is ignored on purpose: the XML is still returned to show partial
				// data.
				if (!AbstractStoredProcUtilities.handleMsgOut(result.msgOut, "com.ibm.datatools.aqt.dse")) { //$NON-NLS-1$
					/* keep going to display partial data */
				}
			}

			xmlDefinition = result.martXml;

		}

		return xmlDefinition;
	}

	/**
	 * Retrieve the Virtual Mart XML definition from the virtual accelerators manager
	 */
	private String getXmlDefinitionFromVirtualAcceleratorManager() {
		String xmlDefinition = null;

		try {
			// Although named for the stored procedure, callGetInfoSP takes the virtual path when
			// acceleratorIsVirtual is set.
			AbstractStoredProcUtilities.GetMartInfoResult result = null;
			result = callGetInfoSP();
			if(result == null) {

				xmlDefinition = null;
			}
			else {

				xmlDefinition = result.martXml;
			}
		}
		catch (SQLException e) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind(AqtErrorMessages.AQT00055I, e.getLocalizedMessage()), e)); //$NON-NLS-1$
			xmlDefinition = null;
		}
		catch (IOException e) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind(AqtErrorMessages.AQT00056I, e.getLocalizedMessage()), e)); //$NON-NLS-1$
			xmlDefinition = null;
		}
		catch (CoreException e) {
			StatusManager.getManager().handle(e, "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
			xmlDefinition = null;
		}

		return xmlDefinition;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Falls back to shorter names until the workspace accepts one; the last fallback is not
		// validated.
		String defaultProjectName = DSEMessages.DEFAULT_PROJECT_NAME + " - " + acceleratorName + " - " + connectionName;
		if (!ResourcesPlugin.getWorkspace().validateName(defaultProjectName, IResource.PROJECT).isOK()) {
			defaultProjectName = DSEMessages.DEFAULT_PROJECT_NAME + " - " + acceleratorName;
			if (!ResourcesPlugin.getWorkspace().validateName(defaultProjectName, IResource.PROJECT).isOK()) {
				defaultProjectName = DSEMessages.DEFAULT_PROJECT_NAME;
			}
		}

		dialog = new OpenMartFromDSEDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), defaultMartName, defaultProjectName);
		int r = dialog.open();

		// Cancelling the dialog ends the job with no work done.
		if (r != org.eclipse.jface.window.Window.OK) {
			return;
		}

		monitor.beginTask(DSEMessages.OPEN_MART_FROM_DSE_PROGRESS_1, 100);

		String xmlDefinition = null;

		if (!acceleratorIsVirtual) {
			xmlDefinition = getXmlDefinitionFromSP();
		}
		else {
			xmlDefinition = getXmlDefinitionFromVirtualAcceleratorManager();
		}

		// Stops silently on lookup failure or user cancel; errors were already reported.
		if (xmlDefinition == null || monitor.isCanceled()) {
			return;
		}

		monitor.worked(15);
		monitor.setTaskName(DSEMessages.OPEN_MART_FROM_DSE_PROGRESS_2);
		final String martName = dialog.getMartName();
		final IProject iproject = dialog.getProject();

		if (!createProject(martName, iproject)) {
			return;
		}

		monitor.worked(15);
		monitor.setTaskName(DSEMessages.OPEN_MART_FROM_DSE_PROGRESS_4);

		// A failed import is logged, but the rest of the run continues.
		if (ImportMartUtility.importMart(iproject, xmlDefinition, martName, connectionName, monitor)
				.getImportStatus() != ImportMartUtility.ImportStatus.OK) {
			/* keep going to display partial data */
			ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00027E);
		}
		monitor.worked(15);
		monitor.done();
	}

	/**
	 * Prepares the project and, if overwriting, removes the old mart folder; returns false after
	 * reporting an error.
	 */
	private boolean createProject(final String martName, final IProject project) {
		MartDiagramEditor editor = null;

		try {
			if (dialog.definesNewProject()) {
				// Only a new project is created and opened; an existing one is used as it is.
				project.create(new NullProgressMonitor());
				project.open(new NullProgressMonitor());
				AcceleratorProjectFactory.getInstance().getIAcceleratorProject(project, true /*force*/);
			}
			final IProjectDescription description = project.getDescription();
			// Appends the nature only when the project does not list it yet.
			if (!description.hasNature("com.ibm.datatools.aqt.project.DataAcceleratorNature")) { //$NON-NLS-1$
				final String[] prevNatures = description.getNatureIds();
				final String[] newNatures = new String[prevNatures.length + 1];
				System.arraycopy(prevNatures, 0, newNatures, 0, prevNatures.length);
				newNatures[prevNatures.length] = "com.ibm.datatools.aqt.project.DataAcceleratorNature"; //$NON-NLS-1$
				description.setNatureIds(newNatures);
				project.setDescription(description, null);
			}

			monitor.worked(15);
		}
		catch (CoreException e) {
			ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			monitor.setCanceled(true);
			status = e.getStatus();
			return false;
		}
		final IFolder folder = project.getFolder(martName);

		if (dialog.overwriteMart()) {
			editor = MartDiagramUtilities.findEditor(folder.getFullPath()
							.append("default.mart_diagram")); //$NON-NLS-1$
			if (editor != null) {
				// Saves an open editor on the diagram before its files are deleted.
				editor.doSave(new NullProgressMonitor());
			}
			monitor.setTaskName(DSEMessages.OPEN_MART_FROM_DSE_PROGRESS_3);
			try {
				// The mart and diagram files are deleted before the folder; a missing member is
				// skipped.
				final IResource martMember = folder.findMember("default.mart"); //$NON-NLS-1$
				if (martMember != null) {
					martMember.delete(true, new NullProgressMonitor());
				}
				final IResource diagramMember = folder.findMember("default.mart_diagram"); //$NON-NLS-1$
				if (diagramMember != null) {
					diagramMember.delete(true, new NullProgressMonitor());
				}
				folder.delete(true, new NullProgressMonitor());
			}
			catch (CoreException e) {
				ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00028E, e);
				status = e.getStatus();
				return false;
			}

			// Waits until the editor on the deleted diagram has closed, so the import does not
			// collide with it.
			while (editor != null) {
				// Process UI events until no editor is open on the deleted diagram
				Display.getCurrent().readAndDispatch();
				editor = MartDiagramUtilities.findEditor(folder.getFullPath().append("default.mart_diagram")); //$NON-NLS-1$
			}
		}
		return true;
	}
}
