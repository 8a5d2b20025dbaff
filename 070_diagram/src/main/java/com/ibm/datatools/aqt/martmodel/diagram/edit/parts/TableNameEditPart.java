/*
 * Shows a table's name in a label figure that this part does not create. createFigure returns
 * null, and the table's edit part hands in its name label through setLabel. The text is what a
 * cached parser prints, looked up with the visual ID 4001 and the Table_1001 element type as
 * hints; it falls back to the table name or an empty string. Every model notification refreshes
 * the label.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ITextAwareEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.View;

import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;

/**
 * The name label (visual ID 4001) of a table: it shows, in the table figure's name label, what the
 * name parser prints of the table (its schema and name), else the table's name.
 */
public class TableNameEditPart extends CompartmentEditPart implements ITextAwareEditPart {

	public static final int VISUAL_ID = 4001;

	/**
	 * Null until setLabel is called. Until then setLabelText and refreshVisuals do nothing, and
	 * getFigure returns null.
	 */
	private WrappingLabel label;

	private IParser parser;

	public TableNameEditPart(View view) {
		super(view);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
	}

	protected IFigure createFigure() {
		// the label is the table figure's name label, set by the table's edit part
		return null;
	}

	/** Makes the table figure's name label this part's figure. */
	public void setLabel(WrappingLabel figure) {
		// The old figure is unregistered before the swap and the new one registered after it, so
		// the viewer's figure lookup follows the label that is shown.
		unregisterVisuals();
		setFigure(figure);
		label = figure;
		registerVisuals();
		refreshVisuals();
	}

	public IFigure getFigure() {
		return label;
	}

	public boolean isSelectable() {
		return false;
	}

	public String getEditText() {
		EObject element = resolveSemanticElement();
		// Gives an empty edit string while the element or the parser is missing.
		if (element == null || getParser() == null) {
			return ""; //$NON-NLS-1$
		}
		return getParser().getEditString(new EObjectAdapter(element), getParserOptions().intValue());
	}

	public void setLabelText(String text) {
		if (label != null) {
			label.setText(text);
		}
	}

	protected String getLabelText() {
		EObject element = resolveSemanticElement();
		if (element != null && getParser() != null) {
			return getParser().getPrintString(new EObjectAdapter(element), getParserOptions().intValue());
		}
		return element instanceof Table && ((Table) element).getName() != null ? ((Table) element).getName() : ""; //$NON-NLS-1$
	}

	public ParserOptions getParserOptions() {
		// No parser options, so print and edit strings come from the parser's default behaviour.
		return ParserOptions.NONE;
	}

	public IParser getParser() {
		if (parser == null) {
			// A null element leaves parser unset, so the lookup runs again on the next call.
			final EObject element = resolveSemanticElement();
			parser = element == null ? null : ParserService.getInstance().getParser(new EObjectAdapter(element) {
				public Object getAdapter(Class adapter) {
					if (adapter == String.class) {
						return String.valueOf(VISUAL_ID);
					}
					// The element type hint, together with the visual ID, narrows the parser
					// service to the table name parser.
					if (adapter == org.eclipse.gmf.runtime.emf.type.core.IElementType.class) {
						return MartElementTypes.Table_1001;
					}
					return super.getAdapter(adapter);
				}
			});
		}
		return parser;
	}

	protected void refreshVisuals() {
		if (label != null) {
			label.setText(getLabelText());
		}
	}

	/**
	 * The label is refreshed after every notification, whatever feature changed.
	 */
	protected void handleNotificationEvent(Notification event) {
		super.handleNotificationEvent(event);
		refreshVisuals();
	}
}
