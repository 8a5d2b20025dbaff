/*
 * Emits the text DROP STOGROUP, which is not what the constant's name spells, so search for
 * STOGROUP when tracing generated output. The keyword is followed by the storage group's delimited
 * name, without schema qualification. The group comes from a Change or from the deprecated direct
 * model-object constructor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWStorageGroup;

public class LuwDropStorageGroupCommand extends LUWSQLDropCommand {
	private final LUWStorageGroup storageGroup;
	private final static String DROP_STORAGE_GROUP = "DROP STOGROUP"; //$NON-NLS-1$

	/**
	 * @deprecated
	 */
	public LuwDropStorageGroupCommand(LUWStorageGroup storageGroup) {
		super(storageGroup);
		this.storageGroup = storageGroup;
	}

	public LuwDropStorageGroupCommand(Change storageGroupChange) {
		super(storageGroupChange);
		// A non-LUWStorageGroup change object fails this cast during construction.
		storageGroup = (LUWStorageGroup) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_STORAGE_GROUP, makeDelimitedID(storageGroup.getName()));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
