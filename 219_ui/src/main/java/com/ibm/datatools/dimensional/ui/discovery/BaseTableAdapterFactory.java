/*
 * Creates IDimensionalEntity adapters for SQL table model objects, with the switch choosing a
 * BaseTableAdapter for a base table and a ColumnAdapter for a column. Requests for any other
 * adapter type get null. BaseTableAdapter uses the shared INSTANCE to adapt the tables that
 * reference its primary key.
 */
package com.ibm.datatools.dimensional.ui.discovery;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.util.SQLTablesSwitch;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * A shared instance is provided by the INSTANCE field.
 *
 */
public class BaseTableAdapterFactory extends AdapterFactoryImpl {

	public final static BaseTableAdapterFactory INSTANCE = new BaseTableAdapterFactory(); 
/**
 * Creates the adapter matching the kind of SQL object.
 */
	private SQLTablesSwitch switcher = new SQLTablesSwitch(){
		@Override
		public Object caseBaseTable(BaseTable object) {
			return new BaseTableAdapter();
		}
		
		@Override
		public Object caseColumn(Column object) {
			return new ColumnAdapter();
		}
	};
	
	/**
	 * Claims the SQL tables package itself and any model object whose class belongs to that
	 * package.
	 */
	public boolean isFactoryForType(Object object) {
        if (object == SQLTablesPackage.eINSTANCE) {
            return true;
        }
        if (object instanceof EObject) {
            if(((EObject)object).eClass().getEPackage() == SQLTablesPackage.eINSTANCE) {
                return true;
            }
            else {
                return false;
            }
        }
        return false;
	}
	@Override
	protected Adapter createAdapter(Notifier target, Object type) {
		// Only IDimensionalEntity adapters are made; any other requested type yields null and no
		// adapter.
		if (IDimensionalEntity.class != type) {
			return null;
		}

		return (Adapter) switcher.doSwitch((EObject)target);
	}

}
