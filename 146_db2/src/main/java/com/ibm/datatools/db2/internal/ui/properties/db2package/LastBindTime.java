package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Read-only field showing when an LUW or z/OS package was last bound: the unique ID field with its own
 * caption and value.
 */
public class LastBindTime extends UniqueID {

	  public LastBindTime( Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl )
	  {
		    super(composite, factory, attachedControl, ResourceLoader.PACKAGE_LAST_BIND_TIME_LABEL_TEXT_UI);
	  }

  protected String getValue(SQLObject obj)
  {
	  if (obj instanceof LUWDatabasePackage)
	  {
		  return ((LUWDatabasePackage) obj).getLastBindTS();
	  }
	  else if (obj instanceof ZSeriesDatabasePackage)
	  {
		  return ((ZSeriesDatabasePackage) obj).getLastBindTS();
	  }
	  return null;
  }
}
