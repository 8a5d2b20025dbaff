/*
 * Gives a detail panel hide and show (suppress and unsuppress) controls in three places: actions
 * on the form toolbar, a separate flat toolbar, and a pop-up menu, all of which call hide or show.
 * Those two methods notify the suppress listener, set the shared visible flag, and then refresh
 * the enabled state of every control from that flag. The form, the suppress listener and the
 * controls built by createHideAndShowToolBar and addActionToControl must all exist before hide or
 * show runs, because both use them directly. Subclasses supply the preference keys.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceReader;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

/**
 * Add the suppress action and unsuppress action on suppressable page. 
 *
 */
public abstract class SuppressDetailPanel extends DetailPanel {
	protected ScrolledForm form;
	protected ISuppressListener suppressListener;
	/**
	 * Shared flag that decides which control of each hide/show pair is enabled: hide while true,
	 * show while false.
	 */
	protected boolean visible;

	protected IVersion version;

	private MenuItem hideMenuItem;
	private MenuItem showMenuItem;
	protected ToolBar hideAndShowToolBar;
	protected ToolItem hideItem;
	protected ToolItem showItem;

	protected ToolItem helpItem;
	private Menu menu;

	private FormToolkit toolKit;

	private ScrolledForm subForm;

	public SuppressDetailPanel(ViewPart view) {
		super(view);
	}
	
	public SuppressDetailPanel() {
		
	}

	/**
	 * The two actions compute isEnabled from visible each time they are asked, so updateToolbar
	 * has to refresh them after the flag changes.
	 */
	protected void createAction() {
		IToolBarManager manager = form.getToolBarManager();
		
		Action hiddenAction = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.QATAB_SUPPRESS_ACTION;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("hideRecDetails.gif");
			}

			public void run() {
				hide();
			}

			public boolean isEnabled() {
				return visible;
			}
		};

		Action showAction = new Action() {
			public String getToolTipText() {
				return OSCUIMessages.QATAB_UNSUPPRESS_ACTION;
			}

			public ImageDescriptor getImageDescriptor() {
				return ImageEntry.createImageDescriptor("showRecDetails.gif");
			}

			public void run() {
				show();
			}

			public boolean isEnabled() {
				return !visible;
			}
		};

		manager.add(hiddenAction);
		manager.add(showAction);
		// Needed so the newly added contributions appear on the form's toolbar.
		form.updateToolBar();
	}
	
	protected void createHideAndShowToolBar(Composite content) {
		hideAndShowToolBar = new ToolBar(content, SWT.FLAT | SWT.LEFT);
		// Uses the grandparent's background so the flat toolbar blends into the surrounding form.
		hideAndShowToolBar.setBackground(content.getParent().getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		hideAndShowToolBar.setLayoutData(gd);

		hideAndShowToolBar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(hideAndShowToolBar));
		
		hideItem = new ToolItem(hideAndShowToolBar, SWT.PUSH);
		hideItem.setToolTipText(OSCUIMessages.QATAB_SUPPRESS_ACTION);
		hideItem.setImage(ImageEntry.createImage("hideRecDetails.gif"));
		hideItem.setEnabled(true);

		showItem = new ToolItem(hideAndShowToolBar, SWT.PUSH);
		showItem.setToolTipText(OSCUIMessages.QATAB_UNSUPPRESS_ACTION);
		showItem.setImage(ImageEntry.createImage("showRecDetails.gif"));
		showItem.setEnabled(false);

		hideItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SuppressDetailPanel.this.hide();
			}
		});
		showItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				SuppressDetailPanel.this.show();
			}
		});
	}
	
	protected void help() {
	}
	protected void addActionToControl(Control control) {
		// The menu is built once and shared by every control passed in; later calls only attach
		// the existing menu.
		if (menu == null) {
			menu = new Menu(control.getShell());

			hideMenuItem = new MenuItem(menu, SWT.PUSH);
			hideMenuItem.setText(OSCUIMessages.QATAB_SUPPRESS_ACTION);
			hideMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					SuppressDetailPanel.this.hide();
				}
			});
			hideMenuItem.setImage(ImageEntry.createImage("hideRecDetails.gif"));

			showMenuItem = new MenuItem(menu, SWT.PUSH);
			showMenuItem.setText(OSCUIMessages.QATAB_UNSUPPRESS_ACTION);
			showMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					SuppressDetailPanel.this.show();
				}
			});
			showMenuItem.setImage(ImageEntry.createImage("showRecDetails.gif"));
		}
		control.setMenu(menu);
	}

	/**
	 * Any exception from the listener or from the controls is only traced, and only when tracing
	 * is enabled, so the flag and the controls may be left partly updated.
	 */
	private void hide() {
		try {
			suppressListener.hidden(true);
			visible = false;
			hideItem.setEnabled(visible);
			showItem.setEnabled(!visible);
			hideMenuItem.setEnabled(visible);
			showMenuItem.setEnabled(!visible);
			updateToolbar();
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, SuppressDetailPanel.class.getName(), "hide", "Failed to hide recommendation item.");
		}
	}

	/**
	 * Follows the same steps as hide, through updateHideAndShow, but lets exceptions reach the
	 * caller.
	 */
	private void show() {
		suppressListener.show(true);
		visible = true;
		updateHideAndShow();
		updateToolbar();

	}
	/**
	 * Returns true unless the boolean preference under the subclass's key is set; an unset key
	 * reads as false, which gives true here.
	 */
	private boolean showDialog() {
		return !GUIUtil.getPrefStore().getBoolean(getNotShowDlgKey());
	}
	protected void updateHideAndShow() {
		hideItem.setEnabled(visible);
		showItem.setEnabled(!visible);
		hideMenuItem.setEnabled(visible);
		showMenuItem.setEnabled(!visible);
	}

	/**
	 * Each toolbar contribution queries its enabled property again, and for the two actions that
	 * property comes from visible.
	 */
	protected void updateToolbar() {
		IContributionItem[] items = form.getToolBarManager().getItems();
		for (int i = 0; i < items.length; i++) {
			items[i].update("enabled");
		}
		hideMenuItem.setEnabled(visible);
		showMenuItem.setEnabled(!visible);
	}
	
	private IPreferenceReader.Level getVersionLevel() {
		// Falls back to statement group level only when the stored string is null; any other value
		// must exactly match a Level constant name for valueOf.
		String value = GUIUtil.getPrefStore().getString(getSuppressRuleLevelKey());
		IPreferenceReader.Level level = IPreferenceReader.Level.STATEMENT_GROUP_LEVEL;
		if (value != null) {
			level = IPreferenceReader.Level.valueOf(value);
		}
		return level;
	}
	protected abstract String getNotShowDlgKey();
	protected abstract String getSuppressRuleLevelKey();
	protected abstract String getPreferenceKey();
}
