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
 * Combo for a domain's privacy classification. Known IDs appear by label; any other ID is custom
 * text, editable only while the Custom checkbox is set.
 */
public class Classification extends AbstractGUIElement {
	
   	private CCombo  classificationCombo;
    private Listener customListener;
    private Listener selectionListener;
    private ModifyListener modifyListener;
    private FocusListener focusListener;
    
    private Domain domain;
    private IStringsProvider stringsProvider = StringsProviderFactory.getStringProvider();
    private List<String> ids = null;
    /**
     * Maps each displayed label back to its ID; a duplicate label keeps only the last ID put.
     */
    Map<String, String> classifications = null;
    private CustomPrivacy customPrivacy = null;
    private boolean customAllowed = false;
    private boolean customIdPresent = false;
    private boolean modifying = false;
    
    /**
     * Last standard ID shown or restored, so leaving Custom mode can put it back; falls back to
     * DEFAULT_ID when none was seen.
     */
    private String lastNonCustomId = null;
    
    private static String DOMAIN_CLASSIFICATION_CHANGE_TEXT = ResourceLoader.getResourceLoader().queryString("DOMAIN_CLASSIFICATION_CHANGE"); 

    private static final String DEFAULT_ID = "http://www.ibm.com/nex/classification/none"; //$NON-NLS-1$
    
    // Whether the [Custom] classification is prohibited.
    private static boolean PROHIBIT_CUSTOM = false;

