/*
 * Builds note attachment views for data diagrams, then sets their line color and width from the
 * preferences of the diagram's kind.
 */
package com.ibm.datatools.diagram.internal.er.views.relationships;

import com.ibm.datatools.diagram.internal.er.util.StyleUtils;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.NoteAttachmentViewFactory;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.graphics.RGB;
import org.osgi.service.prefs.Preferences;

public class ERNoteAttachmentView extends NoteAttachmentViewFactory {

    /**
     * Applies the line color and width preferences.
     */
	@Override
	protected void decorateView(View containerView, View sourceEditPart, IAdaptable view, String semanticHint, int index, boolean persisted) {
		// The View here is the argument named sourceEditPart; the IAdaptable named view goes to
		// the parent as the semantic adapter.
		super.decorateView(containerView, sourceEditPart, view, semanticHint, index, persisted);
		
		// Preferences are picked by diagram kind, so the view must lie on a DataDiagram for this
		// cast.
		DataDiagram dataDiagram = (DataDiagram) sourceEditPart.getDiagram();
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(dataDiagram.getKind());

		// Line settings apply only when the view carries a LineStyle; color defaults to
		// 176,176,176 and width to 1 when the preferences hold no value.
		LineStyle lineStyle = (LineStyle)sourceEditPart.getStyle(NotationPackage.eINSTANCE.getLineStyle());
		if (lineStyle != null)
		{

				RGB lineRGB = StringConverter.asRGB(preferences.get("appearance_line_color", "176,176,176"));
				lineStyle.setLineColor(FigureUtilities.RGBToInteger(lineRGB));
				int lineWidth = StringConverter.asInt(preferences.get("appearance_line_width", "1"));
				StyleUtils.setLineWidth(lineStyle, lineWidth);
			
		}
	

			
	}
	
}
