/*
 * Draws an IE-notation relationship as a connection whose line style, colour and end decorations
 * come from the underlying Relationship model element. refreshVisuals drives the work:
 * refreshFigure sets a solid or dashed line, the colour and a shape update on the target entity,
 * then refreshDecorations picks each end's cardinality symbol. handleNotificationEvent reacts to
 * colour changes both on the connection's own style and on the diagram's formatting style. It can
 * receive the diagram-level changes because addNotationalListeners also listens to the diagram
 * view. The conn field, set when the figure is created, is shared by every refresh method.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships;

import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DataLineStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.core.UiPlugin;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.EROneDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.EROneOrMoreDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ERZeroOrMoreDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ERZeroOrOneDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.decorations.ScalableDecoration;
import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERPolylineConnection;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IESemanticRoleEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships.IERelationshipEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.requests.IEUpdateEntityShapeOnModificationRequest;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.draw2d.ArrowLocator;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;

/**
 * The GraphicalEditPart for the IE flavor of an ERRelationship.
 */
public class IERelationshipEditPart extends AbstractRelationshipEditPart
{
    /**
     * Key for the extra diagram-view listener; the add and remove calls must use the same key.
     */
    private static final String LISTENER = "diagram";

    /**
     * Resolved once when the class loads and shared by all instances; updateTarget uses it to
     * check whether the relationship still has a container.
     */
    private static final ContainmentService containment = RDBCorePlugin
        .getDefault().getContainmentService();
    /**
     * Assigned only in createConnectionFigure, so every refresh and colour method needs the figure
     * to exist before it runs.
     */
    protected PolylineConnectionEx conn;

    public IERelationshipEditPart(View view)
    {
        super(view);
    }

    /**
     * If the semantic element is not a Relationship, neither decoration is touched.
     */
    private void refreshDecorations()
    {
        EObject ele = this.resolveSemanticElement();
        if (ele instanceof Relationship)
        {
            Relationship p = (Relationship) ele;

            refreshTargetDecoration(p);
            refreshSourceDecoration(p);
        }

    }

    /**
     * Scales the decoration in place by DiagramUtil.MAP8 on both axes and returns the same object.
     * A decoration that does not implement ScalableDecoration throws ClassCastException.
     */
    private RotatableDecoration scaleDecoration(RotatableDecoration deco)
    {
        ((ScalableDecoration) deco).setScale(DiagramUtil.MAP8, DiagramUtil.MAP8);
        return deco;
    }

    /**
     * The parent end's cardinality decorates the source end of the line. A null parent end, or a
     * cardinality value outside 0 to 3, leaves the current source decoration as it is.
     */
    private void refreshSourceDecoration(Relationship p)
    {
        RelationshipEnd parentEnd = p.getParentEnd();
        if (parentEnd != null)
        {
            CardinalityType constraint = ((Relationship) p).getParentEnd()
                .getCardinality();
            int l = constraint.getValue();
            // The value maps to a symbol: 2 gives zero-or-more, 3 one-or-more, 1 one, 0
            // zero-or-one.
            if (l == 2)
            {
                conn.setSourceDecoration(scaleDecoration(new ERZeroOrMoreDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.SOURCE));
            }

            else if (l == 3)
            {
                conn.setSourceDecoration(scaleDecoration(new EROneOrMoreDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.SOURCE));
            }

            else if (l == 1)
            {
                conn.setSourceDecoration(scaleDecoration(new EROneDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.SOURCE));
            }

            else if (l == 0)
            {
                conn.setSourceDecoration(scaleDecoration(new ERZeroOrOneDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.SOURCE));
            }
        }
    }
    /**
     * Mirrors refreshSourceDecoration for the child end, which decorates the target end of the
     * line with the same value-to-symbol mapping.
     */
    private void refreshTargetDecoration(Relationship p)
    {
        RelationshipEnd constraint = p.getChildEnd();
        if (constraint != null)
        {
            CardinalityType type = constraint.getCardinality();
            int l = type.getValue();
            if (l == 2)
            {
                conn.setTargetDecoration(scaleDecoration(new ERZeroOrMoreDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.TARGET));
            }

            else if (l == 3)
            {
                conn.setTargetDecoration(scaleDecoration(new EROneOrMoreDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.TARGET));
            }

            else if (l == 1)
            {
                conn.setTargetDecoration(scaleDecoration(new EROneDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.TARGET));
            }

            else if (l == 0)
            {
                conn.setTargetDecoration(scaleDecoration(new ERZeroOrOneDecoration()),
                    new ArrowLocator((PolylineConnectionEx) getFigure(),
                        ArrowLocator.TARGET));
            }
        }
    }

