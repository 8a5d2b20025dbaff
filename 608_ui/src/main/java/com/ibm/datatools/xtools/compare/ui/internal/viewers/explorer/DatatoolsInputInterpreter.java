package com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.comparemerge.core.controller.AbstractMergeManager;
import com.ibm.xtools.comparemerge.core.utils.ContributorType;
import com.ibm.xtools.comparemerge.diagram.viewers.DiagramInputInterpreter;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.LocationType;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfConflictNode;
import com.ibm.xtools.comparemerge.emf.internal.nodes.EmfDiffNode;
import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;
import com.ibm.xtools.comparemerge.emf.viewers.EmfInputInterpreter;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;
import com.ibm.xtools.comparemerge.ui.controller.ICompareMergeController;
import com.ibm.xtools.comparemerge.ui.controller.IContentViewerInput;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.utils.DefaultContentDescriptor;
import com.ibm.xtools.comparemerge.ui.utils.HighlightStyle;
import com.ibm.xtools.comparemerge.ui.utils.IContentDescriptor;
import com.ibm.xtools.comparemerge.ui.utils.IViewerData;
import com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.structuremergeviewer.IDiffElement;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This is the master class that interprets how to display the "tabs" (the modes) that
 * will expose the compare information to the user.
 * 
 * This is generally done my asking the viewer (Explorer, Property Sheet and Diagram) how they
 * want to show the information based on the delta passed into the Compare.  
 *
 */
public class DatatoolsInputInterpreter extends DiagramInputInterpreter
{
	/**
	 * This is the editing domain of the merge manager at the last check, used to
	 * detect when the explorer input needs to be set again.
	 */
	private MEditingDomain currentEditingDomain = null;
	
	
	/**
	 * Used for computing containment relationships between EObject elements
	 */
	protected static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	
    /**
     * Creates an input interpreter.
     * 
     * @param viewer the content viewer pane controlling the viewers
     */
    public DatatoolsInputInterpreter(IContentViewerPane viewer)
    {
        super(viewer);
		// The diagram is not shown first when browsing starts.
		this.setShowInitialDiagramInBrowseMode(false);
    }
    
    /**
     * This derives the elements to place in the Explorer tree, given a list of affected objects.
     * 
     * @param viewerData the data for the viewers (explorer, property, diagram)
     * @param affectedEObjects the affected objects
     * @return a list of objects to place in the explorer, or null if no objects were given
     */
    public List getExplorerElements(
		IViewerData viewerData,
		List affectedEObjects)
    {
		ArrayList explorerElements = new ArrayList();
		Viewer viewer = viewerData.getViewer();
		if(viewer instanceof TreeViewer)
		{
			IContentProvider cp = ((TreeViewer)viewer).getContentProvider();
			if(!(cp instanceof DatatoolsCompareViewerContentProvider))
			{
				// Any other content provider gives an empty list, so nothing is revealed in the
				// tree.
				return explorerElements;
			}
			DatatoolsCompareViewerContentProvider contentProvider = (DatatoolsCompareViewerContentProvider) cp;

			if ( affectedEObjects != null && ! affectedEObjects.isEmpty ( ) )
			{
				for (Iterator iter = affectedEObjects.iterator ( ); iter.hasNext( ); )
				{
					Object object = iter.next( );
					if ( !(object instanceof EObject) )
					{
						// ignoring objects btw.
						continue;
					}
					
					EObject eObject = (EObject) object;
					
					// walk up the containers until a tree node is found
					while(eObject != null)
					{
						Object result = contentProvider.findCorrespondingTreeNode(eObject);
						if(result != null)
						{
							explorerElements.add(result);
							break;
						}
						eObject = containmentService.getContainer(eObject);
					}

				}
				return explorerElements;
			}
			else
			{
				// An empty or null input gives null, unlike the empty list from the other early
				// exits.
				return null;
			}
		}
		else
		{
			return explorerElements;
		}
    }
    
