package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.draw2d.Label;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.Decoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Decorator that marks notated instances of Reference with an icon showing 
 * whether the reference's join is executed at loadtime or at runtime. 
 * <code>RuntimeLoadtimeJoinDecoratorProvider</code> installs this decorator 
 * on edges whose element is a Reference.</p>
 */
public class RuntimeLoadtimeJoinDecorator implements IDecorator
{
	
	/** Decorator target for join type decorators. */
	private IDecoratorTarget decoratorTarget;
	
	/** Join type decorator. */
	private IDecoration decoration;
	
	/** Image for run time joins. */
	private final Image runtimeJoinImg;
	
	/** Image for load time joins. */
	private final Image loadtimeJoinImg;
	
	/** Adapted object (Reference). */
	private EObject adaptedObject;
	
	/** Decorated edge (Reference). */
	private Edge decoratedEdge;
	
	/** Adapter object. */
	private Adapter adapter = new Adapter()
	{
		/**
		 * Returns <code>null</code>; no target is tracked.
		 * 
		 * @return 	<code>null</code>
		 */
		public Notifier getTarget()
		{
			// Returning null keeps this adapter from binding to a single notifier, so the same
			// instance can be added to the Reference's eAdapters and removed again in deactivate.
			return null;
		}
		
		/**
		 * Returns <code>false</code> for every type.
		 */
		public boolean isAdapterForType(Object type)
		{
			return false;
		}
		
		/**
		 * Handles a notification by refreshing the join-type decorators if 
		 * the feature change is on the "IsRuntimeJoin" feature.
		 */
		public void notifyChanged(Notification notification)
		{
			// Only the IsRuntimeJoin feature picks the icon, so changes to any other feature of
			// the Reference leave the decoration as it is.
			if (notification.getFeature() == MartPackage.eINSTANCE.getReference_IsRuntimeJoin())
			{
				refresh();
			}
		}
		
		/**
		 * Does nothing; no target is tracked.
		 */
		public void setTarget(Notifier notifier)
		{
			
		}
		
	};
	
	/**
	 * Constructor for a loadtime/runtime join decorator that initializes the image 
	 * references to the runtime and loadtime joins, using bordered images in 
	 * high contrast mode.
	 * 
	 * @param decoratorTarget		the target to receive the decoration
	 */
	public RuntimeLoadtimeJoinDecorator(IDecoratorTarget decoratorTarget)
	{
		this.decoratorTarget = decoratorTarget;
        // The choice between the two image pairs is made once, at construction; a high contrast
        // switch later on keeps the images chosen here until the decorator is rebuilt.
        if (!Display.getDefault().getHighContrast())
        {
		    runtimeJoinImg = ImageProvider.getImage("RuntimeJoin-16"); //$NON-NLS-1$
		    loadtimeJoinImg = ImageProvider.getImage("LoadtimeJoin-16"); //$NON-NLS-1$
        }
        else
        {
            runtimeJoinImg = ImageProvider.getImage("RuntimeJoin-BlackBorder"); //$NON-NLS-1$
            loadtimeJoinImg = ImageProvider.getImage("LoadtimeJoin-BlackBorder"); //$NON-NLS-1$
        }
	}
	
	/**
	 * Returns the decorator target.
	 */
	protected IDecoratorTarget getDecoratorTarget()
	{
		return decoratorTarget;
	}
	
	/**
	 * Returns the decoration.
	 */
	public IDecoration getDecoration()
	{
		return decoration;
	}
	
	/**
	 * Sets the decoration.
	 * 
	 * @param decoration		join type decoration to associate with this 
	 * 		                    decorator
	 */
	public void setDecoration(IDecoration decoration)
	{
		this.decoration = decoration;
	}
	
	/**
	 * Removes the current decoration if it exists, via the decorator target.
	 */
	protected void removeDecoration()
	{
		// Clearing the field after removal lets refresh call this on every pass without removing
		// the same decoration twice.
		if (decoration != null)
		{
			decoratorTarget.removeDecoration(decoration);
			decoration = null;
		}
	}
	
