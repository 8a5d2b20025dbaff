/*
 * Builds a bordered tab folder with three tabs (before, for each, after). Each tab holds an empty
 * composite with a FormLayout, and the getters expose these so a section can place more widgets
 * inside each tab. The folder sits below the attached control and stretches to 4 px above the
 * bottom of the parent. All widgets are created once in the constructor. update only records the
 * read-only flag and reads nothing from the selected object.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixTriggerActionClause extends AbstractGUIElement {
	/**
	 * These fields are assigned once by createContents during construction.
	 */
	private CTabFolder tabFolder = null;
	private Composite beforeTabItemComposite = null;
	private Composite forEachTabItemComposite = null;
	private Composite afterTabItemComposite = null;

	private CTabItem beforeTabItem = null;
	private CTabItem forEachTabItem = null;
	private CTabItem afterTabItem = null;
	
	public InformixTriggerActionClause(Composite pComposite, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
		super();

		createContents(pComposite, factory, attachedControl);
	}

	public void update(SQLObject selectedObject, boolean isReadOnly) {
		m_readOnly = isReadOnly;
	}

	/**
	 * Callers place children in this composite with FormData, because it uses a FormLayout.
	 */
	public Composite getBeforeTabItemComposite() {
		return beforeTabItemComposite;
	}	
	
	public Composite getForeachTabItemComposite() {
		return forEachTabItemComposite;
	}

	public Composite getAfterTabItemComposite() {
		return afterTabItemComposite;
	}
	
	private void createContents(Composite pComposite, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
		// The folder is inset 5 px on the left and reaches the right edge. Attaching its bottom 4
		// px above the parent's bottom lets it grow with the section's height.
		tabFolder = factory.createTabFolder(pComposite, SWT.BORDER);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		data.bottom = new FormAttachment(100, -4);
		tabFolder.setLayoutData(data);

		beforeTabItem = factory.createTabItem(tabFolder, SWT.NONE);
		beforeTabItem
				.setText(ResourceLoader.TRIGGER_MANAGEMENT_BEFORE_EVENT_TAB_TEXT);
		beforeTabItemComposite = factory
				.createComposite(tabFolder, SWT.NONE);
		// The tab composites need a FormLayout so that the widgets added to them can position
		// themselves with FormData attachments.
		beforeTabItemComposite.setLayout(new FormLayout());
		// Linking the composite to the tab makes it the content shown when that tab is selected.
		beforeTabItem.setControl(beforeTabItemComposite);

		forEachTabItem = factory.createTabItem(tabFolder, SWT.NONE);
		forEachTabItem
				.setText(ResourceLoader.TRIGGER_MANAGEMENT_FOR_EACH_EVENT_TAB_TEXT);
		forEachTabItemComposite = factory.createComposite(
				tabFolder, SWT.NONE);
		forEachTabItemComposite.setLayout(new FormLayout());
		forEachTabItem.setControl(forEachTabItemComposite);
		
		afterTabItem = factory.createTabItem(tabFolder, SWT.NONE);
		afterTabItem
				.setText(ResourceLoader.TRIGGER_MANAGEMENT_AFTER_EVENT_TAB_TEXT);
		afterTabItemComposite = factory
				.createComposite(tabFolder, SWT.NONE);
		afterTabItemComposite.setLayout(new FormLayout());
		afterTabItem.setControl(afterTabItemComposite);

		// The before tab is shown first.
		tabFolder.setSelection(beforeTabItem);

	}
}
