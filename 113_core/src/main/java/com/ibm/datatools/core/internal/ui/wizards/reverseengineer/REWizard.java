/*
 * Walks the user through five pages in a fixed order: target model, connection, objects, kinds of
 * element, status. getNextPage sets that order and passes the target's vendor and version to the
 * connections page as a filter. Leaving the connections page opens the chosen connection and
 * initializes the objects page. In a WizardDialog a page-changing listener does this and can veto
 * the move; otherwise getNextPage does it. The resulting connectionInfo is shared with
 * reverseEngineerDB, which fills a fresh database from the catalog in the container's progress
 * runner and synchronizes it into the target. performFinish then saves the target's resource.
 */
package com.ibm.datatools.core.internal.ui.wizards.reverseengineer;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.compare.SynchronizationCommandFactory;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.internal.ui.wizards.AbstractSelectWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.SelectObjectsWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.ChooseAdditionalElementsWizardPage;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SpecifyExistingConnectionsWizardPage;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.internal.core.util.DatabaseREProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Reverse engineers objects of a connected database into an existing physical data model: the
 * target model, a connection of its vendor, the objects and the kinds of element to bring in. The
 * objects are read from the catalog into a new database, compared with the model's, and the
 * differences of the chosen objects copied into the model (an undoable change; saved on finish).
 */
public class REWizard extends Wizard implements INewWizard {

	/**
	 * The page names passed to each page's constructor.
	 */
	private static final String TARGET_PAGE = "SelectTargetModelWizardPage"; //$NON-NLS-1$
	private static final String CONNECTIONS_PAGE = "SpecifyExistingConnectionsWizardPage"; //$NON-NLS-1$
	private static final String OBJECTS_PAGE = "SelectObjectsWizardPage"; //$NON-NLS-1$
	private static final String ELEMENTS_PAGE = "ChooseAdditionalElementsWizardPage"; //$NON-NLS-1$
	private static final String STATUS_PAGE = "REStatusWizardPage"; //$NON-NLS-1$

	/**
	 * Set by init before addPages runs, and handed to the target page.
	 */
	private IStructuredSelection selection;

	private SelectTargetModelWizardPage targetPage;
	private SpecifyExistingConnectionsWizardPage connectionsPage;
	private AbstractSelectWizardPage objectsPage;
	private ChooseAdditionalElementsWizardPage elementsPage;
	private REStatusWizardPage statusPage;

	/**
	 * Set only when leaving the connections page; it stays null until then or if no connection
	 * could be obtained, and reverseEngineerDB does nothing while it is null.
	 */
	private ConnectionInfo connectionInfo;

	public REWizard() {
		setWindowTitle(ResourceLoader.ReverseEngineerWizard_title);
		setNeedsProgressMonitor(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.selection = selection;
	}

	public void addPages() {
		targetPage = new SelectTargetModelWizardPage(TARGET_PAGE, selection);
		addPage(targetPage);
		connectionsPage = new SpecifyExistingConnectionsWizardPage(CONNECTIONS_PAGE);
		addPage(connectionsPage);
		objectsPage = new SelectObjectsWizardPage(OBJECTS_PAGE);
		addPage(objectsPage);
		elementsPage = new ChooseAdditionalElementsWizardPage(ELEMENTS_PAGE);
		addPage(elementsPage);
		statusPage = new REStatusWizardPage(STATUS_PAGE);
		addPage(statusPage);
	}

	public void setContainer(IWizardContainer wizardContainer) {
		super.setContainer(wizardContainer);
		// Only a WizardDialog accepts page-changing listeners; other containers connect in
		// getNextPage instead.
		if (wizardContainer instanceof WizardDialog) {
			// connects and initializes the objects page only when Next leaves the connections page
			((WizardDialog) wizardContainer).addPageChangingListener(new IPageChangingListener() {
				public void handlePageChanging(PageChangingEvent event) {
					// Only the forward move from the connections page to the objects page is
					// handled; going Back does not reconnect.
					if (event.getCurrentPage() == connectionsPage && event.getTargetPage() == objectsPage) {
						connectionInfo = connectionOf(connectionsPage.getSelectedConnection());
						if (connectionInfo == null) {
							// Setting doit to false keeps the user on the connections page when no
							// profile is selected or no ConnectionInfo could be obtained.
							event.doit = false;
						} else {
							objectsPage.initialize(connectionInfo);
						}
					}
				}
			});
		}
	}

	public IWizardPage getNextPage(IWizardPage page) {
		if (page == targetPage) {
			// only connections to a database of the model's vendor and version
			connectionsPage.setAllowedProduct(targetPage.getDatabaseProduct());
			connectionsPage.setAllowedVersion(targetPage.getDatabaseVersion());
			return connectionsPage;
		}
		if (page == connectionsPage) {
			if (getContainer() instanceof WizardDialog) {
				// Here the method only checks that a profile is selected. Connecting is left to
				// the listener, so that enabling the Next button never opens a connection.
				return connectionsPage.getSelectedConnection() == null ? null : objectsPage;
			}
			// Without a dialog's page-changing events, the connection is opened here instead.
			connectionInfo = connectionOf(connectionsPage.getSelectedConnection());
			if (connectionInfo == null) {
				return null;
			}
			objectsPage.initialize(connectionInfo);
			return objectsPage;
		}
		if (page == objectsPage) {
			return elementsPage;
		}
		if (page == elementsPage) {
			return statusPage;
		}
		return null;
	}

	/** The profile's connection to its database (connected as the connections page leaves it), or null. */
	private static ConnectionInfo connectionOf(IConnectionProfile profile) {
		if (profile == null) {
			return null;
		}
		if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			// The result of connect is not checked here; a failure shows up below as a missing
			// managed connection or raw connection.
			profile.connect();
		}
		IManagedConnection managed = profile.getManagedConnection(
				"org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		if (managed == null || managed.getConnection() == null) {
			return null;
		}
		// The managed connection is requested by the ConnectionInfo class name, so its raw
		// connection is cast to that type.
		return (ConnectionInfo) managed.getConnection().getRawConnection();
	}