	/**
	 * Returns the edge of the given decorator target if it is a direct child 
	 * of a diagram and its element is a Reference, otherwise <code>null</code>.
	 * 
	 * @param decoratorTarget		the target receiving the decoration
	 * @return the edge, or <code>null</code>
	 */
	public static Edge getDecoratorTargetEdge(IDecoratorTarget decoratorTarget)
	{
		View decoratedEdge = (View) decoratorTarget.getAdapter(View.class);
		
		// Only views held directly by a Diagram qualify, so Reference views nested deeper in the
		// notation tree get no join icon.
		if (decoratedEdge != null && decoratedEdge.eContainer() instanceof Diagram)
		{
			if (decoratedEdge.getElement() instanceof Reference)
			{
				// The cast assumes that a direct diagram child whose element is a Reference is an
				// Edge; any other View type would throw ClassCastException here.
				return (Edge) decoratedEdge;
			}
		}
		return null;
	}
	
	/**
	 * Activates this decorator. This decorator places itself in the decorated 
	 * EObject's eAdapters lists so it can listen to the decorated EObject 
	 * (join-type decorators are always associated with references) and react 
	 * to changes in the "IsRuntimeJoin" field. It then calls the refresh() 
	 * method to hook itself up with the decorator target.
	 */
	public void activate()
	{
		// The edge is cached so that refresh can reach it; when the target does not qualify it
		// stays null and both the listener and the icon are skipped.
		decoratedEdge = getDecoratorTargetEdge(getDecoratorTarget());
		if (decoratedEdge == null)
		{
			return;
		}
		adaptedObject = decoratedEdge.getElement();
		// The adapter has to be registered before refresh, so that a change to IsRuntimeJoin made
		// right after activation is still caught.
		adaptedObject.eAdapters().add(adapter);
		refresh();
	}
	
	/**
	 * Deactivates this decorator. It removes itself from the eAdapters list 
	 * of the decorated EObject (Reference) and calls the 
	 * removeDecoration() method to disassociate itself from the 
	 * decorator target.
	 */
	public void deactivate()
	{
		// This expects activate to have set adaptedObject; if activate returned early,
		// adaptedObject is still null and this line throws NullPointerException.
		adaptedObject.eAdapters().remove(adapter);
		removeDecoration();
	}
	
	/**
	 * Refreshes the decoration, removing the current decoration and 
	 * adding either a runtime join or a loadtime join icon based on 
	 * whether the Reference's join is runtime-executed or not.
	 */
	@Override
	public void refresh()
	{
		// The old icon is removed first, so the edge never shows both the runtime and the loadtime
		// icon at once.
		removeDecoration();
		if (decoratedEdge == null)
		{
			return;
		}
        
        if (decoratedEdge.getElement() instanceof Reference)
		{
			Image decoratorImg;
			Label toolTip;
			if (((Reference) decoratedEdge.getElement()).isIsRuntimeJoin())
			{
				decoratorImg = runtimeJoinImg;
				toolTip = new Label(com.ibm.datatools.aqt.martmodel.diagram.utilities.Messages.RUNTIME_JOIN);
			}
			else
			{
				decoratorImg = loadtimeJoinImg;
				toolTip = new Label(com.ibm.datatools.aqt.martmodel.diagram.utilities.Messages.LOADTIME_JOIN);
			}
			// The value 50 is the position along the connection passed to addConnectionDecoration,
			// so the icon sits near the middle of the edge.
			setDecoration(getDecoratorTarget().addConnectionDecoration(decoratorImg, 50, false));
			// The tooltip can only be set on the internal Decoration class; any other IDecoration
			// is shown without a tooltip.
			if (decoration instanceof Decoration)
			{
				Decoration connectionDecoration = (Decoration) decoration;
				connectionDecoration.setToolTip(toolTip);
			}
		}
	}
	
}
