/*
 * Loads the current PCB selection method and its parameters from an IMS table or index into the
 * inherited radio buttons and text fields each time the page is shown, and on finish writes the
 * edited values back. performFinish builds one composite command that first removes the object's
 * existing prefix, names and numbers, then sets the new selection method and adds the values read
 * from the fields. It runs that command through the plugin's command manager and selects the node
 * in the explorer. The imsObject field is the shared state: if it is neither a CACIMSTable nor a
 * CACIMSIndex, setVisible loads nothing and performFinish composes no command but still returns
 * true.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.db.models.db2.cac.CACIMSIndex;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPCBName;
import com.ibm.db.models.db2.cac.CACPCBNumber;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.SelectionMethodType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Text;

/**
 * Single-page editor for an existing table or index; the fields and buttons come from
 * PcbSelectionPage, and this subclass only fills them from the model and turns them back into
 * model commands.
 */
public class ModifyPcbSelectionPage extends PcbSelectionPage {
    
    /**
     * Either CACIMSTable or CACIMSIndex.
     */    
    private Object imsObject = null;
    
    /**
     * Constructs a new ModifyPcbSelectionPage with default values.
     * 
     * @param imsObject the IMS object for which to modify the PCB selection method
     * @param helpId the help context id of this wizard page
     */
    public ModifyPcbSelectionPage(Object imsObject, String helpId) {
        super(helpId);
        this.imsObject = imsObject;
    }        

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
     */
    public void setVisible(boolean visible) {
        if (visible) {            
            // Table and index expose the same PCB getters but share no type here, so each branch
            // reads them separately and passes them to the same loader.
            if (imsObject instanceof CACIMSTable) {
                CACIMSTable imsTable = (CACIMSTable)imsObject;
                SelectionMethodType methodType = imsTable.getSelectionMethod();
                String prefix = imsTable.getPcbPrefix();
                EList pcbName = imsTable.getPcbName();
                EList pcbNumber = imsTable.getPcbNumber();
                initPCBParams(methodType, prefix, pcbName, pcbNumber);                                     
            }
            else if (imsObject instanceof CACIMSIndex) {
                CACIMSIndex imsIndex = (CACIMSIndex)imsObject;
                SelectionMethodType methodType = imsIndex.getSelectionMethod();
                String prefix = imsIndex.getPcbPrefix();
                EList pcbName = imsIndex.getPcbName();
                EList pcbNumber = imsIndex.getPcbNumber();
                initPCBParams(methodType, prefix, pcbName, pcbNumber);                    
            }
        }                
        // Called for both showing and hiding, and only after the fields are filled, so the page is
        // first displayed with the stored values.
        super.setVisible(visible);
    }     

    // 0 = verification, 1 = prefix, 2 = name, 3 = number
    private void initPCBParams(SelectionMethodType methodType, String prefix, EList pcbName, EList pcbNumber) {
        // Each case turns on exactly one radio button, passes the same number to
        // updateSelectionMethod, and loads only that method's parameters. Case 0 loads no
        // parameters, and a value outside 0 to 3 leaves the buttons and fields as they were.
        switch (methodType.getValue()) {
        case 0:
            getVerificationButton().setSelection(true);
            getPrefixButton().setSelection(false);
            getNameButton().setSelection(false);
            getNumberButton().setSelection(false);
            updateSelectionMethod(0);
            break;
        case 1:
            getVerificationButton().setSelection(false);
            getPrefixButton().setSelection(true);
            getNameButton().setSelection(false);
            getNumberButton().setSelection(false);
            updateSelectionMethod(1);
            initPrefixParam(prefix);
            break;
        case 2:
            getVerificationButton().setSelection(false);
            getPrefixButton().setSelection(false);
            getNameButton().setSelection(true);
            getNumberButton().setSelection(false);
            updateSelectionMethod(2);
            initNameParams(pcbName);
            break;            
        case 3:
            getVerificationButton().setSelection(false);
            getPrefixButton().setSelection(false);
            getNameButton().setSelection(false);
            getNumberButton().setSelection(true);
            updateSelectionMethod(3);
            initNumberParams(pcbNumber);
            break;
        } 
    }

