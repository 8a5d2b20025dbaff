package com.ibm.datatools.changeplan.model;

import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

import com.ibm.datatools.changeplan.Copyright;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.i18n.IAManager;
import com.ibm.datatools.changeplan.service.IChangePlanListener.Event;
import com.ibm.datatools.changeplan.util.GenericDDLHelper;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;

/**
 * The change plan of a database other than DB2 LUW. There is no separate target model: objects
 * are edited in the source model itself, and the DDL comes from the database definition's DDL
 * generators (create and drop statements, and delta DDL from the changes recorded on an altered
 * object). A generic plan holds changes in memory only and is not saved.
 */
@SuppressWarnings("restriction")
public class GenericChangePlan extends ChangePlan {

	public GenericChangePlan(String name, Database sourceDB, String sourceDBID) {
		super(name, sourceDB, sourceDBID);
	}

	@Override
	public Database getTargetDatabase() {
		return getSourceDatabase();
	}

	/** A database holds one generic plan: it is the open plan while the service holds it. */
	@Override
	public boolean isOpen() {
		return ChangePlanService.isChangePlanAlreadyExists(getSourceDatabaseIdentifier(), getSourceDatabase().getVendor());
	}

	@Override
	public UserChange getUserChange(SQLObject obj, boolean isLogException) {
		if (obj == null)
			return null;
		for (UserChange change : getUserChanges()) {
			if (obj == change.getAfterObject() || obj == change.getBeforeObject())
				return change;
		}
		return null;
	}

