package com.ibm.datatools.diagram.internal.er.util;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.IntValueStyle;
import org.eclipse.gmf.runtime.notation.LineStyle;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The style a table keeps across diagrams: the source of the annotation on the table that holds
 * it, and the font of a table's shape compared with and copied from its name's.
 */
public class StyleUtils {

	/** Source of the annotation on a table that holds the style its shapes share on every diagram. */
	public static final String TABLESTYLE = "TableStyle"; //$NON-NLS-1$

	/** Name of the int style of a view that holds its line width, as the served notation's line style has none. */
	public static final String LINE_WIDTH = "lineWidth"; //$NON-NLS-1$

	private StyleUtils() {
	}

	/** Sets the line width of the view that holds the line style, in the view's int style named LINE_WIDTH. */
	public static void setLineWidth(LineStyle lineStyle, int width) {
		View view = (View) lineStyle.eContainer();
		IntValueStyle style = (IntValueStyle) view.getNamedStyle(NotationPackage.eINSTANCE.getIntValueStyle(), LINE_WIDTH);
		if (style == null) {
			style = NotationFactory.eINSTANCE.createIntValueStyle();
			style.setName(LINE_WIDTH);
			view.getStyles().add(style);
		}
		style.setIntValue(width);
	}

	/** Whether a change sets a view's line width: its lineWidth int style changed or added. */
	public static boolean isLineWidthChange(Notification notification) {
		Object changed = notification.getNotifier() instanceof IntValueStyle ? notification.getNotifier() : notification.getNewValue();
		return changed instanceof IntValueStyle && LINE_WIDTH.equals(((IntValueStyle) changed).getName());
	}

	/** Copies the font (name, height, bold, italic and colour) of one font style to another. */
	public static void copyFontStyle(FontStyle from, FontStyle to) {
		to.setFontName(from.getFontName());
		to.setFontHeight(from.getFontHeight());
		to.setBold(from.isBold());
		to.setItalic(from.isItalic());
		to.setFontColor(from.getFontColor());
	}

	/** Whether two font styles give the same font (name, height, bold, italic and colour). */
	public static boolean compareFontStyle(FontStyle first, FontStyle second) {
		return (first.getFontName() == null ? second.getFontName() == null : first.getFontName().equals(second.getFontName()))
				&& first.getFontHeight() == second.getFontHeight()
				&& first.isBold() == second.isBold()
				&& first.isItalic() == second.isItalic()
				&& first.getFontColor() == second.getFontColor();
	}
}
