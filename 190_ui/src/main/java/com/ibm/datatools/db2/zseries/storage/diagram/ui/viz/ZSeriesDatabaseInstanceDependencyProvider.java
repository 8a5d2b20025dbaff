package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesDatabaseInstanceDependencyRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Dependency Element provider for DBInstance of zSeries
 */
 public class ZSeriesDatabaseInstanceDependencyProvider extends ElementVizProvider {
    private ZSeriesDatabaseInstanceDependencyProvider(Object e,
            ElementVizProviderFactory provider) {
        super(e, provider);
    }
    
    private ZSeriesDatabaseInstanceDependencyProvider(StructuredReference ref,  ElementVizProviderFactory provider) {
        super(ref, provider);
    }

    /**
     * Dependency Nested Factory class which creates element Provider
     */
    public static class Factory extends ElementVizProviderFactory {
        protected Factory() {
            super("ZSeriesDatabaseInstanceDependency",UMLPackage.eINSTANCE.getDependency()); //$NON-NLS-1$
        }

        public ElementVizProvider getProvider(Object element) {
            return new ZSeriesDatabaseInstanceDependencyProvider(element, this);
        }

        public ElementVizProvider getProvider(StructuredReference ref) {
            return new ZSeriesDatabaseInstanceDependencyProvider(ref, this);
        }

        protected boolean isProviderForType(Object arg) {
            return arg instanceof ZSeriesDatabaseInstance;
        }
    }

    /**
     * Creates and adapts model database instance element to its respective visualized element.<br>
     * Creates Dependency Element in visualized model.<br>
     * Adapts  source and target features to visualized Dependency Element
     * @return target - Output target Element created.
     */
    public EObject doAdapt() {
        ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) getPsmElement();
        // Both ends are adapted first, so the components exist before the dependency links them.
        Component dbInstanceComponent = (Component)ModelMappingService.getInstance().adapt(domain, dbInstance, UMLPackage.eINSTANCE.getComponent());
        // The instance must have a storage group for the dependency to have a supplier end.
        Component storageGroupComponent = (Component)ModelMappingService.getInstance().adapt(domain, dbInstance.getStorageGroup(), UMLPackage.eINSTANCE.getComponent());
        
        // Create the basic target for this source which will also register mapping
        Dependency target = createDependency(getModifier(), storageGroupComponent, dbInstanceComponent);

        return target;
    }
    
	public IStructuredReferenceModifier getModifier() {
		return ZSeriesDatabaseInstanceDependencyRefProvider.INSTANCE.getStructureModifier();
	}

}
