package com.ibm.datatools.dimensional.ui.decorators;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.services.DimensionalModelService;
import com.ibm.datatools.dimensional.ui.testers.DimensionalPropertyTester;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationContext;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.IDecorationContext;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This is the Decorator for the Project Explorer, Diagram Elements and the Schema view. 
 * It decorates dimensional models, dimensional diagrams and the dimensional elements
 * (Fact, Dimension, Outrigger, Bridge, Measure). 
 * 
 * <ul>
 * <li>{@link #getDecorator()} :obtain reference to the decorator</li>
 * <li>{@link #update()} : refresh decorator</li>
 * </ul>
 * </p>
 * @see ILightweightLabelDecorator, INotifyChangedListener
 */
public class DimensionalDecorator extends LabelProvider implements ILightweightLabelDecorator,
	INotifyChangedListener {

	/**
	 * String ID representation of this decorator defined in the plugin.xml.
	 */
	public static final String DECORATOR_ID = "com.ibm.datatools.dimensional.ui.decorator"; //$NON-NLS-1$

	/**
	 * Updates the DimensionalDecorator asynchronously on the display thread.
	 */
	public static final void update () {
		
		// Posted to the display thread because the decorator manager must be used from the UI
		// thread, and callers may run on any thread.
		Display.getDefault().asyncExec(new Runnable (){

			public void run () {
				
				PlatformUI.getWorkbench().getDecoratorManager().update(DECORATOR_ID);
			}
		});
	}

	/**
	 * This returns a reference to the DimensionalDecorator.
	 * @return {@link DimensionalDecorator}.
	 * @see com.ibm.datatools.dimensional.ui.decorators.DimensionalDecorator
	 */
	public static DimensionalDecorator getDecorator () {
		
		// The cast assumes the decorator registered under DECORATOR_ID is this class.
		return (DimensionalDecorator) 
				PlatformUI.getWorkbench().getDecoratorManager().getBaseLabelProvider(DECORATOR_ID);
	}
	
	/**
	 * Updates Change Listener for this decorator.
	 * <ul>
	 * <li>{@link #service} : The Dimensional Model Service to listen to.</li>
	 * <li>{@link #tester} : Dimensional Object Tester.</li>
	 * </ul>
	 * @see com.ibm.datatools.dimensional.ui.services.DimensionalModelService
	 * @see com.ibm.datatools.dimensional.ui.testers.DimensionalPropertyTester
	 */
	private DimensionalModelService service = null;
	private DimensionalPropertyTester tester = new DimensionalPropertyTester();

	
	/** 
	 * Constructs the new dimensional decorator
	 * 
	 */
	public DimensionalDecorator () {

		Activator plugin = Activator.getDefault();
		
		// The field is always null on a new instance, so each decorator constructed subscribes
		// itself to the notification service.
		if(service == null) {
			service = plugin.getDimensionalNotificationService();
			service.addListener(this);
		}
	}

	/**
	 * Disposes the decorator and stops listening to the notification service.
	 */
	public void dispose () {

		if (service != null) {
			service.removeListener(this);
			service = null;
		}
		super.dispose();
	}

	/**
	 * Refresh the decorator.
	 */
	public void refresh () {

		this.refresh(null);
	}

	/**
	 * Refresh the decorator.
	 * @param element 
	 * 		Element to be re-decorated in the case of a null update.
	 * @see org.eclipse.jface.viewers.LabelProviderChangedEvent#LabelProviderChangedEvent(IBaseLabelProvider)
	 */
	public void refresh (Object element) {

		// A null element gives a one-element array holding null, not a null array.
		this.refresh( new Object[] {element} );
	}

	/**
	 * Refresh the decorator.
	 * @param elements 
	 * 		Elements to be re-decorated in the case of a null update.
	 * @see org.eclipse.jface.viewers.LabelProviderChangedEvent#LabelProviderChangedEvent(IBaseLabelProvider)
	 */
	public void refresh (Object[] elements) {

		final LabelProviderChangedEvent event = new LabelProviderChangedEvent ( this, elements );

		// Listeners update viewers, so the event is fired on the display thread.
		Display.getDefault().asyncExec(new Runnable (){
			public void run () {
				fireLabelProviderChanged ( event );
			}
		});		
	}

	/**
	 * Sets the decorator.
	 * @param element
	 * 		Element, source object, of the event.
	 * @param decoration
	 * 		IDecoration to be implemented on the element.
	 * @see org.eclipse.jface.viewers.IDecoration#getDecorationContext()
	 */
	public void decorate (Object element, 
			IDecoration decoration) {
		
		IDecorationContext context = decoration.getDecorationContext();
		final Activator plugin = Activator.getDefault();
		final ImageRegistry reg = plugin.getImageRegistry();
		
		// Model nodes get only a corner overlay and never go through the tester branch below.
		if ( element instanceof IModel ) {
			
			IModel model = (IModel)element;
			
			if( DimensionalUIHelper.isEnabledFor( model.getModel() )) {
				
				decoration.addOverlay(reg.getDescriptor("icons/Dimension_Ovr.gif"), //$NON-NLS-1$
						IDecoration.BOTTOM_RIGHT);
			}
			
		} else if (tester.test(element, "enabled", null, null)) { //$NON-NLS-1$
			// Sets the context flag read under the "disableReplace" key before any REPLACE overlay
			// is added below, so that the replacement icons take effect; a context that cannot be
			// written to is logged instead of changed.
			if ((Boolean) context.getProperty("org.eclipse.jface.viewers.IDecoration.disableReplace") != Boolean.TRUE) { //$NON-NLS-1$
				if (context instanceof DecorationContext) {
					((DecorationContext) context).putProperty("org.eclipse.jface.viewers.IDecoration.disableReplace", Boolean.TRUE); //$NON-NLS-1$
				}
				else {
					IStatus status = new Status(IStatus.ERROR, plugin.getBundle().getSymbolicName(),
							ResourceLoader.ENBL_ICON_REPLACE_FAILED);
					plugin.getLog().log(status);
				}
			}
			
			// The instanceof checks are ordered. The first kind matched is the one whose prefix
			// and icon are used.
			if (element instanceof Fact) {
				decoration.addPrefix(ResourceLoader.FACT_TEXT_DECORATION+" "); //$NON-NLS-1$
				decoration.addOverlay(reg.getDescriptor("icons/Fact.gif"), //$NON-NLS-1$
					IDecoration.REPLACE);
			} else if (element instanceof Dimension) {
				decoration.addPrefix(ResourceLoader.DIMENSION_TEXT_DECORATION+" "); //$NON-NLS-1$
				// Shared dimensions get their own icon in place of the plain dimension icon.
				if (DimensionalHelper.isSharedDimension((Dimension) element)) {
					decoration.addOverlay(reg.getDescriptor("icons/Shared_Dimension.gif"), //$NON-NLS-1$
						IDecoration.REPLACE);
				} else {
					decoration.addOverlay(reg.getDescriptor("icons/Dimension.gif"), //$NON-NLS-1$
						IDecoration.REPLACE);
				}
			} else if (element instanceof Outrigger) {
				decoration.addPrefix(ResourceLoader.OUTRIGGER_TEXT_DECORATION+" "); //$NON-NLS-1$
				decoration.addOverlay(reg.getDescriptor("icons/Outrigger.gif"), //$NON-NLS-1$
					IDecoration.REPLACE);
			} else if (element instanceof Bridge) {
				decoration.addPrefix(ResourceLoader.BRIDGE_TEXT_DECORATION+" "); //$NON-NLS-1$
				decoration.addOverlay(reg.getDescriptor("icons/Bridge.gif"), //$NON-NLS-1$
					IDecoration.REPLACE);
			} else if (element instanceof Measure) {
				decoration.addPrefix(ResourceLoader.MEASURE_TEXT_DECORATION+" "); //$NON-NLS-1$
				decoration.addOverlay(reg.getDescriptor("icons/Measure.gif"), //$NON-NLS-1$
					IDecoration.REPLACE);
			} else if (element instanceof IDiagram) {
				IDiagram diagram = (IDiagram)element;
				if( diagram.getDiagram() instanceof DataDiagram ) {
					DataDiagram dgm = (DataDiagram)diagram.getDiagram();
					// Only diagrams of the logical or physical dimensional kind get the overlay.
					if( DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL.equals( dgm.getKind() ) || DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL.equals( dgm.getKind() ) ) {
						decoration.addOverlay(reg.getDescriptor("icons/Dimension_Ovr.gif"), //$NON-NLS-1$
								IDecoration.BOTTOM_RIGHT);
					}
				}
			}
		}
	}

	/**
	 * Change listener.
	 * Re-decorates the notifier when values are added to or removed
	 * from the observed {@link SQLObject} feature.
	 * @param notification
	 * 		An object implementing the Notification interface
	 * 		which must not be <code>null</code>
	 */
	public void notifyChanged (Notification notification) {
		
		// Touch notifications change no value, so they never trigger a redecoration.
		if (notification.isTouch()) {

			return;
		}

        	// Only changes to SQLObject feature ID 6 are handled; other feature changes are
        	// ignored.
        	if (6 == notification.getFeatureID(SQLObject.class)) {

        		switch(notification.getEventType()) {
        		
    			// Only membership changes in that feature trigger a refresh; SET, UNSET and other
    			// event types do not.
    			case Notification.ADD:
        		case Notification.REMOVE:
        		case Notification.ADD_MANY:
        		case Notification.REMOVE_MANY:
        			// notify the decorator of the change
        			refresh(notification.getNotifier());
        			
        			break;

        		default:
        			break;
        		}
        	}
  	}
}
