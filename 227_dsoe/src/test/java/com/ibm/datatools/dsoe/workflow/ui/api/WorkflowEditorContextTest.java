/*
 * An IVersion proxy answers getProperties only for "context_options", and an IStatement proxy
 * returns its own Properties from getContextOptions and that version from getVersion("Version1").
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The context options of the workflow editor's context.
 */
class WorkflowEditorContextTest {

	/** With a version of the statement set, the options are the ones the version keeps. */
	@Test
	void theOptionsOfTheSetVersion() {
		Properties statementOptions = new Properties();
		Properties versionOptions = new Properties();
		IVersion version = (IVersion) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IVersion.class },
				(p, m, a) -> m.getName().equals("getProperties") && "context_options".equals(a[0]) ? versionOptions : null);
		IStatement statement = (IStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IStatement.class },
				(p, m, a) -> m.getName().equals("getContextOptions") ? statementOptions
						: m.getName().equals("getVersion") && "Version1".equals(a[0]) ? version : null);
		WorkflowEditorContext context = new WorkflowEditorContext();
		context.setStatement(statement);
		// Both Properties objects are empty and so equal by value; only assertSame tells the
		// version's object from the statement's.
		context.setVersionName("Version1");

		assertSame(versionOptions, context.getContextOptions());
	}
}
