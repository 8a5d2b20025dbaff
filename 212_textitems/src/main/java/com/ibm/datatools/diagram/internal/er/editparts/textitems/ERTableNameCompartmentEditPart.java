/*
 * Displays and edits the name label of a table shape in an ER diagram. The label text comes from
 * the inherited parser, using options built from the diagram's name and display styles, and the
 * icon comes from the data tools label service. The part registers itself as an EMF adapter on
 * those diagram styles, on its view's font style and on the primary view's table style.
 * notifyChanged then either rebuilds the label font directly or, for font changes on the table
 * style, copies the new value onto this view through the plugin's command manager. Registration
 * and removal are paired in addNotationalListeners and removeNotationalListeners.
 */
package com.ibm.datatools.diagram.internal.er.editparts.textitems;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DataShapeNameStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.internal.er.editpolicies.textitems.ERTableEditingEditPolicy;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.requests.SelectionRequest;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramColorRegistry;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.gef.ui.internal.tools.DelegatingDragEditPartsTracker;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;

public class ERTableNameCompartmentEditPart extends TextCompartmentEditPart implements Adapter {

	/**
	 * Both fields are filled lazily by initializeStyle from the diagram's style list and then
	 * reused, so later reads skip the list scan.
	 */
	private DataShapeNameStyle nameStyle;
	private DataDisplayStyle displayStyle;
	
	public ERTableNameCompartmentEditPart(View view) {
		super(view);
	}
	
	/**
	 * A selection made with mouse button 3 gets no drag tracker, which leaves the right click free
	 * for the context menu on the table name.
	 */
	public DragTracker getDragTracker(Request request) {
		// Bring up contextual menu in ER diagram table name
		if (request instanceof SelectionRequest && ((SelectionRequest)request).getLastButtonPressed() == 3 ) {
			return null;
		} else {
			// Any other request delegates dragging to the top graphic edit part, so dragging the
			// name moves the enclosing shape.
			return new DelegatingDragEditPartsTracker(this, getTopGraphicEditPart());		
		}
	}
	
