/*
 * Maps database schemas to UML packages and acts as their synchronizer. One shared instance is
 * used, and building it starts ResourceChangeListener. createPackage first looks for a package
 * cached under the schema's structured reference. If there is none, it creates one inside the
 * given model element, names it after the schema, activates it with this factory as synchronizer
 * and caches it. resolve checks the same cache before resolving schema references.
 */
package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.SchemaVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.UMLPackage;

public class VizPackageFactory extends VizFactory implements ITargetSynchronizer {

	/**
	 * Created when the class initializes, so ResourceChangeListener starts listening at that
	 * moment.
	 */
	private static final VizPackageFactory	instance	= new VizPackageFactory();

	public static VizPackageFactory getInstance() {
		return instance;
	}

	private VizPackageFactory() {
		ResourceChangeListener.startListening();
	}

	public EObject createPackage(Schema schema, EObject modelElement){

		StructuredReference vr = SchemaVizRefHandler.INSTANCE.getStructuredReference(domain, schema);
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getPackage());
		
		// Repeat calls for the same schema return the cached package, so modelElement is then
		// ignored and the name is not updated from the schema.
		EObject packElement = MMIResourceCache.getCachedElement(domain, key);
	
		if (packElement != null)
			return packElement;

		packElement = MMICoreUtil.create(UMLPackage.eINSTANCE.getPackage());
		
		((org.eclipse.uml2.uml.Package)modelElement).getPackagedElements().add( (PackageableElement) packElement);

		((org.eclipse.uml2.uml.Package)packElement).setName(schema.getName());
		
		((ITarget)packElement).activate(this, vr);
		((ITarget)packElement).enableSynchronization(true);
		
		MMIResourceCache.cache(domain, packElement);
		
		return packElement;
	}
	
	@Override
	public boolean deleteUMLElement(Object parent, Object child) {
		return false;
	}
	
	public EObject adapt(Object object, int langKind) {
		// getModel picks the model from the schema's resource, so a schema outside any resource
		// lands in a temporary workspace model.
		EObject model = getModel(object);
		return getInstance().createPackage((Schema) object, model);
	}
	
	public  boolean synchronizeFeature(EObject eObject, EStructuralFeature sf, Object arg2){
		return false;
	}
	
	public void verifyFeatureContents(EObject eObj, EStructuralFeature sf, Object arg2){

	}
	
	public EObject resolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass) {

		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getPackage());

		// Search the cache using the reference key.  If found, return
		// the cached element.  Otherwise resolve the schema and adapt it.
		EObject element = MMIResourceCache.getCachedElement(domain, key);
		if (element != null) {
			return element;
		}
		Object rdbObj = null;
		// Only a provider id exactly equal to schema is resolved; any other reference that misses
		// the cache yields null.
		if (vr.getProviderId().compareTo("schema") == 0) {
			rdbObj = SchemaVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);
		}
		
		return (rdbObj == null ? null : adapt(domain, rdbObj, eClass));
	}
	
	@Override
	public EObject adapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		// Returns null for every input; packages come from createPackage or the two-argument
		// adapt.
		return null;
	}

	@Override
	public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		return true;
	}

	@Override
	public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass) {
		return true;
	}

	@Override
	public void addProviderChangeListener(
			IProviderChangeListener listener) {
	}
	
	@Override
	public boolean provides(IOperation operation) {
		return false;
	}
	@Override
	public void removeProviderChangeListener(IProviderChangeListener listener) {
	}

}
