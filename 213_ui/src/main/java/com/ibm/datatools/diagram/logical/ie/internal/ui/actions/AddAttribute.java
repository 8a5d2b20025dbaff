package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateAttributeCommand;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.datatools.logical.ui.properties.util.icons.ImageDescription;

import java.util.List;

import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Create an handled that activated by a context menu and palette to add a
 * Attribute.
 */
public class AddAttribute extends AbstractDiagramAction {

	/**
	 * Label text is looked up once, when the class loads, and serves as both the menu text and the
	 * tooltip.
	 */
	private static final String STR_ATTRIBUTE = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.UI.ATTRIBUTE"); //$NON-NLS-1$

	/**
	 * Creates an instance of Add Attribute operation.
	 *
	 * @param workbenchPage
	 *            WorkbenchPage that host this action
	 */
	public AddAttribute(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}

	/**
	 * Assign the constants based on the value of this action
	 *
	 */
	public void init() {
		super.init();
		setText(STR_ATTRIBUTE);
		setId("com.ibm.datatools.diagram.logical.ie.ui.addAttribute"); //$NON-NLS-1$
		setToolTipText(STR_ATTRIBUTE);
		setImageDescriptor(ImageDescription.getAttributeDescriptor());
		setHoverImageDescriptor(ImageDescription.getAttributeDescriptor());
	}

	/**
	 * Return a Command that perform this action
	 *
	 * @return Command
	 */
	protected Command getCommand() {

		// Only the first selected part is used. This assumes the selection is non-empty and that
		// it holds graphical edit parts, which isSupported enforces by accepting entity parts
		// only.
		List parts = getSelectedObjects();
		// The attribute is created on the semantic entity behind the selected view, not on the
		// view itself. The GEF-side command is wrapped in ICommandProxy so the diagram command
		// stack can run it.
		return new ICommandProxy(new CreateAttributeCommand(
				((IGraphicalEditPart) parts.get(0)).resolveSemanticElement()));
	}

	/**
	 * Return as a selection selectable
	 */
	protected boolean isSelectionListener() {
		return true;
	}

	/**
	 * Return a create view and element request
	 */
	protected Request createTargetRequest() {
		// The preferences hint names the ER diagram preference store, so new views pick up that
		// store's appearance settings.
		return new CreateViewAndElementRequest(IELogicalType.ATTRIBUTE,
				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
	}

	/**
	 * Return whether the given part is an entity this action applies to
	 */
	protected boolean isSupported(IGraphicalEditPart part) {
		// Limits the action to IE entity shapes; any other selection leaves it disabled.
		return part instanceof IEEntityEditPart;
	}

}
