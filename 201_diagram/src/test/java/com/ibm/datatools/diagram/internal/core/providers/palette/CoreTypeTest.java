package com.ibm.datatools.diagram.internal.core.providers.palette;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.eclipse.gmf.runtime.diagram.ui.util.INotationType;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.junit.jupiter.api.Test;

/** The copyright note of data diagrams' palettes is the notation type registered under its id. */
class CoreTypeTest {

	@Test
	void theCopyrightNoteIsItsRegisteredNotationType() {
		INotationType copyright = (INotationType) Proxy.newProxyInstance(INotationType.class.getClassLoader(),
				new Class<?>[] { INotationType.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getId": //$NON-NLS-1$
						return "com.ibm.datatools.diagram.core.copyright"; //$NON-NLS-1$
					case "getSemanticHint": //$NON-NLS-1$
						return "Copyright"; //$NON-NLS-1$
					case "hashCode": //$NON-NLS-1$
						return Integer.valueOf(System.identityHashCode(proxy));
					case "equals": //$NON-NLS-1$
						return Boolean.valueOf(proxy == args[0]);
					default:
						return null;
					}
				});
		ElementTypeRegistry.getInstance().register(copyright);
		assertSame(copyright, CoreType.COPYRIGHT_NOTE);
	}
}
