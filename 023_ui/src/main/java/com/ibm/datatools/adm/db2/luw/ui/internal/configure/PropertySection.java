/*
 * Builds the configuration property section shown inside a task assistant page and links its
 * tabbed property sheet to the ConfigureInput editor input. The constructor sets up the part and
 * creation flag, casts the input, creates the client area and only then registers the tab
 * listener. Selecting a tab writes an editor type code into the shared ConfigureInput. After a
 * commit, a background thread polls the inherited job state once a second and asks the same input
 * to refresh its UI if the job succeeded.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.ui.internal.editor.AbstractPropertySection;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.adm.ui.internal.editor.configuration.NullWorkbenchPart;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.ITabDescriptor;
import org.eclipse.ui.views.properties.tabbed.ITabSelectionListener;

public class PropertySection extends AbstractPropertySection {

	public static String copyright(){return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}

	/**
	 * Passed to the NullWorkbenchPart as its contributor id in the constructor.
	 */
	public static final String CONTRIBUTOR_ID = "com.ibm.datatools.database.configure";//$NON-NLS-1$
	
	public static final String DATABASEPAGE_ID = "datatools.adm.db2.luw.ui.internal.properties.configure.DatabasePage";//$NON-NLS-1$
	
  // add the tab ids
  public static final String PERMEMBERPAGE_ID = "datatools.adm.db2.luw.ui.internal.properties.configure.Per-MemberParamPage";//$NON-NLS-1$
  
  public static final String INSTANCEPAGE_ID = "datatools.adm.db2.luw.ui.internal.properties.configure.InstancePage";//$NON-NLS-1$

	private ConfigureInput ci;

	public PropertySection(TaskAssistantPage parent, Composite topComposite, IEditorInput input) 
	{
		super(parent,topComposite,input);
		this.part = new NullWorkbenchPart(null, CONTRIBUTOR_ID);
		// The creation flag comes from the task assistant's own editor input, which must be a
		// TaskAssistantInput, not from the input argument.
		this.create = ((TaskAssistantInput) parent.getTaskAssistant().getEditorInput()).isNew();
		
		// The input must be a ConfigureInput or this cast throws; this one object is later updated
		// by both the tab listener and the refresh thread.
		ci = (ConfigureInput) input;
		createClient(getSection(), parent.getToolkit(),input);
		setupTabListener();
	}
	
	/**
	 * Add listener to propsheetpage so we know when a tab is clicked
	 */
	public void setupTabListener() {
		propertySheetPage.addTabSelectionListener(new ITabSelectionListener() {

			public void tabSelected(ITabDescriptor tabDescriptor) {

				// Ids are compared ignoring case; the instance tab and any unrecognised id fall
				// through to -2.
				if (tabDescriptor.getId().equalsIgnoreCase(DATABASEPAGE_ID)) {
					ci.setEditorType(-1);
				} else if (tabDescriptor.getId().equalsIgnoreCase(PERMEMBERPAGE_ID)) {
					ci.setEditorType(-6);
				} else {
					ci.setEditorType(-2);
				}
			}
		});
	}

	/**
	 * Starts a Thread that waits for the Apply job to finish and then refreshes the editor
	 */
	public void callCommitAPI() {
		// The inherited commit runs first, so the polling below sees the state it leaves behind.
		super.callCommitAPI();
		
		new Thread() {
			public void run() {
				// Polling happens on a separate thread so the caller is not blocked; an interrupt
				// is printed and the loop keeps waiting.
				while ( !isJobFinished() ) {
					try {
						Thread.sleep(1000);
					} catch ( InterruptedException ie ) {
						ie.printStackTrace();
					}
				}
				
				// On failure nothing is refreshed.
				if ( isJobSuccessful() ) {
					ci.updateUI();
				}
			}			
		}.start();
	}	
}
