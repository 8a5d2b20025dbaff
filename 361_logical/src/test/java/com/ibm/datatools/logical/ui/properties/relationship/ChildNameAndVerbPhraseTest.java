/*
 * Creates a relationship with no ends and shows it in ChildNameAndVerbPhrase. It then types a verb
 * phrase into the control's text field and sends FocusOut, as leaving the field would, and checks
 * that no child end is created for the relationship. The plug-in singletons are created only when
 * missing.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The child entity and inverse verb phrase of a relationship (Properties view).
 */
class ChildNameAndVerbPhraseTest {

	@Test
	void aVerbPhraseLeftOnARelationshipWithoutAChildEndChangesNothing() {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		if (PropertiesUIPlugin.getDefault() == null) {
			new PropertiesUIPlugin();
		}
		Relationship relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			ChildNameAndVerbPhrase phrase = new ChildNameAndVerbPhrase(shell, factory, null);
			phrase.update(relationship, false);
			// setText alone sends no focus event, so FocusOut is fired next to run the handler
			// that writes the phrase.
			phrase.verbPhraseText.setText("is placed by"); //$NON-NLS-1$
			phrase.verbPhraseText.notifyListeners(SWT.FocusOut, new Event());

			// Reaching this line also means the focus-out handling threw nothing for the missing
			// end.
			assertNull(relationship.getChildEnd());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}
}
