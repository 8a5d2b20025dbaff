package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content;

import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * View controller for diagram extension of the Data Project Explorer view.  Handles the structure of
 * the node hierarchy for the diagram nodes in the explorer view.  
 */
public abstract class AbstractProjectExplorerContentProvider extends AdapterImpl implements ICommonContentProvider
{
	private static final String DIAGRAM_FOLDER = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;
	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	protected static IVirtualNodeFactory diagramFactory = IServiceManager.INSTANCE.getVirtualNodeFactory();

	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Stays false until inputChanged receives a CommonViewer. Until then getChildren returns
	 * nothing and closeDiagrams does nothing.
	 */
	private boolean projectExplorer;
	
	/**
	 * Maps each tracked Diagram to its explorer node, so that notifications from the diagram can
	 * find the node to relabel or remove.
	 */
	private Map<Diagram, IDiagram> diagramNodeMap = new HashMap<Diagram, IDiagram>();
	
	protected CommonViewer viewer = null; 
	
	/** Returns the diagram folder for this node in the hierarchy */
	protected abstract IDiagramFolder getDiagramFolder(SQLObject aParent); 
	
	/** Returns true if this element is a root element of an SQLModel */
	protected abstract boolean isRoot(Object aElement);
	
	/** Return the diagram folder for this node in the hierarchy after creating it if necessary. */
	protected abstract IDiagramFolder makeDiagramFolder(String aName, String aText, SQLObject aParent);

	/** Initialize the set of folders for the given node of the hierarchy and assigns the value 
	  *     given for the diagram folder as a part of the node hierarchy. */
	protected abstract Object[] getFolders(Object object, Object diagramFolder);

	/** Associate the given diagram with the given folder with the given textual label.*/
	protected abstract IDiagram makeDiagram(String text, IDiagramFolder folder, Diagram diagram);
	
	/** Return the set of children for this node besides diagrams that are handled by other content provider
	    extensions, such as the database extension. */ 
	protected abstract Object[] getChildrenExtensions(Object aParentNode);
	
	/** Indicates whether this object contains children for the hierarchy. */
	protected abstract boolean containsChildren(Object aParentNode);
	
	/** Sets the viewer for the diagram extension to work with. */
	protected abstract void setViewer(CommonViewer aViewer);
	
	/** Indicates whether the given object is a diagram folder. */
	protected abstract boolean isDiagramFolder(Object object);
	
	
	public void closeDiagrams(SQLObject root)
	{
		if(projectExplorer)
			IRegistrationManager.INSTANCE.cleanupEditor(root);
	}
	

	public void init(ICommonContentExtensionSite aConfig)
	{
		// we don't have any settings to save
	}

	public void restoreState(IMemento aMemento)
	{	
		// we don't have any settings to save
	}

	public void saveState(IMemento aMemento)
	{
		// we don't have any settings to save
	}

	/**
	 * Adds the diagram annotations from the sqlobject to the diagram folder for a database object
	 * @param folder the diagram folder
	 * @param obj the database object
	 * @param elements the current diagrams for that folder
	 */
	private void addDiagramAnnotation(IDiagramFolder folder, SQLObject obj, Object[] elements)
	{
		// Only annotations with source "diagram" or "overviewDiagram" add nodes. Other sources and
		// null sources are ignored.
		Iterator<EAnnotation> iter = obj.getEAnnotations().iterator();
		while(iter.hasNext())
		{
			EAnnotation annotation = iter.next();
			String source = annotation.getSource();
			if(source!=null && source.equals("diagram"))
				addDiagram(folder, annotation, elements);
			else if(source!=null && source.equals("overviewDiagram"))
				addOverviewDiagram(folder, annotation, elements);
		}
	}
	
	/**
	 * A later call for the same diagram replaces its node in the map. The contains check attaches
	 * this adapter only once, which avoids duplicate notifications.
	 */
	private void addListener(IDiagram folder, Diagram diagram)
	{
		diagramNodeMap.put(diagram, folder);
		if(!diagram.eAdapters().contains(this))
			diagram.eAdapters().add(this);
	}
	
	private void addOverviewDiagram(IDiagramFolder folder, EAnnotation annotation, Object[] elements)
	{
		Iterator<EObject> i = annotation.getContents().iterator();
		while(i.hasNext())
		{
			Object o = i.next();
			if(o instanceof Diagram)
			{
				final Diagram diagram = (Diagram)o;
				// An existing node for the same Diagram instance is re-added to the folder instead
				// of being recreated, so the viewer keeps the same tree element.
				o = findDiagramInExistingDiagramFolder(elements, diagram);
				if(o!=null)
					folder.addChildren(o);
				else
					o = diagramFactory.makeOverviewDiagramNode(diagram.getName(), diagram.getName(), folder, diagram);
				addListener((IDiagram)o, diagram);
			}
		}
	}

