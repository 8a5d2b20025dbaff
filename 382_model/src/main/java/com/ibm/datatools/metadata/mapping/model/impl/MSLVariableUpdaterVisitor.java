package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * Makes the variable names of two models that are to be composed distinct. A model walked by this
 * visitor gets each of its variables that both models declare renamed in place to a name neither
 * declares ("s" becomes "s1"), with the paths and refinements that use the variable ("$s/...")
 * rewritten. The renames are recorded per model and side (1 inputs, 2 outputs), where the
 * composition also records the variables of resources it merges with one already present.
 */
public class MSLVariableUpdaterVisitor extends MSLTreeVisitor {
	protected final Set clashingNames = new HashSet();

	protected final Set takenNames = new HashSet();

	/** (model, side) to the map of old to new variable names. */
	protected final Map newNameMappings = new HashMap();

	public MSLVariableUpdaterVisitor(Collection variableNamesA, Collection variableNamesB) {
		clashingNames.addAll(variableNamesA);
		clashingNames.retainAll(variableNamesB);
		takenNames.addAll(variableNamesA);
		takenNames.addAll(variableNamesB);
	}

	/** The old-to-new variable names of a model's side (1 inputs, 2 outputs); changeable. */
	public Map getNewNameMappingByOldName(MSLMappingRootSpecification root, int side) {
		Object key = java.util.Arrays.asList(new Object[] { root, Integer.valueOf(side) });
		Map map = (Map) newNameMappings.get(key);
		if (map == null) {
			map = new HashMap();
			newNameMappings.put(key, map);
		}
		return map;
	}

	/** The side of a content: 1 when its container holds it among its inputs, else 2. */
	public static int getSide(MSLContent content) {
		EObject container = content.eContainer();
		if (container instanceof MSLMappingRootSpecification)
			return ((MSLMappingRootSpecification) container).getInputs().contains(content) ? 1 : 2;
		if (container instanceof MSLMappingSpecification)
			return ((MSLMappingSpecification) container).getInputs().contains(content) ? 1 : 2;
		return 1;
	}

	public boolean visit(MSLContent content, Object data) {
		String name = content.getName();
		if (name != null && clashingNames.contains(name)) {
			MSLMappingRootSpecification root = MSLMappingModelHelper.getMSLMappingRootSpecification(content);
			if (root != null) {
				String newName = newName(name);
				getNewNameMappingByOldName(root, getSide(content)).put(name, newName);
				content.setName(newName);
			}
		}
		return super.visit(content, data);
	}

	/** Renames the model's variables, then rewrites their uses in its paths and refinements. */
	public boolean visit(MSLMappingRootSpecification root, Object data) {
		boolean result = super.visit(root, data);
		Map inputs = getNewNameMappingByOldName(root, 1);
		Map outputs = getNewNameMappingByOldName(root, 2);
		for (Iterator iter = root.eAllContents(); iter.hasNext();) {
			Object o = iter.next();
			if (o instanceof MSLPath) {
				MSLPath path = (MSLPath) o;
				String value = replaceVariableNames(path.getValue(), getSide(path) == 1 ? inputs : outputs);
				if (value != null && !value.equals(path.getValue()))
					path.setValue(value);
			} else if (o instanceof MSLRefinement) {
				MSLRefinement refinement = (MSLRefinement) o;
				String value = replaceVariableNames(replaceVariableNames(refinement.getValue(), inputs), outputs);
				if (value != null && !value.equals(refinement.getValue()))
					refinement.setValue(value);
			}
		}
		return result;
	}

	private String newName(String name) {
		String candidate;
		int i = 1;
		do {
			candidate = name + i++;
		} while (takenNames.contains(candidate));
		takenNames.add(candidate);
		return candidate;
	}

	/** The text with each use of an old variable ("$old", not "$older") written with the new name. */
	public static String replaceVariableNames(String text, Map oldToNew) {
		if (text == null || oldToNew.isEmpty() || text.indexOf('$') < 0) return text;
		StringBuffer result = new StringBuffer();
		Matcher m = Pattern.compile("\\$([\\w\\-]+)").matcher(text); //$NON-NLS-1$
		while (m.find()) {
			String newName = (String) oldToNew.get(m.group(1));
			m.appendReplacement(result, Matcher.quoteReplacement(newName == null ? m.group() : "$" + newName)); //$NON-NLS-1$
		}
		m.appendTail(result);
		return result.toString();
	}

	public String toString() {
		return "MSLVariableUpdaterVisitor: renamed " + newNameMappings.values(); //$NON-NLS-1$
	}
}
