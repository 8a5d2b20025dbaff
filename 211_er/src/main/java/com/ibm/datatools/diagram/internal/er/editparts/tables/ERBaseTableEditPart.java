/*
 * Edit part of a base table shape on an ER diagram. On top of the inherited table behaviour it
 * installs policies for sorting and filtering, for keeping the shape in step with identifying
 * relationships, for the popup action bar and for semantic editing. Diagram-wide style changes
 * reach it through notifyChanged. A new table fill colour is copied into the view's fill colour
 * through the plugin's command manager. A change to a data attribute display flag is written to
 * the view in a recorded command, and only while a writable transaction is active. Other
 * notifications go to the inherited handler.
 */
package com.ibm.datatools.diagram.internal.er.editparts.tables;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.draw2d.TableNodeFigure;
import com.ibm.datatools.diagram.internal.er.editpolicies.AddERTableActionBarEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERSemanticEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableSortFilterEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERUpdateIdentifyingShapeEditPolicy;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * The edit part of a base table (persistent or temporary) on an ER diagram: like a derived table's,
 * its columns, keys, indexes and triggers in list compartments, its shape kept in step with the
 * identifying relationships it takes part in, and the diagram's table fill colour.
 */
public class ERBaseTableEditPart extends ERTableEditPart {
    public ERBaseTableEditPart(final View view) {
        super(view);
    }

    /**
     * Counts the children of the given type up to and including position index and subtracts one,
     * which gives that child's index among children of its type. For example, children [A, B, A]
     * with type A and index 2 give 1. With no child of the type up to index the result is -1, and
     * an index past the end counts every child.
     */
    protected int mapTypeIndex(final Class type, final int index) {
        final List myChildren = this.getChildren();
        int typeIndex = -1;
        for (int i = 0; i < myChildren.size(); i++) {
            if (type.isInstance(myChildren.get(i))) {
                typeIndex++;
            }
            if(i == index) break;
        }
        return typeIndex;
    }
    
    protected TableNodeFigure getClassifierNodeFigure() {
    	// The cast needs the inherited tableNodeFigure to be a TableNodeFigure; any other figure
    	// makes it throw ClassCastException.
    	return (TableNodeFigure)tableNodeFigure;
    }
    
    protected IFigure getContentPaneFor(IGraphicalEditPart editPart){
    	return super.getContentPaneFor(editPart);
    }
    
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        // The roles are plain string keys, so these policies add to the inherited ones rather than
        // replace them, unless the base class used the same keys.
        installEditPolicy("SortFilterPolicy", new ERTableSortFilterEditPolicy()); //$NON-NLS-1$
        installEditPolicy("updateShapeonFKRole", new ERUpdateIdentifyingShapeEditPolicy()); //$NON-NLS-1$
        installEditPolicy("PopupBarEditPolicy", new AddERTableActionBarEditPolicy()); //$NON-NLS-1$
        installEditPolicy("SemanticPolicy", new ERSemanticEditPolicy()); //$NON-NLS-1$
    }

    public void notifyChanged(final Notification event) {
        final Object feature = event.getFeature();
        if(feature == DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle_TableFillColor()) {
        	DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
		            final Integer integer = (Integer) event.getNewValue();
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFillStyle_FillColor(), integer);
				}
			});
        }
        else if( feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowDataType() ||
        		feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowLabel() ||
        		feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowNullable() ||
        		feature == DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowForeignKey()) {
        	final Boolean currentAttributeValue = (Boolean) event.getNewValue();
        	setCurrentStructuralFeature((EAttribute)feature, currentAttributeValue );
        }
        else super.notifyChanged(event);
    }
    
    /**
     * Writes the flag to the primary view only when its editing domain has an active transaction
     * that is not read-only; otherwise the change is not written. The write runs on the display
     * thread through syncExec, which blocks the caller until it finishes, and goes through the
     * domain's command stack as a RecordingCommand.
     */
    private void setCurrentStructuralFeature(final EAttribute currentFeature, final boolean currentAttributeValue) {
    	final View view = getPrimaryView();
		if (view != null) {
    		final TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(view);
    		final InternalTransactionalEditingDomain internalTransactionalEditingDomain = (InternalTransactionalEditingDomain) domain;
    		final Transaction transaction = internalTransactionalEditingDomain.getActiveTransaction();
    		if ((transaction != null) && !transaction.isReadOnly()) {
    			Display.getDefault().syncExec(new Runnable() {
    				public void run() {
    					domain.getCommandStack().execute(new RecordingCommand(domain) {
    						protected void doExecute() {
    							ViewUtil.setStructuralFeatureValue(view, currentFeature, Boolean.valueOf(currentAttributeValue));
    				        }
    				    });
    		        }
    		    });
    		}
		}
    }
    
    public void refreshBounds(){
		super.refreshBounds();
    }
    
    public IFigure getClassifierFigure() {
    	// the derived table uses the cached table node figure
		return getClassifierNodeFigure();
	}
    
    public DragTracker getDragTracker(Request req){
    	return super.getDragTracker(req);
	}
}
