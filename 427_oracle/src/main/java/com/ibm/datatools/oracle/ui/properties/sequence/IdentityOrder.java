/*
 * Edits the order flag of an identity specifier owned by a column or a sequence, through one check
 * box. update stores the owner and shows the flag, which reads false when no Oracle extension
 * exists. A click calls setOrder, which either adds a new extension carrying the flag to the
 * specifier or sets order on the existing one, then runs the command through the plugin's command
 * manager. The box starts disabled, and update enables it only when it finds an identity specifier
 * and the input is not read-only.
 */
package com.ibm.datatools.oracle.ui.properties.sequence;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.internal.ui.util.OracleUiUtil;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleIdentitySpecifierExtension;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IdentityOrder extends AbstractGUIElement{
	private Button m_orderCheckBox;	
	private SQLObject m_owner;

	public IdentityOrder(Composite parent, TabbedPropertySheetWidgetFactory factory, Control anchor)
	{
		m_orderCheckBox = factory.createButton(parent, ResourceLoader.IDENTITY_ORDER_LABEL_TEXT_UI, SWT.CHECK);
		m_orderCheckBox.setSize(new Point(140,21));
		// Stays disabled until update finds an identity specifier for the input.
		m_orderCheckBox.setEnabled(false);
		
		//Layout
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// With an anchor the box sits 4 pixels below it; otherwise it sits 5 pixels from the top
		// of the parent.
		if(anchor != null)
			data.top = new FormAttachment( anchor, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 5);
		m_orderCheckBox.setLayoutData(data);
		
		m_orderCheckBox.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e){}

			public void widgetSelected(SelectionEvent e){
				onIdentityOrderChecked();
			}
		});
	}
	
	@Override
	public void update(SQLObject input, boolean readOnly){
		m_readOnly = readOnly;
		// A disposed box means the page is gone, so nothing is updated.
		if(m_orderCheckBox.isDisposed()) return;
		
		m_owner = input;
		// With null input the box keeps its earlier state, apart from the read-only check below.
		if (null != m_owner){
			IdentitySpecifier is = getIdentitySpecifier();
			if (null != is){
				showControls(true);
				m_orderCheckBox.setSelection(getOrder());	
			}else
				showControls(false);
		}
		// Applied after showControls, so read-only input always ends with the box disabled.
		if (m_readOnly)
			EnableControls(false);
	}
	
	private IdentitySpecifier getIdentitySpecifier()
	{
		IdentitySpecifier is = null;
		// Any owner other than a column or a sequence yields null.
		if(m_owner instanceof Column){
			is = ((Column)m_owner).getIdentitySpecifier();
		}else if (m_owner instanceof Sequence){
			is = ((Sequence)m_owner).getIdentity();			
		}
		return is;
	}
	
	private DataModelElementFactory getfactory(){
		Database db = SQLObjectUtilities.getDatabase(m_owner);
		DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
			
		return definition.getDataModelElementFactory();
	}
	
	private void onIdentityOrderChecked(){
		boolean isOrder = m_orderCheckBox.getSelection();
		setOrder(isOrder);				
	}
	
	private boolean getOrder(){
		IdentitySpecifier is = getIdentitySpecifier();
		OracleIdentitySpecifierExtension extension = OracleUtil.getIdentitySpecifierExtension(is);
		// No extension means the flag was never set, so it reads as unchecked.
		if (null == extension){
			return false;
		}
		
		return (extension.isOrder());
	}
	
	private void setOrder(boolean isOrder){
		EStructuralFeature eFeature = null;
		IdentitySpecifier is = getIdentitySpecifier();
		ICommand cmd = null;		
		
		OracleIdentitySpecifierExtension extension = OracleUtil.getIdentitySpecifierExtension(is);
		// The new extension already holds the flag, so a single add command attaches it and
		// records the value.
		if (null == extension){			
			extension = OracleUiUtil.getNewIdentitySpecifierExtension(m_owner);
			extension.setOrder(isOrder);
			// feature id 6 is the SQL object's extensions list
			eFeature = getIdentitySpecifier().eClass().getEStructuralFeature(6);
			// This add command uses the order command label.
			cmd = CommandFactory.INSTANCE.createAddCommand(ResourceLoader.IDENTITY_ORDER_SET_COMMAND_LABEL, is, eFeature, extension);
		}else{			
			// the extension's order flag
			eFeature = extension.eClass().getEStructuralFeature("order");
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.IDENTITY_ORDER_SET_COMMAND_LABEL, extension, eFeature, new Boolean(isOrder));			
		}
		// Every click issues a command, even when the flag already has the chosen value.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);			
	}
	
	/**
	 * There is no second control, so showing or hiding only enables or disables the box; it stays
	 * visible.
	 */
	public void showControls(boolean bShow){
		EnableControls(bShow);
	}
	
	public void EnableControls(boolean bEnable){
		m_orderCheckBox.setEnabled(bEnable);
	}					
}
