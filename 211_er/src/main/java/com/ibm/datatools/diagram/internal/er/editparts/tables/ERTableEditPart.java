/*
 * Base edit part for tables on an ER diagram. It builds one TableNodeFigure, keeps it in a field,
 * and routes each child to that figure's text pane or resizable list pane, so adding, removing and
 * constraining children all go through getContentPaneFor. While its notational listeners are
 * active, the part is also an EMF adapter on four diagram-level styles, which sends diagram-wide
 * style changes to notifyChanged. A single border is created lazily and refreshed on activation
 * and on every visual refresh. Font, line and fill changes are copied into the semantic table's
 * style annotation.
 */
package com.ibm.datatools.diagram.internal.er.editparts.tables;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.er.commands.UpdateGlobalStyleAnnotationCommand;
import com.ibm.datatools.diagram.internal.er.draw2d.TableNodeFigure;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDecorationEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableContainerEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableDropElementEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableSortFilterEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableStyleEditingPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.feedback.ERResizableShapeEditPolicy;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramFilterManager;
import com.ibm.datatools.diagram.internal.er.util.ERProperties;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ResizableCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeLabelEditPolicy;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.draw2d.ui.figures.DropShadowBorder;
import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.draw2d.ui.figures.RectangularDropShadowLineBorder;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Anchor;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.IdentityAnchor;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.graphics.RGB;
import org.osgi.service.prefs.Preferences;

/**
 * The base edit part for table
 * 
 */
public abstract class ERTableEditPart extends ShapeNodeEditPart implements Adapter {
	protected DataAttributeStyle attributeStyle = null;
    protected DataDisplayStyle displayStyle = null;
	protected static int FILTER_BY_DATA_TYPE = 2;
	protected static int FILTER_BY_NAME = 1;
	protected static int FILTER_OTHERS = 0;
	/**
	 * Data types used for filtering, computed once in the constructor; null when the view is not
	 * in a diagram.
	 */
	protected List<String> filteringDataTypesList;// initialized in constructor
	
	/**
	 * Parallel to attributeFeatures: fillAppearancePropertiesMap pairs the property ID at each
	 * index with the feature at the same index, so the two arrays must keep the same order.
	 */
	protected static  final String [] attributeAppearanceProperties  = 
		new String [] { 
				ERProperties.SHOW_DATA_TYPE,  
				ERProperties.SHOW_FOREIGN_KEY, 
				ERProperties.SHOW_LABEL, 
				ERProperties.SHOW_NULLABLE, 
				ERProperties.SORTING, 
				ERProperties.SORTING_KEYS };
	private static final EStructuralFeature [] attributeFeatures = new EStructuralFeature [] { 
			ERProperties.SHOW_DATA_TYPE_FEATURE,  
			ERProperties.SHOW_FOREIGN_KEY_FEATURE, 
			ERProperties.SHOW_LABEL_FEATURE, 
			ERProperties.SHOW_NULLABLE_FEATURE, 
			ERProperties.SORTING_FEATURE, 
			ERProperties.SORTING_KEYS_FEATURE };

	/**
	 * Looks up the database of the view's diagram and asks the filter manager for its data types.
	 * The diagram must be a DataDiagram, since it is cast without a check.
	 */
	protected List<String> getFilteringDataType(View view){
		List<String> filterDataTypeList = null;
		EObject obj = view.getDiagram();
		if(obj != null){
			Database db = SQLObjectUtilities.getDatabase(obj);
			DataDiagram diagram = (DataDiagram)view.getDiagram();
			filterDataTypeList = ERDiagramFilterManager.getInstance().getDataTypes(db, diagram);
		}
		return filterDataTypeList;
	}
	
	public ERTableEditPart(View view) {
		super(view);
		filteringDataTypesList = getFilteringDataType(view);
	}

	/**
	 * Created on first use by getBorder and then reused, so every refresh sets the same border
	 * instance.
	 */
	private Border defaultShapeStyleBorder = null;
	
	/**
	 * When the parent diagram is open in an editor, activation is reported to the parent's
	 * tracker; otherwise the part activates directly. Either way the border is refreshed after the
	 * part is active. The parent must be an ERDiagramEditPart, as it is cast without a check.
	 */
	public void activate() {
		ERDiagramEditPart diagramEP = (ERDiagramEditPart)getParent();
		if( null != diagramEP && diagramEP.isDiagramOpenInEditor()){
			activateWithProgress();
		}else{
			super.activate();
			refreshBorder();
		}
	}

