/*
 * Base edit part for text rows in ER diagram list compartments, acting as its own EMF adapter on
 * notation styles. It attaches itself to the row's font style and to the diagram's formatting
 * style. notifyChanged rebuilds the label font when the row's own font style changes. It copies
 * font changes from a TableStyle, and the FK colour from the formatting style, into the row's view
 * through the command manager, and passes everything else up. Subclasses supply isFKEnabled and
 * may override getIcon and buildParserOptions. Rows are read-only on server-explorer diagrams, and
 * a property-handler policy is always swapped for an FK-aware one.
 */
package com.ibm.datatools.diagram.internal.er.editparts.textitems;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDecoratedListItemCompartmentPropertyHandlerEditPolicy;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ListItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramColorRegistry;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;

/**
 * Implements Adapter itself so that it can be added to the eAdapters lists of style objects; the
 * adapter stubs are further down.
 */
public abstract class ERDecoratedListItemCompartmentEditPart extends ListItemEditPart implements Adapter {

	// the indices of each icon display area
	protected static final int VISIBILITY_INDEX = 0;

	protected static final int STEREOTYPE_INDEX = 1;

	/**
	 * One icon slot. getLabelIcon ignores its index and always returns getIcon.
	 */
	protected static final int NUM_ICONS = 1;

	public ERDecoratedListItemCompartmentEditPart(View view) {
		super(view);
		setNumIcons(NUM_ICONS);
	}

	/**
	 * Returns the icon to the ListItemEditPart
	 * 
	 * @return the ListItemEditPart default icon
	 */
	protected Image getLabelIcon(int i) {
		return getIcon();
	}

	/**
	 * The default icon comes from the data tools label service for the resolved element; the
	 * result is null when the element does not resolve.
	 */
	protected Image getIcon() {
		EObject semanticElement = resolveSemanticElement();
		if (semanticElement != null) {
			return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(semanticElement);
		}
		return null;
	}

	/*
	 * This method exists purely to give
	 * ERDecoratedListItemCompartmentPropertyHandlerEditPolicy a way to know if
	 * FK enablement should be implemented on this PropertyHandler
	 */
	abstract protected boolean isFKEnabled();

	protected ParserOptions buildParserOptions() {
		// Empty options by default; subclasses that show more detail override this.
		return new ParserOptions();
	}

