// Stand-in for com.ibm.xtools.mmi.core.util.MMICoreUtil of the model mapping core (another product, not
// served): makes mapped elements, UML elements that are ITargets (models, packages, classes, components,
// properties, associations, dependencies and component realizations; any other kind is made a plain UML element).
package com.ibm.xtools.mmi.core.util;

import com.ibm.xtools.mmi.core.internal.target.TargetAssociation;
import com.ibm.xtools.mmi.core.internal.target.TargetClass;
import com.ibm.xtools.mmi.core.internal.target.TargetComponent;
import com.ibm.xtools.mmi.core.internal.target.TargetDependency;
import com.ibm.xtools.mmi.core.internal.target.TargetModel;
import com.ibm.xtools.mmi.core.internal.target.TargetPackage;
import com.ibm.xtools.mmi.core.internal.target.TargetProperty;
import com.ibm.xtools.mmi.core.internal.target.TargetRealization;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

public final class MMICoreUtil {

	private MMICoreUtil() {
	}

	/** A new mapped element of the kind (not yet activated). */
	public static EObject create(EClass kind) {
		UMLPackage uml = UMLPackage.eINSTANCE;
		if (kind == uml.getModel()) {
			return new TargetModel();
		}
		if (kind == uml.getPackage()) {
			return new TargetPackage();
		}
		if (kind == uml.getClass_()) {
			return new TargetClass();
		}
		if (kind == uml.getComponent()) {
			return new TargetComponent();
		}
		if (kind == uml.getProperty()) {
			return new TargetProperty();
		}
		if (kind == uml.getAssociation()) {
			return new TargetAssociation();
		}
		if (kind == uml.getDependency()) {
			return new TargetDependency();
		}
		if (kind == uml.getComponentRealization()) {
			return new TargetRealization();
		}
		return UMLFactory.eINSTANCE.create(kind);
	}
}
