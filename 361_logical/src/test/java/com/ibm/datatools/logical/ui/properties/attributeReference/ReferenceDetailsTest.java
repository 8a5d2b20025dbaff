/*
 * Checks that the attribute reference details of the Properties view show an empty path for a
 * reference that has no URI. The shell and the widget factory are disposed in a finally block
 * whatever the outcome.
 */
package com.ibm.datatools.logical.ui.properties.attributeReference;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The reference of an attribute to a group attribute (Properties view): the path of the group attribute it names.
 */
class ReferenceDetailsTest {

	@Test
	void aReferenceWithoutAUriShowsNoPath() throws Exception {
		// the extension registry and the core and properties plug-ins
		Platform.start();
		if (LogicalPlugin.getDefault() == null) {
			new LogicalPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Attribute attribute = f.createAttribute();
		AttributeReference reference = f.createAttributeReference();
		// The reference belongs to an attribute but has no URI, group name or attribute name set.
		attribute.setAttributeReference(reference);

		Shell shell = new Shell(Display.getDefault());
		// The widget factory is disposed with the shell in the finally block.
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			ReferenceDetails details = new ReferenceDetails(shell, factory, null);
			details.update(reference, false);
			// The attached control is the Text holding the path, and it holds the empty string.
			assertEquals("", ((Text) details.getAttachedControl()).getText()); //$NON-NLS-1$
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}
}
