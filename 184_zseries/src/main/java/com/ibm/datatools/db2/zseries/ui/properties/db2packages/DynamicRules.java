/*
 * Displays a database package's dynamic rules setting as read-only text in a property sheet.
 * initialize places the value label below any attached control, with a caption to its left. update
 * translates the package's DynamicRuleType into a localized display string. getAttachedControl and
 * getLabelString return the value label and the caption text.
 */
package com.ibm.datatools.db2.zseries.ui.properties.db2packages;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.DynamicRuleType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DynamicRules extends AbstractGUIElement implements ISortableElement {

	private CLabel m_dynamicRulesLabel;
	
	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		m_dynamicRulesLabel = factory.createCLabel(composite, ""); 
		FormData data = new FormData();
		// With an attached control, the value label takes that control's left and right edges and
		// sits 4 pixels below it. Without one, it starts 110 pixels in, spans to the right edge
		// and sits at the top.
		if (attachedControl != null) {
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		}
		else {
			data.left = new FormAttachment( 0, 110);
			data.right = new FormAttachment( 100, 0);
			data.top = new FormAttachment( 0, 0);			
		}
		m_dynamicRulesLabel.setLayoutData(data);			

		CLabel Label = factory.createCLabel( composite, ResourceLoader.ZSeries_Package_Options_DYNAMICRULES);
		data = new FormData();
		data.left = new FormAttachment( 0, 0);
		data.right = new FormAttachment( m_dynamicRulesLabel, -5);
		// The caption ends 5 pixels left of the value and is centred on it vertically.
		data.top = new FormAttachment( m_dynamicRulesLabel, 0, SWT.CENTER);
		Label.setLayoutData(data);
	}

	public void update(SQLObject obj, boolean readOnly) {
		
		if(obj != null){			
			// The cast expects a zSeries database package; a null object leaves the label
			// unchanged.
			ZSeriesDatabasePackage dbpackage = (ZSeriesDatabasePackage)obj;
			// A null rule, or a rule that matches none of the known literals, clears the
			// text.
			if(dbpackage.getDynamicRule() != null){
				DynamicRuleType dynamicRule = dbpackage.getDynamicRule();
				// Each of the seven known literals maps to its own resource string, for example
				// INVOKE_BIND_LITERAL shows the _H string and NOT_SPECIFIED_LITERAL the _blank
				// string.
				if( DynamicRuleType.BIND_LITERAL.equals(dynamicRule) )
					m_dynamicRulesLabel.setText(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_B);
				else if( DynamicRuleType.DEFINE_BIND_LITERAL.equals(dynamicRule) )
					m_dynamicRulesLabel.setText(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_D);
				else if( DynamicRuleType.DEFINE_RUN_LITERAL.equals(dynamicRule) )
					m_dynamicRulesLabel.setText(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_E);
				else if( DynamicRuleType.INVOKE_BIND_LITERAL.equals(dynamicRule) )
					m_dynamicRulesLabel.setText(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_H);
				else if( DynamicRuleType.INVOKE_RUN_LITERAL.equals(dynamicRule) )
					m_dynamicRulesLabel.setText(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_I);
				else if( DynamicRuleType.NOT_SPECIFIED_LITERAL.equals(dynamicRule) )
					m_dynamicRulesLabel.setText(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_blank);
				else if( DynamicRuleType.RUN_LITERAL.equals(dynamicRule) )
					m_dynamicRulesLabel.setText(ResourceLoader.ZSeries_Package_Options_DYNAMICRULES_R);
				else 
					m_dynamicRulesLabel.setText("");
			}
			else
				m_dynamicRulesLabel.setText("");
		}
	}

	public Control getAttachedControl() {
		return m_dynamicRulesLabel;
	}

	/**
	 * Returns the same resource string used for the caption, so the two stay in step.
	 */
	public String getLabelString() {
		return ResourceLoader.ZSeries_Package_Options_DYNAMICRULES;
	}

}