	@Override
	public UserChange alterObject(SQLObject editObject) throws ChangePlanException {
		UserChange change = getUserChange(editObject);
		if (change != null && change.isDrop())
			throw new ChangePlanException(IAManager.ChangePlan_ObjectIsDroppedAlready);
		if (change == null) {
			setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));
			change = new UserChange(UserChangeAction.ALTER, editObject, editObject);
			addUserChange(change);
			ObjectConverterServices.addAnnotation(editObject, UserChangeAction.ALTER);
		}
		notifyChangePlanListeners(Event.ALTEROBJ, change);
		return change;
	}

	@Override
	public UserChange dropObject(SQLObject objectToDrop) throws ChangePlanException {
		UserChange change = getUserChange(objectToDrop);
		if (change != null && change.isDrop())
			throw new ChangePlanException(IAManager.ChangePlan_ObjectIsDroppedAlready);
		setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));
		if (change != null && change.isCreate()) {
			// dropping an object the plan created only takes the creation back
			getUserChanges().remove(change);
			EObject container = objectToDrop.eContainer();
			if (container != null)
				org.eclipse.emf.ecore.util.EcoreUtil.remove(objectToDrop);
			notifyChangePlanListeners(Event.DELCHANGE, change);
			return null;
		}
		if (change != null)
			getUserChanges().remove(change);
		change = new UserChange(UserChangeAction.DROP, objectToDrop, null);
		addUserChange(change);
		ObjectConverterServices.addAnnotation(objectToDrop, UserChangeAction.DROP);
		notifyChangePlanListeners(Event.DROPOBJ, change);
		return change;
	}

	/**
	 * The new object is made by the database definition's element factory and added to the
	 * parent (parent.get(0)) through the parent's reference that takes its class and holds its
	 * children: a containment, or one with an opposite, as a schema holds its tables.
	 */
	@Override
	public UserChange createNewObject(List<Object> parent, EClass newObjectClass) {
		EObject container = parent.isEmpty() ? getSourceDatabase() : (EObject) parent.get(0);
		DatabaseDefinition definition = getDefinition();
		EObject newObject = definition != null && definition.getDataModelElementFactory() != null
				? definition.getDataModelElementFactory().create(newObjectClass)
				: newObjectClass.getEPackage().getEFactoryInstance().create(newObjectClass);
		if (!addToContainer(container, newObject))
			return null;
		setLastUpdatedTimestamp(new java.sql.Date(System.currentTimeMillis()));
		UserChange change = new UserChange(UserChangeAction.CREATE, null, (SQLObject) newObject);
		addUserChange(change);
		notifyChangePlanListeners(Event.CREATEOBJ, change);
		return change;
	}

	@SuppressWarnings("unchecked")
	private static boolean addToContainer(EObject container, EObject child) {
		for (EReference ref : container.eClass().getEAllReferences()) {
			if ((ref.isContainment() || ref.getEOpposite() != null) && ref.isChangeable() && !ref.isDerived()
					&& ref.getEReferenceType().isSuperTypeOf(child.eClass())) {
				if (ref.isMany()) {
					List<EObject> list = (List<EObject>) container.eGet(ref);
					if (child instanceof ENamedElement && ((ENamedElement) child).getName() == null)
						((ENamedElement) child).setName(child.eClass().getName() + (list.size() + 1));
					list.add(child);
				}
				else
					container.eSet(ref, child);
				return true;
			}
		}
		return false;
	}

	/** Each change reversed: creates become drops and drops creates; alters stay alters. */
	@Override
	public List<UserChange> getUndoUserChanges() {
		List<UserChange> undo = new ArrayList<UserChange>();
		for (int i = getUserChanges().size() - 1; i >= 0; i--) {
			UserChange change = getUserChanges().get(i);
			switch (change.getAction()) {
			case CREATE:
				undo.add(new UserChange(UserChangeAction.DROP, change.getAfterObject(), null));
				break;
			case DROP:
				undo.add(new UserChange(UserChangeAction.CREATE, null, change.getBeforeObject()));
				break;
			default:
				undo.add(new UserChange(change.getAction(), change.getAfterObject(), change.getBeforeObject()));
			}
		}
		return undo;
	}

	@Override
	public List<String> getDDL() {
		return generateDDL(getUserChanges(), false);
	}

	@Override
	public List<String> getUndoDDL() {
		return generateDDL(getUndoUserChanges(), true);
	}

	/**
	 * Drops come first (in the order given), then creates, then alters. The delta DDL of an
	 * alter is not reversible from the recorded changes, so undo leaves alters out.
	 */
	private List<String> generateDDL(List<UserChange> changes, boolean undo) {
		List<String> drops = new ArrayList<String>();
		List<String> creates = new ArrayList<String>();
		List<String> alters = new ArrayList<String>();
		for (UserChange change : changes) {
			switch (change.getAction()) {
			case DROP: {
				SQLObject obj = change.getBeforeObject();
				GenericDDLHelper helper = new GenericDDLHelper(obj, getSourceDatabase());
				if (helper.getDDLGenerator() != null)
					add(drops, GenericDDLHelper.generateDropStatements(helper.getDDLGenerator(), new SQLObject[] { obj }));
				break;
			}
			case CREATE: {
				SQLObject obj = change.getAfterObject();
				GenericDDLHelper helper = new GenericDDLHelper(obj, getSourceDatabase());
				if (helper.getDDLGenerator() != null)
					add(creates, helper.generateDDL());
				break;
			}
			case ALTER: {
				if (undo)
					break;
				GenericDDLHelper helper = new GenericDDLHelper(change.getAfterObject(), getSourceDatabase());
				if (helper.getDeltaDDLGenerator() == null)
					break;
				GenericDDLHelper.DDLWrap wrap = helper.generateDeltaDDL(new SQLObject[0]);
				if (wrap != null)
					add(alters, withoutConstraintIndexes(wrap.getDDL(), change.getAfterObject(), helper.getDDLGenerator()));
				break;
			}
			default:
				break;
			}
		}
		List<String> ddl = new ArrayList<String>(drops);
		ddl.addAll(creates);
		ddl.addAll(alters);
		return ddl;
	}

	/**
	 * The delta DDL of an altered table without the drop and create of the indexes that back its
	 * constraints (the catalog lists them as indexes named as their constraints, or, for a
	 * constraint named in its DDL, under a system name on the constraint's columns): dropping a
	 * constraint drops its index and adding it makes one, so a drop of the index after the
	 * constraint's would fail and stop the deploy.
	 */
	static String[] withoutConstraintIndexes(String[] ddl, SQLObject altered, DDLGenerator generator) {
		if (ddl == null || generator == null || !(altered instanceof BaseTable))
			return ddl;
		List<String> constraints = new ArrayList<String>();
		List<List<String>> constraintColumns = new ArrayList<List<String>>();
		for (Object constraint : ((BaseTable) altered).getConstraints()) {
			constraints.add(((TableConstraint) constraint).getName());
			if (constraint instanceof ReferenceConstraint)
				constraintColumns.add(names(((ReferenceConstraint) constraint).getMembers()));
		}
		List<String> statements = new ArrayList<String>(Arrays.asList(ddl));
		for (Object index : ((BaseTable) altered).getIndex()) {
			List<Column> columns = new ArrayList<Column>();
			for (Object member : ((Index) index).getMembers())
				columns.add(((IndexMember) member).getColumn());
			if (!constraints.contains(((Index) index).getName()) && !constraintColumns.contains(names(columns)))
				continue;
			SQLObject[] indexes = new SQLObject[] { (Index) index };
			statements.removeAll(Arrays.asList(generator.dropSQLObjects(indexes, true, true, new NullProgressMonitor())));
			statements.removeAll(Arrays.asList(generator.createSQLObjects(indexes, true, true, new NullProgressMonitor())));
		}
		return statements.toArray(new String[statements.size()]);
	}

	private static List<String> names(List<?> columns) {
		List<String> names = new ArrayList<String>();
		for (Object column : columns)
			names.add(((Column) column).getName());
		return names;
	}

	private static void add(List<String> list, String[] statements) {
		if (statements != null)
			list.addAll(Arrays.asList(statements));
	}

	/** True when the delta DDL of an altered object has to unload and reload the table's data. */
	public boolean isDataPreservationRequired() {
		for (UserChange change : getUserChanges()) {
			if (!change.isAlter())
				continue;
			GenericDDLHelper helper = new GenericDDLHelper(change.getAfterObject(), getSourceDatabase());
			if (helper.getDeltaDDLGenerator() == null)
				continue;
			GenericDDLHelper.DDLWrap wrap = helper.generateDeltaDDL(new SQLObject[0]);
			if (wrap != null && wrap.isDataPreservationRequired())
				return true;
		}
		return false;
	}

	/**
	 * The changes are cleared with the recording of their objects' edits: a change recorder left
	 * behind keeps its object open, and the object list then refuses to refresh the database.
	 */
	@Override
	public void clearUserChange() {
		for (UserChange change : getUserChanges()) {
			SQLObject obj = change.getAfterObject() != null ? change.getAfterObject() : change.getBeforeObject();
			if (obj != null)
				ChangeUtilities.removeChangeRecorder(obj);
		}
		super.clearUserChange();
	}

	/**
	 * Takes the plan's edits back out of the model: the catalog objects are refreshed from the
	 * database and the changes cleared.
	 */
	public void refreshModel() {
		for (UserChange change : getUserChanges()) {
			SQLObject obj = change.getBeforeObject() != null ? change.getBeforeObject() : change.getAfterObject();
			if (obj != null)
				ObjectConverterServices.clearObjectChangeAnnotation(obj);
		}
		clearUserChange();
		if (getSourceDatabase() instanceof ICatalogObject)
			((ICatalogObject) getSourceDatabase()).refresh();
		setDirty(false);
		notifyChangePlanListeners(Event.UPDATE);
	}

	private DatabaseDefinition getDefinition() {
		return DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(getSourceDatabase());
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
