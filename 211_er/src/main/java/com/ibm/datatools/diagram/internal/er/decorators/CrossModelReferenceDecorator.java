/*
 * Shows an icon on ER table shapes whose semantic model lives in a different resource from the
 * diagram, controlled by the show_cross_model_decorator preference. The inner listener is attached
 * both as an EMF adapter on the semantic element and as a listener on the UI plugin's preference
 * store. Any notification from the element, or a change of that preference, calls refresh, which
 * compares the diagram and semantic resources and adds or removes the decoration. Deactivation
 * detaches the listener from every recorded element and from the store, then uninstalls the
 * decoration by its key.
 */
package com.ibm.datatools.diagram.internal.er.decorators;

import com.ibm.datatools.diagram.core.UiPlugin;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDecorationEditPolicy;
import com.ibm.db.models.logical.Entity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.AbstractDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Decorator for cross model references
 */
public class CrossModelReferenceDecorator extends AbstractDecorator
{
    /**
     * Key under which the decoration is uninstalled from the decorator target during deactivation.
     */
    public static final Object CROSS_MODEL_REFERENCE_KEY = "CrossModelReference"; //$NON-NLS-1$
    
    // -1 device pixel in logical units, used for positioning decorations
    private static int DP_TO_LP_OFFSET = MapModeUtil.getMapMode().DPtoLP(-1);

    // listener that be notified when the table's owner changes
    // and also notified when a preference change occurs
    protected OwnerChangedListener ownerChangedListener;

    /**
     * Acts as both EMF adapter and preference listener, so a single object is registered and
     * removed in both places.
     */
    protected class OwnerChangedListener implements Adapter, IPropertyChangeListener
    {

        IDecorator decorator;

        public OwnerChangedListener(IDecorator decorator)
        {
            this.decorator = decorator;
        }

        /**
         * Every notification from a watched element triggers a refresh, not only owner changes;
         * refresh itself decides whether the icon is needed.
         */
        public void notifyChanged(Notification evt)
        {
            decorator.refresh();
        }

        /**
         * No target is tracked, and isAdapterForType always answers false, so looking up adapters
         * by type never finds this listener.
         */
        public Notifier getTarget()
        {
            return null;
        }

        public void setTarget(Notifier newTarget)
        {
        }

        public boolean isAdapterForType(Object type)
        {
            return false;
        }
        
        public void propertyChange(PropertyChangeEvent event)
        {
            // Only the cross-model preference key triggers a refresh; other changes in the same
            // store are ignored.
            if (event.getProperty().equals("show_cross_model_decorator")) //$NON-NLS-1$
            {
                decorator.refresh();
            }
        }
        
        public void activate()
        {
            IPreferenceStore preferenceStore = UiPlugin.getDefault().getPreferenceStore();
            // Registers with the same UiPlugin store, and reacts to the same key, that
            // shouldShowCrossModelReferences reads.
            preferenceStore.addPropertyChangeListener(this);
        }
        
        public void deactivate()
        {
            IPreferenceStore preferenceStore = UiPlugin.getDefault().getPreferenceStore();
            // Must run on deactivation, or the store keeps a reference to this listener and,
            // through it, the decorator.
            preferenceStore.removePropertyChangeListener(this);
        }
    }

    /**
     * Elements this decorator added its adapter to, so deactivation can remove it from each; the
     * set holds one entry per element.
     */
    protected Set notifiers = new HashSet();

    public CrossModelReferenceDecorator(ERDecorationEditPolicy.ERDecoratorTarget decoratorTarget)
    {
        super(decoratorTarget);
        // The listener holds the decorator so its callbacks can call refresh.
        ownerChangedListener = new OwnerChangedListener(this);
    }

    @Override
    public void activate()
    {
        IGraphicalEditPart editPart = getEditPart();
        EObject eObject = getSemanticElement(editPart);

        // If the element does not resolve, or the preference is off at activation, no adapter is
        // added, and only preference changes can trigger refresh until the next activation.
        if (eObject != null)
        {
            // only register as a listener if the preference is "on"
            if (shouldShowCrossModelReferences())
            {
                // add the table as a notifier. When its owner is changed,
                // the owner changed listener will be notified.
                // listen on the new owner as well
                notifiers.add(eObject);
                eObject.eAdapters().add(ownerChangedListener);
            }
        }
        
        // now listen to preference changes
        ownerChangedListener.activate();
    }

    @Override
    public void deactivate()
    {
        // notify each notifier that it shouldn't bother the listener anymore
        Iterator iterator = notifiers.iterator();
        // Removes the adapter from each recorded element before dropping the preference listener
        // and the decoration.
        while (iterator.hasNext())
        {
            EObject eObject = (EObject) iterator.next();
            eObject.eAdapters().remove(ownerChangedListener);
        }
        
        // dispose of preference listener
        ownerChangedListener.deactivate();
        
        // uninstall the decoration
        ERDecorationEditPolicy.ERDecoratorTarget decoratorTarget = (ERDecorationEditPolicy.ERDecoratorTarget) getDecoratorTarget();
        // The cast relies on the target being the ERDecoratorTarget given to the constructor; the
        // decoration is removed by key before the superclass deactivates.
        decoratorTarget.uninstallDecorator(CROSS_MODEL_REFERENCE_KEY);
        super.deactivate();
    }

