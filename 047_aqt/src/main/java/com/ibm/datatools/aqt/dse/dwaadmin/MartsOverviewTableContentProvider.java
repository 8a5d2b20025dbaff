/*
 * Supplies a table with the marts under one accelerator and keeps it current from model events.
 * The accelerator comes from the viewer input and is remembered by inputChanged and getElements;
 * the viewer is remembered in inputChanged, and modelChanged uses both to redraw. The listener is
 * registered with the AcceleratorRoot singleton on construction and removed in dispose.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class MartsOverviewTableContentProvider implements IStructuredContentProvider, IAcceleratorModelListener {

    private AbstractAccelerator accel;
    private TableViewer mViewer;
    
    public MartsOverviewTableContentProvider() {
        AcceleratorRoot.getInstance().addModelListener(this);
    }

    public Object[] getElements(Object inputElement) {
        if (inputElement instanceof AbstractAccelerator) {
            AbstractAccelerator tmpAccel = (AbstractAccelerator) inputElement;
            accel = tmpAccel;
        }
        // A non-accelerator input falls back to the accelerator remembered earlier.
        return accel.getChildren();
    }

    public void dispose() {
        AcceleratorRoot.getInstance().removeModelListener(this);
    }

    public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {
        if (newInput instanceof AbstractAccelerator){
            accel = (AbstractAccelerator) newInput;
        }
        if (viewer instanceof TableViewer){
            mViewer = (TableViewer) viewer;
        }
    }

    public void modelChanged( EventType eventType, IAqtDseNode[] child, IAqtDseNode parent ) {
        // Only events about this same accelerator instance matter. A single updated child just
        // redraws its row, and any other event reloads the whole table; re-setting the current
        // selection makes selection listeners run again.
        if (parent instanceof AbstractAccelerator && parent == accel){
            if (EventType.UPDATED == eventType && child != null && child.length == 1){
                mViewer.update(child[0], null);
                mViewer.setSelection(mViewer.getSelection());
            }
            else {
                mViewer.refresh();
                mViewer.setSelection(mViewer.getSelection());
            }
        }
    }
}
