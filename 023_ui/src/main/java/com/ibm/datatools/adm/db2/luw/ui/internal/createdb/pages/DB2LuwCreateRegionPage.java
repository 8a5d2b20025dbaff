/*
 * Builds a form page where the user picks a country, territory, codeset and collating sequence for
 * a new DB2 database, and copies each choice into the shared CreateTAInput. fillBody loads up to
 * 300 NLS entries for the server's OS, keeps the ones that have a country, and lays out a locale
 * group and a group of collation radio buttons. Selection and modify events go through
 * widgetSelected and modifyText. Changing the country refills the codesets through
 * populateCodeSets and resets the territory, then hideShowButtons enables only the collations that
 * fit the codeset and territory. The country combo's data holds the filtered NLS array, the
 * codeset combo's data holds the entries for the current country, and validateInput runs after
 * each selection or text change but has an empty body.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.properties.CreateTypes;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.properties.NLSobject;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.properties.NLSutilities;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.dbtools.common.ConnectionService;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Create database region page
 */
public class DB2LuwCreateRegionPage extends AbstractGUIElement implements SelectionListener, ModifyListener {
	
    public static String copyright() { 
        return "Licensed Materials - Property of IBM 5724-X85 " + 
        		"\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " +
        		"US Government Users Restricted Rights - Use, duplication or disclosure " +
        		"restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
		
	/**
	 * Shared by all instances and fetched once, when the class is first loaded.
	 */
	public static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService(); 	 
	
	// the tab position in the drop down of tasks
	public static final int tabPosition = 3;
	
	// max limits for various fields
	private static final int newDbNameLimit = 8;
	public static final int fileNameLengthLimit = 255;
	private static final int commentLimit = 30;
	
	// input, selection and db
	private CreateTAInput input;
	/**
	 * Keeps the raw selection whatever its type, while db is set only when that selection is a
	 * Database.
	 */
	private SQLObject selection;
	/**
	 * Stays null when the selection is not a Database, and then fillBody passes a null connection
	 * to getDB2OS.
	 */
	private Database db;
	
	// regular and error font color
	private Color red, normal;
	
	// group for NLS information
	private Group localeGroup;
	
	// group for collation
	private Group collateGroup;
	
	// combo for country
	private Combo regionCombo;

	// text for entering the territory
	private Text territoryText;

	// combo for entering or a choosing a codeset	
	private Combo codeSetCombo;

	// buttons for various collate options
	private Button systemButton, identityButton, identity16Button, UCANOButton, UCALTHButton, compButton, NLSButton;
	
	// array of objects for database codeset, territory, etc. info
	private NLSobject nlsObjects[];
	
	/*
	 * Constructor
	 */
	public DB2LuwCreateRegionPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input)
	{
		// The cast assumes the task input is a CreateTAInput, so any other TaskAssistantInput type
		// throws ClassCastException here.
		this.input = (CreateTAInput)input;
		this.selection = p_sel;
		if(p_sel instanceof Database)
			this.db = (Database)p_sel;
		// Runs after the fields are assigned because fillBody reads input and db.
		fillBody(p_composite);
	}
		
