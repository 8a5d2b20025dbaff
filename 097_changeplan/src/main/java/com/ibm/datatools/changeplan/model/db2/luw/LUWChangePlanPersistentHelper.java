package com.ibm.datatools.changeplan.model.db2.luw;

import java.util.ArrayList;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ibm.datatools.changeplan.Activator;
import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.UserChangePKeys;
import com.ibm.datatools.changeplan.util.ModelHelper;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.AlterOptions;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * Saves and restores what is particular to a DB2 LUW change plan: its DB2 options and its user
 * changes. A change is kept as its action, time and the paths of its before and after objects
 * (the type and name of each object from the database down). The objects as changed are in the
 * plan's saved model (.dbm); loadSmallModel puts them back into the target model once the plan
 * is opened and finds the before objects in the source.
 */
@SuppressWarnings("restriction")
public class LUWChangePlanPersistentHelper {
	private static final String OPTIONS = "db2Options"; //$NON-NLS-1$
	private static final String CHANGES = "changes"; //$NON-NLS-1$
	private static final String ACTION = "action"; //$NON-NLS-1$
	private static final String TIME = "time"; //$NON-NLS-1$
	private static final String BEFORE = "before"; //$NON-NLS-1$
	private static final String AFTER = "after"; //$NON-NLS-1$
	private static final String TYPE = "type"; //$NON-NLS-1$
	private static final String NAME = "name"; //$NON-NLS-1$

	/** The saved changes read by fromJSON, not yet put into the models. */
	private JSONArray pendingChanges;

	public JSONObject toJSON(LUWChangePlan plan, JSONObject json) throws JSONException {
		DB2ChangePlanOptions options = (DB2ChangePlanOptions) plan.getOptions();
		JSONObject opts = new JSONObject();
		opts.put("reorg", options.isEnableReorg()); //$NON-NLS-1$
		opts.put("rebind", options.isEnableRebind()); //$NON-NLS-1$
		opts.put("runstats", options.isEnableRunstats()); //$NON-NLS-1$
		opts.put("flushPackageCache", options.isEnableFlushPackageCache()); //$NON-NLS-1$
		opts.put("alter", options.getAlterOptions().name()); //$NON-NLS-1$
		json.put(OPTIONS, opts);

		JSONArray changes = new JSONArray();
		List<UserChange> userChanges = plan.getUserChanges();
		if (userChanges.isEmpty() && pendingChanges != null) {
			// a loaded plan not yet opened keeps the changes it was saved with
			changes = pendingChanges;
		}
		for (UserChange change : userChanges) {
			JSONObject c = new JSONObject();
			c.put(ACTION, change.getAction().name());
			if (change.getUpdatedTimestamp() != null)
				c.put(TIME, change.getUpdatedTimestamp().getTime());
			if (change.getBeforeObject() != null)
				c.put(BEFORE, pathOf(change.getBeforeObject()));
			if (change.getAfterObject() != null && !change.isDrop())
				c.put(AFTER, pathOf(change.getAfterObject()));
			changes.put(c);
		}
		json.put(CHANGES, changes);
		return json;
	}

	public LUWChangePlan fromJSON(LUWChangePlan plan, JSONObject json) throws JSONException {
		JSONObject opts = json.optJSONObject(OPTIONS);
		if (opts != null) {
			DB2ChangePlanOptions options = (DB2ChangePlanOptions) plan.getOptions();
			options.setEnableReorg(opts.optBoolean("reorg", options.isEnableReorg())); //$NON-NLS-1$
			options.setEnableRebind(opts.optBoolean("rebind", options.isEnableRebind())); //$NON-NLS-1$
			options.setEnableRunstats(opts.optBoolean("runstats", options.isEnableRunstats())); //$NON-NLS-1$
			options.setEnableFlushPackageCache(opts.optBoolean("flushPackageCache", options.isEnableFlushPackageCache())); //$NON-NLS-1$
			if (opts.has("alter")) //$NON-NLS-1$
				options.setAlterOptions(AlterOptions.valueOf(opts.getString("alter"))); //$NON-NLS-1$
		}
		pendingChanges = json.optJSONArray(CHANGES);
		plan.setDirty(false);
		return plan;
	}

