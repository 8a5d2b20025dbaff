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

import java.util.ArrayList;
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
 * This class displays a combo which allows the selection of a policy 
 * associated with a Domain object.
 *
 */

class Policy extends AbstractGUIElement
{
	/** the combo displaying the policies */
	private CCombo policyCombo;
	/** listens for clicks on the custom policy check box */
	private Listener customListener;
	/** listens for selection of a combo entry */
	private Listener selectionListener;
	/** listens for direct modification of the combo text */
	private ModifyListener modifyListener;
	/** listens for focus events on the combo */
	private FocusListener focusListener;
	/** listens for changes in classification, enforcement, or policy type */
	private Listener typeChangeListener;
	
	/** the domain object displayed */
	private AtomicDomain domain;
	
	private IStringsProvider stringsProvider = StringsProviderFactory.getStringProvider();
	/** the list of policy IDs */
	private  List<String> ids = null;
	/** map of policy labels to their IDs */
	private  Map<String,String> policies = null;
	
	/** the ID of the chosen classification */
	private String classificationId = null;
	/** the ID of the chosen enforcement */
	private String enforcementId = null;
	/** the ID of the chosen policy type*/
	private String policyTypeId = null;
	
	/** check box for choosing the custom policy */
	private CustomPrivacy customPrivacy = null;
	/** true if it is legal to specify a custom policy ID */
	private boolean customAllowed = false;
	/** true if the Domain has a custom policy ID already specified on it */
	private boolean customIdPresent = false;
	/** true if the combo text was edited while custom IDs are allowed;
	 *  the text is applied to the model when the combo loses focus
	 */
	private boolean modifying = false;
	
	/** ID of the policy which was last specified. Used for restoring this
	 *  selection after switching out of custom mode.
	 */
	private String lastNonCustomId = null;
	/**
	 * The ID of the first policy in the initial list, used as the default
	 */
	private String defaultId = null;

	/** command description */
	private static String DOMAIN_POLICY_CHANGE_TEXT = ResourceLoader.getResourceLoader()
			.queryString("DOMAIN_POLICY_CHANGE");
	
	/**
	 * The blank label is always combo item 0 and maps to a null ID, so item i + 1 shows ids.get(i)
	 * and select(0) means no policy.
	 */
	private final static String BLANK = ""; //$NON-NLS-1$

