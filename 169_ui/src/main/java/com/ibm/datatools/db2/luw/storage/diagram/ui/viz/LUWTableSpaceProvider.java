/*
 * Shows a DB2 LUW tablespace as a UML Component on a diagram and keeps that component in step with
 * the tablespace. doAdapt builds the component under the database of the tablespace's group. It
 * also applies a stereotype for the tablespace type and attaches a listener that maps tablespace
 * feature ids to UML features. When one of those features changes, synchronizeFeature dispatches
 * on the UML feature: containers become owned attributes, regular, index and LOB tables become
 * realizations, and the buffer pool becomes a dependency. The nested factory creates providers
 * only for LUWTableSpace elements, either from the element itself or from a structured reference.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWTableSpaceRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.DependencyVizProxyElement;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.UMLElementFactory;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

class LUWTableSpaceProvider extends ElementVizProvider {

    /**
     * Casts getPsmElement to LUWTableSpace, which the factory's isProviderForType guarantees for
     * providers it builds; getGroup() must be non-null because its database becomes the
     * component's parent.
     */
    public EObject doAdapt() {

        LUWTableSpace tableSpace = (LUWTableSpace) getPsmElement();
        Component tableSpaceComponent = createComponent(getModifier(), tableSpace
            .getName(), tableSpace.getGroup().getDatabase());

        // Registering on the tablespace is what later routes its feature changes, through the ids
        // set in the listener's constructor, back to synchronizeFeature on this component.
        LUWTableSpaceProviderFeatureChangeListener listener = new LUWTableSpaceProviderFeatureChangeListener(
            (ITarget) tableSpaceComponent);

        ((LUWTableSpace) getPsmElement()).eAdapters().add(listener);
        
        tableSpaceComponent.getRealizations();
        tableSpaceComponent.getClientDependencies();
        
        // Each branch first checks isStereotypeApplied, so adapting again never applies the same
        // stereotype twice; a regular tablespace gets REGULAR_TABLESPACE and a large one gets
        // LARGE_TABLESPACE.
        if (tableSpace.getTablespaceType() == TableSpaceType.REGULAR_LITERAL
                && !tableSpaceComponent.isStereotypeApplied(LUWStorageProfile.REGULAR_TABLESPACE)) {
            tableSpaceComponent.applyStereotype(LUWStorageProfile.REGULAR_TABLESPACE);
        } else if (tableSpace.getTablespaceType() == TableSpaceType.LARGE_LITERAL
                && !tableSpaceComponent.isStereotypeApplied(LUWStorageProfile.LARGE_TABLESPACE)) {
            tableSpaceComponent.applyStereotype(LUWStorageProfile.LARGE_TABLESPACE);
        } else if (tableSpace.getTablespaceType() == TableSpaceType.SYSTEM_TEMP_LITERAL
                && !tableSpaceComponent.isStereotypeApplied(LUWStorageProfile.LARGE_TABLESPACE)) {
            tableSpaceComponent.applyStereotype(LUWStorageProfile.LARGE_TABLESPACE);
        }
        
        return tableSpaceComponent;
    }

    /**
     * The group is also where doAdapt looks for the database, so both calls assume the tablespace
     * belongs to a group.
     */
    protected EObject getContainer(EObject current) {
        
        return ((LUWTableSpace)current).getGroup();
    }
    
    /**
     * If the base class refuses the synchronization, false is returned and nothing here runs; any
     * feature other than the three handled below still yields true.
     */
    @Override
    public boolean synchronizeFeature(EObject elementToSynchronize,
            EStructuralFeature featureToSynchronize, Object hint) {
        
        
        if (!super.synchronizeFeature(elementToSynchronize, featureToSynchronize, hint))
            return false;
        
        if (featureToSynchronize == UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute())
            synchronizeContainers((Component)elementToSynchronize);
        else if (featureToSynchronize == UMLPackage.eINSTANCE.getComponent_Realization())
            synchronizeTables((Component)elementToSynchronize);
        else if (featureToSynchronize == UMLPackage.eINSTANCE.getNamedElement_ClientDependency())
            synchronizeBufferPools((Component)elementToSynchronize);
        
        return true;
    }
    
    private void synchronizeContainers(Component componentElement) {
        
        LUWTableSpace tableSpace = (LUWTableSpace) getPsmElement();
        
        // Drops attributes for containers that are gone or repeated, then adds the missing ones.
        List containerNames = new ArrayList();
        for (Iterator namesIterator = tableSpace.getContainers().iterator(); namesIterator.hasNext();)
            containerNames.add(((LUWDatabaseContainer) namesIterator.next()).getName());
        List attributeNames = new ArrayList();
        for (Iterator attributesIterator = componentElement.getOwnedAttributes().iterator(); attributesIterator.hasNext();) {
            String name = ((Property) attributesIterator.next()).getName();
            // Worked case: containers A and B, attributes A, C, A; the first A is kept, C is
            // dropped as no container has that name, and the second A is dropped as a repeat.
            if (!containerNames.contains(name) || attributeNames.contains(name))
                attributesIterator.remove();
            else
                attributeNames.add(name);
        }
        // Continuing the example, only B has no surviving attribute, so one attribute named B is
        // created and the component ends with A and B.
        for (Iterator containersIterator = tableSpace.getContainers().iterator(); containersIterator.hasNext();) {
            LUWDatabaseContainer container = (LUWDatabaseContainer) containersIterator.next();
            if (!attributeNames.contains(container.getName()))
                UMLElementFactory.createAttribute(componentElement, container.getName());
        }
    }
    
    /**
     * Each table kind follows the same pattern: prune stale realizations first, then map every
     * current table through ModelMappingService into a ComponentRealization via a proxy that pairs
     * the component with the table.
     */
    private void synchronizeTables(Component componentElement) {
        
        LUWTableSpace tablespace = (LUWTableSpace) getPsmElement();
        
        // Remove all old table realizations that aren't in the list of new
        // realizations
        List regularTables = tablespace.getRegularDataTables();
        // A null stereotype selects realizations with no stereotype at all, that is, those for
        // regular and LOB tables.
        List plainTables = new ArrayList(regularTables);
        // A copy is made so the LOB tables are appended without touching the list returned by
        // getRegularDataTables.
        plainTables.addAll(tablespace.getLOBDataTables());
        // Example: realizations supplied by T1 and T2 with only T1 still regular or LOB; T2 is
        // removed as a supplier before the current tables are mapped again.
        removeOldTableRealizations(plainTables, null, componentElement);
        for (Iterator regularTablesIterator = regularTables.iterator(); regularTablesIterator.hasNext();) {
            Table table = (Table) regularTablesIterator.next();
            
            LUWTableRealizationProxyElement tableRealizationProxy =
                new LUWTableRealizationProxyElement(componentElement, table);
            ModelMappingService.getInstance().adapt(domain, tableRealizationProxy,
                    UMLPackage.eINSTANCE.getComponentRealization());
        }

        // Remove all old index table realizations that aren't in the list of new
        // realizations
        List indexTables = tablespace.getIndexDataTables();
        // Index realizations are found by the INDEX stereotype, so they are never touched by the
        // earlier unstereotyped prune, and plain ones are never touched here.
        removeOldTableRealizations(indexTables, LUWStorageProfile.INDEX, componentElement);
        for (Iterator indexTablesIterator = indexTables.iterator(); indexTablesIterator.hasNext();) {
            Table table = (Table) indexTablesIterator.next();
            
            LUWIndexTableRealizationProxyElement tableRealizationProxy =
                new LUWIndexTableRealizationProxyElement(componentElement, table);
            ModelMappingService.getInstance().adapt(domain, tableRealizationProxy,
                    UMLPackage.eINSTANCE.getComponentRealization());
        }
        
        // LOB tables use the plain realization proxy; their stale realizations are pruned with the
        // regular ones above.
        List lobTables = tablespace.getLOBDataTables();
        for (Iterator lobTablesIterator = lobTables.iterator(); lobTablesIterator.hasNext();) {
            Table table = (Table) lobTablesIterator.next();
            
            LUWTableRealizationProxyElement tableRealizationProxy =
                new LUWTableRealizationProxyElement(componentElement, table);
            ModelMappingService.getInstance().adapt(domain, tableRealizationProxy,
                    UMLPackage.eINSTANCE.getComponentRealization());
        }
    }
    
    /**
     * realizedTables lists the tables that are still valid; each supplier must be an ITarget whose
     * synchronizer is an ISQLObjectAdapter wrapping a Table, or the casts below fail.
     */
    private void removeOldTableRealizations(List realizedTables, Stereotype stereotype, Component componentElement) {
        
        for (Iterator realizationsIterator = componentElement.getRealizations().iterator(); realizationsIterator
            .hasNext();) {
            Realization realization = (Realization) realizationsIterator.next();
            // Because && binds tighter than ||, this reads: no stereotype wanted and none applied,
            // or a stereotype wanted and that one applied.
            if (stereotype == null && realization.getAppliedStereotypes().size() == 0
                    || (stereotype != null && realization.isStereotypeApplied(stereotype))) {
                
                for (Iterator realizationSupplierIterator = realization.getSuppliers().iterator(); realizationSupplierIterator
                    .hasNext();) {
                    Classifier tableClassifier = (Classifier) realizationSupplierIterator.next();
                    Table table = (Table) ((ISQLObjectAdapter) ((ITarget) tableClassifier)
                        .getTargetSynchronizer()).getSQLObject();
                    
                    if (!realizedTables.contains(table)) {
                        
                        // Removing through the iterator keeps the walk over the supplier list
                        // valid while it shrinks.
                        realizationSupplierIterator.remove();
                    }
                }
                
                // A realization left with no suppliers is dropped as a whole, so none stays empty;
                // its connections on the model's diagrams, open or closed, go with it.
                if (realization.getSuppliers().size() == 0) {
                    
                    // Edges are gathered first and destroyed afterwards, so the tree walked by
                    // getAllContents is not changed during the walk; with no resource, the empty
                    // list's own iterator makes the loop do nothing.
                    List edges = new ArrayList();
                    Resource model = ((LUWTableSpace) getPsmElement()).eResource();
                    for (Iterator contents = model == null ? edges.iterator() : model.getAllContents(); contents.hasNext();) {
                        Object content = contents.next();
                        // Passing false to eGet compares the edge's element without resolving
                        // proxies.
                        if (content instanceof Edge && ((Edge) content).eGet(NotationPackage.Literals.VIEW__ELEMENT, false) == realization)
                            edges.add(content);
                    }
                    for (Iterator edgesIterator = edges.iterator(); edgesIterator.hasNext();)
                        ViewUtil.destroy((Edge) edgesIterator.next());
                    // Removal goes through the outer iterator so the loop over getRealizations
                    // stays valid.
                    realizationsIterator.remove();
                }
            }
        }
    }
    
    /**
     * With no buffer pool nothing is done, and an existing dependency is left as it is; otherwise
     * the pool is mapped to its own Component and a dependency from this component to it is mapped
     * through a proxy.
     */
    private void synchronizeBufferPools(Component componentElement) {
        
        LUWTableSpace tableSpace = (LUWTableSpace) getPsmElement();
        LUWBufferPool bufferPool = tableSpace.getBufferPool();
        
        if (bufferPool != null) {
            
            Component bufferPoolComponent =
                (Component) ModelMappingService.getInstance().adapt(domain, bufferPool,
                        UMLPackage.eINSTANCE.getComponent());
            DependencyVizProxyElement dependencyProxy =
                new DependencyVizProxyElement(componentElement, bufferPoolComponent);
            ModelMappingService.getInstance().adapt(domain, dependencyProxy,
                    UMLPackage.eINSTANCE.getDependency());
        }
    }

    /**
     * Both constructors are private, so instances come only from the nested factory.
     */
    private LUWTableSpaceProvider(Object psmElement, ElementVizProviderFactory elementFactory) {
        super(psmElement,  elementFactory);
        
    }

    private LUWTableSpaceProvider(StructuredReference vizRef,
            ElementVizProviderFactory elementFactory) {
        super(vizRef, elementFactory);
    }

    public static class LUWTableSpaceProviderFactory extends ElementVizProviderFactory {

        @Override
        public ElementVizProvider getProvider(Object psmElement) {

            return new LUWTableSpaceProvider(psmElement, this);
        }

        @Override
        public ElementVizProvider getProvider(
            StructuredReference vizRef) {
            return new LUWTableSpaceProvider(vizRef, this);
        }

        protected LUWTableSpaceProviderFactory() {
            // The factory is registered under this id and produces UML Components.
            super("LUWTableSpace", UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
        }

        protected boolean isProviderForType(Object psmElement) {

            return psmElement instanceof LUWTableSpace;
        }
    }
    
    /**
     * Ties tablespace feature ids to the UML feature whose synchronization should run when that
     * feature changes.
     */
    private class LUWTableSpaceProviderFeatureChangeListener extends ElementFeatureChangeListener {
    	
    	LUWTableSpaceProviderFeatureChangeListener(ITarget vizElement) {
    		super(LUWTableSpace.class, vizElement);
    		// Feature ids of the LUWTableSpace model class
    		addFeature(28, UMLPackage.eINSTANCE.getNamedElement_ClientDependency());
            // Id 28 drives synchronizeBufferPools; ids 29, 30 and 31 all map to the realization
            // feature, so a change to any of them reruns synchronizeTables.
            addFeature(31, UMLPackage.eINSTANCE.getComponent_Realization());
            addFeature(29, UMLPackage.eINSTANCE.getComponent_Realization());
            addFeature(30, UMLPackage.eINSTANCE.getComponent_Realization());
            // Id 27 maps to owned attributes, so a change to it reruns synchronizeContainers.
            addFeature(27, UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute());
        }

    }

	/**
	 * doAdapt passes this modifier to createComponent, so the component's structured reference is
	 * built by LUWTableSpaceRefProvider.
	 */
	@Override
	public IStructuredReferenceModifier getModifier() {
		return LUWTableSpaceRefProvider.INSTANCE.getStructureModifier();
	}
    
    
}
