package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.DomainTypeTreeLabelProvider;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.logical.ui.properties.common.DataTypeSelectionDialog;
import com.ibm.datatools.logical.ui.properties.entity.AttributeTypeTreeContentProvider;
import com.ibm.datatools.logical.ui.properties.util.AttributeCommentUtility;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.TypeTreeLabelProvider;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.TemporalPeriod;
import com.ibm.db.models.volumetrics.FieldVolumetrics;
import com.ibm.db.models.volumetrics.VolumetricsPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class is the UI Component Handler for Attribute Datatype.
 * 
 */

public class DatatypeField extends AbstractGUIElement implements IPropertyElement 
{
    
    /**
     * Title of the dialog used to select a valid datatype.
     */
    public static String DIALOG_TITLE = 
        (ResourceLoader.getResourceLoader()).SELECT_A_TYPE;
    
    /**
     * Used to set the position of the UI component in the view accordingly.
     */
        public static int YSPACE = 40;

    /**
     * A Text Box that displays the name of the datatype.
     */
    private Text m_dataTypeText = null;

    /**
     * A Browse button that lets the UI user browse through the available 
     * datatype and select one.
     */
    private Button m_dataTypeButton = null;

    /**
     * The Attribute whose datatype needs to be set.
     */
    private Attribute m_Attribute = null;

    /**
     * The Listener that handles change event.
     */
    private Listener m_DomainListener = null;

    /**
     * The generic callback listener in which the caller of the UI Component 
     * Handler exposes its methods. It handles the datatype change event in the 
     * UI.
     */
    private Listener m_callbackListener = null;
    
    /**
     * The label provider for domain tree nodes.
     */
    private TypeTreeLabelProvider labelProvider;

