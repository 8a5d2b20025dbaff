/*
 * Handles drops onto the storage diagram. getDropTargetListeners returns a new listener that
 * accepts the "selectionTransfer" and local selection transfer types. canSupport allows a drop
 * only when every selected object is a table space, database, table, buffer pool or partition
 * group. On drop, getExecutableContext runs addSelection inside a progress dialog. addSelection
 * adapts each supported object to a UML Component and asks the target diagram edit part for a drop
 * command at the cursor. That command is kept in proxyCommand and returned. All listeners share
 * the static editing domain.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.AbstractDragDropListenerProvider;
import org.eclipse.gmf.runtime.common.ui.services.dnd.core.IDropListenerContext;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Drag drop listener
 * 
 * 
 * 
 */
public class LUWStorageDiagramDragDropListener extends AbstractDragDropListenerProvider {

    /**
     * Drop target listener
     * 
     */
    protected class LUWStorageDiagramDropTargetListener extends AbstractDropTargetListener implements IDropTargetListener {

        /**
         * getExecutableContext compares this transfer id to decide when to read the dropped
         * objects from event.data instead of from the agent's selection.
         */
        private static final String LOCAL_SELECTION_TRANSFER = "local-selection-transfer-format"; //$NON-NLS-1$

        /**
         * Proxy command
         */
        private CommandProxy proxyCommand;

        /**
         * Constructor
         */
        LUWStorageDiagramDropTargetListener() {
			// The listener takes part only for these two transfer types.
			super(new String[] { "selectionTransfer", LOCAL_SELECTION_TRANSFER }); //$NON-NLS-1$
		}

        /**
         * Drag over event
         * 
         * @see org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener#dragOver(org.eclipse.swt.dnd.DropTargetEvent)
         */
        public void dragOver(DropTargetEvent event) {
            // Forces a copy on every drag-over, whatever modifier keys are held, matching the
            // copy-only detail set on the drop request.
            event.detail = DND.DROP_COPY;
        }

        /**
         * Returns command that allows to drop a new element to a diagram.
         * 
         * @see org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener#getExecutableContext(org.eclipse.swt.dnd.DropTargetEvent)
         */
        public ICommand getExecutableContext(final DropTargetEvent event) {

            // Cleared first, so a drop that produces no command returns null rather than the
            // previous drop's command.
            proxyCommand = null;
            // Display.getCurrent() needs this to run on the UI thread.
            ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent()
                    .getActiveShell());
            try {
                // With fork set to false the runnable runs on the UI thread; cancelable is true,
                // so the dialog offers a cancel button.
                dialog.run(false, true, new IRunnableWithProgress() {
                    public void run(IProgressMonitor monitor)
                            throws InvocationTargetException, InterruptedException {
                        // Target point
                        Point location = getContext().getCurrentLocation();
                        // The SWT location is copied into a draw2d Point because the GEF drop
                        // request takes draw2d geometry.
                        org.eclipse.draw2d.geometry.Point point = new org.eclipse.draw2d.geometry.Point(
                                location.x, location.y);

                        // Target diagram
                        DiagramEditPart targetDiag = (DiagramEditPart) getContext()
                                .getCurrentTarget();

                        // Selection
                        ISelection selection = ((AbstractDropTargetListener) LUWStorageDiagramDropTargetListener.this)
                                .getCurrentAgent().getSelection(event.currentDataType);

                        // A structured selection from the agent is used directly. Otherwise
                        // event.data is used, but only for the local selection transfer; any other
                        // case leaves proxyCommand null.
                        if (selection instanceof IStructuredSelection) {
                            addSelection((IStructuredSelection) selection, point, targetDiag);
                        } else {
                            // adapt local selection objects
                            if (getCurrentAgent().getTransferId().equals(LOCAL_SELECTION_TRANSFER)) {
                                addSelection((IStructuredSelection) event.data, point, targetDiag);
                            }
                        }
                    }
                });
            } catch (InvocationTargetException e) {
                // Both exceptions are printed and not rethrown, so the caller gets whatever
                // proxyCommand holds at that moment, which is null if addSelection did not finish.
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return proxyCommand;
        }

