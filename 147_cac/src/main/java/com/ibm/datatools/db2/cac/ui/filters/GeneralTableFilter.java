package com.ibm.datatools.db2.cac.ui.filters;

import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.cac.CACTable;

/**
 * Selects the classic tables shown with the plain GeneralTableDetails section: every classic table
 * but the native VSAM tables that NativeVsamXmURLFilter and NativeVsamLogSuffixFilter give a
 * section with the XM URL.
 */
public class GeneralTableFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		return eObj instanceof CACTable
				&& !"V9".equals(NativeVsamXmURLFilter.getVersion(eObj)) //$NON-NLS-1$
				&& !NativeVsamXmURLFilter.isLogSuffixTable(eObj);
	}
}
