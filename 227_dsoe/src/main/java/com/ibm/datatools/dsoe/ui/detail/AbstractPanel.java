package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.project.IContext;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Base of the parts of the advisor panels (existing and customized index lists, improvement
 * figures, what-if results): built with a form toolkit in a parent composite, in the tuning
 * context of the statement when they need one.
 */
public abstract class AbstractPanel
{
	protected Composite parent;

	protected FormToolkit toolkit;

	protected IContext context;

	public AbstractPanel(Composite parent, FormToolkit toolkit)
	{
		this(parent, toolkit, null);
	}

	public AbstractPanel(Composite parent, FormToolkit toolkit, IContext context)
	{
		this.parent = parent;
		this.toolkit = toolkit;
		this.context = context;
	}

	/**
	 * Builds the part's controls in its parent.
	 */
	public void createPartControl()
	{
		createComposite();
	}

	/**
	 * Builds the part's controls in its parent; parts built as a whole override createPartControl
	 * instead.
	 */
	public void createComposite()
	{
	}
}
