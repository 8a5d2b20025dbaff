package com.ibm.datatools.metadata.mapping.model.util;

import com.ibm.datatools.metadata.mapping.model.MSLDomainResolver;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Concrete implementation of a MSLDomainResolver registry.
 * <p>
 * Resolvers are registered per EPackage, either as an instance or as a
 * class that is instantiated on first lookup.
 */

public class MSLResolverRegistry implements MSLDomainResolver.Registry {

	public static boolean USE_RESOLVERS = true;
	private HashMap fDirectory = new HashMap();

	/**
	 * Looks in the object's own package first, then in the packages of all its super types in
	 * the order EMF lists them.
	 */
	public MSLDomainResolver getResolver(EObject resourceObject) {
		EPackage resourcePackage = null;
		MSLDomainResolver result = null;
		if (resourceObject!=null) {
			resourcePackage = resourceObject.eClass().getEPackage();
			result = getResolver(resourcePackage);
			EObject searchObj = resourceObject;
			// fall back to the packages of the super types
			if(result==null && searchObj.eClass().getEAllSuperTypes().size()>0) {
				List superTypes = searchObj.eClass().getEAllSuperTypes();
				for (Iterator iter = superTypes.iterator();iter.hasNext();) {
					EClass superType = (EClass)iter.next();
					result = getResolver(superType.getEPackage());
					if (result!=null) break;
				}
			}
		}
		return result;
	}
	
	public MSLDomainResolver getResolver(EPackage thePackage) {
		if (thePackage ==null) return null;
		Object cached = fDirectory.get(thePackage);
		// A registered Class is instantiated on first lookup and replaced by the instance. If that
		// fails, the error is logged, null is returned, and the next lookup retries.
		if (cached instanceof Class) {
			try {
				cached = (MSLDomainResolver)((Class)cached).newInstance();
				fDirectory.put(thePackage,cached);
			} catch (InstantiationException e) {
				MappingModelPlugin.INSTANCE.log(null,e);
			} catch (IllegalAccessException e) {
				MappingModelPlugin.INSTANCE.log(null,e);
			}
		}
		if (cached instanceof MSLDomainResolver) {
			return (MSLDomainResolver)cached;
		}
		return null;
	}

	/**
	 * Accepts a resolver instance or its Class. A later call for the same package replaces the
	 * earlier entry.
	 */
	public void addResolver(EPackage thePackage, Object resolverClass) {
		fDirectory.put(thePackage, resolverClass);		
	}

	public void dispose() {
		fDirectory.clear();
	}
}
