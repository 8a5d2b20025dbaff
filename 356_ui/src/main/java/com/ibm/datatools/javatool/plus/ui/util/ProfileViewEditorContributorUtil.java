/*
 * Finds the profile editor contributor for a workspace project by matching the project's stored
 * type against extension declarations. getEditorContributor first asks
 * ProfileViewDecoratorContributorUtil for a decorator contributor; if one exists, it converts the
 * given name back with revertProjName. getProjectType then reads the persistent project property
 * named by the qualifier and key constants below. Elements of "profileEditorContributor" whose
 * type attribute equals that value are instantiated in order until one succeeds, loading classes
 * through this plug-in's bundle first and then through the declaring bundle.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.ui.profile.support.IProfileViewDecoratorContributor;
import com.ibm.datatools.common.ui.profile.support.IProfileViewEditorContributor;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.osgi.framework.Bundle;

public class ProfileViewEditorContributorUtil {
	/**
	 * Qualifier and local name of the persistent project property that stores the contributing
	 * product's project type.
	 */
	public final static String OUTLINE_POPULATOR_QUALIFIER = "com.ibm.datatools.javatool.plus.ui.sqloutline.populator"; //$NON-NLS-1$
    public final static String SQLOUTLINEVIEW_CONTRIBUTING_PRODUCT_PROJECTTYPE_KEY = "ContributingProductProjectType"; //$NON-NLS-1$
    public final static String SQLOUTLINEVIEW_RDZREMOTEPROJECTTYPE = "RDzRemote"; //$NON-NLS-1$
	public final static String SQLOUTLINEVIEW_RDZLOCALPROJECTTYPE = "RDzLocal"; //$NON-NLS-1$
	
	public static IProfileViewEditorContributor getEditorContributor(String projName) {
		IProfileViewEditorContributor profileEditorContributor = null;
		IProfileViewDecoratorContributor profileViewDecoratorContributor = ProfileViewDecoratorContributorUtil.getDecoratorContributor(projName);
		if (profileViewDecoratorContributor != null) {
			// This runs before getProjectType because that lookup needs an exact match against
			// workspace project names.
			projName = profileViewDecoratorContributor.revertProjName(projName);			
		}
		// Null when no open project has this name or the property is unset; the registry is then
		// never read.
		String projType = getProjectType(projName);
		if (projType != null) {
			IExtensionRegistry reg = Platform.getExtensionRegistry();
			if (reg != null) {
				IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("com.ibm.datatools.common.ui", "profileEditorContributor");  //$NON-NLS-1$//$NON-NLS-2$

				for (int e = 0; e < domainConfigs.length; e++) {			
					String ename = domainConfigs[e].getName();			
					if (ename != null && ename.equals("profileEditorContributorElement")) { //$NON-NLS-1$
						IConfigurationElement config = domainConfigs[e];
						String ptype = config.getAttribute("editorContributorProjectTypeAttribute"); //$NON-NLS-1$
						String cname = config.getAttribute("class"); //$NON-NLS-1$
						// Only the attribute is trimmed and the comparison is case-sensitive, so
						// an attribute of " RDzLocal " matches a stored "RDzLocal" but "rdzlocal"
						// does not.
						if (cname != null && cname.trim().length() > 0 && ptype != null && ptype.trim().equals(projType)) {
							profileEditorContributor = getProfileEditorContributorInstance(config, cname);
							if (profileEditorContributor != null) {
								return profileEditorContributor;
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	protected static IProfileViewEditorContributor getProfileEditorContributorInstance(IConfigurationElement config, String classname) {
		Class cclass = null;
		IProfileViewEditorContributor profileEditorContributorInst = null;
		try {
			cclass = PlusUIPlugin.getDefault().getBundle().loadClass(classname);
			
			try {
				profileEditorContributorInst = (IProfileViewEditorContributor) cclass.newInstance();
			} catch (IllegalAccessException e) {			
				e.printStackTrace();
			} catch (InstantiationException e) {				
				e.printStackTrace();
			}			
		} catch (ClassNotFoundException e) {
			String namespace = config.getDeclaringExtension().getNamespaceIdentifier();
			Bundle pbundle = Platform.getBundle(namespace);
			try {
				cclass = pbundle.loadClass(classname);
				profileEditorContributorInst = (IProfileViewEditorContributor) cclass.newInstance();
			} catch (Exception | LinkageError ex) {
				cclass = null;
			}
		}
		// If instantiation threw after the class loaded, cclass is set but the instance is null,
		// so null is returned and the caller moves to the next element.
		if (cclass != null)
			// successfully obtained the class
			return profileEditorContributorInst;		
		return null;
	}
	
	/**
	 * Scans every workspace project and returns the property of the first open, existing project
	 * whose name matches exactly. A CoreException is printed and the scan goes on.
	 */
	public static String getProjectType(String projName) {
		QualifiedName qualifiedName = new QualifiedName(OUTLINE_POPULATOR_QUALIFIER, SQLOUTLINEVIEW_CONTRIBUTING_PRODUCT_PROJECTTYPE_KEY);
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i ++) {
			if (projects[i].exists() && projects[i].isOpen() && projects[i].getName().equals(projName)) {
				try {					
					// getPersistentProperty throws CoreException for a project that is missing or
					// closed, which is why exists and isOpen are checked first.
					if (projects[i].getPersistentProperty(qualifiedName) != null) { 
				        return projects[i].getPersistentProperty(qualifiedName);
					}
				} catch (CoreException e) {				
					e.printStackTrace();
				}
			}
		}			
		return null;
	}
}
