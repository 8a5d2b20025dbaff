package com.ibm.datatools.schema.manager.server.extensions.editor;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * The base of the sections of a database object editor's form page: a section part of the page (refreshed and
 * disposed with it) whose expanding or collapsing lays the page out again.
 */
public abstract class AbstractFormSection extends SectionPart {

	private final AbstractFormPage page;

	/**
	 * @param titleBar whether the section has a title bar (added to the given style)
	 */
	public AbstractFormSection(final AbstractFormPage page, Composite parent, int style, boolean titleBar) {
		super(parent, page.getToolkit(), titleBar ? (ExpandableComposite.TITLE_BAR | style) : style);
		this.page = page;
		initialize(page);
		getSection().addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				page.getForm().reflow(true);
			}
		});
	}

	public AbstractFormPage getPage() {
		return page;
	}
}
