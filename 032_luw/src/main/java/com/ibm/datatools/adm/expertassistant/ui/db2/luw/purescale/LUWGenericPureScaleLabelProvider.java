package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The columns of the cluster nodes table: whether the node is chosen (a check box image, from
 * the command's nodes), its id, its current host, its port, its state and whether it is a
 * member or a cluster caching facility (CF).
 */
public class LUWGenericPureScaleLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final LUWGenericPureScaleCompositeWidget widget;

	public LUWGenericPureScaleLabelProvider(LUWGenericPureScaleCompositeWidget widget) {
		this.widget = widget;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex != 0 || !(element instanceof LUWMember)) {
			return null;
		}
		return IconManager.getImage(widget.isPureScaleNodeSetInModel((LUWMember) element) ? IconManager.CHECKED_ICON
				: IconManager.UNCHECKED_ICON);
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof LUWMember)) {
			return ""; //$NON-NLS-1$
		}
		LUWMember node = (LUWMember) element;
		switch (columnIndex) {
		case 1:
			return Integer.toString(node.getId());
		case 2:
			return host(node);
		case 3:
			return Integer.toString(node.getLogicalPort());
		case 4:
			return node.getState() == null ? "" : node.getState().getName(); //$NON-NLS-1$
		case 5:
			return node.getType() == LUWMemberType.CF_LITERAL ? "CF" : "Member"; //$NON-NLS-1$ //$NON-NLS-2$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/** the host the node runs on now (its home host when that is not known) */
	static String host(LUWMember node) {
		String host = node.getCurrentHost() != null ? node.getCurrentHost() : node.getHomeHost();
		return host == null ? "" : host; //$NON-NLS-1$
	}
}
