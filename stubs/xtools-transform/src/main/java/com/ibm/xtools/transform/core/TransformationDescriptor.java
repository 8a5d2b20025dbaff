// Part of the stand-in for the transformation framework com.ibm.xtools.transform.core (another product, not served):
// a transformation declared at the transformationProviders extension point (or made in code), with its provider
// and its properties' default values (typed by their declaration: boolean, int or text).
package com.ibm.xtools.transform.core;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class TransformationDescriptor implements ITransformationDescriptor {

	private final String id;
	private final String name;
	private final Map properties = new LinkedHashMap();
	private final Map declared = new LinkedHashMap();
	private final IConfigurationElement element;
	private AbstractTransformationProvider provider;

	public TransformationDescriptor(String id, String name, AbstractTransformationProvider provider) {
		this.id = id;
		this.name = name;
		this.provider = provider;
		this.element = null;
	}

	TransformationDescriptor(IConfigurationElement element) {
		this.element = element;
		this.id = element.getAttribute("id"); //$NON-NLS-1$
		this.name = element.getAttribute("name"); //$NON-NLS-1$
		String[] attributes = element.getAttributeNames();
		for (int i = 0; i < attributes.length; i++) {
			properties.put(attributes[i], element.getAttribute(attributes[i]));
		}
		IConfigurationElement[] props = element.getChildren("Property"); //$NON-NLS-1$
		for (int i = 0; i < props.length; i++) {
			Object value = typed(props[i].getAttribute("type"), props[i].getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
			setProperty(props[i].getAttribute("id"), value); //$NON-NLS-1$
			declared.put(props[i].getAttribute("id"), value); //$NON-NLS-1$
		}
	}

	static Object typed(String type, String value) {
		if ("boolean".equals(type)) { //$NON-NLS-1$
			return Boolean.valueOf(value);
		}
		if ("int".equals(type)) { //$NON-NLS-1$
			return Integer.valueOf(value == null ? "0" : value.trim()); //$NON-NLS-1$
		}
		return value;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	/** The options of a run: the Property elements and their default values. */
	public Map getDeclaredProperties() {
		return declared;
	}

	/** The properties declared with Property elements or set in code, and their values. */
	public Map getProperties() {
		return properties;
	}

	/** The provider named by the declaration's TransformationProvider element. */
	public synchronized AbstractTransformationProvider getProvider() throws CoreException {
		if (provider == null && element != null) {
			provider = (AbstractTransformationProvider) ((IConfigurationElement) element.getParent())
					.createExecutableExtension("class"); //$NON-NLS-1$
		}
		return provider;
	}

	/** The configuration element of the declaration, or null when made in code. */
	public IConfigurationElement getConfigurationElement() {
		return element;
	}
}
