/*
 * Compares objects picked from a source database with their counterparts on a target connection
 * and records the differences as user changes in the active LUW change plan. makeSmallSourceModel
 * fixes the source side. processMasksIgnores applies masks and ignores and loads a small target
 * model from the connection. prepareForCompare clones that target and filters system objects.
 * performMigration diffs the loaded target against the clone, turns the diffs into change-plan
 * entries through MergeHandler and applies the delta to the target database.
 * updateTableViewerAfterMigrate then rebinds CREATE changes and annotates them, and cleanUp
 * deletes the workspace model files.
 */
package com.ibm.datatools.uom.migration;

import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.changeplan.service.IChangePlanListener;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.FileHelper;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWChange;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWTablespaceChange;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.datatools.ddl.service.util.luw.LuwServices;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.delta.Diff;
import com.ibm.dbtools.cme.delta.DiffAlter;
import com.ibm.dbtools.cme.delta.DiffAlterAddReference;
import com.ibm.dbtools.cme.delta.DiffAlterReference;
import com.ibm.dbtools.cme.delta.DiffCreate;
import com.ibm.dbtools.cme.delta.DiffDrop;
import com.ibm.dbtools.cme.delta.DiffNumericIncrease;
import com.ibm.dbtools.cme.delta.DiffVisitor;
import com.ibm.dbtools.cme.delta.SmallModelDeltaImpl;
import com.ibm.dbtools.cme.sql.internal.exception.SemanticAnalysisException;
import com.ibm.dbtools.cme.util.CMEModelLoader;
import com.ibm.dbtools.cme.util.FullLoader;
import com.ibm.dbtools.cme.util.Utility;
import com.ibm.dbtools.sql.internal.pkey.SQLColumnPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLDataTypePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLPrivilegePKey;
import com.ibm.dbtools.sql.internal.pkey.SQLValueExpressionPKey;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * One instance carries the models and change maps of one migration run across these calls, so the
 * calls share state and must run in the order the overview gives.
 */
public class ModelHelper
{

	/**
	 * Any object name that starts with this prefix, in any letter case, is kept out of the change
	 * plan; SYSIBM must match an index's schema name exactly.
	 */
	private static final String SYS = "SYS";
	private static final String SYSIBM = "SYSIBM";
    /**
     * identify turns a model object into a PKey, and find resolves a PKey back to an object inside
     * a given database; keys are compared across the different models this way.
     */
    private final static PKeyProvider pkp = DDLServicePlugin.getPKeyProvider();
	private final MigrationContext migrationContext;
	private final List<UserChange> changesToAdd;
	/**
	 * Filled by MergeHandler during accept and cleared at the start of each accept; each visit
	 * returns early when its key is present, so the first diff for a key wins.
	 */
	private final Map<PKey, ChangeData> changesToConsider;
	/**
	 * The database the user picked; sourceModel is either a small copy of it or this same object.
	 */
	private Database source = null;
	private Database sourceModel;
	private Database targetModel;
	/**
	 * The diff side of the compare: the delta runs from targetModel to this clone and is then
	 * applied to the real target database.
	 */
	private Database targetModelCloned;

	/**
	 * Workspace-relative paths of the model files that cleanUp deletes when set.
	 */
	private IPath sourceModelPath = null;
	private IPath targetModelPath = null;

	public ModelHelper(MigrationContext migrationContext)
	{
		this.migrationContext = migrationContext;
		this.changesToAdd = new ArrayList<UserChange>();
		this.changesToConsider = new HashMap<PKey, ChangeData>();
	}

	/*
	 * Release any model resources required during processing
	 */
	public void cleanUp()
	{
		// Only source and sourceModel are cleared here; targetModel and targetModelCloned keep
		// their values.
		if (sourceModelPath != null)
			deleteFile(ResourcesPlugin.getWorkspace().getRoot().getFile(sourceModelPath));
		if (targetModelPath != null)
			deleteFile(ResourcesPlugin.getWorkspace().getRoot().getFile(targetModelPath));
		
		sourceModel = null;
    	source = null; 

	}

	public Database getSourceDatabase()
	{
		return source;
	}

