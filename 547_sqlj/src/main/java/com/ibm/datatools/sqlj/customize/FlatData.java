package com.ibm.datatools.sqlj.customize;

import java.util.ArrayList;
import java.util.List;

/**
 * The flat (one string) form of the customize configuration's package and database entries, as the launch
 * configuration keeps them in its lists: the fields joined by ';', a field's list items by ',', and '\' before
 * any of these three characters in a value.
 */
class FlatData {

	static String join(List<String> fields, char separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fields.size(); i++) {
			if (i > 0)
				sb.append(separator);
			String field = fields.get(i) == null ? "" : fields.get(i); //$NON-NLS-1$
			for (char c : field.toCharArray()) {
				if (c == '\\' || c == ';' || c == ',')
					sb.append('\\');
				sb.append(c);
			}
		}
		return sb.toString();
	}

	static List<String> split(String flat, char separator) {
		List<String> fields = new ArrayList<String>();
		if (flat == null)
			return fields;
		StringBuilder field = new StringBuilder();
		for (int i = 0; i < flat.length(); i++) {
			char c = flat.charAt(i);
			if (c == '\\' && i + 1 < flat.length()) {
				field.append(flat.charAt(++i));
			} else if (c == separator) {
				fields.add(field.toString());
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		fields.add(field.toString());
		return fields;
	}

	/** The i-th field, or "" past the last. */
	static String field(List<String> fields, int i) {
		return i < fields.size() ? fields.get(i) : ""; //$NON-NLS-1$
	}
}
