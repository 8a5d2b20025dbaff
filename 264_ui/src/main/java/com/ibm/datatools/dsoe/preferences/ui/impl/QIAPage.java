/*
 * Preference page for the query index advisor, backed by the plugin's preference store.
 * createContents builds a QIAPart, fills it from the store, and registers a listener so the
 * ValidationManager's results set the page's validity and error message. performOk writes the
 * part's values back, saves the plugin preferences and reinitializes the z/OS index advisor with
 * the updated configuration. restoreGlobal and saveAsGlobal move a fixed set of nine advisor keys
 * between the store and a Properties object.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wia.IndexAdvisorForZOS;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class QIAPage extends PreferencePage implements
		IWorkbenchPreferencePage, IPreferenceGlobalPage,
		IPreferenceProjectPage {
	
	private static final String CLASS_NAME = QIAPage.class.getName();
	
	/**
	 * Shared between the part, which reports validation through it, and the listener, which reads
	 * its range text for the error message.
	 */
	private ValidationManager vm = new ValidationManager();
	
	/**
	 * Assigned only in createContents; performOk and performDefaults use it, so the page contents
	 * must be built before either runs.
	 */
	private QIAPart part;
	
	public QIAPage(){
		IPreferenceStore store =PrefUIPlugin.getDefault().getPreferenceStore();
		setPreferenceStore(store);
	}
	
	/**
	 * Loads the store into the part before adding the listener, so loading does not reach the
	 * page's valid state or error message through it.
	 */
	@Override
	protected Control createContents(Composite parent) {
		if(PrefUIUtil.isTraceEnabled()){
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create query index advisor preference page.  And load preference value");
		}
		part =new QIAPart();
		Control top = part.createContents(parent,vm);
		
		part.load(PrefUIPlugin.getDefault().getPreferenceStore());
		vm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd) {
				// An invalid event sets the page invalid and shows vm.getVMRange() as the message;
				// a valid one clears the message.
				setValid(vd.valid);
				if(!vd.valid){
					setErrorMessage(vm.getVMRange());
				}else{
					setErrorMessage(null);
				}
			}
			
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.global_prefs_ia");
		if(PrefUIUtil.isTraceEnabled()){
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "createContents", "Succeeded to create query index advisor preference page,  and load preference value");
		}
		return top;
	}

	public void init(IWorkbench workbench) {

	}
	
    /**
     * The store is saved before the advisor is reinitialized, so PrefConfiguration can read the
     * new values.
     */
    @Override
	public boolean performOk(){
    	if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()){
    		PrefUIUtil.entryLogTrace(CLASS_NAME, "performOk", "Begin to save query index advisor preference");
    	}
    	part.apply(PrefUIPlugin.getDefault().getPreferenceStore());
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()){
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Re-initialize query index advisor with updated preference");
			}
			// A DSOEException from reinitializing is only logged; the method still returns
			// super.performOk() and the saved preferences stand.
			new IndexAdvisorForZOS().initialize(PrefConfiguration.getQIAConfiguration4ZOS());
			if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()){
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Succeeded to re-initialize query index advisor with updated preference");
			}
		} catch (DSOEException e) {
			if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()){
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk", "Failed to initialize query index advisor with updated preference");
			}
		}
		if(PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()){
			PrefUIUtil.exitLogTrace(CLASS_NAME, "performOk", "Succeeded to save query index advisor preference");
		}
		return    super.performOk();
    	
    }
    
    /**
     * The part shows the store's defaults first, then the superclass reset runs.
     */
    @Override
    protected void performDefaults() {
    	if(PrefUIUtil.isTraceEnabled()){
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "performDefaults", "Restore query index advisor preference with default value");
		}
    	part.loadDefault(PrefUIPlugin.getDefault().getPreferenceStore());
    	if(PrefUIUtil.isTraceEnabled()){
			PrefUIUtil.exitTraceOnly(CLASS_NAME, "performDefaults", "Restore query index advisor preference with default value successfully");
		}
    	super.performDefaults();
    }

	/**
	 * Same path as the OK button, including saving and advisor reinitialization.
	 */
	public boolean apply() {
		return performOk();
	}

	/**
	 * Routes to init, whose body is empty.
	 */
	public void load() {
		init(PlatformUI.getWorkbench());
	}

	public void loadDefault() {
		performDefaults();
	}

	/**
	 * Copies the nine advisor keys from the store; eight go in as strings and the large-page flag
	 * as a Boolean.
	 */
	public Properties restoreGlobal() {
		Properties prop = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		prop.put(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS, store.getString(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS));
		prop.put(PrefConstants.QIA_CLUSTERRATIO_ZOS, store.getString(PrefConstants.QIA_CLUSTERRATIO_ZOS));
		prop.put(PrefConstants.QIA_FREEPAGE_ZOS, store.getString(PrefConstants.QIA_FREEPAGE_ZOS));
		prop.put(PrefConstants.QIA_PCTFREE_ZOS, store.getString(PrefConstants.QIA_PCTFREE_ZOS));
		prop.put(PrefConstants.QIA_INDEX_CREATOR_ZOS, store.getString(PrefConstants.QIA_INDEX_CREATOR_ZOS));
		// Stored as a Boolean object, which saveAsGlobal turns back into "true" or "false" with
		// String.valueOf.
		prop.put(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS, store.getBoolean(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS));
		prop.put(PrefConstants.QIA_INDEX_SPACE_LUW, store.getString(PrefConstants.QIA_INDEX_SPACE_LUW));
		prop.put(PrefConstants.QIA_TIME_LIMIT_LUW, store.getString(PrefConstants.QIA_TIME_LIMIT_LUW));
		prop.put(PrefConstants.QIA_INDEX_CREATOR_LUW, store.getString(PrefConstants.QIA_INDEX_CREATOR_LUW));
		return prop;
	}

	/**
	 * Returns false only for a null or empty argument; otherwise it saves and returns true even
	 * when no key is accepted, for example a Properties holding only unrelated keys. Every key is
	 * cast to String, so a non-String key throws ClassCastException.
	 */
	public boolean saveAsGlobal(Properties prop) {
		if (prop == null || prop.size() <= 0)
			return false;
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		for (Iterator keys = prop.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			if (validateKey(key)) {
				// String.valueOf stores the value's text form, so a Boolean true becomes "true" in
				// the store.
				store.setValue(key, String.valueOf(prop.get(key)));
			}
		}
		PrefUIPlugin.getDefault().savePluginPreferences();
		return true;
	}
	
	/**
	 * Accepts exactly the nine keys restoreGlobal exports, so an import writes nothing outside
	 * that set.
	 */
	private boolean validateKey(String key){
		boolean isFound = false;
		if(key.equals(PrefConstants.QIA_MAX_KEY_PER_IX_ZOS)||key.equals(PrefConstants.QIA_CLUSTERRATIO_ZOS)||key.equals(PrefConstants.QIA_FREEPAGE_ZOS)||key.equals(PrefConstants.QIA_PCTFREE_ZOS)
				|| key.equals(PrefConstants.QIA_INDEX_CREATOR_ZOS)||key.equals(PrefConstants.QIA_ENABLE_LARGE_PAGE_ZOS)||key.equals(PrefConstants.QIA_INDEX_SPACE_LUW)||key.equals(PrefConstants.QIA_TIME_LIMIT_LUW)||key.equals(PrefConstants.QIA_INDEX_CREATOR_LUW))
			isFound =true;
		return isFound;
	}
}
