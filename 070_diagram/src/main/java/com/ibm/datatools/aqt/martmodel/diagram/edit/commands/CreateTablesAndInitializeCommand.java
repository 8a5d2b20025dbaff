package com.ibm.datatools.aqt.martmodel.diagram.edit.commands;

import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.ReferenceType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.EmfTableToBaseTableMapping;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.SupportedDatatypes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.SetBoundsCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.CreateElementCommand;
import org.eclipse.gmf.runtime.emf.type.core.commands.SetValueCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.SetRequest;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.swt.widgets.Display;

/**
 * This command adds a list of EMF tables to the editor and initializes all tables
 * and columns with data from the corresponding base tables. Then the references
 * for the added tables are created.
 */
public class CreateTablesAndInitializeCommand extends CompositeCommand {

	/**
	 * Lets a Runnable that runs on the UI thread through Display.syncExec hand its result status
	 * back to the calling thread.
	 */
	interface StatusRunnable extends Runnable {
		IStatus getStatus();
	}

	public boolean canRedo() {
		// Redo is only allowed if at most one reference was added
		if (numAddedReferences > 1)
			return false;
		return true;
	}
	
	protected boolean mIsCancelled = false;

	public boolean isCanceled() {
		return mIsCancelled;
	}
	
	/**
	 * Method to allow for a clean way to cancel the command
	 */
	public void cancel()
	{
		this.mIsCancelled = true;
	}
	
	/**
	 * The edit parts of the newly added tables that were moved to the drop location
	 */
	protected final ArrayList<EditPart> editPartList = new ArrayList<EditPart>();
	public List<EditPart> getEditPartList() {
		return editPartList;
	}

	/**
	 * The table set that we are adding to the editor
	 */
	protected Set<BaseTable> mTablesToAdd;
	/**
	 * Remember the newly added EMF tables, so that we can set their positions
	 * in the editor.
	 */
	protected final Set<Table> addedTables = new HashSet<Table>();
	public Set<Table> getAddedTables() {
		return addedTables;
	}

	/**
	 * The MartDiagramEditor
	 */
	protected final MartDiagramEditor mde;
	
	/**
	 * Counts the references created by createReferencesForAddedEmfTables; canRedo refuses redo
	 * once this exceeds one.
	 */
	protected int numAddedReferences = 0;
	
	
	/**
	 * The last of the table create commands, used for getting the list of affected
	 * files for this command, but only if there was at least one table.
	 */
	private TableCreateCommand mTcc = null;
	
	/**
	 * The progress monitor
	 */
	private IProgressMonitor mProgressMonitor;
	
	/**
	 * The location for adding the tables, if we want to set this
	 */
	private Point mLocation;

	/**
	 * progress only drives the task names and work units shown to the user; the monitor passed to
	 * execute is what the child commands receive.
	 */
	public CreateTablesAndInitializeCommand(String name, Set<BaseTable> tablesToAdd, MartDiagramEditor mde, IProgressMonitor progress, Point location) {
		super(name);
		mTablesToAdd = tablesToAdd;
		this.mde = mde;
		this.mProgressMonitor = progress;
		mLocation = location;
	}

	public boolean canExecute() {
		return true;
	}

