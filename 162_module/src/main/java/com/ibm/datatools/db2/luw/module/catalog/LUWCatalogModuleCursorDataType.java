package com.ibm.datatools.db2.luw.module.catalog;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWRowDataType;
import com.ibm.db.models.db2.luw.impl.LUWModuleCursorDataTypeImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWCatalogModuleCursorDataType extends LUWModuleCursorDataTypeImpl implements
		ICatalogObject {

		
	public void refresh(){
		rowTypeLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}
	
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((ICatalogObject)database).getConnection();
	}
	public Database getCatalogDatabase() {
		return getModule().getOwningSchema().getDatabase();
	}
	
	public void refresh(int refreshType) {
	}
	
	public LUWRowDataType getRowType() {
		if (!rowTypeLoaded)
			loadRowType();
		return rowType; 
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		switch (id) {
		case 10: // row type
			getRowType();
			break;
		}
		return super.eIsSet(eFeature);
	}
	
	private synchronized void loadRowType() {
		if(rowTypeLoaded) 	{
			return;
	    }
		
		rowTypeLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try  {
			Connection connection = getConnection();
			Statement s = connection.createStatement();
			try {
			String query = 
				"SELECT  distinct BSCHEMA,NVL(BMODULENAME,'NULL') AS BMODULENAME,BNAME,NVL(BMODULEID,0) AS BMODULEID," 
			    	+ "NVL(T.TYPESCHEMA,'NULL') AS TYPESCHEMA, NVL(T.TYPEMODULENAME,'NULL') AS TYPEMODULENAME,NVL(T.TYPEMODULEID,0) AS TYPEMODULEID FROM SYSCAT.DATATYPEDEP D " 
			 	+ " LEFT OUTER JOIN SYSCAT.DATATYPES T ON " 
				+ " NVL(D.BMODULENAME,'')  = NVL(T.TYPEMODULENAME,'') AND NVL (D.BMODULEID,0) = NVL(T.TYPEMODULEID,0) AND D.BNAME = T.TYPENAME AND D.BSCHEMA = T.TYPESCHEMA WHERE D.TYPESCHEMA = '" 
				+ LUWUtil.getIdentifier(getModule().getOwningSchema().getName()) + "'" 
				+ " AND D.TYPEMODULENAME ='" + LUWUtil.getIdentifier(getModule().getName())
			 	+ "'" + " AND D.TYPENAME = '" + LUWUtil.getIdentifier(getName()) + "'"
				+ " AND D.BTYPE ='R'";
			ResultSet r = s.executeQuery(query);
			while (r.next()) {
				String schemaName = r.getString("BSCHEMA").trim();
				String typeSchema = r.getString("TYPESCHEMA").trim();
				if (!schemaName.equals(typeSchema))
					continue;
				String moduleName = r.getString("BMODULENAME");
				String typeModuleName = r.getString("TYPEMODULENAME");
				if (!moduleName.equals(typeModuleName))
					continue;
				int moduleId = r.getInt("BMODULEID");
				int typeModuleid = r.getInt("TYPEMODULEID");
				if (moduleId != typeModuleid)
					continue;
				String name = r.getString("BNAME").trim();
				
				LUWRowDataType rowType = getLUWRowDataType(getModule(), schemaName, "NULL".equals(moduleName) ? null : moduleName, name);	
				if (rowType != null) {
					setRowType(rowType);
					break;
				}
			}
			r.close();
			}
			finally {
				s.close();
			}

		}catch(Exception e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}
	
	private static LUWRowDataType getLUWRowDataType(LUWModule module, String schemaName,
			String moduleName, String userDefinedTypeName) {
		Schema schema = LUWCatalogModule.getSchema(module, schemaName);					
		if (moduleName == null || "".equals(moduleName)) {
			for(Iterator it = schema.getUserDefinedTypes().iterator(); it.hasNext(); ) {
				UserDefinedType userDefinedType = (UserDefinedType)it.next();
				if (userDefinedType instanceof LUWRowDataType 
						&& userDefinedType.getName().equals(userDefinedTypeName)) 
					return (LUWRowDataType)userDefinedType;
			}
		}else {
			LUWModule foundModule = getLUWModue((DB2Schema)schema, moduleName);	
			if (foundModule != null) {
				for(Iterator it = foundModule.getModuleObjects().iterator(); it.hasNext(); ) {
					Object obj = it.next();
					if (obj instanceof LUWRowDataType
						&& ((SQLObject)obj).getName().equals(userDefinedTypeName))
						return  (LUWRowDataType)obj;
				}
			}	
		}
		
		return null;
	}
	
	private static LUWModule getLUWModue(DB2Schema schema, String moduleName) {
		for (Iterator iter = schema.getModules().iterator(); iter.hasNext();) {
			LUWModule module = (LUWModule)iter.next();			
			if (moduleName.trim().equals(module.getName()))
				return module;
			
		} 
		return null;
	}
	
	private boolean rowTypeLoaded = false;

}