	/**
	 * This will get the parent of a particular delta location.  Its direct parent or
	 * its super-parent (a resource).
	 * 
	 * @param resource the resource where the location is located (if a resource location, it is this)
	 * @param location the location object from the delta
	 * @return the object where it is located.
	 */
	private Object findLocationParent(Resource resource, Location location) {
		
		if ( LocationUtil.isResource(location))
		{
			// For a resource location the resource itself is the parent.
			return resource;
		}
		String locationObjectId = location.getObjectMatchingId();
		if(locationObjectId == null)
		{
			return null;
		}
		EObject locationObject = getMergeManager().getMatcher().find(resource, locationObjectId);
		return locationObject;
	}		
	
	/**
	 * This method returns all of the siblings of the location.
	 * <BR><BR>
	 * This means, return eContainer: object.eGet(location.getFeature());
	 * 
	 * @param resource the resource where the location is (resource case)
	 * @param location the location object specified by the delta
	 * @return the objects that would be next to the location, including the location.
	 */
	private List findSiblings(Resource resource, Location location)
	{
		if ( LocationUtil.isResource(location))
		{
			return resource.getContents();
		}
		
		EObject locationObject = (EObject) findLocationParent ( resource, location );
		EStructuralFeature locationFeature = location.getFeature();
		// only a changeable, non transient feature is checked for being set
		if(locationFeature.isTransient() || !locationFeature.isChangeable())
		{
			return (List) locationObject.eGet(locationFeature);
		}
		else if(locationObject.eIsSet(locationFeature))
		{
			return (List) locationObject.eGet(locationFeature);
		}
		else
		{
			return Collections.EMPTY_LIST;
		}
	}
	
