/*
 * Reads name prefixes, one per line, and answers whether a name starts with any of them. loadFrom
 * is the only way to build an instance, through the private constructor.
 */
package com.ibm.datatools.appmgmt.common.all.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Filter {
	
	public static Filter loadFrom(InputStream is) throws IOException {
		List<String> filterNames = new ArrayList<String>();
		if (is != null) {
			// Uses the platform default charset. Lines are trimmed and blank ones dropped. A null
			// stream yields a filter that matches nothing.
			InputStreamReader isReader = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(isReader);
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				line = line.trim();
				if (line.length() > 0) {
					filterNames.add(line);
				}
			}
		}
		return new Filter(filterNames);
	}
	
	private List<String> names = null;
	
	private Filter(List<String> filterNames) {
		this.names = filterNames;
	}
	
	public boolean contains(String name) {
		if (this.names != null && name != null) {
			for (String filterPrefix : this.names) {
				// Prefixes are tested in file order, and the first hit returns. For example,
				// prefix "com." accepts "com.x.Y".
				if (name.startsWith(filterPrefix)) {
					return true;
				}	
			}
		}
		return false;
	}
}
