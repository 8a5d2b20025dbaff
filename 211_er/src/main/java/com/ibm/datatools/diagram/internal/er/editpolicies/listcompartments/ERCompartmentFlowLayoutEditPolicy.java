/*
 * Handles drag feedback and reordering for items in a list compartment. The items are treated as
 * one line that runs top to bottom, or left to right when the content pane uses a horizontal
 * FlowLayout or ToolbarLayout; a Transposer swaps x and y in that case so the same vertical
 * arithmetic serves both. getFeedbackIndexFor finds the item under the pointer and isBefore
 * decides which half of it was hit. From these come the feedback line and the insertion reference,
 * which getMoveChildrenCommand uses for one semantic move per dragged part. Adding and creating
 * children yield no command.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments;

import com.ibm.datatools.diagram.internal.er.commands.MoveChildCommand;
import com.ibm.datatools.diagram.internal.er.editpolicies.textitems.ERNonResizableTextEditPolicy;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;
import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Transposer;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.editpolicies.FlowLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.DropRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Flow layout edit policy for list compartments; supports reordering children
 * but not adding or creating them.
 */
public class ERCompartmentFlowLayoutEditPolicy extends FlowLayoutEditPolicy {
    /**
     * @see org.eclipse.gef.editpolicies.FlowLayoutEditPolicy#createAddCommand(org.eclipse.gef.EditPart, org.eclipse.gef.EditPart)
     */
    @Override
    protected Command createAddCommand(EditPart child, EditPart after) {
        // No command is produced for parts dragged in from another container, so only reordering
        // within this compartment is offered.
        return null;
    }

    /**
     * @see org.eclipse.gef.editpolicies.FlowLayoutEditPolicy#createMoveChildCommand(org.eclipse.gef.EditPart, org.eclipse.gef.EditPart)
     */
    @Override
    protected Command createMoveChildCommand(EditPart child, EditPart after) {
        return createMoveChildCommand(child, after, false);
    }

    /**
     * Creates a command that moves the semantic element of <code>child</code>
     * relative to the semantic element of <code>after</code>.
     */
    protected Command createMoveChildCommand(EditPart child, EditPart after, boolean isBefore) {
        // Both parts must exist and share a parent; otherwise the unexecutable command refuses the
        // move.
        if (child != null && after != null && child.getParent() == after.getParent()) {
            EObject childElem = ViewUtil.resolveSemanticElement((View) child.getModel());
            EObject afterElem = ViewUtil.resolveSemanticElement((View) after.getModel());     

            CompoundCommand command = new CompoundCommand("Move Child");

            // The move is made on the semantic model: the child element is repositioned, next to
            // the after element, inside the feature of its own container that holds it, with
            // isBefore passed through unchanged.
            command.add(new MoveChildCommand(
                    "Move Child",
                    childElem.eContainer(),		// get the table
                    childElem.eContainingFeature(), // get the cf sf
                    childElem,		// get the columns member
                    afterElem,
                    isBefore));
            
            return command;
        }

        return UnexecutableCommand.INSTANCE;
    }

    /**
     * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getCreateCommand(org.eclipse.gef.requests.CreateRequest)
     */
    @Override
    protected Command getCreateCommand(CreateRequest request) {
        // No creation command, so creation tools cannot target this compartment.
        return null;
    }
    
    /**
     * Children of this compartment get a non-resizable text edit policy.
     */
    @Override
    protected EditPolicy createChildEditPolicy(EditPart child) {
        return new ERNonResizableTextEditPolicy();
    }

    public void eraseTargetFeedback(Request request) {
        // Line feedback is erased for every request type it can be shown for; size-on-drop
        // feedback is erased only for create and drop requests.
        if ("add children".equals(request.getType()) ||
                "move".equals(request.getType()) ||
                "resize children".equals(request.getType()) ||
                "create child".equals(request.getType()) ||
                "clone".equals(request.getType()) ||
                "drop".equals(request.getType()))
            eraseLayoutTargetFeedback(request);
        
        if ("create child".equals(request.getType())  ||
                "drop".equals(request.getType()))
            eraseSizeOnDropFeedback(request);
    }
    
