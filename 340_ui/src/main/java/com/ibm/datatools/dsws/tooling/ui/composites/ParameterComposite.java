package com.ibm.datatools.dsws.tooling.ui.composites;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.generator.j2ee.soap.SOAPEngineArtifactGenerator;
import com.ibm.datatools.dsws.shared.SharedDefaults;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter.ParameterRow;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter.SharedParameterComposite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * A ParameterComposite is a tabular interface for manipulating ToolingServiceMetadata
 * parameters. It extends SharedParameterComposite in that it can be used to control the
 * properties used by a deployment.
 * 
 */
public class ParameterComposite extends SharedParameterComposite implements ICellEditorListener
{

  private DialogPage parentPage = null;


  public ParameterComposite(DialogPage parentPage, Composite parent, int style)
  {
    super(parent, style);
    setParentPage(parentPage);
  }


  /**
   * Applies the parameter values in this parameter control to the argument metadata.
   * 
   * @param metadata
   */
  public void apply(ToolingServiceMetadata metadata)
  {
    J2EEArtifactGenerator ag = null;
    try
    {
      // If the generator cannot be created, ag stays null and type 1 rows keep their literal value
      // instead of the default token.
      ag = (J2EEArtifactGenerator) metadata.createArtifactGenerator(metadata.getAppServerType());
    }
    catch (Exception e)
    {
    }

    Iterator it = getParameterList().getRows().iterator();
    while (it.hasNext())
    {
      ParameterRow row = (ParameterRow) it.next();
      // Invalid rows are not written to the metadata at all.
      if (row.isValid())
      {
        String key = row.getKey();
        String value = row.getValue();
        // Type 0 is a tooling property, 1 an artifact generator property and 2 the SOAP engine
        // directory; any other type is skipped. Each case drops the key from the plain properties
        // so it is stored in one place only.
        switch (row.getType())
        {
        // Tooling property
          case 0:
            metadata.getToolingProperties().put(key, value);
            metadata.removeProperty(key);
            break;
          // Artifact Generator property
          case 1:
            // Test to see if the value is an actual value or the default AG value
            String agValue = null;
            if (ag != null)
            {
              agValue = ag.getProperty(key);
            }
            //Set the value to the default token if the row is set to default
            if (row.isDefaultPropertyValue() && agValue != null && agValue.equals(value))
            {
              value = "$defaultValue$";
            }
            metadata.getArtifactGenerator().setProperty(row.getKey(), value);
            metadata.removeProperty(key);
            break;
            
          // Hardcoded SoapEngine property
          case 2:
            // The label shown for the default directory is saved as an empty string.
            if (value.equals(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY))
              value = "";
            metadata.getToolingProperties().put(key, value);
            metadata.removeProperty(key);
            break;    
        }
      }
    }

    it = getDeletedParameterList().getRows().iterator();
    while (it.hasNext())
    {
      ParameterRow row = (ParameterRow) it.next();
      String key = row.getKey();
      // Deleted rows are removed from the table and from both property maps.
      removeRow(row);
      metadata.getToolingProperties().remove(key);
      metadata.removeProperty(key);
    }

    // The base class writes the remaining properties once the typed rows are handled.
    super.setMetadataProperties(metadata);
  }


  public void addRow(ToolingServiceMetadata metadata, HashMap properties, boolean isRequired, int type)
  {
    // After the new rows are added, every row marked default is refilled from the generator, not
    // only the new ones.
    addRow(properties, isRequired, type);    
    initFromArtifactGenerator(metadata);
  }
  
  // This will init the parameters that point to a default AG the value from AG
  // currently only used when adding new parameters
  private void initFromArtifactGenerator(ToolingServiceMetadata metadata)
  {
    // Requires the metadata to hold a J2EEArtifactGenerator, or the cast fails.
    J2EEArtifactGenerator ag = (J2EEArtifactGenerator) metadata.getArtifactGenerator();
    ArrayList rows = getParameterList().getRows();
    for (int i =0; i < rows.size(); i++)
    {
      ParameterRow row = (ParameterRow)rows.get(i);
      if (row.isDefaultPropertyValue())
      {
         String actualValue = ag.getProperty(row.getKey());
         row.setValue(actualValue);
      }
    }
      
  }

