/*
 * Builds the model view as one composite for the changes that are not owned by diagrams. When a
 * diagram map exists, generateComposites subtracts from the incoming deltas every leaf delta
 * nested anywhere under the diagram containers' composite deltas. It then flags qualifying
 * resource-level list deltas as system deltas and passes the remaining deltas to the creator as
 * one group. analyzeComposites later removes that group when it holds no deltas.
 */
package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.diagram.notation.strategy.DiagramDeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.ResourceLocation;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.AbstractHierarchicalCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.CompositeCreator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Extends the AbstractHierarchicalCompositeStrategy class to provide the
 * support for Model View.
 */
public class ModelViewCompositeStrategy extends
AbstractHierarchicalCompositeStrategy {

    /**
     * Generates Model View.
     * 
     * @param deltas
     *            the List of original Deltas
     * @param matcher
     *            the Matcher used
     * @param creator
     *            the CompositeCreator used for creating Composites
     * 
     * @see AbstractHierarchicalCompositeStrategy#generateComposites(java.util.List,
     *      com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher,
     *      com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.CompositeCreator)
     */
    @Override
    protected void generateComposites(List deltas, Matcher matcher,
            CompositeCreator creator) {
        String name = Messages.getString("ModelViewCompositeStrategy.ModelViewName"); //$NON-NLS-1$
        String description = Messages.getString("ModelViewCompositeStrategy.ModelViewDescription"); //$NON-NLS-1$
        Map diagramsMap = (Map) getExtendedContainer("DiagramDeltaContainerMap"); //$NON-NLS-1$
        Vector filteredDeltas = new Vector();
        if (diagramsMap != null) {
            filteredDeltas.addAll(deltas);
            Vector compositeDeltas = new Vector();
            Iterator diagramDeltaContainerIterator = diagramsMap.values()
            .iterator();
            while (diagramDeltaContainerIterator.hasNext()) {
                Object container = diagramDeltaContainerIterator.next();
                // Values that are not DiagramDeltaContainer instances, and containers without a
                // composite delta, are ignored.
                if (container instanceof DiagramDeltaContainer) {
                    DiagramDeltaContainer diagramDeltaContainer = (DiagramDeltaContainer) container;
                    CompositeDelta compositeDelta = diagramDeltaContainer
                    .getCompositeDelta();
                    if (compositeDelta != null) {
                        compositeDeltas
                        .addAll(getAllNestedDeltas(new CompositeDelta[] { compositeDelta }));
                    }
                }
            }
            // Only leaf deltas are in compositeDeltas, because getAllNestedDeltas never returns
            // composites. Removal matches by equals.
            filteredDeltas.removeAll(compositeDeltas);
        }

        Iterator filteredDeltaIterator = filteredDeltas.iterator();
        Vector resourceDeltas = new Vector();
        while (filteredDeltaIterator.hasNext()) {
            Object filteredDelta = filteredDeltaIterator.next();
            // Only list deltas whose location is a resource location are considered for the system
            // flag.
            if (filteredDelta instanceof ListDelta) {
                Location location = ((ListDelta) filteredDelta)
                .getLocation();
                if (location instanceof ResourceLocation) {
                    resourceDeltas.add(filteredDelta);
                    // Non-conflicting, non-delete deltas become system deltas, which
                    // PackageCompositeStrategy.generateComposites skips when grouping by package.
                    // Conflicting and delete deltas keep their current flag.
                    if (( !((ListDelta) filteredDelta).isConflicting() &&
                            !DeltaUtil.isDelete((ListDelta) filteredDelta)))
                    {
                        ((ListDelta) filteredDelta).setSystemDelta(true);
                    }
                }
            }
        }

        // A fresh ArrayList is passed, so the creator receives a List rather than the working
        // Vector.
        creator.createComposite(
                new ArrayList(filteredDeltas), false, false, name, description);
    }

    /**
     * Flattens one nesting level per recursive call. Each call gathers the non-composite children
     * of all given composites, then recurses once on all the composite children found at that
     * level. If composite A holds delta d1 and composite B, and B holds d2, the result is [d1,
     * d2]. Recursion stops at a level with no composites.
     */
    private List getAllNestedDeltas(CompositeDelta[] compositeDela) {
        List allNestedDeltas = new ArrayList();
        Vector tmpD = new Vector();
        Vector tmpComp = new Vector();
        for (int i = 0; i < compositeDela.length; i++) {
            Iterator its = compositeDela[i].getDeltas().iterator();
            while (its.hasNext()) {
                Object obj = its.next();
                if (obj instanceof CompositeDelta) {
                    tmpComp.add(obj);
                } else {
                    tmpD.add(obj);
                }
            }
        }
        allNestedDeltas.addAll(tmpD);
        if (tmpComp.size() > 0) {
            CompositeDelta[] compositesA = new CompositeDelta[tmpComp.size()];
            tmpComp.copyInto(compositesA);
            List nestedDeltas = getAllNestedDeltas(compositesA);
            allNestedDeltas.addAll(nestedDeltas);
        }
        return allNestedDeltas;
    }

    /**
     * Analyzes the structure created when generating composites.
     * 
     * @param composites
     *            the List of Composites.
     * 
     * @see AbstractHierarchicalCompositeStrategy#analyzeComposites(java.util.List,
     *      com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher,
     *      com.ibm.xtools.comparemerge.emf.delta.deltagenerator.hierarchicalcompositestrategy.CompositeCreator)
     */
    @Override
    public void analyzeComposites(java.util.List composites, Matcher matcher,
            CompositeCreator creator) {

        // Nothing to analyze when no group was produced.
        if (composites.size() < 1) {
            return;
        }

        // generateComposites is expected to yield exactly one composite. The check runs only when
        // assertions are enabled.
        assert composites.size() == 1;
        CompositeDelta hierarchicalComposite = (CompositeDelta) composites
        .get(0);
        // A model view with no deltas is removed, so no empty group is shown.
        if (hierarchicalComposite.getDeltas().size() == 0) {
            composites.clear();
            return;
        }

    }

}
