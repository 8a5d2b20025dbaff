package com.ibm.datatools.dsoe.workflow.ui.api;

/**
 * Base of the tuning function views of the workflow editor. The editor's main panel makes each
 * registered view from its class name, then gives it the id, name and help id of its registration
 * and the editor's context before the view creates its control.
 */
public abstract class AbstractTuningFunctionView implements ITuningFunctionView
{
	private String id;

	private String name;

	private String contextHelpId;

	private IContext runtimeContext;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getContextHelpId()
	{
		return contextHelpId;
	}

	public void setContextHelpId(String contextHelpId)
	{
		this.contextHelpId = contextHelpId;
	}

	/**
	 * The context of the workflow editor showing this view: its connection, project, statement or
	 * workload and advisor status.
	 */
	public IContext getRuntimeContext()
	{
		return runtimeContext;
	}

	public void setRuntimeContext(IContext runtimeContext)
	{
		this.runtimeContext = runtimeContext;
	}
}
