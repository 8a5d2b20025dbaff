/*
 * Creates and opens overview diagrams by wrapping the diagram command classes. Each add method
 * builds a Runnable and runs it synchronously on the SWT display thread. Inside, the shared
 * command manager runs the command with undo and validation turned off. The result comes back
 * through a one-element list, because the anonymous classes can only capture final locals. The
 * overview-diagram adds also raise a diagram-operation flag on the UI service manager while the
 * command runs, and time the run for optional performance logging. Opening an existing diagram
 * instead runs its command directly on the caller's thread.
 */
package com.ibm.datatools.diagram.internal.core.services;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.diagram.adapters.IDiagramOperationListener;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IDiagramCreationCommand;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.internal.core.commands.AddDBOverviewDiagramCommand;
import com.ibm.datatools.diagram.internal.core.commands.AddOverviewDiagramCommand;
import com.ibm.datatools.diagram.internal.core.commands.AddOverviewDiagramCommandWithChildrenAutoSelected;
import com.ibm.datatools.diagram.internal.core.commands.IHierarchyDiagramHelper;
import com.ibm.datatools.diagram.internal.core.commands.IRelationshipDiagramHelper;
import com.ibm.datatools.diagram.internal.core.commands.OpenOverviewDiagramCommand;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.VirtualNodeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Manages Diagram services.
 * 
 * 
 */
public class ServiceManager implements IServiceManager {

	/**
	 * Shared by every instance and read once when the class loads, so the plugin's default
	 * instance must already exist at that point.
	 */
	private static final DataToolsCommandManager coreManager = DataToolsPlugin.getDefault(
    ).getCommandManager();

	/**
	 * Created once per ServiceManager, so getVirtualNodeFactory returns the same factory on every
	 * call.
	 */
	private IVirtualNodeFactory virtualNodeFactory = new VirtualNodeFactory();

	public IVirtualNodeFactory getVirtualNodeFactory() {
		return this.virtualNodeFactory;
	}

	public void openOverviewDiagram(final IDiagramCreationCommand command,
			final IOverviewDiagramNode diagramNode, final String diagramEditor,
			final String diagramNotation, final DataDiagramNotation dataDiagramNotation, 
			final DataDiagramKind dataDiagramKind, 
			final DataDiagramViewKind dataDiagramViewKind, 
			final String annotationURI, final List foldableElements,
			final IRelationshipDiagramHelper relationshipDiagramHelper) {
		
		// The constructor takes the diagram kind before the notation, which is the reverse of this
		// method's parameter order, so keep the arguments aligned when editing.
		final OpenOverviewDiagramCommand diagramCreationCommand = new OpenOverviewDiagramCommand(
				diagramEditor, diagramNotation, dataDiagramKind, dataDiagramNotation, 
				dataDiagramViewKind, command, annotationURI, foldableElements, false, false);
		
		// Unlike the add methods, this does not switch to the display thread or wrap the call in a
		// command-manager transaction; the command runs on whichever thread called this method.
		diagramCreationCommand.execute(diagramNode, relationshipDiagramHelper);
	}

