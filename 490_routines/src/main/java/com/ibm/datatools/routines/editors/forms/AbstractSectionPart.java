/*
 * Base for form editor sections. The constructor builds the SWT Section through the page's
 * managed-form toolkit, adds a title bar when asked, registers the part with the managed form and
 * tags the Section with this part under the key "part". It does not call createClient; subclasses
 * call it from their own constructors. addHelpIcon needs the stored page, so it is only usable
 * once the constructor has run. The global action, save and paste hooks are defaults that report
 * nothing handled.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;

public abstract class AbstractSectionPart extends SectionPart {

	private static final String HELP_ICON = "help"; //$NON-NLS-1$
	/**
	 * Vertical gap in pixels between the section title and its client, applied in the constructor.
	 */
	public static final int CLIENT_VSPACING = 4;
	private AbstractFormPage page;

	protected abstract void createClient(Section section, FormToolkit toolkit);
	
	private void displayHelpResource(String resource)
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(resource);
	}
	/**
	 * Puts a help image link in the section's title area; activating it opens helpLocation in the
	 * workbench help system.
	 */
	protected void addHelpIcon(final String helpLocation) {
		ImageHyperlink info = new ImageHyperlink(getSection(), SWT.NONE);		
		// Adapts the link to the form's colors and lets it track focus and take keyboard input.
		page.getManagedForm().getToolkit().adapt(info, true, true);
		info.setImage(RoutinesPlugin.getDefault().getImage(HELP_ICON));
		// Passing null restores the default background in place of the one adapt applied.
		info.setBackground(null);

		info.setToolTipText(RoutinesMessages.EDITOR_ACTION_HELP);

		info.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				displayHelpResource(helpLocation);
			}
		});
						
		getSection().setTextClient(info);
	}

	/**
	 * @return the page
	 */
	public AbstractFormPage getPage()
	{
		return page;
	}

	public AbstractSectionPart(AbstractFormPage page, Composite parent, int style, boolean titleBar)
	{
		// With titleBar true, TITLE_BAR is ORed into style; for example, style TWISTIE becomes
		// TITLE_BAR | TWISTIE, and a style that already has TITLE_BAR is unchanged.
		super(
					parent,
					page.getManagedForm().getToolkit(),
					titleBar ? ExpandableComposite.TITLE_BAR | style : style);
		this.page = page;
		
		initialize(page.getManagedForm());
		getSection().clientVerticalSpacing = CLIENT_VSPACING;
		// Lets code that holds only the Section widget get back to this part.
		getSection().setData("part", this); //$NON-NLS-1$
	}
	
	public boolean doGlobalAction(String actionId)
	{
		// Default reply: the action is not handled here; subclasses override it to claim actions.
		return false;
	}
	
	public void fireSaveNeeded()
	{
	}

	public boolean canPaste(Clipboard clipboard) {
		return false;
	}

	/**
	 * Discards edits by reloading the section from the model through refresh.
	 */
	public void cancelEdit()
	{ 
		refresh();
	}
}
