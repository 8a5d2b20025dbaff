package com.ibm.datatools.compare.bg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;

/**
 * Business glossary (BG) term assignments kept in the annotations "BG_ASSIGN" (assigned terms) and
 * "BG_GOVERNS_ASSIGN" (governing terms). Each term is a suite of detail entries sharing one numeric
 * suffix: "RID&lt;n&gt;" (the term's identifier), "NAME&lt;n&gt;", "PATH&lt;n&gt;", and for assigned
 * terms "STATUS&lt;n&gt;".
 */
public class BGUtilities {

	public static final BGUtilities INSTANCE = new BGUtilities();

	/** the key prefix of a term's identifier */
	public static final String RID = "RID"; //$NON-NLS-1$

	private static final String[] TERM_KEYS = { RID, "NAME", "PATH" }; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String[] ASSIGN_TERM_KEYS = { RID, "NAME", "PATH", "STATUS" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private BGUtilities() {
	}

	/** @return the numeric suffix of the key, e.g. "3" for "NAME3"; "" when it has none */
	public String getSuffix(String key) {
		int i = key.length();
		while (i > 0 && Character.isDigit(key.charAt(i - 1))) {
			i--;
		}
		return key.substring(i);
	}

	/** @return the key without its numeric suffix, e.g. "NAME" for "NAME3" */
	public String cutSuffix(String key) {
		return key.substring(0, key.length() - getSuffix(key).length());
	}

	/**
	 * @return the keys of the term that key belongs to, e.g. RID3, NAME3, PATH3; empty for an
	 *         empty key
	 */
	public List<String> getBGTermSuiteKeys(String key, boolean isAssignTerm) {
		List<String> keys = new ArrayList<String>();
		if (key == null || key.length() == 0) {
			return keys;
		}
		String suffix = getSuffix(key);
		String[] prefixes = isAssignTerm ? ASSIGN_TERM_KEYS : TERM_KEYS;
		for (int i = 0; i < prefixes.length; i++) {
			keys.add(prefixes[i] + suffix);
		}
		return keys;
	}

	/**
	 * @return key with a suffix that no term of the annotation uses yet (one above the highest)
	 */
	public String getNewKeyForBGTerm(String key, EAnnotation annotation) {
		int max = 0;
		for (Iterator<String> it = annotation.getDetails().keySet().iterator(); it.hasNext();) {
			String suffix = getSuffix(it.next());
			if (suffix.length() > 0) {
				max = Math.max(max, Integer.parseInt(suffix));
			}
		}
		return cutSuffix(key) + (max + 1);
	}

	/** @return the "RID" keys of the terms of the annotation, in order */
	public List<String> getBGTermKeys(EAnnotation annotation) {
		List<String> keys = new ArrayList<String>();
		for (Iterator<String> it = annotation.getDetails().keySet().iterator(); it.hasNext();) {
			String key = it.next();
			if (RID.equals(cutSuffix(key)) && getSuffix(key).length() > 0) {
				keys.add(key);
			}
		}
		return keys;
	}

	/**
	 * @return the value of each term of the annotation: its suite's values joined by ", ", e.g.
	 *         "t1, Customer, /Glossary/Customer"
	 */
	public List<String> getAllBGTermValuesFromAnnotation(EAnnotation annotation) {
		List<String> values = new ArrayList<String>();
		boolean isAssignTerm = "BG_ASSIGN".equals(annotation.getSource()); //$NON-NLS-1$
		for (Iterator<String> it = getBGTermKeys(annotation).iterator(); it.hasNext();) {
			values.add(getBGTermValue(annotation, it.next(), isAssignTerm));
		}
		return values;
	}

	/** @return the value of the term with the given key, "" when the annotation has no such term */
	public String getBGTermValue(EAnnotation annotation, String key, boolean isAssignTerm) {
		if (annotation == null || key == null || !annotation.getDetails().containsKey(key)) {
			return ""; //$NON-NLS-1$
		}
		StringBuffer buf = new StringBuffer();
		for (Iterator<String> it = getBGTermSuiteKeys(key, isAssignTerm).iterator(); it.hasNext();) {
			String value = annotation.getDetails().get(it.next());
			if (value != null) {
				if (buf.length() > 0) {
					buf.append(", "); //$NON-NLS-1$
				}
				buf.append(value);
			}
		}
		return buf.toString();
	}
}
