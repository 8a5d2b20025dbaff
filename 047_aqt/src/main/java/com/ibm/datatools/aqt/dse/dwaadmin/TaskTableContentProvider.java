/*
 * Feeds a tasks table from either a DeployedMart or an AcceleratorCategory input and refreshes it
 * when the model reports a change to the relevant category. inputChanged stores the viewer and
 * input and registers with the AcceleratorRoot singleton; a non-node input clears the input and
 * unregisters, as does dispose. modelChanged then compares the updated node with the category that
 * owns the input.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content Provider for the Tasks table.
 */
public class TaskTableContentProvider implements IStructuredContentProvider, IAcceleratorModelListener {

    private IAqtDseNode mInput;
    private TableViewer mViewer;

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements( Object obj ) {
        // A mart shows tasks only when its category (the mart's parent's parent) has an ATS;
        // otherwise, and for any other input type, the table is empty.
        if ( obj instanceof DeployedMart ) {
            final DeployedMart mart = (DeployedMart) obj;
            AcceleratorCategory cat = mart.getParent().getParent();
            if ( cat.hasATS() ) {
                return mart.getAllTasks();
            } else {
                return new Object[0];
            }
        }
        if ( obj instanceof AcceleratorCategory ) {
            final AcceleratorCategory cat = (AcceleratorCategory) obj;
            return cat.getAllTasks();
        }
        return new Object[0];
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        AcceleratorRoot.getInstance().removeModelListener(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
     * java.lang.Object, java.lang.Object)
     */
    public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {
        // The cast requires the viewer to be a TableViewer.
        mViewer = (TableViewer) viewer;
        if ( newInput instanceof IAqtDseNode){
            mInput = (IAqtDseNode) newInput;
            AcceleratorRoot.getInstance().addModelListener(this);
        }
        else {
            mInput = null;
            AcceleratorRoot.getInstance().removeModelListener(this);
        }
    }

    public void modelChanged( EventType eventType, IAqtDseNode[] child, IAqtDseNode parent ) {
        // Reacts only to UPDATED events from the root that name exactly one child; anything else,
        // including a null child array, is ignored.
        if ( eventType == EventType.UPDATED && parent == AcceleratorRoot.getInstance()
             && child != null && child.length == 1 ) {
            if ( mInput instanceof DeployedMart ) {
                DeployedMart mart = (DeployedMart) mInput;
                AbstractAccelerator acce = mart.getAccelerator();
                // For a mart input the changed child must be the category above the mart's
                // accelerator; a mart whose accelerator is null never refreshes.
                if ( acce != null && child[0] == acce.getParent() ) {
                    mViewer.refresh();
                    mViewer.setSelection( mViewer.getSelection() );
                }
            }
            if ( mInput instanceof AcceleratorCategory ) {
                if ( child[0] == mInput ) {
                    mViewer.refresh();
                    mViewer.setSelection( mViewer.getSelection() );
                }
            }
        }
    }
}
