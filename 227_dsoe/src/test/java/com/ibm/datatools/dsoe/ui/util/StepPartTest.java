/*
 * Reads a step part's private color by reflection and checks that it stays alive while the parent
 * shell lives and is disposed along with it.
 */
package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The step list beside the monitor and capture wizards (under Xvfb): its background color. */
class StepPartTest {

	@Test
	void theBackgroundColorGoesWithTheWizard() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		StepPart part = new StepPart(shell);
		// Reflection reaches the private field by name, so renaming it in the part breaks this
		// test.
		Field field = StepPart.class.getDeclaredField("lavender");
		field.setAccessible(true);
		Color lavender = (Color) field.get(part);
		assertFalse(lavender.isDisposed());

		shell.dispose();

		assertTrue(lavender.isDisposed());
	}
}
