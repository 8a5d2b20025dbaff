/*
 * Panel figure tied to one diagram node edit part, which it returns to callers and uses to name
 * the node in its move messages. On each move it first lets the superclass notify listeners, then
 * writes the node's label through DebugUtils with a false flag. setBackgroundColor(int) turns an
 * SWT system color constant into a Color and hands it to the Color overload.
 */
package com.ibm.datatools.metadata.server.browser.ui.figures;

import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Panel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.IWorkbenchWindow;

public class NodePanel extends Panel
{

	DiagramNodeEditPart _diagramNodeEditPart;
	
	public NodePanel(DiagramNodeEditPart diagramNodeEditPart)
	{
		_diagramNodeEditPart = diagramNodeEditPart;
	}
	
	public DiagramNodeEditPart getDiagramNodeEditPart()
	{
		return _diagramNodeEditPart;
	}

	protected void fireFigureMoved()
	{
		super.fireFigureMoved();
        DebugUtils.println(false, "NodePanel \"" + _diagramNodeEditPart.getDiagramNode().getLabel() + "\" moved");
	}

	public void paint(Graphics g)
	{
		super.paint(g);
	}

	protected void paintFigure(Graphics g)
	{
		super.paintFigure(g);
	}

	/**
	 * Reaches the display through the active workbench window, so it must run while one is active;
	 * system colors belong to the Display and must not be disposed.
	 */
	public void setBackgroundColor(int nSWTColor)
	{
		IWorkbenchWindow window = ServerBrowserEditorPlugin.getInstance().getWorkbench().getActiveWorkbenchWindow();
		Color colorNodePanel = window.getWorkbench().getDisplay().getSystemColor(nSWTColor);
		setBackgroundColor(colorNodePanel);
	}
}
