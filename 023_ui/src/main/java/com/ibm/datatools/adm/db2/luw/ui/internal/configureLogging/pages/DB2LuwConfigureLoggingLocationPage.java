/*
 * Shows the form page where the user enters the active log path and the mirror log path, each in a
 * text field with a browse button. Every edit in a field is written straight into the shared
 * ConfigureLoggingTAInput, and a browse choice is written into the field, which fires that same
 * path. After each edit or button press validateInput runs and shows an error decoration beside
 * the active log path field while it is blank. The widgets are built once in fillBody from the
 * constructor, so the listeners depend on the fields that fillBody sets.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.configureLogging.ConfigureLoggingTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Acts as its own selection listener for the browse buttons and its own modify listener for the
 * two text fields.
 */
public class DB2LuwConfigureLoggingLocationPage extends AbstractGUIElement implements SelectionListener, ModifyListener{
	
    public static String copyright() {
	return "Licensed Materials - Property of Example Vendor 5724-X85 "+
	
	"© Copyright Example Vendor 2005, 2010. " +
	        "All Rights Reserved. US Government Users Restricted Rights - Use, " +
	        "duplication or disclosure restricted by GSA ADP Schedule Contract" +
	        " with Example Vendor.";
    }
	
    /**
     * Pixel unit for the gaps between controls; the layout scales it, for example 6 * 5 = 30
     * pixels below the description.
     */
    int spacing = 5;
    private FormToolkit toolkit;
    private ConfigureLoggingTAInput input;
    private SQLObject selection;
    /**
     * Set only when the selection is a Database; otherwise it stays null.
     */
    private Database db;
    
    private Form l_Form;
    private Text logPathText; // Log Path;
    private Text mirrorLogPathText; // Mirror Log Path;
    private Button browseLogPath;
    private Button browseMirrorLogPath;
    /**
     * Error marker on the active log path field; hidden at creation and toggled only by
     * validateInput.
     */
    private ControlDecoration primaryLogPathProblem;
    

    
	/**
	 * The input must be a ConfigureLoggingTAInput or the cast throws; the widgets are built at
	 * once, so the page is usable on return.
	 */
	public DB2LuwConfigureLoggingLocationPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			 Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {
    	this.input = (ConfigureLoggingTAInput)input;
    	selection = p_sel;
    	if (p_sel instanceof Database) {
    		db = (Database)p_sel;
    	}
		fillBody(p_composite);
	}
	/**
	 * Ignores anything but a Database and always passes read-only true to the superclass, whatever
	 * readOnly holds.
	 */
	public void update(SQLObject obj, boolean readOnly) {
    if (obj != null && obj instanceof Database) {
        super.update(obj, true);
    }
 }

	public void fillBody(Composite p_composite){
   	 
    	// The toolkit is disposed together with the form through the dispose listener below.
    	toolkit = new FormToolkit(p_composite.getDisplay());
    	l_Form = toolkit.createForm(p_composite);
    	l_Form.addDisposeListener(new DisposeListener() {
    		public void widgetDisposed(DisposeEvent e) {
    			toolkit.dispose();
    		}
    	});
    	l_Form.getBody().setLayout(new FormLayout());
    	l_Form.setText(IAManager.CONFIG_LOGGING_LOCATION_TITLE);
    	toolkit.decorateFormHeading(l_Form);

    	//first label
    	Label detail1 = toolkit.createLabel(l_Form.getBody(),IAManager.CONFIG_LOGGING_LOCATION_DETAIL, SWT.WRAP);
    	FormData detail1Data = new FormData();
    	detail1Data.width = 400;
    	detail1Data.top = new FormAttachment(0,spacing);
    	detail1Data.left = new FormAttachment(0,0);
    	detail1.setLayoutData(detail1Data);
    	
    	Label logPathLabel = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_LOCATION_ACTIVE_PATH, SWT.WRAP);
    	FormData logPLData = new FormData();
    	logPLData.top = new FormAttachment(detail1,spacing*6,SWT.BOTTOM);
    	logPLData.left = new FormAttachment(0,0);
    	logPathLabel.setLayoutData(logPLData);
    	
    	// The field starts with the input's current log path; the modify listener is added
    	// afterwards, so the initial text does not write back to the input.
    	this.logPathText = toolkit.createText(l_Form.getBody(), input.getNewLogPath(),SWT.BORDER);
    	logPathText.addModifyListener(this);
    	this.browseLogPath = toolkit.createButton(l_Form.getBody(), IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH );
    	browseLogPath.addSelectionListener(this);
    	FormData browPrimData = new FormData();
    	// The button is anchored to the right edge and the text stretches between the label and
    	// the button, so both fields grow with the page width.
    	browPrimData.top = new FormAttachment(logPathLabel,0,SWT.TOP);
    	browPrimData.right = new FormAttachment(100,0);
    	browseLogPath.setLayoutData(browPrimData);
    	FormData logPTData = new FormData();
    	logPTData.top = new FormAttachment(logPathLabel,0,SWT.TOP);
    	logPTData.left = new FormAttachment(logPathLabel,spacing,SWT.RIGHT);
    	logPTData.right = new FormAttachment(browseLogPath,-spacing,SWT.LEFT);
    	logPathText.setLayoutData(logPTData);
    	// The decoration sits to the left of the field and stays hidden until validateInput finds
    	// the path blank.
    	primaryLogPathProblem = new ControlDecoration(logPathText, SWT.LEFT );
    	Image image = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/error_decorate.gif"); //$NON-NLS-1$
    	primaryLogPathProblem.setImage(image);
    	primaryLogPathProblem.setDescriptionText(IAManager.CONFIG_LOGGING_LOCATION_ACTIVE_PATH_PROBLEM);
    	primaryLogPathProblem.hide();
    	
