package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.project.IContext;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

/**
 * Base of the advisor detail panels (statistics, index, access path and query advice): a panel
 * built in a root composite of the view showing it, given the advice to show as its input, in the
 * tuning context of the statement.
 */
public abstract class DetailPanel
{
	/**
	 * The view the panel is shown in (null when the panel is built for a context only).
	 */
	protected ViewPart view;

	protected IContext context;

	/**
	 * The composite the panel's controls are built in.
	 */
	protected Composite panelRoot;

	/**
	 * The panel's main form (its tool bar holds the panel's actions).
	 */
	protected ScrolledForm form;

	public DetailPanel(ViewPart view)
	{
		this.view = view;
	}

	public DetailPanel()
	{
	}

	/**
	 * The composite the panel's controls are built in (null before the panel is created).
	 */
	public Composite getPanelRoot()
	{
		return panelRoot;
	}

	/**
	 * Gives the control the help of the context id.
	 */
	protected void setHelp(org.eclipse.swt.widgets.Control control, String contextId)
	{
		org.eclipse.ui.PlatformUI.getWorkbench().getHelpSystem().setHelp(control, contextId);
	}

	/**
	 * Builds the panel in root and returns its top composite; a panel built by its own means (its
	 * parts given their composite) only takes root as its panel root.
	 */
	public Composite createPanel(Composite root)
	{
		panelRoot = root;
		return root;
	}

	public ViewPart getParentView()
	{
		return view;
	}

	/**
	 * Shows the given advice; a panel without input keeps what it shows.
	 */
	public void setInput(Object input)
	{
	}

	/**
	 * Whether the panel is built again when its input changes; not unless it says so.
	 */
	public boolean needRefresh()
	{
		return false;
	}

	/**
	 * Whether the panel is cleared when its input changes; not unless it says so.
	 */
	public boolean needReset()
	{
		return false;
	}

	/**
	 * Enables or disables what the panel lets the user run.
	 */
	public void setStatus(boolean status)
	{
	}
}
