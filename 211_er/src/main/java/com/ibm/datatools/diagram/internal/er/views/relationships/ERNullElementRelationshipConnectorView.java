/*
 * Builds connection views for relationships with no foreign key behind them, applying the same
 * line, font and routing preferences as the foreign key connector but with no label nodes and no
 * enforcement check. decorateLineStyle and decorateRoutingStyle each look up the preferences from
 * the diagram kind on their own.
 */
package com.ibm.datatools.diagram.internal.er.views.relationships;

import com.ibm.datatools.diagram.internal.er.util.StyleUtils;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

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

public class ERNullElementRelationshipConnectorView extends ConnectionViewFactory {
	
	/**
	 * The connector's only style is a data line style from the Datanotation factory.
	 */
	protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(DatanotationFactory.eINSTANCE.createDataLineStyle());
		return styles;
	}
	
	/**
	 * Line and font settings come before routing; the two steps touch different styles, so neither
	 * overwrites the other.
	 */
	protected void initializeFromPreferences(View view) {
		decorateLineStyle(view);
		decorateRoutingStyle(view);		
	}
	
	private void decorateLineStyle(View sourceEditPart)
	{
		DataDiagram dataDiagram = (DataDiagram) sourceEditPart.getDiagram();
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(dataDiagram.getKind());

		LineStyle lineStyle = (LineStyle)sourceEditPart.getStyle(NotationPackage.eINSTANCE.getLineStyle());
		// Each style is changed only if the view already carries it; a missing style is skipped,
		// not created.
		if (lineStyle != null)
		{
				RGB lineRGB = StringConverter.asRGB(preferences.get("appearance_line_color", "176,176,176"));
				lineStyle.setLineColor(FigureUtilities.RGBToInteger(lineRGB));
				int lineWidth = StringConverter.asInt(preferences.get("appearance_line_width", "1"));
				StyleUtils.setLineWidth(lineStyle, lineWidth);
			}
		
		FontStyle fontStyle = (FontStyle)sourceEditPart.getStyle(NotationPackage.eINSTANCE.getFontStyle());
		
		// JFace default font, used when appearance_font_complete holds its empty default.
		FontData fontData = JFaceResources.getDefaultFont().getFontData()[0]; 	
		if (fontStyle != null)
		{
			String fontString = preferences.get("appearance_font_complete", "");
			// A saved value is a serialized FontData string; bold and italic are then read as
			// separate bits of its style mask.
			if(!fontString.equals("")){
				fontData = new FontData(fontString);
		    }
            fontStyle.setFontName(fontData.getName());
            fontStyle.setFontHeight(fontData.getHeight());
            fontStyle.setBold((fontData.getStyle() & SWT.BOLD) != 0);
            fontStyle.setItalic((fontData.getStyle() & SWT.ITALIC) != 0); 
            
            // Font color is an "r,g,b" string defaulting to 0,0,0, packed into an integer.
            RGB fontRGB = StringConverter.asRGB(preferences.get("appearance_font_color", "0,0,0"));
            fontStyle.setFontColor(FigureUtilities.RGBToInteger(fontRGB));
		}
		
	}
	
	private void decorateRoutingStyle(View sourceEditPart) {
		
		DataDiagram dataDiagram = (DataDiagram) sourceEditPart.getDiagram();
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(dataDiagram.getKind());
	
		// Get the connection style
		RoutingStyle routingStyle = (RoutingStyle)sourceEditPart.getStyle(NotationPackage.Literals.ROUTING_STYLE);
		// If it exists, get and apply the preference for visualizing connections as orthogonal or manhattan
		if(routingStyle!=null)
		{
			Routing routing = null;
			// Connectors.lineStyle defaults to 1, the rectilinear Routing literal; a value
			// Routing.get cannot map yields null and leaves routing unchanged.
			routing = Routing.get(preferences.getInt("Connectors.lineStyle", 1));
			
			if (routing != null)
					routingStyle.setRouting(routing);
		}
	}	
}
