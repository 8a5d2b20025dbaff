// Stands in for com.ibm.ccl.erf.core.AbstractPublisherAdapter of another product's report framework (not
// served): publishes one selected element of a publish through the publish driver and links its output
// (OVERVIEW_LINK_* of the context, as the element's publisher leaves them) into the start publisher's document.
package com.ibm.ccl.erf.core;

import com.ibm.ccl.erf.core.internal.PublishDriver;

public abstract class AbstractPublisherAdapter {

	protected final AbstractStartPublisher mStartPublisher;

	protected AbstractPublisherAdapter(AbstractStartPublisher startPublisher) {
		mStartPublisher = startPublisher;
	}

	public abstract void doPublish(PublishMode mode, Object value, IPublisherContext context);

	protected void publishInternal(PublishMode mode, Object value, IPublisherContext context) {
		PublishDriver.getPublishDriver().doPublish(mode, value, context);
		Object file = context.getPropertyValue("OVERVIEW_LINK_FILE"); //$NON-NLS-1$
		if (file != null && mStartPublisher != null)
			mStartPublisher.addDocumentLink(String.valueOf(context.getPropertyValue("OVERVIEW_LINK_NAME")), //$NON-NLS-1$
					file.toString(), (String) context.getPropertyValue("OVERVIEW_LINK_DESCR")); //$NON-NLS-1$
	}
}