    /**
     * Casts without checking the type, so the semantic element must be a Relationship whenever
     * visuals refresh.
     */
    protected void refreshFigure()
    {
        Relationship rel = (Relationship) this.resolveSemanticElement();
        // Identifying and non-specific relationships draw solid; every other relationship type
        // draws dashed.
        if (rel.getRelationshipType() == RelationshipType.IDENTIFYING_LITERAL
                || rel.getRelationshipType() == RelationshipType.NON_SPECIFIC_LITERAL) {
            conn.setLineStyle(Graphics.LINE_SOLID);
        }
        else {
            conn.setLineStyle(Graphics.LINE_DASH);
        }

        // Set relationship line to non-persistent color if non-persistent
        setLineColor(rel);

        // fire the event to refresh the shape of target
        updateTarget(rel);

    }

    /**
     * Leaves a user-chosen colour alone. Otherwise the colour is picked in order. A non-persistent
     * relationship uses the diagram style's non-persistent colour. A persistent but non-enforced
     * one uses the implicit colour. Anything else falls back to the preference default.
     */
    private void setLineColor(Relationship rel)
    {

        // If line is not explicitly colored, then set it to an appropriate color.
        if (!isLineExplicitColor())
        {
            Integer color = null;
            if (!rel.isPersistent()) {
                // Assumes the diagram view carries a DataDiagramFormattingStyle; the style is not
                // null-checked.
                DataDiagramFormattingStyle style = (DataDiagramFormattingStyle) getDiagramView()
                    .getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
                color = style.getNonPersistentRelationshipLineColor();
            }
            else if (!rel.isEnforced()) {
                DataDiagramFormattingStyle style = (DataDiagramFormattingStyle) getDiagramView()
                    .getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
                color = style.getImplicitRelationshipLineColor();
            }
            else {
                IPreferenceStore pref = UiPlugin.getDefault().getPreferenceStore();
                color = FigureUtilities
                    .RGBToInteger(PreferenceConverter.getColor(pref, "Appearance.lineColor")); //$NON-NLS-1$
            }

            // A null Integer from the style getter leaves the current foreground colour unchanged.
            if (color != null) {
                conn.setForegroundColor(FigureUtilities.integerToColor(color));
            }
        }
    }

    /**
     * Determine if the line color is explicitly set.
     * @return true if the color is explicitly set (not the default). False otherwise.
     */
    private boolean isLineExplicitColor()
    {
        // Read explicit color from notational model.  If it is not present or set to the default
        // value then the value is not set explicitly.
        IPreferenceStore pref = UiPlugin.getDefault().getPreferenceStore();
        // The preference default is the baseline for deciding whether a colour counts as explicit.
        int defaultColor = FigureUtilities.RGBToInteger(PreferenceConverter.getColor(pref, 
                    "Appearance.lineColor")); //$NON-NLS-1$
        
        DataLineStyle lineStyle = (DataLineStyle) getPrimaryView().getStyle(
                DatanotationPackage.eINSTANCE.getDataLineStyle());

        // A colour counts as explicit only when the style exists, the feature is set, and the
        // value differs from the default. A colour set equal to the default therefore returns
        // false.
        if ((lineStyle != null) && lineStyle.eIsSet(NotationPackage.eINSTANCE.getLineStyle_LineColor()))
        {
            if (lineStyle.getLineColor() != defaultColor)
                return true;
        }
        return false;
    }

