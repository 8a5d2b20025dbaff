/*
 * Lays out the configuration editor's form page in a fixed order: description text, a wrapping
 * label, the connection information section, then the property, DDL and messages sections. The DDL
 * section is refreshed and expanded only when the task assistant has a single tab, or when the tab
 * count cannot be read.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.common.ui.sections.ConnectionInformationSection;
import com.ibm.datatools.adm.ui.internal.editor.DDLSection;
import com.ibm.datatools.adm.ui.internal.editor.MessagesSection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.ITabItem;

public class ConfigureTaskAssistantPage extends TaskAssistantPage {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor " + "5724-X85 "
				+ "\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	public ConfigureTaskAssistantPage(TaskAssistant editor, Composite parent,
			String title) {
		super(editor, parent, title);
	}

	protected void fillBody(Composite body, FormToolkit toolkit, IEditorInput input) 
	{
		updateBody(body);	
		// Creates the form text that serves as the editor's description area.
		editorDescription = toolkit.createFormText(body, true);


		Label generalLabel = toolkit
				.createLabel(body, "", SWT.WRAP);
		
		GridData generalData  = new GridData();
		generalData.horizontalAlignment = GridData.FILL; 
		generalData.grabExcessHorizontalSpace = true;
		// A width hint of 1 with horizontal fill lets the wrapping label take the available width
		// instead of sizing itself to its text.
		generalData.widthHint = 1;
		generalLabel.setLayoutData(generalData);
			
		toolkit.createLabel(body, "");
		
		addPart(new ConnectionInformationSection(this, (ConnectionProfile)(((TaskAssistantInput) input).getCp())));
	    toolkit.createLabel(body, "");
	    
		// The property section must be created before the messages section, which reads its
		// utility type.
		addPart(propertySection = new PropertySection(this, body, input));
		addPart(ddlSection = new DDLSection(this, body, input));
		addPart(messagesSection = new MessagesSection(this, body, input,
				propertySection.getTheUtilType()));
		

		// Stays true when the input is not a TaskAssistantInput or the tab list is null, so the
		// DDL is refreshed in those cases too.
		boolean hasOnlyOneTab = true;
		if (input instanceof TaskAssistantInput) {
			TaskAssistant ta = ((TaskAssistantInput) input).getTa();
			ITabItem[] tabs = ta.getTabList();
			if (tabs != null) {
				hasOnlyOneTab = (tabs.length == 1);
			}
		}
		
		// With more than one tab, the DDL is neither refreshed nor expanded here.
		if (hasOnlyOneTab)
		{
			((DDLSection) ddlSection).refreshDDL();
		}
		((DDLSection) ddlSection).getSection().setExpanded(hasOnlyOneTab);

	}

}
