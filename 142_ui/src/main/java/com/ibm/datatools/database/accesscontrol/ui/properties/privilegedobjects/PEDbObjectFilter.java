/*
 * Decides whether the privileges property section is shown for a selected object. Filters
 * contributed through the PropertySectionFilterExtension extension point, whose target matches
 * this filter's section name, can veto the section: if any of them accepts the object, select
 * returns false. The contributed filters are loaded on the first select call into a static set
 * that every instance reuses afterwards.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.privilegedobjects;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

public class PEDbObjectFilter extends DataToolsFilter {
	/**
	 * These are attribute names on each extension element: target is compared with the section
	 * name, and class names the filter to instantiate.
	 */
	private static final String TARGET = "target";
	private static final String CLASS = "class";
	private String section;
	private static Set<DataToolsFilter> extensions=null;
	
	public PEDbObjectFilter() {
		// Uses this class's fully qualified name as the section, so a contribution must name that
		// class as its target.
		this(PEDbObjectFilter.class);
	}
	
	public PEDbObjectFilter(String section) {
		this.section = section;
	}
	
	/** Create PEFilter with class name as section name*/
	public PEDbObjectFilter(Class<?> sectionClass) {
		this.section = sectionClass.getName();
	}
	
	public Set<DataToolsFilter> getExtensions() {
		return PEDbObjectFilter.extensions;
	}
	
	public void setExtentions(Set<DataToolsFilter> set){
		PEDbObjectFilter.extensions = set;
	}
	
	/**
	 * Decides whether the privileges section applies to the given selection.
	 * Returns false if any registered filter extension accepts the selection;
	 * otherwise returns true only for a supported privileged object that
	 * belongs to a resource set.
	 */
	@Override
	public boolean select(Object toTest) {
		// Loads the filters lazily; an empty set is stored as well, so the registry is read only
		// once.
		if (getExtensions()==null) {
			setExtentions(initializeExtensionSet(this.section));
		} 
		
		for (DataToolsFilter extension : getExtensions()) {
			if (extension.select(toTest)) {
				return false;
			}
		}
		EObject eObj = getObject (toTest);
		
		if (eObj!=null)
			if (PrivilegeUtilities.isSupportedPrivilegedDbObject(eObj))
				return EMFUtilities.hasResourceInResourceSet(eObj);
			else
				return false;
		return false; 
	}
	
	private static Set<DataToolsFilter> initializeExtensionSet(String section) {
		Set<DataToolsFilter> set = new HashSet<DataToolsFilter>();
		IExtensionPoint xp = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.database.accesscontrol.ui", "PropertySectionFilterExtension");
		if (xp != null) {
			IConfigurationElement [] elements = xp.getConfigurationElements();
			for (int i = 0; i < elements.length; i++) {
				IConfigurationElement element = elements[i];
				String target = element.getAttribute(PEDbObjectFilter.TARGET);
				// Elements with another target are skipped. A contribution that fails to
				// instantiate, or that is not a DataToolsFilter, is dropped without error, and a
				// missing extension point gives an empty set.
				if (section.equals(target)) {
					try {
						Object extension = element.createExecutableExtension(PEDbObjectFilter.CLASS);
						if (extension instanceof DataToolsFilter) {
							set.add((DataToolsFilter)extension);
						}
					} catch (Exception e) {}

				}
			}
		}
		return set;
	}
}
