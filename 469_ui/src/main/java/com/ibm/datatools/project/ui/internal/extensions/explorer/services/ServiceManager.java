/*
 * Keeps the workbench editors for model diagrams and SQL statement editors in step with the model,
 * and finds the diagrams stored in EAnnotations of a model resource. Opening a diagram records it
 * in openDiagramMap (diagram to editor) and, through registerDiagram, in containerDiagramMap
 * (diagram to root SQLObject); closing, or the part listener reacting to a closed editor, removes
 * both entries. SQL statement editors are registered by callers in openSQLStatementMap (editor to
 * SQLObject). cleanupEditor uses the two root maps to close every editor tied to a given
 * SQLObject. Diagram discovery walks the resource's root elements and wraps each annotated Diagram
 * as an IDiagram via the diagram factory.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.services;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.project.ui.extensions.services.IServiceManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * ServiceManager provides access to various services related to manipulating models and
 * their related diagrams.
 * 
 *
 */
public class ServiceManager implements IServiceManager {

	private static final String DIAGRAM_FOLDER_NAME = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	private static final IVirtualNodeFactory diagramFactory = com.ibm.datatools.diagram.core.services.IServiceManager.INSTANCE.getVirtualNodeFactory();
	
	/**
	 * All three maps are WeakHashMaps, so an entry drops out once its key diagram or editor is no
	 * longer referenced elsewhere.
	 */
	private Map openDiagramMap = new WeakHashMap();
	private Map openSQLStatementMap = new WeakHashMap();	
	private Map containerDiagramMap = new WeakHashMap();
    
	/**
	 * Set by getDiagrams(Resource, IVirtualNode) to the class of the first root element and read
	 * by isDiagramContainer during the traversal that follows, so it always reflects the most
	 * recently scanned non-Database resource.
	 */
	private Class rootType = null;

	static Class fileClass;
    
	/**
	 * The listener is attached only when an active page exists at construction, and only to that
	 * page.
	 */
	public ServiceManager() {
		// listens for closed editors so it can update internal models.
		if(EclipseUtilities.getActivePage() != null) {
			EclipseUtilities.getActivePage().addPartListener(new IPartListener() {
				public void partActivated(IWorkbenchPart part) {
				}
		
				public void partBroughtToTop(IWorkbenchPart part) {
				}
		
				// A user-closed diagram editor is already closing, so close=false only clears the
				// registry entries.
				public void partClosed(IWorkbenchPart part) {
					if (part instanceof IDiagramWorkbenchPart) {
						IDiagramWorkbenchPart diagramPart = (IDiagramWorkbenchPart) part;
						closeEditor(diagramPart.getDiagram(), false);
					}
				}

				public void partDeactivated(IWorkbenchPart part) {
				}

				public void partOpened(IWorkbenchPart part) {
				}
			});
		}
	}
        
	private void registerDiagram(Diagram diagram) {
		// A diagram sits in an annotation owned by a SQLObject, so two eContainer steps reach that
		// object.
		SQLObject root = (SQLObject) diagram.eContainer().eContainer();

		if (root != null) {
			// Climbs while the container has the same EClass; for example, if A contains B, B
			// holds the diagram, and A's EClass matches B's, the root becomes A, and the climb
			// stops at A once A's container has a different EClass.
			while (containment.getContainer(root) != null) {
				if (!containment.getContainer(root).eClass().equals(root.eClass())) {
					break;
				}
				root = (SQLObject) containment.getContainer(root);
			}
			containerDiagramMap.put(diagram, root);
		}
	}
	
	private void removeDiagram(Diagram diagram) {
		if (containerDiagramMap.containsKey(diagram)) {
			containerDiagramMap.remove(diagram);
		}
	}
	
	private void removeSQLStatementEditor(IEditorPart editor) {
		if (openSQLStatementMap.containsKey(editor)) {
			openSQLStatementMap.remove(editor);
		}
	}
	
