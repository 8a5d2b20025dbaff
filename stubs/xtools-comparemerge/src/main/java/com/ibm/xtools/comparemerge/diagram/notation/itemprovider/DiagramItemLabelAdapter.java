// Stand-in for com.ibm.xtools.comparemerge.diagram.notation.itemprovider.DiagramItemLabelAdapter of the compare-merge
// framework (another product, not served): the labels of the elements of a model with diagrams in a merge: an
// element by its name (a diagram view by the name of the element it shows, else its type), else its kind.
package com.ibm.xtools.comparemerge.diagram.notation.itemprovider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class DiagramItemLabelAdapter extends ItemProviderAdapter implements IItemLabelProvider {

	public DiagramItemLabelAdapter(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public String getText(Object object) {
		if (object instanceof Diagram && ((Diagram) object).getName() != null) {
			return ((Diagram) object).getName();
		}
		if (object instanceof View) {
			View view = (View) object;
			String name = name(view.getElement());
			return name != null ? name : view.getType();
		}
		String name = name(object);
		return name != null ? name : object instanceof EObject ? ((EObject) object).eClass().getName() : String.valueOf(object);
	}

	public Object getImage(Object object) {
		return null;
	}

	/** What precedes an element's name in a change's text: its kind. */
	protected String getExtendedObjectNamePre(Object object) {
		return object instanceof EObject ? ((EObject) object).eClass().getName() + ' ' : ""; //$NON-NLS-1$
	}

	/** An element's kind and its name qualified by the names of its containers. */
	protected String getObjectNameWithQualAndType(Object object) {
		StringBuilder qualified = new StringBuilder(getText(object));
		if (object instanceof EObject) {
			for (EObject container = ((EObject) object).eContainer(); container != null; container = container.eContainer()) {
				String name = name(container);
				if (name != null) {
					qualified.insert(0, name + '.');
				}
			}
		}
		return getExtendedObjectNamePre(object) + qualified;
	}

	private static String name(Object object) {
		if (!(object instanceof EObject)) {
			return null;
		}
		EStructuralFeature feature = ((EObject) object).eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		Object value = feature == null ? null : ((EObject) object).eGet(feature);
		return value instanceof String && ((String) value).length() > 0 ? (String) value : null;
	}
}
