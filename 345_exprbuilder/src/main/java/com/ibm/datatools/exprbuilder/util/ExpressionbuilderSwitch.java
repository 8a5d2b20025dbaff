package com.ibm.datatools.exprbuilder.util;

import com.ibm.datatools.exprbuilder.EBElement;
import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: calls the case method of each class of
 * the model object, from the class itself up its super types, until one returns a result.
 *
 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage
 * @generated
 */
public class ExpressionbuilderSwitch
{
	protected static ExpressionbuilderPackage modelPackage;

	public ExpressionbuilderSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = ExpressionbuilderPackage.eINSTANCE;
		}
	}

	public Object doSwitch(EObject theEObject)
	{
		return doSwitch(theEObject.eClass(), theEObject);
	}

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

	protected Object doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
			case ExpressionbuilderPackage.EB_ELEMENT_CONTAINER :
			{
				EBElementContainer ebElementContainer = (EBElementContainer)theEObject;
				Object result = caseEBElementContainer(ebElementContainer);
				if (result == null)
					result = caseEBElement(ebElementContainer);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case ExpressionbuilderPackage.EB_ROOT :
			{
				EBRoot ebRoot = (EBRoot)theEObject;
				Object result = caseEBRoot(ebRoot);
				if (result == null)
					result = caseEBElementContainer(ebRoot);
				if (result == null)
					result = caseEBElement(ebRoot);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			case ExpressionbuilderPackage.EB_ELEMENT :
			{
				EBElement ebElement = (EBElement)theEObject;
				Object result = caseEBElement(ebElement);
				if (result == null)
					result = defaultCase(theEObject);
				return result;
			}
			default :
				return defaultCase(theEObject);
		}
	}

	public Object caseEBElementContainer(EBElementContainer object)
	{
		return null;
	}

	public Object caseEBRoot(EBRoot object)
	{
		return null;
	}

	public Object caseEBElement(EBElement object)
	{
		return null;
	}

	public Object defaultCase(EObject object)
	{
		return null;
	}
}
