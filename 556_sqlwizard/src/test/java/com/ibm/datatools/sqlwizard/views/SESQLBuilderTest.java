package com.ibm.datatools.sqlwizard.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.sqlwizard.utils.SEIStorageInput;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.junit.jupiter.api.Test;

/** The statement editor opened on a new statement of a connection's database: it edits that statement of that database. */
class SESQLBuilderTest {

	private static IEditorSite site() {
		return (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	@Test
	void theEditorEditsTheNewStatementOfItsDatabase() throws Exception {
		Database sales = SQLSchemaFactory.eINSTANCE.createDatabase();
		sales.setName("SALES"); //$NON-NLS-1$
		QueryStatement statement = StatementHelper.createQuerySelectStatement("Orders"); //$NON-NLS-1$
		SESQLBuilder editor = new SESQLBuilder();

		editor.init(site(), new SEIStorageInput(statement, sales));

		assertSame(statement, editor.getDomainModel().getSQLStatement());
		assertSame(sales, editor.getDomainModel().getDatabase());
		assertEquals("Orders.sql", editor.getPartName()); //$NON-NLS-1$
		assertThrows(PartInitException.class, () -> new SESQLBuilder().init(site(), (IEditorInput) Proxy.newProxyInstance(
				IEditorInput.class.getClassLoader(), new Class<?>[] { IEditorInput.class }, (proxy, method, args) -> null)),
				"only a statement's storage opens in it");
	}
}