	/*
	 * Build the contents of the page
	 */
	public void fillBody(Composite p_composite) {
		
		// get version and OS of database
		Connection conn = null;
		// Without a Database selection the connection stays null, so the OS lookup has only the
		// version string to go on.
		if(db != null) {
			conn = ((ICatalogObject)db).getConnection();
		}
		// The version is tested later with startsWith("V8"), so it must not be null.
		String version = input.getDbVersion();
		String OS = ConnectionService.getDB2OS(conn, version);
		int osId = CreateTypes.getOSIdFromName(OS);

		// create list of territories for DB2 (max 300 entries)
		nlsObjects = new NLSobject[300];
		// Every one of the 300 slots gets an empty NLSobject so that createNLSarrays can fill them
		// in place, which makes 300 the fixed capacity.
		for (int item = 0; item < nlsObjects.length; item++) {
			nlsObjects[item] = new NLSobject();
		}
		
		NLSutilities.createNLSarrays(nlsObjects,osId);

		// Drops the slots whose country is still null, keeping their order, so if 120 slots were
		// filled the array shrinks to those 120 entries.
		ArrayList objectList = new ArrayList();
		for (int i=0; i<nlsObjects.length; i++) {
			if (nlsObjects[i]!=null) {
				if (nlsObjects[i].getCountry()!=null) {
					objectList.add(nlsObjects[i]);
				}
			}
		}
		
		
		// Replaces the field with the compacted array, which later lookups in populateCodeSets
		// use.
		nlsObjects = (NLSobject[]) objectList.toArray(new NLSobject[objectList.size()]);
		
		String[] countries = CreateTypes.getCountries(nlsObjects);

		// build form
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form l_Form = toolkit.createForm(p_composite);
		// Ties the toolkit's lifetime to the form so the toolkit's resources are released when the
		// form goes away.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		l_Form.getBody().setLayout(new TableWrapLayout());
		l_Form.setText(IAManager.DB_CREATE_REGION_TITLE);
		Composite body = l_Form.getBody();

		// colors for validation
		red = l_Form.getDisplay().getSystemColor(SWT.COLOR_RED);
		
		// decorate title
		toolkit.decorateFormHeading(l_Form);
	
		// textual description of page
		Label detail1 = toolkit.createLabel(l_Form.getBody(), IAManager.DB_CREATE_REGION_DETAILS, SWT.WRAP);
		TableWrapData twd = new TableWrapData();
		// Caps the description at 600 pixels so the wrapped label does not stretch the page.
		twd.maxWidth = 600;
		detail1.setLayoutData(twd);
		
		// locale group
		localeGroup = new Group(body, SWT.NULL);
		localeGroup.setText(IAManager.DB_CREATE_REGION_LOCALE);
		TableWrapLayout localeLayout = new TableWrapLayout();
		localeLayout.numColumns = 2;
		localeGroup.setLayout(localeLayout);
		
		
		// country combo (read-only unless the version is V8)
		toolkit.createLabel(localeGroup, IAManager.DB_CREATE_REGION_COUNTRY);
		int comboType = SWT.DROP_DOWN;
		// For versions other than V8 the combo is read-only and the user can only pick listed
		// entries, while V8 also allows typed text. The same style is reused for the codeset
		// combo.
		if(!version.startsWith("V8")) {
			comboType = comboType | SWT.READ_ONLY;
		} 
		regionCombo = new Combo(localeGroup, comboType);
		regionCombo.setItems(countries);
		// Stores the filtered array on the combo so the territory can be read from entry 0 just
		// below.
		regionCombo.setData(nlsObjects);
		regionCombo.addSelectionListener(this);
		regionCombo.addModifyListener(this);
		regionCombo.select(0);
		
		// territory text
		toolkit.createLabel(localeGroup, IAManager.DB_CREATE_REGION_TERRITORY);
		int textType = SWT.BORDER;
		if(!version.startsWith("V8")) {
			textType = textType | SWT.READ_ONLY;
		}
		territoryText = toolkit.createText(localeGroup, "", textType);
		territoryText.addModifyListener(this);
		// Takes the territory from the first NLS entry, so it needs at least one entry with a
		// country, or indexing [0] fails.
		territoryText.setText(((NLSobject[])regionCombo.getData())[0].getTerritory());
	
		// codeset combo (read-only unless the version is V8)
		toolkit.createLabel(localeGroup, IAManager.DB_CREATE_REGION_CODESET);
		codeSetCombo = new Combo(localeGroup, comboType);
		codeSetCombo.addSelectionListener(this);
		codeSetCombo.addModifyListener(this);
		// Must follow the region combo setup, because populateCodeSets filters by regionCombo's
		// current text.
		populateCodeSets();
		codeSetCombo.select(0);
		
		// do group styling
		toolkit.adapt(localeGroup);	
		
		// collating group
		collateGroup = new Group(body, SWT.NULL);
		collateGroup.setText(IAManager.DB_CREATE_REGION_COLL_SEQ);
		TableWrapLayout collLayout = new TableWrapLayout();
		// Two columns put each radio button beside its wrapping description, while the header
		// label spans both columns.
		collLayout.numColumns = 2;
		collateGroup.setLayout(collLayout);
		
		Label collateLabel = toolkit.createLabel(collateGroup,IAManager.DB_CREATE_REGION_COLL_HEADER);
			TableWrapData collLabelData = new TableWrapData();
			collLabelData.colspan = 2;
			collateLabel.setLayoutData (collLabelData);

		// system button
		systemButton = toolkit.createButton(collateGroup, IAManager.DB_CREATE_REGION_COLL_SYSTEM, SWT.RADIO);
		systemButton.addSelectionListener(this);
		// The system collation starts out selected.
		systemButton.setSelection(true);
		Label systemLabel = toolkit.createLabel(collateGroup, IAManager.DB_CREATE_REGION_COLL_SYSTEM_DESC, SWT.WRAP);
			TableWrapData systemData = new TableWrapData();
			// Limits each collation description to 300 pixels so it wraps next to its button.
			systemData.maxWidth = 300;
			systemLabel.setLayoutData(systemData);
		
		// identity button
		identityButton = toolkit.createButton(collateGroup, IAManager.DB_CREATE_REGION_COLL_IDEN, SWT.RADIO);
		identityButton.addSelectionListener(this);
		Label identityLabel = toolkit.createLabel(collateGroup, IAManager.DB_CREATE_REGION_COLL_IDEN_DESC,  SWT.WRAP);
		TableWrapData identityData = new TableWrapData();
		identityData.maxWidth = 300;
		identityLabel.setLayoutData (identityData);
				
		// identity16 button
		identity16Button = toolkit.createButton(collateGroup, IAManager.DB_CREATE_REGION_COLL_IDEN16, SWT.RADIO);
		identity16Button.addSelectionListener(this);
		Label id16Label = toolkit.createLabel(collateGroup, IAManager.DB_CREATE_REGION_COLL_IDEN16_DESC,  SWT.WRAP);
		TableWrapData id16Data = new TableWrapData();
		id16Data.maxWidth = 300;
		id16Label.setLayoutData (id16Data);

		// UCANO button
		UCANOButton = toolkit.createButton(collateGroup, IAManager.DB_CREATE_REGION_COLL_UCANO, SWT.RADIO);
		UCANOButton.addSelectionListener(this);
		Label uCan0Label = toolkit.createLabel(collateGroup, IAManager.DB_CREATE_REGION_COLL_UCANO_DESC,  SWT.WRAP);
		TableWrapData uCan0Data = new TableWrapData();
		uCan0Data.maxWidth = 300;
		uCan0Label.setLayoutData (uCan0Data);
		
		// UCALTH button
		UCALTHButton = toolkit.createButton(collateGroup, IAManager.DB_CREATE_REGION_COLL_UCALTH, SWT.RADIO);
		UCALTHButton.addSelectionListener(this);
		Label uCalLabel = toolkit.createLabel(collateGroup, IAManager.DB_CREATE_REGION_COLL_UCALTH_DESC,  SWT.WRAP);
		TableWrapData uCalData = new TableWrapData();
		uCalData.maxWidth = 300;
		uCalLabel.setLayoutData (uCalData);
		
		// comp button
		compButton = toolkit.createButton(collateGroup, IAManager.DB_CREATE_REGION_COLL_COMP, SWT.RADIO);
		compButton.addSelectionListener(this);
		Label compLabel = toolkit.createLabel(collateGroup, IAManager.DB_CREATE_REGION_COLL_COMP_DESC,  SWT.WRAP);
		TableWrapData compData = new TableWrapData();
		compData.maxWidth = 300;
		compLabel.setLayoutData (compData);

		// NLS button
		NLSButton = toolkit.createButton(collateGroup, IAManager.DB_CREATE_REGION_COLL_NLS, SWT.RADIO);
		NLSButton.addSelectionListener(this);
		Label nlsLabel = toolkit.createLabel(collateGroup, IAManager.DB_CREATE_REGION_COLL_NLS_DESC,  SWT.WRAP);
		TableWrapData nlsData = new TableWrapData();
		nlsData.maxWidth = 300;
		nlsLabel.setLayoutData (nlsData);

		// do styling for group
		toolkit.adapt(collateGroup);
		
		// set buttons to appropriate state
		hideShowButtons();
		
		// style the whole body
		toolkit.adapt(body);
		
		// set the normal color
		normal = l_Form.getBody().getBackground();
		
		// validate user input
		validateInput(red, normal);
	}

