package com.ibm.datatools.transform.pdm.conditions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;
import org.eclipse.gmf.runtime.emf.core.util.EObjectContainmentUtil;

/**
 * Condition that accepts an object whose EClass is the given kind or any subtype of it, unlike
 * IsElementKindCondition's exact match.
 */
public class IsSubtypeOfKindCondition extends Condition 
{
	private EClass elementKind = null;
	
	public IsSubtypeOfKindCondition (EClass eClass)
	{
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
			// Non-EObject inputs, including null, fall through to false.
			return EObjectContainmentUtil.isAnySubtypeOfKind((EObject)object, this.elementKind);
		}
		return false;
	}
}
