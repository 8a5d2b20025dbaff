package com.ibm.datatools.exprbuilder.categorymap;

import com.ibm.datatools.exprbuilder.categorymap.impl.CategoryMapFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface CategoryMapFactory extends EFactory
{
	/**
	 * Shared factory instance; creating it triggers nothing else here, but its package is resolved
	 * lazily through the registry, so eINSTANCE of the package must be initialized before model
	 * objects are used.
	 */
	CategoryMapFactory eINSTANCE = new CategoryMapFactoryImpl();

	/**
	 * Returns a new object of class '<em>EB Category</em>'.
	 * 
	 */
	EBCategory createEBCategory();

	/**
	 * Returns a new object of class '<em>EB Category Map</em>'.
	 * 
	 */
	EBCategoryMap createEBCategoryMap();

	/**
	 * Returns a new object of class '<em>EB Function</em>'.
	 * 
	 */
	EBFunction createEBFunction();

	/**
	 * Returns a new object of class '<em>EB Typed Attribute</em>'.
	 * 
	 */
	EBTypedAttribute createEBTypedAttribute();

	/**
	 * Returns the package supported by this factory.
	 * 
	 */
	CategoryMapPackage getCategoryMapPackage();

}
