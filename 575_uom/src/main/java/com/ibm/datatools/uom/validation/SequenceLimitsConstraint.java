/*
 * Checks that an identity's maximum, minimum, start value and increment fit the range of its
 * numeric data type. The identity and type come from either an IdentitySpecifier held by a Column
 * or a Sequence. getLimitsForType picks a NumericLimits for the type, and withinLimits tests each
 * value. The constraint fails only when a value is set and falls outside the range.
 */
package com.ibm.datatools.uom.validation;

import java.math.BigInteger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class SequenceLimitsConstraint extends AbstractModelConstraint {
	/**
	 * The failure message takes no substitution arguments.
	 */
	private static Object[] NO_ARGS = new Object[0];
	
	@Override
	public IStatus validate(IValidationContext ctx) {		
		EObject target = ctx.getTarget();
		EStructuralFeature name = EcorePackage.eINSTANCE.getENamedElement_Name();
		SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Maximum();
		IdentitySpecifier id = null;
		DataType dataType = null;
		
		if (target instanceof IdentitySpecifier) {
			id = (IdentitySpecifier)target;
			// An identity not held by a Column leaves dataType null and so passes below.
			if (id.eContainer() instanceof Column) 
				dataType = ((Column)id.eContainer()).getDataType();
		} else if (target instanceof Sequence) {
			Sequence sequence = (Sequence)target;
			target.eGet(name);
			id = sequence.getIdentity();
			dataType = sequence.getDataType();
		}
		
		// With no identity or no type there is nothing to compare, so the object passes.
		if (id == null || dataType == null) 
			return ctx.createSuccessStatus();
		NumericLimits limits = SequenceLimitsConstraint.getLimitsForType(dataType);
		
		if (limits == null) 
			return ctx.createSuccessStatus();
		// Unset values pass. Example: a SMALLINT identity with maximum 40000 exceeds 32767 and
		// fails, even if the other three values are in range.
		if (SequenceLimitsConstraint.withinLimits(limits, id.getMaximum()) 
				&& SequenceLimitsConstraint.withinLimits(limits, id.getMinimum())
				&& SequenceLimitsConstraint.withinLimits(limits, id.getStartValue())
				&& SequenceLimitsConstraint.withinLimits(limits, id.getIncrement())) 
		{
			return ctx.createSuccessStatus();
		}
		
		// if we reach here, one of the limits is out of bounds
		ctx.addResult(target);
		// Skipping this constraint for the target stops a repeat failure for it in the same run.
		ctx.skipCurrentConstraintFor(target);
		return ctx.createFailureStatus(NO_ARGS);
	}
	
	/**
	 * Non-predefined types, and primitive values outside the four cases, return null, which makes
	 * the caller pass the object.
	 */
	private static NumericLimits getLimitsForType(DataType type) {
		if (!(type instanceof PredefinedDataType))
			return null;
		PrimitiveType primType = ((PredefinedDataType)type).getPrimitiveType();
		switch (primType.getValue()) {
		case 12 : return NumericLimits.INTEGER; // INTEGER
		case 11 : return NumericLimits.SHORT; // SMALLINT
		case 13 : return NumericLimits.LONG; // BIGINT
		case 10 : return NumericLimits.DECIMAL; // DECIMAL
		default : return null;
		}
	}
	
	private static boolean withinLimits(NumericLimits limits, BigInteger i) {
		if (i == null) 
			return true;
		if (limits == null) 
			return true;
		return limits.valueInBounds(i);
	}
	
	public static String copyright()
	{
	     return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
	     "Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
	     "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	     "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}
	
}
