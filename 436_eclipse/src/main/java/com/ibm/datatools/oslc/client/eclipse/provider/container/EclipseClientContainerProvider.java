package com.ibm.datatools.oslc.client.eclipse.provider.container;

import com.ibm.datatools.oslc.client.eclipse.i18n.IAManager;
import com.ibm.datatools.oslc.client.eclipse.util.EclipseClientService;
import com.ibm.datatools.oslc.core.client.content.IOSLCContainerProvider;
import com.ibm.datatools.oslc.core.client.model.Container;
import com.ibm.datatools.oslc.core.client.model.Item;
import com.ibm.datatools.oslc.core.client.model.RDFClient;

/**
 * This is the container provider for the client info container.
 * It has a single item "installation data"
 */
public class EclipseClientContainerProvider implements IOSLCContainerProvider {

	public Container[] getContainers() {
		
		// There is always exactly one container, used as a placeholder.
		Container[] containers = new Container[] { new Container() }; 
		return containers;
	}

	public Item[] getItems(Container container) {
		
		// before we return the items, force a refresh of the info
		EclipseClientService.getInstance().refresh();
		
		// Read after the refresh so the item's id reflects the current client data.
		RDFClient client = EclipseClientService.getInstance().getClient();
		// no client without a registered user: no installation data to list
		if (client == null)
			return new Item[0];
		Item item = new Item();
		item.setContainer(container);
		item.setItemId(client.getUUID());
		item.setItemName(IAManager.INSTALLATION_DATA);
		// The localized label doubles as the item URI, so it changes with the user's language.
		item.setItemUri(IAManager.INSTALLATION_DATA);
		// The content provider id and the item type are both "client-info" so content is routed to
		// the client provider.
		item.setContentProviderId("client-info");
		item.setItemType("client-info");
		return new Item[] {item};
	}

}
