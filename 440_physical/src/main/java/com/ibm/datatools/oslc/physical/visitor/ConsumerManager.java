/*
 * Registry that maps EMF model classes to element wrappers and database vendors to visitors,
 * filled once from the rdfConsumer extension point when the singleton is built. A lookup by object
 * walks the object's class and then its supertypes breadth-first. It returns the wrapper
 * registered for the first class that matches by package namespace URI and class name, so the most
 * specific registration wins. Hits are cached per metaclass. A visitor is chosen by the vendor
 * string of the Database at the containment root of an object.
 */
package com.ibm.datatools.oslc.physical.visitor;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ConsumerManager {
	
	public final static ConsumerManager INSTANCE = new ConsumerManager();
	
	/**
	 * Each registration is a single provider instance, so every object of a given class receives
	 * the same wrapper object.
	 */
	public IPhysicalElement getConsumer(EObject obj){
		EClass metaclass = obj.eClass();
		IPhysicalElement consumer = getConsumer(metaclass);
		return consumer;
	}
	
	public IPhysicalVisitor getVisitor(EObject obj) {
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(obj);
		// An object whose root is not a Database, or a vendor with no registered visitor, yields
		// null.
		if (root instanceof Database) {
			IPhysicalVisitor visitor = getVisitor(((Database)root).getVendor());
			return visitor;
		}
		return null;		
	}
	
	private ConsumerManager(){
		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.oslc.physical","rdfConsumer");
		IExtension[] extensions = extensionPoint.getExtensions();
		
		for(int i=0;i<extensions.length;i++){ //plugins 
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			int j = 0;
			for(j=0;j<configElements.length;j++){ //elements inside a plugin
				if (configElements[j].getName().equals("consumer")) {
					String packageURI = configElements[j].getAttribute("package");
					String className = configElements[j].getAttribute("eclass");
					
					IPhysicalElement consumer = null;
					try {
						// A provider that cannot be instantiated is skipped, so lookup falls
						// through to a supertype's registration.
						consumer = (IPhysicalElement) configElements[j].createExecutableExtension("provider");
					} catch (CoreException e) {
						continue;
					}
					
					// packages maps a package namespace URI to a table of class name to wrapper; a
					// second registration for the same pair replaces the first.
					if (packages.containsKey(packageURI)){
						((Hashtable) packages.get(packageURI)).put(className, consumer);
					} else {
						Hashtable classNames = new Hashtable();
						classNames.put(className, consumer);
						packages.put(packageURI, classNames);
					}
				} else if (configElements[j].getName().equals("visitor")) {
					String vendor = configElements[j].getAttribute("vendor");
					IPhysicalVisitor visitor = null;
					try {
						visitor = (IPhysicalVisitor) configElements[j].createExecutableExtension("provider");
						visitors.put(vendor, visitor);
					} catch (CoreException e) {
					}
				}
			}
		}
	}

	private IPhysicalElement getConsumer(EClass metaclass){
		// Only successful lookups are cached, so a class with no wrapper repeats the supertype
		// walk on every call.
		if (cache.containsKey(metaclass))
			return (IPhysicalElement) cache.get(metaclass);
		Vector sortedClasses = computeClassOrder(metaclass);
		IPhysicalElement consumer = getConsumer(sortedClasses);
		if (consumer != null)
			cache.put(metaclass,consumer);
		return consumer;
	}
	
	private Vector computeClassOrder(EClass metaclass) {
		// Vector.elementAt(...)'s index correlates, from most-specific to
		// most-generic, to the 'precedence order' that the elements were
		// added
		// Use this property for processing order
		//
		Vector result = new Vector(4);
		result.addElement(metaclass);
		
		// The bound is re-read each pass while supertypes are appended: for C with supertypes B1
		// and B2, where B1 extends A, the order is C, B1, B2, A. A type reached along two paths
		// appears twice, and the first match ends the lookup.
		for (int i = 0; i < result.size(); i++) {
			EClass clazz = (EClass) result.elementAt(i);
			Iterator it = clazz.getESuperTypes().iterator();
			while (it.hasNext()) {
				result.addElement(it.next());
			}
		}
		
		return result;
	}
	
	private IPhysicalElement getConsumer(Vector classes){
		int count = classes.size();
		for(int i=0; i<count ;i++){
			EClass clazz = (EClass) classes.elementAt(i);
			String uri = clazz.getEPackage().getNsURI();
			if (packages.containsKey(uri)){
				Hashtable classNames = (Hashtable) packages.get(uri);
				if (classNames.containsKey(clazz.getName()))
					return (IPhysicalElement) classNames.get(clazz.getName());
			}
		}
		return null;
	}
	
	private IPhysicalVisitor getVisitor(String vendor){
		return (IPhysicalVisitor) visitors.get(vendor);
	}

	private Hashtable packages = new Hashtable();
	private Hashtable cache = new Hashtable();
	private Hashtable visitors = new Hashtable();
}
