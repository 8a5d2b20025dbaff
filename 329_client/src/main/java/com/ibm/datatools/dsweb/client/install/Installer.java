/*
 * initialize must run first. It parses the command line and sets dshome, which every other method
 * reads; only readAndValidateInstallConf checks it again. The set-up properties are read from or
 * saved to setup.conf. doUIInstall copies the admin ID, password and three ports from them into
 * the server properties under the server's own keys, then tells the window which card to show.
 * Messages come from a bundle loaded once, when the class is initialised.
 */
package com.ibm.datatools.dsweb.client.install;

import com.ibm.datatools.dsweb.client.DSWebClient;
import com.ibm.datatools.dsweb.client.HTTPClientUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Set-up behind AppWindow: reads and saves dshome/setup.conf, checks the administrator password and writes the
 * entered login and ports into the server configuration (dshome/Config/dswebserver.properties).
 */
public class Installer {

	public static final String SETUP_CONF = "setup.conf";

	public static final String propsFileName = "com.ibm.datatools.dsweb.client.install.messages";

	/**
	 * Null when the bundle is missing; getNLMessage then returns the keys themselves.
	 */
	public static ResourceBundle RES_BDL = HTTPClientUtils.nlLoadFromClassPath(propsFileName);

	public static final int MIN_PASSWORD_LENGTH = 8;

	protected Map<String, String> argMap = null;

	protected String dshome = null;

	public static String getNLMessage(String key, String... params) {
		return HTTPClientUtils.getNLMessage(RES_BDL, key, params);
	}

	public void initialize(String[] args) throws InstallerException {
		// With no value-less flags, each flag takes the next word as its value. A bare "-dshome"
		// gives "", which is not a directory and so fails the check below.
		argMap = HTTPClientUtils.parseArgs(args, new HashMap<String, String>());
		dshome = argMap.get(DSWebClient.DSHOME);
		if (dshome == null || !new File(dshome).isDirectory()) {
			throw new InstallerException("dshome");
		}
	}

	/** The licence card is always shown: its acceptance is never skipped. */
	public boolean getIgnoreLicenseCheck() {
		return false;
	}

	public Properties readAndValidateInstallConf() throws InstallerException {
		if (dshome == null || !new File(dshome).isDirectory()) {
			throw new InstallerException("dshome");
		}
		Properties props = new Properties();
		File conf = new File(dshome, SETUP_CONF);
		// A missing setup.conf gives empty properties rather than an error.
		if (conf.exists()) {
			try (FileInputStream in = new FileInputStream(conf)) {
				props.load(in);
			} catch (IOException e) {
				throw new InstallerException("readsetupConf.failed");
			}
		}
		return props;
	}

	public boolean validatePasswordWithRestriction(String adminID, String password) {
		// For example, "s3cretpw" for admin "bob" passes; "short" fails on length, and a password
		// equal to the admin ID fails (the comparison is case-sensitive).
		return password != null && password.length() >= MIN_PASSWORD_LENGTH && !password.equals(adminID);
	}

	/**
	 * Writes the set-up into the server configuration once the licence has been accepted, then moves the window on
	 * to its last card, or shows the error.
	 */
	public boolean doUIInstall(Properties setupConfProps, AppWindow window) {
		boolean success = false;
		// A missing acceptance key counts as "n"; the value is trimmed and compared without regard
		// to case, so " Y " is accepted.
		if (setupConfProps != null && "y".equalsIgnoreCase(setupConfProps.getProperty("product.license.accepted", "n").trim())) {
			try {
				File serverProps = new File(dshome + DSWebClient.DSWEBSERVER_PROPS);
				Properties props = HTTPClientUtils.loadFromFile(serverProps.getPath());
				// Each of the five keys must be present. A missing one makes getProperty return
				// null, and then setProperty or trim throws NullPointerException, which the catch
				// below turns into a failed install.
				props.setProperty("admin.user", setupConfProps.getProperty("admin.user"));
				props.setProperty("dsweb.customauth.password", setupConfProps.getProperty("admin.password"));
				props.setProperty(DSWebClient.DSSERVER_PORT_ENV, setupConfProps.getProperty("port").trim());
				props.setProperty(DSWebClient.DSSERVER_HTTPS_PORT_ENV, setupConfProps.getProperty("https.port").trim());
				props.setProperty("status.port", setupConfProps.getProperty("status.port").trim());
				// Creates the configuration folder when it is absent, so the write below can open
				// the file.
				serverProps.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(serverProps)) {
					// The whole file is rewritten: keys read from it above are kept, and the five
					// set here replace any earlier values.
					props.store(out, null);
				}
				success = true;
			} catch (IOException | RuntimeException e) {
				success = false;
			}
		}
		// The window is moved on or shown the error in every case, including when acceptance was
		// missing.
		if (success) {
			window.goToLastPanel();
		} else {
			window.displayError();
		}
		return success;
	}

	public void saveSetupConfProps(Properties setupConfProps) throws InstallerException {
		// Overwrites any existing setup.conf.
		try (FileOutputStream out = new FileOutputStream(new File(dshome, SETUP_CONF))) {
			setupConfProps.store(out, null);
		} catch (IOException e) {
			throw new InstallerException("ErrorSaveSetupConf.text");
		}
	}
}
