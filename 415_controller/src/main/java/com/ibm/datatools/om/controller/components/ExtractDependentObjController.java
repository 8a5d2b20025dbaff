package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.util.OMUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The objects of a movement: those selected and, when the options copy dependent objects, the
 * objects they depend on (the parent tables of their foreign keys, the objects their dependencies
 * name), each ahead of the objects that depend on it.
 */
public class ExtractDependentObjController {

	private static ExtractDependentObjController _INSTANCE = null;

	public static ExtractDependentObjController getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new ExtractDependentObjController();
		}
		return _INSTANCE;
	}

	private ExtractDependentObjController() {
	}

	public SQLObjectTree extractDependentObjects(OMOptionsInfo omOptionsInfo, SQLObject[] usrSelObjects,
			IProgressMonitor monitor) throws Exception {
		return extractDependentObjects(omOptionsInfo, usrSelObjects, monitor, true);
	}

	/**
	 * With checkLimit, more objects than the movement takes end it (the limit's dialog, once).
	 */
	public SQLObjectTree extractDependentObjects(OMOptionsInfo omOptionsInfo, SQLObject[] usrSelObjects,
			IProgressMonitor monitor, boolean checkLimit) throws Exception {
		OMUtil.handleNullMonitor(monitor);
		SQLObjectTree tree = new SQLObjectTree();
		boolean dependents = omOptionsInfo.isCopyDependentDatabaseObj();
		List<SQLObject> pending = new ArrayList<SQLObject>();
		for (SQLObject selected : usrSelObjects) {
			if (!tree.contains(selected)) {
				tree.addParent(selected);
				pending.add(selected);
			}
		}
		if (checkLimit && !dependents)
			OMUtil.checkObjectHardLimit(tree.getObjectCount());
		while (dependents && !pending.isEmpty()) {
			OMUtil.handleCanceledMonitor(monitor);
			SQLObject object = pending.remove(0);
			for (SQLObject required : getRequiredObjects(object)) {
				tree.addChild(object, required);
				if (!tree.contains(required)) {
					tree.addParent(required);
					pending.add(required);
				}
			}
			if (checkLimit)
				OMUtil.checkObjectHardLimit(tree.getObjectCount());
		}
		tree.categorize();
		return tree;
	}

	/** The objects of the same database that the object needs to exist first. */
	private static List<SQLObject> getRequiredObjects(SQLObject object) {
		List<SQLObject> required = new ArrayList<SQLObject>();
		if (object instanceof BaseTable) {
			for (Iterator<?> it = ((BaseTable) object).getForeignKeys().iterator(); it.hasNext();) {
				ForeignKey fk = (ForeignKey) it.next();
				Table parent = fk.getReferencedTable();
				if (parent == null && fk.getUniqueConstraint() != null)
					parent = fk.getUniqueConstraint().getBaseTable();
				if (parent != null && parent != object && !required.contains(parent))
					required.add(parent);
			}
		}
		for (Iterator<?> it = object.getDependencies().iterator(); it.hasNext();) {
			Object target = ((Dependency) it.next()).getTargetEnd();
			if (target instanceof SQLObject && target != object && !required.contains(target)
					&& OMUtil.getSchema((SQLObject) target) != null)
				required.add((SQLObject) target);
		}
		return required;
	}
}
