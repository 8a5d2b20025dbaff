package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;

import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class AuthorInfoSection extends AbstractEditorSection {

	/**
	 * These annotation and detail keys are stored in the model, so renaming them leaves existing
	 * author data unreadable.
	 */
	public static final String AUTHOR_EANNOTATION = "DATABASE_AUTHOR_EANNOTATION";

	public static final String AUTHOR_NAME_KEY = "DATABASE_AUTHOR_EANNOTATION_NAME";

	public static final String AUTHOR_COMPANY_KEY = "DATABASE_AUTHOR_EANNOTATION_COMPANY";

	public static final String AUTHOR_VERSION_KEY = "DATABASE_AUTHOR_EANNOTATION_VERSION";

	public static final String AUTHOR_COPYRIGHT_KEY = "DATABASE_AUTHOR_EANNOTATION_COPYRIGHT";

	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_TITLE;

	private static final String DESCRIPTION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_DESCRIPTION;

	private static final String NAME = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_NAME;

	private static final String COMPANY = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_COMPANY;

	private static final String VERSION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_VERSION;

	private static final String COPYRIGHT = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_COPYRIGHT;
	
	private static final String LABEL = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_LABEL;

	private static final String BLANK = "";

	private static final String SPACE = " ";

	private static final String EOL = "\n";

	private FormLabelTextEntry name;

	private FormLabelTextEntry company;

	private FormLabelTextEntry version;

	private FormLabelTextEntry copyright;

	/**
	 * Stays null when the root has no author annotation yet; refresh then shows blank fields.
	 */
	private EAnnotation databaseEAnnotation;

	private SQLObject root;

	private Listener listener;

	/**
	 * Drops references only; removeListening checks for null, so it can still be called
	 * afterwards.
	 */
	public void dispose() {
		this.listener = null;
		this.root = null;
		this.databaseEAnnotation = null;
		this.name = null;
		this.company = null;
		this.version = null;
		this.copyright = null;
	}

	/**
	 * Acts only when Util.shouldUpdate accepts the detail key carried in the Text's data and the
	 * new text. The command is built inside the Runnable, so it reads the text at run time.
	 */
	private void handleTextUpdates(final Text textControl) {
		if (Util.shouldUpdate(root, AUTHOR_EANNOTATION, (String) textControl.getData(), textControl
				.getText())) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					ICommand command = CommandFactory.INSTANCE
							.createAddAnnotationEntryCommand(LABEL, root, AUTHOR_EANNOTATION,
									(String) textControl.getData(), textControl.getText());
					if (command.canExecute()) {
						// Listeners stay off while the command executes, so text changes raised
						// meanwhile do not come back into this method.
						removeListening();
						if (DataToolsPlugin.getDefault().getCommandManager()
								.execute(command).isOK()) {
							editor.modelChanged();
						} else {
							refresh();
							removeListening();
						}
						addListening();
					}
				}
			});
		}
	}

	/**
	 * If the resource is null or its first root is not an SQLObject, root and databaseEAnnotation
	 * keep their previous values.
	 */
	private void initializeDatabaseAuthorAnnotation() {
		Resource resource = editor.getResource();
		if (resource != null) {
			EObject[] objects = ResourceUtil.getRootElements(resource);
			if (objects != null && objects.length > 0) {
				if (objects[0] instanceof SQLObject) {
					root = (SQLObject) objects[0];
					databaseEAnnotation = root.getEAnnotation(AUTHOR_EANNOTATION);
					return;
				}
			}
		}
	}

	/**
	 * Requires createSectionControls to have run, because it does not check the entries for null.
	 */
	private void addListening() {
		this.name.addListener(listener);
		this.company.addListener(listener);
		this.version.addListener(listener);
		this.copyright.addListener(listener);
	}

	private void removeListening() {
		if (this.name != null && this.listener != null)
			this.name.removeListener(listener);
		if (this.company != null && this.listener != null)
			this.company.removeListener(listener);
		if (this.version != null && this.listener != null)
			this.version.removeListener(listener);
		if (this.copyright != null && this.listener != null)
			this.copyright.removeListener(listener);
	}

	protected String getTitle() {
		return TITLE;
	}

	protected String getDescription() {
		return DESCRIPTION;
	}

	protected void createSectionControls() {
		Composite composite = getToolkit().createComposite(getSection());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		getSection().setClient(composite);

		name = new FormLabelTextEntry(composite, getToolkit(), NAME, BLANK, 4);
		company = new FormLabelTextEntry(composite, getToolkit(), COMPANY, BLANK, 4);
		version = new FormLabelTextEntry(composite, getToolkit(), VERSION, BLANK, 4);
		copyright = new FormLabelTextEntry(composite, getToolkit(), COPYRIGHT, BLANK, 4);

		// Tags each entry with the detail key it edits; handleTextUpdates reads that key back from
		// the Text.
		name.setData(AUTHOR_NAME_KEY);
		company.setData(AUTHOR_COMPANY_KEY);
		version.setData(AUTHOR_VERSION_KEY);
		copyright.setData(AUTHOR_COPYRIGHT_KEY);
		TableWrapData td = new TableWrapData(TableWrapData.FILL_GRAB);
		getSection().setLayoutData(td);

		listener = new Listener() {
			public void handleEvent(Event e) {
				// Events from disposed widgets are ignored. The cast assumes the event source is
				// the entry's Text.
				if (!e.widget.isDisposed()) {
					handleTextUpdates((Text) e.widget);
				}
			}
		};
		addListening();
		getToolkit().paintBordersFor(composite);
	}

	public String getAuthorInfoSection() {
		StringBuilder sb = new StringBuilder(String.valueOf(NAME));
		sb.append(SPACE);
		sb.append(name.getText()).append(EOL);

		sb.append(COMPANY);
		sb.append(SPACE);
		sb.append(company.getText()).append(EOL);

		sb.append(VERSION);
		sb.append(SPACE);
		sb.append(version.getText()).append(EOL);

		sb.append(COPYRIGHT);
		sb.append(SPACE);
		sb.append(copyright.getText());

		return sb.toString();

	}

	/**
	 * Listeners are removed before the texts are set, so loading the model does not issue
	 * commands. A missing detail shows as blank.
	 */
	public void refresh() {
		super.refresh();
		initializeDatabaseAuthorAnnotation();
		removeListening();
		if (databaseEAnnotation != null) {
			EMap detailsMap = databaseEAnnotation.getDetails();
			String text;
			name.setText((text = (String) detailsMap.get(AUTHOR_NAME_KEY)) != null ? text : BLANK);
			company.setText((text = (String) detailsMap.get(AUTHOR_COMPANY_KEY)) != null ? text
					: BLANK);
			version.setText((text = (String) detailsMap.get(AUTHOR_VERSION_KEY)) != null ? text
					: BLANK);
			copyright.setText((text = (String) detailsMap.get(AUTHOR_COPYRIGHT_KEY)) != null ? text
					: BLANK);
		} else {
			name.setText(BLANK);
			company.setText(BLANK);
			version.setText(BLANK);
			copyright.setText(BLANK);
		}
		addListening();
	}

	/**
	 * The text entries and the listener are created during this superclass call, through
	 * createSectionControls.
	 */
	public AuthorInfoSection(DataModelEditor modelEditor, IManagedForm managedForm, Composite parent) {
		super(modelEditor, managedForm, parent);
	}

}
