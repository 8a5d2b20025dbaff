package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.internal.ui.util.AtomicDomainPrivacyUtil;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.optim.integration.util.IStringsProvider;
import com.ibm.datatools.optim.integration.util.StringsProviderFactory;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.PrivacyData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * 
 * This class displays a combo which allows the selection of a policy type
 * associated with a Domain object.
 *
 */

class PolicyType extends AbstractGUIElement
{
	/** the combo displaying the policy types */
	private CCombo policyTypeCombo;
	/** listens for clicks on the custom policy check box */
	private Listener customListener;
	/** listens for selection of a combo entry */
	private Listener selectionListener;
	/** listens for direct modification of the combo text */
	private ModifyListener modifyListener;
	/** listens for focus events on the combo */
	private FocusListener focusListener;
	
	/** the domain object displayed */
	private AtomicDomain domain;
	
	private IStringsProvider stringsProvider = StringsProviderFactory.getStringProvider();
	/** the list of policy type IDs */
	private  List<String> ids = null;
	/** map of policy type labels to their IDs */
	Map<String,String> policyTypes = null;
	
	/** the ID of the chosen classification */
	private String classificationId = null;
	/** the ID of the chosen enforcement */
	private String enforcementId = null;
	/** the name of the chosen domain */
	private String domainName = null;
	/** the name of the chosen domain's data type */
	private String dataTypeName = null;
	
	/** check box for choosing the custom policy */
	private CustomPrivacy customPrivacy = null;
	/** true if it is legal to specify a custom policy type ID */
	private boolean customAllowed = false;
	/** true if the Domain has a custom policy type ID already specified on it */
	private boolean customIdPresent = false;
	/** true if the combo text was edited while custom IDs are allowed;
	 *  the text is applied to the model when the combo loses focus
	 */
	private boolean modifying = false;
	
	/** ID of the policy type which was last specified. Used for restoring this
	 *  selection after switching out of custom mode.
	 */
	private String lastNonCustomId = null;
	/**
	 * ID of the first policy type in the initial list, used as the default
	 */
	private String defaultId = null;
	
	/** command description */
	private static String DOMAIN_POLICYTYPE_CHANGE_TEXT = ResourceLoader.getResourceLoader()
		.queryString("DOMAIN_POLICYTYPE_CHANGE");
	
	/** whether or not to disallow custom policy types */
	private static boolean PROHIBIT_CUSTOM = false;

