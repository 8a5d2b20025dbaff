package com.ibm.datatools.project.ui.internal.extensions.explorer.popup.show;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.internal.core.services.RegistrationManager;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public abstract class AbstractShowInDiagramMenuAction implements IViewActionDelegate, IMenuCreator {
	
	// Comparator that sorts diagrams by name, then by resource path
	protected final Comparator<Diagram> DIAGRAM_COMPARATOR;
	
	/**
	 * Resolved once per instance when it is created, so the plugin must already be active by then.
	 */
	private final ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	
	// Set when the menu is filled and cleared when the selection becomes empty
	private List<Diagram> diagrams;
	/**
	 * Disabled placeholder shown when the selected object appears on no diagram.
	 */
	private final static Action BLANK_ACTION = new AbstractAction() {
		protected void initialize() {
			initializeAction(null, null, ResourceLoader.DATATOOLS_PROJECT_UI_MENU_NONE, null);
		}

		public boolean isEnabled() {
			return false;
		}
	};
	private IStructuredSelection currentSelection;
	private IAction delegateAction;
		
	/**
	 * Orders diagrams by name and breaks name ties by workspace path; any exception, such as a
	 * null name or a diagram without a resource, is printed and the pair treated as equal.
	 */
	private static final class DiagramNameComparator<T extends Diagram> implements Comparator<Diagram> {
		public int compare(Diagram d1, Diagram d2) {
			try {
				boolean nameEqual = d1.getName().equals(d2.getName());
				if (nameEqual) {
					String platformString1 = d1.eResource().getURI().toPlatformString(false);
					String platformString2 = d2.eResource().getURI().toPlatformString(false);
					return platformString1.compareTo(platformString2);
				} 
				return d1.getName().compareTo(d2.getName());
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}
	
	/**
	 * Sorts larger diagrams first by child count.
	 */
	private static final class DiagramSizeComparator<T extends Diagram> implements Comparator<Diagram> {
		public int compare(Diagram d1, Diagram d2) {
			return d2.getChildren().size() - d1.getChildren().size();
		}
	}
	
	{
		DIAGRAM_COMPARATOR = new DiagramNameComparator<Diagram>();
	}
	
	//
	// Abstract methods
	//
	/* ****************************************************************************
	 * Gets the icon that is displayed in the menu for the diagram. Allows the
	 * icon to be diagram specific, e.g. a diagram for a view will have a distinct
	 * icon from other diagrams.
	 * 
	 * @param diagram
	 * 
	 * @return ImageDescriptor - The icon to be displayed in the menu
	 * ***************************************************************************/
	protected abstract ImageDescriptor getDiagramIcon(Diagram diagram);
	
	/**
	 * Returns the diagram at the given index of the current diagram list
	 */
	public Diagram getDiagram(int i) {				
			// Throws if no menu has been filled yet or the selection was cleared, since diagrams
			// is null then.
			return diagrams.get(i);
	}
	
	/**
	 * This inner class provides the behaviors for the diagram menu items.
	 * It opens the diagram and highlights the selected object on the diagram
	 */
	protected class OpenDiagramAction extends Action {
		// index into the diagram list provided by AbstractShowInDiagramMenuAction
		private int menuIndex;
		private AbstractShowInDiagramMenuAction parentMenu;
		
		/**
		 * 
		 * @param parentAction - menu this action is bound through
		 * @param index of diagram - avoids storing duplicated data
		 */
		public OpenDiagramAction(String label, AbstractShowInDiagramMenuAction parentAction, int index) {
			// The label falls back to the diagram name, so the diagram list must already hold this
			// index before the action is built.
			super(label != null ? label : parentAction.getDiagram(index).getName(), IAction.AS_PUSH_BUTTON);
			parentMenu = parentAction;
			this.menuIndex = index;

			// Action is bound through a menu
			// Set the icon to that of the diagram, if possible
			setImageDescriptor(getDiagramIcon(parentAction.getDiagram(index)));
		}
		
		/** 
		 * This action brings the corresponding diagram to the front and highlights
		 * the selected object on the diagram. If more than one shape correspond to the object,
		 * then all of the corresponding shapes are highlighted
		 */
		protected void showSelectedObjectOnDiagram() {
			// Grab the diagram: it needs to be set when the menu is filled
			
			Diagram diagram = parentMenu.getDiagram(menuIndex);
			// Opening the editor comes before the lookup because the edit parts searched below
			// exist only in an open editor.
			IDiagramWorkbenchPart diagramEditor = RegistrationManager.INSTANCE.openEditor(diagram);
			GraphicalViewer viewer = diagramEditor.getDiagramGraphicalViewer();
			if (viewer != null) {
				/* Select and reveal the edit parts */
				List<GraphicalEditPart> editPartsToSelect = getEditPartsToBeSelected(diagramEditor);
				viewer.setSelection(new StructuredSelection(editPartsToSelect));
				for (GraphicalEditPart ep : editPartsToSelect) {
					viewer.reveal(ep);
				}
			}
		}
		
		protected List<GraphicalEditPart> getEditPartsToBeSelected(IDiagramWorkbenchPart diagramEditor) {
			List<GraphicalEditPart> editPartsToSelect = new ArrayList<GraphicalEditPart>(2);
			// Only top-level children of the diagram edit part are searched, so nested shapes are
			// never selected.
			for (Object child : diagramEditor.getDiagramEditPart().getChildren()) {
				if (child instanceof GraphicalEditPart) {
					GraphicalEditPart ep = (GraphicalEditPart)child;
					/* The model of the edit part may be a view
					 * and not the semantic EObject itself
					 */
					Object epModel = ep.getModel();
					if (epModel instanceof View) {
						View view = (View) epModel;
						EObject viewElement = view.getElement();
						if (isSelectedViewElement(parentMenu.getDiagram(menuIndex), 
								parentMenu.getSelectedSQLObject(), viewElement))
							editPartsToSelect.add(ep);
					} else if (epModel instanceof EObject) {
						EObject viewElement = (EObject)epModel;
						if (isSelectedViewElement(parentMenu.getDiagram(menuIndex), 
								parentMenu.getSelectedSQLObject(), viewElement))
							editPartsToSelect.add(ep);
					}
				}
			}
			return editPartsToSelect;
		}

		/**
		 * @see IAction#run()
		 */
		public void run() {
			showSelectedObjectOnDiagram();
		}

		/**
		 * @see IAction#runWithEvent(Event)
		 */
		public void runWithEvent(Event event) {
			run();
		}
	}	

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
	}
	
	/**
	 * @see IViewActionDelegate#dispose()
	 */
	public void dispose() {
		disposeDiagramMenuItems();
	}

	/**
	 * @see IViewActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
	}

	/**
	 * @see IViewActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			currentSelection = (IStructuredSelection) selection;
			
			// Drops the cached diagram list so stale indexes cannot be used after the selection
			// empties.
			if(currentSelection.isEmpty()) {
				if (diagrams != null) {
					diagrams.clear();
					diagrams = null;
				}
			}
			
			if (!currentSelection.isEmpty() && !allowedElement(currentSelection.getFirstElement())) {
				action.setEnabled(false);
				return;
			}
			
			// The menu creator is attached only once for each distinct action proxy.
			if (delegateAction != action) {
				delegateAction = action;
				delegateAction.setMenuCreator(this);
			}
			action.setEnabled(true);
		} else {
			action.setEnabled(false);
		}
	}
	
	/**
	 * Checks whether the given object is allowed to populate the view menu.
	 * Should be overridden if the view has any restrictions on the 
	 * type of object that shows this menu. Default implementation returns 
	 * true always.
	 */
	protected boolean allowedElement(Object obj) {
		return true;
	}

	/**
	 * @see IMenuCreator#getMenu(Control)
	 */
	public Menu getMenu(Control parent) {
		throw new UnsupportedOperationException(getClass() + ".getMenu(Control) is not implemented. Use getMenu(Menu) instead");
	}

	/**
	 * Creates the submenu and fills it with the diagrams of the selected object.
	 * 
	 * @see IMenuCreator#getMenu(Menu)
	 */
	public Menu getMenu(Menu parent) {
		// Each call disposes the previously created Menu, then creates a new one and fills it.
		if (diagramsMenu != null && !diagramsMenu.isDisposed()) {
			diagramsMenu.dispose();
		}
		diagramsMenu = new Menu(parent);
		fillMenuWithDiagramMenuItems();
		return diagramsMenu;
	}
	
	///////////////////////////
	// Diagram menu management
	///////////////////////////
	private Menu diagramsMenu = null;

	/**
	 * Builds the menu with the current list of diagrams in the object
	 */
	private void fillMenuWithDiagramMenuItems() {
		SQLObject selectedSQLObject = getSelectedSQLObject();
		if (selectedSQLObject != null) {
			diagrams = findDiagramsForSelectedObject(selectedSQLObject);
			
			// Menu items store only an index into diagrams, so the list must not be reordered or
			// replaced while the menu is in use.
			for(int i=0; i<diagrams.size(); i++) {
				String label = getOpenDiagramActionLabel(selectedSQLObject, getDiagram(i));
				addDiagramOpenActionToMenu(diagramsMenu, label, i);
			}
			
			// If there are no diagrams, then use the "none" label
			if (diagrams.size() == 0) {
				ActionContributionItem item = new ActionContributionItem(BLANK_ACTION);
				item.fill(diagramsMenu, -1);
			}
		}
	}
	
	private String getOpenDiagramActionLabel(SQLObject selectedSQLObject, Diagram diagram) {
		String diagramName = diagram.getName();
		final char openParen = '(';
		final char backSlash = '/';
		final char closeParen = ')';
		final char colon = ':';
	
		try {
			// A location suffix is added only when the diagram's grandparent differs from the
			// selected object's container.
			if (diagram.eContainer() != null && diagram.eContainer().eContainer() != null && 
					containmentService.getContainer(selectedSQLObject) != diagram.eContainer().eContainer()) {
				String containerName = ((SQLObject)diagram.eContainer().eContainer()).getName();
				String location = null;
				Resource sqlObjectResource = selectedSQLObject.eResource();
				Resource diagramResource = diagram.eResource();
				// Across projects the label reads like "Diag (/Proj/model.ext:Schema)"; within one
				// project like "Diag (model.ext:Schema)"; within the same resource like "Diag
				// (Schema)".
				if (sqlObjectResource != diagramResource) {
					// getIFile may return null, so the NullPointerException that follows is caught
					// below and the plain name is returned instead.
					IProject dpeObjectProject = getIFile(sqlObjectResource).getProject();
					IProject diagramProject = getIFile(diagramResource).getProject();
					String projectName = diagramProject.getName();
					String modelName = diagramResource.getURI().lastSegment();
					
					if (dpeObjectProject != diagramProject) {
						StringBuffer buffer = new StringBuffer(String.valueOf(modelName));
						buffer.insert(0, backSlash);
						buffer.insert(0, projectName);
						buffer.insert(0, backSlash);
						buffer.append(colon).append(containerName);
						location = buffer.toString();
					}
					else {
						// Omit the project name
						StringBuffer buffer = new StringBuffer(String.valueOf(modelName));
						buffer.append(colon).append(containerName);
						location = buffer.toString();
					}
				}
				else {
					// Show container name only
					location = containerName;
				}
				
				StringBuffer labelBuffer = new StringBuffer(String.valueOf(diagramName));
				labelBuffer.append(" ").append(openParen).append(location).append(closeParen);
				diagramName = labelBuffer.toString();
			}
		}
		catch(Exception e) { e.printStackTrace(); }
		return diagramName;
	}
	
	/**
	 * Creates an action that opens the diagram at the given index and adds it
	 * to the provided menu.
	 */
	private void addDiagramOpenActionToMenu(Menu menu, String label, int menuIndex) {
		IAction action = new OpenDiagramAction(label, this, menuIndex);
		IContributionItem item = new ActionContributionItem(action);		
		item.fill(menu, -1);
	}
	
	/**
	 * call dispose() on all MenuItems, after doing null check
	 */
	private void disposeDiagramMenuItems() {
		// Only the items are disposed; the menu itself stays so that rebuildMenu can refill it.
		if (diagramsMenu != null && !diagramsMenu.isDisposed()) {
			MenuItem[] items = diagramsMenu.getItems();
			for (int i=0; i<items.length; i++) {
				items[i].dispose();
			}
		}
	}
		
	protected void rebuildMenu() {
		disposeDiagramMenuItems();
		fillMenuWithDiagramMenuItems();
	}
	
	/*************************************************************************
	 * Returns the object the user selected in the tree for which the diagram(s)
	 * will be found.
	 * 
	 * @return SQLObject - The selected SQL object in the tree, or null if the
	 * first selected element is not an SQL object
	 *************************************************************************/
	protected SQLObject getSelectedSQLObject() {
		if (currentSelection != null) {
			Object firstElement = currentSelection.getFirstElement();
			return firstElement instanceof SQLObject ? (SQLObject)firstElement : null;
		}
		return null;
	}
	
	/*****************************************************************************
	 * Determines whether a viewElement is the "selected" one for this diagram
	 * menu action
	 * <p>
	 * By default, this method returns true if selected == viewElement. It can be 
	 * overridden to provide different functionality, for example to navigate 
	 * throught columns to find a match.
	 * 
	 * @param diagram - which diagram the view element is in
	 * @param selected - original element selected (i.e. a column), which we use to find a diagram
	 * @param viewElement - the element in question on the diagram
	 * 
	 * @return boolean - true if selected is a match for viewElement
	 ****************************************************************************/
	protected boolean isSelectedViewElement(Diagram diagram, SQLObject selected, EObject viewElement) {
		if (selected == viewElement)
			return true;
		return false;
	}
	
	/*****************************************************************************
	 * Determines whether a diagram is an overview diagram
	 * 
	 * @param diagram - diagram in question
	 * @return boolean - true if diagram results from an overview diagram operation
	 ****************************************************************************/
	protected boolean isOverviewDiagram(Diagram diagram) {
		// Assumes any container is an EAnnotation; a diagram held by another kind of object causes
		// a ClassCastException.
		EAnnotation annotation = (EAnnotation) diagram.eContainer();
		if (annotation == null)
			return false;

		String annotationSource = annotation.getSource();
		return "overviewDiagram".equals(annotationSource);
	}
	
	/**
	 * We discover which diagrams are available for a selection by using a CrossReferenceAdapter. 
	 * 
	 * @param selected
	 * @return List of Diagrams, sorted with DIAGRAM_COMPARATOR
	 */
	protected List<Diagram> findDiagramsForSelectedObject(SQLObject selected) {
		// Use a Set to avoid duplicates
		Set<Diagram> diagrams = new HashSet<Diagram>();
		
		// Only an adapter already attached is used; if none exists, the result is an empty list
		// rather than a newly built index.
		CrossReferenceAdapter crossReferencer = 
			CrossReferenceAdapter.getExistingCrossReferenceAdapter(selected);
		
		if (crossReferencer != null) {
			Collection<EStructuralFeature.Setting> inverseReferences = 
				crossReferencer.getInverseReferences(selected);
			
			for (final EStructuralFeature.Setting setting : inverseReferences) {
				
				// Resolve the view references -- we are not interested in other model references
				final EReference eRef = (EReference)setting.getEStructuralFeature();
				// Only plain, changeable, non-containment references from views count, which
				// leaves out derived and containment links.
				if (!eRef.isChangeable() || eRef.isDerived() || eRef.isContainment() || eRef.isContainer()) {
					continue;
				}
				
				EObject referencingObject = setting.getEObject();
				// Only nodes and edges are counted, so references from other notation objects are
				// ignored.
				if (NotationPackage.eINSTANCE.getNode().isSuperTypeOf(referencingObject.eClass()) ||
					NotationPackage.eINSTANCE.getEdge().isSuperTypeOf(referencingObject.eClass())) {
					
					// Important to use getDiagram() - getContainerNotationDiagram operates differently and is wrong for this purpose
					View view = (View)referencingObject;						
					diagrams.add(view.getDiagram());
				}
			}
		}
		
		List<Diagram> diagramList = new ArrayList<Diagram>(diagrams);
		Collections.sort(diagramList, DIAGRAM_COMPARATOR);
		return diagramList;
	}
	
	private IFile getIFile(Resource resource) {
		if( resource != null) {
			String resourcePath = EMFUtilities.getResourcePath(resource);
			
		    IFile file = null;
		    // A null or empty path yields null.
		    if (resourcePath != null && !resourcePath.equals(""))
		    {
		    	// This utility only returns non-null IFiles on the workspace-relative path form -- hence
		    	// the extract of the workspace-relative path segment below
				final IPath path = new Path(resourcePath);
		    	
				// A workspace file path needs at least a project and a file segment
		    	if (path.segmentCount() >= 2) {
		    		// Only workspace files whose project exists are returned; everything else
		    		// yields null.
		    		file = EclipseUtilities.getWorkspaceRoot().getFile(path);
		    		if (file != null && file.getProject() != null && file.getProject().exists())
		    			return file;
			    }

		    }
		}
		return null;
	}
}
