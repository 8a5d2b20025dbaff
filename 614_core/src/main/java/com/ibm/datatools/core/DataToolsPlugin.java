package com.ibm.datatools.core;

import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.dependency.DatabaseImpactProvider;

/**
 * The base plug-in of the data tools: it holds the services that the data tools share, the
 * database definition registry (which vendors and versions are known), the containment service
 * (which model element holds which) and the resource set in which the models are loaded.
 * The registry and the containment service are those of the data tools platform.
 */
public class DataToolsPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.core"; //$NON-NLS-1$

	/** Source of the annotation that holds a model element's user-defined properties. */
	public static final String ANNOTATION_UDP = "UDP"; //$NON-NLS-1$

	/** Key of the CCSID entry in the user-defined properties annotation. */
	public static final String ANNOTATION_CCSID = "CCSID"; //$NON-NLS-1$

	private static final String PERFORMANCE_TRACKING_OPTION = PLUGIN_ID + "/debug/performance"; //$NON-NLS-1$

	private static DataToolsPlugin plugin;

	private ResourceSet resourceSet;

	private final DatabaseImpactProvider databaseImpactProvider = new DatabaseImpactProvider();

	/** The ID under which the shared editing domain is registered. */
	public static final String EDITING_DOMAIN_ID = PLUGIN_ID + ".editingdomain"; //$NON-NLS-1$

	private TransactionalEditingDomain editingDomain;

	private DataToolsCommandManager commandManager;

	public DataToolsPlugin() {
		plugin = this;
	}

	public static DataToolsPlugin getDefault() {
		return plugin;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public DatabaseDefinitionRegistry getDatabaseDefinitionRegistry() {
		return DatabaseDefinitionRegistryImpl.getInstance();
	}

	public ContainmentService getContainmentService() {
		return ContainmentServiceImpl.INSTANCE;
	}

	/**
	 * The resource set that the data models are loaded in, shared by all the data tools. Its
	 * cross-reference adapter, there before any model is loaded, indexes each model as it loads,
	 * without resolving proxies (loading nothing else).
	 */
	public synchronized ResourceSet getResourceSet() {
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
			resourceSet.eAdapters().add(new CrossReferenceAdapter(false));
		}
		return resourceSet;
	}

	/** Finds the catalog objects that a change of a catalog object would affect. */
	public DatabaseImpactProvider getDatabaseImpactProvider() {
		return databaseImpactProvider;
	}

	/**
	 * The transactional editing domain of the shared resource set, in which all changes to the
	 * data models are made; registered under {@link #EDITING_DOMAIN_ID}.
	 */
	public synchronized TransactionalEditingDomain getEditingDomain() {
		if (editingDomain == null) {
			editingDomain = GMFEditingDomainFactory.getInstance().createEditingDomain(getResourceSet());
			editingDomain.setID(EDITING_DOMAIN_ID);
			try {
				TransactionalEditingDomain.Registry.INSTANCE.add(EDITING_DOMAIN_ID, editingDomain);
			} catch (RuntimeException e) {
				// already registered (through the extension) or no registry outside the platform
			}
		}
		return editingDomain;
	}

	/** Runs the data tools' commands and model changes, with one undo history. */
	public synchronized DataToolsCommandManager getCommandManager() {
		if (commandManager == null) {
			commandManager = new DataToolsCommandManager(this, new ObjectUndoContext(this, "Data tools")); //$NON-NLS-1$
		}
		return commandManager;
	}

	/** Whether the platform runs, that is whether this plug-in is hosted by OSGi. */
	public boolean isRunningInOSGi() {
		return Platform.isRunning() && getBundle() != null;
	}

	/** Whether the performance of long tasks is to be logged (debug option <plugin id>/debug/performance). */
	public static boolean isPerformanceTrackingOption() {
		return Platform.isRunning() && "true".equalsIgnoreCase(Platform.getDebugOption(PERFORMANCE_TRACKING_OPTION)); //$NON-NLS-1$
	}

	public static void log(Throwable e) {
		log(e, IStatus.ERROR);
	}

	public static void log(Throwable e, int severity) {
		IStatus status = new Status(severity, PLUGIN_ID, 0, String.valueOf(e.getMessage()), e);
		if (plugin != null && plugin.getBundle() != null) {
			plugin.getLog().log(status);
		} else {
			System.err.println(status);
			e.printStackTrace();
		}
	}
}
