package com.ibm.datatools.db2.cac.adabas;

import com.ibm.datatools.cac.models.adabas.classicAdabas.ClassicAdabasFactory;
import com.ibm.datatools.cac.models.adabas.classicAdabas.KField;
import com.ibm.datatools.cac.models.adabas.classicAdabas.impl.AdabasFieldImpl;

import org.eclipse.emf.ecore.EStructuralFeature;

public class ClassicAdabasField extends AdabasFieldImpl {

	/**
	 * Overriding isSet, so that classic adabas fields (MU and PE) can be
	 * loaded when getAdabasFields is called, and after fields are loaded, 
	 * for the next call of isSet, we can return the function call of super 
	 * class.
	 */
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		int i = eDerivedStructuralFeatureID(eFeature);

		if (i == 34) {
			super.getAdabasFields();
		}
		
		return super.eIsSet(eFeature);
	}
	
	/**
	 * Create a new adabas field in document object model and set its attributes.
	 *
	 * @param file Parent adabas file of this adabas field
	 * @param fdtSequence Sequence Id of this field in parent file.
	 * @param columnName Column name of this field
	 * @param fieldName Field name of this field
	 * @param sqlType SQL type of this field
	 * @param adabasType Adabas type of this field
	 * @param predictType Predictive type of this field
	 * @param fdtType FDT type of this field
	 * @param o1 First FDT option
	 * @param o2 Second FDT option
	 * @param level Level of this field (0, 1 and >1)
	 * @param occurs Occurrence of this field (for periodic field or multiple-value field)
	 * @param maxOccurs Max possible occurrence.
	 * @param length Byte length of this field
	 * @param maxVarcharLength Max byte length for a varying character field
	 * @param maxLongvarcharLength Max byte length of a long varying character field 
	 * @param offset Start position in file.
	 * @param precision Precision of the field.
	 * @param scale Scale of the field.
	 * @param queryOnly If true, fields of FDT type S or T stay mapable.
	 * @return The newly created field.
	 */
	public ClassicAdabasField addAdabasField(
			String file,
			String fdtSequence,
			String columnName,
			String fieldName,
			String sqlType,
			String adabasType,
			String predictType,
			String fdtType,
			String o1,
			String o2,
			int level,
			Object occurs,
			int maxOccurs,
			Object length,
			int maxVarcharLength,
			int maxLongvarcharLength,
			Object offset,
			Object precision,
			Object scale,
			boolean queryOnly)
	{
		Integer iOcc = null;
		Integer iLen = null;
		Integer iOffset = null;
		Integer iPrec = null;
		Integer iScale = null;
		
		if(occurs instanceof Integer)
		{
			iOcc = (Integer)occurs;
		}
		if(length instanceof Integer)
		{
			iLen = (Integer)length;
		}
		if(offset instanceof Integer)
		{
			iOffset = (Integer)offset;
		}
		if(precision instanceof Integer)
		{
			iPrec = (Integer)precision;
		}
		if(scale instanceof Integer)
		{
			iScale = (Integer)scale;
		}
		
		ClassicAdabasField field = new ClassicAdabasField();
		// fdtSequence must hold a decimal integer; null or non-numeric text throws
		// NumberFormatException before anything is added.
		field.setSequence(Integer.parseInt(fdtSequence));
		if(columnName == null)
		{
			field.setName(fieldName);
		}
		else if(columnName.trim().length() > 30)
		{
			if(columnName.trim().endsWith("_COUNT"))
			{
				// Cut from the untrimmed name, so leading blanks count toward the 24 kept
				// characters.
				field.setName(columnName.substring(0,24).concat("_COUNT"));
			}
			else
			{
				field.setName(columnName.substring(0,30));
			}
		}
		else
		{
			field.setName(columnName);
		}
		field.setFieldName(fieldName);
		//If sqlType is null, set it to base type CHAR.
		//	if adabasType is W, mark this field as not mapable.
		if(sqlType == null)
		{
			field.setSqlType("CHAR");
			if(adabasType != null)
			{
				if(adabasType.equalsIgnoreCase("W"))
				{
					//Unicode type is treated as not supported.
					field.setMapable(false);
				}
			}
		}
		else
		{
			field.setSqlType(sqlType);
		}
		if(adabasType == null)
		{
			field.setAdabasType("");
		}
		else
		{
			field.setAdabasType(adabasType);
		}
		if(predictType == null)
		{
			field.setPredictType("");
		}
		else
		{
			field.setPredictType(predictType);
		}

		// Mapability can only be switched off in this method, never back on, so the W, S/T and
		// missing-length checks combine.
		field.setFdtDefType(fdtType);
		//Set fields of which FDT type is S or T as NOT MAPABLE.
		if(!queryOnly)
		{
			if( "S".equals(fdtType) ||
				"T".equals(fdtType) )
			{
				field.setMapable(false);
			}
		}
		
		// A null option counts as 0; any other value must parse as an int or the call throws.
		int ifo1 = 0;
		int ifo2 = 0;
		if(o1 == null)
		{ ifo1 = 0; }
		else
		{ ifo1 = Integer.parseInt(o1); }
		if(o2 == null)
		{ ifo2 = 0; }
		else
		{ ifo2 = Integer.parseInt(o2); }
		field.setFdtOptions(ifo1, ifo2);
		
		field.setLevel(level);
		
		//Set occurrence only for a count field; fall back to maxOccurs when it is missing, zero or too large.
		if(field.isCountField())
		{
			// Example: with maxOccurs 99, an occurs of null, 0 or 150 stores 99; an occurs of 20
			// stores 20.
			if( (iOcc == null) ||
				(iOcc == 0) ||
				(iOcc > maxOccurs) )
			{
				field.setOccurs(maxOccurs);
				field.setOrigOccurs(maxOccurs);
			}
			else
			{
				field.setOccurs(iOcc);
				field.setOrigOccurs(iOcc);
			}
		}
		
		//Without a length the field is not mapable.
		if(iLen != null)
		{
			int curLen = iLen.intValue();
			// A VARCHAR length of 0 or above the limit is clamped, e.g. 5000 with a limit of 254
			// stores 254.
			if(	(sqlType != null) && sqlType.equals("VARCHAR") &&
				( (curLen == 0) || (curLen > maxVarcharLength)) )
			{
				field.setLength(maxVarcharLength);
			}
			else if((sqlType != null) && sqlType.equals("LONG VARCHAR") &&
					( (curLen == 0) || (curLen > maxLongvarcharLength)) )
			{
				field.setLength(maxLongvarcharLength);
			}
			else
			{
				field.setLength(curLen);
			}
		}
		else
		{
			field.setMapable(false);
		}
		// Only a supplied offset marks the field as a redefinition.
		if(iOffset != null)
		{
			field.setOffset(iOffset);
			//Redefine field.
			field.setRedefines(true);
		}
		if(iPrec != null)
		{
			field.setPrecision(iPrec);
		}
		if(iScale != null)
		{
			field.setScale(iScale);
		}
		
		// Appends to this object's own field list, not to the new field's.
		super.getAdabasFields().add(field);
		return field;
	}
	
	/**
	 * Add an k field into document object model.
	 *
	 * @param colName Column name of this field
	 * @param fieldName Field name of this field
	 * @param length Length of the whole record
	 * @param precision SQL precision of the field
	 * @param scale SQL scale of the field
	 */
	public void addKField(
			String colName,
			String fieldName,
			String length,
			String precision,
			String scale)
	{
		KField field = ClassicAdabasFactory.eINSTANCE.createKField();
		// Falls back to fieldName when no column name is given.
		field.setName(colName == null ? fieldName : colName);
		field.setFieldName(fieldName);
		// length must be a numeric string; null throws.
		field.setLength(Integer.parseInt(length));
		if(precision != null) field.setPrecision(Integer.parseInt(precision));
		if(scale != null) field.setScale(Integer.parseInt(scale));
		super.getKFields().add(field);
	}	
}
