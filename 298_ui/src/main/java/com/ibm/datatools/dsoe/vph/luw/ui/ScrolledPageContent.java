package com.ibm.datatools.dsoe.vph.luw.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.SharedScrolledComposite;

/**
 * The scrolled page of the optimization hint dialogs: their expandable sections are laid out in its
 * body, and it reflows (inherited) when a section is expanded or collapsed.
 */
public class ScrolledPageContent extends SharedScrolledComposite {

	private FormToolkit toolkit;

	public ScrolledPageContent(Composite parent) {
		super(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		setFont(parent.getFont());
		setExpandHorizontal(true);
		setExpandVertical(true);
		Composite body = new Composite(this, SWT.NONE);
		body.setFont(parent.getFont());
		setContent(body);
		addDisposeListener(e -> {
			if (toolkit != null)
				toolkit.dispose();
		});
	}

	/** The composite the sections go in. */
	public Composite getBody() {
		return (Composite) getContent();
	}

	/**
	 * Makes the page aware of a section: a control of it that gets the focus is scrolled into
	 * view.
	 */
	public void adaptChild(Control childControl) {
		if (toolkit == null)
			toolkit = new FormToolkit(getDisplay());
		toolkit.adapt(childControl, true, true);
	}
}
