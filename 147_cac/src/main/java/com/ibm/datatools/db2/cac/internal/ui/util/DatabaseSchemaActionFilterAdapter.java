package com.ibm.datatools.db2.cac.internal.ui.util;

import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACSchema;

import org.eclipse.ui.IActionFilter;

/**
 * Action filter for CAC databases and schemas that tests whether the database
 * version is V9.
 * 
 */
public class DatabaseSchemaActionFilterAdapter
implements IActionFilter {

	/**
	 * Single shared instance; the constructor is private so getInstance is the only way to get it.
	 */
	private static DatabaseSchemaActionFilterAdapter INSTANCE = new DatabaseSchemaActionFilterAdapter();

	private DatabaseSchemaActionFilterAdapter() {
	}

	public static DatabaseSchemaActionFilterAdapter getInstance() {
		return INSTANCE;
	}
	
	public boolean testAttribute(Object target, String name, String value) {

		CACDatabase db = null;
		
		if(target instanceof CACDatabase || target instanceof CACSchema) {
			// Any value other than "true", ignoring case, is read as false.
			boolean testValue = new Boolean(value).booleanValue();
			boolean isV9 = false;
			
			//convert target into a cac database, and see if version is v9
			if(target instanceof CACSchema)
				db = (CACDatabase)((CACSchema)target).getDatabase();
			else
				db = (CACDatabase)target;
			
					
			// Only the "isV9" attribute is handled; any other name, or other target types, yields
			// false.
			if (name.equals("isV9")) //$NON-NLS-1$
			{				
				// Compares the first two characters of the version with "V9"; a version shorter
				// than two characters throws.
				if (db.getVersion().substring(0,2).equals("V9")) //$NON-NLS-1$
					isV9 = true;		
					
				if (testValue == isV9)
					return true;
				else
					return false;
	
			}					
		}
		
		return false;
	}
}
