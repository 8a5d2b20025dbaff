/*
 * Builds the tree nodes that stand for diagrams and diagram folders in a data explorer view, each
 * factory method passing its id, label and parent or folder straight into a new node object.
 * makeDiagram is the one method that chooses a node type: it inspects the notation diagram and
 * routes it to makeSchemaDiagram, makePackageDiagram or a plain Diagram node. The factory holds no
 * state, so its methods may be called in any order.
 */
package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class VirtualNodeFactory implements IVirtualNodeFactory {

    public VirtualNodeFactory() {
    }

    public IOverviewDiagramNode makeOverviewDiagramNode(String id, String text, IDiagramFolder folder, org.eclipse.gmf.runtime.notation.Diagram element) {
        return new OverviewDiagramNode(id,text,folder,element);
    }
    
    /**
     * Returns a SchemaDiagramFolder, a folder node for schema diagrams placed under the given
     * parent, rather than a diagram node.
     */
    public ISchemaDiagramFolder makeSchemaDiagramNode(String id, String text, Object parent) {
        return new SchemaDiagramFolder(id,text,parent);
    }
    
	public ISchemaDiagram makeSchemaDiagram(String id, String text, IVirtualNode folder, org.eclipse.gmf.runtime.notation.Diagram element) {
	
		return new SchemaDiagram(id,text,folder,element);
	}
	
	public IPackageDiagram makePackageDiagram(String id, String text, IVirtualNode folder, org.eclipse.gmf.runtime.notation.Diagram element) {
	
		return new PackageDiagram(id,text,folder,element);
	}
	
	public IPackageDiagramFolder makePackageDiagramFolder(String id, String text, Object parent) {
	    return new PackageDiagramFolder(id,text,parent);
	}

	/**
	 * Picks the node type from the diagram: a DataDiagram of physical kind becomes a schema
	 * diagram, a DataDiagram of any other kind becomes a package diagram, and a non-DataDiagram
	 * that DiagramAnnotationUtil flags as a UML data diagram also becomes a schema diagram.
	 */
	public IDiagram makeDiagram(String id, String text, IVirtualNode folder,
			org.eclipse.gmf.runtime.notation.Diagram element) {
		if(element instanceof DataDiagram){
			DataDiagram dataDiagram = (DataDiagram)element;
			if(dataDiagram.getKind() == DataDiagramKind.PHYSICAL_LITERAL)
				return this.makeSchemaDiagram(id, text, folder, element);

				// Reached for every DataDiagram kind other than PHYSICAL_LITERAL, so the
				// DataDiagram branch never falls through to the UML check below.
				return this.makePackageDiagram(id, text, folder, element);
			
		}
		if (DiagramAnnotationUtil.isUMLDataDiagram(element))
		{
			return this.makeSchemaDiagram(id, text, folder, element);
		}
		//not a UML data diagram: plain diagram node
		return new Diagram(id, text, folder, element);
	}

	public IDiagramFolder makeDiagramFolder(String id, String text,
			Object parent) {
		return new DiagramFolder(id, text, parent);
	}

	public IDatabaseOverviewDiagramFolder makeDatabaseOverviewDiagramFolder(String id, String text,
			Object parent) {
		return new DatabaseOverviewDiagramFolder(id, text, parent);
	}

}
