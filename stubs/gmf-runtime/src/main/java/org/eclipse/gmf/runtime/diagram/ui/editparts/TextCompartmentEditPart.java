// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.TextCompartmentEditPart of the graphical
// modelling runtime (not served): a compartment that shows its element as a label: the text its parser
// prints (with the parser options of buildParserOptions) and the icons of getLabelIcon. The label is
// refreshed when the view or element changes, and the options are built anew when a change affects them.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserService;
import org.eclipse.gmf.runtime.draw2d.ui.figures.WrapLabel;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.swt.graphics.Image;

public abstract class TextCompartmentEditPart extends CompartmentEditPart {

	private ParserOptions parserOptions;

	private IParser parser;

	private int numIcons = 1;

	public TextCompartmentEditPart(EObject model) {
		super(model);
	}

	protected IFigure createFigure() {
		return new WrapLabel();
	}

	protected WrapLabel getLabel() {
		return (WrapLabel) getFigure();
	}

	/** The parser of the element, from the parser service (the hint adapts to the element and to the view's type); null if none. */
	public IParser getParser() {
		if (parser == null) {
			EObject element = resolveSemanticElement();
			final String type = getNotationView() == null ? null : getNotationView().getType();
			parser = element == null ? null : ParserService.getInstance().getParser(new EObjectAdapter(element) {
				public Object getAdapter(Class adapter) {
					return adapter == String.class ? type : super.getAdapter(adapter);
				}
			});
		}
		return parser;
	}

	/** The options the parser prints with; none by default. */
	protected ParserOptions buildParserOptions() {
		return ParserOptions.NONE;
	}

	public ParserOptions getParserOptions() {
		if (parserOptions == null) {
			parserOptions = buildParserOptions();
		}
		return parserOptions;
	}

	/** Whether the change affects the parser options; none does by default. */
	protected boolean isAffectingParserOptions(Notification notification) {
		return false;
	}

	/** The text shown: what the parser prints of the element; empty without either. */
	protected String getLabelText() {
		EObject element = resolveSemanticElement();
		IParser p = getParser();
		return element == null || p == null ? "" //$NON-NLS-1$
				: p.getPrintString(new EObjectAdapter(element), getParserOptions().intValue());
	}

	/** The icon at the index; none by default. */
	protected Image getLabelIcon(int index) {
		return null;
	}

	protected void setNumIcons(int numIcons) {
		this.numIcons = numIcons;
	}

	protected boolean isEditable() {
		return getParser() != null;
	}

	protected void refreshLabel() {
		getLabel().setText(getLabelText());
		getLabel().setIcon(numIcons > 0 ? getLabelIcon(0) : null);
	}

	protected void refreshVisuals() {
		super.refreshVisuals();
		refreshLabel();
	}

	protected void handleNotificationEvent(Notification notification) {
		if (isAffectingParserOptions(notification)) {
			parserOptions = null;
		}
		if (getParser() != null && !getParser().isAffectingEvent(notification, getParserOptions().intValue())
				&& notification.getNotifier() != getNotationView()) {
			return;
		}
		super.handleNotificationEvent(notification);
	}

	/** Builds the parser options anew. */
	protected void refreshParserOptions() {
		parserOptions = buildParserOptions();
	}

	private org.eclipse.gmf.runtime.diagram.ui.label.ILabelDelegate labelDelegate;

	/** The label of this compartment (made once by createLabelDelegate). */
	public org.eclipse.gmf.runtime.diagram.ui.label.ILabelDelegate getLabelDelegate() {
		if (labelDelegate == null) {
			labelDelegate = createLabelDelegate();
		}
		return labelDelegate;
	}

	/** Makes the label delegate of the compartment's label. */
	protected org.eclipse.gmf.runtime.diagram.ui.label.ILabelDelegate createLabelDelegate() {
		return new org.eclipse.gmf.runtime.diagram.ui.label.WrapLabelDelegate(getLabel());
	}
}
