package com.ibm.datatools.ddl.service.command.db2.luw;

import org.eclipse.emf.ecore.EObject;

/**
 * TRANSFER OWNERSHIP OF an object TO USER its owner, keeping the privileges granted on it.
 */
public abstract class LuwTransferOwnership extends LUWSQLChangeCommand {
	private final String objectType;
	private final String objectName;
	private final String owner;

	public LuwTransferOwnership(EObject object, String objectType, String objectName, String owner) {
		super(object);
		this.objectType = objectType;
		this.objectName = objectName;
		this.owner = owner;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("TRANSFER OWNERSHIP OF", objectType, makeDelimitedID(objectName), //$NON-NLS-1$
				"TO USER", makeDelimitedID(owner), "PRESERVE PRIVILEGES"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
