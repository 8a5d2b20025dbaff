package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Checks against name clashes -- this will check for multiple Row Permissions
 * with the same name in the same schema, but will let you have a Row Permission
 * with the same name as a Column Mask.
 * 
 */
public class DB2FGACSchemaValidator extends DB2UniqueConstraintValidator {
	/**
	 * Masks are checked only against masks and permissions only against permissions. A mask and a
	 * permission may therefore share a name.
	 */
	@Override
	public boolean isUniqueName(SQLObject sqlobject){
		// The object is stored in the inherited field before any type check, so it is set even
		// when the method returns early.
		m_sqlObject = sqlobject;
		try{
			
			if (m_sqlObject instanceof DB2Mask) {
				DB2Mask obj = (DB2Mask)m_sqlObject;
				DB2Schema schema = obj.getSchema();
				if (schema != null) {
					List<SQLObject> children = schema.getMasks();
					return(isNameUniqueInSchema(schema, children));
				}
				else{
					// A mask not yet attached to a schema has nothing to clash with.
					return true;
				}
			}
			else if (m_sqlObject instanceof DB2Permission) {
				DB2Permission obj = (DB2Permission)m_sqlObject;
				DB2Schema schema = obj.getSchema();
				if (schema != null) {
					List<SQLObject> children = schema.getPermissions();
					return(isNameUniqueInSchema(schema, children));
				}
				else{
					// A permission not yet attached to a schema has nothing to clash with.
					return true;
				}
			}
		}catch(Exception ex){
			// A failure during the check is only logged, and the name is then reported as unique.
			DataToolsPlugin.log(ex);
		}

		// Objects that are neither masks nor permissions are always reported as unique.
		return true;
	}
}
