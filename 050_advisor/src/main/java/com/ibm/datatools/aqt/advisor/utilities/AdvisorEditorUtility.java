/*
 * Fills a mart diagram from an advisor workload and prints explain-based reports for SQL
 * statements. The constructor opens an SQL connection for the editor's database cache and wraps it
 * in an explain utility, which reportQueries drives step by step over a fresh workload.
 * addWorkload first adds each workload table to the canvas, then each valid equality join as a
 * reference. It then marks the fact tables computed by AdvisorModelFunctions and can arrange the
 * diagram, all while the editor is disabled. Reference creation relies on referenceAlreadyExists
 * and getParent/getDependent, which must agree on which side of a join is the parent.
 */
package com.ibm.datatools.aqt.advisor.utilities;

import com.ibm.datatools.aqt.advisor.commands.AdvisorCreateReferenceCommand;
import com.ibm.datatools.aqt.advisor.commands.AdvisorTableCreateCommand;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.Workload;
import com.ibm.datatools.aqt.advisor.model.util.AdvisorExplainUtility;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.FactTableStatus;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeAction;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.eclipse.swt.widgets.Display;

public class AdvisorEditorUtility
{
	/**
	 * Used only by setFactTablesOnMart; this class leaves it null, so it must be set before that
	 * method runs.
	 */
	protected TransactionalEditingDomain domain = null;
	protected MartDiagramEditor diagramEditor = null;

	/**
	 * Read by setFactTablesOnMart and, when diagramEditor is null, by referenceAlreadyExists; this
	 * class leaves it null.
	 */
	protected Mart mart = null;
    protected final AdvisorExplainUtility explainUtility;
    protected final DatabaseCache cache;

