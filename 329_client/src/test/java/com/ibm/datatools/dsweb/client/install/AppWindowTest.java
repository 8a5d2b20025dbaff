/*
 * Opens the Swing set-up window through AppWindow.main against StandIn's server and clicks through
 * its licence and login panels on the event dispatch thread. It then checks the setup
 * configuration file the window writes, and that DSWebClient can log in from that install
 * directory. setUp writes the licence texts under the temporary server home and forces an English
 * locale; tearDown restores the locale and disposes the window. find and button locate showing
 * components by walking the component tree.
 */
package com.ibm.datatools.dsweb.client.install;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsweb.client.DSWebClient;
import com.ibm.datatools.dsweb.client.StandIn;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The set-up window is Swing: it needs a display (Xvfb will do) and is skipped without one. */
class AppWindowTest {

	@TempDir
	File dshome;

	Locale locale;

	JFrame frame;

	@BeforeEach
	void setUp() throws Exception {
		// An assumption aborts the test instead of failing it, so headless builds skip it.
		org.junit.jupiter.api.Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
		locale = Locale.getDefault();
		// The old locale is kept for tearDown. English matches the _en licence files written
		// below.
		Locale.setDefault(Locale.ENGLISH);
		File license = new File(dshome, "license");
		license.mkdirs();
		// The JDK's "Unicode" charset is UTF-16 and writes a byte-order mark.
		Files.writeString(new File(license, "LA_en").toPath(), "Licence terms\nfor the test\n", java.nio.charset.Charset.forName("Unicode"));
		Files.writeString(new File(license, "LI_en").toPath(), "Licence information\n", java.nio.charset.Charset.forName("Unicode"));
	}

	@AfterEach
	void tearDown() throws Exception {
		// locale stays null when the assumption aborted setUp before saving it.
		if (locale != null) {
			Locale.setDefault(locale);
		}
		if (frame != null) {
			// Disposed on the event dispatch thread; frame is null when no window was found.
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	/**
	 * Depth-first walk, the root included, that adds every showing component of the type. Hidden
	 * panels fail isShowing, so only widgets on the visible card are collected.
	 */
	static <T> List<T> find(Component c, Class<T> type, List<T> found) {
		if (type.isInstance(c) && c.isShowing()) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				find(child, type, found);
			}
		}
		return found;
	}

	/**
	 * Returns the first showing button whose text equals the label, or null when none matches.
	 */
	AbstractButton button(String text) {
		for (AbstractButton b : find(frame, AbstractButton.class, new ArrayList<>())) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		return null;
	}

	@Test
	void setupNeedsTheLicenceAcceptedAndWritesTheServerConfig() throws Exception {
		try (StandIn standIn = new StandIn()) {
			AppWindow.main(new String[] { "-dshome", dshome.getPath() });
			// The loop polls for a showing JFrame up to 100 times at 50 ms each, about 5 seconds,
			// before the assertion gives up.
			for (int i = 0; i < 100 && frame == null; i++) {
				Thread.sleep(50);
				for (Frame f : Frame.getFrames()) {
					if (f.isShowing() && f instanceof JFrame) {
						frame = (JFrame) f;
					}
				}
			}
			assertNotNull(frame);
			// All widget work runs on the event dispatch thread. invokeAndWait waits for it and
			// rethrows a failed assertion wrapped in an InvocationTargetException.
			SwingUtilities.invokeAndWait(() -> {
				LicensePanel license = find(frame, LicensePanel.class, new ArrayList<>()).get(0);
				// Next starts disabled, and clicking it anyway must leave the licence panel
				// showing. Only after the accept box is ticked does Next move on.
				assertFalse(license.btnNext.isEnabled());
				license.btnNext.doClick();
				assertTrue(license.isShowing());
				license.chckbxIAccept.doClick();
				license.btnNext.doClick();

				LoginPanel login = find(frame, LoginPanel.class, new ArrayList<>()).get(0);
				List<JTextField> fields = new ArrayList<>();
				for (JTextField f : find(login, JTextField.class, new ArrayList<>())) {
					if (f instanceof JPasswordField) {
						f.setText(StandIn.PASSWORD);
					} else {
						fields.add(f);
					}
				}
				// These are the non-password text fields in tree order. The first already holds
				// the admin user name, and the other three get the server port plus two other
				// numbers. The branches keep all three distinct, e.g. port 11081 gives 11081,
				// 11083, 11082.
				assertEquals("admin", fields.get(0).getText());
				fields.get(1).setText(String.valueOf(standIn.port));
				fields.get(2).setText(standIn.port == 11081 ? "11083" : "11081");
				fields.get(3).setText(standIn.port == 11082 ? "11083" : "11082");
				// setText fires no key event, so the listener is called directly for the panel to
				// react as it would to typing.
				login.keyReleased(null); // as after typing
				// Labels come from Installer's message bundle, so the lookup follows the bundle
				// text.
				button(Installer.getNLMessage("LoginPanel.btnRunSetup.text")).doClick();
				// A Finish button shows the set-up reached its completion page.
				assertNotNull(button(Installer.getNLMessage("SetupComplete.btnFinish.text")));
			});

			Properties setup = new Properties();
			try (FileInputStream in = new FileInputStream(new File(dshome, Installer.SETUP_CONF))) {
				setup.load(in);
			}
			// Licence acceptance is stored as y, and the admin password in CryptUtils' encrypted
			// form.
			assertEquals("y", setup.getProperty("product.license.accepted"));
			assertTrue(setup.getProperty("admin.password").startsWith("wtiv2_"));

			DSWebClient client = new DSWebClient();
			client.initInstallDir(dshome.getPath());
			StringBuffer message = new StringBuffer();
			// The written configuration must be enough for the client to log in to the running
			// server.
			assertTrue(client.login(message), message.toString());
		}
	}
}
