/*
 * Shows a diagram model as the root of a graphical editor and keeps that view in step with the
 * model. The constructor stores this edit part in the model's own lookup map. Activation then
 * registers it as an EMF adapter on the diagram so that notifyChanged receives model changes. A
 * set change redraws the diagram itself, and a list add or remove rebuilds the child edit parts
 * from getModelChildren. Deactivation unregisters the adapter.
 */
package com.ibm.datatools.metadata.server.browser.ui.editparts;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.DiagramEditPolicy;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class DiagramEditPart extends AbstractGraphicalEditPart implements Adapter { 

    /**
     * Constructor method
     * @param model Diagram object
    */
    public DiagramEditPart(Diagram model) {
        super();
        // The model is set before it is cached, because getDiagram and getModelChildren read it
        // back only through getModel.
        setModel(model);        
        
        /*
         * Cache the EditPart on the model in order to establish a relationship
         * between the two.  Note that this makes the EditPart accessible to
         * the model but not the model accessible to the EditPart.
         */
        model.getModelToNodeEditPart().put(model, this);
    }
    
    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    protected IFigure createFigure() {
    	DebugUtils.println(false,"Call DiagramEditPart createFigure() to set layout and draw border.");
        // A FreeformLayer with a FreeformLayout puts each child figure at the rectangle its edit
        // part passes to setLayoutConstraint, so node positions come from their model coordinates
        // and are not computed by the layout.
        IFigure f = new FreeformLayer();
        f.setLayoutManager(new FreeformLayout());
                
        //Create a one pixel wide border for the diagram.
        f.setBorder(new LineBorder(1));

        return f;
    }
    
    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
     */
    protected void createEditPolicies() {
        // The container, layout and component roles get this diagram's own policies; the layout
        // policy is given this edit part.
        installEditPolicy(EditPolicy.CONTAINER_ROLE, new DiagramEditPolicy());
		installEditPolicy(
			EditPolicy.LAYOUT_ROLE,
			new com.ibm.datatools.metadata.server.browser.ui.editpolicy.DiagramXYLayoutEditPolicy(this));
		installEditPolicy(
			EditPolicy.COMPONENT_ROLE,
			new com.ibm.datatools.metadata.server.browser.ui.editpolicy.DiagramRootComponentEditPolicy());
		// Passing null for these three roles leaves them with no policy, so the diagram root gives
		// no node, connection or selection feedback behaviour.
		installEditPolicy(EditPolicy.NODE_ROLE, null);
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, null);
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, null);
    }
    
    /**
     * @return the diagram model.
     */
    public Diagram getDiagram() {
        // The cast assumes the model is always the Diagram passed to the constructor.
        return (Diagram) getModel();
    }
    
    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
     */
    protected List getModelChildren() {
        // Each element of the diagram's node list becomes one child edit part; refreshChildren
        // reads this list again after every add or remove notification.
        return (List) getDiagram().getNodes();
    }
    
	/* (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
	 */
	public void activate() {
		// The isActive guard keeps repeated calls from adding this adapter to the diagram a second
		// time; deactivate uses the same guard so that it removes the adapter only once.
		if (isActive())
			return;

		((Notifier) getDiagram()).eAdapters().add(this);
		// The adapter is registered before the superclass activates, and deactivate removes it
		// before the superclass deactivates, so the order is symmetric.
		super.activate();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
	 */
	public void deactivate() {
		if (!isActive())
			return;

		((Notifier) getDiagram()).eAdapters().remove(this);
		super.deactivate();
	}
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		return _target;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		// Only SQLObject.class matches; the argument must be non-null because equals is called on
		// it.
		if (type.equals(SQLObject.class))
			return true;
		else
			return false;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
			// Records the notifier this adapter is attached to, which getTarget returns.
			_target = newTarget;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class key) {
		// A request for SQLObject goes to the platform adapter manager with this edit part as the
		// adaptable object, and any other key goes to the default GEF lookup.
		if( SQLObject.class == key ) {
			return Platform.getAdapterManager().getAdapter(this,key);
		}
		return super.getAdapter(key);
	}

	private Notifier _target;

    /**
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification) {
        // Only the event type is checked, not which feature changed. For example, a REMOVE from
        // any list on the diagram rebuilds all children, and a SET of any attribute redraws the
        // figure.
        int type = notification.getEventType();

        switch (type) {
        case Notification.SET:
            refreshVisuals();
            break;
        case Notification.ADD:
        case Notification.ADD_MANY:
        case Notification.REMOVE:
        case Notification.REMOVE_MANY:
            refreshChildren();
            break;
        default:
            break;
        }
    }

	/**
	 * Updates the diagram's own visuals first and then runs the standard GEF refresh.
	 */
	public void refresh() {
		refreshVisuals();
		super.refresh();
	}
    
    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#removeChildVisual(org.eclipse.gef.EditPart)
     */
    public void removeChildVisual(EditPart childEditPart) {
        super.removeChildVisual(childEditPart);                
    }
    
    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#removeChild(org.eclipse.gef.EditPart)
     */
    public void removeChild(EditPart child) {
        super.removeChild(child);                
    }
}
