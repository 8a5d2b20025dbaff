/*
 * Adapts a single profiler tree node, held as a plain Object, to the Eclipse Properties view as a
 * read-only property source. getPropertyDescriptors chooses a table of descriptors from the node's
 * runtime type, and getPropertyValue answers each descriptor id by calling the matching getter on
 * the same node. Each table is a list of [id, descriptor] rows. The view reads ids from the
 * descriptors and passes them back to getPropertyValue, so the ids in a table and the string
 * constants compared in getPropertyValue must stay identical. The setter and reset methods do
 * nothing, so no edits flow back to the node.
 */
package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ColumnNode;
import com.ibm.datatools.javatool.plus.ui.nodes.DBPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SourceNode;
import com.ibm.datatools.javatool.plus.ui.nodes.TableNode;
import com.ibm.icu.text.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

public class ProfileTreeNode  implements IPropertySource {

	/**
	 * The wrapped node, set once by the constructor. A null value matches none of the instanceof
	 * checks, so it gets an empty descriptor array and the value " ".
	 */
	protected Object treeNode;
	/**
	 * Property ids. They are passed to the descriptors and compared with equals in
	 * getPropertyValue, so a change here affects both sides together.
	 */
	protected static final String	SQL 			= "SQL";
	protected static final String	FILENAME 		= "FileName";
	protected static final String	LINENO 			= "LineNo";
	protected static final String	METHOD 			= "Method";
	protected static final String	JAVAPKG 		= "containingPkg";
	protected static final String	ISNATIVE 		= "isNative";
	protected static final String	PATH 			= "FileLocation";
	protected static final String   PACKAGENAME 	= "packageName";
	protected static final String   COLNAME 		= "CollectionID";
	protected static final String   TOKEN 			= "ConToken";
	protected static final String   ROOTPKG 		= "RootPkgName";
	protected static final String	VERSIONID		= "Version";
	protected static final String	COLUMNNAME		= "columnName";
	protected static final String	TABLENAME		= "tableName";
	protected static final String	SCHEMANAME		= "schemaName";
	protected static final String	CONNECTIONINFO	= "connectionInfo";
	protected static final String	PRIVACY_CLASSIFICATION 	= "classification";
	protected static final String	PRIVACY_ENFORCEMENT 	= "enforcement";
	protected static final String	PRIVACY_POLICY 			= "policy";
	protected static final String	PRIVACY_POLICYTYPE 		= "policyType";
	protected static final String SQL_EXECUTION_COUNT = "executionCount";
	protected static final String SQL_LASTUSED_TIMESTAMP="lastUsedTimeStamp";
	/**
	 * ICU short date and time style, used to display a last-used timestamp after it has been
	 * parsed by originalFormatter.
	 */
	DateFormat formatter = DateFormat.getDateTimeInstance(  DateFormat.SHORT,DateFormat.SHORT);
	
	/**
	 * Pattern that stored last-used timestamps are expected to follow: year-month-day, a literal
	 * T, then hours, minutes, seconds and milliseconds. Text that does not parse is shown as it
	 * is. Each ProfileTreeNode builds its own instance.
	 */
	SimpleDateFormat originalFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
	

	/**
	 * The property descriptors for properties common to all SourceNodes.
	 */
	private final Object [][] SourceNode =
	{
		{ProfileTreeNode.JAVAPKG,  new PropertyDescriptor(ProfileTreeNode.JAVAPKG, PlusResourceLoader.Profiler_Prop_JavaPackage) },
		{ProfileTreeNode.FILENAME,  new PropertyDescriptor(ProfileTreeNode.FILENAME, PlusResourceLoader.Profiler_Prop_FileName) },
		{ProfileTreeNode.METHOD,  new PropertyDescriptor(ProfileTreeNode.METHOD, PlusResourceLoader.Profiler_Prop_MethodName) },
		{ProfileTreeNode.LINENO,  new PropertyDescriptor(ProfileTreeNode.LINENO, PlusResourceLoader.Profiler_Prop_LineNumber) },
		{ProfileTreeNode.ISNATIVE,  new PropertyDescriptor(ProfileTreeNode.ISNATIVE, PlusResourceLoader.Profiler_Prop_isNative) },
		{ProfileTreeNode.PATH,  new PropertyDescriptor(ProfileTreeNode.PATH, PlusResourceLoader.Profiler_Prop_SourceLocation) }
	};
	
