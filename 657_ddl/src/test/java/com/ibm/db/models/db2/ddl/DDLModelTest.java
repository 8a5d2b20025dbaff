/*
 * Tests for the DDL model: the factories of three packages, the switch classes, containment and a
 * derived parameter count, and an XMI save and reload of a PL/SQL package. Each test builds
 * objects through the singleton factories. The XMI test saves through one resource set and loads
 * through another, so the reload reads the file and not the resource already in memory.
 */
package com.ibm.db.models.db2.ddl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.db2.ddl.luw.DDLLUWFactory;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwArgumentOptionElement;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateServerStatement;
import com.ibm.db.models.db2.ddl.luw.LuwCreateTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwDropTableStatement;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoProcedure;
import com.ibm.db.models.db2.ddl.luw.LuwParamElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdFactory;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.ddl.luw.commands.util.DDLLUWCmdSwitch;
import com.ibm.db.models.db2.ddl.luw.util.DDLLUWSwitch;

class DDLModelTest {

	@Test
	void factoriesCreateEachConcreteStatement() {
		// Each concrete EClass in the three packages must come back from its own package's factory
		// as an object whose eClass() is that same classifier, so a create switch case that builds
		// the wrong class fails here.
		for (EPackage p : new EPackage[] { DDLPackage.eINSTANCE, DDLLUWPackage.eINSTANCE, DDLLUWCmdPackage.eINSTANCE }) {
			for (EClassifier c : p.getEClassifiers()) {
				if (c instanceof EClass && !((EClass) c).isAbstract()) {
					assertSame(c, p.getEFactoryInstance().create((EClass) c).eClass());
				}
			}
		}
		// The abstract CREATE_STATEMENT cannot be instantiated, and the test expects "BOTH" to be
		// rejected as a literal of OPTION_TYPE_ENUMERATION; both must raise
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> DDLFactory.eINSTANCE.create(DDLPackage.Literals.CREATE_STATEMENT));
		assertThrows(IllegalArgumentException.class,
				() -> DDLFactory.eINSTANCE.createFromString(DDLPackage.Literals.OPTION_TYPE_ENUMERATION, "BOTH"));
	}

	@Test
	void switchesFallBackToTheStatementKind() {
		// Only one concrete case and one supertype case are overridden, so each assertion below
		// shows which case doSwitch reaches.
		DDLLUWSwitch<String> luw = new DDLLUWSwitch<String>() {
			@Override
			public String caseLuwCreateTableStatement(LuwCreateTableStatement object) {
				return "table";
			}

			@Override
			public String caseCreateStatement(CreateStatement object) {
				return "create";
			}
		};
		// The exact class case is chosen before any supertype case.
		assertEquals("table", luw.doSwitch(DDLLUWFactory.eINSTANCE.createLuwCreateTableStatement()));
		LuwCreateServerStatement server = DDLLUWFactory.eINSTANCE.createLuwCreateServerStatement();
		// The server statement has no override of its own, so doSwitch walks its supertypes and
		// the test expects it to end in caseCreateStatement.
		assertEquals("create", luw.doSwitch(server));
		// A drop table statement matches neither override, so the default result, null, comes
		// back.
		assertNull(luw.doSwitch(DDLLUWFactory.eINSTANCE.createLuwDropTableStatement()));

		DDLLUWCmdSwitch<String> cmd = new DDLLUWCmdSwitch<String>() {
			@Override
			public String caseDropStatement(DropStatement object) {
				return "drop";
			}
		};
		// A statement from the commands package reaches caseDropStatement, a case for a type
		// outside that package.
		assertEquals("drop", cmd.doSwitch(DDLLUWCmdFactory.eINSTANCE.createLuwDropDatabaseStatement()));
		assertNull(cmd.doSwitch(DDLLUWCmdFactory.eINSTANCE.createLuwCreateDatabaseStatement()));
	}

	@Test
	void namesBelongToOneStatementAndParametersAreCounted() {
		LuwTwoPartNameElement name = DDLLUWFactory.eINSTANCE.createLuwTwoPartNameElement();
		LuwDropTableStatement drop = DDLLUWFactory.eINSTANCE.createLuwDropTableStatement();
		// The name is a containment value, so giving it to the create statement below takes it
		// away from the drop statement, which the two assertions check.
		drop.setTableName(name);
		LuwCreateTableStatement create = DDLLUWFactory.eINSTANCE.createLuwCreateTableStatement();
		create.setTableName(name);
		assertSame(create, name.eContainer());
		assertNull(drop.getTableName());

		LuwCreateProcedureStatement proc = DDLLUWFactory.eINSTANCE.createLuwCreateProcedureStatement();
		// The count starts at 0 and counts both element kinds added to args, giving 2.
		assertEquals(0, proc.getNumParam());
		proc.getArgs().add(DDLLUWFactory.eINSTANCE.createLuwParamElement());
		proc.getArgs().add(DDLLUWFactory.eINSTANCE.createLuwArgumentOptionElement());
		assertEquals(2, proc.getNumParam());
	}

	@Test
	void packageWithPrototypesAndSourceInfoSurvivesXmi(@TempDir Path dir) throws Exception {
		LuwCreatePLSQLPackageStatement pkg = DDLLUWFactory.eINSTANCE.createLuwCreatePLSQLPackageStatement();
		pkg.setSQL("CREATE PACKAGE S1.P1 AS PROCEDURE PR1(A IN NUMBER); END");
		LuwTwoPartNameElement pkgName = DDLLUWFactory.eINSTANCE.createLuwTwoPartNameElement();
		pkgName.setSchema("S1");
		pkgName.setName("P1");
		SQLSourceInfo info = DDLFactory.eINSTANCE.createSQLSourceInfo();
		// Only the start offset, 15, is checked after the reload.
		info.setSpanStartOffset(15);
		info.setSpanEndOffset(20);
		info.setLineNumberStart(1);
		pkgName.setSqlSourceInfo(info);
		pkg.setPkgName(pkgName);
		LuwPLSQLPackageProtoProcedure proto = DDLLUWFactory.eINSTANCE.createLuwPLSQLPackageProtoProcedure();
		LuwCreateProcedureStatement proc = DDLLUWFactory.eINSTANCE.createLuwCreateProcedureStatement();
		LuwArgumentOptionElement arg = DDLLUWFactory.eINSTANCE.createLuwArgumentOptionElement();
		arg.setName("A");
		arg.setOption(OptionTypeEnumeration.IN_LITERAL);
		proc.getArgs().add(arg);
		proto.setProcedureStmt(proc);
		pkg.getPrototypeList().add(proto);

		// The file sits in the JUnit temporary directory, so no state is left between runs.
		URI uri = URI.createFileURI(new File(dir.toFile(), "package.xmi").getAbsolutePath());
		Resource out = resourceSet().createResource(uri);
		out.getContents().add(pkg);
		out.save(null);

		// A new resource set is used, so the package is rebuilt from the saved file.
		LuwCreatePLSQLPackageStatement loaded = (LuwCreatePLSQLPackageStatement) resourceSet().getResource(uri, true)
				.getContents().get(0);
		assertEquals(pkg.getSQL(), loaded.getSQL());
		assertEquals("S1", loaded.getPkgName().getSchema());
		assertEquals(15, loaded.getPkgName().getSqlSourceInfo().getSpanStartOffset());
		EObject loadedArg = (EObject) ((LuwPLSQLPackageProtoProcedure) loaded.getPrototypeList().get(0)).getProcedureStmt()
				.getArgs().get(0);
		assertSame(OptionTypeEnumeration.IN_LITERAL, ((LuwArgumentOptionElement) loadedArg).getOption());
		// The argument must come back as its own element type, not as a plain parameter element.
		assertFalse(loadedArg instanceof LuwParamElement);
	}

	/**
	 * Each call gives a new set that maps every file extension ("*") to the XMI factory, so the
	 * ".xmi" path is read and written as XMI.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return rs;
	}
}
