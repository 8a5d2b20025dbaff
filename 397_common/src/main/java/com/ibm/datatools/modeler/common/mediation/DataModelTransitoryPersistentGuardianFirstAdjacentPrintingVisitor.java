/*
 * Prints a line with each non-initial element's toString and name, then a list of its adjacent
 * graph vertices, to standard output. Elements for which isInitial is true print nothing.
 */
package com.ibm.datatools.modeler.common.mediation;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IDirectedGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IAbstractDataModelElement;

class DataModelTransitoryPersistentGuardianFirstAdjacentPrintingVisitor extends DataModelTransitoryPersistentGuardianFirstPrintingVisitor {
    protected void output(IAbstractDataModelElement abstractDataModelElement) {
        // Both the element line and the header line go through the private overload and get a
        // leading tab.
        if (!abstractDataModelElement.isInitial()) {
            output(abstractDataModelElement.toString() + " - " + abstractDataModelElement.getName());
            output("Adjacent Vertices:  ");
            abstractDataModelElement.enumerateAdjacentDirectedGraphVertexSet(
                    new IDirectedGraphVertexConsumer() {
                        public void consumeDirectedGraphVertex(IDirectedGraphVertex directedGraphVertex) {
                            // Vertex lines are printed directly and so carry no tab, only the "> "
                            // marker.
                            System.out.println("> " + directedGraphVertex.toString());
                        }
                    });
        }
    }

    private void output(String text) {
        System.out.println("\t" + text);
    }
}