	/**
	 * Same rows as the SourceNode table but without a line-number row. The field shares its name
	 * with the node class: inside instanceof the name resolves to the type, and this. reaches the
	 * array.
	 */
	private final Object [][] JSourceNode =
		{
			{ProfileTreeNode.JAVAPKG,  new PropertyDescriptor(ProfileTreeNode.JAVAPKG, PlusResourceLoader.Profiler_Prop_JavaPackage) },
			{ProfileTreeNode.FILENAME,  new PropertyDescriptor(ProfileTreeNode.FILENAME, PlusResourceLoader.Profiler_Prop_FileName) },
			{ProfileTreeNode.METHOD,  new PropertyDescriptor(ProfileTreeNode.METHOD, PlusResourceLoader.Profiler_Prop_MethodName) },
			{ProfileTreeNode.ISNATIVE,  new PropertyDescriptor(ProfileTreeNode.ISNATIVE, PlusResourceLoader.Profiler_Prop_isNative) },
			{ProfileTreeNode.PATH,  new PropertyDescriptor(ProfileTreeNode.PATH, PlusResourceLoader.Profiler_Prop_SourceLocation) }
		};
	
	
	
	/**
	 * Rows for DBPackage nodes. getPropertyValue answers these only when the package is not empty.
	 */
	private final Object [][] PKGProperties =
	{
		{ProfileTreeNode.COLNAME,  new PropertyDescriptor(ProfileTreeNode.COLNAME, PlusResourceLoader.Profiler_Prop_CollectionId) },
		{ProfileTreeNode.TOKEN,  new PropertyDescriptor(ProfileTreeNode.TOKEN, PlusResourceLoader.Profiler_Prop_ContistencyToken) },
		{ProfileTreeNode.ROOTPKG,  new PropertyDescriptor(ProfileTreeNode.ROOTPKG, PlusResourceLoader.Profiler_Prop_RootPackageName) },
		{ProfileTreeNode.VERSIONID,  new PropertyDescriptor(ProfileTreeNode.VERSIONID, PlusResourceLoader.Profiler_Prop_VersionId) }
	};
	
	/**
	 * Rows for JSQLNode. It has the same rows as SQLNodeProperties plus a line-number row, and
	 * getPropertyValue adds a matching LINENO branch.
	 */
	private final Object [][] JSQLNode =
	{
		{ProfileTreeNode.SQL,  new PropertyDescriptor(ProfileTreeNode.SQL, PlusResourceLoader.Profiler_Prop_SQL) },
		{ProfileTreeNode.LINENO,  new PropertyDescriptor(ProfileTreeNode.LINENO, PlusResourceLoader.Profiler_Prop_LineNumber) },
		{ProfileTreeNode.SQL_EXECUTION_COUNT,  new PropertyDescriptor(ProfileTreeNode.SQL_EXECUTION_COUNT, PlusResourceLoader.SQL_ExecutionCount_Label) },
		{ProfileTreeNode.SQL_LASTUSED_TIMESTAMP,  new PropertyDescriptor(ProfileTreeNode.SQL_LASTUSED_TIMESTAMP, PlusResourceLoader.SQL_StatementLastUsed) },
		{SQLBaseNode.SPECIALREG_SCHEMA,  new PropertyDescriptor(SQLBaseNode.SPECIALREG_SCHEMA, PlusResourceLoader.SpecialRegister_Schema) },
		{SQLBaseNode.SPECIALREG_PATH,  new PropertyDescriptor(SQLBaseNode.SPECIALREG_PATH, PlusResourceLoader.SpecialRegister_CurrentPath) },
		{SQLBaseNode.SPECIALREG_DECFLOAT_ROUNDING,  new PropertyDescriptor(SQLBaseNode.SPECIALREG_DECFLOAT_ROUNDING, PlusResourceLoader.SpecialRegister_DecRoundingMode) },
		{SQLBaseNode.SPECIALREG_SQLID, new PropertyDescriptor(SQLBaseNode.SPECIALREG_SQLID, PlusResourceLoader.SpecialRegister_SQLID)}
	};
	
	/**
	 * Single-row table for JPackage nodes.
	 */
	private final Object [][] JPackageProperties =
	{
		{ProfileTreeNode.PACKAGENAME,  new PropertyDescriptor(ProfileTreeNode.PACKAGENAME, PlusResourceLoader.Profiler_Prop_JPackageName) },
	};
	
