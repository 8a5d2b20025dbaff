/*
 * Runs on a background thread to add base tables, and the joins between them, to a mart diagram,
 * and then marks the given fact tables. run calls run2. run2 drops tables that are already mapped
 * and opens a non-blocking progress dialog. It then disables the editor, creates one mart table
 * per base table, rebuilds the table mapping, creates a reference per join, arranges the diagram
 * and re-enables the editor. Model changes and monitor calls are sent to the UI thread with
 * Display.syncExec, so this thread waits for each. Tables created so far are kept in addedTables,
 * so that a failure or a cancel can delete them and their references through rollback.
 */
package com.ibm.datatools.aqt.informixadvisor.model.logic;

import com.ibm.datatools.aqt.informixadvisor.model.Join;
import com.ibm.datatools.aqt.informixadvisor.model.Table;
import com.ibm.datatools.aqt.martmodel.IsFactTable;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.ReferenceType;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.ReferenceCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.commands.TableCreateCommand;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.Messages;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;

@SuppressWarnings("restriction")
public class AdvisorTableAddingThread extends Thread
{
	/**
	 * The diagram editor whose editing domain, command stack, table mapping and enabled state the
	 * steps of this thread use.
	 */
	protected final MartDiagramEditor mde;
	/**
	 * A private copy of the caller's base tables; run2 removes the ones that are already mapped
	 * from this copy, so the caller's set is not changed.
	 */
	protected final Set<BaseTable> tablesToAdd;
	/**
	 * References created for joins; discardReference removes a reference again when its columns
	 * cannot be filled in.
	 */
	final Set<Reference> addedReferences;
	/**
	 * Each mart table created in run2 is added here right after its creation command runs, so
	 * rollback can delete it together with its references.
	 */
	protected final Set<com.ibm.datatools.aqt.martmodel.Table> addedTables = new HashSet<com.ibm.datatools.aqt.martmodel.Table> (); 
	protected final Point tableLocation;
	/**
	 * Joins to turn into references; the caller's set is kept as given, not copied.
	 */
	final Set<Join> joins;
	/**
	 * Tables to mark as fact tables in run after run2 returns; each is matched to a mart table by
	 * name.
	 */
	final Set<Table> factTables;
	/**
	 * Created in the constructor on the UI thread and set not to block on open, so run2 keeps
	 * running while the dialog shows; it is opened and closed only inside syncExec runnables.
	 */
	protected ProgressMonitorDialog pmd;
	/**
	 * The dialog's monitor; the table loop polls it for cancellation and each stage reports its
	 * progress to it.
	 */
	protected IProgressMonitor monitor;

	/**
	 * Reads the cancellation status of the monitor in the UI thread and rolls back
	 * the added tables if it was cancelled.
	 * Does not mutate the monitor, but a pure read.
	 * 
	 * @return cancellation status
	 */
	private boolean isCancelled()
	{
		// The monitor is read on the UI thread and the value is carried back through the
		// runnable's own field; getStatus and setStatus play no part in this read.
		RunnableWithResult<Boolean> result = new RunnableWithResult<Boolean>()
		{
			boolean canceled;

			public Boolean getResult()
			{
				return canceled;	
			}

			public IStatus getStatus()
			{
				return null;
			}

			public void setStatus(IStatus status)
			{				
			}

			public void run()
			{
				canceled = monitor.isCanceled();
			}

		};
		Display.getDefault().syncExec(result);
		boolean canceled = result.getResult();				
		// On cancel, rollback also re-enables the editor through after(), so callers only need to
		// close the dialog and return.
		if(canceled)
		{
			rollback();			
		}
		return canceled;
	}
	
	private void setCancelled()
	{
		// Marks the monitor cancelled on the UI thread; run2 also calls this from inside the UI
		// runnable that ran a failing table creation.
		Display.getDefault().syncExec(new Runnable() {				
			public void run()
			{
				monitor.setCanceled(true);				
			}
		});
		
	}
	