    public Diagram addDBOverviewDiagram(final IDiagramCreationCommand command,
            final IStructuredSelection parent, final String editorID,
            final DataDiagramNotation notation, final DataDiagramKind kind, 
            final DataDiagramViewKind viewKind, final String annotationURI, 
            final boolean noDialog, final boolean inferRelationship, 
            IRelationshipDiagramHelper helper) {
        
        // Result holder, since the nested anonymous Runnables can add to a captured final list but
        // cannot assign a local variable.
        final List<Diagram> list = new ArrayList<Diagram>(1);
        final Runnable runnable = new Runnable() {

            public void run() {
                Map<Object, Object> transactionOptions = new HashMap<Object, Object>();
                // These options make coreManager run the nested command without recording undo and
                // without validation.
                transactionOptions.put("no_undo", Boolean.TRUE); //$NON-NLS-1$ 
                transactionOptions.put("no_validation", Boolean.TRUE); //$NON-NLS-1$ 
                coreManager.runCommand(new Runnable() {

                    @SuppressWarnings("deprecation")
                    public void run() {
                        // The notation's name is passed alongside the notation itself; a null
                        // notation yields a null name instead of a NullPointerException.
                        list.add(new AddDBOverviewDiagramCommand(editorID, command).execute(
                                parent, notation != null ? notation.getName() : null,
                                notation, kind, viewKind, annotationURI, noDialog, 
                                inferRelationship, helper));
                    }
                }, transactionOptions);
            }
        };
        
        // syncExec blocks until the runnable finishes on the UI thread, so the list is filled
        // before the return below reads it.
        Display.getDefault().syncExec(runnable);
        
        // When the list holds one diagram, toArray copies it into index 0. When the list is empty,
        // the one-slot array is large enough and toArray sets slot 0 to null, so the method
        // returns null.
        return list.toArray(new Diagram[1])[0];
    }
	
	
	public IOverviewDiagramNode addOverviewDiagram(
			final IDiagramCreationCommand command, final IDiagramFolder parent,
			final String initialName, final String editorID,
			final boolean persist, final DataDiagramNotation notation,
			final DataDiagramKind kind, 
			final DataDiagramViewKind viewKind,
			final String annotationURI, final List children, final boolean noDialog,
			final boolean inferRelationship, 
			final IRelationshipDiagramHelper helper) {
		
		final List<IOverviewDiagramNode> list = new ArrayList<IOverviewDiagramNode>(1);
		final Runnable runnable = new Runnable() {
			public void run() {
				// Held as a double so the division below keeps fractions; for example, 2350 ms
				// becomes 2.35 seconds.
				double start = System.currentTimeMillis();
				Map<Object, Object> transactionOptions = new HashMap<Object, Object>();
				transactionOptions.put("no_undo", Boolean.TRUE); //$NON-NLS-1$
				transactionOptions.put("no_validation", Boolean.TRUE); //$NON-NLS-1$
				coreManager.runCommand(new Runnable() {

					@SuppressWarnings("deprecation")
					public void run() {
						try {
							// The flag is set before the command and cleared in the finally block,
							// so listeners are not left in the performing state if the command
							// throws.
							setDiagramOperationPerforming(true);
							
							list
								.add(new AddOverviewDiagramCommand(editorID,
										command).execute(parent, initialName,
										persist, 
										notation != null ? notation.getName() : null,
										notation,
										kind,
										viewKind,
										annotationURI, 
										children, 
										noDialog, 
										inferRelationship,
										helper));
						}finally {
							setDiagramOperationPerforming(false);
						}
					}
				}, transactionOptions);
				
				// The measured span covers the whole runCommand call, including the transaction
				// wrapping, not just the command's execute.
				double end = System.currentTimeMillis();
				if(isDebugPerformance()) {
					double timeTotal = (end - start) / 1000; // convert to seconds
					String message = "create overview diagram";
					logPerformanceStats(message, timeTotal);
				}
			}
		};
		Display.getDefault().syncExec(runnable);
		// This returns the created node, or null if nothing was added, by the same one-slot
		// toArray rule as addDBOverviewDiagram.
		return list.toArray(new IOverviewDiagramNode[1])[0];
	}
	
	/**
	 * Same flow as the previous overload, with a hierarchy helper also handed to the command.
	 */
	public IOverviewDiagramNode addOverviewDiagram(
			final IDiagramCreationCommand command, final IDiagramFolder parent,
			final String initialName, final String editorID,
			final boolean persist, final DataDiagramNotation notation,
			final DataDiagramKind kind,
			final DataDiagramViewKind viewKind,
			final String annotationURI, final List children, 
			final boolean noDialog,
			final boolean inferRelationship, 
			final IRelationshipDiagramHelper relationshipHelper,
			final IHierarchyDiagramHelper hierarchyHelper) {
		
		final List<IOverviewDiagramNode> list = new ArrayList<IOverviewDiagramNode>(1);
		final Runnable runnable = new Runnable() {
			public void run() {
				double start = System.currentTimeMillis();
				Map<Object, Object> transactionOptions = new HashMap<Object, Object>();
				transactionOptions.put("no_undo", Boolean.TRUE); //$NON-NLS-1$
				transactionOptions.put("no_validation", Boolean.TRUE); //$NON-NLS-1$
				coreManager.runCommand(new Runnable() {
					@SuppressWarnings("deprecation")
					public void run() {
						try {
							setDiagramOperationPerforming(true);
							
							list
								.add(new AddOverviewDiagramCommand(editorID,
										command).execute(
										parent, 
										initialName, 
										persist, 
										notation != null ? notation.getName() : null,
										notation,
										kind,
										viewKind,
										annotationURI,
										children, 
										noDialog, 
										inferRelationship,
										relationshipHelper,
										hierarchyHelper));
						}finally {
							setDiagramOperationPerforming(false);
						}
					}
				}, transactionOptions);
				
				double end = System.currentTimeMillis();
				if(isDebugPerformance()) {
					double timeTotal = (end - start) / 1000; // convert to seconds
					String message = "create overview diagram";
					logPerformanceStats(message, timeTotal);
				}
			}
		};
		Display.getDefault().syncExec(runnable);
		return list.toArray(new IOverviewDiagramNode[1])[0];
	}

