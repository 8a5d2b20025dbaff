// Stand-in for org.eclipse.emf.edit.ui.provider.PropertyDescriptor of EMF's edit UI (not served): the Properties
// view's descriptor of an EMF item property descriptor (its id, name, category, description, filter flags,
// help and labels); a text cell editor when the property can be set, none otherwise.
package org.eclipse.emf.edit.ui.provider;

import java.util.Collection;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class PropertyDescriptor implements IPropertyDescriptor {

	protected Object object;

	protected IItemPropertyDescriptor itemPropertyDescriptor;

	public PropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		this.object = object;
		this.itemPropertyDescriptor = itemPropertyDescriptor;
	}

	public CellEditor createPropertyEditor(Composite composite) {
		// Any settable property gets a plain text editor here; EMF's descriptor picks one by the
		// property, such as a combo box for choices.
		return itemPropertyDescriptor.canSetProperty(object) ? new TextCellEditor(composite) : null;
	}

	public String getCategory() {
		return itemPropertyDescriptor.getCategory(object);
	}

	public String getDescription() {
		return itemPropertyDescriptor.getDescription(object);
	}

	public String getDisplayName() {
		return itemPropertyDescriptor.getDisplayName(object);
	}

	public String[] getFilterFlags() {
		return itemPropertyDescriptor.getFilterFlags(object);
	}

	public Object getHelpContextIds() {
		return itemPropertyDescriptor.getHelpContextIds(object);
	}

	public Object getId() {
		return itemPropertyDescriptor.getId(object);
	}

	public ILabelProvider getLabelProvider() {
		final IItemLabelProvider labels = itemPropertyDescriptor.getLabelProvider(object);
		// Text only; EMF's label provider also gives the item's image.
		return new LabelProvider() {
			public String getText(Object element) {
				if (element instanceof Collection && labels == null) {
					return element.toString();
				}
				return labels == null ? String.valueOf(element) : labels.getText(element);
			}
		};
	}

	public boolean isCompatibleWith(IPropertyDescriptor anotherProperty) {
		return false;
	}
}
