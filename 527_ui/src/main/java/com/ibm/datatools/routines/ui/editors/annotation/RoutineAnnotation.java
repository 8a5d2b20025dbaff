/*
 * Defines an editor annotation for routine source that draws its own ruler icon. If a constructor
 * receives a non-null image, paint draws that image. Otherwise paint chooses an icon from the
 * annotation type on every call, and any type it does not match gets the error icon. The four
 * static icons are loaded once, when the class is initialized, so the workbench must already be
 * running at that point.
 */
package com.ibm.datatools.routines.ui.editors.annotation;

import com.ibm.debug.spd.internal.core.SPDUtils;

import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationPresentation;
import org.eclipse.jface.text.source.ImageUtilities;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class RoutineAnnotation extends Annotation implements
		IAnnotationPresentation {
	private static Image errorImage = PlatformUI.getWorkbench()
			.getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);

	private static Image warnImage = PlatformUI.getWorkbench()
			.getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK);

	private static Image breakpointImage = PlatformUI.getWorkbench()
			.getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT);

	/**
	 * Loaded through the debugger utilities by key, unlike the three workbench shared images
	 * above.
	 */
	private static Image breakpointValidImage = SPDUtils
			.getImage("SPD_ICON_VALID_BREAKPOINT"); //$NON-NLS-1$

	/**
	 * Annotation type ids. paint matches only the syntax error id, the syntax warning id and the
	 * two breakpoint ids, so the other three ids draw the error icon.
	 */
	public static String ROUTINE_SYNTAX_ERROR = "com.ibm.datatools.routines.syntax.error"; //$NON-NLS-1$
	public static String ROUTINE_SYNTAX_WARNING = "com.ibm.datatools.routines.syntax.warning"; //$NON-NLS-1$
	public static String EDITOR_SYNTAX_WARNING = "org.eclipse.ui.workbench.texteditor.error"; //$NON-NLS-1$
	public static String ROUTINE_COLUMN_WARNING = "com.ibm.datatools.routines.column.warning"; //$NON-NLS-1$
	public static String ROUTINE_SYNTAX_UNKNOWN = "com.ibm.datatools.routines.unknown"; //$NON-NLS-1$
	public static String ROUTINE_BREAKPOINT = "com.ibm.datatools.routines.breakpoint"; //$NON-NLS-1$
	public static String ROUTINE_BREAKPOINT_VALID = "com.ibm.datatools.routines.breakpoint.valid"; //$NON-NLS-1$
	private Image image;
	/**
	 * True only when the image constructor got a non-null image; it stops paint from replacing
	 * that image.
	 */
	private boolean fHasImage;

	/**
	 * Stays 0 unless the constructor that takes an int severity was used.
	 */
	private int fSeverity;

	public RoutineAnnotation() {
		super(false);
	}

	public RoutineAnnotation(String type, boolean isPersistent, String text) {
		super(type, isPersistent, text);
		fHasImage = false;
	}

	public RoutineAnnotation(String type, int severity, boolean isPersistent,
			String text) {
		super(type, isPersistent, text);
		fHasImage = false;
		fSeverity = severity;
	}

	public RoutineAnnotation(String type, String text) {
		super(type, false, text);
		fHasImage = false;
	}

	/**
	 * A null image leaves fHasImage false, so paint still picks an icon from the type.
	 */
	public RoutineAnnotation(String type, boolean isPersistent, String text,
			Image image) {
		super(type, false, text);
		if (image != null) {
			this.image = image;
			fHasImage = true;
		}
	}

	public void paint(GC gc, Canvas canvas, Rectangle bounds) {
		if (!fHasImage) {
			String type = getType();
			// The syntax ids are compared ignoring case, but the breakpoint ids are compared
			// exactly. An upper-cased breakpoint id therefore falls through and gets the error
			// icon.
			if (ROUTINE_SYNTAX_ERROR.equalsIgnoreCase(type))
				image = errorImage;
			else if (ROUTINE_SYNTAX_WARNING.equalsIgnoreCase(type))
				image = warnImage;
			else if (ROUTINE_BREAKPOINT.equals(type))
				image = breakpointImage;
			else if (ROUTINE_BREAKPOINT_VALID.equals(type))
				image = breakpointValidImage;
			else
				image = errorImage;

		}

		// Draws the icon centered horizontally and aligned to the top of the ruler cell.
		ImageUtilities.drawImage(image, gc, canvas, bounds, SWT.CENTER,
				SWT.TOP);
	}

	public int getLayer() {
		return 0;
	}

	public int getSeverity() {
		return fSeverity;
	}
}