	public void setSourceDatabase(Database db)
	{
		source = db;
	}

	public Database getTargetDatabase()
	{
		return migrationContext.getTargetDatabase();
	}

	public Database getSourceModel()
	{
		return sourceModel;
	}

	public Database getTargetModel()
	{
		return targetModel;
	}

	public Database getTargetModelCloned()
	{
		return targetModelCloned;
	}

	public void makeSmallSourceModel(Collection<EObject> objects)
	{
		// Only catalog-backed sources are copied into a small model file; any other database is
		// used directly as sourceModel.
		if (source instanceof ICatalogObject)
		{
			// create a source model for small comparison
			String uniqueName = new StringBuilder("CompareMigrate_").append(System.currentTimeMillis()).append(".dbm").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			IProject x = null;
			try
			{
				x = FileHelper.createAndOpenProject(this.migrationContext.getActiveChangePlan());
			}
			catch (CoreException e)
			{
			    DDLServicePlugin.log(e);
			}

			// Without a project, sourceModel and sourceModelPath keep their previous values, which
			// are null on a first call.
			if (x == null)
				return;

			IPath containerPath = new Path(x.getName()).makeAbsolute();

			sourceModelPath = containerPath.append(uniqueName);

			// toArray into SQLObject[] throws ArrayStoreException if any element is not an
			// SQLObject, so callers must pass SQL objects only.
			SQLObject[] sources = objects.toArray(new SQLObject[objects.size()]);
			sourceModel = Utility.makeSmallModel(source, sourceModelPath, sources, null, new NullProgressMonitor());

		}
		else
		{
		    // sourceModel is connection
			sourceModel = source;
		}

	}

	public void prepareForCompare(IProgressMonitor p_monitor)
	{
		// The fixed name gives the same target path on every call.
		String uniqueName = "COMPARE_TARGET.dbm"; //$NON-NLS-1$

		if (p_monitor == null)
			p_monitor = new NullProgressMonitor();

		// The 1000 units are shared: this method reports 51 of them, and processMasksIgnores
		// reports 950 more (50 + 50 + 850) when handed the same monitor.
		p_monitor.beginTask(IAManager.MigrateObjectsWizard_InitializeCompare_Progress, 1000);

		IProject p = null;

		try
		{
			p = FileHelper.createAndOpenProject(migrationContext.getActiveChangePlan());
		}
		catch (CoreException e)
		{
			e.printStackTrace();
		}

		// On failure this returns before cloning, so targetModelCloned keeps its previous value.
		if (p == null)
			return;

		IPath containerPath = new Path(p.getName()).makeAbsolute();

		targetModelPath = containerPath.append(uniqueName);

		p_monitor.worked(50);

		// clone the target objects because they will be modified for the compare
		targetModelCloned = ModelUtility.cloneDatabase(targetModel);

		// The source and the clone are filtered alike, while the uncloned targetModel stays as
		// loaded and serves as the other side of the delta.
		SystemUtility.excludeSystemGeneratedObject(sourceModel);
		SystemUtility.excludeSystemGeneratedObject(targetModelCloned);

		p_monitor.worked(1);

	}

	public void processMasksIgnores(IProgressMonitor p_monitor, List<MaskRecord> maskList, List<IgnoreRecord> ignoreList,
			ConnectionInfo connInfo)
	{

		// One processor is reused: it is initialized on the source, then re-initialized on the
		// target once that has been loaded.
		MaskIgnoreProcessor maskIgnoreProcessor = new MaskIgnoreProcessor();

		maskIgnoreProcessor.initialize(maskList, ignoreList, sourceModel);

		// Masks are applied to the source only; ignores are applied to both models.
		if (maskList.size() > 0)
			maskIgnoreProcessor.applyMask();

		if (ignoreList.size() > 0)
			maskIgnoreProcessor.applyIgnore();

		p_monitor.worked(50);

		// create small connection model
		targetModel = makeSmallTargetModel(p_monitor, connInfo);

		// The target model is loaded after the source is masked, so its contents reflect the
		// masked source.
		maskIgnoreProcessor.initialize(maskList, ignoreList, targetModel);

		if (ignoreList.size() > 0)
			maskIgnoreProcessor.applyIgnore();

	}

