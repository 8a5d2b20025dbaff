/*
 * A list item that shows a description as a wrapping, left-aligned label. It refreshes its text
 * when a SQL object's description is set, and it builds its font, color, underline and
 * strike-through from the view's FontStyle. It also registers itself as an EMF adapter on the
 * primary view's data attribute style, paired in addNotationalListeners and
 * removeNotationalListeners. notifyChanged applies bold, italic, font-name and font-height changes
 * from a non-table FontStyle straight to the figure. When a TableStyle changes those features or
 * the font color, it copies the new value onto this view through the plugin's command manager.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.SelectionRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramColorRegistry;
import org.eclipse.gmf.runtime.diagram.ui.label.ILabelDelegate;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.gef.ui.internal.tools.DelegatingDragEditPartsTracker;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;

/**
 * Description Editpart for ListItems.
 */
public class IEDescriptionEditPart extends ListItemEditPart implements Adapter {

	/**
	 * constructor
	 * 
	 * @param view
	 */
	public IEDescriptionEditPart(View view) {
		super(view);
	}

	protected IFigure createFigure() {
		// The cast requires the superclass figure to be a WrapLabel. Wrapping and left
		// alignment let long descriptions span several lines.
		WrapLabel label = (WrapLabel) super.createFigure();
		label.setTextWrap(true);
		label.setTextWrapAlignment(PositionConstants.LEFT);
		return label;
	}

	/**
	 * Both the alignment and the justification are forced to the left, so that wrapped lines line
	 * up with the figure settings made in createFigure.
	 */
	protected ILabelDelegate createLabelDelegate() {
		ILabelDelegate labelDelegate = super.createLabelDelegate();
		labelDelegate.setAlignment(PositionConstants.LEFT);
		labelDelegate.setTextJustification(PositionConstants.LEFT);
		return labelDelegate;
	}

    /**
     * Any other request gets a tracker that hands drags to the top graphic edit part, so a drag
     * acts on that part rather than on this list item alone.
     */
    public DragTracker getDragTracker(Request request) {
        /*
         * If this is a SelectionRequest with button 3 (the right button on a
         * windows setup), ignore the request because GEF already handles this
         * for the context menu but not for us.
         */
        if (request instanceof SelectionRequest) {
            if (((SelectionRequest) request).getLastButtonPressed() == 3) return null;
        }
        return new DelegatingDragEditPartsTracker(this, getTopGraphicEditPart());
    }

