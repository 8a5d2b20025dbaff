/*
 * Builds the names-and-comment page of the XML schema registration wizard, fills its combos from
 * the connection's shared database model, and tracks which registered DB2XMLSchema the chosen name
 * refers to. The relational schema combo exists only when the connection is not z/OS, and changing
 * it rebuilds the XML schema name list through updateXMLSchemaList. Changing the XML schema name
 * goes through updateSchemaDocList, which prunes the previous schema's documents from the wizard's
 * document page tree, resolves the new DB2XMLSchema and loads its description into the comment
 * field. The shared state is selectedXmlSchema, the isZOS flag fixed in the constructor, and the
 * controls that createControl creates, so the getters need createControl to have run first. Page
 * completeness comes from the diagnosis handler, not from setPageComplete.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

import com.ibm.datatools.common.ui.controls.SmartCombo;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.handler.WizardPageDiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page for choosing the relational schema, XML schema name and comment.
 */
class ProjectExplorerNamePage extends WizardPage implements SelectionListener, ModifyListener, INamePage {
    /**
     * Both bounds go to setMinMaxLength on each name combo, so a name shorter than 1 or longer
     * than 128 characters is reported by the constraint checks.
     */
    protected final int MIN_ID_LENGTH=1;
    protected final int MAX_ID_LENGTH=128;

    protected Label lblRName;
    protected Label lblSName;
    protected Label lblComment;

    protected SmartCombo cRName;
    protected SmartCombo cSName;
    /**
     * Reports the combos' constraint diagnoses on this page, and isPageComplete returns only its
     * isPageValid result.
     */
    protected DiagnosisHandler diagHandler = new WizardPageDiagnosisHandler(this);
    
    protected Text txtComment;

    /**
     * Connection whose shared database model feeds both combos; when it is null or has an empty
     * name, the fill methods disable the matching label and leave the combo empty.
     */
    protected ConnectionInfo conInfo;
    protected IProject project;
    /**
     * Set by updateXMLSchemaList and reset by updateSchemaDocList; it is null when no registered
     * XML schema has exactly the combo's current text, and getSchemaDocuments dereferences it
     * without a check.
     */
    protected DB2XMLSchema selectedXmlSchema;

    /**
     * Fixed once in the constructor; when true, cRName and lblRName are never created, so every
     * later use of cRName is guarded by a null check or by isZOS.
     */
    protected boolean isZOS = false;

