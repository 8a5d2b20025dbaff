package com.ibm.datatools.metadata.mapping.ui.outlineview;

import com.ibm.datatools.metadata.mapping.ui.outlineview.impl.OutlineviewFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 *  
 */
public interface OutlineviewFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	OutlineviewFactory eINSTANCE = new OutlineviewFactoryImpl();

	/**
	 * Returns a new object of class '<em>Mapping Content Provider</em>'.
	 * @return a new object of class '<em>Mapping Content Provider</em>'.
	 */
	MappingContentProvider createMappingContentProvider();

	/**
	 * Returns a new object of class '<em>Outline View Tree Model</em>'.
	 * @return a new object of class '<em>Outline View Tree Model</em>'.
	 */
	OutlineViewTreeModel createOutlineViewTreeModel();

	/**
	 * Returns a new object of class '<em>Outline View Tree Node</em>'.
	 * @return a new object of class '<em>Outline View Tree Node</em>'.
	 */
	OutlineViewTreeNode createOutlineViewTreeNode();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	OutlineviewPackage getOutlineviewPackage();

} // OutlineviewFactory
