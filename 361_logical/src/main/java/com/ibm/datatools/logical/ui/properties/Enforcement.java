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
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.PrivacyData;

import java.util.HashMap;
import java.util.Iterator;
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

// Enforcement is represented by a combo box itself
class Enforcement extends AbstractGUIElement {
	/**
	 * Combo box showing the enforcement of the current domain's privacy data. Listed ids show as
	 * labels. With custom allowed, an unlisted id can be typed in and stored as is.
	 */
	private CCombo enforcementCombo;

	// listeners
	private Listener customListener;
	private Listener selectionListener;
	private ModifyListener modifyListener;
	private FocusListener focusListener;
	
	// domain we are attached to
	private Domain domain;
	// strings provider
	private IStringsProvider stringsProvider = StringsProviderFactory.getStringProvider();
	// list of enforcement ids currently displayed
	private List<String> ids = null;
	// map of combo box items to enforcement ids
	Map<String, String> enforcements = null;
	// classification id
	private String classificationId = null;
	// custom
	private CustomPrivacy customPrivacy = null;
	private boolean customAllowed = false;
	private boolean customIdPresent = false;
	/**
	 * Set only while custom entry is allowed, and cleared when focus is lost. Changes to the combo
	 * in read-only mode therefore never get written back on focus loss.
	 */
	private boolean modifying = false;
	// last non-custom ID
	private String lastNonCustomId = null;

	// Resource Bundle
    private static String DOMAIN_ENFORCEMENT_CHANGE_TEXT =
        ResourceLoader.getResourceLoader().queryString("DOMAIN_ENFORCEMENT_CHANGE");
    
    // default value ID
    private static final String DEFAULT_ID = "http://www.ibm.com/nex/enforcement/notrequired";	
    
    /**
     * When true, forceCustom does nothing and allowCustom keeps the combo read-only whatever is
     * requested. No code here assigns it.
     */
    private static boolean PROHIBIT_CUSTOM = false;
    
	Enforcement(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, 
			CustomPrivacy customPrivacy) {
		
		// remember the custom checkbox
		this.customPrivacy = customPrivacy; 

		// create the enforcemnt combo box
		enforcementCombo = factory.createCCombo(parent, SWT.SINGLE | SWT.FLAT);
		// Starts read-only. Only allowCustom makes it editable.
		enforcementCombo.setEditable(false);
		FormData data = new FormData();
		// Leaves 130 pixels on the left for the label, which is attached to the combo's left edge.
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 5);
		enforcementCombo.setLayoutData(data);
		
		// initialize box items
		initializeList();
		// display default value
		enforcementCombo.select(enforcementCombo.indexOf(stringsProvider.getLabel(DEFAULT_ID)));
		
		// create the enforcement label
		CLabel label = factory.createCLabel(parent, "", SWT.NONE);
		label.setText(ResourceLoader.getResourceLoader().queryString("properties.domain.enforcement"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(enforcementCombo, -5);
		data.top = new FormAttachment(enforcementCombo, 0, SWT.CENTER);
		label.setLayoutData(data);
		
		// create listeners
		customListener = new Listener() {
			public void handleEvent(Event e) {
				onCustomSelection();
			}
		};
		// Toggling the custom checkbox switches this combo between read-only and editable.
		customPrivacy.getAttachedControl().addListener(SWT.Selection, customListener);

		selectionListener = new Listener() {
			public void handleEvent(Event e) {
				onSelection();
			}
		};
        enforcementCombo.addListener(SWT.Selection, selectionListener);
        // DefaultSelection (Enter) commits typed text, otherwise the same way as picking an item.
        enforcementCombo.addListener(SWT.DefaultSelection, new Listener() {
			public void handleEvent(Event e) {
				if (modifying) {
					modifying = false;
					onTextEntered();
				}
				else
					onSelection();
			}
		});
        
        modifyListener = new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// only allow user entered text if it is a custom ID
				if (customAllowed) {
					modifying = true;
				}
			}
        };
        enforcementCombo.addModifyListener(modifyListener);
        
