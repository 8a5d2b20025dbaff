/*
 * Builds and drives a Swing setup wizard whose license, login and completion steps are cards in
 * one frame. Construction first parses the arguments to find dshome, then loads the setup
 * properties through the Installer and reads the license files under dshome. It opens on the
 * license card, or on the login card when the installer says to ignore the license check. The
 * panels call goNext, goBack, cancel and finish. Going next from the login card runs install,
 * which puts the entered user, encrypted password and ports into the shared properties, hands them
 * to the Installer and saves them. goToLastPanel and displayError undo the disabling that install
 * applies.
 */
package com.ibm.datatools.dsweb.client.install;

import com.ibm.datatools.dsweb.client.HTTPClientUtils;
import com.ibm.datatools.dsweb.client.crypt.CryptUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AppWindow {

	private JFrame frame;
	private CardLayout cards;
	private JPanel cardsPanel;
	private LicensePanel licensePanel;
	private LoginPanel loginPanel;
	private SetupCompletePanel setupCompletePanel;

	/**
	 * Action commands that the panels set on their buttons and compare in their listeners.
	 */
	public static String NEXT = "NEXT";
	public static String BACK = "BACK";
	public static String CANCEL = "CANCEL";
	public static String FINISH = "FINISH";
	public static String SAVE_SETUP_CONFIG = "SAVE_SETUP_CONFIG";

	protected Map<String, String> argMap = null;
	/**
	 * Install root taken from the dshome argument, under which the license files and the logs
	 * folder are resolved; it stays null when the argument is absent.
	 */
	protected String dshome = null;

	public static final String nlLicenseBaseFileName;
	/**
	 * Appended to dshome, so dshome "/opt/ds" with language "en" gives "/opt/ds/license/LA_en" on
	 * a system whose separator is "/".
	 */
	public static final String laPath;

	static {
		nlLicenseBaseFileName = File.separator + "license" + File.separator + "LA_";

		laPath = File.separator + "license";
	}

	protected Installer installer;
	
	/**
	 * Shared with LicensePanel through getSetUpConf; install writes the entered values into it
	 * before saving.
	 */
	protected Properties setupConfProps = null;

	public boolean ignoreLicenseCheck = false;

	/**
	 * Create the application.
	 */
	public AppWindow(String[] args, Installer installer) {
		this.installer = installer;
		// Set before initialize because it decides which card is shown first.
		ignoreLicenseCheck = installer.getIgnoreLicenseCheck(); 
		
		initialize(args);
	}

	public Properties getSetUpConf() {
		return setupConfProps;
	}

	public JFrame getFrame() {
		return frame;
	}

	public Installer getInstaller() {
		return installer;
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize(String[] args) {

		// Must run first so that dshome is known when the license files are read.
		initArgs(args);

		try {
			// Loaded before the panels are built because LicensePanel reads the stored acceptance
			// flag in its constructor.
			setupConfProps = installer.readAndValidateInstallConf();

			frame = new JFrame();
			frame.setFont(new Font("Dialog", Font.BOLD, 18));
			frame.setBounds(100, 100, 450, 300);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

			frame.setTitle("IBM Data Server Manager Setup");

			// Replaces the size given by setBounds while keeping its 100,100 position.
			frame.setSize(900, 600);
			frame.setResizable(false);
			
			// parent panel for all panels
			cardsPanel = new JPanel();
			frame.getContentPane().add(cardsPanel, BorderLayout.CENTER);

			cards = new CardLayout();
			cardsPanel.setLayout(cards);

			// Read before any panel exists, so a license failure skips building every panel and
			// lands in the catch blocks below.
			String licenseText = this.readFromLicenseFile();

			licensePanel = new LicensePanel(this, licenseText);
			licensePanel.setBackground(Color.WHITE);

			loginPanel = new LoginPanel(this);
			setupCompletePanel = new SetupCompletePanel(this);
			cardsPanel.add(licensePanel, "License");
			cardsPanel.add(loginPanel, "Login");
			cardsPanel.add(setupCompletePanel, "Complete");
			if (ignoreLicenseCheck ){
				cards.show(cardsPanel, "Login");
			} else {
				cards.show(cardsPanel, "License");
			}

		} catch (FileNotFoundException e) {
			// Show error message
			JOptionPane.showMessageDialog(this.frame,
					Installer.getNLMessage("License.file.not.found.msg"),
					Installer.getNLMessage("Error"), JOptionPane.ERROR_MESSAGE);
		} catch (IOException e) {
			// Show error message
			JOptionPane.showMessageDialog(this.frame,
					Installer.getNLMessage("License.file.io.problem.msg"),
					Installer.getNLMessage("Error"), JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			// A null here means reading the setup properties failed, so that message is shown
			// instead of a license message.
			if (setupConfProps == null) {
				JOptionPane.showMessageDialog(this.frame, Installer.getNLMessage("readsetupConf.failed"), Installer.getNLMessage("Error"),
						JOptionPane.ERROR_MESSAGE);
				return;
			} else {
				JOptionPane.showMessageDialog(this.frame,
						Installer.getNLMessage("License.file.problem.msg"),
						Installer.getNLMessage("Error"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	public void goNext(JPanel currentPanel) {
		if (currentPanel == licensePanel) {
			cards.show(cardsPanel, "Login");
		} else if (currentPanel == loginPanel) {
			// Leaving the login card starts the install instead of switching cards; the complete
			// card is reached through goToLastPanel.
			install();
		}
	}

	public void goBack(JPanel currentPanel) {
		if (currentPanel == loginPanel) {
			cards.show(cardsPanel, "License");
		} else if (currentPanel == setupCompletePanel) {
			cards.show(cardsPanel, "Login");
		}
	}

	/**
	 * Returns the installer's result. On an exception it returns whatever success held at that
	 * point, which is false if the throw came before doUIInstall returned. If any of the five
	 * fields is blank, or the properties are null, nothing is copied, but the installer is still
	 * called.
	 */
	public boolean install() {
		boolean success = false;
		try {
			frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// grab values from loginPanel.

			String userid = loginPanel.getUserid();
			String password = loginPanel.getPassword();
			String httpPort = loginPanel.getHttpPort();
			String httpsPort = loginPanel.getHttpsPort();
			String statusPort = loginPanel.getStatusPort();
			
			if (setupConfProps != null && userid != null && password != null && !userid.trim().equals("") && !password.trim().equals("") 
					&& httpPort != null && httpsPort != null && !httpPort.trim().equals("") && !httpsPort.trim().equals("")
					&& statusPort != null && !statusPort.trim().equals("")	) {

				// If encrypted, keep the encrypted passwd; otherwise encrypt it.
				String encPasswd = null;
				// Uses the same prefix test as CryptUtils.encryptString, so an already encrypted
				// value is stored as given.
				if (password != null && password.startsWith("wtiv2_")) {
					encPasswd = password;
				} else {
					encPasswd = CryptUtils.encryptString(password);
				}

				setupConfProps.put("admin.user", userid);
				setupConfProps.put("admin.password", encPasswd);
				setupConfProps.put("port", httpPort);
				setupConfProps.put("https.port", httpsPort);
				setupConfProps.put("status.port", statusPort);
				
				// Indicate that license has been accepted. 
				if (!ignoreLicenseCheck){
					// Written only when the license card was part of the flow.
					setupConfProps.put("product.license.accepted", "y");
				}
			}
			if (this.installer != null) {

				// Blocks closing the window and editing the login fields for the length of the
				// install; goToLastPanel and displayError reverse this.
				enableFrame(false);

				success = installer.doUIInstall(setupConfProps, this);

				// Save to disk.
				saveSetupConfProps();
			}
		} catch (Exception e) {
			// TODO: display message
			return success;
		} finally {
			// Runs on every path, including the early return in the catch.
			frame.setCursor(Cursor.getDefaultCursor());
		}

		return success;
	}

	public void cancel() {
		// TODO: check if want to quit app.
		frame.dispose();
	}

	public void finish() {
		frame.dispose();
	}

	public void goToLastPanel() {
		enableFrame(true);
		setupCompletePanel.updatePorts();
		cards.show(cardsPanel, "Complete");
	}

	public void displayError() {
		enableFrame(true);
		// The message is given the logs folder, so dshome "/opt/ds" gives "/opt/ds/logs/".
		JOptionPane.showMessageDialog(this.frame,
				Installer.getNLMessage("Error_in_setup.text",
						dshome + File.separator + "logs" + File.separator));
	}

	private void initArgs(String[] args) {
		Map<String, String> noArgValueListMap = new HashMap<String, String>();

		argMap = HTTPClientUtils.parseArgs(args, noArgValueListMap);

		// Taking dshome out of the map leaves argMap holding only the remaining arguments.
		dshome = argMap.remove("dshome");
	}

	/**
	 * Read the license text for the standard locale. The end-user has to
	 * acknowledge the license before they can proceed.
	 * 
	 * @return the license text
	 * @throws FileNotFoundException
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	public String readFromLicenseFile() throws FileNotFoundException,
			MalformedURLException, IOException {

		Locale stdLocale = HTTPClientUtils.getStandardLocale();
		String text2 = getLicenseAgreement(stdLocale);

		return text2;
	}

	private String getLicenseAgreement(Locale locale)
			throws FileNotFoundException, MalformedURLException, IOException {
		// Every line, the last one included, is followed by the platform line separator.
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer buffer = new StringBuffer("");

		String text[] = null;

		text = retrieveLicenseAgreement(locale);
		for (int i = 0; i < text.length; i++) {
			buffer.append(text[i]);
			buffer.append(lineSeparator);
		}

		return buffer.toString();
	}

	private String[] retrieveLicenseAgreement(Locale locale)
			throws FileNotFoundException, MalformedURLException, IOException {
		String language = locale.toString();

		FileInputStream laStream = null;
		FileInputStream liStream = null;

		// If it the language has an _, strip off the _country
		// just keep the language. EXCEPT for zh_TW,
		// which is how the license file is named.

		try {

			// "fr_FR" becomes "fr", while any locale string containing "zh_TW" keeps its full
			// name.
			if (language.indexOf("_") != -1
					&& language.indexOf("zh_TW") == -1) {
				language = language.substring(0, language.indexOf("_"));
			}

			String path = dshome + laPath + File.separator 
					+ "LA" + "_" + language;
			laStream = new FileInputStream(new File(path));

			// Try and find the LI file too.
			path = dshome + laPath + File.separator 
					+ "LI" + "_" + language;

			// The LI file is optional: if it is missing, liStream stays null and only the LA file
			// is read. If the LA file is missing, both streams stay null.
			liStream = new FileInputStream(new File(path));

		} catch (FileNotFoundException exc) {
			// Missing license files are ignored here.
		}

		Vector lines = new Vector(100);

		// "Unicode" is Java's UTF-16 charset, which uses the byte-order mark to choose the byte
		// order.
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				laStream, "Unicode"));
		while (reader.ready()) {
			lines.addElement(reader.readLine());
		}
		reader.close();

		// Read the LI file, if it exists too.
		if (liStream != null) {
			reader = new BufferedReader(new InputStreamReader(liStream,
					"Unicode"));
			while (reader.ready()) {
				lines.addElement(reader.readLine());
			}
			reader.close();
		}

		// The result holds the LA lines first, then the LI lines, in an array sized to the number
		// of lines read.
		lines.trimToSize();
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/**
	 * Passing false also disables the login fields; passing true restores exit-on-close and
	 * re-enables them.
	 */
	public void enableFrame(boolean flag) {
		if (flag) {
			this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			this.loginPanel.enableAll(true);
		} else {
			this.frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			this.loginPanel.enableAll(false);
		}

	}

	/**
	 * Save the setup configuration through the installer.
	 * 
	 * @throws InstallerException
	 */
	public void saveSetupConfProps() throws InstallerException {
		installer.saveSetupConfProps(setupConfProps);
	}

	/**
	 * Builds the window on the Swing event thread. The Installer is initialized with the same
	 * arguments before the window reads its configuration.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					// create the installer and pass it to the app window.
					Installer installer = new Installer();
					installer.initialize(args);

					AppWindow window = new AppWindow(args, installer);

					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
