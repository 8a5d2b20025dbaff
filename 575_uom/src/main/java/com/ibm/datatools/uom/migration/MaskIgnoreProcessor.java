package com.ibm.datatools.uom.migration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.internal.pkey.SQLSchemaPKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * Applies mask (rename) and ignore (delete) records to a catalog database model. Every model
 * change goes through runCommand so it runs inside the command framework.
 */
public class MaskIgnoreProcessor extends AbstractMaskIgnoreProcessor {
	
	protected Database database;
	List<MaskRecord> maskList;
	List<IgnoreRecord> ignoreList;
	
	public MaskIgnoreProcessor() {
		super();
		maskList = new ArrayList<MaskRecord>();
		ignoreList = new ArrayList<IgnoreRecord>();
	}
	
	/**
	 * Replaces the empty lists built by the constructor. The lists are kept as given, not copied,
	 * so later changes by the caller show up in applyMask and applyIgnore.
	 */
	public void initialize(List<MaskRecord> masks, List<IgnoreRecord> ignores, Database db) {
		maskList = masks;
		ignoreList = ignores;
		database = db;
	}
	
	/**
	 * Attempts to apply all the mask records to the catalog.  It does so by 
	 * first searching the catalog for the object named in the mask record.  If found, this 
	 * object is renamed in the catalog database to the new name given in the record.
	 */
	public void applyMask() {
		for (Iterator<MaskRecord> maskIter = maskList.iterator(); maskIter.hasNext();) {
			Masks field = null;
			MaskRecord mask = maskIter.next();
			field = mask.getMaskField();
			final String inMask = mask.getInMask();
			final String outMask = mask.getOutMask();
			// A mask field of UNDEFINED, or any value with no case, is skipped without error. A
			// null field throws NullPointerException, since a switch on an enum needs a non-null
			// value.
			switch (field) {
			case SCHEMA:
				applySchemaMask(inMask, outMask);
				break;
			case TABLESPACE:
				applyTablespaceMask(inMask, outMask);
				break;
			case INDEX:
				applyIndexMask(inMask, outMask);
				break;
			case STOGROUP:
				applyStorageGroupMask(inMask, outMask);
				break;
			case CONTAINER:
				applyContainerMask(inMask, outMask);
				break;
			case DATABASE:
				// Only the out value is used, because there is a single root database to rename.
				applyDatabaseMask(outMask);
				break;
			}
		}
	}
	
	/**
	 * Based on the ignore records, grabs all the appropriate objects of each type 
	 * and then deletes them from the catalog database.
	 */
	public void applyIgnore() {
		for (Iterator<IgnoreRecord> ignoreIter = ignoreList.iterator(); ignoreIter.hasNext();) {
			Ignores field = null;
			IgnoreRecord ignore = ignoreIter.next();
			field = ignore.getIgnoreField();
			// Each ignore record deletes every object of its type, however many records name that
			// type. A second record for the same type runs again over what is left.
			switch (field) {
			case BPNAME:
				ignoreBufferPools();
				break;
			case TABLESPACE:
				ignoreTablespaces();
				break;
			case AUTHORIZATION:
				ignoreAuthorizations();
				break;
			case INDEX:
				ignoreIndexes();
				break;
			case SCHEMA:
				ignoreSchemas();
				break;
			case CONTAINER:
				ignoreContainers();
				break;
			case PROCEDURE:
				ignoreProcedures();
				break;
			case UDF:
				ignoreUDFs();
				break;
			case TRIGGER:
				ignoreTriggers();
				break;
			case VIEW:
				ignoreViews();
				break;
			}
		}
	}
	