        // commit typed text when the combo loses focus
        focusListener = new FocusListener() {

			public void focusGained(FocusEvent e) {
				//nothing to do here			
			}

			public void focusLost(FocusEvent e) {
			    // The flag is reset before committing, so each edit is written to the model once,
			    // on the first focus loss that follows it.
			    if(modifying == true) {
			        modifying = false;
			    	onTextEntered();			        
			    }
			}
        };
        enforcementCombo.addFocusListener(focusListener);        
	}

	// must returns the control that attached to this element
	public Control getAttachedControl() {
		return enforcementCombo;
	}
	
	// handle custom checkbox selection
	public void onCustomSelection() {
		// Assumes the custom control is a Button.
		boolean buttonState = ((Button)customPrivacy.getAttachedControl()).getSelection();
		if (!buttonState) {
			// On uncheck, the model goes back to a listed id before the combo turns read-only. A
			// custom id that the combo cannot show is not left in the model.
			restoreNonCustomId();
		}
		allowCustom(buttonState);
	}
	
	// restore last non-custom ID in case there is one
	private void restoreNonCustomId() {
		// DEFAULT_ID is used when no listed id has been shown yet.
		if (lastNonCustomId == null)
			lastNonCustomId = DEFAULT_ID;
		updateModel(lastNonCustomId);
		enforcementCombo.select(enforcementCombo.indexOf(stringsProvider.getLabel(lastNonCustomId)));					
	}
	
	// called externally to force custom on. We need this method to let user enter custom when it is OK
	public void forceCustom() {
        if (PROHIBIT_CUSTOM) return;
		customPrivacy.forceCustom();
		allowCustom(true);
	}
	
	// let user enter custom or not ID in this section
	private void allowCustom(boolean toEnable) {
		customAllowed = toEnable && !PROHIBIT_CUSTOM;
		
		enforcementCombo.setEditable(customAllowed);
	}

	// initialize enforcement combo
	private void updateList(String iClassificationId) {
		// Rebuilds both the combo items and the label-to-id map. With null or empty ids, both end
		// up empty, and every later label lookup returns null.
		ids = stringsProvider.getEnforcementIds(iClassificationId);
        enforcements = new HashMap<String, String>();
        enforcementCombo.removeAll();
        if (ids != null && ids.size()>0) {
	        Iterator<String> iter = ids.iterator();
	        while (iter.hasNext()) {
	        	String id = iter.next();
	        	String label = stringsProvider.getLabel(id);
	        	enforcementCombo.add(label);
	        	// If two ids share a label, both items appear, but the map keeps only the later
	        	// id.
	        	enforcements.put(label, id);
	        }
        }
	}	
	
	private void initializeList() {
		updateList("http://www.ibm.com/nex/classification/none");
	}
	
	/**
	 * Compares against the cached classification and updates the cache when it differs. For
	 * example, null then null gives false, "a" then "a" gives false, and "a" then null gives true.
	 */
	private boolean isClassificationChanged(PrivacyData privacyData) {
		String currClassificationId = privacyData.getClassification();
		if (classificationId == null) {
			if (currClassificationId == null) {
				return false;
			}
		} else if (classificationId.equals(currClassificationId)) {
			return false;
		}
		classificationId = currClassificationId;
		return true;
	}
	
	public void update(SQLObject obj, boolean readOnly) {
		m_readOnly = readOnly;
		EnableControls(!readOnly);
		if (obj != null && obj instanceof Domain) {
			if (obj != domain) {
				lastNonCustomId = null;
			}
			domain = (Domain) obj;
			PrivacyData privacyData = domain.getPrivacyData();
			if (privacyData != null) {
				if (isClassificationChanged(privacyData)) {
					// The list is rebuilt only when the classification changes, so a plain refresh
					// keeps the current items.
					updateList(classificationId);
				}
				// display enforcement
				String enforcementId = privacyData.getEnforcement();
				if (enforcementId != null) {
					setEnforcementText(enforcementId);
				} else {
					enforcementCombo.select(enforcementCombo.indexOf(
							stringsProvider.getLabel(DEFAULT_ID)));
					customIdPresent = false;
				}
			} else {
				enforcementCombo.select(enforcementCombo.indexOf(
						stringsProvider.getLabel(DEFAULT_ID)));
				customIdPresent = false;
			}
		} else {
			domain = null;
			clearControls();
		}
		// Runs on every path, including non-Domain input, so the checkbox always reflects the last
		// shown id.
		customPrivacy.updateCustomState(this, customIdPresent);
	}
	
	// set enforcement to the combo box
	private void setEnforcementText(String enforcementId) {
		String text = stringsProvider.getLabel(enforcementId);
		// if there's no label for the ID assume it is custom
		if (text == null) {
			customIdPresent = true;
			// force custom on the Enforcement
			if (!customAllowed) {
				forceCustom();
			}
			enforcementCombo.setText(enforcementId);
		} else { // otherwise we pick the item from combo box
			customIdPresent = false;
			// Remembered so that unchecking custom can restore it.
			lastNonCustomId = enforcementId;
			enforcementCombo.select(enforcementCombo.indexOf(text));
		}
			
	}
	
	private void onSelection() {
		try {
		    String selectedOption = null;
			int i = enforcementCombo.getSelectionIndex();
			if (i < 0)
				return;
			selectedOption = enforcementCombo.getItem(i);
			// With custom allowed, a missing id leaves the model untouched. Otherwise a null id
			// reaches updateModel, which ignores it.
			String enforcementId = enforcements.get(selectedOption);
			// make sure we got a valid ID
			if (customAllowed && (enforcementId == null || enforcementId.length() == 0))
				return;
		    //update domain enforcement
			updateModel(enforcementId);
		} catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(),
					ResourceLoader.getResourceLoader().queryString("MESSAGE_TITLE"));
			// Only the display falls back to the first item. The model is not changed here.
			enforcementCombo.select(0);
		}
	}
	
	private void onTextEntered() {
		// try to get the ID in case user typed text matching an item on combo box
		String enforcement = enforcementCombo.getText();
		// Text matching a label maps to its id. Any other text, including empty text, is stored as
		// the id itself.
		String enforcementId = enforcements.get(enforcement);
		// if we cannot get the ID, assume it is custom
		if ( (enforcementId == null) || (enforcementId.length() == 0)){
			enforcementId = enforcement;
		}
		try {
            //update domain enforcement
			updateModel(enforcementId);
		} catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(),
					ResourceLoader.getResourceLoader().queryString("MESSAGE_TITLE"));
			// Restore the combo to the model's value.
			update(domain, m_readOnly);
			modifying = false;
		}
	}
	
	private void updateModel(String enforcementId) {
		if( enforcementId != null ) {
            //update domain enforcement
			PrivacyData privacyData = domain.getPrivacyData();
            if( privacyData == null ) {
            	// Privacy data is created on first write, so a domain without any can still
            	// receive an enforcement.
            	AtomicDomainPrivacyUtil.getInstance().createDefaultPrivacyData(domain);
            	privacyData = domain.getPrivacyData();
            }
            EStructuralFeature feature = privacyData.eClass().getEStructuralFeature("enforcement");
            ICommand cmd =
            CommandFactory.INSTANCE.createSetCommand(
                DOMAIN_ENFORCEMENT_CHANGE_TEXT, 
                privacyData,
                feature,
                enforcementId );
            // The change runs as a command through the plugin's command manager, not as a direct
            // set on the model.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
}