	/**
	 * Deletes the added tables and all their references in the UI thread.
	 */
	protected void rollback()
	{
		// References are collected from both sides of each added table before anything is deleted,
		// while the tables still list them; the set keeps a reference shared by two added tables
		// only once.
		Set<Object> references = new HashSet<Object>();
		for (com.ibm.datatools.aqt.martmodel.Table table : addedTables)
		{
			references.addAll(table.getReferencesParent());
			references.addAll(table.getReferencesDependent());
		}
		final DeleteCommand deleteReferencesCmd = new DeleteCommand(mde.getEditingDomain(), references);
		final DeleteCommand deleteTablesCmd = new DeleteCommand(mde.getEditingDomain(), addedTables);
		Display.getDefault().syncExec(new Runnable()
		{
			public void run()
			{
				// References are deleted by their own command before the tables are deleted by a
				// second one.
				mde.getEditingDomain().getCommandStack().execute(deleteReferencesCmd);
				mde.getEditingDomain().getCommandStack().execute(deleteTablesCmd);								
			}
		});
		
		// Re-enables the editor, because every rollback ends the adding work.
		after();
	}
	

	/**
	 * Overriding is allowed to cover derived classes with similar needs.
	 */
	protected void before()
	{
		// Keeps the user from editing the diagram while tables and references are added; after()
		// undoes this.
		mde.setEditorEnabled(false);
	}
	
	/**
	 * Overriding is allowed to cover derived classes with similar needs.
	 */
	protected void after()
	{
		mde.setEditorEnabled(true);
	}

