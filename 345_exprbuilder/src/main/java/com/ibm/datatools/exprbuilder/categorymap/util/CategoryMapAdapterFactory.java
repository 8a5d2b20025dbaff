package com.ibm.datatools.exprbuilder.categorymap.util;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The Adapter Factory for the model
 * 
 * @see com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage
 * @generated
 */
public class CategoryMapAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package
	 * 
	 * @generated
	 */
	protected static CategoryMapPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory
	 * 
	 * @generated
	 */
	public CategoryMapAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = CategoryMapPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			if (((EObject)object).eClass().getEPackage() == modelPackage)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		return false;
	}

	/**
	 * The switch the delegates to the <code>createXXX</code> methods
	 * 
	 * @generated
	 */
	protected CategoryMapSwitch modelSwitch = new CategoryMapSwitch()
	{
		public Object caseEBCategory(EBCategory object)
		{
			return createEBCategoryAdapter();
		}

		public Object caseEBCategoryMap(EBCategoryMap object)
		{
			return createEBCategoryMapAdapter();
		}

		public Object caseEBFunction(EBFunction object)
		{
			return createEBFunctionAdapter();
		}

		public Object caseEBTypedAttribute(EBTypedAttribute object)
		{
			return createEBTypedAttributeAdapter();
		}

		public Object caseEBElement(EBElement object)
		{
			return createEBElementAdapter();
		}

		public Object caseEBElementContainer(EBElementContainer object)
		{
			return createEBElementContainerAdapter();
		}

		public Object defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates a adapter for the <code>target</code>
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target)
	{
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategory <em>EB Category</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.categorymap.util.CategoryMapSwitch#caseEBCategory(EBCategory)
	 * @generated
	 */
	public Adapter createEBCategoryAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap <em>EB Category Map</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.categorymap.util.CategoryMapSwitch#caseEBCategoryMap(EBCategoryMap)
	 * @generated
	 */
	public Adapter createEBCategoryMapAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.exprbuilder.categorymap.EBFunction <em>EB Function</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.categorymap.util.CategoryMapSwitch#caseEBFunction(EBFunction)
	 * @generated
	 */
	public Adapter createEBFunctionAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute <em>EB Typed Attribute</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.categorymap.util.CategoryMapSwitch#caseEBTypedAttribute(EBTypedAttribute)
	 * @generated
	 */
	public Adapter createEBTypedAttributeAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.exprbuilder.EBElement <em>EB Element</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.categorymap.util.CategoryMapSwitch#caseEBElement(EBElement)
	 * @generated
	 */
	public Adapter createEBElementAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.exprbuilder.EBElementContainer <em>EB Element Container</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.datatools.exprbuilder.categorymap.util.CategoryMapSwitch#caseEBElementContainer(EBElementContainer)
	 * @generated
	 */
	public Adapter createEBElementContainerAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
