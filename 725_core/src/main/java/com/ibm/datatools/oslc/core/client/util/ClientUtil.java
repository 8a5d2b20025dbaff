package com.ibm.datatools.oslc.core.client.util;

import com.ibm.datatools.oslc.core.client.model.Item;
import com.ibm.datatools.oslc.core.client.registration.RegistrationService;

/**
 * Helpers on the registered items.
 */
public class ClientUtil {

	/** The content provider ID of the client's own information. */
	public static final String CLIENT_INFO = "client-info";

	/** The item of the client's installation information, or null when no provider lists it. */
	public static Item getClientInfoItem() {
		for (Item item : RegistrationService.getInstance().getItems()) {
			if (CLIENT_INFO.equals(item.getContentProviderId())) {
				return item;
			}
		}
		return null;
	}
}
