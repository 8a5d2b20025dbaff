package com.ibm.datatools.metadata.server.browser.ui.editparts;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Link;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.NodeManager;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.datatools.metadata.server.browser.core.model.impl.SQLNodeManagerImpl;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserEditorPlugin;
import com.ibm.datatools.metadata.server.browser.ui.commands.ExpandCommand;
import com.ibm.datatools.metadata.server.browser.ui.figures.NodeIconImageFigure;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.ParagraphTextLayout;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class DiagramLayout {

	public static int NODE_HORZ_SPACING = 100;
	public static int NODE_VERT_SPACING = 70;
	public static int SCHEMA_AND_TABLE_SPACING = 35;
	public static int IMAGE_BORDER = 34;
	
	/**
	 * This font is created once, on the display of whichever thread loads the class first, and is
	 * never disposed. Loading the class outside the UI thread leaves Display.getCurrent() null.
	 */
	private static Font _fontLabel = new Font(Display.getCurrent(), "Sans Serif", 7, SWT.NORMAL);
	
	/**
	 * The panel width is the preferred width of the icon plus IMAGE_BORDER, which is 34 pixels on
	 * top of the icon. Every label height is measured at this width.
	 */
	public static int computeNodePanelWith() {
		
		int nNodePanelContainerWidth;
		
		NodeIconImageFigure nodeIconImageFigure = new NodeIconImageFigure(null);
		nodeIconImageFigure.setImage(ServerBrowserEditorPlugin.getIconByType(1, 0));
		
		Dimension imagePreferredSize = nodeIconImageFigure.getPreferredSize();
		nNodePanelContainerWidth = imagePreferredSize.width + IMAGE_BORDER;
		return nNodePanelContainerWidth;
	}

	// Set the label bounds to the width (minus 1) of the output panel.
    // The text flow figure automatically wraps lines that would extend beyond this width.
	public static int computeTextHeight(String sLabel, int nPanelContainerWidth) {
		
        Dimension displayedTextPrefSize = null; 
		
		// When long text is truncated, the label takes a single line and its height does not
		// depend on the panel width.
		if( TVPreferencePage.truncateLongText() ) {
			
			Label label = new Label(sLabel);
			label.setFont(_fontLabel);
			displayedTextPrefSize = label.getPreferredSize();
			return displayedTextPrefSize.height;
			
		} else {  // just wrap text
			
			TextFlow textFlow = new TextFlow(sLabel);
	        FlowPage flowPage = new FlowPage();
			
			ParagraphTextLayout layout = new ParagraphTextLayout(textFlow, ParagraphTextLayout.WORD_WRAP_SOFT);
			textFlow.setLayoutManager(layout);
			flowPage.add(textFlow);
			textFlow.setFont(_fontLabel);
		    flowPage.setFont(_fontLabel);
		    flowPage.setHorizontalAligment(PositionConstants.CENTER);	
		    // The flow page needs a width before its preferred height can be computed. For
		    // example, a panel 66 pixels wide wraps text at 65 pixels.
		    flowPage.setBounds(new Rectangle(0, 0, nPanelContainerWidth - 1, 0));
			
		    displayedTextPrefSize = flowPage.getPreferredSize(nPanelContainerWidth - 1, 0);
		    
			return displayedTextPrefSize.height;
		}
	}
	
    public static void refreshDiagram(Diagram diagram) {
    	
        try {
	       	Node rootNode = diagram.getManager().getRootNode();
	       	DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)rootNode.getDiagramNodeEditPart();
	        DiagramEditPart diagramEditPart = (DiagramEditPart)nodeEditPart.getParent();
	        // The old edit parts are removed and the model is cleared before the manager rebuilds
	        // the diagram, so that none of the old nodes are left behind.
	        removeAllNodeEditParts(diagramEditPart); 
	        diagram.deleteAll();
	        
	        NodeManager manager = diagram.getManager();
			if( manager instanceof SQLNodeManagerImpl ) {
				SQLNodeManagerImpl sqlManager = (SQLNodeManagerImpl)manager;
				// The SQL manager reads the preferences while it initializes, so they must be set
				// first. Only this branch applies an initial layout; other managers keep whatever
				// positions they assign.
				sqlManager.setPreferenceStore(ServerBrowserEditorPlugin.getInstance().getPreferenceStore());
				sqlManager.initialize(sqlManager.getOriginalObject(), diagram);
		        setInitialLayout(null, sqlManager.getRootNode());
			} else {
				manager.initialize(manager.getOriginalObject(), diagram);
			}

	        
        } catch( Exception ex ) {
			// Any failure during the rebuild is only logged, which can leave the diagram emptied
			// but not repopulated.
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex );
			DebugUtils.println(false, ex.getMessage());
        }
    }
    
	// Children placed horizontally
	public static void setInitialLayout(EditPart editPart, Node node) {
		
		int nNodePanelWidth = DiagramLayout.computeNodePanelWith();
		int xPos = 25;
		int yPos = 25;
		int nLabelHeight = 0;
		
		// Root or parent position
		if( node != null ) {
			node.setXPos(xPos);
			node.setYPos(yPos);
			nLabelHeight = DiagramLayout.computeTextHeight(node.getLabel(), nNodePanelWidth);
		}
		
		// Are there any child nodes?
		if( node.getChildLinks().isEmpty() )
			return;
		
		// Children go one row below the parent, and that row also clears the parent's label. For
		// example, with a 12 pixel label and spacing 70, the children sit at y = 25 + 82 = 107.
		yPos += (DiagramLayout.NODE_VERT_SPACING + nLabelHeight);
		
		ArrayList childLinks = new ArrayList();
		childLinks.addAll(node.getChildLinks());
		int numChildLinks = childLinks.size();

		for (int iX = 0; iX < numChildLinks; iX++) {
			
			HierarchyLink hLink = (HierarchyLink)childLinks.get(iX);
			Node nodeChild = (Node)hLink.getChildNode();
			
			// Icon types 3 and 23 get their own children laid out in a row below them, and the
			// cursor then advances by one spacing per child so that the next sibling clears that
			// row. For example, 4 children advance xPos by 4 * 100 = 400 pixels, and 0 children
			// still advance it by 100.
			if( nodeChild.getIconType() == 3 || 
				nodeChild.getIconType() == 23 ) {

				nodeChild.setXPos(xPos);
				nodeChild.setYPos(yPos);
				nodeChild.setHeight(-1);

				int nRemoteSchemaNodes = DiagramLayout.layoutChildNodesHorizontally(editPart, nodeChild);
				
				for( int jX = 0; jX < nRemoteSchemaNodes; jX++) {
					
					// The copy is built on each pass and then discarded, so this loop has no
					// effect on the layout.
					ArrayList grandChildLinks = new ArrayList();
					grandChildLinks.addAll(nodeChild.getChildLinks());
					
				}
				
				if( nRemoteSchemaNodes == 0 )  // this node has no child nodes
					xPos += DiagramLayout.NODE_HORZ_SPACING;
				else
					xPos += ( nRemoteSchemaNodes * DiagramLayout.NODE_HORZ_SPACING );
					
			} else {  // need to set bounds only
				nodeChild.setXPos(xPos);
				nodeChild.setYPos(yPos);
				// For a non-schema child this resets the height of the child, and the x step
				// is always one NODE_HORZ_SPACING.
				nodeChild.setHeight(-1);
				xPos += DiagramLayout.NODE_HORZ_SPACING;
			}  
		} 
		
		return; 
	} 
	
	/**
	 * When the relationship nodes are displayed (on multiple Focus), the nodes to the right of 
	 * the nodeToExpandHorz must be moved right the number of spaces as the number of nodes for this type 
	 * of child (xPos needs no fixup) to not overlay these nodes with the newly displayed nodes
	 * - Set the new xPos based on the number of children for this type
	 * 
	 * @param nodeToExpandHorz DiagramNode
	 * @param numChildNodes int  The number of nodes under this Node
	 * @return void
	 */
	public static void expandDBObjectMoveAllRightNodesXSpaces(EditPart editPart, Node nodeToExpandHorz, int numChildNodes) {
		
		if( numChildNodes == 0 )
			return;
		
		try {
		
			int nNodeToExpandHorzXPos = nodeToExpandHorz.getXPos();
	
			// Calculate the spacing to move right adjacent Nodes (one child takes the place of the expanded node)
			int xPixelsToMove = (numChildNodes - 1) * NODE_HORZ_SPACING; 

			Node oneLevelUpParentNode =  nodeToExpandHorz.getParentNode();
			if( oneLevelUpParentNode == null) {
				return;
			}
			ArrayList dispSiblingNodes = new ArrayList();
			dispSiblingNodes.addAll(oneLevelUpParentNode.getCurrentDisplayChildNodes());
			int nNumDispSiblingNodes = dispSiblingNodes.size();
			
			for( int iX = 0; iX < nNumDispSiblingNodes; iX++ ) {
				
				// The registry lookup assumes that every displayed sibling and child has an edit
				// part. A missing one throws, and the exception is logged by the catch below,
				// which stops the shift partway through.
				EditPart siblingNodeEditPart = (EditPart) editPart.getViewer().getEditPartRegistry().get((Node)dispSiblingNodes.get(iX));
				Node siblingNode = (Node)siblingNodeEditPart.getModel();
				
				if( siblingNode == nodeToExpandHorz )  // don't move the DBO being expanded!
					continue;
					
				int nSiblingNodeXPos = siblingNode.getXPos();
				// Siblings at the same x or to its right are shifted, along with those of their
				// displayed children that also lie at or beyond the expanded node's x. Nodes to
				// the left keep their place.
				if( nSiblingNodeXPos  >= nNodeToExpandHorzXPos ) {  // move sibling node right
										
					siblingNode.setXPos(siblingNode.getXPos() + xPixelsToMove);
					
					ArrayList childNodes = new ArrayList();
					childNodes.addAll(siblingNode.getCurrentDisplayChildNodes());
					int nNumDispChildNodes = childNodes.size();
					for( int j = 0; j < nNumDispChildNodes; j++ ) {
							
						EditPart childNodeEditPart = (EditPart) editPart.getViewer().getEditPartRegistry().get((Node)childNodes.get(j));
						Node childNode = (Node)childNodeEditPart.getModel();
											
						int nChildNodeXPos = childNode.getXPos();
						if( nChildNodeXPos >= nNodeToExpandHorzXPos ) {
							childNode.setXPos(childNode.getXPos()+xPixelsToMove);
							// Only schema-type children (icon types 5, 25, 6 and 26) bring their
							// displayed tables along; moveSchemaChildNodes returns at once for any
							// other type.
							moveSchemaChildNodes(childNode, xPixelsToMove, 0);
						}
					}
				}
			}
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex );
		} 
	}

	/**
	 * Move the currently displayed child nodes of this schema node by the given offsets.
	 * 
	 * @param nodeSchema
	 * @param xOffset
	 * @param yOffset
	 * @return void	
	 */
	public static void moveSchemaChildNodes(Node nodeSchema, int xOffset, int yOffset) {

		// Only nodes of icon type 5, 25, 6 or 26 carry tables that move with them. For every other
		// type this call does nothing.
		if( nodeSchema.getIconType() != 5 && 
			nodeSchema.getIconType() != 25 &&
			nodeSchema.getIconType() != 6 && 
			nodeSchema.getIconType() != 26 )
			return;

		ArrayList currDispTables = new ArrayList();
		currDispTables.addAll(nodeSchema.getCurrentDisplayChildNodes());

		int nNumDispTables = currDispTables.size();
		for( int iX = 0; iX < nNumDispTables; iX++ ) {

			Node nodeTable = ((Node)currDispTables.get(iX));			
			
			nodeTable.setXPos(nodeTable.getXPos() + xOffset);
			nodeTable.setYPos(nodeTable.getYPos() + yOffset);
		}

		return;
	}
	
	// Children placed horizontally
	/**
	 * This method is used to horizontally place child nodes.
	 * 
	 * @param editPart EditPart
	 * @param node DiagramNode
	 * @return int number of child links
	 */
	public static int layoutChildNodesHorizontally(EditPart editPart, Node node) {
		
		// Are there any child nodes?
		if( node.getChildLinks().isEmpty() )
			return 0;
		
		int nNodePanelWidth = computeNodePanelWith();
		int nLabelHeight = computeTextHeight(node.getLabel(), nNodePanelWidth);
		
		int x = node.getXPos();
		int y = node.getYPos() + NODE_VERT_SPACING + nLabelHeight;
		ArrayList childLinks = new ArrayList();
		childLinks.addAll(node.getChildLinks());
		int numChildLinks = childLinks.size();
		
		for (int iX = 0; iX < numChildLinks; iX++) {
			
			HierarchyLink hLink = (HierarchyLink)childLinks.get(iX);
			Node nodeChild = (Node)hLink.getChildNode();
			
			nodeChild.setXPos(x); // set node location
			nodeChild.setYPos(y);
				
			// The show calls run only for children that are not marked hidden and whose figure is
			// not yet visible. A child the user has hidden stays hidden, although it is still
			// positioned.
			if( !nodeChild.isHidden() && !isNodeFigureVisible(editPart, nodeChild) ) {
					
				setHierarchyLinkVisibilityFlag(editPart, hLink, true);
				setNodeVisibilityFlag(editPart, nodeChild, true);  // show node
				setRelationshipLinkVisibility(editPart, nodeChild, TVPreferencePage.alwaysShowPeerRelationships());// show links to nodes currently visible
			}
	
			// This runs for every child that is not hidden, and it also shows the grandchildren
			// that were retrieved earlier together with their links.
			if( !nodeChild.isHidden() )
				ShowPrevPartialRetrievedChildNodes( editPart,  nodeChild,  TVPreferencePage.alwaysShowPeerRelationships());
			x += DiagramLayout.NODE_HORZ_SPACING;

		}			

		//*************************************                       
	    // Move parent nodes over if they share same position.    
		//*************************************  
		LayoutNodesAtPosition00Fixup(node);

		return numChildLinks ;
	}
	
	/**
	 * This method is used to vertically place child nodes.
	 * ExpandCommand.showChildNodes() makes these child nodes visible when an edit part is given.
	 * 
	 * @param editPart EditPart
	 * @param node DiagramNode
	 * @return int number of child links
	 */
	public static int layoutChildNodesVertically(EditPart editPart, Node node) {
     
		// Are there any child nodes?
		if( node.getChildLinks().isEmpty() )
			return 0;
		
		int nNodePanelWidth = computeNodePanelWith();
		int nLabelHeight = computeTextHeight(node.getLabel(), nNodePanelWidth);
		
		// Vertical children are indented by SCHEMA_AND_TABLE_SPACING from the parent and stacked
		// downward. Each step is 70 pixels plus the height of the previous child's label, so
		// labels that wrap push the later rows further down.
		int x = node.getXPos() + SCHEMA_AND_TABLE_SPACING;
		int y = node.getYPos() + NODE_VERT_SPACING + nLabelHeight;
		ArrayList childLinks = new ArrayList();
		ArrayList childNodes = new ArrayList();  // needed to move any peer links
		childLinks.addAll(node.getChildLinks());
		int numChildLinks = childLinks.size();
		
		for (int iX = 0; iX < numChildLinks; iX++) {
			
			HierarchyLink hLink = (HierarchyLink)childLinks.get(iX);
			Node nodeChild = (Node)hLink.getChildNode();
			nodeChild.setXPos(x);
			nodeChild.setYPos(y);
			
			childNodes.add(nodeChild);
			
			nLabelHeight = computeTextHeight(nodeChild.getLabel(), nNodePanelWidth);
			y += (NODE_VERT_SPACING + nLabelHeight);
		}			

		//*************************************                       
	    // Move parent nodes over if they share same position.    
		//*************************************  
		LayoutNodesAtPosition00Fixup(node);

		// Move any peer links of the child nodes
		if( editPart == null ) {

			Iterator itrChildNodes = childNodes.iterator();
			while( itrChildNodes.hasNext() ) {
				
				Node childNode = (Node)itrChildNodes.next();
				BasicEList peerLinkList = new BasicEList();
				peerLinkList.addAll(childNode.getRelationshipSourceLinks());
				peerLinkList.addAll(childNode.getRelationshipTargetLinks());
				
				Iterator itrPeerLinkList = peerLinkList.iterator();
				while( itrPeerLinkList.hasNext() ) {
					
					Link link = (Link)itrPeerLinkList.next();
					if( link instanceof RelationshipLink ) {
					
						Diagram d = childNode.getDiagram();
						
						if( d != null ) {
						
							// get the editPart for this model link
							RelationshipLinkEditPart rLinkEditPart = (RelationshipLinkEditPart)d.getModelToNodeEditPart().get(link);
							if( rLinkEditPart != null)
								rLinkEditPart.refresh();  // move link
						}
					}
				}
			}	
			return numChildLinks;
		}
		
		ExpandCommand.showChildNodes(editPart, node, false);  // make child nodes visible

		return numChildLinks;
	}
	
	//*************************************                       
    // Move parent nodes over if they share same position.    
	//*************************************                       
	protected static void LayoutNodesAtPosition00Fixup(Node node) {

		int nNodePanelWidth = computeNodePanelWith();
		
		// This assumes that node belongs to a diagram; a node with no diagram throws here.
		EList node00List = node.getDiagram().getTypeSortedNodesAtPostion00();
		Iterator itrNode00List = node00List.iterator();
		while( itrNode00List.hasNext() ) {
			
			Node node00 = (Node)itrNode00List.next();
			Node sibPositionedLast = node00.getLastPositionedSibling();  // could be diff types of DBO (e.g. Views, Triggers)
			
			// set parent icon back to correct filter setting!
			Node parent = node00.getParentNode();
			// The parent's icon is reset on every pass, even when no sibling or parent placement
			// follows.
			if( parent !=  null ) {
				DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)parent.getDiagramNodeEditPart();
				if( nodeEditPart != null )
					nodeEditPart.resetIconToFiltered(parent);// icon for display obj is set to filtered
			}

			if( sibPositionedLast != null ) {
				
				int nXSibsExtension = sibPositionedLast.getXPos();
				
				// get largest XPos including any displayed child nodes
				if( sibPositionedLast.getIconType() == 3 ||
						sibPositionedLast.getIconType() == 23 ) {
			 	
					ArrayList dispSiblingChildNodes = new ArrayList();
					dispSiblingChildNodes.addAll(sibPositionedLast.getCurrentDisplayChildNodes());
					
					int nNumDispSiblingNodes = dispSiblingChildNodes.size();
					for( int iX = 0; iX < nNumDispSiblingNodes; iX++) {
						
						Node nodeRemoteSchema = (Node)dispSiblingChildNodes.get(iX);
						if( nodeRemoteSchema.getXPos() > nXSibsExtension )
							nXSibsExtension = nodeRemoteSchema.getXPos();
					}
				}
				
				// If no displayed remote schema child extends beyond the sibling, the extension is
				// 0. Otherwise it is the distance from the sibling's x to the farthest child, added
				// on top of the sibling's x plus the spacing below.
				nXSibsExtension -= sibPositionedLast.getXPos();
				
				int nLabelHeightSib = DiagramLayout.computeTextHeight(sibPositionedLast.getLabel(), nNodePanelWidth);
				
				if( node00.getIconType() == 3 || 
						node00.getIconType() == 23 ||
						node00.getIconType() == 5 || 
						node00.getIconType() == 25 ||
						node00.getIconType() == 6 || 
						node00.getIconType() == 26 ) {
					
					node00.setXPos(sibPositionedLast.getXPos() + DiagramLayout.NODE_HORZ_SPACING + nXSibsExtension);
					node00.setYPos(sibPositionedLast.getYPos());
					
					// set icon to filtered if necessary
					DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)node00.getDiagramNodeEditPart();
					if( nodeEditPart != null )
						nodeEditPart.resetIconToFiltered(node00);// icon for display obj is set to filtered
				} else {
					node00.setXPos(sibPositionedLast.getXPos());
					node00.setYPos(sibPositionedLast.getYPos() + DiagramLayout.NODE_VERT_SPACING + nLabelHeightSib);
				}
			
			}  else if( parent != null ) {
				
				int nLabelHeightParent = DiagramLayout.computeTextHeight(parent.getLabel(), nNodePanelWidth);
				
				// these icons are horizontal
				if( node00.getIconType() == 3 || 
						node00.getIconType() == 23 ||
						node00.getIconType() == 5 || 
						node00.getIconType() == 25 ||
						node00.getIconType() == 6 || 
						node00.getIconType() == 26) {
					
					node00.setXPos(parent.getXPos());	
					node00.setYPos(parent.getYPos() + DiagramLayout.NODE_VERT_SPACING + nLabelHeightParent);
					
					// set icon to filtered if necessary
					DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)node00.getDiagramNodeEditPart();
					if( nodeEditPart != null )
						nodeEditPart.resetIconToFiltered(node00);// icon for display obj is set to filtered
					
				} else {  
					node00.setXPos(parent.getXPos() + DiagramLayout.SCHEMA_AND_TABLE_SPACING);	
					node00.setYPos(parent.getYPos() + DiagramLayout.NODE_VERT_SPACING + nLabelHeightParent);
				}
			}
		}
	}
	
	
	/**
	 * This method removes the Diagram Nodes (DiagramNodeEditparts on the parent DiagramEditPart) of this node and all its descendents.
	 * 
	 * @param diagramEditPart DiagramEditPart
	 * @param node Node
	 * @return void
	 */
	public static void removeAllNodeEditPartsRecursively(DiagramEditPart diagramEditPart, Node node) {
		
		if( node == null )
			return;
		
		ArrayList childLinks = new ArrayList();
		childLinks.addAll(node.getChildLinks());
		int numLinks = childLinks.size();
		
		for( int i = 0; i < numLinks; i++ ) {
		
			HierarchyLink hChildLink = (HierarchyLink)childLinks.get(i);
			Node nodeChild = (Node)hChildLink.getChildNode();
			
			// Descendants are removed before their parent, going depth first, so that every child
			// edit part is removed before the edit part of the node that owns it.
			removeAllNodeEditPartsRecursively( diagramEditPart, nodeChild );

			// remove children's Node 
			diagramEditPart.removeChild(nodeChild.getDiagramNodeEditPart());
		}

		// remove parent Node
		diagramEditPart.removeChild(node.getDiagramNodeEditPart());
	}
	
	/**
	 * This method removes all the Diagram Nodes (DiagramNodeEditparts on the parent DiagramEditPart model).
	 * 
	 * @param diagramEditPart DiagramEditPart
	 * @return void
	 */
	public static void removeAllNodeEditParts(DiagramEditPart diagramEditPart) {
		
		ArrayList childNodes = new ArrayList();
		// The children are copied first because removeChild changes the list that getChildren
		// returns. Iterating over the live list would skip entries.
		childNodes.addAll(diagramEditPart.getChildren());
		int numChildNodes = childNodes.size();
		
		// remove children's Node 
		for( int iX = 0; iX < numChildNodes; iX++ ) {
		
			// The cast assumes that every child of the diagram edit part is a DiagramNodeEditPart;
			// any other child type throws ClassCastException.
			DiagramNodeEditPart diagramNodeEditPart = (DiagramNodeEditPart) childNodes.get(iX);
			DebugUtils.println(false, "Remove node: " + diagramNodeEditPart.getDiagramNode().getLabel());			
			diagramEditPart.removeChild(diagramNodeEditPart);
		}
	}
	
	/**
	 * This method removes Hierarchy links from a parent Node to all descendent child nodes.
	 * @param diagramEditPart DiagramEditPart
	 * @param node DiagramNode
	 * @return void
	 */
	public static void _removeAllLinkEditPartsRecursively(DiagramEditPart diagramEditPart, Node node) {
	
		if( node == null )
			return;
		
		try {

			ArrayList childLinks = new ArrayList();
			childLinks.addAll(node.getChildLinks());
			int numLinks = childLinks.size();
			
			for( int iX = 0; iX < numLinks; iX++ ) {
		
				HierarchyLink hChildLink = (HierarchyLink)childLinks.get(iX);
				Node nodeChild = (Node)hChildLink.getChildNode();
			
				// hChildLink has already been used on the line above, so this null check cannot
				// save a null link from failing.
				if( hChildLink != null ) {
					hChildLink.getConnectionEditPart().removeNotify();
				}
			
				int nIconType = nodeChild.getIconType();
				// For icon types 7 to 13 the recursion stops and only that node's source
				// relationship links are removed. For all other types the removal continues into
				// the node's children.
				if( (nIconType == 7) ||
					(nIconType == 8) ||
					(nIconType == 9) ||
					(nIconType == 10) ||
					(nIconType == 11) ||
					(nIconType == 12) ||
					(nIconType == 13) ) {
					_removeRelationshipLinks(nodeChild);
				} else {
					_removeAllLinkEditPartsRecursively( diagramEditPart, nodeChild );
				}	
			}
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex );
			DebugUtils.println(false, ex.getMessage());
		}
		
	}
	
	/**
	 * This method removes the source relationship links of a Node.
	 * @param node DiagramNode
	 * @return void
	 */
	public static void _removeRelationshipLinks(Node node) {
	
		if( node == null )
			return;
		
		try {

			ArrayList rSourceLinks = new ArrayList();
			rSourceLinks.addAll(node.getRelationshipSourceLinks());
			int numLinks = rSourceLinks.size();
			
			for( int i = 0; i < numLinks; i++ ) {
		
				RelationshipLink rLink = (RelationshipLink)rSourceLinks.get(i);
			
				if( rLink != null ) {
					// Only source links are removed here. The target links are left for the node
					// at the other end to remove.
					rLink.getConnectionEditPart().removeNotify();
				}
			}
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex );
			DebugUtils.println(false, ex.getMessage());
		}		
	}
	
	/**
	 * This method shows or hides this Node and records its hidden state.
	 * @param editPart EditPart
	 * @param node Node
	 * @param visibleFlag boolean
	 * @return void
	 */
	public static void showOrHideNode(EditPart editPart, Node node, boolean visibleFlag) {
		
		if( editPart == null || node == null)
			return;
		
		setNodeVisibilityFlag(editPart, node, visibleFlag);  // show or hide this node
		// The figure is updated before the hidden flag is recorded. When there is no edit part,
		// the method returns early and neither of them changes.
		node.setHidden(!visibleFlag);
		
		return;
	}
	
	/**
	 * This method shows or hide this Relationship Nodes recursively.
	 * @param mapEditPartRegistry Map
	 * @param node Node
	 * @param bAlwaysShowPeerRelationships boolean
	 * @return void
	 */
	public static void showOrHideRelationshipRecursively(Map mapEditPartRegistry, Node node, boolean bAlwaysShowPeerRelationships) {
		
		if( node == null || node.getChildLinks() == null) {
			return;
		}
			
		EditPart editPart;
		ArrayList childLinks = new ArrayList();
		childLinks.addAll(node.getChildLinks());
		// Each child's subtree is handled before the child itself, so links inside the subtree are
		// updated first. A child with no registered edit part is skipped by
		// setRelationshipLinkVisibility.
		for( int i = 0; i < childLinks.size(); i++ ) {
			
			HierarchyLink hLink = (HierarchyLink)childLinks.get(i);
			Node nodeChild = (Node)hLink.getChildNode();
			
			// Check the children of this child node as well.
			showOrHideRelationshipRecursively(mapEditPartRegistry, nodeChild, bAlwaysShowPeerRelationships);
			
			editPart = (EditPart)mapEditPartRegistry.get(nodeChild);
			setRelationshipLinkVisibility(editPart, nodeChild, bAlwaysShowPeerRelationships);  // show if target nodes are visible OR turn off  visibility items
		}
	
		return;
	}
	
	/**
	 * This method makes all child nodes of this node and their hierarchy links visible,
	 * and updates the visibility of their relationship links.
	 * 
	 * @param editPart EditPart
	 * @param node DiagramNode
	 * @param bAlwaysShowPeerRelationships boolean
	 * @return void
	 */
	protected static void ShowPrevPartialRetrievedChildNodes(EditPart editPart, Node node, boolean bAlwaysShowPeerRelationships) {
		
		// Are there any child nodes?
		if( node.getChildLinks().isEmpty( ) )
			return;
		
		ArrayList childLinks = new ArrayList();
		childLinks.addAll(node.getChildLinks());
		int numChildLinks = childLinks.size();
		
		for (int iX = 0; iX < numChildLinks; iX++) {
			
			HierarchyLink hLink = (HierarchyLink)childLinks.get(iX);
			Node nodeChild = (Node)hLink.getChildNode();
			
			setHierarchyLinkVisibilityFlag(editPart, hLink, true);
			setNodeVisibilityFlag(editPart, nodeChild, true);
			setRelationshipLinkVisibility(editPart, nodeChild, bAlwaysShowPeerRelationships);
		}			

		return ;
	}
		
	/**
	 * Refreshes the relationship links of this node and shows them (only when both ends are visible) or hides them.
	 * @param editPart
	 * @param node
	 * @param visibleFlag
	 * @return void
	 */
	public static void setRelationshipLinkVisibility(EditPart editPart, Node node, boolean visibleFlag ) {

		//*************************
		//  Relationship Links
		//*************************	
		if( editPart == null || node == null )
			return;	
		
		// Collapsed nodes keep their links as they are, whether the request is to show or to hide
		// them.
		if( node.isCollapsed())
			return;
		
		// This check passes when only one of the two lists is null, and the addAll call on that
		// list would then throw.
		if( node.getRelationshipSourceLinks() == null && node.getRelationshipTargetLinks() == null )
			return;
		
		ArrayList relationshipLinks = new ArrayList();
		relationshipLinks.addAll(node.getRelationshipSourceLinks());
		
		for( int i = 0; i < relationshipLinks.size(); i++ ) {
			
			RelationshipLink rLink = (RelationshipLink)relationshipLinks.get(i);

			// get map of model object Links to Link Edit Part
			RelationshipLinkEditPart rLinkEditPart = (RelationshipLinkEditPart)node.getDiagram().getModelToNodeEditPart().get(rLink);
			if( rLinkEditPart != null)
				rLinkEditPart.refresh();  // move link
			
			// A link is shown only when the figures at both of its ends are visible, but it is
			// always hidden on request. This stops a link from pointing into empty space.
			if( visibleFlag ) {  // check if both relationship ends are visible 
				if( isBothEndRelatioshipNodesVisible(editPart, rLink) )
					setRelationshipLinkVisibilityFlag(editPart, rLink,  visibleFlag);
			} else
				setRelationshipLinkVisibilityFlag(editPart, rLink,  visibleFlag);
		}
		
		relationshipLinks = new ArrayList();
		relationshipLinks.addAll( node.getRelationshipTargetLinks() );
		
		for( int i = 0; i < relationshipLinks.size(); i++ ) {
			
			RelationshipLink rLink = (RelationshipLink)relationshipLinks.get(i);
			
			// get map of model object Links to Link Edit Part
			RelationshipLinkEditPart rLinkEditPart = (RelationshipLinkEditPart)node.getDiagram().getModelToNodeEditPart().get(rLink);
			if( rLinkEditPart != null)
				rLinkEditPart.refresh();  // move link
			
			if( visibleFlag ) {  // check if both relationship ends are visible 
				if( isBothEndRelatioshipNodesVisible(editPart, rLink) )
					setRelationshipLinkVisibilityFlag(editPart, rLink, visibleFlag);
			} else
				setRelationshipLinkVisibilityFlag(editPart, rLink, visibleFlag);
		}
	}
	
	public static void setNodeVisibilityFlag(EditPart editPart, Node node, boolean visibleFlag) {
		
		try {
			if( editPart == null || node == null)
				return;
				
			// If the registry has no edit part for the node, the cast or the call throws and the
			// error is only logged, so the visibility stays unchanged.
			EditPart nodeEditPart = (EditPart)editPart.getViewer().getEditPartRegistry().get(node);
			((DiagramNodeEditPart)nodeEditPart).getFigure().setVisible(visibleFlag);
			
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex );
		}
	}

	public static void setHierarchyLinkVisibilityFlag(EditPart editPart, Link hLink, boolean visibleFlag) {
		
		try {
			if( editPart == null || hLink == null)
				return;
				
			EditPart linkEditPart = (EditPart)editPart.getViewer().getEditPartRegistry().get(hLink);
			((HierarchyLinkEditPart)linkEditPart).getFigure().setVisible(visibleFlag);
			
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex );
		}
	}
	
	public static void setRelationshipLinkVisibilityFlag(EditPart editPart, Link rLink, boolean visibleFlag) {
			
		try {
			if( editPart == null || rLink == null)
				return;
				
			EditPart linkEditPart = (EditPart)editPart.getViewer().getEditPartRegistry().get(rLink);
			((RelationshipLinkEditPart)linkEditPart).getFigure().setVisible(visibleFlag);
			
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex );
		}
	}
	
	public static void changePeerNodesImageIcon(Node focusNode, Map editPartRegistry, EList rLinks, int nIconType) {

		// copy the links before iterating over them
		ArrayList relationshipLinks = new ArrayList();
		relationshipLinks.addAll(rLinks);
		
		for( int i = 0; i < relationshipLinks.size(); i++ ) {
			
			RelationshipLink rLink = (RelationshipLink)relationshipLinks.get(i);
			Node nodeSource = (Node)rLink.getRelationshipSourceNode();
			// Only the peer at the other end of each link is changed. The focus node itself keeps
			// its icon, and peers that have no edit part are skipped.
			if( focusNode != nodeSource ) {
				
				DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)editPartRegistry.get(nodeSource);
				if( nodeEditPart != null ) {
					NodeIconImageFigure nodeIconImageFigure = nodeEditPart.getNodeIconImageFigure();
					nodeIconImageFigure.refreshImage(nIconType);
				}
			}
				
			Node nodeTarget = (Node)rLink.getRelationshipTargetNode();
			if( focusNode != nodeTarget ) {
			
				DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)editPartRegistry.get(nodeTarget);
				if( nodeEditPart != null ) {
					NodeIconImageFigure nodeIconImageFigure = nodeEditPart.getNodeIconImageFigure();
					nodeIconImageFigure.refreshImage(nIconType);
				}
			}
		}
	}
	
	public static void changeAllPeerNodesImageIcon(DiagramNodeEditPart editPartLoseOrGainFocus, int nIconType) {

		Node nodeLoseOrGainFocus = (Node)editPartLoseOrGainFocus.getDiagramNode();
		
		changePeerNodesImageIcon(nodeLoseOrGainFocus, editPartLoseOrGainFocus.getViewer().getEditPartRegistry(), (EList)nodeLoseOrGainFocus.getRelationshipSourceLinks(), nIconType);

		changePeerNodesImageIcon(nodeLoseOrGainFocus, editPartLoseOrGainFocus.getViewer().getEditPartRegistry(), (EList)nodeLoseOrGainFocus.getRelationshipTargetLinks(), nIconType);
	}
	
	public static void changePeerNodesBackgroundColor(Node focusNode, Map editPartRegistry, EList rLinks, Color SWTColor) {

		// copy the links before iterating over them
		ArrayList relationshipLinks = new ArrayList();
		relationshipLinks.addAll(rLinks);
		
		for( int i = 0; i < relationshipLinks.size(); i++ ) {
			
			RelationshipLink rLink = (RelationshipLink)relationshipLinks.get(i);
			Node nodeSource = (Node)rLink.getRelationshipSourceNode();
			if( focusNode != nodeSource ) {
				
				// Like the icon variant, a peer without an edit part is skipped.
				DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)editPartRegistry.get(nodeSource);
				if( nodeEditPart != null )
					nodeEditPart.getNodePanel().setBackgroundColor(SWTColor);
			}
				
			Node nodeTarget = (Node)rLink.getRelationshipTargetNode();
			if( focusNode != nodeTarget ) {
			
				DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)editPartRegistry.get(nodeTarget);
				if( nodeEditPart != null )
					nodeEditPart.getNodePanel().setBackgroundColor(SWTColor);
			}
		}
	}
	
	public static void changeAllPeerNodesBackgroundColor(DiagramNodeEditPart editPartLoseOrGainFocus, Color SWTColor) {

		Node nodeLoseOrGainFocus = (Node)editPartLoseOrGainFocus.getDiagramNode();
		
		changePeerNodesBackgroundColor(nodeLoseOrGainFocus, editPartLoseOrGainFocus.getViewer().getEditPartRegistry(), (EList)nodeLoseOrGainFocus.getRelationshipSourceLinks(), SWTColor);

		changePeerNodesBackgroundColor(nodeLoseOrGainFocus, editPartLoseOrGainFocus.getViewer().getEditPartRegistry(), (EList)nodeLoseOrGainFocus.getRelationshipTargetLinks(), SWTColor);
	}
	
	public static void changePeerNodesBackgroundColor(Node focusNode, Map editPartRegistry, EList rLinks, int nSWTColor) {

		// copy the links before iterating over them
		ArrayList relationshipLinks = new ArrayList();
		relationshipLinks.addAll(rLinks);
		
		for( int i = 0; i < relationshipLinks.size(); i++ ) {
			
			RelationshipLink rLink = (RelationshipLink)relationshipLinks.get(i);
			Node nodeSource = (Node)rLink.getRelationshipSourceNode();
			if( focusNode != nodeSource ) {
				
				DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)editPartRegistry.get(nodeSource);
				nodeEditPart.getNodePanel().setBackgroundColor(nSWTColor);
			}
				
			Node nodeTarget = (Node)rLink.getRelationshipTargetNode();
			if( focusNode != nodeTarget ) {
			
				DiagramNodeEditPart nodeEditPart = (DiagramNodeEditPart)editPartRegistry.get(nodeTarget);
				nodeEditPart.getNodePanel().setBackgroundColor(nSWTColor);
			}
		}
	}
	
	public static void changeAllPeerNodesBackgroundColor(DiagramNodeEditPart editPartLoseOrGainFocus, int nSWTColor) {

		Node nodeLoseOrGainFocus = (Node)editPartLoseOrGainFocus.getDiagramNode();
		
		changePeerNodesBackgroundColor(nodeLoseOrGainFocus, editPartLoseOrGainFocus.getViewer().getEditPartRegistry(), (EList)nodeLoseOrGainFocus.getRelationshipSourceLinks(), nSWTColor);

		changePeerNodesBackgroundColor(nodeLoseOrGainFocus, editPartLoseOrGainFocus.getViewer().getEditPartRegistry(), (EList)nodeLoseOrGainFocus.getRelationshipTargetLinks(), nSWTColor);
	}
	
	/**
	 * This method is used to determine whether the Peer Link Relationship should be visible
	 * based on whether both Nodes of the link are also visible.
	 * 
	 * @param editPart EditPart
	 * @param link RelationshipLink
	 * @return boolean
	 */
	public static boolean isBothEndRelatioshipNodesVisible(EditPart editPart, RelationshipLink link ) {
		
		if( editPart == null || link == null)
			return false;
		
		if( isNodeFigureVisible(editPart, link.getRelationshipSourceNode())  &&
		    isNodeFigureVisible(editPart, link.getRelationshipTargetNode()))	{  // both are visible
			
			return true;
	    }
		
		return false;
	}
	
	/**
	 * This returns false both when the node is hidden and when its edit part cannot be found.
	 * Callers cannot tell these two cases apart.
	 */
	public static boolean isNodeFigureVisible(EditPart editPart, Node node) {
		try {
			if( editPart == null || node == null)
				return false;
			
			EditPart nodeEditPart = (EditPart)editPart.getViewer().getEditPartRegistry().get(node);
			return ((DiagramNodeEditPart)nodeEditPart).getFigure().isVisible();
			
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex  );
		}
		return false;
	}

	public static boolean isHierarchyLinkFigureVisible(EditPart editPart, Link hLink) {
		try {
			if( editPart == null || hLink == null)
				return false;
			
			EditPart linkEditPart = (EditPart)editPart.getViewer().getEditPartRegistry().get(hLink);
			return ((HierarchyLinkEditPart)linkEditPart).getFigure().isVisible();
			
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex  );
		}
		return false;
	}
	
	public static boolean isRelationshipLinkFigureVisible(EditPart editPart, Link rLink) {
		try {
			if( editPart == null || rLink == null)
				return false;
			
			EditPart linkEditPart = (EditPart)editPart.getViewer().getEditPartRegistry().get(rLink);
			return ((RelationshipLinkEditPart)linkEditPart).getFigure().isVisible();
			
		} catch( Exception ex ) {
			ServerBrowserEditorPlugin.getInstance().log( ex.getLocalizedMessage(), ex  );
		}
		return false;
	}
}
