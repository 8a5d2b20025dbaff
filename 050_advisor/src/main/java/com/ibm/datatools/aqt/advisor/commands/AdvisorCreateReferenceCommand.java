package com.ibm.datatools.aqt.advisor.commands;

import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.utilities.AdvisorModelFunctions;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.ReferenceType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.Reference2CreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ReferenceCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * The Class AdvisorCreateReferenceCommand is responsible for adding to the
 * current design a reference based on the AQT Advisor join. The parent and
 * dependent tables MUST exist on the design canvas.
 * 
 * 
 */
public class AdvisorCreateReferenceCommand extends CreateElementCommand {

	/** The req. */
	protected CreateElementRequest req;

	/** The cache. */
	protected DatabaseCache cache;

	/** The join. */
	protected Join join;

	/** The is_1_to_n_ join. */
	protected boolean is_1_to_n_Join;

	/** The editor. */
	protected MartDiagramEditor editor;

	/**
	 * Constructor sets local variables.
	 * 
	 * @param req
	 *            the req
	 * @param editor
	 *            the editor
	 * @param cache
	 *            the cache
	 * @param join
	 *            the join
	 * @param is_1_to_n_Join
	 *            the is_1_to_n_ join
	 */
	public AdvisorCreateReferenceCommand(final CreateElementRequest req,
			final MartDiagramEditor editor, final DatabaseCache cache,
			final Join join, final boolean is_1_to_n_Join) {
		// The request is kept as well, because its editing domain supplies the command stack that
		// the reference details run on.
		super(req);
		this.req = req;
		this.editor = editor;
		this.cache = cache;
		this.join = join;
		this.is_1_to_n_Join = is_1_to_n_Join;
	}

	/**
	 * The main action for this command. See the code comments for an explantion
	 * of what is being done.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(
			final IProgressMonitor monitor, final IAdaptable info)
			throws ExecutionException {
		/*
		 * Must find the tables that we want to create the join for on the AQT
		 * design canvas.
		 */
		Table parent = MartDiagramUtilities.findTableInCanvas(editor,
				AdvisorModelFunctions.getParent(join).getSchema(),
				AdvisorModelFunctions.getParent(join).getName());
		Table dependent = MartDiagramUtilities.findTableInCanvas(editor,
				AdvisorModelFunctions.getDependent(join).getSchema(),
				AdvisorModelFunctions.getDependent(join).getName());

		/*
		 * Now see if the tables are actually present on the AQT Canvas
		 */
		if (dependent == null || parent == null) {
			// Both ends of the join must already be tables on the canvas; no reference is created
			// otherwise.
			throw new ExecutionException(AqtErrorMessages.AQT00001E);
		}

		/*
		 * Start building the command
		 */
		CompoundCommand cc = new CompoundCommand();
		CreateRelationshipRequest createRelationshipRequest;
		ReferenceCreateCommand referenceCreateCommand = null;
		Reference2CreateCommand reference2CreateCommand = null;
		Reference reference = null;

		/*
		 * Create the EMF Join object based on join type
		 */
		if (is_1_to_n_Join) {
			createRelationshipRequest = new CreateRelationshipRequest(
					req.getEditingDomain(), MartElementTypes.Reference_3001);
			referenceCreateCommand = new ReferenceCreateCommand(
					createRelationshipRequest, parent, dependent);
			// The create command runs at once, outside the compound command, so the new reference
			// exists before the setters below are built against it.
			referenceCreateCommand.execute(null, null);
			reference = (Reference) referenceCreateCommand.getNewElement();
			cc.append(new SetCommand(req.getEditingDomain(), reference,
					MartPackage.eINSTANCE.getReference_IsRuntimeJoin(),
					join.isRuntime()));
		} else {
			createRelationshipRequest = new CreateRelationshipRequest(
					req.getEditingDomain(), MartElementTypes.Reference_3002);
			reference2CreateCommand = new Reference2CreateCommand(
					createRelationshipRequest, parent, dependent);
			reference2CreateCommand.execute(null, null);
			// A non 1-to-n join is always marked as a runtime join, unlike the 1-to-n branch,
			// which copies the flag from the advisor join.
			reference = (Reference) reference2CreateCommand.getNewElement();
			cc.append(new SetCommand(req.getEditingDomain(), reference,
					MartPackage.eINSTANCE.getReference_IsRuntimeJoin(),
					Boolean.TRUE));
		}

