/*
 * Builds a fixed-height strip of change plan controls inside a parent composite and turns presses
 * on those controls into ChangePlanBarAction events for registered listeners. The constructor only
 * sets up the outer layout. The inner area and its controls are created by setDisplay(true), which
 * refreshBar calls, and disposed by setDisplay(false). The isLUWDatabase flag, fixed at
 * construction, decides whether the review-all check box, the review toolbar and the save item
 * exist at all. Each control carries its action as widget data, and a shared ToolItemListener
 * reads that data back and passes it to notifyContentListeners.
 */
package com.ibm.datatools.uom.widgets.changeplanbar;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanDetailFolder;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.widgets.accessibility.AccessibleBackgroundAdapter;
import com.ibm.datatools.uom.widgets.accessibility.AccessibleToolbarAdapter;
import com.ibm.datatools.uom.widgets.viewer.changeplan.ChangePlanTreeViewerUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ChangePlanBar extends Composite {

	public static boolean TESTING = false;

	// Bar background color, created in the constructor.
	private Color barBackground = null;
	/**
	 * Height in pixels of the inner area: createBarArea pins the area's bottom edge this far below
	 * the top of the bar.
	 */
	private static final int BAR_HEIGHT = 22;

	// This indicates the number of changed object.
	private int changePlanNum = 0;

	/**
	 * Created per bar in createBarBody and used only to adapt the two toolbars to form styling.
	 */
	private FormToolkit toolkit;

	private final Composite parent;

	/**
	 * Inner area that holds all controls; it is null while not shown, so setDisplay tests for null
	 * to decide whether to create or dispose it.
	 */
	private Composite activeChangePlanBarComp;

	private ToolBar controlToolBar, previewToolBar;

	/**
	 * A check box, not a tool item; it exists only for LUW bars, stays null otherwise, and is
	 * disposed together with the inner area.
	 */
	private Button reviewAllToolItem;

	/**
	 * preivewToolItem and saveChangeItem exist only for LUW bars; all four are created again each
	 * time the inner area is built.
	 */
	private ToolItem preivewToolItem, changeDeployToolItem, saveChangeItem, barCloseBtn;

	private boolean isLUWDatabase = false;

	/**
	 * Last input given to selectionChange, kept so that resetLayout can apply it when the inner
	 * area is built later.
	 */
	private Object AESelection = null;

	private ToolItemListener toolItemListener;

	/**
	 * Registered listeners with no duplicates; add and remove lock on this list.
	 */
	private final List<ChangePlanBarListener> contentListeners = new ArrayList<ChangePlanBarListener>();

	public ChangePlanBar(Composite parent, boolean isLUWDatabase, int style) {
		super(parent, style);
		this.parent = parent;
		this.isLUWDatabase = isLUWDatabase;
		// Colour components in the order red, green, blue, each in the range 0 to 255.
		barBackground = new Color(this.parent.getDisplay(), 214, 223, 239);
		this.createBarBody();
	}

	private void createBarBody() {
		this.toolkit = new FormToolkit(this.parent.getDisplay());
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 0;
		flayout.marginWidth = 0;
		flayout.marginLeft = 0;
		flayout.marginRight = 0;
		this.setLayout(flayout);
		// Runs while the inner area is still null, so it creates nothing and only lays out this
		// bar and the parent.
		this.setDisplay(false);
	}

	private void createBarArea() {
		this.activeChangePlanBarComp = new Composite(this, SWT.NONE);
		this.activeChangePlanBarComp.setBackgroundMode(4);
		AccessibleBackgroundAdapter.setAccessibleBackground(this.activeChangePlanBarComp, barBackground);

		// Form to constraint the layout
		FormLayout toolbarLayout = new FormLayout();
		toolbarLayout.marginTop = 0;
		toolbarLayout.marginLeft = 0;
		toolbarLayout.marginRight = 0;
		toolbarLayout.marginBottom = 0;
		this.activeChangePlanBarComp.setLayout(toolbarLayout);

		// The check box and the preview toolbar must exist before resetLayout runs, because
		// resetLayout attaches the control toolbar to the check box and toggles both visibilities.
		this.createReviewAllBtn();
		this.createPreivewToolBar();
		this.createControlToolBar();
		this.resetLayout();

		FormData fdata = new FormData();
		// The bottom sits at offset 22 from the top and the right edge at 100 percent, so the area
		// spans the full width and is exactly BAR_HEIGHT tall.
		fdata.bottom = new FormAttachment(0, BAR_HEIGHT);
		fdata.top = new FormAttachment(0, 0);
		fdata.left = new FormAttachment(0, 0);
		fdata.right = new FormAttachment(100, 0);
		this.activeChangePlanBarComp.setLayoutData(fdata);

		// Wired last, because the listener setup uses items that the create methods above make
		// only for the matching database kind.
		this.addToolbarListeners();
	}

	private void createReviewAllBtn() {
		// Non-LUW bars get no check box, so reviewAllToolItem stays null and resetLayout and
		// isReviewAll return early.
		if (!this.isLUWDatabase) {
			return;
		}
		this.reviewAllToolItem = new Button(this.activeChangePlanBarComp, SWT.CHECK);
		reviewAllToolItem.setText(IAManager.OLECPMenuItem_reviewAll);
		reviewAllToolItem.setToolTipText(IAManager.OLECPMenuItemTooltip_reviewAll);
		// ToolItemListener casts this enum data and forwards it when the box is toggled.
		this.reviewAllToolItem.setData(ChangePlanBarAction.REVIEWALL);

		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 3);
		formData.left = new FormAttachment(0, 4);
		this.reviewAllToolItem.setLayoutData(formData);

	}

	private void createPreivewToolBar() {
		if (!this.isLUWDatabase) {
			return;
		}
		this.previewToolBar = new ToolBar(this.activeChangePlanBarComp, SWT.FLAT | SWT.RIGHT);
		this.previewToolBar.getAccessible().addAccessibleListener(new AccessibleToolbarAdapter(previewToolBar));
		this.toolkit.adapt(this.previewToolBar, false, false);
		this.previewToolBar.setBackground(null);
		this.preivewToolItem = this.createToolItem(this.previewToolBar, SWT.PUSH, IAManager.OLECPMenuItem_review,
				IAManager.OLECPMenuItemTooltip_review,
				"platform:/plugin/com.ibm.datatools.uom.ui/icons/change_verify.gif", ChangePlanBarAction.VIEW);

		FormData formData = new FormData();
		// The preview toolbar is pinned to the same top-left corner as the check box, so
		// resetLayout shows only one of them at a time.
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(0, 0);
		this.previewToolBar.setLayoutData(formData);
	}

	private void resetLayout() {
		// Returns for non-LUW bars and after the inner area has been disposed; in those cases the
		// control toolbar keeps its default placement and no layout runs.
		if (this.reviewAllToolItem == null || this.reviewAllToolItem.isDisposed()) {
			return;
		}
		// For example, selecting a ChangePlanDetailFolder shows the check box and hides the review
		// toolbar, and any other selection, including null, does the reverse.
		if (this.AESelection instanceof ChangePlanDetailFolder) // change plan detail folder selected
		{
			this.reviewAllToolItem.setVisible(true);
			// The enabled state follows the static hasReviewRisk flag as it is at this call and is
			// not updated until resetLayout runs again.
			this.reviewAllToolItem.setEnabled(ChangePlanTreeViewerUtility.hasReviewRisk);
			this.previewToolBar.setVisible(false);
		} else {
			this.reviewAllToolItem.setVisible(false);
			this.previewToolBar.setVisible(true);
		}

		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		// Attached 2 pixels to the right of the check box even when the box is hidden, so the
		// control toolbar keeps its position when the selection switches.
		formData.left = new FormAttachment(this.reviewAllToolItem, 2);
		this.controlToolBar.setLayoutData(formData);

		// Changing visibility and layout data does not move the children by itself; this call
		// repositions them.
		this.activeChangePlanBarComp.layout();
	}

	private void createControlToolBar() {
		controlToolBar = new ToolBar(this.activeChangePlanBarComp, SWT.FLAT | SWT.RIGHT);
		controlToolBar.getAccessible().addAccessibleListener(new AccessibleToolbarAdapter(controlToolBar));
		toolkit.adapt(controlToolBar, false, false);
		controlToolBar.setBackground(null);
		// The deploy item carries PREVIEW, not DEPLOY, so listeners receive PREVIEW when it is
		// pressed.
		changeDeployToolItem = this.createToolItem(controlToolBar, SWT.PUSH, IAManager.OLECPMenuItem_deploy,
				IAManager.OLECPMenuItemTooltip_deploy,
				"platform:/plugin/com.ibm.datatools.uom.ui/icons/change_deploy.gif", ChangePlanBarAction.PREVIEW);
		if (this.isLUWDatabase) {
			this.saveChangeItem = this.createToolItem(controlToolBar, SWT.PUSH, IAManager.OLECPMenuItem_save,
					IAManager.OLECPMenuItemTooltip_save,
					"platform:/plugin/com.ibm.datatools.uom.ui/icons/save.gif", ChangePlanBarAction.SAVE);
		}
		this.barCloseBtn = this.createToolItem(controlToolBar, SWT.PUSH, IAManager.OLECPMenuItem_discard,
				IAManager.OLECPMenuItemTooltip_discard,
				"platform:/plugin/com.ibm.datatools.uom.ui/icons/change_discard.gif", ChangePlanBarAction.CLOSE);

	}

	private ToolItem createToolItem(ToolBar toolbar, int style, String text, String toolTip, String image,
			ChangePlanBarAction data) {
		ToolItem tbItem = new ToolItem(toolbar, style);

		// A null path leaves the item without an image; every caller here passes a plugin icon
		// path.
		if (image != null) {
			tbItem.setImage(IconManager.getImage(image));
		}
		tbItem.setToolTipText(toolTip);
		tbItem.setText(text);
		// ToolItemListener reads this value back and forwards it as the pressed action.
		tbItem.setData(data);
		return tbItem;
	}

	private void addToolbarListeners() {
		// One listener instance serves every control and tells them apart only by each widget's
		// data.
		this.toolItemListener = new ToolItemListener(this, controlToolBar.getShell());
		this.changeDeployToolItem.addSelectionListener(this.toolItemListener);
		// These three exist only on LUW bars; on other bars they are null, so wiring them there
		// would throw NullPointerException.
		if (this.isLUWDatabase) {
			this.preivewToolItem.addSelectionListener(this.toolItemListener);
			this.reviewAllToolItem.addSelectionListener(this.toolItemListener);
			this.saveChangeItem.addSelectionListener(this.toolItemListener);
		}
		this.barCloseBtn.addSelectionListener(this.toolItemListener);
	}

	/**
	 * Creates or disposes the bar area while this bar is visible, then lays out again.
	 */
	public void setDisplay(boolean showBar) {
		// While this bar is hidden, show and hide requests are ignored, but both layouts still
		// run.
		if (getVisible()) {
			if (showBar && this.activeChangePlanBarComp == null) {
				this.createBarArea();
			} else if (!showBar && this.activeChangePlanBarComp != null) {
				// Disposing the area also disposes every control in it; the fields still refer to
				// those widgets, which is why resetLayout and isReviewAll check isDisposed.
				activeChangePlanBarComp.dispose();
				activeChangePlanBarComp = null;
			}
		}

		this.layout();
		// The parent is laid out too, so that it grows or shrinks around the bar.
		parent.layout();
	}

	public void addContentListener(ChangePlanBarListener listener) {
		synchronized (this.contentListeners) {
			// Adding the same listener twice has no effect.
			if (!this.contentListeners.contains(listener)) {
				this.contentListeners.add(listener);
			}
		}
	}

	public void removeContentListener(ChangePlanBarListener listener) {
		synchronized (this.contentListeners) {
			this.contentListeners.remove(listener);
		}
	}

	/**
	 * Notify content listeners with the given label.
	 *
	 * @param label
	 */
	public void notifyContextListeners(Label label) {
		// Iterates over an array copy, so a listener may add or remove listeners during its
		// callback without disturbing the loop.
		for (ChangePlanBarListener listener : this.contentListeners.toArray(new ChangePlanBarListener[0])) {
			listener.actionChanged(label);
		}
	}

	/**
	 * Notify content listeners of the selected bar action.
	 *
	 * @param itemData
	 */
	public void notifyContentListeners(ChangePlanBarAction itemData) {
		for (ChangePlanBarListener listener : this.contentListeners.toArray(new ChangePlanBarListener[0])) {
			listener.actionChanged(itemData);
		}
	}

	/**
	 * Shows the bar and updates the changed object count.
	 */
	public void refreshBar(ChangePlan changePlan) {
		if (this.isDisposed()) {
			return;
		}
		// Creates the inner area first if it is missing, so the label update below has widgets to
		// write to, unless the bar is hidden.
		this.setDisplay(true);
		// The count is the size of the list returned by getChangedObjects(true).
		this.changePlanNum = changePlan.getChangedObjects(true).size();
		if (this.activeChangePlanBarComp != null && this.isLUWDatabase) {
			// For example, 3 changed objects turn the label into the review text followed by
			// "(3)"; non-LUW bars have no such item and only get the bar shown.
			this.preivewToolItem.setText(IAManager.OLECPMenuItem_review + "(" + this.changePlanNum + ")");
			this.activeChangePlanBarComp.layout();
		}
	}

	/**
	 * Only shows reviewAll when a change plan detail folder is selected.
	 *
	 * @param input
	 */
	public void selectionChange(Object input) {
		// Stored before resetLayout runs, so a selection made before the inner area exists still
		// takes effect when the area is built.
		this.AESelection = input;
		this.resetLayout();
	}

	public boolean isReviewAll() {
		if (this.reviewAllToolItem == null || this.reviewAllToolItem.isDisposed()) {
			return false;
		}
		// True only while the LUW check box exists and is checked.
		return this.reviewAllToolItem.getSelection();
	}
}
