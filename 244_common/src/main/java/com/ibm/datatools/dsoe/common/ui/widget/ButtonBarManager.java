/*
 * Shows a contribution manager's items as a horizontal row of SWT buttons. createControl builds
 * the bar once and fills it through update, which throws away every child and rebuilds the row
 * from the current items. Action items become buttons that run their action and stay in step with
 * it through a property listener. Other visible items fill the bar themselves, and separators and
 * group markers are left out.
 */
package com.ibm.datatools.dsoe.common.ui.widget;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ContributionManager;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A contribution manager that shows its actions as a row of push buttons: each button runs its
 * action and follows the action's text, tool tip and enablement; separators are skipped and other
 * items fill the bar themselves.
 */
public class ButtonBarManager extends ContributionManager {

	/** The row of buttons. */
	public static class ButtonBar extends Composite {
		public ButtonBar(Composite parent, int style) {
			super(parent, style);
		}
	}

	/**
	 * Null until createControl runs; once disposed, the next createControl builds a new bar.
	 */
	private ButtonBar bar;

	/**
	 * Builds a bar only when there is no live one; otherwise the existing bar comes back as it is,
	 * even for a different parent.
	 */
	public ButtonBar createControl(Composite parent) {
		if (bar == null || bar.isDisposed()) {
			bar = new ButtonBar(parent, SWT.NONE);
			RowLayout layout = new RowLayout(SWT.HORIZONTAL);
			layout.marginLeft = 0;
			layout.marginTop = 0;
			bar.setLayout(layout);
			update(true);
		}
		return bar;
	}

	public ButtonBar getControl() {
		return bar;
	}

	public void update(boolean force) {
		if (bar == null || bar.isDisposed())
			return;
		// Disposing the old buttons fires their dispose listeners, which detach them from their
		// actions before the new buttons are made.
		for (org.eclipse.swt.widgets.Control child : bar.getChildren())
			child.dispose();
		for (IContributionItem item : getItems()) {
			if (item.isSeparator() || item.isGroupMarker() || !item.isVisible())
				continue;
			// Only action items get a button made here; any other item creates its own widgets
			// inside the bar.
			if (item instanceof ActionContributionItem)
				createButton(((ActionContributionItem) item).getAction());
			else
				item.fill(bar);
		}
		bar.layout(true);
		// Marks the manager as matching its items again.
		setDirty(false);
	}

	private void createButton(final IAction action) {
		// A check-box action gets an SWT check button; every other action style gets a push
		// button.
		final Button button = new Button(bar, action.getStyle() == IAction.AS_CHECK_BOX ? SWT.CHECK : SWT.PUSH);
		refresh(button, action);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The button's new checked state goes to the action before run, so the action
				// reads the state the user just chose.
				if (action.getStyle() == IAction.AS_CHECK_BOX)
					action.setChecked(button.getSelection());
				action.run();
			}
		});
		final IPropertyChangeListener listener = new IPropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				if (!button.isDisposed())
					refresh(button, action);
			}
		};
		action.addPropertyChangeListener(listener);
		// Without this, the action would keep refreshing a button that update has already thrown
		// away.
		button.addDisposeListener(e -> action.removePropertyChangeListener(listener));
	}

	/**
	 * The text falls back to the tool tip when empty, and mnemonic ampersands are dropped: "&Run"
	 * shows as "Run", and a null text and tip show as "".
	 */
	private static void refresh(Button button, IAction action) {
		String text = action.getText();
		if (text == null || text.length() == 0)
			text = action.getToolTipText();
		button.setText(text == null ? "" : text.replace("&", "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		button.setToolTipText(action.getToolTipText());
		button.setEnabled(action.isEnabled());
		if (action.getStyle() == IAction.AS_CHECK_BOX)
			button.setSelection(action.isChecked());
	}
}