    private void initPrefixParam(String prefix) {
        getPcbPrefixText().setText(prefix);
    }
    
    /**
     * Names are written into the text fields in list order. The index advances only for CACPCBName
     * entries, so the fields are filled without gaps.
     */
    private void initNameParams(EList pcbName) {
        CACPCBName cacPCBName = null;
        Text[] pcbNameText = getPcbNameText();  
        int i = 0;
        for (Iterator iter = pcbName.iterator(); iter.hasNext();) {
            Object object = iter.next();
            if (object instanceof CACPCBName) {
                cacPCBName = (CACPCBName)object;
                pcbNameText[i++].setText(cacPCBName.getName());  
            }
        }
    }
    
    /**
     * The model stores each range as a start ordinal plus a count, while the page shows a start
     * field and an end field.
     */
    private void initNumberParams(EList pcbNumber) {
        CACPCBNumber cacPCBNumber = null;
        Text[] pcbNumberText1 = getPcbNumberText1();  
        Text[] pcbNumberText2 = getPcbNumberText2();  
        int i = 0;
        for (Iterator iter = pcbNumber.iterator(); iter.hasNext();) {
            Object object = iter.next();
            if (object instanceof CACPCBNumber) {
                cacPCBNumber = (CACPCBNumber)object;
                int r1 = cacPCBNumber.getPcbOrdinal();
                int r2 = cacPCBNumber.getPcbCount();
                pcbNumberText1[i].setText(new Integer(r1).toString());
                // The end field is made editable for every loaded row, whether or not it gets a
                // value.
                pcbNumberText2[i].setEditable(true); 
                // A count of 1 or less leaves the end field as it was. Otherwise the end is
                // ordinal + count - 1, so ordinal 5 with count 3 shows 5 and 7.
                if (r2 > 1) {
                    r2 = r2 + r1 - 1;
                    pcbNumberText2[i].setText(new Integer(r2).toString());
                }
                i++;                
            }
        }
    }
    
    /**
     * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
     */
    public boolean canFlipToNextPage() {
        // There is no later page, so only Finish can complete this wizard.
        return false;
    }
    
    public boolean performFinish() {
        CACSchema schema = null;
        if (imsObject instanceof CACIMSTable) {
            CACIMSTable imsTable = (CACIMSTable)imsObject;
            schema = (CACSchema)imsTable.getSchema(); 
        }
        else if (imsObject instanceof CACIMSIndex) {
            CACIMSIndex imsIndex = (CACIMSIndex)imsObject;
            schema = (CACSchema)imsIndex.getSchema(); 
        }
        
        // The schema is used only to look up the database definition, whose element factory
        // creates the new name and number objects.
        if (schema != null) {
            DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(Messages.ModifyPcbSelectionPage_0);
            // Get the database definition for the target database
            DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());            
            
            // The removals are composed before the saves so the old prefix, names and numbers are
            // cleared first. Without this, new entries would be added next to the old ones.
            cmd = cleanPcbSelection(cmd);
            
            // Add the commands that store the new PCB selection
            cmd = savePcbSelection(cmd, def.getDataModelElementFactory());
            
            // The removals and saves are composed into this one command and run together here.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            
            // The node is selected after execution so the explorer and property view reflect the
            // updated object.
            if (imsObject instanceof CACIMSTable) {
                selectNode((CACIMSTable)imsObject);
            }
            else if (imsObject instanceof CACIMSIndex) {
                selectNode((CACIMSIndex)imsObject);
            }
        }        
        
