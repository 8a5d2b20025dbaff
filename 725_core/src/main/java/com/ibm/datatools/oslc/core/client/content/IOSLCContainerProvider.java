package com.ibm.datatools.oslc.core.client.content;

import com.ibm.datatools.oslc.core.client.model.Container;
import com.ibm.datatools.oslc.core.client.model.Item;

/**
 * Lists the containers a client publishes and the items of each (extension point
 * com.ibm.datatools.oslc.core.containerProvider).
 */
public interface IOSLCContainerProvider {

	Container[] getContainers();

	Item[] getItems(Container container);
}
