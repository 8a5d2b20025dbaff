package com.ibm.datatools.transform.pdm.conditions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;

/**
 * Condition that accepts an object only when its EClass is exactly the given kind; instances of
 * subclasses are rejected.
 */
public class IsElementKindCondition extends Condition 
{
	private EClass elementKind = null;
	
	public IsElementKindCondition (EClass eClass)
	{
		// A null kind never matches, since every EObject has a non-null eClass.
		this.elementKind = eClass;
	}
		
	/**
	 * Returns true if object satisfies condition, false otherwise.
	 * 
	 * @param object 
	 *            source object
	 * @return boolean true if object satisfies condition, false otherwise.
	 */
	public boolean isSatisfied(Object object) 
	{
		if (object instanceof EObject) 
		{
			// Exact class match only; subclasses are not included.
			if (((EObject) object).eClass() == this.elementKind)
			{
				return true;
			}
		}
		return false;
	}
}
