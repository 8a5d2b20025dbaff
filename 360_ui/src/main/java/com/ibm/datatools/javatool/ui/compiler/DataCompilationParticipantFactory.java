package com.ibm.datatools.javatool.ui.compiler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.compiler.CompilationParticipant;

import com.ibm.datatools.javatool.ui.DataUIPlugin;

/**
 * Makes the data access compilation participant its registration names after the colon. Its classes load only where
 * the code tools' core is usable: where the core's start is refused (its licence check), none of them load, and JDT,
 * which keeps a participant it could not make, would try again on every build. A participant that takes part in no
 * project is made then, so the refusal is met once.
 */
public class DataCompilationParticipantFactory implements IExecutableExtensionFactory, IExecutableExtension {

	private String participantClass;

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		participantClass = (String) data;
	}

	public Object create() throws CoreException {
		try {
			return Class.forName(participantClass).getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException | LinkageError e) {
			return new CompilationParticipant() {
			};
		} catch (ReflectiveOperationException e) {
			throw new CoreException(new Status(IStatus.ERROR, DataUIPlugin.PLUGIN_ID, e.toString(), e));
		}
	}
}
