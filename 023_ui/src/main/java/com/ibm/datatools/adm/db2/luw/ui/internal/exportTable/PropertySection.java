/*
 * Property section of the export-table task assistant. The constructor hands the page, parent and
 * input to the superclass, then sets the inherited part and create fields. It builds the section's
 * client area last, after both of those fields are set.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.exportTable;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;

public class PropertySection extends AbstractPropertySection{
	
	/**
     * The <code>PropertySection</code> is the property section of the
     * Export Table Task Assistant.
     */

	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.table.export";
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " +
				        "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
				        "US Government Users Restricted Rights - Use, duplication or " +
				        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$					        
	}
	 
	public PropertySection(final TaskAssistantPage page, final Composite parent, final IEditorInput input) {
			super(page, parent, input);
			// Sets the part to a NullWorkbenchPart keyed by this section's contributor id.
			part = new NullWorkbenchPart(null, CONTRIBUTOR_ID );		    
		    // The new-or-existing flag comes from the task assistant's own editor input, not from
		    // the input parameter.
		    create = ((TaskAssistantInput)page.getTaskAssistant().getEditorInput()).isNew();
		    createClient(getSection(), page.getToolkit(),input);
	}
	
	
}
