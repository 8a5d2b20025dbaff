package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.DependencyVizRefHandler;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The DependencyVizProvider resolves, adapts and creates visualization Dependency elements
 * for visualization 
 *
 */
public class DependencyVizProvider extends ElementVizProvider {

	/**
	 * Protected constructor
	 * @param ElementVizProviderFactory The DependencyVizProvider factory reference
	 * @param Object The PSM element to adapt to the UML viz element
	 */
	protected DependencyVizProvider(Object psmElement, ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	/**
	 * Adaptes the PSM element to a Dependency element
	 * @return The Dependency element
	 */
	public EObject doAdapt() {
		// The cast fails with ClassCastException if this provider was built for any other PSM
		// type; the factory only hands out providers for DependencyVizProxyElement instances.
		final DependencyVizProxyElement dependencyProxy = (DependencyVizProxyElement) getPsmElement();
		return createDependency(getModifier(), dependencyProxy.getClientComponent(), dependencyProxy.getSupplierComponent());				
	}

	/**
	 * Returns the structure handler modifier(manages the viz element)
	 */
	public IStructuredReferenceModifier getModifier() {
		// Shared singleton modifier; every dependency provider writes through the same handler.
		return DependencyVizRefHandler.INSTANCE.getStructureModifier();
	}
	
	/**
	 * The DependencyVizProviderFactory class is used to create an ElementVizProvider for Dependency elements
	 *
	 */ 
	public static class DependencyVizProviderFactory extends ElementVizProviderFactory {

		/**
		 * Creates a DependencyVizProvider for the given PSM element
		 * @param Object The PSM element to adapt to the UML viz element
		 * @return ElementVizProvider The newly created DependencyVizProvider
		 */
		public ElementVizProvider getProvider(Object psmElement) {
			return new DependencyVizProvider(psmElement, this);
		}

		/**
		 * Creates a DependencyVizProvider for the given structured reference
		 * @param StructuredReference The structured reference to the viz element
		 * @return ElementVizProvider The newly created DependencyVizProvider
		 */
		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new DependencyVizProvider(vizRef, this);
		}

		/**
		 * Construct a DependencyVizProviderFactory
		 */
		public DependencyVizProviderFactory() {
			// "Dependency" is the handler id used later to look up the structured reference
			// handler, so it must match the id registered for DependencyVizRefHandler.
			super("Dependency", UMLPackage.eINSTANCE.getDependency()); 
		}

		/**
		 * Indicate if this provider supports the given PSM element
		 */
		protected boolean isProviderForType(Object psmElement) {
			// Exact class match, so subclasses of DependencyVizProxyElement are not accepted.
			return (psmElement.getClass().equals(DependencyVizProxyElement.class));
		}
	}
}
