/*
 * Implements the EB Category model object. It inherits label, insert text, help text,
 * auto-complete insert text, a child list and a supports-auto-complete flag from
 * EBElementContainerImpl, and adds a routineNameList of unique strings. The reflective eGet, eSet,
 * eUnset and eIsSet methods map feature IDs 0 to 6 from CategoryMapPackage onto the typed
 * accessors, and send any other feature to EMF's dynamic handling. eStaticClass ties each instance
 * to the EClass that CategoryMapPackageImpl.init builds.
 */
package com.ibm.datatools.exprbuilder.categorymap.impl;

import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.impl.EBElementContainerImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EB Category</b></em>'.
 */
public class EBCategoryImpl extends EBElementContainerImpl implements EBCategory {
	/**
	 * The cached value of the '{@link #getRoutineNameList() <em>Routine Name List</em>}' attribute list.
	 * 
	 */
	protected EList routineNameList = null;

	/**
	 * Protected, so instances come from CategoryMapFactoryImpl.createEBCategory or from
	 * create(EClass) with classifier ID 0.
	 */
	protected EBCategoryImpl() {
		super();
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategory <em>EB Category</em>}'.
	 * 
	 */
	protected EClass eStaticClass() {
		// The first read of CategoryMapPackage.eINSTANCE runs CategoryMapPackageImpl.init, which
		// builds this EClass with the EBElementContainer supertype and the routineNameList
		// attribute.
		return CategoryMapPackage.eINSTANCE.getEBCategory();
	}

	/**
	 * Returns the value of the '<em><b>Routine Name List</b></em>' attribute list.
	 * 
	 */
	public EList getRoutineNameList() {
		// The list is created on first access, so a category whose list was never read keeps a
		// null field; eIsSet and toString read that field directly instead of calling this getter.
		if (routineNameList == null) {
			// A unique data-type list ignores a string that is already present, and it tags its
			// change notifications with feature ID 6 (EB_CATEGORY__ROUTINE_NAME_LIST).
			routineNameList = new EDataTypeUniqueEList(String.class, this, CategoryMapPackage.EB_CATEGORY__ROUTINE_NAME_LIST);
		}
		return routineNameList;
	}

