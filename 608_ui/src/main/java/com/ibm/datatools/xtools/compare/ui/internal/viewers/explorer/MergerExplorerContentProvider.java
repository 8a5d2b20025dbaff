/*
 * Project-explorer content provider that adds SQL statement folder nodes to the tree used in
 * compare and merge. getChildren places this class's extension children ahead of the superclass's
 * children. For a Database, the extension child is a statement folder: one already shown under
 * that node in the viewer is reused, otherwise a new one is built. For a statement folder, the
 * extension children are built from the parent object's annotations. setViewer must run before a
 * Database is expanded, because the folder lookup reads the viewer. The remaining protected
 * methods wrap the diagram factory and utility services.
 */
package com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.core.services.IUtilityManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.IVirtualNodeServiceFactory;
import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.widgets.TreeItem;

public class MergerExplorerContentProvider 
  extends ProjectExplorerContentProvider 
{
	
  /**
   * Re-declared here, so this class's code uses these constants rather than any inherited ones of
   * the same name.
   */
  private static final String DIAGRAM_FOLDER = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;

  protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	// the service that instantiates the diagram folders
  protected static IVirtualNodeFactory diagramFactory = IServiceManager.INSTANCE.getVirtualNodeFactory();
  
	// the service that determines the group id for an element and returns all the elements in the group for a given container (parent)
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	private boolean projectExplorer;

	private Map diagramNodeMap = new HashMap();
	
	/**
	 * This class's own viewer field. It is assigned by this class's setViewer and read by
	 * getSQLStatementFolder.
	 */
	protected TreeViewer viewer = null;
	
	@Override
	public Object[] getChildren(Object parentElement) {
    // Extension children come first. If the superclass gives [A, B] and the extensions give [F],
    // the result is [F, A, B].
    Object[] superObjects = super.getChildren(parentElement);		
		Object[] thisObjects = getExtensionChildren(parentElement);
		ArrayList returnObjects = new ArrayList();
		// now that you got the children lets combine them all together	
		for (int thisObjectsCount = 0; thisObjectsCount < thisObjects.length; thisObjectsCount++ ) {
			returnObjects.add(thisObjects[thisObjectsCount]);
		}
		for (int superObjectsCount = 0; superObjectsCount < superObjects.length; superObjectsCount++ ) {
			returnObjects.add(superObjects[superObjectsCount]);
		}
		Object[] returnObjectsArray = returnObjects.toArray();
		return returnObjectsArray;
	}
	
	protected Object[] getExtensionChildren(Object parentElement) {
		return this.getChildrenExtensions(parentElement);
	}
	
	private void addDiagramAnnotation(IDiagramFolder diagramFolder, SQLObject child) {
		Iterator annotationIterator = child.getEAnnotations().iterator();
		while (annotationIterator.hasNext()) {
			EAnnotation annotation = (EAnnotation)annotationIterator.next();
			String annotationSource = annotation.getSource();
			if ((annotationSource != null && annotationSource.equals("diagram"))|| //$NON-NLS-1$
					annotationSource ==null) {
				
			} else if (annotationSource.equals("overviewDiagram")){ //$NON-NLS-1$
				
			}
		}
	}
	
  private static final IVirtualNodeServiceFactory factory =
  	IVirtualNodeServiceFactory.INSTANCE;

  private static final String SQL_STATEMENT_NAME = 
  	ResourceLoader.COM_IBM_DATATOOLS_EXPLORER_FOLDER_SQL_STATEMENT;
  
  /**
   * The same resource string is passed as both of the first two factory arguments, and the given
   * parent is attached.
   */
  private ISQLStatementFolder getNewSQLStatementFolder(Object parent) {
		ISQLStatementFolder newNode =
			factory.makeSQLStatementFolder(
					SQL_STATEMENT_NAME,
					SQL_STATEMENT_NAME, parent);
		return newNode;		
  }
  
	@SuppressWarnings("unused")
	private Object[] getSQLStatements(ISQLStatementFolder folder,
			SQLObject child) {
		// Only annotations whose source is exactly "SQL_Statement_URI" become statements.
		// Annotations with a null or different source are skipped.
		Iterator annotationIterator = child.getEAnnotations().iterator();
		while (annotationIterator.hasNext()) {
	    EAnnotation annotation = (EAnnotation)annotationIterator.next();
	    String annotationSource = annotation.getSource();
			if (annotationSource != null && 
				annotationSource.equals("SQL_Statement_URI")) { //$NON-NLS-1$
				addSQLStatement(folder, annotation);
			} 
		}
		// The folder's full child array is returned, so statements it already held are included.
		return folder.getChildrenArray();
	}
  
	@SuppressWarnings("unused")
	private ISQLStatement addSQLStatement(ISQLStatementFolder statementFolder,
			EAnnotation annotation) {
		// The display name is read from the annotation's detail entry keyed "SQL_Statement_NAME",
		// located by its index in the details map.
		EStringToStringMapEntryImpl name = (EStringToStringMapEntryImpl)annotation.getDetails().get(
			annotation.getDetails().indexOfKey( "SQL_Statement_NAME" )); //$NON-NLS-1$
		// A statement node is made only when the folder does not already hold this annotation.
		// Otherwise null is returned, so repeated expansion adds no second node for the same
		// annotation.
		if (!statementFolder.hasContent(annotation)) {
			return factory.makeSQLStatement(
					name.getTypedValue(), statementFolder, annotation);
		}
		return null;
	}

  /**
   * Get the SQL Statement Folder under the given root, creating a new one if the tree has none
   * 
   * @return
   */
  public ISQLStatementFolder getSQLStatementFolder(Object	root) {
  	// JUST a quick way to get the items in the tree for comparison.
  	TreeItem treeItem = (TreeItem)viewer.testFindItem(root);
  	// When the root has a widget item in the tree, only its immediate children are scanned, and
  	// the first existing statement folder is reused.
  	if (treeItem != null) {
  		TreeItem[] items  = treeItem.getItems();
  		for ( int i = 0, n = items.length; i < n; ++i) {
  			if (items[i].getData() instanceof ISQLStatementFolder) {
  				return (ISQLStatementFolder)items[i].getData();
  			}
  		}
  	}
  	// Reached when the root is not in the tree or has no statement folder yet.
  	return getNewSQLStatementFolder(root);
  }
			
	protected boolean isRoot(Object root) {
		if (root instanceof Schema) {
			// Only a Schema whose containment group id is "core.sql.schema.Schema" counts as a
			// root.
			if (containmentService.getGroupId( (SQLObject)root) == "core.sql.schema.Schema") return true; //$NON-NLS-1$
		}
		return false;
	}
	
	protected boolean isDiagramFolder(Object root) {
		return root instanceof ISchemaDiagramFolder; 
	}
	
	protected IDiagramFolder getDiagramFolder(SQLObject root) {
		// The root must be a Schema, or the cast throws a ClassCastException.
		return IUtilityManager.INSTANCE.getDiagramFolder((Schema)root, false);
	}
	
	protected IDiagramFolder makeDiagramFolder(String displayName, String URIText, SQLObject root) {
		return diagramFactory.makeSchemaDiagramNode(displayName, URIText, root);
  }

	protected IDiagram makeDiagram(String diagramName, 
			IDiagramFolder diagramFolder, 
			Diagram notationDiagram) {
		// The diagram name is passed as both of the first two factory arguments.
		return diagramFactory.makeSchemaDiagram(diagramName, diagramName, diagramFolder, notationDiagram);
	}
	
	protected Object[] getFolders(Object modelElement, Object diagramFolder) {
		// The model element is ignored, and the only folder returned is the diagram folder.
		return new Object[] {diagramFolder};
	}

	protected Object[] getChildrenExtensions(Object parent) {
		// A Database yields exactly one statement folder. A statement folder yields statements
		// read from its parent, which must be an SQLObject. Anything else yields the shared empty
		// array.
		if (parent instanceof Database) {
			return new Object[] {getSQLStatementFolder(parent)};
		} else if (parent instanceof ISQLStatementFolder) {
			return getSQLStatements((ISQLStatementFolder)parent,
					(SQLObject)((ISQLStatementFolder)parent).getParent());
		}
		return EMPTY_ELEMENT_ARRAY;
	}

	
	protected boolean containsChildren(Object parent) {
		// Only SQL statement nodes are leaves here.
		return !(parent instanceof ISQLStatement);
	}
	protected void setViewer(TreeViewer viewer) {
		this.viewer = viewer;
	}
}
