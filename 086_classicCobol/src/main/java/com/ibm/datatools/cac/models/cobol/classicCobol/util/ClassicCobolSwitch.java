/*
 * Dispatches a model object to the case method of its class in the COBOL copybook model. If that
 * method returns null, it tries the case methods of the object's supertypes and finally
 * defaultCase. Every case method here returns null, so a subclass overrides the ones it needs, and
 * the first non-null result ends the search.
 */
package com.ibm.datatools.cac.models.cobol.classicCobol.util;

import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value;
import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolPackage;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The switch of the model: calls the case method of an object's class, then those of its super
 * types, until one gives a non-null result, else defaultCase.
 */
public class ClassicCobolSwitch extends Switch<Object> {
	/**
	 * Static, so every switch instance shares the same package, taken from the first construction.
	 */
	protected static ClassicCobolPackage modelPackage;

	public ClassicCobolSwitch() {
		if (modelPackage == null) {
			modelPackage = ClassicCobolPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Compares by identity: only objects whose class belongs to this package instance reach
		// the switch below.
		return ePackage == modelPackage;
	}

	@Override
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		// A copybook object tries its own case, then the named-element case, then the
		// model-element case.
		case ClassicCobolPackage.COPYBOOK_OBJECT: {
			CopybookObject copybookObject = (CopybookObject) theEObject;
			Object result = caseCopybookObject(copybookObject);
			if (result == null) result = caseENamedElement(copybookObject);
			if (result == null) result = caseEModelElement(copybookObject);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		// An 88 value has no named-element step: after its own case it goes straight to the
		// model-element case.
		case ClassicCobolPackage.COPYBOOK88_VALUE: {
			Copybook88Value copybook88Value = (Copybook88Value) theEObject;
			Object result = caseCopybook88Value(copybook88Value);
			if (result == null) result = caseEModelElement(copybook88Value);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		default:
			// Class IDs not listed above go straight to defaultCase, which also returns null here.
			return defaultCase(theEObject);
		}
	}

	public Object caseCopybookObject(CopybookObject object) {
		return null;
	}

	public Object caseENamedElement(ENamedElement object) {
		return null;
	}

	public Object caseEModelElement(EModelElement object) {
		return null;
	}

	public Object caseCopybook88Value(Copybook88Value object) {
		return null;
	}

	@Override
	public Object defaultCase(EObject object) {
		return null;
	}
}
