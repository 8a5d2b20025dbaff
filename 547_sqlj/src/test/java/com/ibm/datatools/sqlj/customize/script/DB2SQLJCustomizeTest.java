package com.ibm.datatools.sqlj.customize.script;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlj.customize.PackageData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SQLJ customize script run on a customize configuration file (as its launch configuration saves it): each
 * package chosen is customized from its profiles and bound on its database, with the isolation level of the
 * package (its own package name, ISOLATION in the bind options) or, for ALL, under the root package name.
 */
public class DB2SQLJCustomizeTest {

	@TempDir
	Path dir;

	private String run(String config) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			DB2SQLJCustomize.main(new String[] { config });
		} finally {
			System.setOut(stdout);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void eachChosenPackageIsCustomizedAndBoundWithItsIsolation() throws Exception {
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		File sales = Files.writeString(dir.resolve("Sales_SJProfile0.ser"), "profile").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
		File stock = Files.writeString(dir.resolve("Stock_SJProfile0.ser"), "profile").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
		PackageData salesPkg = new PackageData();
		salesPkg.setPkgName("SALES"); //$NON-NLS-1$
		salesPkg.setDatabase("DEV;1"); //$NON-NLS-1$
		salesPkg.setIsolation("CS"); //$NON-NLS-1$
		salesPkg.setProfiles(new ArrayList<String>(Arrays.asList(sales.getPath())));
		PackageData stockPkg = new PackageData();
		stockPkg.setPkgName("STOCK"); //$NON-NLS-1$
		stockPkg.setDatabase("DEV;1"); //$NON-NLS-1$
		stockPkg.setIsolation("ALL"); //$NON-NLS-1$
		stockPkg.setProfiles(new ArrayList<String>(Arrays.asList(stock.getPath())));
		String config = "<launchConfiguration type=\"sqljCustomize\">" //$NON-NLS-1$
				+ "<stringAttribute key=\"com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_TARGET\" value=\"SALES,STOCK\"/>" //$NON-NLS-1$
				+ "<stringAttribute key=\"com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_COMMAND\" value=\"customize\"/>" //$NON-NLS-1$
				+ "<listAttribute key=\"com.ibm.datatools.sqlj.ATTR_CUSTOMIZE_PACKAGES\">" //$NON-NLS-1$
				+ "<listEntry value=\"" + salesPkg.getFlatPackageData() + "\"/>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<listEntry value=\"" + stockPkg.getFlatPackageData() + "\"/></listAttribute>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<listAttribute key=\"com.ibm.datatools.sqlj.sATTR_CUSTOMIZE_DATABASES\">" //$NON-NLS-1$
				+ "<listEntry value=\"DEV\\;1;jdbc:derby:memory:sqljcust\\;create=true;app;app\"/></listAttribute>" //$NON-NLS-1$
				+ "</launchConfiguration>"; //$NON-NLS-1$
		Path file = Files.writeString(dir.resolve("customize.xml"), config); //$NON-NLS-1$

		String report = run(file.toString());

		assertTrue(report.contains("Customizing " + sales.getPath() + " as package SALES"), report); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(report.contains("Binding " + sales.getPath() + " with options \"ISOLATION CS\""), report); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(report.contains("Customizing " + stock.getPath() + " as package STOCK"), report); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(report.contains("Binding " + stock.getPath() + " with options \"\""), report); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
