/*
 * Resolves the first element of a workbench selection into a model object held in operObj, and
 * pushes that object into a list of GUI elements owned by the section. setInput picks the object,
 * sets the read-only flag for two specific parts, stores the selection and calls refresh. refresh
 * then calls update on each active element. The constructor registers the section with
 * RefreshManager and dispose removes it. Change notifications about the shown object are replayed
 * as a refresh on the display thread, and after dispose, setInput and notifyChanged return early.
 */
package com.ibm.datatools.cac.console.ui.properties;

import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.IOperObjectListener;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;

import java.util.Vector;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class AbstractDetailsSection implements ISection, IOperObjectListener
{
    
    /**
     * Keeps elements in insertion order, which is the order refresh updates them. Indexes follow
     * Vector rules, so one outside 0 to count minus one throws, and after dispose every method
     * throws NullPointerException because the vector is null.
     */
    protected class GUIElements
    {
        private Vector guiElements;
        public GUIElements ()
        {
            this.guiElements = new Vector ();
        }
        
        public void addGUIElement (IGUIElement element)
        {
            this.guiElements.addElement (element);
        }
        
        public IGUIElement getGUIElementByIndex (int index)
        {
            return (IGUIElement)this.guiElements.elementAt (index);
        }
        
        public int getNumGUIElements ()
        {
            return this.guiElements.size ();
        }
        
        public void removeAllGUIElements ()
        {
            this.guiElements.removeAllElements ();
        }
        
        public void dispose ()
        {
            this.guiElements.clear ();
            this.guiElements = null;
        }
    }
    
    public static final int MINIMUM_HEIGHT = -1;
    
    /**
     * Set by setInput to a CACObject, another EObject, a diagram view, an adapter result or the
     * raw element, and null when adaptation finds nothing; getElement returns it and refresh
     * dispatches on its type.
     */
    protected Object operObj;
    
    protected EStructuralFeature[] eFeatures;
    
    // The read-only capability describes if the current section is not editable.
    protected boolean              readOnly        = false;
    
    private boolean                disposed        = false;
    
    private boolean                hidden          = true;
    
    protected TabbedPropertySheetWidgetFactory factory;
    
    /**
     * Last selection accepted by setInput, which ignores a new selection equal to it.
     */
    protected Object               input;
    
    protected IWorkbenchPart       m_part;
    
    protected GUIElements         guiElements =null;
    
    public AbstractDetailsSection ()
    {
        super ();
        this.guiElements = new GUIElements ();
        // Registers for change notifications so notifyChanged can refresh the controls; dispose
        // removes the same registration with the same null first argument.
        RefreshManager.getInstance ().AddListener (null, this);
    }
    
    public void createControls (Composite parent,
            TabbedPropertySheetWidgetFactory widgetFactory)
    {
        this.factory = widgetFactory;
    }
    
    public void setInput (IWorkbenchPart part, ISelection selection)
    {
        if (this.disposed)
            return;
        m_part = part;
        // The read-only flag is set here, before the duplicate-selection check, so it applies even
        // when that check returns early.
        String partID = part.getSite ().getId ();
        if (partID
                .equals ("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"))
        {
            readOnly = true;
        }
        else if (partID
                .equals ("com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor"))
        {
            readOnly = true;
        }
        IAdaptable adaptableObject = null;
        // Reselecting an equal selection neither replaces operObj nor refreshes.
        if (selection.equals (getInput ()))
        {
            return;
        }
        
        if (!(selection instanceof IStructuredSelection))
        {
            return;
        }
        
        Object firstObject = ((IStructuredSelection) selection)
                .getFirstElement ();
        
        // If no branch matches (for example a connection edit part whose model is not a
        // CACObject), operObj keeps the previous selection's object.
        if (firstObject instanceof IAdaptable)
        {
            // A CACObject semantic element is kept, a diagram edit part with any other element
            // falls back to its diagram view, and any other edit part keeps the resolved element
            // even when it is null.
            if (firstObject instanceof IGraphicalEditPart)
            {
                EObject element = ((IGraphicalEditPart) firstObject)
                        .resolveSemanticElement ();
                
                if (element instanceof CACObject)
                {
                    operObj = (CACObject) element;
                }
                else if (firstObject instanceof DiagramEditPart)
                {
                    operObj = ((DiagramEditPart) firstObject).getDiagramView ();
                }
                else
                {
                    operObj = element;
                }
            }
            else if (firstObject instanceof ConnectionEditPart)
            {
                EObject element = (EObject) ((ConnectionEditPart) firstObject)
                        .getModel ();
                if (element instanceof CACObject)
                {
                    operObj = (CACObject) element;
                }
            }
            else
            {
                // Other adaptable nodes are asked for a CACObject, then an EObject; with neither,
                // operObj becomes null and refresh leaves the controls unchanged.
                adaptableObject = (IAdaptable) firstObject;
                operObj = adaptableObject.getAdapter (CACObject.class);
                if (operObj == null)
                {
                    operObj = adaptableObject.getAdapter (EObject.class);
                }
            }
        }
        else
        {
            operObj = firstObject;
        }
        
        // The selection is stored only after operObj is resolved, so the next call can detect a
        // repeat.
        this.input = (IStructuredSelection) selection;
        refresh ();
    }
    
    
    protected void refresh (IOperObject obj)
    {
        // Only notifications about the shown object cause work, and asyncExec moves the widget
        // updates onto the display thread whichever thread sent the notification.
        if (obj.equals (getElement ()))
        {
            Display.getDefault ().asyncExec (new Runnable ()
            {
                public void run ()
                {
                    refresh ();
                }
            });
        }
    }

    public void refresh ()
    {
        // CACObject is tested first so elements receive the CACObject overload of update. Elements
        // whose IsActive is false, such as those with a disposed control, are skipped, and any
        // other object type leaves every element unchanged.
        if (getElement() instanceof CACObject)
        {
            CACObject current = (CACObject)getElement();
             int numElems = this.guiElements.getNumGUIElements();
             for (int curElem = 0; curElem < numElems; curElem++)
             {
                 if (guiElements.getGUIElementByIndex(curElem).IsActive())
                     guiElements.getGUIElementByIndex(curElem).update(current, readOnly);
             }
        }
        else if (getElement() instanceof EObject)
        {
            EObject current = (EObject)getElement();
             int numElems = this.guiElements.getNumGUIElements();
             for (int curElem = 0; curElem < numElems; curElem++)
             {
                 if (guiElements.getGUIElementByIndex(curElem).IsActive())
                     guiElements.getGUIElementByIndex(curElem).update(current, readOnly);
             }
        }
        else return;
    }
    
    public void notifyChanged (IOperObject obj, int eventType)
    {
        // Dropped after dispose because the element list no longer exists.
        if (this.disposed)
            return;
        refresh (obj);
    }
    
    protected Object getElement ()
    {
        return operObj;
    }
    
    protected void addGUIElement (IGUIElement element)
    {
        this.guiElements.addGUIElement (element);
    }
    
    protected IGUIElement getGUIElementByIndex (
            int index)
    {
        return (IGUIElement) this.guiElements.getGUIElementByIndex (index);
    }
    
    protected int getGUIElementCount ()
    {
        return this.guiElements.getNumGUIElements ();
    }
    
    public int getMinimumHeight ()
    {
        return MINIMUM_HEIGHT;
    }
    
    public boolean shouldUseExtraSpace ()
    {
        return false;
    }
    
    protected TabbedPropertySheetWidgetFactory getWidgetFactory ()
    {
        return factory;
    }
    
    public Object getInput ()
    {
        return input;
    }
    
    public Object getUserContext ()
    {
        return null;
    }
    
    public void restoreUserContext (Object userContext)
    {
    }
    
    public void aboutToBeHidden ()
    {
        this.hidden = true;
    }
    
    public void aboutToBeShown ()
    {
        // Refreshing on show makes the controls match the current object and read-only flag.
        this.hidden = false;
        refresh ();
    }
    
    public void dispose ()
    {
        // Clears every reference and the element list, then sets the disposed flag so setInput and
        // notifyChanged return early; the constructor's listener registration is removed last.
        eObject=null;
        input = null;
        eFeatures = null;
        operObj=null;
        this.guiElements.dispose();
        this.guiElements= null;
        disposed = true;
        RefreshManager.getInstance ().removeListener (null, this);
    }
    
    
    /**
     * getElement and refresh use operObj, not this field; here it is only written by setEObject
     * and cleared by dispose.
     */
    protected EObject eObject;
    

    protected EObject getEObject ()
    {
        return eObject;
    }
    
    protected void setEObject (EObject object)
    {
        eObject = object;
    }

}
