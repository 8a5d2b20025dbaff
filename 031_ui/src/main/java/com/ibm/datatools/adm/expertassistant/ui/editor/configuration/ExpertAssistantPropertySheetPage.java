package com.ibm.datatools.adm.expertassistant.ui.editor.configuration;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tabbed property page that also carries the editor input it was created for. The input may be
 * null.
 */
public class ExpertAssistantPropertySheetPage extends TabbedPropertySheetPage
{
	IEditorInput input = null;

	public ExpertAssistantPropertySheetPage(
			ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor,
			IEditorInput input)
	{
		super(tabbedPropertySheetPageContributor);
		this.input = input;
	}
	
	public IEditorInput getInput()
	{
		return input;
	}


}
