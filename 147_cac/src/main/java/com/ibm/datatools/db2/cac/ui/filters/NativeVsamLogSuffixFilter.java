package com.ibm.datatools.db2.cac.ui.filters;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

/**
 * Selects native VSAM tables of a database version that takes an XM URL and a log stream suffix
 * (SupportedFeatures.isLogSuffixSupported): their general section is NativeVsam95Section.
 */
public class NativeVsamLogSuffixFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		return NativeVsamXmURLFilter.isLogSuffixTable(getObject(toTest));
	}
}
