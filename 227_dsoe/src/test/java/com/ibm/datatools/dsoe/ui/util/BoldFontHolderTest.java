/*
 * Asks a BoldFontHolder for the bold form of the display's system font. It checks that the result
 * is bold, that the same base gives the same font again, and that the holder's dispose frees the
 * bold font while the system font stays live.
 */
package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/** The bold label fonts of the tuning screens: one a base font, disposed with the screen. */
class BoldFontHolderTest {

	@Test
	void aLabelFontGetsOneBoldFormThatIsDisposedWithTheHolder() {
		Display display = Display.getDefault();
		Font base = display.getSystemFont();
		BoldFontHolder holder = new BoldFontHolder();

		Font bold = holder.getBoldFont(base);
		assertTrue((bold.getFontData()[0].getStyle() & SWT.BOLD) != 0);
		// The same base gives the same instance, so the holder keeps one bold font per base.
		assertSame(bold, holder.getBoldFont(base));
		// The base itself is not bold, so the bold result cannot simply be the base.
		assertNotEquals(SWT.BOLD, base.getFontData()[0].getStyle() & SWT.BOLD);

		holder.dispose();
		assertTrue(bold.isDisposed());
		// SWT system fonts belong to the display and must not be disposed by callers, so only the
		// derived font may go.
		assertTrue(!base.isDisposed());
	}
}
