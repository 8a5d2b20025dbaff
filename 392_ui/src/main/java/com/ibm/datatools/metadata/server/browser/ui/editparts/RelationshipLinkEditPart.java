/*
 * Draws and wires the connection between two peer nodes. The constructor links the model and the
 * edit part in both directions. createFigure builds a gray polyline with an arrowhead at the
 * source end, registers this part in a node's diagram map and adds a tooltip built from the type
 * codes. refreshVisuals hides the line when the peer-relationship preference is off, and
 * createEditPolicies chooses its policies from the anchor preference. getAdapter sends requests
 * for SQLObject to the platform adapter manager, loading that class lazily through loadClass.
 */
package com.ibm.datatools.metadata.server.browser.ui.editparts;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.LinkEndpointEditPolicy;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.RelLinkEditPartSelectionEditPolicy;
import com.ibm.datatools.metadata.server.browser.ui.editpolicy.RelationshipLinkEditPolicy;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.PolylineDecoration;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

/**
 * A relationship link edit part represents the connector between two Server Browser Nodes in a peer relationship.
 */
public class RelationshipLinkEditPart extends AbstractConnectionEditPart implements IAdaptable
{
	/**
	 * Create a new Relationship Link EditPart from the model and set the link
	 * model's associated edit part.
	 * @param model The relationship link model object
	 */
    public RelationshipLinkEditPart(RelationshipLink model)
    {
        super();
        setModel(model);
        // The back reference lets code that holds only the link model reach this edit part.
        model.setConnectionEditPart(this);
    }

    public final static int LINE_STYLE_SOLID = 1;
    public final static int LINE_STYLE_DASH = 2;

    /**
     * Updates the connection line visibility based on the value of the preference TVPreferencePage.alwaysShowPeerRelationships()
     */
    protected void refreshVisuals()   
    {
    	// This only ever hides the figure; nothing here makes it visible again, so a refresh with
    	// the preference on leaves the current visibility unchanged.
    	if (!TVPreferencePage.alwaysShowPeerRelationships())
    	{
    		getFigure().setVisible(false);
    	}
    }
    protected void createEditPolicies()
    {
        installEditPolicy("Connection Endpoint Policy", new LinkEndpointEditPolicy());
        // When this preference returns 1, neither the bendpoint role nor
        // RelationshipLinkEditPolicy is installed, which leaves only the endpoint and
        // selection-feedback policies.
        if (TVPreferencePage.useChopboxAnchorForRelationships() != 1) {
	        // Installing null under the bendpoint role leaves no policy active for that role.
	        installEditPolicy("Connection Bendpoint Policy", null);
	        installEditPolicy("ConnectionEditPolicy", new RelationshipLinkEditPolicy());   
        }
		// add Selection feedback edit policy.
        installEditPolicy("Selection Feedback",new RelLinkEditPartSelectionEditPolicy());

    }

    protected IFigure createFigure()
    {
        // The cast below relies on the GEF connection edit part creating a PolylineConnection by
        // default.
        IFigure connection = super.createFigure(); 
        PolylineConnection polyConnection = (PolylineConnection) connection;
        
        polyConnection.setLineStyle(3);  
        polyConnection.setForegroundColor(ColorConstants.gray);
        
        PolylineDecoration arrow = new PolylineDecoration();
        // Doubles the decoration's default line width; setScale then sets the arrowhead's length
        // and half-width to 6.
        arrow.setLineWidth(arrow.getLineWidth() * 2);
        arrow.setScale(6, 6);
        polyConnection.setSourceDecoration(arrow);
        
        // Register this edit part in the diagram's model to edit part map.
        RelationshipLink m = (RelationshipLink)getModel();	
    	Node nodeSource = m.getRelationshipSourceNode();
    	Node nodeTarget = m.getRelationshipTargetNode();
    	// The source node's diagram is preferred and the target's is the fallback; if both nodes
    	// are null the part is never registered. The containsKey check keeps the first edit part
    	// registered for a model, so a second figure built for the same model does not replace it.
    	if (nodeSource != null)
    	{
            if(!nodeSource.getDiagram().getModelToNodeEditPart().containsKey(m))
            	nodeSource.getDiagram().getModelToNodeEditPart().put(m,this);
    	}
    	else if (nodeTarget != null)
    	{
            if(!nodeTarget.getDiagram().getModelToNodeEditPart().containsKey(m))
            	nodeTarget.getDiagram().getModelToNodeEditPart().put(m,this);
    	}

    	// Tooltip showing the source and target types of the relationship
    	String targetName = typeToString(m.getTargetType());
    	String sourceName = typeToString(m.getSourceType());
    	// typeToString returns an empty string for any code outside 1 to 5, so the tooltip appears
    	// only when both types are known. For example, source 1 and target 5 give the nickname and
    	// table display strings joined by " --> ".
    	if (targetName.length() > 0 && sourceName.length() > 0)
    		connection.setToolTip(new Label(sourceName + " --> " + targetName));
        return connection;
    }

    static Class sqlObjectClass = null;
    public Object getAdapter(Class key) {
        // On the first call the ternary loads and caches SQLObject's Class and then compares it
        // with key; later calls compare with the cached value. Only that key goes to the platform
        // adapter manager, and every other key falls through to the superclass.
        if ( (sqlObjectClass == null) ?
                  (sqlObjectClass = loadClass
                  ("org.eclipse.datatools.modelbase.sql.schema.SQLObject")) ==  key : 
                  sqlObjectClass == key) {
          return Platform.getAdapterManager().getAdapter(this, key);
        }
        return super.getAdapter(key);
    }

    public void removeNotify()
    {
        super.removeNotify();
     }
    
    // Maps a relationship type code (1 nickname, 2 alias, 3 view, 4 MQT, 5 table) to its display name.
    private String typeToString(int typeVal)
	{
		// The empty default for unrecognised codes is what suppresses the tooltip in createFigure.
		String typeStr = "";
		if (typeVal == 1)				  
			typeStr = ServerBrowserUIResources.SERVER_BROWSER_PEER_RELTYPE_NICKNAME;
		else if (typeVal == 2)
			typeStr = ServerBrowserUIResources.SERVER_BROWSER_PEER_RELTYPE_ALIAS;
		else if (typeVal == 3)
			typeStr = ServerBrowserUIResources.SERVER_BROWSER_PEER_RELTYPE_VIEW;
		else if (typeVal == 4)
			typeStr = ServerBrowserUIResources.SERVER_BROWSER_PEER_RELTYPE_MQT;
		else if (typeVal == 5)
			typeStr = ServerBrowserUIResources.SERVER_BROWSER_PEER_RELTYPE_TABLE;
		
		return typeStr;
	}
    static Class loadClass(String  className){
        Class result = null;
        try {
          result = Class.forName(className);
        } catch (ClassNotFoundException ex) {
          // Rethrowing as NoClassDefFoundError, an unchecked Error, means callers such as
          // getAdapter need no checked handling, and a missing class escapes from them.
          throw new NoClassDefFoundError(ex.getMessage());
        }
        return result;
    }
}