	/**
	 * Gets a connection manager for the editor's cache and opens an SQL connection for the cache's
	 * connection profile. Any exception, including a null editor or cache, is rethrown as a
	 * CoreException with AQT00003E, so construction either sets both final fields or throws.
	 */
	public AdvisorEditorUtility(MartDiagramEditor diagramEditor) throws CoreException {
	    
		try {
		    this.diagramEditor = diagramEditor;
		    this.cache = this.diagramEditor.getDbCache();
		    this.explainUtility = new AdvisorExplainUtility(
		            ((DatabaseUtilityFactory) DatabaseUtilityFactory.FACTORY.getInstance(cache))
		                    .getConnectionManager().getSQLConnection(cache.getIConnectionProfile()
		            ));
		} catch (Exception e) {
		    throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00003E, e));
		}
	}
	
	public AdvisorExplainUtility getExplainUtility() {
	    return explainUtility;
	}
	/**
	 * Adds all tables and valid joins from the given workload to the diagram
	 * and marks the fact tables determined for the workload.
	 * 
	 * @param workload
	 * @param progressMonitor
	 * @param arrangeTables - whether or not the tables should be arranged in the diagram.
	 * @throws CoreException 
	 */
	public void addWorkload(Workload workload, IProgressMonitor progressMonitor, boolean arrangeTables) throws CoreException
	{
		// A null workload or table map is a silent no-op; the join list is not checked for null.
		if(workload == null)
			return;
		
		if(workload.getTables() == null)
			return;
		
		//for progress monitor
		int totalElements = workload.getTables().size();
		// Progress budget: tables and joins get up to 45 units each and the final step 6, for 96
		// in all; beginTask is left to the caller.
		int currentElements = 0;
		int lastRatio = 0;

		// The editor is disabled while elements are added and re-enabled on every exit path.
		diagramEditor.setEditorEnabled(false);
		try
		{
		//add all tables
		for(Iterator<Map.Entry<String, Table>> it = workload.getTables().iterator(); it.hasNext(); )
		{
			Map.Entry<String, Table> entry = it.next();
			// Cancelling returns without calling done(); the finally block still re-enables the
			// editor.
			if(progressMonitor.isCanceled())
				return;

			Table table = entry.getValue();
			String tableName = entry.getKey();
			progressMonitor.subTask("Adding table " + tableName);

			// Tables with no base table in the cache, or already in the mart, are skipped inside
			// addTableToCanvas.
			addTableToCanvas(progressMonitor, table, workload);
			
			
			currentElements++;
			// Reports only the growth of the rounded share, so the units add up to exactly 45 when
			// the loop ends; e.g. 4 tables give ratios 11, 22, 33, 45 and worked(11), (11), (11),
			// (12). An empty map never reaches this division.
			int ratio = 45 * currentElements / totalElements;
			int n = ratio - lastRatio;
			progressMonitor.worked(n);
			lastRatio = ratio;
		}
		
		//add joins
		totalElements = workload.getJoins().size();
		// Same 45-unit scheme for joins; with no joins the loop body and its division are skipped.
		currentElements = 0;
		lastRatio = 0;
		for(Iterator<Join> it = workload.getJoins().iterator(); it.hasNext(); )
		{
			Join join = it.next();
			if(progressMonitor.isCanceled())
				return;
			// Invalid joins, self-joins and joins that already have a reference are dropped inside
			// addValidJoinToCanvas.
			addValidJoinToCanvas(progressMonitor, join);
			
			currentElements++;
			int ratio = 45 * currentElements / totalElements;
			int n = ratio - lastRatio;
			progressMonitor.worked(n);
			lastRatio = ratio;
		}
		
			
		//set fact tables
		HashSet<Table> factTables = AdvisorModelFunctions.determineFactTablesForWorkload(workload);
		
		// The fact tables are already computed at this point, so a cancel here skips only the
		// marking and the arrangement.
		if(progressMonitor.isCanceled())
			return;
		
		setFactTables(progressMonitor, factTables);

		if(arrangeTables)
		{
			// The arrangement is queued to the UI thread and may run after this method has
			// returned.
			diagramArrangeAll();
		}
		
		progressMonitor.worked(6);
		progressMonitor.done();
		}
		finally
		{
			// Runs on normal completion, on cancel and on any exception.
			diagramEditor.setEditorEnabled(true);
		}
	}
	
	/**
	 * For each table of the diagram's Mart whose schema and name equal a fact table's, sets
	 * FactTableStatus(true, true) through the editor's editing domain unless it is already a fact
	 * table. A diagram element that is not a Mart leaves everything unchanged, and a fact table
	 * with no counterpart in the mart is ignored.
	 */
	protected void setFactTables(IProgressMonitor progressMonitor, HashSet<Table> factTables)
	{	
		EObject object = this.diagramEditor.getDiagram().getElement();
		System.out.println("\n\nDetermining fact tables for queries:");
		if(object instanceof Mart)
		{
			EList marts = ((Mart) object).getTable();
			for(Iterator<com.ibm.datatools.aqt.martmodel.Table> it = marts.iterator(); it.hasNext(); )
			{
				com.ibm.datatools.aqt.martmodel.Table table = (com.ibm.datatools.aqt.martmodel.Table) it.next();
				for(Iterator<Table> it2 = factTables.iterator(); it2.hasNext(); )
				{
					Table factTable = it2.next();
					if(table.getSchema().equals(factTable.getSchema()) && table.getName().equals(factTable.getName()))
					{
						System.out.print("Fact table: " + factTable.getSchema() + "." + factTable.getName());
						if(!table.getFactTableStatus().isFactTable())
						{
							System.out.println(" must be set explicitly.");
							table.setFactTableStatus(diagramEditor.getEditingDomain(), new FactTableStatus(true, true));
						}
						else
						{
							System.out.println(" is already fact table.");
						}
					}
				}
			}
		}
	}

	/**
	 * Same matching as setFactTables, but it works on the mart field and the domain field instead
	 * of the open diagram, so both must be non-null.
	 */
	protected void setFactTablesOnMart(IProgressMonitor progressMonitor, HashSet<Table> factTables)
	{	
		System.out.println("\n\nDetermining fact tables for queries:");
		EList marts = mart.getTable();
		for(Iterator<com.ibm.datatools.aqt.martmodel.Table> it = marts.iterator(); it.hasNext(); )
		{
			com.ibm.datatools.aqt.martmodel.Table table = (com.ibm.datatools.aqt.martmodel.Table) it.next();
			for(Iterator<Table> it2 = factTables.iterator(); it2.hasNext(); )
			{
				Table factTable = it2.next();
				if(table.getSchema().equals(factTable.getSchema()) && table.getName().equals(factTable.getName()))
				{
					System.out.print("Fact table: " + factTable.getSchema() + "." + factTable.getName());
					if(!table.getFactTableStatus().isFactTable())
					{
						System.out.println(" must be set explicitly.");
						table.setFactTableStatus(domain, new FactTableStatus(true, true));
					}
					else
					{
						System.out.println(" is already fact table.");
					}
				}
			}
		}
	}

    /**
     * Runs the five explain steps in order, each adding to the same new workload, then prints the
     * result to printStream. An SQLException from any step becomes a CoreException, and on that
     * path the monitor never gets done().
     */
    public void reportQueries(String sqlSchema, String[] statements, IProgressMonitor monitor, PrintStream printStream) throws
            CoreException {
        // The task declares 5 units and each of the five steps reports one unit.
        monitor.beginTask("Creating report for queries", 5);
        Workload workload = ModelFactory.eINSTANCE.createWorkload();
        try {
            monitor.subTask("Collecting queries ");
            getExplainUtility().collectQueries(statements, sqlSchema, workload);
            monitor.worked(1);
            monitor.subTask("Collecting explain for queries ");
            getExplainUtility().collectExplainInfo(statements, sqlSchema, workload);
            monitor.worked(1);
            monitor.subTask("Collecting joins ");
            getExplainUtility().fillJoinPredicates(statements, sqlSchema, workload);
            monitor.worked(1);
            monitor.subTask("Collecting unique indexes ");
            getExplainUtility().fillIndexes(workload);
            monitor.worked(1);
            monitor.subTask("Printing report ");
            getExplainUtility().print(workload, printStream);
            monitor.worked(1);
        } catch (SQLException ex) {
            throw new CoreException(ErrorHandler.createStatus("Error while querying explain tables", ex));
        }

        monitor.done();
    }

	
	/**
	 * Adds one reference when the join is valid (type not "F" and only EQUAL predicates), has no
	 * matching reference in the mart yet and joins two different tables; otherwise it returns
	 * without changes.
	 */
	protected void addValidJoinToCanvas(IProgressMonitor monitor, Join join) throws CoreException
	{
		//check if all predicates in the join are of type EQUAL:
		if(!AdvisorModelFunctions.isValidJoin(join))
			return;
		
		//generate parent / dependent information:
		Table parent = AdvisorModelFunctions.getParent(join);
		// The parent is the side with an index on the join columns. Failing that, it follows the
		// direction of another 1:n join between the same tables, then the smaller cardinality,
		// then the smaller hashCode.
		Table dependent = AdvisorModelFunctions.getDependent(join);
		
		//make sure a reference doesn't already exist:
		if(referenceAlreadyExists(join, parent, dependent))
			return;
		
		if(parent == dependent)
		{
			return;
		}		
		
		//add reference to the diagram:
		String cmdName = "<" + parent.getName() + "> - <" + dependent.getName() + ">";
		monitor.subTask("Adding join " + cmdName);
		// The join itself is renamed to the command label, e.g. "<A> - <B>" for parent A and
		// dependent B.
		join.setName(cmdName);
		
		AdvisorCreateReferenceCommand cmd = null;
		
		// An index on either side makes it 1:n, created as Reference_3001 with true. Otherwise a
		// join found in at least one block becomes Reference_3002 with false, and a join in no
		// block is only printed.
		if(AdvisorModelFunctions.is_1_to_n_Join(join))
		{
			cmd = new AdvisorCreateReferenceCommand(new CreateRelationshipRequest(diagramEditor.getEditingDomain(), 
					MartElementTypes.Reference_3001), diagramEditor, cache, join, true);
		}
		else if(join.getBlocks().size() > 0)
		{
			cmd = new AdvisorCreateReferenceCommand(new CreateRelationshipRequest(diagramEditor.getEditingDomain(), 
					MartElementTypes.Reference_3002), diagramEditor, cache, join, false);
		}
		else
		{
			System.out.println("Ignoring join:");
			explainUtility.printJoin(join, System.out);
		}

		try
		{
			// cmd stays null in the printed-only case, so nothing is executed.
			if(cmd!=null) cmd.execute(monitor, null);
		}
		catch (ExecutionException e)
		{
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00001E, e));
		}
	}
	
	/**
	 * Returns true if the mart already has a reference with the same parent and dependent table
	 * (name and schema) and as many parent columns as the join has predicates. Each parent column
	 * must appear on the parent side of some predicate, and each dependent column on the dependent
	 * side. The Mart comes from the diagram when an editor is set, else from the mart field.
	 */
	protected boolean referenceAlreadyExists(Join join, Table parent, Table dependent)
	{
		Mart mymart = null;
		
		//get Mart:
		if(this.diagramEditor != null)
		{
			EObject object = this.diagramEditor.getDiagram().getElement();
			if(!(object instanceof Mart))
				return false;
			mymart = (Mart)object;
		}
		else
			mymart = this.mart;
		
		// swap is true when the parent is the join's left table, so parent columns are compared
		// with predicate left sides; e.g. for A.X = B.Y with A as parent, a reference from A(X) to
		// B(Y) matches.
		boolean swap = AdvisorModelFunctions.parentIsLeftTableOfJoin(join);
		
		for(Iterator<Reference> it = mymart.getReference().iterator(); it.hasNext(); )
		{
			Reference reference = it.next();
			// Without the count check, a reference with fewer columns would match, since each of
			// its columns appears among the predicates.
			if(reference.getParentColumn().size() == join.getPredicates().size() 
					&& reference.getParentTableName().equals(parent.getName()) 
					&& reference.getParentTableSchema().equals(parent.getSchema()) 
					&& reference.getDependentTableName().equals(dependent.getName()) 
					&& reference.getDependentTableSchema().equals(dependent.getSchema()))
			{
				boolean found = true;
				
				//check all parent columns
				LOOP0:
				for(Iterator<ReferenceColumnType> it2 = reference.getParentColumn().iterator(); it2.hasNext(); )
				{
					ReferenceColumnType colType = it2.next();
					boolean foundColumn = false;
					for(Iterator<Predicate> it3 = join.getPredicates().iterator(); it3.hasNext(); )
					{
						Predicate predicate = it3.next();
						String columnName = (swap ? predicate.getLeftSide() : predicate.getRightSide());
						if(colType.getName().equals(columnName))
						{
							foundColumn = true;
							break;
						}
					}
					if(!foundColumn)
					{
						found = false;
						break LOOP0;
					}
				}
				
				// A failed parent-column check moves on to the next reference.
				if(!found)
					continue;
				
				//check all dependent columns
				LOOP0:
				for(Iterator<ReferenceColumnType> it2 = reference.getDependentColumn().iterator(); it2.hasNext(); )
				{
					ReferenceColumnType colType = it2.next();
					boolean foundColumn = false;
					for(Iterator<Predicate> it3 = join.getPredicates().iterator(); it3.hasNext(); )
					{
						Predicate predicate = it3.next();
						String columnName = (swap ? predicate.getRightSide() : predicate.getLeftSide());
						if(colType.getName().equals(columnName))
						{
							foundColumn = true;
							break;
						}
					}
					if(!foundColumn)
					{
						found = false;
						// This break leaves the loop over dependent columns, with the same effect
						// as break LOOP0 above.
						break;
					}
				}
				
				if(found)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Posts the work to the SWT UI thread without waiting: it focuses the diagram viewer, resizes
	 * every table, then runs the arrange-all action. Exceptions inside the runnable or from
	 * posting it are dropped without being reported.
	 */
	protected void diagramArrangeAll()
	{
		try
		{
			Runnable runnable = new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						diagramEditor.getDiagramGraphicalViewer().getControl().setFocus();
						CreateTablesAndReferencesUtility.resizeAllTables(diagramEditor);
						ArrangeAction action = ArrangeAction.createArrangeAllAction(diagramEditor.getEditorSite().getPage());
						action.init();
						action.setup();
						action.run();
					}
					catch (Exception e) {}
				}
			};
			Display.getDefault().asyncExec(runnable);
		}
		catch (Exception e){}
	}
	
	/**
	 * Creates a mart table only when the cache knows a base table of that schema and name and that
	 * base table has no EMF table in this mart yet. A table unknown to the cache or already
	 * present is skipped. A diagram element that is not a Mart raises AQT00001E.
	 */
	protected void addTableToCanvas(IProgressMonitor progressMonitor, Table table, Workload workload) throws CoreException
	{
		BaseTable baseTable = this.cache.getTableWithName(table.getSchema(), table.getName());
		AdvisorTableCreateCommand cmd = null;

		//get Mart:
		Mart mymart = null;
		EObject object = this.diagramEditor.getDiagram().getElement();
		if(this.diagramEditor != null)
		{
			if(!(object instanceof Mart))
				throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00001E));
			mymart = (Mart)object;
			
			if(baseTable != null)
			{
				// Both conditions are needed: a base table may still be mapped to an EMF table
				// that is no longer in this mart, and it is then added again.
				if(!diagramEditor.getEmfTableToBaseTableMapping().hasBaseTable(baseTable) 
						|| !mymart.getTable().contains(diagramEditor.getEmfTableToBaseTableMapping().getTable(baseTable)))
				{
					// The new Table_1001 element is created under the diagram's element and
					// receives the workload's columns.
					cmd = new AdvisorTableCreateCommand(new CreateElementRequest(diagramEditor.getEditingDomain(), 
							diagramEditor.getDiagram().getElement(), MartElementTypes.Table_1001), 
							diagramEditor, cache, table, baseTable, workload.getColumns());
				}
				else
				{
					return;
				}
			}
			else
				return;
		}
		else
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00001E));

		try
		{
			// cmd is non-null here, because each path that leaves it null has already returned or
			// thrown.
			cmd.execute(progressMonitor, null);
		}
		catch (ExecutionException e)
		{
			throw new CoreException(ErrorHandler.createStatus(AqtErrorMessages.AQT00001E, e));
		}
	}	
}
