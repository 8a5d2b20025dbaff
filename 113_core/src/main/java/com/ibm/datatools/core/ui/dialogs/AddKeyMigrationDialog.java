package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

import java.text.MessageFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The dialog prompts the user to choose among the different key migration options.
 * The last selection is remembered and the dialog is not prompted unless the user has
 * explicitly asked for this.
 */
public class AddKeyMigrationDialog extends KeyMigrationDialog {

	public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private Button replaceButton;
	private Button reuseButton;
	private Button createButton;
	private Button manualButton;		
	private String infopop = "com.ibm.datatools.core.ui.infopop.key_mig_dialog"; //$NON-NLS-1$
		
	public enum AddType {ADD_ELEMENT, ADD_RELATIONSHIP};
		
	/**
	 * Constructor for the native dialog action
	 * 
	 * @param title
	 */
	public AddKeyMigrationDialog(String title) {
		super(title);
	}

	/**
	 * Constructor for the native dialog action
	 * 
	 * @param parentName - The Entity being addressed
	 * @param childName - The primary or foreign entity
	 */
	public AddKeyMigrationDialog(String parentName, String childName) {
		super(parentName,childName);
	}
	
	/**
	 * Constructor for the native dialog action
	 * 
	 * @param title - The dialog title
	 * @param parentName - The Entity being addressed
	 * @param childName - The primary or foreign entity
	 */
	public AddKeyMigrationDialog(String title, String parentName, String childName) {
		super(title, parentName,childName);
	}	
		
	/**
	 * Constructor for the diagram interactive check against Logical/Physical entity
	 * 
	 * @param addType - Either an added col (ADD_ELEMENT) or relationship (ADD_RELATIONSHIP)
	 * @param parentName - The Entity being addressed
	 * @param childName - The primary or foreign entity
	 * @param attributeName - The element name or attribute			 
	 */
	public AddKeyMigrationDialog(AddType addType, String parentName, String childName, String attributeName) {
		// The title stays empty unless a case below has every name it needs, so a missing or empty
		// name leaves the title blank.
		super(""); //$NON-NLS-1$
		
		switch (addType) {
		case ADD_ELEMENT:
			// A column addition needs an attribute name and a parent name. A child name only picks
			// the three-argument title over the two-argument one.
			if (attributeName != null && attributeName.length() > 0) {
				if (parentName != null && parentName.length() > 0) {
					if (childName != null && childName.length() > 0) {
						setDialogTitle(MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_ADD_ATTRIBUTE_RELATIONSHIP,
								new String[] { attributeName, parentName, childName }));
					} else {
						setDialogTitle(MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_ADD_ATTRIBUTE,
								new String[] { attributeName, parentName }));
					}
				}
			}
			break;
		case ADD_RELATIONSHIP:
			// A relationship title needs both names; if either is null or empty, no title is set.
			if (parentName != null && parentName.length() > 0) {
				if (childName != null && childName.length() > 0) {
					setDialogTitle(MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_ADD_RELATIONSHIP,
							new String[] { parentName, childName }));
				}
			}
			break;
		default:
			break;
		}
	}
		
	/**
	 * These getters read SWT buttons, so they work only after addDialogContent has run and before
	 * the widgets are disposed.
	 */
	public boolean isReplaceSelected() {
		return replaceButton.getSelection();
	}

	public boolean isReuseSelected() {
		return reuseButton.getSelection();
	}	

	public boolean isCreateSelected() {
		return createButton.getSelection();
	}
	
	public boolean isManualSelected() {
		return manualButton.getSelection();
	}
	
	@Override
	protected boolean canLaunch() {
		// The dialog opens only while the stored prompt preference is true.
		return ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption();
	}
	
	@Override
	protected void addDialogContent(Composite parent) {	
		// overall group
		Group optionsGroup = new Group(parent, SWT.NONE);        
		optionsGroup.setLayout(new GridLayout()); 
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));  	
		optionsGroup.setEnabled(true);
		
		// create reuse
		reuseButton = new Button(optionsGroup, SWT.RADIO);
		reuseButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_REUSE_TEXT);
		reuseButton.setEnabled(true);
		
		// create replace
		replaceButton = new Button(optionsGroup, SWT.RADIO);
		replaceButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_REPLACE_TEXT);
		replaceButton.setEnabled(true);
		
		// create new according to key migration rules
		createButton = new Button(optionsGroup, SWT.RADIO);
		createButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_CREATE_TEXT);
		createButton.setEnabled(true);
		
		// manual creation
		manualButton = new Button(optionsGroup, SWT.RADIO);
		manualButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_MANUAL_TEXT);
		manualButton.setEnabled(true);
		
		// selection listener
		manualButton.addSelectionListener(new SelectionListener() {
			
			public void widgetSelected(SelectionEvent e) {
				onManualSelected();
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
	}

	
	/**
	 * Disables the prompt option while manual creation is selected.
	 */
	protected void onManualSelected(){
		// Manual creation forces the prompt option to stay on, so this dialog will still appear
		// the next time.
		if (manualButton.getSelection()) {
			promptButton.setSelection(false);
			promptButton.setEnabled(false);
		} else {
			promptButton.setEnabled(true);
		}
		
	}
	
	@Override
	protected void loadFromPreferenceStore() {
		reuseButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationReuseOption());
		replaceButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationReplaceOption());	
		createButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationCreateOption());
		manualButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationManualOption());
		// The prompt check box means "do not ask again", so the stored prompt flag is inverted
		// when loaded and inverted again when saved.
		promptButton.setSelection(!ICorePreferenceService.INSTANCE.getKeyMigrationPromptOption());
		// Keeps the prompt box in line with a stored manual choice before the user makes any
		// change.
		promptButton.setEnabled(!manualButton.getSelection());
	}
	
	@Override
	protected void persistToPreferenceStore() {
		try {
			ICorePreferenceService.INSTANCE.setKeyMigrationReuseOption(reuseButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationReplaceOption(replaceButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationCreateOption(createButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationManualOption(manualButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationPromptOption(!promptButton.getSelection());
			// The flush writes all five options together. Any failure is only printed and the
			// dialog still closes.
			ICorePreferenceService.INSTANCE.flush();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
