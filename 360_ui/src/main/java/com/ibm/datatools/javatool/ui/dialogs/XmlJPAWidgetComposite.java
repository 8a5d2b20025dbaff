package com.ibm.datatools.javatool.ui.dialogs;

import com.ibm.datatools.common.ui.controls.SmartEllipsis;
import com.ibm.datatools.common.ui.controls.support.EllipsisFileDialog;
import com.ibm.datatools.common.ui.controls.support.FileFormatter;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Composite that holds the label and path field for the xml JPA file. It registers no listener on
 * itself, so the SelectionListener methods below are never reached from this class.
 */
public class XmlJPAWidgetComposite extends Composite implements
		SelectionListener {

	protected Text xmlJPADir; // The full path of the xml JPA file to create
	protected Button browseBtn; // The button for choosing the xml JPA dir and filename
	protected static String xmlFileName = "orm.xml"; // The name of the xml JPA file that is created by this wizard when the wizard runs
	/**
	 * Built once per instance from the static xmlFileName, so changing xmlFileName later does not
	 * change this path for instances already made.
	 */
	protected String defaultXMLRelativePath = "pureQueryFolder" + File.separator + xmlFileName;
	protected String defaultXMLPath = "";
	protected String projectPath;
	protected IProject project;
	
	/**
	 * The constructor requires the wizard to pass in the project
	 */
	public XmlJPAWidgetComposite(Composite parent, int style, IProject project) {
		super(parent, style);
		this.project = project;
		// Needs project assigned first, because addXmlJPAFile reads project.getLocation() while
		// building the widgets.
		createControls();	
	}

	/**
	 * Construct the UI layout & widgets for this wizard.
	 */
	private void createControls() {
		Composite parent = this;
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		parent.setLayoutData(gd);
		parent.setLayout(layout);		
		addXmlJPAFile(parent);
		// Must run after addXmlJPAFile, which creates xmlJPADir and sets defaultXMLPath, or
		// setText would throw a NullPointerException.
		setDefaultValues();
		

	}
	
	
	private void addXmlJPAFile(Composite composite){
		Composite xmlDirComposite = new Composite(composite, SWT.NONE);
		GridLayout g = new GridLayout();
		g.numColumns = 3;
		xmlDirComposite.setLayout(g);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalIndent = 0;
		xmlDirComposite.setLayoutData(gd);
		
		Label l = new Label(xmlDirComposite, SWT.NONE);
		gd = new GridData();
		l.setLayoutData(gd);
		l.setText(ResourceLoader.XmlJPAWidgetComposite_XML_PATH);

		SmartEllipsis xmlEllipsis;
		xmlEllipsis = SmartFactory.createSmartEllipsis(xmlDirComposite, SWT.BORDER, SmartConstants.OS_FILENAME);
		xmlEllipsis.getConstraints().setDescription("");
		xmlEllipsis.setFormatter(new FileFormatter());
		EllipsisFileDialog fdialog = new EllipsisFileDialog(null,SWT.NONE,xmlEllipsis.getText());
		fdialog.setFilterExtensions(new String[]{"*.xml"});
		xmlEllipsis.setEllipsisDialog(fdialog);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		xmlEllipsis.setLayoutData(gd);		
		// The text field inside the ellipsis control is used directly, so reads and writes go to
		// what the user sees and edits.
		xmlJPADir = (Text) xmlEllipsis.getSmartText().getChild();
		gd = new GridData(GridData.FILL_HORIZONTAL);
		xmlJPADir.setLayoutData(gd);
		
		// Set the default path for the xml JPA file as the projects folder.
		String projectPath = project.getLocation().toOSString();
		// For example, a project at /ws/p gives /ws/p/pureQueryFolder/orm.xml on a system whose
		// separator is '/'.
		defaultXMLPath = projectPath + File.separator + defaultXMLRelativePath; 
		xmlJPADir.setText(defaultXMLPath);
			
	}
	
	
	/**
	 * Takes the xml JPA file path back to its default.
	 */
	public void setDefault(){
		// Make sure everything is created before trying to set defaults
		if (xmlJPADir != null) {
			xmlJPADir.setText(defaultXMLPath);
		}
	}

	
	/**
	 * Initialize the xml JPA file path from the project, or from the default path.
	 */
	private void setDefaultValues() {
		// A path stored for the project wins over the default; a null result falls back to
		// defaultXMLPath.
		String path = ProjectHelper.getXMLJPAPath(project);
		if (path != null) {
			xmlJPADir.setText(path);
		}
		else {
			// Set it to the default value to start with
			xmlJPADir.setText(defaultXMLPath);
		}
	}
	
	
    /**
     * Return the full java path and file name for the xml JPA file user wants this wizard to create.
     * @return the path, or an empty string if the controls are not created
     */
    public String getXmlJPADir() {    	
		if(xmlJPADir != null) {
			return xmlJPADir.getText();
		}
		else {
			// Callers get an empty string, never null, before the controls exist.
			return "";
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
				
	}

	public void widgetSelected(SelectionEvent e) {
		e.getSource();
		
	}

}