	/** The number of saved changes read by fromJSON and not yet loaded into the models. */
	public int getPendingChangeCount() {
		return pendingChanges == null ? 0 : pendingChanges.length();
	}

	/**
	 * Puts the saved changes into the open plan: objects created or altered are copied from the
	 * saved model into the target model, dropped objects are taken out of it, and each change is
	 * recorded with its before object from the source.
	 */
	public void loadSmallModel(LUWChangePlan plan) throws ChangePlanException, CoreException {
		if (pendingChanges == null || pendingChanges.length() == 0)
			return;
		Database saved = null;
		if (plan.getDoModelPath() != null && plan.getChangePlanFile() != null) {
			IFile modelFile = plan.getChangePlanFile().getParent().getFile(new Path(plan.getDoModelPath()));
			if (modelFile.exists())
				saved = ModelHelper.loadModel(modelFile);
		}
		loadChanges(plan, saved);
	}

	/** As loadSmallModel, with the saved model given. */
	public void loadChanges(LUWChangePlan plan, Database saved) throws ChangePlanException {
		loadChanges(plan, saved, null);
	}

	/** As above; copies, when given, hold the changed objects in the order of the changes. */
	private void loadChanges(LUWChangePlan plan, Database saved, List<SQLObject> copies) throws ChangePlanException {
		Database source = plan.getSourceDatabase();
		Database target = plan.getTargetDatabase();
		if (target == null)
			throw new ChangePlanException(com.ibm.datatools.changeplan.i18n.IAManager.ChangePlan_PlanDoesNotExist);
		for (int i = 0; i < pendingChanges.length(); i++) {
			JSONObject c = pendingChanges.getJSONObject(i);
			UserChangeAction action = UserChangeAction.valueOf(c.getString(ACTION));
			SQLObject before = c.has(BEFORE) ? resolve(source, c.getJSONArray(BEFORE)) : null;
			SQLObject after = null;
			if (action == UserChangeAction.DROP) {
				SQLObject inTarget = resolve(target, c.getJSONArray(BEFORE));
				if (inTarget != null)
					EcoreUtil.remove(inTarget);
				after = inTarget;
			} else if (c.has(AFTER)) {
				JSONArray path = c.getJSONArray(AFTER);
				SQLObject savedObject = copies != null ? copies.get(i) : saved == null ? null : resolve(saved, path);
				after = savedObject == null ? resolve(target, path) : putIntoTarget(plan, target, path, savedObject);
			}
			if ((action == UserChangeAction.DROP && before == null) || (action != UserChangeAction.DROP && after == null)) {
				Activator.log(new ChangePlanException(com.ibm.datatools.changeplan.i18n.IAManager.ChangePlan_MissingChangeObject2, c.toString()));
				continue;
			}
			java.sql.Date time = new java.sql.Date(c.has(TIME) ? c.getLong(TIME) : System.currentTimeMillis());
			UserChange change = new UserChange(action, before, action == UserChangeAction.DROP ? null : after, time);
			plan.addUserChange(change);
			ObjectConverterServices.addAnnotation(action == UserChangeAction.DROP ? before : after, action);
			plan.getChangePKeys().add(new UserChangePKeys(action, key(before), key(after), time));
			if (plan.getTableChangeTracker() != null && after != null)
				plan.getTableChangeTracker().registerUserChange(action, after);
		}
		pendingChanges = null;
		plan.setDirty(false);
	}

