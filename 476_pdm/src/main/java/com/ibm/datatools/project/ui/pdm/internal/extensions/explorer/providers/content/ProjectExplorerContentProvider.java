/*
 * Builds the project explorer tree for physical models. Schemas in the core schema group are
 * roots. Each database gets a single diagram folder as an extra child: getChildrenExtensions first
 * looks for a folder already attached to the database as an EMF adapter and builds one only when
 * none is found. The parents of diagram folders come from the folders themselves, and SQL
 * statements are leaves.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content;

import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.services.IUtilityManager;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagramFolder;
import com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractProjectExplorerContentProvider;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.navigator.CommonViewer;

public class ProjectExplorerContentProvider extends AbstractProjectExplorerContentProvider {

	private static final String DIAGRAM_FOLDER = 
		ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;
	
	protected boolean isRoot(Object root) {
		// True only for schemas whose containment group id is "core.sql.schema.Schema".
		if ((root instanceof Schema && containmentService.getGroupId((SQLObject) root) == "core.sql.schema.Schema"))
			return true;
		return false;
	}

	protected boolean isDiagramFolder(Object root) {
		if (root instanceof ISchemaDiagramFolder)
			return true;
		if (root instanceof IDatabaseOverviewDiagramFolder)
			return true;
		return false;
	}
	protected  IDiagramFolder getDiagramFolder(SQLObject root) {
		// The first adapter that is either kind of diagram folder wins; with no such adapter, null
		// tells the caller to build one.
		EList<Adapter> eList = root.eAdapters();
		for (Adapter adapter:eList) {
			if (adapter instanceof ISchemaDiagramFolder)
				return (ISchemaDiagramFolder)adapter;
			else
			if (adapter instanceof IDatabaseOverviewDiagramFolder)
				return (IDatabaseOverviewDiagramFolder)adapter;
		}
		return null;
		
	}
	
	protected IDiagramFolder makeDiagramFolder(String displayName, String name, SQLObject parent) {
		// Schemas get a schema diagram node; any other parent, databases included, gets an
		// overview diagram folder.
		if (parent instanceof Schema) {
			return diagramFactory.makeSchemaDiagramNode(displayName, name, parent);
		}
		return diagramFactory.makeDatabaseOverviewDiagramFolder(displayName, name, parent);
	}
	
	protected IDiagram makeDiagram(String diagramName, IDiagramFolder folder, Diagram current) {
		// The diagram name serves as both display name and name.
		return diagramFactory.makeSchemaDiagram(diagramName, diagramName, folder, current);
	}

	
	  protected Object[] getFolders(Object parent, Object commonFolder)
	  {
		  // The parent is not used; the common folder is the only folder returned.
		  return new Object[] {commonFolder};
	  }
	  
	  /**
	   * Databases show a diagram folder, made once and then found through its adapter (their SQL
	   * statement folder comes from SQLStatementContentProvider); everything else has no extra
	   * children.
	   */
	  protected Object[] getChildrenExtensions(Object parent)
	  {
		  if (parent instanceof Database) {
			  IDiagramFolder diagramFolder = getDiagramFolder((Database)parent);
			  if (diagramFolder == null)
				  diagramFolder = makeDiagramFolder(DIAGRAM_FOLDER, DIAGRAM_FOLDER, (Database)parent);
			  return new Object[] {diagramFolder}; 
		  } else
		    return EMPTY_ELEMENT_ARRAY;
	  }
	  
	  protected boolean containsChildren(Object parent){
	    // SQL statements are always leaves; every other element is reported as possibly having
	    // children.
	    if(parent instanceof ISQLStatement)
	      return false;
	    else
	      return true;
	  }
	  
	 protected void setViewer(CommonViewer viewer)
	 {
	  // Hands the viewer to the utility manager so diagram services can reach it.
	  IUtilityManager.INSTANCE.setViewer(viewer);
	 }
	  

		public Object getParent(Object element) {
			// Schema folders are matched by their concrete class and overview folders by
			// interface; anything else is resolved by the base class.
			if (element instanceof SchemaDiagramFolder)
				return ((SchemaDiagramFolder)element).getParent();
			else
				if (element instanceof IDatabaseOverviewDiagramFolder) 
				return ((IDatabaseOverviewDiagramFolder)element).getParent();
			
			return super.getParent(element);
		}
	 
	 
}