    protected EObject getSemanticElement(IGraphicalEditPart editPart)
    {
        // The notation view's element is resolved through ViewUtil, so the result can be null.
        return ViewUtil.resolveSemanticElement((View) editPart.getNotationView());
    }

    @Override
    public void refresh()
    {
        Resource diagramModel = null;
        Resource semanticModel = null;

        // Targets without an ERTableEditPart leave both resources null, which leads to
        // removeDecoration below.
        ERTableEditPart ep = (ERTableEditPart) getDecoratorTarget().getAdapter(ERTableEditPart.class);
        if (ep != null)
        {
            View view = (View) ep.getModel();
            EObject eObject = view.getElement();
            if (eObject != null)
            {
                // The semantic resource comes from the container: an Entity's package, else a
                // Table's schema, else the element's own resource.
                if (eObject instanceof Entity && ((Entity)eObject).getPackage()!=null)
                {
                    Entity entity = (Entity) eObject;
                    semanticModel = entity.getPackage().eResource();
                }
                else if (eObject instanceof Table && ((Table)eObject).getSchema()!=null)
                {
                    Table table = (Table) eObject;
                    semanticModel = table.getSchema().eResource();
                }
                else
                {
                    semanticModel = eObject.eResource();
                }
            
                
                // now get the diagram
                diagramModel = view.eResource();
            }
        }
        
        // The icon is shown when exactly one resource is known, or both are known and differ.
        // Example: view in the diagram resource and table schema in a separate model resource
        // gives addDecoration; schema stored in the diagram's own resource gives removeDecoration;
        // both null also removes.
        if (shouldShowCrossModelReferences())
        {
            // are the model and diagram resources different?
            if ((diagramModel != null && !diagramModel.equals(semanticModel)) || 
                (semanticModel != null && !semanticModel.equals(diagramModel)))
            {
                addDecoration();
            }
            else
            {   
                removeDecoration();
            }
        }
        else
        {
            removeDecoration();
        }
    }
    
    protected void addDecoration()
    {   
        // only add the decoration if one hasn't already been created
        if (getDecoration() == null)
        {
            IGraphicalEditPart gep = getEditPart();
            if (gep != null)
            {
                // only add cross model reference decorations to tables
                if (gep instanceof ERTableEditPart)
                {
                    View notationView = gep.getNotationView();
                    // The tooltip is the platform path of the resolved element's own resource.
                    String mouseOverText = getMouseOverText(notationView);

                    ERDecorationEditPolicy.ERDecoratorTarget erDecoratorTarget = (ERDecorationEditPolicy.ERDecoratorTarget) getDecoratorTarget();
                    // Places the icon at the north-west of the table shape, shifted by the
                    // one-device-pixel offset, and stores the result so later refreshes skip
                    // re-adding it.
                    IDecoration decoration = erDecoratorTarget.addShapeDecoration(
                            ResourceLoader.INSTANCE.queryAbsolutePathImageFromRegistry("cross_model_reference.gif"), //$NON-NLS-1$
                            IDecoratorTarget.Direction.NORTH_WEST, 
                            DP_TO_LP_OFFSET, 
                            false,
                            mouseOverText,
                            0,
                            false);

                    setDecoration(decoration);
                }
            }
        }
    }
    
    private String getMouseOverText(View notationView)
    {
        // Each step guards against null. toPlatformString(false) gives the undecoded platform
        // path, or null for a non-platform URI, and that null is then returned instead of the
        // empty string.
        if (notationView != null)
        {
            if (ViewUtil.resolveSemanticElement(notationView) != null)
            {
                if (ViewUtil.resolveSemanticElement(notationView).eResource() != null)
                {
                    if (ViewUtil.resolveSemanticElement(notationView).eResource().getURI() != null)
                    {
                        return ViewUtil.resolveSemanticElement(notationView).eResource().getURI().toPlatformString(false);
                    }
                }
            }
        }
        
        return ""; //$NON-NLS-1$
    }

    protected IGraphicalEditPart getEditPart()
    {
        // Adapter lookup on the decorator target; it can return null, which addDecoration checks.
        return (IGraphicalEditPart) getDecoratorTarget().getAdapter(IGraphicalEditPart.class);
    }

    private boolean shouldShowCrossModelReferences()
    {
        IPreferenceStore preferenceStore = UiPlugin.getDefault().getPreferenceStore();
        // JFace answers false for a key with no stored or default value, so the icon stays off
        // unless the preference is set.
        return preferenceStore.getBoolean("show_cross_model_decorator"); //$NON-NLS-1$
    }
}
