package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesDatabaseInstanceComponentRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Feature Provider for DBInstance of zSeries
 */
public class ZSeriesDatabaseInstanceComponentProvider extends ElementVizProvider {
    private ZSeriesDatabaseInstanceComponentProvider(Object e,
            ElementVizProviderFactory provider) {
        super(e, provider);
    }
    private ZSeriesDatabaseInstanceComponentProvider(StructuredReference ref, ElementVizProviderFactory provider){
        super(ref, provider);
    }
    
    /**
     * Nested Factory  class which creates  element Provider
     */
    public static class Factory extends ElementVizProviderFactory {
        protected Factory() {
            super("ZSeriesDatabaseInstanceComponent",UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
        }
        public ElementVizProvider getProvider(Object element) {
            return new ZSeriesDatabaseInstanceComponentProvider(element, this);
        }
        public ElementVizProvider getProvider(StructuredReference ref) {
            return new ZSeriesDatabaseInstanceComponentProvider(ref, this);
        }	
        protected boolean isProviderForType(Object arg) {
            return arg instanceof ZSeriesDatabaseInstance;
        }
    }
    
    /**
     * Creates and adapts model database instance element to its respective visualized element.<br>
     * Creates   database instance Stereotype Element in visualized model and applies the Stereotype.
     * @return target - Output target Element created.
     */
    public EObject doAdapt() {
        // Unlike the attribute provider, this creates a top-level component named after the
        // instance rather than an attribute inside the storage group.
        Component component = createComponent(getModifier(),((ZSeriesDatabaseInstance)getPsmElement()).getName());
        ((ZSeriesDatabaseInstance)getPsmElement()).eAdapters().add(new ChangeListener((ITarget)component));

        if (!component.isStereotypeApplied(ZSeriesStorageProfile.DATABASEINSTANCE))
            component.applyStereotype(ZSeriesStorageProfile.DATABASEINSTANCE);

        return component;
    }
    
    /**
     * Overriding the super method,for the features to be synchronized.<br>
     * Attributes Feature of the model element gets synchronized
     * @return boolean - value true if synchronized else false.
     */
    @SuppressWarnings("unchecked")
    public boolean synchronizeFeature(EObject viz, 
            EStructuralFeature feature, Object source) {
        if (!super.synchronizeFeature(viz, feature, source))
            return false;

        // Owned attributes are rebuilt from the instance's tablespaces.
        if (feature == UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute())
			synchronizeElementLists(viz, ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_Tablespaces(), (EReference)feature);
        // Client dependencies are also rebuilt from the same tablespaces list, so both features
        // follow one source list.
        if (feature == UMLPackage.eINSTANCE.getNamedElement_ClientDependency())
            synchronizeElementLists(viz, ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance_Tablespaces(), (EReference)feature);
        return true;
    }
    
    /**
     * Class to listen to feature changes for Component
     */
    private class ChangeListener extends ElementFeatureChangeListener {
        ChangeListener(ITarget target) {
            super(ZSeriesDatabaseInstance.class, target);
            // Both features are registered with the same number 13, to match the two cases handled
            // in synchronizeFeature.
            addFeature(13,  UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute());
            addFeature(13,  UMLPackage.eINSTANCE.getNamedElement_ClientDependency());
        }
    }
    
	public IStructuredReferenceModifier getModifier() {
		return ZSeriesDatabaseInstanceComponentRefProvider.INSTANCE.getStructureModifier();
	}
      
}
