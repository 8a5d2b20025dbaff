package com.ibm.datatools.internal.compare;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The virtual properties per class: the privileges of SQL objects and the privileges
 * authorization ids received, plus those contributed to the extension point
 * com.ibm.datatools.compare.virtualProperty (elements "virtualProperty" with "package", "eClass",
 * "name" and "references", a comma separated list of the class's reference names).
 */
public class VirtualPropertyRegistry {

	public static final VirtualPropertyRegistry INSTANCE = new VirtualPropertyRegistry();

	private List descriptors;

	private VirtualPropertyRegistry() {
	}

	/**
	 * @return the virtual properties of eClass (those registered for it or a supertype); the
	 *         references they cover are not compared on their own
	 */
	public Collection getOverriddenCompareItemDescriptors(EObject ancestor, EObject left, EObject right, EClass eClass) {
		List result = new ArrayList();
		for (Iterator it = getDescriptors().iterator(); it.hasNext();) {
			VirtualPropertyItemDescriptor d = (VirtualPropertyItemDescriptor) it.next();
			if (eClass != null && d.getEClass().isSuperTypeOf(eClass)) {
				result.add(d);
			}
		}
		return result;
	}

	/** @return true when a virtual property of eClass covers the feature */
	public boolean isOverridden(EClass eClass, EStructuralFeature feature) {
		for (Iterator it = getOverriddenCompareItemDescriptors(null, null, null, eClass).iterator(); it.hasNext();) {
			EReference[] refs = ((VirtualPropertyItemDescriptor) it.next()).getEReferences();
			for (int i = 0; i < refs.length; i++) {
				if (refs[i] == feature) {
					return true;
				}
			}
		}
		return false;
	}

	private synchronized List getDescriptors() {
		if (descriptors == null) {
			descriptors = new ArrayList();
			descriptors.add(new SQLPrivilegesItemDescriptor());
			descriptors.add(new AuthIdReceivedPrivilegesItemDescriptor());
			IConfigurationElement[] elements = ExtensionElements.get("virtualProperty"); //$NON-NLS-1$
			for (int i = 0; i < elements.length; i++) {
				EClass eClass = ExtensionElements.getEClass(elements[i]);
				String refNames = elements[i].getAttribute("references"); //$NON-NLS-1$
				if (eClass == null || refNames == null) {
					continue;
				}
				List refs = new ArrayList();
				String[] names = refNames.split(","); //$NON-NLS-1$
				for (int j = 0; j < names.length; j++) {
					EStructuralFeature f = eClass.getEStructuralFeature(names[j].trim());
					if (f instanceof EReference) {
						refs.add(f);
					}
				}
				String name = elements[i].getAttribute("name"); //$NON-NLS-1$
				descriptors.add(new VirtualPropertyItemDescriptor(name == null ? refNames : name, eClass,
						(EReference[]) refs.toArray(new EReference[refs.size()])));
			}
		}
		return descriptors;
	}
}
