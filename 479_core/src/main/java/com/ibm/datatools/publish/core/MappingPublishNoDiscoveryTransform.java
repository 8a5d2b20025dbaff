package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;

/**
 * The publish of a mapping model below the full detail level: as MappingPublishTransform, without the
 * discovered mappings and the discovery statistics.
 */
public class MappingPublishNoDiscoveryTransform extends MappingPublishTransform {

	public MappingPublishNoDiscoveryTransform(PublishMode mode, Document doc, EObject model, IPublisherContext context) {
		super(mode, doc, model, context);
	}

	protected void generateDocument(EObject eObject, IPublisherContext context) {
		generateMappingDocument(eObject, context, false);
	}
}
