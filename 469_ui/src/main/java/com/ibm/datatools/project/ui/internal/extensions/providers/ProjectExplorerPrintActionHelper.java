/*
 * Supplies the diagrams offered for printing: either the single diagram given at construction, or,
 * when built without one, the diagrams the service manager reports as open for the inherited
 * resource.
 */
package com.ibm.datatools.project.ui.internal.extensions.providers;

import com.ibm.datatools.diagram.internal.core.providers.global.DiagramPrintActionHelper;
import com.ibm.datatools.project.ui.extensions.services.IServiceManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.gmf.runtime.notation.Diagram;

public class ProjectExplorerPrintActionHelper extends DiagramPrintActionHelper{
	private Diagram diagram = null;
	
	public ProjectExplorerPrintActionHelper(){
	}
	
	public ProjectExplorerPrintActionHelper(Diagram diagram){
		this.diagram = diagram;
	}
	protected List getOpenedDiagrams() {
		if(diagram == null){
			return Arrays.asList(IServiceManager.INSTANCE.getOpenedDiagrams(resource));
		}else{
			// Wraps the given notation diagram in an explorer virtual diagram whose two name
			// arguments are both its name, with null for the third.
			return Collections.singletonList(new com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram(diagram.getName(), diagram.getName(), null, diagram));
		}
	}
}
