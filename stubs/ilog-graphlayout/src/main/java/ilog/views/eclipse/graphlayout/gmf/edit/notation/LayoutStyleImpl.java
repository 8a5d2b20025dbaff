// Part of the stand-in for the graph layout library's layout notation model (another product, not served): the
// layout style object.
package ilog.views.eclipse.graphlayout.gmf.edit.notation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class LayoutStyleImpl extends EObjectImpl implements LayoutStyle {

	private String graphLayoutConfiguration;

	private String linkLayoutConfiguration;

	private String labelLayoutConfiguration;

	protected EClass eStaticClass() {
		return LayoutNotationPackage.eINSTANCE.getLayoutStyle();
	}

	public String getGraphLayoutConfiguration() {
		return graphLayoutConfiguration;
	}

	public void setGraphLayoutConfiguration(String value) {
		String old = graphLayoutConfiguration;
		graphLayoutConfiguration = value;
		notify(LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION, old, value);
	}

	public String getLinkLayoutConfiguration() {
		return linkLayoutConfiguration;
	}

	public void setLinkLayoutConfiguration(String value) {
		String old = linkLayoutConfiguration;
		linkLayoutConfiguration = value;
		notify(LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION, old, value);
	}

	public String getLabelLayoutConfiguration() {
		return labelLayoutConfiguration;
	}

	public void setLabelLayoutConfiguration(String value) {
		String old = labelLayoutConfiguration;
		labelLayoutConfiguration = value;
		notify(LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION, old, value);
	}

	private void notify(int featureID, String old, String value) {
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, featureID, old, value));
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			return getGraphLayoutConfiguration();
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
			return getLinkLayoutConfiguration();
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			return getLabelLayoutConfiguration();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			setGraphLayoutConfiguration((String) newValue);
			return;
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
			setLinkLayoutConfiguration((String) newValue);
			return;
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			setLabelLayoutConfiguration((String) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
		}
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			eSet(featureID, null);
			return;
		default:
			super.eUnset(featureID);
		}
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LayoutNotationPackage.LAYOUT_STYLE__GRAPH_LAYOUT_CONFIGURATION:
			return graphLayoutConfiguration != null;
		case LayoutNotationPackage.LAYOUT_STYLE__LINK_LAYOUT_CONFIGURATION:
			return linkLayoutConfiguration != null;
		case LayoutNotationPackage.LAYOUT_STYLE__LABEL_LAYOUT_CONFIGURATION:
			return labelLayoutConfiguration != null;
		default:
			return super.eIsSet(featureID);
		}
	}
}
