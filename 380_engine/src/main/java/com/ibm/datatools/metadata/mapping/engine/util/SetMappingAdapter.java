/*
 * An adapter that returns its EMF target, cast to a mapping specification, so it must only be
 * attached to one.
 */
package com.ibm.datatools.metadata.mapping.engine.util;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class SetMappingAdapter extends AdapterImpl implements IMappingAdapter {

	public MSLMappingSpecification getMSLMapping() {
		return (MSLMappingSpecification)getTarget();
	}

	/**
	 * Matches only the IMappingAdapter class, so lookups by that type find this adapter.
	 */
	public boolean isAdapterForType(Object type) {
		if(type==IMappingAdapter.class)
			return true;
		return false;
	}

}
