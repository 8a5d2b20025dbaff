package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Check if a ListDomain has the valid PrimitiveType as itemType. Checking only on built-in datatype.
 * We didnt check UDT.
 *
 */
public class ListDomainItemTypeCheck extends AbstractModelConstraint {
	public IStatus validate(IValidationContext ctx) {
		EObject target = ctx.getTarget();

		// isSuperTypeOf matches ListDomain and any subtype of it. Other targets pass without being
		// checked.
		if (LogicalDataModelPackage.eINSTANCE.getListDomain().isSuperTypeOf(target.eClass())) {
			String itemType = ((ListDomain)target).getItemType();
			//If the itemType is not a primitiveType, there is a violation.
			boolean isPrimitiveType = DataTypeHelper.getInstance().isPrimitive(itemType);
			if (!isPrimitiveType) {
				// Any item type that DataTypeHelper does not treat as primitive fails, including
				// user-defined types. The domain name is the only message argument.
				return ctx.createFailureStatus(new Object[]{((ListDomain)target).getName()});
			}
		}
		return ctx.createSuccessStatus();
	}
}
