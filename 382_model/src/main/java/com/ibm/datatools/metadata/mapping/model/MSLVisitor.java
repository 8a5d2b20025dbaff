/*
 * Visitor contract with one boolean-returning visit overload per model type, each receiving a
 * caller-supplied context object.
 */
package com.ibm.datatools.metadata.mapping.model;

/**
 * Visitor for visiting the mapping model elements.
 */
public interface MSLVisitor {
	/**
	 * Java selects the overload from the argument's compile-time type, so an MSLJoin held as an
	 * MSLComponent reaches this method unless the caller casts it.
	 */
	boolean visit(MSLComponent component, Object context);

	boolean visit(MSLStructure structure, Object context);

	boolean visit(MSLContent content, Object context);

	boolean visit(MSLMappingRootSpecification mapping, Object context);

	boolean visit(MSLMappingSpecification mapping, Object context);

	boolean visit(MSLPath mapping, Object context);

	boolean visit(MSLResourceSpecification resource, Object context);

	boolean visit(MSLRefinement refinement, Object context);

	boolean visit(MSLFunction function, Object context);

	boolean visit(MSLCondition condition, Object context);

	boolean visit(MSLJoin join, Object context);

}
