package com.ibm.datatools.db2.cac.ui.filters;

import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.cac.utils.SupportedFeatures;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;

/**
 * Selects native VSAM tables of a V9 database: their general section (NativeVsamSection) has an
 * XM URL field but no log stream suffix, as ClassicDdlBuilder writes no LOGGING TO clause for V9.
 */
public class NativeVsamXmURLFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		return "V9".equals(getVersion(getObject(toTest))); //$NON-NLS-1$
	}

	/** The version of the native VSAM table's database, or null for any other object. */
	static String getVersion(EObject eObj) {
		if (eObj instanceof CACNativeVSAMTable) {
			CACNativeVSAMTable table = (CACNativeVSAMTable) eObj;
			if (table.getSchema() != null && table.getSchema().getDatabase() != null) {
				return table.getSchema().getDatabase().getVersion();
			}
		}
		return null;
	}

	/** Whether the native VSAM table's database takes an XM URL and a log stream suffix. */
	static boolean isLogSuffixTable(EObject eObj) {
		String version = getVersion(eObj);
		return version != null && SupportedFeatures.isLogSuffixSupported(version);
	}
}
