package com.ibm.datatools.dsoe.tuningservice.web;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of a tuning service request, read from the JSON object of its body: each value by
 * its name, as text. Names the service does not know are kept apart (getInvalidParamName), so the
 * answer can tell the caller of them.
 */
public class TuningParam {

	/** the names the service reads: the connection's and the commands' */
	private static final Set<String> NAMES = new HashSet<String>(Arrays.asList("profile", "host", "port", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			"database", "user", "password", "dbType", "sql", "schema", "sqlid", "showAnnotation", "workloadName")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$

	private final Map<String, String> values = new LinkedHashMap<String, String>();

	private final StringBuilder invalidNames = new StringBuilder();

	private boolean parsed;

	public TuningParam(String input) {
		try {
			JSONObject json = new JSONObject(input == null ? "" : input.trim()); //$NON-NLS-1$
			for (String name : json.keySet()) {
				Object value = json.get(name);
				if (!NAMES.contains(name)) {
					if (invalidNames.length() > 0)
						invalidNames.append(", "); //$NON-NLS-1$
					invalidNames.append(name);
				} else if (value != JSONObject.NULL) {
					values.put(name, String.valueOf(value));
				}
			}
			parsed = true;
		} catch (JSONException e) {
			parsed = false;
		}
	}

	public boolean isSuccessfullyParsed() {
		return parsed;
	}

	/** the value given under the name, as text; null where none was given */
	public String getString(String name) {
		return values.get(name);
	}

	/** the names given that the service does not know, separated by commas; empty where none */
	public String getInvalidParamName() {
		return invalidNames.toString();
	}
}
