/*
 * Removes the dimensional classification from the selected SQL objects through one composite
 * command. run gathers the selected SQLObjects and skips any without a classification. For a
 * Measure it composes a delete of the classification object itself; for any other classification
 * it composes a remove-dimensional-usage command from the factory. The composite runs only when it
 * holds at least one command. A missing selection or an execution failure is printed, not
 * rethrown.
 */
package com.ibm.datatools.dimensional.ui.actions;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.ui.command.DeletionService;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Action class for the "remove dimensional notation" action
 */
public class RemoveDimensionalNotation extends AbstractAction {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	protected void initialize(){
		// No icon is given, and the label and tooltip come from different resource strings.
		initializeAction(
			null, 
			null, 
			ResourceLoader.NONE_MEASURE_TYPE,
			ResourceLoader.REMOVE_DIMENSIONAL_NOTATION_ACTION_TOOLTIP);		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#run()
	 */
	public void run() {
		Iterator<?> it;
		try {
			// getMultipleSelection can throw NullSelectionException, which is caught below and
			// ends the action without executing anything.
			it = getMultipleSelection(SQLObject.class).iterator();

	          // All removals are gathered into one composite so that a single execute call applies
	          // them together.
	          DataToolsCompositeTransactionalCommand setDimTyeCmd = new DataToolsCompositeTransactionalCommand("");
	          while(it.hasNext()){
	              Object selected = it.next();
	              if(selected instanceof SQLObject){
	                  Classification cl = DimensionalHelper.getClassification((SQLObject) selected);
	                  if (cl == null) {
	                      //This sqlObject doesn't have dimensional notation
	                      continue;
	                  }
	                  
	                  // A Measure is removed by deleting the classification object; every other
	                  // classification is removed through the usage command for the selected
	                  // object.
	                  if (cl instanceof Measure) {
	                      // create the delete command and compose
	                      ICommand cmd = DeletionService.INSTANCE.createDeleteCommand("", cl);
	                      setDimTyeCmd.compose(cmd);
	                  } else {
	                  
	                  ICommand cmd =
	            		  DimensionalCommandFactory.INSTANCE
	            		  	.createRemoveDimensionalUsageCommand("", (SQLObject)selected); //$NON-NLS-1$
	                  setDimTyeCmd.compose(cmd);
	                  }
	              }
	          }

	          // If no selected object had a classification, the composite is empty and nothing is
	          // executed.
	          if (!setDimTyeCmd.isEmpty()) {
	        	  execute(setDimTyeCmd);
	          }
		} catch (NullSelectionException e) {
			// Both failure kinds go only to standard error; the user sees no dialog.
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}


	}

}
