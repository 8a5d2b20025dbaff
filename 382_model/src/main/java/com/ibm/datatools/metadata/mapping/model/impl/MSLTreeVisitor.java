package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.MSLVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Walks an MSL tree. Each typed visit hands the node on to the visit of its supertype, ending at
 * visit(MSLComponent); a structure first walks its parts (a root its inputs and outputs, a mapping
 * its input and output paths and refinements) and then its children, passing the same data to
 * each. The walk goes on after a part returns false; the result is true when every visit was.
 */
public class MSLTreeVisitor implements MSLVisitor {

	public boolean visit(MSLComponent component, Object data) {
		return true;
	}

	public boolean visit(MSLStructure structure, Object data) {
		boolean ok = visitAll(structure.getChildren(), data);
		return visit((MSLComponent) structure, data) && ok;
	}

	public boolean visit(MSLContent content, Object data) {
		return visit((MSLComponent) content, data);
	}

	public boolean visit(MSLMappingRootSpecification mapping, Object data) {
		boolean ok = visitAll(mapping.getInputs(), data);
		ok = visitAll(mapping.getOutputs(), data) && ok;
		return visit((MSLStructure) mapping, data) && ok;
	}

	public boolean visit(MSLMappingSpecification mapping, Object data) {
		boolean ok = visitAll(mapping.getInputs(), data);
		ok = visitAll(mapping.getOutputs(), data) && ok;
		ok = visitAll(mapping.getRefinements(), data) && ok;
		return visit((MSLStructure) mapping, data) && ok;
	}

	public boolean visit(MSLPath path, Object data) {
		return visit((MSLContent) path, data);
	}

	public boolean visit(MSLResourceSpecification resource, Object data) {
		return visit((MSLContent) resource, data);
	}

	public boolean visit(MSLRefinement refinement, Object data) {
		return visit((MSLComponent) refinement, data);
	}

	public boolean visit(MSLFunction function, Object data) {
		return visit((MSLRefinement) function, data);
	}

	public boolean visit(MSLCondition condition, Object data) {
		return visit((MSLRefinement) condition, data);
	}

	public boolean visit(MSLJoin join, Object data) {
		return visit((MSLCondition) join, data);
	}

	/** Visits a copy of the list, so a visit may change the list it came from. */
	protected boolean visitAll(List components, Object data) {
		boolean ok = true;
		for (Iterator iter = new ArrayList(components).iterator(); iter.hasNext();) {
			if (!((MSLComponent) iter.next()).accept(this, data))
				ok = false;
		}
		return ok;
	}
}
