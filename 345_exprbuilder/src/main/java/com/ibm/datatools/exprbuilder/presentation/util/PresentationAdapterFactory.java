/*
 * Supplies EMF adapters for objects of the presentation model package. isFactoryForType tells
 * which objects belong to it, and createAdapter passes the target to a type switch whose matching
 * case calls one of the create methods, all of which return null here.
 */
package com.ibm.datatools.exprbuilder.presentation.util;

import com.ibm.datatools.exprbuilder.presentation.EBElementPresentation;
import com.ibm.datatools.exprbuilder.presentation.EBPresentation;
import com.ibm.datatools.exprbuilder.presentation.PresentationPackage;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class PresentationAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances and set from PresentationPackage.eINSTANCE by the first constructor
	 * call.
	 */
	protected static PresentationPackage modelPackage;

	public PresentationAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = PresentationPackage.eINSTANCE;
		}
	}

	/**
	 * True for the package itself or for an EObject whose class it declares; anything else, null
	 * included, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage)
				return true;
			else
				return false;
		}
		return false;
	}

	protected PresentationSwitch modelSwitch = new PresentationSwitch() {
		public Object caseEBElementPresentationMapEntry(Map.Entry object) {
			return createEBElementPresentationMapEntryAdapter();
		}

		public Object caseEBPresentation(EBPresentation object) {
			return createEBPresentationAdapter();
		}

		public Object caseEBElementPresentation(EBElementPresentation object) {
			return createEBElementPresentationAdapter();
		}

		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * A target that is not an EObject makes the cast throw ClassCastException.
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createEBElementPresentationMapEntryAdapter() {
		return null;
	}

	public Adapter createEBPresentationAdapter() {
		return null;
	}

	public Adapter createEBElementPresentationAdapter() {
		return null;
	}

	/**
	 * Reached through defaultCase for classes without their own case.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
