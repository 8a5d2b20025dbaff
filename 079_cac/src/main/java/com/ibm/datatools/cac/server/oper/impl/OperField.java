/*
 * Operations-side configuration field that wraps a model field or a schema field and tracks
 * changes to it. It keeps the value it started with so restoreValue can roll back, a userModified
 * flag for edits made through commands, and a cached password flag. Commands and the server are
 * reached through the owning configuration record.
 */
package com.ibm.datatools.cac.server.oper.impl;

import com.ibm.datatools.cac.cacencrypt.Encrypt;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.impl.ConfigFieldImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;

import org.eclipse.emf.ecore.EStructuralFeature;

public class OperField extends ConfigFieldImpl implements IOperObject
{
    String origValue = "";
    // indicates if the user changed the value for this field via a
    // command
    // i.e. The value differs from the original value for this field
    boolean userModified = false;
    boolean password = false;
    boolean passwordChecked = false;
    
    /**
     * Copies the name, field, value and modified flag from an existing config field. The password
     * flag is left for isPassword to work out later from the schema.
     */
    public OperField(ConfigField field)
    {
        super();
        setName(field.getField());
        setField(field.getField());
        setValue(field.getValue());
        setModified(field.isModified());
        origValue = value;
    }

    /**
     * Starts from the schema default value. Because the data type is known here, the password flag
     * is settled at once.
     */
    public OperField(SchemaField field)
    {
        super();
        setValue(field.getDefault());
        setField(field.getField());
        setName(field.getField());
        origValue = value;
        passwordChecked = true;
        if (field.getDataType() == DataNameType.PWD_LITERAL)
        {
          password = true;
        }
    }

    public CacCmd getCommand()
    {
        return getOperServer().getCommand();
    }

    public OperServer getOperServer()
    {
        ConfigRecord oper_record = getConfigRecord();
        return (OperServer)oper_record.getCACServer();
    }
    
    public void restoreValue()
    {
        // Assigns the field directly rather than through setValue, so no EMF change notification
        // is sent.
        value = origValue;
    }
    public String getOrigValue() {
    	return origValue;
    }

    public synchronized void refresh()
    {
        // nothing to refresh for a field
    }

    public boolean isSystemObject()
    {
        return false;
    }
    public boolean eIsSet(EStructuralFeature eFeature)
    {
      return super.eIsSet(eFeature);
    }
    public boolean isUserModified() {
        return userModified;
    }
    

    public void setUserModified(boolean userModified) {
        this.userModified = userModified;
    }
    
    public boolean isPassword() {
      // The check is lazy. While the field has no record, or the record has no schema,
      // passwordChecked stays false and later calls try again. Once a schema is found, the result
      // is cached.
      if (!passwordChecked)
      {
        if (getConfigRecord() != null)
        {
         OperSchemaRecord schemaRecord = (OperSchemaRecord)getConfigRecord().getConfigSchema();
         if (schemaRecord != null)
         {
          passwordChecked = true;
          if (schemaRecord.getField(getName()).getDataType() == DataNameType.PWD_LITERAL)
          {
            password = true;
          }
          
         }
        }
      }
      return password;
    }
    
    public String getEncryptedPassword() {
     // Surrounding whitespace is trimmed before encryption, and the hex result is upper-cased.
     return Encrypt.getEncryptPasswordHexValue(getValue().trim()).toUpperCase();
    }
    
}