	/**
	 * 
	 * @param parent the parent container for this GUI element
	 * @param factory the widget factory
	 * @param attachedControl the control attached to the top of this element
	 */
	PolicyType (Composite parent,
		    TabbedPropertySheetWidgetFactory factory,
		    Control attachedControl,
		    CustomPrivacy customPrivacy)
	{
		
		this.customPrivacy = customPrivacy;
		
		policyTypeCombo = factory.createCCombo(parent, SWT.FLAT | SWT.DROP_DOWN);
		// Created read-only; typing becomes possible only through allowCustom(true).
		policyTypeCombo.setEditable(false);
		FormData data = new FormData();
	    data.left = new FormAttachment(0, 130);
	    data.right = new FormAttachment(100, 0);
	    data.top = new FormAttachment(attachedControl, 5);
	    policyTypeCombo.setLayoutData(data);
	    
		// Must run after the combo exists and before defaultId is read.
		initializeList();
		// There is no blank entry here, so the default is both the first ID and combo item 0. This
		// throws if the default combination yields no policy types.
		defaultId =  (String) ids.get(0);
		
		CLabel label = factory.createCLabel(parent, "", 0);
		label
				.setText(ResourceLoader.getResourceLoader()
						.queryString("properties.domain.policytype"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(policyTypeCombo, -5);
		// The label ends 5 pixels before the combo and is centred on it vertically.
		data.top = new FormAttachment(policyTypeCombo, 0, SWT.CENTER);
		label.setLayoutData(data);

		customListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onCustomSelection();
			}
		};		
		customPrivacy.getAttachedControl().addListener(SWT.Selection, customListener);
 
		selectionListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onSelection();
			}			
		};
		policyTypeCombo.addListener(SWT.Selection, selectionListener);
		// DefaultSelection commits typed text, otherwise it is handled like a pick from the list.
		policyTypeCombo.addListener(SWT.DefaultSelection, new Listener()
		{
			public void handleEvent(Event e)
			{
				if (modifying)
				{
					modifying = false;
					onTextEntered();
				}
				else
					onSelection();
			}
		});
		
		modifyListener = new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// Edits are tracked only while custom IDs are allowed.
				if(customAllowed)
				{
					modifying = true;
				}
			}
		};
		policyTypeCombo.addModifyListener(modifyListener);
		
		focusListener = new FocusListener()
		{
			public void focusGained(FocusEvent e) { }
			public void focusLost(FocusEvent e) { 
				// Typed text is written once, when focus leaves; the flag is cleared so the same
				// edit is not written twice.
				if (modifying == true)
				{
					modifying = false;
					onTextEntered();
				}
			}
		};
		policyTypeCombo.addFocusListener(focusListener);
		
	}
	
	/**
	 * If the custom button is pressed and the new selection state is unselected,
	 * restore the last non-custom policy type ID. Then disallow specification of
	 * a custom policy type if the new selection state is unselected.
	 */
	public void onCustomSelection()
	{
		// The custom control is cast to a Button, so it must be one. On unchecking, the last
		// listed type is restored before the combo becomes read-only again.
		boolean buttonState = ((Button)customPrivacy.getAttachedControl()).getSelection();
		
		if(!buttonState)
		{
			restoreNonCustomId();
		}
		
		allowCustom(buttonState);
	}
	
	/**
	 * Restore the last policy type ID that was specified while custom mode
	 * was disabled.
	 */
	private void restoreNonCustomId()
	{
		if (lastNonCustomId == null)
		{
			// With no listed type recorded yet, this falls back to the first ID of the initial
			// list.
			lastNonCustomId = defaultId;
		}
		
		updateModel(lastNonCustomId);
		// Selected by label lookup in the current list.
		policyTypeCombo.select(policyTypeCombo.indexOf(stringsProvider
				.getLabel(lastNonCustomId)));

	}
	
	/**
	 * Allow arbitrary custom policy type ID text to be entered,
	 * and press the custom policy button.
	 */
	public void forceCustom()
	{
		// With PROHIBIT_CUSTOM set, the custom box is never pressed from here.
		if (PROHIBIT_CUSTOM)
			return;
		
		customPrivacy.forceCustom();
		allowCustom(true);
	}
	
	/**
	 * Allow arbitrary custom policy type ID text to be entered.
	 * 
	 * see PROHIBIT_CUSTOM to see if this may have no effect.
	 * 
	 * @param custom true if custom policy type IDs are
	 *               allowed to be specified, and false if they
	 *               are not.
	 */
	private void allowCustom(boolean custom)
	{
		// With PROHIBIT_CUSTOM set, the combo always stays read-only, whatever is requested.
		customAllowed = custom && !PROHIBIT_CUSTOM;
		policyTypeCombo.setEditable(customAllowed);
	}

	public Control getAttachedControl() { return policyTypeCombo; }
	
	/**
	 * Given Classification and Enforcement IDs and optional domain information,
	 * update the list with the available IDs.  Then populate the combo widget.
	 * @param iClassificationId classification ID the policy types must support
	 * @param iEnforcementId enforcement ID the policy types must support
	 * @param iDataTypeName the name of the data type as it relates to the domain (to determine policy types)
	 *                      or null if no domain
	 * @param iDomainName the name of the domain (to determine policy types)
	 *                    or null if no domain
	 */
	private void updateList(String iClassificationId, String iEnforcementId, String iDataTypeName, String iDomainName)
	{
		ids = stringsProvider.getPolicyTypeIds(iClassificationId,iEnforcementId,iDataTypeName,iDomainName);
		policyTypes = new HashMap<String, String>();
		// Unlike Policy, no blank entry is added, so every item maps to a real ID. With a null or
		// empty result the combo stays empty and ids may stay null.
		policyTypeCombo.removeAll();
		if(ids != null && ids.size() > 0)
		{
			for(String id : ids)
			{
				String label = stringsProvider.getLabel(id);
				policyTypeCombo.add(label);
				policyTypes.put(label, id);
			}
		}
		// Picks the first policy type; with no items nothing is selected.
		policyTypeCombo.select(0);

	}
	
	private void initializeList()
	{
		updateList("http://www.ibm.com/nex/classification/none",
				"http://www.ibm.com/nex/enforcement/notrequired",
				null, null);
	}
	
	/**
	 * Null-safe comparison with the cached ID: null to null is unchanged, and null to a value is a
	 * change. A detected change also updates the cache.
	 */
	private boolean isClassificationChanged(PrivacyData privacyData)
	{		
		String currClassificationId = privacyData.getClassification();
		
		if(classificationId == null)
		{
			if(currClassificationId == null)
			{
				return false;
			}
		}
		else if(classificationId.equals(currClassificationId))
		{
			return false;
		}
		
		classificationId = currClassificationId;
		return true;
	}
	
	/**
	 * Same null-safe compare-and-cache rule as isClassificationChanged.
	 */
	private boolean isEnforcementChanged(PrivacyData privacyData)
	{		
		String currEnforcementId = privacyData.getEnforcement();
		
		if(enforcementId == null)
		{
			if(currEnforcementId == null)
			{
				return false;
			}
		}
		else if(enforcementId.equals(currEnforcementId))
		{
			return false;
		}
		
		enforcementId = currEnforcementId;
		return true;
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		m_readOnly = readOnly;
		EnableControls(!readOnly);

		// For a null or non-domain object the controls are cleared, but customIdPresent keeps its
		// old value and is still passed on below.
		if ((obj == null) || !(obj instanceof AtomicDomain)) {
			domain = null;
			clearControls();
		} else {
			if (obj != domain) {
				lastNonCustomId = null;
			}
			domain = (AtomicDomain) obj;

			PrivacyData privacyData = domain.getPrivacyData();

			if (privacyData != null) {
				// if classification or enforcement changed, update the list of
				// policy types

				if (isClassificationChanged(privacyData)
						| isEnforcementChanged(privacyData)) {

					//classificationId and enforcementId are changed
					updateList(classificationId, enforcementId, dataTypeName,
							domainName);

				}

				// The stored type is shown on every update, whether or not the list was rebuilt.
				String policyTypeId = privacyData.getPolicyTypeId();
				if (policyTypeId != null) {
					setPolicyTypeText(policyTypeId);
				} else {
					// We didn't get a policy type ID from the instance document.
					// Rather than leaving it blank, let's select our default.
					policyTypeCombo.select(0);
					customIdPresent = false;
				}
			} else {
				policyTypeCombo.select(0);
				customIdPresent = false;
			}
		}

		// Runs on every update, including the clearing branch.
		customPrivacy.updateCustomState(this, customIdPresent);
	}
	
	/**
	 * Set the text of the policyType combo, and set the flag to indicate
	 * whether or not the specified ID is custom or not.
	 * @param policyTypeId the ID of the policy type
	 */
	private void setPolicyTypeText(String policyTypeId)
	{
		String text = stringsProvider.getLabel(policyTypeId);
		if(text == null)
		{
			// An ID without a label is treated as custom. Under PROHIBIT_CUSTOM the combo stays
			// read-only but still shows the raw ID.
			customIdPresent = true;
			
			if(!customAllowed)
			{
				forceCustom();
			}
			
			policyTypeCombo.setText(policyTypeId);
		}		
		else
		{
			customIdPresent = false;
			lastNonCustomId = policyTypeId;
			// Selection is by label, so the label must be in the combo's current items.
			policyTypeCombo.select(policyTypeCombo.indexOf(text));
		}
	}
	
	private void onSelection()
	{
		try
		{
			String selectedOption = null;
			int i = policyTypeCombo.getSelectionIndex();
			// A negative index means no list item is selected; nothing is written.
			if(i < 0)
			{
				return;
			}
			selectedOption = policyTypeCombo.getItem(i);
			String policyTypeId = (String) policyTypes.get(selectedOption);
			// In custom mode a selection that maps to no ID is ignored; outside custom mode
			// updateModel skips a null ID anyway.
			if(customAllowed && (policyTypeId == null || policyTypeId.length() == 0))
			{
				return;
			}
			
			updateModel(policyTypeId);
		}
		catch (InvalidOperationException invalidOperation) 
		{
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(), ResourceLoader
							.getResourceLoader().queryString("MESSAGE_TITLE")); 

			// After a rejected change the combo falls back to the first policy type.
			policyTypeCombo.select(0);
		}
	}
	
	/**
	 * Update the model with the specified text
	 */
	private void onTextEntered()
	{
		String policyType = policyTypeCombo.getText();
		// Text matching a listed label is stored as that label's ID, and any other text is stored
		// verbatim. For example, an unlisted typed value is written unchanged.
		String policyTypeId = (String) policyTypes.get(policyType);
			if(policyTypeId == null || policyTypeId.length() ==0)
				policyTypeId = policyType;
		try
		{
			
			updateModel(policyTypeId);
			
				
		}
		catch (InvalidOperationException invalidOperation) 
		{
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(), ResourceLoader
							.getResourceLoader().queryString("MESSAGE_TITLE"));

			// On failure the combo shows the model's value again.
			update(domain, m_readOnly);
			modifying = false;
		}
	}
	
	private void updateModel(String policyTypeId)
	{
		// Null IDs are skipped, so this never clears the policy type. A non-null ID requires a
		// shown domain.
		if(policyTypeId != null)
		{	
			PrivacyData privacyData = domain.getPrivacyData();
			
			//	 if there is not yet a PrivacyData object in this domain, create one
			if (privacyData == null)
			{
				// Creates default privacy data so the set command has an object to act on.
				AtomicDomainPrivacyUtil.getInstance().createDefaultPrivacyData(domain);
				privacyData = domain.getPrivacyData();
			}
					
			EStructuralFeature feature = privacyData.eClass().getEStructuralFeature("policyTypeId");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					DOMAIN_POLICYTYPE_CHANGE_TEXT,
					privacyData, feature, policyTypeId);
		
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
}