  public void init(ToolingServiceMetadata metadata, String[] requiredKeys)
  {
    // Required keys are set before the rows are added so processRequiredKeys can apply them; the
    // listener is attached last.
    setRequiredKeys(requiredKeys);
    addRow(metadata.getProperties(), false, 0);
    processRequiredKeys();
    init();
    addCellEditorListener(this);
  }


  public void init(ToolingServiceMetadata metadata, HashMap properties)
  {
    // Unlike the other init, this one sets no required keys and adds no editor listener.
    addRow(metadata, 
           properties,
           false,
           0);
    init();
  }

  private DialogPage getParentPage()
  {
    return parentPage;
  }


  private void setParentPage(DialogPage parentPage)
  {
    this.parentPage = parentPage;
  }  
  
  // Checks if the key's value is supported for the specified app server
  public boolean validateSOAPEngine(String appServerType)
  {
    ParameterRow row = getParameterList().getRow(J2EEArtifactGenerator.PROP_SOAP_ENGINE);
    if (row == null)
      return true; // Nothing to validate
    
    // The row itself is marked invalid so the table can show it as an error.
    row.setValid( SOAPEngineArtifactGenerator.isSupported(appServerType, row.getValue()) );
    return row.isValid();
  }
  
  private String[] getSupportedSOAPEngines(String appServerType)
  {
    return SOAPEngineArtifactGenerator.getSupportedSOAPEngines(appServerType);
  }
  
  public boolean validateContextRoot()
  {
    ParameterRow row = getParameterList().getRow(J2EEArtifactGenerator.WEB_APPLICATION_CONTEXT_ROOT);
    if (row == null)
      return true; // Nothing to validate
    
    boolean isValid = true;
    try
    {
      // Any exception from the check makes the context root invalid.
      SharedDefaults.validateContextRoot(row.getValue());
    }
    catch (Exception e)
    {
      isValid = false;
    }
    return isValid;
  }
  
  /** Whether the SOAP engine directory is left to its default (no row, no value or the default's text). */
  public boolean isUsingDefaultSOAPEngineDirectory()
  {
    ParameterRow row = getParameterList().getRow(WebServicesPreferenceStore.KEY_SOAP_ENGINE_DIRECTORY);
    return row == null || row.getValue() == null || row.getValue().length() == 0
        || row.getValue().equals(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY);
  }

  public boolean validateSOAPEngineDirectory()
  {
    ParameterRow row = getParameterList().getRow(WebServicesPreferenceStore.KEY_SOAP_ENGINE_DIRECTORY);
    if (row == null)
      return true; // Nothing to validate
    
    // Only a null or empty directory passes; any given directory fails.
    if (row.getValue() != null 
        && !row.getValue().equals("")) // Just return false since a SOAPEngine directory was specified
      return false;
    
    return true;
  }


  public void propertyChange(PropertyChangeEvent event)
  {
    checkPage();
  }


  public boolean checkPage()
  {
    // The base check's message is shown first; each later check runs only while everything so far
    // is valid and replaces the message, so only the first failure is reported.
    boolean sw = super.checkPage();
    String errorMessage = getFirstErrorMessage();
    // Assumes a parent page was given to the constructor.
    getParentPage().setErrorMessage(errorMessage);
    
    // Add check for the context root if the key context root is present
    if (sw)
    {
      sw = validateContextRoot();
      if (!sw)
      {
        getParentPage().setErrorMessage(DSWSToolingUIMessages.ParameterComposite_INVALID_CONTEXT_ROOT);
      }
    }
    
    // Check that the SOAP engine is supported by the app server
    if (sw)
    {
      sw = validateSOAPEngine( this.getAppServerType() );
      if (!sw)
      {
        getParentPage().setErrorMessage(
            NLS.bind(
                DSWSToolingUIMessages.ParameterComposite_INVALID_SOAP_ENGINE,
                new String[] { DSWSToolingUI.toString( getSupportedSOAPEngines( this.getAppServerType() ) ) }
        ) );
      }
    }
    
    // Only property pages and wizard pages get a validity flag; other dialog pages just receive
    // the message.
    if (getParentPage() instanceof PropertyPage)
    {
      ((PropertyPage) getParentPage()).setValid(sw);
    }
    else if (getParentPage() instanceof WizardPage)
    {
      ((WizardPage) getParentPage()).setPageComplete(sw);
    }

    return sw;
  }  
  
  public void setPreferenceStoreProperties(WebServicesPreferenceStore properties)
  {
    properties.setParameters( getParameterList() );
  }
}
