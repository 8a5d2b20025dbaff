package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesDatabaseInstanceAttributeRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

/** 
 * Property Element Provider  for DBInstance of zSeries 
 */
public class ZSeriesDatabaseInstanceAttributeProvider extends ElementVizProvider {
    private ZSeriesDatabaseInstanceAttributeProvider(Object e,
            ElementVizProviderFactory provider) {
        super(e, provider);
    }

    private ZSeriesDatabaseInstanceAttributeProvider(StructuredReference ref,  ElementVizProviderFactory provider) {
        super(ref, provider);
    }

    /**
     * Nested Factory  class which creates  element Provider
     */
    public static class Factory extends ElementVizProviderFactory {
        protected Factory() {
            super("ZSeriesDatabaseInstanceAttribute",UMLPackage.eINSTANCE.getProperty()); //$NON-NLS-1$
        }

        public ElementVizProvider getProvider(Object element) {
            return new ZSeriesDatabaseInstanceAttributeProvider(element, this);
        }

        public ElementVizProvider getProvider(StructuredReference ref) {
            return new ZSeriesDatabaseInstanceAttributeProvider(ref, this);
        }

        protected boolean isProviderForType(Object arg) {
            // Matches the same model type as the component and dependency providers; the three
            // factories differ in the UML type they produce.
            return arg instanceof ZSeriesDatabaseInstance;
        }
    }

    /**
     * Creates and adapts model database instance element to its respective visualized element.<br>
     * Creates   database instance Stereotype Element in visualized model and applies the Stereotype.
     * @return target - Output target Element created.
     */
    public EObject doAdapt() {
        // The attribute is owned by the storage group's component, so the instance must have a
        // storage group for a parent to be found.
        ZSeriesDatabaseInstance dbInstance = (ZSeriesDatabaseInstance) getPsmElement();
        // Adapting the storage group first makes sure its component exists before the attribute is
        // added to it.
        Component parent = (Component)ModelMappingService.getInstance().adapt(domain, dbInstance.getStorageGroup(), UMLPackage.eINSTANCE.getComponent());
        
        // Create the basic target for this source which will also register mapping
        Property target = createAttribute(getModifier(), parent, dbInstance.getName());
        
        // The guard keeps an adapt on an existing property from applying the stereotype twice.
        if (!target.isStereotypeApplied(ZSeriesStorageProfile.DATABASEINSTANCE))
            target.applyStereotype(ZSeriesStorageProfile.DATABASEINSTANCE);
        return target;
    }

	public IStructuredReferenceModifier getModifier() {
		return ZSeriesDatabaseInstanceAttributeRefProvider.INSTANCE.getStructureModifier();
	} 
}
