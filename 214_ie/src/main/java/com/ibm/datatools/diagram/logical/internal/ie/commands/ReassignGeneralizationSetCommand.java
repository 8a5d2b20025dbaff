/*
 * Moves a list of an entity's generalizations into one generalization set, chosen in a selection
 * dialog or newly created. doExecuteWithResult builds a composite of add, set and remove commands
 * and runs it through the plugin's command manager. Undo and redo replay that stored composite, so
 * they do nothing before a successful execution.
 */
package com.ibm.datatools.diagram.logical.internal.ie.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.diagram.logical.internal.ie.command.dialogs.GeneralizationSetSelectionDialog;
import com.ibm.datatools.logical.internal.ui.command.AddGeneralizationSetCommand;
import com.ibm.datatools.logical.internal.ui.command.RemoveGeneralizationSetCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.window.Window;

public class ReassignGeneralizationSetCommand extends AbstractTransactionalCommand {

	/**
	 * Base name for a new set; createUniqueName derives from it a name unique among the entity's
	 * existing generalization sets.
	 */
	private static final String GENERALIZATION_SET = ResourceLoader.getResourceLoader()
			.queryString("GENERALIZATION_SET");
	private List<Generalization> generalizations;
	private Entity entity;
	/**
	 * Built only after the dialog returns OK; it stays null when the user cancels, which doUndo
	 * and doRedo treat as nothing to do.
	 */
	private DataToolsCompositeTransactionalCommand compositeCmd;

	private static final String LABEL = com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.LOGICAL.ALTER_GENERALIZATION_SET");
	private static final String LABEL2 = com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.LOGICAL.DELETE_GENERALIZATION_SET");

	public ReassignGeneralizationSetCommand(List<Generalization> generalizations, Entity entity) {
		super(DataToolsPlugin.getDefault().getEditingDomain(), LABEL, getWorkspaceFiles(entity));
		this.generalizations = generalizations;
		this.entity = entity;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		// The dialog is handed this list and the code below reads the chosen set from it; when it
		// stays empty, a new set is created instead.
		List<GeneralizationSet> list = new ArrayList<GeneralizationSet>(1);

		GeneralizationSetSelectionDialog genSetSelectionDialog = new GeneralizationSetSelectionDialog(entity,
				list);

		if (genSetSelectionDialog.open() != Window.OK)
			return CommandResult.newCancelledCommandResult();

		compositeCmd = new DataToolsCompositeTransactionalCommand(LABEL);

		GeneralizationSet genset;

		if (list.size() > 0) {
			genset = list.get(0);
		} else {
			genset = LogicalDataModelFactory.eINSTANCE.createGeneralizationSet();
			String name = LogicalCommandFactory.INSTANCE.createUniqueName(entity.getGeneralizationSets(),
					GENERALIZATION_SET);
			genset.setName(name);
			compositeCmd.compose(new AddGeneralizationSetCommand(LABEL, entity, genset, true));
		}

		if (genset != null) {
			Set<GeneralizationSet> generalizationSetHashSet = new HashSet<GeneralizationSet>();

			for (Generalization generalization : generalizations) {
				// Generalizations already in the target set get no SetCommand, but their set is
				// still recorded below.
				if (generalization.getGeneralizationSet() != genset) {
					compositeCmd.compose(new SetCommand(LABEL, generalization,
							LogicalDataModelPackage.eINSTANCE.getGeneralization_GeneralizationSet(), genset));
				}
				generalizationSetHashSet.add(generalization.getGeneralizationSet());
			}

			// Remove former sets left empty by the reassignment
			for (GeneralizationSet generalizationSet : generalizationSetHashSet) {
				// Example: moving g1 and g2 to C, where A holds only g1 and B holds g2 and g3,
				// removes A and keeps B. The target set and null are never removed.
				if (generalizationSet != null && generalizationSet != genset
						&& generalizations.containsAll(generalizationSet.getGeneralizations()))
					compositeCmd.compose(new RemoveGeneralizationSetCommand(LABEL2, generalizationSet, false));
			}
		}

		// The composite runs only if canExecute allows it, and the result is OK whether or not it
		// ran.
		if (compositeCmd != null && compositeCmd.canExecute())
			DataToolsPlugin.getDefault().getCommandManager().execute(compositeCmd);

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Redo and undo delegate to the composite built in the last execution.
	 */
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		if (compositeCmd != null)
			return compositeCmd.redo(monitor, info);

		return Status.OK_STATUS;
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		if (compositeCmd != null)
			return compositeCmd.undo(monitor, info);

		return Status.OK_STATUS;
	}
}