	/**
	 * Applies a storage group mask to the storage groups within the model <p>
	 * 
	 * This method searches, via {@link #findStorageGroup}, for a storage group given an 
	 * inMask string value that represents the old name.  If a storage group is found, 
	 * its name is set to outMask
	 * 
	 * @param inMask     - a String representing the storage group name to search for
	 * @param outMask    - a String representing the new name to set the storage group
	 */
	private void applyStorageGroupMask(final String inMask, final String outMask) {
		runCommand(new Runnable() {
			public void run() {
				LUWStorageGroup sg = findStorageGroup(inMask);
				if(sg != null){
					sg.setName(outMask);
				}
			}
		});
	}
	
	/**
	 * Applies a schema mask to the schema within the model <p> 
	 * 
	 * This method creates an SQLSchemaPKey object with the schema name(inMask) and 
	 * uses this object to find the schema in the database. If the schema is found 
	 * in the model, it is renamed with outMask.
	 * 
	 * @param inMask   - a string representing the name of the schema to search for
	 * @param outMask  - a string representing the new schema name
	 */
	private void applySchemaMask(final String inMask, final String outMask) {
		
		// The lookup runs outside the command and only the rename is wrapped. When no schema
		// matches, no command is issued at all.
		SQLSchemaPKey inMaskPKey = SQLSchemaPKey.factory(inMask);
		// The cast assumes every schema in the model is a DB2Schema.
		final DB2Schema schema = (DB2Schema) inMaskPKey.find(database);
		
		if(schema != null){
			runCommand(new Runnable() {
				public void run() {
					schema.setName(outMask);
				}
			});
		}
	}
	
	/**
	 * Applies a database mask to the root database element within the model. 
	 * 
	 * No search is needed; the root database is renamed directly.
	 * 
	 * @param outMask  - a string representing the new name to give the database
	 */
	private void applyDatabaseMask(final String outMask) {
		runCommand(new Runnable() {
			public void run() {
				database.setName(outMask);				
			}
		});
	}
	
	/**
	 * Applies an index mask to the indices within the model.
	 * 
	 * This method searches through each of the schema's indices for indices 
	 * whose name matches the inMask parameter.
	 * If found, its name is set to the value of outMask.
	 * 
	 * @param inMask - a string representing the name of the index to search for
	 * @param outMask - a string representing the new name of the index.
	 */
	private void applyIndexMask(String inMask, String outMask) {
		// Unlike the other masks, every matching index in every schema is renamed, each in its own
		// command. Names are compared with equals, so the match is case-sensitive, and an index
		// with a null name throws.
		for (Object schemaObj : database.getSchemas()) {
			DB2Schema s = (DB2Schema) schemaObj;
			for(Object indexObj: s.getIndices()){
				final DB2Index idx = (DB2Index)indexObj;
				if(idx.getName().equals(inMask)){
					runCommand(new Runnable() {
						public void run() {
							idx.setName(outMask);
						}
					});
				}
			}
		}
	}
	
	/**
	 * Applies a tablespace mask to a tablespace object in the model.
	 * 
	 * This method searches for a tablespace by using {@link #findTablespace(String)}, which will 
	 * find it by searching for it using the inMask string.  If found, this objects name attribute
	 * is set to the value of outMask.
	 * 
	 * @param inMask - a string representing the tablespace name to search for
	 * @param outMask - a string represent the new name to give the tablespace object
	 */
	private void applyTablespaceMask(final String inMask, final String outMask) {
		// Unlike the schema mask, the lookup runs inside the command.
		runCommand(new Runnable() {
			public void run() {
				LUWTableSpace tbs = findTablespace(inMask);
				if(tbs != null){
					tbs.setName(outMask);
				}
			}
		});		
	}
	
	/**
	 * Renames the last container whose name matches inMask, across all tablespaces. Nothing
	 * changes when none matches.
	 */
	private void applyContainerMask(final String inMask, final String outMask) {
		runCommand(new Runnable() {
			public void run() {
				LUWDatabaseContainer container = findContainer(inMask);
				if(container != null){
					container.setName(outMask);
				}
			}
		});		
	}
	
