/*
 * Builds a form-based configuration page whose ExpandBar stacks a collapsed instructions section,
 * an optional partition section, optional member info and a parameter tree, with subclasses
 * supplying the partition and tree sections. The constructor stores the display type on the
 * helper's attributes first, then calls the section hooks in a fixed order, so a subclass's
 * partition hook always runs before its tree hook. Once the tree exists, a job listener is
 * registered that refreshes the tree after a matching configuration command succeeds; that
 * listener is removed when the tree is disposed.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.ConfigureTreeWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.changecmd.core.AbstractExecuteCommandsListener;
import com.ibm.datatools.changecmd.db2.luw.ui.internal.deploy.Db2LuwAdminCmdSqlExecuteScriptJobFactory;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobFactory;
import com.ibm.datatools.core.sqlxeditor.extensions.execute.SQLX2ExecuteScriptJobService;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class LUWConfigurePage extends AbstractGUIElement {
	protected Form form;	
	protected FormToolkit toolkit;
	protected ExpandBar container;
	public static String copyright()
	{
	    return "Licensed Materials - Property of Sample Corp 5724-X85 © Copyright Sample Corp. 2005, 2009." + " All Rights Reserved." + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Corp.";
	}
	protected boolean isPerMember = false;
	protected LUWConfigureCommandModelHelper helper;
	protected LUWConfigureCommand configureCommand;
	protected ConfigureTreeWidget treeWidget = null;
	/**
	 * Display type read back after the section hooks have run; the success listener swaps it onto
	 * the shared attributes to decide whether this page's tree must be reset.
	 */
	private final LUWConfigurationParameterType treeWidgetTab;
	
	public LUWConfigurePage(Composite parent, TabbedPropertySheetWidgetFactory propertySheetWidgetFactory, LUWConfigureCommand configureCommand, LUWConfigurationParameterType displayType) {
		this.configureCommand = configureCommand;
		this.helper = (LUWConfigureCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.configureCommand);
		// The display type is set before any section hook runs, so the widgets they build are for
		// this type.
		this.helper.configureCommandAttributes.setDisplayType(displayType);
		
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createForm(parent);
		// Disposing the form also disposes the toolkit, which owns the resources it created for
		// this page's widgets.
		form.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		form.getBody().setLayout(new FormLayout());
		toolkit.decorateFormHeading(form);
		container = new ExpandBar(form.getBody(), SWT.V_SCROLL);
		container.setSpacing(8);
		
		FormData contData = new FormData();
		contData.top = new FormAttachment(0, 0);
		boolean isLinux = false;
	    String localOs = System.getProperty("os.name");
	    // The 800-pixel height is applied only when the os.name property, trimmed, equals Linux in
	    // any letter case; elsewhere only the 650 width is fixed and the height follows the
	    // ExpandBar's preferred size.
	    isLinux = localOs.trim().equalsIgnoreCase("Linux");
		if (isLinux) {
			contData.height = 800;
		}
		contData.width = 650;
		container.setLayoutData(contData);
		toolkit.adapt(container);

		// Instructions go in at index 0, so the partition section at index 1 and tree indexes
		// chosen by subclasses come after them.
		addInstructions();
		
		//Partitioned databases get the partition management section
		if (((LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand)).isDatabasePartitioned()) {
			addPartitioningInfo();
		}
		
		// if db2sd - add member info
		// if database tab - add member tree
		// 		else - add tree
		boolean memberAdded = helper.configureCommandAttributes instanceof LUW98ConfigureCommandAttributes;
		if (memberAdded) {
			if (((LUW98ConfigureCommandAttributes) helper.configureCommandAttributes).isDB2SD()) {
				addMemberInfo();
			}
			if (displayType == LUWConfigurationParameterType.DATABASE) {
				 treeWidget = addMemberConfigureTree(configureCommand, displayType);
			} else {
				treeWidget = addConfigureTree(configureCommand, displayType);
			}
		} else {
			treeWidget = addConfigureTree(configureCommand, displayType);
		}

		treeWidgetTab = helper.configureCommandAttributes.getDisplayType();
		
		// Must run after treeWidget is assigned, because it reads the tree's display and attaches
		// a dispose listener to the tree.
		this.cleanupAfterSuccessfullExecution();		
	}

	protected void addInstructions()
	{
		Composite labels = toolkit.createComposite(container, SWT.NONE);
		GridLayout layout = new GridLayout(1, true);
		layout.marginBottom = 10;
		layout.marginRight = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.verticalSpacing = 10;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.widthHint = IAManager.CONFIGURE_INSTRUCTIONS.length();
		labels.setLayout(layout);
		// Five values for placeholders {0} to {4} of the introduction text, alternating one line
		// separator and a blank line made of two separators.
		String[] newLines = {System.getProperty("line.separator"), //$NON-NLS-1$
				new StringBuffer(System.getProperty("line.separator")) //$NON-NLS-1$
						.append(System.getProperty("line.separator")) //$NON-NLS-1$
						.toString(), System.getProperty("line.separator"), //$NON-NLS-1$
				new StringBuffer(System.getProperty("line.separator")) //$NON-NLS-1$
						.append(System.getProperty("line.separator")) //$NON-NLS-1$
						.toString(), System.getProperty("line.separator")}; //$NON-NLS-1$

		
		String infoString = NLS.bind(IAManager.CONFIGURE_INTRODUCTION,
				newLines);
		Label info = toolkit.createLabel(labels, infoString, SWT.WRAP);
		gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 200;
		info.setLayoutData(gridData);
		toolkit.adapt(labels);
		// Inserted collapsed at index 0, with its height taken from the label composite's
		// preferred size (-1 is SWT.DEFAULT).
		ExpandItem instructions = new ExpandItem(container, SWT.NONE, 0);
		instructions.setText(IAManager.CONFIGURE_INSTRUCTIONS);
		instructions.setHeight(labels.computeSize(-1, -1).y);
		instructions.setExpanded(false);
		instructions.setControl(labels);
	}
	
	protected abstract void addPartitioningInfo();
	
	protected void addMemberInfo()
	{
		//nothing to add by default
	}

	protected abstract ConfigureTreeWidget addConfigureTree(LUWConfigureCommand configureCommand, LUWConfigurationParameterType displayType);

	protected abstract ConfigureTreeWidget addMemberConfigureTree(LUWConfigureCommand configureCommand, LUWConfigurationParameterType displayType);
	
	
	/**
	 * Only a Db2LuwAdminCmdSqlExecuteScriptJobFactory gets a listener here; for any other factory
	 * the tree is not refreshed after execution.
	 */
	private void cleanupAfterSuccessfullExecution() {
		SQLX2ExecuteScriptJobFactory factory = SQLX2ExecuteScriptJobService.getFactory(helper.getConnectionProfileUtilities().getDatabaseVendorFromProfile(), 
				helper.getConnectionProfileUtilities().getDatabaseVersion());
		
		if (factory instanceof Db2LuwAdminCmdSqlExecuteScriptJobFactory) {
			AbstractExecuteCommandsListener listener = new AbstractExecuteCommandsListener() {
				
				@Override
				public void commandsExecuted(final ChangeCommand command, ChangeCommandResult result) {
					final int returnCode = result.getReturnCode();
					// Return codes 0 and 1 both count as success; any other code leaves the tree
					// untouched.
					if (returnCode == 0 || returnCode == 1) {
						Display display = treeWidget.getTree().getDisplay();
						if (!display.isDisposed()) {
							// The job may report from a non-UI thread, so the reset is posted to
							// the display thread; if the display is already disposed nothing is
							// scheduled.
							display.asyncExec(new Runnable() {

								@Override
								public void run() {
									LUWConfigurationParameterType tabPriorToChange = helper.configureCommandAttributes.getDisplayType();
									// The attributes may hold another tab's display type by now,
									// so this page's remembered type is put in for the comparison
									// and the reset, and the previous value is restored
									// afterwards.
									helper.configureCommandAttributes.setDisplayType(treeWidgetTab);
									LUWConfigurationParameterType changeType = getChangeCommandType();
									if (changeType != null && changeType.equals(helper.configureCommandAttributes.getDisplayType())) {
										treeWidget.resetAfterAction();
									}
									helper.configureCommandAttributes.setDisplayType(tabPriorToChange);									
								}

								private LUWConfigurationParameterType getChangeCommandType() {
									// UPDATE DBM is tested first because any text containing it
									// also contains UPDATE DB; for example UPDATE DBM CFG USING x
									// y maps to INSTANCE and UPDATE DB CFG to DATABASE. No text
									// maps to REGISTRY, so a registry tree is never reset here.
									if (command.toString().contains("UPDATE DBM")) {
										return LUWConfigurationParameterType.INSTANCE;
									} else if (command.toString().contains("UPDATE DB")) {										
										return LUWConfigurationParameterType.DATABASE;
									}
									return null;
								}

							});
						}						
					}	
				}				
			};
			((Db2LuwAdminCmdSqlExecuteScriptJobFactory) factory).addJobListener(listener);
			
			// Removing the listener when the tree is disposed stops the factory from calling back
			// into a page whose widgets are gone.
			treeWidget.getTree().addDisposeListener(new DisposeListener() {					
				@Override
				public void widgetDisposed(DisposeEvent e) {				
					((Db2LuwAdminCmdSqlExecuteScriptJobFactory) factory).removeJobListener(listener);
				}
			});
		}		
	}
}