    public void showTargetFeedback(Request request) {
        if ("add children".equals(request.getType()) ||
                "clone".equals(request.getType()) ||
                "move".equals(request.getType()) || 
                "resize children".equals(request.getType()) ||
                "create child".equals(request.getType()) ||
                "drop".equals(request.getType()))
            showLayoutTargetFeedback(request);
        // Size feedback is shown only for create requests that carry a size; a create-child
        // request is a CreateRequest, so the cast holds.
        if ("create child".equals(request.getType())) {
            CreateRequest createReq = (CreateRequest)request;
            if (createReq.getSize() != null)
                showSizeOnDropFeedback(createReq);
        }
    }

    /**
     * Returns true if the layout of this EditPolicy's host is horizontal.
     * @return <code>true</code> if horizontal
     */
    protected boolean isHorizontal() {
        // The orientation is taken from the layout of the host's content pane.
        IFigure figure = ((GraphicalEditPart) getHost()).getContentPane();
        LayoutManager layout = figure.getLayoutManager();
        if (layout instanceof FlowLayout)
            return ((FlowLayout)layout).isHorizontal();
        if (layout instanceof ToolbarLayout)
            return ((ToolbarLayout)layout).isHorizontal();
        return false;
    }

    /**
    * @see org.eclipse.gef.EditPolicy#getTargetEditPart(org.eclipse.gef.Request)
    */
    public EditPart getTargetEditPart(Request request) {
       // A change-bounds request targets the host only when every dragged part is already its
       // child; a null part list or any foreign part gives null, which keeps moves between
       // compartments away from this policy.
       if (request instanceof ChangeBoundsRequest) {
           List parts = ((ChangeBoundsRequest) request).getEditParts();
           if (parts == null) return null;
           Iterator iterator = parts.iterator();
           while (iterator.hasNext()) {
               IGraphicalEditPart editPart = (IGraphicalEditPart)iterator.next();
               if (editPart.getParent() != getHost())
                   return null;
               }
           }

       if ("add children".equals(request.getType()) ||
               "move".equals(request.getType()) ||
               "create child".equals(request.getType()) ||
               "clone".equals(request.getType()) ||
               "drop".equals(request.getType()))
           return getHost();

       return null;
   }
   
   protected void showLayoutTargetFeedback(Request request) {
       if (getHost().getChildren().size() == 0)
           return;

       Polyline fb = getLineFeedback();
       Transposer transposer = new Transposer();
       transposer.setEnabled(isHorizontal());
       boolean before = true;
       int epIndex = getFeedbackIndexFor(request);
       Rectangle r = null;

       // -1 means the pointer is above the first item or below the last, so no line is drawn.
       if (epIndex == -1)
           return;

       EditPart editPart = (EditPart) getHost().getChildren().get(epIndex);
       r = transposer.t(getAbsoluteBounds((GraphicalEditPart)editPart));
       Point p = transposer.t(getLocationFromRequest(request));
       // The pointer counts as before the item at or above its midpoint, using integer division;
       // for an item at y 100 with height 20, a pointer at y 105 gives before, since 105 <= 110.
       before = (p.y <= r.y + r.height / 2);      
                                     
       int y = Integer.MIN_VALUE;
       // The line sits on the item's top edge when before, otherwise on its bottom edge (y 120 in
       // that example).
       if (before)
           y = r.y;
       else
           y = r.y + r.height;
               
       // establish feedback line start point
       Point p1 = new Point(r.x - 4, y);
       // The line reaches 4 pixels past each side: for the item spanning x 10 to 60 it runs from 6
       // to 64. Transposing back restores real x and y before the points are made relative to the
       // feedback layer.
       p1 = transposer.t(p1);
       fb.translateToRelative(p1);

       // establish feedback line end point
       Point p2 = new Point(r.right() + 4, y);
       p2 = transposer.t(p2);
       fb.translateToRelative(p2);
       
       // set the position of the feedback line
       fb.setPoint(p1, 0);
       fb.setPoint(p2, 1);
   }
   