    /**
     * Constructs a name page with the given name.
     * 
     * @param name
     *            the name of the page
     * @param conInfo
     * @param project
     */
    public ProjectExplorerNamePage(String name, ConnectionInfo conInfo, IProject project) {
        super(name);
        this.setTitle(XMLSchemaUIMessages.REGISTER_WIZARD_NAMES_AND_COMMENT_PAGE_TITLE);
        this.setDescription(XMLSchemaUIMessages.REGISTER_WIZARD_NAMES_AND_COMMENT_PAGE_DESC);

        this.conInfo = conInfo;
        this.project = project;
        DB2Version db2Version = DB2Version.getSharedInstance(conInfo);

        // On z/OS the page shows no relational schema row, and XML schemas are gathered from every
        // schema in the catalog.
        if(db2Version.isDB390()){        	
        	this.isZOS = true;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        Composite comp = new Composite(parent, SWT.NONE);
        
        // use the layout manager to arrange everything with the same label width
        GridLayout gl = new GridLayout();
        // Each row is a label followed by its control, so two columns pair them up.
        gl.numColumns = 2;
        gl.verticalSpacing = 10;
        comp.setLayout(gl);

        // Create grid data for the text field.
        GridData gd = new GridData(GridData.FILL_BOTH);
        comp.setLayoutData(gd);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(comp, "com.ibm.datatools.xml.schema.infopop.schema_name");

        if (!isZOS) {
            lblRName = new Label(comp, SWT.NONE);

            lblRName.setText(XMLSchemaUIMessages.REGISTER_WIZARD_RELATIONAL_SCHEMA_NAME);

            GridData gdRLblName = new GridData();
            gdRLblName.horizontalSpan = 1;
            lblRName.setLayoutData(gdRLblName);

            // The relational schema combo must be non-empty, and its diagnoses use the label text
            // without the mnemonic as its description.
            cRName = SmartFactory.createSmartCombo(comp, 4,
                    SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);

            SmartConstraints c = cRName.getConstraints();
            c.setRequired(true);
            c.setDescription(SmartUtil.stripMnemonic(lblRName.getText()));
            c.setConnectionInfo(conInfo);
            c.setSubtype("Schema");
            c.setMinMaxLength(MIN_ID_LENGTH, MAX_ID_LENGTH);
            cRName.addSelectionListener(this);

            GridData gdRTxtName = new GridData(GridData.FILL_HORIZONTAL);
            cRName.setLayoutData(gdRTxtName);
        }

        lblSName = new Label(comp, SWT.NONE);

        lblSName.setText(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_NAME);

        GridData gdSLblName = new GridData();
        gdSLblName.horizontalSpan = 1;
        lblSName.setLayoutData(gdSLblName);

        cSName = SmartFactory.createSmartCombo(comp, 4,
                SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER);
        // Same required and length rules as the relational combo, but without the Schema subtype.
        SmartConstraints c = cSName.getConstraints();
        c.setRequired(true);
        c.setDescription(SmartUtil.stripMnemonic(lblSName.getText()));
        c.setConnectionInfo(conInfo);
        c.setMinMaxLength(MIN_ID_LENGTH, MAX_ID_LENGTH);
        cSName.addSelectionListener(this);

        GridData gdSTxtName = new GridData(GridData.FILL_HORIZONTAL);
        cSName.setLayoutData(gdSTxtName);

        
        lblComment = new Label(comp, SWT.NONE);

        lblComment.setText(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_COMMENT);

        GridData gdLblComment = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        gdLblComment.horizontalSpan = 1;
        lblComment.setLayoutData(gdLblComment);

        // Multi-line wrapping text with a 50-pixel height hint; its content is overwritten
        // whenever a different XML schema is resolved.
        txtComment = new Text(comp, SWT.BORDER | SWT.WRAP | SWT.MULTI);

        GridData gdTxtComment = new GridData(GridData.FILL_HORIZONTAL);
        gdTxtComment.horizontalAlignment = GridData.FILL;
        gdTxtComment.heightHint = 50;
        gdTxtComment.verticalAlignment = GridData.END;
        txtComment.setLayoutData(gdTxtComment);
        
        // The lists are filled only after every control exists, because updateXMLSchemaList writes
        // into txtComment and reads cRName.
        setControl(comp);

        // The relational list must be filled and a row selected first, because updateXMLSchemaList
        // keeps only XML schemas under the schema whose name matches cRName's text.
        if (!isZOS) {
            initializeRelationalSchemaList();
        }

        updateXMLSchemaList();
        
        // Runs an initial diagnosis on each combo, so a missing or overlong name shows on the page
        // before any edit.
        if (!isZOS){
            diagHandler.handleDiagnosis(cRName);            
        }
        diagHandler.handleDiagnosis(cSName);
        
        // Because && binds tighter than ||, this reads as (cRName != null and cRName empty) or
        // cSName empty, so on z/OS only the XML schema name counts.
        if (cRName != null && (cRName.getText().length() == 0) || (cSName.getText().length() == 0))
            this.setPageComplete(false);

        // Refresh the dependent lists when a name changes
        cSName.addModifyListener(this);
        
        // Modify listeners are attached only after the initial fill, so the setItems and select
        // calls above do not trigger the refresh handlers.
        if (cRName != null){
            cRName.addModifyListener(this);
        }

        // modifyText ignores events from the comment field, because their source matches neither
        // combo child.
        txtComment.addModifyListener(this);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */    
    public void widgetSelected(SelectionEvent e) {
        // A null cRName means the z/OS layout; there, picking an XML schema refreshes the
        // documents directly, while on other systems an XML schema pick reaches
        // updateSchemaDocList only through modifyText.
        if (cRName != null) {
            if (e.getSource().equals(cRName.getChild())){
                updateXMLSchemaList();
            }
                
        } else {
            // z/OS case
            if (e.getSource().equals(cSName.getChild())){
                updateSchemaDocList();
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    /**
     * Initializes the Combo of Relational Schema Names.  Makes 
     * call to populate the Combo.
     */
    private void initializeRelationalSchemaList() {
        ArrayList names = new ArrayList();

        // Without a named connection there is no model to read, so the combo keeps no items.
        if ((conInfo == null) || conInfo.getName().equals("")) {
            this.lblRName.setEnabled(false);
            return;
        }

        Database db = conInfo.getSharedDatabase();

        Iterator it = db.getSchemas().iterator();

        while (it.hasNext()) {
            Object o = it.next();

            if (o instanceof Schema) {
                Schema schema = (Schema) o;
                
                // Schemas whose names begin with SYS are left out, so SYSTOOLS is skipped while
                // USER1 is listed.
                if (schema.getName().startsWith("SYS")) {
                    continue;
                }
                
                // Names are trimmed and then converted to SQL format for this connection, which is
                // the form the later exact comparisons use.
                names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo));
            }
        }

		// add project schema
		String currentSchema = ProjectHelper.getCurrentSchema(project);
		
		// The project's current schema is added as typed if it is non-blank, does not begin with
		// SYS and is not already among the formatted names; the nested if applies only when the
		// outer condition holds.
		if (currentSchema != null && !names.contains(currentSchema) && !currentSchema.trim().equals(""))
		    //check for SYS
		    if(!currentSchema.startsWith("SYS"))
			    names.add(currentSchema);

        String[] nameList = new String[names.size()];

        it = names.iterator();

        int i = 0;

        while (it.hasNext()) {
            nameList[i] = ((String) it.next()).trim();
            i++;
        }

        // Sorting before setItems means the selection index found below refers to the alphabetical
        // order.
        Arrays.sort(nameList);

        cRName.setItems(nameList);

        String[] items = cRName.getItems();
        // Index 0, the first name alphabetically, stays selected when neither the project schema
        // nor the user id matches an item.
        int selectedIndex = 0;
        String compareSchema = "";
        String connectedUser = conInfo.getUserName();

        // If currentSchema is not null then use it instead of authorization id
        if (currentSchema != null && !currentSchema.equalsIgnoreCase("")) {
            compareSchema = currentSchema.trim();
        } else {
            if (connectedUser != null && !connectedUser.trim().equalsIgnoreCase("")) {
	            compareSchema = SQLIdentifier.convertAuthID(connectedUser.trim(), conInfo);
            }		
        }

		if (!compareSchema.equals("")) {
		    for (int j = 0; j < items.length; j++) {
		        if (items[j].equals(compareSchema)) {
		            selectedIndex = j;
		            break;
		        }
		    }
		}

        cRName.select(selectedIndex);
    }

    /**
     * Initializes the Combo of XML Schema Names.
     */
    public void updateXMLSchemaList() {
        // Both collections are keyed by the trimmed, SQL-formatted XML schema name, so the combo
        // text can be looked up directly in schemaList.
        ArrayList names = new ArrayList();
        HashMap schemaList = new HashMap();

        if ((conInfo == null) || conInfo.getName().equals("")) {
            this.lblSName.setEnabled(false);
            return;
        }

        Database db = conInfo.getSharedDatabase();

        if (!this.isZOS) {
            Iterator it = db.getSchemas().iterator();

            while (it.hasNext()) {
                Object o = it.next();

                if (o instanceof Schema) {
                    Schema schema = (Schema) o;
                    String schemaNameInSQLFormat = SQLIdentifier.toSQLFormat(schema.getName(), conInfo);
                    // Since equals implies equalsIgnoreCase, any case-insensitive match passes,
                    // delimited or not; a relational text of MYSCHEMA selects a schema formatted
                    // as myschema.
                    if ((isIdentifierDelimited(schemaNameInSQLFormat, conInfo) == true && schemaNameInSQLFormat.equals(cRName.getText()))
                            || schemaNameInSQLFormat.equalsIgnoreCase(cRName.getText())) {

                        // The SYS test applies only to the matched schema, so selecting a
                        // SYS-prefixed relational schema yields an empty XML schema list.
                        if (schemaNameInSQLFormat.startsWith("SYS")) {
                            continue;
                        }

                        // Each matched schema is cast to DB2Schema, and only its XSR objects that
                        // are DB2XMLSchema instances become entries.
                        for (Iterator xit = ((DB2Schema) schema).getXsrObjects().iterator(); xit.hasNext();) {
                            Object obj = xit.next();

                            if (obj instanceof DB2XMLSchema) {
                                DB2XMLSchema xmlschema = (DB2XMLSchema) obj;
                                schemaList.put(SQLIdentifier.toSQLFormat(xmlschema.getName().trim(), conInfo), xmlschema);
                                names.add(SQLIdentifier.toSQLFormat(xmlschema.getName().trim(), conInfo));
                            }
                        }
                    }
                }
            }
        } else {
            // On z/OS there is no relational filter: getXMLSchema collects the XSR objects of
            // every schema in the catalog.
            ZSeriesDatabase catalogDb = (ZSeriesDatabase) db;
            for (DB2XMLSchema schema : getXMLSchema(catalogDb)) {
                schemaList.put(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo), schema);
                names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo));
            }
        }

        String[] nameList = new String[names.size()];
        Iterator it = names.iterator();
        int i = 0;
        while (it.hasNext()) {
            nameList[i] = ((String) it.next()).trim();
            i++;
        }
        // After sorting, select(0) makes the alphabetically first XML schema the default choice.
        Arrays.sort(nameList);
        this.cSName.setItems(nameList);
        this.cSName.select(0);

        // Looks up the object behind the displayed name; when nothing matches, it becomes null and
        // the comment is cleared.
        this.selectedXmlSchema = (DB2XMLSchema) schemaList.get(this.cSName.getText());

        if (this.txtComment != null && this.selectedXmlSchema != null) {
            String comment = this.selectedXmlSchema.getDescription();
            if (comment != null) {
                this.txtComment.setText(comment);
            } else {
                this.txtComment.setText("");
            }
        } else {
            this.txtComment.setText("");
        }

    }