        // Returns true even when the command ran for neither type.
        return true;
    }
    
    /**
     * Does nothing for a null node or when no explorer adapter service handles it. The property
     * sheet is shown only when a service was found and selected the node.
     */
    public void selectNode(EObject node) {
        if (node != null) {
            if (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node) != null) {
                IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node).selectNode(new StructuredSelection(node));
                // Always show the properties view
                WorkbenchPartActivator.showPropertySheet();
            }
        }
    }
    
    /**
     * Composes a removal for the prefix, every current name and every current number, and executes
     * nothing itself. The lists are only read here, because the removals run later when the
     * composite is executed.
     */
    private DataToolsCompositeTransactionalCommand cleanPcbSelection(DataToolsCompositeTransactionalCommand cmd) {        
        if (imsObject instanceof CACIMSTable) {
            // remove the pcb prefix
            cmd.compose(new RemoveCommand("", (CACIMSTable)imsObject, CACModelPackage.eINSTANCE.getCACIMSTable_PcbPrefix(), ((CACIMSTable)imsObject).getPcbPrefix()));
            // remove the pcb name
            for (Iterator i = ((CACIMSTable)imsObject).getPcbName().iterator(); i.hasNext();) {
                // Each entry of the name list is cast to CACPCBName without a check.
                CACPCBName pcbName = (CACPCBName)i.next();
                cmd.compose(new RemoveCommand("", (CACIMSTable)imsObject, CACModelPackage.eINSTANCE.getCACIMSTable_PcbName(), pcbName));
            }
            // remove the pcb number
            for (Iterator i = ((CACIMSTable)imsObject).getPcbNumber().iterator(); i.hasNext();) {
                CACPCBNumber pcbNum = (CACPCBNumber)i.next();
                cmd.compose(new RemoveCommand("", (CACIMSTable)imsObject, CACModelPackage.eINSTANCE.getCACIMSTable_PcbNumber(), pcbNum));
            }
            
            return cmd;
        }
        else if (imsObject instanceof CACIMSIndex) {
            // remove the pcb prefix
            cmd.compose(new RemoveCommand("", (CACIMSIndex)imsObject, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbPrefix(), ((CACIMSIndex)imsObject).getPcbPrefix()));
            // remove the pcb name
            for (Iterator i = ((CACIMSIndex)imsObject).getPcbName().iterator(); i.hasNext();) {
                CACPCBName pcbName = (CACPCBName)i.next();
                cmd.compose(new RemoveCommand("", (CACIMSIndex)imsObject, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbName(), pcbName));
            }
            // remove the pcb number
            for (Iterator i = ((CACIMSIndex)imsObject).getPcbNumber().iterator(); i.hasNext();) {
                CACPCBNumber pcbNum = (CACPCBNumber)i.next();
                cmd.compose(new RemoveCommand("", (CACIMSIndex)imsObject, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbNumber(), pcbNum));
            }
            
            return cmd;
        }
        // For any other object type the command is returned with nothing added.
        return cmd;
    }
    
    private DataToolsCompositeTransactionalCommand savePcbSelection(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory) {
        // Reads the method from the page's radio buttons, not from the model.
        SelectionMethodType methodType = getSelectionMethodType();
        if (imsObject instanceof CACIMSTable) {
            // The selection method is always set, so verification (value 0) ends with a method, no
            // prefix, no names and no numbers once the cleaning has run.
            SetCommand ssCmd = new SetCommand("", (CACIMSTable)imsObject, CACModelPackage.eINSTANCE.getCACIMSTable_SelectionMethod(), methodType);
            cmd.compose(ssCmd);            
        }
        else if (imsObject instanceof CACIMSIndex) {
            SetCommand ssCmd = new SetCommand("", (CACIMSIndex)imsObject, CACModelPackage.eINSTANCE.getCACIMSIndex_SelectionMethod(), methodType);
            cmd.compose(ssCmd);
        }
        
        // 1 = prefix, 2 = name, 3 = number
        switch (methodType.getValue()) {
        case 1:
            if (imsObject instanceof CACIMSTable) {
                // Stores the trimmed prefix text, so surrounding blanks typed by the user are not
                // saved.
                SetCommand spCmd = new SetCommand("", (CACIMSTable)imsObject, CACModelPackage.eINSTANCE.getCACIMSTable_PcbPrefix(), getPcbPrefixText().getText().trim());
                cmd.compose(spCmd);
            }
            else if (imsObject instanceof CACIMSIndex) {
                SetCommand spCmd = new SetCommand("", (CACIMSIndex)imsObject, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbPrefix(), getPcbPrefixText().getText().trim());
                cmd.compose(spCmd);
            }
            break;
        case 2:
            cmd = setPcbName(cmd, factory, getPcbNameText());
            break;
        case 3:
            cmd = setPcbNumber(cmd, factory, getPcbNumberText1(), getPcbNumberText2());            
            break;
        } 
        return cmd;
    }
    
    /**
     * Adds one CACPCBName per non-blank field, in field order. Blank fields are skipped, so fields
     * "A", "", "B" produce two names, A then B.
     */
    private DataToolsCompositeTransactionalCommand setPcbName(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory, Text[] texts) {
        CACPCBName cacPCBName = null;
        for (int i=0; i<texts.length; i++) {
            if (texts[i].getText().trim().length() > 0) {
                // Each name object is created from the database definition's factory and is new,
                // so the removals composed earlier do not affect it.
                cacPCBName = (CACPCBName)factory.create(CACModelPackage.eINSTANCE.getCACPCBName());
                
                // The name is set through a command on the new object, composed before the command
                // that adds it to the table or index.
                SetCommand ssCmd = new SetCommand("", cacPCBName, cacPCBName.eClass().getEStructuralFeature("name"), texts[i].getText().trim()); //$NON-NLS-1$
                cmd.compose(ssCmd);
                
                if (imsObject instanceof CACIMSTable) {
                    AddCommand sCmd = new AddCommand("", (CACIMSTable)imsObject, CACModelPackage.eINSTANCE.getCACIMSTable_PcbName(), cacPCBName);
                    cmd.compose(sCmd);
                }
                else if (imsObject instanceof CACIMSIndex) {
                    AddCommand sCmd = new AddCommand("", (CACIMSIndex)imsObject, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbName(), cacPCBName);
                    cmd.compose(sCmd);
                }
            }
        }
        return cmd;
    }
    
    /**
     * Turns each non-blank start/end pair back into an ordinal and count, the reverse of
     * initNumberParams. Rows with a blank start field are skipped even if the end field has text.
     */
    private DataToolsCompositeTransactionalCommand setPcbNumber(DataToolsCompositeTransactionalCommand cmd, DataModelElementFactory factory, Text[] pcbNumberText1, Text[] pcbNumberText2) {
        CACPCBNumber cacPCBNumber = null;
        for (int i=0; i<pcbNumberText1.length; i++) {
            if (pcbNumberText1[i].getText().trim().length() > 0) {
                cacPCBNumber = (CACPCBNumber)factory.create(CACModelPackage.eINSTANCE.getCACPCBNumber());
                
                // Non-numeric text makes Integer.parseInt throw NumberFormatException, which
                // leaves this method before the composite command is executed.
                int r1 = Integer.parseInt(pcbNumberText1[i].getText().trim());
                // Ordinal and count are set directly on the new object, before the command that
                // adds it to the model is composed.
                cacPCBNumber.setPcbOrdinal(r1);
                
                if (pcbNumberText2[i].getText().trim().length() > 0) {
                    int r2 = Integer.parseInt(pcbNumberText2[i].getText().trim());                    
                    // Start 5 and end 7 give count 7 - 5 + 1 = 3. An empty end field instead gives
                    // a count of 1, a single PCB.
                    cacPCBNumber.setPcbCount(r2-r1+1);                    
                }
                else {
                    cacPCBNumber.setPcbCount(1);
                }
                
                if (imsObject instanceof CACIMSTable) {
                    AddCommand sCmd = new AddCommand("", (CACIMSTable)imsObject, CACModelPackage.eINSTANCE.getCACIMSTable_PcbNumber(), cacPCBNumber);
                    cmd.compose(sCmd);
                }
                else if (imsObject instanceof CACIMSIndex) {
                    AddCommand sCmd = new AddCommand("", (CACIMSIndex)imsObject, CACModelPackage.eINSTANCE.getCACIMSIndex_PcbNumber(), cacPCBNumber);
                    cmd.compose(sCmd);
                }
            }
        }        
        return cmd;
    }
    
}
