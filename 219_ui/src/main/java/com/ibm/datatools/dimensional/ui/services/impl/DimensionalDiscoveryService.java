/*
 * Runs dimensional discovery on a model object as a background job. The two-argument discover
 * reads a preference that decides the override flag and passes it to the three-argument form. That
 * form schedules a user job. If the root's classifier ID is 7, the job first runs the batch
 * validator built by getValidator and asks on the UI thread whether to go on when the result is
 * not OK. Discovery then runs as an undoable EMF operation on the root's editing domain: each
 * discovered entity gets a suggested classification, entities with classifier ID 5 also have their
 * measures classified, and hierarchies are optionally regenerated before the decorator refreshes.
 */
package com.ibm.datatools.dimensional.ui.services.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.decorators.DimensionalDecorator;
import com.ibm.datatools.dimensional.ui.discovery.DiscoverUtil;
import com.ibm.datatools.dimensional.ui.discovery.IDimensionalEntity;
import com.ibm.datatools.dimensional.ui.services.IDimensionalDiscoveryService;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.util.LogicalDataModelSwitch;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.AbstractTraversalStrategy;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.emf.validation.service.IConstraintFilter;
import org.eclipse.emf.validation.service.ITraversalStrategy;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Service implementation for dimensional discovery on existing models.
 * 
 */
public class DimensionalDiscoveryService implements IDimensionalDiscoveryService {

	/**
	 * Discovers dimensional entities below the provided model object and
	 * assigns a classification for them if one can be found.
	 * 
	 * @param root
	 *            the model object to run the discovery on
	 * @param generateHierarchy
	 *            indicates whether hierarchies should be generated for discovered dimensions
	 */
	@Override
	public void discover(final SQLObject root, final boolean generateHierarchy) {
		// The preference defaults to the string "false", so when nothing is stored parseBoolean
		// yields false and overrideUser is false.
		String overrideUserString = Platform.getPreferencesService().getString(
				"com.ibm.datatools.core.ui", "dimensional_auto_discovery_overwrite", //$NON-NLS-1$ //$NON-NLS-2$
				Boolean.toString(false), null);
		discover(root, generateHierarchy, Boolean.parseBoolean(overrideUserString));
	}

	@Override
	public void discover(final SQLObject root, final boolean generateHierarchy,
			final boolean overrideUser) {

		// The job runs off the UI thread, which is why the confirmation dialog below goes through
		// Display.syncExec.
		Job job = new Job(ResourceLoader.DISCOVER_DIMENSIONAL_NOTATION) {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public boolean belongsTo(Object family) {
				// Reporting membership in the "dimensional" family lets callers find, join or
				// cancel these jobs through the job manager by that family object.
				return "dimensional".equals(family); //$NON-NLS-1$
			}

			@Override
			protected IStatus run(final IProgressMonitor monitor) {
				// The workbench operation history is used so that the discovery joins the same
				// undo/redo history as other workbench operations.
				IOperationHistory history = PlatformUI.getWorkbench().getOperationSupport()
						.getOperationHistory();
				IStatus result = Status.OK_STATUS;
				// The operation below makes its model changes in a transaction on this domain.
				TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(root);
				// Perform validation prior to discovery when the root is a logical package.
				if (7 == root.eClass().getClassifierID()) {
					// The validator checks only one constraint, and its traversal does not descend
					// below entities.
					IBatchValidator validator = getValidator();
					// Set monitor to allow cancelling validation
					result = validator.validate((com.ibm.db.models.logical.Package) root, monitor);

					// If there are errors, request user confirmation.
					if (result.getSeverity() != IStatus.OK) {
						// syncExec blocks the job until the user answers, so the isCanceled check
						// below already sees the choice.
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								// The last argument, 1, makes No the default button.
								MessageDialog md = new MessageDialog(Display.getCurrent()
										.getActiveShell(),
										ResourceLoader.DISCOVERY_VALIDATION_TITLE, null,
										ResourceLoader.DISCOVERY_VALIDATION_QUESTION,
										MessageDialog.QUESTION, new String[] {
												IDialogConstants.YES_LABEL,
												IDialogConstants.NO_LABEL }, 1);
								Boolean no = md.open() == 1; // 0 ==
																// Yes,
																// 1==No

								// When no is selected then cancel the monitor
								if (no) {
									// Cancelling the job's own monitor is how the user's answer
									// reaches the job thread.
									monitor.setCanceled(true);
								}
							}
						});

						// Only continue with discovery if we are not cancelled
						if (monitor.isCanceled()) {
							// The validator's status is returned rather than CANCEL_STATUS, so the
							// job ends with the validation result.
							return result;
						}
					}
				}