    /**
     * Updates the selected XML schema from the XML schema name and
     * removes the documents of the previous selection from the tree.
     */
    public void updateSchemaDocList() {
        DB2XMLSchema xmlSchema = null;

        // The old schema's documents must be pruned before selectedXmlSchema is reassigned, since
        // afterwards that list is no longer reachable from this page.
        if (this.selectedXmlSchema != null) {
            EList schemaDocuments = this.selectedXmlSchema.getXmlSchemaDocs();

            if (schemaDocuments != null) {
                removeXsdFromSchemaDocList(schemaDocuments);
            }
        }

        // Without a named connection, no search runs and the selection ends up null.
        if ((conInfo != null) && !conInfo.getName().equals("")) {

            Database db = conInfo.getSharedDatabase();

            if (!this.isZOS) {
                Iterator it = db.getSchemas().iterator();

                while (it.hasNext()) {
                    Object o = it.next();

                    if (o instanceof Schema) {
                        Schema schema = (Schema) o;
                        String schemaNameInSQLFormat = SQLIdentifier.toSQLFormat(schema.getName(), conInfo);
                        if ((isIdentifierDelimited(schemaNameInSQLFormat, conInfo) == true && schemaNameInSQLFormat.equals(cRName.getText()))
                                || schemaNameInSQLFormat.equalsIgnoreCase(cRName.getText())) {

                            if (schemaNameInSQLFormat.startsWith("SYS")) {
                                continue;
                            }

                            for (Iterator xit = ((DB2Schema) schema).getXsrObjects().iterator(); xit.hasNext();) {
                                Object obj = xit.next();

                                if (obj instanceof DB2XMLSchema) {
                                    DB2XMLSchema xmlschema = (DB2XMLSchema) obj;

                                    // The comparison is exact on the formatted name; break leaves
                                    // only the inner loop, and the outer loop keeps scanning the
                                    // remaining schemas.
                                    if (SQLIdentifier.toSQLFormat(xmlschema.getName().trim(), conInfo).equals(cSName.getText())) {
                                        xmlSchema = xmlschema;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                ZSeriesDatabase catalogDb = (ZSeriesDatabase) db;

                for (DB2XMLSchema schema : getXMLSchema(catalogDb)) {

                    if (SQLIdentifier.toSQLFormat(schema.getName().trim(), conInfo).equals(cSName.getText())) {
                        xmlSchema = schema;
                        break;
                    }
                }
            }
        }

        // The comment is replaced only when a schema is resolved; if none is found, the previous
        // text remains, unlike in updateXMLSchemaList.
        this.selectedXmlSchema = xmlSchema;
        if (this.txtComment != null && this.selectedXmlSchema != null) {
            String comment = this.selectedXmlSchema.getDescription();
            if (comment != null) {
                this.txtComment.setText(comment);
            } else {
                this.txtComment.setText("");
            }
        }
    }

    /**
     * Removes from the tree the schema documents of the old list that are
     * not among the wizard's selected items.
     * @param oldList schema documents of the previously selected XML schema
     */
    private void removeXsdFromSchemaDocList(EList oldList) {

        if (oldList == null)
            return;

        ArrayList schemaDocList = new ArrayList();

        /*
         * Compare old list against the selected items and collect the
         * schema documents that are not among them.
         */
        for (Iterator itOldList = oldList.iterator(); itOldList.hasNext();) {
            DB2XMLSchemaDocument oldNamePageDoc = (DB2XMLSchemaDocument) itOldList.next();

            // Documents that are also among the wizard's selected items are kept; only the others
            // are queued for removal from the tree.
            if (!this.isDocInList(oldNamePageDoc, ((RegisterXMLSchemaWizard) this.getWizard()).getSelectedItems())) {
                schemaDocList.add(oldNamePageDoc);
            }
        }

        // Remove equivalents from tree.
        for (int i = 0; i < schemaDocList.size(); i++) {
            // For each queued document, the first-level equivalent on the document page is removed
            // if one exists; otherwise its dependent equivalent is removed, and if neither exists
            // nothing changes.
            DB2XMLSchemaDocument fDoc = ((RegisterXMLSchemaWizard) this.getWizard()).getXMLSchemaDocPage().getFirstLevelEquivalent(
                    (DB2XMLSchemaDocument) schemaDocList.get(i));
            DB2XMLSchemaDocument dDoc = ((RegisterXMLSchemaWizard) this.getWizard()).getXMLSchemaDocPage().getDependentEquivalent(
                    (DB2XMLSchemaDocument) schemaDocList.get(i));
            if (fDoc != null) {
                ((RegisterXMLSchemaWizard) this.getWizard()).getXMLSchemaDocPage().removeXMLSchemaDocFromTree(fDoc);
            } else if (dDoc != null)
                ((RegisterXMLSchemaWizard) this.getWizard()).getXMLSchemaDocPage().removeXMLSchemaDocFromTree(dDoc);
        }
    }

    /**
     * @return if the identifier starts with the delimiter of the shared
     * connection.
     * 
     * @param identifier
     * @param conInfo
     */
    protected boolean isIdentifierDelimited(String identifier, ConnectionInfo conInfo) {
        boolean result = false;
        // Only the first character is checked against the connection's delimiter; with a
        // double-quote delimiter, "MySchema" in quotes counts as delimited but MYSCHEMA does not.
        if ((identifier != null) && (identifier.length() > 0) && (identifier.charAt(0) == SQLIdentifier.getDelimiter(conInfo.getSharedConnection()))) {
            result = true;
        }
        return result;
    }

    /**
     * Returns true if the fDoc has the same Name and Target Namespace as a 
     * doc of the enumeration (col).
     * @param fDoc DB2XMLSchemaDocument
     * @param col Collection of DB2XMLSchemaDocument
     * @return true if fDoc equals a doc in the collection (contents)
     *         false if fDoc does not equal a doc in the collection 
     */
    protected boolean isDocInList(DB2XMLSchemaDocument fDoc, Collection col) {

        // A match needs equal names and both target namespaces non-null and equal, so a document
        // with a null namespace never matches and is always removed by removeXsdFromSchemaDocList.
        for (Iterator itCol = col.iterator(); itCol.hasNext();) {
            DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itCol.next();

            if (doc.getName().equals(fDoc.getName())) {
                if ((doc.getTargetNamespace() != null) && (fDoc.getTargetNamespace() != null)) {
                    if (doc.getTargetNamespace().equals(fDoc.getTargetNamespace())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
     */
    public void modifyText(ModifyEvent e) {
        // The two checks are independent: a relational change rebuilds the XML schema list, and an
        // XML schema name change re-resolves the selection and prunes the tree.
        if ((cRName != null) && (e.getSource().equals(cRName.getChild()))) {
            updateXMLSchemaList();
        }
        
        if ((e.getSource().equals(cSName.getChild()))) {
            updateSchemaDocList();
        }
    }

    /**
     * Retrieves XMLSchema Documents for selected XML Schema.
     * 
     * @return an enumeration of DB2XMLSchemaDocument.
     */
    public EList getSchemaDocuments() {
        // The caller must ensure an XML schema is resolved, because a null selectedXmlSchema is
        // dereferenced here.
        return this.selectedXmlSchema.getXmlSchemaDocs();
    }

    /**
     * Return selected xml schema.
     * @return DB2XMLSchema
     */
    public DB2XMLSchema getSelectedXmlSchema() {
        return this.selectedXmlSchema;
    }

    /**
     * Retrieves XML Schema name.
     */
    @Override
    public String getName() {
        // Returns the combo's text, which may be a typed name that matches no registered XML
        // schema.
        return this.cSName.getText();
    }

    /**
     * Retrieves Relational Schema name.
     */
    public String getSchemaName() {
        // Always null on z/OS, because the relational combo is never created there.
        if (this.cRName != null) {
            return this.cRName.getText();
        }

        return null;
    }

    /**
     * Retrieves XSD Schema comment.
     */
    @Override
    public String getComment() {
        return txtComment.getText();
    }

    /**
     * Determines if current page is complete.
     */
    public boolean isPageComplete() {
        // Overrides WizardPage, so the setPageComplete(false) call in createControl does not
        // affect this result.
        return diagHandler.isPageValid();
    }

    /**
     * Register XMLSchema WIZARD helper method to get the DB2XMLSchema instances for the registered XMLSchemas, for the z/OS database.
     */
	private List<DB2XMLSchema> getXMLSchema(ZSeriesDatabase database) {
		// Every schema in the catalog is cast to DB2Schema, and its XSR list is appended only when
		// it is non-empty.
		List<DB2XMLSchema> schemaList = new ArrayList<DB2XMLSchema>();
		for (Object o : database.getSchemas()) {
			DB2Schema s = (DB2Schema) o;
			List<DB2XMLSchema> schemas = s.getXsrObjects();
			if (!schemas.isEmpty())
				schemaList.addAll(schemas);
		}
		return schemaList;
	}
}