	public void performMigration()
	{
		// The cast requires changeManager to return a SmallModelDeltaImpl; any other delta type
		// throws ClassCastException.
		SmallModelDeltaImpl delta = (SmallModelDeltaImpl) migrationContext.changeManager().toSmallModelDelta(targetModel,
				targetModelCloned);
		List<Diff> diffs = delta.getDiffs();
		// Change-plan entries are built from the diffs before the delta is applied, so objects are
		// looked up in their pre-apply state.
		createUserChanges(diffs, targetModelCloned);
		// migrate
		Database targetSide = getTargetDatabase();
		// Applies the delta to the live target database rather than to either compared model.
		delta.apply(targetModelCloned, targetSide);
	}	


	
	/**
	 * Visits each diff with a MergeHandler that resolves objects in smallCatalogModel, filters the
	 * recorded objects, builds UserChanges and adds them to the plan; a null list returns early
	 * and leaves changesToAdd from the previous run.
	 */
	public void createUserChanges(List<Diff> appliedToModel, Database smallCatalogModel)
	{

		// appliedToModel is the smallModel with user selected objects
		// applied. Merge this model into the changePlan's smallCatalogModel.
		List<Diff> differences = appliedToModel;
		if (differences == null)
		{
			return;
		}
		accept(differences, new MergeHandler(smallCatalogModel));

		// Cleared so that updateTableViewerAfterMigrate sees only this run's changes.
		changesToAdd.clear();
		// changesToConsider is a HashMap, so changes reach the plan in hash order rather than in
		// diff order.
		for (ChangeData changeData : changesToConsider.values())
		{
			EObject changedObject = changeData.getChangedObject();
			if (shouldAddChangeToChangePlan(changedObject))
			{
				UserChange userChange = buildUserChange(changedObject);
				if (userChange != null)
				{
				    changesToAdd.add(userChange);
				}
			}
		}
		for (UserChange change : changesToAdd)
		{
            addUserChangeToChangePlan(change);
		}

	}

	/**
	 * A data type is climbed to its container and an index member to its index before the checks
	 * run; the cast throws ClassCastException if that container is not an SQLObject.
	 */
	private boolean shouldAddChangeToChangePlan(EObject sqlObject)
	{

		if (sqlObject instanceof SQLDataType)
			sqlObject = (SQLObject) sqlObject.eContainer();
		
		if (sqlObject instanceof IndexMember)
			sqlObject = (SQLObject) ((IndexMember) sqlObject).eContainer();

		// Unsupported types, users and primary keys are never added, whatever their name.
		if (!LuwServices.isSupportedType(sqlObject) 
				|| sqlObject instanceof User 
				|| sqlObject instanceof PrimaryKey) {
			return false;
		}
		if (sqlObject instanceof Column && isColumnOfCatalogAlias((Column) sqlObject))
		{
			return false;
		}
		String objName = ""; //$NON-NLS-1$
		if (sqlObject instanceof SQLObject)
		{
			objName = ((SQLObject) sqlObject).getName();
			if (objName == null)
			{
                return false;
			}
			else if (objName.toUpperCase().startsWith(SYS))
			{
			    return false;
			}
			else if (sqlObject instanceof Index)
			{
				if (isSystemIndex((Index) sqlObject))
				{
					return false;
				}
			}
			else if (sqlObject instanceof LUWTableSpace)
			{
				if (LUWTablespaceChange.isDefaultOrSystemTablespace(objName))
				{
					return false;
				}
			}
			else if (sqlObject instanceof LUWPartitionGroup)
			{
				if (LUWChange.getDefaultPartitionGroup().equals(objName))
				{
					return false;
				}
			}
		}
		else
		{
			// An object that is not an SQLObject has no name to check and is rejected.
			return false;
		}
		return true;

	
	}
	
