package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

/**
 * PlanHintFactory generate proper implementation of IPlanHint interface upon given parameters.
 * <p>
 * At current stage, we have only one implementation for IPlanHint interface, which is FullPlanHintImpl. 
 * To avoid confusions, PlanHintFactory will return proper implementation for full hint type, but 
 * null for other hint types.
 * 
 *
 */
public class PlanHintFactory {
	private static String className = PlanHintFactory.class.getName();

	/**
	 * Generate user hint from the given hint identifier and customization model.
	 * <p>
	 * The hint created here still not stored in database
	 * 
	 * @param hintIndentifier the hint identifier
	 * @param model the hint customization model
	 * @param hintType the hint type
	 *            
	 * @return reference to the instance of PlanHint interface
	 */
	public static IPlanHint createPlanHintInstance(HintIdentifier hintIndentifier,
			IHintCustomizationModel model, HintType hintType) throws VPHCoreException {
		// This label is used only as the method name in trace output.
		String methodName = "static public IPlanHint createPlanHintInstance( ... )";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName, methodName);
		try {
			// check the parameters
			if (hintIndentifier == null) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName,
							"The passed hint identifier is null.");
				throw new IllegalArgumentException("The passed hint identifier is null.");
			}
			if (model == null) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName,
							"The xml content of user hint customization is empty.");
				throw new IllegalArgumentException(
						"The xml content of user hint customization is empty.");
			}
			// A null type returns null instead of throwing, unlike a null identifier or null
			// model.
			if (hintType == null) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, "The passed HintType is null.");
				return null;
			}

			// The check uses identity, which holds because HintType instances exist only as its
			// constants. Only FULL_HINT gets an implementation; INLINE_PARTIAL_HINT,
			// EXTERNAL_PARTIAL_HINT and UNKNOWN_HINT all return null, so callers must check for
			// null.
			if (hintType == HintType.FULL_HINT) { // the hint is full hint
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exitLogTrace(className, methodName,
							"FullPlanHintImpl instance is returned.");
				return new FullPlanHintImpl(hintIndentifier, model);
			} else {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exitLogTrace(className, methodName,
							"No proper IPlanHint implementation is founded.");
				return null;
			}
		} catch (Throwable e) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
			throw new VPHCoreException(e);
		}
	}
}
