package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A view built with SWT in a parent composite: its panel (a composite filling the parent unless
 * the view says otherwise), then its content in the panel. Views whose content waits for their
 * data build it again from their peer, the panel.
 */
public abstract class AbstractSWTView extends AbstractView
{
	public AbstractSWTView(Object parent, Context context)
	{
		super(parent, context);
	}

	public AbstractSWTView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
	}

	public Object buildUI(Object parent)
	{
		super.buildUI(parent);
		Composite panel = buildPanel((Composite) parent);
		buildContent(panel);
		return panel;
	}

	/**
	 * The composite the view's content is built in.
	 */
	protected Composite buildPanel(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new FillLayout());
		return panel;
	}

	/**
	 * Builds the view's content in its panel.
	 */
	public abstract void buildContent(Composite panel);
}
