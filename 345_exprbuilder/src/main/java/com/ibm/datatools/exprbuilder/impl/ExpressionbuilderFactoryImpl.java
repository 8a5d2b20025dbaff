package com.ibm.datatools.exprbuilder.impl;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ExpressionbuilderFactoryImpl extends EFactoryImpl implements ExpressionbuilderFactory
{


	/**
	 * Creates an instance of the given class, chosen by its classifier ID.
	 */
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case 0:
			{
				return createEBElementContainer();
			}
			case 1:
			{
				return createEBRoot();
			}
			case 2:
			{
				return createEBElement();
			}
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}

	/**
	 * Creates a new '<em><b>EB Element Container</b></em>' meta object.
	 * <!-- begin-user-doc --> 
	 * Creates a new '<em>EB Element Container</em>' meta object.
	 * <!-- end-user-doc -->
	 * @return a new '<em>EB Element Container</em>' meta object.
	 * 
	 */
	@Override
	public EBElementContainer createEBElementContainer()
	{
		EBElementContainerImpl ebElementContainer = new EBElementContainerImpl();
		return ebElementContainer;
	}

	/**
	 * Creates a new '<em><b>EB Root</b></em>' meta object.
	 * <!-- begin-user-doc --> 
	 * Creates a new '<em>EB Root</em>' meta object.
	 * <!-- end-user-doc -->
	 * @return a new '<em>EB Root</em>' meta object.
	 * 
	 */
	@Override
	public EBRoot createEBRoot()
	{
		EBRootImpl ebRoot = new EBRootImpl();
		return ebRoot;
	}

	/**
	 * Creates a new '<em><b>EB Element</b></em>' meta object.
	 * <!-- begin-user-doc --> 
	 * Creates a new '<em>EB Element</em>' meta object.
	 * <!-- end-user-doc -->
	 * @return a new '<em>EB Element</em>' meta object.
	 * 
	 */
	@Override
	public EBElement createEBElement()
	{
		EBElementImpl ebElement = new EBElementImpl();
		return ebElement;
	}

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc --> 
	 * Returns the package for this factory.
	 * <!-- end-user-doc -->
	 * @return the package for this factory.
	 * 
	 */
	@Override
	public ExpressionbuilderPackage getExpressionbuilderPackage()
	{
		return (ExpressionbuilderPackage)getEPackage();
	}

	/**
	 * Returns the registered expression builder package.
	 */
	public static ExpressionbuilderPackage getPackage()
	{
		return ExpressionbuilderPackage.eINSTANCE;
	}

}
