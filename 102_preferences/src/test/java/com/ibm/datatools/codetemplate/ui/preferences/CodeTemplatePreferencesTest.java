package com.ibm.datatools.codetemplate.ui.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * What the code template preference page stores and reads back (the instance preferences themselves need the running
 * platform).
 */
class CodeTemplatePreferencesTest {

	/** The apply contexts as the page writes them from its tree, and as its default gives them. */
	@Test
	void readsTheAppliedContextsOfAStatement() {
		List<?> written = CodeTemplatePreferencesUtil.getContext("DROP", "CREATE,Table?,View;DROP,Table,Routine?");
		List<?> defaults = CodeTemplatePreferencesUtil.getContext("CREATE", "CREATE:Table?,View,Routine,Constraint;DROP:Table,View,Routine,Constraint");

		assertEquals(2, written.size());
		assertEquals("Table", ((CodeTemplateContext) written.get(0)).getName());
		assertFalse(((CodeTemplateContext) written.get(0)).isApplied());
		assertEquals("Routine", ((CodeTemplateContext) written.get(1)).getName());
		assertTrue(((CodeTemplateContext) written.get(1)).isApplied());
		assertEquals(4, defaults.size());
		assertTrue(((CodeTemplateContext) defaults.get(0)).isApplied());
		assertFalse(((CodeTemplateContext) defaults.get(3)).isApplied());
	}

	/** A context's stored texts load into its pattern; restoring the defaults empties them, so saving removes them. */
	@Test
	void loadsAndResetsTheTemplatesOfAContext() {
		Map<String, CodeTemplatePattern> patterns = new HashMap<>();
		CodeTemplatePreferencesUtil.loadPattern(patterns,
				"codetemplate::View::C_PRO::SET SCHEMA {schema}{terminator}codetemplate::View::D_POST::COMMIT;", "View");
		CodeTemplatePattern view = patterns.get("View");

		assertEquals("SET SCHEMA {schema}{terminator}", view.getCreateProlog());
		assertEquals("COMMIT;", view.getDropPostlog());
		assertEquals(null, view.getCreatePostlog());

		CodeTemplatePreferencesUtil.resetPattern(patterns);
		assertEquals("", view.getCreateProlog());
		assertEquals("", view.getDropPostlog());
	}

	/** Restoring the defaults checks a statement's contexts as the default says, and checks and grays its root. */
	@Test
	void resetsTheTreeToTheDefault() {
		Shell shell = new Shell(Display.getDefault());
		try {
			Tree tree = new Tree(shell, SWT.CHECK);
			TreeItem create = new TreeItem(tree, 0);
			create.setText("CREATE");
			for (String name : new String[] { "Table", "View" }) {
				TreeItem item = new TreeItem(create, 0);
				item.setText(name);
				item.setChecked(true);
			}

			CodeTemplatePreferencesUtil.resetApplyContext("CREATE:Table?,View;DROP:Table", create);

			assertTrue(create.getItem(0).getChecked());
			assertFalse(create.getItem(1).getChecked());
			assertTrue(create.getChecked() && create.getGrayed());
		} finally {
			shell.dispose();
		}
	}
}
