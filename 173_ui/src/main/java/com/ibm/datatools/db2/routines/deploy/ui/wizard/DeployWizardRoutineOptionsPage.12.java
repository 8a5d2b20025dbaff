package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, IActionListener {

	protected CheckboxTreeViewer treeViewer;
	
	protected String language;
	protected String platform = ""; //$NON-NLS-1$
	protected boolean isSP;
	protected boolean isNativeSQL;
	protected boolean isNonInlineUDF;
	
	protected SmartText jdkHomeText;
	protected Text jdkVersionText;
	protected Text jreVersionText;
	
	protected Text txtWLM;
	protected SmartText txtASU;
	
	protected Button btnEnableDebug;
	private IConnectionProfile profile;
	protected Combo cBuildName;
	
	private IPreferenceStore prefStore = RoutinePreferences.getPreferenceStore();
	
	private boolean hasMoreThanOneZSP = false;
	private boolean wlmChangedByInput = false;
	private boolean asuChangedByInput = false;
	
	/**
	 * Get jdkhome
	 * @return jdk home
	 */
	public String getJdkHome() {
		// Empty text, not null, signals that no home was typed.
		String jdkHome = safeGetText(jdkHomeText);
		//When user doesn't supply Java Home, fall back to the initial Java home
		if (jdkHome.length() == 0){
			jdkHome = getInitialJavaHome();
		}		
		return jdkHome;		
	}
	
	/** 
	 * Get the CheckBoxTreeViewer
	 * @return CheckBoxTree Viewer
	 */
	public CheckboxTreeViewer getTreeViewer() {
		return treeViewer;
	}

	/**
	 * Get jdk version
	 * @return jdk version
	 */
	public String getJdkVersion() {
			
		String jdkVersion = safeGetText(jdkVersionText);
		// An empty field means the level is detected from the JDK home, and an undetectable level
		// yields "" so callers never receive null.
		if (jdkVersion.length() == 0){
			String jdkHome = getJdkHome();
			jdkVersion = ClientUtil.getJdkLevel(jdkHome);
			if (jdkVersion==null) {
				jdkVersion = ""; //$NON-NLS-1$
			}
		}
		return jdkVersion;
	}
	
	/**
	 * Get JRE Level 
	 * @return JRE Level
	 */
	public String getJreVersion(){
		return safeGetText(jreVersionText);
	}

	/**
	 * Select item passed in. If it doesn't exist, create it and select it in combo
	 * @param item
	 */
	public void selectOrAddItem(String item) {
		if (item != null && item.length() != 0){
			boolean exist = false;
			int i = 0;
			
			if (cBuildName != null) {
				int n = cBuildName.getItemCount();
		
				for (i=0;i<n;i++){
					if (item.equals(cBuildName.getItem(i))){
						exist = true;
						break;
					}
				}
				// A missing name is inserted at the top and selected, so the newest entry appears
				// first; an existing one keeps its position.
				if (exist==false){
					cBuildName.add(item,0);
					cBuildName.select(0);			
				} else {
					cBuildName.select(i);
				}
			}
		}
	}
	
	/**
	 * Get the default string for the preference key
	 * 
	 * @param key the key
	 * @return The default string value of the prefence
	 */
	private String getDefaultString(String key) {
		return prefStore.getDefaultString(key);
	}
	
	/**
	 * Remember the user's WLM and ASU changing settings
	 */
	protected void rememberUserOptions(){
		// Values are remembered only for a single z/OS routine of a known language; with several
		// routines selected, one page value cannot stand for all of them.
		if(platform.equalsIgnoreCase("DB2 UDB zSeries") && !hasMoreThanOneZSP && language != null){ //$NON-NLS-1$
			String asuValue = txtASU.getText();
			if(language.equalsIgnoreCase("SQL")){ //$NON-NLS-1$
				// SQL WLM is kept only when the remember preference is on and the routine kind
				// allows it, while Java WLM below is kept on input alone.
				if(wlmChangedByInput && shouldRememberWLM()){
					persistValueToWorkspace("BLD_SQL_390_WLM_ENVIRONMENT_UPDATED", txtWLM.getText()); //$NON-NLS-1$
				}
				if(asuChangedByInput && checkASUValid(asuValue)){
					persistValueToWorkspace("BLD_SQL_390_ASU_TIME_LIMIT_UPDATED", asuValue); //$NON-NLS-1$
				}
			}else if(language.equalsIgnoreCase("Java")){ //$NON-NLS-1$
				if(wlmChangedByInput){
					persistValueToWorkspace("BLD_JAVA_390_WLM_ENVIRONMENT_UPDATED", txtWLM.getText()); //$NON-NLS-1$
				}
				if(asuChangedByInput && checkASUValid(asuValue)){
					persistValueToWorkspace("BLD_JAVA_390_ASU_TIME_LIMIT_UPDATED", asuValue); //$NON-NLS-1$
				}
			}
		}
	}

	private boolean shouldRememberWLM(){
		if(!RoutinePreferences.getPreferenceStore().getBoolean("SP_REMEMBER_VALUE")){ //$NON-NLS-1$
			return false;
		}
		// Native SQL procedures and non-inline functions use a WLM environment only for debugging,
		// so the value is kept only when debug is ticked.
		if(isNativeSQL || isNonInlineUDF){
			if(btnEnableDebug != null && btnEnableDebug.getSelection()){
				return true;
			}else{
				return false;
			}
		}else if(isSP && !isNativeSQL){
			return true;
		}else{
			return false;
		}
	}
	
	private boolean checkASUValid(String asuValue){
		// Only digits, optionally surrounded by spaces, are accepted
		return asuValue.matches("^( )*(\\d)+( )*$"); //$NON-NLS-1$
	}
	
	private String getPersistedValue(String propName){
		if(profile != null){
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			// Keys are qualified by connection profile name, so each profile keeps its own
			// remembered values; with no profile nothing is read or written.
			QualifiedName persistName = new QualifiedName(profile.getName(), propName);
			try {
				String value = workspaceRoot.getPersistentProperty(persistName);
				// Trimmed here, so callers see a stored "  10 " as "10"; an absent property stays
				// null.
				return value==null ? value:value.trim();
			} catch (CoreException e) {
				e.printStackTrace();
			}	
		}	
		return null;
	}
	
	private void persistValueToWorkspace(String propName, String value){
		if(profile != null){
			IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			QualifiedName persistName = new QualifiedName(profile.getName(), propName);
			try {
				workspaceRoot.setPersistentProperty(persistName, value);
			} catch (CoreException e) {
				// Failures are only printed; the wizard goes on and the value is simply not
				// remembered.
				e.printStackTrace();
			}
		}
	}
}