	public boolean canFinish() {
		// Finish depends only on the status page, so the earlier pages cannot finish the wizard.
		return statusPage != null && statusPage.isPageComplete();
	}

	/**
	 * Reads the chosen objects from the catalog and copies their differences into the target
	 * model's database.
	 *
	 * @return whether the model changed
	 */
	public boolean reverseEngineerDB() throws InvocationTargetException, InterruptedException {
		final Database target = targetPage.getDatabase();
		final EObject[] objects = objectsPage.getSelectedObjects();
		// With no selected objects, nothing runs and the method reports that nothing changed.
		if (target == null || connectionInfo == null || objects == null || objects.length == 0) {
			return false;
		}
		final int options = elementsPage.getSelectedOptions();
		// A one-element array lets the anonymous runnable pass its result back, because it can
		// only capture final locals.
		final boolean[] modified = new boolean[1];
		// Runs forked and cancelable; the call blocks until the runnable ends.
		getContainer().run(true, true, new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				monitor.beginTask(ResourceLoader.ReverseEngineerWizard_populatingModelProgressMessage, IProgressMonitor.UNKNOWN);
				try {
					modified[0] = reverseEngineer(target, connectionInfo, objects, options, monitor);
				} catch (RuntimeException e) {
					// Runtime failures are wrapped so the container rethrows them to this method's
					// caller as an InvocationTargetException.
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		});
		// Stays false if the user cancelled or nothing differed.
		return modified[0];
	}

	/**
	 * Reverse engineers the catalog objects of the connection into a new database of the target's
	 * vendor, then copies what differs in the schemas read into the target.
	 *
	 * @return whether the target changed
	 */
	static boolean reverseEngineer(Database target, ConnectionInfo connection, EObject[] objects, int options,
			IProgressMonitor monitor) {
		// The database definition is looked up from the target, so the source is built for the
		// target's vendor and version.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(target);
		// Created through the definition's factory rather than instantiated directly, so the
		// element is of the definition's own database class.
		Database source = (Database) def.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getDatabase());
		source.setVendor(target.getVendor());
		source.setVersion(target.getVersion());
		source.setName(target.getName());
		// Ties the new database to the connection's profile before it is filled.
		ConnectionUtil.setConnectionProfile(source, connection.getConnectionProfile());
		new DatabaseREProvider().reverseEngineer(source, options, null, objects, monitor);
		// A cancelled run returns before synchronize, so the target is left untouched.
		if (monitor.isCanceled()) {
			return false;
		}
		return synchronize(source, target);
	}

	/** Copies into the target the differences of the source's schemas (and only theirs). */
	static boolean synchronize(Database source, Database target) {
		List<EObject> read = new ArrayList<EObject>(source.getSchemas());
		List<EObject> counterparts = new ArrayList<EObject>();
		// If two target schemas share a name, the later one wins.
		Map<String, Schema> byName = new HashMap<String, Schema>();
		for (Iterator it = target.getSchemas().iterator(); it.hasNext();) {
			Schema s = (Schema) it.next();
			byName.put(s.getName(), s);
		}
		// Example: source schemas A and B against target schemas A and C give read [A, B] and
		// counterparts [A]; C is left out of the comparison entirely.
		for (EObject s : read) {
			Schema counterpart = byName.get(((Schema) s).getName());
			if (counterpart != null) {
				counterparts.add(counterpart);
			}
		}
		CompareItem differences = DataModelComparator.getInstance(null).compare(source, target, null,
				read.toArray(new EObject[read.size()]), counterparts.toArray(new EObject[counterparts.size()]), false, false);
		// With no differences, no command is built or executed.
		if (differences == null || differences.getChildren() == null || differences.getChildren().isEmpty()) {
			return false;
		}
		SynchronizationCommandFactory.SynchronizationInfo info = new SynchronizationCommandFactory.SynchronizationInfo(
				differences, true, false);
		ICommand command = SynchronizationCommandFactory.createSynchronizationCommand(differences, info);
		if (command == null) {
			return false;
		}
		// Runs through the plugin's command manager rather than editing the target directly.
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		// Returns true only after a command has actually been executed.
		return true;
	}

	public boolean performFinish() {
		Database target = targetPage.getDatabase();
		// A target with no resource is not saved, yet the wizard still finishes.
		Resource resource = target == null ? null : target.eResource();
		IEditorService editors = IDataToolsUIServiceManager.INSTANCE.getEditorService();
		if (resource != null && editors.hasEditor(resource)) {
			// the model's open editor saves it, so that it and the explorers show it saved
			editors.setAsDirty(resource);
			editors.saveEditor(resource);
		} else if (resource != null) {
			try {
				resource.save(null);
			} catch (java.io.IOException e) {
				// A failed save is logged and returns false, which keeps the wizard open.
				Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
				return false;
			}
		}
		return true;
	}
}