				// Run the discovery as an undoable EMF operation
				IUndoableOperation operation = new AbstractEMFOperation(domain, ResourceLoader.DISCOVER_DIMENSIONAL_NOTATION) {
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
							throws ExecutionException {

						// Ten work units are declared; ticks are counted per group of entities
						// rather than per entity.
						monitor.beginTask(ResourceLoader.APPLY_DIMENSIONAL_NOTATION, 10);
						IStatus result = Status.OK_STATUS;
						// Discovery happens inside the operation, so every classification applied
						// below is recorded by it and undone with it.
						List<IDimensionalEntity> dimEntities = DiscoverUtil.discover(root);
						int size = dimEntities.size();
						// Spreads about ten ticks over the entities: 100 entities give increment
						// 10, and 5 entities give max(0, 1) = 1, one tick each. The max keeps
						// increment above 0, since a zero divisor in the modulo below would throw
						// ArithmeticException.
						int increment = Math.max(size / 10, 1);

						// Apply classifications for discovered entities
						for (int i = 0; i < size && !monitor.isCanceled(); i++) {
							IDimensionalEntity de = dimEntities.get(i);
							// Each discovered entity must be an EMF Adapter whose target is the
							// model object it describes; otherwise the cast throws
							// ClassCastException.
							SQLObject target = (SQLObject) ((Adapter) de).getTarget();
							// The suggestion may be null; applyClassification receives it anyway,
							// and the null check below guards only the measure step.
							EClass clType = de.suggestClassification(overrideUser);
							DiscoverUtil.applyClassification(clType, target, overrideUser);

							// If a Fact, discover the measures
							if (clType != null
									&& clType.getClassifierID() == 5) {
								// The preference is read for each qualifying entity; it defaults
								// to true, so measures are discovered unless it is turned off.
								boolean discoverMeasures = Platform.getPreferencesService()
										.getBoolean(
												"com.ibm.datatools.core.ui", //$NON-NLS-1$
												"shouldDiscoverMeasures", //$NON-NLS-1$
												true,
												null);
								if (!discoverMeasures) {
									// continue also skips the progress tick at the end of the loop
									// body for this entity.
									continue;
								}
								// Running discovery again with the classified target as root
								// yields its candidate measures, each classified with the same
								// override flag.
								List<IDimensionalEntity> possibleMeasures = DiscoverUtil
										.discover(target);
								for (IDimensionalEntity m : possibleMeasures) {
									clType = m.suggestClassification(overrideUser);
									DiscoverUtil.applyClassification(clType,
											(SQLObject) ((Adapter) m).getTarget(), overrideUser);
								}
							}

							// Ticks after every increment-th entity; with 100 entities and
							// increment 10 that is at i = 9, 19, ..., 99.
							if ((i + 1) % increment == 0) {
								monitor.worked(1);
							}
						}

						if (monitor.isCanceled()) {
							// Classifications already applied stay in this operation; hierarchy
							// generation and the decorator refresh are skipped.
							result = Status.CANCEL_STATUS;
						} else {
							// Generate hierarchies for the discovered dimensions
							if (generateHierarchy) {
								// Loops over every discovered entity; the adapter lookup gives
								// null for targets without a Dimension, and those are skipped.
								for (IDimensionalEntity dimEntity : dimEntities) {
									SQLObject target = (SQLObject) ((Adapter) dimEntity).getTarget();
									Dimension dimension = (Dimension) Platform.getAdapterManager()
											.getAdapter(target, Dimension.class);
									// User-defined dimensions keep their hierarchies; for the
									// others, existing hierarchies are cleared so generation
									// starts from an empty list.
									if (dimension != null && !dimension.getUserDefined()) {
										dimension.getHierarchies().clear();
										IDataToolsCommand cmd = DimensionalCommandFactory.INSTANCE
												.createGenerateHierarchyCommand("", dimension); //$NON-NLS-1$
										if (cmd.canExecute()) {
											// The command runs through the data tools command
											// manager while this operation is still executing.
											DataToolsPlugin.getDefault().getCommandManager()
													.execute(cmd);
										}
									}
								}
							}
							monitor.done();
							// Refreshes the dimensional decorations so the new classifications
							// become visible.
							DimensionalDecorator.getDecorator().refresh();
						}
						return result;
					}
				};

