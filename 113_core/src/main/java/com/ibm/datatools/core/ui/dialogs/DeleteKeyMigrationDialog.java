package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;

import java.text.MessageFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * The dialog prompts the user to choose among the different key migration delete options.
 * The last selection is remembered and the dialog is not prompted unless the user has
 * explicitly asked for this.
 */
public class DeleteKeyMigrationDialog extends KeyMigrationDialog {

	public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private Button cascadeButton;
	private String infopop = "com.ibm.datatools.core.ui.infopop.key_mig_dialog"; //$NON-NLS-1$
		
	/**
	 * DELETE_ENTITY needs only the parent name for its title.
	 */
	public enum DeleteType {DELETE_ELEMENT, DELETE_RELATIONSHIP, DELETE_ENTITY};
		
	/**
	 * Constructor for the native dialog action
	 * 
	 * @param title
	 */
	public DeleteKeyMigrationDialog(String title) {
		super(title);
		// Every constructor sets the same existence message, so the text never depends on the
		// delete type.
		setDialogMessage(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_EXISTENCE);
	}

	/**
	 * Constructor for the native dialog action
	 * 
	 * @param parentName
	 * @param childName
	 */
	public DeleteKeyMigrationDialog(String parentName, String childName) {
		super(parentName,childName);
		setDialogMessage(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_EXISTENCE);
	}
	
	/**
	 * Constructor for the native dialog action
	 * 
	 * @param title
	 * @param parentName
	 * @param childName
	 */
	public DeleteKeyMigrationDialog(String title, String parentName, String childName) {
		super(title, parentName,childName);
		setDialogMessage(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_EXISTENCE);
	}	
		
	/**
	 * Constructor for the diagram interactive check against Logical/Physical entity
	 * 
	 * @param deleteType - Either a deleted col (DELETE_ELEMENT), relationship (DELETE_RELATIONSHIP) or entity (DELETE_ENTITY)
	 * @param parentName - The Entity being addressed
	 * @param childName - The primary or foreign entity
	 * @param elementName - The element name or attribute			 
	 */
	public DeleteKeyMigrationDialog(DeleteType deleteType, String parentName, String childName, String elementName) {
		// The title stays empty unless the chosen case has every name it needs.
		super(""); //$NON-NLS-1$
		
		switch (deleteType) {
		case DELETE_ELEMENT:
			// An element deletion needs an element name and a parent name. A child name only picks
			// the three-argument title.
			if (elementName != null && elementName.length() > 0) {
				if (parentName != null && parentName.length() > 0) {
					if (childName != null && childName.length() > 0) {
						setDialogTitle(MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_ATTRIBUTE_RELATIONSHIP,
								new String[] { elementName, parentName, childName }));
					} else {
						setDialogTitle(MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_ATTRIBUTE,
								new String[] { elementName, parentName }));
					}
				}
			}
			break;
		case DELETE_RELATIONSHIP:
			if (parentName != null && parentName.length() > 0) {
				if (childName != null && childName.length() > 0) {
					setDialogTitle(MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_RELATIONSHIP,
							new String[] { parentName, childName }));
				}
			}
			break;
		case DELETE_ENTITY:
			if (parentName != null && parentName.length() > 0) {
				setDialogTitle(MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_ENTITY,
						new String[] { parentName }));
			}
			break;
		default:
			break;
		}
		// Set after the switch so it applies whatever title was chosen.
		setDialogMessage(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_EXISTENCE);
	}

	/**
	 * Valid only while the dialog widgets exist, after addDialogContent has run.
	 */
	public boolean isCascadeSelected(){
		return cascadeButton.getSelection();
	}
	
	/**
	 * True when the cascade box is not ticked. Valid only while the dialog widgets exist.
	 */
	public boolean isNoActionSelected(){
		return !cascadeButton.getSelection();
	}
	
	@Override
	protected boolean canLaunch() {
		// Reads a separate delete prompt preference, independent of the add dialog's prompt
		// preference.
		return ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();
	}

	@Override
	protected void addDialogContent(Composite parent) {	
		// overall group
		Group optionsGroup = new Group(parent, SWT.NONE);        
		optionsGroup.setLayout(new GridLayout()); 
		optionsGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));  	
		optionsGroup.setEnabled(true);
		
		// create button
		cascadeButton = new Button(optionsGroup, SWT.CHECK);
		cascadeButton.setText(ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_CASCADE_TEXT);
		cascadeButton.setEnabled(true);
		
	}

	@Override
	protected void loadFromPreferenceStore() {
		cascadeButton.setSelection(ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption());
		// The prompt box means "do not ask again", so the stored flag is inverted here and again
		// when saved.
		promptButton.setSelection(!ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption());
	}

	@Override
	protected void persistToPreferenceStore() {
		try {
			ICorePreferenceService.INSTANCE.setKeyMigrationDeleteCascadeOption(cascadeButton.getSelection());
			ICorePreferenceService.INSTANCE.setKeyMigrationDeletePromptOption(!promptButton.getSelection());
			// Both options are flushed together. Failures are only printed.
			ICorePreferenceService.INSTANCE.flush();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
