package com.ibm.datatools.exprbuilder.categorymap.impl;

import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>EB Category Map</b></em>'.
 */
public class EBCategoryMapImpl extends EObjectImpl implements EBCategoryMap {
	/**
	 * The cached value of the '{@link #getCategoryList() <em>Category List</em>}' containment reference list.
	 * 
	 */
	protected EList categoryList = null;

	/**
	 * Instances are meant to come from the factory.
	 */
	protected EBCategoryMapImpl() {
		super();
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap <em>EB Category Map</em>}'.
	 * 
	 */
	protected EClass eStaticClass() {
		return CategoryMapPackage.eINSTANCE.getEBCategoryMap();
	}

	/**
	 * Returns the value of the '<em><b>Category List</b></em>' containment reference list.
	 * 
	 */
	public EList getCategoryList() {
		if (categoryList == null) {
			// Containment list: adding a category moves it out of its previous container, and the
			// element type is restricted to EBCategory.
			categoryList = new EObjectContainmentEList(EBCategory.class, this, CategoryMapPackage.EB_CATEGORY_MAP__CATEGORY_LIST);
		}
		return categoryList;
	}

	/**
	 * Inverse remove the model object '<em><b>EB Category Map</b></em>'.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A negative featureID means this map is being detached from its own container.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case CategoryMapPackage.EB_CATEGORY_MAP__CATEGORY_LIST :
					// Removes the category without sending a second inverse notification back to
					// it.
					return ((InternalEList) getCategoryList()).basicRemove(otherEnd, msgs);
				default :
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Dynamically get the model object '<em><b>EB Category Map</b></em>'.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY_MAP__CATEGORY_LIST :
				return getCategoryList();
			default :
				return eDynamicGet(eFeature, resolve);
		}
	}

	/**
	 * Dynamically set the model object '<em><b>EB Category Map</b></em>'.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY_MAP__CATEGORY_LIST :
				// Clearing first removes the old categories from containment before the new ones
				// are adopted. A null newValue throws after the clear.
				getCategoryList().clear();
				getCategoryList().addAll((Collection) newValue);
				return;
			default :
				eDynamicSet(eFeature, newValue);
				return;
		}
	}

	/**
	 * Dynamically unset the model object '<em><b>EB Category Map</b></em>'.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY_MAP__CATEGORY_LIST :
				getCategoryList().clear();
				return;
			default :
				eDynamicUnset(eFeature);
				return;
		}
	}

	/**
	 * Dynamically check the model object '<em><b>EB Category Map</b></em>'.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case CategoryMapPackage.EB_CATEGORY_MAP__CATEGORY_LIST :
				// A null or empty list counts as unset, so an empty category list is not
				// serialized.
				return categoryList != null && !categoryList.isEmpty();
			default :
				return eDynamicIsSet(eFeature);
		}
	}

} //EBCategoryMapImpl
