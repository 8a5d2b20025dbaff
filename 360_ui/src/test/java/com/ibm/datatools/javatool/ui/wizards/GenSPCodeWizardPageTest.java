package com.ibm.datatools.javatool.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Procedure code generation (Xvfb): the folder of annotation-generated sources typed on the page reaches
 * the generation data when the page shows it, and leaves the add data support page's folder otherwise.
 */
class GenSPCodeWizardPageTest {

	@Test
	void annotationSourceFolderTypedOnThePageReachesTheGenerationData() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			// the page without its constructor, which asks for the workspace (its own folder control only is used)
			Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
			unsafeField.setAccessible(true);
			Object unsafe = unsafeField.get(null);
			GenSPCodeWizardPage page = (GenSPCodeWizardPage) unsafe.getClass().getMethod("allocateInstance", Class.class) //$NON-NLS-1$
					.invoke(unsafe, GenSPCodeWizardPage.class);
			page.annSrcDir = new Text(shell, SWT.SINGLE | SWT.BORDER);
			page.annSrcDir.setText(" gensrc "); //$NON-NLS-1$
			GenCodeData data = new GenCodeData();
			data.setAnnSrcDir("src"); //$NON-NLS-1$

			page.annSrcDir.setVisible(false);
			page.completeAnnSrcDir(data);
			assertEquals("src", data.getAnnSrcDir()); //$NON-NLS-1$

			page.annSrcDir.setVisible(true);
			page.completeAnnSrcDir(data);
			assertEquals("gensrc", data.getAnnSrcDir()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
