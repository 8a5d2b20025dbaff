package com.ibm.datatools.diagram.internal.er.editparts.diagram;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.draw2d.DiagramNameFigure;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconOptions;
import org.eclipse.gmf.runtime.common.ui.services.icon.IconService;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.diagram.core.internal.commands.CreateDiagramLinkCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/*
 * Text compartment edit part that shows the name of a diagram.
 */
public class ERDiagramNameEditPart extends TextCompartmentEditPart {

    /**
     * The editing domain 
     */
    private final TransactionalEditingDomain editingDomain = 
        DataToolsPlugin.getDefault().getEditingDomain();

    /**
     * Options for the icons
     */
    private IconOptions iconOptions = new IconOptions();

    /**
     * index for the icon/image of the child part
     */
    protected static final int ICON_INDEX = 0;

    /**
     * Number of icons
     */
    protected static final int NUM_ICONS = 1;

    /**
     * The constructor
     * @param view - The View with which to associate the edit part
     */
    public ERDiagramNameEditPart( View view ) {
        super( view );
        // These options are set once here for the whole life of the edit part.
        iconOptions.set( IconOptions.GET_STEREOTYPE_IMAGE_FOR_ELEMENT );
        iconOptions.set( IconOptions.NO_DEFAULT_STEREOTYPE_IMAGE );
        // One icon slot, matching ICON_INDEX 0.
        setNumIcons(NUM_ICONS);
    }

    /**
     * Override to return a diagram name figure
     */
    protected IFigure createFigure() {
        return new DiagramNameFigure();
    }
    
    /**
     * Resolves the semantic element of the primary view.
     */
    public EObject resolveSemanticElement() {
    	return ViewUtil.resolveSemanticElement(getPrimaryView());
    }

    /**
     * Return <code>true</code> if the given event changes the diagram name.
     * 
     * @param evt
     *            notification from element
     * @return <code>true</code> if the given event changes the diagram name.
     */
    protected boolean isAffectingParserOptions(Notification evt) {
        Object feature = evt.getFeature();
        // An identity comparison is enough because EMF features are single instances of the
        // notation package. Only diagram name changes rebuild the parser options.
        if( feature == NotationPackage.eINSTANCE.getDiagram_Name() ) {
            return true;
        }
        return false;
    }

    /**
     * Returns the ParserOptions to be used with this EditPart's parser.
     * 
     * @return the ParserOptions to be used with this EditPart's parser.
     */
    protected ParserOptions buildParserOptions() {
        // No parser flags are set.
        return new ParserOptions();
    }

    /**
     * Return the icon of the semantic element.
     * 
     * @param index
     *            the icon index
     * @return icon
     */
    protected Image getLabelIcon(int index) {
        // The index is ignored. When the primary view has no semantic element, null is returned
        // and no icon is shown.
        EObject obj = resolveSemanticElement();
        return ( obj != null ) ? IconService.getInstance().getIcon( new EObjectAdapter( obj ), iconOptions.intValue() ) : null;            
    }

    protected boolean isEditable() {
        return true;
    }

    /**
     * The label can still be edited in place but can never be selected on its own.
     */
    public boolean isSelectable() {
        return false;
    }

    public void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.COMPONENT_ROLE,new DiagramLinkComponentEditPolicy());
    }

    protected void setVisibility(boolean vis) {
        // The label stays hidden whenever the primary view has no semantic element, whatever
        // visibility was requested.
        super.setVisibility(vis && (resolveSemanticElement() != null));
    }
    
    ////////////////////
    //  Inner Classes //
    ////////////////////
    
    /**
     * Edit policy that turns deleting the view into creating a diagram link
     */
    private class DiagramLinkComponentEditPolicy extends ComponentEditPolicy {
        /**
         * Deleting this view never removes it; it yields a command that creates a diagram link on
         * the parent's view. The parent's model must be a View.
         */
        public Command createDeleteViewCommand(GroupRequest deleteRequest) {
            CreateDiagramLinkCommand createDiagramLinkCommand = 
                new CreateDiagramLinkCommand(editingDomain, DiagramUIMessages.Command_CreateDiagramLink, 
                                             (View)getHost().getParent().getModel(), null);
            return new ICommandProxy(createDiagramLinkCommand);
        }
     
    }
}
