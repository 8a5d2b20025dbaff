/*
 * Shows a physical model's database product as read-only text and its version as a read-only
 * combo, and turns a version choice into a model change. refresh finds the Database at the root of
 * the editor's resource, maps its vendor and version to display strings through the database
 * definition registry, and fills both controls. Choosing another combo entry fires the modify
 * listener. handleTextUpdates then maps the display string back to a registry version with
 * getVersion and runs a set command on the Database's version through the plugin's command
 * manager. The listener is detached whenever the code itself changes the combo, so only user edits
 * reach handleTextUpdates.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.physical;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractMetadataSection;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.FormLabelComboEntry;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.FormLabelTextEntry;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;

public class PhysicalMetadataSection extends AbstractMetadataSection {

	private static final String TITLE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_TITLE;

	private static final String DESCRIPTION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_DESCRIPTION;

	private static final String DATABASE = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_DATABASE;

	private static final String VERSION = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_VERSION;

	private static final String LABEL = ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_LABEL;

	/**
	 * Read-only entry showing the product display string, or the raw vendor when the registry has
	 * no matching definition.
	 */
	private FormLabelTextEntry databaseName;

	/**
	 * Version selector whose items are display strings, not the version values stored in the
	 * model; getVersion converts a choice back.
	 */
	private FormLabelComboEntry databaseVersion;

	/**
	 * Kept as one instance so that removeListening can detach the exact listener that addListening
	 * attached.
	 */
	private ModifyListener listener;

	/**
	 * Root Database of the edited resource, found lazily by initializeDatabase and kept until
	 * dispose clears it.
	 */
	private Database database;
	
	private static final String BLANK = ""; //$NON-NLS-1$
	
	/**
	 * Default constructor.
	 * 
	 * @param editor -
	 *            DataModelEditor
	 * @param managedForm -
	 *            Managed form
	 * @param parent -
	 *            Parent composite
	 */
	public PhysicalMetadataSection(DataModelEditor editor, IManagedForm managedForm, Composite parent) {
		// section style bits
		super(editor, managedForm, parent, 320);
	}

	/**
	 * Drops the cached database and control entries; a later initializeDatabase would look the
	 * database up again from the resource.
	 */
	public void dispose() {
		database = null;
		databaseName = null;
		databaseVersion = null;
	}

	/**
	 * Only the first root element is checked, and only while no database is cached; if that root
	 * is not a Database, the field stays null and refresh leaves the controls unchanged.
	 */
	private void initializeDatabase() {
		Resource resource = editor.getResource();
		if (resource != null && database == null) {
			EObject[] objects = ResourceUtil.getRootElements(resource);
			if (objects != null && objects.length > 0 && objects[0] instanceof Database) {
				database = (Database) objects[0];
			}
		}
	}

	/**
	 * With a known definition for the current vendor and version, lists the display string of
	 * every version the registry holds for that vendor; otherwise the only entry is the model's
	 * raw version, which may be null.
	 */
	private String[] getAvailableDisplayVersions(Database database) {
		List versionList = new ArrayList();
		
		DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
		if( dbDef != null ){
		    for (Iterator it = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getVersions(database.getVendor()); it.hasNext();) {
		    	String version = it.next().toString();
		    	String versionDisplayString = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(),version).getVersionDisplayString();
		    	versionList.add(versionDisplayString);
		    }
		} else {
			versionList.add( database.getVersion() );
		}
	
		return (String[])versionList.toArray(new String[ versionList.size() ]);
	}

	/**
	 * Falls back to the raw model version when the registry has no definition for this vendor and
	 * version pair.
	 */
	private String getDisplayVersion(Database database) {
		final String version;
		
		DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
		
		if( dbDef != null )
			version = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion()).getVersionDisplayString();
		else 
			version = database.getVersion();
		
		return version;
	}

	/**
	 * Same lookup as getDisplayVersion, but yields the product display string, or the raw vendor
	 * when no definition matches.
	 */
	private String getDisplayVendor(Database database) {
		final String vendor;
		
		DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
		
		if( dbDef != null )
			vendor = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion()).getProductDisplayString();
		else 
			vendor = database.getVendor();
		
		return vendor;
	}

	/**
	 * Handle text update to the database version.
	 */
	private void handleTextUpdates(CCombo textControl) {
		final ICommand command;

		final String version = getVersion(database.getVendor(), textControl.getText());

		// A blank result means the chosen display string matched no registered version, and an
		// equal result means nothing changed; both cases skip the command.
		if (database != null && !this.database.getVersion().equals(version) && !"".equals(version)) {
			// Create command
			command = CommandFactory.INSTANCE.createSetCommand(LABEL, database, SQLSchemaPackage.eINSTANCE.getDatabase_Version(), version);
			if (command.canExecute()) {
				// The listener is detached while the command runs, so model changes echoing back
				// into the combo cannot call this method again.
				this.removeListening();
				if (DataToolsPlugin.getDefault().getCommandManager().execute(command).isOK()) {
					editor.modelChanged();
				} else {
					// On failure, refresh rewrites the controls from the model, putting the combo
					// back to the version the model still holds.
					this.refresh();
				}
				this.addListening();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractMetadataSection#createSectionControls()
	 */
	@Override
	protected void createSectionControls() {
		Composite composite = getToolkit().createComposite(getSection());
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		this.getSection().setClient(composite);

		TableWrapData td;

		// Database Name
		this.databaseName = new FormLabelTextEntry(composite, getToolkit(), DATABASE, BLANK, SWT.SINGLE | SWT.READ_ONLY);

		// Database Version
		this.databaseVersion = new FormLabelComboEntry(composite, getToolkit(), VERSION, BLANK, SWT.READ_ONLY | SWT.BORDER | SWT.FLAT);

		// Set section data
		td = new TableWrapData(256);
		td.colspan = 2;
		// The section itself is placed by its parent's table-wrap layout, spanning two columns
		// there.
		this.getSection().setLayoutData(td);

		// The listener is created after both entries exist and attached last, so setting their
		// initial blank text does not trigger an update.
		this.listener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				handleTextUpdates((CCombo) e.getSource());
			}
		};

		addListening();

		// paintBordersFor draws the form toolkit's flat borders around controls in the composite
		// that request them.
		getToolkit().paintBordersFor(composite);
	}

	private void addListening() {
		this.databaseVersion.addListener(this.listener);
	}

	private void removeListening() {
		this.databaseVersion.removeListener(this.listener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractMetadataSection#refresh()
	 */
	@Override
	public void refresh() {
		super.refresh();
		this.initializeDatabase();
		// Detached so that the setItems and setText calls below do not reach handleTextUpdates and
		// issue a set command.
		this.removeListening();
		if (this.database != null) {
			String displayText = getDisplayVendor(database);
			if (displayText != null ) { 
				this.databaseName.setText(displayText);
			} else { 
				this.databaseName.setText(BLANK);
			}
			
			String []dbVersions = getAvailableDisplayVersions(database);
			// In the fallback case the single entry is the model's raw version; when that is null,
			// the combo keeps its previous items.
			if( dbVersions[0] != null ){
				this.databaseVersion.setItems( dbVersions);
			}
			
			displayText = getDisplayVersion( database );
			if( displayText != null ){
				this.databaseVersion.setText(displayText);
			} else {
				this.databaseVersion.setText(BLANK);
			}
		}
		this.addListening();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractMetadataSection#getTitle()
	 */
	@Override
	protected String getTitle() {
		return TITLE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractMetadataSection#getDescription()
	 */
	@Override
	protected String getDescription() {
		return DESCRIPTION;
	}
	
	/**
	 * Reverse of the display mapping: returns the first registered version of product whose
	 * display string equals the given one ignoring case, or blank when none does. The registry is
	 * consulted only when a definition exists for the cached database's own vendor and version.
	 * Otherwise the display string itself is returned, matching getAvailableDisplayVersions, which
	 * then listed the raw version. Example: with versions A and B shown as "a" and "b", input "B"
	 * returns B, and input "c" returns blank.
	 */
	protected String getVersion(String product, String versionDisplayString){
		String version = BLANK;
		DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
		if( dbDef != null ){
		    for (Iterator versionItor = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getVersions(product); versionItor.hasNext();) {
		    	String currentVersion = (String)versionItor.next();
	    		String currentVersionDisplayString = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product,currentVersion).getVersionDisplayString();

	    		if( versionDisplayString.equalsIgnoreCase(currentVersionDisplayString) ){
		    		version = currentVersion;
		    		break;
		    	}
		    }
		} else {
			version = versionDisplayString;
		}
		return version;
	}
	
}
