package com.ibm.datatools.cac.cobol.parser;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.osgi.framework.Bundle;

import com.ibm.datatools.cac.CDAPlugin;

/**
 * The copybook parser's plug-in. The parser is built into the classic plug-in's bundle (with
 * 080_cac), so its bundle and preferences are CDAPlugin's: the host mapping options that
 * MappingOptionsPage stores there are the ones the parser reads. Without a running platform the
 * preferences are an empty store (the default mappings).
 */
public class ParserPlugin {
	private static final ParserPlugin INSTANCE = new ParserPlugin();
	private IPreferenceStore standalone;

	public static ParserPlugin getDefault() {
		return INSTANCE;
	}

	public IPreferenceStore getPreferenceStore() {
		CDAPlugin p = CDAPlugin.getDefault();
		if (p != null)
			return p.getPreferenceStore();
		if (standalone == null)
			standalone = new PreferenceStore();
		return standalone;
	}

	public Bundle getBundle() {
		CDAPlugin p = CDAPlugin.getDefault();
		return p == null ? null : p.getBundle();
	}
}
