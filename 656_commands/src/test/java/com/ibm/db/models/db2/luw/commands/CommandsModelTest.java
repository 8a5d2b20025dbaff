/*
 * Exercises the commands model through its singleton factory, its type switch and XMI save and
 * load. One test creates an object for each concrete class in the package. Another checks
 * parameter lookup by enum name and which switch case handles an object. The third checks that
 * containment moves a child between parents and that a saved import reloads with its columns. The
 * tests share no state; each builds its own objects.
 */
package com.ibm.db.models.db2.luw.commands;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.db2.luw.commands.util.CommandsSwitch;

class CommandsModelTest {

	@Test
	void factoryCreatesEachConcreteCommand() {
		for (EClassifier c : CommandsPackage.eINSTANCE.getEClassifiers()) {
			// Abstract classes are skipped because the factory rejects them, as the assertion on
			// LUW_COMMAND below shows.
			if (c instanceof EClass && !((EClass) c).isAbstract()) {
				EObject o = CommandsFactory.eINSTANCE.create((EClass) c);
				assertSame(c, o.eClass());
			}
		}
		assertThrows(IllegalArgumentException.class,
				() -> CommandsFactory.eINSTANCE.create(CommandsPackage.Literals.LUW_COMMAND));
		// assertSame holds because createFromString resolves the string to the shared enum literal
		// instead of building a new object.
		assertSame(LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL, CommandsFactory.eINSTANCE
				.createFromString(CommandsPackage.Literals.LUW_DB2_LOAD_COMMAND_PARM_NAME_ENUM, "NON_RECOVERABLE"));
	}

	@Test
	void loadFindsItsParameterByNameAndTheSwitchPicksTheCommandsCase() {
		LuwDB2LoadCommand load = CommandsFactory.eINSTANCE.createLuwDB2LoadCommand();
		load.setSQL("LOAD FROM T.DEL OF DEL INSERT INTO S.T NONRECOVERABLE");
		assertEquals(load.getSQL(), load.getCommand());
		// The NONRECOVERABLE word in the SQL text is not turned into a parameter, so lookup finds
		// nothing until one is added.
		assertNull(load.getCommandParm(LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL));
		LuwDB2LoadCommandParm parm = CommandsFactory.eINSTANCE.createLuwDB2LoadCommandParm();
		parm.setParmName(LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL);
		load.getCommandParms().add(parm);
		assertSame(parm, load.getCommandParm(LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL));

		CommandsSwitch<String> sw = new CommandsSwitch<String>() {
			@Override
			public String caseLuwDB2LoadCommand(LuwDB2LoadCommand object) {
				return "load";
			}

			@Override
			public String caseLuwCommand(LuwCommand object) {
				return "command";
			}
		};
		// The switch tries the most specific case first, so a load command reaches
		// caseLuwDB2LoadCommand before caseLuwCommand.
		assertEquals("load", sw.doSwitch(load));
		// A runstats command has no case of its own here, so it falls back to its supertype's case
		// and yields "command".
		assertEquals("command", sw.doSwitch(CommandsFactory.eINSTANCE.createLuwRunstatsCommand()));
		// A TwoPartName is not a command, so no overridden case matches and the switch's default
		// null comes back.
		assertNull(sw.doSwitch(CommandsFactory.eINSTANCE.createTwoPartName()));
	}

	@Test
	void importCommandKeepsItsColumnsThroughXmi(@TempDir Path dir) throws Exception {
		LuwImportCommand imp = CommandsFactory.eINSTANCE.createLuwImportCommand();
		imp.setSQL("IMPORT FROM F.IXF OF IXF INSERT INTO S1.T1");
		LuwImportInsertColumns cols = CommandsFactory.eINSTANCE.createLuwImportInsertColumns();
		TwoPartName name = CommandsFactory.eINSTANCE.createTwoPartName();
		name.setSchema("S1");
		name.setName("T1");
		cols.setTable(name);
		imp.getInsertColumns().add(cols);
		assertSame(cols, name.eContainer());
		assertSame(imp, cols.eContainer());

		// a second import takes the columns over: containment moves them
		LuwImportCommand other = CommandsFactory.eINSTANCE.createLuwImportCommand();
		// Adding to another container detaches the columns from the first one, which the next
		// assertion checks.
		other.getInsertColumns().add(cols);
		assertTrue(imp.getInsertColumns().isEmpty());
		imp.getInsertColumns().add(cols);

		ResourceSet rs = new ResourceSetImpl();
		// The wildcard key maps every file extension to the XMI factory, so createResource gives
		// an XMI resource for "import.xmi".
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "import.xmi").getAbsolutePath());
		Resource out = rs.createResource(uri);
		out.getContents().add(imp);
		out.save(null);

		// A fresh resource set forces a real read from the file rather than returning the resource
		// already held by rs.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource in = rs2.getResource(uri, true);
		LuwImportCommand loaded = (LuwImportCommand) in.getContents().get(0);
		assertEquals(imp.getCommand(), loaded.getCommand());
		TwoPartName loadedName = ((LuwImportInsertColumns) loaded.getInsertColumns().get(0)).getTable();
		assertEquals("S1", loadedName.getSchema());
		assertEquals("T1", loadedName.getName());
	}
}
