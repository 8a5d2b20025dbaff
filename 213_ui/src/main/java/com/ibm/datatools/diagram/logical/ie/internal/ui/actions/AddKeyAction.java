package com.ibm.datatools.diagram.logical.ie.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateKeyCommand;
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
 * Create an handled that activated by a context menu and palette to add
 * primary and foreign key.
 */
public class AddKeyAction extends AbstractDiagramAction {

	/**
	 * The same resource key is used by ShowKeyAction, so both actions show identical text.
	 */
	private static final String STR_KEY = ResourceLoader.INSTANCE
			.queryString("DATATOOLS.DIAGRAM.IE.UI.KEY"); //$NON-NLS-1$

	/**
	 * Creates an instance of Add key operation.
	 *
	 * @param workbenchPage
	 *            WorkbenchPage that host this action
	 */
	public AddKeyAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}

	/**
	 * Assign the constants based on the value of this action
	 *
	 */
	public void init() {
		super.init();
		setText(STR_KEY);
		setId("com.ibm.datatools.diagram.logical.ie.ui.addKey"); //$NON-NLS-1$
		setToolTipText(STR_KEY);
		// The primary-key decoration icon stands for keys in general, foreign keys included.
		setImageDescriptor(ImageDescription.getPKDecorationDescriptor());
		setHoverImageDescriptor(ImageDescription.getPKDecorationDescriptor());
	}

	/**
	 * Return a Command that perform this action
	 *
	 * @return Command
	 */
	protected Command getCommand() {

		// Only the first selected entity receives the new key. An empty selection would fail here,
		// so isSupported must have filtered it first.
		List parts = getSelectedObjects();
		return new ICommandProxy(
				new CreateKeyCommand(((IGraphicalEditPart) parts.get(0))
						.resolveSemanticElement()));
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
		// Uses the ER diagram preference store, the same one AddAttribute uses.
		return new CreateViewAndElementRequest(IELogicalType.KEY,
				new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
	}

	/**
	 * Return whether the given part is an entity this action applies to
	 */
	protected boolean isSupported(IGraphicalEditPart part) {
		// Keys can only be added to IE entity shapes.
		return part instanceof IEEntityEditPart;
	}

}
