/*
 * Expression property tester that answers true only when the receiver is an EObject whose EClass
 * is exactly one of eleven MartPackage classes; the method name, arguments and expected value are
 * ignored.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.MartPackage;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class MartDomainModelElementTester extends PropertyTester {

	public boolean test(Object receiver, String method, Object[] args,
			Object expectedValue) {
		// A receiver that is not an EObject, including null, fails this instanceof test and yields
		// false.
		if (false == receiver instanceof EObject) {
			return false;
		}
		EClass eClass = ((EObject) receiver).eClass();
		// Each check compares by identity, so an EClass that merely extends one of these listed
		// classes does not match.
		if (eClass == MartPackage.eINSTANCE.getColumn()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getReferenceColumnType()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getDocumentRoot()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getGuiConfig()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getMartModel()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getMart()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getReference()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getTable()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getPKColumn()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getNonPKColumn()) {
			return true;
		}
		if (eClass == MartPackage.eINSTANCE.getFKColumn()) {
			return true;
		}
		return false;
	}
}
