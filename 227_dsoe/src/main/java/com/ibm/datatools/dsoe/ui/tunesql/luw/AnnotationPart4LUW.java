/*
 * Puts the LUW annotation tab into the handler's annotation section as the only tab of a new tab
 * folder, and adds that tab's reset, customize, collapse and expand actions to the shared toolbar.
 * The other methods forward to that tab, so getComposite must be called before isEmpty, update or
 * the visibility setter.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.AnnotationPart;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;

public class AnnotationPart4LUW implements AnnotationPart
{
	private AnnotationTab4LUW tab;

	private TabHandler4Advisors ta;

	private ToolBarManager manager;

	public AnnotationPart4LUW(TabHandler4Advisors ta, ToolBarManager manager)
	{
		this.ta = ta;
		this.manager = manager;
	}

	public Composite getComposite()
	{
		CTabFolder top = new CTabFolder(ta.annotationSection, SWT.BORDER | SWT.TOP);
		CTabItem originalTabItem = new CTabItem(top, SWT.NONE, 0);

		originalTabItem.setText(OSCUIMessages.ANNOTATION_AFTER_PARSE);
		tab = new AnnotationTab4LUW(this.ta);
		Composite comp = tab.createPartControl(top, ta.toolkit);
		originalTabItem.setControl(comp);
		top.setSelection(0);

		// Each insertion is placed before the contribution with the named id, and JFace throws
		// IllegalArgumentException if that id is not already in the manager.
		manager.insertBefore("MaxMin", tab.getResetAction());
		manager.insertBefore("Reset", tab.getCustomizeAction());
		manager.insertBefore("Customize", tab.getCollapseAction());
		manager.insertBefore("Collapse", tab.getExpandAction());

		// Forces the toolbar to rebuild so the inserted actions actually appear.
		manager.update(true);
		return top;
	}

	public boolean isEmpty()
	{
		return tab.isEmpty();
	}

	public void setShowFlyoutPanelAndToolbar(boolean b)
	{
		tab.setShowFlyoutPanelAndToolbar(b);
	}

	public void update()
	{
		tab.update();
	}
}
