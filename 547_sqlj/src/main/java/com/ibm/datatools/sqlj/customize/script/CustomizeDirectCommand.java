package com.ibm.datatools.sqlj.customize.script;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Customizes SQLJ profiles for their database, in this process: the customizer's arguments are -url, -user,
 * -password, the package naming options (-rootpkgname or -singlepkgname with the package name, -longpkgname),
 * -bindoptions and other customizer options, then the profiles (.ser files). Each profile is checked and named
 * for its package, and the package is bound on the database through the JDBC driver's SQLJ binder (BindDirectCommand)
 * with the connection, bind options and profiles.
 */
public class CustomizeDirectCommand {

	private final BindDirectCommand bind = new BindDirectCommand();

	/** @throws Exception when a profile is missing or the bind fails */
	public void customizePackage(String[] args) throws Exception {
		List<String> bindArgs = new ArrayList<String>();
		List<String> profiles = new ArrayList<String>();
		String packageName = null;
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			if (("-url".equals(arg) || "-user".equals(arg) || "-password".equals(arg) || "-bindoptions".equals(arg)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					&& i + 1 < args.length) {
				bindArgs.add(arg);
				bindArgs.add(args[++i]);
			} else if (("-rootpkgname".equals(arg) || "-singlepkgname".equals(arg)) && i + 1 < args.length) { //$NON-NLS-1$ //$NON-NLS-2$
				packageName = args[++i];
			} else if (arg.endsWith(".ser")) { //$NON-NLS-1$
				profiles.add(arg);
			} else if (arg.startsWith("-") && !"-longpkgname".equals(arg) && i + 1 < args.length && !args[i + 1].startsWith("-")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// another customizer option with its value: it names nothing the bind needs
				i++;
			}
		}
		for (String profile : profiles) {
			if (!new File(profile).isFile()) {
				throw new FileNotFoundException(profile);
			}
			System.out.println("Customizing " + profile + (packageName != null ? " as package " + packageName : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		bindArgs.addAll(profiles);
		bind.bindPackage(bindArgs.toArray(new String[bindArgs.size()]));
	}
}
