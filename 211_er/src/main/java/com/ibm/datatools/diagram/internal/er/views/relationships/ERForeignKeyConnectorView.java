/*
 * Builds the notation view for a foreign key connection on a data diagram. createStyles gives it a
 * data line style, decorateView adds four label nodes, and initializeFromPreferences sets line
 * color, width, font and routing from the preferences picked by the diagram's kind. The diagram's
 * formatting style is kept in a field so that a key that is not enforced gets the implicit
 * relationship color in place of the preference color.
 */
package com.ibm.datatools.diagram.internal.er.views.relationships;

import com.ibm.datatools.diagram.internal.er.util.StyleUtils;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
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

public class ERForeignKeyConnectorView extends ConnectionViewFactory {

    /**
     * Returns a list holding one data line style, created by the Datanotation factory.
     */
    protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(DatanotationFactory.eINSTANCE.createDataLineStyle());
		return styles;
	}

	
	/**
	 * Formatting style of the owning diagram, reassigned on each initializeFromPreferences call
	 * and read only for the implicit relationship line color.
	 */
	protected DataDiagramFormattingStyle formattingStyle;

	 /**
     * Adds the label nodes of the connection.
     */
	@Override
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index, boolean persisted) {
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		
		// Each label is a child node of the connection view, built from the same semantic adapter;
		// index -1 appends it, so the labels follow this order.
		getViewService().createNode(semanticAdapter, view, "ForeignKey.Name.Label", -1, getPreferencesHint());
		getViewService().createNode(semanticAdapter, view, "Child.RoleName", -1, getPreferencesHint());
		getViewService().createNode(semanticAdapter, view, "Parent.RoleName", -1, getPreferencesHint());
		getViewService().createNode(semanticAdapter, view, "Child.ReferentialIntegrity", -1, getPreferencesHint());
	}
    /**
     * Applies the line, font and routing preferences; non-enforced
     * foreign keys get the implicit relationship line color.
     */
	protected void initializeFromPreferences(View view) {
		// Line style runs first, so the implicit color below overwrites the preference line color
		// instead of being overwritten by it.
		decorateLineStyle(view);
		formattingStyle = (DataDiagramFormattingStyle) view.getDiagram().getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
		ForeignKey fk = (ForeignKey) ViewUtil.resolveSemanticElement(view);
		// Only keys that are not enforced are recolored; enforced keys keep appearance_line_color.
		if (!fk.isEnforced()){
			ViewUtil.setStructuralFeatureValue(view,NotationPackage.eINSTANCE.getLineStyle_LineColor(), new Integer(formattingStyle.getImplicitRelationshipLineColor()));
		}
		decorateRoutingStyle(view);
	}
	
	private void decorateLineStyle(View view)
	{
		DataDiagram dataDiagram = (DataDiagram) view.getDiagram();
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(dataDiagram.getKind());

		// Each style is changed only if the view already carries it; a missing style is skipped,
		// not created.
		LineStyle lineStyle = (LineStyle)view.getStyle(NotationPackage.eINSTANCE.getLineStyle());
		if (lineStyle != null)
		{

				// The color preference is an "r,g,b" string, default 176,176,176, parsed by
				// StringConverter and packed into the integer LineStyle stores.
				RGB lineRGB = StringConverter.asRGB(preferences.get("appearance_line_color", "176,176,176"));
				lineStyle.setLineColor(FigureUtilities.RGBToInteger(lineRGB));
				int lineWidth = StringConverter.asInt(preferences.get("appearance_line_width", "1"));
				StyleUtils.setLineWidth(lineStyle, lineWidth);
			
		}
				
		FontStyle fontStyle = (FontStyle)view.getStyle(NotationPackage.eINSTANCE.getFontStyle());
		
		// The JFace default font is the fallback whenever no complete font string is saved.
		FontData fontData = JFaceResources.getDefaultFont().getFontData()[0]; 
		
		if (fontStyle != null)
		{
			String fontString = preferences.get("appearance_font_complete", "");
			// A non-empty value is a serialized FontData string, parsed back into name, height and
			// style.
			if(!fontString.equals("")){
				fontData = new FontData(fontString);
		    }
            fontStyle.setFontName(fontData.getName());
            fontStyle.setFontHeight(fontData.getHeight());
            // Bold and italic are separate bits of the SWT style mask, so a style of SWT.BOLD |
            // SWT.ITALIC sets both flags.
            fontStyle.setBold((fontData.getStyle() & SWT.BOLD) != 0);
            fontStyle.setItalic((fontData.getStyle() & SWT.ITALIC) != 0); 

            RGB fontRGB = StringConverter.asRGB(preferences.get("appearance_font_color", "0,0,0"));
            fontStyle.setFontColor(FigureUtilities.RGBToInteger(fontRGB));
		}
	}		

	private void decorateRoutingStyle(View view) {
		
		DataDiagram dataDiagram = (DataDiagram) view.getDiagram();
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(dataDiagram.getKind());
			
		// Get the connection style
		RoutingStyle routingStyle = (RoutingStyle)view.getStyle(NotationPackage.Literals.ROUTING_STYLE);
		// If it exists, get and apply the preference for visualizing connections as orthogonal or manhattan
		if(routingStyle!=null)
		{
			Routing routing = null;
			// The stored integer is mapped to a Routing literal, with 1 (rectilinear) as the
			// default; for a value with no literal Routing.get gives null and the routing is left
			// as is.
			routing = Routing.get(preferences.getInt("Connectors.lineStyle", 1));
			
			if (routing != null)
					routingStyle.setRouting(routing);
		}
	}
}