    /**
     * Matches on the runtime class name of the container, so any container whose implementation
     * class name ends in LUWCatalogAlias counts.
     */
    private boolean isColumnOfCatalogAlias(Column sqlObject) {
    	String CATALOGALIAS = "LUWCatalogAlias"; //$NON-NLS-1$
        if (sqlObject.eContainer() != null &&
                sqlObject.eContainer().getClass().getName().endsWith(CATALOGALIAS)) {
            return true;
        }
        return false;
    }

	private boolean isSystemIndex(Index index) {
	    if (index.getSchema() != null && SYSIBM.equals(index.getSchema().getName())) {
	        return true;
	    }
	    return false;
	}

	/**
	 * Expects the key of obj to be present in changesToConsider, because changeData is read
	 * without a null check; the stored type code is 1 from visitCreate, 2 from the alter visits
	 * and 3 from visitDrop.
	 */
	private UserChange buildUserChange(EObject obj)
	{
		PKey key = pkp.identify(obj);
		ChangeData changeData = changesToConsider.get(key);

		UserChangeAction action = UserChangeAction.getActionForName(changeData.getChangeTypeString());


		SQLObject beforeObject = null;
		SQLObject afterObject = null;

		// object contained col dt and we want the column. another case is index
		// move up 1 level
		if (obj instanceof SQLDataType)
		{
		    obj = (SQLObject) obj.eContainer();
		}


		if (obj instanceof IndexMember)
		{
		    obj = (SQLObject) obj.eContainer();
		}
		else if (obj instanceof DB2Period)
		{
		    obj = ((DB2Period) obj).getTable();
		}

		// The key is recomputed after climbing, so the before and after objects below are the
		// container, not the member or period.
		key = pkp.identify(obj);

		// a column change is recorded against its table
		if (obj instanceof LUWColumn)
		{
			key = pkp.identify(((LUWColumn) obj).getTable());
			changeData = changesToConsider.get(key);
			// A recorded table change gives the action; otherwise, if the table exists in both
			// plan databases the action is ALTER, if it is missing from the source it is CREATE,
			// and if it is only in the source the column entry's own action stays.
			if (changeData != null)
			{
				action = UserChangeAction.getActionForName(changeData.getChangeTypeString());
			}
			else
			{
				beforeObject = (SQLObject) key.find(getActiveChangePlan().getSourceDatabase());
				afterObject = (SQLObject) key.find(getActiveChangePlan().getTargetDatabase());
				if (beforeObject != null && afterObject != null)
					action = UserChangeAction.ALTER;
				else if (beforeObject == null)
					action = UserChangeAction.CREATE;
			}
		}

		// Every action except CREATE resolves a before object in the plan's source database; ALTER
		// takes its after object from the target database, CREATE uses the model object itself,
		// and DROP has no after object.
		if (action != UserChangeAction.CREATE)
	        beforeObject =  (SQLObject) key.find(getActiveChangePlan().getSourceDatabase());

		if (action == UserChangeAction.ALTER)
            afterObject = (SQLObject) key.find(getActiveChangePlan().getTargetDatabase());
		else if (action == UserChangeAction.CREATE)
            afterObject = (SQLObject) obj;

		// The caller skips null, so an object found in neither plan database produces no change.
		if (beforeObject == null && afterObject == null)
		    return null;
		    
		UserChange userChange = new UserChange(action, beforeObject, afterObject);
		return userChange;
	}

	private void addUserChangeToChangePlan(UserChange change)
	{
		getActiveChangePlan().addUserChange(change);
		// Only ALTER is registered with the table tracker here; CREATE is registered after
		// migration in replaceUserChangeAfterObject.
		if (change.isAlter())
		{
			getActiveChangePlan().getTableChangeTracker().registerUserChange(UserChangeAction.ALTER, change.getAfterObject());
		}

	}

	private void addUserChangeAnnotation(final UserChange change)
	{
		
		// A dropped object that is not in any resource first gets a change recorder initialized
		// through the command manager, before the DROP annotation runs.
		if (change.isDrop())
		{
			if (change.getBeforeObject() != null && change.getBeforeObject().eResource() == null)
			{
				
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
				{
					public void run()
					{
						ChangeUtilities.initializeChangeRecorder(change.getBeforeObject());
					}
				});
	            
			}

		}

