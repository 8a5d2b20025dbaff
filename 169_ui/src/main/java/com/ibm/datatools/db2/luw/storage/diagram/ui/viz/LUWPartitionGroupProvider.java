/*
 * Turns a DB2 LUW partition group into a UML Component marked with the partition group stereotype,
 * and links that component by dependencies to the components of its table spaces. doAdapt names
 * the component after the group alone, applies the stereotype and attaches a listener that also
 * watches the client dependency feature. It then reads the client dependencies so they get
 * synchronized. synchronizeFeature runs the superclass first, and when the client dependency
 * feature is involved, synchronizeTableSpaces adapts each table space and a dependency proxy
 * through ModelMappingService in the editing domain held as domain.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWPartitionGroupRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.DependencyVizProxyElement;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

public class LUWPartitionGroupProvider extends ElementVizProvider {

    /**
     * Constructor
     * 
     * @param vizRef
     *            Destination element
     */
	private LUWPartitionGroupProvider(StructuredReference vizRef, ElementVizProviderFactory elementFactory) {
		// Private, like the other constructor; only the nested factory creates providers.
		super(vizRef, elementFactory);
	}
	
	/**
     * Constructor
     * 
     * @param psmElement
     *            Source element
     */
	private LUWPartitionGroupProvider(Object psmElement, ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}
	
	/**
	 *  Actual creation of the diagram element
	 */
	public EObject doAdapt() {
		// Unlike the materialized query table provider, the name here is the group name with no
		// schema prefix.
		LUWPartitionGroup psmElement = (LUWPartitionGroup)getPsmElement();
		// create diagram element
		Component vizElement = createComponent(getModifier(), psmElement.getName(), psmElement.getDatabase());
		// apply typing stereotype
		if (!vizElement.isStereotypeApplied(LUWStorageProfile.PARTITIONGROUP)) {
			// Applied only when missing, so the stereotype is never added twice.
			vizElement.applyStereotype(LUWStorageProfile.PARTITIONGROUP);
		}
		// create feature change listener ...
		// ...for change of the reference element ...
		((LUWPartitionGroup)getPsmElement()).eAdapters().add(
				// ...with reference target diagram element as target
				new LUWPartitionGroupProviderFeatureChangeListener((ITarget)vizElement));
        // access client dependencies so they get synchronized
        vizElement.getClientDependencies();
		// The client dependencies were read just before this line, so the synchronization hook has
		// already run for them.
		return vizElement;
	}

    @Override
    public boolean synchronizeFeature(EObject elementToSynchronize,
            EStructuralFeature featureToSynchronize, Object hint) {
        // The superclass result gates everything: if it returns false, the table space
        // dependencies are left untouched and false is passed on.
        if (!super.synchronizeFeature(elementToSynchronize, featureToSynchronize, hint)) {
            // No further synchronization required
            return false;
        }
        // Only the client dependency feature triggers the table space pass; for any other feature
        // that the superclass accepted, true is returned with no extra work.
        if (featureToSynchronize == UMLPackage.eINSTANCE.getNamedElement_ClientDependency()) {
            synchronizeTableSpaces((Component)elementToSynchronize);
        }
        return true;
    }
    
    private void synchronizeTableSpaces(Component partitionGroupComponent) {
        LUWPartitionGroup partitionGroup = (LUWPartitionGroup)getPsmElement();
        // Walks the group's table spaces in list order; an empty list creates no dependencies. For
        // example, two table spaces TS1 and TS2 give two component adaptations and two dependency
        // adaptations.
        Iterator tableSpacesIterator = partitionGroup.getTableSpaces().iterator();
        while (tableSpacesIterator.hasNext()) {
            LUWTableSpace tableSpace = (LUWTableSpace)tableSpacesIterator.next();
            // Each table space is adapted to its own UML Component in the same editing domain, so
            // the dependency links diagram elements rather than model objects.
            Component tableSpaceComponent = (Component)ModelMappingService.getInstance().adapt(domain, tableSpace, UMLPackage.eINSTANCE.getComponent());
            // The proxy pairs the partition group component with the table space component, in
            // that order, and is then adapted to a UML Dependency.
            DependencyVizProxyElement dependencyProxy = new DependencyVizProxyElement(partitionGroupComponent, tableSpaceComponent);
            ModelMappingService.getInstance().adapt(domain, dependencyProxy, UMLPackage.eINSTANCE.getDependency());
        }
    }
    
    /**
     * This class is the element factory for LUWPartitionGroup.
     * 
     */
	public static class LUWPartitionGroupProviderFactory extends ElementVizProviderFactory {

		@Override
		public ElementVizProvider getProvider(Object psmElement) {
			return new LUWPartitionGroupProvider(psmElement, this);
		}

		@Override
		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new LUWPartitionGroupProvider(vizRef, this);
		}

		/**
		 * Constructor
		 */
		protected LUWPartitionGroupProviderFactory() {
			// Registers the type id "LUWPartitionGroup", producing UML Components.
			super("LUWPartitionGroup", UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
		}

		protected boolean isProviderForType(Object psmElement) {
			// This factory answers only for partition groups.
			return psmElement instanceof LUWPartitionGroup;
		}
	}
	
	/**
	 * Listens on the partition group type and registers the client dependency feature, so model changes
	 * resynchronize the table space dependencies.
	 */
	private class LUWPartitionGroupProviderFeatureChangeListener extends ElementFeatureChangeListener {
	    /**
	     * An inner class, so each listener belongs to the provider that created it in doAdapt.
	     */
	    LUWPartitionGroupProviderFeatureChangeListener(ITarget vizElement) {
            super(LUWPartitionGroup.class, vizElement);
            // Adds the client dependency feature on top of what the base listener watches, which
            // is what lets synchronizeFeature reach synchronizeTableSpaces after a model change.
            addFeature(9, UMLPackage.eINSTANCE.getNamedElement_ClientDependency());
        }
	}

    @Override
    public IStructuredReferenceModifier getModifier() {
        // The modifier comes from the partition group reference provider's shared instance.
        return LUWPartitionGroupRefProvider.INSTANCE.getStructureModifier();
    }
}