	private void ignoreAuthorizations() {
		// findAllAuthid returns a copy, so the deletes never change the collection being iterated.
		for(final AuthorizationIdentifier authorizationID : findAllAuthid()) {
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(authorizationID);
				}
			});
		}
	}
	
	private void ignoreBufferPools() {
		// Iterates over a copy of the buffer pool list, so deleting from the model does not
		// disturb the loop.
		for(final LUWBufferPool bufferPool: findAllBufferPools()) {
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(bufferPool);
				}
			});
		}
	}
	
	private void ignoreContainers() {
		for(final LUWDatabaseContainer container: findAllContainers()){
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(container);
				}
			});
		}
	}

	private void ignoreIndexes() {
		for(final DB2Index index : findAllIndices()) {
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(index);
				}
			});
		}
	}

	private void ignoreProcedures() {
		for(final Procedure procedure : findAllProcedures()){
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(procedure);
				}
			});			
		}
	}

	private void ignoreSchemas() {
		// Only schemas whose names do not start with "SYS" are deleted.
		for(final DB2Schema schema : findUserSchemas()){
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(schema);
				}
			});			
		}
	}

	private void ignoreTablespaces() {
		// Iterates over a copy of the tablespace list, so the deletes are safe against the loop.
		for(final LUWTableSpace tableSpace : findAllTablespaces()) {
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(tableSpace);
				}
			});					
		}
	}

	private void ignoreTriggers() {
		for(final Trigger trigger : findAllTriggers())	{
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(trigger);
				}
			});					
		}
	}

	private void ignoreUDFs() {
		for(final Function udf : findAllUDFs()){
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(udf);
				}
			});					
		}
	}

	private void ignoreViews() {
		for(final ViewTable view : findAllViews()) {
			runCommand(new Runnable() {
				public void run() {
					ModelPrimitives.delete(view);
				}
			});						
		}
	}
	
	/**
	 * Invokes the {@link DataToolsPlugin}'s command manager runCommand method for the Command Framework.  
	 * @param run the work to run as a command
	 */
	private void runCommand(Runnable run) {
		// Every rename and delete in this class passes through here.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(run);	
	}

	/**
	 * Only UDFs in schemas whose names do not start with "SYS" are collected.
	 */
	private List<Function> findAllUDFs() {
		List<Function> udfs = new ArrayList<Function>();
		List<DB2Schema> schemas = findUserSchemas();
		
		for (DB2Schema schema : schemas) {
			for (Object udfObj : schema.getUDFs()) {
				udfs.add((Function) udfObj);
			}
		}
		
		return udfs;
	}

	private List<ViewTable> findAllViews() {
		List<ViewTable> views = new ArrayList<ViewTable>();
		List<DB2Schema> schemas = findUserSchemas();
		
		// Only entries that are ViewTable instances are taken, so base tables stay untouched.
		for (DB2Schema schema : schemas) {
			for (Object tableObj : schema.getTables()) {
				if (tableObj instanceof ViewTable) {
					views.add((ViewTable)tableObj);
				}
			}
		}
		
		return views;
	}

	private List<Trigger> findAllTriggers() {
		List<Trigger> triggers = new ArrayList<Trigger>();
		List<DB2Schema> schemas = findUserSchemas();
		
		for (DB2Schema schema : schemas) {
			for (Object triggerObj : schema.getTriggers()) {
				triggers.add((Trigger) triggerObj);
			}
		}
		
		return triggers;
	}

	private List<Procedure> findAllProcedures() {
		List<Procedure> procedures = new ArrayList<Procedure>();
		List<DB2Schema> schemas = findUserSchemas();
		
		for (DB2Schema schema : schemas) {
			for (Object procedureObj : schema.getProcedures()) {
				procedures.add((Procedure) procedureObj);
			}
		}
		
		return procedures;
	}
	
	/**
	 * No early exit is taken, so when several containers share the name the last one found wins.
	 * Returns null when none matches.
	 */
	public LUWDatabaseContainer findContainer(String value) {
		LUWDatabaseContainer returnContainer = null;

		for (Object tableSpaceObj : ((LUWDatabase) database).getTablespaces()) {
			for (Object containerObj : ((LUWTableSpace) tableSpaceObj).getContainers()) {
				LUWDatabaseContainer container = (LUWDatabaseContainer) containerObj;
				if (container.getName().equals(value)) {
					returnContainer = container;
				}
			}
		}
		return returnContainer;
	}
	
	/**
	 * Aggregates the storage group list and searches for a group with a name matching
	 * the value passed in.  If found, that storage group in the list is returned.
	 * 
	 * @param value - the name to search for
	 * @return the matching storage group, or null if none matches
	 */
	public LUWStorageGroup findStorageGroup(String value){
		// Unlike findTablespace, this returns the first match.
		List<LUWStorageGroup> groups = ((LUWDatabase)database).getStorageGroups();
		for(LUWStorageGroup sg : groups){
			if(sg.getName().equals(value)){
				return sg;
			}
		}
		return null;
	}
	
	/**
	 * Returns the last tablespace with a matching name, or null when none matches.
	 */
	public LUWTableSpace findTablespace(String value) {
		LUWTableSpace returnTableSpace = null;
		for (Object tableSpaceObj : ((LUWDatabase) database).getTablespaces()) {
			LUWTableSpace tableSpace = (LUWTableSpace) tableSpaceObj;
			if (tableSpace.getName().equals(value)) {
				returnTableSpace = tableSpace;
			}
		}
		return returnTableSpace;
	}
	
	public List<LUWTableSpace> findAllTablespaces() {
		return new ArrayList<LUWTableSpace>(((LUWDatabase) database).getTablespaces());
	}


	@SuppressWarnings("unchecked")
	public List<LUWBufferPool> findAllBufferPools() {
		return new ArrayList<LUWBufferPool>(((LUWDatabase) database).getBufferpools());
	}

	/**
	 * Takes indexes from every schema, including those starting with "SYS", unlike the other
	 * findAll methods over schema objects.
	 */
	public List<DB2Index> findAllIndices() {
		List<DB2Index> indices = new ArrayList<DB2Index>();
		List<DB2Schema> schemas = findAllSchemas();
 
		for (DB2Schema schema : schemas) {
			for (Object indexObj : schema.getIndices()) {
				indices.add((DB2Index) indexObj);
			}
		}
		return indices;
	}

	public List<DB2Schema> findAllSchemas() {
		List<DB2Schema> schemas = new ArrayList<DB2Schema>();
		List<DB2Schema> schemaObjs = database.getSchemas();

		for (DB2Schema schema : schemaObjs) {
			schemas.add(schema);
		}
		return schemas;	
	}

	public List<LUWDatabaseContainer> findAllContainers() {
		List<LUWDatabaseContainer> containers = new ArrayList<LUWDatabaseContainer>();
		
		for (LUWTableSpace tableSpace : findAllTablespaces()) {
			for (Object containerObj : tableSpace.getContainers()) {
				containers.add((LUWDatabaseContainer) containerObj);
			}			
		}
		return containers;
	}

	public List<AuthorizationIdentifier> findAllAuthid() {
		return new ArrayList<AuthorizationIdentifier>(database.getAuthorizationIds());
	}
	
	public List<DB2Schema> findUserSchemas() {
		List<DB2Schema> schemas = new ArrayList<DB2Schema>();
		List<DB2Schema> schemaObjs = database.getSchemas();

		for (DB2Schema schema : schemaObjs) {
			// The prefix test is case-sensitive. "SYSIBM" is excluded, while "sysx" and "MYSYS"
			// are kept.
			if (!schema.getName().startsWith("SYS")) {
				schemas.add(schema);
			}
		}
		return schemas;
	}

}