	/**
	 * Linear scan for editors whose registered SQLObject equals root; an editor registered for a
	 * child object does not match.
	 */
	private IEditorPart[] getSQLStatementEditors(SQLObject root) {
		List rootList = new ArrayList();
		Iterator iter = openSQLStatementMap.keySet().iterator();
		
		while (iter.hasNext()) {
			Object editor = iter.next();
			Object value = openSQLStatementMap.get(editor);				
			
			if (value.equals(root)) {
				rootList.add(editor);
			}
		}
		
		return (IEditorPart[]) rootList.toArray(new IEditorPart[rootList.size()]);
	}
	
	/**
	 * Only diagrams whose recorded root equals the argument are returned, so cleanup must be
	 * called with the same root that registerDiagram computed.
	 */
	private Diagram[] getDiagrams(SQLObject root) {
		List rootList = new ArrayList();
		Iterator iter = containerDiagramMap.keySet().iterator();
		
		while (iter.hasNext()) {
			Object key = iter.next();
			Object value = containerDiagramMap.get(key);				
			
			if (value.equals(root)) {
				rootList.add(key);
			}
		}
		
		return (Diagram[]) rootList.toArray(new Diagram[rootList.size()]);
	}

	/**
	 * Opens a diagram in the default editor for its type
	 * 
	 * @param diagram The diagram to open
	 *  
	 * @return The {@link IDiagramWorkbenchPart} encapsulating the diagram open (or already open).
	 */
	public IDiagramWorkbenchPart openEditor(Diagram diagram) {

		// Logical data diagrams open in the logical editor and physical ones in the physical
		// editor; any other kind, or a diagram that is not a DataDiagram, falls through to the
		// blank diagram editor.
		if(diagram instanceof DataDiagram) {
			DataDiagram dataDiagram = (DataDiagram)diagram;
			if(dataDiagram.getKind() == DataDiagramKind.LOGICAL_LITERAL) {
				return openEditor(diagram, "ERLogicalDiagramEditor");    //$NON-NLS-1$

			} else if(dataDiagram.getKind()==DataDiagramKind.PHYSICAL_LITERAL) {
				return openEditor(diagram, "ERPhysicalDiagramEditor");    //$NON-NLS-1$
			}
		}

		return openEditor(diagram, "SQLModelBlankDiagram");    //$NON-NLS-1$
	}
	
	/**
	 * Opens a diagram in an editor
	 * 	 
	 * @param diagram The diagram to open
	 * @param editorID The ID of the editor used to open the diagram
	 * 
	 * @return The {@link IDiagramWorkbenchPart} encapsulating the diagram open (or already open).
	 */
	public IDiagramWorkbenchPart openEditor(Diagram diagram, String editorID) {

		IDiagramWorkbenchPart editor;
		IWorkbenchPage workPage;
		
		try {
			// With no active page, whatever is registered, possibly null, is returned without
			// opening anything.
			editor = (IDiagramWorkbenchPart) openDiagramMap.get(diagram);
			workPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			if (workPage == null)
				return editor;
			
			if (editor == null) {
				// diagram not open, so open it
				IEditorPart editorTransPart = workPage.openEditor(new DataDiagramEditorInput(diagram), editorID);
				// Only a diagram workbench part is recorded, so openDiagramMap never holds other
				// editor kinds.
				if(editorTransPart instanceof IDiagramWorkbenchPart) {
					editor = (IDiagramWorkbenchPart)editorTransPart;
					openDiagramMap.put(diagram, editor);
					registerDiagram(diagram);
				}else {
					//close incompatible editor
					workPage.closeEditor(editorTransPart, false);
					return null;
				}
				return editor;
			}
			else {
				// diagram is open already. if active, activate the window
				// otherwise reopen in specificed diagram
				if (editor.getDiagramEditPart().isActive()) {
					// An editor whose edit part is still active is reused and brought to the front
					// instead of opening a second one.
					workPage.bringToTop(editor);
					editor.setFocus();
					return editor;
				}
				else {
					// An inactive edit part means a stale entry, so both maps are cleared before
					// the diagram is opened again.
					if (openDiagramMap.containsKey(diagram)) {
						openDiagramMap.remove(diagram);
						removeDiagram(diagram);
					}

					// As in the first-open branch, an incompatible editor is closed and null is
					// returned.
					IEditorPart reopenedPart = workPage.openEditor(new DataDiagramEditorInput(diagram), editorID);
					if (!(reopenedPart instanceof IDiagramWorkbenchPart)) {
						workPage.closeEditor(reopenedPart, false);
						return null;
					}
					editor = (IDiagramWorkbenchPart) reopenedPart;
					openDiagramMap.put(diagram, editor);
					registerDiagram(diagram);

					return editor;
				}
			}
		} catch (PartInitException e) {
			// A failed open is printed and the method then returns null.
			e.printStackTrace();
		}
		
		return null;
	}
	
