package com.ibm.datatools.modeler.properties.routine;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWModuleType;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class SPLabelProvider extends LabelProvider implements ITableLabelProvider {
	public static final String FOR_BIT_DATA = " FOR BIT DATA";
	public static final String FOR_SBCS_DATA = " FOR SBCS DATA";
	public static final String FOR_MIXED_DATA = " FOR MIXED DATA";
	private SPPage m_sp = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * constructor for SPLabelProvider
	 * 
	 * @param sp
	 */
	public SPLabelProvider(SPPage sp) {
		m_sp = sp;
	}

	/**
	 * Returns label for column
	 */
	public String getColumnText(Object element, int colIndex) {
		// Any failure in the branches below, including a wrong element type or a null mode, is
		// printed and the column shows an empty string.
		String label = "";
		try {
			Parameter entry = (Parameter) element;
			if (m_sp.PARAM_NAME == colIndex) {
				label = entry.getName();
			} else if (m_sp.PARAM_TYPE == colIndex) {
				DataType type = entry.getDataType();
				if (type != null) {
					Database db = SQLObjectUtilities.getDatabase(entry);
					// check if database is Oracle, if yes, we have to use a different logic to generate
					// the type display string.
					boolean isOracle = false;
					// Vendor matching ignores case, so "ORACLE" and "oracle" both take this
					// branch.
					if (db != null && "Oracle".equalsIgnoreCase(db.getVendor())) {
						isOracle= true;
					}
					if (isOracle) {
						// parameter types for Oracle must be displayed as schema qualified type name for UDT types
						label = type.getName();
						if ( type instanceof UserDefinedType && ((UserDefinedType)type).getSchema() != null) {
							label = ((UserDefinedType)type).getSchema().getName() + "." + label;
						}
					}
					else { // for non-Oracle
						// Module types show as module.type, e.g. "M1.T1".
						if (type instanceof UserDefinedType && type instanceof LUWModuleType) {
							//anything is module type we need display the module name
							label = ((LUWModuleType) type).getModule().getName() + "." + type.getName();
						}
						else {
							label = PropertyUtil.getFullyQualifiedDataType(db == null ? null : AbstractGUIElement.getDBDefinition(db),type);
							// Only z/OS character sets carry a subtype; the suffix is appended to
							// the qualified type, e.g. "CHAR(10) FOR BIT DATA".
							if (type instanceof CharacterStringDataType) {
								CharacterSet cs = ((CharacterStringDataType)type).getCharacterSet();
								if (cs != null && cs instanceof ZSeriesCharacterSet) {
									ZSeriesCharacterSetSubtype subType = ((ZSeriesCharacterSet)cs).getSubtype();
									if (null != subType) {
										if (subType.equals(ZSeriesCharacterSetSubtype.FOR_BIT_DATA_LITERAL)) {
											label = label + FOR_BIT_DATA;
										} else if (subType.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL)) {
											label = label + FOR_MIXED_DATA;
										} else if (subType.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)) {
											label = label + FOR_SBCS_DATA;
										}
									}
								}
							}
						}
					}
				}
			} else if (m_sp.PARAM_MODE == colIndex) {
				label = entry.getMode().getName();
			} else if (m_sp.PARAM_LOCATOR == colIndex) {
				label = entry.isLocator() ? ResourceLoader.COL_TRUE_STRING : ResourceLoader.COL_FALSE_STRING;
			} else if (m_sp.PARAM_LENGTH == colIndex){
				// Only predefined types have a length; user-defined types leave this column empty.
				if (entry.getDataType() instanceof PredefinedDataType){
					label = PropertyUtil.getLengthQualifier((PredefinedDataType)entry.getDataType());					
				}
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Nulls from the model, such as an unnamed parameter, are shown as empty text.
		return label == null ? "" : label;
	}

	/**
	 * No images are shown in the table.
	 */
	public Image getColumnImage(Object parm1, int parm2) {
		return null;
	}
}
