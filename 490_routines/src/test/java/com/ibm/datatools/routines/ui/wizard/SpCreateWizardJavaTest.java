package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

/**
 * New Stored Procedure's start page offers the languages of the launcher's wizards of its category (as the plug-in
 * registers them); Java is one of them, and the launcher goes on to the Java stored procedure wizard.
 */
public class SpCreateWizardJavaTest {

	@Test
	void theLauncherOffersJavaAndGoesOnToTheJavaWizard() throws Exception {
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
		String at = RoutinesPlugin.class.getProtectionDomain().getCodeSource().getLocation().toString();
		NodeList wizards;
		try (InputStream in = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml")).openStream()) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			wizards = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("wizard"); //$NON-NLS-1$
		}
		String java = null;
		for (int i = 0; i < wizards.getLength(); i++) {
			Element wizard = (Element) wizards.item(i);
			if ("new-stored-procedure".equals(wizard.getAttribute("category")) && "Java".equals(wizard.getAttribute("language"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				java = wizard.getAttribute("class"); //$NON-NLS-1$
		}
		IWizard wizard = (IWizard) Class.forName(String.valueOf(java)).getDeclaredConstructor().newInstance();
		assertEquals(RoutinesMessages.SP_CREATE_WIZARD_TITLE_JAVA, wizard.getWindowTitle());
	}
}
