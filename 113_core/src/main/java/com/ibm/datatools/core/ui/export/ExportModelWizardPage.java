/*
 * Builds the single page of the model export wizard: a row with a path field and a Browse button
 * that opens a save dialog, then a full-width multi-line description field. The page counts as
 * complete only while the path text is non-empty, and a ModifyListener keeps that flag current
 * whether the user types or the dialog fills the field. ExportModelWizard reads getFileName and
 * getDescription in performFinish. Because the getters read live widget text, they work only after
 * createControl has built the widgets and before those widgets are disposed.
 */
package com.ibm.datatools.core.ui.export;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * Description: This class implements the first page of the wizard to export
 * model.
 * </p>
 */
public class ExportModelWizardPage extends WizardPage

{
	// String constants that will be shown in different parts of the Export Wizard like Name of the Page, Title of the Page etc.
	private final static String FILE_PATH_LABEL_TEXT = ResourceLoader.FILE_PATH_LABEL_TEXT;

	private final static String BROWSE_BUTTON_TEXT_2 = ResourceLoader.BROWSE_BUTTON_TEXT_2;
	
	private final static String IMAGE_PATH_LABEL_TEXT = ResourceLoader.IMAGE_PATH_LABEL_TEXT;
	
	private final static String BROWSE_IMAGE_BUTTON_TEXT = ResourceLoader.BROWSE_IMAGE_BUTTON_TEXT;

	private final static String TEMPLATE_DESCRIPTION_LABEL_TEXT = ResourceLoader.TEMPLATE_DESCRIPTION_LABEL_TEXT;
	
	/**
	 * The filter extensions and filter names are passed to the save dialog as two arrays matched
	 * by position, so each extension constant must stay at the same index as its display name.
	 */
	private final static String FILE_FILTER_TEMPLATE_FILES = ResourceLoader.FILE_FILTER_TEMPLATE_FILES;
	
	private final static String FILE_FILTER_ALL_FILES = ResourceLoader.FILE_FILTER_ALL_FILES;
	
	private final static String FILE_FILTER_NAME_TEMPLATE_FILES = ResourceLoader.FILE_FILTER_NAME_TEMPLATE_FILES;
	
	private final static String FILE_FILTER_NAME_ALL_FILES = ResourceLoader.FILE_FILTER_NAME_ALL_FILES;
	
	/**
	 * These widgets are all null until createControl runs, so every getter below depends on that
	 * call having happened first.
	 */
	private Label m_filePathLabel;
	private Text m_filePathEdit;
	private Button m_browseButton;
	
	private Label imagePathLabel;
	private Text imagePathEdit;
	private Button imageBrowseButton;
	
