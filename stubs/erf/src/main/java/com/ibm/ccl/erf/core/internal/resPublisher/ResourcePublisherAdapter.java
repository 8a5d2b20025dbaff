// Stands in for com.ibm.ccl.erf.core.internal.resPublisher.ResourcePublisherAdapter of another product's
// report framework (not served): publishes a selected resource (a model file) through the publish driver, which
// chooses the publisher registered for the resource's type.
package com.ibm.ccl.erf.core.internal.resPublisher;

import com.ibm.ccl.erf.core.AbstractPublisherAdapter;
import com.ibm.ccl.erf.core.AbstractStartPublisher;
import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;

public class ResourcePublisherAdapter extends AbstractPublisherAdapter {

	public ResourcePublisherAdapter(AbstractStartPublisher startPublisher) {
		super(startPublisher);
	}

	public void doPublish(PublishMode mode, Object value, IPublisherContext context) {
		if (value != null)
			publishInternal(mode, value, context);
	}
}
