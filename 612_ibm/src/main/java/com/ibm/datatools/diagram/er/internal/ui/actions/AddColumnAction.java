/*
 * Diagram action that adds a new column to a selected ER table. init sets the label, id and icons.
 * isSupported limits the action to table edit parts. getCommand wraps a CreateColumnCommand for
 * the semantic element behind the first selected part, and createTargetRequest describes a column
 * creation request that uses the ER diagram preferences hint.
 */
package com.ibm.datatools.diagram.er.internal.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.diagram.internal.er.commands.CreateColumnCommand;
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

public class AddColumnAction extends AbstractDiagramAction
{
	private static final String STR_COLUMN = ResourceLoader.DATATOOLS_DIAGRAM_ER_PALETTE_COLUMN;

	public AddColumnAction(IWorkbenchPage workbenchPage)
	{
		super(workbenchPage);
	}
	
	/**
	 * super.init() runs first so that the text, id and icons set here take effect after the base
	 * setup.
	 */
	public void init()
	{
		super.init();

		setText(STR_COLUMN);
		setId("com.ibm.datatools.diagram.er.ui.addColumn");
		setToolTipText(STR_COLUMN);
		setImageDescriptor(ImageDescription.getColumnDescriptor());
		setHoverImageDescriptor(ImageDescription.getColumnDescriptor());
	}

	/**
	 * Only the first selected part is used, so this expects at least one selected part that is an
	 * IGraphicalEditPart.
	 */
	protected Command getCommand()
	{
		List parts = getSelectedObjects();
		return new ICommandProxy(new CreateColumnCommand(((IGraphicalEditPart)parts.get(0)).resolveSemanticElement()));
	}

	/**
	 * Returns true so the action follows selection changes, which is what isSupported is checked
	 * against.
	 */
	protected boolean isSelectionListener()
	{
		return true;
	}
	
	protected Request createTargetRequest()
	{
		return new CreateViewAndElementRequest(ERType.COLUMN, new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
	}

	protected boolean isSupported(IGraphicalEditPart part)
	{
		return part instanceof ERTableEditPart;
	}
}
