package com.ibm.datatools.adm.ui.internal.editor;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;

/**
 * The base class of all Form sections that are typically used by the TaskAssistant.
 */
public abstract class AbstractFormSection extends SectionPart {

	/**
	 * Space between section vertical parts (within a section).
	 */
	static final int CLIENT_VSPACING = 4;
	
	private AbstractFormPage page;
	
	public static String copyright(){
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	}
	
	/**
	 * Return the managed form page.
	 * 
	 * @return
	 */
	public AbstractFormPage getPage() {
		return page;
	}

	/**
	 * Construct a new form with the appropriate page, parent, style, and title bar.
	 * This is a generic way to construct the form.
	 * @param page
	 * @param parent
	 * @param style
	 * @param titleBar
	 */
	public AbstractFormSection(final AbstractFormPage page, Composite parent, int style, boolean titleBar) {
		// When titleBar is true, TITLE_BAR is ORed into the caller's style; otherwise the style is
		// passed on unchanged.
		super(parent, page.getToolkit(),
				titleBar ? (ExpandableComposite.TITLE_BAR | style) : style);
		this.page = page;
		// initialize registers this part with the page, so the page's refresh and dispose reach
		// it.
		initialize(page);
		getSection().clientVerticalSpacing = CLIENT_VSPACING;
		// The "part" key lets code that holds only the Section widget find this part.
		getSection().setData("part", this); //$NON-NLS-1$
		getSection().addExpansionListener(new ExpansionAdapter() {

			/*
			 * @see org.eclipse.ui.forms.events.IExpansionListener#expansionStateChanged(org.eclipse.ui.forms.events.ExpansionEvent)
			 */
			public void expansionStateChanged(ExpansionEvent e) {
				// The whole form is reflowed so other sections move when this one expands or
				// collapses.
				page.getForm().reflow(true);
			}
		});
	}
	
	/**
	 * Does the action.
	 * 
	 * @param actionId input action
	 * @return boolean true if the action was performed
	 */
	public boolean doGlobalAction(String actionId) {		
		// Subclasses override this to handle global actions; returning false means not handled.
		return false;
	}
	
	/** Just does nothing */
	public void fireSaveNeeded() {
	}
	
	/** Just returns false*/
	public boolean canPaste(Clipboard clipboard) {
		return false;
	}
	
	/**
	 * Cancel the editing of this section.
	 * 
	 */
	public void cancelEdit() {
		// Cancelling reloads the section through the base refresh and drops unsaved edits.
		super.refresh();
	}	
}