    /**
     * UI resources loader.
     */
    protected static com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader resourceLoader = 
        com.ibm.datatools.logical.ui.properties.util.resources
                .ResourceLoader.getResourceLoader();

        
        /**
         * Standard Constructor The Data Members that handle the
         * different UI Components are initialized here. In addition, all the UI
         * Components are structured according to the Parent composite owning
         * them.
         * 
         * @param composite
         *            composite
         * @param factory
         *            factory
         * @param attachedControl
         *            attachedControl
         * @param callbackListener
         *            callbackListener
         */
    public DatatypeField(Composite composite, TabbedPropertySheetWidgetFactory factory,
            Control attachedControl, Listener callbackListener) {

        m_callbackListener = callbackListener;

        // creation of the datatype text and the browse button
        m_dataTypeText = factory.createText(composite, "", SWT.FLAT | SWT.READ_ONLY);
        FormData data = new FormData();
        // The text starts 110 pixels from the left edge, leaving room for the label, and ends at
        // 75% of the composite's width.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(75, 0);
        data.top = new FormAttachment(0, 10);
        m_dataTypeText.setLayoutData(data);

        m_dataTypeButton = factory.createButton(composite, "...", SWT.PUSH);
        data = new FormData();
        data.left = new FormAttachment(m_dataTypeText, 5);
        data.top = new FormAttachment(m_dataTypeText, 0, SWT.CENTER);
        m_dataTypeButton.setLayoutData(data);
        m_dataTypeButton.addSelectionListener(new SelectionListener() {

                public void widgetSelected(SelectionEvent e) {
                    onBrowseDataType();

                }

                public void widgetDefaultSelected(SelectionEvent e) {
                }
        });

        // creation of simple label-object to describe each property
        CLabel label = factory.createCLabel(composite, "", SWT.NONE);
        label.setText(resourceLoader.queryString("DATATYPE_LABEL_TEXT")); // $NON-NLS-1$
        data = new FormData();
        data.left = new FormAttachment(0, 0);
        // The label spans from the left edge to 5 pixels before the datatype text and is centred
        // vertically on it.
        data.right = new FormAttachment(m_dataTypeText, -5);
        data.top = new FormAttachment(m_dataTypeText, 0, SWT.CENTER);
        label.setLayoutData(data);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
     */
    public void clearControls() {
        // Nothing to clear
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.modeler.properties.common.IPropertyElement 
     * #update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
     */
    public void update(SQLObject obj, boolean readOnly) {        
    
    	// A null object only drops the current attribute; the displayed text is left as it was.
    	if(obj!=null){
    		
    		//If it is not the same object as passed in earlier
    		if(obj!=m_Attribute){
    			//here you can choose to take away the listener you put
    			//earlier if you cared
    		}
    		// Any non-null object passed in must be an Attribute, or this cast throws
    		// ClassCastException.
    		m_Attribute = (Attribute) obj;
            // An attribute with an attribute reference always keeps the Browse button disabled;
            // otherwise the button follows readOnly.
            if (m_Attribute.getAttributeReference() != null) {
                EnableControls(false);
            } else {
                EnableControls(!readOnly);
            }
        	// clearControls does nothing in this class, so the old text stays visible until the
        	// asynchronous refresh below replaces it.
        	clearControls();
    	
    	// refresh the displayed datatype later on the UI thread
		final Attribute attribute = m_Attribute;
		Display.getDefault().asyncExec(new Runnable() { 
	        // This runs later on the UI thread and uses the attribute passed to this call.
	        public void run() {
	        //Since the update is being done asynchronously the widgets might be disposed 
	        //of by the time this runs
	        if(m_dataTypeText.isDisposed() || m_dataTypeButton.isDisposed())
	          	return;
			
	        // notify parent of change
	        m_callbackListener.handleEvent(
	    		new DatatypeChangeEvent(attribute));
	        
	        // update the contents of m_dataTypeText
	        String datatype = attribute.getDataType();
	        String name =
	            DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
	        // Primitive names are shown as extracted. Any other name is looked up as a domain of
	        // the attribute's entity and shown decorated if found, or as the raw datatype string
	        // if not.
	        if (!DataTypeHelper.getInstance().isPrimitive(name)) {
	            Domain domain =
	                LogicalPlugin.getDefault().getDomain(
	                    attribute.getEntity(), datatype);
	            if (domain != null) {
	                name = LogicalUIPlugin.getDefault().decorateDomain(domain);
	            } else {
	            	name = datatype;
	            }
	        }
	        // If no name could be derived, the text keeps its previous value.
	        if (name!=null) {
	            m_dataTypeText.setText(name);
	        }
	        }
		});
    }else{
    	m_Attribute = null;
    }
 }

    /**
     * This method opens a dialog box for the user to select an Existing
     * datatype which he/she wants to set to the Attribute. In addition, after a
     * valid datatype is selected through the diaolog box, the datatype assigned
     * to the Attribute is changed through change Events and change Commands.
     */
    private void onBrowseDataType() {
        try {
                // This is null when the dialog was cancelled, and then nothing in the model
                // changes.
                Object selected = openDialogBox();
                String datatype = null;
                if (selected != null) {  
                	if (selected instanceof SQLObject) {
                                // A domain's label is prefixed with "namespace/" so the string
                                // carries the namespace along with the name.
                                if(selected instanceof Domain){
                            //just add namespace before domain name
                                    datatype = ((Domain) selected).getNamespace() + "/";
                                }
                           datatype = datatype + new DomainTypeTreeLabelProvider().getText(selected);
                    } else if (selected instanceof String) {
                        datatype = (String) selected;
                    }
                    // update UI
                    m_dataTypeText.setText(datatype);
                    // Primitive selections are reduced to the bare type name. Domain selections
                    // are undecorated so that the plain domain reference is stored.
                    if (DataTypeHelper.getInstance().isPrimitive(datatype)) {
                        // ddatype names for primitive types do not need to be
                        // decorated.
                        datatype =
                            DataTypeInstanceHelper.getDefault().extractTypeName(
                                datatype);
                    } else {
                        // this is a domain instance, need to make sure it is not
                        // decorated (e.g. starts with /
                        datatype =
                            LogicalUIPlugin.getDefault().undecorateDomain(
                                datatype);
                    }
                }

                // datatype is still null when nothing was selected or the selection was neither an
                // SQLObject nor a String.
                if (datatype != null) {
                    // get the unmodified datatype as normalized, eg, if the
                    // datatype is CHAR(3), the unmodifiedDatatype is CHAR
                    String attributeDataType = DataTypeInstanceHelper.getDefault().extractTypeName(m_Attribute.getDataType());
                    // The comparison is against the stored type without its length or precision.
                    // For example, a stored CHAR(3) and a selected CHAR are equal, so picking CHAR
                    // again keeps CHAR(3) instead of resetting it to CHAR(10).
                    if (attributeDataType.compareTo(datatype) == 0) {
                        // nothing to do, the attribute is already of this type
                	    return ;
                    } 
                     // create command here because it is used for multiple paths
                    String label = resourceLoader.queryString("DATATYPE_CHANGE"); // $NON-NLS-1$
                    // Every change below goes into this one composite, so it executes as a single
                    // command under one label.
                    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
                    EStructuralFeature feature = m_Attribute.eClass().getEStructuralFeature("dataType"); //$NON-NLS-1$
                    
                    try {
                        // A type that takes a length gets length 10, for example CHAR becomes
                        // CHAR(10). A type that takes a precision gets 10, or 16 for DECFLOAT. If
                        // the helper throws, the bare type is stored.
                        if (DataTypeInstanceHelper.getDefault().supportsLength(datatype)) {
                            // default length is 10
                            datatype = DataTypeInstanceHelper.getDefault().setLength(datatype, 10);
                        } else if (DataTypeInstanceHelper.getDefault().supportsPrecision(datatype)) {
                            // DECIMAL should be DECIMAL(10) and DECFLOAT should be DECFLOAT(16).
                            if (datatype.equalsIgnoreCase("DECFLOAT")) //$NON-NLS-1$
                                datatype = DataTypeInstanceHelper.getDefault().setPrecision(datatype, 16);
                            else 
                                datatype = DataTypeInstanceHelper.getDefault().setPrecision(datatype, 10);
                        }
                    } catch (Exception e) {
                        // keep the datatype without length or precision
                    }
                    
                    
                    // temporal special case
                    Attribute modifyOtherTemporalAttributeDatatype = null;
                    // An attribute that begins or ends a temporal period has the attribute at the
                    // other end of that period set to the same datatype.
                    if (m_Attribute.getBeginPeriod() != null) {
                        TemporalPeriod temporalPeriod = m_Attribute.getBeginPeriod();                            
                        modifyOtherTemporalAttributeDatatype = temporalPeriod.getEndAttribute();
                    } else if (m_Attribute.getEndPeriod() != null) {
                        TemporalPeriod temporalPeriod = m_Attribute.getEndPeriod();                            
                        modifyOtherTemporalAttributeDatatype = temporalPeriod.getBeginAttribute();
                    }
                    // The partner attribute's set command and key migrations are composed before
                    // this attribute's own.
                    if (modifyOtherTemporalAttributeDatatype != null) {
                        // modify the other attribute first
                        cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, modifyOtherTemporalAttributeDatatype, feature, datatype));
                        // change the attribute key migration to match the new datatype
                        attributeKeyMigration(label, cmd, modifyOtherTemporalAttributeDatatype);
                    }
                    // modify the attribute
                    cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, m_Attribute, feature, datatype));
                    // change the attribute key migration to match the new datatype
                    attributeKeyMigration(label, cmd, m_Attribute);

                    // reset average length in volumetrics if datatype is not varying length
                    DataTypeHelper dtHelper = DataTypeHelper.getInstance();
                    // The average length in volumetrics is reset only for primitive fixed-length
                    // types; domains and varying-length types keep it.
                    if (dtHelper.isPrimitive(datatype) && !dtHelper.isVaryingLength(datatype)) {
                        IDataToolsCommand resetCmd = reSetAverageLengthCommand();
                        if (resetCmd != null && resetCmd.canExecute()) {
                            cmd.compose(resetCmd);
                        }
                    }

                    // reset all the indexes and schema identifers for the new datatype
                    List schemaIdentifiers = m_Attribute.getDataTypeSchemaIdentifiers();
                    // Schema identifiers and datatype indexes are cleared in the same composite as
                    // the type change. Each one is composed only when its list is non-empty.
                    if (schemaIdentifiers != null && !schemaIdentifiers.isEmpty()) {
                        feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeSchemaIdentifiers();
                        cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, m_Attribute, feature, null));
                    }
                    // retrieve any datatype indexes associated with this attribute 
                    List datatypeIndexes  = m_Attribute.getDataTypeIndexes();
                    if (datatypeIndexes != null && !datatypeIndexes.isEmpty()) {
                        feature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataTypeIndexes();
                        cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, m_Attribute, feature, null));
                    }
                    
                    // now execute the commands
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                    
                    // notify other listeners of the datatype change due to the
                    // above commands
                    m_callbackListener.handleEvent(new DatatypeChangeEvent(m_Attribute));
                    // Listeners get one event per changed attribute, sent after the composite has
                    // executed.
                    if (modifyOtherTemporalAttributeDatatype != null) {
                        m_callbackListener.handleEvent(
                                new DatatypeChangeEvent(modifyOtherTemporalAttributeDatatype));
                    }
                    
                    // modify attribute's documentation from domain
                    replaceAttributeDocumentation(m_Attribute);
                    // Documentation replacement happens after the command and is not part of the
                    // composite.
                    if (modifyOtherTemporalAttributeDatatype != null) {
                        replaceAttributeDocumentation(modifyOtherTemporalAttributeDatatype);
                    }
            }
          } catch (InvalidOperationException invalidOperation) {
            MessageBox.show(Display.getCurrent().getActiveShell(),
                invalidOperation.getLocalizedMessage(), 
                resourceLoader.queryString("MESSAGE_TITLE")); // $NON-NLS-1$
            // This restores the text to the stored type's name, replacing the selection that was
            // put into the text before the commands ran.
            String datatype = m_Attribute.getDataType();
                String name = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
                m_dataTypeText.setText(name);
         }
    }
    
    /**
     * Replace the documentation on this attribute as defined by its current domain.
     * 
     * @param attribte
     */
    private void replaceAttributeDocumentation(Attribute attribte) {
        String currentDoc  = attribte.getDescription();
        // Domain documentation is applied only when that option is on and either the current
        // description is empty or updating changes is enabled.
        if (AttributeCommentUtility.isUseDomainDocumentation() && 
                (currentDoc == null || "".equals(currentDoc) || AttributeCommentUtility.isUpdateChanges())) {

            String domainName = attribte.getDataType();

            // get domain documentation
            String domainDoc = AttributeCommentUtility.getDomainDocumentation(domainName, attribte);

             // Empty domain documentation leaves the attribute's description as it is.
             if (! "".equals(domainDoc)) {
                 AttributeCommentUtility.replaceAttributeDocumentation(attribte);
            } 
        }
    }

    
    /**
     * This composes a key-migration command for each alternate key the attribute belongs to. Other
     * key kinds are skipped, and nothing is added when there are no keys.
     */
    private void attributeKeyMigration(String label, DataToolsCompositeCommand cmd, Attribute attribute) {
        Iterator keyIterator = attribute.getAssociatedKeys().iterator();
        while (keyIterator.hasNext()) {
            Key currentKey = (Key) keyIterator.next();
            if (currentKey instanceof AlternateKey) {
                cmd.compose(LogicalCommandFactory.INSTANCE
                    .createModifyAttributeKeyMigrationCommand(label,
                        (AlternateKey) currentKey, attribute));
            }
        }
    }
    
        /**
         * Returns a command that re-sets the average length in the attribute's volumetrics,
         * or null if the attribute has no volumetrics extension.
         */
        private IDataToolsCommand reSetAverageLengthCommand() {
                EStructuralFeature feature = VolumetricsPackage.eINSTANCE.getFieldVolumetrics_AverageLength();
                // check if this attribute has a volumetric extension
                Iterator itor = m_Attribute.getExtensions().iterator();
                FieldVolumetrics fv = null;
                // Only the first FieldVolumetrics extension found is reset.
                while (itor.hasNext()) {
                    ObjectExtension oe = (ObjectExtension)itor.next();
                    if (oe instanceof FieldVolumetrics) {
                        fv = (FieldVolumetrics)oe;
                        break;
                    }
                }
                // The caller composes nothing when this returns null.
                return (fv == null) ? null : CommandFactory.INSTANCE.createSetCommand("", fv, feature, null);//$NON-NLS-1$
    }

    /**
     * Initializes the SWT Dialog after setting all the parameters. The Dialog
     * is initialized with a Significant Title, a Source of datatypes, a Label
     * Provider and a content Provider.
     * 
     * @return the datatype selected by the user for the Attribute
     */
    private Object openDialogBox() 
        {
        // set up dialog box and its type
        Object[] returnValue = new Object[1];
        // The label provider created here is also stored in the labelProvider field.
        DataTypeSelectionDialog dlg =
            new DataTypeSelectionDialog(
                m_dataTypeText.getShell(), labelProvider = new DomainTypeTreeLabelProvider(), 
                new AttributeTypeTreeContentProvider(this));
        // The validator is built from the package of the attribute's entity, so the attribute must
        // have an entity at this point.
        dlg
            .setValidator(new AttributeTypeSelectionValidator(m_Attribute
                .getEntity().getPackage()));
        dlg.setInput(m_Attribute);
        dlg.setTitle(DIALOG_TITLE);
        // Only one selection is allowed, so only the first result is used; any return code other
        // than OK yields null.
        dlg.setAllowMultiple(false);

        dlg.open();
        if (dlg.getReturnCode() == Window.OK) {
            returnValue[0] = dlg.getResult()[0];
        }
        return returnValue[0];
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.modeler.properties.common.IPropertyElement
     * #getObject()
     */
    public EObject getObject() {
        return m_Attribute;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.modeler.properties.common.IPropertyElement
     * #getAttachedControl()
     */
    public Control getAttachedControl() {
        return m_dataTypeText;
    }

    /**
     * Enables the Data type Button. 
     *   
     */
    public void EnableControls(boolean enable) {
        // Only the button is toggled, because the datatype text is always read-only.
        m_dataTypeButton.setEnabled(enable);
    }
}
