package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.properties.util.PropertyViewService;
import com.ibm.db.models.db2.luw.FederatedProcedure;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObjectListener;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * A tabbed property section.  Subclasses must provide widgets to edit the tabbed properties.
 */
public abstract class PropertySection implements ISection, ICatalogObjectListener
{
	/**
	 * Set only by dispose(); once true, setInput() and refresh() leave the composite alone, so a
	 * late async refresh after disposal does nothing.
	 */
	private boolean disposed = false;
	private boolean shouldEnableComposite = false;
	/**
	 * editor id;
	 */
	private static String partID = null;
	/**
	 * partID is static, so every section shares the part ID of the most recent setInput() call,
	 * and isDOEEditor() checks against that shared value.
	 */
	private static String DOE = "com.ibm.datatools.schema.manager.server.extensions.null";//$NON-NLS-1$
	
	protected static final String OBJECT_LIST_EDITOR = "com.ibm.datatools.dse.ui.editors.ObjectList";//$NON-NLS-1$ 
	protected static final String PROPERTIES_VIEW = "org.eclipse.ui.views.PropertySheet";//$NON-NLS-1$ 
	protected static final String DATA_SOURCE_EXPLORER = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";//$NON-NLS-1$ 
	/**
	 * The EMF filter used to determine if the property section needs to be refreshed.
	 */
	private NotificationFilter filter = 
			NotificationFilter.createFeatureFilter(
				    EcorePackage.eINSTANCE.getEResource(),
				    2)
			.or(NotificationFilter.createEventTypeFilter(Notification.ADD))
			.or(NotificationFilter.createEventTypeFilter(Notification.ADD_MANY))
			.or(NotificationFilter.createEventTypeFilter(Notification.REMOVE))
			.or(NotificationFilter.createEventTypeFilter(Notification.REMOVE_MANY))
			.or(NotificationFilter.createEventTypeFilter(Notification.SET))
			.or(NotificationFilter.createEventTypeFilter(Notification.UNSET))
			.or(NotificationFilter.createEventTypeFilter(Notification.MOVE));
	/**
	 * The EMF listener.
	 */
	private ResourceSetListener changeListener = new ResourceSetListenerImpl(filter)
	{
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.emf.transaction.ResourceSetListenerImpl#resourceSetChanged(org
		 * .eclipse.emf.transaction.ResourceSetChangeEvent)
		 */
		public void resourceSetChanged(ResourceSetChangeEvent event)
		{
		    // The listener may be called off the UI thread, where getCurrent() is null; falling
		    // back to the default display lets the refresh still be queued on the UI thread.
		    final Display display = Display.getCurrent() != null ? Display
				    .getCurrent() : Display.getDefault();
		    if (display != null)
		    {
				display.asyncExec(new Runnable()
				{
				    public void run()
				    {
						// By the time the queued runnable runs, the element may have been
						// deselected, disposed (currentElement set to null) or detached from its
						// resource, so refresh is skipped in those cases.
						if ((currentElement != null)
							&& (currentElement.eResource() != null))
						{
						    refresh();
						}
				    }
				});
		    }
		}
    };

    /**
     * The property part.
     */
    private PropertyComposite propertyComposite;

    /**
     * The current element.
     */
    private EObject currentElement;
    
	private boolean readOnly;

    /**
     * Default constructor.
     */
    public PropertySection()
    {
	super();
	// listen for resource changes.
	DataToolsPlugin.getDefault().getEditingDomain()
		.addResourceSetListener(changeListener);
	// The listener is registered with a null element, so notifyChanged() gets events for every
	// catalog object and filters them itself.
	RefreshManager.getInstance().AddListener(null, this);
    }

    /**
     * Do not override. This method constructs an instance of the property part and
     * calls the abstract method {@link #createControls(PropertyComposite, PropertyWidgetToolkit)}.
     * 
     *  createControls
     *  
     * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite)
     * @param parent
     * @param aTabbedPropertySheetPage
     */
    public final void createControls(Composite parent,
	    TabbedPropertySheetPage aTabbedPropertySheetPage)
    {
	parent.setLayout(new GridLayout(1, false));
	propertyComposite = new PropertyComposite(parent, SWT.NONE);
	createControls(propertyComposite, createWidgetToolkit());
    }

    /**
     * Create the toolkit used to create the property widgets.
     * @return the toolkit
     */
    protected PropertyWidgetToolkit createWidgetToolkit()
    {
	return new PropertyWidgetToolkit();
    }

    /**
     * 
     * Sets the input 
     * @param part
     * @param selection
     */
    public void setInput(IWorkbenchPart part, ISelection selection)
    {
    	if(!(selection instanceof IStructuredSelection)){
			return;
		}
		
		// The old contents are cleared before the new element is resolved, so a selection that
		// resolves to nothing still leaves an empty composite.
		if(!disposed && propertyComposite != null) 
			{
			propertyComposite.clear();
			}
		
		Object selectedElement = ((IStructuredSelection) selection)
		.getFirstElement();
		if(selectedElement instanceof IAdaptable){
			if(selectedElement instanceof IGraphicalEditPart){
				// Diagram edit parts are resolved to their semantic element first; a contributed
				// input object takes priority, and a semantic element that is not an SQLObject
				// leaves currentElement unchanged.
				EObject graphicalSelectedElement  = (EObject)((IGraphicalEditPart)selectedElement).resolveSemanticElement();
				EObject retVal = PropertyViewService.getInstance().getCurrentInputObject(graphicalSelectedElement);		
				if (retVal!=null) { //we use the semantic if the input object of this tab property view is it
					currentElement =retVal;
				}
				else if(graphicalSelectedElement instanceof SQLObject)
					{
			    	currentElement =graphicalSelectedElement;
					}
			} else {
				currentElement = (EObject) ((IAdaptable)selectedElement).getAdapter(SQLObject.class);
			}
		}else{
			// A selection that is neither IAdaptable nor an EObject makes this cast throw
			// ClassCastException.
			currentElement =   (EObject) selectedElement;
		}
	    
		partID=part.getSite().getId();
		// make sure the object is SQLObject
        if(getElement()instanceof	 SQLObject){
			// readOnly is recomputed only for these three parts; in any other part it keeps its
			// previous value, or whatever setReadOnly() last set.
			if(partID.equals(PropertySection.OBJECT_LIST_EDITOR)
					||partID.equals(PropertySection.PROPERTIES_VIEW)
					||partID.equals(PropertySection.DATA_SOURCE_EXPLORER))
			{
				// 1. Turn on the editing for element under outline view
				//    a. element has the resource 
				//    b. object doesn't has "ObjectChange" extension
				// 2. remain the previous the state
				if(currentElement.eResource() != null && canEnableProperty() ){
				
					readOnly = false;
				}
				else
				{
				    
					readOnly = true;
				}
		      
				//for DOE
				if(!(currentElement instanceof ICatalogObject) && canEnableProperty()){
				    readOnly = false;
				}
			}
	    }
        refresh();
    }
	
	/**
	 * In order to distinguish if the property view is editable or not.
	 * Some special objects should not be editable. 
	 * 
	 * @return boolean type. true: enable the property to be changed;
	 *                       false: disable the property to be changed;
	 */
	private boolean canEnableProperty(){
		
		if(currentElement!=null){
			// An SQL-language routine that is not a federated procedure is read-only when it is
			// missing from the resource set.
			if (currentElement instanceof Routine && !(currentElement instanceof FederatedProcedure) ){
				//Handle if EMF resource does not have this object.
				if(!EMFUtilities.hasResourceInResourceSet(currentElement)
				   && ((Routine) currentElement).getLanguage()!=null
				   && ((Routine) currentElement).getLanguage().trim().equalsIgnoreCase("SQL")){
				   return false;
				}
			}
		}
		
		//If object is in the deleting state, disable the property view.
		EAnnotation objectChangeAnnotation = ((SQLObject)currentElement).getEAnnotation("ObjectChange");//$NON-NLS-1$   
		if (objectChangeAnnotation != null) {
			String state = ((SQLObject)currentElement).getEAnnotationDetail(objectChangeAnnotation, "state"); //$NON-NLS-1$
			if ("DROP".equals(state)) { //$NON-NLS-1$
		   		// The object is going to be deleted, so we can't edit its properties.
				return false;
			}
		}

		return true;
	}

    /**
     * Do not override. Updates the property composite with the current element.
     * 
     * @see org.eclipse.ui.views.properties.tabbed.ISection#refresh()
     */
    public void refresh()
    {
	if(!disposed  && propertyComposite != null) {
	    // An element whose catalog database has been unset by a refresh is skipped, so the
	    // composite is not filled from a detached object.
	    if (catalogObjectParentHasBeenRefreshed())
		return;
	    	
		// Fields are copied into finals so the runnable sees the values as they were when
		// refresh() was called.
		final PropertyComposite tPropertyComposite = propertyComposite;
		final boolean tReadOnly = readOnly;
		// Since this is from handling the EMF notifications, the
		// notifications could be sent from non UI thread.
		Display display = Display.getCurrent();
		// Off the UI thread the refresh is dropped rather than queued; the resource-set listener
		// avoids this by calling in through asyncExec.
		if(display==null){
			return;
		}
		display.syncExec(new Runnable()
			{
			    public void run()
			    {
			    	tPropertyComposite.enableComposite(shouldEnableComposite);
					tPropertyComposite.setSectionReadOnly(tReadOnly);
					tPropertyComposite.setEnabled(!tReadOnly);
					final EObject element = getElement();
					
					if (element != null)
					    tPropertyComposite.setElement(element, 
					    	tReadOnly);
			    }
			});
	};
    }

    /**
     * If the ICatalogObject has been refreshed, its parent ICatalogObject will be unset.
     */
    private boolean catalogObjectParentHasBeenRefreshed() {
        if (currentElement != null && currentElement instanceof ICatalogObject && ((ICatalogObject)currentElement).getCatalogDatabase() == null)
            return true;
        return false;
    }

    /**
     * Refresh the section when the current element has been refreshed.
     */
	public void notifyChanged(ICatalogObject dmElement, int eventType) {
	  	// Only event type 0 for the exact same instance (reference equality) triggers a refresh.
	  	if ( eventType == 0 &&
	  		 currentElement == dmElement ) {
	  		refresh();
	  	}
	}
	    
    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
     */
    public int getMinimumHeight()
    {
	return SWT.DEFAULT;
    }

    /**
     * getElement
     * @see org.eclipse.ui.views.properties.tabbed.ISection#getInput()
     * 
     * Gets the element
     * 
     * @return The element
     */
    public EObject getElement()
    {
	return currentElement;
    }

    /**
     * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
     */
    public void aboutToBeShown()
    {
	refresh();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeHidden()
     */
    public void aboutToBeHidden()
    {
    }

    /**
     * Do not override. Releases the current element and removes the listeners.
     */
    public void dispose()
    {
    	// Clearing the element first makes any pending async refresh fail its null check.
    	currentElement = null;
    	disposed = true;
    	DataToolsPlugin.getDefault().getEditingDomain()
	    .removeResourceSetListener(changeListener);
    	RefreshManager.getInstance().removeListener(null, this);
    }

    /**
     * Always return false.
     * @see org.eclipse.ui.views.properties.tabbed.ISection#shouldUseExtraSpace()
     */
    public boolean shouldUseExtraSpace()
    {
	return false;
    }

    /**
     * Whether the section is read only.
     * 
     * @return Returns the readOnly.
     */
    public boolean isReadOnly()
    {
		return readOnly;
    }

    /**
     * Sets the to read only.
     * 
     * @param newReadOnly
     *            The new readOnly to set.
     */
    public void setReadOnly(final boolean newReadOnly)
    {
		this.readOnly = newReadOnly;
    }
    
    /**
     * Subclasses must implement to build the property view.
     * @param p PropertyPart
     * @param widgetToolkit PropertyWidgetToolkit
     */
    protected abstract void createControls(PropertyComposite p,
	    PropertyWidgetToolkit widgetToolkit);
    
    public void enableComposite(boolean enable){
    	shouldEnableComposite = enable;
    }
    
	public boolean isDOEEditor() {
		boolean isDOE = false;
		if (partID!=null && partID.equals(DOE)){
			isDOE = true;
		}
		return isDOE; 
	}
	
    protected static String getPartID(){
  		return partID;
  	}
}
