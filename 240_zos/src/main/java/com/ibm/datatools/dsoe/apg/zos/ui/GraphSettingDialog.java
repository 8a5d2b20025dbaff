/*
 * Builds a tabbed settings dialog for the access plan graph, with color, font, shape and label
 * panels that share one APGProperties and a reference back to this dialog. createDialogArea builds
 * the panels and initDialog fills them from the properties. The custom buttons route into OnApply,
 * which asks every panel to save its edits and redraws the graph through apgPanel when any panel
 * reports a change. The shape panel enables okButton and applyButton itself after an edit.
 * Restoring defaults writes default values into the properties, reloads every panel and redraws at
 * once.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class GraphSettingDialog extends APGBaseDialog
{
	/**
	 * Bit flags returned by the font panel's onApply; a value of 6 means both the node font and
	 * the info font changed.
	 */
	public static final int NODE_FONT_CHANGED = 2, INFO_FONT_CHANGED = 4;
	/**
	 * Shared with every settings panel; their onApply methods write into it and the defaults
	 * action resets it.
	 */
	APGProperties properties = null;

	/**
	 * Package-visible so a panel can enable OK and Apply after an edit.
	 */
	Button okButton, cancelButton, applyButton, defaultButton;
	private GraphColorSettingPanel colorSettingPanel;
	private GraphFontSettingPanel fontSettingPanel;
	private GraphShapeSettingPanel shapeSettingPanel;
	private GraphLabelSettingPanel labelSettingPanel;

	/**
	 * Graph view that is told to redraw through onGraphSettingsChanged after settings change.
	 */
	private AccessPlanGraphPanel apgPanel;

	public GraphSettingDialog(APGProperties properties, AccessPlanGraphPanel apgPanel)
	{
		super(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_TILE"));
		this.properties = properties;
		this.apgPanel = apgPanel;
		// Window.setDefaultImage is static in JFace, so this icon becomes the default for windows
		// created afterwards, not only for this dialog.
		Window.setDefaultImage(ImageManager.createImage("dvngrchg_props.gif"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent)
	{
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(getShell(), "com.ibm.datatools.dsoe.ui.apg_settings");

		// The base dialog area is a Composite; its layout is replaced by a single column with
		// 10-pixel margins.
		Composite mainPanel = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 5;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		mainPanel.setLayout(layout);

		// create the tab folder
		final CTabFolder settingsFolder = new CTabFolder(mainPanel, SWT.FLAT);

		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		// Preferred tab area of 580 by 300 pixels; the grab flags let it grow with the shell.
		gd.widthHint = 580;
		gd.heightHint = 300;

		settingsFolder.setLayoutData(gd);
		settingsFolder.setSimple(true);
		//set color style
		settingsFolder.setSelectionBackground(ColorManager.TAB_SELECTION_COLOR);
		settingsFolder.setSelectionForeground(ColorManager.WHITE);

		// Tab order follows creation order: color, font, shape, label. If building a panel throws,
		// the error is printed, the remaining panels are not built and their fields stay null.
		try
		{
			// create color setting panel
			colorSettingPanel = new GraphColorSettingPanel(settingsFolder, properties, this);
			CTabItem item = new CTabItem(settingsFolder, SWT.FLAT);
			item.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_COLOR_TAB_TITLE"));
			item.setControl(colorSettingPanel);

			// create the font setting panel
			fontSettingPanel = new GraphFontSettingPanel(settingsFolder, properties, this);
			item = new CTabItem(settingsFolder, SWT.FLAT);
			item.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_TITLE"));
			item.setControl(fontSettingPanel);

			//create shape settings panel
			shapeSettingPanel = new GraphShapeSettingPanel(settingsFolder, properties,this);
			item = new CTabItem(settingsFolder, SWT.FLAT);
			item.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_SHAPE_TAB_TITLE"));
			item.setControl(shapeSettingPanel);
			
			labelSettingPanel = new GraphLabelSettingPanel(settingsFolder, properties, this);
			item = new CTabItem(settingsFolder, SWT.FLAT);
			item.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_LABEL_TAB_TITLE"));
			item.setControl(labelSettingPanel);			
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return mainPanel;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// Base buttons are added first, then four custom ones, each wired to a private action
		// method.
		super.createButtonsForButtonBar(parent);

		// create OK, Cancel, Apply and Default buttons
		okButton = createButton(parent, 10000,					
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_OK_BUTTON"), true);
		okButton.setToolTipText(
				properties.getSTStrings()
					.getString("CHANGE_SETTING_DIALOG_OK_BUTTON_TOOLTIP")
				);
		okButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doOkAction();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

		});

		cancelButton = createButton(parent, 10001, 
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_CANCEL_BUTTON"), true);
		cancelButton.setToolTipText(
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_CANCEL_BUTTON_TOOLTIP"));
			
		cancelButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doCancelAction();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

		});

		applyButton = createButton(parent, 10002, 
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_APPLY_BUTTON"), true);

		applyButton.setToolTipText(
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_APPLY_BUTTON_TOOLTIP"));
			
		applyButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doApplyAction();

			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

		});
		
		defaultButton = createButton(parent, 10002, 
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_DEFAULT_BUTTON"), true);
		defaultButton.setToolTipText(
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_DEFAULT_BUTTON_TOOLTIP"));
			
		defaultButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doDefaultAction();
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

		});		
	}

	/**
	 * The panels are built in createDialogArea, so this must run after it. A Throwable from one
	 * initialize skips the panels after it and is only printed; true is returned either way.
	 */
	protected boolean initDialog()
	{

		//initial the panel content
		try
		{
			colorSettingPanel.initialize();
			fontSettingPanel.initialize();
			shapeSettingPanel.initialize();
			labelSettingPanel.initialize();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Every panel's onApply runs, because each call is its own statement, so all tabs are saved
	 * even after an earlier one reports a change. The graph is redrawn once, and only when at
	 * least one panel changed.
	 */
	private void OnApply()
	{
		boolean nodeColorChanged = false;	
		boolean nodeFontChanged = false;
		boolean infoFontChanged = false;
		boolean nodeShapeChanged = false;
		boolean nodeLabelChanged = false;
		int rc;

		if (colorSettingPanel.onApply())
		{
			nodeColorChanged = true;
		}
		if(shapeSettingPanel.onApply()){
			nodeShapeChanged=true;
		}		
		if (labelSettingPanel.onApply()){
			nodeLabelChanged=true;
		}
		// The font result is decoded by masking: rc = 6 gives (6 & 2) / 2 = 1 and (6 & 4) / 4 = 1,
		// so both font flags are set; rc = 0 sets neither.
		rc = fontSettingPanel.onApply();
		if (((rc & NODE_FONT_CHANGED) / 2) == 1)
		{
			nodeFontChanged = true;
		}
		if (((rc & INFO_FONT_CHANGED) / 4) == 1)
		{
			infoFontChanged = true;
		}

		if (nodeColorChanged || nodeFontChanged || infoFontChanged || nodeShapeChanged  || nodeLabelChanged)
			apgPanel.onGraphSettingsChanged();
	}

	/**
	 * Nothing changes unless the user confirms. Defaults are loaded into the properties first, so
	 * each panel's initialize then reads the default values.
	 */
	private void doDefaultAction()
	{
		boolean confirmed = MessageDialog.openConfirm(
	             getShell(),
	             properties.getSTStrings().getString("RESTORE_DEFAULT_SETTING_CONFIRM_TITLE"),
	             properties.getSTStrings().getString("RESTORE_DEFAULT_SETTING_CONFIRM_MESSAGE")
	           );
		//if the user confirms restoring the default setting
		if (confirmed == true){
			
			//load default settings into apgProperties
			properties.getNodeProperty().restoreDefaultColorSetting();
			properties.getNodeProperty().restoreDefaultShapeSetting();
			properties.getNodeProperty().restoreDefaultFontSetting();
			properties.getNodeProperty().restoreDefaultNodeLabelSetting();
			
			//initial the panel content
			colorSettingPanel.initialize();
			fontSettingPanel.initialize();			
			shapeSettingPanel.initialize();
			labelSettingPanel.initialize();
			
			//restore the ok/apply button's status
			okButton.setEnabled(false);
			applyButton.setEnabled(false);			
			
			//regenerate the graph with the default settings right away
			apgPanel.onGraphSettingsChanged();
		}

	}
	
	private void doApplyAction()
	{
		OnApply();
	}

	/**
	 * Closes without calling OnApply; settings already saved with Apply stay in effect.
	 */
	private void doCancelAction()
	{
		super.handleShellCloseEvent();
	}

	private void doOkAction()
	{
		// Edits are saved and the graph redrawn before the shell closes.
		OnApply();
		super.handleShellCloseEvent();
	}


}
