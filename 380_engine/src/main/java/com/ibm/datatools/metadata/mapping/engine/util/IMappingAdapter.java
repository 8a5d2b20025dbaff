/*
 * An EMF adapter type whose implementations give back the mapping specification they are attached
 * to.
 */
package com.ibm.datatools.metadata.mapping.engine.util;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import org.eclipse.emf.common.notify.Adapter;

public abstract interface IMappingAdapter extends Adapter {
	public MSLMappingSpecification getMSLMapping();
}
