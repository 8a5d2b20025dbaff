package com.ibm.datatools.exprbuilder.categorymap.impl;

import com.ibm.datatools.exprbuilder.categorymap.CategoryMapFactory;
import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public class CategoryMapFactoryImpl extends EFactoryImpl implements CategoryMapFactory {
	/**
	 * Creates an instance of the factory.
	 * 
	 */
	public CategoryMapFactoryImpl() {
		// The package is attached later through the package constructor, which passes eINSTANCE as
		// its factory.
		super();
	}

	/**
	 * Creates an object from a class.
	 * 
	 */
	public EObject create(EClass aEClass) {
		// These literal IDs must stay in step with the EB_* classifier constants in
		// CategoryMapPackage. An EClass from another package with a colliding ID would be built as
		// the wrong type.
		switch (aEClass.getClassifierID()) {
			case 0 :
				return createEBCategory();
			case 1 :
				return createEBCategoryMap();
			case 2 :
				return createEBFunction();
			case 3 :
				return createEBTypedAttribute();
			default :
				// Any classifier ID outside 0 to 3 is rejected instead of returning null.
				throw new IllegalArgumentException(new StringBuilder().append("The class '").append(aEClass.getName()).append("' is not a valid classifier").toString());
		}
	}

	/**
	 * Returns a new object of class '<em>EB Category</em>'.
	 * 
	 */
	public EBCategory createEBCategory() {
		EBCategoryImpl ebCategory = new EBCategoryImpl();
		return ebCategory;
	}

	/**
	 * Returns a new object of class '<em>EB Category Map</em>'.
	 * 
	 */
	public EBCategoryMap createEBCategoryMap() {
		EBCategoryMapImpl ebCategoryMap = new EBCategoryMapImpl();
		return ebCategoryMap;
	}

	/**
	 * Returns a new object of class '<em>EB Function</em>'.
	 * 
	 */
	public EBFunction createEBFunction() {
		EBFunctionImpl ebFunction = new EBFunctionImpl();
		return ebFunction;
	}

	/**
	 * Returns a new object of class '<em>EB Typed Attribute</em>'.
	 * 
	 */
	public EBTypedAttribute createEBTypedAttribute() {
		EBTypedAttributeImpl ebTypedAttribute = new EBTypedAttributeImpl();
		return ebTypedAttribute;
	}

	/**
	 * Returns the package supported by this factory.
	 * 
	 */
	public CategoryMapPackage getCategoryMapPackage() {
		// The cast holds only because the package was built with this factory as its instance.
		return (CategoryMapPackage) getEPackage();
	}

	/**
	 * Returns the shared package instance.
	 */
	public static CategoryMapPackage getPackage() {
		return CategoryMapPackage.eINSTANCE;
	}

} //CategoryMapFactoryImpl
