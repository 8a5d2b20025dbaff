/*
 * A property section that creates a flat form composite. When it is hosted in an
 * ExpertAssistantPropertySheetPage, it nests an LUW97QuiesceOptionsPage built from the editor
 * input's command.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class LUW97QuiesceOptionsSection extends AbstractDMDetailsSection {	
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);

        // Other property sheet pages get an empty composite.
        if (tabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {
        	IEditorInput editorInput = ((ExpertAssistantPropertySheetPage) tabbedPropertySheetPage).getInput();
        	// The command is read as an LUWQuiesceCommand and then cast to LUW97FP2QuiesceCommand
        	// for the page. A command of another type throws ClassCastException.
        	LUWQuiesceCommand luwQuiesceCommand = (LUWQuiesceCommand) ((ExpertAssistantInput) editorInput).getAdminCommand();
        	addGUIElement(new LUW97QuiesceOptionsPage(composite, tabbedPropertySheetPage.getWidgetFactory(), (LUW97FP2QuiesceCommand) luwQuiesceCommand));
        }
	}
}
