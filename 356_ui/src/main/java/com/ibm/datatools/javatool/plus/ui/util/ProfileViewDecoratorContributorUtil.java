/*
 * Finds and instantiates a profile decorator contributor declared as an extension, and maps
 * profile view tree elements to fixed type strings. getDecoratorContributor walks the elements of
 * the "profileDecoratorContributor" extension point in "com.ibm.datatools.common.ui" and passes
 * each non-blank class attribute to getProfileDecoratorContributorInstance. That method loads the
 * class through this plug-in's bundle first, and through the bundle that declared the extension if
 * that fails. No state is kept, so every lookup re-reads the registry and creates a new instance.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.ui.profile.support.IProfileViewDecoratorContributor;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.ISQLInfo;
import com.ibm.datatools.javatool.plus.ui.nodes.JPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceNode;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class ProfileViewDecoratorContributorUtil {
	
	/**
	 * Returns the first "profileDecoratorElement" whose class both loads and instantiates; an
	 * element that fails is skipped and the next one is tried, and null comes back when none
	 * succeeds.
	 */
	public static IProfileViewDecoratorContributor getDecoratorContributor(String projName) {
		IProfileViewDecoratorContributor profileDecoratorContributor = null;
		
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// With no extension registry available the loop is skipped and null is returned.
		if (reg != null) {
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("com.ibm.datatools.common.ui", "profileDecoratorContributor");  //$NON-NLS-1$//$NON-NLS-2$

			for (int e = 0; e < domainConfigs.length; e++) {			
				String ename = domainConfigs[e].getName();			
				if (ename != null && ename.equals("profileDecoratorElement")) { //$NON-NLS-1$
					IConfigurationElement config = domainConfigs[e];
					String cname = config.getAttribute("class"); //$NON-NLS-1$
					if (cname != null && cname.trim().length() > 0) {
						profileDecoratorContributor = getProfileDecoratorContributorInstance(config, cname);
						if (profileDecoratorContributor != null) {
							return profileDecoratorContributor;
						}
					}
				}
			}
		}
		
		return null;
	}
	
	protected static IProfileViewDecoratorContributor getProfileDecoratorContributorInstance(IConfigurationElement config, String classname) {
		Class cclass = null;
		IProfileViewDecoratorContributor profileDecoratorContributorInst = null;
		try {
			cclass = PlusUIPlugin.getDefault().getBundle().loadClass(classname);
			
			try {
				profileDecoratorContributorInst = (IProfileViewDecoratorContributor) cclass.newInstance();
			} catch (IllegalAccessException e) {			
				e.printStackTrace();
			} catch (InstantiationException e) {				
				e.printStackTrace();
			}			
		} catch (ClassNotFoundException e) {
			// The namespace identifier is the symbolic name of the bundle that contributed the
			// extension, so that bundle's class loader can see the named class.
			String namespace = config.getDeclaringExtension().getNamespaceIdentifier();
			Bundle pbundle = Platform.getBundle(namespace);
			try {
				cclass = pbundle.loadClass(classname);
				profileDecoratorContributorInst = (IProfileViewDecoratorContributor) cclass.newInstance();
			} catch (Exception | LinkageError ex) {
				cclass = null;
			}
		}
		// When loading succeeded but instantiation threw, cclass is set while the instance is
		// still null, so null can come back through this branch too.
		if (cclass != null)
			// successfully obtained the class
			return profileDecoratorContributorInst;		
		return null;
	}
	
	/**
	 * Types are tested in the order shown and the first match wins, so an object of several of
	 * these types gets the earliest string; null or any other object gives "UNSUPPORTED_NODE".
	 */
	public static String getNodeStr(final Object element) {
	    String nodeStr = "UNSUPPORTED_NODE"; //$NON-NLS-1$
	    if (element instanceof ProjectNode) {
		    nodeStr = "PROJECT_NODE"; //$NON-NLS-1$
	    } else if (element instanceof JPackage) {
		    nodeStr = "JPACKAGE_NODE"; //$NON-NLS-1$
	    }  else if (element instanceof JSourceNode) {
		    nodeStr = "JSOURCE_NODE"; //$NON-NLS-1$
	    } else if (element instanceof SourceNode) {
		    nodeStr = "SOURCE_NODE"; //$NON-NLS-1$
	    } else if (element instanceof ISQLInfo) {
		    nodeStr = "SQLINFO_NODE"; //$NON-NLS-1$
	    } 
	
	    return nodeStr;
    }

}
