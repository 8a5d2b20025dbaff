// Stands in for org.eclipse.gmf.runtime.diagram.ui.image.ImageFileFormat of the graphical modelling runtime (not
// served): the image file formats a diagram is copied to, each with the file extension it is known by.
package org.eclipse.gmf.runtime.diagram.ui.image;

import org.eclipse.swt.SWT;

public class ImageFileFormat {

	public static final ImageFileFormat GIF = new ImageFileFormat("GIF", SWT.IMAGE_GIF); //$NON-NLS-1$
	public static final ImageFileFormat BMP = new ImageFileFormat("BMP", SWT.IMAGE_BMP); //$NON-NLS-1$
	public static final ImageFileFormat JPEG = new ImageFileFormat("JPEG", SWT.IMAGE_JPEG); //$NON-NLS-1$
	public static final ImageFileFormat JPG = new ImageFileFormat("JPG", SWT.IMAGE_JPEG); //$NON-NLS-1$
	public static final ImageFileFormat PNG = new ImageFileFormat("PNG", SWT.IMAGE_PNG); //$NON-NLS-1$

	public static final ImageFileFormat[] VALUES = { GIF, BMP, JPEG, JPG, PNG };

	private final String name;
	private final int swtType;

	private ImageFileFormat(String name, int swtType) {
		this.name = name;
		this.swtType = swtType;
	}

	/** The file extension of the format, e.g. "jpeg". */
	public String getName() {
		return name.toLowerCase();
	}

	/** The SWT ImageLoader type the format is saved with. */
	public int getSWTType() {
		return swtType;
	}

	/** The format a diagram is copied to unless another is chosen. */
	public static ImageFileFormat getDefaultImageFormat() {
		return JPEG;
	}

	/** The format of an extension or name in any case, or null. */
	public static ImageFileFormat resolveImageFormat(String s) {
		for (ImageFileFormat f : VALUES)
			if (f.name.equalsIgnoreCase(s))
				return f;
		return null;
	}

	public String toString() {
		return name;
	}
}