	/** Reloads the target model from the database and puts the plan's changes back into it. */
	public void reloadTargetDB(LUWChangePlan plan) {
		try {
			JSONObject json = toJSON(plan, new JSONObject());
			// The changed objects are copied first: the reload refreshes the target's catalog
			// objects in place, which undoes the changes made to them.
			List<SQLObject> copies = null;
			if (!plan.getUserChanges().isEmpty()) {
				copies = new ArrayList<SQLObject>();
				for (UserChange change : plan.getUserChanges())
					copies.add(change.getAfterObject() == null || change.isDrop() ? null : (SQLObject) EcoreUtil.copy(change.getAfterObject()));
			}
			Database target = plan.initTargetDatabase(true);
			if (target == null)
				return;
			plan.clearUserChangeOnly();
			plan.setTargetDatabase(target);
			pendingChanges = json.getJSONArray(CHANGES);
			if (copies != null)
				loadChanges(plan, null, copies);
			else
				loadSmallModel(plan);
		} catch (Exception e) {
			Activator.log(e);
		}
	}

	/**
	 * Puts a copy of the saved object into the target, under its parent and in place of the
	 * target's own copy if there is one.
	 */
	@SuppressWarnings("unchecked")
	private static SQLObject putIntoTarget(LUWChangePlan plan, Database target, JSONArray path, SQLObject savedObject) throws JSONException {
		SQLObject copy = (SQLObject) EcoreUtil.copy(savedObject);
		SQLObject existing = resolve(target, path);
		JSONArray parentPath = new JSONArray();
		for (int i = 0; i < path.length() - 1; i++)
			parentPath.put(path.get(i));
		EObject parent = parentPath.length() == 0 ? target : resolve(target, parentPath);
		if (parent == null) {
			SQLObject sourceParent = resolve(plan.getSourceDatabase(), parentPath);
			if (sourceParent != null)
				parent = plan.loadObjectIntoTargetModel(sourceParent, false, new java.util.HashSet<EObject>());
		}
		if (parent == null)
			return null;
		for (EReference ref : parent.eClass().getEAllReferences()) {
			if (!ref.isMany() || !ref.isChangeable() || ref.isDerived() || !(ref.isContainment() || ref.getEOpposite() != null)
					|| !ref.getEReferenceType().isSuperTypeOf(copy.eClass()))
				continue;
			List<EObject> children = (List<EObject>) parent.eGet(ref);
			int index = existing == null ? -1 : children.indexOf(existing);
			if (existing != null && index < 0)
				continue;
			if (index >= 0) {
				children.remove(index);
				children.add(index, copy);
			} else {
				children.add(copy);
			}
			return copy;
		}
		return null;
	}

	private static PKey key(SQLObject object) {
		return object == null ? null : (PKey) DDLServicePlugin.getPKeyProvider().identify(object);
	}

	/** The type and name of each object from below the database down to this one. */
	static JSONArray pathOf(SQLObject object) throws JSONException {
		List<EObject> chain = new ArrayList<EObject>();
		ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
		for (EObject o = object; o != null && !(o instanceof Database); o = containment.getContainer(o))
			chain.add(0, o);
		JSONArray path = new JSONArray();
		for (EObject o : chain) {
			JSONObject step = new JSONObject();
			step.put(TYPE, o.eClass().getName());
			step.put(NAME, o instanceof SQLObject ? ((SQLObject) o).getName() : ""); //$NON-NLS-1$
			path.put(step);
		}
		return path;
	}

	/** The object a path leads to in the database, or null. */
	static SQLObject resolve(Database database, JSONArray path) throws JSONException {
		ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
		EObject current = database;
		for (int i = 0; i < path.length() && current != null; i++) {
			JSONObject step = path.getJSONObject(i);
			EObject next = null;
			for (Object child : containment.getContainedElements(current)) {
				if (child instanceof SQLObject && ((SQLObject) child).eClass().getName().equals(step.getString(TYPE))
						&& step.getString(NAME).equals(((SQLObject) child).getName())) {
					next = (SQLObject) child;
					break;
				}
			}
			current = next;
		}
		return current instanceof SQLObject ? (SQLObject) current : null;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
