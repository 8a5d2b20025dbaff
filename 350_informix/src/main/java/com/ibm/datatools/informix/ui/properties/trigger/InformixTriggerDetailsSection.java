/*
 * Assembles a trigger's details section. An old/new row referencing element sits at the top, with
 * the three-tab action clause below it. Each tab gets a when-clause editor at its top, followed by
 * an action-body editor attached below that editor's control, and both are given that tab's event
 * type. Every element, including those inside the tabs, is registered with addGUIElement.
 * shouldUseExtraSpace returns true, which lets the action clause's tab folder stretch into the
 * available height.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.trigger.OldRowNewRowReferencing;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InformixTriggerDetailsSection extends AbstractDMDetailsSection {

	public void createControls(final Composite pComposite,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(pComposite, aTabbedPropertySheetPage.getWidgetFactory());

		Composite parentComposite = getWidgetFactory().createFlatFormComposite(
				pComposite);
		TabbedPropertySheetWidgetFactory factory = aTabbedPropertySheetPage.getWidgetFactory();
		OldRowNewRowReferencing orw;
		// The referencing element is built first because the action clause attaches below its
		// control.
		addGUIElement(orw = new OldRowNewRowReferencing(parentComposite, factory, null));
		InformixTriggerActionClause ifxTriggerDetais;
		// The action clause must exist before the tab contents, because its constructor creates
		// the composites that the getters return.
		addGUIElement(ifxTriggerDetais = new InformixTriggerActionClause(parentComposite, factory, orw.getAttachedControl()));
		InformixSqlStatement ifxStmtBefore;
		// The when clause gets a null attached control so it sits at the top of its tab. The
		// variable is kept so the action body can attach below it.
		addGUIElement(ifxStmtBefore = new InformixWhenClause(ResourceLoader.STORED_PROCEDURES_WHENCLAUSE_TAB_TEXT, ifxTriggerDetais.getBeforeTabItemComposite(), factory, null, InformixTriggerEventType.BEFORE));
		addGUIElement(new InformixActionBody(ResourceLoader.STORED_PROCEDURES_ACTIONBODY_TAB_TEXT, ifxTriggerDetais.getBeforeTabItemComposite(), factory, ifxStmtBefore.getAttachedControl(), InformixTriggerEventType.BEFORE));
		InformixSqlStatement ifxStmtForeach;
		addGUIElement(ifxStmtForeach = new InformixWhenClause(ResourceLoader.STORED_PROCEDURES_WHENCLAUSE_TAB_TEXT, ifxTriggerDetais.getForeachTabItemComposite(), factory, null, InformixTriggerEventType.FOREACH));
		addGUIElement(new InformixActionBody(ResourceLoader.STORED_PROCEDURES_ACTIONBODY_TAB_TEXT, ifxTriggerDetais.getForeachTabItemComposite(), factory, ifxStmtForeach.getAttachedControl(), InformixTriggerEventType.FOREACH));
		InformixSqlStatement ifxStmtAfter;
		addGUIElement(ifxStmtAfter = new InformixWhenClause(ResourceLoader.STORED_PROCEDURES_WHENCLAUSE_TAB_TEXT, ifxTriggerDetais.getAfterTabItemComposite(), factory, null, InformixTriggerEventType.AFTER));
		addGUIElement(new InformixActionBody(ResourceLoader.STORED_PROCEDURES_ACTIONBODY_TAB_TEXT, ifxTriggerDetais.getAfterTabItemComposite(), factory, ifxStmtAfter.getAttachedControl(), InformixTriggerEventType.AFTER));
	}
	
    @Override
    public boolean shouldUseExtraSpace() {
        return true;
    }
}
