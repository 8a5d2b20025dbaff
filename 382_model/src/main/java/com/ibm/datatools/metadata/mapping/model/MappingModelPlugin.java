/*
 * Serves as the EMF plugin singleton for the mapping model, tying the static INSTANCE to an
 * OSGi-backed Implementation that start and stop delegate to. The registries for domain resolvers,
 * model resolver loaders and scenarios are each created on first request and then reused. The
 * domain resolver registry is also filled on that first request from the "domainResolver"
 * extension point. Tracing is gated by platform debug options, errors go to the bundle log, and
 * problems can be attached to workspace resources as error markers.
 */
package com.ibm.datatools.metadata.mapping.model;

import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.model.registry.ScenarioRegistry;
import com.ibm.datatools.metadata.mapping.model.util.MSLResolverRegistry;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public final class MappingModelPlugin extends EMFPlugin implements BundleActivator {
	public static final String PLUGIN_ID = "com.ibm.datatools.metadata.mapping.model";
	public static final MappingModelPlugin INSTANCE = new MappingModelPlugin();
	/**
	 * Set by the Implementation constructor or lazily by getPlugin, and shared by every static and
	 * instance method here.
	 */
	protected static Implementation plugin;
	private MSLDomainResolver.Registry fDomainResolverRegistry;
	private ModelResolver.Registry fModelResolverLoaderRegistry;
	private ScenarioRegistry fScenarioRegistry;

	public MappingModelPlugin() {
		// Passes no delegate locators, so resource lookups rely on the locator returned by
		// getPluginResourceLocator.
		super(new ResourceLocator[] {});
	}

	public ResourceLocator getPluginResourceLocator() {
		// Reads the static field directly, so this is null until getPlugin or an Implementation
		// constructor has run.
		return plugin;
	}

	public static Implementation getPlugin() {
		if (plugin == null)
			plugin = new Implementation();
		return plugin;
	}

	public static class Implementation extends EMFPlugin.EclipsePlugin {
		public Implementation() {
			// Whichever instance the framework constructs becomes the shared one, so getPlugin
			// does not create a second.
			plugin = this;
		}
	}

	public void start(BundleContext context) throws Exception {
		// Lifecycle calls go to the Implementation, creating one first if none exists yet.
		getPlugin().start(context);
	}

	public void stop(BundleContext context) throws Exception {
		getPlugin().stop(context);
	}

	// Registers a domain resolver for every EPackage named in a "domainResolver" extension.
	protected void registerExtensions() {
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(PLUGIN_ID, "domainResolver");
		IExtension[] extensions = extensionPoint.getExtensions();

		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				// Only "for" children are handled; any other element name is ignored.
				if (configElements[j].getName().equals("for")) {
					String packageURI = configElements[j].getAttribute("packageURI");
					EPackage ePackage = EPackage.Registry.INSTANCE.getEPackage(packageURI);
					// A URI with no registered package is traced and skipped rather than failing
					// the whole scan.
					if (ePackage == null) {
						trace("No EPackage registered for " + packageURI);
					} else {
						Object resolverClass = null;
						try {
							resolverClass = configElements[j].createExecutableExtension("class");							
						} catch (CoreException e) {
							e.printStackTrace();
							// A class that cannot be instantiated is skipped so later elements
							// still register.
							continue;
						}
						// Goes through INSTANCE, whose getter already holds an assigned registry
						// when this runs from it, so it returns that registry instead of loading
						// again.
						INSTANCE.getDomainResolverRegistry().addResolver(ePackage, resolverClass);
					}
				}
			}
		}
	}

	/**
	 * Creates a high-priority error problem marker at the given line; any CoreException from the
	 * marker calls reaches the caller.
	 */
	public void reportError(IResource res, int line, String msg) throws CoreException {
		IMarker m = res.createMarker(IMarker.PROBLEM);
		m.setAttribute(IMarker.LINE_NUMBER, line);
		m.setAttribute(IMarker.MESSAGE, msg);
		m.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_HIGH);
		m.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
	}

	public void trace (String message) {
		if (!getPlugin().isDebugging()) return;		
		// A missing option turns into false here, so tracing stays off unless "/debug" is
		// explicitly true.
		if (!(new Boolean(Platform.getDebugOption(PLUGIN_ID + "/debug")).booleanValue())) return;		
		// Frame 1 of a fresh stack trace is the caller of trace, so output names the class and
		// method that asked to trace.
		String classname = new Throwable().getStackTrace()[1].getClassName();
		String method = new Throwable().getStackTrace()[1].getMethodName();
		String filter = Platform.getDebugOption(PLUGIN_ID + "/debug/filter");
		if (filter == null) return;
		filter = filter.trim();
		// "*" accepts every caller; otherwise the caller's class name must appear inside the
		// filter text, e.g. filter "a.Foo,a.Bar" passes caller a.Foo.
		if (!filter.equals("*") && filter.indexOf(classname) == -1) return;
		System.out.println(classname + ":" + method + ": " + message);
	}
	
	public void log(String message, Throwable throwable) {
		// The throwable must be non-null when message is null; its message is used, then "" if
		// that is null too.
		if (message == null)
			message = throwable.getMessage();
		if (message == null)
			message = "";
		log(message, IStatus.ERROR, throwable);
	}
	
	public void log(String message, int severity, Throwable throwable) {
		// Status uses the bundle's symbolic name as plugin id and code 0.
		IStatus status = new Status(severity, getPlugin().getBundle().getSymbolicName(), 0, message, throwable);
		getPlugin().getLog().log(status);
	}

	public MSLDomainResolver.Registry getDomainResolverRegistry() {
		if(fDomainResolverRegistry == null){
			// Assigned before registerExtensions runs so the getter call made inside it finds the
			// registry set and does not recurse.
			this.fDomainResolverRegistry = new MSLResolverRegistry();
			this.registerExtensions();
		}
		return this.fDomainResolverRegistry;
	}	

	public ModelResolver.Registry getModelResolverLoaderRegistry() {
		if(this.fModelResolverLoaderRegistry == null){
			this.fModelResolverLoaderRegistry = new ModelResolver.Registry();
		}
		return this.fModelResolverLoaderRegistry;
	}	

	public static String getPluginId() {
		return getPlugin().getBundle().getSymbolicName();
	}

	/**
	 * loadRegistry runs once, on the first call; later calls return the same loaded registry.
	 */
	public ScenarioRegistry getScenarioRegistry() {
		if(this.fScenarioRegistry == null){
			this.fScenarioRegistry = new ScenarioRegistry();
			this.fScenarioRegistry.loadRegistry();
		}
		return this.fScenarioRegistry;
	}	
	
}