	/**
	 * Same flow again, but it uses the command variant that auto-selects children and forwards the
	 * autoShowChildren flag to it.
	 */
	public IOverviewDiagramNode addOverviewDiagram(
			final IDiagramCreationCommand command, final IDiagramFolder parent,
			final String initialName, final String editorID,
			final boolean persist, final DataDiagramNotation notation,
			final DataDiagramKind kind,
			final DataDiagramViewKind viewKind,
			final String annotationURI, final List children, 
			final boolean noDialog,
			final boolean inferRelationship, 
			final IRelationshipDiagramHelper relationshipHelper,
			final IHierarchyDiagramHelper hierarchyHelper,
			final boolean autoShowChildren) {
		
		final List<IOverviewDiagramNode> list = new ArrayList<IOverviewDiagramNode>(1);
		final Runnable runnable = new Runnable() {
			public void run() {
				double start = System.currentTimeMillis();
				Map<Object, Object> transactionOptions = new HashMap<Object, Object>();
				transactionOptions.put("no_undo", Boolean.TRUE); //$NON-NLS-1$
				transactionOptions.put("no_validation", Boolean.TRUE); //$NON-NLS-1$
				coreManager.runCommand(new Runnable() {
					@SuppressWarnings("deprecation")
					public void run() {
						try {
							setDiagramOperationPerforming(true);
							
							list
								.add(new AddOverviewDiagramCommandWithChildrenAutoSelected(editorID,
										command).execute(
										parent, 
										initialName, 
										persist, 
										notation != null ? notation.getName() : null,
										notation,
										kind,
										viewKind,
										annotationURI,
										children, 
										noDialog, 
										inferRelationship,
										relationshipHelper,
										hierarchyHelper,
										autoShowChildren));
						}finally {
							setDiagramOperationPerforming(false);
						}
					}
				}, transactionOptions);
				
				double end = System.currentTimeMillis();
				if(isDebugPerformance()) {
					double timeTotal = (end - start) / 1000; // convert to seconds
					String message = "create overview diagram";
					logPerformanceStats(message, timeTotal);
				}
			}
		};
		Display.getDefault().syncExec(runnable);
		return list.toArray(new IOverviewDiagramNode[1])[0];
	}
	
	/**
	 * The call only has an effect when the UI service singleton also implements
	 * IDiagramOperationListener; otherwise the flag is silently ignored.
	 */
	private void setDiagramOperationPerforming(boolean isPerforming) {
		IDataToolsUIServiceManager services = IDataToolsUIServiceManager.INSTANCE;
		if (services instanceof IDiagramOperationListener) {
			((IDiagramOperationListener)services).setDiagramOperationPerforming(isPerforming);
		}
	}
	
	private boolean isDebugPerformance(){
		return DataToolsPlugin.isPerformanceTrackingOption();
	}
	
	/**
	 * Outside OSGi nothing is logged. Otherwise it writes an INFO status under the bundle's
	 * symbolic name, for example "Total time to create overview diagram: 2.35s ".
	 */
	private void logPerformanceStats(String methodName, double timeTotal){
		if(!DataToolsPlugin.getDefault().isRunningInOSGi()){
			return;
		}
		
		String pluginID = DataToolsPlugin.getDefault().getBundle().getSymbolicName();
		String message = "Total time to " + methodName 
							+ ": " + timeTotal + "s ";
		DataToolsPlugin.getDefault().getLog().log(new Status(Status.INFO, pluginID, message));
	}
}
