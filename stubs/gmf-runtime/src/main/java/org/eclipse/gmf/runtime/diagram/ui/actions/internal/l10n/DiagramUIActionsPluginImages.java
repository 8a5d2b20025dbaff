// Stand-in for org.eclipse.gmf.runtime.diagram.ui.actions.internal.l10n.DiagramUIActionsPluginImages of the
// graphical modelling runtime (not served): the image descriptors of its actions. The runtime's icons are not
// held here, so the actions show their texts only.
package org.eclipse.gmf.runtime.diagram.ui.actions.internal.l10n;

import org.eclipse.jface.resource.ImageDescriptor;

public class DiagramUIActionsPluginImages {

	public static final ImageDescriptor DESC_ARRANGE_ALL = null;

	public static final ImageDescriptor DESC_ARRANGE_ALL_DISABLED = null;
}
