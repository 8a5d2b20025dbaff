/*
 * Static helpers that link module types with data types. getDataType gives a type name for
 * distinct, array and cursor types, and getDataTypeFromName resolves a name to a predefined type
 * first, then to a user-defined type found by getUDT.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleCursorDataType;
import com.ibm.db.models.db2.luw.LUWModuleDistinctType;
import com.ibm.db.models.db2.luw.LUWModuleType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class TypeUtil {

	public static String getDataType(LUWModuleType inType) {
		// Any other kind of module type, or a cursor type with no row type, yields this empty
		// string.
		String returnType = ""; //$NON-NLS-1$
        if(inType instanceof LUWModuleDistinctType) {
        	returnType = ((LUWModuleDistinctType)inType).getPredefinedRepresentation().getName();
        }else if(inType instanceof LUWModuleArrayDataType) {
        	LUWModuleArrayDataType arrDataType = (LUWModuleArrayDataType)inType;
        	returnType = arrDataType.getElementType().getDataType().getName();
        }else if(inType instanceof LUWModuleCursorDataType) {
        	if (((LUWModuleCursorDataType)inType).getRowType()!=null) {
        		returnType = ((LUWModuleCursorDataType)inType).getRowType().getName();
        	}
        	
        }
		return returnType;
	}
	
	/**
	 * Matches names exactly and case-sensitively, and returns null when nothing matches. The last
	 * match wins: a module type named like a database-level type replaces it, because the module
	 * is searched second.
	 */
	public static DataType getUDT(LUWModule module, String typeName) {
		Iterator udtIter,moduleTypesIter;
		DataType dataType = null;
		UserDefinedType udt;
		Database db = SQLObjectUtilities.getDatabase(module);
		
		if (db != null) {
			udtIter = db.getUserDefinedTypes().iterator();
			
			while (udtIter.hasNext()) {
				udt = (UserDefinedType)udtIter.next();
				if (udt.getName().equals(typeName)) {
					dataType = udt;
				}
			}
		}
		
		if (module != null) {
			moduleTypesIter = module.getModuleObjects().iterator();
			Object modObject;
			while (moduleTypesIter.hasNext()) {
				modObject = moduleTypesIter.next();
				if (modObject instanceof UserDefinedType) {
					udt = (UserDefinedType) modObject;
					if (udt.getName().equals(typeName)) {
						dataType = udt;
					}
				}
			}
		}
		
		return dataType;
	}
	
	/**
	 * A predefined type takes priority over a user-defined type with the same name; dbDef must not
	 * be null.
	 */
	public static DataType getDataTypeFromName(DatabaseDefinition dbDef, LUWModule module, String inName) {
		DataType dataType = null;
		dataType = dbDef.getPredefinedDataType(inName);
		if (dataType == null) {
			// fall back to the user-defined types
			dataType = getUDT(module, inName);
		}
		return dataType;
	}
	


}