	protected IFigure createFigure() {
		// The inherited figure is used as a WrapLabel so that long table names wrap onto centered
		// lines.
		WrapLabel label = (WrapLabel)super.createFigure();
		label.setTextWrap(true);
		label.setTextWrapAlignment(PositionConstants.CENTER);
		return label;
	}
	
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("updateItemEditing", new ERTableEditingEditPolicy());
	}
	
	/**
	 * Scans the whole list; if a style type occurs more than once, the last match is kept, and a
	 * type that is missing leaves its field unchanged.
	 */
	private void initializeStyle(EList styles) {
		Iterator it = styles.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (obj instanceof DataShapeNameStyle)
				nameStyle = (DataShapeNameStyle) obj;
			else if (obj instanceof DataDisplayStyle)
				displayStyle = (DataDisplayStyle) obj;
		}
	}
	
	private boolean isShowFQNStyle(EList styles) {
		if (nameStyle == null)
			initializeStyle(styles);
			
		// Only the lookup is cached: the field holds the diagram's own style object, so each call
		// still reads that object's current flag.
		return nameStyle.isShowFullyQualifiedName();
	}
	
	private boolean isShowLabelStyle(EList styles) {
		if (displayStyle == null)
			initializeStyle(styles);
		
		return displayStyle.isShowDisplayLabel();
	}
	
	private boolean isShowAbbreviationStyle(EList styles) {
		if (displayStyle == null)
			initializeStyle(styles);
		
		return displayStyle.isShowAbbreviation();
	}
	
	/**
	 * These three flags are exactly the ones buildParserOptions reads, so a change to any of them
	 * alters the label text, while other features do not.
	 */
	protected boolean isAffectingParserOptions(Notification event) {
		Object feature = event.getFeature();
		if (feature == DatanotationPackage.eINSTANCE
				.getDataShapeNameStyle_ShowFullyQualifiedName() ||
				feature == DatanotationPackage.eINSTANCE
				.getDataDisplayStyle_ShowDisplayLabel() ||
				feature == DatanotationPackage.eINSTANCE
				.getDataDisplayStyle_ShowAbbreviation())
			return true;
		return false;
	}
	
	/**
	 * Example: with fully qualified names on, display labels off and abbreviations on, the result
	 * has SHOW_PARENT_NAME and SHOW_ENTITY_ABBREVIATION set and SHOW_ALIAS unset.
	 */
	protected ParserOptions buildParserOptions() {
		ParserOptions options = new ParserOptions();
		
		EList styles = getDiagramView().getStyles();
		if (isShowFQNStyle(styles))
			options.set(ParserOptions.SHOW_PARENT_NAME);
		if (isShowLabelStyle(styles))
			options.set(ParserOptions.SHOW_ALIAS);
		if (isShowAbbreviationStyle(styles))
			options.set(DataParserOptions.SHOW_ENTITY_ABBREVIATION);
		
		return options;
	}
	
	protected String getToolTipText() {
		EObject semElement = resolveSemanticElement();
		// With a semantic element, the tooltip is the parser's print string using the current
		// option bits; without one, it is the name of the element behind the notation view.
		return semElement == null ? EMFCoreUtil.getName(getNotationView().getElement()) : getParser().getPrintString(new EObjectAdapter(semElement), getParserOptions().intValue());
	}
	
	protected void setFont(FontData fontData) {
		super.setFont(fontData);

	}
	
	protected Image getImage() {
		EObject semElement = resolveSemanticElement();
		// No semantic element means no icon.
		return semElement == null ? null : IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(semElement);
	}

	protected void refreshLabel() {
		super.refreshLabel();
		// The icon is set after the inherited refresh so it is the last one applied to the label.
		getLabel().setIcon(getImage());
	}
	
	/**
	 * Left empty so the label reacts only to notation and style notifications, not to changes on
	 * the semantic element.
	 */
	protected void addSemanticListeners() {
	    // do nothing
	}
	
	protected void removeSemanticListeners() {
		// do nothing
	}

	protected void addNotationalListeners() {
		super.addNotationalListeners();
		
		Diagram diagram = getDiagramView();
		if(diagram != null) {
			// Listening on the diagram-level name and display styles is what delivers the
			// fully-qualified-name, display-label and abbreviation toggles to notifyChanged.
			Style style = (Style)diagram.getStyle(DatanotationPackage.eINSTANCE.getDataShapeNameStyle());
			if (style != null)
				style.eAdapters().add(this);
			style = (Style)diagram.getStyle(DatanotationPackage.eINSTANCE.getDataDisplayStyle());
			if (style != null)
				style.eAdapters().add(this);
			// The separate font style object is watched only when the view is not itself a
			// FontStyle; a view that is a FontStyle carries the font features directly.
			if (!(getNotationView() instanceof FontStyle)) {
				style = (Style)getNotationView()
						.getStyle(NotationPackage.eINSTANCE.getFontStyle());
				if (style != null)
					style.eAdapters().add(this);
			}
			// Font changes made on the table as a whole arrive through this table style and are
			// copied onto this view in notifyChanged.
			Style tStyle = (Style) getPrimaryView()
					.getStyle(DatanotationPackage.eINSTANCE.getTableStyle());
			if (tStyle != null)
				tStyle.eAdapters().add(this);
		}
		// Preference listeners are added last; removeNotationalListeners removes them last as
		// well.
		addPreferenceStoreListeners();
	}

	protected void removeNotationalListeners() {
		super.removeNotationalListeners();
		
		Diagram diagram = getDiagramView();
		if(diagram != null) {
			Style style = (Style)diagram.getStyle(DatanotationPackage.eINSTANCE.getDataShapeNameStyle());
			if (style != null)
				style.eAdapters().remove(this);
			style = (Style)diagram.getStyle(DatanotationPackage.eINSTANCE.getDataDisplayStyle());
			if (style != null)
				style.eAdapters().remove(this);
			if (!(getNotationView() instanceof FontStyle)) {
				FontStyle fstyle = (FontStyle)getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
				if (fstyle != null) {
					fstyle.eAdapters().remove(this);
					// Besides detaching this part, the font style is also taken off the view's
					// adapter list if it had been registered there.
					if(getNotationView().eAdapters().contains(fstyle)){
						getNotationView().eAdapters().remove(fstyle);
					}
				}
			}
			Style tStyle = (Style) getPrimaryView()
					.getStyle(DatanotationPackage.eINSTANCE.getTableStyle());
			if (tStyle != null) {
				tStyle.eAdapters().remove(this);
				// The table style gets the same treatment on the primary view.
				if (getPrimaryView().eAdapters().contains(tStyle)) {
					getPrimaryView().eAdapters().remove(tStyle);
				}
			}
		}
		removePreferenceStoreListeners();
	}
	
	/**
	 * Add listeners for changes in the preference store.
	 * <p>
	 * Must be matched with a call to {@link #removePreferenceStoreListeners()}.
	 */
	protected void addPreferenceStoreListeners() {
	}
	
	/**
	 * Remove listeners for changes in the preference store.  Must be matched with
	 * a call to {@link #addPreferenceStoreListeners()}.
	 */
	protected void removePreferenceStoreListeners() {
	}
	
	/**
	 * Handles a property change event by refreshing the label font.
	 */
	protected class PreferencePropertyChangeListener implements
            IPropertyChangeListener {
        /*
         *  (non-Javadoc)
         * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
         */
        public void propertyChange(PropertyChangeEvent event) {
            // Ignores which property changed and reapplies the whole font from the notation view's
            // FontStyle.
            refreshFont();
        }
    }
	
	
	public void notifyChanged(Notification event) {
		Object feature = event.getFeature();
		
		if (feature == DatanotationPackage.eINSTANCE
				.getDataShapeNameStyle_ShowFullyQualifiedName() ||
				feature == DatanotationPackage.eINSTANCE
				.getDataDisplayStyle_ShowDisplayLabel()) {
			// These two toggles reapply the font from the view's FontStyle, and the event then
			// still reaches the inherited handling at the end.
			refreshFont();
		} else if (event.getNotifier() instanceof FontStyle && !(event.getNotifier() instanceof TableStyle)
				&& (feature == NotationPackage.eINSTANCE.getFontStyle_Bold()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_Italic()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_FontName()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight())) {
			// A font change on the view's own font style, not the table style, is applied straight
			// to the label by rebuilding its FontData with only the changed attribute replaced.
			FontData data = null;
			// The first FontData of the label's current font supplies every attribute that is not
			// changing.
			FontData template = getLabel().getFont().getFontData()[0];
			if(feature == NotationPackage.eINSTANCE.getFontStyle_Bold()){
				// Example: the label is Arial 10 italic and Bold becomes true, so the style is
				// SWT.BOLD | (ITALIC & ITALIC) = BOLD|ITALIC at Arial 10; with Bold false it stays
				// italic only.
				data = new FontData(template.getName(),template.getHeight(), 
						(((Boolean)event.getNewValue()).booleanValue() ? SWT.BOLD : SWT.NORMAL)
				        | (template.getStyle() & SWT.ITALIC));
				setFont(data);
			}else if(feature == NotationPackage.eINSTANCE.getFontStyle_Italic()){
				data = new FontData(template.getName(), template.getHeight(), 
						(template.getStyle() & SWT.BOLD) 
				        | (((Boolean)event.getNewValue()).booleanValue() ? SWT.ITALIC : SWT.NORMAL));
				setFont(data);
			}else if(feature == NotationPackage.eINSTANCE.getFontStyle_FontName()){
				data = new FontData((String) event.getNewValue(), template.getHeight(), 
						(template.getStyle() & SWT.BOLD) 
				        | (template.getStyle() & SWT.ITALIC));
				setFont(data);
			}else if(feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight()){
				data = new FontData(template.getName(), ((Integer) event.getNewValue()).intValue(), 
						(template.getStyle() & SWT.BOLD) 
				        | (template.getStyle() & SWT.ITALIC));
				setFont(data);
			}
			// Returning here keeps these font events away from the inherited notifyChanged, since
			// the label font has already been set.
			return;
		} else if (feature == NotationPackage.eINSTANCE.getFontStyle_Bold() && event.getNotifier() instanceof TableStyle) {
			// A bold change on the table style is written onto this view's own font feature inside
			// the plugin's command manager, which then raises the view-level notification handled
			// above.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_Bold(),event.getNewValue());
				}
			});
		}else if(feature == NotationPackage.eINSTANCE.getFontStyle_Italic() && event.getNotifier() instanceof TableStyle){
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_Italic(),event.getNewValue());
				}
			});
		}else if(feature == NotationPackage.eINSTANCE.getFontStyle_FontName() && event.getNotifier() instanceof TableStyle){
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontName(),event.getNewValue());
				}
			});
		}else if(feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight() && event.getNotifier() instanceof TableStyle){
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontHeight(),event.getNewValue());
				}
			});
		}else if(feature == NotationPackage.eINSTANCE.getFontStyle_FontColor() && event.getNotifier() instanceof TableStyle){
			// Font color is propagated the same way, but unlike the other four features it has no
			// direct label update in the branch above.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontColor(),event.getNewValue());
				}
			});
		} 
		
		// Reached by every event except the direct font-style changes, including those propagated
		// from the table style.
		super.notifyChanged(event);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		// The part listens to several style objects at once, so it records no single target and
		// ignores setTarget.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		return false;
	}
	
	/**
	 * Rebuilds bold and italic bits from the stored style; if the view has no FontStyle, the label
	 * keeps its current font.
	 */
	protected void refreshFont() {
		FontStyle style = (FontStyle) getNotationView().getStyle(
				NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			setFont(new FontData(style.getFontName(),
					style.getFontHeight(), (style.isBold() ? SWT.BOLD
							: SWT.NORMAL)
							| (style.isItalic() ? SWT.ITALIC : SWT.NORMAL)));
		}
	}
	
	protected void refreshFontColor() {
		FontStyle style = (FontStyle) getNotationView().getStyle(
				NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			// The stored color integer is turned into an SWT color through the shared diagram
			// color registry.
			setFontColor(DiagramColorRegistry.getInstance().getColor(new Integer(style.getFontColor())));
		}
	}
	
	protected void refreshUnderline() {
		FontStyle style = (FontStyle) getNotationView().getStyle(
				NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			getLabelDelegate().setTextUnderline(style.isUnderline());
		}
	}
	
	protected void refreshStrikeThrough() {
		FontStyle style = (FontStyle) getNotationView().getStyle(
				NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			getLabelDelegate().setTextStrikeThrough(style.isStrikeThrough());
		}
	}
	
	protected void refreshVisuals() {
		super.refreshVisuals();
		// The font from the view's style is applied after the inherited refresh, so it is the one
		// left on the label.
		refreshFont();
	}

	/**
	 * Server explorer diagrams never allow in-place editing of the name; in every other case the
	 * inherited rule decides.
	 */
	public boolean isEditModeEnabled() {
		// Editing is disabled in server explorer diagrams
		RootEditPart routerEP  = getRoot();	
	    if (routerEP != null){
	    	Diagram vmap = (Diagram)routerEP.getContents().getModel();
	    	if( vmap instanceof DataDiagram ){
	    		if(((DataDiagram)vmap).getViewKind() == DataDiagramViewKind.SERVER_EXPLORER_LITERAL)
	    			return false;
	    	}
		}
		return super.isEditModeEnabled();
	}
}
