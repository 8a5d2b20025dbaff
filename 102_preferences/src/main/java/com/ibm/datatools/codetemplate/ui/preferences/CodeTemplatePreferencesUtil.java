package com.ibm.datatools.codetemplate.ui.preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.TreeItem;

/**
 * Reads the stored code template preferences: the apply-context string (statement types separated by
 * CodeTemplatePreferences.STATEMENT_TYPE_SEPARATOR, each its name, then ':' or CONTEXT_SEPARATOR, then its contexts
 * separated by CONTEXT_SEPARATOR, an applied one marked with CONTEXT_APPLY_FLAG) and the stored patterns of a context
 * (entries PATTERN_KEY + context + "::" + kind + "::" + text, one after the other).
 */
public class CodeTemplatePreferencesUtil {

	private static final String FIELD_SEPARATOR = "::"; //$NON-NLS-1$

	/**
	 * @return the contexts (CodeTemplateContext) of the statement type in the apply-context string, in their order;
	 *         empty when the string has no such statement type
	 */
	public static List getContext(String statementType, String applyContext) {
		List contexts = new ArrayList();
		String[] statements = applyContext.split(CodeTemplatePreferences.STATEMENT_TYPE_SEPARATOR);
		for (int i = 0; i < statements.length; i++) {
			String[] names = statements[i].split("[:" + CodeTemplatePreferences.CONTEXT_SEPARATOR + "]"); //$NON-NLS-1$ //$NON-NLS-2$
			if (!names[0].trim().equals(statementType)) {
				continue;
			}
			for (int j = 1; j < names.length; j++) {
				String name = names[j].trim();
				if (name.length() == 0) {
					continue;
				}
				boolean applied = name.endsWith(CodeTemplatePreferences.CONTEXT_APPLY_FLAG);
				if (applied) {
					name = name.substring(0, name.length() - CodeTemplatePreferences.CONTEXT_APPLY_FLAG.length());
				}
				contexts.add(new CodeTemplateContext(name, applied));
			}
		}
		return contexts;
	}

	/**
	 * Checks the context items of a statement type's root item as the apply-context string says; the root is checked
	 * and grayed when one of them is applied, as the page shows it.
	 */
	public static void resetApplyContext(String applyContext, TreeItem rootItem) {
		List contexts = getContext(rootItem.getText(), applyContext);
		boolean anyApplied = false;
		TreeItem[] items = rootItem.getItems();
		for (int i = 0; i < items.length; i++) {
			boolean applied = false;
			for (Iterator iter = contexts.iterator(); iter.hasNext();) {
				CodeTemplateContext context = (CodeTemplateContext) iter.next();
				if (context.getName().equals(items[i].getText())) {
					applied = context.isApplied();
				}
			}
			items[i].setChecked(applied);
			anyApplied |= applied;
		}
		rootItem.setChecked(anyApplied);
		rootItem.setGrayed(anyApplied);
	}

	/**
	 * Empties the texts of all patterns, so that saving removes them from the preferences.
	 */
	public static void resetPattern(Map patternMap) {
		for (Iterator iter = patternMap.values().iterator(); iter.hasNext();) {
			CodeTemplatePattern pattern = (CodeTemplatePattern) iter.next();
			pattern.setCreateProlog(""); //$NON-NLS-1$
			pattern.setCreatePostlog(""); //$NON-NLS-1$
			pattern.setDropProlog(""); //$NON-NLS-1$
			pattern.setDropPostlog(""); //$NON-NLS-1$
		}
	}

	/**
	 * Puts the pattern of the context, with the texts its stored string holds, into the map (keyed by context name).
	 */
	public static void loadPattern(Map patternMap, String stored, String contextName) {
		CodeTemplatePattern pattern = (CodeTemplatePattern) patternMap.get(contextName);
		if (pattern == null) {
			pattern = new CodeTemplatePattern(contextName);
			patternMap.put(contextName, pattern);
		}
		String[] entries = stored.split(CodeTemplatePreferences.PATTERN_KEY, -1);
		for (int i = 0; i < entries.length; i++) {
			String[] fields = entries[i].split(FIELD_SEPARATOR, 3);
			if (fields.length < 3 || !fields[0].equals(contextName)) {
				continue;
			}
			if (fields[1].equals(CodeTemplatePreferences.CREATE_PROLOG)) {
				pattern.setCreateProlog(fields[2]);
			} else if (fields[1].equals(CodeTemplatePreferences.CREATE_POSTLOG)) {
				pattern.setCreatePostlog(fields[2]);
			} else if (fields[1].equals(CodeTemplatePreferences.DROP_PROLOG)) {
				pattern.setDropProlog(fields[2]);
			} else if (fields[1].equals(CodeTemplatePreferences.DROP_POSTLOG)) {
				pattern.setDropPostlog(fields[2]);
			}
		}
	}
}
