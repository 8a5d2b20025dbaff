package com.ibm.datatools.uom.internal.objectlist.prop.cp;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The details of one change plan of a database, as the object list lists them: a row per user change of the
 * plan (its schema, object name, action and icon). A read-only folder shows a plan that is not open.
 */
public class ChangePlanDetailFolder extends FlatFolder {

	private final ChangePlan changePlan;
	private final boolean readOnly;

	public ChangePlanDetailFolder(Database database, ChangePlan changePlan) {
		this(database, changePlan, false);
	}

	public ChangePlanDetailFolder(Database database, ChangePlan changePlan, boolean readOnly) {
		super(database, changePlan.getName());
		this.changePlan = changePlan;
		this.readOnly = readOnly;
	}

	public ChangePlan getChangePlan() {
		return changePlan;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	protected boolean hasContents() {
		return !changePlan.isEmpty();
	}

	protected void loadContents(ILoadManagerListener progress) {
		for (UserChange change : changePlan.getUserChanges()) {
			addToContents(new ChangePlanItemModelImpl(change));
		}
	}
}
