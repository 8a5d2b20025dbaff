// Stand-in for org.eclipse.gmf.runtime.emf.ui.properties.descriptors.EMFCompositeSourcePropertyDescriptor of
// the graphical modelling runtime (not served): the Properties view descriptor of one feature of a model
// element, after EMF's item property descriptor (its name, category, description, value and whether it can
// be set); a text cell editor for it unless it is read-only.
package org.eclipse.gmf.runtime.emf.ui.properties.descriptors;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class EMFCompositeSourcePropertyDescriptor extends PropertyDescriptor {

	private final Object object;

	private final IItemPropertyDescriptor itemPropertyDescriptor;

	private boolean readOnly;

	public EMFCompositeSourcePropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor, String category) {
		super(itemPropertyDescriptor.getId(object), itemPropertyDescriptor.getDisplayName(object));
		this.object = object;
		this.itemPropertyDescriptor = itemPropertyDescriptor;
		setCategory(category != null ? category : itemPropertyDescriptor.getCategory(object));
		setDescription(itemPropertyDescriptor.getDescription(object));
	}

	public Object getObject() {
		return object;
	}

	public IItemPropertyDescriptor getItemPropertyDescriptor() {
		return itemPropertyDescriptor;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isReadOnly() {
		return readOnly || !itemPropertyDescriptor.canSetProperty(object);
	}

	public CellEditor createPropertyEditor(Composite parent) {
		return isReadOnly() ? null : new TextCellEditor(parent);
	}
}