		/*
		 * Fill in details common for both types of joins.
		 */
		cc.append(new SetCommand(req.getEditingDomain(), reference,
				MartPackage.eINSTANCE.getReference_Dependent(), dependent));
		cc.append(new SetCommand(req.getEditingDomain(), reference,
				MartPackage.eINSTANCE.getReference_DependentTableName(),
				dependent.getName()));
		cc.append(new SetCommand(req.getEditingDomain(), reference,
				MartPackage.eINSTANCE.getReference_DependentTableSchema(),
				dependent.getSchema()));
		cc.append(new SetCommand(req.getEditingDomain(), reference,
				MartPackage.eINSTANCE.getReference_Parent(), parent));
		cc.append(new SetCommand(req.getEditingDomain(), reference,
				MartPackage.eINSTANCE.getReference_ParentTableName(),
				parent.getName()));
		cc.append(new SetCommand(req.getEditingDomain(), reference,
				MartPackage.eINSTANCE.getReference_ParentTableSchema(),
				parent.getSchema()));
		// Every reference built here is a left outer reference, whatever the join type.
		cc.append(new SetCommand(req.getEditingDomain(), reference,
				MartPackage.eINSTANCE.getReference_ReferenceType(),
				ReferenceType.LEFTOUTER));

		// The advisor join has left and right sides, but the reference has parent and dependent
		// ones; this flag maps each predicate side to the correct role.
		boolean parentIsLeftTableOfJoin = AdvisorModelFunctions
				.parentIsLeftTableOfJoin(join);

		for (Iterator<Predicate> iter = join.getPredicates().iterator(); iter
				.hasNext();) {
			Predicate predicate = iter.next();
			// Each predicate adds one parent column and one dependent column, so both lists keep
			// the same length and order. An empty predicate list leaves both lists empty.
			ReferenceColumnType parentRCT = MartFactory.eINSTANCE
					.createReferenceColumnType();
			parentRCT
					.setName(parentIsLeftTableOfJoin ? predicate.getLeftSide()
							: predicate.getRightSide());
			ReferenceColumnType dependentRCT = MartFactory.eINSTANCE
					.createReferenceColumnType();
			dependentRCT.setName(parentIsLeftTableOfJoin ? predicate
					.getRightSide() : predicate.getLeftSide());
			cc.append(new AddCommand(req.getEditingDomain(), reference
					.getParentColumn(), parentRCT));
			cc.append(new AddCommand(req.getEditingDomain(), reference
					.getDependentColumn(), dependentRCT));
		}

		/*
		 * If this is a 1-to-n Join then we need to indicate the parent unique
		 * constraint name.
		 */
		if (is_1_to_n_Join) {
			// Only a 1-to-n join carries a unique constraint: the index name of whichever join
			// side is the parent.
			cc.append(new SetCommand(req.getEditingDomain(), reference,
					MartPackage.eINSTANCE
							.getReference_ParentUniqueConstraintName(),
					parentIsLeftTableOfJoin ? join.getLeftTableIndex()
							.getName() : join.getRightTableIndex().getName()));
		}

		/*
		 * Now add the command to the stack
		 */
		if (cc.canExecute())
			req.getEditingDomain().getCommandStack().execute(cc);
		// OK is returned even if the compound command could not run, so the reference may exist
		// without its details.
		return new CommandResult(Status.OK_STATUS);
	}
}