	private void addDiagram(IDiagramFolder folder, EAnnotation annotation, Object[] elements)
	{
		Iterator<EObject> i = annotation.getContents().iterator();
		while(i.hasNext())
		{
			Object o = i.next();
			if(o instanceof Diagram)
			{
				final Diagram diagram = (Diagram)o;
				IDiagram result = findDiagramInExistingDiagramFolder(elements, diagram);
				if(result!=null)
					folder.addChildren(result);
				else
					result = makeDiagram(diagram.getName(), folder, diagram);
				addListener(result, diagram);
			}
		}
	}

	private IDiagram findDiagramInExistingDiagramFolder(Object[] elements, final Diagram diagram)
	{
		for(Object o: elements)
		{
			// Matches by identity (==), not by equals.
			if(o instanceof IDiagram && diagram == ((IDiagram)o).getDiagram())
				return (IDiagram)o;
		}
		return null;
	}

	public void notifyChanged(Notification arg0) {
		switch(arg0.getEventType()) 
		{
		case Notification.REMOVING_ADAPTER:
			Object o = arg0.getNotifier();
			// Acts only when this provider is the adapter being removed and the diagram is
			// tracked. It detaches the diagram, removes the node from its parent folder, which
			// must be an IDiagramFolder, and drops the mapping.
			if(arg0.getOldValue()!=null && arg0.getOldValue().equals(this) && diagramNodeMap.containsKey(o))
			{
				IDiagram node = diagramNodeMap.get(o);
				node.setDiagram(null);
				((IDiagramFolder)node.getParent()).removeChildren(node);
				diagramNodeMap.remove(o);
			}
			break;
		case Notification.SET:
			Object feature = arg0.getFeature();
			// Only a name change refreshes the node's label. The viewer is always set here,
			// because diagrams are tracked only through getChildren after inputChanged has
			// assigned it.
			if(feature==NotationPackage.eINSTANCE.getDiagram_Name())
			{
				Object diagram = arg0.getNotifier();
				if(diagramNodeMap.containsKey(diagram))
				{
					IDiagram node = diagramNodeMap.get(diagram);
					viewer.update(node, null);
				}
			}
			break;
		}
	}
	
	
	public void inputChanged(Viewer aViewer, Object arg1, Object arg2)
	{
		if(aViewer instanceof CommonViewer) 
		{
			projectExplorer = true;
			viewer = (CommonViewer)aViewer;
			// Publishes this provider through a static field, so the last provider to receive a
			// CommonViewer wins.
			AbstractDesignModelListener.setContentProvider(this);
			setViewer(viewer);
		}
	}

	public Object[] getChildren(Object parentElement)
	{
		if(projectExplorer)
		{

			if(isRoot(parentElement) || isDiagramFolder(parentElement))
			{
				// special handling for the root or diagram folder for extension diagram nodes;
				IDiagramFolder diagramFolder = null;
				if(parentElement instanceof IDiagramFolder)
					diagramFolder = (IDiagramFolder)parentElement;
				else
					diagramFolder = getDiagramFolder((SQLObject)parentElement);
				
				// The parent element is either a root SQLObject or a diagram folder whose parent
				// is that SQLObject.
				SQLObject obj = null;
				if(parentElement instanceof IDiagramFolder)
					obj = (SQLObject)(((IDiagramFolder)parentElement).getParent());
				else
					obj = (SQLObject)parentElement;
				
				if(diagramFolder==null)
					diagramFolder = makeDiagramFolder(DIAGRAM_FOLDER, DIAGRAM_FOLDER, obj);
				
				// Children are rebuilt only when the folder itself is expanded. The current
				// children are saved, the folder is cleared, and it is refilled from the
				// annotations. Diagrams whose annotation is gone drop out.
				if(parentElement instanceof IDiagramFolder)
				{
					Object[] elements = diagramFolder.getChildrenArray();
					diagramFolder.removeAllChildren();
					addDiagramAnnotation(diagramFolder, obj, elements);
				}
				
				// A root returns its full folder set built around the diagram folder. A diagram
				// folder returns its diagrams.
				if(isRoot(parentElement))
					return getFolders(obj, diagramFolder);
				else
					return diagramFolder.getChildrenArray();
			}
			else 
			{
				// handle the other content providers like the connectivity/db extension
				return getChildrenExtensions(parentElement);
			}
		}
		return EMPTY_ELEMENT_ARRAY;
	}

	public Object getParent(Object element)
	{
		if (element instanceof SQLObject)
		{
			// The container is tried first. An object with no container falls back to its model
			// from the "dbm" explorer adapter service.
			EObject parent = containmentService.getContainer((SQLObject) element);
			if (parent != null)
				return parent;
			return IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService("dbm").getModel((SQLObject)element);
		}
		return null;
	}

	public boolean hasChildren(Object element)
	{
		// Diagram nodes are always leaves.
		return element instanceof IDiagram ? false : containsChildren(element);
	}

	public Object[] getElements(Object inputElement)
	{
		return getChildren(inputElement);
	}

	public void dispose()
	{
		Diagram[] diagrams = diagramNodeMap.keySet().toArray(new Diagram[diagramNodeMap.size()]);
		diagramNodeMap.clear();
		for(Diagram diagram : diagrams)
			diagram.eAdapters().remove(this);
		
	}
}