	/*
	 * Responder for default selection
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing
	}

	/*
	 * Responder for selected widget
	 */
	public void widgetSelected(SelectionEvent e) {
		
		// the widget that set the event
		Control c = (Control)e.widget;
		// Only Button and Combo sources are handled, and any other widget leaves both null and
		// just reaches validation.
		Button b = null;
		Combo com1 = null;
		
		// assign the proper widget
		if(c instanceof Button) {
			b = (Button)c;
		} else if(c instanceof Combo) {
			com1 = (Combo)c;
		}
		
		// An Eclipse Button
		if(b != null) {
			// Each radio button stores its own label string as the collate value in the input.
			if(b.equals(systemButton)) {
				input.setCollate(IAManager.DB_CREATE_REGION_COLL_SYSTEM);
			} else if(b.equals(identityButton)) {
				input.setCollate(IAManager.DB_CREATE_REGION_COLL_IDEN);
			} else if(b.equals(identity16Button)) {
				input.setCollate(IAManager.DB_CREATE_REGION_COLL_IDEN16);
			} else if(b.equals(UCANOButton)) {
				input.setCollate(IAManager.DB_CREATE_REGION_COLL_UCANO);
			} else if(b.equals(UCALTHButton)) {
				input.setCollate(IAManager.DB_CREATE_REGION_COLL_UCALTH);
			} else if(b.equals(compButton)) {
				input.setCollate(IAManager.DB_CREATE_REGION_COLL_COMP);
			} else if(b.equals(NLSButton)) {
				input.setCollate(IAManager.DB_CREATE_REGION_COLL_NLS);
			}
		// An Eclipse Combo	
		} else if (com1 != null) {
			
			// Populate codesets and territory if country changed
			if(com1.equals(regionCombo)) {
				// Refills the codesets first so that codeSetCombo's data holds the entries
				// matching the new country before the territory is read from it.
				populateCodeSets();
				NLSobject[] regionMatches = (NLSobject[])codeSetCombo.getData();
				// Falls back to "US" when no entry matches the country; otherwise the first
				// match's territory is used.
				String terr = "US";
				if(regionMatches.length > 0) {
					terr = regionMatches[0].getTerritory();
				}
				// Setting the text fires modifyText, which pushes the new territory into the
				// input.
				territoryText.setText(terr);
				input.setRegion(regionCombo.getText());
				// Runs last because it reads both the refreshed codeset and the territory.
				hideShowButtons();	
			} else if(com1.equals(codeSetCombo)) {
				// Rechecks which collations fit the newly chosen codeset before the codeset is
				// stored.
				hideShowButtons();
				input.setCodeset(codeSetCombo.getText());
			}
		}
		validateInput(red, normal);
	}
	
