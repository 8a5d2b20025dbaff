package com.ibm.datatools.diagram.er.layout.ilog.forwardmigration;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.internal.core.resource.DataModelResource;

/**
 * A model of the current version needs no layout migration: it runs the migration where the diagram core is refused
 * (at its licence check), whose classes can't be loaded.
 */
class DiagramLayoutForwardMigrationWithoutDiagramCoreTest {

	@Test
	void aModelOfTheCurrentVersionNeedsNoDiagramCore() throws Exception {
		postLoadWithoutDiagramCore("<?dataModel version=\"" + ModelVersion.CURRENT_VERSION.getURIString() + "\"?>"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A model older than version marks is migrated: its diagrams keep their layouts where the diagram core is refused. */
	@Test
	void aModelWithNoVersionMarkLoadsWithoutTheDiagramCore() throws Exception {
		postLoadWithoutDiagramCore(""); //$NON-NLS-1$
	}

	private void postLoadWithoutDiagramCore(String versionMark) throws Exception {
		SQLSchemaPackage.eINSTANCE.getDatabase();
		DataModelResource model = new DataModelResource(URI.createURI("memory:/Model.dbm")); //$NON-NLS-1$
		model.load(new ByteArrayInputStream(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + versionMark //$NON-NLS-1$
				+ "<SQLSchema:Database xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"" //$NON-NLS-1$
				+ " xmlns:SQLSchema=\"http:///org/eclipse/datatools/modelbase/sql/schema.ecore\" name=\"D\"/>").getBytes()), null); //$NON-NLS-1$
		String migration = DiagramLayoutForwardMigration.class.getName();
		ClassLoader withoutDiagramCore = new ClassLoader(getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.startsWith("com.ibm.datatools.diagram.core.") || name.startsWith("com.ibm.datatools.diagram.internal.core.")) //$NON-NLS-1$ //$NON-NLS-2$
					throw new ClassNotFoundException(name);
				if (!name.startsWith(migration))
					return super.loadClass(name, resolve);
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) { //$NON-NLS-1$
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (java.io.IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		Object handler = withoutDiagramCore.loadClass(migration).getConstructor().newInstance();
		handler.getClass().getMethod("postLoad", XMLResource.class).invoke(handler, model); //$NON-NLS-1$
	}
}