	/**
	 * 
	 * @param parent the parent container for this GUI element
	 * @param factory the widget factory
	 * @param attachedControl the control attached to the top of this element
	 */
	Policy (Composite parent,
		    TabbedPropertySheetWidgetFactory factory,
		    Control attachedControl,
		    CustomPrivacy customPrivacy)
	{
		
		this.customPrivacy = customPrivacy;
		
		// Created read-only; typing becomes possible only through allowCustom(true).
		policyCombo = factory.createCCombo(parent, SWT.FLAT | SWT.DROP_DOWN);
		policyCombo.setEditable(false);
		FormData data = new FormData();
	    // The combo starts 130 pixels in, leaving room for the label placed to its left.
	    data.left = new FormAttachment(0, 130);
	    data.right = new FormAttachment(100, 0);
	    data.top = new FormAttachment(attachedControl, 5);
	    policyCombo.setLayoutData(data);
	    
	    // Must run after the combo exists, since it fills it, and before defaultId is read.
	    initializeList();
	    // The first real policy ID, not the blank entry; this throws if the default combination
	    // yields no policy IDs.
	    defaultId = ids.get(0);
		
		CLabel label = factory.createCLabel(parent, BLANK, 0);
		label
				.setText(ResourceLoader.getResourceLoader()
						.queryString("properties.domain.policy"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels before the combo and is centred on it vertically.
		data.right = new FormAttachment(policyCombo, -5);
		data.top = new FormAttachment(policyCombo, 0, SWT.CENTER);
		label.setLayoutData(data);

		customListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onCustomSelection();
			}
		};		
		// The custom check box is shared, so this element reacts to its clicks as well.
		customPrivacy.getAttachedControl().addListener(SWT.Selection, customListener);
 
		selectionListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onSelection();
			}			
		};
		policyCombo.addListener(SWT.Selection, selectionListener);
		// DefaultSelection commits typed text, otherwise it is handled like a pick from the list.
		policyCombo.addListener(SWT.DefaultSelection, new Listener()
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
				// Edits are tracked only while custom IDs are allowed; a read-only combo has
				// nothing to write back.
				if(customAllowed)
				{
					modifying = true;
				}
			}
		};
		policyCombo.addModifyListener(modifyListener);
		
		focusListener = new FocusListener()
		{
			public void focusGained(FocusEvent e) { }
			public void focusLost(FocusEvent e) { 
				// Typed text is written once, when focus leaves, not on every keystroke; the flag
				// is cleared so the same edit is not written twice.
				if (modifying == true)
				{
					modifying = false;
					onTextEntered();
				}
			}
		};
		policyCombo.addFocusListener(focusListener);
		
		typeChangeListener = new Listener()
		{
			public void handleEvent(Event e)
			{		
				// Selections on the control above re-run update, which rebuilds the list only if
				// the classification, enforcement or policy type differs from the cached IDs.
				// Ignored until a domain has been shown.
				if(domain != null)
				{
					update(domain, m_readOnly);
				}
			}
		};
		
		attachedControl.addListener(SWT.Selection,typeChangeListener);
		attachedControl.addListener(SWT.DefaultSelection,typeChangeListener);
	}
	
	public Control getAttachedControl() { return policyCombo; }
	
	/**
	 * If the custom button is pressed and the new selection state is unselected,
	 * restore the last non-custom policy ID. Then disallow specification of
	 * a custom policy if the new selection state is unselected.
	 */
	public void onCustomSelection()
	{
		// The custom control is cast to a Button, so it must be one. On unchecking, the last
		// listed policy is restored before the combo becomes read-only again.
		boolean buttonState = ((Button)customPrivacy.getAttachedControl()).getSelection();
		
		if(!buttonState)
		{
			restoreNonCustomId();
		}
		
		allowCustom(buttonState);
	}
	
	/**
	 * Restore the last policy ID that was specified while custom mode
	 * was disabled.
	 */
	private void restoreNonCustomId()
	{
		// With no listed policy recorded yet, this falls back to the first ID of the initial list,
		// not the blank entry.
		if (lastNonCustomId == null)
		{
			lastNonCustomId = defaultId;
		}
		
		// Writes to the domain, so a domain must have been shown first.
		updateModel(lastNonCustomId);
		setPolicyText(lastNonCustomId);
	}
	
	/**
	 * Allow arbitrary custom policy ID text to be entered,
	 * and press the custom policy button.
	 */
	public void forceCustom()
	{
		customPrivacy.forceCustom();
		allowCustom(true);
	}
	
	/**
	 * Allow arbitrary custom policy ID text to be entered.
	 * 
	 * @param custom true if custom policy IDs are
	 *               allowed to be specified, and false if they
	 *               are not.
	 */
	private void allowCustom(boolean custom)
	{
		customAllowed = custom;
		policyCombo.setEditable(customAllowed);
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		m_readOnly = readOnly;
		EnableControls(!readOnly);
		
		// For a null or non-domain object the controls are cleared, but customIdPresent keeps its
		// old value and is still passed on below.
		if((obj == null) || !(obj instanceof AtomicDomain))
		{
			domain = null;
			clearControls();
		}
		else
		{
			if (obj != domain)
			{
				lastNonCustomId = null;
			}
			domain = (AtomicDomain)obj;
			
			PrivacyData privacyData = domain.getPrivacyData();
			
			if (privacyData != null)
			{
				// if classification, enforcement, or policy type 
				// changed, update the list of policies 
				if(isClassificationChanged(privacyData) ||
				   isEnforcementChanged(privacyData) ||
				   isPolicyTypeChanged(privacyData))
				{
					// The change checks short-circuit, so later checks may not have run and cached
					// their value; all three IDs are reassigned here.
					classificationId = privacyData.getClassification();
					enforcementId = privacyData.getEnforcement();
					policyTypeId = privacyData.getPolicyTypeId();
					
					updateList();
					
					// After a rebuild the stored ID is shown only if the new list contains it.
					// Otherwise the blank entry is selected, so a custom ID is not kept across a
					// list change.
					if(ids.contains(privacyData.getPolicyId()))
					{
						setPolicyText(privacyData.getPolicyId());
					}
					else
					{
						// the policy ID from the instance document is not in the list, so we have
						// to forcefully select the default no policy id.
						policyCombo.select(0);
					}
					customIdPresent = false;
				}
				else
				{
					String policyId = privacyData.getPolicyId();
					if(policyId != null)
					{
						// With the list unchanged, the stored ID is shown as it is; an ID without
						// a label switches the combo into custom mode.
						setPolicyText(policyId);
					}
					else
					{
						// We didn't get a policy ID from the instance document.  Rather than
						// leaving it blank, let's select our default.
						policyCombo.select(0);
						customIdPresent = false;
					}
				}
			}
			else
			{
				// We didn't get a privacy data model object.  So we have to forcefully
				// select the default no policy id.
				policyCombo.select(0);
				customIdPresent = false;
			}
		}
		
		// Runs on every update, including the clearing branch.
		customPrivacy.updateCustomState(this, customIdPresent);
	}
	
	/**
	 * Null-safe comparison with the cached ID: null to null is unchanged, and null to a value is a
	 * change. A detected change also updates the cache, so an immediate second call returns false.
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

	/**
	 * Same null-safe compare-and-cache rule as isClassificationChanged.
	 */
	private boolean isPolicyTypeChanged(PrivacyData privacyData)
	{		
		String currPolicyTypeId = privacyData.getPolicyTypeId();
		
		if(policyTypeId == null)
		{
			if(currPolicyTypeId == null)
			{
				return false;
			}
		}
		else if(policyTypeId.equals(currPolicyTypeId))
		{
			return false;
		}
		
		policyTypeId = currPolicyTypeId;
		return true;
	}

	/**
	 * Set the text of the policy combo, and set the flag to indicate
	 * whether or not the specified ID is custom or not.
	 * @param policyId the ID of the policy
	 */
	private void setPolicyText(String policyId)
	{
		// validate policy id set in the instance document to see if it is installed.
		String text = stringsProvider.getLabel(policyId);
		// A null or empty ID is shown as the blank entry and counts as listed, so lastNonCustomId
		// may become null or empty.
		if (policyId == null || policyId.length() == 0)
			text = BLANK;
		
		// No label means the ID is not known to the provider. It is treated as custom, custom mode
		// is forced on, and the raw ID is shown as text.
		if(text == null)
		{
			customIdPresent = true;
			
			if(!customAllowed)
			{
				forceCustom();
			}
			
			policyCombo.setText(policyId);
		}
		else
		{
			customIdPresent = false;
			lastNonCustomId = policyId;
			// Selection is by label, so the label must be in the combo's current items.
			policyCombo.select(policyCombo.indexOf(text));
		}
	}
	
	private void updateList()
	{
		ids = stringsProvider.getPolicyIds(classificationId, enforcementId, policyTypeId);
		// Rebuilt from scratch. If two IDs share a label, the map keeps the later ID, so both
		// combo entries resolve to it.
		policies = new HashMap<String, String>();
		policyCombo.removeAll();
		policyCombo.add(BLANK);
		policies.put(BLANK, null);
		// A null result becomes an empty list so the ids.contains check in update still works; the
		// combo then holds only the blank entry.
		if(ids == null)
		{
			ids = new ArrayList<String>();
		}
		else
		{
			for(String id : ids)
			{
				String label = stringsProvider.getLabel(id);
				policyCombo.add(label);
				policies.put(label,id);
			}
		}
	}
	
	/**
	 * Populate the combo with the policies for the default classification,
	 * enforcement and the first matching policy type. Called from the
	 * constructor; updateList is used afterwards when the classification,
	 * enforcement or policy type changes.
	 */
	private void initializeList()	
	{
		// Needs at least one policy type for the default classification and enforcement; only the
		// first one is used.
		String pTId = (String) stringsProvider.getPolicyTypeIds(
				"http://www.ibm.com/nex/classification/none", //$NON-NLS-1$
				"http://www.ibm.com/nex/enforcement/notrequired", //$NON-NLS-1$
				null, null).get(0);

		ids = stringsProvider.getPolicyIds(
				"http://www.ibm.com/nex/classification/none", //$NON-NLS-1$
				"http://www.ibm.com/nex/enforcement/notrequired", //$NON-NLS-1$
				pTId);

		// Same filling as updateList, but for the fixed default IDs rather than the cached ones.
		policies = new HashMap<String, String>();
		policyCombo.removeAll();
		policyCombo.add(BLANK);
		policies.put(BLANK, null);
		if (ids == null) 
		{
			ids = new ArrayList<String>();
		} 
		else
		{
			for (String id : ids)
			{
				String label = stringsProvider.getLabel(id);
				policyCombo.add(label);
				policies.put(label, id);
			}
		}
	}
	
	/**
	 * Update the model with the selected policy ID; if the operation is
	 * invalid, show a message to the user and select the blank entry.
	 */
	private void onSelection()
	{
		try
		{
			String selectedOption = null;
			int i = policyCombo.getSelectionIndex();
			// A negative index means no list item is selected, for example after typing in custom
			// mode; nothing is written.
			if(i < 0)
			{
				return;
			}
			selectedOption = policyCombo.getItem(i);
			// The blank entry maps to null, so picking it stores a null policy ID.
			String policyId = (String) policies.get(selectedOption);
			
			updateModel(policyId);
		}
		catch (InvalidOperationException invalidOperation) 
		{
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(),ResourceLoader
					.getResourceLoader().queryString("MESSAGE_TITLE")); //$NON-NLS-1$

			// After a rejected change the combo falls back to the blank entry.
			policyCombo.select(0);
		}
	}
	
	/**
	 * Update the model with the specified text
	 */
	private void onTextEntered()
	{
		String policy = policyCombo.getText();
		// Text matching a listed label is stored as that label's ID, and any other text is stored
		// verbatim. For example, blank text maps to null, so "" is written.
		String policyId = (String) policies.get(policy);
			if(policyId == null || policyId.length() ==0)
				policyId = policy;
		
			try
		{
			
			updateModel(policyId);
		
		}
		catch (InvalidOperationException invalidOperation) 
		{
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(),ResourceLoader
							.getResourceLoader().queryString("MESSAGE_TITLE")); //$NON-NLS-1$

			// On failure the combo shows the model's value again.
			update(domain, m_readOnly);
			modifying = false;
		}
	}
	
	
	
	/**
	 * 
	 * @param policyId the string specifying which policy to use
	 */
	private void updateModel(String policyId)
	{
		
		// Requires a shown domain; domain is null before the first update and after a clear.
		PrivacyData privacyData = domain.getPrivacyData();
		
		//	 if there is not yet a PrivacyData object in this domain, create one
		if (privacyData == null)
		{
			// Creates default privacy data so the set commands below have an object to act on.
			AtomicDomainPrivacyUtil.getInstance().createDefaultPrivacyData(domain);
			privacyData = domain.getPrivacyData();
		}
		
		// set the policy ID
		EStructuralFeature feature = privacyData.eClass().getEStructuralFeature("policyId");
		// Each feature is changed by its own executed command, in this order.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				DOMAIN_POLICY_CHANGE_TEXT,
				privacyData, feature, policyId);
	
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		// once the policy ID is set, the first feature is cleared
		feature = privacyData.eClass().getEStructuralFeature("maskingMethod");
		cmd = CommandFactory.INSTANCE.createSetCommand(
				DOMAIN_POLICY_CHANGE_TEXT,
				privacyData, feature, null);
	
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
}
