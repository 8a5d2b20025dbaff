/*
 * Builds the single UML Model element that stands for the Eclipse workspace, and serves as that
 * element's target synchronizer. createModel first looks in the MMI resource cache, using the
 * workspace's structured reference and the UML Model class as the key. Only on a miss does it
 * create the element, place it in the shared MMI resource, activate it with this factory and cache
 * it. Every other synchronizer and provider method answers with false, null or nothing, so the
 * element is never synchronized, adapted or resolved through this class.
 */
package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.WorkspaceVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.util.MMICoreConstants;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Creates the UML model element for the workspace and acts as its target
 * synchronizer.
 */

public class VizWorkspaceFactory extends VizFactory implements ITargetSynchronizer {
	/**
	 * Shared instance. The constructor is public as well, so further instances can be made.
	 */
	public static final VizWorkspaceFactory eINSTANCE = new VizWorkspaceFactory();
	
	public VizWorkspaceFactory() {
	}

	public Model createModel(IWorkspace workspace) {
		// The reference built from the workspace is the first part of the cache key and also the
		// identity given to a newly created element when it is activated.
		StructuredReference vr = WorkspaceVizRefHandler.INSTANCE.getStructuredReference(null,workspace);
		
		StructuredReferenceKey key = new StructuredReferenceKey(
				vr, UMLPackage.eINSTANCE.getModel());
		Model modelElement = (Model) MMIResourceCache.getCachedElement(domain,
				key);
		// A cache hit returns the element as it is, with no resource load or activation.
		if (modelElement != null) {
			return modelElement;
		}
		URI resourceURI = MMICoreConstants.MMI_RESOURCE_URI;

		// getResource with true loads the MMI resource on demand into the plugin's resource set if
		// it is not there yet.
		Resource emfModel = DataToolsPlugin.getDefault().getResourceSet()
				.getResource(resourceURI, true);
		modelElement = (Model) MMICoreUtil.create(UMLPackage.eINSTANCE
				.getModel());
		// The new element is put into the shared resource, then activated with this factory as
		// synchronizer and vr as its reference, and only then cached, so the cache holds an
		// element that is already activated.
		emfModel.getContents().add(modelElement);
		((ITarget)modelElement).activate(this, vr);
		MMIResourceCache.cache(domain, modelElement);
		return modelElement;
	}
	
	@Override
	public boolean deleteUMLElement(Object vizElement, Object umlElement) {
		return false;
	}

	/**
	 * @see com.ibm.xtools.mmi.core.ITargetSynchronizer#synchronizeFeature(org.eclipse.emf.ecore.EObject,
	 *      org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public boolean synchronizeFeature(EObject vizElement, EStructuralFeature sf, Object hint) {
		return false;
	}

	public void verifyFeatureContents(EObject vizElement, EStructuralFeature sf, Object hint) {
	}

	public EObject adapt(TransactionalEditingDomain domain, Object vizElement, EClass kind) {
		return null;
	}

	public boolean canAdapt(TransactionalEditingDomain domain, Object vizElement, EClass kind) {
		return false;
	}

	public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass kind) {
		return false;
	}

	public EObject resolve(TransactionalEditingDomain domain, StructuredReference vr, EClass kind) {
		return null;
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#addProviderChangeListener
	 *      (org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener)
	 */
	public void addProviderChangeListener(IProviderChangeListener listener) {
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#provides(org.eclipse.gmf.runtime.common.core.service.IOperation)
	 */
	public boolean provides(IOperation operation) {
		return false;
	}

	/**
	 * @see org.eclipse.gmf.runtime.common.core.service.IProvider#removeProviderChangeListener
	 *      (org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener)
	 */
	public void removeProviderChangeListener(IProviderChangeListener listener) {
	}

}
