package com.ibm.datatools.metadata.mapping.ui.viewprovider;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDFeature;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

/**
 * The mapping viewers' nodes give their wrapped SQL object or XSD feature (plugin.xml registers the factory for the
 * nodes; the nodes themselves take the workbench's label decorator, so a node here only wraps its data).
 */
class MappingAdapterFactoryTest {

	private static IWrapperNode node(Object data) {
		return (IWrapperNode) Proxy.newProxyInstance(IWrapperNode.class.getClassLoader(), new Class[] { IWrapperNode.class },
				(proxy, method, args) -> "getData".equals(method.getName()) ? data : null); //$NON-NLS-1$
	}

	@Test
	void aNodeGivesItsWrappedObjectOnlyAsItsOwnType() {
		MappingAdapterFactory factory = new MappingAdapterFactory();
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		XSDElementDeclaration element = XSDFactory.eINSTANCE.createXSDElementDeclaration();

		assertSame(column, factory.getAdapter(node(column), SQLObject.class));
		assertSame(element, factory.getAdapter(node(element), XSDFeature.class));
		assertNull(factory.getAdapter(node(element), SQLObject.class), "an XSD node holds no SQL object"); //$NON-NLS-1$
	}
}
