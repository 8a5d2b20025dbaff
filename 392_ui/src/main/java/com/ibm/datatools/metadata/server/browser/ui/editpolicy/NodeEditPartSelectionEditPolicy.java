/*
 * Gives selection feedback for diagram nodes: GEF calls showSelection when the host becomes
 * selected and hideSelection when it loses selection. With peer highlighting on, show gives the
 * host its regular image, switches peer icons to mode 2 and sets the menu background; hide dims
 * the host, resets peer icons with 0 and, with highlighting on, applies background value 25. When
 * peer relationships are not always shown, both methods toggle the host's link visibility through
 * DiagramLayout, so the links appear only while the node is selected.
 */
package com.ibm.datatools.metadata.server.browser.ui.editpolicy;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.datatools.metadata.server.browser.ui.figures.NodeIconImageFigure;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editpolicies.SelectionEditPolicy;

// Extends the selection edit policy and sets the selection on the Diagram Node Edit Part
public class NodeEditPartSelectionEditPolicy extends SelectionEditPolicy
{

	//	 (called from super class)
	protected void hideSelection()
	{
		EditPart eLoseFoc = (EditPart) getHost(); // The currently hidden edit part

		if (eLoseFoc instanceof DiagramNodeEditPart)
		{
			NodeIconImageFigure nodeIconImgLoseFocus =
				((DiagramNodeEditPart) eLoseFoc).getNodeIconImageFigure();
			nodeIconImgLoseFocus.refreshWithDimImage();

			// Peer icons are reset here whatever the highlight preference is, while showSelection
			// changes them only when highlighting is on.
			DiagramLayout.changeAllPeerNodesImageIcon((DiagramNodeEditPart) eLoseFoc, 0);
			if (TVPreferencePage.highlightPeerNodes() == true)
			{
				DiagramLayout.changeAllPeerNodesBackgroundColor((DiagramNodeEditPart) eLoseFoc, 25);
			}

			DebugUtils.println(
				false,
				"hideSelection(" + ((DiagramNodeEditPart) eLoseFoc).getLabel().getText() + ")");
		}

		// This mirrors showSelection's link step so that links made visible on selection are
		// hidden again.
		if (TVPreferencePage.alwaysShowPeerRelationships() == false)
		{
			if (eLoseFoc instanceof DiagramNodeEditPart)
			{
				Node nodeModel = (Node) eLoseFoc.getModel();
				DiagramLayout.setRelationshipLinkVisibility(eLoseFoc, nodeModel, false);
			}
		}
	}

	// during show selection set the value to true
	protected void showSelection()
	{
		EditPart eGainFoc = (EditPart) getHost(); // The newly shown edit part
		if (TVPreferencePage.highlightPeerNodes() == true)
		{
			if (eGainFoc instanceof DiagramNodeEditPart)
			{
				NodeIconImageFigure nodeIconImgGainFocus =
					((DiagramNodeEditPart) eGainFoc).getNodeIconImageFigure();
				nodeIconImgGainFocus.refreshWithRegImage(1);

				DiagramLayout.changeAllPeerNodesImageIcon((DiagramNodeEditPart) eGainFoc, 2);
				if (TVPreferencePage.highlightPeerNodes() == true)
				{
					DiagramLayout.changeAllPeerNodesBackgroundColor(
						(DiagramNodeEditPart) eGainFoc,
						ColorConstants.menuBackground);
				}

				DebugUtils.println(
					false,
					"showSelection(" + ((DiagramNodeEditPart) eGainFoc).getLabel().getText() + ")");
			}
		}

		if (TVPreferencePage.alwaysShowPeerRelationships() == false)
		{

			// Unlike hideSelection, this path casts the host model to Node without an instanceof
			// check, so the host's model is assumed to be a Node.
			Node nodeModel = (Node) eGainFoc.getModel();
			DiagramLayout.setRelationshipLinkVisibility(eGainFoc, nodeModel, true);
		}
	}

}