	protected void refreshFont() {

		// The font comes from the view's FontStyle, and without one the current font stays. Style
		// bits are OR-ed: for example, bold on and italic off gives SWT.BOLD | SWT.NORMAL, which
		// equals SWT.BOLD.
		FontStyle style = (FontStyle) getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			setFont(new FontData(style.getFontName(), style.getFontHeight(), (style.isBold() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL)));
		}
	}

	protected void refreshFontColor() {

		FontStyle style = (FontStyle) getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			// The stored colour is an int, looked up in the shared diagram colour registry.
			setFontColor(DiagramColorRegistry.getInstance().getColor(new Integer(style.getFontColor())));
		}
	}

	protected void refreshUnderline() {

		FontStyle style = (FontStyle) getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			getLabelDelegate().setTextUnderline(style.isUnderline());
		}
	}

	protected void refreshStrikeThrough() {

		FontStyle style = (FontStyle) getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null) {
			getLabelDelegate().setTextStrikeThrough(style.isStrikeThrough());
		}
	}

	/**
	 * Same bold/italic combination as refreshFont, used when only the name or the height changes.
	 */
	private int getFontStyle(FontStyle style) {
		return (style.isBold() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL);
	}


	/**
	 * Handles five groups of changes in this order: font attribute changes on the row's own
	 * non-Table FontStyle, font attribute changes on a TableStyle, an FK colour change on the
	 * formatting style when isFKEnabled holds, and a font colour change on a TableStyle. Anything
	 * else, including an FK colour change on a row without FK enablement, reaches the base
	 * handler.
	 */
	public void notifyChanged(final Notification event) {

		FontData data = null;
		Object feature = event.getFeature();

		// A font change on this row's own font style rebuilds the label font.
		if (event.getNotifier() instanceof FontStyle && !(event.getNotifier() instanceof TableStyle)
				&& (feature == NotationPackage.eINSTANCE.getFontStyle_Bold()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_Italic()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_FontName()
						|| feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight())) {
			//If this is a notation change
			FontStyle style = (FontStyle) getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
			// The changed attribute is taken from the event's new value and the others from the
			// view's current style. Example: bold set to true while italic is on gives SWT.BOLD |
			// SWT.ITALIC.
			if (feature == NotationPackage.eINSTANCE.getFontStyle_Bold()) {
				data = new FontData(style.getFontName(), style.getFontHeight(), (((Boolean) event.getNewValue()).booleanValue() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL));
				setFont(data);
			} else if (feature == NotationPackage.eINSTANCE.getFontStyle_Italic()) {
				data = new FontData(style.getFontName(), style.getFontHeight(), (style.isBold() ? SWT.BOLD : SWT.NORMAL) | (((Boolean) event.getNewValue()).booleanValue() ? SWT.ITALIC : SWT.NORMAL));
				setFont(data);
			} else {
				if (feature == NotationPackage.eINSTANCE.getFontStyle_FontName()) {
					data = new FontData((String) event.getNewValue(), style.getFontHeight(), getFontStyle(style));
					setFont(data);
				} else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight()) {
					data = new FontData(style.getFontName(), ((Integer) event.getNewValue()).intValue(), getFontStyle(style));
					setFont(data);
				}
			}
		} else {
			// A table-level font change is written into this row's view through the command
			// manager, so the row follows its table's bold, italic, name, height and colour.
			if (feature == NotationPackage.eINSTANCE.getFontStyle_Bold() && event.getNotifier() instanceof TableStyle) {
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

					public void run() {
						setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_Bold(), event.getNewValue());
					}
				});
			} else if (feature == NotationPackage.eINSTANCE.getFontStyle_Italic() && event.getNotifier() instanceof TableStyle) {
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

					public void run() {
						setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_Italic(), event.getNewValue());
					}
				});
			} else {
				if (feature == NotationPackage.eINSTANCE.getFontStyle_FontName() && event.getNotifier() instanceof TableStyle) {
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

						public void run() {
							setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontName(), event.getNewValue());
						}
					});
				} else if (feature == NotationPackage.eINSTANCE.getFontStyle_FontHeight() && event.getNotifier() instanceof TableStyle) {
					DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

						public void run() {
							setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontHeight(), event.getNewValue());
						}
					});
				} else {
					// Only rows whose isFKEnabled returns true take the FK colour, which is
					// written as the row's font colour.
					if (feature == DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle_FkColor() && isFKEnabled()) {
						DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

							public void run() {
								Integer integer = (Integer)event.getNewValue();
								setStructuralFeatureValue(NotationPackage.eINSTANCE.getFontStyle_FontColor(), integer);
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
					else {
						super.notifyChanged(event);
					}
				}
			}
		}
	}

	/**
	 * Adapter stubs: no target is tracked and no adapter type matches, so a lookup by type never
	 * returns this part.
	 */
	public Notifier getTarget() {
		return null;
	}

	public void setTarget(Notifier newTarget) {
	}

	public boolean isAdapterForType(Object type) {
		return false;
	}

	/**
	 * This class registers no listeners on the semantic element.
	 */
	protected void addSemanticListeners() {
	}

	protected void removeSemanticListeners() {
	}

	/**
	 * Listens to the row's own FontStyle, unless the view itself is a FontStyle, and to the
	 * diagram's formatting style so that FK colour changes arrive. The formatting style is used
	 * directly, so the diagram is expected to carry it.
	 */
	protected void addNotationalListeners() {
		super.addNotationalListeners();
		Diagram diagramView = (Diagram) getDiagramView();
		if (diagramView != null) {
			// Set the listeners for each of the elements
			if (!(getNotationView() instanceof FontStyle)) {
				Style style = getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
				if (style != null) {
					style.eAdapters().add(this);
				}
			}
			diagramView.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle()).eAdapters().add(this);
		}
	}

	/**
	 * Detaches from the same styles that addNotationalListeners used, null-checking each one
	 * before removal.
	 */
	protected void removeNotationalListeners() {
		super.removeNotationalListeners();

		Diagram diagramView = (Diagram) getDiagramView();
		if (diagramView != null) {
			Style formattingStyle = diagramView.getStyle(DatanotationPackage.eINSTANCE.getDataDiagramFormattingStyle());
			if (formattingStyle != null) {
				formattingStyle.eAdapters().remove(this);
			}
			if (!(getNotationView() instanceof FontStyle)) {
				Style fontStyle = getNotationView().getStyle(NotationPackage.eINSTANCE.getFontStyle());
				if (fontStyle != null) {
					fontStyle.eAdapters().remove(this);
					if (getNotationView().eAdapters().contains(fontStyle))
						getNotationView().eAdapters().remove(fontStyle);
				}
			}
		}
	}

	/**
	 * Rows on a data diagram of the server-explorer kind are never editable; otherwise the base
	 * rule applies. The root's contents model must be a Diagram for the cast to succeed.
	 */
	public boolean isEditModeEnabled() {
		RootEditPart root = getRoot();
		if (root != null) {
			Diagram model = (Diagram) root.getContents().getModel();
			if (model instanceof DataDiagram && ((DataDiagram) model).getViewKind() == DataDiagramViewKind.SERVER_EXPLORER_LITERAL) {
				return false;
			}
		}
		return super.isEditModeEnabled();
	}

	/*
	 * This is here to support FK enablement on these fields.
	 */
	public void installEditPolicy(Object key, EditPolicy editPolicy) {
		// Whatever policy is passed under PropertyHandlerPolicy is replaced by the FK-aware
		// handler, which calls isFKEnabled; other keys pass through unchanged.
		if ("PropertyHandlerPolicy".equals(key)) {
			super.installEditPolicy(key, new ERDecoratedListItemCompartmentPropertyHandlerEditPolicy());
		}
		else {
			super.installEditPolicy(key, editPolicy);
		}
	}
}
