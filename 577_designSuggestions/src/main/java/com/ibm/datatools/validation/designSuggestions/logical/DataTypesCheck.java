package com.ibm.datatools.validation.designSuggestions.logical;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Creates and returns an error message if an attribute's data type is not 
 * valid.  Primitive data types must include length, precision and/or scale 
 * where applicable.  
 */
public class DataTypesCheck extends AbstractModelConstraint {

	/**
	 * @see org.eclipse.emf.validation.IModelConstraint#validate(IValidationContext
	 */
	public IStatus validate(IValidationContext ctx) {

		// the target is where this constraint is evaluating
		EObject target = ctx.getTarget();

		// Only attributes are checked; other targets pass.
		if (target instanceof Attribute) {
			Attribute attr = (Attribute) target;
			String dataType = attr.getDataType();

			String length = "";
			String scale = "";
			String precision = "";
			
			// A missing or empty data type fails at once, before any helper is called.
			if ((dataType == null) || dataType.length() == 0) {
				Object[] params = { attr.getName() };
				return ctx.createFailureStatus(params);
			}
			// Get helper
			DataTypeHelper dtHelper = DataTypeHelper.getInstance();
			// The bare type name drives the primitive and length/precision tests. The full string
			// is kept for extracting the arguments.
			String attributeDataType = DataTypeInstanceHelper.getDefault()
					.extractTypeName(dataType);
			// Types the helper does not report as primitive pass without further checks.
			if (dtHelper.isPrimitive(attributeDataType)) {
				if (DataTypeInstanceHelper.getDefault().supportsLength(
						attributeDataType)) {
					// A length of zero or less fails the attribute. So does any exception from
					// extraction or parsing, such as a non-numeric length.
					try {
						// extract the length from the data type
						length = DataTypeInstanceHelper.getDefault()
								.extractLength(dataType);
						int len = Integer.parseInt(length);
						if (len <= 0) {
							Object[] params = { attr.getName() };
							return ctx.createFailureStatus(params);
						}
					} catch (Exception e) {
						Object[] params = { attr.getName() };
						return ctx.createFailureStatus(params);
					}

				} else {
					// Length takes precedence: precision and scale are only looked at for types
					// that do not support length.
					if (DataTypeInstanceHelper.getDefault()
							.supportsPrecision(attributeDataType)) {
						//get "Precision" settings
						try {
							// Precision is only extracted here. It is parsed and range-checked
							// only when the type also supports scale.
							precision = DataTypeInstanceHelper.getDefault()
									.extractPrecision(dataType);
						
						} catch (Exception e) {
							Object[] params = { attr.getName() };
							return ctx.createFailureStatus(params);
						}
						if (DataTypeInstanceHelper.getDefault().supportsScale(
								attributeDataType)) {
							//get "Scale" settings also if available
							try {
								scale = DataTypeInstanceHelper.getDefault()
										.extractScale(dataType);
								int p = Integer.parseInt(precision);
								int s = Integer.parseInt(scale);
								// Precision must be at least 1, scale at least 0, and scale no
								// greater than precision. Precision 5, scale 2 passes; 2 and 5
								// fails; 0 and 0 fails.
								if ((p <= 0) || (s < 0) || (p < s)) {
									Object[] params = { attr.getName() };
									return ctx.createFailureStatus(params);
								}
							} catch (Exception e) {
								Object[] params = { attr.getName() };
								return ctx.createFailureStatus(params);
							}
						}
					} else {
						// A type without length or precision must be given by its bare name
						if (   DataTypeInstanceHelper.getDefault().supportsLength(attributeDataType) == false 
							&& DataTypeInstanceHelper.getDefault().supportsPrecision(attributeDataType) == false
							&& dataType.equalsIgnoreCase(attributeDataType) == false ) {
							// The comparison ignores case, so the bare name in another case still
							// passes.
							Object[] params = { attr.getName() };
							return ctx.createFailureStatus(params);
						}
					}
				}
			}
		}
		// Fallback is return success
		return ctx.createSuccessStatus();
	}
}
