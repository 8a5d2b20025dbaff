package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.util.ERType;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.swt.graphics.Image;

/**
 * The popup bar of a table's shape: add a column, a primary key column, an index or a trigger to
 * the table.
 */
public class AddERTableActionBarEditPolicy extends PopupBarEditPolicy {

	private static final String ICONS_DIRECTORY = "/icons/"; //$NON-NLS-1$

	/** An icon of the data tools UI plug-in; none while that plug-in is not started. */
	protected static Image icon(String name) {
		return RDBCoreUIPlugin.getDefault() == null ? null : ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(RDBCoreUIPlugin.getDefault().getBundle(),
				ICONS_DIRECTORY + name);
	}

	protected void fillPopupBarDescriptors() {
		if (((IGraphicalEditPart) getHost()).getNotationView() == null) {
			return;
		}
		fillTableActionDescriptors();
	}

	/** The table's own tools: column, primary key column, index, trigger. */
	protected void fillTableActionDescriptors() {
		addPopupBarDescriptor(ERType.COLUMN, icon("column.gif")); //$NON-NLS-1$
		addPopupBarDescriptor(ERType.KEY, icon("primaryKey.gif")); //$NON-NLS-1$
		addPopupBarDescriptor(ERType.INDEX, icon("index.gif")); //$NON-NLS-1$
		addPopupBarDescriptor(ERType.TRIGGER, icon("trigger.gif")); //$NON-NLS-1$
	}
}
