/*
 * Points a show-properties button at the zSeries database package that matches a selected
 * user-defined function. update reads the package ID, version, collection ID and owner from the
 * routine. It then finds the schema in the routine's database whose name equals the owner and
 * scans that schema's packages for a ZSeriesDatabasePackage whose name, collection name and
 * version all equal the routine's values. The button's target is set to that package, or to null
 * when the scan finds none. Early returns before the scan leave the previous target in place.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.UDFPackage;

import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PackageLink extends AbstractGUIElement
{
  // the show properties button that will navigate to the target database package
  private ShowPropertiesButton showPropertiesButton;
    
  /**
   * Instantiates a new show properties button for navigation to the target object
   * properties
   * 
   * @param parent
   * @param factory
   * @param attachedControl
   */
  public PackageLink(Composite parent,
      TabbedPropertySheetWidgetFactory factory, Control attachedControl)
  {

    Composite composite = factory.createComposite(parent);
	 composite.setLayoutData(new GridData(1808));
    // A one-column grid that holds only the button.
    composite.setLayout(new GridLayout(1, false));

    showPropertiesButton = new ShowPropertiesButton(composite, factory);
  }

  @Override
  public void update(SQLObject obj, boolean isReadOnly)
  {
	  
	  // Non-routine selections leave the button's current target unchanged.
	  if ((obj == null) || !(obj instanceof Routine)){
			return;
		}
	  
	  EList elist = ((DB2Routine)obj).getExtendedOptions();
		if (elist == null || elist.isEmpty())
			return;
		
		DB2ExtendedOptions extOpts = null;
		extOpts = (DB2ExtendedOptions)elist.get(0);
		if ((extOpts == null) || !(extOpts instanceof ZSeriesRoutineExtOptions))
			return;
		
		// These four values form the search key. The owner selects the schema, while the ID,
		// collection ID and version must equal a package's name, collection name and version. The
		// version cast requires the selection to be a DB2UserDefinedFunction.
		String selectedPackageId = ((IRoutineService)obj).getPackageID();
		String selectedPackageVersion = ((DB2UserDefinedFunction)obj).getVersion();
		String selectedPackageCollid = ((ZSeriesRoutineExtOptions) extOpts).getColid();
		String packageOwner = ((ZSeriesRoutineExtOptions)extOpts).getPackageOwner();
		
	  Schema routineSchema = ((Routine) obj).getSchema();
	  
	  if (routineSchema == null)
		  return;
	  
	  // A routine detached from a schema or database cannot be searched, so the target is left as
	  // it was.
	  Database db = routineSchema.getDatabase();
	  if (db == null)
		  return;
		
	  EList schemas = db.getSchemas();
	  Schema packageSchema = null;
	  
	  // If no schema name matches the owner, packageSchema is left null and nothing is searched.
	  Iterator iter = schemas.iterator(); 
    while (iter.hasNext()) {
    	packageSchema = (Schema)iter.next();
    	
    	// Exact, case-sensitive name match; for example, with owner "ADMIN" and schemas "SYS" and
    	// "ADMIN", the loop stops on the second.
    	if (packageSchema.getName().equals(packageOwner))
    		break;
    	// Reset so that a non-matching last schema is not taken as the result.
    	packageSchema = null;
     }
    
    if (packageSchema == null)
    	return;
    // The matched schema must be a DB2Schema for its packages to be read.
    EList pkgList = ((DB2Schema)packageSchema).getPackages();
    if (pkgList == null || pkgList.isEmpty())
    	return;
    
    Iterator pkgItor = pkgList.iterator();
    String pkgName = null;
    String collId = null;
    String versionId = null;
    Object foundPkg = null;
    // If nothing matches, foundPkg ends as null, and that becomes the target.
    while (pkgItor.hasNext()) {
    	foundPkg = pkgItor.next();
    	// Entries of other package types are skipped and cannot become the target.
    	if (!(foundPkg instanceof ZSeriesDatabasePackage)) {
    		foundPkg = null;
    		continue;
    	}
    	
    	pkgName = ((ZSeriesDatabasePackage)foundPkg).getName();
        // Every ZSeriesDatabasePackage scanned must have a collection, since its name is read
        // without a check.
        collId = ((ZSeriesDatabasePackage)foundPkg).getCollection().getName();
      	versionId = ((ZSeriesDatabasePackage)foundPkg).getVersion();
       
    	// A null ID, collection or version matches only a null value; all three must match for an
    	// exact hit.
    	if (sameValue(selectedPackageId, pkgName) && 
    			sameValue(selectedPackageCollid, collId) && 
    				sameValue(selectedPackageVersion, versionId))
    		break;
    	// Reset so that the loop ends with null when the last package does not match.
    	foundPkg = null;
    }
    
    // Receives the match or null, so a routine whose package is not found replaces any earlier
    // target with null.
    showPropertiesButton.setTargetObject(foundPkg);
    
  }

  private static boolean sameValue(String a, String b)
  {
    // Tests a first so that equals is never called on null; for example, (null, "V1") gives false
    // and (null, null) gives true.
    return (a == null) ? (b == null) : a.equals(b);
  }
  
  
}
