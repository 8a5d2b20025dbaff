package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IRule;

/**
 * Partition scanner of a routine editor: the SQL editor's partitions (comments, literals, delimited identifiers)
 * and the partitions of the routine's external language, whose rules and types the editor gives
 * (AbstractRoutineEditor.getExternalPredicateRule, getExternalPartitionTypes; none for plain SQL routines).
 */
public class RoutinesPartitionScanner extends SQLXPartitionScanner {

	private final AbstractRoutineEditor fEditor;

	public RoutinesPartitionScanner(AbstractRoutineEditor editor) {
		super();
		fEditor = editor;
		List<IPredicateRule> external = editor.getExternalPredicateRule();
		if (external != null && !external.isEmpty()) {
			List<IPredicateRule> rules = new ArrayList<IPredicateRule>();
			// the external language's rules first, so that its text is not read as SQL comments or literals
			rules.addAll(external);
			for (IRule rule : fRules) {
				rules.add((IPredicateRule) rule);
			}
			setPredicateRules(rules.toArray(new IPredicateRule[rules.size()]));
		}
	}

	/** The partition types this scanner returns: the SQL editor's and the editor's external ones. */
	public String[] getExPartitionTypes() {
		List<String> types = new ArrayList<String>(Arrays.asList(getPartitionTypes()));
		List<String> external = fEditor.getExternalPartitionTypes();
		if (external != null) {
			types.addAll(external);
		}
		return types.toArray(new String[types.size()]);
	}
}
