package com.ibm.datatools.oracle.ui.wizard.fe;

import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.EngineeringOptionID;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.core.rte.fe.GenericDdlGenerator;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The DDL generator of Oracle databases: the generic statements, then the packages. A package's DDL is its
 * specification and its body as the PL/SQL package code generator writes them into the package (CREATE OR REPLACE
 * PACKAGE ... in its source, CREATE OR REPLACE PACKAGE BODY ... in its package body), each without its last ';', as the
 * script ends each statement with its terminator; the elements to generate offer the packages where the objects hold any.
 */
public class OracleDdlGenerator extends GenericDdlGenerator {

	public static final String GENERATE_PACKAGES = "GENERATE_PACKAGES"; //$NON-NLS-1$

	public EngineeringOption[] getOptions(SQLObject[] elements) {
		EngineeringOption[] generic = super.getOptions(elements);
		if (packages(elements).isEmpty())
			return generic;
		EngineeringOptionCategory elementsCategory = null;
		EngineeringOptionCategory[] categories = getOptionCategories();
		for (int i = 0; i < categories.length; i++) {
			if ("GENERATE_ELEMENTS".equals(categories[i].getId())) //$NON-NLS-1$
				elementsCategory = categories[i];
		}
		options = Arrays.copyOf(generic, generic.length + 1);
		options[generic.length] = new EngineeringOption(GENERATE_PACKAGES, "Packages", "Generate packages", true, elementsCategory); //$NON-NLS-1$ //$NON-NLS-2$
		return options;
	}

	public String[] createSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames, IProgressMonitor progressMonitor,
			IEngineeringCallBack callback) {
		String[] generic = super.createSQLObjects(elements, quoteIdentifiers, qualifyNames, progressMonitor, callback);
		if (!EngineeringOptionID.getOptionValueByID(GENERATE_PACKAGES, getSelectedOptions(elements)))
			return generic;
		List<String> statements = new ArrayList<String>(Arrays.asList(generic));
		for (Iterator<OraclePackage> it = packages(elements).iterator(); it.hasNext();) {
			OraclePackage pkg = it.next();
			if (pkg.getSource() != null && !isBlank(pkg.getSource().getBody()))
				statements.add(pkg.getSource().getBody().trim().replaceFirst(";$", "")); //$NON-NLS-1$ //$NON-NLS-2$
			if (pkg.getPackageBody() != null && !isBlank(pkg.getPackageBody().getBody()))
				statements.add(pkg.getPackageBody().getBody().trim().replaceFirst(";$", "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return statements.toArray(new String[statements.size()]);
	}

	/** The packages among the objects and the objects they hold. */
	private List<OraclePackage> packages(SQLObject[] elements) {
		List<OraclePackage> packages = new ArrayList<OraclePackage>();
		for (Iterator<?> it = getAllContainedDisplayableElementSet(elements).iterator(); it.hasNext();) {
			Object element = it.next();
			if (element instanceof OraclePackage)
				packages.add((OraclePackage) element);
		}
		return packages;
	}

	private static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}
}