    /**
     * Only a SET of the SQL object description is handled here, and it only refreshes the label.
     * Every other event, including an unset of the description, goes to the superclass.
     */
    public void handleNotificationEvent(Notification event) {
		Object feature = event.getFeature();
		if (event.getEventType() == Notification.SET
				&& feature == SQLSchemaPackage.eINSTANCE.getSQLObject_Description())
			refreshLabel();
		else
			super.handleNotificationEvent(event);
	}
	
    
	/**
	 * The style bits are combined with a bitwise OR: bold and italic give SWT.BOLD | SWT.ITALIC,
	 * and neither gives SWT.NORMAL. When the view has no FontStyle, the current font is left as it
	 * is.
	 */
	protected void refreshFont() {		
		FontStyle style = (FontStyle)getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) { 			
			FontData fontData = new FontData(
					style.getFontName(), 
					style.getFontHeight(),
					(style.isBold() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL));			
			setFont(fontData);
			
		}
	}
	
	/**
	 * The color is stored as an int and resolved through the shared DiagramColorRegistry. With no
	 * FontStyle, the color is not touched.
	 */
	protected void refreshFontColor() {
		FontStyle style = (FontStyle)getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			setFontColor(DiagramColorRegistry.getInstance().getColor(new Integer(style.getFontColor())));
		}
		
	}

	/**
	 * Like the other refresh methods, this does nothing when the view has no FontStyle.
	 */
	protected void refreshUnderline() {
		FontStyle style = (FontStyle)getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			getLabelDelegate().setTextUnderline(style.isUnderline());
		}	
	}
	
	protected void refreshStrikeThrough() {
		FontStyle style = (FontStyle)getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			getLabelDelegate().setTextStrikeThrough(style.isStrikeThrough());
		}		
	}
	
	/**
	 * This is the same bold and italic combination that refreshFont uses. Here it serves when only
	 * the font name or height changed, so the stored style bits are still current.
	 */
	private int getFontStyle(FontStyle style) {
		return ( 		
				(style.isBold() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL));
		
	}
	
	/**
	 * The inherited listeners are set up first. This part is then added to the adapters of the
	 * primary view's DataAttributeStyle, if that style exists, so notifyChanged receives that
	 * style's notifications. While the registration lasts, the style's adapter list holds a
	 * reference to this part.
	 */
	protected void addNotationalListeners() {
		super.addNotationalListeners();
		if (getPrimaryView() != null) {
			Style aStyle = getPrimaryView().getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle());
			if (aStyle != null)
			aStyle.eAdapters().add(this);
		}
	}
	
	/**
	 * This mirrors addNotationalListeners. It takes the part off the DataAttributeStyle that the
	 * primary view holds at the time of the call.
	 */
	protected void removeNotationalListeners() {
		super.removeNotationalListeners();
		if (getPrimaryView() != null) {
			Style aStyle = getPrimaryView().getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle());
			if (aStyle != null)
			aStyle.eAdapters().remove(this);
		}
	}
	
	public void notifyChanged(final Notification event) {
		final Object feature = event.getFeature();
		FontData fontData = null;
		// This first branch covers a FontStyle that is not a TableStyle changing one of four font
		// features. The changed part is taken from the event's new value, and the rest is read
		// from this view's FontStyle. For example, bold set to true while italic is already on
		// gives SWT.BOLD | SWT.ITALIC.
		if (event.getNotifier() instanceof FontStyle && !(event.getNotifier() instanceof TableStyle)
				&& (feature == NotationPackage.eINSTANCE.getFontStyle_Bold()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_Italic()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_FontName()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight())) {
			// Unlike in the refresh methods, there is no null check on style here, so this view
			// must have a FontStyle when such an event arrives.
			FontStyle style = (FontStyle)getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
			if (feature == NotationPackage.eINSTANCE.getFontStyle_Bold()) {
				fontData = new FontData(
					style.getFontName(), 
					style.getFontHeight(),
					(((Boolean)event.getNewValue()).booleanValue() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL));
			setFont(fontData);
			}
			else if (feature == NotationPackage.eINSTANCE.getFontStyle_Italic()) {
				fontData = new FontData(
					style.getFontName(), 
					style.getFontHeight(),
					(style.isBold() ? SWT.BOLD : SWT.NORMAL) | (((Boolean)event.getNewValue()).booleanValue() ? SWT.ITALIC : SWT.NORMAL));
			setFont(fontData);
			}
			else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontName()) {
				fontData = new FontData(
					(String)event.getNewValue(), 
					style.getFontHeight(),
					getFontStyle(style));
				setFont(fontData);
			}
			else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight()) {
				fontData = new FontData(
					style.getFontName(), 
					((Integer) event.getNewValue()).intValue(),
					getFontStyle(style));
				setFont(fontData);
			}
		}
		
		else if (feature == NotationPackage.eINSTANCE.getFontStyle_Bold() && event.getNotifier() instanceof TableStyle) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_Bold(), event.getNewValue());
				}
			});			
		}		
		else if (feature == NotationPackage.eINSTANCE.getFontStyle_Italic() && event.getNotifier() instanceof TableStyle) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_Italic(), event.getNewValue());
				}
			});			
		}		
		
		else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontName() && event.getNotifier() instanceof TableStyle) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontName(), event.getNewValue());
				}
			});			
		}		
		
		else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight() && event.getNotifier() instanceof TableStyle) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontHeight(), event.getNewValue());
				}
			});			
		}		
		
		else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontColor() && event.getNotifier() instanceof TableStyle) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontColor(), event.getNewValue());
				}
			});			
		}
		else
			super.notifyChanged(event);
		
	}

	/**
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		// getTarget returns null and setTarget ignores its argument, so this adapter never records
		// the notifier it is attached to.
		return null;
	}
	/**
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		// Returning false means a lookup of adapters by type never finds this part.
		return false;
	}
	/**
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// The removal has to follow the superclass call, which is where the inherited component
		// policy is installed.
		removeEditPolicy(EditPolicy.COMPONENT_ROLE);
	}

}