	/**
	 * Tries to start a new task in the monitor. Is robust against being called from within UI thread context.
	 * 
	 * @param taskName
	 * @param totalWorkUnits
	 */
	private void startNewTask(final String taskName, final int totalWorkUnits)
	{
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				monitor.beginTask(taskName, totalWorkUnits);
			}			
		});		
	}

	/**
	 * Tries to report progress to the monitor. Is robust against being called from within UI thread context.
	 * 
	 * @param workUnits
	 */
	private void updateWorked(final int workUnits)
	{
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				monitor.worked(workUnits);
			}								
		});
	}

	/**
	 * Tries to finish a task. Is robust against being called from within UI thread context.
	 */
	private void finishTask()
	{
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				monitor.done();
			}			
		});
	}
	
	/**
	 * Finishes the monitor and closes the progress dialog in the UI thread.
	 */
	private void closeDialog()
	{
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				monitor.done();
				pmd.close();
			}
		});
	}

	/**
	 * Creates the mart tables for the base tables to add, then the references for the joins,
	 * and arranges the tables in the diagram, showing the progress in a dialog.
	 */
	public void run2()
	{
		// skip base tables that already have a table in the mart
		tablesToAdd.removeAll(mde.getEmfTableToBaseTableMapping().getAllBaseTables());

		// The dialog was set not to block on open, so this returns at once and the thread goes on
		// with the work.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				pmd.open();
			}
		});

			before();
			// One work unit per table still to add, and the loop reports one unit per table
			// created. Example: five tables given, two of them already mapped, gives a total of
			// three.
			startNewTask(Messages.TableAddingThread_ADDING_TABLES, tablesToAdd.size());

			// create a model table instance for each sql table
			for (final BaseTable sqlTable : tablesToAdd)
			{
				// use a table creation command, bring it to execution and inspect the
				// new table that it creates afterwards to fill in data from
				// the sql table
				final CreateElementRequest request =
				  new CreateElementRequest(mde.getEditingDomain(),
					mde.getDiagram().getElement(), MartElementTypes.Table_1001);
				// The request targets the diagram's mart element, so each new table is created
				// under that mart.
				final TableCreateCommand tcc = new TableCreateCommand(request);
				
				// runs the table creation in the UI thread
				Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
						// A failing execution is logged and marks the monitor cancelled; the null
						// check below then ends the run.
						try
						{
							tcc.execute(new NullProgressMonitor(), null);
						}
						catch (ExecutionException e)
						{
							ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
							setCancelled();
						}
					}

				});
				// No new element means creation failed: tables made in earlier passes are deleted,
				// the dialog is closed, and run2 stops without creating references.
				if (tcc.getNewElement() == null) {
					setCancelled();
					rollback();
					closeDialog();
					return;
				}

				com.ibm.datatools.aqt.martmodel.Table tableWhoseDataIsFilledIn = (com.ibm.datatools.aqt.martmodel.Table) tcc
					.getNewElement();
				// Added before the cancel check so that a rollback also removes this just-created
				// table.
				addedTables.add(tableWhoseDataIsFilledIn);	  

				// A cancel found here has already rolled back all added tables and re-enabled the
				// editor inside isCancelled.
				if (isCancelled())
				{					
					closeDialog();
					return;
				}
				
				// Copies the base table's data into the new mart table; this call runs on this
				// thread, not through syncExec.
				CreateTablesAndReferencesUtility.fillEmfTableWithDataFromBaseTable(mde, tableWhoseDataIsFilledIn, sqlTable, null);
				
				updateWorked(1);
			}
			finishTask();

			// rebuild the table mapping so that it contains the new tables, then add the references
			mde.recreateEmfTableToBaseTableMapping();
			// The total is the number of all mapped tables, both new and already present.
			startNewTask(Messages.TableAddingThread_CREATING_REFERENCES, mde.getEmfTableToBaseTableMapping().getAllTables().size());
			
			// A failing join, such as an unmatched parent column, is logged and skipped.
			// The remaining joins and steps still run.
			try
			{
				// Join lookups go through the mapping rebuilt above, so references can only join
				// tables that the mapping contains.
				createReferencesForAddedEmfTables();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finishTask();

			startNewTask(Messages.TableAddingThread_ARRANGING_TABLES, 1);
			MartDiagramUtilities.refreshEditorView((MartEditPart) mde.getDiagramEditPart());
			
			// Arranging, the last progress step and closing the dialog run in one UI runnable, so
			// the dialog closes only after the layout is done.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {  
					CreateTablesAndReferencesUtility.arrangeAllTables(mde);
					monitor.worked(1);
					monitor.done();					
					pmd.close();  
				}			
			});
			// Re-enables the editor on this normal path; the failure and cancel paths do it in
			// rollback.
			after();
			final Mart mart = (Mart)mde.getDiagram().getElement();		

			// Calls fireMartSizeChanged on the UI thread once all tables and references exist and
			// the editor is enabled again.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					mart.fireMartSizeChanged();
				}			
			});			
	}

	/**
	 * Builds the progress dialog on the UI thread, parented to the current display's active shell;
	 * the dialog is cancelable and is opened later in run2.
	 */
	public AdvisorTableAddingThread(MartDiagramEditor mde, Set<BaseTable> sqlTables,
			Point tableLocation, Set<Join> joins, Set<Table> factTables)
	{
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				pmd = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
				pmd.setBlockOnOpen(false);			
				pmd.setCancelable(true);
				monitor = pmd.getProgressMonitor();		
			}			
		});


		this.tablesToAdd = new HashSet<BaseTable>();
		this.tablesToAdd.addAll(sqlTables);
		this.mde = mde;
		this.tableLocation = tableLocation;
		this.joins = joins;
		this.addedReferences = new HashSet<Reference>();
		this.factTables = factTables;
	}
	
	/**
	 * Adds tables and references through run2, then sets IsFactTable to TRUE on each fact table
	 * that has a mart table with the same name, as one compound command on the UI thread; this
	 * part also runs when run2 returned early.
	 */
	@Override
	public void run()
	{		
		run2();
		
		CompoundCommand cc = new CompoundCommand();
		for (Table t : factTables){			
			com.ibm.datatools.aqt.martmodel.Table table = getMartmodelTable(t);
			if(table == null){
				continue;
			}
			SetCommand setCommand = new SetCommand(mde.getEditingDomain(), table, 
					MartPackage.eINSTANCE.getTable_IsFactTable(),IsFactTable.TRUE	);
			cc.append(setCommand);		    							
		}
		
		Display.getDefault().syncExec(new Runnable()
		{
			public void run()
			{
				AdvisorTableAddingThread.this.mde.getEditingDomain().getCommandStack().execute(cc);				
			}
		});
		
	}

	/**
	 * Joins are processed in the iteration order of the set, and each one creates at most one
	 * reference.
	 */
	public void createReferencesForAddedEmfTables() 
	{		
		for (Join join : joins)
		{
			try
			{
				createReference(join);
			}
			catch (RuntimeException e)
			{
				ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
			}
		}
	}
	
	/**
	 * Creates one reference by a first command, then fills it by a second, compound command; a
	 * missing column deletes the created reference and throws before the compound command runs.
	 */
	protected void createReference(Join join){
		
		TransactionalEditingDomain ted = this.mde.getEditingDomain();
		// The join's parent is the inner side and its child the outer side; both are found among
		// the mapped mart tables by case-insensitive name.
		com.ibm.datatools.aqt.martmodel.Table innerTable = getMartmodelTable(join.getParent());
    	com.ibm.datatools.aqt.martmodel.Table outerTable = getMartmodelTable(join.getChild());
    	
    	BaseTable innerBTable = mde.getEmfTableToBaseTableMapping().getBaseTable(innerTable);
    	BaseTable outerBTable = mde.getEmfTableToBaseTableMapping().getBaseTable(outerTable);
    	
    	// A join whose two tables are not both mapped to base tables is skipped silently, without
    	// creating a reference.
    	if (innerTable == null || outerTable == null
    		|| innerBTable == null || outerBTable == null){//avoid null reference
    		return;    		
    	}
    	
    	CreateRelationshipRequest request = new CreateRelationshipRequest(
    			ted, MartElementTypes.Reference_3001);
    	
    	final ReferenceCreateCommand refCreateCommand = 
        	new ReferenceCreateCommand(request, innerTable, outerTable);
    	
    	Display.getDefault().syncExec(new Runnable() { 
            public void run() { 
                try { 
                    refCreateCommand.execute(new NullProgressMonitor(), null); 
                } catch (ExecutionException e) { 
                	 ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
                } 
            } 
        }); 
    	
    	// If the command yielded no reference, this join is left without one and no further
    	// commands run for it.
    	Reference ref = (Reference)refCreateCommand.getNewElement();
    	if (ref == null)
    		return;
    	this.addedReferences.add(ref);

		// the created reference comes with no columns associated; they are
		// added below from the join's column pairs
	
    	CompoundCommand cc = new CompoundCommand();
		// All following changes go into one compound command executed at the end, so they reach
		// the command stack as a single entry.
		MartPackage pkg = MartPackage.eINSTANCE;
		SetCommand sc = new SetCommand(ted, ref, 
				pkg.getReference_ReferenceType(), ReferenceType.LEFTOUTER);
		cc.append(sc);

		// Names and schemas are copied from the tables that the new reference already points to.
		sc = new SetCommand(ted, ref,
			pkg.getReference_DependentTableName(), ref.getDependent()
				.getName());
		cc.append(sc);

		sc = new SetCommand(ted, ref,
			pkg.getReference_DependentTableSchema(), ref.getDependent()
				.getSchema());
		cc.append(sc);

		sc = new SetCommand(ted, ref,
			pkg.getReference_ParentTableName(), ref.getParent()
				.getName());
		cc.append(sc);

		sc = new SetCommand(ted, ref,
			pkg.getReference_ParentTableSchema(), ref.getParent()
				.getSchema());
		cc.append(sc);

		
		// The live column lists of the reference; the AddCommands below append to them only when
		// the compound command executes.
		EList<ReferenceColumnType> parColumnReferences = ref.getParentColumn();
		EList<ReferenceColumnType> depColumnReferences = ref.getDependentColumn();
		final TransactionalEditingDomain editingDomain = this.mde.getEditingDomain();
 	
		sc = new SetCommand(editingDomain, ref, 
				MartPackage.eINSTANCE.getReference_IsRuntimeJoin(), Boolean.TRUE);
		cc.append(sc);
	
		// For each column pair, a parent entry and a dependent entry are built, each named after
		// the base table's own column, so the stored name keeps the base table's case.
		for (Iterator<Join.ColumnPair> i = join.getColumns()
				.iterator(); i.hasNext();) {
			Join.ColumnPair columnPair = i.next();

			ReferenceColumnType parentReferenceColumn = MartFactory.eINSTANCE
					.createReferenceColumnType();

			// Column names are matched case-insensitively. A missing column discards the reference
			// and throws, so this join is skipped.
			Column parentColumn = getBaseTableCol(innerBTable, columnPair.getParentCol());   
			
			if (parentColumn == null) {
				discardReference(ref);
				throw new RuntimeException(
						"Could not find a matching column for column '"
								+ columnPair.getParentCol().getName()
								+ "' in table '" + innerBTable.getName() + "'.");
			}
			
			// Sets the name on the new entry, which is not yet contained anywhere; the next
			// command in the same compound adds it to the list.
			sc = new SetCommand(editingDomain, parentReferenceColumn, 
				MartPackage.eINSTANCE.getReferenceColumnType_Name(), parentColumn.getName()); 
			
			cc.append(sc);
			cc.append(new AddCommand(editingDomain, parColumnReferences,parentReferenceColumn));

			ReferenceColumnType depReferenceColumn = MartFactory.eINSTANCE
				.createReferenceColumnType();

			Column depColumn = getBaseTableCol(outerBTable, columnPair.getChildCol());      			
			if (depColumn == null) {
				discardReference(ref);
				throw new RuntimeException(
						"Could not find a matching column for column '"
								+ columnPair.getChildCol().getName()
								+ "' in table '" + outerBTable.getName() + "'.");
			}
			sc = new SetCommand(editingDomain, depReferenceColumn, 
					MartPackage.eINSTANCE.getReferenceColumnType_Name(), depColumn.getName());       	

			cc.append(sc);
			cc.append(new AddCommand(editingDomain, depColumnReferences,depReferenceColumn));
		}
		
		// A unique constraint that the parent columns exactly cover gives its name; otherwise the
		// parent cardinality becomes N.
		String fullyQualifiedUCNameForColList = getUCNameForColumnList(innerBTable, join.getColumns());
		
		if (fullyQualifiedUCNameForColList != null){			
			sc = new SetCommand(editingDomain, ref,
					pkg.getReference_ParentUniqueConstraintName(),fullyQualifiedUCNameForColList);			
		}
		else{
			sc = new SetCommand(editingDomain, ref,
					pkg.getReference_ParentCardinality(), ParentCardinality.N); 
		}
		
		cc.append(sc);	

		// Executed on the UI thread only after every column was found, because an exception thrown
		// above leaves this command unexecuted.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				editingDomain.getCommandStack().execute(cc);			
			}				
		});
	}
	
	/**
	 * Returns the first column of the base table whose name equals the given column's name after
	 * toLowerCase on both, or null when none does. Example: CUST_ID matches cust_id.
	 */
	protected Column getBaseTableCol(BaseTable table, 
			com.ibm.datatools.aqt.informixadvisor.model.Column aqtColumn){
		for (Object o : table.getColumns()) {
			Column col = (Column) o;
			if (col.getName().toLowerCase().equals(aqtColumn.getName().toLowerCase()))
				return col;
		}
		return null;
	}
	/**
	 * Removes a reference whose properties could not be filled in.
	 */
	private void discardReference(Reference ref)
	{
		// Dropped from addedReferences first, then deleted from the model by its own command on
		// the UI thread.
		addedReferences.remove(ref);
		final DeleteCommand deleteCmd = new DeleteCommand(mde.getEditingDomain(), Collections.singleton(ref));
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				mde.getEditingDomain().getCommandStack().execute(deleteCmd);
			}
		});
	}

	/**
	 * Returns the name of the single unique constraint or primary key whose members are exactly
	 * the pairs' parent columns, matched by case-insensitive name, else null. Example: primary key
	 * (A, B) with pairs on A and B gives the key's name; pairs on A alone give null; an empty set
	 * of pairs gives null.
	 */
	protected String getUCNameForColumnList(BaseTable table, Set<Join.ColumnPair> colPairs)
	{
		// The primary key joins the other unique constraints so it is checked the same way; the
		// set holds it only once if it is already among them.
		final Set<UniqueConstraint> ucSet = new HashSet<UniqueConstraint>();
		ucSet.addAll(table.getUniqueConstraints());		
		if (table.getPrimaryKey() != null)
		{
			ucSet.add(table.getPrimaryKey());
		}
		
		UniqueConstraint foundUc = null;
	
		for (Join.ColumnPair colPair : colPairs) 
		{
			String colName = colPair.getParentCol().getName();
			boolean foundUCfcontainingThisCol = false;
			for(UniqueConstraint uc : ucSet)
			{
				for(Iterator it = uc.getMembers().iterator(); it.hasNext();)
				{				
					Column column = (Column)it.next();				
					if (column.getName().toLowerCase().equals(colName.toLowerCase())){					
						// The first constraint found to contain a parent column is kept; a column
						// found in any other constraint ends the search with null, even when that
						// column lies in both.
						if (foundUc != null && foundUc != uc)
						{
							return null;// the columns belong to different UCs/PKs
						}
						if (foundUc == null){
							foundUc = uc;							
						}		
						foundUCfcontainingThisCol = true;
					}
				}
			}
			
			// Every parent column must lie in some constraint; a column that lies in none gives
			// null.
			if (!foundUCfcontainingThisCol)
			{
				return null;
			}
		}
		
		// Membership alone is not enough: the constraint must have as many members as there are
		// pairs, so a join on part of a key gives null.
		if(foundUc != null && foundUc.getMembers().size() ==  colPairs.size()){
			return foundUc.getName();
		}
		
		return null;
	}
	
	/**
	 * Searches only the current mapping, so a table created after the last mapping rebuild is not
	 * found; the first mart table whose name matches the tabname ignoring case wins.
	 */
	protected com.ibm.datatools.aqt.martmodel.Table getMartmodelTable(Table aqtTable){		
		for (com.ibm.datatools.aqt.martmodel.Table t : mde.getEmfTableToBaseTableMapping().getAllTables()){
			if (t.getName().toLowerCase().equals(aqtTable.getTabname().toLowerCase()))
				return t;
		}
		return null;
	}	
}