	private void closeEditor(Diagram diagram, boolean close) {
		if (openDiagramMap.containsKey(diagram)) {			
			IEditorPart editor = (IEditorPart) openDiagramMap.get(diagram);
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			
			// When closing, registry entries are removed only when an active page exists; without
			// one, the diagram stays registered even though the request was made.
			if (!close || (window != null && window.getActivePage() != null)) {
				if (close) {
					window.getActivePage().closeEditor(editor, false);
				}
				// Both maps are cleared together so the open and root registries stay in step.
				openDiagramMap.remove(diagram);
				removeDiagram(diagram);
			}
		}
	}
	
	/**
	 * Closes the editor associated to a diagram.
	 *  
	 * @param diagram The diagram from which to close the editor.
	 */
	public void closeEditor(Diagram diagram) {
		// Public callers always want the editor closed, unlike the part listener path.
		closeEditor(diagram, true);
	}
	
	/**
	 * Closes an editorPart opened for a SQL Statement.
	 *  
	 * @param editor
	 */
	public void closeSQLStatementEditor(IEditorPart editor) {
		// Unlike diagram closing, the registry entry is removed even when no active page exists to
		// close the editor.
		if (openSQLStatementMap.containsKey(editor)) {											
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
			if (window != null && window.getActivePage() != null) {
				window.getActivePage().closeEditor(editor, false);
			}

			unregisterSQLStatementEditor(editor);					
		}
	}
	
	/**
	 * Closes all the editors opened for the specified underlying SQL objects.  This method
	 * is typically called when an underlying SQL object has been removed from the containment tree
	 * and the editors openened need to be closed.  
	 */
	public void cleanupEditor(SQLObject root) {		
		// Arrays are collected before closing because each close removes entries from the maps
		// being searched, which would otherwise be changed while their key sets are iterated.
		Diagram[] diagramsToBeClosed = getDiagrams(root);
		int noOfDiagramToBeClosed = diagramsToBeClosed.length;
		
		for (int i = 0; i < noOfDiagramToBeClosed; i++) {
			closeEditor(diagramsToBeClosed[i]);
		}
		
		IEditorPart[] sqlEditorsToBeClosed = getSQLStatementEditors(root);
		int noOfEditorsToBeClosed = sqlEditorsToBeClosed.length;
		
		for (int i = 0; i < noOfEditorsToBeClosed; i++) {
			closeSQLStatementEditor(sqlEditorsToBeClosed[i]);
		}
	}

	/**
	 * Registers a diagram, already opened, to be managed by this diagram registry.
	 * 
	 * @param idiagram The diagram to register as open.
	 */
	public void registerOpenedDiagram(IDiagram idiagram) {
		// Only the first registration of a diagram is kept; a later one with another editor is
		// ignored.
		Diagram diagram = idiagram.getDiagram();
		if(!openDiagramMap.containsKey(diagram)) {
			openDiagramMap.put(diagram, idiagram.getEditor());
			registerDiagram(diagram);
		}

	}
	
	private boolean isDiagramContainer(EObject containerCandidateEobject) {
		// Relies on rootType having been set by the enclosing getDiagrams call.
		return rootType.isAssignableFrom(containerCandidateEobject.getClass());					
	}
	
	private void addDiagram(List diagrams, IVirtualNode folder, EAnnotation annotation) {
		// Only Diagram entries in the annotation are wrapped; the diagram's name is used for both
		// name arguments of the factory call.
		Iterator it = annotation.getContents().iterator();
		
		while(it.hasNext()) {
			Object object = it.next();
			
			if(object instanceof Diagram) {
				Diagram diagram = (Diagram)object;
				diagrams.add(diagramFactory.makeDiagram(diagram.getName(), diagram.getName(), folder, diagram));
			}
		}
	}
	
