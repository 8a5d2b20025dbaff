package com.ibm.datatools.oslc.core.client.model;

/**
 * A published resource (a model file, the client information): its container, ID, name, URI,
 * type, and the ID of the content provider that describes it in RDF.
 */
public class Item {

	protected Container container;
	protected String itemId;
	protected String itemName;
	protected String itemUri;
	protected String itemType;
	protected String contentProviderId;

	public Container getContainer() {
		return container;
	}

	public void setContainer(Container container) {
		this.container = container;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemUri() {
		return itemUri;
	}

	public void setItemUri(String itemUri) {
		this.itemUri = itemUri;
	}

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getContentProviderId() {
		return contentProviderId;
	}

	public void setContentProviderId(String contentProviderId) {
		this.contentProviderId = contentProviderId;
	}

	/** Items are the same when their provider, container and URI are. */
	public boolean equals(Object o) {
		if (!(o instanceof Item)) {
			return false;
		}
		Item other = (Item) o;
		return same(contentProviderId, other.contentProviderId) && same(itemUri, other.itemUri)
				&& same(container == null ? null : container.getName(),
						other.container == null ? null : other.container.getName());
	}

	public int hashCode() {
		return itemUri == null ? 0 : itemUri.hashCode();
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public String toString() {
		return itemName + " [" + itemUri + "]";
	}
}
