package com.ibm.datatools.informix.storage.ui.properties.fragmentation;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.storage.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.informix.tables.InformixDistributionScheme;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.TablesPackage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * A class for showing Table's Distribution Scheme in Advanced Options of Storage Options property section.
 *
 */
public class DistributionSchemeType extends AbstractGUIElement {

	private CCombo    m_distSchemeCombo;
	private InformixTable m_table;
	private final static String DISTRIBUTION_SCHEME = ResourceLoader.FRAGMENTATION_DISTRIBUTION_SCHEME;
	private boolean isPhysicalDataModel;
	
	/**
	 * 
	 * Constructs a distribution scheme type composite.
	 * 
	 * @param composite the parent composite in which to construct the type
	 * @param factory factory for creating widget
	 * @param attachedControl control that this type attaches to
	 */
	public DistributionSchemeType(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		GridLayout compositeLayout = new GridLayout(2, false);
		composite.setLayout(compositeLayout);
		factory.createCLabel(composite, DISTRIBUTION_SCHEME);
		// Read-only, so the user can only pick one of the listed schemes and onDistSchemeChanged
		// always sees a known name.
		m_distSchemeCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		if(m_distSchemeCombo != null){
			// add scheme values into the combo
			Iterator<InformixDistributionScheme> itr = InformixDistributionScheme.VALUES.iterator();
			while (itr.hasNext()) {
				InformixDistributionScheme distScheme = (InformixDistributionScheme)itr.next();
				m_distSchemeCombo.add(distScheme.toString());
			}
			
			m_distSchemeCombo.addSelectionListener(new SelectionListener(){
			
				public void widgetDefaultSelected(SelectionEvent e) {	
					onDistSchemeChanged();

				}
				
				public void widgetSelected(SelectionEvent e) {
					onDistSchemeChanged();
				}
				
			});
		}
	}

	/**
	 * 
	 * Update the UI.
	 * 
	 * @param obj the input of the UI, usually an instance of InformixTable class
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// The input must be an InformixTable; any other SQLObject fails this cast.
		m_table = (InformixTable)obj;
		m_readOnly = readOnly;
		String name = m_table.getDistributionScheme().toString();
		// indexOf returns -1 when the name is not in the combo, and selecting -1 leaves the
		// selection unchanged, so a scheme missing from the list shows the previous value.
		m_distSchemeCombo.select(m_distSchemeCombo.indexOf(name));
		// The combo is only ever disabled here, never re-enabled; a later update with readOnly
		// false leaves it disabled unless EnableControls(true) is called.
		if(m_readOnly || this.isPhysicalDataModel){
			m_distSchemeCombo.setEnabled(false);
		}
	}
	
	/**
	 * 
	 * Set the flag to indicate if it is in PhysicalDataModel.  
	 * @param flag
	 */
	public void setPhysicalDataModelFlag(boolean flag){
		this.isPhysicalDataModel = flag;
	}
	
	/**
	 * 
	 * Clear controls.
	 * 
	 */
	public void clearControls() {
		// Removes the scheme entries added by the constructor; update cannot select anything after
		// this because the combo stays empty.
		m_distSchemeCombo.removeAll();	
	}
	
	/**
	 * 
	 * Enable the controls for editing the distribution scheme of the table.
	 * 
	 * @param enable whether to enable the controls
	 */
	public void EnableControls(boolean enable) {
		m_distSchemeCombo.setEnabled(enable);
	}
	
	/**
	 * 
	 * Executes the relative commands for changing the distribution scheme of the table.
	 */
	private void onDistSchemeChanged()
	{
        InformixDistributionScheme distScheme = null;
		String comboText = m_distSchemeCombo.getText();
		// The combo text is a scheme's toString(), so get() maps it back; an unmatched text yields
		// null and nothing is changed.
		distScheme = InformixDistributionScheme.get(comboText);
		if(distScheme != null){   
			EStructuralFeature feature = 
				TablesPackage.eINSTANCE.getInformixTable_DistributionScheme();	
			// The set command is wrapped in a composite transactional command so the change runs
			// through the command manager and can be undone as one step.
			DataToolsCompositeTransactionalCommand cmd = 
				new DataToolsCompositeTransactionalCommand("set distribution scheme");
			cmd.add(CommandFactory.INSTANCE.createSetCommand("set distribution scheme", m_table, feature, distScheme));
	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
		
	}
	
	/**
	 * 
	 * Get the related control for this type.
	 * 
	 * @return the combo control
	 */
	public Control getAttachedControl() {
		return this.m_distSchemeCombo;
	}

}
