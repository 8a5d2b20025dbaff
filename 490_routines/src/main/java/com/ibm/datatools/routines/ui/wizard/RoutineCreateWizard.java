/*
 * Abstract base for routine-creation wizards, holding the language code, object type,
 * DB2-installed flag and target schema that subclasses read. Each wider constructor delegates to
 * the narrower one, so every instance records the DB2-installed state and forces back/next buttons
 * before the language, object type and schema are applied. showView opens the wizard in a dialog
 * with a minimum size. loadSettings attaches a named section of the workbench UI plugin's dialog
 * settings and creates the section if it is missing. performFinish returns false unless a subclass
 * overrides it.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.db.models.db2.DB2Schema;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Super class for the master Routine wizards. Collects common properties for
 * all the Routine wizards
 *  
 */
public abstract class RoutineCreateWizard extends Wizard implements INewWizard {

	/**
	 * Defaults to 0, which getLanguage(int) maps to "SQL".
	 */
	protected int languageCode = 0;

	protected String languageName = "SQL"; //$NON-NLS-1$ 
	
	/**
	 * Defaults to 1 unless a constructor or setObjType sets another value.
	 */
	protected int myObjType = 1;	

	protected boolean isDb2Installed;
	
	protected DB2Schema mySchema;


    protected String languageStringFromWizard;
    
    public RoutineCreateWizard() {
    	setDb2Installed(RoutinesCorePlugin.isDB2Installed(false));   
    	setForcePreviousAndNextButtons(true);       
    }

    public RoutineCreateWizard(int aLanguage) {
		this();
		setLanguage(aLanguage);
    }

    public RoutineCreateWizard(int anObjType, int aLanguage) {
        this(aLanguage);
        setObjType(anObjType);
    }

    public RoutineCreateWizard(int anObjType, int aLanguage, DB2Schema aSchema) {
    	this(anObjType, aLanguage);
    	setSchema(aSchema);
    }

	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(IWorkbench,
	 *      IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
	
	public void showView() {

		WizardDialog dialog = new WizardDialog(RoutinesPlugin.getDefault()
				.getWorkbench().getActiveWorkbenchWindow().getShell(), this);
		dialog.setMinimumPageSize(520, 320);
		dialog.open();
	}

	/**
	 * Reuses an existing section of the workbench plugin's dialog settings by name, so values
	 * stored in it persist across openings of the wizard.
	 */
	public void loadSettings(String aSection) {	 
		IDialogSettings workbenchSettings = ((AbstractUIPlugin) (Object) Platform
				.getPlugin(PlatformUI.PLUGIN_ID)).getDialogSettings();
		IDialogSettings section = workbenchSettings.getSection(aSection);
		if (section == null) {
			section = workbenchSettings.addNewSection(aSection);
		}
		setDialogSettings(section);
	}

	/**
     * Perform any clean up before exiting the wizard.  Return true to exit.
     */
	public boolean performFinish() 
	{
		// Returning false keeps the dialog open, so a subclass that does not override this can
		// never finish.
		return false; //Default error case if this method isn't overridden
	}


	
	/**
	 * Prefers the wizard's own shell and falls back to the active workbench window's shell before
	 * the wizard has one; styles other than the four icon constants show nothing.
	 */
	public void showErrorMsg(String message, String title, int style) {

		if (style == SWT.ICON_ERROR
				|| style == SWT.ICON_INFORMATION
				|| style == SWT.ICON_WARNING
				|| style == SWT.ICON_QUESTION
				|| style == SWT.ICON_ERROR) {
			Shell s;
			s = getShell();
			if (s == null)
				s = RoutinesPlugin.getDefault().getWorkbench()
						.getActiveWorkbenchWindow().getShell();
			MessageBox mb = new MessageBox(s, style);
			mb.setText(title);
			mb.setMessage(message);
			mb.open();
		}
	}
	
    /**
     * Maps a numeric language code to its display name. Codes without a case, for example 4, 5 or
     * 8, fall through to "SQL", while 7 gives "COBOL".
     */
    public String getLanguage( int lang ) {
		String anLang;
        switch (lang) {
            case 0 :
			{
				anLang = "SQL"; //$NON-NLS-1$ 
				break;
			}
			case 1 :
			{
				anLang = "Java"; //$NON-NLS-1$ 
				break;
			}
			case 2 :
			{
				anLang = "C"; //$NON-NLS-1$ 
				break;
			}
			case 3 :
			{
				anLang = "C++"; //$NON-NLS-1$ 
				break;
			}
			case 6 :
			{
				anLang = "PLI"; //$NON-NLS-1$ 
				break;
			}
			case 7 :
			{
				anLang = "COBOL"; //$NON-NLS-1$ 
				break;
			}
			case 15 :
			{
				anLang = "CLR"; //$NON-NLS-1$ 
				break;
			}
			default :
			{
				anLang = "SQL"; //$NON-NLS-1$ 
			}
        }
        return anLang;
    }

    /**
     * The name is derived from the current code each time rather than read from the languageName
     * field.
     */
    public String getLanguageName() {
    	return getLanguage( getLanguage() );
    }

    /**
     * Returns the same value as getLanguage().
     */
    public int getLanguageCode() {
        return getLanguage();
    }

    public int getLanguage() {
        return languageCode;
    }

    public int getObjType() {
        return myObjType;
    }
    
    public void setLanguage( int i ) {
        languageCode = i;
    }    

    public void setObjType( int i ) {
        myObjType = i;
    }

	/**
	 * @return the isDb2Installed
	 */
	public boolean isDb2Installed() {
		return isDb2Installed;
	}

	/**
	 * @param isDb2Installed the isDb2Installed to set
	 */
	public void setDb2Installed(boolean isDb2Installed) {
		this.isDb2Installed = isDb2Installed;
	}
	
	public DB2Schema getSchema() {
		return mySchema;
	}
	
	public void setSchema(DB2Schema schema) {
		mySchema = schema;
	}

}
