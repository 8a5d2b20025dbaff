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
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.IVirtualNodeServiceFactory;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;

public class ProjectExplorerContentProvider extends AbstractProjectExplorerContentProvider {

	/**
	 * Shared factory for SQL statement nodes; the folder uses the same localized string for
	 * display name and name.
	 */
	private static final IVirtualNodeServiceFactory factory = 
		IVirtualNodeServiceFactory.INSTANCE;
	private static final String SQL_STATEMENT_NAME = 
		ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT;
	
	private static final String DIAGRAM_FOLDER = 
		ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;
	
	private ISQLStatementFolder getNewSQLStatementFolder(Object parent)
	{
		return factory.makeSQLStatementFolder(SQL_STATEMENT_NAME, SQL_STATEMENT_NAME, parent);
	}
	
	private Object[] getSQLStatements(ISQLStatementFolder folder, SQLObject container)
	{
		 // Only annotations whose source is "SQL_Statement_URI" become statement nodes; the rest
		 // are skipped.
		 Iterator annotationIterator = container.getEAnnotations().iterator();
		 while (annotationIterator.hasNext()) {
		  EAnnotation annotation = (EAnnotation) annotationIterator.next();
		  String annotationSource = annotation.getSource();
		  if(annotationSource!=null && annotationSource.equals("SQL_Statement_URI")){
		   addSQLStatement(folder, annotation);
		  }
		 }
		
		 // Returns the folder's current children, including statements added by earlier calls.
		 return folder.getChildrenArray();
	}
	
	private ISQLStatement addSQLStatement(ISQLStatementFolder statementFolder, EAnnotation annotation)
	{
		// Assumes each statement annotation has a "SQL_Statement_NAME" detail; if it is missing,
		// indexOfKey gives -1 and get fails.
		EStringToStringMapEntryImpl name = (EStringToStringMapEntryImpl)annotation.getDetails().get(annotation.getDetails().indexOfKey("SQL_Statement_NAME"));
		// Checks hasContent first so that refreshing the tree does not add the same annotation
		// twice.
		if(!statementFolder.hasContent(annotation)) 
		  return factory.makeSQLStatement(name.getTypedValue(), statementFolder, annotation);
		else
		  return null;
	}
	
	public ISQLStatementFolder getSQLStatementFolder(Object root)
	{
		// Reuses the folder already shown under the root's tree item so expanded state is kept; a
		// new folder is made only when the root is not shown or has none.
		TreeItem rootItem = (TreeItem)viewer.testFindItem(root);
		if(rootItem != null){
			TreeItem items[] = rootItem.getItems();
			for(int i=0, n = items.length; i<n; i++){
				if(items[i].getData() instanceof ISQLStatementFolder){
					return (ISQLStatementFolder)items[i].getData();
				}
			}
		}
		
		return getNewSQLStatementFolder(root);
		
	}
	
	protected boolean isRoot(Object root) {
		// Compares the group id by reference, so an equal string that is a different instance does
		// not match.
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
		EList<Adapter> eList = root.eAdapters();
		// The first adapter that is a schema or overview diagram folder wins.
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
		if (parent instanceof Schema) {
			return diagramFactory.makeSchemaDiagramNode(displayName, name, parent);
		}
		return diagramFactory.makeDatabaseOverviewDiagramFolder(displayName, name, parent);
	}
	
	protected IDiagram makeDiagram(String diagramName, IDiagramFolder folder, Diagram current) {
		return diagramFactory.makeSchemaDiagram(diagramName, diagramName, folder, current);
	}

	
	  protected Object[] getFolders(Object parent, Object commonFolder)
	  {
		  return new Object[] {commonFolder};
	  }
	  
	  /**
	   * Databases show a diagram folder, made once and then found through its adapter, and a SQL
	   * statement folder; statement folders list their statements; everything else has no extra
	   * children.
	   */
	  protected Object[] getChildrenExtensions(Object parent)
	  {
		  if (parent instanceof Database) {
			  IDiagramFolder diagramFolder = getDiagramFolder((Database)parent);
			  if (diagramFolder == null)
				  diagramFolder = makeDiagramFolder(DIAGRAM_FOLDER, DIAGRAM_FOLDER, (Database)parent);
			  return new Object[] {diagramFolder, getSQLStatementFolder(parent)}; 
		  } else if(parent instanceof ISQLStatementFolder)
			  return getSQLStatements((ISQLStatementFolder)parent, (SQLObject)((ISQLStatementFolder)parent).getParent());
		  else
		    return EMPTY_ELEMENT_ARRAY;
	  }
	  
	  /**
	   * Only SQL statement nodes are leaves; every other node may have children.
	   */
	  protected boolean containsChildren(Object parent){
	    if(parent instanceof ISQLStatement)
	      return false;
	    else
	      return true;
	  }
	  
	 protected void setViewer(CommonViewer viewer)
	 {
	  IUtilityManager.INSTANCE.setViewer(viewer);
	 }
	  

		public Object getParent(Object element) {
			if (element instanceof SchemaDiagramFolder)
				return ((SchemaDiagramFolder)element).getParent();
			else
				if (element instanceof IDatabaseOverviewDiagramFolder) 
				return ((IDatabaseOverviewDiagramFolder)element).getParent();
			
			return super.getParent(element);
		}
	 
	 
}
