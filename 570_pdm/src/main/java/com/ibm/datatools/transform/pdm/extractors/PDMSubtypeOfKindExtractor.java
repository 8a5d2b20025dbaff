package com.ibm.datatools.transform.pdm.extractors;

import com.ibm.xtools.transform.core.AbstractTransform;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.core.util.EObjectContainmentUtil;

/**
 * Extracts PDM elements from a source, matching any subtype of an EClass.
 */
public class PDMSubtypeOfKindExtractor extends PDMElementKindExtractor 
{
	/**
	 * Constructs a PDMSubtypeOfKindExtractor.
	 */
	public PDMSubtypeOfKindExtractor() 
	{
		super();
	}

	/**
	 * Constructs a PDMSubtypeOfKindExtractor.
	 * 
	 * @param transform
	 *            the parent transform
	 * @param id
	 *            identifier that distinguishes from peer elements
	 * @param elementKind
	 *            filtered kind of element contained within source
	 */
	public PDMSubtypeOfKindExtractor(String id, AbstractTransform transform, EClass elementKind) 
	{
		super(id, transform, elementKind);
	}

	/**
	 * Determines whether a given element is of a given class hierarchy.
	 * 
	 * @param element
	 *            to test
	 * 
	 * @return true if a given element is of a class hierarchy; false, otherwise
	 */
	boolean matchElementKind(EObject element) 
	{
		if (elementKind != null) 
		{
			return EObjectContainmentUtil.isAnySubtypeOfKind(element, elementKind);
		}
		else 
		{
			return true;
		}
	}

}