    /**
     * Asks the target edit part for a command to reshape its entity and runs it directly rather
     * than through a command stack. The request carries the relationship only while the
     * containment service reports a container, and null otherwise.
     */
    private void updateTarget(Relationship rel)
    {
        // fire the event to refresh the shape of target entity/view
        IEUpdateEntityShapeOnModificationRequest req = 
            new IEUpdateEntityShapeOnModificationRequest(
                    containment.getContainer(rel) == null? null:rel);
        Command cmd = getTarget().getCommand(req);
        // The target may return no command, in which case nothing happens.
        if (cmd != null) {
            cmd.execute();
        }
    }

    /**
     * Creates a figure for this edit part.
     */
    protected Connection createConnectionFigure()
    {
        // Keeps the figure in conn so the refresh methods can restyle and decorate it.
        conn = new ERPolylineConnection();
        return conn;
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#refreshVisuals()
     */
    protected void refreshVisuals()
    {
        super.refreshVisuals();
        // Line style and colour are set before the decorations; both work on the same conn.
        refreshFigure();
        refreshDecorations();
    }

    /*
     * Creates the specific edit policy for this edit part.
     */
    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
        
        // These edit-policy role keys are string literals, so any lookup by role must use the same
        // text.
        installEditPolicy("updateItemEditing", new IERelationshipEditPolicy()); //$NON-NLS-1$
        installEditPolicy("SemanticPolicy", new IESemanticRoleEditPolicy()); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart#addSemanticListeners()
     */
    protected void addSemanticListeners()
    {

    }

    /**
     * @see com.ibm.datatools.diagram.internal.er.editparts.relationships.AbstractRelationshipEditPart#removeSemanticListeners()
     */
    protected void removeSemanticListeners()
    {

    }
    
    /**
     * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#handleNotificationEvent(org.eclipse.emf.common.notify.Notification)
     */
    protected void handleNotificationEvent(Notification event)
    { 
        Object feature = event.getFeature();

        // Changes to diagram-level colours apply directly only when no explicit colour is set and
        // the change fits this relationship's state. Non-persistent relationships take the
        // non-persistent colour. Persistent, non-enforced relationships take the implicit colour.
        // A persistent, enforced relationship ignores both and passes the event to the superclass.
        if (!isLineExplicitColor() && ((feature == 
            DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle_NonPersistentRelationshipLineColor() && 
            !((Relationship)resolveSemanticElement()).isPersistent() ) || 
            (feature == 
            DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle_ImplicitRelationshipLineColor() && ( 
            ((Relationship)resolveSemanticElement()).isPersistent() && !((Relationship)resolveSemanticElement()).isEnforced() ))))
        {
            // The new value is cast to Integer, matching how the colour is stored on the style.
            conn.setForegroundColor(FigureUtilities.integerToColor((Integer)event.getNewValue()));
        }
        else if (feature == 
            NotationPackage.eINSTANCE.getLineStyle_LineColor() && !isLineExplicitColor())
        {
            // Runs when the connection's own line colour changes and is no longer explicit, for
            // example after it is reset to the default. The colour is then recomputed from the
            // relationship's persistence and enforcement.
            Relationship p = (Relationship)resolveSemanticElement();
            setLineColor(p);
        }
        else {
            // Every notification not handled above goes to the superclass.
            super.handleNotificationEvent(event);
        }

    }
    /**
     * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#addNotationalListeners()
     */
    protected void addNotationalListeners() {
        super.addNotationalListeners();
        Diagram diagram = getDiagramView();
        // Without this extra filter, changes to the diagram's formatting style would not reach
        // handleNotificationEvent.
        if (diagram != null) {
            addListenerFilter(LISTENER, this, diagram);
        }
    }

    /**
     * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#removeNotationalListeners()
     */
    protected void removeNotationalListeners() {
        super.removeNotationalListeners();
        // Removes the filter added under the same key in addNotationalListeners.
        removeListenerFilter(LISTENER);
    }

}
