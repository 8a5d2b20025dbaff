/*
 * Static helpers over the predicate list kept in the generation context, so all predicate state
 * lives in that context and not in this class. Predicates are appended by addPred, found by query
 * block and predicate number, given full descriptors in bulk by setPredDescs, traced by print and
 * dropped by clean.
 */
package com.ibm.datatools.dsoe.apg.zos;

class Predicates {

	static Predicate getPred(int qbno, int predno, AccessPlanGraphGenerationContext context)
	{
		// Searches in insertion order and returns the first match, or null if none matches. A
		// successful lookup also marks the predicate as used.
		for(int i=0; i < context.predListForPredicates.size(); i++)
		{
			Predicate pred = (Predicate)context.predListForPredicates.get(i);
			if(pred.getQBno() == qbno && pred.getPredno() == predno)
			{
				pred.setUsed();
				return pred;
			}
		}
		return null;
	}
	
	static void addPred(Predicate pred, AccessPlanGraphGenerationContext context)
	{
		context.predListForPredicates.add(pred);
	}
	
	static void setPredDescs(AccessPlanGraphGenerationContext context)
	throws DAException
	{
		for(int i = 0; i < context.predListForPredicates.size(); i++)
		{
			Predicate pred = (Predicate)context.predListForPredicates.get(i);
			// Predicates without filter info keep whatever descriptor they already had, possibly
			// none.
			if(pred.getFilInfo() != null) //skip predicates without filter info
				pred.setPredDesc();
		}
	}

	static void print(AccessPlanGraphGenerationContext context)
	{
		String methodName = "static void print() ";
		for(int i = 0; i < context.predListForPredicates.size(); i++)
		{
			Predicate pred = (Predicate)context.predListForPredicates.get(i);
			if(InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, new StringBuilder("predno: ").append(pred.getPredno()).toString());
			// This check avoids calling pred.print, which would throw on a null descriptor.
			if(pred.getPredDesc() == null)
			{
				if(InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(className, methodName, "predDesc is null");
			}
			else
				pred.print();
			if(InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "");
		}
	}
	
	static void clean(AccessPlanGraphGenerationContext context)
	{
		// Only the list is emptied; the Predicate objects themselves are not cleaned.
		context.predListForPredicates.clear();
	}
	private static String className = Predicates.class.getName();
}
