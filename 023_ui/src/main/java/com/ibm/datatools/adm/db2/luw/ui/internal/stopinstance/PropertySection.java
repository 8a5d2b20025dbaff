/*
 * Task-assistant section for stopping an instance, bound to a NullWorkbenchPart that carries
 * CONTRIBUTOR_ID. The constructor sets the part and the create flag before building the client
 * area.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

 public class PropertySection extends AbstractPropertySection {
		public PropertySection(TaskAssistantPage page, Composite parent,
				IEditorInput input) {
			super(page, parent, input);
			// The part is assigned before createClient so that the client is built against this
			// contributor id.
			part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
	        // The create flag comes from whether the task assistant's editor input is new.
	        create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
			createClient(getSection(),page.getToolkit(),input);
			
		}
		public static String copyright() {
			return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
		}
		public static final String CONTRIBUTOR_ID = "com.ibm.datatools.instance.stopinstance"; //$NON-NLS-1$
	}
