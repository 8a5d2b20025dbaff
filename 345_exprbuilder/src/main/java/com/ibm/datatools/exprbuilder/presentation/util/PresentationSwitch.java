package com.ibm.datatools.exprbuilder.presentation.util;

import com.ibm.datatools.exprbuilder.presentation.EBElementPresentation;
import com.ibm.datatools.exprbuilder.presentation.EBPresentation;
import com.ibm.datatools.exprbuilder.presentation.PresentationPackage;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the presentation model's inheritance hierarchy: calls the case method of
 * each class of the model object until one returns a result.
 *
 * @see com.ibm.datatools.exprbuilder.presentation.PresentationPackage
 * @generated
 */
public class PresentationSwitch {

	protected static PresentationPackage modelPackage;

	public PresentationSwitch() {
		if (modelPackage == null) {
			modelPackage = PresentationPackage.eINSTANCE;
		}
	}

	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case PresentationPackage.EB_ELEMENT_PRESENTATION_MAP_ENTRY: {
				Map.Entry ebElementPresentationMapEntry = (Map.Entry)theEObject;
				Object result = caseEBElementPresentationMapEntry(ebElementPresentationMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PresentationPackage.EB_PRESENTATION: {
				EBPresentation ebPresentation = (EBPresentation)theEObject;
				Object result = caseEBPresentation(ebPresentation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PresentationPackage.EB_ELEMENT_PRESENTATION: {
				EBElementPresentation ebElementPresentation = (EBElementPresentation)theEObject;
				Object result = caseEBElementPresentation(ebElementPresentation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public Object caseEBElementPresentationMapEntry(Map.Entry object) {
		return null;
	}

	public Object caseEBPresentation(EBPresentation object) {
		return null;
	}

	public Object caseEBElementPresentation(EBElementPresentation object) {
		return null;
	}

	public Object defaultCase(EObject object) {
		return null;
	}
}