	/**
	 * When no folder is given, one diagram folder is created per container that has any
	 * annotations, and diagrams from its matching annotations go under it.
	 */
	private void addDiagrams(List diagrams, SQLObject container, IVirtualNode folder) {
		IVirtualNode newFolder = folder;
		List annotations = ((SQLObject)container).getEAnnotations();
		if(!annotations.isEmpty()) {
			if(newFolder == null) {
				newFolder = diagramFactory.makeDiagramFolder(DIAGRAM_FOLDER_NAME, DIAGRAM_FOLDER_NAME, container);
			}

			Iterator it = annotations.iterator();
			while(it.hasNext()) {
				EAnnotation annotation = (EAnnotation)it.next();
				String source = annotation.getSource();
				// Annotations are selected only by a source ending in "diagram" or "Diagram".
				if(source.endsWith("diagram") || source.endsWith("Diagram")) { //$NON-NLS-1$ //$NON-NLS-2$
					addDiagram(diagrams, newFolder, annotation);
				}
			}
		}
		
		
	}
	
	/**
	 * Treats every root as a Database and checks only the database itself, its schemas and, for
	 * zSeries databases, their database instances; deeper objects are not searched.
	 */
	private void traverseSchemaForDiagrams(List diagrams, Collection children, IVirtualNode folder) {
		Iterator it = children.iterator();
		while(it.hasNext()) {

			Database database = (Database)it.next();
			
			//Populate Databases with Diagrams
			addDiagrams(diagrams, database, folder);
			
			//Populate Schemas with Diagrams
			Iterator itSchemas = database.getSchemas().iterator();
			while (itSchemas.hasNext()) {
				Schema s = (Schema) itSchemas.next();
				addDiagrams(diagrams, s, folder);
			}
			
			//Populate DatabaseInstances with Diagrams
			if (database instanceof ZSeriesDatabase) {
				ZSeriesDatabase db = (ZSeriesDatabase) database;
				Iterator itDbInst =  db.getDatabaseInstances().iterator();
				while(itDbInst.hasNext()) {
					ZSeriesDatabaseInstance dbInst = (ZSeriesDatabaseInstance) itDbInst.next();
					addDiagrams(diagrams, dbInst, folder);
				}
			}				
		}
	}
	
	/**
	 * Depth-first over displayable contained elements; each node whose class is rootType or a
	 * subtype gets its annotations scanned.
	 */
	private void traverseChildrenForDiagrams(List diagrams, Collection children, IVirtualNode folder) {
		Iterator it = children.iterator();
		while(it.hasNext()) {
			EObject next = (EObject)it.next();
			
			if(isDiagramContainer(next)) {
				addDiagrams(diagrams, (SQLObject)next, folder);
			}

			traverseChildrenForDiagrams(diagrams, containment.getContainedDisplayableElements(next), folder);
		}
	}

