package com.ibm.datatools.metadata.mapping.ui.outlineview.util;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Adapter factory for the outline view model. Every create method returns null here, so a subclass
 * overrides only the cases it needs adapters for.
 */
public class OutlineviewAdapterFactory extends AdapterFactoryImpl {

	/**
	 * Static, so it is shared by every instance and set by the first constructor call.
	 */
	protected static OutlineviewPackage modelPackage;
	
	
	/**
	 * Creates an instance of the adapter factory.
	 */
	public OutlineviewAdapterFactory() {
		// Filled lazily so isFactoryForType has a package to compare against. Later instances
		// reuse the same value.
		if (modelPackage == null) {
			modelPackage = OutlineviewPackage.eINSTANCE;
		}
	}
	 
	/**
	 * This returns true if the object is either the model's package or is an
	 * instance object of the model.
	 */
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a supported type.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose EClass belongs to exactly this package qualify. Objects from any
		// other package, and non-EObject values, return false.
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	} 

	/**
	 * Dispatches on the target's model type, and each case delegates to the matching create
	 * method. A subclass changes behaviour by overriding those methods, not this switch.
	 */
	protected OutlineviewSwitch modelSwitch =

		new OutlineviewSwitch() {
			public Object caseITreeContentProvider(ITreeContentProvider object) {
				return createITreeContentProviderAdapter();
			}
			public Object caseMappingContentProvider(MappingContentProvider object) {
				return createMappingContentProviderAdapter();
			}
			public Object caseOutlineViewTreeModel(OutlineViewTreeModel object) {
				return createOutlineViewTreeModelAdapter();
			}
			public Object caseOutlineViewTreeNode(OutlineViewTreeNode object) {
				return createOutlineViewTreeNodeAdapter();
			}
			public Object caseMSLMappingSpecification(MSLMappingSpecification object) {
				return createMSLMappingSpecificationAdapter();
			}
			public Object caseMSLMappingRootSpecification(MSLMappingRootSpecification object) {
				return createMSLMappingRootSpecificationAdapter();
			}
			// Fallback for EObjects that no case above produced an adapter for.
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the target.
	 * 
	 * @param target the object to adapt
	 * @return the adapter for the target
	 */

	public Adapter createAdapter(Notifier target) {
		// The target is cast to EObject, so a Notifier that is not an EObject throws
		// ClassCastException. The result is null unless a subclass overrides the matching create
		// method.
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.jface.viewers.ITreeContentProvider <em>ITree Content Provider</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see org.eclipse.jface.viewers.ITreeContentProvider
	 */
	public Adapter createITreeContentProviderAdapter() {
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider <em>Content Provider</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider
	 */
	public Adapter createMappingContentProviderAdapter() {
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel <em>Tree Model</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel
	 */
	public Adapter createOutlineViewTreeModelAdapter() {
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode <em>Tree Node</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode
	 */
	public Adapter createOutlineViewTreeNodeAdapter() {
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification <em>MSL Mapping Specification</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification
	 */
	public Adapter createMSLMappingSpecificationAdapter() {
		return null;
	}

	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification <em>MSL Mapping Root Specification</em>}'.
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * @return the new adapter.
	 * @see com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification
	 */
	public Adapter createMSLMappingRootSpecificationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// Default-case hook. Returning null here means objects that reach the fallback get no
		// adapter.
		return null;
	}

}