				IUndoContext undoContext = DataToolsPlugin.getDefault().getCommandManager()
						.getUndoContext();
				// Adding the command manager's undo context lets data tools undo actions reach
				// this operation.
				operation.addContext(undoContext);
				try {
					// The job's monitor is passed in, so cancelling the job is seen by the
					// isCanceled checks inside doExecute.
					result = history.execute(operation, monitor, null);
				} catch (ExecutionException e) {
					// An ExecutionException becomes an ERROR status for this bundle, so the job
					// reports the failure instead of throwing.
					result = new Status(IStatus.ERROR, Activator.getDefault().getBundle()
							.getSymbolicName(), ResourceLoader.DISCOVERY_ERROR_MSG, e);
				}

				return result;
			}
		};

		// Marks it as a user job, so the platform shows its progress to the user.
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Builds a batch validator that checks only the constraint with the id below. It walks the
	 * model through the data tools containment service and does not go below entities.
	 */
	protected IBatchValidator getValidator() {
		ITraversalStrategy traversalStrategy = new AbstractTraversalStrategy() {

			// Returns TRUE only for entities; the EMF switch default is null, so the identity
			// check below tests whether an object is an entity.
			private final LogicalDataModelSwitch switcher = new LogicalDataModelSwitch() {
				@Override
				public Object caseEntity(Entity object) {
					return Boolean.TRUE;
				}

			};

			@Override
			protected Iterator createIterator(Collection traversalRoots) {
				return new EcoreUtil.ContentTreeIterator<EObject>((Collection<? extends EObject>) traversalRoots) {
					/**
					 * Duly generated SVUID
					 */
					private static final long serialVersionUID = 1L;

					@Override
					protected java.util.Iterator<? extends EObject> getEObjectChildren(
							EObject eObject) {
						// If eObject is an Entity, make sure none of its children are evaluated
						if (Boolean.TRUE == switcher.doSwitch(eObject)) {
							// prune stops the tree iterator from descending below this entity, so
							// its contents are not validated.
							prune();
						}

						// Children come from the data tools containment service, not from the
						// object's plain EMF contents.
						Collection<EObject> children = DataToolsPlugin.getDefault()
								.getContainmentService().getContainedElements(eObject);

						return children.iterator();
					}
				};
			}

			@Override
			protected int countElements(Collection traversalRoots) {
				// Only the roots are counted, so the validator's progress total is the number of
				// roots, not the number of visited elements.
				return traversalRoots.size();
			}

		};
		IBatchValidator validator = (IBatchValidator) ModelValidationService.getInstance()
				.newValidator(EvaluationMode.BATCH);
		validator.setTraversalStrategy(traversalStrategy);

		// Only validate a specific constraint
		IConstraintFilter filter = new IConstraintFilter() {
			@Override
			public boolean accept(IConstraintDescriptor constraint, EObject target) {
				// Any constraint with another id is rejected, so the validation result reflects
				// this one constraint alone.
				return "com.ibm.db.models.dimensional.constraint.ldm.entityHasGeneralizations" //$NON-NLS-1$
						.equals(constraint.getId());
			}
		};
		validator.addConstraintFilter(filter);

		return validator;
	}

}