	/**
	 * @param composite the parent composite
	 * @param f the widget factory
	 * @param attachedControl the attached control
	 * @param customPrivacy the custom privacy element
	 */
	Classification(Composite composite, TabbedPropertySheetWidgetFactory f, Control attachedControl, CustomPrivacy customPrivacy) {
	
		// Allow access to the custom button, which will be in the same GUI.
		this.customPrivacy = customPrivacy;
		
		classificationCombo = f.createCCombo(composite, SWT.FLAT | SWT.SINGLE);
		classificationCombo.setEditable(false); // Initially don't allow user to enter a code.
	    FormData data = new FormData();
        data.left = new FormAttachment(0, 130);
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(attachedControl, 5);
        classificationCombo.setLayoutData(data);

        // Combo items follow the provider's ID order, so index 0 is its first ID, which
        // onSelection reselects after a failed update.
        ids = stringsProvider.getClassificationIds();
        classifications = new HashMap<String, String>();

        for (String id : ids) {
        	String label = stringsProvider.getLabel(id);
        	classificationCombo.add(label);
        	classifications.put(label, id);
        }
        
        // Initial selection
        classificationCombo.select(0); // The default will be initialized in update.
								        
        CLabel label = f.createCLabel(composite, "", SWT.NONE);		
		label.setText(ResourceLoader.getResourceLoader().queryString("properties.domain.classification"));
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(classificationCombo, -5);
        data.top = new FormAttachment(classificationCombo, 0, SWT.CENTER);
        label.setLayoutData(data);

        customListener = new Listener() {
			// React to modification of the Custom button.
			public void handleEvent(Event e) {
				onCustomSelection();
			}
		};
		// Listens on the shared Custom checkbox, which is owned by CustomPrivacy, not by this
		// element.
		customPrivacy.getAttachedControl().addListener(SWT.Selection, customListener);

		selectionListener = new Listener() {
			// React to direct selection from combo.
			public void handleEvent(Event e) {
				onSelection();
			}
		};
		// DefaultSelection (Enter) commits typed text, otherwise takes the same path as picking an item.
		classificationCombo.addListener(SWT.Selection, selectionListener);
		classificationCombo.addListener(SWT.DefaultSelection, new Listener() {
			public void handleEvent(Event e) {
				if (modifying) {
					modifying = false;
					onTextEntered();
				}
				else
					onSelection();
			}
		});
	
		// User has typed something other than a known classification.
		modifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// If not allowed to modify, we should have prevented, but in any case do nothing.
				if (customAllowed)
					modifying = true;  // Simply keep track since there can be modifications in process.
			}
		};
		classificationCombo.addModifyListener(modifyListener);
		
		focusListener = new FocusListener() {
			public void focusGained(FocusEvent e) {}
			public void focusLost(FocusEvent e) {
				if (modifying) {
					// Take action after loss of focus.
					modifying = false;
					onTextEntered();
				}
			}
		};
		classificationCombo.addFocusListener(focusListener);
	}

	/**
	 * User modified custom button.
	 */
	public void onCustomSelection() {
		
		// Turn editing on or off, according to the state of the custom button.
		boolean buttonState = ((Button)customPrivacy.getAttachedControl()).getSelection();
			
		// If switching from custom, restore value in the combo to non-custom value.
		if (!buttonState)
			restoreNonCustomId();
		
		// Editing is switched after any restore, so the restored label is set while the combo is
		// still being made read-only.
		allowCustom(buttonState);
	}

	/**
	 * Restore the non-custom classification ID to the model and combo.
	 */
	private void restoreNonCustomId() {
		// With no standard ID seen yet, leaving Custom mode writes DEFAULT_ID to the model.
		if (this.lastNonCustomId == null)
			this.lastNonCustomId = DEFAULT_ID;
		
		updateModel(this.lastNonCustomId);
		
		// Update the combo.
        classificationCombo.select(classificationCombo.indexOf(
        		stringsProvider.getLabel(lastNonCustomId)));
	}

	/**
	 * If the Custom button may be pressed, cause it to be pressed.
	 * Allow editing of the combo in that case.
	 */
	public void forceCustom() {
		// While PROHIBIT_CUSTOM is true, the checkbox is never forced and the combo stays
		// read-only.
		if (PROHIBIT_CUSTOM) // Prohibited.
			return;
		
		customPrivacy.forceCustom();
		allowCustom(true);
	}
	
	/**
	 * Turn on or off, the ability of the user to edit the classification combo.
	 * @param customEnabled <code>true</code> means editing of the combo is allowed.
	 */
	private void allowCustom(boolean customEnabled) {
		// Both the checkbox state and PROHIBIT_CUSTOM must allow editing.
		customAllowed = customEnabled && !PROHIBIT_CUSTOM;
		classificationCombo.setEditable(customAllowed);
	}
	
	
	/**
	 * Update the classification GUI to what is in the model and set custom
	 * GUI state.
	 */
	public void update(SQLObject obj, boolean readOnly) {
		
		m_readOnly = readOnly;
		EnableControls(!readOnly);
		// A null or non-Domain object leaves the combo and customIdPresent as they were, but the
		// custom state is still reported below.
		if (obj != null && obj instanceof Domain) {

			if (obj != domain) {
				lastNonCustomId = null;
			}
			domain = (Domain)obj;
			PrivacyData privacyData = domain.getPrivacyData();

			if (privacyData != null) {
				// Set classification ID.
				String id = privacyData.getClassification();
				
				if (id != null)
					setClassificationText(id);
				else {  
					// No classification set; select the none entry.
					classificationCombo.select(classificationCombo.indexOf(
							stringsProvider.getLabel(DEFAULT_ID)));
					customIdPresent = false;
				}
			}
			else {
				// Select the none entry.
				classificationCombo.select(classificationCombo.indexOf(
						stringsProvider.getLabel(DEFAULT_ID)));
				customIdPresent = false;
			}
		}
		
		// Allow Custom button to toggle according to the indicator.	
		customPrivacy.updateCustomState(this, customIdPresent);
	}
	
	/**
	 * Set the classification text in the combo box.
	 * <ul>
	 * <li>If the text is not a standard classification ID, the GUI is
	 * placed into Custom mode in which editing of this field is
	 * allowed.</li>
	 * <li>If the text is a standard classification ID, its label is
	 * selected and the ID is remembered for restoring from Custom.</li>
	 * </ul>
	 * @param id the ID of a classification.
	 */
	private void setClassificationText(String id) { 
		
		// If it's a standard ID, just display its label.
		String text = stringsProvider.getLabel(id);
		
		// A null label means the provider does not know the ID, so it is shown as raw text in
		// Custom mode.
		if (text == null) { // A custom ID.
			customIdPresent = true;
			if (!customAllowed)
				forceCustom(); // Indicates editing is allowed.

			// Text is set after forceCustom so the combo is already editable when the custom ID is
			// written.
			classificationCombo.setText(id);
		}
		else {  // A standard ID or name.

			customIdPresent = false;
			
			// Remember the ID for restoring from Custom.
			lastNonCustomId = id;
			
			classificationCombo.select(classificationCombo.indexOf(text));
		}
	}

	
	/**
	 * User selected a known classification item from the combo.
	 */
	private void onSelection() {
		
		try {
			String selectedOption = null;
			
			int i = classificationCombo.getSelectionIndex();
			if (i < 0)
				return;
			
			selectedOption = classificationCombo.getItem(i);
								
			// Obtain ID from label.
			String classificationId = classifications.get(selectedOption);
			
			// In Custom mode a selection whose ID is unknown or empty is ignored, leaving the text
			// for focus loss to commit.
			if (this.customAllowed && (classificationId == null || classificationId.length() == 0))
				return; // Just let user finish entering.
			
			updateModel(classificationId);
		}
		catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation
					.getLocalizedMessage(), ResourceLoader.getResourceLoader().queryString("MESSAGE_TITLE")); 	
			
			// Restore by reselecting the default choice.
			classificationCombo.select(0);
		}
	}

	
	/**
	 * User hit return or changed the focus after typing.
	 */
	private void onTextEntered() {
	
		// Handle return or loss of focus after a user types over the combo.
		String classification = classificationCombo.getText();
		
		// Maybe the user hit return or tabbed out after selecting an item.
		String classificationId = classifications.get(classification);
		
		// Text that is not a known label is stored as the ID itself, so a typed label yields its
		// ID and anything else is kept as is.
		if (classificationId == null || classificationId.length() == 0)
			classificationId = classification; // Presume user is trying to enter ID
		
		try {
			updateModel(classificationId);
		}
		catch (InvalidOperationException invalidOperation) {
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), 
					ResourceLoader.getResourceLoader().queryString("MESSAGE_TITLE")); 	
			
			// Restore the combo to the model's value.
			update(domain, m_readOnly);
			modifying = false;
		}
	}
	
	/**
	 * A null ID is ignored. Missing privacy data is created first, so the set command always has a
	 * target.
	 */
	private void updateModel(String classificationId) {
		
		if (classificationId != null) {
		
			PrivacyData privacyData = domain.getPrivacyData();
			if (privacyData == null) {
				AtomicDomainPrivacyUtil.getInstance().createDefaultPrivacyData(domain);
				privacyData = domain.getPrivacyData();
			}
			EStructuralFeature feature = privacyData.eClass().getEStructuralFeature("classification");
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(DOMAIN_CLASSIFICATION_CHANGE_TEXT, 
					privacyData, feature, classificationId);
		
			// Run through the command manager so the change can be undone.
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}
	
	
    /** (non-Javadoc)
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
     */
    public Control getAttachedControl() {
        return classificationCombo;
    }
	
}