	/*
	 * Wraps the TableCreateCommand and the commands that fill the tables, so that
	 * the undo stack knows what's going on.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) throws ExecutionException {
		// Runs any child commands already in the composite. The children created below are
		// executed directly as they are built, then added so that undo and redo cover them.
		CommandResult result = super.doExecuteWithResult(monitor, adaptable);
		IStatus status = Status.OK_STATUS;

		// Total work is one unit per table plus 10 spare units. For example, 5 tables give 15
		// units and only 5 are reported before done().
		mProgressMonitor.beginTask(com.ibm.datatools.aqt.martmodel.diagram.utilities.Messages.TableAddingThread_ADDING_TABLES, mTablesToAdd.size() + 10);
		for (BaseTable bt : mTablesToAdd) {
			// Cancellation is checked once per table. Tables created earlier stay in the composite
			// as children.
			if (isCanceled()) {
				return CommandResult.newCancelledCommandResult();
			}
			mProgressMonitor.setTaskName(bt.getSchema().getName()+"."+bt.getName()); //$NON-NLS-1$

			// create the EMF table
			CreateElementRequest req = new CreateElementRequest(mde.getEditingDomain(), mde.getDiagram().getElement(), MartElementTypes.Table_1001);

			TableCreateCommand tcc = new TableCreateCommand(req);
			// A failure is recorded in result but the loop goes on. A later failure replaces the
			// message, and a later success never clears it.
			status = executeCreateCommand(monitor, tcc);
			if (status.isOK() == false) {
				result = CommandResult.newErrorCommandResult(status.getMessage());
			}
			// A closed editor makes the create report OK without an element, so a null element
			// means the editor is gone and the rest is abandoned.
			if(tcc.getNewElement() == null) {
				return status.isOK() ? CommandResult.newCancelledCommandResult() : result;
			}
			Table emfTable = (Table) tcc.getNewElement();
			addedTables.add(emfTable);

			// remember command so that we can undo it later
			add(tcc);
			
			// Hold on to this command, for getting affected files
			mTcc = tcc;
			
			// Fill the EMF table with data from the base table object
			status = fillEmfTableWithDataFromBaseTable(monitor, emfTable, bt);
			if (status.isOK() == false) {
				result = CommandResult.newErrorCommandResult(status.getMessage());
			}

			mProgressMonitor.worked(1);
		}
		// Create the base-to-EMF table mapping for the newly added tables, so that
		// creating the references can find the newly added tables.
		CreateEMFtoBaseMappingCommand cetbmCommand = new CreateEMFtoBaseMappingCommand("Update EMF to BaseTable Mapping");
		// Executed here and only then added; its undo leaves the mapping as it is and its redo
		// rebuilds it.
		cetbmCommand.execute(monitor, null);
		add(cetbmCommand);
		mProgressMonitor.done();
		
		// Create references for the newly added EMF tables
		mProgressMonitor.beginTask(com.ibm.datatools.aqt.martmodel.diagram.utilities.Messages.TableAddingThread_CREATING_REFERENCES, mde.getEmfTableToBaseTableMapping().getAllTables().size());
		status = createReferencesForAddedEmfTables(monitor);
		if (status.isOK() == false)
		{
			result = CommandResult.newErrorCommandResult(status.getMessage());
		}
		// Refreshes the diagram and persists edges after the references exist, so that the new
		// connections are shown.
		final RefreshEditorCommand rec = new RefreshEditorCommand(mde.getEditingDomain(), "Refresh Editor");
		StatusRunnable refreshRunnable = new StatusRunnable() {
			private IStatus status = null;
			public void run() {
				try {
					status = rec.execute(monitor, null);
				} catch (ExecutionException e) {
					status = ErrorHandler.createStatus(e.getMessage(), e);
				}
			}
			public IStatus getStatus() {
				return status;
			}
		};
		Display.getDefault().syncExec(refreshRunnable);
		status = refreshRunnable.getStatus();
		if (status != null && status.isOK() == false) {
			result = CommandResult.newErrorCommandResult(status.getMessage());
		}
		add(rec);
		mProgressMonitor.done();
		
		// Arrange the newly added tables in the diagram editor.
		mProgressMonitor.beginTask(com.ibm.datatools.aqt.martmodel.diagram.utilities.Messages.TableAddingThread_ARRANGING_TABLES, 1);
		
		// If cancelled here, the tables and references already created remain children of this
		// command.
		if (isCanceled()) {
			return CommandResult.newCancelledCommandResult();
		}

		// With no location the tables are not moved and editPartList stays empty.
		if (mLocation != null) {
			status = moveAddedTablesToMouseLocation(monitor);
			if (status.isOK() == false) {
				result = CommandResult.newErrorCommandResult(status.getMessage());
			}
		}
		mProgressMonitor.done();

		return result;
	}

	@Override
	public List getAffectedFiles() {
	    // Uses the last table create command when at least one table was created; otherwise falls
	    // back to the composite's own list.
	    if( mTcc==null ) {
	    	return super.getAffectedFiles();
	    }

	    return mTcc.getAffectedFiles();
	}

	/**
	 * Fill an EMF table and its columns with the properties from a base table.
	 */
	protected IStatus fillEmfTableWithDataFromBaseTable(IProgressMonitor monitor, Table emfTable, BaseTable baseTable) throws ExecutionException {
		IStatus status = Status.OK_STATUS;

		if (emfTable == null) {
			throw new IllegalArgumentException("Emf table can't be null");
		}
		if (baseTable == null) {
			throw new IllegalArgumentException("Base table can't be null");
		}
		
		// name
		status = executeSetcommand(monitor,emfTable, MartPackage.eINSTANCE.getTable_Name(), baseTable.getName());
		if (status.isOK() == false) {
			return status;
		}

		// schema
		status = executeSetcommand(monitor,emfTable, MartPackage.eINSTANCE.getTable_Schema(), baseTable.getSchema().getName());
		if (status.isOK() == false) {
			return status;
		}

		// columns
		for (Object obj : baseTable.getColumns()) {
			Column baseColumn = (org.eclipse.datatools.modelbase.sql.tables.Column) obj;
			ColumnCreateCommand ccc;
			// Primary key membership is tested first, so a column in both a primary and a foreign
			// key becomes a PKColumn.
			if (baseColumn.isPartOfPrimaryKey()) {
				ccc = new ColumnCreateCommand(new CreateElementRequest(mde.getEditingDomain(), emfTable, MartElementTypes.PKColumn_2002));
			} else {
				if (baseColumn.isPartOfForeignKey()) {
					ccc = new ColumnCreateCommand(new CreateElementRequest(mde.getEditingDomain(), emfTable, MartElementTypes.FKColumn_2003));
				} else {
					ccc = new ColumnCreateCommand(new CreateElementRequest(mde.getEditingDomain(), emfTable, MartElementTypes.NonPKColumn_2001));
				}
			}
			status = executeCreateCommand(monitor, ccc);
			if (status.isOK() == false) {
				return status;
			}
			// A closed editor makes the create report OK without an element.
			if (ccc.getNewElement() == null) {
				return status;
			}
			// Add to be able to undo.
			add(ccc);
			// Fill the emf column with property values from the base table column
			status = fillEmfColumnWithDataFromBaseTableColumn(monitor, baseColumn, (com.ibm.datatools.aqt.martmodel.Column) ccc.getNewElement());
			if (status.isOK() == false) {
				return status;
			}
		}
		return status;
	}

