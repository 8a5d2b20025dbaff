/*
 * Renders one column row of an ER diagram table and decides which column details its label shows.
 * The row listens to the data-attribute style of the diagram and of its primary view. When one of
 * five show-toggles changes, notifyChanged records the changed feature, its new value and whether
 * the change came from the diagram or from another owner, then refreshes the parser options and
 * the label. buildParserOptions reads that recorded state: for an individual change it combines
 * the new value with the table style's other flags, and otherwise it reads every flag from the
 * table style. Foreign-key columns get their own icon, and right-button drags get no tracker.
 */
package com.ibm.datatools.diagram.internal.er.editparts.textitems;

import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.internal.er.editpolicies.textitems.ERColumnItemEditPolicy;
import com.ibm.datatools.diagram.internal.er.parsers.DataParserOptions;
import com.ibm.datatools.diagram.internal.er.tools.ERDragCompartmentListItemEditPartsTracker;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.SelectionRequest;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.SemanticEditPolicy;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class ERColumnListItemEditPart extends ERDecoratedListItemCompartmentEditPart {
    /**
     * Bundle of the RDB core UI plug-in; getIcon loads the foreign-key icon from its icons
     * directory.
     */
    private static final Bundle BUNDLE = RDBCoreUIPlugin.getDefault().getBundle();

	private static final String ICONS_DIRECTORY = "/icons/";

	/**
	 * Style that the isShow helpers read. It is null until buildParserOptions sets it through
	 * initializeWithTableStyle on a diagram-level rebuild, so those helpers must not run before
	 * that.
	 */
	private DataAttributeStyle diagramAttributeStyle;
	/**
	 * Data-attribute style of the view two containers above this row's view, cast to TableStyle.
	 * It is looked up once in the constructor and read by both option builders.
	 */
	private TableStyle tableAttributeStyle;
    /**
     * Feature of the toggle being handled. It is set only while notifyChanged runs, and
     * buildIndividualParserOptions dispatches on it.
     */
    private EStructuralFeature currentAttributeFeature = null;
    /**
     * New boolean value of that toggle, taken from the notification rather than from the style.
     */
    private boolean currentAttributeValue = false;
    /**
     * True when the changed style is not owned directly by a Diagram. It chooses the branch in
     * buildParserOptions and is reset to false after each handled change.
     */
    private boolean isIndividualSetting = false;
    /**
     * Re-entrancy guard: a toggle notification that arrives while another is being handled is
     * dropped.
     */
    private boolean processing = false;
    Object current_feature;

	public ERColumnListItemEditPart(View view) {
		super(view);
        // Two eContainer steps lead from the row's view to the enclosing view whose attribute
        // style drives the label; if that view has no such style, the field stays null.
        tableAttributeStyle = (TableStyle) ((View) getNotationView().eContainer().eContainer()).getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle());
    }

    private void initializeWithTableStyle(EList<Style> styleList) {
        // Points the isShow helpers at the table style; the diagram-level branch of
        // buildParserOptions calls this before reading any flag.
        diagramAttributeStyle = tableAttributeStyle;
    }

    /**
     * Each of these five helpers dereferences diagramAttributeStyle, so calling one before
     * initializeWithTableStyle throws NullPointerException.
     */
    private boolean isShowDataTypeStyle() {
        return diagramAttributeStyle.isShowDataType();
    }

    private boolean isShowNullableStyle() {
        return diagramAttributeStyle.isShowNullable();
    }

    private boolean isShowLabelStyle() {
        return diagramAttributeStyle.isShowLabel();
    }

    private boolean isShowForeignKey() {
        return diagramAttributeStyle.isShowForeignKey();
    }
    private boolean isShowAlternateKey() {
        return diagramAttributeStyle.isShowAlternateKey();
    }

    /**
     * Listens to the data-attribute style of the whole diagram and of the primary view, so
     * notifyChanged sees both diagram-wide and per-table toggles. Both views are expected to carry
     * that style here, because each getStyle result is used directly.
     */
    protected void addNotationalListeners() {
		super.addNotationalListeners();
		Diagram diagram = (Diagram)getDiagramView();
		if (diagram != null) {
			diagram.getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle()).eAdapters().add(this);
            getPrimaryView().getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle()).eAdapters().add(this);
		}
	}

	/**
	 * Reverse of addNotationalListeners; here each style is looked up and null-checked before this
	 * part is detached from it.
	 */
	protected void removeNotationalListeners() {
		super.removeNotationalListeners();
		Diagram diagram = (Diagram)getDiagramView();
		if (diagram != null) {
			Style attributeStyle = diagram.getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle());
			if (attributeStyle != null) {
				attributeStyle.eAdapters().remove(this);
			}
            Style aStyle = getPrimaryView().getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle());
            
            if (aStyle != null) {
                getPrimaryView().getStyle(DatanotationPackage.eINSTANCE.getDataAttributeStyle()).eAdapters().remove(this);
            }
		}
	}
	
    /**
     * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(org.eclipse.emf.common.notify.Notification event) {

        Object feature = event.getFeature();
        current_feature = feature;

        // Only the five toggles accepted by isAffectingParserOptions take this path; every other
        // change, including font changes, goes to the superclass handler.
        if (isAffectingParserOptions(event)) {

            if (!processing) {
                try {
                    processing = true; // prevent mutual recursion

                    // get current state of individual attribute change
                    currentAttributeFeature = (EStructuralFeature) feature;
                    // All five accepted features are boolean toggles, so the new value unboxes to
                    // a boolean.
                    currentAttributeValue = ((Boolean) event.getNewValue()).booleanValue();

                    // A style whose container is a Diagram is the diagram-wide setting. Any other
                    // owner, such as a table's view, marks an individual setting.
                    if (((EObject) event.getNotifier()).eContainer() instanceof Diagram) {
                        // it's a diagram setting
                        isIndividualSetting = false;
                    } else {
                        isIndividualSetting = true;
                    }
                    // The three fields above must be set before this call, because rebuilding the
                    // options goes through buildParserOptions, which reads them. The label is
                    // refreshed afterwards so that it picks up the new options.
                    refreshParserOptions();
                    refreshLabel();

                    // restore to null when done
                    currentAttributeFeature = null;
                    isIndividualSetting = false;
                } finally {
                    processing = false; // stop mutual recursion if it was in progress

                }
            }
        } else {
            // Font, formatting and all other changes go to the base handler.
            super.notifyChanged(event);
        }
    }

	/**
	 * Alternate-key changes are listed alongside the other toggles, so they trigger a label
	 * refresh through this path.
	 */
	protected boolean isAffectingParserOptions(Notification event) {
		Object feature = event.getFeature();
		// Identity comparison works because each feature is a single object obtained from the
		// package instance.
		if (feature==DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowDataType()
				|| feature==DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowLabel()
				|| feature==DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowNullable()
                || feature==DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowForeignKey()
                || feature==DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowAlternateKey()) {
			return true;
		}
		return false;
	}

    /**
     * Builds options for an individual toggle: the changed flag comes from currentAttributeValue
     * and the other four come from tableAttributeStyle. Example: ShowNullable is turned off while
     * the table style shows data type and label, with foreign and alternate keys off; the result
     * is SHOW_DATA_TYPE plus SHOW_ALIAS only. currentAttributeFeature must be non-null, and a
     * feature that matches no branch yields empty options.
     */
    protected ParserOptions buildIndividualParserOptions() {
        ParserOptions options = new ParserOptions();

        if (currentAttributeFeature.equals(DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowDataType())) {

            if (currentAttributeValue) {
                options.set(DataParserOptions.SHOW_DATA_TYPE);
            }
            if (tableAttributeStyle.isShowLabel()) {
                options.set(ParserOptions.SHOW_ALIAS);
            }
            if (tableAttributeStyle.isShowNullable()) {
                options.set(DataParserOptions.SHOW_NULLABLE);
            }
            if (tableAttributeStyle.isShowForeignKey()) {
                options.set(DataParserOptions.SHOW_FOREIGN_KEY);
            }
            if (tableAttributeStyle.isShowAlternateKey()) {
                options.set(DataParserOptions.SHOW_ALTERNATE_KEY);
            }

        } else if (currentAttributeFeature.equals(DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowForeignKey())) {

            if (tableAttributeStyle.isShowAlternateKey()) {
                options.set(DataParserOptions.SHOW_ALTERNATE_KEY);
            }
            if (tableAttributeStyle.isShowDataType()) {
                options.set(DataParserOptions.SHOW_DATA_TYPE);
            }
            if (tableAttributeStyle.isShowLabel()) {
                options.set(ParserOptions.SHOW_ALIAS);
            }
            if (tableAttributeStyle.isShowNullable()) {
                options.set(DataParserOptions.SHOW_NULLABLE);
            }
            if (currentAttributeValue) {
                options.set(DataParserOptions.SHOW_FOREIGN_KEY);
            }

        } else if (currentAttributeFeature.equals(DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowLabel())) {

            if (tableAttributeStyle.isShowAlternateKey()) {
                options.set(DataParserOptions.SHOW_ALTERNATE_KEY);
            }
            if (tableAttributeStyle.isShowDataType()) {
                options.set(DataParserOptions.SHOW_DATA_TYPE);
            }
            if (currentAttributeValue) {
                options.set(ParserOptions.SHOW_ALIAS);
            }
            if (tableAttributeStyle.isShowNullable()) {
                options.set(DataParserOptions.SHOW_NULLABLE);
            }
            if (tableAttributeStyle.isShowForeignKey()) {
                options.set(DataParserOptions.SHOW_FOREIGN_KEY);
            }

        } else if (currentAttributeFeature.equals(DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowNullable())) {
            if (tableAttributeStyle.isShowAlternateKey()) {
                options.set(DataParserOptions.SHOW_ALTERNATE_KEY);
            }
            if (tableAttributeStyle.isShowDataType()) {
                options.set(DataParserOptions.SHOW_DATA_TYPE);
            }
            if (tableAttributeStyle.isShowLabel()) {
                options.set(ParserOptions.SHOW_ALIAS);
            }
            if (currentAttributeValue) {
                options.set(DataParserOptions.SHOW_NULLABLE);
            }
            if (tableAttributeStyle.isShowForeignKey()) {
                options.set(DataParserOptions.SHOW_FOREIGN_KEY);
            }

        } else if (currentAttributeFeature.equals(DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowAlternateKey())) {
            if (currentAttributeValue) {
                options.set(DataParserOptions.SHOW_ALTERNATE_KEY);
            }
            if (tableAttributeStyle.isShowDataType()) {
                options.set(DataParserOptions.SHOW_DATA_TYPE);
            }
            if (tableAttributeStyle.isShowLabel()) {
                options.set(ParserOptions.SHOW_ALIAS);
            }
            if (tableAttributeStyle.isShowNullable()) {
                options.set(DataParserOptions.SHOW_NULLABLE);
            }
            if (tableAttributeStyle.isShowForeignKey()) {
                options.set(DataParserOptions.SHOW_FOREIGN_KEY);
            }
        }
        return options;
    }

    protected ParserOptions buildParserOptions() {

        // True only during notifyChanged, for a style that is not owned by the diagram.
        if (isIndividualSetting) {
            return buildIndividualParserOptions();

        } else {
            ParserOptions options = new ParserOptions();
            EList<Style> dataStyles = (EList<Style>) ((View) getDiagramView()).getDiagram().getStyles();
            // Covers a diagram-level change or any plain refresh: the helpers are first pointed at
            // the table style, then its five flags are copied into the options.
            initializeWithTableStyle(dataStyles);

            if (isShowDataTypeStyle()) {
                options.set(DataParserOptions.SHOW_DATA_TYPE);
            }
            if (isShowLabelStyle()) {
                options.set(ParserOptions.SHOW_ALIAS);
            }
            if (isShowNullableStyle()) {
                options.set(DataParserOptions.SHOW_NULLABLE);
            }
            if (isShowForeignKey()) {
                options.set(DataParserOptions.SHOW_FOREIGN_KEY);
            }
            if (isShowAlternateKey()) {
                options.set(DataParserOptions.SHOW_ALTERNATE_KEY);
            }
            return options;
        }
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.diagram.internal.er.editparts.textitems.ERDecoratedListItemCompartmentEditPart#getIcon()
	 */
	protected Image getIcon() {

		// Foreign-key columns get the fk icon from the RDB core UI bundle. Other columns fall back
		// to the label-service icon through the superclass, and a non-Column or unresolved element
		// gets no icon.
		Object current = resolveSemanticElement();

		if (current == null) {
			return null;
		}
		if (current instanceof Column) {

			Column eObject = (Column) current;
			if (eObject.isPartOfForeignKey()) {

				return ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(BUNDLE, ICONS_DIRECTORY + "fk_rdbcolumn.gif");
			} else {
				return super.getIcon();
			}
		}

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seecom.ibm.datatools.diagram.internal.er.editparts.textitems.
	 * ERDecoratedListItemCompartmentEditPart#createDefaultEditPolicies()
	 */
	protected void createDefaultEditPolicies() {

		// Base policies are installed first. Installation goes through the base class's
		// installEditPolicy, which swaps a PropertyHandlerPolicy key for the FK-aware policy;
		// these two keys are installed as given.
		super.createDefaultEditPolicies();
		// Install Edit Policies to manage the deletion and modification of this
		// element
		installEditPolicy("SemanticPolicy", new SemanticEditPolicy());
		installEditPolicy("updateItemEditing", new ERColumnItemEditPolicy());
	}

	@Override
	/*
	 * This method exists purely to give
	 * ERDecoratedListItemCompartmentPropertyHandlerEditPolicy a way to know if
	 * FK enablement should be implemented on this PropertyHandler
	 */
	protected boolean isFKEnabled() {
		// Assumes the semantic element resolves to a Column; any other element, or null, throws.
		return ((Column) resolveSemanticElement()).isPartOfForeignKey();
	}

	@Override
	public DragTracker getDragTracker(Request request) {
		// Only selection requests carry the pressed button. Every other request, and any button
		// other than 3, gets the compartment drag tracker.
		if (request instanceof SelectionRequest) {
			SelectionRequest sReq = (SelectionRequest) request;
			if (sReq.getLastButtonPressed() == 3) {
				// the right mouse button was clicked for dragging
				// by returning null the context menu will
				// not pop up on mouse down events.
				return null;
			}
		}
		return new ERDragCompartmentListItemEditPartsTracker(this);
	}
}
