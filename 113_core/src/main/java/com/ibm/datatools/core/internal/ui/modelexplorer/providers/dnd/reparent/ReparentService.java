/*
 * Looks up the reparent provider for a model metaclass. Providers are read once from the
 * "reparent" extension point when the class loads and kept in a table keyed first by package
 * namespace URI and then by class name. A lookup walks the metaclass and its supertypes in
 * breadth-first order and returns the provider registered for the first match. Hits are cached per
 * metaclass on the single shared instance.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.providers.dnd.reparent;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EClass;

/**
 * Provides access to the registered providers
 */
public class ReparentService 
{
	private ReparentService() {
	}
	
	/**
	 * The instance is created on the first call and reused afterwards.
	 */
	public static ReparentService getInstance() {
		if (instance == null) {
			instance = new ReparentService();
		}
		return instance;
	}
	
	/**
	 * Only non-null results are cached, so a metaclass with no provider repeats the supertype
	 * search on every call.
	 */
	public IReparentProvider getReparentProvider(EClass metaclass) {
		if (classes.containsKey(metaclass)) {
			return (IReparentProvider)classes.get(metaclass);
		}
		else {
			Vector sortedClasses = computeClassOrder(metaclass);
			IReparentProvider provider = getProvider(providers, sortedClasses);
			if (provider != null) {
				classes.put(metaclass, provider);
			}
			return provider;
		}
	}
	
	/**
	 * Builds a breadth-first list that starts with the metaclass; for C extending B and B
	 * extending A it yields [C, B, A]. A supertype reachable by two paths appears twice, which
	 * changes nothing because the first match wins.
	 */
	private Vector computeClassOrder(EClass metaclass) {
		// Build the priority order of the EClasses
		Vector result = new Vector(4);
		result.addElement(metaclass);
		
		int index = 0;
		for(index=0; index<result.size(); ++index) {
			EClass clazz = (EClass)result.elementAt(index);
			Iterator it = clazz.getESuperTypes().iterator();
			while (it.hasNext()) {
				result.addElement(it.next());
			}
		}
		
		return result;
	}
	
	private IReparentProvider getProvider(Hashtable packages, Vector classes) {
		int count = classes.size();

		for (int i=0; i<count; ++i) {
			EClass clazz = (EClass)classes.elementAt(i);
			// A match needs both the package namespace URI and the simple class name to equal what
			// an extension declared.
			String uri = clazz.getEPackage().getNsURI();
			
			if (packages.containsKey(uri)) {
				Hashtable classNames = (Hashtable)packages.get(uri);
				if (classNames.containsKey(clazz.getName())) {
					return (IReparentProvider)classNames.get(clazz.getName());
				}
			}
		}
		
		return null;
	}

	private static Hashtable getReparentProviders() {
		Hashtable elementProviders=new Hashtable();
		IExtensionRegistry pluginRegistry =Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint=pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui", "reparent"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions=extensionPoint.getExtensions();
		
		for (int i=0;i<extensions.length;i++){
		  IConfigurationElement[] configElements=extensions[i].getConfigurationElements();
		  for (int j=0;j<configElements.length;j++){
			if (configElements[j].getName().equals("reparent"))
			{
			  String packageURI = configElements[j].getAttribute("package");
			  String className = configElements[j].getAttribute("class");
			  IReparentProvider provider = null;
				try {
					// One provider object is created for each configuration element and shared by
					// all lookups.
					provider = (IReparentProvider)configElements[j].createExecutableExtension("provider");
				} catch (CoreException e) {
					IStatus status = new Status(IStatus.ERROR, 
							RDBCorePlugin.getDefault().getBundle().getSymbolicName(), 
							IStatus.ERROR, 
							"The error was detected when creating the reparent element provider for " + className + " in " + packageURI, 
							e); 
					RDBCorePlugin.getDefault().getLog().log(status);
					// A provider that fails to load is logged and skipped, so lookups for its
					// metaclass fall through to a supertype's provider or return null.
					continue;
				}
			  
			  // A later element with the same package and class replaces the earlier one.
			  if (elementProviders.containsKey(packageURI)) {
				  Hashtable classNames = (Hashtable)elementProviders.get(packageURI);
				  classNames.put(className, provider);
			  }
			  else {
				Hashtable classNames = new Hashtable();
				classNames.put(className, provider);
				elementProviders.put(packageURI, classNames);
			  }
			}
		  }
		}
		return elementProviders;
	}
	
	
	private static ReparentService instance = null;
	/**
	 * Filled during class initialisation, so the extension registry must be available before
	 * ReparentService is first used.
	 */
	private static Hashtable providers = getReparentProviders();
	
	private Hashtable classes = new Hashtable();
}