	/**
	 * Inverse remove the model object '<em><b>EB Category</b></em>'.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A negative featureID refers to the container's side of the link, so the else branch
		// detaches this object from its container. Of this class's features, only childList holds
		// contained objects that need an inverse remove.
		if (featureID >= 0) {
			// Converts an ID that is numbered relative to baseClass into this class's own feature
			// numbering.
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case CategoryMapPackage.EB_CATEGORY__CHILD_LIST:
					return ((InternalEList) getChildList()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Dynamically get the model object '<em><b>EB Category</b></em>'.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// IDs 0 to 5 are the inherited features and 6 is routineNameList, which is why
		// EB_CATEGORY_FEATURE_COUNT is 7.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY__LABEL :
				return getLabel();
			case CategoryMapPackage.EB_CATEGORY__INSERT_TEXT :
				return getInsertText();
			case CategoryMapPackage.EB_CATEGORY__HELP_TEXT :
				return getHelpText();
			case CategoryMapPackage.EB_CATEGORY__AUTO_COMPLETE_INSERT_TEXT :
				return getAutoCompleteInsertText();
			case CategoryMapPackage.EB_CATEGORY__CHILD_LIST :
				return getChildList();
			case CategoryMapPackage.EB_CATEGORY__SUPPORTS_AUTO_COMPLETE :
				return getSupportsAutoComplete();
			case CategoryMapPackage.EB_CATEGORY__ROUTINE_NAME_LIST :
				return getRoutineNameList();
			default :
				return eDynamicGet(eFeature, resolve);
		}
	}

	/**
	 * Dynamically set the model object '<em><b>EB Category</b></em>'.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY__LABEL :
				setLabel((String) newValue);
				return;
			case CategoryMapPackage.EB_CATEGORY__INSERT_TEXT :
				setInsertText((String) newValue);
				return;
			case CategoryMapPackage.EB_CATEGORY__HELP_TEXT :
				setHelpText((String) newValue);
				return;
			case CategoryMapPackage.EB_CATEGORY__AUTO_COMPLETE_INSERT_TEXT :
				setAutoCompleteInsertText((String) newValue);
				return;
			case CategoryMapPackage.EB_CATEGORY__CHILD_LIST :
				// List features are replaced as a whole. For example, setting ["A","B"] on a list
				// holding ["B","C"] leaves ["A","B"]. A value that is not a Collection fails at
				// the cast.
				getChildList().clear();
				getChildList().addAll((Collection) newValue);
				return;
			case CategoryMapPackage.EB_CATEGORY__SUPPORTS_AUTO_COMPLETE :
				setSupportsAutoComplete((Boolean) newValue);
				return;
			case CategoryMapPackage.EB_CATEGORY__ROUTINE_NAME_LIST :
				// Duplicates in newValue collapse because the list is unique, so ["X","X"] ends as
				// ["X"].
				getRoutineNameList().clear();
				getRoutineNameList().addAll((Collection) newValue);
				return;
			default :
				eDynamicSet(eFeature, newValue);
				return;
		}
	}

	/**
	 * Dynamically unset the model object '<em><b>EB Category</b></em>'.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY__LABEL :
				// Each scalar feature returns to its default constant, which the supertype
				// declares.
				setLabel(LABEL_EDEFAULT);
				return;
			case CategoryMapPackage.EB_CATEGORY__INSERT_TEXT :
				setInsertText(INSERT_TEXT_EDEFAULT);
				return;
			case CategoryMapPackage.EB_CATEGORY__HELP_TEXT :
				setHelpText(HELP_TEXT_EDEFAULT);
				return;
			case CategoryMapPackage.EB_CATEGORY__AUTO_COMPLETE_INSERT_TEXT :
				setAutoCompleteInsertText(AUTO_COMPLETE_INSERT_TEXT_EDEFAULT);
				return;
			case CategoryMapPackage.EB_CATEGORY__CHILD_LIST :
				getChildList().clear();
				return;
			case CategoryMapPackage.EB_CATEGORY__SUPPORTS_AUTO_COMPLETE :
				setSupportsAutoComplete(SUPPORTS_AUTO_COMPLETE_EDEFAULT);
				return;
			case CategoryMapPackage.EB_CATEGORY__ROUTINE_NAME_LIST :
				getRoutineNameList().clear();
				return;
			default :
				eDynamicUnset(eFeature);
				return;
		}
	}

	/**
	 * Dynamically check the model object '<em><b>EB Category</b></em>'.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY__LABEL :
				// A scalar counts as set only when it differs from its default, and the comparison
				// avoids a null dereference whether or not the default is null.
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case CategoryMapPackage.EB_CATEGORY__INSERT_TEXT :
				return INSERT_TEXT_EDEFAULT == null ? insertText != null : !INSERT_TEXT_EDEFAULT.equals(insertText);
			case CategoryMapPackage.EB_CATEGORY__HELP_TEXT :
				return HELP_TEXT_EDEFAULT == null ? helpText != null : !HELP_TEXT_EDEFAULT.equals(helpText);
			case CategoryMapPackage.EB_CATEGORY__AUTO_COMPLETE_INSERT_TEXT :
				return AUTO_COMPLETE_INSERT_TEXT_EDEFAULT == null ? autoCompleteInsertText != null : !AUTO_COMPLETE_INSERT_TEXT_EDEFAULT.equals(autoCompleteInsertText);
			case CategoryMapPackage.EB_CATEGORY__CHILD_LIST :
				// A list counts as set only if it exists and is non-empty, so after eUnset clears
				// it, eIsSet reports false.
				return childList != null && !childList.isEmpty();
			case CategoryMapPackage.EB_CATEGORY__SUPPORTS_AUTO_COMPLETE :
				return SUPPORTS_AUTO_COMPLETE_EDEFAULT == null ? supportsAutoComplete != null : !SUPPORTS_AUTO_COMPLETE_EDEFAULT.equals(supportsAutoComplete);
			case CategoryMapPackage.EB_CATEGORY__ROUTINE_NAME_LIST :
				return routineNameList != null && !routineNameList.isEmpty();
			default :
				return eDynamicIsSet(eFeature);
		}
	}

	/**
	 * The string representation of the model object '<em><b>EB Category</b></em>'.
	 */
	public String toString() {
		// A proxy prints only the base form and skips the attribute values.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (routineNameList: ");
		// A list that was never accessed prints as "null".
		result.append(routineNameList);
		result.append(')');
		return result.toString();
	}

} //EBCategoryImpl