	/**
	 * This method determines what to show in the structure view mode for a delta.
	 * 
	 * @param aDelta the delta
	 * @return a content descriptor for the affected object, its parent or its sibling,
	 * or null if none can be found.
	 */
	private IContentDescriptor getContentForStructureViewMode(Delta aDelta)
	{
		Resource primaryResource = this.getPrimaryResource();
		
		Location location = getLocation(aDelta, getPrimaryResource());
		
		// use the location to determine information for the structure mode
		Object parentObject = findLocationParent(getPrimaryResource(), location);
		if(parentObject == null)
		{
			// When the location object cannot be matched, an annotation location still points to
			// its owning element.
			if(location instanceof EAnnotationLocation)
			{
				EAnnotationLocation annotationLoation = (EAnnotationLocation) location;
				String parentObjectId = annotationLoation.getEModelElementMatchingID();
				if(parentObjectId == null)
				{
					return null;
				}
				parentObject = this.getMergeManager().getMatcher().find(primaryResource,parentObjectId);
				if(parentObject != null)
				{
					return DefaultContentDescriptor.createUnderDescriptor(parentObject);
				}
			}
			return null;
		}
		String objectId = aDelta.getAffectedObjectMatchingId();
		if(objectId == null)
		{
			// siblings can't be found in this case
			return null;
		}
		Object affectedObject = this.getMergeManager().getMatcher().find(primaryResource,objectId);
		if(affectedObject != null)
		{
			// the underlying feature exists
			return DefaultContentDescriptor.createExistingDescriptor(affectedObject);
		}
		else if (LocationUtil.isEObject(location) && !LocationUtil.isMany(location))
		{
			// a single element, return the parent
			return DefaultContentDescriptor.createMissingDescriptor(parentObject);
		}


		int index = location.getIndex();
        
        // The index is recalculated for the side being shown: merged, the delta's contributor, or
        // the base.
        if(isHandlingContributor(ContributorType.MERGED))
        {
        	// let the merge manager adjust the index appropriately
        	index = getMergeManager().getCalculatedMergedIndex(location,aDelta);
        }
        else if ( primaryResource == aDelta.getContributor() )
        {
        	index = getMergeManager().getCalculatedContributorIndex(location,aDelta,primaryResource);
        }
        else
        {
        	index = getMergeManager().getCalculatedBaseIndex(location,aDelta);
        }
		
		
		// Index 0 has no previous sibling, so the change is shown under the parent.
		if(index == 0)
		{
			//the first object requires that I return
			//the parent as the path
			return DefaultContentDescriptor.createUnderDescriptor(parentObject);
		}
		
		List siblings = findSiblings(getPrimaryResource(), location);
		if(siblings == null || siblings.isEmpty())
		{
			affectedObject = parentObject;
		}
		// it is up to the next sib to be the guide
		else if (siblings.size() - 1 < index -1 )
		{
			affectedObject = siblings.get(siblings.size()-1);
		}
		else 
		{
			affectedObject = siblings.get(index-1);
		}
		
		if(affectedObject != null)
		{
			return DefaultContentDescriptor.createMissingDescriptor(affectedObject);
		}
		else 
		{
			return null;
		}
	}
    
    
    /**
     * 
     * This interpreter tries to obtain what content is to be displayed at the point
     * a delta is selected.  This is repeated yet again should the user "send a viewer
     * to the front" for the particular object.
     */
    protected IContentDescriptor revealCustomContent(IContentViewerInput contentInput, IViewerData viewerData)
    {
		if ( viewerData.getViewMode().equals(STRUCTURE_DESC))
		{
			IContentDescriptor contentDescriptor = getContent(contentInput,EmfInputInterpreter.EMF_STRUCTURE_DESC);
			if(isOkayForStructureViewMode(contentInput))
			{
	        	if(contentInput instanceof EmfDiffNode)
	        	{
		            Delta delta = ((EmfDiffNode)contentInput).getDelta();
		            contentDescriptor = getContentForStructureViewMode(delta);
	        	}
	        	else if (contentInput instanceof EmfConflictNode)
	        	{
	    			EmfDiffNode emfDiffNode = null;
	    			IDiffElement[] diffElements = ((EmfConflictNode)contentInput).getChildren();
	    			if(diffElements != null && diffElements.length > 0 && diffElements[0] instanceof EmfDiffNode )
	    			{
	    				emfDiffNode = (EmfDiffNode) diffElements[0];
	    			}
		            if(emfDiffNode != null)
		            {
			            Delta delta = emfDiffNode.getDelta();		            
			            contentDescriptor=  getContentForStructureViewMode(delta);
		            }
	        	}
			}
			if(contentDescriptor == null)
			{
				return null;
			}
	         
			List affectedElements = null;	        
			HighlightStyle style = contentDescriptor.getHighlightStyle();
	        if(isDiagramElementsChange(contentInput))
	        {
	            affectedElements = getAffectedDiagrams(contentInput);
	            // diagram element changes are highlighted as existing
	            style = HighlightStyle.EXISTING;
	            
	            // When more than one diagram is affected, the last one in the list is dropped.
	            if(affectedElements.size() > 1)
	            {
	            	affectedElements.remove(affectedElements.size()-1);
	            }
	        }
	        else
	        {
	        	affectedElements = contentDescriptor.getContent();
	        }
	        List explorerElements = getExplorerElements(viewerData,affectedElements);
			if(style == HighlightStyle.UNDER || style == HighlightStyle.MISSING)
			{
				Delta delta = extractDelta(contentInput);
				Object affectedObject = delta.getAffectedObject();
				if(affectedObject instanceof Map.Entry)
				{
					final String sqlStatementNameKey = "SQL_Statement_NAME";
					final String sqlStatementKey = "SQL_Statement_KEY";
					Object statementNameKey = ((Map.Entry)affectedObject).getKey();
					// SQL statement name or key changes also reveal the SQL statement folder,
					// placed first in the list.
					if(sqlStatementNameKey.equals(statementNameKey) || sqlStatementKey.equals(statementNameKey))
					{
						Viewer viewer = viewerData.getViewer();
						if(viewer instanceof TreeViewer)
						{
							IContentProvider cp = ((TreeViewer)viewer).getContentProvider();
							if(cp instanceof DatatoolsCompareViewerContentProvider)
							{
								
								// this is a special case used only to show SQL Statement information in the explorer.
								DatatoolsCompareViewerContentProvider contentProvider = (DatatoolsCompareViewerContentProvider) cp;
								Object sqlStatementFolderObject = contentProvider.getSqlStatementFolder();
								if(sqlStatementFolderObject != null)
								{
									explorerElements.add(0,sqlStatementFolderObject);
								}
							}					
						}
					}
				}
			}
			contentDescriptor = new DefaultContentDescriptor(explorerElements,style);
			revealContent(contentDescriptor, viewerData);
			return contentDescriptor;
		}
	    return super.revealCustomContent(contentInput, viewerData);
    }
    
