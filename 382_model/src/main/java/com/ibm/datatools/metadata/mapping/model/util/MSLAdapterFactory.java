/*
 * Chooses an adapter for a model object by its EClass. createAdapter tries the object's own class
 * and then its supertypes, mapping each class of this package to its createXXX method, and falls
 * back to createEObjectAdapter. Every createXXX method here returns null, so this class on its own
 * yields no adapter; a subclass overrides the methods for the classes it wants to adapt. The
 * package is held in a static field shared by all instances and is checked both by
 * isFactoryForType and by the class lookup.
 */
package com.ibm.datatools.metadata.mapping.model.util;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;

import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method
 * for each class of the model; an object gets the adapter of its own class or, where that method
 * gives none, of its nearest supertype that has one.
 */
public class MSLAdapterFactory extends AdapterFactoryImpl {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved."; //$NON-NLS-1$

	protected static MSLPackage modelPackage;

	public MSLAdapterFactory() {
		// Set only by the first instance; later instances reuse the package already held.
		if (modelPackage == null) {
			modelPackage = MSLPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object: the model's package
	 * or an instance object of the model.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// An object qualifies only when its own class belongs to this package. An object whose
			// class comes from another package is rejected even if some of its supertypes are in
			// this package.
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		if (target instanceof EObject) {
			EClass eClass = ((EObject) target).eClass();
			Adapter adapter = createAdapter(eClass);
			List superTypes = eClass.getEAllSuperTypes();
			// Tries the supertypes from the last entry of getEAllSuperTypes back to the first and
			// stops at the first non-null adapter. For example, if the object's own class and its
			// last supertype both give null, the supertype before that is tried next.
			for (int i = superTypes.size() - 1; adapter == null && i >= 0; i--) {
				adapter = createAdapter((EClass) superTypes.get(i));
			}
			if (adapter != null) return adapter;
		}
		// Reached for a target that is not an EObject, or when no class in the chain gave an
		// adapter.
		return createEObjectAdapter();
	}

	private Adapter createAdapter(EClass eClass) {
		// Classes from other packages give null, so the supertype walk skips them and moves on.
		if (eClass.getEPackage() != modelPackage) return null;
		switch (eClass.getClassifierID()) {
			case MSLPackage.MSL_MAPPING_ROOT: return createMSLMappingRootAdapter();
			case MSLPackage.MSL_MAPPING: return createMSLMappingAdapter();
			case MSLPackage.MSL_MAPPING_ROOT_HELPER: return createMSLMappingRootHelperAdapter();
			case MSLPackage.MSL_MAPPING_SPECIFICATION: return createMSLMappingSpecificationAdapter();
			case MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION: return createMSLMappingRootSpecificationAdapter();
			case MSLPackage.MSL_COMPONENT: return createMSLComponentAdapter();
			case MSLPackage.MSL_RESOURCE_SPECIFICATION: return createMSLResourceSpecificationAdapter();
			case MSLPackage.MSL_MAPPING_REFINEMENT: return createMSLMappingRefinementAdapter();
			case MSLPackage.MSL_FUNCTION: return createMSLFunctionAdapter();
			case MSLPackage.MSL_CONDITION: return createMSLConditionAdapter();
			case MSLPackage.MSL_JOIN: return createMSLJoinAdapter();
			case MSLPackage.MSL_SORT: return createMSLSortAdapter();
			case MSLPackage.MSL_SCHEMA_MAPPING: return createMSLSchemaMappingAdapter();
			case MSLPackage.MSL_PATH: return createMSLPathAdapter();
			case MSLPackage.MSL_COLLECTION_REFINEMENT: return createMSLCollectionRefinementAdapter();
			case MSLPackage.MSL_REFINEMENT: return createMSLRefinementAdapter();
			case MSLPackage.MSL_GROUP: return createMSLGroupAdapter();
			case MSLPackage.MSL_STRUCTURE: return createMSLStructureAdapter();
			case MSLPackage.MSL_CONTENT: return createMSLContentAdapter();
			// An unlisted classifier ID gives null, which createAdapter treats as no adapter for
			// that class.
			default: return null;
		}
	}

	/**
	 * Each createXXX method below returns null. A subclass overrides the ones it needs, and a null
	 * tells createAdapter to try the next supertype.
	 */
	public Adapter createMSLMappingRootAdapter() { return null; }
	public Adapter createMSLMappingAdapter() { return null; }
	public Adapter createMSLMappingRootHelperAdapter() { return null; }
	public Adapter createMSLMappingSpecificationAdapter() { return null; }
	public Adapter createMSLMappingRootSpecificationAdapter() { return null; }
	public Adapter createMSLComponentAdapter() { return null; }
	public Adapter createMSLResourceSpecificationAdapter() { return null; }
	public Adapter createMSLMappingRefinementAdapter() { return null; }
	public Adapter createMSLFunctionAdapter() { return null; }
	public Adapter createMSLConditionAdapter() { return null; }
	public Adapter createMSLJoinAdapter() { return null; }
	public Adapter createMSLSortAdapter() { return null; }
	public Adapter createMSLSchemaMappingAdapter() { return null; }
	public Adapter createMSLPathAdapter() { return null; }
	public Adapter createMSLCollectionRefinementAdapter() { return null; }
	public Adapter createMSLRefinementAdapter() { return null; }
	public Adapter createMSLGroupAdapter() { return null; }
	public Adapter createMSLStructureAdapter() { return null; }
	public Adapter createMSLContentAdapter() { return null; }

	/** The default adapter, for an object of no class of the model. */
	public Adapter createEObjectAdapter() { return null; }
}
