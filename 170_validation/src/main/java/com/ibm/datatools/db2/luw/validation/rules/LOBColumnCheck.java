/*
 * Validation rule that fails a DB2 LUW column whose type is a BLOB, CLOB or national CLOB, marked
 * as logged, with a declared length over 1GB. The type is taken directly or through a distinct
 * type. Non-LOB and unlogged columns pass at once. The failure status carries the name of the
 * column's displayable container. Any exception is printed and treated as success.
 */
package com.ibm.datatools.db2.luw.validation.rules;

import com.ibm.datatools.validation.AbstractDataObjectConstraint;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

public class LOBColumnCheck extends AbstractDataObjectConstraint {
	
	//	Max Logged LOB Size 1GB
	private static final int MAX_LOGGED_LOB_LENGTH = 1024*1024*1024;
	
	
	public IStatus validate(IValidationContext ctx) {
		try {

			EObject target = ctx.getTarget();

			// here we are checking column length for only logged LOBs
			if (target instanceof LUWColumn) {
				LUWColumn col = (LUWColumn) target;
				
				PredefinedDataType dataType = null;
				DataType colDataType = col.getDataType();
				
				if ( colDataType instanceof PredefinedDataType ){
					dataType = (PredefinedDataType) colDataType;
				} else if (colDataType instanceof DistinctUserDefinedType){
					dataType = ((DistinctUserDefinedType)colDataType).getPredefinedRepresentation();
				}
				
				// A null dataType fails isLOBType, so a column whose type cannot be resolved to a
				// predefined type succeeds here.
				if( !isLOBType(dataType) || !col.isLobLogged()  ) return ctx.createSuccessStatus();
				
				// Stays 0 when the type is neither a character nor a binary string type, and such
				// a column then passes the length test.
				int length = 0;
				
				if( dataType instanceof CharacterStringDataType)     //CLOBs
					length = ((CharacterStringDataType)dataType).getLength();
				
				if( dataType instanceof BinaryStringDataType)     //BLOBs
					length = ((BinaryStringDataType)dataType).getLength();
				
				// The limit is 1024*1024*1024 = 1073741824 and the test is strict: a length of
				// exactly 1073741824 passes, 1073741825 fails.
				if( length > MAX_LOGGED_LOB_LENGTH ){
					SQLObject displayableObj = (SQLObject) getDisplayableContainer(col);
					String displayableObjName = displayableObj.getName(); 
					return ctx.createFailureStatus(new Object[] {displayableObjName});
				}
			}

		} catch (Exception e) {
			 e.printStackTrace();
		}
		return ctx.createSuccessStatus();
	}
	
	private boolean isLOBType( PredefinedDataType datatype ) {
		// Compares the primitive type literal rather than the type name, so a distinct type is
		// judged by its predefined representation's primitive kind.
		if(datatype != null
				&& (   datatype.getPrimitiveType().equals(PrimitiveType.BINARY_LARGE_OBJECT_LITERAL) 
					|| datatype.getPrimitiveType().equals(PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL)
					|| datatype.getPrimitiveType().equals(PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL)	)){
			return true;
		}
		return false;
	}

}
