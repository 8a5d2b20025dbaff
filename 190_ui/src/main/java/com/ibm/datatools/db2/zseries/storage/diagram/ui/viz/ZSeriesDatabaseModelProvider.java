package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesDatabaseModelRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Database Element Provider for zSeries
 */
class ZSeriesDatabaseModelProvider extends ElementVizProvider {
    private ZSeriesDatabaseModelProvider(Object e, ElementVizProviderFactory provider) {
        super(e, provider);
    }
    
    private ZSeriesDatabaseModelProvider(StructuredReference ref, ElementVizProviderFactory provider) {
        super(ref, provider);
    }

    /**
     * Nested Factory  class which creates  element Provider
     */
    public static class Factory extends ElementVizProviderFactory {
        protected Factory() {
            super("ZSeriesDatabaseModel",UMLPackage.eINSTANCE.getModel()); //$NON-NLS-1$
        }
        public ElementVizProvider getProvider(Object element) {
            return new ZSeriesDatabaseModelProvider(element, this);
        }
        public ElementVizProvider getProvider(StructuredReference ref) {
            return new ZSeriesDatabaseModelProvider(ref, this);
        }
        protected boolean isProviderForType(Object arg) {
            // Takes any Database, not only a zSeries one, so this provider builds the model root
            // for every database element it is offered.
            return arg instanceof Database;
        }
    }
    
    /**
     * Creates and adapts model database element to its respective visualized element.<br>
     * Creates Model Element in visualized model and applies the storage Profile.
     * @return target - Output target Element created.
     */
    public EObject doAdapt(){
        Model target = createModel(getModifier());

        // The profile must be on the model before the stereotypes from it can be applied to
        // database, instance and tablespace elements.
        if (!target.isProfileApplied(ZSeriesStorageProfile.PROFILE))
            target.applyProfile(ZSeriesStorageProfile.PROFILE);
            
        return target;
    }
    
    public IStructuredReferenceModifier getModifier() {
        return ZSeriesDatabaseModelRefProvider.INSTANCE.getStructureModifier();
    }
}
