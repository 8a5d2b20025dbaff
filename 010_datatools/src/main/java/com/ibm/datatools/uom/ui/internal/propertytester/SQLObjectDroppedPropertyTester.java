/*
 * Answers the expression property "sqlobjectdropped" for a SQL object. It returns true only when
 * an active change plan holds the object on its after side and records a user change for it that
 * is a drop. Any other receiver type or property name, a missing plan, or a missing or non-drop
 * change yields false; args and expectedValue are never read.
 */
package com.ibm.datatools.uom.ui.internal.propertytester;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.ddl.service.changeplan.UserChange;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SQLObjectDroppedPropertyTester extends PropertyTester {

	public SQLObjectDroppedPropertyTester() {
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// The instanceof check also rules out a null receiver, but property must be non-null for
		// equals to be called.
		if(receiver instanceof SQLObject && property.equals("sqlobjectdropped")) //$NON-NLS-1$
		{
			SQLObject sqlObject = (SQLObject)receiver;			
			// Null here means no active change plan tracks this object as an after object.
			ChangePlan changePlan = ChangePlanService.getActiveChangePlanByAfterObject(sqlObject);
			
			if (changePlan == null)
				return false;
			
			UserChange uc = changePlan.getUserChange(sqlObject);
			// A recorded change that is not a drop still gives false.
			if(uc!=null && uc.isDrop())
			{
				return true;
			}
			return false;
			
		}
		return false;
	}

	/** return copyright string
	* @return java.lang.String
	*/
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