	/**
	 * Fill an EMF column with the properties from a base column.
	 * @throws ExecutionException 
	 */
	protected IStatus fillEmfColumnWithDataFromBaseTableColumn(IProgressMonitor monitor, Column baseColumn, com.ibm.datatools.aqt.martmodel.Column emfColumn) throws ExecutionException {
		IStatus status = Status.OK_STATUS;
		boolean acceleratedSupported = true;

		if (baseColumn == null) {
			throw new IllegalArgumentException("Base table column can't be null");
		}
		if (emfColumn == null) {
			throw new IllegalArgumentException("Emf table column can't be null");
		}
		
		// name
		status = executeSetcommand(monitor,emfColumn, MartPackage.eINSTANCE.getColumn_Name(), baseColumn.getName());
		if (status.isOK() == false) {
			return status;
		}
		// Data Type, looked up by the name of the base column's data type
        String baseColumn_datatype_string = baseColumn.getDataType().getName(); 
        // The EMF data type is found by the exact name of the base column's type; any enum lookup
        // result, including none, is set as it is.
        DataType datatype = DataType.getByName(baseColumn_datatype_string);		
        status = executeSetcommand(monitor, emfColumn, MartPackage.eINSTANCE.getColumn_DataType(), datatype);
		if (status.isOK() == false) {
			return status;
		}
		// Precision
		java.math.BigInteger precision = CreateTablesAndReferencesUtility.getColumnPrecision(baseColumn);
		status = executeSetcommand(monitor, emfColumn, MartPackage.eINSTANCE.getColumn_Precision(), precision);
		if (status.isOK() == false) {
			return status;
		}
		// Scale
		java.math.BigInteger scale = CreateTablesAndReferencesUtility.getColumnScale(baseColumn);
		status = executeSetcommand(monitor, emfColumn, MartPackage.eINSTANCE.getColumn_Scale(), scale);
		if (status.isOK() == false) {
			return status;
		}
		// Accelerated
		if(acceleratedSupported) { 
            // Accelerated is true only for data type names that SupportedDatatypes accepts.
            status = executeSetcommand(monitor, emfColumn, MartPackage.eINSTANCE.getColumn_Accelerated(),
            		                   SupportedDatatypes.isSupportedDatatype(baseColumn_datatype_string));

		    if (status.isOK() == false) {
		    	return status;
		    }
		}
		else      // accelerated is not supported, force value to FALSE
		{
			status = executeSetcommand(monitor, emfColumn, MartPackage.eINSTANCE.getColumn_Accelerated(), Boolean.FALSE);

		    if (status.isOK() == false) {
				return status;
			}
		} 
        // Nullable
        if (baseColumn.isNullable()) {
        	// The status of the nullable set is what this method returns.
        	status = executeSetcommand(monitor, emfColumn, MartPackage.eINSTANCE.getColumn_Nullable(), true);
        }
        else {
        	status = executeSetcommand(monitor, emfColumn, MartPackage.eINSTANCE.getColumn_Nullable(), false);
        }

		return status;
	}

