/*
 * Adapts an LUW buffer pool into a UML Component stereotyped as a buffer pool. The factory accepts
 * only LUWBufferPool elements and builds providers from either a model element or a structured
 * reference. doAdapt creates the component, named after the pool and tied to the pool's database,
 * through the buffer pool reference provider's modifier. It then attaches a change listener to the
 * pool that targets that component and applies the stereotype when it is missing.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWBufferPoolRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

public class LUWBufferPoolProvider extends ElementVizProvider {

	public static class LUWBufferPoolProviderFactory extends ElementVizProviderFactory {

		public ElementVizProvider getProvider(Object psmElement) {
			return new LUWBufferPoolProvider(psmElement, this);
		}

		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new LUWBufferPoolProvider(vizRef, this);
		}
		
		protected LUWBufferPoolProviderFactory() {
			super("LUWBufferPool", UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
		}

		protected boolean isProviderForType(Object psmElement) {
			return psmElement instanceof LUWBufferPool;
		}
		
	}

	public IStructuredReferenceModifier getModifier() {
		return LUWBufferPoolRefProvider.INSTANCE.getStructureModifier();
	}

	public EObject doAdapt() {
		// This cast relies on the factory having accepted only LUWBufferPool elements.
		LUWBufferPool bufferPool = (LUWBufferPool) getPsmElement();
		// Each call to doAdapt adds a new listener adapter to the buffer pool's adapter list,
		// bound to the component created here.
		Component bufferPoolComponent = 
			createComponent(getModifier(), bufferPool.getName(), bufferPool.getDatabase());
		((LUWBufferPool) getPsmElement()).eAdapters().add(
				new LUWBufferPoolProviderFeatureChangeListener((ITarget) bufferPoolComponent));
		if (!bufferPoolComponent.isStereotypeApplied(LUWStorageProfile.BUFFERPOOL)) {
			bufferPoolComponent.applyStereotype(LUWStorageProfile.BUFFERPOOL);
		}
		return bufferPoolComponent;
	}

	private LUWBufferPoolProvider(
			Object psmElement, 
			ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	private LUWBufferPoolProvider(
			StructuredReference vizRef, 
			ElementVizProviderFactory elementFactory) {
		super(vizRef, elementFactory);
	}

	/**
	 * Listener bound to the LUWBufferPool class. It registers no extra features, so it covers only
	 * what the base listener handles.
	 */
	private class LUWBufferPoolProviderFeatureChangeListener extends ElementFeatureChangeListener {
		
		LUWBufferPoolProviderFeatureChangeListener(ITarget vizElement) {
			super(LUWBufferPool.class, vizElement);
		}
		
	}

}
