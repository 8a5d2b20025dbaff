package com.ibm.datatools.diagram.er.internal.properties.browser;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.swt.widgets.Text;

/**
 * Keeps the name field of the General tab of a diagram in step with the diagram's name while the diagram is
 * registered: a rename elsewhere (the explorer, undo) shows in the field.
 */
public class DiagramAdapter extends AdapterImpl {

	public static final DiagramAdapter INSTANCE = new DiagramAdapter();

	private final Map<Diagram, Text> fields = new HashMap<Diagram, Text>();

	public void register(Diagram diagram, Text name) {
		fields.put(diagram, name);
		if (!diagram.eAdapters().contains(this)) {
			diagram.eAdapters().add(this);
		}
	}

	public void unregister(Diagram diagram) {
		fields.remove(diagram);
		diagram.eAdapters().remove(this);
	}

	public void notifyChanged(Notification notification) {
		if (notification.getFeature() == NotationPackage.eINSTANCE.getDiagram_Name()) {
			Text name = fields.get(notification.getNotifier());
			String value = notification.getNewStringValue();
			if (name != null && !name.isDisposed() && !name.getText().equals(value)) {
				name.setText(value == null ? "" : value); //$NON-NLS-1$
			}
		}
	}
}
