/*
 * Creates an IE crow's-foot logical overview diagram for the package that owns the selected
 * diagram folder. run collects the package's entities through getEntities. It passes them to the
 * service manager along with a new RelationshipHelper, the notation from getNotation and the kind
 * from getDiagramKind. It then registers the opened diagram and refreshes the folder node in the
 * explorer for logical model files.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;
import com.ibm.datatools.diagram.internal.core.commands.DiagramCreationCommand;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PackageContent;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.gmf.runtime.notation.Diagram;

public class NewIECrowsFootOverviewDiagram extends AbstractNewDiagram {

	
	/**
	 * Key used to look up the explorer adapter service whose folder node run refreshes after the
	 * diagram is created.
	 */
	private static final String LOGICAL_EXTENSION = "ldm";  //$NON-NLS-1$

	/**
	 * Keeps only Entity instances among the package's direct contents, in iteration order; the
	 * contains check skips an entity already added, so each appears once.
	 */
	public List getEntities(com.ibm.db.models.logical.Package p) {
	
		Vector entities = new Vector();
		Iterator i = p.getContents().iterator();
	
		while (i.hasNext()){
			PackageContent content = (PackageContent)i.next();
			if (content instanceof Entity){
				Entity e = (Entity)content;
				if (!entities.contains(e))
					entities.add(e);
			}
		}
	
		return entities;
	}

	/**
	 * The diagram is named after the package, and the editor id literal matches getEditorID. Every
	 * path returns null, so the result of the work is only the registration and the node refresh.
	 */
	public Diagram run(String paramString) {
		IPackageDiagramFolder parent = (IPackageDiagramFolder) this.getSingleSelection();
		com.ibm.db.models.logical.Package pack = (com.ibm.db.models.logical.Package) parent.getParent();
		IOverviewDiagramNode diagram= IServiceManager.INSTANCE.addOverviewDiagram(new DiagramCreationCommand(), parent, 
							pack.getName(), "ERLogicalDiagramEditor",true,getNotation(),getDiagramKind(), DataDiagramViewKind.PROJECT_EXPLORER_LITERAL,null,getEntities(pack), false, false, new RelationshipHelper()); //$NON-NLS-1$
		if(parent==null || diagram==null) return null;
		IRegistrationManager.INSTANCE.registerOpenedDiagram(diagram);
		IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LOGICAL_EXTENSION)
								.updateNode(parent);
		return null;
	}

	protected DataDiagramNotation getNotation() {
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}

	protected DataDiagramKind getDiagramKind() {
		return DataDiagramKind.LOGICAL_LITERAL;
	}

	protected String getEditorID() {
		return "ERLogicalDiagramEditor"; //$NON-NLS-1$
	}
    
}
