/*
 * Adds a hierarchy to each dimension that the selected model objects lead to. run walks the whole
 * structured selection and uses the platform adapter manager to turn each EObject into a
 * Dimension. For each dimension it builds an add-hierarchy command from the shared command factory
 * and executes it if the command can run. It then passes the first Hierarchy among the command's
 * affected objects to the inherited post-action. initialize must run first to give the action its
 * icon and label.
 */
package com.ibm.datatools.dimensional.ui.actions;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Hierarchy;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Action class for the "add hierarchy" action  
 */
public class AddHierarchy extends AbstractAction {
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	protected void initialize() {
		// The same descriptor is used for the enabled and disabled image, and the label text is
		// also the tooltip.
		ImageDescriptor imgDescriptor = Activator.getDefault()
			.getImageRegistry().getDescriptor("icons/Hierarchy.gif");
		initializeAction(imgDescriptor, imgDescriptor, 
				ResourceLoader.ADD_HIERARCHY, 
				ResourceLoader.ADD_HIERARCHY);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#run()
	 */
	public void run() {
		ISelection sel = event.getSelection();
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection selection = (IStructuredSelection) sel;
          Iterator it = selection.iterator();           
          while(it.hasNext()){                         
              Object obj = it.next();                  
              if(obj instanceof EObject){
              	EObject eObject = (EObject)obj;
              	// get the dimension
              	Dimension dimension = (Dimension)Platform.getAdapterManager().getAdapter(eObject, Dimension.class);
                        	
              	// Objects that don't adapt to a Dimension are skipped without notice, so in a
              	// mixed selection only the dimensional elements are acted on.
              	if(dimension != null){
              		IDataToolsCommand cmd = 
						DimensionalCommandFactory.INSTANCE
							.createAddHierarchyCommand(
								ResourceLoader.ADD_HIERARCHY, 
								dimension);
              		
					try {
						if (cmd.canExecute()) {
							execute(cmd);
						}
						 // Only the first Hierarchy among the affected objects goes to the
						 // post-action; the break ends the scan, so other affected objects are
						 // ignored.
						 for(Object affected : cmd.getAffectedObjects()){
                               if(affected instanceof Hierarchy){
                                    Hierarchy hierarchy = (Hierarchy)affected;
                                    super.executePostAction(hierarchy);
                                    break;
                               }
                          }
					}
					catch (ExecutionException e) {
						// A failure for one dimension is logged, and the loop goes on with the
						// next selected element instead of stopping the whole action.
						Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
					} 
              	   
              	}
              }                                      
          }
		}
	}

}
