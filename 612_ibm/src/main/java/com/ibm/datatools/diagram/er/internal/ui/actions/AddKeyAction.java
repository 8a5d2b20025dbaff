/*
 * Diagram action that adds a new key to a selected ER table. Its structure matches the column
 * action: init sets label, id and primary-key icons, isSupported accepts only table edit parts,
 * and getCommand wraps a CreateKeyCommand on the semantic element behind the first selected part.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.diagram.internal.er.commands.CreateKeyCommand;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.util.ERType;
import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.ui.IWorkbenchPage;

public class AddKeyAction extends AbstractDiagramAction
{
	private static final String STR_KEY = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_KEY;

	public AddKeyAction(IWorkbenchPage workbenchPage)
	{
		super(workbenchPage);
	}
	
	public void init()
	{
		super.init();

		setText(STR_KEY);
		setId("com.ibm.datatools.diagram.er.ui.addKey");
		setToolTipText(STR_KEY);
		setImageDescriptor(ImageDescription.getPKDescriptor());
		setHoverImageDescriptor(ImageDescription.getPKDescriptor());
	}

	/**
	 * Only the first selected part is used, so the selection must not be empty and its first item
	 * must be an IGraphicalEditPart.
	 */
	protected Command getCommand()
	{
		List parts = getSelectedObjects();
		return new ICommandProxy(new CreateKeyCommand(((IGraphicalEditPart)parts.get(0)).resolveSemanticElement()));
	}

	protected boolean isSelectionListener()
	{
		return true;
	}
	
	/**
	 * Describes a key creation request with the ER diagram preferences hint.
	 */
	protected Request createTargetRequest()
	{
		return new CreateViewAndElementRequest(ERType.KEY, new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
	}

	protected boolean isSupported(IGraphicalEditPart part)
	{
		return part instanceof ERTableEditPart;
	}
}
