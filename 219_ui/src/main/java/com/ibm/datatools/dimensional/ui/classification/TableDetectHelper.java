/*
 * Finds fact, dimension and outrigger tables in a database or in one schema, and records them as
 * dimensional usages on the model. Facts are found first by scanning the tables of each target
 * schema. Dimensions are then the tables joined to the facts, and outriggers are the tables joined
 * to dimensions, followed outward round by round. The four public lists are the state these steps
 * share, and each step reads the lists filled before it, so the steps must run in that order.
 * addTableDetectResult turns the lists into one composite command that sets usages, marks fact
 * measures additive and removes usages from tables that were not detected; user-defined marks are
 * kept unless the overwrite preference is on.
 */
package com.ibm.datatools.dimensional.ui.classification;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

@Deprecated
public class TableDetectHelper {
	
	/**
	 * Result lists filled by the generate steps. They are appended to and not cleared, except that
	 * generateDimensionListfromExistingFacts resets the fact and dimension lists.
	 */
	public List<Table> factsList = null;
	public List<Table> dimensionList = null;
	public List<Table> outriggerList = null;
	public List<Table> bridgeList = null;
	
	/**
	 * Thresholds handed to TableAdapter.detectAsFacts; change them through the setters before
	 * detection runs.
	 */
	private int minFKNumber = 2;
	private int minNumericalNumber = 1;
	
	/**
	 * Each constructor sets one of targetDB and targetSchema and a matching scope. The schema
	 * scans prefer targetDB when it is present.
	 */
	private Database targetDB = null;
	private Schema targetSchema = null;
	private int scope = 0;
	
	/**
	 * Read from the preference at construction; when true, usages and measures already marked
	 * user-defined are replaced too.
	 */
	private boolean isOverwrite = false;

	public TableDetectHelper(Database database) {
		this.targetDB = database;
		this.scope = TableAdapter.SCOPE_DB;
		this.factsList = new ArrayList<Table>();
		this.dimensionList = new ArrayList<Table>();
		this.outriggerList = new ArrayList<Table>();
		this.bridgeList = new ArrayList<Table>();
		// check preference value
		
		String overWriteStr = Platform.getPreferencesService().getString("com.ibm.datatools.core.ui", 
				"dimensional_auto_discovery_overwrite", 
				Boolean.toString(false), null);
		// The preference defaults to "false", and Boolean.valueOf yields true only for "true" in
		// any letter case, so any other stored text leaves overwrite off.
		if( ( overWriteStr != null) && ( overWriteStr.length() > 0 )){
			this.isOverwrite = Boolean.valueOf(overWriteStr);
		}
	}
	
	public TableDetectHelper( Schema schema ){
		this.targetSchema = schema;
		this.scope = TableAdapter.SCOPE_SCHEMA;
		this.factsList = new ArrayList<Table>();
		this.dimensionList = new ArrayList<Table>();
		this.outriggerList = new ArrayList<Table>();
		this.bridgeList = new ArrayList<Table>();
		// check preference value
		String overWriteStr = Platform.getPreferencesService().getString("com.ibm.datatools.core.ui", 
				"dimensional_auto_discovery_overwrite", 
				Boolean.toString(false), null);
		if( ( overWriteStr != null) && ( overWriteStr.length() > 0 )){
			this.isOverwrite = Boolean.valueOf(overWriteStr);
		}
	}
	/**
	 * start auto discovery in UI
	 */
	@Deprecated
	public void detectAllInUI(){
    	// Runs the phases in a user-visible background job and checks for cancellation between
    	// them. A cancel before addTableDetectResult executes its command leaves the model
    	// untouched, though the lists stay partly filled.
    	Job interpretJob = new Job(ResourceLoader.TABLE_DETECTING){

			/* (non-Javadoc)
			 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
			 */
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				
				monitor.beginTask(ResourceLoader.TABLE_DETECTING, 100);
				
				if(monitor.isCanceled()){
					return Status.CANCEL_STATUS;
				}
				
				TableDetectHelper.this.generateFactsList();
				
				if(monitor.isCanceled()){
					return Status.CANCEL_STATUS;
				}
				
				// Progress units: 30 here, plus 10 after dimensions, 10 after outriggers and 10
				// inside addTableDetectResult, make 60 of the 100 begun; done() closes the rest.
				monitor.worked(30);
				
				TableDetectHelper.this.generateDimensionList();
				
				if(monitor.isCanceled()){
					return Status.CANCEL_STATUS;
				}
				
				monitor.worked(10);
				
				TableDetectHelper.this.generateOutriggerList();
				
				if(monitor.isCanceled()){
					return Status.CANCEL_STATUS;
				}
				
				monitor.worked(10);
				
				try {
					boolean hasCompleted = TableDetectHelper.this.addTableDetectResult(monitor);
					// false means cancellation was seen after the command was built but before it
					// ran, so nothing was applied.
					if(!hasCompleted){
						return Status.CANCEL_STATUS;
					}
				} catch (ExecutionException e) {
					// String.valueOf turns a null exception message into the text "null" rather
					// than failing.
					monitor.done();
					return new Status(IStatus.ERROR, "com.ibm.datatools.dimensional.ui", 
							String.valueOf(e.getMessage()), e);
				}
				
				monitor.done();
				
				return Status.OK_STATUS;
			}
    		
    	};
    	
