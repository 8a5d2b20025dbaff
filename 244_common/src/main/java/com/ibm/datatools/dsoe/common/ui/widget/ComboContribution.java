package com.ibm.datatools.dsoe.common.ui.widget;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * A read-only combo box in a tool bar or composite. Choosing one of its items calls
 * itemSelected(index); a subclass that gives a menu (getMenu) shows it under the combo when the
 * combo is pressed instead.
 */
public class ComboContribution extends ContributionItem {

	private final String label;

	private String[] items;

	private Combo combo;

	private Menu shownMenu;

	public ComboContribution(String id, String label) {
		this(id, label, null);
	}

	public ComboContribution(String id, String label, String[] items) {
		super(id);
		this.label = label;
		this.items = items;
	}

	public void fill(ToolBar parent, int index) {
		ToolItem item = index >= 0 ? new ToolItem(parent, SWT.SEPARATOR, index) : new ToolItem(parent, SWT.SEPARATOR);
		Combo control = createCombo(parent);
		item.setControl(control);
		item.setWidth(control.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
	}

	public void fill(Composite parent) {
		createCombo(parent);
	}

	private Combo createCombo(Composite parent) {
		combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		String[] shown = getItems();
		if (shown != null)
			combo.setItems(shown);
		if (label != null)
			combo.setToolTipText(label);
		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int index = combo.getSelectionIndex();
				if (index >= 0)
					itemSelected(index);
			}
		});
		combo.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				Menu menu = getMenu();
				if (menu == null || menu.isVisible())
					return;
				if (menu.getItemCount() == 0) {
					menu.dispose();
					return;
				}
				if (shownMenu != null && shownMenu != menu && !shownMenu.isDisposed())
					shownMenu.dispose();
				shownMenu = menu;
				Rectangle rect = combo.getBounds();
				Point pt = combo.getParent().toDisplay(new Point(rect.x, rect.y));
				menu.setLocation(pt.x, pt.y + rect.height);
				menu.setVisible(true);
			}
		});
		return combo;
	}

	/** The items shown; those given at construction. */
	protected String[] getItems() {
		return items;
	}

	/** A new pop-up menu on the combo's shell, for a subclass to fill; null before the combo exists. */
	protected Menu getMenu() {
		if (combo == null || combo.isDisposed())
			return null;
		return new Menu(combo.getShell(), SWT.POP_UP);
	}

	/** Called with the index of the item chosen. */
	protected void itemSelected(int index) {
	}

	public String getText() {
		return combo == null || combo.isDisposed() ? label : combo.getText();
	}

	/** Shows the text in the combo. */
	public void setText(String text) {
		if (combo != null && !combo.isDisposed() && text != null) {
			if (combo.indexOf(text) < 0)
				combo.add(text);
			combo.setText(text);
		}
	}

	public Combo getCombo() {
		return combo;
	}
}