    	Label mirrorLogPathLabel = toolkit.createLabel(l_Form.getBody(), IAManager.CONFIG_LOGGING_LOCATION_MIRROR_LOGS, SWT.WRAP);
    	FormData mirrorPLData = new FormData();
    	// The mirror row is placed 4 * 5 = 20 pixels below the active path label.
    	mirrorPLData.top = new FormAttachment(logPathLabel,spacing*4,SWT.BOTTOM);
    	mirrorPLData.left = new FormAttachment(0,0);
    	mirrorLogPathLabel.setLayoutData(mirrorPLData);
    	
    	this.mirrorLogPathText = toolkit.createText(l_Form.getBody(), input.getMirrorLogPath(), SWT.BORDER);
    	mirrorLogPathText.addModifyListener(this);
    	this.browseMirrorLogPath = toolkit.createButton(l_Form.getBody(), IAManager.CONFIG_LOGGING_BROWSE, SWT.PUSH );
    	browseMirrorLogPath.addSelectionListener(this);
    	FormData browMirrorData = new FormData();
    	browMirrorData.top = new FormAttachment(mirrorLogPathLabel,0,SWT.TOP);
    	browMirrorData.right = new FormAttachment(100,0);
    	browseMirrorLogPath.setLayoutData(browMirrorData);
    	FormData mirrorPTData = new FormData();
    	mirrorPTData.top = new FormAttachment(mirrorLogPathLabel,0,SWT.TOP);
    	mirrorPTData.left = new FormAttachment(mirrorLogPathLabel,spacing,SWT.RIGHT);
    	mirrorPTData.right = new FormAttachment(browseMirrorLogPath,-spacing,SWT.LEFT);
    	mirrorLogPathText.setLayoutData(mirrorPTData);
    		
    	// Runs once at build time so a blank starting path shows the error marker right away.
    	validateInput();
    	
	}
	public void widgetDefaultSelected(SelectionEvent e) {	
	}
	/**
	 * Only the two browse buttons act here; any other widget still triggers validation.
	 */
	public void widgetSelected(SelectionEvent e) {
		Control control = (Control)e.widget;
		Button button = null;
		if (control instanceof Button) {
			button = (Button)control;
		}
		if (button != null) {
			if (button.equals(browseLogPath)) {
			   try {
				DirectoryDialog browse = new DirectoryDialog(control.getShell(),
						            input.getCp() );
	            browse.setPreSelection(logPathText.getText());
	            String newLog = browse.open();
	            // A cancelled dialog returns null and leaves the field unchanged; a chosen path is
	            // trimmed, and setText fires modifyText, which copies it into the input.
	            if ( newLog != null ) {
		          newLog = newLog.trim();
		          logPathText.setText(newLog);
	            }
			   } catch (Exception ex) {
				 // A failure while opening the dialog is written to the plug-in log instead of
				 // being passed to the user.
				 Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);				   
			   }
			} else if (button.equals(browseMirrorLogPath)) {
				   try {
					    DirectoryDialog browse = new DirectoryDialog(control.getShell(),
                                        input.getCp());
					    browse.setPreSelection(mirrorLogPathText.getText());
					    String newLog = browse.open();
					    if ( newLog != null ) {
				          newLog = newLog.trim();
				          mirrorLogPathText.setText(newLog);
				        }
				    } catch (Exception ex) {
					  Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);				   
				    }
			}
		}
		validateInput();
	}

	/**
	 * Copies the edited field's text into the matching input property, so the input always holds
	 * what the fields show.
	 */
	public void modifyText(ModifyEvent e) {
		
		Text text = null;
		Control control = (Control)e.widget;
		if (control instanceof Text) {
			text = (Text)e.widget;
		}
		if (text != null) {
			if (text.equals(logPathText)) {
			   input.setNewLogPath(logPathText.getText());
			} else if (text.equals(mirrorLogPathText)) {
			  input.setMirrorLogPath(mirrorLogPathText.getText());
			}
		}
		validateInput();
	}
	/*
	 * Shows the problem decoration while the active log path is empty.
	 */
	public void validateInput() {
		// A value made only of whitespace counts as blank.
		if (logPathText.getText() == null || logPathText.getText().trim().equals("")) {
			primaryLogPathProblem.show();
			// The hover text is shown at once so the user sees the reason without pointing at the
			// marker.
			primaryLogPathProblem.showHoverText(primaryLogPathProblem.getDescriptionText());
		} else {
			primaryLogPathProblem.hide();
		}
	}

}
