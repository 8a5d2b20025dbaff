/*
 * Single-page wizard that shows a comparison between a base and a target object through an
 * ApplyAnyObjectDeltaPage. The static compare input is shared with the wizard pages, which replace
 * it each time they build a comparison. Finishing closes with no further work, and cancelling also
 * clears the plugin's compare-dialog flag.
 */
package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for executing Delta processing
 *
 */
public class ApplyDeltaWizard extends Wizard {
	/**
	 * Written by each page's setResults and read via getModelCompareEditorInput; null until a page
	 * has built a comparison.
	 */
	public static ModelCompareEditorInput s_ceInput = null;
	private ObjectListEditor m_editor;
	private ApplyAnyObjectDeltaPage m_resultPage;
	private EObject m_base;
	private EObject m_target;
	
	/**
	 * 
	 * @param editor
	 */
	public ApplyDeltaWizard(ObjectListEditor editor) {
		super();
		// Base and target stay null here, so the result page is created empty and fills only if
		// setResults is called on it.
		m_editor = editor;
	}	
	
	/**
	 * Constructor
	 * @param editor 
	 * @param p_base
	 * @param p_target
	 */
	public ApplyDeltaWizard(ObjectListEditor editor, EObject p_base, EObject p_target) {
		super();
		m_editor = editor;
		m_base = p_base;
		m_target = p_target;
	}
	
	/**
	 * @return ModelCompareEditorInput
	 */
	public static ModelCompareEditorInput getModelCompareEditorInput() {
		return s_ceInput;
	}
	
	
	/**
	 * Create the pages for this wizard
	 */
	public void addPages() {
	    setWindowTitle(IAManager.ApplyDeltaWizard_ApplyDeploymentScript);
	    setDefaultPageImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/migration/applyanotherdscr_wiz.gif"));//$NON-NLS-1$
	    
		
		m_resultPage = new ApplyAnyObjectDeltaPage(this.m_base,
				this.m_target, 
				IAManager.ApplyDeltaWizard_Result_Title_Verify_Changes, 
				IAManager.ApplyDeltaWizard_Result_Message_Verify_Changes);
			
		addPage(m_resultPage);

	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {
		// Finish is enabled whether or not the page reports itself complete.
		return true;
	}
	
	
	/**
	 * This method will execute by system when click 'finish' button
	 */
	public boolean performFinish(){
		return true;

	}

	@Override
	public boolean performCancel() {
		// Clears the plugin flag for using the compare dialog before the wizard closes.
		AdministratorUIPlugin.getDefault().setUseCompareDialog(false);
		return true;
	}
	
	/**
	 * This method return value which set to constructor
	 * @return Returns the m_editor.
	 */
	public ObjectListEditor getEditor() {
		return m_editor;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Sample Software 5724-X85 \ufffd " +
				"Copyright Sample Software Co. 2005, 2014. All Rights Reserved. " +
				"US Government Users Restricted Rights - " +
				"Use, duplication or disclosure restricted by GSA ADP Schedule " +
				"Contract with Sample Software Co.";
	}	
	

}
