/*
 * Shows a foreign key's parent-update and parent-delete referential rules as two read-only
 * drop-downs, each with a label beside it. The constructor builds the widgets. update stores the
 * key, fills both lists for the key's database, selects the key's current rules and sets which
 * combos are enabled. Picking an entry runs a listener that writes the chosen rule back to the key
 * as a set command. update must run before any selection, because the listeners use the stored
 * key.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.ParentDeleteDRIRuleType;
import org.eclipse.datatools.modelbase.dbdefinition.ParentUpdateDRIRuleType;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class RIType extends AbstractGUIElement {
	public interface RIMethod{
		public final static int noRI=0x0;
		public final static int declaritiveRI=0x2;
		public final static int triggerRI=0x4;
	}
	private final static String PARENT_UPDATE = ResourceLoader.PARENT_UPDATE_LABEL_TEXT;
	private final static String PARENT_DELETE = ResourceLoader.PARENT_DELETE_LABEL_TEXT;
	/**
	 * Fixed delete-rule names used instead of the database definition's rules when the vendor
	 * check in update matches. They are matched against the key's onDelete name to select the
	 * current entry.
	 */
	private final static String ZOS_ON_DELETE[] = {"RESTRICT","NO_ACTION","CASCADE","SET_NULL"};
	private ForeignKey m_fk;
	private CCombo m_parentUpdateCombo;
	private CCombo m_parentDeleteCombo;
	private CLabel m_updateLabel;
	private CLabel m_deleteLabel;
	private Listener m_parentUpdateListener;
	private Listener m_parentDeleteListener;
	
	public RIType(Composite parent,TabbedPropertySheetWidgetFactory factory,Control attachedControl){
		createControls(parent,factory,attachedControl);
	}
	private void createControls(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		//create Combo which lists available options for ParentUpdate
		m_parentUpdateCombo = factory.createCCombo(parent,SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);	
		// The update combo sits 110 pixels from the left edge and 5 pixels below the given
		// control, leaving the left side for its label.
		FormData fData = new FormData();
		fData.left = new FormAttachment(0, 110);
		fData.top = new FormAttachment(attachedControl,5);
		m_parentUpdateCombo.setLayoutData(fData);
		m_parentUpdateListener = new Listener(){
			public void handleEvent(Event e){
				onParentUpdateChanged(e);
			}
		};
		m_parentUpdateCombo.addListener(SWT.Selection,m_parentUpdateListener);
		// create Label for parent Update Combo
		m_updateLabel = factory.createCLabel(parent,PARENT_UPDATE);
		fData = new FormData();	
		fData.left = new FormAttachment(0, 0);
		// Each label is centred vertically on its combo rather than given its own vertical offset.
		fData.top = new FormAttachment(m_parentUpdateCombo,0,SWT.CENTER);
		m_updateLabel.setLayoutData(fData);
		// create Combo which lists available options for ParentDelete
		m_parentDeleteCombo = factory.createCCombo(parent,SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);	
		fData = new FormData();
		fData.left = new FormAttachment(0, 110);
		// The delete combo goes 3 pixels under the update combo, so the two rows stack in that
		// order.
		fData.top = new FormAttachment(m_parentUpdateCombo,3);
		m_parentDeleteCombo.setLayoutData(fData);
		m_parentDeleteListener = new Listener(){
			public void handleEvent(Event e){
				onParentDeleteChanged(e);
			}
		};
		m_parentDeleteCombo.addListener(SWT.Selection,m_parentDeleteListener);
		// create Label for parent Delete Combo
		m_deleteLabel = factory.createCLabel(parent,PARENT_DELETE);
		fData = new FormData();	
		fData.left = new FormAttachment(0, 0);
		fData.top = new FormAttachment(m_parentDeleteCombo,0,SWT.CENTER);
		m_deleteLabel.setLayoutData(fData);
	}
	
	
	public void update(SQLObject obj, boolean readOnly) {
		// update internal EObject reference
		m_fk = (ForeignKey)obj;
		m_readOnly = readOnly;
		if (m_fk != null) {
			// Both lists are emptied first because every call adds the full set of items again;
			// otherwise entries would repeat each time the selection changes.
			this.clearControls();
			try {
				Database dB = m_fk.getBaseTable().getSchema().getDatabase();	
				// A vendor name containing this substring gets the fixed delete list and a
				// disabled update combo. Any other vendor gets both lists from its database
				// definition.
				if (dB.getVendor().indexOf("zSeries") != -1)
				{
					// handle difference in RI support
					// load one type of RI
					for (int i = 0; i < ZOS_ON_DELETE.length; i++)
					{
						m_parentDeleteCombo.add(ZOS_ON_DELETE[i]);
					}
					m_parentUpdateCombo.setEnabled(false);
				}
				else
				{
					// handle difference in RI support
					m_parentUpdateCombo.setEnabled(true);
					// load another type of RI 
					DatabaseDefinition dbDef = getDBDefinition(dB);
					// Each combo lists the literals of the rules the definition allows, in the
					// definition's order.
					Iterator parentRIItor = dbDef.getParentDeleteDRIRules().iterator();
					while(parentRIItor.hasNext()){
						ParentDeleteDRIRuleType rcType = (ParentDeleteDRIRuleType)parentRIItor.next();
						m_parentDeleteCombo.add(rcType.getLiteral());
					}
					parentRIItor = dbDef.getParentUpdateDRIRules().iterator();
					while(parentRIItor.hasNext()){
						ParentUpdateDRIRuleType rcType = (ParentUpdateDRIRuleType)parentRIItor.next();
						m_parentUpdateCombo.add(rcType.getLiteral());
					}
				}
				// indexOf gives -1 when the key's current rule name is not among the loaded items.
				// Selecting from code raises no SWT.Selection event, so no command is created
				// here.
				m_parentDeleteCombo.select(m_parentDeleteCombo.indexOf(m_fk.getOnDelete().getName()));
				m_parentUpdateCombo.select(m_parentUpdateCombo.indexOf(m_fk.getOnUpdate().getName()));
				}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		
		// Read-only disables both combos. Otherwise the delete combo is enabled again; the update
		// combo is enabled only in the non-zSeries branch.
		if (m_readOnly){
		this.EnableControls(false);
		}
		else
			m_parentDeleteCombo.setEnabled(true);
	}
	private void onParentDeleteChanged( Event event) {
		// Maps the shown text back to a referential action. Text that maps to nothing gives null,
		// and the key is left unchanged.
		ReferentialActionType raType = ReferentialActionType.get(m_parentDeleteCombo.getText());
		if(raType !=null){
			// The feature is looked up by name on the key's class, and the new value is applied
			// through the plugin's command manager instead of being set directly.
			EStructuralFeature feature = m_fk.eClass().getEStructuralFeature("onDelete");  //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.DELETERULE_CHANGE, m_fk, feature, raType);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	private void onParentUpdateChanged( Event event) {
		ReferentialActionType raType = ReferentialActionType.get(m_parentUpdateCombo.getText());
		if(raType !=null){
			// Same steps as the delete handler, but for the onUpdate feature with the update-rule
			// command label.
			EStructuralFeature feature = m_fk.eClass().getEStructuralFeature("onUpdate");  //$NON-NLS-1$
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.UPDATERULE_CHANGE, m_fk, feature, raType);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	public void clearControls(){
		m_parentDeleteCombo.removeAll();
		m_parentUpdateCombo.removeAll();
		
	}
	public void EnableControls(boolean enable){
		m_parentDeleteCombo.setEnabled(enable);
		m_parentUpdateCombo.setEnabled(enable);
		
	}
	/**
	 * Returns the first row's label so that a following element can attach its layout to it.
	 */
	public org.eclipse.swt.widgets.Control getAttachedControl() {
		return m_updateLabel;
	}
}
