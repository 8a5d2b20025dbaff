package com.ibm.datatools.dsws.tooling.commands;

import com.ibm.datatools.dsws.tooling.models.DSWSDataModel;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * One step of a data web service job (create projects, deploy, undeploy ...): it reads what it works on from the
 * job's shared data model, which earlier steps fill in.
 */
public abstract class DSWSCommand {

	protected DSWSDataModel model;

	private String name;

	private String description;

	public DSWSCommand() {
		model = new DSWSDataModel();
	}

	public abstract IStatus execute(IProgressMonitor monitor);

	public DSWSDataModel getModel() {
		return model;
	}

	public void setModel(DSWSDataModel model) {
		this.model = model;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
