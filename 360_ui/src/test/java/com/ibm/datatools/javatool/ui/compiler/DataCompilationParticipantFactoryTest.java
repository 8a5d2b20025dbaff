package com.ibm.datatools.javatool.ui.compiler;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.jdt.core.compiler.CompilationParticipant;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The data access compilation participant is made through its factory: the participant itself where its classes
 * load, else (the code tools' core refused at its licence check) one that takes part in no project, which JDT keeps.
 */
class DataCompilationParticipantFactoryTest {

	@Test
	void aParticipantWhoseClassesDoNotLoadTakesPartInNoProject() throws Exception {
		Element participant = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/resources/plugin.xml")).getElementsByTagName("compilationParticipant").item(0); //$NON-NLS-1$ //$NON-NLS-2$
		String[] classAndData = participant.getAttribute("class").split(":"); //$NON-NLS-1$ //$NON-NLS-2$
		Object factory = Class.forName(classAndData[0]).getDeclaredConstructor().newInstance();
		((IExecutableExtension) factory).setInitializationData(null, "class", classAndData[1]); //$NON-NLS-1$
		assertInstanceOf(DataUICompilationParticipant.class, ((IExecutableExtensionFactory) factory).create());
		((IExecutableExtension) factory).setInitializationData(null, "class", "com.ibm.datatools.javatool.core.compiler.Refused"); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(((CompilationParticipant) ((IExecutableExtensionFactory) factory).create()).isActive(null));
	}
}