	private Label templateDescriptionLabel;
	private Text templateDescriptionEdit;
    /**
     * @param pageName
     */
    public ExportModelWizardPage(String pageName,ISelection selection) {
        super(pageName);  
        setTitle(ResourceLoader.DATATOOLS_CORE_UI_EXPORT_PAGE_TITLE); 
        setDescription(ResourceLoader.DATATOOLS_CORE_UI_EXPORT_PAGE_DESCRIPTION); 
    }
    
    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt
     * .widgets.Composite)
     */
    public void createControl(Composite parent) {
        
        Composite composite = new Composite( parent, SWT.NONE );
        
        GridLayout layout = new GridLayout();
        // Three columns hold the label, the path field and the Browse button on the first row; the
        // description label and text each span all three, so each takes a whole row.
        layout.numColumns = 3;
        composite.setLayout( layout );
        
        // specify the data layout
        composite.setLayoutData( new GridData( GridData.FILL_BOTH ));
 
        m_filePathLabel = new Label( composite, SWT.NONE );
        
        m_filePathLabel.setText( FILE_PATH_LABEL_TEXT );
        m_filePathLabel.setLayoutData( new GridData( ));
        
        // The page starts incomplete until a path is entered.
        m_filePathEdit = new Text( composite, SWT.BORDER | SWT.SINGLE );
        
        GridData gd = new GridData( GridData.FILL_HORIZONTAL );
        
        // A span of 1 keeps the path field in the middle column, and FILL_HORIZONTAL lets it take
        // the width the label and button leave over.
        gd.horizontalSpan = 1;
        m_filePathEdit.setLayoutData( gd );
        m_filePathEdit.setText("");
        setPageComplete(false);
        // The listener fires on every edit, including setText from the Browse dialog. For example,
        // typing "a" enables Finish and deleting it disables Finish again. Text that is only
        // spaces still counts as complete. It is added after setText("") above, so that initial
        // clear does not fire it.
        m_filePathEdit.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				if (m_filePathEdit.getText()==null||m_filePathEdit.getText().equals("")){
					setPageComplete(false);
				}else{
					setPageComplete(true);
				}
			} 	
        });
        
        m_browseButton = new Button( composite, SWT.PUSH );
        
        // HORIZONTAL_ALIGN_END puts the button at the right edge of the third column without
        // stretching it.
        GridData data = new GridData( GridData.HORIZONTAL_ALIGN_END );
        
        m_browseButton.setLayoutData( data );
        m_browseButton.setText( BROWSE_BUTTON_TEXT_2 );
        
        m_browseButton.addListener( SWT.Selection, new Listener() {
            public void handleEvent(final Event e) {
                onClickBrowse(m_browseButton, e);
            }        	
        } );
        
        templateDescriptionLabel = new Label(composite, SWT.NONE);
        templateDescriptionLabel.setText(TEMPLATE_DESCRIPTION_LABEL_TEXT);
        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 3;
        templateDescriptionLabel.setLayoutData(data);
        // MULTI, WRAP and V_SCROLL let the description run over several lines, and FILL_BOTH with
        // a span of 3 gives it the space left below the path row.
        templateDescriptionEdit = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = 3;
        templateDescriptionEdit.setLayoutData(gridData);
        templateDescriptionEdit.setText("");
        templateDescriptionEdit.setEnabled(true);

        // show the composite
        setControl( composite );
    }
    
    /**
     * Called when the user clicks the Browse button.
     * 
     * @param source the widget that invoked the method
     * @param event the event
     */
    private void onClickBrowse(final Object source, final Event event) {
        
        // open file dialog
        final FileDialog theSaveFileDialog = new FileDialog( Display.getCurrent( ).getActiveShell( ), SWT.SAVE );
        theSaveFileDialog.setFilterExtensions( 
        		new String[] { FILE_FILTER_TEMPLATE_FILES, FILE_FILTER_ALL_FILES});
        theSaveFileDialog.setFilterNames( 
        		new String[] { FILE_FILTER_NAME_TEMPLATE_FILES, FILE_FILTER_NAME_ALL_FILES });
        
        // The current path text becomes the dialog's starting filter path, so a second Browse
        // opens near the location that was last entered.
        final String lastFilePath = m_filePathEdit.getText();
        
        theSaveFileDialog.setFilterPath( lastFilePath );
        
        final String dlgResult = theSaveFileDialog.open( );

        // open() returns null when the dialog is cancelled, which leaves the field, and so the
        // page's complete state, unchanged. A real result goes through setText, which fires the
        // ModifyListener and marks the page complete.
        if (dlgResult != null && !dlgResult.equals("")) { //$NON-NLS-1$
        	m_filePathEdit.setText( dlgResult );
        }
    }

	/**
	 * The wizard writes the exported model to this path. It also derives the name of the sibling
	 * template definition file from it by dropping the last extension.
	 */
	public String getFileName() {
		return m_filePathEdit.getText();
	}

	public String getImageName() {
		return imagePathEdit.getText();
	}
	
	/**
	 * The raw text is returned, possibly empty. The wizard prints it directly after the
	 * description key, so any line breaks typed here are written as they stand.
	 */
	public String getDescription() {
		return templateDescriptionEdit.getText();
	}
}
