/*
 * Turns a DB2 LUW materialized query table into a UML Component for the storage diagram, named
 * "schema.table" and marked with the table stereotype. The nested factory builds a provider either
 * from the table itself or from a structured reference to a diagram element. doAdapt creates the
 * component, then attaches a change listener to the table so later edits reach that component.
 * synchronizeFeature rebuilds the qualified name when the name feature is resynchronized, and
 * getModifier supplies the reference modifier that createComponent is given.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWMaterializedQueryTableRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

/*
 * Diagram Element factory for LUWMaterializedQueryTable
 * 
 */
class LUWMaterializedQueryTableProvider extends ElementVizProvider {

	/**
	 *  Actual creation of the diagram element
	 */
	public EObject doAdapt() {
		// The cast needs the source element to be an LUWMaterializedQueryTable whose schema has a
		// database; for example schema "SALES" and table "MQT1" give the component name
		// "SALES.MQT1".
		LUWMaterializedQueryTable psmElement = (LUWMaterializedQueryTable)getPsmElement();
		// create diagram element named "schema.table"
		Component vizElement = createComponent(getModifier(), psmElement.getSchema().getName() + "." + psmElement.getName(), psmElement.getSchema().getDatabase()); //$NON-NLS-1$
		// create feature change listener ...
		// ...for change of the reference element ...
		((LUWMaterializedQueryTable)getPsmElement()).eAdapters().add(
				// ...with reference target diagram element as target
				new ElementFeatureChangeListener(LUWMaterializedQueryTable.class, (ITarget)vizElement));
		// apply typing stereotype
		if (!vizElement.isStereotypeApplied(LUWStorageProfile.TABLE)) {
		    // The stereotype is applied only when the component does not already carry it, so it
		    // is never applied twice.
		    vizElement.applyStereotype(LUWStorageProfile.TABLE);
		}
        return vizElement;
	}

    /**
     * Only the name feature is handled here, and the name is rebuilt from the current schema and
     * table names with the same "schema.table" rule as doAdapt; every other feature is passed to
     * the superclass.
     */
    public boolean synchronizeFeature(EObject elementToSynchronize, EStructuralFeature featureToSynchronize, Object hint) {
    	if (featureToSynchronize == UMLPackage.eINSTANCE.getNamedElement_Name()) {
    		LUWMaterializedQueryTable psmElement = (LUWMaterializedQueryTable)getPsmElement();
            ((Component)elementToSynchronize).setName(psmElement.getSchema().getName() + "." + psmElement.getName());  //$NON-NLS-1$
            return true;
        }
        return super.synchronizeFeature(elementToSynchronize, featureToSynchronize, hint);
    }

	/**
     * Constructor
     * 
     * @param psmElement
     *            Source element
     */
    private LUWMaterializedQueryTableProvider(Object psmElement, ElementVizProviderFactory elementFactory) {
        // Private, so instances come only from the nested factory, which passes itself as the
        // element factory.
        super(psmElement, elementFactory);
    }

    /**
     * Constructor
     * 
     * @param vizRef
     *            Destination element
     */
    private LUWMaterializedQueryTableProvider(StructuredReference vizRef, ElementVizProviderFactory elementFactory) {
        // Used when a provider must be built from an existing diagram reference rather than from
        // the table.
        super(vizRef, elementFactory);
    }
	
    /**
     * This class is the element factory for LUWMaterializedQueryTable.
     * 
     */
    public static class LUWMaterializedQueryTableProviderFactory extends ElementVizProviderFactory {

        @Override
        public ElementVizProvider getProvider(Object psmElement) {
            // Each call returns a new provider bound to this factory.
            return new LUWMaterializedQueryTableProvider(psmElement, this);
        }

        @Override
        public ElementVizProvider getProvider(StructuredReference vizRef) {
            return new LUWMaterializedQueryTableProvider(vizRef, this);
        }

        /**
         * Constructor
         */
        protected LUWMaterializedQueryTableProviderFactory() {
            // Registers the type id "LUWMaterializedQueryTable" with UML Component as the kind of
            // diagram element produced.
            super("LUWMaterializedQueryTable", UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
        }

        protected boolean isProviderForType(Object psmElement) {
            // Limits this factory to materialized query tables; other objects are left to other
            // factories.
            return psmElement instanceof LUWMaterializedQueryTable;
        }
    }

    @Override
    public IStructuredReferenceModifier getModifier() {
        // The modifier comes from the shared reference provider instance, so every provider of
        // this type uses the same one.
        return LUWMaterializedQueryTableRefProvider.INSTANCE.getStructureModifier();
    }
}
