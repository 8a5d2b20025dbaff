package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLRelationshipInfo;
import com.ibm.datatools.viz.sqlmodel.ui.internal.util.ResourceLoader;

/**
 * Command that creates an identifying foreign key relationship.
 */
public class CreateIdentifyingRelationship extends AbstractCreateForeignKeyRelationship {
	/**
	 * The label is read once when the class loads and is passed as the command label for every
	 * instance.
	 */
	private static final String FOREIGN_KEY_MIGRATION = ResourceLoader.INSTANCE.queryString("COM.IBM.DATATOOLS.VIZ.PALETTE.IDENTIFYING_REL"); 

	
	/**
	 * Constructor for CreateIdentifyingRelationship.
	 * 
	 * @param info The relationship info.
	 */
	public CreateIdentifyingRelationship(SQLRelationshipInfo info) {
		super(FOREIGN_KEY_MIGRATION, info);
	}

	/**
	 * Tells the shared base command to build an identifying relationship.
	 */
	protected boolean isIdentifyingRelationship() {
		return true;
	}
}
