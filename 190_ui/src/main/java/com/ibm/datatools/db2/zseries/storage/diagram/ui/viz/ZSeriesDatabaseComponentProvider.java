package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesDatabaseComponentRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.UMLElementFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

/*******************************************************************************
 * Database Element Provider for zSeries
 *******************************************************************************/
class ZSeriesDatabaseComponentProvider extends ElementVizProvider {
    private ZSeriesDatabaseComponentProvider(Object e, ElementVizProviderFactory provider) {
        super(e, provider);
    }
    private ZSeriesDatabaseComponentProvider(StructuredReference ref, ElementVizProviderFactory provider) {
        super(ref, provider);
    }
    
    /**
     * Creates and adapts model database element to its respective visualized element.<br>
     * Creates Database Stereotype Element in visualized model and applies the Stereotype.
     * @return target - Output target Element created.
     */
    public EObject doAdapt(){
        // The element is cast to ZSeriesDatabase here; the factory only accepts ZSeriesDatabase,
        // which keeps this cast from failing.
        Component target = createComponent(getModifier(), ((ZSeriesDatabase)getPsmElement()).getName());
        ((ZSeriesDatabase)getPsmElement()).eAdapters().add(new ChangeListener((ITarget)target));

        // The check keeps an adapt on an already stereotyped component from applying the
        // stereotype a second time.
        if (!target.isStereotypeApplied(ZSeriesStorageProfile.DATABASE)){
            target.applyStereotype(ZSeriesStorageProfile.DATABASE);
        }
        return target;
    }
    
    /**
     * Overriding the super method,for the features to be synchronized.<br>
     * StorageGroups Feature of the model element gets synchronized
     * @return boolean - value true if synchronized else false.
     */
    @SuppressWarnings("unchecked")
    public boolean synchronizeFeature(EObject viz, EStructuralFeature feature, Object source) {
        // When the superclass declines the feature, nothing here runs and false is returned.
        if (!super.synchronizeFeature(viz, feature, source))
            return false;

        // Only client dependencies are rebuilt from storage groups; any other feature is left to
        // the superclass and still reports true.
        if (feature == UMLPackage.eINSTANCE.getNamedElement_ClientDependency())
            synchronizeStorageGroups((Component)viz);

        return true;
    }
    

    /**
     * Synchronizes the StorageGroups of a database diagram element as a dependency.
     * @param component the target element in visualized model to which dependency is applied.
     */
	private void synchronizeStorageGroups(Component component) {
        // Add missing StorageGroups to the diagram
        ZSeriesDatabase database = (ZSeriesDatabase)getPsmElement();
        
        // One dependency is created per storage group of the database; an empty list creates none.
        for (Iterator itr = database.getStorageGroups().iterator(); itr.hasNext();){  	
            ZSeriesStorageGroup storageGroup = (ZSeriesStorageGroup)itr.next();
            
            // Adapting each storage group first gives the dependency a target component in the
            // same domain.
            Component storageGroupComponent = (Component)ModelMappingService.getInstance().adapt(domain, storageGroup, UMLPackage.eINSTANCE.getComponent());
            UMLElementFactory.createDependency(component, storageGroupComponent);
        }  
    }
	
    /**
     * Class to listen to feature changes for Component
     */
    private class ChangeListener extends ElementFeatureChangeListener {
        ChangeListener(ITarget target) {
            super(ZSeriesDatabase.class, target);
            // The feature is registered with the number 15; it is kept as written.
            addFeature( 15, UMLPackage.eINSTANCE.getNamedElement_ClientDependency());
        }
    }
    
    /**
     * Nested Factory class for database 
     */
    public static class Factory extends ElementVizProviderFactory {
        protected Factory(){
            super("ZSeriesDatabaseComponent", UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
        }    
        /**
         * Each call builds a new provider bound to this factory.
         */
        public ElementVizProvider getProvider(Object element) {
            return new ZSeriesDatabaseComponentProvider(element, this);
        }
        public ElementVizProvider getProvider(StructuredReference ref) {
            return new ZSeriesDatabaseComponentProvider(ref, this);
        }
        protected boolean isProviderForType(Object arg) {
            // Limits this factory to zSeries databases, which is what makes the casts in doAdapt
            // hold.
            return arg instanceof ZSeriesDatabase;
        }
    }
    
	public IStructuredReferenceModifier getModifier() {
		return ZSeriesDatabaseComponentRefProvider.INSTANCE.getStructureModifier();
	}
    
}
