/*
 * Checks that Finish in WizardConfigurationDialog calls retrieveData on every page, in page order,
 * including a page never shown because Next was refused. Pages record their titles in a shared
 * list, and the plug-in's bundle is faked so page texts resolve against the build's classes.
 */
package com.ibm.datatools.core.internal.ui.interaction.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** A configuration wizard reads every page at Finish, also after a Next refused for invalid data (Xvfb). */
class WizardConfigurationDialogTest {

	/**
	 * Titles in the order retrieveData was called; the inner Page instances write to it.
	 */
	private final List<String> read = new ArrayList<String>();

	private class Page extends AbstractWizardPage {
		Page(String title) {
			super(title);
		}

		protected void createControlForPage(Composite parent) {
		}

		protected String getSubtitle() {
			return null;
		}

		protected boolean retrieveData() {
			// Always reports success, so no page refuses its data at Finish.
			read.add(getTitle());
			return true;
		}
	}

	@Test
	void aPageNotReachedIsReadAtFinish() throws Exception {
		// the plug-in whose bundle the pages' texts are read from: this build's classes
		File classes = new File(DMPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		bundle.setAccessible(true);
		bundle.set(new DMPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File(classes, (String) a[0]).toURI().toURL() : null)); //$NON-NLS-1$
		// Creates the display on the test thread before any shell is built.
		Display.getDefault();
		Page first = new Page("first"); //$NON-NLS-1$
		Page second = new Page("second"); //$NON-NLS-1$
		WizardInitialization wizard = new WizardInitialization(null, null, "wizard") { //$NON-NLS-1$
			public void addPages() {
				addPage(first);
				addPage(second);
			}
		};
		WizardConfigurationDialog dialog = new WizardConfigurationDialog(wizard);
		dialog.create();
		first.setDataValid(false);
		// The first page is marked invalid, so this Next is refused and the second page is never
		// shown.
		dialog.nextPressed();
		// Drops any reads made before Finish, so only Finish's calls are checked.
		read.clear();
		dialog.finishPressed();
		assertEquals(List.of("first", "second"), read); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