	/*
	 * Populate the codesets on the codeSet combo
	 */
	private void populateCodeSets() {
		// Matching uses the combo's current text, so this must run after the country is chosen.
		NLSobject[] regionMatches = CreateTypes.getNLSobjectsForCountry(nlsObjects, regionCombo.getText());
		String[] codesets = CreateTypes.getCodeSets(regionMatches);
		codeSetCombo.setItems(codesets);
		// Keeps the matching entries on the combo so widgetSelected can read the first match's
		// territory.
		codeSetCombo.setData(regionMatches);
		// Shows the first codeset for the country.
		codeSetCombo.select(0);
	}
	
	/*
	 * Enable or disable buttons depending on codeset and terr
	 */
	private void hideShowButtons() {
		String codeSet = codeSetCombo.getText();
		String terr = territoryText.getText();
		if(codeSet != null) {
			// For "UTF-8", identity16, UCANO and UCALTH turn on and comp turns off. NLS turns on
			// only for a codeset other than UTF-8 with territory "TH". For example, "UTF-8" with
			// "TH" leaves both comp and NLS disabled.
			boolean isU = codeSet.equalsIgnoreCase("UTF-8");
			identity16Button.setEnabled(isU);
			UCANOButton.setEnabled(isU);
			UCALTHButton.setEnabled(isU);
			// A selected radio button that becomes disabled gives way to the system collation.
			compButton.setEnabled(!isU);
			// When the territory is null, NLS keeps whatever enabled state it had.
			if(terr != null) {
				NLSButton.setEnabled(!isU && terr.equalsIgnoreCase("TH"));
			}
			// System and identity are never disabled here, so they are not checked.
			Button[] collateButtons = {identity16Button, UCANOButton, UCALTHButton, compButton, NLSButton};
			for (int i = 0; i < collateButtons.length; i++) {
				// For example, if NLS was selected and the new country's codeset is UTF-8, NLS
				// turns off and system is selected and stored as the collate value.
				if (collateButtons[i].getSelection() && !collateButtons[i].getEnabled()) {
					collateButtons[i].setSelection(false);
					systemButton.setSelection(true);
					input.setCollate(IAManager.DB_CREATE_REGION_COLL_SYSTEM);
				}
			}
		}
	}
	
	/*
	 * Response for a changed text value
	 */
	public void modifyText(ModifyEvent e) {
		// the widget that set the event
		Control c = (Control)e.widget;
		Text t = null;
		Combo com1 = null;
		
		// assign the proper widget
		if(c instanceof Text) {
			t = (Text)c;
		} else if(c instanceof Combo) {
			com1 = (Combo)c;
		}

		if(t != null) {
			// Fires on every keystroke and also on the setText calls in fillBody and
			// widgetSelected, so the input always holds the shown territory.
			if(t.equals(territoryText)) {
				input.setTerritory(territoryText.getText());
			}
		} else if(com1 != null) {
			// Typed text in the editable V8 combos reaches the input here even when no selection
			// event fires.
			if(com1.equals(regionCombo)) {
				input.setRegion(regionCombo.getText());
			} else if(com1.equals(codeSetCombo)) {
				input.setCodeset(codeSetCombo.getText());
			}
		}
		// Validation runs after each text change, just as it does after a selection.
		validateInput(red, normal);
	}
	
	/*
	 * Input validation; this page does not validate anything
	 */
	 public void validateInput(Color highlight, Color normal) {
	 }
}
