// Stand-in for com.ibm.xtools.comparemerge.emf.delta.logic.LogicResource of the compare-merge framework (another
// product, not served): one logical model stored in several resources (fragments), merged as one.
package com.ibm.xtools.comparemerge.emf.delta.logic;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public class LogicResource extends ResourceImpl {

	private final List fragments = new ArrayList();

	public LogicResource(URI uri) {
		super(uri);
	}

	/** The resources the model is stored in. */
	public List getFragments() {
		return fragments;
	}

	public void addFragment(Resource fragment) {
		fragments.add(fragment);
	}
}
