// Stand-in for com.ibm.xtools.transform.core.internal.config.SafeStringPacker of the transformation framework
// (another product, not served): several values kept in one string, as a configuration tab stores its settings
// under its tab id. Format: the values separated by ',', a ',' or '\' inside a value preceded by '\'.
package com.ibm.xtools.transform.core.internal.config;

import java.util.ArrayList;
import java.util.List;

public class SafeStringPacker {

	private final String[] values;

	/** Unpacks the values of a packed string (an empty or null string holds no value). */
	public SafeStringPacker(String packed) {
		List<String> list = new ArrayList<String>();
		if (packed != null && packed.length() > 0) {
			StringBuilder current = new StringBuilder();
			for (int i = 0; i < packed.length(); i++) {
				char c = packed.charAt(i);
				if (c == '\\' && i + 1 < packed.length()) {
					current.append(packed.charAt(++i));
				} else if (c == ',') {
					list.add(current.toString());
					current.setLength(0);
				} else {
					current.append(c);
				}
			}
			list.add(current.toString());
		}
		values = list.toArray(new String[list.size()]);
	}

	public String[] getValues() {
		return values;
	}
}
