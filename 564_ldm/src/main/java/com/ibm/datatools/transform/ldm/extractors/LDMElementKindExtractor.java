package com.ibm.datatools.transform.ldm.extractors;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.util.LogicalDataModelSwitch;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractTransform;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.TransformCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.query.conditions.Condition;
import org.eclipse.gmf.runtime.emf.core.util.EObjectContainmentUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

/**
 * Extracts the child elements of the context element.
 * When an element kind is specified, 
 * the elements extracted are limited to that exact kind.
 * 
 *
 */
public class LDMElementKindExtractor extends AbstractContentExtractor {

	/**
	 * Null means no kind filter: matchElementKind then accepts every element.
	 */
	protected EClass elementKind = null;

	public LDMElementKindExtractor() {
		super();
	}

	/**
	 * Initializes an extractor with the specified target element kind.
	 * 
	 * @param id
	 *            identifies the extractor uniquely
	 * @param transform
	 *            the transform that owns this extractor
	 * @param elementKind
	 *            the EClass of the target element, null is a wildcard
	 */
	public LDMElementKindExtractor(String id, AbstractTransform transform,
			EClass elementKind) {
		super(id, transform);
		setLanguageElementKind(elementKind);
	}

	/**
	 * Default case: extracts all the child elements.
	 * 
	 * @param object
	 *            the sql object.
	 * @return list of extracted child elements.
	 */
	/*package*/ EList caseDefault(EObject object) {
		// Get all the children for the context object...
		return filterByElementKind(object.eContents());
	}

	/**
	 * Entity: extracts all the child elements.
	 * 
	 * @param object
	 *            the sql object.
	 * @return list of extracted child elements.
	 */
	/*package*/ EList caseSourceEntity(Entity object) {
		// Entities take their children from the containment service, not eContents, and skip the
		// kind filter applied in caseDefault.
		return new BasicEList(RDBCorePlugin.getDefault()
				.getContainmentService().getContainedElements(object));
	}

	/**
	 * Package: extracts all the child elements.
	 * 
	 * @param object
	 *            the sql object.
	 * @return list of extracted child elements.
	 */
	/*package*/ EList caseSourcePackage(com.ibm.db.models.logical.Package object) {
		// Packages, like entities, are not filtered by element kind here.
		return new BasicEList(RDBCorePlugin.getDefault()
				.getContainmentService().getContainedElements(object));
	}


	public final Collection execute(ITransformContext context) {
		Object source = context.getSource();
		
		// A source that is not an EObject yields null rather than an empty collection.
		if (!(source instanceof EObject))
			return null;

		Collection elements = getElementList(context, (EObject)source );
		// Callers get a read-only view; adding to it throws UnsupportedOperationException.
		return Collections.unmodifiableCollection(elements);
	}
	
	/*
	 * Filters collection by element kind.
	 * Returns a list containing the source elements only of the element kind
	 * specified for the extractor instance.
	 */
	private EList filterByElementKind(EList sourceList) 
	{
		Iterator iter = sourceList.iterator();
		// create a list to hold child elements of the requested
		// element kind
		EList children = new BasicEList();
		
		while (iter.hasNext())
		{
			EObject obj = (EObject)iter.next();
			// Exact EClass match only: instances of a subclass of elementKind are dropped.
			if (matchElementKind(obj))
				children.add(obj);
		}
		
		return children;
	}

	/*
	 * Get list of contained elements of the specified context element and 
	 * filter against the extractor's filter condition.
	 * The original context source is restored afterwards.
	 */
	private List getElementList(ITransformContext context, EObject sourceElement) {
		// backup...
		Object saveSource = context.getSource();

		List result = new ArrayList();

		// The finally block puts the saved source back even if a condition or getElements throws,
		// so later elements see the original context.
		try {
			EList children = getElements(sourceElement);
			Iterator iter = children.iterator();

			// for each contained element, validate the
			// filter condition if one is specified
			while (iter.hasNext()) {
				EObject obj = (EObject) iter.next();
				// set the context source
				context.setPropertyValue("CONTEXT_SOURCE", obj);
				
				if (isConditionSatisfied(getFilterCondition(), context))
					result.add(obj);
			}
		} finally {
			// restore context...
			context.setPropertyValue("CONTEXT_SOURCE", saveSource);
		}
		return result;
	}

	/*package*/ EList getElements(EObject sourceElement) {

		// Entity and Package dispatch to their own cases; every other class falls to defaultCase
		// and gets kind filtering.
		LogicalDataModelSwitch extractSwitch = new LogicalDataModelSwitch() {

			public Object caseEntity(Entity object) {
				return caseSourceEntity(object);
			}
			
			public Object casePackage(com.ibm.db.models.logical.Package object) {
				return caseSourcePackage(object);
			}

			public Object defaultCase(EObject object) {
				return caseDefault(object);
			}

		};

		EList sourceList = (EList) extractSwitch.doSwitch(sourceElement);

		return sourceList;
	}
	
	private boolean isConditionSatisfied(Condition condition,
			ITransformContext context) {
		// No filter condition accepts every child.
		if (condition == null) {
			return true;
		} else if (condition instanceof TransformCondition) {
			// Transform conditions judge the whole context; plain EMF query conditions get only
			// the current source object.
			return condition.isSatisfied(context);
		} else {
			return condition.isSatisfied(context.getSource());
		}
	}
	
	private boolean isSubtypeOfKind(EClass superKind) {
		// With no element kind set, nothing counts as a subtype.
		if (elementKind == null) return false;
		
		// note: elementKind is the subtype to compare against superKind
		
		return EObjectContainmentUtil.isKindAnySubtypeOfKind(elementKind, superKind);
	}
	
	/*package*/ boolean matchElementKind(EObject element) {
		
		if (elementKind != null) {
			if (element.eClass() == elementKind) {
				return true;
			}
			else
				return false;
		}
		
		return true;
	}
	
	/**
	 * Sets the element kind of this extractor to the specified 
	 * element kind.
	 * 
	 * @param elementKind the EClass
	 */
	public void setLanguageElementKind (EClass elementKind)
	{
		this.elementKind = elementKind;
	}
}