	/**
	 * Row order matters: getPropertyDescriptors takes only the first three rows (column, table,
	 * schema) when the column has no privacy info. It takes all seven when privacy info exists, so
	 * the four privacy rows must stay last.
	 */
	private final Object [][] ColumnNodeProperties =
		{
			{ProfileTreeNode.COLUMNNAME,  new PropertyDescriptor(ProfileTreeNode.COLUMNNAME, PlusResourceLoader.Profiler_Prop_ColumnName) },
			{ProfileTreeNode.TABLENAME,  new PropertyDescriptor(ProfileTreeNode.TABLENAME, PlusResourceLoader.Profiler_Prop_TableName) },
			{ProfileTreeNode.SCHEMANAME,  new PropertyDescriptor(ProfileTreeNode.SCHEMANAME, PlusResourceLoader.Profiler_Prop_SchemaName) },			
			{ProfileTreeNode.PRIVACY_CLASSIFICATION, new PropertyDescriptor(ProfileTreeNode.PRIVACY_CLASSIFICATION, PlusResourceLoader.ColumnPrivacyClassification) },			
			{ProfileTreeNode.PRIVACY_ENFORCEMENT, new PropertyDescriptor(ProfileTreeNode.PRIVACY_ENFORCEMENT, PlusResourceLoader.ColumnPrivacyEnforcement) },			
			{ProfileTreeNode.PRIVACY_POLICY, new PropertyDescriptor(ProfileTreeNode.PRIVACY_POLICY, PlusResourceLoader.ColumnPrivacyPolicy) },			
			{ProfileTreeNode.PRIVACY_POLICYTYPE, new PropertyDescriptor(ProfileTreeNode.PRIVACY_POLICYTYPE, PlusResourceLoader.ColumnPrivacyPolicyType) },			
		};
	
	/**
	 * Rows for TableNode: table name and schema name.
	 */
	private final Object [][] TableNodeProperties =
		{
			{ProfileTreeNode.TABLENAME,  new PropertyDescriptor(ProfileTreeNode.TABLENAME, PlusResourceLoader.Profiler_Prop_TableName) },
			{ProfileTreeNode.SCHEMANAME,  new PropertyDescriptor(ProfileTreeNode.SCHEMANAME, PlusResourceLoader.Profiler_Prop_SchemaName) },			
		};
	
	/**
	 * Row order matters: the connection-info row must stay second, because it is cut off when the
	 * schema node has no connection info.
	 */
	private final Object [][] SchemaNodeProperties =
		{
			{ProfileTreeNode.SCHEMANAME,  new PropertyDescriptor(ProfileTreeNode.SCHEMANAME, PlusResourceLoader.Profiler_Prop_SchemaName) },
			{ProfileTreeNode.CONNECTIONINFO, new PropertyDescriptor(ProfileTreeNode.CONNECTIONINFO, PlusResourceLoader.Profiler_Prop_ConnectionInfo) },
		};
	/**
	 * Rows for SQLNode. These are the JSQLNode rows without the line number.
	 */
	private final Object [][] SQLNodeProperties =
	{
		{ProfileTreeNode.SQL,  new PropertyDescriptor(ProfileTreeNode.SQL, PlusResourceLoader.Profiler_Prop_SQL) },
		{ProfileTreeNode.SQL_EXECUTION_COUNT,  new PropertyDescriptor(ProfileTreeNode.SQL_EXECUTION_COUNT, PlusResourceLoader.SQL_ExecutionCount_Label) },
		{ProfileTreeNode.SQL_LASTUSED_TIMESTAMP,  new PropertyDescriptor(ProfileTreeNode.SQL_LASTUSED_TIMESTAMP, PlusResourceLoader.SQL_StatementLastUsed) },
		{SQLBaseNode.SPECIALREG_SCHEMA,  new PropertyDescriptor(SQLBaseNode.SPECIALREG_SCHEMA, PlusResourceLoader.SpecialRegister_Schema) },
		{SQLBaseNode.SPECIALREG_PATH,  new PropertyDescriptor(SQLBaseNode.SPECIALREG_PATH, PlusResourceLoader.SpecialRegister_CurrentPath) },
		{SQLBaseNode.SPECIALREG_DECFLOAT_ROUNDING,  new PropertyDescriptor(SQLBaseNode.SPECIALREG_DECFLOAT_ROUNDING, PlusResourceLoader.SpecialRegister_DecRoundingMode) },
		{SQLBaseNode.SPECIALREG_SQLID, new PropertyDescriptor(SQLBaseNode.SPECIALREG_SQLID, PlusResourceLoader.SpecialRegister_SQLID)}
	};