	/**
	 * Brackets super.activate and the border refresh with begin and end calls on the parent's
	 * activation tracker; both calls are skipped when the tracker is null. The parent must be
	 * non-null here, which activate checks before calling this.
	 */
	public void activateWithProgress(){
		ERDiagramEditPart diagramEP = (ERDiagramEditPart)getParent();
		ERDiagramEditPart.ChildEditPartActivationTracker editPartActivationTracker
			= diagramEP.getChildEditPartActivationTracker();
		if(editPartActivationTracker!=null){
			editPartActivationTracker.childEditPartBeginActivate(this);
		}
		super.activate();
		refreshBorder();
		if(editPartActivationTracker!=null){
			editPartActivationTracker.childEditPartActivated(this);
		}
	}
	
	/**
	 * Line-width changes are handled here and not forwarded. All other notifications, including
	 * those from the diagram styles this part listens to, go to super.
	 */
	public void notifyChanged(Notification notification) {
		Object feature = notification.getFeature();
		if (StyleUtils.isLineWidthChange(notification)) {
			refreshLineWidth();
		}
		else {
			super.notifyChanged(notification);
		}
		
	}	
	
	/**
	 * A new policy is returned on each call. The diagramMotionLayout preference selects the ER
	 * resize policy; otherwise the standard GMF one is used.
	 */
	public EditPolicy getPrimaryDragEditPolicy() {
		if(DMPlugin.getDefault().getPreferenceStore().getBoolean("diagramMotionLayout")) //$NON-NLS-1$
			return new ERResizableShapeEditPolicy();
        return new ResizableShapeEditPolicy();
	}
	
	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#addChildVisual(org.eclipse.gef.EditPart,
	 *      int)
	 */
	protected void addChildVisual(EditPart childEditPart, int index) {
		IGraphicalEditPart child = (IGraphicalEditPart) childEditPart;
		IFigure containerFigure = getContentPaneFor(child);
		// The index passed in counts all children of this part, but the children are split over
		// two panes, so it is turned into a pane index. If the previous sibling's figure is in the
		// same pane, the child goes right after it; otherwise it goes first. With children [name
		// label in text pane, attribute compartment], adding the compartment at 1 finds the label
		// in the text pane rather than the list pane, so the compartment is inserted at 0.
		if(index > 0) {
			IGraphicalEditPart sibling = (IGraphicalEditPart) ((IGraphicalEditPart) child.getParent()).getChildren().get(index-1);
			if(sibling.getFigure().getParent() == containerFigure)
				index  = containerFigure.getChildren().indexOf(sibling.getFigure()) + 1;
			else
				index = 0;
		}
        containerFigure.add(child.getFigure(), index);
	}
	
	/**
	 * @param childEditPart
	 * @param childFigure
	 * @param constraint
	 */
	public void setLayoutConstraint(EditPart childEditPart, IFigure childFigure, Object constraint) {
		// The constraint goes to the pane that holds the child, matching where addChildVisual put
		// its figure.
		IGraphicalEditPart child = (IGraphicalEditPart) childEditPart;		
		getContentPaneFor(child).setConstraint(childFigure, constraint);
	}

	/**
	 * the member variable is used to cache the table node figure, to provide
	 * getter methods for derived table, in that, the derived table does not create
	 * a new figure type.
	 */
	protected TableNodeFigure tableNodeFigure = null;
	
	protected NodeFigure createNodeFigure() {
		// The figure is cached before it is returned so the derived table can read it later. It is
		// opaque, and the toolbar layout lays its panes out in sequence.
		tableNodeFigure = new TableNodeFigure(this);
		tableNodeFigure.setOpaque(true);
		tableNodeFigure.setLayoutManager(new ConstrainedToolbarLayout());
		return tableNodeFigure;
	}	
	
	/**
	 * Text compartments go to the text pane and resizable compartments to the list pane; any other
	 * child uses the default content pane.
	 */
	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		if (editPart instanceof TextCompartmentEditPart) {
			return getTextContentPane();
		} else if (editPart instanceof ResizableCompartmentEditPart) {
			return getListCompartmentContentPane();
		} else
			return super.getContentPaneFor(editPart);
	}	

	/**
	 * @return Returns the classifier figure.
	 */
	protected IFigure getClassifierFigure() {
		return getFigure();
	}
	
	/**
	 * list compartment corresponds to Tables and Derived Tables
	 * @return
	 */
	protected IFigure getListCompartmentContentPane() {
		// Both pane getters cast the classifier figure, so getClassifierFigure must return the
		// TableNodeFigure.
		return ((TableNodeFigure)getClassifierFigure()).getResizablePane();
	}

	protected IFigure getTextContentPane() {
		return ((TableNodeFigure)getClassifierFigure()).getTextPane();
	}
		
	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#removeChildVisual(org.eclipse.gef.EditPart)
	 */
	protected void removeChildVisual(EditPart childEditPart) {
		IGraphicalEditPart child = (IGraphicalEditPart) childEditPart;
		IFigure contentPane = getContentPaneFor(child);
		// A null pane is skipped, so removing a child that has no pane does nothing.
		if (null != contentPane)
			contentPane.remove(child.getFigure());
	}

	
	/**
	 * Registers this part as an adapter on the diagram's formatting, attribute, sorting and
	 * filtering styles, so changes to them reach notifyChanged. The diagram must carry all four
	 * styles when this runs.
	 */
	protected void addNotationalListeners() {
		super.addNotationalListeners();
		Diagram diagram = getDiagramView();		
		if (null != diagram) {
			diagram.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle()).eAdapters().add(this);
			diagram.getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle()).eAdapters().add(this);
			diagram.getStyle(NotationPackage.eINSTANCE.getSortingStyle()).eAdapters().add(this);
			diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle()).eAdapters().add(this);
		}
	}
	
	/**
	 * Undoes addNotationalListeners; any style no longer on the diagram is skipped.
	 */
	protected void removeNotationalListeners() {
		super.removeNotationalListeners();
		Diagram diagram = getDiagramView();		
		if (null != diagram) {
			Style style = diagram.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
			if(style != null)
				style.eAdapters().remove(this);
			Style attributeStyle =diagram.getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle()); 
			if(attributeStyle != null)
				attributeStyle.eAdapters().remove(this);
			Style sorting =diagram.getStyle(NotationPackage.eINSTANCE.getSortingStyle()); 
			if(sorting != null)
				sorting.eAdapters().remove(this);
			Style filtering =diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle()); 
			if(filtering != null)
				filtering.eAdapters().remove(this);
		}
	}

	/**
	 * The adapter keeps no target, which lets one instance sit on several style objects.
	 * isAdapterForType answers false for every type, so adapter lookups by type never return this
	 * part.
	 */
	public Notifier getTarget() {
		return null;
	}

	public void setTarget(Notifier newTarget) {
		
	}

	public boolean isAdapterForType(Object type) {
		return false;
	}

    protected void updateNodeFigureBorder(Border border) {
        getClassifierFigure().setBorder(border);
    }
    
    /**
     * Subclasses override this create method to provide a different type of border.  
     * @return Border
     */
    protected Border createBorder() {
        return new RectangularDropShadowLineBorder();
    }

    /**
     * Sets the shared border on the classifier figure, then turns on its drop shadow when the
     * border read back from the figure is a DropShadowBorder.
     */
    protected void refreshBorder() {
        updateNodeFigureBorder(getBorder());
        Border b = getClassifierNodeFigure().getBorder();
        if ( b instanceof DropShadowBorder ) {
            DropShadowBorder dsb = (DropShadowBorder)b;
            dsb.setShouldDrawDropShadow(true);
        }
    }

	/**
	 * A negative width becomes 1, and the device width is converted to logical units through the
	 * map mode. The border is changed and the figure revalidated only when the border is a
	 * LineBorder whose width differs. With an identity map mode, width 2 on a border already 2
	 * wide does nothing.
	 */
	protected void setLineWidth(int width) {
		if (width < 0) {
			width = 1;
		}
		Border border = getBorder();
		int lineWidth = getMapMode().DPtoLP(width);
		if (border instanceof LineBorder &&
				lineWidth != ((LineBorder)border).getWidth()) {
				((LineBorder)border).setWidth(lineWidth);
			getFigure().revalidate();
		}
	}	

    /**
     * Final, so every caller gets the one border created by createBorder on the first call;
     * subclasses change the border type only through createBorder.
     */
    final protected Border getBorder() {
        if ( this.defaultShapeStyleBorder == null ) {
            this.defaultShapeStyleBorder = createBorder();
        }
        return this.defaultShapeStyleBorder;
    }
    
    protected TableNodeFigure getClassifierNodeFigure() {
    	return (TableNodeFigure)getFigure();
    }
    
    
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        // Installing under PRIMARY_DRAG_ROLE after the super call replaces any policy that call
        // put in that role.
        installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new ResizableShapeLabelEditPolicy());
        installEditPolicy("DragDropPolicy", new ERTableDropElementEditPolicy()); //$NON-NLS-1$
        installEditPolicy("SortFilterPolicy", new ERTableSortFilterEditPolicy()); //$NON-NLS-1$
        installEditPolicy("updateItemEditing", new ERContainerEditPolicy()); //$NON-NLS-1$
        installEditPolicy("ContainerEditPolicy", new ERTableContainerEditPolicy()); //$NON-NLS-1$
        installEditPolicy("updateTableAppearence", new ERTableStyleEditingPolicy()); //$NON-NLS-1$
        installEditPolicy("DecorationPolicy", new ERDecorationEditPolicy()); //$NON-NLS-1$
    }
    
	protected String[] getAppearancePropertyIDs() {
		return attributeAppearanceProperties;
	}

    /**
     * Stores this table's current value for each appearance feature in a Dictionary keyed by the
     * notation view's type. It reuses the Dictionary already in the map or creates a Hashtable.
     * IDs pair by index with attributeFeatures, so a subclass's list must not be longer than six.
     * A new Hashtable rejects null values, so each feature must then resolve to a non-null value.
     * With no IDs, the map is left unchanged.
     */
    public void fillAppearancePropertiesMap(Map properties) {
    	Dictionary local_properties = (Dictionary) properties.get(getNotationView().getType());
    	if (local_properties == null)
    		local_properties = new Hashtable();
    	if( this.getAppearancePropertyIDs().length > 0){
    		for( int i = 0; i < this.getAppearancePropertyIDs().length; i++){
    			local_properties.put(getAppearancePropertyIDs()[i], getStructuralFeatureValue(attributeFeatures[i]));
    		}
    		properties.put(getNotationView().getType(), local_properties);
    	}
    }
    
    /* (non-Javadoc)
     * For line, font and fill color, the defaults come from the diagram preferences
     * of the diagram's kind.
     */
    public Object getPreferredValue(EStructuralFeature feature) {
    	Diagram diagram = (Diagram) getDiagramView();
    	// The preference values are "r,g,b" strings, with the literal used when unset, packed into
    	// an integer by FigureUtilities. For example, a fill color with no stored preference
    	// parses "255,255,255" into white. Other features, or a diagram that is not a DataDiagram,
    	// fall through to the base's preferred value.
    	if (diagram instanceof DataDiagram) {
			final Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE
				.getPreferencesByDiagramKind(((DataDiagram) diagram).getKind());
			if (feature == NotationPackage.eINSTANCE.getLineStyle_LineColor()) {
				final RGB prefLineColorRGB = StringConverter.asRGB(diagramPreferences.get("appearance_line_color", "176,176,176")); //$NON-NLS-1$ //$NON-NLS-2$
				return Integer.valueOf(FigureUtilities.RGBToInteger(prefLineColorRGB));
			} else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontColor()) {
				final RGB prefLineColorRGB = StringConverter.asRGB(diagramPreferences.get("appearance_font_color", "0,0,0")); //$NON-NLS-1$ //$NON-NLS-2$
				return Integer.valueOf(FigureUtilities.RGBToInteger(prefLineColorRGB));
			} else if (feature == NotationPackage.eINSTANCE.getFillStyle_FillColor()) {
				final RGB prefLineColorRGB = StringConverter.asRGB(diagramPreferences.get("appearance_fill_color", "255,255,255")); //$NON-NLS-1$ //$NON-NLS-2$
				return Integer.valueOf(FigureUtilities.RGBToInteger(prefLineColorRGB));
			}
    	}
    	return super.getPreferredValue(feature);
    }

    protected void refreshVisuals() {
        super.refreshVisuals();
        refreshShapeStyle();
    }

    /**
     * The figure is made opaque, connections are reattached and the border is set before the line
     * width is applied, so the width change lands on the border just installed.
     */
    protected void refreshShapeStyle() {
    	setShapeStyleDefault();
    	refreshConnectorAnchors();
        refreshBorder();    
        refreshLineWidth();
    }

    protected void setShapeStyleNonClassifier() {
		getClassifierNodeFigure().setOpaque(false);
		getClassifierFigure().setOpaque(false); 
    }    
    
    /**
     * Reattaches every target and source connection to the anchor this node's figure returns for
     * the edge's IdentityAnchor id, or for the empty id when the edge's anchor has no id. Each
     * connection must be a ConnectionNodeEditPart whose model is an Edge.
     */
    protected void refreshConnectorAnchors() {
		ConnectionNodeEditPart curEditPart;
		String t;
		Anchor a;
		for (Iterator connectors = getTargetConnections().iterator(); connectors.hasNext();) {
			curEditPart = (ConnectionNodeEditPart)connectors.next();
			a = ((Edge)curEditPart.getModel()).getTargetAnchor();
			t = (a instanceof IdentityAnchor)? ((IdentityAnchor)a).getId(): ""; //$NON-NLS-1$
			Connection conn = (Connection)curEditPart.getFigure();
			conn.setTargetAnchor(((NodeFigure)getNodeFigure()).getConnectionAnchor(t));
		}
    	for (Iterator connectors = getSourceConnections().iterator(); connectors.hasNext();) {
    		curEditPart = (ConnectionNodeEditPart)connectors.next();
    		a = ((Edge)curEditPart.getModel()).getSourceAnchor();
    		t = (a instanceof IdentityAnchor)? ((IdentityAnchor)a).getId(): ""; //$NON-NLS-1$
    		Connection conn = (Connection)curEditPart.getFigure();
    		conn.setSourceAnchor(((NodeFigure)getNodeFigure()).getConnectionAnchor(t));
    	}
    }
    
    protected void setShapeStyleDefault() {
		getClassifierNodeFigure().setOpaque(true);
		getClassifierFigure().setOpaque(true); 
    }
	
	/**
	 * Left empty, so these hooks add and remove no listeners on the semantic element.
	 */
	protected void addSemanticListeners() {
	}
	
	protected void removeSemanticListeners() {
	}

    /**
     * After the view is updated, a change to font bold, height, name, italic or color, line color
     * or fill color is copied to the semantic table's style annotation. The semantic element must
     * be an SQLObject. Without the annotation nothing more happens. With it, the first content is
     * read as the TableStyle, and the update command runs only for a non-null value that differs
     * from the stored one, so repeating the same value issues no command.
     */
    public void setStructuralFeatureValue(EStructuralFeature feature, Object value) {
		super.setStructuralFeatureValue(feature, value);	
		// font, color changed.. save for global defaults
		if ( feature == NotationPackage.eINSTANCE.getFontStyle_Bold() ||
			 feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight() ||
			 feature == NotationPackage.eINSTANCE.getFontStyle_FontName() ||
			 feature == NotationPackage.eINSTANCE.getFontStyle_Italic() ||
			 feature == NotationPackage.eINSTANCE.getFontStyle_FontColor() ||
			 feature == NotationPackage.eINSTANCE.getLineStyle_LineColor() ||
			 feature == NotationPackage.eINSTANCE.getFillStyle_FillColor()
			 ) {
			SQLObject sqlObject = (SQLObject)resolveSemanticElement();
			EAnnotation eAnnotation = sqlObject.getEAnnotation(StyleUtils.TABLESTYLE);
			if (eAnnotation != null) {
				//check if value is same
				TableStyle style = (TableStyle) eAnnotation.getContents().get(0);
				if (value != null && !value.equals(style.eGet(feature) )) {
					DataToolsPlugin.getDefault().getCommandManager().execute(
							new UpdateGlobalStyleAnnotationCommand(sqlObject,feature,value));
				}
			}
		}
    }
    
	/**
	 * True when the primary view has both styles and has either some filtering key or automatic
	 * sorting. A view missing either style, or one with no keys and non-automatic sorting, gives
	 * false.
	 */
	public boolean isFilterSortEnabled(){
		View view = getPrimaryView();
		if(view != null){
			FilteringStyle filteringStyle = 
				(FilteringStyle) view.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
			SortingStyle sortingStyle = 
				(SortingStyle) view.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
			if(filteringStyle == null || sortingStyle == null)
				return false;
			if(!(filteringStyle.getFilteringKeys().isEmpty()) ||
					sortingStyle.getSorting() == Sorting.AUTOMATIC_LITERAL){
				return true;
			}
		}
		return false;
	}
}
