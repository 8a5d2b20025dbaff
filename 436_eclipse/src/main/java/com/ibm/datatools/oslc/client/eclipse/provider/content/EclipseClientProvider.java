package com.ibm.datatools.oslc.client.eclipse.provider.content;

import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientService;
import com.ibm.datatools.oslc.core.client.content.IOSLCContentProvider;
import com.ibm.datatools.oslc.core.client.model.Item;
import com.ibm.datatools.oslc.core.client.model.RDFClient;

public class EclipseClientProvider implements IOSLCContentProvider {

	/**
	 * Returns the installation data for the client as RDF
	 */
	public String getContent(Item item) {
		// Unlike the container provider, this does not refresh the client first, so it returns the
		// last refreshed data.
		RDFClient client = EclipseClientService.getInstance().getClient();
		return client.getRDF();
	}

	/**
	 * Returns the basic client info as an RDF stub
	 */
	public String getStub(Item item) {
		RDFClient client = EclipseClientService.getInstance().getClient();
		return client.getStub();
	}

}
