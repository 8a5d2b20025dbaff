package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.PrivilegesWrapper;
import com.ibm.datatools.core.ui.properties.IComparableSection;
import com.ibm.datatools.modeler.properties.util.IModelPropertyService;
import com.ibm.datatools.modeler.properties.util.ModelPropertyServiceExtensionManager;

import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObjectListener;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property section that tracks the selected model object, derives a read-only flag from the
 * hosting part and object state, and pushes both to its GUI elements.
 */
public abstract class AbstractDMDetailsSection implements IComparableSection, ISection, ICatalogObjectListener {

	public static final int MINIMUM_HEIGHT = -1;	
	
	protected Object m_sqlObj;
	protected EStructuralFeature[] m_features;
    protected boolean m_readOnly=false;
    private boolean disposed = false;
	
	private boolean hidden=true;
	/**
	 * Static, so the read-only flag of the most recent setInput is shared by every section
	 * instance, not per section.
	 */
	private static boolean m_sectionReadOnly = false;
	/**
	 * Static like m_sectionSQLObj's flag; AbstractDynamicDetailsSection reads it in createControls
	 * before this instance has any input of its own.
	 */
	private static Object m_sectionSQLObj = null;
	
    /** 
     * Map of property descriptor ids, keyed by feature name.
     */
    protected Map propertyDescriptorsIds;

	/**
	 * Ordered list of the section's GUI elements; refresh and setFeatureHighlight address them by
	 * index.
	 */
	protected class GUIElements 
	{
		private Vector /*IGUIElement*/ m_guiElements = new Vector();
		
		public GUIElements() { }
		
		public void addGUIElement(IGUIElement elem) {
			m_guiElements.addElement(elem);
		}
		
		public IGUIElement getGUIElementByIndex(int nIndex) {
			return (IGUIElement) m_guiElements.elementAt(nIndex);
		}

		public int getNumGUIElements() {
			return m_guiElements.size();
		}

		public void removeAllGUIElements() {
			m_guiElements.removeAllElements();
		}

		/**
		 * disposes of and clears all GUIElements, if IGUIElement2 then dispose, else dispose associated Control
		 *  to ensure that no memory information persists
		 */
		public void dispose() {
			IGUIElement tempGui;
			Control control;
			// Disposes each element's own resources and then its attached control, if any.
			for( int start=0; start < m_guiElements.size(); start++){ 
				tempGui = (IGUIElement)m_guiElements.get(start);
				if(tempGui instanceof IGUIElement2){
					((IGUIElement2)tempGui).dispose();
				}
				control = tempGui.getAttachedControl();
				if(control != null){
					control.dispose();
				}
			}
			m_guiElements.clear();
			// After this, any further add or lookup on this GUIElements throws, so it must not be
			// used again.
			m_guiElements=null;
		}

	}
	
	protected GUIElements m_elements = null;

	public AbstractDMDetailsSection() {
		m_elements = new GUIElements();
		// Registered at construction, so a section that is never disposed keeps receiving model
		// notifications.
		DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(
			listener);
		RefreshManager.getInstance().AddListener(null, this);
	}

	protected void enableResourceSetListener() {
		DataToolsPlugin.getDefault().getEditingDomain().addResourceSetListener(listener);
	}

