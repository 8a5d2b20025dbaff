/*
 * Creates the notation view for a relationship connector, attaches five label child nodes to it,
 * and styles it from the preference node selected by the owning diagram's kind. createStyles
 * supplies a single datanotation line style; initializeFromPreferences then sets line color, width
 * and font through decorateLineStyle and routing through decorateRoutingStyle. Each helper looks
 * up its style by type and skips any style the view does not hold.
 */
package com.ibm.datatools.diagram.logical.internal.ie.views.relationships;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Routing;
import org.eclipse.gmf.runtime.notation.RoutingStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.osgi.service.prefs.Preferences;

public class IERelationshipConnectorView extends ConnectionViewFactory {

	@Override
	protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(DatanotationFactory.eINSTANCE.createDataLineStyle());
		return styles;
	}
	
	@Override
	protected void decorateView(View containerView, View view,
			IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// The superclass decorates the edge before its labels are added; each createNode call uses
		// index -1 to append the child and passes on the edge's own persisted flag.
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		// label nodes: name, child role, parent role, referential integrity, child cardinality
		getViewService().createNode(semanticAdapter, view, "relationship.ie.name", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		getViewService().createNode(semanticAdapter, view, "relationship.ie.child.name", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		getViewService().createNode(semanticAdapter, view, "relationship.ie.parent.name", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		getViewService().createNode(semanticAdapter, view, "relationship.ie.ri", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
		getViewService().createNode(semanticAdapter, view, "relationship.ie.child.cardinality.name", -1, persisted, getPreferencesHint()); //$NON-NLS-1$
	}

	@Override
	protected void initializeFromPreferences(View view) {
    	// The view's diagram must be a DataDiagram, since both helpers cast it to read the diagram
    	// kind.
    	decorateLineStyle(view);
    	decorateRoutingStyle(view);
		
	}	

    private void decorateLineStyle(View view) {
		DataDiagram diagram = (DataDiagram)view.getDiagram();
		Preferences preferenceNode = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagram.getKind()); 
		
	    LineStyle lineStyle = (LineStyle) view.getStyle(NotationPackage.eINSTANCE.getLineStyle());
	    if(lineStyle != null) {

		    // Color is stored as an r,g,b string; the default 176,176,176 becomes 11579568 (176 +
		    // 176*256 + 176*65536) after RGBToInteger, and malformed text makes asRGB throw.
		    RGB connectorColorRGB = StringConverter.asRGB(preferenceNode.get("appearance_line_color", "176,176,176"));   //$NON-NLS-1$//$NON-NLS-2$
		    int connectorColor = FigureUtilities.RGBToInteger(connectorColorRGB);
		    lineStyle.setLineColor(connectorColor);
		    
		    // Width is parsed from text with a default of 1; non-numeric text makes asInt throw.
		    int connectorLineWidth = StringConverter.asInt(preferenceNode.get("appearance_line_width", "1"));  //$NON-NLS-1$//$NON-NLS-2$
		    com.ibm.datatools.diagram.internal.er.util.StyleUtils.setLineWidth(lineStyle, connectorLineWidth);
	    }
		
		FontStyle fontStyle = (FontStyle) view.getStyle(NotationPackage.eINSTANCE.getFontStyle());
		FontData fontData = JFaceResources.getDefaultFont().getFontData()[0];
		if(fontStyle !=null) {
			String fullFontName = preferenceNode.get("appearance_font_complete", ""); //$NON-NLS-1$//$NON-NLS-2$
			// An empty stored description keeps the default font; anything else is parsed by
			// FontData's string constructor, which rejects text not in the form FontData.toString
			// produces.
			if(!fullFontName.equals(""))  //$NON-NLS-1$
				fontData = new FontData(fullFontName);
			fontStyle.setFontName(fontData.getName());
			fontStyle.setFontHeight(fontData.getHeight());
			// Style bits decide the flags, for example a FontData with only SWT.BOLD gives bold
			// true and italic false.
			boolean bold = (fontData.getStyle()&SWT.BOLD) != 0;
			fontStyle.setBold(bold);
			boolean italic = (fontData.getStyle()&SWT.ITALIC) != 0;
			fontStyle.setItalic(italic);
			RGB fontColorRGB = StringConverter.asRGB(preferenceNode.get("appearance_font_color", "0,0,0"));  //$NON-NLS-1$//$NON-NLS-2$
		    int fontColor = FigureUtilities.RGBToInteger(fontColorRGB);
		    fontStyle.setFontColor(fontColor);
		}
	}
    
    private void decorateRoutingStyle(View view) {
    	DataDiagram diagram = (DataDiagram)view.getDiagram();
    	Preferences preferenceNode = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(diagram.getKind()); 
    	
    	RoutingStyle routingStyle = (RoutingStyle)view.getStyle(NotationPackage.Literals.ROUTING_STYLE);

        Routing routing = null;
	    if(routingStyle != null) {
	        // The default of 1 applies when the key is absent; an integer with no Routing literal
	        // makes Routing.get return null, and the current routing stays.
	        routing  = Routing.get(preferenceNode.getInt("Connectors.lineStyle", 1 )); //$NON-NLS-1$
	        if(routing != null) 
	        	routingStyle.setRouting(routing);
	    }
		
	}
}
