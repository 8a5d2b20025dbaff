/*
 * Base for the routine editor's form sections. The constructor builds a SectionPart with the
 * page's form toolkit, registers it with the page's managed form, sets the client's vertical
 * spacing and stores the part on the section widget under the key "part". This constructor does
 * not call createClient, so each subclass calls it from its own constructor, and may then call
 * addHelpIcon. The edit hooks do nothing by default: no global action is handled, nothing can be
 * pasted, and cancelling an edit only refreshes the section.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Abstract section used in the routines editor.  
 */

public abstract class AbstractSectionPart extends SectionPart {

	private static final String HELP_ICON = "help";
	/**
	 * Pixel gap placed between the section title and its client.
	 */
	public static final int CLIENT_VSPACING = 4;
	private AbstractFormPage page;
	
	/**
	 * Subclasses fill the section here and call it themselves after super.
	 */
	protected abstract void createClient(Section section, FormToolkit toolkit);
	
	private void displayHelpResource(String resource) {
		
		PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(resource);
	}
	
	/**
	 * Puts a help image link in the section's title area; clicking it opens helpLocation in the
	 * workbench help system. It needs the page field, which the constructor sets first.
	 */
	protected void addHelpIcon(final String helpLocation) {
		
		ImageHyperlink info = new ImageHyperlink(getSection(), SWT.NULL);
		page.getManagedForm().getToolkit().adapt(info, true, true);
		info.setImage(RoutinesPlugin.getDefault().getImage(HELP_ICON));
		info.setBackground(null);
		info.addHyperlinkListener(new HyperlinkAdapter() {
			
			public void linkActivated(HyperlinkEvent e) {
				displayHelpResource(helpLocation);
			}			
		});
		getSection().setTextClient(info);
	}
	
	public AbstractFormPage getPage() {
		return page;
	}

	public AbstractSectionPart(AbstractFormPage page, Composite parent, int style, boolean titleBar) {
		// TITLE_BAR is OR-ed into the caller's style only when titleBar is true.
		super(parent, page.getManagedForm().getToolkit(), (titleBar ? Section.TITLE_BAR : 0) 
				|  style);
		this.page = page;
		initialize(page.getManagedForm());
		getSection().clientVerticalSpacing = CLIENT_VSPACING;
		// Lets code that only holds the Section widget find its part.
		getSection().setData("part", this);
	}
	
	public boolean doGlobalAction(String actionId) {
		
		return false;
	}

	public void fireSaveNeeded() {
		
	}

	public boolean canPaste(Clipboard clipBoard) {
		
		return false;
	}

	/**
	 * Discards pending edits by refreshing the section from its model.
	 */
	public void cancelEdit() {
		
		super.refresh();
	}
}
