// Stand-in for org.eclipse.gmf.runtime.emf.ui.properties.sources.EMFCompositePropertySource of the
// graphical modelling runtime (not served): the Properties view source of a model element and, for a
// notation view, of its styles too (each style's features under the style's name), after EMF's reflective
// item property descriptors; values set through them (in the element's editing domain where it has one).
package org.eclipse.gmf.runtime.emf.ui.properties.sources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.gmf.runtime.emf.ui.properties.descriptors.EMFCompositeSourcePropertyDescriptor;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public class EMFCompositePropertySource implements IPropertySource {

	private static final AdapterFactory FACTORY = new ReflectiveItemProviderAdapterFactory();

	private final EObject object;

	private Map<Object, EMFCompositeSourcePropertyDescriptor> descriptors;

	/**
	 * Takes only the element, and this stub gets its item property source from EMF's reflective
	 * adapter factory (FACTORY), whereas the GMF class is also given the item property source to
	 * use, and a category, by its caller.
	 */
	public EMFCompositePropertySource(EObject object) {
		this.object = object;
	}

	public Object getEditableValue() {
		return object;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		if (descriptors == null) {
			descriptors = new LinkedHashMap<Object, EMFCompositeSourcePropertyDescriptor>();
			List<EObject> parts = new ArrayList<EObject>();
			parts.add(object);
			if (object instanceof View) {
				parts.addAll(((View) object).getStyles());
			}
			for (EObject part : parts) {
				IItemPropertySource source = (IItemPropertySource) FACTORY.adapt(part, IItemPropertySource.class);
				if (source == null) {
					continue;
				}
				String category = part == object ? null : part.eClass().getName();
				for (Iterator<IItemPropertyDescriptor> i = source.getPropertyDescriptors(part).iterator(); i.hasNext();) {
					IItemPropertyDescriptor itemDescriptor = i.next();
					EMFCompositeSourcePropertyDescriptor descriptor = new EMFCompositeSourcePropertyDescriptor(part, itemDescriptor, category);
					if (!descriptors.containsKey(descriptor.getId())) {
						descriptors.put(descriptor.getId(), descriptor);
					}
				}
			}
		}
		return descriptors.values().toArray(new IPropertyDescriptor[descriptors.size()]);
	}

	private EMFCompositeSourcePropertyDescriptor descriptor(Object id) {
		getPropertyDescriptors();
		return descriptors.get(id);
	}

	private static EStructuralFeature feature(EMFCompositeSourcePropertyDescriptor d) {
		Object feature = d.getItemPropertyDescriptor().getFeature(d.getObject());
		return feature instanceof EStructuralFeature ? (EStructuralFeature) feature : null;
	}

	public Object getPropertyValue(Object id) {
		EMFCompositeSourcePropertyDescriptor d = descriptor(id);
		EStructuralFeature feature = d == null ? null : feature(d);
		if (feature == null) {
			return null;
		}
		Object value = ((EObject) d.getObject()).eGet(feature);
		return value == null ? "" : value instanceof EObject ? value : String.valueOf(value); //$NON-NLS-1$
	}

	public boolean isPropertySet(Object id) {
		EMFCompositeSourcePropertyDescriptor d = descriptor(id);
		EStructuralFeature feature = d == null ? null : feature(d);
		return feature != null && ((EObject) d.getObject()).eIsSet(feature);
	}

	public void resetPropertyValue(Object id) {
		EMFCompositeSourcePropertyDescriptor d = descriptor(id);
		if (d != null && !d.isReadOnly()) {
			d.getItemPropertyDescriptor().resetPropertyValue(d.getObject());
		}
	}

	/** Sets the value (a text, for a feature of a data type, read as that type). */
	public void setPropertyValue(Object id, Object value) {
		EMFCompositeSourcePropertyDescriptor d = descriptor(id);
		EStructuralFeature feature = d == null ? null : feature(d);
		if (feature == null || d.isReadOnly()) {
			return;
		}
		if (value instanceof String && feature.getEType() instanceof EDataType) {
			value = EcoreUtil.createFromString((EDataType) feature.getEType(), (String) value);
		}
		d.getItemPropertyDescriptor().setPropertyValue(d.getObject(), value);
	}
}
