/*
 * Extends the data type change check so that a character string type whose character semantics
 * differ between the before and after models also counts as needing an ALTER. Both constructors
 * only delegate to the base class, which casts and keeps the two types and, in the three-argument
 * form, also stores the options map.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.util.Services;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * mustAlter also returns true if the character semantics of a character
 * string type have changed.
 */
public class LUWDataTypeChangeV105 extends LUWDataTypeChange {

	public LUWDataTypeChangeV105(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	public LUWDataTypeChangeV105(SQLObject beforeObject, SQLObject afterObject, Map<String, Object> options) {
		super(beforeObject, afterObject, options);
	}

	@Override
	protected boolean mustAlter () {
	    if (super.mustAlter()) return true;
	    
	    // This is reached only when the base check found no type-class or property change. For two
	    // character string types the answer then rests only on
	    // Services.isCharacterSemanticTypeChanged, and every other pair yields false.
	    if( this.beforeObject!=null && this.afterObject!=null &&
	  	   (this.beforeObject instanceof CharacterStringDataType) &&
	  	   (this.afterObject instanceof CharacterStringDataType)
	    ){
	        return Services.isCharacterSemanticTypeChanged(((PredefinedDataType)this.beforeObject),
	  														 ((PredefinedDataType)this.afterObject));
	    }
	    return false;
	}
	
}
