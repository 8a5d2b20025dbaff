/*
 * Adds the SQLJ builders to the project's build spec when the nature is configured and takes them
 * out again when it is deconfigured; the workspace hands the nature its project through setProject
 * before calling either method.
 */
package com.ibm.datatools.sqlj.core;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

/**
 * The SQLJ nature (com.ibm.datatools.sqlj.core.sqljnature) that the SQLJ tools give a Java
 * project: it runs the SQLJ translate builder before the project's other builders and the SQLJ
 * post-process builder after them.
 */
public class SQLJNature implements IProjectNature {

	public static final String POST_PROCESS_BUILDER_ID = SQLJCorePlugin.PLUGIN_ID + ".sqljpostprocessbuilder"; //$NON-NLS-1$

	private IProject project;

	public void configure() throws CoreException {
		IProjectDescription description = project.getDescription();
		ICommand[] commands = description.getBuildSpec();
		// The post-process builder alone is taken as proof that the nature is already configured,
		// so configuring twice adds no second pair of builders.
		for (ICommand command : commands) {
			if (POST_PROCESS_BUILDER_ID.equals(command.getBuilderName())) {
				return;
			}
		}
		// The array is two longer and the old commands are shifted by one. For example, two
		// existing builders give four slots: translate at 0, the originals at 1 and 2,
		// post-process at 3.
		ICommand[] newCommands = new ICommand[commands.length + 2];
		System.arraycopy(commands, 0, newCommands, 1, commands.length);
		newCommands[0] = description.newCommand();
		newCommands[0].setBuilderName(SQLJCorePlugin.TRANSLATE_SQLJBUILDER_ID);
		newCommands[commands.length + 1] = description.newCommand();
		newCommands[commands.length + 1].setBuilderName(POST_PROCESS_BUILDER_ID);
		description.setBuildSpec(newCommands);
		// The changed build spec takes effect only once the description is set back on the
		// project.
		project.setDescription(description, null);
	}

	public void deconfigure() throws CoreException {
		IProjectDescription description = project.getDescription();
		java.util.List<ICommand> kept = new java.util.ArrayList<ICommand>();
		for (ICommand command : description.getBuildSpec()) {
			// Drops every command of either SQLJ builder, duplicates included; all other builders
			// keep their order.
			if (!POST_PROCESS_BUILDER_ID.equals(command.getBuilderName()) && !SQLJCorePlugin.TRANSLATE_SQLJBUILDER_ID.equals(command.getBuilderName())) {
				kept.add(command);
			}
		}
		description.setBuildSpec(kept.toArray(new ICommand[kept.size()]));
		project.setDescription(description, null);
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