		DataToolsCommandManager cmdManager = DataToolsPlugin.getDefault().getCommandManager();
		
		// Each annotation runs as a command through the command manager; other actions, such as
		// MIGRATEDATA, get no annotation here.
		switch (change.getAction())
		{
			case CREATE:
			{
				cmdManager.runCommand(new Runnable()
				{
					public void run()
					{
						ObjectConverterServices.addAnnotation(change.getAfterObject(), UserChangeAction.CREATE);
					}
				});
				break;
			}
			case DROP:
			{
				cmdManager.runCommand(new Runnable()
				{
					public void run()
					{
						ObjectConverterServices.addAnnotation(change.getBeforeObject(), UserChangeAction.DROP);
					}
				});
				break;
			}
			case ALTER:
			{
				cmdManager.runCommand(new Runnable()
				{
					public void run()
					{
						ObjectConverterServices.addAnnotation(change.getAfterObject(), UserChangeAction.ALTER);
					}
				});
				break;
			}
			default:
				break;
		}

	}

	private void accept(List<Diff> diffs, DiffVisitor visitor)
	{
		changesToConsider.clear();
		acceptHelper(diffs, visitor);

	}

	private void acceptHelper(List<Diff> diffs, DiffVisitor visitor)
	{
		for (int index = 0; index < diffs.size(); index++)
		{
			diffs.get(index).accept(visitor);
		}
	}

	/**
	 * Runs after performMigration over the changes from the last createUserChanges call, then
	 * sends one UPDATE event for the whole plan.
	 */
	public void updateTableViewerAfterMigrate()
	{
		for (UserChange change : changesToAdd)
		{
			replaceUserChangeAfterObject(change);
		}
		ChangePlanService.notifyChangePlanListeners(
				getActiveChangePlan(), IChangePlanListener.Event.UPDATE, null);
	}

	private UserChange replaceUserChangeAfterObject(UserChange change)
	{
       
		// A CREATE change is re-pointed at the object with the same PKey in the plan's target
		// database, which the delta has just written to, and that object is the one registered
		// with the tracker.
		if (change.getAction() == UserChangeAction.CREATE)
		{
			PKey afterPKey = pkp.identify(change.getAfterObject());
			change.setAfterObject((SQLObject) afterPKey.find(getActiveChangePlan().getTargetDatabase()));
			getActiveChangePlan().getTableChangeTracker().registerUserChange(UserChangeAction.CREATE, change.getAfterObject());
		}
		// now add change annotation
		addUserChangeAnnotation(change);

		// Always returns null; the caller ignores the result.
		return null;
	}

	/**
	 * Pairs missing either table are skipped; the annotation is added directly rather than through
	 * the command manager, and an empty list leaves the data-migration flag unchanged.
	 */
	public void copyDataOnly(List<CopyDataPair> copyDataTableMappings)
	{

		for (CopyDataPair srcTrgTblPair : copyDataTableMappings)
		{
			Table sourceTable = srcTrgTblPair.getSourceTable();
			Table targetTable = srcTrgTblPair.getTargetTable();
			if (sourceTable != null && targetTable != null)
			{
				ObjectConverterServices.addAnnotation(targetTable, UserChangeAction.MIGRATEDATA);
				UserChange change = new UserChange(UserChangeAction.MIGRATEDATA, sourceTable, targetTable);
				getActiveChangePlan().addUserChange(change);
				getActiveChangePlan().setDataMigration(true);
			}
		}
	}

	private Database makeSmallTargetModel(IProgressMonitor p_monitor, ConnectionInfo connInfo)
	{
		List<SQLObject> toClone = new ArrayList<SQLObject>();
		// remove system roles from source
		SystemUtility.removeSystemRoles(this.sourceModel);
		SystemUtility.removeSystemSchemas(this.sourceModel);
		// create small connection model
		final List<SQLObject> full = new ArrayList<SQLObject>();
		final List<SQLObject> part = new ArrayList<SQLObject>();
		full.addAll(DatabaseUtility.findAllSchemas(this.sourceModel));
		full.addAll(DatabaseUtility.findAllBufferPools(this.sourceModel));
		full.addAll(DatabaseUtility.findAllTablespaces(this.sourceModel));
		full.addAll(DatabaseUtility.findAllStorageGroups(this.sourceModel));
		full.addAll(DatabaseUtility.findAllPartitionGroups(this.sourceModel));
		part.addAll(DatabaseUtility.findAllAuthorizationIdentifiers(this.sourceModel));
		Database target = migrationContext.getTargetDatabase();
		// Schemas, buffer pools, tablespaces, storage groups and partition groups that have a
		// counterpart on the target are fully loaded, and the target counterpart is collected.
		for (SQLObject sqlObject : full)
		{
			SQLObject targetObjects = Services.convertToCatalogObject(sqlObject, target);
			if (targetObjects != null) {
				// got a target, fully load it
				FullLoader loader = new FullLoader();
				loader.load(targetObjects, null, null);
				toClone.add(targetObjects);
			}
		}
		// For authorization identifiers the counterpart only serves as an existence check: the
		// source object is collected, without a full load.
		for (SQLObject sqlObject : part) {
			SQLObject targetObjects = Services.convertToCatalogObject(sqlObject, target);
			if (targetObjects != null) {
				toClone.add(sqlObject);
			}
		}
		SQLObject[] sources = toClone.toArray(new SQLObject[toClone.size()]);

		p_monitor.worked(50);

		// 850 of the caller's units go to loading; together with the two 50-unit steps this
		// accounts for 950.
		Database newModel = createDatabase(connInfo, sources, new SubProgressMonitor(p_monitor, 850));

		// remove system roles from the loaded model
		SystemUtility.removeSystemRoles(newModel);
		return newModel;
	}

	/**
	 * Creates an empty Database through the definition's element factory, sets vendor, version and
	 * name, then runs CMEModelLoader as a command to load the given objects from the connection.
	 */
	private Database createDatabase(ConnectionInfo connInfo, final EObject[] objectsToLoad, IProgressMonitor monitor)
	{

		Database newDB = null;

		try
		{
			monitor.subTask(IAManager.ConnectionMigrateObjectsStrategy_LoadFromConnection);

			DatabaseDefinition dbDef = connInfo.getDatabaseDefinition();
			newDB = (Database) dbDef.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getDatabase());
			newDB.setVendor(dbDef.getProduct());
			newDB.setVersion(dbDef.getVersion());

			String dbName = connInfo.getDatabaseName();
			if (dbName != null)
			{
				newDB.setName(dbName);
			}

			monitor.worked(250);

			try
			{
				CMEModelLoader loader = new CMEModelLoader(connInfo, newDB, objectsToLoad, 0, new SubProgressMonitor(monitor, 600),
						false);
				DataToolsPlugin.getDefault().getCommandManager().runCommand(loader);
			}
			catch (SemanticAnalysisException ex)
			{
			    // something happened during processing, just return the partial/broken Database. 
			}
		}
		catch (Exception e)
		{
            // Any other failure is logged, not thrown; newDB is null if the failure came before
            // the factory call, so callers can receive null.
            DDLServicePlugin.log(e);
		}
		finally
		{
			// done always runs, so the 850-unit share is closed even after a failure.
			monitor.done();
		}
		return newDB;
	}

	/**
	 * Turns each diff into at most one ChangeData per PKey; objects are resolved in mergeDB,
	 * except dropped objects, which are looked up in the migration context's catalog database.
	 */
	private class MergeHandler implements DiffVisitor
	{
		private Database mergeDB;

		public MergeHandler(Database target)
		{
			this.mergeDB = target;
		}

		public void visitAlter(DiffAlter diff)
		{
			PKey key = diff.getPkey();
			if (changesToConsider.containsKey(key))
			{
				return;
			}
			EObject changedObject = pkp.find(key, mergeDB);
			this.createChange(key, changedObject, 2);
		}

		public void visitCreate(DiffCreate diff)
		{
			PKey key = diff.getPkey();
			// Column, data type, value expression and privilege keys are not recorded as creates,
			// and an object that does not resolve to an SQLObject is skipped as well.
			if (changesToConsider.containsKey(key) || key instanceof SQLColumnPKey || key instanceof SQLDataTypePKey
					|| key instanceof SQLValueExpressionPKey || key instanceof SQLPrivilegePKey)
			{
				return;
			}

			EObject newObject = pkp.find(key, mergeDB);
			if (!(newObject instanceof SQLObject))
			{
				return;
			}

			this.createChange(key, newObject, 1);
		}

		public void visitDrop(DiffDrop diff)
		{
			PKey key = diff.getPkey();
			if (changesToConsider.containsKey(key))
			{
				return;
			}
			Database catalogDB = migrationContext.getCatalogDatabase();
			EObject droppedObject = pkp.find(key, catalogDB);
			// A drop is recorded only when the object still exists in the catalog database.
			if (droppedObject != null)
			{
				this.createChange(key, droppedObject, 3);
			}
		}

		public void visitNumericIncrease(DiffNumericIncrease diff)
		{
			// Numeric increases produce no change entry.
			;
		}

		public void visitAlterReference(DiffAlterReference diff)
		{
			PKey key = diff.getPkey();
			if (changesToConsider.containsKey(key) || key instanceof SQLColumnPKey || key instanceof SQLValueExpressionPKey
					|| key instanceof SQLPrivilegePKey)
			{
				return;
			}

			// this code handles the special case where the source object is a datatype and the target DB expects 
			// the column.
			EObject changedObject = pkp.find(key, mergeDB);
			// A data type inside a column climbs twice, data type to column to its container, and
			// a column climbs once to its container, so the change is keyed by the container.
			if (!(changedObject instanceof SQLObject))
			{
			    return;
			}
			else if (changedObject instanceof DataType || changedObject instanceof Column)
			{
				changedObject = ContainmentServiceImpl.INSTANCE.getContainer(changedObject);
				if (changedObject instanceof Column)
				{
			    	changedObject = ContainmentServiceImpl.INSTANCE.getContainer(changedObject);
			    }
			}

			// Schemas keep only diffs on feature ID 7; objects whose LUW source type is 2 drop
			// diffs on feature ID 44.
			if (changedObject instanceof Schema)
			{
				if (7 != diff.getProperty().getFeatureID()) {
					    return;
				}				
			}
			else if (2 == LuwServices.getSourceType((SQLObject) changedObject))
			{
				// skip this feature change for LUW sources
				if (44 == diff.getProperty().getFeatureID()) {
					    return;
				    }				
			}
			
            // Checking the climbed key again collapses several column diffs on one table into a
            // single ALTER entry for that table.
            PKey changedKey = pkp.identify(changedObject);
            if (changesToConsider.containsKey(changedKey))
            {
                return;
            }
            this.createChange(changedKey, changedObject, 2);
		}

		public void visitAlterAddReference(DiffAlterAddReference diff)
		{
			PKey key = diff.getPkey();
			if (changesToConsider.containsKey(key))
			{
				return;
			}
			EObject changedObject = pkp.find(key, mergeDB);
			this.createChange(key, changedObject, 2);
		}

		private void createChange(PKey key, EObject changeObject, int changeType)
		{
			// put would overwrite an entry, but every caller checks containsKey first, so the
			// first recorded change for a key is the one kept.
			changesToConsider.put(key, new ChangeData(changeObject, changeType, true, false));
		}

		public List<?> getErrors() {
			// This visitor reports no error list.
			return null;
		}
	}

	public LUWChangePlan getActiveChangePlan()
	{
		// The cast requires the context's active plan to be an LUWChangePlan.
		return (LUWChangePlan) migrationContext.getActiveChangePlan();
	}
	
	private void deleteFile(IFile toDelete)
	{
        // A missing file is skipped, and a failed delete is logged rather than thrown.
        if (toDelete.exists()) {
            try
            {
                toDelete.delete(true, new NullProgressMonitor());
            }
            catch (CoreException e)
            {
                DDLServicePlugin.log(e);
            }
        }
	}

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Corp." +
	    		" 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - " +
	    		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}		
}