	////////////////////////////////////////////////////////////////////////

	public IStatus moveAddedTablesToMouseLocation(IProgressMonitor monitor) throws ExecutionException {
		IStatus status = Status.OK_STATUS;
		// Iterates over a copy of the children, so changes to the child list while commands run
		// cannot disturb the loop.
		Object objs[] = mde.getDiagramEditPart().getChildren().toArray();


		for (Object obj : objs) {
			if (obj instanceof EditPart) {
				EditPart ep = (EditPart) obj;
				if (ep.getModel() instanceof Node) {
					Node nodeModel = (Node) ep.getModel();
					EObject element = nodeModel.getElement();
					if (element instanceof Table) {
						Table emfTable = (Table) element;
						// Only edit parts whose model element is one of the tables added by this
						// command are moved.
						if (addedTables.contains(emfTable)) {
							editPartList.add(ep);

							// Every added table gets the same location; the resize command may be
							// null and is then skipped.
							final SetBoundsCommand sbcmd = new SetBoundsCommand(mde.getEditingDomain(), "", ep, mLocation);
							final SetBoundsCommand sscmd = CreateTablesAndReferencesUtility.createResizeTableCommand(mde, ep);
							StatusRunnable runnable = new StatusRunnable() {
								private IStatus status = null;
								public void run() {
									try {
										status = sbcmd.execute(monitor, null);
										if (status.isOK() && (sscmd != null)) {
											status = sscmd.execute(monitor, null);
										}
									} catch (ExecutionException e) {
										status = ErrorHandler.createStatus(e.getMessage(), e);
									} catch (NullPointerException e) {
										if (mde.getEditorInput() != null)
											throw e;
										// else the editor was closed
										status = Status.OK_STATUS;
									}
								}
								public IStatus getStatus() {
									return status;
								}
							};
							// Blocks until the UI thread has run both commands, so the status is
							// set when read below.
							Display.getDefault().syncExec(runnable);

							// Each table overwrites status, so only the last moved table's status
							// is returned.
							status = runnable.getStatus();
							add(sbcmd);
						}
					}
				}
			}
		}
		return status;
	}


	////////////////////////////////////////////////////////////////////////

