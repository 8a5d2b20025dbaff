/*
 * Checks the associative option of a z/OS array type. A proxy registry gives a z/OS definition
 * whose element factory makes plain EMF objects and whose getPredefinedDataType returns a new
 * character string type. Ticking the check box of IndexDataType on a fresh array must give it an
 * index element type that is a character string of length 32, and a maximum cardinality of
 * Integer.MAX_VALUE.
 */
package com.ibm.datatools.db2.zseries.ui.properties.associativeArrayUDT;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

/** Making a z/OS array type associative gives it a VARCHAR(32) index element type. */
class IndexDataTypeTest {

	@BeforeAll
	static void platform() throws Exception {
		Platform.start();
		DataModelElementFactory elements = new DataModelElementFactory() {
			public EObject create(EClass metaclass) {
				return EcoreUtil.create(metaclass);
			}
		};
		DatabaseDefinition zos = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDataModelElementFactory": //$NON-NLS-1$
						return elements;
					// Every predefined type request gets a new character string type whatever name
					// is asked, and the proxy sets no length. The 32 checked below is therefore
					// set by the widget.
					case "getPredefinedDataType": //$NON-NLS-1$
						return SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
					default:
						return null;
					}
				});
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? zos : null); //$NON-NLS-1$
	}

	@Test
	void anAssociativeArrayGetsAVarcharIndex() {
		ZSeriesArrayDataType array = ZSeriesFactory.eINSTANCE.createZSeriesArrayDataType();
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// The listener does nothing, because the test reads the model rather than the events.
			IndexDataType index = new IndexDataType(shell, factory, null, event -> { });
			index.update(array, false);
			// The check box is taken as the shell's first child, so this relies on IndexDataType
			// creating it first.
			Button associative = (Button) shell.getChildren()[0];
			associative.setSelection(true);
			// SWT supplies an empty event when null is passed, and the widget's Selection listener
			// then runs.
			associative.notifyListeners(SWT.Selection, null);

			CharacterStringDataType type = (CharacterStringDataType) array.getZSeriesArrayIndexElementType().getDataType();
			assertEquals(32, type.getLength());
			assertEquals(Integer.MAX_VALUE, array.getMaxCardinality());
		} finally {
			// The factory is disposed before the shell, in finally, so both are released when an
			// assertion fails.
			factory.dispose();
			shell.dispose();
		}
	}
}
