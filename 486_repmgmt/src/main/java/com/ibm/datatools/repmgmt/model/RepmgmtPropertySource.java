/*
 * Supplies property-sheet rows for tree nodes. A RepositoryConnectionProfile gets two descriptors,
 * name and connection profile name, and getPropertyValue returns the matching values. Any other
 * node gets no descriptors and a single space as a value. The sheet is read-only: set and reset do
 * nothing, and isPropertySet always returns false.
 */
package com.ibm.datatools.repmgmt.model;

import com.ibm.datatools.repmgmt.ResourceLoader;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/* RepmgmtPropertySource
 *
 * This class provides the properties to be shown in a
 * PropertySheetPage for objects.
 * 
 */
public class RepmgmtPropertySource implements IPropertySource {
	/**
	 * The node whose properties are shown
	 */
	protected Object treeNode; 
	
		
	// Attribute names (must be unique within an object)
	protected static final String REPOSITORY_NAME = "repositoryName";
	protected static final String REPOSITORY_CONNECTION = "repositoryConnection";
	

   
   /**
    * Each row pairs a key with a descriptor. Only the descriptor at index 1 is read, and its id is
    * what getPropertyValue later receives.
    */
   private final Object[][] RepNode = { { REPOSITORY_NAME,
           new PropertyDescriptor(REPOSITORY_NAME, ResourceLoader.RepmgmtPropertySource_Name) }, //$NON-NLS-1$
           { REPOSITORY_NAME,
           new PropertyDescriptor(REPOSITORY_CONNECTION, ResourceLoader.RepmgmtPropertySource_Connection) } //$NON-NLS-1$
           };
   

    public RepmgmtPropertySource(Object node) {
        this.treeNode = node;
    }
    
    public Object getEditableValue() {
        return this;
    }
    public IPropertyDescriptor[] getPropertyDescriptors() {
      
       IPropertyDescriptor[] propertyDescriptors = (IPropertyDescriptor[]) null;
       Object[][] selectedObject = (Object[][]) null;
       
       // Only profiles select a descriptor table; any other node falls through to the empty array
       // below.
       if (treeNode instanceof RepositoryConnectionProfile) {
    	   selectedObject = RepNode;
       } 
       
       if(null != selectedObject) {
           propertyDescriptors = new IPropertyDescriptor[selectedObject.length];
           for (int i = 0; i < selectedObject.length; i++) {
              // Descriptors are copied in table order, so the name comes before the connection.
              final PropertyDescriptor descriptor = (PropertyDescriptor) selectedObject[i][1];
              propertyDescriptors[i] = descriptor;
              
           }
           return  propertyDescriptors;
       }

       propertyDescriptors = new IPropertyDescriptor[0];
       return propertyDescriptors;
    }
    public Object getPropertyValue(Object attName) {
        if (treeNode instanceof RepositoryConnectionProfile){
            final RepositoryConnectionProfile srcInfo = (RepositoryConnectionProfile)treeNode;
            // attName is a descriptor id. Ids that match neither constant fall through to the
            // blank value.
            if (attName.equals(REPOSITORY_NAME))
                return  srcInfo.getName();
            else if (attName.equals(REPOSITORY_CONNECTION))
                return  srcInfo.getConnectionProfileName();
            
        } 
            // A single space, not null, is returned for any unknown node or id.
            return " ";
    }
    public boolean isPropertySet(Object propertyName) {
        // Nothing can be edited, so no value is ever reported as changed from its default.
        return false;
    }
    public void resetPropertyValue(Object propertyName) {
    }
    public void setPropertyValue(Object propertyName, Object value) {
       
    }
}
