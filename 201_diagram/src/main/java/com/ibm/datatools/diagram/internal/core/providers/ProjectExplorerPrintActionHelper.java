/*
 * Supplies the diagrams to print. With no diagram given, it lists every diagram that the
 * registration manager reports as open for the current resource. With one diagram given, it prints
 * only that diagram, wrapped as a virtual explorer diagram.
 */
package com.ibm.datatools.diagram.internal.core.providers;

import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.providers.global.DiagramPrintActionHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.gmf.runtime.notation.Diagram;

public class ProjectExplorerPrintActionHelper extends DiagramPrintActionHelper {

    private Diagram diagram = null;
    
    public ProjectExplorerPrintActionHelper() {
        super();
    }
    
    public ProjectExplorerPrintActionHelper(Diagram diagram) {
        super();
        this.diagram = diagram;
    }
    
    @Override
    protected List getOpenedDiagrams() {
        // The resource field is assigned by the base doPrint just before it calls this method.
        return diagram == null ? Arrays.asList(IRegistrationManager.INSTANCE.getOpenedDiagrams(resource)) : Collections.singletonList(
                  new com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram(
                          diagram.getName(),
                          diagram.getName(),
                          null, diagram));
    }

}
