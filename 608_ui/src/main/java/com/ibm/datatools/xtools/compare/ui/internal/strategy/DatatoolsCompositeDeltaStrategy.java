package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.CompositeDeltaStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * The Class DatatoolsCompositeDeltaStrategy does not generate delta composites on the selection of a delta for merge.
 */
public class DatatoolsCompositeDeltaStrategy implements CompositeDeltaStrategy {

    /** The do nothing. */
    private static final boolean DO_NOTHING = true;

    /**
     * Generate composites.
     * 
     * @param deltaContainer
     *            deltaContainer
     * @param matcher
     *            the matcher
     */
    public void generateComposites(DeltaContainer deltaContainer, Matcher matcher) {
        // The constant is always true, so this method never generates composite deltas and the
        // deltas in the container are left as they are.
        if (DO_NOTHING) {
            return;
        }
    }

    /**
     * Creates a CompositeDelta for a List of deltas that need to be composited together.
     * 
     * @param originatorModel
     *            the originator model
     * @param contributorModel
     *            the contributor model
     * @param deltasToBeComposite
     *            List of deltas that need to be composited together
     * @param hidden
     *            boolean hidden which means that the delta not shown
     * @param deltaLabel
     *            user displayable label for this delta
     * @param deltaLongDescription
     *            user displayable long description of this delta
     * 
     * @return CompositeDelta the CompositeDelta object
     */
    private CompositeDelta createCompositeDelta(Resource originatorModel, Resource contributorModel,
            List deltasToBeComposite, boolean hidden, String deltaLabel, String deltaLongDescription) {
        // This private helper is not called from the shown code.
        CompositeDelta compositeDelta = DeltaFactory.eINSTANCE.createCompositeDelta(originatorModel, contributorModel,
                deltasToBeComposite, hidden, deltaLabel, deltaLongDescription);
        return compositeDelta;
    }
}
