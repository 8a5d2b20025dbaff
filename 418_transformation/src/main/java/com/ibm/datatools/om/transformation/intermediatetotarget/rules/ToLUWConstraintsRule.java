/*
 * Adapts the generic constraint conversion to DB2 LUW by overriding hooks of
 * ConstraintsInterModelRule. It drops system-named NOT NULL check constraints and maps the
 * RESTRICT and NO ACTION delete rules to their referential action literals. A single lazily
 * created instance is shared through getSharedInstance and getInstance.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;

public class ToLUWConstraintsRule extends ConstraintsInterModelRule {
	private static ToLUWConstraintsRule _INSTANCE = null;
	
	protected ToLUWConstraintsRule ()
	{
		//we are using the static instance only
	}

	public static ToLUWConstraintsRule getSharedInstance()
	{
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWConstraintsRule();
		}
		
		return _INSTANCE;
	}
	
	/*
	 * @override
	 * isNotNullCheckConstrRequired
	 */
	@Override
	protected boolean isNotNullCheckConstrRequired(ContraintsProperties constraintsProp)
	{
		// For example, the name "SYS_C01" with the condition "A IS NOT NULL" returns false, so no
		// check constraint is required. Both checks must match to get false, and a null name or
		// null condition throws here.
		if(constraintsProp.getName().startsWith("SYS_") && constraintsProp.getConditionSQL().contains("IS NOT NULL"))
			return false;
		return true;
	}
	
	@Override
	protected void handleDeleteRestrict(ForeignKey foreign){
		foreign.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);
	}

	@Override
	protected void handleDeleteNoAction(ForeignKey foreign){
		foreign.setOnDelete(ReferentialActionType.NO_ACTION_LITERAL);
	}
	
	public static ConstraintsInterModelRule getInstance() {
		return getSharedInstance();
	}
}
