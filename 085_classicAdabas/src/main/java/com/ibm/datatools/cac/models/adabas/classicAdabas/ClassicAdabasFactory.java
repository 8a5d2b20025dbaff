package com.ibm.datatools.cac.models.adabas.classicAdabas;

import com.ibm.datatools.cac.models.adabas.classicAdabas.impl.ClassicAdabasFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory that creates the classic adabas classes
 */
public interface ClassicAdabasFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	ClassicAdabasFactory eINSTANCE = ClassicAdabasFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Adabas File</em>'.
	 */
	AdabasFile createAdabasFile();

	/**
	 * Returns a new object of class '<em>Adabas Field</em>'.
	 */
	AdabasField createAdabasField();

	/**
	 * Returns a new object of class '<em>KField</em>'.
	 */
	KField createKField();

	/**
	 * Returns the package supported by this factory.
	 */
	ClassicAdabasPackage getClassicAdabasPackage();

}
