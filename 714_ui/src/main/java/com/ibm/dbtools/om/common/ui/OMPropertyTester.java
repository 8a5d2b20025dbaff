/*
 * Answers isPasteValid: true only when the selection is, or holds exactly, one Schema and the last
 * copy kept at least one Table; any other property tests false.
 */
package com.ibm.dbtools.om.common.ui;

import com.ibm.dbtools.om.common.ui.handlers.CopyAction;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Tests of database object selections for copy and paste. "isPasteValid": the selection is one schema and tables
 * have been copied.
 */
public class OMPropertyTester extends PropertyTester {

	public static final String IS_PASTE_VALID = "isPasteValid"; //$NON-NLS-1$

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (IS_PASTE_VALID.equals(property)) {
			boolean valid = isPasteValid(receiver);
			// With a Boolean expected value the result says whether it matches, so an expected
			// false makes an invalid paste test true.
			return expectedValue instanceof Boolean ? valid == ((Boolean) expectedValue).booleanValue() : valid;
		}
		return false;
	}

	private static boolean isPasteValid(Object receiver) {
		Object target = receiver;
		// An empty collection or a multi-selection fails here.
		if (receiver instanceof Collection) {
			Collection<?> selection = (Collection<?>) receiver;
			if (selection.size() != 1)
				return false;
			target = selection.iterator().next();
		}
		if (!(target instanceof Schema))
			return false;
		for (SQLObject copied : CopyAction.getCopiedObjects()) {
			if (copied instanceof Table)
				return true;
		}
		return false;
	}
}
