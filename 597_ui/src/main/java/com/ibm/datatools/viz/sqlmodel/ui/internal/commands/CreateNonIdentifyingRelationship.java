/*
 * Specializes the foreign-key relationship command for non-identifying relationships, supplying
 * the localized label and answering false when asked whether the relationship is identifying.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLRelationshipInfo;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

/**
 * This class creates non-identifying relationships
 */
public class CreateNonIdentifyingRelationship extends
	AbstractCreateForeignKeyRelationship {
	
	private static final String FOREIGN_KEY_MIGRATION = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.NON_IDENTIFYING_REL");

	public CreateNonIdentifyingRelationship(SQLRelationshipInfo elementInfo) 
	{
		super(FOREIGN_KEY_MIGRATION, elementInfo);
	}

	/**
	 * The base class passes this flag to both the key-migration and the inactive-relationship
	 * commands it creates.
	 */
	protected boolean isIdentifyingRelationship() {
		return false;
	}	

}