    	interpretJob.setUser(true);
        interpretJob.schedule();
        
	}
	
	/**
	 * start auto discovery without a UI job
	 */
	public void detectAll(){
    	
				// Same phases as the job plus generateBridgeList, run on the calling thread with
				// no monitor, so cancellation is never checked and any ExecutionException from the
				// command is dropped.
				TableDetectHelper.this.generateFactsList();
				TableDetectHelper.this.generateDimensionList();
				TableDetectHelper.this.generateOutriggerList();
				TableDetectHelper.this.generateBridgeList();
				
				try {
					TableDetectHelper.this.addTableDetectResult(null);
				} catch (ExecutionException e) {}
	}

	public void setMinFKNumber(int minFKNumber) {
		this.minFKNumber = minFKNumber;
	}

	
	public void setMinNumericalNumber(int minNumericalNumber) {
		this.minNumericalNumber = minNumericalNumber;
	}

	/**
	 * Treats the given tables as the facts and derives only their dimensions. A null or empty
	 * input returns an immutable empty list and leaves the helper's lists unchanged. The outrigger
	 * and bridge lists are not reset here.
	 */
	public List<Table> generateDimensionListfromExistingFacts(List<Table> tablelist){
		if (tablelist == null || tablelist.size() <= 0) {
			return Collections.emptyList();
		}		
		
		if(this.factsList.size() > 0){
			this.factsList.clear();
		}
		
		if(this.dimensionList.size() >0){
			this.dimensionList.clear();
		}
		
		this.factsList.addAll(tablelist);
		
		this.generateDimensionList();
		
		// Returns the live list, so later detection runs of this helper change what the caller holds.
		return this.dimensionList;
	}
	
	/**
	 * Scans the tables of each target schema and keeps those whose adapter accepts them as facts
	 * under the configured key and numeric thresholds.
	 */
	private void generateFactsList(){
		
		List<Schema> schemaList = new ArrayList<Schema>();
		if( targetDB != null){
			schemaList.addAll( targetDB.getSchemas() );
		}else if( targetSchema != null){
			schemaList.add( targetSchema );
		}
		
		Iterator<Schema> schemas = schemaList.iterator();
		while(schemas.hasNext()){
			Schema schema = schemas.next();
			// String.valueOf makes a null schema name "null", so such a schema is scanned rather
			// than throwing; any name beginning with SYS, for example SYSIBM, is skipped.
			if(String.valueOf(schema.getName()).startsWith("SYS")){
				continue;
			}
			Iterator<Table> tables = schema.getTables().iterator();
			while(tables.hasNext()){
				Table table = tables.next();
				TableAdapter tableAdapter = TableAdapter.getInstance(table, this.scope);
				// getInstance may give no adapter for a table, and that table is then not
				// considered.
				if( tableAdapter == null){
					continue;
				}
				if(tableAdapter.detectAsFacts(this.minFKNumber, this.minNumericalNumber)){
					factsList.add(table);
				}
			}
		}
	}
	
	/**
	 * Walks each fact's joins and takes the right-hand table of each join that resolves to a
	 * database table. A table already listed as a fact or dimension is not tested again, so a
	 * dimension shared by two facts is added once.
	 */
	private void generateDimensionList(){
		
		Iterator<Table> factsIt = factsList.iterator();
		while(factsIt.hasNext()){
			Table factsTable = factsIt.next();
			TableAdapter tableAdapter = TableAdapter.getInstance(factsTable, this.scope);
			
			List<TableJoined> tableJoinedList = tableAdapter.getTableJoined();
			if(tableJoinedList != null){
				Iterator dimIt = tableJoinedList.iterator();
				while(dimIt.hasNext()){
					TableJoined tj = (TableJoined)dimIt.next();
					TableReference tr = tj.getTableRefRight();
					if(tr instanceof TableInDatabase){
						Table t = ((TableInDatabase)tr).getDatabaseTable();
						if(!factsList.contains(t) && !dimensionList.contains(t)){
							TableAdapter tAdapter = TableAdapter.getInstance(t, this.scope);
							if(tAdapter.detectAsDimension( t )){
								dimensionList.add(t);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Starts from each dimension's joined tables that pass detectAsOutTrigger, then widens
	 * breadth-first: each round gathers the outrigger candidates joined to the tables found in the
	 * previous round. For example, if dimension D joins O1, O1 joins O2 and O2 joins O3, then O1
	 * is added directly, the first round adds O2, the second adds O3, and the third finds nothing
	 * and ends the loop.
	 */
	public void generateOutriggerList(){
		
		Iterator<Table> dimIt = dimensionList.iterator();
		while(dimIt.hasNext()){
			Table dimTable = dimIt.next();
			TableAdapter tableAdapter = TableAdapter.getInstance(dimTable, this.scope);
			
			List<TableJoined> tableJoinedList = tableAdapter.getTableJoined();
			if(tableJoinedList != null){
				Iterator triggerIt = tableJoinedList.iterator();
				while(triggerIt.hasNext()){
					TableJoined tj = (TableJoined)triggerIt.next();
					TableReference tr = tj.getTableRefRight();
					if(tr instanceof TableInDatabase){
						Table t = ((TableInDatabase)tr).getDatabaseTable();
						// Excluding tables in any list keeps facts and dimensions from being
						// reclassified and lets the walk end, since only unlisted tables can start
						// a new round.
						if(!factsList.contains(t) && !dimensionList.contains(t)
								&& !outriggerList.contains(t)){
							
							TableAdapter tAdapter = TableAdapter.getInstance(t, this.scope);
							if(tAdapter.detectAsOutTrigger( t )){
								outriggerList.add(t);
								List<Table> newOutriggerList = generateOutriggerListRecursion(t);
								while(newOutriggerList.size() > 0){
									List<Table> tempList = new ArrayList<Table>();
									for(Table table : newOutriggerList){
										// Each table is added to outriggerList only after its own
										// neighbours are gathered; a table reached from two
										// tables in the same round is skipped once listed.
										if(outriggerList.contains(table)){
											continue;
										}
										tempList.addAll(generateOutriggerListRecursion(table));
										outriggerList.add(table);
									}
									
									// The next round is whatever the tables just added led to;
									// since tables already in outriggerList are filtered out, the
									// loop stops once a round yields none.
									newOutriggerList.clear();
									newOutriggerList.addAll(tempList);
								}
								
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns, for one table, the right-hand join tables that are not yet in any list and that
	 * detectAsOutTrigger accepts, each once. It looks one join deep and does not call itself.
	 */
	private List<Table> generateOutriggerListRecursion(Table outtriggerTable){
		List<Table> temp = new ArrayList<Table>();
		
		TableAdapter outriggerAdapter = TableAdapter.getInstance(outtriggerTable, this.scope);
		List<TableJoined> tjList = outriggerAdapter.getTableJoined();
		if(tjList != null){
			Iterator tjIt = tjList.iterator();
			while(tjIt.hasNext()){
				TableJoined tj = (TableJoined) tjIt.next();
				TableReference tr = tj.getTableRefRight();
				if(tr instanceof TableInDatabase){
					Table t = ((TableInDatabase)tr).getDatabaseTable();
					
					if(!factsList.contains(t) && !dimensionList.contains(t) 
							&& !outriggerList.contains(t) && !temp.contains(t)){
						
						TableAdapter tAdapter = TableAdapter.getInstance(t, this.scope);
						
						if(tAdapter.detectAsOutTrigger(t)){
							temp.add(t);
						}
					}
				}
			}
		}
		
		return temp;
	}
	
	private void generateBridgeList(){
		// bridge detection is not implemented
	}
	
	/**
	 * Collects every change into one composite command and executes it only at the end, so the
	 * model is updated in a single step. Returns false without executing when the monitor reports
	 * cancellation; monitor may be null.
	 */
	private boolean addTableDetectResult(IProgressMonitor monitor) throws ExecutionException{
		
        DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;
        DataToolsCompositeTransactionalCommand composedCmd =
            new DataToolsCompositeTransactionalCommand(ResourceLoader.DETECT_TABLE);
      
        
		for(Table facts : factsList){
			// Equivalent to "not user-defined or overwrite on": a user-defined fact keeps its mark
			// when overwrite is off and is set again when it is on.
			if(!this.isUserDefined(facts) || (this.isUserDefined(facts) && this.isOverwrite) ){
		        // Each list gets its own usage code: 1 here, 0 for dimensions, 2 for outriggers
		        // and 3 for bridges.
		        IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", facts,
		                1, false);
		        composedCmd.compose(cmd);
		        
				TableAdapter tableAdapter = TableAdapter.getInstance(facts, this.scope);
				List<Column> mrList = tableAdapter.getMeasureList();
				for(Column c : mrList){
					// Reduces to "user-defined and overwrite off", the same protection rule as for
					// tables, applied per measure column. Every other measure of the fact is set
					// additive.
					if(this.isUserDefined(c) && (!this.isUserDefined(c) || !this.isOverwrite)  ){
						continue;
					}
					
					IDataToolsCommand mrcmd = factory.createSetMeasureTypeCommand(ResourceLoader.SET_MEASURE, 
							c, MeasureType.ADDITIVE, false);
					composedCmd.compose(mrcmd);
				}	
			}
		}
		
		for(Table dimension : dimensionList){
			if(!this.isUserDefined(dimension) || (this.isUserDefined(dimension) && this.isOverwrite) ){
		        IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", dimension,
		                0, false);
		        composedCmd.compose(cmd);				
			}

		}
		
		for(Table outrigger : outriggerList){
			if(!this.isUserDefined(outrigger) || (this.isUserDefined(outrigger) && this.isOverwrite) ){
		        IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", outrigger,
		                2, false);
		        composedCmd.compose(cmd);				
			}


		}

		for(Table bridge : bridgeList){
			if(!this.isUserDefined(bridge) || (this.isUserDefined(bridge) && this.isOverwrite) ){
		        IDataToolsCommand cmd = factory.createSetDimensionalUsageCommand("", bridge,
		                3, false);
		        composedCmd.compose(cmd);				
			}

		}

		// remove the usages of tables that were not detected, unless they are user defined and not overwritten
		List<Schema> schemaList = new ArrayList<Schema>();
		// Second pass over the same schemas as generateFactsList: a table in none of the lists
		// loses its dimensional usage, unless it is user-defined and overwrite is off.
		if( targetDB != null){
			schemaList.addAll( targetDB.getSchemas() );
		}else if( targetSchema != null){
			schemaList.add( targetSchema );
		}

		Iterator<Schema> schemas = schemaList.iterator();
		while(schemas.hasNext()){
			Schema schema = schemas.next();
			if(String.valueOf(schema.getName()).startsWith("SYS")){
				continue;
			}
			Iterator<Table> tables = schema.getTables().iterator();
			while (tables.hasNext()) {
				Table table = tables.next();
				if (!factsList.contains(table) && !dimensionList.contains(table)
						&& !outriggerList.contains(table) && !bridgeList.contains(table)
						&& (!this.isUserDefined(table) || (this.isUserDefined(table) 
								&& this.isOverwrite))) {
					IDataToolsCommand cmd = factory.createRemoveDimensionalUsageCommand("", table);
					composedCmd.compose(cmd);
				}
			}
		}
		
		// Checked after building and before executing, so a cancel here discards every queued
		// command.
		if(monitor != null && monitor.isCanceled()){
			return false;
		}
		
		if(monitor != null){
			monitor.worked(10);
		}

        composedCmd.execute(null, null);
        return true;
    }

	/**
	 * Takes the userDefined flag of the first Fact, Dimension, Bridge or Outrigger usage found; a
	 * table with none of these counts as not user-defined.
	 */
	private boolean isUserDefined(Table table){
        List<ObjectExtension> dimObjs = DimensionalHelper.getDimensionalUsages(table);
        
        for(ObjectExtension ext :dimObjs){
        	if(ext instanceof Fact ||  ext instanceof Dimension || 
        				ext instanceof Bridge || ext instanceof Outrigger){
        		return ((Classification)ext).getUserDefined();
        	}
        }
        
        return false;
	}

	/**
	 * A column with no Measure is treated as not user-defined, so its measure type may be set.
	 */
	private boolean isUserDefined(Column column){
		
		Measure measure = DimensionalHelper.getMeasure(column);
        return (measure!=null) ? measure.getUserDefined() : false;
	}

}