   /*
    * @param ep a GraphicalEditPart
    * @return a Rectangle 
    */
   private Rectangle getAbsoluteBounds(GraphicalEditPart ep) {  
       // The bounds are copied because translateToAbsolute changes the rectangle in place and
       // would otherwise alter the figure's own bounds.
       Rectangle bounds =  ep.getFigure().getBounds().getCopy();       
       ep.getFigure().translateToAbsolute(bounds);
       return bounds;
   }
   
   /**
    * @param request
    * @return Point
    */
   private Point getLocationFromRequest(Request request) {
       // Precondition: the request must be a DropRequest, as ChangeBoundsRequest and CreateRequest
       // are.
       return ((DropRequest)request).getLocation();
   }

   protected int getFeedbackIndexFor(Request request) {
       List children = getHost().getChildren();

       if (children.isEmpty())
           return -1;
       
       Transposer transposer = new Transposer();
       transposer.setEnabled(isHorizontal());
       
       Point p = transposer.t(getLocationFromRequest(request));
       int rowUpper = Integer.MIN_VALUE;
       
       int ret = -1;
       int rowBottom = Integer.MIN_VALUE;
       // rowUpper and rowBottom hold the largest top and bottom seen so far. The first child whose
       // running bottom reaches the pointer is returned; a pointer above the running top ends the
       // search with -1. With items at y 0–20 and 20–40, pointer y 30 skips item 0 (30 > 20) and
       // returns 1; pointer y 50 passes both and returns -1.
       for (int i = 0; i < children.size(); i++) {
           EditPart child = (EditPart)children.get(i);
           Rectangle rect = transposer.t(getAbsoluteBounds((GraphicalEditPart)child));

           rowUpper = Math.max(rowUpper, rect.y);
           rowBottom = Math.max(rowBottom, rect.bottom());
           if (p.y < rowUpper)
               break;
           if (p.y <= rowBottom) {
               ret = i;
               break;
           }
       }        
       return ret;
   }
   
   private boolean isLastCompartmentItem(Request request, EditPart editPart) {
       List children = getHost().getChildren();
       // True only when the item is the last child and the pointer is in its lower half, so the
       // drop lands after the end of the list.
       return editPart == children.get(children.size() - 1) && !isBefore(request, editPart);
   }
   
   protected EditPart getInsertionReference(Request request) {
       List children = getHost().getChildren();
       int index = getFeedbackIndexFor(request);

       if (index != -1) {
           EditPart editPart = (EditPart) children.get(index);
           // The reference is the item under the pointer when its upper half is hit or when it is
           // last, otherwise the next child. With three items, the lower half of item 0 gives item
           // 1, and the lower half of item 2 gives item 2.
           if (isBefore(request, editPart) || index == children.size() - 1) {
               return editPart;
           } else {
               EditPart epAfter = (EditPart) children.get(index + 1);
               return epAfter;
           }
       } else {
           // Null when the pointer is outside the items; createMoveChildCommand then answers with
           // the unexecutable command.
           return null;
       }
   }
   
   private boolean isBefore(Request request, EditPart toEditPart) {
       Transposer transposer = new Transposer();
       transposer.setEnabled(isHorizontal());

       Rectangle r = transposer.t(getAbsoluteBounds((GraphicalEditPart)toEditPart));
       Point p = transposer.t(getLocationFromRequest(request));

       return (p.y <= r.y + r.height / 2);   
   }
   
   protected Command getMoveChildrenCommand(Request request) {
       CompoundCommand command = new CompoundCommand();
       List editParts = ((ChangeBoundsRequest) request).getEditParts();
       EditPart insertionReference = getInsertionReference(request);
               
       for (int i = 0; i < editParts.size(); i++) {
           EditPart child = (EditPart)editParts.get(i);
           // Every dragged part is moved relative to the same reference; the flag passed as
           // isBefore is true only when dropping after the last item.
           command.add(createMoveChildCommand(child, insertionReference, isLastCompartmentItem(request, insertionReference)));
       }
       // unwrap gives the single command when one part was dragged, the compound when several, and
       // the unexecutable command when none.
       return command.unwrap();       
   }
}