	/**
	 * The structure mode is available only in certain movel element features
	 * at this time.  By-pass structure view if the feature cannot have its underlying
	 * parent determine the location of the delta.
	 * 
	 * @param input the input element passed into the contentInput
	 * @return true if is okay for structure, false otherwise
	 */
	protected boolean isOkayForStructureViewMode(IContentViewerInput input)
	{
		// Show-all inputs and anything outside a schema's tables feature skip the custom structure
		// mode.
		if(input.isShowAll())
		{
			return false;
		}
		
		Delta delta = extractDelta(input);
		if( delta == null)
		{
			return false;
		}
		Resource resource = getPrimaryResource();
		Location location = getLocation(delta,resource);
		if(location == null)
		{
			return false;
		}

		if ( location.getFeature() == SQLSchemaPackage.eINSTANCE.getSchema_Tables())
		{
			return true;
		}
		else
		{
			return false;
		}			
	}

    /**
     * Now, set the view of the explorer, if it is the "structure" view mode
     */
    protected boolean setCustomContext(IContentViewerInput contentInput, IViewerData viewerData, boolean isSetAll)
    {
    	if(viewerData.getViewMode().equals(STRUCTURE_DESC))
    	{
    		boolean isEditingDomainChange = this.hasEditingDomainChanged();
    		// The input is reset only when the editing domain changed or everything is being set;
    		// the refresh runs in both cases.
    		if(isEditingDomainChange || isSetAll)
    		{
    			ContributorType primaryContributor = getContentViewerPane().getPrimaryContributor();
    			Resource resource = this.getMergeManager().getResource(primaryContributor);
    			Viewer theViewer = viewerData.getViewer();
    			// Compared by identity, so setInput only runs when the resource differs from the
    			// current input.
    			if(resource != null && resource != (theViewer.getInput()))
    			{
    				viewerData.getViewer().setInput(resource);
    			}
    			
    			// this is a must, to get the color right.
    			viewerData.getViewer().refresh();
    		}
    		
    		return true;
    	}
    	return super.setCustomContext(contentInput, viewerData, isSetAll);
    }


    /**
     * This method will provide the list of view modes for the given input, based on
     * the default view modes.
     * 
     * @param contentInput a delta or input array
     * @param currentDefaultViewModes - the list was initially setup when calling the TreeViewerDescriptor
     * @return the new list of view modes
     */
    protected List getCustomCurrentViewModes(IContentViewerInput contentInput, List currentDefaultViewModes)
    {
    	List viewModes = new ArrayList();
    	Delta delta = extractDelta(contentInput);
    	Object affectedObject = null;
    	if(delta!= null)
    	{
    		affectedObject = delta.getAffectedObject();
    	}

		// Root changes get only the structure modes, and no property or diagram mode.
		if(isRootChange(contentInput))
		{
			viewModes.add(STRUCTURE_DESC);
			viewModes.add(EMF_STRUCTURE_DESC);
			return viewModes;
		}
    	boolean diagramElements = isDiagramElementsChange(contentInput);
    	boolean diagramChange = isDiagramChange(contentInput);
    	if ( currentDefaultViewModes.contains(EMF_PROPERTY_DESC))
    	{
	        viewModes.add(PROPERTY_DESC);
    		if(diagramElements)
    		{
    	    	viewModes.add(0,DIAGRAM_DESC );
    		}
    	}
    	else if ( currentDefaultViewModes.contains (EMF_STRUCTURE_DESC ) )
    	{
    		if(diagramElements)
    		{
    			viewModes.add(0,DIAGRAM_DESC);
    		}
    	}
		// STRUCTURE_DESC is added once for each EMF structure mode in the defaults.
		// showExplorerFirst decides if it goes first, and here it always returns false.
		for(Iterator iter = currentDefaultViewModes.iterator();iter.hasNext();)
		{
			ViewModeDescriptor descriptor = (ViewModeDescriptor) iter.next();
			if(descriptor.equals(EmfInputInterpreter.EMF_STRUCTURE_DESC))
			{
				
				boolean show = showExplorerFirst(delta,affectedObject);
				if(show)
				{
					viewModes.add(0,STRUCTURE_DESC);
				}
				else
				{
					viewModes.add(STRUCTURE_DESC);
				}
			}
		}
    	if(currentDefaultViewModes.contains(EMF_PROPERTY_DESC))
    	{
	    	if(diagramChange)
	    	{
	    		viewModes.add(DIAGRAM_DESC);
	    	}
    	}
    	else if (currentDefaultViewModes.contains(EMF_STRUCTURE_DESC))
    	{
    		if(diagramChange)
    		{
    			viewModes.add(DIAGRAM_DESC);
    		}
    	}
    	return viewModes;
   }

