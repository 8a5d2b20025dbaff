/*
 * Validation rule that fails a DB2 LUW column that has a generate expression when its type is in a
 * fixed set of large-object, long-string or XML types. For a distinct type, the predefined type
 * behind it is used. validate resolves the type, asks isAllowableGeneratedType, and builds a
 * failure status whose arguments are the displayable container's name and the message text
 * followed by the type name. Any exception is printed and the column passes.
 */
package com.ibm.datatools.db2.luw.validation.rules;

import com.ibm.datatools.db2.luw.validation.l10n.Messages;
import com.ibm.datatools.validation.AbstractDataObjectConstraint;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;

public class GeneratedColumnCheck extends AbstractDataObjectConstraint {
	private static final String XML = "XML";
	private static final String LONG_VARCHAR_FOR_BIT_DATA = "LONG VARCHAR FOR BIT DATA";
	private static final String LONG_VARCHAR = "LONG VARCHAR";
	private static final String DBCLOB = "DBCLOB";
	private static final String CHAR_LARGE_OBJECT = "CHAR LARGE OBJECT";
	private static final String CHARACTER_LARGE_OBJECT = "CHARACTER LARGE OBJECT";
	private static final String CLOB = "CLOB";
	private static final String LONG_VARGRAPHIC = "LONG VARGRAPHIC";
	private static final String BLOB = "BLOB";
	private static final String SPACE = " ";
	/**
	 * Read once when this class loads; touching Messages here runs its static initializer first,
	 * so the bundle text is already in place.
	 */
	private static final String DATATYPE = Messages.INVALID_GENERATED_COL_DATATYPE_ERROR;
	
	public IStatus validate(IValidationContext ctx) {
		try {
			EObject target = ctx.getTarget();
			if (target instanceof LUWColumn) {
				LUWColumn col = (LUWColumn) target;
				
				if (col.getGenerateExpression() != null){
					DataType colDataType = col.getDataType() ;
					PredefinedDataType dataType = null;
					
					// The container name is fetched before the type test so it is ready for the
					// failure arguments; if the cast or lookup throws, the catch below turns the
					// result into success.
					SQLObject displayableObj = (SQLObject) getDisplayableContainer(col);
					String displayableObjName = displayableObj.getName(); 
					
					if ( colDataType instanceof PredefinedDataType ){
						dataType = (PredefinedDataType) colDataType;
					} else if (colDataType instanceof DistinctUserDefinedType){
						dataType = ((DistinctUserDefinedType)colDataType).getPredefinedRepresentation();
					}
					// A column type that is neither predefined nor distinct, or no type, leaves
					// dataType null, which fails like an unnamed type.
					if (dataType == null || !isAllowableGeneratedType(dataType.getName())){
						// For a CLOB column the second argument is the message text, a space, then
						// CLOB; with no resolved type it is the message text alone.
						return ctx.createFailureStatus(new Object[] {displayableObjName, dataType == null ? DATATYPE : DATATYPE + SPACE + dataType.getName()});
					}
				}
			}
		} catch (Exception e) {
			 e.printStackTrace();
		}
		return ctx.createSuccessStatus();
	}
	
	private boolean isAllowableGeneratedType(String typeName){
		// Returns true only for a non-null name outside the list; matching is exact and
		// case-sensitive, so a null name is rejected while a lowercase clob would be allowed.
		if (typeName != null && !(typeName.equals(BLOB) || typeName.equals(LONG_VARGRAPHIC)
				|| typeName.equals(CLOB) || typeName.equals(CHARACTER_LARGE_OBJECT) || typeName.equals(CHAR_LARGE_OBJECT)
				|| typeName.equals(DBCLOB) || typeName.equals(LONG_VARCHAR) || typeName.equals(LONG_VARCHAR_FOR_BIT_DATA) 
				|| typeName.equals(XML))) {
			return true;
		}
		return false;

	}

}
