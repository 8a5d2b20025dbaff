package com.ibm.datatools.sqlj.template;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * New SQLJ File from its template: the class of the package and name given, connecting by the driver manager
 * with the user and password set in its method, running the statement on its own connection context.
 */
class SourceFromTemplateTest {

	@Test
	void aStatementClassFromTheTemplate() throws Exception {
		BeanData data = new BeanData();
		data.setJavaPackageName("com.example.orders"); //$NON-NLS-1$
		data.setClassName("AddOrder"); //$NON-NLS-1$
		data.setSQLStatement(SQLQueryParserManagerProvider.getInstance().getParserManager(null, null)
				.checkSyntax("INSERT INTO ORDERS (ID) VALUES (1)")); //$NON-NLS-1$
		data.setUseDriverManager(true);
		data.setDriverName("org.apache.derby.jdbc.EmbeddedDriver"); //$NON-NLS-1$
		data.setURL("jdbc:derby:memory:orders"); //$NON-NLS-1$
		data.setUserName("app"); //$NON-NLS-1$
		data.setPassword("say \"hi\""); //$NON-NLS-1$

		String template;
		try (InputStream in = getClass().getResourceAsStream("/templates/SQLJStatement.jet")) { //$NON-NLS-1$
			template = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String source = SourceFromTemplate.expand(template, new SourceFromTemplate().variables(data));

		assertTrue(source.startsWith("package com.example.orders;\n\n")); //$NON-NLS-1$
		assertTrue(source.contains("public class AddOrder {")); //$NON-NLS-1$
		assertTrue(source.contains("public static void execute() throws Exception {")); //$NON-NLS-1$
		assertTrue(source.contains("String password = \"say \\\"hi\\\"\";")); //$NON-NLS-1$
		assertTrue(source.contains("DriverManager.getConnection(\"jdbc:derby:memory:orders\", user, password)")); //$NON-NLS-1$
		assertTrue(source.contains("#sql [ctx] { INSERT INTO ORDERS (ID) VALUES (1) };")); //$NON-NLS-1$
		assertFalse(source.contains("<%")); //$NON-NLS-1$
	}
}
