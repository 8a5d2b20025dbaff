package com.ibm.datatools.adm.expertassistant.ui.editor.configuration;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tabbed property page that also carries the editor input it was created for. The input may be
 * null.
 */
public class ExpertAssistantPropertySheetPage extends TabbedPropertySheetPage
{
	IEditorInput input = null;
	private final ITabbedPropertySheetPageContributor contributor;

	public ExpertAssistantPropertySheetPage(
			ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor,
			IEditorInput input)
	{
		super(tabbedPropertySheetPageContributor);
		this.contributor = tabbedPropertySheetPageContributor;
		this.input = input;
	}
	
	public IEditorInput getInput()
	{
		return input;
	}

	/** The editor the page was made for (its contributor), null when the contributor is no editor. */
	public IEditorPart getEditor()
	{
		return contributor instanceof IEditorPart ? (IEditorPart) contributor : null;
	}

	/** Shows the command's current state on the current tab (a section that changes the command asks for it). */
	public void update()
	{
		refresh();
	}


}