	/**
	 * The IFile class is resolved by name once and cached statically, then used to adapt the model
	 * to its file.
	 */
	public IDiagram[] getDiagrams(IModel model) {
		Class eClass = fileClass;
		if(eClass == null) {
			try {
				eClass = Class.forName("org.eclipse.core.resources.IFile"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			fileClass = eClass;
		}
		return getDiagrams((IFile)model.getAdapter(eClass));
	}

	/**
	 * Open diagrams are those registered in openDiagramMap whose resource equals the given one;
	 * registered diagrams with no resource are skipped.
	 */
	public IDiagram[] getClosedDiagrams(Resource resource) {
		List openedDiagramsInResource = new LinkedList();
		Iterator it = openDiagramMap.keySet().iterator();
		
		// Collect opened diagrams.
		while (it.hasNext()) {
			Diagram diagram = (Diagram)it.next();
			if(diagram.eResource() != null) {
				if (diagram.eResource().equals(resource)) {
					openedDiagramsInResource.add(diagram);
				}
			}
		}
		
		// Collect diagrams not opened.
		List closedDiagramsInResource = new LinkedList();
		IDiagram[] diagrams = getDiagrams(resource);
		int count = diagrams.length;
		for (int i = 0; i < count; ++i) {
			// Matching is on the Diagram object, since each IDiagram wrapper is newly made by the
			// scan.
			if (!openedDiagramsInResource.contains(diagrams[i].getDiagram())) {
				closedDiagramsInResource.add(diagrams[i]);
			}
		}
		return (IDiagram[])closedDiagramsInResource.toArray(new IDiagram[closedDiagramsInResource.size()]);
	}

	/**
	 * Keeps only the scanned diagrams that are keys in openDiagramMap, the counterpart of
	 * getClosedDiagrams.
	 */
	public IDiagram[] getOpenedDiagrams(Resource resource) {
		List openedDiagramsInResource = new LinkedList();
		
		// Collect opened diagrams in resource.
		IDiagram[] diagrams = getDiagrams(resource);
	    int count = diagrams.length;
		for (int i = 0; i < count; ++i) {
			if (openDiagramMap.containsKey(diagrams[i].getDiagram())) {
				openedDiagramsInResource.add(diagrams[i]);
			}
		}
		
		return (IDiagram[])openedDiagramsInResource.toArray(new IDiagram[openedDiagramsInResource.size()]);
	}

	public IDiagram[] getOpenedDiagrams(IModel model) {
		// Same lazy IFile class lookup as getDiagrams(IModel).
		Class eClass = fileClass;
		if(eClass == null) {
			try {
				eClass = Class.forName("org.eclipse.core.resources.IFile"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			fileClass = eClass;
		}
		return getOpenedDiagrams((IFile)model.getAdapter(eClass));
	}

	public IDiagram[] getOpenedDiagrams(IFile file) {
		return getOpenedDiagrams(EMFUtilities.getEMFResource(file));
	}
	
	/**
	 * A null resource or one with no root elements yields an empty array; otherwise the first root
	 * decides the walk, a Database selecting the schema walk and anything else the generic
	 * containment walk.
	 */
	public IDiagram[] getDiagrams(Resource resource, IVirtualNode folder) {
		List diagrams = new LinkedList();
		
		if (resource != null) {
			EObject[] rootElements = ResourceUtil.getRootElements(resource);
			if (rootElements.length != 0) {
				if(rootElements[0] instanceof Database) {
					traverseSchemaForDiagrams(diagrams, Arrays.asList(rootElements), folder);
				} else {
					// The generic walk then treats only objects of this class, or subclasses, as
					// diagram containers.
					rootType = rootElements[0].getClass();
					traverseChildrenForDiagrams(diagrams, Arrays.asList(rootElements), folder);
				}
			}
		}
		
		return (IDiagram[])diagrams.toArray(new IDiagram[diagrams.size()]);
	}
	
	public IDiagram[] getDiagrams(Resource resource) {
		return getDiagrams(resource, null);
	}
	
	public IDiagram[] getDiagrams(IFile file) {
		// A null folder makes addDiagrams create a diagram folder per container.
		return getDiagrams(EMFUtilities.getEMFResource(file), null);
	}
	
	public IDiagram[] getDiagrams(IFile iFile, IVirtualNode iVirtualNode) {
		return getDiagrams(EMFUtilities.getEMFResource(iFile), iVirtualNode);
	}

	/**
	 * Registers an editorPart and its context to enable future deletion.
	 * 
	 * @param sqlObject
	 * @param editorPart
	 */
	public void registerSQLStatementOpenedEditor(SQLObject sqlObject, IEditorPart editorPart) {
		// The first registration for an editor wins; repeated calls do not change its SQLObject.
		if (!openSQLStatementMap.containsKey(editorPart)) {
			openSQLStatementMap.put(editorPart, sqlObject);
		}

	}

    /**
    *
    * Unregisters an editorPart which was opened for a SQL Statement.
    *
    * @param editorPart
    */
    public void unregisterSQLStatementEditor(IEditorPart editorPart){
            // Removing an editor that was never registered does nothing.
            removeSQLStatementEditor(editorPart);
    }

}
