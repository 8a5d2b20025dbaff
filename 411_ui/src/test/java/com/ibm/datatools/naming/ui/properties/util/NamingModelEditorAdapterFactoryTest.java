package com.ibm.datatools.naming.ui.properties.util;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;

import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.junit.jupiter.api.Test;

/**
 * The glossary editor's Properties view page is given to the glossary editor only (the editor itself
 * needs the running workspace): another part, or an object that is no part, gets none.
 */
class NamingModelEditorAdapterFactoryTest {

	@Test
	void onlyTheGlossaryEditorGetsTheNamingPage() {
		NamingModelEditorAdapterFactory factory = new NamingModelEditorAdapterFactory();
		IWorkbenchPart other = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(p, m, a) -> null);
		assertNull(factory.getAdapter(other, IPropertySheetPage.class));
		assertNull(factory.getAdapter("not a part", IPropertySheetPage.class));
	}
}
