package com.ibm.datatools.exprbuilder.categorymap.util;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage;
import com.ibm.datatools.exprbuilder.categorymap.EBCategory;
import com.ibm.datatools.exprbuilder.categorymap.EBCategoryMap;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.categorymap.EBTypedAttribute;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 * @see com.ibm.datatools.exprbuilder.categorymap.CategoryMapPackage
 * @generated
 */
public class CategoryMapSwitch
{
	/**
	 * The cached model package
	 * 
	 * @generated
	 */
	protected static CategoryMapPackage modelPackage;

	/**
	 * Creates an instance of the switch
	 * 
	 * @generated
	 */
	public CategoryMapSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = CategoryMapPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one
	 * returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject)
	{
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one
	 * returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject)
	{
		if (theEClass.eContainer() == modelPackage)
		{
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else
		{
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one
	 * returns a non null result; it yields that result.
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case 0 : // EBCategory
			{
				EBCategory ebCategory = (EBCategory)theEObject;
				Object result = caseEBCategory(ebCategory);
				if (result == null)
					result = caseEBElementContainer(ebCategory);
				if (result == null)
					result = caseEBElement(ebCategory);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 1 : // EBCategoryMap
			{
				EBCategoryMap ebCategoryMap = (EBCategoryMap)theEObject;
				Object result = caseEBCategoryMap(ebCategoryMap);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 2 : // EBFunction
			{
				EBFunction ebFunction = (EBFunction)theEObject;
				Object result = caseEBFunction(ebFunction);
				if (result == null)
					result = caseEBElement(ebFunction);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case 3 : // EBTypedAttribute
			{
				EBTypedAttribute ebTypedAttribute = (EBTypedAttribute)theEObject;
				Object result = caseEBTypedAttribute(ebTypedAttribute);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			default :
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpretting the object as an instance of 'EB Category'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpretting the object as an instance of 'EB Category'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseEBCategory(EBCategory object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of 'EB Category Map'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpretting the object as an instance of 'EB Category Map'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseEBCategoryMap(EBCategoryMap object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of 'EB Function'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpretting the object as an instance of 'EB Function'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseEBFunction(EBFunction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of 'EB Typed Attribute'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpretting the object as an instance of 'EB Typed Attribute'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseEBTypedAttribute(EBTypedAttribute object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of 'EB Element'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpretting the object as an instance of 'EB Element'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseEBElement(EBElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of 'EB Element Container'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpretting the object as an instance of 'EB Element Container'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object caseEBElementContainer(EBElementContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object)
	{
		return null;
	}

}