	protected void disableResourceSetListener() {
		DataToolsPlugin.getDefault().getEditingDomain().removeResourceSetListener(listener);
		}
	/**
	 * 
	 * Initialise the section
	 * 
	 * 
	 * @param factory TabbedPropertySheetWidgetFactory
	 */
	public void createControls(Composite parent, TabbedPropertySheetWidgetFactory factory)  {
		this.factory = factory;
	}
	/**
	 * 
	 * Set the input and refresh the section
	 * 
	 * @param part IWorkbenchPart
	 * @param selection ISelection
	 * 
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
        // A disposed section has no elements left to update.
        if (disposed) return;
        m_part = part;
		String partID = part.getSite().getId();
		if(partID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator") ||
		   partID.equals("com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor")) {
			m_readOnly = true;
		}
		IAdaptable oXmlMM = null;

		// Reselecting the same selection skips the whole recomputation, including the read-only
		// decision below.
		if (selection.equals(getInput()))
			return;
			
		if (!(selection instanceof IStructuredSelection))
			return;
		Object selObj = ((IStructuredSelection) selection).getFirstElement();
		if(selObj instanceof PrivilegesWrapper)
			selObj = ((PrivilegesWrapper)selObj).getSourceObj();
	    // Edit parts are resolved to their semantic element first; a registered property service
	    // may substitute the object actually shown.
	    if (selObj instanceof IAdaptable) {
	    	if(selObj instanceof IGraphicalEditPart) {
	    		EObject eobj = ((IGraphicalEditPart)selObj).resolveSemanticElement();
	      IModelPropertyService service = ModelPropertyServiceExtensionManager.getInstance().getService(eobj);
    		if(service != null) {
    			m_sqlObj = service.extractInputObject(eobj);
    		}
    		else {
    			if(eobj instanceof SQLObject) {
    				m_sqlObj = eobj;
    			}
    			else if( selObj instanceof DiagramEditPart )
					{
						Diagram diagram = ((DiagramEditPart)selObj).getDiagramView();
						m_sqlObj = diagram;
					}
    		}
    	}
    		else if(selObj instanceof ConnectionEditPart) {
    			EObject eobj = (EObject) ((ConnectionEditPart)selObj).getModel();
    	        IModelPropertyService service = ModelPropertyServiceExtensionManager.getInstance().getService(eobj);
    			if(service != null) {
    				m_sqlObj = service.extractInputObject(eobj);
    			}
    			else {
    				if(eobj instanceof SQLObject) {
    					m_sqlObj = eobj;
    				}
    			}	    		
    		}
    		else {
    			oXmlMM = (IAdaptable) selObj;			
    			m_sqlObj = oXmlMM.getAdapter(SQLObject.class);
    			// Falls back to a plain EObject when the adaptable offers no SQLObject.
    			if(m_sqlObj == null)
					m_sqlObj = oXmlMM.getAdapter(org.eclipse.emf.ecore.EObject.class);
    		}
    	}
		else {
			m_sqlObj = selObj;
		}
		// Need to allow CCM Editor to have editable object properties
		if(partID.equals("com.ibm.dbtools.cme.changemgr.ui.internal.objadmin.editor.ChangeManagementEditor") ) {
			m_readOnly = false;
		}
		else if(m_sqlObj instanceof EObject && ((EObject) m_sqlObj).eResource() == null) {
			// the Task Assistant may manipulate properties of not yet 
			// contained database objects
			if (partID.equals("com.ibm.datatools.schema.manager.server.extensions.null")
					|| partID.equals("com.ibm.datatools.adm.taskassistant.ui.taskassistant")) {
				m_readOnly = false;
			}
			else {
				m_readOnly = true;
			}
		}
		else if(partID.equals("com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor")){
			m_readOnly = true;
		}
		// Published to the statics only after the input is fully resolved.
		m_sectionReadOnly = m_readOnly;
		input = selection;
		m_sectionSQLObj = m_sqlObj;
		refresh();
	}

	/**
	 * Catalog notifications may arrive off the UI thread, so the refresh is posted to the display
	 * asynchronously.
	 */
	protected void refresh(ICatalogObject element) {
		if(((Object)element).equals(getElement())) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						if (!disposed) {
							refresh();
						}
					}
				});			
		}
		
	}

	/**
	 * Returns true when the selected catalog object no longer has a
	 * root element, i.e. its parent has been refreshed.
	 */
	private boolean catalogObjectParentHasBeenRefreshed()
	{
		if( m_sqlObj != null && m_sqlObj instanceof ICatalogObject )
		{
			if( m_sqlObj instanceof SQLObject )
			{
				SQLObject sqlObj = (SQLObject) m_sqlObj;
				EObject parentElement = getRootElement( sqlObj );
				if( parentElement == null )
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	private EObject getRootElement( EObject sqlObject )
	{
		EObject parentObject = RDBCorePlugin.getDefault().getContainmentService().getRootElement(sqlObject);
		
		return parentObject;
	}
	
	/**
	 * 
	 * Update GUI elements based on selection
	 * 
	 * 
	 */
	public void refresh() {
		// Order matters: SQLObject is tested before EObject because every SQLObject is also an
		// EObject.
		if(getElement() instanceof SQLObject){
			String partID = m_part.getSite().getId();
			if(partID.equals("com.ibm.datatools.dse.ui.editors.ObjectList")
				|| partID.equals("org.eclipse.ui.views.PropertySheet")
				|| partID.equals("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator")) {
				// Disable any "dropped" objects - if not in the editor, then only dropped objects are read-only
				if( ((EObject)m_sqlObj).eResource() != null)
				{
					m_readOnly = false;
				EAnnotation ocEAnn = ((SQLObject)m_sqlObj).getEAnnotation("ObjectChange");
				if(ocEAnn !=  null) {
					String state = ((SQLObject)m_sqlObj).getEAnnotationDetail(ocEAnn,"state");
					if("DROP".equals(state)) {
						m_readOnly = true;
					}
				}
				}
				else
					m_readOnly = true;
		
			// Non-catalog SQLObjects other than Dependency stay editable even after the DROP check
			// above.
			if( m_sqlObj instanceof SQLObject &&
				!(m_sqlObj instanceof ICatalogObject) &&
				!(m_sqlObj instanceof Dependency))
			{
				m_readOnly = false;
			}
			}
			
			// A catalog object without a root element belongs to a refreshed parent, so its
			// elements are left untouched.
			if( catalogObjectParentHasBeenRefreshed() )
			{
				return;
			}
			
			SQLObject current = (SQLObject)getElement();
			int numElems = m_elements.getNumGUIElements();
			
			for( int curElem=0; curElem<numElems; curElem++ )	
			{
				if(m_elements.getGUIElementByIndex(curElem).IsActive()){
					// Force-update is only pushed in the SQLObject branch; the EObject and null
					// branches skip it.
					forceUpdate(curElem);
					m_elements.getGUIElementByIndex(curElem).update(current, m_readOnly); 
				}
			}		
		}else if(getElement() instanceof EObject){
			EObject current = (EObject)getElement();
			int numElems = m_elements.getNumGUIElements();
			for( int curElem=0; curElem<numElems; curElem++ )	
			{
				if(m_elements.getGUIElementByIndex(curElem).IsActive())
				m_elements.getGUIElementByIndex(curElem).update(current, m_readOnly);
			}
		}else if(getElement()==null){
			int numElems = m_elements.getNumGUIElements();
			for( int curElem=0; curElem<numElems; curElem++ )	{
				if(m_elements.getGUIElementByIndex(curElem).IsActive())
				m_elements.getGUIElementByIndex(curElem).update(null, m_readOnly);
			}
		}

	}
	
	/**
	 * Pass the force-update flag on to the GUIElement
	 */
	protected void forceUpdate(int curElem) {
		if( m_elements.getGUIElementByIndex(curElem) instanceof AbstractGUIElement )
			((AbstractGUIElement)m_elements.getGUIElementByIndex(curElem)).setForceUpdate(forceElementsUpdate);
	}

	public void notifyChanged(ICatalogObject dmElement, int eventType) {
		if (!disposed) {
			refresh(dmElement);
		}
	}
	
	/**
	 * 
	 * Retrieve SQLObject representing current selection
	 * 
	 * @return Object containing current selected SQLObject
	 */
	protected Object getElement() {
		return m_sqlObj;
	}
	
	/**
	 * 
	 * Add GUIElement to section
	 * 
	 * @param elem IGUIElement to be added to the section
	 */
	protected void addGUIElement(IGUIElement elem) {
		m_elements.addGUIElement(elem);
	}

	/**
	 * 
	 * Retrieve GUIElement from section
	 * 
	 * @param nIndex index of GUIElement to be retrieved
	 * @return IGUIElement at the specified index
	 */
	protected IGUIElement getGUIElementByIndex(int nIndex) {
		return m_elements.getGUIElementByIndex(nIndex);
	}
	
	/**
	 * 
	 * Retrieve the number of GUIElements in this section
	 * 
	 * @return int representing the number of GUIElements
	 */
	protected int getGUIElementCount() {
		return m_elements.getNumGUIElements();
	}

	/**
	 * 
	 * Removes all GUIElements in this section
	 */
	protected void removeAllGUIElement() {
		m_elements.removeAllGUIElements();
	}
	
	/**
	 * 
	 * The minimum height required for this section
	 * 
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
	 */
	public int getMinimumHeight() {
		return MINIMUM_HEIGHT;
	}

	/**
	 * 
	 * Should this section use extra space provided by the property sheet
	 * 
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		return false;
	}
	protected IWorkbenchPart m_part;
	protected TabbedPropertySheetWidgetFactory factory;
    protected Object input;
    
    /**
     * Passes resource-related feature changes and every add, remove, set, unset and move event.
     */
    private final NotificationFilter filter = NotificationFilter.createFeatureFilter(
        EcorePackage.eINSTANCE.getEResource(), 2).or(NotificationFilter
        .createEventTypeFilter(Notification.ADD))
        .or(NotificationFilter.createEventTypeFilter(Notification.ADD_MANY)).or(
            NotificationFilter.createEventTypeFilter(Notification.REMOVE)).or(
            NotificationFilter.createEventTypeFilter(Notification.REMOVE_MANY)).or(
            NotificationFilter.createEventTypeFilter(Notification.SET)).or(
            NotificationFilter.createEventTypeFilter(Notification.UNSET)).or(
            NotificationFilter.createEventTypeFilter(Notification.MOVE));
    private boolean forceElementsUpdate;

	/**
	 * 
	 * Retrieve the user context for this section. Not used
	 * 
	 * 
	 * @see com.ibm.datatools.core.ui.properties.IComparableSection#getUserContext()
	 */
	public Object getUserContext() {
		return null;
	}
	/**
	 * 
	 * Tells the section to restore the given user context. Not used
	 * 
	 * 
	 * @see com.ibm.datatools.core.ui.properties.IComparableSection#restoreUserContext(Object)
	 */
	public void restoreUserContext(Object userContext) {
	}
	/**
	 * Override if functionality required 
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeHidden()
	 */
	public void aboutToBeHidden() {
		hidden=true;
	}
	/**
	 * 
	 * Refreshes the section before it is shown
	 * 
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
	 */
	public void aboutToBeShown() {
		hidden=false;
		refresh();
	}
	/**
	 * ensure everything is properly garbage cleaned
	 */
	public void dispose() {
		eObject = null;
		input = null;

		m_features=null;
		m_sqlObj = null;
		// m_elements becomes null here, so refresh or addGUIElement after dispose would throw.
		m_elements.dispose();
		m_elements = null;
		m_sectionSQLObj=null;
		this.disposed = true;
		DataToolsPlugin.getDefault().getEditingDomain().removeResourceSetListener(
			listener);
		RefreshManager.getInstance().removeListener(null, this);			
	}
	
	
	/**
	 * Runs the refresh synchronously on the UI thread, falling back to the default display when
	 * called from another thread.
	 */
	private final ResourceSetListener listener = new ResourceSetListenerImpl(
	    filter) {
	    public void resourceSetChanged(final ResourceSetChangeEvent event) {
	        Display display = Display.getCurrent();
	        if (display == null) {
	        	display = Display.getDefault();
	        }
	        if (display != null) {
		        display.syncExec(new Runnable() {
					/**
					 * @see Runnable#run()
					 */
					public void run() {
					    if (m_sqlObj != null) {
					    	if (m_sqlObj instanceof EObject) {
					    		EObject sqlObject = (EObject) m_sqlObj;
					    		if( !disposed ){
									if(m_part != null) {
										String partID = m_part.getSite().getId();
										// Elements are force-updated only when the part is the
										// compare view; the flag is reset right after refresh.
										forceElementsUpdate = partID.equals("com.ibm.datatools.compare.ui.null"); //$NON-NLS-1$
									}
									else
										forceElementsUpdate = false;
						            refresh();
									forceElementsUpdate = false;
					    		} else {
					    			// The page has been disposed. Release all the external objects //
					    			m_sqlObj = null;
					    			input = null;
					    			m_sectionSQLObj = null;
					    			refresh();
					    		}
					    	}
					    }
						return;
					}
		        });
	        }
	    }
	};

	protected EObject eObject;
	protected TabbedPropertySheetWidgetFactory getWidgetFactory() {
		return factory;
	}	
	public Object getInput() {
		return input;
	}	
	protected EObject getEObject() {
		return eObject;
	}
	/**
	 * @param object The eObject to set.
	 */
	protected void setEObject(EObject object) {
		eObject = object;
	}
	protected Map getPropertyDescriptorsIds() {
		return propertyDescriptorsIds;
	}
	/**
     * 
     * Retrieve the list of features corresponding to this section
     * 
     * @return array of EStructuralFeatures corresponding to this section
     */
    public EStructuralFeature[] getFeatures() 
    {
        return m_features;
    }
    
    /*
     * Call setFeatureHighlight on the element matching the given feature.*/
    public void	setFeatureHighlight(EStructuralFeature feature, boolean highlight) {
    	
    	// do nothing if there are no features
    	if (m_features == null) return;
    	
    	EStructuralFeature elementFeature = null;
		IGUIElement elem;
        int count = m_features.length;
        // Assumes element i corresponds to feature i; the loop runs over m_features.length, so
        // fewer elements than features throws.
        for( int nCount = 0; nCount < count; nCount++) {
            elem = getGUIElementByIndex(nCount);
            elementFeature = elem.getElementFeature();
            if( elementFeature != null
    			&& (feature.getFeatureID() == elementFeature.getFeatureID())){
            		elem.setFeatureHighlight(highlight);
    			break;
            }
        }
    }

    /**
     * 
     * Disables GUIElements within this section
     * 
     * @param readOnly boolean setting to disabled the GUIElements enabled (true if not editable, false for editable)
     * 
     */
    public void setReadOnly(boolean readOnly) {
		int count = getGUIElementCount();
        for( int nCount = 0; nCount < count; nCount++)
        {
            IGUIElement elem = getGUIElementByIndex(nCount);
            elem.setReadOnly(readOnly);
        }
    }
    public boolean isSectionReadOnly() {
    	return m_sectionReadOnly;
    }
    public Object getSectionSQLObj() {
    	return m_sectionSQLObj;
    }
}