	/**
	 * Stores the node without checking it. Its type is inspected only later, on each descriptor or
	 * value request.
	 */
	public ProfileTreeNode(Object node)
	{
		treeNode = node; 
	}
	/**
	 * Returns the wrapper itself, since no separate editable value exists for a read-only source.
	 */
	@Override
	public Object getEditableValue() {
		return this;
	}



	/**
	 * Copies column 1 (the descriptor) of each row of the chosen table into a new array. The
	 * checks run in a fixed order and the first matching type returns, so an object that matched
	 * several types would get the earliest table.
	 */
	@Override
	public IPropertyDescriptor[] getPropertyDescriptors() {
		IPropertyDescriptor[] propertyDescriptors = null;

		// Each branch casts column 1 to PropertyDescriptor. A row whose second element is not a
		// PropertyDescriptor would throw ClassCastException here.
		if (treeNode instanceof SourceNode) 
		{
			propertyDescriptors = new IPropertyDescriptor[this.SourceNode.length];
			for (int i = 0; i < this.SourceNode.length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.SourceNode[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}

		if (treeNode instanceof DBPackage) 
		{
			propertyDescriptors = new IPropertyDescriptor[this.PKGProperties.length];
			for (int i = 0; i < this.PKGProperties.length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.PKGProperties[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		
		if (treeNode instanceof JSQLNode) 
		{
			propertyDescriptors = new IPropertyDescriptor[this.JSQLNode.length];
			for (int i = 0; i < this.JSQLNode.length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.JSQLNode[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		
		if (treeNode instanceof JSourceNode) 
		{
			propertyDescriptors = new IPropertyDescriptor[this.JSourceNode.length];
			for (int i = 0; i < this.JSourceNode.length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.JSourceNode[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		if (treeNode instanceof JPackage) 
		{
			propertyDescriptors = new IPropertyDescriptor[this.JPackageProperties.length];
			for (int i = 0; i < this.JPackageProperties.length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.JPackageProperties[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		
		if ((treeNode instanceof ColumnNode))
		{
			ColumnNode columnNode = (ColumnNode) treeNode;
			// The length is 3 with no privacy info and 7 with it. This prefix relies on the row
			// order in ColumnNodeProperties, and the loop bound never goes past that table's seven
			// rows.
			int length = columnNode.getPrivacyInfo() == null ? 3 : 7;
			propertyDescriptors = new IPropertyDescriptor[length];		
			for (int i = 0; i < length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.ColumnNodeProperties[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		
		if ((treeNode instanceof TableNode))
		{
			propertyDescriptors = new IPropertyDescriptor[this.TableNodeProperties.length];
			for (int i = 0; i < this.TableNodeProperties.length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.TableNodeProperties[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		if ((treeNode instanceof SchemaNode))
		{
			SchemaNode schemaNode = (SchemaNode) treeNode;
			// The length is 1 without connection info and 2 with it. The view then shows only the
			// schema name when the connection info is null.
			int length = schemaNode.getConnectionInfo() == null ? 1 : 2;
			propertyDescriptors = new IPropertyDescriptor[length];
			for (int i = 0; i < length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.SchemaNodeProperties[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		if ((treeNode instanceof SQLNode))
		{
			propertyDescriptors = new IPropertyDescriptor[this.SQLNodeProperties.length];
			for (int i = 0; i < this.SQLNodeProperties.length; i++) 
			{
				PropertyDescriptor descriptor = (PropertyDescriptor) this.SQLNodeProperties[i][1];
				propertyDescriptors[i] = descriptor;
			}
			return propertyDescriptors;
		}
		
		// Unrecognised node types, including a null node, get no rows, so the view shows no
		// properties for them.
		propertyDescriptors = new IPropertyDescriptor[0];
		return propertyDescriptors;
	}



	/**
	 * Tests the node against the same types as getPropertyDescriptors. A type branch returns only
	 * when the id matches one of its cases. Otherwise control falls through the remaining type
	 * checks and ends at the " " default. A getter that returns null passes null straight to the
	 * view.
	 */
	@Override
	public Object getPropertyValue(Object attName) {

		// The native flag is turned into a string with String.valueOf here. The JSourceNode branch
		// returns getNativeMethod directly.
		if (treeNode instanceof SourceNode)
		{
			SourceNode srcInfo = (SourceNode) this.treeNode;

			if (attName.equals(FILENAME)) 
				return srcInfo.getSourceFilename();
			else if (attName.equals(LINENO))
				return srcInfo.getLineNumber();
			else if (attName.equals(METHOD))
				return srcInfo.getMethodName();
			else if (attName.equals(JAVAPKG))
				return srcInfo.getPackageName();
			else if (attName.equals(ISNATIVE))
				return String.valueOf(srcInfo.isNativeMethod());
			else if (attName.equals(PATH))
				return srcInfo.getPath();
		}

		if (treeNode instanceof DBPackage) { 
			DBPackage dbInfo = (DBPackage) this.treeNode;
			// An empty DBPackage answers no ids, so every one of its rows shows the " " default.
			if (!dbInfo.isEmpty())
			{
				if (attName.equals(COLNAME)) 
					return dbInfo.getCollectionId();
				else if (attName.equals(TOKEN))
					return dbInfo.getConToken();
				else if (attName.equals(ROOTPKG))
					return dbInfo.getPackageNameRoot();
				else if (attName.equals(VERSIONID))
					return dbInfo.getPackageVersion();

			}
		}
		
		if (treeNode instanceof JSQLNode){
			JSQLNode sqlInfo = (JSQLNode) this.treeNode;
			
			if (attName.equals(SQL)) 
				return sqlInfo.getSQLForDisplay();
			else if (attName.equals(LINENO)) 
				return sqlInfo.getLineNumber();
			else if (attName.equals(SQL_EXECUTION_COUNT))
				return sqlInfo.getExecutionCount();
			else if (attName.equals(SQL_LASTUSED_TIMESTAMP))
			{
				// A null timestamp becomes "". The trim and isEmpty test below then skips parsing,
				// and "" is returned.
				String strValue = sqlInfo.getLastUsedTimeStamp() == null ? "" : sqlInfo.getLastUsedTimeStamp(); //$NON-NLS-1$
				Date date = null;
				// Only non-blank text is parsed. A blank string would only make parse throw, and
				// it would then be logged.
				if(strValue != null && !strValue.trim().isEmpty())
				{
					try
					{
						// Parsing stops at the first failure. The exception is logged and date
						// stays null, so the raw stored text is displayed instead of a formatted
						// one.
						date = originalFormatter.parse(strValue);
					}catch (ParseException pe )
					{
						PlusUIPlugin.writeLog(pe);
					}
				}
				// A successful parse is shown in the short locale format. Otherwise the original
				// string, or "", is returned unchanged.
				strValue= date != null ? formatter.format(date) : strValue;
				return strValue;
			}
			else if (attName.equals(SQLBaseNode.SPECIALREG_PATH))
				return sqlInfo.getSpecialRegisterPath();
			else if (attName.equals(SQLBaseNode.SPECIALREG_SCHEMA))
				return sqlInfo.getSpecialRegisterSchema();
			else if (attName.equals(SQLBaseNode.SPECIALREG_SQLID)) 
				return sqlInfo.getSpecialRegisterSQLId();
			else if (attName.equals(SQLBaseNode.SPECIALREG_DECFLOAT_ROUNDING)) 
				return sqlInfo.getSpecialRegisterDecFloating();
		}
		// Returns the same kinds of values as the SourceNode branch, but has no line-number case,
		// to match its descriptor table.
		if (treeNode instanceof JSourceNode) { 
			JSourceNode srcInfo = (JSourceNode) this.treeNode;
			if (attName.equals(FILENAME)) 
				return srcInfo.getSourceFilename();
			else if (attName.equals(PATH))
				return srcInfo.getPath();
			else if (attName.equals(METHOD)) 
				return srcInfo.getMethodName();
			else if (attName.equals(JAVAPKG))
				return srcInfo.getPackageName();
			else if (attName.equals(ISNATIVE))
				return srcInfo.getNativeMethod();
				
		}
		
		if (treeNode instanceof JPackage) {
			JPackage node = (JPackage) this.treeNode;
			if (attName.equals(PACKAGENAME)) 
				return node.getPackageName();
		}
		// Each privacy id returns text only when privacy info is present. With no privacy info,
		// the branch falls through to the " " default, although those rows are not offered in that
		// case anyway.
		if (treeNode instanceof ColumnNode) {
			ColumnNode node = (ColumnNode) this.treeNode;
			if (attName.equals(COLUMNNAME)) 
				return node.getColumnName();
			else if (attName.equals(TABLENAME))
				return node.getColumnTable();
			else if (attName.equals(SCHEMANAME))
				return node.getColumnSchema();
			else if (attName.equals(PRIVACY_CLASSIFICATION)) {
				if(node.getPrivacyInfo() != null)
					return node.getPrivacyInfo().getClassificationText();
			}
			else if (attName.equals(PRIVACY_ENFORCEMENT)) {
				if(node.getPrivacyInfo() != null)
					return node.getPrivacyInfo().getEnforcementText();
			}
			else if (attName.equals(PRIVACY_POLICY)) {
				if(node.getPrivacyInfo() != null)
					return node.getPrivacyInfo().getPolicyText();
			}
			else if (attName.equals(PRIVACY_POLICYTYPE)) {
				if(node.getPrivacyInfo() != null)
					return node.getPrivacyInfo().getPolicyTypeText();
			}
		}
		
		if (treeNode instanceof TableNode) {
			TableNode node = (TableNode) this.treeNode;
			
			if (attName.equals(TABLENAME))
				return node.getTableName();
			else if (attName.equals(SCHEMANAME))
				return node.getSchemaName();
		}
		// A schema node with no tables answers nothing, so even its name shows the " " default.
		// Connection info is returned only when the node is the schema root and the info is not
		// null.
		if (treeNode instanceof SchemaNode) {
			SchemaNode node = (SchemaNode) this.treeNode;
			if(node.hasTables())
			{
				if (attName.equals(SCHEMANAME))
					return node.getSchemaName();
				else if (attName.equals(CONNECTIONINFO) && node.isSchemaRoot())
				{
					if(node.getConnectionInfo() != null)
						return node.getConnectionInfo();
				}
			}
		}
		// Handles the same ids as the JSQLNode branch except the line number. Timestamps get the
		// same parse-then-reformat treatment, with the same fall-back to the raw text.
		if (treeNode instanceof SQLNode) {
			SQLNode node = (SQLNode) this.treeNode;
			if (attName.equals(SQL)) 
				return node.getSQLForDisplay();
			else if (attName.equals(SQL_EXECUTION_COUNT))
				return node.getExecutionCount();
			else if (attName.equals(SQL_LASTUSED_TIMESTAMP))
			{
				// Null becomes "" here as well, so a missing timestamp shows as empty text rather
				// than " ".
				String strValue = node.getLastUsedTimeStamp() == null ? "" : node.getLastUsedTimeStamp();
				Date date = null;
				if(strValue != null && !strValue.trim().isEmpty())
				{
					try
					{
						date = originalFormatter.parse(strValue);
					}catch (ParseException pe )
					{
						PlusUIPlugin.writeLog(pe);
					}
				}
				strValue= date != null ? formatter.format(date) : strValue;
				return strValue;
			}
			else if (attName.equals(SQLBaseNode.SPECIALREG_PATH))
				return node.getSpecialRegisterPath();
			else if (attName.equals(SQLBaseNode.SPECIALREG_SCHEMA))
				return node.getSpecialRegisterSchema();
			else if (attName.equals(SQLBaseNode.SPECIALREG_SQLID)) 
				return node.getSpecialRegisterSQLId();
			else if (attName.equals(SQLBaseNode.SPECIALREG_DECFLOAT_ROUNDING)) 
				return node.getSpecialRegisterDecFloating();
		}
		// Default for every unmatched type, unmatched id, empty package, table-less schema or
		// missing privacy info. It is a single space rather than null.
		return " "; //$NON-NLS-1$

	}



	/**
	 * Always false, because no property can be changed through this source.
	 */
	@Override
	public boolean isPropertySet(Object id) {
		return false;
	}
	/**
	 * No-op: there are no stored defaults to restore.
	 */
	@Override
	public void resetPropertyValue(Object id) {
	}
	/**
	 * No-op: values edited in the view are discarded and the wrapped node is never changed.
	 */
	@Override
	public void setPropertyValue(Object id, Object value) {
	}
}