        /**
         * Builds the drop command for the selection.
         * 
         * @param selection
         *            the selection
         * @param point
         *            the target point
         * @param targetDiag
         *            the target diagram
         */
        private void addSelection(IStructuredSelection selection,
                org.eclipse.draw2d.geometry.Point point, DiagramEditPart targetDiag) {

            // Objects of any other type are skipped without notice, and order follows the
            // selection; for example, a table space, some other object and a buffer pool give two
            // components.
            List vizElements = new LinkedList();

            Iterator selectionIterator = selection.iterator();
            while (selectionIterator.hasNext()) {
                Object next = selectionIterator.next();
                if (next instanceof LUWTableSpace) {
                    // Every branch makes the same Component adaptation; the type list matches
                    // canSupport, so a supported object is never dropped here.
                    vizElements.add(ModelMappingService.getInstance().adapt(domain, next, UMLPackage.eINSTANCE.getComponent()));
                } else if (next instanceof LUWDatabase) {
                    vizElements.add(ModelMappingService.getInstance().adapt(domain, next, UMLPackage.eINSTANCE.getComponent()));
                } else if (next instanceof LUWTable) {
                    vizElements.add(ModelMappingService.getInstance().adapt(domain, next, UMLPackage.eINSTANCE.getComponent()));
                } else if (next instanceof LUWBufferPool) {
                    vizElements.add(ModelMappingService.getInstance().adapt(domain, next, UMLPackage.eINSTANCE.getComponent()));
                } else if (next instanceof LUWPartitionGroup) {
                    vizElements.add(ModelMappingService.getInstance().adapt(domain, next, UMLPackage.eINSTANCE.getComponent()));
                }
            }

            // The request carries the adapted components, copy-only detail and the drop point, and
            // the diagram edit part decides which command fits it.
            DropObjectsRequest dropObjectsRequest = new DropObjectsRequest();
            dropObjectsRequest.setObjects(vizElements);
            dropObjectsRequest.setAllowedDetail(DND.DROP_COPY);
            dropObjectsRequest.setLocation(point);

            Command gefCmd = targetDiag
                    .getCommand(dropObjectsRequest);
            // The label is read from the plug-in's resource bundle and names the command in undo
            // and redo.
            gefCmd.setLabel(LUWStorageDiagramUIPlugin.getResourceString("viz.LUWStorageDiagramDragDropListener.dropElementsCommand.label")); //$NON-NLS-1$

            // Wraps the GEF command so it can be returned as the GMF ICommand that
            // getExecutableContext promises.
            proxyCommand = new CommandProxy(gefCmd);
        }

        /**
         * Set visual feedback for drop operation.
         * <p>
         * This tells the system that the drag-drop is "valid" for a given drag
         * source over a given drop target.
         * 
         * @param event
         */
        public void setFeedback(DropTargetEvent event) {
            // The bits are ORed into the existing feedback, so flags already set by others are
            // kept.
            int feedbackType = DND.FEEDBACK_SCROLL | DND.FEEDBACK_EXPAND | DND.FEEDBACK_SELECT;
            event.feedback |= feedbackType;
        }

        /**
         * Determines whether viz elements can be created, given the current
         * drop target and data transfer. Allows the drop only if every selected
         * element is a table space, database, table, buffer pool or partition group.
         * 
         * @see org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener#canSupport()
         */
        public boolean canSupport() {
            // Get current selection
            IStructuredSelection elementSel = (IStructuredSelection) ((LocalSelectionTransfer)getCurrentAgent().getTransfer()).getSelection();
            // Check each selected element to determine if support exists
            if (elementSel != null) {
                // An empty selection never enters the loop and is accepted; a single unsupported
                // object rejects the whole drop.
                for (Iterator elementIter = elementSel.iterator(); elementIter.hasNext();) {
                    Object next = elementIter.next();
                    if (!(next instanceof LUWTableSpace ||
                          next instanceof LUWDatabase ||
                          next instanceof LUWTable ||
                          next instanceof LUWBufferPool ||
                          next instanceof LUWPartitionGroup)) {
                        return false;
                    }
                }
            }
            else {
                // No selection at all means the drop is refused.
                return false;
            }
            return true;
        }
    }

    /** The domain */
    private static final TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();

    /**
     * Returns the drop target listeners of the storage diagram.
     */
    public IDropTargetListener[] getDropTargetListeners(IDropListenerContext context) {
        // A new listener is made for each call, so each keeps its own proxyCommand.
        IDropTargetListener[] listeners = new IDropTargetListener[] { new LUWStorageDiagramDropTargetListener() };
        return listeners;
    }

}
