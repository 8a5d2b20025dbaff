package com.ibm.datatools.cac.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

/**
 * Read-only wrapping StyledText that reports a fixed width and no height while hidden.
 */
public class ProgressStyledText extends StyledText
{

	/**
	 * Instantiates a new progress styled text.
	 *
	 * @param composite the composite
	 */
	public ProgressStyledText(Composite composite)
	{
		// WRAP lets long progress lines fold to the width reported by computeSize instead of
		// scrolling sideways.
		super(composite, SWT.V_SCROLL | SWT.READ_ONLY | SWT.BORDER | SWT.WRAP);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass()
	{
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.custom.StyledText#computeSize(int, int, boolean)
	 */
	public Point computeSize(int wHint, int hHint, boolean changed)
	{
		Point size = null;
		// While hidden the widget asks for 400 pixels of width and no height, so the layout
		// reserves width but no vertical space; the hints are ignored in that case.
		if (!isVisible())
		{
			size = new Point(400, 0);
		}
		else
		{
			size = super.computeSize(wHint, hHint, changed);
		}
		return size;
	}

}
