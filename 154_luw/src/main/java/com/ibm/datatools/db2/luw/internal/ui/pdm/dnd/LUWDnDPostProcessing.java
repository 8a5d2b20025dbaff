/*
 * After a drag and drop that created a new model, copies the source DB2 database's default
 * organize-by-row setting onto the new DB2 database, and does nothing in any other case.
 */
package com.ibm.datatools.db2.luw.internal.ui.pdm.dnd;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.ui.services.IDnDProcessingProvider;
import com.ibm.db.models.db2.DB2Database;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class LUWDnDPostProcessing implements IDnDProcessingProvider {

	public void process(EObject[] oldObjects, EObject[] newObjects, boolean newCreatedModel) {
		if(newCreatedModel){
			// Only element 0 of each array is read, so both arrays must be non-empty when
			// newCreatedModel is true; the copy is skipped if either side is not a DB2Database.
			Database oDB = SQLObjectUtilities.getDatabase(oldObjects[0]);
			if(oDB instanceof DB2Database){
				Database nDB = SQLObjectUtilities.getDatabase(newObjects[0]);
				if(nDB instanceof DB2Database){
					((DB2Database) nDB).setDefaultOrganizeByRow(((DB2Database) oDB).isDefaultOrganizeByRow());
				}
			}
		}
	}
}
