// Stand-in for org.eclipse.emf.edit.ui.provider.PropertySource of EMF's edit UI (not served): the
// Properties view's source of an object: the property descriptors of its item property source, their
// values (an object with an item property source of its own given as its editable value) and changes.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class PropertySource implements IPropertySource {

	protected Object object;

	protected IItemPropertySource itemPropertySource;

	public PropertySource(Object object, IItemPropertySource itemPropertySource) {
		this.object = object;
		this.itemPropertySource = itemPropertySource;
	}

	public Object getEditableValue() {
		return itemPropertySource.getEditableValue(object);
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		List result = new ArrayList();
		List descriptors = itemPropertySource.getPropertyDescriptors(object);
		if (descriptors != null) {
			for (Iterator it = descriptors.iterator(); it.hasNext();) {
				result.add(createPropertyDescriptor((IItemPropertyDescriptor) it.next()));
			}
		}
		return (IPropertyDescriptor[]) result.toArray(new IPropertyDescriptor[result.size()]);
	}

	/** The Properties view's descriptor of an item property descriptor: its id, name, category, help and labels. */
	protected IPropertyDescriptor createPropertyDescriptor(final IItemPropertyDescriptor itemPropertyDescriptor) {
		// This is the Eclipse UI PropertyDescriptor named in the imports, not the EMF one in this
		// package, so it has no cell editor and the Properties view cannot edit these values;
		// EMF's source builds its own package's descriptor, which can.
		PropertyDescriptor descriptor = new PropertyDescriptor(itemPropertyDescriptor.getId(object),
				itemPropertyDescriptor.getDisplayName(object));
		descriptor.setCategory(itemPropertyDescriptor.getCategory(object));
		descriptor.setDescription(itemPropertyDescriptor.getDescription(object));
		final IItemLabelProvider labels = itemPropertyDescriptor.getLabelProvider(object);
		descriptor.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				return labels == null ? String.valueOf(element) : labels.getText(element);
			}
		});
		return descriptor;
	}

	private IItemPropertyDescriptor find(Object propertyId) {
		List descriptors = itemPropertySource.getPropertyDescriptors(object);
		if (descriptors != null) {
			for (Iterator it = descriptors.iterator(); it.hasNext();) {
				IItemPropertyDescriptor descriptor = (IItemPropertyDescriptor) it.next();
				if (descriptor.getId(object).equals(propertyId)) {
					return descriptor;
				}
			}
		}
		return null;
	}

	public Object getPropertyValue(Object propertyId) {
		IItemPropertyDescriptor descriptor = find(propertyId);
		Object value = descriptor == null ? null : descriptor.getPropertyValue(object);
		if (value instanceof IItemPropertySource) {
			return ((IItemPropertySource) value).getEditableValue(object);
		}
		return value;
	}

	public boolean isPropertySet(Object propertyId) {
		IItemPropertyDescriptor descriptor = find(propertyId);
		return descriptor != null && descriptor.isPropertySet(object);
	}

	public void resetPropertyValue(Object propertyId) {
		IItemPropertyDescriptor descriptor = find(propertyId);
		if (descriptor != null) {
			descriptor.resetPropertyValue(object);
		}
	}

	public void setPropertyValue(Object propertyId, Object value) {
		IItemPropertyDescriptor descriptor = find(propertyId);
		if (descriptor != null) {
			descriptor.setPropertyValue(object, value);
		}
	}
}