	/**
	 * Creates the references for the added EMF tables, given the mapping of all EMF tables to
	 * Base tables.  Only does this if the parent or the dependent of a given reference
	 * is among the set of added tables and the parent is in the editor.
	 * @param monitor 
	 * @throws ExecutionException 
	 */
	public IStatus createReferencesForAddedEmfTables(IProgressMonitor monitor) throws ExecutionException {
		IStatus status = Status.OK_STATUS;

		TransactionalEditingDomain ed = mde.getEditingDomain();
	    
		EmfTableToBaseTableMapping emfTableToBaseTableMapping = mde.getEmfTableToBaseTableMapping();
		
		// Walks all mapped tables, not only the added ones, so that foreign keys of existing
		// tables that point at new tables are found as well.
		for (Table emfTable : emfTableToBaseTableMapping.getAllTables()) {
			BaseTable baseTable = emfTableToBaseTableMapping.getBaseTable(emfTable);

			for (Object object : baseTable.getForeignKeys()) {
				// CANCEL_STATUS is not OK, so the caller records it as an error result.
				if (isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				ForeignKey baseForeignKey = (ForeignKey) object;
				final UniqueConstraint baseUniqueConstraint = baseForeignKey.getUniqueConstraint();
				// Foreign keys without a referenced unique constraint get no reference.
				if (baseUniqueConstraint == null) {
					continue;
				}
				BaseTable baseThatBaseTableRefTo = baseUniqueConstraint.getBaseTable();
				Table emfThatEmfTableRefTo = emfTableToBaseTableMapping.getTable(baseThatBaseTableRefTo);

				// A reference is built only when one end is a new table and the referenced table
				// is mapped to an EMF table in the editor.
				if ((mTablesToAdd.contains(baseTable) || mTablesToAdd.contains(baseThatBaseTableRefTo)) && (emfThatEmfTableRefTo != null)) {
					CreateRelationshipRequest rel_req = new CreateRelationshipRequest(ed, MartElementTypes.Reference_3001);

					// The referenced table is the parent and the table owning the foreign key is
					// the dependent.
					ReferenceCreateCommand command = new ReferenceCreateCommand(rel_req, emfThatEmfTableRefTo, emfTable);
					status = executeCreateCommand(monitor, command);
					if (status.isOK() == false) {
						return status;
					}
					add(command);

					Reference emfReference = (Reference) command.getNewElement();
					// Counted as soon as the reference exists, before its properties are set.
					numAddedReferences++;
					
					// Set default values for the reference
					status = executeSetcommand(monitor,
										 emfReference, MartPackage.eINSTANCE.getReference_ReferenceType(), 
										 ReferenceType.LEFTOUTER);
					if (status.isOK() == false) {
						return status;
					}

					status = executeSetcommand(monitor,
							emfReference, MartPackage.eINSTANCE.getReference_DependentTableName(), 
							emfReference.getDependent().getName());
					if (status.isOK() == false) {
						return status;
					}
					status = executeSetcommand(monitor, 
							emfReference, MartPackage.eINSTANCE.getReference_DependentTableSchema(), 
							emfReference.getDependent().getSchema());
					if (status.isOK() == false) {
						return status;
					}

					status = executeSetcommand(monitor, 
							emfReference, MartPackage.eINSTANCE.getReference_ParentTableName(),
							emfReference.getParent().getName());
					if (status.isOK() == false) {
						return status;
					}
							
					status = executeSetcommand(monitor, 
							emfReference, MartPackage.eINSTANCE.getReference_ParentTableSchema(),
							emfReference.getParent().getSchema());
					if (status.isOK() == false) {
						return status;
					}

					status = executeSetcommand(monitor, 
										 emfReference, MartPackage.eINSTANCE.getReference_ParentUniqueConstraintName(), 
										 baseForeignKey.getUniqueConstraint().getName());				
					if (status.isOK() == false) {
						return status;
					}

					status = executeSetcommand(monitor, 
							 emfReference, MartPackage.eINSTANCE.getReference_IsRuntimeJoin(), 
							 true);
					if (status.isOK() == false) {
						return status;
					}


					// Columns
					for (Object parentMember : baseUniqueConstraint.getMembers()) {
						Column parentBaseColumn = (Column) parentMember;
						CreateElementCommand ececmd = new CreateElementCommand(new CreateElementRequest(mde.getEditingDomain(), emfReference, MartElementTypes.ParentColumn_4001, MartPackage.eINSTANCE.getReference_ParentColumn()));

						status = executeCreateCommand(monitor, ececmd);
						if (status.isOK() == false) {
							return status;
						}
						add(ececmd);
						status = executeSetcommand(monitor,
								 (ReferenceColumnType) ececmd.getNewElement(),MartPackage.eINSTANCE.getReferenceColumnType_Name(), 
								 parentBaseColumn.getName());
						if (status.isOK() == false) {
							return status;
						}
					}
					for (Object dependentMember : baseForeignKey.getMembers()) {
						Column dependentBaseColumn = (Column) dependentMember;
						CreateElementCommand ececmd = new CreateElementCommand(new CreateElementRequest(mde.getEditingDomain(), emfReference, MartElementTypes.DependentColumn_4002, MartPackage.eINSTANCE.getReference_DependentColumn()));
						status = executeCreateCommand(monitor, ececmd);
						if (status.isOK() == false) {
							return status;
						}
						add(ececmd);
						status = executeSetcommand(monitor,
								(ReferenceColumnType) ececmd.getNewElement(),MartPackage.eINSTANCE.getReferenceColumnType_Name(), 
								 dependentBaseColumn.getName());
						if (status.isOK() == false) {
							return status;
						}
					}
				}
			}
			// One unit per mapped table, whether or not it yielded references.
			mProgressMonitor.worked(1);
		}
		return status;
	}

	/**
	 * This method executes the createCommand within the gui thread.
	 * 
	 * @param createEleCmd
	 * @return A status object indicating the result of the action. 
	 */
	private IStatus executeCreateCommand(IProgressMonitor monitor, final CreateElementCommand createEleCmd) {
		// Run in the UI thread
		StatusRunnable runnable = new StatusRunnable() {
			private IStatus status = null;
			public void run() {
				// The user might have closed the editor in the meantime.
				// Therefore these calls may return null objects, causing a NPE.
				try {
					status = createEleCmd.execute(monitor, null);
				} catch (ExecutionException e) {
					status = ErrorHandler.createStatus(e.getMessage(), e);
				} catch (NullPointerException e) {
					if (mde.getEditorInput() != null)
						throw e;
					// else the editor was closed
					status = Status.OK_STATUS;
				}
			}
			public IStatus getStatus() {
				return status;
			}
		};
		// syncExec blocks the calling thread until the command has run on the UI thread. The
		// command is not added here; callers add it on success.
		Display.getDefault().syncExec(runnable);
		return runnable.getStatus();
	}
	
	/**
	 * Sets one feature through a SetValueCommand on the UI thread and adds the command to the
	 * composite only if it succeeded.
	 */
	private IStatus executeSetcommand(IProgressMonitor monitor, final EObject eObject, final EStructuralFeature eFeature, final Object value) throws ExecutionException {
		SetRequest setRequest = new SetRequest(mde.getEditingDomain(),eObject,eFeature,value);
		final SetValueCommand sCmd = new SetValueCommand(setRequest);
		
		// Run in the UI thread
		StatusRunnable runnable = new StatusRunnable() {
			private IStatus status = null;
			public void run() {
				// The user might have closed the editor in the meantime.
				// Therefore these calls may return null objects, causing a NPE.
				try {
					status = sCmd.execute(monitor, null);
				} catch (ExecutionException e) {
					status = ErrorHandler.createStatus(e.getMessage(), e);
				} catch (NullPointerException e) {
					// A null pointer with the editor still open is rethrown; with the editor
					// closed it counts as OK.
					if (mde.getEditorInput() != null)
						throw e;
					// else the editor was closed
					status = Status.OK_STATUS;
				}
			}
			public IStatus getStatus() {
				return status;
			}
		};
		Display.getDefault().syncExec(runnable);
		
		// add the command to the list of command
		IStatus status = runnable.getStatus();
		if (status.isOK()) {
			add(sCmd);
		}
		
		return status;
	}
	
	
	/**
	 * Command that calls the EMF table to base table mapping recreation
	 * 
	 *
	 */
	private final class CreateEMFtoBaseMappingCommand extends
			AbstractCommand {
		
		CreateEMFtoBaseMappingCommand(String label) {
			super(label);
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			mde.recreateEmfTableToBaseTableMapping();
			return CommandResult.newOKCommandResult();
		}

        /*
         * (non-Javadoc)
         * 
         * @see AbstractCommand#doRedoWithResult
         */
        protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
            throws ExecutionException {
        	return doExecuteWithResult(monitor, info);
        }
        
        /**
         * Undo leaves the mapping untouched; the table commands undone alongside it are what roll
         * the model back.
         */
        protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
            throws ExecutionException {
            return CommandResult.newOKCommandResult();
        }

	}
	
	/**
	 * Command that refreshes the view of the editor.
	 * 
	 *
	 */
	final class RefreshEditorCommand extends AbstractTransactionalCommand {

		RefreshEditorCommand(TransactionalEditingDomain ed, String label) {
			super(ed, label, null);
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
				IAdaptable info) throws ExecutionException {
			MartDiagramUtilities.refreshEditorView((MartEditPart)mde.getDiagramEditPart());
			// Persists the edges after the refresh so that the reference connections are stored in
			// the diagram model.
			mde.getDiagram().persistEdges();
			return CommandResult.newOKCommandResult();
		}

	}
}
