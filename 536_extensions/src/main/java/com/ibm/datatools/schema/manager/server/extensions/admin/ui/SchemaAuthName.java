/*
 * Shows a read-only combo of database users for a schema, selects the current owner, and writes a
 * changed choice back as the schema owner through the command manager. update fills the combo from
 * the database's authorization ids and must run first, since granteeSelectionChanged returns early
 * while no object is set. Both combo selection and focus loss call granteeSelectionChanged, which
 * returns without a command when the combo text already equals the owner's name, so selecting and
 * then tabbing out sets the owner once.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.UserImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class SchemaAuthName extends AbstractGUIElement implements IPropertyElement {
	

	/**
	 * The object from the last update call, cast to Schema wherever it is used; null until update
	 * receives a non-null object.
	 */
	private SQLObject m_sqlObject = null;
	private CCombo m_granteeCombo = null;
	
	/**
	 * Feature id of the schema owner
	 */
	final static private int AUTHORIZATION_FEATURE_ID = 18; 
	/**
	 * Trimmed combo text captured at each granteeSelectionChanged call, before the null-object
	 * check.
	 */
	private String m_selectedName = "";
	
	/**
	 * GUI elements for the name field.
	 */ 
	public SchemaAuthName(Composite p_composite, TabbedPropertySheetWidgetFactory factory)	{		
		p_composite.setLayout(new FormLayout());
		m_granteeCombo = factory.createCCombo(p_composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
		FormData fd = new FormData( );
		// The combo spans from 110 pixels off the left edge to 10 pixels short of the right edge,
		// leaving the left margin for the label.
		fd.left = new FormAttachment(0,110);
		fd.right = new FormAttachment(100,-10);
		fd.top = new FormAttachment(0,5);
		m_granteeCombo.setLayoutData(fd);
			
		CLabel label = factory.createCLabel( p_composite, SchemaManagerMessages.SchemaAuthName_Name_Field_Lable, SWT.NONE );
		fd = new FormData();
		fd.left = new FormAttachment(0,5);
		fd.right = new FormAttachment(m_granteeCombo,-5);
		// The label fills the space left of the combo and is centred vertically on it.
		fd.top = new FormAttachment(m_granteeCombo,0,SWT.CENTER);
		label.setLayoutData(fd);
		
		m_granteeCombo.addSelectionListener(new SelectionListener()
			{
				public void widgetDefaultSelected(SelectionEvent p_event)
				{
				}

				public void widgetSelected(SelectionEvent p_event)
				{
					granteeSelectionChanged(p_event);
				}
			});

		// Make sure the user has 'Tabbed' out before we process the change...
		m_granteeCombo.addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
			}

			public void focusLost(FocusEvent e)
			{
				granteeSelectionChanged(e);
			}
		});
	}

	/**
	 * Populate the grantee combo with the users of the database and select the schema owner.
	 */ 
	public void update(SQLObject p_obj, boolean p_readOnly) {
		// Stored even when null, so a later granteeSelectionChanged returns without changes while
		// the old items stay in the combo.
		m_sqlObject = p_obj;
		m_granteeCombo.setEnabled(!p_readOnly);
	    
		String[] currentTypedGranteeNames;
		if (m_sqlObject != null)
		{
			AuthorizationIdentifier a = ((Schema)m_sqlObject).getOwner();
			List<String> granteeNames = new ArrayList<String>();
			List<AuthorizationIdentifier> authIDs = SQLObjectUtilities.getDatabase(m_sqlObject).getAuthorizationIds();
			int found = -1;
			if (authIDs != null) 
			{
				Iterator<AuthorizationIdentifier> iter = authIDs.iterator();
			
				while (iter.hasNext()) {
					AuthorizationIdentifier cid = (AuthorizationIdentifier)iter.next();
					String grantee = cid.getName();

					/*
				  	 * Only users are listed
				  	 */
					if (grantee.equalsIgnoreCase("sysibm")) {
						//Do nothing, we dont want sysibm
					} else if (cid instanceof UserImpl) {
						// Names are trimmed, any casing of sysibm is dropped, and only UserImpl
						// identifiers are listed.
						granteeNames.add(grantee.trim());
					}
				}
				if (granteeNames != null)
				{
				currentTypedGranteeNames = granteeNames.toArray(new String[0]);
				//sort the names
				Arrays.sort(currentTypedGranteeNames);
				// The combo holds the sorted array, so index k in the owner search refers to
				// sorted order; granteeNames.size() is used only as the item count.
				m_granteeCombo.setItems(currentTypedGranteeNames);
				// Find the current owner in the list...

				if(a!=null)
				{	for(int k=0;k<granteeNames.size();k++) {
						// Exact, case-sensitive match against the trimmed owner name, e.g. owner
						// "OWNER1 " selects item "OWNER1".
						if(m_granteeCombo.getItem(k).equals(a.getName().trim())) {
							found = k;
							break;
						}
					}
				}
				
				// The fallbacks below run when no listed user matches, such as a null owner or an
				// owner that is not a user.
				if (found >= 0) {
					m_granteeCombo.select(found);
				} else {
					// Any schema name starting with SYS shows SYSIBM and disables the combo,
					// whatever p_readOnly was.
					if(m_sqlObject.getName().startsWith("SYS")) {
						m_granteeCombo.setText("SYSIBM");
						m_granteeCombo.setEnabled(false);
					} else if((m_sqlObject.getName().equals("NULLID") || m_sqlObject.getName().equals("SQLJ")) || (a!=null && a.getName().equalsIgnoreCase("SYSIBM"))) {
						Iterator privIter = ((Schema)m_sqlObject).getPrivileges().iterator();
						while (privIter.hasNext()) {
							Privilege p = (Privilege)privIter.next();
							String name = p.getGrantee().getName();
							String grantor = p.getGrantor().getName();
							if(name!= null && grantor != null) {
								if(name.equals("PUBLIC") && grantor.equals("SYSIBM")) {
									m_granteeCombo.setText("SYSIBM");
								}
							}
						}
					} else {
						// A schema named like a listed user gets the same PUBLIC-from-SYSIBM
						// privilege check, and the loop stops at the first matching item.
						for(int k=0;k<granteeNames.size();k++) {
							if(m_granteeCombo.getItem(k).equals(m_sqlObject.getName())) {
								Iterator iter1= ((Schema)m_sqlObject).getPrivileges().iterator();
								while (iter1.hasNext()) {
									Privilege p = (Privilege)iter1.next();
									AuthorizationIdentifier name = p.getGrantee();
									AuthorizationIdentifier grantor = p.getGrantor();
									if(name!= null && grantor != null) {
										if(name.getName()!= null && grantor.getName() != null) {
											if(name.getName().equals("PUBLIC") && grantor.getName().equals("SYSIBM")) {
												m_granteeCombo.setText("SYSIBM");
											}
										}
									}
								}
								break;
							}
						}
						
					}
				}
				}
			}
		}
	}

	/**
	 * Sets the name typed or selected in the combo as the schema owner. A new user is added to
	 * the database when no authorization id of that name exists.
	 */ 
	public void granteeSelectionChanged(TypedEvent p_event) {		
		int i = 0;
		String granteeName = null;
		AuthorizationIdentifier a = null;
	    m_selectedName = m_granteeCombo.getText().trim();
	    
	    try {
			if (m_sqlObject == null)
				return;
			
		    a = ((Schema)m_sqlObject).getOwner();
			if(a!=null){
				granteeName = a.getName();
								
				// Case-sensitive comparison, so "owner1" against an owner named "OWNER1" continues
				// and issues commands.
				if (granteeName.compareTo(m_selectedName)==0)
					return;
			}
			// Cleared so that a stays null unless a match is found or a user is created below.
			a = null;

			// Empty text skips the lookup and leaves a null, so the set command below clears the
			// owner.
			if (m_selectedName.length() != 0 && !m_selectedName.equals("")) //$NON-NLS-1$ 
			{
				List<AuthorizationIdentifier> authIDs = SQLObjectUtilities.getDatabase(m_sqlObject).getAuthorizationIds();
				
				// lets try to search for an authorization id having the same name
				if (authIDs != null) {
					for (i = 0; i < authIDs.size(); i++) {
						// The first authorization id whose name matches exactly is reused; no new
						// user is created for it.
						if (((AuthorizationIdentifier)authIDs.get(i)).getName().equals(m_selectedName)) {
							a = ((AuthorizationIdentifier)authIDs.get(i));
							break;
						}
					}
				}
				
				if (a == null && !m_selectedName.equalsIgnoreCase("sysibm")) {					
					DatabaseDefinition df = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(SQLObjectUtilities.getDatabase(m_sqlObject));
					DataModelElementFactory factory = df.getDataModelElementFactory();
					// The user is built with the database definition's element factory and added
					// through the command manager before the owner is set, so the owner refers to
					// an id already in the database.
					a = (User)factory.create(SQLAccessControlPackage.eINSTANCE.getUser());
					a.setName(m_selectedName);
					
					//apply the command with the new object
					AddCommand cmd = new AddCommand("", SQLObjectUtilities.getDatabase(m_sqlObject), SQLSchemaPackage.eINSTANCE.getDatabase_AuthorizationIds(), a); //$NON-NLS-1$
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
			// Any casing of sysibm is never written as owner; the combo shows it but the model is
			// unchanged.
			if (!m_selectedName.equalsIgnoreCase("sysibm")) {
				// The owner feature is looked up by its index in the schema's EClass rather than
				// by name.
				EStructuralFeature feature = m_sqlObject.eClass().getEStructuralFeature(AUTHORIZATION_FEATURE_ID);
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SCHEMA_CHANGE,
						m_sqlObject, feature, a);
			   
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} catch (Exception e) {
		// Any failure is printed and swallowed; if it happens after the AddCommand, the new user
		// stays in the database without becoming owner.
		e.printStackTrace();
	    }
	}
	/**
	 * @return the m_sqlObject
	 */
	public EObject getObject()
	{
		return m_sqlObject;
	}
}