	protected boolean showExplorerFirst(Delta delta, Object depiction) {
		return false;
	}   
   
    
    /**
     * Now, set the (browse) view of the explorer, if it is the "structure" view mode
     */
    protected boolean setInitialCustomBrowseContext(IContentViewerInput contentInput, IViewerData viewerData)
    {
        if(viewerData.getViewMode().equals(STRUCTURE_DESC) )
        {

        	// Browse mode resets the input only on an editing domain change, with no set-all flag.
        	boolean isEditingDomainChange = this.hasEditingDomainChanged();
			if(isEditingDomainChange)
			{
    			ContributorType primaryContributor = getContentViewerPane().getPrimaryContributor();
    			Resource resource = getMergeManager().getResource(primaryContributor);
    			Viewer theViewer = viewerData.getViewer();
    			if(resource != null && resource != (theViewer.getInput()))
    			{
    				viewerData.getViewer().setInput(resource);
    			}
    	
    			// this is a must, to get the color right.
    			viewerData.getViewer().refresh();
				
			}
        	return true;
        }
        
        return super.setInitialCustomBrowseContext(contentInput,viewerData);
    }

    /**
     * This checks the editing domain of the merge manager to determine if there has
     * been a change in it, that might effect property and diagram synchronization
     *   
     * @return true if the editing domain has changed from the last call to this method.
     */
	private boolean hasEditingDomainChanged() {
		MEditingDomain newDomain = null;
		ICompareMergeController compareMergeController = this.getContentViewerPane().getCompareMergeController();
		if(compareMergeController != null)
		{
			AbstractMergeManager mgr = compareMergeController.getMergeManager();
			if(mgr instanceof MSLMergeManager)
			{
				newDomain = ((MSLMergeManager)mgr).getEditingDomain();
			}
		}
		// Returns true on the first call and whenever the domain is still null, since the cached
		// value is only trusted when it is non-null and the same.
		if(currentEditingDomain != null && currentEditingDomain == newDomain )
		{
			return false;
		}
		else
		{
			currentEditingDomain = newDomain;
			return true;
		}
	}

    /**
     * This is a list of the view modes that the user wishes to select. This
     * lists ALL the browseable or by-choice modes allowed by being passed into
     * the editor.
     * 
     * This is different than getCurrentViewModes 
     */
    protected List getCustomBrowseViewModes(IContentViewerInput contentInput,
    		List currentBrowseViewModes)
    {
    	ArrayList viewModes = new ArrayList();
    	viewModes.add(STRUCTURE_DESC);
		viewModes.add(PROPERTY_DESC);
		viewModes.add(DIAGRAM_DESC);
        return viewModes;
    }
    
	/**
	 * Whether this delta represents a change the actual root of the resource.
	 * <BR><BR>
	 * The location of the delta in its resource determines this: a resource location
	 * is a root change.
	 * 
	 * @return true if the delta is located at the resource, false otherwise.
	 */
	protected boolean isRootChange(IContentViewerInput input)
	{
		Delta delta = extractDelta(input);
		if( delta == null)
		{
			return false;
		}
		Resource resource = null;
		// A delete has no contributor copy, so its location is found in the base resource.
		if(delta.getType() == DeltaType.DELETE_DELTA_LITERAL)
		{
			resource = this.getMergeManager().getBaseResource();
		}
		else
		{
			resource = this.getMergeManager().getResource(this.getMergeManager().getDeltaContributor(delta));
		}
		Location location = getLocation(delta,resource);
		// Assumes getLocation returns non-null here; the location type alone decides.
		if(location.getType() == LocationType.RESOURCE_LOCATION_LITERAL )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

    /**
     * @see com.ibm.xtools.comparemerge.diagram.viewers.DiagramInputInterpreter#canSupportOverlay(org.eclipse.gmf.runtime.notation.Diagram)
     * 
     * Any existing diagram supports an overlay.
     */
	protected boolean canSupportOverlay(Diagram diagram)
	{
		if(diagram == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
