// Stand-in for com.ibm.xtools.mmi.core.ref.StructuredReference of the model mapping core (another product, not
// served): a lasting reference to an element of a source model, made by a reference handler: the handler's id, the
// properties it needs to find the element again (e.g. its URI) and the references it rests on. Two references
// with the same handler, properties and supporting references are equal.
package com.ibm.xtools.mmi.core.ref;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public final class StructuredReference {

	private final String providerId;
	private final Map properties = new TreeMap();
	private final StructuredReference[] supportingReferences;

	StructuredReference(String providerId, Map properties, StructuredReference[] supportingReferences) {
		this.providerId = providerId;
		if (properties != null) {
			this.properties.putAll(properties);
		}
		this.supportingReferences = supportingReferences == null ? new StructuredReference[0] : supportingReferences.clone();
	}

	/** Made by the reference service's modifier only. */
	public static StructuredReference create(Object modifierToken, String providerId, Map properties,
			StructuredReference[] supportingReferences) {
		if (!(modifierToken instanceof com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier)) {
			throw new IllegalArgumentException();
		}
		return new StructuredReference(providerId, properties, supportingReferences);
	}

	/** Sets a property, through the reference service's modifier only. */
	public static void setProperty(Object modifierToken, StructuredReference reference, String name, String value) {
		if (!(modifierToken instanceof com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier)) {
			throw new IllegalArgumentException();
		}
		reference.properties.put(name, value);
	}

	public String getProviderId() {
		return providerId;
	}

	public String getProperty(String name) {
		return (String) properties.get(name);
	}

	public boolean equals(Object other) {
		if (!(other instanceof StructuredReference)) {
			return false;
		}
		StructuredReference that = (StructuredReference) other;
		return providerId.equals(that.providerId) && properties.equals(that.properties)
				&& Arrays.equals(supportingReferences, that.supportingReferences);
	}

	public int hashCode() {
		return providerId.hashCode() * 31 + properties.hashCode();
	}

	/**
	 * The reference as URI fragment text, read back by StructuredReferenceService.fromFragment: the handler id,
	 * then name=value for each property, each part encoded, split by ';' (supporting references are not written).
	 */
	public String toFragment() {
		StringBuilder text = new StringBuilder(URLEncoder.encode(providerId, StandardCharsets.UTF_8));
		for (Object each : properties.entrySet()) {
			Map.Entry property = (Map.Entry) each;
			text.append(';').append(URLEncoder.encode((String) property.getKey(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode((String) property.getValue(), StandardCharsets.UTF_8));
		}
		return text.toString();
	}

	/** The reference as text: handler id, properties and supporting references. */
	public String toString() {
		return providerId + properties + Arrays.asList(supportingReferences);
	}
}
